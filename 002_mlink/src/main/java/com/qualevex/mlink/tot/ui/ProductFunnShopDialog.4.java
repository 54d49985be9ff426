package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.ShopRadioButton;
import java.awt.Color;
import java.awt.Font;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Properties;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.MatteBorder;
import javax.swing.border.TitledBorder;
import org.jdatepicker.impl.JDatePanelImpl;
import org.jdatepicker.impl.JDatePickerImpl;
import org.jdatepicker.impl.UtilDateModel;

public class ProductFunnShopDialog extends JDialog {
	/**
	 * Most fields have no access modifier, so other classes in this package can reach them.
	 */
	private JTextField txtSearchKeyword;
	JPanel panel_work;
	JTextArea txtProdCodeList;
	JTextArea txtCompanyCodeList;

	ShopRadioButton rdoProdList;
	ShopRadioButton rdoVendorList;
	ShopRadioButton rdoOverseas;
	ShopRadioButton rdopriceObey;

	ShopRadioButton rdoReturnPossible;
	ShopRadioButton rdoOption;


	ShopRadioButton chkDeleveryAll;
	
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
	JButton btnSearch;	// 검색 버튼
	JPanel  pnl_contentCat;
	
	JDatePanelImpl  datePanel_From;
	JDatePickerImpl datePickerFrom;
	
	JDatePanelImpl  datePanel_To;
	JDatePickerImpl datePickerTo;
	
	UtilDateModel model_From = null;
	UtilDateModel model_To = null;

	/**
	 * Converts picker text to and from the "yyyy-MM-dd" form. SimpleDateFormat is not thread-safe,
	 * so each picker gets its own formatter instance rather than sharing one.
	 */
	public static class DateLabelFormatter extends JFormattedTextField.AbstractFormatter {

		private String datePattern = "yyyy-MM-dd";
		/**
		 * This initializer must stay below datePattern, because fields initialize in declaration
		 * order; swapped, SimpleDateFormat would get a null pattern and throw when the class is
		 * created.
		 */
		private SimpleDateFormat dateFormatter = new SimpleDateFormat(datePattern);

		@Override
		public Object stringToValue(String text) throws ParseException {
			// SimpleDateFormat is lenient by default, so out-of-range parts roll over (month 13
			// becomes January of the next year); text that does not fit the pattern at all throws
			// ParseException.
			return dateFormatter.parseObject(text);
		}

		@Override
		public String valueToString(Object value) throws ParseException {
			// A null value, meaning no date is selected, renders as empty text instead of failing.
			if (value != null) {
				// The value must be a Calendar or null; any other type throws ClassCastException
				// here, even though stringToValue hands back the Date that parseObject produces.
				Calendar cal = (Calendar) value;
				return dateFormatter.format(cal.getTime());
			}

			return "";
		}

	}
	private JTextField txtPriceMin;
	private JTextField txtPriceMax;

	private JButton btnSave;
	private JButton btnNewButton;

