/*
 * Builds a settings dialog for four scheduled jobs, each keyed by one of the PROGCD_* program
 * codes and each with an on/off checkbox, seven weekday boxes and one or two run times, and stores
 * them through AutomationDao. createDialogArea creates every dependent widget disabled, then calls
 * setApiInfo, which reads the rows for each program code and passes them to one loader per job
 * that sets selections, enabled states and times. Each master checkbox's listener enables or
 * disables its own group as the user clicks. okPressed runs four save methods in turn; each packs
 * the weekday boxes into a seven-character string and the times into HH:mm:ss, then inserts rows
 * when the lookup returns none and updates them otherwise.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.data.dao.AutomationDao;

import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;

/* api 자동수행 저장 클래스 */
public class ApiAutomation extends CommandDialog {

	/**
	 * Public static identifier string; nothing in this class reads it.
	 */
	public static String ID="com.qualevex.mlink.tot.command.ApiInfo.ID";
	
	/**
	 * Used both as the shell title in configureShell and as the title of every error and
	 * information dialog this class opens.
	 */
	String TITLE = "자동화설정";
	
	/**
	 * Program codes that key the stored rows; the same constant is used to read a job's rows in
	 * setApiInfo and to insert or update them in the matching save method, so changing one side
	 * alone would break the round trip.
	 */
	String PROGCD_STOCK_E = "YDWMEcountStockApi";
	String PROGCD_PRODT_E = "YDWMEcountProductApi";
	
	/**
	 * The two codes for the second pair of jobs; like the ones above, they are also looked up
	 * through dao.getEcountApiInfo.
	 */
	String PROGCD_ORDER_SB  = "YDWMSABOrderApi";
	String PROGCD_PRODT_SB  = "YDWMSABProductApi";
	
	// 요일 문자열에서 선택되지 않은 요일 자리에 들어가는 값
	String EMPTY_DAY_Str = " ";
	/**
	 * Must hold the same character as EMPTY_DAY_Str: the save methods write the string form into
	 * unselected day positions and the loaders compare each position against this char, so any
	 * other character in a position reads back as a selected day.
	 */
	char   EMPTY_DAY_Char = ' ';
	
	/**
	 * Master checkboxes; their listeners toggle the enabled state of every widget in the matching
	 * group, and their selection becomes the "1"/"0" auto-run flag on save.
	 */
	Button   	ck_product_stock_e;  // 재고차감 사용여부 
	Button   	ck_product_group_e;  // 신규상품등록 사용여부 
	
	/**
	 * Labels in the stock group that are only enabled or disabled, never otherwise read.
	 */
	Label 		lb_cycle_stock_e;    
	Label 		lb_time_stock_e;

	Button		ck_stock_e_mon;
	Button		ck_stock_e_tue;
	Button		ck_stock_e_wed;
	Button		ck_stock_e_thu;
	Button		ck_stock_e_fri;
	Button		ck_stock_e_sat;
	Button		ck_stock_e_sun;
	
	/**
	 * Per-run flags for the two stock runs; saved as the seq flag of rows "1" and "2" and restored
	 * from index 2 of those rows.
	 */
	Button		ck_seq_e_1;
	Button		ck_seq_e_2;
	
	/**
	 * Run times for stock rows "1" and "2"; only hour and minute are restored on load, while save
	 * writes hour, minute and second.
	 */
	DateTime	datetime_e_stock_1;
	DateTime	datetime_e_stock_2; 

	/**
	 * Single run time for the first product job, saved with apiNo "1".
	 */
	DateTime	datetime_e_product;
	
	Button		ck_product_e_mon;
	Button		ck_product_e_tue;
	Button		ck_product_e_wed;
	Button		ck_product_e_thu;
	Button		ck_product_e_fri;
	Button		ck_product_e_sat;
	Button		ck_product_e_sun;

	Label 		lb_time_product_e;
	Label 		lb_cycle_product_e;
	
	private Composite composite_sabang_p;
	private Composite composite;
	private Composite composite_1; 
	
	private Label lb_cycle_product_sb;
	private Label lb_cycle_order_sb;
	
	private Composite composite_2;
	private Composite composite_3;
	
	private Button ck_product_group_sb;
	private Button ck_product_sb_mon;
	private Button ck_product_sb_tue;
	private Button ck_product_sb_wed;
	private Button ck_product_sb_thu;
	private Button ck_product_sb_fri;
	private Button ck_product_sb_sat;
	private Button ck_product_sb_sun;
	private Label lb_time_product_sb;
	private DateTime datetime_sb_product;
	
	private Composite composite_6;
	private Composite composite_9;
	
	private Composite composite_11;
	private Button ck_seq_sb_1;
	private DateTime datetime_sb_order_1;
	
	private Composite composite_13;
	private Button ck_seq_sb_2;
	private Button ck_product_order_sb;
	private DateTime datetime_sb_order_2;
	private Button ck_order_sb_mon;
	private Button ck_order_sb_tue;
	private Button ck_order_sb_wed;
	private Button ck_order_sb_thu;
	private Button ck_order_sb_fri;
	private Button ck_order_sb_sat;
	private Button ck_order_sb_sun;
	private Label lb_time_order_sb;
		
	/**
	 * Widgets are not created here; every widget field stays null until createDialogArea runs, so
	 * the loaders and save methods depend on it having run first.
	 */
	public ApiAutomation(Shell parentShell) {
		super(parentShell);
	}
 
