/*
 * A modal Swing dialog creates or edits one user Excel form. It sits inside an SWT shell through
 * an SWT_AWT bridge frame. Each form is a master row in EXCELFORMMASTER, holding a name and a Y/N
 * use flag, plus detail rows in EXCELFORMDETAIL that tie spreadsheet columns A to Z to a title, a
 * value picked from a fixed option list, and a memo. show() builds the static instance, and its
 * constructor queues initialize() on the Swing event thread; that method loads stored rows when
 * masterSeq is non-zero, builds a 26-row table and opens the dialog through win_change(). The save
 * button runs okPressed(), which validates, writes the master before the details, closes the
 * dialog and then calls init() on the owning UserExcelFormManager on the SWT display thread.
 * Letters and indexes are converted through alphabetMap and mapNumberToAlphabet, and the model
 * field set by hasUserInput() is the one the detail save reads its row count from.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;
import com.qualevex.mlink.shop.common.JComboItem;
import com.qualevex.mlink.shop.dao.UserExcelFormDetailDto;
import com.qualevex.mlink.shop.dao.UserExcelFormMasterDto;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.AbstractCellEditor;
import javax.swing.Action;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.awt.SWT_AWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.jdatepicker.impl.JDatePanelImpl;
import org.jdatepicker.impl.UtilDateModel;

public class UserExcelFormDetail extends JDialog {
	private Object savedData;

	public Object getSavedData() {
		return savedData;
	}
	/**
	 * Choices for the value column's combo box, also used to look up stored values. A saved
	 * EXCELCOLUMNVALUE is matched against each item's getValue(), and the getValue() of the picked
	 * item is what gets written. The list is filled once in initialize(), where the login type
	 * decides the pair added at two positions; for a type other than 2, SHOPID appears in two
	 * entries, and the load lookup then takes the earlier one.
	 */
	List<JComboItem> options11 = new ArrayList<JComboItem>();
	/**
	 * Set by show() and cleared by close(); get() and close() reach the dialog only through it, so
	 * only the most recently shown dialog is tracked.
	 */
	static UserExcelFormDetail instance = null;
	Shell shell;
	final int masterSeq;
	String excelName;

	public static UserExcelFormDetail get() {
		return instance;
	}

	/**
	 * Disposes the tracked dialog on the Swing event thread after a one-second pause. The sleep
	 * runs on that thread, so Swing handles no events during it. instance is dereferenced without
	 * a check, so it must still be set when the queued task runs.
	 */
	public static void close() throws InvocationTargetException, InterruptedException {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				instance.dispose();
				instance = null;
			};
		});
	}

	/**
	 * Static caption that show() sets to the add or edit title depending on seq; okPressed()
	 * reuses it as the title of every message box.
	 */
	static String pageName = "";
	Map<String, String> parameters = null;
	private String seq;
	JPanel panel_work;
	JButton btnCancle;
	private JTextArea txtLog;
	private JPanel pnlProgress;
	private JPanel pnlBottom;
	JProgressBar progressBar;
	JButton btn_save;
	JDatePanelImpl datePanel_From;
	JDatePanelImpl datePanel_To;
	UtilDateModel model_From = null;
	UtilDateModel model_To = null;
	Map<String, String> item = new HashMap<String, String>();
	private JLabel label_10;
	private JLabel label_12;
	private JLabel label_9;
	private JLabel label_11;
	private JTextField txt_FormName;
	private JButton btn_delete;
	private JTable table;
	private JTable table_excel;
	private JComboBox cmb_useYN;
	private JComboBox<JComboItem> cmb_orderColumns;
	private String status = "";
	/**
	 * Detail rows read for an existing form; it stays null for a new form.
	 */
	List<UserExcelFormDetailDto> userExcelFormDetailDto = null;
	/**
	 * Static model behind table_excel with the columns letter, title, value and memo; the delete
	 * button and the save path both work on it.
	 */
	static DefaultTableModel excel_model;
	/**
	 * Assigned from table_excel's model by hasUserInput(). saveOrUpdateExeclDetail() reads its row
	 * count before reassigning it, so hasUserInput() has to run first, which okPressed() ensures.
	 */
	DefaultTableModel model;
	/**
	 * Starting 26 by 4 cell array for excel_model. Unset cells hold null for an existing form but
	 * empty strings for a new one, and that difference decides how the save pass treats a row.
	 */
	Object[][] userExcelDataArray; 
	
	
	 /**
	  * Manager that opened the dialog; its init() is queued on the SWT display thread after a
	  * successful save.
	  */
	 final UserExcelFormManager baseForm;
	 /**
	  * Maps lower-case letters to 1-based column indexes, "a" to 1 through "z" to 26; the static
	  * block below fills it once when the class loads.
	  */
	 private static final HashMap<String, Integer> alphabetMap = new HashMap<>();
	 static {
	        String alphabet = "abcdefghijklmnopqrstuvwxyz";
	        for (int i = 0; i < alphabet.length(); i++) {
	            alphabetMap.put(String.valueOf(alphabet.charAt(i)), i + 1);
	        }
	    }

	/**
	 * Creates an embedded SWT composite on the shell and returns the AWT frame bridged into it.
	 * That frame becomes the dialog's owner, so the Swing dialog is parented to the SWT window.
	 */
	public static Frame getFrame(Shell shell) {
		Composite composite = new Composite(shell, SWT.EMBEDDED | SWT.NO_BACKGROUND);
		return SWT_AWT.new_Frame(composite);
	}
	
	/**
	 * Entry point: seq 0 means a new form and selects the add caption, while any other seq edits
	 * that master row. A new dialog replaces whatever instance held before.
	 */
	public static void show(Shell shell, int seq, UserExcelFormManager baseForm) {
		if(seq == 0)
			pageName = "엑셀양식추가";
		else
			pageName = "엑셀양식수정";
		
		instance = new UserExcelFormDetail(shell, seq, pageName, baseForm);
		instance.shell = shell;
	}

	/**
	 * Opens as a modal dialog owned by the bridge frame. masterSeq is fixed here and read by every
	 * load and save step. The widgets are built later by initialize() on the Swing event thread,
	 * so none of them exist when the constructor returns.
	 */
	public UserExcelFormDetail(Shell shell, final int seq, final String pageName, UserExcelFormManager baseForm) {
		super(getFrame(shell), pageName, true);
		
		this.baseForm = baseForm;
		masterSeq = seq;
		this.setSize(713, 583);

		final UserExcelFormDetail jFrame = this;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				jFrame.setSize(713, 583);
				jFrame.setTitle(pageName);
				jFrame.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
				jFrame.setAlwaysOnTop(false);
				
				initialize();
			}
		});

	}

	private static class OptionDto {
		String text_name;
		String col_name;
	}


	/**
	 * Builds the option list, loads stored data for an existing form, lays out the controls with
	 * absolute bounds and finally shows the dialog. Because win_change() makes a modal dialog
	 * visible, this call does not return until the dialog closes.
	 */
	private void initialize() {
		options11.add(new JComboItem("","BLANK"));
		options11.add(new JComboItem("수집일", "REG_DATE"));
		options11.add(new JComboItem("주문일시", "ORDER_DATE"));
		options11.add(new JComboItem("상태", "ORDER_STATUS"));
		if (YDMASessonUtil.getLoginType() == 2) {
			options11.add(new JComboItem("도매몰상태", "DS_ORDER_STATUS"));
		} else
			options11.add(new JComboItem("엠링크상태", "DS_ORDER_STATUS"));
		options11.add(new JComboItem("사이트", "SHOPID"));
		options11.add(new JComboItem("ID", "SHOP_USERID"));
		if (YDMASessonUtil.getLoginType() == 2) {
			options11.add(new JComboItem("도매몰", "DOMEMALL"));
		} else
			options11.add(new JComboItem("자체몰", "SHOPID"));
		options11.add(new JComboItem("수령자", "RECEIVE_NAME"));
		options11.add(new JComboItem("주문자 전화번호", "USER_CEL"));
		options11.add(new JComboItem("수령자 전화번호", "RECEIVE_CEL"));
		options11.add(new JComboItem("주소", "RECEIVE_ADDR"));
		options11.add(new JComboItem("상품코드", "MALL_PRODUCT_ID"));
		options11.add(new JComboItem("자체상품코드", "COMPAYNY_GOODS_CD"));
		options11.add(new JComboItem("상품명", "P_PRODUCT_NAME"));
		options11.add(new JComboItem("옵션", "P_SKU_VALUE"));
		options11.add(new JComboItem("수량", "SALE_CNT"));
		options11.add(new JComboItem("원가", "WON_COST"));
		options11.add(new JComboItem("정산예정가", "MALL_WON_COST"));
		options11.add(new JComboItem("주문금액", "TOTAL_COST"));
		options11.add(new JComboItem("배송비", "DELV_COST"));
		options11.add(new JComboItem("배송방법", "DELIVERY_METHOD_STR2"));
		options11.add(new JComboItem("배송메세지", "DELV_MSG"));
		options11.add(new JComboItem("배송사", "DELIVERY_ID"));
		options11.add(new JComboItem("송장번호", "INVOICE_NO"));
		options11.add(new JComboItem("라벨출력여부", "LABEL"));
		options11.add(new JComboItem("주문번호", "ORDER_ID"));
		options11.add(new JComboItem("우편번호", "RECEIVE_ZIPCODE"));

		model_From = new UtilDateModel();
		model_To = new UtilDateModel();

		panel_work = new JPanel();
		panel_work.setBackground(UIManager.getColor("Button.background"));
		panel_work.setSize(720, 569);
		panel_work.setLayout(null);

		JSpinner spinner = new JSpinner();
		spinner.setBounds(36, 36, 140, 24);


		Properties datePickerProps = new Properties();
		datePickerProps.put("text.today", "Today");
		datePickerProps.put("text.month", "Month");
		datePickerProps.put("text.year", "Year");

		datePanel_From = new JDatePanelImpl(model_From, datePickerProps);

		datePanel_To = new JDatePanelImpl(model_To, datePickerProps);

		URL imageIconSave = getClass().getResource("/icons/N저장.png");
		ImageIcon saveIcon = new ImageIcon(imageIconSave);
		String saveText = "저장";
		btn_save = new JButton(saveText, saveIcon);
		btn_save.setFont(new Font("Malgun Gothic", Font.PLAIN, 12));
		btn_save.setBackground(SystemColor.controlHighlight);
		btn_save.setBounds(593, 519, 108, 34);
		btn_save.setContentAreaFilled(false);
		btn_save.setFocusPainted(false);
		btn_save.setBorder(new LineBorder(new Color(200, 200, 200)));

		// The click only queues okPressed() for a later turn of the event queue, so the listener
		// returns before validation and saving start.
		btn_save.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						okPressed();
					}
				});
			}
		});
		panel_work.add(btn_save);


		
		String[] userExcelColumns = { "열", "컬럼제목","컬럼값", "컬럼메모" };
		// An existing form starts from its stored detail rows. A failure while reading them is
		// printed, and the table is then built from whatever array had been prepared.
		if(masterSeq != 0) {
			try {
				userExcelFormDetailDto = getExcelFormDetailAll(masterSeq);
				// The loop below labels every row 0..25 as A..Z.
				userExcelDataArray = new Object[26][userExcelColumns.length];
				// rows without a saved column only get their column letter
				for(int k = 0; k <=25; k++){ 
					  String MappingNumberToAlphabet = mapNumberToAlphabet(k + 1);
					  userExcelDataArray[k][0] = MappingNumberToAlphabet;
				}
				// Each saved column fills the row of its own letter. An index outside 1..26
				// throws, and the catch only prints, which leaves the rows filled so far.
				for (int i = 0; i < userExcelFormDetailDto.size(); i++) {
					UserExcelFormDetailDto userExcelFormDetailDto2 = userExcelFormDetailDto.get(i);
					// A stored index of 3 gives r = 2, which is the third row, labelled C.
					int r = userExcelFormDetailDto2.getExcelColumnIndex() - 1;
					userExcelDataArray[r][0] = mapNumberToAlphabet(userExcelFormDetailDto2.getExcelColumnIndex());
					userExcelDataArray[r][1] = userExcelFormDetailDto2.getExcelColumnName();
					// The stored value becomes the matching option object, so the combo column
					// shows it as picked. A value with no matching item leaves null, and that row
					// is then skipped on save.
					userExcelDataArray[r][2] = options11.stream()
							.filter(f -> f.getValue().equals(userExcelFormDetailDto2.getExcelColumnValue()))
							.findFirst()
							.orElse(null);					
					// The query turns a null memo into an empty string, so the memo read here is
					// never null.
					userExcelDataArray[r][3] = userExcelFormDetailDto2.getExcelColumnMemo().isEmpty()? "" : userExcelFormDetailDto2.getExcelColumnMemo();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else {
				// A new form starts with empty strings in every cell rather than null. Empty
				// strings never count as input and are not option objects, so rows left untouched
				// are skipped on save.
				userExcelDataArray = new Object[][] { { "A", "", "", "" }, { "B", "", "", "" }, { "C", "", "", "" },
					{ "D", "", "", "" }, { "E", "", "", "" }, { "F", "", "", "" }, { "G", "", "", "" }, { "H", "", "", "" },
					{ "I", "", "", "" }, { "J", "", "", "" }, { "K", "", "", "" }, { "L", "", "", "" }, { "M", "", "", "" },
					{ "N", "", "", "" }, { "O", "", "", "" }, { "P", "", "", "" }, { "Q", "", "", "" }, { "R", "", "", "" },
					{ "S", "", "", "" }, { "T", "", "", "" }, { "U", "", "", "" }, { "V", "", "", "" }, { "W", "", "", "" },
					{ "X", "", "", "" }, { "Y", "", "", "" }, { "Z", "", "", "" } };
		}
		
		// The model copies the array into its own row vectors, so later edits live in the model,
		// not in userExcelDataArray.
		excel_model = new DefaultTableModel(userExcelDataArray, userExcelColumns);

		// Use-flag choices. Saving compares the selected text with "사용", so index 1 stores Y while
		// index 0 and index 2 both store N.
		final String[] items = { "(선택)", "사용", "미사용" };
		

		label_10 = new JLabel(pageName);
		label_10.setBounds(20, 10, 110, 30);
		panel_work.add(label_10);
		label_10.setFont(new Font("맑은 고딕", Font.BOLD, 16));

		label_12 = new JLabel("사용자가 설정한 양식대로 엑셀파일을 생성할 수 있습니다.");
		label_12.setBounds(20, 40, 335, 30);
		panel_work.add(label_12);
		label_12.setFont(new Font("Malgun Gothic", Font.PLAIN, 12));

		label_9 = new JLabel("양식이름");
		label_9.setBounds(20, 74, 61, 30);
		panel_work.add(label_9);
		label_9.setFont(new Font("Malgun Gothic", Font.PLAIN, 12));

		label_11 = new JLabel("사용여부");
		label_11.setBounds(20, 101, 61, 30);
		panel_work.add(label_11);
		label_11.setFont(new Font("Malgun Gothic", Font.PLAIN, 12));

		txt_FormName = new JTextField();
		txt_FormName.setBounds(88, 79, 151, 24);
		panel_work.add(txt_FormName);
		txt_FormName.setColumns(10);

		URL imageIconDel = getClass().getResource("/icons/N삭제.png");
		ImageIcon deleteIcon = new ImageIcon(imageIconDel);
		String deleteText = "삭제";
		btn_delete = new JButton(deleteText, deleteIcon);
		btn_delete.setBounds(20, 437, 90, 30);
		panel_work.add(btn_delete);
		btn_delete.setForeground(Color.BLACK);
		btn_delete.setFont(new Font("Malgun Gothic", Font.PLAIN, 12));
		btn_delete.setBorder(new LineBorder(new Color(200, 200, 200)));
		btn_delete.setBackground(SystemColor.controlHighlight);
		
		// Clears the title and value of the selected row but keeps its letter and memo. That null
		// pair is what saveOrUpdateExeclDetail() looks for when deleting the stored detail row of
		// an existing form. When no row is selected, getSelectedRow() gives -1 and nothing
		// changes.
		btn_delete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int selectedRow = table_excel.getSelectedRow();
				if(selectedRow != -1) {
					excel_model.setValueAt(null, selectedRow, 1);
					excel_model.setValueAt(null, selectedRow, 2);
				}
			}
		});
		
		URL imageIconModi = getClass().getResource("/icons/N수정.png");
		ImageIcon modifyIcon = new ImageIcon(imageIconModi);

		cmb_useYN = new JComboBox<String>(items);
		cmb_useYN.setBounds(88, 104, 151, 24);
		panel_work.add(cmb_useYN);
		cmb_useYN.setBackground(Color.WHITE);
		cmb_useYN.setFont(new Font("Malgun Gothic", Font.PLAIN, 12));
		// excelName keeps the name as loaded, so okPressed() can tell whether the user renamed the
		// form and only then repeat the duplicate-name check.
		excelName = "";
		if (masterSeq != 0) {
			try {
				// getMasterData() returns an empty list when the seq is not found. get(0) then
				// throws, the catch prints it, and the name field and excelName keep their
				// defaults.
				List<UserExcelFormMasterDto> masterDto = getMasterData();
				excelName = masterDto.get(0).getExcelFormName();
				txt_FormName.setText(masterDto.get(0).getExcelFormName());
				// Flags written by this dialog are Y or N; Y opens on "사용" and anything else on
				// "미사용".
				cmb_useYN.setSelectedIndex("Y".equals(masterDto.get(0).getUseYN()) ? 1 : 2);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// New forms open on "사용"; existing forms keep the stored flag applied above.
		if (masterSeq == 0)
			cmb_useYN.setSelectedIndex(1);

		
		JScrollPane scrollPane = new JScrollPane((Component) null);
		scrollPane.setBounds(20, 141, 681, 279);
		panel_work.add(scrollPane);

		table_excel = new JTable(excel_model);
		table_excel.setFont(new Font("Malgun Gothic", Font.PLAIN, 12));
		table_excel.setFillsViewportHeight(true);
		table_excel.getTableHeader().setReorderingAllowed(false);
		scrollPane.setViewportView(table_excel);
		table_excel.getColumnModel().getColumn(0).setMaxWidth(40);
		table_excel.setRowHeight(25);
		
		
		tableCellCenter(table_excel);

		// Column 0 gets a read-only editor plus the centered renderer set just above. Its letter
		// is converted back to the column index on save, so it must stay unchanged.
		table_excel.getColumnModel().getColumn(0).setCellEditor(new NonEditableTableCellEditor());

	
		
		JTableHeader header_excel = table_excel.getTableHeader();
		TableColumn column = table_excel.getColumnModel().getColumn(2);
		
		header_excel.setBackground(new Color(68, 80, 94));
		header_excel.setForeground(new Color(255, 255, 255));
		header_excel.setFont(new Font("Malgun Gothic", Font.PLAIN, 12));
		header_excel.setResizingAllowed(false);
				
		List<String> options = new ArrayList<String>();
		
		// The value column's editor is a combo filled from options11 in the same order. It is
		// editable, so typed text reaches the model as a plain string rather than an option
		// object.
		cmb_orderColumns = new JComboBox<JComboItem>();
		for (JComboItem item : options11) {
			cmb_orderColumns.addItem(item);}
		cmb_orderColumns.setFont(new Font("Malgun Gothic", Font.PLAIN, 12));
		cmb_orderColumns.setEditable(true);
		
		
		// Renders the value cell through toString and shows an empty cell for null.
		column.setCellRenderer(new DefaultTableCellRenderer() {
			
		@Override
		public void setValue(Object value) {
			setText((value == null) ? "" : value.toString());
			}
		});
		
		// Uses the combo as the value column's editor; the override only forwards to the default
		// behaviour.
		column.setCellEditor(new DefaultCellEditor(cmb_orderColumns) {
			@Override
			public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
				return super.getTableCellEditorComponent(table, value, isSelected, row, column);
			}
		});


		// Called last, so every control and the model exist before the modal dialog starts
		// handling input.
		win_change();

	}
	
	/**
	 * Validates and saves in a fixed order: a non-blank name, a name not used by another form, at
	 * least one filled cell, then the master write and the detail write. A failed check shows a
	 * warning and returns before anything is written.
	 */
	protected void okPressed() {
	    // Commits an open cell edit into the model first; without this, the value still being
	    // typed would be missing from the save. The selectNextRowCell action then moves the
	    // selection on, as the Enter key does in a JTable.
	    if (table_excel.isEditing()) {
	        table_excel.getCellEditor().stopCellEditing();

	        Action enterAction = table_excel.getActionMap().get("selectNextRowCell");
	        enterAction.actionPerformed(new ActionEvent(table_excel, ActionEvent.ACTION_PERFORMED, ""));
	    }
	    int masterResult = 0;
		int detailResult = 0;
		try {
			if(txt_FormName.getText().trim().length() == 0) {
				JOptionPane.showMessageDialog(null, "사용자 양식 이름을 입력해 주세요.",pageName, JOptionPane.WARNING_MESSAGE);
				txt_FormName.requestFocus();
				return;
			}
			
			// The duplicate check runs for a new form or when the text differs from excelName. For
			// example, editing form "A" and saving it as "A" skips the check, while renaming it to
			// "B" is refused if any master row is already named "B". The comparison uses the
			// untrimmed text, which is also what gets stored.
			if((masterSeq == 0 || !excelName.equals(txt_FormName.getText()))
					&& isExistMasterFormName(txt_FormName.getText()) != 0) {
				JOptionPane.showMessageDialog(null, "이미 존재하는 양식 이름입니다.",pageName, JOptionPane.WARNING_MESSAGE);
				txt_FormName.requestFocus();
				return;
			}
			
			if(!hasUserInput()) {
				JOptionPane.showMessageDialog(null, "컬럼 제목 또는 컬럼 값을 입력해 주세요.",pageName, JOptionPane.WARNING_MESSAGE);
				return;
			}
			// The master is written first because a new form's detail rows look up their master
			// seq by name through getMasterSeq(), which finds nothing until the master insert has
			// committed.
			masterResult = saveOrUpdateExeclMaster(masterSeq);
		    detailResult = saveOrUpdateExeclDetail(masterSeq);
			// Failure is reported here only when both results are 0. Any exception from either
			// write lands in the catch below and shows the same message.
			if (masterResult == 0 && detailResult == 0)
				JOptionPane.showMessageDialog(null, "사용자 엑셀 양식 저장에 실패하였습니다.", pageName, JOptionPane.ERROR_MESSAGE);
			else {
				JOptionPane.showMessageDialog(null, "사용자 엑셀 양식을 저장하였습니다.", pageName, JOptionPane.PLAIN_MESSAGE);
				// close() disposes the dialog after a one-second delay on the Swing thread, while
				// the manager reload is posted to the SWT display thread, so the two run
				// independently.
				UserExcelFormDetail.close();
				
				Display.getDefault().asyncExec(new Runnable() {
				    @Override
				    public void run(){
				    	baseForm.init();
				    }
				});
			}
		}catch (Exception e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(null, "사용자 엑셀 양식 저장에 실패하였습니다.", pageName, JOptionPane.ERROR_MESSAGE);
			}
	}
	
    /**
     * Returns true at the first row that has a non-empty title, a picked option or a non-empty
     * memo. A memo on its own passes here, although the detail save needs both a title and a
     * picked option to write a row. It also stores the table model in the model field, which the
     * detail save reads next.
     */
    private boolean hasUserInput() {
    	model = (DefaultTableModel) table_excel.getModel();
    	
    	for (int row = 0; row < model.getRowCount(); row++) {
            // Title and memo cells hold strings or null, coming from the default text editor, the
            // starting array or the delete button.
            String columnTitle = (String) model.getValueAt(row, 1);
            // the value cell holds an empty string or null until an item is picked
            Object valueCell = model.getValueAt(row, 2);
            String columnValue = valueCell instanceof JComboItem ? ((JComboItem) valueCell).getValue() : null;
            String columnMemo = (String) model.getValueAt(row, 3);
            if (columnTitle != null && ! columnTitle.isEmpty()
                    || columnValue != null && ! columnValue.isEmpty()
                    || columnMemo != null && ! columnMemo.isEmpty()) {
                return true;
            }
        }
		return false;
	}

	/**
	 * Reads every detail row of one master in the order the database returns them. IFNULL turns
	 * null text columns into empty strings, so getString never yields null here. The statement is
	 * upper-cased before it is prepared; its only literal is the empty string, so only identifiers
	 * change. Errors are printed and rethrown, and freeConnection in finally runs after the
	 * explicit closes as well.
	 */
	public static List<UserExcelFormDetailDto> getExcelFormDetailAll(int masterSeq) throws Exception {
		List<UserExcelFormDetailDto> contents = new ArrayList<UserExcelFormDetailDto>();
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		StringBuilder sql = null;

		try {
			connection = DBCPInit.getInstance().getConnection();

			sql = new StringBuilder();
			sql.append("SELECT  \r\n");
			sql.append("IFNULL(SEQ,  '' ) AS SEQ,  \r\n");
			sql.append("IFNULL(MASTERSEQ,  '' ) AS MASTERSEQ,  \r\n");
			sql.append("IFNULL(EXCELCOLUMNNAME,  '' ) AS EXCELCOLUMNNAME,  \r\n");
			sql.append("IFNULL(EXCELCOLUMNINDEX,  '' ) AS EXCELCOLUMNINDEX,  \r\n");
			sql.append("IFNULL(EXCELCOLUMNVALUE,  '' ) AS EXCELCOLUMNVALUE,  \r\n");
			sql.append("IFNULL(EXCELCOLUMNMEMO,  '' ) AS EXCELCOLUMNMEMO  \r\n");
			sql.append("FROM EXCELFORMDETAIL  \r\n");
			sql.append("WHERE MASTERSEQ = ?");

			pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			YDMAStringUtil.Print(new StringBuilder("[UserExcelFormDetailDto]").append(pstmt.toString()).toString());
			int i = 0;
			pstmt.setInt(++i, masterSeq);
			rs = pstmt.executeQuery();

			while (rs.next()) {
				UserExcelFormDetailDto dto = new UserExcelFormDetailDto();
				dto.setSeq(rs.getInt("SEQ"));
				dto.setExcelColumnName(rs.getString("EXCELCOLUMNNAME"));
				dto.setExcelColumnIndex(rs.getInt("EXCELCOLUMNINDEX"));
				dto.setExcelColumnValue(rs.getString("EXCELCOLUMNVALUE"));
				dto.setExcelColumnMemo(rs.getString("EXCELCOLUMNMEMO"));

				contents.add(dto);
			}

			rs.close();
			pstmt.close();
			connection.close();
			return contents;
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
	}

	/**
	 * Counts master rows with the given seq. Exceptions are printed and swallowed, so a failed
	 * query returns 0, the same result as a missing row.
	 */
	public int isExcelFormExits(int seq, String userid, String compno, String shopcd,String shopseq) {
		int result = 0;
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		StringBuilder sql = null;
		
		try {
			connection = DBCPInit.getInstance().getConnection();

			sql = new StringBuilder();
			sql.append("SELECT  \r\n");
			sql.append("COUNT(*) AS CNT  \r\n");
			sql.append("FROM EXCELFORMMASTER  \r\n");
			sql.append("WHERE  \r\n");
			sql.append("SEQ = ?  \r\n");

			pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			int i = 0;

			pstmt.setInt(++i, seq);				

			rs = pstmt.executeQuery();

			YDMAStringUtil.Print(new StringBuilder("[존재 유무]").append(pstmt.toString()).toString());

			while (rs.next()) {
				result = rs.getInt("CNT");
			}

			rs.close();
			pstmt.close();
			connection.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return result;
	}
	/**
	 * Read-only editor for the letter column. It shows the cell text in a non-editable field and
	 * returns that same text when editing stops, so a commit writes the letter back unchanged; a
	 * null value is shown and returned as an empty string.
	 */
	static class NonEditableTableCellEditor extends AbstractCellEditor implements TableCellEditor {
	    private JTextField textField;

	    public NonEditableTableCellEditor() {
	        textField = new JTextField();
	    }

	    @Override
	    public Component getTableCellEditorComponent(JTable table, Object value,
	                                                 boolean isSelected, int row, int column) {
	        textField.setEditable(false);
	        textField.setText(value != null ? value.toString() : "");
	        return textField;
	    }

	    @Override
	    public Object getCellEditorValue() {
	        return textField.getText();
	    }
	}
	
	/**
	 * Centers only column 0, the letters; the other columns keep their own renderers.
	 */
	public void tableCellCenter(JTable table_excel) {
		DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();
		dtcr.setHorizontalAlignment(SwingConstants.CENTER);
		TableColumnModel tcm = table_excel.getColumnModel();
		tcm.getColumn(0).setCellRenderer(dtcr);
	}
	public boolean isCellEditable(int row, int column) {
	    return false;
	}
	/**
	 * Replaces the content pane with panel_work, fixes the size at 733 by 620 and shows the
	 * dialog. revalidate and repaint lay out the new content before setVisible(true), which blocks
	 * the caller until the dialog closes because the dialog is modal.
	 */
	@SuppressWarnings("deprecation")
	private void win_change() {
		
		setModal(true);
		getContentPane().removeAll();
		this.setSize(new Dimension(733, 620));
		this.setResizable(false);
		
		getContentPane().add(panel_work, BorderLayout.CENTER);
	
		this.revalidate();
		this.repaint();

		this.setVisible(true);
		
	}
	
	/**
	 * Writes the master row on its own connection with auto-commit turned off. A masterSeq above 0
	 * updates that row; otherwise a new row is inserted. The name and flag come straight from the
	 * widgets and the user name from the session. Both statements are prepared on every call and
	 * listed in statementlist so freeConnection releases them. On error the transaction is rolled
	 * back and the exception passes to okPressed().
	 */
	public int saveOrUpdateExeclMaster(int masterSeq) throws Exception {
	    Connection connection = null;
	    ResultSet rs = null;
	    List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
	    int result = 0;
	    UserExcelFormMasterDto masterDto = new UserExcelFormMasterDto();
	    try {
	        connection = DBCPInit.getInstance().getConnection();
	        connection.setAutoCommit(false);

	        PreparedStatement pstmtSave = connection.prepareStatement(getSqlSaveMaster().toUpperCase());
	        PreparedStatement pstmtupdate = connection.prepareStatement(getSqlupdateMaster().toUpperCase());
	        statementlist.add(pstmtSave);
	        statementlist.add(pstmtupdate);
	        String name = txt_FormName.getText();
	        if (masterSeq > 0) {
	            masterDto.setSeq(masterSeq);
	            masterDto.setExcelFormName(name);
	            // Only the exact text "사용" gives Y; "(선택)" and "미사용" both give N.
	            masterDto.setUseYN(cmb_useYN.getSelectedItem().toString().equals("사용") ? "Y" : "N");
	            masterDto.setModifier(YDMASessonUtil.getUserInfo().getUsernam());
	            
	            masterUpdate(masterDto, connection, statementlist, pstmtupdate);
	            pstmtupdate.executeBatch();
	            pstmtupdate.clearBatch();
	            connection.commit();
	            // The result is the driver's update count after the one-entry batch; okPressed()
	            // treats it as a failure only when the detail result is also 0.
	            result = pstmtupdate.getUpdateCount();
	        } else {
	            masterDto.setExcelFormName(txt_FormName.getText());
	            masterDto.setUseYN(cmb_useYN.getSelectedItem().toString().equals("사용") ? "Y" : "N");
	            masterDto.setRegistrant(YDMASessonUtil.getUserInfo().getUsernam());           

	            masterSave(masterDto, pstmtSave);

	            pstmtSave.executeBatch();
	            pstmtSave.clearBatch();
	            connection.commit();
	            result = pstmtSave.getUpdateCount();
	        }
	    } catch (Exception ex) {
	        connection.rollback();
	        throw ex;
	    } finally {
	        DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
	    }
	    return result;
	}

	
	
	 /**
	  * Writes one detail row for each table row that has a title and a picked option, and commits
	  * after each one. An error partway through therefore leaves earlier rows saved and rolls back
	  * only the current one. The row count comes from the model field before it is reassigned, and
	  * the return value is the update count of the last row written, or 0 when none was written.
	  */
	 public int saveOrUpdateExeclDetail(int masterSeq) throws Exception {
	        Connection connection = null;
	        ResultSet rs = null;
	        List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
	        int result = 0;
	        UserExcelFormDetailDto detailDto = new UserExcelFormDetailDto();
	        try {
	            connection = DBCPInit.getInstance().getConnection();
	            connection.setAutoCommit(false);
	            PreparedStatement pstmtSave = connection.prepareStatement(getSqlSaveDetail().toUpperCase());
	            PreparedStatement pstmtUpdate = connection.prepareStatement(getSqlUpdateDetail().toUpperCase());
	            statementlist.add(pstmtSave);
	            statementlist.add(pstmtUpdate);
	            PreparedStatement pstmtDelete = connection.prepareStatement("DELETE FROM EXCELFORMDETAIL WHERE SEQ = ? AND MASTERSEQ = ?");
	            statementlist.add(pstmtDelete);
	            JComboItem comboBox;
	            String selectedValue;
	            int rowCount = model.getDataVector().size();
	            int colCount = model.getColumnCount();
	            // For an existing form, each letter is turned into its index and looked up by
	            // master seq and index, then updated if found or inserted if not. For example, row
	            // C with a title and a picked option gives index 3; with no stored row for index 3
	            // the insert path runs, and otherwise the found seq is updated.
	            if(masterSeq > 0) {
	            	model = (DefaultTableModel)table_excel.getModel();
	                for(int row = 0; row < rowCount; row++) {	                   
	                    // Skips rows without a title or without a picked option item. A value
	                    // typed into the editable combo arrives as plain text, not a JComboItem,
	                    // so it is skipped too. On an existing form, a row whose title and value
	                    // were both cleared has its stored detail row deleted; other skipped rows
	                    // leave it untouched.
	                    if(model.getValueAt(row, 1) == null || model.getValueAt(row, 2) == null || !(model.getValueAt(row, 2) instanceof JComboItem)) {
	                    	// Both-null rows come either from the delete button or from letters an
	                    	// existing form never stored. The latter find no stored row, so
	                    	// clearedSeq stays 0 and nothing is deleted.
	                    	int clearedSeq = model.getValueAt(row, 1) == null && model.getValueAt(row, 2) == null
	                    			? isExistMasterSeq(this.masterSeq, mapAlphabetToNumber(model.getValueAt(row, 0).toString())) : 0;
	                    	if(clearedSeq != 0) {
	                    		pstmtDelete.setInt(1, clearedSeq);
	                    		pstmtDelete.setInt(2, this.masterSeq);
	                    		result = pstmtDelete.executeUpdate();
	                    		connection.commit();
	                    	}
	                		continue;	
	                    }
	                	
	                	int excelIndex = mapAlphabetToNumber(model.getValueAt(row, 0).toString());
	                    int Detailseq = isExistMasterSeq(this.masterSeq, excelIndex);
	                    comboBox = (JComboItem) model.getValueAt(row, 2);
	                    selectedValue = comboBox.getValue();

	                    // detailDto is reused for every row. Each field the chosen statement binds
	                    // is set again before use, so no values carry over from the previous row.
	                    detailDto.setExcelColumnIndex(excelIndex);
	                    detailDto.setExcelColumnName(model.getValueAt(row, 1).toString());
	                    detailDto.setExcelColumnValue(selectedValue);	
	                    detailDto.setExcelColumnMemo(model.getValueAt(row, 3) == null ? null : model.getValueAt(row, 3).toString());
	                    
	                    if(Detailseq == 0) {
	                    	detailDto.setSeq(Detailseq);
	                    	detailDto.setMasterSeq(this.masterSeq);
	                    	detailSave(detailDto, pstmtSave);
	                        pstmtSave.executeBatch();
	                        pstmtSave.clearBatch();
	                        connection.commit();
	                        result = pstmtSave.getUpdateCount();
	                    }
	                    else {
	                    	detailDto.setSeq(Detailseq);
	                    	detailUpdate(detailDto, pstmtUpdate);
	                        pstmtUpdate.executeBatch();
	                        pstmtUpdate.clearBatch();
	                        connection.commit();
	                        result = pstmtUpdate.getUpdateCount();
	                    }
	                }
	            }
	            else {
	                // For a new form, the master seq is fetched by form name for every saved row,
	                // which relies on the master insert made by okPressed() having committed. No
	                // stored rows are looked up, so every qualifying row is inserted.
	                model = (DefaultTableModel) table_excel.getModel();
	                for (int row = 0; row < rowCount; row++) {
	                	if(model.getValueAt(row, 1) == null || model.getValueAt(row, 2) == null || !(model.getValueAt(row, 2) instanceof JComboItem))
	                		continue;	                	
		                comboBox = (JComboItem) model.getValueAt(row, 2);
		                selectedValue = comboBox.getValue();

                		detailDto.setMasterSeq(getMasterSeq());
	                    detailDto.setExcelColumnIndex(mapAlphabetToNumber(model.getValueAt(row, 0).toString()));
	                    detailDto.setExcelColumnName(model.getValueAt(row, 1).toString());
	                    detailDto.setExcelColumnValue(selectedValue);	                    
	                    // The memo is converted without a null check. In this flow its cells start
	                    // as empty strings and the text editor writes strings, so it is not null
	                    // here.
	                    detailDto.setExcelColumnMemo(model.getValueAt(row, 3).toString());
	                	
	                	detailSave(detailDto, pstmtSave);
	                    pstmtSave.executeBatch();
	                    pstmtSave.clearBatch();
	                    connection.commit();
	                    result = pstmtSave.getUpdateCount();
	                }
	            }
	            
	            
	        } catch (Exception ex) {
	            connection.rollback();
	            throw ex;
	        } finally {
	            DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
	        }
	        return result;
	    }
	  

    /**
     * Inserts a master row whose seq is computed in the same statement as the highest existing seq
     * plus one. On an empty table COALESCE turns the null maximum into 0, so the first row gets 1;
     * with a maximum of 7 the next row gets 8. The parameters are, in order: name, use flag,
     * registrant and registration time.
     */
    private String getSqlSaveMaster() {
        StringBuilder sql = new StringBuilder();
        sql.append("INSERT   ").append("\r\n");
        sql.append("INTO excelformmaster(   ").append("\r\n");
        sql.append("seq,   ").append("\r\n");
        sql.append("excelFormName,   ").append("\r\n");
        sql.append("useYN,   ").append("\r\n");
        sql.append("registrant,   ").append("\r\n");
        sql.append("registrationDt   ").append("\r\n");
        sql.append(")   ").append("\r\n");
        sql.append("SELECT (SELECT COALESCE(MAX(seq), 0) + 1 FROM excelformmaster), ?, ?, ?, ?   ").append("\r\n");
        return sql.toString();
    }

    /**
     * Updates the name, flag, modifier and modification time of one master row; parameters bind in
     * that order, with the seq last.
     */
    private String getSqlupdateMaster() {
        StringBuilder sql = new StringBuilder();
        sql.append("UPDATE   ").append("\r\n");
        sql.append("excelformmaster SET   ").append("\r\n");
        sql.append("ExcelFormName = ?,   ").append("\r\n");
        sql.append("UseYN = ?,   ").append("\r\n");
        sql.append("Modifier = ?,   ").append("\r\n");
        sql.append("ModificationDt = ?   ").append("\r\n");
        sql.append("WHERE Seq = ?   ").append("\r\n");
        return sql.toString();
    }
    
    /**
     * Uses the same max-plus-one seq scheme for detail rows, numbered across all masters rather
     * than per master. The parameters are: master seq, column title, index, value and memo.
     */
    private String getSqlSaveDetail() {
        StringBuilder sql = new StringBuilder();
        sql.append("INSERT   ").append("\r\n");
        sql.append("INTO excelformdetail(   ").append("\r\n");
        sql.append("seq,   ").append("\r\n");
        sql.append("MasterSeq,   ").append("\r\n");
        sql.append("ExcelColumnName,   ").append("\r\n");
        sql.append("ExcelColumnIndex,   ").append("\r\n");
        sql.append("ExcelColumnValue,   ").append("\r\n");
        sql.append("ExcelColumnMemo   ").append("\r\n");
        sql.append(")   ").append("\r\n");
        sql.append("SELECT (SELECT COALESCE(MAX(seq), 0) + 1 FROM excelformdetail), ?, ?, ?, ?, ?   ").append("\r\n");
        return sql.toString();
    }

    /**
     * Updates one detail row matched by both its seq and its master seq. The index is rewritten as
     * well, with the same value it was found by.
     */
    private String getSqlUpdateDetail() {
        StringBuilder sql = new StringBuilder();
        sql.append("UPDATE   ").append("\r\n");
        sql.append("ExcelFormDetail SET   ").append("\r\n");
        sql.append("ExcelColumnName = ?,   ").append("\r\n");
        sql.append("ExcelColumnIndex = ?,   ").append("\r\n");
        sql.append("ExcelColumnValue = ?,   ").append("\r\n");
        sql.append("ExcelColumnMemo = ?   ").append("\r\n");

        sql.append("WHERE Seq = ? and MasterSeq =?   ").append("\r\n");
        return sql.toString();
    }

    /**
     * Binds the parameters in the order of getSqlupdateMaster() and queues them as a single batch
     * entry; the time is the current time string from YDMATimeUtil.
     */
    private PreparedStatement masterUpdate(UserExcelFormMasterDto dto, Connection connection, List<PreparedStatement> statementlist, PreparedStatement pstmt) throws Exception {
        try {
            int rowIdx = 0;
            pstmt.setString(++rowIdx, dto.getExcelFormName());
            pstmt.setString(++rowIdx, dto.getUseYN());
            pstmt.setString(++rowIdx, dto.getModifier());
            pstmt.setString(++rowIdx, YDMATimeUtil.getCurrentTimeByYDFormat());
            pstmt.setInt(++rowIdx, dto.getSeq());
            pstmt.addBatch();
            pstmt.clearParameters();
            return pstmt;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Binds the parameters in the order of getSqlSaveMaster(); the seq is not bound because the
     * SQL computes it.
     */
    private PreparedStatement masterSave(UserExcelFormMasterDto dto, PreparedStatement pstmt) throws Exception {
        try {
            int rowIdx = 0;
            pstmt.setString(++rowIdx, dto.getExcelFormName());
            pstmt.setString(++rowIdx, dto.getUseYN());
            pstmt.setString(++rowIdx, dto.getRegistrant());
            pstmt.setString(++rowIdx, YDMATimeUtil.getCurrentTimeByYDFormat());
            pstmt.addBatch();
            pstmt.clearParameters();
            return pstmt;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Binds the parameters in the order of getSqlUpdateDetail(); the master seq in the WHERE
     * clause comes from this dialog's masterSeq field, not from the DTO.
     */
    private PreparedStatement detailUpdate(UserExcelFormDetailDto dto, PreparedStatement pstmt) throws Exception {
        try {
            int rowIdx = 0;
            pstmt.setString(++rowIdx, dto.getExcelColumnName());
            pstmt.setInt(++rowIdx, dto.getExcelColumnIndex());
            pstmt.setString(++rowIdx, dto.getExcelColumnValue());
            pstmt.setString(++rowIdx, dto.getExcelColumnMemo());
            pstmt.setInt(++rowIdx, dto.getSeq());           
            pstmt.setInt(++rowIdx, masterSeq);           
            pstmt.addBatch();
            pstmt.clearParameters();
            return pstmt;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Binds the parameters in the order of getSqlSaveDetail(); the DTO's seq is not used because
     * the SQL computes it.
     */
    private PreparedStatement detailSave(UserExcelFormDetailDto dto, PreparedStatement pstmt) throws Exception {
        try {
            int rowIdx = 0;
            pstmt.setInt(++rowIdx, dto.getMasterSeq());
            pstmt.setString(++rowIdx, dto.getExcelColumnName());
            pstmt.setInt(++rowIdx, dto.getExcelColumnIndex());
            pstmt.setString(++rowIdx, dto.getExcelColumnValue());
            pstmt.setString(++rowIdx, dto.getExcelColumnMemo());
            pstmt.addBatch();
            pstmt.clearParameters();
            return pstmt;
        } catch (Exception e) {
            throw e;
        }
    }

	
	
	/**
	 * Counts master rows with the given name; okPressed() treats any non-zero count as a clash.
	 * Errors are printed and rethrown.
	 */
	public int isExistMasterFormName(String excelFormName) throws Exception {
		Connection connection = null;
		ResultSet rs = null;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		PreparedStatement pstmt = null;
		StringBuilder sql = null;
		int cnt = 0;
		
		try {
			connection = DBCPInit.getInstance().getConnection();

			sql = new StringBuilder();
			sql.append("SELECT  \r\n");
			sql.append("COUNT(*) AS CNT  \r\n");
			sql.append("FROM excelformmaster  \r\n");
			sql.append("WHERE excelFormName  = ?  \r\n");

			pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			int i = 0;
			pstmt.setString(++i, excelFormName);				

			rs = pstmt.executeQuery();

			while(rs.next()) {
				cnt = rs.getInt("CNT");
			}
			
			rs.close();
			pstmt.close();
			connection.close();
			return cnt;			
		}catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
	}
	/**
	 * Returns the SEQ of the detail row for one master and column index, or 0 when none exists; if
	 * several rows match, the last one read wins. The detail save uses 0 to choose an insert over
	 * an update.
	 */
	public int isExistMasterSeq(int masterSeq,int index) throws Exception {
		Connection connection = null;
		ResultSet rs = null;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		PreparedStatement pstmt = null;
		StringBuilder sql = null;
		int DetailMasterSeq = 0;
		
		try {
			connection = DBCPInit.getInstance().getConnection();

			sql = new StringBuilder();
			sql.append("SELECT  \r\n");
			sql.append("IFNULL(SEQ, 0) AS SEQ  \r\n");
			sql.append("FROM ExcelFormDetail  \r\n");
			sql.append("WHERE MASTERSEQ  = ?  \r\n");
			sql.append("AND EXCELCOLUMNINDEX = ?  \r\n");

			pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			int i = 0;
			pstmt.setInt(++i, masterSeq);				
			pstmt.setInt(++i, index);				

			rs = pstmt.executeQuery();

			while(rs.next()) {
				DetailMasterSeq = rs.getInt("SEQ");
			}
			
			rs.close();
			pstmt.close();
			connection.close();
			return DetailMasterSeq;			
		}catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
	}
	
	/**
	 * Finds the master seq by the current text of the name field rather than by a parameter, and
	 * returns 0 when no row has that name. If several rows share the name, the last one read is
	 * returned.
	 */
	public int getMasterSeq() throws Exception {
		int masterSeq = 0;
		Connection connection = null;
		ResultSet rs = null;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		PreparedStatement pstmt = null;
		StringBuilder sql = null;
		
		try {
			connection = DBCPInit.getInstance().getConnection();
			
			sql = new StringBuilder();
			sql.append("SELECT  \r\n");
			sql.append("IFNULL(SEQ,  '') AS SEQ  \r\n");
			sql.append("FROM EXCELFORMMASTER  \r\n");
			sql.append("WHERE EXCELFORMNAME = ?");			
			
			pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			int i = 0;
			pstmt.setString(++i, txt_FormName.getText());			
			
			rs = pstmt.executeQuery();
			
			while(rs.next()) {
				masterSeq = rs.getInt("SEQ");
			}
			
			rs.close();
			pstmt.close();
			connection.close();
			return masterSeq;			
		}catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
	}
	public int getDetailSeq(int masterSeq,int excelIndex) throws Exception{
		Connection connection = null;
		ResultSet rs = null;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		PreparedStatement pstmt = null;
		StringBuilder sql = null;
		
		try {
			connection = DBCPInit.getInstance().getConnection();
			
			sql = new StringBuilder();
			sql.append("SELECT  \r\n");
			sql.append("IFNULL(SEQ,  '') AS SEQ  \r\n");
			sql.append("FROM EXCELFORMMASTER  \r\n");
			sql.append("WHERE MASTERSEQ = ?");	
			sql.append("AND EXCELCOLUMNINDEX = ?");	
			
			pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			int i = 0;
			pstmt.setInt(++i, masterSeq);			
			pstmt.setInt(++i, excelIndex);			
			
			rs = pstmt.executeQuery();
			
			while(rs.next()) {
				masterSeq = rs.getInt("SEQ");
			}
			
			rs.close();
			pstmt.close();
			connection.close();
			return masterSeq;			
		}catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
	}
	
	/**
	 * Reads the name and use flag of the master row for this dialog's masterSeq. It returns one
	 * entry per matching row and an empty list when none match; IFNULL turns null columns into
	 * empty strings.
	 */
	public List<UserExcelFormMasterDto> getMasterData() throws Exception {
		List<UserExcelFormMasterDto> contents = new ArrayList<UserExcelFormMasterDto>();
		Connection connection = null;
		ResultSet rs = null;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		PreparedStatement pstmt = null;
		StringBuilder sql = null;
		
		try {
			connection = DBCPInit.getInstance().getConnection();
			
			sql = new StringBuilder();
			sql.append("SELECT  \r\n");
			sql.append("IFNULL(EXCELFORMNAME,  '') AS EXCELFORMNAME,  \r\n");
			sql.append("IFNULL(USEYN,  '') AS USEYN  \r\n");
			sql.append("FROM EXCELFORMMASTER  \r\n");
			sql.append("WHERE SEQ = ?");			
			
			pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			int i = 0;
			pstmt.setInt(++i, masterSeq);			
			
			rs = pstmt.executeQuery();
			
			while(rs.next()) {
				UserExcelFormMasterDto dto = new UserExcelFormMasterDto();
				dto.setSeq(masterSeq);
				dto.setExcelFormName(rs.getString("EXCELFORMNAME"));
				dto.setUseYN(rs.getString("USEYN"));
				
				contents.add(dto); 
			}
			
			rs.close();
			pstmt.close();
			connection.close();
			return contents;
			
			
		}catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
	}
	
	
	/**
	 * Converts a column letter to its index regardless of case, so "C" or "c" gives 3. Anything
	 * other than a single letter from a to z gives -1.
	 */
	public static int mapAlphabetToNumber(String val) {
        val = val.toLowerCase();
        return alphabetMap.getOrDefault(val, -1);
    }
	/**
	 * Inverse of mapAlphabetToNumber for 1 to 26, so 3 gives "C". Any other number, including 0,
	 * gives an empty string.
	 */
	public static String mapNumberToAlphabet(int number) {
		if ((number >= 1) && (number <= 26)){
			char alphabet = (char) ('A' + (number - 1));
			return String.valueOf(alphabet);			
		}
		return "";
	}	
	
}
