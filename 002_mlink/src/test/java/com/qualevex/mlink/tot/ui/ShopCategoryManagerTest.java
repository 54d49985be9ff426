package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualevex.mlink.shop.data.gsshop.IShopCategoryGsShopCommand;

import org.jsoup.Jsoup;
import org.junit.jupiter.api.Test;

/**
 * 쇼핑몰 카테고리 (ShopCategoryManager): a mall's category look-up signs in with the account it is
 * run for.
 */
public class ShopCategoryManagerTest extends ScreenTestBase {

	/** GS SHOP: after a look-up for one account, one for another runs in the other account's session. */
	@Test
	void gsShopLookUpSignsInAsEachAccount() throws Exception {
		String first = "gsa" + compno(), second = "gsb" + compno();
		for (String id : new String[] { first, second }) {
			StandIn.call("https://withgs.gsshop.com/_standin/accounts", "{\"id\":\"" + id + "\",\"password\":\"pw\"}");
			new IShopCategoryGsShopCommand().Login(id, "pw", "shop0007", "");
		}
		assertEquals(second, Jsoup.connect("https://withgs.gsshop.com/prd/prdRegModifyList_M")
				.cookies(IShopCategoryGsShopCommand.getLoginCookie()).get().select("#seller").text());
	}
}
