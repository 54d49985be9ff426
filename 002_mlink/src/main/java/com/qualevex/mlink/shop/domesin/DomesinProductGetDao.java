package com.qualevex.mlink.shop.domesin;

import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopDb;
import com.qualevex.mlink.shop.mlink.MLinkProductGetDao;

import java.sql.Connection;
import java.util.List;

/**
 * Applies the changes of wholesale products to the company's products: the items that differ from
 * the stored products (found by MLinkProductGetDao) get their change list recorded on the product
 * and on its mall copies, which move to "to modify" (7000), and a job log row each.
 */
public class DomesinProductGetDao {
	private static DomesinProductGetDao instance = new DomesinProductGetDao();

	public static DomesinProductGetDao get() {
		return instance;
	}

	public List<ProductItemDto> getModifyProduct(List<ProductItemDto> items, String query, int mode) throws Exception {
		return getModifyProduct(items, query, mode, "PRD_MDY", "", "");
	}

	/**
	 * Changed items among the wholesale items (query defines CTE_PRODLIST with their codes).
	 * mode 0 also moves the mall copies on sale to "to modify"; any other mode only records.
	 * Null when none changed (the callers test for null).
	 */
	public List<ProductItemDto> getModifyProduct(final List<ProductItemDto> items, String query, final int mode, final String jobType,
			final String masterMessage, final String mallMessage) throws Exception {
		final List<ProductItemDto> changed = MLinkProductGetDao.get().getIF_ModifyProduct(items, query, "");
		if (changed == null || changed.isEmpty()) {
			return null;
		}
		ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				for (ProductItemDto item : changed) {
					String code = item.getIcode();
					ShopDb.update(c, "UPDATE shopprodinfo SET shopmodifycontent = ?, modifydt = NOW() WHERE compno = ? AND compayny_goods_cd = ?",
							ShopDb.nz(item.getChange_list()), ShopDb.compno(), code);
					log(c, jobType, "MASTER", code, masterMessage);
					if (mode == 0) {
						int n = ShopDb.update(c, "UPDATE shopprodin SET shopmodifycontent = ?, shopsendstatus = 7000, modifydt = NOW() "
								+ "WHERE compno = ? AND compayny_goods_cd = ? AND shopsendstatus IN (6000, 6100, 6200)", ShopDb.nz(item.getChange_list()),
								ShopDb.compno(), code);
						if (n > 0) {
							log(c, jobType, "MALL", code, mallMessage);
						}
					}
				}
				return changed.size();
			}
		});
		return changed;
	}

	private static void log(Connection c, String jobType, String sub, String code, String message) throws Exception {
		if (message == null || message.isEmpty()) {
			return;
		}
		ShopDb.update(c, "INSERT INTO JOBLOG (JOBDATE, JOBTYPE, JOBMAIN, JOBSUB, JOBDETAIL, PRODCD, LOGMESSAGE, JOBRESULT) VALUES "
				+ "(DATE_FORMAT(NOW(),'%Y-%m-%d %H:%i:%s'), 'PRODUCT', ?, ?, ?, ?, ?, 'S')", ShopDb.nz(jobType), sub, message, code, message);
	}
}
