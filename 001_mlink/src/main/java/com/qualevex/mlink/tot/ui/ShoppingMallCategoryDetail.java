/*
 * Creates or edits one shop's category mapping. The user picks a shop ID, loads that shop's
 * category tree and drills down through four grids (large, middle, small, detail), then saves the
 * chosen codes with a title, service type, use flag and commission. createDialogArea builds the
 * widgets, getIdList fills the ID combo, and init copies an existing record into the fields when
 * an update row was passed. The search button calls getCatefory, which either loads the whole tree
 * at once through the DAO, grouping the lower levels into hashtables by parent code, or asks a
 * shop module for the top level only. Each grid selection then fills the next grid from those
 * hashtables, calling the module on a miss and caching its answer. okPressed validates the form,
 * inserts or updates the row through CategoryDao and refreshes the opener.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.data.dao.CategoryDao;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Acts both as the dialog and as the IShopListener handed to every category module it creates, so
 * modules can call back into onEvent.
 */
public class ShoppingMallCategoryDetail extends CommandDialog implements IShopListener  {
	/**
	 * Used as the window title and as the title of every message box the dialog shows.
	 */
	String TITLE = "쇼핑몰카테고리등록";
	/**
	 * Manager screen that opened the dialog; after a successful save its getSearchShoppingManager
	 * is called to reload its list.
	 */
	ShopCategoryManager opener; 
	
	String[][] column_name_gubun = { {"---카테고리 구분 선택---", "200"}, };
	/**
	 * Each grid gets a zero-width code column followed by a visible name column, so every row list
	 * must hold the code at index 0 and the name at index 1 for the label provider.
	 */
	String[][] column_name_large = { {"코드","0"} , {"-----대분류 선택-----", "235"}, };
	String[][] column_name_midium = { {"코드","0"} , {"-----중분류 선택-----", "235"}, };
	String[][] column_name_small = { {"코드","0"} , {"-----소분류 선택-----", "235"}, };
	String[][] column_name_detail = { {"코드","0"} , {"-----세분류 선택-----", "235"}, };

	Button btnOk;
	Button btnCancel;	
	/**
	 * Row of the selected shop: index 1 is the shop code used for every lookup and category
	 * request, and index 2 is the shop name shown after a search.
	 */
	List<String> list;

	/**
	 * Top-level rows as [code, name]. This same list object is given to the large grid, so a grid
	 * selection index indexes straight into it.
	 */
	List<List<String>> contents = new ArrayList<>();	
	/**
	 * Middle-level rows keyed by their parent large code, filled in bulk by the API load or one
	 * key at a time when a large row is selected; L3 and L4 follow the same scheme one level down.
	 */
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<>(); // 중분류
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<>(); // 소분류
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable<>(); // 세분류
	/**
	 * Row of the record being edited, or null when a new category is being registered; index 0 is
	 * the record key passed to the update, index 1 the shop name and index 4 the saved full path.
	 */
	List<String> uplist;

	private String shopnm;
	/**
	 * Names of the current large, middle and small selections, kept so each deeper selection can
	 * rebuild the ' > '-joined path without rereading the grids above.
	 */
	private String lrgnm;
	private String midnm;
	private String smanm;
	
	/**
	 * Credentials for the selected shop ID. getCatefory loads them and every later grid selection
	 * reuses them, so a search must run before any drill-down request.
	 */
	private String apiKey;
	private String shopCd;
	private String shopId;
	private String shopPw;
	private String authkey1;
	private String authkey2;
	private String vendery;

	// 화면구성요소 Initialize
	private Text txt_title;
	Combo cb_yesorno;	// 카테고리 사용여부
	Button btn_normal;	// 카테고리 수집 국내
	Button btn_world;	// 카테고리 수집 해외
	Combo cb_shopid;	// 쇼핑몰ID
	private Grid large_grid;
	private GridTableViewer gtv_large;
	private Grid midium_grid;
	private GridTableViewer gtv_midium;
	private Grid small_grid;
	private GridTableViewer gtv_small;
	private Grid detail_grid;
	private GridTableViewer gtv_detail;
	private Composite composite_8;
	private Text txt_large;
	private Text txt_midium;
	private Text txt_small;
	private Text txt_detail;
	private Text txt_allcate;
	private Text txt_shopcode;
	private Text txt_shopnm;
	private Text txt_comm;

