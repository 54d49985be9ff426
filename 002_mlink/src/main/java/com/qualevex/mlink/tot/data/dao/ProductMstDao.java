/*
 * Looks up product master rows for the current company and turns pickup and sales rows into
 * category lists. Single-product reads return positional string lists with nulls replaced by
 * blanks and numeric columns cast to text, while searches fill ProductMstDto objects. The category
 * methods take rows built elsewhere (PickupDao layout, sales rows) and call categoryName once per
 * row, so each row costs one extra query.
 */
package com.qualevex.mlink.tot.data.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * Product master (prodmst) of the warehouse: look-ups by code, the e-count codes of ordered
 * products and the product categories (prodcategory) of pickup and sales lists.
 */
public class ProductMstDao {

	/** Send-log kind of e-count. */
	public static final String GUBUN_E = "E";
	/** Send-log kind of Sabangnet. */
	public static final String GUBUN_S = "S";

	/**
	 * One product, columns in prodmst order: 0 code, 1 name, 2 spec, 3 option, 4 brand, 5 kind,
	 * 6-8 large/middle/small category, 9 barcode, 10 unit, 11 box quantity, 12 price, 13 cost,
	 * 14 safety stock, 15 image, 16 maker, 17 origin, 18 e-count code, 19 Sabangnet code,
	 * 20 weight, 21 courier, 22 delivery kind, 23 direct Y/N, 24 information no, 25 use Y/N,
	 * 26 memo, 27-30 saved by/at, 31 purchase price. Empty when unknown.
	 */
	public List<String> getProductMstList(String prodcd) throws Exception {
		// Numeric columns are cast to CHAR after IFNULL(...,0), so a missing price reads "0"
		// rather than ""; directyn defaults to "N" and useyn to "Y", so absent flags read as not
		// direct and in use.
		return DaoSupport.row("SELECT prodcd, IFNULL(prodnm,''), IFNULL(specdes,''), IFNULL(optdesc,''), CAST(IFNULL(brandcd,0) AS CHAR), "
				+ "IFNULL(prodgubun,''), IFNULL(cate_large,''), IFNULL(cate_mid,''), IFNULL(cate_small,''), IFNULL(barcode,''), IFNULL(unit,''), "
				+ "CAST(IFNULL(boxqty,0) AS CHAR), CAST(IFNULL(price,0) AS CHAR), CAST(IFNULL(woncost,0) AS CHAR), CAST(IFNULL(safeqty,0) AS CHAR), "
				+ "IFNULL(img,''), IFNULL(maker,''), IFNULL(origin,''), IFNULL(erpcd,''), IFNULL(sabangcd,''), IFNULL(weight,''), IFNULL(expcd,''), "
				+ "IFNULL(shipcls,''), IFNULL(directyn,'N'), IFNULL(infono,''), IFNULL(useyn,'Y'), IFNULL(memo,''), IFNULL(insertid,''), "
				+ "IFNULL(DATE_FORMAT(insertdt,'%Y-%m-%d %H:%i:%s'),''), IFNULL(modifyid,''), IFNULL(DATE_FORMAT(modifydt,'%Y-%m-%d %H:%i:%s'),''), "
				+ "CAST(IFNULL(buyprice,0) AS CHAR) FROM prodmst WHERE compno = ? AND prodcd = ?", DaoSupport.compno(), prodcd);
	}

	/** True when the code is already a product or an option product of the brand. */
	public boolean isExistProduct(int brandcd, String prodcd) throws Exception {
		// The prodmst check does not filter on brandcd, so a master code of any brand counts as
		// existing; only the prodopt check is limited to the brand. The second query runs only
		// when the first finds nothing.
		return DaoSupport.exists("SELECT prodcd FROM prodmst WHERE compno = ? AND prodcd = ?", DaoSupport.compno(), prodcd)
				|| DaoSupport.exists("SELECT optprodcd FROM prodopt WHERE compno = ? AND brandcd = ? AND optprodcd = ?", DaoSupport.compno(), brandcd,
						prodcd);
	}

	/** Products by code (opt 0) or name (opt 1), in use. */
	public List<ProductMstDto> getProdcutListByOption1(int opt, String optStr) throws Exception {
		List<ProductMstDto> list = new ArrayList<ProductMstDto>();
		// Any opt other than 1 searches by code. The term is wrapped in % on both sides, and a
		// null term becomes "%%", which matches every product in use. Only the column name is
		// concatenated into the SQL; the search text stays a bound parameter.
		for (List<String> r : DaoSupport.rows("SELECT prodcd, IFNULL(prodnm,''), IFNULL(prodgubun,''), CAST(IFNULL(price,0) AS CHAR), "
				+ "CAST(IFNULL(woncost,0) AS CHAR) FROM prodmst WHERE compno = ? AND IFNULL(useyn,'Y') = 'Y' AND " + (opt == 1 ? "prodnm" : "prodcd")
				+ " LIKE ? ORDER BY prodcd", DaoSupport.compno(), "%" + (optStr == null ? "" : optStr) + "%")) {
			ProductMstDto d = new ProductMstDto();
			d.setProdcd(r.get(0));
			d.setProdnm(r.get(1));
			d.setProdgubun(r.get(2));
			d.setPrice(r.get(3));
			d.setWoncost(r.get(4));
			list.add(d);
		}
		return list;
	}

