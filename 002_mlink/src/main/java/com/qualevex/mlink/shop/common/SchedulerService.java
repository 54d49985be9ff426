/*
 * Owns one Quartz scheduler for the program and rebuilds all its jobs from the database on each
 * call. It clears everything, schedules the question, order and product-receive jobs from their
 * XML settings, then adds one product job per schedule set, and starts the scheduler if it is not
 * running yet. Each step catches and logs its own failure, so one bad setting does not stop the
 * others. A trigger listener added when the scheduler is built reads DONT_STR and DONT_END from
 * each job's data and vetoes runs inside that hour window. The public entry points are
 * synchronized on the singleton.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.shop.dao.SchSetMstDTO;
import com.qualevex.mlink.shop.dao.ScheduleInfoDao;
import com.qualevex.mlink.shop.dao.ScheduleInfoDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.job.JobOrder;
import com.qualevex.mlink.shop.job.JobProduct;
import com.qualevex.mlink.shop.job.JobProductReceive;
import com.qualevex.mlink.shop.job.JobQuestion;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.xml.bind.JAXBContext;

import org.quartz.CronScheduleBuilder;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.Scheduler;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;
import org.quartz.listeners.TriggerListenerSupport;

/**
 * Runs the scheduled jobs of the company with Quartz. schedulerYesorNo (called at start-up when a
 * schedule set is in use and after every scheduler setting is saved) drops every scheduled job and
 * schedules again from the stored settings:
 * <ul>
 * <li>문의연동 (scheduleinfo job 3: JobQuestion, "Question"), 주문연동 (job 2: JobOrder, "Order") and
 * 상품수신 (job 4: JobProductReceive, "ProductReceive"), each when its jobstat is Y: the job with the
 * setting (under its name), the accounts of the job (schedusite, "SHOP"; for job 4 wholesale mall
 * accounts) and the PC that saved it ("EXEC_KEY"), in group name + "group1"; every cycleinfo
 * minutes (typechk C) or, by weekday group (월~목, 금, 토, 일), every fewminuN minutes on the groups
 * whose weekchkN is Y. Runs inside the 실행중지 시간대 (dontchk, dontstr..dontend) are skipped.</li>
 * <li>상품 스케쥴러 (set_sche_mst, job 1): one JobProduct per schedule set with a run day, hour and
 * minute, working on the set's accounts (schedusite job 1 with that set_seq) in group
 * "OLD_PROD_{set}" on this PC.</li>
 * </ul>
 */
public class SchedulerService {

	private static final SchedulerService instance = new SchedulerService();

	/**
	 * Cron day-of-week fields for the four weekday groups, indexed like weekchk1..4 and
	 * fewminu1..4.
	 */
	static final String[] WEEK_GROUP_DAYS = { "MON-THU", "FRI", "SAT", "SUN" };
	/**
	 * Job data keys holding the no-run window; the listener checks only jobs that carry DONT_STR.
	 */
	static final String DONT_STR = "DONT_STR";
	static final String DONT_END = "DONT_END";

	/**
	 * Replaced by getScheduler when null or shut down, so a reschedule after shutdown builds a
	 * fresh scheduler.
	 */
	private Scheduler scheduler;

	private SchedulerService() {
	}

	public static SchedulerService get() {
		return instance;
	}

	/** The Quartz scheduler of the program (created on first use, RAM job store, 3 threads). */
	public synchronized Scheduler getScheduler() throws Exception {
		if (scheduler == null || scheduler.isShutdown()) {
			Properties p = new Properties();
			p.setProperty("org.quartz.scheduler.instanceName", "MLinkScheduler");
			p.setProperty("org.quartz.threadPool.threadCount", "3");
			p.setProperty("org.quartz.jobStore.class", "org.quartz.simpl.RAMJobStore");
			p.setProperty("org.quartz.scheduler.skipUpdateCheck", "true");
			scheduler = new StdSchedulerFactory(p).getScheduler();
			// Registered once when the scheduler is built, so it sees every job scheduled on it
			// later.
			scheduler.getListenerManager().addTriggerListener(new DontRunWindow());
		}
		return scheduler;
	}

	/**
	 * Re-schedules every job from the stored settings; returns how many jobs were scheduled (-1
	 * when the scheduler itself could not be started, which is logged).
	 */
	public synchronized int schedulerYesorNo() {
		try {
			return reschedule();
		} catch (Exception e) {
			// Only failures from getScheduler, clear or start reach here; the four scheduling
			// steps catch their own.
			YDMAStringUtil.Print("[스케쥴러] 시작 실패 : " + e.getMessage());
			return -1;
		}
	}

