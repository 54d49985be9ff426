/*
 * Builds an SWT panel that lists one brand's products in one of three modes and sends selected
 * rows out through DAO classes. A brand combo and a mode combo drive getProdcutListByOption, which
 * loads rows (each a list of strings) into one of two Nebula grids stacked under a StackLayout:
 * modes 0 and 2 share the before grid and mode 1 uses the fail grid. The send buttons copy the
 * selected before-grid rows, drop their image column, and pass them to sendToSabangNet (in batches
 * of at most 300 through sendProduct300) or to sendToMlink. After a batched send, afterSendProduct
 * reloads the list for the same mode. The img_path field, rebuilt on each load, is read by the
 * label providers to find image files, and sendFailCnt collects failures across all batches of one
 * send.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YMDAResourceManager;
import com.qualevex.mlink.tot.data.dao.AutomationDao;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.EcountDao;
import com.qualevex.mlink.tot.data.dao.MlinkShopDao;
import com.qualevex.mlink.tot.data.dao.ProductMstDao;
import com.qualevex.mlink.tot.data.dao.SabangNetDao;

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
import org.eclipse.swt.custom.StackLayout;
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

public class SBNetProdcut extends Composite {
	public static String ID = "com.qualevex.mlink.tot.command.SabangNetProduct.ID"; //$NON-NLS-1$
	/**
	 * Used as the title of every information, question and error dialog this panel opens.
	 */
	public static String TITLE = "사방넷상품등록";
	/**
	 * Set from the ftp.host property at the start of each sendToSabangNet call and compared with
	 * the JDBC URL there; being static, it is shared by all instances.
	 */
	static String host;
	
	/**
	 * Header text and pixel width for each before-grid column, in the same order as the entries of
	 * each row list. Widths go through Integer.parseInt, so each must be a plain integer. The last
	 * three have width 0, so their values stay in the row and are sent but not shown. Index 2
	 * holds the image key that getColumnImage turns into a path and that the send methods strip.
	 */
	String[][] column_before = {
			{ "No.", "80" }, //$NON-NLS-1$
			{ "상품코드", "160" }, //$NON-NLS-1$
			{ "I", "30" }, //$NON-NLS-1$
			{ "상품명", "450" }, //$NON-NLS-1$
			{ "규격", "120" }, //$NON-NLS-1$
			{ "상품가격", "100" }, //$NON-NLS-1$
			{ "택가격", "100" },
			{ "상품상세", "420" }, //$NON-NLS-1$
			{ "EA", "80" }, //$NON-NLS-1X$
			{ "옵션", "80" }, //$NON-NLS-1$
			{ "대표이미지", "50" }, //$NON-NLS-1$
			{ "부가이미지1", "50" }, //$NON-NLS-1$
			{ "부가이미지2", "50" }, //$NON-NLS-1$
			{ "사이트검색어", "50" }, //$NON-NLS-1$
			{ "기본정보", "0" }, //$NON-NLS-1$
			{ "속성정보", "0" }, //$NON-NLS-1$
			{ "품절여부", "0" } //$NON-NLS-1$
	};

	/**
	 * Header and width pairs for the fail grid; each row from getProdcutListSendFail needs at
	 * least seven entries, since the label provider reads one entry per column by index.
	 */
	String[][] column_fail = {
			{ "No.", "65" }, //$NON-NLS-1$
			{ "상품코드", "200" }, //$NON-NLS-1$
			{ "I", "30" }, //$NON-NLS-1$
			{ "상품명", "450" }, //$NON-NLS-1$
			{ "등록여부", "100" }, //$NON-NLS-1X$
			{ "오류코드", "120" }, //$NON-NLS-1X$
			{ "오류내용", "500" } //$NON-NLS-1X$
	};

	/**
	 * Holds both grids under a StackLayout; only its topControl is visible, and layout() must be
	 * called after topControl changes for the switch to appear.
	 */
	Composite composite_stack;
	public GridTableViewer tableViewer_before;
	public GridTableViewer tableViewer_fail;
	private Grid table_before;
	private Grid table_fail;
	private Text txt_count;
	private Text txt_optStr;
	Combo cb_option;
	Button btn_ecount;
	Button btn_mlink;
	
	/**
	 * Image folder prefix, rebuilt on every list load and read by both label providers while rows
	 * are drawn, so it has to be set before setInput is called.
	 */
	private String img_path = "";	

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 */
	public SBNetProdcut(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));

		Composite composite = new Composite(this, SWT.NONE);
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.marginHeight = 0;
		gl_composite.verticalSpacing = 1;
		composite.setLayout(gl_composite);

		Composite composite_1 = new Composite(composite, SWT.NONE);
		// Eight columns: the label plus the brand combo spanning seven fill the first line, and
		// the remaining eight controls wrap onto the second.
		composite_1.setLayout(new GridLayout(8, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		lblNewLabel = new Label(composite_1, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel.setText("화주사(회사)");
		
		cb_brands = new Combo(composite_1, SWT.NONE);
		// Index 0 is a placeholder entry; setBrandNameCheck later appends the real brands and
		// selects index 1.
		cb_brands.setItems(new String[] {"회사선택"});
		GridData gd_cb_brands = new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1);
		gd_cb_brands.widthHint = 100;
		cb_brands.setLayoutData(gd_cb_brands);
		cb_brands.select(0);
		// Every DAO query below takes its brand code from this wrapper's getSelectionValue, and a
		// value of -1 is treated as no brand chosen.
		bcb_brands = new BrandCombo(cb_brands);

		ComboViewer comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);
		comboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// The index follows the order of the items set at cb_option.setItems: 0 and 2 list
				// rows for sending, 1 lists failed registrations.
				int optIdx = comboViewer.getCombo().getSelectionIndex();
				// 재전송 경우 이카운트역시 재전송이 가능함.
				btn_ecount.setVisible(optIdx != 1);

				// Modes 0 and 2 both show the before grid because their rows share its column
				// layout; only mode 1 switches to the fail grid.
				if (optIdx == 0) {
					((StackLayout) composite_stack.getLayout()).topControl = table_before;
				} else if (optIdx == 1) {
					((StackLayout) composite_stack.getLayout()).topControl = table_fail;
				} else if (optIdx == 2) {
					((StackLayout) composite_stack.getLayout()).topControl = table_before;
				}

				composite_stack.layout();

				// Switching the mode always triggers a fresh DAO query for the current brand.
				getProdcutListByOption(optIdx);
			}
		});
		// The listener reads the combo through comboViewer; this field gives the send methods the
		// same index.
		cb_option = comboViewer.getCombo();
		cb_option.setItems(new String[] { "미등록상품", "등록실패상품", "재전송" });
		GridData gd_cb_option = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_option.heightHint = 20;
		cb_option.setLayoutData(gd_cb_option);
		// A programmatic select fires no SWT selection event, so the listener above does not run
		// here and the constructor loads the first list itself at the end.
		cb_option.select(0);

		txt_count = new Text(composite_1, SWT.RIGHT | SWT.BORDER);
		txt_count.setText("0");
		txt_count.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// Read-only; each list load writes the row count here.
		txt_count.setEditable(false);
		GridData gd_txt_count = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_count.heightHint = 17;
		gd_txt_count.widthHint = 60;
		txt_count.setLayoutData(gd_txt_count);

		Label lblNewLabel_1 = new Label(composite_1, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_1.setText("건");

		btn_refresh = new Button(composite_1, SWT.NONE);
		GridData gd_btn_refresh = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_refresh.heightHint = 25;
		btn_refresh.setLayoutData(gd_btn_refresh);
		btn_refresh.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int optIdx = comboViewer.getCombo().getSelectionIndex();
				// Re-runs the query for the mode that is currently selected, with the current
				// brand.
				getProdcutListByOption(optIdx);
			}
		});
		btn_refresh.setText("갱신");
		btn_refresh.setToolTipText("갱신하기");
		btn_refresh.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체새로고침.png"));

		Label lb_space = new Label(composite_1, SWT.NONE);
		lb_space.setText(" ");

		btn_ecount = new Button(composite_1, SWT.NONE);
		btn_ecount.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int optIdx = comboViewer.getCombo().getSelectionIndex();
				// The mode listener already hides this button in mode 1; this check refuses a send
				// from the fail list as well.
				if (optIdx != 1)
					sendToSabangNet();
			}
		});
		GridData gd_btn_ecount = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_btn_ecount.heightHint = 25;
		gd_btn_ecount.widthHint = 105;
		btn_ecount.setLayoutData(gd_btn_ecount);
		btn_ecount.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		btn_ecount.setText("사방전송");
		btn_ecount.setToolTipText("사방넷전송하기");
		btn_ecount.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N내보내기.png"));

		btn_mlink = new Button(composite_1, SWT.NONE);
		btn_mlink.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int optIdx = comboViewer.getCombo().getSelectionIndex();
				// This button is not hidden in mode 1, so only this index check keeps a fail-list
				// mode from sending, since sendToMlink reads the before grid's selection.
				if (optIdx != 1)
					sendToMlink();
			}
		});
		GridData gd_btn_mlink = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_btn_mlink.heightHint = 25;
		gd_btn_mlink.widthHint = 105;
		btn_mlink.setLayoutData(gd_btn_mlink);
		btn_mlink.setText("MLink전송");
		btn_mlink.setToolTipText("MLink전송하기");
		btn_mlink.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N내보내기.png"));
		btn_mlink.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		
		btnMlinkezup = new Button(composite_1, SWT.NONE);
		GridData gd_btnMlinkezup = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnMlinkezup.heightHint = 25;
		btnMlinkezup.setLayoutData(gd_btnMlinkezup);
		btnMlinkezup.setToolTipText("MLink전송하기");
		btnMlinkezup.setText("MLink전송(EZUP)");
		btnMlinkezup.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N내보내기.png"));
		btnMlinkezup.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		btnMlinkezup.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				sendToMlinkEzUP();
			}
		});
		

		composite_stack = new Composite(composite, SWT.NONE);
		composite_stack.setLayout(new StackLayout());
		composite_stack.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_stack.setBounds(0, 0, 64, 64);

		// SWT.MULTI lets several rows be selected for one send; the fail grid below is
		// single-select.
		tableViewer_before = new GridTableViewer(composite_stack, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		tableViewer_before.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
			}
		});
		table_before = tableViewer_before.getGrid();
		table_before.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table_before.setLinesVisible(true);
		table_before.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table_before.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table_before.setHeaderVisible(true);

		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);

		// One GridColumn per entry. Columns 1, 2, 3 and 6 get a left-aligned custom cell renderer,
		// and the others keep the grid's default renderer.
		for (int i = 0; i < column_before.length; i++) {
			String[] column = column_before[i];
			GridColumn tableViewerColumn_x = new GridColumn(table_before, SWT.CENTER);
			// One header renderer instance is shared by all columns of this grid.
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);

			if (i == 1 || i == 2 || i == 3 || i == 6) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}

		tableViewer_before.setContentProvider(new MyContentProvider());
		tableViewer_before.setLabelProvider(new MyLableProvider_before());

		// Single selection with full-row highlight; none of the send methods read this grid's
		// selection.
		tableViewer_fail = new GridTableViewer(composite_stack, SWT.SINGLE | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);

		table_fail = tableViewer_fail.getGrid();
		table_fail.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table_fail.setLinesVisible(true);
		table_fail.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table_fail.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table_fail.setHeaderVisible(true);

		MyColumnHeaderRenderer myHeaderRender2 = new MyColumnHeaderRenderer();
		myHeaderRender2.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender2.setFGC(SWT.COLOR_WHITE);

		for (int i = 0; i < column_fail.length; i++) {
			String[] column = column_fail[i];
			GridColumn tableViewerColumn_x = new GridColumn(table_fail, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender2);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);

			// Columns 2 and 6 are drawn left-aligned and 1, 4 and 5 centered; columns 0 and 3 keep
			// the default renderer.
			if (i == 2 || i == 6) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}

			if (i == 1 || i == 4 || i == 5) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.CENTER);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}

		tableViewer_fail.setContentProvider(new MyContentProvider());
		tableViewer_fail.setLabelProvider(new MyLableProvider_fail());

		// Brands must be loaded and one selected before the first query, because
		// getProdcutListByOption stops with a prompt when the brand code is -1.
		setBrandNameCheck();
		
		((StackLayout) composite_stack.getLayout()).topControl = table_before;
		composite_stack.layout();

		// Initial load for mode 0, done here because select(0) above fired no event.
		getProdcutListByOption(cb_option.getSelectionIndex());
	}

	private Combo cb_brands;
	private BrandCombo bcb_brands;
	
	/**
	 * Fills the brand combo from the session's brand list, passing name, code and display sequence
	 * for each, then selects index 1, just after the placeholder. Any exception is only printed,
	 * so the panel still opens.
	 */
	private void setBrandNameCheck() {
		try{
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
	    	for(BrandsDto list : contents) {
	    		bcb_brands.add(list.getBrandnm(), list.getBrandcd(), list.getDspseq());
	    	}
	    	bcb_brands.selectIdex(1);

		}catch(Exception e) {
			e.printStackTrace();
		}
	}	
	

	/**
	 * Loads the rows for one mode into the matching grid and updates the count box. Mode 0 uses
	 * getProdcutListSendToSabangNet, mode 1 uses getProdcutListSendFail with GUBUN_S, and any
	 * other index uses getProdcutListSendToSabangNetAgain. A brand code of -1 stops with a prompt
	 * before any query. Errors are printed and their message is shown in a dialog.
	 */
	private void getProdcutListByOption(int opt) {
		
		// 선택한 화주사 (회사) 의 브랜드코드
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(this.getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		
		try {

			// The configured image path is resolved against the application path, then the
			// session's image folder name is joined with a backslash; for example, a resolved base
			// D:\img and folder A1 give D:\img\A1.
			img_path = YDMAProperties.getInstance().getAppProperty("Product.image.productImage");
			img_path = YDMASessonUtil.getAppPath(img_path);
			img_path = String.format("%s\\%s", img_path, YDMASessonUtil.getImageFolderName());

			if (opt == 0) {
				SabangNetDao dao = new SabangNetDao();
				List<List<String>> contents = dao.getProdcutListSendToSabangNet(brandcd);
				// Input is cleared before the new list is set, so rows from the previous query are
				// not carried over.
				tableViewer_before.setInput(null);
				tableViewer_before.getGrid().select(-1);
				tableViewer_before.setInput(contents);

				tableViewer_before.refresh();

				txt_count.setText(contents.size() + "");

				// An empty result is still set as input, so the grid is emptied and the count
				// reads 0 before the notice appears.
				if (contents.size() == 0)
					MessageDialog.openInformation(getShell(), TITLE, "사방넷에 등록되지 않은 상품이 없습니다.");

			} else if (opt == 1) {
				EcountDao dao = new EcountDao();
				List<List<String>> contents = dao.getProdcutListSendFail(ProductMstDao.GUBUN_S, brandcd); // S:사방넷
				tableViewer_fail.setInput(null);
				tableViewer_fail.getGrid().select(-1);
				tableViewer_fail.setInput(contents);
				tableViewer_fail.refresh();
				txt_count.setText(contents.size() + "");

				if (contents.size() == 0)
					MessageDialog.openInformation(getShell(), TITLE, "사방넷에 등록 실패한 상품이 없습니다.");
				
			} else {
				// This branch covers mode 2 and any other index, including -1 when nothing is
				// selected.
				SabangNetDao dao = new SabangNetDao();
				List<List<String>> contents = dao.getProdcutListSendToSabangNetAgain(brandcd);
				tableViewer_before.setInput(null);
				tableViewer_before.getGrid().select(-1);
				tableViewer_before.setInput(contents);

				tableViewer_before.refresh();

				txt_count.setText(contents.size() + "");

				if (contents.size() == 0) 
					MessageDialog.openInformation(getShell(), TITLE, "사방넷에 등록되지 않은 상품이 없습니다.");
				
			}

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Arrays are returned as they are and collections are converted with toArray. Anything else,
	 * including the null used to clear the grids, gives an empty array.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection) {
				return ((Collection<?>) inputElement).toArray();
			}
			return new Object[0];
		}
	}

	/**
	 * Maps each row, a List<String>, to cells by position: column i shows entry i, so a row
	 * shorter than the column count throws IndexOutOfBoundsException while the grid draws.
	 */
	class MyLableProvider_before extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = ""; //$NON-NLS-1$
			@SuppressWarnings("unchecked")
			List<String> rowContent = (List<String>) element;
			value = rowContent.get(columnIndex);

			return value;
		}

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
			Image imgValue = null;

			// Only column 2 gets an image, with its string used as a file stem under img_path; for
			// example, img_path D:\img\A1 and value P100 give D:\img\A1\P100.jpg. The same entry
			// is still drawn as cell text.
			if (columnIndex == 2) {
				@SuppressWarnings("unchecked")
				List<String> rowContent = (List<String>) element;
				String SRC_FILE = String.format("%s\\%s%s", img_path, rowContent.get(columnIndex),".jpg");

				try {
					// Only a NullPointerException is caught and turned into no image; any other
					// exception from loading propagates into the grid's drawing.
					imgValue = YMDAResourceManager.getImage(SRC_FILE.trim());
					YMDAResourceManager.dispose();
				} catch (NullPointerException e) {
					imgValue = null;
				}
			}

			return imgValue;
		}
	}

	/**
	 * Uses the same positional mapping over the seven fail columns and the same image lookup for
	 * column 2.
	 */
	class MyLableProvider_fail extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = ""; //$NON-NLS-1$
			@SuppressWarnings("unchecked")
			List<String> rowContent = (List<String>) element;
			value = rowContent.get(columnIndex);

			return value;
		}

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
			Image imgValue = null;

			if (columnIndex == 2) {
				@SuppressWarnings("unchecked")
				List<String> rowContent = (List<String>) element;
				String SRC_FILE = String.format("%s\\%s%s", img_path, rowContent.get(columnIndex),".jpg");

				try {
					imgValue = YMDAResourceManager.getImage(SRC_FILE.trim());
					YMDAResourceManager.dispose();
				} catch (NullPointerException e) {
					imgValue = null;
				}
			}

			return imgValue;
		}
	}

	/**
	 * Failure count for one sendToSabangNet run. It is reset there before batching and raised by
	 * sendProduct300, so it spans every batch of the run.
	 */
	int sendFailCnt = 0;

	/**
	 * Sends the selected before-grid rows after a series of guards. It asks for confirmation when
	 * jdbc.url does not contain the ftp.host value. It stops when the automation setting for
	 * YDWMSABProductApi has first value 1. It also stops in mode 1 or when no row is selected.
	 * Errors in the first two checks are only printed and do not stop the send.
	 */
	void sendToSabangNet() {
		
		try {
			host = YDMAProperties.getInstance().getAppProperty("ftp.host");
			String jdbcurl = YDMAProperties.getInstance().getAppProperty("jdbc.url");
			// If either property is missing this throws, and the catch only prints, so the send
			// goes on without the prompt.
			if(!(jdbcurl.contains(host))) {
				boolean flag = MessageDialog.openQuestion(getShell(), TITLE,
						"테스트환경에서는 사방넷 전송을 금지합니다.\n전송하시겠습니까?");
				if (!flag) return ;
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
				
		try {
			AutomationDao dao = new AutomationDao();
			List<String> info = dao.checkEcountStockApi("YDWMSABProductApi");
			// A first value of 1 means automatic sending is on, and a manual send is refused until
			// that setting is changed.
			if (info.get(0).equals("1")) {
				MessageDialog.openInformation(getShell(), TITLE,
						"사방넷전송기능이 자동으로 설정되어 있습니다.\n자동화설정에서 수동으로 변경후 실행해주세요.");
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		
		int optIdx = cb_option.getSelectionIndex();
		String sendMsg = null;

		if (optIdx == 1) return;
		
		int[] selectedRowNoMst = table_before.getSelectionIndices();
		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
			return;
		}

		List<List<String>> contents_target = new ArrayList<List<String>>();
		List<List<String>> contents = (List<List<String>>) tableViewer_before.getInput();

		for (int i = 0; i < selectedRowNoMst.length; i++) {
			// Each selected row is copied before index 2 is removed, so the grid's own rows keep
			// their image column. Later entries shift down by one: the name moves from index 3 to
			// 2, while the product code stays at 1.
			List<String> list = new ArrayList<String>(contents.get(selectedRowNoMst[i]));
			list.remove(2); // '이미지컬럼 제거 '
			contents_target.add(list);
		}

		// Mode 0 asks to register new products; any other mode reaching here (only 2) asks to
		// register again.
		if (optIdx == 0) {
			sendMsg = "미등록 상품을 사방넷에 등록하시겠습니까?";
		} else {
			sendMsg = "기등록된 상품을 사방넷에 재등록하시겠습니까?";
		}

		if (contents_target.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "등록할 상품목록이 없습니다.");
			return;
		}

		boolean flag = MessageDialog.openQuestion(getShell(), TITLE, sendMsg);
		if (!flag) return;

		try {
			
			sendFailCnt = 0;
			int totalCount = contents_target.size();
			// 300건 단위로 나누어 전송
			int packSize = 300;
			// Only lists longer than 300 are split. With 750 rows, sendcount is 2 and mod is 150,
			// giving batches 0–299, 300–599 and then 600–749. With 600 rows mod is 0 and only the
			// two full batches go. Exactly 300 rows go in a single call.
			if (totalCount > packSize) {
				int sendcount = totalCount / packSize;
				int mod = totalCount % packSize;

				List<List<String>> cloneContents = null;
				int j = 0;
				
				for (int i = 0; i < sendcount; i++) {
					
					if (i == 0) {
						// On the first pass the start index i is 0; later batches start at j, the
						// end of the previous batch, and each sublist is copied into its own list.
						cloneContents = new ArrayList<List<String>>(contents_target.subList(i, packSize));
						j = packSize;
					}else {
						int end = j + packSize;
						cloneContents = new ArrayList<List<String>>(contents_target.subList(j, end));
						j = end;
					}
					// Batches run in order on the UI thread; an exception in any batch skips the
					// remaining batches, the reload and the summary, and goes to the error dialog.
					sendProduct300(cloneContents);
				
				}
				
				if(mod > 0) {
					cloneContents = new ArrayList<List<String>>(contents_target.subList(j, totalCount));
					sendProduct300(cloneContents);
				}
			} else {
				sendProduct300(contents_target);
			}

			// Reloads the list for the same mode once every batch is done, refreshing the grid and
			// the count.
			afterSendProduct(optIdx);
			
			String msg = "사방넷에 상품목록을 등록하였습니다.";
			if (sendFailCnt > 0) {
				msg = new StringBuilder("\n(사방넷 상품등록에 실패한 상품이  [ ").append(sendFailCnt).append(" ] 건 있습니다.)").toString();
			}

			MessageDialog.openInformation(getShell(), TITLE, msg);

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	
	private Button btn_refresh;
	private Button button;
	private Button btnMlinkezup;
	private Composite composite_2;
	private Label lblNewLabel;
	private Combo combo;
	
	/**
	 * Re-queries the current mode's list for the selected brand and updates the grid and count.
	 * Unlike getProdcutListByOption, it does not clear the input first, rebuild img_path or show
	 * an empty-list notice, and DAO exceptions go to the caller. With brand -1 it only shows the
	 * prompt.
	 */
	public void afterSendProduct(int optIdx) throws Exception {
				
		// 선택한 화주사 (회사) 의 브랜드코드
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(this.getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		
		if (optIdx == 0) {
			SabangNetDao dao = new SabangNetDao();
			List<List<String>> contents = dao.getProdcutListSendToSabangNet(brandcd);
			tableViewer_before.setInput(contents);
			tableViewer_before.refresh();
			txt_count.setText(contents.size() + "");

		} else if (optIdx == 1) {
			EcountDao dao = new EcountDao();
			List<List<String>> contents = dao.getProdcutListSendFail(ProductMstDao.GUBUN_S, brandcd); // S:사방넷
			tableViewer_fail.setInput(contents);
			tableViewer_fail.refresh();
			txt_count.setText(contents.size() + "");

		} else {
			SabangNetDao dao = new SabangNetDao();
			List<List<String>> contents = dao.getProdcutListSendToSabangNetAgain(brandcd);
			tableViewer_before.setInput(contents);
			tableViewer_before.refresh();
			txt_count.setText(contents.size() + "");
		}
	}

	/**
	 * Sends one batch and logs each product code, found at index 1 after the image column was
	 * removed. Each result row whose first entry is FAIL adds one to sendFailCnt. An empty result
	 * adds just one for the whole batch, however many rows it held, and then
	 * processSabangNetProductLog is not called. An empty input list does nothing.
	 */
	public void sendProduct300(List<List<String>> contents) throws Exception {
		
		YDMAStringUtil.Print(new StringBuilder(" #############   보내는 상품  : ").append(contents.size()).toString());
		if (contents.size() > 0) {
			
			for(List<String> list : contents) {
				YDMAStringUtil.Print(list.get(1));
			}
			SabangNetDao dao = new SabangNetDao();
			List<List<String>> sendResult = dao.sendProductListToSabangNet(contents, false, this.getShell());

			if (sendResult.size() > 0) {
				
				YDMAStringUtil.Print(new StringBuilder(" #############   받은 결과 상품  : ").append(sendResult.size()).toString());
				
				for(List<String> list : sendResult) {
					YDMAStringUtil.Print(list);
					if(list.get(0).equals("FAIL")) sendFailCnt++;
				}
				
				// 상품 처리 결과 업데이트 
				dao.processSabangNetProductLog(sendResult);
			} else {
				sendFailCnt++;
			}
		}
	}
	
	
	public void sendToMlinkEzUP() {
		
		
	}
	
	/**
	 * Sends the selected before-grid rows, with the image column removed, in one call to
	 * sendProductListToMlinkShop. It skips the environment, automation and 300-row handling used
	 * by sendToSabangNet, and it does not reload the list afterwards.
	 */
	void sendToMlink() {

		int[] selectedRowNoMst = table_before.getSelectionIndices();
		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "엠링크에 전송할 상품을 선택하세요.");
			return;
		}

		List<List<String>> contents_target = new ArrayList<List<String>>();
		List<List<String>> contents = (List<List<String>>) tableViewer_before.getInput();

		for (int i = 0; i < selectedRowNoMst.length; i++) {
			List<String> list = new ArrayList<String>(contents.get(selectedRowNoMst[i]));
			list.remove(2); // '이미지컬럼 제거 '
			contents_target.add(list);
		}

		if (contents_target.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "등록할 상품목록이 없습니다.");
			return;
		}

		String sendMsg = "상품을 엠링크에 등록하시겠습니까?";
		boolean flag = MessageDialog.openQuestion(getShell(), TITLE, sendMsg);
		if (!flag)
			return;

		try {

			MlinkShopDao dao = new MlinkShopDao();

			// The returned array is read as two counts, index 0 for newly added and index 1 for
			// updated products, and both appear in the summary dialog.
			int[] sendResult = dao.sendProductListToMlinkShop(contents_target, false, this.getShell());
			String msg = new StringBuilder(" #############   전송 상품수  :  ").append("신규(")
					.append(sendResult[0]).append("건),  ")
					.append("수정(").append(sendResult[1]).append("건)")
					.toString();
			
			MessageDialog.openInformation(getShell(), TITLE, msg);

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}	
}
