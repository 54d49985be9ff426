/*
 * Shows a modal dialog where the user defines an Excel export form: a name, a top-insert-row count
 * from 1 to 5, a use flag, four separator strings, and one row per spreadsheet column from A to CZ
 * holding a title, a value choice and a memo. The three constructors differ only in where the
 * starting data comes from: blank defaults, the DAO's stored details for an existing master, or
 * one of the built-in sample arrays. Stored or sample details are first put into detailMap keyed
 * by column letter, and dataSetting then lays them over the 104 column rows. On save, okPressed
 * flushes any open cell edit, gathers every row with a non-blank title plus a master DTO, and
 * calls the DAO's insert path when masterSeq is 0 or its update path with masterSeq otherwise.
 */
package com.qualevex.mlink.shop.liteOrder;

import com.qualevex.mlink.shop.dao.UserExcelFormDao;
import com.qualevex.mlink.shop.dao.UserExcelFormDetailDto;
import com.qualevex.mlink.shop.dao.UserExcelFormMasterDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

public class ExcelFormDetail extends JDialog {
	private static final long serialVersionUID = 1L;
	private JTextField txt_FormName;
	private JComboBox<String> combo_useYN;
	private JTable tableSeparator;
	private JTable tableExcel;
	private JButton btnDelete;
	private JButton btnInsert;
	private JButton btnSave;
	/**
	 * Its items are the strings 1 to 5; dataSetting selects by index top_insert_row minus one, and
	 * mstDtoSetting parses the selected string back to an int.
	 */
	private JComboBox<String> combo_usess; // 상단삽입행
	
	/**
	 * Model for the four separators; row 0 is its only row and the only one read or written.
	 */
	private DefaultTableModel sepModel;
	/**
	 * Holds one row per entry of alphabetList in the same order, so row r's column 0 is
	 * alphabetList.get(r); columns 1 to 3 hold title, value and memo.
	 */
	private DefaultTableModel excelModel;
	/**
	 * Zero makes the save insert a new form; any other value is the master key passed to the
	 * update call. The copy and sample constructors leave it at 0, so both save as new forms.
	 */
	private int masterSeq = 0;
	/**
	 * Filled by initUI with 104 column letters, A to Z and then AA to CZ; every constructor reads
	 * it only after initUI has run.
	 */
	private List<String> alphabetList;
	/**
	 * Used as the dialog's heading and as the title of every message box; the edit/copy
	 * constructor sets it before detailSetting and initUI so both pick up the chosen text.
	 */
	private String pageNm = "엑셀 양식 추가";
	/**
	 * Maps a column letter to its stored or sample detail. It stays null in the blank constructor,
	 * which never calls dataSetting; when two details share a letter, only the last one put is
	 * kept.
	 */
	private Map<String,UserExcelFormDetailDto> detailMap;
	
	/**
	 * Blank form: initUI sets the defaults and the loop below adds an empty row for each column
	 * letter, giving 104 rows.
	 */
	public ExcelFormDetail(Frame parent) {
		super(parent, "엑셀 양식 설정", true);
		initUI();
		// This loop has to run after initUI because alphabetList and excelModel are both created
		// there.
		for(String col : alphabetList) {
			excelModel.addRow(new Object[] { col, "", "", "" });			
		}
	}
	/** 수정/복사용 생성자 */
	public ExcelFormDetail(Frame parent, UserExcelFormMasterDto dto, boolean isCopy) {
		super(parent, "엑셀 양식 설정", true);
		// Order matters here: pageNm is set first for the heading and the error dialog,
		// detailSetting fills masterSeq and detailMap, the copy case then zeroes masterSeq so the
		// save inserts, initUI builds the components, and only then can dataSetting write into
		// them.
		pageNm = isCopy ? "엑셀 양식 복사":"엑셀 양식 수정"; 
		detailSetting(dto);
		if(isCopy) {
			masterSeq = 0;
		}
		initUI();
		dataSetting(dto, isCopy);
	}
	/** 샘플양식 적용용 */
	public ExcelFormDetail(Frame parent, int index, String name) {
		super(parent, "엑셀 양식 설정", true);
		// Keeps the dialog above other windows; only this sample constructor sets it.
		this.setAlwaysOnTop(true);
		initUI();
		// masterSeq stays 0 and pageNm keeps its default here, so saving a sample creates a new
		// form under the given name.
		UserExcelFormMasterDto dto = getSampleMaster(name);
		List<UserExcelFormDetailDto> dtlList = getSampleDetail(index);
		detailMap = new HashMap<>();
		// Sample details go through the same detailMap as stored ones, so dataSetting needs no
		// separate path; passing isCopy false keeps the name without the copy prefix.
		for(UserExcelFormDetailDto excelDto : dtlList) {
			detailMap.put(excelDto.getColIndex(), excelDto);
		}
		dataSetting(dto, false);		
	}
	
	private void detailSetting(UserExcelFormMasterDto dto) {
		try {
			// masterSeq is assigned before the DAO lookup, so it holds the dto's seq even if the
			// lookup throws. The catch reports the error, and the dialog does not open.
			masterSeq = dto.getSeq();
			// A null dto or a null returned list fails inside this try and is handled by the catch
			// below, like any DAO exception.
			List<UserExcelFormDetailDto> dtlList = UserExcelFormDao.get().getUserExcelFormDetailByMasterSeq(masterSeq);
			detailMap = new HashMap<>();
			for(UserExcelFormDetailDto excelDto : dtlList) {
				detailMap.put(excelDto.getColIndex(), excelDto);
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "엑셀 양식 상세 조회 중에 에러가 발생하였습니다.", pageNm, JOptionPane.WARNING_MESSAGE);
			// Wrapping in the unchecked IllegalStateException lets the failure leave the
			// constructor after the modal warning has been shown and closed.
			throw new IllegalStateException(e);
		}				
	}
	
