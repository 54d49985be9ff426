/*
 * Shows a four-tab modal dialog that edits one add-on settings record for a shop. The tabs cover
 * basic and stock options, delivery fees and notices, where product-notice text goes, and text
 * added around product names and descriptions. The constructors store the shop master DTO, an
 * optional existing record, a status string and a progress handle. createDialogArea builds every
 * widget, init copies the existing record into them, and the set* helpers enable or disable
 * dependent fields to match radio and check states. okPressed reads the widgets into a fresh
 * record using short codes such as "T", "F", "R_C" or "" and saves it through ShoppingMallDao as
 * an insert or an update.
 */
package com.qualevex.mlink.tot.ui;

import com.google.gson.JsonElement;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCafe24AdditionDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductCafe24AdditionDto;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.CommonCal;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Overrides the JFace Dialog hooks (configureShell, createDialogArea, createButtonsForButtonBar,
 * buttonPressed, okPressed, cancelPressed, getInitialSize) on top of CommandDialog, so the
 * framework decides when each runs. The widget fields are assigned only inside createDialogArea,
 * and every other method reads them, so none of the helpers may run before the dialog area exists.
 */
public class ShopCafe24AdditionalInformationDialog extends CommandDialog {

	
	/**
	 * Used both as the shell title in configureShell and as the caption of every message box that
	 * okPressed opens.
	 */
	String TITLE = "카페24 부가정보 관리";
	
	Button btnOk;
	Button btnCancel;
	Button btn_help;
	Composite composite_opt;
	public GridTableViewer tableViewer_opt;
	Label lbImage1;
	JLabel lb;
	
	String  imgTargetPath;
	String  imgTargetPath2;
	String  imgTargetPath3;
	String Prodprodcd;
	List<String> joinlist;
	private ScrolledComposite scrolledComposite;
	ShopCombo scb_idcheck;
	
	/**
	 * Shop master record. It supplies the shop id for the help link and the sequence lookup, and
	 * the shop seq and user id stamped onto each saved record. Every constructor assigns it, so
	 * code here reads it without a null check.
	 */
	ShopOrderMstDto dto;
	/**
	 * Existing record being edited or copied. When it is null, init leaves each widget at the
	 * default chosen in createDialogArea, and okPressed inserts a new record instead of updating.
	 */
	ShopCafe24AdditionDto cafedto;
	private TabFolder tabFolder;
	private TabItem tabItem;
	private TabItem tabItem_1;
	private ScrolledComposite scrolledComposite_1;
	private Composite composite;
	private TabItem tabItem_2;
	private TabItem tabItem_3;
	private Label label;
	private Label lblNewLabel_1;
	private Text txtTitle;
	private ScrolledComposite scrolledComposite_2;
	private Composite composite_12;
	private Label label_1;
	private Label label_2;
	private Label label_5;
	private Label label_6;
	private Label label_7;
	private Label label_8;
	private Label label_9;
	private Composite composite_13;
	private Text txtProdNmFront;
	private Label label_10;
	private Label label_11;
	private Composite composite_17;
	private Text txtProdNmEnd;
	private Label label_12;
	private Label label_13;
	private Composite composite_71;
	private Text txtProdDetailFront;
	private Label label_14;
	private Label label_15;
	private Composite composite_72;
	private Text txtProdDetailEnd;
	private Label label_16;
	private Label label_17;
	private Composite composite_73;
	private Combo cbProdDetailOutput;
	private Label label_18;
	private Composite composite_74;
	private Combo cbProdOutput;
	private ScrolledComposite scrolledComposite_3;
	private Composite composite_75;
	private Label label_19;
	private Label lblNewLabel_2;
	private Composite composite_76;
	private Button btnDetailExplain1;
	private Button btnDetailExplain2;
	private Button btnDetailExplain3;
	private Label label_20;
	private Label label_21;
	private Label label_22;
	private Label label_24;
	private Label label_25;
	private Label label_26;
	private Label label_27;
	private Label label_28;
	private Label lblNewLabel_119;
	private Composite composite_78;
	private Button btnSellPriceReplace;
	private Label lblNewLabel_120;
	private Text txtSellPriceReplace1;
	private Label lblNewLabel_121;
	private Label lblNewLabel_122;
	private Label label_33;
	private Label lblNewLabel_123;
	private Composite composite_79;
	private Combo cbTaxRating;
	private Text txtTaxRating1;
	private Label lblNewLabel_124;
	private Label label_34;
	private Label lblNewLabel_125;
	private Label label_36;
	private Composite composite_80;
	private Button btnMileageB;
	private Button btnMileageC;
	private Composite composite_81;
	private Text txtMileage1;
	private Combo cbMileage2;
	private Composite composite_82;
	private Label lblNewLabel_126;
	private Text txtMileage3;
	private Combo cbMileage4;
	private Label label_37;
	private Text txtMileage5;
	private Text txtMileage7;
	private Text txtMileage9;
	private Text txtMileage11;
	private Text txtMileage13;
	private Combo cbMileage6;
	private Combo cbMileage8;
	private Combo cbMileage10;
	private Combo cbMileage12;
	private Combo cbMileage14;
	private Label label_38;
	private Label label_39;
	private Label label_40;
	private Label label_41;
	private Label lblNewLabel_127;
	private Label lblNewLabel_128;
	private Label lblNewLabel_135;
	private Composite composite_84;
	private Label lblNewLabel_136;
	private Button btnAdultCheckT;
	private Button btnAdultCheckF;
	private Label lblNewLabel_137;
	private Label lblNewLabel_138;
	private Label label_43;
	private Label label_44;
	private Label lblNewLabel_145;
	private Composite composite_87;
	private Text txtProductMin;
	private Label lblNewLabel_146;
	private Label label_49;
	private Label lblNewLabel_147;
	private Composite composite_88;
	private Button btnProductMaxF;
	private Button btnProductMaxT;
	private Text txtProductMax;
	private Label lblNewLabel_148;
	private Label label_50;
	private Label lblNewLabel_149;
	private Text txtReleaseDate;
	private Label label_51;
	private Label lblNewLabel_151;
	private Composite composite_90;
	private Button btnExpirationDateF;
	private Button btnExpirationDateT;
	private Composite composite_91;
	private Text txtPrStartDate;
	private Label lblNewLabel_152;
	private Text txtPrEndDate;
	private Label lblNewLabel_153;
	private Label label_53;
	private Label label_54;
	private Label label_62;
	private ScrolledComposite scrolledComposite_4;
	private Composite composite_107;
	private Label label_63;
	private Label lblNewLabel_176;
	private Composite composite_108;
	private Button btnDeliveryFeeTypeF;
	private Label lblNewLabel_177;
	private Button btnDeliveryFeeTypeT;
	private Label lblNewLabel_178;
	private Label lblNewLabel_179;
	private Label lblNewLabel_180;
	private Button btnDeliveryFeeTypeR_C;
	private Button btnDeliveryFeeTypeR;
	private Button btnDeliveryFeeTypeN;
	private Label lblNewLabel_181;
	private Label lblNewLabel_182;
	private Label lblNewLabel_183;
	private Label lblNewLabel_184;
	private Text txtShipFee;
	private Label lblNewLabel_185;
	private Label label_64;
	private Label lblNewLabel_186;
	private Text txtPayInfo;
	private Button btnPayInfo1;
	private Text txtShippingInfo;
	private Button btnShippingInfo1;
	private Text txtExchRetInfo;
	private Text txtServiceInfo;
	private Button btnExchRetInfo1;
	private Button btnServiceInfo;
	private Label label_65;
	private Label label_66;
	private Label label_67;
	/**
	 * Wrappers over the plain Combo widgets. Each add call passes a label, a stored code and an
	 * index. setDiscount and okPressed read the code back with getSelectionValue and compare it
	 * with codes such as "P" and "W", while init selects by code with selectValue.
	 */
	private ShopCombo scbTaxRating;
	private ShopCombo scbMileage2;
	private ShopCombo scbMileage4;
	private ShopCombo scbMileage6;
	private ShopCombo scbMileage8;
	private ShopCombo scbMileage10;
	private ShopCombo scbMileage12;
	private ShopCombo scbMileage14;
	private ShopCombo scbProdOutput;
	private ShopCombo scbProdDetailOutput;
	private Label label_3;
	private Label label_4;
	private Label label_23;
	private Label label_29;
	private Label label_30;
	private Label lblNewLabel;
	private Composite composite_1;
	private Label lblNewLabel_5;
	private Label lblNewLabel_6;
	private Label lblNewLabel_7;
	private Label lblNewLabel_8;
	private Label lblNewLabel_9;
	private Label label_35;
	/**
	 * Five sale-price cells, in the order of the header labels above them: seller instant
	 * discount, discount rate, flat discount, margin and commission. The first three are created
	 * read-only, so only init and setDiscount change them, while the last two accept typing.
	 */
	private Text text;
	private Text text_1;
	private Text text_2;
	private Text text_3;
	private Text text_4;
    /**
     * Mode string read by init and okPressed; the values they test are "copy" and "modify", and it
     * stays null for constructors that take no status.
     */
    private String status;
	private Button btnCheckButton;
	/**
	 * Progress indicator that createDialogArea closes once all widgets are built and filled; it
	 * stays null for the constructor that does not receive one.
	 */
	private IShopProgress loading;
	private Text txt_expprc;
	private Label lblNewLabel_10;
	/**
	 * These two fields are set only by the eight-argument constructor. okPressed uses them as the
	 * target shop of a copy when both are non-null.
	 */
	private String shoppingId;
	private String shopSeq;
	private Label lblNewLabel_11;
	private Button btnDeliveryFeeTypeP;
	private Label label_68;
	
	
	/**
	 * Keeps the record to edit and the progress handle; status stays null and the productSetDialog
	 * argument is not stored.
	 */
	public ShopCafe24AdditionalInformationDialog(Shell parentShell ,ProductSetDialog productSetDialog, ShopOrderMstDto dto,
			ShopCafe24AdditionDto cafeaddition,IShopProgress loading) {
		super(parentShell);
		this.cafedto = cafeaddition;
		this.dto = dto;
		this.loading = loading;
			
	}
	

	/**
	 * Keeps only the master DTO. cafedto, status and loading stay null, so the form opens with
	 * defaults and a save inserts a new record. In createDialogArea, calling close on the null
	 * loading throws, and the empty catch there absorbs the exception.
	 */
	public ShopCafe24AdditionalInformationDialog(Shell shell, Product11stManager product11stManager,
			ShopOrderMstDto dto2, ShopProductCafe24AdditionDto cafe24AdditionDto) {
		super(shell);
		this.dto = dto2;
		
	}

	/**
	 * Same as the first constructor but also records the status, which lets init add the copy
	 * suffix and lets okPressed choose between update and copy.
	 */
	public ShopCafe24AdditionalInformationDialog(Shell parentShell, ProductSetDialog productSetDialog,
			ShopOrderMstDto dto2, ShopCafe24AdditionDto cafeaddition, String status,IShopProgress loading) {
		super(parentShell);
		this.cafedto =  cafeaddition;
		this.dto = dto2;
		this.status = status;
		this.loading = loading;
		
	}
	
	
	

