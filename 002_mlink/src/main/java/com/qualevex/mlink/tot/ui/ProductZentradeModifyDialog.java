/*
 * Lets the user fetch recently changed supplier products for the fixed shop id "shop9995", check
 * them against local data, and log which products changed; it also counts modified and
 * discontinued products and hands them on to a send dialog. The dialog is opened from an SWT shell
 * through the static show method, which keeps one instance that get and close use. The constructor
 * defers building the panels to the event thread, and win_change then swaps between a search panel
 * (index 0) and a progress panel (index 1). Showing index 1 starts a SwingWorker that downloads
 * page 1 of the remote product list into resultProdList and then, on the event thread, has process
 * log the items and finsh compare them.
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
import com.qualevex.mlink.shop.zentrade.ZentradeCommon;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.awt.Color;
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
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;

import javax.swing.BorderFactory;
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
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.jdatepicker.impl.JDatePanelImpl;
import org.jdatepicker.impl.JDatePickerImpl;
import org.jdatepicker.impl.UtilDateModel;

/**
 * Modal Swing dialog whose owner is a bare AWT Frame, so it can be raised from SWT code; one
 * instance at a time is held in the static field.
 */
public class ProductZentradeModifyDialog  extends JDialog {
	/**
	 * Set by show and cleared by close; get returns null before show or after close has run.
	 */
	static ProductZentradeModifyDialog instance = null;
	/**
	 * Listener passed to show; onCallbackData forwards data to it through the static instance.
	 */
	IShopDosinModifyListener iShopDosinDataListener;
	
