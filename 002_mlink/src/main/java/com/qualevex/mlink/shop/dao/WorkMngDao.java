/*
 * Writes and reads task-manager works and stores what a registration work produces. A work head
 * and its lines share workgrp: saveMst and saveDtl upsert them, search reads the last seven days
 * back with lines attached, and deleteWorkMng drops both. saveProductIn, saveProdLog and the
 * option methods record the products, requests and options of one send, keyed by sendseq. Every
 * statement is scoped to cmp(), so all data belongs to the current company.
 */
package com.qualevex.mlink.shop.dao;

import java.sql.Connection;
import java.util.List;

/**
 * Works of the task manager (workmng, one row per work group) with their lines (workmngdtl, one
 * per product), and what a registration work leaves behind: the products at the mall (shopprodin),
 * their mall options (shop_optprodin) and the request sent (prodsendlog).
 */
public class WorkMngDao {
	private static WorkMngDao instance = new WorkMngDao();

	public static WorkMngDao get() {
		return instance;
	}

	private static String cmp() {
		return ShopDb.compno();
	}

	private static String nz(String s) {
		return ShopDb.nz(s);
	}

	/** Saves the head of a work (insert or update by work group); the end time is the one the work gives when it ends. */
	public void saveMst(String workgrp, WorkMngDto d) throws Exception {
		// A null head is skipped, so callers need no check of their own.
		if (d == null) {
			return;
		}
		// workgrp is written back into the caller's object, so the dto carries the key its row was
		// saved under.
		d.setWorkgrp(workgrp);
		// An empty start date becomes the current time in yyyy-MM-dd HH:mm:ss, which is why the
		// start date is bound twice. An empty work_userid falls back to ShopDb.userId(). On a
		// duplicate key, only status, progress and end date change; the start date, work code and
		// account keep their first values. The end date takes the given value when it is
		// non-empty. Otherwise it is stamped now when the status is W02, W03 or W04, and kept as
		// stored in any other case.
		ShopDb.update("INSERT INTO workmng (compno, workgrp, workcd, shopcd, shopseq, shop_user_id, work_status, work_userid, work_startdate, "
				+ "work_enddate, progress_rate) VALUES (?, ?, ?, ?, ?, ?, ?, ?, IF(? = '', DATE_FORMAT(NOW(),'%Y-%m-%d %H:%i:%s'), ?), ?, ?) "
				+ "ON DUPLICATE KEY UPDATE work_status = VALUES(work_status), progress_rate = VALUES(progress_rate), "
				+ "work_enddate = IF(VALUES(work_enddate) <> '', VALUES(work_enddate), "
				+ "IF(VALUES(work_status) IN ('W02','W03','W04'), DATE_FORMAT(NOW(),'%Y-%m-%d %H:%i:%s'), work_enddate))",
				cmp(), workgrp, nz(d.getWorkcd()), nz(d.getShopcd()), nz(d.getShopseq()), nz(d.getShop_user_id()), nz(d.getWork_status()),
				nz(d.getWork_userid()).isEmpty() ? ShopDb.userId() : d.getWork_userid(), nz(d.getWork_startdate()), nz(d.getWork_startdate()),
				nz(d.getWork_enddate()), d.getProgress_rate());
	}

	/** Saves one line of a work (insert or update by work group and product). */
	public void saveDtl(String workgrp, WorkMngDetailDto d) throws Exception {
		if (d == null) {
			return;
		}
		d.setWorkgrp(workgrp);
		// The update runs first, and the insert runs only when no row matched (n == 0). Repeated
		// saves for one product therefore change status and message in place, and seq is set only
		// by the first insert.
		int n = ShopDb.update("UPDATE workmngdtl SET status = ?, message = ?, updatedt = NOW() WHERE compno = ? AND workgrp = ? AND prodseq = ?",
				nz(d.getStatus()), nz(d.getMessage()), cmp(), workgrp, nz(d.getProdseq()));
		if (n == 0) {
			ShopDb.update("INSERT INTO workmngdtl (compno, workgrp, seq, prodseq, status, message, insertdt, updatedt) VALUES (?, ?, ?, ?, ?, ?, "
					+ "NOW(), NOW())", cmp(), workgrp, ShopDb.toInt(d.getSeq()), nz(d.getProdseq()), nz(d.getStatus()), nz(d.getMessage()));
		}
	}

