package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.BrandCombo;
import java.util.Collection;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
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
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Tabbed pickup/shipping list screen: a 25-column toolbar grid of five full rows over a top-level
 * tab folder with one tab per carrier, each holding a nested folder of GridTableViewers. Button
 * handlers that act on "the current list" receive tabMenu, the text of the selected tab.
 */
public class PickupExpListViewManager2 extends Composite {

	GridTableViewer tableViewer_HapCheonil; 	//합배송 - 천일
	GridTableViewer tableViewer_Gong; 			//공용
	GridTableViewer tableViewer_HapAmt; 		//합배송
	GridTableViewer tableViewer_HapLotte; 		//합배송 - 롯데
	GridTableViewer tableViewer_HapDeasin;	//합배송 - 대신

	/**
	 * Holds the visible text of the selected leaf tab, so renaming any tab changes the key passed
	 * to the tabMenu-based handlers. It stays "" until the user clicks a tab, so those handlers
	 * can receive an empty string right after the screen opens.
	 */
	String tabMenu = ""; //현재 선택된 탭 이름

	TabFolder tabFolder_1;
	TabFolder tabFolder_2;
	TabFolder tabFolder_3;
	TabFolder tabFolder;
	TabItem tb_HAPDONGEXP;
	TabItem tb_LOTTEEXP;
	
	GridTableViewer tableViewer_Lot; //롯데 전체
	Grid gd_Lotte;					//롯데 전체
	Grid gd_Gongyong;
	Grid gd_HPCheonil;
	Grid gd_HPDeasin;
	Grid gd_HPAmt;
	Grid gd_HPLotte;


	public DateTime dt_orddt;
	Button today;

	Button btn_search;
	Button btn_pickadd;
	Button btn_delete;
	Button btn_sort;
	Button btn_AsignDel;
	Combo cb_searchcombo;
	Combo cb_brands;
	BrandCombo bcb_brands;
	private Text txt_search;
	private Combo cb_result;
	private ComboViewer comboViewer_3;
	private Label label_1;
	public Combo cb_ordseq;
	private Button btn_AllExcel;
	private Button btn_gift;
	private Label label_3;
	private Combo cb_mallid;
	private ComboViewer comboViewer_4;
	private Combo cb_expprice;
	private ComboViewer comboViewer_6;
	private Button btn_change;
	private Text txt_prodcd;
	private Button btn_prodcd;
	private Label label_5;
	private Label label_6;
	private Button btn_daesinhqp;
	private TabItem tb_hanjin;
	private TabFolder tabFolder_4;
	private TabItem tb_hanjinall;
	GridTableViewer tableViewer_hanjin; //한진 전체
	private Grid gd_hanjin; //한진 전체	
	private Label lblNewLabel_2;
	private TabItem tb_kyungdong;

	private TabItem tabItem;
	GridTableViewer tableViewer_kyungdong; //경동 전체
	private Grid gd_kyungdong; //경동 전체
	private Label label_9;
	private Button btnNewButton;
	private Combo cb_express;
	private Button btn_expmove;
	
	private TabFolder tabFolder_5;
	private TabItem tb_cj;
	private TabItem tb_cjall;
	GridTableViewer tableViewer_cj; //대한통운 전체
	private Grid gd_cj; //대한통운 전체
	private TabFolder tabFolder_6;
	private TabItem tb_post;
	private TabItem tb_postall;
	GridTableViewer tableViewer_post; //우체국 전체
	private Grid gd_post; //우체국 전체
	private TabFolder tabFolder_7;
	private TabItem tb_logen;
	private TabItem tb_logenall;
	GridTableViewer tableViewer_logen;//로젠 전체
	private Grid gd_logen;//로젠 전체

	/**
	 * Shared by every viewer here: it accepts an Object[] or any Collection as input. Anything
	 * else, including null, yields an empty array, so setInput(null) shows an empty grid instead
	 * of failing.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		/**
		 * An array input is returned as-is, not copied, so later changes to that array show up on
		 * the next refresh.
		 */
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

