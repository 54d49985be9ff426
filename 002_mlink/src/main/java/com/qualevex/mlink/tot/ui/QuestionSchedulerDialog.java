/*
 * Edits and saves the company's scheduler setting for one job. createDialogArea first calls load,
 * which unmarshals the stored XML from scheduleinfo or starts an empty setting; every widget is
 * then filled from that object, mostly through the reflective get. okPressed validates the
 * intervals and writes all widgets back into the same object, partly through the reflective set.
 * It then stamps this PC and user, marshals the object to XML, upserts the row and calls
 * SchedulerService. steps and openSites are the points a subclass overrides to reuse the form for
 * another job.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.SchedulerService;
import com.qualevex.mlink.shop.dao.ScheduleInfoDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;

import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.JAXBContext;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Scheduler of 문의연동 (job 3, Quartz job "Question" of group "Questiongroup1"): when the job runs
 * and what it does. The setting is one ScheduleInfoDto per company and job, kept as its XML
 * (sheduleinfo) in scheduleinfo:
 * <ul>
 * <li>요일별 (typechk "B"): for 월~목 (1), 금 (2), 토 (3), 일 (4) whether it runs (weekchkN), every how
 * many minutes (fewminuN) and which steps (jobexe1N .. jobexe4N);</li>
 * <li>주기 (typechk "C"): every cycleinfo minutes with the steps as "minutes,Y,N,Y,N";</li>
 * <li>실행중지 시간대 (dontchk, dontstr, dontend) and the PC that runs it (execkey: its MAC address).</li>
 * </ul>
 * 대상 쇼핑몰 chooses the accounts (ShoppingMallSchedulerDetail); 저장 stores the setting and
 * restarts the scheduler. The order and product-receive schedulers use the same form.
 */
public class QuestionSchedulerDialog extends CommandDialog {

	String TITLE = "문의연동 스케쥴러";
	/**
	 * Row labels of the weekday table. Index g here is property suffix g + 1, so 금요일 (g = 1) reads
	 * weekchk2 and fewminu2.
	 */
	static final String[] GROUPS = { "월~목", "금요일", "토요일", "일요일" };

	Object opener;
	int jobcd;
	String jobName;
	String jobGroup;
	/**
	 * The setting being edited. load sets it before any widget is built, and okPressed changes it
	 * in place before it is written.
	 */
	ScheduleInfoDto info;
	Button btn_use;
	Button btn_week;
	Button btn_cycle;
	Button[] ck_week = new Button[4];
	Text[] txt_minutes = new Text[4];
	/**
	 * Step checkboxes per weekday group, indexed by group and then step, read and written as
	 * jobexe{step+1}{group+1}.
	 */
	Button[][] ck_exe = new Button[4][4];
	Text txt_cycle;
	/**
	 * Step checkboxes of the cycle mode, stored as the Y/N fields after the minutes in cycleinfo.
	 */
	Button[] ck_cycle = new Button[4];
	Button btn_dont;
	Combo cb_dontStart;
	Combo cb_dontEnd;
	Label lb_exec;

