package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.CommonCal;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Product management screen. It has a search bar with a date range and toolbar actions. On the
 * left are shop, folder and category trees, and on the right a vertical sash with top and bottom
 * tab folders.
 */
public class Product11stManager extends Composite {
	/**
	 * The last valid row selected in the shop tree, restored when a "C" row is clicked. It starts
	 * empty, so clicking a "C" row before any valid row leaves nothing selected.
	 */
	private TreeItem[] previousTreeSelection = {};
	private SashForm sashForm;
	private SashForm sashForm_2;
	private SashForm sashForm_3;
	private Tree tree;
	private ShopCombo scb_dtlSearch;
	private Label lblNewLabel_3;

	private Combo cb_searchstats;
	private ShopCombo scb_searchstats;


	private Text txt_search;
	private Composite composite_bottom;
	/**
	 * Screen state, one of 전체상태 "A", 쇼핑몰선택상태 "C" or 쇼핑몰아이디선택상태 "U". The search button always sets
	 * it back to "A".
	 */
	String cmdID="A";

	private Label lbl_toggle;
	private Canvas toggleSwitch;
	private ShopCombo scb_domemall;


	/**
	 * Field initializers run after the super(parent, style) call, so the parent is already set and
	 * getShell() returns the shell of that parent.
	 */
	final Shell shell=this.getShell();
	private Composite composite_2;
	private TabFolder tabFolder_top;
	private Composite composite_4;
	private ScrolledComposite scrolledComposite;
	private Text txt_datafrom;
	private Text txt_datato;
	private Combo cb_dtlSearch;
	private TabFolder tabFolder_bottom;
	private ToolBar toolBar_1;
	private ToolItem tltmNewItem_5;
	private ToolBar toolBar_2;
	private ToolBar toolBar_3;
	private ToolBar toolBar_4;
	private ToolItem tltmNewItem_6;
	private ToolItem tltmNewItem_7;
	private ToolItem tltmNewItem_8;
	private Composite composite_7;
	private Combo cb_domemall;
	private Label lblNewLabel_1;
	private Composite composite_9;
	private ScrolledComposite scrolledComposite_1;
	private Tree tree_1;
	private ScrolledComposite scrolledComposite_2;
	private Tree tree_2;

	private TreeColumn column1_2;
	private TreeColumn column2_2;
	private TreeColumn column3_2;
	private TreeColumn column4_2;
	private TreeColumn column5_2;
	private TreeColumn column6_2;
	private ToolBar toolBar_14;
	private ToolItem toolItem_help;
	private Combo cmb_setDate;
	private ShopCombo scb_setDate;
	private Button btn_resetSearch;
	private Composite comp_search;
	private Composite comp_date;

	public static String ID = "com.qualevex.mlink.tot.command.Product11stManager.ID";
	public static String TITLE_MST="상품관리";
	private static Map<Integer,Integer> map_count = new HashMap<Integer, Integer>();
	private String openFlag;
	private boolean askProductCountDisplay=true;
	private boolean setTotalcounty=true;
	private static final int DEFAULT_COUNT = 3000000;
	/**
	 * A one-element array so the paint and mouse lambdas can change the flag. It starts true, so
	 * the switch is drawn as ON.
	 */
	final boolean[] isOn = { true };
	private Map<String, TreeItem> treeItemMap = new HashMap<String, TreeItem>();
	private boolean flag = true;

	/**
	 * 전체 상태
	 */
	private static final String 전체상태="A";
	/**
	 * 쇼핑몰 선택
	 */
	private static final String 쇼핑몰선택상태="C";
	/**
	 * 쇼핑몰 아이디 선택
	 */
	private static final String 쇼핑몰아이디선택상태="U";

