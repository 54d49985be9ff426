/*
 * Shows a modal Swing dialog, hosted inside an SWT shell, where the user picks a date range and
 * pulls the list of changed products from a remote API, one page at a time. win_change swaps the
 * content pane between the search panel (panel_work) and the progress panel (panel_progress).
 * Switching to the progress panel starts a SwingWorker. The worker fetches page 1 itself to learn
 * the page count, then submits the remaining pages to a fixed thread pool. Each page response
 * comes back through a CompletionHandler, is stored in resultProdList under its page number and is
 * logged on the event thread; once every page is stored, finsh builds a SQL CTE per page and hands
 * it to DomesinProductGetDao. A single dialog is tracked in the static instance, which show sets
 * and close clears.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.HttpClientEx;
import com.qualevex.mlink.shop.common.IShopDosinModifyListener;
import com.qualevex.mlink.shop.common.ShopRadioButton;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.domesin.DomesinCommon;
import com.qualevex.mlink.shop.domesin.DomesinProductGetDao;
import com.qualevex.mlink.shop.domesin.DomesinSessonUtil;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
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
* 도매몰 수정사항 가져오기 팝업 화면
*/
public class ProductDomesinModifyDialog extends JDialog{

	/**
	 * Holds the one dialog created by show; get returns it and close disposes it and sets it back
	 * to null, so get returns null before show and after close has run.
	 */
	static ProductDomesinModifyDialog instance = null;
	public static ProductDomesinModifyDialog get() {		
	    return instance;
	}
	/**
	 * Schedules disposal on the Swing event thread, where the task first sleeps one second,
	 * holding that thread for the second. The static instance must still be set when the task
	 * runs, since it is dereferenced without a check.
	 */
	public static void close() throws InvocationTargetException, InterruptedException {		
	    SwingUtilities.invokeLater(new Runnable() {
	       public void run() {
	          try { Thread.sleep(1000); } catch (InterruptedException e1) { e1.printStackTrace(); }
	          ProductDomesinModifyDialog.instance.dispose();
	          ProductDomesinModifyDialog.instance=null;
	       }
	     });
	}
	
	/**
	 * Page results keyed by the page number string from each response, so a repeated page number
	 * replaces its earlier entry instead of adding one. Pool threads write it inside synchronized
	 * blocks, while finsh and the cancel button read and clear it.
	 */
	Map<String, ProductResultDto> resultProdList= new HashMap<String, ProductResultDto>();
	/**
	 * Stays null for a one-page search and is created only when page 1 reports more than one page.
	 * It is shut down on cancel, on a failed request or at the end of finsh.
	 */
	ExecutorService executorService = null;
	/**
	 * Reset to null by each search and rebuilt by the worker from the date pickers before page 1
	 * is requested.
	 */
	Map<String, String> parameters =null; 
	/**
	 * Number of pages reported by page 1; the callback compares the result map's size to it to
	 * know when every page has arrived.
	 */
	int totalpage = 0;
	/**
	 * Starts at 1 because page 1 is fetched before any callback runs, and each completed callback
	 * adds one.
	 */
	int progress_count = 1;
	/**
	 * Running item count behind the progress bar; win_change sets it to 0 on every panel switch,
	 * and both process and finsh add page item counts to it.
	 */
	int totalcount=0;
	
	JPanel panel_work,panel_progress; 
	IShopDosinModifyListener iShopDosinModifyListener;
	private List<ShopProductDto> parents_original = null; 
	
	JPanel pnlMessage;
	JButton btnCancle;
	private JTextArea txtLog;
	private JPanel pnlProgress;
	private JPanel pnlBottom;
	private JProgressBar progressBar;
	
	ShopRadioButton rdoProdList;
	ShopRadioButton rdoVendorList;
	ShopRadioButton rdoOverseas, rdoTax, rdoProductitem, rdoAdult;
	ShopRadioButton rdoProdStatus, rdopriceObey, rdoReturnPossible, rdoOption; 
	JCheckBox prodDelete;
	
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
	 * Models behind the two pickers; the search itself reads the pickers' formatted text rather
	 * than these objects.
	 */
	UtilDateModel model_From = null; 
	UtilDateModel model_To = null; 
	/**
	 * Holds total_count from page 1, which finsh uses as the bar's final value.
	 */
	int count = 0;
	
