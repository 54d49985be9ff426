/*
 * Exercises ShopProductDao against the database with the argument shapes the product screens pass.
 * product() inserts a company product with status "0". atMall() reads that product back by goods
 * code and saves it again with a mall code, account sequence, seller id, mall product number and
 * send status. The tests then read those rows back through the list, count, export, modify and
 * update queries. codes() reduces each row to "goods code@shop code", so one assertion checks a
 * whole ordering. atMall depends on product() having run first for the same code, because it
 * starts from the stored product row.
 */
package com.qualevex.mlink.shop.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.tot.data.dao.ShopOptProdInfoDto;
import com.qualevex.mlink.tot.ui.ScreenTestBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * ShopProductDao on the schema, with the arguments the product screens (상품관리 Product11stManager,
 * the product dialogs, the update screens) pass: what the program saves is read back the way they
 * read it. Each test runs behind the login of a new company (ScreenTestBase).
 */
public class ShopProductDaoRulesTest extends ScreenTestBase {

	private static final ShopProductDao DAO = ShopProductDao.get();

	/** A product of the company as 상품등록 stores it (ShopProductAddDialog sets no other status than its own). */
	private static ShopProductDto product(String code, String name) throws Exception {
		ShopProductDto d = new ShopProductDto();
		d.setCompayny_goods_cd(code);
		d.setGoods_nm(name);
		// Status "0" is what the list query later reports with the status name 정상.
		d.setStatus("0");
		// The insert is relied on to fill prodseq in this DTO: productDialogSavesAreFoundAgain
		// parses it as an int for the option rows.
		DAO.insertProductInfo(d);
		return d;
	}

	/** The product at a mall account, saved the way the mall synchronisations save it. */
	private static ShopProductDto atMall(String code, String shopcd, String shopprodno, String sendstats) throws Exception {
		// Starting from the stored product, not a new DTO, makes the mall row carry the product's
		// own fields.
		ShopProductDto d = DAO.getShopInfOne("COMPAYNY_GOODS_CD", code);
		d.setShopcd(shopcd);
		// Shop sequence "1" together with the mall code is the account pair that the per-account
		// queries below pass as shopcd and shopseq.
		d.setShopseq("1");
		d.setShopuserid("seller1");
		d.setShopprodno(shopprodno);
		d.setSendstats(sendstats);
		// Saved as a one-element list through the insert-or-update call. The returned DTO then
		// carries prodseq and sendseq, which rowsChosenForModifyAreReadBack embeds in its
		// hand-built query.
		DAO.setProductInfoInsertNUpdate(Arrays.asList(d));
		return d;
	}

	private static List<String> codes(List<ShopProductDto> list) {
		// A product row has shop code "0", so it reads "PL-2@0". A row without a shop code reads
		// "UP-2@null", because string concatenation renders null as "null".
		return list.stream().map(d -> d.getCompayny_goods_cd() + "@" + d.getShopcd()).collect(Collectors.toList());
	}

	/**
	 * 전체상품 with 쇼핑 상품 검색 on: one list holds the products (shop code "0", their status name) and then
	 * their copies at the malls; the 전체상품 tab count is the total.
	 */
	@Test
	void productListHoldsProductsThenTheirMallCopies() throws Exception {
		product("PL-1", "텀블러");
		product("PL-2", "머그컵");
		atMall("PL-1", "shop0055", "NV-1", "8000");

		// The trailing 10000 selects the 전체상품 tab, and the tab count below is read under the same
		// key.
		List<ShopProductDto> list = DAO.getShopProductList("", "None", "None", "COMPAYNY_GOODS_CD", "", "", "", 25, 1, 10000);
		assertEquals(Arrays.asList("PL-2@0", "PL-1@0", "PL-1@shop0055"), codes(list));
		// product() never sets a send status, so the "-1" on a product row comes from the list
		// query. The mall copy at index 2 keeps the 8000 its save stored.
		assertEquals("-1", list.get(0).getSendstats());
		assertEquals("정상", list.get(0).getStatus_nm());
		assertEquals("8000", list.get(2).getSendstats());
		// The tab count is 2, not 3: it counts the two products, while the list also adds the one
		// mall copy after them.
		assertEquals("2", DAO.getShopProductTabAllCount("", "None", "None", "COMPAYNY_GOODS_CD", "", "", "").get("10000"));
	}

	/** 상품코드 lines joined with commas find every code; 쇼핑몰 상품코드 finds the product in the 전체상품 list. */
	@Test
	void codesJoinedByCommasAndMallNumbersAreSearched() throws Exception {
		product("SC-1", "텀블러");
		product("SC-2", "머그컵");
		product("SC-3", "쟁반");
		atMall("SC-2", "shop0055", "NV-22", "8000");
		atMall("SC-3", "shop0055", "NV-33", "8000");

		// The comma-joined text "SC-1,SC-3" matches both codes but leaves out SC-2. The
		// mall-number search on this list returns the product row (shop "0") that owns NV-22.
		assertEquals(Arrays.asList("SC-3@0", "SC-1@0"),
				codes(DAO.getShopProductList_OutOfProdinfo("", "None", "None", "COMPAYNY_GOODS_CD", "SC-1,SC-3", "", "", 25, 1, 10000)));
		assertEquals(Arrays.asList("SC-2@0"),
				codes(DAO.getShopProductList_OutOfProdinfo("", "None", "None", "SHOPPRODNO", "NV-22", "", "", 25, 1, 10000)));
		// This query searches the mall copies of account shop0055/1 in tab 8000, so the same
		// number search returns rows carrying the mall code.
		assertEquals(Arrays.asList("SC-3@shop0055", "SC-2@shop0055"),
				codes(DAO.getShopProductInList("", "None", "None", "SHOPPRODNO", "NV-22,NV-33", "", "", 25, 1, "U", "shop0055", "1", 8000)));
	}