	/**
	 * Variant opened from ShopAdditionalSendDialog; the caller reference is not kept and status
	 * stays null.
	 */
	public ShopCafe24AdditionalInformationDialog(Shell parentShell, ShopAdditionalSendDialog shopAdditionalSendDialog,
			ShopOrderMstDto dto2, ShopCafe24AdditionDto cafeaddition,IShopProgress loading) {
		 super(parentShell);
		this.cafedto =  cafeaddition;
		this.dto = dto2;
		this.loading = loading;
	}


	/**
	 * Variant opened from ShopAdditionalSendDialog that also records the status, so copy and
	 * modify work as in the ProductSetDialog variant.
	 */
	public ShopCafe24AdditionalInformationDialog(Shell parentShell, ShopAdditionalSendDialog shopAdditionalSendDialog,
			ShopOrderMstDto dto2, ShopCafe24AdditionDto cafeaddition, String stratus,IShopProgress loading) {
		  super(parentShell);
		 this.cafedto =  cafeaddition;
		 this.dto = dto2;
		 this.status = stratus;
		this.loading = loading;
		
	}


	/**
	 * Variant opened from Product11stManager with a full record, status and progress handle; the
	 * manager reference itself is not kept.
	 */
	public ShopCafe24AdditionalInformationDialog(Shell shell, Product11stManager product11stManager,
			ShopOrderMstDto dto2, ShopCafe24AdditionDto cafeaddition, String status,IShopProgress loading) {
		super(shell);
		this.cafedto =  cafeaddition;
		this.dto = dto2;
		this.status = status;
		this.loading = loading;
	}

	/**
	 * Only constructor that sets shoppingId and shopSeq. When the status is "copy", okPressed
	 * writes the copy under that shop instead of the master DTO's shop.
	 */
	public ShopCafe24AdditionalInformationDialog(Shell parentShell, ProductSetDialog productSetDialog,
			ShopOrderMstDto dto2, ShopCafe24AdditionDto cafeaddition, String status,IShopProgress loading,
			String shoppingId, String shopSeq) {
		  super(parentShell);
		 this.cafedto =  cafeaddition;
		 this.dto = dto2;
		 this.status = status;
		this.loading = loading;
		this.shoppingId = shoppingId;
		this.shopSeq = shopSeq;
	}


