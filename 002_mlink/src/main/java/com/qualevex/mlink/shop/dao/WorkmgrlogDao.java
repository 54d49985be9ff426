/*
 * Reads and writes rows of the workmgrlog table over pooled JDBC connections taken from DBCPInit.
 * The read filters by shop code, shopping ID and an INSERTDT range, and maps each row into a
 * WorkmgrlogDto. The insert takes a flat list of strings in a fixed column order and parses the
 * numeric ones before binding them. Each method takes its own connection and gives it up in its
 * finally block, so the shared instance keeps no state between calls.
 */
package com.qualevex.mlink.shop.dao;

import com.qualevex.mlink.shop.common.QueryStringUtils;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class WorkmgrlogDao {
	/**
	 * Created eagerly when the class loads. It is neither final nor private, so code in the same
	 * package could replace it.
	 */
	static WorkmgrlogDao instance = new WorkmgrlogDao();

	public static WorkmgrlogDao get() {
		return instance;
	}

	/**
	 * Returns the rows whose SHOPCD and SHOPPINGID match the given LIKE patterns and whose
	 * INSERTDT lies between startdt and enddt, both ends included, sorted by INSERTDT ascending.
	 * Callers can pass '%' to match any shop or ID. An empty list comes back when nothing matches,
	 * and any failure is printed and rethrown.
	 */
	public List<WorkmgrlogDto> getWorkmgrlogInfo(String startdt, String enddt, String shopcd, String shopId)
			throws Exception {
		List<WorkmgrlogDto> list = new ArrayList<WorkmgrlogDto>();
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			connection = DBCPInit.getInstance().getConnection();
			StringBuffer query = new StringBuffer();
			query.append("SELECT WORKGRP,\r\n");
			query.append("       SHOPCD,\r\n");
			// IFNULL gives empty text columns an empty string and empty numeric columns 0, so the
			// DTO gets no nulls for these. WORKGRP and SHOPCD are not wrapped and can still come
			// back null.
			query.append("       IFNULL(SHOPNM, '') AS SHOPNM, \r\n");
			query.append("       IFNULL(SHOPSEQ, 0) AS SHOPSEQ, \r\n");
			query.append("       IFNULL(SHOPPINGID, '') AS SHOPPINGID, \r\n");
			query.append("       IFNULL(nicknm1, '') AS nicknm1, \r\n");
			query.append("       IFNULL(seq, 0) AS seq, \r\n");
			query.append("       IFNULL(prodseq, '') AS prodseq, \r\n");
			query.append("       IFNULL(status, '') AS status, \r\n");
			query.append("       IFNULL(message, '') AS message, \r\n");
			query.append("       IFNULL(additionalSeq, 0) AS additionalSeq, \r\n");
			query.append("       IFNULL(additionalTitle, '') AS additionalTitle, \r\n");
			query.append("       IFNULL(imgoneonone, '') AS imgoneonone, \r\n");
			query.append("       IFNULL(dscamtpercent, '') AS dscamtpercent, \r\n");
			query.append("       IFNULL(margindc, 0) AS margindc, \r\n");
			query.append("       IFNULL(commdc, 0) AS commdc, \r\n");
			query.append("       IFNULL(changeSizeX, '') AS changeSizeX, \r\n");
			query.append("       IFNULL(changeSizeY, '') AS changeSizeY, \r\n");
			query.append("       IFNULL(changeSizeW, '') AS changeSizeW, \r\n");
			query.append("       IFNULL(changeSizeH, '') AS changeSizeH, \r\n");
			query.append("       IFNULL(img_angle, 0) AS img_angle, \r\n");
			query.append("       IFNULL(img_scale_percent, 0) AS img_scale_percent, \r\n");
			query.append("       IFNULL(mirrorimgyn, '') AS mirrorimgyn, \r\n");
			query.append("       IFNULL(goods_keyword, '') AS goods_keyword, \r\n");
			query.append("       IFNULL(class_cd3, '') AS class_cd3, \r\n");
			query.append("       IFNULL(full_name, '') AS full_name, \r\n");
			query.append("       IFNULL(insertDT, '') AS insertDT, \r\n");
			query.append("       IFNULL(goods_cost, 0) AS goods_cost, \r\n");
			query.append("       IFNULL(delv_cost, 0) AS delv_cost, \r\n");
			query.append("       IFNULL(goods_search, '') AS goods_search, \r\n");
			query.append("       IFNULL(sale_cnt, 0) AS sale_cnt \r\n");
			query.append("  FROM workmgrlog");
			query.append(" where shopcd like ?");
			query.append("   and SHOPPINGID like ?");
			query.append("   and INSERTDT between ? and ?");
			query.append(" order by insertdt ");
			// The whole statement is upper-cased, which turns every column name and alias into
			// capitals. That is why the reads below look columns up by upper-case labels such as
			// NICKNM1. The only literals in the text are empty strings, which upper-casing leaves
			// unchanged.
			pstmt = connection.prepareStatement(query.toString().toUpperCase());
			pstmt.setString(1, shopcd);
			pstmt.setString(2, shopId);
			// Bind order follows the placeholders: shop code, shopping ID, then range start and
			// range end.
			pstmt.setString(3, startdt);
			pstmt.setString(4, enddt);
			// Logs the bound statement as the driver renders it, before it runs.
			YDMAStringUtil.Print("[getWorkmgrlogInfo]" + pstmt.toString());
			rs = pstmt.executeQuery();
			while (rs.next()) {
				WorkmgrlogDto dto = new WorkmgrlogDto();
				dto.setWorkgrp(rs.getString("WORKGRP"));
				dto.setShopcd(rs.getString("SHOPCD"));
				dto.setShopnm(rs.getString("SHOPNM"));
				dto.setShopseq(rs.getInt("SHOPSEQ"));
				dto.setShoppingId(rs.getString("SHOPPINGID"));
				dto.setNicknm1(rs.getString("NICKNM1"));
				dto.setSeq(rs.getInt("SEQ"));
				dto.setProdseq(rs.getString("PRODSEQ"));
				dto.setStatus(rs.getString("STATUS"));
				dto.setMessage(rs.getString("MESSAGE"));
				dto.setAdditionalSeq(rs.getInt("ADDITIONALSEQ"));
				dto.setAdditionalTitle(rs.getString("ADDITIONALTITLE"));
				dto.setImgoneonone(rs.getString("IMGONEONONE"));
				dto.setDscamtpercent(rs.getString("DSCAMTPERCENT"));
				// Each numeric column is read with the getter that matches the DTO field type:
				// float for the two dc columns, double for angle and scale, and int for the rest.
				dto.setMargindc(rs.getFloat("MARGINDC"));
				dto.setCommdc(rs.getFloat("COMMDC"));
				dto.setChangeSizeX(rs.getString("CHANGESIZEX"));
				dto.setChangeSizeY(rs.getString("CHANGESIZEY"));
				dto.setChangeSizeW(rs.getString("CHANGESIZEW"));
				dto.setChangeSizeH(rs.getString("CHANGESIZEH"));
				dto.setImg_angle(rs.getDouble("IMG_ANGLE"));
				dto.setImg_scale_percent(rs.getDouble("IMG_SCALE_PERCENT"));
				dto.setMirrorimgyn(rs.getString("MIRRORIMGYN"));
				dto.setGoods_keyword(rs.getString("GOODS_KEYWORD"));
				dto.setClass_cd3(rs.getString("CLASS_CD3"));
				dto.setFull_name(rs.getString("FULL_NAME"));
				dto.setInsertDT(rs.getString("INSERTDT"));
				dto.setGoods_cost(rs.getInt("GOODS_COST"));
				dto.setDelv_cost(rs.getInt("DELV_COST"));
				dto.setGoods_search(rs.getString("GOODS_SEARCH"));
				dto.setSale_cnt(rs.getInt("SALE_CNT"));
				list.add(dto);
			}
			return list;
		} catch (Exception ex) {
			// Prints the message and then rethrows, so the caller still receives the original
			// exception.
			YDMAStringUtil.Print(ex.getMessage());
			throw ex;
		} finally {
			// Runs on success and failure alike and hands the connection, statement and result set
			// back to DBCPInit. On success the list is already built by this point.
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}

	}

	/**
	 * Inserts one workmgrlog row from sendList. The list needs at least 31 elements, in the column
	 * order of fileds below. Returns the executeUpdate count, or 0 when parsing, binding or the
	 * insert fails, because those exceptions are printed and swallowed. A failure to get or close
	 * the connection still reaches the caller.
	 */
	public int insertWorkLog(List<String> sendList) throws Exception {

		int result = 0;
		PreparedStatement pstmt = null;
		int i = 0;
		Connection connection = DBCPInit.getInstance().getConnection();
		try {
			// The order of these names sets the column order of the insert, and it must match the
			// positions read from sendList.
			List<String> fileds = new ArrayList<String>();
			fileds.add("WORKGRP");
			fileds.add("SHOPCD");
			fileds.add("SHOPNM");
			fileds.add("SHOPSEQ");
			fileds.add("SHOPPINGID");
			fileds.add("NICKNM1");
			fileds.add("SEQ");
			fileds.add("PRODSEQ");
			fileds.add("STATUS");
			fileds.add("MESSAGE");
			fileds.add("ADDITIONALSEQ");
			fileds.add("ADDITIONALTITLE");
			fileds.add("IMGONEONONE");
			fileds.add("DSCAMTPERCENT");
			fileds.add("MARGINDC");
			fileds.add("COMMDC");
			fileds.add("CHANGESIZEX");
			fileds.add("CHANGESIZEY");
			fileds.add("CHANGESIZEW");
			fileds.add("CHANGESIZEH");
			fileds.add("IMG_ANGLE");
			fileds.add("IMG_SCALE_PERCENT");
			fileds.add("MIRRORIMGYN");
			fileds.add("GOODS_KEYWORD");
			fileds.add("CLASS_CD3");
			fileds.add("FULL_NAME");
			fileds.add("INSERTDT");
			fileds.add("GOODS_COST");
			fileds.add("DELV_COST");
			fileds.add("GOODS_SEARCH");
			fileds.add("SALE_CNT");

			pstmt = connection.prepareStatement(QueryStringUtils.queryStringInsert(fileds, "workmgrlog"));
			i = 0;
			// Java evaluates ++i before the get call, so each line binds parameter n to sendList
			// element n-1. Here i becomes 1 and sendList.get(0) fills WORKGRP. Adding, removing or
			// reordering a line shifts every binding after it.
			pstmt.setString(++i, sendList.get(i - 1)); // WORKGRP
			pstmt.setString(++i, sendList.get(i - 1)); // SHOPCD
			pstmt.setString(++i, sendList.get(i - 1)); // SHOPNM
			// Numeric positions are parsed from text. An empty or non-numeric element throws
			// NumberFormatException, which the catch below swallows, and no row is inserted.
			pstmt.setInt(++i, Integer.parseInt(sendList.get(i - 1))); // SHOPSEQ

			pstmt.setString(++i, sendList.get(i - 1)); // SHOPPINGID
			pstmt.setString(++i, sendList.get(i - 1)); // NICKNM1
			pstmt.setInt(++i, Integer.parseInt(sendList.get(i - 1))); // SEQ
			pstmt.setString(++i, sendList.get(i - 1)); // PRODSEQ

			pstmt.setString(++i, sendList.get(i - 1)); // STATUS
			pstmt.setString(++i, sendList.get(i - 1)); // MESSAGE
			pstmt.setInt(++i, Integer.parseInt(sendList.get(i - 1))); // ADDITIONALSEQ
			// ADDITIONALTITLE, position 12.
			pstmt.setString(++i, sendList.get(i - 1));

			pstmt.setString(++i, sendList.get(i - 1)); // IMGONEONONE
			pstmt.setString(++i, sendList.get(i - 1)); // DSCAMTPERCENT
			pstmt.setFloat(++i, Float.parseFloat(sendList.get(i - 1))); // MARGINDC
			pstmt.setFloat(++i, Float.parseFloat(sendList.get(i - 1))); // COMMDC

			pstmt.setString(++i, sendList.get(i - 1)); // CHANGESIZEX
			pstmt.setString(++i, sendList.get(i - 1)); // CHANGESIZEY
			pstmt.setString(++i, sendList.get(i - 1)); // CHANGESIZEW
			// CHANGESIZEH, position 20.
			pstmt.setString(++i, sendList.get(i - 1));

			pstmt.setDouble(++i, Double.parseDouble(sendList.get(i - 1))); // IMG_ANGLE
			pstmt.setDouble(++i, Double.parseDouble(sendList.get(i - 1))); // IMG_SCALE_PERCENT
			pstmt.setString(++i, sendList.get(i - 1)); // MIRRORIMGYN

			pstmt.setString(++i, sendList.get(i - 1)); // GOODS_KEYWORD
			pstmt.setString(++i, sendList.get(i - 1)); // CLASS_CD3
			pstmt.setString(++i, sendList.get(i - 1)); // FULL_NAME
			// INSERTDT, position 27, bound exactly as the caller's string.
			pstmt.setString(++i, sendList.get(i - 1));

			pstmt.setInt(++i, Integer.parseInt(sendList.get(i - 1))); // GOODS_COST
			pstmt.setInt(++i, Integer.parseInt(sendList.get(i - 1))); // DELV_COST
			pstmt.setString(++i, sendList.get(i - 1)); // GOODS_SEARCH
			pstmt.setInt(++i, Integer.parseInt(sendList.get(i - 1))); // SALE_CNT

			result = pstmt.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			connection.close();
		}
		// Still 0 here if anything inside the try threw.
		return result;
	};
}
