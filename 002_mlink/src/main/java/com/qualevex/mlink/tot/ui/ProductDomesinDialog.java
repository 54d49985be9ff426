/*
 * Builds a modal Swing dialog, hosted in an SWT shell, where the user sets product search filters
 * and downloads the matching products from a remote HTTP API one page at a time. The filters are a
 * date range, categories, price and delivery-cost ranges, product and vendor codes, a keyword and
 * several radio choices, and they can also be saved and reloaded as named sets. The static show
 * method creates the one instance kept in instance, and the constructor defers widget building to
 * the AWT event thread, where initialize wires the events, fills the category combos and the event
 * list, then shows the search form. Searching swaps the content pane to a progress view and starts
 * a SwingWorker. The worker requests page 1, learns the page count, then requests each later page
 * in turn and collects the pages into resultProdList keyed by page number. Once every page is
 * stored, the pages, the query map and the last category path go to the listener given to show.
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
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.domesin.CategoryItemDomesinDto;
import com.qualevex.mlink.shop.domesin.DomesinCommon;
import com.qualevex.mlink.shop.domesin.DomesinLogin;
import com.qualevex.mlink.shop.domesin.DomesinSessonUtil;
import com.qualevex.mlink.shop.mlink.MLinkCateDao;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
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
import java.util.LinkedHashSet;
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
import org.eclipse.swt.awt.SWT_AWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.jdatepicker.impl.JDatePanelImpl;
import org.jdatepicker.impl.JDatePickerImpl;
import org.jdatepicker.impl.UtilDateModel;

/**
 * One instance is tracked at a time through the static instance field, and get and close act on
 * whatever it holds, so a second call to show replaces the reference kept there.
 */
public class ProductDomesinDialog extends JDialog {

    /**
     * Set by show and cleared by close; finsh and onCallbackData reach the listener through it, so
     * it must still be non-null when a download completes.
     */
    static ProductDomesinDialog instance = null;
    Shell shell;
    /**
     * Receives the downloaded pages, the query map and the category path from finsh; it is set
     * once in the constructor.
     */
    IShopDosinDataListener iShopDosinDataListener;

    /**
     * Returns null before show has run or after the task queued by close has cleared the field.
     */
    public static ProductDomesinDialog get() {
        return instance;
    }

    /**
     * Queues the disposal on the AWT event thread and returns at once; the queued task waits one
     * second on that thread, then disposes the dialog and clears instance. The task expects
     * instance to be non-null when it runs.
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
     * Downloaded pages keyed by each page's current_page string, with page 1 stored under "1" by
     * the worker; the page callback locks on this map while adding, and its size is compared with
     * totalpage to decide when the download is complete.
     */
    Map<String, ProductResultDto> resultProdList = new HashMap<>();

    /**
     * Query map of the current search: set to null when a search starts, rebuilt by the worker and
     * by setSave, and passed to the listener in finsh; getFirstApiProduct adds page, m_id and
     * api_key entries to this same map object.
     */
    Map<String, String> parameters = null;

    /**
     * Page count taken from the first response; the page callback finishes the download when the
     * number of stored pages equals this value.
     */
    int totalpage = 0;
    /**
     * Reset to 1 by the search button and incremented before each later page is logged, so the
     * second page fetched logs as page 2, the third as 3, and so on.
     */
    int progress_count = 1;
    /**
     * Item count shown on the progress bar; win_change resets it, process adds each later page's
     * items to it, and finsh recounts it from all stored pages.
     */
    int totalcount = 0;
    private JTextField txtSearchKeyword;
    /**
     * Key of the set loaded through init; the modify path of setSave requires it, and it is sent
     * as the seq field, or as an empty string when no set has been loaded.
     */
    private String seq;
    JPanel panel_work, panel_progress, pnlMessage;
    JButton btnCancle;

    private JTextArea txtLog;
    private JPanel pnlProgress, pnlBottom;
    JProgressBar progressBar;

    JTextArea txtProdCodeList, txtCompanyCodeList;
    JCheckBox chkCategory;
    ShopRadioButton rdoProdList, rdoVendorList, rdoOverseas, rdoTax, rdoAdult, rdoProdStatus,
            rdopriceObey, rdoReturnPossible, rdoOption;

    ShopRadioButton chkDeleveryAll;
    JCheckBox chkDeleveryBasic, chkDeleveryFree, chkDeleveryAfter, chkDeliverySeparate;

    JButton btnToday, btnYesterDay, btn7Day, btn15Day, btn1Month, btn3Month, btn6Month, btn1Year, btnAllDay;

    JButton btnClear, btn_catAdd, btn_catDelete;
    JComboBox cbo_cid1, cbo_cid2, cbo_cid3;

    JButton btnSearch;


    JPanel pnl_contentCat;

    JDatePanelImpl datePanel_From;
    JDatePickerImpl datePickerFrom;

    JDatePanelImpl datePanel_To;
    JDatePickerImpl datePickerTo;

    UtilDateModel model_From = null;
    UtilDateModel model_To = null;

    /**
     * Base address for the event list and item list requests; each request path is appended to it
     * with concat.
     */
    public static final String DATA_HOST = "https://data.domesin.com";

