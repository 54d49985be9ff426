/*
 * Downloads product change records from a remote GraphQL API for a picked date range and hands
 * them to DomesinProductGetDao, inside a modal Swing dialog owned by a new AWT frame beside an SWT
 * shell. initialize builds the work panel and calls init, which stores a login response as the
 * bearer token. The search button rebuilds the progress panel, and win_change then starts a
 * SwingWorker. For each parameter map the worker fetches the first page itself and later pages
 * through getApiProduct, whose callback stores each page in resultProdList. After the last page,
 * finsh logs the items and passes each page to getModifyProduct.
 */
package com.qualevex.mlink.tot.ui;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopDosinModifyListener;
import com.qualevex.mlink.shop.common.ShopRadioButton;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.domesin.DomesinProductGetDao;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.shop.ownerclan.OwnerClanCommon;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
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
import javax.swing.WindowConstants;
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

/**
 * The dialog tracks itself in the static instance. Its counters and result map are plain fields
 * touched from the event thread, the SwingWorker thread and the page callback. win_change and the
 * search button reset them before each run.
 */
public class ProductOwnerClanModifyDialog extends JDialog{

	// static내 Instance
	static ProductOwnerClanModifyDialog instance=null;
	/**
	 * Listener passed to show; onCallbackData forwards onDataBind to it through the stored
	 * instance.
	 */
	IShopDosinModifyListener iShopDosinDataListener;
	
	/**
	 * Returns the dialog stored by show, or null before show runs or after close has cleared it.
	 */
	public static ProductOwnerClanModifyDialog get()
	{
		
		return instance;
	}
	
	public static final class ProductEditCallback {
		@JsonProperty("data")
		public Data data;
	}
	
	public static final class Data {
		@JsonProperty("itemHistories")
		public ItemHistories itemHistories;
	}

	public static final class ItemHistories {
		@JsonProperty("pageInfo")
		public PageInfo pageInfo;

		@JsonProperty("edges")
		public List<Edges> edges;
	}
	
	public static final class PageInfo {
		@JsonProperty("hasNextPage")
		public boolean hasNextPage;
		@JsonProperty("hasPreviousPage")
		public boolean hasPreviousPage;
		
		@JsonProperty("startCursor")
		public String startCursor;
		
		@JsonProperty("endCursor")
		public String endCursor;
	}
	
	public static final class Edges{
		@JsonProperty("node")
		public Node node;
	}
	
	/**
	 * One change record: the item key, the kind of change, a title, the before and after values as
	 * text, and when the change was created.
	 */
	public static final class Node {
		@JsonProperty("itemKey")
		public String itemKey;
		
		@JsonProperty("kind")
		public String kind;
		
		@JsonProperty("title")
		public String title;
		
		@JsonProperty("valueBefore")
		public String valueBefore;
		
		@JsonProperty("valueAfter")
		public String valueAfter;
		
		@JsonProperty("createdAt")
		public String createdAt;
	}

	/**
	 * Queues disposal on the event dispatch thread. The one-second sleep runs on that same thread,
	 * so the UI does not respond for that second before the dialog is disposed and the static
	 * instance is cleared.
	 */
	public static void close() throws InvocationTargetException, InterruptedException {
		SwingUtilities.invokeLater(new Runnable() {
            public void run() {
            	try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
            	ProductOwnerClanModifyDialog.instance.dispose();
            	ProductOwnerClanModifyDialog.instance=null;
            }
        });  
		
		
	}
	/**
	 * Filled by sendProductEdit and handed to the send dialog. It is reassigned after loading, so
	 * a local variable could not be captured by the anonymous SWT runnable; hence the field.
	 */
	private List<ShopProductDto> parents_original = null;
	
	/**
	 * Pages collected during a run, keyed by resultMapKey as a string. The worker and the callback
	 * write it and finsh reads it. Cancel, failure or a cancelled callback clears it.
	 */
	Map<String, ProductResultDto> resultProdList = new HashMap<String, ProductResultDto>();
	/**
	 * Key for the next stored page. It starts at 1 and neither win_change nor the search button
	 * resets it, so a second run keeps counting from where the first stopped.
	 */
	int resultMapKey = 1; 
	/**
	 * Number of parameter maps started in the current run. A run is complete only when this equals
	 * parameters.size() and the latest page reports no next page.
	 */
	int mapSize =0;
	/**
	 * Thread pool created when a first page reports more pages; it is shut down on cancel, on
	 * failure, on a cancelled callback or in finsh.
	 */
	ExecutorService executorService=null;
	/**
	 * Query parameter maps for the current run, one per requested change kind. The search button
	 * sets it to null and doInBackground rebuilds it from the check boxes.
	 */
	List<Map<String, String>> parameters=null; 
	/**
	 * Whether the last fetched page reported another page. The doInBackground loop keeps
	 * requesting while it is true, and the callback rewrites it after each page.
	 */
	boolean hasNext=false;
	/**
	 * Login response body from init, sent as the bearer value on every query. It is static so the
	 * static nested APIRunable can use it.
	 */
	static String token ;
	int totalpage=0;
	int progress_count=1;
	/**
	 * Running item count that drives the progress bar in finsh and process; win_change and the
	 * start of finsh reset it to zero.
	 */
	int totalcount=0;
	JPanel panel_work;
	JPanel panel_progress;
	
	/**
	 * Offset sent as the after argument. It is reset to 0 for each parameter map and raised by
	 * first before each follow-up request, e.g. 0, 1000, 2000 for three pages. It is static so
	 * APIRunable reads the current value.
	 */
	static int after = 0;
	/**
	 * Page size sent as the first argument, and also the step added to after for each follow-up
	 * page.
	 */
	static int first = 1000;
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
	ShopRadioButton rdoReturnPossible;
	ShopRadioButton rdoOption;
	
	JButton btnToday;
    JButton btnYesterDay;
    JButton btn7Day;
    JButton btn15Day;
    JButton btn1Month;
    JButton btn3Month;
    JButton btn6Month;
    JButton btn1Year;
    JButton btnAllDay;
    JButton btnSearch;
    JPanel pnl_contentCat;
    JDatePanelImpl datePanel_From;
    JDatePickerImpl datePickerFrom;

    JDatePanelImpl datePanel_To;
    JDatePickerImpl datePickerTo;
    UtilDateModel model_From = null;
    UtilDateModel model_To = null;

