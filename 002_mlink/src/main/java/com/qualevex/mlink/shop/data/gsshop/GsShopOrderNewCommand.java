/*
 * Collects new orders from the seller site for one seller account and date range, and turns each
 * result row into a new ShopOrderMstDto. Completed reads the first param entry for the dates and
 * seller id and fetches cookies once. It then runs two passes over the same list endpoint, first
 * for ordSt 1 and 2, then for ordSt 6. Each pass fetches pages of 50 rows and hands them to
 * setData, which drops rows for which isOrdered returns true and maps the rest column by column
 * through GsShopOrderColumn. Both passes append to one list, so orders from the first pass come
 * before those from the second.
 */
package com.qualevex.mlink.shop.data.gsshop;

import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.client.utils.URIBuilder;

public class GsShopOrderNewCommand extends IShopOrderGsShopCommand {
    /**
     * The single instance is created eagerly and the constructor is private, so callers get it
     * through getInstance and share it.
     */
    private static GsShopOrderNewCommand instance = new GsShopOrderNewCommand();

    public static GsShopOrderNewCommand getInstance() {
        return instance;
    }

    private GsShopOrderNewCommand() {
    }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        List<ShopOrderMstDto> retList = new ArrayList<>();
        // Only the first entry is read: its dates, seller id, shop id and company number apply to
        // every order returned. An empty list makes get(0) throw IndexOutOfBoundsException before
        // any request is made.
        ShopOrderMstDto dto = param.get(0);

        // The cookies are fetched once and reused for every page of both passes.
        Map<String, String> cookies = getLoginCookie(param);
        getNewOrder(dto, retList, getUrl(dto, false), cookies);
        // No exception is caught here, so a failure in either pass propagates out of Completed and
        // the orders collected so far are not returned.
        getDelvieredOrder(dto, retList, getUrl(dto, true), cookies);

