/*
 * Shows a dialog that lists the saved Excel form masters in a single-selection Nebula grid and
 * lets the user add, copy, modify or delete them. createDialogArea first fills col_list, builds
 * the buttons and the grid columns from it, then calls init(), which loads every master from
 * UserExcelFormDao and sets the list as the viewer input. Add, modify and double-click all go
 * through openUserExcelFormDetail; add passes seq 0, and the others pass the selected row's seq.
 * Copy and delete call the DAO and then call init() again so that the grid shows the new state.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.dao.UserExcelFormDao;
import com.qualevex.mlink.shop.dao.UserExcelFormMasterDto;
import com.qualevex.mlink.tot.common.YDMAGridColumn;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;

import java.util.Collection;
import java.util.List;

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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class UserExcelFormManager extends CommandDialog 
{

	String TITLE = "엑셀양식설정";
	/**
	 * Column definitions in display order. Both the grid columns built in createDialogArea and the
	 * column indices in MyLableProvider follow this order.
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList();	
	private GridTableViewer gridTableViewer;
	List<UserExcelFormMasterDto> UserExcelFormMasterList;
	/**
	 * Seq of the most recently acted-on row, overwritten by double-click, modify, copy and delete
	 * before each use.
	 */
	int masterSeq = 0;
	final Shell shell = getShell();

	/**
	 * The opener argument is accepted but not stored or used. Only the parent shell reaches the
	 * superclass.
	 */
	public UserExcelFormManager(Shell parentShell, OrderListUpload11stManager opener) 
	{
		super(parentShell);
		
	}
	
	
	/**
	 * Appends seven columns with indices 0 to 6 to col_list. If a column is added, removed or
	 * reordered here, the matching case in MyLableProvider.getColumnText must change too, or cells
	 * will show the wrong field.
	 */
	public void setGridColumns()
	{
		int i = 0;
		col_list.add(i++, "seq", 		"No.", 			50);
		col_list.add(i++, "excelformname", 		"엑셀양식이름", 	250);
		col_list.add(i++, "useyn",		"사용여부",			70);		
		col_list.add(i++, "registrant", 		"등록자",		100);
		col_list.add(i++, "registrantDt",	"등록일",		120);
		col_list.add(i++, "modifier",		"수정자",		100);
		col_list.add(i++, "modificationDt", 	"수정일",		120);
	}
	
	@Override
	protected Control createDialogArea(Composite parent) 
	{
		setGridColumns();
		
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// With no layout, every child below is placed by absolute setBounds coordinates inside the
		// 700-pixel-wide working area.
		container.setLayout(null);
		
		Composite composite = new Composite(container, SWT.NONE);
		composite.setBounds(10, 10, 700, 35);

		Button btn_addForm = new Button(composite, SWT.NONE);
		btn_addForm.setText("엑셀양식추가");
		btn_addForm.setBounds(0, 5, 125, 25);
		btn_addForm.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));		
		btn_addForm.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Seq 0 tells the detail dialog to create a new form rather than edit an existing
				// one.
				openUserExcelFormDetail(0);	
			}
		});


		Button btn_copy = new Button(composite, SWT.NONE);
		btn_copy.setText("복사");
		btn_copy.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N복사.png"));
		btn_copy.setBounds(469, 5, 73, 25);
		btn_copy.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				copyExcelForm();
			}
		});

		Button btn_modify = new Button(composite, SWT.NONE);
		btn_modify.setText("수정");
		btn_modify.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N수정.png"));
		btn_modify.setBounds(548, 5, 73, 25);
		btn_modify.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				modifyExcelForm();	
			}
		});

		Button btn_delete = new Button(composite, SWT.NONE);
		btn_delete.setText("삭제");		
		btn_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
		btn_delete.setBounds(627, 5, 73, 25);
		btn_delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				deleteExcelForm();
			}
		});

		SashForm sashForm = new SashForm(container, SWT.NONE);
		sashForm.setBounds(10, 50, 700, 475);

		gridTableViewer = new GridTableViewer(sashForm, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL);

		Grid grid;
		grid = gridTableViewer.getGrid();
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);
		
		gridTableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				// SWT.SINGLE limits the selection to at most one row, so item[0] is the row that
				// was double-clicked.
				GridItem[] item =  gridTableViewer.getGrid().getSelection(); 
				UserExcelFormMasterDto dto = (UserExcelFormMasterDto)item[0].getData();	
				masterSeq = dto.getSeq();
				openUserExcelFormDetail(masterSeq);
			}
		});


		// One header renderer is shared by all columns so that every header gets the same dark
		// background and white text. Each column gets its own cell renderer instance.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		
		for(YDMAGridColumn col : col_list.getColumns()){	
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);   		
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());	
			MyCellRenderer myCellRenderer = new MyCellRenderer();  
			tableViewerColumn_x.setCellRenderer(myCellRenderer);  					
		}


		// The sash holds only the grid, so a single weight gives it the full area.
		sashForm.setWeights(new int[] {1});

		
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());

		// Loading must come after the content and label providers are set, because setInput
		// renders the rows through them.
		init();
		return container;

	}
	


	/**
	 * Reloads the whole master list and replaces the viewer input, which also refreshes the grid.
	 * If the DAO throws, the exception is dropped and the field keeps its previous value. On the
	 * first load that value is null, which MyContentProvider shows as an empty grid.
	 */
	public void init() 
	{
		try {
			UserExcelFormMasterList= UserExcelFormDao.get().getExcelFormMasterAll();
		} catch (Exception e) {}
	    gridTableViewer.setInput(UserExcelFormMasterList); 
	}

	class MyLableProvider extends LabelProvider  implements ITableLabelProvider, ITableColorProvider    
	{

		/**
		 * Maps each column index to one DTO field, following the order in setGridColumns. Indices
		 * 7 and above fall outside the if and return an empty string.
		 */
		public String getColumnText(Object element, int columnIndex) 
		{
			UserExcelFormMasterDto dto = (UserExcelFormMasterDto)element;
			String value = "";

			if (columnIndex < 7) 
			{	
				switch (columnIndex) 
				{
				case 0:
					// A seq of 0 shows as a blank cell instead of "0".
					if(dto.getSeq() == 0) {
						value = "";
					}else {
						value = String.valueOf(dto.getSeq());
					}
					break;
				case 1:
					if(dto.getExcelFormName().equals("")) {
						value = "";
					}else {
						value = dto.getExcelFormName();
					}
					break;
				case 2:
					if(dto.getUseYN().equals("")) {
						value = "";
					}else {
						value = dto.getUseYN();
					}
					break;
				case 3:
					if(dto.getRegistrant().equals("")) {
						value = "";
					}else {
						value = dto.getRegistrant();
					}
					break;
				case 4:
					// 2000-01-01 is treated as an unset date
					if(dto.getRegistrationDt().toString().equals("") || dto.getRegistrationDt().toString().equals("2000-01-01")) {
						value = "";
					}else {
						value = dto.getRegistrationDt().toString();
					}
					break;
				case 5:
					if(dto.getModifier().equals("")) {
						value = "";
					}else {
						value = dto.getModifier().toString();
					}
					break;
				case 6:
					// Uses the same unset-date rule as the registration date in case 4.
					if(dto.getModificationDt().toString().equals("") || dto.getModificationDt().toString().equals("2000-01-01")) {
						value = "";
					}else {
						value = dto.getModificationDt().toString();
					}
					break;
				default:
					value = col_list.getFieldValue(dto, col_list.getFieldName(columnIndex));
					break;
				}
			}
			return value;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) { return null; }
		@Override
		public Color getBackground(Object element, int columnIndex) { return null; } 
		@Override
		public Image getColumnImage(Object element, int columnIndex) { return null; }

	}



	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider	
	{		
		@Override
		public Object[] getElements(Object inputElement) 
		{
			// Arrays are returned unchanged and collections are converted with toArray. Any other
			// input, including null, gives an empty array, so the grid is empty rather than
			// failing.
			if (inputElement instanceof Object[]) 
			{
				return (Object[]) inputElement;
			} 
			else if (inputElement instanceof Collection) 
			{
				return ((Collection<?>) inputElement).toArray();
			} 
			else 
			{
				return new Object[0];
			}		
		} 


	}
	
	
	/**
	 * The parameter shadows the masterSeq field. The detail dialog receives this manager, so it
	 * can call back into it, for example to call init() again.
	 */
	private void openUserExcelFormDetail(int masterSeq) 
	{
		UserExcelFormDetail.show(getShell(), masterSeq, this);
	}
	
	
	
	private void modifyExcelForm() {

			GridItem[] item =  gridTableViewer.getGrid().getSelection(); 
			// When no row is selected, the user gets a message and no detail dialog opens.
			if(item.length == 0) 
			{
				MessageDialog.openInformation(getShell(), TITLE, "항목을 선택하신 후에 수정을 진행하여 주시기 바랍니다.");
				return;
			}
			
			UserExcelFormMasterDto dto = (UserExcelFormMasterDto)item[0].getData();
	
			masterSeq = dto.getSeq();
	
			openUserExcelFormDetail(masterSeq);

	}


	
	
	private void copyExcelForm() 
	{

		GridItem[] item =  gridTableViewer.getGrid().getSelection(); 
		if(item.length == 0) 
		{
			MessageDialog.openInformation(getShell(), TITLE, "항목을 선택하신 후에 복사를 진행하여 주시기 바랍니다.");
			return;
		}
		
		UserExcelFormMasterDto dto = (UserExcelFormMasterDto)item[0].getData();
		
		masterSeq = dto.getSeq();
		
		// The DAO signals failure by returning -1. Any other value counts as success, and the list
		// is reloaded so the copied form appears.
		int retseq = UserExcelFormDao.get().callInsertCopyExcelMaster(masterSeq);
		if(retseq == -1)
		{
			MessageDialog.openInformation(getShell(), TITLE, "복사에 실패하였습니다.");
		}
		else
		{
			init();
		}
		
	}



	private void deleteExcelForm() {

		GridItem[] item =  gridTableViewer.getGrid().getSelection(); 
		if(item.length == 0) 
		{
			MessageDialog.openInformation(getShell(), TITLE, "항목을 선택하신 후에 삭제를 진행하여 주시기 바랍니다.");
			return;
		}
		
		

		// Nothing is deleted unless the user confirms. Cancelling leaves both the grid and
		// masterSeq unchanged.
		if(MessageDialog.openQuestion(getShell(), TITLE ,"사용자 양식을 삭제하시겠습니까?")) 
		{

			UserExcelFormMasterDto dto = (UserExcelFormMasterDto)item[0].getData();
			
			masterSeq = dto.getSeq();
			
			int retseq;
			// Exceptions are mapped to -1, so a thrown error and a -1 from the DAO both show the
			// same failure message.
			try {
				retseq = UserExcelFormDao.get().deleteExcelMaster(masterSeq);
			} catch (Exception e) {
				retseq = -1;
			}
			if(retseq == -1)
			{
				MessageDialog.openInformation(getShell(), TITLE, "삭제에 실패하였습니다.");
			}
			else
			{
		
				init();
			}
		}

	}

	

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Only a close button is created. Id 1 is the JFace cancel id, so there is no OK button,
		// and closing never triggers an OK action.
		Button btn_cancel = createButton(parent, 1, "닫기", false);
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	
	@Override
	protected void configureShell(Shell newShell) 
	{
		// TITLE is also the title of every message box this dialog shows.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// The size leaves a margin around the 700 by 525 area covered by the absolute-positioned
		// button row and grid, and room for the button bar below it.
		return new Point(741, 625);
	}

}
