/*
 * Drives the 상품 스케쥴러 dialog of 상품관리 through nested answer handlers, each registered before the
 * click that opens its dialog. The dialogs store a schedule set for the LotteOn account with a
 * saved 전송대기 search option. The test then fires the Quartz job for that set at once. It waits
 * until both waiting products have mall product numbers and the mall holds two products.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.shop.common.SchedulerService;
import com.qualevex.mlink.shop.dao.SchSearchOptionDTO;
import com.qualevex.mlink.shop.dao.ScheduleInfoDao;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;

import java.util.List;

import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;
import org.quartz.JobKey;

/**
 * J 상품 스케쥴러 (JobProduct) for a LotteOn account: the account is added to a schedule set through 상품관리's 상품 스케쥴러
 * (사이트추가 with a 전송대기 search option, 등록개수 2 and the account's 부가정보; 세트로 저장; 실행시간; 스케쥴 적용), then the job
 * SchedulerService scheduled is fired at once; its automatic registration sends the two waiting products through the
 * work queue and their mall product numbers are stored back.
 */
public class LotteOnJobProductTest extends LotteOnTestBase {

	/**
	 * Selects the last item starting with text, then fires Selection so the dialog reacts as it
	 * would to a user's choice; with no match the selection stays as it was and the listeners
	 * still run.
	 */
	private static void pick(Combo c, String text) {
		for (int i = 0; i < c.getItemCount(); i++) {
			if (c.getItem(i).startsWith(text)) {
				c.select(i);
			}
		}
		c.notifyListeners(SWT.Selection, new Event());
	}

	@Test
	void theProductScheduleRegistersTheWaitingProducts() throws Exception {
		// setUp returns the account's shopseq as a string, with the two named products waiting in
		// group "35".
		String shopseq = setUp("35", "스케쥴 텀블러", "스케쥴 머그컵");
		// 등록대상: the account's 전송대기 products, as 상품관리's 검색조건 저장 keeps them
		SchSearchOptionDTO option = new SchSearchOptionDTO();
		option.setShopcd(LOTTEON);
		option.setShopseq(Integer.parseInt(shopseq));
		option.setOption_name("롯데온 전송대기");
		option.setShopsendstatus(9000);
		// One inserted row means the option is stored, so the detail dialog's 검색조건 선택 can list it.
		assertEquals(1, ScheduleInfoDao.get().insertSearchOption(option));

		Product11stManager screen = openTab("상품관리", f -> new Product11stManager(f, SWT.NONE));
		// Handlers nest in dialog order: scheduler, site selection, its detail and the option
		// list, then the set-name, set-list and run-time dialogs.
		answer(scheduler -> {
			answer(select -> {
				pick(widgets(select, Combo.class).get(0), "롯데");
				answer(detail -> {
					List<Combo> combos = widgets(detail, Combo.class);
					pick(combos.get(1), "lotte" + compno());
					pick(combos.get(3), "롯데온 기본");
					textFields(detail).get(4).setText("2"); // 등록개수
					answer(options -> {
						Grid grid = widgets(options, Grid.class).get(0);
						grid.select(0);
						click(button(options, "선택"));
					});
					click(button(detail, "검색조건 선택"));
					click(button(detail, "저장"));
				});
				click(button(select, "열기"));
			});
			click(button(scheduler, "사이트추가"));
			answer(name -> {
				widgets(name, Text.class).get(0).setText("롯데온 세트");
				click(name.getDefaultButton());
			});
			click(button(scheduler, "세트로 저장"));
			answer(sets -> {
				Grid grid = widgets(sets, Grid.class).get(0);
				grid.select(0);
				answer(time -> {
					widgets(time, Combo.class).get(0).select(2); // 월요일
					click(button(time, "저장"));
				});
				// A double-click on the first set opens the time dialog whose handler was
				// registered just before.
				grid.notifyListeners(SWT.DefaultSelection, new Event());
			});
			click(button(scheduler, "실행시간"));
			click(button(scheduler, "스케쥴 적용"));
		});
		// open() shows the scheduler, which the handler above fills and applies.
		new ProductSchedulerDialog(screen.getShell(), screen, "", "").open();

		int set = ScheduleInfoDao.get().selectSet_sche_mst().get(0).getSet_seq();
		// The job key is "Product-" plus the set's number, in group "Productgroup1".
		SchedulerService.get().getScheduler().triggerJob(new JobKey("Product-" + set, "Productgroup1"));
		assertTrue(waitFor(90, () -> {
			try {
				// Both products must be listed under status 8000 with a non-empty mall product
				// number; a failed query counts as not yet done.
				List<ShopProductDto> sent = ShopProductDao.get().getShopProductInList("", "None", "None", "", "", "", "", 100, 1, "U", LOTTEON,
						shopseq, 8000);
				return sent.size() == 2 && sent.stream().allMatch(p -> p.getShopprodno() != null && !p.getShopprodno().isEmpty());
			} catch (Exception e) {
				return false;
			}
		}), shown.toString());
		assertEquals(2, mall().getAsJsonObject("products").size());
	}
}
