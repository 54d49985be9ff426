/*
 * Uploads invoice numbers to the LotteOn open API, sending one delivery-progress update per order
 * record through one shared OkHttp client. setRequestParams builds the body as a holder whose
 * deliveryProgressStateList has one element carrying the carrier code and invoice number.
 * Completed posts it and reads returnCode from the Gson-parsed reply. On "0000" it sets result
 * code "1" and order status "403"; anything else sets "-1".
 */
package com.qualevex.mlink.yellim.shop.data.lotteon;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LotteOnOrderExpressCommand extends IShopLotteOnOrderCommand {
	
	private static final String Host = "https://"+"openapi.lotteon.com"; 
	
	/**
	 * Shared by every call of the singleton, so requests reuse the client's connection pool.
	 */
	OkHttpClient client = new OkHttpClient().newBuilder().build();
	
	Map<String, String> cookie;
	
	private static LotteOnOrderExpressCommand instance = new LotteOnOrderExpressCommand();	
	public static LotteOnOrderExpressCommand getInstance() { return instance; };

	/** 
	* @Method Name Completed
	* @Method 설명 : 롯데온 송장업로드
	*/ 	
	private LotteOnOrderExpressCommand() {
	}
	
	/**
	 * Every request uses the first entry's API key. A failing call is printed and its entry is
	 * returned with result code "-1", and the remaining entries are still sent.
	 */
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		try {			
			for(ShopOrderMstDto dto : param){
				// Built outside the inner try: if building one body fails, the outer catch ends
				// the loop, so later entries are neither sent nor returned.
				String json = setRequestParams(dto);
				
				// An empty string is not a well-formed media type, so the body has none and the
				// Content-Type header below supplies application/json.
				MediaType mediaType = MediaType.parse("");
			    RequestBody body = RequestBody.create(mediaType, json);
			    
			    Request request = new Request.Builder()
			      .url(Host.concat("/v1/openapi/delivery/v1/SellerDeliveryProgressStateInform"))
			      .method("POST", body)
			      .addHeader("Authorization", "Bearer "+ param.get(0).getApikey())
			      .addHeader("Accept", "application/json")
			      .addHeader("Accept-Language", "ko")
			      .addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION_KEY")
			      .addHeader("X-Timezone", "GMT+09:00")
			      .addHeader("Content-Type", "application/json")
			      .build();
			    
			    // try-with-resources closes the response and frees its connection even when
			    // parsing throws.
			    try (Response response = client.newCall(request).execute()) {
			    	JsonParser parser = new JsonParser();
			    	JsonObject result = (JsonObject) parser.parse(response.body().string());
			    	
			    	if(result.get("returnCode").getAsString().equals("0000")) {
			    		dto.setResult_code("1");
			    		dto.setOrder_status("403");					
			    	}else {
			    		dto.setResult_code("-1");
			    	}			
			    	ret.add(dto);
			    }catch(Exception e) {
			    	e.printStackTrace();
			    	dto.setResult_code("-1");
			    	ret.add(dto);
				}			    
				}
			} catch (Exception e) {
			// Only the stack trace is printed; the entries handled so far are returned.
			e.printStackTrace();
		}		
		return ret;
	}	
	
	/**
	 * Uses step code "13", invoice count "1", and the dto's delivery_id and invoice_no. The
	 * remaining text fields are set to empty strings so they serialize as "" rather than null.
	 */
	private String setRequestParams(ShopOrderMstDto dto) throws Exception  {
		ObjectMapper mapper = new ObjectMapper();		
		
		String json = "";
		LotteOnOrderDto.DeliveryProgressist dps = new LotteOnOrderDto.DeliveryProgressist();
		dps.deliveryProgressStateList = new ArrayList<>();
        LotteOnOrderDto.DeliveryProgressist.DeliveryProgressStateList dpsl = 
        		new LotteOnOrderDto.DeliveryProgressist.DeliveryProgressStateList();
			
		try {
		dpsl.setDvRtrvDvsCd("DV");
		dpsl.setOdNo(dto.getOrder_id());
		dpsl.setOdSeq(dto.getMall_exp_cd());
		dpsl.setProcSeq("1");
		dpsl.setOrglProcSeq("");
		dpsl.setClmNo("");
		dpsl.setOdPrgsStepCd("13");	
		// Formats the current instant in the JVM's default time zone as 14 digits, year down to
		// second.
		SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMddHHmmss");
		
		String dvTrcStatDttm = format1.format(System.currentTimeMillis());		
		dpsl.setDvTrcStatDttm(dvTrcStatDttm); 
		
		dpsl.setInvcNbr("1");
		dpsl.setDvCoCd(dto.getDelivery_id());  //택배사코드
		dpsl.setInvcNo(dto.getInvoice_no());   //운송장번호
		dpsl.setSpdNo(dto.getMall_product_id());
		dpsl.setSpdNm("");
		dpsl.setSitmNo(dto.getSku_id());
		dpsl.setItmNm("");
		dpsl.setItmSlPrc("");
		dpsl.setSlQty(dto.getSale_cnt());
		dpsl.setDvTrcStatCd("");
		dpsl.setDvArclNm("");
		dpsl.setDvArclTelNo("");
		dpsl.setDvLocCnts("");
		dpsl.setEofcTelNo("");    	
		
		dps.deliveryProgressStateList.add(dpsl);
		
		mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
		json = mapper.writeValueAsString(dps);						
		} catch (Exception e) {
			// The cause is kept only as text inside the message.
			throw new Exception("운송장 데이터 입력시 오류가 발생하였습니다."+e);
		}
		
		return json;
	}
}
