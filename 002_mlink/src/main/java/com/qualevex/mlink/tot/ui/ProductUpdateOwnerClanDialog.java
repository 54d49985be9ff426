/*
 * Shows a modal Swing dialog where the user sets product filters, saves or reloads them as named
 * sets, and runs a paged product fetch. The search button swaps in a progress panel and starts a
 * SwingWorker. The worker counts matches and reads page 1, then reads each later page of 100 rows
 * in turn through APIRunable. Its callback stores each page in resultProdList and logs it on the
 * event thread. Once the map holds every page, finsh passes it with the query parameters to the
 * listener given to show. get, setRoad and finsh reach the dialog through the static instance that
 * show sets.
 */
package com.qualevex.mlink.tot.ui;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOwnerClanDataListener;
import com.qualevex.mlink.shop.common.ShopRadioButton;
import com.qualevex.mlink.shop.dao.ProdReceiveSetDto;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkCateDao;
import com.qualevex.mlink.shop.ownerclan.CategoryItemOwnerClanDto;
import com.qualevex.mlink.shop.ownerclan.OwnerClanSessonUtil;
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.channels.CompletionHandler;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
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
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.border.MatteBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.jdatepicker.impl.JDatePanelImpl;
import org.jdatepicker.impl.JDatePickerImpl;
import org.jdatepicker.impl.UtilDateModel;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.remote.SessionId;

/**
 * Only one dialog is tracked at a time: show stores the new dialog in instance, and close disposes
 * it and clears the field. finsh, setRoad and onCallbackData go through that field, not through
 * this, to reach the shell and the listener.
 */
public class ProductUpdateOwnerClanDialog extends JDialog {

	/**
	 * Set by show and cleared by close; get returns it. finsh and onCallbackData dereference it to
	 * reach the listener, so they require it to be non-null when they run.
	 */
	static ProductUpdateOwnerClanDialog instance = null;

	Shell shell;

	/**
	 * Holds the raw body returned by the auth request in init. It is static, so a failed request
	 * leaves the value from an earlier dialog in place.
	 */
	static String token;
	/**
	 * driver, loginCookies and sessionId are filled by initOwnerClanLogin from a browser login;
	 * when that login throws they keep their previous values, which start as null.
	 */
	ChromeDriver driver;
	Map<String,String> loginCookies;
	SessionId sessionId;

	/**
	 * Receives the fetched pages: finsh and onCallbackData call its onDataBind with the page map,
	 * the query parameters and catNm.
	 */
	IShopOwnerClanDataListener iShopOwnerclanDataListener;
	

	public static ProductUpdateOwnerClanDialog get()
	{
		return instance;
	}
	
