/*
 * Manages the product scheduler's site list (schedusite rows with jobcd 1) for the logged-in
 * company. refresh() re-reads the rows, filtered to currentSet when one is chosen, and rebinds the
 * grid and header label. Every toolbar action opens a blocking dialog or runs a DB change and then
 * calls refresh(), so the grid always shows the stored state. The set dialogs call back into
 * init(), and saveAsSet creates a set and moves the shown accounts into it in one transaction. OK
 * reapplies the scheduler without closing the window.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.SchedulerService;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.SchSetMstDTO;
import com.qualevex.mlink.shop.dao.ScheduleInfoDao;
import com.qualevex.mlink.shop.dao.ScheduleInfoDto;
import com.qualevex.mlink.shop.dao.ShopAddrMstDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 상품 스케쥴러 of 상품관리 (Product11stManager): the accounts the product job (job 1) runs on
 * (schedusite) with their work (등록 / 수정, quantities, excluded day, additional information
 * set, order, search option) and the schedule set (set_sche_mst: run day and time) they belong
 * to. Sites are added and edited with ProductSchedulerShopSelectDialog /
 * ProductSchedulerShopDetailDialog; 스케쥴 세트 picks a set (init) whose accounts are then shown,
 * 세트로 저장 puts the shown accounts into a new set, 실행시간 edits the sets' run times and
 * 동기화/정리 the synchronisation sites. 스케쥴 적용 restarts the scheduler with the settings.
 */
public class ProductSchedulerDialog extends CommandDialog {

	public static String TITLE = "상품 스케쥴러";

	/**
	 * Each entry holds a header text and a width that is parsed as an int. Their order must match
	 * the column indexes in SiteLabelProvider.getColumnText.
	 */
	String[][] column_name = { { "쇼핑몰", "110" }, { "ID", "120" }, { "닉네임", "100" }, { "작업", "60" }, { "등록수량", "70" },
			{ "삭제수량", "70" }, { "제외요일", "70" }, { "부가정보", "70" }, { "작업순서", "70" }, { "검색조건", "140" }, { "세트", "140" } };

	Product11stManager opener;
	String jobName;
	String jobGroup;
	/** The set chosen with 스케쥴 세트; null shows every account of the job. */
	SchSetMstDTO currentSet;
	List<ScheduleInfoDto> scheduleInfos = new ArrayList<ScheduleInfoDto>();
	List<ShopAddrMstDto> additionInfos = new ArrayList<ShopAddrMstDto>();
	GridTableViewer tableViewer;
	Grid grid;
	Label lb_set;

