/*
 * Collects new orders. It reads every page of the seller order list through
 * SeventyTwoOrderSearchCommand.read, using the first row's account and no status filter. It keeps
 * only rows whose mapped status is 100 and that ShopOrderDao.isOrdered reports as not yet stored
 * for the row's shopid.
 */
package com.qualevex.mlink.shop.data.SeventyTwo;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 72마켓 신규 주문 수집 (command 100). Reads the seller order list like SeventyTwoOrderSearchCommand
 * and keeps the rows still in the new/paid state (100) that are not stored yet.
 */
public class SeventyTwoOrderNewCommand extends IShopOrderSeventyTwoCommand implements IShopCommonLogin {

	private static IShopOrderCommand instance = new SeventyTwoOrderNewCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private SeventyTwoOrderNewCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> ret = new ArrayList<>();
		try {
			for (ShopOrderMstDto dto : SeventyTwoOrderSearchCommand.read(this, param.get(0), "")) {
				if ("100".equals(dto.getOrder_status()) && !ShopOrderDao.get().isOrdered(dto.getOrder_id(), dto.getShopid())) {
					ret.add(dto);
				}
			}
		} catch (Exception e) {
			// Any failure is rethrown with a prefix and only the cause's message. This includes an
			// empty param list, where get(0) fails inside the try.
			throw new Exception("72마켓 신규 주문 수집 중 에러가 발생했습니다. " + e.getMessage());
		}
		return ret;
	}
}
