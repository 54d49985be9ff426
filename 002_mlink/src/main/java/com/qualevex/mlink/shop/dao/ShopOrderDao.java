/*
 * Stores order lines collected from the malls in shopordmst for the session's company and writes
 * every save and status change to shopordlog. List writes run inside ShopDb.tx, so findRow,
 * insert, updateRow and log share one connection, and one failing line rolls back the whole list.
 * A line is identified by KEY_WHERE plus the kind of its status: a claim line (status starting
 * with a letter) is stored beside the normal line, one row per claim letter. Reads build on
 * ORDER_SELECT, and further methods hand lines to the warehouse side, collect invoices back by
 * sabordno and compute sales statistics.
 */
package com.qualevex.mlink.shop.dao;

import com.qualevex.mlink.tot.data.dao.OrderDao;
import com.qualevex.mlink.tot.data.dao.ProductMstDto;

import java.sql.Connection;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Orders collected from the malls (shopordmst): saving new and changed orders, status changes and
 * their log (shopordlog), look-ups for the order screens and the sales statistics.
 */
public class ShopOrderDao {
	/**
	 * One shared instance; it holds no state, because all data comes from the session and the
	 * parameters.
	 */
	private static ShopOrderDao instance = new ShopOrderDao();

	public static ShopOrderDao get() {
		return instance;
	}

	private static String cmp() {
		return ShopDb.compno();
	}

	/** Columns of an order line, named as the properties of ShopOrderMstDto. */
	static final String[] ORDER_COLS = { "shopid", "shop_userid", "shopseq", "shopnm", "nickname", "nickname2", "order_id",
			"mall_order_id", "mall_order_seq", "mall_product_id", "product_id", "product_name", "p_product_name", "p_sku_id",
			"p_sku_value", "p_sku_value2", "sku_id", "sku_value", "compayny_goods_cd", "goods_keyword", "goodsno", "order_status",
			"order_date", "reg_date", "request_date", "sale_cnt", "sale_cost", "total_cost", "pay_cost", "delv_cost", "bmdlvcst",
			"won_cost", "mall_won_cost", "goods_cost", "user_id", "user_name", "user_tel", "user_cel", "user_email", "receive_name",
			"receive_tel", "receive_cel", "receive_zipcode", "receive_addr", "receive_detail", "receive_email", "delv_msg",
			"delv_msg1", "etc_msg", "delivery_id", "deliveryname", "delivery_method_str", "delivery_method_str2", "invoice_no",
			"mall_exp_cd", "expnm", "delvcode", "delvurl", "exchangeid", "receiptid", "partner_id", "box_ea", "copy_idx", "copyyn",
			"csclose", "dosinoption", "dosinorder_code", "dosinstatus", "ds_order_status", "dsdelv_cost", "dsdelv_qty",
			"dsdelv_type", "dsgoods_cost", "order_etc_1", "order_etc_2", "order_etc_3", "order_etc_9", "order_etc_13",
			"order_etc_14", "order_gubun", "ordimg", "sabordno", "invno", "orddt", "moveseq" };

	/**
	 * Six ? marks in this order: compno, shopid, order_id, mall_order_seq, mall_product_id,
	 * p_sku_value. The order must match key(). IFNULL lets a NULL column match the "" that key()
	 * binds for a missing value.
	 */
	private static final String KEY_WHERE = "compno = ? AND shopid = ? AND order_id = ? AND IFNULL(mall_order_seq,'') = ? "
			+ "AND IFNULL(mall_product_id,'') = ? AND IFNULL(p_sku_value,'') = ?";

	/**
	 * Every value goes through nz so that a null field binds "" and matches the IFNULL(...,'')
	 * comparisons in KEY_WHERE.
	 */
	private static Object[] key(ShopOrderMstDto d) {
		return new Object[] { cmp(), ShopDb.nz(d.getShopid()), ShopDb.nz(d.getOrder_id()), ShopDb.nz(d.getMall_order_seq()),
				ShopDb.nz(d.getMall_product_id()), ShopDb.nz(d.getP_sku_value()) };
	}

	/** Claim rows (C.., R.., E..) are kept beside the order row they came from. */
	private static boolean isClaim(String status) {
		// "C00" counts as a claim. "410", "" and null do not.
		return status != null && !status.isEmpty() && Character.isLetter(status.charAt(0));
	}

	/** A claim line is one per claim kind (C cancel, R return, E exchange): its status moves on in place (C00 -> C02). */
	private static String statusKind(String status) {
		// For a claim, one ? is added for its first letter, so "C02" finds the stored "C00" row
		// and moves it on, while "R00" gets its own row. Any other status matches only rows whose
		// status does not start with a letter or is NULL, so "410" updates the normal row and
		// never a claim row.
		return isClaim(status) ? " AND LEFT(order_status,1) = ?" : " AND (order_status NOT REGEXP '^[A-Za-z]' OR order_status IS NULL)";
	}

	/** The stored row of an order line (same key and same kind of status); ordseq, or "" when none. */
	private static String findRow(Connection c, ShopOrderMstDto d) throws Exception {
		Object[] k = key(d);
		if (isClaim(d.getOrder_status())) {
			// The letter is appended only for claims, so the number of bound values matches the ?
			// marks that statusKind added.
			k = ShopDb.concat(k, d.getOrder_status().substring(0, 1));
		}
		// When several rows share the key, for example copies, ORDER BY ordseq LIMIT 1 picks the
		// oldest one.
		return ShopDb.value(c, "SELECT ordseq FROM shopordmst WHERE " + KEY_WHERE + statusKind(d.getOrder_status())
				+ " ORDER BY ordseq LIMIT 1", k);
	}

