/*
 * Lets the user split the stock of one product held at one rack location across up to twenty-one
 * target locations, and records the move. A product comes either from a search dialog, which fills
 * the upper grid with per-location stock through setProdcdInfo, or from a list of moves handed in
 * by the opening screen, which prefills the grid and the rows. Selecting a grid row copies its
 * location and quantity into the base row. okPressed then checks the filled rows against that
 * row's quantity, saves them through HousingDao and asks whichever opener was set to reload. All
 * rows live in the shared movingware map, keyed 1 for the base row and 2 to 21 for the move rows,
 * and both the key listener and okPressed walk it.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.HousingDao;
import com.qualevex.mlink.tot.data.dao.MoveWareDto;
import com.qualevex.mlink.tot.data.dao.PickupDao;
import com.qualevex.mlink.tot.data.dao.ProductMstDto;
import com.qualevex.mlink.tot.data.dao.SummeryDto;
import com.qualevex.mlink.tot.data.dao.WarehouseDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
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
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class LocationMoveDialog extends CommandDialog {

	/**
	 * Each entry is a header label and a column width kept as text. createDialogArea parses the
	 * width with Integer.parseInt, so a non-numeric width would throw while the dialog is built.
	 * The order must match the column indexes used in MyLableProvider_dtl.getColumnText.
	 */
	String[][] column_name_product = new String[][] { { "No.", "65" }, { "창고", "100" },{ "랙위치", "90" },
		{ "층", "90" }, { " 셀", "90" }, { "재고수량", "220" } };

	String TITLE = "LOC이동관리";

	/**
	 * Only one of opener and opener2 is set, depending on which constructor ran. okPressed uses
	 * whichever is non-null to refresh the calling screen after a save.
	 */
	LocationMoveManager opener;
	WarehouseProductList opener2;
	
	/**
	 * Moves handed in by the caller. When non-empty, the dialog opens prefilled from it: entry 0
	 * goes into the base row and entry i into move row i. The search button then does nothing.
	 */
	List<MoveWareDto> movelist = new ArrayList<>();
	int openSelectedIdx;

	Button button_save;
	
	/**
	 * These row widget fields, like bcb_wares, are reassigned for every move row built in
	 * createDialogArea, so afterwards they point at the last row only. Per-row access goes through
	 * movingware instead.
	 */
	private Combo cb_neccd1;
	private Combo cb_neccd2;
	private Combo cb_neccd3;
	private Combo cb_wares;
	private Label label_15;
	private Label lblNewLabel_6;
	private Combo cb_baseNeccd1;
	private Combo cb_baseNeccd2;
	private Combo cb_baseNeccd3;
	private Label lblNewLabel_7;
	private Label lblNewLabel_8;
	private Label lblNewLabel_9;
	private Label lblNewLabel_10;
	private Label lblNewLabel_11;
	private Text baseWareQty;
	private Text wareQty;
	private Text txt_prodcd;
	private Text txt_prodnm;
	private Text txt_prodesc;
	
	List<ProductMstDto> dto ;
	/**
	 * Brand code read from the opener's brand combo at construction. It is used for the stock
	 * lookup and stamped on every saved move.
	 */
	public int brandcd;
	
	/**
	 * Key 1 holds the base row and keys 2 to 21 the twenty move rows, each added once in
	 * createDialogArea. setMoveDtl replaces key 1 with a new holder for the same widgets.
	 */
	Map<Integer, MovingWare> movingware = new HashMap<Integer, MovingWare>();
	private Label label_2;
	
	List<WarehouseDto> wareList =  new ArrayList<WarehouseDto>();
	int count;
	private Combo cb_moveWares;
	
	BrandCombo bcb_wares;
	BrandCombo bcb_baseWares;
	GridTableViewer gridTableViewer;
	private Label label_3;
	private Label label;
	private Button btn_cancel;
	
	/**
	 * Groups the widgets of one location row (warehouse combo, rack letter, floor, cell and
	 * quantity box) with a sequence number equal to its key in movingware. It holds widget
	 * references, so reading a row always sees what is currently on screen.
	 */
	public static class MovingWare{
		private Combo cb_neccd1;
		private Combo cb_neccd2;
		private Combo cb_neccd3;
		private Text wareQty;
		private int seq;
		BrandCombo bcb_wares;
		
		public MovingWare(Combo cb_neccd1, Combo cb_neccd2, Combo cb_neccd3, Text wareQty, int seq
				, BrandCombo bcb_wares) {
			this.cb_neccd1 = cb_neccd1;
			this.cb_neccd2 = cb_neccd2;
			this.cb_neccd3 = cb_neccd3;
			this.wareQty = wareQty;
			this.seq = seq;
			this.bcb_wares = bcb_wares;
		}
		
		public int getSeq() {
			return seq;
		}

		public void setSeq(int seq) {
			this.seq = seq;
		}

		public Combo getCb_neccd1() {
			return cb_neccd1;
		}

		public void setCb_neccd1(Combo cb_neccd1) {
			this.cb_neccd1 = cb_neccd1;
		}

		public Combo getCb_neccd2() {
			return cb_neccd2;
		}

		public void setCb_neccd2(Combo cb_neccd2) {
			this.cb_neccd2 = cb_neccd2;
		}

		public Combo getCb_neccd3() {
			return cb_neccd3;
		}

		public void setCb_neccd3(Combo cb_neccd3) {
			this.cb_neccd3 = cb_neccd3;
		}

		public Text getwareQty() {
			return wareQty;
		}

		public void setwareQty(Text wareQty) {
			this.wareQty = wareQty;
		}

		public BrandCombo getBcb_wares() {
			return bcb_wares;
		}

		public void setBcb_wares(BrandCombo bcb_wares) {
			this.bcb_wares = bcb_wares;
		}
	}
	
	/**
	 * Both constructors read the brand selection right away, so the opener's bcb_brands must
	 * already exist. movelist may be null, which every later check treats like an empty list.
	 */
	public LocationMoveDialog(Shell parentShell, LocationMoveManager opener, List<MoveWareDto> movelist) {
		super(parentShell);
		this.brandcd = opener.bcb_brands.getSelectionValue();
		this.opener = opener;
		this.movelist = movelist;
	}
	public LocationMoveDialog(Shell parentShell, WarehouseProductList opener, List<MoveWareDto> movelist) {
		super(parentShell);
		this.brandcd = opener.bcb_brands.getSelectionValue();
		this.opener2 = opener;
		this.movelist = movelist;
	}
	
	/**
	 * Builds, in order, the product fields, the before-move grid, the base row and twenty move
	 * rows inside a scrolled composite. Each prefill step runs only after the widgets it writes to
	 * exist.
	 */
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new GridLayout(6, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		Label lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setText("상품코드");
		
		txt_prodcd = new Text(composite, SWT.BORDER);
		GridData gd_txt_prodcd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_prodcd.widthHint = 120;
		txt_prodcd.setLayoutData(gd_txt_prodcd);
		txt_prodcd.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		
		Button btn_search = new Button(composite, SWT.NONE);
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Searching is allowed only when no list was handed in, so a prefilled dialog
				// keeps its product.
				if(movelist==null || movelist.size() < 1) 
					openProdcutListDialog();
			}
		});
		btn_search.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		
		txt_prodnm = new Text(composite, SWT.BORDER);
		GridData gd_txt_prodnm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_prodnm.widthHint = 300;
		txt_prodnm.setLayoutData(gd_txt_prodnm);
		txt_prodnm.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		
		txt_prodesc = new Text(composite, SWT.BORDER);
		GridData gd_txt_prodesc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_prodesc.widthHint = 120;
		txt_prodesc.setLayoutData(gd_txt_prodesc);
		txt_prodesc.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		
		label_3 = new Label(composite, SWT.NONE);
		label_3.setText("이동전\nLOC List");
		
		gridTableViewer = new GridTableViewer(composite, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		Grid grid = gridTableViewer.getGrid();
		// Selecting or double-clicking a grid row both copy that row's location and quantity into
		// the base row through setMoveDtl.
		gridTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				setMoveDtl();
			}
		});
		
		gridTableViewer.addDoubleClickListener(new IDoubleClickListener() {
			
			@Override
			public void doubleClick(DoubleClickEvent event) {
				setMoveDtl();
			}
		});
			
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		GridData gd_grid = new GridData(SWT.FILL, SWT.FILL, true, false, 5, 1);
		grid.setHeaderVisible(true);
		gd_grid.heightHint = 150;
		grid.setLayoutData(gd_grid);
		new Label(composite, SWT.NONE);
		
		ScrolledComposite scrolledComposite = new ScrolledComposite(composite, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 5, 2));
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		
		// The content provider turns null or any non-collection input into no rows, so
		// setInput(null) clears the grid.
		gridTableViewer.setContentProvider(new MyContentProvider()); 
		gridTableViewer.setLabelProvider(new MyLableProvider_dtl());

		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		
		for (int i = 0; i < column_name_product.length; i++) {
			String[] column = column_name_product[i];
			final GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setData(i);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
		}
		// Prefills the product fields and the grid from the handed-in list. The columns must
		// already exist at this point, which is why the column loop comes first.
		if(movelist!=null && movelist.size() > 0) {
			setOldMoveWare();
		}
		
		Composite composite_1 = new Composite(scrolledComposite, SWT.NONE);
		composite_1.setLayout(new GridLayout(6, false));
		
		lblNewLabel_7 = new Label(composite_1, SWT.NONE);
		lblNewLabel_7.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_7 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_7.widthHint = 70;
		lblNewLabel_7.setLayoutData(gd_lblNewLabel_7);
		lblNewLabel_7.setText("랙 명");
		
		label_15 = new Label(composite_1, SWT.NONE);
		label_15.setAlignment(SWT.CENTER);
		GridData gd_label_15 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_label_15.widthHint = 150;
		label_15.setLayoutData(gd_label_15);
		label_15.setText("창고");
		
		lblNewLabel_8 = new Label(composite_1, SWT.NONE);
		lblNewLabel_8.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_8 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_8.widthHint = 70;
		lblNewLabel_8.setLayoutData(gd_lblNewLabel_8);
		lblNewLabel_8.setText("랙위치");
		
		lblNewLabel_9 = new Label(composite_1, SWT.NONE);
		lblNewLabel_9.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_9 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_9.widthHint = 70;
		lblNewLabel_9.setLayoutData(gd_lblNewLabel_9);
		lblNewLabel_9.setText("층");
		
		lblNewLabel_10 = new Label(composite_1, SWT.NONE);
		lblNewLabel_10.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_10 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_10.widthHint = 70;
		lblNewLabel_10.setLayoutData(gd_lblNewLabel_10);
		lblNewLabel_10.setText("셀");
		
		lblNewLabel_11 = new Label(composite_1, SWT.NONE);
		lblNewLabel_11.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_11.setText("수량");
		
		label_2 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 6, 1));
		
		lblNewLabel_6 = new Label(composite_1, SWT.NONE);
		lblNewLabel_6.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_6.setAlignment(SWT.CENTER);
		lblNewLabel_6.setText("기존랙");
		
		cb_wares = new Combo(composite_1, SWT.NONE);
		GridData gd_cb_wares = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_wares.widthHint = 150;
		cb_wares.setLayoutData(gd_cb_wares);
		// The placeholder item sits at index 0 before the BrandCombo wraps the combo.
		// setbaseWareNameCheck later adds the warehouses and selects index 1.
		cb_wares.setItems(new String[] {"창고선택"});
		cb_wares.select(0);	
		bcb_baseWares = new BrandCombo(cb_wares);
		
		// The item lists start with an empty entry, so a combo index equals its value: for racks
		// index 1 is "A", and for floor and cell the index is the number itself (floor 3 is index
		// 3). setProdcutRackInfo and the select calls below rely on this. The base location combos
		// are disabled, so the base row's location changes only through setMoveDtl or the prefill.
		cb_baseNeccd1 = new Combo(composite_1, SWT.READ_ONLY);
		cb_baseNeccd1.setTouchEnabled(true);
		cb_baseNeccd1.setItems(new String[] {"", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "IV", "IX"});
		GridData gd_cb_baseNeccd1 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_cb_baseNeccd1.widthHint = 30;
		cb_baseNeccd1.setLayoutData(gd_cb_baseNeccd1);
		cb_baseNeccd1.setEnabled(false);
		
		cb_baseNeccd2 = new Combo(composite_1, SWT.READ_ONLY);
		cb_baseNeccd2.setTouchEnabled(true);
		cb_baseNeccd2.setItems(new String[] {"", "1", "2", "3", "4", "5"});
		GridData gd_cb_baseNeccd2 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_cb_baseNeccd2.widthHint = 30;
		cb_baseNeccd2.setLayoutData(gd_cb_baseNeccd2);
		cb_baseNeccd2.setEnabled(false);
		
		cb_baseNeccd3 = new Combo(composite_1, SWT.READ_ONLY);
		cb_baseNeccd3.setTouchEnabled(true);
		cb_baseNeccd3.setItems(new String[] {"", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"});
		GridData gd_cb_baseNeccd3 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_cb_baseNeccd3.widthHint = 30;
		cb_baseNeccd3.setLayoutData(gd_cb_baseNeccd3);
		cb_baseNeccd3.setEnabled(false);
		
		baseWareQty = new Text(composite_1, SWT.BORDER);
		GridData gd_baseWareQty = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_baseWareQty.widthHint = 80;
		baseWareQty.setLayoutData(gd_baseWareQty);
		// Any key release in a quantity box runs getbyte, which walks every row, not just this
		// one.
		baseWareQty.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				getbyte();
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				
			}
		});
		
		// Must run after bcb_baseWares is created, since it fills that combo.
		setbaseWareNameCheck();
		
		// The base row is prefilled only when the first handed-in entry has a floor above zero,
		// and it shows that entry's new_* location, not old_*. Floor and cell values go straight
		// in as indexes, and SWT's Combo.select ignores an index out of range, so a floor of 6
		// would leave the combo unchanged.
		if(movelist!=null && movelist.size() > 0 && movelist.get(0).getNew_neccd2() > 0) {
			bcb_baseWares.selectValue(movelist.get(0).getNew_warecd());
			int idx = setProdcutRackInfo(movelist.get(0).getNew_neccd1());
			cb_baseNeccd1.select(idx);
			cb_baseNeccd2.select(movelist.get(0).getNew_neccd2());
			cb_baseNeccd3.select(movelist.get(0).getNew_neccd3());
			baseWareQty.setText(Integer.toString(movelist.get(0).getQty()));
		}
		
		// Registered after any prefill. The holder keeps widget references, so later edits still
		// show through it.
		movingware.put(1, new MovingWare(cb_baseNeccd1, cb_baseNeccd2, cb_baseNeccd3, baseWareQty, 1, bcb_baseWares));
		
		// Builds move rows 1 to 20. Row i reads handed-in entry i and is stored under key i+1, so
		// entry 0 feeds only the base row.
		for (int i = 1; i < 21; i++) {
			Label label_1 = new Label(composite_1, SWT.NONE);
			label_1.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
			lblNewLabel_6.setAlignment(SWT.CENTER);
			label_1.setText("이동랙" + i);
			
			cb_moveWares = new Combo(composite_1, SWT.NONE);
			cb_moveWares.setItems(new String[] {"창고선택"});
			GridData gd_cb_moveWares = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_cb_moveWares.widthHint = 150;
			cb_moveWares.setLayoutData(gd_cb_moveWares);
			cb_moveWares.select(0);	
			// bcb_wares must be reassigned before setWareNameCheck below, which fills whatever
			// combo the field holds at that moment.
			bcb_wares = new BrandCombo(cb_moveWares);
				
			cb_neccd1 = new Combo(composite_1, SWT.CENTER | SWT.READ_ONLY);
			GridData gd_cb_neccd1 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
			gd_cb_neccd1.widthHint = 30;
			cb_neccd1.setLayoutData(gd_cb_neccd1);
			cb_neccd1.setItems(new String[] {"", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "IV", "IX"});
			
			cb_neccd2 = new Combo(composite_1, SWT.READ_ONLY);
			GridData gd_cb_neccd2 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
			gd_cb_neccd2.widthHint = 30;
			cb_neccd2.setLayoutData(gd_cb_neccd2);
			cb_neccd2.setItems(new String[] {"", "1", "2", "3", "4", "5"});
			
			cb_neccd3 = new Combo(composite_1, SWT.READ_ONLY);
			GridData gd_cb_neccd3 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
			gd_cb_neccd3.widthHint = 30;
			cb_neccd3.setLayoutData(gd_cb_neccd3);
			cb_neccd3.setItems(new String[] {"", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"});
			
			wareQty = new Text(composite_1, SWT.BORDER);
			GridData gd_wareQty = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_wareQty.widthHint = 80;
			wareQty.setLayoutData(gd_wareQty);
			wareQty.addKeyListener(new KeyListener() {
				
				@Override
				public void keyReleased(KeyEvent e) {
					getbyte();
				}
				
				@Override
				public void keyPressed(KeyEvent e) {
					
				}
			});
			
			setWareNameCheck();
			
			if(movelist!=null && movelist.size() > i && movelist.get(i).getNew_neccd2() > 0) {
				bcb_wares.selectValue(movelist.get(i).getNew_warecd());
				int neccd1 = setProdcutRackInfo(movelist.get(i).getNew_neccd1());
				cb_neccd1.select(neccd1);
				cb_neccd2.select(movelist.get(i).getNew_neccd2());
				cb_neccd3.select(movelist.get(i).getNew_neccd3());
				wareQty.setText(Integer.toString(movelist.get(i).getQty()));
			}
			
			movingware.put(i+1, new MovingWare(cb_neccd1, cb_neccd2, cb_neccd3, wareQty, i+1, bcb_wares));
		}
		
		label = new Label(composite, SWT.NONE);
		label.setText("이동후 \nLOC List");

		// The minimum size is taken after all twenty-one rows exist, so the area scrolls instead
		// of squeezing them.
		scrolledComposite.setContent(composite_1);
        scrolledComposite.setMinSize(composite_1.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		return container;
	}

	/**
	 * Walks all rows and passes each non-empty quantity text to YDMAStringUtil.convertToInt. Empty
	 * boxes are skipped.
	 */
	protected void getbyte() {
		for(Integer key : movingware.keySet()) {
			MovingWare dto = movingware.get(key);
			if(dto.getwareQty().getText().equals(""))
				continue;
			
			YDMAStringUtil.convertToInt(dto.getwareQty().getText());
		}
	}

	/**
	 * Uses entry 0 for the product code and name and shows the whole list in the grid. Any
	 * exception, such as a null name, is shown as an information message and leaves the grid as it
	 * was.
	 */
	public void setOldMoveWare() {
		try {
			txt_prodcd.setText(movelist.get(0).getProdcd());
			txt_prodnm.setText(movelist.get(0).getProdnm());
			
			gridTableViewer.setInput(movelist);
			gridTableViewer.refresh();

		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, "랙 조회시 오류가 발생하였습니다.\n" + e.getMessage());
		}
	}

	/**
	 * Fills the combo currently held in bcb_wares from the session warehouse list, skipping null
	 * entries, then selects index 1. A failure is only printed, leaving the combo with just its
	 * placeholder.
	 */
	private void setWareNameCheck() {
		try {
			List<WarehouseDto> contents = YDMASessonUtil.getWarecodelist();
			
			for (WarehouseDto list : contents) {
				if (list != null) 
					bcb_wares.add(list.getWarenm(), list.getWarecd(), list.getDspseq());
			}
			bcb_wares.selectIdex(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Does the same as setWareNameCheck, but for the base row's combo.
	 */
	private void setbaseWareNameCheck() {
		try {
			List<WarehouseDto> contents = YDMASessonUtil.getWarecodelist();
			
			for (WarehouseDto list : contents) {
				if (list != null) 
					bcb_baseWares.add(list.getWarenm(), list.getWarecd(), list.getDspseq());
			}
			bcb_baseWares.selectIdex(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Maps a rack letter to its index in the rack combos, where index 0 is the empty entry. Null
	 * or empty text is treated as "A" and gives 1; "C" gives 3, "IV" 27 and "IX" 28. Any other
	 * text gives -1, which Combo.select ignores, so the combo keeps its previous selection.
	 */
	public int setProdcutRackInfo(String neccd1) {
		int selectIdx = -1;
		if (neccd1 == null || "".equals(neccd1))
			neccd1 = "A";
		if (neccd1.equals("A"))
			selectIdx = 1;
		else if (neccd1.equals("B"))
			selectIdx = 2;
		else if (neccd1.equals("C"))
			selectIdx = 3;
		else if (neccd1.equals("D"))
			selectIdx = 4;
		else if (neccd1.equals("E"))
			selectIdx = 5;
		else if (neccd1.equals("F"))
			selectIdx = 6;
		else if (neccd1.equals("G"))
			selectIdx = 7;
		else if (neccd1.equals("H"))
			selectIdx = 8;
		else if (neccd1.equals("I"))
			selectIdx = 9;
		else if (neccd1.equals("J"))
			selectIdx = 10;
		else if (neccd1.equals("K"))
			selectIdx = 11;
		else if (neccd1.equals("L"))
			selectIdx = 12;
		else if (neccd1.equals("M"))
			selectIdx = 13;
		else if (neccd1.equals("N"))
			selectIdx = 14;
		else if (neccd1.equals("O"))
			selectIdx = 15;
		else if (neccd1.equals("P"))
			selectIdx = 16;
		else if (neccd1.equals("Q"))
			selectIdx = 17;
		else if (neccd1.equals("R"))
			selectIdx = 18;
		else if (neccd1.equals("S"))
			selectIdx = 19;
		else if (neccd1.equals("T"))
			selectIdx = 20;
		else if (neccd1.equals("U"))
			selectIdx = 21;
		else if (neccd1.equals("V"))
			selectIdx = 22;
		else if (neccd1.equals("W"))
			selectIdx = 23;
		else if (neccd1.equals("X"))
			selectIdx = 24;
		else if (neccd1.equals("Y"))
			selectIdx = 25;
		else if (neccd1.equals("Z"))
			selectIdx = 26;
		else if (neccd1.equals("IV"))
			selectIdx = 27;
		else if (neccd1.equals("IX"))
			selectIdx = 28;
		
		return selectIdx;
	}
	 
	/**
	 * Passes this dialog to the product list dialog and blocks in open until that dialog closes.
	 */
	void openProdcutListDialog() {
		ProductListForHousingDialog hd = new ProductListForHousingDialog(getShell(), this, null);
		hd.open();
	}
	
	/**
	 * Shows the chosen product and loads its stock per location from PickupDao.getSum_warehouseqty
	 * for the dialog's brand. Each summary row becomes a MoveWareDto with a running row number
	 * from 1, its old_* location fields and the company number from the session. Text values go
	 * through Integer.parseInt, so one non-numeric value aborts the whole load; the catch below
	 * reports it and the grid stays as it was.
	 */
	public void setProdcdInfo(String prodcd, String prodnm, String specdes) {
		txt_prodcd.setText(prodcd);
		txt_prodnm.setText(prodnm);
		txt_prodesc.setText(specdes);
		
		try {
			PickupDao pDao = new PickupDao();
			List<SummeryDto> wareData = pDao.getSum_warehouseqty(brandcd, prodcd);
			List<MoveWareDto> contents = new ArrayList<MoveWareDto>();

			int rownum = 0;
			for (SummeryDto dto : wareData) {
				MoveWareDto list = new MoveWareDto();

				rownum++;
				list.setRownum(rownum);
				list.setCompno(Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno()));
				list.setBrandcd(Integer.parseInt(dto.getBrandcd()));
				list.setProdcd(prodcd);
				
				list.setOld_warecd(Integer.parseInt(dto.getWarecd()));
				list.setOld_warenm(dto.getWarenm());
				list.setOld_neccd1(dto.getNeccd1());
				list.setOld_neccd2(Integer.parseInt(dto.getNeccd2()));
				list.setOld_neccd3(Integer.parseInt(dto.getNeccd3()));
				list.setQty(Integer.parseInt(dto.getWareqty()));

				contents.add(list);
			}

			// With no stock rows the grid is emptied and the user is told, so a previous product's
			// locations do not stay selectable.
			if (contents.size() > 0) {
				gridTableViewer.setInput(null);
				gridTableViewer.setInput(contents);
				gridTableViewer.refresh();
			} else {
				gridTableViewer.setInput(null);
				gridTableViewer.refresh();
				
				String msg = "해당 상품은 LOC 재고내역이 없습니다.";
				MessageDialog.openInformation(getShell(), TITLE, msg);
			}


		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, "LOC정보 오류가 발생하였습니다.\n" + e.getMessage());
			return;
		}
	}
	
	/**
	 * Copies the selected grid row's old warehouse, rack, floor, cell and quantity into the base
	 * row. With no selection the index is -1 and the list lookup throws, which the outer catch
	 * shows as an error dialog. Failures while filling the widgets get the inner information
	 * message instead.
	 */
	void setMoveDtl() {
		try {
			int selectedIdx = gridTableViewer.getGrid().getSelectionIndex();
			MoveWareDto selectedMoveMst = (MoveWareDto) ((List) gridTableViewer.getInput()).get(selectedIdx);
			
			try {
				bcb_baseWares.selectValue(selectedMoveMst.getOld_warecd());
				int idx = setProdcutRackInfo(selectedMoveMst.getOld_neccd1());
				cb_baseNeccd1.select(idx);
				cb_baseNeccd2.select(selectedMoveMst.getOld_neccd2());
				cb_baseNeccd3.select(selectedMoveMst.getOld_neccd3());
				baseWareQty.setText(Integer.toString(selectedMoveMst.getQty()));
				// Replaces key 1 with a holder for the same base widgets, so the map keeps its 21
				// entries.
				movingware.put(1, new MovingWare(cb_baseNeccd1, cb_baseNeccd2, cb_baseNeccd3, baseWareQty, 1, bcb_baseWares));
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, "랙 조회시 오류가 발생하였습니다.\n" + e.getMessage());
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	
	/**
	 * Saves in steps that each stop with a message and keep the dialog open: collect filled rows,
	 * require a warehouse on each, require a selected grid row, parse the numbers, then require
	 * the quantities to add up to the selected row's quantity. The base row takes part like any
	 * move row, so stock that stays in place is left in the base row. For example, 10 at the
	 * selected location with 7 in the base row and 3 in a move row sums to 10 and saves both rows.
	 */
	@Override
	protected void okPressed() {
		
		List<MovingWare> savingWares = new ArrayList<LocationMoveDialog.MovingWare>();
		
		for(Integer key : movingware.keySet()) {
			MovingWare imsi = movingware.get(key);
			imsi.bcb_wares.getSelectionValue();
			
			String rack1 = imsi.cb_neccd1.getText().trim();
			String rack2 = imsi.cb_neccd2.getText().trim();
			String rack3 = imsi.cb_neccd3.getText().trim();
			String qty = imsi.wareQty.getText().trim();
			
			// 랙위치·층·셀·수량이 모두 입력된 행만 저장 대상
			if(rack1.equals("") || rack2.equals("") || rack3.equals("") || qty.equals("") || qty.equals("0"))
				continue;
			savingWares.add(imsi);
		}
		
		// A selection value of -1 is taken to mean no warehouse chosen, and a single such row
		// stops the save.
		Long ware = savingWares.stream().filter(d->d.bcb_wares.getSelectionValue()==-1).count();
		if(ware>0) {
			MessageDialog.openInformation(getShell(), TITLE, "창고를 입력하지 않은 랙이 있습니다. 창고입력후에 진행하여 주시기 바랍니다.");
			return ;
		}
		Long cnt = savingWares.stream().filter(d->d.getwareQty().getText().equals("")).count();
		if(cnt > 0) {
			MessageDialog.openInformation(getShell(), TITLE, "재고수량이 입력되지 않은 랙이 있습니다. 재고수량 입력후에 진행하여 주시기 바랍니다.");
			return ;
		}
		
		// The grid selection is read again here and must index into the current input list.
		int selectedIdx = gridTableViewer.getGrid().getSelectionIndex();
		Object gridInput = gridTableViewer.getInput();
		if(selectedIdx < 0 || !(gridInput instanceof List) || selectedIdx >= ((List) gridInput).size()) {
			MessageDialog.openInformation(getShell(), TITLE, "이동전 LOC를 선택하신 후에 진행하여 주시기 바랍니다.");
			return ;
		}
		MoveWareDto selectedMoveMst = (MoveWareDto) ((List) gridInput).get(selectedIdx);
		
		// sum adds up each row's parsed quantity. With a selected quantity of 10, rows of 4 and 6
		// give 10 and pass, while 4 and 5 give 9 and are rejected below.
		int sum = 0;
		int idx = 0;
		List<MoveWareDto> movelist = new ArrayList<>();
		try {
		// Each saved row gets moveseq -1, a seq counting from 1 in the order rows were collected,
		// the source location from the selected grid row and the target from its own widgets. The
		// rack letter is stored as text, while floor, cell and quantity are parsed, so one bad
		// number stops the whole save.
		for (MovingWare dto : savingWares) {
			MoveWareDto wareDto = new MoveWareDto();
			wareDto.setBrandcd(brandcd);
			wareDto.setMoveseq(-1);
			wareDto.setProdcd(selectedMoveMst.getProdcd());
			idx++;
			wareDto.setSeq(idx);
			wareDto.setOld_warecd(selectedMoveMst.getOld_warecd());
			wareDto.setOld_neccd1(selectedMoveMst.getOld_neccd1());
			wareDto.setOld_neccd2(selectedMoveMst.getOld_neccd2());
			wareDto.setOld_neccd3(selectedMoveMst.getOld_neccd3());
			wareDto.setNew_warecd(dto.getBcb_wares().getSelectionValue());
			wareDto.setNew_neccd1(dto.getCb_neccd1().getText());
			wareDto.setNew_neccd2(Integer.parseInt(dto.getCb_neccd2().getText()));
			wareDto.setNew_neccd3(Integer.parseInt(dto.getCb_neccd3().getText()));
			wareDto.setQty(Integer.parseInt(dto.getwareQty().getText()));

			movelist.add(wareDto);
			sum += Integer.parseInt(dto.getwareQty().getText());
		}
		} catch (NumberFormatException e) {
			MessageDialog.openInformation(getShell(), TITLE, "재고수량은 숫자로 입력하여 주시기 바랍니다.");
			return ;
		}
		
		if(selectedMoveMst.getQty()!=sum) {
			MessageDialog.openInformation(getShell(), TITLE, "LOC재고수량 과 이동수량이 같지 않습니다. 다시 입력하시고 저장하여 주시기 바랍니다.");
			return;
		}
		
		HousingDao hDao = new HousingDao();
		try {  
			// The master call returns the list that is then passed to the detail call, so the
			// detail save sees whatever setLocationMoveMst put into it. After both succeed the
			// opener reloads; if either throws, the message is shown and the dialog stays open.
			movelist = hDao.setLocationMoveMst(movelist);
			hDao.setLocationMoveDtl(movelist);
			
			if(opener!=null)
				opener.searchMoveMst("");
			else if(opener2!=null)
				opener2.rackSum_Warehouseqty();
			
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, "랙 저장시 오류가 발생하였습니다.\n" + e.getMessage());
			return;
		}
		// Closes the dialog only after the save and the opener refresh have both succeeded.
		super.okPressed();
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	/**
	 * Save is disabled when the first handed-in entry has a moveseq above zero. Moves built in
	 * okPressed are always sent with moveseq -1.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		button_save = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		button_save.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		if(movelist != null && movelist.size() > 0 && movelist.get(0).getMoveseq() > 0) 
			button_save.setEnabled(false);
		
		btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		// Sets the title before handing the shell to the parent configuration.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	
	@Override
	protected Point getInitialSize() {
		// Fixed starting size of 750 by 570 pixels; the location rows scroll inside it.
		return new Point(750, 570);
	}
	
	/**
	 * Arrays are used as they are and collections are copied to an array. Anything else, including
	 * null, gives an empty grid.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[])
				return (Object[]) inputElement;
			else if (inputElement instanceof Collection)
				return ((Collection) inputElement).toArray();
			else
				return new Object[0];
		}
	}
	
	/**
	 * Columns follow column_name_product, and only the source (old_*) location and quantity are
	 * shown. A handed-in list therefore shows its old locations in the grid while its new ones
	 * fill the rows.
	 */
	class MyLableProvider_dtl extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			MoveWareDto dto = (MoveWareDto) element;
			String value = "";
			switch (columnIndex) {
			case 0:
				value =  Integer.toString(dto.getRownum());  
				break;
			// 창고
			case 1:
				value = dto.getOld_warenm(); 
				break;
			case 2:
				value = dto.getOld_neccd1(); 
				break;
			case 3:
				value = Integer.toString(dto.getOld_neccd2()); 
				break;
			case 4:
				value = Integer.toString(dto.getOld_neccd3()); 
				break;
			case 5:
				value = Integer.toString(dto.getQty()); 
				break;
			default:
				value = ""; 
				break;
			}
			
			return value;
		}
				
		/**
		 * Returning null for colours and images leaves the grid defaults in place.
		 */
		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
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