	/**
	 * Builds the toolbar, then the tab folders and grids, then the columns, then the providers,
	 * and only then loads data. setInput on a JFace viewer needs its content provider already set,
	 * so the load at the end must stay after the provider block.
	 */
	public PickupExpListViewManager2(Composite parent, int style) {
		super(parent, style);
		// A single child composite fills this control, so all sizing comes from its GridLayout.
		setLayout(new FillLayout(SWT.HORIZONTAL));
		Composite composite = new Composite(this, SWT.NONE);
		// Zero margins and spacing keep the toolbar and tab folder flush against each other and
		// the parent edges.
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout(gl_composite);

		Composite composite_1 = new Composite(composite, SWT.NONE);
		// Every toolbar row must add up to exactly 25 cells. Row 1 is 1 + 2 + 13 fillers + 1 + 2 +
		// 6 fillers = 25. Adding, removing or re-spanning any control, including an empty Label,
		// shifts every later control into the wrong row.
		GridLayout gl_composite_1 = new GridLayout(25, false);		
		composite_1.setLayout(gl_composite_1);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		label_9 = new Label(composite_1, SWT.NONE);
		label_9.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_9.setText("화주사(회사)");
		
		// Starts with a single placeholder item selected at index 0, before BrandCombo wraps the
		// widget.
		cb_brands = new Combo(composite_1, SWT.NONE);
		cb_brands.setItems(new String[] {"회사선택"});
		cb_brands.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		cb_brands.select(0);
		bcb_brands = new BrandCombo(cb_brands);
		// Empty labels only occupy grid cells; these 13 push the following buttons to the right
		// end of row 1.
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);

