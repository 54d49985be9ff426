/*
 * Builds and runs the SQL behind the product screens: master products, their copies at mall
 * accounts, and the options of both, always for the company of the current session. Public methods
 * turn DTO fields into parameters through value and values, then pick a runner helper (update,
 * updateAll, one, list or count), which hands each statement to YDMAStringUtil.Print before
 * running it. Every helper opens its own pooled connection. Multi-statement deletes and batch
 * saves share one connection in a transaction that rolls back as a whole. Database errors are
 * printed and turned into 0, null or an empty list, except in setProductInfoInsertNUpdate, which
 * throws.
 */
package com.qualevex.mlink.tot.dao;

import com.qualevex.mlink.tot.code.DBCode;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ProductDiscontinueOptionDTO;
import com.qualevex.mlink.tot.dto.ProductOperatingOptionDTO;
import com.qualevex.mlink.tot.dto.ProductOptionDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;
import com.qualevex.mlink.tot.helper.DataHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanHandler;
import org.apache.commons.dbutils.handlers.BeanListHandler;
import org.apache.commons.dbutils.handlers.ScalarHandler;

/**
 * Products of the company and their copies at the mall accounts, with their options:
 * shopprodinfo (master rows by PRODSEQ, one per goods code), shopprodin (rows per mall account by
 * SENDSEQ), shop_optprodinfo (options by PRODSEQ and SKUSEQ) and shop_optprodin (options by SENDSEQ and
 * SKUSEQ). Statements are built by DataHelper from the DBCode column lists; every query is limited to
 * the logged-in company (COMPNO).
 *
 * STATUS is the managed state of a product (0 on sale, 1 sold out, 2 sale ended, 3 discontinued);
 * SHOPSENDSTATUS is its state at the mall (e.g. 8000 on sale, 4000/4100 sale stopped, 3000 ended).
 * The operating screens show STATUS 0, the discontinued screens STATUS 1, 2 and 3.
 */
public class ProductDAO {

	private static ProductDAO instance = new ProductDAO();

	/** Product states shown on the operating screen and on the discontinued screen. */
	private static final String OPERATING_STATUS = "STATUS = '0'";
	/**
	 * These condition texts are spliced into the WHERE clause after "COMPNO = ? AND", so they add
	 * no bound parameters.
	 */
	private static final String DISCONTINUE_STATUS = "STATUS IN ('1', '2', '3')";

	/** Columns bound as numbers (empty or unreadable values become 0). */
	private static final List<String> NUMERIC_COLUMNS = java.util.Arrays.asList("GOODS_COST", "GOODS_PRICE",
			"GOODS_CONSUMER_PRICE", "MARKET_PRICE", "DELV_COST", "DELV_R_COST", "LIMIT_PRICE", "QTY", "SHOPSENDSTATUS",
			"PRODSEQ", "SHOPSEQ");

	public static ProductDAO get() {
		return instance;
	}

	/**
	 * Read from the session on every call, so statements follow whichever company is logged in
	 * when they run.
	 */
	private String compno() {
		return YDMASessonUtil.getCompnoInfo().getCompno();
	}

	private QueryRunner runner() {
		// the parameter metadata of the driver is not used: nulls are bound as VARCHAR
		return new QueryRunner(true);
	}

	/**
	 * A new formatter on each call, since SimpleDateFormat keeps mutable state; this is the client
	 * clock, while statements that write NOW() use the database clock.
	 */
	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/**
	 * Whitespace-only text counts as blank, so "  " gets the same default as null.
	 */
	private static boolean blank(String s) {
		return s == null || s.trim().isEmpty();
	}

	/**
	 * marks(3) is "?, ?, ?"; an n of 0 still gives one mark, so an IN list never becomes empty SQL
	 * text.
	 */
	private static String marks(int n) {
		return String.join(", ", Collections.nCopies(Math.max(n, 1), "?"));
	}

