/*
 * Saves a location move through HousingDao the way the move dialog does, then checks the rack
 * totals from PickupDao and the LOC이동 screen's master list and detail grid. The master is saved
 * first and the detail save takes its result, so the two calls keep that order.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.HousingDao;
import com.qualevex.mlink.tot.data.dao.MoveWareDto;
import com.qualevex.mlink.tot.data.dao.PickupDao;
import com.qualevex.mlink.tot.data.dao.SummeryDto;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.junit.jupiter.api.Test;

/** LOC이동: a move saved the way LocationMoveDialog saves it moves the stock and is listed with its lines. */
public class LocationMoveManagerTest extends ScreenTestBase {

	@Test
	void moveTakesStockFromTheOldRackToTheNewOne() throws Exception {
		// Two warehouses, one product and a receipt of 10 units on 20240301 give the move its
		// starting stock.
		warehouse(1, "본창고");
		warehouse(2, "제2창고");
		product("LM-1", "이동상품", 1000, 500, 0);
		receive("20240301", "LM-1", 10);

		// LocationMoveDialog.okPressed: one line per target rack, moveseq -1 = a new move
		MoveWareDto move = new MoveWareDto();
		move.setBrandcd(BRAND);
		move.setMoveseq(-1);
		move.setSeq(1);
		move.setProdcd("LM-1");
		move.setOld_warecd(1);
		move.setOld_neccd1("A");
		move.setOld_neccd2(1);
		move.setOld_neccd3(1);
		move.setNew_warecd(2);
		move.setNew_neccd1("B");
		move.setNew_neccd2(2);
		move.setNew_neccd3(3);
		move.setQty(4);
		List<MoveWareDto> lines = new ArrayList<MoveWareDto>();
		lines.add(move);
		HousingDao dao = new HousingDao();
		// setLocationMoveDtl works on what setLocationMoveMst returns, so the detail lines are
		// written against the master just created.
		dao.setLocationMoveDtl(dao.setLocationMoveMst(lines));

		List<SummeryDto> racks = new PickupDao().getSum_warehouseqty(BRAND, "LM-1");
		// 10 received less 4 moved leaves 6 at warehouse 1 rack A and puts 4 at warehouse 2 rack
		// B.
		assertEquals(2, racks.size());
		assertEquals(List.of("1", "A", "6"), List.of(racks.get(0).getWarecd(), racks.get(0).getNeccd1(), racks.get(0).getWareqty()));
		assertEquals(List.of("2", "B", "4"), List.of(racks.get(1).getWarecd(), racks.get(1).getNeccd1(), racks.get(1).getWareqty()));

		LocationMoveManager screen = openTab(LocationMoveManager.TITLE, f -> new LocationMoveManager(f, SWT.NONE));
		click(button(screen, "전체보기"));
		List<List<String>> rows = rows(screen.table_movemst);
		assertEquals(1, rows.size(), shown.toString());
		String today = YDMATimeUtil.getCurrentTimeByFreeFormat("yyyyMMdd");
		assertEquals(List.of("1", "LM-1"), List.of(rows.get(0).get(2), rows.get(0).get(3)));
		assertEquals("4", rows.get(0).get(10));
		// The list shows the move date with dashes; removing them lets it be compared with today's
		// yyyyMMdd.
		assertEquals(today, rows.get(0).get(1).replace("-", ""));

		select(screen.table_movemst, 0);
		List<List<String>> dtl = rows(screen.tableViewer_movedtl.getGrid());
		// Columns 1 to 9 of the first detail row hold the old warehouse name and rack parts, then
		// the new ones, then the quantity.
		assertEquals(List.of("본창고", "A", "1", "1", "제2창고", "B", "2", "3", "4"), dtl.get(0).subList(1, 10));
	}
}
