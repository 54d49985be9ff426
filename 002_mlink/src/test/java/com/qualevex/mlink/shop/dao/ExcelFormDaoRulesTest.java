/*
 * Checks the excel forms and the wholesale change check against the schema, with each test running
 * behind ScreenTestBase's company login. The first two tests write a form the way a screen writes
 * it: one through UserExcelFormDao.initializeExcelForm, the other through raw INSERTs. Each then
 * creates the listing screen, finds the form's row by name with row() and compares cells by header
 * text. The upload test goes on to press 복사 and 삭제 on the same grid and checks the DAO after each
 * press. The last two tests call getModifyProduct with a product list and a WITH clause built the
 * way the dialogs build it, and compare its result with the stored product.
 */
package com.qualevex.mlink.shop.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.shop.domesin.DomesinProductGetDao;
import com.qualevex.mlink.shop.liteOrder.ExcelFormManager;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.ui.ScreenTestBase;
import com.qualevex.mlink.tot.ui.UserExcelFormManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/**
 * The excel forms (엑셀양식) on the schema: a form saved the way its screen saves it is listed back
 * by the screen; and the wholesale change check (DomesinProductGetDao) as its callers read it.
 * The form tables have no company column, so each test names its forms after its company.
 */
public class ExcelFormDaoRulesTest extends ScreenTestBase {

	/**
	 * Scans the grid top to bottom and returns the first row whose cell under the header equals
	 * text, or -1 if none does. Callers use -1 both ways: to prove a form is listed, and after 삭제
	 * to prove it is gone. The call is text.equals(cell), so text must not be null, while a null
	 * cell just fails to match.
	 */
	private static int row(Table grid, String header, String text) {
		for (int r = 0; r < grid.getItemCount(); r++) {
			if (text.equals(cell(grid, r, header))) {
				return r;
			}
		}
		return -1;
	}

	/**
	 * 엑셀양식추가 of the order screens (ExcelFormDetail.okPressed: initializeExcelForm) is listed by
	 * ExcelFormManager, offered by 엑셀저장 (LiteOrderExcelSelectDialog) with its columns.
	 */
	@Test
	void formSavedByOrderScreenIsListed() throws Exception {
		// The name is the only key used later: row() matches it on the grid, and the loop below
		// matches it in the DAO's list, so it has to be unique among all forms in the tables.
		String name = "주문양식" + compno();
		UserExcelFormMasterDto m = new UserExcelFormMasterDto();
		m.setExcelFormName(name);
		m.setUseYN("Y");
		// Top row 2 and the four separators are read back later. gubun4 is empty, so the joined
		// separators are expected to equal only the first three.
		m.setTop_insert_row(2);
		m.setRegistrant("tester");
		m.setGubun1("/");
		m.setGubun2("☞");
		m.setGubun3("EA");
		m.setGubun4("");
		List<UserExcelFormDetailDto> cols = new ArrayList<UserExcelFormDetailDto>();
		// Each array holds colIndex, column name, column value and memo in that order. The
		// two-letter index AB checks that a multi-letter column letter survives the round trip,
		// and the first column's empty memo checks the empty case.
		for (String[] c : new String[][] { { "A", "주문번호", "주문번호", "" }, { "AB", "받는분", "수령자", "메모" } }) {
			UserExcelFormDetailDto d = new UserExcelFormDetailDto();
			d.setColIndex(c[0]);
			d.setExcelColumnName(c[1]);
			d.setExcelColumnValue(c[2]);
			d.setExcelColumnMemo(c[3]);
			cols.add(d);
		}
		// One call stores the master and both columns, and it is expected to return 1 for the
		// whole form rather than one per column.
		assertEquals(1, UserExcelFormDao.get().initializeExcelForm(m, cols));

		ExcelFormManager screen = new ExcelFormManager(shell);
		// create() is called so that the shell and its grid exist before gridWithHeader searches
		// them.
		screen.create();
		Table grid = gridWithHeader(screen.getShell(), "엑셀양식이름");
		int r = row(grid, "엑셀양식이름", name);
		// On failure, the message lists every row so you can see what the screen did show.
		assertTrue(r >= 0, "listed: " + rows(grid));
		assertEquals("Y", cell(grid, r, "사용여부"));
		// 등록일 is compared with today's date in yyyy-MM-dd, so the save and the read must fall on
		// the same day.
		assertEquals(YDMATimeUtil.getCurrentTimeByFreeFormat("yyyy-MM-dd"), cell(grid, r, "등록일"));
		assertEquals("tester", cell(grid, r, "등록자"));
		// The form was never edited, so 수정일 is expected to be empty rather than a date.
		assertEquals("", cell(grid, r, "수정일"));

		UserExcelFormMasterDto used = null;
		// The loop keeps the last form with this name. The form is only found if the DAO's used
		// list includes a form saved with useYN Y.
		for (UserExcelFormMasterDto u : UserExcelFormDao.get().getUserExcelFormMasterUsed()) {
			if (name.equals(u.getExcelFormName())) {
				used = u;
			}
		}
		assertEquals(2, used.getTop_insert_row());
		assertEquals("/☞EA", used.getGubun1() + used.getGubun2() + used.getGubun3() + used.getGubun4());
		// The columns are read by the master's seq. Index 1 being the AB column means they come
		// back in insertion order.
		List<UserExcelFormDetailDto> read = UserExcelFormDao.get().getUserExcelFormDetailByMasterSeq(used.getSeq());
		assertEquals(2, read.size());
		assertEquals("AB", read.get(1).getColIndex());
		assertEquals("받는분", read.get(1).getExcelColumnName());
		assertEquals("수령자", read.get(1).getExcelColumnValue());
		assertEquals("메모", read.get(1).getExcelColumnMemo());
	}

