/*
 * Runs a modal Swing dialog, hosted inside an SWT shell, where a user filters a wholesale product
 * catalogue by date range, category tree, prices, codes and flags, then pages through a JSON
 * search API and hands the collected pages to a listener. show() creates the static instance, the
 * constructor queues the form build on the event thread, and win_change swaps the content pane
 * between the filter form and a progress view. A search builds the progress view, then a
 * SwingWorker fetches page 1 with getFirstApiProduct, which also stores the API host in
 * LOGIN_HOST. It then fetches each later page in turn through getApiProduct and APIRunable,
 * collecting results in resultProdList keyed by page. Filter sets are saved as JSON through
 * setSave and reloaded into the form by init.
 */
package com.qualevex.mlink.tot.ui;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.CaffeineCategoryCache;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopDomeMallAllDataListener;
import com.qualevex.mlink.shop.common.IShopDosinDataListener;
import com.qualevex.mlink.shop.common.ShopRadioButton;
import com.qualevex.mlink.shop.dao.NaverCateApiInfoDto;
import com.qualevex.mlink.shop.dao.ProdReceiveSetDto;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.job.JobProductReceive;
import com.qualevex.mlink.shop.mlink.CategoryItemMLinkDto;
import com.qualevex.mlink.shop.mlink.MLinkCateDao;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.shop.mlink.MLinkSessonUtil;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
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
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URL;
import java.nio.channels.CompletionHandler;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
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
import javax.swing.JRadioButton;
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

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.eclipse.swt.SWT;
import org.eclipse.swt.awt.SWT_AWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.jdatepicker.impl.JDatePanelImpl;
import org.jdatepicker.impl.JDatePickerImpl;
import org.jdatepicker.impl.UtilDateModel;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import org.openqa.selenium.chrome.ChromeDriver;

public class ProductDomeMallAllDialog extends JDialog {

	/**
	 * Single shared dialog reference: show() assigns it, get() returns it, and close() disposes
	 * and clears it. finsh and onCallbackData reach the listener through get(), so they depend on
	 * this still pointing at the running dialog; after close() it is null.
	 */
	static ProductDomeMallAllDialog instance = null;

	public static ProductDomeMallAllDialog get() {

		return instance;
	}

	/**
	 * Queues disposal on the Swing event thread, where the task waits one second before disposing
	 * the dialog and nulling instance. The queued task needs instance to be non-null when it runs.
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
	 * SWT shell the dialog is embedded in; show() sets it after construction, and setRoad passes
	 * instance.shell to the saved-set dialog.
	 */
	Shell shell;
	IShopDomeMallAllDataListener iShopDomeMallAllDataListener;
	String shopcd;
	String tablenm;

	/**
	 * Pages of search results keyed by each page's current_page string. Page 1 is put in by
	 * doInBackground and later pages by the completion callback while holding this map's lock; the
	 * run counts as complete when the map's size reaches totalpage. Cancel, failure and each new
	 * run clear it.
	 */
	Map<String, ProductResultDto> resultProdList = new HashMap<String, ProductResultDto>();

	/**
	 * Query map last built by getProductQueryParameters, kept so finsh can pass it to the listener
	 * with the results; the search button resets it to null before a run.
	 */
	Map<String, String> parameters = null;
	/**
	 * Page count read from the first response's total_page; both the page loop and the callback's
	 * completion check compare against it.
	 */
	int totalpage = 0;
	/**
	 * Ordinal of the page being logged. It starts at 1 for page 1, and the callback raises it
	 * before each later page is logged, so when pages arrive in order the log line for page k
	 * shows k.
	 */
	int progress_count = 1;
	int totalcount = 0; // 전체 아이템 수
	/**
	 * Server-reported total_count from page 1, or 0 when blank. It becomes the progress bar
	 * maximum and the bar's final value in finsh. totalcount instead grows by each processed
	 * page's item count and drives the bar during the run; win_change resets totalcount to 0.
	 */
	int count = 0;
	private JTextField txtSearchKeyword;
	private JTextField txtNaverPrice;
	/**
	 * Sequence key of the filter set loaded by init; setSave needs it for modify and refuses when
	 * it is null or empty.
	 */
	private String seq;

	/**
	 * Wraps the shell in an SWT.EMBEDDED composite and asks the SWT_AWT bridge for an AWT Frame
	 * inside it. That frame becomes this dialog's owner, so the Swing window is parented to the
	 * SWT window.
	 */
	public static Frame getFrame(Shell shell) {
		Composite composite = new Composite(shell, SWT.EMBEDDED | SWT.NO_BACKGROUND);
		return SWT_AWT.new_Frame(composite);
	}

	/**
	 * Creates the dialog and records it in instance before the shell field is set. The form is
	 * built later on the event thread, so callers must not expect the widgets to exist when show
	 * returns.
	 */
	public static void show(Shell shell, IShopDomeMallAllDataListener iShopDomeMallAllDataListener, String shopcd,String tablenm) {
		instance = new ProductDomeMallAllDialog(shell, iShopDomeMallAllDataListener, shopcd,tablenm);
		instance.shell = shell;
	}

