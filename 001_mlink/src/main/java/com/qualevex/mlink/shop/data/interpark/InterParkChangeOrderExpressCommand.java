/*
 * For each order in param, this looks up its row in the shop's delivery-status grid and posts a
 * save that changes the courier and invoice number. It logs in once with the first DTO's
 * credentials and derives one shared search date range from that DTO. For each order it searches
 * by order id, and for every returned row whose order id, product number and product code match,
 * it posts the row's fields together with the DTO's courier code and invoice number. A save counts
 * as a success only if the response body equals one fixed JSON text, which sets result code "1"
 * and status "403"; otherwise the result code is "-1". Only DTOs with a matching row appear in the
 * returned list.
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

public class InterParkChangeOrderExpressCommand extends IShopOrderInterParkCommand{

	private static InterParkChangeOrderExpressCommand instance = new InterParkChangeOrderExpressCommand();
    
    public static InterParkChangeOrderExpressCommand getInstance() {
        return instance;
    }

	private InterParkChangeOrderExpressCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		try {
			
			

			JsonObject jsonobject;
			JsonArray jsonArray;
			JsonParser jsonparser;

			// Dashes are removed and the first eight characters kept, so a value shaped yyyy-MM-dd
			// HH:mm becomes yyyyMMdd; fewer than eight characters after stripping throws. Every
			// order is searched with the first DTO's range.
			String startdt = (String) param.get(0).getStartDt().replaceAll("-", "").subSequence(0, 8);
			String enddt 	= (String) param.get(0).getEndDt().replaceAll("-", "").subSequence(0, 8);
			String url = "";
			// An empty anonymous instance is enough to call loginCookie; credentials and auth key
			// come from param.get(0), so all orders must belong to that one account.
			IShopCommonLogin is = new IShopCommonLogin() {};
			Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(),param.get(0).getShopPw(),param.get(0).getShopid(),true,param.get(0).getAuthkey1());
			

			for(ShopOrderMstDto dto : param) {
				// Searches the grid by order id inside the shared range, reading only the first
				// page of up to 50 rows.
				url = "https://ipss.interpark.com/delivery/ProDeliveryStatusList.do?_method=list&_style=grid&_search=false&nd=&rows=50&page=1&sidx=&sord=asc&sc.dateTp=2"
						+"&sc.strDt="+startdt+"&sc.strHour=00&"
						+"sc.endDt="+enddt+"&sc.endHour=23&sc.searchTp=1&sc.searchNm="+dto.getOrder_id()+"&flag=ko&"
						+"sc.ordclmStat=1&sc.buyConfYn=1&sc.page=1&sc.row=50";
				
				Connection.Response rs = Jsoup.connect(url)
						.cookies(cookies)
						.referrer("https://ipss.interpark.com/delivery/ProDeliveryStatusList.do?_method=initial&_style=ipssPro")
						.method(Connection.Method.GET)
						.ignoreContentType(true)
						.followRedirects(true)
						.execute();

				String body = rs.body();
				jsonparser = new JsonParser();
				jsonobject = (JsonObject) jsonparser.parse(body);
				// The rows sit under "bs"; if that key is missing, jsonArray is null and the size
				// check throws, which aborts the whole batch.
				jsonArray = (JsonArray) jsonobject.get("bs");
				
				if(jsonArray.size()>0) {
					 
					 for(int i =0;i<jsonArray.size();i++) {
						 JsonObject object = (JsonObject)jsonArray.get(i);
				         String orderid = object.get("ordclmNo").getAsString();
				         String  mallid = object.get("prdNo").getAsString();
				         String expid = object.get("prdCd").getAsString();
				         
						// All three keys must match before anything is posted; if several rows
						// match, each one posts its own save and adds the same DTO to retList
						// again.
						if(dto.getOrder_id().equals(orderid)) {
							if(dto.getMall_product_id().equals(mallid)) {
								if(dto.getMall_exp_cd().equals(expid)) {
									url = "https://ipss.interpark.com/delivery/ProDeliveryStatusList.do?_method=save&_style=grid&flag=ko&sc.dateTp=2&sc.strHour=00&sc.strDt="+startdt+"&sc.endDt="+enddt+"&sc.endHour=23 ";
									
									// Most form fields are copied from the fetched grid row, while
									// ordclmNo, hdelvCd and invoiceNo come from the DTO.
									// ignoreHttpErrors keeps an error status from throwing, so
									// such a response simply fails the body comparison below.
									Connection.Response ret = Jsoup.connect(url)
															.cookies(cookies)
															.header("X-Requested-With", "XMLHttpRequest")
															.header("Content-Type","application/x-www-form-urlencoded;charset=utf-8")
															.header("Host", "ipss.interpark.com")
															.userAgent("Mozilla/5.0 (compatible; MSIE 9.0; Windows NT 10.0; WOW64; Trident/7.0)")
															.data("allowToModifyInvoiceNo","Y")
															.data("processType","3")
															.data("rowNumber",object.get("rowNumber").getAsString())
															.data("orderDetail","")
															.data("rowCount",object.get("rowCount").getAsString())
															.data("ordclmNo",dto.getOrder_id())
															.data("optPrdTp",object.get("optPrdTp").getAsString())
															.data("ordclmSeq",object.get("ordclmSeq").getAsString())
															.data("ordNm",object.get("ordNm").getAsString())
															.data("rcvrNm",object.get("rcvrNm").getAsString())
															.data("prdNm",object.get("prdNm").getAsString())
															.data("prdOpt",object.get("prdOpt").getAsString())
															.data("delvCnt",object.get("delvCnt").getAsString())
															.data("returnCnt",object.get("returnCnt").getAsString())
															.data("ordAmt",object.get("ordAmt").getAsString())
															.data("hdelvCd",dto.getDelivery_id())
															.data("hdelvNm",object.get("hdelvNm").getAsString())
															.data("hdelvMafcEntrNo",object.get("hdelvMafcEntrNo").getAsString())	
															.data("invoiceNo",dto.getInvoice_no())
															.data("popupInvoNo","<a class=\"gridBtn\" style=\"height: 15px;\" href=\"javascript:viewInvcTrack(2);\">택배추적</a>")
															.data("invoNo",object.get("invoNo").getAsString())
															.data("delvEndDt","-15090496")
															.data("delvCompleteDt","")
															.data("buyconfHoldYn","")
															.data("buyconfHoldRemark","")
															.data("buyconfHoldDts","")
															.data("autoBuyconfDt","")
															.data("ordTelNo",object.get("ordTelNo").getAsString())
															.data("ordMobNo",object.get("ordMobNo").getAsString())
															.data("multiYn",object.get("multiYn").getAsString())
															.data("memNo",object.get("memNo").getAsString())
															.data("idnNo",object.get("idnNo").getAsString())
															.data("supplyEntrNo",object.get("supplyEntrNo").getAsString())
															.data("supplyCtrtSeq",object.get("supplyCtrtSeq").getAsString())
															.data("goodsflowYn",object.get("goodsflowYn").getAsString())
															.data("hdelvPurUrl",object.get("hdelvPurUrl").getAsString())
															.data("ordDt",object.get("ordDt").getAsString())
															.data("optParentSeq",object.get("optParentSeq").getAsString())
															.data("rowSeq",object.get("rowSeq").getAsString())										
															.referrer("https://ipss.interpark.com/delivery/ProDeliveryStatusList.do?_method=initial&_style=ipssPro")
															.method(Connection.Method.POST)
															.ignoreContentType(true)
															.followRedirects(true)
															.ignoreHttpErrors(true)
															.execute();
									String retbody = ret.body();
									// Only an exact character match counts, so any change in
									// whitespace or field order in the reply is treated as a
									// failure.
									if(retbody.equals("{\"bs\":[],\"total\":1,\"sizeTotal\":-1,\"page\":0}")) {
										dto.setOrder_status("403");
										dto.setResult_code("1");
										
									}else {
										dto.setResult_code("-1");
									}
									
									// The DTO is added for both outcomes, so callers must check
									// result_code and not just list membership.
									retList.add(dto);
								}
							}
						}
						
					}
				}
			}
			
		} catch (Exception e) {
			// A failure on any order discards the results already gathered for earlier orders and
			// reports only this message.
			throw new Exception("인터파크 송장 수정중에 에러가 발생했습니다. ");

		}
		
		return retList;
		
	}

}