	private static void insert(Connection c, ShopOrderMstDto d) throws Exception {
		// copyYN is defaulted before props reads it, so a new line is stored as "N" rather than
		// NULL unless a caller marked it.
		if (nz(d.getCopyYN()).isEmpty()) {
			d.setCopyYN("N");
		}
		// The values are compno followed by the ORDER_COLS properties in the same order as the
		// column list. A name in ORDER_COLS without a matching getter binds NULL.
		ShopDb.update(c, "INSERT INTO shopordmst (compno, " + String.join(", ", ORDER_COLS) + ", insertdt, updatedt) VALUES (?, "
				+ ShopDb.marks(ORDER_COLS.length) + ", NOW(), NOW())", ShopDb.concat(new Object[] { cmp() }, ShopDb.props(d, ORDER_COLS)));
		// LAST_INSERT_ID belongs to the connection, so it must run on c right after the INSERT.
		// The new ordseq is put on the DTO for the log and for the caller.
		String seq = ShopDb.value(c, "SELECT LAST_INSERT_ID()");
		d.setOrdseq(seq);
	}

	/** Updates the changing parts of a stored order line: status, courier, invoice, amounts, receiver, the wholesale order. */
	private static void updateRow(Connection c, String ordseq, ShopOrderMstDto d) throws Exception {
		// Each IF(? = '', col, ?) takes the value twice: empty keeps the stored value, anything
		// else replaces it. An invoice of "" keeps the stored invoice, and "1234" overwrites it.
		// nz matters here, because NULL = '' is NULL and would select the new-value branch and
		// write NULL. order_status is always overwritten. order_etc_1 uses IFNULL, so null keeps
		// it but "" clears it. The 33 values must follow the ? marks in order.
		ShopDb.update(c, "UPDATE shopordmst SET order_status = ?, delivery_id = IF(? = '', delivery_id, ?), "
				+ "invoice_no = IF(? = '', invoice_no, ?), mall_exp_cd = IF(? = '', mall_exp_cd, ?), receiptid = IF(? = '', receiptid, ?), "
				+ "exchangeid = IF(? = '', exchangeid, ?), sale_cnt = IF(? = '', sale_cnt, ?), total_cost = IF(? = '', total_cost, ?), "
				+ "receive_name = IF(? = '', receive_name, ?), receive_addr = IF(? = '', receive_addr, ?), "
				+ "request_date = IF(? = '', request_date, ?), dosinorder_code = IF(? = '', dosinorder_code, ?), "
				+ "ds_order_status = IF(? = '', ds_order_status, ?), dosinstatus = IF(? = '', dosinstatus, ?), order_etc_1 = IFNULL(?, order_etc_1), updatedt = NOW() WHERE ordseq = ?",
				d.getOrder_status(),
				nz(d.getDelivery_id()), nz(d.getDelivery_id()), nz(d.getInvoice_no()), nz(d.getInvoice_no()), nz(d.getMall_exp_cd()),
				nz(d.getMall_exp_cd()), nz(d.getReceiptid()), nz(d.getReceiptid()), nz(d.getExchangeid()), nz(d.getExchangeid()),
				nz(d.getSale_cnt()), nz(d.getSale_cnt()), nz(d.getTotal_cost()), nz(d.getTotal_cost()), nz(d.getReceive_name()),
				nz(d.getReceive_name()), nz(d.getReceive_addr()), nz(d.getReceive_addr()), nz(d.getRequest_date()),
				nz(d.getRequest_date()), nz(d.getDosinOrder_code()), nz(d.getDosinOrder_code()), nz(d.getDs_order_status()),
				nz(d.getDs_order_status()), nz(d.getDosinstatus()), nz(d.getDosinstatus()), d.getOrder_etc_1(), ordseq);
		d.setOrdseq(ordseq);
	}

	private static String nz(String s) {
		return ShopDb.nz(s);
	}

