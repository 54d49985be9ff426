/*
 * Confirms orders on the LotteOn open API by sending one delivery-progress update per order record
 * and marking each record with the outcome. Completed wraps the single JSON object built by
 * setRequestParams in a deliveryProgressStateList array and posts it with Jsoup. It parses the
 * reply with Gson and treats returnCode "0000" as success, which sets result code "1" and order
 * status "100". Records are changed in place and returned in input order.
 */
package com.qualevex.mlink.yellim.shop.data.lotteon;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class LotteOnOrderConfirmCommand extends IShopLotteOnOrderCommand {
	
	private static IShopOrderCommand instance = new LotteOnOrderConfirmCommand();	
	public static IShopOrderCommand getInstance() { return instance; };

	/** 
	* @Method Name Completed
	* @Method 설명 : 롯데온 주문확인
	*/ 
	
	private LotteOnOrderConfirmCommand() {
	}
	
	/**
	 * All entries are sent with the first entry's API key. An empty list returns an empty result
	 * without any request. An exception for one entry is printed and marks that entry with
	 * result code -1; the remaining entries are still handled.
	 */
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();		
		try {
			//주문확인
			for(ShopOrderMstDto dto : param){
				try {
				// setRequestParams yields exactly one object, so each request carries a
				// one-element array; if it throws, only this entry is marked failed.
				String json = "{\"deliveryProgressStateList\":["+ setRequestParams(dto) +"]}";
				
				// ignoreContentType keeps Jsoup from rejecting the JSON reply as an unsupported
				// content type.
				Connection.Response response = Jsoup.connect("https://" + "openapi.lotteon.com" + "/v1/openapi/delivery/v1/SellerDeliveryProgressStateInform")
	        		     .header("Authorization", "Bearer "+ param.get(0).getApikey())
	        		     .header("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION_KEY")
	        		     .header("Accept", "application/json")
	        		     .header("Accept-Language", "ko")
	        		     .header("X-Timezone", "GMT+09:00")
	        		     .header("Content-Type", "application/json")
	        		     .requestBody(json)
	        		     .followRedirects(true)
	        		     .ignoreContentType(true)
	        		     .method(Connection.Method.POST)
	        		     .execute();
				String body = response.body();	
				
				JsonParser jsonParser = new JsonParser();
				// The cast throws if the body is valid JSON but not an object, and the catch below
				// records that as a failure too.
				JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
								
				// A body without returnCode throws here and marks the entry as failed through the catch below.
				if(jsonObject.get("returnCode").getAsString().equals("0000")) {
					dto.setResult_code("1");
					dto.setOrder_status("100");								
				}else {
					dto.setResult_code("-1");
				}
				} catch (Exception e) {
					YDMAStringUtil.Print("롯데온 주문확인 중 에러 발생 "+e);
					dto.setResult_code("-1");
				}
				// Failed entries are added as well, so the result lines up one to one with the
				// input.
				ret.add(dto);
			}
		} catch (Exception e) {
			// Reached when iterating the list itself fails, for example a null param; the error is
			// only printed and what was collected so far is returned.
			YDMAStringUtil.Print("롯데온 주문확인 중 에러 발생 "+e);			
		}
		
	return ret;		
	}
	
	/**
	 * Fills one DeliveryProgressStateList with fixed codes ("DV", process sequence "1", step
	 * "12"), the current time and the order's identifiers, then serializes it with Jackson.
	 */
	private String setRequestParams(ShopOrderMstDto dto) throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		String json = "";
		try {
			LotteOnOrderDto.DeliveryProgressStateList ic = new LotteOnOrderDto.DeliveryProgressStateList();
			
		ic.dvRtrvDvsCd	 = "DV";
		ic.odNo			 = dto.getOrder_id();
		// odSeq is read back from mall_exp_cd, the field LotteOnOrderNewCommand fills from the
		// search response's odSeq.
		ic.odSeq		 = dto.getMall_exp_cd();
		ic.procSeq		 = "1";
		ic.odPrgsStepCd	 = "12";
		ic.dvTrcStatDttm = YDMATimeUtil.getCurrentTime();
		ic.spdNo		 = dto.getMall_product_id();
		ic.sitmNo		 = dto.getSku_id();
		ic.slQty		 = dto.getSale_cnt();
		
		
		// Field visibility ANY makes Jackson write the fields directly, so no getters are needed
		// on the DTO.
		mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
		json = mapper.writeValueAsString(ic);						
		} catch (Exception e) {
			// The original exception survives only as text in this message, not as a cause.
			throw new Exception("주문확인 데이터 입력시 오류가 발생하였습니다."+e);
		}
		
		return json;
	}

}
