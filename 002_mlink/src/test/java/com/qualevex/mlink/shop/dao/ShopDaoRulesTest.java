package com.qualevex.mlink.shop.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.tot.data.dao.QuestListDto;
import com.qualevex.mlink.tot.data.dao.ShopOptProdInfoDto;
import com.qualevex.mlink.tot.ui.ScreenTestBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The shop-side DAOs on the schema: what a save of the program stores is read back through the
 * list/search the screens use, with the arguments the screens pass. Each test runs behind the
 * login of a new company (ScreenTestBase), so it sees only its own rows.
 */
public class ShopDaoRulesTest extends ScreenTestBase {

	private static ShopProductDto product(String code, String name) throws Exception {
		ShopProductDto d = new ShopProductDto();
		d.setCompayny_goods_cd(code);
		d.setGoods_nm(name);
		assertEquals(1, ShopProductDao.get().insertProductInfo(d));
		return d;
	}

	// ------------------------------------------------------------------ ShopProductDao

	/** 상품등록 (insertProductInfo) then 상품 연동's direct search by 상품명 (ShopProductSyncDetail: GOODS_NM, text). */
	@Test
	void productInsertedIsFoundByNameSearch() throws Exception {
		ShopProductDto saved = product("SP-100", "스텐 텀블러 500ml");
		product("SP-200", "유리 머그컵");
		assertFalse(saved.getProdseq() == null || saved.getProdseq().isEmpty(), "insertProductInfo gives the new prodseq");

		List<ShopProductDto> found = ShopProductDao.get().getShopInfoList("GOODS_NM", "텀블러");
		assertEquals(1, found.size());
		assertEquals("SP-100", found.get(0).getCompayny_goods_cd());
		assertEquals("스텐 텀블러 500ml", found.get(0).getGoods_nm());
		assertEquals(saved.getProdseq(), found.get(0).getProdseq());
	}

	// ------------------------------------------------------------------ ShopOptionProductInfoDao

	/** Options stored with a product (insertOptProdInfo) are the ones the product dialog reads by prodseq. */
	@Test
	void optionsStoredWithProductAreReadByProdseq() throws Exception {
		ShopProductDto p = product("OP-100", "반팔 티셔츠");
		List<ShopOptProdInfoDto> options = new ArrayList<ShopOptProdInfoDto>();
		for (String name : new String[] { "블랙/M", "화이트/L" }) {
			ShopOptProdInfoDto o = new ShopOptProdInfoDto();
			o.setOptprodcd("OP-100-" + name.charAt(0));
			o.setOptprodnm(name);
			o.setOptaddamt("1000");
			o.setOptea(5);
			options.add(o);
		}
		assertEquals(2, ShopProductDao.get().insertOptProdInfo(options, "OP-100", Integer.parseInt(p.getProdseq())));

		List<ShopProductOptionDto> read = ShopOptionProductInfoDao.get().getShopOptProdInfoListByProdseq(p.getProdseq());
		assertEquals(2, read.size());
		assertEquals("블랙/M", read.get(0).getOptprodnm());
		assertEquals("화이트/L", read.get(1).getOptprodnm());
		assertEquals(1, read.get(0).getSkuseq());
		assertEquals(2, read.get(1).getSkuseq());
		assertEquals("OP-100", read.get(0).getProdcd());
	}

	// ------------------------------------------------------------------ ShopOrderDao

	/** Orders collected (SaveOrUpdate) are found by 주문 검색 as OrderListUpload11stManager.bindData calls it. */
	@Test
	void collectedOrdersAreFoundByReceiverInPeriod() throws Exception {
		List<ShopOrderMstDto> lines = new ArrayList<ShopOrderMstDto>();
		String[][] rows = { { "A-1", "김영희", "2026-11-20 10:15:00" }, { "A-2", "박철수", "2026-11-20 16:40:00" },
				{ "A-3", "김영희", "2026-11-25 09:00:00" } };
		for (String[] r : rows) {
			ShopOrderMstDto d = new ShopOrderMstDto();
			d.setShopid("shop0055");
			d.setShop_userid("seller1");
			d.setShopseq("1");
			d.setOrder_id(r[0]);
			d.setMall_product_id("M-" + r[0]);
			d.setOrder_status("100");
			d.setP_product_name("텀블러");
			d.setSale_cnt("1");
			d.setReceive_name(r[1]);
			d.setOrder_date(r[2]);
			d.setReg_date(r[2]);
			lines.add(d);
		}
		ShopOrderDao.get().SaveOrUpdate(lines);

		// 2026-11-20 00:00 .. 2026-11-20 23:59, 부분일치, 수령자명, 주문일
		List<ShopOrderMstDto> found = ShopOrderDao.get().getShopOrderList("202611200000", "202611202359", "영희", "부분일치", "RECEIVE_NAME",
				"ORDER_DATE");
		assertEquals(1, found.size());
		assertEquals("A-1", found.get(0).getOrder_id());
		assertEquals("김영희", found.get(0).getReceive_name());
		assertEquals(lines.get(0).getOrdseq(), found.get(0).getOrdseq());

		// 전체 with no word: every order of the period
		assertEquals(2, ShopOrderDao.get().getShopOrderList("202611200000", "202611202359", "", "부분일치", "", "ORDER_DATE").size());
	}

	// ------------------------------------------------------------------ ShopOrderCSDao

