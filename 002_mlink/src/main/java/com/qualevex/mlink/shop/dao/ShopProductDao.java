/*
 * Reads and writes the current company's shop product tables: products of the company in
 * shopprodinfo, their copies per mall account in shopprodin, and the options, add-on products,
 * detail texts, notice attributes, categories and per-mall additional information sets that go
 * with them. Every query is built as SQL text in a StringBuffer with a parallel parameter list p.
 * Helpers such as codes, conditions, account and paging append a clause and push its values in the
 * same step, so a clause and its values must always be appended together and in order. Paged lists
 * hand the same block and page to paging and rowno so that row numbers continue across pages.
 * Multi-row writes pass every statement of a list through the one Connection that ShopDb.tx hands
 * to its Work.
 */
package com.qualevex.mlink.shop.dao;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.data.godomall.ShopGodomallAdditionalDto;
import com.qualevex.mlink.shop.data.lotteon.ShopLotteOnAdditionalDto;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.data.dao.NoticeInfoDto;
import com.qualevex.mlink.tot.data.dao.ProductDtlDescDto;
import com.qualevex.mlink.tot.data.dao.ShopAddProdInDto;
import com.qualevex.mlink.tot.data.dao.ShopAddProdInfoDto;
import com.qualevex.mlink.tot.data.dao.ShopOptProdInfoDto;
import com.qualevex.mlink.tot.data.dao.ShopProdInDto;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Products of the company (shopprodinfo, with options shop_optprodinfo, add-on products
 * shopaddprodinfo and detail texts shopprodinremarks) and their copies at the mall accounts
 * (shopprodin, shop_optprodin, shopaddprodin): searches, counts per send status, saves, status
 * moves and deletes; the per-mall additional information sets (stored like ShoppingMallDao does:
 * one table per mall, the set as JSON by field name); product notices and category look-ups.
 *
 * Send status (shopsendstatus, as ProductStatus names them): -1 a product of the company, 9000 waiting
 * to be sent, 8000 on sale, 7000 to modify, 6000/6100 changed by the user, 6200 to register again,
 * 4000 sold out, 3000 sale ended, 2000 deleted, 9100 out of the master.
 */
public class ShopProductDao {
	/**
	 * Eager singleton returned by get(); the methods keep no per-call state in the instance, so
	 * the one object serves every caller.
	 */
	private static ShopProductDao instance = new ShopProductDao();
	/** Status of the 전체상품 tab (ProductStatus.전체상품): no status filter, like 0. */
	private static final int ALL_PRODUCTS = 10000;

	public static ShopProductDao get() {
		return instance;
	}

	/**
	 * getCateJson reads category JSON whose entries may hold keys that ShopCateItem lacks; with
	 * this feature off, such keys are skipped instead of making readValue throw.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	/**
	 * Used only by loadAddi, which turns a JsonObject into the mall's DTO by field name.
	 */
	private static final Gson GSON = new Gson();

	/**
	 * The company number is bound as the first value of nearly every statement, so all reads,
	 * counts, updates and deletes stay within the current company.
	 */
	private static String cmp() {
		return ShopDb.compno();
	}

	/**
	 * Callers call isEmpty and equals on the result without a null check, and bind it where a
	 * column must not receive null.
	 */
	private static String nz(String s) {
		return ShopDb.nz(s);
	}

	/** Product columns shared by shopprodinfo and shopprodin, named as the ShopProductDto properties. */
	static final String[] PROD_COLS = { "compayny_goods_cd", "goods_nm", "goods_nm_en", "goods_nm_pr", "goods_keyword", "goods_search",
			"goods_gubun", "goods_season", "goods_cost", "goods_cost2", "goods_price", "goods_consumer_price", "market_price",
			"goods_remarks", "goods_remarks2", "goods_remarks3", "goods_remarks4", "brand_nm", "maker", "model_nm", "model_no", "origin",
			"origin2", "material", "make_dm", "make_year", "expire_dm", "avlst_dm", "avled_dm", "sex", "adult", "tax_yn", "itype",
			"is_overseas", "islimit", "isreturn", "limit_price", "stock_use_yn", "opt_type", "optionyn", "select_option", "text_option",
			"char_1_nm", "char_1_val", "char_2_nm", "char_2_val", "class_cd1", "class_cd2", "class_cd3", "class_cd4", "class_nm1",
			"shop_cid_info", "delv_type", "delv_cost", "delv_r_cost", "delv_qty", "delivery_qty", "deliv_able_region", "banpum_area",
			"cert", "cert_type", "certno", "cert_agency", "certname", "certmodel", "certdate", "certfield", "issuedate", "importno",
			"exemptiontype", "img_path", "img_path1", "img_path2", "img_path3", "img_path4", "img_path5", "img_path6", "img_path7",
			"img_path8", "img_path9", "img_path10", "img_path11", "img_path12", "img_path13", "img_path14", "img_path15", "img_path16",
			"img_path17", "img_path18", "img_path19", "img_path20", "img_path21", "img_path22", "img_path23", "img_path24", "prop1_cd",
			"prop_edit_yn", "prop_val1", "prop_val2", "prop_val3", "prop_val4", "prop_val5", "prop_val6", "prop_val7", "prop_val8",
			"prop_val9", "prop_val10", "prop_val11", "prop_val12", "prop_val13", "prop_val14", "prop_val15", "prop_val16", "prop_val17",
			"prop_val18", "prop_val19", "prop_val20", "prop_val21", "prop_val22", "prop_val23", "prop_val24", "prop_val25",
			"prop_val26", "prop_val27", "prop_val28", "descrition", "gmcategnm", "excepkeywd", "excepkeywdyn", "prodnmlenyn",
			"partner_id", "dpartner_id", "pack_code_str", "qty", "status", "salestatuscd", "saleenddt", "selfmod_no", "stdprdyn",
			"supply_save_yn", "useyn", "shopmodifycontent", "shopshowprodno" };

	/**
	 * Maps the status codes '0' to '3' to their labels and returns '' for any other value. The
	 * alias sendstats copies shopsendstatus into the DTO property that the screens and saveIn
	 * read.
	 */
	private static final String INFO_SELECT = "SELECT A.*, A.shopsendstatus AS sendstats, CASE A.status WHEN '0' THEN '정상' "
			+ "WHEN '1' THEN '품절' WHEN '2' THEN '단종' WHEN '3' THEN '종료' ELSE '' END AS status_nm ";
	/** The company's products in the product tree: their rows carry shop code "0" (the malls' copies their own). */
	private static final String PARENT_SELECT = INFO_SELECT + ", '0' AS shopcd, '0' AS shopseq, '' AS shopuserid, '' AS shopprodno ";
	/** Rows at the malls: seq is the additional information set the product was registered with; notice is their product's. */
	private static final String IN_SELECT = "SELECT A.*, A.shopsendstatus AS sendstats, A.addiseq AS seq, "
			+ "(SELECT I.notice FROM shopprodinfo I WHERE I.prodseq = A.prodseq) AS notice ";

	// ------------------------------------------------------------------ conditions

	/**
	 * Search conditions of the product screens on alias A (shopprodinfo when info, else shopprodin); the values go to p.
	 * Codes the screens join with commas (상품코드, 쇼핑몰 상품코드: one a line) match any of them; 쇼핑몰 상품코드 on the
	 * company's products matches their copies at the malls.
	 */
	private static void conditions(StringBuffer sql, List<Object> p, boolean info, String dome, String folder, String categ,
			String searchgubun, String searchtxt, String prodFrom, String prodTo) {
		// codes runs first because it can consume the search text. When it has handled a code
		// search it returns "", so inConditions does not add a second condition on the same text.
		searchtxt = codes(sql, p, info, searchgubun, searchtxt);
		ShopCommonDao.inConditions(sql, p, dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);
	}

	/** The 상품코드 / 쇼핑몰 상품코드 search as said at conditions; returns the search text left for the other conditions. */
	private static String codes(StringBuffer sql, List<Object> p, boolean info, String searchgubun, String searchtxt) {
		boolean mall = "SHOPPRODNO".equals(searchgubun);
		// The search is left to inConditions when the search kind is neither code search, when the
		// text is null or empty, or when it holds a single code. The one exception is a
		// mall-number search on company products, which is always handled here because that column
		// lives in shopprodin.
		if (!(mall || "COMPAYNY_GOODS_CD".equals(searchgubun)) || searchtxt == null || searchtxt.isEmpty()
				|| !(searchtxt.contains(",") || (mall && info))) {
			return searchtxt;
		}
		StringBuilder or = new StringBuilder();
		// Example: searchgubun "COMPAYNY_GOODS_CD" and searchtxt "AB1, ,CD2" give
		// "A.compayny_goods_cd LIKE ? OR A.compayny_goods_cd LIKE ?" with the values "%AB1%" and
		// "%CD2%". The blank piece is skipped and adds no placeholder.
		for (String v : searchtxt.split(",")) {
			if (!v.trim().isEmpty()) {
				or.append(or.length() == 0 ? "" : " OR ").append(mall ? "S.shopprodno" : "A.compayny_goods_cd").append(" LIKE ?");
				p.add("%" + v.trim() + "%");
			}
		}
		if (or.length() > 0) {
			// On company products (info) the mall numbers are matched through an EXISTS over their
			// shopprodin copies. On shopprodin itself, replacing "S." with "A." points each term
			// at the row's own shopprodno.
			sql.append(mall && info ? " AND EXISTS (SELECT 1 FROM shopprodin S WHERE S.compno = A.compno AND S.prodseq = A.prodseq AND ("
					+ or + "))\r\n" : " AND (" + or.toString().replace("S.", "A.") + ")\r\n");
		}
		// Returns "" even when every piece was blank and no clause was added, so inConditions then
		// gets no search text at all.
		return "";
	}

	/**
	 * A block of 0 or less adds no LIMIT and returns every row. A page of 1 or less starts at
	 * offset 0. Example: block 20 and page 3 give " LIMIT 20 OFFSET 40".
	 */
	private static void paging(StringBuffer sql, int block, int page) {
		if (block > 0) {
			sql.append(" LIMIT ").append(block).append(" OFFSET ").append(Math.max(0, page - 1) * block);
		}
	}

	/**
	 * Numbers continue from the page's offset: block 20 and page 3 number the rows "41", "42" and
	 * so on. With a block of 0 or less, numbering starts at "1".
	 */
	private static List<ShopProductDto> rowno(List<ShopProductDto> list, int block, int page) {
		int n = Math.max(0, page - 1) * Math.max(0, block);
		for (ShopProductDto d : list) {
			d.setRowno(String.valueOf(++n));
		}
		return list;
	}

	// ------------------------------------------------------------------ products of the company (shopprodinfo)

	/**
	 * Products of the company within the search conditions, by send status (0 = any), one page, followed by
	 * their copies at the malls: with the setting 쇼핑 상품 검색 the product screen takes both from this one
	 * list, the products being the rows of shop code "0".
	 */
	public List<ShopProductDto> getShopProductList(String dome, String folder, String categ, String searchgubun, String searchtxt,
			String prodFrom, String prodTo, int block, int page, int status) throws Exception {
		// First one page of company products, then every mall copy of those products appended
		// after them. The copies are not paged; they are ordered by sendseq. The parameters are
		// the company number followed by one prodseq per product, matching
		// ShopDb.marks(list.size()). The empty check keeps the statement from ending in "IN ()".
		List<ShopProductDto> list = getShopProductListForAllExcel(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo, block, page,
				status);
		if (!list.isEmpty()) {
			List<Object> p = new ArrayList<Object>();
			p.add(cmp());
			for (ShopProductDto d : list) {
				p.add(ShopDb.toInt(d.getProdseq()));
			}
			list.addAll(ShopDb.list(ShopProductDto.class, IN_SELECT + IN_FROM + "WHERE A.compno = ? AND A.prodseq IN ("
					+ ShopDb.marks(list.size()) + ") ORDER BY A.sendseq", p.toArray()));
		}
		return list;
	}

	/** The products of getShopProductList without their copies at the malls. */
	public List<ShopProductDto> getShopProductListForAllExcel(String dome, String folder, String categ, String searchgubun,
			String searchtxt, String prodFrom, String prodTo, int block, int page, int status) throws Exception {
		// An empty filter, so this is exactly the product half of getShopProductList.
		return products("", dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo, block, page, status);
	}

