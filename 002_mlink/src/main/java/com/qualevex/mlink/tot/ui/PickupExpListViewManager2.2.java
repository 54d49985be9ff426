package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.tot.common.BrandCombo;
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

/*
 * Composite that builds the pickup and shipping list screen: the button bar,
 * the search and filter controls, the shipping-company tabs with their grid
 * tables, and the wiring of their listeners.
 */
public class PickupExpListViewManager2 extends Composite {

	/**
	 * This is the content provider given to every grid viewer on this screen.
	 */
	class MyContentProvider extends ArrayContentProvider implements
			IStructuredContentProvider {
		/**
		 * Arrays are returned as they are and collections are turned into arrays with toArray.
		 * Anything else, null included, shows as an empty grid instead of failing.
		 */
		public Object[] getElements(Object inputElement) {

			if (inputElement instanceof Object[])
                return (Object[]) inputElement;
            if (inputElement instanceof Collection)
                return ((Collection) inputElement).toArray();
            else
                return new Object[0];

		}
	}

	public DateTime dt_orddt;
	public Combo cb_ordseq;
	GridTableViewer tableViewer_HapCheonil;
	GridTableViewer tableViewer_Lot;
	GridTableViewer tableViewer_Gong;
	GridTableViewer tableViewer_HapAmt;
	GridTableViewer tableViewer_HapLotte;
	GridTableViewer tableViewer_HapDeasin;
	GridTableViewer tableViewer_hanjin;
	GridTableViewer tableViewer_kyungdong;
	GridTableViewer tableViewer_cj;
	GridTableViewer tableViewer_post;
	GridTableViewer tableViewer_logen;
	Grid gd_HPDeasin;
	Grid gd_HPAmt;
	Grid gd_HPLotte;
	Grid gd_HPCheonil;
	/**
	 * This is the name of the active tab that is passed to the toolbar actions. The tab selection
	 * handlers below keep it in step with the selected tab. Its starting value is "".
	 */
	String tabMenu = "";
	
	Grid gd_Lotte;
	Grid gd_Gongyong;
	
	TabFolder tabFolder_1;
	TabFolder tabFolder_2;
	TabFolder tabFolder;
	TabItem tb_HAPDONGEXP;
	TabItem tb_LOTTEEXP;
	
	TabFolder tabFolder_3;
	
	Button today;
	
	Button btn_search; 
	Button btn_pickadd;
	Button btn_delete;
	Button btn_sort;
	Button btn_AsignDel;
	Combo cb_searchcombo;
	Combo cb_brands;		//브랜드 콤보
	BrandCombo bcb_brands;		//브랜드 콤보
	private Text txt_search;
	private Combo cb_result;
	private ComboViewer comboViewer_3;
	private Label label_1;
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
	private Grid gd_hanjin;
	private Label lblNewLabel_2;
	private TabItem tb_kyungdong;
	private TabItem tabItem;
	private Grid gd_kyungdong;
	private Label label_9;
	private Button btnNewButton;
	private Combo cb_express;
	private Button btn_expmove;
	private TabFolder tabFolder_5;
	private TabItem tb_cj;
	private TabItem tb_cjall;
	private Grid gd_cj;
	private TabFolder tabFolder_6;
	private TabItem tb_post;
	private TabItem tb_postall;
	private Grid gd_post;
	private TabFolder tabFolder_7;
	private TabItem tb_logen;
	private TabItem tb_logenall;
	private Grid gd_logen;

