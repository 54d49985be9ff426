/*
 * Serves the mall-settings screens from one shared DAO: every query is scoped to the current
 * company through cmp(), and the dome flag swaps shopdtl, shopinfo and shopmst for their wholesale
 * tables. Grid readers return rows of strings with fixed column positions that the update methods
 * later index back into. Additional information comes in as a JSON object, built from a DTO
 * through Gson or from positional values through the key arrays, and saveAddi writes the mall's
 * detail table and upserts shopaddrmst on one connection; loadAddiJson and loadAddi reverse this
 * by reflection. The 11st and Coupang calls read XML or JSON over HTTP and turn any failure into
 * an empty list.
 */
package com.qualevex.mlink.tot.data.dao;

import com.coupang.openapi.sdk.Hmac;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.dao.ProdReceiveSetDto;
import com.qualevex.mlink.shop.dao.Shop72TimeAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopAlwayzAdditionDto;
import com.qualevex.mlink.shop.dao.ShopCafe24AdditionDto;
import com.qualevex.mlink.shop.dao.ShopCoupangAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.shop.data.godomall.ShopGodomallAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopInterParkAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopMelchiAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopProduct11stAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductAuctionAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductGmarketAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductGsShopAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductInterParkAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductNaverStoreAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductTossShoppingAdditionDto;
import com.qualevex.mlink.shop.dao.shop11stAdditionalDto;
import com.qualevex.mlink.shop.dao.shopAuctionAdditionDto;
import com.qualevex.mlink.shop.data.lotteon.ShopLotteOnAdditionalDto;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Shop (mall) settings of the company: the mall list (shopinfo) and the company's use of each
 * mall (shopmst), the mall accounts (shopdtl, and the wholesale-mall tables shopdtldome /
 * shopinfodome / shopmstdome), couriers per mall (shopparcel), wholesale-to-mall mappings
 * (shopmallmapping), product receive sets (prodreceiveset) and the per-mall "additional
 * information" records used when products are registered.
 *
 * Additional information: every mall has its own table (shop11staddidtl, shopcoupangaddidtl, ...)
 * with the same layout: the key (compno, shopcd, seq), the listing columns (shopseq, shopid,
 * title, selltype, useyn, dates) and data, the whole record as JSON (the mall's DTO serialised
 * by field name). Each save also keeps the overview row in shopaddrmst.
 */
public class ShoppingMallDao {
	/**
	 * All fields are static, so this shared instance and any new ShoppingMallDao() behave alike;
	 * the company is read from DaoSupport.compno() at each call, never stored.
	 */
	private static ShoppingMallDao INSTANCE = new ShoppingMallDao();

	public static ShoppingMallDao get() {
		return INSTANCE;
	}

	/**
	 * Default Gson: DTOs become JSON by exact field name and null fields are left out of the tree,
	 * so a DTO with a null title has no title key and saves an empty title.
	 */
	private static final Gson GSON = new Gson();

