/*
 * Entry point for the order jobs against the sell malls. Every method ends in run or
 * getContextLite, which pick the mall's command; a missing command or a null result becomes an
 * empty list, so callers never get null. Before a command runs, copyAccount writes the account's
 * login, keys and period onto each order line. getOrderSync2 is the only method that writes to the
 * store: it reads stored orders, asks the mall about them, and saves back only the orders already
 * stored.
 */
package com.qualevex.mlink.shop.mlink;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;
import com.qualevex.mlink.shop.jobLog.JobLogHelper;
import com.qualevex.mlink.shop.jobLog.JobLogService;
import com.qualevex.mlink.tot.common.YDMAProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Order link to the sell malls: collects new orders, confirms them, re-reads the orders of a
 * period to bring the stored ones up to date, and collects the orders of one status for the Lite
 * order screens. Each call picks the mall's order command by shop code and command code
 * (IShopOrderCommand.getContext: "100" new orders, "201" order confirmation, "1000" period search;
 * getContextLite for the Lite screens). A mall without such a command gives an empty list.
 */
public class MLinkOrderConnection {

	/**
	 * Created eagerly, so get always returns the same instance.
	 */
	private static MLinkOrderConnection instance = new MLinkOrderConnection();

	public static MLinkOrderConnection get() {
		return instance;
	}

	private MLinkOrderConnection() {
	}

	/**
	 * New orders of one mall account. dto carries the account (shop id, login, keys), the period
	 * (startDt, endDt) and, for the Lite screens, the status to read (specificStatus).
	 */
	public List<ShopOrderMstDto> getOrderNew(ShopOrderMstDto dto) throws Exception {
		// The account object itself is the one-element parameter for new orders; copyAccount skips
		// it because the order and the account are the same object.
		List<ShopOrderMstDto> orders = run(dto, "100", single(dto));
		for (ShopOrderMstDto order : orders)
			copyAccount(dto, order);
		return orders;
	}

	/** Confirms (발주확인) the given orders of the account at the mall; returns the confirmed orders. */
	public List<ShopOrderMstDto> getOrderConf(ShopOrderMstDto dto, List<ShopOrderMstDto> resultList) throws Exception {
		// An empty or null list returns at once without a call to the mall.
		if (resultList == null || resultList.isEmpty())
			return new ArrayList<ShopOrderMstDto>();
		for (ShopOrderMstDto order : resultList)
			copyAccount(dto, order);
		return run(dto, "201", resultList);
	}

	/**
	 * Reads the account's orders of the period from the mall and updates the stored ones whose
	 * state the mall reports (status, courier, invoice, claims). Returns the orders updated.
	 */
	public List<ShopOrderMstDto> getOrderSync2(ShopOrderMstDto dto, List<ShopOrderMstDto> resultList) throws Exception {
		// the mall's search commands match what the mall reports against the stored orders of the account they are given
		List<ShopOrderMstDto> orders = new ArrayList<ShopOrderMstDto>();
		// Reads every stored order of the period and keeps only those of this shop and login in
		// memory, because the query has no account filter.
		for (ShopOrderMstDto order : ShopOrderDao.get().getShopOrderList(dto.getStartDt(), dto.getEndDt(), "", "", "", "order_date"))
			if (dto.getShopid().equals(order.getShopid()) && dto.getShop_userid().equals(order.getShop_userid())) {
				copyAccount(dto, order);
				orders.add(order);
			}
		// No stored orders means no call to the mall.
		if (orders.isEmpty())
			return orders;
		List<ShopOrderMstDto> found = run(dto, "1000", orders);
		List<ShopOrderMstDto> stored = new ArrayList<ShopOrderMstDto>();
		for (ShopOrderMstDto order : found) {
			// Lines without an order id cannot be matched to the store, so they are dropped.
			if (order.getOrder_id() == null || order.getOrder_id().isEmpty())
				continue;
			// Missing shop ids take the account's, so that isOrdered looks in the right shop.
			if (order.getShopid() == null || order.getShopid().isEmpty())
				order.setShopid(dto.getShopid());
			// Only orders already stored are kept; an order the mall reports but the store lacks
			// is not inserted here.
			if (ShopOrderDao.get().isOrdered(order.getOrder_id(), order.getShopid())) {
				copyAccount(dto, order);
				stored.add(order);
			}
		}
		if (!stored.isEmpty())
			ShopOrderDao.get().SaveOrUpdate(stored);
		return stored;
	}

	/** Orders of one account and one status for the Lite order screens. */
	public List<ShopOrderMstNewDto> getOrderLite(ShopOrderMstNewDto dto) throws Exception {
		IShopOrderCommand command = IShopOrderCommand.getContextLite(dto.getShopid());
		if (command == null)
			return new ArrayList<ShopOrderMstNewDto>();
		List<ShopOrderMstNewDto> result = command.CompletedLite(dto);
		return result == null ? new ArrayList<ShopOrderMstNewDto>() : result;
	}

	/**
	 * Writes an order job-log row for a processed order, and a progress line on console when one
	 * is given.
	 */
	public void logOrderDetails(YDMAProgressBar console, ShopOrderMstDto dto, String jobType, String result) {
		// A logging failure is printed and swallowed, so the progress line is still written and
		// the caller carries on.
		try {
			JobLogService.get().addLog(JobLogHelper.createJobLogOrder(null, dto, jobType, result, ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (console != null) {
			String option = dto.getP_sku_value();
			// For example, option "Red" gives " | Red", and a null or empty option gives "".
			String optionText = (option != null && !option.isEmpty()) ? (" | " + option) : "";
			// Writes, for example, "     Cup | Red | 2개 | OK".
			console.setValue(String.format("     %s%s | %s개 | %s", dto.getP_product_name(), optionText, dto.getSale_cnt(), result), 0);
		}
	}

	private List<ShopOrderMstDto> run(ShopOrderMstDto dto, String code, List<ShopOrderMstDto> param) throws Exception {
		// The command is chosen by the account's shop id and the code, so every order in param
		// must belong to that shop.
		IShopOrderCommand command = IShopOrderCommand.getContext(dto.getShopid(), code);
		if (command == null)
			return new ArrayList<ShopOrderMstDto>();
		List<ShopOrderMstDto> result = command.Completed(param);
		return result == null ? new ArrayList<ShopOrderMstDto>() : result;
	}

	private static List<ShopOrderMstDto> single(ShopOrderMstDto dto) {
		List<ShopOrderMstDto> list = new ArrayList<ShopOrderMstDto>();
		list.add(dto);
		return list;
	}

	/** The account's login and keys on an order line, for commands that read them from the lines. */
	private static void copyAccount(ShopOrderMstDto account, ShopOrderMstDto order) {
		// Skipped when both are the same object, since copying onto itself changes nothing.
		if (order == account)
			return;
		// An order's own login and shop sequence are kept when present; the password, keys and
		// period below are always overwritten with the account's.
		if (order.getShop_userid() == null || order.getShop_userid().isEmpty())
			order.setShop_userid(account.getShop_userid());
		order.setShopPw(account.getShopPw());
		order.setApikey(account.getApikey());
		order.setAuthkey1(account.getAuthkey1());
		order.setAuthKey2(account.getAuthKey2());
		order.setVendorId(account.getVendorId());
		if (order.getShopseq() == null || order.getShopseq().isEmpty())
			order.setShopseq(account.getShopseq());
		order.setStartDt(account.getStartDt());
		order.setEndDt(account.getEndDt());
		order.setEDITAUTHKEY1(account.getEDITAUTHKEY1());
		order.setEDITAPIKEY(account.getEDITAPIKEY());
	}
}
