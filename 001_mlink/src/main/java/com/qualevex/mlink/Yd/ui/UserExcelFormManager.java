/*
 * Shows every row of the EXCELFORMMASTER table in a Nebula grid dialog, with buttons to add, copy,
 * modify and delete forms. Add, modify and a double click open UserExcelFormDetail with a seq. Add
 * passes 0; the others pass the selected row's seq. Copy and delete call stored procedures; when
 * the call does not return -1, init() reloads the grid from the table. The grid viewer is a static
 * field shared with the static getMasterSeqCount, which reads whichever grid createDialogArea
 * built last. So that method needs the dialog area to exist, or a viewer passed through the second
 * constructor.
 */
package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.YDMAGridColumn;
import com.qualevex.mlink.Yd.common.YDMAGridColumnList;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.data.dao.DBCPInit;
import com.qualevex.mlink.shop.dao.UserExcelFormMasterDto;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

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
import org.eclipse.swt.events.SelectionListener;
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

/**
 * 엑셀양식설정 다이얼로그
 */

public class UserExcelFormManager extends CommandDialog {

	/**
	 * Used both as the shell text and as the title of every message box the dialog opens.
	 */
	String TITLE = "엑셀양식설정";
	
	OrderListUpload11stManager opener;
	
	String dateFrom;
	String dateTo;
	
	String dateFrom2;
	String dateTo2;
	
	Button btn_noauto;	
	/**
	 * The second constructor replaces this list with the caller's list, and setGridColumns then
	 * adds its entries to whichever list is held.
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	List<List<String>> shopcheck = new ArrayList<List<String>>();
		
	List<UserExcelFormMasterDto> userExcelFormMasterDto = null;
	List<UserExcelFormMasterDto> UserExcelFormMasterList; 
	
	/**
	 * Static, so every instance and the static getMasterSeqCount share one viewer; each
	 * createDialogArea call replaces it.
	 */
	static GridTableViewer gridTableViewer;	
	
	protected String copyValue;
	/**
	 * Holds the seq of the row most recently copied, modified, deleted or double-clicked.
	 */
	int masterSeq = 0;
	final Shell shell = getShell();
	static String host;
	
	public UserExcelFormManager(Shell shell, OrderListUpload11stManager opener) {
		super(shell);
		this.opener = opener;
	}
	
	/**
	 * Stores the caller's viewer in the static field, so getMasterSeqCount can see a grid even
	 * before this dialog builds its own.
	 */
	public UserExcelFormManager(Shell parentShell, YDMAGridColumnList col_list, GridTableViewer gridTableViewer) {
		super(parentShell);	
		this.col_list = col_list;
		UserExcelFormManager.gridTableViewer = gridTableViewer;
	}
	
	/**
	 * Registers seven columns, each with a field key, header text and width. The label provider
	 * fills cells by position 0 to 6, so getColumns must yield them in the order seq, name, use
	 * flag, registrant, registration date, modifier, modification date.
	 */
	public void setGridColumns() {
		col_list.add(0, "seq", "No.", 50);
		col_list.add(1, "excelformname", "엑셀양식이름", 250);
		col_list.add(3, "useyn", "사용여부", 70);
		col_list.add(4, "registrant", "등록자", 100);
		col_list.add(5, "registrantDt", "등록일", 120);
		col_list.add(6, "modifier", "수정자", 100);
		col_list.add(7, "modificationDt", "수정일", 120);
	}
	