	public QuestionSchedulerDialog(Shell parentShell, Object opener, int jobcd, String jobName, String jobGroup) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.opener = opener;
		this.jobcd = jobcd;
		this.jobName = jobName;
		this.jobGroup = jobGroup;
	}

	/** Names of the four steps of the job (jobexe1x .. jobexe4x). */
	protected String[] steps() {
		return new String[] { "상품문의 수집", "긴급메시지 수집", "답변 작성", "답변 전송" };
	}

	/** Opens the account selection of the job. */
	protected void openSites(List<ScheduleInfoDto> schedudto) {
		// A subclass overrides this to open the account selection for its own job.
		new ShoppingMallSchedulerDetail(getShell(), this, jobcd, schedudto).open();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// Must run before the widgets are created, because each one reads its initial value from
		// info.
		info = load();
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		Composite top = new Composite(container, SWT.NONE);
		top.setLayout(new GridLayout(5, false));
		btn_use = new Button(top, SWT.CHECK);
		btn_use.setText("스케쥴러 사용");
		btn_use.setSelection("Y".equals(info.getJobstat()));
		btn_week = new Button(top, SWT.RADIO);
		btn_week.setText("요일별 실행");
		btn_cycle = new Button(top, SWT.RADIO);
		btn_cycle.setText("주기 실행");
		boolean cycle = "C".equals(info.getTypechk());
		btn_week.setSelection(!cycle);
		btn_cycle.setSelection(cycle);
		Button btn_sites = new Button(top, SWT.NONE);
		btn_sites.setText("대상 쇼핑몰");
		btn_sites.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N카테고리.png"));
		btn_sites.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				List<ScheduleInfoDto> list = new ArrayList<ScheduleInfoDto>();
				// The list holds the live info object itself, so the selection dialog sees the
				// setting being edited.
				list.add(info);
				openSites(list);
			}
		});

		Group grp_week = new Group(container, SWT.NONE);
		grp_week.setText("요일별 실행");
		grp_week.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// One column each for the label, the run checkbox and the interval, then one per step, so
		// each group fills exactly one grid row.
		grp_week.setLayout(new GridLayout(3 + steps().length, false));
		new Label(grp_week, SWT.NONE).setText("요일");
		new Label(grp_week, SWT.NONE).setText("실행");
		new Label(grp_week, SWT.NONE).setText("간격(분)");
		for (String s : steps()) new Label(grp_week, SWT.NONE).setText(s);
		for (int g = 0; g < 4; g++) {
			new Label(grp_week, SWT.NONE).setText(GROUPS[g]);
			ck_week[g] = new Button(grp_week, SWT.CHECK);
			ck_week[g].setSelection("Y".equals(get("weekchk" + (g + 1))));
			txt_minutes[g] = new Text(grp_week, SWT.BORDER);
			GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd.widthHint = 50;
			txt_minutes[g].setLayoutData(gd);
			// An unset interval shows 60 minutes.
			txt_minutes[g].setText(get("fewminu" + (g + 1)).isEmpty() ? "60" : get("fewminu" + (g + 1)));
			for (int s = 0; s < steps().length; s++) {
				ck_exe[g][s] = new Button(grp_week, SWT.CHECK);
				// For example s = 2 and g = 0 reads jobexe31, the 답변 작성 flag of 월~목.
				ck_exe[g][s].setSelection("Y".equals(get("jobexe" + (s + 1) + (g + 1))));
			}
		}

		Group grp_cycle = new Group(container, SWT.NONE);
		grp_cycle.setText("주기 실행");
		grp_cycle.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grp_cycle.setLayout(new GridLayout(2 + steps().length, false));
		new Label(grp_cycle, SWT.NONE).setText("매");
		txt_cycle = new Text(grp_cycle, SWT.BORDER);
		GridData gd_cycle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cycle.widthHint = 50;
		txt_cycle.setLayoutData(gd_cycle);
		// cycleinfo is "minutes,Y,N,Y,N"; for example "30,Y,N,N,Y" puts 30 in the text field and
		// checks the first and last steps. A null or empty value splits to one empty entry, which
		// shows 60 and leaves all steps off.
		String[] cycleInfo = (info.getCycleinfo() == null ? "" : info.getCycleinfo()).split(",");
		txt_cycle.setText(cycleInfo.length > 0 && !cycleInfo[0].isEmpty() ? cycleInfo[0] : "60");
		for (int s = 0; s < steps().length; s++) {
			ck_cycle[s] = new Button(grp_cycle, SWT.CHECK);
			ck_cycle[s].setText(steps()[s]);
			ck_cycle[s].setSelection(cycleInfo.length > s + 1 && "Y".equals(cycleInfo[s + 1]));
		}

		Group grp_etc = new Group(container, SWT.NONE);
		grp_etc.setText("기타");
		grp_etc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grp_etc.setLayout(new GridLayout(5, false));
		btn_dont = new Button(grp_etc, SWT.CHECK);
		btn_dont.setText("실행중지 시간대");
		btn_dont.setSelection("Y".equals(info.getDontchk()));
		cb_dontStart = hourCombo(grp_etc, info.getDontstr());
		new Label(grp_etc, SWT.NONE).setText("~");
		cb_dontEnd = hourCombo(grp_etc, info.getDontend());
		new Label(grp_etc, SWT.NONE);
		lb_exec = new Label(grp_etc, SWT.NONE);
		lb_exec.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
		// Without a stored execid the setting has not been saved from any PC yet. Otherwise the
		// label shows the recorded PC, user and time, because saving overwrites them with this PC.
		lb_exec.setText(info.getExecid() == null || info.getExecid().isEmpty() ? "저장하면 이 PC에서 실행됩니다."
				: "실행 PC: " + info.getExeckey() + " (" + info.getExecid() + ", " + info.getExecdt() + ")  저장하면 이 PC로 바뀝니다.");
		return container;
	}

	/**
	 * Hour combo of "00:00" .. "23:00". A stored value matches only in that exact form, and null
	 * or any other text selects 00:00.
	 */
	Combo hourCombo(Composite parent, String value) {
		Combo c = new Combo(parent, SWT.READ_ONLY);
		for (int h = 0; h < 24; h++) c.add(String.format("%02d:00", h));
		int idx = value == null ? -1 : c.indexOf(value);
		c.select(idx < 0 ? 0 : idx);
		return c;
	}

	/** A String property of the setting by name (weekchk1, jobexe23 ...), "" when unset. */
	String get(String property) {
		try {
			// Builds the getter name from the property, so "weekchk1" calls getWeekchk1. A missing
			// getter or any failure gives "", the same as an unset value.
			Object v = ScheduleInfoDto.class.getMethod("get" + Character.toUpperCase(property.charAt(0)) + property.substring(1)).invoke(info);
			return v == null ? "" : String.valueOf(v);
		} catch (Exception e) {
			return "";
		}
	}

	void set(String property, String value) {
		try {
			// Setter counterpart of get, taking a String argument; a failure is only printed, so
			// the field keeps its previous value.
			ScheduleInfoDto.class.getMethod("set" + Character.toUpperCase(property.charAt(0)) + property.substring(1), String.class).invoke(info, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	String compno() {
		return YDMASessonUtil.getCompnoInfo().getCompno();
	}

	/** The stored setting of the job, or an empty one. */
	ScheduleInfoDto load() {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = DBCPInit.getInstance().getConnection();
			pstmt = conn.prepareStatement("SELECT xmldata FROM scheduleinfo WHERE compno = ? AND jobcd = ?");
			pstmt.setString(1, compno());
			pstmt.setInt(2, jobcd);
			rs = pstmt.executeQuery();
			// No row, a null xmldata or an empty xmldata all fall through to a new empty setting,
			// as does any read or unmarshal error caught below.
			if (rs.next() && rs.getString(1) != null && !rs.getString(1).isEmpty()) {
				return (ScheduleInfoDto) jaxb().createUnmarshaller()
						.unmarshal(new StringReader(rs.getString(1)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		ScheduleInfoDto dto = new ScheduleInfoDto();
		dto.setJobcd(jobcd);
		try {
			// A company number that is not numeric leaves compno unset on the new setting rather
			// than failing.
			dto.setCompno(Integer.parseInt(compno()));
		} catch (NumberFormatException e) {
		}
		return dto;
	}

	/** JAXB context of the setting, looked up with this plug-in's class loader (the JAXB runtime is on its class path). */
	static JAXBContext jaxb() throws Exception {
		Thread thread = Thread.currentThread();
		ClassLoader previous = thread.getContextClassLoader();
		try {
			// The loader is swapped only for the newInstance call and restored in finally, so the
			// calling thread keeps its own loader even when creation fails.
			thread.setContextClassLoader(QuestionSchedulerDialog.class.getClassLoader());
			return JAXBContext.newInstance(ScheduleInfoDto.class);
		} finally {
			thread.setContextClassLoader(previous);
		}
	}

	static boolean isNumber(String s) {
		// True only for digits-only text worth more than zero after trimming: " 15 " passes, while
		// "0", "-5", "1.5" and "" fail.
		return s != null && s.trim().matches("\\d+") && Integer.parseInt(s.trim()) > 0;
	}

	@Override
	protected void okPressed() {
		// Only groups that are switched on must have a valid interval; the text of unchecked
		// groups is saved as it stands.
		for (int g = 0; g < 4; g++) {
			if (ck_week[g].getSelection() && !isNumber(txt_minutes[g].getText())) {
				MessageDialog.openInformation(getShell(), TITLE, GROUPS[g] + " 실행 간격(분)을 숫자로 입력하세요.");
				txt_minutes[g].setFocus();
				return;
			}
		}
		// The cycle is validated only in cycle mode, but it is stored in both modes.
		if (btn_cycle.getSelection() && !isNumber(txt_cycle.getText())) {
			MessageDialog.openInformation(getShell(), TITLE, "실행 주기(분)를 숫자로 입력하세요.");
			txt_cycle.setFocus();
			return;
		}
		info.setJobcd(jobcd);
		info.setJobstat(btn_use.getSelection() ? "Y" : "N");
		info.setTypechk(btn_cycle.getSelection() ? "C" : "B");
		for (int g = 0; g < 4; g++) {
			set("weekchk" + (g + 1), ck_week[g].getSelection() ? "Y" : "N");
			set("fewminu" + (g + 1), txt_minutes[g].getText().trim());
			for (int s = 0; s < steps().length; s++) set("jobexe" + (s + 1) + (g + 1), ck_exe[g][s].getSelection() ? "Y" : "N");
		}
		StringBuilder cycle = new StringBuilder(txt_cycle.getText().trim());
		// Always four Y/N fields after the minutes: cycle 15 with only the second step checked
		// gives "15,N,Y,N,N".
		for (int s = 0; s < 4; s++) cycle.append(",").append(s < steps().length && ck_cycle[s].getSelection() ? "Y" : "N");
		info.setCycleinfo(cycle.toString());
		info.setDontchk(btn_dont.getSelection() ? "Y" : "N");
		info.setDontstr(cb_dontStart.getText());
		info.setDontend(cb_dontEnd.getText());
		try {
			// execkey becomes the first non-virtual MAC address of this PC, or "" when none is
			// found. If the lookup throws, the previous execkey is kept.
			List<String> macs = IShopCommonLogin.getLocalMacAddressListNotVirtual();
			info.setExeckey(macs == null || macs.isEmpty() ? "" : macs.get(0));
		} catch (Exception e) {
			e.printStackTrace();
		}
		info.setExecid(YDMASessonUtil.getUserInfo() == null ? "" : YDMASessonUtil.getUserInfo().getUserId());
		// execdt records when this PC saved the setting, in local date and time.
		info.setExecdt(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			StringWriter xml = new StringWriter();
			jaxb().createMarshaller().marshal(info, xml);
			conn = DBCPInit.getInstance().getConnection();
			// When the insert collides with an existing key, the listed columns are updated
			// instead. compno and jobcd stay as they are, and updatedt is set to the current time
			// in both cases.
			pstmt = conn.prepareStatement("INSERT INTO scheduleinfo (compno, jobcd, jobname, jobgroup, jobstat, xmldata, updatedt) "
					+ "VALUES (?, ?, ?, ?, ?, ?, NOW()) ON DUPLICATE KEY UPDATE jobname = VALUES(jobname), jobgroup = VALUES(jobgroup), "
					+ "jobstat = VALUES(jobstat), xmldata = VALUES(xmldata), updatedt = NOW()");
			pstmt.setString(1, compno());
			pstmt.setInt(2, jobcd);
			pstmt.setString(3, jobName);
			pstmt.setString(4, jobGroup);
			pstmt.setString(5, info.getJobstat());
			pstmt.setString(6, xml.toString());
			pstmt.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			// A failed write stops here: the dialog stays open and SchedulerService is not called,
			// though info already holds the edited values.
			return;
		} finally {
			DBCPInit.getInstance().freeConnection(conn, pstmt, null);
		}
		try {
			// Runs only after the row has been written; a failure here is only printed, and the
			// save is still reported as done.
			SchedulerService.get().schedulerYesorNo();
		} catch (Exception e) {
			e.printStackTrace();
		}
		MessageDialog.openInformation(getShell(), TITLE, "스케쥴러 설정을 저장하였습니다.");
		super.okPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, "저장", false)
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
		return new Point(760, 560);
	}
}