	/** Saves order lines: a known line is updated (status, courier, invoice ...), a new one is inserted. */
	public void SaveOrUpdate(final List<ShopOrderMstDto> list) throws Exception {
		// All lines and their log rows form one transaction. The returned count is not used by
		// this method.
		ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				for (ShopOrderMstDto d : list) {
					String seq = findRow(c, d);
					if (seq.isEmpty()) {
						insert(c, d);
					} else {
						updateRow(c, seq, d);
					}
					// An empty message makes log store the DTO's result_text.
					log(c, d, "");
				}
				return list.size();
			}
		});
	}

	/**
	 * Saves newly collected orders; lines already stored are left as they are. With copy set (선택 주문 복사)
	 * every line is stored as a new line marked as a copy.
	 */
	public void SaveOrderCreate(final List<ShopOrderMstDto> list, final boolean copy) throws Exception {
		// With copy set, findRow still runs but its answer is ignored. Without copy, lines already
		// stored are neither updated nor logged.
		ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				for (ShopOrderMstDto d : list) {
					String seq = findRow(c, d);
					if (seq.isEmpty() || copy) {
						if (copy) {
							d.setCopyYN("Y");
						}
						insert(c, d);
						log(c, d, "신규주문");
					}
				}
				return list.size();
			}
		});
	}

	/**
	 * Saves orders that look like repeats of stored ones (same goods, receiver and account) as new
	 * lines marked with a copy index, so both can be seen side by side.
	 */
	public void SaveDuplicateOrders(final List<ShopOrderMstDto> list, final ShoppingMallDetailDto account, final boolean update)
			throws Exception {
		ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				for (ShopOrderMstDto d : list) {
					// The account fills in a missing mall code and login id before findRow,
					// because both take part in the key.
					if (account != null) {
						if (nz(d.getShopid()).isEmpty()) {
							d.setShopid(account.getShopcd());
						}
						if (nz(d.getShop_userid()).isEmpty()) {
							d.setShop_userid(account.getShoppingid());
						}
					}
					String seq = findRow(c, d);
					// With update set, a stored line is updated. Any other case inserts a new
					// line.
					if (!seq.isEmpty() && update) {
						updateRow(c, seq, d);
					} else if (seq.isEmpty() || !update) {
						// The count covers every row with the same key whatever its status kind,
						// and runs before the insert. With no stored row, copy_idx is "0" and
						// copyYN "N"; with one stored row, copy_idx is "1" and copyYN "Y".
						int copies = ShopDb.toInt(ShopDb.value(c, "SELECT COUNT(*) FROM shopordmst WHERE " + KEY_WHERE, key(d)));
						d.setCopy_idx(String.valueOf(copies));
						d.setCopyYN(copies > 0 ? "Y" : "N");
						insert(c, d);
					}
					// Every line is logged with this message, updated or inserted.
					log(c, d, "중복의심주문");
				}
				return list.size();
			}
		});
	}

	/**
	 * A fixed message from the caller takes precedence. Otherwise the mall's result_text is
	 * stored, and it is "" when missing.
	 */
	private static void log(Connection c, ShopOrderMstDto d, String message) throws Exception {
		ShopDb.update(c, "INSERT INTO shopordlog (compno, shopid, order_id, senddt, shopuserid, order_status, resultmessage) "
				+ "VALUES (?, ?, ?, NOW(), ?, ?, ?)", cmp(), nz(d.getShopid()), nz(d.getOrder_id()), nz(d.getShop_userid()),
				nz(d.getOrder_status()), message.isEmpty() ? nz(d.getResult_text()) : message);
	}

	/** Status change log of an order, oldest first. */
	public List<ShopOrderStatusDto> getOrderLog(String shopid, String orderId) throws Exception {
		// The aliases match the ShopOrderStatusDto property names so that ShopDb.list can fill
		// them.
		return ShopDb.list(ShopOrderStatusDto.class, "SELECT shopid, order_id, DATE_FORMAT(senddt,'%Y-%m-%d %H:%i:%s') AS senddt, "
				+ "shopuserid, order_status, IFNULL(resultmessage,'') AS resultmessage FROM shopordlog WHERE compno = ? AND shopid = ? "
				+ "AND order_id = ? ORDER BY seq", cmp(), shopid, orderId);
	}

	/** Sets the status of the order lines (by ordseq, or by their key when they have none) and logs it. */
	public int setShopOrderMstChange(final List<ShopOrderMstDto> list, final String status) throws Exception {
		return ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				int n = 0;
				for (ShopOrderMstDto d : list) {
					// With an ordseq, exactly that row of the company changes. Without one, the
					// key update changes every row of the key, claim rows included, because no
					// status kind is added here.
					if (!nz(d.getOrdseq()).isEmpty()) {
						n += ShopDb.update(c, "UPDATE shopordmst SET order_status = ?, updatedt = NOW() WHERE compno = ? AND ordseq = ?",
								status, cmp(), d.getOrdseq());
					} else {
						n += ShopDb.update(c, "UPDATE shopordmst SET order_status = ?, updatedt = NOW() WHERE " + KEY_WHERE,
								ShopDb.concat(new Object[] { status }, key(d)));
					}
					// The DTO takes the new status so that the log row records it.
					d.setOrder_status(status);
					log(c, d, "상태변경");
				}
				return n;
			}
		});
	}

	/**
	 * Deletes the rows by ordseq inside one transaction without logging, and returns the number of
	 * rows removed. A line without ordseq matches nothing.
	 */
	public int setShopOrderMstDelete(final List<ShopOrderMstDto> list) throws Exception {
		return ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				int n = 0;
				for (ShopOrderMstDto d : list) {
					n += ShopDb.update(c, "DELETE FROM shopordmst WHERE compno = ? AND ordseq = ?", cmp(), d.getOrdseq());
				}
				return n;
			}
		});
	}

	/** Saves the orders as delivered (status 410): a stored line is updated, a new one inserted. */
	public void DeliveryCompleted(List<ShopOrderMstDto> list) throws Exception {
		for (ShopOrderMstDto d : list) {
			// The caller's DTOs are changed in place before SaveOrUpdate, which then updates or
			// inserts them as usual.
			d.setOrder_status("410");
		}
		SaveOrUpdate(list);
	}

	/**
	 * Stores courier and invoice number brought back from the warehouse (MLinkDomeOrderCollectConnection: pick rows
	 * with the invoice in invno) on the shop order lines handed over under their Sabangnet order number (sabordno).
	 */
	public void setDeliveryCode(final List<ShopOrderMstDto> list) throws Exception {
		ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				for (ShopOrderMstDto d : list) {
					// Every line of the company stored under that sabordno is changed. Courier and
					// invoice (taken from invno) are always overwritten, even with "", while an
					// empty status keeps the stored status.
					ShopDb.update(c, "UPDATE shopordmst SET delivery_id = ?, invoice_no = ?, order_status = IF(? = '', order_status, ?), "
							+ "updatedt = NOW() WHERE compno = ? AND sabordno = ?", nz(d.getDelivery_id()), nz(d.getInvno()),
							nz(d.getOrder_status()), nz(d.getOrder_status()), cmp(), nz(d.getSabordno()));
				}
				return list.size();
			}
		});
	}

	// ------------------------------------------------------------------ look-ups

	public boolean isOrdered(String orderId) throws Exception {
		// Matches the order number in any mall of the company.
		return ShopDb.exists("SELECT ordseq FROM shopordmst WHERE compno = ? AND order_id = ? LIMIT 1", cmp(), orderId);
	}

	/** Whether the order is stored for the mall, or (스마트스토어) its product order number (mall_exp_cd) is. */
	public boolean isOrdered(String orderId, String shopidOrProductOrderId) throws Exception {
		// The one value is tested against both shopid and mall_exp_cd, so either a mall code or a
		// product order number matches.
		return ShopDb.exists("SELECT ordseq FROM shopordmst WHERE compno = ? AND order_id = ? AND ? IN (shopid, mall_exp_cd) LIMIT 1", cmp(),
				orderId, shopidOrProductOrderId);
	}

	/** Whether the order is stored for the mall account (login id and account sequence). */
	public boolean isOrdered(String orderId, String shopUserid, int shopseq) throws Exception {
		// shopseq is bound as text, and the database compares it with the stored column.
		return ShopDb.exists("SELECT ordseq FROM shopordmst WHERE compno = ? AND order_id = ? AND shop_userid = ? AND shopseq = ? LIMIT 1",
				cmp(), orderId, shopUserid, String.valueOf(shopseq));
	}

	/** Whether this installation already holds orders of another company. */
	public boolean isOrderedJustOne() throws Exception {
		// There is no compno filter, so any stored row of any company makes this true.
		return ShopDb.exists("SELECT ordseq FROM shopordmst LIMIT 1");
	}

	public boolean isproductexists(String companyGoodsCd) throws Exception {
		return ShopDb.exists("SELECT prodseq FROM shopprodinfo WHERE compno = ? AND compayny_goods_cd = ? LIMIT 1", cmp(), companyGoodsCd);
	}

	/** Products registered at a mall account (not deleted there). */
	public int getProductSize(String shopcd, String shopseq) throws Exception {
		// Rows whose shopsendstatus is 9000 are not counted.
		return ShopDb.intValue("SELECT COUNT(*) FROM shopprodin WHERE compno = ? AND shopcd = ? AND shopseq = ? AND shopsendstatus <> 9000",
				cmp(), shopcd, shopseq);
	}

	/**
	 * Order lines; csclose is the number of open CS memos of the line (the order grid marks those red). The keys of the line's mall
	 * account come along: the commands the order screen sends (주문확인, 발송, 취소승인 ...) read them from the lines. A line
	 * without a wholesale mall (goods_keyword) takes its product's (the supplier 상품수신 saved it from): 도매몰일괄주문 and
	 * 도매몰일괄수집 group by it.
	 */
	private static final String ORDER_SELECT = "SELECT o.*, IFNULL(i.shopnm, o.shopnm) AS shopnm, "
			+ "IFNULL(o.goods_keyword, (SELECT NULLIF(p.goods_keyword, '') FROM shopprodinfo p WHERE p.compno = o.compno "
			+ "AND p.compayny_goods_cd = o.compayny_goods_cd LIMIT 1)) AS goods_keyword, "
			+ "(SELECT COUNT(*) FROM shopordcs c WHERE c.ordseq = o.ordseq AND c.csclose = 'Y') AS csclose, "
			+ "d.apikey, d.authkey1, d.authkey2, d.password AS shoppw, d.vendorid FROM shopordmst o "
			+ "LEFT JOIN shopinfo i ON i.shopcd = o.shopid LEFT JOIN shopdtl d ON d.compno = o.compno AND d.shopcd = o.shopid "
			+ "AND d.shoppingid = o.shop_userid ";

	/** Orders of a mall (by name) with an order number. */
	public List<ShopOrderMstDto> getShopOrderID(String shopnm, String orderId) throws Exception {
		// ORDER_SELECT starts with o.*, which already holds shopnm, goods_keyword and csclose. Its
		// aliased columns come later, and ShopDb.list applies columns left to right, so the
		// computed values overwrite the stored ones. The name is compared with the mall name, the
		// stored name and the mall code.
		return ShopDb.list(ShopOrderMstDto.class, ORDER_SELECT + "WHERE o.compno = ? AND (i.shopnm = ? OR o.shopnm = ? OR o.shopid = ?) "
				+ "AND o.order_id = ? ORDER BY o.ordseq", cmp(), shopnm, shopnm, shopnm, orderId);
	}

	/** Columns the order search offers (원주문번호, 주문자명, 아이디, 수령자명, 상품명, 상품코드, 송장번호). */
	private static final String[] ALL_SEARCH_COLS = { "ORDER_ID", "USER_NAME", "USER_ID", "RECEIVE_NAME", "P_PRODUCT_NAME",
			"MALL_PRODUCT_ID", "INVOICE_NO" };

	/**
	 * Orders of the period (order_date yyyyMMddHHmm) found by a text in up to three fields
	 * (receiver, orderer, order number, goods ...); all orders of the period when the text is empty.
	 */
	public List<ShopOrderMstDto> getShopOrderList(String dateFrom, String dateTo, String text, String field1, String field2,
			String field3) throws Exception {
		// field1: 부분일치 / 완전일치, field2: the column searched, field3: the date column of the period
		String column = "[A-Za-z_][A-Za-z0-9_]*";
		// A field3 that is not a plain identifier falls back to order_date. Column names cannot be
		// bound as parameters, so the name is put into the SQL text.
		String dateCol = field3 != null && field3.matches(column) ? field3 : "order_date";
		// Stored dates lose '-', ':' and ' ' before the comparison, so "yyyy-MM-dd HH:mm" compares
		// as yyyyMMddHHmm. A NULL becomes "", which lies outside any non-empty range.
		StringBuilder sql = new StringBuilder(ORDER_SELECT
				+ "WHERE o.compno = ? AND REPLACE(REPLACE(REPLACE(IFNULL(o." + dateCol + ",''),'-',''),':',''),' ','') BETWEEN ? AND ? ");
		List<Object> p = new ArrayList<Object>();
		p.add(cmp());
		p.add(dateFrom);
		// The "99" suffix makes the upper bound inclusive of stored values that have more digits.
		// A stored yyyyMMddHHmmss within the last minute sorts below yyyyMMddHHmm99, and a bound
		// of yyyyMMdd takes in every hour of the day, because no hour reaches 99.
		p.add(dateTo + "99");
		// The search applies only to non-empty text with field2 either "" (all searchable columns)
		// or an identifier. A null field2 or a non-identifier lists the whole period.
		if (text != null && !text.isEmpty() && field2 != null && (field2.isEmpty() || field2.matches(column))) {
			// 전체 (no column): the word in any of the searchable columns
			String[] cols = field2.isEmpty() ? ALL_SEARCH_COLS : new String[] { field2 };
			sql.append(" AND (");
			for (int i = 0; i < cols.length; i++) {
				// Each column gets its own ? bound with the same value, joined by OR: equality for
				// 완전일치, otherwise LIKE with % on both sides.
				sql.append(i == 0 ? "" : " OR ").append("o." + cols[i] + ("완전일치".equals(field1) ? " = ?" : " LIKE ?"));
				p.add("완전일치".equals(field1) ? text : "%" + text + "%");
			}
			sql.append(")");
		}
		sql.append(" ORDER BY o.order_date DESC, o.ordseq");
		return ShopDb.list(ShopOrderMstDto.class, sql.toString(), p.toArray());
	}

	/** Orders of the period that were shipped (courier and invoice set). */
	public List<ShopOrderMstDto> getShopOrderOutput(String startdt, String enddt) throws Exception {
		// There is no IFNULL here, so a NULL order_date turns into NULL and the row is left out.
		// Only lines with a non-empty invoice are returned.
		return ShopDb.list(ShopOrderMstDto.class, ORDER_SELECT + "WHERE o.compno = ? AND REPLACE(REPLACE(REPLACE(o.order_date,'-',''),':',''),' ','') "
				+ "BETWEEN ? AND ? AND IFNULL(o.invoice_no,'') <> '' ORDER BY o.order_date", cmp(), startdt, enddt + "99");
	}

	/**
	 * Warehouse pick rows (pickupexp) of shop orders: key (orddt/ordseq/seq), courier as "name_code" (as 할당관리's
	 * courier combo stores it; rows the courier's own service filled keep name and code apart), invoice and Sabangnet
	 * order number.
	 */
	private static final String PICK_SELECT = "SELECT x.orddt, CAST(x.ordseq AS CHAR) AS ordseq, CAST(x.seq AS CHAR) AS seq, "
			+ "IFNULL(CAST(x.moveseq AS CHAR),'') AS moveseq, CASE WHEN INSTR(IFNULL(x.expnm,''),'_') > 0 THEN x.expnm "
			+ "ELSE CONCAT(IFNULL(x.expnm,''),'_',IFNULL(x.expcd,'')) END AS expnm, IFNULL(x.invno,'') AS invno, x.sabordno "
			+ "FROM pickupexp x WHERE x.compno = ? AND IFNULL(x.sabordno,'') <> '' ";

	/** Pick rows of the upload dates (yyyyMMdd) that have an invoice, not merged into another row, oldest first. */
	public List<ShopOrderMstDto> getPickExpTable(String from, String to) throws Exception {
		// Only rows not merged into another pick row (moveseq NULL) that have an invoice are
		// returned. addseq ends the sort order.
		return ShopDb.list(ShopOrderMstDto.class, PICK_SELECT + "AND x.orddt BETWEEN ? AND ? AND IFNULL(x.invno,'') <> '' "
				+ "AND x.moveseq IS NULL ORDER BY x.orddt, x.ordseq, x.seq, x.addseq", cmp(), from, to);
	}

	/**
	 * The shop order line handed over under a Sabangnet order number, with the mall's courier code for the courier
	 * name (shopexpress; the name when the mall has none) as delivery_id; an empty order when none.
	 */
	public ShopOrderMstDto getOrderMstTable(String sabordno, String expnm) throws Exception {
		// expnm is bound twice: once to look up the mall's courier code by name, with the lowest
		// sortno winning, and once as the fallback when there is no such entry.
		ShopOrderMstDto d = ShopDb.one(ShopOrderMstDto.class, "SELECT o.ordseq, o.shopid, o.order_id, o.order_status, "
				+ "IFNULL((SELECT e.dlvid FROM shopexpress e WHERE e.shopcd = o.shopid AND e.divnm = ? ORDER BY e.sortno LIMIT 1), ?) AS delivery_id "
				+ "FROM shopordmst o WHERE o.compno = ? AND o.sabordno = ? ORDER BY o.ordseq LIMIT 1", nz(expnm), nz(expnm), cmp(), sabordno);
		// The empty order has "" as status and courier, so callers can read both without null
		// checks. ordseq and the other fields stay null.
		if (d == null) {
			d = new ShopOrderMstDto();
			d.setOrder_status("");
			d.setDelivery_id("");
		}
		return d;
	}

	/** Pick rows merged into the pick row orddt/ordseq/seq (they ship with it). */
	public List<ShopOrderMstDto> getMoveSeqList(String orddt, String ordseq, String seq) throws Exception {
		// ordseq and seq go through toInt, so text that is not a number binds 0.
		return ShopDb.list(ShopOrderMstDto.class, PICK_SELECT + "AND x.moveorddt = ? AND x.moveordseq = ? AND x.moveseq = ? "
				+ "ORDER BY x.orddt, x.ordseq, x.seq, x.addseq", cmp(), orddt, ShopDb.toInt(ordseq), ShopDb.toInt(seq));
	}

	/** Orders per mall and status in the period: [mall name, status, count]. */
	public List<List<String>> getPersonalOrdStatus(String dateFrom, String dateTo) throws Exception {
		// A mall missing from shopinfo is grouped and shown under its code. The rows are ordered
		// by name and then by status.
		return ShopDb.rows("SELECT IFNULL(i.shopnm, o.shopid), o.order_status, COUNT(*) FROM shopordmst o LEFT JOIN shopinfo i "
				+ "ON i.shopcd = o.shopid WHERE o.compno = ? AND REPLACE(REPLACE(REPLACE(o.order_date,'-',''),':',''),' ','') "
				+ "BETWEEN ? AND ? GROUP BY IFNULL(i.shopnm, o.shopid), o.order_status ORDER BY 1, 2", cmp(), dateFrom, dateTo + "99");
	}

	/**
	 * Days from the registration of the goods at the mall account (latest registration log row before the order;
	 * the log keeps the goods code in prodseq) to the order (판매소요일); "" when none.
	 */
	public String findByInsertdtInWorkmgrlog(String companyGoodsCd, String shopcd, String shopId, String orderDate) throws Exception {
		// orderDate is bound twice: as the DATEDIFF end point and as the upper limit of the log
		// rows. Without a log row, MAX is NULL, the difference is NULL, and value returns "".
		return ShopDb.value("SELECT DATEDIFF(?, MAX(l.insertdt)) FROM workmgrlog l JOIN shopprodinfo p "
				+ "ON p.compayny_goods_cd = l.prodseq WHERE p.compno = ? AND p.compayny_goods_cd = ? AND l.shopcd = ? AND l.shoppingid = ? "
				+ "AND l.insertdt <= ?", orderDate, cmp(), companyGoodsCd, shopcd, shopId, orderDate);
	}

	/** Changes the details of one order line from the order detail screen; 1 when saved. */
	public int OrderDetailUpdate(String order_date, String p_product_name, String delv_msg, String receive_zipcode, String receive_addr,
			String user_email, String user_name, String user_tel, String user_cel, String user_id, String receive_name,
			String receive_tel, String receive_cel, String invoice_no, String p_sku_value, String sale_cnt, String mall_won_cost,
			String total_cost, String won_cost, String delv_cost, String delivery_method_str2, String delivery_id, String order_id, String compno,
			String shopid, String company_goods_cd, String ordseq, String dosinOrder_code) throws Exception {
		// An empty compno falls back to the session's company. shopid is part of the WHERE, so a
		// line of another mall is left unchanged and the result is 0. The values follow the ?
		// marks one to one.
		return ShopDb.update("UPDATE shopordmst SET order_date = ?, p_product_name = ?, delv_msg = ?, receive_zipcode = ?, receive_addr = ?, "
				+ "user_email = ?, user_name = ?, user_tel = ?, user_cel = ?, user_id = ?, receive_name = ?, receive_tel = ?, "
				+ "receive_cel = ?, invoice_no = ?, p_sku_value = ?, sale_cnt = ?, mall_won_cost = ?, total_cost = ?, won_cost = ?, "
				+ "delv_cost = ?, delivery_method_str2 = ?, delivery_id = ?, order_id = ?, compayny_goods_cd = ?, dosinorder_code = ?, updatedt = NOW() "
				+ "WHERE compno = ? AND shopid = ? AND ordseq = ?", order_date, p_product_name, delv_msg, receive_zipcode, receive_addr,
				user_email, user_name, user_tel, user_cel, user_id, receive_name, receive_tel, receive_cel, invoice_no, p_sku_value,
				sale_cnt, mall_won_cost, total_cost, won_cost, delv_cost, delivery_method_str2, delivery_id, order_id, company_goods_cd, dosinOrder_code,
				compno == null || compno.isEmpty() ? cmp() : compno, shopid, ordseq);
	}

	/** Links an order line to a product of the company (goods code, name and purchase cost); 1 when linked. */
	public int prodordermatch(ShopOrderMstDto order, ProductMstDto product) throws Exception {
		// Returns 0 when the ordseq is not a line of the session's company.
		return ShopDb.update("UPDATE shopordmst SET compayny_goods_cd = ?, goods_cost = ?, updatedt = NOW() WHERE compno = ? AND ordseq = ?",
				product.getProdcd(), product.getPrice(), cmp(), order.getOrdseq());
	}

	/** Keeps the link of the mall product to the product for later orders (shop_matprodinfo) and stores the order's cost. */
	public void prodordermatch1(ShopOrderMstDto order, ProductMstDto product) throws Exception {
		// The mapping is inserted, or on a duplicate key only its prodseq is replaced, so linking
		// the same mall product again moves it to the new product.
		ShopDb.update("INSERT INTO shop_matprodinfo (compno, shopcd, shopseq, shop_userid, shopprodno, prodseq) VALUES (?, ?, ?, ?, ?, ?) "
				+ "ON DUPLICATE KEY UPDATE prodseq = VALUES(prodseq)", cmp(), order.getShopid(), nz(order.getShopseq()),
				nz(order.getShop_userid()), nz(order.getMall_product_id()), product.getProdcd());
		ShopDb.update("UPDATE shopordmst SET won_cost = ?, updatedt = NOW() WHERE compno = ? AND ordseq = ?", nz(order.getWon_cost()), cmp(),
				order.getOrdseq());
	}

	/**
	 * Hands an order line to the warehouse side of a shipper (brand code): the line goes into the shipper's orders
	 * (orddtl) the way 주문업로드 stores an order file (OrderDao.insertOrderList1; upload date today, round 1, as
	 * its dialog proposes), with the mall's order number as Sabangnet order number, which the line keeps (sabordno)
	 * so the collect (getPickExpTable .. setDeliveryCode) finds it again; marked sent (status 201).
	 */
	public void SendMLinkAutoProcessing(int brandcd, int ordseq, String shopUserid) throws Exception {
		// Returns without doing anything when the line does not belong to that ordseq and login
		// id.
		ShopOrderMstDto d = ShopDb.one(ShopOrderMstDto.class, "SELECT * FROM shopordmst WHERE compno = ? AND ordseq = ? AND shop_userid = ?",
				cmp(), ordseq, shopUserid);
		if (d == null) {
			return;
		}
		// order-book row of 주문업로드 (OrderListUploadManager.ORDER_COLUMNS)
		String[] row = new String[22];
		Arrays.fill(row, "");
		row[1] = nz(d.getOrder_date());
		row[2] = nz(d.getReceive_name());
		row[3] = nz(d.getReceive_zipcode());
		// Address and detail are joined with a space, and trim drops that space when either part
		// is empty.
		row[4] = (nz(d.getReceive_addr()) + " " + nz(d.getReceive_detail())).trim();
		row[5] = nz(d.getReceive_cel());
		row[6] = nz(d.getReceive_tel());
		row[7] = nz(d.getSale_cnt());
		row[8] = nz(d.getDelv_cost());
		row[10] = nz(d.getP_sku_value());
		row[11] = nz(d.getCompayny_goods_cd());
		row[12] = nz(d.getDelv_msg());
		row[15] = nz(d.getOrder_id());
		row[16] = nz(d.getShop_userid());
		row[17] = nz(d.getUser_name());
		row[18] = nz(d.getEtc_msg());
		row[20] = nz(d.getTotal_cost());
		List<List<String>> rows = new ArrayList<List<String>>();
		rows.add(new ArrayList<String>(Arrays.asList(row)));
		// The upload date is today as yyyyMMdd and the round is "1".
		new OrderDao().insertOrderList1(brandcd, LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE), "1", rows);
		// The mall order number is stored as sabordno so that getOrderMstTable and setDeliveryCode
		// can find the line. The brand code goes to order_gubun and the status becomes 201.
		ShopDb.update("UPDATE shopordmst SET sabordno = ?, order_gubun = ?, order_status = '201', updatedt = NOW() WHERE compno = ? AND ordseq = ?",
				nz(d.getOrder_id()), String.valueOf(brandcd), cmp(), ordseq);
	}

	/**
	 * Sales statistics of the period (yyyyMMdd): 1 by product, 2 by day, 3 by month, 4 by mall,
	 * 5 by customer, others claims by day; none when the period has no orders. The last row (shopnm null) is the
	 * screen's summary: sales count and amount of the end date's month so far, in percent of the same days of the
	 * month before.
	 */
	public List<ShopOrderMstDto> statisticalInfo(String startdt, String enddt, String statis, String shopcd, String shopId)
			throws Exception {
		// Removing '-' and keeping 8 characters turns "yyyy-MM-dd HH:mm" into yyyyMMdd. This only
		// works because the date part comes first.
		String day = "LEFT(REPLACE(o.order_date,'-',''),8)";
		String group;
		String cols;
		// statis must not be null: a switch on a null String throws NullPointerException.
		switch (statis) {
		case "1":
			group = "o.compayny_goods_cd";
			cols = "o.compayny_goods_cd, MAX(o.p_product_name) AS p_product_name, MAX(o.nickname) AS nickname, MAX(o.mall_product_id) AS mall_product_id";
			break;
		case "2":
			group = day;
			cols = day + " AS reg_date";
			break;
		case "3":
			group = "LEFT(" + day + ",6)";
			cols = "LEFT(" + day + ",6) AS reg_date";
			break;
		case "4":
			group = "o.shopid, o.shop_userid";
			cols = "MAX(IFNULL(i.shopnm, o.shopid)) AS shopnm, o.shop_userid, MAX(o.nickname) AS nickname";
			break;
		case "5":
			group = "o.user_name";
			cols = "o.user_name, MAX(o.nickname) AS nickname";
			break;
		default:
			group = day;
			cols = day + " AS reg_date";
			break;
		}
		// Any statis other than 1 to 5 keeps only claim rows (C, R or E) and groups them by day.
		String claimOnly = statis.matches("[1-5]") ? "" : " AND o.order_status REGEXP '^[CRE]'";
		// Sales leave out cancel (C) and return (R) rows but count exchanges (E). goods_cost here
		// is the sum of won_cost, so profit later subtracts won_cost from mall_won_cost. Orders
		// are counted once per order_id.
		String sums = ", COUNT(DISTINCT o.order_id) AS ord_cnt, SUM(CASE WHEN o.order_status NOT REGEXP '^[CR]' THEN o.sale_cnt ELSE 0 END) AS sale_cnt, "
				+ "SUM(CASE WHEN o.order_status NOT REGEXP '^[CR]' THEN o.total_cost ELSE 0 END) AS sale_cost, "
				+ "SUM(CASE WHEN o.order_status LIKE 'R%' THEN o.sale_cnt ELSE 0 END) AS ret_cnt, "
				+ "SUM(CASE WHEN o.order_status LIKE 'R%' THEN o.total_cost ELSE 0 END) AS ret_cost, "
				+ "SUM(CASE WHEN o.order_status LIKE 'C%' THEN o.sale_cnt ELSE 0 END) AS cnc_cnt, "
				+ "SUM(CASE WHEN o.order_status LIKE 'C%' THEN o.total_cost ELSE 0 END) AS cnc_cost, "
				+ "SUM(CASE WHEN o.order_status NOT REGEXP '^[CR]' THEN IFNULL(o.won_cost,0) ELSE 0 END) AS goods_cost, "
				+ "SUM(CASE WHEN o.order_status NOT REGEXP '^[CR]' THEN IFNULL(o.mall_won_cost,0) ELSE 0 END) AS mall_won_cost, "
				+ "SUM(CASE WHEN o.order_status NOT REGEXP '^[CR]' THEN IFNULL(o.delv_cost,0) ELSE 0 END) AS delv_cost ";
		String where = " FROM shopordmst o LEFT JOIN shopinfo i ON i.shopcd = o.shopid WHERE o.compno = ? AND " + day
				+ " BETWEEN ? AND ? AND o.shopid LIKE ? AND o.shop_userid LIKE ?" + claimOnly;
		// An empty mall or account filter binds '%'. LIKE '%' still skips rows where that column
		// is NULL.
		Object[] p = { cmp(), startdt, enddt, shopcd == null || shopcd.isEmpty() ? "%" : shopcd, shopId == null || shopId.isEmpty() ? "%" : shopId };
		// The grouping expression doubles as the sort order, so day and month groupings come out
		// in time order.
		List<ShopOrderMstDto> list = ShopDb.list(ShopOrderMstDto.class, "SELECT " + cols + sums + where + " GROUP BY " + group
				+ " ORDER BY " + group, p);
		for (ShopOrderMstDto d : list) {
			d.setProfit(profit(d));
			// Only the mall grouping fills shopnm, and its groups end up with "" at worst. That
			// leaves the summary row as the only one whose shopnm is null.
			if (d.getShopnm() == null) {
				d.setShopnm("");
			}
		}
		if (!list.isEmpty()) {
			// enddt must be yyyyMMdd, or parse throws.
			LocalDate end = LocalDate.parse(enddt, DateTimeFormatter.BASIC_ISO_DATE);
			String sales = "SELECT SUM(CASE WHEN o.order_status NOT REGEXP '^[CR]' THEN o.sale_cnt ELSE 0 END), "
					+ "SUM(CASE WHEN o.order_status NOT REGEXP '^[CR]' THEN o.total_cost ELSE 0 END) FROM shopordmst o WHERE o.compno = ? AND "
					+ day + " BETWEEN ? AND ? AND o.shopid LIKE ? AND o.shop_userid LIKE ?";
			// Compares month to date with the same span of the month before. An end day of 15
			// compares days 1 to 15 of both months. When the previous month is shorter,
			// minusMonths moves to its last day, so an end on the 31st is compared with a previous
			// month ending on the 30th.
			List<String> now = ShopDb.row(sales, cmp(), end.withDayOfMonth(1).format(DateTimeFormatter.BASIC_ISO_DATE), enddt, p[3], p[4]);
			List<String> before = ShopDb.row(sales, cmp(), end.minusMonths(1).withDayOfMonth(1).format(DateTimeFormatter.BASIC_ISO_DATE),
					end.minusMonths(1).format(DateTimeFormatter.BASIC_ISO_DATE), p[3], p[4]);
			ShopOrderMstDto summary = new ShopOrderMstDto();
			// The summary's sale_cnt and sale_cost hold percentages: "150" means 150% of the month
			// before.
			summary.setSale_cnt(percent(now.get(0), before.get(0)));
			summary.setSale_cost(percent(now.get(1), before.get(1)));
			list.add(summary);
		}
		return list;
	}

	private static String percent(String now, String before) {
		// With 150 now and 120 before, the result is round(125.0) = "125". A zero, missing or
		// unparsable previous value gives "0" instead of a division by zero.
		return lng(before) == 0 ? "0" : String.valueOf(Math.round(lng(now) * 100.0 / lng(before)));
	}

	/** Profit: the settlement expected from the mall (정산예정가) less the purchase cost (원가). */
	private static String profit(ShopOrderMstDto d) {
		// The parts are truncated to whole numbers: "1000.7" minus "400" gives "600".
		long v = lng(d.getMall_won_cost()) - lng(d.getGoods_cost());
		return String.valueOf(v);
	}

	private static long lng(String s) {
		try {
			// parseDouble accepts decimals and truncates them. Text with commas or letters gives
			// 0.
			return s == null || s.isEmpty() ? 0 : (long) Double.parseDouble(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
