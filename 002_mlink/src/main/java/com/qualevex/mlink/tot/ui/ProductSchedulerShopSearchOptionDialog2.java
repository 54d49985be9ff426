/*
 * Builds a modal search-condition dialog with a search key and text, a date range with presets and
 * calendar pickers, a wholesale-mall choice, and two trees listing product folders and categories
 * with item counts. createDialogArea lays out the widgets with absolute bounds, then fills the
 * folder tree and the category tree, in that order. The category counts come from a query that
 * reads the search widgets' current values, so those widgets must exist before the trees are
 * filled. On OK both trees need a selection; the hidden key column of each selection is read, and
 * a SchedusiteDTO is filled from the session and the constructor's item before the dialog closes.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ScheduleInfoDto;
import com.qualevex.mlink.shop.dao.SchedusiteDTO;
import com.qualevex.mlink.shop.dao.ShopAddrMstDto;
import com.qualevex.mlink.shop.dao.ShopCateDto.CategoryMapLevelList;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopProdFolderDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.CommonCal;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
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
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ProductSchedulerShopSearchOptionDialog2 extends CommandDialog {
	public static String TITLE = "검색조건설정 선택";
	private ProductSchedulerShopDetailDialog _opener;
	/**
	 * Item supplied by the opener. okPressed takes its shop code, so a null item makes OK fail
	 * with an error message instead of closing.
	 */
	private ScheduleInfoDto _modifySelectItem;
	private List<ShoppingMallDetailDto> _shopInfos = null;
	private List<ScheduleInfoDto> _scheduleInfos = null;
	private List<ShopAddrMstDto> _additionInfos = null;
	private String _flag;

	private Text txt_search_text;

	private Text txt_date_from;
	private Text txt_date_to;
	Tree treeFolder;
	
	Combo cmb_search_gubun;
	Combo cmb_domemall; // 도매몰
	private ShopCombo scb_domemall;
	private ShopCombo scb_search_gubun;
	Tree treeCategory;
	
	/**
	 * Only stores its arguments. The widgets are created later, when JFace calls createDialogArea
	 * while the dialog opens.
	 */
	public ProductSchedulerShopSearchOptionDialog2(Shell shell, ProductSchedulerShopDetailDialog opener, String flag, ScheduleInfoDto item) {
		super(shell);
		_opener = opener;
		_flag = flag;
		_modifySelectItem = item;
	}
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		GridLayout gl_container = new GridLayout(1, false);
		container.setLayout(gl_container);
		
		Composite composite = new Composite(container, SWT.NONE);
		// The inner composite has no layout, so every child below is placed with setBounds. The
		// width and height hints reserve its 550 by 451 pixel area in the container's grid.
		composite.setLayout(null);
		GridData gd_composite = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite.widthHint = 550;
		gd_composite.heightHint = 451;
		composite.setLayoutData(gd_composite);
		
		Group group = new Group(composite, SWT.NONE);
		group.setBounds(10, 10, 528, 129);
		group.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		group.setText("검색조건설정");
		group.setLayoutData(new GridData(SWT.NONE, SWT.NONE, true, false));
		group.setLayout(null);
		
		cmb_search_gubun = new Combo(group, SWT.NONE);
		cmb_search_gubun.setBounds(293, 20, 225, 23);
		// ShopCombo pairs each visible label with a value. getProductInfoCountForMenuTree sends
		// the selected value as the search column key, and the hints inside the labels show the
		// text format expected for that key, such as a status digit or a threshold.
		scb_search_gubun = new ShopCombo(cmb_search_gubun);
		scb_search_gubun.add("상품코드 ", "COMPAYNY_GOODS_CD", 0);
		scb_search_gubun.add("상품명칭 ", "GOODS_NM", 1);
		scb_search_gubun.add("업체코드", "PARTNER_ID", 2);
		scb_search_gubun.add("키워드", "GOODS_SEARCH", 3);
		scb_search_gubun.add("상태코드(0:정품, 1:품절, 2:단종, 3:종료)", "STATUS", 4);
		scb_search_gubun.add("수정내용", "SHOPMODIFYCONTENT", 5);
		scb_search_gubun.add("카테고리", "GMCATEGNM", 6);
		scb_search_gubun.add("배송타입(0:유료, 1:무료, 2:착불, 3:수량별)", "DELV_TYPE", 7);
		scb_search_gubun.add("해외직배송(0:국내, 1:해외)", "IS_OVERSEAS", 8);
		scb_search_gubun.add("성인상품여부(0:전체이용가, 1:성인)", "ADULT", 9);
		scb_search_gubun.add("원가(10000<:1만원이상)", "GOODS_COST", 10);
		scb_search_gubun.add("판매량(10<:10개이상)", "DESCRITION", 11);
		scb_search_gubun.add("쿠팡노출상품ID", "IMG_PATH22", 12);
		scb_search_gubun.add("옵션여부(단품:옵션없음)", "CHAR_1_NM", 13);
		scb_search_gubun.add("키워드개수(4:5개이하)", "GOODS_SEARCH_CNT", 14);
		scb_search_gubun.add("쇼핑몰 등록여부(0:미등록, 1:등록)", "EXISTS_SHOPPING", 15);
		// Product code is the default, and it is the only key whose search text is rewritten from
		// CR LF breaks to commas before querying.
		scb_search_gubun.selectValue("COMPAYNY_GOODS_CD");
		
		Label lblNewLabel = new Label(group, SWT.NONE);
		lblNewLabel.setBounds(10, 24, 60, 15);
		lblNewLabel.setText("검 색 항 목");
		
		txt_search_text = new Text(group, SWT.BORDER);
		txt_search_text.setBounds(87, 21, 200, 21);
		
		cmb_domemall = new Combo(group, SWT.NONE);
		cmb_domemall.setBounds(87, 92, 184, 23);
		scb_domemall = new ShopCombo(cmb_domemall);
		try {
			// A failure here is only printed, which leaves the mall combo without entries. The
			// selected mall is sent to the count query only for login type 2.
			List<CodeItem> dome = ShopProductDao.get().getDomeName("");
			scb_domemall.setDataSourceTotal(dome);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		
		Label lblNewLabel_1 = new Label(group, SWT.NONE);
		lblNewLabel_1.setBounds(10, 61, 64, 15);
		lblNewLabel_1.setText("일          자");
		
		txt_date_from = new Text(group, SWT.BORDER);
		txt_date_from.setBounds(86, 56, 104, 21);
		
		Label lblNewLabel_2 = new Label(group, SWT.NONE);
		lblNewLabel_2.setBounds(195, 59, 8, 15);
		lblNewLabel_2.setAlignment(SWT.CENTER);
		lblNewLabel_2.setText("~");
		
		txt_date_to = new Text(group, SWT.BORDER);
		txt_date_to.setBounds(208, 56, 112, 21);
		
		Combo cmb_date = new Combo(group, SWT.NONE);
		cmb_date.setBounds(326, 55, 110, 23);
		cmb_date.add("오늘", 0);
		cmb_date.add("일주일", 1);
		cmb_date.add("당월", 2);
		cmb_date.add("1개월", 3);
		cmb_date.add("3개월", 4);
		// select does not fire a selection event, so the date fields start empty. No date filter
		// applies until a preset is picked or both dates are entered.
		cmb_date.select(0);
		
		Button btn_reset = new Button(group, SWT.NONE);
		btn_reset.setBounds(277, 87, 117, 30);
		btn_reset.setText("검색 초기화");
		btn_reset.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체새로고침.png"));
		btn_reset.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Resets the text, the dates, the default search key and the first mall entry. The
				// trees are not reloaded, so their counts still reflect the conditions they were
				// built with.
				txt_date_from.setText("");
				txt_date_to.setText("");
				txt_search_text.setText("");
				scb_search_gubun.selectValue("COMPAYNY_GOODS_CD");
				scb_domemall.select(0);
			}
		});
		
		Label lblNewLabel_3 = new Label(group, SWT.NONE);
		lblNewLabel_3.setBounds(10, 95, 64, 15);
		lblNewLabel_3.setText("도매몰 선택");
		cmb_date.addSelectionListener(new SelectionAdapter() 
		{
			public void widgetSelected(SelectionEvent e) 
			{
				// The combo index maps directly to the switch cases in setDefaultDate (0 today, 1
				// a week, 2 the current month, 3 one month, 4 three months). The array it returns
				// is not used here.
				setDefaultDate(cmb_date.getSelectionIndex());
			}
		});
		txt_date_to.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				// Each click on the field opens a new CommonCal bound to that Text.
				CommonCal calander = new CommonCal(txt_date_to);
				calander.open();
			}
		});
		txt_date_from.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_date_from);
				calander.open();
			}
		});
		
		Group group_1 = new Group(composite, SWT.NONE);
		group_1.setBounds(10, 145, 259, 295);
		group_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		group_1.setText("폴더");
		
		final ScrolledComposite scrolledComposite = new ScrolledComposite(group_1, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setBounds(10, 23, 239, 262);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		
		treeFolder = new Tree(scrolledComposite, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION | SWT.VIRTUAL);
		treeFolder.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		treeFolder.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
		treeFolder.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		treeFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		
		// Column 0 shows the name and column 5 the count. Columns 1 to 4 have zero width and carry
		// data: column 1 holds a type marker (T for the root, F for a folder, 1 to 4 for category
		// levels) and column 2 holds the key that okPressed reads.
		TreeColumn treeFolderColumn = new TreeColumn(treeFolder, SWT.CENTER);
		treeFolderColumn.setWidth(150);
		TreeColumn treeFolderColumn_1 = new TreeColumn(treeFolder, SWT.CENTER);
		treeFolderColumn_1.setWidth(0);
		TreeColumn treeFolderColumn_2 = new TreeColumn(treeFolder, SWT.CENTER);
		treeFolderColumn_2.setWidth(0);
		TreeColumn treeFolderColumn_3 = new TreeColumn(treeFolder, SWT.CENTER);
		treeFolderColumn_3.setWidth(0);
		TreeColumn treeFolderColumn_4 = new TreeColumn(treeFolder, SWT.CENTER);
		treeFolderColumn_4.setWidth(0);
		TreeColumn treeFolderColumn_5 = new TreeColumn(treeFolder, SWT.LEFT);
		treeFolderColumn_5.setWidth(60);
		treeFolder.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
	
		scrolledComposite.setContent(treeFolder);
		scrolledComposite.setMinSize(treeFolder.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		//카테고리
		Group group_2 = new Group(composite, SWT.NONE);
		group_2.setBounds(279, 145, 259, 295);
		group_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		group_2.setText("카테고리");
		
		final ScrolledComposite scrolledComposite_1 = new ScrolledComposite(group_2, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite_1.setBounds(10, 23, 239, 262);
		scrolledComposite_1.setExpandHorizontal(true);
		scrolledComposite_1.setExpandVertical(true);
				
		treeCategory = new Tree(scrolledComposite_1, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION | SWT.VIRTUAL);
		treeCategory.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		treeCategory.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
		treeCategory.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		
		TreeColumn treeCategoryColumn_6 = new TreeColumn(treeCategory, SWT.CENTER);
		treeCategoryColumn_6.setWidth(150);
		TreeColumn treeCategoryColumn_7 = new TreeColumn(treeCategory, SWT.CENTER);
		treeCategoryColumn_7.setWidth(0);
		TreeColumn treeCategoryColumn_8 = new TreeColumn(treeCategory, SWT.CENTER);
		treeCategoryColumn_8.setWidth(0);
		TreeColumn treeCategoryColumn_9 = new TreeColumn(treeCategory, SWT.CENTER);
		treeCategoryColumn_9.setWidth(0);
		new TreeColumn(treeCategory, SWT.CENTER);
		
		TreeColumn treeCategoryColumn_11 = new TreeColumn(treeCategory, SWT.LEFT);
		treeCategoryColumn_11.setWidth(60);
		treeCategory.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		scrolledComposite_1.setContent(treeCategory);
		scrolledComposite_1.setMinSize(treeCategory.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		// Both trees are filled only once, here. setMenuTreeCategory must run after the search
		// widgets above exist, because its query reads their values.
		init();
		
		setMenuTreeFolder(); // 폴더
		setMenuTreeCategory(); // 카테고리
		return container;
	}
	
	private void init() {		
	}
	
	private List<CodeItem> getShoppingMallComboItems() {
		List<CodeItem> datas = null;
		
		try {
			List<ShoppingMallDetailDto> shopInfos = ShopCommonDao.get().ShoppingMallDetailList();
			_shopInfos = shopInfos;
			if (_flag.equals("ADD")) {
				//키벨류가 중복되지 않도록 같은 매장불러오면 같은건 제외하고
				shopInfos = shopInfos.stream().collect(Collectors.collectingAndThen(
						Collectors.toMap(ShoppingMallDetailDto::getShopcd, p -> p, (existing, replacement) -> existing),
						map -> new ArrayList<>(map.values())
						));
				
				if (shopInfos != null) {
					datas = shopInfos.stream().map(p -> new CodeItem(p.getShopcd(), p.getShopnm())).collect(Collectors.toList());				
				}
			} else if (_flag.equals("MODIFY")) {
				//유효한 제휴사만 걸러내기 -> 디테일에 등록된 애들만 해당
				shopInfos = shopInfos.stream().filter(a -> _scheduleInfos.stream().anyMatch(b -> b.getShopcd().equals(a.getShopcd()) && b.getShopseq().equals(a.getShopseq()))).collect(Collectors.toList());
				
				//키벨류가 중복되지 않도록 같은 매장불러오면 같은건 제외하고
				shopInfos = shopInfos.stream().collect(Collectors.collectingAndThen(
						Collectors.toMap(ShoppingMallDetailDto::getShopcd, p -> p, (existing, replacement) -> existing),
						map -> new ArrayList<>(map.values())
						));
				
				if (shopInfos != null) {
					datas = shopInfos.stream().map(p -> new CodeItem(p.getShopcd(), p.getShopnm())).collect(Collectors.toList());				
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return datas;
	}
	
	public void setMenuTreeCnt() {
		
		
	}
	
	public List<ShopProductDto> getProductInCountForMenuTree()
	{
		return new ArrayList<ShopProductDto>();
	}
	
	/**
	 * 폴더
	 */
	public void setMenuTreeFolder() {	
		List<ShopProdFolderDto> list = new ArrayList<ShopProdFolderDto>();
		// The loading bar stays up during the query and tree building, and try-with-resources
		// closes it even when they throw. A failure is only printed, which leaves whatever items
		// were already added.
		try (IShopProgress loading = new ShopLoadingBar(getShell())) {
			list = ShopCommonDao.get().getShopProdFolders();
			// The root count is the number of folder rows returned; for example, rows for folders
			// A, A and B give 3.
			long allcnt = list.stream().count();
			
			TreeItem allItem = new TreeItem(treeFolder, SWT.NONE);
			allItem.setText(new String[] {"전체","T","", "", "",String.valueOf(allcnt)});
			
			// Rows are grouped by folder name into a TreeMap, so child items appear sorted by name
			// and each count is that folder's row count (A gives 2, B gives 1). A null folder name
			// makes groupingBy throw, which leaves the root without children.
			Map<String, List<ShopProdFolderDto>> mapList = list.parallelStream().collect(Collectors.groupingBy(ShopProdFolderDto::getFolder, TreeMap::new, Collectors.toList()));
			for (String folder : mapList.keySet())
			{
				long count = mapList.get(folder).stream().count();
				
				TreeItem folderItem = new TreeItem(allItem, SWT.NONE);
				folderItem.setText(new String[] {folder, "F", folder, "", "", String.valueOf(count)});
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// getItems on the tree returns only the top-level root, so this expands the root to show
		// the folder list.
		for (TreeItem i : treeFolder.getItems()) 
		{
			i.setExpanded(true);
		}
	}
	
	public void setMenuTreeCategory() {
		try (IShopProgress loading = new ShopLoadingBar(getShell())) {
			// Counts in this list have already been rolled up from child categories by
			// getProductInfoCountForMenuTree.
			List<CategoryMapLevelList> listCateg =	getProductInfoCountForMenuTree();

			//levelFirst
			Map<String, List<CategoryMapLevelList>> mapListL1 = listCateg.stream().filter(s -> s.getPid().equals("0")).collect(Collectors.groupingBy(CategoryMapLevelList::getId, TreeMap::new, Collectors.toList()));
			// Level-1 counts already include their descendants, so the root total is simply their
			// sum; for example, 7 and 5 give 12.
			long allcnt = listCateg.stream().filter(s -> s.getPid().equals("0")).mapToLong(CategoryMapLevelList::getCount).sum();
			
			TreeItem allItem = new TreeItem(treeCategory, SWT.NONE);
			allItem.setText(new String[] {"전체","T","","","", String.valueOf(allcnt)});
			for (String level1 : mapListL1.keySet())
			{
				//level1Items
				TreeItem level1Item = new TreeItem(allItem, SWT.NONE);
				// Column 1 holds the level number and column 2 the category id, which okPressed
				// later reads and normalizes.
				level1Item.setText(new String[] {mapListL1.get(level1).get(0).getName(), "1", level1,  "", "", String.valueOf(mapListL1.get(level1).get(0).getCount())});
				
				// Each deeper level is found by scanning the whole list for rows whose parent id
				// equals the current key, so building the tree costs one full pass per node.
				Map<String, List<CategoryMapLevelList>> mapListL2 = listCateg.stream().filter(s -> s.getPid().equals(level1)).collect(Collectors.groupingBy(CategoryMapLevelList::getId, TreeMap::new, Collectors.toList()));
				for (String level2 : mapListL2.keySet())
				{
					//level2Items
					TreeItem level2Item = new TreeItem(level1Item, SWT.NONE);
					level2Item.setText(new String[] {mapListL2.get(level2).get(0).getName(), "2", level2, "", "", String.valueOf(mapListL2.get(level2).get(0).getCount())});

					Map<String, List<CategoryMapLevelList>> mapListL3 = listCateg.stream().filter(s -> s.getPid().equals(level2)).collect(Collectors.groupingBy(CategoryMapLevelList::getId, TreeMap::new, Collectors.toList()));
					for (String level3 : mapListL3.keySet())
					{
						//level3Items
						TreeItem level3Item = new TreeItem(level2Item, SWT.NONE);
						level3Item.setText(new String[] {mapListL3.get(level3).get(0).getName(), "3", level3, "",  "", String.valueOf(mapListL3.get(level3).get(0).getCount())});
					
						Map<String, List<CategoryMapLevelList>> mapListL4 = listCateg.stream().filter(s -> s.getPid().equals(level3)).collect(Collectors.groupingBy(CategoryMapLevelList::getId, TreeMap::new, Collectors.toList()));
						if (mapListL4.size() < 1) {
							continue;
						}
						for (String level4 : mapListL4.keySet())
						{
							//level4Items
							TreeItem level4Item = new TreeItem(level3Item, SWT.NONE);
							level4Item.setText(new String[] {mapListL4.get(level4).get(0).getName(), "4", level4, "",  "", String.valueOf(mapListL4.get(level4).get(0).getCount())});
						}
					}
				}
			}
			// The tree's own items are the root, so each loop variable sits one level above the
			// data level it is named for. The root is expanded only if some branch reaches a
			// level-3 category, and the level-1, level-2 and level-3 nodes on such a branch are
			// collapsed.
			for (TreeItem level1Item : treeCategory.getItems())
			{
				for (TreeItem level2Item : level1Item.getItems())
				{
					for (TreeItem level3Item : level2Item.getItems())
					{
						for (TreeItem level4Item : level3Item.getItems()) 
						{
							level1Item.setExpanded(true);
							level2Item.setExpanded(false);
							level3Item.setExpanded(false);
							level4Item.setExpanded(false);
						}
					}
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * Queries per-category product counts for the current search widgets, then adds each
	 * category's descendants into its own count. Returns an empty list when the query fails, so
	 * the tree then shows only a root with 0.
	 */
	public List<CategoryMapLevelList> getProductInfoCountForMenuTree()
	{
		List<CategoryMapLevelList> listCateg = new ArrayList<CategoryMapLevelList>();
		
		String searchgubun = scb_search_gubun.getSelectionValue();
		String searchtxt = txt_search_text.getText();
			
		if (searchgubun.equals("COMPAYNY_GOODS_CD")) 
		{
			// Splits only on CR LF pairs and joins the parts with commas, so A1, CR LF, B2 becomes
			// A1,B2. The result is written back into the field so the user sees the value that was
			// sent.
			searchtxt = String.join(",", searchtxt.split("\\r\\n"));
			txt_search_text.setText(searchtxt);
		}
		
		String prodFrom =  "";
		String prodTo =  "";
		// The date filter applies only when both fields are non-blank. The bounds then cover whole
		// days by appending 00:00:00 and 23:59:59. If either field is empty, both bounds are sent
		// empty.
		if (txt_date_from.getText().trim().length() > 0 && txt_date_to.getText().trim().length() > 0)  {
			prodFrom = txt_date_from.getText() + " 00:00:00";
			prodTo = txt_date_to.getText() + " 23:59:59";
		}
		
		try (IShopProgress loading = new ShopLoadingBar(getShell())) {
			String dome = "";
			int LoginType = YDMASessonUtil.getLoginType();
			if (LoginType == 2) 
			{
				// Only login type 2 filters by the chosen wholesale mall. Every other type sends
				// an empty mall value.
				dome = scb_domemall.getSelectionValue();
			}

			String folder = ""; //파라미터 안쓰는것 
			// The folder and category parameters are always sent empty, so the counts are never
			// narrowed by a tree selection.
			String categ = "";
			try {
				listCateg =	ShopCommonDao.get().getProductInfoCountWithCateg(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);
			} catch (Exception e) {
				e.printStackTrace();
			}
//			카테고리 정리
			for (CategoryMapLevelList dto : listCateg.stream().filter(p -> p.getLevel().equals("3")).collect(Collectors.toList())) {
				Long cnt = listCateg.stream().filter(p -> p.getPid().equals(dto.getId())).mapToLong(CategoryMapLevelList::getCount).sum();
				if (cnt > 0) {
					// The long sum is narrowed with intValue, so a total beyond the int range
					// wraps around.
					dto.setCount(dto.getCount() + Long.valueOf(cnt).intValue());
				}
			}
			for (CategoryMapLevelList dto : listCateg.stream().filter(p -> p.getLevel().equals("2")).collect(Collectors.toList())) {
				Long cnt = listCateg.stream().filter(p -> p.getPid().equals(dto.getId())).mapToLong(CategoryMapLevelList::getCount).sum();
				if (cnt > 0) {
					dto.setCount(dto.getCount() + Long.valueOf(cnt).intValue());
				}
			}
			for (CategoryMapLevelList dto : listCateg.stream().filter(p -> p.getLevel().equals("1")).collect(Collectors.toList())) {
				Long cnt = listCateg.stream().filter(p -> p.getPid().equals(dto.getId())).mapToLong(CategoryMapLevelList::getCount).sum();
				if (cnt > 0) {
					dto.setCount(dto.getCount() + Long.valueOf(cnt).intValue());
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return listCateg;
	}
	
	/**
	 * 검색조건 일자 설정
	 * */
	public String[] setDefaultDate(int data) {		
		
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		switch (data) {
		case 0:
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd",
			        Locale.KOREA);
		    Date currentTime = new Date();
		    String mTime = mSimpleDateFormat.format(currentTime);
	
	    	// The start is today formatted here, so "today" is a one-day range.
	    	txt_date_from.setText(mTime);
	    	txt_date_to.setText(YDMATimeUtil.getCurrentDateScheduler());
			break;
		case 1:
			  Calendar calendar = Calendar.getInstance();
			    // Goes back seven calendar days from now.
			    calendar.add(Calendar.DATE, -7);
			    Date date = calendar.getTime();
			    // aa is declared in this case but shares the switch block's scope, so cases 3 and
			    // 4 assign the same variable. Moving this case would stop them compiling.
			    String aa = new SimpleDateFormat("yyyy-MM-dd").format(date);
			    txt_date_from.setText(aa);
			    txt_date_to.setText(YDMATimeUtil.getCurrentDateScheduler());
			break;
		case 2:
			// 날짜 포맷 생성. 형식은 yyyy-MM 으로.
	        SimpleDateFormat simpleDateFormatMonth = new SimpleDateFormat(
	                "yyyy-MM", Locale.KOREA);
	        // 현재 날짜 생성
	        Date current = new Date();
	        // Date 형식의 데이터를 String 형으로 변경
	        String Time = simpleDateFormatMonth.format(current);
	        // The start is the first day of the current month, built by appending -01 to the
	        // year-month string.
	        txt_date_from.setText(Time+"-01");
	        txt_date_to.setText(YDMATimeUtil.getCurrentDateScheduler());
			break;
		case 3:
			Calendar calendar2 = Calendar.getInstance();
			// Calendar.add on MONTH clamps the day, so the 31st of a month whose previous month
			// has 30 days yields the 30th.
			calendar2.add(Calendar.MONTH, -1);
		    Date date2 = calendar2.getTime();
		    aa = new SimpleDateFormat("yyyy-MM-dd").format(date2);
		    txt_date_from.setText(aa);
		    txt_date_to.setText(YDMATimeUtil.getCurrentDateScheduler());
			break;
		case 4:
			Calendar calendar3 = Calendar.getInstance();
			// The same clamping applies when going back three months.
			calendar3.add(Calendar.MONTH, -3);
			Date date3 = calendar3.getTime();
			aa = new SimpleDateFormat("yyyy-MM-dd").format(date3);
			txt_date_from.setText(aa);
			txt_date_to.setText(YDMATimeUtil.getCurrentDateScheduler());
			break;
		default:
			break;
        }
		return days;
	}
	
	/**
	 * Requires a selection in both trees. A missing selection shows a warning and returns without
	 * closing the dialog.
	 */
	@Override
	protected void okPressed() {
	
//		폴더 선택 Gubun
		TreeItem[] folderSelection = treeFolder.getSelection();
		if (folderSelection.length == 0) {
			MessageDialog.openWarning(this.getShell(), TITLE, "폴더를 선택하세요.");
			return;
		}
		// Only the first selected item counts, because the tree allows multiple selection. The
		// root item's key column is empty.
		String gubun = folderSelection[0].getText(2);
		
//		카테고리 gubun
		TreeItem[] categorySelection = treeCategory.getSelection();
		if (categorySelection.length == 0) {
			MessageDialog.openWarning(this.getShell(), TITLE, "카테고리를 선택하세요.");
			return;
		}
		String cate = categorySelection[0].getText(2);
		
		// Trailing zeros are stripped, and one zero is put back when the length becomes odd,
		// keeping an even digit count. For example, 010200 becomes 0102; 0110 becomes 011 and then
		// 0110; 1000 becomes 10; an empty key stays empty.
		cate = cate.replaceAll("0+$", "");
		if(cate.length() % 2 != 0) {
			cate = cate.concat("0");
		}
		
		SchedusiteDTO dto = new SchedusiteDTO();
		try {
			// Any exception while filling the DTO, including one from a null constructor item, is
			// shown in an error dialog and the dialog stays open. super.okPressed is reached only
			// after all setters succeed.
			dto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
			dto.setJobcd(1);
			dto.setShopcd(_modifySelectItem.getShopcd());
			
			super.okPressed();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(this.getShell(), TITLE, e.getMessage());
		}
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The button ids route presses to okPressed and cancelPressed. Passing false means neither
		// button becomes the shell's default button.
		Button btnOk = createButton(parent, IDialogConstants.OK_ID, "설정 완료", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));
		
		Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	@Override
	protected void configureShell(Shell newShell) {
		// The shell title is the same TITLE used as the caption of every warning and error dialog
		// here.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	
}
