/*
 * Presents a modal Swing dialog, parented to an SWT shell through SWT_AWT, that pulls product
 * pages from the Sellmall search API for a date range of at most seven days and logs which of them
 * differ from the locally stored products. show() creates the single instance, the constructor
 * defers building the search panel to the event thread, and the search button swaps in a progress
 * panel whose SwingWorker fetches page 0 itself and hands the remaining pages to a cached thread
 * pool. Pool callbacks collect pages in resultProdList, and once its size reaches totalpage, finsh
 * runs the comparison through DomesinProductGetDao on the event thread. resultProdList, totalpage,
 * progress_count, totalcount and executorService are shared by the worker, pool and event threads.
 * A second path counts pending products and opens ShopAdditionalSendDialog with them after
 * applying the chosen send mode.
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
import com.qualevex.mlink.shop.domesin.DomesinProductGetDao;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.shop.sellmall.SellmallAPI;
import com.qualevex.mlink.shop.sellmall.SellmallCommon;
import com.qualevex.mlink.shop.sellmall.SellmallLogin;
import com.qualevex.mlink.shop.sellmall.SellmallSessonUtil;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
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

public class ProductSellmallModifyDialog extends JDialog {
	/**
	 * The one tracked dialog: set by show, read by get and by onCallbackData, and cleared by
	 * close. A second show replaces the reference.
	 */
	static ProductSellmallModifyDialog instance = null;
	IShopDosinModifyListener iShopDosinModifyListener;
	/**
	 * Returns the tracked dialog, or null before show or after close has run.
	 */
	public static ProductSellmallModifyDialog get() {
		return instance;
	}
	/**
	 * Queues disposal on the event thread instead of doing it inline. The queued task first sleeps
	 * one second on that thread, so the UI does not respond for that second, then disposes and
	 * clears instance. instance must still be non-null when the task runs, or it throws
	 * NullPointerException.
	 */
	public static void close() throws InvocationTargetException, InterruptedException {
			SwingUtilities.invokeLater( new  Runnable() {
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
	 * Fetched pages keyed by a counter string. doInBackground stores the first page as "1", and
	 * each callback stores under the incremented progress_count, so three pages give keys "1", "2"
	 * and "3". The map size is compared with totalpage to detect completion.
	 */
	Map<String, ProductResultDto> resultProdList = new HashMap<>();
	/**
	 * Created fresh in each doInBackground run and shut down on cancel, failure or completion;
	 * null until the first search.
	 */
	ExecutorService executorService = null;
	Map<String, Object>  parameters = null;
	/**
	 * totalpage comes from the first page's total_page. progress_count is reset to 1 by the search
	 * button and pre-incremented in each callback. totalcount is reset by win_change, seeded from
	 * total_count, then raised by process and finsh.
	 */
	int totalpage = 0;
	int  progress_count = 1;
	int totalcount = 0;
	JPanel panel_work, panel_progress;
	/**
	 * Products loaded by sendProductEdit and passed to the send dialog; kept in a field because
	 * the SWT runnable reads it later.
	 */
	private List<ShopProductDto> parents_original = null;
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
	ShopRadioButton rdoProductitem;
	ShopRadioButton rdoAdult;
	ShopRadioButton rdoProdStatus;
	ShopRadioButton rdopriceObey;
	JCheckBox prodDelete;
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
	int count = 0;
	/**
	 * Preset selectors for CalendarUtil.getDate. DATE_오늘 has no case there and falls to default,
	 * which gives today for both ends. DATE_전체 returns a fixed range.
	 */
	private static final int DATE_오늘     = 0;
	private static final int DATE_어제     = 1;
	private static final int DATE_7일     = 2;
	private static final int DATE_15일    = 3;
	private static final int DATE_1개월   = 4;
	private static final int DATE_3개월   = 5;
	private static final int DATE_6개월   = 6;
	private static final int DATE_1년       = 7;
	private static final int DATE_전체        = 9999; 
	/**
	 * From/to date parts as Calendar returns them. Month fields are zero-based, so 0 is January
	 * and 11 is December, and setDate on the picker models receives them in that form.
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
			return "CalendarDto{from_year=" + from_year + ", from_month=" + from_month + ", from_day=" + from_day + ", to_year="
					+ to_year + ", to_month=" + to_month + ", to_day=" + to_day + "}";
		}		
	}
	private static class CalendarUtil {
		/**
		 * Moves only the from calendar back by the preset, while the to calendar stays at now.
		 * Month and year steps use Calendar.add, which clamps the day: going back one month from
		 * day 31 into a 30-day month yields day 30. DATE_전체 returns early with fixed values and
		 * skips the Calendar reads. Any unlisted value behaves like today.
		 */
		public static CalendarDto getDate(int day) {
			CalendarDto calendarDto = new CalendarDto();
			Calendar oCalendar_from = Calendar.getInstance();
			Calendar oCalendar_to  = Calendar.getInstance();
			
			switch (day) {
				case DATE_어제 :
					oCalendar_from.add(Calendar.DAY_OF_MONTH, -1);
					break;
				case DATE_7일 :
					oCalendar_from.add(Calendar.DAY_OF_MONTH, -7);
					break;
				case DATE_15일 :
					oCalendar_from.add(Calendar.DATE, -15);
					break;
				case DATE_1개월 :
					oCalendar_from.add(Calendar.MONTH, -1);
					break;
				case DATE_3개월 :
					oCalendar_from.add(Calendar.MONTH, -3);
					break;
				case DATE_6개월 :
					oCalendar_from.add(Calendar.MONTH, -6);
					break;
				case DATE_1년 :
					oCalendar_from.add(Calendar.YEAR,-1);
					break;
				case DATE_전체 : 
					calendarDto.from_year = 2010; 
					calendarDto.from_month = 0;
					calendarDto.from_day = 1;
					calendarDto.to_year = 2099;
					calendarDto.to_month = 11;
					calendarDto.to_day = 31;
					return calendarDto;
				default :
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
	/**
	 * Worker of the current progress run; replaced on each search and cancelled by the cancel
	 * button.
	 */
	SwingWorker<Void, ProductResultDto> TaskBackground;
	/**
	 * Each call embeds a new SWT composite in the shell and returns the AWT Frame that SWT_AWT
	 * creates inside it, which becomes the Swing dialog's owner.
	 */
	public static Frame getFrame(Shell shell) {
		Composite dummyShell = new Composite(shell, SWT.EMBEDDED | SWT.NO_BACKGROUND);
		return SWT_AWT.new_Frame(dummyShell);
	}
	
	/**
	 * Builds the dialog and stores it as instance. The widgets themselves are built later on the
	 * event thread by the constructor's queued task.
	 */
	public static void show(Shell shell, IShopDosinModifyListener iShopDosinDataListener) {
         instance = new ProductSellmallModifyDialog(shell, iShopDosinDataListener);
	}
	
	/**
	 * Calls super with the modal flag and one title, then queues resizing, a different title, pack
	 * and initialize on the event thread. initialize ends in win_change(0), which sets the final
	 * size and makes the dialog visible.
	 */
	public ProductSellmallModifyDialog(Shell shell, IShopDosinModifyListener iShopDosinDataListener) {
		super(getFrame(shell), "셀몰상품 수정사항가져오기", true);
		iShopDosinModifyListener = iShopDosinDataListener;
		setSize(new Dimension(1070, 878));
		SwingUtilities.invokeLater( new  Runnable() {
			@Override
			public void run() {
				setSize(new Dimension(1070, 350));
				setTitle("도신상품 수정사항가져오기");
				setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
				setAlwaysOnTop(false);
				pack();
				initialize();
			}
		});
	}
	/**
	 * Converts between the picker text and its value in yyyy-MM-dd form. The text it writes is
	 * what the seven-day check reads and what the API receives as start_date and end_date.
	 * valueToString expects a Calendar and shows an empty string for null. Each formatter holds
	 * its own SimpleDateFormat.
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
	 * Rebuilds the progress panel from scratch on each search, so every run gets a new log area
	 * and progress bar. All parts are positioned absolutely under a null layout.
	 */
	private void initialize_progress() {
		panel_progress =  new JPanel();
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
		pnlProgress = new JPanel();
		pnlProgress.setBounds(3, 642, 1041, 64);
		pnlProgress.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "진행상태"));
		panel_progress.add(pnlProgress);
		pnlProgress.setLayout(null);
		progressBar = new JProgressBar();
		progressBar.setBounds(14, 18, 1015, 33);
		pnlProgress.add(progressBar);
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
		// Cancels the worker with interruption and drops collected pages. Then, on the event
		// thread, it stops the pool if it is still running and returns to the search panel. After
		// finsh swaps in the completion icon, this same listener still runs, so pressing the
		// button then also returns to the search panel.
		btnCancle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				TaskBackground.cancel(true);
				resultProdList.clear();
				EventQueue.invokeLater(new Runnable() {
					@Override
					public void run() {
						if ( executorService != null && executorService.isShutdown() == false) {
							executorService.shutdownNow();
						}
					  win_change(0);
					}
				});
			}
		});
	}
	/**
	 * Builds the search panel with absolute positions: date pickers and presets on top, the
	 * detail-filter checkboxes, the search button, and a lower box for counting and sending edited
	 * products. Listeners are attached only after all widgets exist.
	 */
	private void initialize() {
		model_From = new UtilDateModel();
		model_To = new UtilDateModel();
		panel_work  =  new JPanel();
		panel_work.setBackground(UIManager.getColor("Button.background"));
		panel_work.setLayout(null);
		
		pnl_contentCat = new JPanel();
		pnl_contentCat.setBounds(22, 121, 1031, 339);
		panel_work.add(pnl_contentCat);
		pnl_contentCat.setBorder(new TitledBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)), "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		pnl_contentCat.setLayout(null);
		
		JPanel pnl_detail = new JPanel();
		pnl_detail.setBounds(20, 41, 999, 280);
		pnl_contentCat.add(pnl_detail);
		pnl_detail.setLayout(null);
		pnl_detail.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "상세 요청 검색", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 20), new Color(0, 0, 0)));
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
		chk_search_type = new JCheckBox("상세요청 해당하는 데이터 검색");
		chk_search_type.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		chk_search_type.setBounds(18, 6, 338, 27);
		pnl_contentCat.add(chk_search_type);
		// The detail checkboxes are usable only while this box is checked.
		// getProductQueryParameters likewise sends their flags only in that case.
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
			}  else {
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
		// All fourteen detail boxes start disabled, because the master box starts unchecked and no
		// state-change event fires until it is toggled.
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
		panel_2.setBounds(22,  10, 1031, 101);
		panel_work.add(panel_2);
		panel_2.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel_2.setLayout(null);
		
		JSpinner spinner = new JSpinner();
		spinner.setBounds(36, 36, 140, 24);

		// Text keys given to both date panels; the two panels share this one Properties object.
		Properties p = new Properties();
		p.put("text.today", "Today");
		p.put("text.month", "Month");
		p.put("text.year", "Year");
		datePanel_From = new JDatePanelImpl(model_From, p);
		datePickerFrom = new JDatePickerImpl(datePanel_From, new DateLabelFormatter());
		datePickerFrom.getJFormattedTextField().setBackground(SystemColor.controlLtHighlight);
		datePickerFrom.getJFormattedTextField().setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		datePickerFrom.setBackground(SystemColor.info);
		datePickerFrom.setBounds(154, 25, 127, 30);
		datePanel_To = new JDatePanelImpl(model_To, p);
		datePickerTo = new JDatePickerImpl(datePanel_To, new DateLabelFormatter());
		datePickerTo.getJFormattedTextField().setBackground(SystemColor.controlLtHighlight);
		datePickerTo.getJFormattedTextField().setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		datePickerTo.setBackground(Color.WHITE);
		datePickerTo.setBounds(317, 25, 127, 30);
		
		
		panel_2.add(datePickerFrom);
		panel_2.add(datePickerTo);
		JLabel label = new JLabel("~");
		label.setBounds(293, 25, 12, 18);
		
		panel_2.add(label);
		URL imageIcon1 = getClass().getResource("/icons/g_cal1.png");
		ImageIcon image1 = new ImageIcon(imageIcon1);
		btnToday = new JButton("오늘");
		btnToday.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btnToday.setBackground(Color.BLACK);
		btnToday.setForeground(Color.BLACK);
		btnToday.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btnToday.setBackground(new Color(240, 240, 240 ));
		btnToday.setBounds(600, 26, 80, 27);
		panel_2.add(btnToday);
		btnToday.setFocusPainted(false);
		btnYesterDay = new JButton("어제");
		btnYesterDay.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btnYesterDay.setBackground(new Color(240, 240, 240 ));
		btnYesterDay.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btnYesterDay.setForeground(Color.BLACK);
		btnYesterDay.setBounds(680, 26, 80, 27);
		panel_2.add(btnYesterDay);
		btnYesterDay.setFocusPainted(false);
		btn7Day = new JButton("1주일");
		btn7Day.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn7Day.setBackground(new Color(240, 240, 240 ));
		btn7Day.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btn7Day.setForeground(Color.BLACK);
		btn7Day.setBounds(760, 26, 80, 27);
		panel_2.add(btn7Day);
		btn7Day.setFocusPainted(false);
		JLabel label_1 = new JLabel("일      자");
		label_1.setFont(new Font("맑은 고딕", Font.BOLD, 16));
		label_1.setBounds(29, 25, 75, 30);
		panel_2.add(label_1);
		
		URL imageIconS = getClass().getResource("/icons/N검색S.png");
		ImageIcon imageIconS1 = new ImageIcon(imageIconS);
		btnSearch = new JButton(imageIconS1);
		btnSearch.setFont(new Font("Malgun Gothic", Font.BOLD, 18));
		btnSearch.setBackground(SystemColor.info);
		btnSearch.setBounds(897, 470, 156, 51);
		btnSearch.setContentAreaFilled(false);
		btnSearch.setFocusPainted(false);
		btnSearch.setBorderPainted(false);
		panel_work.add(btnSearch);
		
		JPanel panel = new JPanel();
		panel.setBounds(22, 521, 1031, 173);
		panel_work.add(panel);
		panel.setLayout(null);
		panel.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "※ 수정대상 검색", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 20), new Color(0, 0, 0)));
		
		JLabel lblNewLabel = new JLabel("");
		lblNewLabel.setBounds(12, 10, 128, 23);
		lblNewLabel.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		panel.add(lblNewLabel);
		
		// Send mode read by sendProductEdit. The empty code keeps each product's stored send
		// status, D sets 2000 and U sets 6200.
		rdoProductitem = new ShopRadioButton(Arrays.asList((new CodeItem[]{ new CodeItem("", "일반", "326, 39, 121, 23"), new CodeItem("D", "삭제하기", "326, 66, 121, 23"), new CodeItem("U", "삭제후등록", "326, 93, 121, 23")} )), panel, 0, "");
		
		lblNewLabel_2 = new JLabel("수정 상품");
		lblNewLabel_2.setBounds(12, 49, 80, 15);
		panel.add(lblNewLabel_2);
		
		lblNewLabel_3 = new JLabel();
		lblNewLabel_3.setHorizontalAlignment(SwingConstants.TRAILING);
		lblNewLabel_3.setBounds(100, 49, 80, 15);
		panel.add(lblNewLabel_3);
		
		btnNewButton = new JButton("수정대상검색");
		btnNewButton.setBounds(12, 93, 168, 23);
		panel.add(btnNewButton);
		// Refreshes the pending count directly on the event thread, so the UI waits while the
		// query runs.
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				getProductEditAllList();
			}
		});
		lblNewLabel_5 = new JLabel("건");
		lblNewLabel_5.setBounds(188, 49, 57, 15);
		panel.add(lblNewLabel_5);
		
		btnNewButton_1 = new JButton("상품송신");
		btnNewButton_1.setBounds(474, 39, 97, 77);
		panel.add(btnNewButton_1);
		// Sends the pending products using the mode chosen in rdoProductitem.
		btnNewButton_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				sendProductEdit();
			}
		});
		
		// Log in to the Sellmall first when the category data has not been loaded yet
		if ( YDMASessonUtil.getLoginType() == 2 &&
			   SellmallSessonUtil.get().getLargeCategory() == null) {
			     SellmallLogin.get().Login();
		}
		// initialize_event attaches listeners and seeds the date pickers, so it needs every widget
		// above. win_change(0) comes last because it sets the size and shows the modal dialog.
		initialize_event();
		initialize_bind();
		win_change(0);
	}

	/**
	 * Loads the products of shop7777 with every filter blank, applies category settings through
	 * MLinkCommon, and stops with a message if nothing is found. The selected mode then overwrites
	 * each product's send status: D gives "2000", U gives "6200", and the empty code leaves them
	 * as loaded. The send dialog is opened with asyncExec because SWT widgets must be created on
	 * the SWT display thread. Exceptions are only printed.
	 */
	protected void sendProductEdit() {
		try {
			parents_original = ShopProductDao.get().getShopProductInList("shop7777", "", "", "", "", "", "", 0, 0, "", "", "",0);
			parents_original = MLinkCommon.get().getCategorysShopCidSetting(parents_original, parents_original);
			// Checked after the category pass, because that call's result replaces the loaded
			// list.
			if ( parents_original == null || parents_original.size() == 0) {
				URL imageIconS = getClass().getResource("/icons/24.jpg");
				Icon IconS1 = new ImageIcon(imageIconS);
				JOptionPane.showConfirmDialog(null, "검색된 내용이 없습니다.", "상품송신", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, IconS1);
				return;
			}
			String code = rdoProductitem.getSelectCode();
			if ( code.equals("") == false ) {
				if ( code.equals("D") ) {	
					for ( ShopProductDto dto : parents_original ) {
						dto.setSendstats(String.valueOf(2000));
					}	
				} else if ( code.equals("U")) {
					for ( ShopProductDto dto : parents_original ) {
						dto.setSendstats(String.valueOf(6200));
					}
				}
			}
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					Shell shell = new Shell();
					ShopAdditionalSendDialog d = new ShopAdditionalSendDialog(shell,null, parents_original);
					d.open();
				}			
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private JLabel lblNewLabel_2;
	private JLabel lblNewLabel_3;
	private JButton btnNewButton;
	private JLabel lblNewLabel_5;
	private JButton btnNewButton_1;
	/**
	 * Sums the counts of the grouped rows returned for shop7777 with SHOPSENDSTATUS 6000 or 7000.
	 * For example, rows with counts 3 and 5 show 8. On any exception the label keeps its previous
	 * text.
	 */
	protected void getProductEditAllList() {
		try {
			  long allcnt = 0L;
			  List<ShopProductDto> alllist = ShopCommonDao.get().getProductInCount("shop7777", "","","SHOPSENDSTATUS", "6000,7000","","");
			  allcnt = alllist.stream().mapToLong(ShopProductDto::getCounts).sum();
			  lblNewLabel_3.setText(String.valueOf(allcnt));
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void initialize_bind() {
	}
	private void initialize_event() {
		// The date step seeds both pickers before the search listener is attached in the default
		// step.
		initialize_event_date();
		initialize_event_category();
		initalize_event_default();
		initialize_event_validate();
	}

	private void initalize_event_default() {
		// Resets run state, enforces the seven-day limit, then builds a new progress panel and
		// switches to it, which starts the worker. progress_count restarts at 1 because the first
		// page is stored under "1" and callbacks pre-increment. If getDayOffset throws, the
		// exception is printed and the search still proceeds.
		btnSearch.addActionListener( new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
			  parameters= null;
			  totalpage = 0;
			  progress_count = 1;
			  try {
					long dayOffset = YDMATimeUtil.getDayOffset(datePickerFrom.getJFormattedTextField().
															  getText(),datePickerTo.getJFormattedTextField().getText() );
					// A span above 7 from getDayOffset stops the search with a message; exactly 7
					// passes.
					if ( dayOffset > 7 ) {
						URL imageIconS = getClass().getResource("/icons/24.jpg");
						Icon IconS1 = new ImageIcon(imageIconS);
						JOptionPane.showConfirmDialog(null, "조회기간을 7일 이내로 진행하여 주시기 바랍니다.", "상품수정수신", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, IconS1);
						return;
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			  EventQueue.invokeLater( new Runnable() {
					@Override 
					public void run() {
						initialize_progress();
						win_change(1);
					}
			 });
			}
		});
	}
	
	/**
	 * Builds a new map per call, with date_type "1" and the picker texts as dates. Each detail
	 * flag is "1" or "0" from its checkbox, and the flags are added only when the master box is
	 * checked. In that case c_status is always "NULL", whatever chk_status shows. Because each
	 * call returns a fresh map, the page and size keys later written into it do not carry over
	 * between requests.
	 */
	private Map<String,Object> getProductQueryParameters() {
	       Map<String,Object> parameters = new HashMap<>();
	  		parameters.put("date_type", "1");
	  		parameters.put("start_date",datePickerFrom.getJFormattedTextField().getText());
	  		parameters.put("end_date",datePickerTo.getJFormattedTextField().getText());
	  		if ( chk_search_type.isSelected() == true ) {
		  		parameters.put("c_iname",       chk_iname.isSelected() == true ?"1":"0");
		  		parameters.put("c_tax",            chk_tax.isSelected() == true ?"1":"0");
		  		parameters.put("c_content",      chk_content.isSelected() == true ?"1":"0");
		  		parameters.put("c_status","NULL");
		  		parameters.put("c_delivery",      chk_delivery.isSelected() == true ?"1":"0");
		  		parameters.put("c_cost",      chk_cost.isSelected() == true ?"1":"0");
		  		parameters.put("c_isreturn",      chk_isreturn.isSelected() == true ?"1":"0");
		  		parameters.put("c_list_option",      chk_list_option.isSelected() == true ?"1":"0");
		  		parameters.put("c_limit",      chk_limit.isSelected() == true ?"1":       "0");
		  		parameters.put("c_origin",      chk_origin.isSelected() == true ?"1":"0");
		  		parameters.put("c_company",      chk_company.isSelected() == true ?"1":"0");
		  		parameters.put("c_limit_price",      chk_limit_price.isSelected() == true ?"1":"0");
		  		parameters.put("c_adult",      chk_adult.isSelected() == true ?"1":"0");
		  		parameters.put("c_overseas",      chk_overseas.isSelected() == true ?"1":"0");
	  		}
	        return parameters;
	}
	
	private void initialize_event_validate() {
	}
	
	/**
	 * Seeds both pickers with today and marks them selected so the text fields show the dates. The
	 * preset buttons below reapply ranges the same way.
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
		// Both ends are set from the from-fields, so this preset is a one-day range. The to-fields
		// in this dto hold today.
		btnYesterDay.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_어제);
				datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});
		// From is seven days back and to is today.
		btn7Day.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto =CalendarUtil.getDate(DATE_7일);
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
	 * Clears the content pane, fixes the size, resets totalcount, and shows panel 0 (search) or
	 * panel 1 (progress). Choosing 1 also creates and starts a new SwingWorker, so each search
	 * runs its own worker. panel_progress must already have been built by initialize_progress.
	 */
	private void win_change(int panelIndex) {
		setModal(true);
		getContentPane().removeAll();
		setSize(new Dimension(1070, 878));
		setResizable(false);
		totalcount = 0;
		switch( panelIndex ) {
		case 0 :
			getContentPane().add(panel_work, BorderLayout.CENTER);
			revalidate();
			repaint();
			setVisible(true);
			break;
		case 1 :
			getContentPane().add(panel_progress, BorderLayout.CENTER);
			revalidate();
			repaint();
			setVisible(true);
			TaskBackground = new SwingWorker<Void, ProductResultDto>() {
			// Receives each page fetched by APIRunable and runs finsh once all pages are in
			private CompletionHandler<String, Void> callback = new CompletionHandler<String, Void>() {
			@Override
				public void completed(String result, Void attachment) {
					if (isCancelled() ) {
						resultProdList.clear();
						executorService.shutdown();
					}
					// Locking the map serialises callbacks, so the counter increment, the put and
					// the size check happen together. With totalpage 3, the second callback stores
					// "3", sees size 3 and schedules finsh(3).
					synchronized (resultProdList) {
						ProductResultDto productSellmall = null;
						try {
							// If mapping throws, null is stored. process then fails on it, the
							// wrapped RuntimeException escapes completed, and APIRunable's catch
							// calls failed, which clears the map.
							productSellmall = SellmallCommon.get().getProductMapping(result);
						} catch (Exception e) {
							e.printStackTrace();
						}
						progress_count++;
						resultProdList.put(String.valueOf(progress_count), productSellmall);
						final ProductResultDto page = productSellmall;
						try {
							// invokeAndWait runs process on the event thread and blocks this pool
							// thread, still holding the lock, until the log and bar are updated.
							SwingUtilities.invokeAndWait(() -> process(Arrays.asList(page)));
						} catch (InterruptedException | InvocationTargetException e) {
							throw new RuntimeException(e);
						}
						if ( resultProdList.keySet().size()== totalpage) {
							SwingUtilities.invokeLater(() -> finsh(totalpage));
						}
					 }
				}
			@Override
				public void failed(Throwable exc, Void attachment) {
					resultProdList.clear();
					executorService.shutdown();
					YDMAStringUtil.Print("실패 콜백 완료");
			   }
			};
			@Override
				protected Void doInBackground() throws Exception {
					count = 0;
					SwingUtilities.invokeLater(() -> progressBar.setStringPainted(true));
					resultProdList.clear();
					executorService = Executors.newCachedThreadPool();
					setText("-------- 상품 가져오기를 시작합니다 -----------");
					parameters = getProductQueryParameters();
				    String response = getFirstApiProduct(0, parameters);
				    ProductResultDto productSellmall = SellmallCommon.get().getProductMapping(response);
				    totalpage  = YDMAStringUtil.convertToInt(productSellmall.total_page);
				    totalcount = YDMAStringUtil.convertToInt(productSellmall.total_count);
				    String title = String.format("총페이지 :%s 페이지 , 총데이타 수: %s 건 입니다.",productSellmall.total_page,productSellmall.total_count);
				    int maximum = Integer.parseInt(productSellmall.total_count);
				    SwingUtilities.invokeLater(() -> progressBar.setMaximum(maximum));
				    setText(title);
				    resultProdList.put("1", productSellmall);
				    if ( productSellmall.total_page.equals("1") ||
				     productSellmall.total_page.equals("0")) {
				    	setProgress(1);
				    	SwingUtilities.invokeLater(() -> finsh(1));
				    } else {
				    	setText("1페이지 가져오기를 완료 했습니다.");
				    	// process is called directly through invokeAndWait, not via publish, so
				    	// the first page is logged before any page is submitted to the pool.
				    	SwingUtilities.invokeAndWait(() -> process(Arrays.asList(productSellmall)));
				    }
				    for( int k = 1 ; k <  totalpage ; k++ ) {
				    	getApiProduct(k, parameters, callback);
				    	// Cancellation is checked after each submission. Pages already submitted
				    	// still run and report through the callback.
				    	if (isCancelled()) {
				  			resultProdList.clear();
				  			executorService.shutdown();
				  			return null;
				    	}
				   }
			  return null;
			}
			// Runs on the event thread once every page is in. For each stored page it asks
			// getModifyProduct which products changed and logs each one with its page key. Pages
			// are visited in HashMap order, not page order. A null result skips that page,
			// including its count update. An empty item list still yields the query text WITH
			// CTE_PRODLIST AS( ). Finally the bar is set, the cancel button gets the completion
			// icon, and the pool is stopped.
			protected void finsh(int val) {
				String text="셀몰에서  상품 데이타를 가져오기를 완료 했습니다.";
				txtLog.append(text+"\n");
				txtLog.setCaretPosition(txtLog.getDocument().getLength()); 
				txtLog.append("==================================================\n\n");
				txtLog.setCaretPosition(txtLog.getDocument().getLength()); 
				for ( String key:resultProdList.keySet()) {
					List<ProductItemDto> items = resultProdList.get(key).items;
					// Builds a CTE of product codes and modify times; single quotes are doubled to keep the values literal
					String query = items.stream().map(p -> String.format("SELECT '%s' AS ICODE,'%s' AS MODIFYID  \r\n", String.valueOf(p.getIcode()).replace("'", "''"),String.valueOf(p.getUp_datetime()).replace("'", "''")))
										         .collect(Collectors.joining(" UNION ALL ", "WITH CTE_PRODLIST AS( ", ")"));
					try {
						   List<ProductItemDto> list = DomesinProductGetDao.get().getModifyProduct(items,query, 0,"PRD_MDY","[상품관리 - 수정사항적용] 마스터 상품이 수정되었습니다.","[상품관리 - 수정사항적용] 상품이 엠링크에서 수정되었습니다.");
						   if ( list == null ) continue;
						   for ( ProductItemDto item : list ) {
							   String text_modify = String.format("%s 페이지  [%s] %s상품의 변경사항이 있습니다.",key,item.getIcode(),item.getIname());
							   txtLog.append(text_modify+"\n");
							   txtLog.setCaretPosition(txtLog.getDocument().getLength());  
						   }
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Each page's item count is added to totalcount, which process has already
					// raised. The bar shows half of the running sum inside the loop.
					totalcount += resultProdList.get(key).items.size();
					progressBar.setValue(totalcount/2);
					progressBar.setStringPainted(true);
				}
				progressBar.setValue(totalcount);
				URL imageIconS = getClass().getResource("/icons/N완료S.png");
				ImageIcon imageIconS1 = new ImageIcon(imageIconS);
				btnCancle.setIcon(imageIconS1);
				Map<String,String> retMap = new HashMap<>();
				retMap.put("start_date", datePickerFrom.getJFormattedTextField().getText());
				retMap.put("end_date", datePickerTo.getJFormattedTextField().getText());
			    executorService.shutdownNow();
			}
			// Shows value both as the bar position and as a percent string; the single-page path
			// passes 1.
			protected void setProgress(Integer value) {
				SwingUtilities.invokeLater( new Runnable() {
					 @Override
					 public void run() {
						 progressBar.setValue(value);
						 progressBar.setString( String.valueOf(value) + "%");
					 }
				});
			}
			// Posts the append to the event thread, so the worker and pool threads can call it.
			// Moving the caret to the end keeps the latest line in view.
			protected synchronized void setText(String message){
				SwingUtilities.invokeLater( new Runnable() {
					@Override
					public void run() {
					txtLog.append(message+"\n");
					txtLog.setCaretPosition(txtLog.getDocument().getLength()); 
				 }
			  });
			}
			@Override
			protected synchronized void process(List<ProductResultDto> chunks) {
				  for (ProductResultDto result : chunks) {
					int pages = YDMAStringUtil.convertToInt(result.current_page);
					String text = String.format("%s 페이지를 가져왔습니다. ", progress_count);
					txtLog.append(text+"\n");
					txtLog.setCaretPosition(txtLog.getDocument().getLength()); 
					totalcount += result.items.size();
				  }
				progressBar.setValue(totalcount/2);
			    panel_progress.revalidate();
			    panel_progress.repaint();
				progressBar.setStringPainted(true);
		  } 
		};
		TaskBackground.execute();
		break;
	}
  }
	/**
	 * Forwards data to the listener of the current instance. It throws NullPointerException if
	 * called after close has cleared instance.
	 */
	IShopDosinModifyListener onCallbackData = new  IShopDosinModifyListener() {
		@Override
		public void onDataBind(Map<String, String> datalist, Object listener) {
		 ProductSellmallModifyDialog.get().iShopDosinModifyListener.onDataBind(datalist, null);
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
	/**
	 * Writes page and size 100 into the given map, form-encodes it, and sends a GET to
	 * SellmallAPI.HOST plus the path, with the session token in X-AUTH-TOKEN. The caller's map
	 * keeps those keys afterwards.
	 */
	public String  getFirstApiProduct(int page, Map<String,Object> parameters) {
			String path = "/v1/product/search_page";
	        String response = null;
	        parameters.put("page", page);
	        parameters.put("size", "100");
	        String postForm = SellmallCommon.get().ConvertDictionaryToParameterObject(parameters);
	        HttpClientEx ex = HttpClientEx.get().addParam("ContentType","application/x-www-form-urlencoded")
	                                            .addParam("X-AUTH-TOKEN", SellmallSessonUtil.get().getData());
	        SellmallAPI.get();
	        response = ex.Get(SellmallAPI.HOST.concat(path).concat("?").concat(postForm));
	        return response;
	}
	 // Fetches one result page and hands the response to the callback
	 private static class APIRunable implements Runnable {
		   int page;
		   Map<String,Object> parameters;
		   CompletionHandler<String,Void> callback;
		  public APIRunable(int page, Map<String,Object> parameters, CompletionHandler<String, Void> callback){
			    this.page = page;
				this.parameters = parameters;
				this.callback = callback;
		 }
		 @Override
		 public void run() {
			 try {
					String path = "/v1/product/search_page";
			        String response = null;
			        parameters.put("page", page);
			        parameters.put("size", "100");
			        String postForm = SellmallCommon.get().ConvertDictionaryToParameterObject(parameters);
			        HttpClientEx ex = HttpClientEx.get().addParam("ContentType","application/x-www-form-urlencoded")
			                                            .addParam("X-AUTH-TOKEN", SellmallSessonUtil.get().getData());
			        SellmallAPI.get();
			        response = ex.Get(SellmallAPI.HOST.concat(path).concat("?").concat(postForm));
				    callback.completed(response, null);
			   } catch (Exception e) {
				  callback.failed(e, null);
			  }
		  }
	  }
	  /**
	   * Each task gets a map freshly built by getProductQueryParameters, so the page key that each
	   * task writes stays its own across concurrent pool threads. submit throws
	   * RejectedExecutionException once the pool has been shut down.
	   */
	  public synchronized void getApiProduct(int page, Map<String,Object> parameters, CompletionHandler<String, Void> callback ) {
		    executorService.submit( new APIRunable(page, getProductQueryParameters(),callback));
	 }
}