	/**
	 * 엑셀양식설정 of the order upload (UserExcelFormManager): a form as its detail dialog writes it
	 * (UserExcelFormDetail's statements) is listed; 복사 lists a copy with the columns, 삭제 drops it.
	 */
	@Test
	void uploadFormIsListedCopiedAndDeleted() throws Exception {
		String name = "업로드양식" + compno();
		// SEQ is computed inside the INSERT as MAX(SEQ)+1, as the detail dialog's statements do.
		// COALESCE makes it 1 on an empty table. REGISTRATIONDT is the current time in the YD
		// format.
		sql("INSERT INTO EXCELFORMMASTER(SEQ, EXCELFORMNAME, USEYN, REGISTRANT, REGISTRATIONDT) "
				+ "SELECT (SELECT COALESCE(MAX(SEQ), 0) + 1 FROM EXCELFORMMASTER), ?, ?, ?, ?", name, "Y", "테스터",
				YDMATimeUtil.getCurrentTimeByYDFormat());
		// The new master's seq is looked up by name, so the details below are attached to this
		// form only.
		int seq = UserExcelFormDao.get().getMasterSeq(name);
		for (int i = 1; i <= 2; i++) {
			// The two detail rows get names 열1 and 열2 and column indexes 1 and 2. Each row takes
			// its own MAX(SEQ)+1, so they must be inserted one at a time.
			sql("INSERT INTO EXCELFORMDETAIL(SEQ, MASTERSEQ, EXCELCOLUMNNAME, EXCELCOLUMNINDEX, EXCELCOLUMNVALUE, EXCELCOLUMNMEMO) "
					+ "SELECT (SELECT COALESCE(MAX(SEQ), 0) + 1 FROM EXCELFORMDETAIL), ?, ?, ?, ?, ?", seq, "열" + i, i, "ORDER_ID", "");
		}

		// The screen is built with null as its second argument, and create() again makes the grid
		// without opening the dialog.
		UserExcelFormManager screen = new UserExcelFormManager(shell, null);
		screen.create();
		Table grid = gridWithHeader(screen.getShell(), "엑셀양식이름");
		int r = row(grid, "엑셀양식이름", name);
		assertTrue(r >= 0, "listed: " + rows(grid));
		assertEquals("테스터", cell(grid, r, "등록자"));
		assertEquals("", cell(grid, r, "수정일"));

		// 복사 acts on the selected row, so the original form is selected first.
		select(grid, r);
		click(button(screen.getShell(), "복사"));
		// The copy is expected under the original name prefixed with (복사본). The shown messages
		// from ScreenTestBase are appended to help diagnose failures.
		int c = row(grid, "엑셀양식이름", "(복사본)" + name);
		assertTrue(c >= 0, "copy listed: " + rows(grid) + shown);
		// The No. cell holds the copy's master seq. Finding 2 details under that seq proves the
		// columns were copied along with the master.
		int copy = Integer.parseInt(cell(grid, c, "No."));
		assertEquals(2, UserExcelFormDao.get().getExcelFormDetailAll(copy).size());

		select(grid, c);
		// Deleting the copy must drop its row from the grid and its details from the table, while
		// the original stays listed.
		click(button(screen.getShell(), "삭제"));
		assertEquals(-1, row(grid, "엑셀양식이름", "(복사본)" + name), "deleted: " + rows(grid) + shown);
		assertEquals(0, UserExcelFormDao.get().getExcelFormDetailAll(copy).size());
		assertTrue(row(grid, "엑셀양식이름", name) >= 0);
	}