	/**
	 * Passes modal=true to JDialog with the embedded frame as owner. Only the listener, shop code
	 * and table name are stored here; the widgets are created by initialize on the event thread.
	 */
	public ProductDomeMallAllDialog(Shell shell, IShopDomeMallAllDataListener iShopDomeMallAllDataListener,
			String shopcd,String tablenm) {
		super(getFrame(shell), "도매 상품가져오기", true);

		this.iShopDomeMallAllDataListener = iShopDomeMallAllDataListener;
		this.shopcd = shopcd;
		this.tablenm = tablenm;
		setSize(new Dimension(1070, 878));
		// The form build is queued rather than run inline, so it happens after construction on the
		// Swing event thread; initialize ends with win_change(0), which makes the modal dialog
		// visible.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				setSize(new Dimension(1070, 878));
				setTitle("도매 상품가져오기");
				setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
				setAlwaysOnTop(false);

				initialize();
			}
		});
	}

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
	ShopRadioButton rdoVendorList;
	ShopRadioButton rdoOverseas;
	ShopRadioButton rdoTax;
	ShopRadioButton rdoAdult;
	ShopRadioButton rdoProdStatus;
	ShopRadioButton rdopriceObey;
	ShopRadioButton rdoReturnPossible;
	ShopRadioButton rdoOption;
	ShopRadioButton chkDeleveryAll;
	ShopRadioButton rdo_medical;
	ShopRadioButton rdo_h_food;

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

	public static final String DATA_HOST = "http://data.wholesale-data.example";

	/**
	 * Holds a date range in java.util.Calendar terms. Months are zero-based, so from_month 0 means
	 * January, and the values go straight into UtilDateModel.setDate.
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
			return "CalendarDto{" + "from_year=" + from_year + ", from_month=" + from_month + ", from_day="
					+ from_day + ", to_year=" + to_year + ", to_month=" + to_month + ", to_day=" + to_day + '}';
		}
	}

	/**
	 * Switch keys for CalendarUtil.getDate. Each key moves only the start date back and leaves the
	 * end at today, except DATE_전체, which returns fixed bounds.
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

	private static class CalendarUtil {
		/**
		 * Two calendars start at the current time; the start calendar is shifted by the chosen
		 * amount, then both are copied out. Calendar.add rolls over months and years, so DATE_7일
		 * early in a month lands in the previous month. An unknown key falls to default and yields
		 * today to today.
		 */
		public static CalendarDto getDate(int day) {

			CalendarDto calendarDto = new CalendarDto();
			Calendar oCalendar_from = Calendar.getInstance();
			Calendar oCalendar_to = Calendar.getInstance();
			switch (day) {
			case DATE_오늘:
				break;
			case DATE_어제:
				oCalendar_from.add(Calendar.DAY_OF_MONTH, -1);
				break;
			case DATE_7일:
				oCalendar_from.add(Calendar.DAY_OF_MONTH, -7);
				break;
			case DATE_15일:
				oCalendar_from.add(Calendar.DAY_OF_MONTH, -15);
				break;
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
			// Returns before the copy step with a wide fixed range; month 11 is December because
			// Calendar months are zero-based.
			case DATE_전체:
				calendarDto.from_year = 2010;
				calendarDto.from_month = 0;
				calendarDto.from_day = 1;
				calendarDto.to_year = 2099;
				calendarDto.to_month = 11;
				calendarDto.to_day = 31;
				return calendarDto;
			default:
				break;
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

	private Vector<String> cat_column = new Vector<String>();
	DefaultTableModel cat_model;
	Vector<String> cat_row;
	private JTable cat_table;
	private JTextField txtPriceMin;
	private JTextField txtPriceMax;
	Map<String, String> item = new HashMap<String, String>();
	/**
	 * The cancel button calls cancel(true) on this field. It stays null until the first
	 * win_change(1) assigns a new worker, and each later search replaces it.
	 */
	SwingWorker<Void, ProductResultDto> TaskBackground;
	/**
	 * Category path of the last table row processed by getProductQueryParameters, such as a large
	 * and a mid name joined with '>'. finsh passes it to the listener.
	 */
	private String catNm;
	private JButton btnSave;
	private JButton btnNewButton;
	private JComboBox comboBox;
	private JRadioButton rdbtnNewRadioButton;
	private JRadioButton rdbtnNewRadioButton_2;
	private JRadioButton rdbtnNewRadioButton_3_1;
	private JRadioButton rdbtnNewRadioButton_4_1;
	private JRadioButton rdbtnNewRadioButton_1_1;
	private JRadioButton rdbtnNewRadioButton_1;
	private JLabel lblNewLabel_1;
	private JLabel label;
	private JTextField txtDelvCostMin;
	private JTextField txtDelvCostMax;
	private JTextField txtReturnDelvCostMin;
	private JLabel lblNewLabel_2;
	private JTextField textField_4;
	private JLabel label_5;
	private JLabel lblNewLabel_3;
	private JTextField txtReturnDelvCostMax;
	private JLabel label_8;
	private JLabel lblNewLabel_4;
	private JLabel lblNewLabel_5;
	private JLabel lblNewLabel_6;
	JPanel panel_6;
	ChromeDriver driver;

	/**
	 * Builds a fresh progress view each time a search starts, so the log, bar and cancel button
	 * from an earlier run are discarded. The cancel listener reads TaskBackground only when
	 * clicked, by which time win_change(1) has created the new worker.
	 */
	private void initialize_progress() {

		panel_progress = new JPanel();
		panel_progress.setLayout(null);

		pnlMessage = new JPanel();
		pnlMessage.setBounds(14, 10, 1027, 630);
		panel_progress.add(pnlMessage);

		pnlMessage.setLayout(new GridLayout(1, 1, 10, 10));
		pnlMessage.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("처리상태"),
				BorderFactory.createEmptyBorder(10, 10, 10, 10)));

		txtLog = new JTextArea();
		txtLog.setRows(2);
		txtLog.setBounds(1, 0, 1041 + 11, 659 + 11);
		txtLog.setFont(new Font("맑은 고딕", Font.BOLD, 20));
		txtLog.setForeground(Color.black);
		JScrollPane scrollPane = new JScrollPane(txtLog);
		pnlMessage.add(scrollPane);

		pnlProgress = new JPanel();
		pnlProgress.setBounds(14, 650, 1028, 64);
		pnlProgress.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "진행상태"));
		panel_progress.add(pnlProgress);

		pnlProgress.setLayout(null);
		progressBar = new JProgressBar();
		progressBar.setBounds(14, 18, 1002, 33);
		pnlProgress.add(progressBar);

		pnlBottom = new JPanel();
		pnlBottom.setBounds(4, 740, 1042, 220);
		panel_progress.add(pnlBottom);
		pnlBottom.setLayout(null);

		// ImageIcon 객체에 사용할 이미지를 설정한다.
		java.net.URL imageIcon = getClass().getResource("/icons/수신중.gif");
		ImageIcon imageIcons = new ImageIcon(imageIcon);
		label = new JLabel(imageIcons);
		imageIcons.setImageObserver(label);
		label.setBounds(15, 1, 200, 140);
		pnlBottom.add(label);

		java.net.URL imageIconS = getClass().getResource("/icons/N취소S.png");
		ImageIcon imageIconS1 = new ImageIcon(imageIconS);
		btnCancle = new JButton(imageIconS1);
		btnCancle.setBounds(800, 3, 296, 61);
		btnCancle.setContentAreaFilled(false);
		btnCancle.setFocusPainted(false);
		btnCancle.setBorderPainted(false);

		pnlBottom.add(btnCancle);
		btnCancle.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// cancel(true) interrupts the worker thread, and the page loop checks isCancelled
				// after the current request returns. The map is then cleared and the form view
				// restored. After a finished run, the same button shows the done icon but still
				// runs this path and returns to the form.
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
	 * Builds every widget of the filter form with absolute positions, then loads large categories,
	 * wires listeners, fills the combos and the category table, and shows the form, in that order.
	 * The order matters: initialize_bind reads what categoryInit stored, and chkCategory and
	 * cat_model are created in initialize_bind after listeners that use them are registered but
	 * before the form is shown.
	 */
	private void initialize() {
		model_From = new UtilDateModel();
		model_To = new UtilDateModel();

		panel_work = new JPanel();
		panel_work.setBackground(UIManager.getColor("Button.background"));
		panel_work.setLayout(null);
		panel_work.setBounds(10, 110, 1048, 978);

		pnl_contentCat = new JPanel();
		pnl_contentCat.setBounds(5, 93, 1033, 781);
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

		cbo_cid1 = new JComboBox();
		cbo_cid1.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		cbo_cid1.setBackground(Color.WHITE);
		cbo_cid1.setBounds(10, 10, 165, 40);
		pnl_contentCat.add(cbo_cid1);

		cbo_cid2 = new JComboBox();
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

		cbo_cid3 = new JComboBox();
		cbo_cid3.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		cbo_cid3.setBackground(Color.WHITE);
		cbo_cid3.setBounds(371, 10, 165, 40);
		pnl_contentCat.add(cbo_cid3);

		JPanel panel_14 = new JPanel();
		panel_14.setBounds(550, 47, 460, 111);
		pnl_contentCat.add(panel_14);
		panel_14.setLayout(null);
		panel_14.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "상품가격", TitledBorder.LEADING,
				TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));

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

		txtDelvCostMin = new JTextField();
		txtDelvCostMin.setFocusCycleRoot(true);
		txtDelvCostMin.setColumns(10);
		txtDelvCostMin.setBounds(109, 52, 100, 22);
		panel_14.add(txtDelvCostMin);

		txtReturnDelvCostMin = new JTextField();
		txtReturnDelvCostMin.setFocusCycleRoot(true);
		txtReturnDelvCostMin.setColumns(10);
		txtReturnDelvCostMin.setBounds(109, 80, 100, 22); // 반품배송비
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
		panel_5.setBorder(new TitledBorder(null, "검색어", TitledBorder.LEADING, TitledBorder.TOP,
				new Font("맑은 고딕", Font.BOLD, 15), null));
		panel_5.setLayout(null);

		txtSearchKeyword = new JTextField();
		txtSearchKeyword.setBounds(14, 24, 434, 24);
		panel_5.add(txtSearchKeyword);
		txtSearchKeyword.setColumns(10);

		JPanel panel_4 = new JPanel();
		panel_4.setBounds(10, 227, 520, 140);
		pnl_contentCat.add(panel_4);
		panel_4.setBorder(new TitledBorder(null, "상품 코드", TitledBorder.LEADING, TitledBorder.TOP,
				new Font("맑은 고딕", Font.BOLD, 15), null));
		panel_4.setLayout(null);

		// Include/exclude choice for the product codes; getProductQueryParameters reads it as
		// V_ICODE_TYPE and init restores it from the same key.
		rdoProdList = new ShopRadioButton(
				Arrays.asList(new CodeItem[] { new CodeItem("0", "포함", "8, 27, 57, 27"),
						new CodeItem("1", "제외", "8, 73, 57, 27") }),
				panel_4, 0, "0");

		txtProdCodeList = new JTextArea();
		JScrollPane scroll = new JScrollPane(txtProdCodeList, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		scroll.setBounds(78, 28, 430, 72);
		panel_4.add(scroll);
		scroll.setVisible(true);

		JLabel label_4 = new JLabel("* 컴마(,) 또는 개행(enter)으로 구분해 주세요.");
		label_4.setFont(new Font("Malgun Gothic", Font.BOLD, 12));
		label_4.setForeground(Color.BLUE);
		label_4.setBounds(12, 108, 385, 18);
		panel_4.add(label_4);

		JPanel panel_1 = new JPanel();
		panel_1.setLayout(null);
		panel_1.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "공급사 코드", TitledBorder.LEADING,
				TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));
		panel_1.setBounds(550, 227, 460, 140);
		pnl_contentCat.add(panel_1);

		// Include/exclude choice for the vendor codes, written as V_VENDER_M_CODE_TYPE and
		// restored by init from that key.
		rdoVendorList = new ShopRadioButton(
				Arrays.asList(new CodeItem[] { new CodeItem("0", "포함", "8, 27, 57, 27"),
						new CodeItem("1", "제외", "8, 73, 57, 27") }),
				panel_1, 0, "0");

		txtCompanyCodeList = new JTextArea();
		JScrollPane scroll2 = new JScrollPane(txtCompanyCodeList, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		scroll2.setBounds(78, 28, 366, 72);
		panel_1.add(scroll2);
		scroll2.setVisible(true);

		JLabel label_3 = new JLabel("* 컴마(,) 또는 개행(enter)으로 구분해 주세요.");
		label_3.setFont(new Font("Malgun Gothic", Font.BOLD, 12));
		label_3.setForeground(Color.BLUE);
		label_3.setBounds(12, 108, 385, 18);
		panel_1.add(label_3);

		panel_6 = new JPanel();
		panel_6.setBounds(10, 379, 520, 61);
		pnl_contentCat.add(panel_6);
		panel_6.setBorder(new TitledBorder(null, "해외직배송상품", TitledBorder.LEADING, TitledBorder.TOP,
				new Font("맑은 고딕", Font.BOLD, 15), null));
		panel_6.setLayout(null);

		rdoOverseas = new ShopRadioButton(
				Arrays.asList(new CodeItem[] { new CodeItem("", "전체", "10, 29, 69, 27"),
						new CodeItem("0", "국내배송상품", "99, 29, 130, 27"),
						new CodeItem("1", "해외직배송 상품", "235, 29, 145, 27") }),
				this.panel_6, 0, "");

		JPanel panel_7 = new JPanel();
		panel_7.setBounds(10, 440, 520, 61);
		pnl_contentCat.add(panel_7);
		panel_7.setLayout(null);
		panel_7.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "과세여부", TitledBorder.LEADING,
				TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));

		rdoTax = new ShopRadioButton(
				Arrays.asList(new CodeItem[] { new CodeItem("", "전체", "10, 29, 69, 27"),
						new CodeItem("0", "과세", "99, 29, 130, 27"), new CodeItem("1", "면세", "235, 29, 145, 27") }),
				panel_7, 0, "");

		JPanel panel_8 = new JPanel();
		panel_8.setBounds(550, 379, 460, 61);
		pnl_contentCat.add(panel_8);
		panel_8.setLayout(null);
		panel_8.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "반품가능여부", TitledBorder.LEADING,
				TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));

		rdoReturnPossible = new ShopRadioButton(
				Arrays.asList(new CodeItem[] { new CodeItem("", "전체", "10, 25, 69, 27"),
						new CodeItem("1", "반품가능", "99, 25, 130, 27"), new CodeItem("0", "반품불가", "235, 25, 145, 27") }),
				panel_8, 0, "");

		JPanel panel_10 = new JPanel();
		panel_10.setBounds(10, 510, 520, 61);
		pnl_contentCat.add(panel_10);
		panel_10.setLayout(null);
		panel_10.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "배송타입", TitledBorder.LEADING,
				TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));

		chkDeleveryAll = new ShopRadioButton(
				Arrays.asList(new CodeItem[] { new CodeItem("", "전체", "10, 25, 69, 27"),
						new CodeItem("0", "기본", "99, 25, 130, 27"), new CodeItem("1", "무료", "235, 25, 70, 27"),
						new CodeItem("2", "착불", "310, 25, 70, 27"), new CodeItem("3", "수량별", "385, 25, 90, 27") }),
				panel_10, 0, "");
		
		JPanel panel_11 = new JPanel();
		panel_11.setBounds(550, 440, 460, 61);
		pnl_contentCat.add(panel_11);
		panel_11.setLayout(null);
		panel_11.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "옵션여부", TitledBorder.LEADING,
				TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
		
		rdoOption = new ShopRadioButton(
				Arrays.asList(new CodeItem[] { new CodeItem("", "전체", "10, 29, 69, 27"),
						new CodeItem("0", "일반상품", "99, 29, 130, 27"),
						new CodeItem("1", "옵션상품", "235, 29, 145, 27")}),
				panel_11, 0, "");
		
		JPanel panel_12 = new JPanel();
		panel_12.setBounds(10, 575, 520, 61);
		pnl_contentCat.add(panel_12);
		panel_12.setLayout(null);
		panel_12.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "성인여부", TitledBorder.LEADING,
				TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));

		rdoAdult = new ShopRadioButton(
				Arrays.asList(new CodeItem[] { new CodeItem("", "전체", "10, 29, 69, 27"),
						new CodeItem("0", "전체이용가", "99, 29, 130, 27"), new CodeItem("1", "성인용품", "235, 29, 130, 27") }),
				panel_12, 0, "");

		JPanel panel_9 = new JPanel();
		panel_9.setBounds(550, 510, 460, 61);
		pnl_contentCat.add(panel_9);
		panel_9.setLayout(null);
		panel_9.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "가격준수여부", TitledBorder.LEADING,
				TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));

		rdopriceObey = new ShopRadioButton(
				Arrays.asList(new CodeItem[] { new CodeItem("", "전체", "10, 29, 69, 27"),
						new CodeItem("0", "가격자율 상품", "99, 29, 130, 27"), new CodeItem("1", "가격준수 상품", "235, 29, 145, 27") }),
				panel_9, 0, "");

		JPanel panel_2 = new JPanel();
		panel_2.setBounds(5, 0, 1033, 87);
		panel_work.add(panel_2);
		panel_2.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel_2.setLayout(null);

		javax.swing.JSpinner spinner = new JSpinner();
		spinner.setBounds(36, 36, 140, 24);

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
		SpringLayout springLayout = (SpringLayout) datePickerTo.getLayout();
		springLayout.putConstraint(SpringLayout.WEST, datePickerTo.getJFormattedTextField(), 0, SpringLayout.WEST,
				datePickerTo);
		datePickerTo.getJFormattedTextField().setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		datePickerTo.setBackground(SystemColor.control);
		datePickerTo.setBounds(349, 12, 137, 30);

		panel_2.add(datePickerFrom);
		panel_2.add(datePickerTo);

		JLabel label = new JLabel("~");
		label.setBounds(311, 17, 15, 18);
		panel_2.add(label);

		btnToday = new JButton("오늘");
		btnToday.setFocusable(false);
		btnToday.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btnToday.setBackground(SystemColor.controlHighlight);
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
		btnYesterDay.setBackground(SystemColor.control);
		btnYesterDay.setBounds(664, 12, 81, 30);
		panel_2.add(btnYesterDay);

		btn7Day = new JButton("7일");
		btn7Day.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btn7Day.setForeground(Color.BLACK);
		btn7Day.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn7Day.setBackground(SystemColor.control);
		btn7Day.setBounds(744, 12, 81, 30);
		panel_2.add(btn7Day);

		btn15Day = new JButton("15일");
		btn15Day.setFocusable(false);
		btn15Day.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btn15Day.setForeground(Color.BLACK);
		btn15Day.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn15Day.setBackground(SystemColor.control);
		btn15Day.setBounds(825, 12, 81, 30);
		panel_2.add(btn15Day);

		btn1Month = new JButton("1개월");
		btn1Month.setFocusable(false);
		btn1Month.setBorder(new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)));
		btn1Month.setForeground(Color.BLACK);
		btn1Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn1Month.setBackground(SystemColor.control);
		btn1Month.setBounds(584, 42, 81, 30);
		panel_2.add(btn1Month);

		btn3Month = new JButton("3개월");
		btn3Month.setFocusable(false);
		btn3Month.setBorder(new MatteBorder(0, 1, 0, 1, new Color(0, 0, 0)));
		btn3Month.setForeground(Color.BLACK);
		btn3Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn3Month.setBackground(SystemColor.control);
		btn3Month.setBounds(664, 42, 81, 30);
		panel_2.add(btn3Month);
		btn3Month.setFocusPainted(false);

		btn6Month = new JButton("6개월");
		btn6Month.setFocusable(false);
		btn6Month.setBorder(new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)));
		btn6Month.setForeground(Color.BLACK);
		btn6Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn6Month.setBackground(SystemColor.control);
		btn6Month.setBounds(744, 42, 81, 30);
		panel_2.add(btn6Month);

		btn1Year = new JButton("1년");
		btn1Year.setFocusable(false);
		btn1Year.setBorder(new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)));
		btn1Year.setForeground(Color.BLACK);
		btn1Year.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn1Year.setBackground(SystemColor.control);
		btn1Year.setBounds(825, 42, 81, 30);
		panel_2.add(btn1Year);

		btnAllDay = new JButton("전체");
		btnAllDay.setFocusable(false);
		btnAllDay.setBorder(new MatteBorder(0, 0, 0, 0, new Color(0, 0, 0)));
		btnAllDay.setForeground(Color.BLACK);
		btnAllDay.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btnAllDay.setBackground(SystemColor.control);
		btnAllDay.setBounds(906, 12, 90, 60);
		panel_2.add(btnAllDay);

		JLabel label_1 = new JLabel("기간선택");
		label_1.setFont(new Font("맑은 고딕", Font.BOLD, 16));
		label_1.setBounds(26, 9, 75, 30);
		panel_2.add(label_1);

		JPanel panel_15 = new JPanel();
		panel_15.setBounds(0, 91, 1027, 29);
		panel_2.add(panel_15);

		// Opens the saved filter sets through setRoad on the SWT thread. init(ProdReceiveSetDto)
		// is the public entry that refills the form from a set and puts its title in textField and
		// textField_1.
		btnNewButton = new JButton("세트정보 불러오기");
		btnNewButton.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btnNewButton.setForeground(Color.WHITE);
		btnNewButton.setBounds(319, 54, 167, 27);
		btnNewButton.setBackground(new Color(68, 80, 94));

		panel_2.add(btnNewButton);
		// Read-only display of the loaded set's title; textField_1 below holds the editable name
		// that setSave stores.
		textField = new JTextField();
		textField.setBackground(SystemColor.text);
		textField.setEditable(false);
		textField.setBounds(14, 54, 293, 24);
		panel_2.add(textField);
		textField.setColumns(10);

		java.net.URL imageIconS = getClass().getResource("/icons/N검색S.png");
		ImageIcon imageIconS1 = new ImageIcon(imageIconS);

		// Starts a search: its listener resets the run counters and switches to the progress view,
		// which launches the worker.
		btnSearch = new JButton(imageIconS1);
		btnSearch.setHorizontalAlignment(SwingConstants.RIGHT);
		btnSearch.setBounds(865, 884, 171, 61);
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

		rdoProdStatus = new ShopRadioButton(
				Arrays.asList(new CodeItem[] {
						new CodeItem("", "전체", "10, 25, 60, 27"),
						new CodeItem("0", "판매중", "80, 25, 70, 27"), new CodeItem("1", "품절", "160, 25, 60, 27"),
						new CodeItem("2", "단종", "230, 25, 60, 27"), new CodeItem("3", "삭제", "300, 25, 60, 27"),
						new CodeItem("4", "Clean", "370, 25, 84, 27") }),
				panel_13, 1, "0");

		// Save inserts a new set named by textField_1; the 수정 button next to it updates the set
		// whose seq init loaded.
		btnSave = new JButton("새 이름으로 저장");
		btnSave.setBounds(284, 884, 161, 27);
		btnSave.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btnSave.setForeground(Color.WHITE);
		btnSave.setBackground(new Color(68, 80, 94));

		panel_work.add(btnSave);

		btnNewButton_2 = new JButton("수정");
		btnNewButton_2.setBounds(450, 884, 75, 27);

		panel_work.add(btnNewButton_2);
		btnNewButton_2.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btnNewButton_2.setForeground(Color.WHITE);
		btnNewButton_2.setBackground(new Color(68, 80, 94));

		textField_1 = new JTextField();
		textField_1.setBounds(15, 884, 257, 24);
		panel_work.add(textField_1);
		textField_1.setColumns(10);

		JPanel panel_17 = new JPanel();
		panel_17.setLayout(null);
		panel_17.setBorder(new TitledBorder(null, "Naver 상품명으로 검색 상위 1개 상품 카테고리 적용", TitledBorder.LEADING,
				TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), null));
		panel_17.setBounds(10, 646, 520, 59);
		pnl_contentCat.add(panel_17);

		// A value of "9" makes process look up a category for each received item; any other value
		// skips the lookup. initialize_bind and init set it to "0".
		txtNaverPrice = new JTextField();
		txtNaverPrice.setHorizontalAlignment(SwingConstants.CENTER);
		txtNaverPrice.setColumns(10);
		txtNaverPrice.setBounds(12, 24, 33, 21);
		panel_17.add(txtNaverPrice);

		JTextArea txtArea_1_1 = new JTextArea("적용여부 : ( 9: 적용,  0: 적용안함 )");
		txtArea_1_1.setFont(new Font("Malgun Gothic", Font.PLAIN, 13));
		txtArea_1_1.setEditable(false);
		txtArea_1_1.setBackground(SystemColor.menu);
		txtArea_1_1.setBounds(46, 24, 407, 25);
		panel_17.add(txtArea_1_1);
		
		JTextArea txtArea = new JTextArea("네이버통계 : https://datalab.naver.com/shoppingInsight/sCategory.naver");
		txtArea.setBackground(SystemColor.control);
		txtArea.setFont(new Font("Malgun Gothic", Font.PLAIN, 13));
		txtArea.setBounds(12, 747, 462, 27);
		pnl_contentCat.add(txtArea);

		JPanel pnl_medical = new JPanel();
		pnl_medical.setLayout(null);
		pnl_medical.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "의료기기 여부",
				TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
		List<CodeItem> medicalList = Arrays.asList(
				new CodeItem[] { new CodeItem("", "전체", "10, 29, 69, 27"),
				new CodeItem("0", "의료기기 제외", "99, 29, 130, 27"), 
				new CodeItem("1", "의료기기", "260, 29, 145, 27") });
		rdo_medical = new ShopRadioButton(medicalList, pnl_medical, 0, "");

		pnl_medical.setBounds(548, 644, 460, 61);
		pnl_contentCat.add(pnl_medical);

		JPanel pnl_h_food = new JPanel();
		pnl_h_food.setLayout(null);
		pnl_h_food.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "건강기능식품 여부",
				TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
		List<CodeItem> h_foodsList = Arrays.asList(
				new CodeItem[] { new CodeItem("", "전체", "10, 29, 69, 27"),
				new CodeItem("0", "건강기능식품 제외", "80, 29, 170, 27"), 
				new CodeItem("1", "건강기능식품",	"260, 29, 170, 27") });			
		rdo_h_food = new ShopRadioButton(h_foodsList, pnl_h_food, 0, "");

		pnl_h_food.setBounds(548, 713, 460, 61);
		pnl_contentCat.add(pnl_h_food);

		java.net.URL url_help = getClass().getResource("/icons/help_139x52.png");
		ImageIcon imageIcon_help = new ImageIcon(url_help);
		btn_help = new JButton(imageIcon_help);
		btn_help.setHorizontalAlignment(SwingConstants.RIGHT);
		btn_help.setFocusPainted(false);
		btn_help.setContentAreaFilled(false);
		btn_help.setBorderPainted(false);

		btn_help.setBounds(670, 884, 161, 61);
		panel_work.add(btn_help);
		// For every shop other than shop0120 the medical and health-food radios are disabled, and
		// getProductQueryParameters also leaves V_IS_MEDICAL and V_IS_H_FOOD out of the query.
		if (!isDomemall()) {
			pnl_medical.setEnabled(false);
			rdo_medical.setEnableFalse(medicalList, pnl_medical);
			
			pnl_h_food.setEnabled(false);
			rdo_h_food.setEnableFalse(h_foodsList, pnl_h_food);
		}
		setDomemallSearchBtnEnabled();

		categoryInit();
		initialize_event();
		initialize_bind();
		win_change(0);
	}

	/**
	 * The return delivery cost fields stay enabled only for shop0120, shop0319, shop0283 and
	 * shop0316. For other shops they are disabled, but getProductQueryParameters still reads their
	 * text into the query.
	 */
	private void setDomemallSearchBtnEnabled() {
		if (shopcd.equals("shop0120") || shopcd.equals("shop0319") || shopcd.equals("shop0283") || shopcd.equals("shop0316")) {

		}else {
			this.txtReturnDelvCostMin.setEnabled(false);
			this.txtReturnDelvCostMax.setEnabled(false);
		}
	}

	/**
	 * Loads level-1 categories from MLinkCateDao, converts them to combo items and stores them in
	 * the session, where initialize_bind reads them to fill cbo_cid1. An error is printed, and the
	 * session list is then not set by this call.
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
	 * Formatter for the date pickers' text fields. valueToString expects a Calendar and shows
	 * yyyy-MM-dd, or an empty string for null; getProductQueryParameters appends times to this
	 * text to build V_SDATE and V_EDATE.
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
				Calendar cal = (Calendar) value;
				return dateFormatter.format(cal.getTime());
			}

			return "";
		}
	}

	/**
	 * Joins entries as key=value pairs separated by '&', without URL encoding, in the map's
	 * iteration order. For example, a HashMap with a=1 and b=x gives a=1&b=x or b=x&a=1, and an
	 * empty map gives an empty string.
	 */
	public String ConvertDictionaryToParameter(Map<String, String> parameters) {
		List<String> list = new ArrayList<String>();
		for (String key : parameters.keySet()) {
			String value = parameters.get(key);
			list.add(key + "=" + value);
		}
		return list.stream().collect(Collectors.joining("&"));
	}

	/**
	 * Opens the saved-set dialog for this shop on the static instance's shell and passes this
	 * dialog along.
	 */
	protected void setRoad() {
		ProductReceiveSetDialog d = new ProductReceiveSetDialog(instance.shell, this, shopcd);
		d.open();
	}

	/**
	 * Refills the whole form from a saved set. dto.getParam() is the JSON map that setSave wrote,
	 * so every V_ key read here mirrors one written by getProductQueryParameters. If the JSON
	 * fails to parse, only the two title fields have changed; seq and every other field keep their
	 * values.
	 */
	public void init(ProdReceiveSetDto dto) {
		textField.setText(dto.getTitle());
		textField_1.setText(dto.getTitle());
		ObjectMapper mapper = new ObjectMapper();
		Map<String, String> params = null;
		try {
			params = mapper.readValue(dto.getParam(), Map.class);
		} catch (Exception e) {
			YDMAStringUtil.Print(e.getMessage());
			return;
		}
		// Expects the key to be present; "1" ticks the exclude-selected-categories box and any
		// other value clears it.
		if (params.get("V_CID_TYPE").equals("1")) {
			chkCategory.setSelected(true);
		} else {
			chkCategory.setSelected(false);
		}
		// Kept for a later modify in setSave.
		this.seq = dto.getSeq();
		
		// V_ES_CODE is a comma list of category ids. The table is emptied first. An empty value
		// splits into a single empty string, which the check below treats as no categories.
		String[] cate = params.get("V_ES_CODE").split(",");
		for (int i = cat_model.getRowCount() - 1; i >= 0; i--) {
			cat_model.removeRow(i);
		}
		if(!cate[0].equals("")) {
			for (String cid : cate) {
				try {
					// Quotes are stripped, so both quoted and unquoted id lists are accepted.
					cid = cid.replaceAll("'", "");
					
					String full_cateName = CaffeineCategoryCache.getInstance().getFullCategoryName(cid);

					// The cached full name is split on '>' into one to four levels. Each depth
					// fills the leading columns, pads the rest with blanks and keeps the id in the
					// hidden fifth column. For instance, A>B gives the row A, B, blank, blank, id.
					// A name with more than four parts adds no row, and a lookup error skips just
					// that id.
					String[] cateName = full_cateName.split(">");
					switch (cateName.length) {
					case 1:
						cat_row = new Vector<String>();
						cat_row.add(cateName[0]);
						cat_row.add("");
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
						cat_row.add("");
						cat_row.add(cid);
						cat_model.addRow(cat_row);
						break;
					case 3:
						cat_row = new Vector<String>();
						cat_row.add(cateName[0]);
						cat_row.add(cateName[1]);
						cat_row.add(cateName[2]);
						cat_row.add(cateName.length == 4 ? cateName[3] : "");
						cat_row.add(cid);
						cat_model.addRow(cat_row);
						break;
					case 4:
						cat_row = new Vector<String>();
						cat_row.add(cateName[0]);
						cat_row.add(cateName[1]);
						cat_row.add(cateName[2]);
						cat_row.add(cateName[3]);
						cat_row.add(cid);
						cat_model.addRow(cat_row);
						break;
					default:
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		txtPriceMin.setText(params.get("V_MIN_AMOUNT"));
		txtPriceMax.setText(params.get("V_MAX_AMOUNT"));
		txtDelvCostMin.setText(params.get("V_DELIVERY_AMOUNT_MIN"));
		txtDelvCostMax.setText(params.get("V_DELIVERY_AMOUNT_MAX"));
		txtReturnDelvCostMin.setText(params.get("V_RDELIVERY_AMOUNT_MIN"));
		txtReturnDelvCostMax.setText(params.get("V_RDELIVERY_AMOUNT_MAX"));
		rdoVendorList.setSelectValue(params.get("V_VENDER_M_CODE_TYPE"));
		// Codes are stored as quoted comma lists. Here the quotes are removed and commas become
		// newlines, so 'V1','V2' shows V1 and V2 on separate lines.
		txtCompanyCodeList.setText(params.get("V_VENDER_M_CODE").replace("'", "").replace(",", "\n"));
		txtProdCodeList.setText(params.get("V_ICODE_ARR").replace("'", "").replace(",", "\n"));
		rdoProdList.setSelectValue(params.get("V_ICODE_TYPE"));
		txtSearchKeyword.setText(params.get("V_Q"));
		rdoTax.setSelectValue(params.get("V_IS_TAX"));
		rdoReturnPossible.setSelectValue(params.get("V_IS_RETURN"));
		rdopriceObey.setSelectValue(params.get("V_IS_LIMIT"));
		chkDeleveryAll.setSelectValue(params.get("V_DELIVERY_TYPE"));
		rdoAdult.setSelectValue(params.get("V_ADULT"));
		rdoProdStatus.setSelectValue(params.get("V_STATUS"));
		rdoOverseas.setSelectValue(params.get("V_IS_OVERSEAS"));
		rdoOption.setSelectValue(params.get("V_LIST_OPTION_USE"));
		// The two shop0120-only radios are restored only for that shop, matching the keys that
		// getProductQueryParameters writes.
		if (isDomemall()) {
			rdo_h_food.setSelectValue(params.get("V_IS_H_FOOD"));
			rdo_medical.setSelectValue(params.get("V_IS_MEDICAL"));
		}
		// The item category lookup is not part of a saved set, so loading a set turns it off.
		txtNaverPrice.setText("0");
	}

	/**
	 * Adds a placeholder whose cid is "-1" to each of the three combos and fills cbo_cid1 with the
	 * session's large categories, then builds the category table. The listeners compare against
	 * "-1" to tell the placeholder from a real choice.
	 */
	private void initialize_bind() {
		cbo_cid1.addItem(new CategoryItemMLinkDto("-1", "대분류"));
		cbo_cid2.addItem(new CategoryItemMLinkDto("-1", "중분류"));
		cbo_cid3.addItem(new CategoryItemMLinkDto("-1", "소분류"));
		MLinkSessonUtil.get().getLargeCategory().forEach(d -> cbo_cid1.addItem(d));
		cat_column.add("대분류");
		cat_column.add("중분류");
		cat_column.add("소분류");
		cat_column.add("세분류"); // 4
		cat_column.add("CID"); // 5
		// Cells are read-only; rows change only through the add, delete and clear buttons and
		// through init.
		cat_model = new DefaultTableModel(cat_column, 0) {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		cat_table = new JTable(cat_model);
		cat_table.setFillsViewportHeight(true);
		cat_table.getTableHeader().setReorderingAllowed(false);
		// A zero minimum and maximum width hide the CID column while keeping its value in the
		// model, where the add, duplicate-check and query code read it back at column index 4.
		cat_table.getColumnModel().getColumn(4).setMinWidth(0);
		cat_table.getColumnModel().getColumn(4).setMaxWidth(0);
		JPanel panel = new JPanel();
		panel.setBounds(10, 60, 524, 155);
		pnl_contentCat.add(panel);
		panel.setLayout(new BorderLayout(0, 0));
		panel.add(new JScrollPane(cat_table), BorderLayout.CENTER);

		chkCategory = new JCheckBox("선택한 카테고리 제외");
		chkCategory.setHorizontalAlignment(SwingConstants.CENTER);
		chkCategory.setBounds(696, 10, 206, 27);
		pnl_contentCat.add(chkCategory);
		chkCategory.setForeground(new Color(255, 255, 255));
		chkCategory.setBackground(new Color(68, 80, 94));
		chkCategory.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		chkCategory.setPreferredSize(new Dimension(40, 40));

		if (txtNaverPrice.getText().equals(""))
			txtNaverPrice.setText("0");
	}

	/**
	 * The date listeners also set the initial range, so they run first; the other groups attach
	 * listeners to widgets that initialize has already created.
	 */
	private void initialize_event() {
		initialize_event_date(); // 기간 선택
		initialize_event_category(); // 카테고리
		initalize_event_default(); // 기본
		initialize_event_validate();
	}

	private void initalize_event_default() {

		// Resets the per-run state, then on a later event-thread turn rebuilds the progress view
		// and switches to it; win_change(1) creates and starts the worker.
		btnSearch.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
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

		// Opens this dialog's help article in a browser when the manager returns a URL; a null URL
		// does nothing.
		btn_help.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				String url = MLinkHelpArticleManager.getUrl("ProductManagementDosin","ProductDomeMallAllDialog");
				if (url != null) {
					YDMAHttpUtil.browser(url);
				}
			}
		});
	}

	/**
	 * Reads the whole form into the string map that the search API and saved sets use. During a
	 * search it runs on the worker thread, and getApiProduct runs it again for each later page.
	 * Each request therefore reflects the form as it is at that moment, and the keyword field may
	 * be rewritten as a side effect.
	 */
	private Map<String, String> getProductQueryParameters() {
		HashMap<String, String> in_parmaters = new HashMap<String, String>();
		in_parmaters.put("V_DOME", tablenm);
		// The pickers show yyyy-MM-dd, so the range runs from the start day at 00:00:00 to the end
		// day at 23:59:59 and covers both end days in full.
		in_parmaters.put("V_SDATE", datePickerFrom.getJFormattedTextField().getText() + " 00:00:00");
		in_parmaters.put("V_EDATE", datePickerTo.getJFormattedTextField().getText() + " 23:59:59");

		if (chkCategory.isSelected()) {
			in_parmaters.put("V_CID_TYPE", "1");
		} else {
			in_parmaters.put("V_CID_TYPE", "0");
		}
		List<String> cid_arr = new ArrayList<String>();
		LinkedHashSet<String> uniqueCidSet = new LinkedHashSet<>();
		// Each table row expands to category ids, and the contains checks remove duplicates across
		// rows. Which name columns are blank decides where the walk starts: the large level only,
		// the large and mid levels, or deeper.
		for (int i = 0; i < cat_model.getRowCount(); i++) {
			try {
				List<String> cateNm = new ArrayList<String>();
				String cid = (String) cat_model.getValueAt(i, 4);
				// 대분류만 선택시
				if (cat_model.getValueAt(i, 1).equals("") && cat_model.getValueAt(i, 2).equals("")) {
					// catNm is overwritten for each row, so after the loop it names the last row,
					// for example A>B when the last row has large A and mid B.
					catNm = (String) cat_model.getValueAt(i, 0);
					cateNm.add(catNm);
					// Walks down the mid, small and detail levels under the large id. A small
					// category with no detail children adds its own id; otherwise it adds its
					// detail ids. For example, a large with one mid holding small S1 (no details)
					// and S2 (details D1 and D2) yields S1, D1 and D2.
					List<ShopCateDto> midCategories = MLinkCateDao.get().getMlinkCategorys("2", cid);
					for (ShopCateDto midCategory : midCategories) {
						List<ShopCateDto> smallCategories = MLinkCateDao.get().getMlinkCategorys("3",
								midCategory.getId());
						for (ShopCateDto smallCategory : smallCategories) {
							List<ShopCateDto> detailCategories = MLinkCateDao.get().getMlinkCategorys("4",
									smallCategory.getId());
							if (detailCategories.isEmpty()) {
								if (!cid_arr.contains(smallCategory.getId())) {
									cid_arr.add(smallCategory.getId());
								}
							} else {
								for (ShopCateDto detailCategory : detailCategories) {
									if (!cid_arr.contains(detailCategory.getId())) {
										cid_arr.add(detailCategory.getId());
									}
								}
							}
						}
					}
					cid_arr.addAll(uniqueCidSet);
				}

				// 대분류 중분류만 선택시
				else if (cat_model.getValueAt(i, 2).equals("")) {
					catNm = (String) cat_model.getValueAt(i, 0) + ">" + (String) cat_model.getValueAt(i, 1);
					cateNm.add(catNm);
					// Same expansion starting from the mid id: small ids without details, or their
					// detail ids.
					List<ShopCateDto> smallCategories = MLinkCateDao.get().getMlinkCategorys("3", cid);
					for (ShopCateDto smallCategory : smallCategories) {
						List<ShopCateDto> detailCategories = MLinkCateDao.get().getMlinkCategorys("4",
								smallCategory.getId());
						if (detailCategories.isEmpty()) {
							if (!cid_arr.contains(smallCategory.getId())) {
								cid_arr.add(smallCategory.getId());
							}
						} else {
							for (ShopCateDto detailCategory : detailCategories) {
								if (!cid_arr.contains(detailCategory.getId())) {
									cid_arr.add(detailCategory.getId());
								}
							}
						}
					}
					cid_arr.addAll(uniqueCidSet);
				}

				// 모두 선택시
				else {
					catNm = (String) cat_model.getValueAt(i, 0) + ">" + (String) cat_model.getValueAt(i, 1) + ">"
							+ (String) cat_model.getValueAt(i, 2);
					cateNm.add(catNm);
					// A row with a small name, or a detail row with all four names, asks for the
					// level-4 children of its id; when none come back, the row's own id is used.
					List<ShopCateDto> detailCategories = MLinkCateDao.get().getMlinkCategorys("4", cid);
					if (!detailCategories.isEmpty()) {
						for (ShopCateDto detailCategory : detailCategories) {
							if (!cid_arr.contains(detailCategory.getId())) {
								cid_arr.add(detailCategory.getId());
							}
						}

					} else {
						if (!cid_arr.contains(cid))
							cid_arr.add(cid);
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// set V_ES_CODE
		in_parmaters.put("V_ES_CODE",
				cid_arr.size() > 0 ? cid_arr.stream().collect(java.util.stream.Collectors.joining(",")) : "");

		// Amount fields pass through YDMAStringUtil conversion and are sent as the string form of
		// the converted number.
		in_parmaters.put("V_MIN_AMOUNT", String.valueOf(YDMAStringUtil.convertToInt(txtPriceMin.getText())));
		in_parmaters.put("V_MAX_AMOUNT", String.valueOf(YDMAStringUtil.convertToInt(txtPriceMax.getText())));
		in_parmaters.put("V_DELIVERY_AMOUNT_MIN", String.valueOf(YDMAStringUtil.convertToLong(txtDelvCostMin.getText())));
		in_parmaters.put("V_DELIVERY_AMOUNT_MAX", String.valueOf(YDMAStringUtil.convertToLong(txtDelvCostMax.getText())));
		in_parmaters.put("V_RDELIVERY_AMOUNT_MIN", String.valueOf(YDMAStringUtil.convertToLong(txtReturnDelvCostMin.getText())));
		in_parmaters.put("V_RDELIVERY_AMOUNT_MAX", String.valueOf(YDMAStringUtil.convertToLong(txtReturnDelvCostMax.getText())));
		in_parmaters.put("V_VENDER_M_CODE_TYPE", rdoVendorList.getSelectCode());
		List<String> vender_m_code = new ArrayList<String>();
		// Newlines count as commas, empty pieces are dropped, and each code is wrapped in single
		// quotes, so the lines V1 and V2,,V3 become 'V1','V2','V3'. Pieces are not trimmed, so
		// spaces stay inside the quotes.
		if (txtCompanyCodeList.getText().length() > 0) {
			for (String vendor : txtCompanyCodeList.getText().replace("\n", ",").split(",")) {
				if (!vendor.isEmpty())
					vender_m_code.add(vendor);
			}
		}
		in_parmaters.put("V_VENDER_M_CODE",
				vender_m_code.size() > 0
						? vender_m_code.stream().map(p -> "'" + p + "'").collect(java.util.stream.Collectors.joining(","))
						: "");
		in_parmaters.put("V_ICODE_TYPE", rdoProdList.getSelectCode());
		List<String> icode_arr = new ArrayList<String>();
		// Splits the same way as the vendor codes, but each code goes through getProductCode for
		// this shop before it is quoted.
		if (txtProdCodeList.getText().length() > 0) {
			for (String icode : txtProdCodeList.getText().replace("\n", ",").split(",")) {
				if (!icode.isEmpty()) {
					icode_arr.add(getProductCode(icode, this.shopcd));

				}
			}
		}
		in_parmaters.put("V_ICODE_ARR",
				icode_arr.size() > 0
						? icode_arr.stream().map(p -> "'" + p + "'").collect(java.util.stream.Collectors.joining(","))
						: "");

		// The cleaned keyword list is written back into the field, so the field shows what was
		// sent.
		if(!txtSearchKeyword.getText().isEmpty()) {
			List<String> keyword = filterSingleCharacterKeywords(txtSearchKeyword);		
			txtSearchKeyword.setText(String.join(",", keyword));
		}
		
		in_parmaters.put("V_Q", txtSearchKeyword.getText());
		in_parmaters.put("V_IS_OVERSEAS", rdoOverseas.getSelectCode());
		in_parmaters.put("V_IS_TAX", rdoTax.getSelectCode());
		in_parmaters.put("V_IS_RETURN", rdoReturnPossible.getSelectCode());
		in_parmaters.put("V_IS_LIMIT", rdopriceObey.getSelectCode());
		in_parmaters.put("V_DELIVERY_TYPE", chkDeleveryAll.getSelectCode());
		in_parmaters.put("V_LIST_OPTION_USE", rdoOption.getSelectCode()); // 옵션상품 여부
		in_parmaters.put("V_ADULT", rdoAdult.getSelectCode());
		in_parmaters.put("V_STATUS", rdoProdStatus.getSelectCode());
		// Medical and health-food codes are sent only for shop0120, the only shop whose radios for
		// them are enabled.
		if (isDomemall()) {
			in_parmaters.put("V_IS_MEDICAL", rdo_medical.getSelectCode());
			in_parmaters.put("V_IS_H_FOOD", rdo_h_food.getSelectCode());
		}
		return in_parmaters;
	}

	/**
	 * Splits on commas, trims each token and drops tokens of exactly one character. Empty tokens
	 * have length 0 and are kept, so "ab, c ,,de" gives ab, an empty token and de, which the
	 * caller rejoins as "ab,,de".
	 */
	private List<String> filterSingleCharacterKeywords(JTextField textField) {
		String text = textField.getText();
		String[] keywords = text.split(",");
		List<String> result = Arrays.stream(keywords)
				.map(String::trim)
				.filter(keyword -> keyword.length() != 1)
				.collect(Collectors.toList());
		return result;
	}

	// Strips the mall-specific prefix from a product code; unknown malls yield an empty code
	private String getProductCode(String icode, String shopcd) {
		String value = "";
		// For example, shop0319 turns DMM123 into 123 and shop9995 turns ZEN55 into 55. replace
		// removes every occurrence, not just a leading one. Listed shops without a prefix pass the
		// code through unchanged.
		switch (shopcd) {
		case "shop9995":
			value = icode.replace("ZEN", "");
			break;
		case "shop9994":
			value = icode.replace("3MRO", "");
			break;
		case "shop0203":
		case "shop0284":
		case "shop0286":
		case "shop0120":
		case "shop0316":
		case "shop0283":
		case "shop5001":
		case "shop9992":
			value = icode;
			break;
		case "shop0319":
			value = icode.replace("DMM", "");
			break;
		default:
			break;
		}
		return value;
	}

	/**
	 * Key checks on the two price fields only. Digits, Backspace and Delete pass; any other key,
	 * including arrows or Tab, opens a warning dialog. The delivery cost fields get no such check.
	 */
	private void initialize_event_validate() {
		txtPriceMax.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent ke) {

				String max = txtPriceMax.getText();
				int length = max.length();
				YDMAStringUtil.Print(ke.getKeyCode());
				if ((ke.getKeyChar() >= '0' && ke.getKeyChar() <= '9' || ke.getKeyCode() == KeyEvent.VK_BACK_SPACE)
						|| (ke.getKeyCode() == KeyEvent.VK_DELETE)) {
					txtPriceMax.setEditable(true);
				} else {

					URL imageIconS = getClass().getResource("/icons/24.jpg");
					Icon IconS1 = new ImageIcon(imageIconS);

					JOptionPane.showConfirmDialog(null, "숫자만 입력해주세요", "세트이름", -1, -1, IconS1);

				}

			}
		});

		txtPriceMin.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent ke) {

				String min = txtPriceMin.getText();
				int length = min.length();

				if ((ke.getKeyChar() >= '0' && ke.getKeyChar() <= '9' || ke.getKeyCode() == KeyEvent.VK_BACK_SPACE)
						|| (ke.getKeyCode() == KeyEvent.VK_DELETE)) {

					txtPriceMin.setEditable(true);
				} else {

					URL imageIconS = getClass().getResource("/icons/24.jpg");
					Icon IconS1 = new ImageIcon(imageIconS);

					JOptionPane.showConfirmDialog(null, "숫자만 입력해주세요", "세트이름", -1, -1, IconS1);
				}
			}
		});
	}

	/**
	 * Opens with today as both start and end, and marks both models selected so the pickers show
	 * the dates instead of blank text.
	 */
	private void initialize_event_date() {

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
				// Yesterday sets both pickers to the shifted start date, which gives a one-day
				// range. The other buttons keep today as the end.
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

		btn15Day.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				CalendarDto calendarDto = CalendarUtil.getDate(DATE_15일);

				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);

			}
		});

		btn1Month.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				CalendarDto calendarDto = CalendarUtil.getDate(DATE_1개월);

				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);

			}
		});

		btn3Month.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				CalendarDto calendarDto = CalendarUtil.getDate(DATE_3개월);

				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);

			}
		});

		btn6Month.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				CalendarDto calendarDto = CalendarUtil.getDate(DATE_6개월);

				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);

			}
		});

		btn1Year.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				CalendarDto calendarDto = CalendarUtil.getDate(DATE_1년);

				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);

			}
		});

		btnAllDay.addActionListener(new ActionListener() {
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
	 * Wires the category controls: the cascading combos, adding the chosen path to the table,
	 * deleting selected rows and clearing. It also wires the set save, modify and load buttons.
	 */
	private void initialize_event_category() {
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
						// Nothing is added unless a large category is chosen.
						if (dtoLarge.cid.equals("-1"))
							return;

						// The id is taken from the non-placeholder ids listed small, then mid,
						// then large, so on a sequential stream the deepest chosen level is found
						// first; large L and mid M with no small gives M.
						String cid = Arrays.asList(small_cid, mid_cid, large_cid).stream().filter(p -> !p.equals("-1"))
								.findAny().orElse("");
						// A path whose id is already in column 4 is ignored, so adding the same
						// selection twice leaves one row.
						for (int i = 0; i < cat_model.getRowCount(); i++) {
							if (cid.equals(cat_model.getValueAt(i, 4)))
								return;
						}
						if (!dtoLarge.cid.equals("-1")) {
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

						// The fourth name column stays blank for a row added from the combos; the
						// id goes in the hidden fifth column.
						cat_row.add(""); // 4
						if (!cid.isEmpty()) {
							cat_row.add(cid); // 5

							cat_model.addRow(cat_row);
						}

						// The level-4 children of the chosen small category are then added as rows
						// of their own, each with the four names from the category cache and its
						// own id.
						List<String> dtlCidArr = null;
						try {
							dtlCidArr = MLinkCateDao.get().getMlinkCategorys("4", dtoSmall.cid).stream()
									.map(ShopCateDto::getId).collect(Collectors.toList());
						} catch (Exception e1) {
							e1.printStackTrace();
						}

						if (!dtlCidArr.isEmpty()) {
							for (String cateId : dtlCidArr) {
								String[] cateNames = null;
								try {
									cateNames = CaffeineCategoryCache.getInstance().getFullCategoryName(cateId)
											.split(">");
								} catch (Exception e) {
									e.printStackTrace();
								}

								Vector<Object> detailRow = new Vector<>();
								detailRow.add(cateNames[0]);
								detailRow.add(cateNames[1]);
								detailRow.add(cateNames[2]);
								detailRow.add(cateNames[3]);
								detailRow.add(cateId);
								cat_model.addRow(detailRow);
							}
						}
					}
				});
			}
		});

		btnClear.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (int i = cat_model.getRowCount() - 1; i >= 0; i--) {
					cat_model.removeRow(i);
				}
			}
		});

		btn_catDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int[] sel = cat_table.getSelectedRows();
				// getSelectedRows returns indexes in ascending order, so removing from the last
				// index down keeps the earlier indexes valid.
				for (int i = sel.length - 1; i >= 0; i--) {
					cat_model.removeRow(sel[i]);
				}
			}
		});

		// On a large category change, cbo_cid2 is reset to its placeholder. For a real choice it
		// is then filled with that category's mid list from the DAO, which also replaces the
		// session's mid list. The work is queued on the event thread after the selection event.
		cbo_cid1.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				EventQueue.invokeLater(new Runnable() {
					@Override
					public void run() {
						try {
							JComboBox cb = (JComboBox) e.getSource();
							CategoryItemMLinkDto dto = (CategoryItemMLinkDto) cb.getSelectedItem();

							cbo_cid2.removeAllItems();
							cbo_cid2.addItem(new CategoryItemMLinkDto("-1", "중분류"));
							if (dto.getCid().equals("-1"))
								return;

							List<ShopCateDto> midcateg = MLinkCateDao.get().getMlinkCategorys("2", dto.getCid());
							List<CategoryItemMLinkDto> midCategory = new ArrayList<CategoryItemMLinkDto>();
							for (ShopCateDto categ : midcateg) {
								CategoryItemMLinkDto middto = new CategoryItemMLinkDto();
								middto.setCid(categ.getId());
								middto.setName(categ.getName());
								midCategory.add(middto);
							}

							MLinkSessonUtil.get().setMidCategory(midCategory);
							MLinkSessonUtil.get().getMidCategory().forEach(d -> cbo_cid2.addItem(d));

						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
				});
			}
		});

		// Same cascade one level down: cbo_cid3 is filled with the small categories of the chosen
		// mid.
		cbo_cid2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {

				EventQueue.invokeLater(new Runnable() {
					@Override
					public void run() {
						try {
							JComboBox cb = (JComboBox) e.getSource();
							CategoryItemMLinkDto dto = (CategoryItemMLinkDto) cb.getSelectedItem();

							cbo_cid3.removeAllItems();
							cbo_cid3.addItem(new CategoryItemMLinkDto("-1", "소분류"));
							if (dto.getCid().equals("-1"))
								return;

							List<CategoryItemMLinkDto> smallCategory = new ArrayList<CategoryItemMLinkDto>();
							List<ShopCateDto> smlcateg = MLinkCateDao.get().getMlinkCategorys("3", dto.getCid());
							for (ShopCateDto categ : smlcateg) {
								CategoryItemMLinkDto smldto = new CategoryItemMLinkDto();
								smldto.setCid(categ.getId());
								smldto.setName(categ.getName());
								smallCategory.add(smldto);
							}
							MLinkSessonUtil.get().setSmallCategory(smallCategory);
							MLinkSessonUtil.get().getSmallCategory().forEach(d -> cbo_cid3.addItem(d));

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
			@Override
			public void actionPerformed(ActionEvent e) {
				setSave("modify");
			}
		});
		
		btnNewButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Display.syncExec runs setRoad on the SWT UI thread and blocks this Swing thread
				// until it returns, because the set dialog is built on the SWT shell.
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
	 * Serialises the current form from getProductQueryParameters to JSON and stores it with the
	 * title, company, user and shop. save needs a non-blank title and inserts; modify needs the
	 * seq of a loaded set and updates it. A non-zero DAO result is reported as success. If
	 * serialisation fails, the error is printed and the set is stored with a null param.
	 */
	protected void setSave(String status) {
		ProdReceiveSetDto dto = new ProdReceiveSetDto();
		// Only save checks the title; modify stores whatever name textField_1 holds, even a blank
		// one.
		if (status.equals("save")&&textField_1.getText().trim().length()==0) {
			URL imageIconS = getClass().getResource("/icons/24.jpg");
			Icon IconS1 = new ImageIcon(imageIconS);
			JOptionPane.showConfirmDialog(null, "세트 이름를 작성해주세요.", "세트정보", -1, -1, IconS1);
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
		dto.setCompno(YDMASessonUtil.getUserInfo().getCompno());
		dto.setTitle(textField_1.getText());
		dto.setParam(json);
		dto.setUserid(YDMASessonUtil.getUserInfo().getUserId());
		dto.setShopcd(shopcd);
		ShoppingMallDao dao = new ShoppingMallDao();

		int result;
		try {
			URL imageIconS = getClass().getResource("/icons/24.jpg");
			Icon IconS1 = new ImageIcon(imageIconS);
			if(status.equals("save")) {
				result = dao.insertprodReceiveSet(dto);
				if(result!=0)
					JOptionPane.showConfirmDialog(null,"세트 정보를 저장했습니다.","세트정보",-1,-1,IconS1);
				else
					JOptionPane.showConfirmDialog(null,"세트 정보저장을 실패했습니다.","세트정보",-1,-1,IconS1);
			
			}else if(status.equals("modify")) {
				if(seq==null||seq.length()==0) {
					JOptionPane.showConfirmDialog(null,"선택된 세트 정보가 없습니다.","세트정보",-1,-1,IconS1);
					return;
				}
				result = dao.updateprodReceiveSet(dto,seq);
				if(result!=0)
					JOptionPane.showConfirmDialog(null,"세트 정보를 수정했습니다.","세트정보",-1,-1,IconS1);
				else
					JOptionPane.showConfirmDialog(null,"세트 정보 수정에 실패했습니다.","세트정보",-1,-1,IconS1);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Swaps the content pane between the filter form (0) and the progress view (1). Index 1 needs
	 * initialize_progress to have run first, because it adds panel_progress and starts a new
	 * worker. Any other index leaves the content pane empty, since removeAll runs before the
	 * switch.
	 */
	private void win_change(int panelIndex) {
		txtProdCodeList.getText().replace("\n", ",").split(",");

		setModal(true);
		getContentPane().removeAll();
		setResizable(false);
		// totalcount restarts at 0 for either view, so the bar value counts only the items of the
		// current run.
		totalcount = 0;
		switch (panelIndex) {
		case 0:

			setSize(new Dimension(1070, 1000));
			getContentPane().add(panel_work, BorderLayout.CENTER);
			revalidate();
			repaint();
			setVisible(true);

			break;
		case 1:
			setSize(new Dimension(1070, 930));
			getContentPane().add(panel_progress, BorderLayout.CENTER);
			revalidate();
			repaint();
			setVisible(true);

			// Fetches pages strictly one after another on the worker thread. process is called
			// directly rather than through publish, so it also runs on the worker thread, and its
			// UI changes are queued with invokeLater.
			TaskBackground = new SwingWorker<Void, ProductResultDto>() {

				// This receives the JSON of every page after the first. APIRunable.run calls
				// completed inside its own try block. So an exception thrown here, for example
				// when mapping fails and productDome stays null, is caught there and sent to
				// failed, which empties resultProdList, shows the error and stops the run.
				private CompletionHandler<String, Void> callback = new CompletionHandler<String, Void>() {
					@Override
					public void completed(String result, Void attachment) {
						// When the worker is cancelled the map is cleared here, but this page is
						// still mapped and stored below.
						if (isCancelled()) {
							resultProdList.clear();
						}
						synchronized (resultProdList) {
							ProductResultDto productDome = null;
							try {
								productDome = MLinkCommon.get().getProductMapping(result, shopcd, "PRD_DOM",
										"[상품수신 - 상품검색] 도매몰을 조회하였습니다.");
							} catch (Exception e) {
								e.printStackTrace();
							}

							// Raised before process so the log line shows this page's ordinal, for
							// example 2 for the first callback.
							progress_count++;
							process(Arrays.asList(productDome));
							YDMAStringUtil.Print("맴사이즈는 ? " + resultProdList.keySet().size());
							// Entries are keyed by the page number the server reports, so a
							// repeated page number replaces an entry instead of growing the map.
							resultProdList.put(productDome.current_page, productDome);
							if (resultProdList.keySet().size() == totalpage) {
								SwingUtilities.invokeLater(() -> finsh(totalpage));

							}
						}
					}

					@Override
					public void failed(Throwable exc, Void attachment) {
						resultProdList.clear();
						YDMAStringUtil.Print(exc.getMessage());
						YDMAStringUtil.Print("실패 콜백 완료");
						setText("상품 가져오기에 실패했습니다: " + exc.getMessage());
						cancel(true);
					}
				};

				@Override
				protected Void doInBackground()
						throws Exception {
					// Runs on the worker thread; bar and log updates are handed to the event
					// thread.
					SwingUtilities.invokeLater(() -> progressBar.setStringPainted(true));
					resultProdList.clear();
					setText("----------- 상품 가져오기를 시작합니다. -----------");
					// Built here from the form and kept in the field for finsh; getApiProduct
					// builds its own map again for each later page.
					parameters = getProductQueryParameters();
					String response = getFirstApiProduct(1, parameters);
					ProductResultDto productDome = MLinkCommon.get().getProductMapping(response, shopcd, "PRD_DOM",
							"[상품수신 - 상품검색] 도매몰을 조회하였습니다.");
					// total_page drives the loop. total_count, or 0 when blank, becomes the bar
					// maximum and the bar's final value; for example, a total_count of 2500 sets
					// the maximum to 2500.
					totalpage = YDMAStringUtil.convertToInt(productDome.total_page);
					String title = String.format("총 페이지 : %s페이지, 총 데이터 수 : %s건 입니다.", productDome.total_page,
							productDome.total_count);
					count = Integer.parseInt(productDome.total_count.equals("") ? "0" : productDome.total_count);
					SwingUtilities.invokeLater(() -> progressBar.setMaximum(
							Integer.parseInt(productDome.total_count.equals("") ? "0" : productDome.total_count)));
					setText(title);
					// Page 1 must be in the map before a single-page run finishes and before the
					// loop starts. The callback finishes the run only when the map size equals
					// totalpage, and that count includes this entry. For example, with 3 pages the
					// run finishes when page "3" arrives and the map holds "1", "2" and "3".
					resultProdList.put("1", productDome);
					// A total_page of 0 or 1 finishes at once through finsh(1); the loop below
					// then does not run, because totalpage is below 2.
					if (!productDome.total_page.equals("1") && !productDome.total_page.equals("0")) {
						setText("1 페이지 가져오기를 완료했습니다.");
						process(Arrays.asList(productDome));

					} else {
						setProgress(1);
						process(Arrays.asList(productDome));
						SwingUtilities.invokeLater(() -> finsh(1));

					}
					// Each call returns only after its request and callback have finished, so
					// pages are processed in order and cancellation is checked between pages.
					for (int k = 2; k <= totalpage; k++) {

						getApiProduct(k, parameters, callback);
						if (isCancelled()) {
							resultProdList.clear();
							return null;
						}
					}

					return null;
				}

				// An error thrown by doInBackground (the first page's fetch or mapping) is shown.
				@Override
				protected void done() {
					try {
						if (!isCancelled()) get();
					} catch (Exception e) {
						setText("상품 가져오기에 실패했습니다: " + e.getCause());
					}
				}

				// Runs on the event thread. It fills the bar to the server total, logs completion
				// and swaps the cancel icon for the done icon. It then passes the results, the
				// query map and catNm to the listener, reached through the static instance.
				protected void finsh(int val) {
					progressBar.setValue(count);
					progressBar.setStringPainted(true);
					String text = "도매몰에서  상품 데이타를 가져오기를 완료 했습니다.";
					txtLog.append(text + "\n");
					txtLog.setCaretPosition(txtLog.getDocument().getLength());

					java.net.URL imageIconS = getClass().getResource("/icons/N완료S.png");
					ImageIcon imageIconS1 = new ImageIcon(imageIconS);

					btnCancle.setIcon(imageIconS1);
					ProductDomeMallAllDialog.get().iShopDomeMallAllDataListener.onDataBind(resultProdList, null,
							parameters, catNm);
				}

				// An Integer overload next to SwingWorker's own setProgress(int); it sets the bar
				// value and a percent label on the event thread.
				protected void setProgress(Integer value) {
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							progressBar.setValue(value);
							progressBar.setString(String.valueOf(value) + "%");
						}
					});
				}

				// Appends a line to the log on the event thread and scrolls to its end, so it can
				// be called from any thread.
				protected synchronized void setText(String message) {
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							
							txtLog.append(message + "\n");
							txtLog.setCaretPosition(txtLog.getDocument().getLength());
						}
					});
				}

				// For each page, logs the progress ordinal, adds the page's item count to
				// totalcount and logs one numbered line per item. When txtNaverPrice holds "9",
				// category infos are loaded once per page, and the text returned by the category
				// lookup is added to each item's line before the code and name.
				@Override
				protected synchronized void process(List<ProductResultDto> chunks) {
					for (ProductResultDto result : chunks) {

						Integer page = YDMAStringUtil.convertToInt(result.current_page);
						String text = String.format("%s 페이지를 가져왔습니다. ", progress_count);
						setText(text);
						totalcount += result.items.size();
						// Line numbers continue across pages at 1000 per page: page 3 starts at
						// 1000*2+1 = 2001.
						int lineCnt = (1000 * (page - 1)) + 1;
						List<NaverCateApiInfoDto> cateInfos = new ArrayList<>();
						boolean getNaverCat = txtNaverPrice.getText().equals("9");
						if (getNaverCat) {

							try {
								cateInfos = ShopCommonDao.get().getNaverCateApiInfos();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						for (ProductItemDto item : result.items) {
							String code = "(" + String.valueOf(lineCnt) + ") ";

							if (getNaverCat && cateInfos.size() > 0) {
								try {
									code += JobProductReceive.saveTopCategoryInfoFromNaverByProductName(item,
											cateInfos);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

							code += ("[" + item.getIcode() + "] " + item.getIname());

							setText(code);
							lineCnt++;

						}
					}

					// The bar shows the items processed so far against the server total set as its
					// maximum.
					SwingUtilities.invokeLater(() -> {
						progressBar.setStringPainted(true);
						progressBar.setValue(totalcount);

						panel_progress.revalidate();
						panel_progress.repaint();
					});
				}
			};
			TaskBackground.execute();
			break;
		default:
			break;
		}
	}

	Map<String, String> cookie = null;

	/**
	 * Finds a product's category by searching its name on a shopping search page and reading the
	 * category path of the first result. It maps that path through the shop0055 keyword table to
	 * an ES code and writes the code into dto when it differs from the old category. It returns a
	 * log line built from the icode, the new path when changed, and the name.
	 */
	public String saveWebCrawling_NaverCate(ProductItemDto dto,String naverRatio) throws Exception {

		String name = dto.getIname();
		String cat_old = dto.getCateg_nm();
		String status = "N";
		String text = "";

		try {
			cookie = IShopCommonLogin.shopSearchCookie();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		Thread.sleep(5000);
		
		Document doc = null;
		try {
			Connection.Response rs = Jsoup.connect("https://search.shopping.naver.com/search/all")
					.cookies(cookie)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.102 Safari/537.36")
					.header("Host", "search.shopping.naver.com").header("Connection", "keep-alive")
					.header("Accept", "text/html, */*; q=0.01").header("X-Requested-With", "XMLHttpRequest")
					.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
					.header("Origin", "http://origin-host.example").header("AJAX_REQUEST_HEADER", "AJAX_REQUEST_HEADER")
					.header("Accept-Encoding", "gzip, deflate")
					.header("Accept-Language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7")
					.data("query",name)
					.referrer("https://shopping.naver.com/home")
					.method(Connection.Method.GET).ignoreHttpErrors(true).execute();

			doc = Jsoup.parse(rs.body());
			// Category path spans come from the first result block; an ad block is used when no
			// regular block exists.
			Elements data = doc.select("div.product_depth__I4SqY");
			if (data.size() == 0)
				data = doc.select("div.adProduct_depth__s_IUT");
			// Known page messages are checked first; a restriction notice makes the method wait
			// two minutes, and the product is left unchanged.
			if (rs.body().contains("쇼핑 서비스 접속이 일시적으로 제한")) {
				YDMAStringUtil.Print("쇼핑 서비스 접속이 일시적으로 제한 : " + name);
				Thread.sleep(2 * 60 * 1000);
			} else if (rs.body().contains("검색 결과가 없습니다.")) {
				YDMAStringUtil.Print("Not Found Web naver Name(결과) : " + name);
			} else if (rs.body().contains("로그인 후 이용해주세요")) {
				YDMAStringUtil.Print("Need Login Web naver  Name(성인) : " + name);
			} else if (Double.parseDouble(naverRatio)==9 && data.size() == 0) {
				YDMAStringUtil.Print("0.Not Found:" + dto.getIcode() + name);
			} else {
				String catFullName = "";
				// Joins the span texts of the first block with '>', so spans A, B and C give
				// A>B>C.
				for (int j = 0; j < data.get(0).select("span").size(); j++) {
					catFullName = catFullName.concat(data.get(0).select("span").get(j).text());
					if (j + 1 < data.get(0).select("span").size()) {
						catFullName = catFullName.concat(">");
					}
				}
				if (catFullName == "") {
					YDMAStringUtil.Print("1.Not found:" + dto.getIcode() + name);
				} else {
					List<List<String>> result = ShoppingMallDao.get().ShopSearchToCategoryKeyword("shop0055", catFullName);

					if (result.size() > 0) {

						String catInfo = ShopCommonDao.get().getEsCodeNaver(result.get(0).get(0));
						// The ES code string is split on '|'; the first part becomes the new id
						// only when there is more than one part.
						String[] tokens = catInfo.split("[|]");
						if (tokens.length > 1) {
							if (!tokens[0].equals(cat_old)) {
								dto.setEs(tokens[0]);
								dto.setCid(tokens[0]);
								dto.setClass_cd3(tokens[0]);
								dto.setCateg_nm(catFullName);
								status = "Y";
							}
						} else {
							YDMAStringUtil.Print(
									"2.Not found:" + dto.getIcode() + name + result.get(0).get(0) + ", name :" + catFullName);
						}
					} else {
						YDMAStringUtil.Print("3.Not found:" + dto.getIcode() + name);
					}

				}
			}

			// When the category changed, the result looks like [P1]A>B [ name; otherwise it is
			// [P1]name. On IOException the text stays empty.
			text = "[" + dto.getIcode() + "]";
			if (status.equals("Y"))
				text += (dto.getCateg_nm() + " [ ");
			text += name;
		} catch (IOException e) {
			e.printStackTrace();
		}

		return text;
	}

	/**
	 * Relays data to the static instance's listener, with the listener argument replaced by null.
	 */
	IShopDosinDataListener onCallbackData = new IShopDosinDataListener() {
		@Override
		public void onDataBind(Map<String, ProductResultDto> datalist, Object listener,
				Map<String, String> parameters, String catNm) {
			ProductDomeMallAllDialog.get().iShopDomeMallAllDataListener.onDataBind(datalist, null, parameters, catNm);
		}
	};

	private JTextField textField;
	private JButton btnNewButton_2;
	private JTextField textField_1;
	private JRadioButton rdbtnNewRadioButton_3;
	private JRadioButton rdbtnNewRadioButton_4;

	/**
	 * API host, loaded from system configuration on each getFirstApiProduct call. APIRunable reads
	 * it without reloading, so page 1 must be requested before any later page.
	 */
	static String LOGIN_HOST = "";

	private JTextField textField_2;
	private JButton btn_help;

	/**
	 * Sends the filter map as a JSON POST to LOGIN_HOST plus the find path and returns the
	 * response re-serialised as a JSON string. Any status other than 200 returns null. The test1
	 * account posts to the find_winner path instead. Static, as the 상품수신 scheduler job
	 * (JobProductReceive) searches through it without the dialog.
	 */
	public static String getFirstApiProduct(int page, Map<String, String> parameters) throws Exception {
		String path = "/api/v1/b2bmall/find";
		if (YDMASessonUtil.getUserInfo().getUserId().equals("test1"))
			path = "/api/v1/b2bmall/find_winner";

		ShopPreferencesDto dto1 =ShopCommonDao.get().getSystemConf();
		LOGIN_HOST = dto1.getUrl_prodrecv();
		// V_PAGE is written into the caller's map, so that map keeps the last page number
		// afterwards.
		parameters.put("V_PAGE", String.valueOf(page));
		String postForm = MLinkCommon.get().convertToJson(parameters);
		String result = null;
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		try {
			URIBuilder uriBuilder = new URIBuilder(URI.create(LOGIN_HOST)).setPath(path);
			StringEntity params = new StringEntity(postForm, "UTF-8");

			client = HttpClients.createDefault();
			HttpPost requestPatch = new HttpPost(uriBuilder.build().toString());
			requestPatch.addHeader("content-type", "application/json");
			requestPatch.setEntity(params);
			response = client.execute(requestPatch);

			int status = response.getStatusLine().getStatusCode();
			String message = response.getStatusLine().getReasonPhrase();
			// The body must be a JSON object. It is parsed with Gson and serialised again, so
			// formatting may differ but the content is kept. Any status other than 200 leaves
			// result null.
			if (status == 200) {
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
				JsonParser parser = new JsonParser();
				Object obj = parser.parse(br);
				JsonObject resObject = (JsonObject) obj;
				result = resObject.toString();

			}
		} catch (Exception e) {
			throw e;

		} finally {
			if (response != null) {
				try {
					response.close();
				} catch (IOException e) {
					throw e;
				}
			}
			if (client != null) {
				try {
					client.close();
				} catch (IOException e) {
					throw e;
				}
			}
		}
		return result;
	}

	/**
	 * This is not a Runnable or a thread. run() is called directly by getApiProduct and does its
	 * request on the caller's thread. Success goes to callback.completed, and any exception,
	 * including a status other than 200, goes to callback.failed.
	 */
	private static class APIRunable {
		int page;
		Map<String, String> parameters;
		CompletionHandler<String, Void> callback;

		public APIRunable(int page, Map<String, String> parameters, CompletionHandler<String, Void> callback) {
			this.page = page;
			this.parameters = parameters;
			this.callback = callback;
		}

		public void run() {
			try {
				String path = "/api/v1/b2bmall/find";
				if (YDMASessonUtil.getUserInfo().getUserId().equals("test1"))
					path = "/api/v1/b2bmall/find_winner";
				// Sends the same request as getFirstApiProduct but uses the stored LOGIN_HOST. A
				// status other than 200 is raised as an IOException, so it reaches callback.failed
				// instead of passing null on.
				parameters.put("V_PAGE", String.valueOf(page));
				String postForm = MLinkCommon.get().convertToJson(parameters);
				String result = null;
				CloseableHttpResponse response = null;
				CloseableHttpClient client = null;
				try {
					URIBuilder uriBuilder = new URIBuilder(URI.create(LOGIN_HOST)).setPath(path);
					StringEntity params = new StringEntity(postForm, "UTF-8");

					client = HttpClients.createDefault();
					HttpPost requestPatch = new HttpPost(uriBuilder.build().toString());
					requestPatch.addHeader("content-type", "application/json");
					requestPatch.setEntity(params);
					response = client.execute(requestPatch);

					int status = response.getStatusLine().getStatusCode();
					String message = response.getStatusLine().getReasonPhrase();
					if (status == 200) {
						InputStream is = response.getEntity().getContent();
						BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
						JsonParser parser = new JsonParser();
						Object obj = parser.parse(br);
						JsonObject resObject = (JsonObject) obj;
						result = resObject.toString();

					} else {
						throw new IOException("HTTP 오류: " + status + " - " + message);
					}
				} catch (Exception e) {
					throw e;

				} finally {
					if (response != null) {
						try {
							response.close();
						} catch (IOException e) {
							throw e;
						}
					}
					if (client != null) {
						try {
							client.close();
						} catch (IOException e) {
							throw e;
						}
					}
				}

				callback.completed(result, null);

			} catch (Exception e) {
				callback.failed(e, null);
			}
		}

	}

	/**
	 * Synchronized on the dialog, so two callers cannot run page requests at the same time. The
	 * request map is rebuilt from the form with getProductQueryParameters, and run executes on the
	 * caller's thread before this method returns.
	 */
	public synchronized void getApiProduct(int page, Map<String, String> parameters,
			CompletionHandler<String, Void> callback) {
		APIRunable api = new APIRunable(page, getProductQueryParameters(), callback);
		api.run();

	}

	/**
	 * Only shop0120 counts as the domemall shop; the check gates the medical and health-food
	 * filters in the form, in the query and in init.
	 */
	private boolean isDomemall() {
		return shopcd.equals("shop0120");
	}
}
