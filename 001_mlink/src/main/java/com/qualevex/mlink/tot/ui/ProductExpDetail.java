/*
 * Shows and edits one product's delivery settings in an SWT/JFace dialog opened from
 * ProductExpManager. The constructor takes the brand code from the opener's brand selector.
 * createDialogArea builds four panels: the product and delivery form, a 40-row order-quantity
 * table, a pair of checkboxes choosing the table mode, and a 40-row delivery-cost table. It then
 * calls setProductInfo, which loads the master, quantity, cost and site data through ExpDao into
 * those widgets. okPressed validates the form, flattens it into positional string lists, saves
 * them through two ExpDao calls, and copies the reloaded master row back into the opener's table
 * before closing.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.data.dao.ExpDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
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

/**
 * Modal editor for one product code. The widget fields are created in createDialogArea and read in
 * okPressed, so no setter may run before the dialog area exists.
 */
public class ProductExpDetail extends CommandDialog {
	
	/**
	 * Title used for the shell and for the messages raised by okPressed; the messages from
	 * setProductInfo and the header clicks use ProductExpManager.TITLE instead.
	 */
	String TITLE ="배송관리";
	/**
	 * Source of the brand code at construction time and owner of the table that okPressed updates
	 * after a save.
	 */
	ProductExpManager opener;
	String prodcd;
	
