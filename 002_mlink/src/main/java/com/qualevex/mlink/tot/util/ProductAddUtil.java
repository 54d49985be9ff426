/*
 * Finds each mall's import service through ProductProcessFactory, first to filter the account list
 * and then to run one import. An account whose mall has no service is left out of the list, and
 * addProducts refuses it with a -1 result instead of throwing. Logging in comes before the import
 * and never stops it.
 */
package com.qualevex.mlink.tot.util;

import com.qualevex.mlink.tot.code.MallCode;
import com.qualevex.mlink.tot.dao.ShoppingmallDAO;
import com.qualevex.mlink.tot.dto.ProductAddProcessDTO;
import com.qualevex.mlink.tot.dto.ResultProcessDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;
import com.qualevex.mlink.tot.factory.IProductAddProcess;
import com.qualevex.mlink.tot.factory.ProductProcessFactory;
import com.qualevex.mlink.tot.helper.LoginHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Work of the product import screen (ProductAddDialog): the mall accounts products can be imported
 * from, and one import run for an account.
 */
public class ProductAddUtil {

	/** Accounts of the traded malls that have an import service, by mall and login id. */
	public List<ShoppingmallDTO> getImportableAccounts() {
		// Accounts come grouped in MallCode.getTradeShopList order and, within a mall, in the
		// order the DAO returned; accounts of malls outside that list, or without a service, are
		// dropped.
		List<ShoppingmallDTO> result = new ArrayList<>();
		List<ShoppingmallDTO> accounts = ShoppingmallDAO.get().selectTradingShoppingMallAllData();
		for (String shopCode : MallCode.getTradeShopList()) {
			if (ProductProcessFactory.get().getProductAddObject(shopCode) == null) {
				continue;
			}
			result.addAll(accounts.stream().filter(p -> shopCode.equals(p.getSHOPCD())).collect(Collectors.toList()));
		}
		return result;
	}

	/**
	 * Imports the products of account shop registered from startDate to endDate (yyyy-MM-dd); only the
	 * goods codes in codes when it is not empty. isSimply reads the product list without details.
	 * Returns the result of the mall's import service (counts of master and account rows saved).
	 */
	public ResultProcessDTO addProducts(ShoppingmallDTO shop, String startDate, String endDate, List<String> codes,
			boolean isSimply) throws Exception {
		IProductAddProcess process = ProductProcessFactory.get().getProductAddObject(shop.getSHOPCD());
		if (process == null) {
			return new ResultProcessDTO(-1, "상품추가를 지원하지 않는 쇼핑몰입니다.", 0, 0);
		}
		ProductAddProcessDTO dto = new ProductAddProcessDTO();
		dto.setSHOPINFO(shop);
		dto.setSTART_DATE(startDate);
		dto.setEND_DATE(endDate);
		dto.setIsSimply(isSimply);
		// Login runs before the import; a failed or null login gives an empty cookie map, and the
		// import still runs.
		dto.setCOOKIES(login(shop));
		// A null or empty code list imports the whole date range; otherwise the two-argument
		// addProcess gets only those codes.
		return codes == null || codes.isEmpty() ? process.addProcess(dto) : process.addProcess(dto, codes);
	}

	/** Login cookies of the account's seller site; empty for malls that are reached by API keys only. */
	private Map<String, String> login(ShoppingmallDTO shop) {
		try {
			Map<String, String> cookies = LoginHelper.loginCookie(shop);
			return cookies == null ? new HashMap<>() : cookies;
		} catch (Exception e) {
			e.printStackTrace();
			return new HashMap<>();
		}
	}
}
