/*
 * Checks the stock arithmetic directly on the DAOs, with no screen. Goods are placed with receive,
 * changed through PickupDao, HousingDao or BaseStockDao, and read back by stockAt, which sums the
 * warehouse quantities of one product. Each test uses its own product code, so the sums of
 * different tests do not mix.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualevex.mlink.tot.data.dao.BaseStockDao;
import com.qualevex.mlink.tot.data.dao.BaseStockDto;
import com.qualevex.mlink.tot.data.dao.HousingDao;
import com.qualevex.mlink.tot.data.dao.PickupDao;
import com.qualevex.mlink.tot.data.dao.PickupDto;
import com.qualevex.mlink.tot.data.dao.SummeryDto;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The stock arithmetic the warehouse jobs rest on: goods put on racks with a received date add to
 * the stock, shipping takes it off, and every undo (출고초기화, removing a placement, a second
 * 재고확정) puts the stock back where it was.
 */
public class StockRulesTest extends ScreenTestBase {

	/**
	 * Sums getWareqty over the product's summary rows for BRAND: all racks when rack is null,
	 * otherwise only rows whose neccd1 equals rack. parseInt throws on a non-numeric quantity.
	 */
	private static int stockAt(String prodcd, String rack) throws Exception {
		int qty = 0;
		for (SummeryDto s : new PickupDao().getSum_warehouseqty(BRAND, prodcd)) {
			if (rack == null || rack.equals(s.getNeccd1())) qty += Integer.parseInt(s.getWareqty());
		}
		return qty;
	}

	/**
	 * Builds a shipping line for supply date 20240401, seq 1, warehouse 1, place A-1-1.
	 * resetSuppwareList below is called with the same date and seq.
	 */
	private static PickupDto taken(String prodcd, int qty) {
		PickupDto d = new PickupDto();
		d.setBrandcd(String.valueOf(BRAND));
		d.setSuppdt("20240401");
		d.setSuppseq("1");
		d.setOrdhseq("H-" + prodcd);
		d.setProdcd(prodcd);
		d.setWarecd("1");
		d.setNeccd1("A");
		d.setNeccd2("1");
		d.setNeccd3("1");
		d.setQty(String.valueOf(qty));
		return d;
	}

	@Test
	void shippingTakesStockAndResetGivesItBack() throws Exception {
		warehouse(1, "본창고");
		product("RU-1", "규칙상품", 1000, 500, 0);
		receive("20240330", "RU-1", 10);
		assertEquals(10, stockAt("RU-1", null));

		PickupDao dao = new PickupDao();
		List<PickupDto> lines = new ArrayList<PickupDto>();
		lines.add(taken("RU-1", 4));
		// Shipping 4 of the 10 received leaves 6.
		dao.setSuppwareInsert(lines);
		assertEquals(6, stockAt("RU-1", null));

		// 출고초기화
		dao.resetSuppwareList(BRAND, "20240401", "1");
		assertEquals(10, stockAt("RU-1", null));
		// A second reset on the same date and seq must leave 10 rather than adding another 4.
		dao.resetSuppwareList(BRAND, "20240401", "1");
		assertEquals(10, stockAt("RU-1", null));
	}

	@Test
	void removingAPlacementTakesItsGoodsOutOfStock() throws Exception {
		warehouse(1, "본창고");
		product("RU-2", "규칙상품 둘", 1000, 500, 0);
		receive("20240330", "RU-2", 7);
		// Two receipts on two dates both land on rack A: 7 + 3 = 10. Deleting the 20240330
		// placement must leave only its 3 from 20240331.
		receive("20240331", "RU-2", 3);
		assertEquals(10, stockAt("RU-2", "A"));
		new HousingDao().deleteRecvWare("20240330", 1, BRAND);
		assertEquals(3, stockAt("RU-2", "A"));
	}

	@Test
	void confirmingACountTwiceLeavesTheStockAtTheCount() throws Exception {
		warehouse(1, "본창고");
		product("RU-3", "규칙상품 셋", 1000, 500, 0);
		receive("20240330", "RU-3", 10);
		BaseStockDao dao = new BaseStockDao();
		List<BaseStockDto> count = new ArrayList<BaseStockDto>();
		// The count line records 8 as the real quantity with the reason 파손, as the readback below
		// confirms.
		count.add(new BaseStockDto("RU-3", "", "", "10", "8", "2", "파손"));
		dao.processBaseStkMstDtlInsert(BRAND, count, "20240331");
		dao.insertBaseStockByDateID(BRAND, "20240331");
		assertEquals(8, stockAt("RU-3", null));
		// Confirming the same date again must leave 8, not 6: the stock is set to the count rather
		// than reduced a second time.
		dao.insertBaseStockByDateID(BRAND, "20240331");
		assertEquals(8, stockAt("RU-3", null));
		// the count line keeps the counted quantity and the reason
		BaseStockDto line = dao.getProdcutListByDate(0, "RU-3", "20240331", BRAND).get(0);
		assertEquals(List.of("8", "파손"), List.of(line.getRealQty(), line.getReason()));
	}
}
