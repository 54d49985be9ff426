package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopFunnShopDataListener;
import com.qualevex.mlink.shop.common.ShopRadioButton;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.jdatepicker.impl.JDatePanelImpl;
import org.jdatepicker.impl.JDatePickerImpl;
import org.jdatepicker.impl.UtilDateModel;

public class ProductFunnShopDialog extends JDialog {

	static ProductFunnShopDialog instance = null;

	Shell shell;
	IShopFunnShopDataListener iShopFunnShopDataListener;

	@XmlRootElement(name = "Funn")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class FunnProducts {

		@XmlElement(name = "FUNNProduct")
		private List<FunnProduct> funnProduct;

		public List<FunnProduct> getFunnProduct() {
			return funnProduct;
		}

		public void setFunnProduct(List<FunnProduct> funnProduct) {
			this.funnProduct = funnProduct;
		}

	}

	Map<String, ProductResultDto> resultProdList = new HashMap<String, ProductResultDto>();

	ExecutorService executorService = null; // 상품 조회 스레드 서비스

	String query;
	int totalpage = 0;
	int progress_count = 1;
	int totalcount = 0;

	static int after = 0;
	static int first = 1000;

	private JTextField txtSearchKeyword;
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

	JTextArea txtProdCodeList; // 송장일괄반영 창에 있는 텍스트 영역
	JTextArea txtCompanyCodeList; // 송자일괄반영 창에 있는 텍스트 영역

	ShopRadioButton rdoProdList; // 상품명으로만검색
	ShopRadioButton rdoVendorList; // 업체코드로만검색
	ShopRadioButton rdoOverseas; // 해외직구상품조회
	ShopRadioButton rdoTax; // 부가세사업자전용
	ShopRadioButton rdoAdult; // 성인상품만조회
	ShopRadioButton rdoProdStatus; // 판매상태별조회(국내전용)
	ShopRadioButton rdopriceObey; // 최소 판매가 등록 가능상품만 조회
	ShopRadioButton rdosongjang; // 송장번호가 등록된 주문내역 선택
	ShopRadioButton rdoReturnPossible; // 반품가능
	ShopRadioButton rdoOption; // 옵션등록상품만조회하기(국내전용)

	ShopRadioButton chkDeleveryAll; // 배송비구분전체
	ShopRadioButton chkDeleveryBasic; // 기본배송비만
	ShopRadioButton chkDeleveryFree; // 무료배송만

	/*
	 * 기간 검색 버튼
	 */
	JButton btnToday; // 당일
	JButton btnYesterDay; // 전일
	JButton btn7Day; // 이레
	JButton btn15Day; // 보름
	JButton btn1Month; // 1개월
	JButton btn3Month; // 3개월
	JButton btn6Month; // 6개월
	JButton btn1Year; // 1년
	JButton btnAllDay; // 모든기간

	/*
	 * 기간 삭제 버튼
	 */
	JButton btnClear; // 삭제

	JButton btn_catAdd; // 카테고리 생성 버튼

	JButton btn_catDelete; // 카테고리 삭제 버튼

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

	private static final int DATE_오늘 = 0;
	private static final int DATE_어제 = 1;
	private static final int DATE_7일 = 2;
	private static final int DATE_15일 = 3;
	private static final int DATE_1개월 = 4;
	private static final int DATE_3개월 = 5;
	private static final int DATE_6개월 = 6;
	private static final int DATE_1년 = 7;
	private static final int DATE_전체 = 9999;

	private Vector<String> cat_column = new Vector<>();

	DefaultTableModel cat_model;
	Vector<String> cat_row;
	private JTable cat_table;

	private JTextField txtPriceMin;

	private JTextField txtPriceMax;

	SwingWorker<Void, FunnProducts> TaskBackground;
	private String catNm;
	private JButton btnSave;
	private JButton btnNewButton;
	private JLabel label;

	/**
	 * Holds a date range in the form Calendar uses: months are 0-based (0 = January, 11 =
	 * December), days are 1-based.
	 */
	private static class CalendarDto {
		private int from_year;
		private int from_month;
		private int from_day;
		private int to_year;
		private int to_month;
		private int to_day;

		@Override public String toString() {
			return "CalendarDto{" + "from_year=" + from_year + ", from_month=" + from_month + ", from_day=" + from_day + ", to_year=" + to_year + ", to_month=" + to_month + ", to_day=" + to_day + '}';
		}
	}

