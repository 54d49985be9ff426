package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.Yd.data.dao.CategoryClassDto;
import com.qualevex.mlink.Yd.data.dao.ShopDetailDto;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.SCombo;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import java.util.Collection;
import java.util.List;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 상품 상세정보 Dialog
 */
public class ShopProductDialog extends CommandDialog implements IShopListener{
	/**
	 * This must be set before the search button is pressed, since the search handler writes to it.
	 */
	ShopProductDto dto; 		// 상품 Dto
	ShopDetailDto selectShop = new ShopDetailDto();
	
	// 카테고리(상품 - 카테고리 탭 콤보박스)
	private Combo cb_largeCategory;		//대분류
	private SCombo<CategoryClassDto> scb_largeCategory;
	private Combo cb_midCategory;		//중분류
	private SCombo<CategoryClassDto> scb_midCategory;
	private Combo cb_smallCategory;		//소분류
	private SCombo<CategoryClassDto> scb_smallCategory;
	private Combo cb_detailCategory;		//세분류
	private SCombo<CategoryClassDto> scb_detailCategory;
	
	// 카테고리(목록)
	private GridTableViewer gridTableViewer_category;
	private Grid grid_category;	
	
	private ComboViewer cbViewer_shopId;
	
	// 카테고리 매핑(상품 - 카테고리 탭 콤보박스)
	private Combo cb_shopNm;			//쇼핑몰
	private SCombo<ShopDetailDto> scb_shopNm;
	private Combo cb_shopId;			//쇼핑몰ID
	private SCombo<ShopDetailDto> scb_shopId;
	private Combo cb_EsmCategory1;	//ESM 대분류
	private SCombo<CategoryClassDto> scb_EsmCategory1;
	private Combo cb_EsmCategory2;	//ESM 중분류
	private SCombo<CategoryClassDto> scb_EsmCategory2;
	private Combo cb_EsmCategory3;	//ESM 소분류
	private SCombo<CategoryClassDto> scb_EsmCategory3;
	private Combo cb_EsmCategory4;	//ESM 세분류
	private SCombo<CategoryClassDto> scb_EsmCategory4;
	private Combo cb_EsmCategory5;	//ESM 상세분류
	private SCombo<CategoryClassDto> scb_EsmCategory5;
	private Combo cb_largeCategory2;	//쇼핑몰 대분류
	private SCombo<CategoryClassDto> scb_largeCategory2;
	private Combo cb_midCategory2;		//쇼핑몰 중분류
	private SCombo<CategoryClassDto> scb_midCategory2;
	private Combo cb_smallCategory2;
	private SCombo<CategoryClassDto> scb_smallCategory2;
	private Combo cb_detailCategory2; 
	private SCombo<CategoryClassDto> scb_detailCategory2;
	private Combo cb_detailCategory2_2;
	private SCombo<CategoryClassDto> scb_detailCategory2_2;
	private Combo cb_detailCategory2_3;
	private SCombo<CategoryClassDto> scb_detailCategory2_3;
	private TabFolder tabFolder;
	private Button btnCategorySave_1;
	private Button btnCategSave;
	
