/*
 * Builds a screen for browsing, searching, registering and deleting claim processing types of a
 * company chosen in a brand combo. The constructor lays out the company selector, the search row
 * and the buttons, then fills the brand combo and loads the full list. Every action first reads
 * the selected brand code and stops with a notice when it is -1. Rows come from ClaimProcTypeDao
 * as lists of strings whose index matches the grid column, and the list set as viewer input is
 * also the one deletion edits in place.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.ClaimProcTypeDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * A composite panel that owns the grid viewer and keeps the row index of the current single
 * selection in selectedRowNoMst, which the double-click edit path reads.
 */
public class ClaimProcTypeManager extends Composite {
	public static String ID = "com.qualevex.mlink.tot.command.ClaimProcTypeManager.ID"; 
	/**
	 * Used as the title of every message and question dialog on this screen.
	 */
	public static String TITLE = "처리유형 관리"; 
	/**
	 * Each entry is a header text and a pixel width parsed with Integer.parseInt when the columns
	 * are built; the order must match the string positions in each row list, because the label
	 * provider reads row.get(columnIndex).
	 */
	String[][] column_name_mst = { {"No.",		"35"},
								   {"유형코드",		"300"},
								   {"입출유형",		"200"},
								   {"배송방법",		"200"},
								   {"정렬순서",   	"200"}};
	
	/**
	 * Starts at -1 until the viewer reports a selection; the edit path uses it as a list index.
	 */
	int selectedRowNoMst = -1;
	Combo cb_option;
	GridTableViewer tableViewer_mst;
	Grid table_proctype;
	Text txt_count;
	Text txt_search_condition;
	private Combo cb_brands;
	private BrandCombo bcb_brands;
	