	/** Works of the last seven days with their lines, newest first. */
	public List<WorkMngDto> search() throws Exception {
		// Works qualify from midnight seven days ago. Elapsed seconds run to the end date, or to
		// now when the end date is empty or null. For example, a start at 10:00:00 with no end,
		// read at 10:05:30, gives "330". The same value fills both WorkMngDto elapsed fields.
		List<WorkMngDto> list = ShopDb.list(WorkMngDto.class, "SELECT workgrp, workcd, shopcd, shopseq, shop_user_id, work_status, work_userid, "
				+ "work_startdate, IFNULL(work_enddate,'') AS work_enddate, progress_rate, compno, "
				+ "CAST(TIMESTAMPDIFF(SECOND, work_startdate, IFNULL(NULLIF(work_enddate,''), NOW())) AS CHAR) AS work_dlapsed, "
				+ "CAST(TIMESTAMPDIFF(SECOND, work_startdate, IFNULL(NULLIF(work_enddate,''), NOW())) AS CHAR) AS workdlapsed FROM workmng "
				+ "WHERE compno = ? AND work_startdate >= DATE_FORMAT(DATE_SUB(NOW(), INTERVAL 7 DAY),'%Y-%m-%d') ORDER BY work_startdate DESC", cmp());
		// Each work's lines come from a separate query, ordered by seq and then prodseq.
		for (WorkMngDto d : list) {
			d.setWork_detail(ShopDb.list(WorkMngDetailDto.class, "SELECT workgrp, CAST(seq AS CHAR) AS seq, prodseq, status, message FROM workmngdtl "
					+ "WHERE compno = ? AND workgrp = ? ORDER BY seq, prodseq", cmp(), d.getWorkgrp()));
		}
		return list;
	}

