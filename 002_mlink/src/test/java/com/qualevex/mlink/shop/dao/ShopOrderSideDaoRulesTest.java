/*
 * Checks the mall-side order, question, work-log, statistics and scheduler-option DAOs by saving
 * as the program saves and reading through the call a screen or job makes. Orders are searched
 * over today with orderList and picked out by order id with find. Questions are built by
 * question() and followed through their states 100, 101, 102 and 103 as a chain of saves whose
 * order matters. The sale() helper seeds orders on chosen days for the statistics check.
 */
package com.qualevex.mlink.shop.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDao;
import com.qualevex.mlink.tot.data.dao.QuestListDto;
import com.qualevex.mlink.tot.ui.ScreenTestBase;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * Orders, questions, works and scheduler options of the mall side: what the program saves is read
 * back through the list its screen or job reads, with the arguments they pass.
 */
public class ShopOrderSideDaoRulesTest extends ScreenTestBase {

	/**
	 * TODAY is fixed when the class loads, so every search in a run uses the same yyyyMMdd.
	 */
	private static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"));

	/**
	 * Searches one whole day of ORDER_DATE, with bounds yyyyMMdd0000 to yyyyMMdd2359, for a word
	 * in a column under a match mode.
	 */
	private static List<ShopOrderMstDto> orderList(String text, String mode, String column) throws Exception {
		return ShopOrderDao.get().getShopOrderList(TODAY + "0000", TODAY + "2359", text, mode, column, "ORDER_DATE");
	}

	private static ShopOrderMstDto find(List<ShopOrderMstDto> list, String orderId) {
		// Returns the first line with that order id, or null if there is none. Callers then
		// dereference the result.
		return list.stream().filter(d -> d.getOrder_id().equals(orderId)).findFirst().orElse(null);
	}

	/**
	 * 주문관리 (OrderListUpload11stManager): 선택 주문 복사, the 전체 search, the CS memo colouring and
	 * search, and the order detail dialog's save (배송방법, 택배사) read back through the order list.
	 */
	@Test
	void orderScreenActionsAreReadBackByTheOrderList() throws Exception {
		String ordseq = mallOrder("shop0055", "seller1", "O-1", "100", "텀블러", 1, "김영희");
		mallOrder("shop0055", "seller1", "O-2", "100", "머그컵", 1, "박철수");

		// 선택 주문 복사: the copy is a new line beside the original
		List<ShopOrderMstDto> selected = new ArrayList<ShopOrderMstDto>(Arrays.asList(find(orderList("", "부분일치", ""), "O-1")));
		// The prefix marks the copy so that it can be told apart from the original, which keeps
		// the order id O-1.
		selected.get(0).setP_product_name("[복사본]" + selected.get(0).getP_product_name());
		ShopOrderDao.get().SaveOrderCreate(selected, true);
		// Both lines share O-1, so an exact id search returns the two. They are sorted because [
		// sorts before Hangul, which makes the compared order fixed.
		List<String> names = orderList("O-1", "완전일치", "ORDER_ID").stream().map(ShopOrderMstDto::getP_product_name).sorted()
				.collect(Collectors.toList());
		assertEquals(Arrays.asList("[복사본]텀블러", "텀블러"), names);

		// 전체 with a word searches every offered column
		assertEquals(Arrays.asList("O-2"), orderList("철수", "부분일치", "").stream().map(ShopOrderMstDto::getOrder_id)
				.collect(Collectors.toList()));

		// an open CS memo marks the order (csClose > 0), 완전일치 finds the memo only by its whole text
		ShopOrderCSDao.get().insertShopordcs(Integer.parseInt(ordseq), "배송지 변경 요청", "Y");
		// The open memo shows as csClose 1 on the order's line.
		assertEquals("1", find(orderList("김영희", "완전일치", "RECEIVE_NAME"), "O-1").getCsClose());
		// Under 완전일치, a fragment of the memo finds nothing, while the full text returns the
		// order's ordseq.
		assertEquals(0, ShopOrderCSDao.get().getShopordcsListByCsMemo("배송지", "완전일치").size());
		assertEquals(Arrays.asList(ordseq), ShopOrderCSDao.get().getShopordcsListByCsMemo("배송지 변경 요청", "완전일치"));

		// OrderDetail's 저장: the delivery method combo and the courier combo
		ShopOrderMstDto o = find(orderList("O-2", "완전일치", "ORDER_ID"), "O-2");
		// The arguments are positional: 착불 is the delivery method, 04 is the courier, and then
		// come the order id, company, shop id and ordseq that select the line. The call is
		// expected to update one row.
		assertEquals(1, ShopOrderDao.get().OrderDetailUpdate(o.getOrder_date(), o.getP_product_name(), "", "", "", "", "주문자", "", "", "",
				"박철수", "", "", "123456789012", "", "1", "", "10000", "", "3000", "착불", "04", "O-2", o.getCompno(), o.getShopid(), "",
				o.getOrdseq(), ""));
		o = find(orderList("O-2", "완전일치", "ORDER_ID"), "O-2");
		// The read-back after saving shows the method in delivery_method_str2 and the courier code
		// in delivery_id.
		assertEquals("착불", o.getDelivery_method_str2());
		assertEquals("04", o.getDelivery_id());
	}

