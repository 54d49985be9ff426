/*
 * Computes the status counts of one mall account and writes them into its ShoppingMallDetailDto.
 * mallStatusUpdate is the only entry point: it can log in and store the cookies as JSON, then it
 * calls one counter for each field. One counter asks MLinkOrderConnection for the mall's new
 * orders; the others each run one COUNT(*) through count, which binds the session's company number
 * first and the account's values after it. Every counter catches its own failure and returns -1,
 * so one broken count never stops the others. Apart from its eager singleton, the class keeps no
 * state.
 */
package com.qualevex.mlink.shop.mlink;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Fills the per-mall status row of the home screen (MainView) for one sell-mall account: logs in
 * to the mall when asked (the cookies show as 연결OK), counts the new orders waiting at the mall
 * for the last three days through the mall's new-order command, and takes the other counts from
 * the local data: orders waiting for shipment and claims (shopordmst), registered, on-sale and
 * soon-ending products (shopprodin) and unanswered questions (qnalist). A count that cannot be
 * read stays -1 and shows as "-".
 */
public class MLinkShopStateUpdate {

	private static MLinkShopStateUpdate instance = new MLinkShopStateUpdate();

	public static MLinkShopStateUpdate get() {
		return instance;
	}

	private MLinkShopStateUpdate() {
	}

	/** Order statuses of confirmed orders not shipped yet. */
	private static final String SHIP_WAIT = "'201','202','203','301','401','402','500','501'";
	/** Order statuses of open cancel, return and exchange requests. */
	private static final String CLAIMS = "'C01','R01','E01'";

	/**
	 * Updates the account's status counts (and, with isConnect, its login) and returns the same
	 * dto.
	 */
	public ShoppingMallDetailDto mallStatusUpdate(boolean isConnect, ShoppingMallDetailDto dto) {
		if (dto == null)
			return null;
		if (isConnect) {
			try {
				// IShopCommonLogin is instantiated as an empty anonymous subclass only to reach
				// loginCookie. The returned map is stored as a JSON object string. "" stands for
				// no cookies, both when the login returns nothing and when it throws, so a failed
				// login never stops the counts that follow.
				Map<String, String> cookies = new IShopCommonLogin() {
				}.loginCookie(dto.getShoppingid(), dto.getPassword(), dto.getShopcd(), true, dto.getAuthkey1());
				dto.setCookies(cookies == null || cookies.isEmpty() ? "" : new ObjectMapper().writeValueAsString(cookies));
			} catch (Exception e) {
				dto.setCookies("");
				YDMAStringUtil.Print("[mallStatusUpdate] " + dto.getShopnm() + " 로그인 실패 : " + e.getMessage());
			}
		}
		// The counters run one after another and share no data, so this call blocks for the sum of
		// their mall and database round trips.
		dto.setNeworder(countNewOrders(dto));
		dto.setShippedbefore(countOrders(dto, SHIP_WAIT));
		dto.setCancellationorder(countOrders(dto, CLAIMS));
		dto.setRegisterproduct(countProducts(dto, null));
		dto.setOnsaleproduct(countProducts(dto, "8000"));
		dto.setClosesale(countClosingProducts(dto));
		// Notices are never counted here: -1 is written on every call, so that column always shows
		// "-".
		dto.setShopnotice(-1);
		dto.setCustomerqna(countQuestions(dto));
		return dto;
	}

	/** New orders at the mall for the last three days (through today). */
	private int countNewOrders(ShoppingMallDetailDto d) {
		try {
			String edate = YDMATimeUtil.getCurrentDateHanjin();
			// The start day comes from getNetworkDayToSubtract with -3. The times "0000" and
			// "2359" are then appended to the two day strings, so the range covers whole days.
			String sdate = YDMATimeUtil.getNetworkDayToSubtract(edate, -3);
			// getOrderNew needs the full credential set of the account, so every key and id of the
			// mall detail is copied onto a fresh order dto.
			ShopOrderMstDto order = new ShopOrderMstDto();
			order.setShopid(d.getShopcd());
			order.setShop_userid(d.getShoppingid());
			order.setShopnm(d.getShopnm());
			order.setShopPw(d.getPassword());
			order.setApikey(d.getApikey());
			order.setAuthkey1(d.getAuthkey1());
			order.setAuthKey2(d.getAuthkey2());
			order.setVendorId(d.getVendorId());
			order.setShopseq(d.getShopseq());
			order.setSuppstditem(d.getSuppstditem());
			order.setSuppstdrati(d.getSuppstdrati());
			order.setNickname(d.getNicknm1());
			order.setEDITAUTHKEY1(d.getEditauthkey1());
			order.setEDITAPIKEY(d.getEditapikey());
			order.setStartDt(sdate.concat("0000"));
			order.setEndDt(edate.concat("2359"));
			List<ShopOrderMstDto> list = MLinkOrderConnection.get().getOrderNew(order);
			// The count is the size of the returned list. A null list throws here and, like any
			// other error, ends in the catch with -1.
			return list.size();
		} catch (Exception e) {
			YDMAStringUtil.Print("[mallStatusUpdate] " + d.getShopnm() + " 신규주문 조회 실패 : " + e.getMessage());
			return -1;
		}
	}

