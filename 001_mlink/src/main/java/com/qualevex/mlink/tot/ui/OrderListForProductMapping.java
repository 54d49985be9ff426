/*
 * A modal dialog for searching the product master by code or name and linking one chosen product
 * to either a shop order or a Q&A entry. createDialogArea builds a search row and a result grid.
 * The search button checks the query length and calls getProdcutListByOption, which loads
 * ProductMstDao results into that grid. On save, okPressed takes the first selected row and calls
 * the order or Q&A DAO matching methods, depending on status. The constructor that was used
 * decides which of dto, status and qnaList are filled, and okPressed relies on them.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.ProductMstDao;
import com.qualevex.mlink.tot.data.dao.ProductMstDto;
import com.qualevex.mlink.tot.data.dao.QuestListDao;
import com.qualevex.mlink.tot.data.dao.QuestListDto;
import com.qualevex.mlink.shop.dao.ShopOptionProductInDao;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductOptionDto;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridEditor;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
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
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class OrderListForProductMapping  extends CommandDialog {
	/**
	 * Used both as the window title in configureShell and as the title of every message box the
	 * dialog opens.
	 */
	String TITLE = "상품매핑 관리(등록)";
	String[][] column_name =
		{{"NO\n", "40"}
		,{"쇼핑몰\n상품코드","100"} 
		,{"쇼핑몰\n단품코드","80"}
		,{"쇼핑몰\n옵션명","250"}
		,{"매핑", "25"}
		,{"품번코드\n","80"} 
		,{"단품코드\n","80"}
		,{"옵션명\n","150"}
		,{"상품명\n","150"} 
	};
	
	/**
	 * Each pair is a header label and a pixel width that createDialogArea parses with
	 * Integer.parseInt, so every width must be a valid integer string. The two entries with width
	 * "0" still create columns that the label provider fills, but they take up no visible space.
	 */
	String[][] column_name_mst =
		{{"상품코드","130"}
		,{"상품명","500"}
		,{"판매가","100"}
		,{"prodseq","0"}
		,{"woncost","0"}
	};
	
	OrderListUpload11stManager opener ;
	
	String dateFrom;
	String dateTo;
	StyledText single;
	StyledText optionnm;

	GridTableViewer gridTableViewer;
	Grid grid;
	List<ShopProductOptionDto> list;
	/**
	 * The order being matched. okPressed passes it to ShopOrderDao and writes the computed
	 * won_cost back into it before the second DAO call.
	 */
	ShopOrderMstDto dto;
	Button copy;
	Button mapping;
	
	Label lblCodeValue;
	Button btnRdoAuto;
	Button btnRdoCodeMap;
	Button btnRdoValCodeMap;
	Button btnRdoNameMap;
	Button btnRdoNoMap;
	
	private Combo cb_option;
	private Text txt_search_condition;
	private GridTableViewer tableViewer_mst;
	private Grid table_prodmst;
	
	private SelectionListener opener1;
	/**
	 * Picks the save branch in okPressed. Only "order" and "qna" save anything; any other value
	 * leaves the dialog open without a message.
	 */
	private String status;
	private QuestionsShoppingMallManager opener2;
	/**
	 * The Q&A record used by the "qna" save branch; only the four-argument constructor sets it.
	 */
	private QuestListDto qnaList;

	/**
	 * Used for order matching: stores the order and status that okPressed later needs for the
	 * "order" branch.
	 */
	public OrderListForProductMapping(Shell shell, OrderListUpload11stManager opener, ShopOrderMstDto dto, String status) {
		super(shell);
		this.dto = dto;
		this.opener = opener;
		this.status = status;
	}
	
	public OrderListForProductMapping(Shell shell, SelectionListener selectionListener) {
		super(shell);
		opener1 = selectionListener;
	}

	public OrderListForProductMapping(Shell shell,
			QuestionsShoppingMallManager questionsShoppingMallManager, String status) {
		super(shell);
		opener2 = questionsShoppingMallManager;
		this.status = status;
	}
	
	/**
	 * Used for Q&A matching with status "qna": qnaList is the record that okPressed hands to
	 * QuestListDao.
	 */
	public OrderListForProductMapping(Shell shell,
			QuestionsShoppingMallManager questionsShoppingMallManager, String status, QuestListDto qnaList) {
		super(shell);
		opener2 = questionsShoppingMallManager;
		this.status = status;
		this.qnaList = qnaList;
	}

	/**
	 * Builds a bordered container holding a group with two parts: a three-column search row
	 * (option combo, query text, search button) and a product-master grid that fills the remaining
	 * space. The grid's content and label providers are set here, but it stays empty until a
	 * search sets its input.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Group group = new Group(container, SWT.NONE);
		group.setBackground(SWTResourceManager.getColor(SWT.COLOR_LIST_BACKGROUND));
		group.setLayout(new GridLayout(1, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		group.setText("매핑관리(등록)");
		
		Composite composite_1 = new Composite(group, SWT.NONE);
		composite_1.setLayout(new GridLayout(3, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		ComboViewer comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_option = comboViewer.getCombo();
		cb_option.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		// Index 0 is product code and index 1 is product name; the button handler passes the
		// selected index straight to the DAO as the search option.
		cb_option.setItems(new String[] {"상품코드", "상품명"});
		cb_option.select(1);
		
		txt_search_condition = new Text(composite_1, SWT.BORDER);
		
		txt_search_condition.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				// Sets the shell's IME input mode each time the query field gains focus, so the
				// mode is reapplied even if it was changed elsewhere.
				txt_search_condition.getShell().setImeInputMode(20);
			}
		});
		GridData gd_txt_search_condition = new GridData(SWT.CENTER, SWT.FILL, false, false, 1, 1);
		gd_txt_search_condition.widthHint = 250;
		txt_search_condition.setLayoutData(gd_txt_search_condition);
		txt_search_condition.setBounds(0, 0, 73, 26);
		
		Button btn_search = new Button(composite_1, SWT.NONE);
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int opt = cb_option.getSelectionIndex();
				// The text is trimmed before checking, so at least three non-blank characters are
				// needed: "ab " trims to "ab", length 2, and is rejected with a message without
				// querying.
				if(txt_search_condition.getText().trim().length() <= 2){
					MessageDialog.openInformation(getShell(), TITLE, "검색어를 3글자이상 입력해주세요");
					return;
				}
				getProdcutListByOption(opt,txt_search_condition.getText().trim());
			}
		});
		btn_search.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		
		// Empty filler label that takes a cell in the three-column layout.
		new Label(composite_1, SWT.NONE);
										
		
		Composite composite_mst = new Composite(group, SWT.BORDER);
		GridLayout gl_composite_mst = new GridLayout(1, false);
		gl_composite_mst.verticalSpacing = 0;
		gl_composite_mst.marginHeight = 0;
		gl_composite_mst.marginWidth = 0;
		gl_composite_mst.horizontalSpacing = 0;
		composite_mst.setLayout(gl_composite_mst);
		composite_mst.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_mst.setBounds(0, 0, 64, 64);
		
		// MULTI selection is enabled, but okPressed reads only the first selected row.
		tableViewer_mst = new GridTableViewer(composite_mst, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);

		table_prodmst = tableViewer_mst.getGrid();
		table_prodmst.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table_prodmst.setLinesVisible(true);
		table_prodmst.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table_prodmst.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table_prodmst.setHeaderVisible(true);

		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(1);
		
		// Creates one GridColumn per column_name_mst entry in array order, so a column's position
		// equals the columnIndex that ProdMstLableProvider switches on.
		for(int i = 0; i < column_name_mst.length ; i++){
			String[] column = column_name_mst[i];
			
			GridColumn tableViewerColumn_x = new GridColumn(table_prodmst, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			
			//왼쪽 정렬(한줄 보기)
			if(i == 1 || i == 2 || i == 3 || i == 10){
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
			
			//오른쪽 정렬(한줄 보기)
			if(i == 8 || i == 9 || i == 11){
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.RIGHT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		// The providers accept the List returned by the DAO, turning it into an array of
		// ProductMstDto rows.
		tableViewer_mst.setContentProvider(new ProdMstContentProvider());
		tableViewer_mst.setLabelProvider(new ProdMstLableProvider());
		
		return container;

	}

	/**
	 * Linear scan that returns the position of the first element accepted by the predicate, or -1
	 * when none match or the list is empty. Example: for option codes [A, B, B] and a predicate
	 * matching B, the result is 1.
	 */
	private int findIndex(List<ShopProductOptionDto> list, Predicate<ShopProductOptionDto> predicate) {
		for(int i = 0; i < list.size(); i++) {
			ShopProductOptionDto dto = list.get(i);
			
			if( predicate.test(dto)) {
				return i;
			}
		}
		return -1;
	}
	
	// 괄호 안의 5글자 이상 코드를 추출
	private String analyze(String cellStr) {
		// Finds the text between the first "(" and the first ")" and returns it only if it has at
		// least five characters; otherwise it returns "". Examples: "Red (AB123)" gives begin 4
		// and end 10, and 10-4-1 = 5, so the result is "AB123". "S(1234)" holds four characters
		// and yields "". If ")" comes before "(" the difference is negative, which also yields "".
		String result="";
		if(cellStr == null || cellStr.length() < 5) {
			return result;
		}
		
		if(cellStr.contains("(") && cellStr.contains(")")) {
			int beginIndex = cellStr.indexOf("(");
			int endIndex = cellStr.indexOf(")");

			if( (endIndex - beginIndex - 1) >= 5) {
				result = cellStr.substring(beginIndex + 1, endIndex);
			} else {
				return result;
			}
		} else {
			return result;
		}
		
		return result;
	}
	
	Map<String, Object> codeMap = new HashMap<String, Object>();
	
	private void init() {
		
		ShopOptionProductInDao dao = new ShopOptionProductInDao();
		try{
			codeMap.put("CODE", null);
			codeMap.put("VALCODE", null);
			codeMap.put("NOMAP", null);
			codeMap.put("NAMEMAP", null);
			
			lblCodeValue.setText(String.format("쇼핑몰옵션코드: %s\t%s", dto.getP_sku_id(), dto.getP_sku_value()));
			list = dao.getShopOptProdInListBySendseq(dto.getMall_product_id());
			
			
			//1. 쇼핑몰코드매핑정보 확인
			int index = -1;
			index = findIndex(list, d -> d.getOptprodcd().equals(dto.getP_sku_id()));
			if(index > -1) {
				btnRdoCodeMap.setText(String.format("코드매핑:(%s)", dto.getP_sku_id()));
				btnRdoCodeMap.setSelection(true);
				
				codeMap.put("CODE", Arrays.asList(String.valueOf(index), dto.getP_sku_id()));
				return;
			}

			//2. 옵션값 코드추출 여부 확인
			String valueCode = analyze(dto.getP_sku_value());
			index = findIndex(list, d -> d.getOptprodcd().equals(valueCode));
			if(index > -1) {
				btnRdoValCodeMap.setText(String.format("옵션명코드추출매핑:(%s)", valueCode));
				btnRdoValCodeMap.setSelection(true);
				
				codeMap.put("VALCODE", Arrays.asList(String.valueOf(index), valueCode));
				return;
			}
			
			//3. 옵션명 매핑여부 확인
			index = findIndex(list, d -> d.getOptprodnm().equals(dto.getP_sku_value()));
			if(index > -1) {
				btnRdoNameMap.setText(String.format("옵션명매핑:(%s)", dto.getP_sku_value()));
				btnRdoNameMap.setSelection(true);
				
				codeMap.put("VALCODE", Arrays.asList(String.valueOf(index), dto.getP_sku_value()));
				return;
			}
			
			//4. 위 3가지 매핑정보에 들어오지 않았다면, 자료없음
			
			if(index == -1) {
				btnRdoNoMap.setSelection(true);
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
		finally{
			if(list == null || list.size() == 0){
				return;
			}
			gridTableViewer.setInput(list);
			setGrid();
		}
	}
	
	private void setGrid(){
		Grid grid = gridTableViewer.getGrid();
		GridItem[] items = grid.getItems();
		int i = 0;
		for (i = 0; i < items.length; i++) {
			ShopProductOptionDto dto = new ShopProductOptionDto();
			dto = list.get(i);
			
			GridEditor editor = new GridEditor(grid);
			
			GridItem item = items[i];
			single = new StyledText(grid, SWT.BORDER);
			single.setText(dto.getShopprodsku());
			single.setSize(20,20);
			single.pack();
			editor.setEditor(single, item, 2);
			editor.horizontalAlignment = SWT.CENTER;
			editor.grabHorizontal = true;
			editor.minimumWidth = 50;
			
			GridEditor editor1 = new GridEditor(grid);
			
			GridItem item1 = items[i];
			optionnm = new StyledText(grid, SWT.BORDER);
			optionnm.setSize(20,20);
			optionnm.setText(dto.getShopprodsku_nm());
			optionnm.pack();
			editor1.setEditor(optionnm, item1, 3);
			editor1.horizontalAlignment = SWT.CENTER;
			editor1.grabHorizontal = true;
			editor1.minimumWidth = 50;
			
			String code = "";
			Integer index = -1;
			String value = "";
			
			for(String key : codeMap.keySet()) {
				List<String> list = (List<String>) codeMap.get(key);
				
				if(codeMap.get(key) != null) {
					code = key;
					index = YDMAStringUtil.convertToInt(list.get(0));
					value = list.get(1);
					break;
				}
			}
			
			if(index == i) {
				
				switch(code) {
					case "CODE" :
						single.setText(value);
						break;
					case "VALCODE" : 
						break;
					case "NAMEMAP" : 
						optionnm.setText(value);
						break;
				}
				
				item.setChecked(4,true);
			}
		}
	}

	/**
	 * With nothing selected, getSelection returns an empty array and a message is shown. Otherwise
	 * the first selected row's data is cast to ProductMstDto and matched according to status.
	 */
	@Override
	protected void okPressed() {
		GridItem[] item = this.tableViewer_mst.getGrid().getSelection();
		
		if(item == null || item.length == 0){
			MessageDialog.openInformation(this.getShell(), TITLE, "선택된 정보가 없습니다. 확인후에 진행하여 주시기 바랍니다.");
			return;
		}
		ProductMstDto dtoItem = (ProductMstDto) item[0].getData();
		
		ShopOrderDao dao = new ShopOrderDao();
		try {
			if(status.equals("order")){
				// The follow-up update and the close happen only when the first call returns 1.
				// Any other result leaves the dialog open with no message.
				int result = dao.prodordermatch(dto, dtoItem);
				if(result == 1){
					// Order cost is the product's unit price times the order's sale count, both
					// converted to ints: price "12000" and sale_cnt "3" give won_cost "36000". It
					// is set before prodordermatch1 so that call sees the new value.
					dto.setWon_cost(String.valueOf(YDMAStringUtil.convertToInt(dtoItem.getPrice()) * YDMAStringUtil.convertToInt(dto.getSale_cnt())));
					dao.prodordermatch1(dto, dtoItem);
					
					MessageDialog.openInformation(this.getShell(), TITLE, "매칭 되었습니다.");
					// Closes the dialog with the OK return code only after a successful match.
					super.okPressed();
				}
			} else if(status.equals("qna")){
				QuestListDao qdao = new QuestListDao();
				int result = qdao.prodordermatch(qnaList, dtoItem);
				if(result == 1){
					qdao.prodordermatch1(qnaList, dtoItem);
					
					MessageDialog.openInformation(this.getShell(), TITLE, "매칭 되었습니다.");
					super.okPressed();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	@Override
	protected void cancelPressed(){
		super.cancelPressed();
	}
	
	Button btn_ok = null;
	Button btn_cancel=null;
	private String img_path;
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// With the JFace OK and Cancel ids these buttons run okPressed and cancelPressed.
		Button btn_ok = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		Button btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		
		// Both icons are loaded from the com.qualevex.mlink.tot plugin bundle by ResourceManager.
		btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
		
	}
	
	
	
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	
	@Override
	protected Point getInitialSize() {
		// Fixed starting size in pixels, wide enough for the visible product columns (130 + 500 +
		// 100).
		return new Point(771, 600);
	}
	
	// Content Provider
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[])inputElement;
			} else if (inputElement instanceof Collection) {
				return ((Collection<?>) inputElement).toArray();
			}
			return new Object[0];
		}
		
	}
	/*
	 * 상품 검색
	 */
	private void getProdcutListByOption(int opt, String optStr){
		// Runs the DAO search with the combo index and the trimmed query. The input is replaced
		// before the empty check, so a search with no hits clears the previous results from the
		// grid before the message appears. Any exception is printed and its message is shown in a
		// dialog.
		try{
			ProductMstDao dao = new ProductMstDao();
			List<ProductMstDto> contents = dao.getProdcutListByOption1(opt, optStr);
			
			tableViewer_mst.setInput(contents);	
			tableViewer_mst.refresh();
			
			if(contents == null || contents.size() ==0){
				MessageDialog.openInformation(getShell(), TITLE, "조건에 맞는  상품이 없습니다.");
				return;
			}
		}catch(Exception e){
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}
	
	// Content Provider
		class ProdMstContentProvider extends ArrayContentProvider implements IStructuredContentProvider {

			/**
			 * Returns an Object[] input as is and converts a Collection to an array. Any other
			 * input, including null, gives an empty array, so a null DAO result shows an empty
			 * grid instead of failing.
			 */
			@Override
			public Object[] getElements(Object inputElement) {
				if (inputElement instanceof Object[]) {
					return (Object[])inputElement;
				} else if (inputElement instanceof Collection) {
					return ((Collection<?>) inputElement).toArray();
				}
				return new Object[0];
			}
			
		}
		
		/**
		 * Supplies text only: each column index maps to one ProductMstDto getter, and image and
		 * color methods return null so the viewer uses its defaults.
		 */
		class ProdMstLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
			
			// 텍스트
			@Override
			public String getColumnText(Object element, int columnIndex) {
				// The element is always a ProductMstDto because the grid's input is the DAO's
				// product list. Index 3 shows getProdgubun and index 4 shows getWoncost, and any
				// index beyond 4 yields "".
				ProductMstDto dto = (ProductMstDto)element;
				
				String value = "";
				switch(columnIndex){
					case 0:value = dto.getProdcd();break;
					case 1:value = dto.getProdnm();break;
					case 2:value = dto.getPrice();break;
					case 3:value = dto.getProdgubun();break;
					
					case 4:value = dto.getWoncost(); break;
				}
				return value;
			}

			// 이미지
			@Override
			public Image getColumnImage(Object element, int columnIndex) {
				// No column shows an icon.
				return null;
			}

			// Render
			@Override
			public Color getForeground(Object element, int columnIndex) {
				// Null keeps the grid's default text color.
				return null;
			}

			/**
			 * Null keeps the grid's default background for every cell.
			 */
			@Override
			public Color getBackground(Object element, int columnIndex) {
				return null;
			}
		}
}