	/**
	 * Collection side: 멸치 stores a delivered order it did not hold (DeliveryCompleted), the collectors'
	 * already-stored checks, a wholesale order's number and state, and 주문발송 (OrderListSendDetail) finds
	 * the shipped original orders of the period.
	 */
	@Test
	void collectedOrdersAreStoredCheckedAndSent() throws Exception {
		ShopOrderMstDto d = new ShopOrderMstDto();
		d.setShopid("shop0106");
		d.setShop_userid("melchi1");
		d.setShopseq("1");
		d.setOrder_id("ML-1");
		d.setMall_product_id("P-1");
		d.setMall_exp_cd("PO-77");
		d.setP_product_name("텀블러");
		d.setSale_cnt("1");
		d.setInvoice_no("123456789012");
		d.setOrder_date(YDMATimeUtil.getCurrentTimeByYDFormat());
		// The order was never collected before, so DeliveryCompleted is expected to insert it
		// rather than only update it, with state 410.
		ShopOrderDao.get().DeliveryCompleted(new ArrayList<ShopOrderMstDto>(Arrays.asList(d)));
		List<ShopOrderMstDto> rows = ShopOrderDao.get().getShopOrderID("shop0106", "ML-1");
		assertEquals(1, rows.size());
		assertEquals("410", rows.get(0).getOrder_status());

		// 스마트스토어 checks order and product order number, 토스쇼핑 order, login id and account
		assertTrue(ShopOrderDao.get().isOrdered("ML-1", "PO-77"));
		assertFalse(ShopOrderDao.get().isOrdered("ML-1", "PO-78"));
		assertTrue(ShopOrderDao.get().isOrdered("ML-1", "melchi1", 1));

		// 도매 주문 (DomeggookCommon): the wholesale order number and state are kept with the line
		ShopOrderMstDto line = rows.get(0);
		line.setOrder_status("500");
		line.setDs_order_status("도매꾹신규");
		line.setDosinOrder_code("DG-9-1");
		// The line that was read is saved back through SaveOrUpdate. The new state, wholesale
		// state and wholesale order code must all persist on the same row.
		ShopOrderDao.get().SaveOrUpdate(new ArrayList<ShopOrderMstDto>(Arrays.asList(line)));
		line = ShopOrderDao.get().getShopOrderID("shop0106", "ML-1").get(0);
		assertEquals(Arrays.asList("500", "도매꾹신규", "DG-9-1"), Arrays.asList(line.getOrder_status(), line.getDs_order_status(),
				line.getDosinOrder_code()));

		// 주문발송: yyyyMMdd0000 .. yyyyMMdd2359, original lines (copy flag N) of the account
		List<ShopOrderMstDto> out = ShopOrderDao.get().getShopOrderOutput(TODAY + "0000", TODAY + "2359");
		assertEquals(1, out.size());
		assertEquals("N", out.get(0).getCopyYN());
	}

