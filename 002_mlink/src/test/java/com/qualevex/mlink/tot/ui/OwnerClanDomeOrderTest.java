package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/**
 * 주문연동 (login type 2) with a 오너클랜 supplier account against the 오너클랜 stand-in (stubs/servers/ownerclan.py):
 * 도매몰주문 places the confirmed mall orders of the supplier's items there (a sold-out item is held back) and stores the
 * supplier's order key; 도매수집 brings back the invoice the supplier's staff entered.
 */
public class OwnerClanDomeOrderTest extends ScreenTestBase {

	private static final String STANDIN = "https://auth.ownerclan.com/_standin/";

	@Test
	void domeOrderPlacesTheOrdersAndDomeCollectStoresTheirInvoices() throws Exception {
		String id = "oc" + compno(), a = "W" + compno() + "1", b = "W" + compno() + "2", gone = "W" + compno() + "3";
		StandIn.call(STANDIN + "accounts", "{\"username\":\"" + id + "\",\"password\":\"pw\"}");
		StandIn.call(STANDIN + "items", "{\"items\":[" + item(a, "오너 냄비", "available") + "," + item(b, "오너 접시", "available") + ","
				+ item(gone, "오너 국자", "soldout") + "]}");
		ShoppingMallDao dao = new ShoppingMallDao();
		dao.ShoppingMallDetailinsert("shop0120", id, "pw", "오너", "", "", "", "", 0f, "", "사용중", 1, "", "", "오너", "", "N", "", "", "", "",
				true);
		dao.ShoppingMallManagerUpdate("1", "거래중", "shop0120", true, true);
		YDMASessonUtil.setLoginType("2");
		order("A" + compno(), a, 2, "김수령");
		order("B" + compno(), b, 1, "이수령");
		order("C" + compno(), gone, 1, "박수령");

		OrderListUpload11stManager screen = openTab(OrderListUpload11stManager.TITLE, f -> new OrderListUpload11stManager(f, SWT.NONE));
		for (Combo c : widgets(screen, Combo.class)) {
			if (c.indexOf("오너클랜") >= 0) c.select(c.indexOf("오너클랜"));
		}
		click(button(screen, "조회"));
		click(button(screen, "주문확인"));
		Table grid = gridWithHeader(screen, "주문번호");
		assertEquals(3, grid.getItemCount(), shown.toString());
		grid.selectAll();
		answer(d -> click(button(d, "주문하기")));
		click(button(screen, "도매몰주문"));

		JsonArray placed = JsonParser.parseString(StandIn.call(STANDIN + "state?username=" + id, null)).getAsJsonObject().getAsJsonArray("orders");
		assertEquals(2, placed.size(), shown.toString());
		for (int i = 0; i < 2; i++) {
			JsonObject o = placed.get(i).getAsJsonObject(), p = o.getAsJsonArray("products").get(0).getAsJsonObject();
			boolean first = a.equals(p.get("itemKey").getAsString());
			assertEquals(first ? 2 : 1, p.get("quantity").getAsInt());
			assertEquals(first ? "김수령" : "이수령", o.getAsJsonObject("recipient").get("name").getAsString());
			ShopOrderMstDto mine = stored((first ? "A" : "B") + compno());
			assertEquals(o.get("key").getAsString() + "-1", mine.getDosinOrder_code());
			assertEquals("500", mine.getOrder_status());
		}
		assertEquals("202", stored("C" + compno()).getOrder_status()); // 품절: held back

		// the supplier ships the first order; 도매수집 of the placed orders
		String key = stored("A" + compno()).getDosinOrder_code().split("-")[0];
		StandIn.call(STANDIN + "orders", "{\"key\":\"" + key + "\",\"status\":\"shipped\",\"shippingCompanyName\":\"CJ대한통운\",\"trackingNumber\":\"5500"
				+ compno() + "\"}");
		click(button(screen, "조회"));
		click(button(screen, "도매신규"));
		assertEquals(2, grid.getItemCount(), shown.toString());
		grid.selectAll();
		click(button(screen, "도매수집"));
		ShopOrderMstDto shipped = stored("A" + compno());
		assertEquals("5500" + compno(), shipped.getInvoice_no(), shown.toString());
		assertEquals("402", shipped.getOrder_status());
		assertEquals("500", stored("B" + compno()).getOrder_status());
		assertEquals("0002", shipped.getDelivery_id()); // CJ대한통운 as LotteOn codes it (ds_code: the standard courier name)
	}

	private static String item(String key, String name, String status) {
		return "{\"key\":\"" + key + "\",\"name\":\"" + name + "\",\"price\":5000,\"status\":\"" + status + "\",\"shippingFee\":3000,"
				+ "\"shippingType\":\"prepaid\",\"images\":[\"http://image.example/" + key + ".jpg\"],\"returnable\":true,\"options\":[]}";
	}

	/** A LotteOn order of the supplier's item, collected and confirmed (주문확인), as 주문수집 stores it. */
	private static void order(String orderId, String itemKey, int qty, String receiver) throws Exception {
		ShopOrderMstDto d = new ShopOrderMstDto();
		d.setShopid("shop0372");
		d.setShop_userid("lotte1");
		d.setShopseq("1");
		d.setOrder_id(orderId);
		d.setMall_product_id("M-" + orderId);
		d.setP_product_name("오너 상품");
		d.setProduct_name("");
		d.setP_sku_value("");
		d.setCompayny_goods_cd(itemKey);
		d.setGoods_keyword("shop0120");
		d.setOrder_status("201");
		d.setSale_cnt(String.valueOf(qty));
		d.setTotal_cost(String.valueOf(qty * 9000));
		d.setDelv_cost("3000");
		d.setDelivery_method_str2("선결제");
		d.setMall_won_cost("0");
		d.setWon_cost("0");
		d.setUser_name("주문자");
		d.setReceive_name(receiver);
		d.setReceive_cel("010-1234-5678");
		d.setReceive_tel("");
		d.setReceive_zipcode("04524");
		d.setReceive_addr("서울시 중구 세종대로 1 " + receiver);
		d.setDelv_msg("");
		String now = YDMATimeUtil.getCurrentTimeByFreeFormat("yyyy-MM-dd HH:mm:ss");
		d.setOrder_date(now);
		d.setReg_date(now);
		ShopOrderDao.get().SaveOrderCreate(List.of(d), false);
	}

	private static ShopOrderMstDto stored(String orderId) throws Exception {
		return ShopOrderDao.get().getShopOrderID("shop0372", orderId).get(0);
	}
}