	/** E-count codes of the product of an order line and of its option products: 0 code. */
	public List<List<String>> getERPCodeList(String orddt, String ordseq, String seq) throws Exception {
		// UNION ALL collects the master code and every option code of the order line's product,
		// then DISTINCT and the outer c <> '' drop duplicates and blanks. For example, a master
		// code plus two options sharing that same code give the code once. The key values are
		// bound twice, once per branch, with ordseq and seq converted by DaoSupport.toInt.
		return DaoSupport.rows("SELECT DISTINCT c FROM ("
				+ "SELECT IFNULL(p.erpcd,'') AS c FROM orddtl o JOIN prodmst p ON p.compno = o.compno AND p.prodcd = o.prodcd "
				+ "WHERE o.compno = ? AND o.orddt = ? AND o.ordseq = ? AND o.seq = ? "
				+ "UNION ALL SELECT IFNULL(t.erpcd,'') FROM orddtl o JOIN prodopt t ON t.compno = o.compno AND t.prodcd = o.prodcd "
				+ "WHERE o.compno = ? AND o.orddt = ? AND o.ordseq = ? AND o.seq = ?) x WHERE c <> ''",
				DaoSupport.compno(), orddt, DaoSupport.toInt(ordseq), DaoSupport.toInt(seq), DaoSupport.compno(), orddt, DaoSupport.toInt(ordseq),
				DaoSupport.toInt(seq));
	}

	/**
	 * Finds the category name by joining prodcategory on the given prodmst column; the column name
	 * is concatenated into the SQL, and every call here passes a fixed literal.
	 */
	private String categoryName(String prodcd, String column) throws Exception {
		String nm = DaoSupport.value("SELECT IFNULL(c.catenm,'') FROM prodmst p JOIN prodcategory c ON c.compno = p.compno AND c.catecd = p." + column
				+ " WHERE p.compno = ? AND p.prodcd = ?", DaoSupport.compno(), prodcd);
		// An empty name is replaced by the fixed fallback label, so printed lists never show a
		// blank category.
		return nm.isEmpty() ? "미분류" : nm;
	}

	/**
	 * Pickup rows (PickupDao layout) reduced to the pickup print by large category: 0 category,
	 * 1 receiver, 2 address, 3 quantity, 4 delivered goods, 5 product code.
	 */
	public List<List<String>> getCategoryLargeList(List<List<String>> rows) throws Exception {
		List<List<String>> out = new ArrayList<List<String>>();
		for (List<String> r : rows) {
			List<String> o = new ArrayList<String>();
			// Position 22 of the pickup row is the product code used for the look-up; it is also
			// copied out as column 5.
			o.add(categoryName(DaoSupport.at(r, 22), "cate_large"));
			o.add(DaoSupport.at(r, 4));
			o.add(DaoSupport.at(r, 6));
			// Quantity prefers position 33 and falls back to position 9 when 33 is blank.
			o.add(DaoSupport.at(r, 33).isEmpty() ? DaoSupport.at(r, 9) : DaoSupport.at(r, 33));
			o.add(DaoSupport.at(r, 12));
			o.add(DaoSupport.at(r, 22));
			out.add(o);
		}
		return out;
	}

	/** The pickup rows with their large category name in cate_large. */
	public List<PickupDto> getCategoryLargeList2(List<PickupDto> rows) throws Exception {
		List<PickupDto> out = new ArrayList<PickupDto>();
		for (PickupDto d : rows) {
			// The row form of d is turned back into a DTO by PickupDao.toDto, and cate_large is
			// set on that returned object, not on d.
			List<String> r = PickupDao.toRow(d);
			PickupDto n = PickupDao.toDto(r);
			n.setCate_large(categoryName(DaoSupport.nz(d.getProdcd()), "cate_large"));
			out.add(n);
		}
		return out;
	}

	/** Sales rows (product code at 1) with the middle category name put at 0. */
	public List<List<String>> getCategoryMidiumList(List<List<String>> rows) throws Exception {
		List<List<String>> out = new ArrayList<List<String>>();
		for (List<String> r : rows) {
			// The row is copied, so the input lists stay unchanged. An empty row gets one blank
			// cell so set(0) has a slot. The category name then overwrites column 0, while the
			// code is read from position 1 of the original row.
			List<String> o = new ArrayList<String>(r);
			if (o.isEmpty()) o.add("");
			o.set(0, categoryName(DaoSupport.at(r, 1), "cate_mid"));
			out.add(o);
		}
		return out;
	}
}