		Button btn_Produce = new Button(composite_1, SWT.NONE);
		GridData gd_btn_Produce = new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 1, 1);
		gd_btn_Produce.heightHint = 25;
		gd_btn_Produce.widthHint = 90;
		btn_Produce.setLayoutData(gd_btn_Produce);
		btn_Produce.setText("생 성");
		btn_Produce.setToolTipText("생성");
		btn_Produce.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N등록.png"));
		btn_Produce.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getDBProduce();
			}
		});
		
		// Spans 2 cells; together with the six fillers below it, this closes row 1 at 25.
		btn_AsignDel = new Button(composite_1, SWT.NONE);
		GridData gd_btn_AsignDel = new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 1);
		gd_btn_AsignDel.heightHint = 25;
		btn_AsignDel.setLayoutData(gd_btn_AsignDel);
		btn_AsignDel.setToolTipText("기 할당생성된 정보를 삭제 초기화");
		btn_AsignDel.setText("할당초기화");
		btn_AsignDel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N삭제.png"));
		btn_AsignDel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDBAsignDelete();
			}
		});
		
		
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		
		// Row 2: six single-cell controls, 6 fillers, a 4-cell label, then eight buttons and one
		// filler make 25.
		Label lblNewLabel_1 = new Label(composite_1, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, true, 1, 1));
		lblNewLabel_1.setText("할당일자");	
		
		dt_orddt = new DateTime(composite_1, SWT.BORDER);
		today = new Button(composite_1, SWT.NONE);
		today.setText("오늘");
		today.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		// The button only passes the literal "오늘" to setDefaultDate; how the date is set is
		// decided there.
		today.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("오늘");
				
			}
		});
		
		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		GridData gd_lblNewLabel = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel.horizontalIndent = 10;
		lblNewLabel.setLayoutData(gd_lblNewLabel);
		lblNewLabel.setText("차수");
		
		// Read-only, so the value is always one of "1".."5", with "1" selected by default.
		ComboViewer comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_ordseq = comboViewer.getCombo();
		GridData gd_cb_ordseq = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_ordseq.widthHint = 25;
		cb_ordseq.setLayoutData(gd_cb_ordseq);
		cb_ordseq.setItems(new String[] {"1", "2", "3", "4", "5"});
		cb_ordseq.select(0);
		
		Button btn_AllExpList = new Button(composite_1, SWT.NONE);
		GridData gd_btn_AllExpList = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_AllExpList.heightHint = 25;
		btn_AllExpList.setLayoutData(gd_btn_AllExpList);
		btn_AllExpList.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N검색.png"));
		btn_AllExpList.setToolTipText("검색");
		btn_AllExpList.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getDBExpressAllList();
			}
		});

		// Fillers between the order-sequence search and the wide spacer label; they are counted in
		// row 2's 25 cells.
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);

		// Spans 4 cells and grabs extra horizontal space, so it absorbs width changes in row 2.
		Label label = new Label(composite_1, SWT.NONE);
		label.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 4, 1));
		label.setAlignment(SWT.CENTER);
		
		// Like the move and receive buttons, this passes tabMenu, which is still "" if no tab has
		// been clicked yet.
		Button btn_ExpUp = new Button(composite_1, SWT.NONE);
		GridData gd_btn_ExpUp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_ExpUp.heightHint = 25;
		gd_btn_ExpUp.widthHint = 90;
		btn_ExpUp.setLayoutData(gd_btn_ExpUp);		
		btn_ExpUp.setText("택배전송");
		btn_ExpUp.setToolTipText("택배사전송");
		btn_ExpUp.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N내보내기.png"));
		btn_ExpUp.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				sendToExpress(tabMenu);
			}
		});
		
		Button btn_songsin = new Button(composite_1, SWT.NONE);
		GridData gd_btn_songsin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_songsin.heightHint = 25;
		gd_btn_songsin.widthHint = 90;
		btn_songsin.setLayoutData(gd_btn_songsin);
		btn_songsin.setText("송장수신");
		btn_songsin.setToolTipText("송장번호강제수신");
		btn_songsin.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N송장조회.png"));
		btn_songsin.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getExpressReception(tabMenu);
			}
		});

		Button btn_Sabang = new Button(composite_1, SWT.NONE);
		GridData gd_btn_Sabang = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_Sabang.heightHint = 25;
		gd_btn_Sabang.widthHint = 90;
		btn_Sabang.setLayoutData(gd_btn_Sabang);

		btn_Sabang.setText("사방전송");
		btn_Sabang.setToolTipText("사방넷전송(송장번호)");
		btn_Sabang.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N내보내기.png"));
		btn_Sabang.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				sendToSabangNet();
			}
		});

		Button btn_move = new Button(composite_1, SWT.NONE);
		GridData gd_btn_move = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_btn_move.heightHint = 25;
		gd_btn_move.widthHint = 90;
		btn_move.setLayoutData(gd_btn_move);
		btn_move.setText("이 동");
		btn_move.setToolTipText("택배사이동");
		btn_move.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N화살표우.png"));
		btn_move.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				itemsMove(tabMenu);
			}
		});
		

		btn_daesinhqp = new Button(composite_1, SWT.NONE);
		GridData gd_btn_daesinhqp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_daesinhqp.heightHint = 25;		
		btn_daesinhqp.setLayoutData(gd_btn_daesinhqp);
		btn_daesinhqp.setToolTipText("대신합포장가능상품 묶기");
		btn_daesinhqp.setText("대신묶기");
		btn_daesinhqp.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N상품수정.png"));
		btn_daesinhqp.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDaesinHapPojang();
			}
		});

		

		Button btn_excel = new Button(composite_1, SWT.NONE);
		GridData gd_btn_excel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_excel.heightHint = 25;
		gd_btn_excel.widthHint = 90;
		btn_excel.setLayoutData(gd_btn_excel);
		btn_excel.setText("엑셀저장");
		btn_excel.setToolTipText("엑셀저장");
		btn_excel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N엑셀저장.png"));
		btn_excel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveExcel();
		}
	});

		Button btn_fail = new Button(composite_1, SWT.NONE);
		GridData gd_btn_fail = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_fail.heightHint = 25;
		gd_btn_fail.widthHint = 90;
		btn_fail.setLayoutData(gd_btn_fail);
		btn_fail.setText("배송불가");
		btn_fail.setToolTipText("배송불가지역체크");
		btn_fail.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));
		btn_fail.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getFailExpress();
			}
		});
		btn_AllExcel = new Button(composite_1, SWT.NONE);
		GridData gd_btn_AllExcel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_AllExcel.heightHint = 25;
		btn_AllExcel.setLayoutData(gd_btn_AllExcel);
		btn_AllExcel.setToolTipText("전체내용간략히출력하기");
		btn_AllExcel.setText("전체출력");
		btn_AllExcel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N송장출력.png"));
		btn_AllExcel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				allListExcelSave();
			}
		});
		// The last cell of row 2; without it, label_2 would end row 2 and row 3 would shift left.
		new Label(composite_1, SWT.NONE);

		// Row 3: 1 + 1 + 5 (search text) + 2 (button) + 4 fillers + 2 labels + 10 fillers = 25.
		Label label_2 = new Label(composite_1, SWT.NONE);
		label_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_2.setText("결과내검색");

		comboViewer_3 = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_result = comboViewer_3.getCombo();
		GridData gd_cb_result = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_result.widthHint = 70;
		cb_result.setLayoutData(gd_cb_result);
		// The selected index picks which field the in-result search matches: recipient, address,
		// product or No.
		cb_result.setItems(new String[] {"수취인명", "주소", "상품명", "No."});
		cb_result.select(0);

		txt_search = new Text(composite_1, SWT.BORDER);
		GridData gd_txt_search = new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1);
		gd_txt_search.heightHint = 17;
		txt_search.setLayoutData(gd_txt_search);
		// Switches the shell's IME to phonetic/alpha input whenever the search box gains focus, so
		// names and addresses can be typed without toggling the IME by hand.
		txt_search.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				txt_search.getShell().setImeInputMode(SWT.PHONETIC | SWT.ALPHA);
			}
		});
		txt_search.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				// 13 is the main Enter key (carriage return). 16777296 is SWT.KEYPAD_CR, the
				// keypad Enter. Either one runs the same search as the button.
				if (e.keyCode == 13 || e.keyCode == 16777296) {
					SearchWithinResults();
				}
			}
		});
		btn_search = new Button(composite_1, SWT.NONE);		
		GridData gd_btn_search = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_btn_search.heightHint = 25;
		btn_search.setLayoutData(gd_btn_search);		
		btn_search.setToolTipText("결과내검색하기");
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N검색.png"));
		btn_search.setText("검색");
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SearchWithinResults();
			}
		});	
		
		// Four fillers, two centered labels (label_5, label_6) and ten fillers complete row 3.
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		label_5 = new Label(composite_1, SWT.NONE);
		label_5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_5.setAlignment(SWT.CENTER);
		label_6 = new Label(composite_1, SWT.NONE);
		label_6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_6.setAlignment(SWT.CENTER);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
					

		// Row 4: 1 + 1 + five 2-cell buttons + 1 + 14 fillers = 25.
		label_1 = new Label(composite_1, SWT.NONE);
		label_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_1.setText("부가정보");

		ComboViewer comboViewer_2 = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_searchcombo = comboViewer_2.getCombo();
		GridData gd_cb_searchcombo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_searchcombo.widthHint = 60;
		cb_searchcombo.setLayoutData(gd_cb_searchcombo);
		// Read-only sort key list; getSortPickupList reads the selection from this combo when the
		// button is pressed.
		cb_searchcombo.setItems(new String[] {"상품명정렬", "배송비정렬", "이름정렬", "주소정렬", "쇼핑몰아이디"});
		cb_searchcombo.select(0);

		btn_sort = new Button(composite_1, SWT.NONE);
		GridData gd_btn_sort = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_btn_sort.heightHint = 25;
		btn_sort.setLayoutData(gd_btn_sort);
		btn_sort.setToolTipText("내용 정렬하기");
		btn_sort.setText("정렬");
		btn_sort.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N카테고리.png"));
		btn_sort.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getSortPickupList();
		}
	});

		btn_pickadd = new Button(composite_1, SWT.NONE);
		GridData gd_btn_pickadd = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_btn_pickadd.heightHint = 25;
		btn_pickadd.setLayoutData(gd_btn_pickadd);
		btn_pickadd.setToolTipText("내용추가하기");
		btn_pickadd.setText("추가");
		btn_pickadd.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N등록.png"));
		btn_pickadd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				addPickupList();
			}
		});


		btn_delete = new Button(composite_1, SWT.NONE);
		GridData gd_btn_delete = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_btn_delete.heightHint = 25;
		btn_delete.setLayoutData(gd_btn_delete);
		btn_delete.setToolTipText("내용삭제하기");
		btn_delete.setText("삭제");
		btn_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N삭제.png"));
		btn_delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				deletePickupList();
			}
		});
		

		btn_gift = new Button(composite_1, SWT.NONE);
		GridData gd_btn_gift = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_btn_gift.heightHint = 25;
		btn_gift.setLayoutData(gd_btn_gift);
		btn_gift.setToolTipText("배송상품권 무료로 변경하기");
		btn_gift.setText("상품권변경");
		btn_gift.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/refresh.png"));
		btn_gift.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setGiftCertificate();
			}
		});
		

		btnNewButton = new Button(composite_1, SWT.NONE);
		GridData gd_btnNewButton = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton.heightHint = 25;
		btnNewButton.setLayoutData(gd_btnNewButton);
		btnNewButton.setText("합치기");
		btnNewButton.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N처리완료.png"));
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Like the send, receive and move buttons, this acts on the list named by tabMenu.
				setPickupListBundle(tabMenu);
			}
		});

		// These 14 fillers close row 4; the next control must start row 5.
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);

		// Row 5: 1 + 1 + 5 + 2 + 1 + 1 + 4 + 2 + 6 fillers + 2 = 25.
		label_3 = new Label(composite_1, SWT.NONE);
		label_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_3.setText("택배비변경");
		
		comboViewer_4 = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_mallid = comboViewer_4.getCombo();
		GridData gd_cb_mallid = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_mallid.widthHint = 62;
		cb_mallid.setLayoutData(gd_cb_mallid);
		// Starts with no items, so the combo is empty until something fills it later.
		cb_mallid.setItems(new String[] {});

		txt_prodcd = new Text(composite_1, SWT.BORDER);
		GridData gd_txt_prodcd = new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1);
		gd_txt_prodcd.heightHint = 17;
		txt_prodcd.setLayoutData(gd_txt_prodcd);

		btn_prodcd = new Button(composite_1, SWT.NONE);
		GridData gd_btn_prodcd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btn_prodcd.heightHint = 25;
		gd_btn_prodcd.widthHint = 90;
		btn_prodcd.setLayoutData(gd_btn_prodcd);
		btn_prodcd.setToolTipText("선택할 상품 검색하기");
		btn_prodcd.setText("상품검색");
		btn_prodcd.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N검색.png"));
		btn_prodcd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openProdcutListDialog();
			}
			});
		
		comboViewer_6 = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_expprice = comboViewer_6.getCombo();
		// Read-only, with index 0 ("착불") selected by default.
		cb_expprice.setItems(new String[] {"착불", "현불"});
		cb_expprice.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_expprice.select(0);
		
		btn_change = new Button(composite_1, SWT.NONE);
		GridData gd_btn_change = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_change.heightHint = 25;
		btn_change.setLayoutData(gd_btn_change);
		btn_change.setToolTipText("특정홈페이지 특정상품 택배비 변경하기");
		btn_change.setText("변경");
		btn_change.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N수정.png"));
		btn_change.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {				
				expressSetPrice();
			}
			});
		
		// Editable, spans 4 cells and grabs spare width in row 5.
		cb_express = new Combo(composite_1, SWT.NONE);
		GridData gd_cb_express = new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1);
		gd_cb_express.heightHint = 17;
		cb_express.setLayoutData(gd_cb_express);
		
		
		btn_expmove = new Button(composite_1, SWT.NONE);
		GridData gd_btn_expmove = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btn_expmove.heightHint = 25;
		btn_expmove.setLayoutData(gd_btn_expmove);
		btn_expmove.setText("택배사등록");
		btn_expmove.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N등록.png"));
		btn_expmove.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {				
				setExpressEdit(tabMenu);
			}
			});
		
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		
		// Takes the last two cells of row 5 and shows the row count, starting at 0.
		lblNewLabel_2 = new Label(composite_1, SWT.NONE);
		lblNewLabel_2.setAlignment(SWT.RIGHT);
		lblNewLabel_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		lblNewLabel_2.setText("현 페이지 갯수 : 0건");
		
		//-----------여기서부터 탭-------------//
		tabFolder = new TabFolder(composite, SWT.NONE);
		// Only the tab area grabs vertical space, so the toolbar keeps its natural height and the
		// grids get the rest.
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		tb_HAPDONGEXP = new TabItem(tabFolder, SWT.NONE); //합동탭
		tb_HAPDONGEXP.setText("합동택배");

		// SWT requires a TabItem's control to be a child of the same TabFolder, so each nested
		// folder is created with tabFolder as its parent.
		tabFolder_1 = new TabFolder(tabFolder, SWT.NONE);//tab
		tb_HAPDONGEXP.setControl(tabFolder_1);					

		// Created first in tabFolder_1, so it is the inner tab that folder shows by default. The
		// other inner tabs are added further down, and they appear in creation order, not in code
		// position.
		TabItem tb_HPDeasin = new TabItem(tabFolder_1, SWT.NONE);//탭 아이템
		tb_HPDeasin.setText("대신택배");
		// Takes the text of the selected top-level tab. Under "합동택배" it uses the inner tab's text
		// instead, because that folder holds several separate lists. Every other top tab keeps its
		// own name rather than its inner "전체". getSelection()[0] assumes a tab is selected, which
		// holds inside a selection event.
		tabFolder.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				tabMenu = tabFolder.getSelection()[0].getText();
				if (tabMenu.equals("합동택배")) {
					tabMenu = tabFolder_1.getSelection()[0].getText();
				}
				// The list size is refreshed after every tab change, so the count always follows
				// the visible tab.
				setListSize();
			}
		});

		// Inner tab changes in the combined folder overwrite tabMenu directly. Only this folder
		// needs a listener, because the other inner folders each have a single tab.
		tabFolder_1.addSelectionListener(new SelectionAdapter() { 
			@Override
			public void widgetSelected(SelectionEvent event) {
				tabMenu = tabFolder_1.getSelection()[0].getText();
				setListSize();
			}
		});

		//대신합배송 - 그리드 변환
		tableViewer_HapDeasin = new GridTableViewer(tabFolder_1, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		// The grid is parented to tabFolder_1 so it can be set as the control of its TabItem
		// there.
		gd_HPDeasin = tableViewer_HapDeasin.getGrid();
		gd_HPDeasin.setHeaderVisible(true);
		// Every grid opens the same dialog on double-click; the handler does not receive which
		// grid was clicked.
		tableViewer_HapDeasin.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				openSongJangDialog();
			}
		});
		tb_HPDeasin.setControl(gd_HPDeasin);

		//롯데택배 다이렉트 창.
		tb_LOTTEEXP = new TabItem(tabFolder, SWT.NONE);//탭
		tb_LOTTEEXP.setText("롯데택배");

		tabFolder_2 = new TabFolder(tabFolder, SWT.NONE);
		tb_LOTTEEXP.setControl(tabFolder_2);

		TabItem tb_LotteALL = new TabItem(tabFolder_2, SWT.NONE);//탭 아이템
		tb_LotteALL.setText("전체");

		//전체 - 그리드 변환
		tableViewer_Lot = new GridTableViewer(tabFolder_2, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);				
		// The same parent rule applies: the grid belongs to tabFolder_2, the folder of
		// tb_LotteALL.
		gd_Lotte = tableViewer_Lot.getGrid();		
		tb_LotteALL.setControl(gd_Lotte);
		tableViewer_Lot.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				openSongJangDialog();
			}
		});				

		//공용
		TabItem tb_GONGYONGEXP = new TabItem(tabFolder, SWT.NONE);//탭
		tb_GONGYONGEXP.setText("공용");

		tabFolder_3 = new TabFolder(tabFolder, SWT.NONE);
		tb_GONGYONGEXP.setControl(tabFolder_3);

		TabItem tb_GYALL = new TabItem(tabFolder_3, SWT.NONE);//탭 아이템
		tb_GYALL.setText("전체");

		//공용 전체 - 그리드 변환
		tableViewer_Gong = new GridTableViewer(tabFolder_3, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);				
		gd_Gongyong = tableViewer_Gong.getGrid();		
		tb_GYALL.setControl(gd_Gongyong);
		tableViewer_Gong.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				openSongJangDialog();
			}
		});	

		//택배비초과 탭 아이템
		TabItem tb_HPAmt = new TabItem(tabFolder_1, SWT.NONE);
		// This is the second inner tab of the combined-shipping folder, after 대신택배.
		tb_HPAmt.setText("택배비초과");
		//그리드 변환
		tableViewer_HapAmt = new GridTableViewer(tabFolder_1, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		gd_HPAmt = tableViewer_HapAmt.getGrid();
		tb_HPAmt.setControl(gd_HPAmt);		
		tableViewer_HapAmt.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				openSongJangDialog();
			}
		});

		TabItem tb_HPLotte = new TabItem(tabFolder_1, SWT.NONE);
		// The tab text, including the amount, is what tabMenu becomes when this tab is chosen.
		tb_HPLotte.setText("롯데(3500원미만)");
		//그리드 변환		
		tableViewer_HapLotte = new GridTableViewer(tabFolder_1, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);				
		gd_HPLotte = tableViewer_HapLotte.getGrid();		
		tb_HPLotte.setControl(gd_HPLotte);
		tableViewer_HapLotte.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				openSongJangDialog();
			}
		});	

		//합배송 - 탭 아이템
		TabItem tb_HPCheonil = new TabItem(tabFolder_1, SWT.NONE);
		// This is the last inner tab of the combined-shipping folder; inner order is 대신, 택배비초과,
		// 롯데, 천일.
		tb_HPCheonil.setText("천일택배");
		//천일택배 - 그리드 변환
		tableViewer_HapCheonil = new GridTableViewer(tabFolder_1, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);				
		gd_HPCheonil = tableViewer_HapCheonil.getGrid();		
		tb_HPCheonil.setControl(gd_HPCheonil);
		tableViewer_HapCheonil.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				openSongJangDialog();
			}
		});

		//한진택배
		tb_hanjin = new TabItem(tabFolder, SWT.NONE);//탭
		tb_hanjin.setText("한진택배");

		tabFolder_4 = new TabFolder(tabFolder, SWT.NONE);
		tb_hanjin.setControl(tabFolder_4);

		tb_hanjinall = new TabItem(tabFolder_4, SWT.NONE);//탭 아이템
		tb_hanjinall.setText("전체");

		//한진택배 전체 - 그리드 변환
		tableViewer_hanjin = new GridTableViewer(tabFolder_4, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);				
		gd_hanjin = tableViewer_hanjin.getGrid();		
		tb_hanjinall.setControl(gd_hanjin);	
		gd_hanjin.setHeaderVisible(true);

		//경동택배
		tb_kyungdong = new TabItem(tabFolder, SWT.NONE);//탭
		tb_kyungdong.setText("경동택배");

		tabFolder_5 = new TabFolder(tabFolder, SWT.NONE);
		tb_kyungdong.setControl(tabFolder_5);

		tabItem = new TabItem(tabFolder_5, SWT.NONE);//탭 아이템
		tabItem.setText("전체");

		//경동택배 전체 - 그리드 변환
		tableViewer_kyungdong = new GridTableViewer(tabFolder_5, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);				
		gd_kyungdong = tableViewer_kyungdong.getGrid();		
		tabItem.setControl(gd_kyungdong);	

		tableViewer_hanjin.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				openSongJangDialog();
			}
		});
		tableViewer_kyungdong.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				openSongJangDialog();
			}
		});

		//대한통운CJ
		tb_cj = new TabItem(tabFolder, SWT.NONE);//탭
		tb_cj.setText("대한통운");

		tabFolder_5 = new TabFolder(tabFolder, SWT.NONE);
		tb_cj.setControl(tabFolder_5);

		tb_cjall = new TabItem(tabFolder_5, SWT.NONE);//탭 아이템
		tb_cjall.setText("전체");

		//대한통운CJ 전체 - 그리드 변환
		tableViewer_cj = new GridTableViewer(tabFolder_5, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);				
		gd_cj = tableViewer_cj.getGrid();		
		tb_cjall.setControl(gd_cj);	
		gd_cj.setHeaderVisible(true);


		//우체국택배
		tb_post = new TabItem(tabFolder, SWT.NONE);//탭
		tb_post.setText("우체국택배");

		tabFolder_6 = new TabFolder(tabFolder, SWT.NONE);
		tb_post.setControl(tabFolder_6);

		tb_postall = new TabItem(tabFolder_6, SWT.NONE);//탭 아이템
		tb_postall.setText("전체");

		//우체국택배 전체 - 그리드 변환
		tableViewer_post = new GridTableViewer(tabFolder_6, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);				
		gd_post = tableViewer_post.getGrid();		
		tb_postall.setControl(gd_post);	
		gd_post.setHeaderVisible(true);
		
		//로젠택배
		tb_logen = new TabItem(tabFolder, SWT.NONE);//탭
		tb_logen.setText("로젠택배");

		tabFolder_7 = new TabFolder(tabFolder, SWT.NONE);
		tb_logen.setControl(tabFolder_7);

		tb_logenall = new TabItem(tabFolder_7, SWT.NONE);//탭 아이템
		tb_logenall.setText("전체");

		//로젠택배 전체 - 그리드 변환
		tableViewer_logen = new GridTableViewer(tabFolder_7, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);				
		gd_logen = tableViewer_logen.getGrid();		
		tb_logenall.setControl(gd_logen);
		gd_logen.setHeaderVisible(true);

		//그리드 헤더 표시
		gd_HPAmt.setHeaderVisible(true);
		// Headers must be visible for the column texts and the custom header renderer to show;
		// some grids were already set above, and repeating the call has no further effect.
		gd_HPLotte.setHeaderVisible(true);
		gd_HPCheonil.setHeaderVisible(true);
		gd_hanjin.setHeaderVisible(true);
		gd_Lotte.setHeaderVisible(true);
		gd_Gongyong.setHeaderVisible(true);
		gd_kyungdong.setHeaderVisible(true);
		gd_cj.setHeaderVisible(true);
		gd_post.setHeaderVisible(true);
		gd_logen.setHeaderVisible(true);

		//Grid Column 추가----
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		// One renderer instance is shared by every column of every grid, so changing its colours
		// affects all headers at once.
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		//대신합배송
		for(int i=0;i<column_name.length;i++) {
			// Each column_name entry is {header text, width as a decimal string}, and this loop
			// adds them in array order. A width that is not an integer makes parseInt throw
			// NumberFormatException and stops construction.
			final String column[] = column_name[i];  
			GridColumn tableViewerColumn_x = new GridColumn(gd_HPDeasin, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			//지정된 컬럼은 왼쪽 정렬

			if( i == 6 || i == 12 || i == 13 || i == 21 || i == 22 || i == 23 || i == 27 || i == 29) {
				// Only these column positions get a left-aligned renderer; all other columns keep
				// the default centered renderer. The indices count positions in column_name, so
				// reordering that array moves the alignment to other columns.
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		//택배비초과
		for(int i=0;i<column_name.length;i++) {
			final String column[] = column_name[i];  
			GridColumn tableViewerColumn_x = new GridColumn(gd_HPAmt, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if( i == 6 || i == 12 || i == 13 || i == 21 || i == 22 || i == 23 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		//합동배송 롯데 3500원
		for(int i=0;i<column_name.length;i++) {
			final String column[] = column_name[i];  
			GridColumn tableViewerColumn_x = new GridColumn(gd_HPLotte, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if( i == 6 || i == 12 || i == 13 || i == 21 || i == 22 || i == 23 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		//합동배송 - 천일택배
		for(int i=0;i<column_name.length;i++) {
			final String column[] = column_name[i];  
			GridColumn tableViewerColumn_x = new GridColumn(gd_HPCheonil, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if( i == 6 || i == 12 || i == 13 || i == 21 || i == 22 || i == 23 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		//롯데택배
		for(int i=0;i<column_name.length;i++) {
			final String column[] = column_name[i];  
			GridColumn tableViewerColumn_x = new GridColumn(gd_Lotte, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if( i == 6 || i == 12 || i == 13 || i == 21 || i == 22 || i == 23 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		//공용배송
		for(int i=0;i<column_name.length;i++) {
			final String column[] = column_name[i];  
			GridColumn tableViewerColumn_x = new GridColumn(gd_Gongyong, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			// The common and single-carrier grids left-align 23, 24 and 25 where the
			// combined-shipping and Lotte grids left-align 21, 22 and 23. Both sets share 6, 12,
			// 13, 27 and 29.
			if( i == 6 || i == 12 || i == 13 || i == 23 || i == 24 || i == 25 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		//한진택배
		for(int i=0;i<column_name.length;i++) {
			final String column[] = column_name[i];  
			GridColumn tableViewerColumn_x = new GridColumn(gd_hanjin, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if( i == 6 || i == 12 || i == 13 || i == 23 || i == 24 || i == 25 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		//경동택배
		for(int i=0;i<column_name.length;i++) {
			final String column[] = column_name[i];  
			GridColumn tableViewerColumn_x = new GridColumn(gd_kyungdong, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if( i == 6 || i == 12 || i == 13 || i == 23 || i == 24 || i == 25 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		//대한통운
		for(int i=0;i<column_name.length;i++) {
			final String column[] = column_name[i];  
			GridColumn tableViewerColumn_x = new GridColumn(gd_cj, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if( i == 6 || i == 12 || i == 13 || i == 23 || i == 24 || i == 25 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		//우체국택배
		for(int i=0;i<column_name.length;i++) {
			final String column[] = column_name[i];  
			GridColumn tableViewerColumn_x = new GridColumn(gd_post, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if( i == 6 || i == 12 || i == 13 || i == 23 || i == 24 || i == 25 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		//로젠
		for(int i=0;i<column_name.length;i++) {
			final String column[] = column_name[i];  
			GridColumn tableViewerColumn_x = new GridColumn(gd_logen, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if( i == 6 || i == 12 || i == 13 || i == 23 || i == 24 || i == 25 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}




		//각 Table에 대한 labelProvider, ContentProvider 추가
		tableViewer_HapDeasin.setLabelProvider(new MyLableProvider());
		// Each viewer gets its own label and content provider instance. These must be set before
		// the first setInput.
		tableViewer_HapDeasin.setContentProvider(new MyContentProvider());
		tableViewer_HapAmt.setLabelProvider(new MyLableProvider());
		tableViewer_HapAmt.setContentProvider(new MyContentProvider());
		tableViewer_HapLotte.setLabelProvider(new MyLableProvider());
		tableViewer_HapLotte.setContentProvider(new MyContentProvider());
		tableViewer_HapCheonil.setLabelProvider(new MyLableProvider());
		tableViewer_HapCheonil.setContentProvider(new MyContentProvider());
		tableViewer_Lot.setLabelProvider(new MyLableProvider());			
		tableViewer_Lot.setContentProvider(new MyContentProvider());
		tableViewer_Gong.setLabelProvider(new MyLableProvider());
		tableViewer_Gong.setContentProvider(new MyContentProvider());
		tableViewer_hanjin.setLabelProvider(new MyLableProvider());
		tableViewer_hanjin.setContentProvider(new MyContentProvider());
		tableViewer_kyungdong.setLabelProvider(new MyLableProvider());
		tableViewer_kyungdong.setContentProvider(new MyContentProvider());	
		tableViewer_cj.setLabelProvider(new MyLableProvider());
		tableViewer_cj.setContentProvider(new MyContentProvider());	
		tableViewer_post.setLabelProvider(new MyLableProvider());
		tableViewer_post.setContentProvider(new MyContentProvider());
		tableViewer_logen.setLabelProvider(new MyLableProvider());
		tableViewer_logen.setContentProvider(new MyContentProvider());


		//초기화 및 조회
		setBrandNameCheck();
		// Initialisation runs after all viewers are wired. getDBExpressAllList is called last, so
		// every grid already has its columns and providers when the first list arrives.
		initAllMallnmCombo();
		initExpress();
		getDBExpressAllList();
	}
}
