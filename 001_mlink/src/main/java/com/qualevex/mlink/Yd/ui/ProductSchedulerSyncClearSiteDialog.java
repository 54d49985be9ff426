/*
 * Lists the scheduled sync sites for the current company in a grid and lets the user add, edit or
 * delete them. initGrid loads the rows from ScheduleInfoDao using the session's company number and
 * job code 1. The add, modify and delete handlers each open a child dialog or run a DAO call, then
 * call initGrid again so the grid shows the stored state. MyContentProvider and MyLabelProvider
 * turn the loaded ProductSchedulerSyncDTO list into grid rows. Row selection is mapped straight
 * back into that same input list.
 */
package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ProductSchedulerSyncDTO;
import com.qualevex.mlink.shop.dao.ScheduleInfoDao;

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

public class ProductSchedulerSyncClearSiteDialog  extends CommandDialog {

	public static String TITLE = "사이트 설정";
	
	/**
	 * Each pair is a header text and a pixel width, and the width is read with Integer.parseInt.
	 * The order must match the column indexes 0 to 3 in MyLabelProvider.getColumnText. The widths
	 * add up to 720, which fits inside the 750-pixel initial size.
	 */
	String[][] column_name_shop = { 
			{ "쇼핑몰명", "150" }, 
			{ "ID", "150" }, 
			{ "닉네임", "150" }, 
			{ "작업일자", "270" } };

	private ProductSchedulerDialog _opener;
	private Button btn_siteAdd;
	private Button btn_siteModify;
	private Button btn_siteDelete;
	
	private GridTableViewer gridTableViewer_shop;
	private Grid grid_shop;
	
