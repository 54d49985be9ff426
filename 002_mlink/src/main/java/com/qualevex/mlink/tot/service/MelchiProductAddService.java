/*
 * Supplies one page of the 멸치쇼핑 import to AbstractProductAddService. It posts the list search with
 * the session cookies and the period, then parses the returned HTML table. Each usable row becomes
 * a ProductDTO, with the row's sale state mapped to a send state and a status.
 */
package com.qualevex.mlink.tot.service;

import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.dto.DomemallDTO;
import com.qualevex.mlink.tot.dto.ProductAddProcessDTO;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Imports the products of a 멸치쇼핑 (shop0106) account from the seller center's product list page (login
 * cookies), registered in the period. The list table (#table_style04) gives per row the seller code
 * (column 3), the mall product number (column 4), the name (column 5), the state (column 6) and the price
 * (column 7).
 */
public class MelchiProductAddService extends AbstractProductAddService {
	private static final String URL = "https://scm.smelchi.com/product/register/productList/list";

	@Override
	protected List<ProductDTO> readPage(ProductAddProcessDTO dto, int page, List<DomemallDTO> domemallInfos) throws Exception {
		ShoppingmallDTO shop = dto.getSHOPINFO();
		// The page number is sent as given. Because ignoreHttpErrors is set, an error answer is
		// parsed like any other page rather than throwing.
		Connection.Response response = Jsoup.connect(URL)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")
				.cookies(dto.getCOOKIES()).data("schYn", "Y").data("listType", "list").data("searchDateType", "01")
				.data("searchStartDate", dto.getSTART_DATE()).data("searchEndDate", dto.getEND_DATE()).data("searchListCountType", "01")
				.data("page", String.valueOf(page)).method(Connection.Method.POST).followRedirects(true).ignoreHttpErrors(true).execute();
		Document document = Jsoup.parse(response.body());
		Elements rows = document.select("#table_style04 > tbody > tr");
		List<ProductDTO> result = new ArrayList<>();
		for (Element row : rows) {
			Elements cells = row.select("> td");
			// Rows with fewer than seven cells are skipped, so the indexes up to 6 below always
			// exist.
			if (cells.size() < 7) {
				continue;
			}
			String goodsCd = cells.get(2).text().trim();
			String shopprodno = cells.get(3).text().trim();
			// A row missing either the mall product number or the seller code is dropped, since
			// the seller code keys the master row when the product is saved.
			if (shopprodno.isEmpty() || goodsCd.isEmpty()) {
				continue;
			}
			// Every non-digit is removed, so a shown price of 12,900원 becomes 12900. A cell with
			// no digits gives an empty string.
			String price = cells.get(6).text().replaceAll("[^0-9]", "");
			ProductDTO product = newProduct(shop, shopprodno, goodsCd, cells.get(4).text().trim(), price, "", "", domemallInfos);
			// No registration time is read from the row, so the import time is stored instead.
			product.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());
			String state = cells.get(5).text();
			product.setSaleStatusCd(state);
			// Any state text containing 판매중 or 판매대기 counts as on sale, giving send state 8000 and
			// status 0. Every other state gives 4000 and status 1, and the raw text is kept as the
			// sale status.
			boolean onSale = state.contains("판매중") || state.contains("판매대기");
			product.setSendstats(onSale ? "8000" : "4000");
			product.setStatus(onSale ? "0" : "1");
			result.add(product);
		}
		return result;
	}
}
