package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.Yd.data.dao.CategoryClassDto;
import com.qualevex.mlink.Yd.data.dao.ShopDetailDto;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.SCombo;
import com.qualevex.mlink.shop.common.ShopCombo;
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
 * Category tab of the product add dialog. It maps the four-level internal category (대분류 to 세분류) to
 * a shop's open market category.
 */
@SuppressWarnings("unchecked")
public class ShopProductAddDialog  extends CommandDialog implements IShopListener{
	
	MyCellRenderer myCellRenderer = new MyCellRenderer();
	
	private TabFolder tabFolder;
	
	private Combo cb_largeCategory;
	private Combo cb_midCategory;
	private Combo cb_smallCategory;
	private Combo cb_detailCategory;
	
	private SCombo<CategoryClassDto> scb_largeCategory;	// 대분류
	private SCombo<CategoryClassDto> scb_midCategory;		// 중분류
	private SCombo<CategoryClassDto> scb_smallCategory;	// 소분류
	private SCombo<CategoryClassDto> scb_detailCategory;	// 세분류
	
	private Combo cb_largeCategory2;
	private Combo cb_midCategory2;
	private Combo cb_smallCategory2;
	private Combo cb_detailCategory2;
	
	private SCombo<CategoryClassDto> scb_largeCategory2;		// 대분류
	private SCombo<CategoryClassDto> scb_midCategory2;		// 중분류
	private SCombo<CategoryClassDto> scb_smallCategory2;		// 소분류
	private SCombo<CategoryClassDto> scb_detailCategory2;	// 세분류
	
	private GridTableViewer gridTableViewer_category;
	private Grid grid_category;

	private Combo cb_shopNm;
	private SCombo<ShopDetailDto> scb_shopNm;
	private ComboViewer cbViewer_shopId;
	private Combo cb_shopId;
	private SCombo<ShopDetailDto> scb_shopId;
	private Combo cb_EsmCategory1;
	private Combo cb_EsmCategory2;
	private Combo cb_EsmCategory3;
	private Combo cb_EsmCategory4;
	private Combo cb_EsmCategory5;
	private ShopCombo scb_EsmCategory1;
	private ShopCombo scb_EsmCategory2;
	private ShopCombo scb_EsmCategory3;
	private ShopCombo scb_EsmCategory4;
	private ShopCombo scb_EsmCategory5;
	private Button btnCategorySave_1;

	/**
	 * Takes cell text from the row list. Returning null for colors and images leaves the grid's
	 * default look.
	 */
	class MyLableProvider extends StyledCellLabelProvider implements ITableLabelProvider, ITableColorProvider {

