/*
 * Runs a modal Swing dialog, owned by a frame made for an SWT shell, that fetches a remote
 * product-modification feed over HTTP, maps it to product results and checks them against stored
 * products, logging each changed product. show creates the single static instance, and its
 * constructor defers initialize to the Swing event thread; initialize builds the search view,
 * loads the shop detail and wires events, and win_change swaps between the search view and the
 * progress view. Clicking search builds a fresh progress view and starts a SwingWorker that
 * downloads and maps the feed off the event thread, then queues process and finsh, which log the
 * items and query for modified products page by page. A second panel counts edit targets in the
 * local store and hands the product list to an SWT send dialog. resultProdList, the progress
 * widgets and the optional executor are shared by the worker, its callbacks and the cancel button.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.HttpClientEx;
import com.qualevex.mlink.shop.common.IShopDosinModifyListener;
import com.qualevex.mlink.shop.common.ShopRadioButton;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.domesin.DomesinCommon;
import com.qualevex.mlink.shop.domesin.DomesinProductGetDao;
import com.qualevex.mlink.shop.domesin.DomesinSessonUtil;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.shop.threemro.ThreeMroCommon;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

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
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.channels.CompletionHandler;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.border.MatteBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.jdatepicker.impl.JDatePanelImpl;
import org.jdatepicker.impl.JDatePickerImpl;
import org.jdatepicker.impl.UtilDateModel;

public class Product3MroModifyDialog extends JDialog {

	/**
	 * The one live dialog, set by show and cleared by close; get, close and onCallbackData all
	 * read it, so they expect show to have run first.
	 */
	static Product3MroModifyDialog instance = null;
	IShopDosinModifyListener iShopDosinDataListener;

	/**
	 * Returns the instance from the latest show, or null once close has run.
	 */
	public static Product3MroModifyDialog get() {
		return instance;
	}

	/**
	 * Disposal is queued on the Swing event thread, and the one-second sleep runs on that thread
	 * too, before dispose and before the static reference is cleared.
	 */
	public static void close() throws InvocationTargetException, InterruptedException {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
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
	 * Mapped feed results keyed by page number as text; doInBackground stores the only first-page
	 * result under "1", finsh walks every entry, and the cancel and failure paths clear it.
	 */
	Map<String, ProductResultDto> resultProdList = new HashMap<>();
	/**
	 * Pool for page requests made through getApiProduct; the cancel button and finsh shut it down
	 * only when it is non-null.
	 */
	ExecutorService executorService = null;
	/**
	 * The search button resets parameters, totalpage and progress_count before each run;
	 * totalcount is the running item count that finsh adds to and win_change resets.
	 */
	Map<String, String> parameters = null;
	int totalpage = 0;
	int progress_count = 1;
	int totalcount = 0;

	JPanel panel_work;
	JPanel panel_progress;
	ShoppingMallDetailDto shopdto;
	JPanel pnlMessage;
	JButton btnCancle;
	private JTextArea txtLog;
	private JPanel pnlProgress;
	private JPanel pnlBottom;
	private JProgressBar progressBar;
	ShopRadioButton rdoProdList;
	ShopRadioButton rdoVendorList;
	ShopRadioButton rdoOverseas;
	ShopRadioButton rdoTax;//세금
	ShopRadioButton rdoAdult;
	ShopRadioButton rdoProdStatus;
	ShopRadioButton rdopriceObey;
	ShopRadioButton rdoProductitem;
	ShopRadioButton rdoReturnPossible;
	ShopRadioButton rdoOption;
	JButton btnToday;
	JButton btnYesterDay;
	JButton btn7Day;
	JButton btnSearch;
	JPanel pnl_contentCat;
	JDatePanelImpl datePanel_From;
	JDatePickerImpl datePickerFrom;
	JDatePanelImpl datePanel_To;
	JDatePickerImpl datePickerTo;
	UtilDateModel model_From = null;
	UtilDateModel model_To = null;
	/**
	 * Reset to zero when the worker starts and used by finsh as the final progress bar value.
	 */
	int count = 0;
	/**
	 * Range selectors for CalendarUtil.getDate; DATE_오늘 matches no case, so both ends stay at the
	 * current time, while DATE_전체 returns a fixed range instead of an offset.
	 */
	private static final int DATE_오늘 = 0;
	private static final int DATE_어제 = 1;
	private static final int DATE_7일 = 2;
	private static final int DATE_15일 = 3;
	private static final int DATE_1개월 = 4;
	private static final int DATE_3개월 = 5;
	private static final int DATE_6개월 = 6;
	private static final int DATE_1년 = 7;
	private static final int DATE_전체 = 9999;	
	private JLabel lblNewLabel_1;
	private JLabel lblNewLabel_2;
	private JLabel lblNewLabel_3;
	private JLabel lblNewLabel_4;
	private JButton btnNewButton;
	private JLabel lblNewLabel_5;
	private JLabel lblNewLabel_6;
	private JButton btnNewButton_1;
	/**
	 * Kept in a field so the SWT runnable queued by sendProductEdit can read the list after that
	 * method has returned.
	 */
	private List<ShopProductDto> parents_original =null;
	private Vector<String> cat_column = new Vector<>();
	DefaultTableModel cat_model;
	Vector<String> cat_row;

	/**
	 * Holder for a from/to range as year, zero-based month and day, the same shape that the date
	 * models' setDate takes.
	 */
	private static class CalendarDto{
		private int from_year;
		private int from_month;
		private int from_day;
		private int to_year;
		private int to_month;
		private int to_day;
		@Override
		public String toString() {
			return "CalendarDto{from_year=" + from_year + ", from_month=" + from_month + ", from_day=" + from_day
					+ ", to_year=" + to_year + ", to_month=" + to_month + ", to_day=" + to_day + "}";
		}
	}

	private static class CalendarUtil{
		/**
		 * Both calendars start at the current time and only the from calendar is moved back, so
		 * "to" is always today except in the whole-range case; Calendar.add clamps the day, so one
		 * month back from the 31st in a month following a 30-day month lands on the 30th.
		 */
		public static CalendarDto getDate(int day) {
			CalendarDto calendarDto = new CalendarDto();
			Calendar oCalendar_from = java.util.Calendar.getInstance();
			Calendar oCalendar_to = java.util.Calendar.getInstance();
			switch(day) {
			case DATE_어제:
				oCalendar_from.add(Calendar.DATE,-1);
				break;
			case DATE_7일:
				oCalendar_from.add(Calendar.DATE,-7);
				break;
			case DATE_15일:
				oCalendar_from.add(Calendar.DATE, -15);
				break;
			case DATE_1개월:
				oCalendar_from.add(Calendar.MONTH,-1);
				break; 
			case DATE_3개월:
				oCalendar_from.add(Calendar.MONTH, -3);
				break;
			case DATE_6개월:
				oCalendar_from.add(Calendar.MONTH, -6);
				break;
			case DATE_1년:
				oCalendar_from.add(Calendar.YEAR,-1);
				break;
			// Months 0 and 11 mean January and December because Calendar months are zero-based;
			// the early return keeps the shared copy below from overwriting these values.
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
			calendarDto.from_day = oCalendar_from.get(Calendar.DATE);
			calendarDto.to_year = oCalendar_to.get(Calendar.YEAR);
			calendarDto.to_month = oCalendar_to.get(Calendar.MONTH);
			calendarDto.to_day = oCalendar_to.get(Calendar.DATE);
			return calendarDto;

		}

	}

	/**
	 * Returns a fresh AWT Frame to act as the Swing dialog's owner; the SWT Composite is created
	 * as a child of the given shell.
	 */
	public static Frame getFrame(org.eclipse.swt.widgets.Shell shell) {
		Composite composite = new Composite(shell, SWT.NO_BACKGROUND);
		return new Frame();
	}

	/**
	 * Replaces the static instance; the constructor itself schedules building and showing, so
	 * callers need no second call.
	 */
	public static void show(org.eclipse.swt.widgets.Shell shell, IShopDosinModifyListener iShopDosinDataListener) {
		instance = new Product3MroModifyDialog(shell, iShopDosinDataListener);
	}

	/**
	 * Modal dialog; layout and first display are deferred with invokeLater so initialize runs on
	 * the Swing event thread, and the sizes set here are overwritten by win_change's fixed
	 * 1070x878.
	 */
	public Product3MroModifyDialog(org.eclipse.swt.widgets.Shell shell, IShopDosinModifyListener iShopDosinDataListener) {
		super(getFrame(shell), "3MRO 수정사항가져오기", true);
		this.iShopDosinDataListener = iShopDosinDataListener;
		setSize(new Dimension(1070, 878));
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				Product3MroModifyDialog.this.setSize(new Dimension(1070, 350));
				Product3MroModifyDialog.this.setTitle("3MRO 수정사항가져오기");
				Product3MroModifyDialog.this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
				Product3MroModifyDialog.this.setAlwaysOnTop(false);
				Product3MroModifyDialog.this.pack();
				Product3MroModifyDialog.this.initialize();
			}
		});
	}

	/**
	 * Formatter for both date pickers; the yyyy-MM-dd text it produces is what the range check and
	 * getProductQueryParameters read back.
	 */
	public static class DateLabelFormatter extends JFormattedTextField.AbstractFormatter {

		private String datePattern = "yyyy-MM-dd";
		private SimpleDateFormat dateFormatter = new SimpleDateFormat(datePattern);

		@Override
		public Object stringToValue(String text) throws ParseException {
			// parseObject returns a java.util.Date and throws ParseException when the text does
			// not match the pattern.
			return dateFormatter.parseObject(text);
		}

		@Override
		public String valueToString(Object value) throws ParseException {
			// The picker model passes a Calendar; no selection (null) shows as empty text.
			if (value != null) {
				Calendar cal = (Calendar) value;
				return dateFormatter.format(cal.getTime());
			}
			return "";
		}
	}

	/**
	 * Builds the progress view with absolute bounds (null layouts) sized for the dialog's fixed
	 * size. It runs on every search click, so each run gets new components and a new cancel
	 * listener, and txtLog, progressBar and btnCancle then point at the newest ones.
	 */
	private void initialize_progress() {
		panel_progress = new JPanel();
		panel_progress.setLayout(null);

		pnlMessage = new JPanel();
		pnlMessage.setBounds(14, 26, 1027, 600);
		panel_progress.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "처리상태..."));
		panel_progress.add(pnlMessage);
		pnlMessage.setLayout(new GridLayout(1, 1));

		txtLog = new JTextArea();
		txtLog.setRows(2);
		txtLog.setBounds(1, 0, 1052, 300);
		txtLog.setFont(new Font("Gulim", Font.BOLD, 20));
		txtLog.setForeground(Color.BLUE);
		JScrollPane scrollPane = new JScrollPane(txtLog);
		pnlMessage.add(scrollPane);
		{
			pnlProgress = new JPanel();
			pnlProgress.setBounds(3, 642, 1041, 64);
			pnlProgress.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "진행상태"));
			panel_progress.add(pnlProgress);
			pnlProgress.setLayout(null);
				
				progressBar = new JProgressBar();
				progressBar.setBounds(14, 18, 1015, 33);
				pnlProgress.add(progressBar);
		}
		{
			pnlBottom = new JPanel();
			pnlBottom.setBounds(4, 707, 1042, 72);
			panel_progress.add(pnlBottom);
			pnlBottom.setLayout(null);
			URL imageIconS = getClass().getResource("/icons/N취소S.png");
			ImageIcon imageIconS1 = new ImageIcon(imageIconS);
			btnCancle = new JButton(imageIconS1);
			btnCancle.setBackground(SystemColor.info);
			btnCancle.setBounds(828, 3, 296, 61);
			btnCancle.setContentAreaFilled(false);
			btnCancle.setFocusPainted(false);
			btnCancle.setBorderPainted(false);
			pnlBottom.add(btnCancle);
			btnCancle.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					
					// cancel(true) interrupts the worker if it is still running and results are
					// dropped at once; the executor shutdown and the return to the search view are
					// queued behind any pending event-thread work. The same button, after finsh
					// swaps its icon, also takes this path back to the search view.
					TaskBackground.cancel(true);
					resultProdList.clear();
					
					EventQueue.invokeLater(new Runnable() {
						@Override
						public void run() {
							if (Product3MroModifyDialog.this.executorService != null && !Product3MroModifyDialog.this.executorService.isShutdown()) {
								Product3MroModifyDialog.this.executorService.shutdownNow();
							}
							win_change(0);
						}
					});
				}
			});	
		}
	}

	/**
	 * Builds the search view, then loads the shop detail, wires events and shows the view; shopdto
	 * must be loaded before a search, since the request code reads its key.
	 */
	private void initialize() {
		model_From = new UtilDateModel();
		model_To = new UtilDateModel();
		
		panel_work = new JPanel();
		panel_work.setBackground(UIManager.getColor("Button.background"));
		panel_work.setLayout(null);
		JPanel panel_2 = new JPanel();
		panel_2.setBounds(22, 10, 1031, 127);
		panel_work.add(panel_2);
		panel_2.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel_2.setLayout(null);
		JSpinner spinner = new JSpinner();
		spinner.setBounds(36, 36, 140, 24);
		Properties p = new Properties();
		p.put("text.today", "Today");
		p.put("text.month", "Month");
		p.put("text.year", "Year");
		datePanel_From = new JDatePanelImpl(model_From, p);
		datePickerFrom = new JDatePickerImpl(datePanel_From, new DateLabelFormatter());
		// The text fields are disabled, so dates change only through the picker popup, not by
		// typing.
		datePickerFrom.getJFormattedTextField().setEditable(true);
		datePickerFrom.getJFormattedTextField().setEnabled(false);
		datePickerFrom.getJFormattedTextField().setBackground(SystemColor.controlLtHighlight);
		datePickerFrom.getJFormattedTextField().setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		datePickerFrom.setBackground(SystemColor.info);
		datePickerFrom.setBounds(154, 7, 127, 30);
		
		datePanel_To = new JDatePanelImpl(model_To, p);		
		datePickerTo = new JDatePickerImpl(datePanel_To, new DateLabelFormatter());
		datePickerTo.getJFormattedTextField().setEnabled(false);
		datePickerTo.getJFormattedTextField().setEditable(true);
		datePickerTo.getJFormattedTextField().setBackground(SystemColor.controlLtHighlight);
		datePickerTo.getJFormattedTextField().setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		datePickerTo.setBackground(Color.WHITE);
		datePickerTo.setBounds(317, 7, 127, 30);
		panel_2.add(datePickerFrom);
		panel_2.add(datePickerTo);
		JLabel label = new JLabel("~");
		label.setBounds(293, 25, 12, 18);
		panel_2.add(label);
		URL imageIcon1 = getClass().getResource("/icons/g_cal1.png");
		ImageIcon icon1 = new ImageIcon(imageIcon1);
		btnToday = new JButton("오늘");
		// The quick-range buttons are created disabled even though initialize_event_date adds
		// listeners to them.
		btnToday.setEnabled(false);
		btnToday.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btnToday.setBackground(Color.BLACK);
		btnToday.setForeground(Color.BLACK);
		btnToday.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btnToday.setBackground(new Color(240, 240, 240));
		btnToday.setBounds(600, 8, 80, 27);
		panel_2.add(btnToday);
		btnToday.setFocusPainted(false);
		btnYesterDay = new JButton("어제");
		btnYesterDay.setEnabled(false);
		btnYesterDay.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btnYesterDay.setBackground(new Color(240, 240, 240));
		btnYesterDay.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btnYesterDay.setForeground(Color.BLACK);
		btnYesterDay.setBounds(680, 8, 80, 27);
		panel_2.add(btnYesterDay);
		btnYesterDay.setFocusPainted(false);
		btn7Day = new JButton("1주일");
		btn7Day.setEnabled(false);
		btn7Day.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn7Day.setBackground(new Color(240, 240, 240));
		btn7Day.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btn7Day.setForeground(Color.BLACK);
		btn7Day.setBounds(760, 8, 80, 27);
		panel_2.add(btn7Day);
		btn7Day.setFocusPainted(false);
		JLabel label_1 = new JLabel("일      자");
		label_1.setEnabled(false);
		label_1.setFont(new Font("맑은 고딕", Font.BOLD, 16));
		label_1.setBounds(29, 7, 75, 30);
		panel_2.add(label_1);
		JLabel label_1_1 = new JLabel("3MRO는 기간과 상관없이 전체조회만 가능합니다.");
		label_1_1.setFont(new Font("맑은 고딕", Font.BOLD, 16));
		label_1_1.setBounds(29, 39, 525, 30);
		panel_2.add(label_1_1);
		URL imageIconS = getClass().getResource("/icons/N검색S.png");
		ImageIcon imageIconS1 = new ImageIcon(imageIconS);
		btnSearch = new JButton(imageIconS1);
		btnSearch.setFont(new Font("Malgun Gothic", Font.BOLD, 18));
		btnSearch.setBackground(SystemColor.info);
		btnSearch.setBounds(886, 450, 167, 61);
		btnSearch.setContentAreaFilled(false);
		btnSearch.setFocusPainted(false);
		btnSearch.setBorderPainted(false);
		panel_work.add(btnSearch);  
		
		JPanel panel = new JPanel();
		panel.setBounds(22, 565, 1031, 173);
		panel_work.add(panel);
		panel.setLayout(null);
		
		panel.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "\u203B 수정대상 검색", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 20), new Color(0, 0, 0)));
		
		JLabel lblNewLabel = new JLabel("");
		lblNewLabel.setBounds(12, 10, 128, 23);
		lblNewLabel.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		panel.add(lblNewLabel);

		
		// Three options read by sendProductEdit through getSelectCode: "" keeps stored send
		// statuses, "D" and "U" overwrite them.
		rdoProductitem = new ShopRadioButton(Arrays.asList(new CodeItem("","일반", "326, 39, 121, 23"),new CodeItem("D","삭제하기", "326, 66, 121, 23"),new CodeItem("U","삭제후등록", "326, 93, 121, 23")),panel,0,"");
		
		
		lblNewLabel_2 = new JLabel("수정 상품");
		lblNewLabel_2.setBounds(12, 43, 80, 15);
		panel.add(lblNewLabel_2);
		
		lblNewLabel_1 = new JLabel("품/단종 상품");
		lblNewLabel_1.setBounds(12, 68, 80, 15);
		panel.add(lblNewLabel_1);
		
		lblNewLabel_3 = new JLabel();
		lblNewLabel_3.setHorizontalAlignment(SwingConstants.TRAILING);
		lblNewLabel_3.setBounds(100, 43, 80, 15);
		panel.add(lblNewLabel_3);
		
		lblNewLabel_4 = new JLabel();
		lblNewLabel_4.setHorizontalAlignment(SwingConstants.TRAILING);
		lblNewLabel_4.setBounds(100, 68, 80, 15);
		panel.add(lblNewLabel_4);
		
		btnNewButton = new JButton("수정대상검색");
		btnNewButton.setBounds(12, 93, 128, 23);
		panel.add(btnNewButton);
		
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				//수정대상검색
				getProductEditAllList();
			}
		});
		
		lblNewLabel_5 = new JLabel("건");
		lblNewLabel_5.setBounds(188, 43, 57, 15);
		panel.add(lblNewLabel_5);
		
		lblNewLabel_6 = new JLabel("건");
		lblNewLabel_6.setBounds(188, 68, 57, 15);
		panel.add(lblNewLabel_6);
		
		btnNewButton_1 = new JButton("상품송신");
		btnNewButton_1.setBounds(474, 39, 97, 77);
		panel.add(btnNewButton_1);
		btnNewButton_1.addActionListener(new ActionListener() {
			
			public void actionPerformed(ActionEvent e) {
				sendProductEdit();				
			}
		});

		
		// getShopdtl returns null on failure; a later search then fails inside getFirstApiProduct
		// and done writes the error to the log.
		shopdto = getShopdtl();
		initialize_event();
		initialize_bind();
		// Shows the search view; because the dialog is modal, setVisible does not return while it
		// is open.
		win_change(0);
	}

	/*
	 * 상품송신 
	 */
	
	protected void sendProductEdit() {
		try {
			
			// Loads products for the fixed shop id with every filter blank, then
			// getCategorysShopCidSetting is given the same list as both arguments.
			parents_original = ShopProductDao.get().getShopProductInList("shop9994","","","","","","", 0, 0, "", "","",0);
			parents_original = MLinkCommon.get().getCategorysShopCidSetting(parents_original, parents_original);

			// A null or empty list shows a message box and stops, so the send dialog never opens
			// with nothing to send.
			if (parents_original == null || parents_original.size() == 0) {
				URL imageIconS = getClass().getResource("/icons/24.jpg");
				Icon IconS1 = new ImageIcon(imageIconS);
				JOptionPane.showConfirmDialog(null,
						"검색된 내용이 없습니다. 수정대상검색을 완료하신 후에 진행하여주시기 바랍니다.",
						"상품송신", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE,
						IconS1);
				return;
			}
			
			// Any other code leaves each product's send status as loaded; "D" or "U" sets the same
			// status on every product before hand-off.
			final String code = rdoProductitem.getSelectCode();
			if (!code.equals("")) {
				if (code.equals("D")) {
					for(ShopProductDto dto : parents_original) {
						dto.setSendstats(String.valueOf(2000)); // 삭제하기
					}
				}else if (code.equals("U")) {
					for(ShopProductDto dto : parents_original) {
						dto.setSendstats(String.valueOf(6200));  // 삭제후 다시등록
					}
				}
			}
			
			// The send dialog is SWT, so it is opened on the SWT display thread with asyncExec;
			// this method returns without waiting for it.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					Shell shell = new Shell();
					ShopAdditionalSendDialog d = new ShopAdditionalSendDialog(shell, null, parents_original);
					d.open();
				}
			});

		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 수정대상조회 
	 */
	protected void getProductEditAllList() {
		// Each query returns grouped rows whose getCounts are summed; the edit count shown is the
		// first total minus the discontinued total, e.g. 120 and 20 give 100 and 20.
		try {

			long allcnt = 0;  //전체 갯수
			long deletecnt = 0;

			List<ShopProductDto> alllist = ShopCommonDao.get().getProductInCount("shop9994","", "", "SHOPSENDSTATUS", "6000,7000", "", "");
			allcnt = alllist.stream().mapToLong(ShopProductDto::getCounts).sum(); //전체 갯수
			
			List<ShopProductDto> deletelist = ShopCommonDao.get().getProductInCount("shop9994","", "", "STATUS", "1,2,3", "", "");
			deletecnt = deletelist.stream().mapToLong(ShopProductDto::getCounts).sum();//품/단종 갯수

			lblNewLabel_3.setText(String.valueOf(allcnt-deletecnt));	
			lblNewLabel_4.setText(String.valueOf(deletecnt));	

		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Logs the error message and returns null when the lookup throws.
	 */
	private ShoppingMallDetailDto getShopdtl() {
		ShoppingMallDetailDto dto = null;
		try {
			
			  dto  = ShopCommonDao.get().getShopDtlOneIdWithDome("shop9994");
			
		}catch(Exception e) {
			YDMAStringUtil.Print("Error : " + e.getMessage());
		}
		return dto;
	}

	private void initialize_bind() {
	}

	private void initialize_event() {
		initialize_event_date();
		initialize_event_category();
		initalize_event_default();
		initialize_event_validate();
	}
	private void initalize_event_default() {
		// Resets paging state, checks the picker range, then swaps views. An offset from
		// getDayOffset above 7, such as 8, stops with a message box; if getDayOffset throws, the
		// error is printed and the search goes ahead.
		btnSearch.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				parameters = null;
				totalpage = 0;
				progress_count = 1;
				try {
					long dayOffset = YDMATimeUtil.getDayOffset(
							datePickerFrom.getJFormattedTextField().getText(),
							datePickerTo.getJFormattedTextField().getText());
					if (dayOffset > 7) {
						URL imageIconS = getClass().getResource("/icons/24.jpg");
						Icon IconS1 = new ImageIcon(imageIconS);
						JOptionPane.showConfirmDialog(null,
								"조회기간을 7일 이내로 진행하여 주시기 바랍니다.",
								"상품수정수신", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE,
								IconS1);
						return;
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				// Queued so the progress view is built and swapped after this listener has
				// returned.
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
	 * Reads shopdto, so it needs a loaded shop detail; runout is fixed at 0. A new map per call
	 * keeps the page and credential entries that APIRunable adds from leaking between requests.
	 */
	private Map<String, String> getProductQueryParameters() {
		Map<String, String> parameters = new HashMap<>();
		parameters.put("id", shopdto.getShoppingid());
		parameters.put("m_skey", shopdto.getApikey());
		parameters.put("runout", String.valueOf(0));
		parameters.put("opendate_s", datePickerFrom.getJFormattedTextField().getText());
		parameters.put("opendate_e", datePickerTo.getJFormattedTextField().getText());
		return parameters;
	}

	private void initialize_event_validate() {
	}

	private void initialize_event_date() {
		// Starts with today as both ends of the range and marks both models selected so the fields
		// show text.
		CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);
		datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
		datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
		datePickerFrom.getModel().setSelected(true);
		datePanel_To.getModel().setSelected(true);
		btnToday.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});

		btnYesterDay.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_어제);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				// Both ends get the from date, giving a single-day range for yesterday.
				datePanel_To.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});

		btn7Day.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_7일);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);

			}
		});
	}

	private void initialize_event_category() {
	}

	/**
	 * Every switch forces modal mode, clears the content pane, fixes the size and resets
	 * totalcount. Index 0 shows the search view; index 1 shows the progress view and starts a new
	 * worker; any other value leaves the content pane empty.
	 */
	private void win_change(int panelIndex) {
		setModal(true);
		getContentPane().removeAll();
		setSize(new Dimension(1070, 878));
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

			// A new worker per run; the field lets the cancel button reach the current one.
			TaskBackground = new SwingWorker<Void, ProductResultDto>() {
								
				// Handler for page requests: completed acts only when the worker has been
				// cancelled, while failed always clears the results and shuts the pool down.
				private CompletionHandler<String, Void> callback = new CompletionHandler<String, Void>() {

					@Override
					public void completed(String result, Void attachment) {
						if (isCancelled()) {
							resultProdList.clear();
							executorService.shutdown();
						}
						synchronized (resultProdList) {
						}
					}

					@Override
					public void failed(Throwable exc, Void attachment) {
						resultProdList.clear();
						executorService.shutdown();
						YDMAStringUtil.Print("실패 콜백 완료");
					}
				};
			
				// Runs off the event thread: fetch the raw feed, map it, store it under "1", then
				// queue the UI steps. process is queued directly rather than through publish, and
				// finsh is queued after it, so the item list is logged before the summary. If the
				// mapped items are null, only finsh runs, with an empty map and a maximum of 0; if
				// the fetch throws, nothing is queued and done reports the error.
				protected Void doInBackground() throws Exception {
					
					count = 0;
					SwingUtilities.invokeLater(() -> progressBar.setStringPainted(true));
					resultProdList.clear();
					setText("-------- 상품 가져오기를 시작합니다 -----------");
					
					String response = getFirstApiProduct();
					
					ProductResultDto productResultDto = ThreeMroCommon.get().getProductMapping(response);
					
					if (productResultDto.items != null) {

						String title = String.format("총데이타 수: %s 건 입니다.", productResultDto.items.size());
						SwingUtilities.invokeLater(() -> progressBar.setMaximum(productResultDto.items.size()));
						setText(title);
						
						resultProdList.put("1", productResultDto);
						
						SwingUtilities.invokeLater(() -> process(Arrays.asList(productResultDto)));
					}
					SwingUtilities.invokeLater(() -> finsh(1));

					return null;
				}

				@Override
				protected void done() {
					try {
						// get rethrows any exception from doInBackground wrapped in
						// ExecutionException; it is skipped for a cancelled worker, where it would
						// throw CancellationException, which this catch does not handle.
						if (!isCancelled()) get();
					} catch (InterruptedException | ExecutionException e) {
						Throwable cause = e.getCause() != null ? e.getCause() : e;
						setText("상품 가져오기에 실패했습니다: " + cause.getMessage());
					}
				}

				// Runs on the event thread through invokeLater. It sums the items of all pages for
				// the bar maximum, then for each page lists code and update time in one query,
				// asks getModifyProduct for the changed products and logs each one.
				protected void finsh(int val) {
					
					totalcount = 0;
					int max = 0;
					
					for (String key : resultProdList.keySet()) {
						max += resultProdList.get(key).items.size();
					}
					
					progressBar.setMaximum(max);
					String text = "";
					text = String.format("3MRO에서  상품 데이타를 가져오기를 완료 했습니다.");
					txtLog.append(text + "\n");
					txtLog.setCaretPosition(txtLog.getDocument().getLength());
					txtLog.append("==================================================\n\n");
					txtLog.setCaretPosition(txtLog.getDocument().getLength());

					for (String key : resultProdList.keySet()) {
						List<ProductItemDto> items = resultProdList.get(key).items;
						// Two items give "WITH CTE_PRODLIST AS( SELECT 'a' AS ICODE,'t1' AS
						// MODIFYID UNION ALL SELECT 'b' AS ICODE,'t2' AS MODIFYID )", with each
						// value quoted through toSqlLiteralText.
						String query = items.stream().map(p -> {
							return String.format(
									"SELECT '%s' AS ICODE,'%s' AS MODIFYID  \r\n",
									toSqlLiteralText(p.getIcode()), toSqlLiteralText(p.getUp_datetime())
									);
						}).collect(Collectors.joining(" UNION ALL ", "WITH CTE_PRODLIST AS( ", ")"));

						try {
							List<ProductItemDto> list = DomesinProductGetDao.get().getModifyProduct(items, query, 0,
									"PRD_MDY",
									"[상품관리 - 수정사항적용] 마스터 상품이 수정되었습니다.",
									"[상품관리 - 수정사항적용] 상품이 엠링크에서 수정되었습니다.");
							// A null result skips logging and also this page's progress update,
							// since continue jumps past it.
							if(list==null)
								continue;
							for (ProductItemDto item : list) {
								String text_modify = String.format("%s 페이지  [%s] %s상품의 변경사항이 있습니다.", key,
										item.getIcode(), item.getIname());
								txtLog.append(text_modify + "\n");
								txtLog.setCaretPosition(txtLog.getDocument().getLength());
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						totalcount += resultProdList.get(key).items.size();
						// Half of the running count, e.g. 40 items on one page gives 20.
						progressBar.setValue((totalcount / 2));
						progressBar.setStringPainted(true);
					}
					
					progressBar.setValue(count);
					progressBar.setStringPainted(true);
					URL imageIconS = getClass().getResource("/icons/N완료S.png");
					ImageIcon imageIconS1 = new ImageIcon(imageIconS);
					// The cancel button's icon is swapped to a completion icon; clicking it still
					// runs the cancel path back to the search view.
					btnCancle.setIcon(imageIconS1);
					
					Map<String, String> retMap = new HashMap<>();
					retMap.put("start_date",
							datePickerFrom.getJFormattedTextField().getText()
							);
					retMap.put("end_date",
							datePickerTo.getJFormattedTextField().getText()
							);
					if (executorService != null) {
						executorService.shutdownNow();
					}
					
				}

				// Takes an Integer, so it is a separate overload from SwingWorker's
				// setProgress(int); it sets the bar value and percent text on the event thread.
				protected void setProgress(final Integer value) {
					// 수신된 값의 게이지 표시
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							progressBar.setValue(value);
							progressBar.setString(String.valueOf(value) + "%");
						}
					});
				}

				// Can be called from the worker thread because the append is queued on the event
				// thread, and queued appends keep their order.
				protected synchronized void setText(final String message) {
					// 수신된 값의 로그 표시
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							txtLog.append(message + "\n");
							txtLog.setCaretPosition(txtLog.getDocument().getLength());
						}
					});
				}

				@Override
				protected synchronized void process(List<ProductResultDto> chunks) {
					int idx = 0;
					for (ProductResultDto result : chunks) {
						for (ProductItemDto item : result.items) {    
							String code = "["+item.getIcode() +"] " + item.getIname();
							txtLog.append(code + "\n");
							txtLog.setCaretPosition(txtLog.getDocument().getLength());
							progressBar.setValue(idx++);
							panel_progress.revalidate();
							panel_progress.repaint();
						}
					}
					progressBar.setValue(idx++);
					panel_progress.revalidate();
					panel_progress.repaint();
				}
			};

			TaskBackground.execute();
			break;
		}
	}

	/**
	 * Forwards data to the listener given to show, found through the static instance rather than
	 * this object.
	 */
	IShopDosinModifyListener onCallbackData = new IShopDosinModifyListener() {
		public void onDataBind(Map<String, String> datalist, final Object listener) {
			Product3MroModifyDialog.get().iShopDosinDataListener.onDataBind(datalist, null);
		}
	};

	private JCheckBox chk_content;
	private JCheckBox chk_status;
	private JCheckBox chk_delivery;
	private JCheckBox chk_cost;
	private JCheckBox chk_isreturn;
	private JCheckBox chk_list_option;
	private JCheckBox chk_limit;
	private JCheckBox chk_origin;
	private JCheckBox chk_company;
	private JCheckBox chk_limit_price;
	private JCheckBox chk_adult;
	private JCheckBox chk_overseas;
	private JCheckBox chk_search_type;
	private JCheckBox chk_iname;
	private JCheckBox chk_tax;
	private JCheckBox prodDelete;
	/**
	 * The worker of the latest progress view, assigned in win_change(1) in the same event-thread
	 * task that builds the cancel button.
	 */
	SwingWorker<Void, ProductResultDto> TaskBackground;

	/**
	 * Doubles single quotes so a value can sit inside a '...' literal, e.g. O'B becomes O''B; null
	 * becomes the text "null".
	 */
	private static String toSqlLiteralText(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	
	/**
	 * GET with a 10-second connect and 5-second read timeout; the body is decoded as EUC-KR and
	 * its lines are joined with no separators. For a status of 400 or above getInputStream throws,
	 * and every failure is rethrown wrapped in a new Exception whose cause is the original.
	 */
	public String getFirstApiProduct() throws Exception {
		StringBuffer response = new StringBuffer();
		try {
			String url = String.format("http://3mro.co.kr/shop/api/api_out.php?div=mod&m_no=%s",shopdto.getApikey());
			URL obj = new URL(url);
			HttpURLConnection con = (HttpURLConnection) obj.openConnection();
			con.setRequestMethod("GET");
			con.setConnectTimeout(10000);
			con.setReadTimeout(5000);
			int responseCode = con.getResponseCode();
			// the key is masked so it does not end up in the log
			YDMAStringUtil.Print("\nSending 'GET' request to URL : " + url.replaceAll("m_no=.*$", "m_no=****"));
			YDMAStringUtil.Print("Response Code : " + responseCode);
			Charset charset = Charset.forName("euc-kr");
			BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(), charset));
			String inputLine;
			while ((inputLine = in.readLine()) != null) {
				response.append(inputLine);
			}
			in.close();
		} catch (Exception e) {
			throw new Exception(e);
		}
		return response.toString();
	}

	/**
	 * One page request: it adds the page and session credentials to the map it was given, encodes
	 * the map as a form body and posts it, then reports through the callback, with the response
	 * text on success or the exception on failure.
	 */
	private static class APIRunable implements Runnable {
		int page;
		Map<String, String> parameters;
		CompletionHandler<String, Void> callback;

		public APIRunable(int page, Map<String, String> parameters, CompletionHandler<String, Void> callback) {
			this.page = page;
			this.parameters = parameters;
			this.callback = callback;
		}

		@Override
		public void run() {
			try {
				final String path = "/API/COUPANG4/item_change_list.php";
				String response = null;
				parameters.put("page", String.valueOf(page));
				parameters.put("m_id", DomesinSessonUtil.get().getUserId());
				parameters.put("api_key", DomesinSessonUtil.get().getApiKey());
				String postForm = DomesinCommon.get().ConvertDictionaryToParameter(parameters); 
				response = HttpClientEx.get()
						.addParam("ContentType", "application/x-www-form-urlencoded")
						.Post("http://data.domesin.com".concat(path), postForm);
				callback.completed(response, null);
			} catch (Exception e) {
				callback.failed(e, null);
			}
		}
	}

	/**
	 * Submits one request per call to executorService, which must be non-null; the map passed on
	 * is built fresh by getProductQueryParameters for each submission, not taken from the
	 * parameters argument.
	 */
	public synchronized void getApiProduct(int page, Map<String, String> parameters,
			CompletionHandler<String, Void> callback) {
		executorService.submit(new APIRunable(page, getProductQueryParameters(), callback));
	}
}