	// Content Provider 클래스
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		/**
		 * Arrays and collections become rows. Any other input, including null, gives an empty
		 * table instead of an error.
		 */
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection<?>) {
				return ((Collection<?>) inputElement).toArray();
			} else {
				return new Object[0];
			}
		}
	}

	// Label Provider 클래스
	class MyLableProvider  extends StyledCellLabelProvider implements ITableLabelProvider, ITableColorProvider {
		/**
		 * Each row element must be a List<String> with at least columnIndex + 1 entries. Otherwise
		 * the cast or get throws. A null entry is returned as is.
		 */
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			@SuppressWarnings("unchecked")
			List<String> rowContent = (List<String>) element;

			value = rowContent.get(columnIndex);
			return value;
		}

		public Color getBackground(Object element, int columnIndex) {
			return null;
		}

		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
	
	
	/**
	 * 카테고리 Tab
	 */
	private void createCategoryDialogArea() {
		TabItem tabItem_category = new TabItem(tabFolder, SWT.NONE);
		tabItem_category.setText("카테고리");

		// Create the composite, which is the parent "container" of the dialog area
		Composite composite_category = new Composite(tabFolder, SWT.NONE);
		// TabItem.setControl needs a control whose parent is the tab folder, which is why the
		// composite is created on tabFolder.
		tabItem_category.setControl(composite_category);
		composite_category.setLayout(new GridLayout(2, false));
		
		btnCategSave = new Button(composite_category, SWT.NONE);
		btnCategSave.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 2, 1));
		btnCategSave.setText("카테고리저장");
		btnCategSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png")); // 저장버튼 이미지
		
		btnCategSave.addSelectionListener(new SelectionListener() {	// 카테고리 저장버튼
			@Override
			public void widgetSelected(SelectionEvent e) {
				setCategSave();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		// In this 2-column grid each blank label fills column 1, which pushes the next title or
		// notice into column 2. The two labels at 169 and 170 leave a blank row above the bordered
		// box.
		new Label(composite_category, SWT.NONE);
		
		Label label_openCategory = new Label(composite_category, SWT.NONE);
		label_openCategory.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
		label_openCategory.setText("오픈마켓 카테고리");
		new Label(composite_category, SWT.NONE);
		
		Label label_noti = new Label(composite_category, SWT.NONE);
		label_noti.setText(" · 카테고리는 등록시에만 적용되며 수정시에는 반영되지 않습니다.(쇼핑몰 자체에서 등록 후 카테고리 수정이 안됩니다.)");
		new Label(composite_category, SWT.NONE);
		
		Label label_noti1 = new Label(composite_category, SWT.NONE);
		label_noti1.setText(" · 카테고리는 마지막 카테고리까지 정확히 선택해 주십시오");
		new Label(composite_category, SWT.NONE);
		new Label(composite_category, SWT.NONE);
		
		Composite composite_category1 = new Composite(composite_category, SWT.BORDER);
		composite_category1.setLayout(new GridLayout(2, false));
		GridData gd_composite_category1 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gd_composite_category1.widthHint = 1130;
		composite_category1.setLayoutData(gd_composite_category1);
		
		Label label_category1 = new Label(composite_category1, SWT.NONE);
		// The label spans 2 rows, so the level combos and the grid below stack in column 2 beside
		// it.
		label_category1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
		label_category1.setText("카테고리");
		
		Composite composite_categoryLevel = new Composite(composite_category1, SWT.NONE);	// 카테고리 레벨 부분 콤포지트
		// There are 5 columns: four level combos plus the search button.
		composite_categoryLevel.setLayout(new GridLayout(5, false));
		
		cb_largeCategory = new Combo(composite_categoryLevel, SWT.NONE);	// 대분류 콤보박스
		cb_largeCategory.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_largeCategory.setItems(new String[] {"대분류 선택"});
		
		cb_largeCategory.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The number is the level loaded into the child combo: choosing a large category
				// fills the mid combo with level 2 and puts this placeholder first. The mid and
				// small listeners pass 3 and 4 the same way. scb_midCategory is read when the
				// event fires, not now, so it is already built even though it is assigned further
				// down.
				getCategory(scb_largeCategory, 2, scb_midCategory, "중분류 선택");
			}
		});
		
		scb_largeCategory = new SCombo<CategoryClassDto>(cb_largeCategory);

		cb_midCategory = new Combo(composite_categoryLevel, SWT.NONE);	// 중분류 콤보박스
		cb_midCategory.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_midCategory.setItems(new String[] {"중분류 선택"});
		
		cb_midCategory.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getCategory(scb_midCategory, 3, scb_smallCategory, "소분류 선택");
			}
		});
		
		scb_midCategory = new SCombo<CategoryClassDto>(cb_midCategory);
		
		cb_smallCategory = new Combo(composite_categoryLevel, SWT.NONE);	// 소분류 콤보박스
		cb_smallCategory.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_smallCategory.setItems(new String[] {"소분류 선택"});
		
		cb_smallCategory.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getCategory(scb_smallCategory, 4, scb_detailCategory, "세분류 선택");
			}
		});
		
		scb_smallCategory = new SCombo<CategoryClassDto>(cb_smallCategory);
		
		cb_detailCategory = new Combo(composite_categoryLevel, SWT.NONE);	// 세분류 콤보박스
		cb_detailCategory.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// The detail combo has no listener, so the category chain ends at this level.
		cb_detailCategory.setItems(new String[] {"세분류 선택"});
		
		scb_detailCategory = new SCombo<CategoryClassDto>(cb_detailCategory);
		
		Button btn_Search = new Button(composite_categoryLevel, SWT.NONE);	// 카테고리 레벨 부분 콤보박스 검색버튼
		btn_Search.setText("검색");
		btn_Search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N검색.png"));
		
		btn_Search.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				try {
					// class_nm1 is cleared before the lookup. Any exception from it is only
					// printed and the dialog stays open.
					dto.setClass_nm1("");
					getCategoryMappingInfo();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
		gridTableViewer_category = new GridTableViewer(composite_category1, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);	// 카테고리 테이블
		grid_category = gridTableViewer_category.getGrid();
		GridData gd_grid = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_grid.heightHint = 500;
		gd_grid.widthHint = 1028;
		grid_category.setLayoutData(gd_grid);
		grid_category.setHeaderVisible(true);
		gridTableViewer_category.setContentProvider(new MyContentProvider());
		gridTableViewer_category.setLabelProvider(new MyLableProvider());
		
						
		// One header renderer instance is shared by every column.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(1);

		// Each entry is {header text, width}. The width must be a decimal string, so {"이름", "200"}
		// gives a 200 px column, and a non-number throws NumberFormatException here.
		for (int i = 0; i < column_name_opt.length; i++) {	// 카테고리 테이블 컬럼 리스트 생성
			String[] column = column_name_opt[i];
			GridColumn tableViewerColumn_x = new GridColumn(grid_category, SWT.LEFT);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			MyCellRenderer myCellRenderer = new MyCellRenderer();
			myCellRenderer.setWordWrap(true);
			tableViewerColumn_x.setHeaderWordWrap(true);
		}
		
		Composite composite_shopCategoryMapping = new Composite(composite_category, SWT.BORDER);
		composite_shopCategoryMapping.setLayout(new GridLayout(2, false));
		composite_shopCategoryMapping.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
		
		Label label_shopCategoryMapping = new Label(composite_shopCategoryMapping, SWT.NONE);	// 쇼핑몰 카테고리 매핑 부분 라벨
		label_shopCategoryMapping.setText("쇼핑몰 \n카테고리 \n매핑");
		
		Composite composite_shopCategoryMapping1 = new Composite(composite_shopCategoryMapping, SWT.NONE);
		composite_shopCategoryMapping1.setLayout(new GridLayout(4, false));
		
		Composite composite_shopCategoryMapping2 = new Composite(composite_shopCategoryMapping1, SWT.NONE);	// 쇼핑몰 카테고리 매핑 콤보박스 모음 콤포지트
		composite_shopCategoryMapping2.setLayout(new GridLayout(6, false));
		composite_shopCategoryMapping2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		cb_shopNm = new Combo(composite_shopCategoryMapping2, SWT.NONE);	// 쇼핑몰명 콤보박스
		GridData gd_cb_shopNm = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_cb_shopNm.widthHint = 120;
		cb_shopNm.setLayoutData(gd_cb_shopNm);

		//쇼핑몰명 선택 시 쇼핑몰ID 콤보 변경 이벤트
		cb_shopNm.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				Combo parent 		= (Combo) e.widget;	// 현재 선택된 컴포
				Combo data 			= (Combo)parent.getData("CHILD");
								
				// The dependent combos are reset before shop IDs are reloaded. Otherwise
				// categories of the previous shop would stay selectable under the new one.
				initCatagory_combo_map(0);
				getShopId();
				
				String selectedShop = cb_shopNm.getText();
				
				//쇼핑몰명이 올웨이즈, 쿠팡일 경우 세분류 콤보 2, 3 보이기
				if (selectedShop.equals("올웨이즈") || selectedShop.equals("쿠팡")) {
					cb_detailCategory2_2.setVisible(true);
					cb_detailCategory2_3.setVisible(true);
				} else {
					cb_detailCategory2_2.setVisible(false);
					cb_detailCategory2_3.setVisible(false);				
				}
				
				// Without relayout the changed visibility is not reflected in the grid. Hidden
				// combos still keep their cells because GridData.exclude is never set, so the row
				// does not shift.
				composite_shopCategoryMapping2.layout();
				
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		scb_shopNm = new SCombo<ShopDetailDto>(cb_shopNm);
		
		cbViewer_shopId = new ComboViewer(composite_shopCategoryMapping2, SWT.NONE);	// 쇼핑몰ID 콤보박스
		cb_shopId = cbViewer_shopId.getCombo();
		cb_shopId.setBackground(SWTResourceManager.getColor(1));
		GridData gd_cb_shopId = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_shopId.widthHint = 123;
		cb_shopId.setLayoutData(gd_cb_shopId);
		// The placeholder is item 0 and is selected, so index 0 means no shop ID has been chosen
		// yet.
		cb_shopId.setItems(new String[]{"쇼핑몰 ID"});
		cb_shopId.select(0);
		
		cb_shopId.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The order matters here. Reset first, then load the large categories for this
				// shop ID, then enable the combos, so they are never enabled while holding the old
				// shop's lists.
				initCatagory_combo_map(0);
				getShopLargeCategory();
				setCategoryEnable();
			}
		});

		// Four filler labels complete the first row of this 6-column grid. The shop name and shop
		// ID take 2 cells and the labels take the other 4, so ESM level 1 starts on a new row.
		new Label(composite_shopCategoryMapping2, SWT.NONE);
		new Label(composite_shopCategoryMapping2, SWT.NONE);
		new Label(composite_shopCategoryMapping2, SWT.NONE);
		new Label(composite_shopCategoryMapping2, SWT.NONE);
		
		scb_shopId = new SCombo<ShopDetailDto>(cb_shopId);
		
		cb_EsmCategory1 = new Combo(composite_shopCategoryMapping2, SWT.NONE);	// ESM 대분류 콤보박스
		cb_EsmCategory1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// The ESM combos start disabled. In this method only the shop ID listener calls
		// setCategoryEnable.
		cb_EsmCategory1.setEnabled(false);
		cb_EsmCategory1.setItems(new String[]{"-- 대분류 선택 --"});
		cb_EsmCategory1.select(0);
		
		cb_EsmCategory1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				initCatagory_combo_map(1);
				// selectShop is never null because the field is initialized. The shop code used is
				// whatever it holds when the event fires.
				getShopMidEsmCategory(selectShop.getShopcd());
			}
		});
		
		scb_EsmCategory1 = new SCombo<CategoryClassDto>(cb_EsmCategory1);
		
		cb_EsmCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);	// ESM 중분류 콤보박스
		cb_EsmCategory2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_EsmCategory2.setEnabled(false);
		cb_EsmCategory2.setItems(new String[]{"-- 중분류 선택 --"});
		cb_EsmCategory2.select(0);

		cb_EsmCategory2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				initCatagory_combo_map(2);
				getShopEsmSmallCategory(selectShop.getShopcd());
			}
		});
		
		scb_EsmCategory2 = new SCombo<CategoryClassDto>(cb_EsmCategory2);

		cb_EsmCategory3 = new Combo(composite_shopCategoryMapping2, SWT.NONE);	// ESM 소분류 콤보박스
		cb_EsmCategory3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_EsmCategory3.setEnabled(false);
		cb_EsmCategory3.setItems(new String[]{"-- 소분류 선택 --"});
		cb_EsmCategory3.select(0);

		cb_EsmCategory3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				initCatagory_combo_map(3);
				getShopEsmDtlCategory(selectShop.getShopcd());
			}
		});
		
		scb_EsmCategory3 = new SCombo<CategoryClassDto>(cb_EsmCategory3);
		
		cb_EsmCategory4 = new Combo(composite_shopCategoryMapping2, SWT.NONE);	// ESM 세분류 콤보박스
		cb_EsmCategory4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_EsmCategory4.setEnabled(false);
		cb_EsmCategory4.setItems(new String[]{"-- 세분류 선택 --"});
		cb_EsmCategory4.select(0);
		
		cb_EsmCategory4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				initCatagory_combo_map(4);
				getESMDtlCategory();
			}
		});
		
		scb_EsmCategory4 = new SCombo<CategoryClassDto>(cb_EsmCategory4);
		
		cb_EsmCategory5 = new Combo(composite_shopCategoryMapping2, SWT.NONE);	// ESM 상세분류 콤보박스
		// This combo spans 2 cells, so the ESM row fills all 6 columns (4 single combos plus this
		// one). The shop category row then starts at column 1.
		cb_EsmCategory5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		cb_EsmCategory5.setEnabled(false);
		cb_EsmCategory5.setItems(new String[]{"-- 상세분류 선택 --"});
		cb_EsmCategory5.select(0);
		
		cb_EsmCategory5.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The fifth ESM combo passes 6. The indexes used here are 0 for the shop name and
				// shop ID, 1 to 4 for the ESM levels, and 7 to 11 for the shop row, so 5 is never
				// passed from this dialog.
				initCatagory_combo_map(6);
				getShopDetailEsmCategory(selectShop.getShopcd());
			}
		});
		
		scb_EsmCategory5 = new SCombo<CategoryClassDto>(cb_EsmCategory5);

		// ** ROW2
		cb_largeCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);	// 쇼핑몰 대분류 콤보박스
		GridData gd_combo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo.widthHint = 120;
		cb_largeCategory2.setLayoutData(gd_combo);
		cb_largeCategory2.setItems(new String[]{"-- 대분류 선택 --"});
		cb_largeCategory2.select(0);
		
		cb_largeCategory2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				initCatagory_combo_map(7);
				getShopMidCategory(selectShop.getShopcd());
			}
		});

		scb_largeCategory2 = new SCombo<CategoryClassDto>(cb_largeCategory2);
		
		cb_midCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);	// 쇼핑몰 중분류 콤보박스
		GridData gd_midCategory2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_midCategory2.widthHint = 120;
		cb_midCategory2.setLayoutData(gd_midCategory2);
		cb_midCategory2.setItems(new String[]{"-- 중분류 선택 --"});
		cb_midCategory2.select(0);
		
		cb_midCategory2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				initCatagory_combo_map(8);
				getShopSmallCategory(selectShop.getShopcd());
			}
		});

		scb_midCategory2 = new SCombo<CategoryClassDto>(cb_midCategory2);
		
		cb_smallCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);	// 쇼핑몰 소분류 콤보박스
		GridData gd_smallCategory2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_smallCategory2.widthHint = 120;
		cb_smallCategory2.setLayoutData(gd_smallCategory2);
		cb_smallCategory2.setItems(new String[]{"-- 소분류 선택 --"});
		cb_smallCategory2.select(0);
		
		cb_smallCategory2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				initCatagory_combo_map(9);
				getShopDtlCategory(selectShop.getShopcd());
			}
		});

		scb_smallCategory2 = new SCombo<CategoryClassDto>(cb_smallCategory2);
		
		cb_detailCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);	// 쇼핑몰 세분류 콤보박스
		GridData gd_detailCategory2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_detailCategory2.widthHint = 120;
		cb_detailCategory2.setLayoutData(gd_detailCategory2);
		cb_detailCategory2.setItems(new String[]{"-- 세분류 선택 --"});
		cb_detailCategory2.select(0);
		
		cb_detailCategory2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				initCatagory_combo_map(10);
				getShopDtlCategory2(selectShop.getShopcd());
			}
		});
		
		scb_detailCategory2 = new SCombo<CategoryClassDto>(cb_detailCategory2);
		
		btnCategorySave_1 = new Button(composite_shopCategoryMapping2, SWT.NONE);	// 쇼핑몰 카테고리 매핑 선택 저장 버튼
		GridData gd_btnCategorySave_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnCategorySave_1.widthHint = 130;
		btnCategorySave_1.setLayoutData(gd_btnCategorySave_1);
		btnCategorySave_1.setText("선택쇼핑몰저장");
		btnCategorySave_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png")); // 저장버튼 이미지
		
		btnCategorySave_1.addSelectionListener(new SelectionListener() {	// 선택쇼핑몰 버튼
			@Override
			public void widgetSelected(SelectionEvent e) {
				// This button saves the selected shop's category mapping through setCategorySave.
				// The top button uses setCategSave instead.
				setCategorySave();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		// The save button and this label complete the third row: four category combos, the button
		// and the label make 6 cells.
		new Label(composite_shopCategoryMapping2, SWT.NONE);
		
		cb_detailCategory2_2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);	// 쇼핑몰 세분류 2 콤보박스
		GridData gd_detailCategory2_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_detailCategory2_2.widthHint = 120;
		cb_detailCategory2_2.setLayoutData(gd_detailCategory2_2);
		cb_detailCategory2_2.setItems(new String[]{"-- 세분류 선택 2 --"});
		cb_detailCategory2_2.select(0);
		
		cb_detailCategory2_2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				initCatagory_combo_map(11);
				getShopDtlCategory3(selectShop.getShopcd());
			}
		});
		
		scb_detailCategory2_2 = new SCombo<CategoryClassDto>(cb_detailCategory2_2);
		// It stays hidden until the shop name listener shows it for the two listed shops.
		cb_detailCategory2_2.setVisible(false);
		
		cb_detailCategory2_3 = new Combo(composite_shopCategoryMapping2, SWT.NONE);	// 쇼핑몰 세분류 3 콤보박스
		GridData gd_detailCategory2_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_detailCategory2_3.widthHint = 120;
		cb_detailCategory2_3.setLayoutData(gd_detailCategory2_3);
		cb_detailCategory2_3.setItems(new String[]{"-- 세분류 선택 3 --"});
		cb_detailCategory2_3.select(0);
		
		// This is the last level of the shop category row, so no selection listener is attached.
		scb_detailCategory2_3 = new SCombo<CategoryClassDto>(cb_detailCategory2_3);
		cb_detailCategory2_3.setVisible(false);
		
		// Together with the two extra detail combos, these four labels fill the last 6-cell row
		// even when those combos are hidden.
		new Label(composite_shopCategoryMapping2, SWT.NONE);
		new Label(composite_shopCategoryMapping2, SWT.NONE);
		new Label(composite_shopCategoryMapping2, SWT.NONE);
		new Label(composite_shopCategoryMapping2, SWT.NONE);
		// composite_shopCategoryMapping1 has 4 columns. The combo composite plus these three
		// labels fill its single row.
		new Label(composite_shopCategoryMapping1, SWT.NONE);
		new Label(composite_shopCategoryMapping1, SWT.NONE);
		new Label(composite_shopCategoryMapping1, SWT.NONE);
		
	}

}