	/**
	 * Lays out four stacked job sections in a one-column grid, in this order: first product job,
	 * stock job, second product job, order job, and ends by loading the saved settings into them.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// Bordered root that fills the dialog area and is returned to the caller.
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Composite composite_product_e = new Composite(container, SWT.NONE);
		composite_product_e.setLayout(new GridLayout(1, false));
		composite_product_e.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		// 이카운트 상품등록 영역//////////////////////////////////////////////////////////////////////////////////////
		
		ck_product_group_e = new Button(composite_product_e, SWT.CHECK);
		// Mirrors the master checkbox onto its dependents, so unchecking greys out the days and
		// time but keeps their values, which are still saved by saveProdcutInfoEcount.
		ck_product_group_e.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
				lb_cycle_product_e.setEnabled(ck_product_group_e.getSelection());
				lb_time_product_e.setEnabled(ck_product_group_e.getSelection());
				
				ck_product_e_mon.setEnabled(ck_product_group_e.getSelection());
				ck_product_e_tue.setEnabled(ck_product_group_e.getSelection());
				ck_product_e_wed.setEnabled(ck_product_group_e.getSelection());
				ck_product_e_thu.setEnabled(ck_product_group_e.getSelection());
				ck_product_e_fri.setEnabled(ck_product_group_e.getSelection());
				ck_product_e_sat.setEnabled(ck_product_group_e.getSelection());
				ck_product_e_sun.setEnabled(ck_product_group_e.getSelection());
				
				datetime_e_product.setEnabled(ck_product_group_e.getSelection());
			}
		});
		ck_product_group_e.setText("이카운트 신규상품등록");
		
		// Two-column grid: a label in the first column and its controls in the second, giving a
		// days row and a time row.
		Composite composite_product = new Composite(composite_product_e, SWT.BORDER);
		composite_product.setLayout(new GridLayout(2, false));
		composite_product.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		lb_cycle_product_e = new Label(composite_product, SWT.NONE);
		lb_cycle_product_e.setEnabled(false);
		lb_cycle_product_e.setText("반복주기 : ");
		
		// Seven columns so the Monday-to-Sunday checkboxes sit on one line; their creation order
		// matches positions 0 to 6 of the weekday string.
		Composite cycle_2 = new Composite(composite_product, SWT.NONE);
		cycle_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cycle_2.setLayout(new GridLayout(7, false));
		
		ck_product_e_mon = new Button(cycle_2, SWT.CHECK);
		ck_product_e_mon.setEnabled(false);
		ck_product_e_mon.setText("월");
		
		ck_product_e_tue = new Button(cycle_2, SWT.CHECK);
		ck_product_e_tue.setEnabled(false);
		ck_product_e_tue.setText("화");
		
		ck_product_e_wed = new Button(cycle_2, SWT.CHECK);
		ck_product_e_wed.setEnabled(false);
		ck_product_e_wed.setText("수");
		
		ck_product_e_thu = new Button(cycle_2, SWT.CHECK);
		ck_product_e_thu.setEnabled(false);
		ck_product_e_thu.setText("목");
		
		ck_product_e_fri = new Button(cycle_2, SWT.CHECK);
		ck_product_e_fri.setEnabled(false);
		ck_product_e_fri.setText("금");
		
		ck_product_e_sat = new Button(cycle_2, SWT.CHECK);
		ck_product_e_sat.setEnabled(false);
		ck_product_e_sat.setText("토");
		
		ck_product_e_sun = new Button(cycle_2, SWT.CHECK);
		ck_product_e_sun.setEnabled(false);
		ck_product_e_sun.setText("일");
		
		lb_time_product_e = new Label(composite_product, SWT.NONE);
		lb_time_product_e.setEnabled(false);
		lb_time_product_e.setText("수행시간 : ");
		
		// SWT.TIME | SWT.SHORT shows hours and minutes only, which matches the loaders setting
		// seconds to 0.
		datetime_e_product = new DateTime(composite_product, SWT.BORDER | SWT.TIME | SWT.SHORT);
		datetime_e_product.setEnabled(false);
		GridData gd_datetime_e_product = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_datetime_e_product.horizontalIndent = 5;
		datetime_e_product.setLayoutData(gd_datetime_e_product);
		
		// 이카운트 재고차감 영역//////////////////////////////////////////////////////////////////////////////////
		Composite composite_order_e = new Composite(container, SWT.NONE);
		composite_order_e.setLayout(new GridLayout(1, false));
		composite_order_e.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		ck_product_stock_e = new Button(composite_order_e, SWT.CHECK);
		// Beyond the days and time labels, this also toggles both per-run checkboxes and both time
		// pickers; it enables them but does not change their selection.
		ck_product_stock_e.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
				lb_cycle_stock_e.setEnabled(ck_product_stock_e.getSelection());
				lb_time_stock_e.setEnabled(ck_product_stock_e.getSelection());
				
				ck_stock_e_mon.setEnabled(ck_product_stock_e.getSelection());
				ck_stock_e_tue.setEnabled(ck_product_stock_e.getSelection());
				ck_stock_e_wed.setEnabled(ck_product_stock_e.getSelection());
				ck_stock_e_thu.setEnabled(ck_product_stock_e.getSelection());
				ck_stock_e_fri.setEnabled(ck_product_stock_e.getSelection());
				ck_stock_e_sat.setEnabled(ck_product_stock_e.getSelection());
				ck_stock_e_sun.setEnabled(ck_product_stock_e.getSelection());

				ck_seq_e_1.setEnabled(ck_product_stock_e.getSelection());
				datetime_e_stock_1.setEnabled(ck_product_stock_e.getSelection());
				ck_seq_e_2.setEnabled(ck_product_stock_e.getSelection());
				datetime_e_stock_2.setEnabled(ck_product_stock_e.getSelection());
				
				
			}
		});
		ck_product_stock_e.setText("이카운트 재고차감");
		
		Composite composite_stock = new Composite(composite_order_e, SWT.BORDER);
		composite_stock.setLayout(new GridLayout(2, false));
		composite_stock.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		lb_cycle_stock_e = new Label(composite_stock, SWT.NONE);
		lb_cycle_stock_e.setEnabled(false);
		lb_cycle_stock_e.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb_cycle_stock_e.setText("반복주기 : ");
		
		Composite cycle_1 = new Composite(composite_stock, SWT.NONE);
		cycle_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cycle_1.setLayout(new GridLayout(7, false));
		
		ck_stock_e_mon = new Button(cycle_1, SWT.CHECK);
		ck_stock_e_mon.setEnabled(false);
		ck_stock_e_mon.setText("월");
		
		ck_stock_e_tue = new Button(cycle_1, SWT.CHECK);
		ck_stock_e_tue.setEnabled(false);
		ck_stock_e_tue.setText("화");
		
		ck_stock_e_wed = new Button(cycle_1, SWT.CHECK);
		ck_stock_e_wed.setEnabled(false);
		ck_stock_e_wed.setText("수");
		
		ck_stock_e_thu = new Button(cycle_1, SWT.CHECK);
		ck_stock_e_thu.setEnabled(false);
		ck_stock_e_thu.setText("목");
		
		ck_stock_e_fri = new Button(cycle_1, SWT.CHECK);
		ck_stock_e_fri.setEnabled(false);
		ck_stock_e_fri.setText("금");
		
		ck_stock_e_sat = new Button(cycle_1, SWT.CHECK);
		ck_stock_e_sat.setEnabled(false);
		ck_stock_e_sat.setText("토");
		
		ck_stock_e_sun = new Button(cycle_1, SWT.CHECK);
		ck_stock_e_sun.setEnabled(false);
		ck_stock_e_sun.setText("일");
		
		// Two empty composites fill both columns of one grid row, pushing the time label and run
		// rows below the weekday row.
		Composite composite_7 = new Composite(composite_stock, SWT.NONE);
		composite_7.setLayout(new GridLayout(1, false));
		
		Composite composite_8 = new Composite(composite_stock, SWT.NONE);
		composite_8.setLayout(new GridLayout(1, false));
		
		lb_time_stock_e = new Label(composite_stock, SWT.NONE);
		lb_time_stock_e.setEnabled(false);
		// Vertical span 2 lets this single label sit beside both the first-run and second-run rows
		// created next.
		lb_time_stock_e.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 2));
		lb_time_stock_e.setText("수행시간 : ");
		
		Composite composite_4 = new Composite(composite_stock, SWT.NONE);
		composite_4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_4.setLayout(new GridLayout(2, false));
		
		// Each run row pairs a per-run checkbox with its own time picker in a two-column
		// composite.
		ck_seq_e_1 = new Button(composite_4, SWT.CHECK);
		ck_seq_e_1.setEnabled(false);
		ck_seq_e_1.setText("1차");
		
		datetime_e_stock_1 = new DateTime(composite_4, SWT.BORDER | SWT.TIME | SWT.SHORT);
		datetime_e_stock_1.setEnabled(false);
		
		Composite composite_5 = new Composite(composite_stock, SWT.NONE);
		composite_5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_5.setLayout(new GridLayout(2, false));
		
		ck_seq_e_2 = new Button(composite_5, SWT.CHECK);
		ck_seq_e_2.setEnabled(false);
		ck_seq_e_2.setText("2차");
		
		datetime_e_stock_2 = new DateTime(composite_5, SWT.BORDER | SWT.TIME | SWT.SHORT);
		datetime_e_stock_2.setEnabled(false);
// 사방넷 상품등록 영역////////////////////////////////////////////////////////////////////////////////////
		composite_sabang_p = new Composite(container, SWT.NONE);
		composite_sabang_p.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		composite_sabang_p.setLayout(new GridLayout(1, false));
		
		// Second product job section; built the same way as the first but with fields held as
		// private members.
		ck_product_group_sb = new Button(composite_sabang_p, SWT.CHECK);
		// Same toggle pattern as the first product group: labels, seven days and the single time
		// picker follow the master checkbox.
		ck_product_group_sb.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
				lb_cycle_product_sb.setEnabled(ck_product_group_sb.getSelection());
				lb_time_product_sb.setEnabled(ck_product_group_sb.getSelection());
				
				ck_product_sb_mon.setEnabled(ck_product_group_sb.getSelection());
				ck_product_sb_tue.setEnabled(ck_product_group_sb.getSelection());
				ck_product_sb_wed.setEnabled(ck_product_group_sb.getSelection());
				ck_product_sb_thu.setEnabled(ck_product_group_sb.getSelection());
				ck_product_sb_fri.setEnabled(ck_product_group_sb.getSelection());
				ck_product_sb_sat.setEnabled(ck_product_group_sb.getSelection());
				ck_product_sb_sun.setEnabled(ck_product_group_sb.getSelection());
				
				datetime_sb_product.setEnabled(ck_product_group_sb.getSelection());
			}
		});
		ck_product_group_sb.setText("사방넷 신규상품등록");
		
		composite_1 = new Composite(composite_sabang_p, SWT.BORDER);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_1.setLayout(new GridLayout(2, false));
		
		lb_cycle_product_sb = new Label(composite_1, SWT.NONE);
		lb_cycle_product_sb.setEnabled(false);
		lb_cycle_product_sb.setText("반복주기 : ");
		
		composite_2 = new Composite(composite_1, SWT.NONE);
		composite_2.setLayout(new GridLayout(7, false));
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		ck_product_sb_mon = new Button(composite_2, SWT.CHECK);
		ck_product_sb_mon.setEnabled(false);
		ck_product_sb_mon.setText("월");
		
		ck_product_sb_tue = new Button(composite_2, SWT.CHECK);
		ck_product_sb_tue.setEnabled(false);
		ck_product_sb_tue.setText("화");
		
		ck_product_sb_wed = new Button(composite_2, SWT.CHECK);
		ck_product_sb_wed.setEnabled(false);
		ck_product_sb_wed.setText("수");
		
		ck_product_sb_thu = new Button(composite_2, SWT.CHECK);
		ck_product_sb_thu.setEnabled(false);
		ck_product_sb_thu.setText("목");
		
		ck_product_sb_fri = new Button(composite_2, SWT.CHECK);
		ck_product_sb_fri.setEnabled(false);
		ck_product_sb_fri.setText("금");
		
		ck_product_sb_sat = new Button(composite_2, SWT.CHECK);
		ck_product_sb_sat.setEnabled(false);
		ck_product_sb_sat.setText("토");
		
		ck_product_sb_sun = new Button(composite_2, SWT.CHECK);
		ck_product_sb_sun.setEnabled(false);
		ck_product_sb_sun.setText("일");
		
		lb_time_product_sb = new Label(composite_1, SWT.NONE);
		lb_time_product_sb.setEnabled(false);
		lb_time_product_sb.setText("수행시간 : ");
		
		// Unlike the other pickers, enabled state is set after the layout data; the widget still
		// starts disabled.
		datetime_sb_product = new DateTime(composite_1, SWT.BORDER | SWT.TIME | SWT.SHORT);
		GridData gd_datetime_sb_product = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_datetime_sb_product.horizontalIndent = 5;
		datetime_sb_product.setLayoutData(gd_datetime_sb_product);
		datetime_sb_product.setEnabled(false);
// 사방넷 주문 영역////////////////////////////////////////////////////////////////////////////////////////
		Composite composite_sabang_o = new Composite(container, SWT.NONE);
		composite_sabang_o.setLayout(new GridLayout(1, false));
		composite_sabang_o.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		ck_product_order_sb = new Button(composite_sabang_o, SWT.CHECK);
		// Order job toggle; it enables or disables labels, days, both per-run checkboxes and both
		// time pickers, as the stock listener does.
		ck_product_order_sb.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
				lb_cycle_order_sb.setEnabled(ck_product_order_sb.getSelection());
				lb_time_order_sb.setEnabled(ck_product_order_sb.getSelection());
				
				
				ck_order_sb_mon.setEnabled(ck_product_order_sb.getSelection());
				ck_order_sb_tue.setEnabled(ck_product_order_sb.getSelection());
				ck_order_sb_wed.setEnabled(ck_product_order_sb.getSelection());
				ck_order_sb_thu.setEnabled(ck_product_order_sb.getSelection());
				ck_order_sb_fri.setEnabled(ck_product_order_sb.getSelection());
				ck_order_sb_sat.setEnabled(ck_product_order_sb.getSelection());
				ck_order_sb_sun.setEnabled(ck_product_order_sb.getSelection());

				ck_seq_sb_1.setEnabled(ck_product_order_sb.getSelection());
				datetime_sb_order_1.setEnabled(ck_product_order_sb.getSelection());
				ck_seq_sb_2.setEnabled(ck_product_order_sb.getSelection());
				datetime_sb_order_2.setEnabled(ck_product_order_sb.getSelection());
				
				
			}
		});
		ck_product_order_sb.setText("사방넷 주문내역가져오기");
		
		composite = new Composite(composite_sabang_o, SWT.BORDER);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Under a GridLayout parent, the bounds set here are replaced by the layout when it runs.
		composite.setBounds(0, 0, 64, 64);
		composite.setLayout(new GridLayout(2, false));
		
		lb_cycle_order_sb = new Label(composite, SWT.NONE);
		lb_cycle_order_sb.setEnabled(false);
		lb_cycle_order_sb.setText("반복주기 : ");
		
		composite_3 = new Composite(composite, SWT.NONE);
		composite_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_3.setLayout(new GridLayout(7, false));
		
		ck_order_sb_mon = new Button(composite_3, SWT.CHECK);
		ck_order_sb_mon.setEnabled(false);
		ck_order_sb_mon.setText("월");
		
		ck_order_sb_tue = new Button(composite_3, SWT.CHECK);
		ck_order_sb_tue.setEnabled(false);
		ck_order_sb_tue.setText("화");
		
		ck_order_sb_wed = new Button(composite_3, SWT.CHECK);
		ck_order_sb_wed.setEnabled(false);
		ck_order_sb_wed.setText("수");
		
		ck_order_sb_thu = new Button(composite_3, SWT.CHECK);
		ck_order_sb_thu.setEnabled(false);
		ck_order_sb_thu.setText("목");
		
		ck_order_sb_fri = new Button(composite_3, SWT.CHECK);
		ck_order_sb_fri.setEnabled(false);
		ck_order_sb_fri.setText("금");
		
		ck_order_sb_sat = new Button(composite_3, SWT.CHECK);
		ck_order_sb_sat.setEnabled(false);
		ck_order_sb_sat.setText("토");
		
		ck_order_sb_sun = new Button(composite_3, SWT.CHECK);
		ck_order_sb_sun.setEnabled(false);
		ck_order_sb_sun.setText("일");
		
		// Empty spacer row, playing the same role as composite_7 and composite_8 in the stock
		// section.
		composite_6 = new Composite(composite, SWT.NONE);
		composite_6.setLayout(new GridLayout(1, false));
		
		composite_9 = new Composite(composite, SWT.NONE);
		composite_9.setLayout(new GridLayout(1, false));
		
		lb_time_order_sb = new Label(composite, SWT.NONE);
		lb_time_order_sb.setEnabled(false);
		// Spans two rows beside the two run rows; left-aligned, whereas the stock section's label
		// is centred.
		lb_time_order_sb.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
		lb_time_order_sb.setText("수행주기 :");
		
		composite_11 = new Composite(composite, SWT.NONE);
		composite_11.setLayout(new GridLayout(2, false));
		
		// Explicitly starts unselected; setOrderApi later sets the selection from the stored seq
		// flag.
		ck_seq_sb_1 = new Button(composite_11, SWT.CHECK);
		ck_seq_sb_1.setEnabled(false);
		ck_seq_sb_1.setText("1차");
		ck_seq_sb_1.setSelection(false);
		
		datetime_sb_order_1 = new DateTime(composite_11, SWT.BORDER | SWT.TIME | SWT.SHORT);
		datetime_sb_order_1.setEnabled(false);
		
		composite_13 = new Composite(composite, SWT.NONE);
		composite_13.setLayout(new GridLayout(2, false));
		
		ck_seq_sb_2 = new Button(composite_13, SWT.CHECK);
		ck_seq_sb_2.setEnabled(false);
		ck_seq_sb_2.setText("2차");
		ck_seq_sb_2.setSelection(false);
		
		datetime_sb_order_2 = new DateTime(composite_13, SWT.BORDER | SWT.TIME | SWT.SHORT);
		datetime_sb_order_2.setEnabled(false);
		
		 // Must run after every widget above exists, because the loaders dereference these fields
		 // directly.
		 setApiInfo();
		return container;
	}
	
	
	/**
	 * Reads all four jobs first, then fills the widgets in a fixed order; any exception stops the
	 * remaining loaders, so a failure in setStockApi, for example, leaves both later sections at
	 * their defaults.
	 */
	void setApiInfo() {
		try {
			// The same lookup method serves all four program codes; each result is a list of rows,
			// each row a list of string columns.
			AutomationDao dao = new AutomationDao();
			List<List<String>> ecountProductApi = dao.getEcountApiInfo(PROGCD_PRODT_E);
			List<List<String>> ecountStockApi   = dao.getEcountApiInfo(PROGCD_STOCK_E);
			
			List<List<String>> sabangNetProductApi = dao.getEcountApiInfo(PROGCD_PRODT_SB);
			List<List<String>> sabangNetOrderApi   = dao.getEcountApiInfo(PROGCD_ORDER_SB);
			
			setProductApi(ecountProductApi);
			setStockApi(ecountStockApi);
			setSabangNetProductApi(sabangNetProductApi);
			setOrderApi(sabangNetOrderApi);
			
			
		} catch (Exception e) {
			// Load failures are reported with an error dialog; the dialog still opens with
			// whatever sections were filled before the failure.
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Expects row 0 with columns progcd, autoexe, seq flag, exeweek and exetime at indexes 0 to 4;
	 * null or empty input leaves the section in its built, disabled state.
	 */
	void setProductApi(List<List<String>> contents) {
				
		if(contents == null || contents.size() == 0)
			return;
		
		// Only the first row is read, since this job is saved as a single row with apiNo "1".
		List<String> info   = contents.get(0);
	
		// Index 2 (seq flag) is skipped here because the save method writes autoExe into both flag
		// columns for this job.
		String autoexe = info.get(1);
		String exeweek = info.get(3);
		String exetime = info.get(4);
		
		ck_product_group_e.setSelection(autoexe.equals("1")?true:false);
		// A day counts as selected when its position holds anything but the empty-day char; for
		// example, "1 3  6 " selects Monday, Wednesday and Saturday. A weekday string shorter than
		// seven characters throws StringIndexOutOfBoundsException, which setApiInfo catches.
		ck_product_e_mon.setSelection(exeweek.charAt(0) != EMPTY_DAY_Char?true:false);
		ck_product_e_tue.setSelection(exeweek.charAt(1) != EMPTY_DAY_Char?true:false);
		ck_product_e_wed.setSelection(exeweek.charAt(2) != EMPTY_DAY_Char?true:false);
		ck_product_e_thu.setSelection(exeweek.charAt(3) != EMPTY_DAY_Char?true:false);
		ck_product_e_fri.setSelection(exeweek.charAt(4) != EMPTY_DAY_Char?true:false);
		ck_product_e_sat.setSelection(exeweek.charAt(5) != EMPTY_DAY_Char?true:false);
		ck_product_e_sun.setSelection(exeweek.charAt(6) != EMPTY_DAY_Char?true:false);
		
		// Enabled state is derived from the stored flag rather than the checkbox, and gives the
		// same result as clicking the master checkbox to match it.
		lb_cycle_product_e.setEnabled(autoexe.equals("1"));
		ck_product_e_mon.setEnabled(autoexe.equals("1"));
		ck_product_e_tue.setEnabled(autoexe.equals("1"));
		ck_product_e_wed.setEnabled(autoexe.equals("1"));
		ck_product_e_thu.setEnabled(autoexe.equals("1"));
		ck_product_e_fri.setEnabled(autoexe.equals("1"));
		ck_product_e_sat.setEnabled(autoexe.equals("1"));
		ck_product_e_sun.setEnabled(autoexe.equals("1"));
		
		lb_time_product_e.setEnabled(autoexe.equals("1"));
		
		// Splits on ":" and uses only the first two tokens; "09:05:00" yields 9 and 5, and the
		// picker is set to 09:05:00. A value without a colon makes the second nextToken throw, and
		// a non-numeric token makes parseInt throw; both end in setApiInfo's error dialog.
		StringTokenizer timeTokens = new StringTokenizer(exetime, ":");
		String hourStr = timeTokens.nextToken();
		String minStr = timeTokens.nextToken();
		datetime_e_product.setTime(Integer.parseInt(hourStr), Integer.parseInt(minStr), 0);
		datetime_e_product.setEnabled(autoexe.equals("1"));
		
	}
	
	/**
	 * Needs at least two rows: row 0 supplies the master flag, weekdays and first run, row 1 the
	 * second run's flag and time. A single row makes contents.get(1) throw.
	 */
	void setStockApi(List<List<String>> contents) {
		
		if(contents == null || contents.size() == 0)
			return;
		
		// Rows are taken by list position, so the DAO's ordering decides which row feeds run 1 and
		// which feeds run 2.
		List<String> info_1 = contents.get(0);
		List<String> info_2 = contents.get(1);
		
		// progcd is read but never used after this point.
		String progcd = info_1.get(0);
		String autoexe = info_1.get(1);
		String autoexe_seq_1 = info_1.get(2);
		String exeweek = info_1.get(3);
		String exetime_1 = info_1.get(4);
		
		// Only the seq flag and time are taken from row 1; its weekday string and master flag are
		// ignored, because save writes the same values to both rows.
		String autoexe_seq_2 = info_2.get(2);
		String exetime_2 = info_2.get(4);
		
		ck_product_stock_e.setSelection(autoexe.equals("1")?true:false);
		ck_stock_e_mon.setSelection(exeweek.charAt(0) != EMPTY_DAY_Char?true:false);
		ck_stock_e_tue.setSelection(exeweek.charAt(1) != EMPTY_DAY_Char?true:false);
		ck_stock_e_wed.setSelection(exeweek.charAt(2) != EMPTY_DAY_Char?true:false);
		ck_stock_e_thu.setSelection(exeweek.charAt(3) != EMPTY_DAY_Char?true:false);
		ck_stock_e_fri.setSelection(exeweek.charAt(4) != EMPTY_DAY_Char?true:false);
		ck_stock_e_sat.setSelection(exeweek.charAt(5) != EMPTY_DAY_Char?true:false);
		ck_stock_e_sun.setSelection(exeweek.charAt(6) != EMPTY_DAY_Char?true:false);
		
		lb_cycle_stock_e.setEnabled(autoexe.equals("1"));
		ck_stock_e_mon.setEnabled(autoexe.equals("1"));
		ck_stock_e_tue.setEnabled(autoexe.equals("1"));
		ck_stock_e_wed.setEnabled(autoexe.equals("1"));
		ck_stock_e_thu.setEnabled(autoexe.equals("1"));
		ck_stock_e_fri.setEnabled(autoexe.equals("1"));
		ck_stock_e_sat.setEnabled(autoexe.equals("1"));
		ck_stock_e_sun.setEnabled(autoexe.equals("1"));
		lb_time_stock_e.setEnabled(autoexe.equals("1"));
		
		// The per-run checkboxes follow the master flag for enabled state but keep their own
		// stored selections, so a run can be switched off while the job as a whole is on.
		ck_seq_e_1.setEnabled(autoexe.equals("1"));
		ck_seq_e_2.setEnabled(autoexe.equals("1"));
		
		ck_seq_e_1.setSelection(autoexe_seq_1.equals("1"));
		ck_seq_e_2.setSelection(autoexe_seq_2.equals("1"));
		
		// Times are parsed only when present and containing a colon; otherwise the picker keeps
		// its current time and, because the enable call sits inside this block, stays disabled
		// even when autoexe is "1" until the master checkbox is toggled.
		if(exetime_1 != null && exetime_1.contains(":")) {
			
			StringTokenizer timeTokens_1 = new StringTokenizer(exetime_1, ":");
			String hourStr_1 = timeTokens_1.nextToken();
			String minStr_1 = timeTokens_1.nextToken();
			// Seconds are always reset to 0 here, even though the stored time carries a seconds
			// part.
			datetime_e_stock_1.setTime(Integer.parseInt(hourStr_1), Integer.parseInt(minStr_1), 0);
			datetime_e_stock_1.setEnabled(autoexe.equals("1"));
		}
		
		if(exetime_2 != null && exetime_2.contains(":")) {
			
			StringTokenizer timeTokens_2 = new StringTokenizer(exetime_2, ":");
			String hourStr_2 = timeTokens_2.nextToken();
			String minStr_2 = timeTokens_2.nextToken();
			datetime_e_stock_2.setTime(Integer.parseInt(hourStr_2), Integer.parseInt(minStr_2), 0);
			datetime_e_stock_2.setEnabled(autoexe.equals("1"));
		}
		
	}
	
	/**
	 * Same single-row layout and handling as setProductApi, applied to the second product job's
	 * widgets.
	 */
	void setSabangNetProductApi(List<List<String>> contents) {
				
		if(contents == null || contents.size() == 0)
			return;
		
		List<String> info   = contents.get(0);
	
		String autoexe = info.get(1);
		String exeweek = info.get(3);
		String exetime = info.get(4);
		
		ck_product_group_sb.setSelection(autoexe.equals("1")?true:false);
		ck_product_sb_mon.setSelection(exeweek.charAt(0) != EMPTY_DAY_Char?true:false);
		ck_product_sb_tue.setSelection(exeweek.charAt(1) != EMPTY_DAY_Char?true:false);
		ck_product_sb_wed.setSelection(exeweek.charAt(2) != EMPTY_DAY_Char?true:false);
		ck_product_sb_thu.setSelection(exeweek.charAt(3) != EMPTY_DAY_Char?true:false);
		ck_product_sb_fri.setSelection(exeweek.charAt(4) != EMPTY_DAY_Char?true:false);
		ck_product_sb_sat.setSelection(exeweek.charAt(5) != EMPTY_DAY_Char?true:false);
		ck_product_sb_sun.setSelection(exeweek.charAt(6) != EMPTY_DAY_Char?true:false);
		
		lb_cycle_product_sb.setEnabled(autoexe.equals("1"));
		ck_product_sb_mon.setEnabled(autoexe.equals("1"));
		ck_product_sb_tue.setEnabled(autoexe.equals("1"));
		ck_product_sb_wed.setEnabled(autoexe.equals("1"));
		ck_product_sb_thu.setEnabled(autoexe.equals("1"));
		ck_product_sb_fri.setEnabled(autoexe.equals("1"));
		ck_product_sb_sat.setEnabled(autoexe.equals("1"));
		ck_product_sb_sun.setEnabled(autoexe.equals("1"));
		
		lb_time_product_sb.setEnabled(autoexe.equals("1"));
		
		// No null or colon check here, unlike the two-run loaders, so an empty or malformed time
		// fails the parse and aborts the remaining loads.
		StringTokenizer timeTokens = new StringTokenizer(exetime, ":");
		String hourStr = timeTokens.nextToken();
		String minStr = timeTokens.nextToken();
		datetime_sb_product.setTime(Integer.parseInt(hourStr), Integer.parseInt(minStr), 0);
		datetime_sb_product.setEnabled(autoexe.equals("1"));
		
	}
	
	/**
	 * Same two-row rules as setStockApi: row 0 holds the master flag, weekdays and run 1; row 1
	 * supplies only run 2's flag and time; fewer than two rows throws.
	 */
	void setOrderApi(List<List<String>> contents) {
		
		if(contents == null || contents.size() == 0)
			return;
		
		List<String> info_1 = contents.get(0);
		// A missing second row throws IndexOutOfBoundsException, which setApiInfo reports.
		List<String> info_2 = contents.get(1);
		
		String progcd = info_1.get(0);
		String autoexe = info_1.get(1);
		String autoexe_seq_1 = info_1.get(2);
		String exeweek = info_1.get(3);
		String exetime_1 = info_1.get(4);
		
		String autoexe_seq_2 = info_2.get(2);
		String exetime_2 = info_2.get(4);
		
		ck_product_order_sb.setSelection(autoexe.equals("1")?true:false);
		ck_order_sb_mon.setSelection(exeweek.charAt(0) != EMPTY_DAY_Char?true:false);
		ck_order_sb_tue.setSelection(exeweek.charAt(1) != EMPTY_DAY_Char?true:false);
		ck_order_sb_wed.setSelection(exeweek.charAt(2) != EMPTY_DAY_Char?true:false);
		ck_order_sb_thu.setSelection(exeweek.charAt(3) != EMPTY_DAY_Char?true:false);
		ck_order_sb_fri.setSelection(exeweek.charAt(4) != EMPTY_DAY_Char?true:false);
		ck_order_sb_sat.setSelection(exeweek.charAt(5) != EMPTY_DAY_Char?true:false);
		ck_order_sb_sun.setSelection(exeweek.charAt(6) != EMPTY_DAY_Char?true:false);
		
		lb_cycle_order_sb.setEnabled(autoexe.equals("1"));
		ck_order_sb_mon.setEnabled(autoexe.equals("1"));
		ck_order_sb_tue.setEnabled(autoexe.equals("1"));
		ck_order_sb_wed.setEnabled(autoexe.equals("1"));
		ck_order_sb_thu.setEnabled(autoexe.equals("1"));
		ck_order_sb_fri.setEnabled(autoexe.equals("1"));
		ck_order_sb_sat.setEnabled(autoexe.equals("1"));
		ck_order_sb_sun.setEnabled(autoexe.equals("1"));
		lb_time_order_sb.setEnabled(autoexe.equals("1"));
		
		ck_seq_sb_1.setEnabled(autoexe.equals("1"));
		ck_seq_sb_2.setEnabled(autoexe.equals("1"));
		
		ck_seq_sb_1.setSelection(autoexe_seq_1.equals("1"));
		ck_seq_sb_2.setSelection(autoexe_seq_2.equals("1"));
		
		// As in setStockApi, the picker is both set and enabled only for a time containing a
		// colon.
		if(exetime_1 != null && exetime_1.contains(":")) {
			
			StringTokenizer timeTokens_1 = new StringTokenizer(exetime_1, ":");
			String hourStr_1 = timeTokens_1.nextToken();
			String minStr_1 = timeTokens_1.nextToken();
			datetime_sb_order_1.setTime(Integer.parseInt(hourStr_1), Integer.parseInt(minStr_1), 0);
			datetime_sb_order_1.setEnabled(autoexe.equals("1"));
		}
		
		if(exetime_2 != null && exetime_2.contains(":")) {
			
			StringTokenizer timeTokens_2 = new StringTokenizer(exetime_2, ":");
			String hourStr_2 = timeTokens_2.nextToken();
			String minStr_2 = timeTokens_2.nextToken();
			datetime_sb_order_2.setTime(Integer.parseInt(hourStr_2), Integer.parseInt(minStr_2), 0);
			datetime_sb_order_2.setEnabled(autoexe.equals("1"));
		}
		
	}
	
	
	
	/**
	 * Collects the first product group's state and writes one row with apiNo "1"; failures show an
	 * information dialog and do not stop the later save methods.
	 */
	void saveProdcutInfoEcount() {
		try {
			AutomationDao dao = new AutomationDao();
			
			// Single-run jobs always use row number "1".
			String apiNo = "1";		
			
			// autoExe is passed twice below, as both the master flag and the seq flag, and
			// setProductApi reads only the master flag back.
			String autoExe = ck_product_group_e.getSelection()?"1":"0";
			
			// Builds a fixed seven-character string: position i holds the digit i+1 when that day
			// is checked, or the empty-day string otherwise. For example, Monday and Friday
			// checked gives "1   5  ".
			StringBuffer exeWeek = new StringBuffer();
			if(ck_product_e_mon.getSelection()) exeWeek.append("1"); else exeWeek.append(EMPTY_DAY_Str);
			if(ck_product_e_tue.getSelection()) exeWeek.append("2"); else exeWeek.append(EMPTY_DAY_Str);
			if(ck_product_e_wed.getSelection()) exeWeek.append("3"); else exeWeek.append(EMPTY_DAY_Str);
			if(ck_product_e_thu.getSelection()) exeWeek.append("4"); else exeWeek.append(EMPTY_DAY_Str);
			if(ck_product_e_fri.getSelection()) exeWeek.append("5"); else exeWeek.append(EMPTY_DAY_Str);
			if(ck_product_e_sat.getSelection()) exeWeek.append("6"); else exeWeek.append(EMPTY_DAY_Str);
			if(ck_product_e_sun.getSelection()) exeWeek.append("7"); else exeWeek.append(EMPTY_DAY_Str);
			
			int hour_prodcut = datetime_e_product.getHours();
			String hour_productStr = Integer.toString(hour_prodcut);
			// Zero-pads each part to two digits, so 9:05:00 becomes "09:05:00"; the loaders split
			// on ":" and parse, so they also accept unpadded values.
			if(hour_prodcut < 10) {
				hour_productStr = "0" + hour_productStr;
			}
			
			int min_product = datetime_e_product.getMinutes();
			String min_productStr = Integer.toString(min_product);
			if(min_product < 10) {
				min_productStr = "0" + min_productStr;
			}
			
			int sec_product = datetime_e_product.getSeconds();
			String sec_productStr = Integer.toString(sec_product);
			if(sec_product < 10) {
				sec_productStr = "0" + sec_productStr;
			}

			// Seconds come from the picker, but since the picker shows no seconds they are
			// normally the value set on load, which is 0.
			String exeTime = hour_productStr + ":" + min_productStr + ":" + sec_productStr;
			
			// Chooses insert or update by whether the lookup returns any rows, so a first save
			// creates the row and later saves overwrite it.
			if(dao.getEcountApiInfo(PROGCD_PRODT_E).size() == 0) {
				dao.insertApiInfo(PROGCD_PRODT_E, apiNo, autoExe, autoExe, exeWeek.toString(), exeTime);
			} else {
				dao.updateApiInfo(PROGCD_PRODT_E, apiNo, autoExe, autoExe, exeWeek.toString(), exeTime);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}
	
	/**
	 * Saves the stock job as two rows, "1" and "2", that share the master flag and weekday string
	 * but each carry their own seq flag and time.
	 */
	void saveStockInfoEcount() {
		try {
			AutomationDao dao = new AutomationDao();
			
			String autoExe_stock = ck_product_stock_e.getSelection()?"1":"0";
			
			// Each run's checkbox is saved independently of the master flag, so for example master
			// "1" with run 2 unchecked stores seq flags "1" and "0".
			String autoExeSeq_1 = ck_seq_e_1.getSelection()?"1":"0";
			String autoExeSeq_2 = ck_seq_e_2.getSelection()?"1":"0";
			
			StringBuffer exeWeek = new StringBuffer();
			if(ck_stock_e_mon.getSelection()) exeWeek.append("1"); else exeWeek.append(EMPTY_DAY_Str);
			if(ck_stock_e_tue.getSelection()) exeWeek.append("2"); else exeWeek.append(EMPTY_DAY_Str);
			if(ck_stock_e_wed.getSelection()) exeWeek.append("3"); else exeWeek.append(EMPTY_DAY_Str);
			if(ck_stock_e_thu.getSelection()) exeWeek.append("4"); else exeWeek.append(EMPTY_DAY_Str);
			if(ck_stock_e_fri.getSelection()) exeWeek.append("5"); else exeWeek.append(EMPTY_DAY_Str);
			if(ck_stock_e_sat.getSelection()) exeWeek.append("6"); else exeWeek.append(EMPTY_DAY_Str);
			if(ck_stock_e_sun.getSelection()) exeWeek.append("7"); else exeWeek.append(EMPTY_DAY_Str);
			
			int hour_1 = datetime_e_stock_1.getHours();
			String hour_1Str = Integer.toString(hour_1);
			if(hour_1 < 10) {
				hour_1Str = "0" + hour_1Str;
			}
			
			int min_1 = datetime_e_stock_1.getMinutes();
			String min_1Str = Integer.toString(min_1);
			if(min_1 < 10) {
				min_1Str = "0" + min_1Str;
			}
			
			int sec_1 = datetime_e_stock_1.getSeconds();
			String sec_1Str = Integer.toString(sec_1);
			if(sec_1 < 10) {
				sec_1Str = "0" + sec_1Str;
			}
			
			// First-run time in the same zero-padded HH:mm:ss form used by every save method.
			String time_1Str = hour_1Str + ":" + min_1Str + ":" + sec_1Str;
			
			int hour_2 = datetime_e_stock_2.getHours();
			String hour_2Str = Integer.toString(hour_2);
			if(hour_2 < 10) {
				hour_2Str = "0" + hour_2Str;
			}
			
			int min_2 = datetime_e_stock_2.getMinutes();
			String min_2Str = Integer.toString(min_2);
			if(min_2 < 10) {
				min_2Str = "0" + min_2Str;
			}
			
			int sec_2 = datetime_e_stock_2.getSeconds();
			String sec_2Str = Integer.toString(sec_2);
			if(sec_2 < 10) {
				sec_2Str = "0" + sec_2Str;
			}

			String time_2Str = hour_2Str + ":" + min_2Str + ":" + sec_2Str;
			
			// The both-or-neither choice assumes rows "1" and "2" exist together; if only one
			// exists, both are sent to update, and the missing row is not inserted here.
			if(dao.getEcountApiInfo(PROGCD_STOCK_E).size() == 0) {
				dao.insertApiInfo(PROGCD_STOCK_E, "1", autoExe_stock, autoExeSeq_1, exeWeek.toString(), time_1Str);
				dao.insertApiInfo(PROGCD_STOCK_E, "2", autoExe_stock, autoExeSeq_2, exeWeek.toString(), time_2Str);
			} else {
				dao.updateApiInfo(PROGCD_STOCK_E, "1", autoExe_stock, autoExeSeq_1, exeWeek.toString(), time_1Str);
				dao.updateApiInfo(PROGCD_STOCK_E, "2", autoExe_stock, autoExeSeq_2, exeWeek.toString(), time_2Str);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}

		
	}
	
	/**
	 * Mirror of saveProdcutInfoEcount for the second product group, writing a single apiNo "1" row
	 * under PROGCD_PRODT_SB.
	 */
	void saveProdcutInfoSabangNet() {
		try {
			AutomationDao dao = new AutomationDao();
			
			String apiNo = "1";		
			
			String autoExe = ck_product_group_sb.getSelection()?"1":"0";
			
			StringBuffer exeWeek = new StringBuffer();
			if(ck_product_sb_mon.getSelection()) exeWeek.append("1"); else exeWeek.append(EMPTY_DAY_Str);
			if(ck_product_sb_tue.getSelection()) exeWeek.append("2"); else exeWeek.append(EMPTY_DAY_Str);
			if(ck_product_sb_wed.getSelection()) exeWeek.append("3"); else exeWeek.append(EMPTY_DAY_Str);
			if(ck_product_sb_thu.getSelection()) exeWeek.append("4"); else exeWeek.append(EMPTY_DAY_Str);
			if(ck_product_sb_fri.getSelection()) exeWeek.append("5"); else exeWeek.append(EMPTY_DAY_Str);
			if(ck_product_sb_sat.getSelection()) exeWeek.append("6"); else exeWeek.append(EMPTY_DAY_Str);
			if(ck_product_sb_sun.getSelection()) exeWeek.append("7"); else exeWeek.append(EMPTY_DAY_Str);
			
			int hour_prodcut = datetime_sb_product.getHours();
			String hour_productStr = Integer.toString(hour_prodcut);
			if(hour_prodcut < 10) {
				hour_productStr = "0" + hour_productStr;
			}
			
			int min_product = datetime_sb_product.getMinutes();
			String min_productStr = Integer.toString(min_product);
			if(min_product < 10) {
				min_productStr = "0" + min_productStr;
			}
			
			int sec_product = datetime_sb_product.getSeconds();
			String sec_productStr = Integer.toString(sec_product);
			if(sec_product < 10) {
				sec_productStr = "0" + sec_productStr;
			}

			String exeTime = hour_productStr + ":" + min_productStr + ":" + sec_productStr;
			
			// Same insert-if-empty, otherwise update choice, keyed by the second product program
			// code.
			if(dao.getEcountApiInfo(PROGCD_PRODT_SB).size() == 0) {
				dao.insertApiInfo(PROGCD_PRODT_SB, apiNo, autoExe, autoExe, exeWeek.toString(), exeTime);
			} else {
				dao.updateApiInfo(PROGCD_PRODT_SB, apiNo, autoExe, autoExe, exeWeek.toString(), exeTime);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}

		
	}
	
	/**
	 * Mirror of saveStockInfoEcount for the order job: two rows with a shared master flag and
	 * weekday string and separate per-run flags and times.
	 */
	void saveOrderInfoSabangNet() {
		
		try {
			AutomationDao dao = new AutomationDao();
			
			String autoExe = ck_product_order_sb.getSelection()?"1":"0";
			
			String autoExeSeq_1 = ck_seq_sb_1.getSelection()?"1":"0";
			String autoExeSeq_2 = ck_seq_sb_2.getSelection()?"1":"0";
			
			StringBuffer exeWeek = new StringBuffer();
			if(ck_order_sb_mon.getSelection()) exeWeek.append("1"); else exeWeek.append(EMPTY_DAY_Str);
			if(ck_order_sb_tue.getSelection()) exeWeek.append("2"); else exeWeek.append(EMPTY_DAY_Str);
			if(ck_order_sb_wed.getSelection()) exeWeek.append("3"); else exeWeek.append(EMPTY_DAY_Str);
			if(ck_order_sb_thu.getSelection()) exeWeek.append("4"); else exeWeek.append(EMPTY_DAY_Str);
			if(ck_order_sb_fri.getSelection()) exeWeek.append("5"); else exeWeek.append(EMPTY_DAY_Str);
			if(ck_order_sb_sat.getSelection()) exeWeek.append("6"); else exeWeek.append(EMPTY_DAY_Str);
			if(ck_order_sb_sun.getSelection()) exeWeek.append("7"); else exeWeek.append(EMPTY_DAY_Str);
			
			int hour_1 = datetime_sb_order_1.getHours();
			String hour_1Str = Integer.toString(hour_1);
			if(hour_1 < 10) {
				hour_1Str = "0" + hour_1Str;
			}
			
			int min_1 = datetime_sb_order_1.getMinutes();
			String min_1Str = Integer.toString(min_1);
			if(min_1 < 10) {
				min_1Str = "0" + min_1Str;
			}
			
			int sec_1 = datetime_sb_order_1.getSeconds();
			String sec_1Str = Integer.toString(sec_1);
			if(sec_1 < 10) {
				sec_1Str = "0" + sec_1Str;
			}
			
			String exeTime_1 = hour_1Str + ":" + min_1Str + ":" + sec_1Str;
			
			int hour_2 = datetime_sb_order_2.getHours();
			String hour_2Str = Integer.toString(hour_2);
			if(hour_2 < 10) {
				hour_2Str = "0" + hour_2Str;
			}
			
			int min_2 = datetime_sb_order_2.getMinutes();
			String min_2Str = Integer.toString(min_2);
			if(min_2 < 10) {
				min_2Str = "0" + min_2Str;
			}
			
			int sec_2 = datetime_sb_order_2.getSeconds();
			String sec_2Str = Integer.toString(sec_2);
			if(sec_2 < 10) {
				sec_2Str = "0" + sec_2Str;
			}

			String exeTime_2 = hour_2Str + ":" + min_2Str + ":" + sec_2Str;
			
			// As with the stock job, inserting or updating both rows depends only on whether any
			// row exists for PROGCD_ORDER_SB.
			if(dao.getEcountApiInfo(PROGCD_ORDER_SB).size() == 0) {
				dao.insertApiInfo(PROGCD_ORDER_SB, "1", autoExe, autoExeSeq_1, exeWeek.toString(), exeTime_1);
				dao.insertApiInfo(PROGCD_ORDER_SB, "2", autoExe, autoExeSeq_2, exeWeek.toString(), exeTime_2);
			} else {
				dao.updateApiInfo(PROGCD_ORDER_SB, "1", autoExe, autoExeSeq_1, exeWeek.toString(), exeTime_1);
				dao.updateApiInfo(PROGCD_ORDER_SB, "2", autoExe, autoExeSeq_2, exeWeek.toString(), exeTime_2);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}

		
	}

	/**
	 * Runs the four saves in sequence without calling super.okPressed; each save catches its own
	 * exceptions, so one failing job does not prevent the others from being written.
	 */
	@Override
	protected void okPressed() {
		
		// Order matters only for how messages appear: each failure opens its own modal information
		// dialog before the next save runs.
		saveProdcutInfoEcount();
		saveStockInfoEcount();
		
		saveProdcutInfoSabangNet();
		saveOrderInfoSabangNet();
		
	}

	/**
	 * Delegates straight to the inherited cancel handling; no widget state is saved on this path.
	 */
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	/**
	 * Creates the save and close buttons with the standard OK and CANCEL IDs, which the inherited
	 * dialog button handling routes to okPressed and cancelPressed; the listeners added here have
	 * empty bodies.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		Button button = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		button.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot","icons/N저장.png"));
		// Empty listener; saving is driven by the OK button ID reaching okPressed, not by this
		// handler.
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		Button button_1 = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		button_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot","icons/N취소.png"));
		button_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
	}
	
	/**
	 * Sets the window title from TITLE before the inherited shell setup runs.
	 */
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	
	/**
	 * Fixed starting size of 535 by 713 pixels, enough to show all four stacked job sections.
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(535, 713);
	}

}
