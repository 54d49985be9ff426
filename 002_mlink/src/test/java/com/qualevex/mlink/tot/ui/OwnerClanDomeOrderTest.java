/*
 * Runs a whole dome-order cycle. The supplier account and three items are registered with StandIn
 * and the items are saved as shop products. The supplier and LotteOn accounts are set up, and
 * shoppers order the items at LotteOn. On the 주문연동 tab the collected orders are selected and
 * placed by 도매몰주문 and 도매몰일괄주문, then checked in StandIn's supplier state and in ShopOrderDao.
 * Finally a shipment is reported to StandIn, and 도매수집 stores its invoice and courier code on the
 * order.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAProgressBar2;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/**
 * 주문연동 (login type 2) with a 오너클랜 supplier account against the 오너클랜 stand-in (stubs/servers/ownerclan.py): the
 * supplier's items, saved by 상품수신, sell at LotteOn; the shoppers' new orders, collected, are placed there by 도매몰주문
 * (a sold-out item is held back, an order of the shop's own product left), the one left by 도매몰일괄주문, with the supplier's
 * order key stored;
 * 도매수집 brings back the invoice the supplier's staff entered.
 */
public class OwnerClanDomeOrderTest extends LotteOnTestBase {

	/**
	 * Base of the supplier endpoints that StandIn.call posts to and reads from.
	 */
	private static final String OC = "https://auth.ownerclan.com/_standin/";