	/**
	 * Builds a question for the fixed account with state 100 and times of TODAY plus 101500
	 * (yyyyMMddHHmmss), so it always falls within today's bounds below.
	 */
	private static QuestListDto question(String qnaseq, String subject) {
		QuestListDto q = new QuestListDto();
		q.setShopnm("shop0055");
		q.setShopid("seller1");
		q.setShopseq("1");
		q.setQnaseq(qnaseq);
		q.setQnastat("100");
		q.setStat("상품문의");
		q.setSubject(subject);
		q.setQuests(subject + " 문의합니다.");
		q.setRegdm(TODAY + "101500");
		q.setInsdm(TODAY + "101500");
		return q;
	}

	private static List<String> seqs(List<QuestListDto> list) {
		// Sorted ids make the comparisons independent of the order the DAO returns rows in.
		return list.stream().map(QuestListDto::getQnaseq).sorted().collect(Collectors.toList());
	}

	/**
	 * 문의: collected questions are new (100) for the answer job, an answer saved (101) is the one
	 * 답변송신 sends, and a sent one is 103; 보류 / 보류해제 change the state the list filters on; the
	 * answer job gets only the templates mapped to the mall.
	 */
	@Test
	void questionStatesFollowTheAnswerFlow() throws Exception {
		ShopQuestionDao dao = ShopQuestionDao.get();
		dao.SaveOrUpdate(Arrays.asList(question("Q-1", "배송"), question("Q-2", "재입고"), question("Q-3", "색상")));
		String from = TODAY + "000000";
		// Nine nines form an upper bound above any HHmmss, so as strings TODAY101500 falls between
		// from and to.
		String to = TODAY + "999999";
		assertEquals(Arrays.asList("Q-1", "Q-2", "Q-3"), seqs(dao.getNewQuestionList(from, to, "INSDM")));

		QuestListDto q1 = question("Q-1", "배송");
		q1.setQnastat("101");
		// Saving an answer with qnastat 101 takes Q-1 off the new list and puts it on the list
		// that 답변송신 reads by REGDM.
		new QuestListDao().AnswerContentSave(q1, "내일 출고됩니다.", "배송 안내");
		assertEquals(Arrays.asList("Q-2", "Q-3"), seqs(dao.getNewQuestionList(from, to, "INSDM")));
		assertEquals(Arrays.asList("Q-1"), seqs(dao.QuestionAnswer(from, to, "REGDM")));
		dao.SenddtUpdate(Arrays.asList(q1));
		assertEquals(0, dao.QuestionAnswer(from, to, "REGDM").size());

		// 보류 of Q-2 (the screen keeps the state before it in oldstat), then 보류해제
		QuestListDto q2 = question("Q-2", "재입고");
		// The state before the hold is kept in oldstat, so that releasing the hold can restore it.
		q2.setOldstat("100");
		q2.setQnastat("102");
		dao.statsUpdate(Arrays.asList(q2));
		List<QuestListDto> listed = new QuestListDao().getShopQuestionsList("", 1, TODAY, TODAY, 0);
		// After the hold, the three questions read as sent, held and new.
		assertEquals(Arrays.asList("103", "102", "100"), Arrays.asList(state(listed, "Q-1"), state(listed, "Q-2"), state(listed, "Q-3")));
		// Releasing the hold writes oldstat back as the state, returning Q-2 to 100.
		q2.setQnastat(q2.getOldstat());
		dao.statsUpdate(Arrays.asList(q2));
		assertEquals("100", state(new QuestListDao().getShopQuestionsList("", 1, TODAY, TODAY, 0), "Q-2"));
		assertEquals("상품문의", listed.get(0).getStat());

		// the answer job's templates of a mall: only those mapped to it
		dao.qnaTemplateSave("배송 문의", "오늘 출고됩니다.", "Y", "배송", "shop0055, shop0075");
		dao.qnaTemplateSave("인사", "감사합니다.");
		dao.qnaTemplateSave("색상 문의", "사진과 같습니다.", "Y", "색상", "shop0075");
		// For a specific mall code, only templates mapped to it are returned. This differs from
		// the empty code, which lists every template.
		assertEquals(Arrays.asList("배송 문의"),
				dao.getTemplateListByShopcd("shop0055").stream().map(QuestListDto::getTemptitle).collect(Collectors.toList()));
	}

