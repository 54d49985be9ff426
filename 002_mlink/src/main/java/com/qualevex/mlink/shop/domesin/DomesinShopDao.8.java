package com.qualevex.mlink.shop.domesin;

import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Static JDBC helpers for the shopprodinfo, shopprodin and shop_optprodin tables; every query is
 * limited to one company number.
 */
public class DomesinShopDao {

	/**
	 * Reads one product's display fields by company, goods code and prodseq. Database errors are
	 * only printed, so the caller gets whatever was filled before the failure, possibly all empty.
	 */
	public static String[] isShopProductInfoEditExits(String compno, String company_goods_cd, String prodseq) {

		List<Object> parameters = new ArrayList<Object>();
		Connection connection = null;
		PreparedStatement pstmt_orddtl = null;
		ResultSet rs = null;

		// values in SELECT order; all empty when no row matches
		String[] result = new String[20];

		for (int i = 0; i < 20; i++) {
			result[i] = "";
		}

		try {

			connection = DBCPInit.getInstance().getConnection();

			String sql_orddtl = "SELECT ifnull(SELFMOD_NO,'') as SELFMOD_NO," +
					"\t\tifnull(CLASS_CD1,'') as CLASS_CD1," +
					"\t\tifnull(CLASS_CD2,'') as CLASS_CD2," +
					"\t\tifnull(CLASS_CD3,'') as CLASS_CD3," +
					"\t\tifnull(CLASS_CD4,'') as CLASS_CD4," +
					"\t\tifnull(GOODS_NM,'') as GOODS_NM," +
					"\t\tifnull(GOODS_SEARCH,'') as GOODS_SEARCH," +
					"\t\tifnull(IMG_PATH,'') as IMG_PATH,"
					+ "ifnull(IMG_PATH1,'') as IMG_PATH1," +
					"\t\tifnull(IMG_PATH2,'') as IMG_PATH2,"
					+ "ifnull(IMG_PATH3,'') as IMG_PATH3," +
					"\t\tifnull(IMG_PATH4,'') as IMG_PATH4," +
					"\t\tifnull(GOODS_REMARKS,'') as GOODS_REMARKS,"
					+
					"\t\tifnull(SHOP_CID_INFO,'') as SHOP_CID_INFO "
					+
					" FROM shopprodinfo " + " WHERE compno=?  " + "  and COMPAYNY_GOODS_CD=? and prodseq = ? ";

			// The whole statement text is uppercased, literals included; only the '' and '0'
			// defaults appear, so returned values are unaffected.
			sql_orddtl = sql_orddtl.toUpperCase();

			pstmt_orddtl = connection.prepareStatement(sql_orddtl);

			pstmt_orddtl.setString(1, compno);
			pstmt_orddtl.setString(2, company_goods_cd);
			pstmt_orddtl.setString(3, prodseq);

			rs = pstmt_orddtl.executeQuery();

			// If several rows match, each overwrites the same slots and the last one wins. Only
			// slots 0 to 13 are filled; 14 to 19 always stay empty.
			while (rs.next()) {
				int i = 0;
				result[i++] = rs.getString("SELFMOD_NO");
				result[i++] = rs.getString("CLASS_CD1");
				result[i++] = rs.getString("CLASS_CD2");
				result[i++] = rs.getString("CLASS_CD3");
				result[i++] = rs.getString("CLASS_CD4");
				result[i++] = rs.getString("GOODS_NM");
				result[i++] = rs.getString("GOODS_SEARCH");
				result[i++] = rs.getString("IMG_PATH");
				result[i++] = rs.getString("IMG_PATH1");
				result[i++] = rs.getString("IMG_PATH2");
				result[i++] = rs.getString("IMG_PATH3");
				result[i++] = rs.getString("IMG_PATH4");
				result[i++] = rs.getString("GOODS_REMARKS");
				result[i++] = rs.getString("SHOP_CID_INFO");

			}

		} catch (Exception ex) {
			ex.printStackTrace();

		} finally {

			try {
				DBCPInit.getInstance().freeConnection(connection, pstmt_orddtl, rs);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * Same lookup without prodseq, filling all 23 slots. Slot 0 holds SELFMOD_NO, which
	 * saveShopOptProdIn checks for a '9'.
	 */
	public static String[] isShopProductInfoExits(String compno, String company_goods_cd) {

		List<Object> parameters = new ArrayList<Object>();
		Connection connection = null;
		PreparedStatement pstmt_orddtl = null;
		ResultSet rs = null;

		// values in SELECT order; all empty when no row matches
		String[] result = new String[23];

		for (int i = 0; i < 23; i++) {
			result[i] = "";
		}

		try {

			connection = DBCPInit.getInstance().getConnection();

			// GOODS_COST, DELV_COST and RETURN_DELV_COST fall back to '0' instead of an empty
			// string.
			String sql_orddtl = "SELECT ifnull(SELFMOD_NO,'') as SELFMOD_NO," +
					"\t\tifnull(CLASS_CD1,'') as CLASS_CD1," +
					"\t\tifnull(CLASS_CD2,'') as CLASS_CD2," +
					"\t\tifnull(CLASS_CD3,'') as CLASS_CD3," +
					"\t\tifnull(CLASS_CD4,'') as CLASS_CD4," +
					"\t\tifnull(GOODS_NM,'') as GOODS_NM," +
					"\t\tifnull(GOODS_SEARCH,'') as GOODS_SEARCH," +
					"\t\tifnull(IMG_PATH,'') as IMG_PATH,"
					+ "ifnull(IMG_PATH1,'') as IMG_PATH1," +
					"\t\tifnull(IMG_PATH2,'') as IMG_PATH2,"
					+ "ifnull(IMG_PATH3,'') as IMG_PATH3," +
					"\t\tifnull(IMG_PATH4,'') as IMG_PATH4," +
					"\t\tifnull(GOODS_REMARKS,'') as GOODS_REMARKS,"
					+
					"\t\tifnull(SHOP_CID_INFO,'') as SHOP_CID_INFO,"
					+
					"\t\tifnull(GOODS_COST,'0') as GOODS_COST," +
					"\t\tifnull(DELV_COST,'0') as DELV_COST," +
					"\t\tifnull(ORIGIN,'') as ORIGIN," +
					"\t\tifnull(CHAR_1_NM,'') as CHAR_1_NM," +
					"\t\tifnull(RETURN_DELV_COST,'0') as RETURN_DELV_COST," +
					"\t\tifnull(SELECT_OPTION,'') as SELECT_OPTION," +
					"\t\tifnull(MODEL_NM,'') as MODEL_NM," +
					"\t\tifnull(BRAND_NM,'') as BRAND_NM," +
					"\t\tifnull(MAKER,'') as MAKER  FROM shopprodinfo " + " WHERE compno=?  " + "  and COMPAYNY_GOODS_CD=?";

			sql_orddtl = sql_orddtl.toUpperCase();

			pstmt_orddtl = connection.prepareStatement(sql_orddtl);

			pstmt_orddtl.setString(1, compno);
			pstmt_orddtl.setString(2, company_goods_cd);

			rs = pstmt_orddtl.executeQuery();

			// If several rows match, the last one wins.
			while (rs.next()) {
				int i = 0;
				result[i++] = rs.getString("SELFMOD_NO");
				result[i++] = rs.getString("CLASS_CD1");
				result[i++] = rs.getString("CLASS_CD2");
				result[i++] = rs.getString("CLASS_CD3");
				result[i++] = rs.getString("CLASS_CD4");
				result[i++] = rs.getString("GOODS_NM");
				result[i++] = rs.getString("GOODS_SEARCH");
				result[i++] = rs.getString("IMG_PATH");
				result[i++] = rs.getString("IMG_PATH1");
				result[i++] = rs.getString("IMG_PATH2");
				result[i++] = rs.getString("IMG_PATH3");
				result[i++] = rs.getString("IMG_PATH4");
				result[i++] = rs.getString("GOODS_REMARKS");
				result[i++] = rs.getString("SHOP_CID_INFO");
				result[i++] = rs.getString("GOODS_COST");
				result[i++] = rs.getString("DELV_COST");
				result[i++] = rs.getString("ORIGIN");
				result[i++] = rs.getString("CHAR_1_NM");
				result[i++] = rs.getString("RETURN_DELV_COST");
				result[i++] = rs.getString("SELECT_OPTION");
				result[i++] = rs.getString("MODEL_NM");
				result[i++] = rs.getString("BRAND_NM");
				result[i++] = rs.getString("MAKER");

			}

		} catch (Exception ex) {
			ex.printStackTrace();

		} finally {

			try {
				DBCPInit.getInstance().freeConnection(connection, pstmt_orddtl, rs);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * Saves products, then their options, as one progress task sized workload * 4.
	 */
	private static class saveProdThreadReverse implements IRunnableWithProgress {

		private int workload;
		List<ProductItemDto> contents;

		public saveProdThreadReverse(List<ProductItemDto> contents) {

			workload = contents.size();
			this.contents = contents;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		@Override
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

			monitor.beginTask("데이터 저장중..", workload * 4);

			try {

				monitor.subTask("saveShopProdInfo");
				//상품정보저장
				saveShopProdInfo("", contents, monitor, workload);

				// Cancellation is checked only between the two saves; once the option save starts
				// it runs to the end.
				if (monitor.isCanceled()) {
					monitor.done();
					return;
				}

				//옵션정보저장
				monitor.subTask("saveShopOptProdInfo");

				saveShopOptProdInfo("", contents, monitor, workload);

			} catch (Exception e) {

				e.printStackTrace();

				// Only the message is kept; the original exception is not attached as the cause.
				throw new InterruptedException(e.getMessage());
			}

			monitor.done();
		}

	}

	/**
	 * Writes one shop_optprodin row per option for every shopprodin row matching the item, through
	 * a single insert-or-update statement. All rows go out in one batch at the end, so a failure
	 * rolls back the whole set.
	 */
	static public void saveShopOptProdIn(String modi, List<ProductItemDto> contents, int workload) throws Exception {

		int row = 0, i = 0;

		PreparedStatement pstmt2 = null;
		String sql = "", sql2 = "";

		Connection connection2 = null;

		List<PreparedStatement> statementlist2 = new ArrayList<PreparedStatement>();

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {

			connection2 = DBCPInit.getInstance().getConnection();
			connection2.setAutoCommit(false);

			List<String> lstInsert = new ArrayList<String>();
			lstInsert.add("SENDSEQ");
			lstInsert.add("SKUSEQ");
			lstInsert.add("COMPNO");
			lstInsert.add("SHOPPRODNO");
			lstInsert.add("SHOPPRODSKU_NM");
			lstInsert.add("PRODSEQ");
			lstInsert.add("OPTPRODCD");
			lstInsert.add("OPTPRODNM");
			lstInsert.add("OPTSPECDES");
			lstInsert.add("OPTSAFESTOCK");
			lstInsert.add("OPTVERTSTOCK");
			lstInsert.add("OPTADDAMT");
			lstInsert.add("INSERTDT");
			lstInsert.add("INSERTID");

			List<String> lstUpdate = new ArrayList<String>();
			lstUpdate.add("SHOPPRODSKU_NM");
			lstUpdate.add("OPTPRODCD");
			lstUpdate.add("OPTPRODNM");
			lstUpdate.add("OPTSPECDES");
			lstUpdate.add("OPTSAFESTOCK");
			lstUpdate.add("OPTVERTSTOCK");
			lstUpdate.add("OPTADDAMT");
			lstUpdate.add("MODIFYDT");
			lstUpdate.add("MODIFYID");

			sql2 = getInsertOrUpdateQueryMapper(lstInsert, lstUpdate, "shop_optprodin");
			sql2 = sql2.toUpperCase();
			pstmt2 = connection2.prepareStatement(sql2);
			statementlist2.add(pstmt2);

			//기존정보 읽어오기
			sql = "SELECT sendseq,shopprodno,prodseq   FROM shopprodin  where compno = ?  " + "  and compayny_goods_cd= ? ";
			sql = sql.toUpperCase();
			pstmt = connection2.prepareStatement(sql);

			for (ProductItemDto list : contents) { //이것만할때가 있고 조제옵션만 할때가 잇다 

				// A positive workload skips the SELFMOD_NO lookup. Otherwise a non-empty modi
				// replaces the stored value, and any value containing '9' skips the item.
				if (workload > 0) {
				} else {
					String[] chgitems = DomesinShopDao.isShopProductInfoExits(YDMASessonUtil.getCompnoInfo().getCompno(), list.getIcode());
					if (!modi.equals("")) {
						chgitems[0] = modi;
					}

					if (chgitems[0].contains("9")) { //옵션도 업데이트하는 상품이면 패스한다
						continue;
					}
				}

				if (list.isModifyMode() && !list.isOptionModify()) {
					continue; //옵션변경이 아니면 패스한다
				}

				String optionString = list.getSelect_option();
				if (optionString.isEmpty())
					continue;

				YDMAStringUtil.Print();
				List<DomesinOption> options = DomesinCommon.get().getOptionList(optionString).options;

				pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
				pstmt.setString(2, list.getIcode());

				// Re-executing the same statement closes its previous ResultSet, so only the last
				// one reaches the finally block.
				rs = pstmt.executeQuery();
				while (rs.next()) {

					int sendseq = rs.getInt(1);
					String shopprodno = rs.getString(2);
					int prodseq = rs.getInt(3);
					// SKUSEQ restarts at 1 for each shopprodin row, so several matching rows reuse
					// the same numbers under their own sendseq.
					i = 0;

					for (DomesinOption option : options) { //각 옵션수만큼 등록한다

						int idx = 0;
						i++;
						// Fourteen values follow lstInsert order, then nine follow lstUpdate
						// order, 23 in all. A change to either list must change these bindings in
						// step.
						pstmt2.setInt(++idx, sendseq);
						pstmt2.setInt(++idx, i);
						pstmt2.setString(++idx, YDMASessonUtil.getCompnoInfo().getCompno());
						pstmt2.setString(++idx, shopprodno);
						pstmt2.setString(++idx, option.getOptionName1());
						pstmt2.setInt(++idx, prodseq);
						// The option code is the goods code plus a two-digit index. For example,
						// A100 and the third option give A100-03.
						String optrprodcd = list.getIcode().concat("-").concat(YDMAStringUtil.leftPad(String.valueOf(i), 2, "0"));
						pstmt2.setString(++idx, optrprodcd);
						pstmt2.setString(++idx, option.getOptionName1());

						String opt1 = option.getOptionName1();
						String opt2 = option.getOptionName2();
						// Spec is opt1:opt2 when both are non-empty, for example Red:L. It is opt1
						// alone when opt2 is null or empty, and empty when opt1 is.
						String spec = "";
						if (opt1 != null) {
							if (!opt1.isEmpty()) {
								if (opt2 != null) {
									if (!opt2.isEmpty()) {
										spec = opt1 + ":" + opt2;
									} else {
										spec = opt1;
									}
								} else {
									spec = opt1;
								}
							}
						}

						pstmt2.setString(++idx, spec);
						// Sold-out options get 0 stock and all others get 999; the same figure
						// goes to both stock columns.
						int cnt = 0;
						if (option.getSoldOut() == 0)
							cnt = 999;

						pstmt2.setInt(++idx, cnt);
						pstmt2.setInt(++idx, cnt);

						// Stored as the surcharge over the item price. For example, option 12000
						// on a 10000 item gives 2000; a cheaper option gives a negative value.
						int price = option.getOptionPrice() - YDMAStringUtil.convertToInt(list.getPrice());

						pstmt2.setInt(++idx, price);
						pstmt2.setString(++idx, YDMATimeUtil.getCurrentTimeByYDFormat());
						pstmt2.setString(++idx, YDMASessonUtil.getUserInfo().getUserId());
						pstmt2.setString(++idx, option.getOptionName1());
						pstmt2.setString(++idx, optrprodcd);
						pstmt2.setString(++idx, option.getOptionName1());
						pstmt2.setString(++idx, spec);
						pstmt2.setInt(++idx, cnt);
						pstmt2.setInt(++idx, cnt);
						pstmt2.setInt(++idx, price);
						pstmt2.setString(++idx, YDMATimeUtil.getCurrentTimeByYDFormat());
						pstmt2.setString(++idx, YDMASessonUtil.getUserInfo().getUserId());

						YDMAStringUtil.Print(pstmt2.toString());
						row++;
						pstmt2.addBatch();
						pstmt2.clearParameters();
					}
				}
			}

			if (row > 0) {
				pstmt2.executeBatch();
				// Turning auto-commit back on commits the open transaction. With no rows nothing
				// is executed and auto-commit stays off.
				connection2.setAutoCommit(true);
				pstmt2.clearBatch();
			}

		} catch (Exception ex) {

			connection2.rollback();
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection2, statementlist2, rs);
		}

		return;

	}

	/**
	 * Sets SHOPSENDSTATUS to 6000 and the given SELFMOD_NO on shopprodin for each item. Work is
	 * committed in chunks of 1000, so a later failure rolls back only the current chunk.
	 */
	public static int excelProductInUpdate(String selfmod, List<ProductItemDto> list, IProgressMonitor monitor, int workload) throws Exception {

		int result = 0;
		int row = 0;

		Connection connection = null;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		ResultSet rs = null;

		try {

			connection = DBCPInit.getInstance().getConnection();
			connection.setAutoCommit(false);

			StringBuilder sql = new StringBuilder();
			sql.append(" update shopprodin set \r\n");
			sql.append("SHOPSENDSTATUS = ? ,\r\n ");
			sql.append("SELFMOD_NO = ? \r\n ");
			sql.append("where compno = ? and COMPAYNY_GOODS_CD = ?");

			PreparedStatement pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			statementlist.add(pstmt);

			for (ProductItemDto dto : list) {

				int j = 0;
				j++;
				pstmt.setInt(j, 6000);

				j++;
				pstmt.setString(j, selfmod);

				j++;
				pstmt.setString(j, YDMASessonUtil.getCompnoInfo().getCompno());

				j++;
				pstmt.setString(j, dto.getIcode());

				YDMAStringUtil.Print("[excelProductInfoUpdate]" + pstmt.toString());

				result++;
				row++;

				try {
					//서브태스크 메세지 설정
					monitor.subTask("[쇼핑몰 상품정보 처리중..] " + dto.getIcode() + " " + result + " of " + workload + "...");
					monitor.worked(1);
					// On cancel the loop stops before batching this item, yet result already
					// counts it. Rows batched so far are still executed and committed.
					if (monitor.isCanceled()) {
						monitor.done();
						break;
					}
				} catch (Exception ex) {
					// A monitor failure is only printed and the update goes on.
					ex.printStackTrace();
				}

				pstmt.addBatch();
				pstmt.clearParameters();

				// Every 1000th item flushes the batch. Switching auto-commit on commits it, and
				// switching it off starts the next chunk.
				if (result > 1 && result % 1000 == 0) {
					pstmt.executeBatch();
					connection.setAutoCommit(true);
					pstmt.clearBatch();
					connection.setAutoCommit(false);

					row = 0;
				}

			}

			// row counts items since the last flush, so only a trailing partial chunk is sent
			// here.
			if (row > 0) {
				pstmt.executeBatch();
				connection.setAutoCommit(true);
				pstmt.clearBatch();
			}

			return result;
		} catch (Exception ex) {
			connection.rollback();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
	}

	/**
	 * Same as excelProductInUpdate, but on shopprodinfo and with the status chosen by the caller.
	 */
	public static int excelProductInfoUpdate(int shopsendstatus, String selfmod, List<ProductItemDto> list, IProgressMonitor monitor, int workload) throws Exception {

		int result = 0;
		int row = 0;

		Connection connection = null;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		ResultSet rs = null;

		try {

			connection = DBCPInit.getInstance().getConnection();
			connection.setAutoCommit(false);

			StringBuilder sql = new StringBuilder();
			sql.append(" update shopprodinfo set \r\n");
			sql.append("SHOPSENDSTATUS = ? ,\r\n ");
			sql.append("SELFMOD_NO = ? \r\n ");
			sql.append("where compno = ? and COMPAYNY_GOODS_CD = ?");

			PreparedStatement pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			statementlist.add(pstmt);

			for (ProductItemDto dto : list) {

				int j = 0;
				j++;
				pstmt.setInt(j, shopsendstatus);

				j++;
				pstmt.setString(j, selfmod);

				j++;
				pstmt.setString(j, YDMASessonUtil.getCompnoInfo().getCompno());

				j++;
				pstmt.setString(j, dto.getIcode());

				result++;
				row++;

				try {
					//서브태스크 메세지 설정
					monitor.subTask("[상품정보 처리 중..] " + dto.getIcode() + " " + result + " of " + workload + "...");
					monitor.worked(1);
					if (monitor.isCanceled()) {
						monitor.done();
						break;
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				YDMAStringUtil.Print("[excelProductInfoUpdate]" + pstmt.toString());
				pstmt.addBatch();
				pstmt.clearParameters();

				if (result > 1 && result % 1000 == 0) {
					pstmt.executeBatch();
					connection.setAutoCommit(true);
					pstmt.clearBatch();
					connection.setAutoCommit(false);

					row = 0;
				}

			}

			if (row > 0) {
				pstmt.executeBatch();
				connection.setAutoCommit(true);
				pstmt.clearBatch();
			}

			return result;
		} catch (Exception ex) {
			connection.rollback();
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
	}

	public boolean saveInfoReverse(List<ProductItemDto> contents, IProgressMonitor monitor) throws Exception {

		boolean ret = false;

		// a failure is only printed; the method then reports false
		try {

			try {

				IRunnableWithProgress op = new saveProdThreadReverse(contents);

				// Runs on the calling thread. A cancelled run still returns normally, so ret
				// becomes true.
				op.run(monitor);

				ret = true;

			} catch (Exception ex) {

				ex.printStackTrace();
				throw ex;

			}

		} catch (Throwable e) {
		}

		return ret;
	}
}