	/**
	 * Stores the inputs only; no widget or DAO work happens until createDialogArea runs.
	 */
	public ShoppingMallCategoryDetail(Shell parentShell, ShopCategoryManager opener, List<String> list, List<String> uplist, String shopnm) {
		super(parentShell);
		this.opener = opener;
		this.list = list;	
		this.uplist = uplist;
		this.shopnm = shopnm;
	}
	
	/**
	 * 캔슬 기능
	 */
	protected void cancelPressed() {
		// Delegates unchanged to the default JFace cancel, which closes the dialog without saving.
		super.cancelPressed();
	}
	
	/**
	 * 화면구성
	 */
	@Override
	protected Control createDialogArea(Composite parent) {		
		// Two-column layout: each row is a right-aligned bold label followed by the composite
		// holding its inputs, and the first blank label fills the label cell beside the header
		// row.
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(2, false));
		
		new Label(container, SWT.NONE);
		
		Composite composite = new Composite(container, SWT.NONE);
		GridData gd_composite = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_composite.widthHint = 1037;
		composite.setLayoutData(gd_composite);
		
		// Shop code and name are disabled display fields, filled by init or by a category search;
		// okPressed reads them back as the record's shop code and name.
		txt_shopcode = new Text(composite, SWT.NONE);
		txt_shopcode.setFont(SWTResourceManager.getFont("맑은 고딕", 12, SWT.BOLD));
		txt_shopcode.setBounds(0, 2, 95, 28);
		txt_shopcode.setEnabled(false);
		
		txt_shopnm = new Text(composite, SWT.NONE);
		txt_shopnm.setFont(SWTResourceManager.getFont("맑은 고딕", 12, SWT.BOLD));
		txt_shopnm.setBounds(101, 2, 507, 28);
		txt_shopnm.setEnabled(false);
		
		lblNewLabel = new Label(container, SWT.NONE);
		lblNewLabel.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel.setText("제    목");
		
		Composite composite_7 = new Composite(container, SWT.NONE);
		composite_7.setLayout(new GridLayout(1, false));
		composite_7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_title = new Text(composite_7, SWT.BORDER);
		GridData gd_txt_title = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_title.widthHint = 500;
		txt_title.setLayoutData(gd_txt_title);
		
		Label lblNewLabel_1 = new Label(container, SWT.NONE);
		lblNewLabel_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_1.setText("카테고리");
		
		Composite composite_5 = new Composite(container, SWT.NONE);
		// Five columns: the search bar spans all five and the four category grids take one each.
		composite_5.setLayout(new GridLayout(5, false));
		GridData gd_composite_5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_5.heightHint = 346;
		gd_composite_5.widthHint = 1038;
		composite_5.setLayoutData(gd_composite_5);		
		
		// 카테고리 수집방법 셋팅 + 콤보박스
		Composite composite_6 = new Composite(composite_5, SWT.NONE);
		composite_6.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
		composite_6.setLayout(new GridLayout(4, false));
		