	/**
	 * Builds four tabs in folder order: basic settings, delivery, product-notice insertion, and
	 * header/footer. Each tab is a ScrolledComposite whose content composite gets its minimum size
	 * only after all of its children exist, so scrollbars match the finished content. After
	 * building, it fills the widgets from the record, applies the enable/disable rules, then
	 * closes the progress handle.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		// The size hints ask for a large tab area; getInitialSize fixes a smaller window, and the
		// scrolled composites inside each tab absorb the difference.
		tabFolder = new TabFolder(container, SWT.NONE);
		GridData gd_tabFolder = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_tabFolder.widthHint = 1302;
		gd_tabFolder.heightHint = 887;
		tabFolder.setLayoutData(gd_tabFolder);
		
		// Tab items carry only an image and no text, so the icon is the user's only cue to what
		// each tab holds.
		tabItem = new TabItem(tabFolder, SWT.NONE);
		tabItem.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N기본설정.png"));
		
		// With both expand flags on, the content stretches to fill the tab when it is smaller than
		// the viewport and scrolls when it is larger than the min size set later.
		scrolledComposite_1 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem.setControl(scrolledComposite_1);
		scrolledComposite_1.setExpandHorizontal(true);
		scrolledComposite_1.setExpandVertical(true);
		
		// Two-column grid: each setting row adds exactly one caption cell and one control cell,
		// and separators and section headers span both columns. A row that adds a single cell
		// shifts every later caption into the control column.
		composite = new Composite(scrolledComposite_1, SWT.BORDER);
		composite.setLayout(new GridLayout(2, false));
		
		label = new Label(composite, SWT.NONE);
		GridData gd_label = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_label.widthHint = 1160;
		label.setLayoutData(gd_label);
		label.setText("기본정보");
		label.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_1 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_1.widthHint = 300;
		lblNewLabel_1.setLayoutData(gd_lblNewLabel_1);
		lblNewLabel_1.setText("*부가정보 이름");
		
		txtTitle = new Text(composite, SWT.BORDER);
		GridData gd_text = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text.widthHint = 272;
		txtTitle.setLayoutData(gd_text);
		
		label_28 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_28.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		lblNewLabel_119 = new Label(composite, SWT.NONE);
		lblNewLabel_119.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_119.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_119.setText("판매가 대체문구");
		
		composite_78 = new Composite(composite, SWT.NONE);
		composite_78.setLayout(new GridLayout(2, false));
		
		btnSellPriceReplace = new Button(composite_78, SWT.CHECK);
		btnSellPriceReplace.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnSellPriceReplace.setText("판매가 대체문구 사용");
		// Re-runs the enable rule whenever the user toggles the checkbox, so the replacement text
		// and its notes are editable only while replacement is on.
		btnSellPriceReplace.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSellPriceReplace();
			}
		});
		
		lblNewLabel_120 = new Label(composite_78, SWT.NONE);
		lblNewLabel_120.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_120.setText("- 대체문구 : ");
		
		txtSellPriceReplace1 = new Text(composite_78, SWT.BORDER);
		GridData gd_text_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_7.widthHint = 197;
		txtSellPriceReplace1.setLayoutData(gd_text_7);
		
		lblNewLabel_121 = new Label(composite_78, SWT.NONE);
		lblNewLabel_121.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
		lblNewLabel_121.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_121.setText("- 한글10(영문20자)이내(예:전화상담)");
		
		lblNewLabel_122 = new Label(composite_78, SWT.NONE);
		lblNewLabel_122.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_122.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_122.setText("- 주의 : 판매가 대신 대체문구가 표시되면, 해당상품을 주문할 수 없습니다.");
		
		label_33 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_33 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_33.widthHint = 1166;
		label_33.setLayoutData(gd_label_33);
		
		lblNewLabel_123 = new Label(composite, SWT.NONE);
		lblNewLabel_123.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_123.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_123.setText("* 세금등급");
		
		composite_79 = new Composite(composite, SWT.NONE);
		composite_79.setLayout(new GridLayout(3, false));
		
		// The tax grade codes stored for the three entries are "A", "B" and "C", and select(0)
		// makes "A" the default when there is no record or the record's code matches no entry.
		cbTaxRating = new Combo(composite_79, SWT.NONE);
		cbTaxRating.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		scbTaxRating = new ShopCombo(cbTaxRating);
		scbTaxRating.add("과세상품","A",0);
		scbTaxRating.add("면세상품","B",1);
		scbTaxRating.add("영세상품","C",2);
		
		scbTaxRating.select(0);
		
		
		// Free-text rate beside the grade; okPressed saves it exactly as typed, with no numeric
		// check.
		txtTaxRating1 = new Text(composite_79, SWT.BORDER);
		txtTaxRating1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		lblNewLabel_124 = new Label(composite_79, SWT.NONE);
		lblNewLabel_124.setText("%");
		
		label_34 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_34 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_34.widthHint = 1166;
		label_34.setLayoutData(gd_label_34);
		
		lblNewLabel_125 = new Label(composite, SWT.NONE);
		lblNewLabel_125.setEnabled(false);
		lblNewLabel_125.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_125.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_125.setText("적립금");
		
		// Three-column inner grid: the two mode radios, then the per-purchase amount block and the
		// per-payment-method block side by side beneath them.
		composite_80 = new Composite(composite, SWT.NONE);
		composite_80.setLayout(new GridLayout(2, false));
		
		// Both mileage radios are created disabled and are never enabled here, so the mode can be
		// set only by init from a stored record. B is the default selection.
		btnMileageB = new Button(composite_80, SWT.RADIO);
		btnMileageB.setEnabled(false);
		btnMileageB.setText("상품구매시 적립");
		btnMileageB.setSelection(true);
		
		btnMileageB.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setMileage();
			}
		});
		
		btnMileageC = new Button(composite_80, SWT.RADIO);
		btnMileageC.setEnabled(false);
		btnMileageC.setText("결제 방식에 따른 적립");
		btnMileageC.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setMileage();
			}
		});
		
		composite_81 = new Composite(composite_80, SWT.NONE);
		composite_81.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		composite_81.setLayout(new GridLayout(2, false));
		
		txtMileage1 = new Text(composite_81, SWT.BORDER);
		txtMileage1.setEnabled(false);
		GridData gd_text_9 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_9.widthHint = 40;
		txtMileage1.setLayoutData(gd_text_9);
		// Each key release in a mileage amount recomputes the read-only discount totals through
		// setDiscount, so the totals follow the text as it is typed.
		txtMileage1.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				setDiscount();
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				
			}
		});
		cbMileage2 = new Combo(composite_81, SWT.NONE);
		cbMileage2.setEnabled(false);
		GridData gd_combo_3 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_3.widthHint = 40;
		cbMileage2.setLayoutData(gd_combo_3);
		// Unit combo for the per-purchase amount: code "P" means percent and "W" means won, and
		// select(0) makes percent the default. The same pairing repeats for the six payment-method
		// rows below.
		scbMileage2 = new ShopCombo(cbMileage2);
		scbMileage2.add("%","P",0);
		scbMileage2.add("원","W",1);
		scbMileage2.select(0);
		
		composite_82 = new Composite(composite_80, SWT.NONE);
		// Three columns per row: caption, amount text, unit combo. The six rows appear in the same
		// order that setDiscount pairs combos with texts: bank transfer, card, mileage, real-time
		// transfer, mobile and deposit.
		composite_82.setLayout(new GridLayout(3, false));
		
		lblNewLabel_126 = new Label(composite_82, SWT.NONE);
		lblNewLabel_126.setEnabled(false);
		lblNewLabel_126.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_126.setText("- 무통장입금 : ");
		
		txtMileage3 = new Text(composite_82, SWT.BORDER);
		txtMileage3.setEnabled(false);
		txtMileage3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		txtMileage3.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				setDiscount();
				
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				
			}
		});
		cbMileage4 = new Combo(composite_82, SWT.NONE);
		cbMileage4.setEnabled(false);
		GridData gd_combo_4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_4.widthHint = 40;
		cbMileage4.setLayoutData(gd_combo_4);
		scbMileage4 = new ShopCombo(cbMileage4);
		scbMileage4.add("%","P",0);
		scbMileage4.add("원","W",1);
		scbMileage4.select(0);
		
		label_37 = new Label(composite_82, SWT.NONE);
		label_37.setEnabled(false);
		label_37.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_37.setText("- 카드결제 : ");
		
		txtMileage5 = new Text(composite_82, SWT.BORDER);
		txtMileage5.setEnabled(false);
		txtMileage5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		txtMileage5.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				setDiscount();
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				
			}
		});
		
		cbMileage6 = new Combo(composite_82, SWT.NONE);
		cbMileage6.setEnabled(false);
		GridData gd_combo_5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_5.widthHint = 40;
		cbMileage6.setLayoutData(gd_combo_5);
		scbMileage6 = new ShopCombo(cbMileage6);
		scbMileage6.add("%","P",0);
		scbMileage6.add("원","W",1);
		scbMileage6.select(0);
		
		label_38 = new Label(composite_82, SWT.NONE);
		label_38.setEnabled(false);
		label_38.setText("- 적립금 : ");
		label_38.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		
		txtMileage7 = new Text(composite_82, SWT.BORDER);
		txtMileage7.setEnabled(false);
		txtMileage7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		txtMileage7.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				setDiscount();
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				
			}
		});
		
		cbMileage8 = new Combo(composite_82, SWT.NONE);
		cbMileage8.setEnabled(false);
		GridData gd_combo_6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_6.widthHint = 40;
		cbMileage8.setLayoutData(gd_combo_6);
		scbMileage8 = new ShopCombo(cbMileage8);
		scbMileage8.add("%","P",0);
		scbMileage8.add("원","W",1);
		scbMileage8.select(0);
		
		label_39 = new Label(composite_82, SWT.NONE);
		label_39.setEnabled(false);
		label_39.setText("- 실시간 계좌이체 : ");
		label_39.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		
		txtMileage9 = new Text(composite_82, SWT.BORDER);
		txtMileage9.setEnabled(false);
		txtMileage9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		txtMileage9.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				setDiscount();
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				
			}
		});
		cbMileage10 = new Combo(composite_82, SWT.NONE);
		cbMileage10.setEnabled(false);
		GridData gd_combo_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_7.widthHint = 40;
		cbMileage10.setLayoutData(gd_combo_7);
		scbMileage10 = new ShopCombo(cbMileage10);
		scbMileage10.add("%","P",0);
		scbMileage10.add("원","W",1);
		scbMileage10.select(0);
		
		label_40 = new Label(composite_82, SWT.NONE);
		label_40.setEnabled(false);
		label_40.setText("- 휴대폰 결제 : ");
		label_40.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		
		txtMileage11 = new Text(composite_82, SWT.BORDER);
		txtMileage11.setEnabled(false);
		txtMileage11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		txtMileage11.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				setDiscount();
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				
			}
		});
		cbMileage12 = new Combo(composite_82, SWT.NONE);
		cbMileage12.setEnabled(false);
		GridData gd_combo_8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_8.widthHint = 40;
		cbMileage12.setLayoutData(gd_combo_8);
		scbMileage12 = new ShopCombo(cbMileage12);
		scbMileage12.add("%","P",0);
		scbMileage12.add("원","W",1);
		scbMileage12.select(0);
		
		label_41 = new Label(composite_82, SWT.NONE);
		label_41.setEnabled(false);
		label_41.setText("- 예치금 결제 : ");
		label_41.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		
		txtMileage13 = new Text(composite_82, SWT.BORDER);
		txtMileage13.setEnabled(false);
		txtMileage13.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		txtMileage13.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				setDiscount();
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				
			}
		});
		cbMileage14 = new Combo(composite_82, SWT.NONE);
		cbMileage14.setEnabled(false);
		GridData gd_combo_9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_9.widthHint = 40;
		cbMileage14.setLayoutData(gd_combo_9);
		scbMileage14 = new ShopCombo(cbMileage14);
		scbMileage14.add("%","P",0);
		scbMileage14.add("원","W",1);
		scbMileage14.select(0);
		
		label_36 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_36 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_label_36.widthHint = 1166;
		label_36.setLayoutData(gd_label_36);
		
		lblNewLabel_135 = new Label(composite, SWT.NONE);
		lblNewLabel_135.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_135.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_135.setText("성인인증");
		
		composite_84 = new Composite(composite, SWT.NONE);
		composite_84.setLayout(new GridLayout(2, false));
		
		// Adult verification radios default to "not used"; okPressed saves "T" or "F" from
		// whichever one is selected.
		btnAdultCheckT = new Button(composite_84, SWT.RADIO);
		btnAdultCheckT.setText("사용");
		
		btnAdultCheckF = new Button(composite_84, SWT.RADIO);
		btnAdultCheckF.setText("사용안함");
		btnAdultCheckF.setSelection(true);
		
		lblNewLabel_136 = new Label(composite_84, SWT.NONE);
		lblNewLabel_136.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
		lblNewLabel_136.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_136.setText("- 성인인증은 실명인증 서비스 신청 후 이용하실 수 있습니다.");
		
		lblNewLabel_137 = new Label(composite_84, SWT.NONE);
		lblNewLabel_137.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
		lblNewLabel_137.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_137.setText("- 상품 카테고리 페이지 접근 시 성인인증 인트로 페이지가 노출됩니다.");
		
		lblNewLabel_138 = new Label(composite_84, SWT.NONE);
		lblNewLabel_138.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_138.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_138.setText("- 상점운영방식설정에서 '성인인증 사용 시 19금 이미지 노출 및 구매차단 설정' 을 사용 설정하셔야,\n 인증 전 카테고리 내 등록된 상품 이미지가 19금 이미지로 노출되고 상품 구매가 차단됩니다.");
		
		label_43 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_43 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_label_43.widthHint = 1166;
		label_43.setLayoutData(gd_label_43);
		
		label_44 = new Label(composite, SWT.NONE);
		label_44.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		label_44.setText("재고설정");
		label_44.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_44.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		lblNewLabel_145 = new Label(composite, SWT.NONE);
		lblNewLabel_145.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_145.setText("최소주문수량");
		
		composite_87 = new Composite(composite, SWT.NONE);
		composite_87.setLayout(new GridLayout(2, false));
		
		// Minimum order quantity is saved as raw text; nothing here checks that it is a number or
		// that it does not exceed the maximum.
		txtProductMin = new Text(composite_87, SWT.BORDER);
		txtProductMin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		lblNewLabel_146 = new Label(composite_87, SWT.NONE);
		lblNewLabel_146.setText("EA 이상만 주문가능");
		
		label_49 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_49.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		lblNewLabel_147 = new Label(composite, SWT.NONE);
		lblNewLabel_147.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_147.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_147.setText("최대주문수량");
		
		composite_88 = new Composite(composite, SWT.NONE);
		composite_88.setLayout(new GridLayout(4, false));
		
		// Unlimited maximum is the default. Selecting either radio re-runs setProductMax, which
		// enables the quantity text only for the limited choice.
		btnProductMaxF = new Button(composite_88, SWT.RADIO);
		btnProductMaxF.setText("제한없음");
		btnProductMaxF.setSelection(true);
		btnProductMaxF.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setProductMax();
			}
		});
		
		btnProductMaxT = new Button(composite_88, SWT.RADIO);
		btnProductMaxT.setText("수량");
		btnProductMaxT.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setProductMax();
			}
		});
		
		txtProductMax = new Text(composite_88, SWT.BORDER);
		txtProductMax.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		lblNewLabel_148 = new Label(composite_88, SWT.NONE);
		lblNewLabel_148.setText("EA 이하");
		label_50 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_50.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		lblNewLabel_149 = new Label(composite, SWT.NONE);
		lblNewLabel_149.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_149.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_149.setText("출시일자");
		
		txtReleaseDate = new Text(composite, SWT.BORDER);
		GridData gd_text_20 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_20.widthHint = 172;
		txtReleaseDate.setLayoutData(gd_text_20);
		
		// A click in the release-date field opens a CommonCal popup bound to this text field. The
		// same pattern is used for the validity start and end dates below.
		txtReleaseDate.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txtReleaseDate);
				calander.open();
			}
		});
		
		label_51 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_51.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		lblNewLabel_151 = new Label(composite, SWT.NONE);
		lblNewLabel_151.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		// The caption spans two grid rows so that the radio row and the date-range row beside it
		// share one label.
		lblNewLabel_151.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 2));
		lblNewLabel_151.setText("유효기간");
		
		composite_90 = new Composite(composite, SWT.NONE);
		composite_90.setLayout(new GridLayout(2, false));
		
		// Toggling either validity radio calls setExpirationDate, which enables the start and end
		// dates and the hint text only while "use" is selected.
		btnExpirationDateF = new Button(composite_90, SWT.RADIO);
		btnExpirationDateF.setText("사용안함");
		btnExpirationDateF.setSelection(true);
		btnExpirationDateF.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setExpirationDate();
			}
		});
		
		btnExpirationDateT = new Button(composite_90, SWT.RADIO);
		btnExpirationDateT.setText("사용");
		btnExpirationDateT.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setExpirationDate();
			}
		});
		
		composite_91 = new Composite(composite, SWT.NONE);
		composite_91.setLayout(new GridLayout(3, false));
		
		txtPrStartDate = new Text(composite_91, SWT.BORDER);
		GridData gd_text_21 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_21.widthHint = 110;
		txtPrStartDate.setLayoutData(gd_text_21);
		txtPrStartDate.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txtPrStartDate);
				calander.open();
			}
		});

		lblNewLabel_152 = new Label(composite_91, SWT.NONE);
		lblNewLabel_152.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_152.setText("~");
		
		txtPrEndDate = new Text(composite_91, SWT.BORDER);
		GridData gd_text_22 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_22.widthHint = 110;
		txtPrEndDate.setLayoutData(gd_text_22);
		txtPrEndDate.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txtPrEndDate);
				calander.open();
			}
		});
		
		lblNewLabel_153 = new Label(composite_91, SWT.NONE);
		lblNewLabel_153.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
		lblNewLabel_153.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_153.setText("콘텐츠 상품(인터넷 강의, 미용티켓 등)과 같이 상품 유효기간이 필요한 경우 설정합니다.");
		
		label_53 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_53.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
	
		
		label_30 = new Label(composite, SWT.NONE);
		label_30.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		label_30.setText("판매가 설정");
		label_30.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_30.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel.setText("판매가 설정");
		
		composite_1 = new Composite(composite, SWT.BORDER);
		// Five-column grid: five header labels, a separator spanning all five, then five text
		// cells, so each text lands directly under its header. Keep these three groups the same
		// size.
		composite_1.setLayout(new GridLayout(5, false));
		
		lblNewLabel_5 = new Label(composite_1, SWT.NONE);
		lblNewLabel_5.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_5.setText("판매자 즉시할인(%)");
		
		lblNewLabel_6 = new Label(composite_1, SWT.NONE);
		lblNewLabel_6.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_6.setText("할인율(%)");
		
		lblNewLabel_7 = new Label(composite_1, SWT.NONE);
		lblNewLabel_7.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_7.setText("정액할인(원)");
		
		lblNewLabel_8 = new Label(composite_1, SWT.NONE);
		lblNewLabel_8.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_8.setText("마진율(%)");
		
		lblNewLabel_9 = new Label(composite_1, SWT.NONE);
		lblNewLabel_9.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_9.setText("수수료율(%)");
		
		label_35 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_35.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));
		
		// Read-only: filled by init from the record and by setDiscount in payment-method mode.
		// okPressed still parses it on save.
		text = new Text(composite_1, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text1.widthHint = 129;
		text.setLayoutData(gd_text1);
		
		text_1 = new Text(composite_1, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_1.widthHint = 129;
		text_1.setLayoutData(gd_text_1);
		
		text_2 = new Text(composite_1, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_2 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_2.widthHint = 129;
		text_2.setLayoutData(gd_text_2);
		
		// Margin and commission are editable; okPressed treats blank as 0 and fails with the
		// input-error message on anything Float.parseFloat rejects.
		text_3 = new Text(composite_1, SWT.BORDER);
		GridData gd_text_3 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_3.widthHint = 129;
		text_3.setLayoutData(gd_text_3);
		
		text_4 = new Text(composite_1, SWT.BORDER);
		GridData gd_text_4 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_4.widthHint = 129;
		text_4.setLayoutData(gd_text_4);
		
		tabItem_1 = new TabItem(tabFolder, SWT.NONE);
		tabItem_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N배송정보설정.png"));
		
		scrolledComposite_4 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_1.setControl(scrolledComposite_4);
		scrolledComposite_4.setExpandHorizontal(true);
		scrolledComposite_4.setExpandVertical(true);
		
		composite_107 = new Composite(scrolledComposite_4, SWT.NONE);
		// FormLayout with absolute pixel offsets: FormAttachment(0, n) pins an edge n pixels from
		// the top or left of the container. Inserting a new row means raising the top and bottom
		// offsets of every control placed below it.
		composite_107.setLayout(new FormLayout());
		
		label_63 = new Label(composite_107, SWT.NONE);
		FormData fd_label_63 = new FormData();
		fd_label_63.right = new FormAttachment(0, 1171);
		fd_label_63.top = new FormAttachment(0, 5);
		fd_label_63.left = new FormAttachment(0, 5);
		label_63.setLayoutData(fd_label_63);
		label_63.setText("배송정보 설정");
		label_63.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_63.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		lblNewLabel_176 = new Label(composite_107, SWT.NONE);
		FormData fd_lblNewLabel_176 = new FormData();
		fd_lblNewLabel_176.right = new FormAttachment(0, 305);
		fd_lblNewLabel_176.top = new FormAttachment(0, 29);
		fd_lblNewLabel_176.left = new FormAttachment(0, 5);
		lblNewLabel_176.setLayoutData(fd_lblNewLabel_176);
		lblNewLabel_176.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_176.setText("상품별 배송료 설정");
		
		composite_108 = new Composite(composite_107, SWT.NONE);
		FormData fd_composite_108 = new FormData();
		fd_composite_108.bottom = new FormAttachment(0, 409);
		fd_composite_108.right = new FormAttachment(0, 1121);
		fd_composite_108.top = new FormAttachment(0, 29);
		fd_composite_108.left = new FormAttachment(0, 310);
		composite_108.setLayoutData(fd_composite_108);
		// Five-column grid in which the many unnamed Labels are filler cells that push the next
		// widget onto the intended row and column. Removing or adding one shifts every later
		// widget in this block.
		composite_108.setLayout(new GridLayout(5, false));
		
		btnDeliveryFeeTypeF = new Button(composite_108, SWT.RADIO);
		btnDeliveryFeeTypeF.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnDeliveryFeeTypeF.setText("기본 배송 설정 적용");
		btnDeliveryFeeTypeF.setSelection(true);
		
		// Each delivery-fee radio calls setDeliveryFeeType, which keeps the per-product shipping
		// fee field editable only for the "R" and "N" choices.
		btnDeliveryFeeTypeF.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDeliveryFeeType();
			}
		});
		
		new Label(composite_108, SWT.NONE);
		new Label(composite_108, SWT.NONE);
		new Label(composite_108, SWT.NONE);
		
		lblNewLabel_177 = new Label(composite_108, SWT.NONE);
		lblNewLabel_177.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_177.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
		lblNewLabel_177.setText("상점관리에서 설정한 기본배송 설정이 적용됩니다.");
		new Label(composite_108, SWT.NONE);
		new Label(composite_108, SWT.NONE);
		
		btnDeliveryFeeTypeT = new Button(composite_108, SWT.RADIO);
		btnDeliveryFeeTypeT.setText("배송비 무료 ");
		btnDeliveryFeeTypeT.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDeliveryFeeType();
			}
		});
		new Label(composite_108, SWT.NONE);
		
		btnCheckButton = new Button(composite_108, SWT.CHECK);
		btnCheckButton.setText("상품가격에 ");
		btnCheckButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Shows a usage note only when the box becomes checked; unchecking does nothing.
				if (btnCheckButton.getSelection()) {
					MessageDialog.openInformation(getShell(), "배송비무료","※배송비를 상품가격에 추가하실경우 상품정보에 있는 배송비를 사용하고싶으시면 값을 \"9999\"로 입력해주세요."
							+ "상품정보에 배송비가 0원이면 환경설정 배송비가 입력됩니다.");
				}
			}
		});
		
		// Extra amount added to the product price. okPressed converts it with
		// YDMAStringUtil.convertToInt whether or not the checkbox is on, while init fills it only
		// when the stored free-delivery flag is "T".
		txt_expprc = new Text(composite_108, SWT.BORDER);
		
		lblNewLabel_10 = new Label(composite_108, SWT.NONE);
		lblNewLabel_10.setText("원 추가");
		lblNewLabel_178 = new Label(composite_108, SWT.NONE);
		lblNewLabel_178.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
		lblNewLabel_178.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
		lblNewLabel_178.setText("- 배송비 무료 클릭 시 같은 주문 배송이 무료로 설정하시려면 [상점관리> 배송/반품설정 > 상품별 무료배송비 설정]을 클릭하시기바랍니다.");
		
		lblNewLabel_179 = new Label(composite_108, SWT.NONE);
		lblNewLabel_179.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
		lblNewLabel_179.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
		lblNewLabel_179.setText("- 설정 시 주문금액에 상관없이 배송비 무료상품이 포함될 경우 해당 주문의 배송료가 모두 무료가 됩니다.");
		
		lblNewLabel_180 = new Label(composite_108, SWT.NONE);
		lblNewLabel_180.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
		lblNewLabel_180.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_180.setText("- 상품수량에 따라 배송료가 증가하는 경우에는 배송비 무료 옵션이 적용되지 않습니다.");
		
		lblNewLabel_11 = new Label(composite_108, SWT.NONE);
		lblNewLabel_11.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
		lblNewLabel_11.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_11.setText("※ 상품정보에 있는 배송비를 사용하고싶으시면 값을 해당 값을 \"9999\"로 입력해주세요.상품정보에 배송비가 0원이면 환경설정 배송비가 입력됩니다.");
		
		btnDeliveryFeeTypeR_C = new Button(composite_108, SWT.RADIO);
		btnDeliveryFeeTypeR_C.setText("개별 착불");
		btnDeliveryFeeTypeR_C.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDeliveryFeeType();
			}
		});
		new Label(composite_108, SWT.NONE);
		new Label(composite_108, SWT.NONE);
		new Label(composite_108, SWT.NONE);
		new Label(composite_108, SWT.NONE);
		
		btnDeliveryFeeTypeR = new Button(composite_108, SWT.RADIO);
		btnDeliveryFeeTypeR.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		btnDeliveryFeeTypeR.setText("상품 수량에 관계없이 개별배송비가 적용됩니다.");
		
		btnDeliveryFeeTypeR.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDeliveryFeeType();
			}
		});
		
		
		new Label(composite_108, SWT.NONE);
		new Label(composite_108, SWT.NONE);
		
		btnDeliveryFeeTypeN = new Button(composite_108, SWT.RADIO);
		btnDeliveryFeeTypeN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		btnDeliveryFeeTypeN.setText("상품 수량에 따라 배송비가 증가합니다. ");
		btnDeliveryFeeTypeN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDeliveryFeeType();
			}
		});
		new Label(composite_108, SWT.NONE);
		new Label(composite_108, SWT.NONE);
		
		lblNewLabel_181 = new Label(composite_108, SWT.NONE);
		lblNewLabel_181.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_181.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
		lblNewLabel_181.setText("- 상품별 배송료 적용시 입력하세요.");

		new Label(composite_108, SWT.NONE);
		new Label(composite_108, SWT.NONE);
		new Label(composite_108, SWT.NONE);
		
		lblNewLabel_182 = new Label(composite_108, SWT.NONE);
		lblNewLabel_182.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
		lblNewLabel_182.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
		lblNewLabel_182.setText("- 상품별 배송료 등록시 기본 배송설정에 관계없이 우선 적용됩니다. ");
		
		
		lblNewLabel_183 = new Label(composite_108, SWT.NONE);
		lblNewLabel_183.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_183.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
		lblNewLabel_183.setText("- 세트에 미입력 시 상품기본정보의 배송비로 적용됩니다.");
		new Label(composite_108, SWT.NONE);
		
		lblNewLabel_184 = new Label(composite_108, SWT.NONE);
		lblNewLabel_184.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_184.setText("- 상품별 배송료 :");
		
		txtShipFee = new Text(composite_108, SWT.BORDER);
		txtShipFee.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		new Label(composite_108, SWT.NONE);
		new Label(composite_108, SWT.NONE);
		
		lblNewLabel_185 = new Label(composite_108, SWT.NONE);
		lblNewLabel_185.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
		lblNewLabel_185.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_185.setText("※ 배송비 설정은 [상점관리 > 배송/반품설정> 개별배송비설정] 메뉴에서 \"사용함\"으로 체크 되어 있어야 별도 설정이 가능합니다. ");
		
		// Selecting this option disables the shipping fee field, because okPressed saves a fee
		// only for "R" and "N".
		btnDeliveryFeeTypeP = new Button(composite_108, SWT.RADIO);
		btnDeliveryFeeTypeP.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnDeliveryFeeTypeP.setText("상품정보 배송비 타입 사용");
		btnDeliveryFeeTypeP.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDeliveryFeeType();
			}
		});
		
		
		new Label(composite_108, SWT.NONE);
		new Label(composite_108, SWT.NONE);
		new Label(composite_108, SWT.NONE);

		
		label_68 = new Label(composite_108, SWT.NONE);
		label_68.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
		label_68.setText("- 선택 시 상품정보의 배송비 타입이 입력됩니다. \n"
				+ "  무료배송 : 배송비 무료 / 유료배송 : 고정배송비 사용(착불·수량별부과 배송 타입은 지원하지 않습니다.)");
		label_68.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
		
		label_64 = new Label(composite_107, SWT.SEPARATOR | SWT.HORIZONTAL);
		FormData fd_label_64 = new FormData();
		fd_label_64.right = new FormAttachment(0, 1171);
		fd_label_64.top = new FormAttachment(0, 414);
		fd_label_64.left = new FormAttachment(0, 5);
		label_64.setLayoutData(fd_label_64);
		
		lblNewLabel_186 = new Label(composite_107, SWT.NONE);
		FormData fd_lblNewLabel_186 = new FormData();
		fd_lblNewLabel_186.top = new FormAttachment(0, 421);
		fd_lblNewLabel_186.left = new FormAttachment(0, 5);
		lblNewLabel_186.setLayoutData(fd_lblNewLabel_186);
		lblNewLabel_186.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_186.setText("결제안내");
		
		txtPayInfo = new Text(composite_107, SWT.BORDER);
		FormData fd_txtPayInfo = new FormData();
		fd_txtPayInfo.bottom = new FormAttachment(0, 477);
		fd_txtPayInfo.right = new FormAttachment(0, 1099);
		fd_txtPayInfo.top = new FormAttachment(0, 421);
		fd_txtPayInfo.left = new FormAttachment(0, 310);
		txtPayInfo.setLayoutData(fd_txtPayInfo);
		
		btnPayInfo1 = new Button(composite_107, SWT.CHECK);
		FormData fd_btnPayInfo1 = new FormData();
		fd_btnPayInfo1.top = new FormAttachment(0, 482);
		fd_btnPayInfo1.left = new FormAttachment(0, 310);
		btnPayInfo1.setLayoutData(fd_btnPayInfo1);
		btnPayInfo1.setText("\"상점관리 내 결제방식설정\"에 입력한 전체안내 사용 ");
		
		label_3 = new Label(composite_107, SWT.SEPARATOR | SWT.HORIZONTAL);
		FormData fd_label_3 = new FormData();
		fd_label_3.right = new FormAttachment(0, 1171);
		fd_label_3.top = new FormAttachment(0, 503);
		fd_label_3.left = new FormAttachment(0, 5);
		label_3.setLayoutData(fd_label_3);
		
		label_65 = new Label(composite_107, SWT.NONE);
		FormData fd_label_65 = new FormData();
		fd_label_65.top = new FormAttachment(0, 510);
		fd_label_65.left = new FormAttachment(0, 5);
		label_65.setLayoutData(fd_label_65);
		label_65.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_65.setText("배송안내");
		
		txtShippingInfo = new Text(composite_107, SWT.BORDER);
		FormData fd_txtShippingInfo = new FormData();
		fd_txtShippingInfo.bottom = new FormAttachment(0, 566);
		fd_txtShippingInfo.right = new FormAttachment(0, 1099);
		fd_txtShippingInfo.top = new FormAttachment(0, 510);
		fd_txtShippingInfo.left = new FormAttachment(0, 310);
		txtShippingInfo.setLayoutData(fd_txtShippingInfo);
		
		btnShippingInfo1 = new Button(composite_107, SWT.CHECK);
		FormData fd_btnShippingInfo1 = new FormData();
		fd_btnShippingInfo1.top = new FormAttachment(0, 571);
		fd_btnShippingInfo1.left = new FormAttachment(0, 310);
		btnShippingInfo1.setLayoutData(fd_btnShippingInfo1);
		btnShippingInfo1.setText("\"상점관리 내 배송/반품 설정\"에 입력한 전체안내 사용");
		
		label_4 = new Label(composite_107, SWT.SEPARATOR | SWT.HORIZONTAL);
		FormData fd_label_4 = new FormData();
		fd_label_4.right = new FormAttachment(0, 1171);
		fd_label_4.top = new FormAttachment(0, 592);
		fd_label_4.left = new FormAttachment(0, 5);
		label_4.setLayoutData(fd_label_4);
		
		label_66 = new Label(composite_107, SWT.NONE);
		FormData fd_label_66 = new FormData();
		fd_label_66.top = new FormAttachment(0, 599);
		fd_label_66.left = new FormAttachment(0, 5);
		label_66.setLayoutData(fd_label_66);
		label_66.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_66.setText("교환/반품안내");
		
		txtExchRetInfo = new Text(composite_107, SWT.BORDER);
		FormData fd_txtExchRetInfo = new FormData();
		fd_txtExchRetInfo.bottom = new FormAttachment(0, 655);
		fd_txtExchRetInfo.right = new FormAttachment(0, 1099);
		fd_txtExchRetInfo.top = new FormAttachment(0, 599);
		fd_txtExchRetInfo.left = new FormAttachment(0, 310);
		txtExchRetInfo.setLayoutData(fd_txtExchRetInfo);
		
		btnExchRetInfo1 = new Button(composite_107, SWT.CHECK);
		FormData fd_btnExchRetInfo1 = new FormData();
		fd_btnExchRetInfo1.top = new FormAttachment(0, 660);
		fd_btnExchRetInfo1.left = new FormAttachment(0, 310);
		btnExchRetInfo1.setLayoutData(fd_btnExchRetInfo1);
		btnExchRetInfo1.setText("\"상점관리 내 이용안내\"에 입력한 전체안내 사용");
	
		label_23 = new Label(composite_107, SWT.SEPARATOR | SWT.HORIZONTAL);
		FormData fd_label_23 = new FormData();
		fd_label_23.right = new FormAttachment(0, 1171);
		fd_label_23.top = new FormAttachment(0, 681);
		fd_label_23.left = new FormAttachment(0, 5);
		label_23.setLayoutData(fd_label_23);
		
		label_67 = new Label(composite_107, SWT.NONE);
		FormData fd_label_67 = new FormData();
		fd_label_67.top = new FormAttachment(0, 688);
		fd_label_67.left = new FormAttachment(0, 5);
		label_67.setLayoutData(fd_label_67);
		label_67.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_67.setText("서비스문의안내");
		
		txtServiceInfo = new Text(composite_107, SWT.BORDER);
		FormData fd_txtServiceInfo = new FormData();
		fd_txtServiceInfo.bottom = new FormAttachment(0, 744);
		fd_txtServiceInfo.right = new FormAttachment(0, 1099);
		fd_txtServiceInfo.top = new FormAttachment(0, 688);
		fd_txtServiceInfo.left = new FormAttachment(0, 310);
		txtServiceInfo.setLayoutData(fd_txtServiceInfo);
		
		btnServiceInfo = new Button(composite_107, SWT.CHECK);
		FormData fd_btnServiceInfo = new FormData();
		fd_btnServiceInfo.top = new FormAttachment(0, 749);
		fd_btnServiceInfo.left = new FormAttachment(0, 310);
		btnServiceInfo.setLayoutData(fd_btnServiceInfo);
		btnServiceInfo.setText("\"상점관리 내 고객센터정보\"에 입력한 전체안내 사용");
	
		label_29 = new Label(composite_107, SWT.SEPARATOR | SWT.HORIZONTAL);
		FormData fd_label_29 = new FormData();
		fd_label_29.right = new FormAttachment(0, 1171);
		fd_label_29.top = new FormAttachment(0, 770);
		fd_label_29.left = new FormAttachment(0, 5);
		label_29.setLayoutData(fd_label_29);
		// The min size is computed here, after every child of the delivery tab exists; computing
		// it earlier would size the scroll area to a partial layout.
		scrolledComposite_4.setContent(composite_107);
		scrolledComposite_4.setMinSize(composite_107.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		tabItem_2 = new TabItem(tabFolder, SWT.NONE);
		tabItem_2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N상품정보고시추가입력.png"));
		
		scrolledComposite_3 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_2.setControl(scrolledComposite_3);
		scrolledComposite_3.setExpandHorizontal(true);
		scrolledComposite_3.setExpandVertical(true);
		
		composite_75 = new Composite(scrolledComposite_3, SWT.NONE);
		composite_75.setLayout(new GridLayout(2, false));
		
		label_19 = new Label(composite_75, SWT.NONE);
		GridData gd_label_19 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_19.widthHint = 1166;
		label_19.setLayoutData(gd_label_19);
		label_19.setText("상품정보고시 설정");
		label_19.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_19.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		lblNewLabel_2 = new Label(composite_75, SWT.NONE);
		lblNewLabel_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_2.widthHint = 300;
		lblNewLabel_2.setLayoutData(gd_lblNewLabel_2);
		lblNewLabel_2.setText("상품설명 내 삽입");
		
		composite_76 = new Composite(composite_75, SWT.NONE);
		composite_76.setLayout(new GridLayout(3, false));
		
		// The three radios map to detail-explain codes "1", "2" and "3" in okPressed. "1", no
		// insertion, is the default.
		btnDetailExplain1 = new Button(composite_76, SWT.RADIO);
		btnDetailExplain1.setText("상품정보고시 삽입 안함");
		btnDetailExplain1.setSelection(true);
		
		btnDetailExplain2 = new Button(composite_76, SWT.RADIO);
		btnDetailExplain2.setText("상세설명 상단에 삽입");
		
		btnDetailExplain3 = new Button(composite_76, SWT.RADIO);
		btnDetailExplain3.setText("상세설명 하단에 삽입");
		
		label_20 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_20.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		scrolledComposite_3.setContent(composite_75);
		scrolledComposite_3.setMinSize(composite_75.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		tabItem_3 = new TabItem(tabFolder, SWT.NONE);
		tabItem_3.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N머리말꼬리말.png"));
		
		scrolledComposite_2 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_3.setControl(scrolledComposite_2);
		scrolledComposite_2.setExpandHorizontal(true);
		scrolledComposite_2.setExpandVertical(true);
		
		composite_12 = new Composite(scrolledComposite_2, SWT.NONE);
		composite_12.setLayout(new GridLayout(2, false));
		
		label_1 = new Label(composite_12, SWT.NONE);
		GridData gd_label_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_1.widthHint = 1166;
		label_1.setLayoutData(gd_label_1);
		label_1.setText("머리말/꼬리말 설정");
		label_1.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_1.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		label_2 = new Label(composite_12, SWT.NONE);
		GridData gd_label_2 = new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1);
		gd_label_2.widthHint = 300;
		label_2.setLayoutData(gd_label_2);
		label_2.setText("상품명 출력방법");
		label_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		composite_74 = new Composite(composite_12, SWT.NONE);
		composite_74.setLayout(new GridLayout(1, false));
		
		cbProdOutput = new Combo(composite_74, SWT.NONE);
		GridData gd_combo_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_1.widthHint = 200;
		cbProdOutput.setLayoutData(gd_combo_1);
		// Name output codes "1" to "6" follow the order of the entries, and select(0) makes the
		// plain product name, code "1", the default.
		scbProdOutput = new ShopCombo(cbProdOutput);
		scbProdOutput.add("상품명","1",0);
		scbProdOutput.add("모델명","2",0);
		scbProdOutput.add("상품명(모델명)","3",0);
		scbProdOutput.add("(모델명)상품명","4",0);
		scbProdOutput.add("상품명(공백)모델명","5",0);
		scbProdOutput.add("모델명(공백)상품명","6",0);
		scbProdOutput.select(0);
		
		label_21 = new Label(composite_12, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_21.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		label_5 = new Label(composite_12, SWT.NONE);
		label_5.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		label_5.setText("상품명 추가 글귀(앞)");
		label_5.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		composite_13 = new Composite(composite_12, SWT.NONE);
		composite_13.setLayout(new GridLayout(1, false));
		
		txtProdNmFront = new Text(composite_13, SWT.BORDER);
		GridData gd_text_11 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_11.widthHint = 330;
		txtProdNmFront.setLayoutData(gd_text_11);
		
		label_10 = new Label(composite_13, SWT.NONE);
		label_10.setText("- 등록할 상품명앞에 특별히 추가하고자 하는 글귀가 있다면 입력");
		label_10.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		label_11 = new Label(composite_13, SWT.NONE);
		label_11.setText("- 국문 상품명에만 반영되며, 해외상품명(영어,중국어,일본어)에는 반영되지 않습니다.");
		label_11.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		label_22 = new Label(composite_12, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_22.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		label_6 = new Label(composite_12, SWT.NONE);
		label_6.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		label_6.setText("상품명 추가 글귀(뒤)");
		label_6.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		composite_17 = new Composite(composite_12, SWT.NONE);
		composite_17.setLayout(new GridLayout(1, false));
		
		txtProdNmEnd = new Text(composite_17, SWT.BORDER);
		GridData gd_text_211 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_211.widthHint = 330;
		txtProdNmEnd.setLayoutData(gd_text_211);
		
		label_12 = new Label(composite_17, SWT.NONE);
		label_12.setText("- 등록할 상품명뒤에 특별히 추가하고자 하는 글귀가 있다면 입력");
		label_12.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		label_13 = new Label(composite_17, SWT.NONE);
		label_13.setText("- 국문 상품명에만 반영되며, 해외상품명(영어,중국어,일본어)에는 반영되지 않습니다.");
		label_13.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		label_24 = new Label(composite_12, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_24.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		label_7 = new Label(composite_12, SWT.NONE);
		label_7.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		label_7.setText("상품상세설명\n앞부분 추가 내용");
		label_7.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		composite_71 = new Composite(composite_12, SWT.NONE);
		composite_71.setLayout(new GridLayout(1, false));
		
		// Multi-line wrapped fields for HTML added before or after the detail description, saved
		// verbatim by okPressed.
		txtProdDetailFront = new Text(composite_71, SWT.BORDER | SWT.WRAP | SWT.H_SCROLL | SWT.MULTI);
		GridData gd_text_31 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_31.widthHint = 700;
		gd_text_31.heightHint = 124;
		txtProdDetailFront.setLayoutData(gd_text_31);
		
		label_14 = new Label(composite_71, SWT.NONE);
		label_14.setText("- 본 란은 상품 상세설명 상단에 추가될 HTML 입니다. (입력하지 않아도 됩니다.)");
		label_14.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		label_15 = new Label(composite_71, SWT.NONE);
		label_15.setText("- 기본 상세설명(필수)에만 반영되며,해외 상세설명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
		label_15.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		label_25 = new Label(composite_12, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_25.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		label_8 = new Label(composite_12, SWT.NONE);
		label_8.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		label_8.setText("상품상세설명 \n뒷부분 추가 내용");
		label_8.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		composite_72 = new Composite(composite_12, SWT.NONE);
		composite_72.setLayout(new GridLayout(1, false));
		
		txtProdDetailEnd = new Text(composite_72, SWT.BORDER | SWT.WRAP | SWT.H_SCROLL | SWT.MULTI);
		GridData gd_text_41 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_41.widthHint = 700;
		gd_text_41.heightHint = 124;
		txtProdDetailEnd.setLayoutData(gd_text_41);
		
		label_16 = new Label(composite_72, SWT.NONE);
		label_16.setText("- 본 란은 상품 상세설명 상단에 추가될 HTML 입니다. (입력하지 않아도 됩니다.)");
		label_16.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		label_17 = new Label(composite_72, SWT.NONE);
		label_17.setText("- 기본 상세설명(필수)에만 반영되며,해외 상세설명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
		label_17.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		label_26 = new Label(composite_12, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_26.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		label_9 = new Label(composite_12, SWT.NONE);
		label_9.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		label_9.setText("상품상세설명\n뒷부분 출력위치");
		label_9.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		composite_73 = new Composite(composite_12, SWT.NONE);
		composite_73.setLayout(new GridLayout(1, false));
		
		cbProdDetailOutput = new Combo(composite_73, SWT.NONE);
		GridData gd_combo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo.widthHint = 300;
		cbProdDetailOutput.setLayoutData(gd_combo);
		
		// Codes "1" to "3" choose which of the three detail descriptions receives the trailing
		// text; "1" is the default.
		scbProdDetailOutput = new ShopCombo(cbProdDetailOutput);
		scbProdDetailOutput.add("1번 상세설명[상세설명(필수)]뒷부분","1",0);
		scbProdDetailOutput.add("2번 상세설명[추가상세설명]뒷부분","2",1);
		scbProdDetailOutput.add("3번 상세설명[광고/홍보]뒷부분","3",2);
		scbProdDetailOutput.select(0);
		
		label_18 = new Label(composite_73, SWT.NONE);
		label_18.setText("- 상세설명 뒷부분 추가 내용이 삽입이 되는 부분을 설정합니다.");
		label_18.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		label_27 = new Label(composite_12, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_27.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		scrolledComposite_2.setContent(composite_12);
		scrolledComposite_2.setMinSize(composite_12.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		// The first tab's content is attached last, so its min size reflects every row added to it
		// above.
		scrolledComposite_1.setContent(composite);
		scrolledComposite_1.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		// init runs first and may change radio and check selections. Because programmatic
		// setSelection sends no selection event in SWT, the listeners do not fire, so each enable
		// rule is then applied by calling its helper directly.
		init();
		setSellPriceReplace();
		setMileage();
		setProductMax();
		setExpirationDate();
		setDeliveryFeeType();
		// Closing the progress handle is wrapped so that a null or failing handle cannot stop the
		// dialog from opening.
		try {
			loading.close();
		} catch (Exception e) {
			
		}
		return scrolledComposite;
	}

	/**
	 * Enables the per-product shipping fee only for "individual fee" (R) and "fee by quantity"
	 * (N), the same two choices for which okPressed saves the fee. If no radio is selected, the
	 * field keeps its current state.
	 */
	protected void setDeliveryFeeType() {
		if (btnDeliveryFeeTypeF.getSelection()) {
			txtShipFee.setEnabled(false);
		} else if (btnDeliveryFeeTypeT.getSelection()) {
			txtShipFee.setEnabled(false);
		} else if (btnDeliveryFeeTypeR_C.getSelection()) {
			txtShipFee.setEnabled(false);
		} else if (btnDeliveryFeeTypeR.getSelection()) {
			txtShipFee.setEnabled(true);
		} else if (btnDeliveryFeeTypeN.getSelection()) {
			txtShipFee.setEnabled(true);
		}
		else if (btnDeliveryFeeTypeP.getSelection()) {
			txtShipFee.setEnabled(false);
		}
	}
	

