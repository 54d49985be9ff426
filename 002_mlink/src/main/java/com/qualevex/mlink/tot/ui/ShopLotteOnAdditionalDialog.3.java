package com.qualevex.mlink.tot.ui;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Text;

public class ShopLotteOnAdditionalDialog extends CommandDialog implements IShopListener {
	
	OkHttpClient client = new OkHttpClient().newBuilder().build();
	
	JsonParser parser = new JsonParser();
	
	/**
	 * Request body for the contract lookups; with field visibility set to ANY it serializes as
	 * {"afflTrCd":"..."} even though the field is private and has no getter.
	 */
	public static class RequestOut {
		private String afflTrCd;
	}	
	
	ShopOrderMstDto dto;
	
	private ShopCombo scb_dvRgsprGrpCd;
	private ShopCombo scb_owhpNo;	
	
	private ShopCombo scb_dvCstPolNo;	
	private ShopCombo scb_adtnDvCstPolNo;	
	private ShopCombo scb_rtrpNo;
	
	private Button btnCheckButton_3;	
	private Text text_30;	
	private ShopCombo scb_setbrand;

			
	private void getOutAddress() {
		try {
			try {
				RequestOut req = new RequestOut();
				req.afflTrCd = dto.getAuthkey1();
				
				ObjectMapper mapper = new ObjectMapper();
				// Without this, Jackson sees no properties on RequestOut and by default fails on
				// an empty bean instead of writing the field.
				mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
				
				String json = mapper.writeValueAsString(req);
				MediaType mediaType = MediaType.parse("application/json");
				RequestBody body = RequestBody.create(mediaType, json);
				Request request = new Request.Builder()
						  .url("https://openapi.lotteon.com".concat("/v1/openapi/contract/v1/dvp/getDvpListSr"))
						  .method("POST", body)
						  .addHeader("Content-Type", "application/json;")
						  .addHeader("Accept", "application/json")
						  .addHeader("X-Timezone", "GMT+09:00")
						  .addHeader("Accept-Language","ko")
						  .addHeader("X-Agent-Authorization", "AGENT_AUTHORIZATION_PLACEHOLDER")
						  .addHeader("Authorization", "Bearer " + dto.getApikey())
						  .build();
				
				
				// Try-with-resources closes the response body after each call, so the shared
				// client's connections are released.
				try(Response response = client.newCall(request).execute()) {
					JsonObject result = (JsonObject)parser.parse(response.body().string());
					String returnCode = result.get( "returnCode").getAsString();
					
					// Any other return code adds nothing and raises no error, so the combos are
					// simply left as they were.
					if( returnCode.equals("0000")) {
						JsonArray data = (JsonArray)result.get( "data");	
						
						// Separate 1-based counters per combo: for types 01, 02, 01 the return
						// combo gets positions 1 and 2, the shipping combo gets 1. Types other
						// than 01 and 02 are skipped and advance neither counter.
						int rcnt = 1;
						int wcnt = 1;
				          
						for (int i = 0; i < data.size(); i++) { 
							JsonObject detailData =  (JsonObject)data.get(i);
							
							String addr = detailData.get( "dvpNm").getAsString();
							String addrNo = detailData.get( "dvpNo").getAsString();
							
							// 01: return address, 02: shipping address
							if( detailData.get( "dvpTypCd").getAsString().equals("01")) {
								scb_rtrpNo.add(addr, addrNo,rcnt);
								rcnt++;
							}else if( detailData.get( "dvpTypCd").getAsString().equals("02")){
								scb_owhpNo.add(addr,addrNo,wcnt);
								wcnt++;
							}
						}
					}
				} catch (Exception e) {
					// This replacement exception is caught by the enclosing catch and dropped, so
					// a failure partway leaves the entries already added in the combos.
					throw new Exception("출고지와 회수지처리에서 오류가 발생했습니다.");
				}
			} catch (Exception e) {
				// loading errors are ignored
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}
	
	private void getDeliveryCode() {
		try {
			try {
				RequestOut req = new RequestOut();
				req.afflTrCd = dto.getAuthkey1();
				
				ObjectMapper mapper = new ObjectMapper();
				mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
				

				Request request = new Request.Builder()
						  .url("https://openapi.lotteon.com".concat("/v1/openapi/bocommon/v1/code/getDetailCodeList?grpCd=DV_RGSPR_GRP_CD&langCd=ko"))
						  .method("GET", null)
						  .addHeader("Content-Type", "application/json;")
						  .addHeader("Accept", "application/json")
						  .addHeader("X-Timezone", "GMT+09:00")
						  .addHeader("Accept-Language","ko")
						  .addHeader("X-Agent-Authorization", "AGENT_AUTHORIZATION_PLACEHOLDER")
						  .addHeader("Authorization", "Bearer " + dto.getApikey())
						  .build();
				
				// A missing field, a non-object element or a non-array "data" throws here and is
				// swallowed below; entries added before the failing element stay.
				try(Response response = client.newCall(request).execute()) {
					JsonObject result = (JsonObject)parser.parse(response.body().string());
					String returnCode = result.get( "returnCode").getAsString();
					
					if( returnCode.equals("0000")) {
						JsonArray data = (JsonArray)result.get( "data");	
						YDMAStringUtil.Print();
						int cnt = 1;
				          
						for (int i = 0; i < data.size(); i++) { 
							JsonObject detailData =  (JsonObject)data.get(i);			
						
							String code = detailData.get( "cd").getAsString();
							String name = detailData.get( "cdNm").getAsString();
						
							scb_dvRgsprGrpCd.add(name,code,cnt);
							cnt++;
						}
					}
				}
			} catch (Exception e) {
				// loading errors are ignored
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}
	
	private void getDeliveryPolicy() {
		try {
			try {
				RequestOut req = new RequestOut();
				req.afflTrCd = dto.getAuthkey1();
				
				ObjectMapper mapper = new ObjectMapper();
				mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
				
				String json = mapper.writeValueAsString(req);
				MediaType mediaType = MediaType.parse("application/json");
				RequestBody body = RequestBody.create(mediaType, json);
				Request request = new Request.Builder()
						  .url("https://openapi.lotteon.com".concat("/v1/openapi/contract/v1/dvl/getDvCstListSr"))
						  .method("POST", body)
						  .addHeader("Content-Type", "application/json;")
						  .addHeader("Accept", "application/json")
						  .addHeader("X-Timezone", "GMT+09:00")
						  .addHeader("Accept-Language","ko")
						  .addHeader("X-Agent-Authorization", "AGENT_AUTHORIZATION_PLACEHOLDER")
						  .addHeader("Authorization", "Bearer " + dto.getApikey())
						  .build();

				try(Response response = client.newCall(request).execute()) {
					JsonObject result = (JsonObject)parser.parse(response.body().string());
					String returnCode = result.get( "returnCode").getAsString();
					
					if( returnCode.equals("0000")) {
						JsonArray data = (JsonArray)result.get( "data");	
							
						// Each policy combo keeps its own 1-based counter, so positions stay
						// consecutive within a combo whatever the order of the response.
						int user = 1;
						int sys = 1;
						
						for (int i = 0; i < data.size(); i++) { 
							JsonObject detailData =  (JsonObject)data.get(i);
							
							String name = detailData.get( "dvCstPolNm").getAsString();
							String no = detailData.get( "dvCstPolNo").getAsString();
							
							// DV_CST: delivery cost policy, anything else: additional delivery cost policy
							if( detailData.get( "dvCstTypCd").getAsString().equals("DV_CST")) {
								scb_dvCstPolNo.add(name, no,user);
								user++;
							}
							else {
								scb_adtnDvCstPolNo.add(name, no,sys);
								sys++;
							}
						}	
					}
				} catch (Exception e) {
					throw new Exception("오류가 발생했습니다.");
				}
			} catch (Exception e) {
				// loading errors are ignored
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}
	
	public void setBrandSearch(String brand) throws Exception {
		try {
			Request request = new Request.Builder()
					  .url("https://onpick-api.lotteon.com/cheetah/econCheetah.ecn?job=cheetahBrnd")
					  .method("GET", null)
					  .addHeader("Content-Type", "application/json")					  
					  .addHeader("Accept", "application/json")
					  .addHeader("Accept-Language","ko")
					  .addHeader("X-Agent-Authorization", "AGENT_AUTHORIZATION_PLACEHOLDER")
					  .addHeader("X-Timezone", "GMT+09:00")
					  .addHeader("Authorization", dto.getApikey())
					  .build();
			
			List<CodeItem> datas = new ArrayList<>();
			
			try(Response response = client.newCall(request).execute()) {
				JsonObject result = null;
				
				// Each element of "itemList" must be an object whose "data" object holds "brnd_id"
				// and "brnd_nm"; anything else ends in the exception below.
				result = (JsonObject)parser.parse(response.body().string().toString());
				
				JsonArray brandList = (JsonArray)result.get( "itemList");
				
				for (int i = 0; i < brandList.size(); i++) {
					JsonObject item = (JsonObject)brandList.get( i);
					JsonObject data = (JsonObject)item.get( "data");
					
					String brandId = data.get( "brnd_id").getAsString();
					String brandNm = data.get( "brnd_nm").getAsString();
					
					CodeItem codelst = new CodeItem();
					
					codelst.setCode(brandId);
					codelst.setName(brandNm);
					
					datas.add(codelst);
				}
				
				// The brand list is built completely before it is handed to the combo, so on any
				// failure the combo keeps its previous data.
				scb_setbrand.setDataSource(datas);
				
			} catch (Exception e) {
				// The wrapping message replaces the original exception, so its cause is not
				// carried to the caller.
				throw new Exception("롯데온 브랜드 정보를 가져오는 중에 에러가 발생 했습니다.");
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}
	
	// enables text_30 only while btnCheckButton_3 is checked
	private void spr() {
		if(btnCheckButton_3.getSelection() == true) {
			text_30.setEnabled(true);
		}else {
			text_30.setEnabled(false);
		}
	}	
}
