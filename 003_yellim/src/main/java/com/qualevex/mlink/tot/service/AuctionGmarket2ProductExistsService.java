/*
 * Searches the seller site's goods API for a company goods code under the shop's seller id. It
 * returns the site goods number of the first item whose sell status is "11" or "21" on the chosen
 * site. The shop code picks the site id sent in the request and also which per-site key, "iac" or
 * "gmkt", is read from the reply. A non-success message or any exception yields "ERROR", and no
 * match yields an empty string.
 */
package com.qualevex.mlink.tot.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.tot.factory.IProductExistsProcess;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class AuctionGmarket2ProductExistsService implements IProductExistsProcess {

	@Override
	public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {
		String shopprodno = "";
		try {
			// "shop00671" maps to site 1 and the iac keys below; any other code maps to site 2 and
			// the gmkt keys, so both checks must stay in step.
			String site = dto.getSHOPINFO().getSHOPCD().equals("shop00671") ? "1" : "2";
			
			StringBuffer json  = new StringBuffer();
			/**
			 * shop00671 옥션, 그 외 G마켓
			 */
			json.append("{\"query\":{\"goodsIds\":\""+dto.getPRODUCT().getCompayny_goods_cd()+"\",\"keyword\":\"\",\"sellStatus\":[],");
			// The seller id sent is the shop's login id.
			json.append("\"siteSellerId\":[{\"siteId\":"+site+",\"sellerId\":\""+dto.getSHOPINFO().getSHOPPINGID()+"\"}],\"category\":{},");
			json.append("\"registrationDate\":{},\"shipping\":{},\"additionalService\":[]},");
			// One page of up to 500 results is requested.
			json.append("\"pageIndex\":1,\"pageSize\":500,\"sortField\":0,\"sortOrder\":1}");
			
			Connection.Response response = Jsoup.connect("https://item.esmplus.com/api/ea/goods/search")
            .cookies(dto.getCOOKIES())
            .header("Host","item.esmplus.com")
            .header("Origin","https://item.esmplus.com")
            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/127.0.0.0 Safari/537.36")
            .referrer("https://item.esmplus.com/goods/list")
            .requestBody(json.toString())
            .method(Connection.Method.POST)
            .followRedirects(true)
            .ignoreHttpErrors(true)
            .ignoreContentType(true)
            .execute();

           String body = response.body();
           JsonParser parser = new JsonParser();
           JsonObject bodyObj = (JsonObject) parser.parse(body);
           // A reply without a "message" field throws here and is reported as "ERROR" by the
           // catch.
           String message = bodyObj.get("message").getAsString();
           // Any non-"성공" message, including the per-minute lookup limit, returns "ERROR".
           if(!message.equals("성공")){
        	   return "ERROR";
           }else{
        	 	JsonObject data  =  (JsonObject)bodyObj.get("data"); 
        		JsonArray items = (JsonArray) data.get("items");
				if (items.size() > 0) {
					for (int i = 0; i < items.size(); i++) {
						JsonObject item = (JsonObject) items.get(i);
						JsonObject siteGoodsNo = (JsonObject)item.get("siteGoodsNo");
						JsonObject sellStatus = (JsonObject)item.get("sellStatus");
						// For example, on shop00671 an item with sellStatus {"iac":"21"} and
						// siteGoodsNo {"iac":"A1"} makes the method return "A1".
						if(dto.getSHOPINFO().getSHOPCD().equals("shop00671")){
							if(sellStatus.get("iac").getAsString().equals("11") || sellStatus.get("iac").getAsString().equals("21")){
								shopprodno = siteGoodsNo.get("iac").getAsString();
							}
						}else{
							if(sellStatus.get("gmkt").getAsString().equals("11")|| sellStatus.get("gmkt").getAsString().equals("21")){
								shopprodno = siteGoodsNo.get("gmkt").getAsString();
							}
						}
						if(!shopprodno.equals("")){
							break;
						}
					}
					if(!shopprodno.equals("")){
						return shopprodno;
					}
				}
           }
           // The three-second pause runs only when no item matched.
           Thread.sleep(3000);
			return shopprodno;
		} catch (Exception e) {
			// Callers see "ERROR" both for transport or parse failures and for error replies,
			// distinct from the empty string meaning not found.
			return "ERROR";
		}
	}
}
