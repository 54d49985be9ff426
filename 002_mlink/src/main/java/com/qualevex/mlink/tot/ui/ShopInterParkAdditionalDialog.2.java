package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.tot.common.CommonCal;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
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
 * Additional-settings dialog for one shop, built as four scrollable tabs: basic settings,
 * delivery, product notice, and header/footer.
 */
public class ShopInterParkAdditionalDialog extends CommandDialog implements IShopCommonLogin, IShopListener {
	private Text txt_salest;
	private Text txt_saleed;
	private Text txt_remarkend;
	private Text txt_remarkstart;
	private Text txt_prodnmend;
	private Text txt_prodnmstart;
	private Text txt_title;
	/**
	 * Discount summary fields: the first three are read-only, margin and commission are editable.
	 */
	private Text txt_insdiscount;
	private Text txt_ratediscount;
	private Text txt_cumdiscount;
	private Text txt_margindiscount;
	private Text txt_commdiscount;
	Button btn_salemethod1;
	Button btn_salemethod2;
	Composite composite_40;
	Label lblNewLabel_108;
	Composite composite_105;
	Label lblNewLabel_110;
	Label lblNewLabel_111;
	Label lblNewLabel_112;
	Label lblNewLabel_113;
	Label lblNewLabel_114;
	Label label_47;
	Label lblNewLabel_27;
	private Text txt_delvdetail;
	Combo cb_productinfo;
	private ShopCombo scb_productinfo;
	Button btn_allage;
	Button btn_19age;
	Button btn_moreinfoN;
	Button btn_moreinfoY;
	Button btn_noticeY;
	Button btn_noticeN;
	Combo cb_prodnmout;
	Combo cb_remarkendout;
	private Text txt_point;
	private Text txt_uniqueness;
	private Text txt_as;
	private Text txt_delvcost;
	private Text txt_delvconf1;
	/**
	 * n-count tier fields: txt_delvncnt1 is n. The pairs 2/3, 5/6 and 8/9 are the bounds of three
	 * quantity ranges, and 4, 7 and 10 are their costs. Two key listeners fill them only while the
	 * n-count option is selected.
	 */
	private Text txt_delv1cnt1;
	private Text txt_delvncnt1;
	private Text txt_delvncnt2;
	private Text txt_delvncnt5;
	private Text txt_delvncnt8;
	private Text txt_delvncnt3;
	private Text txt_delvncnt6;
	private Text txt_delvncnt9;
	private Text txt_delvncnt4;
	private Text txt_delvncnt7;
	private Text txt_delvncnt10;
	private Text txt_retexp;
	private Text txt_attrimage;
	Combo cb_retexccost;
	private Text txt_retexccost;
	Label lblNewLabel_80;
	Label lblNewLabel_79;
	private Text txt_jeju;
	private Text txt_island;
	Label lblNewLabel_81;
	Label lblNewLabel_85;
	Label lblNewLabel_83;
	Label lblNewLabel_84;
	Label lblNewLabel_82;
	Button btn_jejuNisland;
	Combo cb_quick;
	Combo cb_expresstype;
	Label lb_delvncnt11;
	Label lb_delvncnt10;
	Label lb_delvncnt9;
	Label lb_delvncnt8;
	Label lb_delvncnt7;
	Label lb_delvncnt6;
	Label lb_delvncnt5;
	Label lb_delvncnt4;
	Label lb_delvncnt3;
	Label lb_delvncnt2;
	Label lb_delvncnt1;
	Button btn_delvncnt;
	Label label_27;
	Label label_26;
	Label lb_delv1cnt2;
	Button btn_delv1cnt1;
	Label lb_delv1cnt1;
	Button btn_delv1cnt;
	Label label_28;
	Label label_24;
	Label lb_delvconf2;
	Label lb_delvconf1;
	Button btn_delvconf;
	Label label_29;
	Label label_22;
	Combo cb_prepay;
	Label label_33;
	Label lb_delvsemen1;
	Label label_31;
	Label lblNewLabel_42;
	Label label_30;
	Button btn_delvsemen;
	Label label_21;
	Label lb_delvfree3;
	Button btn_delvfree1;
	Label lb_delvfree2;
	Label lb_delvfree1;
	Button btn_delvfree;
	Label label_20;
	Label lblNewLabel_62;
	Label lblNewLabel_41;
	Label lblNewLabel_40;
	Label lblNewLabel_39;
	ShopCombo scb_prepay;
	Combo cb_bundle;
	ShopCombo scb_bundle;
	Combo cb_retexp;
	ShopCombo scb_retexp;
	Combo cb_point;
	private Text txt_term1;
	private Text txt_term2;
	Button btn_ins12;
	Button btn_ins10;
	Button btn_ins6;
	Button btn_ins3;
	Label lb_ins1;
	Label lb_term1;
	Label lb_term;
	Button btn_insnobasic;
	Button btn_insbasic;
	Button btn_costcomparison;
	Button btn_soldoutN;
	Button btn_soldoutY;
	Button btn_addiconfN;
	Button btn_addiconfY;
	Button btn_optsort3;
	Button btn_optsort2;
	Button btn_optsort1;
	Button btn_opt20;
	Button btn_opt50;
	Button btn_addoptN;
	Button btn_addoptY;
	Button btn_necoptN;
	Button btn_necoptY;
	private Text txt_prieodseller1;
	private Text txt_prieodsrt;
	private Text txt_prieodend;
	Button btn_prieodseller;
	Label lb_prieodseller1;
	Button btn_prieodseller2;
	Button btn_prieodseller1;
	Button btn_sellerdiscount;
	Label lblNewLabel_18;
	Combo cb_language;
	Button btn_overarea;
	Button btn_importnoY;
	private Text txt_import1;
	Label lb_import2;
	Label lb_import1;
	Button btn_tax;

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		// Each tab's control is a ScrolledComposite. Its content and minimum size are set only
		// after all of its rows are created.
		TabFolder tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		TabItem tabItem = new TabItem(tabFolder, SWT.NONE);
		tabItem.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N기본설정.png"));

		final ScrolledComposite scrolledComposite_1 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		// Expanding both ways makes the content fill the viewport. Only this tab keeps its scroll
		// bars always visible.
		scrolledComposite_1.setExpandVertical(true);
		scrolledComposite_1.setExpandHorizontal(true);
		scrolledComposite_1.setAlwaysShowScrollBars(true);
		tabItem.setControl(scrolledComposite_1);

		Composite composite_1 = new Composite(scrolledComposite_1, SWT.NONE);
		composite_1.setLayout(new GridLayout(1, false));
		composite_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel.setText("기본정보");
		lblNewLabel.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		Composite composite_c0 = new Composite(composite_1, SWT.NONE);
		composite_c0.setLayout(new GridLayout(2,false));
		composite_c0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_c0.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_105 = new Label(composite_c0, SWT.NONE);
			GridData gd_lblNewLabel_105 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_105.widthHint = 300;
			lblNewLabel_105.setLayoutData(gd_lblNewLabel_105);
			lblNewLabel_105.setText("* 부가정보제목");
			// 1 is the value of SWT.COLOR_WHITE, so this is the same white as the explicit
			// constant used elsewhere.
			lblNewLabel_105.setBackground(ResourceManager.getColor(1));
			lblNewLabel_105.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
			lblNewLabel_105.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

			Composite composite_c00 = new Composite(composite_c0, SWT.NONE);
			composite_c00.setLayout(new GridLayout(1,false));
			composite_c00.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_c00.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			txt_title = new Text(composite_c00, SWT.BORDER);
			GridData gd_txt_title = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_title.widthHint = 500;
			txt_title.setLayoutData(gd_txt_title);
			txt_title.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_15 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_15.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_c14 = new Composite(composite_1, SWT.NONE);
		composite_c14.setLayout(new GridLayout(2,false));
		composite_c14.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
		composite_c14.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_291 = new Label(composite_c14, SWT.NONE);
			GridData gd_lblNewLabel_291 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblNewLabel_291.widthHint = 300;
			lblNewLabel_291.setLayoutData(gd_lblNewLabel_291);
			lblNewLabel_291.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
			lblNewLabel_291.setText("쇼핑몰 카테고리");
			lblNewLabel_291.setBackground(ResourceManager.getColor(1));