	/** A CS memo added to an order (insertShopordcs) is listed for the order with its state and writer. */
	@Test
	void csMemoIsListedForItsOrder() throws Exception {
		String ordseq = mallOrder("shop0055", "seller1", "CS-1", "100", "텀블러", 1, "김상태");
		String other = mallOrder("shop0055", "seller1", "CS-2", "100", "머그컵", 1, "이다른");
		ShopOrderCSDao.get().insertShopordcs(Integer.parseInt(ordseq), "배송지 변경 요청", "Y");
		ShopOrderCSDao.get().insertShopordcs(Integer.parseInt(other), "다른 주문 메모", "Y");

		List<List<String>> memos = ShopOrderCSDao.get().getShopordcsListByOrdseq(Integer.parseInt(ordseq));
		assertEquals(1, memos.size());
		assertEquals("배송지 변경 요청", memos.get(0).get(1));
		assertEquals("Y", memos.get(0).get(2));
		assertEquals("tester", memos.get(0).get(4));
	}

	// ------------------------------------------------------------------ ShopCommonDao

	/** Products put into folders (replaceShopProdFolders, 폴더 엑셀 업로드) are listed per folder in the folder grid. */
	@Test
	void folderAssignmentsAreListedPerFolder() throws Exception {
		List<ShopProdFolderDto> items = new ArrayList<ShopProdFolderDto>();
		String[][] rows = { { "여름상품", "F-1" }, { "여름상품", "F-2" }, { "겨울상품", "F-3" } };
		for (String[] r : rows) {
			ShopProdFolderDto d = new ShopProdFolderDto();
			d.setFolder(r[0]);
			d.setCompany_goods_cd(r[1]);
			items.add(d);
		}
		assertEquals(3, ShopCommonDao.get().replaceShopProdFolders(items)[1]);

		List<ShopProdFolderDto> grid = ShopCommonDao.get().getShopProdFoldersForGrid();
		assertEquals(2, grid.size());
		assertEquals("겨울상품", grid.get(0).getFolder());
		assertEquals("F-3", grid.get(0).getCompany_goods_cd());
		assertEquals("여름상품", grid.get(1).getFolder());
		assertEquals("F-1, F-2", grid.get(1).getCompany_goods_cd());
	}

	// ------------------------------------------------------------------ ScheduleInfoDao

	/** Accounts chosen for a job (ShoppingMallSchedulerDomeDetail: job 4) are listed back for the job. */
	@Test
	void scheduledAccountsAreListedForTheirJob() throws Exception {
		mallAccount("shop0055", "쿠팡", "coupang-id", "쿠팡1호점");
		ScheduleInfoDao.get().scheduleSetInsertByShopSeq(4, Arrays.asList("1"), Arrays.asList("shop0055"));
		ScheduleInfoDao.get().scheduleSetInsertByShopSeq(5, Arrays.asList("1"), Arrays.asList("shop0055"));

		List<List<String>> sites = ScheduleInfoDao.get().getScheduleSiteByJobcd(Integer.parseInt(compno()), 4);
		assertEquals(1, sites.size());
		List<String> row = sites.get(0);
		assertEquals("4", row.get(0));
		assertEquals("shop0055", row.get(2));
		assertEquals("1", row.get(3));
		assertEquals("coupang-id", row.get(4));
		assertEquals("쿠팡1호점", row.get(5));
	}

	// ------------------------------------------------------------------ WorkMngDao

	/** A registration work saved by the mall services (saveMst + saveDtl) is listed by 작업관리 (search) with its lines. */
	@Test
	void savedWorkIsListedWithItsLines() throws Exception {
		WorkMngDto mst = new WorkMngDto();
		mst.setWorkcd("REG");
		mst.setShopcd("shop0055");
		mst.setShopseq("1");
		mst.setWork_status("W01");
		WorkMngDao.get().saveMst("wg-1", mst);
		WorkMngDetailDto dtl = new WorkMngDetailDto();
		dtl.setSeq("1");
		dtl.setProdseq("77");
		dtl.setStatus("S");
		dtl.setMessage("등록 성공");
		WorkMngDao.get().saveDtl("wg-1", dtl);
		mst.setWork_status("W02");
		mst.setProgress_rate(100);
		WorkMngDao.get().saveMst("wg-1", mst);

		List<WorkMngDto> works = WorkMngDao.get().search();
		assertEquals(1, works.size());
		WorkMngDto w = works.get(0);
		assertEquals("wg-1", w.getWorkgrp());
		assertEquals("REG", w.getWorkcd());
		assertEquals("W02", w.getWork_status());
		assertEquals(100, w.getProgress_rate());
		assertFalse(w.getWork_enddate() == null || w.getWork_enddate().isEmpty(), "a finished work has its end time");
		assertEquals(1, w.getWork_detail().size());
		assertEquals("77", w.getWork_detail().get(0).getProdseq());
		assertEquals("등록 성공", w.getWork_detail().get(0).getMessage());
	}

	// ------------------------------------------------------------------ ShopQuestionDao

	/** An answer template saved (QuestionShoppingMallAddTemplate) is in the template list (QuestionShoppingMallTemplate: all malls). */
	@Test
	void savedAnswerTemplateIsListed() throws Exception {
		ShopQuestionDao.get().qnaTemplateSave("배송 문의", "오늘 출고됩니다.");
		List<QuestListDto> list = ShopQuestionDao.get().getTemplateListByShopcd("");
		assertEquals(1, list.size());
		assertEquals("배송 문의", list.get(0).getTemptitle());
		assertEquals("오늘 출고됩니다.", list.get(0).getTempansws());
		assertTrue(Integer.parseInt(list.get(0).getQnaseq()) > 0, "the template number is kept in qnaseq");
	}
}