	private int reschedule() throws Exception {
		Scheduler s = getScheduler();
		// Drops every job and trigger first, so a setting turned off since the last call leaves
		// nothing running, and scheduleJob in scheduleProduct does not meet keys left from before.
		s.clear();
		int count = 0;
		try {
			// Each step adds 1 per job it scheduled and 0 when the job is switched off, has no
			// accounts or has no valid trigger.
			count += scheduleSetting(s, 3, "Question", JobQuestion.class, false);
		} catch (Exception e) {
			YDMAStringUtil.Print("[스케쥴러] 문의연동 스케쥴 설정 실패 : " + e.getMessage());
		}
		try {
			count += scheduleSetting(s, 2, "Order", JobOrder.class, false);
		} catch (Exception e) {
			YDMAStringUtil.Print("[스케쥴러] 주문연동 스케쥴 설정 실패 : " + e.getMessage());
		}
		try {
			count += scheduleSetting(s, 4, "ProductReceive", JobProductReceive.class, true);
		} catch (Exception e) {
			YDMAStringUtil.Print("[스케쥴러] 상품수신 스케쥴 설정 실패 : " + e.getMessage());
		}
		try {
			count += scheduleProduct(s);
		} catch (Exception e) {
			YDMAStringUtil.Print("[스케쥴러] 상품 스케쥴 설정 실패 : " + e.getMessage());
		}
		// Started only after all jobs are in place; on later calls the scheduler is already
		// running and simply picks up the new jobs.
		if (!s.isStarted()) {
			s.start();
		}
		YDMAStringUtil.Print("[스케쥴러] 등록된 작업 수 : " + count);
		return count;
	}

