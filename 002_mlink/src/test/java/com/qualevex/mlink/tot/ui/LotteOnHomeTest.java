package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkShopStateUpdate;

import org.junit.jupiter.api.Test;

/**
 * 홈 tab, mall status of a LotteOn account (the update HomeWorkBackground runs for each account, here without the browser
 * sign-in of 연결): the new orders waiting at the mall are counted.
 */
public class LotteOnHomeTest extends LotteOnTestBase {

	@Test
	void newOrdersAtTheMallAreCounted() throws Exception {
		lotteOnAccount();
		String spdNo = mallProduct("LO-" + compno(), "롯데 텀블러", 15000);
		shopperOrder(spdNo, 1, "김홈");
		shopperOrder(spdNo, 2, "이홈");
		ShoppingMallDetailDto account = ShopCommonDao.get().ShoppingMallDetailList().stream().filter(d -> LOTTEON.equals(d.getShopcd()))
				.findFirst().get();
		assertEquals(2, MLinkShopStateUpdate.get().mallStatusUpdate(false, account).getNeworder());
	}
}