	public void deleteWorkMng(final String workgrp) throws Exception {
		ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				// Lines are deleted before their head, on the same connection. The count returned
				// is the number of workmng rows removed.
				ShopDb.update(c, "DELETE FROM workmngdtl WHERE compno = ? AND workgrp = ?", cmp(), workgrp);
				return ShopDb.update(c, "DELETE FROM workmng WHERE compno = ? AND workgrp = ?", cmp(), workgrp);
			}
		});
	}

	/** Stores the products of a registration work at the mall account of the work (insert or update), as on sale (8000). */
	public void saveProductIn(final ShopProductSendDto send) throws Exception {
		final ShoppingMallDetailDto account = send.getShoppingMallDetailDto();
		final ShopProductAdditionDto addition = send.getProductAdditionDto();
		ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				for (ShopProductDto d : send.getShopProductDto()) {
					// The account fills only an empty shop code, shop seq or shop user id, so a
					// product's own values win. Without an account, those fields stay as they are.
					if (account != null) {
						if (nz(d.getShopcd()).isEmpty()) {
							d.setShopcd(account.getShopcd());
						}
						if (nz(d.getShopseq()).isEmpty()) {
							d.setShopseq(account.getShopseq());
						}
						if (nz(d.getShopuserid()).isEmpty()) {
							d.setShopuserid(account.getShoppingid());
						}
					}
					// Every stored product is marked 8000, whatever its earlier sendstats was.
					d.setSendstats("8000");
					ShopProductDao.saveIn(c, d);
					// The addition seq goes to the shopprodin row whose sendseq equals the
					// product's sendseq as it stands after saveIn. An absent or empty addition seq
					// leaves addiseq untouched.
					if (addition != null && addition.getSeq() != null && !addition.getSeq().isEmpty()) {
						ShopDb.update(c, "UPDATE shopprodin SET addiseq = ? WHERE sendseq = ?", ShopDb.toInt(addition.getSeq()),
								ShopDb.toInt(d.getSendseq()));
					}
				}
				return send.getShopProductDto().size();
			}
		});
	}

	/** Keeps the request sent to the mall for a product. */
	public void saveProdLog(ShopProductDto d, String json) throws Exception {
		// A null json is stored as an empty string.
		ShopDb.update("INSERT INTO prodsendlog (compno, sendseq, prodseq, shopcd, shopseq, compayny_goods_cd, status, sendjson, insertdt) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, NOW())", cmp(), ShopDb.toInt(d.getSendseq()), ShopDb.toInt(d.getProdseq()), nz(d.getShopcd()),
				nz(d.getShopseq()), nz(d.getCompayny_goods_cd()), nz(d.getSendstats()), json == null ? "" : json);
	}

	/**
	 * The 22 placeholders plus NOW() for insertdt must match, in count and order, the 22 values
	 * optValues builds.
	 */
	private static final String OPT_INSERT = "INSERT INTO shop_optprodin (compno, sendseq, skuseq, prodseq, shopprodno, shopprodsku, "
			+ "shopprodsku_nm, prodcd, optprodcd, optprodnm, optspecdes, optea, optsale, optsaleout, optnotuse, optsafestock, optvertstock, "
			+ "optaddamt, optdelyn, barcode, limit_price, insertid, insertdt) VALUES (" + ShopDb.marks(22) + ", NOW())";

	private static Object[] optValues(ShopProductOptionDto o) {
		// Values follow OPT_INSERT's column order. sendseq, skuseq, prodseq, optea and optaddamt
		// pass through as they are, the string fields go through nz, and insertid is the current
		// ShopDb.userId().
		return new Object[] { cmp(), o.getSendseq(), o.getSkuseq(), o.getProdseq(), nz(o.getShopprodno()), nz(o.getShopprodsku()),
				nz(o.getShopprodsku_nm()), nz(o.getProdcd()), nz(o.getOptprodcd()), nz(o.getOptprodnm()), nz(o.getOptspecdes()), o.getOptea(),
				nz(o.getOptsale()), nz(o.getOptsaleout()), nz(o.getOptnotuse()), nz(o.getOptsafestock()), nz(o.getOptvertstock()),
				o.getOptaddamt(), nz(o.getOptdelyn()), nz(o.getBarcode()), nz(o.getLimit_price()), ShopDb.userId() };
	}

	/** Stores the options a product has at the mall. */
	public void insertOptprodin(final List<ShopProductOptionDto> list) throws Exception {
		// A null list does nothing. An empty list still runs an empty ShopDb.tx call.
		if (list == null) {
			return;
		}
		ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				for (ShopProductOptionDto o : list) {
					ShopDb.update(c, OPT_INSERT, optValues(o));
				}
				return list.size();
			}
		});
	}

	/** Updates the mall codes of the options a product has at the mall (by product and sku). */
	public void updateOptprodin(final List<ShopProductOptionDto> list) throws Exception {
		if (list == null) {
			return;
		}
		ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				for (ShopProductOptionDto o : list) {
					// Matching is by company, sendseq and skuseq, and only the mall codes, name,
					// add amount and sale flags change. When no row matches (n == 0), the full row
					// is inserted, so the method acts as an upsert.
					int n = ShopDb.update(c, "UPDATE shop_optprodin SET shopprodno = ?, shopprodsku = ?, shopprodsku_nm = ?, optprodnm = ?, "
							+ "optaddamt = ?, optsale = ?, optsaleout = ?, modifyid = ?, modifydt = NOW() WHERE compno = ? AND sendseq = ? AND skuseq = ?",
							nz(o.getShopprodno()), nz(o.getShopprodsku()), nz(o.getShopprodsku_nm()), nz(o.getOptprodnm()), o.getOptaddamt(),
							nz(o.getOptsale()), nz(o.getOptsaleout()), ShopDb.userId(), cmp(), o.getSendseq(), o.getSkuseq());
					if (n == 0) {
						ShopDb.update(c, OPT_INSERT, optValues(o));
					}
				}
				return list.size();
			}
		});
	}

	/**
	 * Replaces the mall options of a product by the ones read back from the mall, each item taking the sku, code and name of the
	 * product's option in its place (mallOptions, in the order they were sent).
	 */
	public void saveOptProductIn(final ShopProductDto product, final List<ShopOptionDto> mallOptions, final List<ShopProductOptionDto> items)
			throws Exception {
		ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				// All options of the product's sendseq are deleted first. When items is null, the
				// product ends with no stored options.
				ShopDb.update(c, "DELETE FROM shop_optprodin WHERE compno = ? AND sendseq = ?", cmp(), ShopDb.toInt(product.getSendseq()));
				if (items != null) {
					for (int i = 0; i < items.size(); i++) {
						ShopProductOptionDto o = items.get(i);
						// A sendseq of 0 means none was set, so the product's sendseq is used.
						if (o.getSendseq() == 0) {
							o.setSendseq(ShopDb.toInt(product.getSendseq()));
						}
						// Items pair with mallOptions by position. For example, with 3 items and 2
						// mall options, the third item keeps its own sku, code, name and prodseq.
						if (i < mallOptions.size()) {
							o.setSkuseq(ShopDb.toInt(mallOptions.get(i).getSkuseq()));
							o.setProdseq(ShopDb.toInt(product.getProdseq()));
							o.setOptprodcd(mallOptions.get(i).getOptcompanycd());
							o.setOptprodnm(mallOptions.get(i).getName());
						}
						ShopDb.update(c, OPT_INSERT, optValues(o));
					}
				}
				return items == null ? 0 : items.size();
			}
		});
	}
}
