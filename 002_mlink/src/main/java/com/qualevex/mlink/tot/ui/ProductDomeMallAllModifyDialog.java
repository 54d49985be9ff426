package com.qualevex.mlink.tot.ui;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopDosinModifyListener;
import com.qualevex.mlink.shop.common.ShopRadioButton;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.domesin.DomesinProductGetDao;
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
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URL;
import java.nio.channels.CompletionHandler;
import java.nio.charset.StandardCharsets;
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
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.border.MatteBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.eclipse.swt.SWT;
import org.eclipse.swt.awt.SWT_AWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.jdatepicker.impl.JDatePanelImpl;
import org.jdatepicker.impl.JDatePickerImpl;
import org.jdatepicker.impl.UtilDateModel;

/**
 * The static instance tracks one dialog at a time: show replaces it, get returns it, and close
 * disposes of it and clears it.
 */
public class ProductDomeMallAllModifyDialog extends JDialog {

    /**
     * Set by show and cleared by close, so get returns null before the first show and after a
     * close.
     */
    static ProductDomeMallAllModifyDialog instance = null;

    /**
     * Listener passed to show; onCallbackData reaches it through get(), so it is only reachable
     * while instance is set.
     */
    IShopDosinModifyListener iShopDosinDataListener;

    /**
     * Returns the current dialog, or null when no show has run or close has already cleared it.
     */
    public static ProductDomeMallAllModifyDialog get() {
        return instance;
    }