	public static ProductZentradeModifyDialog get()
	{
		return instance;
		
	}
	/**
	 * Queues the disposal on the Swing event thread, which first sleeps for one second, so the
	 * dialog stays up briefly and the event thread is blocked for that second; show must have set
	 * instance beforehand or the queued code has nothing to dispose.
	 */
	public static void close() throws InvocationTargetException, InterruptedException  {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}instance.dispose();instance = null;}
		});
	}
	/**
	 * Downloaded result pages keyed by page number as text; the worker stores page 1 under "1",
	 * finsh walks every entry, and cancel and failure paths clear it.
	 */
	Map<String,ProductResultDto> resultProdList = new HashMap<String,ProductResultDto>();
	/**
	 * Read by the cancel handler, finsh, getApiProduct and the worker callback; the cancel handler
	 * checks it for null first.
	 */
	ExecutorService executorService = null;
	Map<String,String> parameters = null;
	/**
	 * Page count reported by the first response; reset to 0 by the search button before each run.
	 */
	int totalpage =0;
	int progress_count = 1;
	/**
	 * Items compared so far in finsh; drives the progress value, and win_change and finsh reset it
	 * to 0.
	 */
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
	ShopRadioButton rdoTax;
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
	 * Total item count reported by the API for the current run, shared between doInBackground,
	 * finsh and the progress bar maximum.
	 */
	int count = 0;
	/**
	 * Range codes passed to CalendarUtil.getDate; each value matches a case there, and 0 falls
	 * through to the default case, which means today to today.
	 */
	private static final int DATE_오늘 =  0;
	private static final int DATE_어제 =  1;
	private static final int DATE_7일 = 2;
	private static final int DATE_15일 = 3;
	private static final int DATE_1개월 = 4;
	private static final int DATE_3개월 = 5;
	private static final int DATE_6개월 = 6;
	private static final int DATE_1년 =  7;
	/**
	 * Special code that makes getDate return a fixed wide range instead of one measured back from
	 * today.
	 */
	private static final int DATE_전체 =  9999;
	private Vector<String> cat_column = new Vector<String>();
	DefaultTableModel cat_model;
	Vector<String> cat_row;
	/**
	 * Worker for the current progress run; a new one is built on every switch to panel 1, and the
	 * cancel button cancels whichever is current.
	 */
	SwingWorker<Void, ProductResultDto> TaskBackground;
	
	/**
	 * Plain holder for a from/to date pair; months use Calendar numbering, where January is 0,
	 * which is what the date models' setDate calls expect.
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
			return "CalendarDto{" + "from_year=" + from_year + ", from_month=" + from_month + ", from_day=" + from_day + ", to_year=" + to_year + ", to_month=" + to_month + ", to_day=" + to_day + '}';
		}
		
		
	}
	private static class CalendarUtil{
		/**
		 * Both ends start at the current moment and only the from end is moved back by the chosen
		 * code, so for code 2 from is seven days before to, and for code 4 it is the same day one
		 * month earlier; unknown codes, including 0, leave both at today.
		 */
		public static CalendarDto getDate(int day){
			CalendarDto calendarDto = new CalendarDto();
			Calendar oCalendar_from = Calendar.getInstance();
		 	Calendar oCalendar_to = Calendar.getInstance();
		 	switch(day){
				case 1:
					oCalendar_from.add(Calendar.DATE,  -1);
					break;
				case 2:
					oCalendar_from.add(Calendar.DATE , -7);
					break;
				case 3:
					oCalendar_from.add(Calendar.DATE,   -15);
					break;
				case 4:
					oCalendar_from.add(Calendar.MONTH , -1);
					break;
				case 5:
					oCalendar_from.add(Calendar.MONTH,   -3);
					break;
				case 6:
					oCalendar_from.add(Calendar.MONTH,   -6);
					break;
				case 7:
					oCalendar_from.add(Calendar.YEAR , -1);
					break;
				// Returns early so the fixed range is not overwritten by the calendar reads below.
				case 9999:
					calendarDto.from_year = 2010;
					calendarDto.from_month = Calendar.JANUARY;
					calendarDto.from_day   = 1;
					calendarDto.to_year = 2099;
					calendarDto.to_month = Calendar.DECEMBER;
					calendarDto.to_day   = 31;
					return calendarDto;
				default: {
					break;
				}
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
	 * Attaches an SWT Composite to the shell and returns a new, separate AWT Frame that serves
	 * only as the dialog's owner.
	 */
	public static Frame getFrame(Shell shell)
	{
		new Composite(shell, SWT.NO_BACKGROUND);
		return new Frame();
	}
	/**
	 * Replaces any previous instance reference; the new dialog builds its panels later on the
	 * event thread, so get returns an instance whose fields may still be empty right after show
	 * returns.
	 */
	public static void show(Shell shell,IShopDosinModifyListener iShopDosinDataListener)
	{
		instance = new ProductZentradeModifyDialog(shell,iShopDosinDataListener);
	}
	/**
	 * Layout work is posted to the event queue, so initialize and the first win_change run after
	 * the constructor returns; the sizes set here and before pack are overridden when win_change
	 * sets 1070x878.
	 */
	public ProductZentradeModifyDialog(Shell shell,IShopDosinModifyListener iShopDosinDataListener) {
		super(getFrame(shell),"젠트레이드 수정사항가져오기",true);
		this.iShopDosinDataListener =iShopDosinDataListener;
		setSize(new java.awt.Dimension(1070,878));
		java.awt.EventQueue.invokeLater(new Runnable() {
		    @Override
			public void run() {
		    setSize(new java.awt.Dimension(1070,350));
			setTitle("젠트레이드 수정사항가져오기");
			setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			setAlwaysOnTop(false);
			pack();
			initialize();
		    }
		});
	}

	/**
	 * Formats and parses the date picker text as yyyy-MM-dd; getProductQueryParameters and the
	 * day-range check read this text, so changing the pattern changes what the API receives.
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
	 * Builds a fresh progress panel every time a search starts, replacing the previous log, bar
	 * and cancel button, so each run starts with an empty log.
	 */
	private void initialize_progress() {
		panel_progress = new JPanel();
			panel_progress.setLayout(null);
			pnlMessage =  new JPanel();
			pnlMessage.setBounds(14,26,1027,600);
			panel_progress.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"처리상태..."));
			panel_progress.add(pnlMessage);
			pnlMessage.setLayout(new GridLayout(1, 1));
			txtLog = new JTextArea();
			txtLog.setRows(2);
			txtLog.setBounds(1,0,1052,300);
			txtLog.setFont(new java.awt.Font("Gulim",java.awt.Font.BOLD,20));
			txtLog.setForeground(java.awt.Color.BLUE);
			JScrollPane scrollPane = new JScrollPane(txtLog);
			pnlMessage.add(scrollPane);
			pnlProgress = new JPanel();
			pnlProgress.setBounds(3,642,1041,64);
			pnlProgress.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"진행상태"));
			panel_progress.add(pnlProgress);
			pnlProgress.setLayout(null);
			progressBar = new JProgressBar();
			progressBar.setBounds(14,18, 1015,33);
			pnlProgress.add(progressBar);
			pnlBottom =  new JPanel();
			pnlBottom.setBounds(4,707,1042,72);
			panel_progress.add(pnlBottom);
			pnlBottom.setLayout(null);
			URL imageURLS2 = getClass().getResource("/icons/N취소S.png");
			ImageIcon  IconS2 = new ImageIcon(imageURLS2);
			btnCancle = new JButton(IconS2);
			btnCancle.setBackground(SystemColor.info);
			btnCancle.setBounds(828, 3, 296, 61);
			btnCancle.setContentAreaFilled(false);
			btnCancle.setFocusPainted(false);
			btnCancle.setBorderPainted(false);
			pnlBottom.add(btnCancle);
			// The same button is relabelled with a completion icon by finsh, but its handler is
			// unchanged, so after a finished run it still cancels the finished worker and returns
			// to the search panel.
			btnCancle.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
						   // cancel(true) interrupts the worker thread if it is still running; the
						   // results are cleared at once, while the executor shutdown and panel
						   // switch are posted to the event thread.
						   TaskBackground.cancel(true);
						   resultProdList.clear();
						java.awt.EventQueue.invokeLater(new Runnable() {							
								public void run() {
									if(executorService != null) {
										if(!executorService.isShutdown()) {
											executorService.shutdownNow();
										}
									}
									// Returns to the search panel, which also resets totalcount
									// through win_change.
									win_change(0);
								}
						});
					}
				});
	}
	
	/**
	 * Builds the search panel with absolute positioning; the date pickers and range buttons must
	 * exist before initialize_event attaches listeners to them and sets the initial dates.
	 */
	private void initialize() {
		model_From = new UtilDateModel();
		model_To = new UtilDateModel();
		panel_work = new JPanel();
		panel_work.setBackground(UIManager.getColor("Button.background"));
		panel_work.setLayout(null);
		JPanel panel_2 =	new JPanel();
		panel_2.setBounds(22, 10, 1031, 108);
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
		datePickerFrom = new JDatePickerImpl(datePanel_From,new DateLabelFormatter());
		datePickerFrom.getJFormattedTextField().setBackground(SystemColor.controlLtHighlight);
		datePickerFrom.getJFormattedTextField().setFont(new java.awt.Font("맑은 고딕",java.awt.Font.PLAIN,16));
		datePickerFrom.setBackground(SystemColor.info);
		datePickerFrom.setBounds(154, 25,127,30);
		datePanel_To = new JDatePanelImpl(model_To, p);
		datePickerTo = new JDatePickerImpl(datePanel_To, new DateLabelFormatter());
		datePickerTo.getJFormattedTextField().setBackground(SystemColor.controlLtHighlight);
		datePickerTo.getJFormattedTextField().setFont(new java.awt.Font("맑은 고딕",java.awt.Font.PLAIN,16));
		datePickerTo.setBackground(Color.WHITE);
		datePickerTo.setBounds(317,25,127,30);
		panel_2.add(datePickerFrom);
		panel_2.add(datePickerTo);
		JLabel label = new JLabel("~");
		label.setBounds(293, 25, 12, 18);
		panel_2.add(label);
		URL imageURLS1 = getClass().getResource("/icons/g_cal1.png");
		ImageIcon  IconS1 = new ImageIcon(imageURLS1);
		btnToday = new JButton("오늘");
		btnToday.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btnToday.setBackground(Color.BLACK);
		btnToday.setForeground(Color.BLACK);
		btnToday.setFont(new java.awt.Font("맑은 고딕",java.awt.Font.PLAIN,14));
		btnToday.setBackground(new Color(240,240,240));
		btnToday.setBounds(600,26,80,27);
		panel_2.add(btnToday);
		btnToday.setFocusPainted(false);
		btnYesterDay = new JButton("어제");
		btnYesterDay.setFont(new java.awt.Font("맑은 고딕",java.awt.Font.PLAIN,14));
		btnYesterDay.setBackground(new Color(240,240,240));
		btnYesterDay.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btnYesterDay.setForeground(Color.BLACK);
		btnYesterDay.setBounds(680,26,80,27);
		panel_2.add(btnYesterDay);
		btnYesterDay.setFocusPainted(false);
		btn7Day = new JButton("1주일");
		btn7Day.setFont(new java.awt.Font("맑은 고딕",java.awt.Font.PLAIN,14));
		btn7Day.setBackground(new Color(240,240,240));
		btn7Day.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
		btn7Day.setForeground(Color.BLACK);
		btn7Day.setBounds(760,26,80,27);
		panel_2.add(btn7Day);
		btn7Day.setFocusPainted(false);
		JLabel label_1 = new JLabel("일      자");
		label_1.setFont(new java.awt.Font("맑은 고딕",java.awt.Font.BOLD,16));
		label_1.setBounds(29,25,75,30);
		panel_2.add(label_1);
		URL imageURLS2 = getClass().getResource("/icons/N검색S.png");
		ImageIcon  IconS2 = new ImageIcon(imageURLS2);
		btnSearch = new JButton(IconS2);
		btnSearch.setFont(new java.awt.Font("Malgun Gothic",java.awt.Font.BOLD,18));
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
		panel.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "※ 수정대상 검색", TitledBorder.LEADING, TitledBorder.TOP, new java.awt.Font("맑은 고딕", java.awt.Font.PLAIN, 20), new Color(0, 0, 0)));
		JLabel lblNewLabel = new JLabel("");
		lblNewLabel.setBounds(12, 10, 128, 23);
		lblNewLabel.setFont(new java.awt.Font("맑은 고딕",java.awt.Font.PLAIN,16));
		panel.add(lblNewLabel);
		
		// Choice of how sendProductEdit marks the products: "" leaves their send status unchanged,
		// "D" marks them for deletion and "U" for delete-then-register.
		rdoProductitem = new ShopRadioButton( Arrays.asList(new CodeItem[] {
				new CodeItem("", "일반", "326, 39, 121, 23"),
				new CodeItem("D", "삭제하기", "326, 66, 121, 23"),
				new CodeItem("U", "삭제후등록", "326, 93, 121, 23")
				}),panel,0,"");
		
		lblNewLabel_2 = new JLabel("수정 상품");
		lblNewLabel_2.setBounds(12, 43, 80, 15);
		panel.add(lblNewLabel_2);
		lblNewLabel_1 = new JLabel("품/단종 상품");
		lblNewLabel_1.setBounds(12, 68, 80, 15);
		panel.add(lblNewLabel_1);
		lblNewLabel_3 = new JLabel();
		lblNewLabel_3.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
		lblNewLabel_3.setBounds(100, 43, 80, 15);
		panel.add(lblNewLabel_3);
		lblNewLabel_4 = new JLabel();
		lblNewLabel_4.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
		lblNewLabel_4.setBounds(100, 68, 80, 15);
		panel.add(lblNewLabel_4);
		btnNewButton = new JButton("수정대상검색");
		btnNewButton.setBounds(12, 93, 168, 23);
		panel.add(btnNewButton);
		btnNewButton.addActionListener(new ActionListener(){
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
		btnNewButton_1.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				sendProductEdit();
			}
		});
		
		// Loaded before the events are bound; getShopdtl returns null if the lookup throws, and
		// getProductQueryParameters reads the shop id and API key from this object.
		shopdto = getShopdtl();
		// Event Binding
		initialize_event();
		// Called last, after all components exist, so the first win_change shows a fully built
		// search panel; the modal setVisible inside it blocks this queued task until the dialog is
		// hidden.
		initialize_bind();
		// InitWindow Start...
		win_change(0);
	}
	
	/**
	 * Kept in a field so the SWT Runnable can reach the list; that Runnable reads the field when
	 * it runs, not when it is queued.
	 */
	private List<ShopProductDto> parents_original = null;
	/**
	 * Loads the shop's products with empty filters, fills in category ids, optionally overwrites
	 * every item's send status from the radio choice, and opens the send dialog on the SWT display
	 * thread; errors are printed and the method stops.
	 */
	protected void sendProductEdit() {
				try {
					parents_original = ShopProductDao.get().getShopProductInList("shop9995", "", "", "", "", "", "", 0, 0, "", "",  "",0);
					 parents_original = MLinkCommon.get().getCategorysShopCidSetting(parents_original, parents_original);
					 // An empty or null list means no candidates were found yet, so the user is
					 // told to run the target search first and nothing is sent.
					 if(parents_original == null || parents_original.size() == 0 ) {
							URL imageURLS1 = getClass().getResource("/icons/24.jpg");
							javax.swing.Icon  IconS1 = new ImageIcon(imageURLS1);
							JOptionPane.showConfirmDialog(null, "검색된 내용이 없습니다. 수정대상검색을 완료하신 후에 진행하여주시기 바랍니다.","상품송신",JOptionPane.DEFAULT_OPTION,JOptionPane.PLAIN_MESSAGE,IconS1 );
			        		return;
					 }
					String code = rdoProductitem.getSelectCode();
					// Status is written to every product in the list, not just some of them; "D"
					// writes 2000 and "U" writes 6200.
					if(!code.equals("")) {
						if (code.equals("D")) {
							for(ShopProductDto dto: parents_original) {
								dto.setSendstats(String.valueOf(2000));
							}
						} else if (code.equals("U")) {
							for(ShopProductDto dto: parents_original) {
								dto.setSendstats(String.valueOf(6200));
							}
						}
					}
					
					
					// The send dialog is an SWT dialog, so it is opened through the SWT Display
					// queue rather than on the Swing event thread that runs this handler.
					Display.getDefault().asyncExec(new Runnable() {
						@Override
						public void run() {
							Shell shell = new Shell();
							ShopAdditionalSendDialog d = new ShopAdditionalSendDialog(shell, null, parents_original);
							d.open();
							
						}
					});
				} catch(Exception e) {
					e.printStackTrace();
				}
				
			}
		
	
	/**
	 * Sums two grouped counts and shows them: products whose send status is 6000 or 7000, and
	 * products with status 1, 2 or 3; the first label shows the difference, so 120 and 20 give 100
	 * modified and 20 discontinued.
	 */
	protected void getProductEditAllList() {
		
		try {
			long allcnt = 0;
			long deletecnt = 0;
			List<ShopProductDto> alllist = ShopCommonDao.get().getProductInCount("shop9995", "", "","SHOPSENDSTATUS","6000,7000","","");
			allcnt = alllist.stream().mapToLong(ShopProductDto::getCounts).sum();
			List<ShopProductDto> deletelist = ShopCommonDao.get().getProductInCount("shop9995", "", "","STATUS","1,2,3","","");
			deletecnt = deletelist.stream().mapToLong(ShopProductDto::getCounts).sum(); 
					
			// If either query throws, the error is printed and both labels keep their previous
			// text.
			lblNewLabel_3.setText(String.valueOf((allcnt - deletecnt)));
			lblNewLabel_4.setText(String.valueOf(deletecnt));
			
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
				
			
	
	/**
	 * Returns null when the lookup throws; the error message is only printed.
	 */
	private ShoppingMallDetailDto getShopdtl() {
		 ShoppingMallDetailDto dto = null;
			try {
				 dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop9995"); 
			} catch(Exception e) {
				YDMAStringUtil.Print("Error : " + e.getMessage());
			}
				return dto;
	}
	/**
	 * Doubles each single quote so a value can sit inside a quoted SQL literal, so O'Neil becomes
	 * O''Neil; null turns into the text null through String.valueOf.
	 */
	private static String toSqlLiteralText(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
	private void initialize_bind() {
		
		
	}

	/**
	 * Order matters only in that initialize_event_date sets the starting dates; the validate,
	 * category and bind steps currently add no listeners.
	 */
	private void initialize_event() {
		initialize_event_date();
		initialize_event_category();
		initalize_event_default();
		initialize_event_validate();
	}
	private JLabel lblNewLabel_1;
	private JLabel lblNewLabel_2;
	private JLabel lblNewLabel_3;
	private JLabel lblNewLabel_4;
	private JButton btnNewButton;
	private JLabel lblNewLabel_5;
	private JLabel lblNewLabel_6;
	private JButton btnNewButton_1;
	 
	/**
	 * Attaches the search handler, which validates the date span and then switches to the progress
	 * panel, which starts the download worker.
	 */
	private void initalize_event_default() {
				btnSearch.addActionListener(new ActionListener(){
					@Override
					public void actionPerformed(ActionEvent e) {
						// Clears the state left by a previous run before the new worker starts.
						parameters = null;
						totalpage = 0;
						progress_count = 1;
						
						try {
							long dayOffset = YDMATimeUtil.getDayOffset(datePickerFrom.getJFormattedTextField().getText(),datePickerTo.getJFormattedTextField().getText());
							// A span above seven days is rejected, so an offset of 8 stops here
							// while 7 proceeds; if getDayOffset throws, the error is printed and
							// the search still goes ahead.
							if(dayOffset > 7) {
								URL imageURLS1 = getClass().getResource("/icons/24.jpg");
								javax.swing.Icon  IconS1 = new ImageIcon(imageURLS1);
								JOptionPane.showConfirmDialog(null, "조회기간을 7일 이내로 진행하여 주시기 바랍니다.","상품수정수신",JOptionPane.DEFAULT_OPTION,JOptionPane.PLAIN_MESSAGE,IconS1 );
								return;
							}
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						// Building the panel and switching are posted to the event queue so they
						// run after this click handler has returned.
						java.awt.EventQueue.invokeLater(new Runnable() {							
							public void run() {
								initialize_progress();
								win_change(1);
							}
				});
				
				
			}
		});
	}
	/**
	 * Builds a new map on every call, so the page and key entries APIRunable adds never leak into
	 * the worker's map; the dates are the picker texts in yyyy-MM-dd form.
	 */
	private Map<String,String> getProductQueryParameters(){
		Map<String,String> parameters = new HashMap<String,String>();
		parameters.put("id", shopdto.getShoppingid());
		parameters.put("m_skey", shopdto.getApikey());
		parameters.put("runout", "0");
		parameters.put("opendate_s", datePickerFrom.getJFormattedTextField().getText());
		parameters.put("opendate_e", datePickerTo.getJFormattedTextField().getText());
		return parameters;
	}
	private void initialize_event_validate() {
				
	}
	
	/**
	 * Starts both pickers at today and wires three shortcut buttons that set the from and to dates
	 * through CalendarUtil.
	 */
	private void initialize_event_date() {
		CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);
		
		datePickerFrom.getModel().setDate(calendarDto.from_year,calendarDto.from_month,calendarDto.from_day);
		datePanel_To.getModel().setDate(calendarDto.to_year,calendarDto.to_month,calendarDto.to_day);
		datePickerFrom.getModel().setSelected(true);
		datePanel_To.getModel().setSelected(true);
		
		btnToday.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);
				datePickerFrom.getModel().setDate(calendarDto.from_year,calendarDto.from_month,calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year,calendarDto.to_month,calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});
		btnYesterDay.addActionListener(new ActionListener()
		{

			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_어제);
				datePickerFrom.getModel().setDate(calendarDto.from_year,calendarDto.from_month,calendarDto.from_day);
				// For yesterday the to date is also set from the from fields, so both pickers show
				// yesterday rather than yesterday to today.
				datePanel_To.getModel().setDate(calendarDto.from_year,calendarDto.from_month,calendarDto.from_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});
		
		btn7Day.addActionListener(new ActionListener()
		{

			@Override
			public void actionPerformed(ActionEvent e) {
				CalendarDto calendarDto = CalendarUtil.getDate(DATE_7일);
				datePickerFrom.getModel().setDate(calendarDto.from_year,calendarDto.from_month,calendarDto.from_day);
				datePanel_To.getModel().setDate(calendarDto.to_year,calendarDto.to_month,calendarDto.to_day);
				datePickerFrom.getModel().setSelected(true);
				datePanel_To.getModel().setSelected(true);
			}
		});
		
	}
 private void initialize_event_category() {
	}
 
    /**
     * Replaces the dialog content with one of the two panels at a fixed size; index 1 also creates
     * and starts a new worker, and any other index leaves the content empty.
     */
    private void win_change(int panelIndex) {
    	setModal(true);
				getContentPane().removeAll();
				setSize(new java.awt.Dimension(1070,878));
				setResizable(false);
				totalcount = 0;
				switch (panelIndex) {
				case 0:  // 조회
					getContentPane().add( panel_work, java.awt.BorderLayout.CENTER);
						revalidate();
						repaint();
						setVisible(true);
						break;
					case 1:
						getContentPane().add( panel_progress, java.awt.BorderLayout.CENTER);
						revalidate();
						repaint();
						setVisible(true);
						// Fetches page 1 in the background, then runs process and finsh on the
						// event thread and waits for them; the worker's own publish and done hooks
						// are not used.
						TaskBackground = new SwingWorker<Void, ProductResultDto>() {
						// Handler meant for APIRunable results: on success it clears results and
						// stops the executor only if this worker was cancelled, and on failure it
						// always clears and stops it.
						private CompletionHandler<String, Void> callback = new CompletionHandler<String, Void>() {
							@Override
							public void completed(String result, Void attachment) {
								if(isCancelled()) {
									resultProdList.clear();
									executorService.shutdown();
								}
								synchronized(resultProdList) {
								}
							}
							@Override
							public void failed(Throwable exc, Void attachment) {
								resultProdList.clear();
								executorService.shutdown();
								YDMAStringUtil.Print("실패 콜백 완료");
							}
						};
						// Runs off the event thread; progress bar and log changes are posted
						// through invokeLater or setText, and the final steps use invokeAndWait so
						// the worker ends only after the comparison has finished.
						@Override
						protected Void doInBackground() throws Exception {
							count = 0;
							SwingUtilities.invokeLater(() -> progressBar.setStringPainted(true));
							resultProdList.clear();
							setText("-------- 상품 가져오기를 시작합니다 -----------");
							parameters = getProductQueryParameters();
							// Requests page 1 only; totalpage from this response is logged but no
							// other page is fetched here.
							String response = getFirstApiProduct(1, parameters);
							ProductResultDto productResultDto = new ProductResultDto();
							productResultDto = ZentradeCommon.get().getProductMapping(response);
							// total_page and total_count come back as text and are converted to
							// int; convertToInt decides what an empty or non-numeric value
							// becomes.
							totalpage = YDMAStringUtil.convertToInt(productResultDto.total_page);
							count = YDMAStringUtil.convertToInt(productResultDto.total_count);
							String title = String.format("총페이지 :%s 페이지 , 총데이타 수: %s 건 입니다.", totalpage, count);
							// The bar maximum is first the reported total, and finsh later resets
							// it to the number of items actually held in resultProdList.
							SwingUtilities.invokeLater(() -> progressBar.setMaximum(count));
							setText(title);
							resultProdList.put("1", productResultDto);
							if(count == 0) {
								// An int literal resolves to SwingWorker's own setProgress(int),
								// because Java picks the exact primitive match before boxing, so
								// this sets the worker's progress property and not the bar; the
								// Integer overload below runs only for an Integer argument.
								setProgress(1);
								SwingUtilities.invokeAndWait(() -> finsh(1));
							} else {
								// process and finsh both run on the event thread, and the worker
								// waits for them to finish.
								final ProductResultDto firstPage = productResultDto;
								// The page is copied to a final local so the lambda can capture
								// it; process logs the items and finsh then compares them, both on
								// the event thread.
								SwingUtilities.invokeAndWait(() -> { process(Arrays.asList(new ProductResultDto[] {firstPage})); finsh(1); });
							}
							return null;
						}
						// Runs on the event thread after the download; for each stored page it
						// builds a CTE of item codes and update times, asks the DAO which items
						// changed, and logs each one with its page key.
						protected void finsh(int val) {
							
							String text;
							totalcount = 0;
							int max = 0;
							// When the API reported zero items, the maximum stays 0 and the
							// comparison loop is skipped.
							if(count > 0) { 
								for(String key : resultProdList.keySet())
								{
									
									max += resultProdList.get(key).items.size();
								}
							}
							progressBar.setMaximum(max);
							text = "젠트레이드에서  상품 데이타를 가져오기를 완료 했습니다.";
							txtLog.append(text + "\n");
							txtLog.setCaretPosition(txtLog.getDocument().getLength());
							txtLog.append("==================================================" + "\n" + "\n");
							txtLog.setCaretPosition(txtLog.getDocument().getLength());
							if(count > 0)
							{
								for(String key : resultProdList.keySet()) {
									List<ProductItemDto> items = resultProdList.get(key).items;
								// Builds text such as WITH CTE_PRODLIST AS( SELECT 'A1' AS
								// ICODE,'t1' AS MODIFYID UNION ALL SELECT 'A2' ... ), with quotes
								// doubled by toSqlLiteralText; a page with no items gives just the
								// prefix and suffix.
								String query = items.stream()
											.map(p -> String.format("SELECT '%s' AS ICODE,'%s' AS MODIFYID  \r\n", toSqlLiteralText(p.getIcode()),toSqlLiteralText(p.getUp_datetime())))
											.collect(Collectors.joining(" UNION ALL ", "WITH CTE_PRODLIST AS( ", ")"));
									try {
										List<ProductItemDto> list =  DomesinProductGetDao.get().getModifyProduct(items,query,0,"PRD_MDY","[상품관리 - 수정사항적용] 마스터 상품이 수정되었습니다.","[상품관리 - 수정사항적용] 상품이 엠링크에서 수정되었습니다.");
										// A null result skips the rest of this page, so its items
										// are not added to totalcount and the bar is not advanced
										// for it.
										if(list == null) continue;
										for(ProductItemDto item: list)
										{
											String text_modify = String.format("%s 페이지  [%s] %s상품의 변경사항이 있습니다.", key,item.getIcode(),item.getIname());
											txtLog.append(text_modify + "\n");
											txtLog.setCaretPosition(txtLog.getDocument().getLength());
										}
										
									} catch (Exception e) {
										e.printStackTrace();
									}
									totalcount  += resultProdList.get(key).items.size();
									// Shows half of the compared count, so after 100 items the bar
									// stands at 50 until the final value below is set.
									progressBar.setValue(totalcount / 2);
									progressBar.setStringPainted(true);}
								
							}
							
							
							// The bar clamps the value to its maximum, so with 250 reported items
							// but 100 held, it ends at 100, which is full.
							progressBar.setValue(count);
							progressBar.setStringPainted(true);
							URL imageURLS2 = getClass().getResource("/icons/N완료S.png");
					        ImageIcon  IconS2 = new ImageIcon(imageURLS2);
							// The cancel button is reused as the completion button by swapping
							// only its icon.
							btnCancle.setIcon(IconS2);
							Map<String,String> retMap = new HashMap<String,String>();
							retMap.put("start_date",datePickerFrom.getJFormattedTextField().getText());
							retMap.put("end_date", datePickerTo.getJFormattedTextField().getText());
							executorService.shutdownNow();
							
							
							
						}
						// Posts the value to the bar and shows it as a percent string; see the
						// note above on which overload a literal argument calls.
						protected void setProgress(Integer value) {
							javax.swing.SwingUtilities.invokeLater(new Runnable(){

								@Override
								public void run() {
									progressBar.setValue(value);
									progressBar.setString(String.valueOf(value) + "%");} });
							}
						// Appends one line to the log on the event thread and scrolls to the end;
						// synchronized on the worker.
						protected synchronized void setText(String message) {
							
							javax.swing.SwingUtilities.invokeLater(new Runnable(){	@Override public void run() { txtLog.append(message + "\n");
							txtLog.setCaretPosition(txtLog.getDocument().getLength());	} });
							}
						// Called directly through invokeAndWait rather than from publish, so it
						// runs on the event thread with the chunks it is given.
						@Override
						protected synchronized void process(List<ProductResultDto> chunks) {
							int idx = 0;
							for(ProductResultDto result : chunks) {
								for(ProductItemDto item : result.items) {
									String code = "[" + item.getIcode() + "] " + item.getIname();
								txtLog.append(code + "\n");
								txtLog.setCaretPosition(txtLog.getDocument().getLength());
								// idx starts at 0 on each call, so the bar shows the position
								// within this call's items, not a running total.
								progressBar.setValue(idx++);
								panel_progress.revalidate();
								panel_progress.repaint();
								}
								}
							
							// Leaves the bar at the number of items logged in this call.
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
     * Forwards data to the listener of the current static instance with null as the second
     * argument, so get must return a live dialog when it is called.
     */
    IShopDosinModifyListener onCallbackData = new IShopDosinModifyListener(){
		@Override
		public void onDataBind(Map<String, String> datalist, Object listener) {
		ProductZentradeModifyDialog.get().iShopDosinDataListener.onDataBind(datalist,null);
		}};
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
	 * Sends a GET to the supplier's product API with the parameters as the query string and
	 * returns the body decoded as EUC-KR, lines joined with no separators; the page argument is
	 * not added to the request.
	 */
	public String getFirstApiProduct(int page, Map<String, String> parameters) throws Exception {
		
	 StringBuffer response = new StringBuffer();
	 try {
		 String postForm = ZentradeCommon.get().ConvertDictionaryToParameter(parameters);
		 String url = String.format("https://www.zentrade.co.kr/shop/proc/product_api.php?%s",postForm);
            //HTTP 요청 준비 작업
			URL obj = new URL(url);
		    HttpURLConnection con = (HttpURLConnection) obj.openConnection();
		    //HTTP 요청 메소드 설정 
		    con.setRequestMethod("GET"); 
		    // Ten seconds to connect and five to read; a timeout ends up in the catch below and is
		    // rethrown.
		    con.setConnectTimeout(10000); 
		    con.setReadTimeout(5000);
		    //HTTP 요청 전송
		    int responseCode = con.getResponseCode(); 
		    // the query string carries the API key, so only the base address is logged
		    YDMAStringUtil.Print("\nSending 'GET' request to URL : " + url.substring(0, url.indexOf('?'))); 
		    YDMAStringUtil.Print("Response Code : " + responseCode);
		    
		    // The response is decoded as EUC-KR; another encoding would garble the Korean product
		    // names.
		    Charset charset = Charset.forName("euc-kr");
		    BufferedReader in = new BufferedReader(
		            new InputStreamReader(con.getInputStream(), charset)
		        );
		      String inputLine;
			 
		    while ((inputLine = in.readLine()) != null) { 
		      response.append(inputLine); 
		    } in.close();
		}catch(Exception e) {
			// Any failure, including a non-success status whose input stream throws, is rethrown
			// wrapped in a plain Exception; the reader is not closed on that path.
			throw new Exception(e);
		}
	    return response.toString();
	}
	/**
	 * Task for an executor that fetches one page from a second remote endpoint and reports the
	 * body or the error through the given CompletionHandler instead of returning it.
	 */
	private static class APIRunable implements Runnable {
		int page;
		Map<String,String> parameters;
		CompletionHandler<String, Void> callback = null;
		public APIRunable(int page,Map<String,String> parameters,CompletionHandler<String,Void> callback) {
			this.page = page;
			this.parameters = parameters;
			this.callback = callback;
		}
		/**
		 * Adds the page and session credentials to the map it was given, so the caller's map is
		 * changed; getApiProduct passes a fresh map for each task.
		 */
		@Override
		public void run() {
			try {
			
			String path = "/API/COUPANG4/item_change_list.php";
			String response = null;
			parameters.put("page", String.valueOf(page));
			parameters.put("m_id", DomesinSessonUtil.get().getUserId() );
			parameters.put("api_key", DomesinSessonUtil.get().getApiKey() );

			
			String postForm = DomesinCommon.get().ConvertDictionaryToParameter(parameters);
			response =	HttpClientEx.get().addParam("ContentType", "application/x-www-form-urlencoded").Post("http://data.domesin.com".concat(path),postForm);
			
			 // Success and failure both go through the callback and nothing is thrown back to the
			 // executor.
			 callback.completed(response, null);
			 
			} catch(Exception e) {
				 callback.failed(e, null);
			}
			
			
			
		}
	}
	/**
	 * Submits one page request; it builds new parameters through getProductQueryParameters instead
	 * of using the map argument, and executorService must have been assigned before this is
	 * called.
	 */
	public synchronized void getApiProduct(int page, Map<String,String> parameters,CompletionHandler<String,Void> callback) {
		executorService.submit(new APIRunable(page, getProductQueryParameters(),callback));
		
	}
}