	/**
	 * Runs setGridColumns on every call, so the column list must be empty, or hold only wanted
	 * entries, beforehand.
	 */
	protected Control createDialogArea(Composite parent) {		
		//GRID 정보셋팅
		setGridColumns();
		
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        // With a null layout, every child is placed by absolute setBounds. The 10..710 pixel span
        // is sized to the 741-wide initial shell.
        container.setLayout(null);
        
        Composite composite = new Composite(container, SWT.NONE);
        composite.setBounds(10, 10, 700, 35);

        Button btn_addForm = new Button(composite, SWT.NONE);
        btn_addForm.setText("엑셀양식추가");
        btn_addForm.setBounds(0, 5, 125, 25);
        btn_addForm.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N엑셀저장.png"));
        // Passes seq 0 instead of a selected row's seq.
        btn_addForm.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                openUserExcelFormDetail(0);
            }
        });
        
        Button btn_copy = new Button(composite, SWT.NONE);
        btn_copy.addSelectionListener(new SelectionAdapter() {
        	@Override
        	public void widgetSelected(SelectionEvent e) {
        	}
        });
        btn_copy.setText("복사");
        btn_copy.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N복사.png"));
        btn_copy.setBounds(469, 5, 73, 25);
        // The grid is SWT.SINGLE, so item[0] is the only selected row. The stored procedure
        // returns the copy's new seq, or -1 if it fails.
        btn_copy.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                
            		
            		GridItem[] item = gridTableViewer.getGrid().getSelection();
    				if(item.length == 0){
    			    	MessageDialog.openInformation(getShell(), TITLE, "항목을 선택하신 후에 복사를 진행하여 주시기 바랍니다.");
    				}else {
    					UserExcelFormMasterDto dto = (UserExcelFormMasterDto)item[0].getData();
    					masterSeq = dto.getSeq();
    					int retseq = callInsertCopyExcelMaster(masterSeq);
    					if(retseq == -1) {
    						MessageDialog.openInformation(getShell(), TITLE, "복사에 실패하였습니다.");
    					}else {
    						// Reloads the grid after a successful copy so the new row appears.
    						init();
    					}
    				}
                
            }
        });

        Button btn_modify = new Button(composite, SWT.NONE);
        btn_modify.setText("수정");
        btn_modify.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N수정.png"));
        btn_modify.setBounds(548, 5, 73, 25);
        // Uses the full SelectionListener, so the unused default-selection method must also be
        // implemented.
        btn_modify.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				GridItem[] item = gridTableViewer.getGrid().getSelection();
				if(item.length == 0){
			    	MessageDialog.openInformation(getShell(), TITLE, "항목을 선택하신 후에 수정을 진행하여 주시기 바랍니다.");
				}else {
					UserExcelFormMasterDto dto = (UserExcelFormMasterDto)item[0].getData();
					masterSeq = dto.getSeq();
					openUserExcelFormDetail(masterSeq);
				}
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

        Button btn_delete = new Button(composite, SWT.NONE);
        btn_delete.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
            }
        });
        btn_delete.setText("삭제");
        btn_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N삭제.png"));
        btn_delete.setBounds(627, 5, 73, 25);
        btn_delete.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
            	// The question is asked before the selection is checked. With no row selected, the
            	// user answers and then sees the selection notice.
            	Boolean isYes = MessageDialog.openQuestion(getShell(), TITLE, "사용자 양식을 삭제하시겠습니까?");
            	
            	GridItem[] item = gridTableViewer.getGrid().getSelection();
            	if(item.length == 0){
            		MessageDialog.openInformation(getShell(), TITLE, "항목을 선택하신 후에 수정을 진행하여 주시기 바랍니다.");
            		return;
            	}
            	
            	// isYes is a Boolean that is auto-unboxed here; openQuestion always returns a
            	// primitive, so it is never null.
            	if(isYes) {
            		UserExcelFormMasterDto dto = (UserExcelFormMasterDto)item[0].getData();
					masterSeq = dto.getSeq();
					// Returns 1 when the procedure produced no result set, and -1 otherwise or on
					// an exception.
					int retseq = deleteExcelMaster(masterSeq);
					if(retseq == -1) {
						MessageDialog.openInformation(getShell(), TITLE, "삭제에 실패하였습니다.");
					}else {
						init();
					}            		
            	}
            }
        });
        
        SashForm sashForm = new SashForm(container, SWT.NONE);
        sashForm.setBounds(10, 50, 700, 475);		
		
		// SWT.SINGLE guarantees getSelection returns at most one item, which every handler reads
		// as element 0.
		gridTableViewer = new GridTableViewer(sashForm, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE);
		Grid grid = gridTableViewer.getGrid();
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);
		
		// Opens the same detail dialog as the modify button, for the row under the double click.
		gridTableViewer.addDoubleClickListener(new IDoubleClickListener() {			
			@Override
			public void doubleClick(DoubleClickEvent event) {
				GridItem[] items = gridTableViewer.getGrid().getSelection();
				UserExcelFormMasterDto dto = (UserExcelFormMasterDto)items[0].getData();
				masterSeq = dto.getSeq();
				openUserExcelFormDetail(masterSeq);
			}
		});
		
		// One header renderer is shared by all columns, while each column gets its own cell
		// renderer.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		
		for (YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			MyCellRenderer myCellRenderer = new MyCellRenderer();
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}		
		
		// A single weight, because the sash holds only the grid.
		sashForm.setWeights(new int[]{1});

		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());		
        // Both providers must be set before init() calls setInput, or the viewer has nothing to
        // map the rows with.
        init();
        
		return container;
	}
	
	/**
	 * If the query throws, the previous list is kept. On the first load that list is null, and
	 * MyContentProvider turns null into an empty array, so the grid shows no rows.
	 */
	public void init() {

		try {
			userExcelFormMasterDto = getExcelFormMasterAll();
		} catch(Exception e) {
			e.printStackTrace();			
		}
		
		gridTableViewer.setInput(userExcelFormMasterDto);
	}
	
	/**
	 * Passes this dialog as the third argument, alongside the parent shell and the seq to open.
	 */
	private void openUserExcelFormDetail(int masterSeq) {
    	UserExcelFormDetail.show(this.getShell(), masterSeq, this);
	}
	
	int sendFailCnt = 0;
    String errortext = "";
  
    
	/**
	 * Calls DELETE_EXCELMASTER with the seq. Success is judged only from execute(): false (no
	 * result set first) gives 1, true gives -1. An exception leaves the result at -1. The
	 * statement and connection are closed in finally whatever the outcome.
	 */
	public int deleteExcelMaster(int inSeq) {
		int result = -1;
		Connection connection = null;
		CallableStatement callableStatement=null;
		try {
			connection = DBCPInit.getInstance().getConnection();
			callableStatement = connection.prepareCall("{call DELETE_EXCELMASTER(?)}");
			
			callableStatement.setInt(1, inSeq);

			boolean hasResult = callableStatement.execute();

			if (!hasResult) {
				result = 1;
			} else {
				result = -1;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if(callableStatement != null)callableStatement.close();
				if(connection != null)connection.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}	
	
	/**
	 * Calls INSERT_COPY_EXCELMASTER and reads the NewSequence column of the first row of its
	 * result set. The result stays -1 if the first result is not a result set, if it has no rows,
	 * or if any call throws.
	 */
	public int callInsertCopyExcelMaster(int inSeq) {
		int newSequence = -1;
		Connection connection = null;
		CallableStatement callableStatement=null;
		ResultSet rs = null;
		try {
			connection = DBCPInit.getInstance().getConnection();
			callableStatement = connection.prepareCall("{call INSERT_COPY_EXCELMASTER(?)}");
			callableStatement.setInt(1, inSeq);

			callableStatement.execute();

			// getResultSet returns null when the current result is an update count, hence the null
			// check.
			rs = callableStatement.getResultSet();
			if(rs != null) {
				if(rs.next()) {
					newSequence = rs.getInt("NewSequence");
				}
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if(rs != null) rs.close();
				if(callableStatement != null) callableStatement.close();
				if(connection != null) connection.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return newSequence;
	}
	
	/**
	 * Static, so it reads the table without any dialog instance. IFNULL turns NULL columns into
	 * empty strings, and rows come back ordered by seq. Each row becomes one DTO in query order.
	 * An exception is printed and rethrown so that init can catch it.
	 */
	public static List<UserExcelFormMasterDto> getExcelFormMasterAll() throws Exception {
		List<UserExcelFormMasterDto> contents = new ArrayList<UserExcelFormMasterDto>();

		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			connection = DBCPInit.getInstance().getConnection();
			
			StringBuilder sql = new StringBuilder();
			sql.append( "SELECT  \r\n");
			sql.append("IFNULL(SEQ,  '' ) AS SEQ,  \r\n");
			sql.append("IFNULL(EXCELFORMNAME,  '' ) AS EXCELFORMNAME,  \r\n");
			sql.append("IFNULL(USEYN,  '' ) AS USEYN,  \r\n");
			sql.append("IFNULL(REGISTRANT,  '' ) AS REGISTRANT,  \r\n");
			sql.append("IFNULL(REGISTRATIONDT,  '' ) AS REGISTRATIONDT,  \r\n");
			sql.append("IFNULL(MODIFIER,  '' ) AS MODIFIER,  \r\n");
			sql.append("IFNULL(MODIFICATIONDT,  '' ) AS MODIFICATIONDT  \r\n");
			sql.append( "FROM EXCELFORMMASTER  \r\n");
			sql.append( "ORDER BY seq");
			
			// The whole SQL text is uppercased before it is prepared, so identifiers reach the
			// database in upper case; for example "ORDER BY seq" becomes "ORDER BY SEQ".
			pstmt = connection.prepareStatement(sql.toString().toUpperCase());				
			YDMAStringUtil.Print("[UserExcelFormMasterDto]"+pstmt.toString());
			rs = pstmt.executeQuery();

			while (rs.next()) {
				UserExcelFormMasterDto dto = new UserExcelFormMasterDto();
				dto.setSeq(rs.getInt("SEQ"));
				dto.setExcelFormName(rs.getString("EXCELFORMNAME"));
				dto.setUseYN(rs.getString("USEYN"));
				dto.setRegistrant(rs.getString("REGISTRANT"));
				// The date columns are read with getDate, so only the date part reaches the DTO.
				dto.setRegistrationDt(rs.getDate("REGISTRATIONDT"));
				dto.setModifier(rs.getString("MODIFIER"));
				dto.setModificationDt(rs.getDate("MODIFICATIONDT"));
				contents.add(dto);
			}

			rs.close();
			pstmt.close();
			connection.close();

		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			// Runs on both success and failure, after the explicit closes on the success path.
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}

		return contents;
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	Button btn_ok = null;
	Button btn_cancel = null;

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID,"닫기", false);
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));		
	}

    @Override
    protected void configureShell(Shell newShell) {
        newShell.setText(TITLE);
        super.configureShell(newShell);
    }

    @Override
    protected Point getInitialSize() {
        // Fixed size that fits the 700-pixel toolbar and grid at x=10, plus the button bar below
        // the 525-pixel content area.
        return new Point(741, 625);
    }
    
    
    
    /**
     * An array input is returned as is and a collection is converted with toArray. Any other
     * input, including null, yields an empty array, so the grid shows no rows.
     */
    class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			}else if (inputElement instanceof Collection<?>) {
				return ((Collection<?>) inputElement).toArray();
			} else {
				return new Object[0];
			}
		}		
	}
    
    class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		
		@Override
		public String getColumnText(Object element, int columnIndex) {
			UserExcelFormMasterDto dto = (UserExcelFormMasterDto)element;
						
			String value = "";
			
			// Any index of 7 or more yields an empty string.
			if( columnIndex < 7 ) {
				switch(columnIndex) {
				// A seq of 0 is shown as a blank cell rather than "0".
				case 0: if(dto.getSeq() == 0) {
						value = ""; 
					}else {
						value = String.valueOf(dto.getSeq());
					}
					break;
				case 1: if(dto.getExcelFormName().equals("")) {
						value = "";
					}else {
						value = dto.getExcelFormName();
					}
					break;
				case 2: if(dto.getUseYN().equals("")) {
						value = "";
					}else {
						value = dto.getUseYN();
					}
					break;
				case 3: if(dto.getRegistrant().equals("")) {
						value = "";
					}else {
						value = dto.getRegistrant();
					}
					break;
				// Date.toString gives yyyy-MM-dd. That text is compared with a fixed placeholder
				// date, and a match is shown as blank. For example, a row stored with that date
				// renders an empty cell, while any other date shows its yyyy-MM-dd text.
				case 4: if(dto.getRegistrationDt().toString().equals("") || dto.getRegistrationDt().toString().equals("2000-01-01")) {
					value = "";
				}else {
						value = dto.getRegistrationDt().toString();
					}
					break;
				case 5: if(dto.getModifier().equals("")){
					value = "";
				}else {
						value = dto.getModifier().toString();
					}
					break;
				case 6: if(dto.getModificationDt().toString().equals("") || dto.getModificationDt().toString().equals("2000-01-01")) {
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

		/**
		 * Returning null lets JFace use the grid's default colours for every cell.
		 */
		@Override
		public Color getForeground(Object element, int columnIndex) {
			Color bgColor = null;
			
			UserExcelFormMasterDto dto = (UserExcelFormMasterDto)element;
			return bgColor;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			
			Color bgColor = null;
			
			UserExcelFormMasterDto dto = (UserExcelFormMasterDto)element;
			return bgColor;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}		
	}
    
    /**
     * Static helper that reads the selection of the shared static grid. With no selection it
     * returns 0 without touching the database. Otherwise it counts table rows whose seq equals the
     * selected row's seq, giving 1 if that row still exists and 0 if it has been removed.
     * Exceptions are printed and rethrown to the caller.
     */
    public static int getMasterSeqCount() throws Exception {
		Connection connection = null;
		ResultSet rs = null;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		PreparedStatement pstmt = null;
		int masterSeq = 0;
		
		try {
			GridItem[] item = gridTableViewer.getGrid().getSelection();
			
			if(item.length == 0){
				return masterSeq;
			}else {
				connection = DBCPInit.getInstance().getConnection();
				
				StringBuilder sql = new StringBuilder();
				
				sql.append("SELECT COUNT(*) AS COUNT FROM excelformmaster ");
				sql.append("WHERE seq = ?");
				
				// Uppercased like the list query, so the table name is sent as EXCELFORMMASTER.
				pstmt = connection.prepareStatement(sql.toString().toUpperCase());				
				pstmt.setInt(1, ((UserExcelFormMasterDto)item[0].getData()).getSeq());
				YDMAStringUtil.Print("[UserExcelFormMasterDto]"+pstmt.toString());
				rs = pstmt.executeQuery();
				
				if(rs.next()) {
					masterSeq = rs.getInt("COUNT");
				}
	
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}

		return masterSeq;
	}

}
