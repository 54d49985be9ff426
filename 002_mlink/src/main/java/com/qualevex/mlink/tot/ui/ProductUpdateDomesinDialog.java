/*
 * Swing modal dialog, hosted from an SWT shell, that lets the user build a product search, save or
 * reload it as a named set, and then page through matching products from ShopProductDao. The
 * filters are a date range, category rows, price and delivery-cost bounds, code lists and many
 * radio filters. The static show/get/close trio keeps a single live instance, which the worker
 * also reaches through get(). initialize builds the filter panel, wires events, binds category
 * data and fetches the event list, then win_change swaps between that panel and a progress panel.
 * A search runs a SwingWorker that loads page 1 with the totals, then pages 2..n through
 * APIRunable and a CompletionHandler. Once every page is in resultProdList, it hands the map, the
 * query parameters and the category label to the listener given to show.
 */
package com.qualevex.mlink.tot.ui;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.HttpClientEx;
import com.qualevex.mlink.shop.common.IShopDosinDataListener;
import com.qualevex.mlink.shop.common.ShopRadioButton;
import com.qualevex.mlink.shop.dao.ProdReceiveSetDto;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.domesin.CategoryItemDomesinDto;
import com.qualevex.mlink.shop.domesin.DomesinLogin;
import com.qualevex.mlink.shop.domesin.DomesinSessonUtil;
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
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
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
import javax.swing.ButtonGroup;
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
import javax.swing.SpringLayout;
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

/**
 * Holds every form control as a field so that init, getProductQueryParameters and setSave can read
 * and write the same widgets. Most are created in initialize, initialize_bind or
 * initialize_progress. Until the method that creates a field has run on the event thread, that
 * field is null.
 */
public class ProductUpdateDomesinDialog extends JDialog {
	
	/**
	 * The one live dialog: show replaces it, close disposes and clears it, and finsh reaches the
	 * listener through get(). A later show therefore also changes which listener a running search
	 * reports to.
	 */
	static ProductUpdateDomesinDialog instance = null;
	/**
	 * SWT shell passed to show; setRoad hands it on to the set-picker dialog.
	 */
	Shell shell;
	IShopDosinDataListener iShopDosinDataListener;	
	
	public static ProductUpdateDomesinDialog get() {
		return instance;
	}
	
