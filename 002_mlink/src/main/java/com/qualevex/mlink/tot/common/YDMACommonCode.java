package com.qualevex.mlink.tot.common;

import com.qualevex.mlink.tot.data.dao.DBCPInit;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Common code lists: the company's mall accounts and the courier file codes. */
public class YDMACommonCode {

	/** Courier file codes the pick-up lists are grouped by, in output order. */
	private static final List<String> EXP_FILES = Arrays.asList("CJ대한통운", "경동택배", "로젠택배", "롯데택배",
			"우체국택배", "한진택배", "합동택배", "공용");

	private YDMACommonCode() {
	}

	/**
	 * One "mall name shopping-id" entry per mall account of the logged-in company (the id is the
	 * text after the last space). An error or no session gives an empty array.
	 */
	public static String[] getMallnm() {
		List<String> names = new ArrayList<>();
		if (YDMASessonUtil.getCompnoInfo() == null) {
			return new String[0];
		}
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = DBCPInit.getInstance().getConnection();
			pstmt = conn.prepareStatement("SELECT IFNULL(i.SHOPNM, d.SHOPCD) AS SHOPNM, IFNULL(d.SHOPPINGID, '') AS SHOPPINGID "
					+ "FROM shopdtl AS d JOIN shopinfo AS i ON d.SHOPCD = i.SHOPCD WHERE d.COMPNO = ? "
					+ "ORDER BY i.SHOPNM, d.SHOPPINGID");
			pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
			rs = pstmt.executeQuery();
			while (rs.next()) {
				names.add(rs.getString("SHOPNM").trim() + " " + rs.getString("SHOPPINGID").trim());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		return names.toArray(new String[0]);
	}

	/** The courier file codes (a new list each call). */
	public static List<String> getAllExpfile() {
		return new ArrayList<>(EXP_FILES);
	}
}
