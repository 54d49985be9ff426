/*
 * Updates orders the caller already holds, using three searches on the seller site over the first
 * param entry's date range and seller id. Completed fetches cookies once and runs the cancel,
 * delivered and return/exchange passes in that order. Each pass pages through 50-row results and
 * compares every row with every param dto by order number, product number and attribute product
 * number through isOrderCheck. The matching dtos are the param objects themselves: each pass
 * overwrites their status in place and appends them to the shared result list, sometimes together
 * with a clone that carries a claim date. Each pass catches its own exceptions, so a later pass
 * still runs after an earlier one fails.
 */
package com.qualevex.mlink.shop.data.gsshop;

import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.client.utils.URIBuilder;

public class GsShopOrderSearchCommand extends IShopOrderGsShopCommand {
    /**
     * The single instance is created eagerly and the constructor is private, so callers get it
     * through getInstance and share it.
     */
    private static GsShopOrderSearchCommand instance = new GsShopOrderSearchCommand();

    public static GsShopOrderSearchCommand getInstance() {
        return instance;
    }

    private GsShopOrderSearchCommand() {
    }

    /**
     * These are the ordSt values handed to getUrl: 배송완료 for the pass that marks rows 410, and 취소
     * for the pass that marks rows C02.
     */
    private final String 배송완료 = "6";
    private final String 취소 = "3";

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        List<ShopOrderMstDto> retList = new ArrayList<>();
        Map<String, String> cookies = getLoginCookie(param);

        // Order matters when one dto matches more than one pass. The same object is added again
        // and its status is overwritten, so every entry for it in retList shows the status set
        // last.
        searchCancelOrder(param, retList, cookies);
        searchDelvCompleteOrder(param, retList, cookies); // 배송 완료
        searchRetunNExchangeOrder(param, retList, cookies);