    /**
     * Items seen in the current run, used as the progress bar maximum. doInBackground sets it from
     * each first page, and the callback adds the size of every later page.
     */
    int count = 0;
    
    /**
     * Range codes for CalendarUtil.getDate. DATE_전체 uses a separate value and returns fixed bounds
     * instead of counting back from the current date.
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
    
    private Vector<String> cat_column = new Vector<String>();
    DefaultTableModel cat_model;
    Vector<String> cat_row;
    /**
     * Worker for the current run; each call to win_change(1) replaces it, and the cancel button
     * cancels whichever one is stored.
     */
    SwingWorker<Void, ProductResultDto> TaskBackground;

    
  //자식창 생성
    public static Frame getFrame(Shell shell)
    {
    	// Adds a composite to the SWT shell and returns a new, never-shown AWT Frame to act as the
    	// Swing owner; the composite is not referenced again.
    	new Composite(shell, SWT.NO_BACKGROUND);
		return new Frame();
    }
    
    /**
     * Builds a new dialog and stores it as instance. The constructor defers layout to the event
     * thread, so the dialog appears only after the queued initialize runs.
     */
    public static void show(Shell shell,IShopDosinModifyListener iShopDosinDataListener)
    {
   
    	
    	instance= new ProductOwnerClanModifyDialog(shell,iShopDosinDataListener);
    
    	
    }
    
    //날짜설정
    private static class CalendarDto {

        /**
         * All six fields come from Calendar.get or fixed values, so months are zero-based: 0 is
         * January and 11 is December.
         */
        private int from_year;
        private int from_month;
        private int from_day;
        private int to_year;
        private int to_month;
        private int to_day;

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

    //날짜 지정(오늘기준)
    private static class CalendarUtil {

        /**
         * Both calendars start at the current time and only the from calendar moves back, so every
         * range except DATE_전체 ends today. E.g. on the 20th, DATE_7일 gives from the 13th to the
         * 20th. DATE_1개월 on the 31st lands on the last day of a shorter previous month, because
         * Calendar.add clamps the day.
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
                // Returns early with fixed bounds, months 0 and 11, that do not depend on the
                // current date.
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
	/**
	 * Create the dialog.
	 */

	
	public ProductOwnerClanModifyDialog(Shell shell,IShopDosinModifyListener iShopDosinDataListener) {
		// Passes a new owner frame and true for modal. The title given here is replaced by
		// setTitle in the queued runnable.
		super(getFrame(shell), "도신상품 수정사항가져오기", true);
		
		this.iShopDosinDataListener=iShopDosinDataListener;
		setSize(new Dimension(1070, 878));
		// Sizing, pack and initialize run later on the event dispatch thread, so the constructor
		// returns before any component exists. initialize ends in win_change(0), which shows the
		// modal dialog.
		SwingUtilities.invokeLater(new Runnable() {
		
						public void run() {
							setSize(new Dimension(1070,417));
							setTitle("오너클랜 수정사항가져오기");
							setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
							setAlwaysOnTop(false);
							pack();
							initialize();
							}
		});
		
	}
	