	public ProductSchedulerSyncClearSiteDialog(Shell parentShell, ProductSchedulerDialog opener) {
		super(parentShell);
		this._opener = opener;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Composite composite_header = new Composite(container, SWT.NONE);
		composite_header.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		// Three columns give each of the three header buttons its own cell in one row.
		composite_header.setLayout(new GridLayout(3, false));
		
		btn_siteAdd = new Button(composite_header, SWT.NONE);
		btn_siteAdd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btn_siteAdd.setText("추가");
		btn_siteAdd.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N등록.png"));
		btn_siteAdd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_siteAdd_selectionEvent();
			}
		});
		
		btn_siteModify = new Button(composite_header, SWT.NONE);
		btn_siteModify.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btn_siteModify.setText("수정");
		btn_siteModify.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N수정.png"));
		btn_siteModify.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_siteModify_selectionEvent();
			}
		});
		
		btn_siteDelete = new Button(composite_header, SWT.NONE);
		btn_siteDelete.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btn_siteDelete.setText("삭제");
		btn_siteDelete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N삭제.png"));
		btn_siteDelete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_siteDelete_selectionEvent();
			}
		});
		
		Composite composite_body = new Composite(container, SWT.NONE);
		composite_body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_body.setLayout(new GridLayout(1, false));
		
		gridTableViewer_shop = new GridTableViewer(composite_body, SWT.V_SCROLL | SWT.H_SCROLL | SWT.READ_ONLY | SWT.SINGLE);
		gridTableViewer_shop.setContentProvider(new MyContentProvider());
		gridTableViewer_shop.setLabelProvider(new MyLabelProvider());
		// A double-click behaves the same as the modify button.
		gridTableViewer_shop.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				btn_siteModify_selectionEvent();
			}
		});
		grid_shop = gridTableViewer_shop.getGrid();
		grid_shop.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 11, 1));
		grid_shop.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid_shop.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid_shop.setLinesVisible(true);
		grid_shop.setHeaderVisible(true);
		
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		MyCellRenderer myCellRenderer = new MyCellRenderer();
		myCellRenderer.setColumnAlign(SWT.CENTER);

		for (int i = 0; i < column_name_shop.length; i++) {
			String[] column = column_name_shop[i];
			GridColumn tableViewerColumn_x = new GridColumn(grid_shop, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
		}
		
		// The rows are loaded once the columns exist, so the label provider has all four columns
		// to fill.
		initGrid();
		
		return container;
	}
	
	private void initGrid() {
		// Throws NumberFormatException if the session's company number is not numeric. That
		// happens outside the try block, so it is not caught here.
		int compno = Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno());
		int jobCode = 1;
		
		try {
			List<ProductSchedulerSyncDTO> syncInfo = ScheduleInfoDao.get().getProductScheduleSyncSiteByJobcd(compno, jobCode);
			// The input is cleared first and then set to the fresh list. If the DAO call throws,
			// neither call runs and the previous rows stay on screen.
			gridTableViewer_shop.setInput(null);
			gridTableViewer_shop.setInput(syncInfo);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The grid is reloaded after the select dialog returns, so any site added there appears.
	 */
	private void btn_siteAdd_selectionEvent() {
		
		ProductSchedulerSyncClearSiteSelectDialog dialog = new ProductSchedulerSyncClearSiteSelectDialog(getShell(), "ADD", null);
		dialog.open();
		
		initGrid();
	}
	
	private void btn_siteModify_selectionEvent() {
		
		if(grid_shop.getSelectionIndex() > -1) {			
			// The selection index is used directly as a list index. This relies on the content
			// provider keeping the list order and on the viewer having no sorter or filter.
			ProductSchedulerSyncDTO item = ((List<ProductSchedulerSyncDTO>)gridTableViewer_shop.getInput()).get(grid_shop.getSelectionIndex());
			if(item != null) {
				
				// With a row selected, that single row is opened for editing in the detail dialog.
				ProductSchedulerSyncClearSiteDetailDialog dialog = new ProductSchedulerSyncClearSiteDetailDialog(getShell(), "MODIFY", item);
				dialog.open();
				
				initGrid();
			}
			else {
				MessageDialog.openInformation(getShell(), TITLE, "선택된 정보가 존재하지 않습니다.");
			}
		}
		else {
			// Not Select Item
			List<ProductSchedulerSyncDTO> items = (List<ProductSchedulerSyncDTO>)gridTableViewer_shop.getInput();
			
			// With no row selected, the whole loaded list goes to the select dialog in MODIFY
			// mode. A message appears only when nothing has been loaded at all.
			if(items != null) {
				ProductSchedulerSyncClearSiteSelectDialog dialog = new ProductSchedulerSyncClearSiteSelectDialog(getShell(), "MODIFY", items);
				dialog.open();
				
				initGrid();
			}
			else {
				MessageDialog.openInformation(getShell(), TITLE, "선택된 정보가 존재하지 않습니다.");
			}
		}
	}
	
	private void btn_siteDelete_selectionEvent() {
		
		// nothing to delete while no row is selected
		if(grid_shop.getSelectionIndex() < 0)
			return;
		
		// The row is found by index, the same way as in the modify handler.
		ProductSchedulerSyncDTO item = ((List<ProductSchedulerSyncDTO>)gridTableViewer_shop.getInput()).get(grid_shop.getSelectionIndex());
		if(item != null) {
			boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "선택하신 정보를 삭제하시겠습니까 ?");
			if(flag) {
				try {
					// The first argument is 1, the same job code that initGrid loads with. The
					// sequence number is passed as a string. A result above 0 counts as success.
					int result = ScheduleInfoDao.get().deleteScheduleSyncSite(1, item.getShopcd(), String.valueOf(item.getShopseq()));
					if(result > 0)
						MessageDialog.openInformation(getShell(),  TITLE, "정상적으로 삭제가 완료되었습니다.");
					else
						MessageDialog.openInformation(getShell(),  TITLE, "삭제에 실패했습니다.");
					
					// The grid is reloaded after both success and failure, but not when the DAO
					// call throws.
					initGrid();
				}
				catch(Exception e) {
					e.printStackTrace();
					
					// On an exception, the exception's message is shown to the user.
					MessageDialog.openInformation(getShell(),  TITLE, e.getMessage());
				}
			}
		}
	}
	
	private class MyContentProvider implements IStructuredContentProvider {
		/**
		 * Accepts an array or any Collection. Anything else, including a null input, gives an
		 * empty grid.
		 */
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection) {
				return ((Collection<?>) inputElement).toArray();
			}
			return new Object[0];
		}
	}
	
	private class MyLabelProvider extends ColumnLabelProvider implements ITableLabelProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {

			// Every element is cast to ProductSchedulerSyncDTO, so the input list must hold only
			// that type.
			ProductSchedulerSyncDTO dto = (ProductSchedulerSyncDTO) element;

			switch (columnIndex) {
			case 0:
				return ShopCommon.getShoppingMallName(dto.getShopcd());
			case 1:
				return dto.getShoppingid();
			case 2:
				return dto.getNickname();
			case 3:
				// Builds one weekly schedule sentence from the day name that ShopCommon returns
				// for syncday, plus the sync hour and minute.
				return String.format("매주 %s요일 %s시 %s분에 작동", ShopCommon.getDayString(dto.getSyncday()), dto.getSynchour(), dto.getSyncmin());
			default:
				break;
			}

			// Column indexes outside 0 to 3 show an empty cell.
			return "";
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	/**
	 * Create contents of the button bar.
	 * 
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Only a Cancel button is created, so the dialog is always closed through cancelPressed.
		Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// A fixed starting size that is wide enough for the 720 pixels of columns.
		return new Point(750, 550);
	}
	
}