	/** 전송대기 (9000) of a mall account lists, counts and exports the products not at that account yet. */
	@Test
	void waitingTabHoldsProductsNotAtTheAccount() throws Exception {
		product("WT-1", "텀블러");
		product("WT-2", "머그컵");
		atMall("WT-1", "shop0055", "NV-1", "8000");
		atMall("WT-2", "shop0075", "CP-2", "8000");

		// In tab 9000 for account shop0055/1, WT-1 already has a row, so only WT-2 is listed. WT-2
		// shows the account's shop code even though its only mall row is at shop0075.
		List<ShopProductDto> waiting = DAO.getShopProductInfoList("", "None", "None", "COMPAYNY_GOODS_CD", "", "", "", 25, 1, "U", "shop0055",
				"1", 9000, false, "");
		assertEquals(Arrays.asList("WT-2@shop0055"), codes(waiting));
		// The per-account tab count must agree with the list: one product under key "9000".
		assertEquals("1", DAO.getShopProductTabCount("", "None", "None", "COMPAYNY_GOODS_CD", "", "", "", "shop0055", "1").get("9000"));
		// The export query takes the same tab and account as the list, so it must return the same
		// single row.
		assertEquals(Arrays.asList("WT-2@shop0055"),
				codes(DAO.getShopProductInfoListForAllExcel("", "None", "None", "COMPAYNY_GOODS_CD", "", "", "", 5000, 1, "shop0055", "1", 9000)));
	}

	/** 판매중 is 8000 (ProductStatus, set by the synchronisations): 종료대기, 수정대기로 이동 and the grid's status name follow it. */
	@Test
	void onSaleProductsEndAndMoveToModify() throws Exception {
		product("OS-1", "텀블러");
		atMall("OS-1", "shop0055", "NV-1", "8000");
		// The compno condition limits the update to this company's mall rows. The end time is
		// written in the '%Y%m%d%H%i%s' text form and set two days ahead.
		sql("UPDATE shopprodin SET saleenddt = DATE_FORMAT(DATE_ADD(NOW(), INTERVAL 2 DAY),'%Y%m%d%H%i%s') WHERE compno = ?", compno());

		// The end list and the account's end-tab count (key "5000") must both see the one row
		// whose end time was just set.
		assertEquals(Arrays.asList("OS-1@shop0055"),
				codes(DAO.getShopProductInEndList("", "None", "None", "COMPAYNY_GOODS_CD", "", "", "", 25, 1, "U", "shop0055", "1", 5000, 7)));
		assertEquals("1", DAO.getShopProductInEndTabShopUserCount("", "None", "COMPAYNY_GOODS_CD", "", "", "", "shop0055", "1", 7).get("5000"));
		// The grid's status name comes from the PRODUCT_SEND common codes, so code 8000 must map
		// to 판매중.
		assertEquals("판매중", ShopCommon.getCommonCodeList("PRODUCT_SEND").stream().filter(c -> c.getCode().equals("8000"))
				.map(c -> c.getName()).findAny().orElse(""));

		// Moving by goods code OS-1 touches exactly one mall row.
		assertEquals(1, DAO.setProductInConditionMove("", "None", "None", "COMPAYNY_GOODS_CD", "OS-1", "", ""));
		// With empty filters the in-list returns that only row. Its send status shows the move
		// changed it from 8000 to 7000.
		assertEquals("7000", DAO.getShopProductInList("", "", "", "", "", "", "", 0, 0, "", "", "", 0).get(0).getSendstats());
	}

	/**
	 * 수정대기 rows sent again: the rows of the screen's CTE_PRODLIST query are read back with the tab's status and the
	 * additional information set they were registered with; 롯데온 finds its row by goods code and mall.
	 */
	@Test
	void rowsChosenForModifyAreReadBack() throws Exception {
		product("MF-1", "텀블러");
		product("MF-2", "머그컵");
		ShopProductDto one = atMall("MF-1", "shop0372", "LO-1", "7000");
		atMall("MF-2", "shop0372", "LO-2", "7000");
		// Both mall rows get additional-information set 3, which the modify query reports back in
		// seq.
		sql("UPDATE shopprodin SET addiseq = 3 WHERE compno = ?", compno());

		// The CTE names one row, by MF-1's prodseq, mall number LO-1 and its sendseq, with the
		// literal text 'null' as SEQ. Only MF-1 is therefore read back, even though MF-2 is in the
		// same status and mall.
		String query = "WITH CTE_PRODLIST AS( SELECT '" + one.getProdseq() + "' AS PRODSEQ,'null' AS SEQ,'LO-1' AS SHOPPRODNO,'" + one.getSendseq()
				+ "' AS SENDSEQ \r\n)";
		List<ShopProductDto> rows = DAO.getShopProductListForModify(query, "shop0372", "1", "7000");
		assertEquals(Arrays.asList("MF-1@shop0372"), codes(rows));
		assertEquals("3", rows.get(0).getSeq());
		// This lookup uses only the goods code and the shop code, and must still find the sendseq
		// that atMall stored.
		assertEquals(one.getSendseq(), String.valueOf(DAO.getShopSaleProductInfo("MF-1", "shop0372").getSendseq()));
	}

