/*
 * Checks which given Tmon orders are waiting for invoice registration. Completed logs in with the
 * first entry's credentials and starts an export step whose reply must be exactly the JSON string
 * "success". Then, for each entry, it pages through the orderConfirmYn=Y delivery list for D2. It
 * keeps the entry when a row matches its order id, mall product id and copy index and that row's
 * column 24 reads "송장등록 대기". Only kept entries are returned, each marked with status 100 and
 * result 1.
 */
package com.qualevex.mlink.shop.data.Tmon;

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

public class TmonOrderConfirmCommand extends IShopOrderTmonCommand{
	
	private static IShopOrderCommand instance = new TmonOrderConfirmCommand();
	
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	
	private TmonOrderConfirmCommand(){
	}

	/**
	 * Adds nothing; the inherited search runs with the same arguments.
	 */
	@Override
	public int Search(String URL,String startdt, String enddt) throws Exception {

		return super.Search(URL,startdt, enddt);
		
	}	
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		
		try {
			
			List<ShopOrderMstDto> dtolist = new ArrayList<ShopOrderMstDto>();
						
			IShopCommonLogin is = new IShopCommonLogin() {};
			
			Map<String,String> cookies = is.loginCookie(
					param.get(0).getShop_userid(), 
					param.get(0).getShopPw(),
					"shop0076",
					true,
					param.get(0).getAuthkey1()
					);        

	        // ignoreHttpErrors is not set here, so an error status makes jsoup throw, and the call
	        // ends with the generic message.
	        Connection.Response rs = Jsoup.connect("https://spc.tmon.co.kr/delivery/ExcelDownloadSetStart")
	        		.cookies(cookies)
		    		.method(Connection.Method.POST)
		    		.timeout(30000)
		    		.ignoreContentType(true)
		    		.followRedirects(true)
		    		.execute();
			
			if(rs.body().equals("\"success\"")) {
			
				// The first eight characters of each date are read as year (4), month (2) and day
				// (2) and joined with dots; a shorter string throws.
				String enddate = param.get(0).getEndDt().substring(0,4)+"."+param.get(0).getEndDt().substring(4,6)+"."+param.get(0).getEndDt().substring(6,8);
				String startdate = param.get(0).getStartDt().substring(0, 4)+"."+param.get(0).getStartDt().substring(4, 6)+"."+param.get(0).getStartDt().substring(6, 8);
				JsonParser jsonparser = new JsonParser();
								
				StringBuilder sb = new StringBuilder();
				sb.append("https://spc.tmon.co.kr/delivery/getDeliveryList?");
				sb.append("orderConfirmYn=Y");
				sb.append("&loginPartnerSrl=");
				sb.append("&page=1");
				sb.append("&sortTarget=");
				sb.append("&sortDirection=");
				sb.append("&periodOption=BDATE");
				sb.append("&searchStartDate="+startdate);
				sb.append("&searchEndDate="+enddate);
				sb.append("&set_period=month");
				sb.append("&deliveryStatus=D2");
				sb.append("&delayRequest=ALL");
				sb.append("&searchOption=");
				sb.append("&searchText=");
				sb.append("&dealListType=ALL");
				sb.append("&viewCount=50");
				sb.append("&mainDealSerial=");
				sb.append("&_=");
				
				String url = sb.toString();
				
				// The same list is fetched again for every entry, by pages of 50 rows until one holds fewer.
				for(ShopOrderMstDto dto : param) {
					// The request count is entries times pages, since nothing is kept between
					// entries.
					for (int page = 1; ; page++) {
					Connection.Response rs3 = Jsoup.connect(url.replace("&page=1&", "&page=" + page + "&"))
				    		.cookies(cookies)
				    		.method(Connection.Method.GET)
				    		.timeout(30000)
				    		.ignoreContentType(true)
				    		.followRedirects(true)
				    		.execute();
					
			        String body3 = rs3.body();			        
		
			        JsonObject jsonobject2 = (JsonObject) jsonparser.parse(body3);	        

			        JsonArray jsonArray2 = (JsonArray) jsonobject2.get("rows");
			        if(jsonArray2.size()>0) {				        
			        	for(Integer i=0; i< jsonArray2.size(); i++) {
				        	
				        	JsonObject object2 = (JsonObject) jsonArray2.get(i);
				        	
				        	// Column positions differ from getJsonManager's reading of the N list:
				        	// the order id is the part of column 5 before '^', the mall product id
				        	// is column 4 and the copy index is column 3.
				        	String orderid = object2.get("data").getAsJsonArray().get(5).getAsString().split("\\^")[0];
				        	String mallid = object2.get("data").getAsJsonArray().get(4).getAsString().split("\\^")[0];
				        	String expid = object2.get("data").getAsJsonArray().get(3).getAsString();
				        	
				        	// All three getters are read from the entry, so an entry missing any
				        	// of them throws NullPointerException.
				        	if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getCopy_idx().equals(expid))	{
				        
						        	 if(object2.get("data").getAsJsonArray().get(24).getAsString().equals("송장등록 대기")) {				        	 
								        	dto.setOrder_status("100");
								        	dto.setResult_code("1");
				
								        // An entry matched by more than one row is added once per
								        // match.
								        dtolist.add(dto);
						        			            	
						        }
				        	}
				        		       
				        }
			        }
			        if (jsonArray2.size() < 50) break;
					}
				}
				
			}else {
				// Thrown inside the try, so the catch below replaces it with an identical message.
				throw new Exception("티몬 주문확인중에 에러가 발생 했습니다. ");
			}
			return dtolist;
		}
		catch (Exception e) {
			// Every failure, including a non-success export reply, ends here, and matches found
			// before it are discarded.
			throw new Exception("티몬 주문확인중에 에러가 발생 했습니다. ");
		}
	}
	
	
		

}