	private void initUI() {
        // Absolute positioning: every component below is placed with setBounds inside the 970 by
        // 760 dialog, so moving one means changing its coordinates by hand.
        setLayout(null);
        setSize(970, 760);
        // Passing null centers the dialog on the screen rather than over the parent frame.
        setLocationRelativeTo(null);

        // 본문 제목
        JLabel labelTitle = new JLabel(pageNm);
        labelTitle.setFont(new Font("맑은 고딕", Font.BOLD, 16));
        labelTitle.setBounds(20, 10, 200, 25);
        add(labelTitle);

        // 본문 설명
        JLabel labelDesc = new JLabel("사용자가 설정한 양식대로 엑셀파일을 생성할 수 있습니다.");
        labelDesc.setFont(new Font("맑은 고딕", Font.PLAIN, 12));
        labelDesc.setBounds(20, 40, 500, 25);
        add(labelDesc);

        // 양식 이름
        JLabel labelName = new JLabel("양식이름(*)");
        labelName.setBounds(20, 74, 70, 20);
        add(labelName);

        txt_FormName = new JTextField();
        txt_FormName.setBounds(100, 72, 150, 24);
        add(txt_FormName);

        JLabel labe22 = new JLabel("상단삽입행");
        labe22.setBounds(280, 74, 70, 20);
        add(labe22);
        
        combo_usess = new JComboBox<>(new String[] { "1", "2", "3", "4", "5" });
        combo_usess.setBounds(360, 74, 150, 24);
        add(combo_usess);

        // 사용 여부
        JLabel labelUseYN = new JLabel("사용여부(*)");
        labelUseYN.setBounds(20, 102, 70, 20);
        add(labelUseYN);

        combo_useYN = new JComboBox<>(new String[] { "사용", "미사용" });
        combo_useYN.setBounds(100, 100, 150, 24);
        add(combo_useYN);

        // 구분자 테이블 시작
        String[] separatorHeaders = { "구분자1", "구분자2", "구분자3", "구분자4" };
        // The four default separators set below are overwritten by dataSetting in the edit, copy
        // and sample paths; getSampleMaster uses the same four values.
        sepModel = new DefaultTableModel(separatorHeaders, 1);
        tableSeparator = new JTable(sepModel);
        tableSeparator.setRowHeight(24);

        JScrollPane scrollSep = new JScrollPane(tableSeparator);
        scrollSep.setBounds(20, 138, 910, 60);
        add(scrollSep);
        // 구분자 테이블 기본값
        sepModel.setValueAt("/", 0, 0);
        sepModel.setValueAt("☞", 0, 1);
        sepModel.setValueAt("EA", 0, 2);
        sepModel.setValueAt("", 0, 3);

        // 엑셀 테이블
        String[] excelHeaders = { "열", "컬럼제목", "컬럼값", "컬럼메모" };
        // Created with no rows; rows are added by the blank constructor's loop or by dataSetting.
        excelModel = new DefaultTableModel(excelHeaders, 0);
        tableExcel = new JTable(excelModel);
        tableExcel.setRowHeight(24);
        tableExcel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        tableExcel.getColumnModel().getColumn(0).setPreferredWidth(40);
        tableExcel.getColumnModel().getColumn(1).setPreferredWidth(175);
        tableExcel.getColumnModel().getColumn(2).setPreferredWidth(500);
        tableExcel.getColumnModel().getColumn(3).setPreferredWidth(175);

        // Builds the column letters in spreadsheet order: 26 single letters, then 26 each prefixed
        // by A, B and C, 104 in total. For example index 0 is A, index 26 is AA and index 103 is
        // CZ.
        alphabetList = new ArrayList<>();
        for (char c = 'A'; c <= 'Z'; c++) {
        	alphabetList.add(String.valueOf(c));
        }
        for (char c = 'A'; c <= 'Z'; c++) {
        	alphabetList.add("A" + c);
        }
        for (char c = 'A'; c <= 'Z'; c++) {
        	alphabetList.add("B" + c);
        }
        for (char c = 'A'; c <= 'Z'; c++) {
        	alphabetList.add("C" + c);
        }
        
        // Column 2 is edited through a combo box of ExcelValueOption labels, so an edit stores the
        // chosen label as the cell's value.
        tableExcel.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(new JComboBox(ExcelValueOption.labels())));
        // The renderer builds a fresh combo box for each painted cell and selects the cell's value
        // in it, so the column shows as a drop-down even when no editor is open.
        tableExcel.getColumnModel().getColumn(2).setCellRenderer((table, value, isSelected, hasFocus, row, column) -> {
            JComboBox<String> rendererCombo = new JComboBox<>(ExcelValueOption.labels());
            rendererCombo.setSelectedItem(value);
            return rendererCombo;
        });
        
        JScrollPane scrollExcel = new JScrollPane(tableExcel);
        scrollExcel.setBounds(20, 218, 910, 380);
        add(scrollExcel);

        btnDelete = new JButton("선택 행 초기화");
        btnDelete.setBounds(20, 618, 150, 30);
        // Clears title, value and memo of the selected row but keeps its column letter, so the row
        // count never changes; nothing happens when no row is selected.
        btnDelete.addActionListener(e -> {
            int row = tableExcel.getSelectedRow();
            if (row >= 0) {
            	excelModel.setValueAt("", row, 1);
            	excelModel.setValueAt("", row, 2);
            	excelModel.setValueAt("", row, 3);
            }
        });
        add(btnDelete);

        btnInsert = new JButton("삽입");
        btnInsert.setBounds(180, 618, 80, 30);
        btnInsert.addActionListener(e -> {
            int row = tableExcel.getSelectedRow();
            if (row >= 0) {
                // 밑으로 한 줄씩 밀기 (맨 아래부터 위로)
                int lastRow = excelModel.getRowCount() - 1;
                for (int r = lastRow; r > row; r--) {
                    for (int col = 1; col <= 3; col++) {
                        Object prevValue = excelModel.getValueAt(r - 1, col);
                        excelModel.setValueAt(prevValue, r, col);
                    }
                }
                // 현재 행 초기화
                for (int col = 1; col <= 3; col++) {
                    excelModel.setValueAt("", row, col);
                }
            }
        });
        add(btnInsert);

        JButton btnClose = new JButton("닫기");
        btnClose.setBounds(850, 650, 80, 30);
        // Closing discards all edits; nothing is written unless okPressed reaches the DAO.
        btnClose.addActionListener(e -> dispose());
        add(btnClose);