    /**
     * Range codes for CalendarUtil.getDate; 0 to 7 are the consecutive presets, and DATE_전체 uses
     * 9999 so it stays apart from them.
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
     * A from/to date split into year, month and day fields, with months zero-based as
     * Calendar.MONTH returns them, so the values can go straight into the date models' setDate.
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
         * Both ends start at the current moment and only the from end is moved back, so the to end
         * is today for every preset except DATE_전체; a code not listed in the switch leaves both
         * ends at today.
         */
        public static CalendarDto getDate(int day) {
            CalendarDto calendarDto = new CalendarDto();
            Calendar oCalendar_from = Calendar.getInstance();
            Calendar oCalendar_to = Calendar.getInstance();
            switch (day) {
                // Nothing is shifted here: from and to are both today.
                case DATE_오늘:
                    break;
                case DATE_어제:
                    // Example: on day 10 of a month, from becomes day 9 while to stays day 10; the
                    // yesterday button then reads only the from fields for both pickers.
                    oCalendar_from.add(Calendar.DATE, -1);
                    break;
                case DATE_7일:
                    // Calendar.add carries across month boundaries, so day 3 minus 7 days lands in
                    // the last days of the previous month.
                    oCalendar_from.add(Calendar.DATE, -7);
                    break;
                case DATE_15일:
                    oCalendar_from.add(Calendar.DATE, -15);
                    break;

                case DATE_1개월:
                    // Subtracting months clamps the day when the target month is shorter: day 31
                    // minus one month into a 30-day month gives day 30.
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
                // Returns a fixed wide range instead of shifting: month 0 is January and month 11
                // is December in Calendar numbering, so the pickers span the start of 2010 to the
                // end of 2099.
                case DATE_전체:
                    calendarDto.from_year = 2010;
                    calendarDto.from_month = 0;
                    calendarDto.from_day = 1;
                    calendarDto.to_year = 2099;
                    calendarDto.to_month = 11;
                    calendarDto.to_day = 31;
                    return calendarDto;
            }

            // The fields are copied only after the shift; MONTH stays zero-based and is passed
            // unchanged to setDate by the button handlers.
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
     * Creates an SWT composite flagged EMBEDDED inside the shell and wraps it as an AWT Frame
     * through SWT_AWT; the dialog uses that frame as its owner, and since it creates an SWT widget
     * it has to run on the SWT display thread.
     */
    public static Frame getFrame(Shell shell) {
        Composite composite = new Composite(shell, SWT.EMBEDDED | SWT.NO_BACKGROUND);
        return SWT_AWT.new_Frame(composite);
    }

    /**
     * Must be called on the SWT display thread because the constructor creates the embedded frame;
     * the Swing widgets are built later on the AWT event thread, and the new dialog replaces any
     * earlier reference in instance.
     */
    public static void show(Shell shell, IShopDosinDataListener iShopDosinDataListener) {
        instance = new ProductDomesinDialog(shell, iShopDosinDataListener);
        instance.shell = shell;
    }
    /**
     * Header names for the category table; the fifth column, CID, holds the category id read by
     * the duplicate check and the query builder, and it is hidden by giving it zero width.
     */
    private Vector<String> cat_column = new Vector<String>();
    DefaultTableModel cat_model;
    /**
     * Scratch row reused by init and the add button; each addRow call receives a newly created
     * Vector, so rows already in the model are not shared.
     */
    Vector<String> cat_row;
    private JTable cat_table;
    private JTextField txtPriceMin;
    private JTextField txtPriceMax;
    /**
     * Maps each event subject loaded by getapi to its URL; a subject that appears twice keeps the
     * last URL here while the combo lists the subject twice.
     */
    Map<String, String> item = new HashMap<>();

    /**
     * Worker of the latest search; win_change(1) creates and starts it, and the cancel button
     * cancels it.
     */
    SwingWorker<Void, ProductResultDto> TaskBackground;

    /**
     * Category path of the last table row handled by getProductQueryParameters, such as a large
     * name, or large>mid, or large>mid>small; finsh passes it to the listener.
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


    /**
     * Passes true for modality to JDialog and defers the size, title, close behaviour and
     * initialize to the AWT event thread, because show calls this constructor on the SWT thread;
     * the size is set once here and again inside the deferred task.
     */
    public ProductDomesinDialog(Shell shell, IShopDosinDataListener iShopDosinDataListener) {
        super(getFrame(shell), "도신 상품가져오기", true);
        this.iShopDosinDataListener = iShopDosinDataListener;
        setSize(new Dimension(1070, 878));
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                setSize(new Dimension(1070, 878));
                setTitle("도신 상품가져오기");
                setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                setAlwaysOnTop(false);
                initialize();
            }
        });
    }

    /**
     * Formats picker values as year-month-day text; getProductQueryParameters reads that text and
     * sends it as start_date and end_date.
     */
    public static class DateLabelFormatter extends JFormattedTextField.AbstractFormatter {

        private String datePattern = "yyyy-MM-dd";
        private SimpleDateFormat dateFormatter = new SimpleDateFormat(datePattern);

        @Override
        public Object stringToValue(String text) throws ParseException {
            // parseObject with the yyyy-MM-dd pattern yields a java.util.Date, and text that does
            // not match the pattern throws ParseException.
            return dateFormatter.parseObject(text);
        }

        @Override
        public String valueToString(Object value) throws ParseException {
            // The picker passes a Calendar here; month index 2 with day 5 prints as -03-05 because
            // SimpleDateFormat shows months one-based. A null value gives an empty string, so a
            // picker with no selected date sends an empty date.
            if (value != null) {
                Calendar cal = (Calendar) value;
                return dateFormatter.format(cal.getTime());
            }

            return "";
        }

    }

    /**
     * Builds a fresh progress view each time a search starts, replacing panel_progress, txtLog,
     * progressBar and btnCancle; win_change(1) and the worker use these new fields, so this must
     * run before win_change(1).
     */
    private void initialize_progress() {
        panel_progress = new JPanel();
        // Null layout: every child below is placed by its explicit setBounds values.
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

        // The animated image needs the label as its image observer so the label repaints as the
        // frames advance.
        URL imageIcon = getClass().getResource("/icons/수신중.gif");
        ImageIcon imageIcons = new ImageIcon(imageIcon);
        label = new JLabel(imageIcons);
        imageIcons.setImageObserver(label);
        label.setBounds(15, 1, 200, 140);
        pnlBottom.add(label);


        URL imageIconS = getClass().getResource("/icons/N취소S.png");
        ImageIcon imageIconS1 = new ImageIcon(imageIconS);
        btnCancle = new JButton(imageIconS1);
        btnCancle.setBounds(800, 3, 296, 61);
        btnCancle.setContentAreaFilled(false);
        btnCancle.setFocusPainted(false);
        btnCancle.setBorderPainted(false);
        pnlBottom.add(btnCancle);
        /**
         * 설명			: 취소 버튼 - 작업 중단 후 검색 화면으로 돌아감
         */
        btnCancle.addActionListener(new ActionListener() {
            // The cancel button listener is attached to the new button on every search, because
            // initialize_progress creates a new button each time.
            @Override
            public void actionPerformed(ActionEvent e) {

                // cancel(true) may interrupt the worker thread; the worker also checks isCancelled
                // after each page and returns without calling finsh.
                TaskBackground.cancel(true);
                // Pages gathered so far are discarded, so nothing from the cancelled run remains
                // in the map.
                resultProdList.clear();
                // The switch back is queued on the event thread, where win_change(0) rebuilds the
                // content pane with the search form.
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
     * Runs once on the AWT event thread. Widgets are created first because the event methods
     * attach listeners to them, the session categories are checked before initialize_bind reads
     * them, and the event list is loaded before win_change(0) shows the form.
     */
    private void initialize() {
        // The date models are created before the date panels and pickers built around them;
        // initialize_event_date writes the starting range into these models.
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

        // Clear, 추가 and 삭제 act on the category table: clear empties it, add appends the combo
        // selection, and delete removes the selected rows.
        btnClear = new JButton("Clear");
        btnClear.setForeground(new Color(255, 255, 255));
        btnClear.setBackground(Color.BLACK);
        btnClear.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
        btnClear.setBounds(897, 10, 111, 27);
        pnl_contentCat.add(btnClear);

        btn_catAdd = new JButton("추가");
        btn_catAdd.setForeground(new Color(255, 255, 255));
        btn_catAdd.setBackground(Color.BLACK);
        btn_catAdd.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
        btn_catAdd.setBounds(548, 10, 76, 27);
        pnl_contentCat.add(btn_catAdd);

        btn_catDelete = new JButton("삭제");
        btn_catDelete.setForeground(new Color(255, 255, 255));
        btn_catDelete.setBackground(Color.BLACK);
        btn_catDelete.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
        btn_catDelete.setBounds(625, 10, 70, 27);
        pnl_contentCat.add(btn_catDelete);

        // Three cascading combos: choosing a large category refills cbo_cid2 with its children,
        // and choosing a mid category refills cbo_cid3.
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
        cbo_cid3.setBounds(371, 10, 159, 40);
        pnl_contentCat.add(cbo_cid3);

        //가격 패널
        JPanel panel_14 = new JPanel();
        panel_14.setBounds(550, 47, 460, 111);
        pnl_contentCat.add(panel_14);
        panel_14.setLayout(null);
        panel_14.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "가격", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));

        // Price bounds are typed as text and converted to numbers by getProductQueryParameters;
        // the key listeners in initialize_event_validate check typing in the two price fields.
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

        // Delivery-cost and return-delivery-cost bounds; they are converted to numbers like the
        // price fields and sent as delivery_amount_* and rdelivery_amount_*.
        txtDelvCostMin = new JTextField();
        txtDelvCostMin.setFocusCycleRoot(true);
        txtDelvCostMin.setColumns(10);
        txtDelvCostMin.setBounds(109, 52, 100, 22);
        panel_14.add(txtDelvCostMin);

        txtReturnDelvCostMin = new JTextField();
        txtReturnDelvCostMin.setFocusCycleRoot(true);
        txtReturnDelvCostMin.setColumns(10);
        txtReturnDelvCostMin.setBounds(109, 80, 100, 22);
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

        //검색어 패널
        JPanel panel_5 = new JPanel();
        panel_5.setBounds(550, 158, 460, 59);
        pnl_contentCat.add(panel_5);
        panel_5.setBorder(new TitledBorder(null, "검색어", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), null));
        panel_5.setLayout(null);

        // Keyword text, comma separated; getProductQueryParameters drops one-character keywords
        // and writes the filtered list back into this field.
        txtSearchKeyword = new JTextField();
        txtSearchKeyword.setBounds(14, 24, 434, 24);
        panel_5.add(txtSearchKeyword);
        txtSearchKeyword.setColumns(10);

        //상품코드패널
        JPanel panel_4 = new JPanel();
        panel_4.setBounds(10, 227, 520, 140);
        pnl_contentCat.add(panel_4);
        panel_4.setBorder(new TitledBorder(null, "상품 코드", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), null));
        panel_4.setLayout(null);
        // The selected code is sent as icode_type and restored from it by init: code 0 is 포함
        // (include) and code 1 is 제외 (exclude) for the listed product codes.
        rdoProdList = new ShopRadioButton(Arrays.asList(
                new CodeItem("0", "포함", "8, 27, 57, 27")
                , new CodeItem("1", "제외", "8, 73, 57, 27")
        ), panel_4, SwingConstants.HORIZONTAL, "0");
        // Accepts codes separated by commas or newlines; getProductQueryParameters turns newlines
        // into commas and drops empty pieces, and init turns commas back into newlines for
        // display.
        txtProdCodeList = new JTextArea();

        JScrollPane scroll = new JScrollPane(txtProdCodeList, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        scroll.setBounds(87, 28, 421, 72);
        panel_4.add(scroll);
        scroll.setVisible(true);


        JLabel label_4 = new JLabel("* 컴마(,) 또는 개행(enter)으로 구분해 주세요.");
        label_4.setFont(new Font("Malgun Gothic", Font.BOLD, 12));
        label_4.setForeground(Color.BLUE);
        label_4.setBounds(12, 110, 319, 18);
        panel_4.add(label_4);

        //공급사 패널
        JPanel panel_1 = new JPanel();
        panel_1.setLayout(null);
        panel_1.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "공급사 코드", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
        panel_1.setBounds(550, 227, 460, 140);
        pnl_contentCat.add(panel_1);
        // Include or exclude choice for the vendor codes below, sent as vender_m_code_type
        // together with the cleaned code list in vender_m_code.
        rdoVendorList = new ShopRadioButton(Arrays.asList(new CodeItem("0", "포함", "8, 27, 57, 27")
                , new CodeItem("1", "제외", "8, 73, 57, 27")
        ), panel_1, SwingConstants.HORIZONTAL, "0");
        txtCompanyCodeList = new JTextArea();
        JScrollPane scroll2 = new JScrollPane(txtCompanyCodeList, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        scroll2.setBounds(82, 28, 362, 72);
        panel_1.add(scroll2);
        scroll2.setVisible(true);

        JLabel label_3 = new JLabel("* 컴마(,) 또는 개행(enter)으로 구분해 주세요.");
        label_3.setFont(new Font("Malgun Gothic", Font.BOLD, 12));
        label_3.setForeground(Color.BLUE);
        label_3.setBounds(12, 110, 319, 18);
        panel_1.add(label_3);
        //해외직배송 상품
        {
            JPanel panel_6 = new JPanel();
            panel_6.setBounds(10, 379, 520, 61);
            pnl_contentCat.add(panel_6);
            panel_6.setBorder(new TitledBorder(null, "해외직배송상품", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), null));
            panel_6.setLayout(null);
            // The empty code stands for 전체 (all) and is sent as an empty is_overseas value; the
            // other groups below follow the same rule for their own keys.
            rdoOverseas = new ShopRadioButton(Arrays.asList(new CodeItem("", "전체", "10, 29, 69, 27"),
                    new CodeItem("0", "국내배송상품", "99, 29, 130, 27"),
                    new CodeItem("1", "해외직배송 상품", "235, 29, 145, 27")
            ), panel_6, SwingConstants.HORIZONTAL, "");
        }
        JPanel panel_3 = new JPanel();
        panel_3.setLayout(null);
        panel_3.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "베스트 상품 및 기획전", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
        panel_3.setBounds(550, 379, 460, 61);
        pnl_contentCat.add(panel_3);

        // Filled by getapi with a placeholder and then the event subjects; choosing a subject
        // fetches that event's product codes into txtProdCodeList.
        comboBox = new JComboBox();
        comboBox.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
        comboBox.setBackground(Color.WHITE);
        comboBox.setBounds(10, 25, 288, 25);
        panel_3.add(comboBox);

        // Shows how many codes were fetched for the chosen event.
        lblNewLabel_1 = new JLabel("");
        lblNewLabel_1.setFont(new Font("맑은 고딕", Font.PLAIN, 12));
        lblNewLabel_1.setBounds(308, 32, 140, 15);
        panel_3.add(lblNewLabel_1);

        {
            JPanel panel_7 = new JPanel();
            panel_7.setBounds(10, 440, 520, 61);
            pnl_contentCat.add(panel_7);
            panel_7.setLayout(null);
            panel_7.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "과세여부", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
            // Tax choice sent as is_tax: an empty code for all, 0 and 1 for the two options.
            rdoTax = new ShopRadioButton(Arrays.asList(new CodeItem("", "전체", "10, 29, 69, 27")
                    , new CodeItem("0", "과세", "99, 29, 130, 27")
                    , new CodeItem("1", "면세", "235, 29, 145, 27")
            ), panel_7, SwingConstants.HORIZONTAL, "");
        }

        JPanel panel_8 = new JPanel();
        panel_8.setBounds(550, 440, 460, 55);
        pnl_contentCat.add(panel_8);
        panel_8.setLayout(null);
        panel_8.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "반품가능여부", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
        // Return choice sent as isreturn; here code 1 is 반품가능 (returns possible) and code 0 is
        // 반품불가 (no returns).
        rdoReturnPossible = new ShopRadioButton(Arrays.asList(new CodeItem("", "전체", "10, 25, 69, 27")
                , new CodeItem("1", "반품가능", "99, 25, 130, 27")
                , new CodeItem("0", "반품불가", "235, 25, 145, 27")), panel_8, SwingConstants.HORIZONTAL, "");


        JPanel panel_10 = new JPanel();
        panel_10.setBounds(10, 510, 520, 61);
        pnl_contentCat.add(panel_10);
        panel_10.setLayout(null);
        panel_10.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "배송타입", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
        // Single-choice group whose selected code goes out as delivery_type, with five choices
        // from an empty code for all through code 3.
        chkDeleveryAll = new ShopRadioButton(Arrays.asList(new CodeItem("", "전체", "10, 25, 69, 27")
                , new CodeItem("0", "기본", "99, 25, 130, 27")
                , new CodeItem("1", "무료", "235, 25, 70, 27")
                , new CodeItem("2", "착불", "310, 25, 70, 27")
                , new CodeItem("3", "수량별", "385, 25, 90, 27")), panel_10, SwingConstants.HORIZONTAL, "");

        JPanel panel_11 = new JPanel();
        panel_11.setBounds(550, 510, 460, 61);
        pnl_contentCat.add(panel_11);
        panel_11.setLayout(null);
        panel_11.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "옵션여부", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
        // Option choice sent as list_option_use; adult and price-compliance below go out as adult
        // and islimit.
        rdoOption = new ShopRadioButton(Arrays.asList(new CodeItem("", "전체", "10, 29, 69, 27")
                , new CodeItem("0", "일반상품", "99, 29, 130, 27")
                , new CodeItem("1", "옵션상품", "235, 29, 145, 27")), panel_11, SwingConstants.HORIZONTAL, "");

        JPanel panel_12 = new JPanel();
        panel_12.setBounds(10, 575, 520, 61);
        pnl_contentCat.add(panel_12);
        panel_12.setLayout(null);
        panel_12.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "성인여부", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
        rdoAdult = new ShopRadioButton(Arrays.asList(new CodeItem("", "전체", "10, 29, 69, 27")
                , new CodeItem("0", "전체이용가", "99, 29, 130, 27")
                , new CodeItem("1", "성인용품", "235, 29, 130, 27")
        ), panel_12, SwingConstants.HORIZONTAL, "");

        JPanel panel_9 = new JPanel();
        panel_9.setBounds(550, 575, 460, 61);
        pnl_contentCat.add(panel_9);
        panel_9.setLayout(null);
        panel_9.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "가격준수여부", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
        rdopriceObey = new ShopRadioButton(Arrays.asList(new CodeItem("", "전체", "10, 29, 69, 27")
                , new CodeItem("0", "가격자율 상품", "99, 29, 130, 27")
                , new CodeItem("1", "가격준수 상품", "235, 29, 145, 27")
        ), panel_9, SwingConstants.HORIZONTAL, "");

        //기간선택 패널
        JPanel panel_2 = new JPanel();
        panel_2.setBounds(5, 0, 1033, 87);
        panel_work.add(panel_2);
        panel_2.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
        panel_2.setLayout(null);

        JSpinner spinner = new JSpinner();
        spinner.setBounds(36, 36, 140, 24);

        // Label texts used by both date panels, which share this Properties object.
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
        // JDatePickerImpl lays out its children with SpringLayout; pinning the text field's west
        // edge to the picker's west edge keeps the field at the picker's left edge.
        SpringLayout springLayout = (SpringLayout) datePickerTo.getLayout();

        springLayout.putConstraint(SpringLayout.WEST, datePickerTo.getJFormattedTextField(), 0, SpringLayout.WEST, datePickerTo);
        datePickerTo.getJFormattedTextField().setFont(new Font("맑은 고딕", Font.PLAIN, 16));
        datePickerTo.setBackground(SystemColor.control);
        datePickerTo.setBounds(349, 12, 137, 30);

        panel_2.add(datePickerFrom);
        panel_2.add(datePickerTo);

        JLabel label = new JLabel("~");
        label.setBounds(311, 17, 15, 18);
        panel_2.add(label);

        // The eight range buttons call CalendarUtil.getDate with their own DATE_ code; the
        // handlers are attached in initialize_event_date.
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

        // Opens the saved-set picker through setRoad; a chosen set is expected to come back
        // through init.
        btnNewButton = new JButton("세트정보 불러오기");
        btnNewButton.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
        btnNewButton.setForeground(Color.WHITE);
        btnNewButton.setBounds(311, 52, 175, 27);
        btnNewButton.setBackground(Color.BLACK);
        panel_2.add(btnNewButton);

        // Read-only display of the loaded set's title, filled by init.
        textField = new JTextField();
        textField.setBackground(SystemColor.text);
        textField.setEditable(false);
        textField.setBounds(26, 52, 265, 24);
        panel_2.add(textField);
        textField.setColumns(10);

        URL imageIconS = getClass().getResource("/icons/N검색S.png");
        ImageIcon imageIconS1 = new ImageIcon(imageIconS);
        // Starts a search: its listener resets the counters, builds the progress view and switches
        // to it.
        btnSearch = new JButton(imageIconS1);
        btnSearch.setHorizontalAlignment(SwingConstants.RIGHT);
        btnSearch.setBounds(875, 818, 164, 61);
        btnSearch.setContentAreaFilled(false);
        btnSearch.setFocusPainted(false);
        btnSearch.setBorderPainted(false);
        panel_work.add(btnSearch);


        //판매상태
        {
            JPanel panel_13 = new JPanel();
            panel_13.setBounds(10, 648, 520, 61);
            pnl_contentCat.add(panel_13);
            panel_13.setLayout(null);
            panel_13.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "판매상태", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.BOLD, 15), new Color(0, 0, 0)));
            // Sale status sent as status, with five codes from 0 for all to 4 for deleted.
            rdoProdStatus = new ShopRadioButton(Arrays.asList(new CodeItem("0", "전체", "10, 25, 70, 27")
                    , new CodeItem("1", "판매중", "99, 25, 130, 27")
                    , new CodeItem("2", "품절", "230, 25, 100, 27")
                    , new CodeItem("3", "단종", "340, 25, 84, 27")
                    , new CodeItem("4", "삭제", "430, 25, 84, 27")
            ), panel_13, SwingConstants.VERTICAL, "1");
        }
        //새 이름으로 저장
        btnSave = new JButton("새 이름으로 저장");
        // Saves the current filters as a new set named by textField_1.
        btnSave.setBounds(289, 819, 152, 27);
        btnSave.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
        btnSave.setForeground(Color.WHITE);
        btnSave.setBackground(Color.BLACK);
        panel_work.add(btnSave);
        //세트정보 수정
        btnNewButton_2 = new JButton("수정");
        // Overwrites the loaded set, identified by seq, with the current filters.
        btnNewButton_2.setBounds(446, 819, 84, 27);
        panel_work.add(btnNewButton_2);
        btnNewButton_2.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
        btnNewButton_2.setForeground(Color.WHITE);
        btnNewButton_2.setBackground(Color.BLACK);

        // Editable set name; setSave requires it to be non-blank when saving, and init copies the
        // loaded title into it.
        textField_1 = new JTextField();
        textField_1.setBounds(20, 819, 257, 24);
        panel_work.add(textField_1);
        textField_1.setColumns(10);

        {
            // Help button; its listener opens the help article URL when one is registered.
            URL url_help = this.getClass().getResource("/icons/help_139x52.png");
            ImageIcon imageIcon_help = new ImageIcon(url_help);
            btn_help = new JButton(imageIcon_help);

            btn_help.setHorizontalAlignment(SwingConstants.RIGHT);
            btn_help.setFocusPainted(false);
            btn_help.setContentAreaFilled(false);
            btn_help.setBorderPainted(false);
            btn_help.setBounds(623, 818, 202, 61);
            panel_work.add(btn_help);
        }

        // For login type 2, the login is run again when the session has no large category list
        // yet, because initialize_bind iterates that list right after.
        if (YDMASessonUtil.getLoginType() == 2) {
            if (DomesinSessonUtil.get().getLargeCategory() == null) {
                DomesinLogin.get().Login();
            }
        }
        // All four event methods attach listeners to widgets created above, btn_help included, so
        // this call has to come after them.
        initialize_event();
        initialize_bind();
        // A blocking HTTP request made on the event thread before the form is shown.
        getapi();
        // Shows the search form; win_change also sets the dialog's final size and makes it
        // non-resizable.
        win_change(0);
    }

    /**
     * Posts the user id and API key as a form to the event list endpoint and reads back a JSON
     * object whose lists array holds objects with subject and url. A reply of any other shape
     * makes the casts or getAsString throw, and the exception propagates out of initialize.
     */
    private void getapi() {
        Map<String,String> parameters = new HashMap<>();
        Map<String,String> resultParam = new HashMap<>();


        parameters.put("m_id", DomesinSessonUtil.get().getUserId());
        parameters.put("api_key", DomesinSessonUtil.get().getApiKey());

        String response = null;

        String path="/API/COUPANG4/event_list.php";
        String postForm = ConvertDictionaryToParameter(parameters);
        response = HttpClientEx.get()
                .addParam("Content-Type", "application/x-www-form-urlencoded")
                .Post(DATA_HOST.concat(path), postForm);

        JsonParser json = new JsonParser();
        JsonObject aa = (JsonObject) json.parse(response);
        JsonArray  items = (JsonArray) aa.get("lists");
        // Placeholder first; the combo listener skips this exact text, so it never triggers a
        // request.
        comboBox.addItem("선택하세요");

        for (int i=0;i<items.size();i++) {
            JsonObject value = (JsonObject) items.get(i);
            String subject = value.get("subject").getAsString();
            String url = value.get("url").getAsString();
            item.put(subject,url);
            comboBox.addItem(subject);
        }


    }

    /**
     * Joins the entries as key=value pairs separated by &, in the map's key order, with the values
     * inserted as they are. Example: m_id=a and api_key=b give m_id=a&api_key=b or the reverse,
     * because a HashMap fixes no order; an empty map gives an empty string.
     */
    public String ConvertDictionaryToParameter(Map<String, String> parameters) {

        List<String> list = new ArrayList<>();
        for (String key : parameters.keySet()) {
            String value = parameters.get(key);

            list.add(key + "=" + value);
        }

        return list.stream().collect(Collectors.joining("&"));
    }