        return retList;
    }

    /**
     * isDelivered picks the status filter: ordSt=6 when true, ordSt=1 and ordSt=2 when false. The
     * URL asks page 1 with rowsPerPage=50; getNewOrder and getDelvieredOrder ask the later pages.
     */
    private String getUrl(ShopOrderMstDto dto, boolean isDelivered) throws URISyntaxException {
        // Each call converts the dates again; the results fill fromSearchDtm and toSearchDtm.
        String start = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getStartDt(), false);
        String end = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getEndDt(), false);
        URIBuilder builder = new URIBuilder("https://withgs.gsshop.com/dlv/dirdlvOrdMng/list")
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
                .addParameter("chkOrgSupCd", dto.getShop_userid())
                .addParameter("chkSupCd", dto.getShop_userid())
                .addParameter("userDownLoadYn", "0")
                .addParameter("mobilCpnAutoRfnSupYn", "N")
                .addParameter("ansimCelphnSupYn", "N")
                .addParameter("srchPrdCd", "")
                .addParameter("giftPkgSupYn", "N")
                .addParameter("hisOrdNo", "")
                .addParameter("allMaskingYn", "N")
                .addParameter("relsSchdDtEntYn", "0")
                .addParameter("qryTerm", "A")
                .addParameter("fromSearchDtm", start)
                .addParameter("toSearchDtm", end)
                .addParameter("prdCdType", "A")
                .addParameter("searchPrdCd", "")
                .addParameter("srchCond", "A")
                .addParameter("srchText", "")
                .addParameter("ordTyp", "0")
                .addParameter("dlvGbn", "0")
                .addParameter("ordCnfYn", "0");

        if (isDelivered) {
            builder.addParameter("ordSt", "6")
                    .addParameter("fileDownGbn", "1")
                    .addParameter("fileDownGbnDtl", "1")
                    .addParameter("pageIdx", "1")
                    .addParameter("rowsPerPage", "50")
                    .addParameter("pageRange", "10");
        } else {
            // URIBuilder appends repeated names, so the query carries ordSt=1&ordSt=2 rather than
            // one value replacing the other.
            builder.addParameter("saleAwareCk", "0")
                    .addParameter("ordSt", "1")
                    .addParameter("ordSt", "2")
                    .addParameter("fileDownGbn", "1")
                    .addParameter("fileDownGbnDtl", "1")
                    .addParameter("pageIdx", "1")
                    .addParameter("rowsPerPage", "50")
                    .addParameter("pageRange", "10");
        }
        URI uri = builder.build();
        return uri.toString();
    }

    private void getNewOrder(ShopOrderMstDto dto, List<ShopOrderMstDto> retList, String url, Map<String, String> cookies) throws Exception {
        // Pages of 50 rows are read in turn until totalCount rows are covered.
        for (int page = 1; ; page++) {
            // Later pages are reached by rewriting the page-1 URL. The match needs pageIdx=1 to
            // sit between two parameters, which holds because getUrl adds rowsPerPage right after
            // it.
            GsShopRows rows = GsShopApiClient.search(url.replace("&pageIdx=1&", "&pageIdx=" + page + "&"), cookies);
            if (rows.getTotalCount() > 0) {
                List<ShopOrderMstDto> orderList = setData(rows, dto);
                orderList.forEach(d -> d.setResult_code("1"));
                retList.addAll(orderList);
            }
            // Example: with totalCount 120, page 1 (120 > 50) and page 2 (120 > 100) continue, and
            // page 3 (120 <= 150) stops, so there are three requests. With totalCount 0 the loop
            // stops after page 1 and adds nothing.
            if (rows.getTotalCount() <= page * 50) break;
        }
    }

    /**
     * Runs the same loop as getNewOrder against the ordSt=6 URL and writes into the same retList.
     */
    private void getDelvieredOrder(ShopOrderMstDto dto, List<ShopOrderMstDto> retList, String url, Map<String, String> cookies) throws Exception {
        // Pages of 50 rows are read in turn until totalCount rows are covered.
        for (int page = 1; ; page++) {
            GsShopRows rows = GsShopApiClient.search(url.replace("&pageIdx=1&", "&pageIdx=" + page + "&"), cookies);
            if (rows.getTotalCount() > 0) {
                List<ShopOrderMstDto> orderList = setData(rows, dto);
                orderList.forEach(d -> d.setResult_code("1"));
                retList.addAll(orderList);
            }
            if (rows.getTotalCount() <= page * 50) break;
        }
    }

    private List<ShopOrderMstDto> setData(GsShopRows rows, ShopOrderMstDto ordDto) {
        List<ShopOrderMstDto> orderList = new ArrayList<>();
        for (GsShopRow row : rows.getRows()) {
            // The try wraps each row, so a row that throws is printed and skipped while the
            // remaining rows are still mapped.
            try {
                String orderId = row.getCell(GsShopOrderColumn.ORD_NO.idx); // 주문번호
                // A row whose order number makes isOrdered return true produces no dto.
                if (ShopOrderDao.get().isOrdered(orderId)) {
                    continue;
                }

                ShopOrderMstDto dto = new ShopOrderMstDto();
                // reg_date is the time of mapping, not the order time. The seller fields are
                // copied from the request dto, and won_cost and box_ea start at "0".
                dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
                dto.setShopid(ordDto.getShopid());
                dto.setShop_userid(ordDto.getShop_userid());
                dto.setCompno(ordDto.getCompno());
                dto.setWon_cost("0");
                dto.setBox_ea("0");

                dto.setOrder_status(getStatus(row.getCell(GsShopOrderColumn.ORD_ST.idx))); // 진행상태
                dto.setOrder_date(row.getCell(GsShopOrderColumn.ORD_DT.idx)); // 주문일자
                dto.setOrder_id(orderId); // 주문번호
                dto.setUser_name(row.getCell(GsShopOrderColumn.ORD_PRSN.idx)); // 주문인명
                dto.setUser_tel(row.getCell(GsShopOrderColumn.ORD_PRSN_TELNO.idx)); // 주문인 일반전화
                dto.setUser_cel(row.getCell(GsShopOrderColumn.ORD_PRSN_CELPHN.idx)); // 주문인 휴대전화
                dto.setReceive_name(row.getCell(GsShopOrderColumn.RCVR.idx)); // 수령인명
                dto.setReceive_zipcode(row.getCell(GsShopOrderColumn.ZIPCD.idx)); // 수령인 우편번호
                dto.setReceive_addr(row.getCell(GsShopOrderColumn.RCVR_ADDR.idx)); // 수령인 주소
                dto.setReceive_tel(row.getCell(GsShopOrderColumn.RCVR_TELNO.idx)); // 수령인 일반전화
                dto.setReceive_cel(row.getCell(GsShopOrderColumn.RCVR_CELPHN.idx)); // 수령인 휴대전화
                dto.setDelv_msg(row.getCell(GsShopOrderColumn.DLV_MSG.idx));
                dto.setDelivery_method_str2(row.getCell(GsShopOrderColumn.CHR_DLV_YN.idx));// 별도 배송
                // The product name and the option text are each written to both the p_ field and
                // the plain field.
                dto.setP_product_name(row.getCell(GsShopOrderColumn.INTRNT_PRD_NM.idx)); // 인터넷 상품명
                dto.setProduct_name(row.getCell(GsShopOrderColumn.INTRNT_PRD_NM.idx)); // 인터넷 상품명
                dto.setP_sku_value(row.getCell(GsShopOrderColumn.ATTR_PRD_NM.idx)); // 속성 상품명
                dto.setSku_value(row.getCell(GsShopOrderColumn.ATTR_PRD_NM.idx)); // 속성 상품명

                dto.setCompayny_goods_cd(row.getCell(GsShopOrderColumn.SUP_PRD_CD.idx)); // 공급업체 상품코드
                dto.setMall_product_id(row.getCell(GsShopOrderColumn.PRD_CD.idx));//  상품번호
                dto.setMall_exp_cd(row.getCell(GsShopOrderColumn.ATTR_PRD_CD.idx));//  속성상품번호
                // The quantity and the amounts are stored as the raw cell strings, with no parsing
                // or checks.
                dto.setSale_cnt(row.getCell(GsShopOrderColumn.SORD_QTY.idx));//   주문수량
                dto.setMall_won_cost(row.getCell(GsShopOrderColumn.SUP_GIV_AMT.idx));//   공급가
                dto.setTotal_cost(row.getCell(GsShopOrderColumn.SALE_TMP.idx));//   판매가
                dto.setDelv_cost(row.getCell(GsShopOrderColumn.DLVC.idx));//   배송비
                dto.setPay_cost(row.getCell(GsShopOrderColumn.CUST_PAY_AMT.idx));//   고객결제금액

                dto.setResult_code("1");
                orderList.add(dto);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return orderList;
    }
    
    /**
     * Only 배송완료 maps to 410; every other text, unknown ones included, maps to 100. A null stat
     * makes the switch throw NullPointerException, and setData's catch then skips that row.
     */
    private String getStatus(String stat) {
    	switch (stat) {
		case "주문확인":
			return "100"; 
		case "미처리": 
			return "100";
		case "미처리(지연)":
			return "100";
		case "미확인":
			return "100";	
		case "배송완료":
			return "410";	
		default:
			return "100";
		}
    }
}
