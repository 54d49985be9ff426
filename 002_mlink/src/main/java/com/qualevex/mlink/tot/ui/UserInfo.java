/*
 * Lists the company's users in a grid and lets the operator search, show all, add or edit users.
 * Text from the search field (on Enter or the search button) or "" from 전체보기 goes to
 * getUserListByCondition. That method queries usermst for the session's company number through
 * getUserList and replaces the grid input. selectedRowNo follows the grid selection and is reset
 * to -1 on every reload. openUserInfoDetail reads it to choose the user to edit, then refreshes
 * the grid once the detail dialog's open() returns. Row numbers and brand names are worked out at
 * render time by the label provider.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.DBCPInit;
import com.qualevex.mlink.tot.data.dao.UserDto;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 사용자 (menu 기본정보): the back-office users of the logged-in company. Searches by name or id,
 * 사용자등록 opens an empty UserInfoDetail, a double-click opens the selected user in it. The
 * detail dialog adds to / edits tableViewer's input (a List of UserDto) and sets selectedRowNo.
 */
public class UserInfo extends Composite {
	public static String ID = "com.qualevex.mlink.tot.command.UserInfo.ID";
	/**
	 * Used as the title of every message box on this screen.
	 */
	public static String TITLE = "사용자";

	/**
	 * Each pair is a header label and a width; the order must match the cases in
	 * MyLableProvider.getColumnText.
	 */
	String[][] column_name = { { "No.", "40" }, { "사용자명", "150" }, { "아이디", "150" }, { "이메일", "250" },
			{ "사용유무", "80" }, { "회사코드", "100" }, { "화주사(회사)", "150" } };

	GridTableViewer tableViewer;
	Grid table;
	/**
	 * -1 means no valid selection; openUserInfoDetail refuses to edit while it is out of range.
	 */
	int selectedRowNo = -1;
	Combo cb_option;
	Text txt_search_condition;

