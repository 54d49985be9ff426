/*
 * Fetches order listings from the GS Shop supplier site for one request record. processOrders
 * picks a branch from the record's specific status and builds a query URL. The two new-order
 * statuses then call getNewOrder, which logs in for cookies, runs the search, and appends the
 * mapped rows to the caller's list. Callers reach a single shared instance through getInstance.
 */
package com.qualevex.mlink.shop.data.gsshop;

import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.client.utils.URIBuilder;

public class GsShopLiteOrderCommand extends IShopOrderGsShopCommand {

	/**
	 * This instance is created when the class loads; because the constructor is private, every
	 * caller of getInstance gets this same object and shares its fields.
	 */
	private static IShopOrderCommand instance = new GsShopLiteOrderCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private GsShopLiteOrderCommand() {
	}

	JsonParser parser = new JsonParser();
	/**
	 * These are the status codes that processOrders hands to getUrl2 for the delivered and cancel
	 * branches.
	 */
	private final String 배송완료 = "6";
	private final String 취소 = "3";

	@Override
	public List<ShopOrderMstNewDto> CompletedLite(ShopOrderMstNewDto param) throws Exception {
		// Each call starts a fresh list, so a status that matches no case returns an empty list
		// rather than null.
		List<ShopOrderMstNewDto> retList = new ArrayList<>();
		try {
			this.processOrders(param, retList);
		} catch(Exception e) {
			throw e;
		}
		return retList;
	}

	private void processOrders(ShopOrderMstNewDto param, List<ShopOrderMstNewDto> retList) throws Exception {
		// A status that matches no case adds nothing; a null status throws here and the exception
		// reaches the caller.
		switch (param.getSpecificStatus()) {
			case "신규주문":
				// Both new-order statuses go through getNewOrder with a URL from getUrl; they
				// differ only in the boolean they pass.
				this.getNewOrder(param, retList, getUrl(param, false));
				break;
			case "발주후주문":
				this.getNewOrder(param, retList, getUrl(param, true));
				break;
			case "취소":
				this.getCancelOrder(param, retList, getUrl2(param, 취소));
				break;
			case "배송완료":
				this.getDeliveredOrder(param, retList, getUrl2(param, 배송완료));
				break;
		}
	}

	private void getDeliveredOrder(ShopOrderMstNewDto param, List<ShopOrderMstNewDto> retList, String url2) {
	}

	private void getCancelOrder(ShopOrderMstNewDto param, List<ShopOrderMstNewDto> retList, String url2) {
	}

	private void getNewOrder(ShopOrderMstNewDto param, List<ShopOrderMstNewDto> retList, String url) throws Exception {
		// 로그인 쿠키를 가져오기
		Map<String, String> cookies = getLoginCookieLite(param);
		// The listing URL is sent with the login cookies, and the returned rows carry a total
		// count.
		GsShopRows retRows = GsShopApiClient.search(url, cookies);
		// A total count of zero skips mapping entirely and leaves retList unchanged.
		if (retRows.getTotalCount() > 0) {
			List<ShopOrderMstNewDto> setList = this.setData(retRows, param);
			// Every mapped record is marked with result code "1" before it is appended, so callers
			// receive the records already marked.
			setList.forEach(d -> d.setResult_code("1"));
			retList.addAll(setList);
		}
	}

	private List<ShopOrderMstNewDto> setData(GsShopRows rows, ShopOrderMstNewDto param) {
		return null;
	}

	private String getUrl(ShopOrderMstNewDto param, boolean is발주확인예정) throws URISyntaxException {
		// The request's start and end dates are converted with YDMATimeUtil to fill fromSearchDtm
		// and toSearchDtm below.
		String sdt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.getStartDt(), false);
		String edt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.getEndDt(), false);
		// The supplier ID from shop_userid fills both chkOrgSupCd and chkSupCd, and dateTime
		// carries the current time. ordSt is added twice, with 1 and 2, as repeated parameters.
		// Paging is fixed at page 1 with 50 rows.
		URIBuilder urlBuilder = new URIBuilder("https://withgs.gsshop.com/dlv/dirdlvOrdMng/list")
				.addParameter("flag", "")
				.addParameter("ecDirdlvOboxYn", "")
				.addParameter("dirdlvRelsInfoImprovTgtYn", "N")
				.addParameter("downPsblYn", "null")
				.addParameter("intgSrchLinkOrdNo", "")
				.addParameter("dateTime", YDMATimeUtil.getCurrentTimeByYDFormat())
				.addParameter("soldOut", "")
				.addParameter("prdCd", "")
				.addParameter("itemCd", "")
				.addParameter("sendFlag", "")
				.addParameter("rcvfromDtm", "")
				.addParameter("rcvToDtm", "")
				.addParameter("rcvQryTerm", "")
				.addParameter("rcvSrchCond", "")
				.addParameter("chkOrgSupCd", param.getShop_userid()) // 공급사ID
				.addParameter("chkSupCd", param.getShop_userid()) // 공급사ID
				.addParameter("userDownLoadYn", "0")
				.addParameter("mobilCpnAutoRfnSupYn", "N")
				.addParameter("ansimCelphnSupYn", "N")
				.addParameter("srchPrdCd", "")
				.addParameter("giftPkgSupYn", "N")
				.addParameter("hisOrdNo", "")
				.addParameter("allMaskingYn", "N")
				.addParameter("relsSchdDtEntYn", "0")
				.addParameter("qryTerm", "A")
				.addParameter("fromSearchDtm", sdt) // 수집 시작일
				.addParameter("toSearchDtm", edt) // 수집 종료일
				.addParameter("prdCdType", "A")
				.addParameter("searchPrdCd", "")
				.addParameter("srchCond", "A")
				.addParameter("srchText", "")
				.addParameter("ordTyp", "0")
				.addParameter("dlvGbn", "0")
				.addParameter("ordCnfYn", "0")
				.addParameter("saleAwareCk", "0")
				.addParameter("ordSt", "1") // 주문상태
				.addParameter("ordSt", "2") // 주문상태
				.addParameter("fileDownGbn", "1")
				.addParameter("fileDownGbnDtl", "1")
				.addParameter("pageIdx", "1")
				.addParameter("rowsPerPage", "50")
				.addParameter("pageRange", "10");
		// Building the URI encodes every parameter; a malformed result throws URISyntaxException,
		// which getUrl passes on to its caller.
		URI uri = urlBuilder.build();
		return uri.toString();
	}

	private String getUrl2(ShopOrderMstNewDto param, String ordst) {
		return null;
	}


}