    /**
     * Requires a prior show, because the queued task dereferences instance; callers return at
     * once, and the dialog goes away later on the event thread.
     */
    public static void close() throws InvocationTargetException, InterruptedException {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                try {
                    // The one-second pause runs on the event thread, so the UI stalls for that
                    // second before the dispose.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                instance.dispose();
                // Clearing the reference after dispose makes a later get return null until the
                // next show.
                instance = null;
            }
        });
    }

    /**
     * Pages kept for finsh, keyed by page number as a string; doInBackground stores page 1 under
     * "1", and cancel, a failure or a new run clears it.
     */
    Map<String, ProductResultDto> resultProdList = new HashMap<String, ProductResultDto>();
    ExecutorService executorService = null;
    Map<String, String> parameters = null;
    /**
     * Page count reported by the first response; the callback compares each page's current_page
     * against it to detect the last page.
     */
    int totalpage = 0;
    int progress_count = 1;
    /**
     * Running item count used to move the progress bar; win_change resets it to 0, and both
     * process and finsh add page item counts to it.
     */
    int totalcount = 0;
    JPanel panel_work, panel_progress;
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
    String shopcd;
    String tablenm;
    ShopRadioButton rdoAdult;
    ShopRadioButton rdoProdStatus;
    ShopRadioButton rdopriceObey;
    ShopRadioButton rdoReturnPossible;
    ShopRadioButton rdoOption;
    ShopRadioButton rdoProductitem;
    JButton btnToday;
    JButton btnYesterDay;
    JButton btn7Day;
    JButton btnSearch;
    JButton btn_help;
    JPanel pnl_contentCat;
    JDatePanelImpl datePanel_From;
    JDatePickerImpl datePickerFrom;
    JDatePanelImpl datePanel_To;
    JDatePickerImpl datePickerTo;
    UtilDateModel model_From = null;
    UtilDateModel model_To = null;
    /**
     * Total item count from the first response; finsh sets the progress bar to this value at the
     * end, so the bar ends full.
     */
    int count = 0;
    /**
     * Range selectors for CalendarUtil.getDate: 0 to 7 move the start date back by a day, week,
     * month or year amount while the end stays today, and 9999 selects a fixed wide range.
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
    private JLabel lblNewLabel_2;
    private JLabel lblNewLabel_3;
    private JButton btnNewButton;
    private JLabel lblNewLabel_5;
    private JButton btnNewButton_1;
    /**
     * Product list loaded by sendProductEdit; the SWT runnable there reads this field later, so it
     * must stay assigned until that dialog opens.
     */
    private List<ShopProductDto> parents_original = null;
    private Vector<String> cat_column = new Vector<String>();
    DefaultTableModel cat_model;
    Vector<String> cat_row;

    /**
     * Worker for the current search, created anew by each win_change(1); the cancel button calls
     * cancel(true) on it.
     */
    SwingWorker<Void, ProductResultDto> TaskBackground;
    private JLabel label_4;

    /**
     * Start and end dates as separate year, month and day fields; months are zero-based because
     * they come from Calendar.MONTH, and they are passed straight to the pickers' setDate.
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
         * Moves only the start Calendar back by the chosen amount, and the end is always now. For
         * DATE_7일 the start is seven days before today and the end is today. Unknown codes fall
         * into the default case and give today to today.
         */
        public static CalendarDto getDate(int day) {
            CalendarDto calendarDto = new CalendarDto();
            Calendar oCalendar_from = Calendar.getInstance();
            Calendar oCalendar_to = Calendar.getInstance();
            switch (day) {
                case DATE_어제:
                    oCalendar_from.add(Calendar.DAY_OF_MONTH, -1);
                    break;
                case DATE_7일:
                    oCalendar_from.add(Calendar.DAY_OF_MONTH, -7);
                    break;
                case DATE_15일:
                    oCalendar_from.add(Calendar.DAY_OF_MONTH, -15);
                    break;
                // Calendar.add clamps the day of month, so going back one month from the 31st into
                // a 30-day month lands on the 30th.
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
                // Returns early with fixed values, so the Calendar reads below are skipped; month
                // 0 and 11 are the first and last months in the zero-based scheme.
                case DATE_전체:
                    calendarDto.from_year = 2010;
                    calendarDto.from_month = 0;
                    calendarDto.from_day = 1;
                    calendarDto.to_year = 2099;
                    calendarDto.to_month = 11;
                    calendarDto.to_day = 31;
                    return calendarDto;
                // Today: neither Calendar is shifted, so the start and end dates are the same day.
                case DATE_오늘:
                default:
                    break;
            }
            // Both Calendars were created at the same moment, so for an unshifted start these
            // reads give identical from and to fields.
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
     * Creates an embedded Composite on the SWT shell and wraps it with SWT_AWT.new_Frame, so the
     * Swing dialog has an AWT owner that lives inside the SWT window.
     */
    public static Frame getFrame(Shell shell) {

        Composite composite = new Composite(shell, SWT.EMBEDDED | SWT.NO_BACKGROUND);
        return SWT_AWT.new_Frame(composite);
    }

    /**
     * Replaces any earlier instance without disposing of it; the dialog becomes visible later,
     * when the queued initialize calls win_change(0).
     */
    public static void show(Shell shell, IShopDosinModifyListener iShopDosinDataListener, String shopcd, String tablenm) {
        instance = new ProductDomeMallAllModifyDialog(shell, iShopDosinDataListener, shopcd, tablenm);
    }

    /**
     * Stores the listener, shop code and table name first, because initialize and the search read
     * shopcd and tablenm later on the event thread.
     */
    public ProductDomeMallAllModifyDialog(Shell shell, IShopDosinModifyListener iShopDosinDataListener, String shopcd, String tablenm) {

        // The third argument makes the dialog modal, so win_change's setVisible(true) blocks the
        // calling event task until the dialog hides, while Swing keeps dispatching events.
        super(getFrame(shell), "도매상품 수정사항가져오기", true);
        this.iShopDosinDataListener = iShopDosinDataListener;
        this.shopcd = shopcd;
        this.tablenm = tablenm;

        // This first size is replaced by the queued task and then by win_change, which sets the
        // final size for each view.
        setSize(new Dimension(1070, 878));

        // The UI is built in a later event-thread task, so the constructor returns before any
        // panel exists.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                setSize(new Dimension(1070, 350));
                setTitle("도매상품 수정사항가져오기");
                setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                setAlwaysOnTop(false);
                pack();
                // initialize ends in win_change(0), which makes the dialog visible; because the
                // dialog is modal, this task stays inside that call until the dialog closes.
                initialize();

            }
        });

    }

    /**
     * Formatter for the date pickers' text fields that reads and writes yyyy-MM-dd; each picker
     * gets its own instance and so its own SimpleDateFormat.
     */
    public static class DateLabelFormatter extends JFormattedTextField.AbstractFormatter {

        private String datePattern = "yyyy-MM-dd";
        private SimpleDateFormat dateFormatter = new SimpleDateFormat(datePattern);

        @Override
        public Object stringToValue(String text) throws ParseException {
            // parseObject returns a java.util.Date, or throws ParseException when the text does
            // not match yyyy-MM-dd.
            return dateFormatter.parseObject(text);
        }

        @Override
        public String valueToString(Object value) throws ParseException {
            // The value is cast to Calendar, so the picker must supply Calendar values; a null
            // value shows as an empty field.
            if (value != null) {
                Calendar cal = (Calendar) value;
                return dateFormatter.format(cal.getTime());
            }

            return "";
        }

    }

    /**
     * Rebuilds the progress view from scratch: a titled log area in a scroll pane, a progress bar
     * and a cancel button, all placed by absolute bounds. The search handler calls it before each
     * win_change(1), so every run starts with an empty log.
     */
    private void initialize_progress() {

        panel_progress = new JPanel();
        // A null layout means every child below must have explicit bounds, or it will not appear.
        panel_progress.setLayout(null);

        pnlMessage = new JPanel();
        pnlMessage.setBounds(14, 10, 1027, 630);
        panel_progress.add(pnlMessage);
        pnlMessage.setLayout(new GridLayout(1, 1, 10, 10)); // 간격설정
        pnlMessage.setBorder(
            BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("처리상태"),
                    BorderFactory.createEmptyBorder(10, 10, 10, 10)));
        txtLog = new JTextArea();
        txtLog.setRows(2);
        txtLog.setBounds(1, 0, 1052, 670);
        txtLog.setFont(new Font("맑은 고딕", Font.BOLD, 20));
        txtLog.setForeground(Color.black);
        // The scroll pane, not the text area, goes into the one-cell grid, so long logs scroll
        // instead of being clipped.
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


        //======= 취소 이미지 호출하기
        java.net.URL imageIconS = getClass().getResource("/icons/N취소S.png");
        ImageIcon imageIconS1 = new ImageIcon(imageIconS);
        btnCancle = new JButton(imageIconS1);
        btnCancle.setBounds(800, 3, 296, 61);
        btnCancle.setContentAreaFilled(false);
        btnCancle.setFocusPainted(false);
        btnCancle.setBorderPainted(false);
        pnlBottom.add(btnCancle);
        // The same button serves as cancel during a run and, after finsh swaps its icon, as the
        // way back to the search view.
        btnCancle.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // cancel(true) interrupts the worker thread; doInBackground checks isCancelled
                // after each page and returns once it sees the flag.
                TaskBackground.cancel(true);
                // Dropping stored pages means a finsh still queued for this run has nothing to
                // replay from resultProdList.
                resultProdList.clear();
                EventQueue.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        // executorService is only shut down when one exists and is still running,
                        // so a null field or a repeated click does nothing here.
                        if (executorService != null && !executorService.isShutdown()) {
                            executorService.shutdownNow();
                        }
                        // Switching back to the work panel also resets totalcount to 0.
                        win_change(0);
                    }
                });
            }
        });
    }

    /**
     * Builds the search view with absolute bounds: the intro label, the date row with From and To
     * pickers plus quick-range buttons, and the help and search buttons; then wires the listeners
     * and shows it.
     */
    private void initialize() {

        // Both date models are created before the panels that bind to them; initialize_event_date
        // later fills them with today.
        model_From = new UtilDateModel();
        model_To = new UtilDateModel();

        panel_work = new JPanel();
        panel_work.setBackground(UIManager.getColor("Button.background"));
        panel_work.setLayout(null);

        JPanel panel_2 = new JPanel();
        panel_2.setBackground(SystemColor.menu);
        panel_2.setBounds(25, 124, 673, 70);
        panel_work.add(panel_2);
        panel_2.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
        panel_2.setLayout(null);


        JSpinner spinner = new JSpinner();
        spinner.setBounds(36, 36, 140, 24);

        //-- 날자 Calendar
        Properties p = new Properties();
        // These keys set the today, month and year labels the JDatePicker panel shows; both
        // pickers share the same Properties object.
        p.put("text.today", "Today");
        p.put("text.month", "Month");
        p.put("text.year", "Year");

        // From picker: its text, in yyyy-MM-dd through DateLabelFormatter, is what the search
        // validation and getProductQueryParameters read.
        datePanel_From = new JDatePanelImpl(model_From, p);
        datePickerFrom = new JDatePickerImpl(datePanel_From, new DateLabelFormatter());
        datePickerFrom.getJFormattedTextField().setBackground(SystemColor.controlLtHighlight);
        datePickerFrom.getJFormattedTextField().setFont(new Font("맑은 고딕", Font.PLAIN, 16));
        datePickerFrom.setBackground(SystemColor.menu);
        datePickerFrom.setBounds(78, 21, 127, 30);

        // To picker, bound to model_To; initialize_event_date writes it through
        // datePanel_To.getModel.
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

        java.net.URL imageIcon1 = getClass().getResource("/icons/g_cal1.png");
        ImageIcon imgicon1 = new ImageIcon(imageIcon1);

        //-- 오늘 날짜로 설정한다.
        btnToday = new JButton("오늘");
        btnToday.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
        btnToday.setForeground(Color.BLACK);
        btnToday.setFont(new Font("Malgun Gothic", Font.PLAIN, 12));
        btnToday.setBackground(Color.WHITE);
        btnToday.setBounds(396, 21, 80, 27);
        panel_2.add(btnToday);
        btnToday.setFocusPainted(false);

        //-- 어제  날짜로 설정한다.
        btnYesterDay = new JButton("어제");
        btnYesterDay.setBackground(Color.WHITE);
        btnYesterDay.setFont(new Font("Malgun Gothic", Font.PLAIN, 12));
        btnYesterDay.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
        btnYesterDay.setForeground(Color.BLACK);
        btnYesterDay.setBounds(476, 21, 80, 27);
        panel_2.add(btnYesterDay);
        btnYesterDay.setFocusPainted(false);
        //-- 7일 으로 설정한다.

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

        //======= 검색 이미지 호출하기
        java.net.URL imageIconS = getClass().getResource("/icons/N검색S.png");
        ImageIcon imageIconS1 = new ImageIcon(imageIconS);
        // Icon-only button; transparent fill and no border leave only the image visible.
        btnSearch = new JButton(imageIconS1);
        btnSearch.setFont(new Font("Malgun Gothic", Font.BOLD, 18));
        btnSearch.setBackground(SystemColor.info);
        btnSearch.setBounds(516, 218, 167, 61);
        btnSearch.setContentAreaFilled(false);
        btnSearch.setFocusPainted(false);
        btnSearch.setBorderPainted(false);
        panel_work.add(btnSearch);

        //*********** 도움말 버튼추가
        java.net.URL url_help = getClass().getResource("/icons/help_139x52.png");
        ImageIcon imageIcon_help = new ImageIcon(url_help);
        btn_help = new JButton(imageIcon_help);
        btn_help.setFont(new Font("Malgun Gothic", Font.BOLD, 18));
        btn_help.setFocusPainted(false);
        btn_help.setContentAreaFilled(false);
        btn_help.setBorderPainted(false);
        btn_help.setBackground(SystemColor.info);
        btn_help.setBounds(319, 218, 167, 61);
        panel_work.add(btn_help);

        // HTML inside a JLabel allows the line breaks and indentation of the intro text.
        JLabel label_6 = new JLabel("<html>&nbsp;&nbsp;- 도매몰의 상품 정보 변동 내역을 즉시 반영하는 기능입니다.<br>" +
                "&nbsp;&nbsp;- 수신한 상품이 도매몰에서 수정 사항이 있을 경우 도매몰 상품정보 항목과 엠링크에 등록된 상품 정보 항목을 1:1로<br>" +
                "&nbsp;&nbsp;&nbsp;&nbsp;비교하여 수정된 정보를 모두 변경합니다.<br>" +
                "&nbsp;&nbsp;- 일자를 설정한 뒤 [검색] 버튼을 클릭하면 수정사항을 불러옵니다.</html>");
        label_6.setFont(new Font("Malgun Gothic", Font.PLAIN, 12));
        label_6.setBounds(25, 25, 673, 79);
        panel_work.add(label_6);

        // Listeners are wired before the first win_change(0) so the buttons and the preset dates
        // are ready when the dialog appears.
        initialize_event();
        win_change(0);

    }


    /**
     * Loads every product for shopcd with blank filters, applies category mapping, optionally
     * stamps a send status on each product, then opens ShopAdditionalSendDialog on the SWT UI
     * thread with that list.
     */
    protected void sendProductEdit() {
        try {
            // Blank strings and zeros are passed for every filter, so the list is scoped by shop
            // code alone.
            parents_original = ShopProductDao.get().getShopProductInList(shopcd, "", "", "", "", "", "", 0, 0, "", "", "", 0);
            // The same list is passed as both arguments, and the result replaces the field.
            parents_original = MLinkCommon.get().getCategorysShopCidSetting(parents_original, parents_original);
                // The empty check runs after the category mapping, so a mapping that returns null
                // or an empty list also ends here with the no-results message.
                if (parents_original == null || parents_original.size() == 0) {
                    java.net.URL imageIconS = getClass().getResource("/icons/24.jpg");
                    Icon IconS1 = new ImageIcon(imageIconS);
                    JOptionPane.showConfirmDialog(null, "검색된 내용이 없습니다.", "상품송신", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, IconS1);
                    return;
                }

            // An empty code leaves each product's send status as loaded; only "D" and "U" change
            // it.
            String code = rdoProductitem.getSelectCode();

            if (!code.equals("")) {
                String sendstats = "0";
                //-- 삭제인 경우
                if (code.equals("D")) {
                    // Code "D" stamps "2000" on every product in the list.
                    sendstats = String.valueOf(2000);
                    for (ShopProductDto dto: parents_original) {
                        dto.setSendstats(sendstats);
                    }
                } else if (code.equals("U")) {
                    // Code "U" stamps "6200" on every product in the list.
                    sendstats = String.valueOf(6200);
                    for (ShopProductDto dto: parents_original) {
                        dto.setSendstats( sendstats);
                    }
                }
            }

            // SWT widgets must be created on the SWT display thread, so opening the dialog is
            // posted with asyncExec rather than run from this Swing code.
            Display.getDefault().asyncExec(new Runnable() {
                @Override
                public void run() {
                    Shell shell = new Shell();
                    ShopAdditionalSendDialog d = new ShopAdditionalSendDialog(shell, null, parents_original);
                    d.open();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }



    /**
     * Sums the per-status counts for products whose send status is 6000 or 7000 and shows the
     * total in label_4.
     */
    protected void getProductEditAllList() {
        try {
            long allcnt = 0;
            // Each returned row carries a count for one status group rather than a single product.
            List<ShopProductDto> alllist = ShopCommonDao.get().getProductInCount(shopcd, "", "", "SHOPSENDSTATUS", "6000,7000", "", "");
            // Adds the counts as longs: rows with counts 3 and 5 display 8, and an empty list
            // displays 0.
            allcnt = alllist.stream().mapToLong(ShopProductDto::getCounts).sum();

            // label_4 must already exist when this runs; any exception, including one from the
            // DAO, is only printed.
            label_4.setText(String.valueOf(allcnt));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //----- 이벤트 처리하기
    private void initialize_event() {

        //-- 달력 이벤트
        initialize_event_date();
        // Called after initialize_event_date, so the date pickers already hold values when the
        // search handler can run.
        initialize_event_category();
        initalize_event_default();

        initialize_event_validate();


    }

    private void initalize_event_default() {


        //-- 검색을 시작한다.
        btnSearch.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Resetting these shared fields keeps values from an earlier search out of the new
                // worker.
                parameters = null;
                totalpage = 0;
                progress_count = 1;
                long dayOffset = 0;


                try {
                    // Rejects ranges wider than seven days by the offset YDMATimeUtil computes
                    // from the two picker texts: an offset of 8 shows the warning, while 7 or less
                    // proceeds.
                    dayOffset = YDMATimeUtil.getDayOffset(datePickerFrom.getJFormattedTextField().getText(), datePickerTo.getJFormattedTextField().getText());
                    if (dayOffset > 7) {
                        java.net.URL imageIconS = getClass().getResource("/icons/24.jpg");
                        Icon IconS1 = new ImageIcon(imageIconS);
                        JOptionPane.showConfirmDialog(null, "조회기간을 7일 이내로 진행하여 주시기 바랍니다.", "상품수정수신", JOptionPane.DEFAULT_OPTION,
                                JOptionPane.PLAIN_MESSAGE, IconS1);

                        // Returning here leaves the dialog on the search view with no worker
                        // started.
                        return; // 검색을 진행하지 않는다.
                    }

                } catch (Exception e1) {
                    // If the offset cannot be computed, the exception is only printed and the
                    // search goes ahead anyway.
                    e1.printStackTrace();
                }

                // Deferred so the view swap runs after this click handler returns; a fresh
                // progress panel is built, then win_change(1) starts the worker.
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
                String url = MLinkHelpArticleManager.getUrl("Product11stManager", "ProductDomeMallAllModifyDialog");
                // The browser opens only when a help URL is registered for this dialog; a null URL
                // leaves the click with no effect.
                if (url != null) {
                    YDMAHttpUtil.browser(url);
                }
            }
        });
    }


    //-- 기본 파라미터를 설정한다.
    private Map<String, String> getProductQueryParameters() {
        // A new map on every call, so each caller can add V_PAGE without changing another caller's
        // parameters.
        Map<String, String> parameters = new HashMap<String, String>();

        parameters.put("V_DOME", tablenm);
        // Start and end times are padded to whole days: a picker showing D yields "D 00:00:00" for
        // the start and "D 23:59:59" for the end, so both end days count in full.
        parameters.put("V_SDATE", datePickerFrom.getJFormattedTextField().getText() + " 00:00:00");
        parameters.put("V_EDATE", datePickerTo.getJFormattedTextField().getText() + " 23:59:59");

        return parameters;
    }

    private void initialize_event_validate() {


    }

    private void initialize_event_date() {
        // Starts both pickers at today; setSelected(true) makes the pickers show the date in their
        // text fields.
        CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);
        datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
        datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
        datePickerFrom.getModel().setSelected(true);
        datePanel_To.getModel().setSelected(true);


        btnToday.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });

        // Yesterday uses the from fields for both pickers, so start and end are the same day, one
        // day back.
        btnYesterDay.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(DATE_어제);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);

            }
        });

        // Seven days back to today, which yields the upper bound the search still accepts.
        btn7Day.addActionListener(new ActionListener() {
            @Override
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
     * Swaps the content pane between the search view (0) and the progress view (1); view 1 also
     * creates and starts a new SwingWorker. Any other value leaves the pane empty.
     */
    private void win_change(int win) {

        setModal(true);
        // Removing everything first means each view owns the whole pane; panel_work is reused,
        // while panel_progress is rebuilt before each switch to 1.
        getContentPane().removeAll();
        setResizable(false);
        // Resetting here means the progress count starts at 0 for each run and after each return
        // to the search view.
        totalcount = 0;
        // The job type and the two log messages are captured by the worker and passed to every
        // getModifyProduct call, from both process and finsh.
        String jobType = "PRD_MDY";
        String logMsg1 = "[상품관리 - 수정사항적용] 마스터 상품이 수정되었습니다.";
        String logMsg2 = "[상품관리 - 수정사항적용] 상품이 엠링크에서 수정되었습니다.";

        switch (win) {
            case 0:
                setSize(new Dimension(745, 340));
                getContentPane().add(panel_work, BorderLayout.CENTER);
                // 윈도우가 다시 그려지도록 한다.
                revalidate();
                repaint();
                // On this modal dialog the call blocks until the dialog hides, so nothing placed
                // after it in the same task runs until then.
                setVisible(true);

                break;
            case 1:

                // The larger size fits the progress panel, whose children extend past the search
                // view's bounds.
                setSize(new Dimension(1070, 928));
                getContentPane().add(panel_progress, BorderLayout.CENTER);
                revalidate();
                repaint();
                setVisible(true);
                // Built on the event thread; execute runs doInBackground on a worker thread, and
                // the page callback below runs on whatever thread calls APIRunable.run.
                TaskBackground = new SwingWorker<Void, ProductResultDto>() {

                    /**
                     * 페이지별 API 수신 결과 핸들러
                     */
                    private CompletionHandler<String, Void> callback = new CompletionHandler<String, Void>() {
                        @Override
                        public void completed(String result, Void attachment) {
                            // A cancelled run clears the stored pages and shuts down
                            // executorService if one exists; the mapping below still runs for this
                            // response.
                            if (isCancelled()) {
                                resultProdList.clear();
                                if (executorService != null) {
                                    executorService.shutdown();
                                }
                            }
                            // Locking resultProdList means responses arriving on different threads
                            // are mapped and handed to the event thread one at a time.
                            synchronized (resultProdList) {
                                ProductResultDto productDomesin = null;
                                try {
                                    // Turns the raw JSON into a page with current_page, totals and
                                    // items; a mapping exception is printed and leaves
                                    // productDomesin null.
                                    productDomesin = MLinkCommon.get().getProductMapping(result, shopcd, "PRD_DOM", "[상품관리 - 수정사항적용] 도매몰 수정사항을 조회하였습니다.");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                final ProductResultDto page = productDomesin;
                                try {
                                    // invokeAndWait holds this thread until process has logged and
                                    // applied the page, so the last-page check below runs only
                                    // after that page is done.
                                    SwingUtilities.invokeAndWait(() -> process(Arrays.asList(page)));
                                } catch (InterruptedException | InvocationTargetException e) {
                                    throw new RuntimeException(e);
                                }
                                // 마지막 페이지를 받으면 작업을 종료한다.
                                if (Integer.parseInt(productDomesin.current_page) == totalpage) {
                                    // finsh is queued after this page's process call, so the
                                    // completion message follows the last page's log lines. With
                                    // totalpage 3, the page whose current_page is 3 triggers
                                    // finsh(3).
                                    SwingUtilities.invokeLater(() -> finsh(totalpage));
                                }
                            }

                        }

                        @Override
                        public void failed(Throwable exc, Void attachment) {
                            // No finsh follows a failure, so the log has no completion message and
                            // the cancel button keeps its cancel icon.
                            resultProdList.clear();
                            if (executorService != null) {
                                executorService.shutdown();
                            }

                            YDMAStringUtil.Print("실패 콜백 완료");

                        }

                    };

                    @Override
                    protected Void doInBackground() throws Exception {
                        // count is reset before the first response arrives and then set from
                        // total_count.
                        count = 0;
                        // Progress bar changes are posted to the event thread because this method
                        // runs on the worker thread.
                        SwingUtilities.invokeLater(() -> progressBar.setStringPainted(true));

                        // Clears pages from any earlier run before page 1 is stored.
                        resultProdList.clear();
                        setText("----------- 상품 가져오기를 시작합니다. -----------");

                        // The field keeps page 1's parameters, including the V_PAGE that
                        // getFirstApiProduct adds to this map.
                        parameters = getProductQueryParameters();

                        //-- 첫번째 페이지에서는 기본 정보를 가져온다.
                        String response = getFirstApiProduct(1, parameters);
                        // An exception here or in getFirstApiProduct ends doInBackground;
                        // SwingWorker keeps that exception, and no further pages are requested.
                        ProductResultDto productDome = MLinkCommon.get().getProductMapping(response, shopcd, "PRD_DOM", "[상품관리 - 수정사항적용] 도매몰 수정사항을 조회하였습니다.");
                        // convertToInt turns the text page count into the loop bound; for "0" or
                        // "1" the loop below makes no requests.
                        totalpage = YDMAStringUtil.convertToInt(productDome.total_page);

                        // The header log line shows the total page and item counts as the server
                        // sent them.
                        String title = String.format("총 페이지 : %s페이지, 총 데이터 수 : %s건 입니다.", productDome.total_page, productDome.total_count);

                        //-- 첫번째 카운트를 전달한다.
                        SwingUtilities.invokeLater(() -> progressBar.setMaximum(Integer.parseInt(productDome.total_count.equals("") ? "0" : productDome.total_count)));
                        // Header line for the run, posted to the log through the event thread.
                        setText(title);
                        // Kept for finsh, which sets the bar to this value so the bar ends at its
                        // maximum.
                        count = YDMAStringUtil.convertToInt(productDome.total_count);
                        // Page 1 is kept only in resultProdList; on the multi-page path it reaches
                        // getModifyProduct through finsh.
                        resultProdList.put("1", productDome);

                        //-- 추가 수신 가능
                        if (!productDome.total_page.equals("1") && !productDome.total_page.equals("0")) {
                            // More pages follow; page 1 is only noted here and applied later, when
                            // finsh walks resultProdList.
                            setText("1페이지 가져오기를 완료했습니다.");
                        } else {
                            //-- 1페이지 처리 완료
                            setProgress(1);
                            //-- 한페이지 메시지를 출력한다.
                            SwingUtilities.invokeAndWait(() -> process(Arrays.asList(productDome)));
                            //-- 작업을 종료한다.
                            SwingUtilities.invokeLater(() -> finsh(1));
                        }

                        // Requests run one after another on this worker thread: with totalpage 4,
                        // pages 2, 3 and 4 are fetched in order, and page 4's callback queues
                        // finsh(4).
                        for (int k = 2; k <= totalpage; k++) {
                            // getApiProduct returns only after the callback for this page has
                            // completed or failed, so pages never overlap.
                            getApiProduct(k, parameters, callback);

                            // Cancellation is checked between pages, so a cancel during a request
                            // takes effect after that page's callback has run.
                            if (isCancelled()) {
                                resultProdList.clear();
                                return null;
                            }
                        }

                        return null;
                    }

                    // Runs on the event thread after the last page. It replays every page stored
                    // in resultProdList through getModifyProduct, logs each product reported
                    // changed, sets the bar to the total count and switches the cancel button to
                    // its done icon.
                    protected void finsh(int val) {
                        String text = "도매상품 데이터 가져오기를 완료했습니다.";
                        txtLog.append(text + "\n");
                        txtLog.setCaretPosition(txtLog.getDocument().getLength());
                        // The separator line is written only when at least one page is stored.
                        if (!resultProdList.keySet().isEmpty()) {
                            txtLog.append("--------------------------------------------------------------------------------------\n");
                            txtLog.setCaretPosition(txtLog.getDocument().getLength());
                        }

                        // Iterates the page keys of the HashMap, so the pages carry no guaranteed
                        // order.
                        for (String key : resultProdList.keySet()) {

                            List<ProductItemDto> items = resultProdList.get(key).items;
                            // Pages with no items are skipped before any query is built, so an
                            // empty page never reaches getModifyProduct.
                            if (items.size() == 0)
                                continue;
                            // One SELECT row per item, joined into a CTE: items A1 and B2 give
                            // WITH CTE_PRODLIST AS( SELECT 'A1' AS ICODE,'t1' AS MODIFYID UNION
                            // ALL SELECT 'B2' ... ), with quotes in each value doubled first.
                            String query = items.stream()
                                    .map(p -> String.format("SELECT '%s' AS ICODE,'%s' AS MODIFYID  \r\n"
                                            , sqlLiteralText(p.getIcode())
                                            , sqlLiteralText(p.getUp_datetime())))
                                    .collect(Collectors.joining(" UNION ALL ", "WITH CTE_PRODLIST AS( ", ")"));
                            try {

                                // Both the items and the CTE text are passed; a null result means
                                // nothing is logged for this page.
                                List<ProductItemDto> list = DomesinProductGetDao.get().getModifyProduct(items, query, 0, jobType, logMsg1, logMsg2);
                                if (list == null)
                                    continue;
                                for (ProductItemDto item : list) {
                                    String text_modify = String.format(" [%s] [%s] 상품의 변경사항이 있습니다.", key, item.getIcode(), item.getIname());
                                    txtLog.append(text_modify + "\n");
                                    txtLog.setCaretPosition(txtLog.getDocument().getLength());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Only non-empty pages that reach this line add their items here, so
                            // the intermediate bar value is half of the item count processed so
                            // far.
                            totalcount += resultProdList.get(key).items.size();
                            progressBar.setValue(totalcount / 2);
                            progressBar.setStringPainted(true);
                        }
                        // The final bar value is the server's total count, which is the maximum
                        // set at the start, so the bar reads full.
                        progressBar.setValue(count);
                        progressBar.setStringPainted(true);
                        java.net.URL imageIconS = getClass().getResource("/icons/N완료S.png");
                        ImageIcon imageIconS1 = new ImageIcon(imageIconS);
                        // After the icon swap, the same button now takes the user back to the
                        // search view.
                        btnCancle.setIcon(imageIconS1);


                        Map<String, String> retMap = new HashMap<String, String>();
                        retMap.put("start_date", datePickerFrom.getJFormattedTextField().getText());
                        retMap.put("end_date", datePickerTo.getJFormattedTextField().getText());


                        // shutdownNow runs only when an executor exists, and no further pages are
                        // expected at this point.
                        if (executorService != null) {
                            executorService.shutdownNow();
                        }

                    }

                    // Overload taking a boxed Integer that posts the value to the bar and shows it
                    // with a percent sign, so 40 displays as "40%".
                    protected void setProgress(Integer value) {
                        SwingUtilities.invokeLater(new Runnable() {

                            @Override
                            public void run() {
                                progressBar.setValue(value);
                                progressBar.setString(String.valueOf(value) + "%");
                            }
                        });
                    }


                    // Safe to call from the worker thread in the sense that only the append and
                    // caret move are posted to the event thread; each message becomes one log
                    // line.
                    protected synchronized void setText(String message) {
                        SwingUtilities.invokeLater(new Runnable() {

                            @Override
                            public void run() {
                                txtLog.append(message + "\n");
                                txtLog.setCaretPosition(txtLog.getDocument().getLength());
                            }
                        });

                    }

                    // Handed to the event thread by doInBackground and the page callback rather
                    // than through publish, and the worker waits for it. Each non-empty page goes
                    // to getModifyProduct, and every item it returns is logged as changed.
                    @Override
                    protected synchronized void process(List<ProductResultDto> chunks) {
                        // Each chunk is one page; page numbers come from convertToInt on
                        // current_page.
                        for (ProductResultDto result : chunks) {
                            Integer page = YDMAStringUtil.convertToInt(result.current_page);
                            String text = String.format("%s 페이지를 가져왔습니다. ", page);
                            txtLog.append(text + "\n");
                            txtLog.setCaretPosition(txtLog.getDocument().getLength());

                            // Counted before the empty check, though an empty page adds 0 anyway.
                            totalcount += result.items.size();

                            List<ProductItemDto> items = result.items;
                            // Pages with no items skip the query and the DAO call, but their page
                            // line is still logged.
                            if (items.size() == 0)
                                continue;
                            String query = items.stream()
                                    .map(p -> String.format("SELECT '%s' AS ICODE,'%s' AS MODIFYID  \r\n"
                                            , sqlLiteralText(p.getIcode())
                                            , sqlLiteralText(p.getUp_datetime())))
                                    .collect(Collectors.joining(" UNION ALL ", "WITH CTE_PRODLIST AS( ", ")"));
                            try {

                                //-- 001.업데이트를 진행한다.
                                List<ProductItemDto> list = DomesinProductGetDao.get().getModifyProduct(items, query, 0, jobType, logMsg1, logMsg2);
                                if (list == null)
                                    continue;
                                for (ProductItemDto item : list) {
                                    String text_modify = String.format(" [%s] %s 상품의 변경사항이 있습니다.", item.getIcode(), item.getIname());
                                    txtLog.append(text_modify + "\n");
                                    txtLog.setCaretPosition(txtLog.getDocument().getLength());
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Half the running item count: after two pages of 100 items, totalcount is
                        // 200 and the bar shows 100.
                        progressBar.setValue(totalcount / 2);
                        panel_progress.revalidate();
                        panel_progress.repaint();
                    }

                };
                TaskBackground.execute();
                break;
            default:
                break;
        }

    }

    //-- 상품수정 메시지
    IShopDosinModifyListener onCallbackData = new IShopDosinModifyListener() {
        @Override
        public void onDataBind(Map<String, String> datalist, Object listener) {
            // Forwards the data to the listener of whichever dialog is current, not necessarily
            // the one that created this object; it fails when no instance is set.
            ProductDomeMallAllModifyDialog.get().iShopDosinDataListener.onDataBind(datalist, null);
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
    private JRadioButton prodDelete;
    private JRadioButton rdbtnNewRadioButton_2;
    private JRadioButton rdbtnNewRadioButton_3;


    /**
     * Static, so the static APIRunable can read it; getFirstApiProduct sets it from the system
     * configuration before any page after the first is requested.
     */
    static String LOGIN_HOST = "";

    //-- SQL 문자열 리터럴 안에 들어갈 값의 작은따옴표를 이중화한다.
    private static String sqlLiteralText(Object value) {
        // Doubles each single quote so the value fits inside a quoted SQL literal: O'Neil becomes
        // O''Neil; a null value becomes the text null.
        return String.valueOf(value).replace("'", "''");
    }

    //첫번째 api 수신작업
    public String getFirstApiProduct(int page, Map<String, String> parameters) throws Exception
    {
        // The first page and the remaining pages use the same endpoint; only V_PAGE differs.
        String path = "/api/v1/b2bmall/updatefind";

        ShopPreferencesDto dto = ShopCommonDao.get().getSystemConf();
        // Reads the receive URL from the system configuration into the static host that APIRunable
        // also uses.
        LOGIN_HOST = dto.getUrl_prodrecv();

        // Writes V_PAGE into the caller's map, so the map the worker keeps as parameters also ends
        // up holding page 1.
        parameters.put("V_PAGE", String.valueOf(page));
        // The whole parameter map, including V_DOME, V_SDATE, V_EDATE and V_PAGE, is sent as a
        // JSON body.
        String postForm = MLinkCommon.get().convertToJson(parameters);
        String result = null;

        CloseableHttpResponse response = null;
        CloseableHttpClient client = null;

        try {
            // The host and path are joined as plain strings, so the configured URL must not end
            // with a slash that would double the one at the start of the path.
            URI uri = new URI(LOGIN_HOST + path);
            StringEntity params = new StringEntity(postForm, ContentType.APPLICATION_JSON);

            client = HttpClients.createDefault();
            HttpPost requestPost = new HttpPost(uri);
            requestPost.setEntity(params);

            // The client and response are closed in the finally block whether the call succeeds or
            // throws.
            response = client.execute(requestPost);

            int status = response.getStatusLine().getStatusCode();
            String message = response.getStatusLine().getReasonPhrase();

            // --- HTTP 상태 코드 검사 및 예외 처리 ---
            if (status != 200) {
                // Any status other than 200 becomes an IOException carrying the status, the reason
                // phrase and the body, which ends doInBackground.
                String body = EntityUtils.toString(response.getEntity());
                throw new IOException("HTTP 오류: " + status + " - " + message + "\n응답 본문:\n" + body);
            }

            // The body is decoded as UTF-8 regardless of any charset the response declares.
            InputStream is = response.getEntity().getContent();
            BufferedReader br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));

            // JSON 파싱
            JsonParser parser = new JsonParser();
            try {
                // The cast requires a top-level JSON object; an array or non-JSON body fails here
                // and is rethrown as an IOException.
                JsonObject resObject = (JsonObject) parser.parse(br);
                result = resObject.toString();
            } catch (Exception ex) {
                // JSON 파싱 실패 시 예외 처리
                throw new IOException("JSON 파싱 실패: 응답이 JSON이 아닐 수 있음", ex);
            }

        } catch (ClientProtocolException e) {
            // Protocol and IO errors are printed and then rethrown unchanged, so doInBackground
            // stops at page 1.
            YDMAStringUtil.Print("ClientProtocolException 발생: " + e.getMessage());
            throw e; // 예외를 다시 던져 호출자가 처리하게 함
        } catch (IOException e) {
            YDMAStringUtil.Print("IOException 발생: " + e.getMessage());
            throw e; // 예외를 다시 던져 호출자가 처리하게 함
        } finally {
            // 자원 해제는 항상 수행
            if (response != null) {
                // Response first, then client, and each only if it was created before any failure.
                response.close();
            }
            if (client != null) {
                client.close();
            }
        }

        return result;
    }

    //페이지 단위 API 요청을 수행하고 결과를 콜백으로 전달한다.
    private static class APIRunable implements Runnable {
        /**
         * Page number, query map and callback for a single request; run reports its outcome only
         * through the callback.
         */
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
            // 요청 파라미터 설정
            parameters.put("V_PAGE", String.valueOf(page));
            // If JSON conversion throws, postForm stays null and the request below fails, which
            // routes the error to callback.failed.
            String postForm = null;
            try {
                postForm = MLinkCommon.get().convertToJson(parameters);
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            String path = "/api/v1/b2bmall/updatefind";

            String result = null; // 최종 결과를 저장할 변수

            // try-with-resources closes the client, and the response below, on every path.
            try (CloseableHttpClient client = HttpClients.createDefault()) {

                // Depends on LOGIN_HOST already being set by getFirstApiProduct.
                URI uri = new URI(LOGIN_HOST + path);

                // POST 요청 생성
                HttpPost postRequest = new HttpPost(uri);

                StringEntity params = new StringEntity(postForm, ContentType.APPLICATION_JSON);
                postRequest.setEntity(params);

                // The response is closed before completed is called, so the callback only receives
                // the JSON text.
                try (CloseableHttpResponse response = client.execute(postRequest)) {

                    // HTTP 상태 코드 확인 및 예외 처리
                    int status = response.getStatusLine().getStatusCode();
                    String message = response.getStatusLine().getReasonPhrase();

                    // Any status other than 200 is turned into an IOException whose text includes
                    // the status, the reason phrase and the body, and it ends in failed.
                    if (status != 200) {
                        // 오류 응답 본문 기록 (디버깅용)
                        String responseBody = EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);

                        // 상세한 오류 정보를 담은 예외 발생
                        throw new IOException(
                                "API 오류 응답 (" + status + " " + message + "):\n" + responseBody
                        );
                    }

                    // 응답 본문 추출 및 JSON 파싱 시도
                    try (InputStream is = response.getEntity().getContent();
                         BufferedReader br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {

                        JsonParser parser = new JsonParser();
                        // parser.parse(br)는 JsonElement를 반환하므로 JsonObject로 형 변환
                        JsonObject resObject = parser.parse(br).getAsJsonObject();

                        // JSON 객체를 문자열로 변환하여 결과에 할당
                        result = resObject.toString();

                    } catch (Exception jsonEx) {
                        // JSON 파싱에 실패할 경우 (에러 페이지가 HTML 등으로 왔을 때)
                        throw new IOException("JSON 파싱 오류: 응답이 JSON이 아님", jsonEx);
                    }
                }
                // completed is called inside the outer try, so an exception thrown by the callback
                // itself is caught below and also reported through failed.
                this.callback.completed(result, null);
            } catch (Exception e) {
                // Any failure, whether URI, request, status, parsing or callback, reaches failed
                // with the exception.
                this.callback.failed(e, null);
            }

        }
    }

    /**
     * Synchronized on the dialog, so only one page request runs at a time through this method.
     */
    public synchronized void getApiProduct(int page, Map<String, String> parameters, CompletionHandler<String, Void> callback) {

        // The request gets a fresh map built from the current picker text, and APIRunable then
        // adds V_PAGE to that map.
        APIRunable api = new APIRunable(page, getProductQueryParameters(), callback);
        // run is called directly, so the request and its callback execute on the calling worker
        // thread, and this method returns only after the page is handled.
        api.run();

    }

}
