/*
 * Shows a user's saved Excel form definitions in a grid and lets the user add one, copy a sample,
 * copy, edit or delete an existing one. init loads every master record through UserExcelFormDao
 * and makes the list the grid's input. Add, copy and edit open an ExcelFormDetail window on the
 * Swing event thread and then call refresh. refresh reloads the list on the SWT display thread.
 * Delete asks for confirmation, calls the DAO directly and refreshes on success. The grid's column
 * layout comes from col_list, and the label provider maps each column index to a DTO field.
 */
package com.qualevex.mlink.shop.liteOrder;

import com.qualevex.mlink.shop.dao.UserExcelFormDao;
import com.qualevex.mlink.shop.dao.UserExcelFormMasterDto;
import com.qualevex.mlink.tot.common.YDMAGridColumn;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.ui.CommandDialog;
import com.qualevex.mlink.tot.ui.MyCellRenderer;
import com.qualevex.mlink.tot.ui.MyColumnHeaderRenderer;

import java.util.Collection;
import java.util.List;

import javax.swing.SwingUtilities;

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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * A CommandDialog whose content is built in createDialogArea; its button bar holds only a close
 * button.
 */
public class ExcelFormManager extends CommandDialog {
	
	/**
	 * Used by configureShell as the window title.
	 */
	String TITLE = "엑셀양식설정";
	
	String dateFrom, dateTo, dateFrom2, dateTo2;
	Button btn_noauto;
	private Combo combo;
	
	/**
	 * Column definitions in display order; a column's position here is the columnIndex that
	 * MyLableProvider receives.
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	
	// 데이터(저장로딩비교용)
	List<UserExcelFormMasterDto> userExcelFormMasterDto= null;
	List<UserExcelFormMasterDto> UserExcelFormMasterList;
	
	// 그리드
	private GridTableViewer gridTableViewer;
	
	protected String copyValue;
	int masterSeq = 0;
	
	/**
	 * Evaluated once at construction, after the superclass constructor has run; the methods below
	 * call getShell() directly rather than reading this field.
	 */
	final Shell shell = getShell(); 
	
	// constructor
	public ExcelFormManager(Shell shell) {
		super(shell);
	}
	

	// setGridColumns
	public void setGridColumns() {
		// i runs from 0 to 12, so each column gets its position in declaration order; cases 0 to 6
		// in getColumnText depend on this order.
		int i = 0;
		col_list.add(i++, "row_no", "No.", 50);
		col_list.add(i++, "name", "엑셀양식이름", 150);
		col_list.add(i++, "useyn", "사용여부", 70);
		col_list.add(i++, "createdt", "등록일", 120);
		col_list.add(i++, "createuser", "등록자", 100);
		col_list.add(i++, "modifydt", "수정일", 120);
		col_list.add(i++, "modifyuser", "수정자", 100);
		// The columns from here on have width 0, so they are created in the grid but not visible.
		col_list.add(i++, "seq", "기본키", 0);
		col_list.add(i++, "top_insert_row", "상단 행 삽입", 0);
		col_list.add(i++, "gubun1", "구분자1", 0);
		col_list.add(i++, "gubun2", "구분자2", 0);
		col_list.add(i++, "gubun3", "구분자3", 0);
		col_list.add(i++, "gubun4", "구분자4", 0);
	}
	
	

