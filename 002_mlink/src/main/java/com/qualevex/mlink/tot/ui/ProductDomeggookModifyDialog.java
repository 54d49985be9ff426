/*
 * Runs a modal Swing dialog that takes a date range and optional change-type filters, fetches
 * changed-product pages from a remote HTTP API, and passes each page to
 * DomesinProductGetDao.getModifyProduct while logging the results. show builds the shared
 * instance, and the constructor queues initialize on the event thread, which builds the search
 * panel and shows it through win_change(0). The search button checks the range, builds a fresh
 * progress panel and calls win_change(1). That call starts a SwingWorker which fetches page 1
 * itself and submits every later page to a thread pool. Pool replies land in resultProdList under
 * its lock, and once every page is stored, finsh runs on the event thread. The worker, the pool
 * callbacks, the cancel button and finsh all share resultProdList, totalpage, progress_count,
 * totalcount and executorService.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.HttpClientEx;
import com.qualevex.mlink.shop.common.IShopDosinModifyListener;
import com.qualevex.mlink.shop.common.ShopRadioButton;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.domesin.DomesinCommon;
import com.qualevex.mlink.shop.domesin.DomesinLogin;
import com.qualevex.mlink.shop.domesin.DomesinProductGetDao;
import com.qualevex.mlink.shop.domesin.DomesinSessonUtil;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.channels.CompletionHandler;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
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
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.border.MatteBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.jdatepicker.impl.JDatePanelImpl;
import org.jdatepicker.impl.JDatePickerImpl;
import org.jdatepicker.impl.UtilDateModel;

public class ProductDomeggookModifyDialog extends JDialog {

	/**
	 * Holds the one dialog shared by the static helpers: show sets it, get returns it, and close
	 * clears it after disposal.
	 */
	static ProductDomeggookModifyDialog instance = null;

	/**
	 * Listener handed to show; onCallbackData forwards data to it through the current instance.
	 */
	IShopDosinModifyListener iShopDosinDataListener;

	public static ProductDomeggookModifyDialog get() {
		return instance;
	}

	/**
	 * Queues disposal on the event thread, so show must have set instance before that runnable
	 * runs, because it dereferences instance without a check.
	 */
	public static void close() throws InvocationTargetException,
			InterruptedException {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					// This pause runs on the event thread, so the dialog cannot repaint or respond
					// for one second before it is disposed.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				instance.dispose();
				instance = null;
			}
		});
	}

	// ----------------------------------------------
	// 데이터 수신관련
	// ----------------------------------------------
	Map<String, ProductResultDto> resultProdList = new HashMap<>();
	/**
	 * Stays null until a search with more than one page creates a pool. The cancel handler, the
	 * failure callback, a cancelled loop and finsh each shut it down.
	 */
	ExecutorService executorService = null;
	/**
	 * Reset to null on each search and then filled by doInBackground. getFirstApiProduct adds
	 * page, m_id and api_key to this same map.
	 */
	Map<String, String> parameters = null;
	// ----------------------------------------------
	int totalpage = 0;
	/**
	 * Starts at 1 because page 1 is stored before any pool reply arrives. Each reply increments
	 * it, and the search button resets it to 1.
	 */
	int progress_count = 1;
	/**
	 * Running count of received items, raised by process and by finsh. Each win_change call resets
	 * it to 0.
	 */
	int totalcount = 0;

	JPanel panel_work;
	JPanel panel_progress;
	JPanel pnlMessage;
	JButton btnCancle;
	private JTextArea txtLog;
	private JPanel pnlProgress;
	private JPanel pnlBottom;
	private JProgressBar progressBar;
	ShopRadioButton rdoProdList;
	ShopRadioButton rdoVendorList;
	ShopRadioButton rdoOverseas;
	ShopRadioButton rdoTax;
	ShopRadioButton rdoAdult;
	ShopRadioButton rdoProdStatus;
	ShopRadioButton rdopriceObey;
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

	/**
	 * Plain holder for a from/to date. Month fields keep Calendar's zero-based numbering, for
	 * example 0 for January, and go unchanged into the pickers' setDate.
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
			return "CalendarDto{" + "from_year=" + from_year + ", from_month="
					+ from_month + ", from_day=" + from_day + ", to_year="
					+ to_year + ", to_month=" + to_month + ", to_day="
					+ to_day + '}';
		}
	}

	/**
	 * Both calendars start at the current time, and only the from side moves back while the to
	 * side stays today. For example, with month index 2 and day 10 now, DATE_7일 yields from month
	 * 2 day 3 and to month 2 day 10. Calendar.add rolls back across month and year boundaries as
	 * needed.
	 */
	private static class CalendarUtil {
		public static CalendarDto getDate(int day) {
			CalendarDto calendarDto = new CalendarDto();
			Calendar oCalendar_from = Calendar.getInstance();
			Calendar oCalendar_to = Calendar.getInstance();
			switch (day) {

			case DATE_1개월:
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

			// Fixed span from year 2010 month 0 day 1 to year 2099 month 11 day 31. It returns
			// early, so the calendars are never read.
			case DATE_전체:
				calendarDto.from_year = 2010;
				calendarDto.from_month = 0;
				calendarDto.from_day = 1;
				calendarDto.to_year = 2099;
				calendarDto.to_month = 11;
				calendarDto.to_day = 31;
				return calendarDto;

			// Any unlisted code leaves both calendars untouched, which gives today to today, the
			// same as DATE_오늘.
			default:
				break;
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
	 * Doubles every single quote so a value can sit inside the quoted literals finsh builds, for
	 * example O'Neil becomes O''Neil. A null value becomes the text "null" through String.valueOf.
	 */
	private static String sqlLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Supplies the AWT owner the JDialog constructor needs. The returned owner is a new Frame, not
	 * anything taken from the shell.
	 */
	public static Frame getFrame(Shell shell) {
		Composite container = new Composite(shell, SWT.NO_BACKGROUND);
		return new Frame();
	}

	/**
	 * Returns as soon as the constructor returns. The components are built later, when the queued
	 * initialize runs on the event thread.
	 */
	public static void show(Shell shell,
			IShopDosinModifyListener iShopDosinDataListener) {
		instance = new ProductDomeggookModifyDialog(shell,
				iShopDosinDataListener);
	}

	public ProductDomeggookModifyDialog(Shell shell,
			IShopDosinModifyListener iShopDosinDataListener) {
		// The third argument makes the dialog modal.
		super(getFrame(shell), "도매꾹상품 수정사항가져오기", true);

		this.iShopDosinDataListener = iShopDosinDataListener;
		this.setSize(new Dimension(1070, 878));
		// Component building is deferred to the event thread. The size is set to 1070x350 and
		// packed here, but win_change later forces 1070x878 again.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				setSize(new Dimension(1070, 350));
				setTitle("도매꾹상품 수정사항가져오기");
				setDefaultCloseOperation(DISPOSE_ON_CLOSE);
				setAlwaysOnTop(false);
				pack();
				initialize();
			}
		});
	}

	/**
	 * Converts between year-month-day text and the pickers' values. valueToString expects a
	 * Calendar and gives an empty string for null. The field text it produces is what the
	 * day-offset check and the API parameters read.
	 */
	public static class DateLabelFormatter extends
			JFormattedTextField.AbstractFormatter {
		/**
		 * Each formatter instance owns its own SimpleDateFormat, so the two pickers never share
		 * one.
		 */
		private String datePattern = "yyyy-MM-dd";
		private SimpleDateFormat dateFormatter = new SimpleDateFormat(
				datePattern);

		@Override
		public Object stringToValue(String text) throws ParseException {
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

	/**
	 * Builds the progress panel with absolute positions: a log area in a scroll pane, a progress
	 * bar and the cancel button. It runs on every search, so panel_progress, txtLog, progressBar
	 * and btnCancle are replaced by new objects each time.
	 */
	private void initialize_progress() {
		panel_progress = new JPanel();
		panel_progress.setLayout(null);
		pnlMessage = new JPanel();
		pnlMessage.setBounds(14, 26, 1027, 600);
		panel_progress.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(), "처리상태..."));
		panel_progress.add(pnlMessage);
		// A 1x1 GridLayout makes the scroll pane fill pnlMessage.
		pnlMessage.setLayout(new GridLayout(1, 1, 0, 0));

		txtLog = new JTextArea();
		txtLog.setRows(2);
		txtLog.setBounds(1, 0, 1052, 300);
		txtLog.setFont(new Font("Gulim", Font.BOLD, 20));
		txtLog.setForeground(Color.BLUE);
		JScrollPane scrollPane = new JScrollPane(txtLog);
		pnlMessage.add(scrollPane);

		pnlProgress = new JPanel();
		pnlProgress.setBounds(3, 642, 1041, 64);
		pnlProgress.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(), "진행상태"));
		panel_progress.add(pnlProgress);
		pnlProgress.setLayout(null);

		progressBar = new JProgressBar();
		progressBar.setBounds(14, 18, 1015, 33);
		pnlProgress.add(progressBar);

		pnlBottom = new JPanel();
		pnlBottom.setBounds(4, 707, 1042, 72);
		panel_progress.add(pnlBottom);
		pnlBottom.setLayout(null);

		// The icon must be on the classpath under /icons, because ImageIcon's URL constructor
		// fails when getResource returns null.
		URL imageIconS = this.getClass().getResource("/icons/N취소S.png");
		ImageIcon imageIconS1 = new ImageIcon(imageIconS);

		btnCancle = new JButton(imageIconS1);
		btnCancle.setBackground(SystemColor.info);
		btnCancle.setBounds(828, 3, 296, 61);
		btnCancle.setContentAreaFilled(false);
		btnCancle.setFocusPainted(false);
		btnCancle.setBorderPainted(false);
		pnlBottom.add(btnCancle);
		// TaskBackground is assigned by win_change(1), which runs right after this panel is built,
		// so it is set by the time the button can be clicked. Once finsh swaps in the completion
		// icon, the same button acts as the way back to the search panel.
		btnCancle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// cancel(true) interrupts the worker thread if it is still running; the callbacks
				// and the submit loop also check isCancelled.
				TaskBackground.cancel(true);
				resultProdList.clear();
				EventQueue.invokeLater(new Runnable() {
					public void run() {

						// The pool exists only for searches with more than one page, so it may be
						// null here.
						if (executorService != null
								&& !executorService.isShutdown()) {
							executorService.shutdownNow();
						}
						// Swaps back to the search panel and resets totalcount.
						win_change(0);
					}
				});
			}
		});
	}

	UtilDateModel model_From = null;
	UtilDateModel model_To = null;
	/**
	 * Holds total_count from page 1 of the current search; finsh uses it to set the bar's final
	 * value.
	 */
	int count = 0;

	/**
	 * Range codes for CalendarUtil.getDate. Only 오늘, 어제 and 7일 are passed by the code shown.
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

	private Vector<String> cat_column = new Vector<String>();

	DefaultTableModel cat_model;

	Vector<String> cat_row;

	/**
	 * A new worker is created by each win_change(1). The cancel handler and the callbacks query
	 * its cancellation state.
	 */
	SwingWorker<Void, ProductResultDto> TaskBackground;

	/**
	 * Builds the search panel: fourteen detail-filter boxes that start disabled, the date pickers
	 * with quick-range buttons, a delete checkbox and the search button. It then logs in if
	 * needed, wires events and shows the panel. It must run on the event thread after
	 * construction.
	 */
	private void initialize() {

		model_From = new UtilDateModel();
		model_To = new UtilDateModel();

		panel_work = new JPanel();
		panel_work.setBackground(UIManager.getColor("Button.background"));
		panel_work.setLayout(null);

		pnl_contentCat = new JPanel();
		pnl_contentCat.setBounds(22, 128, 1031, 339);
		panel_work.add(pnl_contentCat);
		pnl_contentCat.setBorder(new TitledBorder(new TitledBorder(
				UIManager.getBorder("TitledBorder.border"), "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)),"", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		pnl_contentCat.setLayout(null);

		JPanel pnl_detail = new JPanel();
		pnl_detail.setBounds(20, 41, 999, 280);
		pnl_contentCat.add(pnl_detail);
		pnl_detail.setLayout(null);
		pnl_detail.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"),"상세 요청 검색", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 20), new Color(0, 0, 0)));
		pnl_detail.setFont(new Font("맑은 고딕", Font.PLAIN, 20));

		chk_iname = new JCheckBox("상품명 변경여부");
		chk_iname.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		chk_iname.setBounds(10, 27, 217, 27);
		pnl_detail.add(chk_iname);

		chk_tax = new JCheckBox("과세상품 면세상품 변경여부");
		chk_tax.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		chk_tax.setBounds(10, 58, 297, 27);
		pnl_detail.add(chk_tax);

		chk_content = new JCheckBox("상세상품 변경여부");
		chk_content.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		chk_content.setBounds(10, 87, 297, 27);
		pnl_detail.add(chk_content);

		chk_status = new JCheckBox("판매상태 변경여부 [판매중(재입고), 품절, 단종]");
		chk_status.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		chk_status.setBounds(10, 116, 474, 27);
		pnl_detail.add(chk_status);

		chk_delivery = new JCheckBox("배송정책 변경여부");
		chk_delivery.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		chk_delivery.setBounds(10, 145, 297, 27);
		pnl_detail.add(chk_delivery);

		chk_cost = new JCheckBox("가격변경 여부");
		chk_cost.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		chk_cost.setBounds(10, 174, 297, 27);
		pnl_detail.add(chk_cost);

		chk_isreturn = new JCheckBox("반품가능여부 변경 여부");
		chk_isreturn.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		chk_isreturn.setBounds(10, 203, 297, 27);
		pnl_detail.add(chk_isreturn);

		chk_list_option = new JCheckBox("상품선택 옵션변경여부");
		chk_list_option.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		chk_list_option.setBounds(10, 232, 297, 27);
		pnl_detail.add(chk_list_option);

		chk_limit = new JCheckBox("판매가격준수 여부 변경");
		chk_limit.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		chk_limit.setBounds(642, 32, 297, 27);
		pnl_detail.add(chk_limit);

		chk_origin = new JCheckBox("원산지정보 변경여부");
		chk_origin.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		chk_origin.setBounds(642, 58, 297, 27);
		pnl_detail.add(chk_origin);

		chk_company = new JCheckBox("제조가 변경 여부");
		chk_company.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		chk_company.setBounds(642, 87, 297, 27);
		pnl_detail.add(chk_company);

		chk_limit_price = new JCheckBox("판매준수가 변경 여부");
		chk_limit_price.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		chk_limit_price.setBounds(642, 116, 297, 27);
		pnl_detail.add(chk_limit_price);

		chk_adult = new JCheckBox("성인전용여부 변경여부");
		chk_adult.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		chk_adult.setBounds(642, 145, 297, 27);
		pnl_detail.add(chk_adult);

		chk_overseas = new JCheckBox("해외배송상품 변경여부");
		chk_overseas.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		chk_overseas.setBounds(642, 174, 297, 27);
		pnl_detail.add(chk_overseas);

		// ------- 상세요청 검색체크
		chk_search_type = new JCheckBox("상세요청 해당하는 데이터 검색");
		chk_search_type.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		chk_search_type.setBounds(18, 6, 338, 27);
		pnl_contentCat.add(chk_search_type);
		// Only toggles the enabled state of all fourteen filter boxes and keeps their ticks.
		// getProductQueryParameters reads those ticks only while this box is selected.
		chk_search_type.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {

				if (e.getStateChange() == ItemEvent.SELECTED) {
					chk_iname.setEnabled(true);
					chk_tax.setEnabled(true);
					chk_content.setEnabled(true);
					chk_status.setEnabled(true);
					chk_delivery.setEnabled(true);
					chk_cost.setEnabled(true);
					chk_isreturn.setEnabled(true);
					chk_list_option.setEnabled(true);

					chk_limit.setEnabled(true);
					chk_origin.setEnabled(true);
					chk_company.setEnabled(true);
					chk_limit_price.setEnabled(true);
					chk_adult.setEnabled(true);
					chk_overseas.setEnabled(true);
				} else {
					chk_iname.setEnabled(false);
					chk_tax.setEnabled(false);
					chk_content.setEnabled(false);
					chk_status.setEnabled(false);
					chk_delivery.setEnabled(false);
					chk_cost.setEnabled(false);
					chk_isreturn.setEnabled(false);
					chk_list_option.setEnabled(false);

					chk_limit.setEnabled(false);
					chk_origin.setEnabled(false);
					chk_company.setEnabled(false);
					chk_limit_price.setEnabled(false);
					chk_adult.setEnabled(false);
					chk_overseas.setEnabled(false);
				}

			}

		});

		// The boxes start disabled to match the unticked gate box, because the item listener fires
		// only on later changes.
		chk_iname.setEnabled(false);
		chk_tax.setEnabled(false);
		chk_content.setEnabled(false);
		chk_status.setEnabled(false);
		chk_delivery.setEnabled(false);
		chk_cost.setEnabled(false);
		chk_isreturn.setEnabled(false);
		chk_list_option.setEnabled(false);

		chk_limit.setEnabled(false);
		chk_origin.setEnabled(false);
		chk_company.setEnabled(false);
		chk_limit_price.setEnabled(false);
		chk_adult.setEnabled(false);
		chk_overseas.setEnabled(false);

		JPanel panel_2 = new JPanel();
		panel_2.setBounds(22, 10, 1031, 108);
		panel_work.add(panel_2);
		panel_2.setBorder(new TitledBorder(null, "", TitledBorder.LEADING,
				TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel_2.setLayout(null);

		JSpinner spinner = new JSpinner();
		spinner.setBounds(36, 36, 140, 24);

		// One label set is shared by both date panels.
		Properties p = new Properties();
		p.put("text.today", "Today");
		p.put("text.month", "Month");
		p.put("text.year", "Year");
		datePanel_From = new JDatePanelImpl(model_From, p);
		datePickerFrom = new JDatePickerImpl(datePanel_From,
				new DateLabelFormatter());
		datePickerFrom.getJFormattedTextField().setBackground(
				SystemColor.controlLtHighlight);
		datePickerFrom.getJFormattedTextField()
				.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		datePickerFrom.setBackground(SystemColor.info);
		datePickerFrom.setBounds(154, 25, 127, 30);

		datePanel_To = new JDatePanelImpl(model_To, p);
		datePickerTo = new JDatePickerImpl(datePanel_To,
				new DateLabelFormatter());
		datePickerTo.getJFormattedTextField().setBackground(
				SystemColor.controlLtHighlight);
		datePickerTo.getJFormattedTextField().setFont(
				new Font("맑은 고딕", Font.PLAIN, 16));
		datePickerTo.setBackground(Color.WHITE);
		datePickerTo.setBounds(317, 25, 127, 30);

		panel_2.add(datePickerFrom);
		panel_2.add(datePickerTo);

		JLabel label = new JLabel("~");
		label.setBounds(293, 25, 12, 18);

		panel_2.add(label);

		URL imageIcon1 = this.getClass().getResource("/icons/g_cal1.png");
		ImageIcon icon1 = new ImageIcon(imageIcon1);

		btnToday = new JButton("오늘");
		btnToday.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0,
				0)));
		btnToday.setBackground(Color.BLACK);
		btnToday.setForeground(Color.BLACK);
		btnToday.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btnToday.setBackground(new Color(240, 240, 240));
		btnToday.setBounds(600, 26, 80, 27);
		panel_2.add(btnToday);
		btnToday.setFocusPainted(false);

		btnYesterDay = new JButton("어제");
		btnYesterDay.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btnYesterDay.setBackground(new Color(240, 240, 240));
		btnYesterDay.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0,
				0, 0)));
		btnYesterDay.setForeground(Color.BLACK);
		btnYesterDay.setBounds(680, 26, 80, 27);
		panel_2.add(btnYesterDay);
		btnYesterDay.setFocusPainted(false);

		btn7Day = new JButton("1주일");
		btn7Day.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn7Day.setBackground(new Color(240, 240, 240));
		btn7Day.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btn7Day.setForeground(Color.BLACK);
		btn7Day.setBounds(760, 26, 80, 27);
		panel_2.add(btn7Day);
		btn7Day.setFocusPainted(false);

		JLabel label_1 = new JLabel("일      자");
		label_1.setFont(new Font("맑은 고딕", Font.BOLD, 16));
		label_1.setBounds(29, 25, 75, 30);
		panel_2.add(label_1);

		prodDelete = new JCheckBox("수정상품 쇼핑몰에서 모두 삭제하기");
		prodDelete.setBounds(19, 79, 425, 23);
		prodDelete.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		prodDelete.setForeground(Color.RED);
		panel_2.add(prodDelete);

		URL imageIconS = this.getClass().getResource("/icons/N검색S.png");
		ImageIcon imageIconS1 = new ImageIcon(imageIconS);

		btnSearch = new JButton(imageIconS1);
		btnSearch.setFont(new Font("Malgun Gothic", Font.BOLD, 18));
		btnSearch.setBackground(SystemColor.info);
		btnSearch.setBounds(886, 450, 167, 61);
		btnSearch.setContentAreaFilled(false);
		btnSearch.setFocusPainted(false);
		btnSearch.setBorderPainted(false);
		panel_work.add(btnSearch);

		// Login type 2 with no cached large category triggers a login. It runs on the event thread
		// inside initialize, before the search panel is shown.
		if (YDMASessonUtil.getLoginType() == 2
				&& DomesinSessonUtil.get().getLargeCategory() == null) {
			DomesinLogin.get().Login();
		}

		// Events are wired after every component exists. win_change(0) comes last because it makes
		// the modal dialog visible.
		initialize_event();
		initialize_bind();
		win_change(0);

	}

	private void initialize_bind() {
	}

	/**
	 * Sets the default dates before wiring the search button; the category and validate steps are
	 * empty.
	 */
	private void initialize_event() {
		initialize_event_date();
		initialize_event_category();
		initalize_event_default();
		initialize_event_validate();
	}

	private void initalize_event_default() {

		btnSearch.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Clears the state left by the previous search before the new worker fills it
				// again.
				parameters = null;

				totalpage = 0;
				progress_count = 1;

				try {
					// The day offset between the two field texts must not exceed 7. Exactly 7
					// passes, and anything above stops the search with a message dialog.
					long dayOffset = YDMATimeUtil.getDayOffset(
							datePickerFrom.getJFormattedTextField().getText(),
							datePickerTo.getJFormattedTextField().getText());

					if (dayOffset > 7) {
						// 아이콘
						URL imageIconS = this.getClass().getResource(
								"/icons/24.jpg");
						Icon IconS1 = new ImageIcon(imageIconS);
						JOptionPane.showConfirmDialog(null,
								"조회기간을 7일 이내로 진행하여 주시기 바랍니다.", "상품수정수신",
								JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE,
								IconS1);
						return;
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}

				// Builds a fresh progress panel and then starts the worker through win_change(1),
				// both in a later event-queue turn.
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
	 * Builds a new map on every call. search is Y or N, and the dates are the raw field texts.
	 * Each c_ flag is "1" or "0" and is present only when detail search is on. For example, with
	 * detail search on and only chk_cost ticked, c_cost is "1" and the other thirteen are "0". The
	 * fresh map matters because callers add page, m_id and api_key to it.
	 */
	private Map<String, String> getProductQueryParameters() {
		Map<String, String> parameters = new HashMap<>();

		parameters.put("search", chk_search_type.isSelected() ? "Y" : "N");
		parameters.put("start_date", datePickerFrom.getJFormattedTextField()
				.getText());
		parameters
				.put("end_date", datePickerTo.getJFormattedTextField().getText());

		if (chk_search_type.isSelected()) {
			parameters.put("c_iname", chk_iname.isSelected() ? "1" : "0");
			parameters.put("c_tax", chk_tax.isSelected() ? "1" : "0");
			parameters.put("c_content", chk_content.isSelected() ? "1" : "0");
			parameters.put("c_status", chk_status.isSelected() ? "1" : "0");
			parameters
					.put("c_delivery", chk_delivery.isSelected() ? "1" : "0");
			parameters.put("c_cost", chk_cost.isSelected() ? "1" : "0");
			parameters
					.put("c_isreturn", chk_isreturn.isSelected() ? "1" : "0");
			parameters.put("c_list_option", chk_list_option.isSelected() ? "1"
					: "0");

			parameters.put("c_limit", chk_limit.isSelected() ? "1" : "0");
			parameters.put("c_origin", chk_origin.isSelected() ? "1" : "0");
			parameters.put("c_company", chk_company.isSelected() ? "1" : "0");
			parameters.put("c_limit_price",
					chk_limit_price.isSelected() ? "1" : "0");
			parameters.put("c_adult", chk_adult.isSelected() ? "1" : "0");
			parameters.put("c_overseas", chk_overseas.isSelected() ? "1" : "0");
		}
		return parameters;
	}

	private void initialize_event_validate() {
	}

	/**
	 * Sets both pickers to today and marks them selected. An unselected model yields a null value,
	 * which the formatter shows as empty text, and the search reads that text.
	 */
	private void initialize_event_date() {

		CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);
		datePickerFrom.getModel().setDate(calendarDto.from_year,
				calendarDto.from_month, calendarDto.from_day);
		datePanel_To.getModel().setDate(calendarDto.to_year,
				calendarDto.to_month, calendarDto.to_day);
		datePickerFrom.getModel().setSelected(true);
		datePanel_To.getModel().setSelected(true);

		btnToday.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);
				datePickerFrom.getModel().setDate(calendarDto.from_year,
						calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year,
						calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);

			}
		});

		// Both pickers take the from date, so the range is the single day before today.
		btnYesterDay.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_어제);
				datePickerFrom.getModel().setDate(calendarDto.from_year,
						calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.from_year,
						calendarDto.from_month, calendarDto.from_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});

		// The range runs from seven days back to today.
		btn7Day.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_7일);
				datePickerFrom.getModel().setDate(calendarDto.from_year,
						calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year,
						calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});
	}

	private void initialize_event_category() {
	}

	/**
	 * Clears the content pane and shows the search panel for 0, or shows the progress panel and
	 * starts a new worker for 1. Any other value leaves the pane empty. The first call, from
	 * initialize, shows the modal dialog and does not return until it is hidden; later calls find
	 * it already visible.
	 */
	private void win_change(final int i) {
		setModal(true);
		getContentPane().removeAll();
		this.setSize(new Dimension(1070, 878));
		this.setResizable(false);
		totalcount = 0;

		switch (i) {
		case 0:
			getContentPane().add(panel_work, "Center");
			this.revalidate();
			this.repaint();
			this.setVisible(true);
			break;

		case 1:
			getContentPane().add(panel_progress, "Center");
			this.revalidate();
			this.repaint();
			this.setVisible(true);

			// The publish type is ProductResultDto, but pool replies reach process through
			// invokeAndWait instead of publish.
			TaskBackground = new SwingWorker<Void, ProductResultDto>() {

				// Runs on pool threads from APIRunable.run. Any exception thrown here is caught
				// there and routed to failed.
				private CompletionHandler<String, Void> callback = new CompletionHandler<String, Void>() {
					public void completed(String result, Void attachment) {
						if (isCancelled()) {
							resultProdList.clear();
							executorService.shutdown();
						}
						// The lock keeps each reply's map insert, counter update and size check
						// together. Other pool threads wait while the event-thread hop below
						// completes.
						synchronized (resultProdList) {
							ProductResultDto productDomesin = null;
							try {
								// If parsing fails, productDomesin stays null and the put below
								// throws. APIRunable then reports that through failed, which
								// clears the map and shuts the pool down.
								productDomesin = DomesinCommon.get()
										.getProductMapping(result, "", "");
							} catch (Exception e1) {
								e1.printStackTrace();
							}
							// Pages are keyed by their own current_page, so the map size reaches
							// totalpage only once every distinct page is in. A repeated page
							// overwrites its entry instead of counting twice. For example,
							// total_page 5 needs keys "1" to "5", and the thread that adds the
							// last of them hands finsh to the event thread.
							resultProdList.put(productDomesin.current_page,
									productDomesin);
							progress_count++;
							final ProductResultDto page = productDomesin;
							try {
								// Blocks this pool thread until process has logged the page. A
								// failure is rethrown unchecked and so also ends in failed.
								SwingUtilities.invokeAndWait(() -> process(Arrays.asList(page)));
							} catch (InterruptedException | InvocationTargetException e) {
								throw new RuntimeException(e);
							}

							YDMAStringUtil.Print("맵사이즈는 ? "
									+ resultProdList.keySet().size());
							if (resultProdList.keySet().size() == totalpage) {
								SwingUtilities.invokeLater(() -> finsh(totalpage));
							}

						}

					}

					@Override
					public void failed(Throwable exc, Void attachment) {
						resultProdList.clear();
						executorService.shutdown();
						YDMAStringUtil.Print("실패 콜백 완료");
						setText("상품 가져오기 중 오류가 발생하여 중단되었습니다. " + exc);
					}
				};

				// Runs on the worker thread. Page 1 is fetched here, synchronously, so total_page
				// and total_count are known before the remaining pages are fanned out.
				protected Void doInBackground() throws Exception {
					// 처리 시작~
					count = 0;
					SwingUtilities.invokeLater(() -> progressBar.setStringPainted(true));
					resultProdList.clear();
					setText("-------- 상품 가져오기를 시작합니다 -----------");
					// --------------------------------------------------------------------------------------
					// 서버 api 셋팅
					// --------------------------------------------------------------------------------------
					parameters = getProductQueryParameters();

					// Adds page=1, m_id and api_key to the map built just above.
					String response = getFirstApiProduct(1, parameters);

					ProductResultDto productDomesin = DomesinCommon.get()
							.getProductMapping(response, "", "");

					totalpage = YDMAStringUtil
							.convertToInt(productDomesin.total_page);

					String title = String.format(
							"총페이지 :%s 페이지 , 총데이타 수: %s 건 입니다.",
							productDomesin.total_page,
							productDomesin.total_count);

					// parseInt throws on a non-numeric total_count, which ends doInBackground
					// before any pool work starts.
					count = Integer.parseInt(productDomesin.total_count);
					SwingUtilities.invokeLater(() -> progressBar
							.setMaximum(Integer.parseInt(productDomesin.total_count)));
					// --------------------------------------------------------------------------------------
					setText(title);
					// Stored under "1" to match the current_page keys the callbacks use. For
					// example, with total_page 3, this entry plus replies "2" and "3" bring the
					// size to 3 and trigger finsh.
					resultProdList.put("1", productDomesin);

					// With one page or none, finsh is queued at once. With totalpage 0 or 1 the
					// loop below does not run.
					if (productDomesin.total_page.equals("1")
							|| productDomesin.total_page.equals("0")) {
						// 단일 페이지인 경우 바로 완료 처리
						setProgress(1);
						SwingUtilities.invokeLater(() -> finsh(1));
					} else {
						// One thread per available processor; for example, 4 processors allow 4
						// page requests in flight.
						executorService = Executors
								.newFixedThreadPool(Runtime.getRuntime()
										.availableProcessors());
						setText("1페이지 가져오기를 완료 했습니다.");

					}
					// 2페이지부터 비동기로 요청
					for (int k = 2; k <= totalpage; k++) {
						// Each task gets its own map, freshly built by getProductQueryParameters
						// inside getApiProduct.
						getApiProduct(k, parameters, callback);

						// Cancellation is checked between submissions, so no further pages are
						// submitted. Pages already submitted still run, because shutdown does not
						// interrupt them.
						if (isCancelled()) {
							resultProdList.clear();
							executorService.shutdown();
							return null;
						}
					}

					return null;

				}

				// Runs on the event thread, since every caller uses invokeLater. For each stored
				// page it builds a CTE of ICODE/MODIFYID rows and passes it with the items to
				// getModifyProduct. It then logs each changed item that call returns.
				protected void finsh(int val) {
					String text = "도매의신에서  상품 데이타를 가져오기를 완료 했습니다.";

					// 결과처리 !

					txtLog.append(text + "\n");
					txtLog.setCaretPosition(txtLog.getDocument().getLength());

					txtLog.append("==================================================\n\n");
					txtLog.setCaretPosition(txtLog.getDocument().getLength());

					// HashMap iteration follows no page order, so page "10" may be logged before
					// page "2".
					for (String key : resultProdList.keySet()) {
						List<ProductItemDto> items = resultProdList.get(key).items;

						// Two items give WITH CTE_PRODLIST AS( SELECT 'a' ... UNION ALL SELECT 'b'
						// ... ). An empty page gives just the prefix and the closing parenthesis.
						String query = items.stream().map(p -> {
							return String
									.format("SELECT '%s' AS ICODE,'%s' AS MODIFYID  \r\n",
											sqlLiteral(p.getIcode()),
											sqlLiteral(p.getUp_datetime()));
						}).collect(Collectors.joining(" UNION ALL ",
								"WITH CTE_PRODLIST AS( ", ")"));

						try {
							List<ProductItemDto> list = DomesinProductGetDao
									.get()
									.getModifyProduct(
											items,
											query,
											0,
											"PRD_MDY",
											"[상품관리 - 수정사항적용] 마스터 상품이 수정되었습니다.",
											"[상품관리 - 수정사항적용] 상품이 엠링크에서 수정되었습니다.");

							// A null result skips this page's log lines and also its totalcount
							// and bar update.
							if (list == null) {
								continue;
							}

							for (ProductItemDto item : list) {
								// 페이지 정보 및 , 정보를 출력해준다.
								String text_modify = String
										.format("%s 페이지  [%s] %s상품의 변경사항이 있습니다.",
												key, item.getIcode(),
												item.getIname());

								txtLog.append(text_modify + "\n");
								txtLog.setCaretPosition(txtLog.getDocument()
										.getLength());

							}

						} catch (Exception e) {
							e.printStackTrace();
						}

						totalcount += resultProdList.get(key).items.size();
						progressBar.setValue((totalcount / 2));
						progressBar.setStringPainted(true);
					}

					// Finally sets the bar to total_count, which setMaximum used on page 1, so the
					// bar ends full whatever the partial values were.
					progressBar.setValue(count);
					URL imageIconS = this.getClass().getResource(
							"/icons/N완료S.png");
					ImageIcon imageIconS1 = new ImageIcon(imageIconS);
					// From now on the cancel button shows the completion icon and returns the user
					// to the search panel.
					btnCancle.setIcon(imageIconS1);

					final Map<String, String> retMap = new HashMap<>();
					retMap.put("start_date", datePickerFrom
							.getJFormattedTextField().getText());
					retMap.put("end_date", datePickerTo
							.getJFormattedTextField().getText());

					// shutdownNow interrupts any pool tasks still running once processing is done.
					if (executorService != null) {
						executorService.shutdownNow();
					}

				}

				// Writes the value and a percent label on the event thread; for example, 1 shows
				// "1%".
				protected void setProgress(final Integer value) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							progressBar.setValue(value);
							progressBar.setString(String.valueOf(value) + "%");
						}
					});
				}

				// Callable from any thread: it queues the append and keeps the caret at the end so
				// the newest line stays in view.
				protected synchronized void setText(final String message) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							txtLog.append(message + "\n");
							txtLog.setCaretPosition(txtLog.getDocument()
									.getLength());
						}
					});
				}

				// The pool thread hands this to the event thread with invokeAndWait inside the
				// resultProdList lock, not through publish. The log line shows
				// progress_count, the number of pages received so far, not the page number.
				// Because page 1 was fetched first, the first asynchronous reply logs "2"
				// whichever page it was.
				@Override
				protected synchronized void process(
						List<ProductResultDto> chunks) {
					for (ProductResultDto r : chunks) {
						int pageno = YDMAStringUtil
								.convertToInt(r.current_page);
						String text = String.format("%s 페이지를 가져왔습니다. ",
								progress_count);
						txtLog.append(text + "\n");
						txtLog.setCaretPosition(txtLog.getDocument().getLength());
						// Adds this page's item count. For example, two pages of 100 items bring
						// totalcount to 200 and set the bar to 100.
						totalcount += r.items.size();
					}
					progressBar.setValue((totalcount / 2));
					panel_progress.revalidate();
					panel_progress.repaint();

				}
			};
			TaskBackground.execute();

			break;
		}
	}

	/**
	 * Forwards data to the listener of the current instance with a null second argument, so the
	 * dialog must be shown at that point.
	 */
	IShopDosinModifyListener onCallbackData = new IShopDosinModifyListener() {
		@Override
		public void onDataBind(Map<String, String> datalist, Object listener) {
			ProductDomeggookModifyDialog.get().iShopDosinDataListener
					.onDataBind(datalist, null);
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

	/**
	 * Gate box: the fourteen filter boxes are enabled, and their flags sent, only while it is
	 * ticked.
	 */
	private JCheckBox chk_search_type;

	private JCheckBox chk_iname;

	private JCheckBox chk_tax;

	private JCheckBox prodDelete;

	/**
	 * Adds page, m_id and api_key to the caller's map, then form-encodes it with
	 * ConvertDictionaryToParameter. It POSTs to DEFAULT_URL plus the path and returns the response
	 * text from Post. Exceptions reach doInBackground.
	 */
	public String getFirstApiProduct(int page,
			Map<String, String> parameters) {
		String path = "/API/COUPANG4/item_change_list.php";
		String response = null;
		// Overwrites any earlier page entry; for example, page 1 is stored as "1".
		parameters.put("page", String.valueOf(page));

		parameters.put("m_id", DomesinSessonUtil.get().getUserId());
		parameters.put("api_key", DomesinSessonUtil.get().getApiKey());

		final String postForm = DomesinCommon.get()
				.ConvertDictionaryToParameter(parameters);

		HttpClientEx httpClient = HttpClientEx.get().addParam("ContentType",
				"application/x-www-form-urlencoded");

		response = httpClient.Post(DomesinCommon.get().DEFAULT_URL.concat(path),
				postForm);

		return response;
	}

	/**
	 * Each task fetches one page on a pool thread. It passes the response to callback.completed,
	 * and any exception, from the request or from completed itself, goes to callback.failed.
	 */
	private static class APIRunable implements Runnable {

		int page;
		Map<String, String> parameters;
		CompletionHandler<String, Void> callback;

		public APIRunable(int page, Map<String, String> parameters,
				CompletionHandler<String, Void> callback) {
			this.page = page;
			this.parameters = parameters;
			this.callback = callback;
		}

		@Override
		public void run() {
			try {
				String path = "/API/COUPANG4/item_change_list.php";
				String response = null;
				// Changes the map it was given, so each task needs its own map; getApiProduct
				// supplies a fresh one per task.
				parameters.put("page", String.valueOf(page));

				parameters.put("m_id", DomesinSessonUtil.get().getUserId());
				parameters.put("api_key", DomesinSessonUtil.get().getApiKey());
				final String postForm = DomesinCommon.get()
						.ConvertDictionaryToParameter(parameters);

				HttpClientEx httpClient = HttpClientEx.get().addParam(
						"ContentType", "application/x-www-form-urlencoded");
				response = httpClient.Post(DomesinCommon.get().DEFAULT_URL
						.concat(path), postForm);
				callback.completed(response, null);
			} catch (Exception e) {
				callback.failed(e, null);
			}

		}
	}

	/**
	 * The pool must already exist; doInBackground creates it before the loop whenever there is
	 * more than one page. The method is synchronized on the dialog, so submissions are serialised.
	 */
	public synchronized void getApiProduct(int page,
			Map<String, String> parameters,
			CompletionHandler<String, Void> callback) {
		executorService.submit(new APIRunable(page, (getProductQueryParameters()),
				callback));
	}

}
