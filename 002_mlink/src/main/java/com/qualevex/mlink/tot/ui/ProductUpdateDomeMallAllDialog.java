/*
 * Shows a modal Swing dialog, bridged into an SWT shell, where the user builds a product query,
 * saves or reloads it as a named set, and fetches the matching products. The query is built from
 * dates, categories, price and delivery-cost bounds, code lists and radio filters. Search swaps in
 * a new progress panel and starts a SwingWorker that reads a count and page 1, then pages 2 to
 * totalpage through APIRunable on the worker thread. Each page is stored in resultProdList under
 * its page number, and when all are present finsh hands the map and query to the listener given to
 * show. The static instance links show, get, close, setRoad and finsh, so show must run first.
 */
package com.qualevex.mlink.tot.ui;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.CaffeineCategoryCache;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopDomeMallAllDataListener;
import com.qualevex.mlink.shop.common.IShopDosinDataListener;
import com.qualevex.mlink.shop.common.ShopRadioButton;
import com.qualevex.mlink.shop.dao.ProdReceiveSetDto;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDao.ShopCateItem;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.mlink.CategoryItemMLinkDto;
import com.qualevex.mlink.shop.mlink.MLinkCateDao;
import com.qualevex.mlink.shop.mlink.MLinkSessonUtil;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.channels.CompletionHandler;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.border.MatteBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.awt.SWT_AWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.jdatepicker.impl.JDatePanelImpl;
import org.jdatepicker.impl.JDatePickerImpl;
import org.jdatepicker.impl.UtilDateModel;

/**
 * Each dialog owns its shop code, table name and listener, and the static methods act on whichever
 * dialog show created last. The constructor only sizes the dialog and defers building its widgets
 * to the event dispatch thread, so component fields stay null until initialize has run there.
 */
public class ProductUpdateDomeMallAllDialog extends JDialog {

	/**
	 * Set by show and cleared by the runnable that close queues; get, setRoad, finsh and
	 * onCallbackData all reach the current dialog through it.
	 */
	static ProductUpdateDomeMallAllDialog instance = null;

	Shell shell;
	IShopDomeMallAllDataListener iShopDomeMallAllDataListener;
	String shopcd;
	String tablenm;

	/**
	 * Returns null before show has run and after the runnable queued by close has finished.
	 */
	public static ProductUpdateDomeMallAllDialog get() {
		return instance;
	}

