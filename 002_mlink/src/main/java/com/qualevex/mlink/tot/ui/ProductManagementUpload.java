/*
 * Runs a JFace dialog that imports wholesale product data from Excel files and saves it through
 * DomesinShopDao. The user first picks one of two form radio buttons, which sets value to "0" or
 * "1" through uploadFile; the file button then passes value to btn_search_selectionEvent, which
 * fixes a shop code and, depending on _flag, runs fileUpload or multiFileUpload. Each file is read
 * by MyExcelManager, turned into a ProductResultDto by a mapper chosen from the shop code,
 * flattened by setDataBinding and stored by save. save tags the stored products with the keep-item
 * codes that init loaded from the saved configuration. Each step is logged with a timestamp to a
 * YDMAProgressBar console.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopFunnShopDataListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.shop.onchannel.OnChannelCommon;
import com.qualevex.mlink.shop.sellmall.SellmallCommon;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.tot.data.excel.MyExcelManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ProductManagementUpload extends CommandDialog {

	/**
	 * Used both as the shell text and as the title of every message dialog this class opens.
	 */
	public static String TITLE = "도매상품 업로드";
	ProductManagementDosin  opener;
	
	Button btnOk;
	Button btnCancel;
	
	private Composite composite;
	private Button  btn_search;
	private Combo cb_shoplist;
	private ShopCombo  scb_shoplist;
	
	IShopFunnShopDataListener  IDataFunnBind;
	private Label lblNewLabel;
	private Label lblNewLabel_1;
	private Button btnRadioButton;
	private Button btnRadioButton_1;
	/**
	 * Form code set by uploadFile: "0" when the first radio button is selected and "1" when the
	 * second one is. It stays null until a radio button has been clicked, so a radio button must
	 * be chosen before the file button is used.
	 */
	private String  value;
	private Label label;
	private Button btnUseNaverCategory;
	/**
	 * Mirrors the category-lookup checkbox. It is read only by the mapper for the first form, so
	 * it has no effect when the second form is in use.
	 */
	private boolean  useNaverCate = false;
	private boolean  useSelfChange = true;
	private boolean  useSelfChange_1 = true;
	private boolean  useSelfChange_2 = true;
	private boolean  useSelfChange_3 = true;
	private boolean  useSelfChange_4 = true;
	private boolean  useSelfChange_5 = true;
	private boolean  useSelfChange_6 = true;
	private boolean  useSelfChange_7 = true;
	private boolean  useSelfChange_8 = true;
	private boolean  useSelfChange_9 = true;
	private boolean  useSelfChange_10 = true;
	/**
	 * Upload mode from the constructor. "MULTI" selects multiFileUpload and any other non-null
	 * value selects fileUpload.
	 */
	private String  _flag;
	private Label label_1;
	/**
	 * Shared progress value passed to the console calls. Each upload resets it to 0, and
	 * multiFileUpload moves it forward when a file fails.
	 */
	int  progress = 0;
	private Label label_2;
	private Button btnSelfChange;
	private Button btnSelfChange_1;
	private Button btnSelfChange_2;
	private Button btnSelfChange_3;
	private Button btnSelfChange_4;
	private Button btnSelfChange_5;
	private Button btnSelfChange_6;
	private Button btnSelfChange_7;
	private Button btnSelfChange_8;
	private Button btnSelfChange_9;
	private Button btnSelfChange_10;
	/**
	 * Timestamp pattern for the bracketed prefix on every console line.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private Label label_3;

	/**
	 * Keeps the mode flag and the opener. The shell style gives a border, a close box and
	 * resizing.
	 */
	public ProductManagementUpload(Shell  shell  , ProductManagementDosin opener, String flag ) {
		super(shell);
		setShellStyle(SWT.BORDER | SWT.CLOSE | SWT.RESIZE);
		
		this._flag = flag;
		this.opener  = opener;
	}
	

	/**
	 * Builds the widgets, fills the mall combo and then calls init. init must run after the ten
	 * keep-item checkboxes exist, because it sets their selection.
	 */
	@Override
	protected Control  createDialogArea(Composite  parent ) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		composite = new Composite(container, SWT.NONE);
		// A null layout means every child is placed by the absolute setBounds values below, so
		// moving one widget means editing its coordinates by hand.
		composite.setLayout(null);
		GridData gd_composite = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_composite.heightHint = 171;
		composite.setLayoutData(gd_composite);
		
		cb_shoplist = new Combo(composite, SWT.READ_ONLY);
		cb_shoplist.setBounds(23, 261, 314, 23);
		
		
		// ShopCombo wraps the read-only combo. btn_search_selectionEvent later reads the chosen
		// mall code from it through getSelectionValue.
		this.scb_shoplist = new ShopCombo(cb_shoplist);
		
		btn_search = new Button(composite, SWT.NONE);
		btn_search.setBounds(343, 256, 123, 30);
		btn_search.setText("파일찾기");
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N폴더만들기.png"));
		btn_search.addSelectionListener(new SelectionAdapter() {			
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Passes the value field as it is at click time, which is the form most recently
				// chosen by a radio button.
				btn_search_selectionEvent(value);								
			}
		});
		
		// Both radio buttons call the same handler. SWT sends a selection event to the button
		// being deselected as well as to the one being selected, but uploadFile reads the second
		// button's state each time, so the outcome is the same either way.
		btnRadioButton = new Button(composite, SWT.RADIO);
		btnRadioButton.setBounds(33, 295, 97, 16);
		btnRadioButton.setText("이셀러스 양식");
		btnRadioButton.addSelectionListener(new SelectionAdapter() {			
			@Override
			public void widgetSelected(SelectionEvent e) {
				uploadFile();
			}
		});
		
		btnRadioButton_1 = new Button(composite, SWT.RADIO);
		btnRadioButton_1.setBounds(137, 295, 85, 16);
		btnRadioButton_1.setText("엠링크 양식");
		btnRadioButton_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				uploadFile();
			}
		});
		
		btnUseNaverCategory = new Button(composite, SWT.CHECK);
		btnUseNaverCategory.setBounds(33, 317, 330, 25);
		btnUseNaverCategory.setText("Naver 상품명으로 검색 상위 1개 상품 카테고리 적용");
		btnUseNaverCategory.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				useNaverCate = btnUseNaverCategory.getSelection();				
			}
		});
		
		// The master checkbox starts checked and disabled, so init always takes its first branch
		// and the user cannot change it.
		btnSelfChange = new Button(composite, SWT.CHECK);
		btnSelfChange.setTouchEnabled(true);
		btnSelfChange.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		btnSelfChange.setSelection(true);
		btnSelfChange.setText("수정유지 항목(셀러우선)");
		btnSelfChange.setBounds(33, 345, 398, 23);
		btnSelfChange.setEnabled(false);
		btnSelfChange.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				useSelfChange = btnSelfChange.getSelection();
				
			}
		});
		
		// The ten item checkboxes are disabled, so their state comes only from the saved
		// configuration that init applies. Their on-screen order matches the codes 1–9 and A used
		// by init and getSelectedSelfmod_no.
		btnSelfChange_1 = new Button(composite, SWT.CHECK);
		btnSelfChange_1.setTouchEnabled(true);
		btnSelfChange_1.setText("1:카테고리");
		btnSelfChange_1.setSelection(true);
		btnSelfChange_1.setBounds(44, 367, 78, 23);
		btnSelfChange_1.setEnabled(false);
		btnSelfChange_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				useSelfChange_1 = btnSelfChange_1.getSelection();
				
			}
		});
		
		btnSelfChange_2 = new Button(composite, SWT.CHECK);
		btnSelfChange_2.setTouchEnabled(true);
		btnSelfChange_2.setText("2:상품명");
		btnSelfChange_2.setSelection(true);
		btnSelfChange_2.setBounds(123, 367, 67, 23);
		btnSelfChange_2.setEnabled(false);
		btnSelfChange_2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				useSelfChange_2 = btnSelfChange_2.getSelection();
				
			}
		});
		
		btnSelfChange_3 = new Button(composite, SWT.CHECK);
		btnSelfChange_3.setTouchEnabled(true);
		btnSelfChange_3.setText("3:키워드");
		btnSelfChange_3.setSelection(true);
		btnSelfChange_3.setBounds(190, 367, 67, 23);
		btnSelfChange_3.setEnabled(false);
		btnSelfChange_3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				useSelfChange_3 = btnSelfChange_3.getSelection();
				
			}
		});
		
		btnSelfChange_4 = new Button(composite, SWT.CHECK);
		btnSelfChange_4.setTouchEnabled(true);
		btnSelfChange_4.setText("4:썸네일");
		btnSelfChange_4.setSelection(true);
		btnSelfChange_4.setBounds(262, 367, 67, 23);
		btnSelfChange_4.setEnabled(false);
		btnSelfChange_4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				useSelfChange_4 = btnSelfChange_4.getSelection();
				
			}
		});
		
		btnSelfChange_5 = new Button(composite, SWT.CHECK);
		btnSelfChange_5.setTouchEnabled(true);
		btnSelfChange_5.setText("5:상세페이지");
		btnSelfChange_5.setSelection(true);
		btnSelfChange_5.setBounds(332, 367, 99, 23);
		btnSelfChange_5.setEnabled(false);
		btnSelfChange_5.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				useSelfChange_5 = btnSelfChange_5.getSelection();
				
			}
		});
		
		btnSelfChange_6 = new Button(composite, SWT.CHECK);
		btnSelfChange_6.setTouchEnabled(true);
		btnSelfChange_6.setText("6:단가");
		btnSelfChange_6.setSelection(true);
		btnSelfChange_6.setBounds(44, 386, 58, 23);
		btnSelfChange_6.setEnabled(false);
		btnSelfChange_6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				useSelfChange_6 = btnSelfChange_6.getSelection();
				
			}
		});
		
		btnSelfChange_7 = new Button(composite, SWT.CHECK);
		btnSelfChange_7.setTouchEnabled(true);
		btnSelfChange_7.setText("7:배송비");
		btnSelfChange_7.setSelection(true);
		btnSelfChange_7.setBounds(123, 386, 67, 23);
		btnSelfChange_7.setEnabled(false);
		btnSelfChange_7.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				useSelfChange_7 = btnSelfChange_7.getSelection();
				
			}
		});
		
		btnSelfChange_8 = new Button(composite, SWT.CHECK);
		btnSelfChange_8.setTouchEnabled(true);
		btnSelfChange_8.setText("8:원산지");
		btnSelfChange_8.setSelection(true);
		btnSelfChange_8.setBounds(190, 386, 67, 23);
		btnSelfChange_8.setEnabled(false);
		btnSelfChange_8.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				useSelfChange_8 = btnSelfChange_8.getSelection();
				
			}
		});
		
		btnSelfChange_9 = new Button(composite, SWT.CHECK);
		btnSelfChange_9.setTouchEnabled(true);
		btnSelfChange_9.setText("9:옵션");
		btnSelfChange_9.setSelection(true);
		btnSelfChange_9.setBounds(262, 386, 58, 23);
		btnSelfChange_9.setEnabled(false);
		btnSelfChange_9.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				useSelfChange_9 = btnSelfChange_9.getSelection();
				
			}
		});
		
		btnSelfChange_10 = new Button(composite, SWT.CHECK);
		btnSelfChange_10.setTouchEnabled(true);
		btnSelfChange_10.setText("A:반품배송비");
		btnSelfChange_10.setSelection(true);
		btnSelfChange_10.setBounds(332, 386, 99, 23);
		btnSelfChange_10.setEnabled(false);
		btnSelfChange_10.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				useSelfChange_10 = btnSelfChange_10.getSelection();
				
			}
		});
		
		Group grpltk = new Group(composite, SWT.NONE);
		grpltk.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		grpltk.setText("엑셀 업로드 주의사항");
		grpltk.setBounds(23, 24, 443, 219);
		
		lblNewLabel_1 = new Label(grpltk, SWT.NONE);
		lblNewLabel_1.setBounds(19, 28, 410, 23);
		lblNewLabel_1.setText("- 배송비를 입력하지 않을 시 금액은 0원으로 자동 입력됩니다.");
		
		label = new Label(grpltk, SWT.NONE);
		label.setBounds(19, 53, 421, 23);
		label.setText("- 이셀러스 양식 선택 시 .xls 형식의 엑셀 파일만 사용할 수 있습니다.");
		
		label_2 = new Label(grpltk, SWT.NONE);
		label_2.setBounds(19, 82, 410, 54);
		label_2.setText("- 수정유지 항목(셀러우선) : Sunhill 자동 도매몰 변경사항 적용 시\n"
				+ "  10개 항목(카테고리,상품명,키워드,썸네일,상세페이지,가격,배송비,원산지,\n"
				+ "  옵션,반품배송비) 중 선택된 항목은 변경되지 않습니다.");
		
		label_1 = new Label(grpltk, SWT.NONE);
		label_1.setBounds(19, 142, 421, 23);
		label_1.setText("- 파일을 선택하면 자동으로 상품이 저장됩니다.");
		
		label_3 = new Label(grpltk, SWT.NONE);
		label_3.setText("- [Naver 상품명으로 검색] 기능 사용 시 엑셀 업로드 처리 속도 시간이\n"
				+ "  길어질 수 있습니다.");
		label_3.setBounds(19, 171, 421, 30);
		
		//도매사 콤보 처리 
		if(YDMASessonUtil.getLoginType() == 2) {
			// Any failure while loading the malls is ignored, which leaves the combo empty. The
			// first form then cannot get past the mall check in btn_search_selectionEvent.
			try {
				// The mall list is loaded only for login type 2. For other login types the combo
				// stays empty.
				List<CodeItem> dome =  ShopProductDao.get().getDomeName("");
				scb_shoplist.setDataSource(dome);
			}catch(Exception e) {
				
			}
		}
		
		init();
		
		return container;
	}
	
	/**
	 * Loads the stored keep-item code string and checks only the listed items. All ten are cleared
	 * first, so no state is left over from the checkbox defaults.
	 */
	private void init() {
		
		// Always true as built, because btnSelfChange is created selected and disabled. The else
		// branch would clear the ten items and turn off their touch input.
		if(btnSelfChange.getSelection()) {
			//수정유지 항목은 저장된 설정값에 있는 항목만 체크 
			ShopPreferencesDto dto1 = null;
	
			try {
				dto1 = ShopCommonDao.get().getSystemConf();
			}catch(Exception e1) {}
			// Gives a local value that shadows the form-code field. This string is a
			// colon-separated list of item codes, for example "1:5:A".
			String  value  = dto1.getSelfmod_no();	
			
			this.btnSelfChange_1.setSelection(false); 
			this.btnSelfChange_2.setSelection(false); 
			this.btnSelfChange_3.setSelection(false); 
			this.btnSelfChange_4.setSelection(false); 
			this.btnSelfChange_5.setSelection(false); 
			this.btnSelfChange_6.setSelection(false); 
			this.btnSelfChange_7.setSelection(false); 
			this.btnSelfChange_8.setSelection(false); 
			this.btnSelfChange_9.setSelection(false); 
			this.btnSelfChange_10.setSelection(false); 
			
			// Tracing "1:5:A": the tokens "1", "5" and "A" check category, detail page and return
			// shipping fee, and the other seven stay cleared. Tokens are trimmed, so "1 : 5" also
			// works, and unknown tokens are ignored.
			String[] tokens = value.split(":");
			for (String token : tokens) {
			    switch (token.trim()) {
			        case "1": 
			        	this.btnSelfChange_1.setSelection(true); break;
			        case "2": 
			        	this.btnSelfChange_2.setSelection(true); break;
			        case "3": 
			        	this.btnSelfChange_3.setSelection(true); break;
			        case "4": 
			        	this.btnSelfChange_4.setSelection(true); break;
			        case "5": 
			        	this.btnSelfChange_5.setSelection(true); break;
			        case "6": 
			        	this.btnSelfChange_6.setSelection(true); break;
			        case "7": 
			        	this.btnSelfChange_7.setSelection(true); break;
			        case "8": 
			        	this.btnSelfChange_8.setSelection(true); break;
			        case "9": 
			        	this.btnSelfChange_9.setSelection(true); break;
			        case "A": 
			        	this.btnSelfChange_10.setSelection(true); break;
			    }
			}
			
		}else {
			//초기화 
				this.btnSelfChange_1.setSelection(false); 
				this.btnSelfChange_2.setSelection(false); 
				this.btnSelfChange_3.setSelection(false); 
				this.btnSelfChange_4.setSelection(false); 
				this.btnSelfChange_5.setSelection(false); 
				this.btnSelfChange_6.setSelection(false); 
				this.btnSelfChange_7.setSelection(false); 
				this.btnSelfChange_8.setSelection(false); 
				this.btnSelfChange_9.setSelection(false); 
				this.btnSelfChange_10.setSelection(false); 
				
				this.btnSelfChange_1.setTouchEnabled(false);
				this.btnSelfChange_2.setTouchEnabled(false);
				this.btnSelfChange_3.setTouchEnabled(false);
				this.btnSelfChange_4.setTouchEnabled(false);
				this.btnSelfChange_5.setTouchEnabled(false);
				this.btnSelfChange_6.setTouchEnabled(false);
				this.btnSelfChange_7.setTouchEnabled(false);
				this.btnSelfChange_8.setTouchEnabled(false);
				this.btnSelfChange_9.setTouchEnabled(false);
				this.btnSelfChange_10.setTouchEnabled(false);
		}
	}

	/**
	 * Sets the form code from the radio state. The mall combo and the category checkbox are
	 * disabled for the second form, because that path fixes the shop code to "1" and does not use
	 * the category lookup.
	 */
	private void uploadFile() {		
		if(this.btnRadioButton_1.getSelection()){
			this.cb_shoplist.setEnabled(false);
			this.btnUseNaverCategory.setEnabled(false);
			this.value    = "1" ;			
		}else {
			this.cb_shoplist.setEnabled(true);
			this.btnUseNaverCategory.setEnabled(true);
			this.value    = "0" ;			
		}
	}
	
	
	private void btn_search_selectionEvent(String value) {
		
		// Decides the shop code and sends it to the single or multi path. The first form needs a
		// mall chosen in the combo, while the second form always uses "1". Exceptions from either
		// path are caught here and dropped without any message, so an error in multiFileUpload has
		// already been logged to the console before it reaches this point.
		try {
			String  shopcd = "";  
			if(value.equals("0")) {  //이셀러양식 업로드 시 
				 shopcd  = this.scb_shoplist.getSelectionValue();
				 // An empty selection value means no mall is chosen, so the user gets a prompt and
				 // nothing is uploaded.
				 if(shopcd.equals("")) {
					 MessageDialog.openInformation(getShell(), TITLE, "도매몰을 선택하신 후에 진행하여 주시기 바랍니다.");	
					 return;
				 }
			}else  shopcd = "1" ; //엠링크 업로드
		  
			if(this._flag.equals("MULTI")) { //다중업로드 
				multiFileUpload(value, shopcd);
			}else { //단일업로드
				fileUpload(value, shopcd);
			}			
		}catch(Exception e) {}
	}

	/**
	 * Lombok's SneakyThrows lets checked exceptions from the factory calls escape without a throws
	 * clause. Everything after the file choice is wrapped in a catch that closes the dialog and
	 * shows the error.
	 */
	@SneakyThrows
	protected void fileUpload(String  value, String  shopcd ) {
		
		FileDialog  fileSelectionDialog = MyDataManagerFactory.createExcelFileSelectionDialog();
		// Only the first form restricts the dialog to .xls/.xlsx files. Otherwise the filter is
		// whatever the factory set.
		if(value.equals("0")) {  //이셀러양식 업로드 시 				
			fileSelectionDialog.setFilterExtensions(new String[] { "*.xls", "*.xlsx" });
		}
		
		String    filePath = fileSelectionDialog.open();		
		// The mall name is looked up before the cancel check and is used only as a prefix for the
		// completion message.
		String domeName  = ShopCommon.getDomeMallName(shopcd);
		
		// Open returns null when the dialog is cancelled, and the method then ends before any
		// console or loading bar is created.
		if(filePath == null)   return ;
		
		String  fileName = new File(filePath).getName();
		
		YDMAProgressBar console = new YDMAProgressBar();
		try {
		  	
		  	// Try-with-resources closes the loading bar on every exit, including the early return
		  	// for no data and any exception. The explicit close calls come before that automatic
		  	// close.
		  	try (IShopProgress  loading = new ShopLoadingBar(getShell())){
		  		
		  		progress = 0;
		  		console.start("단일 업로드 작업 시작",1, 100, true);
	
		  		long start = System.currentTimeMillis();
		  		console.setValueBackWithFont("[" + sdf.format(new Date(start)) + "] 엑셀 읽기 시작 : " + fileName, 0, 1, 18);
		  		
		  		MyExcelManager   readExcelManager = MyDataManagerFactory.createExcelManager(filePath);	    
		  		readExcelManager.loadData();
		  		
		  		List<List<String>> contents = new ArrayList<>();
		  		Map<Integer, HashMap<String, String>> dataContents = new HashMap<Integer, HashMap<String, String>>();
		  		// Codes "1" and "shop7777" are read as row lists with getSheetContents(0, 2), and
		  		// every other code is read as a map of rows from getSheetMapContents_E(0, 0). Only
		  		// the collection that matches the code is filled, and the other one stays empty.
		  		if( !shopcd.equals("1")  && !shopcd.equals("shop7777") ) {  //1:엠링크,7777:셀러스 외에는 이셀러스 양식
		  			dataContents = readExcelManager.getSheetMapContents_E(0, 0);
		  		}else {
		  			contents = readExcelManager.getSheetContents(0, 2);
		  		}
		  	  				    		
		  		long middle = System.currentTimeMillis();
		  		console.setValueBackWithFont("[" + sdf.format(new Date(middle)) + "] 엑셀 읽기 완료 (" + formatElapsedTime(middle - start) + ")", 0, 1, 18);
		  		console.setValueBackWithFont("[" + sdf.format(new Date(middle)) + "] 데이터 바인딩 시작", 0, 1, 18);
		  		
		  		//데이터 전처리 작업을 거치기
		  		ProductResultDto  prodresult = new ProductResultDto();
		  				    				  		
		  		// Shop code shop9996 is checked first and its mapper reads the Excel manager
		  		// directly, so the map read above is not used for it.
		  		if(shopcd.equals("shop9996")){  //온채널
		  			prodresult = OnChannelCommon.get().getProductUploadMapping(readExcelManager);  			
		  			
		  		}else if(shopcd.equals("shop7777")) { //셀러스
		  			prodresult = SellmallCommon.get().getProductUploadMapping(contents);
		  			
		  		}else if(shopcd  == "1") { //엠링크 
		  			prodresult = MLinkCommon.get().getProductUploadMapping(contents);
		  				
		  		}else {  //이셀러스 양식
		  			prodresult = MLinkCommon.get().getProductUploadMappingByEsellsers(dataContents, shopcd, useNaverCate);
		  		}
		  	
		  		long end = System.currentTimeMillis();
		  		console.setValueBackWithFont("[" + sdf.format(new Date(end)) + "] 데이터 바인딩 완료 (" + formatElapsedTime(end - middle) + ")", 0, 1, 18);
		  				    		
		  		// A null result or an empty item list ends the upload with a message, before
		  		// anything is saved.
		  		if(prodresult == null  ||  prodresult.items.size() == 0) {
		  			MessageDialog.openInformation(getShell(), TITLE, "검색된 내용이 없습니다. 확인 후에 업로드하여 주시기 바랍니다.");
		  			loading.close();
		  			return;
		  		}
		  		
		  		// A list with one element is used so the single-file path can share setDataBinding
		  		// with the multi-file path.
		  		List<ProductResultDto> prodresultList  =  new ArrayList<ProductResultDto>(); 	
		  		prodresultList.add(prodresult);
		  		console.setValueBackWithFont("[" + sdf.format(new Date(System.currentTimeMillis())) + "] 파일 로드 완료", 0, 1, 18);
		  		
		  		//1. 데이타 셋팅 
		  		List<ProductItemDto> contents1 = this.setDataBinding(prodresultList);
		    	//2. 데이타 저장
		  		save(domeName, contents1, console, progress, 1); 		  				    		
		  				    		
		  		loading.close();
		  		
		  		String	  domeNm  = "";
		  		if(!domeName.equals(""))  domeNm = domeName + " ";
		  		console.setValueBackWithFont(domeNm + "단일 업로드 작업이 완료되었습니다.", progress, 1, 18);
		  				    	
		  		// Calls the base okPressed directly, because this class overrides okPressed to do
		  		// nothing. This is what closes the dialog after a successful upload.
		  		super.okPressed();
		  	}
			  
  			}catch(Exception e) {
				// The dialog is closed before the error box opens, so the error is shown even
				// though the upload window is gone.
				close();
				MessageDialog.openError(getShell(), TITLE, "오류가 발생하였습니다. \n" + e);
			}  				  
		  
	}
	
	/**
	 * 여러 엑셀 파일 업로드
	 * @throws Exception 
	 */
	protected void multiFileUpload(String  value, String  shopcd) throws Exception {
		
		// Uses the multi-select dialog. open returns only the first path, so the full selection is
		// rebuilt from the filter path plus getFileNames.
		FileDialog  fileSelectionDialog = MyDataManagerFactory.createMultiExcelFileSelectionDialog();
		if(value.equals("0")) {  //이셀러양식 업로드 시 				
			fileSelectionDialog.setFilterExtensions(new String[] { "*.xls", "*.xlsx" });
		}
		
		String    selectedFile = fileSelectionDialog.open();
		String domeName  = ShopCommon.getDomeMallName(shopcd);
		int		fileNum = 0;
		YDMAProgressBar console = new YDMAProgressBar();
		
		if(selectedFile == null)   return ;
		
		String    directoryPath = fileSelectionDialog.getFilterPath(); //선택한 디렉토리
		String[] selectedFiles = fileSelectionDialog.getFileNames(); //선택한 파일명들
		
		if(selectedFiles.length == 0) return;
		
		// The user must confirm the file count. Answering no ends the method before the console is
		// started.
		if( ! MessageDialog.openQuestion(getShell(),TITLE, "총 " + selectedFiles.length + "개의 파일을 업로드 하시겠습니까?") ) return;
		
		List<String>  filePaths =  new ArrayList<String>();
		// filePaths is built in the same order as selectedFiles, so the index fileNum can name the
		// file that the current path came from.
		for(String  fileName : selectedFiles)  filePaths.add(directoryPath + File.separator + fileName );		
		
		try {
				progress = 0;
				// The console is started with one step per file.
				console.start("다중 업로드 작업 시작",filePaths.size(), 100, true);
				
				String	  domeNm  = "";
				if(!domeName.equals("")) domeNm = domeName + " ";
				console.setValueBackWithFont("["+ sdf.format(new Date(System.currentTimeMillis())) +"] " + domeNm + "다중 업로드 작업을 시작합니다.", progress, 1, 18);
				console.setValueBackWithFont(String.format("["+ sdf.format(new Date(System.currentTimeMillis())) +"]" + " 총 %d개의 엑셀 파일이 업로드되었습니다. \n", filePaths.size()), progress, 1, 18);
				// This one-second pause runs on the calling thread before the console frame is
				// sent to the back.
				Thread.sleep(1000);
				
				
				console.getFrame().toBack();
				
				for(String  filePath : filePaths) {								
					
					List<ProductResultDto>  prodresultList  =  new ArrayList<ProductResultDto>(); 
					// fileNum must go up exactly once per iteration, on every continue path too,
					// or later log lines would name the wrong file. A failure in loadData or in
					// reading the sheet happens outside the inner try, so it reaches the outer
					// catch and stops all remaining files.
					String  fileName = selectedFiles[fileNum];
					
					long start = System.currentTimeMillis();
				    console.setValueBackWithFont("[" + sdf.format(new Date(start)) + "] 엑셀 읽기 시작 : " + fileName, progress, 1, 18);
						  				    		
				    MyExcelManager   readExcelManager = MyDataManagerFactory.createExcelManager(filePath);	    
				    readExcelManager.loadData();
				    
				    List<List<String>> contents = new ArrayList<>();
				    Map<Integer, HashMap<String, String>>   maps = new HashMap<Integer, HashMap<String, String>>();
				    
				    if(!shopcd.equals("1") && !shopcd.equals("shop7777")) {  //엠링크, 셀러스 외에는 이셀러스 양식
				    	maps = readExcelManager.getSheetMapContents_E(0, 0);							    	
				    }else {
				    	contents = readExcelManager.getSheetContents(0, 2);		
				    }
	  				    		
				    long middle = System.currentTimeMillis();
				    
				    ProductResultDto  prodresult = new ProductResultDto();					    
				    
				    try {
				    	console.setValueBackWithFont("[" + sdf.format(new Date(middle)) + "] 엑셀 읽기 완료 ("+ formatElapsedTime(middle - start)+")", 0, 1, 18);
				    
				    	console.setValueBackWithFont("[" + sdf.format(new Date(middle)) + "] 데이터 바인딩 시작", 0, 1, 18);
							    	
				    	//데이터 전처리 작업을 거치기								    	
									  
				    	if(shopcd.equals("shop9996")){  //온채널
				    		// The same shop-code routing as fileUpload, and the == comparison for
				    		// "1" depends on the literal in the same way.
				    		prodresult = OnChannelCommon.get().getProductUploadMapping(readExcelManager);								    				
				    	}else if(shopcd.equals("shop7777")) { //셀러스
				    		prodresult = SellmallCommon.get().getProductUploadMapping(contents);								    				
				    	}else if(shopcd  == "1") { //엠링크
				    		prodresult = MLinkCommon.get().getProductUploadMapping(contents);
				    	}else {  //이셀러스 양식
				    		prodresult = MLinkCommon.get().getProductUploadMappingByEsellsers(maps, shopcd, useNaverCate);								    							
				    	}								    	
									  
				    	long end = System.currentTimeMillis();
				    	console.setValueBackWithFont("[" + sdf.format(new Date(end)) + "] 데이터 바인딩 완료 (" + formatElapsedTime(end - middle) + ")", 0, 1, 18);								    	
				    							    							    
				    }catch(Exception e) {						    	
				    	// A mapping failure skips only this file. Progress becomes the count of
				    	// files handled so far: for example, a failure on the second file (fileNum
				    	// 1) sets it to 2.
				    	progress   =   fileNum + 1;
				    	console.setValueBackWithFont(String.format("파일 처리 중 오류 발생: %s \n 다음 파일로 넘어갑니다.", e.getMessage()), progress, 1, 18);
				    	
				    	fileNum  = fileNum + 1;  
				    	continue;
				    }						    							   
				    
				    //전처리한 prodresult 데이터가 없으면 처리하지 않음
				    if(prodresult.items.size() == 0) {
				    	// This reads prodresult.items without the null check that fileUpload
				    	// makes.
				    	console.setValueBackWithFont("데이터가 존재하지 않습니다. \n", progress, 1, 18);
				    	
			    		// On the last file, continue without an increment is enough because the
			    		// loop ends anyway.
			    		if(fileNum + 1 == filePaths.size()) {  //마지막 파일이면
			    			console.setValueBackWithFont("엑셀 업로드를 종료합니다. \n", progress, 1, 18);
			    			continue;
			    		}
			    		fileNum  = fileNum + 1;
			    		continue;
				    }
				    								    						    							 
				    // A fresh list is made for each file, so each save call covers exactly one
				    // file's items.
				    prodresultList.add(prodresult);
				    console.setValueBackWithFont("[" + sdf.format(new Date(System.currentTimeMillis())) + "] 파일 로드 완료", progress, 1, 18);
				    							
				    //1. 데이타 셋팅 
				    List<ProductItemDto> contents1 = this.setDataBinding(prodresultList);
				    //2. 데이타 저장
				    save(domeName, contents1, console, progress, fileNum); 
				    //파일 단위로 셋팅 및 저장
				    fileNum  = fileNum + 1;
				}
											
				// Reached after every file has been tried, even when some were skipped for errors
				// or had no data.
				console.setValueBackWithFont(domeNm + "다중 업로드 작업이 완료되었습니다.", progress, 1, 18);  					
						  				  					  				  	
				super.okPressed(); //열기창 닫기
				
		}catch(Exception e) {								
			// Closes the dialog, logs the error and rethrows it. The caller then drops the
			// rethrown exception.
			close();						
			console.setValueBackWithFont( String.format("파일 처리 중 오류 발생: %s \n", e), progress, 1, 18);
			throw e;
		}
		
	}
	
	//리스트 Map으로 데이터 바인딩
	public List<ProductItemDto> setDataBinding(List<ProductResultDto>   list ){
		  
		  // Keys are "1" to "n" in list order. HashMap iteration does not keep that order, so
		  // items from several results may be joined in any order. Both callers pass one result,
		  // so the order does not matter for them.
		  Map<String, ProductResultDto>  resultProdList = new HashMap<String, ProductResultDto>();
		  
		  for(int i = 0; i < list.size(); i++) {
			  resultProdList.put(String.valueOf(i+1), list.get(i));
		  }
		  
		  List<ProductItemDto> datasource = new ArrayList<ProductItemDto>();
		  
		  for(String str : resultProdList.keySet()){  //키값에 따라 데이터 추출
			  datasource.addAll(resultProdList.get(str).items) ;
		  } 
		   
		  return 	datasource;
	  }
	
	/**
	 * Saves the items together with the keep-item codes and logs a success and failure tally when
	 * saveProdInfo returns true. Any exception is wrapped in a RuntimeException so it reaches the
	 * callers' catch blocks.
	 */
	private  void  save(String domeName, List<ProductItemDto> contents, YDMAProgressBar console, int progress, int  fileNum) {
		console.setValueBackWithFont("[" + sdf.format(new Date(System.currentTimeMillis())) + "] 총 " + contents.size() + "개의 상품 저장 시작", progress, 1, 18);
	  	// A one-element array acts as an out parameter. The log treats the value in slot 0 as the
	  	// number of items saved successfully.
	  	int[]  resultCount = new int[1];
	  	
	  	String modi = getSelectedSelfmod_no();
	  	try {
	  		if(DomesinShopDao.get().saveProdInfo(modi, contents, resultCount ,getShell(), "PRD_SAV", "[상품수신 - 저장] 상품을 저장하였습니다.")) {	  		  			
	  	  			// Failures are the total minus the successes: 10 items with 7 successes log 3
	  	  			// failures.
	  	  			int code = contents.size() - resultCount[0];
	  	  			
	  				// This sets the parameter, not the field, so it changes only the number passed
	  				// to the completion line here.
	  				progress = fileNum + 1;
	  				console.setValueBackWithFont("[" + sdf.format(new Date(System.currentTimeMillis())) + "] 상품 저장 완료 : " + contents.size() + "개 중 " + resultCount[0] + "개 성공, 실패 "+ code + "건 \n", progress, 1, 18);	  				
	  		}
		}catch(Exception e) { throw new RuntimeException(e); }
	}
	
	/**
	 * Builds the reverse of init's parsing: checked items 1 to 9 give "1" to "9", and item 10
	 * gives "A", joined with colons. With items 1, 5 and 10 checked the result is "1:5:A", and
	 * with none checked it is an empty string.
	 */
	private String getSelectedSelfmod_no() {
		 
		Button[] btnSelfChange = {btnSelfChange_1, btnSelfChange_2, btnSelfChange_3, btnSelfChange_4, btnSelfChange_5,
								  btnSelfChange_6, btnSelfChange_7, btnSelfChange_8, btnSelfChange_9, btnSelfChange_10 };
		
		List<String>  selectedList  = new ArrayList<String>();
		
		for(int i=0; i < btnSelfChange.length; i++) {
			if(btnSelfChange[i].getSelection() == true) {
				if(i < 9)  selectedList.add(String.valueOf(i+1));   //0~8 은 1~9
				else selectedList.add("A");   //9 는 A
			}
		}
		
		return String.join(":", selectedList);		
	}
	
	/**
	 * Formats milliseconds at three scales. For example, 42300 gives "42.30초", 75500 gives 75
	 * seconds, or "1분 15초", and 3725000 gives 3725 seconds and 62 minutes, or "1시간 2분 5초". Integer
	 * division drops the leftover milliseconds above one minute.
	 */
	private String formatElapsedTime(long elapsedTime) {
        long seconds = elapsedTime / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;

        if (seconds < 60) {
            return String.format("%.2f초", elapsedTime / 1000.0);  // 1분 미만
        } else if (minutes < 60) {
            long remainSec = seconds % 60;
            return String.format("%d분 %d초", minutes, remainSec);  // 1시간 미만
        } else {
            long remainMin = minutes % 60;
            long remainSec = seconds % 60;
            return String.format("%d시간 %d분 %d초", hours, remainMin, remainSec);  // 1시간 이상
        }
    }
	
	//기본 OK 동작은 사용하지 않음
	@Override
	protected void  okPressed() {		
		// A no-op, so the default dialog action cannot close the window. Only a completed upload
		// closes it, through super.okPressed.
		return ;		
	}
	
	/**
	 * Cancel hides the shell instead of closing it, so the dialog and its widgets stay alive.
	 */
	@Override   
	protected  void  cancelPressed() {
        getShell().setVisible(false);
	}
	
	//버튼 바 버튼은 만들지 않음
	@Override
	protected void  createButtonsForButtonBar (Composite  parent ) {
	}
	
	/**
	 * Sets the title before the base setup runs.
	 */
	@Override
	protected  void  configureShell(Shell   newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);		
	}
	
	/**
	 * A fixed 518 by 510 size fits the absolute layout, whose lowest checkbox row ends at y 409
	 * inside the composite.
	 */
	@Override
	protected Point  getInitialSize() {
		return new Point(518, 510);
	};
}
