/*
 * Confirms shipment for a batch of orders over plain HTTP, logging in once with the first order's
 * credentials. For each order, it fetches the delivery check list filtered by order id over the
 * first order's date window. It then finds every listed row whose order number, product number and
 * product code all match the order. For each match it posts a save form that copies the row and
 * adds the order's carrier and invoice number. Only matched orders are returned, and an empty
 * reply body counts as success.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class InterParkOrderExpressCommand extends IShopOrderInterParkCommand {

    /**
     * Eager singleton; the private constructor prevents other instances.
     */
    private static InterParkOrderExpressCommand instance = new InterParkOrderExpressCommand();

    public static InterParkOrderExpressCommand getInstance(){
        return instance;
    }

    private InterParkOrderExpressCommand(){

    }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

        List<ShopOrderMstDto> retList = new ArrayList<>();

        try{

            // The window is taken from the first order only and applied to all of them. Hyphens
            // are removed and the first eight characters kept, so "yyyy-MM-dd HH:mm:ss" becomes
            // "yyyyMMdd". An empty list or a value shorter than eight characters throws here, and
            // the catch below handles it.
            String startdt = param.get(0).getStartDt().replaceAll("-", "").subSequence(0, 8).toString();
            String enddt = param.get(0).getEndDt().replaceAll("-", "").subSequence(0, 8).toString();

            // An anonymous subclass gives access to the interface's `loginCookie`. Because only
            // the first order's user, password, shop and key are used, the whole batch must belong
            // to one shop account.
            IShopCommonLogin is = new IShopCommonLogin() {};
            Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopid(), true, param.get(0).getAuthkey1());

            for(ShopOrderMstDto dto : param){

                // The list request asks for page 1 with up to 500 rows, searched by this order's
                // id, so only those rows are checked against the order.
                Connection.Response rs = Jsoup.connect("http://ipss.interpark.com/delivery/ProDeliveryCheckList.do?_method=list&_style=grid&_search=false&nd=&rows=500&page=1&sidx=&sord=asc&sc.dateTp=2&sc.strDt=" + startdt +  "&sc.strHour=00&sc.endDt=" + enddt +  "&sc.endHour=23&sc.searchTp=1&sc.searchNm=" + dto.getOrder_id() + "&flag=ko&sc.clmreqStat=0&sc.page=1&sc.row=500")
                        .cookies(cookies)
                        .referrer("http://ipss.interpark.com/delivery/ProDeliveryCheckList.do?_method=initial&_style=ipssPro&wid1=main&wid2=click&wid3=order2")
                        .method(Connection.Method.GET)
                        .ignoreContentType(true)
                        .followRedirects(true)
                        .execute();

                String body = rs.body();

                JsonParser jsonparser = new JsonParser();

                // The cast requires the body to be a JSON object; any other reply throws and ends
                // the batch through the catch.
                JsonObject jsonobject = (JsonObject) jsonparser.parse(body);

                // If the "bs" key is absent, this is null and the `size()` call below throws.
                JsonArray jsonArray = (JsonArray) jsonobject.get("bs");

                if(jsonArray.size() > 0){

                    for(int i = 0; i < jsonArray.size(); i++){
                        JsonObject object = (JsonObject)jsonArray.get(i);

                        // `getAsString` throws on a missing or JSON-null field, and that ends the
                        // batch. The same holds for every row field copied into the form below.
                        String orderid = object.get("ordclmNo").getAsString();
                        String mallid = object.get("prdNo").getAsString();
                        String expid = object.get("prdCd").getAsString();

                        // All three keys must match. If several rows match one order, each match
                        // sends its own request, and the same order object is added to the result
                        // once per match.
                        if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getMall_exp_cd().equals(expid))
                        {
                            // The save request carries the date window in its query string. Most
                            // form fields echo the listed row, while order number, product number
                            // and product code come from the order; they equal the row's values
                            // because of the match above. Carrier and invoice number are the
                            // order's own.
                            Connection.Response ret = Jsoup.connect("http://ipss.interpark.com/delivery/ProDeliveryCheckList.do?_style=grid&_method=deliveryConfirmSave&flag=ko&sc.dateTp=2&sc.strHour=00&sc.strDt="+startdt +"&"+ "sc.endDt=" + enddt  +"&sc.endHour=23")
                                    .cookies(cookies)
                                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                                    .data("processType", "3")
                                    .data("rowNumber", object.get("rowNumber").getAsString())
                                    .data("chkYn", "1") //전송여부
                                    .data("orderDetail", "")
                                    .data("rowCount", object.get("rowCount").getAsString())
                                    .data("ordclmNo", dto.getOrder_id())
                                    .data("ordclmSeq", object.get("ordclmSeq").getAsString())
                                    .data("ordNm", object.get("ordNm").getAsString())
                                    .data("recipient", object.get("recipient").getAsString())
                                    .data("prdNo", dto.getMall_product_id())
                                    .data("exParentPrdNo", object.get("exParentPrdNo").getAsString())
                                    .data("prdNm", object.get("prdNm").getAsString())
                                    .data("prdOpt", object.get("prdOpt").getAsString())
                                    .data("prePrdNm", object.get("prePrdNm").getAsString())
                                    .data("prePrdCnt", object.get("prePrdCnt").getAsString())
                                    .data("clmreqCnt", object.get("clmreqCnt").getAsString())
                                    .data("ordAmt", object.get("ordAmt").getAsString())
                                    .data("preDelvCnt", object.get("preDelvCnt").getAsString())
                                    .data("optPrdTp", object.get("optPrdTp").getAsString())
                                    .data("auctionOrdNo", object.get("auctionOrdNo").getAsString())
                                    .data("gmarketOrdNo", object.get("gmarketOrdNo").getAsString())
                                    .data("naverOrdNo", object.get("naverOrdNo").getAsString())
                                    .data("delvCnt", object.get("delvCnt").getAsString())
                                    .data("checkOrderDts", object.get("checkOrderDts").getAsString())
                                    .data("hdelvCd", dto.getDelivery_id())
                                    .data("invoNo", dto.getInvoice_no())
                                    .data("rspbtyHdelvReqYn", object.get("rspbtyHdelvReqYn").getAsString())
                                    .data("payMthdTp", object.get("payMthdTp").getAsString())
                                    .data("reqDelvDt", object.get("reqDelvDt").getAsString())
                                    .data("delvPreDt", object.get("delvPreDt").getAsString())
                                    .data("stdDelvwhDtNm", object.get("stdDelvwhDtNm").getAsString())
                                    .data("chgDelvPreDt", object.get("chgDelvPreDt").getAsString())
                                    .data("chgDelvDtRsnCd", object.get("chgDelvDtRsnCd").getAsString())
                                    .data("delvMsg", object.get("delvMsg").getAsString())
                                    .data("giftMsg", object.get("giftMsg").getAsString())
                                    .data("mafcEntrNm", object.get("mafcEntrNm").getAsString())
                                    .data("multiYn", object.get("multiYn").getAsString())
                                    .data("delvPlcSeq", object.get("delvPlcSeq").getAsString())
                                    .data("delvwhOrdNo", object.get("delvwhOrdNo").getAsString())
                                    .data("cnclReqCnt", object.get("cnclReqCnt").getAsString())
                                    .data("memNo", object.get("memNo").getAsString())  // 고객번호
                                    .data("ordCnlReq", object.get("ordCnlReq").getAsString())
                                    .data("prdCd", dto.getMall_exp_cd())
                                    .data("chkChgDelvPreDt", object.get("chkChgDelvPreDt").getAsString())
                                    .data("ordEmail", object.get("ordEmail").getAsString())
                                    .data("idnNo", object.get("idnNo").getAsString())
                                    .data("ordMpno", object.get("ordMpno").getAsString())
                                    .data("ordTelno", object.get("ordTelno").getAsString())
                                    .data("rowSeq", object.get("rowSeq").getAsString())
                                    .data("optParentSeq", object.get("optParentSeq").getAsString())
                                    .data("mallOrdNo", object.get("mallOrdNo").getAsString())
                                    .data("mallOrdSeq", object.get("mallOrdSeq").getAsString())
                                    .data("mallId", object.get("mallId").getAsString())
                                    .data("cnclReqYn", object.get("cnclReqYn").getAsString())
                                    .referrer("http://ipss.interpark.com/delivery/ProDeliveryCheckList.do?_method=initial&_style=ipssPro&wid1=main&wid2=click&wid3=order2")
                                    .method(Connection.Method.POST)
                                    .ignoreContentType(true)
                                    .followRedirects(true)
                                    .execute();

                            String retbody = ret.body();

                            // An empty reply body marks success, with status "403" and result "1".
                            // Any other body sets result "-1" and leaves the status unchanged.
                            if(retbody.equals("")){
                                dto.setOrder_status("403");
                                dto.setResult_code("1");
                            }
                            else
                            {
                                dto.setResult_code("-1");
                            }

                            // The order is added whether the post succeeded or not, so callers
                            // must read `result_code`.
                            retList.add(dto);
                        }
                    }
                }
            }
        }catch(Exception e){
            // Any error ends the batch. Orders already sent before the error are returned;
            // if none were sent, the error is rethrown with a fixed message and its cause.
            if(retList.isEmpty()){
                throw new Exception("인터파크 발송중 에러가 발생했습니다. ", e);
            }
        }

        // If an error occurs after some orders were added, the batch stops and only those orders
        // are returned, with no sign of the error.
        return retList;
    }
}