	/**
	 * Commas are dropped and any fraction is cut off: "1,200" gives 1200, "12.7" gives 12, and
	 * "abc" or blank gives 0; the result is an Integer 0 or a Long.
	 */
	private static Object number(String s) {
		if (blank(s)) {
			return 0;
		}
		try {
			return new BigDecimal(s.replace(",", "").trim()).longValue();
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	// ------------------------------------------------------------------ binding

	/** Value of column col for product p, in the form the column takes. */
	private Object value(ProductDTO p, String col, boolean update) {
		// Every column named in the DBCode lists needs a case here; an unknown one throws
		// IllegalArgumentException before any statement runs, and the callers' SQLException
		// handling does not catch it.
		String v;
		switch (col) {
		// A product without its own company number takes the session's, so an insert lands under
		// the logged-in company.
		case "COMPNO": v = blank(p.getCompno()) ? compno() : p.getCompno(); break;
		case "PRODSEQ": v = p.getPRODSEQ(); break;
		case "SHOPCD": v = p.getShopcd(); break;
		case "SHOPSEQ": v = p.getShopseq(); break;
		case "SHOPUSERID": v = p.getSHOP_USERID(); break;
		case "SHOPPRODNO": v = p.getShopprodno(); break;
		case "COMPAYNY_GOODS_CD": v = p.getCompayny_goods_cd(); break;
		case "GOODS_NM": v = p.getGoods_nm(); break;
		case "GOODS_KEYWORD": v = p.getGoods_keyword(); break;
		case "GOODS_SEARCH": v = p.getGoods_search(); break;
		case "GOODS_GUBUN": v = p.getGoods_gubun(); break;
		case "GOODS_COST": v = p.getGoods_cost(); break;
		case "GOODS_PRICE": v = p.getGoods_price(); break;
		case "GOODS_CONSUMER_PRICE": v = p.getGoods_consumer_price(); break;
		case "MARKET_PRICE": v = p.getMarket_price(); break;
		case "GOODS_REMARKS": v = p.getGoods_remarks(); break;
		case "DESCRITION": v = p.getDescrition(); break;
		case "BRAND_NM": v = p.getBrand_nm(); break;
		case "MAKER": v = p.getMaker(); break;
		case "MODEL_NM": v = p.getModel_nm(); break;
		case "MODEL_NO": v = p.getModel_no(); break;
		case "ORIGIN": v = p.getOrigin(); break;
		case "ADULT": v = p.getAdult(); break;
		case "TAX_YN": v = p.getTax_yn(); break;
		case "ITYPE": v = p.getItype(); break;
		case "LIMIT_PRICE": v = p.getLimit_price(); break;
		case "CHAR_1_NM": v = p.getChar_1_nm(); break;
		case "CHAR_1_VAL": v = p.getChar_1_val(); break;
		case "CHAR_2_NM": v = p.getChar_2_nm(); break;
		case "CHAR_2_VAL": v = p.getChar_2_val(); break;
		case "CLASS_CD1": v = p.getClass_cd1(); break;
		case "CLASS_CD2": v = p.getClass_cd2(); break;
		case "CLASS_CD3": v = p.getClass_cd3(); break;
		case "CLASS_CD4": v = p.getClass_cd4(); break;
		case "SHOP_CID_INFO": v = p.getShop_cid_info(); break;
		case "GMCATEGNM": v = p.getGmcategnm(); break;
		case "DELV_TYPE": v = p.getDelv_type(); break;
		case "DELV_COST": v = p.getDelv_cost(); break;
		case "DELV_R_COST": v = p.getDelv_r_cost(); break;
		case "DELIVERY_QTY": v = p.getDelivery_qty(); break;
		case "CERT": v = p.getCert(); break;
		case "CERT_TYPE": v = p.getCert_type(); break;
		case "IMPORTNO": v = p.getImportno(); break;
		case "EXCEPKEYWD": v = p.getExcepkeywd(); break;
		case "EXCEPKEYWDYN": v = p.getExcepkeywdyn(); break;
		case "PRODNMLENYN": v = p.getProdnmlenyn(); break;
		case "PARTNER_ID": v = p.getPartner_id(); break;
		case "PACK_CODE_STR": v = p.getPack_code_str(); break;
		case "QTY": v = p.getQty(); break;
		case "IMG_PATH": v = p.getImg_path(); break;
		case "IMG_PATH1": v = p.getImg_path1(); break;
		case "IMG_PATH2": v = p.getImg_path2(); break;
		case "IMG_PATH3": v = p.getImg_path3(); break;
		case "IMG_PATH4": v = p.getImg_path4(); break;
		case "IMG_PATH5": v = p.getImg_path5(); break;
		case "IMG_PATH6": v = p.getImg_path6(); break;
		case "IMG_PATH7": v = p.getImg_path7(); break;
		case "IMG_PATH8": v = p.getImg_path8(); break;
		case "IMG_PATH9": v = p.getImg_path9(); break;
		case "IMG_PATH10": v = p.getImg_path10(); break;
		case "IMG_PATH11": v = p.getImg_path11(); break;
		case "IMG_PATH12": v = p.getImg_path12(); break;
		case "IMG_PATH13": v = p.getImg_path13(); break;
		case "IMG_PATH14": v = p.getImg_path14(); break;
		case "IMG_PATH15": v = p.getImg_path15(); break;
		case "IMG_PATH16": v = p.getImg_path16(); break;
		case "IMG_PATH17": v = p.getImg_path17(); break;
		case "IMG_PATH18": v = p.getImg_path18(); break;
		case "IMG_PATH19": v = p.getImg_path19(); break;
		case "IMG_PATH20": v = p.getImg_path20(); break;
		case "IMG_PATH21": v = p.getImg_path21(); break;
		case "IMG_PATH22": v = p.getImg_path22(); break;
		case "IMG_PATH23": v = p.getImg_path23(); break;
		case "IMG_PATH24": v = p.getImg_path24(); break;
		case "PROP1_CD": v = p.getProp1_cd(); break;
		case "PROP_VAL1": v = p.getProp_val1(); break;
		case "PROP_VAL2": v = p.getProp_val2(); break;
		case "PROP_VAL3": v = p.getProp_val3(); break;
		case "PROP_VAL4": v = p.getProp_val4(); break;
		case "PROP_VAL5": v = p.getProp_val5(); break;
		case "PROP_VAL6": v = p.getProp_val6(); break;
		case "PROP_VAL7": v = p.getProp_val7(); break;
		case "PROP_VAL8": v = p.getProp_val8(); break;
		case "PROP_VAL9": v = p.getProp_val9(); break;
		case "PROP_VAL10": v = p.getProp_val10(); break;
		case "PROP_VAL11": v = p.getProp_val11(); break;
		case "PROP_VAL12": v = p.getProp_val12(); break;
		case "PROP_VAL13": v = p.getProp_val13(); break;
		case "PROP_VAL14": v = p.getProp_val14(); break;
		case "PROP_VAL15": v = p.getProp_val15(); break;
		case "PROP_VAL16": v = p.getProp_val16(); break;
		case "PROP_VAL17": v = p.getProp_val17(); break;
		case "PROP_VAL18": v = p.getProp_val18(); break;
		case "PROP_VAL19": v = p.getProp_val19(); break;
		case "PROP_VAL20": v = p.getProp_val20(); break;
		case "PROP_VAL21": v = p.getProp_val21(); break;
		case "PROP_VAL22": v = p.getProp_val22(); break;
		// A blank state is stored as 0 (on sale).
		case "STATUS": v = blank(p.getStatus()) ? "0" : p.getStatus(); break;
		case "SHOPSENDSTATUS": v = p.getSendstats(); break;
		case "SALESTATUSCD": v = p.getSaleStatusCd(); break;
		case "SALEENDDT": v = p.getSaleenddt(); break;
		case "STDPRDYN": v = p.getStdPrdYn(); break;
		// Dates return here and skip the conversion at the end; a blank insert date becomes the
		// current client time.
		case "INSERTDT": return blank(p.getInsertdt()) ? now() : p.getInsertdt();
		// On update MODIFYDT is always now; on insert it is the DTO's value, or SQL NULL when that
		// is blank.
		case "MODIFYDT": return update ? now() : (blank(p.getModifydt()) ? null : p.getModifydt());
		case "MODIFYID": v = p.getModifyid(); break;
		default: throw new IllegalArgumentException("unknown column " + col);
		}
		// Numeric columns go through number() and the rest turn null into "": GOODS_PRICE "12,000"
		// binds 12000, and a null GOODS_NM binds "".
		return NUMERIC_COLUMNS.contains(col) ? number(v) : (v == null ? "" : v);
	}

	/**
	 * Column values come first, in cols order, and the where values follow them, which matches
	 * statements whose WHERE placeholders come after the column list.
	 */
	private Object[] values(ProductDTO p, String[] cols, boolean update, Object... where) {
		List<Object> params = new ArrayList<>();
		for (String col : cols) {
			params.add(value(p, col, update));
		}
		Collections.addAll(params, where);
		return params.toArray();
	}

	/** Value of column col for option o. */
	private Object value(ProductOptionDTO o, String col, boolean update) {
		switch (col) {
		case "COMPNO": return compno();
		case "PRODSEQ": return o.getPRODSEQ();
		case "SENDSEQ": return o.getSENDSEQ();
		case "SKUSEQ": return o.getSKUSEQ();
		// An option without a product code takes its product's goods code.
		case "PRODCD": return blank(o.getPRODCD()) ? nz(o.getCOMPAYNY_GOODS_CD()) : o.getPRODCD();
		case "SHOPPRODNO": return nz(o.getSHOPPRODNO());
		case "SHOPPRODSKU": return nz(o.getSHOPPRODSKU());
		case "SHOPPRODSKU_NM": return nz(o.getSHOPPRODSKU_NM());
		case "OPTPRODCD": return nz(o.getOPTPRODCD());
		case "OPTPRODNM": return nz(o.getOPTPRODNM());
		case "OPTSPECDES": return nz(o.getOPTSPECDES());
		case "OPTEA": return o.getOPTEA();
		case "OPTADDAMT": return o.getOPTADDAMT();
		case "OPTSAFESTOCK": return o.getOPTSAFESTOCK();
		case "OPTVERTSTOCK": return o.getOPTVERTSTOCK();
		case "STATUS": return blank(o.getSTATUS()) ? "0" : o.getSTATUS();
		case "INSERTDT": return blank(o.getINSERTDT()) ? now() : o.getINSERTDT();
		case "INSERTID": return nz(o.getINSERTID());
		case "MODIFYDT": return update ? now() : (blank(o.getMODIFYDT()) ? null : o.getMODIFYDT());
		default: throw new IllegalArgumentException("unknown column " + col);
		}
	}

	private Object[] values(ProductOptionDTO o, String[] cols, boolean update, Object... where) {
		List<Object> params = new ArrayList<>();
		for (String col : cols) {
			params.add(value(o, col, update));
		}
		Collections.addAll(params, where);
		return params.toArray();
	}

	private static String nz(String s) {
		return s == null ? "" : s;
	}

	/**
	 * A null list gives an empty one and blank entries are dropped: ["12", " ", null, "15"] gives
	 * ["12", "15"]; callers skip the statement when nothing is left.
	 */
	private static List<String> nonBlank(List<String> list) {
		if (list == null) {
			return new ArrayList<>();
		}
		return list.stream().filter(s -> !blank(s)).collect(Collectors.toList());
	}

	/**
	 * Runs in the connection's default commit mode; a failure returns 0, so callers cannot tell it
	 * from a statement that matched no rows.
	 */
	private int update(String sql, Object... params) {
		YDMAStringUtil.Print(sql);
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			return runner().update(conn, sql, params);
		} catch (SQLException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** Runs statements in one transaction; returns the count of the first one (0 when it fails). */
	private int updateAll(List<String> sqls, List<Object[]> params) {
		// The statements run in list order on one connection, each with the params entry at the
		// same index; deleting 3 products that have 7 option rows returns 3.
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			boolean auto = conn.getAutoCommit();
			conn.setAutoCommit(false);
			try {
				int first = 0;
				for (int i = 0; i < sqls.size(); i++) {
					YDMAStringUtil.Print(sqls.get(i));
					int n = runner().update(conn, sqls.get(i), params.get(i));
					if (i == 0) {
						first = n;
					}
				}
				conn.commit();
				return first;
			} catch (SQLException e) {
				// The rollback undoes every statement, and the rethrown exception reaches the
				// outer catch, which returns 0.
				conn.rollback();
				throw e;
			} finally {
				// The commit mode is restored before the connection is closed back to the pool.
				conn.setAutoCommit(auto);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Maps the first row to a bean by column label; no row and a failed query both give null.
	 */
	private <T> T one(Class<T> type, String sql, Object... params) {
		YDMAStringUtil.Print(sql);
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			return runner().query(conn, sql, new BeanHandler<T>(type), params);
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * A failure gives an empty list, the same as no match.
	 */
	private <T> List<T> list(Class<T> type, String sql, Object... params) {
		YDMAStringUtil.Print(sql);
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			return runner().query(conn, sql, new BeanListHandler<T>(type), params);
		} catch (SQLException e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	/**
	 * Reads the first column of the first row; a null result counts as 0.
	 */
	private int count(String sql, Object... params) {
		YDMAStringUtil.Print(sql);
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			Number n = runner().query(conn, sql, new ScalarHandler<Number>(), params);
			return n == null ? 0 : n.intValue();
		} catch (SQLException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Fixed parameters come first, then the list: [status, compno] with ["A", "B"] gives [status,
	 * compno, "A", "B"].
	 */
	private static Object[] concat(Object[] a, List<?> b) {
		List<Object> all = new ArrayList<>(java.util.Arrays.asList(a));
		all.addAll(b);
		return all.toArray();
	}

	// ------------------------------------------------------------------ master products (shopprodinfo)

	/** The company's product with goods code goodsCd, or null. */
	public ProductDTO selectProductInfo(String goodsCd) {
		String sql = DataHelper.getQuerySelectColumns(DBCode.SHOPPRODINFO.tableName)
				+ " WHERE COMPNO = ? AND COMPAYNY_GOODS_CD = ? ORDER BY PRODSEQ DESC LIMIT 1";
		// When several rows carry the goods code, the one with the highest PRODSEQ wins; a null
		// code is looked up as "".
		return one(ProductDTO.class, sql, compno(), nz(goodsCd));
	}

	public int insertProductInfo(ProductDTO product) {
		String sql = DataHelper.getQueryInsertColumns(DBCode.SHOPPRODINFO.tableName);
		// INSERTDT defaults to now, and MODIFYDT to the DTO's value or NULL, as value() decides
		// with update false.
		return update(sql, values(product, DBCode.SHOPPRODINFO.insert_columns, false));
	}

	/** Inserts the products in one transaction; returns the number of rows inserted (0 when it fails). */
	public int insertProductInfo(List<ProductDTO> products) {
		// The inserted counts are summed over all products; one failure rolls every insert back
		// and returns 0, not the rows counted so far.
		String sql = DataHelper.getQueryInsertColumns(DBCode.SHOPPRODINFO.tableName);
		int n = 0;
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			boolean auto = conn.getAutoCommit();
			conn.setAutoCommit(false);
			try {
				for (ProductDTO product : products) {
					n += runner().update(conn, sql, values(product, DBCode.SHOPPRODINFO.insert_columns, false));
				}
				conn.commit();
			} catch (SQLException e) {
				conn.rollback();
				throw e;
			} finally {
				conn.setAutoCommit(auto);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return 0;
		}
		return n;
	}

	/** Writes every column of product to its row (by PRODSEQ); MODIFYDT becomes now. */
	public int updateProductInfo(ProductDTO product) {
		String sql = DataHelper.getQueryUpdateColumns(DBCode.SHOPPRODINFO.tableName) + " WHERE COMPNO = ? AND PRODSEQ = ?";
		// Every insert column is rewritten, so an empty DTO field clears the stored value: text
		// becomes "" and numeric columns become 0.
		return update(sql, values(product, DBCode.SHOPPRODINFO.insert_columns, true, compno(), number(product.getPRODSEQ())));
	}

	/** Excel upload: only the wholesale mall (GOODS_KEYWORD) and the state of the product change. */
	public int updateProductInfoByExcelUpload(ProductDTO product) {
		// Here MODIFYDT comes from the database clock; the full-row updates use the client clock.
		return update("UPDATE shopprodinfo SET GOODS_KEYWORD = ?, STATUS = ?, MODIFYDT = NOW() WHERE COMPNO = ? AND PRODSEQ = ?",
				nz(product.getGoods_keyword()), blank(product.getStatus()) ? "0" : product.getStatus(), compno(),
				number(product.getPRODSEQ()));
	}

	/**
	 * Alwayz/Toss upload: the master row stored under the mall product number (before the goods code was
	 * known) takes product's goods code and values.
	 */
	public int updateProductInfoByAlwayzAndToss(ProductDTO product) {
		String[] cols = DBCode.SHOPPRODINFO.insert_columns;
		String sql = DataHelper.getQueryUpdateColumns(DBCode.SHOPPRODINFO.tableName)
				+ " WHERE COMPNO = ? AND COMPAYNY_GOODS_CD = ?";
		// The row is found by COMPAYNY_GOODS_CD equal to the mall product number, so product must
		// carry that number in shopprodno.
		return update(sql, values(product, cols, true, compno(), nz(product.getShopprodno())));
	}

	/** Alwayz/Toss upload: removes the master row stored under the mall product number, with its options. */
	public int deleteProductInfoByAlwayzAndToss(ProductDTO product) {
		List<String> sqls = new ArrayList<>();
		List<Object[]> params = new ArrayList<>();
		sqls.add("DELETE FROM shopprodinfo WHERE COMPNO = ? AND COMPAYNY_GOODS_CD = ?");
		params.add(new Object[] { compno(), nz(product.getShopprodno()) });
		// Runs after the first delete in the same transaction, so it removes every company option
		// row whose PRODSEQ no longer has a master row, including the options of the row just
		// deleted.
		sqls.add("DELETE FROM shop_optprodinfo WHERE COMPNO = ? AND PRODSEQ NOT IN (SELECT PRODSEQ FROM shopprodinfo WHERE COMPNO = ?)");
		params.add(new Object[] { compno(), compno() });
		// Returns the number of master rows deleted.
		return updateAll(sqls, params);
	}

	/** Sets the state of the company's products with these goods codes. */
	public int updateProductInfoStatus(List<String> goodsCodes, String status) {
		// Blank codes are dropped; with none left nothing runs and 0 is returned.
		List<String> codes = nonBlank(goodsCodes);
		if (codes.isEmpty()) {
			return 0;
		}
		// Parameters are bound in placeholder order: status, then company, then the codes.
		return update("UPDATE shopprodinfo SET STATUS = ?, MODIFYDT = NOW() WHERE COMPNO = ? AND COMPAYNY_GOODS_CD IN ("
				+ marks(codes.size()) + ")", concat(new Object[] { status, compno() }, codes));
	}

	/** Deletes the company's products (by PRODSEQ) with their options. */
	public int deleteProductInfo(List<String> prodSeqs) {
		List<String> seqs = nonBlank(prodSeqs);
		if (seqs.isEmpty()) {
			return 0;
		}
		List<String> sqls = new ArrayList<>();
		List<Object[]> params = new ArrayList<>();
		// Both deletes bind the same PRODSEQ list, so a product and its options are removed or
		// kept together.
		sqls.add("DELETE FROM shopprodinfo WHERE COMPNO = ? AND PRODSEQ IN (" + marks(seqs.size()) + ")");
		params.add(concat(new Object[] { compno() }, seqs));
		sqls.add("DELETE FROM shop_optprodinfo WHERE COMPNO = ? AND PRODSEQ IN (" + marks(seqs.size()) + ")");
		params.add(concat(new Object[] { compno() }, seqs));
		return updateAll(sqls, params);
	}

	// ------------------------------------------------------------------ products at the mall accounts (shopprodin)

	/** The product prodseq at the account shop (SHOPCD, SHOPSEQ), or null. */
	public ProductDTO selectProductIn(ShoppingmallDTO shop, String prodseq) {
		String sql = DataHelper.getQuerySelectColumns(DBCode.SHOPPRODIN.tableName)
				+ " WHERE COMPNO = ? AND SHOPCD = ? AND SHOPSEQ = ? AND PRODSEQ = ? ORDER BY SENDSEQ DESC LIMIT 1";
		// The account's latest row (highest SENDSEQ) wins; prodseq is bound as a number, so
		// unreadable text becomes 0.
		return one(ProductDTO.class, sql, compno(), nz(shop.getSHOPCD()), shop.getSHOPSEQ(), number(prodseq));
	}

	/** The row sendseq, or null. */
	public ProductDTO selectProductInBySendSeq(String sendseq) {
		String sql = DataHelper.getQuerySelectColumns(DBCode.SHOPPRODIN.tableName) + " WHERE COMPNO = ? AND SENDSEQ = ?";
		return one(ProductDTO.class, sql, compno(), number(sendseq));
	}

	/** The rows of account shop with these goods codes that are registered at the mall (have a mall product number). */
	public List<ProductDTO> selectProductInByGoodsCodes(ShoppingmallDTO shop, List<String> goodsCodes) {
		List<String> codes = nonBlank(goodsCodes);
		if (codes.isEmpty()) {
			return new ArrayList<>();
		}
		String sql = DataHelper.getQuerySelectColumns(DBCode.SHOPPRODIN.tableName)
				+ " WHERE COMPNO = ? AND SHOPCD = ? AND SHOPSEQ = ? AND IFNULL(SHOPPRODNO, '') <> '' AND COMPAYNY_GOODS_CD IN ("
				+ marks(codes.size()) + ") ORDER BY SENDSEQ";
		// Rows without a mall product number are left out, and results come oldest SENDSEQ first.
		return list(ProductDTO.class, sql, concat(new Object[] { compno(), nz(shop.getSHOPCD()), shop.getSHOPSEQ() }, codes));
	}

	/**
	 * Same defaults as insertProductInfo, for an account row.
	 */
	public int insertProductIn(ProductDTO product) {
		String sql = DataHelper.getQueryInsertColumns(DBCode.SHOPPRODIN.tableName);
		return update(sql, values(product, DBCode.SHOPPRODIN.insert_columns, false));
	}

	/** Writes every column of product to its row (by SENDSEQ); MODIFYDT becomes now. */
	public int updateProductIn(ProductDTO product) {
		String sql = DataHelper.getQueryUpdateColumns(DBCode.SHOPPRODIN.tableName) + " WHERE COMPNO = ? AND SENDSEQ = ?";
		// SENDSEQ is bound as a number; as in updateProductInfo, empty fields clear their columns.
		return update(sql, values(product, DBCode.SHOPPRODIN.insert_columns, true, compno(), number(product.getSENDSEQ())));
	}

	/**
	 * Saves the products at their accounts in one transaction, as ShopProductDao.setProductInfoInsertNUpdate: the
	 * row SENDSEQ (else the latest row of the account SHOPCD/SHOPSEQ with the goods code) is rewritten, or a row is
	 * inserted when there is none; an empty mall state becomes 2000.
	 */
	public void setProductInfoInsertNUpdate(List<ProductDTO> products) throws Exception {
		// Throws instead of returning a count; on SQLException every save of the batch is rolled
		// back.
		String insert = DataHelper.getQueryInsertColumns(DBCode.SHOPPRODIN.tableName);
		String update = DataHelper.getQueryUpdateColumns(DBCode.SHOPPRODIN.tableName) + " WHERE COMPNO = ? AND SENDSEQ = ?";
		String[] cols = DBCode.SHOPPRODIN.insert_columns;
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			boolean auto = conn.getAutoCommit();
			conn.setAutoCommit(false);
			try {
				for (ProductDTO p : products) {
					// The DTO is changed in place: an empty mall state becomes 2000 before
					// binding.
					if (blank(p.getSendstats())) {
						p.setSendstats("2000");
					}
					// A blank SENDSEQ or "0" means the row is not known yet.
					Object seq = blank(p.getSENDSEQ()) || p.getSENDSEQ().equals("0") ? null : p.getSENDSEQ();
					if (seq == null) {
						// The lookup runs on the transaction's connection, so it also sees rows
						// inserted earlier in this batch.
						seq = runner().query(conn, "SELECT SENDSEQ FROM shopprodin WHERE COMPNO = ? AND SHOPCD = ? AND SHOPSEQ = ? "
								+ "AND COMPAYNY_GOODS_CD = ? ORDER BY SENDSEQ DESC LIMIT 1", new ScalarHandler<Object>(), compno(),
								nz(p.getShopcd()), number(p.getShopseq()), nz(p.getCompayny_goods_cd()));
					}
					if (seq == null) {
						// The new row's SENDSEQ is not read back, so the DTO's SENDSEQ stays as it
						// came in.
						runner().update(conn, insert, values(p, cols, false));
					} else {
						// Writing the found key back tells the caller which row was rewritten.
						p.setSENDSEQ(seq.toString());
						runner().update(conn, update, values(p, cols, true, compno(), number(seq.toString())));
					}
				}
				conn.commit();
			} catch (SQLException e) {
				conn.rollback();
				throw e;
			} finally {
				conn.setAutoCommit(auto);
			}
		}
	}

	/** Excel upload: only the wholesale mall (GOODS_KEYWORD) and the state of the row change. */
	public int updateProductInByExcelUpload(ProductDTO product) {
		// The same change as updateProductInfoByExcelUpload, for one account row chosen by
		// SENDSEQ.
		return update("UPDATE shopprodin SET GOODS_KEYWORD = ?, STATUS = ?, MODIFYDT = NOW() WHERE COMPNO = ? AND SENDSEQ = ?",
				nz(product.getGoods_keyword()), blank(product.getStatus()) ? "0" : product.getStatus(), compno(),
				number(product.getSENDSEQ()));
	}

	/**
	 * Alwayz/Toss upload: the account's row stored under the mall product number takes product's goods code,
	 * master product (PRODSEQ) and state.
	 */
	public int updateProductInByAlwayzAndToss(ProductDTO product, int shopSeq) {
		// Matches a row whose goods code or mall product number equals product's mall product
		// number; shopSeq comes from the argument, not from product.
		return update("UPDATE shopprodin SET COMPAYNY_GOODS_CD = ?, PRODSEQ = ?, SHOPPRODNO = ?, STATUS = ?, MODIFYDT = NOW() "
				+ "WHERE COMPNO = ? AND SHOPCD = ? AND SHOPSEQ = ? AND (COMPAYNY_GOODS_CD = ? OR SHOPPRODNO = ?)",
				nz(product.getCompayny_goods_cd()), number(product.getPRODSEQ()), nz(product.getShopprodno()),
				blank(product.getStatus()) ? "0" : product.getStatus(), compno(), nz(product.getShopcd()), shopSeq,
				nz(product.getShopprodno()), nz(product.getShopprodno()));
	}

	/**
	 * Alwayz/Toss upload: the account's row of the master product oldProdseq (a duplicate that is being
	 * removed) moves to product's master product and goods code.
	 */
	public int updateProductInByAlwayzAndToss(ProductDTO product, String oldProdseq, int shopSeq) {
		// Every row of the account with the old PRODSEQ moves, whatever its goods code.
		return update("UPDATE shopprodin SET COMPAYNY_GOODS_CD = ?, PRODSEQ = ?, SHOPPRODNO = ?, STATUS = ?, MODIFYDT = NOW() "
				+ "WHERE COMPNO = ? AND SHOPCD = ? AND SHOPSEQ = ? AND PRODSEQ = ?",
				nz(product.getCompayny_goods_cd()), number(product.getPRODSEQ()), nz(product.getShopprodno()),
				blank(product.getStatus()) ? "0" : product.getStatus(), compno(), nz(product.getShopcd()), shopSeq,
				number(oldProdseq));
	}

	/**
	 * True when the account shopUserId holds goodsCd without a real mall product number (empty, or the goods
	 * code itself, as a failed Toss sync leaves it).
	 */
	public boolean checkTossErrorSyncShopprodno(String shopUserId, String goodsCd) {
		// A row whose SHOPPRODNO equals its own goods code counts as unsynced, the same as one
		// with an empty number.
		return count("SELECT COUNT(*) FROM shopprodin WHERE COMPNO = ? AND SHOPUSERID = ? AND COMPAYNY_GOODS_CD = ? "
				+ "AND (IFNULL(SHOPPRODNO, '') = '' OR SHOPPRODNO = COMPAYNY_GOODS_CD)", compno(), nz(shopUserId), nz(goodsCd)) > 0;
	}

	/** Puts the mall product number on the rows checkTossErrorSyncShopprodno finds. */
	public int updateProductTossErrorSyncShoppodno(String shopUserId, String goodsCd, String shopprodno) {
		// Uses the same row condition as checkTossErrorSyncShopprodno, so it rewrites exactly the
		// rows that check counts.
		return update("UPDATE shopprodin SET SHOPPRODNO = ?, MODIFYDT = NOW() WHERE COMPNO = ? AND SHOPUSERID = ? "
				+ "AND COMPAYNY_GOODS_CD = ? AND (IFNULL(SHOPPRODNO, '') = '' OR SHOPPRODNO = COMPAYNY_GOODS_CD)", nz(shopprodno),
				compno(), nz(shopUserId), nz(goodsCd));
	}

	/** Sets the state of every account's rows of these products (by goods code). */
	public int updateAllProductInStatus(List<ProductDTO> products, String status) {
		// Goods codes are collected from the DTOs with blanks dropped, so the update reaches the
		// rows of every account of the company.
		List<String> codes = nonBlank(products.stream().map(ProductDTO::getCompayny_goods_cd).collect(Collectors.toList()));
		if (codes.isEmpty()) {
			return 0;
		}
		return update("UPDATE shopprodin SET STATUS = ?, MODIFYDT = NOW() WHERE COMPNO = ? AND COMPAYNY_GOODS_CD IN ("
				+ marks(codes.size()) + ")", concat(new Object[] { status, compno() }, codes));
	}

	/** Sets the state of these rows (by SENDSEQ). */
	public int updateProductInStatusInSEQ(List<ProductDTO> products, String status) {
		// SENDSEQ values are bound as text here.
		List<String> seqs = nonBlank(products.stream().map(ProductDTO::getSENDSEQ).collect(Collectors.toList()));
		if (seqs.isEmpty()) {
			return 0;
		}
		return update("UPDATE shopprodin SET STATUS = ?, MODIFYDT = NOW() WHERE COMPNO = ? AND SENDSEQ IN (" + marks(seqs.size())
				+ ")", concat(new Object[] { status, compno() }, seqs));
	}

	/**
	 * Sets the state of these products at their accounts: by SENDSEQ for rows of an account, by goods code,
	 * shop and account for rows without one.
	 */
	public int updateProductInStatus(List<ProductDTO> products, String status) {
		int n = 0;
		// Each product runs its own statement on its own connection; the counts add up, and
		// earlier updates stay when a later one fails.
		for (ProductDTO p : products) {
			if (!blank(p.getSENDSEQ())) {
				n += update("UPDATE shopprodin SET STATUS = ?, MODIFYDT = NOW() WHERE COMPNO = ? AND SENDSEQ = ?", status, compno(),
						number(p.getSENDSEQ()));
			} else {
				// Without SENDSEQ the row is found by goods code, mall and account.
				n += update("UPDATE shopprodin SET STATUS = ?, MODIFYDT = NOW() WHERE COMPNO = ? AND COMPAYNY_GOODS_CD = ? "
						+ "AND SHOPCD = ? AND SHOPSEQ = ?", status, compno(), nz(p.getCompayny_goods_cd()), nz(p.getShopcd()),
						number(p.getShopseq()));
			}
		}
		return n;
	}

	/** Sets the state and the state at the mall (SHOPSENDSTATUS) of these rows (by SENDSEQ). */
	public int updateProductInStatus(List<String> sendseqs, String status, int sendStatus) {
		List<String> seqs = nonBlank(sendseqs);
		if (seqs.isEmpty()) {
			return 0;
		}
		// sendStatus is bound as an int, after status and before the company.
		return update("UPDATE shopprodin SET STATUS = ?, SHOPSENDSTATUS = ?, MODIFYDT = NOW() WHERE COMPNO = ? AND SENDSEQ IN ("
				+ marks(seqs.size()) + ")", concat(new Object[] { status, sendStatus, compno() }, seqs));
	}

	/** Sets the state at the mall (SHOPSENDSTATUS) of row sendseq. */
	public int updateProductInShopSendStatus(int sendStatus, String sendseq) {
		// Returns 0 both when no row has that SENDSEQ and when the update fails.
		return update("UPDATE shopprodin SET SHOPSENDSTATUS = ?, MODIFYDT = NOW() WHERE COMPNO = ? AND SENDSEQ = ?", sendStatus,
				compno(), number(sendseq));
	}

	/** Deletes these rows (by SENDSEQ) with their options. */
	public int deleteProductIn(List<String> sendseqs) {
		List<String> seqs = nonBlank(sendseqs);
		if (seqs.isEmpty()) {
			return 0;
		}
		List<String> sqls = new ArrayList<>();
		List<Object[]> params = new ArrayList<>();
		sqls.add("DELETE FROM shopprodin WHERE COMPNO = ? AND SENDSEQ IN (" + marks(seqs.size()) + ")");
		params.add(concat(new Object[] { compno() }, seqs));
		// The options are deleted in the same transaction; the count returned is the number of
		// account rows deleted.
		sqls.add("DELETE FROM shop_optprodin WHERE COMPNO = ? AND SENDSEQ IN (" + marks(seqs.size()) + ")");
		params.add(concat(new Object[] { compno() }, seqs));
		return updateAll(sqls, params);
	}

	public int deleteProductIn(String sendseq) {
		// A blank sendseq is dropped by nonBlank, so nothing runs and 0 comes back.
		return deleteProductIn(java.util.Arrays.asList(sendseq));
	}

	/**
	 * Page page (from 1) of block rows of account shopCd/shopSeq, by SENDSEQ: those at mall state status, or
	 * for status 0 the sold-out/discontinued ones (STATUS 1, 2, 3); with hasSale those the account has orders
	 * of, else the others (ShopProductDao.soldCondition). The same rows as ShopProductDao.getShopProductInList_new
	 * (counted by getShopProductInTabShopUserCount), as ProductDTO; actionType does not narrow them.
	 */
	public List<ProductDTO> getShopProductInList_new(int block, int page, String shopCd, String shopSeq, int status, boolean hasSale,
			String actionType) {
		StringBuilder sql = new StringBuilder(DataHelper.getQuerySelectColumns(DBCode.SHOPPRODIN.tableName));
		List<Object> params = new ArrayList<>();
		sql.append(" WHERE COMPNO = ? AND SHOPCD = ? AND SHOPSEQ = ? \r\n");
		Collections.addAll(params, compno(), nz(shopCd), number(shopSeq));
		// A status of 0 does not mean SHOPSENDSTATUS 0: it switches to the managed states 1, 2 and
		// 3.
		if (status != 0) {
			sql.append(" AND SHOPSENDSTATUS = ? \r\n");
			params.add(status);
		} else {
			sql.append(" AND STATUS IN ('1','2','3') \r\n");
		}
		// The sold condition is spliced in as SQL text for table shopprodin and adds no
		// parameters; hasSale false negates it.
		sql.append(hasSale ? " AND " : " AND NOT ").append(com.qualevex.mlink.shop.dao.ShopProductDao.soldCondition("shopprodin"));
		sql.append(" ORDER BY SENDSEQ");
		// paging is zero-based, so page 1 reads from offset 0.
		paging(sql, block, page - 1);
		List<ProductDTO> rows = list(ProductDTO.class, sql.toString(), params.toArray());
		// Row numbers continue across pages: block 50 and page 3 read OFFSET 100 and number the
		// rows 101 to 150; a page of 0 or less numbers from 1.
		int n = Math.max(0, page - 1) * Math.max(0, block);
		for (ProductDTO row : rows) {
			row.setRowno(String.valueOf(++n));
		}
		return rows;
	}

	// ------------------------------------------------------------------ options of the company's products (shop_optprodinfo)

	private static final String OPT_INFO_SELECT = "SELECT PRODSEQ AS PRODSEQ, 0 AS SENDSEQ, SKUSEQ AS SKUSEQ, "
			+ "IFNULL(PRODCD, '') AS PRODCD, IFNULL(PRODCD, '') AS COMPAYNY_GOODS_CD, IFNULL(OPTPRODCD, '') AS OPTPRODCD, "
			+ "IFNULL(OPTPRODNM, '') AS OPTPRODNM, IFNULL(OPTSPECDES, '') AS OPTSPECDES, IFNULL(OPTEA, 0) AS OPTEA, "
			+ "IFNULL(OPTADDAMT, 0) AS OPTADDAMT, IFNULL(OPTSAFESTOCK, 0) AS OPTSAFESTOCK, IFNULL(OPTVERTSTOCK, 0) AS OPTVERTSTOCK, "
			+ "IFNULL(STATUS, '') AS STATUS, IFNULL(DATE_FORMAT(INSERTDT, '%Y-%m-%d %H:%i:%s'), '') AS INSERTDT, "
			+ "IFNULL(INSERTID, '') AS INSERTID, IFNULL(DATE_FORMAT(MODIFYDT, '%Y-%m-%d %H:%i:%s'), '') AS MODIFYDT "
			+ "FROM shop_optprodinfo ";

	/** Option skuseq of the company's product prodseq, or null. */
	public ProductOptionDTO selectOptProductInfo(String prodseq, int skuseq) {
		// Reads through the fixed column list above, which fills SENDSEQ with 0, copies PRODCD
		// into COMPAYNY_GOODS_CD, turns NULLs into "" or 0, and formats dates in the same form as
		// now().
		return one(ProductOptionDTO.class, OPT_INFO_SELECT + "WHERE COMPNO = ? AND PRODSEQ = ? AND SKUSEQ = ?", compno(),
				number(prodseq), skuseq);
	}

	/** Options of these products of the company (by PRODSEQ), in option order. */
	public List<ProductOptionDTO> selectAllOptProductInfoByProdSeq(List<String> prodseqs) {
		List<String> seqs = nonBlank(prodseqs);
		if (seqs.isEmpty()) {
			return new ArrayList<>();
		}
		// Results come grouped by product, with options in SKUSEQ order.
		return list(ProductOptionDTO.class, OPT_INFO_SELECT + "WHERE COMPNO = ? AND PRODSEQ IN (" + marks(seqs.size())
				+ ") ORDER BY PRODSEQ, SKUSEQ", concat(new Object[] { compno() }, seqs));
	}

	public int insertOptProductInfo(ProductOptionDTO option) {
		String sql = DataHelper.getQueryInsertColumns(DBCode.SHOP_OPTPRODINFO.tableName);
		// COMPNO comes from the session; a blank INSERTDT gets now() and a blank MODIFYDT gets
		// NULL.
		return update(sql, values(option, DBCode.SHOP_OPTPRODINFO.insert_columns, false));
	}

	/** Writes the option's values to its row (by PRODSEQ and SKUSEQ). */
	public int updateOptProductInfo(ProductOptionDTO option) {
		String sql = DataHelper.getQueryUpdateColumns(DBCode.SHOP_OPTPRODINFO.tableName)
				+ " WHERE COMPNO = ? AND PRODSEQ = ? AND SKUSEQ = ?";
		// Uses update_columns rather than insert_columns; PRODSEQ and SKUSEQ are bound as the DTO
		// holds them, without number().
		return update(sql, values(option, DBCode.SHOP_OPTPRODINFO.update_columns, true, compno(), option.getPRODSEQ(),
				option.getSKUSEQ()));
	}

	/** Sets the state of option skuseq of the company's product prodseq. */
	public int updateOptProductInfoStatus(int prodseq, int skuseq, String status) {
		// The keys arrive as ints and are bound as they are.
		return update("UPDATE shop_optprodinfo SET STATUS = ?, MODIFYDT = NOW() WHERE COMPNO = ? AND PRODSEQ = ? AND SKUSEQ = ?",
				status, compno(), prodseq, skuseq);
	}

	// ------------------------------------------------------------------ options at the mall accounts (shop_optprodin)

	private String optInSelect() {
		// The column list is built by DataHelper, unlike the fixed list used for the company's
		// options.
		return DataHelper.getQuerySelectColumns(DBCode.SHOP_OPTPRODIN.tableName);
	}

	/** Option skuseq of the account row sendseq, or null. */
	public ProductOptionDTO selectOptProductIn(String sendseq, int skuseq) {
		// sendseq goes through number(), so blank or unreadable text looks up 0.
		return one(ProductOptionDTO.class, optInSelect() + " WHERE COMPNO = ? AND SENDSEQ = ? AND SKUSEQ = ?", compno(),
				number(sendseq), skuseq);
	}

	/** Options of the account row sendseq, in option order. */
	public List<ProductOptionDTO> selectOptProductIn(String sendseq) {
		return list(ProductOptionDTO.class, optInSelect() + " WHERE COMPNO = ? AND SENDSEQ = ? ORDER BY SKUSEQ", compno(),
				number(sendseq));
	}

	/** Options of these account rows (by SENDSEQ), in option order. */
	public List<ProductOptionDTO> selectAllOptProductInBySendSeq(List<String> sendseqs) {
		List<String> seqs = nonBlank(sendseqs);
		if (seqs.isEmpty()) {
			return new ArrayList<>();
		}
		return list(ProductOptionDTO.class, optInSelect() + " WHERE COMPNO = ? AND SENDSEQ IN (" + marks(seqs.size())
				+ ") ORDER BY SENDSEQ, SKUSEQ", concat(new Object[] { compno() }, seqs));
	}

	/** Every account's options with option code optProdCd, by account row. */
	public List<ProductOptionDTO> selectOptProductInByOptProdCd(String optProdCd) {
		// A null optProdCd is looked up as "".
		return list(ProductOptionDTO.class, optInSelect() + " WHERE COMPNO = ? AND OPTPRODCD = ? ORDER BY SENDSEQ, SKUSEQ",
				compno(), nz(optProdCd));
	}

	public int insertOptProductIn(ProductOptionDTO option) {
		String sql = DataHelper.getQueryInsertColumns(DBCode.SHOP_OPTPRODIN.tableName);
		return update(sql, values(option, DBCode.SHOP_OPTPRODIN.insert_columns, false));
	}

	/** Writes the option's values to its row (by SENDSEQ and SKUSEQ). */
	public int updateOptProductIn(ProductOptionDTO option) {
		String sql = DataHelper.getQueryUpdateColumns(DBCode.SHOP_OPTPRODIN.tableName)
				+ " WHERE COMPNO = ? AND SENDSEQ = ? AND SKUSEQ = ?";
		// The keys are the DTO's SENDSEQ and SKUSEQ as held, bound after the update_columns
		// values.
		return update(sql, values(option, DBCode.SHOP_OPTPRODIN.update_columns, true, compno(), option.getSENDSEQ(),
				option.getSKUSEQ()));
	}

	/** Sets the state of the options of these account rows (by SENDSEQ). */
	public int updateOptProductInStatus(List<String> sendseqs, String status) {
		List<String> seqs = nonBlank(sendseqs);
		if (seqs.isEmpty()) {
			return 0;
		}
		// Blank SENDSEQ values are dropped; with none left nothing runs.
		return update("UPDATE shop_optprodin SET STATUS = ?, MODIFYDT = NOW() WHERE COMPNO = ? AND SENDSEQ IN ("
				+ marks(seqs.size()) + ")", concat(new Object[] { status, compno() }, seqs));
	}

	/** Sets the state of every account's option with option code optProdCd. */
	public int updateOptProductInStatus(String optProdCd, String status) {
		// Reaches the options of every account row that uses this option code.
		return update("UPDATE shop_optprodin SET STATUS = ?, MODIFYDT = NOW() WHERE COMPNO = ? AND OPTPRODCD = ?", status,
				compno(), nz(optProdCd));
	}

	/** Sets the state of option skuseq of the account row sendseq. */
	public int updateOptProductInStatus(int sendseq, int skuseq, String status) {
		// The keys arrive as ints and are bound as they are.
		return update("UPDATE shop_optprodin SET STATUS = ?, MODIFYDT = NOW() WHERE COMPNO = ? AND SENDSEQ = ? AND SKUSEQ = ?",
				status, compno(), sendseq, skuseq);
	}

	/** Sets the state of the options of every account's rows of these products (by goods code). */
	public int updateAllOptProductInStatus(List<ProductDTO> products, String status) {
		List<String> codes = nonBlank(products.stream().map(ProductDTO::getCompayny_goods_cd).collect(Collectors.toList()));
		if (codes.isEmpty()) {
			return 0;
		}
		// The subquery takes every account row with these goods codes, so the company number is
		// bound twice: once for the options and once inside the subquery.
		return update("UPDATE shop_optprodin SET STATUS = ?, MODIFYDT = NOW() WHERE COMPNO = ? AND SENDSEQ IN "
				+ "(SELECT SENDSEQ FROM shopprodin WHERE COMPNO = ? AND COMPAYNY_GOODS_CD IN (" + marks(codes.size()) + "))",
				concat(new Object[] { status, compno(), compno() }, codes));
	}

	/** Marks the options of these account rows (by SENDSEQ) sold out (state 1). */
	public int updateOptProductInSoldout(List<String> sendseqs) {
		// The same as updateOptProductInStatus with state "1".
		return updateOptProductInStatus(sendseqs, "1");
	}

	/** Deletes the options of these account rows (by SENDSEQ). */
	public int deleteOptProductIn(List<String> sendseqs) {
		List<String> seqs = nonBlank(sendseqs);
		if (seqs.isEmpty()) {
			return 0;
		}
		// Deletes only the options; the account rows stay.
		return update("DELETE FROM shop_optprodin WHERE COMPNO = ? AND SENDSEQ IN (" + marks(seqs.size()) + ")",
				concat(new Object[] { compno() }, seqs));
	}

	public int deleteOptProductIn(String sendseq) {
		return deleteOptProductIn(java.util.Arrays.asList(sendseq));
	}

	// ------------------------------------------------------------------ searches of the product screens

	/** Search conditions of the screens on table (shopprodinfo or shopprodin); values go to params. */
	private void conditions(StringBuilder sql, List<Object> params, String table, String domemall, String folder,
			String category, String startDate, String endDate, String searchType, String searchText) {
		// A null wholesale mall, or "전체" (all), adds no mall filter.
		if (domemall != null && !domemall.equals("전체")) {
			sql.append(" AND GOODS_KEYWORD = ? \r\n");
			params.add(domemall);
		}
		// Without a folder, products filed in any folder whose name starts with NOT_ are hidden;
		// with a folder, only products filed in it show. The table name is spliced in so the
		// subquery refers to the outer row.
		if (blank(folder)) {
			sql.append(" AND NOT EXISTS (SELECT 1 FROM shopprodfolders AS F WHERE F.COMPNO = ? AND F.COMPAYNY_GOODS_CD = ")
					.append(table).append(".COMPAYNY_GOODS_CD AND F.FOLDER LIKE 'NOT_%') \r\n");
			params.add(compno());
		} else {
			sql.append(" AND EXISTS (SELECT 1 FROM shopprodfolders AS F WHERE F.COMPNO = ? AND F.COMPAYNY_GOODS_CD = ")
					.append(table).append(".COMPAYNY_GOODS_CD AND F.FOLDER = ?) \r\n");
			params.add(compno());
			params.add(folder);
		}
		if (!blank(category)) {
			sql.append(" AND CLASS_CD3 LIKE ? \r\n");
			// The category is a prefix match: "0102" keeps CLASS_CD3 values that start with 0102.
			params.add(category + "%");
		}
		// Both bounds are needed; a row matches when either its insert time or its modify time
		// falls within them, bounds included.
		if (!blank(startDate) && !blank(endDate)) {
			sql.append(" AND ((INSERTDT >= ? AND INSERTDT <= ?) OR (MODIFYDT >= ? AND MODIFYDT <= ?)) \r\n");
			params.add(startDate);
			params.add(endDate);
			params.add(startDate);
			params.add(endDate);
		}
		String type = searchType == null ? "" : searchType;
		String text = searchText == null ? "" : searchText;
		if (type.equals("IMG_PATH")) {
			// Lists rows without a main image; the search text is ignored.
			sql.append(" AND IFNULL(IMG_PATH, '') = '' \r\n");
		} else if (type.equals("EXISTS_SHOPPING")) {
			// Works only on shopprodinfo: text 0 keeps products with no account row, 1 keeps those
			// with at least one, and any other text adds nothing.
			if (table.equals(DBCode.SHOPPRODINFO.tableName) && (text.equals("0") || text.equals("1"))) {
				sql.append(text.equals("0") ? " AND NOT" : " AND").append(
						" EXISTS (SELECT 1 FROM shopprodin AS B WHERE B.COMPNO = shopprodinfo.COMPNO AND B.PRODSEQ = shopprodinfo.PRODSEQ) \r\n");
			}
		} else if (!text.trim().isEmpty()) {
			if (type.equals("GOODS_COST") || type.equals("DESCRITION") || type.equals("DELV_COST") || type.equals("RETURN_DELV_COST")) {
				// The numeric condition comes back as SQL text and adds no parameters.
				sql.append(YDMAStringUtil.buildNumericCondition(type, text));
			} else if (type.equals("GOODS_SEARCH_CNT")) {
				// Counts commas: GOODS_SEARCH "a,b,c" has 2, so text 3 keeps rows with up to three
				// comma-separated keywords.
				sql.append(" AND (LENGTH(GOODS_SEARCH) - LENGTH(REPLACE(GOODS_SEARCH, ',', ''))) < ? \r\n");
				params.add(number(text));
			} else if (type.equals("COMPAYNY_GOODS_CD") && text.contains(",")) {
				// A comma list is split and trimmed: "A1, B2,,C3" gives IN (A1, B2, C3); a single
				// code without a comma goes to the LIKE search instead.
				List<String> codes = nonBlank(java.util.Arrays.stream(text.split(",")).map(String::trim).collect(Collectors.toList()));
				if (!codes.isEmpty()) {
					sql.append(" AND COMPAYNY_GOODS_CD IN (").append(marks(codes.size())).append(") \r\n");
					params.addAll(codes);
				}
			} else if (!type.isEmpty()) {
				// Any other named column gets the LIKE clause; an empty type adds nothing.
				sql.append(YDMAStringUtil.buildLikeClause(type, text));
			}
		}
	}

	/** Limits to an account's rows: commandID S = one mall (shopCode), U = one account (shopCode, shopSeq). */
	private void account(StringBuilder sql, List<Object> params, String commandID, String shopCode, String shopSeq) {
		// Any other commandID, such as A, adds no account filter.
		if ("S".equals(commandID) || "U".equals(commandID)) {
			sql.append(" AND SHOPCD = ? \r\n");
			params.add(nz(shopCode));
			if ("U".equals(commandID)) {
				sql.append(" AND SHOPSEQ = ? \r\n");
				params.add(number(shopSeq));
			}
		}
	}

	/** LIMIT/OFFSET of page (zero-based) of block rows; a page size of 0 or less reads everything. */
	private void paging(StringBuilder sql, int block, int page) {
		if (block > 0) {
			// Page 2 of 100 gives LIMIT 100 OFFSET 200; the long cast keeps large page numbers
			// from overflowing int.
			sql.append(" LIMIT ").append(block).append(" OFFSET ").append((long) Math.max(0, page) * block);
		}
	}

	private List<ProductDTO> products(String status, String domemall, String folder, String category, String startDate,
			String endDate, String searchType, String searchText, int block, int page) {
		StringBuilder sql = new StringBuilder(DataHelper.getQuerySelectColumns(DBCode.SHOPPRODINFO.tableName));
		List<Object> params = new ArrayList<>();
		// status is condition text, not a parameter, so only compno is bound before the
		// conditions.
		sql.append(" WHERE COMPNO = ? AND ").append(status).append(" \r\n");
		params.add(compno());
		conditions(sql, params, DBCode.SHOPPRODINFO.tableName, domemall, folder, category, startDate, endDate, searchType, searchText);
		// Newest product first.
		sql.append(" ORDER BY PRODSEQ DESC");
		paging(sql, block, page);
		return list(ProductDTO.class, sql.toString(), params.toArray());
	}

	private int productCount(String status, String domemall, String folder, String category, String startDate, String endDate,
			String searchType, String searchText) {
		// The same WHERE text and parameters as products, without ORDER BY and paging, so the
		// count matches the pages.
		StringBuilder sql = new StringBuilder("SELECT COUNT(*) FROM shopprodinfo WHERE COMPNO = ? AND " + status + " \r\n");
		List<Object> params = new ArrayList<>();
		params.add(compno());
		conditions(sql, params, DBCode.SHOPPRODINFO.tableName, domemall, folder, category, startDate, endDate, searchType, searchText);
		return count(sql.toString(), params.toArray());
	}

	private List<ProductDTO> productsIn(String status, String domemall, String folder, String category, String startDate,
			String endDate, String searchType, String searchText, String commandID, String shopCode, String shopSeq, int block,
			int page) {
		StringBuilder sql = new StringBuilder(DataHelper.getQuerySelectColumns(DBCode.SHOPPRODIN.tableName));
		List<Object> params = new ArrayList<>();
		sql.append(" WHERE COMPNO = ? AND ").append(status).append(" \r\n");
		params.add(compno());
		// The account filter comes before the search conditions so that parameters keep
		// placeholder order.
		account(sql, params, commandID, shopCode, shopSeq);
		conditions(sql, params, DBCode.SHOPPRODIN.tableName, domemall, folder, category, startDate, endDate, searchType, searchText);
		// Newest account row first.
		sql.append(" ORDER BY SENDSEQ DESC");
		paging(sql, block, page);
		return list(ProductDTO.class, sql.toString(), params.toArray());
	}

	private int productInCount(String status, String domemall, String folder, String category, String startDate, String endDate,
			String searchType, String searchText, String commandID, String shopCode, String shopSeq) {
		// The same filters as productsIn, for the total.
		StringBuilder sql = new StringBuilder("SELECT COUNT(*) FROM shopprodin WHERE COMPNO = ? AND " + status + " \r\n");
		List<Object> params = new ArrayList<>();
		params.add(compno());
		account(sql, params, commandID, shopCode, shopSeq);
		conditions(sql, params, DBCode.SHOPPRODIN.tableName, domemall, folder, category, startDate, endDate, searchType, searchText);
		return count(sql.toString(), params.toArray());
	}

	/** Number of rows per account (SHOPCD, SHOPSEQ, COUNTS) within the conditions; null conditions = none. */
	private List<ProductDTO> distinctIn(String status, boolean filtered, String domemall, String folder, String category,
			String startDate, String endDate, String searchType, String searchText) {
		// A NULL SHOPSEQ is grouped and shown as "".
		StringBuilder sql = new StringBuilder("SELECT IFNULL(SHOPCD, '') AS SHOPCD, IFNULL(SHOPSEQ, '') AS SHOPSEQ, "
				+ "COUNT(*) AS COUNTS FROM shopprodin WHERE COMPNO = ? AND " + status + " \r\n");
		List<Object> params = new ArrayList<>();
		params.add(compno());
		// With filtered false no condition is added at all, so rows filed in NOT_ folders are
		// counted too.
		if (filtered) {
			conditions(sql, params, DBCode.SHOPPRODIN.tableName, domemall, folder, category, startDate, endDate, searchType,
					searchText);
		}
		sql.append(" GROUP BY SHOPCD, SHOPSEQ ORDER BY SHOPCD, SHOPSEQ");
		return list(ProductDTO.class, sql.toString(), params.toArray());
	}

	// operating products (STATUS 0)

	/** One page of the company's products on sale within the conditions of dto. */
	public List<ProductDTO> getOperatingProducts(ProductOperatingOptionDTO dto) {
		// dto's page is zero-based here, as paging reads it.
		return products(OPERATING_STATUS, dto.getDomemall(), dto.getFolder(), dto.getCategory(), dto.getStartDate(),
				dto.getEndDate(), dto.getSearchType(), dto.getSearchText(), dto.getSearchBlock(), dto.getSearchPage());
	}

	public int getOperatingProductAllCount(ProductOperatingOptionDTO dto) {
		// The total for the same conditions, used for the page count.
		return productCount(OPERATING_STATUS, dto.getDomemall(), dto.getFolder(), dto.getCategory(), dto.getStartDate(),
				dto.getEndDate(), dto.getSearchType(), dto.getSearchText());
	}

	/**
	 * One page of the products on sale at the accounts of commandID (A all, S mall shopCode, U account
	 * shopCode/shopSeq). next = true when the page of dto is the one after the selected page (the next-page
	 * button raises it by one), so the page read is dto's page less one.
	 */
	public List<ProductDTO> getOperatingProductsIn(ProductOperatingOptionDTO dto, String commandID, String shopCode,
			String shopSeq, boolean next) {
		// With next, page 3 of dto reads zero-based page 2.
		int page = next ? dto.getSearchPage() - 1 : dto.getSearchPage();
		return productsIn(OPERATING_STATUS, dto.getDomemall(), dto.getFolder(), dto.getCategory(), dto.getStartDate(),
				dto.getEndDate(), dto.getSearchType(), dto.getSearchText(), commandID, shopCode, shopSeq, dto.getSearchBlock(), page);
	}

	public int getOperatingProductInAllCount(ProductOperatingOptionDTO dto, String commandID, String shopCode, String shopSeq) {
		// The total for the same conditions and accounts.
		return productInCount(OPERATING_STATUS, dto.getDomemall(), dto.getFolder(), dto.getCategory(), dto.getStartDate(),
				dto.getEndDate(), dto.getSearchType(), dto.getSearchText(), commandID, shopCode, shopSeq);
	}

	/** Number of products on sale per account (SHOPCD, SHOPSEQ, COUNTS), without conditions. */
	public List<ProductDTO> getOperatingProductInDistinctItem() {
		// The null conditions are never read because filtered is false.
		return distinctIn(OPERATING_STATUS, false, null, null, null, null, null, null, null);
	}

	/** Number of products on sale per account within the conditions of dto. */
	public List<ProductDTO> getOperatingProductInDistinctItem(ProductOperatingOptionDTO dto) {
		// The same conditions as getOperatingProducts, counted per account.
		return distinctIn(OPERATING_STATUS, true, dto.getDomemall(), dto.getFolder(), dto.getCategory(), dto.getStartDate(),
				dto.getEndDate(), dto.getSearchType(), dto.getSearchText());
	}

	// discontinued products (STATUS 1, 2, 3)

	/** One page of the company's discontinued products within the conditions of dto. */
	public List<ProductDTO> getDiscontinueProducts(ProductDiscontinueOptionDTO dto) {
		// The same search as getOperatingProducts, on states 1, 2 and 3.
		return products(DISCONTINUE_STATUS, dto.getDomemall(), dto.getFolder(), dto.getCategory(), dto.getStartDate(),
				dto.getEndDate(), dto.getSearchType(), dto.getSearchText(), dto.getSearchBlock(), dto.getSearchPage());
	}

	public int getDiscontinueProductAllCount(ProductDiscontinueOptionDTO dto) {
		// The total for the same conditions, used for the page count.
		return productCount(DISCONTINUE_STATUS, dto.getDomemall(), dto.getFolder(), dto.getCategory(), dto.getStartDate(),
				dto.getEndDate(), dto.getSearchType(), dto.getSearchText());
	}

	/** One page of the discontinued products at the accounts of commandID; next as in getOperatingProductsIn. */
	public List<ProductDTO> getDiscontinueProductsIn(ProductDiscontinueOptionDTO dto, String commandID, String shopCode,
			String shopSeq, boolean next) {
		// The same page shift as getOperatingProductsIn.
		int page = next ? dto.getSearchPage() - 1 : dto.getSearchPage();
		return productsIn(DISCONTINUE_STATUS, dto.getDomemall(), dto.getFolder(), dto.getCategory(), dto.getStartDate(),
				dto.getEndDate(), dto.getSearchType(), dto.getSearchText(), commandID, shopCode, shopSeq, dto.getSearchBlock(), page);
	}

	public int getDiscontinueProductInAllCount(ProductDiscontinueOptionDTO dto, String commandID, String shopCode,
			String shopSeq) {
		// The total for the same conditions and accounts.
		return productInCount(DISCONTINUE_STATUS, dto.getDomemall(), dto.getFolder(), dto.getCategory(), dto.getStartDate(),
				dto.getEndDate(), dto.getSearchType(), dto.getSearchText(), commandID, shopCode, shopSeq);
	}

	/** Number of discontinued products per account within the conditions of dto. */
	public List<ProductDTO> getDiscontinueProductInDistinctItem(ProductDiscontinueOptionDTO dto) {
		// Conditions always apply here, so rows filed in NOT_ folders stay hidden unless a folder
		// is chosen.
		return distinctIn(DISCONTINUE_STATUS, true, dto.getDomemall(), dto.getFolder(), dto.getCategory(), dto.getStartDate(),
				dto.getEndDate(), dto.getSearchType(), dto.getSearchText());
	}
}