	/**
	 * Schedules disposal on the event thread and returns at once. The runnable sleeps one second
	 * on that thread, so the whole Swing UI stops responding for that second before instance is
	 * disposed and set to null.
	 */
	public static void close() throws InvocationTargetException, InterruptedException {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				try {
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
	 * Shared by two builders. setSave fills it with the full form map through
	 * getProductQueryParameters, while a search overwrites it with the smaller query map from
	 * getProdQueryParam, which finsh then passes on. The field holds whichever map was built last.
	 */
	Map<String, String> parameters = null;
	/**
	 * Fetched pages keyed by page number as a string, for example "1" and "2". The worker clears
	 * it at start and on cancel, and its size is compared with totalpage to decide when every page
	 * has arrived.
	 */
	Map<String, ProductResultDto> resultProdList = new HashMap();
	int resultMapKey = 1;
	boolean hasNext = false;
	String query;
	int totalpage = 0;

	/**
	 * Count of pages received so far. The search button resets it to 1 for page 1, and each
	 * completed callback adds one before the page is logged, so the log line for the second page
	 * reads 2.
	 */
	int progress_count = 1;
	int count = 0;
	/**
	 * Running item total shown on the progress bar. win_change resets it to zero, process adds
	 * each page's item count, and finsh recomputes it from the whole map.
	 */
	int totalcount = 0;
	static int after = 0;
	static int first = 1000;
	private JTextField txtSearchKeyword;
	/**
	 * Sequence key of the set last loaded through init(ProdReceiveSetDto). The modify path of
	 * setSave refuses to run while it is null or empty.
	 */
	private String seq;
	boolean stopFlag = true;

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

	ShopRadioButton rdoProdList;
	ShopRadioButton rdoVendorList;
	ShopRadioButton rdoOverseas;
	ShopRadioButton rdoTax;
	ShopRadioButton rdoAdult;
	ShopRadioButton rdoProdStatus;
	ShopRadioButton rdopriceObey;
	ShopRadioButton rdosongjang;
	ShopRadioButton rdoReturnPossible;
	ShopRadioButton rdoOption;

	JCheckBox chkDeleveryAll;// 무료배송
	JCheckBox chkDeleveryBasic;// 선불
	JCheckBox chkDeleveryFree;// 착불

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

	JComboBox cbo_cid1;
	JComboBox cbo_cid2;
	JComboBox cbo_cid3;
	JButton btnSearch;

	JPanel pnl_contentCat;

	JDatePanelImpl datePanel_From;
	JDatePickerImpl datePickerFrom;
	JDatePanelImpl datePanel_To;
	JDatePickerImpl datePickerTo;
	UtilDateModel model_From = null;
	UtilDateModel model_To = null;

	/**
	 * Selectors for CalendarUtil.getDate. DATE_오늘 has no case there, so both ends of the range
	 * stay at the current date.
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
	 * Column headers for the chosen-category table, added in initialize_bind: three name columns
	 * plus a CID column that is shrunk to zero width.
	 */
	private Vector<String> cat_column = new Vector();
	/**
	 * Holds the chosen categories, one row per category: three display names and the CID in column
	 * 3. Rows come from btn_catAdd or init(dto), and the parameter builders and setSave read them
	 * back.
	 */
	DefaultTableModel cat_model;
	Vector<String> cat_row;
	private JTable cat_table;
	private JTextField txtPriceMin;
	private JTextField txtPriceMax;
	SwingWorker<Void, ProductResultDto> TaskBackground;
	private String catNm;
	private JButton btnSave;
	private JButton btnNewButton;
	private JLabel label;

	private static class CalendarUtil {
		/**
		 * For every selector except DATE_전체, to is the current date and from is moved back by the
		 * chosen span. DATE_전체 returns a fixed span and skips the calendar reads. For DATE_7일 run
		 * on the 10th of a month, from is the 3rd of that month and to is the 10th.
		 */
		public static CalendarDto getDate(int day) {
			CalendarDto calendarDto = new CalendarDto();
			Calendar oCalendar_from = Calendar.getInstance();
			Calendar oCalendar_to = Calendar.getInstance();
			switch (day) {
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
				// Calendar.add keeps the date valid: going back one month from the 31st lands on
				// the last day of a shorter previous month, for example the 30th.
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
			case DATE_전체:
				// Months here follow Calendar numbering, where 0 is January and 11 is December.
				// This span therefore runs from the first day of its first year to the last day of
				// its last year.
				calendarDto.from_year = 2010;
				calendarDto.from_month = 0;
				calendarDto.from_day = 1;
				calendarDto.to_year = 2099;
				calendarDto.to_month = 11;
				calendarDto.to_day = 31;

				return calendarDto;
			}
			// The month fields hold Calendar.MONTH values, which start at 0; the date models take
			// the same numbering when these are passed to setDate.
			calendarDto.from_year = oCalendar_from.get(Calendar.YEAR);
			calendarDto.from_month = oCalendar_from.get(Calendar.MONTH);
			calendarDto.from_day = oCalendar_from.get(Calendar.DATE);

			calendarDto.to_year = oCalendar_to.get(Calendar.YEAR);
			calendarDto.to_month = oCalendar_to.get(Calendar.MONTH);
			calendarDto.to_day = oCalendar_to.get(Calendar.DATE);

			return calendarDto;
		}
	}

	/**
	 * Plain holder for the two dates computed by CalendarUtil; toString lists all six fields.
	 */
	private static class CalendarDto {
		@Override
		public String toString() {
			return "CalendarDto{from_year=" + from_year + ", from_month=" + from_month + ", from_day=" + from_day
					+ ", to_year=" + to_year + ", to_month=" + to_month + ", to_day=" + to_day + "}";
		}

		private int from_year;
		private int from_month;
		private int from_day;
		private int to_year;
		private int to_month;
		private int to_day;
	}

	/**
	 * Creates a Composite on the SWT shell, which SWT only allows on its display thread, and
	 * discards it. The returned object is a new, never-shown AWT Frame used as the dialog's owner.
	 */
	public static Frame getFrame(Shell shell) {
		new Composite(shell, SWT.NO_BACKGROUND);
		return new Frame();
	}

	/**
	 * Creates the dialog and records it, together with the shell, in the static field. The
	 * constructor builds the owner frame from the shell, so this must run on the SWT display
	 * thread; the form itself is built later on the Swing event thread.
	 */
	public static void show(Shell shell, IShopOwnerClanDataListener iShopOwnerClanDataListener) {
		instance = new ProductUpdateOwnerClanDialog(shell, iShopOwnerClanDataListener);
		instance.shell = shell;
	}

	/**
	 * 오너클랜 상품 쿼리 폼
	 * 
	 * @param shell
	 * @param iShopOwnerClanDataListener
	 */

	public ProductUpdateOwnerClanDialog(Shell shell, IShopOwnerClanDataListener iShopOwnerClanDataListener) {

		// The true flag makes the dialog modal; the owner is the throwaway frame from getFrame.
		super(getFrame(shell), "오너클랜 상품가져오기", true);
		
		this.iShopOwnerclanDataListener = iShopOwnerClanDataListener;
		setSize(new Dimension(1070, 878));
			// Sizing, title and the whole form build in initialize are deferred to the Swing event
			// thread, so the constructor returns before any control exists.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					setSize(new Dimension(1070, 878));
					setTitle("오너클랜 상품가져오기");
					setDefaultCloseOperation(DISPOSE_ON_CLOSE);
					setAlwaysOnTop(false);
					initialize();
				}
			});
	}

	/**
	 * Converts between a picker's text field and its value with the yyyy-MM-dd pattern. The
	 * parameter builders read that text straight from the fields as the search dates.
	 */
	public static class DateLabelFormatter extends JFormattedTextField.AbstractFormatter {

		private String datePattern = "yyyy-MM-dd";
		private SimpleDateFormat dateFormatter = new SimpleDateFormat(datePattern);

		@Override
		public Object stringToValue(String text) throws ParseException {
			return dateFormatter.parseObject(text);
		}

		@Override
		public String valueToString(Object value) throws ParseException {
			if (value != null) {
				// The value is expected to be a Calendar; a null value, meaning no date chosen,
				// shows as an empty field.
				Calendar cal = (Calendar) value;
				return dateFormatter.format(cal.getTime());
			}

			return "";
		}

	}

	@SuppressWarnings("unchecked")
	private void initialize_progress() {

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
		pnlBottom.setBounds(4, 740, 1042, 66);
		panel_progress.add(pnlBottom);
		pnlBottom.setLayout(null);

		URL imageIconS = getClass().getResource("/icons/N취소S.png");
		ImageIcon imageIconS1 = new ImageIcon(imageIconS);
		btnCancle = new JButton(imageIconS1);
		btnCancle.setBounds(800, 3, 296, 61);
		btnCancle.setContentAreaFilled(false);
		btnCancle.setFocusPainted(false);
		btnCancle.setBorderPainted(false);
		pnlBottom.add(btnCancle);

		// pnlBottom is reassigned here. The first bottom panel with the cancel button stays added
		// to panel_progress at overlapping bounds, and the field now refers to the second panel
		// holding the animated icon.
		pnlBottom = new JPanel();
		pnlBottom.setBounds(4, 740, 1042, 200);
		panel_progress.add(pnlBottom);
		pnlBottom.setLayout(null);

		URL imageIcon = getClass().getResource("/icons/수신중.gif");
		ImageIcon imageIcons = new ImageIcon(imageIcon);
		label = new JLabel(imageIcons);
		// Setting the label as image observer lets each new frame of the animated GIF repaint the
		// label.
		imageIcons.setImageObserver(label);
		label.setBounds(15, 1, 200, 150);
		pnlBottom.add(label);

		// Stops the worker and returns to the form. After finsh swaps in the completion icon the
		// same listener still runs, so the button then serves as the way back to the form.
		btnCancle.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// cancel(true) interrupts the worker thread, and the page loop and callback also
				// check isCancelled and clear the map themselves. On a worker that has already
				// finished it has no effect.
				TaskBackground.cancel(true);
				resultProdList.clear();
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
	 * Builds the search form on panel_work with absolute bounds. It then loads auth and categories
	 * (init), wires the listeners, fills the combos and the table (initialize_bind), and shows the
	 * form with win_change(0).
	 */
	private void initialize() {

		model_From = new UtilDateModel();
		model_To = new UtilDateModel();

		panel_work = new JPanel();
		panel_work.setBackground(UIManager.getColor("Button.background"));

		panel_work.setLayout(null);

		pnl_contentCat = new JPanel();
		pnl_contentCat.setBounds(5, 93, 1033, 715);
		panel_work.add(pnl_contentCat);
		pnl_contentCat.setBorder(new TitledBorder(
				new TitledBorder(UIManager.getBorder("TitledBorder.border"), "", TitledBorder.LEADING, TitledBorder.TOP,
						null, new Color(0, 0, 0)),
				"", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		pnl_contentCat.setLayout(null);

		btnClear = new JButton("Clear");
		btnClear.setForeground(new Color(255, 255, 255));
		btnClear.setBackground(new Color(68, 80, 94));
		btnClear.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btnClear.setBounds(697, 37, 105, 27);
		pnl_contentCat.add(btnClear);

		btn_catAdd = new JButton("추가");
		btn_catAdd.setForeground(new Color(255, 255, 255));
		btn_catAdd.setBackground(new Color(68, 80, 94));
		btn_catAdd.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btn_catAdd.setBounds(548, 37, 76, 27);
		
		
		
		
		pnl_contentCat.add(btn_catAdd);

		btn_catDelete = new JButton("삭제");
		btn_catDelete.setForeground(new Color(255, 255, 255));
		btn_catDelete.setBackground(new Color(68, 80, 94));
		btn_catDelete.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btn_catDelete.setBounds(625, 37, 70, 27);
		pnl_contentCat.add(btn_catDelete);

		cbo_cid1 = new JComboBox();
		cbo_cid1.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		cbo_cid1.setBackground(Color.WHITE);
		cbo_cid1.setBounds(10, 30, 165, 40);
		pnl_contentCat.add(cbo_cid1);

		cbo_cid2 = new JComboBox();
		cbo_cid2.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		cbo_cid2.setBackground(Color.WHITE);
		cbo_cid2.setBounds(190, 30, 165, 40);
		pnl_contentCat.add(cbo_cid2);

		JLabel label_2 = new JLabel(">");
		label_2.setBounds(177, 33, 10, 18);
		pnl_contentCat.add(label_2);

		JLabel label_6 = new JLabel(">");
		label_6.setBounds(359, 33, 10, 18);
		pnl_contentCat.add(label_6);

		cbo_cid3 = new JComboBox();
		cbo_cid3.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		cbo_cid3.setBackground(Color.WHITE);
		cbo_cid3.setBounds(369, 30, 165, 40);
		pnl_contentCat.add(cbo_cid3);

		JPanel panel_14 = new JPanel();
		panel_14.setBounds(550, 71, 460, 61);
		pnl_contentCat.add(panel_14);
		panel_14.setLayout(null);
		panel_14.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "상품가격", TitledBorder.LEADING,
				TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));

		txtPriceMin = new JTextField();
		txtPriceMin.setBounds(28, 25, 144, 24);
		panel_14.add(txtPriceMin);
		txtPriceMin.setColumns(10);

		JLabel lblNewLabel = new JLabel("원 이상 ~");
		lblNewLabel.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		lblNewLabel.setBounds(175, 28, 66, 18);
		panel_14.add(lblNewLabel);

		txtPriceMax = new JTextField();
		txtPriceMax.setColumns(10);
		txtPriceMax.setBounds(255, 25, 129, 24);
		panel_14.add(txtPriceMax);

		JLabel label_7 = new JLabel("원 이하");
		label_7.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		label_7.setBounds(385, 28, 66, 18);
		panel_14.add(label_7);

		JPanel panel_5 = new JPanel();
		panel_5.setBounds(550, 135, 460, 78);
		pnl_contentCat.add(panel_5);
		panel_5.setBorder(new TitledBorder(null, "검색어", TitledBorder.LEADING, TitledBorder.TOP,
				new Font("맑은 고딕", Font.PLAIN, 15), null));
		panel_5.setLayout(null);

		JLabel label_5 = new JLabel("상품명, 키워드를  검색합니다.");
		label_5.setFont(new Font("맑은 고딕", Font.BOLD, 15));
		label_5.setBounds(24, 52, 366, 18);
		panel_5.add(label_5);

		txtSearchKeyword = new JTextField();
		txtSearchKeyword.setBounds(14, 24, 376, 24);
		panel_5.add(txtSearchKeyword);
		txtSearchKeyword.setColumns(10);

		JPanel panel_4 = new JPanel();
		panel_4.setBounds(10, 227, 520, 140);
		pnl_contentCat.add(panel_4);
		panel_4.setBorder(
				new TitledBorder(null, "상품 코드", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), null));
		panel_4.setLayout(null);

		// Each CodeItem pairs the code later read by getSelectCode with its label. The last
		// argument is the code selected at start, and init(dto) restores a saved code through
		// setSelectValue.
		rdoProdList = new ShopRadioButton(Arrays.asList(new CodeItem("Y", "포함", "8, 27, 57, 27"),
				new CodeItem("N", "제외", "8, 73, 57, 27")), panel_4, 0, "Y");

		// Codes may be separated by commas or line breaks. The builders turn line breaks into
		// commas and drop empty pieces, so a blank line or a trailing comma adds nothing.
		txtProdCodeList = new JTextArea();

		
		JScrollPane scroll = new JScrollPane(txtProdCodeList, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		scroll.setBounds(78, 28, 391, 72);
		panel_4.add(scroll);
		scroll.setVisible(true);

		JLabel label_4 = new JLabel("(,) 컴마 또는 개행(enter)로 구분해 주세요.");
		label_4.setFont(new Font("맑은 고딕", Font.BOLD, 15));
		label_4.setBounds(78, 108, 319, 18);
		panel_4.add(label_4);

		JPanel panel_1 = new JPanel();
		panel_1.setLayout(null);
		panel_1.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "공급사 코드", TitledBorder.LEADING,
				TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));
		panel_1.setBounds(550, 227, 460, 140);
		pnl_contentCat.add(panel_1);

		rdoVendorList = new ShopRadioButton(Arrays.asList(new CodeItem("Y", "포함", "8, 27, 57, 27"),
				new CodeItem("N", "제외", "8, 73, 57, 27")), panel_1, 0, "Y");

		txtCompanyCodeList = new JTextArea();
		txtCompanyCodeList.setRows(5);
		txtCompanyCodeList.setBounds(78, 28, 366, 72);
		panel_1.add(txtCompanyCodeList);

		JLabel label_3 = new JLabel("(,) 컴마 또는 개행(enter)로 구분해 주세요.");
		label_3.setFont(new Font("맑은 고딕", Font.BOLD, 15));
		label_3.setBounds(78, 108, 319, 18);
		panel_1.add(label_3);

		JPanel panel_6 = new JPanel();
		panel_6.setBounds(10, 379, 520, 61);
		pnl_contentCat.add(panel_6);
		panel_6.setBorder(
				new TitledBorder(null, "해외직배송상품", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), null));
		panel_6.setLayout(null);

		// The empty code means all. getProdQueryParam copies the chosen code into both is_overseas
		// and islimit.
		rdoOverseas = new ShopRadioButton(Arrays.asList(new CodeItem("", "전체", "10, 29, 69, 27"),
				new CodeItem("0", "국내배송상품", "99, 29, 130, 27"), new CodeItem("1", "해외배송상품", "235, 29, 145, 27")), panel_6, 0, "");

		JPanel panel_3 = new JPanel();
		panel_3.setLayout(null);
		panel_3.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "베스트상품 및 기획전", TitledBorder.LEADING,
				TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));
		panel_3.setBounds(550, 379, 460, 61);
		pnl_contentCat.add(panel_3);

		JPanel panel_7 = new JPanel();
		panel_7.setBounds(10, 440, 520, 61);
		pnl_contentCat.add(panel_7);
		panel_7.setLayout(null);
		panel_7.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "과세여부", TitledBorder.LEADING,
				TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));

		rdoTax = new ShopRadioButton(Arrays.asList(new CodeItem("ALL", "전체", "10, 29, 69, 27"),
				new CodeItem("Y", "과세", "99, 29, 130, 27"), new CodeItem("N", "면세", "235, 29, 145, 27")), panel_7, 0,
				"ALL");

		JPanel panel_8 = new JPanel();
		panel_8.setBounds(550, 440, 460, 55);
		pnl_contentCat.add(panel_8);
		panel_8.setLayout(null);
		panel_8.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "반품가능여부", TitledBorder.LEADING,
				TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));

		rdoReturnPossible = new ShopRadioButton(Arrays.asList(new CodeItem("", "전체", "10, 25, 69, 27"),
				new CodeItem("1", "반품가능", "99, 25, 130, 27"), new CodeItem("0", "반품불가", "235, 25, 145, 27")), panel_8, 0,
				"");

		JPanel panel_10 = new JPanel();
		panel_10.setBounds(10, 510, 520, 61);
		pnl_contentCat.add(panel_10);
		panel_10.setLayout(null);
		panel_10.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "배송타입", TitledBorder.LEADING,
				TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));

		// All three delivery boxes start checked. setSave writes one deli_type[] entry per checked
		// box, and init(dto) ticks a box only when its code appears in the saved text.
		chkDeleveryAll = new JCheckBox("무료");

		chkDeleveryAll.setBounds(10, 25, 70, 27);
		chkDeleveryAll.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		chkDeleveryAll.setSelected(true);
		panel_10.add(chkDeleveryAll);

		chkDeleveryBasic = new JCheckBox("선불");
		chkDeleveryBasic.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		chkDeleveryBasic.setSelected(true);
		chkDeleveryBasic.setBounds(85, 25, 70, 27);
		panel_10.add(chkDeleveryBasic);

		chkDeleveryFree = new JCheckBox("착불");
		chkDeleveryFree.setBounds(160, 25, 70, 27);
		chkDeleveryFree.setSelected(true);
		chkDeleveryFree.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		panel_10.add(chkDeleveryFree);

		JPanel panel_11 = new JPanel();
		panel_11.setBounds(550, 510, 460, 61);
		pnl_contentCat.add(panel_11);
		panel_11.setLayout(null);
		panel_11.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "옵션여부", TitledBorder.LEADING,
				TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));

		rdoOption = new ShopRadioButton(Arrays.asList(new CodeItem("A", "전체", "10, 29, 69, 27"),
				new CodeItem("N", "일반상품", "99, 29, 130, 27"), new CodeItem("Y", "옵션상품", "235, 29, 145, 27")), panel_11, 0,
				"A");

		JPanel panel_12 = new JPanel();
		panel_12.setBounds(10, 575, 520, 61);
		pnl_contentCat.add(panel_12);
		panel_12.setLayout(null);
		panel_12.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "성인여부", TitledBorder.LEADING,
				TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));

		rdoAdult = new ShopRadioButton(Arrays.asList(new CodeItem("", "전체", "10, 29, 69, 27"),
				new CodeItem("2", "전체이용가", "99, 29, 130, 27"), new CodeItem("1", "성인용품", "235, 29, 130, 27")), panel_12, 0,
				"");

		JPanel panel_9 = new JPanel();
		panel_9.setBounds(550, 575, 460, 61);
		pnl_contentCat.add(panel_9);
		panel_9.setLayout(null);
		panel_9.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "가격준수여부", TitledBorder.LEADING,
				TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));

		rdopriceObey = new ShopRadioButton(
				Arrays.asList(new CodeItem("ALL", "전체", "10, 29, 69, 27"),
						new CodeItem("ONLY_PRICE_FREE", "가격자율 상품", "99, 29, 130, 27"),
						new CodeItem("ONLY_PRICE_FIX", "가격준수 상품", "235, 29, 145, 27")),
				panel_9, 0, "ALL");

		JPanel panel_2 = new JPanel();
		panel_2.setBounds(5, 0, 1033, 87);
		panel_work.add(panel_2);
		panel_2.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel_2.setLayout(null);
		JSpinner spinner = new JSpinner();
		spinner.setBounds(36, 36, 140, 24);
		Properties p = new Properties();
		p.put("text.today", "Today");
		p.put("text.month", "Month");
		p.put("text.year", "Year");
		// Both date panels share this label set, while the two pickers keep separate models,
		// model_From and model_To.
		datePanel_From = new JDatePanelImpl(model_From, p);
		datePickerFrom = new JDatePickerImpl(datePanel_From, new DateLabelFormatter());
		datePickerFrom.getJFormattedTextField().setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		datePickerFrom.setBackground(Color.WHITE);

		datePickerFrom.setBounds(152, 12, 127, 30);

		datePanel_To = new JDatePanelImpl(model_To, p);
		datePickerTo = new JDatePickerImpl(datePanel_To, new DateLabelFormatter());
		// Pins the To picker's text field to the picker's left edge.
		SpringLayout springLayout = (SpringLayout) datePickerTo.getLayout();
		springLayout.putConstraint(SpringLayout.WEST, datePickerTo.getJFormattedTextField(), 0, SpringLayout.WEST,
				datePickerTo);
		datePickerTo.getJFormattedTextField().setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		datePickerTo.setBackground(Color.WHITE);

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

		btn6Month.setBounds(825, 42, 81, 30);
		panel_2.add(btn6Month);

		btn1Year = new JButton("1년");
		btn1Year.setFocusable(false);
		btn1Year.setBorder(new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)));
		btn1Year.setForeground(Color.BLACK);
		btn1Year.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn1Year.setBackground(new Color(240, 240, 240));

		btn1Year.setBounds(744, 42, 81, 30);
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
		btnNewButton.setForeground(new Color(255, 255, 255));
		btnNewButton.setBounds(319, 54, 167, 27);
		btnNewButton.setBackground(new Color(68, 80, 94));
		panel_2.add(btnNewButton);

		// Read-only field that shows the title of the set loaded by init(dto).
		textField = new JTextField();
		textField.setEditable(false);
		textField.setBounds(14, 54, 265, 24);
		panel_2.add(textField);
		textField.setColumns(10);

		URL imageIconS = getClass().getResource("/icons/N검색S.png");
		ImageIcon imageIconS1 = new ImageIcon(imageIconS);
		btnSearch = new JButton(imageIconS1);
		btnSearch.setHorizontalAlignment(SwingConstants.RIGHT);
		// Placed with absolute bounds near the bottom of panel_work. Its listener resets the
		// search counters and switches to the progress panel.
		btnSearch.setBounds(769, 820, 288, 61);
		btnSearch.setContentAreaFilled(false);
		btnSearch.setFocusPainted(false);
		btnSearch.setBorderPainted(false);
		panel_work.add(btnSearch);

		JPanel panel_13 = new JPanel();
		panel_13.setBounds(10, 648, 520, 61);
		pnl_contentCat.add(panel_13);
		panel_13.setLayout(null);
		panel_13.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "상품출고율", TitledBorder.LEADING,
				TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));

		rdoProdStatus = new ShopRadioButton(Arrays.asList(new CodeItem("ALL", "전체", "10, 25, 70, 27"),
				new CodeItem("LimPerLess", "신규 & 우수", "99, 25, 130, 27"), new CodeItem("LimPerOver", "일반", "230, 25, 100, 27")),
				panel_13, 0, "ALL");

		btnSave = new JButton("새 이름으로 저장");
		btnSave.setBounds(289, 819, 152, 27);
		btnSave.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btnSave.setForeground(Color.WHITE);
		btnSave.setBackground(new Color(68, 80, 94));
		panel_work.add(btnSave);
		
		btnNewButton_2 = new JButton("수정");
		btnNewButton_2.setBounds(455, 819, 75, 27);
		panel_work.add(btnNewButton_2);
		btnNewButton_2.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btnNewButton_2.setForeground(Color.WHITE);
		btnNewButton_2.setBackground(new Color(68, 80, 94));
		
		// Set name used by setSave as the title. save refuses to run when it is blank after
		// trimming, and init(dto) fills it with the loaded title.
		textField_1 = new JTextField();
		textField_1.setBounds(20, 819, 237, 24);
		panel_work.add(textField_1);
		textField_1.setColumns(10);
		
		panel_16 = new JPanel();
		panel_16.setBounds(550, 648, 460, 61);
		pnl_contentCat.add(panel_16);
		panel_16.setLayout(null);
		panel_16.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "송장 확정율", TitledBorder.LEADING,
				TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));

		rdosongjang = new ShopRadioButton(Arrays.asList(new CodeItem("ALL", "전체", "8, 27, 55, 23"),
				new CodeItem("LimPerLess", "신규 & 우수", "79, 27, 125, 23"),
				new CodeItem("LimPerOver", "일반", "222, 27, 55, 23")),
				panel_16, 0, "ALL");


		// Order matters here. init loads the large categories into OwnerClanSessonUtil before
		// initialize_bind copies them into cbo_cid1. Listeners are attached before binding, so the
		// items added there already fire the combo listeners.
		init();

		initialize_event();
		initialize_bind();

		// Shows the form. Because the dialog is modal, setVisible(true) here does not return until
		// the dialog is hidden, while events keep being handled.
		win_change(0);
	}

	/**
	 * Reads the stored account for shop code shop0120, logs in through IShopCommonLogin, and keeps
	 * the browser driver, its cookies and its session id. Any exception is printed, and the fields
	 * keep their earlier values.
	 */
	private void initOwnerClanLogin() {
		ShoppingMallDetailDto dto = null;
		try {
			dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop0120");

			driver = IShopCommonLogin.loginOwnerClan(dto.getShoppingid(), dto.getPassword(), dto.getShopcd(), true);
			loginCookies = ChromeScript.get().getCookies(driver);

			sessionId = driver.getSessionId();


		} catch (Exception e) {
			e.printStackTrace();
		}

		
	}

	/**
	 * Form-encodes s as UTF-8, then turns + into %20 and restores the characters ! ' ( ) ~ that
	 * URLEncoder escapes. For "a b!" the encoder yields a+b%21, and the result is a%20b!. If UTF-8
	 * were unsupported, s would be returned unchanged.
	 */
	public static String encodeURIComponent(String s) {
		String result = null;

		try {
			result = URLEncoder.encode(s, "UTF-8").replaceAll("\\+", "%20").replaceAll("\\%21", "!")
					.replaceAll("\\%27", "'").replaceAll("\\%28", "(").replaceAll("\\%29", ")").replaceAll("\\%7E", "~");
		} catch (UnsupportedEncodingException e) {
			result = s;
		}

		return result;
	}

	/**
	 * Inner abstract type whose one method, category, maps a query string to an object.
	 */
	public abstract class Query {

		abstract Object category(String q);

	}

	/**
	 * Runs two steps, each with its own catch. First it posts the stored shop0120 credentials as
	 * JSON to the auth endpoint and keeps the reply body in token. Then it reads level 1
	 * categories from MLinkCateDao and stores them in OwnerClanSessonUtil for initialize_bind. A
	 * failed auth call is logged, and category loading still runs.
	 */
	private void init() {
		try {

			Response response = null;
			try {

				ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop0120");

				Map<String, String> auth = new LinkedHashMap<>();
				auth.put("service", "ownerclan");
				auth.put("userType", "seller");
				auth.put("username", dto.getShoppingid());
				auth.put("password", dto.getPassword());
				String json = new ObjectMapper().writeValueAsString(auth);

				// MediaType.parse returns null for a string it cannot parse, such as this empty
				// one. The body then carries no media type, and the Content-Type header below
				// supplies it.
				MediaType mediaType = MediaType.parse("");
				RequestBody body = RequestBody.create(mediaType, json);

				Request request = new Request.Builder().url("https://auth.ownerclan.com/auth")

						.addHeader("Content-Type", "application/json").post(body).build();
				OkHttpClient client = new OkHttpClient();

				response = client.newCall(request).execute();
				// The raw body is stored as is; nothing here parses it or checks the status code.
				token = response.body().string();
			} catch (Exception e) {

				YDMAStringUtil.Print("Error : " + e.getMessage());
			}

			List<CategoryItemOwnerClanDto> largeCategory = new ArrayList<CategoryItemOwnerClanDto>();
			List<ShopCateDto> lagcateg = MLinkCateDao.get().getDomeCategory("shop0120", "1", "");
			for (ShopCateDto categ : lagcateg) {
				CategoryItemOwnerClanDto dto = new CategoryItemOwnerClanDto();
				dto.setKey(categ.getCode());
				dto.setName(categ.getName());
				largeCategory.add(dto);
			}

			OwnerClanSessonUtil.get().setLargeCategory(largeCategory);

		} catch (Exception e) {

			YDMAStringUtil.Print("Error : " + e.getMessage());
		}

	}

	/**
	 * Opens ProductReceiveSetDialog for shop0120 with this dialog, using the shell saved by show.
	 * btnNewButton runs it on the SWT display thread.
	 */
	protected void setRoad() {

		ProductReceiveSetDialog d = new ProductReceiveSetDialog(ProductUpdateOwnerClanDialog.instance.shell, this, "shop0120");
		d.open();

	}

	/**
	 * Fills the form from a saved set. The titles are set first, then the JSON in dto.getParam()
	 * is read into a map. Invalid JSON logs the error and returns with only the two titles
	 * changed. Otherwise the table is rebuilt from cate_nm, each control is set from its key, and
	 * seq is kept for a later modify.
	 */
	public void init(ProdReceiveSetDto dto) {

		textField.setText(dto.getTitle());
		textField_1.setText(dto.getTitle());

		ObjectMapper mapper = new ObjectMapper();
		Map<String,String> params = null;
		try {
			params = mapper.readValue(dto.getParam(), Map.class);
		} catch (Exception ex) {
			YDMAStringUtil.Print(ex.getMessage());
			return;
		}

		// Removes rows from the last index down so the lower indexes stay valid while rows
		// disappear.
		for (int i = cat_model.getRowCount() - 1; i >= 0; i--) {
			cat_model.removeRow(i);

		}
		
		if(params.get("cate_nm")!=null)
		{
			// cate_nm holds rows joined by commas, with each row's four cells joined by >. A row
			// holding only a large category, like A>>>X, splits into A, empty, empty and X,
			// because split keeps inner empty strings. Rows written by setSave therefore have four
			// parts as long as no name contains > or a comma.
			String[] cate = params.get("cate_nm").split(",");
			for (String cid : cate) {
				String[] cateName = cid.split(">");

				// A part count other than 2, 3 or 4 adds no row. Cases 2 and 3 take the last part
				// as the CID and leave the missing name cells empty.
				switch (cateName.length) {
				case 2:
					cat_row = new Vector<>();
					cat_row.add(cateName[0]);

					cat_row.add("");
					cat_row.add("");

					cat_row.add(cateName[1]);
					cat_model.addRow(cat_row);
					break;
				case 3:
					cat_row = new Vector<>();
					cat_row.add(cateName[0]);

					cat_row.add(cateName[1]);
					cat_row.add("");

					cat_row.add(cateName[2]);
					cat_model.addRow(cat_row);
					break;
				case 4:
					cat_row = new Vector<>();
					cat_row.add(cateName[0]);

					cat_row.add(cateName[1]);
					cat_row.add(cateName[2]);

					cat_row.add(cateName[3]);

					cat_model.addRow(cat_row);
					break;

				}
			}
		}

		rdoTax.setSelectValue(params.get("tax_type"));

		rdopriceObey.setSelectValue(params.get("sale_type"));

		txtPriceMin.setText(params.get("search_price_start") == null ? "" : params.get("search_price_start"));
		txtPriceMax.setText(params.get("search_price_end") == null ? "" : params.get("search_price_end"));

		// Delivery types are looked up in the raw JSON text, not in params. setSave appends one
		// deli_type[] key per checked box, and reading duplicate keys into a Map keeps only the
		// last one. A type absent from the set leaves its box unchecked.
		if (dto.getParam().contains("DELI_FREE") == true) {
			chkDeleveryAll.setSelected(true);
		} else {
			chkDeleveryAll.setSelected(false);
		}
		if (dto.getParam().contains("DELI_PAY_ONLY") == true) {
			chkDeleveryBasic.setSelected(true);
		} else {
			chkDeleveryBasic.setSelected(false);
		}
		if (dto.getParam().contains("DELI_AFTER") == true) {
			chkDeleveryFree.setSelected(true);
		} else {
			chkDeleveryFree.setSelected(false);
		}

		txtSearchKeyword.setText(params.get("search_keyword"));
                                      

		rdoProdList.setSelectValue(params.get("is_search_selfcode"));
		// Both code keys are read with replace, so the saved map must contain search_selfcode and
		// search_vender. getProductQueryParameters always writes them, as empty strings when no
		// code is entered. Saved commas become line breaks again.
		txtProdCodeList.setText(params.get("search_selfcode").replace(",", "\n"));

		rdoVendorList.setSelectValue(params.get("is_search_vender"));
		txtCompanyCodeList.setText(params.get("search_vender").replace(",", "\n"));

		rdoAdult.setSelectValue(params.get("block_19"));

		rdoReturnPossible.setSelectValue(params.get("block_refuse"));
		rdoOverseas.setSelectValue(params.get("block_oversea_deli"));

		rdoOption.setSelectValue(params.get("is_option"));

		rdoProdStatus.setSelectValue(params.get("after_order_soldout"));
		rdosongjang.setSelectValue(params.get("songjang_type"));
		
		// Kept so that the modify button updates this set instead of adding a new one.
		seq = dto.getSeq();

	}

	@SuppressWarnings("unchecked")
	private void initialize_bind() {
		// Key -1 marks no choice at that level; the add, cascade and parameter code all test for
		// it.
		cbo_cid1.addItem(new CategoryItemOwnerClanDto("-1", "대분류"));
		cbo_cid2.addItem(new CategoryItemOwnerClanDto("-1", "중분류"));
		cbo_cid3.addItem(new CategoryItemOwnerClanDto("-1", "소분류"));

		OwnerClanSessonUtil.get().getLargeCategory().forEach(d -> {
			cbo_cid1.addItem(d);
		});

		// 카테고리

		

		cat_column.add("대분류");
		cat_column.add("중분류");
		cat_column.add("소분류");
		cat_column.add("CID");

		// JTable의 모델 객체 정의
		// isCellEditable 익명클래스를 가지고 있으므로 아래에서 메서드 호출하면 수정할 수 없음.

		cat_model = new DefaultTableModel(cat_column, 0) {
			public boolean isCellEditable(int row, int column) {
				return false;
			}

		};

		// JTable을 cat_model로 초기화
		cat_table = new JTable(cat_model);

		// setFillsViewportHeight()메소드 선언하면 현재 크기로 테이블에 표시
		// setFillsViewportHeight(boolean)메소드 인자값이 true 즉 boolean타입으로 선언되면
		// 기본 뷰 높이를 재정의
		cat_table.setFillsViewportHeight(true);
		cat_table.getTableHeader().setReorderingAllowed(false);

		// A minimum and maximum width of zero hide the CID column while its value stays in the
		// model, where the builders read it at index 3.
		cat_table.getColumnModel().getColumn(3).setMinWidth(0);
		cat_table.getColumnModel().getColumn(3).setMaxWidth(0);

		// cat_table을 해당 컨테이너에 부착
		JPanel panel = new JPanel();
		panel.setBounds(10, 86, 524, 129);
		pnl_contentCat.add(panel);
		panel.setLayout(new BorderLayout(0, 0));

		panel.add(new JScrollPane(cat_table), BorderLayout.CENTER);

	}

	/**
	 * Attaches all listeners: the date buttons (whose setup also sets today as the first range),
	 * category editing and cascade, save and load, the search button, and the digit-only price
	 * keys.
	 */
	private void initialize_event() {

		initialize_event_date();
		initialize_event_category();
		initalize_event_default();

		initialize_event_validate();
	}

	private void initalize_event_default() {

		// Resets the paging state before a new run, then builds a fresh progress panel and
		// switches to it on the event thread; win_change(1) creates and starts the worker.
		btnSearch.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				query = null;
				totalpage = 0;
				progress_count = 1;

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						initialize_progress();
						win_change(1);
					}
				});
			}
		});

	}
	



	/**
	 * Builds the full form map into the parameters field for setSave, adding many fixed keys
	 * beside the user's choices. It returns true in every case.
	 */
	private boolean getProductQueryParameters() {
		boolean flag = true;

		Map<String, String> parameters = new LinkedHashMap<>();

		List<String> category = new ArrayList<>();

		for (int i = 0; i < cat_model.getRowCount(); i++) {
			String cid = (String) cat_model.getValueAt(i, 3);
			category.add(cid);
		}

		// categoryCode takes the CID of the last table row. With rows whose CIDs are 10 and 20 it
		// is 20, search_category is 10,20 and category_sel is TEXT; with no rows these are empty,
		// empty and ALL.
		parameters.put("categoryCode", category.size() > 0 ? category.get(category.size() - 1) : "");

		CategoryItemOwnerClanDto dtoLarge = (CategoryItemOwnerClanDto) cbo_cid1.getSelectedItem();
		CategoryItemOwnerClanDto dtoMid = (CategoryItemOwnerClanDto) cbo_cid2.getSelectedItem();
		CategoryItemOwnerClanDto dtoSmall = (CategoryItemOwnerClanDto) cbo_cid3.getSelectedItem();

		parameters.put("totalcnt", "");
		parameters.put("set_name", "오너클랜상품리스트");
		parameters.put("solution", "OWNERCLAN");
		parameters.put("use_default_category", "Y");
		parameters.put("is_option_image", "Y");
		parameters.put("user_category", "");
		parameters.put("item_cnt_per_file", "30000");

		parameters.put("category_sel", category.size() > 0 ? "TEXT" : "ALL");
		// code1 to code3 come from the current combo selections, not from the table, and only when
		// the table has rows; a -1 placeholder becomes empty.
		parameters.put("code1", category.size() == 0 ? "" : (dtoLarge.getKey().equals("-1") ? "" : dtoLarge.getKey()));
		parameters.put("codeA_name", "");
		parameters.put("code2", category.size() == 0 ? "" : (dtoMid.getKey().equals("-1") ? "" : dtoMid.getKey()));
		parameters.put("codeB_name", "");
		parameters.put("code3", category.size() == 0 ? "" : (dtoSmall.getKey().equals("-1") ? "" : dtoSmall.getKey()));

		parameters.put("codeC_name", "");
		parameters.put("code4", "");
		parameters.put("codeD_name", "");

		parameters.put("search_category", category.size() > 0 ? category.stream().collect(Collectors.joining(",")) : "");
		parameters.put("search_date_method", "r");
		parameters.put("search_date_start", datePickerFrom.getJFormattedTextField().getText());

		parameters.put("search_date_end", datePickerTo.getJFormattedTextField().getText());
		parameters.put("openmarket", "0");
		parameters.put("tax_type", rdoTax.getSelectCode());
		parameters.put("sale_type", rdopriceObey.getSelectCode());

		parameters.put("origin_type", "ALL");

		// The range counts as set when either field has text. Both bounds are then stored through
		// convertToLong; with both fields empty, neither price key is written.
		if (txtPriceMin.getText().equals("") && txtPriceMax.getText().equals("")) {
			parameters.put("sellpriceSelect", "N");
		} else {
			parameters.put("sellpriceSelect", "Y");
			parameters.put("search_price_start", String.valueOf(YDMAStringUtil.convertToLong(txtPriceMin.getText())));
			parameters.put("search_price_end", String.valueOf(YDMAStringUtil.convertToLong(txtPriceMax.getText())));
		}

		List<Map<String, String>> list_deliveryType = new ArrayList<>();
		Map<String, String> list_deliveryType1 = new HashMap<>();
		Map<String, String> list_deliveryType2 = new HashMap<>();
		Map<String, String> list_deliveryType3 = new HashMap<>();

		if (chkDeleveryAll.isSelected() == true) {
			list_deliveryType1.put("deli_type[]", "DELI_FREE");

			list_deliveryType.add(list_deliveryType1);
		}
		if (chkDeleveryBasic.isSelected() == true) {
			list_deliveryType2.put("deli_type[]", "DELI_PAY_ONLY");
			list_deliveryType.add(list_deliveryType2);
		}
		if (chkDeleveryFree.isSelected() == true) {
			list_deliveryType3.put("deli_type[]", "DELI_AFTER");
			list_deliveryType.add(list_deliveryType3);
		}

		parameters.put("deliprice_filter", "ALL");
		parameters.put("returndeliprice_filter", "ALL");
		parameters.put("returndeliprice_content", "N");
		parameters.put("use_maxq", "0");
		parameters.put("display_maxq", "N");
		parameters.put("price_free_rate1", "0");
		parameters.put("price_free_rate2", "0");
		parameters.put("price_free_rate3", "0");
		parameters.put("price_per_add", "won");

		parameters.put("price_free_rate4", "0");
		parameters.put("price_free_rate5", "12");
		parameters.put("price_free_rate6", "0");

		// 검색어

		parameters.put("search_keyword", txtSearchKeyword.getText());
		parameters.put("is_search_selfcode", rdoProdList.getSelectCode());

		List<String> search_selfcode = new ArrayList<>();

		// Example: the text 1001, a line break, then 1002 with a trailing comma becomes
		// 1001,1002,; split drops the trailing empty piece, and the join gives 1001,1002.
		if (txtProdCodeList.getText().length() > 0) {
			for (String vendor : txtProdCodeList.getText().replace("\n", ",").split(",")) {
				if (!vendor.isEmpty()) {
					search_selfcode.add(vendor);
				}
			}
		}
		parameters.put("search_selfcode", search_selfcode.size() > 0 ? search_selfcode.stream().collect(Collectors.joining(",")) : "");

		// is_search_vender
		parameters.put("is_search_vender", rdoVendorList.getSelectCode());
		List<String> vender_m_code = new ArrayList<String>();

		if (txtCompanyCodeList.getText().length() > 0) {
			for (String vendor : txtCompanyCodeList.getText().replace("\n", ",").split(",")) {
				if (!vendor.isEmpty()) {
					vender_m_code.add(vendor);
				}
			}
		}
		parameters.put("search_vender", vender_m_code.size() > 0 ? vender_m_code.stream().collect(Collectors.joining(",")) : "");

		parameters.put("block_19", rdoAdult.getSelectCode());
		parameters.put("ck_filter_medical", "");
		parameters.put("ck_filter_healthfood", "");

		parameters.put("block_refuse", rdoReturnPossible.getSelectCode());
		parameters.put("returnStatus", "ALL");
		parameters.put("block_oversea_deli", rdoOverseas.getSelectCode());

		parameters.put("ck_filter_duplication", "");

		parameters.put("is_option", rdoOption.getSelectCode());
		parameters.put("option_price_select", "ALL");
		parameters.put("after_order_soldout", rdoProdStatus.getSelectCode());
		parameters.put("avgship_type", "ALL");
		parameters.put("songjang_type", rdosongjang.getSelectCode());
		parameters.put("qna_answer", "ALL");

		parameters.put("prefix_code", "");
		parameters.put("productname_prefix", "");
		parameters.put("productname_postfix", "");
		parameters.put("content_prefix_html", "");
		parameters.put("content_postfix_html", "");
		// Stored in the field instead of returned; setSave serializes the field right after
		// calling this.
		this.parameters = parameters;
		return flag;
	}

	/**
	 * Builds the same form map as getProductQueryParameters, but returns a second, smaller map,
	 * parameters_q, whose keys go to ShopProductDao. The full map stays local and only feeds
	 * values into it.
	 */
	private Map<String, String> getProdQueryParam() {

		Map<String, String> parameters = new LinkedHashMap<>();
		Map<String, String> parameters_q = new LinkedHashMap<>();
		// dome is fixed to the shop code used throughout this dialog.
		parameters_q.put("dome", "shop0120");

		List<String> category = new ArrayList<>();

		for (int i = 0; i < cat_model.getRowCount(); i++) {
			String cid = (String) cat_model.getValueAt(i, 3);
			category.add(cid);
		}

		parameters.put("categoryCode", category.size() > 0 ? category.get(category.size() - 1) : "");

		CategoryItemOwnerClanDto dtoLarge = (CategoryItemOwnerClanDto) cbo_cid1.getSelectedItem();
		CategoryItemOwnerClanDto dtoMid = (CategoryItemOwnerClanDto) cbo_cid2.getSelectedItem();
		CategoryItemOwnerClanDto dtoSmall = (CategoryItemOwnerClanDto) cbo_cid3.getSelectedItem();

		parameters.put("totalcnt", "");
		parameters.put("set_name", "오너클랜상품리스트");
		parameters.put("solution", "OWNERCLAN");
		parameters.put("use_default_category", "Y");
		parameters.put("is_option_image", "Y");
		parameters.put("user_category", "");
		parameters.put("item_cnt_per_file", "30000");

		parameters.put("category_sel", category.size() > 0 ? "TEXT" : "ALL");
		parameters.put("code1", category.size() == 0 ? "" : (dtoLarge.getKey().equals("-1") ? "" : dtoLarge.getKey()));
		parameters.put("codeA_name", "");
		parameters.put("code2", category.size() == 0 ? "" : (dtoMid.getKey().equals("-1") ? "" : dtoMid.getKey()));
		parameters.put("codeB_name", "");
		parameters.put("code3", category.size() == 0 ? "" : (dtoSmall.getKey().equals("-1") ? "" : dtoSmall.getKey()));

		parameters.put("codeC_name", "");
		parameters.put("code4", "");
		parameters.put("codeD_name", "");

		parameters.put("search_category", category.size() > 0 ? category.stream().collect(Collectors.joining(",")) : "");

		parameters_q.put("cid_type", "0");
		// cid_arr reuses search_category: the comma-joined CIDs of all table rows, or empty.
		parameters_q.put("cid_arr", parameters.get("search_category"));

		parameters.put("search_date_method", "r");

		parameters.put("search_date_start", datePickerFrom.getJFormattedTextField().getText());
		parameters.put("search_date_end", datePickerTo.getJFormattedTextField().getText());
		
		parameters_q.put("start_date", parameters.get("search_date_start"));
		parameters_q.put("end_date", parameters.get("search_date_end"));
		
		
		
		parameters.put("openmarket", "0");
		parameters.put("tax_type", rdoTax.getSelectCode());
		parameters.put("sale_type", rdopriceObey.getSelectCode());

		parameters.put("origin_type", "ALL");

		if (txtPriceMin.getText().equals("") && txtPriceMax.getText().equals("")) {
			parameters.put("sellpriceSelect", "N");
		} else {
			parameters.put("sellpriceSelect", "Y");
			parameters.put("search_price_start", String.valueOf(YDMAStringUtil.convertToLong(txtPriceMin.getText())));
			parameters.put("search_price_end", String.valueOf(YDMAStringUtil.convertToLong(txtPriceMax.getText())));
		}
		// With no price entered the start and end keys are absent, so both amounts become 0.
		parameters_q.put("min_amount", parameters.get("search_price_start")==null?"0":parameters.get("search_price_start"));
		parameters_q.put("max_amount", parameters.get("search_price_end")==null?"0":parameters.get("search_price_end"));
		
		List<Map<String, String>> list_deliveryType = new ArrayList<>();
		Map<String, String> list_deliveryType1 = new HashMap<>();
		Map<String, String> list_deliveryType2 = new HashMap<>();
		Map<String, String> list_deliveryType3 = new HashMap<>();

		if (chkDeleveryAll.isSelected() == true) {
			list_deliveryType1.put("deli_type[]", "DELI_FREE");

			list_deliveryType.add(list_deliveryType1);
		}
		if (chkDeleveryBasic.isSelected() == true) {
			list_deliveryType2.put("deli_type[]", "DELI_PAY_ONLY");
			list_deliveryType.add(list_deliveryType2);
		}
		if (chkDeleveryFree.isSelected() == true) {
			list_deliveryType3.put("deli_type[]", "DELI_AFTER");
			list_deliveryType.add(list_deliveryType3);
		}

		parameters.put("deliprice_filter", "ALL");
		parameters.put("returndeliprice_filter", "ALL");
		parameters.put("returndeliprice_content", "N");
		parameters.put("use_maxq", "0");
		parameters.put("display_maxq", "N");
		parameters.put("price_free_rate1", "0");
		parameters.put("price_free_rate2", "0");
		parameters.put("price_free_rate3", "0");
		parameters.put("price_per_add", "won");

		parameters.put("price_free_rate4", "0");
		parameters.put("price_free_rate5", "12");
		parameters.put("price_free_rate6", "0");

		// 검색어

		parameters.put("search_keyword", txtSearchKeyword.getText());
		
		parameters_q.put("q", parameters.get("search_keyword"));
		
		parameters.put("is_search_selfcode", rdoProdList.getSelectCode());

		List<String> search_selfcode = new ArrayList<>();

		if (txtProdCodeList.getText().length() > 0) {
			for (String vendor : txtProdCodeList.getText().replace("\n", ",").split(",")) {
				if (!vendor.isEmpty()) {
					search_selfcode.add(vendor);
				}
			}
		}
		parameters.put("search_selfcode", search_selfcode.size() > 0 ? search_selfcode.stream().collect(Collectors.joining(",")) : "");
		// The radio's Y (include) becomes 0 and any other code becomes 1; the same rule sets
		// vender_m_code_type below.
		parameters_q.put("icode_type", parameters.get("is_search_selfcode").equals("Y")?"0":"1");
		parameters_q.put("icode_arr", parameters.get("search_selfcode"));
		// is_search_vender
		parameters.put("is_search_vender", rdoVendorList.getSelectCode());
		List<String> vender_m_code = new ArrayList<String>();

		if (txtCompanyCodeList.getText().length() > 0) {
			for (String vendor : txtCompanyCodeList.getText().replace("\n", ",").split(",")) {
				if (!vendor.isEmpty()) {
					vender_m_code.add(vendor);
				}
			}
		}
		parameters.put("search_vender", vender_m_code.size() > 0 ? vender_m_code.stream().collect(Collectors.joining(",")) : "");
		
		parameters_q.put("vender_m_code_type", parameters.get("is_search_vender").equals("Y")?"0":"1");
		parameters_q.put("vender_m_code", parameters.get("search_vender"));

		parameters.put("block_19", rdoAdult.getSelectCode());
		parameters.put("ck_filter_medical", "");
		parameters.put("ck_filter_healthfood", "");

		parameters.put("block_refuse", rdoReturnPossible.getSelectCode());
		parameters.put("returnStatus", "ALL");
		parameters.put("block_oversea_deli", rdoOverseas.getSelectCode());

		parameters.put("ck_filter_duplication", "");

		parameters.put("is_option", rdoOption.getSelectCode());
		parameters.put("option_price_select", "ALL");
		parameters.put("after_order_soldout", rdoProdStatus.getSelectCode());
		parameters.put("avgship_type", "ALL");
		parameters.put("songjang_type", rdosongjang.getSelectCode());
		parameters.put("qna_answer", "ALL");

		parameters.put("prefix_code", "");
		parameters.put("productname_prefix", "");
		parameters.put("productname_postfix", "");
		parameters.put("content_prefix_html", "");
		parameters.put("content_postfix_html", "");
		
		// is_overseas and islimit both take the overseas radio code, and is_tax is sent empty
		// whatever rdoTax shows.
		parameters_q.put("is_overseas", parameters.get("block_oversea_deli"));
		parameters_q.put("is_tax", "");
		parameters_q.put("isreturn", parameters.get("block_refuse"));
		parameters_q.put("islimit", parameters.get("block_oversea_deli"));
		// returnStatus is set to ALL above, so delivery_type is always the empty string; the
		// delivery checkboxes do not reach this map.
		parameters_q.put("delivery_type", parameters.get("returnStatus").equals("ALL")?"":"1");
		// Option A (all) becomes empty, and both N and Y become 0. adult follows the same pattern:
		// empty for all, 0 for either other choice.
		parameters_q.put("list_option_use", parameters.get("is_option").equals("A")?"":"0");
		
		parameters_q.put("adult", parameters.get("block_19").equals("")?"":"0");
		parameters_q.put("status", "1");
		
		// Only parameters_q leaves this method. The worker stores it in the parameters field,
		// hands it to the DAO, and later passes it to onDataBind.
		return parameters_q;
	}

	/**
	 * Attaches the same key check to both price fields.
	 */
	private void initialize_event_validate() {

		// Only digit keys 0 to 9, backspace and delete leave the field editable. Any other key
		// makes it read-only, so that key's character is not inserted, until the next such key.
		txtPriceMax.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent ke) {

				String value = txtPriceMax.getText();
				int valueLength = value.length();
				if ((ke.getKeyChar() >= '0' && ke.getKeyChar() <= '9') || ke.getKeyCode() == KeyEvent.VK_BACK_SPACE
						|| ke.getKeyCode() == KeyEvent.VK_DELETE) {
					txtPriceMax.setEditable(true);
				} else {
					txtPriceMax.setEditable(false);
				}
			}
		});

		txtPriceMin.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent ke) {

				String value = txtPriceMin.getText();
				int valueLength = value.length();
				if ((ke.getKeyChar() >= '0' && ke.getKeyChar() <= '9') || ke.getKeyCode() == KeyEvent.VK_BACK_SPACE
						|| ke.getKeyCode() == KeyEvent.VK_DELETE) {
					txtPriceMin.setEditable(true);
				} else {
					txtPriceMin.setEditable(false);
				}
			}
		});

	}

	/**
	 * Sets both pickers to today and marks them selected so the text fields show the dates, then
	 * wires the range buttons. Each button writes the from date through the From picker's model
	 * and the to date through datePanel_To, the panel the To picker was built on.
	 */
	private void initialize_event_date() {
		CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);

		datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
		datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);

		datePickerFrom.getModel().setSelected(true);
		datePanel_To.getModel().setSelected(true);

		btnToday.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);

				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month,
						calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);

				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);

			}
		});

		btnYesterDay.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_어제);

				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month,
						calendarDto.from_day);
				// Yesterday sets both ends to the from date, giving a one-day range; getDate's to
				// value, today, is not used here.
				datePanel_To.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);

				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);

			}
		});

		btn7Day.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_7일);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month,
						calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);

				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);

			}
		});

		btn15Day.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_15일);

				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month,
						calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);

				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);

			}
		});

		btn1Month.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_1개월);

				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month,
						calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);

				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);

			}
		});

		btn3Month.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_3개월);

				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month,
						calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);

				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);

			}
		});

		btn6Month.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_6개월);

				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month,
						calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);

				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);

			}
		});

		btn1Year.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_1년);

				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month,
						calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);

				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);

			}
		});

		btnAllDay.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_전체);

				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month,
						calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);

				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);

			}
		});
	}

	private void initialize_event_category() {

		// Adds the chosen combo path as a table row on the event thread. Nothing happens when no
		// large category is chosen or when a row with the same CID already exists.
		btn_catAdd.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				EventQueue.invokeLater(new Runnable() {

					public void run() {
						boolean flag = true;

						CategoryItemOwnerClanDto dtoLarge = (CategoryItemOwnerClanDto) cbo_cid1.getSelectedItem();
						CategoryItemOwnerClanDto dtoMid = (CategoryItemOwnerClanDto) cbo_cid2.getSelectedItem();
						CategoryItemOwnerClanDto dtoSmall = (CategoryItemOwnerClanDto) cbo_cid3.getSelectedItem();

						String large_cid = dtoLarge.key;
						String mid_cid = dtoMid.key;
						String small_cid = dtoSmall.key;

						if (dtoLarge.key.equals("-1"))
							return;

						// findAny on this sequential list of small, mid and large keys returns the
						// first one that is not -1, so the CID is the deepest chosen level. With
						// large 10, mid 20 and small -1, it is 20.
						String cid = Arrays.asList(small_cid, mid_cid, large_cid).stream()
								.filter(p -> p.equals("-1") == false).findAny().orElse("");

						// Duplicates are judged by CID only, so the same category cannot be added
						// twice.
						for (int i = 0; i < cat_model.getRowCount(); i++) {
							if (cid.equals(cat_model.getValueAt(i, 3))) {
								flag = false;
								break;
							}
						}

						if (flag == false)
							return;

						// The -1 check already passed above, so a new row is started here. Missing
						// mid or small names are stored as empty strings, which keeps four cells
						// per row.
						if (!dtoLarge.key.equals("-1"))
							cat_row = new Vector<>();
						cat_row.add(dtoLarge.name);

						if (!dtoMid.key.equals("-1"))
							cat_row.add(dtoMid.name);
						else
							cat_row.add("");

						if (!dtoSmall.key.equals("-1"))
							cat_row.add(dtoSmall.name);
						else
							cat_row.add("");

						// cid cannot be empty here because the large key is not -1, so the row is
						// added with its CID in column 3.
						if (!cid.isEmpty()) {
							cat_row.add(cid);
							cat_model.addRow(cat_row);
						}

					}
				});

			}
		});

		// Removes every row from the bottom up.
		btnClear.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				for (int i = cat_model.getRowCount() - 1; i >= 0; i--) {
					cat_model.removeRow(i);
				}

			}
		});
		btn_catDelete.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// 선택한 데이터를 가져옵니다.
				int[] sel = cat_table.getSelectedRows();

				// reverse loop이므로 아래에서 위로 진행되어서 선택한 데이터가 삭제되어 인덱스가 꼬일 염려가 없음.
				for (int i = sel.length - 1; i >= 0; i--) {
					cat_model.removeRow(sel[i]);
				}

			}
		});

		// Refills cbo_cid2 with the children of the chosen large category. The work runs later on
		// the event thread, so getSelectedItem reads the combo as it is then, not as it was at the
		// event.
		cbo_cid1.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				EventQueue.invokeLater(new Runnable() {

					public void run() {

						try {

							JComboBox cb = (JComboBox) e.getSource();
							CategoryItemOwnerClanDto dto = (CategoryItemOwnerClanDto) cb.getSelectedItem();
							// Clearing and refilling cbo_cid2 changes its selection to the -1
							// placeholder, which fires cbo_cid2's own listener and so also resets
							// cbo_cid3.
							cbo_cid2.removeAllItems();
							cbo_cid2.addItem(new CategoryItemOwnerClanDto("-1", "중분류"));

							if (!dto.key.equals("-1")) {

								// Level 2 rows under the chosen key for shop0120. The list is
								// stored in OwnerClanSessonUtil and then read back to fill the
								// combo.
								List<ShopCateDto> midcateg = MLinkCateDao.get().getDomeCategory("shop0120", "2", dto.key);

								List<CategoryItemOwnerClanDto> midCategory = new ArrayList<CategoryItemOwnerClanDto>();
								for (ShopCateDto categ : midcateg) {
									CategoryItemOwnerClanDto middto = new CategoryItemOwnerClanDto();
									middto.setKey(categ.getCode());
									middto.setName(categ.getName());
									midCategory.add(middto);

								}

								OwnerClanSessonUtil.get().setMidCategory(midCategory);

								OwnerClanSessonUtil.get().getMidCategory().forEach(d -> {
									cbo_cid2.addItem(d);
								});

							}

						} catch (Exception ex) {
							ex.printStackTrace();
						}

					}
				});
			}
		});

		// Same pattern one level down: cbo_cid3 is reset to its placeholder and, unless -1 is
		// chosen, filled with level 3 children of the chosen mid category. Errors are printed, and
		// the combo keeps whatever it held by then.
		cbo_cid2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				EventQueue.invokeLater(new Runnable() {

					public void run() {

						try {
							JComboBox cb = (JComboBox) e.getSource();
							CategoryItemOwnerClanDto dto = (CategoryItemOwnerClanDto) cb.getSelectedItem();
							cbo_cid3.removeAllItems();
							cbo_cid3.addItem(new CategoryItemOwnerClanDto("-1", "소분류"));

							if (!dto.key.equals("-1")) {

								List<CategoryItemOwnerClanDto> smallCategory = new ArrayList<CategoryItemOwnerClanDto>();
								List<ShopCateDto> smlcateg = MLinkCateDao.get().getDomeCategory("shop0120", "3", dto.key);

								for (ShopCateDto categ : smlcateg) {
									CategoryItemOwnerClanDto smldto = new CategoryItemOwnerClanDto();
									smldto.setKey(categ.getCode());
									smldto.setName(categ.getName());
									smallCategory.add(smldto);
								}

								OwnerClanSessonUtil.get().setSmallCategory(smallCategory);

								OwnerClanSessonUtil.get().getSmallCategory().forEach(d -> {
									cbo_cid3.addItem(d);
								});

							}
						} catch (Exception ex) {
							ex.printStackTrace();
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
			@Override
			public void actionPerformed(ActionEvent e) {
				setSave("modify");
				
			}
		});
		
        btnNewButton.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// syncExec runs setRoad on the SWT display thread and blocks the Swing event
				// thread until it returns.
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
	 * Pairs an item name with a value through its static factory; both fields are private.
	 */
	private static class DomesinParamChange {
		private String item;
		private String value;
		
		public static DomesinParamChange setDomesinParamChange(String item, String value) {
			DomesinParamChange retDto = new DomesinParamChange();
			retDto.item = item;
			retDto.value = value;
			return retDto;
		}
		

		
		
	}

	/**
	 * Saves the form as a named set. save needs a non-blank name and inserts a row, while modify
	 * needs the seq of a loaded set and updates it. Both build the map, serialize it, append the
	 * delivery and category entries as raw JSON text, and write through ShoppingMallDao.
	 */
	protected void setSave(String status) {
		
		ProdReceiveSetDto dto = new ProdReceiveSetDto();
		if(status.equals("save") ) {
			if(textField_1.getText().trim().length()==0){
	        	
	    		     URL imageIconS = getClass().getResource("/icons/24.jpg");
	    		     Icon IconS1 = new ImageIcon(imageIconS);
	    		     JOptionPane.showConfirmDialog(null, "세트 이름를 작성해주세요", "세트이름", JOptionPane.DEFAULT_OPTION, JOptionPane.DEFAULT_OPTION, IconS1);
	    		     return;

	            }
		   }
	    		      
	    		 
	     // Refreshes the parameters field from the form, replacing any query map left there by an
	     // earlier search.
	     getProductQueryParameters();
			
      
   
		ObjectMapper mapper = new ObjectMapper();
		String json = null;
		try {
			
			json = mapper.writeValueAsString(parameters);
			// String.replace changes every } in the text, so each entry lands before the closing
			// brace only while no value, such as the keyword, contains }. Each checked box adds
			// its own deli_type[] key, so the JSON may hold that key up to three times.
			if (chkDeleveryAll.isSelected() == true) {
				json = json.replace("}", ",\"deli_type[]\":\"DELI_FREE\"}");
			}
			if (chkDeleveryBasic.isSelected() == true) {
				json = json.replace("}", ",\"deli_type[]\":\"DELI_PAY_ONLY\"}");
			}
			if (chkDeleveryFree.isSelected() == true) {
				json = json.replace("}", ",\"deli_type[]\":\"DELI_AFTER\"}");
			}
			
			if(cat_model.getRowCount()>0)
			{
				StringBuffer sb = new StringBuffer();
				// Each row's four cells are joined with > and rows with commas. Rows (A, empty,
				// empty, X) and (A, B, empty, Y) give A>>>X,A>B>>Y, which init(dto) splits back
				// into rows.
				sb.append(",\"cate_nm\":\"");
				for (int i = 0; i < cat_model.getRowCount(); i++) {
					List<String> category = new ArrayList<>();
					for (int k = 0; k < cat_model.getColumnCount(); k++) {
						String cid = (String) cat_model.getValueAt(i, k);
						category.add(cid);
					}
					sb.append(category.stream().collect(Collectors.joining(">")));
					if( i< cat_model.getRowCount()-1) {
						sb.append(",");
					}
					
				}
				
				json =   json.replace("}", sb.toString()+"\"}");
				YDMAStringUtil.Print(json);
			}

			


		} catch (JsonProcessingException e1) {
			// On a serialization error json stays null and is still written as the set's param.
			e1.printStackTrace();
		}

		
		// compno and user id come from the logged-in user session, and the shop code is fixed.
		dto.setCompno(YDMASessonUtil.getUserInfo().getCompno());
		dto.setTitle(textField_1.getText());
		dto.setParam(json);
		dto.setUserid(YDMASessonUtil.getUserInfo().getUserId());
		dto.setShopcd("shop0120");
		
		
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			
			 URL imageIconS = getClass().getResource("/icons/24.jpg");
		     Icon IconS1 = new ImageIcon(imageIconS);
		     
		     if(status.equals("save")) {
		    	 
		    	 // A non-zero result from the DAO counts as success.
		    	 int result = dao.insertprodReceiveSet(dto);
		    
		    	 if(result!=0) {
		    		 JOptionPane.showConfirmDialog(null, "세트 정보를 저장했습니다.", "세트", JOptionPane.DEFAULT_OPTION, JOptionPane.DEFAULT_OPTION, IconS1);
		    		 return ;
		    	 }
		    	 JOptionPane.showConfirmDialog(null, "세트 정보저장을 실패했습니다..", "세트", JOptionPane.DEFAULT_OPTION, JOptionPane.DEFAULT_OPTION, IconS1);
		    	 return;
		     }else if(status.equals("modify"))
		     {
		    	 // Modify needs a set loaded through init(dto). The form is written over that seq,
		    	 // with the current name field as the title.
		    	 if(seq==null||seq.length()==0) {
		    		 JOptionPane.showConfirmDialog(null, "선택된 세트 정보가 없습니다.다시 확인 부탁드립니다.", "세트", JOptionPane.DEFAULT_OPTION, JOptionPane.DEFAULT_OPTION, IconS1);
		    		 return;
		    	 }
		    	 int result = dao.updateprodReceiveSet(dto,seq);
		    	 if(result!=0) {
		    		 JOptionPane.showConfirmDialog(null, "세트 정보를 수정했습니다.", "세트", JOptionPane.DEFAULT_OPTION, JOptionPane.DEFAULT_OPTION, IconS1);
		    		 return ;
		    	 }
		    	 JOptionPane.showConfirmDialog(null, "세트 정보 수정에 실패했습니다..", "세트", JOptionPane.DEFAULT_OPTION, JOptionPane.DEFAULT_OPTION, IconS1);
		    	 return;
		     }
			
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		
		
			
		
	}

	int cnt = 2;
	private JTextField textField;
	private JButton btnNewButton_2;
	private JTextField textField_1;
	private JPanel panel_16;

	/**
	 * Swaps the content pane between the form (0) and the progress panel (1); index 1 also creates
	 * and starts a new SwingWorker for the fetch. Each call resets totalcount and makes the dialog
	 * modal, fixed-size and visible.
	 */
	private void win_change(int panelIndex) {
		String[] proArr = txtProdCodeList.getText().replace("\n", ",").split(",");

		this.setModal(true);
		getContentPane().removeAll();
		setSize(new Dimension(1070, 920));
		setResizable(false);
		totalcount = 0;
		switch (panelIndex) {
		case 0:
			getContentPane().add(panel_work, BorderLayout.CENTER);

			revalidate();
			repaint();
			setVisible(true);
			break;

		case 1:

			getContentPane().add(panel_progress, BorderLayout.CENTER);

			revalidate();
			repaint();
			setVisible(true);

			// The worker's own thread does the fetching, and UI changes go through invokeLater or
			// runOnEventThread. The callback is invoked on that same thread, once for each page
			// after the first.
			TaskBackground = new SwingWorker<Void, ProductResultDto>() {
				private CompletionHandler<ProductResultDto, Void> callback = new CompletionHandler<ProductResultDto, Void>() {
					@Override
					public void completed(ProductResultDto result, Void attachment) {
						// A cancelled run clears the map, but this page is still stored and logged
						// below.
						if (isCancelled()) {
							resultProdList.clear();
						}
						// Storing the page and checking completeness happen under one lock, so the
						// size checked includes the page just stored.
						synchronized (resultProdList) {
							final ProductResultDto productDomesin = result;

							resultProdList.put(productDomesin.current_page, productDomesin);
							progress_count++;
							runOnEventThread(() -> process(Arrays.asList(productDomesin)));
							YDMAStringUtil.Print("맴사이즈는 ? " + resultProdList.keySet().size());

							// Page 1 is put in the map before the loop. With 3 pages the size
							// reaches 2 after page 2 and 3 after page 3, which triggers finsh.
							if (resultProdList.keySet().size() == totalpage) {

								runOnEventThread(() -> finsh(totalpage));

							}
						}
					}

					@Override
					public void failed(Throwable exc, Void attachment) {
						// Drops everything fetched so far and only logs; finsh is not called after
						// a failure.
						resultProdList.clear();

						YDMAStringUtil.Print(exc.getMessage());
						YDMAStringUtil.Print("실패 콜백 완료");
					}

				};

				@Override
				protected Void doInBackground() throws Exception {
					SwingUtilities.invokeLater(() -> progressBar.setStringPainted(true));
					resultProdList.clear();
					setText("-------- 상품 가져오기를 시작합니다 -----------");

					// Overwrites the shared parameters field with the query map; finsh later
					// passes this same map to the listener.
					parameters = getProdQueryParam();

					ProductResultDto productDomesin = getFirstApiProduct(1, parameters);
					
					// totalpage is what the callback compares the map size with.
					totalpage = YDMAStringUtil.convertToInt(productDomesin.total_page);
					
					
					String title = String.format("총페이지 :%s 페이지 , 총데이타 수: %s 건 입니다.", productDomesin.total_page,
							productDomesin.total_count);

					// The bar maximum is the total item count, not the page count, which matches
					// the item totals that process and finsh set as its value.
					int maximum = Integer.parseInt(productDomesin.total_count);
					SwingUtilities.invokeLater(() -> progressBar.setMaximum(maximum));
					setText(title);

					// Page 1 is stored under the literal key "1"; later pages use their
					// current_page strings.
					resultProdList.put("1", productDomesin);

					// With 0 or 1 pages there is nothing more to fetch, so finsh runs at once;
					// with 0 the map holds a single empty page 1. The loop below then makes no
					// calls.
					if (productDomesin.total_page.equals("1") || productDomesin.total_page.equals("0")) {
						// An int argument selects SwingWorker's own setProgress(int), which sets
						// the worker's progress property. The Integer overload declared below is
						// not chosen for an int literal.
						setProgress(1);

						runOnEventThread(() -> finsh(1));

					} else {
						setText("1페이지 가져오기를 완료 했습니다.");

					}

					// Pages are fetched in order, and each call returns only after its callback
					// has stored and logged the page, so cancellation is checked between pages.
					for (int k = 2; k <= totalpage; k++) {
						getApiProduct(k, parameters, callback);
						if (isCancelled()) {
							resultProdList.clear();
							break;
						}
					}
					return null;

				}

				private Shell getShell() {
					return null;
				}

				// Runs a view update on the event thread and waits for it, so pages keep their
				// order. An error from the update is rethrown to the caller.
				private void runOnEventThread(Runnable task) {
					try {
						SwingUtilities.invokeAndWait(task);
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					} catch (InvocationTargetException e) {
						throw new RuntimeException(e.getCause());
					}
				}

				// Runs on the event thread. It recounts all items in the map and shows the total
				// on the bar, logs completion, and swaps the cancel button to the completion icon.
				// It then passes the map, the query parameters and catNm to the listener.
				protected void finsh(int val) {
					totalcount = 0;
					for (String idx : resultProdList.keySet()) {
						ProductResultDto result = resultProdList.get(idx);

						totalcount += result.items.size();

					}

					progressBar.setValue(totalcount);
					progressBar.setStringPainted(true);

					String text = "오너클렌에서  상품 데이타를 가져오기를 완료 했습니다.";
					txtLog.append(text + "\n");
					txtLog.setCaretPosition(txtLog.getDocument().getLength());
					URL imageIconS = getClass().getResource("/icons/N완료S.png");
					ImageIcon imageIconS1 = new ImageIcon(imageIconS);
					btnCancle.setIcon(imageIconS1);

					// Goes through the static instance rather than this dialog's field, so it
					// reaches the listener of whichever dialog show created last.
					ProductUpdateOwnerClanDialog.get().iShopOwnerclanDataListener.onDataBind(resultProdList, null, parameters, catNm);
				}

				// Sets the bar value and a percentage text on the event thread.
				protected void setProgress(Integer value) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							progressBar.setValue(value);
							progressBar.setString(String.valueOf(value) + "%");
						}
					});
				}

				// Appends one line to the log on the event thread and scrolls to the end.
				protected synchronized void setText(final String message) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {

							txtLog.append(message + "\n");
							txtLog.setCaretPosition(txtLog.getDocument().getLength());
						}
					});
				}

				@Override
				protected synchronized void process(List<ProductResultDto> chunks) {
					for (ProductResultDto result : chunks) {
						final int pageNo = YDMAStringUtil.convertToInt(result.current_page);

						// progress_count was already raised by the callback, so for the second
						// page fetched it is 2.
						String text = String.format("%s 페이지를 가져왔습니다. ", progress_count);

						txtLog.append(text + "\n");
						txtLog.setCaretPosition(txtLog.getDocument().getLength());

						totalcount += result.items.size();

						for (ProductItemDto item : result.items) {
							String code = "[" + item.getIcode() + "] " + item.getIname();
							txtLog.append(code + "\n");
							txtLog.setCaretPosition(txtLog.getDocument().getLength());
						}

					}

					progressBar.setStringPainted(true);
					progressBar.setValue(totalcount);

					panel_progress.revalidate();
					panel_progress.repaint();
				}

			};

			TaskBackground.execute();

		default:

			break;
		}
	}

	/**
	 * A listener that forwards each onDataBind call to the listener of the current instance and
	 * passes null in place of the incoming listener argument.
	 */
	IShopOwnerClanDataListener onCallbackData = new IShopOwnerClanDataListener() {
		public void onDataBind(final Map<String, ProductResultDto> datalist, final Object listener,
				final Map<String, String> parameters, final String catNm) {
		
			ProductUpdateOwnerClanDialog.get().iShopOwnerclanDataListener.onDataBind(datalist, null, parameters, catNm);
			

		}

	};

	/**
	 * Reads the total row count and page 1 of 100 rows from ShopProductDao, and maps each row to a
	 * ProductItemDto. On any exception the result keeps the items mapped so far, and fields not
	 * yet set stay null.
	 */
	public ProductResultDto getFirstApiProduct(int page, Map<String, String> parameters) {
		ProductResultDto prodresult = new ProductResultDto();
		List<ProductItemDto> proditems = new ArrayList<>();
		try {
			
			String count = ShopProductDao.get().getCountShopProdInfoForUpdate(parameters);
			// An empty count is treated as zero rows.
			if(count.equals("")) count = "0";

			// Pages hold 100 rows: a count of 250 gives 2.5, rounded up to 3 pages; 200 gives
			// exactly 2, and 0 gives 0.
			prodresult.total_page = Integer.toString((int)Math.ceil(Integer.parseInt(count)/100.0));
			prodresult.total_count = count;
			prodresult.current_page = Integer.toString(page);
			
			// The page size is fixed at 100 here and in APIRunable, matching the divisor above.
			List<ShopProductDto> prodList = ShopProductDao.get().getShopProductInfoForUpdate(parameters,100,page);
			
	
			for (ShopProductDto proddto : prodList) {
			    ProductItemDto dto = new ProductItemDto();

			    dto.setSelect_option(proddto.getSelect_option());
			    dto.setIname(proddto.getGoods_nm());
			    dto.setSearch(proddto.getGoods_keyword());
			    dto.setIcode(proddto.getModel_nm());
			    dto.setBrand(proddto.getBrand_nm());
			    // setIcode is called twice, and the company goods code set here replaces the model
			    // name set above.
			    dto.setIcode(proddto.getCompayny_goods_cd());
			    dto.setVender_code(proddto.getPartner_id());
			    dto.setKeyword(proddto.getGoods_search());
			    dto.setR_delivery_amount(proddto.getDelv_r_cost());
			    
			    
			    
			    // Category
			    if (!proddto.getClass_cd4().equals("")) {
			        // The deepest non-empty class code becomes the CID. With cd1 and cd2 set and
			        // cd3 and cd4 empty, the depth is 2 and the CID is cd2; if all four are empty,
			        // neither is set.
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
			    
			    // shop_cid_info is a JSON array of per-shop category entries.
			    String json = proddto.getShop_cid_info();
			    ObjectMapper mapper = new ObjectMapper();
			    // Under Jackson's default settings, a field other than the four in ShopCateItem
			    // makes readValue throw. That ends the loop and returns the items mapped before
			    // this row.
			    ShopCateItem[] response = mapper.readValue(json, ShopCateItem[].class);
			    
			    for (ShopCateItem item : response) {
			        String cid = item.cid + "";

			        if (!cid.equals("")) {
			            // Each listed shop code goes to its own setter, with an extra esm value
			            // for two of them; any other shop code is ignored.
			            switch (item.shopcd) {
			                case "shop0003":
			                    dto.setEs_11st(item.getCid());
			                    break;
			                case "shop0004":
			                    dto.setEs_interpark(item.getCid());
			                    break;
			                case "shop0055":
			                    dto.setEs_storefarm(item.getCid());
			                    break;
			                case "shop0067":
			                    dto.setEs_auction(item.getCid());
			                    dto.setEsm_auction(item.getEsm_auction());
			                    break;
			                case "shop0068":
			                    dto.setEs_gmarket(item.getCid());
			                    dto.setEsm_gmarket(item.getEsm_gmarket());
			                    break;
			                case "shop0075":
			                    dto.setEs_coupang(item.getCid());
			                    break;
			            }
			        }
			    }

			    dto.setText_option(proddto.getText_option());
			    dto.setMaker(proddto.getMaker());
			    dto.setIcountry(proddto.getOrigin());
			    dto.setStatus(proddto.getStatus());
			    dto.setTax(proddto.getTax_yn());
			    
			    dto.setDelivery_type(proddto.getDelv_type());
			    dto.setDelivery_amount(proddto.getDelv_cost());
			    dto.setPrice(proddto.getGoods_cost());
			    dto.setPrice(proddto.getGoods_cost());
			    dto.setPrice_consumer(proddto.getGoods_consumer_price());
			    
			    dto.setIslimit(proddto.getIslimit());
			    dto.setLimit_price(proddto.getLimit_price());
			    dto.setIs_overseas(proddto.getIs_overseas());
			    dto.setAdult(proddto.getAdult());
			    dto.setIsreturn(proddto.getIsreturn());
			    
			    dto.setItype(proddto.getItype());
			    
			    // Ten image slots: the main path at index 0 and paths 1 to 9 after it.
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
			    dto.setImg(img);
			    
			    dto.setContent(proddto.getGoods_remarks());
			    dto.setCert_type(proddto.getCert_type());
			    dto.setCert(proddto.getCert());
			    dto.setCert_no(proddto.getCertno());
			    dto.setGosi_code(proddto.getProp1_cd());
			    dto.setGosi1(proddto.getProp_val1());
			    dto.setGosi2(proddto.getProp_val2());
			    dto.setGosi3(proddto.getProp_val3());
			    dto.setGosi4(proddto.getProp_val4());
			    dto.setGosi5(proddto.getProp_val5());
			    
			    dto.setGosi6(proddto.getProp_val6());
			    dto.setGosi7(proddto.getProp_val7());
			    dto.setGosi8(proddto.getProp_val8());
			    dto.setGosi9(proddto.getProp_val9());
			    dto.setGosi10(proddto.getProp_val10());
			    dto.setGosi11(proddto.getProp_val11());
			    dto.setGosi12(proddto.getProp_val12());
			    dto.setGosi13(proddto.getProp_val13());
			    dto.setGosi14(proddto.getProp_val14());
			    dto.setGosi15(proddto.getProp_val15());
			    dto.setGosi16(proddto.getProp_val16());
			    dto.setGosi17(proddto.getProp_val17());
			    dto.setGosi18(proddto.getProp_val18());
			    dto.setGosi19(proddto.getProp_val19());
			    dto.setGosi20(proddto.getProp_val20());
			    dto.setGosi21(proddto.getProp_val21());
			    dto.setGosi22(proddto.getProp_val22());
			    
			    dto.setPa_gmarket(proddto.getGmcategnm());
			    dto.setDelivery_qty(proddto.getDelv_qty());
			    
			    proditems.add(dto);
			}
			prodresult.items = proditems;
		} catch (Exception e) {
			e.printStackTrace();
			prodresult.items = proditems;
		}
		return prodresult;

	}
	
	/**
	 * Runs the page fetch directly on the calling thread, which here is the worker, and starts no
	 * new thread. The callback therefore completes before this returns, and synchronized makes
	 * concurrent callers take turns.
	 */
	public synchronized void getApiProduct(int page, Map<String, String> parameters,
			CompletionHandler<ProductResultDto, Void> callback) {
		APIRunable api = new APIRunable(page, parameters, callback);

		api.run();
	}
	
	/**
	 * Target type for the shop_cid_info JSON; Jackson fills the private fields through the public
	 * setters.
	 */
	private static class ShopCateItem {
	    private String cid;
	    private String shopcd;
	    private String esm_auction;
	    private String esm_gmarket;

	    public String getCid() {
	        return cid;
	    }

	    public void setCid(String cid) {
	        this.cid = cid;
	    }

	    public String getShopcd() {
	        return shopcd;
	    }

	    public void setShopcd(String shopcd) {
	        this.shopcd = shopcd;
	    }

	    public String getEsm_auction() {
	        return esm_auction;
	    }

	    public void setEsm_auction(String esm_auction) {
	        this.esm_auction = esm_auction;
	    }

	    public String getEsm_gmarket() {
	        return esm_gmarket;
	    }

	    public void setEsm_gmarket(String esm_gmarket) {
	        this.esm_gmarket = esm_gmarket;
	    }
	}

	
	/**
	 * Fetches one later page with the same row mapping as getFirstApiProduct but without the count
	 * query, then reports through the callback.
	 */
	private static class APIRunable {
		
		int page;
		Map<String, String> parameters;
		CompletionHandler<ProductResultDto, Void> callback;

		public APIRunable(int page, Map<String, String> parameters,
				CompletionHandler<ProductResultDto, Void> callback) {
			this.page = page;
			this.parameters = parameters;
			this.callback = callback;
		}

		public void run() {
			try {

				ProductResultDto prodresult = new ProductResultDto();
				List<ProductItemDto> proditems = new ArrayList<>();
				
				// Only current_page is set; total_page and total_count stay unset for later pages.
				prodresult.current_page = Integer.toString(page);
				
				
				try {
					
					
					List<ShopProductDto> prodList = ShopProductDao.get().getShopProductInfoForUpdate(parameters,100,page);
					
			
					for (ShopProductDto proddto : prodList) {
					    ProductItemDto dto = new ProductItemDto();

					    dto.setSelect_option(proddto.getSelect_option());
					    dto.setIname(proddto.getGoods_nm());
					    dto.setSearch(proddto.getGoods_keyword());
					    dto.setIcode(proddto.getModel_nm());
					    dto.setBrand(proddto.getBrand_nm());
					    dto.setIcode(proddto.getCompayny_goods_cd());
					    dto.setVender_code(proddto.getPartner_id());
					    dto.setKeyword(proddto.getGoods_search());
					    dto.setR_delivery_amount(proddto.getDelv_r_cost());
					    
					    
					    
					    // Category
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
					    
					    String json = proddto.getShop_cid_info();
					    ObjectMapper mapper = new ObjectMapper();
					    ShopCateItem[] response = mapper.readValue(json, ShopCateItem[].class);
					    
					    for (ShopCateItem item : response) {
					        String cid = item.cid + "";

					        if (!cid.equals("")) {
					            switch (item.shopcd) {
					                case "shop0003":
					                    dto.setEs_11st(item.getCid());
					                    break;
					                case "shop0004":
					                    dto.setEs_interpark(item.getCid());
					                    break;
					                case "shop0055":
					                    dto.setEs_storefarm(item.getCid());
					                    break;
					                case "shop0067":
					                    dto.setEs_auction(item.getCid());
					                    dto.setEsm_auction(item.getEsm_auction());
					                    break;
					                case "shop0068":
					                    dto.setEs_gmarket(item.getCid());
					                    dto.setEsm_gmarket(item.getEsm_gmarket());
					                    break;
					                case "shop0075":
					                    dto.setEs_coupang(item.getCid());
					                    break;
					            }
					        }
					    }

					    dto.setText_option(proddto.getText_option());
					    dto.setMaker(proddto.getMaker());
					    dto.setIcountry(proddto.getOrigin());
					    dto.setStatus(proddto.getStatus());
					    dto.setTax(proddto.getTax_yn());
					    
					    dto.setDelivery_type(proddto.getDelv_type());
					    dto.setDelivery_amount(proddto.getDelv_cost());
					    dto.setPrice(proddto.getGoods_cost());
					    dto.setPrice(proddto.getGoods_cost());
					    dto.setPrice_consumer(proddto.getGoods_consumer_price());
					    
					    dto.setIslimit(proddto.getIslimit());
					    dto.setLimit_price(proddto.getLimit_price());
					    dto.setIs_overseas(proddto.getIs_overseas());
					    dto.setAdult(proddto.getAdult());
					    dto.setIsreturn(proddto.getIsreturn());
					    
					    dto.setItype(proddto.getItype());
					    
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
					    dto.setImg(img);
					    
					    dto.setContent(proddto.getGoods_remarks());
					    dto.setCert_type(proddto.getCert_type());
					    dto.setCert(proddto.getCert());
					    dto.setCert_no(proddto.getCertno());
					    dto.setGosi_code(proddto.getProp1_cd());
					    dto.setGosi1(proddto.getProp_val1());
					    dto.setGosi2(proddto.getProp_val2());
					    dto.setGosi3(proddto.getProp_val3());
					    dto.setGosi4(proddto.getProp_val4());
					    dto.setGosi5(proddto.getProp_val5());
					    
					    dto.setGosi6(proddto.getProp_val6());
					    dto.setGosi7(proddto.getProp_val7());
					    dto.setGosi8(proddto.getProp_val8());
					    dto.setGosi9(proddto.getProp_val9());
					    dto.setGosi10(proddto.getProp_val10());
					    dto.setGosi11(proddto.getProp_val11());
					    dto.setGosi12(proddto.getProp_val12());
					    dto.setGosi13(proddto.getProp_val13());
					    dto.setGosi14(proddto.getProp_val14());
					    dto.setGosi15(proddto.getProp_val15());
					    dto.setGosi16(proddto.getProp_val16());
					    dto.setGosi17(proddto.getProp_val17());
					    dto.setGosi18(proddto.getProp_val18());
					    dto.setGosi19(proddto.getProp_val19());
					    dto.setGosi20(proddto.getProp_val20());
					    dto.setGosi21(proddto.getProp_val21());
					    dto.setGosi22(proddto.getProp_val22());
					    
					    dto.setPa_gmarket(proddto.getGmcategnm());
					    dto.setDelivery_qty(proddto.getDelv_qty());
					    
					    proditems.add(dto);
					}
					prodresult.items = proditems;
				} catch (Exception e) {
					e.printStackTrace();
					// A failure inside the fetch or the mapping still yields a page, holding the
					// items mapped before it.
					prodresult.items = proditems;
				}
				
				// Called even for a partial page, so the map still grows by one entry per page and
				// can reach totalpage.
				callback.completed(prodresult, null);

			} catch (Exception e) {
				// Reached only when something outside the inner try throws, such as an exception
				// from completed itself, for example one rethrown by runOnEventThread.
				callback.failed(e, null);
			}

		}

	}

	

}