	/**
	 * Enables the validity date range and its hint only when "use" is chosen; okPressed likewise
	 * saves the dates only for code "T".
	 */
	protected void setExpirationDate() {
		if (btnExpirationDateT.getSelection()) {
			txtPrStartDate.setEnabled(true);
			lblNewLabel_153.setEnabled(true);
			txtPrEndDate.setEnabled(true);
			lblNewLabel_153.setEnabled(true);
		} else {
			txtPrStartDate.setEnabled(false);
			lblNewLabel_153.setEnabled(false);
			txtPrEndDate.setEnabled(false);
			lblNewLabel_153.setEnabled(false);
		}
	}

	/**
	 * Enables the maximum quantity and its unit label only for the limited choice; okPressed saves
	 * the number only for code "T".
	 */
	protected void setProductMax() {
		if (btnProductMaxT.getSelection()) {
			txtProductMax.setEnabled(true);
			lblNewLabel_148.setEnabled(true);
		} else {
			txtProductMax.setEnabled(false);
			lblNewLabel_148.setEnabled(false);
		}
		
	}

	/**
	 * Per-purchase mode disables every mileage input, and payment-method mode enables the six
	 * payment rows. The per-purchase amount and unit stay disabled in both branches. If neither
	 * radio is selected, nothing changes.
	 */
	protected void setMileage() {
		if (btnMileageB.getSelection()) {
			txtMileage1.setEnabled(false);
			cbMileage2.setEnabled(false);
			lblNewLabel_126.setEnabled(false);
			txtMileage3.setEnabled(false);
			cbMileage4.setEnabled(false);
			label_37.setEnabled(false);
			txtMileage5.setEnabled(false);
			cbMileage6.setEnabled(false);
			label_38.setEnabled(false);
			txtMileage7.setEnabled(false);
			cbMileage8.setEnabled(false);
			label_39.setEnabled(false); 
			txtMileage9.setEnabled(false);
			cbMileage10.setEnabled(false);
			label_40.setEnabled(false);
			txtMileage11.setEnabled(false);
			cbMileage12.setEnabled(false);
			label_41.setEnabled(false);
			txtMileage13.setEnabled(false);
			cbMileage14.setEnabled(false);
		} else if (btnMileageC.getSelection()) {
			txtMileage1.setEnabled(false);
			cbMileage2.setEnabled(false);
			lblNewLabel_126.setEnabled(true);
			txtMileage3.setEnabled(true);
			cbMileage4.setEnabled(true);
			label_37.setEnabled(true);
			txtMileage5.setEnabled(true);
			cbMileage6.setEnabled(true);
			label_38.setEnabled(true);
			txtMileage7.setEnabled(true);
			cbMileage8.setEnabled(true);
			label_39.setEnabled(true); 
			txtMileage9.setEnabled(true);
			cbMileage10.setEnabled(true);
			label_40.setEnabled(true);
			txtMileage11.setEnabled(true);
			cbMileage12.setEnabled(true);
			label_41.setEnabled(true);
			txtMileage13.setEnabled(true);
			cbMileage14.setEnabled(true);
		}
		
	}

