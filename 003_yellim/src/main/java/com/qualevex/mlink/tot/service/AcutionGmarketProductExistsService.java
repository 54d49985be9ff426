/*
 * Looks up a product on the seller site by its company goods code. It returns the site goods
 * number of the first listed item whose status code is "11", or an empty string when none matches.
 * It posts one search request with the stored login cookies and parses the JSON reply with Gson.
 * Every failure becomes an exception, and the site's own text is kept only for the per-minute
 * limit case.
 */
package com.qualevex.mlink.tot.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.tot.factory.IProductExistsProcess;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class AcutionGmarketProductExistsService implements IProductExistsProcess {

	@Override
	public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {
		// heavySearchMessage is declared outside the try so the catch can still read it; it stays
		// empty unless the site reports failure.
		String shopprodno = "", heavySearchMessage = "";
		try {
			// Site id "1" is sent only for shop code "shop0067"; every other shop code gets "2".
			String site = dto.getSHOPINFO().getSHOPCD().equals("shop0067") ? "1" : "2";
			// Only the first page of 30 results is requested, so matches beyond it are never seen.
			int idx=1,start=0,limit=30;
			// The search body is JSON text sent as the paramsData form field, with the company
			// goods code as the keyword and StatusCode fixed to "11".
			String json="{\"Keyword\":\""+ dto.getPRODUCT().getCompayny_goods_cd() + "\",\"SiteId\":\""+ site + "\",\"SellType\":0,\"CategoryCode\":\"\",\"CustCategoryCode\":0,"
	        		+ "\"TransPolicyNo\":0,\"StatusCode\":\"11\",\"SearchDateType\":0,\"StartDate\":\"\",\"EndDate\":\"\",\"SellerId\":\"\",\"StockQty\":-1,\"SellPeriod\":0,"
	        		+ "\"DeliveryFeeApplyType\":0,\"OptAddDeliveryType\":0,\"SellMinPrice\":0,\"SellMaxPrice\":0,\"OptSelUseIs\":-1,\"PremiumEnd\":0,\"PremiumPlusEnd\":0,"
	        		+ "\"FocusEnd\":0,\"FocusPlusEnd\":0,\"GoodsIds\":\"\",\"SellMngCode\":\"\",\"OrderByType\":11,\"NotiItemReg\":-1,\"EpinMatch\":-1,\"UserEvaluate\":\"\","
	        		+ "\"ShopCateReg\":-1,\"IsTPLUse\":\"\",\"GoodsName\":\"\",\"SdBrandId\":0,\"SdBrandName\":\"\",\"IsGiftUse\":\"\"}";
			
			// ignoreHttpErrors stops an error status from throwing here, so an error page reaches
			// the JSON parser, fails there and ends in the catch with the general message.
			Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Sell/Items/GetItemMngList?_dc=1618475728445")
					.cookies(dto.getCOOKIES())
					.header("Host", "www.esmplus.com")
					.header("Origin", "http://www.esmplus.com")
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.data("paramsData",json)
					.data("page",String.valueOf(idx))
					.data("start",String.valueOf(start))
					.data("limit",String.valueOf(limit))
					.referrer("https://www.esmplus.com/Sell/Items/ItemsMng?menuCode=TDM100")
					.method(Connection.Method.POST)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.ignoreContentType(true)
					.execute();

			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(rs.body());
			
			String checkSuccess = jsonobject.get("success").getAsString();
			// When the search fails, an exception is thrown. Only the per-minute lookup limit
			// message keeps its text; any other failure gets the general message.
			if(checkSuccess.equals("false")){
				heavySearchMessage = jsonobject.get("message").getAsString();
				// The catch below picks the message from heavySearchMessage, which is already set.
				throw new Exception(heavySearchMessage);
			}
			JsonArray prodjson = (JsonArray) jsonobject.get("data");
			if (prodjson.size() > 0) {
				
				// The loop stops at the first item with status "11" and skips the others, so
				// statuses ["12","11"] yield the second item's SiteGoodsNo.
				for (int i = 0; i < prodjson.size(); i++) {
					JsonObject prodJson2 = (JsonObject) prodjson.get(i);
					String status = prodJson2.get("StatusCode").getAsString();
					if(status.equals("11")){
						shopprodno = prodJson2.get("SiteGoodsNo").getAsString();
					}
					
					if(!shopprodno.equals("")){
						break;
						
					}
					
					
				}
				if(!shopprodno.equals("")){
					return shopprodno;
				}
				
			}
			
			// The two-second pause runs only when nothing matched, delaying the empty result.
			Thread.sleep(2000);
			return shopprodno;
		} catch (Exception e) {
			// Parse errors and missing fields end here as well as the thrown failure; for those,
			// heavySearchMessage is still empty and fails the contains check.
			if(heavySearchMessage.contains("상품 조회 수가 1분에 30회를 초과하였습니다")){
				throw new Exception("상품조회실패 : "+heavySearchMessage);
			}else{
				throw new Exception("상품조회실패 : 사이트에서 상품조회시 오류가 발생하였습니다.");
			}
		}
	}
}