	/** Stops the scheduler (program exit). */
	public synchronized void shutdown() {
		try {
			if (scheduler != null && !scheduler.isShutdown()) {
				// shutdown(false) returns without waiting for running jobs to finish.
				scheduler.shutdown(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ======================================================================================
	// 문의연동, 주문연동, 상품수신
	// ======================================================================================

	/**
	 * Schedules jobClass as job name of group name + "group1" from the setting of job jobcd; its
	 * accounts are mall accounts in order form (ShopOrderMstDto) or, for wholesale, wholesale mall
	 * accounts (ShoppingMallDetailDto, as ShoppingMallSchedulerDomeDetail lists them).
	 */
	int scheduleSetting(Scheduler s, int jobcd, String name, Class<? extends Job> jobClass, boolean wholesale) throws Exception {
		String group = name + "group1";
		ScheduleInfoDto info = loadSetting(jobcd);
		// No stored setting, empty XML, or a jobstat other than Y schedules nothing, and after
		// clear the job stays absent.
		if (info == null || !"Y".equals(info.getJobstat())) {
			return 0;
		}
		List<Object> shops = new ArrayList<>();
		// the period JobQuestion moves up to the day it runs: the last week, as 문의연동 shows by default
		java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd");
		// row.get(2) is shopcd and row.get(3) is shopseq; getShopDtlIdWithDome takes them as
		// shopcd, shopseq, and getShopDetailOne as shopseq, shopcd.
		for (List<String> row : ScheduleInfoDao.get().getScheduleSiteByJobcd(compno(), jobcd)) {
			// [jobcd, shop name, shopcd, shopseq, shopping id, nickname]
			if (wholesale) {
				ShoppingMallDetailDto d = ShopCommonDao.get().getShopDtlIdWithDome(row.get(2), row.get(3));
				if (d != null) {
					shops.add(d);
				}
				// Wholesale accounts get no date range and skip the shopping-id check below.
				continue;
			}
			ShopOrderMstDto d = ScheduleInfoDao.get().getShopDetailOne(row.get(3), row.get(2));
			// Accounts without a shopping id are left out, so if every account lacks one the job
			// is not scheduled at all.
			if (d != null && d.getShopid() != null && !d.getShopid().isEmpty()) {
				// Example: scheduled on day D, StartDt is D minus 7 days and EndDt is D, both as
				// yyyyMMdd text.
				d.setStartDt(java.time.LocalDate.now().minusDays(7).format(day));
				d.setEndDt(java.time.LocalDate.now().format(day));
				shops.add(d);
			}
		}
		// With no usable account no job is added, even when jobstat is Y.
		if (shops.isEmpty()) {
			return 0;
		}
		JobDataMap data = new JobDataMap();
		data.put(name, info);
		data.put("SHOP", shops);
		// An empty or missing execkey falls back to IShopCommonLogin.getLocalMacAddress().
		data.put("EXEC_KEY", info.getExeckey() == null || info.getExeckey().isEmpty() ? IShopCommonLogin.getLocalMacAddress() : info.getExeckey());
		// The window keys are added only when dontchk is Y, which is what makes DontRunWindow let
		// every other job through.
		if ("Y".equals(info.getDontchk())) {
			data.put(DONT_STR, nz(info.getDontstr()));
			data.put(DONT_END, nz(info.getDontend()));
		}
		// storeDurably lets addJob store the job before any trigger points at it; Quartz refuses a
		// non-durable job without triggers.
		JobDetail job = JobBuilder.newJob(jobClass).withIdentity(name, group).usingJobData(data).storeDurably().build();
		List<Trigger> triggers = new ArrayList<>();
		if ("C".equals(info.getTypechk())) {
			// Only the first comma-separated value is used: "30" repeats every 30 minutes starting
			// now, while an empty or non-numeric value gives -1 and no trigger.
			int minutes = minutes(nz(info.getCycleinfo()).split(",")[0]);
			if (minutes > 0) {
				triggers.add(TriggerBuilder.newTrigger().withIdentity(name + "-cycle", group).startNow()
						.withSchedule(SimpleScheduleBuilder.repeatMinutelyForever(minutes).withMisfireHandlingInstructionNextWithRemainingCount())
						.build());
			}
		} else {
			// Index g pairs weekchk, fewminu and WEEK_GROUP_DAYS: g = 0 is MON-THU and g = 3 is
			// SUN.
			String[] weekchk = { info.getWeekchk1(), info.getWeekchk2(), info.getWeekchk3(), info.getWeekchk4() };
			String[] fewminu = { info.getFewminu1(), info.getFewminu2(), info.getFewminu3(), info.getFewminu4() };
			for (int g = 0; g < 4; g++) {
				int minutes = minutes(fewminu[g]);
				// A group is scheduled only when it is ticked and has a positive minute count.
				if (!"Y".equals(weekchk[g]) || minutes <= 0) {
					continue;
				}
				// These triggers are templates only; their keys and schedules are reused below to
				// build the triggers actually scheduled.
				triggers.add(TriggerBuilder.newTrigger().withIdentity(name + "-week" + (g + 1), group)
						.withSchedule(CronScheduleBuilder.cronSchedule(everyMinutes(minutes, WEEK_GROUP_DAYS[g]))
								.withMisfireHandlingInstructionDoNothing())
						.build());
			}
		}
		// When every group is off or the cycle is invalid, no job is added.
		if (triggers.isEmpty()) {
			return 0;
		}
		// replace is true, so an existing job with the same key cannot make this fail.
		s.addJob(job, true);
		for (Trigger t : triggers) {
			// Each template is rebuilt and bound to the stored job with forJob, because
			// scheduleJob(Trigger) needs a job key and must not add the job again.
			s.scheduleJob(TriggerBuilder.newTrigger().withIdentity(t.getKey()).forJob(job).withSchedule(t.getScheduleBuilder())
					.startNow().build());
		}
		// The job counts once, however many weekday triggers it got.
		return 1;
	}

	/** Cron expression firing every `minutes` minutes (whole hours from 60 on) on the days. */
	static String everyMinutes(int minutes, String days) {
		// Example: 15 gives "0 0/15 * ? * MON-THU", firing at :00, :15, :30 and :45 of every hour
		// on those days.
		if (minutes < 60) {
			return String.format("0 0/%d * ? * %s", minutes, days);
		}
		// From 60 up, minutes round down to whole hours kept in 1..23: 90 gives 1 hour, 180 gives
		// "0 0 0/3 ? * SAT", and 1500 (25 hours) is cut to 23.
		int hours = Math.max(1, Math.min(23, minutes / 60));
		return String.format("0 0 0/%d ? * %s", hours, days);
	}

	// ======================================================================================
	// 상품 스케쥴러
	// ======================================================================================

	int scheduleProduct(Scheduler s) throws Exception {
		int count = 0;
		String mac = IShopCommonLogin.getLocalMacAddress();
		for (SchSetMstDTO set : ScheduleInfoDao.get().selectSet_sche_mst()) {
			// usesetday goes through the same parser as the other fields; a day outside 1..7, or
			// an hour or minute out of range, skips the set instead of failing the cron build.
			int day = minutes(set.getUseSetDay());
			int hour = number(set.getUseSetHour());
			int min = number(set.getUseSetMin());
			if (day < 1 || day > 7 || hour < 0 || hour > 23 || min < 0 || min > 59) {
				continue;
			}
			// A set with no accounts gets no job.
			List<ScheduleInfoDto> sites = productSites(set.getSet_seq());
			if (sites.isEmpty()) {
				continue;
			}
			JobDataMap data = new JobDataMap();
			data.put("WORK_GROUP", "OLD_PROD_" + set.getSet_seq());
			data.put("EXEC_KEY", mac);
			data.put("PRODUCT", sites);
			// There is no storeDurably here because scheduleJob(job, trigger) adds both together;
			// job and trigger are both named Product-{set_seq} in Productgroup1.
			JobDetail job = JobBuilder.newJob(JobProduct.class).withIdentity("Product-" + set.getSet_seq(), "Productgroup1")
					.usingJobData(data).build();
			// Quartz day of week: 1 = Sunday .. 7 = Saturday, as usesetday
			Trigger trigger = TriggerBuilder.newTrigger().withIdentity("Product-" + set.getSet_seq(), "Productgroup1")
					.withSchedule(CronScheduleBuilder.cronSchedule(String.format("0 %d %d ? * %d", min, hour, day))
							.withMisfireHandlingInstructionDoNothing())
					.build();
			// Example: day 2, hour 9 and min 30 build "0 30 9 ? * 2", which fires on Mondays at
			// 09:30.
			s.scheduleJob(job, trigger);
			count++;
		}
		return count;
	}

	/**
	 * The accounts of schedule set setSeq (schedusite job 1) with their product work; the product state of the
	 * account's 등록대상 search option is the job's reg_target (9000 WAIT, 6100 SELF).
	 */
	List<ScheduleInfoDto> productSites(int setSeq) throws Exception {
		List<ScheduleInfoDto> list = new ArrayList<>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = DBCPInit.getInstance().getConnection();
			// The LEFT JOINs keep accounts that have no shopdtl or search-option row. The shopdtl
			// shopping id is used unless empty, with schedusite's as fallback, and rows are
			// ordered by workseq, then shop.
			pstmt = conn.prepareStatement("SELECT s.shopcd, s.shopseq, IFNULL(NULLIF(d.shoppingid,''), IFNULL(s.shoppingid,'')), "
					+ "IFNULL(d.nicknm1,''), IFNULL(s.prodqty,0), IFNULL(s.exclude_date,''), "
					+ "CASE o.shopsendstatus WHEN 9000 THEN 'WAIT' WHEN 6100 THEN 'SELF' ELSE '' END, "
					+ "IFNULL(s.addition_seq,0), IFNULL(s.regqty,0), IFNULL(s.workseq,0), IFNULL(s.modi_type,'') FROM schedusite s "
					+ "LEFT JOIN shopdtl d ON d.compno = s.compno AND d.shopcd = s.shopcd AND d.shopseq = s.shopseq "
					+ "LEFT JOIN sch_search_option o ON o.compno = s.compno AND o.search_option_seq = s.search_option_seq "
					+ "WHERE s.compno = ? AND s.jobcd = 1 AND s.set_seq = ? ORDER BY s.workseq, s.shopcd, s.shopseq");
			pstmt.setString(1, String.valueOf(compno()));
			pstmt.setInt(2, setSeq);
			rs = pstmt.executeQuery();
			boolean anyReg = false;
			while (rs.next()) {
				ScheduleInfoDto d = new ScheduleInfoDto();
				d.setCompno(compno());
				d.setJobcd(1);
				d.setShopcd(rs.getString(1));
				d.setShopseq(rs.getString(2));
				d.setShoppingID(rs.getString(3));
				d.setNickName(rs.getString(4));
				d.setProdQty(rs.getInt(5));
				String exclude = rs.getString(6);
				// A blank exclude_date is stored as "0".
				d.setExcludeDate(exclude == null || exclude.trim().isEmpty() ? "0" : exclude.trim());
				d.setReg_target(nz(rs.getString(7)));
				d.setAddition_seq(rs.getInt(8));
				d.setRegqty(rs.getInt(9));
				d.setWorkseq(rs.getInt(10));
				d.setModi_type(nz(rs.getString(11)));
				d.setSet_seq(setSeq);
				// Becomes true as soon as any account of the set has a positive regqty.
				anyReg |= d.getRegqty() > 0;
				list.add(d);
			}
			// A second pass is needed because autoprodregchk depends on all rows: it is Y on every
			// account when any one has regqty > 0, else N on all. coupprodchk, coupprodchk2,
			// naverprodchk, tossprodchk and melprodchk are always N.
			for (ScheduleInfoDto d : list) {
				d.setJobstat("Y");
				d.setSitechk("Y");
				d.setAutoprodregchk(anyReg ? "Y" : "N");
				d.setCoupprodchk("N");
				d.setCoupprodchk2("N");
				d.setNaverprodchk("N");
				d.setTossprodchk("N");
				d.setMelprodchk("N");
			}
		} finally {
			// The connection is freed even when the query or a getter throws.
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		return list;
	}

	// ======================================================================================
	// helpers
	// ======================================================================================

	/** The stored setting (scheduleinfo xmldata) of job jobcd, null when there is none. */
	ScheduleInfoDto loadSetting(int jobcd) throws Exception {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = DBCPInit.getInstance().getConnection();
			pstmt = conn.prepareStatement("SELECT jobstat, xmldata FROM scheduleinfo WHERE compno = ? AND jobcd = ?");
			pstmt.setString(1, String.valueOf(compno()));
			pstmt.setInt(2, jobcd);
			rs = pstmt.executeQuery();
			// No row, or empty xmldata, counts as no setting.
			if (!rs.next() || rs.getString(2) == null || rs.getString(2).trim().isEmpty()) {
				return null;
			}
			// The XML holds the whole ScheduleInfoDto; the jobstat column, when not empty,
			// overrides the jobstat inside it.
			ScheduleInfoDto info = (ScheduleInfoDto) jaxb().createUnmarshaller().unmarshal(new StringReader(rs.getString(2)));
			if (rs.getString(1) != null && !rs.getString(1).isEmpty()) {
				info.setJobstat(rs.getString(1));
			}
			return info;
		} finally {
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
	}

	static JAXBContext jaxb() throws Exception {
		Thread thread = Thread.currentThread();
		ClassLoader previous = thread.getContextClassLoader();
		try {
			// A new JAXBContext is made on each call with this class's loader as the context
			// loader, so JAXB looks up its implementation and ScheduleInfoDto there; the previous
			// loader is always restored.
			thread.setContextClassLoader(SchedulerService.class.getClassLoader());
			return JAXBContext.newInstance(ScheduleInfoDto.class);
		} finally {
			thread.setContextClassLoader(previous);
		}
	}

	static int compno() {
		try {
			// Any failure, such as no session or a non-numeric compno, gives 0, and the queries
			// then look for company 0.
			return Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno());
		} catch (Exception e) {
			return 0;
		}
	}

	static int minutes(String v) {
		return number(v);
	}

	static int number(String v) {
		try {
			// -1 marks missing or non-numeric input, and every caller treats it as out of range.
			return v == null || v.trim().isEmpty() ? -1 : Integer.parseInt(v.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	static String nz(String v) {
		return v == null ? "" : v;
	}

	/** Whether now lies in the window start..end ("HH:00"), which may run over midnight. */
	static boolean inWindow(String start, String end, LocalTime now) {
		// Only the first two characters are read, so "22:00" gives 22; the values are never null
		// because they were stored through nz.
		int s = number(start.length() >= 2 ? start.substring(0, 2) : start);
		int e = number(end.length() >= 2 ? end.substring(0, 2) : end);
		// An unparsable hour, or equal start and end, means no window, so nothing is vetoed.
		if (s < 0 || e < 0 || s == e) {
			return false;
		}
		int h = now.getHour();
		// Example: 22 to 06 runs over midnight, so hours 22, 23 and 0..5 are inside and 6 is not;
		// 09 to 18 covers 9..17.
		return s < e ? h >= s && h < e : h >= s || h < e;
	}

	/** Vetoes runs of jobs that carry a 실행중지 시간대 when the current hour lies in it. */
	static final class DontRunWindow extends TriggerListenerSupport {
		@Override
		public String getName() {
			return "MLinkDontRunWindow";
		}

		@Override
		public boolean vetoJobExecution(Trigger trigger, JobExecutionContext context) {
			// Reads the job's own data map, where scheduleSetting put the window keys; product
			// jobs never carry them.
			JobDataMap data = context.getJobDetail().getJobDataMap();
			if (!data.containsKey(DONT_STR)) {
				return false;
			}
			boolean veto = inWindow(data.getString(DONT_STR), data.getString(DONT_END), LocalTime.now());
			// A vetoed run is skipped, not delayed, and the trigger fires again at its next time.
			if (veto) {
				YDMAStringUtil.Print("[스케쥴러] 실행중지 시간대라 " + context.getJobDetail().getKey() + " 작업을 건너뜁니다.");
			}
			return veto;
		}
	}
}