	private Text txt_prodcd;
	private Text txt_prodnm;
	private Text txt_spec;
	private Button ck_expout;
	private Button ck_flagrack;
	private Button ck_expinner;
	private Button ck_expcostnm;
	private Text txt_expcd;
	private Text txt_expkindnm;
	private Text txt_expsumqty;
	private Text txt_expbundcd;
	private Text txt_expinvqty;
	private Text txt_expfile;
	private Text txt_expminbunqty;
	Combo combo_rackconts;
	Button btn_tableno;
	Button btn_orderno;
	/**
	 * Shop rows handed in through setExpSiteList; okPressed turns them into the shopseq and shopcd
	 * lists, and when it is still null both lists stay empty.
	 */
	List<ShopOrderMstDto> list;
	Button btn_sitechk ;
	

	
	/**
	 * Both grids get exactly this many rows, and the arrays below are sized from it during field
	 * initialisation, so every loop over qtyGroup or costGroup covers 40 rows.
	 */
	int groupRowCount = 40;
	int qtyGroupColCount = 3;
	int costGroupColCount =3;
	/**
	 * Indexed [row][column]: column 0 holds the row number, column 1 holds the order quantity
	 * (also the row number) and column 2 holds the editable table number.
	 */
	Text[][] qtyGroup =new Text[groupRowCount][qtyGroupColCount];
	/**
	 * Same shape as qtyGroup: column 0 is the row number, column 1 is the table number (row
	 * number) and column 2 is the editable delivery cost.
	 */
	Text[][] costGroup =new Text[groupRowCount][costGroupColCount];
	/**
	 * Site data loaded by setProductInfo; it is passed unchanged to the per-shop dialog and also
	 * decides the initial state of btn_sitechk.
	 */
	List<List<String>> expsite;
	/**
	 * Captured once in the constructor, so changing the brand in the opener afterwards does not
	 * affect the DAO calls made by this dialog.
	 */
	private int brandcd;

	
	public ProductExpDetail(Shell parentShell ,ProductExpManager opener , String prodcd) {
		super(parentShell);
		// Reads the brand before the fields are assigned; opener must be non-null and its brand
		// selector already initialised.
		this.brandcd =opener.bcb_brands.getSelectionValue();
		this.opener = opener;
		this.prodcd=prodcd;
	}
	@Override
	protected Control createDialogArea(Composite parent) {
		
		// The four top-level panels fill the four columns of this grid from left to right: the
		// form, the quantity table, the mode checkboxes and the cost table.
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(4,false));
		
		
		
		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new GridLayout(3, false));
		GridData gd_composite = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
		gd_composite.widthHint = 464;
		composite.setLayoutData(gd_composite);
		
		// The three empty labels fill one whole row of the three-column form grid, leaving a blank
		// line above the first field.
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel.setText("상품코드");
		
		txt_prodcd = new Text(composite, SWT.BORDER);
		txt_prodcd.setEditable(false);
		txt_prodcd.setTextLimit(20);
		txt_prodcd.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
		GridData gd_txt_prodcd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_prodcd.widthHint = 200;
		txt_prodcd.setLayoutData(gd_txt_prodcd);
		
		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_1.setText("상품명");
		
		txt_prodnm = new Text(composite, SWT.BORDER);
		txt_prodnm.setEditable(false);
		txt_prodnm.setTextLimit(200);
		GridData gd_txt_prodnm = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_txt_prodnm.widthHint = 270;
		txt_prodnm.setLayoutData(gd_txt_prodnm);
		
		Label lblNewLabel_8 = new Label(composite, SWT.NONE);
		lblNewLabel_8.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_8.setText("규격");
		
		txt_spec = new Text(composite, SWT.BORDER);
		txt_spec.setEditable(false);
		txt_spec.setTextLimit(100);
		GridData gd_txt_spec = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_spec.widthHint = 250;
		txt_spec.setLayoutData(gd_txt_spec);
		
		// Label with no text that takes the first column, so the checkbox beside it lines up under
		// the text fields, which span two columns.
		Label lblNewLabel_7 = new Label(composite, SWT.NONE);
		lblNewLabel_7.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		
		ck_expout = new Button(composite, SWT.CHECK);
		ck_expout.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		ck_expout.setText("주문수량테이블 적용여부");
		ck_expout.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
			}
		});
		
		Label lblNewLabel_11 = new Label(composite, SWT.NONE);
		lblNewLabel_11.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_11.setText("*택배사");
		
		txt_expcd = new Text(composite, SWT.BORDER);
		txt_expcd.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
		GridData gd_txt_expcd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_expcd.widthHint = 150;
		txt_expcd.setLayoutData(gd_txt_expcd);
		
		Label lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_2.setText("병합수량");
		
		txt_expsumqty = new Text(composite, SWT.BORDER);
		txt_expsumqty.setTextLimit(100);
		GridData gd_txt_expsumqty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_expsumqty.widthHint = 50;
		txt_expsumqty.setLayoutData(gd_txt_expsumqty);
		
		Label lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_3.setText("묶음기준");
		
		txt_expbundcd = new Text(composite, SWT.BORDER);
		txt_expbundcd.setTextLimit(100);
		GridData gd_txt_expbundcd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_expbundcd.widthHint = 50;
		txt_expbundcd.setLayoutData(gd_txt_expbundcd);
		
		Label lblNewLabel_4 = new Label(composite, SWT.NONE);
		lblNewLabel_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_4.setText("*송장수량");
		
		txt_expinvqty = new Text(composite, SWT.BORDER);
		txt_expinvqty.setTextLimit(100);
		GridData gd_txt_expinvqty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_expinvqty.widthHint = 50;
		txt_expinvqty.setLayoutData(gd_txt_expinvqty);
	
		Label lblNewLabel_10 = new Label(composite, SWT.NONE);
		lblNewLabel_10.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_10.setText("종류명칭");
		
		txt_expkindnm = new Text(composite, SWT.BORDER);
		GridData gd_txt_expkindnm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_expkindnm.widthHint = 80;
		txt_expkindnm.setLayoutData(gd_txt_expkindnm);
		
		Label lblNewLabel_6 = new Label(composite, SWT.NONE);
		lblNewLabel_6.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_6.setText("*파일생성구분");

		txt_expfile = new Text(composite, SWT.BORDER);
		GridData gd_txt_expfile = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_expfile.widthHint = 100;
		txt_expfile.setLayoutData(gd_txt_expfile);

		Label lblNewLabel_5 = new Label(composite, SWT.NONE);
		lblNewLabel_5.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_5.setText("  합동택배이관최소수량");
		
		txt_expminbunqty = new Text(composite, SWT.BORDER);
		GridData gd_txt_expminbunqty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_expminbunqty.widthHint = 100;
		txt_expminbunqty.setLayoutData(gd_txt_expminbunqty);
		
		new Label(composite, SWT.NONE);
		
		ck_flagrack = new Button(composite, SWT.CHECK);
		ck_flagrack.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		ck_flagrack.setText("랙제품유무");
		ck_flagrack.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
			}
		});
	
		
		Label label = new Label(composite, SWT.NONE);
		label.setText("랙종류");
		label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		
		// Read-only combo whose selection index, not its text, is stored: setExpInfo selects by
		// parsed index and okPressed saves getSelectionIndex, so the order of the three items
		// fixes the meaning of the stored number.
		ComboViewer comboViewer = new ComboViewer(composite, SWT.READ_ONLY);
		combo_rackconts = comboViewer.getCombo();
		combo_rackconts.setItems(new String[] {"본품", "기타","선반"});
		GridData gd_combo_rackconts = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_combo_rackconts.widthHint = 69;
		combo_rackconts.setLayoutData(gd_combo_rackconts);
		combo_rackconts.select(0);
		
		
		new Label(composite, SWT.NONE);
		
		ck_expinner = new Button(composite, SWT.CHECK);
		ck_expinner.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		ck_expinner.setText("타제품과 포함배송 여부");
		ck_expinner.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
			}
		});
		ck_expinner.setSelection(false);
		
		new Label(composite, SWT.NONE);
		
		ck_expcostnm = new Button(composite, SWT.CHECK);
		ck_expcostnm.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		ck_expcostnm.setText("배송비 명칭(현불)");
		ck_expcostnm.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
			}
		});
		ck_expcostnm.setSelection(false);
		
		Label lblNewLabel_13 = new Label(composite, SWT.NONE);
		lblNewLabel_13.setText("쇼핑몰별 선택여부설정");
		
		// Only reflects whether site data exists when the dialog loads; the user can tick it, and
		// okPressed saves "1" when it is ticked and an empty string otherwise.
		btn_sitechk = new Button(composite,SWT.CHECK);	
		Button btnNewButton = new Button(composite, SWT.NONE);
		btnNewButton.setText("설정");
		btnNewButton.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N환경설정.png"));
		// Opens the per-shop dialog using the product code currently shown and the expsite data
		// loaded in setProductInfo.
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openShopdtlList();
			}
		});
		
		Composite composite_2 = new Composite(container, SWT.NONE);
		composite_2.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1));
		GridLayout gl_composite_2 = new GridLayout(4, false);
		gl_composite_2.marginWidth = 1;
		gl_composite_2.marginHeight = 1;
		gl_composite_2.verticalSpacing = 1;
		gl_composite_2.horizontalSpacing = 1;
		composite_2.setLayout(gl_composite_2);
		
		Label lblNewLabel_9 = new Label(composite_2, SWT.NONE);
		lblNewLabel_9.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_9.setSize(221, 20);
		lblNewLabel_9.setText("주문수량별 택배테이블");
		
		Text txt_header1 = new Text(composite_2,SWT.BORDER|SWT.CENTER);
		GridData gd_txt1 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_txt1.widthHint = 30;
		txt_header1.setLayoutData(gd_txt1);
		txt_header1.setText("No");
		txt_header1.setForeground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_FOREGROUND));
		txt_header1.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		
		Text txt_header2 = new Text(composite_2,SWT.BORDER|SWT.CENTER);
		// Clicking this header copies each row's order quantity (column 1) into its table number
		// (column 2) after confirmation. Because column 1 holds the row number, row 5 gets table
		// number 5.
		txt_header2.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				boolean flag = MessageDialog.openQuestion(getShell(), ProductExpManager.TITLE
						,"테이블 번호를 모두 [주문수량]으로 입력하시겠습니까?");
				if (flag) {
					for(int i=0;i<qtyGroup.length;i++) {
						Text txt_temp = qtyGroup[i][2];
						Text txt_temp2 = qtyGroup[i][1];
						txt_temp.setText(txt_temp2.getText());
					}
				}
			}
		});
		GridData gd_txt2 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_txt2.widthHint = 75;
		txt_header2.setLayoutData(gd_txt2);
		txt_header2.setText("주문수량");
		txt_header2.setForeground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_FOREGROUND));
		txt_header2.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		
		Text txt_header3 = new Text(composite_2,SWT.BORDER|SWT.CENTER);
		txt_header3.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				// The value in the first row's table-number cell is spread to every row. If row 0
				// holds 3, all 40 rows become 3; if it is blank, all rows are cleared.
				Text value_temp = qtyGroup[0][2];
				String value = value_temp.getText();
				boolean flag = MessageDialog.openQuestion(getShell(), ProductExpManager.TITLE
						,"테이블 번호를 모두 ["+value+"]번으로 입력하시겠습니까?");
				if (flag) {
					for(int i=0;i<qtyGroup.length;i++) {
						Text txt_temp = qtyGroup[i][2];
						txt_temp.setText(value);
					}
				}
			}
		});
		GridData gd_txt3 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_txt3.widthHint = 75;
		txt_header3.setLayoutData(gd_txt3);
		txt_header3.setText("테이블번호");
		txt_header3.setForeground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_FOREGROUND));
		txt_header3.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		
		
		
		Label lblNewLabel_7space = new Label(composite_2, SWT.NONE);
		GridData gd_lblNewLabel_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_7.widthHint = 15;
		lblNewLabel_7space.setLayoutData(gd_lblNewLabel_7);
		
		// Scrollable container holding the 40x3 quantity grid; setMinSize below makes the
		// scrollbars appear when the grid is taller than the space available.
		ScrolledComposite scrolledComposite_qty = new ScrolledComposite(composite_2, SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite_qty.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, true, 4, 1));
		scrolledComposite_qty.setExpandHorizontal(true);
		scrolledComposite_qty.setExpandVertical(true);
		
		Composite composite_qty = new Composite(scrolledComposite_qty, SWT.NONE);
		GridLayout gl_composite_qty = new GridLayout(3, false);
		gl_composite_qty.verticalSpacing = 1;
		gl_composite_qty.marginWidth = 1;
		gl_composite_qty.marginHeight = 1;
		gl_composite_qty.marginBottom = 1;
		gl_composite_qty.horizontalSpacing = 1;
		composite_qty.setLayout(gl_composite_qty);
		composite_qty.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1));
		
		// Builds the quantity grid row by row. Columns 0 and 1 are filled with i+1 and locked, so
		// row i=0 shows 1 and 1. Only column 2 is left editable for the table number.
		for(int i=0; i<groupRowCount;i++) {
			for(int j =0 ;j<qtyGroupColCount;j++) {
				Text txt_cell =new Text(composite_qty, SWT.BORDER|SWT.RIGHT);
				GridData gd_txt = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
				if(j == 0) {	
					gd_txt.widthHint = 30;
				}else if(j == 1) {	
					gd_txt.widthHint = 75;
				}else if(j == 2) {	
					gd_txt.widthHint = 75;
				}
				if(j == 0 || j == 1) {
					txt_cell.setText(String.valueOf(i+1));
					txt_cell.setEditable(false);
				}
				txt_cell.setLayoutData(gd_txt);
				qtyGroup[i][j]=txt_cell;
			}
		}
		scrolledComposite_qty.setContent(composite_qty);
		// The size is computed after all 120 cells exist; computing it earlier would give a
		// minimum size too small to scroll to the lower rows.
		scrolledComposite_qty.setMinSize(composite_qty.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		Composite composite_1 = new Composite(container, SWT.BORDER);
		composite_1.setLayout(new GridLayout(1, false));
		
		Composite composite_4 = new Composite(composite_1, SWT.NONE);
		composite_4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_4.setLayout(new GridLayout(1, false));
		
		Label label_1 = new Label(composite_4, SWT.NONE);
		label_1.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false, 1, 1));
		label_1.setText("택배비(TABLE) 적용");
		
		Composite composite_7 = new Composite(composite_1, SWT.NONE);
		composite_7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_7.setLayout(new GridLayout(1, false));
		
		// This checkbox and btn_orderno act as a pair of mutually exclusive choices through
		// btnSelection1 and btnSelection2; "table number" starts selected, which matches the
		// default branch of setExpInfo.
		btn_tableno = new Button(composite_7, SWT.CHECK);
		btn_tableno.setText("테이블번호");
		btn_tableno.setSelection(true);
		btn_tableno.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btnSelection1();
			}
		});
		
		Composite composite_8 = new Composite(composite_1, SWT.NONE);
		composite_8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_8.setLayout(new GridLayout(1, false));
		
		btn_orderno = new Button(composite_8, SWT.CHECK);
		btn_orderno.setText("주문수량");
		btn_orderno.setSelection(false);
		btn_orderno.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btnSelection2();
			}
		});
		
		Composite composite_3 = new Composite(container, SWT.NONE);
		composite_3.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1));
		GridLayout gl_composite_3 = new GridLayout(4, false);
		gl_composite_3.marginHeight = 1;
		gl_composite_3.marginWidth = 1;
		gl_composite_3.verticalSpacing = 1;
		gl_composite_3.horizontalSpacing = 1;
		composite_3.setLayout(gl_composite_3);
		
		Label lblNewLabel_12 = new Label(composite_3, SWT.NONE);
		lblNewLabel_12.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_12.setBounds(0, 0, 71, 20);
		lblNewLabel_12.setText("택배비 테이블");
		
		Text txt_header11 = new Text(composite_3,SWT.BORDER|SWT.CENTER);
		GridData gd_txt11 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_txt11.widthHint = 30;
		txt_header11.setLayoutData(gd_txt11);
		txt_header11.setText("No");
		txt_header11.setForeground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_FOREGROUND));
		txt_header11.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		
		Text txt_header22 = new Text(composite_3,SWT.BORDER|SWT.CENTER);
		GridData gd_txt22 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_txt22.widthHint = 75;
		txt_header22.setLayoutData(gd_txt22);
		txt_header22.setText("테이블번호");
		txt_header22.setForeground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_FOREGROUND));
		txt_header22.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		
		Text txt_header33 = new Text(composite_3,SWT.BORDER|SWT.CENTER);
		txt_header33.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				// Same fill-down rule as the table-number header, applied to the cost column: the
				// first row's cost is copied to all 40 rows after confirmation.
				Text value_temp = costGroup[0][2];
				String value = value_temp.getText();
				boolean flag = MessageDialog.openQuestion(getShell(), ProductExpManager.TITLE
						,"택배비를 모두 [" + value+"]원으로 설정하시겠습니까?");
				if (flag) {
					for(int i=0;i<costGroup.length;i++) {
						Text txt_temp = costGroup[i][2];
						txt_temp.setText(value);
					}
				}
			}
		});
		GridData gd_txt33 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_txt33.widthHint = 75;
		txt_header33.setLayoutData(gd_txt33);
		txt_header33.setText("택배비");
		txt_header33.setForeground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_FOREGROUND));
		txt_header33.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		
		Label lblNewLabel_8space = new Label(composite_3, SWT.NONE);
		GridData gd_lblNewLabel_8 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_8.widthHint = 15;
		lblNewLabel_8space.setLayoutData(gd_lblNewLabel_8);
		
		ScrolledComposite scrolledComposite_cost = new ScrolledComposite(composite_3, SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite_cost.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, true, 4, 1));
		scrolledComposite_cost.setBounds(0, 0, 89, 89);
		scrolledComposite_cost.setExpandHorizontal(true);
		scrolledComposite_cost.setExpandVertical(true);
		
		Composite composite_cost = new Composite(scrolledComposite_cost, SWT.NONE);
		GridLayout gl_composite_cost = new GridLayout(3, false);
		gl_composite_cost.verticalSpacing = 1;
		gl_composite_cost.marginWidth = 1;
		gl_composite_cost.marginHeight = 1;
		gl_composite_cost.marginBottom = 1;
		gl_composite_cost.horizontalSpacing = 1;
		composite_cost.setLayout(gl_composite_cost);
		composite_cost.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1));
		
		// Builds the cost grid the same way as the quantity grid. Columns 0 and 1 are locked at
		// the row number and column 2 takes the cost.
		for(int i=0; i<groupRowCount;i++) {
			for(int j =0 ;j<costGroupColCount;j++) {
				Text txt_cell =new Text(composite_cost, SWT.BORDER|SWT.RIGHT);
				GridData gd_txt = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
				if(j == 0) {	
					gd_txt.widthHint = 30;
				}else if(j == 1) {	
					gd_txt.widthHint = 75;
				}else if(j == 2) {	
					gd_txt.widthHint = 75;
				}
				if(j == 0 || j == 1) {
					txt_cell.setText(String.valueOf(i+1));
					txt_cell.setEditable(false);
				}
				txt_cell.setLayoutData(gd_txt);
				costGroup[i][j]=txt_cell;
			}
		}
		scrolledComposite_cost.setContent(composite_cost);
		scrolledComposite_cost.setMinSize(composite_cost.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		// Must run last, because setProductInfo writes into the widgets created above and into
		// btn_sitechk.
		setProductInfo(prodcd);

		return container;
	}
	
	

	/**
	 * Uses the displayed product code rather than the prodcd field; both hold the same value once
	 * setExpInfo has filled the form.
	 */
	protected void openShopdtlList() {
		String prodcd = txt_prodcd.getText().trim();
		ProductExpDetailByShopdetail d = new ProductExpDetailByShopdetail(getShell(),this,prodcd,expsite);
		d.open();
		
	}

	/**
	 * Keeps exactly one of the two mode checkboxes ticked. Unticking "table number" ticks "order
	 * quantity", and ticking it unticks the other.
	 */
	protected void btnSelection1() {
		if(btn_tableno.getSelection()) {
			btn_orderno.setSelection(false);
		}else {
			btn_orderno.setSelection(true);
		}
		
	}
	
	/**
	 * Mirror of btnSelection1 for the order-quantity checkbox.
	 */
	protected void btnSelection2() {
		if(btn_orderno.getSelection()) {
			btn_tableno.setSelection(false);
		}else {
			btn_tableno.setSelection(true);
		}
		
	}


	boolean isNew =false;
	private Button btn_ok;
	private Button btn_cancel;
	
	/**
	 * Loads the product's master, quantity, cost and site data and fills the widgets. Any failure
	 * is reported in a message box instead of being thrown, so fields filled before the failure
	 * keep their new values while later ones keep their defaults.
	 */
	public void setProductInfo(String prodcd) {
		try {
			this.prodcd= prodcd;
			ExpDao dao = new ExpDao();
			// Each DAO query runs before any widget is changed, so a failing query leaves the form
			// untouched.
			List<String> expInfo = dao.getExpMstInfo(brandcd, prodcd);
			List<List<String>> qtyInfo = dao.getExpQtyInfo(brandcd, prodcd);
			List<List<String>> costInfo = dao.getExpCostInfo(brandcd, prodcd);
			setExpInfo(expInfo);
			setQtyInfo(qtyInfo);
			setCostInfo(costInfo);
			
			expsite = dao.getExpSite(prodcd);
			// The checkbox is ticked only when at least one site row was returned.
			btn_sitechk.setSelection(!(expsite.size()==0 | expsite == null));
			
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), ProductExpManager.TITLE
					, e.getMessage()+"\n상세정보데이타가 일치하지 않습니다.");
		} catch (NullPointerException e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), ProductExpManager.TITLE
					, "[Null]상세정보 데이타가 없습니다.");
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), ProductExpManager.TITLE
					, e.getMessage());
		}
	}

	
	/**
	 * Reads the master row by position with a running index, so the order of the DAO's list must
	 * match exactly: product code, name, spec, order-table flag, courier, merge qty, bundle rule,
	 * invoice qty, kind name, file type, minimum bundle qty, rack flag, rack type index, inner
	 * flag, cost-name flag and table mode.
	 */
	public void setExpInfo(List<String> expInfo) throws Exception {
		int i=0;
		txt_prodcd.setText(expInfo.get(i++));
		txt_prodnm.setText(expInfo.get(i++));
		txt_spec.setText(expInfo.get(i++));
		// A checkbox is ticked only when the stored value equals "v"; any other value, including
		// an empty string, leaves it unticked.
		ck_expout.setSelection(expInfo.get(i++).equals("v") ? true : false);
		txt_expcd.setText(expInfo.get(i++));
		txt_expsumqty.setText(expInfo.get(i++));
		txt_expbundcd.setText(expInfo.get(i++));
		txt_expinvqty.setText(expInfo.get(i++));
		txt_expkindnm.setText(expInfo.get(i++));
		txt_expfile.setText(expInfo.get(i++));
		txt_expminbunqty.setText(expInfo.get(i++));
		ck_flagrack.setSelection(expInfo.get(i++).equals("v") ? true : false);
		// The stored value is used as a combo index, so "2" selects the third item.
		combo_rackconts.select(Integer.parseInt(expInfo.get(i++)));
		ck_expinner.setSelection(expInfo.get(i++).equals("v") ? true : false);
		ck_expcostnm.setSelection(expInfo.get(i++).equals("v") ? true : false);
		String btntable = expInfo.get(i++);
		// "1" selects table-number mode and "2" selects order-quantity mode; any other value falls
		// back to table-number mode.
		if(btntable.equals("1")) {
			btn_tableno.setSelection(true);
			btn_orderno.setSelection(false);
		}else if( btntable.equals("2")) {
			btn_tableno.setSelection(false);
			btn_orderno.setSelection(true);
		}else {
			btn_tableno.setSelection(true);
			btn_orderno.setSelection(false);
		}
		
		txt_expcd.setFocus();
	
	}


	
	/**
	 * Fills only the editable table-number column, one DAO row per grid row starting at row 0.
	 * Only the first element of each row is used, and grid rows beyond qtyInfo.size() keep their
	 * current text.
	 */
	public void setQtyInfo( List<List<String>> qtyInfo) throws Exception{
		for(int i=0; i<qtyInfo.size();i++) {
			List<String> list = qtyInfo.get(i);
			qtyGroup[i][2].setText(list.get(0));
		}
	}
	
	/**
	 * Same positional fill as setQtyInfo, writing the first element of each DAO row into the cost
	 * column.
	 */
	public void setCostInfo ( List<List<String>> amtInfo) {
		for(int i=0;i< amtInfo.size();i++) {
			List<String> list = amtInfo.get(i);
			costGroup[i][2].setText(list.get(0));
		}
	}


	/**
	 * Stores the shop selection that okPressed saves with setExpressSite; until this is called,
	 * okPressed sends empty shop lists.
	 */
	public void setExpSiteList(List<ShopOrderMstDto> list) {
		this.list = list;
	}
	
	/**
	 * Validates the form and saves it. The dialog closes only after both DAO calls and the opener
	 * refresh succeed; a failed check or an exception leaves it open.
	 */
	@Override
	protected void okPressed() {
		
		String prodcd = txt_prodcd.getText().trim();
		String expcd = txt_expcd.getText().trim(); // 택배사	
		String expkindnm = txt_expkindnm.getText().trim(); // 택배 종류 명
		String expsumqty = txt_expsumqty.getText().trim(); // 병합 수량
		String expbundcd = txt_expbundcd.getText().trim(); // 묶음기준
		String expinvqty = txt_expinvqty.getText().trim(); // * 송장 수량
		String expfile = txt_expfile.getText().trim(); // 파일 생성 구분
		String expminbunqty = txt_expminbunqty.getText().trim(); // 합동택배 이관 최소 수량
	
		String expout = ck_expout.getSelection() ? "1" : "0"; // 주문수량테이블 적용여부
		String flagrack = ck_flagrack.getSelection() ? "1" : "0"; // 랙제품 유무
		String rackconts = Integer.toString(combo_rackconts.getSelectionIndex());
		String expinner = ck_expinner.getSelection() ? "1" : "0"; // 타 제품과 포함배송여부
		String expcostnm = ck_expcostnm.getSelection() ? "1" : "0"; // 배송비 명칭
		// Maps the pair of mode checkboxes to "1" (table number), "2" (order quantity), or "0"
		// when neither is ticked.
		String exptableflag =btn_tableno.getSelection() ? "1" : (btn_orderno.getSelection() ? "2" : "0");
		//1 테이블번호 2 주문수량
		
		String expsitechk= btn_sitechk.getSelection()? "1":"";
		
		if(expcd.length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "택배사를 입력하세요");
			txt_expcd.setFocus();
			return;
		}
		// Only an exact "0" is rejected, so "00" or "-1" passes this check.
		if(expinvqty.length() == 0 || expinvqty.equals("0")) {
			MessageDialog.openInformation(getShell(), TITLE, "송장수량을 입력하세요");
			txt_expinvqty.setFocus();
			return;
		}
		if(expfile.length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "파일생성구분을 입력하세요");
			txt_expfile.setFocus();
			return;
		}
		
		// The 14 entries are saved in a different order from the one setExpInfo reads: the courier
		// comes first and the product code, name and spec are omitted. The DAO depends on this
		// order.
		List<String> contentsExpInfo = new ArrayList<String>();
		contentsExpInfo.add(expcd);
		contentsExpInfo.add(expsumqty);
		contentsExpInfo.add(expbundcd);
		contentsExpInfo.add(expinvqty);
		contentsExpInfo.add(expkindnm);
		contentsExpInfo.add(expfile);
		contentsExpInfo.add(expminbunqty);					
		contentsExpInfo.add(expout);
		contentsExpInfo.add(flagrack);
		contentsExpInfo.add(rackconts);
		contentsExpInfo.add(expinner);
		contentsExpInfo.add(expcostnm);
		contentsExpInfo.add(exptableflag);
		contentsExpInfo.add(expsitechk);
		
		// One two-element list per grid row, holding the order quantity and the table number with
		// column 0 skipped. All 40 rows are sent, blank rows as empty strings.
		List<List<String>> contentsQty = new ArrayList<List<String>>();
		for(int i=0;i<qtyGroup.length;i++) {	
			List list = new ArrayList<>();
			for(int j =0 ;j<qtyGroup[i].length;j++) {
				Text txtQty = qtyGroup[i][j];
				if(j != 0) {
					list.add(txtQty.getText().trim());
				}
			}
			contentsQty.add(list);
		}
		
		
		// Built the same way: each of the 40 rows becomes the table number and the cost.
		List<List<String>> contentsCost = new ArrayList<List<String>>();
		for(int i=0;i<costGroup.length;i++) {
			List list = new ArrayList<>();
			for(int j =0 ;j<costGroup[i].length;j++) {
				Text txtCost =costGroup[i][j];
				if(j != 0) {
					list.add(txtCost.getText().trim());
				}
			}
			contentsCost.add(list);
		}
	
		
		try {
			ExpDao dao = new ExpDao();
			List<String> shopseq = new ArrayList<>();
			List<String> shopcd = new ArrayList<>();
			
			// Splits the stored shop rows into two parallel lists, so index k in shopseq and in
			// shopcd refer to the same shop.
			if(this.list != null ) {
				for(int i=0;i<this.list.size();i++) {
					shopseq.add(this.list.get(i).getShopseq());
					shopcd.add(this.list.get(i).getShopid());
				}
			}
			
			// Both calls receive the same lists; setExpressSite runs only if processUpdateExpInfo
			// returns without throwing.
			dao.processUpdateExpInfo(brandcd, prodcd, contentsExpInfo, contentsQty, contentsCost);
			dao.setExpressSite(brandcd, prodcd, contentsExpInfo, contentsQty, contentsCost,shopseq,shopcd);
			
			// Reloads the saved master row from the database instead of reusing the form values,
			// so the opener shows what was actually stored.
			List<String> list = dao.getExpMstInfo(brandcd, prodcd);
			// Inserting a blank at index 1 shifts the row. The loop then writes list[0] (the
			// product code) to table column 1, the blank to column 2, and the product name onward
			// to columns 3 and up.
			list.add(1,"");
			List<List<String>> bodyList = (List<List<String>>) opener.tableViewer.getInput();
			// Finds the opener row whose column 1 equals the product code and overwrites that row
			// in place. Only the first match is updated, and nothing changes if no row matches.
			for( List<String> tempList : bodyList) {
				String prodcd_1 = tempList.get(1);
				if(prodcd.equals(prodcd_1)) {
					for(int i=0;i<list.size();i++ ) {
						tempList.set(i+1, list.get(i));
					}
					break;
				}
			}
			// The viewer's input was changed in place, so a refresh is needed to repaint the new
			// values.
			opener.tableViewer.refresh();
			MessageDialog.openInformation(getShell(), TITLE, "상품-배송정보를 수정하였습니다.");
			super.okPressed();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Creating the buttons with the standard OK and Cancel IDs sends clicks to okPressed and
		// cancelPressed; the references are kept so icons can be set on them.
		btn_ok = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btn_cancel =createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		
		btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before the superclass configures the shell.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	
	@Override
	protected Point getInitialSize() {
		// Fixed starting size of the dialog in pixels, wide enough for the four side-by-side
		// panels.
		return new Point(1126, 650);
	}

}