	/** As getShopProductList, products taken out of the master list (9100) left out. */
	public List<ShopProductDto> getShopProductList_OutOfProdinfo(String dome, String folder, String categ, String searchgubun,
			String searchtxt, String prodFrom, String prodTo, int block, int page, int status) throws Exception {
		// IFNULL counts a product without a send status as 0, so such products stay in the list
		// instead of being dropped by the comparison with NULL.
		return products("AND IFNULL(A.shopsendstatus,0) <> 9100 ", dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo, block, page,
				status);
	}

	/** The company's products (shop code "0") within the search conditions and the extra filter, by send status (0 = any), one page. */
	private List<ShopProductDto> products(String filter, String dome, String folder, String categ, String searchgubun, String searchtxt,
			String prodFrom, String prodTo, int block, int page, int status) throws Exception {
		// filter is pasted right after the company clause, so it must start with "AND" and end
		// with a space, as the two callers' values do.
		StringBuffer sql = new StringBuffer(PARENT_SELECT + "FROM shopprodinfo A WHERE A.compno = ? " + filter + "\r\n");
		List<Object> p = new ArrayList<Object>();
		p.add(cmp());
		// Both 0 and ALL_PRODUCTS leave the status open.
		if (status != 0 && status != ALL_PRODUCTS) {
			sql.append(" AND A.shopsendstatus = ?");
			p.add(status);
		}
		conditions(sql, p, true, dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);
		// Newest product first. rowno below still numbers the rows by position on the page.
		sql.append(" ORDER BY A.prodseq DESC");
		paging(sql, block, page);
		return rowno(ShopDb.list(ShopProductDto.class, sql.toString(), p.toArray()), block, page);
	}

	/** Products of the company not yet at the mall account (onlyNew: as the 중복 상품 settings say), for registration there. */
	public List<ShopProductDto> getShopProductInfoList(String dome, String folder, String categ, String searchgubun, String searchtxt,
			String prodFrom, String prodTo, int block, int page, String cmdID, String shopCd, String shopSeq, int status,
			boolean onlyNew) throws Exception {
		// Passes an empty order, which the full overload treats as descending.
		return getShopProductInfoList(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo, block, page, cmdID, shopCd, shopSeq,
				status, onlyNew, "");
	}

	public List<ShopProductDto> getShopProductInfoList(String dome, String folder, String categ, String searchgubun, String searchtxt,
			String prodFrom, String prodTo, int block, int page, String cmdID, String shopCd, String shopSeq, int status,
			boolean onlyNew, String order) throws Exception {
		// INFO_SELECT is used here instead of PARENT_SELECT because the account fields are filled
		// in below. Products out of the master (9100) are never offered for registration.
		StringBuffer sql = new StringBuffer(INFO_SELECT + "FROM shopprodinfo A WHERE A.compno = ? AND IFNULL(A.shopsendstatus,0) <> 9100 \r\n");
		List<Object> p = new ArrayList<Object>();
		p.add(cmp());
		notSent(sql, p, dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo, shopCd, shopSeq, onlyNew);
		// "DESC" in any case, null or empty sorts newest first; any other value sorts by prodseq
		// ascending. The constant "DESC" is the receiver of equalsIgnoreCase, so a null order is
		// safe to test.
		sql.append("DESC".equalsIgnoreCase(order) || order == null || order.isEmpty() ? " ORDER BY A.prodseq DESC" : " ORDER BY A.prodseq");
		paging(sql, block, page);
		List<ShopProductDto> list = rowno(ShopDb.list(ShopProductDto.class, sql.toString(), p.toArray()), block, page);
		// The account's shopping id is read once for the whole page. MAX together with IFNULL
		// yields '' when the account row is missing.
		String userid = ShopDb.value("SELECT IFNULL(MAX(shoppingid),'') FROM shopdtl WHERE compno = ? AND shopcd = ? AND shopseq = ?", cmp(),
				shopCd, shopSeq);
		// Each row is stamped as a not-yet-sent copy at the requested account. Because shopprodno
		// and sendseq are empty, a later saveIn of such a row looks it up by goods code or inserts
		// it, and it stores the status set here.
		for (ShopProductDto d : list) {
			d.setShopcd(shopCd);
			d.setShopseq(shopSeq);
			d.setShopuserid(userid);
			d.setShopprodno("");
			d.setSendseq("");
			d.setSendstats(String.valueOf(status));
		}
		return list;
	}

	/** Conditions of getShopProductInfoList on shopprodinfo A: the search, and at a mall account the products not sent there. */
	private static void notSent(StringBuffer sql, List<Object> p, String dome, String folder, String categ, String searchgubun,
			String searchtxt, String prodFrom, String prodTo, String shopCd, String shopSeq, boolean onlyNew) throws Exception {
		// The code search is applied first, as in conditions, and its returned text is what the
		// builder sees.
		searchtxt = codes(sql, p, true, searchgubun, searchtxt);
		if (dome != null && !dome.isEmpty()) {
			p.add(dome);
		}
		if (shopCd != null && !shopCd.isEmpty()) {
			// Only with onlyNew do the system's duplicate-product settings (proddup1 to proddup3)
			// take effect. Otherwise a fresh ShopPreferencesDto is passed, and nz keeps its unset
			// values non-null.
			ShopPreferencesDto conf = onlyNew ? ShopCommonDao.get().getSystemConf() : new ShopPreferencesDto();
			// Unlike the bound values in p, the company number goes into this clause as a quoted
			// literal from ShopCommonDao.quoted. The account's group condition comes from
			// ShopSqlBuilder.buildShopGrpSql.
			ShopSqlBuilder.appendCommonProddupConditions(sql, ShopCommonDao.quoted(cmp()), shopCd, shopSeq, nz(conf.getProddup1()),
					nz(conf.getProddup2()), nz(conf.getProddup3()), dome, folder, categ, searchgubun, searchtxt,
					ShopSqlBuilder.buildShopGrpSql(shopCd, shopSeq));
		} else {
			// Without a mall account, only the common search conditions are applied and no
			// sent-product filter is added.
			ShopSqlBuilder.appendCommonConditions(sql, ShopCommonDao.quoted(cmp()), dome, folder, categ, searchgubun, searchtxt);
		}
		// The date range applies only when both ends are given; a single date is ignored. BETWEEN
		// includes both ends, compared against insertdt.
		if (prodFrom != null && !prodFrom.isEmpty() && prodTo != null && !prodTo.isEmpty()) {
			sql.append(" AND A.insertdt BETWEEN ? AND ?\r\n");
			p.add(prodFrom);
			p.add(prodTo);
		}
	}

	/** The rows of a tab of the product screen's lower list: the waiting tabs (9000, 6100, 9100) list the company's products. */
	public List<ShopProductDto> getShopProductInfoListForAllExcel(String dome, String folder, String categ, String searchgubun,
			String searchtxt, String prodFrom, String prodTo, int block, int page, String shopCd, String shopSeq, int status)
			throws Exception {
		// The waiting tabs list company products not yet at the account, through
		// getShopProductInfoList with command "U" and no duplicate settings. Every other tab lists
		// the shopprodin rows of that status.
		if (status == 9000 || status == 6100 || status == 9100) {
			return getShopProductInfoList(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo, block, page, "U", shopCd, shopSeq,
					status, false);
		}
		return getShopProductInList(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo, block, page, "", shopCd, shopSeq, status);
	}

	/** Count per send status of the company's products within the search conditions; the 전체상품 tab (10000) holds the total. */
	public Map<String, String> getShopProductTabAllCount(String dome, String folder, String categ, String searchgubun, String searchtxt,
			String prodFrom, String prodTo) throws Exception {
		// IFNULL puts products without a status under the key "0", the same way products treats
		// them.
		StringBuffer sql = new StringBuffer("SELECT IFNULL(A.shopsendstatus,0), COUNT(*) FROM shopprodinfo A WHERE A.compno = ? \r\n");
		List<Object> p = new ArrayList<Object>();
		p.add(cmp());
		conditions(sql, p, true, dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);
		sql.append(" GROUP BY IFNULL(A.shopsendstatus,0)");
		Map<String, String> map = countMap(ShopDb.rows(sql.toString(), p.toArray()));
		int all = 0;
		// The total is the sum of every group. Example: {"-1":"5","8000":"3"} gives "10000" = "8".
		for (String n : map.values()) {
			all += ShopDb.toInt(n);
		}
		map.put(String.valueOf(ALL_PRODUCTS), String.valueOf(all));
		return map;
	}

