package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.tot.common.CommonCal;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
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
 * Settings dialog for 롯데ON additional product information, laid out as four scrollable tabs.
 */
public class ShopLotteOnAdditionalDialog extends CommandDialog  implements IShopListener{
	private Text txt_remarkend;
	private Text txt_remarkstart;
	private Text txt_prodnmend;
	private Text txt_prodnmstart;
	private Text txt_title;
	Composite composite_40;
	Label lblNewLabel_108;
	Composite composite_105;
	Label lblNewLabel_110;
	Label lblNewLabel_111;
	Label lblNewLabel_112;
	Label lblNewLabel_113;
	Label lblNewLabel_114;
	Label label_47;
	Button btn_moreinfoN;
	Button btn_moreinfoY;
	Combo cb_prodnmout;
	Combo cb_remarkendout;
	private IShopProgress  loading;
	private Label lblNewLabel_13;
	private Composite composite_20;
	private Composite composite_21;
	private Composite composite_37;
	private Label lblNewLabel_105;
	private Composite composite_112;
	private Label label_1;
	private Label label;
	private Composite composite_113;
	private Label lblNewLabel_121;
	private Composite composite_120;
	private Label label_52;
	private Composite composite_114;
	private Label lblNewLabel_122;
	private Composite composite_121;
	private Composite composite_122;
	private Label label_55;
	private Composite composite_115;
	private Composite composite_128;
	private Label lblNewLabel_123;
	private Composite composite_123;
	private Composite composite_129;
	private Label label_53;
	private Composite composite_116;
	private Label lblNewLabel_124;
	private Composite composite_124;
	private Composite composite_130;
	private Label label_54;
	private Composite composite_117;
	private Label lblNewLabel_125;
	private Composite composite_125;
	private Composite composite_131;
	private Label lblNewLabel_128;
	private Label lblNewLabel_129;
	private Label label_56;
	private Composite composite_118;
	private Label lblNewLabel_126;
	private Composite composite_126;
	private Composite composite_132;
	private Button btnRadioButton_26;
	private Button btnRadioButton_27;
	private Label lblNewLabel_130;
	private Label lblNewLabel_131;
	private Label lblNewLabel_132;
	private Label label_57;
	private Composite composite_119;
	private Label lblNewLabel_127;
	private Composite composite_127;
	private Composite composite_133;
	private Button btnRadioButton_28;
	private Button btnRadioButton_29;
	private Label lblNewLabel_133;
	private Text text_1;
	private Text text_2;
	private Text text_5;
	private Text text_6;
	private Composite composite_2;
	private Label lblNewLabel_1;
	private Composite composite_16;
	private Combo combo;
	private Label lblNewLabel_15;
	private Label lblNewLabel_16;
	private Label lblNewLabel_17;
	private Label label_4;
	private Composite composite_4;
	private Label lblNewLabel_2;
	private Composite composite_17;
	private Label label_12;
	private Composite composite_5;
	private Label lblNewLabel_6;
	private Composite composite_18;
	private Combo combo_1;
	private Label label_10;
	private Composite composite_6;
	private Label lblNewLabel_7;
	private Composite composite_19;
	private Label label_8;
	private Composite composite_7;
	private Label lblNewLabel_8;
	private Composite composite_22;
	private Combo combo_2;
	private Label label_7;
	private Composite composite_8;
	private Label lblNewLabel_9;
	private Composite composite_23;
	private Combo combo_3;
	private Text text_3;
	private Label label_11;
	private Composite composite_10;
	private Label lblNewLabel_10;
	private Composite composite_24;
	private Label label_9;
	private Composite composite_11;
	private Label lblNewLabel_11;
	private Composite composite_25;
	private Label label_3;
	private Label lblNewLabel_14;
	private Composite composite_27;
	private Combo combo_4;
	private Label label_13;
	private Composite composite_29;
	private Label lblNewLabel_19;
	private Composite composite_31;
	private Combo combo_5;
	private Label label_16;
	private Composite composite_32;
	private Label lblNewLabel_20;
	private Composite composite_38;
	private Label lblNewLabel_30;
	private Label lblNewLabel_31;
	private Label label_15;
	private Composite composite_34;
	private Label lblNewLabel_23;
	private Composite composite_103;
	private Label lblNewLabel_32;
	private Label lblNewLabel_33;
	private Label label_23;
	private Composite composite_35;
	private Label lblNewLabel_24;
	private Composite composite_104;
	private Label label_14;
	private Composite composite_36;
	private Label lblNewLabel_25;
	private Composite composite_107;
	private Label label_49;
	private ShopCombo scb_ctrtTypCd;
	private Button btncshbltyPdY;
	private Button btncshbltyPdN;
	private ShopCombo scb_ageLmtCd;
	private Button btnbookCultCstDdctY;
	private Button btnbookCultCstDdctN;
	private ShopCombo scb_slTypCd;
	private ShopCombo scb_pdTypCd;
	private ShopCombo scb_impDvsCd;
	private ShopCombo scb_pdStatCd;
	private Button btnprcCmprEpsrY;
	private Button btnprcCmprEpsrN;
	private Button btncnclPsbY;
	private Button btncnclPsbN;
	private Button btnimmdCnclPsbY;
	/**
	 * Builds four scrolled tabs: basic info, shipping, product notice, and header/footer text. It
	 * then runs the lookup calls and init(). The SWT.NONE combos here each get a read-only echo
	 * text, and each Y/N radio pair has its default preselected.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		TabFolder tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		TabItem tabItem = new TabItem(tabFolder, SWT.NONE);
		
			tabItem.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N기본설정.png"));
		final ScrolledComposite scrolledComposite_1 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL
				| SWT.V_SCROLL);
		// With both expand flags set, the content stretches to the viewport and scrolls only below
		// the minimum size set after this tab is built. Only this tab always shows its scroll
		// bars.
		scrolledComposite_1.setExpandVertical(true);
		scrolledComposite_1.setExpandHorizontal(true);
		scrolledComposite_1.setAlwaysShowScrollBars(true);
		tabItem.setControl(scrolledComposite_1);
		
		Composite composite_1 = new Composite(scrolledComposite_1, SWT.NONE);
		composite_1.setForeground(SWTResourceManager.getColor(30, 144, 255));
		composite_1.setLayout(new GridLayout(1, false));
		
		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel.setText("기본정보");
		lblNewLabel.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		composite_21 = new Composite(composite_1, SWT.NONE);
		composite_21.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_21.setLayout(new GridLayout(2,false));
		composite_21.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_13 = new Label(composite_21, SWT.NONE);
		GridData gd_lblNewLabel_13 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_13.widthHint = 300;
		lblNewLabel_13.setLayoutData(gd_lblNewLabel_13);
		lblNewLabel_13.setText("* 부가정보 이름");
		lblNewLabel_13.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_13.setFont(SWTResourceManager.getFont("맑은고딕", 9, SWT.BOLD));
		lblNewLabel_13.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		composite_20 = new Composite(composite_21, SWT.NONE);
		composite_20.setLayout(new GridLayout(1,false));
		composite_20.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_20.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		txt_title = new Text(composite_20, SWT.BORDER);
		GridData gd_txt_title= new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1);
		gd_txt_title.widthHint = 200;
		txt_title.setLayoutData(gd_txt_title);
		txt_title.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label label_2 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		Composite composite_c14 = new Composite(composite_1, SWT.NONE);
		composite_c14.setLayout(new GridLayout(2,false));
		composite_c14.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
		
		Label lblNewLabel_291 = new Label(composite_c14, SWT.NONE);
		GridData gd_lblNewLabel_291 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_291.widthHint = 300;
		lblNewLabel_291.setLayoutData(gd_lblNewLabel_291);
		lblNewLabel_291.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_291.setText("쇼핑몰 카테고리");
		
		Composite composite_15= new Composite(composite_c14, SWT.NONE);
		// 4 columns. The check box and three empty labels fill the first row, so composite151
		// starts the second row, and the three empty labels after it complete that row.
		composite_15.setLayout(new GridLayout(4,false));
		
		btn_isCategY = new Button(composite_15, SWT.CHECK);
		btn_isCategY.setText("쇼핑몰 카테고리 사용");
		btn_isCategY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setcategSetting();
			}
		});
		// These three empty cells finish the 4-column row after the check box.
		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);
		
		composite151 = new Composite(composite_15, SWT.NONE);
		// 7 columns, three rows. Row 1: three single cells, the 2-wide 카테고리 검색 button and two
		// empty labels, 3 + 2 + 2 = 7. Row 2: large, middle, 2-wide small, detail and the 2-wide
		// save button, 1 + 1 + 2 + 1 + 2 = 7. Row 3: site name over 5 and category number over 2.
		// Changing any span shifts every later cell.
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
		btnCategoryQuery.setText("검색");
		btnCategoryQuery.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		
		//쇼핑몰 카테고리 조회
		btnCategoryQuery.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			
				getCatefory();
			}
		});
		
		btnCategoryQuery_1 = new Button(composite151, SWT.NONE);
		btnCategoryQuery_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnCategoryQuery_1.setText("카테고리 검색");
		btnCategoryQuery_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		
		//카테고리 헬퍼 
		btnCategoryQuery_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openSearchToCategoryName();
			}
		});
		
		// Two empty cells that complete row 1 of the 7-column grid.
		new Label(composite151, SWT.NONE);
		new Label(composite151, SWT.NONE);
		
		cb_lagcate = new Combo(composite151, SWT.NONE);
		GridData gd_cb_lagcate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_lagcate.widthHint = 120;
		cb_lagcate.setLayoutData(gd_cb_lagcate);
		cb_lagcate.setItems(new String[] {"-- 대분류 선택 --"});
		cb_lagcate.select(0);
		
		cb_lagcate.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try{
				// Any exception from setCateglarge is swallowed, so a failure here gives the user
				// no message from this handler.
				setCateglarge(scb_categlagcd.getSelectionValue());
				}catch(Exception e1){
					
				}
 				
			}
		});
		// The listener above reads scb_categlagcd only when it fires. Wrapping the combo after
		// adding the listener therefore works, as long as this line runs before the dialog is
		// shown.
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
				try{
					// Exceptions from setCategmidium are swallowed the same way as for the large
					// category.
					setCategmidium(scb_categmidcd.getSelectionValue());
				}catch(Exception e1){
					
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
				try{
					// Exceptions from setCategsmall are swallowed the same way as for the other
					// category levels.
					setCategsmall(scb_categsmlcd.getSelectionValue());
				}catch(Exception e1){
					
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
		scb_categdetcd = new ShopCombo(cb_detcate);
		
		//쇼핑몰 카테고리설정
		Button btnCategorySave_1 = new Button(composite151, SWT.NONE);
		GridData gd_btnCategorySave_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btnCategorySave_1.widthHint = 92;
		btnCategorySave_1.setLayoutData(gd_btnCategorySave_1);
		btnCategorySave_1.setText("저장");
		btnCategorySave_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCategorySave_1.addSelectionListener(new SelectionAdapter() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
			categorySave();
				
			}
		});
				
		txt_shopcatsitenm = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
		txt_shopcatsitenm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
		
		txt_categNo = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
		txt_categNo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		// These fill the rest of composite151's row in the 4-column grid.
		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);
		
		label_3 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		
		Composite composite_pdImg1= new Composite(composite_1, SWT.NONE);
		composite_pdImg1.setLayout(new GridLayout(4,false));
		composite_pdImg1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_pdImg1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_pdImg = new Label(composite_pdImg1, SWT.NONE);
		GridData gd_lblNewLabel_pdImg = new GridData(SWT.LEFT, SWT.TOP, false, false, 3, 2);
		gd_lblNewLabel_pdImg.widthHint = 300;
		lblNewLabel_pdImg.setLayoutData(gd_lblNewLabel_pdImg);
		lblNewLabel_pdImg.setText("* 상품이미지");
		lblNewLabel_pdImg.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_pdImg.setFont(ResourceManager.getFont("맑은고딕", 12,SWT.BOLD));
		lblNewLabel_pdImg.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		Composite composite_pdImg2 = new Composite(composite_pdImg1, SWT.NONE);
		composite_pdImg2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg2.setLayout(new GridLayout(5,false));
		composite_pdImg2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		btn_imgOneOnOne= new Button(composite_pdImg2, SWT.RADIO);
		btn_imgOneOnOne.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		btn_imgOneOnOne.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_imgOneOnOne.setText("기본 이미지 1:1 비율 노출");
		// Neither ratio radio is preselected, so the first pick fires one event. Later switches
		// fire on both radios, so setProductImgRatio() runs twice per switch.
		btn_imgOneOnOne.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			setProductImgRatio();
				
			}
		});
		
		btn_imgThreeOnFour= new Button(composite_pdImg2, SWT.RADIO);
		btn_imgThreeOnFour.setText("기본 이미지 3:4 비율 노출");
		btn_imgThreeOnFour.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_imgThreeOnFour.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setProductImgRatio();	
			}
		});			
				
		Composite composite_pdImg3= new Composite(composite_pdImg1, SWT.NONE);
		composite_pdImg3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3.setLayout(new GridLayout(4,false));
		composite_pdImg3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		Label lblNewLabel_pdImg1 = new Label(composite_pdImg3, SWT.NONE);
		lblNewLabel_pdImg1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1.setText("- 이미지 권장 사이즈는 600x600 입니다.");
		lblNewLabel_pdImg1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_pdImg1.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		Label lblNewLabel_pdImg2= new Label(composite_pdImg3, SWT.NONE);
		lblNewLabel_pdImg2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg2.setText("- png,jpg,jpeg 형식의 이미지만 등록 가능합니다.");
		lblNewLabel_pdImg2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_pdImg2.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		Label label_pdImg1 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_pdImg1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		label_pdImg1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// 상품이미지 구간 완료 ..			
		composite_2 = new Composite(composite_1, SWT.NONE);
		composite_2.setLayout(new GridLayout(2, false));
		
		lblNewLabel_1 = new Label(composite_2, SWT.NONE);
		lblNewLabel_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_1 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_1.widthHint = 300;
		lblNewLabel_1.setLayoutData(gd_lblNewLabel_1);
		lblNewLabel_1.setText("* 계약유형");
		
		composite_16 = new Composite(composite_2, SWT.NONE);
		composite_16.setLayout(new GridLayout(2, false));
		
		// Created without SWT.READ_ONLY, so the user can type text that matches none of the
		// entries, and the echo then copies the typed text. The same holds for every SWT.NONE
		// combo in this dialog.
		combo = new Combo(composite_16, SWT.NONE);
		GridData gd_combo = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo.widthHint = 106;
		combo.setLayoutData(gd_combo);
		
		scb_ctrtTypCd = new ShopCombo(combo);

		// Index 0 is the 선택 placeholder with an empty code. 중개 is the only real entry, which
		// matches the note below that new registrations accept only that type.
		scb_ctrtTypCd.add("선택","",0);
		scb_ctrtTypCd.add("중개","A",1);
		scb_ctrtTypCd.select(0);
		
		// The read-only text beside the combo only echoes what the user picks. Combo.select()
		// sends no selection event, so after the select(0) above the echo stays empty until the
		// user chooses. Code that selects an entry has to set the echo itself if the two should
		// match. Every combo/echo pair in this dialog works the same way.
		combo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text.setText(combo.getText());
			}
		});
		
		text = new Text(composite_16, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text.widthHint = 105;
		text.setLayoutData(gd_text);
		
		
		lblNewLabel_15 = new Label(composite_16, SWT.NONE);
		lblNewLabel_15.setForeground(SWTResourceManager.getColor(30, 144, 255));
		lblNewLabel_15.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_15.setText("*롯데ON 정책상 상품 등록시에는 [중개] 유형만 가능합니다.");
		
		lblNewLabel_16 = new Label(composite_16, SWT.NONE);
		lblNewLabel_16.setForeground(SWTResourceManager.getColor(30, 144, 255));
		lblNewLabel_16.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_16.setText("이후 상품 수정시, 계정별로 가능한 계약유형을 선택하여 수정 가능합니다.");
		
		lblNewLabel_17 = new Label(composite_16, SWT.NONE);
		lblNewLabel_17.setForeground(SWTResourceManager.getColor(30, 144, 255));
		lblNewLabel_17.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_17.setText("*계정이 사용할 수 없는 계약유형을 선택하여 상품등록/수정은 불가능합니다.");
		
		label_4 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_4 = new Composite(composite_1, SWT.NONE);
		composite_4.setLayout(new GridLayout(2, false));
		
		lblNewLabel_2 = new Label(composite_4, SWT.NONE);
		lblNewLabel_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_2 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_2.widthHint = 300;
		lblNewLabel_2.setLayoutData(gd_lblNewLabel_2);
		lblNewLabel_2.setText("환금성상품여부");
		
		composite_17 = new Composite(composite_4, SWT.NONE);
		composite_17.setLayout(new GridLayout(4, false));
		
		btncshbltyPdY = new Button(composite_17, SWT.RADIO);
		btncshbltyPdY.setText("적용");
		// The 적용 radio is disabled and 미적용 is preselected, so the user cannot move away from the
		// value the red note requires. Re-enabling it would allow a choice the note forbids.
		btncshbltyPdY.setEnabled(false);
		
		
		btncshbltyPdN = new Button(composite_17, SWT.RADIO);
		btncshbltyPdN.setText("미적용");
		btncshbltyPdN.setSelection(true);
		
		lblNewLabel_12 = new Label(composite_17, SWT.NONE);
		lblNewLabel_12.setText("- 반드시 '미적용' 으로 선택해 주세요");
		lblNewLabel_12.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		new Label(composite_17, SWT.NONE);
		
		label_12 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_5 = new Composite(composite_1, SWT.NONE);
		composite_5.setLayout(new GridLayout(2, false));
		
		lblNewLabel_6 = new Label(composite_5, SWT.NONE);
		lblNewLabel_6.setForeground(SWTResourceManager.getColor(255, 0, 0));
		lblNewLabel_6.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_6 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_6.widthHint = 300;
		lblNewLabel_6.setLayoutData(gd_lblNewLabel_6);
		lblNewLabel_6.setText("* 연령제한");
		
		composite_18 = new Composite(composite_5, SWT.NONE);
		composite_18.setLayout(new GridLayout(2, false));
		
		combo_1 = new Combo(composite_18, SWT.NONE);
		GridData gd_combo_1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_1.widthHint = 108;
		combo_1.setLayoutData(gd_combo_1);
		
		scb_ageLmtCd = new ShopCombo(combo_1);
		scb_ageLmtCd.add("선택","",0);
		scb_ageLmtCd.add("전연령 구매가능","0",1);
		// Age limits use plain numbers as codes: 0 for all ages, and 15 and 19 for the restricted
		// entries.
		scb_ageLmtCd.add("15세이상 구매가능","15",2);
		scb_ageLmtCd.add("19세이상 구매가능","19",3);
		scb_ageLmtCd.select(0);
		
		combo_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_1.setText(combo_1.getText());
			}
		});
		
		text_1 = new Text(composite_18, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_1.widthHint = 146;
		text_1.setLayoutData(gd_text_1);
			
		label_10 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_6 = new Composite(composite_1, SWT.NONE);
		composite_6.setLayout(new GridLayout(2, false));
		
		lblNewLabel_7 = new Label(composite_6, SWT.NONE);
		lblNewLabel_7.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_7 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_7.widthHint = 300;
		lblNewLabel_7.setLayoutData(gd_lblNewLabel_7);
		lblNewLabel_7.setText("도서문화비 공제여부");
		
		composite_19 = new Composite(composite_6, SWT.NONE);
		composite_19.setLayout(new GridLayout(2, false));
		
		btnbookCultCstDdctY = new Button(composite_19, SWT.RADIO);
		btnbookCultCstDdctY.setText("적용");
		
		btnbookCultCstDdctN = new Button(composite_19, SWT.RADIO);
		btnbookCultCstDdctN.setText("미적용");
		btnbookCultCstDdctN.setSelection(true);
		
		label_8 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_7 = new Composite(composite_1, SWT.NONE);
		composite_7.setLayout(new GridLayout(2, false));
		
		lblNewLabel_8 = new Label(composite_7, SWT.NONE);
		lblNewLabel_8.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_8.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_8 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_8.widthHint = 300;
		lblNewLabel_8.setLayoutData(gd_lblNewLabel_8);
		lblNewLabel_8.setText("* 판매유형");
		
		composite_22 = new Composite(composite_7, SWT.NONE);
		composite_22.setLayout(new GridLayout(2, false));
		
		combo_2 = new Combo(composite_22, SWT.NONE);
		GridData gd_combo_2 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_2.widthHint = 88;
		combo_2.setLayoutData(gd_combo_2);
		
		
		scb_slTypCd = new ShopCombo(combo_2);
		scb_slTypCd.add("선택","",0);
		scb_slTypCd.add("일반판매상품","GNRL",1);
		scb_slTypCd.select(0);
		
		combo_2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_2.setText(combo_2.getText());
			}
		});
				
		text_2 = new Text(composite_22, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_2 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_2.widthHint = 163;
		text_2.setLayoutData(gd_text_2);
		
		label_7 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_8 = new Composite(composite_1, SWT.NONE);
		composite_8.setLayout(new GridLayout(2, false));
		
		lblNewLabel_9 = new Label(composite_8, SWT.NONE);
		lblNewLabel_9.setForeground(SWTResourceManager.getColor(255, 0, 0));
		lblNewLabel_9.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_9 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_9.widthHint = 300;
		lblNewLabel_9.setLayoutData(gd_lblNewLabel_9);
		lblNewLabel_9.setText("* 상품유형");
		
		composite_23 = new Composite(composite_8, SWT.NONE);
		composite_23.setLayout(new GridLayout(2, false));
		
		combo_3 = new Combo(composite_23, SWT.NONE);
		GridData gd_combo_3 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_3.widthHint = 99;
		combo_3.setLayoutData(gd_combo_3);
		
		
		scb_pdTypCd = new ShopCombo(combo_3);
		scb_pdTypCd.add("선택","",0);
		scb_pdTypCd.add("일반판매_일반상품","GNRL_GNRL",1);
		scb_pdTypCd.select(0);
		
		combo_3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_3.setText(combo_3.getText());
			}
		});
		
		text_3 = new Text(composite_23, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_3 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_3.widthHint = 170;
		text_3.setLayoutData(gd_text_3);
		
		label_11 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_10 = new Composite(composite_1, SWT.NONE);
		composite_10.setLayout(new GridLayout(2, false));
		
		lblNewLabel_10 = new Label(composite_10, SWT.NONE);
		lblNewLabel_10.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_10 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_10.widthHint = 300;
		lblNewLabel_10.setLayoutData(gd_lblNewLabel_10);
		lblNewLabel_10.setText("브랜드");
		
		composite_24 = new Composite(composite_10, SWT.NONE);
		composite_24.setLayout(new GridLayout(2, false));
		
		// The box starts checked without firing its listener, so setBrandSetting() is not run for
		// this initial state here.
		btn_brdregyn = new Button(composite_24, SWT.CHECK);
		btn_brdregyn.setText("브랜드 등록안함");
		btn_brdregyn.setSelection(true);
		new Label(composite_24, SWT.NONE);
		btn_brdregyn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBrandSetting();
					
			}
		});
		
		btn_brdpdinfoy= new Button(composite_24, SWT.RADIO);
		btn_brdpdinfoy.setText("상품정보 사용");
		btn_brdpdinfoy.setSelection(true);
		// Both brand radios and the 브랜드 등록안함 check call setBrandSetting(). Switching between the
		// two radios fires the listener on each of them, so setBrandSetting() runs twice per
		// switch and must give the same result when repeated.
		btn_brdpdinfoy.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBrandSetting();
				
			}
		});		
			
		
		
		btn_brdpdinfon = new Button(composite_24, SWT.RADIO);
		btn_brdpdinfon.setText("세트정보 사용");
		btn_brdpdinfon.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBrandSetting();
			}
		});

		// composite_12 gets no layout, so its children are placed only by their setBounds values.
		// The 310 x 82 hint has to cover the furthest child: btnNewButton ends at 193 + 49 = 242
		// px, and btn_brdpdregprcn ends at 53 + 16 = 69 px.
		composite_12= new Composite(composite_24, SWT.NONE);
		// 16384 is the value of SWT.LEFT.
		GridData gd_composite_12 = new GridData(16384, SWT.CENTER, false, false, 2, 1);
		gd_composite_12.heightHint = 82;
		gd_composite_12.widthHint = 310;
		composite_12.setLayoutData(gd_composite_12);
				
		lblNewLabel_18 = new Label(composite_12, SWT.NONE);
		lblNewLabel_18.setBounds(10, 10, 164, 15);
		lblNewLabel_18.setText("*브랜드가 조회되지 않을 시");
				
		btn_brdpdregprcy = new Button(composite_12, SWT.RADIO);
		btn_brdpdregprcy.setBounds(10, 31, 91, 16);
		btn_brdpdregprcy.setText("실패처리");
				
		btn_brdpdregprcn= new Button(composite_12, SWT.RADIO);
		btn_brdpdregprcn.setBounds(10, 53, 175, 16);
		btn_brdpdregprcn.setText("브랜드 없이 등록");
		btn_brdpdregprcn.setSelection(true);
				
		lblNewLabel_78 = new Label(composite_12, SWT.NONE);
		lblNewLabel_78.setBounds(10, 10, 56, 15);
		lblNewLabel_78.setText("브랜드명 : ");
				
		text_34 = new Text(composite_12, SWT.BORDER);
		text_34.setBounds(86, 6, 99, 21);
				
		btnNewButton = new Button(composite_12, SWT.NONE);
		btnNewButton.setBounds(193, 5, 49, 25);
		btnNewButton.setText("검색");
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			
				try{
					// The argument is a query fragment that starts with "&brandNm=". The input is
					// trimmed first, so a blank field sends an empty brandNm. Any exception from
					// the search is swallowed.
					setBrandSearch("&brandNm="+text_34.getText().trim());
				}catch(Exception e1){
					
				}
			}
		});
				
				
		combo_27 = new Combo(composite_12, SWT.NONE);
		combo_27.setBounds(10, 35, 133, 23);
		scb_setbrand = new ShopCombo(combo_27);
		
		button = new Button(composite_12, SWT.NONE);
		button.setBounds(152, 35, 49, 25);
		button.setText("삭제");
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// removeAll() drops every entry of combo_27, not just the selected one.
				// scb_setbrand keeps wrapping the same combo, which is now empty.
				combo_27.removeAll();
			}
		});
				
		
		label_35 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_35.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_79 = new Composite(composite_1, SWT.NONE);
		composite_79.setLayout(new GridLayout(2, false));
		
		lblNewLabel_65 = new Label(composite_79, SWT.NONE);
		lblNewLabel_65.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_65.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_65 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_65.widthHint = 300;
		lblNewLabel_65.setLayoutData(gd_lblNewLabel_65);
		lblNewLabel_65.setText("* 과세구분");
		
		composite_80 = new Composite(composite_79, SWT.NONE);
		composite_80.setLayout(new GridLayout(2, false));
		
		combo_25 = new Combo(composite_80, SWT.NONE);
		GridData gd_combo_25 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_25.widthHint = 118;
		combo_25.setLayoutData(gd_combo_25);
		
		
		scb_tdfDvsCd = new ShopCombo(combo_25);
		scb_tdfDvsCd.add("선택","",0);
		scb_tdfDvsCd.add("과세","01",1);
		scb_tdfDvsCd.add("면세","02",2);
		scb_tdfDvsCd.add("영세","03",3);
		scb_tdfDvsCd.add("해당없음","04",4);
		scb_tdfDvsCd.select(0);
		
		combo_25.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_29.setText(combo_25.getText());
			}
		});
		
		text_29 = new Text(composite_80, SWT.BORDER | SWT.READ_ONLY);
		text_29.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		
		label_9 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_11 = new Composite(composite_1, SWT.NONE);
		composite_11.setLayout(new GridLayout(2, false));
		
		lblNewLabel_11 = new Label(composite_11, SWT.NONE);
		lblNewLabel_11.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_11 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_11.widthHint = 300;
		lblNewLabel_11.setLayoutData(gd_lblNewLabel_11);
		lblNewLabel_11.setText("원산지");
		
		composite_25 = new Composite(composite_11, SWT.NONE);
		composite_25.setLayout(new GridLayout(2, false));
		
		combo_26 = new Combo(composite_25, SWT.NONE);
		GridData gd_combo_26 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_26.widthHint = 129;
		combo_26.setLayoutData(gd_combo_26);
		
		scb_oplcCd = new ShopCombo(combo_26);
		scb_oplcCd.add("선택","",0);
		scb_oplcCd.add("국산","01",1);
		scb_oplcCd.add("수입산","02",2);
		scb_oplcCd.add("상품상세 참조","03",3);
		// Defaults to index 3, 상품상세 참조, rather than the empty placeholder, so an untouched dialog
		// starts on a non-empty origin entry.
		scb_oplcCd.select(3);
		
		combo_26.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_31.setText(combo_26.getText());
			}
		});
		
		
		
		
		text_31 = new Text(composite_25, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_31 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_31.widthHint = 174;
		text_31.setLayoutData(gd_text_31);
		
		// label_3 was set earlier to the separator after the category row; from here on it refers
		// to this separator instead.
		label_3 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// composite_15 is reassigned here. The category row built earlier keeps its widgets; only
		// this local reference now points to the 수입사 row.
		composite_15 = new Composite(composite_1, SWT.NONE);
		composite_15.setLayout(new GridLayout(2, false));
		
		lblNewLabel_14 = new Label(composite_15, SWT.NONE);
		lblNewLabel_14.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_14 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_14.widthHint = 300;
		lblNewLabel_14.setLayoutData(gd_lblNewLabel_14);
		lblNewLabel_14.setText("수입사");
		
		composite_27 = new Composite(composite_15, SWT.NONE);
		composite_27.setLayout(new GridLayout(2, false));
		
		combo_4 = new Combo(composite_27, SWT.NONE);
		combo_4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		scb_impDvsCd = new ShopCombo(combo_4);
		scb_impDvsCd.add("선택","",0);
		scb_impDvsCd.add("공식수입","DRC_IMP",1);
		scb_impDvsCd.add("병행수입","PRL_IMP",2);
		scb_impDvsCd.add("해당없음","NONE",3);
		scb_impDvsCd.select(0);
		combo_4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_5.setText(combo_4.getText());
			}
		});		
		
		
		text_5 = new Text(composite_27, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_5 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_5.widthHint = 188;
		text_5.setLayoutData(gd_text_5);
		
		label_13 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_13.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_29 = new Composite(composite_1, SWT.NONE);
		composite_29.setLayout(new GridLayout(2, false));
		
		lblNewLabel_19 = new Label(composite_29, SWT.NONE);
		lblNewLabel_19.setForeground(SWTResourceManager.getColor(255, 0, 0));
		lblNewLabel_19.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_19 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_19.widthHint = 300;
		lblNewLabel_19.setLayoutData(gd_lblNewLabel_19);
		lblNewLabel_19.setText("* 상품상태");
		
		composite_31 = new Composite(composite_29, SWT.NONE);
		composite_31.setLayout(new GridLayout(2, false));
		
		combo_5 = new Combo(composite_31, SWT.NONE);
		combo_5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		scb_pdStatCd = new ShopCombo(combo_5);
		scb_pdStatCd.add("선택","",0);
		scb_pdStatCd.add("새상품","NEW",1);
		scb_pdStatCd.select(0);
		combo_5.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_6.setText(combo_5.getText());
			}
		});		
		
		text_6 = new Text(composite_31, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_6 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_6.widthHint = 160;
		text_6.setLayoutData(gd_text_6);
		
		label_16 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_16.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_32 = new Composite(composite_1, SWT.NONE);
		composite_32.setLayout(new GridLayout(2, false));
		
		lblNewLabel_20 = new Label(composite_32, SWT.NONE);
		GridData gd_lblNewLabel_20 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_20.widthHint = 300;
		lblNewLabel_20.setLayoutData(gd_lblNewLabel_20);
		lblNewLabel_20.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_20.setText("판매기간");
		
		composite_38 = new Composite(composite_32, SWT.NONE);
		// 6 columns: the label, the date text and four empty cells. The note below spans all 6.
		composite_38.setLayout(new GridLayout(6, false));
		
		lblNewLabel_30 = new Label(composite_38, SWT.NONE);
		lblNewLabel_30.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_30.setText("판매종료일");
		
		slEndDttm = new Text(composite_38, SWT.BORDER);
		GridData gd_text_8 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_8.widthHint = 97;
		slEndDttm.setLayoutData(gd_text_8);
		slEndDttm.addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e) {
				// A new CommonCal is built on every mouse-up over the field and is given the field
				// itself, so each click inside the text opens a calendar.
				CommonCal calander = new CommonCal(slEndDttm);
				calander.open();
			}
		});
		
		new Label(composite_38, SWT.NONE);
		new Label(composite_38, SWT.NONE);
		new Label(composite_38, SWT.NONE);
		new Label(composite_38, SWT.NONE);
		
		lblNewLabel_31 = new Label(composite_38, SWT.NONE);
		lblNewLabel_31.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
		lblNewLabel_31.setText("판매기간 미설정시, 판매시작일 : 작업일시/판매종료일 : 9999-12-31일로 전송됩니다.");
		
		label_15 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_34 = new Composite(composite_1, SWT.NONE);
		composite_34.setLayout(new GridLayout(2, false));
		
		lblNewLabel_23 = new Label(composite_34, SWT.NONE);
		GridData gd_lblNewLabel_23 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_23.widthHint = 300;
		lblNewLabel_23.setLayoutData(gd_lblNewLabel_23);
		lblNewLabel_23.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_23.setText("가격비교 노출여부");
		
		composite_103 = new Composite(composite_34, SWT.NONE);
		composite_103.setLayout(new GridLayout(2, false));
		
		btnprcCmprEpsrY = new Button(composite_103, SWT.RADIO);
		btnprcCmprEpsrY.setText("노출");
		btnprcCmprEpsrY.setSelection(true);
		
		btnprcCmprEpsrN = new Button(composite_103, SWT.RADIO);
		btnprcCmprEpsrN.setText("노출안함");
		
		lblNewLabel_32 = new Label(composite_103, SWT.NONE);
		lblNewLabel_32.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_32.setText("제휴 프로모션 비동의 상태일시 '가격비교 노출여부' 설정이 노출로 설정되어있어도 사이트에서 노출안함으로 자동설정 됩니다.");
		
		lblNewLabel_33 = new Label(composite_103, SWT.NONE);
		lblNewLabel_33.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_33.setText("제휴 프로모션 동의/비동의 설정은 사이트에서 설정 가능합니다.");
		
		label_23 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_23.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_35 = new Composite(composite_1, SWT.NONE);
		// 3 columns. The empty label after the radios takes the third cell.
		composite_35.setLayout(new GridLayout(3, false));
		
		lblNewLabel_24 = new Label(composite_35, SWT.NONE);
		GridData gd_lblNewLabel_24 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_24.widthHint = 300;
		lblNewLabel_24.setLayoutData(gd_lblNewLabel_24);
		lblNewLabel_24.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_24.setText("취소가능여부");
		
		composite_104 = new Composite(composite_35, SWT.NONE);
		composite_104.setLayout(new GridLayout(2, false));
		
		btncnclPsbY = new Button(composite_104, SWT.RADIO);
		btncnclPsbY.setText("가능");
		btncnclPsbY.setSelection(true);
		
		btncnclPsbN = new Button(composite_104, SWT.RADIO);
		btncnclPsbN.setText("불가능");
		new Label(composite_35, SWT.NONE);
		
		label_14 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_14.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_36 = new Composite(composite_1, SWT.NONE);
		composite_36.setLayout(new GridLayout(2, false));
		
		lblNewLabel_25 = new Label(composite_36, SWT.NONE);
		GridData gd_lblNewLabel_25 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_25.widthHint = 300;
		lblNewLabel_25.setLayoutData(gd_lblNewLabel_25);
		lblNewLabel_25.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_25.setText("즉시취소가능여부");
		
		composite_107 = new Composite(composite_36, SWT.NONE);
		composite_107.setLayout(new GridLayout(2, false));
		
		btnimmdCnclPsbY= new Button(composite_107, SWT.RADIO);
		btnimmdCnclPsbY.setText("가능");
		btnimmdCnclPsbY.setSelection(true);
		
		btnimmdCnclPsbN= new Button(composite_107, SWT.RADIO);
		btnimmdCnclPsbN.setText("불가능");
		
		label_49 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_49.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_37 = new Composite(composite_1, SWT.NONE);
		composite_37.setLayout(new GridLayout(2, false));
		
		lblNewLabel_105 = new Label(composite_37, SWT.NONE);
		lblNewLabel_105.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_105 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_105.widthHint = 300;
		lblNewLabel_105.setLayoutData(gd_lblNewLabel_105);
		lblNewLabel_105.setText("폐가전수거여부");
		
		composite_112 = new Composite(composite_37, SWT.NONE);
		composite_112.setLayout(new GridLayout(2, false));
		
		btnbrkHmapPkcpPsbY = new Button(composite_112, SWT.RADIO);
		btnbrkHmapPkcpPsbY.setText("사용");
		
		btnbrkHmapPkcpPsbN = new Button(composite_112, SWT.RADIO);
		btnbrkHmapPkcpPsbN.setText("사용안함");
		btnbrkHmapPkcpPsbN.setSelection(true);
		
		label = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_113 = new Composite(composite_1, SWT.NONE);
		composite_113.setLayout(new GridLayout(2, false));
		
		lblNewLabel_121 = new Label(composite_113, SWT.NONE);
		GridData gd_lblNewLabel_121 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_121.widthHint = 300;
		lblNewLabel_121.setLayoutData(gd_lblNewLabel_121);
		lblNewLabel_121.setText("선물가능여부");
		lblNewLabel_121.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		composite_120 = new Composite(composite_113, SWT.NONE);
		composite_120.setLayout(new GridLayout(1,false));
		
		composite_128= new Composite(composite_120, SWT.NONE);
		composite_128.setLayout(new GridLayout(2,false));
		
		btnprstPsbY =new Button(composite_128, SWT.RADIO);
		btnprstPsbY.setText("사용");
		
		btnprstPsbN=new Button(composite_128, SWT.RADIO);
		btnprstPsbN.setText("사용안함");
		btnprstPsbN.setSelection(true);
		
		label_52 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_52.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_114 = new Composite(composite_1, SWT.NONE);
		composite_114.setLayout(new GridLayout(3, false));
		
		lblNewLabel_122 = new Label(composite_114, SWT.NONE);
		GridData gd_lblNewLabel_122 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_122.widthHint = 300;
		lblNewLabel_122.setLayoutData(gd_lblNewLabel_122);
		lblNewLabel_122.setText("단품별최소구매여부");
		lblNewLabel_122.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		composite_121 = new Composite(composite_114, SWT.NONE);
		composite_121.setLayout(new GridLayout(1,false));
		
		composite_122= new Composite(composite_121, SWT.NONE);
		composite_122.setLayout(new GridLayout(2,false));
		
		
		btnitmByMinPurY = new Button(composite_122, SWT.RADIO);
		btnitmByMinPurY.setText("사용");
		// Same fixed pattern: 사용 is disabled and 사용안함 is preselected, as the note beside it
		// requires.
		btnitmByMinPurY.setEnabled(false);
		
		btnitmByMinPurN =new Button(composite_122, SWT.RADIO);
		btnitmByMinPurN.setText("사용안함");
		btnitmByMinPurN.setSelection(true);
		
		lblNewLabel_76 = new Label(composite_114, SWT.NONE);
		lblNewLabel_76.setText("- 반드시 '사용안함' 으로 선택해 주세요.");
		lblNewLabel_76.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		label_55 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_55.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_115 = new Composite(composite_1, SWT.NONE);
		composite_115.setLayout(new GridLayout(3, false));
		
		lblNewLabel_123 = new Label(composite_115, SWT.NONE);
		GridData gd_lblNewLabel_123 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_123.widthHint = 300;
		lblNewLabel_123.setLayoutData(gd_lblNewLabel_123);
		lblNewLabel_123.setText("단품별최대구매가능수량여부");
		
		composite_123 = new Composite(composite_115, SWT.NONE);
		composite_123.setLayout(new GridLayout(1,false));
		
		composite_129= new Composite(composite_123, SWT.NONE);
		composite_129.setLayout(new GridLayout(2,false));
		
		btnitmByMaxPurPsbQtyY= new Button(composite_129, SWT.RADIO);
		btnitmByMaxPurPsbQtyY.setText("사용");
		// Same fixed pattern: 사용 is disabled and 사용안함 is preselected.
		btnitmByMaxPurPsbQtyY.setEnabled(false);
		
		btnitmByMaxPurPsbQtyN = new Button(composite_129, SWT.RADIO);
		btnitmByMaxPurPsbQtyN.setText("사용안함");
		btnitmByMaxPurPsbQtyN.setSelection(true);
		
		lblNewLabel_77= new Label(composite_115, SWT.NONE);
		lblNewLabel_77.setText("- 반드시 '사용안함' 으로 선택해 주세요.");
		lblNewLabel_77.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		label_53 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_53.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_116 = new Composite(composite_1, SWT.NONE);
		composite_116.setLayout(new GridLayout(2, false));
		
		
		lblNewLabel_124 = new Label(composite_116, SWT.NONE);
		GridData gd_lblNewLabel_124 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_124.widthHint = 300;
		lblNewLabel_124.setLayoutData(gd_lblNewLabel_124);
		lblNewLabel_124.setText("* A/S안내");
		lblNewLabel_124.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_124.setFont(SWTResourceManager.getFont("맑은 고딕", 9,SWT.BOLD));
		
		composite_124 = new Composite(composite_116, SWT.NONE);
		composite_124.setLayout(new GridLayout(1,false));
		composite_130 = new Composite(composite_124, SWT.NONE);
		composite_130.setLayout(new GridLayout(1,false));
		asGuide = new Text(composite_130, SWT.BORDER);
		GridData gd_text_15 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_15.heightHint = 126;
		gd_text_15.widthHint = 498;
		asGuide.setLayoutData(gd_text_15);
		
		
		label_54 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_54.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_117 = new Composite(composite_1, SWT.NONE);
		composite_117.setLayout(new GridLayout(2, false));
		
		
		lblNewLabel_125 = new Label(composite_117, SWT.NONE);
		GridData gd_lblNewLabel_125 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_125.widthHint = 300;
		lblNewLabel_125.setLayoutData(gd_lblNewLabel_125);
		lblNewLabel_125.setText("* 재고관리여부");
		lblNewLabel_125.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_125.setFont(SWTResourceManager.getFont("맑은 고딕", 9,SWT.BOLD));
		
		composite_125 = new Composite(composite_117, SWT.NONE);
		composite_125.setLayout(new GridLayout(1,false));
		composite_131 = new Composite(composite_125, SWT.NONE);
		composite_131.setLayout(new GridLayout(2,false));
		
		btnstkMgtY= new Button(composite_131, SWT.RADIO);
		btnstkMgtY.setText("사용");
		
		btnstkMgtN= new Button(composite_131, SWT.RADIO);
		btnstkMgtN.setText("사용안함");
		btnstkMgtN.setSelection(true);
		
		
		lblNewLabel_128= new Label(composite_131, SWT.NONE);
		lblNewLabel_128.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_128.setText("-사용함 선택시 상품정보에 수량정보는 필수가 됩니다.");
		
		lblNewLabel_129= new Label(composite_131, SWT.NONE);
		lblNewLabel_129.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_129.setText("-사용안함 선택시 상품정보에 수량은 무시되며, 999,999,999으로 자동 입력됩니다.");
		
		
		label_56 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_56.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_118 = new Composite(composite_1, SWT.NONE);
		composite_118.setLayout(new GridLayout(2, false));
		
		
		lblNewLabel_126= new Label(composite_118, SWT.NONE);
		GridData gd_lblNewLabel_126 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_126.widthHint = 300;
		lblNewLabel_126.setLayoutData(gd_lblNewLabel_126);
		lblNewLabel_126.setText("상품옵션 수정여부");
		lblNewLabel_126.setFont(SWTResourceManager.getFont("맑은 고딕", 9,SWT.BOLD));
		
		composite_126= new Composite(composite_118, SWT.NONE);
		composite_126.setLayout(new GridLayout(1,false));
		
		composite_132= new Composite(composite_126, SWT.NONE);
		composite_132.setLayout(new GridLayout(2,false));
		
		btnRadioButton_26= new Button(composite_132, SWT.RADIO);
		btnRadioButton_26.setText("수정함");
		
		btnRadioButton_27= new Button(composite_132, SWT.RADIO);
		btnRadioButton_27.setText("수정안함");
		btnRadioButton_27.setSelection(true);
		
		lblNewLabel_130= new Label(composite_132, SWT.NONE);
		lblNewLabel_130.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_130.setText("-상품수정시에만 해당 선택사항이 적용됩니다.");
		
		lblNewLabel_131= new Label(composite_132, SWT.NONE);
		lblNewLabel_131.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_131.setText("-필수옵션이 있는 상품의 경우에 수정안함 선택시 수정이 되지 않을 수 있습니다.");
		
		lblNewLabel_132= new Label(composite_132, SWT.NONE);
		lblNewLabel_132.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_132.setText("-수정안함 선택시 [옵션정보, 단품이미지]가 수정되지 않습니다.");
		
		
		label_57 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_57.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_119 = new Composite(composite_1, SWT.NONE);
		composite_119.setLayout(new GridLayout(2, false));
		
		
		lblNewLabel_127= new Label(composite_119, SWT.NONE);
		GridData gd_lblNewLabel_127= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_127.widthHint = 300;
		lblNewLabel_127.setLayoutData(gd_lblNewLabel_127);
		lblNewLabel_127.setText("선택형 판매옵션 설정 여부");
		lblNewLabel_127.setFont(SWTResourceManager.getFont("맑은 고딕", 9,SWT.BOLD));
		
		composite_127= new Composite(composite_119, SWT.NONE);
		composite_127.setLayout(new GridLayout(1,false));
		
		composite_133= new Composite(composite_127, SWT.NONE);
		composite_133.setLayout(new GridLayout(2,false));
		
		btnRadioButton_28= new Button(composite_133, SWT.RADIO);
		btnRadioButton_28.setText("설정함");
		
		btnRadioButton_29= new Button(composite_133, SWT.RADIO);
		btnRadioButton_29.setText("설정안함");
		btnRadioButton_29.setSelection(true);
		
		lblNewLabel_133= new Label(composite_133, SWT.NONE);
		lblNewLabel_133.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_133.setText("*설정안함 선택시, EMP 옵션설정과 무관하게 단일상품으로 등록됩니다.");
		
		
		label_1 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_40 = new Composite(composite_1, SWT.NONE);
		composite_40.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_40.setLayout(new GridLayout(2,false));
		composite_40.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_108= new Label(composite_40, SWT.NONE);
		GridData gd_lblNewLabel_108= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_108.widthHint = 300;
		lblNewLabel_108.setLayoutData(gd_lblNewLabel_108);
		lblNewLabel_108.setText("판매가 설정");
		lblNewLabel_108.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_108.setFont(SWTResourceManager.getFont("맑은고딕", 9,SWT.BOLD));

		// 5 columns: five header labels, a separator spanning all 5, then one text per header in
		// the same order, so each value sits under its own header.
		composite_105= new Composite(composite_40, SWT.BORDER);
		
		composite_105.setLayout(new GridLayout(5,false));
		composite_105.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_105.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_110= new Label(composite_105, SWT.NONE);
		lblNewLabel_110.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_110 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_110.widthHint = 110;
		lblNewLabel_110.setLayoutData(gd_lblNewLabel_110);
		lblNewLabel_110.setText("판매자즉시할인(%)");
		lblNewLabel_110.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_111= new Label(composite_105, SWT.NONE);
		lblNewLabel_111.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_111 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_111.widthHint = 110;
		lblNewLabel_111.setLayoutData(gd_lblNewLabel_111);
		lblNewLabel_111.setText("할인율(%)");
		lblNewLabel_111.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_112= new Label(composite_105, SWT.NONE);
		lblNewLabel_112.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_112 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_112.widthHint = 110;
		lblNewLabel_112.setLayoutData(gd_lblNewLabel_112);
		lblNewLabel_112.setText("정액할인(원)");
		lblNewLabel_112.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_113= new Label(composite_105, SWT.NONE);
		lblNewLabel_113.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_113 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_113.widthHint = 110;
		lblNewLabel_113.setLayoutData(gd_lblNewLabel_113);
		lblNewLabel_113.setText("마진율(%)");
		lblNewLabel_113.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_114= new Label(composite_105, SWT.NONE);
		lblNewLabel_114.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_114 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_114.widthHint = 110;
		lblNewLabel_114.setLayoutData(gd_lblNewLabel_114);
		lblNewLabel_114.setText("수수료율(%)");
		lblNewLabel_114.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		label_47 = new Label(composite_105, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_47.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
		label_47.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		// The first three values are read-only and start empty. Only 마진율 and 수수료율 are editable,
		// preset to 10 and 13.
		txt_sellerdc= new Text(composite_105,  SWT.BORDER | SWT.READ_ONLY);
		txt_sellerdc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
				
		txt_dcrate= new Text(composite_105,  SWT.BORDER | SWT.READ_ONLY);
		txt_dcrate.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_cumdc= new Text(composite_105, SWT.BORDER | SWT.READ_ONLY);
		txt_cumdc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_margindc= new Text(composite_105, SWT.BORDER);
		txt_margindc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		txt_margindc.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// Default margin rate; the user can overwrite it.
		txt_margindc.setText("10");
		
		txt_commdc= new Text(composite_105, SWT.BORDER);
		txt_commdc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		txt_commdc.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// Default commission rate; the user can overwrite it.
		txt_commdc.setText("13");
		
		// Set after every child of composite_1 exists. The minimum size comes from the content's
		// preferred size, and with both expand flags on, scroll bars appear only when the viewport
		// is smaller than that. Widgets added after this point are not counted.
		scrolledComposite_1.setContent(composite_1);
		scrolledComposite_1.setMinSize(composite_1.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		
		
		
		TabItem tabItem_1= new TabItem(tabFolder, SWT.NONE);
		
		tabItem_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N배송정보설정.png"));
		
		// Unlike the first tab, this tab shows scroll bars only when they are needed.
		final ScrolledComposite scrolledComposite_2= new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL
		| SWT.V_SCROLL);
		tabItem_1.setControl(scrolledComposite_2);
		
		scrolledComposite_2.setExpandHorizontal(true);
		scrolledComposite_2.setExpandVertical(true);
		
		composite = new Composite(scrolledComposite_2, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		
		lblNewLabel_49 = new Label(composite, SWT.NONE);
		lblNewLabel_49.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_49.setText("배송정보 설정");
		lblNewLabel_49.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel_49.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		label_17 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_17.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_41 = new Composite(composite, SWT.NONE);
		composite_41.setLayout(new GridLayout(2, false));
		
		lblNewLabel_28 = new Label(composite_41, SWT.NONE);
		lblNewLabel_28.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_28 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_28.widthHint = 300;
		lblNewLabel_28.setLayoutData(gd_lblNewLabel_28);
		lblNewLabel_28.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_28.setText("* 국내해외배송구분");
		
		composite_42 = new Composite(composite_41, SWT.NONE);
		composite_42.setLayout(new GridLayout(2, false));
		
		combo_6 = new Combo(composite_42, SWT.NONE);
		GridData gd_combo_6 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_6.widthHint = 106;
		combo_6.setLayoutData(gd_combo_6);
		
		scb_dmstOvsDvDvsCd = new ShopCombo(combo_6);
		scb_dmstOvsDvDvsCd.add("선택","",0);
		scb_dmstOvsDvDvsCd.add("국내배송","DMST",1);
		scb_dmstOvsDvDvsCd.select(0);
		
		combo_6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_9.setText(combo_6.getText());
			}
		});		
		
		
		
		text_9 = new Text(composite_42, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_9 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_9.widthHint = 111;
		text_9.setLayoutData(gd_text_9);
		
		
		label_18 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_18.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_43 = new Composite(composite, SWT.NONE);
		composite_43.setLayout(new GridLayout(3, false));
		
		lblNewLabel_29 = new Label(composite_43, SWT.NONE);
		GridData gd_lblNewLabel_29 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_29.widthHint = 300;
		lblNewLabel_29.setLayoutData(gd_lblNewLabel_29);
		lblNewLabel_29.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_29.setText("선재고여부");
		
		composite_51 = new Composite(composite_43, SWT.NONE);
		composite_51.setLayout(new GridLayout(2, false));
		
		pstkY = new Button(composite_51, SWT.RADIO);
		pstkY.setText("사용");
		// 사용 is disabled and 사용안함 is preselected, matching the red note.
		pstkY.setEnabled(false);
		pstkN = new Button(composite_51, SWT.RADIO);
		pstkN.setText("사용안함");
		pstkN.setSelection(true);
		
		lblNewLabel_42 = new Label(composite_43, SWT.NONE);
		lblNewLabel_42.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_42.setText("- 반드시 '사용안함' 으로 선택해 주세요.");
		
		label_26 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_26.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_44 = new Composite(composite, SWT.NONE);
		composite_44.setLayout(new GridLayout(2, false));
		
		lblNewLabel_35 = new Label(composite_44, SWT.NONE);
		lblNewLabel_35.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_35 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_35.widthHint = 300;
		lblNewLabel_35.setLayoutData(gd_lblNewLabel_35);
		lblNewLabel_35.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_35.setText("* 배송처리유형");
		
		composite_52 = new Composite(composite_44, SWT.NONE);
		composite_52.setLayout(new GridLayout(2, false));
		
		combo_7 = new Combo(composite_52, SWT.NONE);
		GridData gd_combo_7 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_7.widthHint = 128;
		combo_7.setLayoutData(gd_combo_7);
				
		scb_dvProcTypCd = new ShopCombo(combo_7);	
		scb_dvProcTypCd.add("선택","",0);
		scb_dvProcTypCd.add("e커머스 업체배송","LO_ENTP",1);
		scb_dvProcTypCd.select(0);
		
		combo_7.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_10.setText(combo_7.getText());
			}
		});		
		
		
		
		text_10 = new Text(composite_52, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_10 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_10.widthHint = 194;
		text_10.setLayoutData(gd_text_10);
		
		
		label_20 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_20.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_45 = new Composite(composite, SWT.NONE);
		composite_45.setLayout(new GridLayout(2, false));
		
		lblNewLabel_36 = new Label(composite_45, SWT.NONE);
		lblNewLabel_36.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_36 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_36.widthHint = 300;
		lblNewLabel_36.setLayoutData(gd_lblNewLabel_36);
		lblNewLabel_36.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_36.setText("* 배송상품유형");
		
		composite_53 = new Composite(composite_45, SWT.NONE);
		composite_53.setLayout(new GridLayout(2, false));
		
		combo_8 = new Combo(composite_53, SWT.NONE);
		GridData gd_combo_8 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_8.widthHint = 119;
		combo_8.setLayoutData(gd_combo_8);
		
		scb_dvPdTypCd = new ShopCombo(combo_8);
		scb_dvPdTypCd.add("선택","",0);
		// These codes carry "%%" and a number after the type code, unlike every other combo in
		// this dialog. Keep that suffix when adding or editing entries, because it is part of the
		// value passed to the combo.
		scb_dvPdTypCd.add("일반상품","GNRL%%3",1);
		scb_dvPdTypCd.add("주문제작상품","OD_MFG%%15",2);
		scb_dvPdTypCd.add("무료설치상품","FREE_INST%%3",3);
		scb_dvPdTypCd.add("유료설치상품","CHRG_INST%%3",4);
		scb_dvPdTypCd.select(0);
		
		combo_8.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_11.setText(combo_8.getText());
			}
		});
								
		text_11 = new Text(composite_53, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_11 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_11.widthHint = 183;
		text_11.setLayoutData(gd_text_11);
					
		
		label_24 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_24.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_46 = new Composite(composite, SWT.NONE);
		composite_46.setLayout(new GridLayout(2, false));
		
		lblNewLabel_37 = new Label(composite_46, SWT.NONE);
		lblNewLabel_37.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_37 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_37.widthHint = 300;
		lblNewLabel_37.setLayoutData(gd_lblNewLabel_37);
		lblNewLabel_37.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_37.setText("* 평일 발송마감시간");
		
		composite_54 = new Composite(composite_46, SWT.NONE);
		// 4 columns: combo, echo text and two empty cells.
		composite_54.setLayout(new GridLayout(4, false));
		
		combo_9 = new Combo(composite_54, SWT.NONE);
		GridData gd_combo_9 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo_9.widthHint = 53;
		combo_9.setLayoutData(gd_combo_9);
	
		
		scb_nldySndCloseTm = new ShopCombo(combo_9);
		scb_nldySndCloseTm.add("선택","",0);
		// Entries 1 to 24 map hour h to the label "hh:00" and the code "hh00", so index = hour +
		// 1. For example, 14:00 is index 15 with code 1400, and 23:00 is index 24 with code 2300.
		scb_nldySndCloseTm.add("00:00","0000",1);
		scb_nldySndCloseTm.add("01:00","0100",2);
		scb_nldySndCloseTm.add("02:00","0200",3);
		scb_nldySndCloseTm.add("03:00","0300",4);
		scb_nldySndCloseTm.add("04:00","0400",5);
		scb_nldySndCloseTm.add("05:00","0500",6);
		scb_nldySndCloseTm.add("06:00","0600",7);
		scb_nldySndCloseTm.add("07:00","0700",8);
		scb_nldySndCloseTm.add("08:00","0800",9);
		scb_nldySndCloseTm.add("09:00","0900",10);
		scb_nldySndCloseTm.add("10:00","1000",11);
		scb_nldySndCloseTm.add("11:00","1100",12);
		scb_nldySndCloseTm.add("12:00","1200",13);
		scb_nldySndCloseTm.add("13:00","1300",14);
		scb_nldySndCloseTm.add("14:00","1400",15);
		scb_nldySndCloseTm.add("15:00","1500",16);
		scb_nldySndCloseTm.add("16:00","1600",17);
		scb_nldySndCloseTm.add("17:00","1700",18);
		scb_nldySndCloseTm.add("18:00","1800",19);
		scb_nldySndCloseTm.add("19:00","1900",20);
		scb_nldySndCloseTm.add("20:00","2000",21);
		scb_nldySndCloseTm.add("21:00","2100",22);
		scb_nldySndCloseTm.add("22:00","2200",23);
		scb_nldySndCloseTm.add("23:00","2300",24);
		scb_nldySndCloseTm.select(0);
		
		
		combo_9.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_12.setText(combo_9.getText());
			}
		});
		
		
		text_12 = new Text(composite_54, SWT.BORDER | SWT.READ_ONLY);
		text_12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		new Label(composite_54, SWT.NONE);
		new Label(composite_54, SWT.NONE);
		
		
		label_22 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_22.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_47= new Composite(composite, SWT.NONE);
		composite_47.setLayout(new GridLayout(3, false));
		
		lblNewLabel_38 = new Label(composite_47, SWT.NONE);
		GridData gd_lblNewLabel_38 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_38.widthHint = 300;
		lblNewLabel_38.setLayoutData(gd_lblNewLabel_38);
		lblNewLabel_38.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_38.setText("토요일 발송가능 여부");
		
		composite_55 = new Composite(composite_47, SWT.NONE);
		composite_55.setLayout(new GridLayout(2, false));
		
		satSndPsbY = new Button(composite_55, SWT.RADIO);
		satSndPsbY.setText("발송가능");
		// 발송가능 is disabled and 발송불가 is preselected, matching the red note and the 선택불가 Saturday
		// cutoff default.
		satSndPsbY.setEnabled(false);
		
		satSndPsbN = new Button(composite_55, SWT.RADIO);
		satSndPsbN.setText("발송불가");
		satSndPsbN.setSelection(true);
		
		// Radio buttons fire widgetSelected on the button that gains selection and also on the one
		// that loses it. So btnclose() runs on any change of this radio, not only when it becomes
		// selected; check getSelection() inside if only one direction matters. The
		// setSelection(true) above does not fire this listener.
		satSndPsbN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
					btnclose();
				
			}
		});

		lblNewLabel_68 = new Label(composite_47, SWT.NONE);
		lblNewLabel_68.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_68.setText("- 반드시 '발송불가' 로 선택해 주세요.");
		
		
		label_25 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_25.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_48 = new Composite(composite, SWT.NONE);
		composite_48.setLayout(new GridLayout(2, false));
		
		lblNewLabel_39 = new Label(composite_48, SWT.NONE);
		lblNewLabel_39.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_39 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_39.widthHint = 300;
		lblNewLabel_39.setLayoutData(gd_lblNewLabel_39);
		lblNewLabel_39.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_39.setText("* 토요일 발송마감시간");
		
		composite_56= new Composite(composite_48, SWT.NONE);
		composite_56.setLayout(new GridLayout(2, false));
		
		
		combo_11= new Combo(composite_56, SWT.NONE);
		GridData gd_combo_11 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo_11.widthHint = 53;
		combo_11.setLayoutData(gd_combo_11);
	
		scb_satSndCloseTm = new ShopCombo(combo_11);
		scb_satSndCloseTm.add("선택","",0);
		scb_satSndCloseTm.add("선택불가","0000",1);
		// This combo defaults to index 1, 선택불가 with code 0000, not to the empty placeholder. It
		// pairs with Saturday shipping being fixed to 발송불가 above.
		scb_satSndCloseTm.select(1);
		
		combo_11.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_14.setText(combo_11.getText());
			}
		});
		
		text_14 = new Text(composite_56, SWT.BORDER | SWT.READ_ONLY);
		text_14.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		
		label_21 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_21.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_49 = new Composite(composite, SWT.NONE);
		composite_49.setLayout(new GridLayout(2, false));
		
		lblNewLabel_40 = new Label(composite_49, SWT.NONE);
		lblNewLabel_40.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_40 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_40.widthHint = 300;
		lblNewLabel_40.setLayoutData(gd_lblNewLabel_40);
		lblNewLabel_40.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_40.setText("* 배송권역그룹");
		
		composite_57 = new Composite(composite_49, SWT.NONE);
		composite_57.setLayout(new GridLayout(2, false));
		
		combo_13 = new Combo(composite_57, SWT.NONE);
		GridData gd_combo_13 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_13.widthHint = 244;
		combo_13.setLayoutData(gd_combo_13);
		
		scb_dvRgsprGrpCd = new ShopCombo(combo_13);
		// Only the placeholder is added here, so until other code adds entries, the sole choice
		// has an empty code.
		scb_dvRgsprGrpCd.add("선택","",0);
		scb_dvRgsprGrpCd.select(0);
		
		combo_13.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_17.setText(combo_13.getText());
			}
		});
		
		text_17 = new Text(composite_57, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_17 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_17.widthHint = 202;
		text_17.setLayoutData(gd_text_17);
		
		label_19 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_19.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_50 = new Composite(composite, SWT.NONE);
		composite_50.setLayout(new GridLayout(2, false));
		
		lblNewLabel_41 = new Label(composite_50, SWT.NONE);
		lblNewLabel_41.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_41 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_41.widthHint = 300;
		lblNewLabel_41.setLayoutData(gd_lblNewLabel_41);
		lblNewLabel_41.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_41.setText("* 배송수단");
		
		composite_58 = new Composite(composite_50, SWT.NONE);
		composite_58.setLayout(new GridLayout(2, false));
		
		combo_14 = new Combo(composite_58, SWT.NONE);
		GridData gd_combo_14 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_14.widthHint = 93;
		combo_14.setLayoutData(gd_combo_14);
		
		scb_dvMnsCd = new ShopCombo(combo_14);
		
		scb_dvMnsCd.add("선택","",0);
		scb_dvMnsCd.add("전담배송(직접배송)","DGNN_DV",1);
		scb_dvMnsCd.add("택배","DPCL",2);
		scb_dvMnsCd.add("무배송","NONE_DV",3);
		scb_dvMnsCd.add("등기","REG_MAIL",4);
		scb_dvMnsCd.add("우편","ZIP",5);
		scb_dvMnsCd.select(0);
		
		combo_14.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_18.setText(combo_14.getText());
			}
		});		
		
		
		text_18 = new Text(composite_58, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_18 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_18.widthHint = 211;
		text_18.setLayoutData(gd_text_18);
		
		label_27 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_27.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_59 = new Composite(composite, SWT.NONE);
		composite_59.setLayout(new GridLayout(2, false));
		
		lblNewLabel_45 = new Label(composite_59, SWT.NONE);
		lblNewLabel_45.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_45 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_45.widthHint = 300;
		lblNewLabel_45.setLayoutData(gd_lblNewLabel_45);
		lblNewLabel_45.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_45.setText("* 출고지");
		
		composite_64 = new Composite(composite_59, SWT.NONE);
		composite_64.setLayout(new GridLayout(2, false));
		
		combo_15= new Combo(composite_64, SWT.NONE);
		GridData gd_combo_15= new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_15.widthHint = 363;
		combo_15.setLayoutData(gd_combo_15);
		
		scb_owhpNo = new ShopCombo(combo_15);
		// Only the placeholder is added here. The 출고지 entries come from getOutAddress() at the end
		// of this method, as its comment there says.
		scb_owhpNo.add( "----  선택해 주세요 ----"  ,""   ,  0      );
		scb_owhpNo.select(0);
		
		combo_15.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Unlike most combos here, this echo shows scb_owhpNo.getSelectionValue() instead
				// of combo_15.getText().
				text_28.setText(scb_owhpNo.getSelectionValue());
			}
		});		
		
		text_28= new Text(composite_64, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_28 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_28.widthHint = 329;
		text_28.setLayoutData(gd_text_28);
		
		
		label_30 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_30.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_60 = new Composite(composite, SWT.NONE);
		composite_60.setLayout(new GridLayout(2, false));
		
		lblNewLabel_43 = new Label(composite_60, SWT.NONE);
		lblNewLabel_43.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_43 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_43.widthHint = 300;
		lblNewLabel_43.setLayoutData(gd_lblNewLabel_43);
		lblNewLabel_43.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_43.setText("* 택배사코드");
		
		composite_65 = new Composite(composite_60, SWT.NONE);
		composite_65.setLayout(new GridLayout(2, false));
		
		combo_16 = new Combo(composite_65, SWT.NONE);
		GridData gd_combo_16 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_16.widthHint = 137;
		combo_16.setLayoutData(gd_combo_16);
		
		scb_rtngHdcCd = new ShopCombo(combo_16);
		scb_rtngHdcCd.add("선택","",0);
		scb_rtngHdcCd.add("롯데택배","0001",1);
		scb_rtngHdcCd.add("CJ대한통운","0002",2);
		scb_rtngHdcCd.add("현대택배","0003",3);
		scb_rtngHdcCd.add("우체국택배","0004",4);
		scb_rtngHdcCd.add("로젠택배","0005",5);
		scb_rtngHdcCd.add("한진택배","0006",6);
		scb_rtngHdcCd.add("GTX 로지스 택배","0014",7);
		scb_rtngHdcCd.add("KGB택배","0016",8);
		scb_rtngHdcCd.add("건영택배","0023",9);
		scb_rtngHdcCd.add("경동택배","0024",10);
		scb_rtngHdcCd.add("고려택배","0024",11);
		scb_rtngHdcCd.add("대신정기화물택배","0027",12);
		scb_rtngHdcCd.add("대신택배","0028",13);
		scb_rtngHdcCd.add("드림택배","0031",14);
		scb_rtngHdcCd.add("엘로우캡택배","0037",15);
		scb_rtngHdcCd.add("이노지스택배","0040",16);
		scb_rtngHdcCd.add("일양택배","0042",17);
		scb_rtngHdcCd.add("천일택배","0043",18);
		scb_rtngHdcCd.add("편의점택배","0044",19);
		scb_rtngHdcCd.add("하나로택배","0046",20);
		scb_rtngHdcCd.add("한의사랑택배","0048",21);
		scb_rtngHdcCd.add("합동택배","0049",22);
		scb_rtngHdcCd.add("호남택배","0050",23);
		scb_rtngHdcCd.add("기타택배","9999",24);
		scb_rtngHdcCd.select(0);
		combo_16.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_19.setText(combo_16.getText());
			}
		});		
		
		text_19 = new Text(composite_65, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_19 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_19.widthHint = 131;
		text_19.setLayoutData(gd_text_19);
		
		
		label_31 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_31.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_61 = new Composite(composite, SWT.NONE);
		composite_61.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		composite_61.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_61.setLayout(new GridLayout(2, false));
		
		lblNewLabel_44 = new Label(composite_61, SWT.NONE);
		lblNewLabel_44.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_44 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_44.widthHint = 300;
		lblNewLabel_44.setLayoutData(gd_lblNewLabel_44);
		lblNewLabel_44.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_44.setText("* 배송비정책");
		
		composite_66= new Composite(composite_61, SWT.NONE);
		GridData gd_composite_66 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_composite_66.widthHint = 726;
		composite_66.setLayoutData(gd_composite_66);
		// 8 columns: combo_17 plus text_20 spanning 7 fill the first row, and the note spans all 8
		// on the next row.
		composite_66.setLayout(new GridLayout(8, false));
		
		combo_17 = new Combo(composite_66,  SWT.NONE);
		GridData gd_combo_17 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo_17.widthHint = 166;
		combo_17.setLayoutData(gd_combo_17);
	
		scb_dvCstPolNo = new ShopCombo(combo_17);
		// Only the placeholder is added here; the rest of the list is not built in this method.
		scb_dvCstPolNo.add(  "----  선택해 주세요 ----"  ,""   ,  0      );
		scb_dvCstPolNo.select(0);
		
		combo_17.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The echo shows scb_dvCstPolNo.getSelectionValue(), not the visible text of
				// combo_17.
				text_20.setText(scb_dvCstPolNo.getSelectionValue());
			}
		});	
		
		text_20 = new Text(composite_66, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_20 = new GridData(SWT.FILL, SWT.CENTER, false, false, 7, 1);
		gd_text_20.widthHint = 342;
		text_20.setLayoutData(gd_text_20);
		
		lblNewLabel_48 = new Label(composite_66, SWT.NONE);
		GridData gd_lblNewLabel_48 = new GridData(SWT.FILL, SWT.CENTER, false, false, 8, 1);
		gd_lblNewLabel_48.widthHint = 517;
		lblNewLabel_48.setLayoutData(gd_lblNewLabel_48);
		lblNewLabel_48.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_48.setText("※ 하위거래처번호 입력시 사이트 내 하위거래처정보로 등록한 배송비정책항목으로 노출됩니다.");
		
		composite_78 = new Composite(composite_66, SWT.NONE);
		composite_78.setLayout(new GridLayout(3, false));
		
		btnCheckButton_3 = new Button(composite_78, SWT.CHECK);
		btnCheckButton_3.setText("상품가격에");
		btnCheckButton_3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				// The notice appears only when the box becomes checked, while spr() runs on both
				// check and uncheck.
				if(btnCheckButton_3.getSelection()){
					 MessageDialog.openInformation(getShell(), "배송비무료", "※배송비를 상품가격에 추가하실경우 상품정보에 있는 배송비를 사용하고싶으시면 값을 \"9999\"로 입력해주세요.상품정보에 배송비가 0원이면 환경설정 배송비가 입력됩니다.");
					
				}
				spr();
				
				
			}
		});
		
		
		text_30 = new Text(composite_78, SWT.BORDER);
		text_30.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// text_30 starts disabled and nothing in this method enables it, so its enabled state
		// after a toggle is left to spr().
		text_30.setEnabled(false);
		
		lblNewLabel_66 = new Label(composite_78, SWT.NONE);
		lblNewLabel_66.setText("원 추가");
		
		
		

		
		label_28 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_28.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_62 = new Composite(composite, SWT.NONE);
		composite_62.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_62.setLayout(new GridLayout(2, false));
		
		lblNewLabel_46 = new Label(composite_62, SWT.NONE);
		GridData gd_lblNewLabel_46 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_46.widthHint = 300;
		lblNewLabel_46.setLayoutData(gd_lblNewLabel_46);
		lblNewLabel_46.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_46.setText("추가배송비정책");
		
		composite_67= new Composite(composite_62, SWT.NONE);
		composite_67.setLayout(new GridLayout(2, false));
		
		combo_18= new Combo(composite_67,  SWT.NONE);
		GridData gd_combo_18 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo_18.widthHint = 150;
		combo_18.setLayoutData(gd_combo_18);
	
		
		scb_adtnDvCstPolNo = new ShopCombo(combo_18);
		// Only the placeholder is added here.
		scb_adtnDvCstPolNo.add("----  선택해 주세요 ----"  ,""   ,  0      );
		scb_adtnDvCstPolNo.select(0);
		
		combo_18.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The echo shows scb_adtnDvCstPolNo.getSelectionValue(), not the visible text of
				// combo_18.
				text_21.setText(scb_adtnDvCstPolNo.getSelectionValue());
			}
		});		
		
		
		text_21= new Text(composite_67, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_21 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_21.widthHint = 150;
		text_21.setLayoutData(gd_text_21);
		
		
		label_29 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_29.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_63 = new Composite(composite, SWT.NONE);
		composite_63.setLayout(new GridLayout(4, false));
		
		lblNewLabel_47 = new Label(composite_63, SWT.NONE);
		GridData gd_lblNewLabel_47 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_47.widthHint = 300;
		lblNewLabel_47.setLayoutData(gd_lblNewLabel_47);
		lblNewLabel_47.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_47.setText("묶음배송");
		
		composite_68= new Composite(composite_63, SWT.NONE);
		composite_68.setLayout(new GridLayout(2, false));
		
		cmbnDvPsbY = new Button(composite_68, SWT.RADIO);
		cmbnDvPsbY.setText("가능");
		
		
		cmbnDvPsbN = new Button(composite_68, SWT.RADIO);
		cmbnDvPsbN.setText("불가");
		cmbnDvPsbN.setSelection(true);
		
		// Nothing in this method keeps 묶음배송 and 묶음반품 in step. Both default to 불가, and the match
		// the note asks for is left to the user.
		lblNewLabel_69= new Label(composite_63, SWT.NONE);
		lblNewLabel_69.setText("- 묶음배송 과 묶음반품여부 는 동일하게 선택해주세요.");
		
		
		
		label_33 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_33.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_69= new Composite(composite, SWT.NONE);
		composite_69.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_69.setLayout(new GridLayout(2, false));
		
		lblNewLabel_50= new Label(composite_69, SWT.NONE);
		lblNewLabel_50.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_50 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_50.widthHint = 300;
		lblNewLabel_50.setLayoutData(gd_lblNewLabel_50);
		lblNewLabel_50.setText("수량별배송비부과기준");
		
		composite_108= new Composite(composite_69, SWT.NONE);
		composite_108.setLayout(new GridLayout(3, false));
		
		lblNewLabel_59= new Label(composite_108, SWT.NONE);
		lblNewLabel_59.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_59.setText("기본");
		
		text_22= new Text(composite_108, SWT.BORDER);
		GridData gd_text_22= new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_22.widthHint = 148;
		text_22.setLayoutData(gd_text_22);
		
		lblNewLabel_60= new Label(composite_108, SWT.NONE);
		lblNewLabel_60.setText("개 단위 배송비 반복부과");
		
		
		
		
		label_50 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_50.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_70= new Composite(composite, SWT.NONE);
		composite_70.setLayout(new GridLayout(2, false));
		
		lblNewLabel_51= new Label(composite_70, SWT.NONE);
		lblNewLabel_51.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_51 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_51.widthHint = 300;
		lblNewLabel_51.setLayoutData(gd_lblNewLabel_51);
		lblNewLabel_51.setText("퀵배송사용여부");
		
		composite_109= new Composite(composite_70, SWT.NONE);
		composite_109.setLayout(new GridLayout(2, false));
		
		qckDvUseY= new Button(composite_109, SWT.RADIO);
		qckDvUseY.setText("퀵배송가능");
		qckDvUseY.setSelection(true);
		
		qckDvUseN= new Button(composite_109, SWT.RADIO);
		qckDvUseN.setText("퀵배송불가");
		
		label_62 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_62.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_71= new Composite(composite, SWT.NONE);
		composite_71.setLayout(new GridLayout(3, false));
		
		lblNewLabel_52= new Label(composite_71, SWT.NONE);
		lblNewLabel_52.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_52 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_52.widthHint = 300;
		lblNewLabel_52.setLayoutData(gd_lblNewLabel_52);
		lblNewLabel_52.setText("당일배송가능여부");
		
		composite_110= new Composite(composite_71, SWT.NONE);
		composite_110.setLayout(new GridLayout(2, false));
		
		crdayDvPsbY= new Button(composite_110, SWT.RADIO);
		crdayDvPsbY.setText("당일배송가능");
		// 당일배송가능 is disabled and 당일배송불가 is preselected, matching the red note.
		crdayDvPsbY.setEnabled(false);
		
		crdayDvPsbN= new Button(composite_110, SWT.RADIO);
		crdayDvPsbN.setText("당일배송불가");
		crdayDvPsbN.setSelection(true);
		
		
		lblNewLabel_70=new Label(composite_71, SWT.NONE);
		lblNewLabel_70.setText("- 반드시 '당일배송불가' 로 선택해 주세요.");
		lblNewLabel_70.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		label_60 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_60.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_72 = new Composite(composite, SWT.NONE);
		composite_72.setLayout(new GridLayout(2, false));
		
		lblNewLabel_53 = new Label(composite_72, SWT.NONE);
		lblNewLabel_53.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_53.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_53 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_53.widthHint = 300;
		lblNewLabel_53.setLayoutData(gd_lblNewLabel_53);
		lblNewLabel_53.setText("* 주문마감시간");
		
		composite_111 = new Composite(composite_72, SWT.NONE);
		// 4 columns: combo, echo text and two empty cells, matching the weekday cutoff row.
		composite_111.setLayout(new GridLayout(4, false));
		
		
		combo_19 = new Combo(composite_111, SWT.NONE);
		combo_19.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		scb_odCloseTm = new ShopCombo(combo_19);
		scb_odCloseTm.add("선택","",0);
		// Same hour table as the weekday cutoff: index = hour + 1, label "hh:00", code "hh00". For
		// example, 09:00 is index 10 with code 0900.
		scb_odCloseTm.add("00:00","0000",1);
		scb_odCloseTm.add("01:00","0100",2);
		scb_odCloseTm.add("02:00","0200",3);
		scb_odCloseTm.add("03:00","0300",4);
		scb_odCloseTm.add("04:00","0400",5);
		scb_odCloseTm.add("05:00","0500",6);
		scb_odCloseTm.add("06:00","0600",7);
		scb_odCloseTm.add("07:00","0700",8);
		scb_odCloseTm.add("08:00","0800",9);
		scb_odCloseTm.add("09:00","0900",10);
		scb_odCloseTm.add("10:00","1000",11);
		scb_odCloseTm.add("11:00","1100",12);
		scb_odCloseTm.add("12:00","1200",13);
		scb_odCloseTm.add("13:00","1300",14);
		scb_odCloseTm.add("14:00","1400",15);
		scb_odCloseTm.add("15:00","1500",16);
		scb_odCloseTm.add("16:00","1600",17);
		scb_odCloseTm.add("17:00","1700",18);
		scb_odCloseTm.add("18:00","1800",19);
		scb_odCloseTm.add("19:00","1900",20);
		scb_odCloseTm.add("20:00","2000",21);
		scb_odCloseTm.add("21:00","2100",22);
		scb_odCloseTm.add("22:00","2200",23);
		scb_odCloseTm.add("23:00","2300",24);
		scb_odCloseTm.select(0);
		combo_19.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_23.setText(combo_19.getText());
			}
		});		
		
		
		text_23= new Text(composite_111, SWT.BORDER | SWT.READ_ONLY);
		text_23.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		new Label(composite_111, SWT.NONE);
		new Label(composite_111, SWT.NONE);
		
		
		label_59 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_59.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		
		composite_73= new Composite(composite, SWT.NONE);
		composite_73.setLayout(new GridLayout(3, false));
		
		lblNewLabel_54= new Label(composite_73, SWT.NONE);
		lblNewLabel_54.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_54= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_54.widthHint = 300;
		lblNewLabel_54.setLayoutData(gd_lblNewLabel_54);
		lblNewLabel_54.setText("희망일배송가능여부");
		
		composite_134= new Composite(composite_73, SWT.NONE);
		composite_134.setLayout(new GridLayout(2, false));
		
		hpDdDvPsbY= new Button(composite_134, SWT.RADIO);
		hpDdDvPsbY.setText("가능");
		// 가능 is disabled and 불가 is preselected, matching the red note.
		hpDdDvPsbY.setEnabled(false);
		
		hpDdDvPsbN= new Button(composite_134, SWT.RADIO);
		hpDdDvPsbN.setText("불가");
		hpDdDvPsbN.setSelection(true);
		
		lblNewLabel_71= new Label(composite_73, SWT.NONE);
		lblNewLabel_71.setText("- 반드시 '불가' 로 선택해 주세요.");
		lblNewLabel_71.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		
		
		
		label_58 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_58.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		
		//저장유형
		composite_74= new Composite(composite, SWT.NONE);
		composite_74.setLayout(new GridLayout(2, false));
		
		lblNewLabel_55= new Label(composite_74, SWT.NONE);
		lblNewLabel_55.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_55= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_55.widthHint = 300;
		lblNewLabel_55.setLayoutData(gd_lblNewLabel_55);
		lblNewLabel_55.setText("저장유형");
		
		composite_135= new Composite(composite_74, SWT.NONE);
		composite_135.setLayout(new GridLayout(2, false));

		combo_21= new Combo(composite_135, SWT.NONE);
		combo_21.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
	
		scb_saveTypCd = new ShopCombo(combo_21);
		scb_saveTypCd.add("선택","",0);
		scb_saveTypCd.add("냉장","RFRG",1);
		scb_saveTypCd.add("냉동","FRZN",2);
		scb_saveTypCd.add("신선","FRSH",3);
		scb_saveTypCd.add("해당없음","NONE",4);
		scb_saveTypCd.select(0);
		
		combo_21.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_25.setText(combo_21.getText());
			}
		});	
		
		
		text_25= new Text(composite_135, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_25 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_25.widthHint = 193;
		text_25.setLayoutData(gd_text_25);
		
		
		label_61= new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_61.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		
		//반품가능여부
		composite_75= new Composite(composite, SWT.NONE);
		composite_75.setLayout(new GridLayout(3, false));
		
		lblNewLabel_56= new Label(composite_75, SWT.NONE);
		lblNewLabel_56.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_56= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_56.widthHint = 300;
		lblNewLabel_56.setLayoutData(gd_lblNewLabel_56);
		lblNewLabel_56.setText("반품가능여부");
		
		composite_136= new Composite(composite_75, SWT.NONE);
		composite_136.setLayout(new GridLayout(2, false));
		
		rtngPsbY= new Button(composite_136, SWT.RADIO);
		rtngPsbY.setText("가능");
		rtngPsbY.setSelection(true);
		
		rtngPsN= new Button(composite_136, SWT.RADIO);
		rtngPsN.setText("불가");
		
		new Label(composite_75, SWT.NONE);
		
		label_51= new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_51.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_76= new Composite(composite, SWT.NONE);
		composite_76.setLayout(new GridLayout(3, false));
		
		lblNewLabel_57= new Label(composite_76, SWT.NONE);
		lblNewLabel_57.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_57= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_57.widthHint = 300;
		lblNewLabel_57.setLayoutData(gd_lblNewLabel_57);
		lblNewLabel_57.setText("교환가능여부");
		
		composite_137= new Composite(composite_76, SWT.NONE);
		composite_137.setLayout(new GridLayout(2, false));
		
		xchgPsbY= new Button(composite_137, SWT.RADIO);
		xchgPsbY.setText("가능");
		xchgPsbY.setSelection(true);
		
		xchgPsbN= new Button(composite_137, SWT.RADIO);
		xchgPsbN.setText("불가");
		
		new Label(composite_76, SWT.NONE);
		
		
		label_34= new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_34.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_77= new Composite(composite, SWT.NONE);
		composite_77.setLayout(new GridLayout(2, false));
		
		lblNewLabel_58= new Label(composite_77, SWT.NONE);
		lblNewLabel_58.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_58= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_58.widthHint = 300;
		lblNewLabel_58.setLayoutData(gd_lblNewLabel_58);
		lblNewLabel_58.setText("맞교환가능여부");
		
		composite_138= new Composite(composite_77, SWT.NONE);
		composite_138.setLayout(new GridLayout(2, false));
		
		echgPsbY= new Button(composite_138, SWT.RADIO);
		echgPsbY.setText("가능");
		
		echgPsbN= new Button(composite_138, SWT.RADIO);
		echgPsbN.setText("불가");
		echgPsbN.setSelection(true);
		
		label_64 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_64.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_142= new Composite(composite, SWT.NONE);
		composite_142.setLayout(new GridLayout(3, false));
		
		lblNewLabel_61= new Label(composite_142, SWT.NONE);
		lblNewLabel_61.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_61= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_61.widthHint = 300;
		lblNewLabel_61.setLayoutData(gd_lblNewLabel_61);
		lblNewLabel_61.setText("묶음반품여부");
		
		composite_143= new Composite(composite_142, SWT.NONE);
		composite_143.setLayout(new GridLayout(2, false));
		
		cmbnRtngPsbY= new Button(composite_143, SWT.RADIO);
		cmbnRtngPsbY.setText("가능");
		
		cmbnRtngPsbN= new Button(composite_143, SWT.RADIO);
		cmbnRtngPsbN.setText("불가");
		cmbnRtngPsbN.setSelection(true);
		
		// Nothing here enforces this match with 묶음배송; both start on 불가.
		lblNewLabel_74= new Label(composite_142, SWT.NONE);
		lblNewLabel_74.setText("- 묶음반품여부 와 묶음배송 은 동일하게 선택해주세요. ");
		
		label_65 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_65.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_139= new Composite(composite, SWT.NONE);
		composite_139.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		composite_139.setLayout(new GridLayout(2, false));
		
		lblNewLabel_62= new Label(composite_139, SWT.NONE);
		lblNewLabel_62.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_62.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_62= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_62.widthHint = 300;
		lblNewLabel_62.setLayoutData(gd_lblNewLabel_62);
		lblNewLabel_62.setText("* 반품택배사");
		
		composite_144= new Composite(composite_139, SWT.NONE);
		composite_144.setLayout(new GridLayout(2, false));
		
		combo_22= new Combo(composite_144, SWT.NONE);
		GridData gd_combo_22= new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_22.widthHint = 157;
		combo_22.setLayoutData(gd_combo_22);
		
		scb2_rtngHdcCd = new ShopCombo(combo_22);
		scb2_rtngHdcCd.add("선택","",0);
		scb2_rtngHdcCd.add("롯데택배","0001",1);
		scb2_rtngHdcCd.add("대한통운","0002",2);
		scb2_rtngHdcCd.add("현대택배","0003",3);
		scb2_rtngHdcCd.add("우체국택배","0004",4);
		scb2_rtngHdcCd.add("로젠택배","0005",5);
		scb2_rtngHdcCd.add("한진택배","0006",6);
		scb2_rtngHdcCd.add("GTX 로지스 택배","0014",7);
		scb2_rtngHdcCd.add("KGB택배","0016",8);
		scb2_rtngHdcCd.add("건영택배","0023",9);
		scb2_rtngHdcCd.add("경동택배","0024",10);
		scb2_rtngHdcCd.add("고려택배","0024",11);
		scb2_rtngHdcCd.add("대신정기화물택배","0027",12);
		scb2_rtngHdcCd.add("대신택배","0028",13);
		scb2_rtngHdcCd.add("드림택배","0031",14);
		scb2_rtngHdcCd.add("엘로우캡택배","0037",15);
		scb2_rtngHdcCd.add("이노지스택배","0040",16);
		scb2_rtngHdcCd.add("일양택배","0042",17);
		scb2_rtngHdcCd.add("천일택배","0043",18);
		scb2_rtngHdcCd.add("편의점택배","0044",19);
		scb2_rtngHdcCd.add("하나로택배","0046",20);
		scb2_rtngHdcCd.add("한의사랑택배","0048",21);
		scb2_rtngHdcCd.add("합동택배","0049",22);
		scb2_rtngHdcCd.add("호남택배","0050",23);
		scb2_rtngHdcCd.add("기타택배","9999",24);
		scb2_rtngHdcCd.select(0);
		combo_22.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_26.setText(combo_22.getText());
			}
		});		
		
		text_26= new Text(composite_144, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_26 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_26.widthHint = 255;
		text_26.setLayoutData(gd_text_26);
		
		
		
		
		label_66= new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_66.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		//반품회수가능여부
		composite_140= new Composite(composite, SWT.NONE);
		composite_140.setLayout(new GridLayout(2, false));
		
		lblNewLabel_63= new Label(composite_140, SWT.NONE);
		lblNewLabel_63.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_63= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_63.widthHint = 300;
		lblNewLabel_63.setLayoutData(gd_lblNewLabel_63);
		lblNewLabel_63.setText("반품회수가능여부");
		
		composite_145= new Composite(composite_140, SWT.NONE);
		composite_145.setLayout(new GridLayout(2, false));
		
		rtngRtrvPsbY= new Button(composite_145, SWT.RADIO);
		rtngRtrvPsbY.setText("가능");
		rtngRtrvPsbY.setSelection(true);
		
		rtngRtrvPsbN= new Button(composite_145, SWT.RADIO);
		rtngRtrvPsbN.setText("불가");
		
		
		
		label_63 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_63.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		
		composite_141= new Composite(composite, SWT.NONE);
		composite_141.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_141.setLayout(new GridLayout(2, false));
		
		lblNewLabel_64= new Label(composite_141, SWT.NONE);
		lblNewLabel_64.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_64.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_64= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_64.widthHint = 300;
		lblNewLabel_64.setLayoutData(gd_lblNewLabel_64);
		lblNewLabel_64.setText("* 회수지");
		
		composite_146= new Composite(composite_141, SWT.NONE);
		composite_146.setLayout(new GridLayout(2, false));
	
		combo_23= new Combo(composite_146, SWT.NONE);
		GridData gd_combo_23= new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_23.widthHint = 300;
		combo_23.setLayoutData(gd_combo_23);
		
		scb_rtrpNo= new ShopCombo(combo_23);
		// Only the placeholder is added here.
		scb_rtrpNo.add( "----  선택해 주세요 ----"  ,""   ,  0      );
		scb_rtrpNo.select(0);
		
		combo_23.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The echo shows scb_rtrpNo.getSelectionValue(), not the visible text of combo_23.
				text_27.setText(scb_rtrpNo.getSelectionValue());
			}
		});		
		
	
		
		
		text_27 = new Text(composite_146, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_27 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_27.widthHint = 200;
		text_27.setLayoutData(gd_text_27);
		
		
		label_32 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_32.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_32.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// Set after the last row of the 배송정보 tab, so every row is reachable by scrolling.
		scrolledComposite_2.setContent(composite);
		scrolledComposite_2.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		
		
		TabItem tabItem_2 = new TabItem(tabFolder, SWT.NONE);
		
		tabItem_2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N상품정보고시추가입력.png"));
		
		final ScrolledComposite scrolledComposite_3= new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL
		| SWT.V_SCROLL);
		tabItem_2.setControl(scrolledComposite_3);
		scrolledComposite_3.setExpandHorizontal(true);
		scrolledComposite_3.setExpandVertical(true);
		
		Composite composite_13 = new Composite(scrolledComposite_3, SWT.NONE);
		composite_13.setLayout(new GridLayout(1, false));
		
		Label lblNewLabel_95 = new Label(composite_13, SWT.NONE);
		lblNewLabel_95.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_95.setText("상품정보고시 설정");
		lblNewLabel_95.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel_95.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		Label label_41 = new Label(composite_13, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_41.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_41.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite composite_89 = new Composite(composite_13, SWT.NONE);
		composite_89.setLayout(new GridLayout(2, false));
		composite_89.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_89.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_91 = new Label(composite_89, SWT.NONE);
		GridData gd_lblNewLabel_91= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_91.widthHint = 300;
		lblNewLabel_91.setLayoutData(gd_lblNewLabel_91);
		lblNewLabel_91.setText("품목고시 타이틀 사용여부");
		lblNewLabel_91.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_91.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		Composite composite_90 = new Composite(composite_89, SWT.NONE);
		composite_90.setLayout(new GridLayout(2, false));
		composite_90.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_90.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		btn_pdItmsInfoY = new Button(composite_90, SWT.RADIO);
		btn_pdItmsInfoY.setText("타이틀 사용 함");
		btn_pdItmsInfoY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_pdItmsInfoY.setSelection(true);	
		
		btn_pdItmsInfoN = new Button(composite_90, SWT.RADIO);
		btn_pdItmsInfoN.setText("타이틀 사용 안함");
		btn_pdItmsInfoN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
	
		Label lblNewLabel_92 = new Label(composite_90, SWT.NONE);
		lblNewLabel_92.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		lblNewLabel_92.setText("세부항복으로 나뉘어진 상품정보고시의 타이틀(제목) 사용여부를 설정한다.\n타이틀 사용함 => 발길이:275mm / 굽높이:8cm\t타이틀 사용안함 => playauto / P0001");
		lblNewLabel_92.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_92.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

		//상품정보고시 일괄적용 설정
		Label lblNewLabel_90 = new Label(composite_13, SWT.NONE);
		lblNewLabel_90.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_90.setText("상품정보고시 설정");
		lblNewLabel_90.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		lblNewLabel_90.setBackground(ResourceManager.getColor(145, 202, 247));
		
		Composite composite_91 = new Composite(composite_13,SWT.NONE);
		composite_91.setLayout(new  GridLayout(2,false));
		composite_91.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_91.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_93 = new Label(composite_91, SWT.NONE);
		GridData gd_lblNewLabel_93= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_93.widthHint = 300;
		lblNewLabel_93.setLayoutData(gd_lblNewLabel_93);
		lblNewLabel_93.setText("일괄적용 설정");
		lblNewLabel_93.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_93.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		Composite composite_92= new Composite(composite_91, SWT.NONE);
		composite_92.setLayout(new GridLayout(2, false));
		GridData gd_composite_92 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_composite_92.widthHint = 509;
		composite_92.setLayoutData(gd_composite_92);
		composite_92.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		btn_moreinfoN = new Button(composite_92, SWT.RADIO);
		btn_moreinfoN.setText("[상품상세참조] 적용 안함");
		btn_moreinfoN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// 적용 안함 is the default. combo_24 gets no entries in this method.
		btn_moreinfoN.setSelection(true);	
		
		btn_moreinfoY = new Button(composite_92, SWT.RADIO);
		btn_moreinfoY.setText("[상품상세참조] 적용 함");
		btn_moreinfoY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		
		
		combo_24= new Combo(composite_92, SWT.NONE);
		GridData gd_combo_24 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_combo_24.widthHint = 267;
		combo_24.setLayoutData(gd_combo_24);
		
		Label lblNewLabel_94= new Label(composite_92, SWT.NONE);
		GridData gd_lblNewLabel_94= new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_lblNewLabel_94.widthHint = 392;
		lblNewLabel_94.setLayoutData(gd_lblNewLabel_94);
		lblNewLabel_94.setText("상품정보고시를 [상세정보 별도표기]로 일괄 적용 여부 설정합니다.\n적용안함 : 상품정보적용\n적용함 : 체크 + 분류선택시 [상품정보 별도표기]로 일괄 적용");
		lblNewLabel_94.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_94.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		
		
		
		Label label_40 = new Label(composite_13, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_40.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_40.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		// Computed after the separator is added, so the whole 상품정보고시 tab fits in the scroll range.
		scrolledComposite_3.setContent(composite_13);
		scrolledComposite_3.setMinSize(composite_13.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		TabItem tabItem_3= new TabItem(tabFolder, SWT.NONE);
		
		tabItem_3.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N머리말꼬리말.png"));
		
		final ScrolledComposite scrolledComposite_4= new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL
		| SWT.V_SCROLL);
		tabItem_3.setControl(scrolledComposite_4);
		
		scrolledComposite_4.setExpandHorizontal(true);
		scrolledComposite_4.setExpandVertical(true);
		
		Composite composite_14 = new Composite(scrolledComposite_4,SWT.NONE);
		composite_14.setLayout(new  GridLayout(1,false));
		
		Label lblNewLabel_104 = new Label(composite_14, SWT.NONE);
		lblNewLabel_104.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_104.setText("머리말/꼬리말 설정");
		lblNewLabel_104.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel_104.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		
		Composite composite_101 = new Composite(composite_14, SWT.NONE);
		composite_101.setLayout(new GridLayout(2,false));
		composite_101.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_101.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_103 = new Label(composite_101, SWT.NONE);
		GridData gd_lblNewLabel_103= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_103.widthHint = 300;
		lblNewLabel_103.setLayoutData(gd_lblNewLabel_103);
		lblNewLabel_103.setText("상품명 출력방법");
		lblNewLabel_103.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		lblNewLabel_103.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite composite_102 = new Composite(composite_101, SWT.NONE);
		composite_102.setLayout(new GridLayout(2,false));
		composite_102.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_102.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		cb_prodnmout = new Combo(composite_102, SWT.NONE);
		GridData gd_cb_prodnmout = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_prodnmout.widthHint = 100;
		cb_prodnmout.setLayoutData(gd_cb_prodnmout);
		cb_prodnmout.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// select(0) makes 상품명 the default. The echo text beside it stays empty until the user
		// picks.
		cb_prodnmout.setItems(new String[] {"상품명","모델명","상품명 (모델명)","(모델명) 상품명","상품명(공백)모델명","모델명(공백)상품명"});
		cb_prodnmout.select(0);
		cb_prodnmout.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_32.setText(cb_prodnmout.getText());
			}
		});
		
		
		text_32 = new Text(composite_102, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_32= new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_text_32.widthHint = 192;
		text_32.setLayoutData(gd_text_32);
		
		Label label_46 = new Label(composite_14, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_46.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_46.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite composite_100 = new Composite(composite_14, SWT.NONE);
		composite_100.setLayout(new GridLayout(2,false));
		composite_100.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_100.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_101_1 = new Label(composite_100, SWT.NONE);
		GridData gd_lblNewLabel_101_1= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_101_1.widthHint = 300;
		lblNewLabel_101_1.setLayoutData(gd_lblNewLabel_101_1);
		lblNewLabel_101_1.setText("상품명 추가 글귀(앞)");
		lblNewLabel_101_1.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		lblNewLabel_101_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite composite_99_1 = new Composite(composite_100, SWT.NONE);
		composite_99_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_99_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_99_1.setLayout(new GridLayout(1, false));
		
		txt_prodnmstart = new Text(composite_99_1, SWT.BORDER);
		txt_prodnmstart.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_txt_prodnmstart = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_prodnmstart.widthHint = 150;
		txt_prodnmstart.setLayoutData(gd_txt_prodnmstart);
		
		Label lblNewLabel_102_1 = new Label(composite_99_1, SWT.NONE);
		lblNewLabel_102_1.setText("- 등록할 상품명앞에 특별히 추가하고자 하는 글귀가 있다면 입력\n- 국문 상품명에만 반영되며, 해외상품명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
		lblNewLabel_102_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_102_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		
		
		
		Label label_45 = new Label(composite_14, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_45.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_45.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite composite_98= new Composite(composite_14, SWT.NONE);
		composite_98.setLayout(new GridLayout(2, false));
		composite_98.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_98.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_101= new Label(composite_98, SWT.NONE);
		GridData gd_lblNewLabel_101= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_101.widthHint = 300;
		lblNewLabel_101.setLayoutData(gd_lblNewLabel_101);
		lblNewLabel_101.setText("상품명 추가 글귀(뒤)");
		lblNewLabel_101.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_101.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		Composite composite_99= new Composite(composite_98, SWT.NONE);
		composite_99.setLayout(new GridLayout(1, false));
		composite_99.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_99.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		txt_prodnmend = new Text(composite_99, SWT.BORDER);
		GridData gd_txt_prodnmend= new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_prodnmend.widthHint = 150;
		txt_prodnmend.setLayoutData(gd_txt_prodnmend);
		txt_prodnmend.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_102= new Label(composite_99, SWT.NONE);
		lblNewLabel_102.setText("- 등록할 상품명뒤에 특별히 추가하고자 하는 글귀가 있다면 입력\n- 국문 상품명에만 반영되며, 해외상품명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
		lblNewLabel_102.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_102.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		
		//상세정보
		label_37 = new Label(composite_14, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_37.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		
		composite_261 = new Composite(composite_14, SWT.NONE);
		composite_261.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// 16384 and 16777216 are the values of SWT.LEFT and SWT.CENTER.
		GridData gd_composite_261= new GridData(16384, 16777216, false, false, 1, 1);
		gd_composite_261.heightHint = 77;
		gd_composite_261.widthHint = 1135;
		composite_261.setLayoutData(gd_composite_261);
		// With a null layout, the children below are placed only by setBounds. The widest row ends
		// at txt_scaled, 1040 + 73 = 1113 px, inside the 1135 px width hint. The note at y 53 + 15
		// = 68 px fits the 77 px height hint. Widen the hints if fields are added to the right or
		// below.
		composite_261.setLayout(null);
		
		
		
		Label lblNewLabel_80 = new Label(composite_261, SWT.NONE);
		lblNewLabel_80.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_80.setBounds(5, 5, 300, 15);
		lblNewLabel_80.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_80.setText("대표사진 사이즈 변경");
		
			
		// The box starts unchecked. setsizeSetting() runs on every toggle; the size, 회전각도 and 확대율
		// fields below are not disabled in this method.
		btn_changesize= new Button(composite_261, SWT.CHECK);
		btn_changesize.setBounds(310, 5, 97, 16);
		btn_changesize.setText("대표사진 변경");
		btn_changesize.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_changesize.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setsizeSetting();
				
			}
		});

		
		Label lblNewLabel_82 = new Label(composite_261, SWT.NONE);
		lblNewLabel_82.setBounds(310, 29, 18, 15);
		lblNewLabel_82.setText("X : ");
		lblNewLabel_82.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		txt_changesizex = new Text(composite_261, SWT.BORDER);
		txt_changesizex.setBounds(334, 26, 100, 21);
		
		Label lblNewLabel_83 = new Label(composite_261, SWT.NONE);
		lblNewLabel_83.setBounds(440, 29, 18, 15);
		lblNewLabel_83.setText("Y : ");
		lblNewLabel_83.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		txt_changesizey = new Text(composite_261, SWT.BORDER);
		txt_changesizey.setBounds(464, 26, 103, 21);
		
		Label lblNewLabel_84 = new Label(composite_261, SWT.NONE);
		lblNewLabel_84.setBounds(573, 29, 22, 15);
		lblNewLabel_84.setText("W : ");
		lblNewLabel_84.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		txt_changesizew = new Text(composite_261, SWT.BORDER);
		txt_changesizew.setBounds(601, 26, 100, 21);
		
		Label lblNewLabel_85= new Label(composite_261, SWT.NONE);
		lblNewLabel_85.setBounds(707, 29, 20, 15);
		lblNewLabel_85.setText("H : ");
		lblNewLabel_85.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		txt_changesizeh = new Text(composite_261, SWT.BORDER);
		txt_changesizeh.setBounds(733, 26, 107, 21);
		
		Label label_1141 = new Label(composite_261, SWT.NONE);
		label_1141.setBounds(846, 29, 56, 15);
		label_1141.setText("회전각도 : ");
		label_1141.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		txt_rotaion = new Text(composite_261, SWT.BORDER);
		txt_rotaion.setBounds(908, 26, 73, 21);
		
		Label label_1151 = new Label(composite_261, SWT.NONE);
		label_1151.setBounds(987, 29, 47, 15);
		label_1151.setText("확대율 : ");
		label_1151.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		txt_scaled = new Text(composite_261, SWT.BORDER);
		txt_scaled.setBounds(1040, 26, 73, 21);
		
		Label label_552 = new Label(composite_261, SWT.NONE);
		label_552.setText("- 해당 기능을 사용할 경우 이미지편집으로 인해 상품등록 속도가 느려질 수 있습니다.");
		label_552.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_552.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		label_552.setBounds(310, 53, 549, 15);
		
		label_36 = new Label(composite_14, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_36.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		
		Composite composite_81 = new Composite(composite_14, SWT.NONE);
		composite_81.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_composite_81= new GridData(16384, 16777216, false, false, 1, 1);
		gd_composite_81.heightHint = 43;
		gd_composite_81.widthHint = 1136;
		// composite_81 is given no layout, so its children rely on setBounds. The lowest child,
		// label_67, ends at 26 + 15 = 41 px, within the 43 px height hint.
		composite_81.setLayoutData(gd_composite_81);
		
			
		Label label_44 = new Label(composite_81, SWT.NONE);
		label_44.setText("대표사진 좌우반전 기능 사용 여부");
		label_44.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		label_44.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_44.setBounds(5, 5, 300, 15);
		
		
		btn_mirrorImgYN= new Button(composite_81, SWT.CHECK);
		btn_mirrorImgYN.setText("대표사진 좌우반전 기능 사용");
		btn_mirrorImgYN.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_mirrorImgYN.setBounds(310, 5, 211, 16);
		
		label_67= new Label(composite_81, SWT.NONE);
		label_67.setText("- 체크 시 대표사진을 좌우반전 시킵니다.");
		label_67.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		label_67.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_67.setBounds(310, 26, 549, 15);
		
		label_39 = new Label(composite_14, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_39.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		

		//키워드
		
		Composite composite_281 = new Composite(composite_14, SWT.NONE);
		GridData gd_composite_281= new GridData(16384, 16777216, false, false, 1, 1);
		gd_composite_281.widthHint = 1137;
		composite_281.setLayoutData(gd_composite_281);
		composite_281.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// 6 columns: title 1 + left text 2 + check 1 + right text 2. The next two rows start with
		// an empty label in place of the title, so their cells line up.
		composite_281.setLayout(new GridLayout(6, false));
		
		Label lblNewLabel_81= new Label(composite_281, SWT.NONE);
		lblNewLabel_81.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_81= new GridData(16384, 16777216, false, false, 1, 1);
		gd_lblNewLabel_81.widthHint = 300;
		lblNewLabel_81.setLayoutData(gd_lblNewLabel_81);
		lblNewLabel_81.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_81.setText("상세페이지 상단 추가");
		
		txt_detailkeywordL= new Text(composite_281, SWT.BORDER);
		txt_detailkeywordL.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_text_41= new GridData(SWT.FILL, 16777216, true, false, 2, 1);
		gd_text_41.widthHint = 500;
		txt_detailkeywordL.setLayoutData(gd_text_41);
		
		btn_detailkeyword = new Button(composite_281, SWT.CHECK);
		btn_detailkeyword.setText("키워드");
		btn_detailkeyword.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_detailkeyword.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setdetailSetting();
			}
		});
		
		
	
		txt_detailkeywordR= new Text(composite_281, SWT.BORDER);
		txt_detailkeywordR.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_txt_detailkeywordR= new GridData(SWT.FILL, 16777216, true, false, 2, 1);
		gd_txt_detailkeywordR.widthHint = 185;
		txt_detailkeywordR.setLayoutData(gd_txt_detailkeywordR);

		// Empty first cell of the 상품코드 row, standing in for the title column.
		new Label(composite_281, SWT.NONE);

		txt_detailproductcodeL= new Text(composite_281, SWT.BORDER);
		GridData gd_text_42= new GridData(SWT.FILL, 16777216, true, false, 2, 1);
		gd_text_42.widthHint = 500;
		txt_detailproductcodeL.setLayoutData(gd_text_42);
		btn_detailproductcode = new Button(composite_281, SWT.CHECK);
		btn_detailproductcode.setText("상품코드");
		btn_detailproductcode.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_detailproductcode.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setdetailSetting1();
			}
		});
		
		txt_detailproductcodeR= new Text(composite_281, SWT.BORDER);
		txt_detailproductcodeR.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		txt_detailproductcodeR.setLayoutData(new GridData(SWT.FILL, 16777216, true, false, 2, 1));
		
		
		// Empty first cell of the 상품명 row.
		new Label(composite_281, SWT.NONE);

		txt_detailproductnameL= new Text(composite_281, SWT.BORDER);
		GridData gd_text_43= new GridData(SWT.FILL, 16777216, true, false, 2, 1);
		gd_text_43.widthHint = 500;
		txt_detailproductnameL.setLayoutData(gd_text_43);
		btn_detailproductname = new Button(composite_281, SWT.CHECK);
		btn_detailproductname.setText("상품명");
		btn_detailproductname.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_detailproductname.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setdetailSetting2();
			}
		});
		
		txt_detailproductnameR= new Text(composite_281, SWT.BORDER);
		txt_detailproductnameR.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		txt_detailproductnameR.setLayoutData(new GridData(SWT.FILL, 16777216, true, false, 2, 1));
		
		
		Label label_441 = new Label(composite_14, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_441.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_441.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite composite_97= new Composite(composite_14, SWT.NONE);
		composite_97.setLayout(new GridLayout(2, false));
		composite_97.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_97.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_100= new Label(composite_97, SWT.NONE);
		// 16384 and 128 are the values of SWT.LEFT and SWT.TOP.
		GridData gd_lblNewLabel_100= new GridData(16384, 128, false, false, 1, 1);
		gd_lblNewLabel_100.widthHint = 300;
		lblNewLabel_100.setLayoutData(gd_lblNewLabel_100);
		lblNewLabel_100.setText("상품상세설명\n앞부분 추가 내용");
		lblNewLabel_100.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_100.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		Composite composite_96_1 = new Composite(composite_97, SWT.NONE);
		composite_96_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_96_1.setLayout(new GridLayout(1, false));
		
		txt_remarkstart = new Text(composite_96_1, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		txt_remarkstart.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_txt_remarkstart = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_remarkstart.widthHint = 600;
		gd_txt_remarkstart.heightHint = 100;
		txt_remarkstart.setLayoutData(gd_txt_remarkstart);
		
		Label lblNewLabel_99_1 = new Label(composite_96_1, SWT.NONE);
		lblNewLabel_99_1.setText("- 본 란은 상품 상세설명 상단에 추가될 HTML 입니다. (입력되지 않아도 됩니다.)\n- 기본 상세설명(필수)에만 반영되며, 해외 상세설명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
		lblNewLabel_99_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_99_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		
		Label label_43 = new Label(composite_14, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_43.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_43.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite composite_95= new Composite(composite_14, SWT.NONE);
		composite_95.setLayout(new GridLayout(2, false));
		composite_95.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_95.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_98= new Label(composite_95, SWT.NONE);
		GridData gd_lblNewLabel_98= new GridData(16384, 128, false, false, 1, 1);
		gd_lblNewLabel_98.widthHint = 300;
		lblNewLabel_98.setLayoutData(gd_lblNewLabel_98);
		lblNewLabel_98.setText("상품상세설명\n뒷부분 추가 내용");
		lblNewLabel_98.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_98.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		Composite composite_96= new Composite(composite_95, SWT.NONE);
		composite_96.setLayout(new GridLayout(1, false));
		composite_96.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_96.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		txt_remarkend= new Text(composite_96, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		GridData gd_txt_remarkend= new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_remarkend.heightHint = 100;
		gd_txt_remarkend.widthHint = 600;
		txt_remarkend.setLayoutData(gd_txt_remarkend);
		txt_remarkend.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_99= new Label(composite_96, SWT.NONE);
		lblNewLabel_99.setText("- 본 란은 상품 상세설명 하단에 추가될 HTML 입니다. (입력하지 않아도 됩니다.)\n- 기본 상세설명(필수)에만 반영되며, 해외 상세설명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
		lblNewLabel_99.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_99.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		
		Label label_42 = new Label(composite_14, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_42.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_42.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite composite_93= new Composite(composite_14, SWT.NONE);
		composite_93.setLayout(new GridLayout(2, false));
		composite_93.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_93.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_96= new Label(composite_93, SWT.NONE);
		GridData gd_lblNewLabel_96= new GridData(16384, 128, false, false, 1, 1);
		gd_lblNewLabel_96.widthHint = 300;
		lblNewLabel_96.setLayoutData(gd_lblNewLabel_96);
		lblNewLabel_96.setText("상품상세설명\n뒷부분 출력위치");
		lblNewLabel_96.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_96.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		Composite composite_94= new Composite(composite_93, SWT.NONE);		
		composite_94.setLayout(new GridLayout(2, false));
		composite_94.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_94.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		cb_remarkendout = new Combo(composite_94,SWT.NONE);
		GridData gd_cb_remarkendout = new GridData(16384, SWT.CENTER, false, false, 1, 1);
		gd_cb_remarkendout.widthHint = 210;
		cb_remarkendout.setLayoutData(gd_cb_remarkendout);
		cb_remarkendout.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// Defaults to ①, the 상세설명(필수) tail. As with the other combos, the echo stays empty until
		// the user picks.
		cb_remarkendout.setItems(new String[] {"①번 상세설명[상세설명(필수)] 뒷부분","②번 상세설명[추가상세설명] 뒷부분","③번 상세설명[광고/홍보] 뒷부분"});
		cb_remarkendout.select(0);
		cb_remarkendout.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_33.setText(cb_remarkendout.getText());
			}
		});
		
		
		text_33 = new Text(composite_94, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_33= new GridData(16384, SWT.CENTER, true, false, 1, 1);
		gd_text_33.widthHint = 316;
		text_33.setLayoutData(gd_text_33);
		
		Label lblNewLabel_97= new Label(composite_94, SWT.NONE);
		lblNewLabel_97.setLayoutData(new GridData(16384, 16777216, false, false, 2, 1));
		lblNewLabel_97.setText("- 상세설명 뒷부분 추가 내용이 삽입이 되는 부분을 설정 합니다.");
		lblNewLabel_97.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_97.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		
		Label label_38= new Label(composite_14, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_38.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		 
		Composite composite_811= new Composite(composite_14, SWT.NONE);
		// 3 columns: title, check, text. The second row starts with an empty cell under the title.
		composite_811.setLayout(new GridLayout(3, false));
		
		Label lblNewLabel_79 = new Label(composite_811, SWT.NONE);
		lblNewLabel_79.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_79 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_79.widthHint = 300;
		lblNewLabel_79.setLayoutData(gd_lblNewLabel_79);
		lblNewLabel_79.setText("옵션 추가");
		
		btn_addoptionl = new Button(composite_811, SWT.CHECK );
		btn_addoptionl.setText("왼쪽");
		btn_addoptionl.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setoptionSetting();
			}
		});
		
		txt_addoptionl = new Text(composite_811,SWT.BORDER);
		GridData gd_txt_addoptionl = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_addoptionl.widthHint = 299;
		txt_addoptionl.setLayoutData(gd_txt_addoptionl);
		
		new Label(composite_811, SWT.NONE);
		btn_addoptionr = new Button(composite_811, SWT.CHECK);
		btn_addoptionr.setText("오른쪽");
		btn_addoptionr.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setoptionSetting2();
			}
		});
		
		txt_addoptionr = new Text(composite_811, SWT.BORDER);
		GridData gd_text_36 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_36.widthHint = 308;
		txt_addoptionr.setLayoutData(gd_text_36);
		
		
	
		// Computed after the option rows, the last content of this tab.
		scrolledComposite_4.setContent(composite_14);
		scrolledComposite_4.setMinSize(composite_14.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		
		
	
		scrolledComposite_1.setContent(composite_1);
		scrolledComposite_1.setMinSize(composite_1.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		//생성완료  
		
		
	
		getOutAddress();//출고지 콤보 내용삽입
		
		getDeliveryCode(); //택배사번호조회
		getDeliveryPolicy();//배송비정책
		setShopCodeforCategory();//상품분류, 카테고리조회

		init();//수정부분 가져오기위해 화면이 완성된후에 실행한다.
		
		// Any failure while closing the progress indicator is swallowed, so the dialog area is
		// still returned.
		try {
			loading.close();

		} catch (Exception e) {
			
		}
		
		return container;
		
	}
	
}