	@Test
	void domeOrderPlacesTheOrdersAndDomeCollectStoresTheirInvoices() throws Exception {
		String id = "oc" + compno();
		// Item keys carry compno(), so different companies' items do not collide. The four
		// receivers name the four shopper orders.
		String[] keys = { "W" + compno() + "1", "W" + compno() + "2", "W" + compno() + "3" }, receivers = { "김수령", "이수령", "박수령", "최수령" };
		StandIn.call(OC + "accounts", "{\"username\":\"" + id + "\",\"password\":\"pw\"}");
		// The third item is sold out, which later holds back the order for it.
		StandIn.call(OC + "items", "{\"items\":[" + item(keys[0], "available") + "," + item(keys[1], "available") + ","
				+ item(keys[2], "soldout") + "]}");
		List<ProductItemDto> received = new ArrayList<ProductItemDto>();
		for (String key : keys) {
			received.add(supplierProduct(key, "오너 상품 " + key, 5000));
			// setSearch ties each item to the mall code shop0120 used in the account rows below.
			received.get(received.size() - 1).setSearch("shop0120");
		}
		YDMAProgressBar2 console = new YDMAProgressBar2();
		// Returns how many products were saved, which must be all three.
		assertEquals(3, DomesinShopDao.saveShopProdInfoAndLog2("", received, console, 3, "PRD_SAV", "저장"));
		console.close();
		lotteOnAccount();
		ShoppingMallDao dao = new ShoppingMallDao();
		dao.ShoppingMallDetailinsert("shop0120", id, "pw", "오너", "", "", "", "", 0f, "", "사용중", 1, "", "", "오너", "", "N", "", "", "", "",
				true);
		dao.ShoppingMallManagerUpdate("1", "거래중", "shop0120", true, true);
		YDMASessonUtil.setLoginType("2");
		String[] odNo = new String[4], spdNo = new String[3];
		for (int i = 0; i < 4; i++) {
			if (i < 3) spdNo[i] = mallProduct(keys[i], "오너 상품 " + keys[i], 15000);
			// Orders 0 to 2 buy items 0 to 2, with order 0 for quantity 2. Order 3 buys item 0
			// again (i % 3) and is kept for the batch order.
			odNo[i] = shopperOrder(spdNo[i % 3], i == 0 ? 2 : 1, receivers[i]);
		}
		String own = shopperOrder(mallProduct("OWN" + compno(), "자체 상품", 15000), 1, "정수령"); // the shop's own: 오너클랜 doesn't know it

		OrderListUpload11stManager screen = openTab(OrderListUpload11stManager.TITLE, f -> new OrderListUpload11stManager(f, SWT.NONE));
		collectOrders(screen, true, true, false);
		click(button(screen, "조회"));
		Table grid = gridWithHeader(screen, "주문번호");
		assertEquals(5, grid.getItemCount(), shown.toString());
		// Walks the rows from the end and selects every one except order 3.
		for (int r = grid.getItemCount() - 1; r >= 0; r--) {
			if (odNo[3].equals(cell(grid, r, "주문번호"))) continue; // left, for 도매몰일괄주문
			grid.select(r);
		}
		// Every combo that offers 오너클랜 is set to it, wherever the entry sits.
		for (Combo c : widgets(screen, Combo.class)) {
			if (c.indexOf("오너클랜") >= 0) c.select(c.indexOf("오너클랜"));
		}
		// Dialogs that have no 주문하기 button are left untouched.
		Consumer<Shell> order = d -> widgets(d, Button.class).stream().filter(b -> "주문하기".equals(b.getText())).forEach(b -> click(b)); // a refusal has none
		answer(order);
		click(button(screen, "도매몰주문"));
		// A placed order moves to "500", while the shop's own product keeps "100".
		assertEquals("500", stored(odNo[0]).getOrder_status(), shown.toString()); // placed by 도매몰주문
		assertEquals("100", stored(own).getOrder_status());
		answer(order);
		click(button(screen, "도매몰일괄주문"));

		// The supplier holds three placed orders, orders 0, 1 and 3. Order 2's sold-out item is
		// not among them and is checked as "202" below.
		JsonArray placed = JsonParser.parseString(StandIn.call(OC + "state?username=" + id, null)).getAsJsonObject().getAsJsonArray("orders");
		assertEquals(3, placed.size(), shown.toString());
		for (int i = 0; i < 3; i++) {
			JsonObject o = placed.get(i).getAsJsonObject(), p = o.getAsJsonArray("products").get(0).getAsJsonObject();
			// The orders may come back in any sequence, so each is matched to its shopper order by
			// recipient name; n % 3 maps order 3 back to item 0.
			int n = java.util.Arrays.asList(receivers).indexOf(o.getAsJsonObject("recipient").get("name").getAsString());
			assertEquals(keys[n % 3], p.get("itemKey").getAsString());
			assertEquals(n == 0 ? 2 : 1, p.get("quantity").getAsInt());
			// The stored dome order code is the supplier's order key followed by "-1".
			assertEquals(o.get("key").getAsString() + "-1", stored(odNo[n]).getDosinOrder_code());
			assertEquals("500", stored(odNo[n]).getOrder_status());
		}
		assertEquals("202", stored(odNo[2]).getOrder_status()); // 품절: held back

		// the supplier ships the first order; 도매수집 of the placed orders (도매신규)
		String key = stored(odNo[0]).getDosinOrder_code().split("-")[0];
		StandIn.call(OC + "orders", "{\"key\":\"" + key + "\",\"status\":\"shipped\",\"shippingCompanyName\":\"CJ대한통운\",\"trackingNumber\":\"5500"
				+ compno() + "\"}");
		click(button(screen, "조회"));
		click(button(screen, "도매신규"));
		// 도매신규 narrows the grid to the three placed orders.
		assertEquals(3, grid.getItemCount(), shown.toString());
		grid.selectAll();
		click(button(screen, "도매수집"));
		ShopOrderMstDto shipped = stored(odNo[0]);
		assertEquals("5500" + compno(), shipped.getInvoice_no(), shown.toString());
		// The shipped order moves to "402" with its invoice number, while order 1, not shipped,
		// stays at "500".
		assertEquals("402", shipped.getOrder_status());
		assertEquals("500", stored(odNo[1]).getOrder_status());
		assertEquals("0002", shipped.getDelivery_id()); // CJ대한통운 as LotteOn codes it (ds_code: the standard courier name)
	}

	private static String item(String key, String status) {
		return "{\"key\":\"" + key + "\",\"name\":\"오너 상품 " + key + "\",\"price\":5000,\"status\":\"" + status + "\",\"shippingFee\":3000,"
				+ "\"shippingType\":\"prepaid\",\"images\":[\"http://image.example/" + key + ".jpg\"],\"returnable\":true,\"options\":[]}";
	}

	private static ShopOrderMstDto stored(String orderId) throws Exception {
		return ShopOrderDao.get().getShopOrderID(LOTTEON, orderId).get(0);
	}
}