	/** 상품등록's options (goods code "" with each option's own) are found by the goods code; a category without the mall's code maps to none. */
	@Test
	void productDialogSavesAreFoundAgain() throws Exception {
		ShopProductDto p = product("OP-1", "반팔 티셔츠");
		List<ShopOptProdInfoDto> options = new ArrayList<ShopOptProdInfoDto>();
		for (String color : new String[] { "빨강", "파랑" }) {
			ShopOptProdInfoDto o = new ShopOptProdInfoDto();
			o.setProdcd("OP-1");
			o.setOptprodcd("OP-1-" + color);
			o.setOptprodnm("색상");
			o.setOptspecdes(color);
			options.add(o);
		}
		// The second argument is the empty goods code, and the last is the parent prodseq. The
		// call returns the number of option rows inserted, here 2.
		assertEquals(2, DAO.insertOptProdInfo(options, "", Integer.parseInt(p.getProdseq())));
		assertEquals(2, DAO.getOptProdInfo("OP-1").size());
		// Deleting by the product code removes every option, so the lookup drops from 2 to 0.
		DAO.deleteOptionInfo("OP-1");
		assertEquals(0, DAO.getOptProdInfo("OP-1").size());

		// The category JSON holds one entry per mall. getCateJson returns the entry whose shopcd
		// matches, or null when no entry does.
		String shopcate = "[{\"shopcd\":\"shop0055\",\"cid\":\"50000001\"}]";
		assertEquals("50000001", DAO.getCateJson(shopcate, "shop0055").getCid());
		assertNull(DAO.getCateJson(shopcate, "shop0075"));

		ShopCatInfDto cate = new ShopCatInfDto();
		cate.setShopcatno("300");
		cate.setShopcatnm("shop0110_주방");
		// The product's shop code decides which mall the category row is stored under, and the
		// direct shopcatinf query filters on that code.
		p.setShopcd("shop0110");
		DAO.Category(cate, p, Arrays.asList("생활", "주방"), "");
		assertEquals("shop0110_주방", ShopDb.value("SELECT shopcatnm FROM shopcatinf WHERE compno = ? AND shopcd = 'shop0110'", compno()));
	}

	/** The update screens' search: codes/categories 포함 (0) or 제외 (1), categories of any level, the end day itself. */
	@Test
	void updateScreenConditionsSelectTheProducts() throws Exception {
		product("UP-1", "텀블러");
		product("UP-2", "머그컵");
		// UP-1 gets a level-1 category, a level-3 category and vendor V1, while UP-2 keeps none,
		// so each filter below can tell the two apart.
		sql("UPDATE shopprodinfo SET class_cd1 = '10', class_cd3 = '100101', partner_id = 'V1' WHERE compno = ? AND compayny_goods_cd = 'UP-1'",
				compno());
		// Today's date in yyyy-MM-dd serves as both start and end. Products inserted moments ago
		// are counted only if the end day itself is included.
		String today = ShopDb.value("SELECT DATE_FORMAT(NOW(),'%Y-%m-%d')");
		Map<String, String> m = new LinkedHashMap<String, String>();
		m.put("dome", "");
		m.put("start_date", today);
		m.put("end_date", today);
		// icode_type 0 keeps only the listed codes, giving a count of 1.
		m.put("icode_type", "0");
		m.put("icode_arr", "UP-1");
		assertEquals("1", DAO.getCountShopProdInfoForUpdate(m));
		// icode_type 1 excludes UP-1, leaving UP-2. Its row has no shop code, so it prints as
		// UP-2@null.
		m.put("icode_type", "1");
		assertEquals(Arrays.asList("UP-2@null"), codes(DAO.getShopProductInfoForUpdate(m, 100, 1)));
		m.put("icode_arr", "");
		// The codes are cleared first, so only the category condition applies. "10" matches UP-1's
		// level-1 category.
		m.put("cid_type", "0");
		m.put("cid_arr", "10");
		assertEquals("1", DAO.getCountShopProdInfoForUpdate(m));
		// The category text is cleared before the vendor condition, so only the vendor filter and
		// the dates decide the count.
		m.put("cid_arr", "");
		m.put("vender_m_code_type", "1");
		m.put("vender_m_code", "V1");
		assertEquals("1", DAO.getCountShopProdInfoForUpdate(m));
	}
}