	/**
	 * Initialize the contents of the dialog.
	 */
	private void initialize() {

		// Both models must exist before the date panels at the bottom of the block wrap them;
		// creating the panels first would hand them null models.
		model_From = new UtilDateModel();
		model_To = new UtilDateModel();
		
		panel_work = new JPanel();
		panel_work.setBackground(UIManager.getColor("Button.background"));
		// With a null layout, every child must get explicit bounds; a child added without
		// setBounds has zero size and never appears.
		panel_work.setLayout(null);
		
		{
			pnl_contentCat = new JPanel();

			// Starts at y=93, just below panel_2, which spans y=0 to 87 above it.
			pnl_contentCat.setBounds(5, 93, 1033, 715);
			panel_work.add(pnl_contentCat);
			pnl_contentCat.setBorder(new TitledBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)), "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
			pnl_contentCat.setLayout(null);
			btnClear = new JButton("Clear");
			btnClear.setForeground(new Color(255, 255, 255));
			btnClear.setBackground(new Color(68, 80, 94));
			btnClear.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
			btnClear.setBounds(697, 37, 105, 27);
			pnl_contentCat.add(btnClear);
			
			btn_catAdd = new JButton("추가");
			btn_catAdd.setForeground(new Color(255, 255, 255));
			btn_catAdd.setBackground(new Color(68, 80, 94));
			btn_catAdd.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
			btn_catAdd.setBounds(548, 37, 76, 27);
			pnl_contentCat.add(btn_catAdd);
			
			btn_catDelete = new JButton("삭제");
			btn_catDelete.setForeground(new Color(255, 255, 255));
			btn_catDelete.setBackground(new Color(68, 80, 94));
			btn_catDelete.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
			btn_catDelete.setBounds(625, 37, 70, 27);
			pnl_contentCat.add(btn_catDelete);
			
			cbo_cid1 = new JComboBox();
			cbo_cid1.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
			cbo_cid1.setBackground(Color.WHITE);
			cbo_cid1.setBounds(10, 30, 165, 40);
			pnl_contentCat.add(cbo_cid1);

			cbo_cid2 = new JComboBox();
			cbo_cid2.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
			cbo_cid2.setBackground(Color.WHITE);
			cbo_cid2.setBounds(190, 30, 165, 40);
			pnl_contentCat.add(cbo_cid2);
			
			// These ">" labels sit between the three combo boxes, so the three boxes read as one
			// left-to-right chain.
			JLabel label_2 = new JLabel(">");
			label_2.setBounds(177, 33, 10, 18);
			pnl_contentCat.add(label_2);
			
			JLabel label_6 = new JLabel(">");
			label_6.setBounds(359, 33, 10, 18);
			pnl_contentCat.add(label_6);
			
			cbo_cid3 = new JComboBox();
			cbo_cid3.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
			cbo_cid3.setBackground(Color.WHITE);
			cbo_cid3.setBounds(369, 30, 165, 40);
			pnl_contentCat.add(cbo_cid3);
			
			JPanel panel_14 = new JPanel();
			panel_14.setBounds(550, 71, 460, 61);
			pnl_contentCat.add(panel_14);
			panel_14.setLayout(null);
			panel_14.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "상품가격", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));
			
			txtPriceMin = new JTextField();
			txtPriceMin.setBounds(28, 25, 144, 24);
			panel_14.add(txtPriceMin);
			txtPriceMin.setColumns(10);
			
			JLabel lblNewLabel = new JLabel("원 이상 ~");
			lblNewLabel.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
			lblNewLabel.setBounds(175, 28, 66, 18);
			panel_14.add(lblNewLabel);
			
			txtPriceMax = new JTextField();
			txtPriceMax.setColumns(10);
			txtPriceMax.setBounds(255, 25, 129, 24);
			panel_14.add(txtPriceMax);
			
			JLabel label_7 = new JLabel("원 이하");
			label_7.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
			label_7.setBounds(385, 28, 66, 18);
			panel_14.add(label_7);
			
			JPanel panel_5 = new JPanel();
			panel_5.setBounds(550, 135, 460, 78);
			pnl_contentCat.add(panel_5);
			panel_5.setBorder(new TitledBorder(null, "\uAC80\uC0C9\uC5B4", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), null));
			panel_5.setLayout(null);
			
			JLabel label_5 = new JLabel("상품명을  검색합니다.");
			label_5.setFont(new Font("맑은 고딕", Font.BOLD, 15));
			label_5.setBounds(24, 52, 366, 18);
			panel_5.add(label_5);
			
			txtSearchKeyword = new JTextField();
			txtSearchKeyword.setBounds(14, 24, 376, 24);
			panel_5.add(txtSearchKeyword);
			txtSearchKeyword.setColumns(10);
			
			JPanel panel_4 = new JPanel();
			panel_4.setBounds(10, 227, 520, 140);
			pnl_contentCat.add(panel_4);
			panel_4.setBorder(new TitledBorder(null, "\uC0C1\uD488 \uCF54\uB4DC", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), null));
			panel_4.setLayout(null);

			// The index 0 and the trailing "T" both refer to the first item, 포함; reordering the
			// items changes which one they match.
			rdoProdList = new ShopRadioButton(Arrays.asList(
					new CodeItem("T", "포함", "8, 27, 57, 27"),
					new CodeItem("F", "제외", "8, 73, 57, 27")), panel_4, 0, "T");

			// Both scrollbars stay visible at all times, so the scroll pane keeps the same look
			// whether the list is short or long.
			txtProdCodeList = new JTextArea();
			JScrollPane scroll = new JScrollPane(txtProdCodeList,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
			scroll.setBounds(78, 28, 391, 72);
			panel_4.add(scroll);
			
			scroll.setVisible(true);

			JLabel label_4 = new JLabel("(,) 컴마 또는 개행(enter)로 구분해 주세요.");
			label_4.setFont(new Font("맑은 고딕", Font.BOLD, 15));
			label_4.setBounds(78, 108, 319, 18);
			panel_4.add(label_4);
			
			JPanel panel_1 = new JPanel();
			panel_1.setLayout(null);
			panel_1.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "공급사 코드", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));
			panel_1.setBounds(550, 227, 460, 140);
			pnl_contentCat.add(panel_1);
			
			rdoVendorList = new ShopRadioButton(Arrays.asList(
					new CodeItem("T", "포함", "8, 27, 57, 27"),
					new CodeItem("F", "제외", "8, 73, 57, 27")), panel_1, 0, "T");


			txtCompanyCodeList = new JTextArea();
			txtCompanyCodeList.setRows(5);
			txtCompanyCodeList.setBounds(78, 28, 366, 72);
			panel_1.add(txtCompanyCodeList);
			
			JLabel label_3 = new JLabel("(,) 컴마 또는 개행(enter)로 구분해 주세요.");
			label_3.setFont(new Font("맑은 고딕", Font.BOLD, 15));
			label_3.setBounds(78, 108, 319, 18);
			panel_1.add(label_3);
			
			JPanel panel_6 = new JPanel();
			panel_6.setBounds(10, 379, 520, 61);
			pnl_contentCat.add(panel_6);
			panel_6.setBorder(new TitledBorder(null, "\uC0C1\uD488\uD2B9\uC131", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), null));
			panel_6.setLayout(null);
	
			rdoOverseas = new ShopRadioButton(Arrays.asList(
					new CodeItem("LIMITFREE", "일반", "10, 29, 69, 27"),
					new CodeItem("HEALTHFOOD", "건강기능", "99, 29, 90, 27"),
					new CodeItem("OVERAGE", "19세이상", "200, 29, 100, 27"),
					new CodeItem("MEDICAL", "의료기기", "310, 29, 90, 27"),
					new CodeItem("PRICEVIEW", "가격표시", "410, 29, 90, 27")), panel_6, 0, "LIMITFREE");
					
					
			JPanel panel_8 = new JPanel();
			panel_8.setBounds(550, 385, 460, 55);
			pnl_contentCat.add(panel_8);
			panel_8.setLayout(null);
			panel_8.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "반품가능여부", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));
					
					
			// The first item, 전체, carries an empty code and is also the initial value.
			rdoReturnPossible = new ShopRadioButton(Arrays.asList(
					new CodeItem("", "전체", "10, 25, 69, 27"),
					new CodeItem("Y", "반품가능", "99, 25, 130, 27"),
					new CodeItem("N", "반품불가", "235, 25, 145, 27")), panel_8, 0, "");


			JPanel panel_10 = new JPanel();
			panel_10.setBounds(10, 440, 520, 61);
			pnl_contentCat.add(panel_10);
			panel_10.setLayout(null);
			panel_10.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "배송타입", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));


			// The delivery codes are not in numeric order, so an item's position and its code are
			// independent; 101 is placed last.
			chkDeleveryAll = new ShopRadioButton(Arrays.asList(
					new CodeItem("", "전체", "10, 25, 69, 27"),
					new CodeItem("102", "선불", "99, 25, 130, 27"),
					new CodeItem("103", "착불", "235, 25, 130, 27"),
					new CodeItem("101", "무료", "370, 25, 130, 27")), panel_10, 0, "");

			JPanel panel_11 = new JPanel();
			panel_11.setBounds(550, 440, 460, 61);
			pnl_contentCat.add(panel_11);
			panel_11.setLayout(null);
			panel_11.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "옵션여부", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));
		
			rdoOption = new ShopRadioButton(Arrays.asList(
					new CodeItem("", "전체", "10, 29, 69, 27"),
					new CodeItem("N", "일반상품", "99, 29, 130, 27"),
					new CodeItem("Y", "옵션상품", "235, 29, 145, 27")), panel_11, 0, "");


			JPanel panel_9 = new JPanel();
			panel_9.setBounds(550, 511, 460, 61);
			pnl_contentCat.add(panel_9);
			panel_9.setLayout(null);
			panel_9.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "가격준수여부", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));
			
			
			rdopriceObey = new ShopRadioButton(Arrays.asList( 					
					new CodeItem("T", "가격자율 상품", "10, 29, 180, 27"),
					new CodeItem("F", "소비자가 준수 상품", "200, 29, 180, 27")), panel_9, 0, "T");

			
			JPanel panel_2 = new JPanel();
			panel_2.setBounds(5, 0, 1033, 87);
			panel_work.add(panel_2);
			panel_2.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
			panel_2.setLayout(null);

			JSpinner spinner = new JSpinner();
			spinner.setBounds(36, 36, 140, 24);
			// The To panel reuses this Properties object for its labels, so a change here affects
			// both calendars.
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
			// This cast holds only while JDatePickerImpl lays itself out with SpringLayout. Only
			// the To picker pins its text field's west edge to the picker's west edge; the From
			// picker keeps the default placement.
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
			btnToday.setBorder(new MatteBorder(0, 0, 1, 1, (Color) new Color(0, 0, 0)));
			btnToday.setBackground(Color.BLACK);
			btnToday.setForeground(Color.BLACK);
			btnToday.setFont(new Font("맑은 고딕", Font.PLAIN, 14));

			btnToday.setBackground(new Color(240, 240, 240));

			btnToday.setBounds(584, 12, 81, 30);
			btnToday.setFocusPainted(false);
			panel_2.add(btnToday);
			
			btnYesterDay = new JButton("어제");
			btnYesterDay.setBorder(new MatteBorder(0, 0, 1, 1, (Color) new Color(0, 0, 0)));
			btnYesterDay.setForeground(Color.BLACK);
			btnYesterDay.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
			btnYesterDay.setBackground(new Color(240, 240, 240));


			btnYesterDay.setBounds(664, 12, 81, 30);
			panel_2.add(btnYesterDay);
			
			btn7Day = new JButton("7일");
			btn7Day.setBorder(new MatteBorder(0, 0, 1, 1, (Color) new Color(0, 0, 0)));
			btn7Day.setForeground(Color.BLACK);
			btn7Day.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
			btn7Day.setBackground(new Color(240, 240, 240));


			btn7Day.setBounds(744, 12, 81, 30);
			panel_2.add(btn7Day);
			btn15Day = new JButton("15일");
			btn15Day.setFocusable(false);
			btn15Day.setBorder(new MatteBorder(0, 0, 1, 1, (Color) new Color(0, 0, 0)));
			btn15Day.setForeground(Color.BLACK);
			btn15Day.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
			btn15Day.setBackground(new Color(240, 240, 240));

			btn15Day.setBounds(825, 12, 81, 30);
			panel_2.add(btn15Day);

			btn1Month = new JButton("1개월");
			btn1Month.setFocusable(false);
			// In MatteBorder the argument order is top, left, bottom, right. Top-row buttons draw
			// bottom and right lines, bottom-row buttons draw right lines only, and 3개월 also draws
			// a left line, which together form a grid.
			btn1Month.setBorder(new MatteBorder(0, 0, 0, 1, (Color) new Color(0, 0, 0)));
			btn1Month.setForeground(Color.BLACK);
			btn1Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
			btn1Month.setBackground(new Color(240, 240, 240));

			btn1Month.setBounds(584, 42, 81, 30);
			panel_2.add(btn1Month);

			btn3Month = new JButton("3개월");
			btn3Month.setFocusable(false);
			btn3Month.setBorder(new MatteBorder(0, 1, 0, 1, (Color) new Color(0, 0, 0)));
			btn3Month.setForeground(Color.BLACK);
			btn3Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
			btn3Month.setBackground(new Color(240, 240, 240));

			btn3Month.setBounds(664, 42, 81, 30);
			panel_2.add(btn3Month);
			btn3Month.setFocusPainted(false);
			btn6Month = new JButton("6개월");
			btn6Month.setFocusable(false);
			btn6Month.setBorder(new MatteBorder(0, 0, 0, 1, (Color) new Color(0, 0, 0)));
			btn6Month.setForeground(Color.BLACK);
			btn6Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
			btn6Month.setBackground(new Color(240, 240, 240));

			btn6Month.setBounds(825, 42, 81, 30);
			panel_2.add(btn6Month);

			btn1Year = new JButton("1년");
			btn1Year.setFocusable(false);
			btn1Year.setBorder(new MatteBorder(0, 0, 0, 1, (Color) new Color(0, 0, 0)));
			btn1Year.setForeground(Color.BLACK);
			btn1Year.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
			btn1Year.setBackground(new Color(240, 240, 240));

			// The bottom row is laid out by x as 1개월, 3개월, 1년, 6개월, so 1년 sits between 3개월 and 6개월
			// even though its declaration comes after them.
			btn1Year.setBounds(744, 42, 81, 30);
			panel_2.add(btn1Year);

			btnAllDay = new JButton("전체");
			btnAllDay.setFocusable(false);
			btnAllDay.setBorder(new MatteBorder(0, 0, 0, 0, (Color) new Color(0, 0, 0)));
			btnAllDay.setForeground(Color.BLACK);
			btnAllDay.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
			btnAllDay.setBackground(new Color(240, 240, 240));
			
			// The height of 60 spans both 30-pixel rows, and a zero-width border leaves this
			// button without grid lines.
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
			
			textField = new JTextField();
			// Users cannot type here; only code can change this field's text.
			textField.setEditable(false);
			textField.setBounds(14, 54, 265, 24);
			panel_2.add(textField);
			textField.setColumns(10);
			
		}

		URL mUrl;
		ImageIcon imageIconS;

		// The leading slash resolves from the classpath root. If the icon is not found,
		// getResource returns null and the ImageIcon constructor throws, so the dialog cannot be
		// built.
		mUrl = getClass().getResource("/icons/N검색S.png");
		imageIconS = new ImageIcon(mUrl);
		btnSearch = new JButton(imageIconS);
		btnSearch.setHorizontalAlignment(SwingConstants.RIGHT);
		btnSearch.setBounds(769, 820, 288, 61);
		// Content fill, focus ring and border are all turned off, so only the icon is drawn. Right
		// alignment pushes it to the right end of the 288-pixel-wide button.
		btnSearch.setContentAreaFilled(false);
		btnSearch.setFocusPainted(false);
		btnSearch.setBorderPainted(false);
		panel_work.add(btnSearch);
		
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
		
		// Warns that changing search items contacts the site, which makes the search slower.
		JLabel lblNewLabel_1 = new JLabel("※ 검색항목 변경시 사이트에 접속을 하여 진행하기에 속도가 느려집니다.");
		lblNewLabel_1.setFont(new Font("맑은 고딕", Font.BOLD, 15));
		lblNewLabel_1.setBounds(20, 850, 510, 26);
		lblNewLabel_1.setForeground(Color.RED);
		panel_work.add(lblNewLabel_1);

		// 이벤트 초기화, 초기값 바인딩
		initialize_event();
		initialize_bind();

		win_change(0);

		
	}
	/**
	 * These fields are declared after initialize but assigned inside it; declaration position does
	 * not affect their use there.
	 */
	private JTextField textField;
	private JButton btnNewButton_2;
	private JTextField textField_1;
}