	/**
	 * Returns at once. The queued runnable, run later on the event dispatch thread, waits one
	 * second, disposes the dialog and sets instance to null.
	 */
	public static void close() throws InvocationTargetException, InterruptedException {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					// The pause happens on the event dispatch thread itself, before dispose.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				instance.dispose();
				instance = null;
			}
		});
	}

	/**
	 * Keys are page numbers as strings, taken from current_page, so a page stored twice replaces
	 * its earlier entry instead of growing the map. The map is cleared when a run starts, on
	 * cancel and on failure, and its size is compared with totalpage to decide when the fetch is
	 * complete.
	 */
	Map<String, ProductResultDto> resultProdList = new HashMap<>();

	/**
	 * Holds the query map last built by getProductQueryParameters, either in doInBackground or in
	 * setSave; the search button resets it to null and finsh passes it to the listener.
	 */
	Map<String, String> parameters = null;

	/**
	 * Page total read from the first page's result; completed compares the map size against it.
	 */
	int totalpage = 0;
	/**
	 * Page number shown in the log. The search button resets it to 1, page 1 is logged with that
	 * value, and completed increments it before logging each later page.
	 */
	int progress_count = 1;
	/**
	 * Running sum of the items logged by process, used as the progress bar value; win_change
	 * resets it to zero.
	 */
	int totalcount = 0;
	/**
	 * Product total parsed from the first page's total_count, with an empty string counting as
	 * zero; finsh sets the bar to this value at the end.
	 */
	int count = 0;
	private JTextField txtSearchKeyword;
	/**
	 * Key of the set last loaded by init; the modify path of setSave refuses to run while it is
	 * null or empty.
	 */
	private String seq;

	JPanel panel_work;
	JPanel panel_progress;
	JPanel pnlMessage;
	JButton btnCancle;
	private JTextArea txtLog;
	private JPanel pnlProgress;
	private JPanel pnlBottom;
	JProgressBar progressBar;

	JTextArea txtProdCodeList;
	JTextArea txtCompanyCodeList;

	JCheckBox chkCategory;
	ShopRadioButton rdoProdList;
	ShopRadioButton rdoVendorList; // 공급사조회
	ShopRadioButton rdoOverseas; // 해외관련
	ShopRadioButton rdoTax; // 면세여부
	ShopRadioButton rdoAdult; // 성인여부
	ShopRadioButton rdoProdStatus; // 판매상태

	ShopRadioButton rdopriceObey; // 가격준수여부
	ShopRadioButton rdoReturnPossible; // 반품가능여부
	/**
	 * Option filter, where getSelectCode gives "" for all, or "0" or "1" as defined in initialize.
	 */
	ShopRadioButton rdoOption;
	/**
	 * Despite the chk prefix this is a ShopRadioButton carrying the delivery type code: "" for
	 * all, or "0" to "3".
	 */
	ShopRadioButton chkDeleveryAll;
	JCheckBox chkDeleveryBasic;
	JCheckBox chkDeleveryFree;
	JCheckBox chkDeleveryAfter;
	JCheckBox chkDeliverySeparate;

	JButton btnToday;
	JButton btnYesterDay;
	JButton btn7Day;
	JButton btn15Day;
	JButton btn1Month;
	JButton btn3Month;
	JButton btn6Month;
	JButton btn1Year;
	JButton btnAllDay;

	JButton btnClear;
	JButton btn_catAdd;
	JButton btn_catDelete;
	JComboBox<Object> cbo_cid1;
	JComboBox<Object> cbo_cid2;
	JComboBox<Object> cbo_cid3;
	JButton btnSearch;
	JPanel pnl_contentCat;

	JDatePanelImpl datePanel_From;
	JDatePickerImpl datePickerFrom;
	JDatePanelImpl datePanel_To;
	JDatePickerImpl datePickerTo;

	UtilDateModel model_From = null;
	UtilDateModel model_To = null;

	/**
	 * Period codes understood by CalendarUtil.getDate; DATE_전체 selects the fixed wide range
	 * instead of counting back from today.
	 */
	private final static int DATE_오늘 = 0;
	private final static int DATE_어제 = 1;
	private final static int DATE_7일 = 2;
	private final static int DATE_15일 = 3;
	private final static int DATE_1개월 = 4;
	private final static int DATE_3개월 = 5;
	private final static int DATE_6개월 = 6;
	private final static int DATE_1년 = 7;
	private final static int DATE_전체 = 9999;
	/**
	 * Header names for the category table. The fourth column, CID, is hidden by giving it zero
	 * width, but it is still read when the query is built.
	 */
	private Vector<String> cat_column = new Vector<String>();
	DefaultTableModel cat_model;
	/**
	 * Scratch row used by the add button and by init; each addition first replaces it with a new
	 * Vector, so rows in the model are not shared.
	 */
	Vector<String> cat_row;

	/**
	 * Rows hold the large, middle and small category names plus the category id, and every cell is
	 * read-only.
	 */
	private JTable cat_table;

	// 최소상품 가격
	private JTextField txtPriceMin;

	// 최대 상품가격
	private JTextField txtPriceMax;

	
	Map<String, String> item = new HashMap<>();

	/**
	 * Replaced by a new worker for each search, because a SwingWorker runs only once; the cancel
	 * button calls cancel(true) on it.
	 */
	SwingWorker<Void, ProductResultDto> TaskBackground;
	/**
	 * Passed unchanged to the listener by finsh.
	 */
	private String catNm;
	private JButton btnSave;
	private JButton btnNewButton;

	/**
	 * Holds a from date and a to date as separate parts. Months follow Calendar.MONTH, so January
	 * is 0 and December is 11.
	 */
	private static class CalendarDto {
		private int from_year;

		private int from_month;

		private int from_day;

		private int to_year;

		private int to_month;

		private int to_day;

		@Override
		public String toString() {
			return "CalendarDto{" + "from_year=" + from_year + ", from_month=" + from_month + ", from_day=" + from_day
					+ ", to_year=" + to_year + ", to_month=" + to_month + ", to_day=" + to_day + '}';
		}
	}

	private static class CalendarUtil {
		/**
		 * Both calendars start at the current date, only the from side is moved back, and the to
		 * side stays today. For example, DATE_7일 yields seven days ago to today, and DATE_1년
		 * yields one year ago to today. A code that matches no case, such as 8, falls through with
		 * both ends at today, the same as DATE_오늘.
		 */
		public static CalendarDto getDate(int day) {
			CalendarDto calendarDto = new CalendarDto();
			Calendar oCalendar_from = Calendar.getInstance();
			Calendar oCalendar_to = Calendar.getInstance();
			switch (day) {
			case DATE_오늘:
				break;
			case DATE_어제:
				oCalendar_from.add(Calendar.DATE, -1);
				break;
			case DATE_7일:
				oCalendar_from.add(Calendar.DATE, -7);
				break;
			case DATE_15일:
				oCalendar_from.add(Calendar.DATE, -15);
				break;
			case DATE_1개월:
				// Calendar.add on MONTH clamps the day, so counting back one month from the 31st
				// lands on the last day of the shorter month.
				oCalendar_from.add(Calendar.MONTH, -1);
				break;
			case DATE_3개월:
				oCalendar_from.add(Calendar.MONTH, -3);
				break;
			case DATE_6개월:
				oCalendar_from.add(Calendar.MONTH, -6);
				break;
			case DATE_1년:
				oCalendar_from.add(Calendar.YEAR, -1);
				break;
			// Returns early with a fixed range instead of reading the calendars: month 0 day 1 of
			// 2010 up to month 11 day 31 of 2099, that is, the first of January to the last of
			// December.
			case DATE_전체:
				calendarDto.from_year = 2010;
				calendarDto.from_month = 0;
				calendarDto.from_day = 1;
				calendarDto.to_year = 2099;
				calendarDto.to_month = 11;
				calendarDto.to_day = 31;
				return calendarDto;
			}
			calendarDto.from_year = oCalendar_from.get(Calendar.YEAR);
			calendarDto.from_month = oCalendar_from.get(Calendar.MONTH);
			calendarDto.from_day = oCalendar_from.get(Calendar.DAY_OF_MONTH);
			calendarDto.to_year = oCalendar_to.get(Calendar.YEAR);
			calendarDto.to_month = oCalendar_to.get(Calendar.MONTH);
			calendarDto.to_day = oCalendar_to.get(Calendar.DAY_OF_MONTH);
			return calendarDto;
		}
	}

	/**
	 * Creates an embedded Composite inside the shell and an AWT Frame bridged to it. SWT allows
	 * the Composite to be created only on the display's UI thread, so the dialog constructor,
	 * which calls this method, must run there too.
	 */
	public static Frame getFrame(org.eclipse.swt.widgets.Shell shell) {
		Composite composite = new Composite(shell, SWT.EMBEDDED | SWT.NO_BACKGROUND);
		return SWT_AWT.new_Frame(composite);
	}

	/**
	 * Builds a new dialog and stores it in instance, replacing any previous one. The widgets and
	 * visibility come later from the runnable the constructor queues, so show returns before the
	 * dialog is on screen.
	 */
	public static void show(Shell shell, IShopDomeMallAllDataListener iShopDomeMallAllDataListener, String shopcd,
			String tablenm) {
		instance = new ProductUpdateDomeMallAllDialog(shell, iShopDomeMallAllDataListener, shopcd, tablenm);
		// Stored after construction; setRoad later reads it through instance to open the set
		// chooser over the same shell.
		instance.shell = shell;
	}

	public ProductUpdateDomeMallAllDialog(Shell shell, IShopDomeMallAllDataListener iShopDomeMallAllDataListener,
			String shopcd, String tablenm) {
		// The owner frame comes from getFrame, and the flag true makes the dialog modal.
		super(getFrame(shell), "도매 상품가져오기", true);
		this.iShopDomeMallAllDataListener = iShopDomeMallAllDataListener;
		this.shopcd = shopcd;
		this.tablenm = tablenm;
		this.setSize(new java.awt.Dimension(1070, 878));
		// Widget construction is deferred to the event dispatch thread; initialize ends with
		// win_change(0), which makes the dialog visible.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				setSize(new java.awt.Dimension(1070, 878));
				setTitle("도매 상품가져오기");
				// 클릭시 화면 사라짐(화면 종료)
				setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
				setAlwaysOnTop(false);
				initialize();
			}
		});
	}

	/**
	 * Converts between the date pickers' text, in yyyy-MM-dd form, and their values. stringToValue
	 * returns the parsed Date. valueToString casts the value to Calendar, so any other non-null
	 * type raises ClassCastException, and a null value shows as an empty field.
	 */
	public static class DateLabelFormatter extends JFormattedTextField.AbstractFormatter {

		private String datePattern = "yyyy-MM-dd";
		private SimpleDateFormat dateFormatter = new SimpleDateFormat(datePattern);

		@Override
		public Object stringToValue(String text) throws ParseException {
			// Text that does not match the pattern makes parseObject throw ParseException.
			return dateFormatter.parseObject(text);
		}

		@Override
		public String valueToString(Object value) throws ParseException {
			if (value != null) {
				Calendar cal = (Calendar) value;
				return dateFormatter.format(cal.getTime());
			}

			return "";
		}

	}

	// 진행상태화면
	private void initialize_progress() {
		// Builds a new progress panel on each search, with absolute positions for a log area, a
		// progress bar, an animated status image and a cancel button. The search button calls this
		// before win_change(1), so the worker finds txtLog, progressBar and btnCancle already in
		// place.
		panel_progress = new JPanel();
		panel_progress.setLayout(null);

		pnlMessage = new JPanel();
		pnlMessage.setBounds(14, 26, 1027, 630);
		panel_progress.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "처리상태..."));
		panel_progress.add(pnlMessage);
		pnlMessage.setLayout(new GridLayout(1, 1));
		txtLog = new JTextArea();
		txtLog.setRows(2);
		txtLog.setBounds(1, 0, 1052, 670);
		txtLog.setFont(new Font("맑은 고딕", Font.BOLD, 20));
		txtLog.setForeground(Color.black);
		JScrollPane scrollPane = new JScrollPane(txtLog);
		pnlMessage.add(scrollPane);

		pnlProgress = new JPanel();
		pnlProgress.setBounds(1, 669, 1041, 64);
		pnlProgress.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "진행상태"));
		panel_progress.add(pnlProgress);
		pnlProgress.setLayout(null);

		progressBar = new JProgressBar();
		progressBar.setBounds(14, 18, 1015, 33);
		pnlProgress.add(progressBar);

		pnlBottom = new JPanel();
		pnlBottom.setBounds(4, 740, 1042, 200);
		panel_progress.add(pnlBottom);
		pnlBottom.setLayout(null);

		// Loaded from the classpath; a missing resource gives a null URL, and the ImageIcon
		// constructor then throws.
		URL imageIcon = getClass().getResource("/icons/수신중.gif");
		ImageIcon imageIcons = new ImageIcon(imageIcon);
		label = new JLabel(imageIcons);
		// Registering the label as image observer lets it repaint as the animated image moves
		// through its frames.
		imageIcons.setImageObserver(label);
		label.setBounds(15, 1, 200, 150);
		pnlBottom.add(label);

		URL imageIconS = getClass().getResource("/icons/N취소S.png");
		ImageIcon imageIconS1 = new ImageIcon(imageIconS);
		btnCancle = new JButton(imageIconS1);
		btnCancle.setBounds(800, 3, 296, 61);
		btnCancle.setContentAreaFilled(false);
		btnCancle.setFocusPainted(false);
		btnCancle.setBorderPainted(false);
		pnlBottom.add(btnCancle);

		// Cancels the worker with interruption, drops every collected page and returns to the
		// form. After a completed run the worker is already done, so cancel has no effect, and the
		// button, now showing the completion icon, just brings back the form.
		btnCancle.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				TaskBackground.cancel(true);
				resultProdList.clear();
				// The panel switch is queued instead of being done inside this handler.
				EventQueue.invokeLater(new Runnable() {
					@Override
					public void run() {
						win_change(0);
					}
				});
			}
		});

	}

	/**
	 * Builds the search form on an absolute layout, and the order of the closing calls matters.
	 * setDomemallSearchBtnEnabled needs the return-cost fields, and initialize_event needs the
	 * buttons and pickers. initialize_bind creates cat_model and chkCategory, which init and
	 * getProductQueryParameters use. win_change(0) then shows the result.
	 */
	private void initialize() {

		// Both models start empty; initialize_event_date sets them to today.
		model_From = new UtilDateModel();
		model_To = new UtilDateModel();

		this.panel_work = new JPanel();
		panel_work.setBackground(UIManager.getColor("Button.background"));
		panel_work.setLayout(null);

		pnl_contentCat = new JPanel();
		pnl_contentCat.setBounds(5, 93, 1033, 715);
		panel_work.add(pnl_contentCat);
		pnl_contentCat.setBorder(new TitledBorder(
				new TitledBorder(UIManager.getBorder("TitledBorder.border"), "", TitledBorder.LEADING,
						TitledBorder.TOP, null, new Color(0, 0, 0)),
				"", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		pnl_contentCat.setLayout(null);

		btnClear = new JButton("Clear");
		btnClear.setForeground(new Color(255, 255, 255));
		btnClear.setBackground(new Color(68, 80, 94));
		btnClear.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btnClear.setBounds(905, 10, 105, 27);
		pnl_contentCat.add(btnClear);

		btn_catAdd = new JButton("추가");
		btn_catAdd.setForeground(new Color(255, 255, 255));
		btn_catAdd.setBackground(new Color(68, 80, 94));
		btn_catAdd.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btn_catAdd.setBounds(548, 10, 76, 27);
		pnl_contentCat.add(btn_catAdd);

		btn_catDelete = new JButton("삭제");
		btn_catDelete.setForeground(new Color(255, 255, 255));
		btn_catDelete.setBackground(new Color(68, 80, 94));
		btn_catDelete.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btn_catDelete.setBounds(625, 10, 70, 27);
		pnl_contentCat.add(btn_catDelete);

		cbo_cid1 = new JComboBox<Object>();
		cbo_cid1.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		cbo_cid1.setBackground(Color.WHITE);
		cbo_cid1.setBounds(10, 10, 165, 40);
		pnl_contentCat.add(cbo_cid1);

		cbo_cid2 = new JComboBox<Object>();
		cbo_cid2.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		cbo_cid2.setBackground(Color.WHITE);
		cbo_cid2.setBounds(189, 10, 165, 40);
		pnl_contentCat.add(cbo_cid2);

		JLabel label_2 = new JLabel(">");
		label_2.setBounds(177, 23, 10, 18);
		pnl_contentCat.add(label_2);

		JLabel label_6 = new JLabel(">");
		label_6.setBounds(359, 23, 10, 18);
		pnl_contentCat.add(label_6);

		cbo_cid3 = new JComboBox<Object>();
		cbo_cid3.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		cbo_cid3.setBackground(Color.WHITE);
		cbo_cid3.setBounds(371, 10, 165, 40);
		pnl_contentCat.add(cbo_cid3);

		// 상품가격
		JPanel panel_14 = new JPanel();
		panel_14.setBounds(550, 47, 460, 111);
		pnl_contentCat.add(panel_14);
		panel_14.setLayout(null);
		panel_14.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "상품가격", TitledBorder.LEADING,
				TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));

		// Typed text is read through YDMAStringUtil.convertToInt when the query is built, and
		// initialize_event_validate warns on non-digit keys.
		txtPriceMin = new JTextField();
		txtPriceMin.setFocusCycleRoot(true);
		txtPriceMin.setBounds(109, 25, 100, 22);
		panel_14.add(txtPriceMin);
		txtPriceMin.setColumns(10);

		JLabel lblNewLabel = new JLabel("원 이상 ~");
		lblNewLabel.setFont(new Font("Malgun Gothic", Font.PLAIN, 13));
		lblNewLabel.setBounds(213, 24, 66, 18);
		panel_14.add(lblNewLabel);

		txtPriceMax = new JTextField();
		txtPriceMax.setColumns(10);
		txtPriceMax.setBounds(283, 25, 100, 22);
		panel_14.add(txtPriceMax);

		JLabel label_7 = new JLabel("원 이하");
		label_7.setFont(new Font("Malgun Gothic", Font.PLAIN, 13));
		label_7.setBounds(385, 28, 66, 18);
		panel_14.add(label_7);

		// Delivery cost bounds go into the query through YDMAStringUtil.convertToLong.
		txtDelvCostMin = new JTextField();
		txtDelvCostMin.setFocusCycleRoot(true);
		txtDelvCostMin.setColumns(10);
		txtDelvCostMin.setBounds(109, 52, 100, 22);
		panel_14.add(txtDelvCostMin);

		// Return delivery cost bounds; setDomemallSearchBtnEnabled disables both for most shop
		// codes.
		txtReturnDelvCostMin = new JTextField();
		txtReturnDelvCostMin.setFocusCycleRoot(true);
		txtReturnDelvCostMin.setColumns(10);
		txtReturnDelvCostMin.setBounds(109, 80, 100, 22);
		panel_14.add(txtReturnDelvCostMin);

		lblNewLabel_2 = new JLabel("원 이상 ~");
		lblNewLabel_2.setFont(new Font("Malgun Gothic", Font.PLAIN, 13));
		lblNewLabel_2.setBounds(213, 52, 66, 18);
		panel_14.add(lblNewLabel_2);

		txtDelvCostMax = new JTextField();
		txtDelvCostMax.setColumns(10);
		txtDelvCostMax.setBounds(283, 52, 100, 22);
		panel_14.add(txtDelvCostMax);

		label_5 = new JLabel("원 이하");
		label_5.setFont(new Font("Malgun Gothic", Font.PLAIN, 13));
		label_5.setBounds(385, 52, 66, 18);
		panel_14.add(label_5);

		lblNewLabel_3 = new JLabel("원 이상 ~");
		lblNewLabel_3.setFont(new Font("Malgun Gothic", Font.PLAIN, 13));
		lblNewLabel_3.setBounds(213, 80, 66, 18);
		panel_14.add(lblNewLabel_3);

		txtReturnDelvCostMax = new JTextField();
		txtReturnDelvCostMax.setColumns(10);
		txtReturnDelvCostMax.setBounds(283, 80, 100, 22);
		panel_14.add(txtReturnDelvCostMax);

		label_8 = new JLabel("원 이하");
		label_8.setFont(new Font("Malgun Gothic", Font.PLAIN, 13));
		label_8.setBounds(385, 80, 66, 18);
		panel_14.add(label_8);

		lblNewLabel_4 = new JLabel("상품  가격");
		lblNewLabel_4.setBounds(15, 28, 72, 15);
		lblNewLabel_4.setFont(new Font("맑은 고딕", Font.PLAIN, 13));
		panel_14.add(lblNewLabel_4);

		lblNewLabel_5 = new JLabel("배  송  비");
		lblNewLabel_5.setBounds(15, 55, 72, 15);
		lblNewLabel_5.setFont(new Font("맑은 고딕", Font.PLAIN, 13));
		panel_14.add(lblNewLabel_5);

		lblNewLabel_6 = new JLabel("반품배송비");
		lblNewLabel_6.setBounds(15, 83, 72, 15);
		lblNewLabel_6.setFont(new Font("맑은 고딕", Font.PLAIN, 13));
		panel_14.add(lblNewLabel_6);

		JPanel panel_5 = new JPanel();
		panel_5.setBounds(550, 158, 460, 59);
		pnl_contentCat.add(panel_5);
		panel_5.setBorder(
				new TitledBorder(null, "\uAC80\uC0C9\uC5B4", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), null));
		panel_5.setLayout(null);

		txtSearchKeyword = new JTextField();
		txtSearchKeyword.setBounds(14, 24, 376, 24);
		panel_5.add(txtSearchKeyword);
		txtSearchKeyword.setColumns(10);

		JPanel panel_4 = new JPanel();
		panel_4.setBounds(10, 227, 520, 140);
		pnl_contentCat.add(panel_4);
		panel_4
				.setBorder(new TitledBorder(null, "상품 코드", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), null));
		panel_4.setLayout(null);
		// Include or exclude switch for the product code list: code "0" includes and "1" excludes,
		// and the selected code is sent as icode_type.
		rdoProdList = new ShopRadioButton(Arrays.asList(
				new CodeItem[] { new CodeItem("0", "포함", "8, 27, 57, 27"), new CodeItem("1", "제외", "8, 73, 57, 27") }),
				panel_4, 0, "0");
		// Codes may be separated by commas or line breaks; getProductQueryParameters splits on
		// both and drops empty pieces.
		txtProdCodeList = new JTextArea();
		JScrollPane scroll = new JScrollPane(txtProdCodeList, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		scroll.setBounds(78, 28, 391, 72);
		panel_4.add(scroll);
		scroll.setVisible(true);

		JLabel label_4 = new JLabel("(,) 컴마 또는 개행(enter)로 구분해 주세요.");
		label_4.setForeground(Color.BLUE);
		label_4.setFont(new Font("Malgun Gothic", Font.BOLD, 13));
		label_4.setBounds(78, 108, 319, 18);
		panel_4.add(label_4);

		JPanel panel_1 = new JPanel();
		panel_1.setLayout(null);
		panel_1.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "공급사 코드",
				TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
		panel_1.setBounds(550, 227, 460, 140);
		pnl_contentCat.add(panel_1);
		// Same include and exclude codes for the vendor list, sent as vender_m_code_type.
		rdoVendorList = new ShopRadioButton(Arrays.asList(
				new CodeItem[] { new CodeItem("0", "포함", "8, 27, 57, 27"), new CodeItem("1", "제외", "8, 73, 57, 27") }),
				panel_1, 0, "0");
		txtCompanyCodeList = new JTextArea();
		JScrollPane scroll2 = new JScrollPane(txtCompanyCodeList, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		scroll2.setBounds(78, 28, 366, 72);
		panel_1.add(scroll2);
		scroll2.setVisible(true);

		JLabel label_3 = new JLabel("(,) 컴마 또는 개행(enter)로 구분해 주세요.");
		label_3.setForeground(Color.BLUE);
		label_3.setFont(new Font("Malgun Gothic", Font.BOLD, 13));
		label_3.setBounds(78, 108, 319, 18);
		panel_1.add(label_3);



		panel_6 = new JPanel();
		panel_6.setBounds(10, 379, 520, 61);
		pnl_contentCat.add(panel_6);
		panel_6
				.setBorder(new TitledBorder(null, "해외직배송상품", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), null));
		panel_6.setLayout(null);
		// In this filter and those below, the first choice has code "" for no filter and the
		// others map to "0", "1" and so on, which getSelectCode returns.
		rdoOverseas = new ShopRadioButton(Arrays.asList(new CodeItem[] { new CodeItem("", "전체", "10, 29, 69, 27"),
				new CodeItem("0", "국내배송상품", "99, 29, 130, 27"), new CodeItem("1", "해외직배송 상품", "235, 29, 145, 27") }),
				panel_6, 0, "");

		JPanel panel_7 = new JPanel();
		panel_7.setBounds(10, 440, 520, 61);
		pnl_contentCat.add(panel_7);
		panel_7.setLayout(null);
		panel_7.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "과세여부", TitledBorder.LEADING, TitledBorder.TOP,
				new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
		rdoTax = new ShopRadioButton(Arrays.asList(new CodeItem[] { new CodeItem("", "전체", "10, 29, 69, 27"),
				new CodeItem("0", "과세", "99, 29, 130, 27"), new CodeItem("1", "면세", "235, 29, 145, 27") }), panel_7, 0,
				"");

		JPanel panel_8 = new JPanel();
		panel_8.setBounds(550, 379, 460, 61);
		pnl_contentCat.add(panel_8);
		panel_8.setLayout(null);
		panel_8.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "반품가능여부", TitledBorder.LEADING,
				TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
		// Here "1" is the returnable choice and "0" the non-returnable one, the opposite order
		// from the other filters.
		rdoReturnPossible = new ShopRadioButton(Arrays.asList(new CodeItem[] { new CodeItem("", "전체", "10, 25, 69, 27"),
				new CodeItem("1", "반품가능", "99, 25, 130, 27"), new CodeItem("0", "반품불가", "235, 25, 145, 27") }), panel_8, 0,
				"");

		JPanel panel_10 = new JPanel();
		panel_10.setBounds(10, 510, 520, 61);
		pnl_contentCat.add(panel_10);
		panel_10.setLayout(null);
		panel_10.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "배송타입", TitledBorder.LEADING,
				TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
		chkDeleveryAll = new ShopRadioButton(Arrays.asList(new CodeItem[] { new CodeItem("", "전체", "10, 25, 69, 27"),
				new CodeItem("0", "기본", "99, 25, 130, 27"), new CodeItem("1", "무료", "235, 25, 70, 27"),
				new CodeItem("2", "착불", "310, 25, 70, 27"), new CodeItem("3", "수량별", "385, 25, 90, 27") }), panel_10, 0,
				"");

		JPanel panel_11 = new JPanel();
		panel_11.setBounds(550, 440, 460, 61);
		pnl_contentCat.add(panel_11);
		panel_11.setLayout(null);
		panel_11.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "옵션여부", TitledBorder.LEADING,
				TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
		rdoOption = new ShopRadioButton(Arrays.asList(new CodeItem[] { new CodeItem("", "전체", "10, 29, 69, 27"),
				new CodeItem("0", "일반상품", "99, 29, 130, 27"), new CodeItem("1", "옵션상품", "235, 29, 145, 27") }), panel_11, 0,
				"");

		JPanel panel_12 = new JPanel();
		panel_12.setBounds(10, 575, 520, 61);
		pnl_contentCat.add(panel_12);
		panel_12.setLayout(null);
		panel_12.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "성인여부", TitledBorder.LEADING,
				TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
		rdoAdult = new ShopRadioButton(Arrays.asList(new CodeItem[] { new CodeItem("", "전체", "10, 29, 69, 27"),
				new CodeItem("0", "전체이용가", "99, 29, 130, 27"), new CodeItem("1", "성인용품", "235, 29, 130, 27") }), panel_12, 0,
				"");

		JPanel panel_9 = new JPanel();
		panel_9.setBounds(550, 510, 460, 61);
		pnl_contentCat.add(panel_9);
		panel_9.setLayout(null);
		panel_9.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "가격준수여부", TitledBorder.LEADING,
				TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
		rdopriceObey = new ShopRadioButton(Arrays.asList(new CodeItem[] { new CodeItem("", "전체", "10, 29, 69, 27"),
				new CodeItem("0", "가격자율 상품", "99, 29, 130, 27"), new CodeItem("1", "가격준수 상품", "235, 29, 145, 27") }), panel_9,
				0, "");

		JPanel panel_2 = new JPanel();
		panel_2.setBounds(5, 0, 1033, 87);
		panel_work.add(panel_2);
		panel_2.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel_2.setLayout(null);

		JSpinner spinner = new JSpinner();
		spinner.setBounds(36, 36, 140, 24);

		// Label texts for the date panels, shared by both of them.
		Properties p = new Properties();
		p.put("text.today", "Today");
		p.put("text.month", "Month");
		p.put("text.year", "Year");

		datePanel_From = new JDatePanelImpl(model_From, p);
		datePickerFrom = new JDatePickerImpl(datePanel_From, new DateLabelFormatter());
		datePickerFrom.getJFormattedTextField().setBackground(SystemColor.text);
		datePickerFrom.getJFormattedTextField().setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		datePickerFrom.setBackground(SystemColor.control);
		datePickerFrom.setBounds(152, 12, 127, 30);

		datePanel_To = new JDatePanelImpl(model_To, p);
		datePickerTo = new JDatePickerImpl(datePanel_To, new DateLabelFormatter());
		datePickerTo.getJFormattedTextField().setBackground(SystemColor.text);
		// Pins the To picker's text field to the picker's west edge through the SpringLayout the
		// picker uses.
		SpringLayout springLayout = (SpringLayout) datePickerTo.getLayout();
		springLayout.putConstraint(SpringLayout.WEST, datePickerTo.getJFormattedTextField(), 0, SpringLayout.WEST,
				datePickerTo);
		datePickerTo.getJFormattedTextField().setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		datePickerTo.setBackground(SystemColor.control);
		datePickerTo.setBounds(349, 12, 137, 30);

		panel_2.add(datePickerFrom);
		panel_2.add(datePickerTo);

		JLabel label = new JLabel("~");
		label.setBounds(306, 17, 12, 18);
		panel_2.add(label);

		btnToday = new JButton("오늘");
		btnToday.setFocusable(false);
		btnToday.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btnToday.setBackground(Color.BLACK);
		btnToday.setForeground(Color.BLACK);
		btnToday.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btnToday.setBackground(new Color(240, 240, 240));
		btnToday.setBounds(584, 12, 81, 30);
		btnToday.setFocusPainted(false);
		panel_2.add(btnToday);

		btnYesterDay = new JButton("어제");
		btnYesterDay.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btnYesterDay.setForeground(Color.BLACK);
		btnYesterDay.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btnYesterDay.setBackground(new Color(240, 240, 240));
		btnYesterDay.setBounds(664, 12, 81, 30);
		panel_2.add(btnYesterDay);

		btn7Day = new JButton("7일");
		btn7Day.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btn7Day.setForeground(Color.BLACK);
		btn7Day.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn7Day.setBackground(new Color(240, 240, 240));
		btn7Day.setBounds(744, 12, 81, 30);
		panel_2.add(btn7Day);

		btn15Day = new JButton("15일");
		btn15Day.setFocusable(false);
		btn15Day.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btn15Day.setForeground(Color.BLACK);
		btn15Day.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn15Day.setBackground(new Color(240, 240, 240));
		btn15Day.setBounds(825, 12, 81, 30);
		panel_2.add(btn15Day);

		btn1Month = new JButton("1개월");
		btn1Month.setFocusable(false);
		btn1Month.setBorder(new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)));
		btn1Month.setForeground(Color.BLACK);
		btn1Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn1Month.setBackground(new Color(240, 240, 240));
		btn1Month.setBounds(584, 42, 81, 30);
		panel_2.add(btn1Month);

		btn3Month = new JButton("3개월");
		btn3Month.setFocusable(false);
		btn3Month.setBorder(new MatteBorder(0, 1, 0, 1, new Color(0, 0, 0)));
		btn3Month.setForeground(Color.BLACK);
		btn3Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn3Month.setBackground(new Color(240, 240, 240));
		btn3Month.setBounds(664, 42, 81, 30);
		panel_2.add(btn3Month);
		btn3Month.setFocusPainted(false);

		btn6Month = new JButton("6개월");
		btn6Month.setFocusable(false);
		btn6Month.setBorder(new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)));
		btn6Month.setForeground(Color.BLACK);
		btn6Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn6Month.setBackground(new Color(240, 240, 240));
		btn6Month.setBounds(744, 42, 81, 30);
		panel_2.add(btn6Month);

		btn1Year = new JButton("1년");
		btn1Year.setFocusable(false);
		btn1Year.setBorder(new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)));
		btn1Year.setForeground(Color.BLACK);
		btn1Year.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn1Year.setBackground(new Color(240, 240, 240));
		btn1Year.setBounds(825, 42, 81, 30);
		panel_2.add(btn1Year);

		btnAllDay = new JButton("전체");
		btnAllDay.setFocusable(false);
		btnAllDay.setBorder(new MatteBorder(0, 0, 0, 0, new Color(0, 0, 0)));
		btnAllDay.setForeground(Color.BLACK);
		btnAllDay.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btnAllDay.setBackground(new Color(240, 240, 240));
		btnAllDay.setBounds(906, 12, 90, 60);
		panel_2.add(btnAllDay);

		JLabel label_1 = new JLabel("기간선택");
		label_1.setFont(new Font("맑은 고딕", Font.BOLD, 16));
		label_1.setBounds(26, 9, 75, 30);
		panel_2.add(label_1);
		
		JPanel panel_15 = new JPanel();
		panel_15.setBounds(0, 91, 1027, 29);
		panel_2.add(panel_15);
		
		btnNewButton = new JButton("세트정보 불러오기");
		btnNewButton.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btnNewButton.setForeground(Color.WHITE);
		btnNewButton.setBounds(319, 54, 167, 27);
		btnNewButton.setBackground(new Color(68, 80, 94));
		panel_2.add(btnNewButton);
		
		// Read-only field that init fills with the loaded set's title.
		textField = new JTextField();
		textField.setBackground(SystemColor.text);
		textField.setEditable(false);
		textField.setBounds(14, 54, 265, 24);
		panel_2.add(textField);
		textField.setColumns(10);

		// Search button; its handler is attached in initalize_event_default.
		URL imageIconS = getClass().getResource("/icons/N검색S.png");
		ImageIcon imageIconS1 = new ImageIcon(imageIconS);
		btnSearch = new JButton(imageIconS1);
		btnSearch.setHorizontalAlignment(SwingConstants.RIGHT);
		btnSearch.setBounds(769, 820, 288, 61);
		btnSearch.setContentAreaFilled(false);
		btnSearch.setFocusPainted(false);
		btnSearch.setBorderPainted(false);
		panel_work.add(btnSearch);

		

		JPanel panel_13 = new JPanel();
		panel_13.setBounds(550, 575, 460, 61);
		pnl_contentCat.add(panel_13);
		panel_13.setLayout(null);
		panel_13.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "판매상태", TitledBorder.LEADING,
				TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
		// Sale status filter, with "" for all and "0" to "2" for the individual states.
		rdoProdStatus = new ShopRadioButton(Arrays.asList(new CodeItem[] { new CodeItem("", "전체", "10, 25, 70, 27"),
				new CodeItem("0", "판매중", "99, 25, 130, 27"), new CodeItem("1", "품절", "230, 25, 100, 27"),
				new CodeItem("2", "단종", "340, 25, 84, 27") }), panel_13, 1, "0");
		
		// Saves the current form as a new set under the name typed in textField_1.
		btnSave = new JButton("새 이름으로 저장");
		btnSave.setBounds(289, 819, 152, 27);
		btnSave.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btnSave.setForeground(Color.WHITE);
		btnSave.setBackground(new Color(68, 80, 94));
		panel_work.add(btnSave);
		
		// Overwrites the set last loaded by init, identified by seq.
		btnNewButton_2 = new JButton("수정");
		btnNewButton_2.setBounds(455, 819, 75, 27);
		panel_work.add(btnNewButton_2);
		btnNewButton_2.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btnNewButton_2.setForeground(Color.WHITE);
		btnNewButton_2.setBackground(new Color(68, 80, 94));
		
		// Set name used by both save and modify; init fills it with the loaded title.
		textField_1 = new JTextField();
		textField_1.setBounds(20, 819, 237, 24);
		panel_work.add(textField_1);
		textField_1.setColumns(10);
		
		
		setDomemallSearchBtnEnabled();
		categoryInit();
		initialize_event();
		initialize_bind();

		win_change(0);
	}
	/**
	 * Leaves the return delivery cost fields enabled only for the four listed shop codes. For any
	 * other shopcd both are disabled, though their text is still read into the query. A null
	 * shopcd would throw here.
	 */
	private void setDomemallSearchBtnEnabled() {
		if (!shopcd.equals("shop0120") && !shopcd.equals("shop0319") && !shopcd.equals("shop0283") && !shopcd.equals("shop0316")) {
			txtReturnDelvCostMin.setEnabled(false);
			txtReturnDelvCostMax.setEnabled(false);
		}
	
	}
	/**
	 * Loads the level "1" categories, copies each id and name into a CategoryItemMLinkDto and
	 * stores the list in the session, where initialize_bind reads it to fill the first combo box.
	 * Any exception is printed, and the session list is then left as it was.
	 */
	private void categoryInit() {
		try {
			List<CategoryItemMLinkDto> largeCategory = new ArrayList<CategoryItemMLinkDto>();
			List<ShopCateDto> lagcateg = MLinkCateDao.get().getMlinkCategorys("1", "");
			for (ShopCateDto categ : lagcateg) {
				CategoryItemMLinkDto dto = new CategoryItemMLinkDto();
				dto.setCid(categ.getId());
				dto.setName(categ.getName());
				largeCategory.add(dto);
			}
			MLinkSessonUtil.get().setLargeCategory(largeCategory);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Joins the entries as key=value pairs separated by "&", without URL encoding, in the map's
	 * iteration order. A map holding a=1 and b=2 gives a=1&b=2 in some order, an empty map gives
	 * an empty string, and a null value becomes the text null.
	 */
	public String ConvertDictionaryToParameter(Map<String, String> parameters) {
		List<String> list = new ArrayList<String>();
		for (String key : parameters.keySet()) {
			String value = parameters.get(key);
			list.add(key + "=" + value);
		}
		return list.stream().collect(Collectors.joining("&"));
	}
	
	// 세트정보 불러오기
	protected void setRoad() {
	    // Opens the saved-set chooser over the current dialog's shell, passing this dialog and the
	    // shop code. The button handler runs this through Display.syncExec, so it executes on the
	    // SWT thread.
	    ProductReceiveSetDialog d = new ProductReceiveSetDialog(instance.shell, this, shopcd);
	    d.open();
	}
	/**
	 * Loads a saved set into the form. The title goes into both name fields, the JSON parameter
	 * text is read into a map, and seq is kept for a later modify.
	 */
	public void init(ProdReceiveSetDto dto) {
		textField.setText(dto.getTitle());
		textField_1.setText(dto.getTitle());
		
		ObjectMapper mapper = new ObjectMapper();
		Map<String, String> params = null;
		try {
			// A parse failure is printed, and the method returns with only the two titles changed.
			params = mapper.readValue(dto.getParam(), Map.class);
		} catch (Exception e) {
			YDMAStringUtil.Print(e.getMessage());
			return;
		}

		// The value "1" checks the exclude-category box, and any other value clears it.
		if(params.get("V_CID_TYPE").equals("1")) {
			chkCategory.setSelected(true);
		}
		else {
			chkCategory.setSelected(false);
		}
		seq = dto.getSeq();
		
		
		// Splitting an empty string yields one empty element, so the check on cate[0] below treats
		// that case as no categories.
		String[] cate = params.get("V_ES_CODE").split(",");// 카테고리
		
		// 카테고리 초기화
		for (int i = cat_model.getRowCount()-1; i >=0; i--) {
			cat_model.removeRow(i);
		}

		if(!cate[0].equals("")) {
			for(String cid : cate) {
				try{
					// The cached full name is split on ">" and its parts fill as many name columns
					// as there are levels, with blanks after them. For example, a two-part name
					// gives the row part1, part2, "", cid. A name with more than three parts adds
					// no row, and a lookup failure is printed and skips only that id.
					String full_cateName = CaffeineCategoryCache.getInstance().getFullCategoryName(cid);
					String[] cateName = full_cateName.split(">");
					switch (cateName.length) {
					case 1:
						cat_row = new Vector<String>();
						cat_row.add(cateName[0]);
						cat_row.add("");
						cat_row.add("");
						cat_row.add(cid);
						cat_model.addRow(cat_row);
						break;
					case 2:
						cat_row = new Vector<String>();
						cat_row.add(cateName[0]);
						cat_row.add(cateName[1]);
						cat_row.add("");
						cat_row.add(cid);
						cat_model.addRow(cat_row);
						break;
					case 3:
						cat_row = new Vector<String>();
						cat_row.add(cateName[0]);
						cat_row.add(cateName[1]);
						cat_row.add(cateName[2]);
						cat_row.add(cid);
						cat_model.addRow(cat_row);
						break;
					default:
						break;
					}
				}catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
		txtPriceMin.setText(params.get("V_MIN_AMOUNT")); // 최소가격
		txtPriceMax.setText(params.get("V_MAX_AMOUNT")); // 최대가격
		txtDelvCostMin.setText(params.get("V_DELIVERY_AMOUNT_MIN")); // 최소배송비	
		txtDelvCostMax.setText(params.get("V_DELIVERY_AMOUNT_MAX")); // 최대배송비
		txtReturnDelvCostMin.setText(params.get("V_RDELIVERY_AMOUNT_MIN")); // 최소 반품 교환비
		txtReturnDelvCostMax.setText(params.get("V_RDELIVERY_AMOUNT_MAX")); // 최대 반품 교환비
		rdoVendorList.setSelectValue(params.get("V_VENDER_M_CODE_TYPE")); // 제외 포함
		// Codes saved comma-separated are shown one per line, a form that
		// getProductQueryParameters splits again.
		txtCompanyCodeList.setText(params.get("V_VENDER_M_CODE").replace(",", "\n")); // 공급사 코드
		rdoProdList.setSelectValue(params.get("V_ICODE_TYPE")); // 제외 포함
		txtProdCodeList.setText(params.get("V_ICODE_ARR").replace(",", "\n")); // 상품 코드
		txtSearchKeyword.setText(params.get("V_Q")); // 검색어
		rdoTax.setSelectValue(params.get("V_IS_TAX")); // 과세여부
		rdoReturnPossible.setSelectValue(params.get("V_IS_RETURN")); // 반품가능여부
		rdopriceObey.setSelectValue(params.get("V_IS_LIMIT")); // 가격준수 여부
		chkDeleveryAll.setSelectValue(params.get("V_DELIVERY_TYPE")); // 배송타입
		rdoAdult.setSelectValue(params.get("V_ADULT")); // 성인여부
		rdoProdStatus.setSelectValue(params.get("V_STATUS")); // 판매 상태
		
		rdoOverseas.setSelectValue(params.get("V_IS_OVERSEAS")); // 해외직배송
		rdoOption.setSelectValue(params.get("V_LIST_OPTION_USE")); // 옵션사용여부
		
		
	
		
	}
	
	/**
	 * Fills each combo box with a placeholder whose cid is "-1", then adds the large categories
	 * from the session. Also creates the read-only category table with its hidden CID column and
	 * the exclude-category checkbox. init and getProductQueryParameters depend on both, so this
	 * must run before either of them.
	 */
	private void initialize_bind() {
		cbo_cid1.addItem(new CategoryItemMLinkDto("-1", "대분류"));
		cbo_cid2.addItem(new CategoryItemMLinkDto("-1", "중분류"));
		cbo_cid3.addItem(new CategoryItemMLinkDto("-1", "소분류"));
		MLinkSessonUtil.get().getLargeCategory().forEach(d -> cbo_cid1.addItem(d));

		cat_column.add("대분류");
		cat_column.add("중분류");
		cat_column.add("소분류");
		cat_column.add("CID");
		cat_model = new DefaultTableModel(cat_column, 0) {
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		cat_table = new JTable(cat_model);
		cat_table.setFillsViewportHeight(true);
		cat_table.getTableHeader().setReorderingAllowed(false);

		// Zero minimum and maximum width hide the CID column while its values stay in the model.
		cat_table.getColumnModel().getColumn(3).setMinWidth(0);
		cat_table.getColumnModel().getColumn(3).setMaxWidth(0);

		JPanel panel = new JPanel();
		panel.setBounds(10, 86, 524, 129);
		pnl_contentCat.add(panel);
		panel.setLayout(new BorderLayout(0, 0));
		JScrollPane scrollPane = new JScrollPane(cat_table);
		panel.add(scrollPane, BorderLayout.CENTER);

		// Checked means the listed categories are excluded from the search, sent as cid_type "1".
		chkCategory = new JCheckBox("선택한 카테고리 제외");
		chkCategory.setHorizontalAlignment(SwingConstants.CENTER);
		chkCategory.setBounds(696, 10, 209, 27);
		pnl_contentCat.add(chkCategory);

		chkCategory.setForeground(new Color(255, 255, 255));
		chkCategory.setBackground(new Color(68, 80, 94));
		chkCategory.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		chkCategory.setPreferredSize(new java.awt.Dimension(40, 40));
	}

	/**
	 * initialize_event_date runs first so both pickers hold today's date before any handler fires.
	 */
	private void initialize_event() {
		initialize_event_date();
		initialize_event_category();
		initalize_event_default();
		initialize_event_validate();

	}

	/**
	 * The search handler resets the run counters, then on a later event builds the progress panel
	 * and switches to it; the worker itself is created in win_change(1).
	 */
	private void initalize_event_default() {
		btnSearch.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Cleared here; doInBackground rebuilds the map from the form.
				parameters = null;
				totalpage = 0;
				progress_count = 1;
				EventQueue.invokeLater(new Runnable() {
					@Override
					public void run() {
						initialize_progress();
						win_change(1);
					}
				});
			}
		});
		
	}

	// 상품정보를 가져오기위한 쿼리 파라매터 설정
	private Map<String, String> getProductQueryParameters() {
		// Reads every filter widget into a string map for the DAO. Dates become day-start and
		// day-end timestamps, category rows become id prefixes, code lists are cleaned and
		// comma-joined, and each radio filter adds its selected code.
		HashMap<String, String> in_parmaters = new HashMap<String, String>();
		in_parmaters.put("dome", shopcd); // 도매몰 코드

		// 상품 날짜 조건
		in_parmaters.put("start_date", datePickerFrom.getJFormattedTextField().getText() + " 00:00:00");
		// With both pickers on the same day this covers the whole day, from " 00:00:00" to "
		// 23:59:59".
		in_parmaters.put("end_date", datePickerTo.getJFormattedTextField().getText() + " 23:59:59");

		// cid_type "1" means the listed categories are excluded; "0" means they are the ones
		// searched.
		if (chkCategory.isSelected()){
			in_parmaters.put("cid_type", "1");
		}else {
			in_parmaters.put("cid_type", "0");
		}
		// 카테고리 가져오기
		List<String> cid_arr = new ArrayList<String>();
		YDMAStringUtil.Print();
		for (int i = 0; i < cat_model.getRowCount(); i++) {
			try {
				String cid = (String) cat_model.getValueAt(i, 3);
				// The prefix length follows the deepest filled name column. A row with only a
				// large name sends the first 3 characters of the id, a middle name with no small
				// name sends 5, and a small name sends 6. A shorter id throws
				// StringIndexOutOfBoundsException, which is printed and skips that row.
				if (cat_model.getValueAt(i, 1).equals("") && cat_model.getValueAt(i, 2).equals(""))
					cid_arr.add(cid.substring(0, 3));
				else if (cat_model.getValueAt(i, 2).equals("")) {
					cid_arr.add(cid.substring(0, 5));
				}
				else{
					cid_arr.add(cid.substring(0, 6));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// With no rows the key is still present, holding an empty string.
		in_parmaters.put("cid_arr", cid_arr.size() > 0 ? cid_arr.stream().collect(Collectors.joining(",")) : "");

		// Price bounds go through YDMAStringUtil.convertToInt and back to text, so what an empty
		// field becomes depends on that helper.
		in_parmaters.put("min_amount", String.valueOf(YDMAStringUtil.convertToInt(txtPriceMin.getText())));
		in_parmaters.put("max_amount", String.valueOf(YDMAStringUtil.convertToInt(txtPriceMax.getText())));

		in_parmaters.put("delivery_amount_min", (txtDelvCostMin == null ? null : String.valueOf(YDMAStringUtil.convertToLong(txtDelvCostMin.getText()))));
		in_parmaters.put("delivery_amount_max", (txtDelvCostMax == null ? null : String.valueOf(YDMAStringUtil.convertToLong(txtDelvCostMax.getText()))));
		in_parmaters.put("rdelivery_amount_min", (txtReturnDelvCostMin == null ? null : String.valueOf(YDMAStringUtil.convertToLong(txtReturnDelvCostMin.getText()))));
		in_parmaters.put("rdelivery_amount_max", (txtReturnDelvCostMax == null ? null : String.valueOf(YDMAStringUtil.convertToLong(txtReturnDelvCostMax.getText()))));

	
		in_parmaters.put("vender_m_code_type", rdoVendorList.getSelectCode());
		List<String> vender_m_code = new ArrayList<String>();
		// Line breaks become commas before splitting and empty pieces are dropped, so "A\n\nB,"
		// becomes A,B.
		if (txtCompanyCodeList.getText().length() > 0) {
			for (String vendor : txtCompanyCodeList.getText().replace("\n", ",").split(","))
				if (!vendor.isEmpty())
					vender_m_code.add(vendor);
		}
		in_parmaters.put("vender_m_code",
				vender_m_code.size() > 0 ? vender_m_code.stream().collect(Collectors.joining(",")) : "");

		in_parmaters.put("icode_type", rdoProdList.getSelectCode());
		
		List<String> icode_arr = new ArrayList<String>();
		if (txtProdCodeList.getText().length() > 0) {			
			for (String icode : txtProdCodeList.getText().replace("\n", ",").split(","))
				if (!icode.isEmpty())
					icode_arr.add(icode);
		}
		
		in_parmaters.put("is_overseas", rdoOverseas.getSelectCode()); // 해외직배송
		in_parmaters.put("icode_arr",
				icode_arr.size() > 0 ? icode_arr.stream().collect(Collectors.joining(",")) : "");
		in_parmaters.put("q", txtSearchKeyword.getText()); // 검색어
		in_parmaters.put("is_tax", rdoTax.getSelectCode()); // 과세 및 면세
		in_parmaters.put("isreturn", rdoReturnPossible.getSelectCode()); // 반품 가능 여부
		in_parmaters.put("islimit", rdopriceObey.getSelectCode()); // 가격 준수 여부
		in_parmaters.put("delivery_type", chkDeleveryAll.getSelectCode()); // 배송타입
		in_parmaters.put("list_option_use", rdoOption.getSelectCode()); // 옵션사용 여부
		in_parmaters.put("adult", rdoAdult.getSelectCode()); // 성인 여부
		in_parmaters.put("status", rdoProdStatus.getSelectCode()); //판매상태

		return in_parmaters;
	}

	// 상품 검색 키보드 입력예외처리
	private void initialize_event_validate() {

		// On each key press in the maximum price field, any key other than a digit, backspace
		// (code 8) or delete (code 127) shows a warning dialog.
		txtPriceMax.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent ke) {
				YDMAStringUtil.Print(ke.getKeyCode());
				if (!((ke.getKeyChar() >= '0' && ke.getKeyChar() <= '9') || ke.getKeyCode() == 8
						|| ke.getKeyCode() == 127)) {
					URL imageIconS = getClass().getResource("/icons/24.jpg");
					Icon IconS1 = new ImageIcon(imageIconS);
					JOptionPane.showConfirmDialog(null, "숫자만 입력해주세요",
							"세트이름",  JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, IconS1);
				} else {
					txtPriceMax.setEditable(true);
				}
			}
		});

		// Same check for the minimum price field; the delivery cost fields get no such listener.
		txtPriceMin.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent ke) {
				if (!((ke.getKeyChar() >= '0' && ke.getKeyChar() <= '9') || ke.getKeyCode() == 8
						|| ke.getKeyCode() == 127)) {
					URL imageIconS = getClass().getResource("/icons/24.jpg");
					Icon IconS1 = new ImageIcon(imageIconS);
					JOptionPane.showConfirmDialog(null, "숫자만 입력해주세요",
							"세트이름",  JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, IconS1);
				} else {
					txtPriceMin.setEditable(true);
				}
			}
		});
	}

	// 날짜 세팅
	private void initialize_event_date() {
		// Starts both pickers on today and marks them selected so their text fields show the
		// dates. datePanel_To and datePickerTo share model_To, so setting the date through either
		// one has the same effect.
		final CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);
		datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
		datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
		datePickerFrom.getModel().setSelected(true);
		datePanel_To.getModel().setSelected(true);

		btnToday.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);

				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});

		// Both ends are set from the from-side date, so the range covers yesterday alone, whereas
		// the other buttons end the range today.
		btnYesterDay.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_어제);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});

		btn7Day.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_7일);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});

		btn15Day.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_15일);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});

		btn1Month.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_1개월);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});

		btn3Month.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_3개월);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});

		btn6Month.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_6개월);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});

		btn1Year.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_1년);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});

		// Sets the fixed wide range from CalendarUtil.
		btnAllDay.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_전체);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});
	}

	/**
	 * Wires the category table buttons, the three cascading combo boxes, the set save and modify
	 * buttons, and the set loading button.
	 */
	private void initialize_event_category() {

		// The add runs in a later event, and nothing is added unless a large category is chosen.
		// The stored id is the deepest selected level, since the stream runs in order over small,
		// middle and large. With large L and middle M selected and small on its placeholder, cid
		// is M and the row is L's name, M's name, "" and M. An id already in the table is not
		// added again.
		btn_catAdd.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				EventQueue.invokeLater(new Runnable() {

					@Override
					public void run() {
						CategoryItemMLinkDto dtoLarge = (CategoryItemMLinkDto) cbo_cid1.getSelectedItem();
						CategoryItemMLinkDto dtoMid = (CategoryItemMLinkDto) cbo_cid2.getSelectedItem();
						CategoryItemMLinkDto dtoSmall = (CategoryItemMLinkDto) cbo_cid3.getSelectedItem();

						String large_cid = dtoLarge.cid;
						String mid_cid = dtoMid.cid;
						String small_cid = dtoSmall.cid;

						if(dtoLarge.cid.equals("-1")) return;
						
						final String cid = Arrays.asList(small_cid, mid_cid, large_cid).stream()
								.filter(p -> !p.equals("-1")).findAny().orElse("");

						for (int i = 0; i < cat_model.getRowCount(); i++) {
							if (cid.equals(cat_model.getValueAt(i, 3)))
								return;
						}
						if(!dtoLarge.cid.equals("-1")) {
							cat_row = new Vector<String>();
							cat_row.add(dtoLarge.name);
						}
						
						if (!dtoMid.cid.equals("-1"))
							cat_row.add(dtoMid.name);
						else
							cat_row.add("");
						if (!dtoSmall.cid.equals("-1"))
							cat_row.add(dtoSmall.name);
						else
							cat_row.add("");
						if (!cid.isEmpty()) {
							cat_row.add(cid);
							cat_model.addRow(cat_row);
						}
					}
				});
			}
		});

		btnClear.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				for (int i = cat_model.getRowCount() - 1; i >= 0; i--) {
					cat_model.removeRow(i);
				}
			}
		});

		// Selected indices come in ascending order, so removing from the last one down keeps the
		// earlier indices valid.
		btn_catDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int sel[] = cat_table.getSelectedRows();
				for (int i = sel.length - 1; i >= 0; i--) {
					cat_model.removeRow(sel[i]);
				}
			}
		});

		// When a large category is picked, the middle list is reset to its placeholder. Unless the
		// placeholder itself was picked, the list is then refilled with the level "2" children of
		// the chosen id, fetched from the DAO and passed through the session list. Errors are
		// printed.
		cbo_cid1.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent e) {

				EventQueue.invokeLater(new Runnable() {
					@Override
					public void run() {

						try {
							JComboBox cb = (JComboBox) e.getSource();
							CategoryItemMLinkDto dto = (CategoryItemMLinkDto) cb.getSelectedItem();

							cbo_cid2.removeAllItems();
							cbo_cid2.addItem(new CategoryItemMLinkDto("-1", "중분류"));
							if (!dto.getCid().equals("-1")) {
								List<ShopCateDto> midcateg = MLinkCateDao.get().getMlinkCategorys("2", dto.getCid());
								java.util.List<CategoryItemMLinkDto> midCategory = new ArrayList<CategoryItemMLinkDto>();
								for (ShopCateDto categ : midcateg) {
									CategoryItemMLinkDto middto = new CategoryItemMLinkDto();
									middto.setCid(categ.getId());
									middto.setName(categ.getName());
									midCategory.add(middto);
								}
								MLinkSessonUtil.get().setMidCategory(midCategory);
								MLinkSessonUtil.get().getMidCategory().forEach(d -> cbo_cid2.addItem(d));
							}
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
				});
			}
		});

		// Same cascade one level down: the small list is reset and filled with the level "3"
		// children of the chosen middle category.
		cbo_cid2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				EventQueue.invokeLater(new Runnable() {
					@Override
					public void run() {
						try {
							JComboBox cb = (JComboBox) e.getSource();
							CategoryItemMLinkDto dto = (CategoryItemMLinkDto) cb.getSelectedItem();
							cbo_cid3.removeAllItems();
							cbo_cid3.addItem(new CategoryItemMLinkDto("-1", "소분류"));
							if (!dto.getCid().equals("-1")) {
								java.util.List<CategoryItemMLinkDto> smallCategory = new ArrayList<CategoryItemMLinkDto>();
								List<ShopCateDto> smlcateg = MLinkCateDao.get().getMlinkCategorys("3", dto.getCid());
								for (ShopCateDto categ : smlcateg) {
									CategoryItemMLinkDto smldto = new CategoryItemMLinkDto();
									smldto.setCid(categ.getId());
									smldto.setName(categ.getName());
									smallCategory.add(smldto);
								}
								MLinkSessonUtil.get().setSmallCategory(smallCategory);
								MLinkSessonUtil.get().getSmallCategory().forEach(d -> cbo_cid3.addItem(d));
							}
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
				});
			}
		});
		btnSave.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				setSave("save");
			}
		});
		btnNewButton_2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setSave("modify");
			}
		});
		// syncExec runs setRoad on the SWT thread and holds this event thread until setRoad
		// returns.
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Display.getDefault().syncExec(new Runnable() {

					@Override
					public void run() {
						setRoad();
					}
				});
			}
		});
	}
	
	
	
	
	/**
	 * Stores the current form as a set. "save" needs a non-blank name and inserts a new record,
	 * while "modify" updates the record keyed by seq. The form goes through
	 * getProductQueryParameters and Jackson into a JSON string. A nonzero DAO result counts as
	 * success, and exceptions are printed. Any other status value builds the record and then
	 * stops.
	 */
	protected void setSave(String status) {
		ProdReceiveSetDto dto = new ProdReceiveSetDto();
		if(status.equals("save") && textField_1.getText().trim().length()==0) {
			URL imageIconS = getClass().getResource("/icons/24.jpg");
			Icon IconS1 = new ImageIcon(imageIconS);
			JOptionPane.showConfirmDialog(null, "세트 이름를 작성해주세요",
					"세트이름",  JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, IconS1);
			
			return;
		}
		parameters = getProductQueryParameters();
		ObjectMapper mapper = new ObjectMapper();
		String json = null;
		try {
			json = mapper.writeValueAsString(parameters);
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}
		// Company number and user id come from the logged-in session.
		dto.setCompno(YDMASessonUtil.getUserInfo().getCompno());
		dto.setTitle(textField_1.getText());
		dto.setParam(json); // 조회 옵션값
		dto.setUserid(YDMASessonUtil.getUserInfo().getUserId());
		dto.setShopcd(shopcd);
		
		ShoppingMallDao dao = new ShoppingMallDao();
		
		try {
			URL imageIconS = getClass().getResource("/icons/24.jpg");
			Icon IconS1 = new ImageIcon(imageIconS);
			if(status.equals("save")) {
				int result = dao.insertprodReceiveSet(dto);
				if(result!=0) {
					
					 JOptionPane.showConfirmDialog(null, "세트 정보를 저장했습니다.",
								"세트",  JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, IconS1);
				}
				else {
					JOptionPane.showConfirmDialog(null, "세트 정보저장을 실패했습니다..",
							"세트",  JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, IconS1);
				}
			}
			else if(status.equals("modify")) {
				// seq is set only by init, so modify works only after a set has been loaded.
				if(seq !=null  && seq.length()!=0) {
					int result = dao.updateprodReceiveSet(dto,seq);
					if(result!=0) {
						JOptionPane.showConfirmDialog(null, "세트 정보를 수정했습니다.",
								"세트",  JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, IconS1);
					}
					else {
						JOptionPane.showConfirmDialog(null, "세트 정보 수정에 실패했습니다..",
								"세트",  JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, IconS1);
					}
				}
				else {
					JOptionPane.showConfirmDialog(null, "선택된 세트 정보가 없습니다.다시 확인 부탁드립니다.",
							"세트",  JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, IconS1);
				}
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Swaps the content pane between the form (0) and the progress panel (1), fixing the size and
	 * resetting totalcount each time. Case 1 also creates and starts a new worker, and any other
	 * value leaves the content pane empty.
	 */
	private void win_change(final int panelIndex) {

		setModal(true);
		getContentPane().removeAll();
		setSize(new java.awt.Dimension(1070, 920));
		setResizable(false);
		// Resetting here makes the bar count of each run start at zero.
		totalcount = 0;
		switch (panelIndex) {
		case 0:
			getContentPane().add(panel_work, BorderLayout.CENTER);
			revalidate();
			repaint();
			// For a modal dialog the first setVisible(true) blocks this call until the dialog is
			// hidden, while events keep being dispatched. Once the dialog is showing, later calls
			// return at once, so case 1 goes on to start the worker.
			setVisible(true);
			break;
		case 1:
			getContentPane().add(panel_progress, BorderLayout.CENTER);
			revalidate();
			repaint();
			setVisible(true);
			// A SwingWorker executes only once, so each search builds a new one. process is called
			// directly instead of through publish, and it queues its own UI work.
			TaskBackground = new SwingWorker<Void, ProductResultDto>() {
				// Receives each page that APIRunable fetches, on the worker thread.
				private CompletionHandler<ProductResultDto, Void> callback = new CompletionHandler<ProductResultDto, Void>() {

					@Override
					public void completed(ProductResultDto result, Void attachment) {
						if (isCancelled()) {
							resultProdList.clear();
						}
						// Locks the map while storing the page and checking whether all pages are
						// in. progress_count is incremented before process reads it, so the log
						// line for page 2 shows 2. With totalpage 3, page 1 stored by
						// doInBackground plus pages 2 and 3 stored here make the size 3, which
						// triggers finsh.
						synchronized (resultProdList) {
							ProductResultDto productDomesin = result;
							resultProdList.put(productDomesin.current_page, productDomesin);
							progress_count++;
							process(Arrays.asList(productDomesin));
							YDMAStringUtil.Print("맴사이즈는 ? " + resultProdList.keySet().size());
							if (resultProdList.keySet().size() == totalpage)
								finsh(totalpage);
						}
					}

					@Override
					public void failed(Throwable exc, Void attachment) {
						// Any failure drops every page collected so far, shows the error and stops
						// the run, so no finsh follows and the listener is never called for it.
						resultProdList.clear();
						YDMAStringUtil.Print(exc.getMessage());
						YDMAStringUtil.Print("실패 콜백 완료");
						setText("상품 가져오기에 실패했습니다: " + exc.getMessage());
						cancel(true);
					}
				};

				// Runs off the event thread. It clears old pages, builds the query, fetches the
				// count and page 1, sets the bar maximum to the product total, then fetches the
				// later pages one by one. An exception from the first fetch ends the run and is
				// reported in done().
				@Override
				protected Void doInBackground() throws Exception {
					// Swing components are touched from this thread only through invokeLater.
					SwingUtilities.invokeLater(() -> progressBar.setStringPainted(true));
					resultProdList.clear();
					setText("-------- 상품 가져오기를 시작합니다 -----------");
					parameters = getProductQueryParameters();
					ProductResultDto productDome = getFirstApiProduct(1, parameters);
					// Example: a count of 250 gives total_page "3", so pages 2 and 3 follow.
					totalpage = YDMAStringUtil.convertToInt(productDome.total_page);

					final String title = String.format("총페이지 :%s 페이지 , 총데이타 수: %s 건 입니다.",
							productDome.total_page, productDome.total_count);
					
					count = Integer
							.parseInt(productDome.total_count.equals("") ? "0" : productDome.total_count);
					SwingUtilities.invokeLater(() -> progressBar.setMaximum(Integer
							.parseInt(productDome.total_count.equals("") ? "0" : productDome.total_count)));

					setText(title);
					// Page 1 is stored here so that the size check in completed counts it.
					resultProdList.put("1", productDome);
					// A count of up to 100, or an empty count giving "0", finishes after this
					// single page. finsh then reports the one stored page, even when it holds no
					// items.
					if (productDome.total_page.equals("1") || productDome.total_page.equals("0")) {
						setProgress(1);
						process(Arrays.asList(productDome));
						finsh(1);
					} else {
						setText("1페이지 가져오기를 완료 했습니다.");
						process(Arrays.asList(productDome));
						
						// Each call fetches and reports one page before returning, so pages arrive
						// in order. Cancellation, including the one made by failed, is checked
						// after each page.
						for (int k = 2; k <= totalpage; k++) {
							getApiProduct(k, parameters, callback);
							if (isCancelled()) {
								resultProdList.clear();
								return null;
							}
						}
					}
					return null;
				}

				// An error thrown by doInBackground (the first page's count or fetch) is shown.
				@Override
				protected void done() {
					try {
						if (!isCancelled()) get();
					} catch (Exception e) {
						setText("상품 가져오기에 실패했습니다: " + e.getCause());
					}
				}

				// Queues the final UI updates, then calls the dialog's listener directly on the
				// calling thread, which is the worker thread here, with the whole page map, the
				// query parameters and catNm.
				protected void finsh(int val) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
					// The bar's maximum is the product total, so setting the value to count fills
					// the bar.
					progressBar.setValue(count);
					progressBar.setStringPainted(true);
					final String text = "도매몰에서  상품 데이타를 가져오기를 완료 했습니다.";
					txtLog.append(text + "\n");
					txtLog.setCaretPosition(txtLog.getDocument().getLength());
					URL imageIconS = getClass().getResource("/icons/N완료S.png");
					ImageIcon imageIconS1 = new ImageIcon(imageIconS);
					// The completion icon replaces the cancel icon, and the same button then
					// returns to the form.
					btnCancle.setIcon(imageIconS1);
						}
					});
					
					  // The map passed is resultProdList itself, not a copy.
					  ProductUpdateDomeMallAllDialog.get().iShopDomeMallAllDataListener.onDataBind(resultProdList,null,parameters,catNm);
				
				}

				protected void setProgress(final Integer value) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							progressBar.setValue(value);
							progressBar.setString(String.valueOf(value) + "%");
						}
					});
				}

				// Appends one log line and scrolls to the end on the event thread, so it can be
				// called from any thread.
				protected synchronized void setText(final String message) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							txtLog.append(message + "\n");
							txtLog.setCaretPosition(txtLog.getDocument().getLength());
						}
					});
				}

				@Override
				protected synchronized void process(final List<ProductResultDto> chunks) {
					// The page number is captured now, because progress_count may change before
					// the queued runnable runs.
					final int page_count = progress_count;
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
					for (final ProductResultDto result : chunks) {
						final String text = String.format("%s 페이지를 가져왔습니다. ", page_count);
						txtLog.append(text + "\n");
						txtLog.setCaretPosition(txtLog.getDocument().getLength());
						// The bar counts items rather than pages, matching its maximum of
						// total_count.
						totalcount += result.items.size();
						for (final ProductItemDto item : result.items) {
							final String code = "[" + item.getIcode() + "] " + item.getIname();
							txtLog.append(code + "\n");
							txtLog.setCaretPosition(txtLog.getDocument().getLength());
						}
					}
					progressBar.setStringPainted(true);
					progressBar.setValue(totalcount);
					panel_progress.revalidate();
					panel_progress.repaint();
						}
					});
				}

			};
			TaskBackground.execute();
			break;
		}

	}


	/**
	 * Forwards data to the listener of the current dialog, passing null in place of the listener
	 * argument.
	 */
	IShopDosinDataListener onCallbackData = new IShopDosinDataListener() {

		@Override
		public void onDataBind(Map<String, ProductResultDto> datalist, Object listener, Map<String, String> parameters,String catNm) {
			ProductUpdateDomeMallAllDialog.get().iShopDomeMallAllDataListener.onDataBind(datalist, null, parameters,catNm);
		}

	};
	
	private JLabel label;
	private JTextField txtDelvCostMin;
	private JTextField txtDelvCostMax;
	private JTextField txtReturnDelvCostMin;
	private JLabel lblNewLabel_2;
	private JLabel label_5;
	private JLabel lblNewLabel_3;
	private JTextField txtReturnDelvCostMax;
	private JLabel label_8;
	private JLabel lblNewLabel_4;
	private JLabel lblNewLabel_5;
	private JLabel lblNewLabel_6;
	JPanel panel_6;
	private JTextField textField;
	private JButton btnNewButton_2;
	private JTextField textField_1;

	/**
	 * Counts the matching products first, then loads page `page` in blocks of 100. An empty count
	 * returns total_page "0", an empty total_count and no items. Example: count "0" gives total_page
	 * "0", "100" gives "1", and "101" gives "2". An exception is printed and thrown on to the
	 * caller.
	 */
	public ProductResultDto getFirstApiProduct(final int page, final Map<String, String> parameters)
			throws Exception {
		
		final ProductResultDto prodresult = new ProductResultDto();
		final List<ProductItemDto> proditems = new ArrayList<ProductItemDto>();
		try {
			String count = ShopProductDao.get().getCountShopProdInfoForUpdate(parameters);

			if(count.equals("")) {
				prodresult.total_page = "0";
				prodresult.total_count = "";
				prodresult.current_page = Integer.toString(page);
				prodresult.items = proditems;
				return prodresult;
			}
			
			// A count that is not a plain integer makes parseInt throw, and the catch below prints
			// that exception and throws it on.
			prodresult.total_page = Integer.toString((int) Math.ceil(Integer.parseInt(count) / 100.0));
			prodresult.total_count = count;
			prodresult.current_page = Integer.toString(page);
			
			// Fetches 100 rows per page, the same divisor used for total_page above.
			List<ShopProductDto> prodList = ShopProductDao.get().getShopProductInfoForUpdate(parameters, 100, page);
			for (ShopProductDto proddto : prodList) {
				ProductItemDto dto = new ProductItemDto();
				dto.setSelect_option(proddto.getSelect_option()); // 세트구성
				dto.setIname(proddto.getGoods_nm()); // 상품명
				dto.setSearch(proddto.getGoods_keyword()); // 검색어
				dto.setIcode(proddto.getModel_nm()); // 모델코드
				dto.setBrand(proddto.getBrand_nm()); // 브랜드명
				dto.setIcode(proddto.getCompayny_goods_cd()); // 사방넷코드(업체코드)
				dto.setVender_code(proddto.getPartner_id()); // 공급사코드
				dto.setKeyword(proddto.getGoods_search()); // 기타검색어
				dto.setR_delivery_amount(proddto.getDelv_r_cost()); // 반품비용
				
				// The deepest non-empty class code becomes the category: with class_cd3 set and
				// class_cd4 empty, depth is "3" and cid is class_cd3. If all four codes are empty,
				// neither depth nor cid is set.
				if (!proddto.getClass_cd4().equals("")) {
					dto.setCate_depth("4");
					dto.setCid(proddto.getClass_cd4());
				} else if (!proddto.getClass_cd3().equals("")) {
					dto.setCate_depth("3");
					dto.setCid(proddto.getClass_cd3());
				} else if (!proddto.getClass_cd2().equals("")) {
					dto.setCate_depth("2");
					dto.setCid(proddto.getClass_cd2());
				} else if (!proddto.getClass_cd1().equals("")) {
					dto.setCate_depth("1");
					dto.setCid(proddto.getClass_cd1());
				}
				// 샵코드 정보 뽑기
				String json = proddto.getShop_cid_info();
				// shop_cid_info holds a JSON array of ShopCateItem. Each entry with a non-empty
				// cid is routed by its shop code to the matching setter, and codes not listed are
				// ignored. A parse error fails the whole page.
				ObjectMapper mapper = new ObjectMapper();
				ShopCateItem[] response = mapper.readValue(json, ShopCateItem[].class);
				for (ShopCateItem shopCateItem : response) {
					if (shopCateItem.cid.equals(""))
						continue;
					switch (shopCateItem.shopcd) {
					case "shop0004": // 인터파크
						dto.setEs_interpark(shopCateItem.getCid());
						break;
					case "shop0007": // GS샵
						dto.setEs_gsshop(shopCateItem.getCid());
						break;
					case "shop0055": // 스토어팜
						dto.setEs_storefarm(shopCateItem.getCid());
						break;
					case "shop0075": // 쿠팡
						dto.setEs_coupang(shopCateItem.getCid());
						break;
					case "shop0076": // 티몬
						dto.setEs_tmon(shopCateItem.getCid());
						break;
					case "shop0106": // 멜치
						dto.setEs_melchi(shopCateItem.getCid());
						break;
					case "shop0233": // 72시쇼핑
						dto.setEs_seventytwo(shopCateItem.getCid());
						break;
					case "shop0273": // 카카오 쇼핑 하기
						dto.setEs_kakao(shopCateItem.getCid());
						break;
					case "shop0287": // 위메프
						dto.setEs_wemarket(shopCateItem.getCid());
						break;
					case "shop00671": // 옥션
						dto.setEs_auction(shopCateItem.getCid()); // 카테코드 입력
						dto.setEsm_auction(shopCateItem.getEsm_auction()); // esm카테 입력
						break;
					case "shop00681": // G마켓
						dto.setEs_gmarket(shopCateItem.getCid()); // 카테코드 입력
						dto.setEsm_gmarket(shopCateItem.getEsm_gmarket());  // esm카테코드
						break;
					case "shop0372": // 롯데온
						dto.setEs_lotteon(shopCateItem.getCid());
						break;
					case "shop0411": // SSG(ssg + emart몰)
						dto.setEs_ssg(shopCateItem.getCid());
						break;
					case "shop9982": // 토스쇼핑
						dto.setEs_tossShopping(shopCateItem.getCid());
						break;
					case "shop9984": // 올웨이즈
						dto.setEs_alwayz(shopCateItem.getCid());
						break;
					case "shop00031": // 11번가
						dto.setEs_11st(shopCateItem.getCid());
						break;
					}
				}

				dto.setText_option(proddto.getText_option()); // 옵션
				dto.setMaker(proddto.getMaker()); // 제조사
				dto.setIcountry(proddto.getOrigin()); // 원산지
				dto.setStatus(proddto.getStatus());
				dto.setTax(proddto.getTax_yn()); // 과세 면세 구분
				dto.setDelivery_type(proddto.getDelv_type()); // 배송비 타입
				dto.setDelivery_amount(proddto.getDelv_cost());
				dto.setPrice(proddto.getGoods_cost()); // 판매가격
				dto.setPrice(proddto.getGoods_cost()); // 공급가격
				dto.setPrice_consumer(proddto.getGoods_consumer_price()); // 소비자가격
				dto.setIslimit(proddto.getIslimit()); // 가격준수여부
				dto.setLimit_price(proddto.getLimit_price()); // 가격준수 가격
				dto.setIs_overseas(proddto.getIs_overseas()); // 해외직배송상품여부
				dto.setAdult(proddto.getAdult()); // 성인상품
				dto.setIsreturn(proddto.getIsreturn()); // 반품 가능 여부
				dto.setItype(proddto.getItype()); // 주문제작상품 여부
				// Ten image slots, filled in order from the main image path and paths 1 to 9.
				String[] img = new String[10];
				img[0] = proddto.getImg_path();
				img[1] = proddto.getImg_path1();
				img[2] = proddto.getImg_path2();
				img[3] = proddto.getImg_path3();
				img[4] = proddto.getImg_path4();
				img[5] = proddto.getImg_path5();
				img[6] = proddto.getImg_path6();
				img[7] = proddto.getImg_path7();
				img[8] = proddto.getImg_path8();
				img[9] = proddto.getImg_path9();
				dto.setImg(img); // 이미지 설정
				dto.setContent(proddto.getGoods_remarks()); // 상세 설명

				// 인증 유형 구분 및 인증번호
				dto.setCert_type(proddto.getCert_type());
				dto.setCert(proddto.getCert());
				dto.setCert_no(proddto.getCertno());

				// 고시정보
				dto.setGosi_code(proddto.getProp1_cd()); // 고시정보 분류 CODE
				dto.setGosi1(proddto.getProp_val1()); // 품목명
				dto.setGosi2(proddto.getProp_val2());// 품명 및 모델명
				dto.setGosi3(proddto.getProp_val3());// 인증허가사항
				dto.setGosi4(proddto.getProp_val4());// 제조자
				dto.setGosi5(proddto.getProp_val5());// 제조년월
				dto.setGosi6(proddto.getProp_val6());// 제조국
				dto.setGosi7(proddto.getProp_val7());// 사용연령 또는 권장사용연령,사용시 주의사항
				dto.setGosi8(proddto.getProp_val8());// A/S책임자와 전화번호
				dto.setGosi9(proddto.getProp_val9());// 소비자 상담관련 전화번호
				dto.setGosi10(proddto.getProp_val10());// 품질보증기준
				dto.setGosi11(proddto.getProp_val11());// 공급자
				dto.setGosi12(proddto.getProp_val12());// 공연명
				dto.setGosi13(proddto.getProp_val13());// 장소
				dto.setGosi14(proddto.getProp_val14());// 공연시간
				dto.setGosi15(proddto.getProp_val15());// 가격
				dto.setGosi16(proddto.getProp_val16());// 출연진
				dto.setGosi17(proddto.getProp_val17());// 이용상 주의사항
				dto.setGosi18(proddto.getProp_val18());// 관람장련 유의사항
				dto.setGosi19(proddto.getProp_val19());// 티켓 수령 및 교환 취소 방법
				dto.setGosi20(proddto.getProp_val20());// 제작진
				dto.setGosi21(proddto.getProp_val21());// 기획사
				dto.setGosi22(proddto.getProp_val22());// 권장시용연령
				dto.setPa_gmarket(proddto.getGmcategnm()); // G마켓 카테고리 명
				dto.setDelivery_qty(proddto.getDelv_qty()); // 배송가능수량
				// Rows keep the order in which the DAO returned them.
				proditems.add(dto);
			}
			prodresult.items = proditems;
			return prodresult;

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * This is not a Runnable. run() is called directly by getApiProduct, so each page is fetched
	 * on the calling thread, which here is the worker thread. Errors inside the inner try are
	 * printed and rethrown, so they are routed to failed(), as is an exception thrown by
	 * completed() itself.
	 */
	private static class APIRunable {
		int page;

		Map<String, String> parameters;

		CompletionHandler<ProductResultDto, Void> callback;

		public APIRunable(int page, Map<String, String> parameters, CompletionHandler<ProductResultDto, Void> callback) {
			this.page = page;
			this.parameters = parameters;
			this.callback = callback;
		}

		public void run() {
			try {
				// Mirrors the mapping in getFirstApiProduct field for field, so a change to one
				// should be made in both. There is no count here, so total_page and total_count
				// are not assigned for these later pages.
				final ProductResultDto prodresult = new ProductResultDto();
				final List<ProductItemDto> proditems = new ArrayList<ProductItemDto>();
				// current_page is set before the fetch. A page whose fetch or mapping fails is
				// reported through failed() rather than completed().
				prodresult.current_page = Integer.toString(page);
				try {
					// Called from doInBackground only with page 2 or higher, at 100 rows per page.
					List<ShopProductDto> prodList = ShopProductDao.get().getShopProductInfoForUpdate(parameters,100,page);
					for (ShopProductDto proddto : prodList) {
						ProductItemDto dto = new ProductItemDto();
						dto.setSelect_option(proddto.getSelect_option()); // 세트구성
						dto.setIname(proddto.getGoods_nm()); // 상품명
						dto.setSearch(proddto.getGoods_keyword()); // 검색어
						dto.setIcode(proddto.getModel_nm()); // 모델코드
						dto.setBrand(proddto.getBrand_nm()); // 브랜드명
						dto.setIcode(proddto.getCompayny_goods_cd()); // 사방넷코드(업체코드)
						dto.setVender_code(proddto.getPartner_id()); // 공급사코드
						dto.setKeyword(proddto.getGoods_search()); // 기타검색어
						dto.setR_delivery_amount(proddto.getDelv_r_cost()); // 반품비용
						
						// Same deepest-class-code rule as in getFirstApiProduct.
						if (!proddto.getClass_cd4().equals("")) {
							dto.setCate_depth("4");
							dto.setCid(proddto.getClass_cd4());
						} else if (!proddto.getClass_cd3().equals("")) {
							dto.setCate_depth("3");
							dto.setCid(proddto.getClass_cd3());
						} else if (!proddto.getClass_cd2().equals("")) {
							dto.setCate_depth("2");
							dto.setCid(proddto.getClass_cd2());
						} else if (!proddto.getClass_cd1().equals("")) {
							dto.setCate_depth("1");
							dto.setCid(proddto.getClass_cd1());
						}
						// 샵코드 정보 뽑기
						String json = proddto.getShop_cid_info();
						// Same shop code routing as in getFirstApiProduct; a parse error is
						// rethrown by the inner catch and reported through failed().
						ObjectMapper mapper = new ObjectMapper();
						ShopCateItem[] response = mapper.readValue(json, ShopCateItem[].class);
						for (ShopCateItem shopCateItem : response) {
							if (shopCateItem.cid.equals(""))
								continue;
							switch (shopCateItem.shopcd) {
							case "shop0004": // 인터파크
								dto.setEs_interpark(shopCateItem.getCid());
								break;
							case "shop0007": // GS샵
								dto.setEs_gsshop(shopCateItem.getCid());
								break;
							case "shop0055": // 스토어팜
								dto.setEs_storefarm(shopCateItem.getCid());
								break;
							case "shop0075": // 쿠팡
								dto.setEs_coupang(shopCateItem.getCid());
								break;
							case "shop0076": // 티몬
								dto.setEs_tmon(shopCateItem.getCid());
								break;
							case "shop0106": // 멜치
								dto.setEs_melchi(shopCateItem.getCid());
								break;
							case "shop0233": // 72시쇼핑
								dto.setEs_seventytwo(shopCateItem.getCid());
								break;
							case "shop0273": // 카카오 쇼핑 하기
								dto.setEs_kakao(shopCateItem.getCid());
								break;
							case "shop0287": // 위메프
								dto.setEs_wemarket(shopCateItem.getCid());
								break;
							case "shop00671": // 옥션
								dto.setEs_auction(shopCateItem.getCid()); // 카테코드 입력
								dto.setEsm_auction(shopCateItem.getEsm_auction()); // esm카테 입력
								break;
							case "shop00681": // G마켓
								dto.setEs_gmarket(shopCateItem.getCid()); // 카테코드 입력
								dto.setEsm_gmarket(shopCateItem.getEsm_gmarket());  // esm카테코드
								break;
							case "shop0372": // 롯데온
								dto.setEs_lotteon(shopCateItem.getCid());
								break;
							case "shop0411": // SSG(ssg + emart몰)
								dto.setEs_ssg(shopCateItem.getCid());
								break;
							case "shop9982": // 토스쇼핑
								dto.setEs_tossShopping(shopCateItem.getCid());
								break;
							case "shop9984": // 올웨이즈
								dto.setEs_alwayz(shopCateItem.getCid());
								break;
							case "shop00031": // 11번가
								dto.setEs_11st(shopCateItem.getCid());
								break;
							}
						}

						dto.setText_option(proddto.getText_option()); // 옵션
						dto.setMaker(proddto.getMaker()); // 제조사
						dto.setIcountry(proddto.getOrigin()); // 원산지
						dto.setStatus(proddto.getStatus());
						dto.setTax(proddto.getTax_yn()); // 과세 면세 구분
						dto.setDelivery_type(proddto.getDelv_type()); // 배송비 타입
						dto.setDelivery_amount(proddto.getDelv_cost());
						dto.setPrice(proddto.getGoods_cost()); // 판매가격
						dto.setPrice(proddto.getGoods_cost()); // 공급가격
						dto.setPrice_consumer(proddto.getGoods_consumer_price()); // 소비자가격
						dto.setIslimit(proddto.getIslimit()); // 가격준수여부
						dto.setLimit_price(proddto.getLimit_price()); // 가격준수 가격
						dto.setIs_overseas(proddto.getIs_overseas()); // 해외직배송상품여부
						dto.setAdult(proddto.getAdult()); // 성인상품
						dto.setIsreturn(proddto.getIsreturn()); // 반품 가능 여부
						dto.setItype(proddto.getItype()); // 주문제작상품 여부
						String[] img = new String[10];
						img[0] = proddto.getImg_path();
						img[1] = proddto.getImg_path1();
						img[2] = proddto.getImg_path2();
						img[3] = proddto.getImg_path3();
						img[4] = proddto.getImg_path4();
						img[5] = proddto.getImg_path5();
						img[6] = proddto.getImg_path6();
						img[7] = proddto.getImg_path7();
						img[8] = proddto.getImg_path8();
						img[9] = proddto.getImg_path9();
						dto.setImg(img); // 이미지 설정
						dto.setContent(proddto.getGoods_remarks()); // 상세 설명
		
						// 인증 유형 구분 및 인증번호
						dto.setCert_type(proddto.getCert_type());
						dto.setCert(proddto.getCert());
						dto.setCert_no(proddto.getCertno());
		
						// 고시정보
						dto.setGosi_code(proddto.getProp1_cd()); // 고시정보 분류 CODE
						dto.setGosi1(proddto.getProp_val1()); // 품목명
						dto.setGosi2(proddto.getProp_val2());// 품명 및 모델명
						dto.setGosi3(proddto.getProp_val3());// 인증허가사항
						dto.setGosi4(proddto.getProp_val4());// 제조자
						dto.setGosi5(proddto.getProp_val5());// 제조년월
						dto.setGosi6(proddto.getProp_val6());// 제조국
						dto.setGosi7(proddto.getProp_val7());// 사용연령 또는 권장사용연령,사용시 주의사항
						dto.setGosi8(proddto.getProp_val8());// A/S책임자와 전화번호
						dto.setGosi9(proddto.getProp_val9());// 소비자 상담관련 전화번호
						dto.setGosi10(proddto.getProp_val10());// 품질보증기준
						dto.setGosi11(proddto.getProp_val11());// 공급자
						dto.setGosi12(proddto.getProp_val12());// 공연명
						dto.setGosi13(proddto.getProp_val13());// 장소
						dto.setGosi14(proddto.getProp_val14());// 공연시간
						dto.setGosi15(proddto.getProp_val15());// 가격
						dto.setGosi16(proddto.getProp_val16());// 출연진
						dto.setGosi17(proddto.getProp_val17());// 이용상 주의사항
						dto.setGosi18(proddto.getProp_val18());// 관람장련 유의사항
						dto.setGosi19(proddto.getProp_val19());// 티켓 수령 및 교환 취소 방법
						dto.setGosi20(proddto.getProp_val20());// 제작진
						dto.setGosi21(proddto.getProp_val21());// 기획사
						dto.setGosi22(proddto.getProp_val22());// 권장시용연령
						dto.setPa_gmarket(proddto.getGmcategnm()); // G마켓 카테고리 명
						dto.setDelivery_qty(proddto.getDelv_qty()); // 배송가능수량
						proditems.add(dto);
					}
					prodresult.items = proditems;

				} catch (Exception e) {
					e.printStackTrace();
					throw e;
				}
				// The page is reported only after every one of its rows has been mapped.
				callback.completed(prodresult, null);
			} catch (Exception e) {
				callback.failed(e, null);
			}
		}
	}

	/**
	 * Synchronized on the dialog, so two page fetches through it cannot overlap, and it returns
	 * only after the callback has run.
	 */
	public synchronized void getApiProduct(final int page, final Map<String, String> parameters,
			final CompletionHandler<ProductResultDto, Void> callback) {
		APIRunable api = new APIRunable(page, getProductQueryParameters(), callback);
		api.run();
	}
}
