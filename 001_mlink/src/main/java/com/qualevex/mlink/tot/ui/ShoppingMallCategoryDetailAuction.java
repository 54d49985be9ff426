/*
 * Registers or edits one shop category record by letting the user pick a shop login ID, browse a
 * five-level ESM category tree and a four-level local category tree, then save the chosen codes
 * through CategoryDao. createDialogArea builds the widgets, fills the ID combo with getIdList and,
 * when an existing record was passed in uplist, preloads every field with init. The search button
 * runs getCatefory, which loads that ID's credentials into shared fields and fills the first ESM
 * grid; each grid selection then queries ShopCategoryContext for the next level and caches the
 * rows by the selected code. When an ESM query reports a leaf, its rows are pushed into the local
 * large-category grid, whose selections cascade down through middle, small and detail levels.
 * okPressed validates the form and either inserts a new sequence number or updates the record
 * keyed by uplist.get(0).
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.CategoryDao;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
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

// 쇼핑몰 카테고리 등록/수정 화면 (ESM 카테고리 포함)
public class ShoppingMallCategoryDetailAuction extends CommandDialog implements IShopListener{

	/**
	 * Used both as the shell title and as the title of every message box the dialog opens.
	 */
	String TITLE = "쇼핑몰카테고리등록";
	
	/**
	 * After a successful insert or update, okPressed calls getSearchShoppingManager on it before
	 * closing.
	 */
	ShopCategoryManager opener;
	
	String[][] column_name_gubun = { { "---카테고리 구분 선택---", "200" } };
	/**
	 * Each row is {header text, width}; the width is parsed with Integer.parseInt when columns are
	 * built, and the width 0 keeps the code column hidden while still holding index 0 for the
	 * label provider.
	 */
	String[][] column_name_large = { { "코드", "0" }, { "-----대분류 선택-----", "235" } };
	String[][] column_name_midium = { { "코드", "0" }, { "-----중분류 선택-----", "235" } };
	String[][] column_name_small = { { "코드", "0" }, { "-----소분류 선택-----", "235" } };
	String[][] column_name_detail = { { "코드", "0" }, { "-----세분류 선택-----", "235" } };
	/**
	 * Used only for the fifth ESM grid, which has no local counterpart.
	 */
	String[][] column_name_leve5 = { { "코드", "0" }, { "-----상세분류 선택-----", "235" } };

	Button btnOk;
	Button btnCancel;

	Composite composite_opt;
	public GridTableViewer tableViewer_opt;
	/**
	 * Shop record from the caller: index 1 is read as the shop code and index 2 as the shop name,
	 * so it needs at least three entries.
	 */
	List<String> list;
	
	private Label lblNewLabel;
	private Text txt_title;
	private Text txt_shopcode;
	private Text txt_shopnm;
	Combo cb_yesorno;
	
	/**
	 * Rows of {code, name} for the large-category grid; this same list is passed to
	 * gtv_large.setInput, so setCateglarge indexes it directly with the grid's selection index.
	 */
	List<List<String>> contents=new ArrayList<List<String>>();
	/**
	 * Child rows cached by parent code for the middle and small levels; L4_contents is written by
	 * both setCategsmall and setCategdetail, each keyed by its own selected code.
	 */
	Hashtable<String, List<List<String>>> L2_contents=new Hashtable<String, List<List<String>>>(); 
	Hashtable<String, List<List<String>>> L3_contents=new Hashtable<String, List<List<String>>>(); 
	Hashtable<String, List<List<String>>> L4_contents=new Hashtable<String, List<List<String>>>();
	
	/**
	 * First-level ESM rows; nothing clears this list, so running the search again appends the new
	 * rows after the old ones.
	 */
	List<List<String>> esm_contents=new ArrayList<List<String>>();
	/**
	 * Caches of child rows keyed by the code selected one level up, so reselecting a parent skips
	 * the remote query.
	 */
	Hashtable<String, List<List<String>>> esm_L2_contents=new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> esm_L3_contents=new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> esm_L4_contents=new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> esm_L5_contents=new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> esm_L6_contents=new Hashtable<String, List<List<String>>>();
	Combo cb_service;
	Button btn_normal;
	Button btn_world;
	Combo cb_shopid;
	private Grid large_grid;
	private GridTableViewer gtv_large;
	private Grid midium_grid;
	private GridTableViewer gtv_midium;
	private Grid small_grid;
	private GridTableViewer gtv_small;
	private Grid detail_grid;
	private GridTableViewer gtv_detail;
	GridTableViewer gtv_esm_level1;
	GridTableViewer gtv_esm_level2;
	GridTableViewer gtv_esm_level3;
	GridTableViewer gtv_esm_level4;
	GridTableViewer gtv_esm_level5;
	private Composite composite_8;
	private Text txt_large;
	private Text txt_midium;
	private Text txt_small;
	private Text txt_detail;
	private Text txt_allcate;
	private Label lblNewLabel_4;
	/**
	 * Null means a new registration; otherwise index 0 is the record key used for loading and
	 * updating, index 1 the shop name and index 4 the full category text.
	 */
	List<String> uplist;
	private String shopnm;
	private String lrgnm;
	private String midnm;
	private String smanm;
	/**
	 * Filled by getCatefory from the shop detail row; shopId and shopPw are copied into every
	 * query DTO below and shopCd selects the command, so the grid handlers depend on the search
	 * having run first.
	 */
	private String apiKey;
	private String shopCd;
	private String shopId;
	private String shopPw;
	private Button button;
	private Label label_2;
	private Text txt_comm;
	/**
	 * Filled from columns 7 and 8 of the shop detail row in getCatefory.
	 */
	private String authkey1;
	private String authkey2;
	private String vendery;
	private Composite composite_10;
	private Composite composite_11;
	private Composite composite_12;
	private Composite composite_13;
	private Composite composite_17;
	private Text esm_txt_level1;
	private Text esm_txt_level2;
	private Text esm_txt_level3;
	private Text esm_txt_level4;
	private Text esm_txt_level5;
	private Text esm_txt_allcate;

	public ShoppingMallCategoryDetailAuction(Shell parentShell, ShopCategoryManager opener,List<String> list,List<String> uplist,String shopnm) 
	{
		// Only stores the arguments; widgets do not exist until createDialogArea runs.
		super(parentShell);
		this.opener = opener;
		this.list = list;
		this.uplist=uplist;
		this.shopnm=shopnm;
	}
	
	// 화면 구성
	protected Control createDialogArea(Composite parent) 
	{
		// The container is a two-column grid, so every row that follows is a label on the left
		// paired with a composite on the right; unlabeled rows use an empty label as the left
		// cell.
		Composite container =
		new Composite(parent, SWT.BORDER);
		
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(2, false));
		
		Label label = new Label(container, SWT.NONE);
		
		Composite composite = new Composite(container, SWT.NONE);
		GridData gd_composite = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_composite.widthHint = 1037;
		composite.setLayoutData(gd_composite);
		
		txt_shopcode = new Text(composite, SWT.NONE);
		txt_shopcode.setFont(SWTResourceManager.getFont("맑은 고딕", 12, SWT.BOLD));
		// The enclosing composite has no layout, so these two read-only fields are placed with
		// absolute bounds.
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
		
		Label label_9 = new Label(container, SWT.NONE);
		
		Composite composite_6 = new Composite(container, SWT.NONE);
		composite_6.setLayout(new GridLayout(4, false));
		
		btn_normal = new Button(composite_6, SWT.RADIO);
		btn_normal.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1));
		btn_normal.setText("일반");
		// Normal is the default; okPressed stores "01" for normal and "02" for overseas.
		btn_normal.setSelection(true);
		
		btn_world = new Button(composite_6, SWT.RADIO);
		btn_world.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1));
		btn_world.setText("해외쇼핑");
		
		ComboViewer comboViewer = new ComboViewer(composite_6, SWT.NONE);
		
		cb_shopid = comboViewer.getCombo();
		GridData gd_cb_shopid = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gd_cb_shopid.widthHint = 128;
		cb_shopid.setLayoutData(gd_cb_shopid);
		// Index 0 is a placeholder that okPressed rejects for new records; getIdList replaces the
		// items but keeps a placeholder at index 0.
		cb_shopid.setItems(new String[] {"쇼핑몰아이디"});
		cb_shopid.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		cb_shopid.select(0);
		
		Button btn_search_cat = new Button(composite_6, SWT.NONE);
		btn_search_cat.setToolTipText("검색");
		btn_search_cat.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_search_cat.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) 
			{
				// Loads the credentials for the chosen ID and fills the first ESM grid.
				getCatefory();
			}
		});
		
		Label lblNewLabel_5 = new Label(container, SWT.NONE);
		lblNewLabel_5.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, true, 1, 1));
		lblNewLabel_5.setText("ESM카테고리");
		
		Composite composite_18 = new Composite(container, SWT.NONE);
		// Five columns hold the five ESM grids side by side; the text row below spans all five.
		composite_18.setLayout(new GridLayout(5, false));
		composite_18.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		composite_12 = new Composite(composite_18, SWT.NONE);
		composite_12.setLayout(new GridLayout(1, false));
		GridData gd_composite_12 = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_composite_12.heightHint = 300;
		composite_12.setLayoutData(gd_composite_12);
		
		// Unlike the local grids these are not created with SWT.SINGLE.
		gtv_esm_level1 = new GridTableViewer(composite_12, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		Grid esm_level1_grid = gtv_esm_level1.getGrid();
		esm_level1_grid.setHeaderVisible(true);
		esm_level1_grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		composite_13 = new Composite(composite_18, SWT.NONE);
		composite_13.setLayout(new GridLayout(1, false));
		composite_13.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		gtv_esm_level2 = new GridTableViewer(composite_13, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		Grid esm_level2_grid = gtv_esm_level2.getGrid();
		esm_level2_grid.setHeaderVisible(true);
		esm_level2_grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		Composite composite_14 = new Composite(composite_18, SWT.NONE);
		composite_14.setLayout(new GridLayout(1, false));
		composite_14.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		gtv_esm_level3 = new GridTableViewer(composite_14, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		Grid esm_level3_grid = gtv_esm_level3.getGrid();
		esm_level3_grid.setHeaderVisible(true);
		esm_level3_grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		Composite composite_15 = new Composite(composite_18, SWT.NONE);
		composite_15.setLayout(new GridLayout(1, false));
		composite_15.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		gtv_esm_level4 = new GridTableViewer(composite_15, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		Grid esm_level4_grid = gtv_esm_level4.getGrid();
		esm_level4_grid.setHeaderVisible(true);
		esm_level4_grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		Composite composite_16 = new Composite(composite_18, SWT.NONE);
		composite_16.setLayout(new GridLayout(1, false));
		composite_16.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		gtv_esm_level5 = new GridTableViewer(composite_16, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		Grid esm_level5_grid = gtv_esm_level5.getGrid();
		esm_level5_grid.setHeaderVisible(true);
		esm_level5_grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		composite_17 = new Composite(composite_18, SWT.NONE);
		composite_17.setLayout(new GridLayout(6, false));
		composite_17.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
		
		// Each text receives the code selected at its level; okPressed saves the deepest non-empty
		// one as the ESM category code.
		esm_txt_level1 = new Text(composite_17, SWT.BORDER);
		
		esm_txt_level2 = new Text(composite_17, SWT.BORDER);
		
		esm_txt_level3 = new Text(composite_17, SWT.BORDER);
		
		esm_txt_level4 = new Text(composite_17, SWT.BORDER);
		
		esm_txt_level5 = new Text(composite_17, SWT.BORDER);
		
		// Shows the name of the most recently selected ESM row, not a joined path.
		esm_txt_allcate = new Text(composite_17, SWT.BORDER);
		GridData gd_esm_txt_allcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_esm_txt_allcate.widthHint = 570;
		esm_txt_allcate.setLayoutData(gd_esm_txt_allcate);
		
		Label lblNewLabel_1 = new Label(container, SWT.NONE);
		lblNewLabel_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_1.setText("카테고리");
		
		Composite composite_5 = new Composite(container, SWT.NONE);
		composite_5.setLayout(new GridLayout(4, false));
		GridData gd_composite_5 = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_composite_5.heightHint = 346;
		gd_composite_5.widthHint = 1038;
		composite_5.setLayoutData(gd_composite_5);
		
		Composite composite_1 = new Composite(composite_5, SWT.NONE);
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gd_composite_1.heightHint = 180;
		composite_1.setLayoutData(gd_composite_1);
		composite_1.setLayout(new GridLayout(1, false));
		
		// SWT.SINGLE makes getSelectionIndex name exactly one row, which the selection handlers
		// use to index their input lists.
		gtv_large = new GridTableViewer(composite_1, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL);		
		large_grid= gtv_large.getGrid();
		large_grid.setHeaderVisible(true);
		GridData gd_large_grid = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_large_grid.heightHint = 200;
		large_grid.setLayoutData(gd_large_grid);
		
		Composite composite_2 = new Composite(composite_5, SWT.NONE);
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		composite_2.setLayout(new GridLayout(1, false));
		
		gtv_midium = new GridTableViewer(composite_2, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL);
		midium_grid = gtv_midium.getGrid();
		midium_grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		midium_grid.setHeaderVisible(true);
		
		Composite composite_3 = new Composite(composite_5, SWT.NONE);
		composite_3.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		composite_3.setLayout(new GridLayout(1, false));
		
		gtv_small = new GridTableViewer(composite_3, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL);
		small_grid = gtv_small.getGrid();
		small_grid.setHeaderVisible(true);
		small_grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		Composite composite_4 = new Composite(composite_5, SWT.NONE);
		composite_4.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		composite_4.setLayout(new GridLayout(1, false));
		
		gtv_detail = new GridTableViewer(composite_4, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL);
		detail_grid =gtv_detail.getGrid();
		detail_grid.setHeaderVisible(true);
		detail_grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		// Selecting a detail row only fills the detail code and the full path text; it does not
		// feed another grid.
		detail_grid.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) 
			{
				setCategdetail();
			}
		});
		
		// Both providers assume the input is a list of {code, name} lists, matching how every
		// handler builds its rows.
		gtv_detail.setContentProvider(new MyContentProvider());
		gtv_detail.setLabelProvider(new MyLableProvider());
		
		// Each handler clears the levels below before loading new children, so stale deeper
		// choices are not saved with a new parent.
		small_grid.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) 
			{
				setCategsmall();
			}
		});
		
		gtv_small.setContentProvider(new MyContentProvider());
		gtv_small.setLabelProvider(new MyLableProvider());
		
		midium_grid.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) 
			{
				setCategmidium();
			}
		});
		
		gtv_midium.setContentProvider(new MyContentProvider());
		gtv_midium.setLabelProvider(new MyLableProvider());
		
		large_grid.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) 
			{
				setCateglarge();
			}
		});
		
		gtv_esm_level1.setContentProvider(new MyContentProvider());
		gtv_esm_level1.setLabelProvider(new MyLableProvider());
		
		gtv_esm_level2.setContentProvider(new MyContentProvider());
		gtv_esm_level2.setLabelProvider(new MyLableProvider());
		
		gtv_esm_level3.setContentProvider(new MyContentProvider());
		gtv_esm_level3.setLabelProvider(new MyLableProvider());
		
		gtv_esm_level4.setContentProvider(new MyContentProvider());
		gtv_esm_level4.setLabelProvider(new MyLableProvider());
		
		gtv_esm_level5.setContentProvider(new MyContentProvider());
		gtv_esm_level5.setLabelProvider(new MyLableProvider());
		
		// Each ESM grid's handler loads the next ESM level or, at a leaf, fills the local large
		// grid.
		esm_level1_grid.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) 
			{
				selectedESM_Level1();
			}
		});
		
		esm_level2_grid.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) 
			{
				selectedESM_Level2();
			}
		});
		
		esm_level3_grid.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) 
			{
				selectedESM_Level3();
			}
		});
		
		esm_level4_grid.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) 
			{
				selectedESM_Level4();
			}
		});
		
		esm_level5_grid.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) 
			{
				selectedESM_Level5();
			}
		});
		
		gtv_large.setContentProvider(new MyContentProvider());
		gtv_large.setLabelProvider(new MyLableProvider());
		
		composite_8 = new Composite(composite_5, SWT.NONE);
		// Spans the four category grid columns; its six cells hold four code fields, the path
		// field and an empty label.
		composite_8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
		composite_8.setLayout(new GridLayout(6, false));
		
		// These four fields hold the selected codes; setCategmidium and setCategsmall read their
		// parent codes back from them.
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
		
		Label lblNewLabel_3 = new Label(composite_8, SWT.NONE);
		
		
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
		// The selected text is saved as-is in the service column.
		cb_service.setItems(new String[] {"일반배송상품", "소호상품"});
		cb_service.select(0);
		
		Label lblNewLabel_3_1 = new Label(container, SWT.NONE);
		lblNewLabel_3_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_3_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_3_1.setText("사용여부");
		
		composite_10 = new Composite(container, SWT.NONE);
		composite_10.setLayout(new GridLayout(1, false));
		composite_10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		cb_yesorno = new Combo(composite_10, SWT.NONE);
		GridData gd_cb_yesorno = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_cb_yesorno.widthHint = 100;
		cb_yesorno.setLayoutData(gd_cb_yesorno);
		// Index 0 is a prompt that okPressed refuses; init selects 1 for a saved "Y" and 2
		// otherwise.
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
		
		// Also written by onEvent when a category command reports a commission; an empty value is
		// saved as "0".
		txt_comm = new Text(composite_9, SWT.BORDER);
		GridData gd_txt_comm = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_txt_comm.widthHint = 120;
		txt_comm.setLayoutData(gd_txt_comm);
		
		
		
		// One renderer instance is shared by every header column created below.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);


	// Each local grid and the ESM grid at the same depth receive identical columns: large with ESM
	// level 1, middle with 2, small with 3 and detail with 4.
	for (int i = 0; i < this.column_name_large.length; i++)
	{
		String[] column = this.column_name_large[i];

		GridColumn tableViewerColumn_x = new GridColumn(large_grid, SWT.CENTER);
		tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
		// A non-numeric width string would throw NumberFormatException here and abort building the
		// dialog.
		tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
		tableViewerColumn_x.setText(column[0]);
		
		GridColumn esm_tableViewerColumn_x = new GridColumn(esm_level1_grid, SWT.CENTER);
		esm_tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
		esm_tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
		esm_tableViewerColumn_x.setText(column[0]);
	}
	
	for (int i = 0; i < this.column_name_midium.length; i++)
	{
		String[] column = this.column_name_midium[i];

		GridColumn tableViewerColumn_x = new GridColumn(midium_grid, SWT.CENTER);
		tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
		tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
		tableViewerColumn_x.setText(column[0]);
		
		GridColumn esm_tableViewerColumn_x = new GridColumn(esm_level2_grid, SWT.CENTER);
		esm_tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
		esm_tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
		esm_tableViewerColumn_x.setText(column[0]);
	}

	for (int i = 0; i < this.column_name_small.length; i++)
	{
		String[] column = this.column_name_small[i];

		GridColumn tableViewerColumn_x = new GridColumn(small_grid, SWT.CENTER);
		tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
		tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
		tableViewerColumn_x.setText(column[0]);
		
		GridColumn esm_tableViewerColumn_x = new GridColumn(esm_level3_grid, SWT.CENTER);
		esm_tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
		esm_tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
		esm_tableViewerColumn_x.setText(column[0]);
	}
	
	for (int i = 0; i < this.column_name_detail.length; i++)
	{
		String[] column = this.column_name_detail[i];

		GridColumn tableViewerColumn_x = new GridColumn(detail_grid, SWT.CENTER);
		tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
		tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
		tableViewerColumn_x.setText(column[0]);
		
		GridColumn esm_tableViewerColumn_x = new GridColumn(esm_level4_grid, SWT.CENTER);
		esm_tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
		esm_tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
		esm_tableViewerColumn_x.setText(column[0]);
	}
	
	// The fifth ESM level has no local grid, so only one grid receives these columns.
	for (int i = 0; i < this.column_name_leve5.length; i++)
	{
		String[] column = this.column_name_leve5[i];

		GridColumn tableViewerColumn_x = new GridColumn(esm_level5_grid, SWT.CENTER);
		tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
		tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
		tableViewerColumn_x.setText(column[0]);
	}
		
		// getIdList must run before init: its setItems and select(0) reset the combo text, which
		// would overwrite the saved ID that init writes.
		getIdList();
		// 데이터 조회해서 출력하기.
		init();
		
		return container;
	}
	
	/**
	 * Looks up the shop master row by name, uses its first field to fetch the ID list, and takes
	 * index 1 of each row as an ID.
	 */
	private void getIdList() 
	{
		ShoppingMallDao dao=new ShoppingMallDao();
		try 
		{
			List<String> idcheck=dao.getShopMstOneSelect(shopnm);
			List<List<String>> shoplist=dao.getShopidListCheck(idcheck.get(0));
			
			// Joined with commas then split: IDs "a" and "b" give "쇼핑몰ID,a,b,", which split turns
			// into three items because trailing empty strings are dropped; an ID containing a
			// comma would become two items.
			String id="쇼핑몰ID,";
			for(List<String> idche:shoplist) 
			{
				id+=idche.get(1)+",";
			}
			
			cb_shopid.setItems(id.split(","));
			cb_shopid.select(0);
			
		} catch (Exception e) {
			// On any failure the combo keeps the single placeholder item set in createDialogArea.
			e.getStackTrace();
		}

	}

	/**
	 * Only fills fields when editing; a failure partway leaves the fields already set and prints
	 * the stack trace.
	 */
	private void init() 
	{
		ShoppingMallDao dao=new ShoppingMallDao();
		try 
		{
			if(uplist!=null) 
			{
				// Row layout used below: 1 shop code, 3 title, 4 to 7 local category codes, 8
				// service, 9 use flag, 10 normal or overseas code, 11 shop ID, 12 commission.
				List<String> shoplist=dao.getShopCategory(uplist.get(0),list.get(1));	
					txt_shopcode.setText(shoplist.get(1));
					txt_shopnm.setText(uplist.get(1));
					txt_title.setText(shoplist.get(3));
					
					// Any value other than "01" selects the overseas button.
					if(shoplist.get(10).equals("01")) {
						btn_normal.setSelection(true);
					}else 
					{
						btn_normal.setSelection(false);
						btn_world.setSelection(true);
					}
					// Sets text directly, so a saved ID absent from the item list still shows in
					// the combo.
					cb_shopid.setText(shoplist.get(11));
					txt_large.setText(shoplist.get(4));
					txt_midium.setText(shoplist.get(5));
					txt_small.setText(shoplist.get(6));
					txt_detail.setText(shoplist.get(7));
					txt_allcate.setText(uplist.get(4));
					
					cb_service.setText(shoplist.get(8));
					// Only "Y" maps to the in-use entry; any other value, including empty, selects
					// the not-used entry.
					if(shoplist.get(9).equals("Y")) 
					{
						cb_yesorno.select(1);
					}else 
					{
						cb_yesorno.select(2);
					}
					
					txt_comm.setText(shoplist.get(12));
				
			}
			
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}
	
	/**
	 * Uses whatever text the ID combo shows, including the placeholder, to load that ID's detail
	 * row.
	 */
	private void getCatefory() 
	{
		ShoppingMallDao dao=new ShoppingMallDao();
		try 
		{
				shopCd=list.get(1);
				shopId=cb_shopid.getText();
				List<String> shopdtl=dao.getShopdtlOneList(shopId, shopCd);
				// Detail row columns read here: 12 API key, 4 password, 7 and 8 auth keys.
				apiKey=shopdtl.get(12);
				shopPw=shopdtl.get(4);
				authkey1=shopdtl.get(7);
				authkey2=shopdtl.get(8);
				// Must follow the assignments above because the ESM handlers reuse shopId and
				// shopPw from these fields.
				this.getESM_Level1(shopId,shopPw,shopCd);
			
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Receives a leaf result from an ESM handler and reads its large-category code and name as
	 * rows for the local large grid.
	 */
	private void getLargeCatefory(List<ShopCategoryDto> resultList) {
		txt_shopcode.setText(list.get(1));
		txt_shopnm.setText(list.get(2));

		try 
		{
			contents.clear();
			for (ShopCategoryDto catdto : resultList) 
			{
				List<String> list=new ArrayList<String>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				// Rows are added to contents, which is also the grid's input. It is cleared
				// first, so each leaf result from any ESM level replaces the rows already
				// there.
				contents.add(list);
			}
			
			gtv_large.setInput(contents);
			
		} catch (Exception e) {
			// Failures are shown in a message box rather than propagated to the calling ESM
			// handler.
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}
	
/**
 * Runs command "6" for the shop code with the ID and password and shows each result's level-1 code
 * and name.
 */
private void getESM_Level1(String shopId, String shopPw, String shopCd) {
		txt_shopcode.setText(list.get(1));
		txt_shopnm.setText(list.get(2));
		
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setShopcd(shopCd);
		List<ShopCategoryDto> args = Arrays.asList(dto);
		List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
		

		try 
		{
			// A null context makes the next call throw; the catch shows the exception's message.
			ctx =ShopCategoryContext.getContext(shopCd, "6"); // ESM_level1
			resultList = ctx.Completed(args);
			
			for (ShopCategoryDto catdto : resultList) 
			{
				List<String> list=new ArrayList<String>();
				list.add(catdto.getCat_esm_level1_cd());
				list.add(catdto.getCat_esm_level1_nm());
				esm_contents.add(list);
			}
			
			gtv_esm_level1.setInput(esm_contents);
            
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}
	
	/**
	 * Loads ESM level 2 for the selected level-1 row, or stops at a leaf and fills the local large
	 * grid.
	 */
	protected void selectedESM_Level1() {
		// Clearing every deeper text and grid first keeps codes from an earlier branch out of the
		// saved ESM code.
		esm_txt_level2.setText("");
		esm_txt_level3.setText("");
		esm_txt_level4.setText("");
		esm_txt_level5.setText("");

		gtv_esm_level2.setInput(null);
		gtv_esm_level3.setInput(null);
		gtv_esm_level4.setInput(null);
		gtv_esm_level5.setInput(null);
		
		List<List<String>> contents_target = (List<List<String>>) gtv_esm_level1.getInput();
		// Reads the row from the grid's own input list; with no row selected the index is -1 and
		// get throws outside the try.
		List<String> keys=contents_target.get(gtv_esm_level1.getGrid().getSelectionIndex());
		String key=keys.get(0);  
		
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");  
		dto.setCat_esm_level1_cd(key);
		dto.setShopcd(list.get(1));
		List<List<String>> datas=new ArrayList<List<String>>();
		
		// Cached children are reused without a query; the key is only this level's code.
		if(!esm_L2_contents.containsKey(key)) 
		{
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
			try 
			{
				ctx =ShopCategoryContext.getContext(shopCd, "7");  //ESM_level2
				if(ctx!=null) {
				resultList = ctx.Completed(args);
				// A leaf result shows an empty next grid, records this code and name, and hands
				// the rows to getLargeCatefory; it returns before caching, so selecting this leaf
				// again repeats the query. An empty result makes get(0) throw, and the catch
				// leaves the next grid empty without caching.
				if(resultList.get(0).isLast()) 
				{
					gtv_esm_level2.setInput(datas);
					esm_txt_level1.setText(key);
					String text=keys.get(1);
					esm_txt_allcate.setText(text);
					getLargeCatefory(resultList);
					return ;
				}
				
				for (ShopCategoryDto catdto : resultList) 
				{
					List<String> list=new ArrayList<String>();
					list.add(catdto.getCat_esm_level2_cd());
					list.add(catdto.getCat_esm_level2_nm());
					datas.add(list);
				}
				}
				// When no command exists for the shop code, datas is still empty and that empty
				// list is cached for this key.
				esm_L2_contents.put(key, datas);
			}catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}else 
		{
			datas=esm_L2_contents.get(key);
		}
		
		gtv_esm_level2.setInput(datas);
		esm_txt_level1.setText(key);
		String text=keys.get(1);
		esm_txt_allcate.setText(text);
	}
	
	/**
	 * Same steps as selectedESM_Level1 one level down: clears levels 3 to 5, queries command "8"
	 * with the level-2 code and caches by that code.
	 */
	protected void selectedESM_Level2() {
		esm_txt_level3.setText("");
		esm_txt_level4.setText("");
		esm_txt_level5.setText("");

		gtv_esm_level3.setInput(null);
		gtv_esm_level4.setInput(null);
		gtv_esm_level5.setInput(null);
		
		List<List<String>> contents_target = (List<List<String>>) gtv_esm_level2.getInput();
		List<String> keys=contents_target.get(gtv_esm_level2.getGrid().getSelectionIndex());
		String key=keys.get(0);  
		
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");  
		dto.setCat_esm_level2_cd(key);
		dto.setShopcd(list.get(1));
		List<List<String>> datas=new ArrayList<List<String>>();
		
		if(!esm_L3_contents.containsKey(key)) 
		{
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
			try 
			{
				ctx =ShopCategoryContext.getContext(shopCd, "8");  //ESM_level3
				if(ctx!=null) 
				{
					resultList = ctx.Completed(args);
					// Leaf case: the rows go to the local large grid and nothing is cached for
					// this key.
					if(resultList.get(0).isLast()) 
					{
						gtv_esm_level3.setInput(datas);
						esm_txt_level2.setText(key);
						String text=keys.get(1);
						esm_txt_allcate.setText(text);
						getLargeCatefory(resultList);
						return ;
					}
					
					for (ShopCategoryDto catdto : resultList) 
					{
						List<String> list=new ArrayList<String>();
						list.add(catdto.getCat_esm_level3_cd());
						list.add(catdto.getCat_esm_level3_nm());
						datas.add(list);
					}
				}
				esm_L3_contents.put(key, datas);
			}catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}else 
		{
			datas=esm_L3_contents.get(key);
		}
		
		gtv_esm_level3.setInput(datas);
		esm_txt_level2.setText(key);
		String text=keys.get(1);
		esm_txt_allcate.setText(text);
	}
/**
 * Same steps for level 3: clears levels 4 and 5, queries command "9" and caches by the level-3
 * code.
 */
protected void selectedESM_Level3() {
		
		esm_txt_level4.setText("");
		esm_txt_level5.setText("");

		gtv_esm_level4.setInput(null);
		gtv_esm_level5.setInput(null);
		
		List<List<String>> contents_target = (List<List<String>>) gtv_esm_level3.getInput();
		List<String> keys=contents_target.get(gtv_esm_level3.getGrid().getSelectionIndex());
		String key=keys.get(0);  
		
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");  
		dto.setCat_esm_level3_cd(key);
		dto.setShopcd(list.get(1));
		List<List<String>> datas=new ArrayList<List<String>>();
		
		if(!esm_L4_contents.containsKey(key)) 
		{
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
			try 
			{
				ctx =ShopCategoryContext.getContext(shopCd, "9");  //ESM_level4
				if(ctx!=null) 
				{
					resultList = ctx.Completed(args);
					// Leaf case as above, recording the level-3 code.
					if(resultList.get(0).isLast()) 
					{
						gtv_esm_level4.setInput(datas);
						esm_txt_level3.setText(key);
						String text=keys.get(1);
						esm_txt_allcate.setText(text);
						getLargeCatefory(resultList);
						return ;
					}
					
					for (ShopCategoryDto catdto : resultList) 
					{
						List<String> list=new ArrayList<String>();
						list.add(catdto.getCat_esm_level4_cd());
						list.add(catdto.getCat_esm_level4_nm());
						datas.add(list);
					}
				}
				esm_L4_contents.put(key, datas);
			}catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}else 
		{
			datas=esm_L4_contents.get(key);
		}
		
		gtv_esm_level4.setInput(datas);
		esm_txt_level3.setText(key);
		String text=keys.get(1);
		esm_txt_allcate.setText(text);
	}

/**
 * Same steps for level 4: clears level 5, queries command "10" and caches by the level-4 code.
 */
protected void selectedESM_Level4() {
	
	esm_txt_level5.setText("");

	gtv_esm_level5.setInput(null);
	
	List<List<String>> contents_target = (List<List<String>>) gtv_esm_level4.getInput();
	List<String> keys=contents_target.get(gtv_esm_level4.getGrid().getSelectionIndex());
	String key=keys.get(0);  
	
	IShopCategoryCommand ctx = null;
	ShopCategoryDto dto = new ShopCategoryDto();
	dto.setShop_userid(shopId);
	dto.setShopPw(shopPw);
	dto.setCatSelect("1");  
	dto.setCat_esm_level4_cd(key);
	dto.setShopcd(list.get(1));
	List<List<String>> datas=new ArrayList<List<String>>();
	
	if(!esm_L5_contents.containsKey(key)) 
	{
		List<ShopCategoryDto> args = Arrays.asList(dto);
		List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
		try 
		{
			ctx =ShopCategoryContext.getContext(shopCd, "10");  //ESM_level5
			if(ctx!=null) 
			{
				resultList = ctx.Completed(args);
				// Leaf case as above, recording the level-4 code.
				if(resultList.get(0).isLast()) 
				{
					gtv_esm_level5.setInput(datas);
					esm_txt_level4.setText(key);
					String text=keys.get(1);
					esm_txt_allcate.setText(text);
					getLargeCatefory(resultList);
					return ;
				}
				
				for (ShopCategoryDto catdto : resultList) 
				{
					List<String> list=new ArrayList<String>();
					list.add(catdto.getCat_esm_level5_cd());
					list.add(catdto.getCat_esm_level5_nm());
					datas.add(list);
				}
			}
			esm_L5_contents.put(key, datas);
		}catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}else 
	{
		datas=esm_L5_contents.get(key);
	}
	
	gtv_esm_level5.setInput(datas);
	esm_txt_level4.setText(key);
	String text=keys.get(1);
	esm_txt_allcate.setText(text);
}

/**
 * Deepest ESM level: it clears nothing and only acts when command "11" returns a leaf.
 */
protected void selectedESM_Level5() {
	
	List<List<String>> contents_target = (List<List<String>>) gtv_esm_level5.getInput();
	List<String> keys=contents_target.get(gtv_esm_level5.getGrid().getSelectionIndex());
	String key=keys.get(0);  
	
	IShopCategoryCommand ctx = null;
	ShopCategoryDto dto = new ShopCategoryDto();
	dto.setShop_userid(shopId);
	dto.setShopPw(shopPw);
	dto.setCatSelect("1");  
	dto.setCat_esm_level5_cd(key);
	dto.setShopcd(list.get(1));
	List<List<String>> datas=new ArrayList<List<String>>();
	
	YDMAStringUtil.Print();
	
	if(!esm_L6_contents.containsKey(key)) 
	{
		List<ShopCategoryDto> args = Arrays.asList(dto);
		List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
		try 
		{
			ctx =ShopCategoryContext.getContext(shopCd, "11");  //ESM_level6
			// No command, or a non-leaf result below, leaves every field unchanged.
			if(ctx==null) return ;
			
			resultList = ctx.Completed(args);
			if(!resultList.get(0).isLast()) return ;
			// The level-5 code is recorded only here, so okPressed picks it up only after a leaf
			// was confirmed.
			esm_txt_level5.setText(key);
			String text=keys.get(1);
			esm_txt_allcate.setText(text);
			getLargeCatefory(resultList);
			
		}catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}else 
	{
		datas=esm_L6_contents.get(key);
	}
	
	
	
}
	// 대분류명 클릭해서 selection 했을때 중분류 보여주기.
	protected void setCateglarge() 
	{
		// The middle grid is not cleared here because it is replaced with the new children at the
		// end.
		txt_midium.setText("");
		txt_small.setText("");
		txt_detail.setText("");
		txt_allcate.setText("");
		gtv_small.setInput(null);
		gtv_detail.setInput(null);
		
		// Reads from contents, which is the same list the large grid displays.
		String key=contents.get(gtv_large.getGrid().getSelectionIndex()).get(0);
		
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCatlrgcd(key);
		dto.setShopcd(list.get(1));
		List<List<String>> midium=new ArrayList<List<String>>();
		
		// Middle rows are cached by large code, so each large category is queried once per dialog.
		if(L2_contents.containsKey(key)) 
		{
			midium=L2_contents.get(key);
		}else 
		{
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
			try {
				ctx =ShopCategoryContext.getContext(shopCd, "2");
				if(ctx!=null) 
				{
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args);
					for (ShopCategoryDto catdto : resultList) 
					{
						List<String> list=new ArrayList<String>();
						list.add(catdto.getCatmidcd());
						list.add(catdto.getCatmidnm());
						midium.add(list);
					}	
				}
				// Inside the try, so a failed query caches nothing; a missing command caches the
				// empty list.
				L2_contents.put(key, midium);
			}catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		
		}
		
		gtv_midium.setInput(midium);
		txt_large.setText(key);
		// Stored because the middle, small and detail handlers build the path text from it.
		lrgnm=contents.get(gtv_large.getGrid().getSelectionIndex()).get(1);
		txt_allcate.setText(lrgnm);
	}

	protected void setCategmidium()
	{
		txt_small.setText("");
		txt_detail.setText("");
		txt_allcate.setText("");
		gtv_small.setInput(null);
		gtv_detail.setInput(null);
		
		List<List<String>> contents_target = (List<List<String>>) gtv_midium.getInput();
		List<String> large=contents_target.get(gtv_midium.getGrid().getSelectionIndex());
		String key=large.get(0);
		
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		// Sends both the parent large code read back from txt_large and the selected middle code.
		dto.setCatSelect("2");
		dto.setCatlrgcd(txt_large.getText());
		dto.setCatmidcd(key);
		dto.setShopcd(list.get(1));
		List<List<String>> small=new ArrayList<List<String>>();
		
		// Cached by middle code alone, without the large code.
		if(L3_contents.containsKey(key)) 
		{
			small=L3_contents.get(key);
		}else 
		{
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
			try {
				ctx =ShopCategoryContext.getContext(shopCd, "3"); 
				if(ctx!=null) 
				{
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args);
					for (ShopCategoryDto catdto : resultList) 
					{
						List<String> list=new ArrayList<String>();
						list.add(catdto.getCatsmacd());
						list.add(catdto.getCatsmanm());
						small.add(list);
					}
				}
				L3_contents.put(key, small);
			}catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}
		
		gtv_small.setInput(small);
		txt_midium.setText(key);
		midnm=large.get(1);
		// Path text joins the stored names, for example large "A" and middle "B" give "A > B".
		txt_allcate.setText(lrgnm+" > " +midnm);
	}
	
	/**
	 * Fills the detail grid for the selected small row; the detail grid keeps its old rows until
	 * they are replaced at the end.
	 */
	protected void setCategsmall() 
	{
		txt_detail.setText("");
		txt_allcate.setText("");
		List<List<String>> contents_target = (List<List<String>>) gtv_small.getInput();
		List<String> large=contents_target.get(gtv_small.getGrid().getSelectionIndex());
		String key=large.get(0);
		
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		// Sends the large, middle and small codes together, read back from the code fields.
		dto.setCatSelect("3");
		dto.setCatlrgcd(txt_large.getText());
		dto.setCatmidcd(txt_midium.getText());
		dto.setCatsmacd(key);
		dto.setShopcd(list.get(1));
		List<List<String>> detail=new ArrayList<List<String>>();
		
		if(L4_contents.containsKey(key)) 
		{
			detail=L4_contents.get(key);
		}else 
		{
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
			try {
				ctx =ShopCategoryContext.getContext(shopCd, "4"); 
				
				if(ctx!=null) 
				{
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args);
					for (ShopCategoryDto catdto : resultList) 
					{
						List<String> list=new ArrayList<String>();
						list.add(catdto.getCatdtlcd());
						list.add(catdto.getCatdtlnm());
						detail.add(list);
					}
					// Cached only when a command exists, so a shop code without one queries again
					// on the next selection.
					L4_contents.put(key, detail);
				}
			}catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		
		}
		
		gtv_detail.setInput(detail);
		txt_small.setText(key);
		smanm=large.get(1);
		// Three-level path, for example "A > B > C".
		txt_allcate.setText(lrgnm+" > " +midnm+" > " +smanm);
	}
	
   /**
    * Completes the local selection by recording the detail code and the full four-name path.
    */
   protected void setCategdetail() 
   {
		txt_allcate.setText("");
		List<List<String>> contents_target = (List<List<String>>) gtv_detail.getInput();
		List<String> large=contents_target.get(gtv_detail.getGrid().getSelectionIndex());
		String key=large.get(0);
		
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		// Queries command "5" with the detail code; the rows it returns are stored in L4_contents
		// but not shown in any grid.
		dto.setCatSelect("3");
		dto.setCatdtlcd(key);
		dto.setShopcd(list.get(1));
		List<List<String>> detail=new ArrayList<List<String>>();
		
		if(L4_contents.containsKey(key)) 
		{
			detail=L4_contents.get(key);
		}else 
		{
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
			try {
				ctx =ShopCategoryContext.getContext(shopCd, "5"); 
				
				if(ctx!=null) 
				{
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args);
					for (ShopCategoryDto catdto : resultList) 
					{
						List<String> list=new ArrayList<String>();
						list.add(catdto.getCatdtlcd());
						list.add(catdto.getCatdtlnm());
						detail.add(list);
					}
				}
			}catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
			// Outside the try, so this key is cached with whatever rows were collected even after
			// a failure.
			L4_contents.put(key, detail);
		}
					
		txt_detail.setText(large.get(0));
		// Four-level path, for example "A > B > C > D"; the names come from earlier selections, so
		// the order of clicks decides the text.
		txt_allcate.setText(lrgnm+" > " +midnm+" > " +smanm+" > " +large.get(1));
	}
	
	@Override
	protected void okPressed() 
	{
		
			// Checks run in order (title, use flag, then the shop ID for new records) and each
			// failure shows a message and keeps the dialog open.
			if(txt_title.getText().trim().length()<1) 
			{
	    		MessageDialog.openInformation(getShell(), TITLE, "제목을 입력하여 주시기 바랍니다.");
				return;
			}
	
			if(cb_yesorno.getSelectionIndex()==0) 
			{
				MessageDialog.openInformation(getShell(), TITLE, "사용여부를 체크후에 진행하여 주시기 바랍니다.");
				return;
			}
			
			// An edit skips this check, so a record can be updated while the combo still shows its
			// placeholder.
			if(uplist==null && cb_shopid.getSelectionIndex()==0) 
			{
				MessageDialog.openInformation(getShell(), TITLE, "아이디를 선택하신후에 진행하여 주시기 바랍니다.");
				return;
			}
			
			String shopcode=txt_shopcode.getText();
			String shopnm=txt_shopnm.getText();
			String title=txt_title.getText();
			String nomal=btn_normal.getSelection()?"01":"02";
			String shopid=cb_shopid.getText();
			String lagcd=txt_large.getText();
			String midcd=txt_midium.getText();
			String smlcd=txt_small.getText();
			String detcd=txt_detail.getText();
			String allcate=txt_allcate.getText();
			String service=cb_service.getText();
			// Only the exact "사용중" entry maps to "Y"; the prompt cannot reach this line because
			// index 0 was rejected above.
			String useyn=cb_yesorno.getText().equals("사용중")?"Y":"N";
			String comm=txt_comm.getText().trim().length()==0?"0":txt_comm.getText();
			
			// Takes the deepest non-empty ESM code: with level 1 "100", level 2 "200" and levels 3
			// to 5 empty the result is "200"; with all empty it is "".
			String esmcatecd=esm_txt_level5.getText().trim().length()>0?esm_txt_level5.getText().trim():
							 esm_txt_level4.getText().trim().length()>0?esm_txt_level4.getText().trim():
							 esm_txt_level3.getText().trim().length()>0?esm_txt_level3.getText().trim():
							 esm_txt_level2.getText().trim().length()>0?esm_txt_level2.getText().trim():
							 esm_txt_level1.getText().trim().length()>0?esm_txt_level1.getText().trim():"";
			
			// 코드값을 가져와서 등록 또는 수정을 해준다.
			CategoryDao dao=new CategoryDao();
			try 
			{
				if(uplist==null) 
				{
					// A new record gets the shop's highest sequence plus one, for example 7
					// becomes 8.
					int result=dao.getShopcatinfMaxseq(shopcode);	
					int okpre=dao.setShopcatinfInsert(shopcode,result+1,title,allcate,lagcd,midcd,smlcd,detcd,service,useyn,nomal,shopid,comm,esmcatecd);
					// Only a non-zero result refreshes the opener and closes; zero leaves the
					// dialog open with no message.
					if(okpre!=0) 
					{
						MessageDialog.openInformation(getShell(), TITLE, "카테고리 등록이 정상적으로 되었습니다.");
						opener.getSearchShoppingManager();
						super.okPressed();
					}
				}else 
				{
					// Updates the record identified by uplist.get(0) with the same column values
					// as an insert, minus the sequence.
					int okpre=dao.setShopcatinfUpdate(shopcode,uplist.get(0),title,allcate,lagcd,midcd,smlcd,detcd,service,useyn,nomal,shopid,comm,esmcatecd);
					if(okpre!=0) 
					{
						MessageDialog.openInformation(getShell(), TITLE, "카테고리 수정이 정상적으로 되었습니다.");
						opener.getSearchShoppingManager();
						super.okPressed();
					}
				}
			} catch (Exception e) {
				// A thrown error only prints its stack trace and the dialog stays open.
				e.printStackTrace();
			}
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Neither button is the default button, so Enter does not trigger a save.
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() 
	{
		// Fixed starting size of 1200 by 850 pixels.
		return new Point(1200, 850);
	}

	/**
	 * Turns an array or collection input into an element array; any other input, including null,
	 * yields no rows, which is how setInput(null) empties a grid.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider 
	{
		public Object[] getElements(Object inputElement) 
		{
			if (inputElement instanceof Object[])
				return (Object[]) inputElement;
			else if (inputElement instanceof Collection<?>)
				return ((Collection<?>) inputElement).toArray();
			else
				return new Object[0];
		}
	}

	/**
	 * Each element is a row list whose index matches the grid column, 0 for the hidden code and 1
	 * for the name; a row shorter than the column count would throw.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			List<String> rowContent = (List<String>) element;
			value = rowContent.get(columnIndex);

			return value;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) 
		{			
			// Null colours leave the grid's default colours in place.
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

	/**
	 * Called by category commands that this dialog registered with; the received text has its
	 * percent signs removed before display.
	 */
	@Override
	public void onEvent(String val) 
	{
		txt_comm.setText(splitMark(val));
	}
	
	/**
	 * Splits on "%" and appends each piece, trimming after every step: " 12.5% " gives "12.5", "1
	 * %2" gives "12"; a null argument throws.
	 */
	public String splitMark(String text)
	{
		String[] split=text.split("%");
		String complite="";
		for (int j = 0; j < split.length; j++)
		{
			complite+=split[j];
			complite=complite.trim();
		}
		return complite;
	}

	/**
	 * This dialog only receives events, so listener registrations on it are ignored.
	 */
	@Override
	public void addEventListner(IShopListener listener) 
	{
	}

}