	/**
	 * 문의: a question collected again as the mall still shows it unanswered (every periodic collection
	 * does) keeps the answer saved for it (101), which 답변송신 then sends.
	 */
	@Test
	void collectingAgainKeepsTheSavedAnswer() throws Exception {
		ShopQuestionDao dao = ShopQuestionDao.get();
		dao.SaveOrUpdate(Arrays.asList(question("Q-1", "배송")));
		QuestListDto q1 = question("Q-1", "배송");
		q1.setQnastat("101");
		new QuestListDao().AnswerContentSave(q1, "내일 출고됩니다.", "배송 안내");

		// Collecting the same question again as new must not reset its saved answer's state of
		// 101.
		dao.SaveOrUpdate(Arrays.asList(question("Q-1", "배송")));
		assertEquals(Arrays.asList("Q-1"), seqs(dao.QuestionAnswer(TODAY + "000000", TODAY + "999999", "REGDM")));
	}

	private static String state(List<QuestListDto> list, String qnaseq) {
		// get() throws if the id is absent, which fails the test at the missing question.
		return list.stream().filter(q -> q.getQnaseq().equals(qnaseq)).findFirst().get().getQnastat();
	}

	/**
	 * A product registration (the mall services) leaves its log row (insertWorkLog, 31 values) for
	 * 상품 등록 통계, the order grid's 판매소요일 counts the days from it, and the work's end time is the one
	 * the service gives when it ends (작업관리).
	 */
	@Test
	void registrationLeavesItsLogAndEndTime() throws Exception {
		ShopProductDto p = new ShopProductDto();
		p.setCompayny_goods_cd("WL-" + compno());
		p.setGoods_nm("텀블러");
		assertEquals(1, ShopProductDao.get().insertProductInfo(p));
		String shoppingid = "seller-" + compno();
		String now = YDMATimeUtil.getCurrentTimeByYDFormat();
		// The 31 log values are positional: the product code is at index 7, the keywords at 23,
		// and the current time at 26 as the log's insert time.
		List<String> send = new ArrayList<String>(Arrays.asList("wg-" + compno(), "shop0055", "쿠팡", "1", shoppingid, "쿠팡1호점", "1",
				p.getCompayny_goods_cd(), "0", "등록 성공", "3", "기본", "N", "0", "10.0", "5.5", "", "", "", "", "0.0", "100.0", "N",
				"텀블러,보온", "001", "주방용품", now, "9000", "2500", "텀블러", "0"));
		assertEquals(1, WorkmgrlogDao.get().insertWorkLog(send));

		// The first ten characters of the YD time serve as the day. Adding 23:59:59 closes the
		// range.
		String day = now.substring(0, 10);
		List<WorkmgrlogDto> log = WorkmgrlogDao.get().getWorkmgrlogInfo(day, day + " 23:59:59", "shop0055", shoppingid);
		assertEquals(1, log.size());
		assertEquals(p.getCompayny_goods_cd(), log.get(0).getProdseq());
		assertEquals("텀블러,보온", log.get(0).getGoods_keyword());

		String orderDate = LocalDate.now().plusDays(3).toString() + " 10:00:00";
		// The order is dated three days after the log's insert time, so the order grid's 판매소요일 is
		// expected to be 3.
		assertEquals("3", ShopOrderDao.get().findByInsertdtInWorkmgrlog(p.getCompayny_goods_cd(), "shop0055", shoppingid, orderDate));

		WorkMngDto work = new WorkMngDto();
		work.setWorkcd("100");
		work.setShopcd("shop0055");
		work.setShopseq("1");
		work.setWork_startdate(now);
		work.setWork_status("W06");
		WorkMngDao.get().saveMst("wg-" + compno(), work);
		work.setWork_status("W08");
		WorkMngDao.get().saveMst("wg-" + compno(), work);
		// The end time is set only on the third save. The search must return that exact value, not
		// one stamped by the status change.
		work.setWork_enddate(now);
		WorkMngDao.get().saveMst("wg-" + compno(), work);
		List<WorkMngDto> works = WorkMngDao.get().search();
		assertEquals(1, works.size());
		assertEquals(now, works.get(0).getWork_enddate());
	}