	/**
	 * Build order matters. Each tab folder exists before its tab list is created and registered
	 * with TabManagerList. sashForm_3 receives its three children before its weights are set. The
	 * trees are loaded before init() and buttonEnabled() run.
	 */
	public Product11stManager(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));

		Composite composite_1 = new Composite(composite, SWT.NONE);
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_composite_1.widthHint = 1188;
		composite_1.setLayoutData(gd_composite_1);
		GridLayout gl_composite_1 = new GridLayout(5, false);
		gl_composite_1.marginBottom = 5;
		gl_composite_1.marginTop = 5;
		gl_composite_1.marginHeight = 0;
		gl_composite_1.verticalSpacing = 0;
		gl_composite_1.marginWidth = 0;
		gl_composite_1.horizontalSpacing = 0;
		composite_1.setLayout(gl_composite_1);

		composite_2 = new Composite(composite_1, SWT.NONE);
		GridLayout gl_composite_2 = new GridLayout(8, false);
		gl_composite_2.horizontalSpacing = 3;
		gl_composite_2.marginLeft = 5;
		gl_composite_2.marginHeight = 0;
		gl_composite_2.marginWidth = 0;
		gl_composite_2.verticalSpacing = 0;

		composite_2.setLayout(gl_composite_2);
		composite_2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1));

		comp_search = new Composite(composite_2, SWT.NONE);
				comp_search.setLayout(new GridLayout(4, false));

				lblNewLabel_3 = new Label(comp_search, SWT.NONE);
				lblNewLabel_3.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				lblNewLabel_3.setText("검색항목 : ");

				// 부모 Composite 생성
				Composite bigComposite = new Composite(comp_search, SWT.NONE);
				GridLayout layout = new GridLayout(2, false);
				layout.marginWidth = 0;
				layout.marginHeight = 0;
				layout.marginLeft = 0; // 왼쪽 여백 제거
				layout.marginRight = 0; // 오른쪽 여백 제거
				layout.marginTop = 0; // 위쪽 여백 제거
				layout.marginBottom = 0; // 아래쪽 여백 제거
				layout.horizontalSpacing = 0; // 수평 간격 제거
				bigComposite.setLayout(layout);

				// Text 생성
				txt_search = new Text(bigComposite, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL); // 세로 스크롤 추가
				GridData gd_txt = new GridData(SWT.FILL, SWT.CENTER, true, false);
				gd_txt.widthHint = 161;
				txt_search.setLayoutData(gd_txt);

				// Button 생성
				Button btn_expand = new Button(bigComposite, SWT.FLAT);
				btn_expand.setText("더보기");
				GridData gd_btn_expand = new GridData(SWT.LEFT, SWT.CENTER, false, false);
				gd_btn_expand.widthHint = 50; // 버튼 너비 조정
				btn_expand.setLayoutData(gd_btn_expand);
				btn_expand.setToolTipText("검색 항목을 팝업 창에서 확인하고 수정할 수 있습니다.");

		       //검색항목
		      // 1. 검색 항목 Combo 생성
		      cb_dtlSearch = new Combo(comp_search, SWT.NONE);
		      scb_dtlSearch = new ShopCombo(cb_dtlSearch);


		      // 2. 상태 코드를 나타내는 Combo 생성
		      cb_searchstats = new Combo(comp_search, SWT.NONE);
		      cb_searchstats.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		      scb_searchstats = new ShopCombo(cb_searchstats);


		       // 더보기 버튼 클릭 시 팝업창 생성
		       btn_expand.addListener(SWT.Selection, e -> {
		    	// Modal child shell for editing the search text in a larger multi-line box.
		    	// Shell.open() does not block, so this listener returns at once and the popup
		    	// lives on its own.
		    	Shell popup = new Shell(bigComposite.getShell(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		           popup.setText("검색항목 더보기");
		           popup.setLayout(new GridLayout(1, false));

		           // 팝업창에 복사된 Text 생성
		           Text popupText = new Text(popup, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		           // The search handler treats commas or CRLF as keyword separators. This box
		           // wraps and accepts line breaks.
		           popupText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true)); // 팝업창 크기 유연하게 변경

		           // 저장 버튼 생성
		           Button btnSave = new Button(popup, SWT.PUSH);
		           btnSave.setText("저장");
		           btnSave.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		           btnSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));

		           // 저장 버튼 클릭 시 txt_search에 복사된 텍스트 반영 및 팝업창 닫기
		           btnSave.addListener(SWT.Selection, ev -> {
		               // Only the save button writes back. Closing the popup any other way leaves
		               // txt_search unchanged.
		               txt_search.setText(popupText.getText());
		               popup.close();
		           });

		           // 팝업창 크기 설정 및 열기
		           popup.setSize(400, 300); // 팝업창 기본 크기 설정
		           popup.open();

		           // 팝업창이 열린 후 복사된 텍스트 반영 (비동기 처리)
		           Display.getDefault().asyncExec(() -> {
		               // The popup is filled on a later UI cycle, after open() has shown it. The
		               // copy is taken from txt_search at that moment.
		               popupText.setText(txt_search.getText());
		           });
		       });
		       composite_9 = new Composite(composite_2, SWT.BORDER);
		       composite_9.setLayout(new GridLayout(1, false));
		       composite_9.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 2));

		       lblNewLabel_1 = new Label(composite_9, SWT.NONE);
		       lblNewLabel_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		       lblNewLabel_1.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, true, 1, 1));
		       lblNewLabel_1.setText("도매몰 선택");
		       cb_domemall = new Combo(composite_9, SWT.NONE);
		       GridData gd_cb_domemall = new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1);
		       gd_cb_domemall.widthHint = 80;
		       cb_domemall.setLayoutData(gd_cb_domemall);

		       scb_domemall = new ShopCombo(cb_domemall);


		       toolBar_1 = new ToolBar(composite_2, SWT.FLAT | SWT.RIGHT);
		       GridData gd_toolBar_1 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 2);
		       gd_toolBar_1.widthHint = 77;
		       toolBar_1.setLayoutData(gd_toolBar_1);

		       tltmNewItem_5 = new ToolItem(toolBar_1, SWT.NONE);
		       tltmNewItem_5.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색_64.png"));
		       tltmNewItem_5.addSelectionListener(new SelectionAdapter(){
		       	public void widgetSelected(SelectionEvent e) {

		       		String prodFrom = "";
		       		String prodTo = "";

		       		// 입력된 검색어를 가져옴
		       		String searchtxt = txt_search.getText();
		       		// A comma takes priority. When the text has both commas and CRLF, it is split
		       		// on commas only, and line breaks stay inside the keywords.
		       		boolean containsComma = searchtxt.contains(",");
		       		boolean containsNewline = searchtxt.contains("\r\n");

		       		if (containsComma || containsNewline) {
		       		    String[] keywords = containsComma ? searchtxt.split(",") : searchtxt.split("\r\n");

		       		    // String.split keeps empty entries between separators but drops trailing
		       		    // ones. "a,,b" counts 3 and "a,b," counts 2. Only more than 5000 entries
		       		    // asks for confirmation, and cancelling ends the handler before any state
		       		    // changes.
		       		    if (keywords.length > 5000) {
		       		        boolean isContinue = MessageDialog.openConfirm(shell, TITLE_MST,
		       		                String.format("입력하신 검색어는 총 %d개(%s 기준)이며,\n5,000개를 초과할 경우 검색 속도가 느려질 수 있습니다.\n계속 진행하시겠습니까?",
		       		                        keywords.length,
		       		                        containsComma ? "콤마" : "줄바꿈"
		       		                ));

		       		        if (!isContinue) {
		       		            return; // 사용자가 취소를 누르면 함수 종료
		       		        }
		       		    }
		       		}

		       		// 날짜 필드가 입력되었는지 확인
		       		if (txt_datafrom.getText().trim().length() > 0 && txt_datato.getText().trim().length() > 0) {
		       		    // The range is applied only when both fields are non-blank; otherwise both
		       		    // bounds stay "". The trimmed text is only used for the check, and the
		       		    // untrimmed text gets the suffix. For example "X" becomes "X 00:00:00" to
		       		    // "X 23:59:59", covering whole days.
		       		    prodFrom = txt_datafrom.getText() + " 00:00:00";
		       		    prodTo = txt_datato.getText() + " 23:59:59";
		       		}

		       		// The shop code and sequence are emptied before every search, so results are
		       		// not limited to a shop picked earlier in the tree.
		       		CommonCode.get().setShopcd("");
		       		CommonCode.get().setShopSeq("");

		       		// cmdID에 따른 탭 설정
		       		if (cmdID.equals(쇼핑몰아이디선택상태)) {
		       		    // From "U" the top tab folder is rebuilt from scratch. Every tab is
		       		    // disposed, the list is recreated, TabManagerList is cleared and tabs
		       		    // 10000 and 10001 are registered again. The bottom pane is then collapsed.
		       		    cmdID = 전체상태;
		       		    for (TabItem tabItem : tabFolder_top.getItems()) {
		       		        tabItem.dispose();
		       		    }
		       		    createCompositeTopTabList();
		       		    TabManagerList.get().setTabClear();
		       		    TabManagerList.get().add_top(10000, tabFolder_top);
		       		    TabManagerList.get().add_top(10001, tabFolder_top);
		       		    TabManagerList.get().setControl_top(composite_4);
		       		    definededDisplayItemsTopTabList(cmdID);
		       		    // Weights 100:0 give the top tab folder the whole height and hide the
		       		    // bottom one.
		       		    sashForm.setWeights(100, 0);
		       		} else if (cmdID.equals(쇼핑몰선택상태)) {
		       		    // From "C" only tab 10001 is registered again, without disposing or
		       		    // clearing anything first.
		       		    cmdID = 전체상태;
		       		    TabManagerList.get().add_top(10001, tabFolder_top);
		       		    TabManagerList.get().setControl_top(composite_4);
		       		    definededDisplayItemsTopTabList(cmdID);
		       		} else if (cmdID.equals(전체상태)) {
		       		    cmdID = 전체상태;
		       		}

		       		// 트리 및 탭 설정
		       		setMenuTree_shop(false);
		       		setMenuTree_folder(false);
		       		setMenuTree_categ(false);

		       		// getItem(0) throws IllegalArgumentException on an empty tree, so each
		       		// reloaded tree must have at least one row. Selecting from code sends no
		       		// selection event, so treeCommand_shopMall does not run and
		       		// previousTreeSelection is not updated.
		       		tree.setSelection(tree.getItem(0));
		       		tree_1.setSelection(tree_1.getItem(0));
		       		tree_2.setSelection(tree_2.getItem(0));
		       		tabFolder_top.setSelection(0);

		       		// 검색 실행
		       		search(prodFrom, prodTo, true);
		       		// Buttons are enabled for the state after the search, which is always "A"
		       		// here.
		       		buttonEnabled(cmdID);
		       	}

		       });



		       toolBar_2 = new ToolBar(composite_2, SWT.FLAT | SWT.RIGHT);
		       toolBar_2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));

		       tltmNewItem_6 = new ToolItem(toolBar_2, SWT.NONE);
		       tltmNewItem_6.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N선택상품수정.png"));
		       tltmNewItem_6.addSelectionListener(new SelectionAdapter(){
		       	@Override
		       	public void widgetSelected(SelectionEvent e) {
					openDetail();
		       	}
		       });


			toolBar_3 = new ToolBar(composite_2, SWT.FLAT | SWT.RIGHT);
			toolBar_3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));

			tltmNewItem_7 = new ToolItem(toolBar_3, SWT.NONE);
			tltmNewItem_7.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N수정사항적용.png"));
			tltmNewItem_7.addSelectionListener(new SelectionAdapter(){
		       	@Override
		       	public void widgetSelected(SelectionEvent e) {
		       		getProductDomeMallEdit();
		       	}
		       });

			toolBar_4 = new ToolBar(composite_2, SWT.FLAT | SWT.RIGHT);
			toolBar_4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));

			tltmNewItem_8 = new ToolItem(toolBar_4, SWT.NONE);
			tltmNewItem_8.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N부가정보관리.png"));
			tltmNewItem_8.addSelectionListener(new SelectionAdapter(){
		       	@Override
		       	public void widgetSelected(SelectionEvent e) {
					openSetManager();
		       	}
		       });

			ToolBar toolBar_scheduler = new ToolBar(composite_2, SWT.FLAT | SWT.RIGHT);
			toolBar_scheduler.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
			ToolItem toolItem_scheduler = new ToolItem(toolBar_scheduler, SWT.NONE);
			toolItem_scheduler.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N스케쥴러2.png"));
			toolItem_scheduler.addSelectionListener(new SelectionAdapter() {
		       	@Override
		       	public void widgetSelected(SelectionEvent e) {
		       		openProductSchedulerDialog();
				}
			});
			toolBar_14 = new ToolBar(composite_2, SWT.FLAT | SWT.RIGHT);
			toolBar_14.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));

			      toolItem_help = new ToolItem(toolBar_14, SWT.NONE);
			      toolItem_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_61x65.png"));
			      toolItem_help.addSelectionListener(new SelectionAdapter() {
			      	public void widgetSelected(SelectionEvent e) {
			      		String url = MLinkHelpArticleManager.getUrl("Product11stManager", "Common");
			      		if(url != null){
			      			YDMAHttpUtil.browser(url);
			      		}
			      	}
			      });
			      comp_date = new Composite(composite_2, SWT.NONE);
			      comp_date.setLayout(new GridLayout(16, false));
			      Label lblNewLabel = new Label(comp_date, SWT.NONE);
			      lblNewLabel.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
			      lblNewLabel.setText("일      자 : ");
			      txt_datafrom = new Text(comp_date, SWT.BORDER);
			      GridData gd_txt_datafrom = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			      gd_txt_datafrom.widthHint = 70;
			      txt_datafrom.setLayoutData(gd_txt_datafrom);

			      txt_datafrom.addMouseListener(new MouseAdapter() {
			    	public void mouseUp(MouseEvent e) {
			    		CommonCal calander = new CommonCal(txt_datafrom);
						calander.open();
					}
			      });

			      Label lblNewLabel_4 = new Label(comp_date, SWT.NONE);
			      lblNewLabel_4.setText("~");
			      txt_datato = new Text(comp_date, SWT.BORDER);
			      GridData gd_txt_datato = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			      gd_txt_datato.widthHint = 70;
			      txt_datato.setLayoutData(gd_txt_datato);

			      txt_datato.addMouseListener(new MouseAdapter() {
			    	public void mouseUp(MouseEvent e) {
			    		CommonCal calander = new CommonCal(txt_datato);
						calander.open();
					}
			      });
			      cmb_setDate = new Combo(comp_date, SWT.NONE);
			      cmb_setDate.addSelectionListener(new SelectionAdapter() {
			    	  public void widgetSelected(SelectionEvent e) {
			    		  // The value of the chosen preset is passed to setDefaultDate. Entry 0,
			    		  // "기간설정", carries "".
			    		  setDefaultDate(scb_setDate.getSelectionValue());

			    	  }
			      });

				  scb_setDate = new ShopCombo(cmb_setDate);
				  // The second argument is the value key for each entry, and the third is its
				  // position in the combo.
				  scb_setDate.add("기간설정", "", 0);
				  scb_setDate.add("오늘", "오늘", 1);
				  scb_setDate.add("어제", "어제", 2);
				  scb_setDate.add("일주일 ", "week1", 3);
				  scb_setDate.add("당월 ", "currentmonth", 4);
				  scb_setDate.add("1개월 ", "month1", 5);
				  scb_setDate.add("3개월 ", "month3", 6);
				  scb_setDate.select(0);

			      btn_resetSearch = new Button(comp_date, SWT.NONE);
			      btn_resetSearch.setText(" 검색 초기화 ");

			      btn_resetSearch.addSelectionListener(new SelectionAdapter() {
						public void widgetSelected(SelectionEvent e) {
							txt_datafrom.setText("");
							txt_datato.setText("");
							txt_search.setText("");
							scb_setDate.select(0);
							// Reset clears the dates and the search text and restores the default
							// field. It does not touch the match mode, the wholesale mall combo or
							// the toggle, and it runs no search.
							scb_searchstats.selectValue("COMPAYNY_GOODS_CD");
						}
			      });

			      lbl_toggle = new Label(comp_date, SWT.NONE);
			      lbl_toggle.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
			      lbl_toggle.setBackground(SWTResourceManager.getColor(240, 240, 240));
			      lbl_toggle.setText("   상품 수 표시 : ");

			      // A hand-drawn on/off switch, 60×23 by its layout hints.
			      toggleSwitch = new Canvas(comp_date, 0);
			      GridData gd_toggle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			      gd_toggle.widthHint = 60;
			      gd_toggle.heightHint = 23;
			      toggleSwitch.setLayoutData(gd_toggle);
			      // comp_date has 16 columns and eight real controls before these. The eight empty
			      // labels fill the rest, so everything sits on one row.
			      new Label(comp_date, SWT.NONE);

			      new Label(comp_date, SWT.NONE);

			      new Label(comp_date, SWT.NONE);

			      new Label(comp_date, SWT.NONE);

			      new Label(comp_date, SWT.NONE);

			      new Label(comp_date, SWT.NONE);

			      new Label(comp_date, SWT.NONE);

			      new Label(comp_date, SWT.NONE);

			      // The background is a rounded rectangle whose corner arcs equal the height, so
			      // both ends are half circles. The knob is a circle as tall as the control. At
			      // 60×23, ON puts the knob at x=37 and the text at x=10. OFF puts the knob at x=0
			      // and the text 10 px from the right edge.
			      toggleSwitch.addPaintListener(e -> {
			          int width = toggleSwitch.getSize().x;
			          int height = toggleSwitch.getSize().y;

			          Color bg = isOn[0] ? e.display.getSystemColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT)
			                  : e.display.getSystemColor(SWT.COLOR_GRAY);
			          e.gc.setAntialias(SWT.ON);
			          e.gc.setBackground(bg);
			          e.gc.fillRoundRectangle(0, 0, width, height, height, height);

			          e.gc.setBackground(e.display.getSystemColor(SWT.COLOR_WHITE));
			          int circleDiameter = height;
			          int circleX = isOn[0] ? width - circleDiameter : 0;
			          e.gc.fillOval(circleX, 0, circleDiameter, circleDiameter);

			          e.gc.setForeground(e.display.getSystemColor(SWT.COLOR_BLACK));
			          String text = isOn[0] ? "ON" : "OFF";
			          Point textSize = e.gc.textExtent(text);
			          int textX = isOn[0] ? 10 : width - textSize.x - 10;
			          int textY = (height - textSize.y) / 2;
			          e.gc.drawText(text, textX, textY, true);
			      });

			      // This handler only flips the flag and repaints.
			      toggleSwitch.addListener(SWT.MouseDown, e -> {
			          isOn[0] = !isOn[0];
			          toggleSwitch.redraw();
			      });







		new Label(composite_1, SWT.NONE);

		// The only match mode, "부분일치", has the value "".
		scb_dtlSearch.add("부분일치", "",0);
		scb_dtlSearch.selectValue("");



		{
			// The stored values are the keys the search uses. Reset and the default below select
			// "COMPAYNY_GOODS_CD", so that exact spelling must stay in sync. Notes such as
			// "10000<" in the labels show the expected input form.
			scb_searchstats.add("상품코드 ", "COMPAYNY_GOODS_CD",0);
			scb_searchstats.add("상품명칭 ", "GOODS_NM",1);
			scb_searchstats.add("업체코드", "PARTNER_ID", 2);
			scb_searchstats.add("키워드", "GOODS_SEARCH", 3);
			scb_searchstats.add("상태코드(0:정품, 1:품절, 2:단종, 3:종료)", "STATUS", 4);
			scb_searchstats.add("수정내용", "SHOPMODIFYCONTENT", 5);
			scb_searchstats.add("카테고리", "GMCATEGNM", 6);
			scb_searchstats.add("배송타입(0:유료, 1:무료, 2:착불, 3:수량별)", "DELV_TYPE", 7);
			scb_searchstats.add("해외직배송(0:국내, 1:해외)","IS_OVERSEAS",8);
			scb_searchstats.add("성인상품여부(0:전체이용가, 1:성인)","ADULT",9);
			scb_searchstats.add("원가(10000<:1만원이상)","GOODS_COST",10);
			scb_searchstats.add("판매량(10<:10개이상)","DESCRITION",11);
			scb_searchstats.add("쿠팡노출상품ID","IMG_PATH22",12);
			scb_searchstats.add("옵션여부(단품:옵션없음)","CHAR_1_NM",13);
			scb_searchstats.add("키워드개수(4:5개이하)","GOODS_SEARCH_CNT",14);
			scb_searchstats.add("쇼핑몰 등록여부(0:미등록, 1:등록)","EXISTS_SHOPPING",15);
			scb_searchstats.add("배송비(3000<:3천원이상)","DELV_COST",16);
			scb_searchstats.add("반품비(3000<:3천원이상)","RETURN_DELV_COST",17);
			scb_searchstats.add("쇼핑몰 상품코드","SHOPPRODNO",18);

			scb_searchstats.selectValue("COMPAYNY_GOODS_CD");
		}


	    // If loading the wholesale mall list fails, the stack trace is printed and the combo stays
	    // empty. The constructor continues.
	    try {
			List<CodeItem> dome = ShopProductDao.get().getDomeName("");
			scb_domemall.setDataSourceTotal(dome);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		sashForm_2 = new SashForm(composite, SWT.HORIZONTAL);
		sashForm_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		composite_7 = new Composite(sashForm_2, SWT.BORDER);
		composite_7.setLayout(new GridLayout(1, false));
		GridData gd_composite_7 = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
		gd_composite_7.widthHint = 250;
		composite_7.setLayoutData(gd_composite_7);
		sashForm_3 = new SashForm(composite_7, SWT.VERTICAL);
		GridData gd_sashForm_3 = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_sashForm_3.widthHint = 162;
		sashForm_3.setLayoutData(gd_sashForm_3);
		scrolledComposite = new ScrolledComposite(sashForm_3, SWT.H_SCROLL | SWT.V_SCROLL);
		GridData gd_scrolledComposite = new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1);
		gd_scrolledComposite.widthHint = 250;
		scrolledComposite.setLayoutData(gd_scrolledComposite);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);

		tree = new Tree(scrolledComposite, SWT.VIRTUAL | SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
		tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));

		tree.setLinesVisible(true);
		tree.setHeaderVisible(true);

		// Only the first and last columns are visible. The four zero-width columns carry row data.
		// Column index 1 holds the command ID that the selection listener compares against "C".
		TreeColumn column1 = new TreeColumn(tree, SWT.CENTER);
		column1.setWidth(165);
		column1.setText("쇼핑몰");

		TreeColumn column2 = new TreeColumn(tree, SWT.CENTER);
		column2.setWidth(0);

		TreeColumn column3 = new TreeColumn(tree, SWT.CENTER);
		column3.setWidth(0);

		TreeColumn column4 = new TreeColumn(tree, SWT.CENTER);
		column4.setWidth(0);

		TreeColumn column5 = new TreeColumn(tree, SWT.CENTER);
		column5.setWidth(0);

		TreeColumn column6 = new TreeColumn(tree, SWT.LEFT);
		column6.setWidth(65);
		column6.setText("개수");


		/**
		 * 트리의 선택 이벤트 리스너를 등록합니다.
		 */
			tree.addSelectionListener(new SelectionAdapter() {
		        public void widgetSelected(SelectionEvent e) {
		            // A row whose column 1 is "C" cannot stay selected. The previous valid
		            // selection is put back and no command runs. Any other row becomes the new
		            // fallback selection.
		            TreeItem item = (TreeItem) e.item;

		            // 선택된 아이템의 제목을 가져옵니다.
		            String treecmdID = item.getText(1);

		         // treecmdID가 "C"인 경우
		            if (treecmdID.equals(쇼핑몰선택상태)) {
		                // 선택 무효화
		            	e.item = null;

		                // 이전 선택된 항목으로 되돌리기
		            	tree.setSelection(previousTreeSelection);
		            } else {
		                // 유효한 항목 선택 시 이전 선택 항목 업데이트
		            	previousTreeSelection = new TreeItem[]{item};

		                // 트리 커맨드 처리
		            	treeCommand_shopMall(item);
		            }


		        }
		    });
			scrolledComposite.setContent(tree);
			scrolledComposite.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT));

			//폴더 트리
			scrolledComposite_1 = new ScrolledComposite(sashForm_3, SWT.V_SCROLL);
		      GridData gd_scrolledComposite_1 = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		      gd_scrolledComposite_1.widthHint = 500;
		      scrolledComposite_1.setLayoutData(gd_scrolledComposite_1);
			scrolledComposite_1.setExpandVertical(true);
			scrolledComposite_1.setExpandHorizontal(true);

			tree_1 = new Tree(scrolledComposite_1, SWT.VIRTUAL | SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
			tree_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
			tree_1.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			tree_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
			tree_1.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));

			TreeColumn column1_1 = new TreeColumn(tree_1, SWT.CENTER);
			column1_1.setWidth(165);

			TreeColumn column2_1 = new TreeColumn(tree_1, SWT.CENTER);
			column2_1.setWidth(0);

			TreeColumn column3_1 = new TreeColumn(tree_1, SWT.CENTER);
			column3_1.setWidth(0);

			TreeColumn column4_1 = new TreeColumn(tree_1, SWT.CENTER);
			column4_1.setWidth(0);

			TreeColumn column5_1 = new TreeColumn(tree_1, SWT.CENTER);
			column5_1.setWidth(0);

			TreeColumn column6_1 = new TreeColumn(tree_1, SWT.LEFT);
			column6_1.setWidth(60);
	        // 트리 클릭 이벤트
			tree_1.addListener(SWT.MouseDown, new Listener() {
				@Override
				public void handleEvent(Event event) {
					if (event.button == 1) {
						Point point = new Point(event.x, event.y);
						// getItem(point) returns null when the click is below the last row, and
						// that null is passed straight to treeCommand_folder.
						TreeItem item = tree_1.getItem(point);

						treeCommand_folder(item);
					}
				}
			});

			scrolledComposite_1.setContent(tree_1);
			scrolledComposite_1.setMinSize(tree_1.computeSize(SWT.DEFAULT, SWT.DEFAULT));


			// This is a second MouseDown listener on the same tree. Both run on every press, and
			// the left-button and right-button checks keep their work apart.
			tree_1.addListener(SWT.MouseDown, new Listener() {
				@Override
				public void handleEvent(Event event) {
					// 마우스 오른쪽 버튼 클릭 시
					if (event.button == 3) {
						createContextMenuFolder(tree_1);
					}
				}
			});

		Composite composite_mst = new Composite(sashForm_2, SWT.BORDER);
		composite_mst.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_mst.setLayout(new GridLayout(2, false));

		sashForm = new SashForm(composite_mst, SWT.VERTICAL);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

		//top table
		tabFolder_top= new TabFolder(sashForm, SWT.NONE);

		// The tab list is created before TabManagerList is cleared and tabs 10000 and 10001 are
		// registered, in that order.
		createCompositeTopTabList();
		TabManagerList.get().setTabClear();
		TabManagerList.get().add_top(10000, tabFolder_top);
		TabManagerList.get().add_top(10001,tabFolder_top);
		TabManagerList.get().setControl_top(composite_4);
		definededDisplayItemsTopTabList("");


		//bottom table
		tabFolder_bottom = new TabFolder(sashForm, SWT.NONE);

		// Bottom tabs are registered in this order: 9000, 6100, 9100, 3000, 4000, 2000.
		createCompositeBottomTabList();
		TabManagerList.get().add_bottom(9000, tabFolder_bottom);
		TabManagerList.get().add_bottom(6100, tabFolder_bottom);
		TabManagerList.get().add_bottom(9100, tabFolder_bottom);
		TabManagerList.get().add_bottom(3000, tabFolder_bottom);
		TabManagerList.get().add_bottom(4000, tabFolder_bottom);
		TabManagerList.get().add_bottom(2000, tabFolder_bottom);

		TabManagerList.get().setControl_bottom(composite_bottom);
		definededDisplayItemsBottomTabList();

		// A failure in CommonCode.init() is only printed, and the screen is still built.
		try {
			CommonCode.get().init();
		} catch (Exception ex) {
			YDMAStringUtil.Print(ex);
		}

		// The screen opens with the bottom tab folder collapsed.
		sashForm.setWeights(100, 0);



	    //category Table
	    scrolledComposite_2 = new ScrolledComposite(sashForm_3, SWT.V_SCROLL);
	    // Although it is created late, this is still the third child of sashForm_3. The weights
	    // below apply to the shop, folder and category trees in creation order.
	    scrolledComposite_2.setExpandVertical(true);
	    scrolledComposite_2.setExpandHorizontal(true);

	    this.tree_2 = new Tree(scrolledComposite_2, SWT.VIRTUAL | SWT.FULL_SELECTION | SWT.BORDER | SWT.MULTI);
	    tree_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
	    tree_2.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
	    tree_2.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
	    tree_2.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));

	    this.column1_2 = new TreeColumn(this.tree_2, SWT.CENTER);
	    this.column1_2.setWidth(165);

	    this.column2_2 = new TreeColumn(this.tree_2, SWT.CENTER);
	    this.column2_2.setWidth(0);

	    this.column3_2 = new TreeColumn(this.tree_2, SWT.CENTER);
	    this.column3_2.setWidth(0);

	    this.column4_2 = new TreeColumn(this.tree_2, SWT.CENTER);
	    this.column4_2.setWidth(0);

	    this.column5_2 = new TreeColumn(this.tree_2, SWT.CENTER);
	    this.column5_2.setWidth(0);

	    this.column6_2 = new TreeColumn(this.tree_2, SWT.LEFT);
	    this.column6_2.setWidth(60);

	    // 트리 선택 이벤트 리스너 추가
	    tree_2.addSelectionListener(new SelectionListener() {
	      @Override
	      public void widgetSelected(SelectionEvent e) {
	        TreeItem item = (TreeItem) e.item;
	        treeCommand_categ(item);
	      }

	      @Override
	      public void widgetDefaultSelected(SelectionEvent e) {
	      }
	    });

	    // Scrolled Composite에 Tree 설정 및 크기 조정
	    scrolledComposite_2.setContent(tree_2);
	    scrolledComposite_2.setMinSize(tree_2.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	    // This replaces the minimum size computed on the line above.
	    scrolledComposite_2.setMinSize(new Point(271, 85));

	    // There must be exactly one weight per sash child, here three.
	    sashForm_3.setWeights(new int[] {363, 70, 151});

		// The two weights are for composite_7 (trees) and composite_mst (tabs).
		sashForm_2.setWeights(new int[] {162, 1027});

		new Label(composite, SWT.NONE);

		setMenuTree_shop(true);
		setMenuTree_folder(true);
		setMenuTree_categ(true);



		// Runs after the trees are loaded, then enables buttons for the initial state "A".
		init();
		buttonEnabled(cmdID);
	}
}
