/*
 * Posts each row to the shop API in its own request, in list order, marking it insert or update by
 * whether mlinkshopsend already holds its code for this company. A post answered with fail leaves
 * the product unrecorded, so a later run sends it again as an insert.
 */
package com.qualevex.mlink.tot.data.dao;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualevex.mlink.shop.mlink.MLinkCommon;

import org.eclipse.swt.widgets.Shell;

import java.util.List;

/**
 * Sends warehouse products (rows of SabangNetDao.getProdcutListSendToSabangNet without their image
 * column, as 사방넷상품등록 passes them: 0 No, 1 code, 2 name, 3 spec, 4 price, 5 tag price, 6 detail)
 * to the vendor's shop server
 * (MLinkCommon.defaultShopUrl + /API/product.php) and remembers which were sent (mlinkshopsend).
 */
public class MlinkShopDao {

	/** Returns {new products sent, products updated}. */
	public int[] sendProductListToMlinkShop(List<List<String>> rows, boolean ezup, Shell shell) throws Exception {
		int[] result = new int[2];
		String url = MLinkCommon.get().defaultShopUrl.concat("/API/product.php");
		for (List<String> r : rows) {
			String prodcd = DaoSupport.at(r, 1);
			// Checked before posting, so the mode and the counter slot both reflect the state
			// before this send.
			boolean exists = DaoSupport.exists("SELECT prodcd FROM mlinkshopsend WHERE compno = ? AND prodcd = ?", DaoSupport.compno(), prodcd);
			JsonObject item = new JsonObject();
			item.addProperty("compno", DaoSupport.compno());
			item.addProperty("mode", exists ? "update" : "insert");
			item.addProperty("type", ezup ? "EZUP" : "");
			item.addProperty("prodcd", prodcd);
			item.addProperty("prodnm", DaoSupport.at(r, 2));
			item.addProperty("spec", DaoSupport.at(r, 3));
			item.addProperty("price", DaoSupport.at(r, 4));
			item.addProperty("tagprice", DaoSupport.at(r, 5));
			item.addProperty("detail", DaoSupport.at(r, 6));
			JsonArray list = new JsonArray();
			list.add(item);
			JsonObject req = new JsonObject();
			req.add("products", list);
			JsonObject resp = PickupExpressAPIDao.postJson(url, req, null);
			// Only a result of fail, in any letter case, skips recording and counting.
			if (!"fail".equalsIgnoreCase(PickupExpressAPIDao.s(resp, "result"))) {
				DaoSupport.update("INSERT INTO mlinkshopsend (compno, prodcd, senddt) VALUES (?, ?, NOW()) ON DUPLICATE KEY UPDATE senddt = NOW()",
						DaoSupport.compno(), prodcd);
				// Slot 0 counts inserts and slot 1 updates: three rows, two new and one known, all
				// accepted, give {2, 1}.
				result[exists ? 1 : 0]++;
			}
		}
		return result;
	}
}