	/**
	 * Formats picker values as yyyy-MM-dd. getProductQueryParameters appends a time and parses
	 * with a matching pattern, so the two patterns must change together.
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
	        // An unset picker gives null, which is shown as an empty string; any other value must
	        // be a Calendar or the cast throws.
	        if (value != null) {
	            Calendar cal = (Calendar) value;
	            return dateFormatter.format(cal.getTime());
	        }

	        return "";
	    }

	}
	/**
	 * Rebuilt on every search click, so each run gets a fresh log area, progress bar and cancel
	 * button. The panel's layout is null, so every component is placed by absolute bounds.
	 */
	private void initialize_progress() {
		panel_progress = new JPanel();
		panel_progress.setLayout(null);
		pnlMessage = new JPanel();
		pnlMessage.setBounds(14, 26, 1027, 600);
		panel_progress.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"처리상태..."));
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
		pnlProgress.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"진행상태"));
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
		ImageIcon imageIconS1 =  new ImageIcon(imageIconS);
		
		btnCancle = new JButton(imageIconS1);
		btnCancle.setBackground(SystemColor.info);
		btnCancle.setBounds(828, 3, 296, 61);
		btnCancle.setContentAreaFilled(false);
		btnCancle.setFocusPainted(false);
		btnCancle.setBorderPainted(false);
		
	
		pnlBottom.add(btnCancle);
		 // Cancel interrupts the worker and drops the collected pages. Then, on the event thread,
		 // it stops the pool at once and returns to the work panel.
		 btnCancle.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// cancel(true) interrupts the worker thread; the loop in doInBackground also
					// checks isCancelled after each follow-up request returns.
					TaskBackground.cancel(true);
					resultProdList.clear();
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							if(executorService != null) {
								if ( !executorService.isShutdown() ) executorService.shutdownNow();
							}
							// win_change(0) runs the date-range check again, so with a rejected
							// range it shows the warning and the progress panel stays in place.
							win_change(0);
						}
					});
				}
			});
		}
	
	
	/**
	 * Builds the work panel in this order: the detail check boxes, the date row with shortcut
	 * buttons, the search button, and the count and send section. It then logs in, wires the
	 * events and shows the panel.
	 */
	private void initialize()
	{
		model_From = new UtilDateModel();
        model_To = new UtilDateModel();
		panel_work = new JPanel();
		
		
		panel_work.setBackground(UIManager.getColor("Button.background"));
		panel_work.setLayout(null);
		
		///category start
		pnl_contentCat = new JPanel();
		pnl_contentCat.setBounds(22, 131, 1031, 391);
		panel_work.add(pnl_contentCat);
		pnl_contentCat.setBorder(new TitledBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)), "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		pnl_contentCat.setLayout(null);
		
		JPanel pnl_detail= new JPanel();
		pnl_detail.setBounds(20, 41, 999, 280);
		pnl_contentCat.add(pnl_detail);
		pnl_detail.setLayout(null);
		pnl_detail.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "상세 요청 검색", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 20), new Color(0, 0, 0)));
		pnl_detail.setFont(new Font("맑은 고딕", Font.PLAIN, 20));
		
		
		// Twelve detail boxes, each mapped to one or more kind values in
		// getProductQueryParameters. They are read only while chk_search_type is selected.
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
		
		chk_adult = new JCheckBox("성인전용여부 변경여부");
		chk_adult.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		chk_adult.setBounds(642, 116, 297, 27);
		pnl_detail.add(chk_adult);
		
		chk_search_type = new JCheckBox("상세요청 해당하는 데이터 검색");
		chk_search_type.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		chk_search_type.setBounds(18, 6, 270, 27);
		pnl_contentCat.add(chk_search_type);
		// Enables the twelve detail boxes only while the master box is checked. Disabling does not
		// clear their selection, but unselected master means getProductQueryParameters ignores
		// them.
		chk_search_type.addItemListener(new ItemListener() {
			
			@Override
			public void itemStateChanged(ItemEvent e) {
				
				if(e.getStateChange()==ItemEvent.SELECTED) {
					//체크박스 On일때 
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
					chk_adult.setEnabled(true);
				} else {
					//체크박스 Out일때 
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
					chk_adult.setEnabled(false);
				}
			}
		});
		// They start disabled to match the master box, which starts unchecked.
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
		chk_adult.setEnabled(false);
		
		
		label_2 = new JLabel("※ 검색항목 변경시 사이트에 접속을 하여 진행하기에 속도가 느려집니다.");
		label_2.setBounds(306, 8, 548, 25);
		pnl_contentCat.add(label_2);
		label_2.setFont(new Font("맑은 고딕", Font.BOLD, 15));
		label_2.setForeground(Color.RED);
		
		
		JPanel panel_2 = new JPanel();
		panel_2.setBounds(22, 10, 1031, 125);
		panel_work.add(panel_2);
		panel_2.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel_2.setLayout(null);
		JSpinner spinner = new JSpinner();
		spinner.setBounds(36, 36, 140, 24);

		Properties p = new Properties();
		p.put("text.today", "Today");
		p.put("text.month", "Month");
		p.put("text.year", "Year");
		
		

		// getProductQueryParameters and win_change read the date from the pickers' text fields.
		// The shared Properties only supply the labels for the calendar pop-up.
		datePanel_From = new JDatePanelImpl(model_From, p);
		datePickerFrom = new JDatePickerImpl(datePanel_From, new DateLabelFormatter());
		datePickerFrom.getJFormattedTextField().setBackground(SystemColor.controlLtHighlight);
		datePickerFrom.getJFormattedTextField().setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		datePickerFrom.setBackground(SystemColor.info);
		datePickerFrom.setBounds(154, 25, 127, 30);
		
		// datePanel_To and datePickerTo share model_To, so setting the date on datePanel_To's
		// model also changes the text shown in datePickerTo.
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
		ImageIcon imageIcon11 = new ImageIcon(imageIcon1);

		btnToday = new JButton("오늘");
		btnToday.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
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
		btnYesterDay.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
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

		btn15Day = new JButton("15일");
		btn15Day.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn15Day.setBackground(new Color(240, 240, 240));
		btn15Day.setBounds(840, 26, 80, 27);
		btn15Day.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btn15Day.setForeground(Color.BLACK);
		panel_2.add(btn15Day);
		btn15Day.setFocusPainted(false);

		btn1Month = new JButton("1개월");
		btn1Month.setBorder(new MatteBorder(1, 0, 0, 1, new Color(0, 0, 0)));
		btn1Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn1Month.setBorder(new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)));
		btn1Month.setForeground(Color.BLACK);
		btn1Month.setBackground(new Color(240, 240, 240));
		btn1Month.setBounds(600, 52, 80, 27);
		panel_2.add(btn1Month);
		btn1Month.setFocusPainted(false);

		btn3Month = new JButton("3개월");
		btn3Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn3Month.setBackground(new Color(240, 240, 240));
		btn3Month.setBounds(680, 52, 80, 27);
		btn3Month.setBorder(new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)));
		btn3Month.setForeground(Color.BLACK);
		panel_2.add(btn3Month);
		btn3Month.setFocusPainted(false);

		btn6Month = new JButton("6개월");
		btn6Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn6Month.setBackground(new Color(240, 240, 240));
		btn6Month.setBounds(760, 52, 80, 27);
		btn6Month.setBorder(new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)));
		btn6Month.setForeground(Color.BLACK);
		panel_2.add(btn6Month);
		btn6Month.setFocusPainted(false);

		btn1Year = new JButton("1년");
		btn1Year.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btn1Year.setBackground(new Color(240, 240, 240));
		btn1Year.setBounds(840, 52, 80, 27);
		btn1Year.setBorder(new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)));
		btn1Year.setForeground(Color.BLACK);
		panel_2.add(btn1Year);
		btn1Year.setFocusPainted(false);

		btnAllDay = new JButton("전체");
		btnAllDay.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		btnAllDay.setBorder(new MatteBorder(0, 0, 0, 0, new Color(0, 0, 0)));
		btnAllDay.setForeground(Color.BLACK);
		btnAllDay.setBackground(new Color(240, 240, 240));
		btnAllDay.setBounds(920, 26, 80, 53);
		panel_2.add(btnAllDay);
		btnAllDay.setFocusPainted(false);

		JLabel label_1 = new JLabel("일      자");
		label_1.setFont(new Font("맑은 고딕", Font.BOLD, 16));
		label_1.setBounds(29, 25, 75, 30);
		panel_2.add(label_1);
		
		
		URL imageIconS = getClass().getResource("/icons/N검색S.png");
		ImageIcon imageIconS1 =  new ImageIcon(imageIconS);

		btnSearch = new JButton(imageIconS1);
		btnSearch.setFont(new Font("Malgun Gothic", Font.BOLD, 18));
		btnSearch.setBackground(SystemColor.info);
		btnSearch.setBounds(886, 532, 154, 49);
		btnSearch.setContentAreaFilled(false);
		btnSearch.setFocusPainted(false);
		btnSearch.setBorderPainted(false);
		panel_work.add(btnSearch);
		
		JPanel panel = new JPanel();
		panel.setBounds(22, 585, 1031, 173);
		panel_work.add(panel);
		panel.setLayout(null);
		
		
		
		panel.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "※ 수정대상 검색", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 20), new Color(0, 0, 0)));
		
		JLabel lblNewLabel = new JLabel("");
		lblNewLabel.setBounds(12, 10, 128, 23);
		lblNewLabel.setFont(new Font("맑은 고딕", Font.PLAIN, 16));		
		
		panel.add(lblNewLabel);

		// sendProductEdit reads these codes. The empty code leaves each product's sendstats as
		// loaded, while D and U overwrite it for every loaded product.
		rdoProductitem	=  new ShopRadioButton(Arrays.asList(new CodeItem("","일반","326, 39, 121, 23"),
				 new CodeItem("D","삭제하기","326, 66, 121, 23"),
				 new CodeItem("U","삭제후등록","326, 93, 121, 23")),panel,0,"");	
		lblNewLabel_2 = new JLabel("수정 상품");
		lblNewLabel_2.setBounds(12, 43, 80, 15);
		panel.add(lblNewLabel_2);
		
		lblNewLabel_1 = new JLabel("품/단종 상품");
		lblNewLabel_1.setBounds(12, 68, 80, 15);
		panel.add(lblNewLabel_1);
		

		// getProductEditAllList fills lblNewLabel_3 and lblNewLabel_4 with its two counts.
		lblNewLabel_3 = new JLabel();
		lblNewLabel_3.setHorizontalAlignment(SwingConstants.TRAILING);
		lblNewLabel_3.setBounds(100, 43, 80, 15);
		panel.add(lblNewLabel_3);
		

		lblNewLabel_4 = new JLabel();
		lblNewLabel_4.setHorizontalAlignment(SwingConstants.TRAILING);
		lblNewLabel_4.setBounds(100, 68, 80, 15);
		panel.add(lblNewLabel_4);
		
		btnNewButton = new JButton("수정대상검색");
		btnNewButton.setBounds(12, 93, 168, 23);
		panel.add(btnNewButton);
		// The count queries run on the event thread, so the window waits for both DAO calls to
		// finish.
		btnNewButton.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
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
		// Opens the send flow for all products loaded from the DAO; it reads nothing collected by
		// a search run.
		btnNewButton_1.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				sendProductEdit();
			}
		});
		// init runs inside this event-thread call before the dialog is shown, so showing waits
		// until the login request returns or fails.
		init();
		initialize_event();
		initialize_bind();
		win_change(0);
	}

	/**
	 * Logs in once per dialog and stores the whole response body in the static token, the bearer
	 * value for every later query. On any failure the message is printed and token keeps its
	 * previous value, which is null on the first run.
	 */
	private void init() {
		Response response=null;
		try {
			// Credentials come from the shop detail row fetched for "shop0120".
			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop0120");
			String json="{\"service\" : \"ownerclan\",\"userType\" : \"seller\", \"username\" : \""+ dto.getShoppingid() +"\", \"password\" : \"" +dto.getPassword() +"\"}";
			MediaType mediaType = MediaType.parse("");
			RequestBody body = RequestBody.create(mediaType,json);
					
			Request request = new Request.Builder()
					.url("https://auth.ownerclan.com/auth")
					.addHeader("Content-Type", "application/json")	
					.post(body)
					.build();
			
			OkHttpClient client= new OkHttpClient();
			response = client.newCall(request).execute();
			token= response.body().string();
		}catch(Exception e) {
			YDMAStringUtil.Print("Error : "+e.getMessage());
		}
	}
	
	/**
	 * Loads every product of "shop0120" with blank filters and applies the category mapping. It
	 * then optionally rewrites sendstats from the radio choice and opens ShopAdditionalSendDialog
	 * on the SWT UI thread.
	 */
	protected void sendProductEdit() {
		try {
			parents_original = ShopProductDao.get().getShopProductInList
					("shop0120","","","","","","",0,0,"","","",0);
			parents_original=MLinkCommon.get().getCategorysShopCidSetting(parents_original, parents_original);

			// A null or empty list shows a message and returns before any send dialog opens.
			if(parents_original == null || parents_original.size()==0){
				URL imageIconS = getClass().getResource("/icons/24.jpg");
				Icon IconS1 =  new ImageIcon(imageIconS);
				JOptionPane.showConfirmDialog(null, "검색된 내용이 없습니다. ", "상품송신",JOptionPane.DEFAULT_OPTION , JOptionPane.PLAIN_MESSAGE ,IconS1);
				return;
			}
			
			// E.g. choosing D sets every loaded product's sendstats to "2000" before the send
			// dialog receives the list, and choosing U sets "6200".
			String code = rdoProductitem.getSelectCode();
			if(!code.equals("")) {
				if(code.equals("D")) {
					for(ShopProductDto dto : parents_original) {
						dto.setSendstats(String.valueOf(2000));
					}
				}else if(code.equals("U")) {
					for(ShopProductDto dto : parents_original) {
						dto.setSendstats(String.valueOf(6200));
					}
				}
				
			}
			// asyncExec runs this block on the SWT display thread, which SWT requires for creating
			// the Shell and dialog. The surrounding method runs on the Swing event thread.
			Display.getDefault().asyncExec(new Runnable() {
				
				@Override
				public void run() {
					Shell shell = new Shell();
					ShopAdditionalSendDialog d= new ShopAdditionalSendDialog(shell,null,parents_original);
					d.open();
				}
			});
					
		}catch(Exception e) {
			e.printStackTrace();
		}		
	}

	/**
	 * Sums the per-group counts of two queries and shows their difference and the second sum. E.g.
	 * groups summing to 120 for send status 6000 or 7000 and to 20 for status 1, 2 or 3 give
	 * labels of 100 and 20.
	 */
	protected void getProductEditAllList() {
		try {
			long allcnt=0;
			long deletecnt=0;
			List<ShopProductDto> alllist = ShopCommonDao.get().getProductInCount("shop0120","","","SHOPSENDSTATUS","6000,7000","","");
			allcnt = alllist.stream().mapToLong(ShopProductDto::getCounts).sum();
			
			List<ShopProductDto> deletelist = ShopCommonDao.get().getProductInCount("shop0120","","","STATUS","1,2,3","","");
			deletecnt = deletelist.stream().mapToLong(ShopProductDto::getCounts).sum();
			
			lblNewLabel_3.setText(String.valueOf((allcnt-deletecnt)));
			lblNewLabel_4.setText(String.valueOf(deletecnt));

		}catch(Exception e) {
			e.printStackTrace();
		}		
	}

	private void initialize_bind() {
		
	}

	/**
	 * Runs after all controls exist, because each step attaches listeners to fields built in
	 * initialize.
	 */
	private void initialize_event() {
		initialize_event_date();
		initialize_event_category();
		initalize_event_default();
		initialize_event_validate();
		
	}
	private void initalize_event_default() {
		// Resets the run state, then on the event thread builds a fresh progress panel.
		// win_change(1) then checks the range, swaps panels and starts the worker.
		btnSearch.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				parameters = null;
				totalpage=0;
				progress_count=1;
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
	 * Turns URLEncoder output into the form JavaScript's encodeURIComponent produces. E.g. "a
	 * b!(x)" is encoded as "a+b%21%28x%29" and becomes "a%20b!(x)". The GraphQL text is sent
	 * inside the URL in this form.
	 */
	public static String encodeURIComponent(String s)
	{
	    String result = null;

	    try
	    {
	        result = URLEncoder.encode(s, "UTF-8")
	                   .replaceAll("\\+", "%20")
	                   .replaceAll("\\%21", "!")
	                   .replaceAll("\\%27", "'")
	                   .replaceAll("\\%28", "(")
	                   .replaceAll("\\%29", ")")
	                   .replaceAll("\\%7E", "~");
	    }

	        // This exception should never occur.
	    catch (UnsupportedEncodingException e)
	    {
	        result = s;
	    }

	    return result;
	}
	
	/**
	 * Returns one map per requested change kind, each a copy of the shared date, after and first
	 * entries plus its kind. With chk_search_type off it returns one map without a kind. With it
	 * on but no detail box checked it returns an empty list, so the worker sends no request.
	 */
	private List<Map<String, String>> getProductQueryParameters() {

		List<Map<String, String>> parameters = new ArrayList<Map<String, String>>();
		Map<String, String> parameter = new HashMap<String, String>();
		// Parsing stops at the first error and leaves later bounds at 0. E.g. an unparseable From
		// leaves both values at 0, and they are sent that way.
		long from = 0, to = 0;
		try {
			String dateFrom = datePickerFrom.getJFormattedTextField().getText();
			// The From day starts at midnight and the To day ends at 23:59:59, so a one-day range
			// covers the whole day. Both values are epoch milliseconds in the local time zone.
			dateFrom = dateFrom.concat(" 00:00:00");

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = sdf.parse(dateFrom);
			from = date.getTime();

			String dateTo = datePickerTo.getJFormattedTextField().getText();
			dateTo = dateTo.concat(" 23:59:59");

			date = sdf.parse(dateTo);
			to = date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		
		
		parameter.put("dateFrom", String.valueOf(from));
		parameter.put("dateTo", String.valueOf(to));
		parameter.put("after", String.valueOf(after));
		parameter.put("first", String.valueOf(first));
		if(chk_search_type.isSelected())
		{
			if(chk_iname.isSelected()) {
				parameter.put("kind", "nameChanged");
				// A new HashMap copy is added each time because parameter is reused and its kind
				// entry is overwritten by the next checked box.
				parameters.add(new HashMap<String, String>(parameter));
			}
			if(chk_tax.isSelected()) {
				parameter.put("kind", "taxFreeChanged");
				parameters.add(new HashMap<String, String>(parameter));
			}
			if(chk_content.isSelected()) {
				parameter.put("kind", "contentChanged");
				parameters.add(new HashMap<String, String>(parameter));
			}
			// The status box alone adds three maps (restocked, soldout, discontinued), so it
			// triples the number of paged request series.
			if(chk_status.isSelected()) {
				parameter.put("kind", "restocked");
				parameters.add(new HashMap<String, String>(parameter));
				parameter.put("kind", "soldout");
				parameters.add(new HashMap<String, String>(parameter));
				parameter.put("kind", "discontinued");
				parameters.add(new HashMap<String, String>(parameter));
			}
			if(chk_delivery.isSelected()) {
				parameter.put("kind", "shippingTypeChanged");
				parameters.add(new HashMap<String, String>(parameter));
			}
			// Price changes are requested as two kinds, priceIncreased and priceDecreased, each
			// with its own series of pages.
			if(chk_cost.isSelected()) {
				parameter.put("kind", "priceIncreased");
				parameters.add(new HashMap<String, String>(parameter));
				parameter.put("kind", "priceDecreased");
				parameters.add(new HashMap<String, String>(parameter));
			}
			if(chk_isreturn.isSelected()) {
				parameter.put("kind", "returnableChanged");
				parameters.add(new HashMap<String, String>(parameter));
			}
			if(chk_list_option.isSelected()) {
				parameter.put("kind", "optionChanged");
				parameters.add(new HashMap<String, String>(parameter));
			}
			if(chk_limit.isSelected()) {
				parameter.put("kind", "pricePolicyChanged");
				parameters.add(new HashMap<String, String>(parameter));
			}
			if(chk_origin.isSelected()) {
				parameter.put("kind", "originChanged");
				parameters.add(new HashMap<String, String>(parameter));
			}
			if(chk_company.isSelected()) {
				parameter.put("kind", "productionChanged");
				parameters.add(new HashMap<String, String>(parameter));
			}
			if(chk_adult.isSelected()) {
				parameter.put("kind", "adultOnlyChanged");
				parameters.add(new HashMap<String, String>(parameter));
			}
		}else {
			// Without detail kinds the shared map itself is added, so the after value written by
			// follow-up requests stays in it.
			parameters.add(parameter);
		}
		
		return parameters;
	}

	private void initialize_event_validate() {
		
	}

	/**
	 * Sets both pickers to today and attaches the range shortcuts. Each button writes From and To
	 * and marks the models as selected, so the text fields show the dates.
	 */
	private void initialize_event_date() {

        CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);

        datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
        // datePanel_To shares model_To with datePickerTo, so this updates the To field shown on
        // screen.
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
                // Yesterday also fills To from the from fields, so both ends fall on the same day,
                // one day back.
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
	private void initialize_event_category() {
		

	}

	/**
	 * Index 0 shows the work panel and index 1 shows the progress panel and starts a new
	 * SwingWorker. Both first check the picker range and return unchanged when it is refused. An
	 * exception from that check is only printed, and the switch goes ahead.
	 */
	private void win_change(int panelIndex)  {
		
			try {
				long dayOffset = YDMATimeUtil.getDayOffset(datePickerFrom.getJFormattedTextField().getText(),
						datePickerTo.getJFormattedTextField().getText());

				// Offsets above 7 or below 0 are refused with a warning, and the current panel
				// stays in place.
				if (dayOffset > 7 || dayOffset < 0) {
					JOptionPane.showConfirmDialog(null, "검색 가능조회일을 초과하였습니다. 7일로 맞추어주시기 바랍니다.", "오너클랜 수정사항 가져오기", JOptionPane.DEFAULT_OPTION,
							JOptionPane.PLAIN_MESSAGE, null);
					return;
				} 
			}catch(Exception e1) {
				e1.printStackTrace();
			}
		
		setModal(true);
		getContentPane().removeAll();
		setSize(new Dimension(1070, 878));
		setResizable(false);
		// These counters are reset on every panel switch, not in doInBackground; resultMapKey is
		// left as it is.
		totalcount=0;
		mapSize=0;
		after =0;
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

			// The worker does all network work off the event thread. Swing updates go through
			// SwingUtilities.invokeLater, directly or through setText.
			TaskBackground = new SwingWorker<Void, ProductResultDto>() {
				// Handles each follow-up page. getApiProduct runs APIRunable inline, so this code
				// runs on the worker thread and has finished, with hasNext updated, before the
				// doInBackground loop checks it again.
				private CompletionHandler<String, Void> callback = new CompletionHandler<String, Void>() {
					@Override
					public void completed(String result, Void attachment) {

						// After a cancel the pages are cleared and the pool is shut down, but the
						// code below still parses and stores this response.
						if(isCancelled()) {
							resultProdList.clear();
							executorService.shutdown();
						}
						
						// Locks resultProdList so that parsing, counting, storing and the key
						// increment happen as one step for each response.
						synchronized (resultProdList) {
						// 결과를 변환해 resultProdList에 담고 진행상태를 갱신한다.
						ProductResultDto productDomesin = null;
						try {
							// The parser must match the query sent: history records from
							// getKindQuery when detail kinds are on, full items from getAllEdit
							// otherwise.
							if(chk_search_type.isSelected()) {
								productDomesin = OwnerClanCommon.get().getProductMappingKindList(result);
							}else {
								productDomesin =OwnerClanCommon.get().getProductMappingEdit(result);
								
							}
							// A null parse ends the run: finsh is queued with the pages gathered
							// so far, and hasNext is cleared so the paging loop stops.
							if (productDomesin == null)
							{
								SwingUtilities.invokeLater(() -> finsh(totalpage));
								hasNext = false;
								return;
							}
							hasNext = productDomesin.hasNext;
						} catch (Exception e) {
							e.printStackTrace();

						}

						// count grows by each page's size and becomes the bar maximum; e.g. 1000
						// items from a first page plus 350 here gives 1350.
						count += productDomesin.items.size();
						SwingUtilities.invokeLater(() -> progressBar.setMaximum(count));
						resultProdList.put(String.valueOf(resultMapKey), productDomesin);

						setText(resultMapKey + "페이지 가져오기를 완료 했습니다. [상품수 : " + count + "건]");
						resultMapKey++;
						
						progress_count++;
						// The run finishes only on the last page of the last parameter map. An
						// earlier map ends without calling finsh, and the outer loop moves on.
						if (hasNext == false && parameters.size()==mapSize) {
							SwingUtilities.invokeLater(() -> finsh(totalpage));
						}
						}

					}

					// A request or parse error clears hasNext, which ends paging for this map, and
					// drops every page collected so far.
					@Override
					public void failed(Throwable exc, Void attachment) {
						hasNext = false;
						resultProdList.clear();
						executorService.shutdown();
						YDMAStringUtil.Print("실패 콜백 완료");
					}
				};

				// Fetches the first page of each parameter map directly and stores it, then pages
				// forward in a loop until hasNext turns false. E.g. if the server reports more
				// pages after the first and second requests, calls go out with after at 0, 1000
				// and 2000.
				@Override
				protected Void doInBackground() throws Exception {
					count = 0;
					SwingUtilities.invokeLater(() -> progressBar.setStringPainted(true));
					resultProdList.clear();
					setText("-------- 상품 가져오기를 시작합니다 -----------");

					// The parameters are read from the check boxes here on the worker thread,
					// after the search click.
					parameters = getProductQueryParameters();

					
					for(int i=0; i<parameters.size(); i++) {
						mapSize++;
						// Each map starts again at offset 0.
						after =0;
						String response = getFirstApiProduct(after, parameters.get(i));
						ProductResultDto productDomesin;
						if (chk_search_type.isSelected()) {
							productDomesin = OwnerClanCommon.get().getProductMappingKindList(response);
						} else {
							productDomesin = OwnerClanCommon.get().getProductMappingEdit(response);
						}
						// A null first page ends the whole run at once and skips any remaining
						// maps.
						if (productDomesin == null) {
							SwingUtilities.invokeLater(() -> finsh(1));
							return null;
						}
						hasNext = productDomesin.hasNext;
						totalpage = productDomesin.items.size();
						String title = String.format(" 데이타 수: %s 건 입니다.", productDomesin.items.size());
						count = productDomesin.items.size();

						SwingUtilities.invokeLater(() -> progressBar.setMaximum(count));
						setText(title);
						resultProdList.put(String.valueOf(resultMapKey), productDomesin);
						resultMapKey++;
						// An empty first page is logged but still stored, and whether paging
						// continues still depends on hasNext.
						if (productDomesin.items.size() == 0) {
							setText("조회된 내용이 없습니다.");
						}
						// If this first page is the final one, the run finishes now. Otherwise a
						// pool sized to the processor count is created before the following pages.
						if (hasNext == false && parameters.size()==mapSize) {
							setProgress(1);
							SwingUtilities.invokeLater(() -> finsh(1));
						} else {
							executorService = Executors
									.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
							setText(1 + "페이지 가져오기를 완료 했습니다. [상품수 : " + count + "건]");

						}
						// hasNext is reassigned by the callback inside getApiProduct, and that is
						// what ends this loop; after grows by first before each call.
						do {
							if (hasNext) {
								after += first;
								getApiProduct(i,parameters.get(i), callback);
							} else {
								break;
							}
							
							// Checked after each page, so a cancel takes effect once the current
							// request has returned.
							if (isCancelled()) {
								resultProdList.clear();
								executorService.shutdown();
								return null;
							}
						} while (true);
					}
					return null;
				}

				// Runs on the event thread. It first logs every collected item and advances the
				// bar. For each page it then builds a CTE of item codes and update times, passes
				// it to getModifyProduct and logs each returned product. Finally it fills the bar
				// and swaps the cancel icon for the done icon.
				protected void finsh(int val) {
					totalcount = 0;
					// Keys come in HashMap order, so pages are not necessarily logged in
					// page-number order.
					for (String idx : resultProdList.keySet()) {
						ProductResultDto result;
						result = resultProdList.get(idx);
						for (ProductItemDto item : result.items) {

							totalcount += 1;
							String code = "[" + item.getIcode() + "] " + item.getIname();
							txtLog.append(code + "\n");
							txtLog.setCaretPosition(txtLog.getDocument().getLength());
							progressBar.setValue(totalcount);
							progressBar.setStringPainted(true);
							panel_progress.revalidate();
							panel_progress.repaint();

						}
					}
					String text = "오너클랜에서  상품 데이타를 가져오기를 완료 했습니다.";

					
					txtLog.append(text + "\n");
					txtLog.setCaretPosition(txtLog.getDocument().getLength());
					
					
					
					txtLog.append("==================================================\n\n");
					txtLog.setCaretPosition(txtLog.getDocument().getLength());
					
					List<ProductItemDto> list; 
					for (String key : resultProdList.keySet()) {
						List<ProductItemDto> items = resultProdList.get(key).items;
						if(items.size()>0) {
							
							// E.g. two items give WITH CTE_PRODLIST AS( SELECT 'A' AS ICODE,'t1'
							// AS MODIFYID UNION ALL SELECT 'B' AS ICODE,'t2' AS MODIFYID ).
							// escapeSqlLiteral doubles single quotes, so a value with an
							// apostrophe stays inside its literal.
							String query = items.stream()
									  .map(p -> String.format("SELECT '%s' AS ICODE,'%s' AS MODIFYID  \r\n",escapeSqlLiteral(p.getIcode()),escapeSqlLiteral(p.getUp_datetime())))
									  .collect(Collectors.joining(" UNION ALL ", "WITH CTE_PRODLIST AS( ", ")"));
				
							try {

								 list = DomesinProductGetDao.get().getModifyProduct(items, query, 0, "PRD_MDY"
										, "[상품관리 - 수정사항적용] 마스터 상품이 수정되었습니다."
										, "[상품관리 - 수정사항적용] 상품이 엠링크에서 수정되었습니다.");
								// A null result skips the logging and the progress update for that
								// page.
								if (list == null) {
									continue;
								}
								
								for(ProductItemDto item : list) {
									String text_modify = String.format("%s 페이지  [%s] %s상품의 변경사항이 있습니다.",key,item.getIcode(),item.getIname());
									txtLog.append(text_modify + "\n");
									txtLog.setCaretPosition(txtLog.getDocument().getLength());
								}
							}catch(Exception e) {
								e.printStackTrace();		
							}
						}
						
						
						// totalcount already holds all N items from the first loop, so adding each
						// page again and halving ends at N. E.g. with pages of 5 and 5: after the
						// first page 15/2 = 7, after the second 20/2 = 10.
						totalcount += resultProdList.get(key).items.size();
						progressBar.setValue(totalcount/2);
						progressBar.setStringPainted(true);
					}
					// Sets the bar to count, the running total kept by doInBackground and the
					// callback.
					progressBar.setValue(count);
					URL imageIconS = getClass().getResource("/icons/N완료S.png");
					ImageIcon imageIconS1 =  new ImageIcon(imageIconS);
					btnCancle.setIcon(imageIconS1);
					Map<String, String> retMap = new HashMap<String, String>();
				
					retMap.put("start_date", datePickerFrom.getJFormattedTextField().getText());
					retMap.put("end_date", datePickerTo.getJFormattedTextField().getText());
					// Stops the pool if one exists; it stays null when no map in any run so far
					// needed a second page.
					if (executorService != null) executorService.shutdownNow();
					
				}
				
				// Shows value on the bar followed by a percent sign, queued on the event thread.
				protected void setProgress(final Integer value) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							progressBar.setValue(value);
							progressBar.setString(String.valueOf(value) + "%");
						}
					});
				}

				// Appends one line to the log on the event thread and scrolls to the end, so the
				// worker and callback threads can call it.
				protected synchronized void setText(final String message) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							txtLog.append(message + "\n");
							txtLog.setCaretPosition(txtLog.getDocument().getLength());
						}
					});
				}

				// SwingWorker calls this on the event thread with published pages. It logs the
				// page number from progress_count and then each item, using a fixed message when
				// an item's name is empty.
				@Override
				protected synchronized void process(List<ProductResultDto> chunks) {

					for (ProductResultDto result : chunks) {
						String text = String.format("%s 페이지를 가져왔습니다. ", progress_count);
						txtLog.append(text + "\n");
						txtLog.setCaretPosition(txtLog.getDocument().getLength());
						totalcount += result.items.size();
						for (ProductItemDto item : result.items) {
							
							String name;
							String code;
							
							name = item.getIname().equals("") ? "수정사항 정보를 가지고 왔습니다." : item.getIname();
							code = "[" + item.getIcode() + "] " + name;
							 
							txtLog.append(code + "\n");
							txtLog.setCaretPosition(txtLog.getDocument().getLength());
							progressBar.setStringPainted(true);
							progressBar.setValue(totalcount);
							panel_progress.revalidate();
							panel_progress.repaint();
						}

					}
				}
			};

			// execute schedules doInBackground on a SwingWorker background thread and returns at
			// once.
			TaskBackground.execute();
			break;
		}
	}
	
	protected ProductResultDto getProductMapping(String response) {
		return null;
	}

	/**
	 * Doubles single quotes for the SQL literals built in finsh; e.g. O'Neil becomes O''Neil, and
	 * a null value becomes the text null.
	 */
	private static String escapeSqlLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Relays bind events to the listener given to show, found through get. It requires a stored
	 * dialog, so it must run after show and before close.
	 */
	IShopDosinModifyListener onCallbackData = new IShopDosinModifyListener() {

		@Override
		public void onDataBind(Map<String, String> datalist, Object listener) {
			// 여기서 다시 리스너를 올려준다.
			ProductOwnerClanModifyDialog.get().iShopDosinDataListener.onDataBind(datalist, null);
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
	private JCheckBox chk_adult;
	/**
	 * Static so the static nested APIRunable can read which query to build; the other boxes are
	 * instance fields.
	 */
	private static JCheckBox chk_search_type;
	private JCheckBox chk_iname;
	private JCheckBox chk_tax;
	private JLabel label_2;
	private JCheckBox prodDelete;

	/**
	 * Fetches the first page for one parameter map with a blocking GET. The GraphQL text is
	 * URL-encoded into the query string, and the login token is sent as the bearer. An exception
	 * from the call is printed, and the response body is returned as text.
	 */
	public String getFirstApiProduct(int page,Map<String, String> map) throws Exception
	{
		// Turns the map into the argument text placed inside the query's parentheses.
		String postForm =OwnerClanCommon.get().ConvertDictionaryToParameter(map);
		
		Response categ= null;
		
		String query="";
		if(chk_search_type.isSelected()) {
			query = getKindQuery(postForm);
		}else {
			query = getAllEdit(postForm);
		}

		Request request1 = new Request.Builder()
				.url("https://api.ownerclan.com/v1/graphql?query="+encodeURIComponent(query))
				.addHeader("Content-Type", "application/json")	
				.addHeader("Authorization","Bearer " +token)
				.get()
				.build();

		// Each timeout is given in seconds, at 3000 seconds.
		OkHttpClient client = new OkHttpClient.Builder() 
				.connectTimeout(3000, TimeUnit.SECONDS)
				.writeTimeout(3000, TimeUnit.SECONDS)
				.readTimeout(3000, TimeUnit.SECONDS)
				.build();
		try {
			categ=client.newCall(request1).execute();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return categ.body().string();
	}
	/**
	 * Query for full item records with paging info, used when no detail kinds are selected.
	 */
	private static String getAllEdit(String postForm) {
		String query = "query {\r\n"
				 	+ " allItems ("+postForm +"){\r\n"
				 	+ " pageInfo {\r\n"
					+ " hasNextPage\r\n"
					+ " hasPreviousPage\r\n"
					+ " startCursor\r\n"
					+ " endCursor\r\n"
					+ " }\r\n"
					+ " edges {\r\n"
					+ " cursor\r\n"
					+ " node {\r\n"
					+ " createdAt\r\n"
					+ " updatedAt\r\n"
					+ " key\r\n"
					+ " name\r\n"
					+ " model\r\n"
					+ " production\r\n"
					+ " origin\r\n"
					+ " id\r\n"
					+ " price\r\n"
					+ " pricePolicy\r\n"
					+ " fixedPrice\r\n"
					+ " searchKeywords\r\n"
					+ " category {\r\n"
					+ " key\r\n"
					+ " name\r\n"
					+ " fullName\r\n"
					+ " }\r\n"
					+ " content\r\n"
					+ " shippingFee\r\n"
					+ " shippingType\r\n"
					+ " images(size: large)\r\n"
					+ " status\r\n"
					+ " options {\r\n"
					+ " optionAttributes {\r\n"
					+ " name\r\n"
					+ " value\r\n"
					+ " }\r\n"
					+ " price\r\n"
					+ " quantity\r\n"
					+ " }\r\n"
					+ " taxFree\r\n"
					+ " adultOnly\r\n"
					+ " returnable\r\n"
					+ " noReturnReason\r\n"
					+ " guaranteedShippingPeriod\r\n"
					+ " openmarketSellable\r\n"
					+ " boxQuantity\r\n"
					+ " attributes\r\n"
					+ " closingTime\r\n"
					+ " returnCriteria\r\n"
					+ " metadata\r\n"
					+ " }\r\n" 
					+ " }\r\n" 
					+ " }\r\n" 
					+ "}";
		return query;
	}
	/**
	 * Query for change-history records, one node per change with its before and after values, used
	 * when detail kinds are selected.
	 */
	private static String getKindQuery(String postForm) {
		String query = "query {\r\n"
				+ " itemHistories("+postForm +") {\r\n"
				+ " pageInfo {\r\n"
				+ " hasNextPage\r\n"
				+ " hasPreviousPage\r\n"
				+ " startCursor\r\n"
				+ " endCursor\r\n"
				+ " }\r\n"
				+ " edges {\r\n"
				+ " node {\r\n"
				+ " itemKey\r\n"
				+ " kind\r\n"
				+ " title\r\n"
				+ " valueBefore\r\n"
				+ " valueAfter\r\n"
				+ " createdAt\r\n"
				+ " }\r\n"
				+ " }\r\n"
				+ " }\r\n"
				+ "}";
		return query;
	}

	/**
	 * Fetches one follow-up page for a parameter map and reports the body to the callback. Being a
	 * static class, it reaches only the static after, token and chk_search_type.
	 */
	private static class APIRunable implements  Runnable {
		int page;
		Map<String,String> parameters;
		CompletionHandler<String, Void> callback; 
		public APIRunable (int page, Map<String,String> map, CompletionHandler<String, Void> callback) {
			this.page = page;
			this.parameters = map;
			this.callback = callback; 
		}

		public void run() {
			try {
					// Writes the current after into the caller's map wrapped in double quotes,
					// whereas the first request sends it unquoted; the map keeps this value
					// afterwards.
					parameters.put("after", "\""+after+"\"");
					
					
					String postForm =OwnerClanCommon.get().ConvertDictionaryToParameter(parameters);
				    Response categ = null;
					String query="";
					
					if(chk_search_type.isSelected()) {
						query = getKindQuery(postForm);
					}else {
						query = getAllEdit(postForm);
					}
					
				    Request request1 = new Request.Builder()
						  .url("https://api.ownerclan.com/v1/graphql?query="+encodeURIComponent(query))
						  .addHeader("Content-Type", "application/json")	
						  .addHeader("Authorization","Bearer " +token)
						  .get()
						  .build();
					  
					 OkHttpClient client = new OkHttpClient.Builder() 
							 .connectTimeout(3000, TimeUnit.SECONDS)
							 .writeTimeout(3000, TimeUnit.SECONDS)
							 .readTimeout(3000, TimeUnit.SECONDS)
							 .build();
					 try {
						 categ=client.newCall(request1).execute();
					 }catch(Exception e) {
						 e.printStackTrace();
					 }
						 // The body goes to completed, and any exception in building, sending or
						 // reading goes to failed below.
						 callback.completed(categ.body().string(), null);
					
			}
			catch (Exception e) { callback.failed(e, null); }
		}
	}
	/**
	 * Synchronized on the dialog, and the request runs on the calling thread. So the callback has
	 * already updated hasNext and the stored pages when this returns, which the doInBackground
	 * loop needs before its next check.
	 */
	public synchronized void getApiProduct(int page,Map<String,String> map, CompletionHandler<String, Void> callback) {
		// 같은 스레드에서 바로 요청을 수행한다.
		APIRunable apirunable = null;
		apirunable = new APIRunable(page, map, callback);
		
		apirunable.run();
	}
}