	protected Control createDialogArea(Composite parent) {
		// Columns must be defined before the loop below creates a GridColumn for each entry.
		setGridColumns();
		
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// With no layout, every child is placed by its setBounds call; the button row and the grid
		// both start at x=10 and are 700 wide.
		container.setLayout(null);
		
		
		Composite composite = new Composite(container, SWT.NONE);
		composite.setBounds(10, 10, 700, 35);
		
		//***** 상단 버튼창 ****//
		// 추가 버튼
		Button btn_addForm = new Button(composite, SWT.NONE);
		btn_addForm.setText("엑셀양식추가");
		btn_addForm.setBounds(0, 5, 125, 30);
		btn_addForm.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		btn_addForm.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				insert();
				}
		});
		
		// 샘플 양식 콤보박스
		combo = new Combo (composite, SWT.READ_ONLY);
		combo.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		combo.setBounds(198, 7, 140, 30);
		// Entry 0 is a prompt rather than a sample; sampleCopy treats index 0 as "nothing chosen".
		combo.setItems(getSample());
		combo.select(0);	// 기본값 선택(무)
		
		// 샘플 양식 복사 버튼
		Button btn_copy2 = new Button(composite, SWT.NONE);
		btn_copy2.setText("샘플 양식 복사");
		btn_copy2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N복사.png"));
		btn_copy2.setBounds(344, 5, 120, 30);
		btn_copy2.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				sampleCopy();
				}
			});
		
		// 복사 버튼
		Button btn_copy = new Button(composite, SWT.NONE);
		btn_copy.setText("복사");
		btn_copy.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N복사.png"));
		btn_copy.setBounds(469, 5, 73, 30);
		btn_copy.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				copy();
				}
			});
		
		// 수정 버튼
		Button btn_modify = new Button(composite, SWT.NONE);
		btn_modify.setText("수정");
		btn_modify.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N수정.png"));
		btn_modify.setBounds(548, 5, 73, 30);
		btn_modify.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				update();
				}
			});
		
		// 삭제 버튼
		Button btn_delete = new Button(composite, SWT.NONE);
		btn_delete.setText("삭제");
		btn_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
		btn_delete.setBounds(627, 5, 73, 30);
		btn_delete.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				delete();
				}
		});
		
		
		// sashform
		SashForm sashForm = new SashForm(container, SWT.NONE);
		sashForm.setBounds(10, 50, 700, 475);
	
		// 그리드 설정
		gridTableViewer = new GridTableViewer(sashForm, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE);
		Grid grid = gridTableViewer.getGrid();
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);
		
		// A double-click goes through the same selection check and edit path as the modify button.
		gridTableViewer.addDoubleClickListener(new IDoubleClickListener() {
			
			@Override
			public void doubleClick(DoubleClickEvent event) {
				update();
			}
		});
		
		
		// One header renderer is shared by every column; each column gets its own cell renderer.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(1);
		
		for(YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			
			// -> 컬럼 속성 설정
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			// <-
			
			MyCellRenderer myCellRenderer = new MyCellRenderer();
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}
		
		// The sash holds only the grid, so one weight is given.
		sashForm.setWeights(new int[] {1});
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());
		
		// Runs after the content and label providers are set, because setInput needs the content
		// provider.
		init();
		
		return container;
	}

	// init
	public void init() {
		// A failed load is swallowed and the field keeps its previous value, null on first open;
		// getElements turns null into an empty array, so the grid shows no rows.
		try {
			userExcelFormMasterDto = UserExcelFormDao.get().getUserExcelFormMasterAll();
		}catch (Exception e) {
			
		}
		
		gridTableViewer.setInput(userExcelFormMasterDto);
	}
	
	private void insert() {
		// ExcelFormDetail is shown on the Swing event thread, not the SWT thread; refresh runs
		// after setVisible returns and hands the reload back to the SWT display.
		SwingUtilities.invokeLater(() -> {
			ExcelFormDetail dialog = new ExcelFormDetail(null);
			dialog.setVisible(true);
			refresh();
		});
		
	}	
	private void sampleCopy() {
		int index = combo.getSelectionIndex();
		
		// Index 0 is the prompt entry from getSample, so no sample is selected.
		if(index == 0) {
			MessageDialog.openInformation(getShell(), "샘플 엑셀 복사", "왼쪽 리스트에서 샘플을 선택한 후 클릭해주세요.");
			return;
		}
		
		// The text is read here on the SWT thread, because SWT widgets cannot be accessed from the
		// Swing thread the lambda runs on.
		String text = combo.getText();		
		SwingUtilities.invokeLater(() -> {
			// index follows getSample's order, e.g. the second entry arrives as 1.
			ExcelFormDetail dialog = new ExcelFormDetail(null, index, text);
			dialog.setVisible(true);
			refresh();
		});
		
	}
	private void copy() {	
		
		GridItem item[] = gridTableViewer.getGrid().getSelection();
		
		if(item.length == 0) {
			MessageDialog.openInformation(getShell(), "엑셀 저장 양식 복사", "복사할 양식을 선택한 후에 수정해주시길 바랍니다.");
			return;
		}
		
		// getData returns the element the viewer bound to that row, which is a DTO from the input
		// list.
		UserExcelFormMasterDto dto = (UserExcelFormMasterDto) item[0].getData();
		
		SwingUtilities.invokeLater(() -> {
			// This call differs from the one in update only by the boolean, true here and false
			// there.
			ExcelFormDetail dialog = new ExcelFormDetail(null, dto, true);
			dialog.setVisible(true);
			refresh();
		});
	}
	private void update() {
		GridItem item[] = gridTableViewer.getGrid().getSelection();
		
		if(item.length == 0) {
			MessageDialog.openInformation(getShell(), "엑셀 저장 양식 수정", "수정할 양식을 선택한 후에 수정해주시길 바랍니다.");
			return;
		}
		
		UserExcelFormMasterDto dto = (UserExcelFormMasterDto) item[0].getData();
		
		SwingUtilities.invokeLater(() -> {
			ExcelFormDetail dialog = new ExcelFormDetail(null, dto, false);
			dialog.setVisible(true);
			refresh();
		});
	}
	
	// 엑셀양식 삭제
    private void delete() {
		
		GridItem[] item = gridTableViewer.getGrid().getSelection();
		
		if(item.length == 0) {
			MessageDialog.openInformation(getShell(), "엑셀 저장 양식 삭제", "삭제할 양식을 선택한 후에 삭제해주시길 바랍니다.");
			return;
		}
		
		UserExcelFormMasterDto dto = (UserExcelFormMasterDto) item[0].getData();
		
		try {
			// openConfirm returns true only when the user confirms.
			boolean selected = MessageDialog.openConfirm(getShell(), "엑셀 저장 양식 삭제 여부", "엑셀양식이름 : ["+ dto.getExcelFormName() + "] 정말로 삭제하시겠습니까?");
			
			if(selected) {
				int result = UserExcelFormDao.get().deleteExcelForm(dto.getSeq());
			
				// Only a result of exactly 1 shows the success message and refreshes; any other
				// value leaves the dialog without a message.
				if(result == 1) {
					MessageDialog.openInformation(getShell(), "엑셀 저장 양식 삭제 성공", 
							dto.getExcelFormName() + "이 정상적으로 삭제되었습니다.");
					refresh();
				}
			}
		}catch (Exception e) {
			// Any exception from the DAO or dialog calls is reported with its message text.
			MessageDialog.openInformation(getShell(), "엑셀 저장 양식 삭제 실패", "삭제 작업에 실패했습니다. [" + e.getMessage() + "]");
		}
	}
	
    // refresh
	private void refresh() {
		// The reload is posted to the display thread because refresh is called from the Swing
		// thread and grid widgets may be touched only on the SWT thread.
		Display.getDefault().asyncExec(() -> {
			try {
				// If the reload fails, the previous list is kept and shown again.
				userExcelFormMasterDto = UserExcelFormDao.get().getUserExcelFormMasterAll();
			} catch (Exception e) {}

			// The dialog may have been closed before this runnable runs; updating a disposed
			// control would fail.
			if(gridTableViewer.getControl().isDisposed() == false) {
				gridTableViewer.setInput(userExcelFormMasterDto);
				gridTableViewer.refresh();
			}
		});
	}
	
	private String[] getSample() {
		// The first entry is the prompt; entries 1 to 6 are the sample indices passed to
		// ExcelFormDetail.
		return new String[] {"샘플 선택해주세요.", "전체 컬럼 샘플", "오너클랜 주문샘플", "도매매 주문샘플", "CJ택배 기본샘플", "롯데택배 신용샘플", "한진택배 기본샘플"};
	}
	
	protected void createButtonsForButtonBar(Composite parent) {
		// Only a cancel-id button, labelled close, is added, so the dialog has no OK action.
		Button btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	
    protected void configureShell(Shell newShell) {
        newShell.setText(TITLE);
        super.configureShell(newShell);
    }
    
    protected Point getInitialSize() {
        // 741 wide fits the 700-wide content placed at x=10 plus the dialog borders.
        return new Point(741, 625);
    }
	
	// Grid Content Provider
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider{

		/**
		 * Accepts an array or a Collection; anything else, including a null input, yields no rows.
		 */
		@Override
		public Object[] getElements(Object inputElement) {
			if(inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if(inputElement instanceof Collection) {
				return ((Collection<?>) inputElement).toArray();
			}
			
			return new Object[0];
		}
	}
	
	// Grid Label Provider
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider{

		@Override
		public String getColumnText(Object element, int columnIndex) {
			UserExcelFormMasterDto dto = (UserExcelFormMasterDto) element;
			
			String value = "";
			
			// Indices 7 and above get empty text, so the zero-width columns show nothing.
			if(columnIndex < 7) {
				switch (columnIndex) {
					case 0: value = String.valueOf(dto.getRowNo());		break;
					case 1: value = dto.getExcelFormName();		break;
					case 2: value = dto.getUseYN(); break;
					case 3:
						// The registration date is shown only when its string form is non-empty
						// and differs from the fixed date literal; otherwise the cell stays blank.
						if(!dto.getRegistrationDt().toString().equals("")) {
			 				if(!dto.getRegistrationDt().toString().equals("2000-01-01")) {
			 					value = dto.getRegistrationDt().toString();
			 				}
			 			}
						break;
					case 4: value = dto.getRegistrant();			break;
					case 5:
						// Same rule as the registration date, applied to the modification date.
						if(!dto.getModificationDt().toString().equals("")) {
			 				if(!dto.getModificationDt().toString().equals("2000-01-01")) {
			 					value = dto.getModificationDt().toString();
			 				}
			 			}
						break;
					case 6: value = dto.getModifier();		break;
					default: 
						value = col_list.getFieldValue(dto, col_list.getFieldName(columnIndex));
						break;
				}
			}
			
			return value;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			// Returning null for the foreground and background colours leaves the grid's defaults
			// in place.
			return null;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			// No column shows an image.
			return null;
		}
		
	}
}