	/**
	 * Schedules disposal on the event dispatch thread instead of disposing directly. The
	 * one-second sleep runs on that thread, so the UI neither repaints nor reacts during it. show
	 * must have run first because instance is dereferenced, and get() returns null afterwards.
	 */
	public static void close() throws InvocationTargetException, InterruptedException {
		
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				
				try
				{
					Thread.sleep(1000);
				}
				catch( InterruptedException e)
				{
					e.printStackTrace();
				}
				
				instance.dispose();
				instance = null;
			}
		});
		

	}
	
	
	/**
	 * Pages of the current search, keyed by page number as text ("1", "2", ...). doInBackground
	 * stores page 1 and the callback stores later pages inside a synchronized block. The search is
	 * complete when the key count equals totalpage; cancel, failure and a new search clear it.
	 */
	Map<String, ProductResultDto> resultProdList = new HashMap<>();
	/**
	 * Query map of the last search or save, set by doInBackground and setSave and passed to the
	 * listener by finsh.
	 */
	Map<String, String> parameters = null;
	/**
	 * totalpage comes from page 1's total_page. progress_count is the page number written to the
	 * log and starts at 1 because page 1 is loaded before any callback runs. totalcount sums item
	 * counts for the progress bar and is reset by win_change.
	 */
	int totalpage = 0;
	int progress_count = 1;
	int totalcount = 0;
	private JTextField txtSearchKeyword;
	/**
	 * Key of the set loaded by init. setSave needs it for "modify", and it is sent in the query as
	 * seq, or as empty text when no set was loaded.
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
	ShopRadioButton rdoVendorList;
	ShopRadioButton rdoOverseas;
	ShopRadioButton rdoTax;
	ShopRadioButton rdoAdult;
	ShopRadioButton rdoProdStatus;
	ShopRadioButton rdopriceObey;
	ShopRadioButton rdoReturnPossible;
	ShopRadioButton rdoOption;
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
	 * Host for the event-list request in getapi, which appends a fixed path; the event entries it
	 * returns carry their own full URLs.
	 */
	public static final String DATA_HOST = "http://data.domesin.com";
	/**
	 * Keys for CalendarUtil.getDate, one per date-range button. The switch there only needs the
	 * values to be distinct.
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
	
	/**
	 * Column headers for the category table. The fourth column holds the cid; initialize_bind
	 * hides it by giving it zero width, but the model still returns it.
	 */
	private Vector<String> cat_column = new Vector();
	DefaultTableModel cat_model; 
	Vector<String> cat_row;
	/**
	 * Comma-joined display names of the category rows. getProductQueryParameters rebuilds it as a
	 * side effect, and finsh hands it to the listener.
	 */
	private String catNm;
	private JTable cat_table;
	private JLabel lblNewLabel_4;
	private JTextField txtPriceMin;
	private JTextField txtPriceMax;
	/**
	 * Maps event subject to request URL; getapi fills it and the event combo listener reads it. If
	 * a subject repeats, the map keeps the last URL while the combo lists the subject twice.
	 */
	Map<String, String> item = new HashMap<>();
	/**
	 * Worker for the current search. win_change(1) creates a new one each time, and the progress
	 * panel's cancel button cancels it.
	 */
	SwingWorker<Void, ProductResultDto> TaskBackground;
	
	private JButton btnSave;
	private JButton btnNewButton;
	private JComboBox comboBox;
	private JRadioButton rdbtnNewRadioButton;
	private JRadioButton rdbtnNewRadioButton_2;
	
	private JRadioButton rdbtnNewRadioButton_3_1;
	private JRadioButton rdbtnNewRadioButton_4_1;
	private JRadioButton rdbtnNewRadioButton_1_1;
	private JLabel lblNewLabel_1;
	private JRadioButton rdbtnNewRadioButton_1;
	
	
	/**
	 * Plain holder for a from/to pair as year, zero-based month (as Calendar.MONTH gives it) and
	 * day, the form the date models' setDate takes.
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
			return "CalendarDto{from_year=" + from_year + ", from_month=" + from_month + ", from_day=" + from_day
					+ ", to_year=" + to_year + ", to_month=" + to_month + ", to_day=" + to_day + "}";
		}
		
		
	}

	private static class CalendarUtil {
		
		/**
		 * Both calendars start at the current moment and only the from calendar moves back, so
		 * every range except the fixed "all" span ends today. Calendar.add keeps the day valid:
		 * one month back from the 31st lands on the last day of the shorter month. A key with no
		 * case leaves from at today as well.
		 */
		public static CalendarDto getDate(int day) {
			CalendarDto calendarDto = new CalendarDto();
			
			Calendar oCalendar_from = Calendar.getInstance( );
			Calendar oCalendar_to = Calendar.getInstance( );
			
			switch ( day )
			{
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
					
				// The "all" key returns early with a fixed span; month 11 is the last month
				// because months are zero-based.
				case DATE_전체:
					
					calendarDto.from_year = 2010;
					calendarDto.from_month = 0;
					calendarDto.from_day = 1;
					
					calendarDto.to_year = 2099;
					calendarDto.to_month = 11;
					calendarDto.to_day = 31;
					
					return calendarDto;

					
				// Today leaves both calendars untouched, giving a one-day range.
				case DATE_오늘:
					break;				
			}
		
			calendarDto.from_year = oCalendar_from.get(Calendar.YEAR) ;
			calendarDto.from_month = oCalendar_from.get(Calendar.MONTH);
			calendarDto.from_day = oCalendar_from.get(Calendar.DATE);
			
			
			calendarDto.to_year = oCalendar_to.get(Calendar.YEAR) ;
			calendarDto.to_month = oCalendar_to.get(Calendar.MONTH);
			calendarDto.to_day = oCalendar_to.get(Calendar.DATE);
			
			return calendarDto;
			
		}
	}
	

	/**
	 * Creates a Composite on the shell and discards it, then returns a new, separate AWT Frame
	 * that serves only as the dialog's owner. Nothing in this method ties that frame to the shell.
	 */
	public static Frame getFrame(Shell shell) {
		new Composite(shell, SWT.NO_BACKGROUND);
		return new Frame();
	}	
	
 
	/**
	 * The constructor queues initialize and does not show the dialog itself. The dialog becomes
	 * visible when initialize ends with win_change(0). Assigning shell after construction is early
	 * enough because initialize runs later on the event thread.
	 */
	public static void show(Shell shell, IShopDosinDataListener iShopDosinDataListener)
    {
        instance = new ProductUpdateDomesinDialog( shell, iShopDosinDataListener );
        instance.shell = shell;
        
    }	    
	
	/**
	 * super runs before the body, so the owner frame comes from getFrame. Building the widgets is
	 * deferred with invokeLater so that it happens on the event dispatch thread; until it runs,
	 * every widget field is null.
	 */
	public ProductUpdateDomesinDialog(Shell shell, IShopDosinDataListener iShopDosinDataListener) {
		super(getFrame(shell), "M-link상품 검색", true);
		this.iShopDosinDataListener = iShopDosinDataListener;
		setSize(new Dimension(1070, 878));
		
		SwingUtilities.invokeLater(new Runnable() {
			
			@Override
			public void run() {
				
				setSize(new Dimension(1070, 878));
				setTitle("M-link상품 검색");
				setDefaultCloseOperation(DISPOSE_ON_CLOSE);
				setAlwaysOnTop(false);
				
				initialize();
			}
		});		
		
	}
	
	/**
	 * Formats picker values as yyyy-MM-dd; getProductQueryParameters sends that text as start_date
	 * and end_date. valueToString expects a Calendar and returns empty text for null, and
	 * stringToValue returns whatever SimpleDateFormat.parseObject yields.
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
	 * Builds a new progress panel, positioned absolutely, on every search, so each search gets a
	 * fresh log and its own cancel listener. It must run before win_change(1), which adds
	 * panel_progress and starts a worker that writes to txtLog and progressBar.
	 */
	private void initialize_progress() {
			panel_progress = new JPanel();
			panel_progress.setLayout( null );
			
			
			pnlMessage = new JPanel();
			pnlMessage.setBounds(14, 26, 1027, 630);
			panel_progress.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "처리상태..."));	
			panel_progress.add(pnlMessage);
			pnlMessage.setLayout(new GridLayout(1, 1));
			
			txtLog = new JTextArea( );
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
			
	          		
			URL imageIcon = getClass().getResource("/icons/수신중.gif");
			ImageIcon imageIcons = new ImageIcon(imageIcon);
			label = new JLabel( imageIcons );
			imageIcons.setImageObserver(label);
			label.setBounds(15, 1, 200, 150);
			pnlBottom.add(label);
			
	
			
			URL imageIconS = getClass().getResource("/icons/N취소S.png");
			ImageIcon imageIconS1 = new ImageIcon(imageIconS);
			btnCancle = new JButton( imageIconS1 );		
			btnCancle.setBounds(800, 3, 296, 61);
			btnCancle.setContentAreaFilled(false);
			btnCancle.setFocusPainted(false);
			btnCancle.setBorderPainted(false);		
			pnlBottom.add(btnCancle);	
			
			
			
			
			// cancel(true) marks the worker cancelled and interrupts its thread; doInBackground
			// notices this between pages, clears the results and stops. The map is also cleared
			// here and the view returns to the filter panel. Once finsh has swapped in the done
			// icon, the same listener still runs, so the button then just returns to the filters.
			btnCancle.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					
					TaskBackground.cancel(true);
					ProductUpdateDomesinDialog.this.resultProdList.clear();
					EventQueue.invokeLater( new Runnable() {
						public void run() {
							
							win_change(0);
							
						}
					});				
				}
			});

	}	
	
	
	/**
	 * The order of steps matters. Widgets are built first. For login type 2 with no cached
	 * categories, a login then fills the session. Next come events, category binding (which
	 * iterates the large categories) and the event-list request, and finally win_change(0) shows
	 * the modal dialog.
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
		pnl_contentCat.setBorder(new TitledBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)), "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		pnl_contentCat.setLayout(null);
		
		
		this.btnClear = new JButton("Clear");
		btnClear.setForeground(new Color(255, 255, 255));
		btnClear.setBackground(new Color(68, 80, 94));
		this.btnClear.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btnClear.setBounds(877, 10, 105, 27);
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
		
		// Each category combo holds CategoryItemDomesinDto entries, with a placeholder whose cid
		// is "-1" at index 0. initialize_bind adds that placeholder, and the parent combo's
		// listener adds it again whenever it rebuilds the list.
		cbo_cid1 = new JComboBox<CategoryItemDomesinDto>();
		cbo_cid1.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		cbo_cid1.setBackground(Color.WHITE);
		cbo_cid1.setBounds(10, 10, 165, 40);
		pnl_contentCat.add(cbo_cid1);
		
		
		cbo_cid2 = new JComboBox<CategoryItemDomesinDto>();
		cbo_cid2.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		cbo_cid2.setBackground(Color.WHITE);
		cbo_cid2.setBounds(189, 10, 165, 40);
		pnl_contentCat.add(cbo_cid2);
		
		JLabel label_2 = new JLabel(">");
		label_2.setBounds(178, 22, 10, 18);
		pnl_contentCat.add(label_2);
		
		JLabel label_6 = new JLabel(">");
		label_6.setBounds(359, 22, 10, 18);
		pnl_contentCat.add(label_6);
		
		cbo_cid3 = new JComboBox<CategoryItemDomesinDto>();
		cbo_cid3.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		cbo_cid3.setBackground(Color.WHITE);
		cbo_cid3.setBounds(370, 10, 165, 40);
		pnl_contentCat.add(cbo_cid3);
		
		JPanel panel_14 = new JPanel();
		panel_14.setBounds(550, 47, 460, 111);
		pnl_contentCat.add(panel_14);
		panel_14.setLayout(null);
		panel_14.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "가격", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));
		
		
		
		// getProductQueryParameters converts the minimum and maximum price texts with
		// YDMAStringUtil.convertToLong, and init writes saved values back as plain text.
		txtPriceMin = new JTextField();
		txtPriceMin.setFocusCycleRoot(true);
		txtPriceMin.setBounds(125, 25, 90, 22);
		panel_14.add(txtPriceMin);
		txtPriceMin.setColumns(10);
		
		JLabel lblNewLabel = new JLabel("원 이상 ~");
		lblNewLabel.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		lblNewLabel.setBounds(217, 25, 66, 18);
		panel_14.add(lblNewLabel);
		
		txtPriceMax = new JTextField();
		txtPriceMax.setColumns(10);
		txtPriceMax.setBounds(293, 25, 90, 22);
		panel_14.add(txtPriceMax);
		
		JLabel label_7 = new JLabel("원 이하");
		label_7.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		label_7.setBounds(385, 25, 66, 18);
		panel_14.add(label_7);
		
		
		
		txtDelvCostMin = new JTextField();
		txtDelvCostMin.setFocusCycleRoot(true);
		txtDelvCostMin.setColumns(10);
		txtDelvCostMin.setBounds(125, 53, 90, 22);
		panel_14.add(txtDelvCostMin);
		
		txtDelvCostMax = new JTextField();
		txtDelvCostMax.setFocusCycleRoot(true);
		txtDelvCostMax.setColumns(10);
		txtDelvCostMax.setBounds(125, 80, 90, 22);
		panel_14.add(txtDelvCostMax);
		
		
		JLabel lblNewLabel_2 = new JLabel("원 이상 ~");
		lblNewLabel_2.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		lblNewLabel_2.setBounds(217, 53, 66, 18);
		panel_14.add(lblNewLabel_2);
		
		
		JLabel lblNewLabel_3 = new JLabel("원 이상 ~");
		lblNewLabel_3.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		lblNewLabel_3.setBounds(217, 80, 66, 18);
		panel_14.add(lblNewLabel_3);
		
		
		txtReturnDelvCostMin = new JTextField();
		txtReturnDelvCostMin.setColumns(10);
		txtReturnDelvCostMin.setBounds(293, 53, 90, 22);
		panel_14.add(txtReturnDelvCostMin);
		
		txtReturnDelvCostMax = new JTextField();
		txtReturnDelvCostMax.setColumns(10);
		txtReturnDelvCostMax.setBounds(293, 80, 90, 22);
		panel_14.add(txtReturnDelvCostMax);		
		
		
		JLabel label_7_1 = new JLabel("원 이하");
		label_7_1.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		label_7_1.setBounds(385, 53, 66, 18);
		panel_14.add(label_7_1);		
		
		JLabel label_7_2 = new JLabel("원 이하");
		label_7_2.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		label_7_2.setBounds(385, 80, 66, 18);
		panel_14.add(label_7_2);			
		
		
		lblNewLabel_4 = new JLabel("상품  가격");
		lblNewLabel_4.setBounds(25, 28, 74, 15);
		lblNewLabel_4.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		panel_14.add(lblNewLabel_4);
		
		this.lblNewLabel_5 = new JLabel("배  송  비");
		lblNewLabel_5.setBounds(25, 55, 74, 15);
		lblNewLabel_5.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		panel_14.add(lblNewLabel_5);
		
		lblNewLabel_6 = new JLabel("반품배송비");
		lblNewLabel_6.setBounds(25, 82, 74, 15);
		lblNewLabel_6.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
		panel_14.add(lblNewLabel_6);		
		
		
		
		JPanel panel_5 = new JPanel();
		panel_5.setBounds(550, 158, 460, 55);
		pnl_contentCat.add(panel_5);
		panel_5.setBorder(new TitledBorder(null, "검색어", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), null));
		panel_5.setLayout(null);
		
		txtSearchKeyword = new JTextField();
		txtSearchKeyword.setBounds(14, 24, 376, 24);
		panel_5.add(txtSearchKeyword);
		txtSearchKeyword.setColumns(10);
		
		JPanel panel_4 = new JPanel();
		panel_4.setBounds(10, 227, 520, 140);
		pnl_contentCat.add(panel_4);
		panel_4.setBorder(new TitledBorder(null, "상품 코드", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), null));
		panel_4.setLayout(null);
		
		// Codes "0" (labelled include) and "1" (labelled exclude) are sent as icode_type and tell
		// how the listed product codes apply. The last two arguments give the default index and
		// code.
		rdoProdList = new ShopRadioButton(
				Arrays.asList(
						new CodeItem("0", "포함", "8, 27, 57, 27")
						, new CodeItem("1", "제외", "8, 73, 57, 27")
						
						), panel_4, 0, "0");
		
		
		txtProdCodeList = new JTextArea();
		
		JScrollPane scroll  = new JScrollPane (txtProdCodeList, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		scroll.setBounds(78, 28, 391, 72);
		panel_4.add(scroll);
		scroll.setVisible(true);
		
		
		// This hint matches the parsing in getProductQueryParameters, which turns newlines into
		// commas and drops empty pieces.
		JLabel label_4 = new JLabel("(,) 컴마 또는 개행(enter)로 구분해 주세요.");
		label_4.setFont(new Font("맑은 고딕", Font.BOLD, 15));
		label_4.setBounds(78, 108, 319, 18);
		panel_4.add(label_4);
		
		JPanel panel_1 = new JPanel();
		panel_1.setLayout(null);
		panel_1.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "공급사 코드", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));
		panel_1.setBounds(550, 227, 460, 140);
		pnl_contentCat.add(panel_1);
		
		rdoVendorList = new ShopRadioButton(
				Arrays.asList(
						new CodeItem("0", "포함", "8, 27, 57, 27")
						, new CodeItem("1", "제외", "8, 73, 57, 27")
						
						), panel_1, 0, "0");		
		
		
		txtCompanyCodeList = new JTextArea();
		
		JScrollPane scroll2  = new JScrollPane (txtCompanyCodeList, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		scroll2.setBounds(78, 28, 366, 72);
		panel_1.add(scroll2);
		scroll2.setVisible(true);		
		
		JLabel label_3 = new JLabel("(,) 컴마 또는 개행(enter)로 구분해 주세요.");
		label_3.setFont(new Font("맑은 고딕", Font.BOLD, 15));
		label_3.setBounds(78, 108, 319, 18);
		panel_1.add(label_3);
		
		
		
		JPanel panel_6 = new JPanel();
		panel_6.setBounds(10, 379, 520, 61);
		pnl_contentCat.add(panel_6);
		panel_6.setBorder(new TitledBorder(null, "해외직배송상품", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), null));
		panel_6.setLayout(null);
		
		
		// In this and the later three-way filters an empty code is the "all" choice. It is sent as
		// empty text, and init restores each selection by its code.
		rdoOverseas = new ShopRadioButton(
				Arrays.asList(
						new CodeItem("", "전체", "10, 29, 69, 27")
						, new CodeItem("0", "국내배송상품", "99, 29, 130, 27")
						, new CodeItem("1", "해외직배송 상품", "235, 29, 145, 27")
						
						), panel_6, 0, "");


		JPanel panel_3 = new JPanel();
		panel_3.setLayout(null);
		panel_3.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "베스트상품 및 기획전", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));
		panel_3.setBounds(550, 379, 460, 61);
		pnl_contentCat.add(panel_3);
		
		// Event list filled by getapi. Picking an entry loads that entry's product codes into
		// txtProdCodeList and shows their count in lblNewLabel_1.
		comboBox = new JComboBox();
		comboBox.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
		comboBox.setBackground(Color.WHITE);
		comboBox.setBounds(10, 25, 288, 25);
		panel_3.add(comboBox);
		
		 lblNewLabel_1 = new JLabel("");
		lblNewLabel_1.setFont(new Font("맑은 고딕", Font.PLAIN, 12));
		lblNewLabel_1.setBounds(308, 32, 140, 15);
		panel_3.add(lblNewLabel_1);
		
		JPanel panel_7 = new JPanel();
		panel_7.setBounds(10, 440, 520, 61);
		pnl_contentCat.add(panel_7);
		panel_7.setLayout(null);
		panel_7.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "과세여부", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));

		
		rdoTax = new ShopRadioButton(
				Arrays.asList(
						new CodeItem("", "전체", "10, 29, 69, 27")
						, new CodeItem("0", "과세", "99, 29, 130, 27")
						, new CodeItem("1", "면세", "235, 29, 145, 27")
						
						), panel_7, 0, "");

		
		JPanel panel_8 = new JPanel();
		panel_8.setBounds(550, 440, 460, 55);
		pnl_contentCat.add(panel_8);
		panel_8.setLayout(null);
		panel_8.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "반품가능여부", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));
		
		rdoReturnPossible = new ShopRadioButton(
				Arrays.asList(
						new CodeItem("", "전체", "10, 25, 69, 27")
						, new CodeItem("1", "반품가능", "99, 25, 130, 27")
						, new CodeItem("0", "반품불가", "235, 25, 145, 27")
						), panel_8, 0, "");

		JPanel panel_10 = new JPanel();
		panel_10.setBounds(10, 510, 520, 61);
		pnl_contentCat.add(panel_10);
		panel_10.setLayout(null);
		panel_10.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "배송타입", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));
		
		chkDeleveryAll = new ShopRadioButton(
				Arrays.asList(
						new CodeItem("", "전체", "10, 25, 69, 27")
						, new CodeItem("0", "기본", "99, 25, 130, 27")
						, new CodeItem("1", "무료", "235, 25, 70, 27")
						, new CodeItem("2", "착불", "310, 25, 70, 27")
						, new CodeItem("3", "수량별", "385, 25, 90, 27")
						), panel_10, 0, "");

		JPanel panel_11 = new JPanel();
		panel_11.setBounds(550, 510, 460, 61);
		pnl_contentCat.add(panel_11);
		panel_11.setLayout(null);
		panel_11.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "옵션여부", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));
		
		rdoOption = new ShopRadioButton(
				Arrays.asList(
						new CodeItem("", "전체", "10, 29, 69, 27")
						, new CodeItem("0", "일반상품", "99, 29, 130, 27")
						, new CodeItem("1", "옵션상품", "235, 29, 145, 27")
						), panel_11, 0, "");
		
		JPanel panel_12 = new JPanel();
		panel_12.setBounds(10, 575, 520, 61);
		pnl_contentCat.add(panel_12);
		panel_12.setLayout(null);
		panel_12.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "성인여부", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));
		
		rdoAdult = new ShopRadioButton(
				Arrays.asList(
						new CodeItem("", "전체", "10, 29, 69, 27")
						, new CodeItem("0", "전체이용가", "99, 29, 130, 27")
						, new CodeItem("1", "성인용품", "235, 29, 130, 27")
						), panel_12, 0, "");
		
		JPanel panel_9 = new JPanel();
		panel_9.setBounds(550, 575, 460, 61);
		pnl_contentCat.add(panel_9);
		panel_9.setLayout(null);
		panel_9.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "가격준수여부", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));
		
		rdopriceObey = new ShopRadioButton(
				Arrays.asList(
						new CodeItem("", "전체", "10, 29, 69, 27")
						, new CodeItem("0", "가격자율 상품", "99, 29, 130, 27")
						, new CodeItem("1", "가격준수 상품", "235, 29, 145, 27")
						), panel_9, 0, "");		
		

		

	
		JPanel panel_2 = new JPanel();
		panel_2.setBounds(5, 0, 1033, 87);
		panel_work .add(panel_2);
		panel_2.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel_2.setLayout(null);

		
		 JSpinner spinner = new JSpinner( );
		spinner.setBounds(36, 36, 140, 24);		     
         // Label texts for the jdatepicker panels; the From and To panels share this one
         // Properties object.
         Properties p = new Properties();
         p.put("text.today", "Today");
         p.put("text.month", "Month");
         p.put("text.year", "Year");
         
         datePanel_From = new JDatePanelImpl(model_From, p);
         datePickerFrom = new JDatePickerImpl(datePanel_From, new DateLabelFormatter());
         datePickerFrom.getJFormattedTextField().setFont(new Font("맑은 고딕", Font.PLAIN, 16));
         datePickerFrom.setBackground(Color.WHITE);
         datePickerFrom.setBounds(152, 12, 127, 30);
         
         datePanel_To = new JDatePanelImpl(model_To, p);
         datePickerTo = new JDatePickerImpl(datePanel_To, new DateLabelFormatter());
         // JDatePickerImpl lays out with SpringLayout. Pinning the text field's west edge to the
         // picker's keeps the To field flush left within its bounds.
         SpringLayout springLayout = (SpringLayout) datePickerTo.getLayout();
         springLayout.putConstraint(SpringLayout.WEST, datePickerTo.getJFormattedTextField(), 0, SpringLayout.WEST, datePickerTo);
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
         btnNewButton.setForeground(Color.WHITE);
         btnNewButton.setBounds(319, 54, 167, 27);
         btnNewButton.setBackground(new Color(68, 80, 94));
         panel_2.add(btnNewButton);
         
         // Read-only display of the loaded set's title; init fills it together with the editable
         // name field.
         textField = new JTextField();
         textField.setEditable(false);
         textField.setBounds(14, 54, 265, 24);
         panel_2.add(textField);
         textField.setColumns(10);
          
  		 URL imageIconS = getClass().getResource("/icons/N검색S.png");
 		 ImageIcon imageIconS1 = new ImageIcon(imageIconS);         
         btnSearch = new JButton( imageIconS1 );
         
         

         
         btnSearch.setHorizontalAlignment(SwingConstants.RIGHT);
         btnSearch.setBounds(769, 820, 288, 61);
         
 		
 		btnSearch.setContentAreaFilled(false);
 		btnSearch.setFocusPainted(false);
 		btnSearch.setBorderPainted(false);         
         
         
         panel_work.add(btnSearch);
         
         JPanel panel_13 = new JPanel();
         panel_13.setBounds(10, 648, 520, 61);
         pnl_contentCat.add(panel_13);
         panel_13.setLayout(null);
         panel_13.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "판매상태", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));
         
         
         // Unlike the other filters, this one defaults to index 1 (code "1"), so a new search is
         // limited to that status until the user changes it. Code "0" is the "all" choice.
         rdoProdStatus = new ShopRadioButton(
     			Arrays.asList(
     					new CodeItem("0", "전체", "10, 25, 70, 27")
     					, new CodeItem("1", "판매중", "99, 25, 130, 27")
     					, new CodeItem("2", "품절", "230, 25, 100, 27")
     					, new CodeItem("3", "단종", "340, 25, 84, 27")
     					, new CodeItem("4", "삭제", "430, 25, 84, 27")
     					
     					
     					), panel_13, 1, "1");
         
         // textField_1 holds the set name. This button calls setSave("save"), and btnNewButton_2
         // next to it calls setSave("modify").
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
         
         textField_1 = new JTextField();
         textField_1.setBounds(20, 819, 237, 24);
         panel_work.add(textField_1);
         textField_1.setColumns(10);
         
         // initialize_bind iterates getLargeCategory, so the list must exist by then. Only login
         // type 2 triggers a login here; other types rely on the session as it is.
         if ( YDMASessonUtil.getLoginType() == 2 )
         {
        	 if (  DomesinSessonUtil.get().getLargeCategory() == null )
        		 DomesinLogin.get().Login();
         }
         
		initialize_event();
		initialize_bind();
		getapi();
		win_change( 0 );
			
	}
	
	/**
	 * Posts the session user id and API key as a form and expects JSON with a lists array of
	 * objects carrying subject and url. The placeholder goes in first so that it becomes the
	 * combo's initial selection, which the combo listener ignores. If the reply is not such an
	 * object, the parse or cast throws, and with no catch here initialize ends before
	 * win_change(0).
	 */
	private void getapi() {
		Map<String, String> parameters = new HashMap<>();
		Map<String, String> headers = new HashMap<>();
		parameters.put("m_id", DomesinSessonUtil.get().getUserId());
		parameters.put("api_key", DomesinSessonUtil.get().getApiKey());
		String response = null;
		
		String path = "/API/COUPANG4/event_list.php";
		
		String postForm = this.ConvertDictionaryToParameter( parameters );

		response = HttpClientEx.get().addParam("Content-Type", "application/x-www-form-urlencoded" )
					.Post(DATA_HOST.concat( path  ) , postForm);
			 
		
		JsonParser json = new JsonParser();
		
		
		JsonObject aa =  (JsonObject) json.parse( response );	
		JsonArray items = (JsonArray) aa.get("lists");
		comboBox.addItem("선택하세요");
		
		for ( int i =0 ; i < items.size();  i++) {
			
			JsonObject value = (JsonObject) items.get( i );
			String subject = value.get("subject").getAsString();
			String url  = value.get("url").getAsString();
			item.put(subject, url);
			
			comboBox.addItem(subject);
		}	
		
	}

	/**
	 * Joins entries as key=value pairs separated by &, in the map's iteration order, and does not
	 * encode keys or values. Callers pass a HashMap, so m_id=u1 and api_key=k9 yield
	 * "m_id=u1&api_key=k9" or the reverse order. An empty map yields empty text.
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
	 * Opens the saved-set picker with this dialog and the fixed shop code. It reads
	 * instance.shell, so the static instance must be this dialog. The button listener calls it
	 * through Display.syncExec, so it runs on the SWT thread while the Swing thread waits.
	 */
	protected void setRoad() {
		
		ProductReceiveSetDialog d = new ProductReceiveSetDialog( instance.shell, this, "shop0283");
		d.open();
				
	}
	
	/**
	 * Restores the form from a saved set: the title fills both name fields, and the JSON from
	 * getParam is read back as a map with the keys getProductQueryParameters writes. If that JSON
	 * does not parse, the message is printed and the form stays untouched. cid_type,
	 * vender_m_code, icode_arr and cid_arr are dereferenced without a null check, so they must be
	 * present. seq is kept so that a later modify updates this set.
	 */
	public void init(ProdReceiveSetDto dto) {
		
		textField.setText(dto.getTitle());
		textField_1.setText(dto.getTitle());		

		ObjectMapper mapper = new ObjectMapper();
		
		
		
		Map<String, String> params = null;
		try
		{
			params = mapper.readValue(dto.getParam(), Map.class);
		}
		catch( Exception e)
		{
			YDMAStringUtil.Print( e.getMessage());
			return;
		}

		rdoProdList.setSelectValue( params.get("icode_type") );
		
		if( params.get("cid_type").equals(  "1" ))
			chkCategory.setSelected(true);
		else
			chkCategory.setSelected(false);
		
		rdoVendorList.setSelectValue( params.get("vender_m_code_type") );
		rdoOverseas.setSelectValue( params.get("is_overseas") );
		rdoTax.setSelectValue( params.get("is_tax") );
		rdoReturnPossible.setSelectValue( params.get("isreturn") );
		rdoOption.setSelectValue( params.get("list_option_use") );
		rdoAdult.setSelectValue( params.get("adult") );
		rdopriceObey.setSelectValue( params.get("islimit") );
		rdoProdStatus.setSelectValue( params.get("status") );
		// Saved code lists are comma-joined. Commas become newlines so each code appears on its
		// own line, and the parser accepts either separator.
		txtCompanyCodeList.setText( params.get("vender_m_code").replace(",", "\n") );
		txtProdCodeList.setText(  params.get("icode_arr").replace(",", "\n") );
		txtPriceMin.setText(params.get("min_amount"));
		txtPriceMax.setText(params.get("max_amount"));
		
		txtDelvCostMin.setText(params.get("delivery_amount_min"));
		txtDelvCostMax.setText(params.get("delivery_amount_max"));
		txtReturnDelvCostMin.setText(params.get("rdelivery_amount_min"));
		txtReturnDelvCostMax.setText(params.get("rdelivery_amount_max"));
		
		
		
		txtSearchKeyword.setText(params.get("q"));
		
		
		seq = dto.getSeq();
		
		// Existing category rows are always cleared. An empty cid_arr splits into a single empty
		// string, which the check below skips, so the table stays empty.
		String[] cate = params.get("cid_arr").split(",");
		
		for ( int i = cat_model.getRowCount() -1 ; i >= 0; i-- )
			cat_model.removeRow(i);	
		
		if( cate[0].equals( "" ) == false )
		{
			String[] ss = cate;
			int length = cate.length;
			for (int i = 0; i < length; i++) {
				String cid = ss[i];
			
						
			// Each cid's full name is looked up in the session and split on ">" into up to three
			// levels: "A>B" gives the row A, B, empty, cid. A name with more than three parts
			// matches no case and adds no row.
			String full_cateName =  DomesinSessonUtil.get().getFullCateName( cid );
			
			String[] cateName = full_cateName.split( ">" );
			
			switch (cateName.length ) {
				case 1:
					
					cat_row = new Vector<String>();
					cat_row.add( cateName[0] );
					cat_row.add( "" );
					cat_row.add( "" );
					cat_row.add( cid );
					
					cat_model.addRow( cat_row );						
					break;
					
				case 2:
					
					cat_row = new Vector<String>();
					cat_row.add( cateName[0] );
					cat_row.add( cateName[1] );
					cat_row.add( "" );
					cat_row.add( cid );
					
					cat_model.addRow( cat_row );						
					break;
					
				case 3:
					
					cat_row = new Vector<String>();
					cat_row.add( cateName[0] );
					cat_row.add( cateName[1] );
					cat_row.add( cateName[2] );
					cat_row.add( cid );
					
					cat_model.addRow( cat_row );				
					break;					
					
				
			}			
			}
		}
		

		
	
		chkDeleveryAll.setSelectValue( params.get("delivery_type") );
		
		
	}
	
	/**
	 * Fills the three category combos with their placeholders and the large categories from the
	 * session, builds the read-only category table, and creates the exclude checkbox and the
	 * exclusive-product radio group. It must run before getProductQueryParameters or init, which
	 * both use cat_model and chkCategory.
	 */
	private void initialize_bind() {
	
		cbo_cid1.addItem( new CategoryItemDomesinDto("-1", "대분류")  );
		
		cbo_cid2.addItem( new CategoryItemDomesinDto("-1", "중분류")  );
		
		cbo_cid3.addItem( new CategoryItemDomesinDto("-1", "소분류")  );
		
		DomesinSessonUtil.get().getLargeCategory().forEach(d -> cbo_cid1.addItem(d) );
		
		
		cat_column.add( "대분류" );
		cat_column.add( "중분류" );
		cat_column.add( "소분류" );
		cat_column.add( "CID" );
		
		// Cells cannot be edited, so rows change only through the addRow and removeRow calls in
		// the add, delete, clear and init code.
		cat_model = new DefaultTableModel( cat_column, 0) {
			
			
			public boolean isCellEditable(int row, int column) {
								
				return false;
			}
		};
		
		cat_table = new JTable( cat_model );
		
		cat_table.setFillsViewportHeight(true);
		cat_table.getTableHeader().setReorderingAllowed(false);
		// Zero minimum and maximum widths hide the CID column while getValueAt on the model still
		// returns it.
		cat_table.getColumnModel().getColumn(3).setMinWidth(0);	    		
		cat_table.getColumnModel().getColumn(3).setMaxWidth(0);
		
		JPanel panel = new JPanel();
		panel.setBounds(10, 86, 524, 140);	
		pnl_contentCat.add(panel);
		panel.setLayout(new BorderLayout(0, 0));
		panel.add( new JScrollPane(cat_table) , BorderLayout.CENTER );
		
		this.chkCategory = new JCheckBox("선택한 카테고리 제외");
		this.chkCategory.setBounds(696, 10, 180, 27);
		pnl_contentCat.add(chkCategory); 
		this.chkCategory.setForeground(new Color(255, 255, 255));
		this.chkCategory.setBackground(new Color(68, 80, 94));
		this.chkCategory.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		this.chkCategory.setPreferredSize(new Dimension(40,40));
		
		
		JPanel panel_9 = new JPanel();
		panel_9.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "전용상품여부", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));
		panel_9.setBounds(548, 648, 460, 61);
		pnl_contentCat.add(panel_9);
		ButtonGroup bt = new ButtonGroup();
		panel_9.setLayout(new GridLayout(0, 5, 0, 0));
		
		// Only this button always exists, and it starts selected. The other four are created only
		// when the session's matching Mb_Pv flag is "1"; otherwise their fields stay null.
		this.rdbtnNewRadioButton_1 = new JRadioButton("일반상품");
		rdbtnNewRadioButton_1.setHorizontalAlignment(SwingConstants.LEFT);
		rdbtnNewRadioButton_1.setFont(new Font("맑은 고딕", Font.PLAIN, 12));
		rdbtnNewRadioButton_1.setSelected(true);
		panel_9.add(rdbtnNewRadioButton_1);
                  
		if ( DomesinSessonUtil.get().getMb_Pv1().equals( "1" ) )
		{
			this.rdbtnNewRadioButton_1_1 = new JRadioButton("VIP전용");
			rdbtnNewRadioButton_1_1.setHorizontalAlignment(SwingConstants.LEFT);
			rdbtnNewRadioButton_1_1.setFont(new Font("맑은 고딕", Font.PLAIN, 12));
			panel_9.add(rdbtnNewRadioButton_1_1);
		}
		if ( DomesinSessonUtil.get().getMb_Pv2().equals( "1" ) )
		{
			this.rdbtnNewRadioButton_2 = new JRadioButton("폐쇄몰전용");
			rdbtnNewRadioButton_2.setHorizontalAlignment(SwingConstants.LEFT);
			rdbtnNewRadioButton_2.setFont(new Font("맑은 고딕", Font.PLAIN, 12));
			panel_9.add( rdbtnNewRadioButton_2 );
			
		}
		if ( DomesinSessonUtil.get().getMb_Pv3().equals( "1" ) )
		{
			
			this.rdbtnNewRadioButton_3_1 = new JRadioButton("파트너전용");
			rdbtnNewRadioButton_3_1.setHorizontalAlignment(SwingConstants.LEFT);
			rdbtnNewRadioButton_3_1.setFont(new Font("맑은 고딕", Font.PLAIN, 12));
			panel_9.add( rdbtnNewRadioButton_3_1 );
		}
		
		if ( DomesinSessonUtil.get().getMb_Pv4().equals( "1" ) )
			
		{
			this.rdbtnNewRadioButton_4_1 = new JRadioButton("관리자전용");
			rdbtnNewRadioButton_4_1.setHorizontalAlignment(SwingConstants.LEFT);
			rdbtnNewRadioButton_4_1.setFont(new Font("맑은 고딕", Font.PLAIN, 12));
			panel_9.add( rdbtnNewRadioButton_4_1 );
		}
		
		// ButtonGroup.add returns without effect for null, so buttons that were not created are
		// simply left out of the group.
		bt.add( rdbtnNewRadioButton_4_1 );
		bt.add( rdbtnNewRadioButton_3_1 );
		bt.add( rdbtnNewRadioButton_1 );
		bt.add( rdbtnNewRadioButton_1_1 );
		bt.add( rdbtnNewRadioButton_2 );
		
		
                  
		
	}
	
	
	/**
	 * Registers every listener before initialize_bind and getapi put items into the combos. The
	 * date step also sets both pickers to today.
	 */
	private void initialize_event() {
		initialize_event_date();
		initialize_event_category();
		
		initalize_event_default();
		initialize_event_validate();
	}


	/**
	 * Resets paging state, then on a later event-loop turn builds a fresh progress panel and
	 * switches to it. win_change(1) starts the worker, which reads the form through
	 * getProductQueryParameters.
	 */
	private void initalize_event_default() {
		btnSearch.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				
				ProductUpdateDomesinDialog.this.parameters = null;
				ProductUpdateDomesinDialog.this.totalpage = 0;
				ProductUpdateDomesinDialog.this.progress_count = 1;
				EventQueue.invokeLater( new Runnable() {
					public void run() {
						
						ProductUpdateDomesinDialog.this.initialize_progress();
						win_change(1);
						
					}
				});
			}
		});
	}
	
	/**
	 * Reads every filter control into an insertion-ordered map, so the JSON that setSave stores
	 * lists keys in this order. It also rewrites the catNm field. It is called on the worker
	 * thread by doInBackground and getApiProduct, and on the event thread by setSave.
	 */
	private Map<String, String> getProductQueryParameters( )
	{
		Map<String, String> parameters = new LinkedHashMap<>();
		parameters.put("dome", "shop0283" );
		parameters.put("date_type", "0");
		parameters.put("start_date", datePickerFrom.getJFormattedTextField().getText() );
		parameters.put("end_date", datePickerTo.getJFormattedTextField().getText() );
		
		if( chkCategory.isSelected() == true )
			parameters.put("cid_type","1");
		else
			parameters.put("cid_type","0");
		
		List<String> cid_arr = new ArrayList<>();
		
		List<String> cateNm = new ArrayList<>();
		
		
		// A row with empty middle and small cells gives the large name alone, a row with only the
		// small cell empty gives "large>mid", and a full row joins all three with ">". Rows (A, ,
		// ) and (A, B, ) leave catNm as "A,A>B". With no rows catNm keeps its previous value.
		for( int i = 0 ; i < cat_model.getRowCount(); i++)
		{
			String cid =( String) cat_model.getValueAt( i, 3 );
			
			cid_arr.add( cid );
			
			if( cat_model.getValueAt( i , 1 ).equals("") && cat_model.getValueAt( i , 2 ).equals("") )
			{
				catNm = (String) cat_model.getValueAt( i , 0 );						
				cateNm.add(catNm);				
				catNm = cateNm.size() > 0 ? cateNm.stream().collect(Collectors.joining(",")) : "";							
			}
			else if( cat_model.getValueAt( i , 2 ).equals("") )
			{								
				catNm = (String) cat_model.getValueAt( i , 0 ) + ">" + (String) cat_model.getValueAt( i , 1 );
				cateNm.add( catNm );
				catNm = cateNm.size() > 0 ? cateNm.stream().collect(Collectors.joining(",")) : "";
			}
			else
			{
				catNm = (String) cat_model.getValueAt( i , 0 ) + ">" + (String) cat_model.getValueAt( i , 1 ) + ">" + (String) cat_model.getValueAt( i , 2 );
				cateNm.add(catNm);
				catNm = cateNm.size() > 0 ? cateNm.stream().collect(Collectors.joining(",")) : "";							
			}
		}
		
		
		
		// The comma-joined fourth column, e.g. "10,20", or empty text when the table has no rows.
		parameters.put("cid_arr", cid_arr.size() > 0 ? cid_arr.stream().collect(Collectors.joining(",")) : "");
		
		
		parameters.put("min_amount" , String.valueOf(  YDMAStringUtil.convertToLong(  txtPriceMin.getText() )));
		parameters.put("max_amount" ,String.valueOf( YDMAStringUtil.convertToLong(  txtPriceMax.getText() ) ));
		
		parameters.put("delivery_amount_min", txtDelvCostMin == null ? null : String.valueOf( YDMAStringUtil.convertToLong(  txtDelvCostMin.getText() ) ) );
		parameters.put("delivery_amount_max", txtDelvCostMax == null ? null : String.valueOf( YDMAStringUtil.convertToLong(  txtDelvCostMax.getText() ) ) );

		parameters.put("rdelivery_amount_min", txtReturnDelvCostMin == null ? null : String.valueOf( YDMAStringUtil.convertToLong(  txtReturnDelvCostMin.getText() ) ) );
		parameters.put("rdelivery_amount_max", txtReturnDelvCostMax == null ? null : String.valueOf( YDMAStringUtil.convertToLong(  txtReturnDelvCostMax.getText() ) ) );
		
			
		
		parameters.put("vender_m_code_type", rdoVendorList.getSelectCode());
		
		
		// Company codes accept commas, newlines or both. "V1\n\nV2," becomes "V1,V2" because empty
		// pieces are skipped, while spaces are kept as typed. Product codes below follow the same
		// rule.
		List<String> vender_m_code = new ArrayList<>();
		if( txtCompanyCodeList.getText().length() > 0 )
		{
			for( String vendor :  txtCompanyCodeList.getText().replace( "\n" , "," ).split( "," ) )
			{
				if( vendor.isEmpty() )
					continue;
				vender_m_code.add( vendor );
			}
		}
		
		parameters.put("vender_m_code", vender_m_code.size() > 0 ? vender_m_code.stream().collect(Collectors.joining(",")): "" );

		parameters.put("icode_type", rdoProdList.getSelectCode());
		List<String> icode_arr = new ArrayList<>();
		
		if( txtProdCodeList.getText().length() > 0 )
		{
			for( String icode :  txtProdCodeList.getText().replace( "\n" , "," ).split( "," ) )
			{
				if( icode.isEmpty() )
					continue;
				
				icode_arr.add( icode );
				
			}
		}
		
		
		
		parameters.put("icode_arr", icode_arr.size() > 0 ? icode_arr.stream().collect(Collectors.joining(",")) : "" );
		
		parameters.put("q",txtSearchKeyword.getText());
		parameters.put("is_overseas", rdoOverseas.getSelectCode());
		parameters.put("is_tax", rdoTax.getSelectCode());
		parameters.put("isreturn", rdoReturnPossible.getSelectCode());
		parameters.put("islimit", rdopriceObey.getSelectCode());
		parameters.put("delivery_type", chkDeleveryAll.getSelectCode());
		parameters.put("list_option_use", rdoOption.getSelectCode());
		parameters.put("adult", rdoAdult.getSelectCode());
		parameters.put("status", rdoProdStatus.getSelectCode());
		parameters.put("seq", seq == null ? "" : seq);	
		
		
		// Each later check needs its session flag to be "1" first. The && stops before the radio
		// field is read, and that field is null when the flag is not "1". The group allows at most
		// one selected button, so at most one of these puts applies. With none selected, mb_pv is
		// absent from the map.
		if ( this.rdbtnNewRadioButton_1.isSelected() )
			parameters.put("mb_pv", "0");

		if ( DomesinSessonUtil.get().getMb_Pv1().equals( "1" ) && this.rdbtnNewRadioButton_1_1.isSelected() )
			parameters.put("mb_pv", "1");
		
		if ( DomesinSessonUtil.get().getMb_Pv2().equals( "1" ) && this.rdbtnNewRadioButton_2.isSelected() )
			parameters.put("mb_pv", "2");

		if ( DomesinSessonUtil.get().getMb_Pv3().equals( "1" ) && this.rdbtnNewRadioButton_3_1.isSelected() )
			parameters.put("mb_pv", "3");
		
		if ( DomesinSessonUtil.get().getMb_Pv4().equals( "1" ) && this.rdbtnNewRadioButton_4_1.isSelected() )
			parameters.put("mb_pv", "4");


		return parameters;
	}
	
	/**
	 * Any key in the price fields other than a digit, backspace (key code 8) or delete (127) shows
	 * a warning, including navigation and modifier keys. The event is not consumed, and
	 * setEditable(true) is the only other effect.
	 */
	private void initialize_event_validate() {
		txtPriceMax.addKeyListener(new KeyAdapter() {
	           @Override
	           public void keyPressed(KeyEvent ke) {
	              
	               String value = txtPriceMax.getText();
	               int textlength = value.length();


	               YDMAStringUtil.Print( ke.getKeyCode() );
	               if ( (ke.getKeyChar() >= '0' && ke.getKeyChar() <= '9') || ke.getKeyCode() == 8 || ke.getKeyCode() == 127 )
	               {
	            	   txtPriceMax.setEditable(true);
	               }
	               else
	            	   
	               {
	            	   URL imageIconS = getClass().getResource("/icons/24.jpg");				
	      			 Icon IconS1 = new ImageIcon(imageIconS);
	      			
	            	   int retValue = 
	            			   JOptionPane.showConfirmDialog(null, "숫자만 입력해주세요", "세트이름", 
	            					   JOptionPane.DEFAULT_OPTION, 
	            					   JOptionPane.DEFAULT_OPTION, 
	            					   IconS1 );
	            	   
	               }
	           }
	     });		
		
		
		

		txtPriceMin.addKeyListener(new KeyAdapter() {
	           @Override
	           public void keyPressed(KeyEvent ke) {
	              
	               String value = txtPriceMin.getText();
	               int textlength = value.length();


	               if ( (ke.getKeyChar() >= '0' && ke.getKeyChar() <= '9') || ke.getKeyCode() == 8 || ke.getKeyCode() == 127 )
	               {
	            	   txtPriceMin.setEditable(true);
	               }
	               else
	            	   
	               {
	            	   URL imageIconS = getClass().getResource("/icons/24.jpg");				
	      			 Icon IconS1 = new ImageIcon(imageIconS);
	      			
	            	   int retValue = 
	            			   JOptionPane.showConfirmDialog(null, "숫자만 입력해주세요", "세트이름", 
	            					   JOptionPane.DEFAULT_OPTION, 
	            					   JOptionPane.DEFAULT_OPTION, 
	            					   IconS1 );
	            	   
	               }
	           }
	     });		
		
		
	}
	
	/**
	 * Starts both pickers at today and marks them selected so their fields show text. Each button
	 * then applies one CalendarUtil range to From and To.
	 */
	private void initialize_event_date() {
		
		CalendarDto calendarDto = CalendarUtil.getDate( DATE_오늘 );
		
		datePickerFrom.getModel().setDate( calendarDto.from_year, calendarDto.from_month, calendarDto.from_day );
		// The To picker was built on datePanel_To, so setting this panel's model updates
		// datePickerTo's text field as well.
		datePanel_To.getModel().setDate( calendarDto.to_year, calendarDto.to_month, calendarDto.to_day );	
		datePickerFrom.getModel().setSelected(true);
		datePanel_To.getModel().setSelected(true);		
		

		btnToday.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);
				
				datePickerFrom.getModel().setDate( calendarDto.from_year, calendarDto.from_month,  calendarDto.from_day );
				datePanel_To.getModel().setDate( calendarDto.to_year, calendarDto.to_month, calendarDto.to_day );
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});

		// Yesterday also sets To from the from_* fields, giving a one-day range on yesterday. The
		// other buttons use to_*, which is today or, for "all", the fixed end.
		btnYesterDay.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_어제);
				
				datePickerFrom.getModel().setDate( calendarDto.from_year, calendarDto.from_month,  calendarDto.from_day );
				datePanel_To.getModel().setDate( calendarDto.from_year, calendarDto.from_month,  calendarDto.from_day );
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});
		
		btn7Day.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_7일);
				
				datePickerFrom.getModel().setDate( calendarDto.from_year, calendarDto.from_month,  calendarDto.from_day );
				datePanel_To.getModel().setDate( calendarDto.to_year, calendarDto.to_month,  calendarDto.to_day );
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});
		
		
		btn15Day.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_15일);
				
				datePickerFrom.getModel().setDate( calendarDto.from_year, calendarDto.from_month,  calendarDto.from_day );
				datePanel_To.getModel().setDate( calendarDto.to_year, calendarDto.to_month,  calendarDto.to_day );
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});
		
		
		btn1Month.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_1개월);
				
				datePickerFrom.getModel().setDate( calendarDto.from_year, calendarDto.from_month,  calendarDto.from_day );
				datePanel_To.getModel().setDate( calendarDto.to_year, calendarDto.to_month,  calendarDto.to_day );
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});
		
		btn3Month.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_3개월);
				
				datePickerFrom.getModel().setDate( calendarDto.from_year, calendarDto.from_month,  calendarDto.from_day );
				datePanel_To.getModel().setDate( calendarDto.to_year, calendarDto.to_month,  calendarDto.to_day );
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});		
		
		btn6Month.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_6개월);
				
				datePickerFrom.getModel().setDate( calendarDto.from_year, calendarDto.from_month,  calendarDto.from_day );
				datePanel_To.getModel().setDate( calendarDto.to_year, calendarDto.to_month,  calendarDto.to_day );
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});		
		
		btn1Year.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				
				
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_1년);
				
				datePickerFrom.getModel().setDate( calendarDto.from_year, calendarDto.from_month,  calendarDto.from_day );
				datePanel_To.getModel().setDate( calendarDto.to_year, calendarDto.to_month,  calendarDto.to_day );
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});			
		
		btnAllDay.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				
				
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_전체);
				
				datePickerFrom.getModel().setDate( calendarDto.from_year, calendarDto.from_month,  calendarDto.from_day );
				datePanel_To.getModel().setDate( calendarDto.to_year, calendarDto.to_month,  calendarDto.to_day );
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});					
	}
	
	/**
	 * Every listener here acts on cat_model or the category combos. Add and the combo cascades
	 * defer their work with EventQueue.invokeLater, so they read the combos after the current
	 * event has finished.
	 */
	private void initialize_event_category() {
		
		btn_catAdd.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				
				EventQueue.invokeLater( new Runnable() {
					public void run() {
						
						// A row needs a large category. The list is ordered small, mid, large and
						// placeholders ("-1") are filtered out, so the stored cid is the deepest
						// chosen level. With large 10, mid 20 and no small category, the row is
						// (large name, mid name, empty, 20). A cid already present in column 3 is
						// not added again.
						CategoryItemDomesinDto dtoLarge = (CategoryItemDomesinDto) cbo_cid1.getSelectedItem();
						CategoryItemDomesinDto dtoMid = (CategoryItemDomesinDto) cbo_cid2.getSelectedItem();
						CategoryItemDomesinDto dtoSmall = (CategoryItemDomesinDto) cbo_cid3.getSelectedItem();;
						
						String large_cid = 	dtoLarge.cid;
						String mid_cid = dtoMid.cid;
						String small_cid = dtoSmall.cid;
						
						if ( dtoLarge.cid.equals("-1") )
							return;

						String cid = Arrays.asList( small_cid, mid_cid, large_cid  )
											.stream()
											.filter(p -> !p.equals( "-1" ) )
											.findAny()
											.orElse( "" );
						
						
						for( int i = 0; i < cat_model.getRowCount(); i++ )
						{
							if ( cid.equals(  cat_model.getValueAt(i, 3)) )
								return;
						}
						
						if ( dtoLarge.cid.equals("-1") == false )
						{
							// A new Vector is made for each add, so rows already in the model are
							// not changed through the shared cat_row field.
							cat_row = new Vector<String>();
							cat_row.add( dtoLarge.name );
						}
						
						if ( dtoMid.cid.equals("-1") == false )
						 cat_row.add( dtoMid.name );
						else
							cat_row.add( "" );
						
						if ( dtoSmall.cid.equals("-1") == false )
							 cat_row.add( dtoSmall.name );
						else
							cat_row.add( "" );						
							
						if ( cid.isEmpty() == false )
						{
							cat_row.add( cid );
							cat_model.addRow( cat_row );
						}
					}
				});
				

				
			}
			
		});
		
		
		btnClear.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				
				for ( int i = cat_model.getRowCount() -1 ; i >= 0; i-- )
					cat_model.removeRow(i);	
				
			}
		});
		
		
		btn_catDelete.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				

				
				// Removes from the highest selected index down so earlier indices stay valid: with
				// rows 1 and 3 selected, 3 goes first, then 1. With no selection nothing is
				// removed.
				int sel[] = cat_table.getSelectedRows();
				
				for ( int i = sel.length - 1; i >= 0; i-- )
					cat_model.removeRow(sel[i]);;
			}
		});		
		
		// Rebuilds the middle combo with its placeholder plus the session's mid categories whose
		// parent_cid equals the chosen cid. Choosing the large placeholder keeps only categories
		// whose parent is "-1". Any exception is printed, and the combo keeps whatever was added
		// by then.
		cbo_cid1.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e ) {
				
				EventQueue.invokeLater( new Runnable() {
					public void run() {
						
					try
					{
						JComboBox cb = (JComboBox) e.getSource();
						CategoryItemDomesinDto dto = (CategoryItemDomesinDto) cb.getSelectedItem();									

					    cbo_cid2.removeAllItems();
					    cbo_cid2.addItem( new CategoryItemDomesinDto("-1", "중분류") );
					    					    
					    DomesinSessonUtil.get().getMidCategory()
													.stream()
													.filter(p -> p.parent_cid.equals( dto.cid ) )
													.forEach(d -> cbo_cid2.addItem( d ));		
					}										
					catch( Exception exp )
					{
						exp.printStackTrace();
					}
						
				
					}
				});		
				
			}
		});			
		
		
		// Same cascade one level down: the small combo is rebuilt from the session's small
		// categories whose parent is the chosen middle cid.
		cbo_cid2.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				
				EventQueue.invokeLater( new Runnable() {
					public void run() {
						
					
						try
						{
						JComboBox cb = (JComboBox) e.getSource();
						CategoryItemDomesinDto dto = (CategoryItemDomesinDto) cb.getSelectedItem();									

					    cbo_cid3.removeAllItems();
					    cbo_cid3.addItem( new CategoryItemDomesinDto("-1", "소분류") );
					    					    
					    DomesinSessonUtil.get().getSmallCategory()
													.stream()
													.filter(p -> p.parent_cid.equals( dto.cid ) )
													.forEach(d -> cbo_cid3.addItem( d ));		
					    
					    
						}										
						catch( Exception exp )
						{
							exp.printStackTrace();
						}
						
						}
				});

			
				
			}
		});		
		
		
	btnSave.addActionListener(new ActionListener() {
		
	
		@Override
		public void actionPerformed(ActionEvent e) {
			
			setSave( "save" );
		}
	});
	
	
	btnNewButton_2.addActionListener(new ActionListener() {
		
		@Override
		public void actionPerformed(ActionEvent e) {
			setSave( "modify" );
			
		}
	});		
	
	
	
	// Runs setRoad on the SWT display thread with syncExec, so the Swing event thread blocks until
	// the set picker returns.
	btnNewButton.addActionListener(new ActionListener() {
		
		@Override
		public void actionPerformed(ActionEvent e) {
			
			Display.getDefault().syncExec( new Runnable() {
				
				@Override
				public void run() {
					
					setRoad( );						
				}
				
			});
			
		}
	});	
	
	// Runs on the SWT thread with syncExec while the Swing thread waits. For a real entry it posts
	// the session id and key to that entry's URL, reads icode_arr from the JSON reply and puts it
	// into the product-code list unchanged. The count shown is the number of comma-separated
	// pieces, so "A,B,C" shows Total : 3개. The placeholder entry does nothing.
	comboBox.addActionListener(new ActionListener() {
		
		@Override
		public void actionPerformed(ActionEvent e) {
			
			Display.getDefault().syncExec( new Runnable() {
				
				@Override
				public void run() {
					
					
					String subject1 = (String) comboBox.getSelectedItem();
					if ( subject1.equals("선택하세요" ) == false)
					{
						
					String url1 = item.get( subject1 );
					Map<String, String> parameters = new HashMap<>();
			
					
					parameters.put("m_id", DomesinSessonUtil.get().getUserId());
					parameters.put("api_key", DomesinSessonUtil.get().getApiKey());
				
					String response = null;
					
				
					
					String postForm = ConvertDictionaryToParameter( parameters );

					response = HttpClientEx.get().addParam("Content-Type", "application/x-www-form-urlencoded" )
								.Post( url1  , postForm);
				
				
					JsonParser json = new JsonParser();
					
					
					JsonObject aa =  (JsonObject) json.parse( response );	
				
					String items = aa.get("icode_arr").getAsString();
					
					String[] cnt = items.split(",");
					int cnt1 = cnt.length;
					
					lblNewLabel_1.setText("Total : " + cnt1 + "개");
					
				
					txtProdCodeList.setText("");
					txtProdCodeList.setText( items );
					
				
					
					YDMAStringUtil.Print( );	
					}
				}
			});
			
			
		}
	});			
		
	
					
		
	
		
		
		
		
	}
	
	
	/**
	 * Pair of an item name and a value built through the static factory. The fields are private
	 * with no getters, so only code within the enclosing class can read them.
	 */
	private static class DomesinParamChange {
		private String item;
		private String value;
		
		public static DomesinParamChange setDomesinParamChange( String item, String value )
		{
			DomesinParamChange retDto = new DomesinParamChange();
			
			retDto.item = item;
			retDto.value = value;
			
			return retDto;			
		}
		
	}
	
	/**
	 * Status "save" inserts a new set and needs a non-blank name; "modify" updates the set whose
	 * seq init loaded. Any other status builds the dto and stops there. The query map is also
	 * stored in the parameters field. If Jackson fails to serialize, the error is printed and the
	 * set is saved with a null param.
	 */
	protected void setSave(String status) {

		ProdReceiveSetDto dto = new ProdReceiveSetDto();
		
		// The name check applies to save only; modify takes whatever is typed, blank included, as
		// the new title.
		if( status.equals( "save" ) && textField_1.getText().trim().length() == 0 )
		{
			
			URL imageIconS = getClass().getResource("/icons/24.jpg");				
			 Icon IconS1 = new ImageIcon(imageIconS);
			
			int retValue = 
					JOptionPane.showConfirmDialog(null, "세트 이름를 작성해주세요", "세트이름", 
						JOptionPane.DEFAULT_OPTION, 
						JOptionPane.DEFAULT_OPTION, 
						IconS1 );
		
			return;
		}
			
		parameters = getProductQueryParameters( );
			
		
		
		ObjectMapper mapper = new ObjectMapper();
		String json = null;
		try {
			json = mapper.writeValueAsString( parameters );
			YDMAStringUtil.Print( json );
			
		} catch (JsonProcessingException e) {
			
			e.printStackTrace();
		}
		
		
		// Company number and user id come from the logged-in session. The shop code is the same
		// fixed value used by setRoad and the query's dome entry.
		dto.setCompno( YDMASessonUtil.getUserInfo().getCompno() );
		dto.setTitle( textField_1.getText() );
		dto.setParam( json );
		dto.setUserid( YDMASessonUtil.getUserInfo().getUserId() );
		dto.setShopcd("shop0283");
		
		ShoppingMallDao dao = new ShoppingMallDao();
		
		try
		{
		URL imageIconS = getClass().getResource("/icons/24.jpg");				
		Icon IconS1 = new ImageIcon(imageIconS);
		
		
			
		
		if ( status.equals("save") )
		{
			// A nonzero DAO result counts as success; success and failure differ only in the
			// message shown. An exception from the DAO is printed by the catch below, and no
			// message appears.
			int result = dao.insertprodReceiveSet( dto );
			
			if ( result != 0 )
			{
				
				int retValue = 
						JOptionPane.showConfirmDialog(null, "세트 정보를 저장했습니다.", "세트", 
								JOptionPane.DEFAULT_OPTION, 
								JOptionPane.DEFAULT_OPTION, 
								IconS1 );
				
			}
			else
			{
				
				int retValue = 
						JOptionPane.showConfirmDialog(null, "세트 정보저장을 실패했습니다..", "세트", 
								JOptionPane.DEFAULT_OPTION, 
								JOptionPane.DEFAULT_OPTION, 
								IconS1 );				
				
			}
		}
		else if ( status.equals( "modify" ) )
		{
			
		
			// seq is set only by init, so modify requires a set loaded through the set-loading
			// button first.
			if ( seq == null || seq.length() == 0 )
			{
				int retValue = 
						JOptionPane.showConfirmDialog(null, "선택된 세트 정보가 없습니다.다시 확인 부탁드립니다.", "세트", 
								JOptionPane.DEFAULT_OPTION, 
								JOptionPane.DEFAULT_OPTION, 
								IconS1 );		
				
				return;
				
			}
			
			
			int result = dao.updateprodReceiveSet( dto, seq );
			
			if ( result != 0 )
			{
				int retValue = 
						JOptionPane.showConfirmDialog(null, "세트 정보를 수정했습니다.", "세트", 
								JOptionPane.DEFAULT_OPTION, 
								JOptionPane.DEFAULT_OPTION, 
								IconS1 );				
				
			}
			else
			{
				int retValue = 
						JOptionPane.showConfirmDialog(null, "세트 정보 수정에 실패했습니다..", "세트", 
								JOptionPane.DEFAULT_OPTION, 
								JOptionPane.DEFAULT_OPTION, 
								IconS1 );					
				
			}
			
		}
		
		
	}
	catch( Exception e)
	{
		e.printStackTrace();
		return;		
	}
		
		
		
		
		
	
	}
	
	
	/**
	 * Clears the content pane, fixes the size, turns off resizing, resets totalcount and adds
	 * panel 0 (filters) or panel 1 (progress). Index 1 also creates and starts a new worker, so
	 * initialize_progress must have built panel_progress before. Any other index leaves the pane
	 * empty.
	 */
	private void win_change(int panelIndex) {
		
		String[] prodCode = txtProdCodeList.getText().replace("\n", ",").split(",");
		
		this.setModal( true );
		this.getContentPane().removeAll();
		this.setSize( new Dimension(1070, 920  ));			
		this.setResizable(false);
		
		totalcount = 0;
		
		switch (panelIndex) {
			
		case 0:
			
			getContentPane().add(panel_work, BorderLayout.CENTER);
			revalidate();
			repaint();
			setVisible( true );			
			
			
			
			break;
			
		case 1:
			
				getContentPane().add(panel_progress, BorderLayout.CENTER);
				revalidate();
				repaint();
				setVisible( true );				
			
				TaskBackground = new SwingWorker<Void, ProductResultDto>() {
				
					// Runs on the worker thread because getApiProduct calls APIRunable directly.
					// Each page is stored under its page number while holding the lock on
					// resultProdList, progress_count is bumped, and process runs on the event
					// thread through invokeAndWait, which blocks this thread until the log is
					// updated. A page that arrives after cancel first clears the map and is then
					// stored.
					private CompletionHandler<ProductResultDto, Void> callback = new CompletionHandler<ProductResultDto, Void>() {

					@Override
					public void completed(ProductResultDto result, Void attachment) {
						
						
						if ( isCancelled() )
						{
							ProductUpdateDomesinDialog.this.resultProdList.clear();
						}
							
						synchronized (ProductUpdateDomesinDialog.this.resultProdList) {
							
							
							
							
							ProductResultDto productDomesin = result;
							ProductUpdateDomesinDialog.this.resultProdList.put(productDomesin.current_page, productDomesin );
							ProductUpdateDomesinDialog.this.progress_count++;
							
							 
							 try {
								 // An interruption here, such as one from cancel(true), is
								 // rethrown as RuntimeException; APIRunable's outer catch then
								 // passes it to failed.
								 SwingUtilities.invokeAndWait( () -> process(Arrays.asList( productDomesin ) ) );
							 } catch (InterruptedException | InvocationTargetException e) {
								 throw new RuntimeException(e);
							 }

							 
							 YDMAStringUtil.Print( "맵사이즈는 ? " + ProductUpdateDomesinDialog.this.resultProdList.keySet().size()  );
							 
							 // With totalpage 3, page 1 from doInBackground plus pages 2 and 3
							 // bring the key count to 3, and finsh(3) is queued. A page stored
							 // twice under the same key does not raise the count.
							 if (  ProductUpdateDomesinDialog.this.resultProdList.keySet().size() == ProductUpdateDomesinDialog.this.totalpage )
							 {						 
								 SwingUtilities.invokeLater( () -> finsh( ProductUpdateDomesinDialog.this.totalpage ) );
							 }
							 
						}							 
												
						
				
						

					}

						// Drops every page gathered so far, page 1 included, and logs the message.
						// doInBackground's loop still goes on to the next page.
						@Override
					public void failed(Throwable exc, Void attachment) {
						resultProdList.clear();;
						YDMAStringUtil.Print(  exc.getMessage() );
						YDMAStringUtil.Print( "실패 콜백 완료" );
				
					}
				};
				

				
				
				// Runs off the event thread. It reads the form, fetches page 1 with the totals,
				// sets the bar maximum to the item total, and then fetches pages 2 to totalpage
				// one after another through the callback. Widget updates go through invokeLater.
				// When getFirstApiProduct returns its empty result, total_page is "0", so finsh(1)
				// runs at once and the loop is skipped.
				@Override
				protected Void doInBackground() throws Exception {
			

					
					SwingUtilities.invokeLater( () -> progressBar.setStringPainted( true ) );
					resultProdList.clear();
					setText( "-------- 상품 가져오기를 시작합니다 -----------" );
					
					ProductUpdateDomesinDialog.this.parameters = getProductQueryParameters( );

					
					
					ProductResultDto productDomesin = getFirstApiProduct(  1, ProductUpdateDomesinDialog.this.parameters );
					
		
				
				
					totalpage = YDMAStringUtil.convertToInt( productDomesin.total_page );
					
					String title = String.format( "총페이지 :%s 페이지 , 총데이타 수: %s 건 입니다.", productDomesin.total_page,  productDomesin.total_count );
					
					// parseInt throws on non-numeric text, which ends the worker with an
					// exception. The maximum counts items, not pages, to match the item totals
					// that process and finsh set.
					int maximum = Integer.parseInt(productDomesin.total_count);
					SwingUtilities.invokeLater( () -> progressBar.setMaximum( maximum ) );
					
					setText( title );
					
					// Page 1 is stored under "1" even when getFirstApiProduct left current_page
					// unset.
					resultProdList.put("1", productDomesin );
				
					
					// With one page or none, page 1 is the whole result, so finish is queued at
					// once and the callback's page-count test never runs. setProgress(1) with an
					// int literal binds to SwingWorker's own setProgress(int), not the Integer
					// overload below.
					if ( productDomesin.total_page.equals("1") == true || productDomesin.total_page.equals("0") == true )
					{
						setProgress( 1 );
						SwingUtilities.invokeLater( () -> finsh( 1 ) );
					}
					else
					{
						setText( "1페이지 가져오기를 완료 했습니다.");		
					}
					
					
					
					
					// Pages are fetched in order on this thread: 250 items give totalpage 3, and
					// the loop runs for pages 2 and 3. Cancel is noticed only between pages.
					for (int k = 2; k <= totalpage; k++)
					{

	
						getApiProduct( k, parameters,  callback );
						
						if ( isCancelled() )
						{
							resultProdList.clear();
							return null;
						}	
					}
		
					
	
					
					
					return null;
				

				}
				
				
				// Runs on the event thread. It recounts items over every stored page instead of
				// using the running totalcount, shows that total on the bar, swaps the cancel icon
				// for the done icon, and hands resultProdList, the query parameters and catNm to
				// the listener of the dialog that get() returns. val plays no part in the count.
				protected void finsh(int val) {
					
					totalcount = 0;
					
					for ( String idx : resultProdList.keySet() )
					{
				
						ProductResultDto result = resultProdList.get( idx );
						
						totalcount += result.items.size();						
		
					}		
					
					
					progressBar.setValue( totalcount );
					progressBar.setStringPainted( true );
					
					
					String text = "도매의신에서  상품 데이타를 가져오기를 완료 했습니다.";
					txtLog.append( text + "\n");
					txtLog.setCaretPosition(txtLog.getDocument().getLength());		
					
					URL imageIconS = getClass().getResource("/icons/N완료S.png");	
					ImageIcon imageIconS1 = new ImageIcon(imageIconS);
							
					btnCancle.setIcon( imageIconS1 );
					
					
					
					
					ProductUpdateDomesinDialog.get().iShopDosinDataListener.onDataBind(resultProdList, null, parameters, catNm);						
					  
				}

				// Overloads SwingWorker's final setProgress(int). Java picks this version only for
				// an Integer argument, because an int argument matches the inherited method
				// without boxing. It shows the value on the bar with a percent sign.
				protected void setProgress(Integer result) {
					
					Integer value = result;
					
					SwingUtilities.invokeLater( new Runnable() {
						
						@Override
						public void run() {
							progressBar.setValue( value );
							progressBar.setString( String.valueOf( value) + "%" );			
						}
					});
			
				}
		
				// Queues the log append on the event thread, so doInBackground can call it; moving
				// the caret keeps the newest line in view.
				protected synchronized void setText(String message) {
					
					SwingUtilities.invokeLater( new Runnable() {
						
						@Override
						public void run() {
							txtLog.append(message + "\n");				
							txtLog.setCaretPosition(txtLog.getDocument().getLength());							
						}
					});				
	
				}
				
			
			
  
				// The callback calls this directly on the event thread instead of through publish.
				// The log line uses progress_count, not current_page, so page 2 shows as 2 only
				// because progress_count was bumped from 1 just before. Each item is logged as
				// [icode] name, and its count is added to totalcount for the bar.
				@Override
				protected synchronized void process(List<ProductResultDto> chunks) {
	
					for( ProductResultDto result : chunks )
					{
						
							int current_page = YDMAStringUtil.convertToInt( result.current_page );
							
							String text = String.format( "%s 페이지를 가져왔습니다. ", progress_count );									
							
							txtLog.append(text + "\n");					
							txtLog.setCaretPosition(txtLog.getDocument().getLength());	
					
							
							totalcount += result.items.size();
							
							for ( ProductItemDto item : result.items  )
							{
								String code = "[" + item.getIcode() + "]" + " " + item.getIname(); 
								
								txtLog.append(code + "\n");					
								txtLog.setCaretPosition(txtLog.getDocument().getLength());				
								
							}						
						}

					progressBar.setStringPainted( true );
					progressBar.setValue( totalcount );
					
					panel_progress.revalidate();
					panel_progress.repaint();
				}
			};		
					
		    	
		    	TaskBackground.execute();
		break;
		}
		
	}
	
	
	/**
	 * Forwards to the listener of the dialog that get() returns, passing null as the listener
	 * argument.
	 */
	IShopDosinDataListener onCallbackData = new IShopDosinDataListener() {
		
		@Override
		public void onDataBind(Map<String, ProductResultDto> datalist, Object listener, Map<String, String> parameters, String catNm) {
			ProductUpdateDomesinDialog.get().iShopDosinDataListener.onDataBind(datalist, null, parameters, catNm);
			
		}
	};
	private JTextField textField;
	private JButton btnNewButton_2;
	private JTextField textField_1;
	private JRadioButton rdbtnNewRadioButton_3;
	private JRadioButton rdbtnNewRadioButton_4;
	private JLabel label;
	private JTextField txtDelvCostMin;
	private JTextField txtDelvCostMax;
	private JTextField txtReturnDelvCostMin;
	private JTextField txtReturnDelvCostMax;
	private JLabel lblNewLabel_5;
	private JLabel lblNewLabel_6;

	
	/**
	 * Target type for each element of a product's shop_cid_info JSON array, which Jackson fills
	 * through the setters. With Jackson's default settings a key outside cid, shopcd and the two
	 * esm_ fields makes readValue throw.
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
	 * Builds page "page" at 100 items per page together with the totals. It first asks
	 * ShopProductDao for the matching count; an empty count returns zero pages and no items. items
	 * points at the growing list before the loop, so an exception partway through is printed and
	 * the items mapped so far are still returned.
	 */
	public ProductResultDto getFirstApiProduct(int page, Map<String, String> parameters ) {		
		

		
		ProductResultDto prodresult = new ProductResultDto();
		List<ProductItemDto> proditems = new ArrayList<>();		
		
	
		try {						
			
			prodresult.total_page = "0";
			prodresult.total_count = "0";
			prodresult.items = proditems;
			
			String count = ShopProductDao.get().getCountShopProdInfoForUpdate( parameters );
			
			if( count.equals(  "" ) )
				return prodresult;
			
			
			// pages of 100 items, a partial last page counts as a page
			prodresult.total_page = Integer.toString( (int) Math.ceil( Integer.parseInt( count )/ 100.0 ) );
			prodresult.total_count = count;
			prodresult.current_page = Integer.toString( page );
			
			
			List<ShopProductDto> prodList = ShopProductDao.get().getShopProductInfoForUpdate( parameters, 100, page  );
			


				// setIcode is called twice per product, and the second call wins, so icode holds
				// the company goods code.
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
						
					
					// Category depth is the deepest non-empty class code: with class_cd4 empty and
					// class_cd3 "X", depth is 3 and cid is "X". If all four are empty, neither
					// value is set.
					if ( proddto.getClass_cd4().equals("") == false  )
					{
						dto.setCate_depth("4");
						dto.setCid(proddto.getClass_cd4());
					}
					else if ( proddto.getClass_cd3().equals("") == false  )
					{
						dto.setCate_depth("3");
						dto.setCid(proddto.getClass_cd3());
					}
					else if ( proddto.getClass_cd2().equals("") == false  )
					{
						dto.setCate_depth("2");
						dto.setCid(proddto.getClass_cd2());
					}
					else if ( proddto.getClass_cd1().equals("") == false  )
					{					
						dto.setCate_depth("1");
						dto.setCid(proddto.getClass_cd1());
					}
					
					String json = proddto.getShop_cid_info();
					
					ObjectMapper mapper = new ObjectMapper();
		
					ShopCateItem[] response = mapper.readValue(json, ShopCateItem[].class);
				
					for( ShopCateItem  shopCateItem : response )
					{
						
						if ( shopCateItem.cid.equals("") )
							continue;					
						
						
						// Each recognised shop code sends that element's cid, plus the matching
						// esm_ value for two of the codes, to its own setter. Elements with any
						// other code, or with an empty cid, are skipped.
						switch( shopCateItem.shopcd  )
						{
							case "shop0003" :
								dto.setEs_11st( shopCateItem.getCid() );
								break;


							case "shop0004" :
								dto.setEs_interpark( shopCateItem.getCid() );
								break;
								
								
							case "shop0055" :
								dto.setEs_storefarm( shopCateItem.getCid() );
								break;

							case "shop0067" :
								dto.setEs_auction( shopCateItem.getCid() );
								dto.setEsm_auction(  shopCateItem.getEsm_auction() );
								break;
								
							case "shop0068" :
								dto.setEs_gmarket(shopCateItem.getCid() );
								dto.setEsm_gmarket( shopCateItem.getEsm_gmarket() );	
								break;	
								
							case "shop0075" :
								dto.setEs_coupang(shopCateItem.getCid());
								break;						
						}
						
					}				

					
					dto.setText_option(proddto.getText_option());
					dto.setMaker(proddto.getMaker());
					dto.setIcountry(proddto.getOrigin());
					dto.setStatus(proddto.getStatus());
					dto.setTax(proddto.getTax_yn());
					dto.setDelivery_type(  proddto.getDelv_type() );
					dto.setDelivery_amount( proddto.getDelv_cost() );
					dto.setPrice( proddto.getGoods_cost() );
					dto.setPrice( proddto.getGoods_cost() );
					dto.setPrice_consumer(proddto.getGoods_consumer_price());
					dto.setIslimit(proddto.getIslimit());
					dto.setLimit_price(proddto.getLimit_price());
					dto.setIs_overseas( proddto.getIs_overseas() );
					dto.setAdult(proddto.getAdult());
					dto.setIsreturn(proddto.getIsreturn());
					
			
					dto.setItype( proddto.getItype() );
					
					
					// Ten image paths kept by position, with the main image first and empty
					// entries left in place.
					String[] img = new String[10];
						img[0] =  proddto.getImg_path();
						img[1] =  proddto.getImg_path1();
						img[2] =  proddto.getImg_path2();
						img[3] =  proddto.getImg_path3();
						img[4] =  proddto.getImg_path4();
						img[5] =  proddto.getImg_path5();
						img[6] =  proddto.getImg_path6();
						img[7] =  proddto.getImg_path7();
						img[8] =  proddto.getImg_path8();
						img[9] =  proddto.getImg_path9();
					
					dto.setImg(img);
					
					dto.setContent(proddto.getGoods_remarks());
					
					
					dto.setCert_type(proddto.getCert_type());
					dto.setCert(proddto.getCert());
					dto.setCert_no(proddto.getCertno());
					
					
					
					dto.setGosi_code(proddto.getProp1_cd());
					
					
					// The twenty-two property values are copied by position into gosi1 to gosi22.
					dto.setGosi1( proddto.getProp_val1() );
					dto.setGosi2( proddto.getProp_val2() );
					dto.setGosi3( proddto.getProp_val3() );
					dto.setGosi4( proddto.getProp_val4() );
					dto.setGosi5( proddto.getProp_val5() );
					dto.setGosi6( proddto.getProp_val6() );
					dto.setGosi7( proddto.getProp_val7() );
					dto.setGosi8( proddto.getProp_val8() );
					dto.setGosi9( proddto.getProp_val9() );
					dto.setGosi10( proddto.getProp_val10() );
					dto.setGosi11( proddto.getProp_val11() );
					dto.setGosi12( proddto.getProp_val12() );
					dto.setGosi13( proddto.getProp_val13() );
					dto.setGosi14( proddto.getProp_val14() );
					dto.setGosi15( proddto.getProp_val15() );
					dto.setGosi16( proddto.getProp_val16() );
					dto.setGosi17( proddto.getProp_val17() );
					dto.setGosi18( proddto.getProp_val18() );
					dto.setGosi19( proddto.getProp_val19() );
					dto.setGosi20( proddto.getProp_val20() );
					dto.setGosi21( proddto.getProp_val21() );
					dto.setGosi22( proddto.getProp_val22() );
					
					dto.setPa_gmarket( proddto.getGmcategnm() );
					
					dto.setDelivery_qty(proddto.getDelv_qty());
					
					proditems.add(dto);	
					
				}
				prodresult.items = proditems;
						
							
							
		}
		catch( Exception e)
		{
			e.printStackTrace();
		}
		
		return prodresult;
	}
	
	/**
	 * Holds one page request. Its run is a plain method, not a Runnable, and executes on the
	 * caller's thread. It does the same field mapping as getFirstApiProduct for a later page,
	 * without the count query.
	 */
	private static class APIRunable {
		
		
		int page;
		Map<String, String> parameters;		
		CompletionHandler<ProductResultDto, Void> callback;
		
		public APIRunable( int page, Map<String, String> parameters, CompletionHandler<ProductResultDto, Void> callback ) {
			
			
			this.page = page;
			this.parameters = parameters;
			this.callback = callback;			
		}
		
		
		public void run() {
			
			
			
			try
			{
				ProductResultDto prodresult = new ProductResultDto();
				List<ProductItemDto> proditems = new ArrayList<>();		
								
				prodresult.current_page = Integer.toString( page );
				
				
			// A mapping error is printed, and the page is still reported through completed with
			// the items mapped so far. Only an exception that escapes this, including one thrown
			// by completed itself, goes to failed.
			try {						
					
					List<ShopProductDto> prodList = ShopProductDao.get().getShopProductInfoForUpdate( parameters, 100, page  );
					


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
								
							
							if ( proddto.getClass_cd4().equals("") == false  )
							{
								dto.setCate_depth("4");
								dto.setCid(proddto.getClass_cd4());
							}
							else if ( proddto.getClass_cd3().equals("") == false  )
							{
								dto.setCate_depth("3");
								dto.setCid(proddto.getClass_cd3());
							}
							else if ( proddto.getClass_cd2().equals("") == false  )
							{
								dto.setCate_depth("2");
								dto.setCid(proddto.getClass_cd2());
							}
							else if ( proddto.getClass_cd1().equals("") == false  )
							{					
								dto.setCate_depth("1");
								dto.setCid(proddto.getClass_cd1());
							}
							
							String json = proddto.getShop_cid_info();
							
							ObjectMapper mapper = new ObjectMapper();
				
							ShopCateItem[] response = mapper.readValue(json, ShopCateItem[].class);
						
							for( ShopCateItem  shopCateItem : response )
							{
								
								if ( shopCateItem.cid.equals("") )
									continue;					
								
								
								switch( shopCateItem.shopcd  )
								{
									case "shop0003" :
										dto.setEs_11st( shopCateItem.getCid() );
										
										break;


									case "shop0004" :
										dto.setEs_interpark( shopCateItem.getCid() );
										break;
										
										
									case "shop0055" :
										dto.setEs_storefarm( shopCateItem.getCid() );										
										break;

									case "shop0067" :
										dto.setEs_auction( shopCateItem.getCid() );
										dto.setEsm_auction(  shopCateItem.getEsm_auction() );
										break;
										
									case "shop0068" :
										dto.setEs_gmarket(shopCateItem.getCid() );
										dto.setEsm_gmarket( shopCateItem.getEsm_gmarket() );	
										break;	
										
									case "shop0075" :
										dto.setEs_coupang(shopCateItem.getCid());
										break;						
								}
								
							}				

						
							dto.setText_option(proddto.getText_option());
							dto.setMaker(proddto.getMaker());
							dto.setIcountry(proddto.getOrigin());
							dto.setStatus(proddto.getStatus());
							dto.setTax(proddto.getTax_yn());
							dto.setDelivery_type(  proddto.getDelv_type() );
							dto.setDelivery_amount( proddto.getDelv_cost() );
							dto.setPrice( proddto.getGoods_cost() );
							dto.setPrice( proddto.getGoods_cost() );
							dto.setPrice_consumer(proddto.getGoods_consumer_price());
							dto.setIslimit(proddto.getIslimit());
							dto.setLimit_price(proddto.getLimit_price());
							dto.setIs_overseas( proddto.getIs_overseas() );
							dto.setAdult(proddto.getAdult());
							dto.setIsreturn(proddto.getIsreturn());
							
					
							dto.setItype( proddto.getItype() );
							
							
							String[] img = new String[10];
								img[0] =  proddto.getImg_path();
								img[1] =  proddto.getImg_path1();
								img[2] =  proddto.getImg_path2();
								img[3] =  proddto.getImg_path3();
								img[4] =  proddto.getImg_path4();
								img[5] =  proddto.getImg_path5();
								img[6] =  proddto.getImg_path6();
								img[7] =  proddto.getImg_path7();
								img[8] =  proddto.getImg_path8();
								img[9] =  proddto.getImg_path9();
							
							dto.setImg(img);
							
							dto.setContent(proddto.getGoods_remarks());
							
							
							dto.setCert_type(proddto.getCert_type());
							dto.setCert(proddto.getCert());
							dto.setCert_no(proddto.getCertno());
							
							
							
							dto.setGosi_code(proddto.getProp1_cd());
							
							
							dto.setGosi1( proddto.getProp_val1() );
							dto.setGosi2( proddto.getProp_val2() );
							dto.setGosi3( proddto.getProp_val3() );
							dto.setGosi4( proddto.getProp_val4() );
							dto.setGosi5( proddto.getProp_val5() );
							dto.setGosi6( proddto.getProp_val6() );
							dto.setGosi7( proddto.getProp_val7() );
							dto.setGosi8( proddto.getProp_val8() );
							dto.setGosi9( proddto.getProp_val9() );
							dto.setGosi10( proddto.getProp_val10() );
							dto.setGosi11( proddto.getProp_val11() );
							dto.setGosi12( proddto.getProp_val12() );
							dto.setGosi13( proddto.getProp_val13() );
							dto.setGosi14( proddto.getProp_val14() );
							dto.setGosi15( proddto.getProp_val15() );
							dto.setGosi16( proddto.getProp_val16() );
							dto.setGosi17( proddto.getProp_val17() );
							dto.setGosi18( proddto.getProp_val18() );
							dto.setGosi19( proddto.getProp_val19() );
							dto.setGosi20( proddto.getProp_val20() );
							dto.setGosi21( proddto.getProp_val21() );
							dto.setGosi22( proddto.getProp_val22() );
							
							dto.setPa_gmarket( proddto.getGmcategnm() );
							
							dto.setDelivery_qty(proddto.getDelv_qty());
							
							proditems.add(dto);	
							
						}
						prodresult.items = proditems;
								
									
									
				}
				catch( Exception e)
				{
					e.printStackTrace();
				}
				
						prodresult.items = proditems;
						callback.completed( prodresult, null);
						
			}
			catch( Exception e)
			{
				callback.failed(e, null);
			}			
			
		}
	}
	
	/**
	 * Synchronized on the dialog, it loads the page on the calling thread. The passed parameters
	 * are not used: the query is rebuilt from the current form for each page.
	 */
	public synchronized void getApiProduct(int page, Map<String, String> parameters,
			CompletionHandler<ProductResultDto, Void> callback ) {
		
		
		APIRunable api = new APIRunable(page, getProductQueryParameters( ), callback);
		api.run();
	}	
}
