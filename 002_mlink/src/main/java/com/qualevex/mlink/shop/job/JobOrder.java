/*
 * Quartz job that, on the PC holding the schedule, collects new orders for each listed account and
 * can confirm them. execute pulls the schedule and account list from the job data, and onSavingPc
 * gates the run by machine. runs decides each step from the cycle or weekday settings. getOrder
 * then walks the accounts: it sets each one's date range, fetches and saves its orders, and logs
 * them through logOrderDetails, all on one console. onSavingPc, runs and nz are package helpers
 * that JobProductReceive also uses.
 */
package com.qualevex.mlink.shop.job;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ScheduleInfoDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.jobLog.JobLogHelper;
import com.qualevex.mlink.shop.mlink.MLinkOrderConnection;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * 주문연동 스케쥴러 job (scheduleinfo job 2, ShoppingMallScheduler): 신규주문 수집 of the scheduled mall
 * accounts, stored as 주문연동's 주문수집 (OrderListUpload11stDetail) stores them, and 주문 확인 of the
 * collected orders when the setting asks for it.
 */
public class JobOrder implements Job {
	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		JobDataMap data = context.getJobDetail().getJobDataMap();
		// The job data must carry the schedule under "Order" and the account list under "SHOP"; a
		// value of the wrong type fails the cast before any work starts.
		ScheduleInfoDto scheduler = (ScheduleInfoDto) data.get("Order");
		List<ShopOrderMstDto> shoplist = (List<ShopOrderMstDto>) data.get("SHOP");
		// On a PC whose address list lacks EXEC_KEY nothing runs at all, not even the step checks.
		if (onSavingPc(data)) {
			getOrder(scheduler, shoplist);
		}
	}

	/** Whether this PC saved the setting (EXEC_KEY): a scheduled job runs only there, as JobQuestion. */
	static boolean onSavingPc(JobDataMap data) {
		// Matching is exact string equality against each listed address, so a stored key that
		// differs in case or separators makes every run skip.
		return IShopCommonLogin.getLocalMacAddressListNotVirtual().contains((String) data.get("EXEC_KEY"));
	}

	/**
	 * Whether step (1 신규주문 수집 / 신규상품 수신, 2 주문 확인, ...) of the setting runs now: in 주기 실행
	 * the step's flag in cycleinfo ("minutes,Y,N,Y,N"), in 요일별 실행 jobexe{step}{today's group}
	 * (1 월~목, 2 금, 3 토, 4 일), read as JobQuestion reads them.
	 */
	static boolean runs(ScheduleInfoDto scheduler, int step) {
		// Any typechk other than empty or "B" selects cycle mode. For example, with cycleinfo
		// "30,Y,N", step 1 reads index 1 ("Y") and returns true, while step 3 is out of range and
		// returns false.
		if (!"".equals(nz(scheduler.getTypechk())) && !"B".equals(scheduler.getTypechk())) {
			String[] splitCycleInfo = nz(scheduler.getCycleinfo()).split(",");
			return splitCycleInfo.length > step && "Y".equals(splitCycleInfo[step]);
		}
		int group;
		// Monday to Thursday all fall to the default group 1, so only Friday, Saturday and Sunday
		// need cases.
		switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
		case Calendar.SUNDAY:
			group = 4;
			break;
		case Calendar.FRIDAY:
			group = 2;
			break;
		case Calendar.SATURDAY:
			group = 3;
			break;
		default:
			group = 1;
		}
		try {
			// The getter name is built at run time, e.g. step 2 on a Saturday calls getJobexe23; a
			// missing getter or a failed call counts as not scheduled.
			return "Y".equals(ScheduleInfoDto.class.getMethod("getJobexe" + step + group).invoke(scheduler));
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 신규주문 수집 (and 주문 확인): per account the calls of OrderListUpload11stDetail.getOrderData, over
	 * the period 주문연동 opens it with (환경설정 ordimptper days up to today).
	 */
	private void getOrder(ScheduleInfoDto scheduler, List<ShopOrderMstDto> list) {
		// Both flags are read first. Confirmation only ever applies to orders this same pass
		// collected, so with step 1 off nothing happens even when step 2 is on.
		boolean ordernew = runs(scheduler, 1);
		boolean orderconf = runs(scheduler, 2);
		if (!ordernew) {
			return;
		}

		String dateFrom = "";
		String dateTo = "";
		int ordimptper = 0;
		// If the settings cannot be read, both dates stay "" and ordimptper stays 0, and the
		// account loop still runs with those values.
		try {
			ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();
			ordimptper = YDMAStringUtil.convertToInt(conf.getOrdimptper());
			Calendar from = Calendar.getInstance();
			// Counts back so that today is included: ordimptper 7 moves the start back 6 days,
			// giving a 7-day range.
			from.add(Calendar.DATE, -(ordimptper - 1));
			dateFrom = new SimpleDateFormat("yyyyMMdd").format(from.getTime());
			dateTo = YDMATimeUtil.getCurrentDateHanjin();
		} catch (Exception e) {
		}

		int count = 0;
		int tot_newordcnt = 0;
		YDMAProgressBar console = new YDMAProgressBar();
		console.startToBack("주문수집", list.size(), 100, true);
		for (ShopOrderMstDto dto : list) {
			String shopinfo = String.format("[%s - %s(%s)]", dto.getShopnm(), dto.getShop_userid(), dto.getNickname());
			try {
				String date = dateFrom;
				// these malls answer at most 30 days back (OrderListUpload11stDetail.getSelectItemList)
				if ((dto.getShopid().equals("shop0075") || dto.getShopid().equals("shop0273") || dto.getShopid().equals("shop0287"))
						&& ordimptper > 30) {
					// 29 days back plus today makes a 30-day window; it replaces the start date
					// only when the configured period is longer than 30.
					Calendar from = Calendar.getInstance();
					from.add(Calendar.DATE, -29);
					date = new SimpleDateFormat("yyyyMMdd").format(from.getTime());
				}
				// The time suffixes make the range run from 00:00 of the first day to 23:59 of
				// today. They are written onto the account dto, which is what getOrderNew
				// receives.
				dto.setStartDt(date.concat("0000"));
				dto.setEndDt(dateTo.concat("2359"));

				console.setValueBack(shopinfo + " 주문 수집을 시작합니다.", count);
				List<ShopOrderMstDto> resultList = MLinkOrderConnection.get().getOrderNew(dto);
				int newordcnt = resultList.size();
				if (newordcnt > 0) {
					// Orders are saved before confirmation. A failure in getOrderConf therefore
					// leaves the collected orders stored, while the account's result line becomes
					// the error line.
					ShopOrderDao.get().SaveOrderCreate(resultList, false);
					logOrderDetails(console, resultList, count, JobLogHelper.주문_수집_스케쥴러);
					if (orderconf) {
						// The list returned by the confirm call replaces resultList and is what
						// the second log pass writes.
						resultList = MLinkOrderConnection.get().getOrderConf(dto, resultList);
						logOrderDetails(console, resultList, count, JobLogHelper.주문_확인_스케쥴러);
					}
				}
				// count rises only once an account finishes. A failed account leaves the bar where
				// it was, and its orders are not added to tot_newordcnt.
				count++;
				console.setValueBack(String.format("%s → [결과] 신규주문 %s건", shopinfo, newordcnt), count);
				tot_newordcnt += newordcnt;
			} catch (Exception e) {
				console.setValueBack(shopinfo + String.format(" 주문 수집 시 오류가 발생하였습니다.(실패내용 : %s)", e.getMessage()), count);
			}
		}
		console.setValueBack(String.format("[전체결과] 신규주문 %s건입니다.", tot_newordcnt), count);
		// The last update uses list.size(), so the bar reaches its maximum even when some accounts
		// failed.
		console.setValueBack("주문 수집 작업이 마무리 되었습니다.", list.size());
		console.end();
	}

	/** One line and one job-log row per order, as OrderListUpload11stDetail.logOrderDetails writes them. */
	private void logOrderDetails(YDMAProgressBar console, List<ShopOrderMstDto> resultList, int count, String jobType) {
		for (ShopOrderMstDto dto : resultList) {
			String p_sku_value = dto.getP_sku_value();
			// Option text is appended with a separator only when present. For example, "셔츠 | 빨강 |
			// 2개 | 20000원" has a SKU value; without one the line reads "셔츠 | 2개 | 20000원".
			String skuTxt = (p_sku_value == null || p_sku_value.isEmpty()) ? "" : (" | " + p_sku_value);
			String baseText = String.format("%s%s | %s개 | %s원", dto.getP_product_name(), skuTxt, dto.getSale_cnt(), dto.getTotal_cost());
			// The console line carries a five-space indent, while the job-log message gets
			// baseText without it.
			console.setValueOrder("     " + baseText, count, dto, jobType, "성공", baseText, false);
		}
	}

	/**
	 * Null-to-empty helper with package access, shared with JobProductReceive.
	 */
	static String nz(String v) {
		return v == null ? "" : v;
	}
}