//세트정보 불러오기
    protected void setRoad() {
        // Opens the saved-set picker for shop code shop0283 and passes this dialog to it; the
        // picker uses instance.shell, so show must have set instance first.
        ProductReceiveSetDialog d = new ProductReceiveSetDialog(instance.shell, this, "shop0283");

        d.open();
    }


    /**
     * Restores the form from a saved set whose param is the JSON written by setSave, read into a
     * map with the same keys as getProductQueryParameters. If the JSON cannot be read, the error
     * is printed and only the two title fields set above change.
     */
    public void init(ProdReceiveSetDto dto) {
        textField.setText(dto.getTitle());
        textField_1.setText(dto.getTitle());
        ObjectMapper mapper = new ObjectMapper();
        Map<String, String> params = null;

        try {
            // JSON 문자열을 Map으로 변환
            params = mapper.readValue(dto.getParam(), Map.class);
        } catch (Exception e) {
            YDMAStringUtil.Print(e.getMessage());
            return;
        }
        // Each radio group is selected by its stored code string, so a set saved with a code the
        // group lacks simply matches no button.
        rdoProdList.setSelectValue(params.get("icode_type"));
        // cid_type 1 means the listed categories are excluded; any other value clears the check
        // box. The key must be present, since equals is called on its value.
        if (params.get("cid_type").equals("1")) {
            chkCategory.setSelected(true);
        } else {
            chkCategory.setSelected(false);
        }

        rdoVendorList.setSelectValue(params.get("vender_m_code_type"));
        rdoOverseas.setSelectValue(params.get("is_overseas"));
        rdoTax.setSelectValue(params.get("is_tax"));
        rdoReturnPossible.setSelectValue(params.get("isreturn"));
        rdoOption.setSelectValue(params.get("list_option_use"));
        rdoAdult.setSelectValue(params.get("adult"));
        rdopriceObey.setSelectValue(params.get("islimit"));
        rdoProdStatus.setSelectValue(params.get("status"));

        // Stored lists are comma-joined; replacing each comma with a newline shows one code per
        // line, which the input fields accept as well.
        txtCompanyCodeList.setText(params.get("vender_m_code").replace(",", "\n"));
        txtProdCodeList.setText(params.get("icode_arr").replace(",", "\n"));

        txtPriceMin.setText(params.get("min_amount"));
        txtPriceMax.setText(params.get("max_amount"));

        txtSearchKeyword.setText(params.get("q"));
        txtDelvCostMin.setText(params.get("delivery_amount_min"));
        txtDelvCostMax.setText(params.get("delivery_amount_max"));


        txtReturnDelvCostMin.setText(params.get("rdelivery_amount_min"));
        txtReturnDelvCostMax.setText(params.get("rdelivery_amount_max"));
        // Kept so that the 수정 (modify) button updates this same set.
        this.seq = dto.getSeq();
        // Example: an empty cid_arr splits into one empty element, which the check below treats as
        // no categories; a value of a,b splits into two ids.
        String[] cate = params.get("cid_arr").split(",");
        // Rows are removed from the last index down so each removal leaves the remaining indices
        // valid.
        for (int i = cat_model.getRowCount() - 1; i >= 0; i--) {
            cat_model.removeRow(i);
        }

        if (!cate[0].equals("")) {
            for (String cid : cate) {
                // getFullCateName returns a path joined with >; the number of parts decides how
                // many name columns are filled, and the id always goes to the hidden fifth column.
                String full_cateName = DomesinSessonUtil.get().getFullCateName(cid);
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
                }


            }
        }
        // The delivery type is restored only after the category rows are rebuilt; nothing else in
        // this method depends on it.
        chkDeleveryAll.setSelectValue(params.get("delivery_type"));

    }

    /**
     * Fills the category combos and builds the category table and the exclusive-product radios; it
     * reads the session's category lists and privilege flags, so the session must already be
     * loaded.
     */
    private void initialize_bind() {
        // Each combo starts with a placeholder whose cid is -1; the add button treats -1 as
        // "nothing chosen at this level".
        cbo_cid1.addItem(new CategoryItemDomesinDto("-1", "대분류"));
        cbo_cid2.addItem(new CategoryItemDomesinDto("-1", "중분류"));
        cbo_cid3.addItem(new CategoryItemDomesinDto("-1", "소분류"));

        //카테고리
        DomesinSessonUtil.get().getLargeCategory().forEach(d -> {
            cbo_cid1.addItem(d);
        });

        cat_column.add("대분류");
        cat_column.add("중분류");
        cat_column.add("소분류");
        cat_column.add("세분류");
        cat_column.add("CID");

        // Cells are read-only, so the table reflects only what the add, delete and clear buttons
        // and init put into it.
        cat_model = new DefaultTableModel(cat_column, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };

        cat_table = new JTable(cat_model);
        cat_table.setFillsViewportHeight(true);
        cat_table.getTableHeader().setReorderingAllowed(false);


        // The CID column stays in the model for lookups but is shrunk to zero width so it is not
        // shown.
        cat_table.getColumnModel().getColumn(4).setMinWidth(0);
        cat_table.getColumnModel().getColumn(4).setMaxWidth(0);

        JPanel panel = new JPanel();
        panel.setBounds(10, 60, 520, 155);
        pnl_contentCat.add(panel);
        panel.setLayout(new BorderLayout(0, 0));
        panel.add(new JScrollPane(cat_table), BorderLayout.CENTER);


        // Checked means cid_type 1, so the listed categories are excluded rather than included.
        chkCategory = new JCheckBox("선택한 카테고리 제외");
        chkCategory.setHorizontalAlignment(SwingConstants.CENTER);
        chkCategory.setBounds(696, 10, 199, 27);
        pnl_contentCat.add(chkCategory);
        chkCategory.setForeground(new Color(255, 255, 255));
        chkCategory.setBackground(Color.BLACK);
        chkCategory.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
        chkCategory.setPreferredSize(new Dimension(40, 40));

        //전용상품여부
        {
            JPanel panel_9 = new JPanel();
            panel_9.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border")
                    , "전용상품여부", TitledBorder.LEADING, TitledBorder.TOP
                    , new Font("맑은 고딕", Font.BOLD, 15)
                    , new Color(0, 0, 0)));
            panel_9.setBounds(548, 648, 460, 61);
            pnl_contentCat.add(panel_9);
            // The VIP, closed-mall, partner and admin buttons are created only when the matching
            // session flag is "1"; the fields for the others stay null.
            ButtonGroup bt = new ButtonGroup();
            panel_9.setLayout(new GridLayout(0, 5, 0, 0));

            // 일반상품 (regular products) starts selected, so mb_pv defaults to 0 in
            // getProductQueryParameters.
            rdbtnNewRadioButton_1 = new JRadioButton("일반상품");
            rdbtnNewRadioButton_1.setHorizontalAlignment(SwingConstants.LEFT);
            rdbtnNewRadioButton_1.setFont(new Font("Malgun Gothic", Font.PLAIN, 15));
            rdbtnNewRadioButton_1.setSelected(true);
            panel_9.add(rdbtnNewRadioButton_1);

            if (DomesinSessonUtil.get().getMb_Pv1().equals("1")) {
                rdbtnNewRadioButton_1_1 = new JRadioButton("VIP전용");
                rdbtnNewRadioButton_1_1.setHorizontalAlignment(SwingConstants.LEFT);
                rdbtnNewRadioButton_1_1.setFont(new Font("맑은 고딕", Font.PLAIN, 12));
                panel_9.add(rdbtnNewRadioButton_1_1);
            }
            if (DomesinSessonUtil.get().getMb_Pv2().equals("1")) {

                rdbtnNewRadioButton_2 = new JRadioButton("폐쇄몰전용");
                rdbtnNewRadioButton_2.setHorizontalAlignment(SwingConstants.LEFT);
                rdbtnNewRadioButton_2.setFont(new Font("맑은 고딕", Font.PLAIN, 12));
                panel_9.add(rdbtnNewRadioButton_2);
            }
            if (DomesinSessonUtil.get().getMb_Pv3().equals("1")) {
                rdbtnNewRadioButton_3_1 = new JRadioButton("파트너전용");
                rdbtnNewRadioButton_3_1.setHorizontalAlignment(SwingConstants.LEFT);
                rdbtnNewRadioButton_3_1.setFont(new Font("맑은 고딕", Font.PLAIN, 12));
                panel_9.add(rdbtnNewRadioButton_3_1);
            }
            if (DomesinSessonUtil.get().getMb_Pv4().equals("1")) {
                rdbtnNewRadioButton_4_1 = new JRadioButton("관리자전용");


                rdbtnNewRadioButton_4_1.setHorizontalAlignment(SwingConstants.LEFT);
                rdbtnNewRadioButton_4_1.setFont(new Font("맑은 고딕", Font.PLAIN, 12));
                panel_9.add(rdbtnNewRadioButton_4_1);
            }

            bt.add(rdbtnNewRadioButton_4_1);
            bt.add(rdbtnNewRadioButton_3_1);

            bt.add(rdbtnNewRadioButton_1);
            bt.add(rdbtnNewRadioButton_1_1);
            bt.add(rdbtnNewRadioButton_2);
        }
    }


    /**
     * 설명			: 화면 이벤트 등록 (기간선택, 카테고리, 검색, 입력값 검증)
     */
    private void initialize_event() {
        // initialize_event_date also sets both pickers to today as the starting range.
        initialize_event_date();
        initialize_event_category();
        initalize_event_default();
        initialize_event_validate();
    }

    private void initalize_event_default() {
        //검색버튼 이벤트
        btnSearch.addActionListener(new ActionListener() {
            // Fields from a previous search are reset before the new progress view appears, so the
            // counts and the completion check start fresh.
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                parameters = null;
                totalpage = 0;
                progress_count = 1;

                // initialize_progress must build the new panels before win_change(1) attaches them
                // and starts the worker.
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
            public void actionPerformed(java.awt.event.ActionEvent e) {
                // Looks up the help article URL by fixed keys and opens it in the browser only
                // when a URL is found.
                String url = MLinkHelpArticleManager.getUrl("ProductManagementDosin",
                        "ProductDomeMallAllDialog");
                if (url != null) {
                    YDMAHttpUtil.browser(url);
                }
            }
        });

    }

    /**
     * Reads every filter widget into an insertion-ordered map of request fields; setSave stores it
     * as JSON, init reads it back, and the worker sends it as the form body. Each call also
     * rewrites txtSearchKeyword and queries MLinkCateDao for every category row.
     */
    private Map<String, String> getProductQueryParameters() {
        Map<String, String> parameters = new LinkedHashMap<>();

        // The dates are the pickers' formatted text, empty when a picker has no selected date.
        parameters.put("date_type", "0");
        parameters.put("start_date", datePickerFrom.getJFormattedTextField().getText());
        parameters.put("end_date", datePickerTo.getJFormattedTextField().getText());


        if (this.chkCategory.isSelected()) {
            parameters.put("cid_type", "1");
        } else {
            parameters.put("cid_type", "0");
        }
        //cid_arr 만들기
        List<String> cid_arr = new ArrayList<>();

        LinkedHashSet<String> uniqueCidSet = new LinkedHashSet<>();

        // Each table row is expanded to leaf category ids: a large-only row walks levels 2, 3 and
        // 4; a row down to mid walks levels 3 and 4; a deeper row takes its level-4 children or
        // else itself. The contains checks keep each id once across all rows.
        for (int i = 0; i < this.cat_model.getRowCount(); i++){
            try{
                List<String> cateNm = new ArrayList<>();
                String cid = (String) cat_model.getValueAt(i, 4);

                // 1. 대분류만 선택
                if (cat_model.getValueAt(i, 1).equals("") && cat_model.getValueAt(i, 2).equals("")) {
                    // Example: large L whose mid M has small S1 with no details and small S2 with
                    // details D1 and D2 adds S1, D1 and D2 in that order.
                    catNm = (String) cat_model.getValueAt(i, 0);
                    cateNm.add(catNm);
                    List<ShopCateDto> mid = MLinkCateDao.get().getMlinkCategorys("2", cid);
                    for (ShopCateDto m : mid) {
                        List<ShopCateDto> small = MLinkCateDao.get().getMlinkCategorys("3", m.getId());
                        for (ShopCateDto s : small) {
                            List<ShopCateDto> deatil = MLinkCateDao.get().getMlinkCategorys("4", s.getId());
                            if (deatil.isEmpty()) {
                                if (!cid_arr.contains(s.getId())) {
                                    cid_arr.add(s.getId());
                                }
                            } else {
                                for (ShopCateDto d : deatil) {
                                    if (!cid_arr.contains(d.getId())) {
                                        cid_arr.add(d.getId());
                                    }
                                }
                            }

                        }
                    }
                    cid_arr.addAll(uniqueCidSet);
                }
                // 2. 중분류까지 선택
                else if (cat_model.getValueAt(i, 2).equals("")) {
                    // Same walk starting one level lower: each small child adds itself when it has
                    // no details, otherwise its details.
                    catNm = (String) cat_model.getValueAt(i, 0) + ">" + (String) cat_model.getValueAt(i, 1);
                    cateNm.add(catNm);
                    List<ShopCateDto> small = MLinkCateDao.get().getMlinkCategorys("3", cid);
                    for (ShopCateDto s : small) {
                        List<ShopCateDto> deatil = MLinkCateDao.get().getMlinkCategorys("4", s.getId());
                        if (deatil.isEmpty()) {
                            if (!cid_arr.contains(s.getId())) {
                                cid_arr.add(s.getId());
                            }
                        } else {
                            for (ShopCateDto d : deatil) {
                                if (!cid_arr.contains(d.getId())) {
                                    cid_arr.add(d.getId());
                                }
                            }
                        }

                    }
                    cid_arr.addAll(uniqueCidSet);
                } else {
                    // Reached whenever the small column is filled, including detail rows added by
                    // the add button; a row id with no level-4 children is added itself.
                    catNm = (String) cat_model.getValueAt(i, 0) + ">" + (String) cat_model.getValueAt(i, 1) + ">" + (String) cat_model.getValueAt(i, 2);
                    cateNm.add(catNm);
                    List<ShopCateDto> detail = MLinkCateDao.get().getMlinkCategorys("4", cid);
                    // 3. 세분류 전체 가져오기
                    if (!detail.isEmpty()) {
                        for (ShopCateDto d : detail) {
                            if (!cid_arr.contains(d.getId())) {
                                cid_arr.add(d.getId());
                            }
                        }
                    }
                     //4. 단일선택
                    else {
                        if (!cid_arr.contains(cid)) {
                            cid_arr.add(cid);
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Example: ids S1, D1 and D2 are sent as S1,D1,D2; an empty list is sent as an empty
        // string.
        parameters.put("cid_arr", cid_arr.size() > 0 ? cid_arr.stream().collect(Collectors.joining(",")) : "");

        // convertToLong turns the typed text into a number, which is sent as its decimal string.
        parameters.put("min_amount", String.valueOf(YDMAStringUtil.convertToLong(this.txtPriceMin.getText())));
        parameters.put("max_amount", String.valueOf(YDMAStringUtil.convertToLong(this.txtPriceMax.getText())));

        parameters.put("delivery_amount_min",
                String.valueOf(YDMAStringUtil.convertToLong(this.txtDelvCostMin.getText())));
        parameters.put("delivery_amount_max",
                String.valueOf(YDMAStringUtil.convertToLong(this.txtDelvCostMax.getText())));

        parameters.put("rdelivery_amount_min",
                String.valueOf(YDMAStringUtil.convertToLong(this.txtReturnDelvCostMin.getText())));
        parameters.put("rdelivery_amount_max",
                String.valueOf(YDMAStringUtil.convertToLong(this.txtReturnDelvCostMax.getText())));

        parameters.put("vender_m_code_type", this.rdoVendorList.getSelectCode());
        List<String> vender_m_code = new ArrayList<>();
        if (this.txtCompanyCodeList.getText().length() > 0) {
            // Newlines become commas before splitting, so a,b on one line and c on the next give
            // a, b and c; empty pieces from blank lines or doubled commas are dropped.
            for (String vendor : this.txtCompanyCodeList.getText().replace("\n", ",").split(",")) {
                if (!vendor.isEmpty()) vender_m_code.add(vendor);
            }
        }
        parameters.put("vender_m_code",
                vender_m_code.size() > 0 ? vender_m_code.stream().collect(Collectors.joining(",")) : "");

        parameters.put("icode_type", this.rdoProdList.getSelectCode());

        List<String> icode_arr = new ArrayList<>();
        if (this.txtProdCodeList.getText().length() > 0) {
            for (String icode : this.txtProdCodeList.getText().replace("\n", ",").split(",")) {
                if (!icode.isEmpty()) icode_arr.add(icode);
            }
        }
        parameters.put("icode_arr", icode_arr.size() > 0 ? icode_arr.stream().collect(Collectors.joining(",")) : "");

        // The filtered keywords are written back into the field, so the text sent, saved and shown
        // is the same list.
        if (!txtSearchKeyword.getText().isEmpty()) {
            List<String> keyword = filterSingleCharacterKeywords(txtSearchKeyword);
            txtSearchKeyword.setText(String.join(",", keyword));
        }
        parameters.put("q", this.txtSearchKeyword.getText());

        parameters.put("is_overseas", this.rdoOverseas.getSelectCode());
        parameters.put("is_tax", this.rdoTax.getSelectCode());
        parameters.put("isreturn", this.rdoReturnPossible.getSelectCode());
        parameters.put("islimit", this.rdopriceObey.getSelectCode());

        parameters.put("delivery_type", this.chkDeleveryAll.getSelectCode());

        parameters.put("list_option_use", this.rdoOption.getSelectCode());
        parameters.put("adult", this.rdoAdult.getSelectCode());
        parameters.put("status", this.rdoProdStatus.getSelectCode());
        parameters.put("seq", this.seq == null ? "" : this.seq);


        // The checks run in order and a later match overwrites mb_pv. Each session flag is tested
        // first, so && never reaches isSelected on a button that was not created.
        if (this.rdbtnNewRadioButton_1.isSelected()) {
            parameters.put("mb_pv", "0");

        }
        if ((DomesinSessonUtil.get().getMb_Pv1().equals("1")) && (this.rdbtnNewRadioButton_1_1.isSelected())) {
            parameters.put("mb_pv", "1");
        }

        if ((DomesinSessonUtil.get().getMb_Pv2().equals("1")) && (this.rdbtnNewRadioButton_2.isSelected())) {
            parameters.put("mb_pv", "2");
        }

        if ((DomesinSessonUtil.get().getMb_Pv3().equals("1")) && (this.rdbtnNewRadioButton_3_1.isSelected())) {
            parameters.put("mb_pv", "3");
        }


        if ((DomesinSessonUtil.get().getMb_Pv4().equals("1")) && (this.rdbtnNewRadioButton_4_1.isSelected())) {
            parameters.put("mb_pv", "4");
        }

        return parameters;
    }


    /**
     * Example: a , shoes,b,bag gives [shoes, bag]. A blank piece has length 0 and is kept, so
     * shoes,,bag keeps its empty middle entry, and String.split drops trailing empty pieces, so
     * shoes, gives [shoes].
     */
    private List<String> filterSingleCharacterKeywords(JTextField textField) {
        String[] keywords = textField.getText().split(","); // 콤마 단위로 문자열 분할

        List<String> result = Arrays.stream(keywords)
                .map(String::trim) // 앞뒤 공백 제거
                .filter(keyword -> keyword.length() != 1) // 한 글자 검색어는 제외
                .collect(Collectors.toList());

        return result;
    }


    /**
     * 설명			: 가격 입력값 검증 (숫자만 허용)
     */
    private void initialize_event_validate() {
        // Digits, key code 8 (backspace) and 127 (delete) pass the check; any other pressed key
        // shows a numbers-only notice.
        txtPriceMax.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent ke) {
                String value = txtPriceMax.getText();
                int l = value.length();
                YDMAStringUtil.Print(ke.getKeyCode());

                if ((ke.getKeyChar() >= '0' && ke.getKeyChar() <= '9') || ke.getKeyCode() == 8 || ke.getKeyCode() == 127) {
                    txtPriceMax.setEditable(true);

                } else {
                    URL imageIconS = getClass().getResource("/icons/24.jpg");
                    Icon IconS1 = new ImageIcon(imageIconS);
                    int in = JOptionPane.showConfirmDialog(null, "숫자만 입력해주세요", "세트이름", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, IconS1);
                }

            }
        });


        //txtPriceMin
        txtPriceMin.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent ke) {
                String value = txtPriceMin.getText();
                int l = value.length();


                // Same check as for txtPriceMax.
                if ((ke.getKeyChar() >= '0' && ke.getKeyChar() <= '9') || ke.getKeyCode() == 8 || ke.getKeyCode() == 127) {
                    txtPriceMin.setEditable(true);

                } else {
                    URL imageIconS = getClass().getResource("/icons/24.jpg");
                    Icon IconS1 = new ImageIcon(imageIconS);
                    int in = JOptionPane.showConfirmDialog(null, "숫자만 입력해주세요", "세트이름", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, IconS1);
                }

            }
        });


    }

    /**
     * 설명			: 기간선택 초기값 설정 및 기간 버튼 이벤트
     */
    private void initialize_event_date() {
        // Both pickers start at today's date when the dialog opens.
        CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);
        datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
        // datePanel_To and datePickerTo are built around model_To, so setting the panel's model
        // also updates the picker's text field.
        datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);

        // Marking the models selected makes them report their value, so the text fields show the
        // dates that getProductQueryParameters reads.
        datePickerFrom.getModel().setSelected(true);
        datePanel_To.getModel().setSelected(true);

        btnToday.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);

                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });

        btnYesterDay.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {


                // Both pickers take the from fields, so the range is just the previous day: on day
                // 10 both show day 9.
                CalendarDto calendarDto = CalendarUtil.getDate(DATE_어제);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);

                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });

        btn7Day.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {


                // Example: on day 20 of a month the range runs from day 13 to day 20.
                CalendarDto calendarDto = CalendarUtil.getDate(DATE_7일);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);

                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });

        btn15Day.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {


                CalendarDto calendarDto = CalendarUtil.getDate(DATE_15일);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);

                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });

        btn1Month.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {


                // One month back: on day 15 of a month the from date is day 15 of the previous
                // month.
                CalendarDto calendarDto = CalendarUtil.getDate(DATE_1개월);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);

                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });

        btn3Month.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {


                CalendarDto calendarDto = CalendarUtil.getDate(DATE_3개월);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);

                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });

        btn6Month.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {


                CalendarDto calendarDto = CalendarUtil.getDate(DATE_6개월);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);

                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });

        btn1Year.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {


                CalendarDto calendarDto = CalendarUtil.getDate(DATE_1년);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);

                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });

        btnAllDay.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {


                // The fixed wide range from DATE_전체 replaces both ends.
                CalendarDto calendarDto = CalendarUtil.getDate(DATE_전체);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);

                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });


    }

    private void initialize_event_category() {
        /**
         * 설명			: 카테고리 추가 버튼
         */
        btn_catAdd.addActionListener(new ActionListener() {
            // The work is queued on the event thread and reads the three combo selections when it
            // runs.
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                EventQueue.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        CategoryItemDomesinDto dtoLarge = (CategoryItemDomesinDto) cbo_cid1.getSelectedItem();
                        CategoryItemDomesinDto dtoMid = (CategoryItemDomesinDto) cbo_cid2.getSelectedItem();
                        CategoryItemDomesinDto dtoSmall = (CategoryItemDomesinDto) cbo_cid3.getSelectedItem();

                        String large_cid = dtoLarge.cid;
                        String mid_cid = dtoMid.cid;
                        String small_cid = dtoSmall.cid;
                        String fullcat = dtoSmall.fullcat;
                        // Nothing is added unless a large category is chosen.
                        if(dtoLarge.cid.equals("-1"))
                        {
                            return;
                        }
                        // The candidates are listed small, mid, large, and the -1 placeholders are
                        // filtered out before one id is taken.
                        String cid = Arrays.asList(small_cid, mid_cid, large_cid).stream()
                                .filter(p -> !p.equals("-1"))
                                .findAny() // 선택된 가장 하위 분류의 cid
                                .orElse("");

                        // A row whose hidden CID already equals this id is not added again.
                        for(int i = 0; i < cat_model.getRowCount(); i++){
                            if(cid.equals(cat_model.getValueAt(i,4))){
                                return;
                            }
                        }


                        if (!dtoLarge.cid.equals("-1")) {
                            cat_row = new Vector<String>();
                            cat_row.add(dtoLarge.name);
                        }

                        if (!dtoMid.cid.equals("-1")) cat_row.add(dtoMid.name);
                        else cat_row.add("");


                        if (!dtoSmall.cid.equals("-1")) cat_row.add(dtoSmall.name);
                        else cat_row.add("");

                        // The detail column is left empty for a row added from the combos.
                        cat_row.add("");
                        // The row is added only when an id was found.
                        if(!cid.isEmpty()) {
                            cat_row.add(cid);
                            cat_model.addRow(cat_row);
                        }



                        List<CategoryItemDomesinDto> dtlCidArr = new ArrayList<>();
                        //세분류 카테고리 로딩

                        try{
                            // Adds every detail category whose fullcat path contains the selected
                            // small category's fullcat, each as its own row. An exception here is
                            // printed and leaves the list with whatever was collected.
                            DomesinSessonUtil.get().getdtlCategory().stream().filter(p -> p.fullcat.contains(fullcat)).forEach(d -> {
                                if (d != null)
                                    dtlCidArr.add(d);
                            });

                        }catch(Exception e1){
                            e1.printStackTrace();
                        }

                        if (!dtlCidArr.isEmpty()) {
                            for (CategoryItemDomesinDto dto : dtlCidArr) {
                                // Detail paths are expected to have four parts separated by >,
                                // since indices 0 to 3 are read.
                                String[] cateNames = dto.fullcat.split(">");
                                Vector<Object> detailRow = new Vector<>();
                                detailRow.add(cateNames[0]);
                                detailRow.add(cateNames[1]);
                                detailRow.add(cateNames[2]);
                                detailRow.add(cateNames[3]);
                                detailRow.add(dto.cid);
                                cat_model.addRow(detailRow);
                            }

                        }


                    }
                });
            }
        });//카테고리추가 버튼 이벤트

        //btnClear
        btnClear.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                // Rows are removed from the end so the indices stay valid.
                for (int i = cat_model.getRowCount() - 1; i >= 0; i--) {
                    cat_model.removeRow(i);
                }
            }
        });
        btn_catDelete.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                // No row sorter is set on cat_table, so the selected view indices are also model
                // indices; removing from the highest index down keeps the lower ones valid.
                int[] sel = cat_table.getSelectedRows();
                for (int i = sel.length - 1; i >= 0; i--) {
                    cat_model.removeRow(sel[i]);
                }
            }
        });

        cbo_cid1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                // Queued on the event thread, where it reads the combo's current selection and
                // refills cbo_cid2 with a placeholder and the mid categories whose parent_cid
                // equals the chosen cid.
                EventQueue.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JComboBox cb = (JComboBox) e.getSource();
                            CategoryItemDomesinDto dto = (CategoryItemDomesinDto) cb.getSelectedItem();
                            cbo_cid2.removeAllItems();
                            cbo_cid2.addItem(new CategoryItemDomesinDto("-1", "중분류"));


                            DomesinSessonUtil.get().getMidCategory().stream().filter(p -> p.parent_cid.equals(dto.cid)).forEach(d -> cbo_cid2.addItem(d));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
            }
        });

        cbo_cid2.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                // Same refill one level down: cbo_cid3 gets a placeholder and the small categories
                // whose parent_cid equals the chosen mid cid.
                EventQueue.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JComboBox cb = (JComboBox) e.getSource();
                            CategoryItemDomesinDto dto = (CategoryItemDomesinDto) cb.getSelectedItem();
                            cbo_cid3.removeAllItems();
                            cbo_cid3.addItem(new CategoryItemDomesinDto("-1", "소분류"));

                            DomesinSessonUtil.get().getSmallCategory().stream().filter(p -> p.parent_cid.equals(dto.cid)).forEach(d -> cbo_cid3.addItem(d));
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
                // A new set is inserted under the name in textField_1.
                setSave("save");
            }
        });

        btnNewButton_2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Updates the set identified by seq; setSave rejects the request when no set has
                // been loaded.
                setSave("modify");

            }
        });

        //세트정보 불러오기
        btnNewButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // syncExec runs setRoad on the SWT display thread and blocks this AWT thread until
                // it returns; the picker is created from the SWT shell.
                Display.getDefault().syncExec(new Runnable() {
                    @Override
                    public void run() {
                        setRoad();
                    }
                });
            }

        });

        //베스트 상품 및 기획전 선택
        comboBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                // Runs the event lookup on the SWT display thread through syncExec, blocking the
                // AWT thread until the request completes.
                Display.getDefault().syncExec(new Runnable() {
                    @Override
                    public void run() {
                        String subject = (String)comboBox.getSelectedItem();
                        // The placeholder text is skipped; any real subject is looked up in item
                        // to get its URL.
                        if (!subject.equals("선택하세요")) {
                            String url = item.get(subject);
                            Map<String, String> parameters = new HashMap<String, String>();


                            parameters.put("m_id", DomesinSessonUtil.get().getUserId());
                            parameters.put("api_key", DomesinSessonUtil.get().getApiKey());
                            String response = null;

                            String postForm = ConvertDictionaryToParameter(parameters);
                            // Posts the same credentials to the event's own URL rather than
                            // DATA_HOST; the JSON reply must carry icode_arr as a comma-joined
                            // string.
                            response = HttpClientEx.get().addParam("Content-Type", "application/x-www-form-urlencoded").Post(url, postForm);
                            JsonParser json = new JsonParser();
                            JsonObject aa = (JsonObject) json.parse(response);
                            String items = aa.get("icode_arr").getAsString();
                            // Example: A1,B2,C3 splits into three pieces and the label shows Total
                            // : 3개.
                            String[] cnt = items.split(",");
                            int cnt1 = cnt.length;
                            lblNewLabel_1.setText("Total : "+cnt1+"개");
                            txtProdCodeList.setText("");
                            // The comma-joined codes go straight into the product code field,
                            // which getProductQueryParameters later splits on commas.
                            txtProdCodeList.setText(items);

                            YDMAStringUtil.Print();
                        }
                    }
                });


            }
        });


    }


    /**
     * Holds an item and value pair created through its static factory.
     */
    private static class DomesinParamChange {
        private String item;
        private String value;
        public static DomesinParamChange setDomesinParamChange(String item, String value) {
            DomesinParamChange retDto = new DomesinParamChange();
            retDto.item = item;
            retDto.value = value;
            return retDto;
        }
    }

    /**
     * Saves or updates a set from the current filters: the map from getProductQueryParameters is
     * written as JSON into a ProdReceiveSetDto with company, user, title and shop code, then
     * inserted or updated through ShoppingMallDao. Each outcome is reported in a message dialog.
     */
    protected void setSave(String status) {
        ProdReceiveSetDto dto = new ProdReceiveSetDto();

        // Only saving requires a name; modifying works with a blank name and writes whatever is in
        // textField_1 as the title.
        if (status.equals("save") && this.textField_1.getText().trim().length() == 0) {
            URL imageIconS = getClass().getResource("/icons/24.jpg");
            Icon IconS1 = new ImageIcon(imageIconS);
            int in = JOptionPane.showConfirmDialog(null, "세트 이름를 작성해주세요.", "세트정보", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, IconS1);
            return;
        }


        // Building the map also runs the keyword filter, so txtSearchKeyword may change when a set
        // is saved.
        parameters = getProductQueryParameters();

        ObjectMapper mapper = new ObjectMapper();
        String json = null;
        try {
            // The JSON keys are the request field names, in insertion order, which init reads
            // back.
            json = mapper.writeValueAsString(parameters);
            YDMAStringUtil.Print(json);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }


        dto.setCompno(YDMASessonUtil.getUserInfo().getCompno());
        dto.setTitle(this.textField_1.getText());
        dto.setParam(json);
        dto.setUserid(YDMASessonUtil.getUserInfo().getUserId());
        dto.setShopcd("shop0283");
        ShoppingMallDao dao = new ShoppingMallDao();

        try {
            URL imageIconS = getClass().getResource("/icons/24.jpg");
            Icon IconS1 = new ImageIcon(imageIconS);
            if (status.equals("save")) {

                int result = dao.insertprodReceiveSet(dto);
                // A non-zero result from the insert counts as success.
                if (result != 0) {
                    int in = JOptionPane.showConfirmDialog(null, "세트 정보를 저장했습니다.", "세트정보", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, IconS1);
                } else {
                    int in = JOptionPane.showConfirmDialog(null, "세트 정보저장을 실패했습니다.", "세트정보", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, IconS1);
                }
            } else if (status.equals("modify")) {
                // Modify needs the seq of a set loaded through init; without one the user is told
                // and nothing is written.
                if (this.seq == null || this.seq.length() == 0) {
                    int in = JOptionPane.showConfirmDialog(null, "선택된 세트 정보가 없습니다.", "세트정보", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, IconS1);
                    return;
                }


                int result = dao.updateprodReceiveSet(dto, this.seq);
                if (result != 0) {
                    int in = JOptionPane.showConfirmDialog(null, "세트 정보를 수정했습니다.", "세트정보", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, IconS1);
                } else {
                    int in = JOptionPane.showConfirmDialog(null, "세트 정보 수정에 실패했습니다.", "세트", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, IconS1);
                }
            } else {
                // Any other status string does nothing.
                return;
            }
        } catch (Exception e) {
            // Exceptions from the data access layer are printed, and no message dialog is shown
            // for them.
            e.printStackTrace();
        }


    }

    /**
     * Swaps the content pane: 0 shows the search form, 1 shows the progress view and starts a new
     * download worker. Both cases re-set modality, size and resizability, and reset totalcount.
     */
    private void win_change(int num) {
        this.txtProdCodeList.getText().replace("\n", ",").split(",");

        setModal(true);
        // Removing all content first makes each case show only its own panel.
        getContentPane().removeAll();
        this.setSize(new Dimension(1070, 930));
        this.setResizable(false);

        this.totalcount = 0;

        switch (num) {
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

                // The worker runs on a SwingWorker thread. Page 1 is fetched directly in
                // doInBackground, and later pages pass through callback, which stores each page,
                // logs it through process and queues finsh once every page is stored.
                TaskBackground = new SwingWorker<Void, ProductResultDto>() {

                    // Receives each later page's raw response from APIRunable.run on the worker
                    // thread.
                    private CompletionHandler<String, Void> callback = new CompletionHandler<String, Void>() {
                        @Override
                        public void completed(String result, Void attachment) {

                            // After cancellation the map is emptied first; the page is still
                            // mapped and stored below.
                            if (isCancelled()) {

                                resultProdList.clear();
                            }

                            // Locking the map keeps the put, the counter update and the size check
                            // together.
                            synchronized (resultProdList) {
                                ProductResultDto productDomesin = null;

                                try {

                                    // A mapping failure is rethrown as a RuntimeException, which
                                    // the catch in APIRunable.run turns into a call to failed.
                                    productDomesin = DomesinCommon.get().getProductMapping(result, "PRD_DOM", "[상품수신 - 상품검색] 도매몰을 조회하였습니다.");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    throw new RuntimeException(e);
                                }

                                // Pages are keyed by the current_page the response reports, so the
                                // size counts distinct page numbers.
                                resultProdList.put(productDomesin.current_page, productDomesin);
                                progress_count++;

                                // process runs on the event thread, and the worker waits for it,
                                // so the log shows this page's progress_count.
                                final ProductResultDto page = productDomesin;
                                try {
                                    SwingUtilities.invokeAndWait(() -> process(Arrays.asList(page)));
                                } catch (InterruptedException | InvocationTargetException e) {
                                    throw new RuntimeException(e);
                                }

                                YDMAStringUtil.Print("맴사이즈는 ? " + resultProdList.keySet().size());
                                // Example: with totalpage 3, page 1 is stored by doInBackground,
                                // page 2 brings the size to 2, and page 3 brings it to 3, which
                                // queues finsh.
                                if (resultProdList.keySet().size() == totalpage) {
                                    SwingUtilities.invokeLater(() -> finsh(totalpage));

                                }
                            }

                        }

                        // Called by APIRunable.run when a request or the mapping throws; it
                        // empties the map and logs the message.
                        @Override
                        public void failed(Throwable exc, Void attachment) {
                            resultProdList.clear();
                            YDMAStringUtil.Print(exc.getMessage());
                            YDMAStringUtil.Print("실패 콜백 완료");
                            setText("상품 가져오기에 실패했습니다. " + exc.getMessage());
                        }
                    };

                    // Runs on the worker thread: page 1 is fetched and mapped directly, its totals
                    // set totalpage and the bar maximum, and pages 2 to totalpage are then
                    // requested one at a time through getApiProduct.
                    @Override
                    protected Void doInBackground() throws Exception {

                        // Swing components are changed only on the event thread, so this update is
                        // queued with invokeLater.
                        SwingUtilities.invokeLater(() -> progressBar.setStringPainted(true));
                        resultProdList.clear();

                        setText("----------- 상품 가져오기를 시작합니다. -----------");
                        // The field is overwritten here; getFirstApiProduct then adds page, m_id
                        // and api_key to it.
                        parameters = getProductQueryParameters();

                        /**
                         * 첫번째 페이지 데이터를 받음
                         */
                        String response = getFirstApiProduct(1, parameters);

                        /**
                         * 1페이지의 결과값으로 total_page, total_count 값을 알아냄
                         */
                        ProductResultDto productDomesin = DomesinCommon.get().getProductMapping(response, "PRD_DOM",
                                "[상품수신 - 상품검색] 도매몰을 조회하였습니다.");

                        // total_page from the first page is the number of pages the loop below
                        // requests.
                        totalpage = YDMAStringUtil.convertToInt(productDomesin.total_page);

                        String title = String.format("총 페이지 : %s페이지, 총 데이터 수 : %s건 입니다.", productDomesin.total_page,
                                productDomesin.total_count);
                        // The bar's maximum is the total item count, and the bar's value is the
                        // number of items received so far; a total_count that is not a number
                        // throws here and fails the worker.
                        int maximum = Integer.parseInt(productDomesin.total_count);
                        SwingUtilities.invokeLater(() -> progressBar.setMaximum(maximum));
                        setText(title);
                        // Page 1 is stored under "1" directly, so the completion check counts it.
                        resultProdList.put("1", productDomesin);

                        /**
                         * 총 페이지가 1 또는 0 일경우에는 완료로 처리함
                         */
                        if (productDomesin.total_page.equals("1") || productDomesin.total_page.equals("0")) {
                            setProgress(1);
                            // With zero or one page the loop below does not run, so finishing is
                            // queued here.
                            SwingUtilities.invokeLater(() -> finsh(1));

                        } else {
                            setText("1 페이지 가져오기를 완료했습니다.");
                        }
                        // Each getApiProduct call finishes its page, callback included, before
                        // returning, so pages are stored in order.
                        for (int k = 2; k <= totalpage; k++) {
                            // api 호출해서 콜백 실행하기
                            getApiProduct(k, parameters, callback);
                            // Cancellation is checked after each page; a cancelled run empties the
                            // map and returns without finishing.
                            if (isCancelled()) {

                                resultProdList.clear();
                                return null;
                            }
                        }
                        return null;
                    }

                    // Runs on the event thread after doInBackground ends; a cancelled run has
                    // already been handled by the cancel button.
                    @Override
                    protected void done() {
                        if (isCancelled()) {
                            return;
                        }
                        // get rethrows any exception from doInBackground wrapped in an exception,
                        // whose message is then logged.
                        try {
                            get();
                        } catch (Exception e) {
                            setText("상품 가져오기에 실패했습니다. " + e.getMessage());
                        }
                    }

                    private Shell getShell() {
                        return null;
                    }

                    /**
                     * 설명		: 작업 완료 처리 - 총 건수를 집계하고 결과를 리스너로 전달
                     */
                    protected void finsh(int val) {
                        // Runs on the event thread; recounting over every stored page, page 1
                        // included, replaces the running total built by process.
                        totalcount = 0;
                        for (String idx : resultProdList.keySet()) {
                            ProductResultDto result = resultProdList.get(idx);

                            totalcount += result.items.size();
                        }

                        progressBar.setValue(totalcount);
                        progressBar.setStringPainted(true);

                        String text = "도매의신에서  상품 데이타를 가져오기를 완료 했습니다.";

                        txtLog.append(text + "\n");
                        txtLog.setCaretPosition(txtLog.getDocument().getLength());

                        URL imageIconS = getClass().getResource("/icons/N완료S.png");
                        ImageIcon imageIconS1 = new ImageIcon(imageIconS);
                        // Only the icon changes; the button keeps the cancel listener, so a click
                        // returns to the search form.
                        btnCancle.setIcon(imageIconS1);


                        // The listener receives the page map itself, the final query map and the
                        // last category path.
                        ProductDomesinDialog.get().iShopDosinDataListener.onDataBind(resultProdList, null, parameters, catNm);


                    }

                    /**
                     * 설명		: 진행값을 progress bar에 반영
                     */
                    protected void setProgress(final Integer value) {
                        // Queues the bar update on the event thread; the value is shown with a
                        // percent sign.
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setValue(value);
                                progressBar.setString(String.valueOf(value) + "%");
                            }
                        });

                    }

                    /**
                     * 설명		: 작업내용 출력
                     */
                    protected synchronized void setText(final String message) {
                        // Worker-thread messages are appended on the event thread, and the caret
                        // moves to the end so the log scrolls to the newest line.
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                txtLog.append(message + "\n");
                                txtLog.setCaretPosition(txtLog.getDocument().getLength());
                            }
                        });

                    }

                    /**
                     * 설명		: 받아온 페이지의 상품 목록을 로그에 출력하고 진행 상태를 갱신
                     *
                     * @param chunks 받아온 페이지 결과
                     */
                    @Override
                    protected synchronized void process(final List<ProductResultDto> chunks) {

                        // Each chunk is one page handed over by the callback through
                        // invokeAndWait.
                        for (ProductResultDto result : chunks) {

                            int i = YDMAStringUtil.convertToInt(result.current_page);

                            // The number shown comes from progress_count, not from the page's own
                            // current_page.
                            String text = String.format("%s 페이지를 가져왔습니다. ", progress_count);

                            txtLog.append(text + "\n");
                            txtLog.setCaretPosition(txtLog.getDocument().getLength());

                            // Adds this page's items to the bar value; page 1's items are counted
                            // later in finsh.
                            totalcount += result.items.size();

                            // Each product is logged as [code] name.
                            for (ProductItemDto item : result.items) {
                                String code = "[" + item.getIcode() + "] " + item.getIname();
                                txtLog.append(code + "\n");
                                txtLog.setCaretPosition(txtLog.getDocument().getLength());
                            }
                        }

                        progressBar.setStringPainted(true);
                        progressBar.setValue(totalcount);
                        panel_progress.revalidate();
                        panel_progress.repaint();

                    }
                };
                // Starts the worker on a SwingWorker thread; this method returns at once.
                TaskBackground.execute();
                break;


        }

    }

    /**
     * Forwards every call unchanged to the listener of the dialog held in instance.
     */
    IShopDosinDataListener onCallbackData = new IShopDosinDataListener() {

        @Override
        public void onDataBind(Map<String, ProductResultDto> datalist, Object listener,
                               Map<String, String> parameters, String CatNM) {
            ProductDomesinDialog.get().iShopDosinDataListener.onDataBind(datalist, null, parameters, CatNM);

        }

    };
    /**
     * Read-only title of the loaded set.
     */
    private JTextField textField;
    private JButton btnNewButton_2;
    /**
     * Name typed for saving; init fills it with the loaded title.
     */
    private JTextField textField_1;
    private JRadioButton rdbtnNewRadioButton_3;
    private JRadioButton rdbtnNewRadioButton_4;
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
    private JButton btn_help;

    /**
     * 설명		: 지정한 페이지의 상품 데이터를 API에서 가져오기
     *
     * @param page       페이지 번호
     * @param parameters 조회 파라미터
     * @return API 응답 문자열
     */
    public String getFirstApiProduct(int page,
                                     Map<String, String> parameters) {
        // Changes the caller's map: page, m_id and api_key are added to it, so the worker's
        // parameters field carries them from this point on.
        String path = "/API/COUPANG4/item_list.php";
        String response = null;

        parameters.put("page", String.valueOf(page));
        parameters.put("m_id", DomesinSessonUtil.get().getUserId());
        parameters.put("api_key", DomesinSessonUtil.get().getApiKey());
        // The form body includes the real API key, and only the logged copy below masks it.
        String postForm = DomesinCommon.get().ConvertDictionaryToParameter(parameters);

        // api_key는 로그에 남기지 않음
        Map<String, String> logParams = new LinkedHashMap<>(parameters);
        // The masked value is written into a copy, so the map that is sent keeps the real key.
        logParams.put("api_key", "****");
        YDMAStringUtil.Print(DomesinCommon.get().ConvertDictionaryToParameter(logParams));
        // Blocks until the reply arrives and returns the raw response text, which the caller maps.
        response = HttpClientEx.get()
                .addParam("ContentType", "application/x-www-form-urlencoded")
                .Post(DATA_HOST.concat(path), postForm);

        return response;
    }

    /**
     * 페이지 단위로 API를 호출하고 결과를 콜백으로 전달
     */
    private static class APIRunable {
        /**
         * The page number, the request map and the callback for one item-list request.
         */
        int page;
        Map<String, String> parameters;
        CompletionHandler<String, Void> callback;

        public APIRunable(int page, Map<String, String> parameters, CompletionHandler<String, Void> callback) {
            this.page = page;
            this.parameters = parameters;
            this.callback = callback;
        }

        /**
         * A plain method, called directly on the caller's thread. Any exception, including one
         * thrown inside completed, lands in the catch and is passed to failed.
         */
        public void run() {
            try {
                String path = "/API/COUPANG4/item_list.php";
                String response = null;
                String postForm = null;
                // The page, user id and API key are written into the map given to the constructor
                // before it is turned into the form body.
                parameters.put("page", String.valueOf(page));
                parameters.put("m_id", DomesinSessonUtil.get().getUserId());
                parameters.put("api_key", DomesinSessonUtil.get().getApiKey());

                postForm = DomesinCommon.get().ConvertDictionaryToParameter(parameters);

                response = HttpClientEx.get()
                        .addParam("ContentType", "application/x-www-form-urlencoded")
                        .Post(DATA_HOST.concat(path), postForm);
                // The page is handed to the worker's callback, which stores it, logs it and may
                // queue finsh.
                callback.completed(response, null);
            } catch (Exception e) {
                callback.failed(e, null);
            }
        }

    }

    /**
     * 설명		: 지정한 페이지를 조회 파라미터를 새로 만들어 호출
     *
     * @param page 페이지 번호
     */
    public synchronized void getApiProduct(int page,
                                           Map<String, String> parameters,
                                           CompletionHandler<String, Void> callback) {
        // Synchronized on this dialog, so two page requests never run at once. APIRunable gets a
        // map freshly built from the form widgets, so each page request uses the form as it stands
        // when that page is fetched.
        APIRunable api = new APIRunable(page, this.getProductQueryParameters(), callback);
        api.run();
    }
}
