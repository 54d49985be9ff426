/*
 * Confirms received orders on the seller site by repeating the site's own grid save for each
 * matching row. After one login with the first order's account, it fetches the order-check list as
 * JSON for the first order's date range. For each row, it opens the order detail popup and reads
 * the product code and exp code from a table cell. Every given order whose order id, product id
 * and exp code match that row triggers a form POST built mostly from the row's fields, and the
 * reply's alert text decides the result. Only matched orders end up in the returned list. Any
 * exception becomes one generic exception for the whole batch.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class InterParkOrderConfirmCommand  extends IShopOrderInterParkCommand {

	
	private static IShopOrderCommand instance = new InterParkOrderConfirmCommand();
	public static IShopOrderCommand getInstance() { return instance; }
	
	private InterParkOrderConfirmCommand() {}
	
	/**
	 * This only passes the call through to the inherited search; Completed below does not use it.
	 */
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return super.Search(URL, startdt, enddt);
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		
		try {
			
			// Dashes are removed and the first eight characters kept, so a value in yyyy-MM-dd
			// HH:mm form becomes yyyyMMdd. A value shorter than eight characters after the cut
			// throws, and the whole batch fails. Only the first order's dates are used for
			// everyone.
			String startdt = param.get(0).getStartDt().replaceAll("-", "").substring(0, 8);
			String enddt = param.get(0).getEndDt().replaceAll("-", "").substring(0, 8);
			
			IShopCommonLogin is = new IShopCommonLogin() {};
			Map<String,String> cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopid(),true, param.get(0).getAuthkey1());
			// The hours run from 00 to 23, which covers the full end day. Only page 1 with up to
			// 500 rows is requested, so rows past 500 are never seen.
			Connection.Response rs = Jsoup.connect("https://ipss.interpark.com/delivery/ProOrderCheckList.do?_method=list&_style=grid&_search=false&nd=&rows=500&page=1&sidx=&sord=asc&sc.dateTp=2&sc.strDt="+startdt+"&sc.strHour=00&sc.endDt="+enddt+"&sc.endHour=23&sc.searchTp=&sc.searchNm=&flag=ko&sc.page=1&sc.row=500")
					 .cookies(cookies)
					 .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					 .referrer("https://ipss.interpark.com/delivery/ProOrderCheckList.do?_method=initial&_style=ipssPro&wid1=main&wid2=click&wid3=order")
					 .method(Connection.Method.GET)
					 .ignoreContentType(true)
					 .followRedirects(true)
					 .execute();
			
			String body = rs.body();
			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
			// A reply without "bs" gives null here, and the size call then fails the whole batch.
			JsonArray jsonArray = (JsonArray)jsonobject.get("bs");
			
			// An empty list skips all work and returns an empty result.
			if(jsonArray.size() > 0) {
				
				for(int i = 0 ; i < jsonArray.size() ; i++) {
					
					// jsonobject now holds the current row, and the save form below reads its
					// fields from this row.
					jsonobject = (JsonObject) jsonArray.get(i);
					String orderid = jsonobject.get("ordclmNo").getAsString();
					// The detail popup is addressed by the row's order number, optParentSeq and
					// ordSeq.
					rs = Jsoup.connect("https://ipss.interpark.com/order/OrderDetailInfoPopup.do?_method=initial&_style=ipssPro&ordclm_no="+orderid+"&"
															+ "opt_parent_seq="+jsonobject.get("optParentSeq").getAsString()+"&ord_seq="+jsonobject.get("ordSeq").getAsString()+"&type=")
							 .cookies(cookies)
							 .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							 .referrer("https://ipss.interpark.com/delivery/ProOrderCheckList.do?_method=initial&_style=ipssPro&wid1=main&wid2=click&wid3=order")
							 .method(Connection.Method.GET)
							 .ignoreContentType(true)
							 .followRedirects(true)
							 .execute();
					
					Document doc = Jsoup.parseBodyFragment(rs.body());
					Elements tables = doc.select(".ta_info");
					Elements tds = tables.select("tr >td");
					String code = "";
					// The product cell's position depends on the table: with 56 cells it is index
					// 26, otherwise index 25.
					if(tds.size() == 56) {
						code = tds.get(26).text();	
					} else {
						code = tds.get(25).text();	
					}
					// The cell text is split at the parentheses, so a text such as ABC(123) gives
					// mallcd ABC and expcd 123. A cell without "(" makes substring throw, and the
					// batch fails.
					String mallcd = code.substring(0, code.indexOf("("));
					String expcd = code.substring(code.indexOf("(")+1, code.indexOf(")"));
					
					// An order that matches more than one row is posted and added to the result
					// once per matching row. Orders that match no row are left out of the result.
					for(ShopOrderMstDto dto : param) {

						if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallcd) && dto.getMall_exp_cd().equals(expcd)) {
													
							// The form sends processType 3 with chkYn 1 for the single row. Most
							// values are copied from the row as strings, and product and exp codes
							// come from the order. A row missing any of these keys throws and
							// fails the whole batch.
							rs = Jsoup.connect("https://ipss.interpark.com/delivery/ProOrderCheckList.do?_method=orderCheckSave&_style=grid&flag=ko"
																		+ "&sc.dateTp=2&sc.strHour=00&sc.strDt="+startdt+"&sc.endDt="+enddt+"&sc.endHour=23")
										 .cookies(cookies)
										 .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
										 // 아래 prdNo = mallProductId 
										 .data("processType", "3")
										 .data("rowNumber", jsonobject.get("rowNumber").getAsString())
										 .data("chkYn", "1")
										 .data("orderDetail", "")
										 .data("rowCount", jsonobject.get("rowCount").getAsString())
										 .data("ordclmNo", dto.getOrder_id())
										 .data("ordclmSeq", jsonobject.get("ordclmSeq").getAsString())
										 .data("ordNm", jsonobject.get("ordNm").getAsString())
										 .data("recipient", jsonobject.get("recipient").getAsString())
										 .data("parentPrdNo", jsonobject.get("parentPrdNo").getAsString())
										 .data("prdNo", dto.getMall_product_id())
										 .data("exParentPrdNo", jsonobject.get("exParentPrdNo").getAsString())
										 .data("prdNm", jsonobject.get("prdNm").getAsString())
										 .data("prdOpt", jsonobject.get("prdOpt").getAsString())
										 .data("ordCnt", jsonobject.get("ordCnt").getAsString())
										 .data("prePrdNm", jsonobject.get("prePrdNm").getAsString())
										 .data("prePrdCnt", jsonobject.get("prePrdCnt").getAsString())
										 .data("clmreqCnt", jsonobject.get("clmreqCnt").getAsString())
										 .data("ordAmt", jsonobject.get("ordAmt").getAsString())
										 .data("preDelvCnt", jsonobject.get("preDelvCnt").getAsString())
										 .data("optPrdTp", jsonobject.get("optPrdTp").getAsString())
										 .data("auctionOrdNo", jsonobject.get("auctionOrdNo").getAsString())
										 .data("gmarketOrdNo", jsonobject.get("gmarketOrdNo").getAsString())
									 	 .data("naverOrdNo", jsonobject.get("naverOrdNo").getAsString())
										 .data("reqDelvDt", jsonobject.get("reqDelvDt").getAsString())
										 .data("delvPreDt", jsonobject.get("delvPreDt").getAsString())
										 .data("stdDelvwhDtNm", jsonobject.get("stdDelvwhDtNm").getAsString())
										 .data("evdDocReq", jsonobject.get("evdDocReq").getAsString())
										 .data("delvMsg", jsonobject.get("delvMsg").getAsString())
										 .data("giftMsg", jsonobject.get("giftMsg").getAsString())
										 .data("mafcEntrNm", jsonobject.get("mafcEntrNm").getAsString())
										 .data("multiYn", jsonobject.get("multiYn").getAsString())
										 .data("bloodAgree", "")
										 .data("bloodOrdYn", jsonobject.get("bloodOrdYn").getAsString())
										 .data("stdClsNo", jsonobject.get("stdClsNo").getAsString())
										 .data("delvwhOrdNo", jsonobject.get("delvwhOrdNo").getAsString())
										 .data("prdCd", dto.getMall_exp_cd())																 
										 .data("memNo", jsonobject.get("memNo").getAsString())
										 .data("rowSeq", jsonobject.get("rowSeq").getAsString())
										 .data("optParentSeq", jsonobject.get("optParentSeq").getAsString())
										 .data("mallOrdNo", jsonobject.get("mallOrdNo").getAsString())
										 .data("mallOrdSeq", jsonobject.get("mallOrdSeq").getAsString())
										 .data("mallId", jsonobject.get("mallId").getAsString())
										 
										 .referrer("https://ipss.interpark.com/delivery/ProOrderCheckList.do?_method=initial&_style=ipssPro&wid1=main&wid2=click&wid3=order")
										 .method(Connection.Method.POST)
										 .ignoreContentType(true)
										 .followRedirects(true)
										 .execute();
							
							String data = rs.body();
							// 26 is the length of the marker "_headJs_alertMessage \t+= \"", so
							// the cut starts right after the last marker and ends at the first
							// literal \n"; after it. Without either, the text is empty.
							int alertStart = data.lastIndexOf("_headJs_alertMessage \t+= \"");
							int alertEnd = alertStart < 0 ? -1 : data.indexOf("\\n\";", alertStart+26);
							data = alertEnd < 0 ? "" : data.substring(alertStart+26, alertEnd);
							
							// The order counts as confirmed only if the cut alert text contains
							// the one-item-processed message. It then gets status 100 and result
							// 1; any other text gets -1.
							if(data.contains("1건이 처리 되었습니다")) {
								dto.setOrder_status("100");
								dto.setResult_code("1");
							} else {
								dto.setResult_code("-1");
							}

							retList.add(dto);
						}
					}
				}
			
			}
			return retList;
		}
		catch(Exception e) {
			throw new Exception("인터파크 주문확인시에 에러가 발생했습니다.");
		}
			
	}


}