	/**
	 * Saves one new order (the false flag) with a sale amount of qty × 10000, the settlement as
	 * mall_won_cost and the cost as won_cost.
	 */
	private static void sale(String orderId, LocalDate day, int qty, int settlement, int cost) throws Exception {
		ShopOrderMstDto d = new ShopOrderMstDto();
		d.setShopid("shop0055");
		d.setShop_userid("seller1");
		d.setOrder_id(orderId);
		d.setOrder_status("100");
		d.setSale_cnt(String.valueOf(qty));
		d.setTotal_cost(String.valueOf(qty * 10000));
		d.setMall_won_cost(String.valueOf(settlement));
		d.setWon_cost(String.valueOf(cost));
		d.setOrder_date(day + " 10:00:00");
		ShopOrderDao.get().SaveOrderCreate(new ArrayList<ShopOrderMstDto>(Arrays.asList(d)), false);
	}

	/**
	 * 통계정보 (StatisticalInfoManager, 일별): 수익 is the settlement less the cost; the summary row (shop name
	 * null) is this month's sales in percent of the same days of the month before; no orders, no rows.
	 */
	@Test
	void salesStatisticsGiveProfitAndMonthComparison() throws Exception {
		LocalDate today = LocalDate.now();
		// Today sells 3 units with a settlement of 27000 and a cost of 15000. The month before
		// sells 2 units with 18000 and 10000.
		sale("S-1", today, 3, 27000, 15000);
		sale("S-2", today.minusMonths(1), 2, 18000, 10000);

		// 2 selects the daily view, and % leaves the other two filters open.
		List<ShopOrderMstDto> rows = ShopOrderDao.get().statisticalInfo(TODAY, TODAY, "2", "%", "%");
		assertEquals(2, rows.size());
		// Profit is the settlement less the cost: 27000 − 15000 = 12000.
		assertEquals("12000", rows.get(0).getProfit());
		assertEquals(null, rows.get(1).getShopnm());
		// Quantity, sale amount and settlement are each 1.5 times the month before's (3/2,
		// 30000/20000, 27000/18000), so the summary row reads 150 for both fields.
		assertEquals(Arrays.asList("150", "150"), Arrays.asList(rows.get(1).getSale_cnt(), rows.get(1).getSale_cost()));

		String empty = today.minusYears(1).format(DateTimeFormatter.BASIC_ISO_DATE);
		// A day a year back has no orders, and it must give no rows at all, not a summary row of
		// zeros.
		assertEquals(0, ShopOrderDao.get().statisticalInfo(empty, empty, "2", "%", "%").size());
	}

	/** A product search saved for all malls (검색조건 저장, 전체) is offered for every scheduler account. */
	@Test
	void searchOptionForAllMallsIsOfferedToEveryAccount() throws Exception {
		SchSearchOptionDTO all = new SchSearchOptionDTO();
		all.setOption_name("전체 신상품");
		// An empty shop code with shopseq 0 saves the option for all malls.
		all.setShopcd("");
		all.setShopseq(0);
		assertEquals(1, ScheduleInfoDao.get().insertSearchOption(all));
		SchSearchOptionDTO other = new SchSearchOptionDTO();
		other.setOption_name("11번가 신상품");
		other.setShopcd("shop0003");
		other.setShopseq(0);
		assertEquals(1, ScheduleInfoDao.get().insertSearchOption(other));

		ScheduleInfoDto account = new ScheduleInfoDto();
		account.setShopcd("shop0055");
		account.setShopseq("1");
		// The account's mall has no option of its own, so only the all-malls option is offered.
		// The other mall's option is left out.
		assertEquals(Arrays.asList("전체 신상품"), ScheduleInfoDao.get().selectSch_search_option(account).stream()
				.map(SchSearchOptionDTO::getOption_name).collect(Collectors.toList()));
	}
}