	private static class CalendarUtil {
		/**
		 * Maps a DATE_ constant to a range that always ends today, except for 9999. Unknown values
		 * fall to default and give today to today, the same as 0. Month steps use Calendar.add,
		 * which clamps the day: 1개월 from March 31 starts on the last day of February.
		 */
		public static CalendarDto getDate(int day) {
			CalendarDto calendarDto = new CalendarDto();

			Calendar oCalendar_from = Calendar.getInstance();
			Calendar oCalendar_to = Calendar.getInstance();

			switch(day) {
				/*
				 * 당일
				 */
				case 0:
					break;
				/*
				 * 전일
				 */
				case 1:
					oCalendar_from.add(Calendar.DATE, -1);
					break;
				/*
				 * 7일
				 */
				case 2:
					oCalendar_from.add(Calendar.DATE, -7);
					break;
				/*
				 * 15일
				 */
				case 3:
					oCalendar_from.add(Calendar.DATE, -15);
					break;
				/*
				 * 1개월
				 */
				case 4:
					oCalendar_from.add(Calendar.MONTH, -1);
					break;
				/*
				 * 3개월
				 */
				case 5:
					oCalendar_from.add(Calendar.MONTH, -3);
					break;
				/*
				 * 6개월
				 */
				case 6:
					oCalendar_from.add(Calendar.MONTH, -6);
					break;
				/*
				 * 1년
				 */
				case 7:
					oCalendar_from.add(Calendar.YEAR, -1);
					break;
				/*
				 * 전체
				 */
				case 9999:
					// Fixed bounds instead of today, with 1 - 1 and 12 - 1 so the months stay
					// 0-based like the Calendar.MONTH values below.
					calendarDto.from_year = 2010;
					calendarDto.from_month = 1 - 1;
					calendarDto.from_day = 1;
					calendarDto.to_year = 2099;
					calendarDto.to_month = 12 - 1;
					calendarDto.to_day = 31;
					return calendarDto;
				default:
					break;
			}

			// Only from was shifted, so to keeps the current date.
			calendarDto.from_year = oCalendar_from.get(Calendar.YEAR);
			calendarDto.from_month = oCalendar_from.get(Calendar.MONTH);
			calendarDto.from_day = oCalendar_from.get(Calendar.DATE);
			calendarDto.to_year = oCalendar_to.get(Calendar.YEAR);
			calendarDto.to_month = oCalendar_to.get(Calendar.MONTH);
			calendarDto.to_day = oCalendar_to.get(Calendar.DATE);
			return calendarDto;
		}
	}

	public static Frame getFrame(Shell shell) {
		new Composite(shell, 262144);
		Frame frame = new Frame();

		return frame;
	}

	/**
	 * Each call builds a new dialog and replaces the static instance. shell is assigned after the
	 * constructor returns, while initialize() is still queued on the event thread.
	 */
	public static void show(Shell shell, IShopFunnShopDataListener iShopFunnShopDataListener) {
		instance = new ProductFunnShopDialog(shell, iShopFunnShopDataListener);
		instance.shell = shell;
	}

	public ProductFunnShopDialog(Shell shell, IShopFunnShopDataListener iShopFunnShopDataListener) {
		// The third argument makes the dialog modal.
		super(getFrame(shell), "펀앤쇼핑 상품가져오기", true);
		this.iShopFunnShopDataListener = iShopFunnShopDataListener;
		setSize(new Dimension(1070, 878));

		// The components are built later on the event thread, so fields set in initialize() stay
		// null until this runnable has run.
		SwingUtilities.invokeLater(new Runnable() {

			@Override public void run() {
				setSize(new Dimension(1070, 878));

				setTitle("펀앤쇼핑 상품가져오기");

				setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
				setAlwaysOnTop(false); // 이때 true 로 설정하면 다른 프로그램들 상단에 붙어다닌다.

				initialize();
			}

		});
	}

	/**
	 * Turns a date picker value into yyyy-MM-dd text and back.
	 */
	public static class DateLabelFormatter extends JFormattedTextField.AbstractFormatter {

		private String datePattern = "yyyy-MM-dd";
		/**
		 * SimpleDateFormat keeps parse state, so each formatter holds its own copy rather than
		 * sharing one.
		 */
		private SimpleDateFormat dateFormatter = new SimpleDateFormat(datePattern);

		@Override public Object stringToValue(String text) throws ParseException {
			return dateFormatter.parseObject(text);
		}

		/**
		 * A null value shows as empty text. Any other value must be a Calendar, or the cast throws
		 * ClassCastException.
		 */
		@Override public String valueToString(Object value) throws ParseException {
			if(value != null) {
				Calendar cal = (Calendar) value;
				return dateFormatter.format(cal.getTime());
			}

			return "";
		}

	}

	private void initialize_progress() {

		panel_progress = new JPanel();
		// With a null layout the setBounds values below fix each child's position and size, and
		// nothing resizes them.
		panel_progress.setLayout(null);

		// 메세지 활성화 화면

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

		// ProgressBar 활성화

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

		pnlBottom = new JPanel();
		pnlBottom.setBounds(4, 740, 1042, 200);
		panel_progress.add(pnlBottom);
		pnlBottom.setLayout(null);

		/*
		 * 수신중.gif
		 */
		URL imageIcon = getClass().getResource("/icons/수신중.gif");
		ImageIcon imageIcons = new ImageIcon(imageIcon);
		label = new JLabel(imageIcons);
		// With the label as the image observer, the GIF's later frames repaint it and the icon
		// animates.
		imageIcons.setImageObserver(label);
		label.setBounds(15, 1, 200, 150);
		pnlBottom.add(label);

		/*
		 * N취소S.png
		 */
		URL imageIconS = getClass().getResource("/icons/N취소S.png");
		ImageIcon imageIconS1 = new ImageIcon(imageIconS);
		btnCancle = new JButton(imageIconS1);
		btnCancle.setBounds(800, 3, 296, 61);
		btnCancle.setContentAreaFilled(false);
		btnCancle.setFocusPainted(false);
		btnCancle.setBorderPainted(false);
		pnlBottom.add(btnCancle);
		btnCancle.addActionListener(new ActionListener() {

			@Override public void actionPerformed(ActionEvent e) {

				// true lets a running background task be interrupted, not only kept from starting.
				TaskBackground.cancel(true);
				// Results gathered so far are discarded, so a cancelled run leaves nothing behind.
				resultProdList.clear();

				// 스레드 강제 종료
				if(executorService != null) {
					// shutdownNow interrupts running lookup threads and drops the queued ones.
					// This executor cannot take new work afterwards.
					executorService.shutdownNow();
				}

				// actionPerformed already runs on the event thread, so this delays win_change(0)
				// until the current event has finished.
				EventQueue.invokeLater(new Runnable() {
					@Override public void run() {
						win_change(0);
					}

				});

			}
		});

	}

}