	/**
	 * Builds the whole screen in one pass. The toolbar grid comes first, then the tab folders and
	 * their grids, then the columns and providers, and finally the initial data load.
	 */
	public PickupExpListViewManager2(Composite parent, int style) {
		super(parent, style);
		// FillLayout makes the single inner composite cover the whole area of this control.
		setLayout(new FillLayout(SWT.HORIZONTAL));

		Composite composite = new Composite(this, SWT.NONE);
		GridLayout gl_composite = new GridLayout(1, false);
		// Zero margins and spacing keep the toolbar and the tab folder flush with each other and
		// with the edges.
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout(gl_composite);

		Composite composite_1 = new Composite(composite, SWT.NONE);
		// The toolbar is a 25-column grid that fills row by row. Every control and every empty
		// spacer label takes up its span of cells. Counting spans, each of the five rows comes to
		// exactly 25. For this first row that is 1 label + 2 for the brand combo + 13 spacers + 1
		// for 생성 + 2 for 할당초기화 + 6 spacers. Adding, removing or re-spanning any control pushes
		// every later control into a different column or row.
		GridLayout gl_composite_1 = new GridLayout(25, false);
		composite_1.setLayout(gl_composite_1);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		label_9 = new Label(composite_1, SWT.NONE);
		label_9.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false,
				1, 1));
		label_9.setText("화주사(회사)");

		// This combo is editable and holds only the placeholder 회사선택, selected at index 0. It is
		// handed to BrandCombo only after the placeholder is in place.
		cb_brands = new Combo(composite_1, SWT.NONE);
		cb_brands.setItems(new String[] { "회사선택" });
		cb_brands.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false,
				2, 1));
		cb_brands.select(0);
		
		bcb_brands = new BrandCombo(cb_brands);

		// These empty labels only occupy cells. Their number decides the column where the next
		// button starts, so keep it in step with the spans of the controls around them.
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
		GridData gd_btn_Produce = new GridData(SWT.LEFT, SWT.BOTTOM, false, false,
				1, 1);
		gd_btn_Produce.heightHint = 25;
		gd_btn_Produce.widthHint = 90;
		btn_Produce.setLayoutData(gd_btn_Produce);
		btn_Produce.setText("생 성");
		btn_Produce.setToolTipText("생성");
		btn_Produce.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		btn_Produce.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getDBProduce();
			}
		});

		btn_AsignDel = new Button(composite_1, SWT.NONE);
		GridData gd_btn_AsignDel = new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 1);
		gd_btn_AsignDel.heightHint = 25;
		btn_AsignDel.setLayoutData(gd_btn_AsignDel);
		btn_AsignDel.setToolTipText("기 할당생성된 정보를 삭제 초기화");
		btn_AsignDel.setText("할당초기화");
		btn_AsignDel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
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

		Label lblNewLabel_1 = new Label(composite_1, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
				true, 1, 1));
		lblNewLabel_1.setText("할당일자");

		dt_orddt = new DateTime(composite_1, SWT.BORDER);
		today = new Button(composite_1, SWT.NONE);
		today.setText("오늘");
		today.setBackground(SWTResourceManager.getColor(29));
		today.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("오늘");
			}
		});

		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		GridData gd_lblNewLabel = new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1);
		gd_lblNewLabel.horizontalIndent = 10;
		lblNewLabel.setLayoutData(gd_lblNewLabel);
		lblNewLabel.setText("차수");

		ComboViewer comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_ordseq = comboViewer.getCombo();
		GridData gd_cb_ordseq = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gd_cb_ordseq.widthHint = 25;
		cb_ordseq.setLayoutData(gd_cb_ordseq);
		// The sequence choices are fixed at 1 to 5, and the read-only combo starts on "1", so a
		// value is selected from the start.
		cb_ordseq.setItems(new String[] { "1", "2", "3", "4", "5" });
		cb_ordseq.select(0);

		Button btn_AllExpList = new Button(composite_1, SWT.NONE);
		GridData gd_btn_AllExpList = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btn_AllExpList.heightHint = 25;
		btn_AllExpList.setLayoutData(gd_btn_AllExpList);
		btn_AllExpList.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_AllExpList.setToolTipText("검색");
		btn_AllExpList.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getDBExpressAllList();
			}
		});

		// The date row has six single-cell controls before these six spacers. The 4-cell label,
		// the eight buttons and the one spacer that follow bring it to 25.
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);

		Label label = new Label(composite_1, SWT.NONE);
		label.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 4, 1));
		label.setAlignment(SWT.CENTER);

		Button btn_ExpUp = new Button(composite_1, SWT.NONE);
		GridData gd_btn_ExpUp = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btn_ExpUp.heightHint = 25;
		gd_btn_ExpUp.widthHint = 90;
		btn_ExpUp.setLayoutData(gd_btn_ExpUp);
		btn_ExpUp.setText("택배전송");
		btn_ExpUp.setToolTipText("택배사전송");
		btn_ExpUp.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N내보내기.png"));
		btn_ExpUp.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				sendToExpress(tabMenu);
			}
		});

		Button btn_songsin = new Button(composite_1, SWT.NONE);
		GridData gd_btn_songsin = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btn_songsin.heightHint = 25;
		gd_btn_songsin.widthHint = 90;
		btn_songsin.setLayoutData(gd_btn_songsin);
		btn_songsin.setText("송장수신");
		btn_songsin.setToolTipText("송장번호강제수신");
		btn_songsin.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N송장조회.png"));
		btn_songsin.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getExpressReception(tabMenu);
			}
		});

		Button btn_Sabang = new Button(composite_1, SWT.NONE);
		GridData gd_btn_Sabang = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btn_Sabang.heightHint = 25;
		gd_btn_Sabang.widthHint = 90;
		btn_Sabang.setLayoutData(gd_btn_Sabang);
		btn_Sabang.setText("사방전송");
		btn_Sabang.setToolTipText("사방넷전송(송장번호)");
		btn_Sabang.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N내보내기.png"));
		btn_Sabang.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				sendToSabangNet();
			}
		});

		Button btn_move = new Button(composite_1, SWT.NONE);
		GridData gd_btn_move = new GridData(SWT.LEFT, SWT.FILL, false, false, 1,
				1);
		gd_btn_move.heightHint = 25;
		gd_btn_move.widthHint = 90;
		btn_move.setLayoutData(gd_btn_move);
		btn_move.setText("이 동");
		btn_move.setToolTipText("택배사이동");
		btn_move.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N화살표우.png"));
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
		btn_daesinhqp.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N상품수정.png"));
		btn_daesinhqp.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setDaesinHapPojang();
			}
		});

		Button btn_excel = new Button(composite_1, SWT.NONE);
		GridData gd_btn_excel = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gd_btn_excel.heightHint = 25;
		gd_btn_excel.widthHint = 90;
		btn_excel.setLayoutData(gd_btn_excel);
		btn_excel.setText("엑셀저장");
		btn_excel.setToolTipText("엑셀저장");
		btn_excel.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		btn_excel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveExcel();
			}
		});

		Button btn_fail = new Button(composite_1, SWT.NONE);
		GridData gd_btn_fail = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gd_btn_fail.heightHint = 25;
		gd_btn_fail.widthHint = 90;

		btn_fail.setLayoutData(gd_btn_fail);
		btn_fail.setText("배송불가");
		btn_fail.setToolTipText("배송불가지역체크");
		btn_fail.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N취소.png"));
		btn_fail.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				getFailExpress();
			}
		});

		btn_AllExcel = new Button(composite_1, SWT.NONE);
		GridData gd_btn_AllExcel = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btn_AllExcel.heightHint = 25;
		btn_AllExcel.setLayoutData(gd_btn_AllExcel);
		btn_AllExcel.setToolTipText("전체내용간략히출력하기");
		btn_AllExcel.setText("전체출력");
		btn_AllExcel.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N송장출력.png"));
		btn_AllExcel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				allListExcelSave();
			}
		});

		new Label(composite_1, SWT.NONE);

		Label label_2 = new Label(composite_1, SWT.NONE);
		label_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false,
				1, 1));
		label_2.setText("결과내검색");

		comboViewer_3 = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_result = comboViewer_3.getCombo();
		GridData gd_cb_result = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_cb_result.widthHint = 70;
		cb_result.setLayoutData(gd_cb_result);
		cb_result.setItems(new String[] { "수취인명", "주소", "상품명", "No." });
		// This combo is read-only and starts on 수취인명.
		cb_result.select(0);

		txt_search = new Text(composite_1, SWT.BORDER);
		GridData gd_txt_search = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 5, 1);
		gd_txt_search.heightHint = 17;
		txt_search.setLayoutData(gd_txt_search);
		// The input mode is set on the shell, not on the text field, each time the field gains
		// focus. No focus-lost handler here changes it back.
		txt_search.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				// 한글 변환활성화
				txt_search.getShell().setImeInputMode(20);
			}
		});
		txt_search.addKeyListener(new KeyAdapter() {

			@Override
			public void keyReleased(KeyEvent e) {
				// Both Enter keys run the same search as the 검색 button. It reacts on key release,
				// so one press runs the search once.
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					SearchWithinResults();
				}
			}
		});

		btn_search = new Button(composite_1, SWT.NONE);
		GridData gd_btn_search = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 2, 1);
		gd_btn_search.heightHint = 25;
		btn_search.setLayoutData(gd_btn_search);
		btn_search.setToolTipText("결과내검색하기");
		btn_search.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_search.setText("검색");
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SearchWithinResults();
			}
		});

		// 두번째 줄

		new Label(composite_1, SWT.NONE);

		// By cell count, the row marked above started with 결과내검색, and this spacer is still part of
		// it. 결과내검색 1 + combo 1 + text 5 + button 2 = 9 cells. These spacers and the two centered
		// labels supply the other 16.
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);

		new Label(composite_1, SWT.NONE);

		label_5 = new Label(composite_1, SWT.NONE);
		label_5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
				1));
		label_5.setAlignment(SWT.CENTER);

		label_6 = new Label(composite_1, SWT.NONE);
		label_6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
				1));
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

		label_1 = new Label(composite_1, SWT.NONE);
		label_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false,
				1, 1));
		label_1.setText("부가정보");

		ComboViewer comboViewer_2 = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_searchcombo = comboViewer_2.getCombo();
		GridData gd_cb_searchcombo = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_cb_searchcombo.widthHint = 60;
		cb_searchcombo.setLayoutData(gd_cb_searchcombo);
		// This combo is read-only and starts on 상품명정렬.
		cb_searchcombo.setItems(new String[] { "상품명정렬", "배송비정렬", "이름정렬","주소정렬","쇼핑몰아이디"});
		cb_searchcombo.select(0);

		btn_sort = new Button(composite_1, SWT.NONE);
		GridData gd_btn_sort = new GridData(SWT.FILL, SWT.CENTER, false, false, 2,
				1);
		gd_btn_sort.heightHint = 25;
		btn_sort.setLayoutData(gd_btn_sort);
		btn_sort.setToolTipText("내용 정렬하기");
		btn_sort.setText("정렬");
		btn_sort.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N카테고리.png"));
		btn_sort.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getSortPickupList();
			}
		});
		
		btn_pickadd = new Button(composite_1, SWT.NONE);
		GridData gd_btn_pickadd = new GridData(SWT.FILL, SWT.CENTER, false, false, 2,
				1);
		gd_btn_pickadd.heightHint = 25;
		btn_pickadd.setLayoutData(gd_btn_pickadd);	
		btn_pickadd.setToolTipText("내용추가하기");
		btn_pickadd.setText("추가");
		btn_pickadd.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		btn_pickadd.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				addPickupList();
			}
		});
		
		btn_delete = new Button(composite_1, SWT.NONE);
		GridData gd_btn_delete = new GridData(SWT.FILL, SWT.CENTER, false, false, 2,
				1);
		gd_btn_delete.heightHint = 25;
		btn_delete.setLayoutData(gd_btn_delete);	
		btn_delete.setToolTipText("내용삭제하기");
		btn_delete.setText("삭제");
		btn_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
		btn_delete.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				deletePickupList();
			}
		});
		
		btn_gift = new Button(composite_1, SWT.NONE);
		GridData gd_btn_gift = new GridData(SWT.FILL, SWT.CENTER, false, false, 2,
				1);
		gd_btn_gift.heightHint = 25;
		btn_gift.setLayoutData(gd_btn_gift);
		btn_gift.setToolTipText("배송상품권 무료로 변경하기");
		btn_gift.setText("상품권변경");
		btn_gift.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/refresh.png"));
		btn_gift.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setGiftCertificate();
			}
		});
		
		btnNewButton = new Button(composite_1, SWT.NONE);
		GridData gd_btnNewButton = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnNewButton.heightHint = 25;
		btnNewButton.setLayoutData(gd_btnNewButton);
		btnNewButton.setText("합치기");
		btnNewButton.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N처리완료.png"));
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setPickupListBundle(tabMenu);
			}
		});

		/**
		 * 3번째 줄
		 */

		new Label(composite_1, SWT.NONE);

		// The 부가정보 row reaches 11 cells with its controls (1 + 1 + 2 + 2 + 2 + 2 + 1). The spacers
		// from the one above this through the end of this group add 14, which closes it at 25.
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
		label_3 = new Label(composite_1, SWT.NONE);
		label_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false,
				1, 1));
		label_3.setText("택배비변경");

		comboViewer_4 = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_mallid = comboViewer_4.getCombo();
		GridData gd_cb_mallid = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gd_cb_mallid.widthHint = 62;
		cb_mallid.setLayoutData(gd_cb_mallid);
		// This combo starts with no items and no selection.
		cb_mallid.setItems(new String[] {});

		txt_prodcd = new Text(composite_1, SWT.BORDER);
		GridData gd_txt_prodcd = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 5, 1);
		gd_txt_prodcd.heightHint = 17;
		txt_prodcd.setLayoutData(gd_txt_prodcd);

		btn_prodcd = new Button(composite_1, SWT.NONE);
		GridData gd_btn_prodcd = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gd_btn_prodcd.heightHint = 25;
		gd_btn_prodcd.widthHint = 90;
		btn_prodcd.setLayoutData(gd_btn_prodcd);
		btn_prodcd.setToolTipText("선택할 상품 검색하기");
		btn_prodcd.setText("상품검색");
		btn_prodcd.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_prodcd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openProdcutListDialog();
			}
		});

		comboViewer_6 = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_expprice = comboViewer_6.getCombo();
		cb_expprice.setItems(new String[] { "착불", "현불" });
		cb_expprice.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		// The shipping-fee choice starts on 착불.
		cb_expprice.select(0);

		btn_change = new Button(composite_1, SWT.NONE);
		GridData gd_btn_change = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btn_change.heightHint = 25;
		btn_change.setLayoutData(gd_btn_change);
		btn_change.setToolTipText("특정홈페이지 특정상품 택배비 변경하기");
		btn_change.setText("변경");
		btn_change.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N수정.png"));
		btn_change.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				expressSetPrice();
			}
		});
		
		// This combo is editable and is created without items.
		cb_express = new Combo(composite_1, SWT.NONE);
		GridData gd_cb_express = new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1);
		gd_cb_express.heightHint = 17;
		cb_express.setLayoutData(gd_cb_express);
		
		btn_expmove = new Button(composite_1, SWT.NONE);
		GridData gd_btn_expmove = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btn_expmove.heightHint = 25;
		btn_expmove.setLayoutData(gd_btn_expmove);
		btn_expmove.setText("택배사등록");
		btn_expmove.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		btn_expmove.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setExpressEdit(tabMenu);
			}
		});
		
		// The last row has 17 cells before these six spacers (1 + 1 + 5 + 2 + 1 + 1 + 4 + 2). The
		// count label's span of 2 then closes it at 25.
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		
		
		lblNewLabel_2 = new Label(composite_1, SWT.NONE);
		lblNewLabel_2.setAlignment(SWT.RIGHT);
		lblNewLabel_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		// The count text reads 0건 until something updates it.
		lblNewLabel_2.setText("현 페이지 갯수 : 0건");

		/**
		 * Grid Data Start
		 */
		tabFolder = new TabFolder(composite, SWT.NONE);
		// The tab folder grabs space in both directions, so it takes all the height left below the
		// toolbar, which only grabs horizontally.
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1,
				1));

		// Outer tab order follows creation: 합동택배, 롯데택배, 공용, 한진택배, 경동택배, 대한통운, 우체국택배, 로젠택배.
		tb_HAPDONGEXP = new TabItem(tabFolder, SWT.NONE);
		tb_HAPDONGEXP.setText("합동택배");

		tabFolder_1 = new TabFolder(tabFolder, SWT.NONE);

		tb_HAPDONGEXP.setControl(tabFolder_1);

		TabItem tb_HPDeasin = new TabItem(tabFolder_1, SWT.NONE);
		tb_HPDeasin.setText("대신택배");

		tabFolder.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {

				// tabMenu is the visible text of the selected tab, so renaming a tab changes the
				// value every toolbar action receives. For the 합동택배 tab, the selected sub-tab's
				// text replaces it.
				tabMenu = tabFolder.getSelection()[0].getText();
				
				// 합동택배 탭이면 하위 탭의 이름을 사용한다
				if(tabMenu.equals("합동택배")){
					tabMenu = tabFolder_1.getSelection()[0].getText();
				}
				
				setListSize();
			}
		});
		tabFolder_1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {

				// Switching sub-tabs inside 합동택배 sets tabMenu straight from the sub-tab's text,
				// then calls setListSize just as the outer handler does.
				tabMenu = tabFolder_1.getSelection()[0].getText();
				setListSize();
			}
		});

		// A TabItem's control must be a child of that item's own folder. So each grid viewer is
		// created with its sub-folder as parent, not the outer tabFolder.
		tableViewer_HapDeasin = new GridTableViewer(tabFolder_1,
				SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);

		gd_HPDeasin = tableViewer_HapDeasin.getGrid();
		gd_HPDeasin.setHeaderVisible(true);
		tableViewer_HapDeasin
				.addDoubleClickListener(new IDoubleClickListener() {

					@Override
					public void doubleClick(DoubleClickEvent event) {
						openSongJangDialog();
					}
				});
		tb_HPDeasin.setControl(gd_HPDeasin);

		tb_LOTTEEXP = new TabItem(tabFolder, SWT.NONE);
		tb_LOTTEEXP.setText("롯데택배");
		tabFolder_2 = new TabFolder(tabFolder, SWT.NONE);
		tb_LOTTEEXP.setControl(tabFolder_2);

		TabItem tb_LotteALL = new TabItem(tabFolder_2, SWT.NONE);
		tb_LotteALL.setText("전체");
		tableViewer_Lot = new GridTableViewer(tabFolder_2,
				SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);

		gd_Lotte = tableViewer_Lot.getGrid();
		tb_LotteALL.setControl(gd_Lotte);
		tableViewer_Lot.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
				openSongJangDialog();
			}
		});

		TabItem tb_GONGYONGEXP = new TabItem(tabFolder, SWT.NONE);
		tb_GONGYONGEXP.setText("공용");
		
		tabFolder_3 = new TabFolder(tabFolder, SWT.NONE);
		tb_GONGYONGEXP.setControl(tabFolder_3);
		TabItem tb_GYALL = new TabItem(tabFolder_3, SWT.NONE);
		tb_GYALL.setText("전체");
		
		tableViewer_Gong = new GridTableViewer(tabFolder_3,
				SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);

		gd_Gongyong = tableViewer_Gong.getGrid();
		tb_GYALL.setControl(gd_Gongyong);
		tableViewer_Gong.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
				openSongJangDialog();
			}
		});

		// Tab items take their place in creation order within their folder. This becomes the
		// second 합동택배 sub-tab, after 대신택배, even though it is created after the 롯데택배 and 공용 outer
		// tabs. 롯데(3500원미만) and 천일택배 follow as third and fourth.
		TabItem tb_HPAmt = new TabItem(tabFolder_1, SWT.NONE);
		tb_HPAmt.setText("택배비초과");

		tableViewer_HapAmt = new GridTableViewer(tabFolder_1,
				SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		gd_HPAmt = tableViewer_HapAmt.getGrid();
		tb_HPAmt.setControl(gd_HPAmt);
		tableViewer_HapAmt.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				openSongJangDialog();
			}
		});

		TabItem tb_HPLotte = new TabItem(tabFolder_1, SWT.NONE);
		tb_HPLotte.setText("롯데(3500원미만)");
		tableViewer_HapLotte = new GridTableViewer(tabFolder_1, SWT.MULTI
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);

		gd_HPLotte = tableViewer_HapLotte.getGrid();
		tb_HPLotte.setControl(gd_HPLotte);
		tableViewer_HapLotte.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
				openSongJangDialog();
			}
		});

		TabItem tb_HPCheonil = new TabItem(tabFolder_1, SWT.NONE);
		tb_HPCheonil.setText("천일택배");
		tableViewer_HapCheonil = new GridTableViewer(tabFolder_1, SWT.MULTI
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);

		gd_HPCheonil = tableViewer_HapCheonil.getGrid();
		tb_HPCheonil.setControl(gd_HPCheonil);
		tableViewer_HapCheonil
				.addDoubleClickListener(new IDoubleClickListener() {

					@Override
					public void doubleClick(DoubleClickEvent event) {
						openSongJangDialog();
					}
				});

		tb_hanjin = new TabItem(tabFolder, SWT.NONE);
		tb_hanjin.setText("한진택배");
		
		tabFolder_4 = new TabFolder(tabFolder, SWT.NONE);
		tb_hanjin.setControl(tabFolder_4);

		tb_hanjinall = new TabItem(tabFolder_4, SWT.NONE);
		tb_hanjinall.setText("전체");
		tableViewer_hanjin = new GridTableViewer(tabFolder_4, SWT.MULTI
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		gd_hanjin = tableViewer_hanjin.getGrid();
		tb_hanjinall.setControl(gd_hanjin);
		gd_hanjin.setHeaderVisible(true);

		tb_kyungdong = new TabItem(tabFolder, SWT.NONE);
		tb_kyungdong.setText("경동택배");
		
		tabFolder_5 = new TabFolder(tabFolder, SWT.NONE);
		tb_kyungdong.setControl(tabFolder_5);
		tabItem = new TabItem(tabFolder_5, SWT.NONE);
		tabItem.setText("전체");
		tableViewer_kyungdong = new GridTableViewer(tabFolder_5, SWT.MULTI
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		gd_kyungdong = tableViewer_kyungdong.getGrid();
		tabItem.setControl(gd_kyungdong);
		
		tableViewer_hanjin
		.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
				openSongJangDialog();
			}
		});

		tableViewer_kyungdong
				.addDoubleClickListener(new IDoubleClickListener() {

					@Override
					public void doubleClick(DoubleClickEvent event) {
						openSongJangDialog();
					}
				});
		
		tb_cj = new TabItem(tabFolder, SWT.NONE);
		tb_cj.setText("대한통운");
		
		tabFolder_5 = new TabFolder(tabFolder, SWT.NONE);
		tb_cj.setControl(tabFolder_5);
		tb_cjall = new TabItem(tabFolder_5, SWT.NONE);
		tb_cjall.setText("전체");
		
		tableViewer_cj = new GridTableViewer(tabFolder_5, SWT.MULTI
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		gd_cj = tableViewer_cj.getGrid();
		tb_cjall.setControl(gd_cj);
		gd_cj.setHeaderVisible(true);
		
		tb_post = new TabItem(tabFolder, SWT.NONE);
		tb_post.setText("우체국택배");
		
		tabFolder_6 = new TabFolder(tabFolder, SWT.NONE);
		tb_post.setControl(tabFolder_6);
		tb_postall = new TabItem(tabFolder_6, SWT.NONE);
		tb_postall.setText("전체");
		
		tableViewer_post = new GridTableViewer(tabFolder_6, SWT.MULTI
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		gd_post = tableViewer_post.getGrid();
		tb_postall.setControl(gd_post);
		gd_post.setHeaderVisible(true);
		
		tb_logen = new TabItem(tabFolder, SWT.NONE);
		tb_logen.setText("로젠택배");
		
		tabFolder_7 = new TabFolder(tabFolder, SWT.NONE);
		tb_logen.setControl(tabFolder_7);
		tb_logenall = new TabItem(tabFolder_7, SWT.NONE);
		tb_logenall.setText("전체");
		
		tableViewer_logen = new GridTableViewer(tabFolder_7, SWT.MULTI
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		gd_logen = tableViewer_logen.getGrid();
		tb_logenall.setControl(gd_logen);
		gd_logen.setHeaderVisible(true);
		
		gd_HPAmt.setHeaderVisible(true);
		gd_HPLotte.setHeaderVisible(true);
		gd_HPCheonil.setHeaderVisible(true);

		gd_hanjin.setHeaderVisible(true);
		gd_Lotte.setHeaderVisible(true);
		gd_Gongyong.setHeaderVisible(true);
		gd_kyungdong.setHeaderVisible(true);
		
		gd_cj.setHeaderVisible(true);
		gd_post.setHeaderVisible(true);
		gd_logen.setHeaderVisible(true);
		
		// One header renderer instance is shared by every column of every grid, so its colors
		// apply to all headers at once. Cell renderers, by contrast, are created fresh for each
		// left-aligned column.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		// Every grid gets the same columns from column_name. Entry [0] is the header text and
		// entry [1] is the width. The width is parsed with Integer.parseInt, so a non-numeric
		// width throws NumberFormatException and the constructor stops. Columns are centered
		// unless their index is in the left-aligned list.
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_HPDeasin,
					SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			
			// 사용자정의 렌더러 칼럼정렬하기 (LEFT,CENTER,RIGHT)
			if (i == 6 || i == 12 || i == 13 || i == 21 || i == 22 || i == 23 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}

		}
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_HPAmt, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			
			if (i == 6 || i == 12 || i == 13 || i == 21 || i == 22 || i == 23 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_HPLotte,
					SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			
			if (i == 6 || i == 12 || i == 13 || i == 21 || i == 22 || i == 23 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_HPCheonil,
					SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if (i == 6 || i == 12 || i == 13 || i == 21 || i == 22 || i == 23 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_Lotte, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if (i == 6 || i == 12 || i == 13 || i == 21 || i == 22 || i == 23 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_Gongyong, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			
			// From this grid on, the left-aligned set uses 23, 24, 25 where the first five grids
			// (the four 합동 grids and the 롯데 grid) use 21, 22, 23. The shared indexes 6, 12, 13, 27
			// and 29 are unchanged. An index at or above column_name.length never matches.
			if (i == 6 || i == 12 || i == 13 || i == 23 || i == 24 || i == 25 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_hanjin, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if (i == 6 || i == 12 || i == 13 || i == 23 || i == 24 || i == 25 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_kyungdong, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if (i == 6 || i == 12 || i == 13 || i == 23 || i == 24 || i == 25 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_cj, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if (i == 6 || i == 12 || i == 13 || i == 23 || i == 24 || i == 25 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_post, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if (i == 6 || i == 12 || i == 13 || i == 23 || i == 24 || i == 25 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_logen, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if (i == 6 || i == 12 || i == 13 || i == 23 || i == 24 || i == 25 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}

		// All eleven viewers get their label and content providers before the initial load at the
		// end of the constructor. A JFace viewer needs its content provider before it is given
		// input.
		tableViewer_HapDeasin
				.setLabelProvider(new MyLableProvider());
		tableViewer_HapDeasin.setContentProvider(new MyContentProvider());

		tableViewer_HapAmt.setLabelProvider(new MyLableProvider());
		tableViewer_HapAmt.setContentProvider(new MyContentProvider());

		tableViewer_HapLotte.setLabelProvider(new MyLableProvider());
		tableViewer_HapLotte.setContentProvider(new MyContentProvider());

		tableViewer_HapCheonil
				.setLabelProvider(new MyLableProvider());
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

		// These setup calls run last, once every grid has its columns and providers. The list load
		// comes after the brand, mall and express setup.
		setBrandNameCheck();
		
		initAllMallnmCombo();
		
		initExpress();
		
		getDBExpressAllList();
	}
}
