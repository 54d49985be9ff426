/*
 * Searches postal addresses through PostDao and passes one picked row back, as a postal code and
 * an address, to whichever of five caller types built the dialog. Each constructor stores its
 * caller in its own field, together with the starting code, the starting address and the routing
 * flag. createDialogArea builds the search row and the grid, then runs a first postal-code search
 * with the passed code. Pressing Enter or the search button checks a minimum length for the chosen
 * option, reloads contents from PostDao and rebinds the grid. A double-click reads that same
 * contents list at the selected grid row index and hands the row to the chosen caller before
 * closing.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.data.dao.PostDao;

import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Monitor;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 주문등록시 우편번호 검색 다이어로그
 *
 */
public class ZipcodeListForOrderDialog extends CommandDialog  {

	/**
	 * At most one caller field gets set, by whichever constructor was used; the others stay null,
	 * and sendProdcdToOpener relies on that when it picks a receiver.
	 */
	OrderDetailDialog opener;
	ClaimSolveDialog3 claimSolveDialog3;
	ClaimSolveManager claimSolveManager;
	PickupExpAddListDialog opener1;
	PickupExpSongJangDialog opener2;
	/**
	 * Rows from the last successful query, each holding a postal code, a road-name address and a
	 * lot-number address; it is also the grid input, so a grid row index indexes this list
	 * directly.
	 */
	List<List<String>> contents;
	String zipcode;
	String address;
	/**
	 * Only the PickupExpSongJangDialog constructor stores this, so it is non-null only for that
	 * caller.
	 */
	List<String> opt;
	//다이어로그 제목
	public static String TITLE_MST = "우편번호 관리";
	//그리드테이블 컬럼명 및 폭
	String[][] column_name_mst = {{"우편번호","60"},{"도로명","350"},{"지번","350"}};
	
	/**
	 * Together with opt and opener1, this picks which caller receives the chosen address.
	 */
	boolean flag;
	
	// 테이블 뷰어
	GridTableViewer tableViewer_post;
	//그리드 테이블
	Grid table_zipcode;
	//우편번호 검색어
	Text txt_search_condition;
	//선택된 주소
	Text txt_addr;
	//콤보
	Combo cb_option;
	private Button btnCancel;
	
	/**
	 * The opt argument is not kept here, so opt stays null and a false flag sends the result to
	 * opener.
	 */
	public ZipcodeListForOrderDialog(Shell shell, OrderDetailDialog opener, 
			List<String> opt,String postno,String addr,boolean flag) {
		super(shell);
		this.zipcode = postno;
		this.address = addr;
		this.flag = flag;
		this.opener = opener;
	}
	
	public ZipcodeListForOrderDialog(Shell shell, ClaimSolveManager opener, 
			List<String> opt,String postno,String addr,boolean flag) {
		super(shell);
		this.zipcode = postno;
		this.address = addr;
		this.flag = flag;
		this.claimSolveManager = opener;
	}
	
	public ZipcodeListForOrderDialog(Shell shell, ClaimSolveDialog3 opener, 
			List<String> opt,String postno,String addr,boolean flag) {
		super(shell);
		this.zipcode = postno;
		this.address = addr;
		this.flag = flag;
		this.claimSolveDialog3 = opener;		
	}

	public ZipcodeListForOrderDialog(Shell shell, PickupExpAddListDialog opener,
			List<String> opt, String postno, String addr, boolean flag) {
		super(shell);
		this.zipcode = postno;
		this.address = addr;
		this.flag = flag;
		this.opener1 = opener;	
	}