		@SuppressWarnings("unchecked")
		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			// Each row element must be a List<String> with one entry per grid column. A shorter
			// list throws IndexOutOfBoundsException while the row is rendered, and a null entry
			// gives the cell no text.
			List<String> rowContent = (List<String>) element;
			value = rowContent.get(columnIndex);
			return value;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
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
	
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			// Arrays and collections become rows. Any other input, including null, gives an empty
			// table instead of an error.
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection<?>) {
				return ((Collection<?>) inputElement).toArray();
			} else {
				return new Object[0];
			}
		}
	}
	
	/**
	 * Builds the category tab. tabFolder must already exist, because the TabItem and the Composite
	 * are both created on it.
	 */
	private void createCategoryDialogArea() {
		TabItem tabItem_category = new TabItem(tabFolder, SWT.NONE);
		tabItem_category.setText("카테고리");
		
		Composite composite_category = new Composite(tabFolder, SWT.NONE);
		tabItem_category.setControl(composite_category);
		composite_category.setLayout(new GridLayout(2, false));
		// In the 2-column layout each empty label fills the left cell, so the bold title and the
		// two notice lines line up in the right column.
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

		Composite composite_category1 = new Composite(composite_category, SWT.BORDER);
		composite_category1.setLayout(new GridLayout(2, false));
		// Spans both parent columns. The 1130 width hint leaves room for the label beside the
		// 1028-wide grid.
		GridData gd_composite_36 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gd_composite_36.widthHint = 1130;
		composite_category1.setLayoutData(gd_composite_36);

				Label label_category1 = new Label(composite_category1, SWT.NONE);
				// Spans two rows, so the label sits beside both the combo row and the grid below
				// it.
				label_category1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
				label_category1.setText("카테고리");

				Composite composite_categoryLevel = new Composite(composite_category1, SWT.NONE);
				// Five columns hold the four category combos and the search button on one row.
				composite_categoryLevel.setLayout(new GridLayout(5, false));

						cb_largeCategory = new Combo(composite_categoryLevel, SWT.NONE);
						cb_largeCategory.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
						cb_largeCategory.addSelectionListener(new SelectionAdapter() {
							@Override
							public void widgetSelected(SelectionEvent e) {
								// Choosing a large category loads level 2 into the mid combo with
								// its placeholder. The mid and small handlers pass levels 3 and 4
								// the same way, and the detail combo has no handler because it is
								// the last level.
								getCategory(scb_largeCategory, 2, scb_midCategory, "중분류 선택");
							}
						});
						
								// The listener above reads scb_largeCategory only when a selection
								// event fires, which cannot happen before this assignment runs.
								scb_largeCategory = new SCombo<CategoryClassDto>(cb_largeCategory);
						
						cb_midCategory = new Combo(composite_categoryLevel, SWT.NONE);
						cb_midCategory.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
						// The placeholder sits at index 0 and stays selected until the parent
						// level's selection fills this combo.
						cb_midCategory.setItems(new String[] {"중분류 선택"});
						cb_midCategory.select(0);
						cb_midCategory.addSelectionListener(new SelectionAdapter() {
							@Override
							public void widgetSelected(SelectionEvent e) {
								getCategory(scb_midCategory, 3, scb_smallCategory, "소분류 선택");
							}
						});
						
								scb_midCategory = new SCombo<CategoryClassDto>(cb_midCategory);

						cb_smallCategory = new Combo(composite_categoryLevel, SWT.NONE);
						cb_smallCategory.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
						cb_smallCategory.setItems(new String[] {"소분류 선택"});
						cb_smallCategory.select(0);
						cb_smallCategory.addSelectionListener(new SelectionAdapter() {
							@Override
							public void widgetSelected(SelectionEvent e) {
								getCategory(scb_smallCategory, 4, scb_detailCategory, "세분류 선택");
							}
						});

								scb_smallCategory = new SCombo<CategoryClassDto>(cb_smallCategory);
						
						cb_detailCategory = new Combo(composite_categoryLevel, SWT.NONE);
						cb_detailCategory.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
						cb_detailCategory.setItems(new String[] {"세분류 선택"});
						cb_detailCategory.select(0);
						
								scb_detailCategory = new SCombo<CategoryClassDto>(cb_detailCategory);
								
								Button btn_Search = new Button(composite_categoryLevel, SWT.NONE);
								btn_Search.setText("검색");
								btn_Search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N검색.png"));
								btn_Search.addSelectionListener(new SelectionListener() {
									
									@Override
									public void widgetSelected(SelectionEvent e) {
										// A failure in the mapping lookup is printed and
										// swallowed, so the dialog stays open with the grid
										// unchanged.
										try {
											getCategoryMappingInfo();
										} catch (Exception e1) {
											e1.printStackTrace();
										}
									}
									
									@Override
									public void widgetDefaultSelected(SelectionEvent e) {
										
									}
								});
				
				// MULTI allows several mapping rows to be selected at once.
				gridTableViewer_category = new GridTableViewer(composite_category1, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
				grid_category = gridTableViewer_category.getGrid();
				GridData gd_grid_category = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				// Fixed at 1028x500, so the grid scrolls instead of growing with its rows.
				gd_grid_category.heightHint = 500;
				gd_grid_category.widthHint = 1028;
				grid_category.setLayoutData(gd_grid_category);
				grid_category.setHeaderVisible(true);
		
				gridTableViewer_category.setContentProvider(new MyContentProvider());
				gridTableViewer_category.setLabelProvider(new MyLableProvider());
				
				 MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
				 // Every column shares this one header renderer, which draws RGB 68,80,94 with
				 // white text.
				 myHeaderRender.setRGB(68, 80, 94);
				 myHeaderRender.setFGC(SWT.COLOR_WHITE);
				 
				 // Each column_name_opt entry is {header text, width}. The width is a decimal
				 // string parsed here, so {"상품명", "120"} gives a 120-pixel column, and a
				 // non-numeric width throws NumberFormatException while the tab is being built.
				 for(int i=0; i<column_name_opt.length; i++){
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
		
				Label label_shopCategoryMapping = new Label(composite_shopCategoryMapping, SWT.NONE);
				// The line breaks stack the label into three short lines beside the mapping
				// controls.
				label_shopCategoryMapping.setText("쇼핑몰 \n카테고리 \n매핑");
		
				Composite composite_shopCategoryMapping1 = new Composite(composite_shopCategoryMapping, SWT.NONE);
				composite_shopCategoryMapping1.setLayout(new GridLayout(4, false));
		
						Composite composite_shopCategoryMapping2 = new Composite(composite_shopCategoryMapping1, SWT.NONE);
						// Six columns give three rows. Row 1 is the shop name combo, the shop ID
						// combo and four empty labels, so the Esm combos start on a new row. Row 2
						// is Esm1 to Esm4 plus Esm5 spanning 2 cells (4 + 2 = 6). Row 3 is the
						// four category2 combos plus the save button spanning 2 cells. Changing a
						// span or removing a filler label shifts every later widget.
						composite_shopCategoryMapping2.setLayout(new GridLayout(6, false));
						composite_shopCategoryMapping2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
								cb_shopNm = new Combo(composite_shopCategoryMapping2, SWT.NONE);
								GridData gd_cb_shopNm = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
								gd_cb_shopNm.widthHint = 120;
								cb_shopNm.setLayoutData(gd_cb_shopNm);
								
								// Choosing a shop name reloads the shop ID combo through
								// getShopId.
								cb_shopNm.addSelectionListener(new SelectionAdapter() {
								@Override
								public void widgetSelected(SelectionEvent e) {
									getShopId();
								}
								
								});
								
								scb_shopNm = new SCombo<ShopDetailDto>(cb_shopNm);
								
								cbViewer_shopId = new ComboViewer(composite_shopCategoryMapping2, SWT.NONE);
								cb_shopId = cbViewer_shopId.getCombo();
								cb_shopId.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
								GridData gd_cb_shopId = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
								gd_cb_shopId.widthHint = 123;
								cb_shopId.setLayoutData(gd_cb_shopId);
								// The "쇼핑몰 ID" placeholder at index 0 stays selected until a shop
								// name is chosen.
								cb_shopId.setItems(new String[] {"쇼핑몰 ID"});
								cb_shopId.select(0);
								cb_shopId.addSelectionListener(new SelectionAdapter() {
									@Override
									public void widgetSelected(SelectionEvent e) {
										// The Esm combos are created disabled. Choosing a shop ID
										// calls setCategoryEnable before the top shop category is
										// loaded into them.
										setCategoryEnable();
										setShoppingMallLargeCategory();
									}
								});
								
								new Label(composite_shopCategoryMapping2, SWT.NONE);
								
										new Label(composite_shopCategoryMapping2, SWT.NONE);
										
												new Label(composite_shopCategoryMapping2, SWT.NONE);
												
														new Label(composite_shopCategoryMapping2, SWT.NONE);
								
								scb_shopId = new SCombo<ShopDetailDto>(cb_shopId);
								
								cb_EsmCategory1 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
								cb_EsmCategory1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
								cb_EsmCategory1.setEnabled(false);
								
								cb_EsmCategory1.addSelectionListener(new SelectionAdapter() {
									@Override
									public void widgetSelected(SelectionEvent event) {

									}
								});
								
										scb_EsmCategory1 = new ShopCombo(cb_EsmCategory1);
								
								cb_EsmCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
								cb_EsmCategory2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
								cb_EsmCategory2.setEnabled(false);
								
								cb_EsmCategory2.addSelectionListener(new SelectionAdapter() {
									@Override
									public void widgetSelected(SelectionEvent event) {
									
									}
								});
								
										scb_EsmCategory2 = new ShopCombo(cb_EsmCategory2);
								
								cb_EsmCategory3 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
								cb_EsmCategory3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
								cb_EsmCategory3.setEnabled(false);
								
								cb_EsmCategory3.addSelectionListener(new SelectionAdapter() {
									@Override
									public void widgetSelected(SelectionEvent event) {
									}
								});
								
										scb_EsmCategory3 = new ShopCombo(cb_EsmCategory3);
								
								cb_EsmCategory4 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
								cb_EsmCategory4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
								cb_EsmCategory4.setEnabled(false);
								
								cb_EsmCategory4.addSelectionListener(new SelectionAdapter() {
									@Override
									public void widgetSelected(SelectionEvent event) {
									}
								});
								
										scb_EsmCategory4 = new ShopCombo(cb_EsmCategory4);
								
								cb_EsmCategory5 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
								// Spans 2 cells to complete the 6-column row after the four
								// single-cell Esm combos.
								cb_EsmCategory5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
								cb_EsmCategory5.setEnabled(false);
								
								cb_EsmCategory5.addSelectionListener(new SelectionAdapter() {
									@Override
									public void widgetSelected(SelectionEvent event) {
									}
								});
								
										scb_EsmCategory5 = new ShopCombo(cb_EsmCategory5);
								
								
								cb_largeCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
								GridData gd_cb_largeCategory2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
								gd_cb_largeCategory2.widthHint = 120;
								cb_largeCategory2.setLayoutData(gd_cb_largeCategory2);
								cb_largeCategory2.setItems(new String[] {"-- 대분류 선택 --"});
								cb_largeCategory2.select(0);
								cb_largeCategory2.addSelectionListener(new SelectionAdapter() {
									@Override
									public void widgetSelected(SelectionEvent e) {
										// This chain passes only the next combo and its
										// placeholder to setShoppingMallCategoryMapping, with no
										// level number. Its placeholders carry dashes, so they
										// differ from the first chain's text.
										setShoppingMallCategoryMapping(scb_midCategory2, "-- 중분류 선택 --");
									}
								});
								
								scb_largeCategory2 = new SCombo<CategoryClassDto>(cb_largeCategory2);
								
								cb_midCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
								GridData gd_cb_midCategory2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
								gd_cb_midCategory2.widthHint = 120;
								cb_midCategory2.setLayoutData(gd_cb_midCategory2);
								cb_midCategory2.setItems(new String[] {"-- 중분류 선택 --"});
								cb_midCategory2.select(0);
								cb_midCategory2.addSelectionListener(new SelectionAdapter() {
									@Override
									public void widgetSelected(SelectionEvent e) {
										setShoppingMallCategoryMapping(scb_smallCategory2, "-- 소분류 선택 --");
									}
								});
								
										scb_midCategory2 = new SCombo<CategoryClassDto>(cb_midCategory2);

										cb_smallCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
										GridData gd_cb_smlcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
										gd_cb_smlcate.widthHint = 120;
										cb_smallCategory2.setLayoutData(gd_cb_smlcate);
										cb_smallCategory2.setItems(new String[] {"-- 소분류 선택 --"});
										cb_smallCategory2.select(0);
										cb_smallCategory2.addSelectionListener(new SelectionAdapter() {
											@Override
											public void widgetSelected(SelectionEvent e) {
												setShoppingMallCategoryMapping(scb_detailCategory2, "-- 세분류 선택 --");
											}
										});
										
								scb_smallCategory2 = new SCombo<CategoryClassDto>(cb_smallCategory2);
								
								cb_detailCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
								GridData  gd_cb_detailCategory2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
								gd_cb_detailCategory2.widthHint = 120;
								cb_detailCategory2.setLayoutData(gd_cb_detailCategory2);
								cb_detailCategory2.setItems(new String[] {"-- 세분류 선택 --"});
								cb_detailCategory2.select(0);
								
										scb_detailCategory2 = new SCombo<CategoryClassDto>(cb_detailCategory2);
										
												 btnCategorySave_1 = new Button(composite_shopCategoryMapping2, SWT.NONE);
												 // Spans 2 cells to complete the 6-column row after
												 // the four category2 combos.
												 GridData gd_btnCategorySave_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
												 gd_btnCategorySave_1.widthHint = 92;
												 btnCategorySave_1.setLayoutData(gd_btnCategorySave_1);
												 btnCategorySave_1.setText("저장");
												 btnCategorySave_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
												 btnCategorySave_1.addSelectionListener(new SelectionListener() {
													
													@Override
													public void widgetSelected(SelectionEvent e) {
														setCategorySave();   
													}
													
													@Override
													public void widgetDefaultSelected(SelectionEvent e) {
														
														
													}
												});
										
						// composite_shopCategoryMapping1 has four columns. These three labels fill
						// the cells after composite_shopCategoryMapping2.
						new Label(composite_shopCategoryMapping1, SWT.NONE);
							
								new Label(composite_shopCategoryMapping1, SWT.NONE);
		
										new Label(composite_shopCategoryMapping1, SWT.NONE);
	}

}