	public ProductSchedulerDialog(Shell parentShell, Product11stManager opener, String jobName, String jobGroup) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.opener = opener;
		this.jobName = jobName;
		this.jobGroup = jobGroup;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(9, false));

		lb_set = new Label(container, SWT.NONE);
		lb_set.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lb_set.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 9, 1));

		button(container, "사이트추가", "icons/N등록.png", () -> openShopSelect("ADD"));
		button(container, "사이트수정", "icons/N수정.png", () -> openShopDetail());
		button(container, "사이트삭제", "icons/N삭제.png", () -> deleteSite());
		// The set dialog gets this dialog so it can call init() with the set the user picks.
		button(container, "스케쥴 세트", "icons/N스케쥴러.png", () -> new ProductSchedulerSetDialog(getShell(), this, false, "스케쥴 세트 선택").open());
		button(container, "세트로 저장", "icons/N저장.png", () -> saveAsSet());
		// JFace dialogs block in open() by default, so refresh() runs after the run-time dialog
		// closes and picks up its edits.
		button(container, "실행시간", "icons/N스케쥴러.png", () -> {
			new ProductSchedulerSetDialog(getShell(), this, true, "스케쥴 세트 실행시간").open();
			refresh();
		});
		button(container, "동기화/정리", "icons/N카테고리.png", () -> {
			// The sync dialog gets whether a set is chosen and that set's seq, which is 0 when no
			// set is chosen.
			new ProductSchedulerSyncClearSiteDialog(getShell(), this, currentSet != null, currentSet == null ? 0 : currentSet.getSet_seq()).open();
			refresh();
		});
		button(container, "전체보기", "icons/N카테고리.png", () -> init(null, true));
		// An empty label fills the ninth grid cell after the eight buttons, so the table begins on
		// a fresh row.
		new Label(container, SWT.NONE);

		tableViewer = new GridTableViewer(container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE | SWT.FULL_SELECTION);
		grid = tableViewer.getGrid();
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 9, 1));
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setHeaderVisible(true);
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		for (int i = 0; i < column_name.length; i++) {
			GridColumn col = new GridColumn(grid, SWT.CENTER);
			col.setHeaderRenderer(myHeaderRender);
			col.setWidth(Integer.parseInt(column_name[i][1]));
			col.setText(column_name[i][0]);
		}
		// Any input that is not a Collection shows as an empty table.
		tableViewer.setContentProvider(new ArrayContentProvider() {
			@Override
			public Object[] getElements(Object inputElement) {
				if (inputElement instanceof Collection<?>) return ((Collection<?>) inputElement).toArray();
				return new Object[0];
			}
		});
		tableViewer.setLabelProvider(new SiteLabelProvider());
		grid.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				openShopDetail();
			}
		});

		try {
			// If loading the additional information sets fails, the list stays empty for the site
			// dialogs, and the error is only printed.
			additionInfos = ShopProductDao.get().getShopAddrAllListSet1();
		} catch (Exception e) {
			e.printStackTrace();
		}
		refresh();
		return container;
	}

	void button(Composite parent, String text, String icon, Runnable action) {
		Button b = new Button(parent, SWT.NONE);
		b.setText(text);
		b.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", icon));
		b.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				action.run();
			}
		});
	}

	/**
	 * Company number of the current session, used as the compno filter and key for every query
	 * here.
	 */
	String compno() {
		return YDMASessonUtil.getCompnoInfo().getCompno();
	}

	/**
	 * Applies a schedule set: the chosen set (or none for all accounts) and, with reload, the
	 * accounts shown again. Called back by ProductSchedulerSetDialog.
	 */
	public void init(SchSetMstDTO dto, boolean reload) {
		currentSet = dto;
		// The grid check lets the set dialog call init() before the dialog area exists or after it
		// is disposed, without touching widgets.
		if (reload && tableViewer != null && !grid.isDisposed()) refresh();
	}

	/** Accounts of the product job (of the current set), read into ScheduleInfoDto rows. */
	void refresh() {
		scheduleInfos = new ArrayList<ScheduleInfoDto>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = DBCPInit.getInstance().getConnection();
			// Each column is wrapped in IFNULL so the DTO never gets null. shoppingid prefers a
			// non-empty shopdtl value over the schedusite value, and addition_seq falls back to
			// -1, which the grid shows as blank. The set_seq condition and its second parameter
			// are added only when a set is chosen.
			pstmt = conn.prepareStatement("SELECT s.shopcd, s.shopseq, IFNULL(NULLIF(d.shoppingid,''), IFNULL(s.shoppingid,'')), IFNULL(d.nicknm1,''), "
					+ "IFNULL(s.prodqty,0), IFNULL(s.exclude_date,''), IFNULL(s.reg_target,''), IFNULL(s.addition_seq,-1), IFNULL(s.regqty,0), "
					+ "IFNULL(s.workseq,0), IFNULL(s.search_option_seq,0), IFNULL(o.option_name,''), IFNULL(s.set_seq,0), IFNULL(m.set_name,''), "
					+ "IFNULL(s.modi_type,'') FROM schedusite s "
					+ "LEFT JOIN shopdtl d ON d.compno = s.compno AND d.shopcd = s.shopcd AND d.shopseq = s.shopseq "
					+ "LEFT JOIN sch_search_option o ON o.compno = s.compno AND o.search_option_seq = s.search_option_seq "
					+ "LEFT JOIN set_sche_mst m ON m.compno = s.compno AND m.set_seq = s.set_seq "
					+ "WHERE s.compno = ? AND s.jobcd = 1" + (currentSet != null ? " AND s.set_seq = ?" : "") + " ORDER BY s.workseq, s.shopcd, s.shopseq");
			pstmt.setString(1, compno());
			if (currentSet != null) pstmt.setInt(2, currentSet.getSet_seq());
			rs = pstmt.executeQuery();
			// compno is stored on each row as an int. A non-numeric value throws, and the catch
			// below reports it in a message.
			int compno = Integer.parseInt(compno());
			while (rs.next()) {
				ScheduleInfoDto dto = new ScheduleInfoDto();
				dto.setCompno(compno);
				dto.setJobcd(1);
				dto.setShopcd(rs.getString(1));
				dto.setShopseq(rs.getString(2));
				dto.setShoppingID(rs.getString(3));
				dto.setNickName(rs.getString(4));
				dto.setProdQty(rs.getInt(5));
				dto.setExcludeDate(rs.getString(6));
				dto.setReg_target(rs.getString(7));
				dto.setAddition_seq(rs.getInt(8));
				dto.setRegqty(rs.getInt(9));
				dto.setWorkseq(rs.getInt(10));
				dto.setSearch_option_seq(rs.getInt(11));
				dto.setOption_name(rs.getString(12));
				dto.setSet_seq(rs.getInt(13));
				dto.setSet_name(rs.getString(14));
				dto.setModi_type(rs.getString(15));
				scheduleInfos.add(dto);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		} finally {
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		// The grid is rebound even after an error, so it shows the rows read before the failure,
		// or none.
		tableViewer.setInput(scheduleInfos);
		tableViewer.refresh();
		// For example, a set "A" on day code 1 at 09:30 holding 4 sites reads "● 스케쥴 세트 [A]  매주
		// (day)요일 09시 30분  (4)", with the day name taken from ShopCommon.getDayString.
		lb_set.setText(currentSet == null ? "● 전체 스케쥴 사이트 (" + scheduleInfos.size() + ")"
				: String.format("● 스케쥴 세트 [%s]  매주 %s요일 %s시 %s분  (%d)", currentSet.getSet_name(),
						ShopCommon.getDayString(currentSet.getUseSetDay()), currentSet.getUseSetHour(), currentSet.getUseSetMin(), scheduleInfos.size()));
	}

	ScheduleInfoDto selected() {
		int idx = grid.getSelectionIndex();
		// Returns null when nothing is selected or the index is past the list, and the callers
		// answer that with a message.
		return idx < 0 || idx >= scheduleInfos.size() ? null : scheduleInfos.get(idx);
	}

	void openShopSelect(String flag) {
		new ProductSchedulerShopSelectDialog(getShell(), this, flag, scheduleInfos, additionInfos).open();
		refresh();
	}

	void openShopDetail() {
		ScheduleInfoDto item = selected();
		if (item == null) {
			MessageDialog.openInformation(getShell(), TITLE, "수정할 사이트를 선택하세요.");
			return;
		}
		new ProductSchedulerShopDetailDialog(getShell(), this, "MODIFY", item, additionInfos).open();
		refresh();
	}

	void deleteSite() {
		ScheduleInfoDto item = selected();
		if (item == null) {
			MessageDialog.openInformation(getShell(), TITLE, "삭제할 사이트를 선택하세요.");
			return;
		}
		if (!MessageDialog.openQuestion(getShell(), TITLE, "선택하신 정보를 삭제하시겠습니까 ?")) return;
		try {
			// Deletion is keyed by job 1 plus the row's shop code and seq, and the grid is re-read
			// only when it succeeds.
			ScheduleInfoDao.get().deleteScheduleSyncSite(1, item.getShopcd(), String.valueOf(item.getShopseq()));
			refresh();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	/** Creates a set with the name asked for and puts the shown accounts into it. */
	void saveAsSet() {
		if (scheduleInfos.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "세트에 저장할 사이트가 없습니다.");
			return;
		}
		// The validator keeps OK disabled while the name is blank or only spaces.
		InputDialog input = new InputDialog(getShell(), TITLE, "세트 이름을 입력하세요.", "", s -> s.trim().isEmpty() ? "세트 이름을 입력하세요." : null);
		if (input.open() != Window.OK) return;
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = DBCPInit.getInstance().getConnection();
			// With auto-commit off, the new set row and the moves of its sites commit together or
			// roll back together.
			conn.setAutoCommit(false);
			// The set starts with empty run day, hour and minute, and the user fills them in later
			// under 실행시간.
			pstmt = conn.prepareStatement("INSERT INTO set_sche_mst (compno, set_name, usesetday, usesethour, usesetmin, use_yn) VALUES (?, ?, '', '', '', 'Y')",
					Statement.RETURN_GENERATED_KEYS);
			pstmt.setString(1, compno());
			pstmt.setString(2, input.getValue().trim());
			pstmt.executeUpdate();
			rs = pstmt.getGeneratedKeys();
			// setSeq becomes 0 when the driver returns no generated key.
			int setSeq = rs.next() ? rs.getInt(1) : 0;
			rs.close();
			pstmt.close();
			// Every shown row gets the new set_seq, so accounts that belonged to another set are
			// moved out of it.
			pstmt = conn.prepareStatement("UPDATE schedusite SET set_seq = ? WHERE compno = ? AND jobcd = 1 AND shopcd = ? AND shopseq = ?");
			for (ScheduleInfoDto dto : scheduleInfos) {
				pstmt.setInt(1, setSeq);
				pstmt.setString(2, compno());
				pstmt.setString(3, dto.getShopcd());
				pstmt.setString(4, String.valueOf(dto.getShopseq()));
				pstmt.addBatch();
			}
			pstmt.executeBatch();
			conn.commit();
			SchSetMstDTO set = new SchSetMstDTO();
			set.setSet_seq(setSeq);
			set.setSet_name(input.getValue().trim());
			set.setUseSetDay("");
			set.setUseSetHour("");
			set.setUseSetMin("");
			MessageDialog.openInformation(getShell(), TITLE, "세트를 저장하였습니다. 실행시간에서 실행 요일과 시간을 지정하세요.");
			// The new set becomes currentSet, and the grid reloads to show just its sites.
			init(set, true);
		} catch (Exception e) {
			// Rollback errors are swallowed so that the original error is the one shown.
			try {
				if (conn != null) conn.rollback();
			} catch (Exception ex) {
			}
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		} finally {
			try {
				// Auto-commit is turned back on before the connection goes back to the pool, so
				// later users of that connection are not left inside a transaction.
				if (conn != null) conn.setAutoCommit(true);
			} catch (Exception ex) {
			}
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
	}

	/** 스케쥴 적용: the scheduler is started again with the saved settings. */
	@Override
	protected void okPressed() {
		// super.okPressed() is never called, so the dialog stays open after the settings are
		// applied.
		try {
			SchedulerService.get().schedulerYesorNo();
			MessageDialog.openInformation(getShell(), TITLE, "스케쥴러에 적용하였습니다.");
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, "스케쥴 적용", false)
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false)
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(1150, 600);
	}

	class SiteLabelProvider extends LabelProvider implements ITableLabelProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			ScheduleInfoDto d = (ScheduleInfoDto) element;
			switch (columnIndex) {
			case 0: return ShopCommon.getShoppingMallName(d.getShopcd());
			case 1: return nz(d.getShoppingID());
			case 2: return nz(d.getNickName());
			// Any modi_type other than "MODIFY", including an empty one, is shown as 등록.
			case 3: return "MODIFY".equals(d.getModi_type()) ? "수정" : "등록";
			case 4: return String.valueOf(d.getRegqty());
			case 5: return String.valueOf(d.getProdQty());
			// An empty exclude_date shows as blank. Any other value is turned into a day name by
			// ShopCommon.getDayString.
			case 6: return nz(d.getExcludeDate()).isEmpty() ? "" : ShopCommon.getDayString(d.getExcludeDate());
			// addition_seq of 0 or less, including the -1 fallback from the query, shows as blank.
			case 7: return d.getAddition_seq() <= 0 ? "" : String.valueOf(d.getAddition_seq());
			case 8: return String.valueOf(d.getWorkseq());
			case 9: return nz(d.getOption_name());
			case 10: return nz(d.getSet_name());
			default: return "";
			}
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}

	/**
	 * Converts a null column value to "" so the grid never prints "null".
	 */
	static String nz(String s) {
		return s == null ? "" : s;
	}
}
