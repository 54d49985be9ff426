/*
 * Shows the product schedule sync sites registered for the current company and lets the user add,
 * modify or delete them. createDialogArea builds three action buttons over a single-selection
 * grid, then calls initGrid, which loads the rows for job code 1 from ScheduleInfoDao and hands
 * that list to the viewer. Each action opens a child dialog or asks for confirmation, then calls
 * initGrid again so the grid reflects the change. The viewer input is only ever the List set by
 * initGrid, or null, and the modify and delete handlers rely on this by indexing that list with
 * the grid's selection index.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ProductSchedulerSyncDTO;
import com.qualevex.mlink.shop.dao.ScheduleInfoDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ProductSchedulerSyncClearSiteDialog extends CommandDialog {
	
	public static String TITLE = "사이트 설정";
	

	/**
	 * Each entry pairs a header text with its pixel width written as a string. The order must
	 * match the column indexes in MyLabelProvider.getColumnText, and the width goes through
	 * Integer.parseInt when the columns are built.
	 */
	String[][] column_name_shop 	= { { "쇼핑몰명", "150" }
																																				, { "ID", "150" }
																																				, { "닉네임", "150" }
																																				, { "작업일자", "270" } 																																				
																																				};

	private ProductSchedulerDialog _opener;
	
	private Button btn_siteAdd;
	private Button btn_siteModify;
	private Button btn_siteDelete;

	private GridTableViewer gridTableViewer_shop;
	private Grid grid_shop;
	
	private boolean _set_flag 	= false;
	private int _set_seq	= 0;
	
	
	public ProductSchedulerSyncClearSiteDialog(Shell parentShell, ProductSchedulerDialog opener, boolean set_flag, int set_seq) {
		super(parentShell);
		
		this._opener 	= opener;
		this._set_flag 	= set_flag;
		this._set_seq	= set_seq;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		Composite composite_header = new Composite(container, SWT.NONE);
		composite_header.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		composite_header.setLayout(new GridLayout(3, false));
		
		btn_siteAdd = new Button(composite_header, SWT.NONE);
		btn_siteAdd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btn_siteAdd.setText("추가");
		btn_siteAdd.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		btn_siteAdd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {				
				btn_siteAdd_selectionEvent();
			}
		});
		
		btn_siteModify = new Button(composite_header, SWT.NONE);
		btn_siteModify.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btn_siteModify.setText("수정");
		btn_siteModify.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N수정.png"));
		btn_siteModify.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {				
				btn_siteModify_selectionEvent();
			}
		});
		
		btn_siteDelete = new Button(composite_header, SWT.NONE);
		btn_siteDelete.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btn_siteDelete.setText("삭제");
		btn_siteDelete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
		btn_siteDelete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {				
				btn_siteDelete_selectionEvent();
			}
		});
		
		Composite composite_body = new Composite(container, SWT.NONE);
		composite_body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_body.setLayout(new GridLayout(1, false));

		// SWT.SINGLE allows at most one selected row, so getSelectionIndex names the single item
		// that the modify and delete handlers act on.
		gridTableViewer_shop = new GridTableViewer(composite_body, SWT.SINGLE | SWT.READ_ONLY | SWT.H_SCROLL | SWT.V_SCROLL);
		gridTableViewer_shop.setContentProvider(new MyContentProvider());
		gridTableViewer_shop.setLabelProvider(new MyLabelProvider());
		
		// Double-clicking a row takes the same path as the modify button, which opens the detail
		// dialog for that row.
		gridTableViewer_shop.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {				
				btn_siteModify_selectionEvent();
			}
		});
		
		grid_shop = gridTableViewer_shop.getGrid();
		grid_shop.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true, 11, 1));
		grid_shop.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid_shop.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));

		grid_shop.setLinesVisible(true);
		grid_shop.setHeaderVisible(true);

		// One header renderer and one cell renderer instance are shared by every column created in
		// the loop below.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(1);

		MyCellRenderer myCellRenderer = new MyCellRenderer();
		myCellRenderer.setColumnAlign(SWT.CENTER);
		
		GridColumn tableViewerColumn_x = null;

		for (int i = 0; i < column_name_shop.length; i++) {
			final String[] column = column_name_shop[i];

			tableViewerColumn_x = new GridColumn(grid_shop, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);

			tableViewerColumn_x.setCellRenderer(myCellRenderer);
			// For example, the last entry's "270" gives a 270-pixel column for the schedule
			// description.
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
		}
		

    	// Rows are loaded only after the columns exist, so each label provider index has a column
    	// to fill.
    	initGrid();		

		return container;		
	}
	
	private void initGrid() {
		// The company number comes from the session as text and is parsed outside the try, so a
		// non-numeric value propagates out of initGrid instead of being printed.
		int compno = Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno());
    	// The delete handler passes the same literal 1, so deletes hit the same job code this grid
    	// lists.
    	int jobCode = 1;
    	
    	List<ProductSchedulerSyncDTO> syncInfo = new ArrayList<>();
    	
    	try {
			syncInfo = ScheduleInfoDao.get().getProductScheduleSyncSiteByJobcd(compno, jobCode);
			
	    	// Setting null first makes the viewer drop its current rows before the fresh list is
	    	// set; MyContentProvider returns no elements for null.
	    	gridTableViewer_shop.setInput(null);
	    	gridTableViewer_shop.setInput(syncInfo);
	    	
		} catch (Exception e) {
			// On a DAO failure the grid keeps whatever rows it already showed.
			e.printStackTrace();
		}		
	}
		
	/**
	 * Opens the site picker in ADD mode with no existing entries, then reloads the grid once the
	 * picker returns, whatever the user did there.
	 */
	private void btn_siteAdd_selectionEvent() {		
		ProductSchedulerSyncClearSiteSelectDialog dialog = new ProductSchedulerSyncClearSiteSelectDialog(getShell(), "ADD", null);
		dialog.open();
		initGrid();		
	}
	
	private void btn_siteModify_selectionEvent() {		
		
		// With a row selected, the detail dialog edits that one entry; with no selection, the site
		// picker opens in MODIFY mode over the whole loaded list.
		if(this.grid_shop.getSelectionIndex() > -1) {
			// The selection index doubles as the list index, which holds because the grid shows
			// the list's elements in order.
			ProductSchedulerSyncDTO item = ((List<ProductSchedulerSyncDTO>) this.gridTableViewer_shop.getInput()).get(this.grid_shop.getSelectionIndex());
			
			if(item != null) {
				ProductSchedulerSyncClearSiteDetailDialog dialog = new ProductSchedulerSyncClearSiteDetailDialog(getShell(), "MODIFY", item);
				dialog.open();
				
				initGrid();
			} else {
				MessageDialog.openInformation(getShell(), TITLE, "선택된 정보가 존재하지 않습니다.");
			}
		} else {
			// The input is null when no list has been set; an empty list still opens the picker.
			List<ProductSchedulerSyncDTO> items = (List<ProductSchedulerSyncDTO>) this.gridTableViewer_shop.getInput();
			
			if(items != null) {
				ProductSchedulerSyncClearSiteSelectDialog dialog = new ProductSchedulerSyncClearSiteSelectDialog(getShell(), "MODIFY", items);
				dialog.open();
				
				initGrid();
			} else {
				MessageDialog.openInformation(getShell(), TITLE, "선택된 정보가 존재하지 않습니다.");
			}
		}
	}
	
	private void btn_siteDelete_selectionEvent() {
		
		// nothing selected: nothing to delete
		if(this.grid_shop.getSelectionIndex() < 0) {
			return;
		}
		
		ProductSchedulerSyncDTO item = ((List<ProductSchedulerSyncDTO>) this.gridTableViewer_shop.getInput()).get(this.grid_shop.getSelectionIndex());
	    
		// The user must accept the confirmation question before the DAO is called; declining
		// leaves the row untouched.
		if(item != null) {
		    
		    boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "선택하신 정보를 삭제하시겠습니까 ?");
		    
		    if(flag) {
		    	try {
		    		// The shop sequence is passed as text, and any result above 0 counts as a
		    		// successful delete, so 0 reports failure.
		    		int result = ScheduleInfoDao.get().deleteScheduleSyncSite(1, item.getShopcd(), String.valueOf(item.getShopseq()));
			    	
			    	if(result > 0) {
			    		MessageDialog.openInformation(getShell(), TITLE, "정상적으로 삭제가 완료되었습니다.");
			    	} else {
			    		MessageDialog.openInformation(getShell(), TITLE, "삭제에 실패했습니다.");
			    	}
			    	
			    	// The grid is reloaded after both the success and the failure message, but not
			    	// after an exception.
			    	initGrid();
		    	} catch (Exception e) {
		    		e.printStackTrace();
		    		
		    		MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
				}		    	
		    }
		}
	}
	
	/**
	 * Accepts an array or any Collection as the viewer input; anything else, including null, gives
	 * an empty grid.
	 */
	@SuppressWarnings("rawtypes")
	private class MyContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection) {
				return ((Collection) inputElement).toArray();
			} else {
				return new Object[0];
			}
		}
	}

	private class MyLabelProvider extends ColumnLabelProvider implements ITableLabelProvider {
		/**
		 * Index 0 turns the shop code into a mall name through ShopCommon, and index 3 builds a
		 * weekly schedule sentence from the sync day, hour and minute. Any index past 3 yields an
		 * empty string.
		 */
		public String getColumnText(Object element, int columnIndex) {
			ProductSchedulerSyncDTO dto 	= (ProductSchedulerSyncDTO) element;
			switch (columnIndex) {
			case 0:
				return ShopCommon.getShoppingMallName(dto.getShopcd());
			case 1:
				return dto.getShoppingid();
			case 2:
				return dto.getNickname();
			case 3:
				return String.format("매주 %s요일 %s시 %s분에 작동", ShopCommon.getDayString(dto.getSyncday()), dto.getSynchour(), dto.getSyncmin());
			}
			return "";
		}
		
		/**
		 * No column shows an icon.
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		};
	}	
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();		
	}
	
	/**
	 * Only a close button is added, mapped to CANCEL_ID, so the dialog has no OK action and
	 * closing goes through cancelPressed.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		Button btnCancel =createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}		
	
    /**
     * Starts at 750 by 550 pixels, which fits the 720 pixels of column width (three 150s plus
     * 270).
     */
    protected Point getInitialSize() {		
		return new Point(750, 550);
    }
}