			// This radio pair decides the collection type saved as 01 (normal) or 02 (overseas);
			// normal starts selected.
			btn_normal = new Button(composite_6, SWT.RADIO);
			btn_normal.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1));
			btn_normal.setText("일반");	
			btn_normal.setSelection(true);
		
			btn_world = new Button(composite_6, SWT.RADIO);
			btn_world.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1));
			btn_world.setText("해외쇼핑");
		
			ComboViewer comboViewer = new ComboViewer(composite_6, SWT.NONE);
			cb_shopid = comboViewer.getCombo();
			GridData gd_cb_shopid = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
			gd_cb_shopid.widthHint = 128;
			cb_shopid.setLayoutData(gd_cb_shopid);
			// Placeholder at index 0. getIdList replaces the items but keeps a placeholder first,
			// and okPressed treats index 0 as no ID chosen for a new record.
			cb_shopid.setItems(new String[] {"쇼핑몰아이디"});
			cb_shopid.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			cb_shopid.select(0);
			
			Button btn_search_cat = new Button(composite_6, SWT.NONE);
			btn_search_cat.setToolTipText("검색");
			btn_search_cat.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
			btn_search_cat.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Loads the top-level categories for the shop ID currently in the combo.
					getCatefory();
				}
			});
		
		// 대/중/소/세분류 카테고리 그리드
		Composite composite_1 = new Composite(composite_5, SWT.NONE);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_1.setLayout(new GridLayout(1, false));				
		gtv_large = new GridTableViewer(composite_1, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);	
		large_grid = gtv_large.getGrid();
		large_grid.setHeaderVisible(true);
		large_grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Selecting a row in any grid clears the deeper levels and fills the next grid. The
		// handlers depend on top-down order, because each one reads codes and names stored by the
		// level above.
		large_grid.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setCateglarge();
			}
		});

		Composite composite_2 = new Composite(composite_5, SWT.NONE);
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_2.setLayout(new GridLayout(1, false));		
		gtv_midium = new GridTableViewer(composite_2, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);	
		midium_grid = gtv_midium.getGrid();
		midium_grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		midium_grid.setHeaderVisible(true);	
		midium_grid.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {				
				setCategmidium();
			}
		});

		Composite composite_3 = new Composite(composite_5, SWT.NONE);
		composite_3.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_3.setLayout(new GridLayout(1, false));
		gtv_small = new GridTableViewer(composite_3, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);	
		small_grid = gtv_small.getGrid();
		small_grid.setHeaderVisible(true);
		small_grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		small_grid.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setCategsmall();
			}
		});
			
		Composite composite_4 = new Composite(composite_5, SWT.NONE);
		composite_4.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_4.setLayout(new GridLayout(1, false));
		gtv_detail = new GridTableViewer(composite_4, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);	
		detail_grid = gtv_detail.getGrid();
		detail_grid.setHeaderVisible(true);
		detail_grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		detail_grid.addSelectionListener (new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setCategdetail();
			}
		});
		
		// Fills the fifth cell beside the four grids, so composite_8 starts a new row spanning all
		// five columns.
		new Label(composite_5, SWT.NONE);
		
		composite_8 = new Composite(composite_5, SWT.NONE);
		composite_8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
		composite_8.setLayout(new GridLayout(6, false));
			
		// Code boxes for each level plus the full path box. okPressed saves exactly what these
		// hold, and they stay editable by hand.
		txt_large = new Text(composite_8, SWT.BORDER);
		txt_large.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1));
		
		txt_midium = new Text(composite_8, SWT.BORDER);
		txt_midium.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1));
		
		txt_small = new Text(composite_8, SWT.BORDER);
		txt_small.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1));			
		
		txt_detail = new Text(composite_8, SWT.BORDER);
		txt_detail.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1));
		
		txt_allcate = new Text(composite_8, SWT.BORDER);
		GridData gd_txt_allcate = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_txt_allcate.widthHint = 570;
		txt_allcate.setLayoutData(gd_txt_allcate);
		new Label(composite_8, SWT.NONE);
		
		Label lblNewLabel_2 = new Label(container, SWT.NONE);
		lblNewLabel_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_2.setText("서비스상품");
		
		composite_11 = new Composite(container, SWT.NONE);
		composite_11.setLayout(new GridLayout(1, false));
		composite_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		cb_service = new Combo(composite_11, SWT.NONE);
		GridData gd_cb_service = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_cb_service.widthHint = 100;
		cb_service.setLayoutData(gd_cb_service);
		// Service type is saved as the combo's text, not its index.
		cb_service.setItems(new String[] {"일반배송상품", "소호상품"});
		cb_service.select(0);
		
		Label lblNewLabel_3 = new Label(container, SWT.NONE);
		lblNewLabel_3.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_3.setText("사용여부");
		
		composite_10 = new Composite(container, SWT.NONE);
		composite_10.setLayout(new GridLayout(1, false));
		composite_10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		cb_yesorno = new Combo(composite_10, SWT.NONE);
		GridData gd_cb_yesorno = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_cb_yesorno.widthHint = 100;
		cb_yesorno.setLayoutData(gd_cb_yesorno);
		// Index 0 is a prompt that okPressed rejects, and only the text of item 1 is saved as Y.
		cb_yesorno.setItems(new String[] {"사용여부", "사용중", "미사용"});
		cb_yesorno.select(0);
		
		label_2 = new Label(container, SWT.NONE);
		label_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_2.setAlignment(SWT.CENTER);
		label_2.setText("수수료율");
		

		Composite composite_9 = new Composite(container, SWT.NONE);
		composite_9.setLayout(new GridLayout(1, false));
		composite_9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// Commission field; onEvent also writes here when a category module reports a value, and a
		// blank field is saved as 0.
		txt_comm = new Text(composite_9, SWT.BORDER);
		GridData gd_txt_comm = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_txt_comm.widthHint = 120;
		
		txt_comm.setLayoutData(gd_txt_comm);
		
		// One renderer instance is shared by every header column of all four grids.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		// bar header dark blue
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(1);

		// Widths are parsed from the string table, so the code column is created at width 0 and
		// stays hidden while its value remains in each row.
		for (int i = 0; i < column_name_large.length; i++) {
			String[] column = column_name_large[i];
			GridColumn tableViewerColumn_x = new GridColumn(large_grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);			
		}
	
		for (int i = 0; i < column_name_midium.length; i++) {
			String[] column = column_name_midium[i];
			GridColumn tableViewerColumn_x = new GridColumn(midium_grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);			
		}

		for (int i = 0; i < column_name_small.length; i++) {
			String[] column = column_name_small[i];
			GridColumn tableViewerColumn_x = new GridColumn(small_grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);			
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);			
		}
		
		for (int i = 0; i < column_name_detail.length; i++) {
			String[] column = column_name_detail[i];
			GridColumn tableViewerColumn_x = new GridColumn(detail_grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);			
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);			
		}
		
		// Every grid uses the same kind of content and label provider, so every grid input is a
		// list of [code, name] lists.
		gtv_large.setContentProvider(new MyContentProvider());
		gtv_large.setLabelProvider(new MyLableProvider());
		
		gtv_midium.setContentProvider(new MyContentProvider());
		gtv_midium.setLabelProvider(new MyLableProvider());	
		
		gtv_small.setContentProvider(new MyContentProvider());
		gtv_small.setLabelProvider(new MyLableProvider());
		
		gtv_detail.setContentProvider(new MyContentProvider());
		gtv_detail.setLabelProvider(new MyLableProvider());	

		// Order matters: getIdList resets the combo to its placeholder, so it must run before init
		// sets the saved ID text.
		getIdList();	// 쇼핑몰 아이디 조회
		
		init();			// 상세정보 조회
		
		return container;
	}

	/**
	 * 쇼핑몰 아이디 정보 가져오기
	 */
	private void getIdList() {
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			// The shop is looked up by name first, and the first value of that result is the key
			// for listing its registered IDs; index 1 of each ID row is the ID itself.
			List<String> idcheck = dao.getShopMstOneSelect(shopnm);	// 쇼핑몰 이름으로 정보 가져오기
			List<List<String>> shoplist = dao.getShopidListCheck(idcheck.get(0));	// 쇼핑몰 아이디 정보 가져오기
			// The IDs are joined behind a placeholder and split on commas to form the items, so
			// index 0 stays the placeholder and selection returns to it.
			String id = "쇼핑몰ID,";
			for (List<String> idche : shoplist) {
				id = id + idche.get(1) + ",";
			}
			cb_shopid.setItems(id.split(","));
			cb_shopid.select(0);
		} catch (Exception e) {
			// Any failure, such as no shop found for the name, leaves the combo with the single
			// item it was created with.
			e.getStackTrace();
		}
	}
	
	/**
	 * 수정하기전에 정보조회
	 */
	private void init() {
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			// Only edit mode (uplist not null) loads anything. The record is read by its key and
			// the shop code, and its fields are then taken by position: 1 shop code, 3 title, 4 to
			// 7 category codes, 8 service, 9 use flag, 10 collection type, 11 shop ID, 12
			// commission.
			if (uplist != null) {
				List<String> shoplist = dao.getShopCategory(uplist.get(0), list.get(1));
				
				txt_shopcode.setText(shoplist.get(1));
				txt_shopnm.setText(uplist.get(1));
				txt_title.setText(shoplist.get(3));				
				// Collection type 01 selects normal and any other value selects overseas. Normal
				// is cleared explicitly because setSelection on one SWT radio does not deselect
				// its sibling.
				if(shoplist.get(10).equals("01")) {
					btn_normal.setSelection(true);
				} else {
					btn_normal.setSelection(false);
					btn_world.setSelection(true);
				}
				// The combo is editable, so setText shows the saved ID even if it is not among the
				// loaded items.
				cb_shopid.setText(shoplist.get(11));
				txt_large.setText(shoplist.get(4));
				txt_midium.setText(shoplist.get(5));
				txt_small.setText(shoplist.get(6));
				txt_detail.setText(shoplist.get(7));
				txt_allcate.setText(uplist.get(4));
				cb_service.setText(shoplist.get(8));
				// Flag Y picks item 1 and anything else picks item 2, so an edited record never
				// starts on the prompt item.
				if(shoplist.get(9).equals("Y")) {
					cb_yesorno.select(1);
				} else {
					cb_yesorno.select(2);
				}
				
				txt_comm.setText(shoplist.get(12));
				
			} 
		} catch (Exception e) {
			// An exception, such as a record list shorter than expected, stops filling at the
			// failing field and leaves the later fields at their defaults.
			e.printStackTrace();
		}
	}
	
	/**
	 * 카테고리 리스트 조회 실행
	 */	
	private void getCatefory() {
		ShoppingMallDao dao = new ShoppingMallDao();	
		try {
			// Credentials are read for the selected ID and shop code. Positions 12, 4, 7 and 8
			// hold the API key, password and two auth keys, and they are kept in fields for the
			// drill-down handlers.
			shopCd = list.get(1); // 쇼핑몰 코드
			shopId = cb_shopid.getText();	// 선택된 쇼핑몰아이디 가져오기
			List<String> shopdtl = dao.getShopdtlOneList(shopId, shopCd);
			apiKey = shopdtl.get(12);
			shopPw = shopdtl.get(4);
			authkey1 = shopdtl.get(7);
			authkey2 = shopdtl.get(8);			
			
			// API키가 있고 API 지원 쇼핑몰이면 API를 활용해서 카테고리를 가져옴
			if(!apiKey.equals("")) {
				if(shopCd.equals("shop0003") || shopCd.equals("shop00031") || shopCd.equals("shop0075")) {
					getLargeCateforyApi(shopCd, apiKey, authkey1, authkey2);
				}else {
					getLargeCatefory(shopId, shopPw, shopCd, authkey1);
				}
			} else { 
				getLargeCatefory(shopId, shopPw, shopCd, authkey1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 쇼핑몰 모듈로 대분류 카테고리 수집
	 * @param shopId     쇼핑몰 아이디
	 * @param shopPw     쇼핑몰 비밀번호
	 * @param shopCd     쇼핑몰 코드
	 * @param authkey1   인증키
	 */
	@SuppressWarnings("unused")
	private void getLargeCatefory(String shopId, String shopPw, String shopCd, String authkey1) {
		
		// Shows the code and name from the shop list row, which okPressed later saves as the
		// record's shop code and name.
		txt_shopcode.setText(list.get(1));
		txt_shopnm.setText(list.get(2));	
				
		IShopCategoryCommand ctx = null;
		// The request carries only the credentials and shop code; no category code is set because
		// level 1 is the top.
		ShopCategoryDto dto = new ShopCategoryDto();
			dto.setShop_userid(shopId);
			dto.setShopPw(shopPw);
			dto.setShopcd(shopCd);
			dto.setAuthkey(authkey1);

		List<ShopCategoryDto> args = Arrays.asList(dto);
		List<ShopCategoryDto> resultList =new ArrayList();

		try {
			// Level "1" asks the factory for the top-level module. The dialog is added as its
			// listener before Completed runs, so callbacks made during the request reach onEvent.
			ctx = ShopCategoryContext.getContext(shopCd, "1");	// instance 생성
			((IShopListener) ctx).addEventListner(this);	// Listener 정의
			resultList = ctx.Completed(args);
			// contents is cleared only after the request returns, so a failed request leaves the
			// previous top level in the grid.
			contents.clear();
			for(ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				
				contents.add(list);
			}
			// Passing this same list object keeps grid row indexes equal to contents indexes,
			// which setCateglarge relies on.
			gtv_large.setInput(contents);
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * API로 수집하기 위한 소스
	 * @param shopcd     // 쇼핑몰 코드
	 * @param apikey     // API key
	 * @param authkey1   // 인증키 1
	 * @param authkey2   // 인증키 2
	 */
	private void getLargeCateforyApi(String shopcd, String apikey, String authkey1, String authkey2) {
		// Each DAO row gives the level at index 0, the name at 1, the code at 2 and the parent
		// code at 6.
		txt_shopcode.setText(list.get(1));
		txt_shopnm.setText(list.get(2));	
		
		List<List<String>> categapi = new ArrayList<>();
		ShoppingMallDao dao = new ShoppingMallDao();
		
		if(shopcd.equals("shop0003") || shopcd.equals("shop00031")) {
			// Reads the apiKey field that getCatefory set rather than the parameter; on the call
			// path shown the two hold the same value.
			categapi = dao.getLargeCategory(apiKey);
		} else {
			// The third shop code uses a different DAO call that also needs both auth keys.
			categapi = dao.getCoupangCategory(apiKey, authkey1, authkey2);
		}
		// Levels are compared as strings, so they sort "1" < "2" < "3" < "4". The sort is stable,
		// so rows keep their DAO order within a level.
		Collections.sort(categapi, Comparator.comparing(e -> e.get(0)));
		// All four stores are reset so that a new search never mixes trees from different shops or
		// IDs.
		contents.clear();
		L2_contents.clear();
		L3_contents.clear();
		L4_contents.clear();
		
		// Example: a row with level 2, name Shoes, code 200 and parent 100 becomes [200, Shoes],
		// stored under key 100 in L2_contents and shown when the large row with code 100 is
		// selected. Rows with any other level value are dropped.
		for (int i = 0; i < categapi.size(); i++) {
			List<String> list = new ArrayList<>();
			list.add(categapi.get(i).get(2));
			list.add(categapi.get(i).get(1));			
			String key = categapi.get(i).get(6);
			
			if(categapi.get(i).get(0).equals("1")) {
				contents.add(list);
			} else if(categapi.get(i).get(0).equals("2")) {
				if (L2_contents.get(key) == null) {
					List<List<String>> tempList = new ArrayList<>();
					L2_contents.put(key, tempList);
				}
				L2_contents.get(key).add(list);
			} else if(categapi.get(i).get(0).equals("3")) {
				if (L3_contents.get(key) == null) {
					List<List<String>> tempList = new ArrayList<>();
					L3_contents.put(key, tempList);
				}
				L3_contents.get(key).add(list);				
			} else if(categapi.get(i).get(0).equals("4")) {
				if (L4_contents.get(key) == null) {
					List<List<String>> tempList = new ArrayList<>();
					L4_contents.put(key, tempList);
				}
				L4_contents.get(key).add(list);	
			}
		}		
		gtv_large.setInput(contents);		
	}	
	
	// grid setting Large 카테고리 선택시에 동작 하는 로직
	@SuppressWarnings("unused")
	protected void setCateglarge() {
		// Deeper boxes and the small and detail grids are cleared first so no stale choice
		// survives a new large selection; the middle grid's input is replaced below.
		txt_midium.setText("");		// grid안에 있는 값 reset
		txt_small.setText("");		 
		txt_detail.setText("");
		txt_allcate.setText("");
		gtv_small.setInput(null);
		gtv_detail.setInput(null);
		// The selection index doubles as an index into contents because that list is the grid's
		// input.
		String key = contents.get(gtv_large.getGrid().getSelectionIndex()).get(0);	// 선택된 대분류 row의 코드
		
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
			dto.setShop_userid(shopId);
			dto.setShopPw(shopPw);
			dto.setCatSelect("1");
			dto.setCatlrgcd(key);
			dto.setShopcd(list.get(1));
							
		List<List<String>> midium = new ArrayList<>();	
		// Cached children, from the API load or from a previous selection, are reused without
		// calling the module.
		if(L2_contents.containsKey(key)) {
			midium = L2_contents.get(key);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList =new ArrayList();
		
			try {
				// Level "2" module. A null context leaves an empty list that is still cached, so
				// that large code is not requested again.
				ctx = ShopCategoryContext.getContext(shopCd, "2");			
				if (ctx != null) {
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args);
	
						for(ShopCategoryDto catdto : resultList) {
							List<String> list = new ArrayList<>();
							list.add(catdto.getCatmidcd());
							list.add(catdto.getCatmidnm());
							midium.add(list);
						}
				}
				// Caching happens only when no exception escapes, so a failed request is retried
				// on the next selection of that row.
				L2_contents.put(key, midium);
				
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}			
		
		gtv_midium.setInput(midium);
		// 대카테고리
		txt_large.setText(key);		
		lrgnm = contents.get(gtv_large.getGrid().getSelectionIndex()).get(1);
		// Starts the path with the large name; for example, selecting [100, Clothing] shows 100 in
		// the large box and Clothing as the full path.
		txt_allcate.setText(lrgnm);
	} 
	
	// grid setting Midium 카테고리 선택시에 동작 하는 로직
	@SuppressWarnings("unused")
	protected void setCategmidium() {		
		txt_small.setText("");
		txt_detail.setText("");
		txt_allcate.setText("");
		gtv_detail.setInput(null);
		
		// Rows come from the middle grid's current input, which is either a cached list or one
		// fetched a moment ago.
		List<List<String>> contents_target= (List<List<String>>)gtv_midium.getInput();		
		List<String> large = contents_target.get(gtv_midium.getGrid().getSelectionIndex());  
		String key = large.get(0);	// 선택된 중분류 row의 코드

		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("2");
		// The parent code comes from txt_large, so it follows any hand edit made to that box.
		dto.setCatlrgcd(txt_large.getText());
		dto.setCatmidcd(key);
		dto.setShopcd(list.get(1));
						
		List<List<String>> small = new ArrayList<>();	
		if(L3_contents.containsKey(key)) {
			small = L3_contents.get(key);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList =new ArrayList();
		
			try {
				// A null context caches an empty list, as in the large handler; an exception skips
				// the cache so the row is asked again.
				ctx = ShopCategoryContext.getContext(shopCd, "3");			
				if (ctx != null) {
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args);
			
					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCatsmacd());
						list.add(catdto.getCatsmanm());
						small.add(list);
					}
				}  
				L3_contents.put(key, small);
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}
				
		gtv_small.setInput(small);
		txt_midium.setText(key);		
		midnm = large.get(1);
		
		// Example: large Clothing and middle Tops give Clothing > Tops.
		txt_allcate.setText(lrgnm + " > " + midnm);
	} 
	
	// grid setting Small 카테고리 선택시에 동작 하는 로직
	@SuppressWarnings("unused")
	protected void setCategsmall() {
		txt_detail.setText("");
		txt_allcate.setText("");
				
		List<List<String>> contents_target= (List<List<String>>)gtv_small.getInput();		
		List<String> large = contents_target.get(gtv_small.getGrid().getSelectionIndex());  
		String key = large.get(0);	// 선택된 소분류 row의 코드

		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
			dto.setShop_userid(shopId);
			dto.setShopPw(shopPw);
			dto.setCatSelect("3");
			// Both parent codes are taken from the text boxes filled by the two handlers above.
			dto.setCatlrgcd(txt_large.getText());
			dto.setCatmidcd(txt_midium.getText());
			dto.setCatsmacd(key);
			dto.setShopcd(list.get(1));

		List<List<String>> detail = new ArrayList<>();	
		if(L4_contents.containsKey(key)) {
			detail = L4_contents.get(key);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList =new ArrayList();
		
			try {
				// Here the list is cached only when a context exists, so a null context is asked
				// again on the next selection.
				ctx = ShopCategoryContext.getContext(shopCd, "4");			
				if (ctx != null) {
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args);
	
					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCatdtlcd());
						list.add(catdto.getCatdtlnm());
						detail.add(list);
					}
					L4_contents.put(key, detail);
				} 
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}
				
		gtv_detail.setInput(detail);
		txt_small.setText(key);
		
		smanm = large.get(1);		
		// The path grows to three names, for example Clothing > Tops > Shirts.
		txt_allcate.setText(lrgnm + " > " + midnm + " > " + smanm);
	} 
	
	// grid setting Detail 카테고리 선택시에 동작 하는 로직	
	@SuppressWarnings("unused")
	protected void setCategdetail() {
		txt_allcate.setText("");
		
		List<List<String>> contents_target= (List<List<String>>)gtv_detail.getInput();		
		List<String> large = contents_target.get(gtv_detail.getGrid().getSelectionIndex());  
		String key = large.get(0);	// 선택된 세분류 row의 코드

		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
			dto.setShop_userid(shopId);
			dto.setShopPw(shopPw);
			dto.setCatSelect("3");
			dto.setCatdtlcd(key);
			dto.setShopcd(list.get(1));

		List<List<String>> detail = new ArrayList<>();	
		if(L4_contents.containsKey(key)) {
			detail = L4_contents.get(key);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList =new ArrayList();
		
			try {
				ctx = ShopCategoryContext.getContext(shopCd, "5");			
				if (ctx != null) {
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args);
	
					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCatdtlcd());
						list.add(catdto.getCatdtlnm());
						detail.add(list);
					}
				} 
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
			L4_contents.put(key, detail);	
		}
				
		// The detail code and name come straight from the selected row, giving a four-name path
		// such as Clothing > Tops > Shirts > Long sleeve.
		txt_detail.setText(large.get(0));
		txt_allcate.setText(lrgnm + " > " + midnm + " > " + smanm + " > " + large.get(1));
	} 
	
	/**
	 * ContentsProvider
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		/**
		 * Gets the elements to display in a viewer when the viewer is initialized.
		 *
		 * @param inputElement the input element
		 * @return an array of elements
		 */
		public Object[] getElements(Object inputElement) {
			// Arrays pass through and collections become arrays; anything else, including the null
			// set when a grid is cleared, yields no rows.
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			}
			if (inputElement instanceof Collection) {
				return ((Collection) inputElement).toArray();
			}
			return new Object[0];
		}		
	}
	
	
	/**
	 * Table LabelProvider 테이블의 글자나 색상, 이미지 등 지정해야하는 클래스 이다.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value ="";			
			List<String> rowContent = (List<String>)element ;
			value = rowContent.get(columnIndex) ;
			return value;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			// Null colors and images leave the grid's defaults in place.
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

	@Override
	public void onEvent(String val) {
		txt_comm.setText(splitMark(val));
	}
	
	@Override
	public void addEventListner(IShopListener listener) {}
	
	/**
	 * Splits on '%', appends each piece and trims after every append. Example: " 12.5 %" gives ["
	 * 12.5 "] and returns "12.5"; "3 % 5" returns "3 5"; a bare "%" returns an empty string.
	 */
	public String splitMark(String text) {
		String[] split = text.split("%");
		String complite = "";
		for (int j = 0; j < split.length; j++) {
			complite += split[j];
			complite = complite.trim();
		}
		return complite;
	}

	@Override
	protected void okPressed() {
		// The checks run in order and stop at the first failure with a message, leaving the dialog
		// open.
		if (txt_title.getText().trim().length() < 1) {
			MessageDialog.openInformation(getShell(), TITLE, "제목을 입력하여 주시기 바랍니다.");
			return;
		}		
		
		if(cb_yesorno.getSelectionIndex() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "사용여부를 체크후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		// Only a new record must have an ID chosen; in edit mode the saved ID text shown by init
		// is accepted as it is.
		if(uplist == null) {
			if(cb_shopid.getSelectionIndex() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "아이디를 선택하신후에 진행하여 주시기 바랍니다.");
				return;
			}
		}		
		
		String shopcode = txt_shopcode.getText();
		String shopnm = txt_shopnm.getText();
		String title = txt_title.getText();
		// Widget state maps to stored codes: the normal radio gives 01 and overseas 02, the use
		// flag is Y only for the text of item 1, and a blank commission is stored as 0.
		String nomal = btn_normal.getSelection() ? "01" : "02";
		String shopid = cb_shopid.getText();
		String lagcd = txt_large.getText();
		String midcd = txt_midium.getText();
		String smlcd = txt_small.getText();
		String detcd = txt_detail.getText();
		String allcate = txt_allcate.getText();
		String service = cb_service.getText();
		String useyn = cb_yesorno.getText().equals("사용중") ? "Y" : "N" ;
		String comm = (txt_comm.getText().trim().length() == 0) ? "0" : txt_comm.getText();
		
		CategoryDao dao = new CategoryDao();
		try {
			if(uplist == null) {
				// A new record takes the shop's current highest sequence plus one; for example, a
				// maximum of 7 stores the row as 8.
				int result =  dao.getShopcatinfMaxseq(shopcode);	// 해당 쇼핑몰의 현재 최대 순번 조회
				int okpre = dao.setShopcatinfInsert(shopcode, result+1, title, allcate, lagcd, midcd, smlcd, detcd, service, useyn, nomal, shopid, comm, "");		
				// A zero result shows nothing and keeps the dialog open. A non-zero result
				// confirms, reloads the opener's list and closes through the default OK.
				if(okpre != 0) {
					MessageDialog.openInformation(getShell(), TITLE, "카테고리 등록이 정상적으로 되었습니다.");
					opener.getSearchShoppingManager();
					super.okPressed();
				}
			} else {
				// The update is keyed on the shop code and uplist index 0, the key of the record
				// that init loaded.
				int okpre = dao.setShopcatinfUpdate(shopcode, uplist.get(0), title, allcate, lagcd, midcd, smlcd, detcd, service, useyn, nomal, shopid, comm, "");		
				if(okpre != 0) {
					MessageDialog.openInformation(getShell(), TITLE, "카테고리 수정이 정상적으로 되었습니다.");
					opener.getSearchShoppingManager();
					super.okPressed();
				} 
			}
		} catch (Exception e) {
			// Exceptions are only printed, leaving the dialog open with its input intact.
			e.printStackTrace();
		}
	}

	/**
	 * OK 부분에 대해서 재정의
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {	
		// The OK and CANCEL ids route these buttons to okPressed and cancelPressed.
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		// The shell title uses the same TITLE as the message boxes.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	@Override
	protected Point getInitialSize() {
		// Fixed starting size in pixels, wider than the 1038-pixel width hint of the category area
		// so the four grids fit side by side.
		return new Point(1200, 670);
	}
	
	public GridTableViewer tableViewer_opt;
	private Label lblNewLabel;
	Composite composite_opt;	
	
	private Label lblNewLabel_4;
	private Button button;
	private Label label_2;
	private Composite composite_10;
	private Composite composite_11;
	Combo cb_service;
}