	private int countOrders(ShoppingMallDetailDto d, String statuses) {
		// statuses is concatenated into the IN list rather than bound, so only the class constants
		// are passed in. count then binds compno, shopcd and shopseq in that order.
		return count("SELECT COUNT(*) FROM shopordmst WHERE compno = ? AND shopid = ? AND shopseq = ? AND order_status IN ("
				+ statuses + ")", d.getShopcd(), d.getShopseq());
	}

	private int countProducts(ShoppingMallDetailDto d, String status) {
		// A null status counts every registered product. Otherwise status is bound as the fourth
		// parameter: "8000" gives compno, shopcd, shopseq and "8000" at positions 1 to 4.
		if (status == null)
			return count("SELECT COUNT(*) FROM shopprodin WHERE compno = ? AND shopcd = ? AND shopseq = ?", d.getShopcd(), d.getShopseq());
		return count("SELECT COUNT(*) FROM shopprodin WHERE compno = ? AND shopcd = ? AND shopseq = ? AND shopsendstatus = ?",
				d.getShopcd(), d.getShopseq(), status);
	}

	/** Products on sale whose sale period (avled_dm, yyyyMMdd or yyyy-MM-dd) ends within 7 days. */
	private int countClosingProducts(ShoppingMallDetailDto d) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		Calendar cal = Calendar.getInstance();
		String today = format.format(cal.getTime());
		cal.add(Calendar.DATE, 7);
		String until = format.format(cal.getTime());
		// REPLACE drops the dashes and LEFT keeps eight characters, so both stored forms become
		// yyyyMMdd. They then compare as strings between today and today plus 7, inclusive at both
		// ends; NULL or empty dates are excluded first.
		return count("SELECT COUNT(*) FROM shopprodin WHERE compno = ? AND shopcd = ? AND shopseq = ? AND shopsendstatus = 8000 "
				+ "AND IFNULL(avled_dm,'') <> '' AND LEFT(REPLACE(avled_dm,'-',''),8) BETWEEN ? AND ?",
				d.getShopcd(), d.getShopseq(), today, until);
	}

	/** Questions of the account still waiting for an answer (신규문의, 답변저장). */
	private int countQuestions(ShoppingMallDetailDto d) {
		return count("SELECT COUNT(*) FROM qnalist WHERE compno = ? AND shopnm = ? AND shopseq = ? AND qnastat IN ('100','101')",
				d.getShopcd(), d.getShopseq());
	}

	/** COUNT(*) of the query with the session's company as first parameter; -1 on error. */
	private int count(String sql, String... params) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = DBCPInit.getInstance().getConnection();
			pstmt = conn.prepareStatement(sql);
			int idx = 0;
			// The session company is always parameter 1, so every query must begin its WHERE with
			// compno = ? and list the other placeholders in the order of params. A null param is
			// bound as "".
			pstmt.setString(++idx, YDMASessonUtil.getCompnoInfo().getCompno());
			for (String p : params)
				pstmt.setString(++idx, p == null ? "" : p);
			rs = pstmt.executeQuery();
			// An empty result reads as 0 and an error as -1. freeConnection runs in finally on
			// both paths, so the pooled connection goes back even after a failure.
			return rs.next() ? rs.getInt(1) : 0;
		} catch (Exception e) {
			YDMAStringUtil.Print("[mallStatusUpdate] " + e.getMessage());
			return -1;
		} finally {
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
	}
}