	/** Additional-information table of each mall code. */
	private static final Map<String, String> ADDI_TABLES = new HashMap<String, String>();
	static {
		// Both 11st codes share one table, the only shared table here; their records are told
		// apart by the shopcd column in every key. A mall code missing from this map has no detail
		// table: addiTable throws, checkShoppDetailBeforeDelete counts 0 and getSeqNumber falls
		// back to shopaddrmst.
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
	 * ShopAddrDelete takes a table name from its caller and puts it into SQL text; only names in
	 * this set pass its check. Built once from the map values, so the shared 11st table appears
	 * once.
	 */
	private static final Set<String> ADDI_TABLE_NAMES = new HashSet<String>(ADDI_TABLES.values());

	/** Field names of the positional Coupang record (ShopAddrDtlCoupangInsert/Update). */
	private static final String[] COUPANG_KEYS = { "title", "memo", "selmthdcd", "shopid", "chargemd", "saleagencyfee",
			"offercondition", "originalPricd", "company_Goods_cd", "emptybarcode", "emptybarcodereason", "adultonly",
			"parallelimported", "overseaspurchased", "pccneeded", "receipt", "message", "outboundShippingTimeDay",
			"maximumbuyforperson", "maximumbuyforpersonperiod", "repimage", "rectimage", "carimage", "noticeimage", "ptimage",
			"otherimage", "incomeimage", "prodnm", "deliverymethod", "deliverycompanycd", "deliverychagetype", "deliverycharge",
			"freeshipoveramount", "deliverychargeonreturn", "remotearea", "uniondeliverytype", "remoteareadeliverable",
			"outboundshippingplacecode", "outaddress", "outaddressdetail", "returncentercode", "companycontactnumber",
			"returnzipcode", "returnaddress", "returnaddressdetail", "returncharge", "returnchargevendor",
			"afterserviceinformation", "afterservicecontactnumber", "salesstdate", "salesendate", "prodnmfirst", "prodnmend",
			"prodnmdetailtop", "prodnmdetailbottom", "useyn", "saller_dc_rate", "dc_rate", "float_dc", "margin_rate",
			"commission_rate" };

	/** Field names of the positional Tmon record (ShopAddrDtlTmonInsert/Update). */
	private static final String[] TMON_KEYS = { "title", "memo", "shopid", "selmthdcd", "shippolicy", "promotiontitle",
			"saleenddate", "maximumqty", "adultcert", "express", "expprodtyp", "prodstats", "parallelimport", "certitem",
			"certimgpath", "regdiffcosttyp", "regdiffcontent", "remorserefundtyp", "remorserefundcontent", "addphrasestyp",
			"addphrasescontent", "repimg", "useyn" };

	/** Field names of the positional Naver smart store record (ShopAddrDtlNaverStoreInsert/Update). */
	private static final String[] NAVER_KEYS = { "title", "memo", "shopid", "prodstat", "minor", "image", "astelno", "asdtl",
			"pricecomparison", "review", "minimumtyp", "minimumqty", "maximumtyp", "maximumval", "maximumqty",
			"generaldelvtyp", "customordtyp", "senddate", "shipmethod", "bundledshiptyp", "bundledshipcd", "shiptyp",
			"delvcost", "conditionalfreetyp", "qtydivisiontyp", "delvcost2", "prepayment", "areadelvtyp", "jejucost",
			"islandcost", "retNcngexp", "retcost", "changecost", "outaddr", "retaddr", "prodcd", "prodcdinput", "childcert",
			"kccert", "ecocert", "kcexemption", "salesperiod", "salesfrom", "salesto", "optiontyp", "custommade",
			"summaryinfotyp1", "summaryinfoval1", "summaryinfotyp2", "summaryinfoval2", "summaryinfotyp3", "summaryinfoval3",
			"summaryinfotyp4", "summaryinfoval4", "summaryinfotyp5", "summaryinfoval5", "useyn", "saller_dc_rate", "dc_rate",
			"float_dc", "margin_rate", "commission_rate", "prodnmstart", "prodnmend", "prodinfotop", "prodinfobottom",
			"specifies", "event", "origin", "origin1", "modelnm", "modelchoice", "brand", "maker", "inputopt" };

	/**
	 * Every statement binds this as compno, so each read and write stays within the current
	 * company.
	 */
	private static String cmp() {
		return DaoSupport.compno();
	}

	/**
	 * Null becomes "" and anything else its toString text, e.g. Integer 7 gives "7"; callers then
	 * run it through DaoSupport.toInt or use it as a mall code.
	 */
	private static String str(Object o) {
		return o == null ? "" : String.valueOf(o);
	}

	/**
	 * These three pick between two fixed table names that are concatenated into SQL; the same dome
	 * flag must go to every helper that builds one statement so the join pairs tables of the same
	 * kind.
	 */
	private static String dtlTable(boolean dome) {
		return dome ? "shopdtldome" : "shopdtl";
	}

	private static String infoTable(boolean dome) {
		return dome ? "shopinfodome" : "shopinfo";
	}

	private static String mstTable(boolean dome) {
		return dome ? "shopmstdome" : "shopmst";
	}

	// ------------------------------------------------------------------ mall list (shopinfo / shopmst)

	/**
	 * Mall grid rows: 0 No, 1 mall code, 2 mall name, 3 corporate name, 4 product registration,
	 * 5 product modify, 6 sold out, 7 stock send, 8 order collect, 9 invoice send, 10 claim
	 * collect, 11 question, 12 market class, 13 id count, 14 dealing state, 15 URL.
	 */
	private List<List<String>> mallRows(boolean dome, String where, Object... params) throws Exception {
		// LEFT JOIN keeps every mall even without a shopmst row for the company, showing account
		// count '0' and an empty dealing state. The first column is a placeholder later replaced
		// by the row number.
		String sql = "SELECT '' AS rowno, i.shopcd, IFNULL(i.shopnm,''), IFNULL(i.custnm,''), IFNULL(i.prodregis,''), "
				+ "IFNULL(i.prodmodify,''), IFNULL(i.prodsoldout,''), IFNULL(i.stocksend,''), IFNULL(i.ordercollect,''), "
				+ "IFNULL(i.invoicsend,''), IFNULL(i.claimcollect,''), IFNULL(i.question,''), IFNULL(i.marketcateg,''), "
				+ "IFNULL(m.idnum,'0'), IFNULL(m.dealtrade,''), IFNULL(i.url,'') "
				+ "FROM " + infoTable(dome) + " i LEFT JOIN " + mstTable(dome) + " m ON m.shopcd = i.shopcd AND m.compno = ? "
				+ "WHERE 1 = 1 " + where + " ORDER BY i.shopnm";
		// compno is bound first because its ? sits in the JOIN condition, ahead of every ? in the
		// where text; the caller's params follow in their own order.
		Object[] all = new Object[params.length + 1];
		all[0] = cmp();
		System.arraycopy(params, 0, all, 1, params.length);
		List<List<String>> rows = DaoSupport.rows(sql, all);
		// Numbers follow the ORDER BY i.shopnm order, 1 for the first row; r.set needs the rows
		// from DaoSupport.rows to be modifiable lists.
		int no = 1;
		for (List<String> r : rows) {
			r.set(0, String.valueOf(no++));
		}
		return rows;
	}

	public List<List<String>> getAllDealTradeList() throws Exception {
		return mallRows(false, "");
	}

	public List<List<String>> getDealTradeList(String deal) throws Exception {
		// Filtering on m.dealtrade drops malls with no shopmst row for the company, since their
		// joined state is NULL.
		return mallRows(false, "AND m.dealtrade = ?", deal);
	}

	public List<List<String>> getAllDealTradeListDome() throws Exception {
		return mallRows(true, "");
	}

	public List<List<String>> getDealTradeListDome(String deal) throws Exception {
		return mallRows(true, "AND m.dealtrade = ?", deal);
	}

	private List<List<String>> searchMalls(boolean dome, int result, String search, String deal) throws Exception {
		// result 2 searches the mall code, 3 the market class and any other value the name, so 0
		// and 1 both search by name.
		String col = result == 2 ? "i.shopcd" : result == 3 ? "i.marketcateg" : "i.shopnm";
		// "전체", null and "" all mean no dealing-state filter. The search text is wrapped in %, so
		// a % or _ typed by the user also acts as a LIKE wildcard; e.g. "mall" matches both "Open
		// mall" and "mall1".
		if ("전체".equals(deal) || deal == null || deal.isEmpty()) {
			return mallRows(dome, "AND " + col + " LIKE ?", "%" + search + "%");
		}
		return mallRows(dome, "AND " + col + " LIKE ? AND m.dealtrade = ?", "%" + search + "%", deal);
	}

	/** Malls by name (1), code (2) or market class (3), limited to a dealing state unless "전체". */
	public List<List<String>> getSearchcondition(int result, String search, String deal) throws Exception {
		return searchMalls(false, result, search, deal);
	}

	public List<List<String>> getSearchconditionDome(int result, String search, String deal) throws Exception {
		return searchMalls(true, result, search, deal);
	}

	/** Mall code and name of every mall the company deals with. */
	public List<List<String>> getShopDealTrade() throws Exception {
		// Inner JOIN: only malls with a shopmst row for the company whose dealtrade is exactly
		// '거래중' are listed.
		return DaoSupport.rows("SELECT i.shopcd, IFNULL(i.shopnm,'') FROM shopinfo i JOIN shopmst m ON m.shopcd = i.shopcd AND m.compno = ? "
				+ "WHERE m.dealtrade = '거래중' ORDER BY i.shopnm", cmp());
	}

	/** Mall code and name of every mall. */
	public List<List<String>> getShopCodeAllList() throws Exception {
		// No company filter: every mall in shopinfo, whether or not the company deals with it.
		return DaoSupport.rows("SELECT shopcd, IFNULL(shopnm,'') FROM shopinfo ORDER BY shopnm");
	}

	/** The mall with this name: 0 code, 1 name, 2 account count, 3 dealing state; empty when unknown. */
	public List<String> getShopMstOneSelect(String shopnm) throws Exception {
		// LEFT JOIN, so a known mall the company never set up still returns with '0' accounts and
		// an empty dealing state; an unknown name gives an empty row.
		return DaoSupport.row("SELECT i.shopcd, IFNULL(i.shopnm,''), IFNULL(m.idnum,'0'), IFNULL(m.dealtrade,'') FROM shopinfo i "
				+ "LEFT JOIN shopmst m ON m.shopcd = i.shopcd AND m.compno = ? WHERE i.shopnm = ?", cmp(), shopnm);
	}

	/** The mall with this name as one mall-grid row (see getAllDealTradeList); empty when unknown. */
	public List<String> getShopMstOneSelectAllList(String shopnm) throws Exception {
		// Goes through mallRows, so the row has the full sixteen grid columns with "1" as its
		// number.
		List<List<String>> rows = mallRows(false, "AND i.shopnm = ?", shopnm);
		return rows.isEmpty() ? new ArrayList<String>() : rows.get(0);
	}

	public String getShopcd(String shopnm) throws Exception {
		// shopinfo is tried first and the wholesale list only when that gives an empty result, so
		// a name in both resolves to the regular mall's code.
		String cd = DaoSupport.value("SELECT shopcd FROM shopinfo WHERE shopnm = ?", shopnm);
		if (cd.isEmpty()) {
			cd = DaoSupport.value("SELECT shopcd FROM shopinfodome WHERE shopnm = ?", shopnm);
		}
		return cd;
	}

	public String getShopnm(String shopcd) throws Exception {
		// Same order as getShopcd: the regular list wins over shopinfodome for a code present in
		// both.
		String nm = DaoSupport.value("SELECT shopnm FROM shopinfo WHERE shopcd = ?", shopcd);
		if (nm.isEmpty()) {
			nm = DaoSupport.value("SELECT shopnm FROM shopinfodome WHERE shopcd = ?", shopcd);
		}
		return nm;
	}

	/** The six help pages (HTML) of a mall's setting screen; blanks when none are stored. */
	public List<String> getShopHelpinfo(String shopcd) throws Exception {
		List<String> r = DaoSupport.row("SELECT IFNULL(help1,''), IFNULL(help2,''), IFNULL(help3,''), IFNULL(help4,''), "
				+ "IFNULL(help5,''), IFNULL(help6,'') FROM shophelp WHERE shopcd = ?", shopcd);
		// Pads to six entries, so a mall with no shophelp row returns six empty strings and
		// callers can always read indexes 0 to 5.
		while (r.size() < 6) {
			r.add("");
		}
		return r;
	}

	/**
	 * The company's row of a mall flattened with a 1-based row number in front: 0 "1", 1 code,
	 * 2 name, 3 corporate name, 4-12 the capability flags, 13 account count, 14 dealing state.
	 */
	public List<String> getShopcodeList(String shopcd, boolean dome) throws Exception {
		List<String> list = new ArrayList<String>();
		int rowNum = 0;
		// Each matching row is flattened into the one list behind its number; one match gives
		// fifteen entries starting with "1", no match an empty list.
		for (List<String> r : DaoSupport.rows("SELECT i.shopcd, IFNULL(i.shopnm,''), IFNULL(i.custnm,''), IFNULL(i.prodregis,''), "
				+ "IFNULL(i.prodmodify,''), IFNULL(i.prodsoldout,''), IFNULL(i.stocksend,''), IFNULL(i.ordercollect,''), "
				+ "IFNULL(i.invoicsend,''), IFNULL(i.claimcollect,''), IFNULL(i.question,''), IFNULL(i.marketcateg,''), "
				+ "IFNULL(m.idnum,'0'), IFNULL(m.dealtrade,'') FROM " + infoTable(dome) + " i LEFT JOIN " + mstTable(dome)
				+ " m ON m.shopcd = i.shopcd AND m.compno = ? WHERE i.shopcd = ?", cmp(), shopcd)) {
			list.add(String.valueOf(++rowNum));
			list.addAll(r);
		}
		return list;
	}

	/** Highest account number of the company on a mall, 0 when it has none. */
	public int getShopdelSeq(String shopcd, boolean dome) throws Exception {
		// IFNULL turns the empty MAX into 0; accounts numbered 1, 2 and 5 give 5, gaps ignored.
		return DaoSupport.intValue("SELECT IFNULL(MAX(shopseq),0) FROM " + dtlTable(dome) + " WHERE compno = ? AND shopcd = ?",
				cmp(), shopcd);
	}

	/**
	 * Stores how many accounts the company has on a mall and its dealing state. The row is
	 * created when the company had none yet. Returns the count of rows written.
	 */
	public int ShoppingMallManagerUpdate(String idnum, String dealtrade, String shopcd, boolean isFirst, boolean dome)
			throws Exception {
		// Update first, insert only when no row matched, so a first save creates the row and later
		// saves change it in place; the count returned is that of the statement that ran last.
		int result = DaoSupport.update("UPDATE " + mstTable(dome) + " SET idnum = ?, dealtrade = ? WHERE shopcd = ? AND compno = ?",
				idnum, dealtrade, shopcd, cmp());
		if (result == 0) {
			result = DaoSupport.update("INSERT INTO " + mstTable(dome) + " (compno, shopcd, idnum, dealtrade) VALUES (?, ?, ?, ?)",
					cmp(), shopcd, idnum, dealtrade);
		}
		return result;
	}

	/** Sets the dealing state of a mall for the company. */
	public void setDealTradeUpdate(String shopcd, String dealtrade) throws Exception {
		// Same update-then-insert order; a new row starts with account count '0'.
		if (DaoSupport.update("UPDATE shopmst SET dealtrade = ? WHERE shopcd = ? AND compno = ?", dealtrade, shopcd, cmp()) == 0) {
			DaoSupport.update("INSERT INTO shopmst (compno, shopcd, idnum, dealtrade) VALUES (?, ?, '0', ?)", cmp(), shopcd, dealtrade);
		}
	}

	/** Registers (or renames / switches on and off) a mall in the common code group PRODUCT_SHOP. */
	public int comCode(String shopcd, String shopnm, String useyn) throws Exception {
		// Relies on a unique key of com_code_detail to turn a repeat into an update of name and
		// use_yn; under MySQL the count is 1 for a new code and 2 for a changed one.
		return DaoSupport.update("INSERT INTO com_code_detail (code_mng, code, name, use_yn) VALUES (?, ?, ?, ?) "
				+ "ON DUPLICATE KEY UPDATE name = ?, use_yn = ?", "PRODUCT_SHOP", shopcd, shopnm, useyn, shopnm, useyn);
	}

	/** Number of the company's accounts on a mall; 0 when it cannot be read. */
	public int getShopIdCount(String shopcd) {
		// Errors are printed and reported as 0, so a failed read looks the same as a mall with no
		// accounts.
		try {
			return DaoSupport.intValue("SELECT COUNT(*) FROM shopdtl WHERE compno = ? AND shopcd = ?", cmp(), shopcd);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** Number of the company's accounts on a wholesale mall; 0 when it cannot be read. */
	public int getDomeIdCount(String shopcd) {
		// Same as getShopIdCount, counted in shopdtldome.
		try {
			return DaoSupport.intValue("SELECT COUNT(*) FROM shopdtldome WHERE compno = ? AND shopcd = ?", cmp(), shopcd);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	// ------------------------------------------------------------------ mall accounts (shopdtl)

	private static final String DTL_ROW = "d.shopseq, IFNULL(i.shopnm,''), IFNULL(d.shoppingid,''), IFNULL(d.password,''), "
			+ "IFNULL(d.nicknm2,''), IFNULL(d.nicknm1,''), IFNULL(d.authkey1,''), IFNULL(d.authkey2,''), IFNULL(d.apikey,''), "
			+ "IFNULL(d.suppstditem,'0'), IFNULL(d.suppstdrati,'0'), IFNULL(d.shopcompar,''), IFNULL(d.editauthkey1,''), "
			+ "IFNULL(d.editapikey,''), IFNULL(d.regcnt,'0'), IFNULL(d.excessyn,'N'), IFNULL(d.excesscnt,'0'), IFNULL(d.shopgrp,'0'), "
			+ "IFNULL(d.forbiddenkeywords,''), IFNULL(d.dealtread,''), IFNULL(d.codedivision,''), d.shopcd ";

	/**
	 * Accounts of the company on a mall: 0 account no, 1 mall name, 2 login id, 3 password,
	 * 4 nickname2 (order API flag), 5 nickname, 6 key 1, 7 key 2, 8 API key, 9 settlement basis,
	 * 10 settlement rate, 11 commission flag, 12 edit key 1, 13 edit API key, 14 registration
	 * limit, 15 stop on excess, 16 extra quantity, 17 group, 18 forbidden keywords, 19 in use,
	 * 20 code division, 21 mall code.
	 */
	public List<List<String>> ShoppingMallDetailList(String shopcd, boolean dome) throws Exception {
		// Rows come in account-number order; the join uses the info table of the same kind as the
		// detail table.
		return DaoSupport.rows("SELECT " + DTL_ROW + " FROM " + dtlTable(dome) + " d LEFT JOIN " + infoTable(dome)
				+ " i ON i.shopcd = d.shopcd WHERE d.compno = ? AND d.shopcd = ? ORDER BY d.shopseq", cmp(), shopcd);
	}

	/** One account of a mall, same columns as ShoppingMallDetailList. */
	public List<List<String>> ShoppingMallDetailList1(Object shopcd, Object shopseq) throws Exception {
		// Always the regular tables. shopseq may be a number or text: str then DaoSupport.toInt
		// turn 3 and "3" alike into 3.
		return DaoSupport.rows("SELECT " + DTL_ROW + " FROM shopdtl d LEFT JOIN shopinfo i ON i.shopcd = d.shopcd "
				+ "WHERE d.compno = ? AND d.shopcd = ? AND d.shopseq = ?", cmp(), str(shopcd), DaoSupport.toInt(str(shopseq)));
	}

	/**
	 * One account by login id and mall: 0 compno, 1 mall code, 2 account no, 3 login id,
	 * 4 password, 5 nickname, 6 nickname2 (vendor code), 7 key 1, 8 key 2, 9 settlement basis,
	 * 10 settlement rate, 11 commission flag, 12 API key, 13 edit key 1, 14 edit API key,
	 * 15 registration limit, 16 stop on excess, 17 extra quantity, 18 group, 19 in use,
	 * 20 forbidden keywords, 21 code division. Empty when there is no such account.
	 */
	public List<String> getShopdtlOneList(String shoppingid, String shopcd) throws Exception {
		// The table name is filled in by String.format, so this SQL text must stay free of other %
		// signs; a LIKE '%...' added here would break the format call.
		String sql = "SELECT compno, shopcd, shopseq, IFNULL(shoppingid,''), IFNULL(password,''), IFNULL(nicknm1,''), IFNULL(nicknm2,''), "
				+ "IFNULL(authkey1,''), IFNULL(authkey2,''), IFNULL(suppstditem,'0'), IFNULL(suppstdrati,'0'), IFNULL(shopcompar,''), "
				+ "IFNULL(apikey,''), IFNULL(editauthkey1,''), IFNULL(editapikey,''), IFNULL(regcnt,'0'), IFNULL(excessyn,'N'), "
				+ "IFNULL(excesscnt,'0'), IFNULL(shopgrp,'0'), IFNULL(dealtread,''), IFNULL(forbiddenkeywords,''), IFNULL(codedivision,'') "
				+ "FROM %s WHERE compno = ? AND shopcd = ? AND shoppingid = ?";
		// shopdtl first; shopdtldome only when the regular table has no such account, so an id
		// present in both returns the regular account.
		List<String> r = DaoSupport.row(String.format(sql, "shopdtl"), cmp(), shopcd, shoppingid);
		if (r.isEmpty()) {
			r = DaoSupport.row(String.format(sql, "shopdtldome"), cmp(), shopcd, shoppingid);
		}
		return r;
	}

	/**
	 * Accounts of a mall: 0 mall code, 1 login id, 2 mall name, 3 account no, 4 password, 5 key 1,
	 * 6 API key, 7 key 2, 8 nickname, 9 nickname2.
	 */
	public List<List<String>> getShopidListCheck(String shopcd) throws Exception {
		return DaoSupport.rows("SELECT d.shopcd, IFNULL(d.shoppingid,''), IFNULL(i.shopnm,''), d.shopseq, IFNULL(d.password,''), "
				+ "IFNULL(d.authkey1,''), IFNULL(d.apikey,''), IFNULL(d.authkey2,''), IFNULL(d.nicknm1,''), IFNULL(d.nicknm2,'') "
				+ "FROM shopdtl d LEFT JOIN shopinfo i ON i.shopcd = d.shopcd WHERE d.compno = ? AND d.shopcd = ? ORDER BY d.shopseq",
				cmp(), shopcd);
	}

	/**
	 * Every account of the company: 0 mall name, 1 mall code, 2 account no, 3 login id,
	 * 4 password, 5 nickname2, 6 nickname, 7 key 1, 8 key 2, 9 API key.
	 */
	public List<List<String>> getShopidAlllist() throws Exception {
		// shopseq is cast to text in SQL here, unlike the other account lists.
		return DaoSupport.rows("SELECT IFNULL(i.shopnm,''), d.shopcd, CAST(d.shopseq AS CHAR), IFNULL(d.shoppingid,''), IFNULL(d.password,''), "
				+ "IFNULL(d.nicknm2,''), IFNULL(d.nicknm1,''), IFNULL(d.authkey1,''), IFNULL(d.authkey2,''), IFNULL(d.apikey,'') "
				+ "FROM shopdtl d LEFT JOIN shopinfo i ON i.shopcd = d.shopcd WHERE d.compno = ? ORDER BY d.shopcd, d.shopseq", cmp());
	}

	public boolean isExistShoppingID(String shoppingid, String shopcd, boolean dome) throws Exception {
		// Checks one login id per company and mall, within the regular or wholesale table chosen
		// by dome.
		return DaoSupport.exists("SELECT shoppingid FROM " + dtlTable(dome) + " WHERE shoppingid = ? AND compno = ? AND shopcd = ?",
				shoppingid, cmp(), shopcd);
	}

	/** Adds an account; returns the inserted row count. */
	public int ShoppingMallDetailinsert(String shopcd, String shoppingid, String password, String nicknm2, String authkey1,
			String authkey2, String apikey, String suppstditem, float suppstdrati, String shopcompar, String dealtread, int shopseq,
			String editauthkey1, String editapikey, String nicknm1, String regcnt, String excessyn, String excesscnt, String shopgrp,
			String forbiddenkeywords, String codedivision, boolean dome) throws Exception {
		// No account number is generated here: the caller passes shopseq, and dealtread is stored
		// as given.
		return DaoSupport.update("INSERT INTO " + dtlTable(dome) + " (compno, shopcd, shopseq, shoppingid, password, nicknm2, authkey1, "
				+ "authkey2, apikey, suppstditem, suppstdrati, shopcompar, dealtread, editauthkey1, editapikey, nicknm1, regcnt, excessyn, "
				+ "excesscnt, shopgrp, forbiddenkeywords, codedivision) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				cmp(), shopcd, shopseq, shoppingid, password, nicknm2, authkey1, authkey2, apikey, suppstditem, suppstdrati, shopcompar,
				dealtread, editauthkey1, editapikey, nicknm1, regcnt, excessyn, excesscnt, shopgrp, forbiddenkeywords, codedivision);
	}

	/** Saves an account (dealing state included); returns the updated row count. */
	public int ShoppingMallDetailUpdate1(String shopcd, String shoppingid, String password, String nicknm2, String authkey1,
			String authkey2, String apikey, String suppstditem, float suppstdrati, String shopcompar, String dealtread, String shopseq,
			String editauthkey1, String editapikey, String nicknm1, String regcnt, String excessyn, String excesscnt, String shopgrp,
			String forbiddenkeywords, String codedivision, boolean dome) throws Exception {
		// The two overloads differ only by dealtread; leaving that one String out selects the next
		// version, which leaves the dealing state as stored. shopseq arrives as text and is
		// matched as an int.
		return DaoSupport.update("UPDATE " + dtlTable(dome) + " SET shoppingid = ?, password = ?, nicknm2 = ?, authkey1 = ?, authkey2 = ?, "
				+ "apikey = ?, suppstditem = ?, suppstdrati = ?, shopcompar = ?, dealtread = ?, editauthkey1 = ?, editapikey = ?, nicknm1 = ?, "
				+ "regcnt = ?, excessyn = ?, excesscnt = ?, shopgrp = ?, forbiddenkeywords = ?, codedivision = ? "
				+ "WHERE compno = ? AND shopcd = ? AND shopseq = ?",
				shoppingid, password, nicknm2, authkey1, authkey2, apikey, suppstditem, suppstdrati, shopcompar, dealtread, editauthkey1,
				editapikey, nicknm1, regcnt, excessyn, excesscnt, shopgrp, forbiddenkeywords, codedivision, cmp(), shopcd,
				DaoSupport.toInt(shopseq));
	}

	/** Saves an account, keeping its dealing state; returns the updated row count. */
	public int ShoppingMallDetailUpdate1(String shopcd, String shoppingid, String password, String nicknm2, String authkey1,
			String authkey2, String apikey, String suppstditem, float suppstdrati, String shopcompar, String shopseq,
			String editauthkey1, String editapikey, String nicknm1, String regcnt, String excessyn, String excesscnt, String shopgrp,
			String forbiddenkeywords, String codedivision, boolean dome) throws Exception {
		// Same key and columns as the overload above, minus dealtread.
		return DaoSupport.update("UPDATE " + dtlTable(dome) + " SET shoppingid = ?, password = ?, nicknm2 = ?, authkey1 = ?, authkey2 = ?, "
				+ "apikey = ?, suppstditem = ?, suppstdrati = ?, shopcompar = ?, editauthkey1 = ?, editapikey = ?, nicknm1 = ?, "
				+ "regcnt = ?, excessyn = ?, excesscnt = ?, shopgrp = ?, forbiddenkeywords = ?, codedivision = ? "
				+ "WHERE compno = ? AND shopcd = ? AND shopseq = ?",
				shoppingid, password, nicknm2, authkey1, authkey2, apikey, suppstditem, suppstdrati, shopcompar, editauthkey1,
				editapikey, nicknm1, regcnt, excessyn, excesscnt, shopgrp, forbiddenkeywords, codedivision, cmp(), shopcd,
				DaoSupport.toInt(shopseq));
	}

	/** Saves an account from the account spreadsheet (the login id stays); returns the updated row count. */
	public int ShoppingMallDetailUpdateExcel(String shopcd, String password, String nicknm2, String authkey1, String authkey2,
			String apikey, String suppstditem, float suppstdrati, String shopcompar, String dealtread, String shopseq,
			String editauthkey1, String editapikey, String nicknm1, String regcnt, String excessyn, String excesscnt, String shopgrp,
			String forbiddenkeywords, String codedivision, boolean dome) throws Exception {
		// Keyed by account number only, so the stored login id never changes from the spreadsheet.
		return DaoSupport.update("UPDATE " + dtlTable(dome) + " SET password = ?, nicknm2 = ?, authkey1 = ?, authkey2 = ?, apikey = ?, "
				+ "suppstditem = ?, suppstdrati = ?, shopcompar = ?, dealtread = ?, editauthkey1 = ?, editapikey = ?, nicknm1 = ?, "
				+ "regcnt = ?, excessyn = ?, excesscnt = ?, shopgrp = ?, forbiddenkeywords = ?, codedivision = ? "
				+ "WHERE compno = ? AND shopcd = ? AND shopseq = ?",
				password, nicknm2, authkey1, authkey2, apikey, suppstditem, suppstdrati, shopcompar, dealtread, editauthkey1, editapikey,
				nicknm1, regcnt, excessyn, excesscnt, shopgrp, forbiddenkeywords, codedivision, cmp(), shopcd, DaoSupport.toInt(shopseq));
	}

	/** Deletes one account; returns the deleted row count. */
	public int shoppingMallDetailDelete(String shoppingid, String shopcd, String shopseq, boolean dome) throws Exception {
		// The login id must match as well as the account number; a stale id deletes nothing and
		// returns 0.
		return DaoSupport.update("DELETE FROM " + dtlTable(dome) + " WHERE compno = ? AND shopcd = ? AND shopseq = ? AND shoppingid = ?",
				cmp(), shopcd, DaoSupport.toInt(shopseq), shoppingid);
	}

	/**
	 * What an account still has before it may be deleted: 0 products sent with it, 1 questions,
	 * 2 orders, 3 mall scheduler entries, 4 sync scheduler entries (job 1), 5 additional-information
	 * records. Null when the counts cannot be read.
	 */
	public List<Integer> checkShoppDetailBeforeDelete(String shoppingid, String shopcd, String shopseq) {
		try {
			// Counts are added in a fixed order that callers read by index; shopseq is bound as
			// the text given.
			List<Integer> result = new ArrayList<Integer>();
			result.add(DaoSupport.intValue("SELECT COUNT(*) FROM shopprodin WHERE compno = ? AND shopcd = ? AND shopseq = ?", cmp(), shopcd,
					shopseq));
			result.add(DaoSupport.intValue("SELECT COUNT(*) FROM qnalist WHERE compno = ? AND shopid = ? AND shopseq = ?", cmp(), shoppingid,
					shopseq));
			result.add(DaoSupport.intValue("SELECT COUNT(*) FROM shopordmst WHERE compno = ? AND shopid = ? AND shop_userid = ?", cmp(),
					shopcd, shoppingid));
			result.add(DaoSupport.intValue("SELECT COUNT(*) FROM schedusite WHERE compno = ? AND shopcd = ? AND shopseq = ? AND jobcd <> 1", cmp(),
					shopcd, shopseq));
			result.add(DaoSupport.intValue("SELECT COUNT(*) FROM schedusite WHERE compno = ? AND shopcd = ? AND shopseq = ? AND jobcd = 1", cmp(),
					shopcd, shopseq));
			// Malls without a detail table in ADDI_TABLES count 0 records instead of failing.
			String addi = ADDI_TABLES.get(shopcd);
			result.add(addi == null ? 0
					: DaoSupport.intValue("SELECT COUNT(*) FROM " + addi + " WHERE compno = ? AND shopcd = ? AND shopseq = ?", cmp(), shopcd, shopseq));
			return result;
		} catch (Exception e) {
			// Any failure returns null rather than a partial list, so callers must check for null
			// before reading the counts.
			e.printStackTrace();
			return null;
		}
	}

	/** Sets the forbidden keywords of every account of a mall. */
	public void setShopDtlInfo(String shopcd, String forbiddenkeywords) throws Exception {
		// Regular accounts only; the wholesale table is not touched.
		DaoSupport.update("UPDATE shopdtl SET forbiddenkeywords = ? WHERE compno = ? AND shopcd = ?", forbiddenkeywords, cmp(), shopcd);
	}

	private List<ShopDetailDto> detailDtos(boolean dome, String where) throws Exception {
		List<ShopDetailDto> list = new ArrayList<ShopDetailDto>();
		// Builds one DTO per row of DTL_ROW, reading the columns by position; the where text is
		// appended as SQL, and every caller here passes fixed text. Column 20, codedivision, is
		// read but not copied.
		for (List<String> r : DaoSupport.rows("SELECT " + DTL_ROW + " FROM " + dtlTable(dome) + " d LEFT JOIN " + infoTable(dome)
				+ " i ON i.shopcd = d.shopcd WHERE d.compno = ? " + where + " ORDER BY d.shopcd, d.shopseq", cmp())) {
			ShopDetailDto dto = new ShopDetailDto();
			// DTL_ROW puts the account number at 0, not the mall code; the mall code is read from
			// the last column, 21.
			dto.setShopseq(DaoSupport.toInt(r.get(0)));
			dto.setShopnm(r.get(1));
			dto.setShoppingid(r.get(2));
			dto.setPassword(r.get(3));
			dto.setNicknm2(r.get(4));
			dto.setNicknm1(r.get(5));
			dto.setAuthkey1(r.get(6));
			dto.setAuthkey2(r.get(7));
			dto.setApikey(r.get(8));
			dto.setSuppstditem(r.get(9));
			// IFNULL already gives '0' for a null rate, so this catch only handles stored text
			// that is not a number, which loads as 0.
			try {
				dto.setSuppstdrati(Float.parseFloat(r.get(10)));
			} catch (NumberFormatException e) {
				dto.setSuppstdrati(0);
			}
			dto.setShopcompar(r.get(11));
			dto.setEditauthkey1(r.get(12));
			dto.setEditapikey(r.get(13));
			dto.setRegcnt(DaoSupport.toInt(r.get(14)));
			dto.setExcessyn(r.get(15));
			dto.setExcesscnt(DaoSupport.toInt(r.get(16)));
			dto.setShopgrp(r.get(17));
			dto.setForbiddenkeywords(r.get(18));
			dto.setDealtread(r.get(19));
			dto.setShopcd(r.get(21));
			list.add(dto);
		}
		return list;
	}

	/** Every account of the company on the malls. */
	public List<ShopDetailDto> getShopDtlInfoList() throws Exception {
		return detailDtos(false, "");
	}

	/** Every account of the company on the wholesale malls. */
	public List<ShopDetailDto> getShopDtlDomeInfoList() throws Exception {
		return detailDtos(true, "");
	}

	/** Accounts in use (dealing state 사용중 or not set) of the company on the malls. */
	public List<ShopDetailDto> getShopInfo() throws Exception {
		// IFNULL maps a null state to 사용중, so null, empty and 사용중 all count as in use; any other
		// state is left out.
		return detailDtos(false, "AND IFNULL(d.dealtread,'사용중') IN ('사용중','')");
	}

	/** Every account as a description owner: mall code/name, account no, login id, nickname. */
	public List<ProductDtlDescDto> getShopUserInfoList() throws Exception {
		List<ProductDtlDescDto> list = new ArrayList<ProductDtlDescDto>();
		// Reuses the full regular account list and copies the listing fields; type is always 1 and
		// compno is the current company.
		for (ShopDetailDto d : detailDtos(false, "")) {
			ProductDtlDescDto dto = new ProductDtlDescDto();
			dto.setCompno(cmp());
			dto.setType(1);
			dto.setShopcd(d.getShopcd());
			dto.setShopnm(d.getShopnm());
			dto.setShopseq(d.getShopseq());
			dto.setShoppingid(d.getShoppingid());
			dto.setNicknm1(d.getNicknm1());
			list.add(dto);
		}
		return list;
	}

	// ------------------------------------------------------------------ couriers per mall (shopparcel)

	private List<List<String>> parcelRows(String select, String where, Object... params) throws Exception {
		// compno goes first because p.compno = ? comes before the where text.
		Object[] all = new Object[params.length + 1];
		all[0] = cmp();
		System.arraycopy(params, 0, all, 1, params.length);
		List<List<String>> rows = DaoSupport.rows("SELECT '' AS rowno, " + select + " FROM shopparcel p "
				+ "LEFT JOIN shopinfo i ON i.shopcd = p.shopcd LEFT JOIN shopmst m ON m.shopcd = p.shopcd AND m.compno = p.compno "
				+ "WHERE p.compno = ? " + where + " ORDER BY p.shopcd, p.expseq, p.expcd", all);
		int no = 1;
		for (List<String> r : rows) {
			r.set(0, String.valueOf(no++));
			// Pads every row to sixteen entries, so readers can index up to 15 whichever column
			// set was selected; a PARCEL_ID_COLS row has eight real entries and the rest are "".
			while (r.size() < 16) {
				r.add("");
			}
		}
		return rows;
	}

	/**
	 * With the leading number, rows of this set carry the mall code at 1 and the courier code at
	 * 3; ParcelDetailUpdate_ExpSeq reads exactly those.
	 */
	private static final String PARCEL_SEQ_COLS = "p.shopcd, IFNULL(i.shopnm,''), p.expcd, IFNULL(p.expnm,''), IFNULL(p.useyn,''), "
			+ "CAST(IFNULL(p.expseq,0) AS CHAR)";
	/**
	 * With the leading number, rows of this set carry the courier code at 1 and the mall code at
	 * 7, the indexes ParcelDetailUpdate1 reads.
	 */
	private static final String PARCEL_ID_COLS = "p.expcd, IFNULL(p.expnm,''), IFNULL(p.userid,''), IFNULL(p.userpw,''), "
			+ "IFNULL(p.useyn,''), IFNULL(p.apiyn,''), p.shopcd";

	/** Courier accounts: 0 No, 1 courier code, 2 courier, 3 login id, 4 password, 5 use Y/N, 6 API use Y, 7 mall code. */
	public List<List<String>> getParcelList() throws Exception {
		return parcelRows(PARCEL_ID_COLS, "");
	}

	public List<List<String>> getParcelList(String deal) throws Exception {
		return parcelRows(PARCEL_ID_COLS, "AND m.dealtrade = ?", deal);
	}

	/** Couriers of the malls: 0 No, 1 mall code, 2 mall, 3 courier code, 4 courier, 5 use Y/N, 6 sort order. */
	public List<List<String>> getParcelList_ExpSeq() throws Exception {
		return parcelRows(PARCEL_SEQ_COLS, "");
	}

	public List<List<String>> getParcelList_ExpSeq(String deal) throws Exception {
		return parcelRows(PARCEL_SEQ_COLS, "AND m.dealtrade = ?", deal);
	}

	/** Couriers of the malls by mall code (1), mall name (2) or courier name (3). */
	public List<List<String>> getSearchconditionDelv(int result, String search, String deal) throws Exception {
		// Codes differ from searchMalls: here 1 is the mall code, 2 the mall name and any other
		// value the courier name.
		String col = result == 1 ? "p.shopcd" : result == 2 ? "i.shopnm" : "p.expnm";
		if ("전체".equals(deal) || deal == null || deal.isEmpty()) {
			return parcelRows(PARCEL_SEQ_COLS, "AND " + col + " LIKE ?", "%" + search + "%");
		}
		return parcelRows(PARCEL_SEQ_COLS, "AND " + col + " LIKE ? AND m.dealtrade = ?", "%" + search + "%", deal);
	}

	/** Saves the courier login of a getParcelList row; returns the updated row count. */
	public int ParcelDetailUpdate1(List<String> row, String userid, String userpw, String apiyn) throws Exception {
		// The row must come from getParcelList: index 7 is read as the mall code and 1 as the
		// courier code, and a row of the other layout would address a different courier.
		return DaoSupport.update("UPDATE shopparcel SET userid = ?, userpw = ?, apiyn = ? WHERE compno = ? AND shopcd = ? AND expcd = ?",
				userid, userpw, apiyn, cmp(), DaoSupport.at(row, 7), DaoSupport.at(row, 1));
	}

	/** Saves the sort order and use flag of a getParcelList_ExpSeq row; returns the updated row count. */
	public int ParcelDetailUpdate_ExpSeq(List<String> row, String expseq, String useyn) throws Exception {
		// The row must come from getParcelList_ExpSeq (mall code at 1, courier code at 3); the
		// expseq text is stored as an int.
		return DaoSupport.update("UPDATE shopparcel SET expseq = ?, useyn = ? WHERE compno = ? AND shopcd = ? AND expcd = ?",
				DaoSupport.toInt(expseq), useyn, cmp(), DaoSupport.at(row, 1), DaoSupport.at(row, 3));
	}

	// ------------------------------------------------------------------ wholesale to mall mapping

	/** Mapping keys (mall code-account no-login id) of the malls a wholesale account serves. */
	public List<String> getShopmallmapping(String shopcd, String shopseq, String shopid) {
		// Failures are printed and give an empty list, the same as an account with no mappings.
		try {
			return DaoSupport.column("SELECT mappingkey FROM shopmallmapping WHERE compno = ? AND shopcd = ? AND shopseq = ? AND shopid = ? "
					+ "ORDER BY mappingkey", cmp(), shopcd, shopseq, shopid);
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<String>();
		}
	}

	/** Wholesale accounts of a wholesale mall that have mappings, as "account no-login id". */
	public ArrayList<String> getMappedWholesaleInfo(String shopcd) {
		try {
			// Each account appears once as shopseq-shopid, e.g. 2 and abc give "2-abc"; ORDER BY 1
			// sorts that text, so "10-x" comes before "2-x".
			return new ArrayList<String>(DaoSupport.column("SELECT DISTINCT CONCAT(shopseq, '-', shopid) FROM shopmallmapping "
					+ "WHERE compno = ? AND shopcd = ? ORDER BY 1", cmp(), shopcd));
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<String>();
		}
	}

	/** Replaces the mapping keys of a wholesale account. */
	public void shopmallmappingInsertDelete(final String shopcd, final String shopseq, final String shopid, final List<String> keys)
			throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				// All old keys of the account are deleted and the new set inserted on the same
				// connection, so the table ends up holding exactly the given keys; an empty list
				// just clears them.
				DaoSupport.update(c, "DELETE FROM shopmallmapping WHERE compno = ? AND shopcd = ? AND shopseq = ? AND shopid = ?", cmp(),
						shopcd, shopseq, shopid);
				// LinkedHashSet drops repeated keys but keeps first-seen order: a, b, a inserts a
				// then b.
				for (String key : new LinkedHashSet<String>(keys)) {
					DaoSupport.update(c, "INSERT INTO shopmallmapping (compno, shopcd, shopseq, shopid, mappingkey, insertdt) "
							+ "VALUES (?, ?, ?, ?, ?, NOW())", cmp(), shopcd, shopseq, shopid, key);
				}
				return null;
			}
		});
	}

	// ------------------------------------------------------------------ categories, sets

	/** Mall categories whose name contains the keyword: 0 code, 1 name. */
	public List<List<String>> ShopSearchToCategoryKeyword(String shopcd, String keyword) throws Exception {
		// Shorter names sort first, then by code, so a short match such as Bag comes before
		// Leather Bag Sets.
		return DaoSupport.rows("SELECT code, IFNULL(shopcatenm,'') FROM shopcategorys WHERE shopcd = ? AND shopcatenm LIKE ? "
				+ "ORDER BY LENGTH(shopcatenm), code", shopcd, "%" + keyword + "%");
	}

	/**
	 * One category mapping of a mall (shopcatinf): 0 number, 1 mall code, 2 site category name,
	 * 3 title, 4-7 large/middle/small/detail codes, 8 service product, 9 use Y/N, 10 general
	 * (01 normal / 02 overseas), 11 mall login id, 12 commission, 13 ESM category code.
	 */
	public List<String> getShopCategory(String shopcatno, String shopcd) throws Exception {
		// The number arrives as text and is matched as an int via DaoSupport.toInt.
		return DaoSupport.row("SELECT shopcatno, shopcd, IFNULL(shopcatsitenm,''), IFNULL(shopcatnm,''), IFNULL(shoplagcatcd,''), "
				+ "IFNULL(shopmidcatcd,''), IFNULL(shopsmlcatcd,''), IFNULL(shopdetcatcd,''), IFNULL(serviceprod,''), IFNULL(use_yn,''), "
				+ "IFNULL(shopgeneral,''), IFNULL(shopid,''), IFNULL(shopcommis,''), IFNULL(esmcatecd,'') FROM shopcatinf "
				+ "WHERE compno = ? AND shopcd = ? AND shopcatno = ?", cmp(), shopcd, DaoSupport.toInt(shopcatno));
	}

	/** Names of the stored auto-stop search sets. */
	public List<String> getAutoStopSearchSetName() {
		// Read errors give an empty list, indistinguishable from having no sets.
		try {
			return DaoSupport.column("SELECT DISTINCT setname FROM autostopsearchset WHERE compno = ? ORDER BY setname", cmp());
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<String>();
		}
	}

	/**
	 * The column order here must match the value order of receiveSetValues one to one, and
	 * updateprodReceiveSet relies on the commas being only separators.
	 */
	private static final String RECEIVE_SET_COLS = "title, shopcd, userid, setday, sethour, setmin, start_date, end_date, date_type, "
			+ "max_amount, min_amount, vend_m_code_type, vende_m_code, cid_type, cid_arr, icode_type, icode_arr, delivery_type, status, "
			+ "is_tax, is_return, is_limit, is_overseas, keyword, adult, list_option_use, param, prodqty, exclude_date, reg_target, param2";

	/**
	 * Thirty-one values in RECEIVE_SET_COLS order; adding a column means adding it in both places
	 * at the same position.
	 */
	private static Object[] receiveSetValues(ProdReceiveSetDto d) {
		return new Object[] { d.getTitle(), d.getShopcd(), d.getUserid(), d.getSetDay(), d.getSetHour(), d.getSetMin(), d.getStart_date(),
				d.getEnd_date(), d.getDate_type(), d.getMax_amount(), d.getMin_amount(), d.getVend_m_code_type(), d.getVende_m_code(),
				d.getCid_type(), d.getCid_arr(), d.getIcode_type(), d.getIcode_arr(), d.getDelivery_type(), d.getStatus(), d.getIs_tax(),
				d.getIs_return(), d.getIs_limit(), d.getIs_overseas(), d.getKeyword(), d.getAdult(), d.getList_option_use(), d.getParam(),
				d.getProdqty(), d.getExclude_date(), d.getReg_target(), d.getParam2() };
	}

	/** Stores a new product receive set; returns the inserted row count. */
	public int insertprodReceiveSet(ProdReceiveSetDto dto) throws Exception {
		Object[] v = receiveSetValues(dto);
		Object[] all = new Object[v.length + 1];
		all[0] = cmp();
		System.arraycopy(v, 0, all, 1, v.length);
		// One ? for compno plus one per value: thirty-one values give thirty-two placeholders,
		// matching the thirty-two bound parameters.
		StringBuilder marks = new StringBuilder("?");
		for (int i = 0; i < v.length; i++) {
			marks.append(", ?");
		}
		return DaoSupport.update("INSERT INTO prodreceiveset (compno, " + RECEIVE_SET_COLS + ", insertdt) VALUES (" + marks + ", NOW())",
				all);
	}

	/** Saves a product receive set; returns the updated row count. */
	public int updateprodReceiveSet(ProdReceiveSetDto dto, String seq) throws Exception {
		Object[] v = receiveSetValues(dto);
		Object[] all = new Object[v.length + 2];
		System.arraycopy(v, 0, all, 0, v.length);
		all[v.length] = cmp();
		all[v.length + 1] = DaoSupport.toInt(seq);
		// replace turns "title, shopcd, ..." into "title = ?, shopcd = ?, ..." and the appended "
		// = ?" covers the last column, param2. Parameters follow that order: the values, then
		// compno, then seq.
		return DaoSupport.update("UPDATE prodreceiveset SET " + RECEIVE_SET_COLS.replace(",", " = ?,") + " = ?, modifydt = NOW() "
				+ "WHERE compno = ? AND seq = ?", all);
	}

	// ------------------------------------------------------------------ 11st / Coupang Open API

	private static Document xml(String body) throws Exception {
		// Namespace awareness stays off, so prefixed names keep their prefix, which text and
		// elements strip. External entities and external DTDs are not loaded and entity references
		// are not expanded, so parsing uses only the response text.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		factory.setExpandEntityReferences(false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		return builder.parse(new InputSource(new StringReader(body)));
	}

	/** GET on the 11st Open API with the seller's key; the response body decoded as EUC-KR/UTF-8 XML. */
	private static Document get11st(String url, String apikey) throws Exception {
		HttpClient httpclient = new HttpClient();
		// Only the connection timeout, 10000 ms, is set on this client.
		httpclient.getParams().setParameter("http.connection.timeout", 10000);
		GetMethod get = new GetMethod(url);
		get.addRequestHeader("openapikey", apikey);
		try {
			// The body is parsed whatever the HTTP status; a body that is not XML makes the parse
			// throw, which the public wrappers turn into an empty list.
			httpclient.executeMethod(get);
			return xml(get.getResponseBodyAsString());
		} finally {
			// Released in finally, so the connection is returned even when the parse throws.
			get.releaseConnection();
		}
	}

	/** Text of the first child element with this (local) name, "" when absent. */
	private static String text(Element e, String name) {
		// Looks only at direct children and returns the first whose name, prefix removed, matches
		// case-insensitively: <ns2:DispNm> matches dispNm. Returns trimmed text, or "" when no
		// child matches.
		NodeList children = e.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node n = children.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				String local = n.getNodeName();
				int colon = local.indexOf(':');
				if (colon >= 0) local = local.substring(colon + 1);
				if (local.equalsIgnoreCase(name)) return n.getTextContent().trim();
			}
		}
		return "";
	}

	/** Elements of the document with this local name, with or without a namespace prefix. */
	private static List<Element> elements(Document doc, String name) {
		List<Element> list = new ArrayList<Element>();
		// "*" returns every element in document order at any depth; unlike text, the local name
		// must match case exactly.
		NodeList all = doc.getElementsByTagName("*");
		for (int i = 0; i < all.getLength(); i++) {
			Element e = (Element) all.item(i);
			String local = e.getNodeName();
			int colon = local.indexOf(':');
			if (colon >= 0) local = local.substring(colon + 1);
			if (local.equals(name)) list.add(e);
		}
		return list;
	}

	/**
	 * The 11st display category tree: 0 depth, 1 name, 2 category no, 3 English name, 4 leaf Y/N,
	 * 5 display Y/N, 6 parent category no.
	 */
	public List<List<String>> getLargeCategory(String apikey) {
		// Any failure is printed and yields an empty list, so an empty result can mean no
		// categories or a failed call.
		try {
			return getLargeCategoryImpl(apikey);
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<List<String>>();
		}
	}

	private List<List<String>> getLargeCategoryImpl(String apikey) throws Exception {
		List<List<String>> result = new ArrayList<List<String>>();
		Document doc = get11st("http://api.11st.co.kr/rest/cateservice/category", apikey);
		// One row per category element anywhere in the response; a missing child gives "" in its
		// column.
		for (Element e : elements(doc, "category")) {
			result.add(new ArrayList<String>(Arrays.asList(text(e, "depth"), text(e, "dispNm"), text(e, "dispNo"), text(e, "dispEngNm"),
					text(e, "leafYn"), text(e, "dispYn"), text(e, "parentDispNo"))));
		}
		return result;
	}

	/**
	 * 11st seller addresses: outbound (flag true) or return/exchange (false). Each row: 0 name,
	 * 1 address, 2 address no, 3 phone, 4 seller no.
	 */
	public List<List<String>> getFactoryAddress(boolean flag, String apikey) {
		try {
			return getFactoryAddressImpl(flag, apikey);
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<List<String>>();
		}
	}

	private List<List<String>> getFactoryAddressImpl(boolean flag, String apikey) throws Exception {
		List<List<String>> result = new ArrayList<List<String>>();
		// flag true reads outbound addresses, false return/exchange ones; both answers list
		// inOutAddress elements.
		Document doc = get11st(flag ? "http://api.11st.co.kr/rest/areaservice/outboundarea"
				: "http://api.11st.co.kr/rest/areaservice/inboundarea", apikey);
		for (Element e : elements(doc, "inOutAddress")) {
			result.add(new ArrayList<String>(Arrays.asList(text(e, "addrNm"), text(e, "addr"), text(e, "addrSeq"), text(e, "gnrlTlphnNo"),
					text(e, "memNo"))));
		}
		return result;
	}

	/**
	 * 11st shipping (dispatch deadline) templates; read only for flag true. Each row: 0 seller no,
	 * 1 type, 2 default Y/N, 3 name, 4 template no.
	 */
	public List<List<String>> getFactoryAddress1(boolean flag, String apikey) {
		try {
			return getFactoryAddress1Impl(flag, apikey);
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<List<String>>();
		}
	}

	private List<List<String>> getFactoryAddress1Impl(boolean flag, String apikey) throws Exception {
		List<List<String>> result = new ArrayList<List<String>>();
		Document doc = get11st("http://api.11st.co.kr/rest/areaservice/dlvtmplt", apikey);
		// Every dlvTmplt element becomes one row, in document order.
		for (Element e : elements(doc, "dlvTmplt")) {
			result.add(new ArrayList<String>(Arrays.asList(text(e, "memNo"), text(e, "tmpltClfCd"), text(e, "dfltYn"), text(e, "tmpltNm"),
					text(e, "tmpltNo"))));
		}
		return result;
	}

	/**
	 * 11st claims (type CANCEL, EXCHANGE or RETURN) between two dates (yyyyMMddHHmm), for the
	 * first 11st account of the company. Each row: 0 result code (0 when a claim, else the
	 * API's error code), 1 message, 2 order no, 3 order product seq, 4 claim no, 5 claim status,
	 * 6 reason, 7 product name, 8 quantity, 9 requested at.
	 */
	public List<List<String>> getOrderCancelNChangeNReturn11st(String dateFrom, String dateTo, String type) {
		try {
			return getOrderCancelNChangeNReturn11stImpl(dateFrom, dateTo, type);
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<List<String>>();
		}
	}

	private List<List<String>> getOrderCancelNChangeNReturn11stImpl(String dateFrom, String dateTo, String type) throws Exception {
		List<List<String>> result = new ArrayList<List<String>>();
		// The key of the company's first 11st account: shop0003 sorts before shop00031, then by
		// account number, so account 1 of shop0003 wins over any shop00031 account.
		String apikey = DaoSupport.value("SELECT apikey FROM shopdtl WHERE compno = ? AND shopcd IN ('shop0003','shop00031') "
				+ "ORDER BY shopcd, shopseq LIMIT 1", cmp());
		// CANCEL maps to cancelorders, EXCHANGE or CHANGE to exchangeorders, and anything else,
		// null included, to returnorders, all case-insensitive.
		String path = "CANCEL".equalsIgnoreCase(type) ? "cancelorders" : ("EXCHANGE".equalsIgnoreCase(type) || "CHANGE".equalsIgnoreCase(type)) ? "exchangeorders" : "returnorders";
		// The two dates go into the path as given, after the claim kind.
		Document doc = get11st(String.format("http://api.11st.co.kr/rest/claimservice/%s/%s/%s", path, dateFrom, dateTo), apikey);
		List<Element> claims = elements(doc, "order");
		// No order elements: a result_code in the response becomes a single error row padded to
		// ten columns; without one, the empty list means no claims.
		if (claims.isEmpty()) {
			String code = "";
			String msg = "";
			List<Element> codes = elements(doc, "result_code");
			List<Element> texts = elements(doc, "result_text");
			if (!codes.isEmpty()) code = codes.get(0).getTextContent().trim();
			if (!texts.isEmpty()) msg = texts.get(0).getTextContent().trim();
			if (!code.isEmpty()) {
				result.add(new ArrayList<String>(Arrays.asList(code, msg, "", "", "", "", "", "", "", "")));
			}
			return result;
		}
		for (Element e : claims) {
			// "0" in the first column marks a claim row, telling it apart from the error row
			// above.
			result.add(new ArrayList<String>(Arrays.asList("0", "", text(e, "ordNo"), text(e, "ordPrdSeq"), text(e, "clmReqSeq"),
					text(e, "clmStat"), text(e, "clmReqRsn"), text(e, "prdNm"), text(e, "clmReqQty"), text(e, "createDt"))));
		}
		return result;
	}

	/**
	 * Coupang display categories for a vendor (vendor code, access key, secret key): 0 level,
	 * 1 name, 2 category code, 3 status, 4 leaf Y/N, 5 full path, 6 parent code.
	 */
	public List<List<String>> getCoupangCategory(String vendorId, String accessKey, String secretKey) {
		try {
			return getCoupangCategoryImpl(vendorId, accessKey, secretKey);
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<List<String>>();
		}
	}

	private List<List<String>> getCoupangCategoryImpl(String vendorId, String accessKey, String secretKey) throws Exception {
		List<List<String>> result = new ArrayList<List<String>>();
		URIBuilder uriBuilder = new URIBuilder().setPath("/v2/providers/seller_api/apis/api/v1/marketplace/meta/display-categories");
		// The signature covers the method and the path alone; scheme, host and port are set only
		// after this line, since setting them first would put them into the signed string.
		String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, accessKey);
		uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
		CloseableHttpClient client = HttpClients.createDefault();
		try {
			HttpGet get = new HttpGet(uriBuilder.build().toString());
			// The string from Hmac.generate goes unchanged into Authorization, and the vendor code
			// travels in X-Requested-By.
			get.addHeader("Authorization", authorization);
			get.addHeader("content-type", "application/json");
			get.addHeader("X-Requested-By", vendorId);
			CloseableHttpResponse response = client.execute(get);
			try {
				// The body is read before the status check; a non-200 answer throws with its
				// status line, and the wrapper turns that into an empty list.
				String body = EntityUtils.toString(response.getEntity(), "UTF-8");
				if (response.getStatusLine().getStatusCode() != 200) {
					throw new Exception("Coupang category request failed: " + response.getStatusLine());
				}
				JsonObject root = JsonParser.parseString(body).getAsJsonObject();
				JsonElement data = root.get("data");
				// The tree is walked from data as level 0; a response without a data object gives
				// an empty list.
				if (data != null && data.isJsonObject()) {
					walkCoupang(data.getAsJsonObject(), 0, "", "", result);
				}
			} finally {
				// Response and client close in nested finally blocks, so both close even when
				// parsing or the status check throws.
				response.close();
			}
		} finally {
			client.close();
		}
		return result;
	}

	private static void walkCoupang(JsonObject node, int level, String parent, String path, List<List<String>> out) {
		// Walks depth first, parent before children. The level-0 root is not listed; each deeper
		// node gives level, name, code, status, leaf flag, path joined by > and its parent's code.
		// E.g. root → Fashion (code 1) → Bags (code 2) gives [1, Fashion, 1, ..., N, Fashion, ""]
		// then [2, Bags, 2, ..., Y, Fashion>Bags, 1].
		String code = node.has("displayItemCategoryCode") ? node.get("displayItemCategoryCode").getAsString() : "";
		String name = node.has("name") ? node.get("name").getAsString() : "";
		String status = node.has("status") ? node.get("status").getAsString() : "";
		// A missing or non-array child becomes an empty array, so that node is reported as a leaf.
		JsonArray children = node.has("child") && node.get("child").isJsonArray() ? node.get("child").getAsJsonArray() : new JsonArray();
		String full = path;
		if (level > 0) {
			full = path.isEmpty() ? name : path + ">" + name;
			out.add(new ArrayList<String>(Arrays.asList(String.valueOf(level), name, code, status, children.size() == 0 ? "Y" : "N", full,
					parent)));
		}
		for (JsonElement child : children) {
			if (child.isJsonObject()) {
				// Children of the root get an empty parent, since the root's own code is not a
				// listed category.
				walkCoupang(child.getAsJsonObject(), level + 1, level == 0 ? "" : code, full, out);
			}
		}
	}

	// ------------------------------------------------------------------ additional information

	private static String addiTable(String shopcd) throws Exception {
		// Throws for a mall code with no detail table before any SQL is built, so an unmapped code
		// never reaches the statement text.
		String table = ADDI_TABLES.get(shopcd);
		if (table == null) {
			throw new Exception("No additional information table for mall " + shopcd);
		}
		return table;
	}

	/** Value of the first top-level key matching one of the names (case-insensitive). */
	private static String field(JsonObject json, String... names) {
		// Names are tried in the order given, and for each the whole object is scanned
		// case-insensitively; the first name found with a primitive value wins. E.g. {shopUserId:
		// a, shopid: b} asked for shopid, shopuserid returns b. Numbers come back as their text;
		// null, object and array values are passed over.
		for (String name : names) {
			for (Map.Entry<String, JsonElement> e : json.entrySet()) {
				if (e.getKey().equalsIgnoreCase(name) && e.getValue() != null && e.getValue().isJsonPrimitive()) {
					return e.getValue().getAsString();
				}
			}
		}
		return "";
	}

	/**
	 * Stores an additional-information record (insert, or update of an existing seq) in the mall's
	 * table and keeps its overview row in shopaddrmst. Returns the count of detail rows written.
	 */
	private int saveAddi(final String shopcd, final int seq, final JsonObject json, final boolean insert) throws Exception {
		final String table = addiTable(shopcd);
		final String shopseq = field(json, "shopseq");
		// The listing columns are taken from the record itself under any of these aliases; a
		// record with none of them stores empty values.
		final String shopid = field(json, "shopid", "shopuserid", "shop_userid", "shoppingid", "userid");
		final String title = field(json, "title");
		String yn = field(json, "useyn", "use_yn");
		// A record without a use flag is saved as in use, Y.
		final String useyn = yn.isEmpty() ? "Y" : yn;
		final String selltype = field(json, "selmthdcd", "selltype", "salesmethod", "selmthd");
		// The whole object, listing fields included, is stored as data, so loading can rebuild
		// every field.
		final String data = json.toString();
		return DaoSupport.tx(new DaoSupport.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				int n;
				// seq is not generated here; the caller passes the number the new record takes.
				if (insert) {
					n = DaoSupport.update(c, "INSERT INTO " + table + " (compno, shopcd, seq, shopseq, shopid, title, selltype, useyn, data, "
							+ "insertid, insertdt, updatedt) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, NOW(), NOW())",
							cmp(), shopcd, seq, shopseq, shopid, title, selltype, useyn, data, DaoSupport.userId());
				} else {
					// Matches compno, shopcd and seq; when no row matches, n is 0 and the overview
					// row is left alone.
					n = DaoSupport.update(c, "UPDATE " + table + " SET shopseq = ?, shopid = ?, title = ?, selltype = ?, useyn = ?, data = ?, "
							+ "updatedt = NOW() WHERE compno = ? AND shopcd = ? AND seq = ?",
							shopseq, shopid, title, selltype, useyn, data, cmp(), shopcd, seq);
				}
				// The overview is written only after the detail write touched a row. On a
				// duplicate key it changes the listing columns and updatedt but keeps the existing
				// insertdt and tablenm.
				if (n > 0) {
					DaoSupport.update(c, "INSERT INTO shopaddrmst (compno, shopcd, seq, shopseq, shopid, title, selltype, useyn, tablenm, "
							+ "insertdt, updatedt) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, NOW(), NOW()) ON DUPLICATE KEY UPDATE shopseq = VALUES(shopseq), "
							+ "shopid = VALUES(shopid), title = VALUES(title), selltype = VALUES(selltype), useyn = VALUES(useyn), updatedt = NOW()",
							cmp(), shopcd, seq, shopseq, shopid, title, selltype, useyn, table);
				}
				// Only the detail count is returned; the overview write is not counted.
				return n;
			}
		});
	}

	private int saveAddi(String shopcd, Object seq, Object dto, boolean insert) throws Exception {
		// seq may be a number or text (str then toInt); the DTO becomes JSON by field name with
		// null fields omitted.
		return saveAddi(shopcd, DaoSupport.toInt(str(seq)), GSON.toJsonTree(dto).getAsJsonObject(), insert);
	}

	/** Stored JSON of a record with its key and listing columns, or null when there is no such record. */
	private JsonObject loadAddiJson(String shopcd, Object seq) throws Exception {
		// Reads the stored JSON plus the listing columns and formatted dates; an unknown seq gives
		// an empty row and null is returned.
		List<String> r = DaoSupport.row("SELECT IFNULL(data,''), IFNULL(shopseq,''), IFNULL(shopid,''), IFNULL(title,''), IFNULL(useyn,''), "
				+ "IFNULL(selltype,''), DATE_FORMAT(insertdt,'%Y-%m-%d %H:%i:%s'), DATE_FORMAT(updatedt,'%Y-%m-%d %H:%i:%s') FROM "
				+ addiTable(shopcd) + " WHERE compno = ? AND shopcd = ? AND seq = ?", cmp(), shopcd, DaoSupport.toInt(str(seq)));
		if (r.isEmpty()) {
			return null;
		}
		// A null or empty data column loads as an empty object; otherwise the text must be a JSON
		// object or parsing throws.
		JsonObject json = r.get(0).isEmpty() ? new JsonObject() : JsonParser.parseString(r.get(0)).getAsJsonObject();
		// Key and listing values are added under __ names so they stay apart from the record's own
		// field names; seq is kept as the text given, e.g. 7 becomes "7".
		json.addProperty("__seq", str(seq));
		json.addProperty("__shopcd", shopcd);
		json.addProperty("__shopseq", r.get(1));
		json.addProperty("__shopid", r.get(2));
		json.addProperty("__title", r.get(3));
		json.addProperty("__useyn", r.get(4));
		json.addProperty("__insertdt", DaoSupport.nz(r.get(6)));
		json.addProperty("__updatedt", DaoSupport.nz(r.get(7)));
		return json;
	}

	/** Fields of a class and its superclasses by lower-case name. */
	private static Map<String, Field> fields(Class<?> cls) {
		Map<String, Field> map = new HashMap<String, Field>();
		// Walks from the class up to Object, skipping static fields. Names are lower-cased; when
		// two fields share a lower-case name, the one met first, subclass before superclass, is
		// kept.
		for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers()) && !map.containsKey(f.getName().toLowerCase())) {
					map.put(f.getName().toLowerCase(), f);
				}
			}
		}
		return map;
	}

	/** Loads a record into the mall's DTO class; the key columns go into its seq/shopcd/... fields. */
	private <T> T loadAddi(String shopcd, Object seq, Class<T> cls) throws Exception {
		JsonObject json = loadAddiJson(shopcd, seq);
		if (json == null) {
			return null;
		}
		Map<String, Field> byName = fields(cls);
		// These key values replace whatever the stored data holds, written under the DTO's exact
		// field name so Gson picks them up; compno always comes from the current company.
		String[][] keys = { { "seq", "__seq" }, { "shopcd", "__shopcd" }, { "compno", "" }, { "insertdt", "__insertdt" },
				{ "updatedt", "__updatedt" } };
		for (String[] k : keys) {
			Field f = byName.get(k[0]);
			// Only String or primitive fields take them; a field of another type, such as Integer,
			// keeps the stored value.
			if (f != null && (f.getType() == String.class || f.getType().isPrimitive())) {
				String v = k[0].equals("compno") ? cmp() : json.get(k[1]).getAsString();
				// An empty value is skipped for a numeric field, so Gson is never asked to read ""
				// as a number; a String field still gets "".
				if (f.getType() != String.class && v.isEmpty()) continue;
				json.addProperty(f.getName(), v);
			}
		}
		String[][] soft = { { "shopseq", "__shopseq" }, { "title", "__title" }, { "useyn", "__useyn" } };
		for (String[] k : soft) {
			Field f = byName.get(k[0]);
			// These listing values only fill in when the data lacks the field under its exact
			// name, so a stored title wins over the listing column.
			if (f != null && f.getType() == String.class && !json.has(f.getName())) {
				json.addProperty(f.getName(), json.get(k[1]).getAsString());
			}
		}
		// The copy keeps the __ values for the base-class setters below after they are removed
		// from json.
		JsonObject key = json.deepCopy();
		for (String k : new String[] { "__seq", "__shopcd", "__shopseq", "__shopid", "__title", "__useyn", "__insertdt", "__updatedt" }) {
			json.remove(k);
		}
		// Gson matches keys to fields by exact name and ignores keys with no field.
		T dto = GSON.fromJson(json, cls);
		// Texts the record does not hold load as "", as the values of the positional records do.
		for (Field f : byName.values()) {
			// Every String field that Gson left null is set to "", inherited fields included, for
			// each field fields() kept.
			if (f.getType() == String.class) {
				f.setAccessible(true);
				if (f.get(dto) == null) f.set(dto, "");
			}
		}
		if (dto instanceof com.qualevex.mlink.shop.dao.ShopProductAdditionDto) {
			// Classes that keep the key values in the base class get them through the setters.
			com.qualevex.mlink.shop.dao.ShopProductAdditionDto a = (com.qualevex.mlink.shop.dao.ShopProductAdditionDto) dto;
			// seq, shopcd and compno are always overwritten; the four listing values below only
			// fill blanks, nz treating null as blank.
			a.setSeq(key.get("__seq").getAsString());
			a.setShopcd(shopcd);
			a.setCompno(cmp());
			if (DaoSupport.nz(a.getShopseq()).isEmpty()) a.setShopseq(key.get("__shopseq").getAsString());
			if (DaoSupport.nz(a.getShopid()).isEmpty()) a.setShopid(key.get("__shopid").getAsString());
			if (DaoSupport.nz(a.getTitle()).isEmpty()) a.setTitle(key.get("__title").getAsString());
			if (DaoSupport.nz(a.getUseyn()).isEmpty()) a.setUseyn(key.get("__useyn").getAsString());
		}
		return dto;
	}

	private static JsonObject namedValues(String[] keys, Object[] values, int count) {
		JsonObject json = new JsonObject();
		// Pairs value i with key i, stopping at count or the end of keys; extra values are dropped
		// and missing ones leave their keys out. str turns a null value into "".
		for (int i = 0; i < count && i < keys.length; i++) {
			json.addProperty(keys[i], str(values[i]));
		}
		return json;
	}

	/** Next free number for a new record would be this plus one: the highest seq of the mall's records, 0 when none. */
	public int getSeqNumber(String shopcd) throws Exception {
		// With a per-mall table the maximum comes from that table, otherwise from shopaddrmst. The
		// two 11st codes share a table, but the shopcd filter keeps their numbers separate.
		String table = ADDI_TABLES.get(shopcd);
		if (table == null) {
			return DaoSupport.intValue("SELECT IFNULL(MAX(seq),0) FROM shopaddrmst WHERE compno = ? AND shopcd = ?", cmp(), shopcd);
		}
		return DaoSupport.intValue("SELECT IFNULL(MAX(seq),0) FROM " + table + " WHERE compno = ? AND shopcd = ?", cmp(), shopcd);
	}

	/** Deletes a record from the named additional-information table and its overview row. */
	public int ShopAddrDelete(final int seq, final String shopcd, final String table) throws Exception {
		// The table name goes into SQL text, so it is checked against ADDI_TABLE_NAMES before any
		// statement runs; an unknown name throws.
		if (!ADDI_TABLE_NAMES.contains(table)) {
			throw new Exception("Unknown additional information table " + table);
		}
		return DaoSupport.tx(new DaoSupport.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				// Detail row first, then its overview row, on one connection; only the detail
				// delete is counted, so the result is 0 for a missing record even if an overview
				// row was removed.
				int n = DaoSupport.update(c, "DELETE FROM " + table + " WHERE compno = ? AND shopcd = ? AND seq = ?", cmp(), shopcd, seq);
				DaoSupport.update(c, "DELETE FROM shopaddrmst WHERE compno = ? AND shopcd = ? AND seq = ?", cmp(), shopcd, seq);
				return n;
			}
		});
	}

	/**
	 * Overview of the additional-information records: 0 code (seq), 1 mall, 2 market class,
	 * 3 title, 4 selling type (01 fixed price / 02 group buying), 5 in use, 6 first saved,
	 * 7 last saved, 8 mall code. dateKind 0 filters the first-saved date, 1 the last-saved date;
	 * interlock 1/2 keeps selling type 01/02; searchKind 1 searches the title, 2 the code;
	 * shopcd "0" means every mall.
	 */
	public List<List<String>> getAdditionalInforMation(int dateKind, String from, String to, int select, int interlock, String useyn,
			int searchKind, String search, String shopcd) throws Exception {
		// useyn 'Y' shows as 사용중; every other value, null included, as 미사용.
		StringBuilder sql = new StringBuilder("SELECT CAST(a.seq AS CHAR), IFNULL(i.shopnm,''), IFNULL(i.marketcateg,''), IFNULL(a.title,''), "
				+ "IFNULL(a.selltype,''), CASE WHEN a.useyn = 'Y' THEN '사용중' ELSE '미사용' END, "
				+ "IFNULL(DATE_FORMAT(a.insertdt,'%Y-%m-%d %H:%i:%s'),''), IFNULL(DATE_FORMAT(a.updatedt,'%Y-%m-%d %H:%i:%s'),''), a.shopcd "
				+ "FROM shopaddrmst a LEFT JOIN shopinfo i ON i.shopcd = a.shopcd WHERE a.compno = ? ");
		List<Object> params = new ArrayList<Object>();
		params.add(cmp());
		// dateKind 1 filters updatedt and any other value insertdt. BETWEEN includes both ends; a
		// to value without a time part compares as midnight, so records later that day are left
		// out.
		sql.append(dateKind == 1 ? "AND a.updatedt BETWEEN ? AND ? " : "AND a.insertdt BETWEEN ? AND ? ");
		params.add(from);
		params.add(to);
		// The mall filter needs both a nonzero select and a real mall code; shopcd "0" or null
		// lists every mall.
		if (select != 0 && shopcd != null && !shopcd.equals("0")) {
			sql.append("AND a.shopcd = ? ");
			params.add(shopcd);
		}
		// Other interlock values apply no selling-type filter.
		if (interlock == 1 || interlock == 2) {
			sql.append("AND a.selltype = ? ");
			params.add(interlock == 1 ? "01" : "02");
		}
		// The use flag is always filtered; no value lists used and unused records together.
		sql.append("AND a.useyn = ? ");
		params.add(useyn);
		if (search != null && !search.isEmpty()) {
			// searchKind 2 compares the seq as text exactly, so "12" finds record 12 only; any
			// other kind runs a title LIKE.
			if (searchKind == 2) {
				sql.append("AND CAST(a.seq AS CHAR) = ? ");
				params.add(search);
			} else {
				sql.append("AND a.title LIKE ? ");
				params.add("%" + search + "%");
			}
		}
		// Sorted by mall code, then seq, so the records of one mall stay together.
		sql.append("ORDER BY a.shopcd, a.seq");
		return DaoSupport.rows(sql.toString(), params.toArray());
	}

	/** Next number for a 72time master record (shop0233). */
	public Object getAdditionalMasterSeq() throws Exception {
		// MAX + 1 over shopaddrmst for shop0233, so the first record gets 1 and after seq 4 the
		// next is 5; the int is widened to Long for the caller.
		return Long.valueOf(DaoSupport.intValue("SELECT IFNULL(MAX(seq),0) + 1 FROM shopaddrmst WHERE compno = ? AND shopcd = 'shop0233'",
				cmp()));
	}

	/** Overview row of a new 72time record. */
	public int insert72TimeAdditionalMaster(Shop72TimeAdditionalDto dto, String shopcd, Long seq) throws Exception {
		// Writes only the overview row, with selltype '' and useyn 'Y'; on a duplicate key only
		// title and updatedt change. shopid comes from getShopuserid here, and a later detail save
		// through saveAddi rewrites these listing columns from the record's own values.
		return DaoSupport.update("INSERT INTO shopaddrmst (compno, shopcd, seq, shopseq, shopid, title, selltype, useyn, tablenm, insertdt, "
				+ "updatedt) VALUES (?, ?, ?, ?, ?, ?, '', 'Y', ?, NOW(), NOW()) ON DUPLICATE KEY UPDATE title = VALUES(title), updatedt = NOW()",
				cmp(), shopcd, seq, DaoSupport.nz(dto.getShopseq()), DaoSupport.nz(dto.getShopuserid()), DaoSupport.nz(dto.getTitle()),
				addiTable(shopcd));
	}

	/** Detail row of a new 72time record. */
	public int insert72TimeAdditional(Shop72TimeAdditionalDto dto, Long seq) throws Exception {
		// Detail row through saveAddi, which also upserts the same overview row; the Long seq goes
		// through str and toInt.
		return saveAddi("shop0233", seq, dto, true);
	}

	/** Saves a 72time record over the loaded one. */
	public int update72TimeAdditional(Shop72TimeAdditionalDto dto, Shop72TimeAdditionalDto loaded) throws Exception {
		// The seq comes from the loaded record, not from dto, so the save overwrites the record
		// that was loaded.
		return saveAddi("shop0233", loaded.getSeq(), dto, false);
	}

	public Shop72TimeAdditionalDto get72TimeAdditionalDto(String seq, String shopcd) throws Exception {
		// This loader and the next one differ only in how seq is passed; both return null for a
		// missing record.
		return loadAddi(shopcd, seq, Shop72TimeAdditionalDto.class);
	}

	public Shop72TimeAdditionalDto getAdditiona72TimeOneList(int seq, String shopcd) throws Exception {
		return loadAddi(shopcd, seq, Shop72TimeAdditionalDto.class);
	}

	public ShopAlwayzAdditionDto getAdditionalAlwayzOneList(int seq, String shopcd) throws Exception {
		return loadAddi(shopcd, seq, ShopAlwayzAdditionDto.class);
	}

	public ShopProductGsShopAdditionDto getAdditionalGsShopDto(int seq) throws Exception {
		// This record is always read from shop0007.
		return loadAddi("shop0007", seq, ShopProductGsShopAdditionDto.class);
	}

	public ShopProductTossShoppingAdditionDto getAdditionalTossShoppingOneList(int seq, String shopcd) throws Exception {
		return loadAddi(shopcd, seq, ShopProductTossShoppingAdditionDto.class);
	}

	public shop11stAdditionalDto shop11stSelect(String shopcd, String seq) throws Exception {
		return loadAddi(shopcd, seq, shop11stAdditionalDto.class);
	}

	public ShopCoupangAdditionalDto shopCoupangSelect(String shopcd, String seq) throws Exception {
		return loadAddi(shopcd, seq, ShopCoupangAdditionalDto.class);
	}

	public ShopInterParkAdditionalDto shopInterParkSelect(String shopcd, String seq) throws Exception {
		return loadAddi(shopcd, seq, ShopInterParkAdditionalDto.class);
	}

	/** Records of the overview grid (row: 0 seq ... 8 mall code) loaded into the old per-mall DTOs. */
	public ShopProduct11stAdditionDto shopDetailjoinList(List<String> row) throws Exception {
		// The row comes from getAdditionalInforMation: seq at 0, mall code at 8; a missing record
		// gives null.
		return loadAddi(DaoSupport.at(row, 8), DaoSupport.at(row, 0), ShopProduct11stAdditionDto.class);
	}

	public ShopProductInterParkAdditionDto shopInterparkDetailjoinList(List<String> row) throws Exception {
		return loadAddi(DaoSupport.at(row, 8), DaoSupport.at(row, 0), ShopProductInterParkAdditionDto.class);
	}

	public ShopProductAuctionAdditionDto shopAuctionDetailjoinList(List<String> row) throws Exception {
		return loadAddi(DaoSupport.at(row, 8), DaoSupport.at(row, 0), ShopProductAuctionAdditionDto.class);
	}

	public ShopProductGmarketAdditionDto shopGmarketDetailjoinList(List<String> row) throws Exception {
		return loadAddi(DaoSupport.at(row, 8), DaoSupport.at(row, 0), ShopProductGmarketAdditionDto.class);
	}

	/** A positional Coupang record: 0 mall code, 1 seq, then the 61 values in COUPANG_KEYS order. */
	public List<String> shopCoupangDetailjoinList(List<String> row) throws Exception {
		String shopcd = DaoSupport.at(row, 8);
		// Empty list for a missing record; otherwise mall code, seq, then one value per
		// COUPANG_KEYS name, "" where the record lacks it.
		JsonObject json = loadAddiJson(shopcd, DaoSupport.at(row, 0));
		List<String> list = new ArrayList<String>();
		if (json == null) return list;
		list.add(shopcd);
		list.add(DaoSupport.at(row, 0));
		for (String k : COUPANG_KEYS) {
			list.add(field(json, k));
		}
		return list;
	}

	/** A positional Tmon record: 0 mall code, 1 seq, 2 title, 3 login id, 4 memo, then the rest in TMON_KEYS order. */
	public List<String> shopTmonDetailjoinList(List<String> row) throws Exception {
		String shopcd = DaoSupport.at(row, 8);
		JsonObject json = loadAddiJson(shopcd, DaoSupport.at(row, 0));
		List<String> list = new ArrayList<String>();
		if (json == null) return list;
		list.add(shopcd);
		list.add(DaoSupport.at(row, 0));
		// The order differs from TMON_KEYS: title, shopid and memo come at 2 to 4, and the loop
		// resumes at key index 3, selmthdcd, so list index 5 holds selmthdcd.
		list.add(field(json, "title"));
		list.add(field(json, "shopid"));
		list.add(field(json, "memo"));
		for (int i = 3; i < TMON_KEYS.length; i++) {
			list.add(field(json, TMON_KEYS[i]));
		}
		return list;
	}

	/** Coupang positional save: mall code, the 61 values (COUPANG_KEYS), seq. */
	public int ShopAddrDtlCoupangInsert(String shopcd, Object... valuesAndSeq) throws Exception {
		// The last argument is the seq and all before it are values named by COUPANG_KEYS; e.g.
		// (shop0075, v0 ... vN, 12) saves seq 12. With no arguments at all, index -1 throws
		// ArrayIndexOutOfBoundsException.
		return saveAddi(shopcd, DaoSupport.toInt(str(valuesAndSeq[valuesAndSeq.length - 1])),
				namedValues(COUPANG_KEYS, valuesAndSeq, valuesAndSeq.length - 1), true);
	}

	public int ShopAddrDtlCoupangUpdate(String shopcd, Object... valuesAndSeq) throws Exception {
		// Same layout as the insert; only the update path of saveAddi differs.
		return saveAddi(shopcd, DaoSupport.toInt(str(valuesAndSeq[valuesAndSeq.length - 1])),
				namedValues(COUPANG_KEYS, valuesAndSeq, valuesAndSeq.length - 1), false);
	}

	/** Tmon positional save: mall code, the 23 values (TMON_KEYS), seq. */
	public int ShopAddrDtlTmonInsert(String shopcd, Object... valuesAndSeq) throws Exception {
		// Same layout with TMON_KEYS; values past its length are dropped by namedValues.
		return saveAddi(shopcd, DaoSupport.toInt(str(valuesAndSeq[valuesAndSeq.length - 1])),
				namedValues(TMON_KEYS, valuesAndSeq, valuesAndSeq.length - 1), true);
	}

	public int ShopAddrDtlTmonUpdate(String shopcd, Object... valuesAndSeq) throws Exception {
		return saveAddi(shopcd, DaoSupport.toInt(str(valuesAndSeq[valuesAndSeq.length - 1])),
				namedValues(TMON_KEYS, valuesAndSeq, valuesAndSeq.length - 1), false);
	}

	/** Naver smart store positional save: mall code, the 75 values (NAVER_KEYS), seq. */
	public int ShopAddrDtlNaverStoreInsert(Object shopcd, Object... valuesAndSeq) throws Exception {
		// The mall code goes through str, so a null code becomes "" and addiTable throws.
		return saveAddi(str(shopcd), DaoSupport.toInt(str(valuesAndSeq[valuesAndSeq.length - 1])),
				namedValues(NAVER_KEYS, valuesAndSeq, valuesAndSeq.length - 1), true);
	}

	public int ShopAddrDtlNaverStoreUpdate(Object shopcd, Object... valuesAndSeq) throws Exception {
		return saveAddi(str(shopcd), DaoSupport.toInt(str(valuesAndSeq[valuesAndSeq.length - 1])),
				namedValues(NAVER_KEYS, valuesAndSeq, valuesAndSeq.length - 1), false);
	}

	/** Mall code carried by a DTO (shopcd field), or the given default. */
	private static String shopcdOf(Object dto, String dflt) {
		// The DTO is serialised only to read its shopcd, matched case-insensitively; a null field
		// is omitted by Gson and falls back to the default.
		String cd = field(GSON.toJsonTree(dto).getAsJsonObject(), "shopcd");
		return cd.isEmpty() ? dflt : cd;
	}

	public int ShopAddrDtlNaverStoreInsert1(ShopProductNaverStoreAdditionDto dto, int seq) throws Exception {
		// Defaults to shop0055 when the DTO carries no mall code.
		return saveAddi(shopcdOf(dto, "shop0055"), seq, dto, true);
	}

	public int ShopAddrDtlNaverStoreUpdate1(ShopProductNaverStoreAdditionDto dto, int seq, Object shopcd) throws Exception {
		// An update takes the mall code from the argument, not the DTO; null or empty falls back
		// to shop0055.
		return saveAddi(shopcd == null || str(shopcd).isEmpty() ? "shop0055" : str(shopcd), seq, dto, false);
	}

	public int Shop11stAdditionalInsert(Object dto, int seq) throws Exception {
		// Defaults to shop00031; shop0003 records live in the same table under their own code.
		return saveAddi(shopcdOf(dto, "shop00031"), seq, dto, true);
	}

	public int Shop11stAdditionalUpdate(Object seq, Object shopcd, Object dto) throws Exception {
		// A null or empty mall code means shop00031.
		return saveAddi(str(shopcd).isEmpty() ? "shop00031" : str(shopcd), seq, dto, false);
	}

	public int ShopCoupangAdditionalInsert(ShopCoupangAdditionalDto dto, int seq) throws Exception {
		// Defaults to shop0075 on insert and on update.
		return saveAddi(shopcdOf(dto, "shop0075"), seq, dto, true);
	}

	public int ShopCoupangAdditionalUpdate(Object seq, Object shopcd, ShopCoupangAdditionalDto dto) throws Exception {
		return saveAddi(str(shopcd).isEmpty() ? "shop0075" : str(shopcd), seq, dto, false);
	}

	public int ShopInterParkAdditionalInsert(ShopInterParkAdditionalDto dto, int seq) throws Exception {
		// Defaults to shop0004 on insert and on update.
		return saveAddi(shopcdOf(dto, "shop0004"), seq, dto, true);
	}

	public int ShopInterParkAdditionalUpdate(Object seq, Object shopcd, ShopInterParkAdditionalDto dto) throws Exception {
		return saveAddi(str(shopcd).isEmpty() ? "shop0004" : str(shopcd), seq, dto, false);
	}

	public int ShopAddrDtlMelchiInsert(Object shopcd, ShopMelchiAdditionalDto dto, int seq) throws Exception {
		// No default code: a null or unmapped mall code makes addiTable throw.
		return saveAddi(str(shopcd), seq, dto, true);
	}

	public int ShopMelchiAdditionalUpdate(Object seq, Object shopcd, ShopMelchiAdditionalDto dto) throws Exception {
		return saveAddi(str(shopcd), seq, dto, false);
	}

	public int ShopAddrDtlGsShopInsert(ShopProductGsShopAdditionDto dto, int seq) throws Exception {
		// Insert and update take the mall code from the DTO getter, defaulting to shop0007.
		return saveAddi(dto.getShopcd() == null || dto.getShopcd().isEmpty() ? "shop0007" : dto.getShopcd(), seq, dto, true);
	}

	public int ShopAddrDtlGsShopUpdate(ShopProductGsShopAdditionDto dto, int seq) throws Exception {
		return saveAddi(dto.getShopcd() == null || dto.getShopcd().isEmpty() ? "shop0007" : dto.getShopcd(), seq, dto, false);
	}

	public int ShopAddrDtlTossShoppingInsert(ShopProductTossShoppingAdditionDto dto, int seq) throws Exception {
		// Defaults to shop9982; the update below takes the code from its argument instead of the
		// DTO.
		return saveAddi(dto.getShopcd() == null || dto.getShopcd().isEmpty() ? "shop9982" : dto.getShopcd(), seq, dto, true);
	}

	public int ShopAddrDtlTossShoppingUpdate(ShopProductTossShoppingAdditionDto dto, int seq, String shopcd) throws Exception {
		return saveAddi(shopcd == null || shopcd.isEmpty() ? "shop9982" : shopcd, seq, dto, false);
	}

	public int ShopAddrDtlAlwayzInsert(String shopcd, ShopAlwayzAdditionDto dto, int seq) throws Exception {
		// From here on each method passes the mall code and DTO straight to saveAddi; seq may be
		// int, Object or String, and str then toInt turn 7 and "7" alike into 7.
		return saveAddi(shopcd, seq, dto, true);
	}

	public int ShopAddrDtlAlwayzUpdate(String shopcd, ShopAlwayzAdditionDto dto, String seq) throws Exception {
		return saveAddi(shopcd, seq, dto, false);
	}

	public int ShopAddrDtlAuctionInsert(String shopcd, ShopProductAuctionAdditionDto dto, int seq) throws Exception {
		// shop0067 and shop00671 map to separate tables, so the code passed decides which table
		// the record goes to.
		return saveAddi(shopcd, seq, dto, true);
	}

	public int ShopAddrDtlAuctionUpdate(Object shopcd, ShopProductAuctionAdditionDto dto, Object seq) throws Exception {
		return saveAddi(str(shopcd), seq, dto, false);
	}

	public int ShopAddrDtlAuctionInsert1(Object shopcd, shopAuctionAdditionDto dto, int seq) throws Exception {
		return saveAddi(str(shopcd), seq, dto, true);
	}

	public int ShopAddrDtlAuctionUpdate1(Object shopcd, shopAuctionAdditionDto dto, Object seq) throws Exception {
		return saveAddi(str(shopcd), seq, dto, false);
	}

	public int ShopAddrDtlAuction2Insert(Object shopcd, shopAuctionAdditionDto dto, int seq) throws Exception {
		return saveAddi(str(shopcd), seq, dto, true);
	}

	public int ShopAddrDtlAuction2Update1(Object shopcd, shopAuctionAdditionDto dto, Object seq) throws Exception {
		return saveAddi(str(shopcd), seq, dto, false);
	}

	public int ShopAddrDtlGmarketInsert(String shopcd, ShopProductGmarketAdditionDto dto, int seq) throws Exception {
		// Likewise shop0068 and shop00681 select separate tables.
		return saveAddi(shopcd, seq, dto, true);
	}

	public int ShopAddrDtlGmarketUpdate(Object shopcd, ShopProductGmarketAdditionDto dto, Object seq) throws Exception {
		return saveAddi(str(shopcd), seq, dto, false);
	}

	public int ShopAddrDtlGmarketInsert1(String shopcd, ShopGmarketAdditionDto dto, int seq) throws Exception {
		return saveAddi(shopcd, seq, dto, true);
	}

	public int ShopAddrDtlGmarketUpdate1(String shopcd, ShopGmarketAdditionDto dto, String seq) throws Exception {
		return saveAddi(shopcd, seq, dto, false);
	}

	public int ShopAddrDtlGmarket2Insert1(String shopcd, ShopGmarketAdditionDto dto, int seq) throws Exception {
		return saveAddi(shopcd, seq, dto, true);
	}

	public int ShopAddrDtlGmarket2Update1(String shopcd, ShopGmarketAdditionDto dto, String seq) throws Exception {
		return saveAddi(shopcd, seq, dto, false);
	}

	public int ShopAddrDtlCafe24Insert1(Object shopcd, ShopCafe24AdditionDto dto, int seq) throws Exception {
		return saveAddi(str(shopcd), seq, dto, true);
	}

	public int ShopAddrDtlCafe24Update1(Object shopcd, ShopCafe24AdditionDto dto, Object seq) throws Exception {
		return saveAddi(str(shopcd), seq, dto, false);
	}

	public int ShopAddrDtlGodomallInsert(Object shopcd, ShopGodomallAdditionalDto dto, int seq) throws Exception {
		// Saved under whatever code is passed; of these codes only shop0211 has a table, and
		// others throw.
		return saveAddi(str(shopcd), seq, dto, true);
	}

	public int ShopAddrDtlGodomallUpdate(Object shopcd, ShopGodomallAdditionalDto dto, Object seq) throws Exception {
		return saveAddi(str(shopcd), seq, dto, false);
	}

	public int ShopAddrDtlLotteInsert1(Object shopcd, ShopLotteOnAdditionalDto dto, int seq) throws Exception {
		// Only shop0372 has a table among these codes; others throw.
		return saveAddi(str(shopcd), seq, dto, true);
	}

	public int ShopAddrDtlLotteOnUpdate1(Object shopcd, ShopLotteOnAdditionalDto dto, Object seq) throws Exception {
		return saveAddi(str(shopcd), seq, dto, false);
	}
}