	/**
	 * Enables or disables the replacement-text field and its three notes together, following the
	 * checkbox.
	 */
	protected void setSellPriceReplace() {
		if (btnSellPriceReplace.getSelection()) {
			lblNewLabel_120.setEnabled(true);
			txtSellPriceReplace1.setEnabled(true);
			lblNewLabel_121.setEnabled(true);
			lblNewLabel_122.setEnabled(true);
		}
		else {
			lblNewLabel_120.setEnabled(false);
			txtSellPriceReplace1.setEnabled(false);
			lblNewLabel_121.setEnabled(false);
			lblNewLabel_122.setEnabled(false);
		}
		
	}



	/**
	 * Copies the stored record into the widgets. It runs after the widgets are built and before
	 * the enable rules are applied. With no record it does nothing, so all defaults from
	 * createDialogArea stay. Codes that match no switch case also leave that group at its default.
	 */
	private void init() {
		
		if (cafedto != null) {
			
			// A copy gets a suffix on its title, so the saved duplicate can be told apart from the
			// source record.
			if("copy".equals(status)) {
				txtTitle.setText(cafedto.getTitle() + "   -복사본-");

			}else {
				txtTitle.setText(cafedto.getTitle());
			}
			
			
			// Only "T" turns replacement on and loads its text; any other stored value keeps the
			// checkbox off and the text empty.
			if(cafedto.getSellpricereplace().equals("T")) {
				btnSellPriceReplace.setSelection(true);
				setSellPriceReplace();
				txtSellPriceReplace1.setText(cafedto.getSellpricereplace1());
			}
			
			// Selects the tax entry whose stored code equals the record's value, for example "B"
			// selects the second entry.
			scbTaxRating.selectValue(cafedto.getTaxrating());
			txtTaxRating1.setText(cafedto.getTaxrating1());
			
			if(cafedto.getMileage().equals("B")) {
				btnMileageB.setSelection(true);
				setMileage();
				txtMileage1.setText(cafedto.getMileage1());
				scbMileage2.selectValue(cafedto.getMileage2());
			}
			
			// The explicit clear of B is needed because programmatic setSelection on one SWT radio
			// does not deselect its siblings, and B starts selected.
			if(cafedto.getMileage().equals("C")) {
				btnMileageC.setSelection(true);
				btnMileageB.setSelection(false);
				setMileage();
				txtMileage3.setText(cafedto.getMileage3());
				scbMileage4.selectValue(cafedto.getMileage4());
				
				txtMileage5.setText(cafedto.getMileage5());
				scbMileage6.selectValue(cafedto.getMileage6());
				
				txtMileage7.setText(cafedto.getMileage7());
				scbMileage8.selectValue(cafedto.getMileage8());
				
				txtMileage9.setText(cafedto.getMileage9());
				scbMileage10.selectValue(cafedto.getMileage10());
				
				txtMileage11.setText(cafedto.getMileage11());
				scbMileage12.selectValue(cafedto.getMileage12());
				
				txtMileage13.setText(cafedto.getMileage13());
				scbMileage14.selectValue(cafedto.getMileage14());
			}
			
			// Any value other than "T", including "F", selects "not used", and both radios are set
			// so that exactly one remains on.
			if(cafedto.getAdultcheck().equals("T")) {
				btnAdultCheckT.setSelection(true);
				btnAdultCheckF.setSelection(false);
			}
			else {
				btnAdultCheckT.setSelection(false);
				btnAdultCheckF.setSelection(true);
			}
			
			// The discount cells show the numbers as String.valueOf renders them, and okPressed
			// parses the same text back with Float.parseFloat.
			text.setText(String.valueOf(cafedto.getSellerDc())); //판매자 즉시할인
			text_1.setText(String.valueOf(cafedto.getDc())); //할인율
			text_2.setText(String.valueOf(cafedto.getFlatDc())); //정액할인
			text_3.setText(String.valueOf(cafedto.getMargin())); //마진율
			text_4.setText(String.valueOf(cafedto.getCommission())); //수수료
			
			
			

			txtProductMin.setText(cafedto.getProductmin());
			// "F" and "T" set both radios explicitly, and only "T" loads the stored maximum; any
			// other code keeps the unlimited default.
			switch (cafedto.getProductmaxtype()) {
			case "F":
				btnProductMaxF.setSelection(true);
				btnProductMaxT.setSelection(false);
				break;
			case "T":
				btnProductMaxT.setSelection(true);
				btnProductMaxF.setSelection(false);
				txtProductMax.setText(cafedto.getProductmax());
				break;
			}
			txtReleaseDate.setText(cafedto.getReleasedate());
			switch (cafedto.getExpirationdate()) {
			case "F":
				btnExpirationDateF.setSelection(true);
				btnExpirationDateT.setSelection(false);
				break;
			case "T":
				btnExpirationDateF.setSelection(false);
				btnExpirationDateT.setSelection(true);
				txtPrStartDate.setText(cafedto.getPrstartdate());
				txtPrEndDate.setText(cafedto.getPrenddate());
				break;
			}
			// "F" is already the default, so its case only reselects it; every other case clears
			// "F" because radio siblings are not cleared automatically. Only "R" and "N" load the
			// stored shipping fee, matching what okPressed saves.
			switch (cafedto.getDeliveryfeetype()) {
			case "F":
				btnDeliveryFeeTypeF.setSelection(true);
				break;
			case "T":
				btnDeliveryFeeTypeT.setSelection(true);
				btnDeliveryFeeTypeF.setSelection(false);
				break;
			case "R_C":
				btnDeliveryFeeTypeR_C.setSelection(true);
				btnDeliveryFeeTypeF.setSelection(false);
				break;
			case "R":
				btnDeliveryFeeTypeR.setSelection(true);
				btnDeliveryFeeTypeF.setSelection(false);
				txtShipFee.setText(cafedto.getShipfee());
				break;
			case "N":
				btnDeliveryFeeTypeN.setSelection(true);
				btnDeliveryFeeTypeF.setSelection(false);
				txtShipFee.setText(cafedto.getShipfee());
				break;
				
			case "P":
				btnDeliveryFeeTypeP.setSelection(true);
				btnDeliveryFeeTypeF.setSelection(false);
				break;
			}
		
			// Only "T" checks the free-delivery box and shows the stored extra amount; otherwise
			// the box is unchecked and the amount field is left empty.
			if (cafedto.getFreedelivery().equals("T")) {
				btnCheckButton.setSelection(true);
				txt_expprc.setText(String.valueOf(cafedto.getExpprc()));
			}
			else {
				btnCheckButton.setSelection(false);
			}
			
			// The four notice texts always load. Each "use shop-wide text" box is only ever turned
			// on here, which is enough because the boxes start unchecked.
			txtPayInfo.setText(cafedto.getPayinfo());
			if(cafedto.getPayinfo1().equals("T")) {
				btnPayInfo1.setSelection(true);
			}
			txtShippingInfo.setText(cafedto.getShippinginfo());
			if(cafedto.getShippinginfo1().equals("T")) {
				btnShippingInfo1.setSelection(true);
			}
			txtExchRetInfo.setText(cafedto.getExchretinfo());
			if(cafedto.getExchretinfo1().equals("T")) {
				btnExchRetInfo1.setSelection(true);
			}
			txtServiceInfo.setText(cafedto.getServiceinfo());
			if(cafedto.getServiceinfo1().equals("T")) {
				btnServiceInfo.setSelection(true);
			}
			// Cases "2" and "3" clear the default "no insertion" radio; any other code leaves that
			// default selected.
			switch (cafedto.getDetailexplain()) {
			case "1":
				btnDetailExplain1.setSelection(true);
				break;
			case "2":
				btnDetailExplain2.setSelection(true);
				btnDetailExplain1.setSelection(false);

				break;
			case "3":
				btnDetailExplain3.setSelection(true);
				btnDetailExplain1.setSelection(false);

				break;
			}
			
			// The header/footer tab is restored last: name output mode and detail position by
			// code, and the four text fields verbatim.
			scbProdOutput.selectValue(cafedto.getProdoutput());
			txtProdNmFront.setText(cafedto.getProdnmfront());
			txtProdNmEnd.setText(cafedto.getProdnmend());
			txtProdDetailFront.setText(cafedto.getProddetailfront());
			txtProdDetailEnd.setText(cafedto.getProddetailend());
			scbProdDetailOutput.selectValue(cafedto.getProddetailoutput());
		}
	}

	

	
	/**
	 * Turns a JSON null into an empty string and returns any other element's getAsString value; a
	 * Java null argument would throw at the isJsonNull call.
	 */
	public String jsonElementNullStr(JsonElement val) {
		if (val.isJsonNull()) {
			return "";
		} else {
			return val.getAsString();
		}
	}