			Composite composite_15 = new Composite(composite_c14, SWT.NONE);
			composite_15.setLayout(new GridLayout(4,false));
			composite_15.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// The checkbox and three empty labels fill the first row of the 4-column grid, so
				// composite151 starts the second row. The three empty labels after it complete
				// that row.
				btn_isCategY = new Button(composite_15, SWT.CHECK);
				btn_isCategY.setText("쇼핑몰 카테고리 사용");
				btn_isCategY.setBackground(ResourceManager.getColor(1));
				btn_isCategY.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setcategSetting();
					}
				});
				new Label(composite_15, SWT.NONE);
				new Label(composite_15, SWT.NONE);
				new Label(composite_15, SWT.NONE);

				composite151 = new Composite(composite_15, SWT.NONE);
				// Seven columns. Row one: shop name, shop id and search (1 each) plus category
				// search (4). Row two: large, middle, small (span 3), detail and save. Row three:
				// site name (6) and category number (1).
				composite151.setLayout(new GridLayout(7,false));
				composite151.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
				composite151.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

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
							getCatefory();
						}
					});

					btnCategoryQuery_1 = new Button(composite151, SWT.NONE);
					GridData gd_btnCategoryQuery_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
					gd_btnCategoryQuery_1.heightHint = 25;
					btnCategoryQuery_1.setLayoutData(gd_btnCategoryQuery_1);
					btnCategoryQuery_1.setText("카테고리 검색");

					btnCategoryQuery_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
					btnCategoryQuery_1.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							openSearchToCategoryName();
						}
					});

					cb_lagcate = new Combo(composite151, SWT.NONE);
					GridData gd_cb_lagcate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_cb_lagcate.widthHint = 120;
					cb_lagcate.setLayoutData(gd_cb_lagcate);
					// Index 0 is a prompt placeholder and stays selected until a real category is
					// picked.
					cb_lagcate.setItems(new String[] {"-- 대분류 선택 --"});
					cb_lagcate.select(0);
					// scb_categlagcd is read when the event fires, so creating it after adding the
					// listener works. Any exception from setCateglarge is discarded.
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
					GridData gd_cb_smlcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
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
					// The detail level is the last in the chain and has no selection listener.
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

					txt_shopcatsitenm = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
					txt_shopcatsitenm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 6, 1));
					txt_shopcatsitenm.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					txt_categNo =  new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
					txt_categNo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					txt_categNo.setBackground(ResourceManager.getColor(1));

				new Label(composite_15, SWT.NONE);
				new Label(composite_15, SWT.NONE);
				new Label(composite_15, SWT.NONE);


		Label label_3333 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_3333.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		Composite composite_pdImg1 = new Composite(composite_1, SWT.NONE);
		composite_pdImg1.setLayout(new GridLayout(3,false));
		composite_pdImg1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_pdImg1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_pdImg = new Label(composite_pdImg1, SWT.NONE);
			GridData gd_lblNewLabel_pdImg = new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 2);
			gd_lblNewLabel_pdImg.widthHint = 300;
			lblNewLabel_pdImg.setLayoutData(gd_lblNewLabel_pdImg);
			lblNewLabel_pdImg.setText("* 상품이미지");
			lblNewLabel_pdImg.setBackground(ResourceManager.getColor(1));
			lblNewLabel_pdImg.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
			lblNewLabel_pdImg.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

			Composite composite_pdImg2 = new Composite(composite_pdImg1, SWT.NONE);
			composite_pdImg2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			composite_pdImg2.setLayout(new GridLayout(5,false));
			composite_pdImg2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

				btn_imgOneOnOne = new Button(composite_pdImg2, SWT.RADIO );
				btn_imgOneOnOne.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
				btn_imgOneOnOne.setText("기본 이미지 1:1 비율 노출");
				btn_imgOneOnOne.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				btn_imgOneOnOne.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setProductImgRatio();
					}
				});

				btn_imgThreeOnFour = new Button(composite_pdImg2, SWT.RADIO );
				btn_imgThreeOnFour.setText("기본 이미지 3:4 비율 노출");
				btn_imgThreeOnFour.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				btn_imgThreeOnFour.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setProductImgRatio();
					}
				});

			Composite composite_pdImg3 = new Composite(composite_pdImg1, SWT.NONE);
			composite_pdImg3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			composite_pdImg3.setLayout(new GridLayout(4,false));
			composite_pdImg3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

				Label lblNewLabel_pdImg1 = new Label(composite_pdImg3, SWT.NONE);
				lblNewLabel_pdImg1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
				lblNewLabel_pdImg1.setText("- 이미지 권장 사이즈는 600x600입니다.");
				lblNewLabel_pdImg1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_pdImg1.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

				Label lblNewLabel_pdImg2 = new Label(composite_pdImg3, SWT.NONE);
				lblNewLabel_pdImg2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
				lblNewLabel_pdImg2.setText("- png, jpg, jpeg 형식의 이미지만 등록 가능합니다.");
				lblNewLabel_pdImg2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_pdImg2.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));


		Label label_pdImg1 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_pdImg1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_pdImg1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_37 = new Composite(composite_1, SWT.NONE);
		composite_37.setLayout(new GridLayout(2,false));
		composite_37.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_37.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_32 = new Label(composite_37, SWT.NONE);
			GridData gd_lblNewLabel_32 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_32.widthHint = 300;
			lblNewLabel_32.setLayoutData(gd_lblNewLabel_32);
			lblNewLabel_32.setText("판매방식");
			lblNewLabel_32.setBackground(ResourceManager.getColor(1));
			lblNewLabel_32.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_38 = new Composite(composite_37, SWT.NONE);
			composite_38.setLayout(new GridLayout(5,false));
			composite_38.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_38.setBackground(ResourceManager.getColor(1));

				btn_salemethod1 = new Button(composite_38, SWT.RADIO );
				btn_salemethod1.setText("즉시판매");
				btn_salemethod1.setBackground(ResourceManager.getColor(1));
				// Immediate sale is the initial choice; setSaleMethod runs again after loading.
				btn_salemethod1.setSelection(true);
				btn_salemethod1.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {

						setSaleMethod();
					}
				});

				btn_salemethod2 = new Button(composite_38, SWT.RADIO );
				btn_salemethod2.setText("예약판매");
				btn_salemethod2.setBackground(ResourceManager.getColor(1));
				btn_salemethod2.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setSaleMethod();
					}
				});

				lb_salemethod1 = new Label(composite_38, SWT.NONE);
				lb_salemethod1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
				lb_salemethod1.setText("\t출시예정일 : ");
				lb_salemethod1.setBackground(ResourceManager.getColor(1));

				cb_salemethod1 = new Combo(composite_38, SWT.NONE);
				cb_salemethod1.setBackground(ResourceManager.getColor(1));
				scb_salemethod1 = new ShopCombo(cb_salemethod1);

				// Each entry pairs a display text with a code. "999" is the manual-entry choice,
				// and the default code "7" selects the seven-day entry.
				scb_salemethod1.add("7일 후","7",0);
				scb_salemethod1.add("15일 후","15",1);
				scb_salemethod1.add("30일","30",2);
				scb_salemethod1.add("60일","60",3);
				scb_salemethod1.add("90일","90",4);
				scb_salemethod1.add("직접입력","999",5);
				scb_salemethod1.selectValue("7");
				cb_salemethod1.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setSaleMethodPrieod();
					}
				});

				txt_salemethod1 = new Text(composite_38, SWT.BORDER);
				GridData gd_txt_salemethod1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_salemethod1.widthHint = 80;
				txt_salemethod1.setBackground(ResourceManager.getColor(1));
				txt_salemethod1.setLayoutData(gd_txt_salemethod1);
				txt_salemethod1.addMouseListener(new MouseAdapter() {
					public void mouseUp(MouseEvent e) {
						// Clicking the field opens a CommonCal picker bound to it; the other date
						// fields work the same way.
						CommonCal calander = new CommonCal(txt_salemethod1);
						calander.open();
					}
				});

		Label label_61 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_61.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_61.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_132 = new Composite(composite_1, SWT.NONE);
		composite_132.setLayout(new GridLayout(2,false));
		composite_132.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_132.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_147 = new Label(composite_132, SWT.NONE);
			GridData gd_lblNewLabel_147 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_147.widthHint = 300;
			lblNewLabel_147.setLayoutData(gd_lblNewLabel_147);
			lblNewLabel_147.setText("상품상태");
			lblNewLabel_147.setBackground(ResourceManager.getColor(1));
			lblNewLabel_147.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_133 = new Composite(composite_132, SWT.NONE);
			composite_133.setLayout(new GridLayout(5,false));
			composite_133.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_133.setBackground(ResourceManager.getColor(1));

				cb_prodstatus = new Combo(composite_133, SWT.NONE);
				GridData gd_cb_prodstatus = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_cb_prodstatus.widthHint = 70;
				cb_prodstatus.setLayoutData(gd_cb_prodstatus);
				cb_prodstatus.setBackground(ResourceManager.getColor(1));
				scb_prodstatus = new ShopCombo(cb_prodstatus);

				// Codes: 01 new, 02 used, 03 returned. Default is 01.
				scb_prodstatus.add("신상품","01",0);
				scb_prodstatus.add("중고품","02",1);
				scb_prodstatus.add("반품상품","03",2);
				scb_prodstatus.selectValue("01");
				cb_prodstatus.addSelectionListener(new SelectionAdapter() {

					@Override
					public void widgetSelected(SelectionEvent e) {
						setNewProduct();
					}

				});
				lb_used1 = new Label(composite_133, SWT.NONE);
				lb_used1.setText("\t사용개월수 : ");
				lb_used1.setBackground(ResourceManager.getColor(1));

				txt_used1 = new Text(composite_133, SWT.BORDER);
				txt_used1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
				txt_used1.setBackground(ResourceManager.getColor(1));

				lb_used2 = new Label(composite_133, SWT.NONE);
				lb_used2.setText("개월");
				lb_used2.setBackground(ResourceManager.getColor(1));

				lb_used3 = new Label(composite_133, SWT.NONE);
				lb_used3.setText("\t*사용 개월수를 입력해 주세요.");
				lb_used3.setBackground(ResourceManager.getColor(1));
				lb_used3.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

		Label label_60 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_60.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_60.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_130 = new Composite(composite_1, SWT.NONE);
		composite_130.setLayout(new GridLayout(2,false));
		composite_130.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_130.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_144 = new Label(composite_130, SWT.NONE);
			GridData gd_lblNewLabel_144 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_144.widthHint = 300;
			lblNewLabel_144.setLayoutData(gd_lblNewLabel_144);
			lblNewLabel_144.setText("해외배송여부");
			lblNewLabel_144.setBackground(ResourceManager.getColor(1));
			lblNewLabel_144.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_131 = new Composite(composite_130, SWT.NONE);
			composite_131.setLayout(new GridLayout(4,false));
			composite_131.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_131.setBackground(ResourceManager.getColor(1));

				btn_overareaexpY = new Button(composite_131, SWT.RADIO );
				btn_overareaexpY.setText("해외판매 진행");
				btn_overareaexpY.setBackground(ResourceManager.getColor(1));

				btn_overareaexpN = new Button(composite_131, SWT.RADIO );
				btn_overareaexpN.setText("해외판매 진행안함");
				btn_overareaexpN.setBackground(ResourceManager.getColor(1));

				new Label(composite_131, SWT.NONE);
				new Label(composite_131, SWT.NONE);

				Label lblNewLabel_145 = new Label(composite_131, SWT.NONE);
				lblNewLabel_145.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
				lblNewLabel_145.setText("- 카테고리가 해외판매를 할 수 있는 카테고리일 경우만 적용됩니다.");
				lblNewLabel_145.setBackground(ResourceManager.getColor(1));
				lblNewLabel_145.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));


				new Label(composite_131, SWT.NONE);

				Label lblNewLabel_146 = new Label(composite_131, SWT.NONE);
				lblNewLabel_146.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
				lblNewLabel_146.setText("- 해외판매를 진행할 경우 상품정보의 상품무게는 필수입력 값입니다.");
				lblNewLabel_146.setBackground(ResourceManager.getColor(1));
				lblNewLabel_146.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
				new Label(composite_131, SWT.NONE);

		Label label_48 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_48.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_48.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_35 = new Composite(composite_1, SWT.NONE);
		composite_35.setLayout(new GridLayout(2,false));
		composite_35.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_35.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_31 = new Label(composite_35, SWT.NONE);
			GridData gd_lblNewLabel_31 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_31.widthHint = 300;
			lblNewLabel_31.setLayoutData(gd_lblNewLabel_31);
			lblNewLabel_31.setText("렌탈 전용 추가 설정");
			lblNewLabel_31.setBackground(ResourceManager.getColor(1));
			lblNewLabel_31.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_36 = new Composite(composite_35, SWT.NONE);
			composite_36.setLayout(new GridLayout(1,false));
			composite_36.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_36.setBackground(ResourceManager.getColor(1));

				btn_rental = new Button(composite_36, SWT.CHECK );
				btn_rental.setText("카테고리가 렌탈 관련일때 추가 설정 사용함");
				btn_rental.setBackground(ResourceManager.getColor(1));
				btn_rental.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setRental();
					}
				});

				// In these small grids each row's spans add up to the column count. The empty
				// labels are fillers that keep the next control at the start of its row.
				Composite composite_371 = new Composite(composite_36, SWT.NONE);
				composite_371.setLayout(new GridLayout(5,false));
				composite_371.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_371.setBackground(ResourceManager.getColor(1));

				lb_rentalcost1 = new Label(composite_371, SWT.NONE);
				lb_rentalcost1.setText("월렌탈료 : ");
				lb_rentalcost1.setBackground(ResourceManager.getColor(1));

				txt_rentalcost1 = new Text(composite_371, SWT.BORDER);
				GridData gd_txt_rentalcost1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
				gd_txt_rentalcost1.widthHint = 100;
				txt_rentalcost1.setLayoutData(gd_txt_rentalcost1);
				txt_rentalcost1.setBackground(ResourceManager.getColor(1));

				lb_rentalcost2 = new Label(composite_371, SWT.NONE);
				lb_rentalcost2.setText("원");
				lb_rentalcost2.setBackground(ResourceManager.getColor(1));
				new Label(composite_371, SWT.NONE);
				lb_rentalprieod1 = new Label(composite_371, SWT.NONE);
				lb_rentalprieod1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				lb_rentalprieod1.setText("의무사용기간 : ");
				lb_rentalprieod1.setBackground(ResourceManager.getColor(1));

				txt_rentalprieod1 = new Text(composite_371, SWT.BORDER);
				GridData gd_txt_rentalprieod1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
				gd_txt_rentalprieod1.widthHint = 100;
				txt_rentalprieod1.setLayoutData(gd_txt_rentalprieod1);
				txt_rentalprieod1.setBackground(ResourceManager.getColor(1));

				lb_rentalprieod2 = new Label(composite_371, SWT.NONE);
				lb_rentalprieod2.setText("개월");
				lb_rentalprieod2.setBackground(ResourceManager.getColor(1));

				Composite composite_381 = new Composite(composite_371, SWT.NONE);
				composite_381.setLayout(new GridLayout(6,false));
				composite_381.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));
				composite_381.setBackground(ResourceManager.getColor(1));

					lb_instcost1 = new Label(composite_381, SWT.NONE);
					lb_instcost1.setText("설치비 : ");
					lb_instcost1.setBackground(ResourceManager.getColor(1));

					// This radio has no listener of its own. Picking it deselects whichever of the
					// other three was selected, and that button's listener runs setInstCost.
					btn_instcost1 = new Button(composite_381, SWT.RADIO );
					btn_instcost1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					btn_instcost1.setText("해당사항없음");
					btn_instcost1.setBackground(ResourceManager.getColor(1));

					btn_instcost2 = new Button(composite_381, SWT.RADIO );
					btn_instcost2.setText("무료");
					btn_instcost2.setBackground(ResourceManager.getColor(1));
					btn_instcost2.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setInstCost();
						}


					});

					btn_instcost3 = new Button(composite_381, SWT.RADIO );
					btn_instcost3.setText("유료");
					btn_instcost3.setBackground(ResourceManager.getColor(1));
					btn_instcost3.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setInstCost();
						}


					});

					btn_instcost4 = new Button(composite_381, SWT.RADIO );
					btn_instcost4.setText("상세설명참조");
					btn_instcost4.setBackground(ResourceManager.getColor(1));
					btn_instcost4.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setInstCost();
						}


					});

					txt_instcost1 = new Text(composite_381, SWT.BORDER);
					GridData gd_txt_instcost1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
					gd_txt_instcost1.widthHint = 70;
					txt_instcost1.setLayoutData(gd_txt_instcost1);
					txt_instcost1.setBackground(ResourceManager.getColor(1));

					lb_instcost2 = new Label(composite_381, SWT.NONE);
					lb_instcost2.setBackground(ResourceManager.getColor(1));
					lb_instcost2.setText("원");

					new Label(composite_381, SWT.NONE);
					new Label(composite_381, SWT.NONE);
					new Label(composite_381, SWT.NONE);

				Composite composite_55 = new Composite(composite_371, SWT.NONE);
				composite_55.setLayout(new GridLayout(5,false));
				composite_55.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));
				composite_55.setBackground(ResourceManager.getColor(1));

					lb_regcost1 = new Label(composite_55, SWT.NONE);
					lb_regcost1.setText("등록비 : ");
					lb_regcost1.setBackground(ResourceManager.getColor(1));

					btn_regcost1 = new Button(composite_55, SWT.RADIO );
					btn_regcost1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					btn_regcost1.setText("면제");
					btn_regcost1.setBackground(ResourceManager.getColor(1));

					btn_regcost1.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setRegCost();
						}


					});

					btn_regcost2 = new Button(composite_55, SWT.RADIO );
					btn_regcost2.setText("유료");
					btn_regcost2.setBackground(ResourceManager.getColor(1));
					btn_regcost2.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setRegCost();
						}


					});

					btn_regcost3 = new Button(composite_55, SWT.RADIO );
					btn_regcost3.setText("상세설명참조");
					btn_regcost3.setBackground(ResourceManager.getColor(1));
					btn_regcost3.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setRegCost();
						}


					});

					txt_regcost1 = new Text(composite_55, SWT.BORDER);
					GridData gd_txt_regcost1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
					gd_txt_regcost1.widthHint = 70;
					txt_regcost1.setLayoutData(gd_txt_regcost1);
					txt_regcost1.setBackground(ResourceManager.getColor(1));

					lb_regcost2 = new Label(composite_55, SWT.NONE);
					lb_regcost2.setText("원");
					lb_regcost2.setBackground(ResourceManager.getColor(1));

					new Label(composite_55, SWT.NONE);
					new Label(composite_55, SWT.NONE);
				Composite composite_58 = new Composite(composite_371, SWT.NONE);
				composite_58.setLayout(new GridLayout(4,false));
				composite_58.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));
				composite_58.setBackground(ResourceManager.getColor(1));

					lb_recommcost1 = new Label(composite_58, SWT.NONE);
					lb_recommcost1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					lb_recommcost1.setText("권장 소비자가 : ");
					lb_recommcost1.setBackground(ResourceManager.getColor(1));

					btn_recommcost1 = new Button(composite_58, SWT.RADIO );
					btn_recommcost1.setText("없음");
					btn_recommcost1.setBackground(ResourceManager.getColor(1));
					btn_recommcost1.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setRecommCost();
						}
					});

					btn_recommcost2 = new Button(composite_58, SWT.RADIO );
					btn_recommcost2.setText("있음");
					btn_recommcost2.setBackground(ResourceManager.getColor(1));
					btn_recommcost2.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setRecommCost();
						}
					});

					txt_recommcost1 = new Text(composite_58, SWT.BORDER);
					GridData gd_txt_recommcost1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_txt_recommcost1.widthHint = 70;
					txt_recommcost1.setLayoutData(gd_txt_recommcost1);
					txt_recommcost1.setBackground(ResourceManager.getColor(1));

					lb_recommcost2 = new Label(composite_58, SWT.NONE);
					lb_recommcost2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					lb_recommcost2.setText("원");
					lb_recommcost2.setBackground(ResourceManager.getColor(1));

					new Label(composite_58, SWT.NONE);
				Label lblNewLabel_109 = new Label(composite_36, SWT.NONE);
				lblNewLabel_109.setText("- 카테고리가 렌탈 카테고리인 경우만 입력해주시기 바랍니다.(렌탈카테고리만 적용)");
				lblNewLabel_109.setBackground(ResourceManager.getColor(1));
				lblNewLabel_109.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		Label label_11 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_11.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_31 = new Composite(composite_1, SWT.NONE);
		composite_31.setLayout(new GridLayout(2,false));
		composite_31.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_31.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_23 = new Label(composite_31, SWT.NONE);
			GridData gd_lblNewLabel_23 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_23.widthHint = 300;
			lblNewLabel_23.setLayoutData(gd_lblNewLabel_23);
			lblNewLabel_23.setText("판매기간");
			lblNewLabel_23.setBackground(ResourceManager.getColor(1));
			lblNewLabel_23.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_32 = new Composite(composite_31, SWT.NONE);
			composite_32.setLayout(new GridLayout(5,false));
			composite_32.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_32.setBackground(ResourceManager.getColor(1));

				btn_saleprieodN = new Button(composite_32, SWT.RADIO );
				btn_saleprieodN.setText("설정안함");
				btn_saleprieodN.setBackground(ResourceManager.getColor(1));
				btn_saleprieodN.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setSalePrieod();
					}
				});

				btn_saleprieodY = new Button(composite_32, SWT.RADIO );
				btn_saleprieodY.setText("설정함");
				btn_saleprieodY.setBackground(ResourceManager.getColor(1));
				btn_saleprieodY.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setSalePrieod();
					}
				});
				new Label(composite_32, SWT.NONE);
				new Label(composite_32, SWT.NONE);
				new Label(composite_32, SWT.NONE);

				lblNewLabel_24 = new Label(composite_32, SWT.NONE);
				lblNewLabel_24.setText("판매시작일");
				lblNewLabel_24.setBackground(ResourceManager.getColor(1));

				txt_salest = new Text(composite_32, SWT.BORDER);
				GridData gd_txt_salest = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_txt_salest.widthHint = 100;
				txt_salest.setLayoutData(gd_txt_salest);
				txt_salest.setBackground(ResourceManager.getColor(1));
				txt_salest.addMouseListener(new MouseAdapter() {
					public void mouseUp(MouseEvent e) {
						CommonCal calander = new CommonCal(txt_salest);
						calander.open();
					}
				});

				lblNewLabel_25 = new Label(composite_32, SWT.NONE);
				lblNewLabel_25.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
				lblNewLabel_25.setText("판매종료일");
				lblNewLabel_25.setBackground(ResourceManager.getColor(1));

				txt_saleed = new Text(composite_32, SWT.BORDER);
				GridData gd_txt_saleed = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_saleed.widthHint = 100;
				txt_saleed.setLayoutData(gd_txt_saleed);
				txt_saleed.setBackground(ResourceManager.getColor(1));
				txt_saleed.addMouseListener(new MouseAdapter() {
					public void mouseUp(MouseEvent e) {
						CommonCal calander = new CommonCal(txt_saleed);
						calander.open();
					}
				});

				cb_salesrtNend = new Combo(composite_32, SWT.NONE);
				cb_salesrtNend.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				cb_salesrtNend.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setSalePeriodText();
					}
				});
				scb_salesrtNend = new ShopCombo(cb_salesrtNend);

				// The first entry is the prompt and is selected initially; "999" again marks
				// manual entry.
				scb_salesrtNend.add("선택하세요","",0);
				scb_salesrtNend.add("5일간","5",1);
				scb_salesrtNend.add("7일간","7",2);
				scb_salesrtNend.add("15일간","15",3);
				scb_salesrtNend.add("30일간","30",4);
				scb_salesrtNend.add("60일간","60",5);
				scb_salesrtNend.add("90일간","90",6);
				scb_salesrtNend.add("180일간","180",7);
				scb_salesrtNend.add("360일간","360",8);
				scb_salesrtNend.add("직접입력","999",9);
				scb_salesrtNend.selectValue("");

				lblNewLabel_26 = new Label(composite_32, SWT.NONE);
				lblNewLabel_26.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
				lblNewLabel_26.setText("- 판매시작일을 입력하지 않은 경우 실제 등록한 날짜로 적용됩니다.");
				lblNewLabel_26.setBackground(ResourceManager.getColor(1));
				lblNewLabel_26.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

				lblNewLabel_140 = new Label(composite_32, SWT.NONE);
				lblNewLabel_140.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
				lblNewLabel_140.setText("- 판매기간을 연장하고 싶은 경우에는 종료대기 -> 판매중 판매기간 연장기능을 이용해 주시기 바랍니다.");
				lblNewLabel_140.setBackground(ResourceManager.getColor(1));
				lblNewLabel_140.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

				lblNewLabel_141 = new Label(composite_32, SWT.NONE);
				lblNewLabel_141.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
				lblNewLabel_141.setText("- 판매기간은 상품등록, 상품재등록 시에만 적용됩니다.");
				lblNewLabel_141.setBackground(ResourceManager.getColor(1));
				lblNewLabel_141.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

		Label label_10 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_10.setBackground(ResourceManager.getColor(1));

		Composite composite_27 = new Composite(composite_1, SWT.NONE);
		composite_27.setLayout(new GridLayout(2,false));
		composite_27.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_27.setBackground(ResourceManager.getColor(1));

			Label lblNewLabel_20 = new Label(composite_27, SWT.NONE);
			GridData gd_lblNewLabel_20 = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_20.widthHint = 300;
			lblNewLabel_20.setLayoutData(gd_lblNewLabel_20);
			lblNewLabel_20.setText("미성년자구매가능");
			lblNewLabel_20.setBackground(ResourceManager.getColor(1));
			lblNewLabel_20.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_28 = new Composite(composite_27, SWT.NONE);
			composite_28.setLayout(new GridLayout(2,false));
			composite_28.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_28.setBackground(ResourceManager.getColor(1));

				btn_allage = new Button(composite_28, SWT.RADIO);
				btn_allage.setText("예");
				btn_allage.setBackground(ResourceManager.getColor(1));
				// "Yes" (all ages) is the initial choice.
				btn_allage.setSelection(true);

				btn_19age = new Button(composite_28, SWT.RADIO);
				btn_19age.setText("아니오");
				btn_19age.setBackground(ResourceManager.getColor(1));

		Label label_59 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_59.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_59.setBackground(ResourceManager.getColor(1));

		Composite composite_127 = new Composite(composite_1, SWT.NONE);
		composite_127.setLayout(new GridLayout(2,false));
		composite_127.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_127.setBackground(ResourceManager.getColor(1));

			Label lblNewLabel_138 = new Label(composite_127, SWT.NONE);
			GridData gd_lblNewLabel_138 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_138.widthHint = 300;
			lblNewLabel_138.setLayoutData(gd_lblNewLabel_138);
			lblNewLabel_138.setText("영세상품 여부");
			lblNewLabel_138.setBackground(ResourceManager.getColor(1));
			lblNewLabel_138.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_128 = new Composite(composite_127, SWT.NONE);
			composite_128.setLayout(new GridLayout(1,false));
			composite_128.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_128.setBackground(ResourceManager.getColor(1));

			btn_tax = new Button(composite_128, SWT.CHECK );
			btn_tax.setText("영세상품임");
			btn_tax.setBackground(ResourceManager.getColor(1));

			Label lblNewLabel_139 = new Label(composite_128, SWT.NONE);
			lblNewLabel_139.setText("- 영세상품 여부 비체크 시 [상품정보의 과세여부 값]으로 등록됩니다.");
			lblNewLabel_139.setBackground(ResourceManager.getColor(1));
			lblNewLabel_139.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

		Label label_58 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_58.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_58.setBackground(ResourceManager.getColor(1));

		Composite composite_121 = new Composite(composite_1, SWT.NONE);
		composite_121.setLayout(new GridLayout(2,false));
		composite_121.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_121.setBackground(ResourceManager.getColor(1));

			Label lblNewLabel_135 = new Label(composite_121, SWT.NONE);
			GridData gd_lblNewLabel_135 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_135.widthHint = 300;
			lblNewLabel_135.setLayoutData(gd_lblNewLabel_135);
			lblNewLabel_135.setText("주문 1회 당 판매수량 제한");
			lblNewLabel_135.setBackground(ResourceManager.getColor(1));
			lblNewLabel_135.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_122 = new Composite(composite_121, SWT.NONE);
			composite_122.setLayout(new GridLayout(4,false));
			composite_122.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
			composite_122.setBackground(ResourceManager.getColor(1));

				btn_salecntN = new Button(composite_122, SWT.RADIO );
				btn_salecntN.setText("제한없음");
				btn_salecntN.setBackground(ResourceManager.getColor(1));

				btn_salecntY = new Button(composite_122, SWT.RADIO );
				btn_salecntY.setText("제한있음");
				btn_salecntY.setBackground(ResourceManager.getColor(1));
				// Only the Y radio has a listener. SWT also fires it when Y loses selection to N,
				// so setSaleCount still runs on every switch.
				btn_salecntY.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setSaleCount();
					}
				});

				txt_salecnt1 = new Text(composite_122, SWT.BORDER);
				txt_salecnt1.setBackground(ResourceManager.getColor(1));

				lb_salecnt1 = new Label(composite_122, SWT.NONE);
				lb_salecnt1.setText("개   [1회 구매시 최대로 구매할 수 있는 상품수량을 입력해 주세요.]");
				lb_salecnt1.setBackground(ResourceManager.getColor(1));

		Label label_55 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_55.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_55.setBackground(ResourceManager.getColor(1));

		Composite composite_25 = new Composite(composite_1, SWT.NONE);
		composite_25.setLayout(new GridLayout(2,false));
		composite_25.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_25.setBackground(ResourceManager.getColor(1));

			lblNewLabel_19 = new Label(composite_25, SWT.NONE);
			GridData gd_lblNewLabel_19 = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_19.widthHint = 300;
			lblNewLabel_19.setLayoutData(gd_lblNewLabel_19);
			lblNewLabel_19.setText("수입신고번호");
			lblNewLabel_19.setBackground(ResourceManager.getColor(1));
			lblNewLabel_19.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_26 = new Composite(composite_25, SWT.NONE);
			composite_26.setLayout(new GridLayout(4,false));
			composite_26.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_26.setBackground(ResourceManager.getColor(1));

				btn_importnoY = new Button(composite_26, SWT.CHECK );
				btn_importnoY.setText("수입신고번호 추가입력");
				btn_importnoY.setBackground(ResourceManager.getColor(1));
				btn_importnoY.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setImport();
					}
				});

				lb_import1 = new Label(composite_26, SWT.NONE);
				lb_import1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
				lb_import1.setText("\t수입신고번호 : ");
				lb_import1.setBackground(ResourceManager.getColor(1));

				txt_import1 = new Text(composite_26, SWT.BORDER);
				GridData gd_txt_import1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_import1.widthHint = 120;
				txt_import1.setLayoutData(gd_txt_import1);
				txt_import1.setBackground(ResourceManager.getColor(1));

				lb_import2 = new Label(composite_26, SWT.NONE);
				lb_import2.setText("('-'제외 입력)");
				lb_import2.setBackground(ResourceManager.getColor(1));

		Label label_8 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_8.setBackground(ResourceManager.getColor(1));

		Composite composite_23 = new Composite(composite_1, SWT.NONE);
		composite_23.setLayout(new GridLayout(2,false));
		composite_23.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_23.setBackground(ResourceManager.getColor(1));

			Label lblNewLabel_18 = new Label(composite_23, SWT.NONE);
			GridData gd_lblNewLabel_18 = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_18.widthHint = 300;
			lblNewLabel_18.setLayoutData(gd_lblNewLabel_18);
			lblNewLabel_18.setText("해외구매대행상품");
			lblNewLabel_18.setBackground(ResourceManager.getColor(1));
			lblNewLabel_18.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_24 = new Composite(composite_23, SWT.NONE);
			composite_24.setLayout(new GridLayout(1,false));
			composite_24.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_24.setBackground(ResourceManager.getColor(1));

				btn_overarea = new Button(composite_24, SWT.CHECK );
				btn_overarea.setText("해외에서 배송되는 상품입니다.");
				btn_overarea.setBackground(ResourceManager.getColor(1));

				lblNewLabel_27 = new Label(composite_24, SWT.NONE);
				lblNewLabel_27.setText("- 체크 시 주문서에서 개인통관부호를 수집합니다.");
				lblNewLabel_27.setBackground(ResourceManager.getColor(1));
				lblNewLabel_27.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

				Label lblNewLabel_130 = new Label(composite_24, SWT.NONE);
				lblNewLabel_130.setText("- 수집된 정보는 수입통관용으로만 사용해야 하며, 이를 악용하는 경우 개인정보보호법에 의거 처벌받을 수 있습니다.");
				lblNewLabel_130.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
				lblNewLabel_130.setBackground(ResourceManager.getColor(1));

		Label label_54 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_54.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_54.setBackground(ResourceManager.getColor(1));

		Composite composite_118 = new Composite(composite_1, SWT.NONE);
		composite_118.setLayout(new GridLayout(2,false));
		composite_118.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_118.setBackground(ResourceManager.getColor(1));

			Label lblNewLabel_128 = new Label(composite_118, SWT.NONE);
			GridData gd_lblNewLabel_128 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_128.widthHint = 300;
			lblNewLabel_128.setLayoutData(gd_lblNewLabel_128);
			lblNewLabel_128.setText("* A/S 가능여부");
			lblNewLabel_128.setBackground(ResourceManager.getColor(1));
			lblNewLabel_128.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
			lblNewLabel_128.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

			Composite composite_119 = new Composite(composite_118, SWT.NONE);
			composite_119.setLayout(new GridLayout(1,false));
			composite_119.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_119.setBackground(ResourceManager.getColor(1));

				txt_as = new Text(composite_119, SWT.BORDER);
				GridData gd_txt_as = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_as.widthHint = 300;
				txt_as.setLayoutData(gd_txt_as);
				txt_as.setBackground(ResourceManager.getColor(1));

				Label lblNewLabel_129 = new Label(composite_119, SWT.NONE);
				lblNewLabel_129.setText("- 상품의 A/S 가능여부와 절차 및 기능기준을 입력합니다.");
				lblNewLabel_129.setBackground(ResourceManager.getColor(1));
				lblNewLabel_129.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

		Label label_53 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_53.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_53.setBackground(ResourceManager.getColor(1));

		Composite composite_116 = new Composite(composite_1, SWT.NONE);
		composite_116.setLayout(new GridLayout(2,false));
		composite_116.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_116.setBackground(ResourceManager.getColor(1));

			Label lblNewLabel_126 = new Label(composite_116, SWT.NONE);
			GridData gd_lblNewLabel_126 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_126.widthHint = 300;
			lblNewLabel_126.setLayoutData(gd_lblNewLabel_126);
			lblNewLabel_126.setText("금지언어 제거처리");
			lblNewLabel_126.setBackground(ResourceManager.getColor(1));
			lblNewLabel_126.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_117 = new Composite(composite_116, SWT.NONE);
			composite_117.setLayout(new GridLayout(1,false));
			composite_117.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_117.setBackground(ResourceManager.getColor(1));

				cb_language = new Combo(composite_117, SWT.NONE);
				cb_language.setBackground(ResourceManager.getColor(1));
				cb_language.setItems(new String[] {"제거안함", "금지언어 제거", "금지언어 치환"});
				// Index 0 leaves forbidden characters untouched.
				cb_language.select(0);

				Label lblNewLabel_127 = new Label(composite_117, SWT.NONE);
				lblNewLabel_127.setText("- 상품작업시 상품명, 홍보문구에 금지어를 자동 제거하고 등록합니다.\n  (금지어 : <, >, `, ', \", ^, \\, ＃, ＆, ＠, §, ※, ☆, ★, ○, ●, ◎, ◇, ◆, □, ■, △,\n   Δ, ▲, ▽, ▼, ◁, ◀, ▷, ▶, ♤, ♠, ♡, ♥, ♧, ♣, ⊙, ◈, ▣, ◐, ◑, α, Λ, θ, Ω, β)");
				lblNewLabel_127.setBackground(ResourceManager.getColor(1));
				lblNewLabel_127.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

		Label label_52 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_52.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_52.setBackground(ResourceManager.getColor(1));

		Composite composite_114 = new Composite(composite_1, SWT.NONE);
		composite_114.setLayout(new GridLayout(2,false));
		composite_114.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_114.setBackground(ResourceManager.getColor(1));

			Label lblNewLabel_124 = new Label(composite_114, SWT.NONE);
			GridData gd_lblNewLabel_124 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_124.widthHint = 300;
			lblNewLabel_124.setLayoutData(gd_lblNewLabel_124);
			lblNewLabel_124.setText("특이사항");
			lblNewLabel_124.setBackground(ResourceManager.getColor(1));
			lblNewLabel_124.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_115 = new Composite(composite_114, SWT.NONE);
			composite_115.setLayout(new GridLayout(1,false));
			composite_115.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_115.setBackground(ResourceManager.getColor(1));

				txt_uniqueness = new Text(composite_115, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
				GridData gd_txt_uniqueness = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_uniqueness.heightHint = 30;
				gd_txt_uniqueness.widthHint = 500;
				txt_uniqueness.setLayoutData(gd_txt_uniqueness);
				txt_uniqueness.setBackground(ResourceManager.getColor(1));

				Label lblNewLabel_125 = new Label(composite_115, SWT.NONE);
				lblNewLabel_125.setText("- 상품설명 외에 추가로 설명하고자 하는 특이사항이 있을 경우에 이용하세요.");
				lblNewLabel_125.setBackground(ResourceManager.getColor(1));
				lblNewLabel_125.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

		Label label_51 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_51.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_51.setBackground(ResourceManager.getColor(1));

		Composite composite_112 = new Composite(composite_1, SWT.NONE);
		composite_112.setLayout(new GridLayout(2,false));
		composite_112.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_112.setBackground(ResourceManager.getColor(1));

			Label lblNewLabel_123 = new Label(composite_112, SWT.NONE);
			GridData gd_lblNewLabel_123 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_123.widthHint = 300;
			lblNewLabel_123.setLayoutData(gd_lblNewLabel_123);
			lblNewLabel_123.setText("판매자부담 즉시할인");
			lblNewLabel_123.setBackground(ResourceManager.getColor(1));
			lblNewLabel_123.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_113 = new Composite(composite_112, SWT.NONE);
			composite_113.setLayout(new GridLayout(2,false));
			composite_113.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_113.setBackground(ResourceManager.getColor(1));

				btn_sellerdiscount = new Button(composite_113, SWT.CHECK );
				btn_sellerdiscount.setText("설정함");
				btn_sellerdiscount.setBackground(ResourceManager.getColor(1));
				btn_sellerdiscount.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						// Every input that feeds discount() reruns it: this checkbox, the
						// rate/amount radios, the amount field, the point field and the point
						// unit.
						setSellerdiscout();
						discount();
					}
				});

				Composite composite_7 = new Composite(composite_113, SWT.NONE);
				composite_7.setLayout(new GridLayout(4,false));
				composite_7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_7.setBackground(ResourceManager.getColor(1));

					btn_prieodseller1 = new Button(composite_7, SWT.RADIO );
					btn_prieodseller1.setText("정률");
					btn_prieodseller1.setBackground(ResourceManager.getColor(1));
					btn_prieodseller1.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setSellerdiscoutNmargin();
							discount();
						}

					});

					btn_prieodseller2 = new Button(composite_7, SWT.RADIO );
					btn_prieodseller2.setText("정액");
					btn_prieodseller2.setBackground(ResourceManager.getColor(1));
					btn_prieodseller2.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setSellerdiscoutNmargin();
							discount();
						}

					});

					txt_prieodseller1 = new Text(composite_7, SWT.BORDER);
					GridData gd_txt_prieodseller1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_txt_prieodseller1.widthHint = 100;
					txt_prieodseller1.setBackground(ResourceManager.getColor(1));
					txt_prieodseller1.setLayoutData(gd_txt_prieodseller1);
					// Recalculates on every key release, so the summary follows typing.
					txt_prieodseller1.addKeyListener(new KeyAdapter() {
						@Override
						public void keyReleased(KeyEvent e) {
							discount();
						}
					});

					lb_prieodseller1 = new Label(composite_7, SWT.NONE);
					lb_prieodseller1.setText("% 할인");
					lb_prieodseller1.setBackground(ResourceManager.getColor(1));

				btn_prieodseller = new Button(composite_113, SWT.CHECK );
				btn_prieodseller.setText("할인기간 설정");
				btn_prieodseller.setBackground(ResourceManager.getColor(1));

				btn_prieodseller.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setPrieod();
					}
				});

				Composite composite_231 = new Composite(composite_113, SWT.NONE);
				composite_231.setLayout(new GridLayout(3,false));
				composite_231.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_231.setBackground(ResourceManager.getColor(1));

					txt_prieodsrt = new Text(composite_231, SWT.BORDER);
					GridData gd_txt_prieodsrt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_txt_prieodsrt.widthHint = 80;
					txt_prieodsrt.setLayoutData(gd_txt_prieodsrt);
					txt_prieodsrt.setBackground(ResourceManager.getColor(1));
					txt_prieodsrt.addMouseListener(new MouseAdapter() {
						public void mouseUp(MouseEvent e) {
							CommonCal calander = new CommonCal(txt_prieodsrt);
							calander.open();
						}
					});

					// A local named lblNewLabel_18 was declared earlier in this method for the
					// overseas-purchase heading, so `this.` is required to reach the field.
					this.lblNewLabel_18 = new Label(composite_231, SWT.NONE);
					this.lblNewLabel_18.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
					this.lblNewLabel_18.setText(" ~ ");
					this.lblNewLabel_18.setBackground(ResourceManager.getColor(1));

					txt_prieodend = new Text(composite_231, SWT.BORDER);
					GridData gd_txt_prieodend = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_txt_prieodend.widthHint = 80;
					txt_prieodend.setLayoutData(gd_txt_prieodend);
					txt_prieodend.setBackground(ResourceManager.getColor(1));
					txt_prieodend.addMouseListener(new MouseAdapter() {
						public void mouseUp(MouseEvent e) {
							CommonCal calander = new CommonCal(txt_prieodend);
							calander.open();
						}
					});

		Label lblNewLabel_122 = new Label(composite_1, SWT.NONE);
		lblNewLabel_122.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_122.setText("옵션/추가구매옵션 설정");
		lblNewLabel_122.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel_122.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		Composite composite_110 = new Composite(composite_1, SWT.NONE);
		composite_110.setLayout(new GridLayout(2,false));
		composite_110.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_110.setBackground(ResourceManager.getColor(1));

			lblNewLabel_116 = new Label(composite_110, SWT.NONE);
			GridData gd_lblNewLabel_116 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_116.widthHint = 300;
			lblNewLabel_116.setLayoutData(gd_lblNewLabel_116);
			lblNewLabel_116.setText("필수옵션 수정여부");
			lblNewLabel_116.setBackground(ResourceManager.getColor(1));
			lblNewLabel_116.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_111 = new Composite(composite_110, SWT.NONE);
			composite_111.setLayout(new GridLayout(2,false));
			composite_111.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_111.setBackground(ResourceManager.getColor(1));

				btn_necoptY = new Button(composite_111, SWT.RADIO );
				btn_necoptY.setText("수정함");
				btn_necoptY.setBackground(ResourceManager.getColor(1));

				btn_necoptN = new Button(composite_111, SWT.RADIO );
				btn_necoptN.setText("수정안함");
				btn_necoptN.setBackground(ResourceManager.getColor(1));

				lblNewLabel_121 = new Label(composite_111, SWT.NONE);
				lblNewLabel_121.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				lblNewLabel_121.setText("- 상품수정 시 상품옵션의 수정여부를 설정합니다.");
				lblNewLabel_121.setBackground(ResourceManager.getColor(1));
				lblNewLabel_121.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

				lblNewLabel_120 = new Label(composite_111, SWT.NONE);
				lblNewLabel_120.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				lblNewLabel_120.setText("- 신규등록 시에는 수정함으로 상품이 등록됩니다.");
				lblNewLabel_120.setBackground(ResourceManager.getColor(1));
				lblNewLabel_120.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

				lblNewLabel_117 = new Label(composite_111, SWT.NONE);
				lblNewLabel_117.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				lblNewLabel_117.setText("- 스마트옵션은 현재 지원되지 않아 수정 여부를 체크합니다.");
				lblNewLabel_117.setBackground(ResourceManager.getColor(1));
				lblNewLabel_117.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

				lblNewLabel_118 = new Label(composite_111, SWT.NONE);
				lblNewLabel_118.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				lblNewLabel_118.setText("- '수정함'일 경우 상품설명의 스마트옵션은 사용되지 않고 편집기로 적용됩니다.");
				lblNewLabel_118.setBackground(ResourceManager.getColor(1));
				lblNewLabel_118.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

				lblNewLabel_119 = new Label(composite_111, SWT.NONE);
				lblNewLabel_119.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				lblNewLabel_119.setText("- '수정안함'일 경우 스마트옵션이 등록되어 있다면 유지 됩니다.");
				lblNewLabel_119.setBackground(ResourceManager.getColor(1));
				lblNewLabel_119.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

		Label label_50 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_50.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_50.setBackground(ResourceManager.getColor(1));

		Composite composite_108 = new Composite(composite_1, SWT.NONE);
		composite_108.setLayout(new GridLayout(2,false));
		composite_108.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_108.setBackground(ResourceManager.getColor(1));

			lblNewLabel_34 = new Label(composite_108, SWT.NONE);
			GridData gd_lblNewLabel_34 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_34.widthHint = 300;
			lblNewLabel_34.setLayoutData(gd_lblNewLabel_34);
			lblNewLabel_34.setText("추가구매옵션 수정여부");
			lblNewLabel_34.setBackground(ResourceManager.getColor(1));
			lblNewLabel_34.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_109 = new Composite(composite_108, SWT.NONE);
			composite_109.setLayout(new GridLayout(2,false));
			composite_109.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_109.setBackground(ResourceManager.getColor(1));

				btn_addoptY = new Button(composite_109, SWT.RADIO );
				btn_addoptY.setText("수정함");
				btn_addoptY.setBackground(ResourceManager.getColor(1));

				btn_addoptN = new Button(composite_109, SWT.RADIO );
				btn_addoptN.setText("수정안함");
				btn_addoptN.setBackground(ResourceManager.getColor(1));

			lblNewLabel_106 = new Label(composite_109, SWT.NONE);
			lblNewLabel_106.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
			lblNewLabel_106.setText("- 상품수정 시 추가구매옵션의 수정여부를 설정합니다.");
			lblNewLabel_106.setBackground(ResourceManager.getColor(1));
			lblNewLabel_106.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

			lblNewLabel_107 = new Label(composite_109, SWT.NONE);
			lblNewLabel_107.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
			lblNewLabel_107.setText("- 신규등록 시에는 수정함으로 상품이 등록됩니다.");
			lblNewLabel_107.setBackground(ResourceManager.getColor(1));
			lblNewLabel_107.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

		Label label_49 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_49.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_49.setBackground(ResourceManager.getColor(1));

		Composite composite_39 = new Composite(composite_1, SWT.NONE);
		composite_39.setLayout(new GridLayout(2,false));
		composite_39.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_39.setBackground(ResourceManager.getColor(1));

			lblNewLabel_33 = new Label(composite_39, SWT.NONE);
			GridData gd_lblNewLabel_33 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_33.widthHint = 300;
			lblNewLabel_33.setLayoutData(gd_lblNewLabel_33);
			lblNewLabel_33.setText("-50% 초과 옵션 제외 등록 여부");
			lblNewLabel_33.setBackground(ResourceManager.getColor(1));
			lblNewLabel_33.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_107 = new Composite(composite_39, SWT.NONE);
			composite_107.setLayout(new GridLayout(1,false));
			composite_107.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_107.setBackground(ResourceManager.getColor(1));

				btn_opt50 = new Button(composite_107, SWT.CHECK );
				btn_opt50.setText(" -50%초과 옵션만 제외 등록");
				btn_opt50.setBackground(ResourceManager.getColor(1));

		Label label_13 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_13.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_13.setBackground(ResourceManager.getColor(1));

		Composite composite_30 = new Composite(composite_1, SWT.NONE);
		composite_30.setLayout(new GridLayout(2,false));
		composite_30.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_30.setBackground(ResourceManager.getColor(1));

			lblNewLabel_30 = new Label(composite_30, SWT.NONE);
			GridData gd_lblNewLabel_30 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_30.widthHint = 300;
			lblNewLabel_30.setLayoutData(gd_lblNewLabel_30);
			lblNewLabel_30.setText("-20만원 초과 옵션 제외 등록 여부");
			lblNewLabel_30.setBackground(ResourceManager.getColor(1));
			lblNewLabel_30.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_34 = new Composite(composite_30, SWT.NONE);
			composite_34.setLayout(new GridLayout(1,false));
			composite_34.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_34.setBackground(ResourceManager.getColor(1));

				btn_opt20 = new Button(composite_34, SWT.CHECK );
				btn_opt20.setText(" -20만원 초과 옵션만 제외 등록");
				btn_opt20.setBackground(ResourceManager.getColor(1));

		Label label_12 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_12.setBackground(ResourceManager.getColor(1));

		Composite composite_22 = new Composite(composite_1, SWT.NONE);
		composite_22.setLayout(new GridLayout(2,false));
		composite_22.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_22.setBackground(ResourceManager.getColor(1));

			Label lblNewLabel_29 = new Label(composite_22, SWT.NONE);
			GridData gd_lblNewLabel_29 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_29.widthHint = 300;
			lblNewLabel_29.setLayoutData(gd_lblNewLabel_29);
			lblNewLabel_29.setText("옵션정렬기준");
			lblNewLabel_29.setBackground(ResourceManager.getColor(1));
			lblNewLabel_29.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_29 = new Composite(composite_22, SWT.NONE);
			composite_29.setLayout(new GridLayout(3,false));
			composite_29.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_29.setBackground(ResourceManager.getColor(1));

				btn_optsort1 = new Button(composite_29, SWT.RADIO );
				btn_optsort1.setText("등록순");
				btn_optsort1.setBackground(ResourceManager.getColor(1));

				btn_optsort2 = new Button(composite_29, SWT.RADIO );
				btn_optsort2.setText("가나다순");
				btn_optsort2.setBackground(ResourceManager.getColor(1));

				btn_optsort3 = new Button(composite_29, SWT.RADIO );
				btn_optsort3.setText("추가금액오름차순");
				btn_optsort3.setBackground(ResourceManager.getColor(1));

		Label label_7 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_7.setBackground(ResourceManager.getColor(1));

		Composite composite_20 = new Composite(composite_1, SWT.NONE);
		composite_20.setLayout(new GridLayout(2,false));
		composite_20.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_20.setBackground(ResourceManager.getColor(1));

			lblNewLabel_28 = new Label(composite_20, SWT.NONE);
			GridData gd_lblNewLabel_28 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_28.widthHint = 300;
			lblNewLabel_28.setLayoutData(gd_lblNewLabel_28);
			lblNewLabel_28.setText("추가구성 상품별 주문수량 입력창");
			lblNewLabel_28.setBackground(ResourceManager.getColor(1));
			lblNewLabel_28.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_21 = new Composite(composite_20, SWT.NONE);
			composite_21.setLayout(new GridLayout(2,false));
			composite_21.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_21.setBackground(ResourceManager.getColor(1));

				btn_addiconfY = new Button(composite_21, SWT.RADIO );
				btn_addiconfY.setText("적용");
				btn_addiconfY.setBackground(ResourceManager.getColor(1));

				btn_addiconfN = new Button(composite_21, SWT.RADIO );
				btn_addiconfN.setText("비적용");
				btn_addiconfN.setBackground(ResourceManager.getColor(1));

		Label label_6 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_6.setBackground(ResourceManager.getColor(1));

		Composite composite_18 = new Composite(composite_1, SWT.NONE);
		composite_18.setLayout(new GridLayout(2,false));
		composite_18.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_18.setBackground(ResourceManager.getColor(1));

			lblNewLabel_21 = new Label(composite_18, SWT.NONE);
			GridData gd_lblNewLabel_21 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_21.widthHint = 300;
			lblNewLabel_21.setLayoutData(gd_lblNewLabel_21);
			lblNewLabel_21.setText("품절옵션 전송여부");
			lblNewLabel_21.setBackground(ResourceManager.getColor(1));
			lblNewLabel_21.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_19 = new Composite(composite_18, SWT.NONE);
			composite_19.setLayout(new GridLayout(2,false));
			composite_19.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_19.setBackground(ResourceManager.getColor(1));

				btn_soldoutY = new Button(composite_19, SWT.RADIO );
				btn_soldoutY.setText("전송함");
				btn_soldoutY.setBackground(ResourceManager.getColor(1));

				btn_soldoutN = new Button(composite_19, SWT.RADIO );
				btn_soldoutN.setText("전송안함");
				btn_soldoutN.setBackground(ResourceManager.getColor(1));

			lblNewLabel_22 = new Label(composite_19, SWT.NONE);
			lblNewLabel_22.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
			lblNewLabel_22.setText("- 옵션의 재고가 0 이거나 품절인 옵션을 등록할지 여부를 설정합니다.");
			lblNewLabel_22.setBackground(ResourceManager.getColor(1));
			lblNewLabel_22.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

		Label lblNewLabel_1 = new Label(composite_1, SWT.BORDER);
		lblNewLabel_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_1.setText("기타사항");
		lblNewLabel_1.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel_1.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		Composite composite_16 = new Composite(composite_1, SWT.NONE);
		composite_16.setLayout(new GridLayout(2,false));
		composite_16.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_16.setBackground(ResourceManager.getColor(1));

			Label lblNewLabel_17 = new Label(composite_16, SWT.NONE);
			GridData gd_lblNewLabel_17 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_17.widthHint = 300;
			lblNewLabel_17.setLayoutData(gd_lblNewLabel_17);
			lblNewLabel_17.setText("가격비교등록");
			lblNewLabel_17.setBackground(ResourceManager.getColor(1));
			lblNewLabel_17.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_17 = new Composite(composite_16, SWT.NONE);
			composite_17.setLayout(new GridLayout(1,false));
			composite_17.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_17.setBackground(ResourceManager.getColor(1));

				btn_costcomparison = new Button(composite_17, SWT.CHECK );
				btn_costcomparison.setText("가격비교 사이트에 상품정보 노출");
				btn_costcomparison.setBackground(ResourceManager.getColor(1));

		Label label_5 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_5.setBackground(ResourceManager.getColor(1));

		Composite composite_12 = new Composite(composite_1, SWT.NONE);
		composite_12.setLayout(new GridLayout(2,false));
		composite_12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_12.setBackground(ResourceManager.getColor(1));

			Label lblNewLabel_12 = new Label(composite_12, SWT.NONE);
			GridData gd_lblNewLabel_12 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_12.widthHint = 300;
			lblNewLabel_12.setLayoutData(gd_lblNewLabel_12);
			lblNewLabel_12.setText("무이자할부");
			lblNewLabel_12.setBackground(ResourceManager.getColor(1));
			lblNewLabel_12.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_1512 = new Composite(composite_12, SWT.NONE);
			composite_1512.setLayout(new GridLayout(2,false));
			composite_1512.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_1512.setBackground(ResourceManager.getColor(1));

			btn_insbasic = new Button(composite_1512, SWT.RADIO );
			btn_insbasic.setText("기본적용");
			btn_insbasic.setBackground(ResourceManager.getColor(1));
			btn_insbasic.setSelection(true);
			btn_insbasic.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setInstallment();
				}
			});

			btn_insnobasic = new Button(composite_1512, SWT.RADIO );
			btn_insnobasic.setText("추가적용");
			btn_insnobasic.setBackground(ResourceManager.getColor(1));
			btn_insnobasic.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setInstallment();
				}
			});


				// Six columns. Period row: label 1 + start 2 + "~" 1 + end 2. Months row: label 1
				// + 3 + 6 (span 2) + 10 + 12.
				Composite composite_6 = new Composite(composite_1512, SWT.NONE);
				composite_6.setLayout(new GridLayout(6,false));
				composite_6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
				composite_6.setBackground(ResourceManager.getColor(1));

					lb_term = new Label(composite_6, SWT.NONE);
					lb_term.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
					lb_term.setText("적용기간 : ");
					lb_term.setBackground(ResourceManager.getColor(1));

					txt_term1 = new Text(composite_6, SWT.BORDER);
					GridData gd_txt_term1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
					gd_txt_term1.widthHint = 75;
					txt_term1.setLayoutData(gd_txt_term1);
					txt_term1.setBackground(ResourceManager.getColor(1));

					lb_term1 = new Label(composite_6, SWT.NONE);
					lb_term1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
					lb_term1.setText(" ~ ");
					lb_term1.setBackground(ResourceManager.getColor(1));

					txt_term2 = new Text(composite_6, SWT.BORDER);
					GridData gd_txt_term2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
					gd_txt_term2.widthHint = 75;
					txt_term2.setLayoutData(gd_txt_term2);
					txt_term2.setBackground(ResourceManager.getColor(1));

					lb_ins1 = new Label(composite_6, SWT.NONE);
					lb_ins1.setText("할부기간 : ");
					lb_ins1.setBackground(ResourceManager.getColor(1));

					btn_ins3 = new Button(composite_6, SWT.RADIO );
					btn_ins3.setText("3개월");
					btn_ins3.setBackground(ResourceManager.getColor(1));

					btn_ins6 = new Button(composite_6, SWT.RADIO );
					btn_ins6.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					btn_ins6.setText("6개월");
					btn_ins6.setBackground(ResourceManager.getColor(1));

					btn_ins10 = new Button(composite_6, SWT.RADIO );
					btn_ins10.setText("10개월");
					btn_ins10.setBackground(ResourceManager.getColor(1));

					btn_ins12 = new Button(composite_6, SWT.RADIO );
					btn_ins12.setText("12개월");
					btn_ins12.setBackground(ResourceManager.getColor(1));


					Label lblNewLabel_15 = new Label(composite_1512, SWT.NONE);
					lblNewLabel_15.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					lblNewLabel_15.setText("- 무이자할부 설정 시 반드시 적용기간과 할부개월 모두 작성하여 주시기 바랍니다.");
					lblNewLabel_15.setBackground(ResourceManager.getColor(1));
					lblNewLabel_15.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

					Label lblNewLabel_14 = new Label(composite_1512, SWT.NONE);
					lblNewLabel_14.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					lblNewLabel_14.setText("- 행사중 이외의 추가 제공 무이자 할부 수수료는 판매자 부담이며, 판매금액 정산 시 자동으로 차감됩니다.");
					lblNewLabel_14.setBackground(ResourceManager.getColor(1));
					lblNewLabel_14.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

					Label lblNewLabel_13 = new Label(composite_1512, SWT.NONE);
					lblNewLabel_13.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					lblNewLabel_13.setText("- 고객의 상품 주문 시, 카드사/할부 개월 수에 따라 수수료율이 달라집니다.\n  * 구매금액 기준 무이자할부 수수료율 : 2~3개월(2.5%), 4~6개월(4.5%), 7~10개월(7.5%), 11~12개월(10%)");
					lblNewLabel_13.setBackground(ResourceManager.getColor(1));
					lblNewLabel_13.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

		Label label_2 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_2.setBackground(ResourceManager.getColor(1));

		Composite composite_10 = new Composite(composite_1, SWT.NONE);
		composite_10.setLayout(new GridLayout(2,false));
		composite_10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_10.setBackground(ResourceManager.getColor(1));

			Label lblNewLabel_8 = new Label(composite_10, SWT.NONE);
			GridData gd_lblNewLabel_8 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_8.widthHint = 300;
			lblNewLabel_8.setLayoutData(gd_lblNewLabel_8);
			lblNewLabel_8.setText("포인트 설정");
			lblNewLabel_8.setBackground(ResourceManager.getColor(1));
			lblNewLabel_8.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_11 = new Composite(composite_10, SWT.NONE);
			composite_11.setLayout(new GridLayout(2,false));
			composite_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_11.setBackground(ResourceManager.getColor(1));

				txt_point = new Text(composite_11, SWT.BORDER);
				txt_point.setBackground(ResourceManager.getColor(1));
				txt_point.addKeyListener(new KeyAdapter() {
					@Override
					public void keyReleased(KeyEvent e) {
						discount();
					}
				});

				cb_point = new Combo(composite_11, SWT.NONE);
				cb_point.setBackground(ResourceManager.getColor(1));
				cb_point.addSelectionListener(new SelectionListener() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						discount();
					}

					@Override
					public void widgetDefaultSelected(SelectionEvent e) {
					}

				});

				scb_point = new ShopCombo(cb_point);
				// Code "0" is percent and "1" is points. select(0) picks percent by index.
				scb_point.add("%","0",0);
				scb_point.add("P","1",1);
				scb_point.select(0);


				Label lblNewLabel_9 = new Label(composite_11, SWT.NONE);
				lblNewLabel_9.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				lblNewLabel_9.setText("- 설정된 포인트는 정산 시 차감되며 다양한 노출과 검색 가중치를 지원합니다.");
				lblNewLabel_9.setBackground(ResourceManager.getColor(1));
				lblNewLabel_9.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

		Label label_1 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label SaleDis = new Label(composite_1, SWT.BORDER);
		SaleDis.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		SaleDis.setText("판매가설정");
		SaleDis.setBackground(ResourceManager.getColor(145, 202, 247));
		SaleDis.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		composite_40 = new Composite(composite_1, SWT.NONE);
		composite_40.setLayout(new GridLayout(2,false));
		composite_40.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_40.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			lblNewLabel_108 = new Label(composite_40, SWT.NONE);
			GridData gd_lblNewLabel_108 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_108.widthHint = 300;
			lblNewLabel_108.setLayoutData(gd_lblNewLabel_108);
			lblNewLabel_108.setText("판매가 설정");
			lblNewLabel_108.setBackground(ResourceManager.getColor(1));
			lblNewLabel_108.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			composite_105 = new Composite(composite_40, SWT.BORDER);
			composite_105.setLayout(new GridLayout(5,false));
			composite_105.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			composite_105.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				lblNewLabel_110 = new Label(composite_105, SWT.NONE);
				lblNewLabel_110.setAlignment(SWT.CENTER);
				GridData gd_lblNewLabel_110 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_lblNewLabel_110.widthHint = 135;
				lblNewLabel_110.setLayoutData(gd_lblNewLabel_110);
				lblNewLabel_110.setText("판매자즉시할인");
				lblNewLabel_110.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				lblNewLabel_111 = new Label(composite_105, SWT.NONE);
				lblNewLabel_111.setAlignment(SWT.CENTER);
				GridData gd_lblNewLabel_111 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_lblNewLabel_111.widthHint = 135;
				lblNewLabel_111.setLayoutData(gd_lblNewLabel_111);
				lblNewLabel_111.setText("할인율(%)");
				lblNewLabel_111.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));


				lblNewLabel_112 = new Label(composite_105, SWT.NONE);
				lblNewLabel_112.setAlignment(SWT.CENTER);
				GridData gd_lblNewLabel_112 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_lblNewLabel_112.widthHint = 135;
				lblNewLabel_112.setLayoutData(gd_lblNewLabel_112);
				lblNewLabel_112.setText("정액할인(원)");
				lblNewLabel_112.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				lblNewLabel_113 = new Label(composite_105, SWT.NONE);
				lblNewLabel_113.setAlignment(SWT.CENTER);
				GridData gd_lblNewLabel_113 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_lblNewLabel_113.widthHint = 135;
				lblNewLabel_113.setLayoutData(gd_lblNewLabel_113);
				lblNewLabel_113.setText("마진율(%)");
				lblNewLabel_113.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				lblNewLabel_114 = new Label(composite_105, SWT.NONE);
				lblNewLabel_114.setAlignment(SWT.CENTER);
				GridData gd_lblNewLabel_114 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_lblNewLabel_114.widthHint = 135;
				lblNewLabel_114.setLayoutData(gd_lblNewLabel_114);
				lblNewLabel_114.setText("수수료율(%)");
				lblNewLabel_114.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				label_47 = new Label(composite_105, SWT.SEPARATOR | SWT.HORIZONTAL);
				label_47.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
				label_47.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// The first three summary fields are read-only. Margin and commission stay
				// editable, with defaults of 10 and 13 percent as the column headings state.
				txt_insdiscount = new Text(composite_105, SWT.BORDER | SWT.READ_ONLY);
				txt_insdiscount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

				txt_ratediscount = new Text(composite_105, SWT.BORDER | SWT.READ_ONLY);
				txt_ratediscount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

				txt_cumdiscount = new Text(composite_105, SWT.BORDER | SWT.READ_ONLY);
				txt_cumdiscount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

				// Field order matches the five headings above; the separator between them spans
				// all 5 columns.
				txt_margindiscount = new Text(composite_105, SWT.BORDER);
				txt_margindiscount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
				txt_margindiscount.setBackground(ResourceManager.getColor(1));
				txt_margindiscount.setText("10");

				txt_commdiscount = new Text(composite_105, SWT.BORDER);
				txt_commdiscount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
				txt_commdiscount.setBackground(ResourceManager.getColor(1));
				txt_commdiscount.setText("13");


		scrolledComposite_1.setContent(composite_1);
		// The minimum size is the content's preferred size once all rows exist. A smaller viewport
		// shows scroll bars, and a larger one stretches the content.
		scrolledComposite_1.setMinSize(composite_1.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		TabItem tabItem_1 = new TabItem(tabFolder, SWT.NONE);
		tabItem_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N배송정보설정.png"));

		final ScrolledComposite scrolledComposite_2 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_1.setControl(scrolledComposite_2);
		scrolledComposite_2.setExpandHorizontal(true);
		scrolledComposite_2.setExpandVertical(true);

		Composite composite = new Composite(scrolledComposite_2, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		composite.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lblNewLabel_78 = new Label(composite, SWT.NONE);
		lblNewLabel_78.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_78.setText("배송정보 설정");
		lblNewLabel_78.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel_78.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		Composite composite_72 = new Composite(composite, SWT.NONE);
		composite_72.setLayout(new GridLayout(2,false));
		composite_72.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_72.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_73 = new Label(composite_72, SWT.NONE);
			GridData gd_lblNewLabel_73 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_73.widthHint = 300;
			lblNewLabel_73.setLayoutData(gd_lblNewLabel_73);
			lblNewLabel_73.setText("배송방법");
			lblNewLabel_73.setBackground(ResourceManager.getColor(1));
			lblNewLabel_73.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_73 = new Composite(composite_72, SWT.NONE);
			composite_73.setLayout(new GridLayout(4,false));
			composite_73.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_73.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				btn_delvmethod1 = new Button(composite_73, SWT.RADIO );
				btn_delvmethod1.setText("택배");
				btn_delvmethod1.setBackground(ResourceManager.getColor(1));
				btn_delvmethod1.setSelection(true);
				btn_delvmethod2 = new Button(composite_73, SWT.RADIO );
				btn_delvmethod2.setText("우편(소포/등기)");
				btn_delvmethod2.setBackground(ResourceManager.getColor(1));

				btn_delvmethod3 = new Button(composite_73, SWT.RADIO );
				btn_delvmethod3.setText("화물배달(가구직배송)");
				btn_delvmethod3.setBackground(ResourceManager.getColor(1));

				btn_delvmethod4 = new Button(composite_73, SWT.RADIO );
				btn_delvmethod4.setText("배송필요없음");
				btn_delvmethod4.setBackground(ResourceManager.getColor(1));

		Label label_32 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_32.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_32.setBackground(ResourceManager.getColor(1));

		Composite composite_56 = new Composite(composite, SWT.NONE);
		composite_56.setLayout(new GridLayout(2,false));
		composite_56.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_56.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_49 = new Label(composite_56, SWT.NONE);
			// The heading spans 8 rows so that the eight right-hand cells sit beside it: express
			// type, bundle combo, cost grid, 9999 hint, quick-delivery label, quick combo, quick
			// hint and jeju checkbox. The empty labels after that pad the left column.
			GridData gd_lblNewLabel_49 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 8);
			gd_lblNewLabel_49.widthHint = 300;
			lblNewLabel_49.setLayoutData(gd_lblNewLabel_49);
			lblNewLabel_49.setText("배송비설정");
			lblNewLabel_49.setBackground(ResourceManager.getColor(1));
			lblNewLabel_49.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_57 = new Composite(composite_56, SWT.NONE);
			composite_57.setLayout(new GridLayout(1,false));
			composite_57.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_57.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				cb_expresstype = new Combo(composite_57, SWT.NONE);
				GridData gd_cb_expresstype = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_cb_expresstype.widthHint = 300;
				cb_expresstype.setLayoutData(gd_cb_expresstype);
				cb_expresstype.setBackground(ResourceManager.getColor(1));
				// Index 0, the product-info basis, is the default; setexpressType reacts to
				// changes.
				cb_expresstype.setItems(new String[] {"상품정보기준","묶음배송비 적용","이 상품만 별도 배송비 적용"});
				cb_expresstype.select(0);
				cb_expresstype.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setexpressType();
					}
				});

				Composite composite_5 = new Composite(composite_56, SWT.NONE);
				composite_5.setLayout(new GridLayout(1,false));
				composite_5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_5.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					// The ComboViewer is used only to obtain its Combo, which ShopCombo then
					// wraps.
					ComboViewer comboViewer = new ComboViewer(composite_5, SWT.NONE);
					cb_bundle = comboViewer.getCombo();
					GridData gd_cb_bundle = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_cb_bundle.widthHint = 630;
					cb_bundle.setBackground(ResourceManager.getColor(1));
					cb_bundle.setLayoutData(gd_cb_bundle);
					scb_bundle = new ShopCombo(cb_bundle);


				// The grid has 18 columns. The header row is 1+1+2+1+9+3 fillers+1 = 18, and the
				// free-shipping row is 1+1+2+1+1+4+2+2+2+1+1 = 18. Every row must keep summing to
				// 18, or cells wrap into the next row.
				Composite composite_49 = new Composite(composite_56, SWT.BORDER);
				composite_49.setLayout(new GridLayout(18,false));
				composite_49.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_49.setBackground(ResourceManager.getColor(1));

					lblNewLabel_39 = new Label(composite_49, SWT.NONE);
					lblNewLabel_39.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_39.setAlignment(SWT.CENTER);
					lblNewLabel_39.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
					lblNewLabel_39.setText("배송비 종류");

					new Label(composite_49, SWT.NONE);

					lblNewLabel_40 = new Label(composite_49, SWT.NONE);
					lblNewLabel_40.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_40.setAlignment(SWT.CENTER);
					lblNewLabel_40.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
					lblNewLabel_40.setText("배송비");

					new Label(composite_49, SWT.NONE);

					lblNewLabel_41 = new Label(composite_49, SWT.NONE);
					lblNewLabel_41.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_41.setAlignment(SWT.CENTER);
					lblNewLabel_41.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 9, 1));
					lblNewLabel_41.setText("조건");

					new Label(composite_49, SWT.NONE);
					new Label(composite_49, SWT.NONE);
					new Label(composite_49, SWT.NONE);

					lblNewLabel_62 = new Label(composite_49, SWT.NONE);
					lblNewLabel_62.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_62.setAlignment(SWT.CENTER);
					lblNewLabel_62.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
					lblNewLabel_62.setText("결제방법");

					label_20 = new Label(composite_49, SWT.SEPARATOR | SWT.HORIZONTAL);
					label_20.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 18, 1));
					label_20.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					btn_delvfree = new Button(composite_49, SWT.RADIO );
					btn_delvfree.setText("무료");
					btn_delvfree.setBackground(ResourceManager.getColor(1));
					btn_delvfree.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {

							// SWT sends widgetSelected to a radio button both when it gains and
							// when it loses selection. This check shows the popup only on gaining
							// it, while setDelvCostNCnt runs on both events.
							if (btn_delvfree.getSelection() == true){
								MessageDialog.openInformation(getShell(), "배송비무료", "※ 배송비를 상품가격에 추가할 경우 상품정보에 있는 배송비를 사용하고 싶다면 값을 '9999'로 입력해주세요. 상품정보에 배송비가 0원이면 환경설정 배송비가 입력됩니다.");
							}

							setDelvCostNCnt();
						}
					});

					new Label(composite_49, SWT.NONE);

					lb_delvfree1 = new Label(composite_49, SWT.NONE);
					lb_delvfree1.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 2, 1));
					lb_delvfree1.setText("0원");
					lb_delvfree1.setBackground(ResourceManager.getColor(1));

					new Label(composite_49, SWT.NONE);

					lb_delvfree2 = new Label(composite_49, SWT.NONE);
					lb_delvfree2.setText("무료배송(");
					lb_delvfree2.setBackground(ResourceManager.getColor(1));

					btn_delvfree1 = new Button(composite_49, SWT.CHECK );
					btn_delvfree1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
					btn_delvfree1.setText("일부지역 유료 )");
					btn_delvfree1.setBackground(ResourceManager.getColor(1));

					btnCheckButton = new Button(composite_49, SWT.CHECK );
					btnCheckButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					btnCheckButton.setBackground(ResourceManager.getColor(1));
					btnCheckButton.setText("상품가격에 ");
					btnCheckButton.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							// The checkbox only shows the hint when it becomes checked; unchecking
							// it does nothing here.
							if (btnCheckButton.getSelection() == true){
								MessageDialog.openInformation(getShell(), "배송비무료", "※ 배송비를 상품가격에 추가할 경우 상품정보에 있는 배송비를 사용하고 싶다면 값을 '9999'로 입력해주세요. 상품정보에 배송비가 0원이면 환경설정 배송비가 입력됩니다.");
							}
						}
					});


					// Per the hint shown when free shipping is chosen, 9999 here means the
					// shipping cost from the product info is used. A product cost of 0 falls back
					// to the environment setting.
					txt_expprc = new Text(composite_49, SWT.BORDER);
					GridData gd_txt_expprc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
					gd_txt_expprc.widthHint = 70;
					txt_expprc.setLayoutData(gd_txt_expprc);

					lblNewLabel_43 = new Label(composite_49, SWT.NONE);
					lblNewLabel_43.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					lblNewLabel_43.setBackground(ResourceManager.getColor(1));
					lblNewLabel_43.setText("원 추가");
					new Label(composite_49, SWT.NONE);

					lb_delvfree3 = new Label(composite_49, SWT.NONE);
					lb_delvfree3.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
					lb_delvfree3.setText("-");
					lb_delvfree3.setBackground(ResourceManager.getColor(1));

					label_21 = new Label(composite_49, SWT.SEPARATOR | SWT.HORIZONTAL);
					label_21.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 18, 1));
					label_21.setBackground(ResourceManager.getColor(1));

					btn_delvsemen = new Button(composite_49, SWT.RADIO );
					btn_delvsemen.setText("정액");
					btn_delvsemen.setBackground(ResourceManager.getColor(1));
					btn_delvsemen.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setDelvCostNCnt();
						}
					});

					// This separator and five other controls span 11 rows: the shared cost field,
					// its unit label, the next separator, the separator before the payment combo
					// and the payment combo. Together they hold columns 2–5, 17 and 18 for the
					// eleven rows from the fixed-cost row to the last n-count row. Each of those
					// rows has only 12 free cells: the type button in column 1 plus columns 6–16.
					// Adding or removing a row in this block means changing every span of 11.
					label_30 = new Label(composite_49, SWT.SEPARATOR | SWT.VERTICAL);
					label_30.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 11));

					// One cost field serves the fixed, conditional-free, per-item and per-n rows,
					// because it spans all of them.
					txt_delvcost = new Text(composite_49, SWT.BORDER);
					txt_delvcost.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 11));
					txt_delvcost.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					txt_delvcost.addKeyListener(new KeyAdapter() {
						@Override
						public void keyReleased(KeyEvent e) {
							// Acts only when isNumeric accepts the text and n-count mode is
							// selected. It sets the three tier costs to 1x, 2x and 3x the entered
							// cost, so 3000 gives 3000, 6000 and 9000. Other modes leave the tier
							// fields as they are.
							if(isNumeric(txt_delvcost.getText()) == true){
								int discount = Integer.parseInt(txt_delvcost.getText());

								if(btn_delvncnt.getSelection() == true){
									txt_delvncnt4.setText(String.valueOf(discount));
									txt_delvncnt7.setText(String.valueOf(discount*2));
									txt_delvncnt10.setText(String.valueOf(discount*3));
									// 13 is SWT.CR and 16777296 is SWT.KEYPAD_CR, so this reacts
									// to Enter on either the main keys or the keypad. Focus passes
									// through the filled fields in turn and ends on
									// txt_delvncnt10.
									if(e.keyCode == 13 || e.keyCode == 16777296){
										txt_delvncnt4.setFocus();
										txt_delvncnt7.setFocus();
										txt_delvncnt10.setFocus();
									}
								}
							}
						}
					});

					lblNewLabel_42 = new Label(composite_49, SWT.NONE);
					lblNewLabel_42.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 11));
					lblNewLabel_42.setText("원");
					lblNewLabel_42.setBackground(ResourceManager.getColor(1));

					label_31 = new Label(composite_49, SWT.SEPARATOR | SWT.VERTICAL);
					label_31.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 11));

					lb_delvsemen1 = new Label(composite_49, SWT.NONE);
					lb_delvsemen1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 11, 1));
					lb_delvsemen1.setText("주문수량/주문금액 관계없이 고정 배송비");
					lb_delvsemen1.setBackground(ResourceManager.getColor(1));

					label_33 = new Label(composite_49, SWT.SEPARATOR | SWT.VERTICAL);
					label_33.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 11));

					cb_prepay = new Combo(composite_49, SWT.NONE);
					cb_prepay.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 11));
					cb_prepay.setBackground(ResourceManager.getColor(1));
					scb_prepay = new ShopCombo(cb_prepay);
					// Codes: 03 lets the buyer choose, 02 prepaid, 01 collect on delivery. Default
					// is 03.
					scb_prepay.add("착불/선불 선택가능","03",0);
					scb_prepay.add("선불","02",1);
					scb_prepay.add("착불","01",2);
					scb_prepay.selectValue("03");


					 label_22 = new Label(composite_49, SWT.SEPARATOR | SWT.HORIZONTAL);
					 label_22.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

					 label_29 = new Label(composite_49, SWT.SEPARATOR | SWT.HORIZONTAL);
					 label_29.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 11, 1));

					label_22.setBackground(ResourceManager.getColor(1));

					btn_delvconf = new Button(composite_49, SWT.RADIO );
					btn_delvconf.setText("수량 조건부 무료");
					btn_delvconf.setBackground(ResourceManager.getColor(1));
					btn_delvconf.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setDelvCostNCnt();
						}
					});


					lb_delvconf1 = new Label(composite_49, SWT.NONE);
					lb_delvconf1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					lb_delvconf1.setText("해당 상품을 ");
					lb_delvconf1.setBackground(ResourceManager.getColor(1));

					txt_delvconf1 = new Text(composite_49, SWT.BORDER);
					GridData gd_txt_delvconf1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
					gd_txt_delvconf1.widthHint = 50;
					txt_delvconf1.setLayoutData(gd_txt_delvconf1);
					txt_delvconf1.setBackground(ResourceManager.getColor(1));

					lb_delvconf2 = new Label(composite_49, SWT.NONE);
					lb_delvconf2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1));
					lb_delvconf2.setText("개 이상 구매시 무료");
					lb_delvconf2.setBackground(ResourceManager.getColor(1));

					label_24 = new Label(composite_49, SWT.SEPARATOR | SWT.HORIZONTAL);
					label_24.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
					 label_28 = new Label(composite_49, SWT.SEPARATOR | SWT.HORIZONTAL);
					 label_28.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 11, 1));

					btn_delv1cnt = new Button(composite_49, SWT.RADIO );
					// Spans 2 rows to cover both the formula line and the free-above line.
					btn_delv1cnt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
					btn_delv1cnt.setText("1개당 배송비");
					btn_delv1cnt.setBackground(ResourceManager.getColor(1));
					btn_delv1cnt.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setDelvCostNCnt();
						}
					});


					lb_delv1cnt1 = new Label(composite_49, SWT.NONE);
					lb_delv1cnt1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 11, 1));
					lb_delv1cnt1.setText("배송비 = 주문수량 x 1개당 배송비");
					lb_delv1cnt1.setBackground(ResourceManager.getColor(1));

					btn_delv1cnt1 = new Button(composite_49, SWT.CHECK );
					btn_delv1cnt1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
					btn_delv1cnt1.setText("단, 해당 상품을 ");
					btn_delv1cnt1.setBackground(ResourceManager.getColor(1));

					txt_delv1cnt1 = new Text(composite_49, SWT.BORDER);
					GridData gd_txt_delv1cnt1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
					gd_txt_delv1cnt1.widthHint = 40;
					txt_delv1cnt1.setLayoutData(gd_txt_delv1cnt1);
					txt_delv1cnt1.setBackground(ResourceManager.getColor(1));

					lb_delv1cnt2 = new Label(composite_49, SWT.NONE);
					lb_delv1cnt2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
					lb_delv1cnt2.setText("개 이상 구매시 무료");
					lb_delv1cnt2.setBackground(ResourceManager.getColor(1));

					label_26 = new Label(composite_49, SWT.SEPARATOR | SWT.HORIZONTAL);
					label_26.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

					 label_27 = new Label(composite_49, SWT.SEPARATOR | SWT.HORIZONTAL);
					 label_27.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 11, 1));

					btn_delvncnt = new Button(composite_49, SWT.RADIO );
					// Spans 4 rows: the n line and the three range lines.
					btn_delvncnt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 4));
					btn_delvncnt.setText("n개당 배송비");
					btn_delvncnt.setBackground(ResourceManager.getColor(1));
					btn_delvncnt.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setDelvCostNCnt();
						}
					});


					lb_delvncnt1 = new Label(composite_49, SWT.NONE);
					lb_delvncnt1.setText("주문수량");
					lb_delvncnt1.setBackground(ResourceManager.getColor(1));

					txt_delvncnt1 = new Text(composite_49, SWT.BORDER);
					GridData gd_txt_delvncnt1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
					gd_txt_delvncnt1.widthHint = 60;
					txt_delvncnt1.setLayoutData(gd_txt_delvncnt1);
					txt_delvncnt1.setBackground(ResourceManager.getColor(1));
					txt_delvncnt1.addKeyListener(new KeyAdapter() {
						@Override
						public void keyReleased(KeyEvent e) {
							// With n taken from txt_delvncnt1, this builds three consecutive
							// quantity ranges: 1~n, n+1~2n and 2n+1~3n. For n = 5 they are 1~5,
							// 6~10 and 11~15. The costs for these ranges come from the cost
							// field's listener, which writes only txt_delvncnt4, 7 and 10.
							if(isNumeric(txt_delvncnt1.getText()) == true){
								int discount = Integer.parseInt(txt_delvncnt1.getText());

								if(btn_delvncnt.getSelection() == true){
									// The first range always starts at 1.
									txt_delvncnt2.setText("1");
									txt_delvncnt3.setText(String.valueOf(discount));
									txt_delvncnt5.setText(String.valueOf(discount+1));
									txt_delvncnt6.setText(String.valueOf(discount*2));
									txt_delvncnt8.setText(String.valueOf((discount*2)+1));
									txt_delvncnt9.setText(String.valueOf(discount*3));

									// Same Enter/keypad-Enter check as on the cost field; focus
									// ends on txt_delvncnt9.
									if(e.keyCode == 13 || e.keyCode == 16777296){
										txt_delvncnt2.setFocus();
										txt_delvncnt3.setFocus();
										txt_delvncnt5.setFocus();
										txt_delvncnt6.setFocus();
										txt_delvncnt8.setFocus();
										txt_delvncnt9.setFocus();
									}
								}
							}
						}
					});

					lb_delvncnt2 = new Label(composite_49, SWT.NONE);
					lb_delvncnt2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1));
					lb_delvncnt2.setText("개 마다 배송비 반복부과");
					lb_delvncnt2.setBackground(ResourceManager.getColor(1));

					txt_delvncnt2 = new Text(composite_49, SWT.BORDER);
					GridData gd_txt_delvncnt2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
					gd_txt_delvncnt2.widthHint = 40;
					txt_delvncnt2.setLayoutData(gd_txt_delvncnt2);
					txt_delvncnt2.setBackground(ResourceManager.getColor(1));

					lb_delvncnt3 = new Label(composite_49, SWT.NONE);
					lb_delvncnt3.setText("개 ~ ");
					lb_delvncnt3.setBackground(ResourceManager.getColor(1));

					txt_delvncnt3 = new Text(composite_49, SWT.BORDER);
					GridData gd_txt_delvncnt3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
					gd_txt_delvncnt3.widthHint = 40;
					txt_delvncnt3.setLayoutData(gd_txt_delvncnt3);
					txt_delvncnt3.setBackground(ResourceManager.getColor(1));

					lb_delvncnt4 = new Label(composite_49, SWT.NONE);
					lb_delvncnt4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
					lb_delvncnt4.setText("개 배송비 ");
					lb_delvncnt4.setBackground(ResourceManager.getColor(1));

					txt_delvncnt4 = new Text(composite_49, SWT.BORDER);
					txt_delvncnt4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
					txt_delvncnt4.setBackground(ResourceManager.getColor(1));

					lb_delvncnt5 = new Label(composite_49, SWT.NONE);
					lb_delvncnt5.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
					lb_delvncnt5.setText("원");
					lb_delvncnt5.setBackground(ResourceManager.getColor(1));

					txt_delvncnt5 = new Text(composite_49, SWT.BORDER);
					GridData gd_txt_delvncnt5 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
					gd_txt_delvncnt5.widthHint = 40;
					txt_delvncnt5.setLayoutData(gd_txt_delvncnt5);
					txt_delvncnt5.setBackground(ResourceManager.getColor(1));

					lb_delvncnt6 = new Label(composite_49, SWT.NONE);
					lb_delvncnt6.setText("개 ~ ");
					lb_delvncnt6.setBackground(ResourceManager.getColor(1));

					txt_delvncnt6 = new Text(composite_49, SWT.BORDER);
					GridData gd_txt_delvncnt6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
					gd_txt_delvncnt6.widthHint = 40;
					txt_delvncnt6.setLayoutData(gd_txt_delvncnt6);
					txt_delvncnt6.setBackground(ResourceManager.getColor(1));

					lb_delvncnt7 = new Label(composite_49, SWT.NONE);
					lb_delvncnt7.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
					lb_delvncnt7.setText("개 배송비 ");
					lb_delvncnt7.setBackground(ResourceManager.getColor(1));

					txt_delvncnt7 = new Text(composite_49, SWT.BORDER);
					txt_delvncnt7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
					txt_delvncnt7.setBackground(ResourceManager.getColor(1));

					lb_delvncnt8 = new Label(composite_49, SWT.NONE);
					lb_delvncnt8.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
					lb_delvncnt8.setText("원");
					lb_delvncnt8.setBackground(ResourceManager.getColor(1));

					txt_delvncnt8 = new Text(composite_49, SWT.BORDER);
					GridData gd_txt_delvncnt8 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
					gd_txt_delvncnt8.widthHint = 40;
					txt_delvncnt8.setLayoutData(gd_txt_delvncnt8);
					txt_delvncnt8.setBackground(ResourceManager.getColor(1));

					lb_delvncnt9 = new Label(composite_49, SWT.NONE);
					lb_delvncnt9.setText("개 ~ ");
					lb_delvncnt9.setBackground(ResourceManager.getColor(1));

					txt_delvncnt9 = new Text(composite_49, SWT.BORDER);
					GridData gd_txt_delvncnt9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
					gd_txt_delvncnt9.widthHint = 40;
					txt_delvncnt9.setLayoutData(gd_txt_delvncnt9);
					txt_delvncnt9.setBackground(ResourceManager.getColor(1));

					lb_delvncnt10 = new Label(composite_49, SWT.NONE);
					lb_delvncnt10.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
					lb_delvncnt10.setText("개 배송비 ");
					lb_delvncnt10.setBackground(ResourceManager.getColor(1));

					txt_delvncnt10 = new Text(composite_49, SWT.BORDER);
					GridData gd_txt_delvncnt10 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
					gd_txt_delvncnt10.widthHint = 60;
					txt_delvncnt10.setLayoutData(gd_txt_delvncnt10);
					txt_delvncnt10.setBackground(ResourceManager.getColor(1));

					lb_delvncnt11 = new Label(composite_49, SWT.NONE);
					lb_delvncnt11.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
					lb_delvncnt11.setText("원");
					lb_delvncnt11.setBackground(ResourceManager.getColor(1));

				lblNewLabel_44 = new Label(composite_56, SWT.NONE);
				lblNewLabel_44.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_44.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
				lblNewLabel_44.setText("- 상품정보에 있는 배송비를 사용하고 싶다면 값을 해당 값을 '9999'로 입력해주세요. 상품정보에 배송비가 0원이면 환경설정 배송비가 입력됩니다.");
				Label lblNewLabel_64 = new Label(composite_56, SWT.NONE);
				lblNewLabel_64.setText("\n당일 퀵배송 :");
				lblNewLabel_64.setBackground(ResourceManager.getColor(1));

				cb_quick = new Combo(composite_56, SWT.NONE);
				cb_quick.setBackground(ResourceManager.getColor(1));
				cb_quick.setItems(new String[] {"사용안함", "사용함"});
				// Index 0 means quick delivery is not used.
				cb_quick.select(0);

			Label lblNewLabel_65 = new Label(composite_56, SWT.NONE);
			lblNewLabel_65.setText("- SCM에서 당일 퀵배송 서비스가 사용가능한 업체만 적용됩니다.\n\n");
			lblNewLabel_65.setBackground(ResourceManager.getColor(1));
			lblNewLabel_65.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

			btn_jejuNisland = new Button(composite_56, SWT.CHECK );
			btn_jejuNisland.setText("제주 및 도서산간 추가배송비 설정");
			btn_jejuNisland.setBackground(ResourceManager.getColor(1));
			btn_jejuNisland.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setjejuNisland();
				}
			});

				new Label(composite_56, SWT.NONE);

				Composite composite_4 = new Composite(composite_56, SWT.NONE);
				composite_4.setLayout(new GridLayout(6,false));
				composite_4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

					// The jeju and island inputs and labels start disabled. setjejuNisland is the
					// checkbox handler and also runs once at the end of this method.
					this.lblNewLabel_82 = new Label(composite_4, SWT.NONE);
					this.lblNewLabel_82.setAlignment(SWT.CENTER);
					this.lblNewLabel_82.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					this.lblNewLabel_82.setText("제주 :");
					this.lblNewLabel_82.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
					this.lblNewLabel_82.setEnabled(false);


					txt_jeju = new Text(composite_4, SWT.BORDER);
					GridData gd_txt_jeju = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_txt_jeju.widthHint = 80;
					txt_jeju.setLayoutData(gd_txt_jeju);
					txt_jeju.setBackground(ResourceManager.getColor(1));
					txt_jeju.setEnabled(false);

					this.lblNewLabel_84 = new Label(composite_4, SWT.NONE);
					this.lblNewLabel_84.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
					this.lblNewLabel_84.setText("원");
					this.lblNewLabel_84.setEnabled(false);


					this.lblNewLabel_83 = new Label(composite_4, SWT.NONE);
					this.lblNewLabel_83.setAlignment(SWT.CENTER);
					this.lblNewLabel_83.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					this.lblNewLabel_83.setText("도서산간 :");
					this.lblNewLabel_83.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
					this.lblNewLabel_83.setEnabled(false);


					txt_island = new Text(composite_4, SWT.BORDER);
					GridData gd_txt_island = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_txt_island.widthHint = 80;
					txt_island.setLayoutData(gd_txt_island);
					txt_island.setBackground(ResourceManager.getColor(1));
					txt_island.setEnabled(false);

					this.lblNewLabel_85 = new Label(composite_4, SWT.NONE);
					this.lblNewLabel_85.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
					this.lblNewLabel_85.setText("원");
					this.lblNewLabel_85.setEnabled(false);


				new Label(composite_56, SWT.NONE);
				this.lblNewLabel_81 = new Label(composite_56, SWT.NONE);
				this.lblNewLabel_81.setText("- 판매자 기본 배송비 적용 상품을 여러 개 주문 시 상품별 제주 및 도서산간 추가배송비가 다른 경우 최소금액으로 1회만 부과됩니다.\r\n- 단, 상품별 배송비를 따르는 경우 상품 당 제주 및 도서산간 추가배송비를 부과합니다.\r\n- 1개 당 배송비는 1개 당 추가배송비 부과, N개 당 배송비는 N개 당 추가배송비가 부과됩니다.\r\n- 수량 조건부 무료와 1개 당 배송비의 무료조건 만족 시에도 추가배송비는 부과됩니다.\r\n");
				this.lblNewLabel_81.setBackground(ResourceManager.getColor(1));
				this.lblNewLabel_81.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
				// The explanation label starts disabled together with the jeju and island
				// controls.
				this.lblNewLabel_81.setEnabled(false);


				Label label_25 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
				label_25.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label_25.setBackground(ResourceManager.getColor(1));

				Composite composite_47 = new Composite(composite, SWT.NONE);
				composite_47.setLayout(new GridLayout(2,false));
				composite_47.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_47.setBackground(ResourceManager.getColor(1));

					Label lblNewLabel_38 = new Label(composite_47, SWT.NONE);
					GridData gd_lblNewLabel_38 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
					gd_lblNewLabel_38.widthHint = 300;
					lblNewLabel_38.setLayoutData(gd_lblNewLabel_38);
					lblNewLabel_38.setText("반품배송지 주소");
					lblNewLabel_38.setBackground(ResourceManager.getColor(1));
					lblNewLabel_38.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

					Composite composite_48 = new Composite(composite_47, SWT.NONE);
					composite_48.setLayout(new GridLayout(2,false));
					composite_48.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_48.setBackground(ResourceManager.getColor(1));

						ComboViewer comboViewer_2 = new ComboViewer(composite_48, SWT.NONE);
						cb_retexp = comboViewer_2.getCombo();
						GridData gd_cb_retexp = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						gd_cb_retexp.widthHint = 500;
						cb_retexp.setLayoutData(gd_cb_retexp);

						scb_retexp = new ShopCombo(cb_retexp);
						cb_retexp.addSelectionListener(new SelectionAdapter() {
							@Override
							public void widgetSelected(SelectionEvent e) {
								setRetExctext();
							}
						});

						txt_retexp = new Text(composite_48, SWT.BORDER);
						txt_retexp.setBackground(ResourceManager.getColor(1));

				Label label_19 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
				label_19.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label_19.setBackground(ResourceManager.getColor(1));

				Composite composite_45 = new Composite(composite, SWT.NONE);
				composite_45.setLayout(new GridLayout(2,false));
				composite_45.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_45.setBackground(ResourceManager.getColor(1));

					Label lblNewLabel_37 = new Label(composite_45, SWT.NONE);
					GridData gd_lblNewLabel_37 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 2);
					gd_lblNewLabel_37.widthHint = 300;
					lblNewLabel_37.setLayoutData(gd_lblNewLabel_37);
					lblNewLabel_37.setText("반품/교환 배송비");
					lblNewLabel_37.setBackground(ResourceManager.getColor(1));
					lblNewLabel_37.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

					lblNewLabel_45 = new Label(composite_45, SWT.NONE);
					lblNewLabel_45.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
					lblNewLabel_45.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_45.setText("- 상품정보에 있는 반품배송비를 사용하고 싶다면 값을 '9999'로 입력해주세요. 상품정보에 반품배송비가 0원이면 환경설정 배송비가 입력됩니다.");

					Composite composite_46 = new Composite(composite_45, SWT.NONE);
					composite_46.setLayout(new GridLayout(4,false));
					composite_46.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_46.setBackground(ResourceManager.getColor(1));


					cb_retexccost = new Combo(composite_46, SWT.NONE);
					cb_retexccost.setBackground(ResourceManager.getColor(1));
					// Index 0, the seller's basic cost, is the default; setRetExcCost reacts to
					// changes.
					cb_retexccost.setItems(new String[] {"판매자 기본 배송비 적용", "이 상품만 별도 배송비 적용"});
					cb_retexccost.select(0);
					cb_retexccost.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setRetExcCost();
						}
					});

					this.lblNewLabel_79 = new Label(composite_46, SWT.NONE);
					this.lblNewLabel_79.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
					this.lblNewLabel_79.setText("반품/교환 배송비(편도기준) : ");
					this.lblNewLabel_79.setBackground(ResourceManager.getColor(1));

					txt_retexccost = new Text(composite_46, SWT.BORDER);
					txt_retexccost.setBackground(ResourceManager.getColor(1));

					this.lblNewLabel_80 = new Label(composite_46, SWT.NONE);
					this.lblNewLabel_80.setText("원");
					this.lblNewLabel_80.setBackground(ResourceManager.getColor(1));

				Label label_18 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
				label_18.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label_18.setBackground(ResourceManager.getColor(1));

				Composite composite_43 = new Composite(composite, SWT.NONE);
				composite_43.setLayout(new GridLayout(2,false));
				composite_43.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_43.setBackground(ResourceManager.getColor(1));

					Label lblNewLabel_36 = new Label(composite_43, SWT.NONE);
					GridData gd_lblNewLabel_36 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
					gd_lblNewLabel_36.widthHint = 300;
					lblNewLabel_36.setLayoutData(gd_lblNewLabel_36);
					lblNewLabel_36.setText("배송비 특이사항");
					lblNewLabel_36.setBackground(ResourceManager.getColor(1));
					lblNewLabel_36.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

					Composite composite_44 = new Composite(composite_43, SWT.NONE);
					composite_44.setLayout(new GridLayout(1,false));
					composite_44.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_44.setBackground(ResourceManager.getColor(1));

					txt_delvdetail = new Text(composite_44, SWT.BORDER);
					GridData gd_txt_delvdetail = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_txt_delvdetail.widthHint = 400;
					txt_delvdetail.setLayoutData(gd_txt_delvdetail);
					txt_delvdetail.setBackground(ResourceManager.getColor(1));

					Label lblNewLabel_35 = new Label(composite_44, SWT.NONE);
					lblNewLabel_35.setText("- 배송비 관련 특이사항이 있는 경우 기술하며, 상품최종 배송비 아래 노출됩니다.");
					lblNewLabel_35.setBackground(ResourceManager.getColor(1));
					lblNewLabel_35.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));


		scrolledComposite_2.setContent(composite);
		scrolledComposite_2.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		TabItem tabItem_2 = new TabItem(tabFolder, SWT.NONE);
		tabItem_2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N상품정보고시추가입력.png"));

		final ScrolledComposite scrolledComposite_3 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_2.setControl(scrolledComposite_3);
		scrolledComposite_3.setExpandHorizontal(true);
		scrolledComposite_3.setExpandVertical(true);

		Composite composite_13 = new Composite(scrolledComposite_3, SWT.NONE);
		composite_13.setLayout(new GridLayout(1, false));
		composite_13.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lblNewLabel_95 = new Label(composite_13, SWT.NONE);
		lblNewLabel_95.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_95.setText("상품정보고시 설정");
		lblNewLabel_95.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel_95.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		Composite composite_41 = new Composite(composite_13, SWT.NONE);
		composite_41.setLayout(new GridLayout(2,false));
		composite_41.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_41.setBackground(ResourceManager.getColor(1));

			Label lblNewLabel_66 = new Label(composite_41, SWT.NONE);
			GridData gd_lblNewLabel_66 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_66.widthHint = 300;
			lblNewLabel_66.setLayoutData(gd_lblNewLabel_66);
			lblNewLabel_66.setText("타이틀 사용여부");
			lblNewLabel_66.setBackground(ResourceManager.getColor(1));
			lblNewLabel_66.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_90 = new Composite(composite_41, SWT.NONE);
			composite_90.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_90.setLayout(new GridLayout(2,false));
			composite_90.setBackground(ResourceManager.getColor(1));

				btn_noticeY = new Button(composite_90, SWT.RADIO );
				btn_noticeY.setText("타이틀 사용 함");
				btn_noticeY.setBackground(ResourceManager.getColor(1));

				btn_noticeN = new Button(composite_90, SWT.RADIO );
				btn_noticeN.setText("타이틀 사용 안함");
				btn_noticeN.setBackground(ResourceManager.getColor(1));
				btn_noticeN.setSelection(true);

			Label lblNewLabel_92 = new Label(composite_90, SWT.NONE);
			lblNewLabel_92.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
			lblNewLabel_92.setText("- 세부항복으로 나뉘어진 상품정보고시의 타이틀(제목) 사용여부를 설정한다.\n- 타이틀 사용함 → 발길이 : 275mm / 굽높이 : 8cm\n- 타이틀 사용안함 → 275mm / 8cm");
			lblNewLabel_92.setBackground(ResourceManager.getColor(1));
			lblNewLabel_92.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		Label label_37 = new Label(composite_13, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_37.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_37.setBackground(ResourceManager.getColor(1));

		Composite composite_91 = new Composite(composite_13, SWT.NONE);
		composite_91.setLayout(new GridLayout(2,false));
		composite_91.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_91.setBackground(ResourceManager.getColor(1));

			Label lblNewLabel_93 = new Label(composite_91, SWT.NONE);
			GridData gd_lblNewLabel_93 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_93.widthHint = 300;
			lblNewLabel_93.setLayoutData(gd_lblNewLabel_93);
			lblNewLabel_93.setText("일괄적용 설정");
			lblNewLabel_93.setBackground(ResourceManager.getColor(1));
			lblNewLabel_93.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_92 = new Composite(composite_91, SWT.NONE);
			composite_92.setLayout(new GridLayout(2,false));
			composite_92.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_92.setBackground(ResourceManager.getColor(1));

				btn_moreinfoN = new Button(composite_92, SWT.RADIO );
				btn_moreinfoN.setText("[상세정보 별도표기] 적용 안함");
				btn_moreinfoN.setBackground(ResourceManager.getColor(1));
				btn_moreinfoN.setSelection(true);
				btn_moreinfoN.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setMoreinfo();
					}
				});

				btn_moreinfoY = new Button(composite_92, SWT.RADIO );
				btn_moreinfoY.setText("[상세정보 별도표기] 적용 함");
				btn_moreinfoY.setBackground(ResourceManager.getColor(1));
				btn_moreinfoY.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setMoreinfo();
					}
				});


				ComboViewer comboViewer_1 = new ComboViewer(composite_92, SWT.NONE);
				cb_productinfo = comboViewer_1.getCombo();
				GridData gd_cb_productinfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
				gd_cb_productinfo.widthHint = 350;
				cb_productinfo.setLayoutData(gd_cb_productinfo);

				scb_productinfo = new ShopCombo(cb_productinfo);

				Label lblNewLabel_94 = new Label(composite_92, SWT.NONE);
				lblNewLabel_94.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
				lblNewLabel_94.setText("- 상품정보고시를 [상세설명참조]로 일괄 적용 여부 설정합니다.\n- 적용안함 : 상품정보적용\n- 적용함 : 체크 + 분류선택 시 [상세설명참조]로 일괄 적용\n- 일부 항목의 경우 타 오픈마켓과는 다르게 일부항목에 따라 [상세설명참조]로 입력이 불가능하오니 확인 후 등록 작업 부탁드립니다.");
				lblNewLabel_94.setBackground(ResourceManager.getColor(1));
				lblNewLabel_94.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		Label label_41 = new Label(composite_13, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_41.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_41.setBackground(ResourceManager.getColor(1));

		Composite composite_89 = new Composite(composite_13, SWT.NONE);
		composite_89.setLayout(new GridLayout(2,false));
		composite_89.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_89.setBackground(ResourceManager.getColor(1));

			lblNewLabel_91 = new Label(composite_89, SWT.NONE);
			GridData gd_lblNewLabel_91 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_91.widthHint = 300;
			lblNewLabel_91.setLayoutData(gd_lblNewLabel_91);
			lblNewLabel_91.setText("상품정보고시 관련 이미지 등록");
			lblNewLabel_91.setBackground(ResourceManager.getColor(1));
			lblNewLabel_91.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_42 = new Composite(composite_89, SWT.NONE);
			composite_42.setLayout(new GridLayout(1,false));
			composite_42.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_42.setBackground(ResourceManager.getColor(1));

				txt_attrimage = new Text(composite_42, SWT.BORDER);
				GridData gd_txt_attrimage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_attrimage.widthHint = 300;
				txt_attrimage.setLayoutData(gd_txt_attrimage);
				txt_attrimage.setBackground(ResourceManager.getColor(1));

				lblNewLabel_67 = new Label(composite_42, SWT.NONE);
				lblNewLabel_67.setText("- 상품정보고시 사항과 관련하여 첨부하고자 하는 이미지가 있는 경우, 이미지 URL을 입력해주세요.");
				lblNewLabel_67.setBackground(ResourceManager.getColor(1));
				lblNewLabel_67.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

				lblNewLabel_68 = new Label(composite_42, SWT.NONE);
				lblNewLabel_68.setText("- 예시 : https://www.sample-shop.example");
				lblNewLabel_68.setBackground(ResourceManager.getColor(1));
				lblNewLabel_68.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));


		scrolledComposite_3.setContent(composite_13);
		scrolledComposite_3.setMinSize(composite_13.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		TabItem tabItem_3 = new TabItem(tabFolder, SWT.NONE);
		tabItem_3.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N머리말꼬리말.png"));

		final ScrolledComposite scrolledComposite_4 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_3.setControl(scrolledComposite_4);
		scrolledComposite_4.setExpandHorizontal(true);
		scrolledComposite_4.setExpandVertical(true);

		Composite composite_14 = new Composite(scrolledComposite_4, SWT.NONE);
		composite_14.setLayout(new GridLayout(1, false));
		composite_14.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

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
			GridData gd_lblNewLabel_103 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_103.widthHint = 300;
			lblNewLabel_103.setLayoutData(gd_lblNewLabel_103);
			lblNewLabel_103.setText("상품명 출력방법");
			lblNewLabel_103.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
			lblNewLabel_103.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

			Composite composite_102 = new Composite(composite_101, SWT.NONE);
			composite_102.setLayout(new GridLayout(1,false));
			composite_102.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_102.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

				cb_prodnmout = new Combo(composite_102, SWT.NONE);
				GridData gd_cb_prodnmout = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_cb_prodnmout.widthHint = 100;
				cb_prodnmout.setLayoutData(gd_cb_prodnmout);
				cb_prodnmout.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				cb_prodnmout.setItems(new String[] {"상품명", "모델명", "상품명 (모델명)", "(모델명) 상품명", "상품명(공백)모델명", "모델명(공백)상품명"});

				// Index 0 outputs the product name alone.
				cb_prodnmout.select(0);

		Label label_46 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_46.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_46.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_100 = new Composite(composite_14, SWT.NONE);
		composite_100.setLayout(new GridLayout(2,false));
		composite_100.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_100.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_101_1 = new Label(composite_100, SWT.NONE);
			GridData gd_lblNewLabel_101_1 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_101_1.widthHint = 300;
			lblNewLabel_101_1.setLayoutData(gd_lblNewLabel_101_1);
			lblNewLabel_101_1.setText("상품명 추가 글귀(앞)");
			lblNewLabel_101_1.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
			lblNewLabel_101_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

			Composite composite_99_1 = new Composite(composite_100, SWT.NONE);
			composite_99_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_99_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			composite_99_1.setLayout(new GridLayout(1,false));

			txt_prodnmstart = new Text(composite_99_1, SWT.BORDER);
			txt_prodnmstart.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_txt_prodnmstart = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_prodnmstart.widthHint = 150;
			txt_prodnmstart.setLayoutData(gd_txt_prodnmstart);

			Label lblNewLabel_102_1 = new Label(composite_99_1, SWT.NONE);
			lblNewLabel_102_1.setText("- 등록할 상품명 앞에 특별히 추가하고자 하는 글귀가 있다면 입력\n- 국문 상품명에만 반영되며, 해외상품명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
			lblNewLabel_102_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
			lblNewLabel_102_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));


		Label label_45 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_45.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_45.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_98 = new Composite(composite_14, SWT.NONE);
		composite_98.setLayout(new GridLayout(2,false));
		composite_98.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_98.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_101 = new Label(composite_98, SWT.NONE);
			GridData gd_lblNewLabel_101 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_101.widthHint = 300;
			lblNewLabel_101.setLayoutData(gd_lblNewLabel_101);
			lblNewLabel_101.setText("상품명 추가 글귀(뒤)");
			lblNewLabel_101.setBackground(ResourceManager.getColor(1));
			lblNewLabel_101.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_99 = new Composite(composite_98, SWT.NONE);
			composite_99.setLayout(new GridLayout(1,false));
			composite_99.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_99.setBackground(ResourceManager.getColor(1));

				txt_prodnmend = new Text(composite_99, SWT.BORDER);
				GridData gd_txt_prodnmend = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_txt_prodnmend.widthHint = 150;
				txt_prodnmend.setLayoutData(gd_txt_prodnmend);
				txt_prodnmend.setBackground(ResourceManager.getColor(1));

				Label lblNewLabel_102 = new Label(composite_99, SWT.NONE);
				lblNewLabel_102.setText("- 등록할 상품명 뒤에 특별히 추가하고자 하는 글귀가 있다면 입력\n- 국문 상품명에만 반영되며, 해외상품명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
				lblNewLabel_102.setBackground(ResourceManager.getColor(1));
				lblNewLabel_102.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		// Reassigns the local label_37 declared in the notice tab. The earlier separator stays in
		// its own parent.
		label_37 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_37.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_261 = new Composite(composite_14, SWT.NONE);
		GridData gd_composite_261 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_261.widthHint = 1112;
		gd_composite_261.heightHint = 77;
		composite_261.setLayoutData(gd_composite_261);
		// With no layout, children are placed only by setBounds. The hints give this block 1112x77
		// in the parent grid. The widest child ends at 910+73 = 983 and the lowest at 53+15 = 68,
		// so moving a child past those limits needs new hints.
		composite_261.setLayout(null);
		composite_261.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				Label lblNewLabel_80 = new Label(composite_261, SWT.NONE);
				lblNewLabel_80.setBounds(5, 5, 214, 15);
				lblNewLabel_80.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				lblNewLabel_80.setText("대표사진 사이즈 변경");
				lblNewLabel_80.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_changesize = new Button(composite_261, SWT.CHECK);
		btn_changesize.setBounds(315, 5, 97, 16);
		btn_changesize.setText("대표사진 변경");
		btn_changesize.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_changesize.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setsizeSetting();
			}
		});

		// This local shares its name with the field that holds the jeju label; the field is not
		// changed here. The same holds for the locals lblNewLabel_83–85, 80, 81 and 79 below.
		Label lblNewLabel_82 = new Label(composite_261, SWT.NONE);
		lblNewLabel_82.setBounds(315, 29, 18, 15);
		lblNewLabel_82.setText("X : ");
		lblNewLabel_82.setBackground(ResourceManager.getColor(1));

		txt_changesizex = new Text(composite_261, SWT.BORDER);
		txt_changesizex.setBounds(335, 26, 73, 21);

		Label lblNewLabel_83 = new Label(composite_261, SWT.NONE);
		lblNewLabel_83.setBounds(416, 29, 18, 15);
		lblNewLabel_83.setText("Y : ");
		lblNewLabel_83.setBackground(ResourceManager.getColor(1));

		txt_changesizey = new Text(composite_261, SWT.BORDER);
		txt_changesizey.setBounds(436, 26, 73, 21);

		Label lblNewLabel_84 = new Label(composite_261, SWT.NONE);
		lblNewLabel_84.setBounds(517, 29, 18, 15);
		lblNewLabel_84.setText("W : ");
		lblNewLabel_84.setBackground(ResourceManager.getColor(1));

		txt_changesizew = new Text(composite_261, SWT.BORDER);
		txt_changesizew.setBounds(537, 26, 73, 21);

		Label lblNewLabel_85 = new Label(composite_261, SWT.NONE);
		lblNewLabel_85.setBounds(618, 29, 18, 15);
		lblNewLabel_85.setText("H : ");
		lblNewLabel_85.setBackground(ResourceManager.getColor(1));

		txt_changesizeh = new Text(composite_261, SWT.BORDER);
		txt_changesizeh.setBounds(638, 26, 73, 21);

		lblNewLabel_9 = new Label(composite_261, SWT.NONE);
		lblNewLabel_9.setBounds(719, 29, 59, 15);
		lblNewLabel_9.setText("회전각도 : ");
		lblNewLabel_9.setBackground(ResourceManager.getColor(1));

		txt_rotaion = new Text(composite_261, SWT.BORDER);
		txt_rotaion.setBounds(779, 26, 73, 21);

		Label lblNewLabel_9_1 = new Label(composite_261, SWT.NONE);
		lblNewLabel_9_1.setText("확대율 :");
		lblNewLabel_9_1.setBounds(858, 29, 46, 15);
		lblNewLabel_9_1.setBackground(ResourceManager.getColor(1));

		txt_scaled = new Text(composite_261, SWT.BORDER);
		txt_scaled.setBounds(910, 26, 73, 21);

		Label label_552 = new Label(composite_261, SWT.NONE);
		label_552.setText("- 해당 기능을 사용할 경우 이미지편집으로 인해 상품등록 속도가 느려질 수 있습니다.");
		label_552.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		label_552.setBounds(315, 53, 549, 15);
		label_552.setBackground(ResourceManager.getColor(1));

		new Label(composite_261, SWT.NONE);

		Label label_337 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_337.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_262 = new Composite(composite_14, SWT.NONE);
		GridData gd_composite_262 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_262.widthHint = 1112;
		gd_composite_262.heightHint = 48;
		composite_262.setLayoutData(gd_composite_262);
		// Absolute placement again: label_169 reaches 28+20 = 48, exactly the height hint.
		composite_262.setLayout(null);
		composite_262.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));


				label_159 = new Label(composite_262, SWT.NONE);
				label_159.setText("대표사진 좌우반전 기능 사용 여부");
				label_159.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				label_159.setBounds(5, 5, 214, 15);
				label_159.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_mirrorImgYN = new Button(composite_262, SWT.CHECK);
		btn_mirrorImgYN.setText("대표사진 좌우반전 기능 사용");
		btn_mirrorImgYN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_mirrorImgYN.setBounds(315, 2, 200, 20);

		new Label(composite_262, SWT.NONE);

		label_169 = new Label(composite_262, SWT.NONE);
		label_169.setText("- 체크 시 대표사진을 좌우반전 시킵니다.");
		label_169.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		label_169.setBounds(315, 28, 300, 20);
		label_169.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		label_259 = new Label(composite_262, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_259.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		label_36 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_36.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		Composite composite_281 = new Composite(composite_14, SWT.NONE);
		composite_281.setLayout(new GridLayout(6,false));
		composite_281.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_81 = new Label(composite_281, SWT.NONE);
			lblNewLabel_81.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
			GridData gd_lblNewLabel_81 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblNewLabel_81.widthHint = 300;
			lblNewLabel_81.setLayoutData(gd_lblNewLabel_81);
			lblNewLabel_81.setText("상세페이지 상단 추가");
			lblNewLabel_81.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			txt_detailkeywordL = new Text(composite_281, SWT.BORDER);
			txt_detailkeywordL.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_text_41 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
			gd_text_41.widthHint = 500;
			txt_detailkeywordL.setLayoutData(gd_text_41);


			btn_detailkeyword = new Button(composite_281, SWT.CHECK);
			btn_detailkeyword.setText("키워드");
			btn_detailkeyword.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			btn_detailkeyword.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setdetailSetting();
				}
			});

			txt_detailkeywordR = new Text(composite_281, SWT.BORDER);
			txt_detailkeywordR.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_txt_detailkeywordR = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
			gd_txt_detailkeywordR.widthHint = 185;
			txt_detailkeywordR.setLayoutData(gd_txt_detailkeywordR);

			new Label(composite_281, SWT.NONE);

			txt_detailproductcodeL = new Text(composite_281, SWT.BORDER);
			GridData gd_text_42 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
			gd_text_42.widthHint = 500;
			txt_detailproductcodeL.setLayoutData(gd_text_42);
			btn_detailproductcode = new Button(composite_281, SWT.CHECK);
			btn_detailproductcode.setText("상품코드");
			btn_detailproductcode.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			btn_detailproductcode.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setdetailSetting1();
				}

			});

			txt_detailproductcodeR = new Text(composite_281, SWT.BORDER);
			txt_detailproductcodeR.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			txt_detailproductcodeR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

			new Label(composite_281, SWT.NONE);

			txt_detailproductnameL = new Text(composite_281, SWT.BORDER);
			GridData gd_text_43 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
			gd_text_43.widthHint = 500;
			txt_detailproductnameL.setLayoutData(gd_text_43);
			btn_detailproductname = new Button(composite_281, SWT.CHECK);
			btn_detailproductname.setText("상품명");
			btn_detailproductname.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			btn_detailproductname.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setdetailSetting2();
				}

			});

			txt_detailproductnameR = new Text(composite_281, SWT.BORDER);
			txt_detailproductnameR.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			txt_detailproductnameR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		Label label_441 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_441.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_441.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_44 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_44.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_44.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_97 = new Composite(composite_14, SWT.NONE);
		composite_97.setLayout(new GridLayout(2,false));
		composite_97.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_97.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_100 = new Label(composite_97, SWT.NONE);
			GridData gd_lblNewLabel_100 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_100.widthHint = 300;
			lblNewLabel_100.setLayoutData(gd_lblNewLabel_100);
			lblNewLabel_100.setText("상품상세설명\n앞부분 추가 내용");
			lblNewLabel_100.setBackground(ResourceManager.getColor(1));
			lblNewLabel_100.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_96_1 = new Composite(composite_97, SWT.NONE);
			composite_96_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			composite_96_1.setLayout(new GridLayout(1,false));

				txt_remarkstart = new Text(composite_96_1, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
				txt_remarkstart.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				GridData gd_txt_remarkstart = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_txt_remarkstart.widthHint = 600;
				gd_txt_remarkstart.heightHint = 100;
				txt_remarkstart.setLayoutData(gd_txt_remarkstart);

				Label lblNewLabel_99_1 = new Label(composite_96_1, SWT.NONE);
				lblNewLabel_99_1.setText("- 본 란은 상품 상세설명 상단에 추가될 HTML 입니다.(입력되지 않아도 됩니다.)\n- 기본 상세설명(필수)에만 반영되며, 해외 상세설명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
				lblNewLabel_99_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
				lblNewLabel_99_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_43 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_43.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_43.setBackground(ResourceManager.getColor(1));

		Composite composite_95 = new Composite(composite_14, SWT.NONE);
		composite_95.setLayout(new GridLayout(2,false));
		composite_95.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_95.setBackground(ResourceManager.getColor(1));

			Label lblNewLabel_98 = new Label(composite_95, SWT.NONE);
			GridData gd_lblNewLabel_98 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_98.widthHint = 300;
			lblNewLabel_98.setLayoutData(gd_lblNewLabel_98);
			lblNewLabel_98.setText("상품상세설명\n뒷부분 추가 내용");
			lblNewLabel_98.setBackground(ResourceManager.getColor(1));
			lblNewLabel_98.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_96 = new Composite(composite_95, SWT.NONE);
			composite_96.setLayout(new GridLayout(1,false));
			composite_96.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_96.setBackground(ResourceManager.getColor(1));

				txt_remarkend = new Text(composite_96, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
				GridData gd_txt_remarkend = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_txt_remarkend.heightHint = 100;
				gd_txt_remarkend.widthHint = 600;
				txt_remarkend.setLayoutData(gd_txt_remarkend);
				txt_remarkend.setBackground(ResourceManager.getColor(1));

				Label lblNewLabel_99 = new Label(composite_96, SWT.NONE);
				lblNewLabel_99.setText("- 본 란은 상품 상세설명 하단에 추가될 HTML 입니다.(입력하지 않아도 됩니다.)\n- 기본 상세설명(필수)에만 반영되며, 해외 상세설명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
				lblNewLabel_99.setBackground(ResourceManager.getColor(1));
				lblNewLabel_99.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		Label label_42 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_42.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_42.setBackground(ResourceManager.getColor(1));

		Composite composite_93 = new Composite(composite_14, SWT.NONE);
		composite_93.setLayout(new GridLayout(2,false));
		composite_93.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_93.setBackground(ResourceManager.getColor(1));

			Label lblNewLabel_96 = new Label(composite_93, SWT.NONE);
			GridData gd_lblNewLabel_96 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_96.widthHint = 300;
			lblNewLabel_96.setLayoutData(gd_lblNewLabel_96);
			lblNewLabel_96.setText("상품상세설명\n뒷부분 출력위치");
			lblNewLabel_96.setBackground(ResourceManager.getColor(1));
			lblNewLabel_96.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_94 = new Composite(composite_93, SWT.NONE);
			composite_94.setLayout(new GridLayout(1,false));
			composite_94.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_94.setBackground(ResourceManager.getColor(1));

				cb_remarkendout = new Combo(composite_94, SWT.NONE);
				GridData gd_cb_remarkendout = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_cb_remarkendout.widthHint = 210;
				cb_remarkendout.setLayoutData(gd_cb_remarkendout);
				cb_remarkendout.setBackground(ResourceManager.getColor(1));
				cb_remarkendout.setItems(new String[] {"①번 상세설명[상세설명(필수)] 뒷부분", "②번 상세설명[추가상세설명] 뒷부분", "③번 상세설명[광고/홍보] 뒷부분"});

				// Index 0 appends after the required detail description.
				cb_remarkendout.select(0);

				Label lblNewLabel_97 = new Label(composite_94, SWT.NONE);
				lblNewLabel_97.setText("- 상세설명 뒷부분 추가 내용이 삽입이 되는 부분을 설정합니다.");
				lblNewLabel_97.setBackground(ResourceManager.getColor(1));
				lblNewLabel_97.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		Label label_38 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_38.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		Composite composite_811 = new Composite(composite_14, SWT.NONE);
		composite_811.setLayout(new GridLayout(3,false));
		composite_811.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_79 = new Label(composite_811, SWT.NONE);
			lblNewLabel_79.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
			GridData gd_lblNewLabel_79 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblNewLabel_79.widthHint = 300;
			lblNewLabel_79.setLayoutData(gd_lblNewLabel_79);
			lblNewLabel_79.setText("옵션 추가");
			lblNewLabel_79.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			btn_addoptionl = new Button(composite_811, SWT.CHECK);
			btn_addoptionl.setText("왼쪽");
			btn_addoptionl.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			btn_addoptionl.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setoptionSetting();
				}

			});

			txt_addoptionl = new Text(composite_811, SWT.BORDER);
			GridData gd_txt_addoptionl = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
			gd_txt_addoptionl.widthHint = 299;
			txt_addoptionl.setLayoutData(gd_txt_addoptionl);

			new Label(composite_811, SWT.NONE);



			btn_addoptionr = new Button(composite_811, SWT.CHECK);
			btn_addoptionr.setText("오른쪽");
			btn_addoptionr.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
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


		scrolledComposite_4.setContent(composite_14);
		scrolledComposite_4.setMinSize(composite_14.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		// Sets the first tab's content and minimum size again after the other tabs are built.
		// computeSize reflects the children present at the time of the call.
		scrolledComposite_1.setContent(composite_1);
		scrolledComposite_1.setMinSize(composite_1.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		// load saved values and bring dependent controls into their initial state
		getRetAddress();
		setAttrProductNotice();
		setShopCodeforCategory();
		init();
		// These are the same handlers wired to the controls above. Running each once here makes
		// the dependent controls match the selections present after init().
		setNewProduct();
		setSaleMethod();
		setSaleMethodPrieod();
		setOverarea();
		setRental();
		setInstCost();
		setRegCost();
		setRecommCost();
		setSalePrieod();
		setSalePeriodText();
		setSaleCount();
		setImport();
		setSellerdiscout();
		setSellerdiscoutNmargin();
		setPrieod();
		setInstallment();
		setexpressType();
		setDelvCostNCnt();
		setjejuNisland();
		setRetExcCost();
		setMoreinfo();
		// Runs after getRetAddress and setRetExcCost, so it sees the return-address combo as they
		// left it.
		setRetExctext();

		// Any exception from closing loading is discarded, so the dialog area is still returned.
		try {
			loading.close();
		} catch (Exception e1) {
		}

		return container;
	}
}