	public ClaimProcTypeManager(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));

		Composite composite = new Composite(this, SWT.NONE);
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 1;
		composite.setLayout(gl_composite);

		Composite composite_1 = new Composite(composite, SWT.NONE);
		composite_1.setLayout(new GridLayout(6, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Composite composite_3 = new Composite(composite_1, SWT.NONE);
		composite_3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
		composite_3.setLayout(new GridLayout(2, false));
		Label lblNewLabel = new Label(composite_3, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel.setText("화주사(회사)");
		cb_brands = new Combo(composite_3, SWT.NONE);
		cb_brands.setItems(new String[] {"회사선택"});
		GridData gd_cb_brands = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_brands.widthHint = 192;
		cb_brands.setLayoutData(gd_cb_brands);
		cb_brands.select(0);
		// BrandCombo wraps the raw combo and maps each item to a brand code, and getSelectionValue
		// returns -1 when no company is chosen.
		this.bcb_brands = new BrandCombo(cb_brands);

		Label label_8 = new Label(composite_1, SWT.NONE);
		
		ComboViewer comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_option = comboViewer.getCombo();
		cb_option.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		// Index 0 searches by type code and index 1 by type name; the index is passed unchanged to
		// the DAO as the search option, and name is the default.
		cb_option.setItems(new String[] {"유형코드", "유형명"});
		cb_option.select(1);
		
		txt_search_condition = new Text(composite_1, SWT.BORDER);
		txt_search_condition.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				// Switches the shell's input method to phonetic and alpha mode whenever the search
				// box gains focus, so typing starts in that mode.
				txt_search_condition.getShell().setImeInputMode(SWT.PHONETIC | SWT.ALPHA);
			}
		});
		txt_search_condition.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				// Enter and keypad Enter both run the same trimmed search as the search button.
				if(e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					getClaimProcTypeListByCondition(txt_search_condition.getText().trim());
				}
			}
		});
		GridData gd_txt_search_condition = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_txt_search_condition.widthHint = 250;
		txt_search_condition.setLayoutData(gd_txt_search_condition);
		txt_search_condition.setBounds(0, 0, 73, 26);

		Button btn_search = new Button(composite_1, SWT.NONE);
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getClaimProcTypeListByCondition(txt_search_condition.getText().trim());
			}
		});
		btn_search.setToolTipText("처리유형 검색하기");
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));

		Button btn_refresh = new Button(composite_1, SWT.NONE);
		GridData gd_btn_refresh = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_refresh.widthHint = 95;
		btn_refresh.setLayoutData(gd_btn_refresh);
		btn_refresh.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// An empty condition skips the length check and asks the DAO for every type of the
				// selected company.
				getClaimProcTypeListByCondition("");
			}
		});
		btn_refresh.setText("전체보기");
		btn_refresh.setToolTipText("전체보기");
		btn_refresh.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N카테고리.png"));
		
		Button btn_excell = new Button(composite_1, SWT.NONE);
		GridData gd_btn_excell = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_excell.widthHint = 95;
		btn_excell.setLayoutData(gd_btn_excell);
		btn_excell.setText("유형등록");
		btn_excell.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Passing true opens the detail dialog with no row, for a new registration.
				openClaimProcTypeInfoDetail(true);
				               
			}
		});
		btn_excell.setToolTipText("유형등록하기");
		btn_excell.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		
		
		//유형삭제
		Button btn_delete = new Button(composite_1, SWT.NONE);
		btn_delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				deleteProcType();
			}
		});
		btn_delete.setToolTipText("삭제하기");
		btn_delete.setText("유형삭제");
		btn_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));

		
		Composite composite_2 = new Composite(composite, SWT.NONE);
		GridLayout gl_composite_2 = new GridLayout(1, false);
		gl_composite_2.verticalSpacing = 0;
		gl_composite_2.marginWidth = 0;
		gl_composite_2.marginHeight = 0;
		gl_composite_2.horizontalSpacing = 0;
		composite_2.setLayout(gl_composite_2);
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_2.setBounds(0, 0, 64, 64);
		// SWT.SINGLE limits the grid to one selected row, and FULL_SELECTION highlights the whole
		// row.
		tableViewer_mst = new GridTableViewer(composite_2, SWT.SINGLE
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
	    
		tableViewer_mst.addSelectionChangedListener(new ISelectionChangedListener(){
	     	public void selectionChanged(SelectionChangedEvent event) {
		 		// 선택 된 row 번호 저장.
	     		selectedRowNoMst=table_proctype.getSelectionIndex();
	     	}
	     });
	    
	    // Double Click 
	    tableViewer_mst.addDoubleClickListener(new IDoubleClickListener() {
	     	public void doubleClick(DoubleClickEvent event) {
				// Double-click edits the row whose index the selection listener stored just
				// before.
				openClaimProcTypeInfoDetail(false);
	     	}
	    });
	    table_proctype = tableViewer_mst.getGrid();
		table_proctype.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table_proctype.setLinesVisible(true);
		table_proctype.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table_proctype.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table_proctype.setHeaderVisible(true);

	    MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
	    myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
	    myHeaderRender.setFGC(SWT.COLOR_WHITE);
		for(int i=0; i<column_name_mst.length; i++ ){
			String[] column = column_name_mst[i];
			GridColumn tableViewerColumn_x = new GridColumn(table_proctype, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
		    	tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
		     	tableViewerColumn_x.setText(column[0]);
		     	
		     	// Of the five defined columns only the third (in/out type) and fifth (sort order)
		     	// match this test, so they get a left-aligned cell renderer while the rest stay
		     	// centered.
		     	if(i==2||i==4||i==5||i==6) {
			     	MyCellRenderer myCellRenderer = new MyCellRenderer();
			     	myCellRenderer.setColumnAlign(SWT.LEFT);
			     	tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}

		// Brands must be loaded before the initial query below, since that query reads the
		// selected brand code and would otherwise stop at the -1 check.
		setBrandNameCheck();
		
		// Providers are set before any input so the first setInput can render rows.
		tableViewer_mst.setContentProvider(new MyContentProvider());
		tableViewer_mst.setLabelProvider(new MyLableProvider());
		getClaimProcTypeListByCondition("");

	}
	 
	//유형삭제
	public void deleteProcType () {
		
		int brandcd = bcb_brands.getSelectionValue();
		if(brandcd==-1){
			MessageDialog.openInformation (getShell(),  TITLE,
					" 특정 화주(회사)를 선택후 수행 해주세요!.");	return;
		}
		try {
			@SuppressWarnings("unchecked")
			List<List<String>> contents = (List<List<String>>)tableViewer_mst.getInput();
			// Selection indices refer to positions in the input list, which holds because the
			// viewer shows rows in input order with no sorter set.
			int[] select_idx = tableViewer_mst.getGrid().getSelectionIndices();
			if(select_idx.length==0){
				MessageDialog.openInformation (getShell(),  TITLE,"삭제할 처리유형을 선택하세요.");	return;
			}
			// 상담에 사용 중인 유형이 있으면 삭제 중단
			String[] strProcType = new String[select_idx.length];
			List<List<String>> contents_delete = new ArrayList<List<String>>();
			// Each selected row is checked against consultation usage by its type code in column
			// 1; the first code still in use aborts the whole deletion before anything is removed
			// or confirmed.
			for(int i=0;i<select_idx.length;i++){
				List<String> list = contents.get(select_idx[i]);
				ClaimProcTypeDao dao = new ClaimProcTypeDao();
				boolean flag = dao.checkUsingProcType(brandcd,list.get(1));
				if(flag==true){
					MessageDialog.openInformation (getShell(),  TITLE,"삭제할 처리유형이 상담에 사용되어 삭제할 수 없습니다.");
					return;
				}
				strProcType[i] = list.get(1);
				contents_delete.add(list);
			}
			// Deletion runs only after the user confirms; cancelling leaves both the database and
			// the grid untouched.
			boolean flag = MessageDialog.openQuestion (getShell(),  TITLE, "처리유형을 삭제하시겠습니까?\n");
			if(flag){
				ClaimProcTypeDao dao = new ClaimProcTypeDao();
				dao.deleteProcType(brandcd,strProcType);
				// Removes the deleted rows from the same list the viewer holds and refreshes,
				// avoiding another query. removeAll compares rows with List.equals, so any other
				// row with identical strings would also disappear from view.
				contents.removeAll(contents_delete);
				tableViewer_mst.refresh();
			}
		} catch (Exception e) {
			// Any failure, including one thrown by the DAO delete, is only printed and the grid is
			// left as it was.
			e.printStackTrace();
		}
	}

	// 회사코드 목록 설정
	private void setBrandNameCheck() {
		try {
			List<BrandsDto> contents =  YDMASessonUtil.getBrandcodelist();

			// Each company is added with its name, brand code and display sequence, as read from
			// the session brand list.
			for(BrandsDto list : contents) {
				bcb_brands.add(list.getBrandnm(),list.getBrandcd(),list.getDspseq());
			}
			// On failure the stack trace is printed and the combo keeps the placeholder selection
			// set in the constructor.
			bcb_brands.selectIdex(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	    
    /**
     * Reloads the grid for the selected company using the chosen search option and the given
     * condition.
     */
    public void getClaimProcTypeListByCondition(String name){
    	int brandcd = bcb_brands.getSelectionValue();
    	if(brandcd==-1){
			MessageDialog.openInformation (getShell(),  TITLE,
					" 특정 화주(회사)를 선택후 수행 해주세요!.");	return;
		}
    	// A one-character condition is rejected; for example "A" is refused, "AB" is searched and
    	// "" returns all rows.
    	if(name.length()!=0 &&name.length()<2){
    		MessageDialog.openInformation (getShell(),  TITLE,"검색어를 2글자이상 입력해주세요");	return;
    	}
    	try {
	    	int opt = cb_option.getSelectionIndex();
	    	ClaimProcTypeDao dao = new ClaimProcTypeDao();
	    	List<List<String>> contents = dao.getClaimProcTypeListByName(opt,name,brandcd);
	     	// Clearing the input first forces the viewer to drop its old rows before taking the
	     	// new list.
	     	tableViewer_mst.setInput(null);
	    	tableViewer_mst.setInput(contents);
	     	tableViewer_mst.refresh();
	     	// A null result still clears the grid, because the content provider turns null into an
	     	// empty array, and then the no-match notice is shown.
	     	if(contents==null){
		    		MessageDialog.openInformation (getShell(),  TITLE,"조건에 맞는  상품이 없습니다.");	
	     	}
    	} catch (Exception e) {
    		e.printStackTrace();
    		MessageDialog.openInformation (getShell(),  TITLE,e.getMessage());
    	}
    }

	/**
	 * Opens the detail dialog for a new type when isNew is true, or for the row at
	 * selectedRowNoMst otherwise, passing the shell, this manager and the brand code.
	 */
	public void openClaimProcTypeInfoDetail(boolean isNew){
		int brandcd = bcb_brands.getSelectionValue();
		if(brandcd==-1){
			MessageDialog.openInformation (getShell(),  TITLE,
					" 특정 화주(회사)를 선택후 수행 해주세요!.");	return;
		}
		 try {
			if(!isNew){
				@SuppressWarnings("unchecked")
				List<List<String>> list = (List<List<String>>)tableViewer_mst.getInput();
					// With selectedRowNoMst still -1 or outside the current list, get throws and
					// the catch below shows the exception message instead of opening the dialog.
					List<String> dot_orgin = list.get(selectedRowNoMst);
					ClaimProcTypeDetail d = new ClaimProcTypeDetail(getShell(),dot_orgin,this,brandcd);
					d.open();
			}else{
				ClaimProcTypeDetail d = new ClaimProcTypeDetail(getShell(),null,this,brandcd);
				d.open();
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation (getShell(),  TITLE,e.getMessage());	
		}
		
    }

	//mst
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		/**
		 * Returns arrays as they are and collections as new arrays; any other input, including
		 * null, yields an empty array, which is how setInput(null) empties the grid.
		 */
		@SuppressWarnings("rawtypes")
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
		    }
		    if (inputElement instanceof Collection) {
		    	return ((Collection) inputElement).toArray();
		    }
		    return new Object[0];
		}
		    
	}

	class MyLableProvider extends LabelProvider implements ITableLabelProvider,ITableColorProvider {

	    /**
	     * Each element is assumed to be a List of strings holding at least one entry per column,
	     * since the column index is used directly as the list index.
	     */
	    @SuppressWarnings("unchecked")
		public String getColumnText(Object element, int columnIndex) {
	    	String value = "";
	    	List<String> rowContent = (List<String>) element;
	        value = rowContent.get(columnIndex);
	        return value;
	    }
	    /**
	     * Returning null for colors and images leaves the grid defaults and renderers in charge of
	     * appearance.
	     */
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
	
}