	/**
	 * The first column becomes the key and the second the count. The LinkedHashMap keeps the order
	 * in which the rows came back, and GROUP BY in the callers keeps the keys unique.
	 */
	private static Map<String, String> countMap(List<List<String>> rows) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (List<String> r : rows) {
			map.put(r.get(0), r.get(1));
		}
		return map;
	}

	/**
	 * Count per send status of the products at one mall account (all accounts when shopCd is empty); at an
	 * account 전송대기 (9000) counts the company's products not sent there, the rows getShopProductInfoList lists.
	 */
	public Map<String, String> getShopProductTabCount(String dome, String folder, String categ, String searchgubun, String searchtxt,
			String prodFrom, String prodTo, String shopCd, String shopSeq) throws Exception {
		StringBuffer sql = new StringBuffer("SELECT A.shopsendstatus, COUNT(*) FROM shopprodin A WHERE A.compno = ? \r\n");
		List<Object> p = new ArrayList<Object>();
		p.add(cmp());
		// The account values must enter p before those of conditions, because that is the order in
		// which their clauses are appended.
		account(sql, p, shopCd, shopSeq);
		conditions(sql, p, false, dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);
		sql.append(" GROUP BY A.shopsendstatus");
		Map<String, String> map = countMap(ShopDb.rows(sql.toString(), p.toArray()));
		// At one account, the "9000" entry is replaced by the number of company products not sent
		// there, whatever the shopprodin rows counted under 9000. The count uses the same notSent
		// conditions, with onlyNew false.
		if (shopCd != null && !shopCd.isEmpty()) {
			sql = new StringBuffer("SELECT COUNT(*) FROM shopprodinfo A WHERE A.compno = ? AND IFNULL(A.shopsendstatus,0) <> 9100 \r\n");
			p = new ArrayList<Object>();
			p.add(cmp());
			notSent(sql, p, dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo, shopCd, shopSeq, false);
			map.put("9000", ShopDb.value(sql.toString(), p.toArray()));
		}
		return map;
	}

	/**
	 * shopSeq only narrows the query together with shopCd. A shopSeq given without a shopCd is
	 * ignored, and the query then spans every account.
	 */
	private static void account(StringBuffer sql, List<Object> p, String shopCd, String shopSeq) {
		if (shopCd != null && !shopCd.isEmpty()) {
			sql.append(" AND A.shopcd = ?");
			p.add(shopCd);
			if (shopSeq != null && !shopSeq.isEmpty()) {
				sql.append(" AND A.shopseq = ?");
				p.add(shopSeq);
			}
		}
	}

	/**
	 * Same counts as getShopProductTabCount, with the 9000 override included.
	 */
	public Map<String, String> getShopProductInTabShopUserCount(String dome, String folder, String categ, String searchgubun,
			String searchtxt, String prodFrom, String prodTo, String shopCd, String shopSeq) throws Exception {
		return getShopProductTabCount(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo, shopCd, shopSeq);
	}

	/**
	 * Count per send status of the products at one mall account whose column (STATUS,
	 * SHOPSENDSTATUS ...) holds one of the comma-separated values, with sales (hasSale: the account
	 * has orders of the product, see soldCondition) or without; the action (K/D/S) does not narrow them.
	 */
	public Map<String, String> getShopProductInTabShopUserCount(String column, String values, String shopCd, Integer shopSeq,
			boolean hasSale, String action) throws Exception {
		// The values are split on commas and each is trimmed when bound. An empty or null values
		// string becomes [""], a single placeholder that matches the value ''.
		String[] v = nz(values).split(",");
		// The column name passes through column() before it is pasted into the SQL. hasSale
		// chooses between the order condition and its negation.
		StringBuffer sql = new StringBuffer("SELECT A.shopsendstatus, COUNT(*) FROM shopprodin A WHERE A.compno = ? AND A.shopcd = ? "
				+ "AND A.shopseq = ? AND A." + column(column) + " IN (" + ShopDb.marks(v.length) + ") AND " + (hasSale ? "" : "NOT ")
				+ soldCondition("A") + " GROUP BY A.shopsendstatus");
		List<Object> p = new ArrayList<Object>();
		p.add(cmp());
		p.add(shopCd);
		p.add(String.valueOf(shopSeq));
		for (String x : v) {
			p.add(x.trim());
		}
		return countMap(ShopDb.rows(sql.toString(), p.toArray()));
	}

	/** SQL condition on shopprodin row t: the account has orders (shopordmst) of the product, by mall product number or goods code. */
	public static String soldCondition(String t) {
		// t is pasted into the SQL as a table alias, so only an alias may be passed. An order
		// matches by the mall product number when the row has one, or by the goods code when the
		// row has one. The IFNULL(...) <> '' guards keep rows with empty values from matching
		// orders that have empty values. Example: soldCondition("A") starts "EXISTS (SELECT 1 FROM
		// shopordmst o WHERE o.compno = A.compno AND o.shopid = A.shopcd ...".
		return "EXISTS (SELECT 1 FROM shopordmst o WHERE o.compno = " + t + ".compno AND o.shopid = " + t + ".shopcd AND o.shopseq = " + t
				+ ".shopseq AND ((IFNULL(" + t + ".shopprodno,'') <> '' AND o.mall_product_id = " + t + ".shopprodno) OR (IFNULL(" + t
				+ ".compayny_goods_cd,'') <> '' AND o.compayny_goods_cd = " + t + ".compayny_goods_cd)))";
	}

	/** Products at one mall account whose sale ends within the given number of days ("5000"). */
	public Map<String, String> getShopProductInEndTabShopUserCount(String dome, String folder, String searchgubun, String searchtxt,
			String prodFrom, String prodTo, String shopCd, String shopSeq, int enddate) throws Exception {
		// "5000" is only a map key for this tab and no shopsendstatus value. saleenddt is compared
		// as text against a 14-digit yyyyMMddHHmmss string, so the comparison orders correctly
		// only for end dates stored in that form. Sales that have already ended count too, because
		// the test is <=.
		StringBuffer sql = new StringBuffer("SELECT '5000', COUNT(*) FROM shopprodin A WHERE A.compno = ? AND A.shopsendstatus = 8000 "
				+ "AND IFNULL(A.saleenddt,'') <> '' AND A.saleenddt <= DATE_FORMAT(DATE_ADD(NOW(), INTERVAL ? DAY),'%Y%m%d%H%i%s') ");
		List<Object> p = new ArrayList<Object>();
		p.add(cmp());
		// enddate is bound right after the company number, matching its placeholder, which comes
		// before any that account or conditions append.
		p.add(enddate);
		account(sql, p, shopCd, shopSeq);
		// No category filter is applied to this count.
		conditions(sql, p, false, dome, folder, "", searchgubun, searchtxt, prodFrom, prodTo);
		return countMap(ShopDb.rows(sql.toString(), p.toArray()));
	}

	// ------------------------------------------------------------------ products at the malls (shopprodin)

	private static final String IN_FROM = "FROM shopprodin A ";

	/** Products at the mall accounts within the search conditions, by send status (0 = any), one page. */
	public List<ShopProductDto> getShopProductInList(String dome, String folder, String categ, String searchgubun, String searchtxt,
			String prodFrom, String prodTo, int block, int page, String cmdID, String shopCd, String shopSeq, int status)
			throws Exception {
		// The lower list of the product screen: mall copies, newest sendseq first, within account,
		// status and search.
		StringBuffer sql = new StringBuffer(IN_SELECT + IN_FROM + "WHERE A.compno = ? \r\n");
		List<Object> p = new ArrayList<Object>();
		p.add(cmp());
		if (status != 0 && status != ALL_PRODUCTS) {
			sql.append(" AND A.shopsendstatus = ?");
			p.add(status);
		}
		account(sql, p, shopCd, shopSeq);
		conditions(sql, p, false, dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);
		sql.append(" ORDER BY A.sendseq DESC");
		paging(sql, block, page);
		return rowno(ShopDb.list(ShopProductDto.class, sql.toString(), p.toArray()), block, page);
	}

	/** Products on sale at the mall accounts whose sale ends within enddate days, one page. */
	public List<ShopProductDto> getShopProductInEndList(String dome, String folder, String categ, String searchgubun, String searchtxt,
			String prodFrom, String prodTo, int block, int page, String cmdID, String shopCd, String shopSeq, int status, int enddate)
			throws Exception {
		// Same window as getShopProductInEndTabShopUserCount, sorted by the soonest end date
		// first.
		StringBuffer sql = new StringBuffer(IN_SELECT + IN_FROM + "WHERE A.compno = ? AND A.shopsendstatus = 8000 AND IFNULL(A.saleenddt,'') <> '' "
				+ "AND A.saleenddt <= DATE_FORMAT(DATE_ADD(NOW(), INTERVAL ? DAY),'%Y%m%d%H%i%s') \r\n");
		List<Object> p = new ArrayList<Object>();
		p.add(cmp());
		p.add(enddate);
		account(sql, p, shopCd, shopSeq);
		conditions(sql, p, false, dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);
		sql.append(" ORDER BY A.saleenddt");
		paging(sql, block, page);
		List<ShopProductDto> list = rowno(ShopDb.list(ShopProductDto.class, sql.toString(), p.toArray()), block, page);
		// Each row's sendstats is overwritten with the tab status passed in, in place of the 8000
		// that the query requires.
		for (ShopProductDto d : list) {
			d.setSendstats(String.valueOf(status));
		}
		return list;
	}

	/**
	 * Products at one mall account for the status screen: one page of those at send status status, or
	 * for status 0 of the sold-out/discontinued ones (STATUS 1, 2, 3), with sales (hasSale, see
	 * soldCondition) or without; the rows getShopProductInTabShopUserCount counts.
	 */
	public List<ShopProductDto> getShopProductInList_new(int block, int page, String shopCd, String shopSeq, int status, boolean hasSale,
			String actionType) throws Exception {
		// Unlike the other lists, this one needs shopCd and shopSeq, which are bound directly.
		StringBuffer sql = new StringBuffer(IN_SELECT + IN_FROM + "WHERE A.compno = ? AND A.shopcd = ? AND A.shopseq = ? ");
		List<Object> p = new ArrayList<Object>();
		p.add(cmp());
		p.add(shopCd);
		p.add(shopSeq);
		// For 0 or 10000, the send status is open, and only rows whose STATUS is 1, 2 or 3
		// (labelled 품절, 단종 and 종료 in INFO_SELECT) are listed.
		if (status != 0 && status != ALL_PRODUCTS) {
			sql.append(" AND A.shopsendstatus = ?");
			p.add(status);
		} else {
			sql.append(" AND A.status IN ('1','2','3')");
		}
		// The same sold/unsold split that getShopProductInTabShopUserCount counts, so the tab
		// count and its list agree.
		sql.append(hasSale ? " AND " : " AND NOT ").append(soldCondition("A"));
		sql.append(" ORDER BY A.sendseq");
		paging(sql, block, page);
		return rowno(ShopDb.list(ShopProductDto.class, sql.toString(), p.toArray()), block, page);
	}

	/**
	 * Total for paging the mall product list. A shopSeq of 0 counts every account of the mall.
	 */
	public int getShopProductListForShoppingMallCount(String dome, String folder, String categ, String searchgubun, String searchtxt,
			String prodFrom, String prodTo, int status, String shopCd, int shopSeq) throws Exception {
		StringBuffer sql = new StringBuffer("SELECT COUNT(*) FROM shopprodin A WHERE A.compno = ? ");
		List<Object> p = new ArrayList<Object>();
		p.add(cmp());
		if (status != 0 && status != ALL_PRODUCTS) {
			sql.append(" AND A.shopsendstatus = ?");
			p.add(status);
		}
		// shopSeq 0 becomes "", which account ignores.
		account(sql, p, shopCd, shopSeq == 0 ? "" : String.valueOf(shopSeq));
		conditions(sql, p, false, dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);
		return ShopDb.intValue(sql.toString(), p.toArray());
	}

	public List<ShopProductDto> getShopProductListForShoppingMallExcel(String dome, String folder, String categ, String searchgubun,
			String searchtxt, String prodFrom, String prodTo, int block, int page, int status, String shopCd, int shopSeq)
			throws Exception {
		// Reuses the paged mall list, with shopSeq 0 widened to every account of the mall.
		return getShopProductInList(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo, block, page, "", shopCd,
				shopSeq == 0 ? "" : String.valueOf(shopSeq), status);
	}

	/**
	 * Products at one mall account chosen by the product screen's list query (rows "'..' AS SENDSEQ" of its
	 * CTE_PRODLIST), read again with the send status of the tab they were chosen on.
	 */
	public List<ShopProductDto> getShopProductListForModify(String query, String shopCd, String shopSeq, String sendstatus)
			throws Exception {
		StringBuffer sql = new StringBuffer(IN_SELECT + IN_FROM + "WHERE A.compno = ? ");
		List<Object> p = new ArrayList<Object>();
		p.add(cmp());
		account(sql, p, shopCd, shopSeq);
		List<Object> seqs = new ArrayList<Object>();
		// Only the sendseq values are taken from the query text; the query itself is never run.
		// Example: "... '123' AS SENDSEQ ... '456' AS SENDSEQ ..." gives [123, 456]. The pattern
		// is case-sensitive and needs exactly one space on each side of "AS".
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("'([^']*)' AS SENDSEQ").matcher(nz(query));
		while (m.find()) {
			seqs.add(ShopDb.toInt(m.group(1)));
		}
		// With no match, "IN (NULL)" selects nothing, so the result is an empty list and the SQL
		// stays valid. The ids come after the account values in p, matching the clause order.
		sql.append(" AND A.sendseq IN (").append(seqs.isEmpty() ? "NULL" : ShopDb.marks(seqs.size())).append(") ORDER BY A.sendseq");
		p.addAll(seqs);
		List<ShopProductDto> list = ShopDb.list(ShopProductDto.class, sql.toString(), p.toArray());
		for (ShopProductDto d : list) {
			// An empty sendstatus keeps each row's own status.
			d.setSendstats(nz(sendstatus).isEmpty() ? d.getSendstats() : sendstatus);
		}
		return list;
	}

	/** Goods codes with their mall product numbers at one mall (all malls when shopCd is empty). */
	public List<ShopProductShortDto> getShopProdShortList(String dome, String searchgubun, String searchtxt, String prodFrom, String prodTo,
			String shopCd) throws Exception {
		// A light list for matching goods codes to mall numbers, ordered by code and then account.
		StringBuffer sql = new StringBuffer("SELECT A.compayny_goods_cd, A.shopcd, A.shopseq, A.shopprodno, A.sendseq, "
				+ "A.shopsendstatus AS shopsendstatus FROM shopprodin A WHERE A.compno = ? ");
		List<Object> p = new ArrayList<Object>();
		p.add(cmp());
		// An empty shopSeq means every account of the mall.
		account(sql, p, shopCd, "");
		// The folder is passed as "None", as in the other company-wide lookups; the category is
		// left empty.
		conditions(sql, p, false, dome, "None", "", searchgubun, searchtxt, prodFrom, prodTo);
		sql.append(" ORDER BY A.compayny_goods_cd, A.shopcd, A.shopseq");
		return ShopDb.list(ShopProductShortDto.class, sql.toString(), p.toArray());
	}

	/** Products waiting at a mall account for the scheduler's synchronisation (given status). */
	public List<ShopProductDto> getScheduleSyncProductIn(String shopCd, String shopSeq, int status) throws Exception {
		// Every row of the account at the given status, in sendseq order, with no paging.
		return ShopDb.list(ShopProductDto.class, IN_SELECT + IN_FROM + "WHERE A.compno = ? AND A.shopcd = ? AND A.shopseq = ? "
				+ "AND A.shopsendstatus = ? ORDER BY A.sendseq", cmp(), shopCd, shopSeq, status);
	}

	/**
	 * Products on sale at a mall account that the scheduler deletes: registered more than
	 * excludeDays ago, oldest first, at most qty of them.
	 */
	public List<ShopProductDto> getProductDeleteSchedulerList(String shopCd, String shopSeq, int excludeDays, int qty) throws Exception {
		// Oldest registration first. A qty of 0 or less binds Integer.MAX_VALUE, so no practical
		// limit applies. Example: excludeDays 30 keeps only rows inserted more than 30 days before
		// now.
		return ShopDb.list(ShopProductDto.class, IN_SELECT + IN_FROM + "WHERE A.compno = ? AND A.shopcd = ? AND A.shopseq = ? "
				+ "AND A.shopsendstatus = 8000 AND A.insertdt < DATE_SUB(NOW(), INTERVAL ? DAY) ORDER BY A.insertdt LIMIT ?",
				cmp(), shopCd, shopSeq, excludeDays, qty <= 0 ? Integer.MAX_VALUE : qty);
	}

	/** The product on sale at a mall account with the given mall product number; null when none. */
	public ShopProductDto getProductDeleteSchedulerList(String shopCd, String shopSeq, String shopprodno) throws Exception {
		// Any status except 9000 qualifies. When several rows share the mall number, the newest
		// sendseq is returned.
		return ShopDb.one(ShopProductDto.class, IN_SELECT + IN_FROM + "WHERE A.compno = ? AND A.shopcd = ? AND A.shopseq = ? "
				+ "AND A.shopprodno = ? AND A.shopsendstatus <> 9000 ORDER BY A.sendseq DESC", cmp(), shopCd, shopSeq, shopprodno);
	}

	public int getShopProductInCount() throws Exception {
		return ShopDb.intValue("SELECT COUNT(*) FROM shopprodin WHERE compno = ? AND shopsendstatus = 8000", cmp());
	}

	public int getShopProductInEndCount(int enddate) throws Exception {
		return ShopDb.intValue("SELECT COUNT(*) FROM shopprodin WHERE compno = ? AND shopsendstatus = 8000 AND IFNULL(saleenddt,'') <> '' "
				+ "AND saleenddt <= DATE_FORMAT(DATE_ADD(NOW(), INTERVAL ? DAY),'%Y%m%d%H%i%s')", cmp(), enddate);
	}

	/** Whether the installation holds products of another company. */
	public boolean isShopProductJustOne() throws Exception {
		// True as soon as one shopprodinfo row with a different company number exists.
		return ShopDb.exists("SELECT prodseq FROM shopprodinfo WHERE compno <> ? LIMIT 1", cmp());
	}

	/** Product at a mall by its mall product number (its sendseq). */
	public ShopProdInDto getShopSaleProductInfo(String shopprodno) throws Exception {
		// The newest sendseq wins. A fresh ShopProdInDto stands in for no match, so callers never
		// get null.
		ShopProdInDto d = ShopDb.one(ShopProdInDto.class, "SELECT sendseq FROM shopprodin WHERE compno = ? AND shopprodno = ? "
				+ "ORDER BY sendseq DESC", cmp(), shopprodno);
		return d == null ? new ShopProdInDto() : d;
	}

	/** Product at a mall by its goods code (its sendseq). */
	public ShopProdInDto getShopSaleProductInfo(String goodsCd, String shopcd) throws Exception {
		// Same as the overload above, matched by goods code within one mall code.
		ShopProdInDto d = ShopDb.one(ShopProdInDto.class, "SELECT sendseq FROM shopprodin WHERE compno = ? AND compayny_goods_cd = ? AND shopcd = ? "
				+ "ORDER BY sendseq DESC", cmp(), goodsCd, shopcd);
		return d == null ? new ShopProdInDto() : d;
	}

	// ------------------------------------------------------------------ saves and status moves

	/**
	 * Saves products at the mall accounts: a product with a sendseq, or already at the account with
	 * the same goods code, is updated; otherwise it is inserted (its new sendseq is set).
	 */
	public void setProductInfoInsertNUpdate(final List<ShopProductDto> items) throws Exception {
		// All items go through one connection; the count that run returns is not passed on.
		ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				for (ShopProductDto d : items) {
					saveIn(c, d);
				}
				return items.size();
			}
		});
	}

	/**
	 * The target row is resolved in this order: the DTO's own sendseq when it is neither empty nor
	 * "0"; otherwise the newest row of the same account and goods code; otherwise a new row.
	 * Example: sendseq "" with rows 10 and 14 for that account and code updates row 14.
	 */
	static void saveIn(Connection c, ShopProductDto d) throws Exception {
		String seq = nz(d.getSendseq());
		if (seq.isEmpty() || seq.equals("0")) {
			seq = ShopDb.value(c, "SELECT sendseq FROM shopprodin WHERE compno = ? AND shopcd = ? AND shopseq = ? AND compayny_goods_cd = ? "
					+ "ORDER BY sendseq DESC LIMIT 1", cmp(), nz(d.getShopcd()), nz(d.getShopseq()), nz(d.getCompayny_goods_cd()));
		}
		// An empty send status is stored as 2000.
		String status = nz(d.getSendstats()).isEmpty() ? "2000" : d.getSendstats();
		if (seq.isEmpty()) {
			// The values follow the column list: seven fixed values, then the PROD_COLS properties
			// in the same order, then the user id. insertdt and modifydt are set by NOW().
			ShopDb.update(c, "INSERT INTO shopprodin (compno, prodseq, shopcd, shopseq, shopuserid, shopprodno, shopsendstatus, "
					+ String.join(", ", PROD_COLS) + ", insertid, insertdt, modifydt) VALUES (?, ?, ?, ?, ?, ?, ?, " + ShopDb.marks(PROD_COLS.length)
					+ ", ?, NOW(), NOW())", ShopDb.concat(ShopDb.concat(new Object[] { cmp(), ShopDb.toInt(d.getProdseq()), nz(d.getShopcd()),
							nz(d.getShopseq()), nz(d.getShopuserid()), nz(d.getShopprodno()), ShopDb.toInt(status) }, ShopDb.props(d, PROD_COLS)),
							ShopDb.userId()));
			// LAST_INSERT_ID is read on the same connection c, so it returns the id this insert
			// created. That id is written back to the DTO.
			d.setSendseq(ShopDb.value(c, "SELECT LAST_INSERT_ID()"));
		} else {
			// shopuserid and shopprodno are each bound twice. An empty incoming value keeps the
			// stored one, so a save without a mall number does not erase it. shopsendstatus and
			// all PROD_COLS are always overwritten.
			ShopDb.update(c, "UPDATE shopprodin SET shopuserid = IF(? = '', shopuserid, ?), shopprodno = IF(? = '', shopprodno, ?), "
					+ "shopsendstatus = ?, " + String.join(" = ?, ", PROD_COLS) + " = ?, modifyid = ?, modifydt = NOW() WHERE sendseq = ?",
					ShopDb.concat(ShopDb.concat(new Object[] { nz(d.getShopuserid()), nz(d.getShopuserid()), nz(d.getShopprodno()),
							nz(d.getShopprodno()), ShopDb.toInt(status) }, ShopDb.props(d, PROD_COLS)), ShopDb.userId(), seq));
			d.setSendseq(seq);
		}
	}

	/** Mall product numbers and status of the synchronised products; the count of rows changed. */
	public int setProductInUpdate(final List<ShopProductShortDto> list) throws Exception {
		return ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				int n = 0;
				for (ShopProductShortDto d : list) {
					// A row matches by sendseq or by account plus goods code, so DTOs without a
					// sendseq still find their row. shopprodno is always overwritten, even with
					// ""; an empty status keeps the stored one. n sums what ShopDb.update returns.
					n += ShopDb.update(c, "UPDATE shopprodin SET shopprodno = ?, shopsendstatus = IF(? = '', shopsendstatus, ?), "
							+ "modifydt = NOW() WHERE compno = ? AND (sendseq = ? OR (shopcd = ? AND shopseq = ? AND compayny_goods_cd = ?))",
							nz(d.getShopprodno()), nz(d.getShopsendstatus()), nz(d.getShopsendstatus()), cmp(),
							ShopDb.toInt(d.getSendseq()), nz(d.getShopcd()), nz(d.getShopseq()), nz(d.getCompayny_goods_cd()));
				}
				return n;
			}
		});
	}

	/** Products at the malls within the conditions that the deletion job removes. */
	public List<ShopProductDto> setProductInConditionDelete(String dome, String folder, String categ, String searchgubun,
			String searchtxt, String prodFrom, String prodTo) throws Exception {
		// Only reads the matching rows; nothing is deleted here.
		StringBuffer sql = new StringBuffer(IN_SELECT + IN_FROM + "WHERE A.compno = ? ");
		List<Object> p = new ArrayList<Object>();
		p.add(cmp());
		conditions(sql, p, false, dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);
		return ShopDb.list(ShopProductDto.class, sql.toString(), p.toArray());
	}

	/** Products of the company within the conditions that the deletion job removes. */
	public List<ShopProductDto> setProductInfoConditionDelete(String dome, String searchgubun, String searchtxt, String prodFrom,
			String prodTo) throws Exception {
		// Only reads the matching company products; nothing is deleted here.
		StringBuffer sql = new StringBuffer(INFO_SELECT + "FROM shopprodinfo A WHERE A.compno = ? ");
		List<Object> p = new ArrayList<Object>();
		p.add(cmp());
		conditions(sql, p, true, dome, "None", "", searchgubun, searchtxt, prodFrom, prodTo);
		return ShopDb.list(ShopProductDto.class, sql.toString(), p.toArray());
	}

	public int setProductInDelete(List<ShopProductDto> list) throws Exception {
		// Passes no progress bar.
		return setProductInDelete(null, list);
	}

	/** Deletes the products at the malls (with their options and add-on products); the count deleted. */
	public int setProductInDelete(final YDMAProgressBar console, final List<ShopProductDto> list) throws Exception {
		return ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				int n = 0;
				for (ShopProductDto d : list) {
					// The options and add-on products of a copy are removed by sendseq before the
					// copy row itself.
					ShopDb.update(c, "DELETE FROM shop_optprodin WHERE sendseq = ?", ShopDb.toInt(d.getSendseq()));
					ShopDb.update(c, "DELETE FROM shopaddprodin WHERE sendseq = ?", ShopDb.toInt(d.getSendseq()));
					// Only the shopprodin deletions are counted in n.
					n += ShopDb.update(c, "DELETE FROM shopprodin WHERE compno = ? AND sendseq = ?", cmp(), ShopDb.toInt(d.getSendseq()));
				}
				return n;
			}
		});
	}

	public int setProductInfoDelete(List<ShopProductDto> list) throws Exception {
		return setProductInfoDelete(null, list);
	}

	/** Deletes products of the company with their options, add-on products, detail texts and folders; the count deleted. */
	public int setProductInfoDelete(final YDMAProgressBar console, final List<ShopProductDto> list) throws Exception {
		return ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				int n = 0;
				for (ShopProductDto d : list) {
					// The children go first: options, add-on products and detail texts by prodseq,
					// then folder links by goods code, then the product row. Mall copies in
					// shopprodin are left in place.
					int prodseq = ShopDb.toInt(d.getProdseq());
					ShopDb.update(c, "DELETE FROM shop_optprodinfo WHERE prodseq = ?", prodseq);
					ShopDb.update(c, "DELETE FROM shopaddprodinfo WHERE prodseq = ?", prodseq);
					ShopDb.update(c, "DELETE FROM shopprodinremarks WHERE prodseq = ?", prodseq);
					ShopDb.update(c, "DELETE FROM shopprodfolders WHERE compno = ? AND compayny_goods_cd = ?", cmp(), nz(d.getCompayny_goods_cd()));
					n += ShopDb.update(c, "DELETE FROM shopprodinfo WHERE compno = ? AND prodseq = ?", cmp(), prodseq);
				}
				return n;
			}
		});
	}

	/** Moves the products on sale within the conditions to "to modify" (7000); the count moved. */
	public int setProductInConditionMove(String dome, String folder, String categ, String searchgubun, String searchtxt, String prodFrom,
			String prodTo) throws Exception {
		// Only rows on sale (8000) move to 7000. The search conditions narrow them exactly as in
		// the list queries.
		StringBuffer sql = new StringBuffer("UPDATE shopprodin A SET A.shopsendstatus = 7000, A.modifydt = NOW() WHERE A.compno = ? "
				+ "AND A.shopsendstatus = 8000 ");
		List<Object> p = new ArrayList<Object>();
		p.add(cmp());
		conditions(sql, p, false, dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);
		return ShopDb.update(sql.toString(), p.toArray());
	}

	/** Moves the products on sale whose main image could not be sent (thumbnail error) to "to modify"; the count moved. */
	public int setThumbnailErrorConditionMove() throws Exception {
		// Matches on the stored modify message containing '이미지' or 'thumbnail', and only among
		// rows on sale.
		return ShopDb.update("UPDATE shopprodin SET shopsendstatus = 7000, modifydt = NOW() WHERE compno = ? AND shopsendstatus = 8000 "
				+ "AND (shopmodifycontent LIKE '%이미지%' OR shopmodifycontent LIKE '%thumbnail%')", cmp());
	}

	// ------------------------------------------------------------------ one product of the company

	public int insertProductInfo(ShopProductDto d) throws Exception {
		if (nz(d.getClass_nm1()).isEmpty()) { // 추가 gives the category's id; 상품 상세 reads the category by its full name
			d.setClass_nm1(getFullCategoryName(nz(d.getClass_cd3())));
		}
		// An empty send status stores -1, the status of a company product. The values follow the
		// columns: company number, status, the PROD_COLS properties, then the user id.
		int n = ShopDb.update("INSERT INTO shopprodinfo (compno, shopsendstatus, " + String.join(", ", PROD_COLS)
				+ ", insertid, insertdt, modifydt) VALUES (?, ?, " + ShopDb.marks(PROD_COLS.length) + ", ?, NOW(), NOW())",
				ShopDb.concat(ShopDb.concat(new Object[] { cmp(), ShopDb.toInt(nz(d.getSendstats()).isEmpty() ? "-1" : d.getSendstats()) },
						ShopDb.props(d, PROD_COLS)), ShopDb.userId()));
		// prodseq is read back by goods code with the newest first, so the row just inserted wins
		// even when older rows share the code.
		d.setProdseq(ShopDb.value("SELECT prodseq FROM shopprodinfo WHERE compno = ? AND compayny_goods_cd = ? ORDER BY prodseq DESC",
				cmp(), d.getCompayny_goods_cd()));
		// Returns the insert count; the new prodseq is set on the DTO as well.
		return n;
	}

	public int updateProductInfo(ShopProductDto d) throws Exception {
		// Every PROD_COLS column is overwritten from the DTO; shopsendstatus and the insert fields
		// stay as they are.
		return ShopDb.update("UPDATE shopprodinfo SET " + String.join(" = ?, ", PROD_COLS) + " = ?, modifyid = ?, modifydt = NOW() "
				+ "WHERE compno = ? AND prodseq = ?", ShopDb.concat(ShopDb.props(d, PROD_COLS), ShopDb.userId(), cmp(), ShopDb.toInt(d.getProdseq())));
	}

	/** Deletes the company's product with this goods code; the count deleted. */
	public int setProductDelete(String goodsCd) throws Exception {
		// Removes every company row with this code, but none of its options, add-on products or
		// detail texts.
		return ShopDb.update("DELETE FROM shopprodinfo WHERE compno = ? AND compayny_goods_cd = ?", cmp(), goodsCd);
	}

	/** Product sequence of a goods code (a Long, null when unknown). */
	public Object getInfoProdSeq(String goodsCd) throws Exception {
		// The newest prodseq for the code. An empty result gives null; otherwise it is parsed as a
		// Long.
		String v = ShopDb.value("SELECT prodseq FROM shopprodinfo WHERE compno = ? AND compayny_goods_cd = ? ORDER BY prodseq DESC", cmp(),
				goodsCd);
		return v.isEmpty() ? null : Long.valueOf(v);
	}

	public Long getProdInfoExistYn(String goodsCd) throws Exception {
		// A count, not a flag: 0 when the code is unknown, and more than 1 when it is duplicated.
		return Long.valueOf(ShopDb.intValue("SELECT COUNT(*) FROM shopprodinfo WHERE compno = ? AND compayny_goods_cd = ?", cmp(), goodsCd));
	}

	public Long getOptInfoExistYn(String optCd) throws Exception {
		// Counts the company's options with this option code.
		return Long.valueOf(ShopDb.intValue("SELECT COUNT(*) FROM shop_optprodinfo WHERE compno = ? AND optprodcd = ?", cmp(), optCd));
	}

	/** Number of mall copies of a goods code (a Long). */
	public Object getProdInExistYn(String goodsCd) throws Exception {
		// Copies still waiting to be sent (9000) are not counted.
		return Long.valueOf(ShopDb.intValue("SELECT COUNT(*) FROM shopprodin WHERE compno = ? AND compayny_goods_cd = ? AND shopsendstatus <> 9000",
				cmp(), goodsCd));
	}

	/** Next free goods code with the given prefix (prefix + 6-digit number). */
	public Object getAutoProdCode(String prefix) throws Exception {
		// SUBSTRING is 1-based, so position prefix.length() + 1 is the text after the prefix. The
		// REGEXP keeps only all-digit suffixes. Example: prefix "P" with codes P000041 and P12X
		// gives a maximum of 41, so the result is "P000042".
		String max = ShopDb.value("SELECT MAX(CAST(SUBSTRING(compayny_goods_cd, ?) AS UNSIGNED)) FROM shopprodinfo WHERE compno = ? "
				+ "AND compayny_goods_cd LIKE ? AND SUBSTRING(compayny_goods_cd, ?) REGEXP '^[0-9]+$'", prefix.length() + 1, cmp(),
				prefix + "%", prefix.length() + 1);
		// %06d pads to at least six digits; a number of 1000000 or more is written in full.
		return prefix + String.format("%06d", ShopDb.toInt(max) + 1);
	}

	/** The company's product with a goods code (company number given); an empty product when unknown. */
	public ShopProductDto getShopProductInfo1(String goodsCd, String compno) throws Exception {
		ShopProductDto d = ShopDb.one(ShopProductDto.class, INFO_SELECT + "FROM shopprodinfo A WHERE A.compno = ? AND A.compayny_goods_cd = ?",
				compno == null || compno.isEmpty() ? cmp() : compno, goodsCd);
		if (d == null) {
			d = new ShopProductDto();
			d.setCompno("");
			d.setCompayny_goods_cd("");
		}
		return d;
	}

	/** The company's product with a goods code (wholesale source given or any); an empty product when unknown. */
	public ShopProductDto getShopProductInfoItem(String dome, String goodsCd) throws Exception {
		// goods_keyword is compared with dome, the same column updateConditions filters by dome.
		// An empty dome matches any product with the code.
		ShopProductDto d = ShopDb.one(ShopProductDto.class, INFO_SELECT + "FROM shopprodinfo A WHERE A.compno = ? AND A.compayny_goods_cd = ? "
				+ "AND (? = '' OR A.goods_keyword = ?)", cmp(), goodsCd, nz(dome), nz(dome));
		if (d == null) {
			d = new ShopProductDto();
			d.setCompayny_goods_cd("");
		}
		return d;
	}

	private static String column(String name) {
		// Column names are pasted into SQL, so only identifier characters are let through.
		// "GOODS_NM" passes; null, "goods nm" or "a;b" throw IllegalArgumentException.
		if (name == null || !name.matches("[A-Za-z_][A-Za-z0-9_]*")) {
			throw new IllegalArgumentException("column " + name);
		}
		return name;
	}

	/** The company's product whose column (e.g. COMPAYNY_GOODS_CD, GOODS_NM) equals the value; null when none. */
	public ShopProductDto getShopInfOne(String column, String value) throws Exception {
		// The newest product wins when several match.
		return ShopDb.one(ShopProductDto.class, INFO_SELECT + "FROM shopprodinfo A WHERE A.compno = ? AND A." + column(column) + " = ? "
				+ "ORDER BY A.prodseq DESC", cmp(), value);
	}

	/** The company's products whose column contains the text. */
	public List<ShopProductDto> getShopInfoList(String column, String text) throws Exception {
		// A null or empty text becomes "%%", which matches every non-null value of the column.
		return ShopDb.list(ShopProductDto.class, INFO_SELECT + "FROM shopprodinfo A WHERE A.compno = ? AND A." + column(column) + " LIKE ? "
				+ "ORDER BY A.prodseq DESC", cmp(), "%" + nz(text) + "%");
	}

	// ------------------------------------------------------------------ product update screens (wholesale sources)

	private static boolean given(String v) {
		// null, blank, "A" (case-sensitive), "ALL" in any case and "-1" all mean that no condition
		// is given. "a" therefore counts as a value.
		return v != null && !v.trim().isEmpty() && !v.equals("A") && !v.equalsIgnoreCase("ALL") && !v.equals("-1");
	}

	/**
	 * Conditions of the wholesale product update screen (keys: dome, start_date/end_date (days), cid_type +
	 * cid_arr (categories of any level), icode_type + icode_arr, vender_m_code_type + vender_m_code (type 0
	 * takes the listed ones, 1 leaves them out), min/max_amount, delivery_amount_min/max, q, is_tax,
	 * isreturn, islimit, adult, is_overseas, status); empty values and "A"/"ALL" leave a condition out.
	 */
	private static void updateConditions(StringBuffer sql, List<Object> p, Map<String, String> m) {
		if (given(m.get("dome"))) {
			sql.append(" AND A.goods_keyword = ?");
			p.add(m.get("dome"));
		}
		// Both dates are needed. DATE() drops the time of day, so each end includes its whole day.
		if (given(m.get("start_date")) && given(m.get("end_date"))) {
			sql.append(" AND DATE(A.insertdt) BETWEEN DATE(?) AND DATE(?)");
			p.add(m.get("start_date"));
			p.add(m.get("end_date"));
		}
		// A category id matches any of the four levels. cid_type "1" turns the test into an
		// exclusion, as the other *_type keys do.
		inList(sql, p, m.get("cid_arr"), "1".equals(m.get("cid_type")), "A.class_cd1", "A.class_cd2", "A.class_cd3", "A.class_cd4");
		inList(sql, p, m.get("icode_arr"), "1".equals(m.get("icode_type")), "A.compayny_goods_cd");
		inList(sql, p, m.get("vender_m_code"), "1".equals(m.get("vender_m_code_type")), "A.partner_id");
		// A bound that is zero or negative after ShopDb.toInt is ignored, so "0" means no limit.
		range(sql, p, "A.goods_price", m.get("min_amount"), m.get("max_amount"));
		range(sql, p, "A.delv_cost", m.get("delivery_amount_min"), m.get("delivery_amount_max"));
		range(sql, p, "A.delv_r_cost", m.get("rdelivery_amount_min"), m.get("rdelivery_amount_max"));
		// The same pattern is bound twice, once for the name and once for the search field.
		if (given(m.get("q"))) {
			sql.append(" AND (A.goods_nm LIKE ? OR A.goods_search LIKE ?)");
			p.add("%" + m.get("q") + "%");
			p.add("%" + m.get("q") + "%");
		}
		// Each pair maps a parameter key to the column it must equal; a missing or "ALL" value
		// skips that pair.
		String[][] eq = { { "is_tax", "A.tax_yn" }, { "isreturn", "A.isreturn" }, { "islimit", "A.islimit" }, { "adult", "A.adult" },
				{ "is_overseas", "A.is_overseas" }, { "status", "A.status" }, { "delivery_type", "A.delv_type" } };
		for (String[] e : eq) {
			if (given(m.get(e[0]))) {
				sql.append(" AND ").append(e[1]).append(" = ?");
				p.add(m.get(e[0]));
			}
		}
	}

	private static void inList(StringBuffer sql, List<Object> p, String csv, boolean leaveOut, String... columns) {
		if (!given(csv)) {
			return;
		}
		// Example: csv "C1,C2" over class_cd1 and class_cd2 gives "(IFNULL(A.class_cd1,'') IN (..)
		// OR IFNULL(A.class_cd2,'') IN (..))". The two values are pushed once per column, so p
		// grows by values × columns.
		String[] v = csv.split(",");
		// With leaveOut, the whole OR is negated, and a row is excluded when any column matches.
		// The IFNULL turns NULL into '', so NOT does not drop rows whose column is NULL.
		sql.append(leaveOut ? " AND NOT (" : " AND (");
		for (int i = 0; i < columns.length; i++) {
			sql.append(i == 0 ? "" : " OR ").append("IFNULL(").append(columns[i]).append(",'') IN (").append(ShopDb.marks(v.length)).append(")");
			for (String x : v) {
				p.add(x.trim());
			}
		}
		sql.append(")");
	}

	private static void range(StringBuffer sql, List<Object> p, String column, String min, String max) {
		if (given(min) && ShopDb.toInt(min) > 0) {
			// The CAST makes the comparison numeric whatever the column type: "900" stays below
			// "1000".
			sql.append(" AND CAST(").append(column).append(" AS SIGNED) >= ?");
			p.add(ShopDb.toInt(min));
		}
		if (given(max) && ShopDb.toInt(max) > 0) {
			sql.append(" AND CAST(").append(column).append(" AS SIGNED) <= ?");
			p.add(ShopDb.toInt(max));
		}
	}

	/**
	 * The count is returned as text.
	 */
	public String getCountShopProdInfoForUpdate(Map<String, String> parameters) throws Exception {
		StringBuffer sql = new StringBuffer("SELECT COUNT(*) FROM shopprodinfo A WHERE A.compno = ? ");
		List<Object> p = new ArrayList<Object>();
		p.add(cmp());
		updateConditions(sql, p, parameters);
		return ShopDb.value(sql.toString(), p.toArray());
	}

	/**
	 * Ascending by prodseq and paged, but the rows are not numbered through rowno.
	 */
	public List<ShopProductDto> getShopProductInfoForUpdate(Map<String, String> parameters, int block, int page) throws Exception {
		StringBuffer sql = new StringBuffer(INFO_SELECT + "FROM shopprodinfo A WHERE A.compno = ? ");
		List<Object> p = new ArrayList<Object>();
		p.add(cmp());
		updateConditions(sql, p, parameters);
		sql.append(" ORDER BY A.prodseq");
		paging(sql, block, page);
		return ShopDb.list(ShopProductDto.class, sql.toString(), p.toArray());
	}

	public String getNewCountShopProdInfoForUpdate(String dome, String category, String searchgubun, String searchtxt, String prodFrom,
			String prodTo) throws Exception {
		// Count of the search-based update screen, with the folder passed as "None".
		StringBuffer sql = new StringBuffer("SELECT COUNT(*) FROM shopprodinfo A WHERE A.compno = ? ");
		List<Object> p = new ArrayList<Object>();
		p.add(cmp());
		conditions(sql, p, true, dome, "None", category, searchgubun, searchtxt, prodFrom, prodTo);
		return ShopDb.value(sql.toString(), p.toArray());
	}

	public List<ShopProductDto> getNewShopProductInfoForUpdate(String dome, String category, String searchgubun, String searchtxt,
			String prodFrom, String prodTo) throws Exception {
		// Same rows as the count above, all of them, unpaged.
		StringBuffer sql = new StringBuffer(INFO_SELECT + "FROM shopprodinfo A WHERE A.compno = ? ");
		List<Object> p = new ArrayList<Object>();
		p.add(cmp());
		conditions(sql, p, true, dome, "None", category, searchgubun, searchtxt, prodFrom, prodTo);
		sql.append(" ORDER BY A.prodseq");
		return ShopDb.list(ShopProductDto.class, sql.toString(), p.toArray());
	}

	// ------------------------------------------------------------------ options, add-on products, detail texts

	public List<ShopOptProdInfoDto> getOptProdInfo(String goodsCd) throws Exception {
		// Options are found by goods code (prodcd), not by prodseq, in skuseq order.
		return ShopDb.list(ShopOptProdInfoDto.class, "SELECT * FROM shop_optprodinfo WHERE compno = ? AND prodcd = ? ORDER BY skuseq", cmp(),
				goodsCd);
	}

	/** Stores the options of a product (under the given goods code, else their own, and product sequence); the count stored. */
	public int insertOptProdInfo(final List<ShopOptProdInfoDto> list, final String goodsCd, final int prodseq) throws Exception {
		return ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				int n = 0;
				int sku = 0;
				for (ShopOptProdInfoDto d : list) {
					// Inserts only; options already stored under the product remain.
					n += ShopDb.update(c, "INSERT INTO shop_optprodinfo (compno, prodseq, skuseq, prodcd, optprodcd, optprodnm, optspecdes, "
							+ "optaddamt, optea, optvertstock, optsafestock, optsale, optsaleout, optnotuse, optdelyn, limit_price, barcode, "
							+ "insertid, insertdt) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, NOW())", cmp(), prodseq,
							d.getSkuseq() > 0 ? d.getSkuseq() : ++sku, nz(goodsCd).isEmpty() ? nz(d.getProdcd()) : goodsCd, nz(d.getOptprodcd()),
							nz(d.getOptprodnm()), nz(d.getOptspecdes()), nz(d.getOptaddamt()), d.getOptea(), d.getOptvertstock(), nz(d.getOptsafestock()),
							nz(d.getOptsale()), nz(d.getOptsaleout()), nz(d.getOptnotuse()), nz(d.getOptdelyn()), d.getLimit_price(),
							nz(d.getBarcode()), ShopDb.userId());
				}
				return n;
			}
		});
	}

	/** Deletes the options of the product with this goods code. */
	public void deleteOptionInfo(String goodsCd) throws Exception {
		// Matches by goods code, as getOptProdInfo reads them.
		ShopDb.update("DELETE FROM shop_optprodinfo WHERE compno = ? AND prodcd = ?", cmp(), goodsCd);
	}

	public void deleteOptionInfo2(int prodseq) throws Exception {
		// Matches by product sequence instead.
		ShopDb.update("DELETE FROM shop_optprodinfo WHERE compno = ? AND prodseq = ?", cmp(), prodseq);
	}

	/** Deletes the options of a product at a mall (by sendseq, or by mall product number). */
	public void deleteOptProdIn(String sendseq, String compno, String shopprodno) throws Exception {
		// A null or empty compno means the current company. A row goes when either its sendseq or
		// its mall number matches.
		ShopDb.update("DELETE FROM shop_optprodin WHERE compno = ? AND (sendseq = ? OR shopprodno = ?)",
				compno == null || compno.isEmpty() ? cmp() : compno, ShopDb.toInt(sendseq), nz(shopprodno));
	}

	public List<ShopAddProdInfoDto> getAddProdInfo(String prodseq) throws Exception {
		// prodseq arrives as text and is bound as a number.
		return ShopDb.list(ShopAddProdInfoDto.class, "SELECT * FROM shopaddprodinfo WHERE compno = ? AND prodseq = ? ORDER BY skuseq", cmp(),
				ShopDb.toInt(prodseq));
	}

	public int insertAddProdInfo(final List<ShopAddProdInfoDto> list) throws Exception {
		return ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				int n = 0;
				for (ShopAddProdInfoDto d : list) {
					// prodseq and skuseq are taken from each DTO as given; no sequence is
					// generated.
					n += ShopDb.update(c, "INSERT INTO shopaddprodinfo (compno, prodseq, skuseq, compayny_goods_cd, prod_type1, prod_type2, "
							+ "prod_val1, prod_val2, prod_amt, prod_cnt, user_code, insertid, insertdt) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, NOW())",
							cmp(), d.getProdseq(), d.getSkuseq(), nz(d.getCompayny_goods_cd()), nz(d.getProd_type1()), nz(d.getProd_type2()),
							nz(d.getProd_val1()), nz(d.getProd_val2()), d.getProd_amt(), d.getProd_cnt(), nz(d.getUser_code()), ShopDb.userId());
				}
				return n;
			}
		});
	}

	public void deleteShopaddprodinfo(String prodseq) throws Exception {
		ShopDb.update("DELETE FROM shopaddprodinfo WHERE compno = ? AND prodseq = ?", cmp(), ShopDb.toInt(prodseq));
	}

	/** Add-on products of products at a mall. */
	public void insertAddProdIn(final List<ShopAddProdInDto> list) throws Exception {
		ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				for (ShopAddProdInDto d : list) {
					// sendseq and prodseq arrive as text and are bound as numbers.
					ShopDb.update(c, "INSERT INTO shopaddprodin (compno, sendseq, prodseq, skuseq, shopprodno, shop_prod_code, prod_val1, "
							+ "prod_val2, prod_amt, prod_cnt, user_code, insertid, insertdt) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, NOW())",
							cmp(), ShopDb.toInt(d.getSendseq()), ShopDb.toInt(d.getProdseq()), d.getSkuseq(), nz(d.getShopprodno()),
							nz(d.getShop_prod_code()), nz(d.getProd_val1()), nz(d.getProd_val2()), d.getProd_amt(), d.getProd_cnt(),
							nz(d.getUser_code()), ShopDb.userId());
				}
				return list.size();
			}
		});
	}

	/**
	 * Detail texts (HTML, additional, promotion, translations) of a product per mall account. A product without its own
	 * default (shop "shopB", type 2: received ones, and those added without 임시저장 of 상세설명) gets it from its own texts,
	 * as 추가 stores them (goods_remarks, goods_remarks2, goods_remarks3).
	 */
	public List<ProductDtlDescDto> getDetailDesc(String prodseq) throws Exception {
		// The mall name comes from a LEFT JOIN on shopinfo, so texts of shops without an entry
		// keep an empty name. Rows are sorted by type, shop code and account.
		List<ProductDtlDescDto> list = ShopDb.list(ProductDtlDescDto.class, "SELECT r.*, IFNULL(i.shopnm,'') AS shopnm FROM shopprodinremarks r LEFT JOIN shopinfo i "
				+ "ON i.shopcd = r.shopcd WHERE r.compno = ? AND r.prodseq = ? ORDER BY r.type, r.shopcd, r.shopseq", cmp(), ShopDb.toInt(prodseq));
		// The fallback row is built only when no shopB text of type 2 exists. It is appended after
		// the sorted rows, and it is empty when the product itself does not exist.
		if (list.stream().noneMatch(d -> "shopB".equals(d.getShopcd()) && d.getType() == 2)) {
			list.addAll(ShopDb.list(ProductDtlDescDto.class, "SELECT compno, 2 AS type, 'shopB' AS shopcd, '' AS shopnm, 0 AS shopseq, '' AS shoppingid, "
					+ "'' AS nicknm1, goods_remarks AS html_desc, goods_remarks2 AS add_desc, goods_remarks3 AS prmt_desc FROM shopprodinfo "
					+ "WHERE compno = ? AND prodseq = ?", cmp(), ShopDb.toInt(prodseq)));
		}
		return list;
	}

	public int insertShopprodinremarks(final List<ProductDtlDescDto> list, final int prodseq) throws Exception {
		return ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				int n = 0;
				for (ProductDtlDescDto d : list) {
					// Inserts only; callers that replace the texts clear them first with
					// deleteShopprodinremarks.
					n += ShopDb.update(c, "INSERT INTO shopprodinremarks (compno, prodseq, type, shopcd, shopseq, shoppingid, nicknm1, html_desc, "
							+ "add_desc, prmt_desc, eng_desc, chi_desc, jap_desc) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", cmp(), prodseq,
							d.getType(), nz(d.getShopcd()), d.getShopseq(), nz(d.getShoppingid()), nz(d.getNicknm1()), nz(d.getHtml_desc()),
							nz(d.getAdd_desc()), nz(d.getPrmt_desc()), nz(d.getEng_desc()), nz(d.getChi_desc()), nz(d.getJap_desc()));
				}
				return n;
			}
		});
	}

	public void deleteShopprodinremarks(int prodseq) throws Exception {
		ShopDb.update("DELETE FROM shopprodinremarks WHERE compno = ? AND prodseq = ?", cmp(), prodseq);
	}

	// ------------------------------------------------------------------ notices (goods information)

	/** The notice types (prodattr, as DB최신화 stores them); noticeinfo holds their items. */
	public List<NoticeInfoDto> getNoticeInfo() throws Exception {
		// Notice types ordered by code.
		return ShopDb.list(NoticeInfoDto.class, "SELECT attrcd, attrnm FROM prodattr ORDER BY attrcd");
	}

	/**
	 * Notice codes of a wholesale mall for a notice type: the column (OWNERCLANSEQ, DOSINSEQ ...)
	 * names the wholesale mall whose code is matched.
	 */
	public List<NoticeInfoDto> getDomeNoticeInfo(String attrcd, String column) throws Exception {
		// The name is pasted into the SQL as a column, so only letters and underscores pass; a
		// name with digits throws too.
		if (column == null || !column.matches("[A-Za-z_]+")) {
			throw new IllegalArgumentException("column " + column);
		}
		return ShopDb.list(NoticeInfoDto.class, "SELECT * FROM noticeinfo WHERE attrcd = ? AND IFNULL(" + column + ",'') <> ''", attrcd);
	}

	/**
	 * Fills the list with the product's notice attributes: the attributes of its notice type
	 * (prop1_cd) with the product's values (prop_val by column sequence) and the mall's codes.
	 */
	public void setNotice(ShopProductDto dto, List<ShopProdAttrnmDto> list) throws Exception {
		// A null list is left alone. Otherwise the caller's list is cleared and refilled in place.
		if (list == null) {
			return;
		}
		list.clear();
		list.addAll(notices(dto.getProp1_cd(), nz(dto.getShopcd())));
		for (ShopProdAttrnmDto a : list) {
			// The attribute's column sequence chooses the product property: colseq "3" reads
			// prop_val3. A null value becomes "". attrvl is then overwritten with the product's
			// value, replacing the default from prodattrnm.
			Object v = ShopDb.prop(dto, "prop_val" + a.getColseq());
			a.setProp_val(v == null ? "" : String.valueOf(v));
			a.setAttrvl(a.getProp_val());
		}
	}

	private static List<ShopProdAttrnmDto> notices(String attrcd, String shopcd) throws Exception {
		// shopcd is bound twice: as an output column and as the join key. The LEFT JOIN keeps
		// attributes that have no mall codes, with '' in place of each code.
		return ShopDb.list(ShopProdAttrnmDto.class, "SELECT n.attrcd, n.attrnm, CAST(n.colseq AS CHAR) AS colseq, IFNULL(n.attrvl,'') AS attrvl, "
				+ "IFNULL(s.intercode,'') AS intercode, IFNULL(s.interapicode,'') AS interapicode, IFNULL(s.interapitype,'') AS interapitype, "
				+ "IFNULL(s.itemcode,'') AS itemcode, IFNULL(s.noticetype,'') AS noticetype, ? AS shopcd FROM prodattrnm n "
				+ "LEFT JOIN shopattrinfo s ON s.attrcd = n.attrcd AND s.colseq = n.colseq AND s.shopcd = ? WHERE n.attrcd = ? ORDER BY n.colseq",
				shopcd, shopcd, attrcd);
	}

	public List<ShopProdAttrnmDto> getProductKakaoNotice(String attrcd, String shopcd) throws Exception {
		// Same query as notices.
		return notices(attrcd, shopcd);
	}

	public List<ShopProdAttrnmDto> getProductLotteOnNotice(String attrcd, String shopcd) throws Exception {
		// Same query as notices.
		return notices(attrcd, shopcd);
	}

	public List<ShopProdAttrnmDto> getProductMelchiNotice(String attrcd, String shopcd) throws Exception {
		// Same query as notices.
		return notices(attrcd, shopcd);
	}

	/** Tmon's notice template number of a notice type. */
	public String getTmonGosiNum(String attrcd) throws Exception {
		// The item code for mall code shop0076 and this notice type; MAX and IFNULL give '' when
		// there is none.
		return ShopDb.value("SELECT IFNULL(MAX(itemcode),'') FROM shopattrinfo WHERE shopcd = 'shop0076' AND attrcd = ?", attrcd);
	}

	/** Notice type code of the product. */
	public String getAttrcd(ShopProductDto dto) throws Exception {
		return nz(dto.getProp1_cd());
	}

	// ------------------------------------------------------------------ categories

	/** Category list of a standard category id: full name with the codes of its levels, "" when unknown. */
	public static String getCategoryInfo(String id) throws Exception {
		// The three values are joined with "|". Example: full name F, id 123 and parent P give
		// "F|123|P". An unknown id gives "".
		List<String> r = ShopDb.row("SELECT IFNULL(full_name,''), id, IFNULL(parent_code,'') FROM category WHERE id = ?", id);
		return r.isEmpty() ? "" : r.get(0) + "|" + r.get(1) + "|" + r.get(2);
	}

	public String getFullCategoryName(String id) throws Exception {
		return ShopDb.value("SELECT IFNULL(full_name,'') FROM category WHERE id = ?", id);
	}

	/** A mall's entry of a category's mall codes JSON; null when the mall has none. */
	public ShopCateItem getCateJson(String shopJson, String shopcd) throws Exception {
		// A null or blank JSON gives null. Otherwise the JSON array is read and the first entry
		// whose shopcd equals the requested code is returned.
		if (shopJson != null && !shopJson.trim().isEmpty()) {
			List<ShopCateItem> list = MAPPER.readValue(shopJson, new TypeReference<List<ShopCateItem>>() {
			});
			for (ShopCateItem i : list) {
				if (shopcd.equals(i.getShopcd())) {
					return i;
				}
			}
		}
		return null;
	}

	/** A mall category by code; an empty one (name "") when the mall has no such code. */
	public ShopCateDto.MallCategoryList getFindShopCategory(String shopcd, String code) throws Exception {
		ShopCateDto.MallCategoryList d = ShopDb.one(ShopCateDto.MallCategoryList.class, "SELECT shopcd, code, shopcatenm, esmcode, esmshopcatenm "
				+ "FROM shopcategorys WHERE shopcd = ? AND code = ?", shopcd, code);
		if (d == null) {
			d = new ShopCateDto.MallCategoryList();
			d.setShopcatenm("");
		}
		return d;
	}

	/**
	 * Stores the mall category chosen for a product: the category (shopcatinf of the company) and
	 * the product's mall codes JSON and wholesale source.
	 */
	public void Category(ShopCatInfDto cate, ShopProductDto dto, List<String> names, String dome) throws Exception {
		// The category row is written only when a mall category number is given. On a duplicate
		// key, the site name and the level codes are refreshed, but shopcatnm is not.
		if (cate != null && cate.getShopcatno() != null && !cate.getShopcatno().isEmpty()) {
			ShopDb.update("INSERT INTO shopcatinf (compno, shopcd, shopcatno, shopcatnm, shopcatsitenm, shoplagcatcd, shopmidcatcd, shopsmlcatcd, "
					+ "shopdetcatcd, shopid, insertdt) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, NOW()) ON DUPLICATE KEY UPDATE "
					+ "shopcatsitenm = VALUES(shopcatsitenm), shoplagcatcd = VALUES(shoplagcatcd), shopmidcatcd = VALUES(shopmidcatcd), "
					+ "shopsmlcatcd = VALUES(shopsmlcatcd), shopdetcatcd = VALUES(shopdetcatcd), modifydt = NOW()", cmp(), dto.getShopcd(),
					ShopDb.toInt(cate.getShopcatno()),
					nz(cate.getShopcatnm()).isEmpty() && names != null ? String.join(">", names) : nz(cate.getShopcatnm()), nz(cate.getShopcatsitenm()),
					nz(cate.getShoplagcatcd()), nz(cate.getShopmidcatcd()), nz(cate.getShopsmlcatcd()), nz(cate.getShopdetcatcd()),
					nz(dto.getShopuserid()));
		}
		// Always runs, matching by prodseq or goods code. An empty dome keeps the stored
		// goods_keyword.
		ShopDb.update("UPDATE shopprodinfo SET shop_cid_info = ?, goods_keyword = IF(? = '', goods_keyword, ?), modifydt = NOW() "
				+ "WHERE compno = ? AND (prodseq = ? OR compayny_goods_cd = ?)", nz(dto.getShop_cid_info()), nz(dome), nz(dome), cmp(),
				ShopDb.toInt(dto.getProdseq()), nz(dto.getCompayny_goods_cd()));
	}

	/**
	 * Wholesale malls (code, name and the seq of the company's first account there) of the company, or those providing a
	 * function (e.g. ORDERCOLLECT = Y).
	 */
	public List<CodeItem> getDomeName(String function) throws Exception {
		List<CodeItem> list = new ArrayList<CodeItem>();
		// Only wholesale malls the company has in shopmstdome are listed, by name. The third
		// column is the lowest account seq there, and it is NULL when the company has no account.
		for (List<String> r : ShopDb.rows("SELECT i.shopcd, i.shopnm, (SELECT MIN(d.shopseq) FROM shopdtldome d WHERE d.compno = m.compno "
				+ "AND d.shopcd = i.shopcd) FROM shopinfodome i JOIN shopmstdome m ON m.shopcd = i.shopcd AND m.compno = ? ORDER BY i.shopnm", cmp())) {
			list.add(new CodeItem(r.get(0), r.get(1)));
			list.get(list.size() - 1).setShopseq(r.get(2));
		}
		return list;
	}

	public List<CodeItem> getDomeNameExcel(String function) throws Exception {
		List<CodeItem> list = new ArrayList<CodeItem>();
		// function becomes a column name only when it is letters alone; anything else falls back
		// to ordercollect. "ORDERCOLLECT" passes; "order_collect" does not.
		String col = function != null && function.matches("[A-Za-z]+") ? function : "ordercollect";
		for (List<String> r : ShopDb.rows("SELECT i.shopcd, i.shopnm FROM shopinfodome i WHERE i." + col + " = 'Y' ORDER BY i.shopnm")) {
			list.add(new CodeItem(r.get(0), r.get(1)));
		}
		return list;
	}

	/** Excel column layout of a wholesale account's order template: column name -> cell. */
	public Map<String, String> getExcelTemplete(String shopseq) throws Exception {
		// The LinkedHashMap keeps colindex order. When a column name repeats, the later row
		// replaces the earlier one.
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (List<String> r : ShopDb.rows("SELECT colname, colvalue FROM orderexceltemplete WHERE compno = ? AND shopseq = ? ORDER BY colindex",
				cmp(), shopseq)) {
			map.put(r.get(0), r.get(1));
		}
		return map;
	}

	/** Title of the additional information set the product was registered with; "" when none. */
	public String addinforname(ShopProductDto dto) throws Exception {
		// The copy's addiseq is matched to the set's seq within the same mall code.
		return ShopDb.value("SELECT m.title FROM shopprodin A JOIN shopaddrmst m ON m.compno = A.compno AND m.shopcd = A.shopcd "
				+ "AND m.seq = A.addiseq WHERE A.compno = ? AND A.sendseq = ?", cmp(), ShopDb.toInt(dto.getSendseq()));
	}

	// ------------------------------------------------------------------ receive sets and additional information sets

	public List<ProdReceiveSetDto> getProductReceiveSet(String shopcd) throws Exception {
		// An empty or null shopcd lists the sets of every mall.
		return ShopDb.list(ProdReceiveSetDto.class, "SELECT * FROM prodreceiveset WHERE compno = ? AND (? = '' OR shopcd = ?) ORDER BY seq",
				cmp(), nz(shopcd), nz(shopcd));
	}

	public int setInfoDelete(ProdReceiveSetDto dto) throws Exception {
		// Deletes by seq within the company.
		return ShopDb.update("DELETE FROM prodreceiveset WHERE compno = ? AND seq = ?", cmp(), ShopDb.toInt(dto.getSeq()));
	}

	/**
	 * The two dates are formatted as text in the query, so the DTO receives strings.
	 */
	private static final String ADDR_SELECT = "SELECT a.seq, a.shopcd, a.shopseq, a.shopid, a.title, a.useyn, "
			+ "DATE_FORMAT(a.insertdt,'%Y-%m-%d %H:%i:%s') AS insertdt, DATE_FORMAT(a.updatedt,'%Y-%m-%d %H:%i:%s') AS updatedt FROM shopaddrmst a ";

	/** All additional information sets of the company. */
	public List<ShopAddrMstDto> getShopAddrAllList() throws Exception {
		return ShopDb.list(ShopAddrMstDto.class, ADDR_SELECT + "WHERE a.compno = ? ORDER BY a.shopcd, a.seq", cmp());
	}

	/** Additional information sets in use. */
	public List<ShopAddrMstDto> getShopAddrAllListSet1() throws Exception {
		return ShopDb.list(ShopAddrMstDto.class, ADDR_SELECT + "WHERE a.compno = ? AND a.useyn = 'Y' ORDER BY a.shopcd, a.seq", cmp());
	}

	/** Changes title and use flag of a set (overview and its mall table). */
	public int setShopAddrMst(String shopcd, String shopseq, String seq, String title, String useyn) throws Exception {
		// The mall's own table is updated only for mapped codes. The count returned is that of
		// shopaddrmst alone, and the two updates do not share a transaction.
		String table = ADDI_TABLES.get(shopcd);
		if (table != null) {
			ShopDb.update("UPDATE " + table + " SET title = ?, useyn = ?, updatedt = NOW() WHERE compno = ? AND shopcd = ? AND seq = ?", title,
					useyn, cmp(), shopcd, ShopDb.toInt(seq));
		}
		return ShopDb.update("UPDATE shopaddrmst SET title = ?, useyn = ?, updatedt = NOW() WHERE compno = ? AND shopcd = ? AND seq = ?", title,
				useyn, cmp(), shopcd, ShopDb.toInt(seq));
	}

	/** Additional-information table of each mall code (as ShoppingMallDao keeps them). */
	private static final Map<String, String> ADDI_TABLES = new HashMap<String, String>();
	static {
		ADDI_TABLES.put("shop0003", "shop11staddidtl");
		ADDI_TABLES.put("shop00031", "shop11staddidtl");
		ADDI_TABLES.put("shop0004", "shopinterparkaddidtl");
		ADDI_TABLES.put("shop0007", "shopgsshopadddtl");
		ADDI_TABLES.put("shop0055", "shopaddrnaverstoredtl");
		ADDI_TABLES.put("shop0067", "shopauctionadddtl");
		ADDI_TABLES.put("shop0068", "shopgmarketadddtl");
		ADDI_TABLES.put("shop00671", "shopauction2adddtl");
		ADDI_TABLES.put("shop00681", "shopgmarket2adddtl");
		ADDI_TABLES.put("shop0075", "shopcoupangaddidtl");
		ADDI_TABLES.put("shop0076", "shoptmonaddidtl");
		ADDI_TABLES.put("shop0106", "shopmelchiaddidtl");
		ADDI_TABLES.put("shop0110", "shopcafe24adddtl");
		ADDI_TABLES.put("shop0211", "shopgodomalladddtl");
		ADDI_TABLES.put("shop0233", "shop72timeaddidtl");
		ADDI_TABLES.put("shop0273", "shopaddrkakaodtl");
		ADDI_TABLES.put("shop0287", "shopwemarketadddtl");
		ADDI_TABLES.put("shop0372", "shoplotteonadddtl");
		ADDI_TABLES.put("shop0411", "shopssgaddidtl");
		ADDI_TABLES.put("shop9982", "shoptossshoppingadddtl");
		ADDI_TABLES.put("shop9984", "shopalwayzadddtl");
	}

	/**
	 * Loads an additional information set of a mall into the mall's DTO: the stored JSON (fields by
	 * name) with the key columns put into the seq/shopcd/shopseq/shopid/title/useyn fields; null
	 * when there is no such set.
	 */
	private static <T> T loadAddi(String shopcd, int seq, Class<T> cls) throws Exception {
		String table = ADDI_TABLES.get(shopcd);
		if (table == null) {
			return null;
		}
		// Reads the stored JSON and the key columns of one set. Each value is wrapped in IFNULL,
		// so NULL arrives as ''.
		List<String> r = ShopDb.row("SELECT IFNULL(data,''), IFNULL(shopseq,''), IFNULL(shopid,''), IFNULL(title,''), IFNULL(useyn,'') FROM "
				+ table + " WHERE compno = ? AND shopcd = ? AND seq = ?", cmp(), shopcd, seq);
		if (r.isEmpty()) {
			return null;
		}
		// An empty data column becomes an empty object, so the DTO is built from the key columns
		// alone.
		JsonObject json = r.get(0).isEmpty() ? new JsonObject() : JsonParser.parseString(r.get(0)).getAsJsonObject();
		String[][] keys = { { "seq", String.valueOf(seq) }, { "shopcd", shopcd }, { "compno", cmp() }, { "shopseq", r.get(1) },
				{ "shopid", r.get(2) }, { "title", r.get(3) }, { "useyn", r.get(4) } };
		// Fields are collected from the class upward by lower-cased name. The first one seen, the
		// subclass's own, wins over a base-class field of the same name.
		Map<String, java.lang.reflect.Field> fields = new HashMap<String, java.lang.reflect.Field>();
		for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
			for (java.lang.reflect.Field f : c.getDeclaredFields()) {
				if (!fields.containsKey(f.getName().toLowerCase())) {
					fields.put(f.getName().toLowerCase(), f);
				}
			}
		}
		for (String[] k : keys) {
			java.lang.reflect.Field f = fields.get(k[0]);
			// Only String fields receive a key. seq and shopcd always overwrite what the JSON
			// holds; the other keys only fill gaps. Example: JSON {"title":"A"} with a title
			// column of "B" keeps "A", while a stored seq of "5" loaded as 7 becomes "7".
			if (f != null && f.getType() == String.class && (!json.has(f.getName()) || k[0].equals("seq") || k[0].equals("shopcd"))) {
				json.addProperty(f.getName(), k[1]);
			}
		}
		// Gson matches JSON names to the exact field names, which is why the keys were added under
		// f.getName() rather than the lower-cased lookup key.
		T dto = GSON.fromJson(json, cls);
		if (dto instanceof ShopProductAdditionDto) {
			// Sets whose class keeps the key values in the base class get them through the setters.
			ShopProductAdditionDto a = (ShopProductAdditionDto) dto;
			// As in the JSON step, seq and shopcd are forced and the remaining keys are set only
			// when the DTO left them empty.
			a.setSeq(String.valueOf(seq));
			a.setShopcd(shopcd);
			if (nz(a.getShopseq()).isEmpty()) {
				a.setShopseq(r.get(1));
			}
			if (nz(a.getShopid()).isEmpty()) {
				a.setShopid(r.get(2));
			}
			if (nz(a.getTitle()).isEmpty()) {
				a.setTitle(r.get(3));
			}
			if (nz(a.getUseyn()).isEmpty()) {
				a.setUseyn(r.get(4));
			}
		}
		return dto;
	}

	private static int seqOf(int seq) {
		return seq;
	}

	/** The 11st set (shop0003 / shop00031). */
	public ShopProductAdditionDto getAdditionaOneList(int seq, String shopcd) throws Exception {
		// The given shopcd picks the table and is also matched in the row, so shop0003 and
		// shop00031 sets stay apart within their shared table.
		return loadAddi(shopcd, seqOf(seq), ShopProduct11stAdditionDto.class);
	}

	public ShopProductAdditionDto getCoupangAdditionalOneList(int seq) throws Exception {
		return loadAddi("shop0075", seq, ShopCoupangAdditionalDto.class);
	}

	public ShopProductAdditionDto getInterparkAdditionalOneList(int seq) throws Exception {
		return loadAddi("shop0004", seq, ShopProductInterParkAdditionDto.class);
	}

	public ShopCafe24AdditionDto getAdditionaCafe24OneList1(int seq) throws Exception {
		return loadAddi("shop0110", seq, ShopCafe24AdditionDto.class);
	}

	public ShopTmonAdditionalDto getAdditionaTmonOneList(int seq, String shopcd) throws Exception {
		return loadAddi("shop0076", seq, ShopTmonAdditionalDto.class);
	}

	public ShopWeMarketAdditionDto getAdditionaWeMarketOneList(int seq, String shopcd) throws Exception {
		return loadAddi("shop0287", seq, ShopWeMarketAdditionDto.class);
	}

	public ShopMelchiAdditionalDto getAdditionaMelchiOneList(int seq, String shopcd) throws Exception {
		return loadAddi("shop0106", seq, ShopMelchiAdditionalDto.class);
	}

	public ShopKakaoStoreAdditionalDto getAdditionaKakaoStoreOneList(int seq, String shopcd) throws Exception {
		return loadAddi("shop0273", seq, ShopKakaoStoreAdditionalDto.class);
	}

	public ShopGodomallAdditionalDto getAdditionalGodomallOneList(int seq, String shopcd) throws Exception {
		return loadAddi("shop0211", seq, ShopGodomallAdditionalDto.class);
	}

	public ShopLotteOnAdditionalDto getAdditionaLotteOnOneList(int seq, String shopcd) throws Exception {
		return loadAddi("shop0372", seq, ShopLotteOnAdditionalDto.class);
	}

	public shopAuctionAdditionDto getAdditionaAuction2OneList1(int seq, String shopcd, String shopseq) throws Exception {
		return loadAddi("shop00671", seq, shopAuctionAdditionDto.class);
	}

	public ShopGmarketAdditionDto getAdditionaGmarket2OneList(int seq, String shopcd) throws Exception {
		return loadAddi("shop00681", seq, ShopGmarketAdditionDto.class);
	}

	public ShopSSGAdditionDto getAdditionaSSGOneList(int seq, String shopcd) throws Exception {
		return loadAddi("shop0411", seq, ShopSSGAdditionDto.class);
	}

	public ShopProductNaverStoreAdditionDto getAdditionaNaverStoreOneList(int seq) throws Exception {
		return loadAddi("shop0055", seq, ShopProductNaverStoreAdditionDto.class);
	}

	public ShopAlwayzAdditionDto getAdditionalAlwayzOneList(int seq, String shopcd) throws Exception {
		return loadAddi("shop9984", seq, ShopAlwayzAdditionDto.class);
	}

	public ShopProductTossShoppingAdditionDto getAdditionalTossShoppingOneList(int seq, String shopcd) throws Exception {
		return loadAddi("shop9982", seq, ShopProductTossShoppingAdditionDto.class);
	}

	/** Account of a mall in order form (mall code as shopid, shopping id, keys). */
	public ShopOrderMstDto ShopDtl(String shopcd, String shopseq) throws Exception {
		// Columns are renamed to the order DTO's properties, with the mall code as shopid. No
		// account row gives a fresh ShopOrderMstDto instead of null.
		ShopOrderMstDto d = ShopDb.one(ShopOrderMstDto.class, "SELECT d.shopcd AS shopid, d.shopseq, d.shoppingid AS shop_userid, "
				+ "d.password AS shoppw, d.apikey, d.authkey1, d.authkey2, d.editapikey, d.editauthkey1, IFNULL(d.vendorid,'') AS vendorid, "
				+ "d.nicknm1 AS nickname FROM shopdtl d WHERE d.compno = ? AND d.shopcd = ? AND d.shopseq = ?", cmp(), shopcd, shopseq);
		return d == null ? new ShopOrderMstDto() : d;
	}

	/** One mall entry of a standard category's mall codes JSON (shopcate). */
	public static class ShopCateItem {
		public String shopcd = "";
		public String cid = "";
		private String esm_gmarket = "";
		private String esm_auction = "";

		public String getShopcd() {
			return shopcd;
		}

		public void setShopcd(String shopcd) {
			this.shopcd = shopcd;
		}

		public String getCid() {
			return cid;
		}

		public void setCid(String cid) {
			this.cid = cid;
		}

		public String getEsm_gmarket() {
			return esm_gmarket;
		}

		public void setEsm_gmarket(String esm_gmarket) {
			this.esm_gmarket = esm_gmarket;
		}

		public String getEsm_auction() {
			return esm_auction;
		}

		public void setEsm_auction(String esm_auction) {
			this.esm_auction = esm_auction;
		}
	}
}