        btnSave = new JButton("저장");
        btnSave.setBounds(760, 650, 80, 30);
        btnSave.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
               // 저장 처리는 이벤트 큐에 넘겨 실행
               EventQueue.invokeLater(new Runnable() {
            @Override
                  public void run() {
            okPressed();
            }
               });
            };
        });
        
        add(btnSave);
    }
	
	private void dataSetting(UserExcelFormMasterDto dto, boolean isCopy) {
		// A copy shows the source name with the prefix added, and masterSeq was already zeroed, so
		// the save creates a separate form.
		if(isCopy) {
			txt_FormName.setText("(복사본)" + dto.getExcelFormName());
		}else {
			txt_FormName.setText(dto.getExcelFormName());
		}
		// top_insert_row 1 to 5 maps to combo index 0 to 4; for example 3 selects the item 3. A
		// value of 0 gives index -1, which clears the selection, and a value above 5 makes
		// setSelectedIndex throw IllegalArgumentException.
		combo_usess.setSelectedIndex(dto.getTop_insert_row() - 1);
		// Only exactly Y selects 사용 at index 0; any other value selects 미사용. The use flag must not
		// be null because equals is called on it.
		combo_useYN.setSelectedIndex(dto.getUseYN().equals("Y") ? 0 : 1);
		sepModel.setValueAt(dto.getGubun1(), 0, 0);
		sepModel.setValueAt(dto.getGubun2(), 0, 1);
		sepModel.setValueAt(dto.getGubun3(), 0, 2);
		sepModel.setValueAt(dto.getGubun4(), 0, 3);
		
		// Walks the 104 letters rather than the map, so rows always come out in column order; a
		// detail whose letter is outside A to CZ is never shown and so is left out of the next
		// save.
		for(String col : alphabetList) {			
			UserExcelFormDetailDto detailDto = detailMap.get(col);
			if(detailDto != null) {
				excelModel.addRow(new Object[] { col, detailDto.getExcelColumnName(), detailDto.getExcelColumnValue(), detailDto.getExcelColumnMemo() });
			}else {
				excelModel.addRow(new Object[] { col, "", "", "" });
			}
		}
	}
	
	private void okPressed() {
		// Both tables are flushed first so a cell still open in an editor is written to the model
		// before getChangedList and mstDtoSetting read it.
		commitTableEditing(tableExcel);
		commitTableEditing(tableSeparator);
		
		//유효성 검사
		if(txt_FormName.getText().equals("")) {			
			JOptionPane.showMessageDialog(null, "사용자 양식 이름을 입력해 주세요.", pageNm, JOptionPane.WARNING_MESSAGE);
			txt_FormName.requestFocus();
			return;
		}
		// The list holds every row with a non-blank title, not only rows the user touched, so this
		// check fails only when all 104 titles are blank.
		List<UserExcelFormDetailDto> changedList = getChangedList();
		if(changedList.size() == 0) {
			JOptionPane.showMessageDialog(null, "컬럼 제목을 하나라도 변경하셔야 합니다.", pageNm, JOptionPane.WARNING_MESSAGE);
			tableExcel.requestFocus();
			return;
		}
		
		UserExcelFormMasterDto mstDto = mstDtoSetting();
		// masterSeq chooses the DAO call: 0 inserts a new master with its details, any other value
		// updates the form with that key.
		if(masterSeq == 0) {
			try {
				int result = UserExcelFormDao.get().initializeExcelForm(mstDto, changedList);
				// Only a result of exactly 1 shows the success message, but the dialog is closed
				// for any result that comes back without an exception.
				if(result == 1) {
					JOptionPane.showMessageDialog(null, "정상적으로 저장했습니다.", pageNm, JOptionPane.WARNING_MESSAGE);
				}
				this.dispose();
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "엑셀 양식 설정 등록 중에 에러가 발생하였습니다..", pageNm, JOptionPane.WARNING_MESSAGE);
				return;
			}
		}else {
			try {
				int result = UserExcelFormDao.get().initializeExcelForm2(mstDto, changedList, masterSeq);
				if(result == 1) {
					JOptionPane.showMessageDialog(null, "정상적으로 수정했습니다.", pageNm, JOptionPane.WARNING_MESSAGE);
				}
				this.dispose();
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "엑셀 항목 수정 중에 에러", pageNm, JOptionPane.WARNING_MESSAGE);
				return;
			}
		}
	}
	
	private void commitTableEditing(JTable table) {
		// Does nothing unless a cell editor is active. stopCellEditing copies the editor's value
		// into the model, and the table's selectNextRowCell action then moves the selection to the
		// next row's cell.
		if(table.isEditing()) {
			table.getCellEditor().stopCellEditing();
			Action actNext = table.getActionMap().get("selectNextRowCell");
			actNext.actionPerformed(new ActionEvent(table, ActionEvent.ACTION_PERFORMED, ""));
		}
	}
	
	private List<UserExcelFormDetailDto> getChangedList(){
		List<UserExcelFormDetailDto> changedList = new ArrayList<>();
		// The table was built on excelModel and its model is never replaced, so this is the same
		// object as the field.
		DefaultTableModel excelModel = (DefaultTableModel) tableExcel.getModel();
		
		for(int row = 0; row < excelModel.getRowCount(); row++) {
			String colName = (String)excelModel.getValueAt(row, 1);
			// Rows with a null or whitespace-only title are skipped, so clearing a title removes
			// that column from the saved form. Example: titles only in rows A and C give a
			// two-element list with colIndex A and C.
			if(colName == null || colName.trim().isEmpty()) {
				continue;
			}
			UserExcelFormDetailDto dto = new UserExcelFormDetailDto();
			dto.setColIndex((String)excelModel.getValueAt(row, 0));//열
			dto.setExcelColumnName(colName);//컬럼제목
			// Value and memo are copied unchanged, so a titled row with an empty value or memo is
			// still saved.
			dto.setExcelColumnValue((String)excelModel.getValueAt(row, 2));//컬럼값
			dto.setExcelColumnMemo((String)excelModel.getValueAt(row, 3));//컬럼메모
			changedList.add(dto);
		}
		return changedList;
	}
	
	private UserExcelFormMasterDto mstDtoSetting() {
		DefaultTableModel model = (DefaultTableModel) tableSeparator.getModel();
		UserExcelFormMasterDto mstDto = new UserExcelFormMasterDto();
		mstDto.setExcelFormName(txt_FormName.getText());
		// Index 0, 사용, stores Y and index 1 stores N, the reverse of dataSetting's mapping.
		mstDto.setUseYN((combo_useYN.getSelectedIndex() == 0) ? "Y":"N");
		// The combo holds the strings 1 to 5, so the parsed value lies in that range while an item
		// is selected.
		mstDto.setTop_insert_row(Integer.parseInt((String) combo_usess.getSelectedItem()));
		// The registrant comes from the logged-in session user, not from any field of the form.
		mstDto.setRegistrant(YDMASessonUtil.getUserInfo().getUserId());
		mstDto.setGubun1((String)model.getValueAt(0, 0));
		mstDto.setGubun2((String)model.getValueAt(0, 1));
		mstDto.setGubun3((String)model.getValueAt(0, 2));
		mstDto.setGubun4((String)model.getValueAt(0, 3));
		return mstDto;
	}
	
	/** 샘플용 Master DTO*/
	private UserExcelFormMasterDto getSampleMaster(String name) {
		// Builds a sample's master with fixed values: use flag Y, one top insert row and the same
		// separators that initUI sets by default.
		UserExcelFormMasterDto mstDto = new UserExcelFormMasterDto();
		mstDto.setExcelFormName(name);
		mstDto.setUseYN("Y");
		mstDto.setTop_insert_row(1);
		mstDto.setRegistrant(YDMASessonUtil.getUserInfo().getUserId());
		mstDto.setGubun1("/");
		mstDto.setGubun2("☞");
		mstDto.setGubun3("EA");
		mstDto.setGubun4("");
		return mstDto;
	}
	/** 샘플용 Detail DTO*/
	private List<UserExcelFormDetailDto> getSampleDetail(int index) {
		List<UserExcelFormDetailDto> list = new ArrayList<>();
		// Each sample row is {column letter, title, value, memo}, and its four cells are copied in
		// that order into one detail.
		String[][] sample = getSample(index);
		for(String[] row : sample) {
			UserExcelFormDetailDto dto = new UserExcelFormDetailDto();
			dto.setColIndex(row[0]);
			dto.setExcelColumnName(row[1]);
			dto.setExcelColumnValue(row[2]);
			dto.setExcelColumnMemo(row[3]);
			list.add(dto);
		}
		return list;
	}
	
	private String[][] getSample(int index){
		// Indexes 1 to 22 pick a sample array; any other index returns null, which getSampleDetail
		// cannot iterate.
		String[][] sample = null;
		switch(index) {
			case 1: sample = all; break;
			
			case 2: sample = owner; break;
			case 3: sample = domeme; break;
			case 4: sample = cj; break;
			case 5: sample = lotte; break;
			case 6: sample = hanjin; break;
	
			case 7: sample = evidence1; break;
			case 8: sample = evidence2; break;
			case 9: sample = evidence3; break;
			
			case 10: sample = cog1; break;
			case 11: sample = cog2; break;
			case 12: sample = cog3; break;
			case 13: sample = cog4; break;
			case 14: sample = cog5; break;
			case 15: sample = cog6; break;
			case 16: sample = cog7; break;
			
			case 17: sample = other1; break;
			case 18: sample = other2; break;
			case 19: sample = other3; break;
			case 20: sample = other4; break;
			case 21: sample = other5; break;
			case 22: sample = other6; break;
			
		}
		return sample;
	}
	
    /**
     * Sample for index 2, columns A to P. These arrays are instance fields, so each dialog creates
     * them after super returns and before its constructor body runs, which is why the sample
     * constructor can already read them.
     */
    String[][] owner = {
			{"A", "오너클랜 상품코드", "자체상품번호", ""},
			{"B", "수량", "주문수량", ""},
			{"C", "배송방식 ", "배송구분", ""},
			{"D", "받는사람 이름 ", "수령자", ""},
			{"E", "받는사람 전화번호", "수령자전화번호", ""},
			{"F", "받는사람 휴대폰", "수령자휴대폰번호", ""},
			{"G", "우편번호", "우편번호", ""},
			{"H", "받는사람 주소", "주소", ""},
			{"I", "옵션1", "옵션1", ""},
			{"J", "옵션2", "옵션2", ""},
			{"K", "배송시 요청사항", "배송메세지", ""},
			{"L", "판매사 주문관리 메모", "[쇼핑몰]/[쇼핑몰ID]/[정산예정금액]/[배송비]/[선택사항][추가구성]", ""},
			{"M", "원장주문코드", "주문번호", ""},
			{"N", "개인통관부호", "[개인통관고유번호]", ""},
			{"O", "구매자 생년월일", "", ""},
			{"P", "주문내역", "[상품명][구분자1][옵션][구분자2][수량][구분자3][구분자4][추가구성]", ""}
		};
    /**
     * Sample for index 3, columns A to O. Row A puts 컬럼메모값 in the value cell and a fixed text in
     * the memo cell; every other row leaves the memo empty.
     */
    String[][] domeme = {
    		{"A", "마켓", "컬럼메모값", "도매매"},
    		{"B", "상품번호", "자체상품번호", ""},
    		{"C", "옵션코드", "", ""},
    		{"D", "옵션명", "[옵션] [추가구성]", ""},
    		{"E", "수량", "주문수량", ""},
    		{"F", "수령자명", "수령자", ""},
    		{"G", "우편번호", "우편번호", ""},
    		{"H", "배송주소", "주소", ""},
    		{"I", "배송 상세주소(선택입력)", "", ""},
    		{"J", "휴대전화", "수령자휴대폰번호", ""},
    		{"K", "추가연락처(선택입력)", "", ""},
    		{"L", "쇼핑몰명(도매매 전용)", "쇼핑몰", ""},
    		{"M", "전달사항", "배송메세지", ""},
    		{"N", "배송요청사항(도매매 전용)", "", ""},
    		{"O", "통관고유번호(해외직배송 전용)", "", ""}
    	};    
	/**
	 * Sample for index 4, columns A to P; rows K and M use the 컬럼메모값 value with a fixed memo, and
	 * the other rows leave the memo empty.
	 */
	String[][] cj = {
			{"A", "예약구분", "", ""},
			{"B", "집하예정일", "", ""},
			{"C", "받는분성명", "수령자", ""},
			{"D", "받는분전화번호", "수령자전화번호", ""},
			{"E", "받는분기타연락처", "수령자휴대폰번호", ""},
			{"F", "받는분우편번호", "우편번호", ""},
			{"G", "받는분주소", "주소", ""},
			{"H", "운송장번호", "", ""},
			{"I", "고객주문번호", "주문번호", ""},
			{"J", "품목명", "[상품명][구분자1][옵션][구분자2][수량][구분자3][구분자4][추가구성]", ""},
			{"K", "박스수량", "컬럼메모값", "1"},
			{"L", "박스타입", "", ""},
			{"M", "기본운임", "컬럼메모값", "2750"},
			{"N", "배송메세지1", "", ""},
			{"O", "배송메세지2", "", ""},
			{"P", "품목명", "", ""}
		};	
	String[][] lotte = {
			{"A", "주문번호", "주문번호", ""},
			{"B", "받는사람", "수령자", ""},
			{"C", "전화번호1", "수령자휴대폰번호", ""},
			{"D", "전화번호2", "수령자전화번호", ""},
			{"E", "우편번호", "우편번호", ""},
			{"F", "주소", "주소", ""},
			{"G", "상품명1", "[상품명][구분자1][옵션][구분자2][수량][구분자3][구분자4][추가구성]", ""},
			{"H", "상품상세1", "", ""},
			{"I", "수량(A타입)", "컬럼메모값", "1"},
			{"J", "배송메세지", "배송메세지", ""},
			{"K", "운임구분", "", ""},
			{"L", "운임", "", ""},
			{"M", "운송장번호", "", ""}
		};

	String[][] hanjin = {
			{"A", "받으시는분", "수령자", ""},
			{"B", "받으시는분전화", "수령자전화번호", ""},
			{"C", "받는분담당자", "닉네임", ""},
			{"D", "받는분핸드폰", "수령자휴대폰번호", ""},
			{"E", "받는분우편번호", "우편번호", ""},
			{"F", "받는분총주소", "주소", ""},
			{"G", "수량", "컬럼메모값", "1"},
			{"H", "품목명","[상품명][구분자1][옵션][구분자2][수량][구분자3][구분자4][추가구성]", ""},
			{"I", "운임Type", "컬럼메모값", "A"},
			{"J", "지불조건", "컬럼메모값", "신용"},
			{"K", "출고번호", "주문번호", ""},
			{"L", "특기사항", "배송메세지", ""},
			{"M", "메모1", "", ""}
		};
	/**
	 * Sample for index 7, columns A to Y. Rows R and S have a title but an empty value, and
	 * getChangedList still saves them because only the title decides.
	 */
	String[][] evidence1= {
			{"A", "주문일자", "주문일시", ""},
			{"B", "사업자명", "닉네임", ""},
			{"C", "마켓명", "쇼핑몰", ""},
			{"D", "주문번호", "주문번호", ""},
			{"E", "업체상품코드", "자체상품번호", ""},
			{"F", "URL", "상품URL", ""},
			{"G", "제품명", "상품명", ""},
			{"H", "옵션", "옵션1", ""},
			{"I", "수량", "주문수량", ""},
			{"J", "구매자", "구매자", ""},
			{"K", "구매자 연락처", "주문자휴대폰번호", ""},
			{"L", "개인통관번호", "[개인통관고유번호]", ""},
			{"M", "우편번호", "우편번호", ""},
			{"N", "배송메세지", "배송메세지", ""},
			{"O", "주소", "주소", ""},
			{"P", "전화번호", "수령자전화번호", ""},
			{"Q", "수령인", "수령자", ""},
			{"R", "빈칸", "", ""},
			{"S", "네모", "", ""},
			{"T", "결제금액", "결제금액", ""},
			{"U", "배송비", "배송비", ""},
			{"V", "총금액", "결제금액(배송비포함)", ""},
			{"W", "수수료율", "실수수료율", ""},
			{"X", "마켓수수료", "마켓수수료금액", ""},
			{"Y", "정산금액", "정산예정금액(배송비포함)", ""}
		};
	/**
	 * Sample for index 8, columns A to X; every memo cell is empty.
	 */
	String[][] evidence2= {
			{"A", "사업자", "닉네임", ""},
			{"B", "주문풀랫폼", "쇼핑몰", ""},
			{"C", "주문일자", "주문일시", ""},
			{"D", "구매자", "구매자", ""},
			{"E", "국내오더넘버", "주문번호", ""},
			{"F", "업체상품코드", "자체상품번호", ""},
			{"G", "품목", "상품명", ""},
			{"H", "옵션", "옵션1", ""},
			{"I", "수량", "주문수량", ""},
			{"J", "구매자 휴대전화", "주문자휴대폰번호", ""},
			{"K", "수령자", "수령자", ""},
			{"L", "수령자 휴대전화", "수령자휴대폰번호", ""},
			{"M", "주소", "주소", ""},
			{"N", "우편번호", "우편번호", ""},
			{"O", "배송메세지", "배송메세지", ""},
			{"P", "개인통관부호", "[개인통관고유번호]", ""},
			{"Q", "통관부호일치여부", "", ""},
			{"R", "결제금액", "결제금액", ""},
			{"S", "배송비", "배송비", ""},
			{"T", "결제금액 배송비포함", "결제금액(배송비포함)", ""},
			{"U", "수수료율", "수수료율", ""},
			{"V", "마켓수수료금액", "마켓수수료금액", ""},
			{"W", "정산금액 배송비포함", "정산예정금액(배송비포함)", ""},
			{"X", "결제수단", "[결제수단]", ""}
		};
	/**
	 * Sample for index 9, columns A to AQ, 43 rows; its two-letter columns all fall inside the AA
	 * to CZ range of alphabetList, so every row finds a table row.
	 */
	String[][] evidence3= {
			{"A", "CS상태", "", ""},
			{"B", "경동안내", "", ""},
			{"C", "배송상태", "", ""},
			{"D", "송장번호", "송장번호", ""},
			{"E", "주문", "", ""},
			{"F", "기타", "", ""},
			{"G", "배대지", "", ""},
			{"H", "주문일자", "주문일시", ""},
			{"I", "판매처", "쇼핑몰", ""},
			{"J", "주문번호", "주문번호", ""},
			{"K", "상품명", "상품명", ""},
			{"L", "옵션명", "옵션1", ""},
			{"M", "수량", "주문수량", ""},
			{"N", "구매자", "구매자", ""},
			{"O", "구매자 휴대폰번호", "주문자휴대폰번호", ""},
			{"P", "통관번호", "[개인통관고유번호]", ""},
			{"Q", "수령자", "수령자", ""},
			{"R", "수령자 휴대폰번호", "수령자휴대폰번호", ""},
			{"S", "배송메세지", "배송메세지", ""},
			{"T", "우편번호", "우편번호", ""},
			{"U", "배송지주소", "주소", ""},
			{"V", "주문사이트", "", ""},
			{"W", "taobao오더번호", "", ""},
			{"X", "중국 운송장번호", "", ""},
			{"Y", "제품단가", "", ""},
			{"Z", "총주문금액", "주문금액", ""},
			{"AA", "수수료율", "수수료율", ""},
			{"AB", "마켓수수료", "마켓수수료금액", ""},
			{"AC", "결제금액", "결제금액", ""},
			{"AD", "정산예정금액", "정산예정가", ""},
			{"AE", "제품단가", "", ""},
			{"AF", "제품가", "", ""},
			{"AG", "tao실결제액", "", ""},
			{"AH", "환율", "", ""},
			{"AI", "원가계", "", ""},
			{"AJ", "A 배대지비용", "", ""},
			{"AK", "B 추가 포장비", "", ""},
			{"AL", "C 기타 비용", "", ""},
			{"AM", "D 부가세", "", ""},
			{"AN", "A+B+C+D 지출계", "", ""},
			{"AO", "수수료 차감전 이익", "", ""},
			{"AP", "이익", "", ""},
			{"AQ", "마진률", "", ""}
		};	
	/**
	 * Sample for index 10, columns A to AJ. Rows H and S share the title and value 구매자, which is
	 * allowed because detailMap is keyed by the column letter, not the title.
	 */
	String[][] cog1= {
			{"A", "연동명", "쇼핑몰", ""},
			{"B", "쇼핑몰ID", "쇼핑몰ID", ""},
			{"C", "주문일", "주문일시(yyyyMMdd)", ""},
			{"D", "상품번호", "상품번호", ""},
			{"E", "송장번호", "송장번호", ""},
			{"F", "구매사이트", "", ""},
			{"G", "구매사이트 주문번호", "", ""},
			{"H", "구매자", "구매자", ""},
			{"I", "수령자 휴대전화", "수령자휴대폰번호", ""},
			{"J", "상품명", "상품명", ""},
			{"K", "옵션명", "옵션1", ""},
			{"L", "수량", "주문수량", ""},
			{"M", "추가구성", "옵션2", ""},
			{"N", "수령자", "수령자", ""},
			{"O", "우편번호", "우편번호", ""},
			{"P", "주소", "주소", ""},
			{"Q", "배송메세지", "배송메세지", ""},
			{"R", "개인통관고유번호", "[개인통관고유번호]", ""},
			{"S", "구매자", "구매자", ""},
			{"T", "구매자휴대전화", "주문자휴대폰번호", ""},
			{"U", "배송구분", "배송구분", ""},
			{"V", "결제금액(배송비포함)", "결제금액(배송비포함)", ""},
			{"W", "마켓수수료", "마켓수수료금액", ""},
			{"X", "정산예정가(배송비포함)", "정산예정금액(배송비포함)", ""},
			{"Y", "환율", "", ""},
			{"Z", "해외결제금액", "", ""},
			{"AA", "한화", "", ""},
			{"AB", "배대지명", "", ""},
			{"AC", "배대지 결제금액", "", ""},
			{"AD", "순매출", "", ""},
			{"AE", "순매출(부가세제외)", "", ""},
			{"AF", "도서산간", "도서산간", ""},
			{"AG", "주문일시", "주문일시", ""},
			{"AH", "결제일시", "[결제일시]", ""},
			{"AI", "결제수단", "[결제수단]", ""},
			{"AJ", "메모", "", ""}
	};
	/**
	 * Sample for index 11, columns A to Z; row B combines two bracketed fields in one value.
	 */
	String[][] cog2= {
			{"A", "사업자", "닉네임", ""},
			{"B", "주문플랫폼", "[쇼핑몰][쇼핑몰ID]", ""},
			{"C", "주문일자", "주문일시", ""},
			{"D", "구매자연락처", "주문자휴대폰번호", ""},
			{"E", "국내오더넘버", "주문번호", ""},
			{"F", "업체상품코드", "자체상품번호", ""},
			{"G", "상품URL", "", ""},
			{"H", "품목", "상품명", ""},
			{"I", "옵션", "옵션1", ""},
			{"J", "수량", "주문수량", ""},
			{"K", "구매자", "구매자", ""},
			{"L", "공백", "", ""},
			{"M", "개인통관번호", "[개인통관고유번호]", ""},
			{"N", "우편번호", "우편번호", ""},
			{"O", "메세지", "배송메세지", ""},
			{"P", "주소", "주소", ""},
			{"Q", "수취인휴대전화", "수령자휴대폰번호", ""},
			{"R", "수취인", "수령자", ""},
			{"S", "빈칸", "", ""},
			{"T", "결제금액", "결제금액", ""},
			{"U", "배송비", "배송비", ""},
			{"V", "결제금액 배송비 포함", "결제금액(배송비포함)", ""},
			{"W", "수수료율", "수수료율", ""},
			{"X", "마켓수수료금액", "마켓수수료금액", ""},
			{"Y", "정산금액 배송비포함", "정산예정금액(배송비포함)", ""},
			{"Z", "통관부호일치", "", ""}
		};
	/**
	 * Sample for index 12, columns A to AT.
	 */
	String[][] cog3= {
			{"A", "번호", "", ""},
			{"B", "핸드폰번호", "수령자휴대폰번호", ""},
			{"C", "배송메세지", "배송메세지", ""},
			{"D", "주소", "주소", ""},
			{"E", "우편번호", "우편번호", ""},
			{"F", "통관부호", "[개인통관고유번호]", ""},
			{"G", "판매일자(오픈마켓판매일자)", "", ""},
			{"H", "결제일자(해외쇼핑몰 구매일자)", "", ""},
			{"I", "결제카드(1234카드)", "", ""},
			{"J", "결제사이트(타오바오/알리)", "", ""},
			{"K", "주문번호(타오바오/알리)", "", ""},
			{"L", "현지송장번호(타오바오)", "", ""},
			{"M", "배대지접수번호(배대지신청번호)", "", ""},
			{"N", "한국송장번호(대한통운/한진/우체국)", "", ""},
			{"O", "이형화물송장번호(경동택배/대신택배)", "", ""},
			{"P", "사업자/별칭", "닉네임", ""},
			{"Q", "판매사이트(오픈마켓)", "쇼핑몰", ""},
			{"R", "특이사항", "", ""},
			{"S", "배송방법(항공/해운/직배송)", "", ""},
			{"T", "문자CS(휴대폰문자)", "", ""},
			{"U", "환불여부(강제환불/부분환불)", "", ""},
			{"V", "마켓CS(오픈마켓을 통한 고객문의)", "", ""},
			{"W", "상품명(제품명)", "상품명", ""},
			{"X", "옵션명", "옵션1", ""},
			{"Y", "수량", "주문수량", ""},
			{"Z", "이미지링크(사진)", "", ""},
			{"AA", "주문번호(오픈마켓 주문번호)", "주문번호", ""},
			{"AB", "스스주문번호(상품주문번호아님)", "주문번호(스스)", ""},
			{"AC", "판매자상품코드/링크", "자체상품번호", ""},
			{"AD", "링크(2)", "", ""},
			{"AE", "수취인(수령인)", "수령자", ""},
			{"AF", "구매자", "구매자", ""},
			{"AG", "판매가", "주문금액", ""},
			{"AH", "배송비", "배송비", ""},
			{"AI", "결제금액(배송비포함)", "결제금액(배송비포함)", ""},
			{"AJ", "현금결제-계좌이체여부/실결제금액", "", ""},
			{"AK", "메모장1", "", ""},
			{"AL", "메모장2", "", ""},
			{"AM", "마진율", "", ""},
			{"AN", "구매가격(위안/달러)", "", ""},
			{"AO", "구매가격(원)", "", ""},
			{"AP", "관부가세", "", ""},
			{"AQ", "배송비()", "", ""},
			{"AR", "환불여부(타오바오/알리)", "", ""},
			{"AS", "정산추가정보", "정산추가정보", ""},
			{"AT", "정산예상금액", "정산예정가", ""}
		};
	String[][] cog4= {
			{"A", "연동명", "쇼핑몰", ""},
			{"B", "쇼핑몰명", "닉네임", ""},
			{"C", "ID", "쇼핑몰ID", ""},
			{"D", "주문일", "주문일시", ""},
			{"E", "주문번호", "주문번호", ""},
			{"F", "주문고유코드", "", ""},
			{"G", "상품번호", "상품번호", ""},
			{"H", "구매인", "구매자", ""},
			{"I", "주문고유코드", "", ""},
			{"J", "택배사", "택배사", ""},
			{"K", "송장번호", "송장번호", ""},
			{"L", "URL", "상품URL", ""},
			{"M", "판매자상품코드", "자체상품번호", ""},
			{"N", "판매자옵션코드", "판매자옵션코드", ""},
			{"O", "상품명", "상품명", ""},
			{"P", "옵션명", "옵션1", ""},
			{"Q", "수량", "주문수량", ""},
			{"R", "단가", "단가", ""},
			{"S", "옵션2", "옵션2", ""},
			{"T", "수령인", "수령자", ""},
			{"U", "수령인 휴대전화", "수령자휴대폰번호", ""},
			{"V", "수령인 전화", "수령자전화번호", ""},
			{"W", "우편번호", "우편번호", ""},
			{"X", "주소", "주소", ""},
			{"Y", "배송메세지", "배송메세지", ""},
			{"Z", "개인통관고유부호", "[개인통관고유번호]", ""},
			{"AA", "구매자", "구매자", ""},
			{"AB", "구매자휴대전화", "주문자휴대폰번호", ""},
			{"AC", "구매자전화", "주문자전화번호", ""},
			{"AD", "배송구분", "배송구분", ""},
			{"AE", "총주문액", "주문금액", ""},
			{"AF", "결제금액", "결제금액", ""},
			{"AG", "결제금액(배송비 포함)", "결제금액(배송비포함)", ""},
			{"AH", "옵션추가액", "옵션추가금액", ""},
			{"AI", "마켓수수료비", "마켓수수료금액", ""},
			{"AJ", "수수료율", "수수료율", ""},
			{"AK", "실수수료율", "실수수료율", ""},
			{"AL", "공급금액", "공급금액", ""},
			{"AM", "배송비", "배송비", ""},
			{"AN", "할인금액", "할인금액", ""},
			{"AO", "정산예정액", "정산예정가", ""},
			{"AP", "정산예정액(배송포함)", "정산예정금액(배송비포함)", ""},
			{"AQ", "도서산간", "도서산간", ""},
			{"AR", "정산추가정보", "정산추가정보", ""},
			{"AS", "주문일시", "주문일시(약식)", ""},
			{"AT", "결제일시", "[결제일시]", ""},
			{"AU", "클레임접수일시", "클레임접수일시", ""},
			{"AV", "발송예정일", "발송예정일", ""},
			{"AW", "송장입력일", "", ""},
			{"AX", "주문고유코드", "", ""},
			{"AY", "CS메모", "", ""},
			{"AZ", "결제수단", "[결제수단]", ""},
			{"BA", "바이즐공급계약번호", "", ""},
			{"BB", "발송일시", "발송일시", ""},
			{"BC", "주문자ID", "구매자ID", ""},
			{"BD", "상품번호", "상품번호", ""},
			{"BE", "쇼핑몰고유계정번호", "", ""},
			{"BF", "송장입력", "", ""},
			{"BG", "메모", "", ""},
			{"BH", "주문상태", "주문상태", ""},
			{"BI", "클레임사유", "클레임사유", ""}
	};
	/**
	 * Sample for index 14, columns A to V.
	 */
	String[][] cog5= {
			{"A", "메모", "", ""},
			{"B", "주문플랫폼", "닉네임", ""},
			{"C", "주문일자", "주문일시", ""},
			{"D", "국내오더넘버", "주문번호", ""},
			{"E", "업체상품코드", "자체상품번호", ""},
			{"F", "업체옵션코드", "판매자옵션코드", ""},
			{"G", "품목", "상품명", ""},
			{"H", "옵션", "옵션1", ""},
			{"I", "수량", "주문수량", ""},
			{"J", "구매자", "구매자", ""},
			{"K", "구매자 휴대전화", "주문자휴대폰번호", ""},
			{"L", "수령자", "수령자", ""},
			{"M", "수령자 휴대전화", "수령자휴대폰번호", ""},
			{"N", "우편번호", "우편번호", ""},
			{"O", "주소", "주소", ""},
			{"P", "배송메세지", "배송메세지", ""},
			{"Q", "개인통관번호", "[개인통관고유번호]", ""},
			{"R", "상품결제금액", "결제금액", ""},
			{"S", "배송비", "배송비", ""},
			{"T", "매출합산", "결제금액(배송비포함)", ""},
			{"U", "실수수료율", "실수수료율", ""},
			{"V", "정산금액", "정산예정금액(배송비포함)", ""}
		};
	/**
	 * Sample for index 15, columns A to AW; row J joins two bracketed tokens with a space between
	 * them.
	 */
	String[][] cog6= {
			{"A", "주문일", "주문일시(약식)", ""},
			{"B", "쇼핑몰", "쇼핑몰", ""},
			{"C", "쇼핑몰(별칭)", "닉네임", ""},
			{"D", "구매자", "구매자", ""},
			{"E", "수령자", "수령자", ""},
			{"F", "실수령자", "", ""},
			{"G", "진행상황", "", ""},
			{"H", "상품URL", "상품URL", ""},
			{"I", "상품명", "상품명", ""},
			{"J", "옵션", "[옵션] [추가구성]", ""},
			{"K", "수량", "주문수량", ""},
			{"L", "단가", "단가", ""},
			{"M", "결제금액", "결제금액", ""},
			{"N", "배송비", "배송비", ""},
			{"O", "마켓수수료", "마켓수수료금액", ""},
			{"P", "마켓수수료율", "수수료율", ""},
			{"Q", "정산예상금액(배송비포함)", "정산예정금액(배송비포함)", ""},
			{"R", "결제카드", "", ""},
			{"S", "타오바오결제일", "", ""},
			{"T", "타오바오주문번호", "", ""},
			{"U", "타오바오구매금액(위안)", "", ""},
			{"V", "타오바오구매금액(USD)", "", ""},
			{"W", "타오바오구매금액(원)", "", ""},
			{"X", "배송대행지", "", ""},
			{"Y", "국제배송비", "", ""},
			{"Z", "고유코드", "", ""},
			{"AA", "국내운송장번호", "", ""},
			{"AB", "택배사", "", ""},
			{"AC", "화물택배비", "", ""},
			{"AD", "관부가세", "", ""},
			{"AE", "마진금액", "", ""},
			{"AF", "마진율", "", ""},
			{"AG", "구매자", "구매자", ""},
			{"AH", "수령자", "수령자", ""},
			{"AI", "실수령자", "", ""},
			{"AJ", "개인통관고유부호", "[개인통관고유번호]", ""},
			{"AK", "구매자휴대전화", "주문자휴대폰번호", ""},
			{"AL", "수령자휴대전화", "수령자휴대폰번호", ""},
			{"AM", "구매자전화번호", "주문자전화번호", ""},
			{"AN", "수령자전화번호", "수령자전화번호", ""},
			{"AO", "우편번호", "우편번호", ""},
			{"AP", "주소", "주소", ""},
			{"AQ", "배송메세지", "배송메세지", ""},
			{"AR", "환율(위안-USD)", "", ""},
			{"AS", "환율(USD-원화)", "", ""},
			{"AT", "오픈마켓주문번호", "주문번호", ""},
			{"AU", "정산예상금액", "정산예정가", ""},
			{"AV", "실제정산금액", "", ""},
			{"AW", "정산완료여부", "", ""}
	};
	/**
	 * Sample for index 16, columns A to AU.
	 */
	String[][] cog7= {
			{"A", "작업상태", "주문상태", ""},
			{"B", "사업자명", "닉네임", ""},
			{"C", "주문일자", "주문일시", ""},
			{"D", "구매자", "구매자", ""},
			{"E", "구매자 휴대전화", "주문자전화번호(숫자)", ""},
			{"F", "수령자", "수령자", ""},
			{"G", "수령자 휴대전화", "수령자휴대폰번호(숫자)", ""},
			{"H", "개인통관고유부호", "[개인통관고유번호]", ""},
			{"I", "우편번호", "우편번호", ""},
			{"J", "주소", "주소", ""},
			{"K", "택배사", "택배사", ""},
			{"L", "송장번호", "송장번호", ""},
			{"M", "발송일시", "발송일시", ""},
			{"N", "쇼핑몰", "쇼핑몰", ""},
			{"O", "주문번호", "주문번호", ""},
			{"P", "상품번호", "상품번호", ""},
			{"Q", "상품URL", "상품URL", ""},
			{"R", "판매자상품코드", "자체상품번호", ""},
			{"S", "상품명", "상품명", ""},
			{"T", "옵션1", "옵션1", ""},
			{"U", "총주문금액", "주문금액", ""},
			{"V", "수량", "주문수량", ""},
			{"W", "단가", "단가", ""},
			{"X", "옵션추가금액", "옵션추가금액", ""},
			{"Y", "배송비", "배송비", ""},
			{"Z", "마켓수수료금액", "마켓수수료금액", ""},
			{"AA", "수수료율", "수수료율", ""},
			{"AB", "실수수료율", "실수수료율", ""},
			{"AC", "결제금액", "결제금액", ""},
			{"AD", "공급금액", "공급금액", ""},
			{"AE", "할인금액", "할인금액", ""},
			{"AF", "정산예상금액", "정산예정가", ""},
			{"AG", "배송대행지", "", ""},
			{"AH", "물류비", "", ""},
			{"AI", "추가비용", "", ""},
			{"AJ", "해외 구매처", "", ""},
			{"AK", "해외 상품URL", "", ""},
			{"AL", "해외 주문일", "", ""},
			{"AM", "해외 주문번호", "", ""},
			{"AN", "결제방식", "", ""},
			{"AO", "구매원가(달러)", "", ""},
			{"AP", "환율(달러)", "", ""},
			{"AQ", "구매원가(원화)", "", ""},
			{"AR", "판매이익", "", ""},
			{"AS", "부가세", "", ""},
			{"AT", "최종마진", "", ""},
			{"AU", "CS메모", "", ""}
		};
	
	/**
	 * Sample for index 17, columns A to AA, so the table rows after AA start empty.
	 */
	String[][] other1= {
			{"A", "CS상태", "", ""},
			{"B", "사업자구분", "닉네임", ""},
			{"C", "택배사", "택배사", ""},
			{"D", "송장번호", "송장번호", ""},
			{"E", "주문일자", "주문일시", ""},
			{"F", "판매자", "쇼핑몰", ""},
			{"G", "주문번호", "주문번호", ""},
			{"H", "수령자", "수령자", ""},
			{"I", "상품명", "상품명", ""},
			{"J", "옵션명", "[옵션] [추가구성]", ""},
			{"K", "수량", "주문수량", ""},
			{"L", "개인통관고유번호", "[개인통관고유번호]", ""},
			{"M", "수령자전화번호", "수령자전화번호", ""},
			{"N", "수령자휴대전화", "수령자휴대폰번호", ""},
			{"O", "우편번호", "우편번호", ""},
			{"P", "배송지주소", "주소", ""},
			{"Q", "판매가", "주문금액", ""},
			{"R", "옵션금액", "옵션추가금액", ""},
			{"S", "할인금액", "할인금액", ""},
			{"T", "결제금액", "결제금액(배송비포함)", ""},
			{"U", "정산예정금액", "정산예정금액(배송비포함)", ""},
			{"V", "배송비결제금액", "배송비", ""},
			{"W", "주문자", "구매자", ""},
			{"X", "주문자ID", "구매자ID", ""},
			{"Y", "주문자전화번호", "주문자전화번호", ""},
			{"Z", "주문자휴대폰", "주문자휴대폰번호", ""},
			{"AA", "배송메세지", "배송메세지", ""}
		};
	
	/**
	 * Sample for index 18, columns A to S.
	 */
	String[][] other2= {
			{"A", "주문일자", "주문일시", ""},
			{"B", "판매처", "닉네임", ""},
			{"C", "주문번호", "주문번호", ""},
			{"D", "빈칸", "", ""},
			{"E", "상품명", "상품명", ""},
			{"F", "옵션명", "옵션1", ""},
			{"G", "수량", "주문수량", ""},
			{"H", "구매자", "구매자", ""},
			{"I", "구매자휴대전화", "주문자휴대폰번호", ""},
			{"J", "수령자", "수령자", ""},
			{"K", "수령자휴대전화", "수령자휴대폰번호", ""},
			{"L", "개인통관번호", "[개인통관고유번호]", ""},
			{"M", "우편번호", "우편번호", ""},
			{"N", "주소", "주소", ""},
			{"O", "배송메세지", "배송메세지", ""},
			{"P", "총주문금액", "주문금액", ""},
			{"Q", "배송비", "배송비", ""},
			{"R", "실수수료율", "실수수료율", ""},
			{"S", "정산예정금액 배송비포함", "정산예정금액(배송비포함)", ""}
		};
	/**
	 * Sample for index 19, columns A to O; row F's value uses the [구분자1] and [구분자4] tokens but not
	 * 2 and 3.
	 */
	String[][] other3= {
			{"A", "주문일자", "[결제일시]", ""},
			{"B", "판매처", "닉네임", ""},
			{"C", "주문번호", "주문번호", ""},
			{"D", "수령자", "수령자", ""},
			{"E", "상품명", "상품명", ""},
			{"F", "옵션명", "[상품명][구분자1][옵션][구분자4][추가구성]", ""},
			{"G", "수량", "주문수량", ""},
			{"H", "통관번호", "[개인통관고유번호]", ""},
			{"I", "수령자휴대폰", "수령자휴대폰번호", ""},
			{"J", "구매자휴대폰", "주문자휴대폰번호", ""},
			{"K", "우편번호", "우편번호", ""},
			{"L", "배송지", "주소", ""},
			{"M", "배송메세지", "배송메세지", ""},
			{"N", "결제금액", "결제금액", ""},
			{"O", "배송비", "배송비", ""}
	};
	
	/**
	 * Sample for index 20, columns A to S.
	 */
	String[][] other4= {
			{"A", "쇼핑몰", "쇼핑몰", ""},
			{"B", "상품번호", "상품번호", ""},
			{"C", "상품명", "상품명", ""},
			{"D", "구매자", "구매자", ""},
			{"E", "주문상태", "주문상태", ""},
			{"F", "수령자", "수령자", ""},
			{"G", "옵션1", "옵션1", ""},
			{"H", "수량", "주문수량", ""},
			{"I", "주문번호", "주문번호", ""},
			{"J", "판매자상품코드", "자체상품번호", ""},
			{"K", "우편번호", "우편번호", ""},
			{"L", "주소", "주소", ""},
			{"M", "배송메세지", "배송메세지", ""},
			{"N", "구매자휴대전화", "주문자휴대폰번호", ""},
			{"O", "수령자휴대전화", "수령자휴대폰번호", ""},
			{"P", "정산예정금액(배송비포함)", "정산예정금액(배송비포함)", ""},
			{"Q", "개인통관고유부호", "[개인통관고유번호]", ""},
			{"R", "쇼핑몰ID", "쇼핑몰ID", ""},
			{"S", "결제일시", "[결제일시]", ""}
	};
	/**
	 * Sample for index 21, columns A to S.
	 */
	String[][] other5= {
			{"A", "주문일자", "주문일시", ""},
			{"B", "주문고유코드", "", ""},
			{"C", "쇼핑몰", "쇼핑몰", ""},
			{"D", "상품번호", "상품번호", ""},
			{"E", "주문번호", "주문번호", ""},
			{"F", "상품명", "상품명", ""},
			{"G", "옵션", "옵션1", ""},
			{"H", "자체상품코드", "자체상품번호", ""},
			{"I", "수량", "주문수량", ""},
			{"J", "구매자", "구매자", ""},
			{"K", "구매자 휴대폰", "주문자휴대폰번호", ""},
			{"L", "수령자", "수령자", ""},
			{"M", "수령자 휴대폰", "수령자휴대폰번호", ""},
			{"N", "주소", "주소", ""},
			{"O", "우편번호", "우편번호", ""},
			{"P", "배송메세지", "배송메세지", ""},
			{"Q", "결제금액 배송비 포함", "결제금액(배송비포함)", ""},
			{"R", "마켓수수료", "마켓수수료금액", ""},
			{"S", "정산예정금액 배송비 포함", "정산예정금액(배송비포함)", ""}
	};
	/**
	 * Sample for index 22, columns A to W.
	 */
	String[][] other6= {
			{"A", "결제일", "[결제일시]", ""},
			{"B", "고유번호", "", ""},
			{"C", "주문번호", "주문번호", ""},
			{"D", "배송묶음번호", "배송번호", ""},
			{"E", "개인통관부호", "[개인통관고유번호]", ""},
			{"F", "상품번호", "상품번호", ""},
			{"G", "상품명", "상품명", ""},
			{"H", "옵션명", "옵션1", ""},
			{"I", "수량", "주문수량", ""},
			{"J", "주문자", "구매자", ""},
			{"K", "수령자", "수령자", ""},
			{"L", "아이디", "[결제번호ESM]", ""},
			{"M", "결제금액", "결제금액", ""},
			{"N", "배송비", "배송비", ""},
			{"O", "정산예정가", "정산예정가", ""},
			{"P", "구매자휴대전화", "주문자휴대폰번호", ""},
			{"Q", "수령자휴대전화", "수령자휴대폰번호", ""},
			{"R", "우편번호", "우편번호", ""},
			{"S", "주소", "주소", ""},
			{"T", "배송메세지", "배송메세지", ""},
			{"U", "자체상품코드", "자체상품번호", ""},
			{"V", "플랫폼", "쇼핑몰", ""},
			{"W", "통관부호일치여부", "", ""}
	};	
	/**
	 * Sample for index 1, columns A to CI, 87 rows, the largest sample. Rows Z and AL use 컬럼메모값
	 * with the same memo text, and rows CB to CI hold combined bracketed values whose [구분자1] to
	 * [구분자4] tokens match the separator table's headers.
	 */
	String[][] all= {
			{"A", "상태", "주문상태", ""},
			{"B", "주문일시", "주문일시", ""},
			{"C", "주문일시약식", "주문일시(약식)", ""},
			{"D", "주문일시숫자", "주문일시(yyyyMMdd)", ""},
			{"E", "쇼핑몰", "쇼핑몰", ""},
			{"F", "쇼핑몰ID", "쇼핑몰ID", ""},
			{"G", "닉네임", "닉네임", ""},
			{"H", "주문번호", "주문번호", ""},
			{"I", "구매자", "구매자", ""},
			{"J", "구매자ID", "구매자ID", ""},
			{"K", "수령자", "수령자", ""},
			{"L", "택배사", "택배사", ""},
			{"M", "송장번호", "송장번호", ""},
			{"N", "판매자상품코드", "자체상품번호", ""},
			{"O", "쇼핑몰상품번호", "상품번호", ""},
			{"P", "상품명", "상품명", ""},
			{"Q", "옵션1", "옵션1", ""},
			{"R", "단가", "단가", ""},
			{"S", "주문수량", "주문수량", ""},
			{"T", "옵션2", "옵션2", ""},
			{"U", "공급가", "공급금액", ""},
			{"V", "정산예정가", "정산예정가", ""},
			{"W", "주문금액", "주문금액", ""},
			{"X", "배송비", "배송비", ""},
			{"Y", "배송구분", "배송구분", ""},
			{"Z", "컬럼메모", "컬럼메모값", "컬럼메모테스트"},
			{"AA", "배송메세지", "배송메세지", ""},
			{"AB", "우편번호", "우편번호", ""},
			{"AC", "주소", "주소", ""},
			{"AD", "주문자전화", "주문자전화번호", ""},
			{"AE", "주문자전화숫자", "주문자전화번호(숫자)", ""},
			{"AF", "주문자핸드폰", "주문자휴대폰번호", ""},
			{"AG", "주문자핸드폰숫자", "주문자휴대폰번호(숫자)", ""},
			{"AH", "수령자전화", "수령자전화번호", ""},
			{"AI", "수령자전화숫자", "수령자전화번호(숫자)", ""},
			{"AJ", "수령자핸드폰", "수령자휴대폰번호", ""},
			{"AK", "수령자핸드폰숫자", "수령자휴대폰번호(숫자)", ""},
			{"AL", "컬럼메모", "컬럼메모값", "컬럼메모테스트"},
			{"AM", "엑셀수식", "엑셀수식", ""},
			{"AN", "통관번호", "[개인통관고유번호]", ""},
			{"AO", "esm결제번호", "[결제번호ESM]", ""},
			{"AP", "결제수단", "[결제수단]", ""},
			{"AQ", "결제일시", "[결제일시]", ""},
			{"AR", "결제일시약식", "결제일시(약식)", ""},
			{"AS", "숫자", "결제일시(yyyyMMdd)", ""},
			{"AT", "구매확정이릿", "구매확정일시", ""},
			{"AU", "노출상품명쿠팡", "노출상품명(쿠팡)", ""},
			{"AV", "노출옵션명쿠팡", "노출옵션명(쿠팡)", ""},
			{"AW", "등록샇움명쿠팡", "등록상품명(쿠팡)", ""},
			{"AX", "등롭옵션명쿠팡", "등록상품명(쿠팡)", ""},
			{"AY", "도서산간", "도서산간", ""},
			{"AZ", "스스마지막유입겨올", "마지막 유입경로(스스)", ""},
			{"BA", "마켓수수료금액", "마켓수수료금액", ""},
			{"BB", "발송마감일", "발송마감일", ""},
			{"BC", "발송예정일", "발송예정일", ""},
			{"BD", "발송일시", "발송일시", ""},
			{"BE", "발송일시숫자", "발송일시(yyyyMMdd", ""},
			{"BF", "발송일시약식", "발송일시(약식)", ""},
			{"BG", "배송방법", "배송방법", ""},
			{"BH", "배송번호", "배송번호", ""},
			{"BI", "스스배송속성", "배송속성(스스)", ""},
			{"BJ", "배송완료일시", "배송완료일시", ""},
			{"BK", "상품url", "상품URL", ""},
			{"BL", "스스상품주문번호", "상품주문번호(스스)", ""},
			{"BM", "수수료율", "수수료율", ""},
			{"BN", "결제금액(배솝이)", "결제금액(배송비포함)", ""},
			{"BO", "실수수료율", "실수수료율", ""},
			{"BP", "옵션추가금액", "옵션추가금액", ""},
			{"BQ", "정산예정(배송비포함)", "정산예정금액(배송비포함)", ""},
			{"BR", "정산추가정보", "정산추가정보", ""},
			{"BS", "스스주문번호", "주문번호(스스)", ""},
			{"BT", "쿠팡모델번호", "쿠팡모델번호", ""},
			{"BU", "쿠팡옵션ID", "쿠팡옵션ID", ""},
			{"BV", "클레임사유", "클레임사유", ""},
			{"BW", "클레임접수일시", "클레임접수일시", ""},
			{"BX", "클레임완료일시", "클레임완료일시", ""},
			{"BY", "판매자옵션코드", "판매자옵션코드", ""},
			{"BZ", "할인금액", "할인금액", ""},
			{"CA", "수집일", "수집일", ""},
			{"CB", "옵션추가구성", "[옵션] [추가구성]", ""},
			{"CC", "쇼핑몰쇼핑몰di", "[쇼핑몰][쇼핑몰ID]", ""},
			{"CD", "조합형2", "[쇼핑몰]/[쇼핑몰ID]/[정산예정금액]/[배송비]/[선택사항][추가구성]", ""},
			{"CE", "조합형3", "[닉네임]:[상품명][구분자1][옵션][구분자2][수량][구분자3]", ""},
			{"CF", "조합형4", "[상품명][구분자1][옵션][구분자2][수량][구분자3][구분자4][추가구성]", ""},
			{"CG", "조합형5", "[상품명][구분자1][옵션][구분자4][추가구성]", ""},
			{"CH", "조합형6", "[쇼핑몰][상품명][구분자1][옵션][구분자2][수량][구분자3][구분자4][추가구성]", ""},
			{"CI", "조합형7", "[쇼핑몰]:[상품명][구분자1][옵션][구분자2][수량][구분자3][구분자4][추가구성]", ""}
		};	
	
}