	/**
	 * Range codes passed to CalendarUtil.getDate; DATE_전체 uses 9999 and takes its own fixed
	 * branch.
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
	 * Plain holder for a from/to day pair; months follow Calendar's zero-based numbering, so 0 is
	 * January and 11 is December.
	 */
	private static class CalendarDto {
		private int from_year, from_month, from_day, to_year, to_month, to_day;
		@Override
		public String toString() {
			return "CalendarDto{" +
					"from_year=" + from_year +
					", from_month=" + from_month +
					", from_day=" + from_day +
					", to_year=" + to_year +
					", to_month=" + to_month +
					", to_day=" + to_day +
					'}';
		}
	}
	
	private static class CalendarUtil {

		/**
		 * Both calendars start at the current moment and only the start is moved back, so every
		 * range ends today except DATE_전체. Calendar.add carries across month and year borders, so
		 * DATE_7일 taken on the 3rd of a month lands in the last week of the previous month. A code
		 * with no case, such as 8, leaves both ends at today.
		 */
		public static CalendarDto getDate(int day) {
			CalendarDto calendarDto = new CalendarDto();
			Calendar oCalendar_from = Calendar.getInstance();      
			Calendar oCalendar_to = Calendar.getInstance();      
			
			switch(day) {
				case DATE_오늘 : 
					break;
				case DATE_어제 : 
					oCalendar_from.add(Calendar.DATE, -1);
					break;
				case DATE_7일 : 
					oCalendar_from.add(Calendar.DATE, -7);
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
					oCalendar_from.add(Calendar.YEAR, -1);
					break;
				// Returns fixed bounds at once without reading the calendars, giving a range from
				// the first day of 2010 to the last day of 2099.
				case DATE_전체 : 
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
	 * SWT_AWT.new_Frame needs a composite created with SWT.EMBEDDED, so that style bit is what
	 * lets the AWT frame live inside the given shell. Each call adds a new composite to that
	 * shell.
	 */
	public static Frame getFrame(Shell shell) {
		Composite composite = new Composite(shell, SWT.EMBEDDED | SWT.NO_BACKGROUND);
		return SWT_AWT.new_Frame(composite);
	}
	
	/**
	 * Replaces any earlier reference with a new dialog; the constructor builds and shows the
	 * dialog on its own, so no further call is needed.
	 */
	public static void show(Shell shell,IShopDosinModifyListener iShopDosinDataListener){
		instance = new ProductDomesinModifyDialog(shell, iShopDosinDataListener);
	}

	/**
	 * The dialog is modal and owned by the embedded frame. Building the panels is deferred to the
	 * event thread, where initialize ends with win_change(0), which sizes the dialog again and
	 * makes it visible, so the sizes set here do not last.
	 */
	public ProductDomesinModifyDialog(Shell shell,IShopDosinModifyListener iShopDosinDataListener) {
		super(getFrame(shell), "도신상품 수정사항가져오기", true);
		iShopDosinModifyListener = iShopDosinDataListener;
		setSize(new Dimension(1070,878));
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				setSize(new Dimension(1070,350));
				setTitle("도신상품 수정사항가져오기");
				setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
				setAlwaysOnTop(false);
				pack();
				initialize();
			}
		});
	}