	/**
	 * Validates the title, builds a fresh record from the widgets, and saves it. The dialog closes
	 * through super.okPressed only when the DAO reports a nonzero result. Each failure path shows
	 * a message box and leaves the dialog open with its input intact.
	 */
	@Override
	protected void okPressed() {
		try {
			// A blank or whitespace-only title stops the save, shows a message and moves focus to
			// the title field.
			if (txtTitle.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "제목을 입력하시기 바랍니다.");
				txtTitle.setFocus();
				return;
			}
			
			
			// This local dto shadows the master-record field; from here on, this.dto means the
			// shop master record and dto means the record being built.
			ShopCafe24AdditionDto dto = new ShopCafe24AdditionDto();
			dto.setTitle(txtTitle.getText());
			// Display rank and product name settings are always saved empty from this dialog.
			dto.setDisplayrank("");//진열순서
			dto.setProdname(""); //상품명 설정
			
			// Replacement is encoded as "T" or an empty string rather than "F", and its text is
			// copied only when "T".
			dto.setSellpricereplace((btnSellPriceReplace.getSelection()) ? "T" : "");
		    if (dto.getSellpricereplace().equals("T")) {
		    	dto.setSellpricereplace1(txtSellPriceReplace1.getText());
		    }
		    
		    dto.setTaxrating(scbTaxRating.getSelectionValue());
		    dto.setTaxrating1(txtTaxRating1.getText());
		    
		    // B wins over C, and an empty code means neither mode is selected. Only the amount
		    // fields of the chosen mode are copied, so values typed in the other mode are not
		    // saved.
		    dto.setMileage((btnMileageB.getSelection()) ? "B" : btnMileageC.getSelection() ? "C" : "");
		    if (dto.getMileage().equals("B")) {
		    	dto.setMileage1(txtMileage1.getText());
		    	dto.setMileage2(scbMileage2.getSelectionValue());
		    }
		    if (dto.getMileage().equals("C")) {
		    	dto.setMileage3(txtMileage3.getText());
		    	dto.setMileage4(scbMileage4.getSelectionValue());
		    	
		    	dto.setMileage5(txtMileage5.getText());
		    	dto.setMileage6(scbMileage6.getSelectionValue());
		    	
		    	dto.setMileage7(txtMileage7.getText());
		    	dto.setMileage8(scbMileage8.getSelectionValue());
		    	
		    	dto.setMileage9(txtMileage9.getText());
		    	dto.setMileage10(scbMileage10.getSelectionValue());
		    	
		    	dto.setMileage11(txtMileage11.getText());
		    	dto.setMileage12(scbMileage12.getSelectionValue());
		    	
		    	dto.setMileage13(txtMileage13.getText());
		    	dto.setMileage14(scbMileage14.getSelectionValue());
		    }
		    
		    dto.setKnowshopping(""); //정보관리몰 등록
			// Saves "T" for used, "F" for not used, and "" only if neither radio is selected.
			dto.setAdultcheck((btnAdultCheckT.getSelection()) ? "T" : (btnAdultCheckF.getSelection()) ? "F" : "");
			// These stock and supply settings have no widgets; they are written with fixed values,
			// empty except the sold-out stock type "A".
			dto.setSupply("");//공급사 선택
			dto.setStocktype("");//재고설정
			dto.setSoldoutstocktype("A");
			dto.setStockwarnvalue("");
			dto.setProductmin(txtProductMin.getText());
			
	
			// Unlimited "F" is checked first, and the typed maximum is kept only for "T".
			dto.setProductmaxtype((btnProductMaxF.getSelection()) ? "F" : (btnProductMaxT.getSelection()) ? "T" : "");
			if (dto.getProductmaxtype().equals("T")) {
				dto.setProductmax(txtProductMax.getText());
			}
			
			dto.setReleasedate(txtReleaseDate.getText());
			// Common event is fixed to "T", and the validity dates are copied only when validity
			// is "T".
			dto.setCommonevent("T");
			dto.setExpirationdate((btnExpirationDateF.getSelection()) ? "F" : (btnExpirationDateT.getSelection()) ? "T" :"");
			if(dto.getExpirationdate().equals("T")) {
				dto.setPrstartdate(txtPrStartDate.getText());
				dto.setPrenddate(txtPrEndDate.getText());
			}
			// These discount, checkout, SMS and set-image options have no widgets and are always
			// saved with the fixed codes shown.
			dto.setDiscountcrit("F");//할인설정
			dto.setMemberrepur("F");//회원 재구매 할인 설정
			dto.setBulkpurchase("F");//대량구매할인
			dto.setMobilediscount("F");//모바일 할인
			dto.setNavercheckout("F");//네이버 체크 아웃
			dto.setSms("1");//SMS
			dto.setSetimage("1"); //세트상품설정
			
			
			// Checks the radios in a fixed order: F, T, R_C, R, N, P. The first selected one gives
			// the code, and "" results if none is selected.
			dto.setDeliveryfeetype(btnDeliveryFeeTypeF.getSelection() ? "F" : btnDeliveryFeeTypeT.getSelection() ? "T" : btnDeliveryFeeTypeR_C.getSelection() ? "R_C" :
				 							   btnDeliveryFeeTypeR.getSelection() ? "R" : (btnDeliveryFeeTypeN.getSelection()) ? "N" : btnDeliveryFeeTypeP.getSelection() ? "P" : "");
			
			// The free-delivery flag is "T" or "F", and the extra amount is converted from text
			// even when the box is unchecked.
			dto.setFreedelivery(btnCheckButton.getSelection() ? "T" : "F");
			dto.setExpprc(YDMAStringUtil.convertToInt(txt_expprc.getText()));
			
		    // The per-product shipping fee is stored only for the individual (R) and by-quantity
		    // (N) types; every other type leaves it unset.
		    if(dto.getDeliveryfeetype().equals("R") || dto.getDeliveryfeetype().equals("N")) {
		    	dto.setShipfee(txtShipFee.getText());
		    }
		    
		    dto.setPayinfo(txtPayInfo.getText());
		    // Each "use shop-wide text" flag is saved as "T" or "F", next to the note text, which
		    // is saved whatever the flag.
		    dto.setPayinfo1((btnPayInfo1.getSelection()) ? "T" : "F");
		    dto.setShippinginfo(txtShippingInfo.getText());
		    dto.setShippinginfo1((btnShippingInfo1.getSelection()) ? "T" : "F");
		    dto.setExchretinfo(txtExchRetInfo.getText());
		    dto.setExchretinfo1((btnExchRetInfo1.getSelection()) ? "T" : "F");
		    dto.setServiceinfo(txtServiceInfo.getText());
		    dto.setServiceinfo1((btnServiceInfo.getSelection()) ? "T" : "F");
		    
		    
		    // "1", "2" or "3" comes from the selected insertion radio; "" would mean none is
		    // selected.
		    dto.setDetailexplain(btnDetailExplain1.getSelection() ? "1" : btnDetailExplain2.getSelection() ? "2" : btnDetailExplain3.getSelection() ? "3" : "");
		    dto.setProdoutput(scbProdOutput.getSelectionValue());
		    dto.setProdnmfront(txtProdNmFront.getText());
		    dto.setProdnmend(txtProdNmEnd.getText());
		    dto.setProddetailfront(txtProdDetailFront.getText());
		    dto.setProddetailend(txtProdDetailEnd.getText());
		    dto.setProddetailoutput(scbProdDetailOutput.getSelectionValue());
		    
		    // A copy goes to the shop given to the eight-argument constructor when both of its ids
		    // are present; every other save is stamped with the master record's shop seq and user
		    // id.
		    if(status != null && status.equals("copy") ) {
		    	if((shopSeq != null) && (shoppingId != null)) {
		    		dto.setShopseq(shopSeq);
		    		dto.setShopid(shoppingId);
		    	}
		    	else {
		    		dto.setShopseq(this.dto.getShopseq());
				    dto.setShopid(this.dto.getShop_userid());
		    	}
		    }
		    else {
		    	dto.setShopseq(this.dto.getShopseq());
			    dto.setShopid(this.dto.getShop_userid());
		    }
		    

		    // A blank cell saves as 0. For example, "" becomes 0.0 and "12.5" becomes 12.5. Text
		    // such as "abc" makes Float.parseFloat throw, which the outer catch reports as an
		    // input error before any database call is made.
		    dto.setSellerDc( Float.parseFloat(text.getText().trim().length() == 0 ? "0" : text.getText()));
		    dto.setDc( Float.parseFloat(text_1.getText().trim().length() == 0 ? "0" : text_1.getText()));
		    dto.setFlatDc(Float.parseFloat(text_2.getText().trim().length() == 0 ? "0" : text_2.getText()));
		    dto.setMargin(Float.parseFloat(text_3.getText().trim().length() == 0 ? "0" : text_3.getText()));
		    dto.setCommission(Float.parseFloat(text_4.getText().trim().length() == 0 ? "0" : text_4.getText()));
		    
		    
		    // The inner try separates database failures from input failures, so each gets its own
		    // message.
		    ShoppingMallDao dao = new ShoppingMallDao();
			try {
				if (cafedto == null) {
					// A new record takes the shop's current sequence number plus one; if
					// getSeqNumber returns 7, the record is inserted with seq 8.
					int seq = dao.getSeqNumber(this.dto.getShopid());
					int result = dao.ShopAddrDtlCafe24Insert1(this.dto.getShopid(), dto, (seq + 1));
					if (result != 0) {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
						super.okPressed();
					} else {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보저장에 실패하였습니다.");

					}
				} else if (status.equals("modify")){
					int result = dao.ShopAddrDtlCafe24Update1(cafedto.getShopcd(), dto, cafedto.getSeq());
					if (result != 0) {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 수정하였습니다.");
						super.okPressed();
					} else {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보수정에 실패하였습니다.");
					}
				}else if (status.equals("copy")){
					int seq = dao.getSeqNumber(this.dto.getShopid());
					int result = dao.ShopAddrDtlCafe24Insert1(this.dto.getShopid(), dto, (seq + 1));
					if (result != 0) {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 복사하였습니다.다시 한 번 수정 부탁드립니다.");
						super.okPressed();
					} else {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보복사에 실패하였습니다.");
					}
				}
				

			} catch (Exception e) {
				// Database exceptions are shown with their message, and the dialog stays open so
				// the user can retry.
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 DB저장시 오류가 발생하였습니다\n" + e.getMessage());
			}
		} catch (Exception e) {
			// Exceptions raised while reading or converting input, such as a number-format
			// failure, end here with a different message.
			MessageDialog.openInformation(getShell(), TITLE, "부가정보 입력하신내용 중에 오류가 발생하였습니다.\n" + e.getMessage());
		}
		


	}

	@Override
	protected void cancelPressed() {
		// Simply delegates, so closing discards every edit without saving.
		super.cancelPressed();
	}
	/**
	 * Looks up a help URL by a fixed key and the master record's shop id, and opens it in a
	 * browser only when a URL is found.
	 */
	protected void helpPressed() {
		String url = MLinkHelpArticleManager.getUrl("Product11stManager", dto.getShopid());
		if(url!=null) {
			YDMAHttpUtil.browser(url);
		}
	}
	@Override
	protected void buttonPressed(int buttonId) {
		// Routes the two standard ids and the custom help id; any other id is ignored.
		switch(buttonId) {
    	case IDialogConstants.OK_ID :
    		okPressed();
    		break;
    	case IDialogConstants.CANCEL_ID :
    		cancelPressed();
    		break;
    		
    	// 17 must match the id passed to createButton for the help button; changing one without
    	// the other leaves the help button without an action.
    	case 17 :
    		helpPressed();
    		break;
    	default :
    		break;
    	}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Replaces the default button bar with help, save and close buttons. None of them is the
		// default button, so pressing Enter does not trigger a save.
		btn_help = createButton(parent, 17, "도움말", false);
		btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));

	}

	@Override
	protected void configureShell(Shell newShell) {
		// Sets the window title from TITLE before the base shell configuration runs.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed starting window size; it is smaller than the tab folder's size hints, so the
		// scrolled tabs provide scrollbars.
		return new Point(1191, 972);
	}

	/**
	 * Pairs one payment-method unit combo with its amount text, so setDiscount can stream over the
	 * six rows as a list.
	 */
	private static class ScbMileage {
		ShopCombo combo;
		Text txtMileage;
		
		public ScbMileage(ShopCombo combo, Text txtMileage) {
			this.combo = combo;
			this.txtMileage = txtMileage;			
		}
	}

	/**
	 * Recomputes the read-only discount totals from the mileage inputs and runs on every key
	 * release in a mileage amount. It reads the current mode radios, so its effect depends on
	 * which mode init selected.
	 */
	protected void setDiscount() {
		
		//적립금 할인률
		
		int wonMileageB = 0;
		float rateMileageB = 0f;
		
		int wonMileageD = 0;
		float rateMileageD = 0f;
		
		int wonMileageE = 0;
		float rateMileageE = 0f;
		
		int wonMileageF = 0;
		float rateMileageF = 0f;
		
		Float p_max = 0f;
		Integer w_max = 0;
		
		// In per-purchase mode, the unit code decides whether the amount is read as whole won
		// ("W") or as a percentage ("P").
		if(this.btnMileageB.getSelection()) {
			// 상품 구매시적립
			if(scbMileage2.getSelectionValue().equals("W")){
				// A blank field counts as 0; non-numeric text makes Integer.parseInt or
				// Float.valueOf throw from inside the key listener.
				wonMileageB = txtMileage1.getText().equals("") ? 0 : Integer.parseInt(txtMileage1.getText() );
				rateMileageB = 0f;
			}else if(scbMileage2.getSelectionValue().equals("P")){
				wonMileageB = 0;
				rateMileageB = txtMileage1.getText().equals("") ? 0f : Float.valueOf(txtMileage1.getText());
			}
		}else if(this.btnMileageC.getSelection()) {
			// 결제방식에 따른 적립
			List<ScbMileage> scbMileages = Arrays.asList(new ScbMileage(scbMileage4,txtMileage3),
														 new ScbMileage(scbMileage6,txtMileage5),
														 new ScbMileage(scbMileage8,txtMileage7),
														 new ScbMileage(scbMileage10,txtMileage9),
														 new ScbMileage(scbMileage12,txtMileage11),
														 new ScbMileage(scbMileage14,txtMileage13)
														 );
			
			// Takes the largest percentage among rows whose unit is "P", or 0 if there are none.
			// For example, card 5 P, bank 3 P, mobile 500 W and deposit 1000 W give p_max 5.0.
			p_max = (float) scbMileages.stream().filter( p -> p.combo.getSelectionValue().equals("P")).mapToDouble( p -> YDMAStringUtil.convertToFloat(p.txtMileage.getText())).max().orElse(0);
			// Takes the largest won amount among rows whose unit is "W", or 0 if there are none;
			// in the same example, w_max is 1000.
			w_max = scbMileages.stream().filter( p -> p.combo.getSelectionValue().equals("W")).mapToInt( p -> YDMAStringUtil.convertToInt(p.txtMileage.getText())).max().orElse(0);

			// In this branch the B, D, E and F terms are all still zero, so text_1 shows p_max and
			// text_2 shows w_max; the example above displays "5.0" and "1000".
			this.text_1.setText(String.valueOf(rateMileageB + rateMileageD + rateMileageE + rateMileageF + p_max));
			this.text_2.setText(String.valueOf(wonMileageB + wonMileageD + wonMileageE + wonMileageF + w_max));
		}
		
		
	}
}