	public UserInfo(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));

		Composite composite = new Composite(this, SWT.NONE);
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.verticalSpacing = 1;
		composite.setLayout(gl_composite);

		Composite composite_1 = new Composite(composite, SWT.NONE);
		composite_1.setLayout(new GridLayout(5, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		ComboViewer comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_option = comboViewer.getCombo();
		// Index 0 searches the name and index 1 searches the id, matching the opt argument of
		// getUserList.
		cb_option.setItems(new String[] { "사용자명", "아이디" });
		cb_option.select(0);

		txt_search_condition = new Text(composite_1, SWT.BORDER);
		GridData gd_txt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt.widthHint = 250;
		txt_search_condition.setLayoutData(gd_txt);
		txt_search_condition.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				// Both the main and the keypad Enter keys start the search.
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					getUserListByCondition(txt_search_condition.getText().trim());
				}
			}
		});

		Button btn_search = new Button(composite_1, SWT.NONE);
		btn_search.setToolTipText("사용자검색하기");
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getUserListByCondition(txt_search_condition.getText().trim());
			}
		});

		Button btn_all = new Button(composite_1, SWT.NONE);
		btn_all.setText("전체보기");
		btn_all.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N카테고리.png"));
		btn_all.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The empty string skips both the length check and the LIKE filter, so every user
				// of the company is listed.
				getUserListByCondition("");
			}
		});

		Button btn_new = new Button(composite_1, SWT.NONE);
		btn_new.setText("사용자등록");
		btn_new.setToolTipText("사용자등록하기");
		btn_new.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		btn_new.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openUserInfoDetail(true);
			}
		});

		Composite composite_2 = new Composite(composite, SWT.NONE);
		GridLayout gl_composite_2 = new GridLayout(1, false);
		gl_composite_2.marginWidth = 0;
		gl_composite_2.marginHeight = 0;
		composite_2.setLayout(gl_composite_2);
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		tableViewer = new GridTableViewer(composite_2, SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.SINGLE);
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// With SWT.SINGLE there is at most one selected index; the grid returns -1 when
				// nothing is selected.
				selectedRowNo = table.getSelectionIndex();
			}
		});
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				openUserInfoDetail(false);
			}
		});
		table = tableViewer.getGrid();
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table.setHeaderVisible(true);

		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(14);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		for (int i = 0; i < column_name.length; i++) {
			GridColumn col = new GridColumn(table, SWT.CENTER);
			col.setHeaderRenderer(myHeaderRender);
			col.setWidth(Integer.parseInt(column_name[i][1]));
			col.setText(column_name[i][0]);
			// Name and email are left-aligned; the other columns stay centred.
			if (i == 1 || i == 3) {
				MyCellRenderer cell = new MyCellRenderer();
				cell.setColumnAlign(SWT.LEFT);
				col.setCellRenderer(cell);
			}
		}
		tableViewer.setContentProvider(new ArrayContentProvider() {
			@Override
			public Object[] getElements(Object inputElement) {
				if (inputElement instanceof Collection<?>) return ((Collection<?>) inputElement).toArray();
				return new Object[0];
			}
		});
		tableViewer.setLabelProvider(new MyLableProvider());
		// The screen opens showing every user of the company.
		getUserListByCondition("");
	}

	void getUserListByCondition(String word) {
		// Rejects a single character. For example, "김" shows the prompt and leaves the grid
		// unchanged, while "김철" runs the search and "" lists everyone.
		if (word.length() == 1) {
			MessageDialog.openInformation(getShell(), TITLE, "검색어를 2글자이상 입력해주세요");
			return;
		}
		try {
			List<UserDto> contents = getUserList(cb_option.getSelectionIndex(), word);
			tableViewer.setInput(contents);
			tableViewer.refresh();
			// Indexes into the old list are no longer valid after the input is replaced, so the
			// selection is cleared.
			selectedRowNo = -1;
			// The "no match" message appears only for a filtered search; an empty full list shows
			// nothing.
			if (contents.isEmpty() && word.length() > 0) {
				MessageDialog.openInformation(getShell(), TITLE, "조건에 맞는 사용자가 없습니다.");
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	/** Users of the session's company; opt 0 searches the name, 1 the id. */
	List<UserDto> getUserList(int opt, String word) throws Exception {
		// Columns 3 to 8 are wrapped in IFNULL so they arrive as "" rather than null. The LIKE
		// condition is appended only for a non-empty word, on userid when opt is 1 and on usernam
		// for any other value. Results are ordered by userid.
		String sql = "SELECT compno, userid, IFNULL(usernam,''), IFNULL(userpwd,''), IFNULL(email,''), IFNULL(useyn,''), "
				+ "IFNULL(brandcd,''), IFNULL(ltype,'') FROM usermst WHERE compno = ?"
				+ (word.isEmpty() ? "" : (opt == 1 ? " AND userid LIKE ?" : " AND usernam LIKE ?")) + " ORDER BY userid";
		List<UserDto> list = new ArrayList<UserDto>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = DBCPInit.getInstance().getConnection();
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
			// The second parameter is bound only when the LIKE placeholder was appended. Wrapping
			// the word in % makes it a substring match, e.g. "kim" becomes "%kim%".
			if (!word.isEmpty()) pstmt.setString(2, "%" + word + "%");
			rs = pstmt.executeQuery();
			while (rs.next()) {
				UserDto dto = new UserDto();
				// Numbers the rows from 1 in query order.
				dto.setRowno(String.valueOf(list.size() + 1));
				dto.setCompno(rs.getString(1));
				dto.setUserId(rs.getString(2));
				dto.setUsernam(rs.getString(3));
				dto.setUserpwd(rs.getString(4));
				dto.setEmail(rs.getString(5));
				dto.setUseyn(rs.getString(6));
				dto.setBrandcd(rs.getString(7));
				dto.setLtype(rs.getString(8));
				list.add(dto);
			}
		} finally {
			// Runs in finally, so the connection is handed back even when the query or a getter
			// throws.
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	void openUserInfoDetail(boolean isNew) {
		try {
			UserDto dto = null;
			if (!isNew) {
				List<UserDto> list = (List<UserDto>) tableViewer.getInput();
				if (list == null || selectedRowNo < 0 || selectedRowNo >= list.size()) {
					MessageDialog.openInformation(getShell(), TITLE, "수정할 사용자를 선택하세요.");
					return;
				}
				dto = list.get(selectedRowNo);
			}
			UserInfoDetail d = new UserInfoDetail(getShell(), dto, this);
			d.open();
			// Refreshes the grid so that edits or additions made in the detail dialog show up.
			tableViewer.refresh();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	/** Name of the brand code from the session's brand list, the code itself when unknown. */
	static String brandName(String brandcd) {
		// Compares String.valueOf of each brand code with the given string, so a code of another
		// type still matches its text form. For an unknown code, or if reading the session list
		// fails, the code itself is returned: "B9" stays "B9" and null becomes "".
		try {
			for (BrandsDto brand : YDMASessonUtil.getBrandcodelist()) {
				if (String.valueOf(brand.getBrandcd()).equals(brandcd)) return brand.getBrandnm();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return brandcd == null ? "" : brandcd;
	}

	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		@SuppressWarnings("unchecked")
		@Override
		public String getColumnText(Object element, int columnIndex) {
			UserDto dto = (UserDto) element;
			String value = "";
			switch (columnIndex) {
			case 0:
				// "No." is the element's position in the current input plus one, not the rowno
				// stored by getUserList.
				List<UserDto> list = (List<UserDto>) tableViewer.getInput();
				value = String.valueOf(list.indexOf(dto) + 1);
				break;
			case 1: value = dto.getUsernam(); break;
			case 2: value = dto.getUserId(); break;
			case 3: value = dto.getEmail(); break;
			case 4: value = dto.getUseyn(); break;
			case 5: value = dto.getCompno(); break;
			case 6: value = brandName(dto.getBrandcd()); break;
			}
			// A null getter result is shown as an empty cell.
			return value == null ? "" : value;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			UserDto dto = (UserDto) element;
			// Users whose useyn is "N" are drawn in dark grey across every column; all other users
			// use the default colour.
			return "N".equals(dto.getUseyn()) ? SWTResourceManager.getColor(SWT.COLOR_DARK_GRAY) : null;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}
	}
}
