/*
 * Shows the saved search options of one schedule item in a Nebula grid and hands the chosen option
 * back to the detail dialog that opened this one. The options are loaded once in the constructor.
 * createDialogArea builds twelve columns from col_list and binds the loaded list as the grid
 * input. A double-click or the "선택" button passes the selected option together with _item to
 * _opener.init, then closes the dialog asynchronously. "삭제" deletes the selected option in the
 * database and reloads the list for the same _item.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.CaffeineCategoryCache;
import com.qualevex.mlink.shop.common.ProductStatus;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.SchSearchOptionDTO;
import com.qualevex.mlink.shop.dao.ScheduleInfoDao;
import com.qualevex.mlink.shop.dao.ScheduleInfoDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.tot.common.YDMAGridColumn;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ProductSchedulerShopSearchOptionSetDialog extends CommandDialog {

	/**
	 * Used as the shell text and as the title of every information box this dialog shows.
	 */
	public String TITLE = "검색조건 선택";
	//
	public List<ShopOrderMstDto> datasource = null;
	Map<String, ShopProductAdditionDto> MapProductAddition = new HashMap<String, ShopProductAdditionDto>();
	//
	List<List<String>> shopcheck = new ArrayList<List<String>>();
	//
	ProductSchedulerShopDetailDialog _opener;
	/**
	 * Schedule item whose options are listed; it is reused when reloading after a delete and is
	 * passed back to the opener with the chosen option.
	 */
	ScheduleInfoDto _item;
	
	ProductSellmallDialog sellmallopen;
	GridTableViewer gridTableViewer;
	Grid grid;
	
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	private SashForm sashForm;
	
	/**
	 * Grid input. It stays null if the constructor load throws, and it is replaced by a fresh
	 * query after each successful delete.
	 */
	List<SchSearchOptionDTO> schSearchOptionDTO = null;
	
	ShopOrderMstDto dto;
	
	/**
	 * Create the dialog.
	 * @param shell
	 */
	public ProductSchedulerShopSearchOptionSetDialog(Shell shell, ProductSchedulerShopDetailDialog opener, ScheduleInfoDto item) {
		super(shell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		_opener = opener;
		_item = item;
		
		try {
			// Loaded here, before createDialogArea runs, so the init() call at the end of
			// createDialogArea already has data. On failure the grid shows no rows, because
			// MyContentProvider turns null into an empty array.
			schSearchOptionDTO = ScheduleInfoDao.get().selectSch_search_option(item);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}
	
	
	//==========기본적인 코딩 ================
	public void setGridColumns() {
		
		// The index given to each column must match the case number in
		// MyLableProvider.getColumnText, because columns are created in this order. Widths are in
		// pixels.
		col_list.add(0, "SEARCH_OPTION_SEQ", "번호"  ,50);
		col_list.add(1, "SHOPCD", "쇼핑몰"  ,100);
		col_list.add(2, "SHOPSEQ", "쇼핑몰 ID"  ,100);
		col_list.add(3, "OPTION_NAME", "검색조건이름"  ,350);
		col_list.add(4, "SHOPSENDSTATUS", "상품상태"  ,100);
		col_list.add(5, "CATEGORY", "카테고리"  ,290);
		col_list.add(6, "DOMEMALL", "도매몰"  ,100);
		col_list.add(7, "FOLDER", "폴더"	,150);
		col_list.add(8, "DATE_FROM", "시작날짜"  ,150);
		col_list.add(9, "DATE_TO", "종료날짜"  ,150);
		col_list.add(10, "SEARCH_GUBUN", "검색조건"  ,150);
		col_list.add(11, "SEARCH_TEXT", "검색어"  ,150);
		
	}

	
	 /**
     * Create contents of the dialog.
     *
     * @param parent
     */
	@Override
	protected Control createDialogArea(Composite parent) {
		//==============================grid설정===========================
		setGridColumns();
		//==============================grid설정===========================
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1,
				1));
		container.setLayout(new GridLayout(1, false));
		
		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new GridLayout(3, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true,
				1, 1));

		sashForm = new SashForm(composite, SWT.NONE);
		GridData gd_sashForm = new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1);
		gd_sashForm.widthHint = 510;
		sashForm.setLayoutData(gd_sashForm);
		//==============================grid설정===========================
		int option = SWT.SINGLE | SWT.BORDER
				| SWT.H_SCROLL | SWT.V_SCROLL;
		// SWT.SINGLE allows at most one selected row, so item[0] is the whole selection.
		gridTableViewer = new GridTableViewer(sashForm, option);
		grid = gridTableViewer.getGrid();
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		
		//그리드 라인 표시 및 색상
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		
		grid.setHeaderVisible(true);
		
		gridTableViewer.addDoubleClickListener(new IDoubleClickListener() {
			
			@Override
			public void doubleClick(DoubleClickEvent event) {
				GridItem[] item = gridTableViewer.getGrid().getSelection();
				SchSearchOptionDTO dto = (SchSearchOptionDTO)item[0].getData();
				if (_opener != null) {
					_opener.init(dto, _item);
				} else {
					init();
				}
				// The close is posted with asyncExec, so it runs after this listener returns
				// rather than disposing the grid while its own event is still being handled.
				Display.getDefault().asyncExec(() -> ProductSchedulerShopSearchOptionSetDialog.this.close());
			}
		});
		
		//===================헤더 색상 및 그리드 정렬============================
		MyCellRenderer myCellRenderer = null;
				
		//그리드에 들어가는 컬럼의 해더타이틀을 세팅한다.
		final MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(1);
		// One GridColumn is made per list entry, in list order, so a grid column index equals the
		// index passed to col_list.add.
		for (YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
						
			//==============================grid설정===========================
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			//==============================grid설정===========================
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			
			int alignment = SWT.NONE;
			// Text-like columns are left-aligned. The number, status, wholesale-mall and date
			// columns fall through to centred.
			if (col.getFiledName().equals("SHOPCD") 
					|| col.getFiledName().equals("SHOPSEQ") 
					|| col.getFiledName().equals("OPTION_NAME")
					|| col.getFiledName().equals("CATEGORY")
					|| col.getFiledName().equals("FOLDER")
					|| col.getFiledName().equals("SHOPSEQ")
					|| col.getFiledName().equals("SEARCH_GUBUN")
					|| col.getFiledName().equals("SEARCH_TEXT"))
				alignment = SWT.LEFT;
			else
				alignment = SWT.CENTER;

			tableViewerColumn_x.setAlignment(alignment);
						
			// Each column gets its own renderer because the alignment differs per column; the
			// renderer gets the same alignment as the column header.
			myCellRenderer = new MyCellRenderer();
			myCellRenderer.setColumnAlign(alignment);
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
				
		}
			
		//===================헤더 색상 및 그리드 정렬============================
 
		//==============================grid설정===========================
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());
		//==============================grid설정===========================

		sashForm.setWeights(new int[] { 80 });
		//
		init();
		return container;
	}
	

	/**
	 * Rebinds the grid to the current option list. It is called at the end of createDialogArea,
	 * and on selection when there is no opener.
	 */
	private void init() {
		gridTableViewer.setInput(schSearchOptionDTO);
	}
	
	/**
	 * Deletes by search_option_seq. It stops early when no row is selected or the user declines
	 * the confirmation.
	 */
	private void delete() {
		GridItem[] item = gridTableViewer.getGrid().getSelection();
		if(item.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "선택된 검색조건이 없습니다.");
			return;
		}
		
		boolean b = MessageDialog.openQuestion(getShell(), "", "선택한 검색조건을 삭제하시겠습니까?");
		if(!b) return;
		
		SchSearchOptionDTO dto = (SchSearchOptionDTO)item[0].getData();
		int result = 0;
		try {
			result = ScheduleInfoDao.get().deleteSearchOption(dto.getSearch_option_seq());
			// A non-zero result from deleteSearchOption counts as success. The list is then
			// queried again for _item, so the grid matches the database. An exception is only
			// printed, and no message is shown.
			if(result != 0) {
				MessageDialog.openInformation(getShell(), TITLE, "검색조건이 삭제되었습니다.");
				schSearchOptionDTO = ScheduleInfoDao.get().selectSch_search_option(_item);
				gridTableViewer.setInput(schSearchOptionDTO);
			} else {
				MessageDialog.openInformation(getShell(), TITLE, "검색조건 삭제 중 오류가 발생했습니다.");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
    
    @Override
    protected void okPressed() {
    	// Does the same work as the double-click handler, but checks first that a row is selected.
    	// Closing is done through asyncExec instead of super.okPressed.
    	GridItem[] item = gridTableViewer.getGrid().getSelection();
		if(item.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "선택된 검색조건이 없습니다.");
			return;
		}
		SchSearchOptionDTO dto = (SchSearchOptionDTO)item[0].getData();
		if (_opener != null) {
			_opener.init(dto, _item);
		} else {
			init();
		}
		Display.getDefault().asyncExec(() -> ProductSchedulerShopSearchOptionSetDialog.this.close());
    }
    
    
    @Override
	protected void cancelPressed() {
    	// Closes through the same deferred path as selection, instead of calling
    	// super.cancelPressed.
    	Display.getDefault().asyncExec(() -> ProductSchedulerShopSearchOptionSetDialog.this.close());
	}
    
	private Button button_save;
	private Button button_delete;
	private Button button_cancel;
	
	/**
	 * Create contents of the button bar.
	 *
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		button_save = createButton(parent, IDialogConstants.OK_ID, "선택", false);
		button_save.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));
		// The delete button's work is wired through its own selection listener below rather than
		// through the button id.
		button_delete = createButton(parent, IDialogConstants.ABORT_ID, "삭제", false);
		button_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
		button_delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				delete();
			}
		});
		button_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		button_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	/**
	 * Configure the shell.
	 *
	 * @param newShell
	 */
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		// Fixed starting size in pixels. The shell style includes SWT.RESIZE, so the user can
		// still resize it.
		return new Point(676, 451);
	}
	
	/**
	 * Accepts an array or any Collection as input. Anything else, including null, yields no rows.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider{

		@Override
		public Object[] getElements(Object input) { 
		    if (input instanceof Object[]) 
		        return (Object[]) input;
		    if (input instanceof Collection) 
		        return ((Collection<?>) input).toArray();
		    return new Object[0];
		}
			

	}
	
	
	class MyLableProvider extends LabelProvider implements ITableLabelProvider,  ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			// Each element is cast to SchSearchOptionDTO; columnIndex follows the order set in
			// setGridColumns.
			SchSearchOptionDTO dto = (SchSearchOptionDTO)element;
			String value = "";
			
			switch(columnIndex) {
			case 0:
				value = String.valueOf(dto.getSearch_option_seq());
				break;
			case 1:
				// An empty shop code is shown as "전체" (all malls). Otherwise the mall name is
				// looked up, and if the lookup throws, the cell stays empty.
				if(dto.getShopcd().equals("")) value = "전체";
				else
					try {
						value = ShopCommon.getShoppingMallName(dto.getShopcd());
					} catch (Exception e) {
						e.printStackTrace();
					}
				break;
			case 2:
				// A shopseq of 0 is shown as "전체". Otherwise the shop ID is fetched for the code
				// and sequence pair, and it stays empty on error.
				if(dto.getShopseq() == 0) value = "전체";
				else 
					try {
						value = ShopCommonDao.getShopId(dto.getShopcd(), dto.getShopseq());
					} catch (Exception e) {
						e.printStackTrace();
					}
				break;
			case 3:
				value = dto.getOption_name();
				break;
			case 4:
				value = ProductStatus.getText(dto.getShopsendstatus());
				break;
			case 5:
				value = dto.getOption_name();
				try {
					// Left-justifies the category to nine characters and turns every space into a
					// zero. For example, "123" becomes "123      " and then "123000000". Values of
					// nine or more characters are not padded. On success the full category name is
					// returned directly.
					String categoryId = String.format("%-9s", dto.getCategory()).replace(' ', '0');
					return CaffeineCategoryCache.getInstance().getFullCategoryName(categoryId);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				break;
			case 6:
				value = ShopCommon.getDomeMallName(dto.getDomemall());
				break;
			case 7:
				value = dto.getFolder();
				break;
			case 8:
				value = dto.getDate_from();
				break;
			case 9:
				value = dto.getDate_to();
				break;
			case 10:
				value = ShopCommon.findSearchGubun(dto.getSearch_gubun());
				break;
			case 11:
				value = dto.getSearch_text();
				break;
			default:
				value = "";
			}
			return value;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			// Returning null for both colours keeps the grid's default colours.
			return null;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}		
	}
}