	/**
	 * Converts between the picker's text and its value using yyyy-MM-dd, the same form the search
	 * sends to the API as start_date and end_date.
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
	 * Rebuilt on every search, so each run starts with an empty log, a fresh progress bar and a
	 * cancel button showing its normal icon.
	 */
	private void initialize_progress() {

		panel_progress = new JPanel();
		panel_progress.setLayout(null);

		pnlMessage = new JPanel();
		pnlMessage.setBounds(14, 10, 1027, 630);
		panel_progress.add(pnlMessage);
		pnlMessage.setLayout(new GridLayout(1, 1, 10, 10));
		pnlMessage.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("처리상태"), BorderFactory.createEmptyBorder(10, 10, 10, 10)));
		
		txtLog = new JTextArea();
		txtLog.setRows(2);
		txtLog.setBounds(1, 0, 1052, 670);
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
		
		URL imageIconS = this.getClass().getResource("/icons/N취소S.png");
		ImageIcon imageIconS1 = new ImageIcon(imageIconS);
		btnCancle = new JButton(imageIconS1);
		btnCancle.setBackground(SystemColor.info);
		btnCancle.setBounds(800, 21, 296, 61);
		btnCancle.setContentAreaFilled(false);
		btnCancle.setFocusPainted(false);
		btnCancle.setBorderPainted(false);
		pnlBottom.add(btnCancle);
		// Cancelling with true interrupts the worker, and shutdownNow on the pool also tries to
		// interrupt page requests already running. The result map is emptied so late callbacks
		// start from nothing, and then the search panel is shown again.
		btnCancle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				TaskBackground.cancel(true);
				resultProdList.clear();
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						if(executorService!=null) {
							if(!executorService.isShutdown()) {
								executorService.shutdownNow();	
							}
						}
						win_change(0);
					}
				});
			}
		});
	}
	
	private JLabel lblNewLabel_3;
	
	/**
	 * Lays out the search panel with absolute bounds. The buttons must exist before
	 * initialize_event attaches listeners to them, and win_change(0) comes last because it is the
	 * call that shows the dialog.
	 */
	private void initialize() {

		model_From= new UtilDateModel();
		model_To= new UtilDateModel();
		panel_work = new JPanel();
		panel_work.setBackground(SystemColor.menu);
		panel_work.setLayout(null);	
		
		JPanel panel_2 = new JPanel();
		panel_2.setBackground(SystemColor.menu);
		panel_2.setBounds(25, 124, 673, 70);
		panel_work.add(panel_2);
		panel_2.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel_2.setLayout(null);
		
		JSpinner spinner;
		spinner = new JSpinner();
		spinner.setBounds(36, 36, 140, 24);
		
		
		// Labels for the pop-up calendar; both date panels share this one Properties object.
		Properties p = new Properties();
        p.put("text.today", "Today");
        p.put("text.month", "Month");
        p.put("text.year", "Year");

		datePanel_From = new JDatePanelImpl(model_From, p);
        datePickerFrom = new JDatePickerImpl(datePanel_From, new DateLabelFormatter());
        datePickerFrom.getJFormattedTextField().setBackground(SystemColor.controlLtHighlight);
        datePickerFrom.getJFormattedTextField().setFont(new Font("맑은 고딕", Font.PLAIN, 16));
        datePickerFrom.setBackground(SystemColor.menu);
        datePickerFrom.setBounds(78, 21, 127, 30);
		
		datePanel_To = new JDatePanelImpl(model_To, p);
        datePickerTo = new JDatePickerImpl(datePanel_To, new DateLabelFormatter());
        datePickerTo.getJFormattedTextField().setBackground(SystemColor.controlLtHighlight);
        datePickerTo.getJFormattedTextField().setFont(new Font("맑은 고딕", Font.PLAIN, 16));
        datePickerTo.setBackground(SystemColor.menu);
        datePickerTo.setBounds(241, 21, 127, 30);

        
		panel_2.add(datePickerFrom);
		panel_2.add(datePickerTo); 
		
		

		JLabel label = new JLabel("~");
		label.setBounds(217, 21, 22, 30);
        panel_2.add(label);
		
		
		URL imageIcon1 = this.getClass().getResource("/icons/g_cal1.png");
		ImageIcon imageIcon11 = new ImageIcon(imageIcon1);

		btnToday = new JButton("오늘");
		btnToday.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btnToday.setForeground(Color.BLACK);		
		btnToday.setFont(new Font("Malgun Gothic", Font.PLAIN, 12));
		btnToday.setBackground(Color.WHITE);
		btnToday.setBounds(396, 21, 80, 27);
		panel_2.add(btnToday);
		btnToday.setFocusPainted(false);
		
		btnYesterDay = new JButton("어제");
		btnYesterDay.setBackground(Color.WHITE);
		btnYesterDay.setFont(new Font("Malgun Gothic", Font.PLAIN, 12));
		btnYesterDay.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btnYesterDay.setForeground(Color.BLACK);

		btnYesterDay.setBounds(476, 21, 80, 27);
		panel_2.add(btnYesterDay);
		btnYesterDay.setFocusPainted(false);
		
		btn7Day = new JButton("1주일");
		btn7Day.setFont(new Font("Malgun Gothic", Font.PLAIN, 12));
		btn7Day.setBackground(Color.WHITE);
		btn7Day.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btn7Day.setForeground(Color.BLACK);
		btn7Day.setBounds(556, 21, 80, 27);
		panel_2.add(btn7Day);
		btn7Day.setFocusPainted(false);
		
		
		JLabel label_1 = new JLabel("일자 : ");
		label_1.setFont(new Font("Malgun Gothic", Font.BOLD, 13));
		label_1.setBounds(26, 18, 75, 30);
		panel_2.add(label_1);
		
		
		URL imageIconS = this.getClass().getResource("/icons/N검색S.png");
		ImageIcon imageIconS1 = new ImageIcon(imageIconS);
		btnSearch = new JButton(imageIconS1);
		btnSearch.setFont(new Font("Malgun Gothic", Font.BOLD, 18));
		btnSearch.setBackground(SystemColor.info);
		btnSearch.setBounds(516, 218, 167, 61);
		btnSearch.setContentAreaFilled(false);
		btnSearch.setFocusPainted(false);
		btnSearch.setBorderPainted(false);

		panel_work.add(btnSearch);
		
		URL url_help = this.getClass().getResource("/icons/help_139x52.png");
		ImageIcon imageIcon_help = new ImageIcon(url_help);
		
		btn_help = new JButton(imageIcon_help);
		btn_help.setFont(new Font("Malgun Gothic", Font.BOLD, 18));
		btn_help.setFocusPainted(false);
		btn_help.setContentAreaFilled(false);
		btn_help.setBorderPainted(false);
		btn_help.setBackground(SystemColor.info);
		btn_help.setBounds(319, 218, 167, 61);
		panel_work.add(btn_help);

		JLabel label_6 = new JLabel("<html>&nbsp;&nbsp;- 도매몰의 상품 정보 변동 내역을 즉시 반영하는 기능입니다.<br>"
								  + "&nbsp;&nbsp;- 수신한 상품이 도매몰에서 수정 사항이 있을 경우 도매몰 상품정보 항목과 엠링크에 등록된 상품 정보 항목을 1:1로<br>"
								  + "&nbsp;&nbsp;&nbsp;&nbsp;비교하여 수정된 정보를 모두 변경합니다.<br>"
								  + "&nbsp;&nbsp;- 일자를 설정한 뒤 [검색] 버튼을 클릭하면 수정사항을 불러옵니다.</html>");
		label_6.setFont(new Font("Malgun Gothic", Font.PLAIN, 12));
		label_6.setBounds(25, 25, 673, 79);
		panel_work.add(label_6);
		
		initialize_event();
		initialize_bind();
		win_change(0);

	}

	
	/**
	 * Loads products through ShopProductDao, maps their categories, optionally stamps a send
	 * status on each product by radio code, and opens ShopAdditionalSendDialog with the list. That
	 * dialog is an SWT window, so it is created inside Display.asyncExec on the SWT display thread
	 * rather than on the Swing thread.
	 */
	protected void sendProductEdit() {
		
		try {
			parents_original = ShopProductDao.get().getShopProductInList("shop0283", "", "", "", "", "", "", 0, 0, "", "", "", 0);
			parents_original = MLinkCommon.get().getCategorysShopCidSetting(parents_original, parents_original);
			
			// A null or empty list stops here after a message, so the send dialog never opens with
			// nothing in it.
			if (parents_original == null || parents_original.size() == 0) {
				URL imageIconS = this.getClass().getResource("/icons/24.jpg");
				Icon IconS1 = new ImageIcon(imageIconS);
				JOptionPane.showConfirmDialog(null, "검색된 내용이 없습니다.", "상품송신", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, IconS1);
				return;
			}

			String code = this.rdoProductitem.getSelectCode();

			// Code D sets each product's send status to 2000 and U sets 6200; an empty code or any
			// other value leaves the statuses as loaded.
			if (!code.equals("")) {
				if (code.equals("D")) {
					for (ShopProductDto dto : parents_original) dto.setSendstats(String.valueOf(2000));
				} else if (code.equals("U")) {
					for (ShopProductDto dto : parents_original) dto.setSendstats(String.valueOf(6200));
				}
			}

			Display.getDefault().asyncExec(new Runnable() { 
				public void run() {
					Shell shell = new Shell();
					ShopAdditionalSendDialog d = new ShopAdditionalSendDialog(shell, null,parents_original);
					d.open();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Sums the counts of every row returned for the two status values and writes the total into a
	 * label; a failure is only printed and leaves the label unchanged.
	 */
	protected void getProductEditAllList() {
		try {
			long allcnt = 0;
			
			List<ShopProductDto> alllist  = ShopCommonDao.get().getProductInCount("shop0283","", "", "SHOPSENDSTATUS", "6000,7000", "", "");
			allcnt =alllist.stream().mapToLong(ShopProductDto::getCounts).sum();		
			lblNewLabel_3.setText(String.valueOf(allcnt));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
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
		
		// Resets the page state, then refuses any range whose day offset from YDMATimeUtil is
		// greater than 7. If computing the offset throws, the error is printed and the search
		// still goes ahead.
		btnSearch.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {	
				parameters = null;
				totalpage = 0;
				progress_count=1;

				try {
					long dayOffset = YDMATimeUtil.getDayOffset(datePickerFrom.getJFormattedTextField().getText(), datePickerTo.getJFormattedTextField().getText());
					if (dayOffset > 7) {
						URL imageIconS = this.getClass().getResource("/icons/24.jpg");
						Icon IconS1 = new ImageIcon(imageIconS);
						JOptionPane.showConfirmDialog(null, "조회기간을 7일 이내로 진행하여 주시기 바랍니다.", "상품수정수신", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, IconS1);
						return;
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}

				// The progress panel is built and shown later on the event thread; showing it
				// through win_change(1) is what starts the background fetch.
				EventQueue.invokeLater(new Runnable() {
					@Override
					public void run() {
						initialize_progress();
						win_change(1);
					}
				});
			}
		});
	  
		btn_help.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Opens the help page in a browser only when a URL is found for these keys.
				String url = MLinkHelpArticleManager.getUrl("Product11stManager", "ProductDomeMallAllModifyDialog");
				if (url != null) YDMAHttpUtil.browser(url);
			}
		});
	}
	
	//도신 파라미터
	private Map<String, String> getProductQueryParameters() {
		// Builds a new map on every call, so callers can add page and account fields without
		// touching another caller's copy. The dates come from the picker text; every c_ flag is
		// set to 1 except c_status, which is sent as NULL.
		Map<String, String> parameters = new HashMap<>();

		//도신상품 파라미터 
		parameters.put("search", "Y");
		parameters.put("start_date", datePickerFrom.getJFormattedTextField().getText());
		parameters.put("end_date", datePickerTo.getJFormattedTextField().getText());
		parameters.put("c_iname", "1");
		parameters.put("c_tax", "1");
		parameters.put("c_content", "1");
		parameters.put("c_status", "NULL");
		parameters.put("c_delivery", "1");
		parameters.put("c_cost", "1");
		parameters.put("c_isreturn", "1");
		parameters.put("c_list_option", "1");
		parameters.put("c_limit", "1");
		parameters.put("c_origin", "1");
		parameters.put("c_company", "1");
		parameters.put("c_limit_price", "1");
		parameters.put("c_adult", "1");
		parameters.put("c_overseas", "1");
		return parameters;
	}
	
	private void initialize_event_validate() {

	}
	
	private void initialize_event_date() {
		
        // Both pickers start on today. setSelected(true) makes the models hold a chosen date, so
        // the text fields that the search reads are filled before any button is pressed.
        CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);
        
		datePickerFrom.getModel().setDate(
				calendarDto.from_year, //년
				calendarDto.from_month, //월
				calendarDto.from_day//일
				);
		datePanel_To.getModel().setDate(
				calendarDto.to_year, //년
				calendarDto.to_month, //월
				calendarDto.to_day//일
				);
		datePickerFrom.getModel().setSelected(true);
		datePanel_To.getModel().setSelected(true);


		btnToday.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);
				datePickerFrom.getModel().setDate(
						calendarDto.from_year, //년
						calendarDto.from_month, //월
						calendarDto.from_day//일
						);
				datePanel_To.getModel().setDate(
						calendarDto.to_year, //년
						calendarDto.to_month, //월
						calendarDto.to_day//일
						);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});

		// Sets both ends to yesterday's date, so the search covers that single day.
		btnYesterDay.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_어제);
				datePickerFrom.getModel().setDate(
						calendarDto.from_year, //년
						calendarDto.from_month, //월
						calendarDto.from_day//일
						);
				datePanel_To.getModel().setDate(
						calendarDto.from_year, //년
						calendarDto.from_month, //월
						calendarDto.from_day//일
						);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});

		// Moves From seven days back and leaves To on today.
		btn7Day.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_7일);
				datePickerFrom.getModel().setDate(
						calendarDto.from_year, //년
						calendarDto.from_month, //월
						calendarDto.from_day//일
						);
				datePanel_To.getModel().setDate(
						calendarDto.to_year, //년
						calendarDto.to_month, //월
						calendarDto.to_day//일
						);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});

	}
	
	private void initialize_event_category() {

	}
	
	JButton btn_help;
	private JLabel label_4;
	
	/**
	 * Rebuilt for each search in win_change(1); the cancel button cancels whichever worker is
	 * stored here.
	 */
	SwingWorker<Void, ProductResultDto> TaskBackground = null;
	
	/**
	 * Clears the content pane and shows the search panel (0) or the progress panel (1); any other
	 * index leaves the pane empty. Index 1 also creates and starts a new worker each time it is
	 * used.
	 */
	private void win_change(int panelIndex) {
		
		setModal(true);
		getContentPane().removeAll();
		setResizable(false);
		totalcount=0;
		
		switch (panelIndex){
			case 0 : 
				setSize(new Dimension(745,340));
				getContentPane().add(panel_work, BorderLayout.CENTER);    
				revalidate();
				repaint();
				setVisible(true);
				break;
			case 1 : 
				setSize(new Dimension(1070,928));
				getContentPane().add(panel_progress, BorderLayout.CENTER);    
				revalidate();
				repaint();
				setVisible(true);
				
				TaskBackground = new SwingWorker<Void, ProductResultDto>() {
					
					// Runs on pool threads, one call per page request, so several calls can run at
					// the same time.
					CompletionHandler<String, Void> callback = new CompletionHandler<String, Void>() {
					    @Override
					    public void completed(String result, Void attachment) {

					        // 사용자 작업 취소 시 리소스 정리
					        if (isCancelled()) {
					            resultProdList.clear();
					            executorService.shutdown();
					        }
					        
					        // The lock makes the map update, the size check and the finish call a
					        // single step per page, so among concurrent callbacks only the one
					        // that brings the size up to totalpage schedules finsh. With totalpage
					        // 3, page 1 is already stored; pages 2 and 3 may arrive in either
					        // order, and whichever arrives second sees size 3.
					        synchronized (resultProdList) {
					            ProductResultDto productDomesin = null;
								try {
									// Parses the raw response into a page result carrying
									// current_page, the totals and the items; a mapping failure is
									// only printed.
									productDomesin = DomesinCommon.get().getProductMapping(result,"PRD_DOM","[상품관리 - 수정사항적용] 도매몰 수정사항을 조회하였습니다.");
								} catch (Exception e) {
									e.printStackTrace();
								}
					            resultProdList.put(productDomesin.current_page, productDomesin);
					            progress_count++;
					            // 현재 페이지 결과를 결과 처리 영역으로 전달
					            final ProductResultDto pageResult = productDomesin;
					            // The page is displayed by posting a direct call to process on the
					            // event thread rather than going through publish.
					            SwingUtilities.invokeLater(() -> process(Arrays.asList(pageResult)));
					            YDMAStringUtil.Print("맵사이즈는 ? "+resultProdList.keySet().size());
					            
					            if (resultProdList.keySet().size() == totalpage) SwingUtilities.invokeLater(() -> finsh(totalpage));
					        }
					    }

					    // Any request error empties the results and stops the pool from taking new
					    // tasks. finsh is not scheduled from this path, so the log shows no
					    // completion line.
					    @Override
					    public void failed(Throwable exc, Void attachment) {
					        // API 통신 실패 처리
					        resultProdList.clear();
							executorService.shutdown();
					        YDMAStringUtil.Print("실패 콜백 완료");
					    }
					};
					
					// Page 1 is fetched on this worker thread, so total_page and total_count are
					// known before any other request starts. Later pages are only submitted here
					// and complete on pool threads, which means this method returns once all pages
					// are submitted, not when they finish.
					@Override
					protected Void doInBackground() throws Exception {
						count=0;
						SwingUtilities.invokeLater(() -> progressBar.setStringPainted(true));
						/***************** 초기 변수 설정 ****************/
						resultProdList.clear();
						setText("----------- 상품 가져오기를 시작합니다. -----------");
						parameters = getProductQueryParameters();
						
						/***************** 1페이지 조회 후 총상품개수 및 페이지조회 *******************/

						String response = getFirstApiProduct(1, parameters); //1 페이지 조회 

						ProductResultDto productDomesin = DomesinCommon.get().getProductMapping(response, "PRD_DOM",
								"[상품관리 - 수정사항적용] 도매몰 수정사항을 조회하였습니다.");
						// totalpage and the bar's maximum both come from page 1; with total_page
						// 5, pages 2 to 5 are submitted below and finsh runs once the map holds 5
						// keys.
						totalpage = YDMAStringUtil.convertToInt(productDomesin.total_page);
						String title = String.format("총 페이지 : %s페이지, 총 데이터 수 : %s건 입니다.", productDomesin.total_page, productDomesin.total_count);
						setText(title);
						
						/***************** 1페이지 셋팅 프로그레스 PUT *******************/
						count = Integer.parseInt(productDomesin.total_count);
						SwingUtilities.invokeLater(() -> progressBar.setMaximum(Integer.parseInt(productDomesin.total_count)));
						// Page 1 is stored under "1" before any pool task starts, so it counts
						// toward the totalpage comparison in the callback.
						resultProdList.put("1", productDomesin);
						/***************** 2페이지 이상이면 스레드풀로 나머지 페이지 조회 *******************/
						
						if (productDomesin.total_page.equals("1") || productDomesin.total_page.equals("0")) {
							// A result of zero or one page needs no pool: finsh is posted right
							// away, and the loop below does nothing because it starts at 2.
							setProgress(1);
							SwingUtilities.invokeLater(() -> finsh(1));
						} else {
				            // The pool size follows the processor count, which is how many page
				            // requests can be in flight at once.
				            executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
							setText("1페이지 가져오기를 완료했습니다.");
						}   

						// Cancellation is checked after each submit, so a cancel stops further
						// submissions; tasks already queued are left to the pool's shutdown.
						for (int k = 2; k <= totalpage; k++) {
						    // API 호출
						    getApiProduct(k, parameters, callback);

					        if (isCancelled()) {
					            resultProdList.clear();
					            executorService.shutdown();
					            return null;
					        }
						}
						return null;
						
					}

					// Runs on the event thread once every page is stored. For each page it joins
					// the items into a WITH CTE_PRODLIST text with one SELECT per item, passes the
					// items and the text to DomesinProductGetDao.getModifyProduct, and logs each
					// product returned.
					protected void finsh(int val) {
						String text = "도매의신에서  상품 데이터 가져오기를 완료했습니다.";
						txtLog.append(text+"\n");
						txtLog.setCaretPosition(txtLog.getDocument().getLength());
						
						if(!resultProdList.keySet().isEmpty()) {
							txtLog.append("--------------------------------------------------------------------------------------\n");
							txtLog.setCaretPosition(txtLog.getDocument().getLength());
						}
						
						for (String key : resultProdList.keySet()) {

							// Two items A and B with times t1 and t2 give WITH CTE_PRODLIST AS(
							// SELECT 'A' AS ICODE,'t1' AS MODIFYID, then UNION ALL and the same
							// for B, closed by ). An empty page gives only the opening and closing
							// parts.
							List<ProductItemDto> items = resultProdList.get(key).items;
							
							// 작은따옴표는 SQL 문자열 리터럴용으로 이스케이프한다.
							String query =items.stream()
									.map(p -> String.format("SELECT '%s' AS ICODE,'%s' AS MODIFYID  \r\n",
											String.valueOf(p.getIcode()).replace("'", "''"),
											String.valueOf(p.getUp_datetime()).replace("'", "''")))
									.collect(Collectors.joining(" UNION ALL ", "WITH CTE_PRODLIST AS( ", ")"));
							// 해당 리스트로 모델을 업데이트를 한다. 
							try {

								// 이 조회 값을 수정모델로 하여금 비교해서 셋팅한다.
								List<ProductItemDto> list = DomesinProductGetDao.get().getModifyProduct(items, query, 0, "PRD_MDY","[상품관리 - 수정사항적용] 마스터 상품이 수정되었습니다.","[상품관리 - 수정사항적용] 상품이 엠링크에서 수정되었습니다.");
								// A null list skips the rest of this page's step, including adding
								// its items to totalcount.
								if (list==null) continue;
								
								for (ProductItemDto item : list) {
									String text_modify = String.format(" [%s] [%s] 상품의 변경사항이 있습니다.",key,item.getIcode(),item.getIname());
									txtLog.append(text_modify+"\n");
									txtLog.setCaretPosition(txtLog.getDocument().getLength());
								}
							           						
							} catch (Exception e) {
								e.printStackTrace();
							}
							// Adds this page's item count; the bar shows half of the running
							// total, so after 200 counted items it reads 100.
							totalcount+=resultProdList.get(key).items.size();
							progressBar.setValue(totalcount/2);

							progressBar.setStringPainted(true);
						}
						
				        // The last value set is total_count from page 1, which is also the bar's
				        // maximum, so the bar ends full.
				        progressBar.setValue(count);
				        URL imageIconS = this.getClass().getResource("/icons/N완료S.png");
						ImageIcon imageIconS1 = new ImageIcon(imageIconS);
						// The same button keeps its cancel listener; only its picture changes to
						// mark completion.
						btnCancle.setIcon(imageIconS1);
						Map<String, String> retMap = new HashMap<String, String>();

						retMap.put("start_date", datePickerFrom.getJFormattedTextField().getText());
						retMap.put("end_date", datePickerTo.getJFormattedTextField().getText());
						
						// Stops the pool once the results are applied; the pool is still null for
						// single-page runs.
						if (executorService != null) executorService.shutdownNow();
					}
					
					// Takes an Integer, so a call with an int argument such as setProgress(1)
					// binds to SwingWorker's own setProgress(int) instead. This version runs only
					// for an Integer argument, and it sets the bar value and its label text on the
					// event thread.
					protected void setProgress(final Integer value) {
						  SwingUtilities.invokeLater(new Runnable() {
					           @Override
					           public void run() {
					              progressBar.setValue(value);
					              progressBar.setString(String.valueOf(value)+"%");
					           }
					      });
					   };
					
					// Can be called from the worker and from pool threads because the append
					// itself is posted to the event thread.
					protected synchronized void setText(final String message) {
						SwingUtilities.invokeLater(new Runnable() {
							@Override
							public void run() {
								txtLog.append(message + "\n");
								txtLog.setCaretPosition(txtLog.getDocument().getLength());
							}
						});
					};
					
					// Logs one line per page and one per item, adds the item count to totalcount
					// and sets the bar to half of that total. Here it runs from the callback's
					// invokeLater, on the event thread.
					@Override
					protected synchronized void process(List<ProductResultDto> chunks) {
						
						
						for (ProductResultDto result : chunks) {
							
							Integer page = YDMAStringUtil.convertToInt(result.current_page);
							String text = String.format("%s 페이지를 가져왔습니다. ", page,progress_count);
							txtLog.append(text+"\n");
							txtLog.setCaretPosition(txtLog.getDocument().getLength());
							totalcount+=result.items.size();
							
							for (ProductItemDto item : result.items) {
								String text_modify = String.format(" [%s] [%s] 상품의 변경사항이 있습니다.",item.getIcode(),item.getIname());
								txtLog.append(text_modify+"\n");
								txtLog.setCaretPosition(txtLog.getDocument().getLength());
							}
							
						}
						
						progressBar.setValue(totalcount/2);
						panel_progress.revalidate();
						panel_progress.repaint();
						
				    };
				};
				
		        TaskBackground.execute();
				break;
		}
		

	}
	
	
	/**
	 * Forwards data to the listener held by the current dialog and passes null as the second
	 * argument; get must return a dialog when this runs.
	 */
	IShopDosinModifyListener onCallbackData = new IShopDosinModifyListener() {
		public void onDataBind(Map<String, String> datalist,Object listener){
			ProductDomesinModifyDialog.get().iShopDosinModifyListener.onDataBind(datalist,null);
		};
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
	private JLabel lblNewLabel_2;
	private JButton btnNewButton;
	private JLabel lblNewLabel_5;
	private JButton btnNewButton_1;
	

	/**
	 * Adds page, user id and API key to the given map itself, so the caller's map keeps these
	 * entries afterwards. It then form-encodes the map, posts it and returns the raw response
	 * body.
	 */
	public String getFirstApiProduct(int page, Map<String, String> parameters) {

		String path = "/API/COUPANG4/item_change_list.php";
		String response = null;
		parameters.put("page", String.valueOf(page));
		parameters.put("m_id", DomesinSessonUtil.get().getUserId());
		parameters.put("api_key", DomesinSessonUtil.get().getApiKey());
		String postForm = DomesinCommon.get().ConvertDictionaryToParameter(parameters);
		HttpClientEx ex = HttpClientEx.get().addParam("ContentType", "application/x-www-form-urlencoded");
		response = ex.Post("https://data.domesin.com".concat(path), postForm);
		return response;

	}

	/**
	 * One page request for the pool. It sends the same POST as getFirstApiProduct and reports the
	 * body through callback.completed, or any exception through callback.failed, on the pool
	 * thread.
	 */
	private static class APIRunable implements Runnable { 
	    int page = 0;
	    Map<String, String> parameters =null;
	    CompletionHandler<String, Void> callback = null;
	    
	    public APIRunable(int page,Map<String, String> parameters,CompletionHandler<String, Void> callback) {
			this.page = page;
			this.parameters = parameters;
			this.callback = callback;
		}


		public void run() {
	        try {
	        	String path = "/API/COUPANG4/item_change_list.php";
	    		String response = null;
	    		parameters.put("page", String.valueOf(page));
	    		parameters.put("m_id", DomesinSessonUtil.get().getUserId());
	    		parameters.put("api_key", DomesinSessonUtil.get().getApiKey());
	    		String postForm = DomesinCommon.get().ConvertDictionaryToParameter(parameters);
	    		HttpClientEx ex = HttpClientEx.get().addParam("ContentType", "application/x-www-form-urlencoded");
	    		response = ex.Post("https://data.domesin.com".concat(path), postForm);
	            callback.completed(response, null);
	        } catch (Exception e) {
	            callback.failed(e, null);
	        }
	    }
	}

	/**
	 * Submits each page with a fresh map from getProductQueryParameters, so concurrent tasks never
	 * write the page field of a shared map; synchronized only serialises the submissions.
	 * executorService must already exist, and it is created only when page 1 reports more than one
	 * page.
	 */
	public synchronized void getApiProduct(int page, Map<String, String> parameters, CompletionHandler<String, Void> callback) {
		executorService.submit(new APIRunable(page, getProductQueryParameters(), callback));
	}
	

}