	/**
	 * The only constructor that keeps opt, which is what lets a false flag route the result to
	 * opener2.
	 */
	public ZipcodeListForOrderDialog(Shell shell, PickupExpSongJangDialog opener,
			List<String> opt, String postno, String addr, boolean flag) {
		super(shell);
		this.zipcode = postno;
		this.address = addr;
		this.flag = flag;
		this.opener2 = opener;
		this.opt = opt;
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL,SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1,false));
		
		Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1.setLayout(new GridLayout(4,false));
		composite_1.setLayoutData(new GridData(SWT.FILL,SWT.CENTER, true, false, 1, 1));
		
		//검색조건 콤보박스 추가
		ComboViewer comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_option = comboViewer.getCombo();
		GridData gd_cb_option = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_option.widthHint = 100;
		cb_option.setLayoutData(gd_cb_option);
		// The item order fixes the option index 0 to 3 that getProdcutListByOption checks, so
		// reordering these items changes which length rule and which query apply.
		cb_option.setItems(new String[] {"우편번호","지번(동+번지)","도로명","지번/도로명/우편번호"});
		cb_option.select(0);
		
		//우편번호 검색어
		txt_search_condition = new Text(composite_1, SWT.BORDER);
		/**
		 * 검색어 입력시 포커스 잡으면 한글입력
		 */
		txt_search_condition.addFocusListener(new org.eclipse.swt.events.FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				Shell shell = txt_search_condition.getShell();
				// Runs on every focus gain, so the IME mode is set again each time the user
				// returns to the search field.
				shell.setImeInputMode(20);
			}
		});
		/**
		 * 검색창에서 엔터시 검색처리 
		 */
		txt_search_condition.addKeyListener(new org.eclipse.swt.events.KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				// Both the main and keypad Enter keys trigger the same search as the button, using
				// the trimmed text.
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					int opt = cb_option.getSelectionIndex();
					getProdcutListByOption(opt,txt_search_condition.getText().trim());
				}
			}
		});
		GridData gd_txt_search_condition = new GridData(
				SWT.CENTER, SWT.FILL, false, false, 1, 1);
		gd_txt_search_condition.widthHint = 234;
		txt_search_condition.setLayoutData(gd_txt_search_condition);
		txt_search_condition.setBounds(0, 0, 73, 26);
		
		//우편번호 조회 버튼
		Button btn_search = new Button(composite_1, SWT.NONE);
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int opt = cb_option.getSelectionIndex();
				getProdcutListByOption(opt,txt_search_condition.getText().trim());
			}
		});
		btn_search.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));

		//선택주소 
		txt_addr = new Text(composite_1, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_addr = new GridData(SWT.CENTER, SWT.FILL, true, false, 1, 1);
		gd_text_addr.widthHint = 337;
		txt_addr.setLayoutData(gd_text_addr);
		txt_addr.setBounds(0, 0, 73, 26);
		
		Composite composite_mst = new Composite(container, SWT.BORDER);
		//테이블 레이아웃
		GridLayout gl_composite_mst = new GridLayout(1,false);
		gl_composite_mst.verticalSpacing = 0;
		gl_composite_mst.marginHeight = 0;
		gl_composite_mst.marginWidth = 0;
		gl_composite_mst.horizontalSpacing = 0;
		composite_mst.setLayout(gl_composite_mst);
		composite_mst.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_mst.setBounds(0, 0, 64, 64);
		
		//테이블 뷰어 셋팅(더블 클릭시 주소 선택)
		tableViewer_post = new GridTableViewer(composite_mst, SWT.FULL_SELECTION | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		tableViewer_post.addDoubleClickListener(new IDoubleClickListener() {
					public void doubleClick(DoubleClickEvent event) {
						sendProdcdToOpener();
					}
		});
		//속성 설정(각 속성별 위치 잘 파악 ) 
		
		//그리드 테이블 
		table_zipcode = tableViewer_post.getGrid();
		table_zipcode.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		//라인수 보이기
		table_zipcode.setLinesVisible(true);
		table_zipcode.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table_zipcode.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		//헤더 보이기
		table_zipcode.setHeaderVisible(true);
		
		//그리드 테이블 헤더 랜더러 생성
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		//그리도 테이블 헤더 배경색 지정
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		//그리드 테이블 헤더 글자색 지정
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		

		for(int i = 0; i < column_name_mst.length;i++){
			String[] column = column_name_mst[i];
			//그리드 테이블 컬럼명 추가
			GridColumn tableViewerColumn_x = new GridColumn(table_zipcode, SWT.CENTER);
			
			//그리드 테이블 컬럼 랜더러 적용
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			//그리드 테이블 컬럼 폭 지정
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			//그리드 테이블 컬럼명 지정
			tableViewerColumn_x.setText(column[0]);
			// The two address columns get a left-aligned cell renderer, while the postal code
			// column keeps the centered style the column was created with.
			if(i == 1 || i == 2 ){
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
	
		
		// 테이블 뷰어에 컨텐츠/라벨 프로바이더 설정
		tableViewer_post.setContentProvider(new MyContentProvider());
		tableViewer_post.setLabelProvider(new MyLableProvider());
		
		// Index 0 is still selected, so the first search treats the passed code as a postal code;
		// a code shorter than five characters makes the dialog show the length message as soon as
		// it opens.
		txt_search_condition.setText(zipcode);
		txt_addr.setText(address);
		this.getProdcutListByOption(cb_option.getSelectionIndex(),zipcode);

		// Writes the display and monitor bounds to stderr each time the dialog area is built;
		// nothing in the layout uses these values.
		System.err.println("Display - "+Display.getCurrent().getBounds());
		System.err.println("주모니터 - " + Display.getCurrent().getPrimaryMonitor().getBounds());
		
		Monitor[] monitors = Display.getDefault().getMonitors();
		for(int i = 0;i < monitors.length;i++)
			System.err.println("모니터["+i+"] - "+monitors[i].getBounds());
			
		return container;
	}
	
	/**
	 * 그리드 테이블에서 주소 선택후 더블 클릭시 설정
	 */
	void sendProdcdToOpener() {

		//선택된 테이블 로우 인덱스
		int selectedIdx = tableViewer_post.getGrid().getSelectionIndex();

		// Returns quietly when nothing is selected, so a double-click on empty grid space does
		// nothing.
		if(selectedIdx == -1)
			return;
		// flag and opt pick the receiver: false/null goes to opener, false/set to opener2. With
		// flag true, a dialog built for a PickupExpAddListDialog goes to opener1, any other to
		// claimSolveDialog3 or claimSolveManager.
		if(!flag){
			if(opt == null) {
				// The grid has no sorter or filter, so the selected index matches the position in
				// contents; element 0 is the postal code and element 1 the road-name address.
				List<String> list = contents.get(selectedIdx);
				opener.setZipcodeInfo(list.get(0),list.get(1));
				close();
			} else {
				List<String> list = contents.get(selectedIdx);
				opener2.setZipcodeInfo(list.get(0),list.get(1));
				close();
			}
		} else {
			if(opener1 == null) {
				List<String> list = contents.get(selectedIdx);
				// A dialog built for ClaimSolveManager leaves claimSolveDialog3 null, so this call
				// throws and the catch block sends the row to claimSolveManager instead. Any other
				// exception thrown from claimSolveDialog3 also ends in that fallback.
				try{
					claimSolveDialog3.setZipcodeInfo(list.get(0),list.get(1));
					close();
				} catch (Exception e) {
					claimSolveManager.setZipcodeInfo(list.get(0),list.get(1));
					close();
				}
			} else {
				List<String> list = contents.get(selectedIdx);
				opener1.setZipcodeInfo(list.get(0),list.get(1));
				close();
				}
			}
	}
	
	/**
	 * 검색조건에 따라 그리드 테이블 바인딩
	 * @param opt
	 * @param optStr
	 */
	private void getProdcutListByOption(int opt,String optStr) {

		/**
		 * 예외처리
		 */
		if(opt == 0 && optStr.length() < 5){
			MessageDialog.openInformation(getShell(), TITLE_MST, "우편번호 5글자이상 입력해주세요");
			return;
		}
		if(opt == 1 && optStr.length() < 2){
			MessageDialog.openInformation(getShell(), TITLE_MST, "동 + 지번 검색어를 2글자이상 입력해주세요");
			return;
		}
		if(opt == 2 && optStr.length() < 2){
			MessageDialog.openInformation(getShell(), TITLE_MST, "도로명 검색어를 2글자이상 입력해주세요");
			return;
		}
		
		if(opt == 3 && optStr.length() < 2){
			MessageDialog.openInformation(getShell(), TITLE_MST, "지번/도로명 검색어를 2글자이상 입력해주세요");
			return;
		}
		
		
		/**
		 * 우편번호 디테일 조회
		 */
		try {
			PostDao dao = new PostDao();
			// The list is replaced before binding, so sendProdcdToOpener always reads the rows now
			// on screen.
			contents = dao.getPostNo(opt,optStr);
			// A null result is bound as well; MyContentProvider turns null into an empty array, so
			// the grid is cleared before the no-result message appears.
			tableViewer_post.setInput(contents);
			tableViewer_post.refresh();
			if(contents == null || contents.size() == 0)
				MessageDialog.openInformation(getShell(), TITLE_MST, "조건에 맞는 주소가 없습니다.");
		} catch (Exception e) {
			// On failure contents and the grid keep their earlier rows, and the exception message
			// is shown to the user.
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE_MST, e.getMessage());
		}
	}
	
	
	/**
	 * Left empty, so an OK action does nothing; the button bar creates only the close button, and
	 * a double-click is the only way to pass an address back.
	 */
	@Override
	protected void okPressed() {
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	/**
	 * 다이이로그 버튼 생성 
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Only a cancel-ID button is created, so pressing it goes through cancelPressed and closes
		// the dialog without passing a result.
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID,
				"닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
		
	}
	
	/**
	 * 다이어로그 제목 설정
	 * @param newShell
	 */
	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before the superclass configures the shell.
		newShell.setText(TITLE_MST);
		super.configureShell(newShell);
	}
	
	/**
	 * 다이어로그 초기 크기 값 설정
	 * @return
	 */
	@Override
	protected Point getInitialSize() {
		// The size is fixed in pixels, sized to hold the three columns (60 + 350 + 350 wide) plus
		// borders and scroll bars.
		return new Point(805, 560);
	}
	
	
	/**
	 * 테이블 뷰어 설정 클래스
	 *
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			// Arrays are returned as they are and collections are copied into a new array; any
			// other input, including null, gives no rows.
			if(inputElement instanceof Object[])
				return (Object[]) inputElement;
			else if(inputElement instanceof Collection<?>)
				return ((Collection<?>)inputElement).toArray();
			else
				return new Object[0];
		}
		
	}
	
	/**
	 * 그리드 테이블 로우 리스트 특성 설정
	 *
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider,ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			@SuppressWarnings("unchecked")
			List<String> rowContent = (List<String>)element;
			value = rowContent.get(columnIndex);
			return value;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			// Every cell gets a white background; the foreground returns null, so the grid's
			// default text color is used.
			return SWTResourceManager.getColor(SWT.COLOR_WHITE);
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
}