        return retList;
    }

    private void searchCancelOrder(List<ShopOrderMstDto> param, List<ShopOrderMstDto> retList, Map<String, String> cookies) {
        // These reads sit outside the try, so an empty param list throws IndexOutOfBoundsException
        // out of the pass and out of Completed instead of being printed.
        String start = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getStartDt(), false);
        String end = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getEndDt(), false);
        String userId = param.get(0).getShop_userid();

        try {
            // Pages of 50 rows are read in turn until totalCount rows are covered.
            for (int page = 1; ; page++) {
                // getUrl is rebuilt for each page, so dateTime is refreshed on every request. The
                // page number replaces &pageIdx=1&, which needs rowsPerPage to follow pageIdx in
                // the builder.
                GsShopRows rows = GsShopApiClient.search(getUrl(userId, start, end, 취소).replace("&pageIdx=1&", "&pageIdx=" + page + "&"), cookies);
                if (rows.getTotalCount() > 0) {
                    for (GsShopRow row : rows.getRows()) {
                        String orderId = row.getCell(GsShopOrderColumn.ORD_NO.idx); // 주문번호
                        String productId = row.getCell(GsShopOrderColumn.PRD_CD.idx); // 상품번호
                        String expid = row.getCell(GsShopOrderColumn.ATTR_PRD_CD.idx); // 속성상품번호

                        // Every param dto is checked against every row. A page of 50 rows against
                        // 200 param entries costs 10,000 isOrderCheck calls, and all dtos that
                        // share the three keys match.
                        for (ShopOrderMstDto dto : param) {
                            if (isOrderCheck(dto, orderId, productId, expid)) {
                                dto.setOrder_status("C02");
                                dto.setResult_code("1");

                                // Each match yields two entries: the dto itself with C02, and a
                                // C02 clone whose order date is replaced by the ORD_CNL_DTM cell.
                                ShopOrderMstDto temp = dto.clone("C02");
                                temp.setOrder_date(row.getCell(GsShopOrderColumn.ORD_CNL_DTM.idx));
                                retList.add(dto);
                                retList.add(temp);
                            }
                        }
                    }
                }
                if (rows.getTotalCount() <= page * 50) break;
            }
        } catch (Exception e) {
            // Any exception, whether from the request, the URL build or a null key reaching
            // isOrderCheck, ends this whole pass after the fixed message is printed. Entries
            // already added to retList stay.
            YDMAStringUtil.Print("취소 주문 동기화 중 에러발생");
        }
    }

    private void searchDelvCompleteOrder(List<ShopOrderMstDto> param, List<ShopOrderMstDto> retList, Map<String, String> cookies) {
        String start = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getStartDt(), false);
        String end = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getEndDt(), false);
        String userId = param.get(0).getShop_userid();

        try {
            // Pages of 50 rows are read in turn until totalCount rows are covered.
            for (int page = 1; ; page++) {
                GsShopRows rows = GsShopApiClient.search(getUrl(userId, start, end, 배송완료).replace("&pageIdx=1&", "&pageIdx=" + page + "&"), cookies);
                if (rows.getTotalCount() > 0) {
                    for (GsShopRow row : rows.getRows()) {
                        String orderId = row.getCell(GsShopOrderColumn.ORD_NO.idx); // 주문번호
                        String productId = row.getCell(GsShopOrderColumn.PRD_CD.idx); // 상품번호
                        String expid = row.getCell(GsShopOrderColumn.ATTR_PRD_CD.idx); // 속성상품번호

                        for (ShopOrderMstDto dto : param) {
                            if (isOrderCheck(dto, orderId, productId, expid)) {
                                // Delivered matches get status 410 and are added once, with no
                                // clone.
                                dto.setOrder_status("410");
                                dto.setResult_code("1");
                                retList.add(dto);
                            }
                        }
                    }
                }
                if (rows.getTotalCount() <= page * 50) break;
            }
        } catch (Exception e) {
            YDMAStringUtil.Print("배송완료 주문 동기화 중 에러발생");
        }

    }

    private void searchRetunNExchangeOrder(List<ShopOrderMstDto> param, List<ShopOrderMstDto> retList, Map<String, String> cookies) {
        String start = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getStartDt(), false);
        String end = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getEndDt(), false);
        String userId = param.get(0).getShop_userid();

        try {
            // The return and exchange list has its own column layout, so fixed indices are read
            // here instead of GsShopOrderColumn.
            // Pages of 50 rows are read in turn until totalCount rows are covered.
            for (int page = 1; ; page++) {
                // This list comes from getReturnNExchangeUrl, which filters by date and seller but
                // not by ordSt, so every row in the range is compared.
                GsShopRows rows = GsShopApiClient.search(getReturnNExchangeUrl(userId, start, end).replace("&pageIdx=1&", "&pageIdx=" + page + "&"), cookies);
                if (rows.getTotalCount() > 0) {
                    for (GsShopRow row : rows.getRows()) {
                        String orderId = row.getCell(62); // 주문번호
                        String expid = row.getCell(48); // 속성상품번호
                        String productId = row.getCell(67); // 상품번호

                        for (ShopOrderMstDto dto : param) {
                            if (isOrderCheck(dto, orderId, productId, expid)) {
                                // The status cell is read only for matched dtos. equals is called
                                // on the literal, so a null cell takes the R01 branch instead of
                                // throwing.
                                String orderStatus = row.getCell(4); // 진행상태
                                if ("반품완료".equals(orderStatus)) {
                                    dto.setOrder_status("R02");
                                    dto.setResult_code("1");

                                    // Finished returns add the dto with R02 plus a clone whose
                                    // order date is cell 17. Any other return or exchange adds
                                    // only the dto, with R01.
                                    ShopOrderMstDto temp = dto.clone("R02");
                                    temp.setOrder_date(row.getCell(17));
                                    retList.add(dto);
                                    retList.add(temp);
                                } else {
                                    dto.setOrder_status("R01");
                                    dto.setResult_code("1");
                                    retList.add(dto);
                                }
                            }
                        }
                    }
                }
                if (rows.getTotalCount() <= page * 50) break;
            }

        } catch (Exception e) {
            // This is the last pass, so after this message Completed returns whatever the three
            // passes collected.
            YDMAStringUtil.Print("배송완료 주문 동기화 중 에러발생");
        }
    }

    /**
     * Same query as the new-order list, but with a single ordSt value supplied by stat. The URL
     * asks page 1 with 50 rows per page; the cancel and delivered passes ask the later pages.
     */
    private String getUrl(String usereId, String start, String end, String stat) throws URISyntaxException {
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
                .addParameter("chkOrgSupCd", usereId)
                .addParameter("chkSupCd", usereId)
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
                .addParameter("ordCnfYn", "0")
                .addParameter("ordSt", stat)
                .addParameter("fileDownGbn", "1")
                .addParameter("fileDownGbnDtl", "1")
                .addParameter("pageIdx", "1")
                .addParameter("rowsPerPage", "50")
                .addParameter("pageRange", "10");

        URI uri = builder.build();
        return uri.toString();
    }

    /**
     * Queries the return and exchange list, with pickup and refund filters set to "0" and an empty
     * fileDownGbn. The URL asks page 1 with 50 rows per page; the return and exchange pass asks
     * the later pages.
     */
    private String getReturnNExchangeUrl(String usereId, String start, String end) throws URISyntaxException {
        URIBuilder builder = new URIBuilder("https://withgs.gsshop.com/dlv/dirdlvRtpMng/list")
                .addParameter("flag", "")
                .addParameter("ecDirdlvOboxYn", "")
                .addParameter("downPsblYn", "null")
                .addParameter("intgSrchLinkOrdNo", "")
                .addParameter("chkOrgSupCd", usereId)
                .addParameter("chkSupCd", usereId)
                .addParameter("userDownLoadYn", "0")
                .addParameter("hisOrdNo", "")
                .addParameter("qryTerm", "A")
                .addParameter("fromSearchDtm", start)
                .addParameter("toSearchDtm", end)
                .addParameter("prdCdType", "A")
                .addParameter("searchPrdCd", "")
                .addParameter("srchCond", "A")
                .addParameter("srchText", "")
                .addParameter("pickSubj", "0")
                .addParameter("pickSt", "0")
                .addParameter("arfnSt", "0")
                .addParameter("fileDownGbn", "")
                .addParameter("fileDownGbnDtl", "1")
                .addParameter("pageIdx", "1")
                .addParameter("rowsPerPage", "50")
                .addParameter("pageRange", "10");
        // Here too pageIdx=1 is followed by rowsPerPage, which the page rewrite in
        // searchRetunNExchangeOrder depends on.
        URI uri = builder.build();
        return uri.toString();
    }
}