	/**
	 * 수정사항적용 (getModifyProduct, the query as the dialogs build it): a page whose products did not
	 * change gives null, which DomeMallStatusUpdate reports as already applied.
	 */
	@Test
	void unchangedWholesalePageGivesNull() throws Exception {
		ShopProductDto p = new ShopProductDto();
		// The stored product has the same code and name as the item below. shop_cid_info is set to
		// "[]", so this test covers a product that does have a category value.
		p.setCompayny_goods_cd("DM-100");
		p.setGoods_nm("원목 의자");
		p.setShop_cid_info("[]");
		assertEquals(1, ShopProductDao.get().insertProductInfo(p));
		ProductItemDto item = new ProductItemDto();
		item.setIcode("DM-100");
		item.setIname("원목 의자");
		item.setUp_datetime("2026-11-20 10:00:00");
		List<ProductItemDto> items = new ArrayList<ProductItemDto>();
		items.add(item);
		// The query is only the WITH clause, one SELECT per product, carrying the code and the
		// same timestamp as the item's up_datetime as MODIFYID. getModifyProduct is given it
		// together with the items and 0.
		String query = "WITH CTE_PRODLIST AS( SELECT 'DM-100' AS ICODE,'2026-11-20 10:00:00' AS MODIFYID  \r\n)";

		// The name and timestamp both match what is stored, so the expected result is null rather
		// than an empty list.
		assertNull(DomesinProductGetDao.get().getModifyProduct(items, query, 0));

		// Only the name changes. The one item returned must list the new name among its changes.
		item.setIname("원목 의자 2인용");
		List<ProductItemDto> changed = DomesinProductGetDao.get().getModifyProduct(items, query, 0);
		assertEquals(1, changed.size());
		assertTrue(changed.get(0).getChange_list().contains("원목 의자 2인용"));
	}

	/** 수정사항적용 of a stored product without a category mapping (shop_cid_info NULL): its change is still found. */
	@Test
	void changeOfProductWithoutCategoryMappingIsFound() throws Exception {
		// shop_cid_info is never set here, which is the case this test exists for: a product
		// stored without a category mapping.
		ShopProductDto p = new ShopProductDto();
		p.setCompayny_goods_cd("DM-200");
		p.setGoods_nm("원목 식탁");
		assertEquals(1, ShopProductDao.get().insertProductInfo(p));
		ProductItemDto item = new ProductItemDto();
		item.setIcode("DM-200");
		item.setIname("원목 식탁 4인용");
		item.setUp_datetime("2026-11-20 10:00:00");
		List<ProductItemDto> items = new ArrayList<ProductItemDto>();
		items.add(item);
		String query = "WITH CTE_PRODLIST AS( SELECT 'DM-200' AS ICODE,'2026-11-20 10:00:00' AS MODIFYID  \r\n)";

		// The item's name differs from the stored one, so exactly one changed item is expected,
		// listing the new name.
		List<ProductItemDto> changed = DomesinProductGetDao.get().getModifyProduct(items, query, 0);
		assertEquals(1, changed.size());
		assertTrue(changed.get(0).getChange_list().contains("원목 식탁 4인용"));
	}
}
