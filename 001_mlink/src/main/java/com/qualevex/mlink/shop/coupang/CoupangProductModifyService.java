/*
 * Keeps an existing marketplace listing in step with local product data through the marketplace's
 * seller API, signing each request with the Hmac helper. isExistProdNo looks up the listing,
 * rejects listings that are deleted or awaiting approval, and stores the listing's attribute names
 * in optName. modifyProductStatusDto then fetches the listing's vendor items and acts on a status
 * code: it rebuilds and PUTs the whole listing, or it zeroes stock, stops sale and deletes the
 * product, or it resumes sale. A full modify runs setProductChangeAll, which pairs local options
 * with vendor items. Then getApiJsonString, setProductName, setSalePeriod, setExpress and getItems
 * assemble a CupongProductReg, which Jackson serializes from its private fields. Each HTTP helper
 * signs the path first, then adds scheme, host and port, and reads a JSON body whose code field
 * decides success.
 */
package com.qualevex.mlink.shop.coupang;

import com.coupang.openapi.sdk.Hmac;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.Yd.common.YDMAProgressBar;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopCoupangAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

/**
 * 쿠팡 상품수정 서비스 클래스
 */
public class CoupangProductModifyService extends IProductModifyStatusApi {
	/**
	 * Attribute type names taken from the listing's first item, kept only where that item has a
	 * non-empty value. isExistProdNo fills this list and getItems reads it to add attributes to
	 * every item. It holds whatever the last isExistProdNo call on this instance stored.
	 */
	List<String> optName = new ArrayList();
	/**
	 * Turns a JSON null into an empty string and returns any other element as text through
	 * getAsString. The argument must not be a Java null. JsonObject.get returns null for a missing
	 * key, and calling isJsonNull on that throws NullPointerException, so callers may only pass
	 * keys that the reply contains.
	 */
	@Override
	public String jsonElementNullStr(JsonElement val) {
		if (val.isJsonNull()) {
			return "";
		}
		return val.getAsString();		
	}	
	
	/**
	 * 쿠팡상품수정 - 상품정보 가져오기
	 * 
	 * @param dto
	 * @param shoppingMallDetailDto
	 * @param loginCookie
	 * @return
	 * @throws Exception
	 */	
	@Override
	public boolean isExistProdNo(ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto,Map<String, String> loginCookie) throws Exception 
	{
		// Returns true only when the listing exists and its first item has a non-empty
		// vendorItemId; that id is then written into the dto's result code. An empty shop product
		// number or a non-200 reply returns false without an error. A status name of deleted or
		// awaiting approval throws, so the caller receives the reason. Other exceptions are
		// rethrown unchanged.
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		try 
		{		
			// optName is cleared first, so attribute names from a previous product on this
			// instance never carry over. It stays empty when this call returns early.
			optName = new ArrayList();
			String vendorSku = dto.getShopprodno();
			if (vendorSku.isEmpty())
			{
				return false;
			}			
		
			final String URL = "/v2/providers/seller_api/apis/api"
								                                + "/v1/marketplace/seller-products/%s";
			String acessKey = shoppingMallDetailDto.getAuthkey1();
			String secretKey = shoppingMallDetailDto.getAuthkey2();
			String vendorid = shoppingMallDetailDto.getVendorId();
			String URLFinal = String.format(URL, vendorSku);
			URIBuilder uriBuilder = new URIBuilder().setPath(URLFinal);
			// The signature is computed over the URI that holds only the path. Scheme, host and
			// port are attached afterwards; adding them first would change the string that
			// build().toString() returns and so the string being signed.
			String authorization = Hmac.generate("GET", uriBuilder.build().toString(),
					secretKey, acessKey);
			
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
			
			client = HttpClients.createDefault();
			HttpGet get = new HttpGet(uriBuilder.build().toString());
			get.addHeader("Authorization", authorization);
			get.addHeader("content-type", "application/json");	
			response = client.execute(get);
			
			int status = response.getStatusLine().getStatusCode();
			String reasonPhrase = response.getStatusLine().getReasonPhrase();
			// Any status other than 200, not only not-found, is treated as a missing listing.
			if (status != 200) // 없는 상품
			{				
				return false;
			}
			InputStream is = response.getEntity().getContent();
			BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
			JsonParser parser = new JsonParser();
			JsonObject resObject = (JsonObject) parser.parse(br);
			YDMAStringUtil.Print(resObject);									
			
			String code = jsonElementNullStr(resObject.get("code"));	
			JsonObject datas = (JsonObject)resObject.get("data");
			JsonArray  items = (JsonArray)datas.get("items"); 
			
			String prodStatus = jsonElementNullStr(datas.get("statusName")); 
			
			// Only the two named states abort the call, and the product number goes into the
			// message. Any other status name, including an empty one, continues.
			switch (prodStatus)
			{
				case "상품삭제":
					throw new Exception(String.format("상품번호:%s 현재상태가 상품삭제 입니다.", vendorSku));
				
				case "승인대기중":
					throw new Exception(String.format("상품번호:%s 현재상태가 승인대기중 입니다.", vendorSku));
					
				default:
					break;
			}
			
			// 첫 아이템의 값이 있는 속성명을 옵션명으로 저장 (실패 시 무시)
			try
			{
				// Only the first item's attributes are used. An attribute counts when its value
				// name is non-empty; for example, attributes (색상, Red) and (사이즈, empty) store only
				// 색상. Any parse failure, such as an empty items array or a JSON null value name,
				// ends collection silently, and names added before it are kept.
				JsonObject jdto = (JsonObject) items.get(0);
				JsonArray attributes = (JsonArray) jdto.get("attributes");

				for (int i=0; i < attributes.size(); i++)
				{
					JsonObject retitem = (JsonObject)attributes.get(i);
					if (!retitem.get("attributeValueName").getAsString().equals(""))
					{
						optName.add(jsonElementNullStr(retitem.get("attributeTypeName")));	
					}
				}	
			}
			catch (Exception ee )
			{
			}
			
			// Only the first element decides the result, because the loop returns on its first
			// pass in both branches. An empty array falls through to false.
			for ( JsonElement item : items)
			{
				JsonObject jdto = (JsonObject)item;	
				
				String vendorItemId = jsonElementNullStr(jdto.get("vendorItemId"));
				if (vendorItemId.isEmpty())
				{
					return false;
				}				
				//상품번호.
				dto.setResult_code(jsonElementNullStr(jdto.get("vendorItemId")));
				return true;
			}
			return false;
		} 
		catch (Exception e) 
		{
			throw e;
		} 
		finally 
		{
			if (response != null) 
			{
				try 
				{
					response.close();
				} 
				catch (IOException e) 
				{
					e.printStackTrace();
				}
			}
			if (client != null) 
			{
				try 
				{
					client.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	@Override
	public boolean deleteProduct(ShopProductDto shopProductDto) throws Exception
	{
		return false;
	}
	

	/**
	 * 쿠팡상품수정 - 상품 판매 시작
	 * 
	 * @param vendorItemId
	 * @param shoppingMallDetailDto
	 * @return
	 * @throws Exception
	 */
	private String setProductResume(List<String> vendorItemId,ShoppingMallDetailDto shoppingMallDetailDto) throws Exception 
	{
		// Sends a resume-sale PUT for each vendor item id in list order. Returns the message of
		// the last successful reply, or "" when none succeeded or the list is empty. Non-200
		// replies are skipped silently. A 200 reply whose body code is not SUCCESS throws, which
		// stops the remaining ids; that exception is rethrown as a new Exception carrying only its
		// message.
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		String result = "";
		try 
		{
						
			String acessKey = shoppingMallDetailDto.getAuthkey1();
			String secretKey = shoppingMallDetailDto.getAuthkey2();
			String vendorid = shoppingMallDetailDto.getVendorId();
			
			
			for (String itemid : vendorItemId)
			{
				final String URL = "/v2/providers/seller_api/apis/api/"
                		+ "v1/marketplace/vendor-items/%s/sales/resume";
				String URLFinal = String.format(URL, itemid);
				URIBuilder uriBuilder = new URIBuilder().setPath(URLFinal);
				// The per-item path is signed before the host is added, as in every request in
				// this class.
				String authorization = Hmac.generate("PUT", uriBuilder.build().toString(),
						secretKey, acessKey);
				
				uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
				
				client = HttpClients.createDefault();
				HttpPut requestPatch = new HttpPut(uriBuilder.build().toString());
				requestPatch.addHeader("Authorization", authorization);
				requestPatch.addHeader("content-type", "application/json");		
				response = client.execute(requestPatch);			
				int status = response.getStatusLine().getStatusCode();
				String reasonPhrase = response.getStatusLine().getReasonPhrase();
	
				if (status != 200)
					continue;
	
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
				JsonParser parser = new JsonParser();
				
				JsonObject resObject = (JsonObject) parser.parse(br);
				YDMAStringUtil.Print(resObject);
				
				String code = jsonElementNullStr(resObject.get("code"));
				String result_message = jsonElementNullStr(resObject.get("message"));
	
				if (code.equals("SUCCESS"))
				{		
					result = result_message;
				}
				else
				{
					throw new Exception(result_message);
				}
			}
		} 
		catch (Exception e) 
		{
			throw new Exception(e.getMessage());
		} 
		finally 
		{
			if (response != null) 
			{
				try 
				{
					response.close();
				} 
				catch (IOException e) 
				{
					throw e;
				}
			}
			if (client != null) 
			{
				try 
				{
					client.close();
				} 
				catch (IOException e) 
				{
					throw e;
				}
			}
		}
		return result;
	}
	
	/**
	 * 쿠팡상품수정 - 상품 판매 중지 (오류는 무시하고 마지막 결과 메시지 반환)
	 */
	private String setProductStop(List<String> vendorItemId,ShoppingMallDetailDto shoppingMallDetailDto) throws Exception 
	{
		// Same loop as setProductResume but against the stop-sale path, and every failure is
		// swallowed by the catch. This includes a body code other than SUCCESS. The ids after the
		// failing one are not sent, and the method returns the last success message or "".
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		String result = "";
		try 
		{
			
			String acessKey = shoppingMallDetailDto.getAuthkey1();
			String secretKey = shoppingMallDetailDto.getAuthkey2();
			String vendorid = shoppingMallDetailDto.getVendorId();
			
			for (String itemid : vendorItemId)
			{
				final String URL = "/v2/providers/seller_api/apis/api"
	                		+ "/v1/marketplace/vendor-items/%s/sales/stop";
				String URLFinal = String.format(URL, itemid);
				URIBuilder uriBuilder = new URIBuilder().setPath(URLFinal);
				String authorization = Hmac.generate("PUT", uriBuilder.build().toString(),
						secretKey, acessKey);
				
				uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
				
				client = HttpClients.createDefault();
				HttpPut requestPatch = new HttpPut(uriBuilder.build().toString());
				requestPatch.addHeader("Authorization", authorization);
				requestPatch.addHeader("content-type", "application/json");			
				response = client.execute(requestPatch);			
				int status = response.getStatusLine().getStatusCode();
				String reasonPhrase = response.getStatusLine().getReasonPhrase();
	
				if (status != 200)
					continue;
	
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
				JsonParser parser = new JsonParser();
				
				JsonObject resObject = (JsonObject) parser.parse(br);
				YDMAStringUtil.Print(resObject);
				
				String code = jsonElementNullStr(resObject.get("code"));
				String result_message = jsonElementNullStr(resObject.get("message"));
	
				if (code.equals("SUCCESS"))
				{		
					result = result_message;
				}
				else
				{
					throw new Exception(result_message);
				}
			}
		} 
		catch (Exception e) 
		{
			// 오류 무시
		} 
		finally 
		{
			if (response != null) 
			{
				try 
				{
					response.close();
				} 
				catch (IOException e) 
				{
					throw e;
				}
			}
			if (client != null) 
			{
				try 
				{
					client.close();
				} 
				catch (IOException e) 
				{
					throw e;
				}
			}
		}
		return result;
	}
	
	
	/**
	 * 쿠팡상품수정 - 상품 삭제 (오류는 무시)
	 */
	private String setProductDelete(String sellerProductId,ShoppingMallDetailDto shoppingMallDetailDto) throws Exception 
	{
		// Deletes the whole seller product by its product number with a signed DELETE. Returns the
		// reply message only when the status is 200 and the body code is SUCCESS. Every other
		// outcome returns "", including a thrown exception, so the status flows in
		// modifyProductStatusDto continue either way.
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		String result = "";
		try 
		{
			final String URL = "/v2/providers/seller_api/apis/api"
					+ "/v1/marketplace/seller-products/%s";
			String acessKey = shoppingMallDetailDto.getAuthkey1();
			String secretKey = shoppingMallDetailDto.getAuthkey2();
			String vendorid = shoppingMallDetailDto.getVendorId();
			
			String URLFinal = String.format(URL, sellerProductId);
			URIBuilder uriBuilder = new URIBuilder().setPath(URLFinal);
			String authorization = Hmac.generate("DELETE", uriBuilder.build().toString(),
					secretKey, acessKey);
			
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
			
			client = HttpClients.createDefault();
			HttpDelete requestPatch = new HttpDelete(uriBuilder.build().toString());
			requestPatch.addHeader("Authorization", authorization);
			requestPatch.addHeader("content-type", "application/json");		
			response = client.execute(requestPatch);			
			int status = response.getStatusLine().getStatusCode();
			String reasonPhrase = response.getStatusLine().getReasonPhrase();
			if (status != 200)
				return result;

			InputStream is = response.getEntity().getContent();
			BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
			JsonParser parser = new JsonParser();
			
			JsonObject resObject = (JsonObject) parser.parse(br);
			YDMAStringUtil.Print(resObject);
			
			String code = jsonElementNullStr(resObject.get("code"));
			String result_message = jsonElementNullStr(resObject.get("message"));

			if (code.equals("SUCCESS"))
			{		
				result = result_message;
			}
			else
			{
				throw new Exception(result_message);
			}
		} 
		catch (Exception e) 
		{
			// 오류 무시
		} 
		finally 
		{
			if (response != null) 
			{
				try 
				{
					response.close();
				} 
				catch (IOException e) 
				{
					throw e;
				}
			}
			if (client != null) 
			{
				try 
				{
					client.close();
				} 
				catch (IOException e) 
				{
					throw e;
				}
			}
		}
		return result;
	}
	
	
	/**
	 * 단일 아이템 재고/판매가/정상가 수정
	 * @param type - Qty, Price, OrgPrice
	 * @param vendorItemId
	 * @param quantity - 수량 또는 금액
	 * @param shoppingMallDetailDto
	 * @return
	 */
	private String setProductChangeAllVend(String type,Long vendorItemId,Long quantity,ShoppingMallDetailDto shoppingMallDetailDto) throws Exception 
	{
		// Updates one field of one vendor item, choosing the path by type. The value goes into the
		// path itself: type Price, id 123 and value 15000 give vendor-items/123/prices/15000. A
		// type other than Qty, Price or OrgPrice leaves the path empty. Unlike the list helpers,
		// this method reports failure to its caller.
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		String result = "";
		String URL = "";
		
		try 
		{
			String acessKey = shoppingMallDetailDto.getAuthkey1();
			String secretKey = shoppingMallDetailDto.getAuthkey2();
			String vendorid = shoppingMallDetailDto.getVendorId();	
			
			if (type.equals("Qty"))
			{
				URL = "/v2/providers/seller_api/apis/api"
						+ "/v1/marketplace/vendor-items/%s/quantities/%s";


				URL = String.format(URL, vendorItemId,quantity);
			}
			else if (type.equals("Price"))
			{
				URL = "/v2/providers/seller_api/apis/api"
						+ "/v1/marketplace/vendor-items/%s/prices/%s";
				URL = String.format(URL, vendorItemId,quantity);
			}
			else if (type.equals("OrgPrice"))
			{
				URL = "/v2/providers/seller_api/apis/api"
						+ "/v1/marketplace/vendor-items/%s/original-prices/%s";
				URL = String.format(URL, vendorItemId,quantity);
			}			
			
			URIBuilder uriBuilder = new URIBuilder().setPath(URL);
			String authorization = Hmac.generate("PUT", uriBuilder.build().toString(),
					secretKey, acessKey);
			
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
			
			client = HttpClients.createDefault();
			HttpPut requestPatch = new HttpPut(uriBuilder.build().toString());
			requestPatch.addHeader("Authorization", authorization);
			requestPatch.addHeader("content-type", "application/json");
    		int status;
    		String reasonPhrase;
        	InputStream is;
        	BufferedReader br;
        	JsonParser parser;		        		
			
			response = client.execute(requestPatch);
			status = response.getStatusLine().getStatusCode();
			reasonPhrase = response.getStatusLine().getReasonPhrase();
			// On a non-200 status the error body is parsed and thrown as its whole JSON text. The
			// caller then gets the server's explanation, not only the status number.
			if (status != 200)
			{				
    		    is = response.getEntity().getContent();
        	    br = new BufferedReader(new InputStreamReader(is, "utf-8"));
        	    parser = new JsonParser();
				
				JsonObject resObject = (JsonObject) parser.parse(br);
				YDMAStringUtil.Print(resObject);
				throw new Exception(resObject.toString());
			}
			
			is = response.getEntity().getContent();
    		br = new BufferedReader(new InputStreamReader(is, "utf-8"));
    		parser = new JsonParser();
    			
    		JsonObject resObject = (JsonObject) parser.parse(br);
    		YDMAStringUtil.Print(resObject);
    		
    		String code = jsonElementNullStr(resObject.get("code"));	
    		String result_message = jsonElementNullStr(resObject.get("message"));
    		
    		// Success needs both a 200 status and a body code of SUCCESS, and the method returns
    		// the reply message. A 200 reply with any other code throws that message.
    		if (!code.equals("SUCCESS"))
    		{
    			throw new Exception(result_message);
    		}		
    		result = result_message;
		} 
		catch (Exception e) 
		{
			throw e;
		} 
		finally 
		{
			if (response != null) 
			{
				try 
				{
					response.close();
				} 
				catch (IOException e) 
				{
					throw e;
				}
			}
			if (client != null) 
			{
				try 
				{
					client.close();
				} 
				catch (IOException e) 
				{
					throw e;
				}
			}
		}
		return result;
	}	
	
	
	/**
	 *  옵션 아이템 재고수정 (오류는 무시)
	 * @param vendorItemId
	 * @param quantity
	 * @param shoppingMallDetailDto
	 * @return
	 */
	private String setProductChangeQuantity(List<String> vendorItemId,String quantity,ShoppingMallDetailDto shoppingMallDetailDto) throws Exception 
	{
		// Sets the same quantity, given as text, on each vendor item in turn; the status flows
		// pass "0" before stopping and deleting. Non-200 replies are skipped. A body code other
		// than SUCCESS throws inside the loop and the catch discards it. The ids after it are then
		// left unchanged, and the method still returns normally with the last success message or
		// "".
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		String result = "";
		try 
		{
			String acessKey = shoppingMallDetailDto.getAuthkey1();
			String secretKey = shoppingMallDetailDto.getAuthkey2();
			String vendorid = shoppingMallDetailDto.getVendorId();	
			
			
			for (String itemid : vendorItemId)
			{
				final String URL = "/v2/providers/seller_api/apis/api"
			    		+ "/v1/marketplace/vendor-items/%s/quantities/%s";
				String URLFinal = String.format(URL, itemid,quantity);
				URIBuilder uriBuilder = new URIBuilder().setPath(URLFinal);
				String authorization = Hmac.generate("PUT", uriBuilder.build().toString(),
						secretKey, acessKey);
				
				uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
				
				client = HttpClients.createDefault();
				HttpPut requestPatch = new HttpPut(uriBuilder.build().toString());
				requestPatch.addHeader("Authorization", authorization);
				requestPatch.addHeader("content-type", "application/json");			
				response = client.execute(requestPatch);			
				int status = response.getStatusLine().getStatusCode();
				String reasonPhrase = response.getStatusLine().getReasonPhrase();
	
				if (status != 200)
					continue;
	
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
				JsonParser parser = new JsonParser();
				
				JsonObject resObject = (JsonObject) parser.parse(br);
				YDMAStringUtil.Print(resObject);
				
				String code = jsonElementNullStr(resObject.get("code"));
				String result_message = jsonElementNullStr(resObject.get("message"));
				
				if (code.equals("SUCCESS"))
				{			
					result = result_message;
				}
				else
				{
					throw new Exception(result_message);
				}
			}
		} 
		catch (Exception e) 
		{
			// 오류 무시
		} 
		finally 
		{
			if (response != null) 
			{
				try 
				{
					response.close();
				} 
				catch (IOException e) 
				{
					throw e;
				}
			}
			if (client != null) 
			{
				try 
				{
					client.close();
				} 
				catch (IOException e) 
				{
					throw e;
				}
			}
		}
		return result;
	}	
		
	/**
	 * 쿠팡상품수정 -  변동항목 전체 수정
	 * 
	 * @param shopProductDto
	 * @param shoppingMallDetailDto
	 * @return
	 * @throws Exception
	 */		
	@Override
	public boolean modifyProductStatusDto(ShopProductDto shopProductDto, ShopProductAdditionDto dtllist,ShoppingMallDetailDto shoppingMallDetailDto, String status,ShopProductSendDto shopProductSendDto,Map<String, String> loginCookies) throws Exception 
	{
		// Status codes: "0" rebuilds the listing. "6", "7" and "8" zero stock, stop sale, delete
		// the product and clear the local product number. "9" resumes sale. Any other code does
		// nothing but still returns true. Any exception is reported on the dto as result code "-1"
		// with its message, and the method returns false instead of throwing.
		try
		{
			// The vendor items are fetched once here for every status code. The list is empty when
			// that lookup fails; the bulk helpers then send nothing, and a full modify without
			// options fails in setProductChangeAll.
			List<VenderItem>  vendorItemIlist = getvendorItemId(shopProductDto.getShopprodno(),shoppingMallDetailDto);
			List<String> vendorItemId = vendorItemIlist.stream().map(p -> p.vendorItemId).collect(Collectors.toList());
			
			switch (status)
			{
				case "0": // 수정
					Thread.sleep(1000);

                    // Forbidden keywords are a comma-separated list, checked as plain substrings
                    // of the product name without trimming. With "gift, sample" the second keyword
                    // is " sample", including the space. The first match aborts the modify before
                    // any listing data is changed.
                    String forbiddenKeywords = shoppingMallDetailDto.getForbiddenKeywords();
                    List<String> forbiddenKeywordList = (forbiddenKeywords != null && !forbiddenKeywords.isEmpty()) 
                            ? Arrays.asList(forbiddenKeywords.split(",")) 
                            : new ArrayList<>();

                    String productName = shopProductDto.getGoods_nm();
                    for (String keyword : forbiddenKeywordList) {
                        if (productName.contains(keyword)) {
                            throw new Exception("상품명에 금지된 키워드가 포함되어 있습니다: " + keyword);
                        }
                    }
					
					
					setProductChangeAll(vendorItemIlist,shopProductDto,(ShopCoupangAdditionalDto)dtllist,shoppingMallDetailDto);
					break;				
				case "6": // 품절		
				case "7": // 판매중단
					// The order is fixed: stock is forced to zero, then sale is stopped, then the
					// product is deleted, with one-second pauses between calls. Each step ignores
					// its own failures, so a later step runs even when an earlier one failed.
					setProductChangeQuantity(vendorItemId,"0",shoppingMallDetailDto); //강제 재고0
					Thread.sleep(1000);					
					setProductStop(vendorItemId,shoppingMallDetailDto);
					Thread.sleep(1000);
					setProductDelete(shopProductDto.getShopprodno(),shoppingMallDetailDto);  
					Thread.sleep(1000);
					// The local product number is cleared whatever the delete reply was, because
					// setProductDelete returns the same way on failure as on a non-200 reply.
					shopProductDto.setShopprodno("");
					break;
				case "8": // 삭제
					// Same sequence as statuses 6 and 7.
					setProductChangeQuantity(vendorItemId,"0",shoppingMallDetailDto); //강제 재고0
					Thread.sleep(1000);
					setProductStop(vendorItemId,shoppingMallDetailDto);
					Thread.sleep(1000);
					setProductDelete(shopProductDto.getShopprodno(),shoppingMallDetailDto);  
					Thread.sleep(1000);
					shopProductDto.setShopprodno("");				
					break;
				case "9": // 재판매
					// Resume failures are rethrown by setProductResume and so end up here as
					// result code -1.
					setProductResume(vendorItemId,shoppingMallDetailDto);
					break;
				default:
					break;
			}
			YDMAStringUtil.Print();
			return true;
		}
		catch (Exception e)
		{
			// The message comes from whichever step failed. For a full modify, setProductChangeAll
			// wraps the error with new Exception(e), so the text starts with the exception class
			// name, for example "java.lang.Exception: " before the original message.
			shopProductDto.setResult_text(e.getMessage());	
			shopProductDto.setResult_code("-1");			
			return false;
		}		
	}
	
	/**
	 * 쿠팡상품수정 -  상품수정
	 * 
	 * @param shopProductDto
	 * @return
	 * @throws Exception 
	 */
	
	private String setProductChangeAll(List<VenderItem> vendorItemIlist,ShopProductDto shopProductDto,ShopCoupangAdditionalDto dtllist,ShoppingMallDetailDto shoppingMallDetailDto) throws Exception
	{				
		
		// Pairs each option with a vendor item so that existing items carry their ids, then builds
		// the request body and sends the whole listing with a PUT. Without options, the single
		// item takes the first vendor item's ids; the list must then be non-empty, or get(0)
		// throws. Every failure here is wrapped into new Exception(e).
		try
		{
	        //상품 DTO 생성: SKU,가격
	        List<ShopOptionDto> shopOptionListOrg = getProductInOptions(shopProductDto);
	        // shopOptionListOrg is used only as the source of each skuseq's sellerProductItemId.
	        // shopOptionList is the option set that is sent; the two lists are joined on skuseq,
	        // and the ids are copied onto the options that are sent.
	        List<ShopOptionDto> shopOptionList = getProductOptions(shopProductDto);   //표준옵션셋
	        String selProdItemId = "";
	        String vendorItemId = "";
	        int idx = 0;
	        
	        if (shopOptionList == null || shopOptionList.size() < 1)
	        {
				List<String> sellerProductItemId = vendorItemIlist.stream().map(p -> p.sellerProductItemId).collect(Collectors.toList());
				selProdItemId = sellerProductItemId.get(0);
				List<String> vendorItemIds = vendorItemIlist.stream().map(p -> p.vendorItemId).collect(Collectors.toList());
				vendorItemId = vendorItemIds.get(0);	        	
	        }
	        else
	        {
	        	// With at least as many options as vendor items, each option looks up its item
	        	// through its skuseq, and falls back to the item at the same position when none
	        	// matches. idx advances for every option, matched or not, so with options A, B, C
	        	// and two items, an unmatched C at idx 2 gets empty ids. An option whose skuseq is
	        	// missing from the original list keeps the ids it had.
	        	if (shopOptionList.size() >= vendorItemIlist.size())
	        	{
			        for (ShopOptionDto shopOptionDto : shopOptionList)
			        {
			        	ShopOptionDto shopOption = shopOptionListOrg.stream().filter(p -> p.getSkuseq().equals(shopOptionDto.getSkuseq())).findAny().orElse(null);
			        	if (shopOption != null)
			        	{
			        		VenderItem venderItem = vendorItemIlist.stream().filter(p -> p.sellerProductItemId.equals(shopOption.getSellerProductItemId())).findAny().orElse(new VenderItem());
			        		if (venderItem.vendorItemId.equals(""))
			        		{
			    				if (idx < vendorItemIlist.size())
			    				{
			    					venderItem.vendorItemId = vendorItemIlist.get(idx).vendorItemId;	
			    					venderItem.sellerProductItemId = vendorItemIlist.get(idx).sellerProductItemId;
			    				}
			        		}			        		
			        		shopOptionDto.setVendorItemId(venderItem.vendorItemId);
				        	shopOptionDto.setSellerProductItemId(venderItem.sellerProductItemId);
			        	}
			        	idx ++;	
			        }	        		
	        	}
	        	else  //vendorItemSize > ShopOption size
	        	{
	        		// With more vendor items than options, each vendor item is traced to an option
	        		// through the original list. Items with no matching option are appended as
	        		// placeholder options with zero extra amount, zero stock and zero limit price.
	        		// This way every existing item still appears in the request.
	        		for (VenderItem venderItem : vendorItemIlist)
	        		{
			        	ShopOptionDto shopOption = shopOptionListOrg.stream().filter(p -> p.getSellerProductItemId().equals(venderItem.sellerProductItemId)).findAny().orElse(null);
			        	if (shopOption != null)
			        	{
		        			// When the option with that skuseq is in the set being sent, the
		        			// item's ids are copied onto it and the loop moves to the next item.
		        			ShopOptionDto shopOptionInfo = shopOptionList.stream().filter(p -> p.getSkuseq().equals(shopOption.getSkuseq())).findAny().orElse(null);
	        				if (shopOptionInfo != null)
	        				{
	        					shopOptionInfo.setVendorItemId(venderItem.vendorItemId);
	        					shopOptionInfo.setSellerProductItemId(venderItem.sellerProductItemId);
	        					continue;
	        				}		        				
				        			        		
			        		// Placeholder names come from the item name. For "Red - L",
			        		// indexOf("-") is 4, so the name is "Red" and the spec becomes
			        		// "Red:L". The item name needs a hyphen at index 1 or later; otherwise
			        		// the end index is negative and substring throws.
			        		String name = venderItem.itemName.substring(0,venderItem.itemName.indexOf("-")-1);
					        String specdes = venderItem.itemName.replace(" - ",":") ;
					        
					        ShopOptionDto imsiname = shopOptionList.stream().filter(d ->  d.getName().equals(name) ).findAny().orElse(null);
					        ShopOptionDto imsispec = shopOptionList.stream().filter(d ->  d.getOptspecdes().equals(specdes) ).findAny().orElse(null);			        		
			        		
			        		shopOptionInfo = new ShopOptionDto();							
							shopOptionInfo.setAmt("0");
							shopOptionInfo.setCnt("0");
							shopOptionInfo.setLimit_price("0");
							// A "(품절)" suffix is added when an option with the same name, or the
							// same spec, already exists. The placeholder then differs from the
							// existing option.
							shopOptionInfo.setName(imsiname == null ? name : name.concat("(품절)")); 
							shopOptionInfo.setOptcompanycd("");
							shopOptionInfo.setOptspecdes(imsispec == null ? specdes : specdes.concat("(품절)"));
							shopOptionInfo.setSellerProductItemId(venderItem.sellerProductItemId);
							// The placeholder's skuseq is the current list size, for example "3"
							// when three options exist, or "1" for an empty list.
							shopOptionInfo.setSkuseq(shopOptionList == null ? "1" : (shopOptionList.size() == 0 ? "1" : String.valueOf(shopOptionList.size()))) ;
							shopOptionInfo.setVendorItemId(venderItem.vendorItemId);
							shopOptionList.add(shopOptionInfo);
							
			        	}
			        	else
			        	{
			        		// Vendor items that the original list does not know get the same
			        		// placeholder, without the suffix check.
			        		ShopOptionDto shopOptionIn = new ShopOptionDto();							
							shopOptionIn.setAmt("0");
							shopOptionIn.setCnt("0");
							shopOptionIn.setLimit_price("0");
							
							shopOptionIn.setName(venderItem.itemName.substring(0,venderItem.itemName.indexOf("-")-1));  
							shopOptionIn.setOptcompanycd("");
							shopOptionIn.setOptspecdes(venderItem.itemName.replace(" - ",":"));
							shopOptionIn.setSellerProductItemId(venderItem.sellerProductItemId);
							shopOptionIn.setSkuseq(shopOptionList == null ? "1" : (shopOptionList.size() == 0 ? "1" : String.valueOf(shopOptionList.size()))) ;
							shopOptionIn.setVendorItemId(venderItem.vendorItemId);
							shopOptionList.add(shopOptionIn);
			        	}	
			        }
				}
			 }          
	        					
	
			// selProdItemId and vendorItemId are still empty here unless the no-option branch
			// filled them. getItems uses them only when it builds the default option.
			String json = getApiJsonString( selProdItemId,vendorItemId,shopOptionList,shopProductDto,dtllist,shoppingMallDetailDto); 
			Thread.sleep(1000);
			
			// On success the returned message carries the product id from the reply data.
			Result result = postProductReg(json,shoppingMallDetailDto);
			return result.getMessage();				
		}
		catch (Exception e)
		{
			throw new Exception(e);
		}
	}	
	
	/**
	 * 쿠팡상품수정 - json string 생성
	 * 
	 * @param selProdItemId : 판매자 SKU아이디 
	 * @param vendorItemId : 벤더 아이템 아이디
	 * @param shopOptionDtos : 표준옵션DTO
	 * @param dto : 일반상품 DTO
	 * @param dtllist : 부가정보 DTO
	 * @param shoppingMallDetailDto	: 쇼핑몰 DTO
	 * @return
	 */
	private String getApiJsonString( String selProdItemId,String vendorItemId,List<ShopOptionDto> shopOptionDtos,ShopProductDto dto,ShopCoupangAdditionalDto dtllist,ShoppingMallDetailDto shoppingMallDetailDto) throws Exception 
	{
		// Fills a CupongProductReg step by step and serializes it. Each step that fails throws its
		// own fixed message, which names the section that broke but not the underlying cause.
		// requiredDoc is read after getItems, because getItems fills it through getCategoryMeta.
		CupongProductReg cupongProductReg = new CupongProductReg();
		String json ="";
		ObjectMapper mapper = new ObjectMapper();
		// NON_NULL drops null fields such as item ids left null. Primitive fields such as long
		// prices are always written, zero included.
		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
		
		// The listing's product number identifies the existing product that this request refers
		// to.
		cupongProductReg.sellerProductId = YDMAStringUtil.convertToLong(dto.getShopprodno()); //셀러 SKU
		
		//쿠팡상품명
		setProductName(dto,dtllist,cupongProductReg);		
		// 쿠팡카테고리
		try
		{		
			// An isCategory value of "1" uses the category from the additional settings
			// (shopcatno); any other value uses the product's own category id. A parse failure, or
			// a null flag, becomes the fixed category error.
			if (dtllist.getIsCategory().equals("1"))
			{
				cupongProductReg.displayCategoryCode = Long.parseLong(dtllist.getShopcatno());
			}
			else
			{
				long categ = YDMAStringUtil.convertToLong(dto.getShopCid());
				YDMAStringUtil.Print("카테고리 확인 1 : "+ categ);
				Thread.sleep(1000);
				cupongProductReg.displayCategoryCode = categ;
			}		
		}
		catch (Exception e)
		{
			throw new Exception("데이터입력실패 : 카테고리 등록시 오류가 발생하였습니다.");
		}
		// 판매기간 설정
		setSalePeriod(dto,dtllist,shoppingMallDetailDto,cupongProductReg);	
		
		// 브랜드
		try
		{
			String brand = "";
			// A brandyn of "N" takes the brand name from the additional settings. Otherwise the
			// product's brand name is used, or the maker when that brand name is empty.
			if (dtllist.getBrandyn().equals("N"))
			{
				brand = dtllist.getBrandnm();
			}			
			else
			{
				brand = new StringBuilder(String.valueOf(dto.getBrand_nm())).toString().isEmpty() ? dto.getMaker() : dto.getBrand_nm();   
			}
			cupongProductReg.brand = brand;	
		}
		catch (Exception e)
		{
			throw new Exception("브랜드 등록시 오류가 발생하였습니다.");
		}			
		//배송정책
		setExpress(dtllist,cupongProductReg,dto);			
		cupongProductReg.vendorUserId  = shoppingMallDetailDto.getShoppingid(); // 쇼핑몰 ID
		cupongProductReg.requested = true;
		
		List<CupongProductItem> items = getItems(selProdItemId,vendorItemId,shopOptionDtos,dto,dtllist,shoppingMallDetailDto);
		
		for ( CupongProductItem item : items)
		{
			cupongProductReg.items.add(item);
		}
		try
		{
			// Only documents marked MANDATORY are sent, compared without regard to case, and each
			// points to the detail page instead of an uploaded file. The list is the instance
			// field requiredDoc, which every getCategoryMeta call appends to; nothing in this
			// class clears it.
			for (requiredDoc d : requiredDoc)
			{
				if (d.getRequired().toUpperCase().equals("MANDATORY"))
				{
					cupongProductReg.requiredDocuments.add(new RequiredDocument(d.getTempnm(),"상세페이지 참조"));
				}
			}
				
		}
		catch (Exception e)
		{
			throw new Exception("데이터입력실패 : 기타인증서류 입력시 오류가 발생하였습니다.");
		}
	
		cupongProductReg.extraInfoMessage = ""; // 추가 안내 사항
		cupongProductReg.manufacture = dto.getMaker(); // 제조사
		// Field visibility ANY lets Jackson read the private fields of the nested request classes,
		// which have no getters. Their field names are therefore the JSON keys, and renaming a
		// field changes the request.
		mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
		json = mapper.writeValueAsString(cupongProductReg);
		return json;		
	}
	
	
	/**
	 * 쿠팡상품수정 - 배송정책 설정 deliverycharge
	 * 
	 * @param dtllist
	 * @param cupongProductReg
	 * @param dto
	 */
	private void setExpress(ShopCoupangAdditionalDto dtllist, CupongProductReg cupongProductReg,ShopProductDto dto) throws Exception
	{	
		// Copies delivery and return settings into the request and writes the resolved fees back
		// onto dto. getItems reads dto's delivery cost again when it adds the fee into a
		// free-shipping price. Every failure becomes the one fixed delivery error, for example a
		// null setting on which equals is called.
		try
		{	
			cupongProductReg.deliveryMethod = dtllist.getDeliverymethod();
			// When typeaddi is "Y" and the product's own delivery type is "2", the charge type is
			// forced to CHARGE_RECEIVED. Otherwise the configured type is used as it is.
			if (dtllist.getTypeaddi().equals("Y"))
			{
				if (dto.getDelv_type().equals("2"))
				{
					cupongProductReg.deliveryChargeType  = "CHARGE_RECEIVED"; 
				}	
				else
				{
					cupongProductReg.deliveryChargeType  = dtllist.getDeliverychargetype();  //배송비 유형, FREE : 무료배송, NOT_FREE : 유료배송, CHARGE_RECEIVED : 착불배송, CONDITIONAL_FREE : 조건부 무료배송
				}
			}			
			else
			{
				cupongProductReg.deliveryChargeType  = dtllist.getDeliverychargetype();
			}
			
			cupongProductReg.deliveryCompanyCode =  dtllist.getDeliverycompanycd();  // 택배사코드
			
			String deliveryFee = ""; // 배송비
			String returnDeliveryFee = ""; // 반품/교환배송비
			
			//배송비 9999 : 상품 개별 배송비 또는 공통설정 사용
			if (dtllist.getDeliverycharge().equals("9999"))			
			{									
				// A product delivery cost of "0" means no individual fee, so the system delivery
				// cost is used and stored back on dto. For example, delv_cost "0" with a system
				// cost of "3000" gives deliveryFee "3000".
				if (!dto.getDelv_cost().equals("0")) // 공통설정 사용안함
				{
					deliveryFee = dto.getDelv_cost(); // 직접설정 금액
				}
				else // 공통설정
				{
					ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
					deliveryFee = systemconf.getDeliverycost();
					dto.setDelv_cost(deliveryFee);
				}
				
			}
			else
			{
				// Any value other than 9999 is the fee itself and also overwrites dto's delivery
				// cost.
				deliveryFee = dtllist.getDeliverycharge(); // 직접설정 금액
				dto.setDelv_cost(deliveryFee);
			}

			if (dtllist.getReturncharge().equals("9999"))
			{
				if (!dto.getDelv_r_cost().equals("0")) // 공통설정 사용안함
				{
					returnDeliveryFee = dto.getDelv_r_cost(); // 직접설정 금액
				}
				else // 공통설정
				{
					// The return fee falls back to the same system deliverycost value as the
					// outbound fee.
					ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
					returnDeliveryFee = systemconf.getDeliverycost();
					dto.setDelv_r_cost(returnDeliveryFee);
				}
			}
			else
			{
				returnDeliveryFee = dtllist.getReturncharge(); // 직접설정 금액
				dto.setDelv_r_cost(returnDeliveryFee);
			}
			
			cupongProductReg.deliveryCharge  = YDMAStringUtil.convertToLong(deliveryFee);  // 기본 배송비.
			// Non-digit characters are removed before conversion, so "30,000원" becomes 30000.
			cupongProductReg.freeShipOverAmount   =  YDMAStringUtil.convertToLong(dtllist.getFreeshipovercharge().replaceAll("[^0-9]","")); // 무료배송 기준금액
			cupongProductReg.deliveryChargeOnReturn  = YDMAStringUtil.convertToLong(returnDeliveryFee);  // 반품/교환배송비
			cupongProductReg.remoteAreaDeliverable  = dtllist.getRemoteareadeliverable();  //도서산간 추가 배송비 설정
			cupongProductReg.unionDeliveryType  = dtllist.getUniondeliverytype().equals("Y") ? "UNION_DELIVERY" : "NOT_UNION_DELIVERY";  //합배송정보, UNION_DELIVERY : 합배송 가능, NOT_UNION_DELIVERY : 합배송 불가능
			
			cupongProductReg.returnCenterCode  = dtllist.getRetaddrcd();  //반품주소코드		
			cupongProductReg.returnChargeName  = dtllist.getRetaddrname(); //반품지 이름
			cupongProductReg.companyContactNumber  = dtllist.getRetaddrcel(); //연락처
			
			cupongProductReg.returnZipCode  = dtllist.getRetaddrzipcd();    //반품지 우편번호
			cupongProductReg.returnAddress  = dtllist.getRetaddr();    // 반품지 기본 주소
			cupongProductReg.returnAddressDetail = dtllist.getRetaddrdtl();    //반품지 상세주소
			cupongProductReg.returnCharge  = YDMAStringUtil.convertToLong(returnDeliveryFee);  // 반품배송비
			cupongProductReg.outboundShippingPlaceCode  = YDMAStringUtil.convertToLong(dtllist.getOutaddrplace());    // 출고지 번호
	
			// 상품정보노출위한 배송정책 설정
			String delvtype = dtllist.getDeliverychargetype().equals("CONDITIONAL_FREE") ? "조건부 무료배송" : (dtllist.getDeliverychargetype().equals("CHARGE_RECEIVED") ? "착불배송" 
			: (dtllist.getDeliverychargetype().equals("NOT_FREE") ? "유료배송" : "무료배송"));
			// The display string pairs the charge label with the configured charge: NOT_FREE with
			// charge "3000" gives "유료배송=3000". FREE and any unknown type map to 무료배송 with cost 0.
			long delvcost = delvtype.equals("무료배송") ? 0 : YDMAStringUtil.convertToLong(dtllist.getDeliverycharge());
			dto.setPack_code_str(delvtype.concat("=").concat(String.valueOf(delvcost)));
		}
		catch (Exception e)
		{
			throw new Exception("데이터입력실패 : 배송정책 , 출고/반품, AS입력시 오류가 발생하였습니다.");
		}
	}
	/**
	 * 쿠팡상품수정 - 판매기간 설정 salestartedat,saleendedat
	 * 
	 * @param dto
	 * @param dtllist
	 * @param shoppingMallDetailDto
	 * @param cupongProductReg
	 */
	private void setSalePeriod(ShopProductDto dto, ShopCoupangAdditionalDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto, CupongProductReg cupongProductReg) throws Exception
	{
		// Any failure in this block is replaced by the fixed sale-date error. A null end date ends
		// up as that error too, because equals is called on it.
		try
		{
			//판매기간 설정	
			cupongProductReg.vendorId  = shoppingMallDetailDto.getVendorId(); // 업체코드
			// Start is today at midnight, end is the configured last sale date at 23:59:59. The
			// request and the dto take 2099-12-31 when no end date is configured.
			cupongProductReg.saleStartedAt  = YDMATimeUtil.getCurrentDateScheduler() + "T00:00:00"; //판매 시작일시
			cupongProductReg.saleEndedAt  = (dtllist.getSaletodate().equals("") ? "2099-12-31" : dtllist.getSaletodate()) + "T23:59:59";   // 판매 종료일시
			
			dto.setSaleenddt(dtllist.getSaletodate().equals("") ? "2099-12-31" : dtllist.getSaletodate());
		}
		catch (Exception e)
		{
			throw new Exception("데이터입력실패 : 판매일 등록시 오류가 발생하였습니다.");
		}
	}
	/**
	 * 쿠팡상품수정 - 쿠팡상품명
	 * 
	 * @param dto
	 * @param dtllist
	 * @param cupongProductReg
	 */
	private void setProductName(ShopProductDto dto, ShopCoupangAdditionalDto dtllist, CupongProductReg cupongProductReg) throws Exception
	{
		
		// Builds the name from the product name and model name according to prodouttype, then adds
		// prefix, suffix, search keywords and word shuffling, in that order. Type "2" with name
		// "Shirt", model "A1", prefix "[New]" and suffix "Sale" gives "[New]Shirt (A1) Sale". The
		// prefix is joined without a space and the suffix with one. An unknown type falls back to
		// the product name.
		try
		{
			//쿠팡상품명
			String value = "";
			switch (dtllist.getProdouttype()) {
				case "0": // 상품명
					value = dto.getGoods_nm();
					break;
				case "1": // 모델명
					value = dto.getModel_nm();
					break;
				case "2": // 상품명+모델명
					value = dto.getGoods_nm().concat(" (").concat(dto.getModel_nm()).concat(")");
					break;					
				case "3": // 모델명+상품명
					value = dto.getModel_nm().concat(" (").concat(dto.getGoods_nm()).concat(")");
					break;					
				case "4": // 상품명 모델명
					value = dto.getGoods_nm().concat(" ").concat(dto.getModel_nm());
					break;						
				case "5": // 모델명 상품명
					value = dto.getModel_nm().concat(" ").concat(dto.getGoods_nm());
					break;						
				default:
					value = dto.getGoods_nm();
					break;
			}	
			
			if (!dtllist.getProdnmfirst().equals(""))
			{
				value = dtllist.getProdnmfirst().concat(value);
			}
			if (!dtllist.getProdnmend().equals(""))
			{
				value = value.concat(" ").concat(dtllist.getProdnmend());
			}
			if (dtllist.getProdnmafter().equals("Y")) // 상품명 뒤에 추가키워드
			{
				// Keywords from goods_search are merged after prefix and suffix are in place. The
				// shuffle step receives the whole assembled name.
				value = ShopCommon.setAddKeywordInProdName(value,dto.getGoods_search(),"L",99);
			}
			if (dtllist.getProdnmrand().equals("Y")) // 상품명 랜덤여부 설정
			{
				value = ShopCommon.setWordRandomGenerator(value);
			}
			numberGen(6,2);
			String sellerProductName;
			String displayProductName;
			
			// With prodnmlenyn "Y", both names are cut by YDMAStringUtil.setTextStrtok with a
			// limit of 190; otherwise the full text is sent. The same value fills the seller,
			// display and general names.
			if (dto.getProdnmlenyn().equals("Y")) // 상품명 길이
			{
				sellerProductName = YDMAStringUtil.setTextStrtok(value, 190); //판매자용 상품명
				displayProductName = YDMAStringUtil.setTextStrtok(value, 190); //노출용 상품명
			}					
			else
			{
				sellerProductName = value;
				displayProductName = value;
			}
			
			cupongProductReg.sellerProductName = sellerProductName;
			cupongProductReg.displayProductName = displayProductName;
			cupongProductReg.generalProductName = displayProductName;
		}
		catch (Exception e)
		{
			throw new Exception("데이터입력실패 : 상품명 수정시 오류가 발생하였습니다.");
		}
	}
	/**
	 * 쿠팡상품수정 - 아이템 정보 생성
	 * 
	 * @param selProdItemId
	 * @param vendorId
	 * @param shopOptionDtos
	 * @param dto
	 * @param dtllist
	 * @param shoppingMallDetailDto
	 * @return
	 * @throws Exception 
	 */
	private List<CupongProductItem> getItems(String selProdItemId,String vendorId, List<ShopOptionDto> shopOptionDtos, ShopProductDto dto,ShopCoupangAdditionalDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception
	{
		//원가는 베이스상품 원가(옵션가 제외)
		Long salePrice1 = YDMAStringUtil.convertToLong(dto.getGoods_cost());
		// Builds one request item per option and pushes the price and stock of existing vendor
		// items straight away with separate PUT calls. It also gathers category metadata, notices,
		// attributes, images and detail content. It changes dto along the way and returns the
		// items in option order. The base price adds the delivery fee to the goods cost only for
		// the FREE charge type with freedelivery "T": cost 10000 and fee 3000 give 13000.
		if (dtllist.getDeliverychargetype().equals("FREE"))
		{
			if (dtllist.getFreedelivery().equals("T"))
			{
				int deliveryFee	= 0;
				// An expprc of 9999 takes the fee from the product's delivery cost, or from the
				// system delivery cost when that is "0"; any other value is the fee itself.
				// Integer.parseInt throws on a non-numeric cost, and nothing here catches that.
				if (dtllist.getExpprc() == 9999)			
				{									
					if (!dto.getDelv_cost().equals("0")) // 공통설정 사용안함
					{
						deliveryFee = Integer.parseInt(dto.getDelv_cost()); // 직접설정 금액
					}
					else // 공통설정
					{
						ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
						deliveryFee = Integer.parseInt(systemconf.getDeliverycost());
					}					
				}	
				else
				{
					deliveryFee = dtllist.getExpprc(); // 직접설정 금액
				}
				salePrice1 = salePrice1 + deliveryFee;
			}
		}
		
		int limit_price1 = YDMAStringUtil.convertToInt(dto.getLimit_price());
		ResultMarketPrice resultMarketPrice1 = ShopProductSendDto.getMarketCalcate(dtllist,limit_price1,salePrice1);
		if (salePrice1 > YDMAStringUtil.convertToLong(resultMarketPrice1.getConsumer_if_sale_price()))
		{	resultMarketPrice1 = ShopProductSendDto.getMarketCalcate(dtllist,limit_price1,salePrice1);}
		// All three dto prices take the same discounted total. Each item computes its own price
		// below from its option amount.
		dto.setGoods_price	(resultMarketPrice1.getTotal_sale_discount());	// 공급가 ,할인가 - 원가반영 계산시스템 리턴
		dto.setMarket_price	(resultMarketPrice1.getTotal_sale_discount());	// 판매가
		dto.setGoods_consumer_price(resultMarketPrice1.getTotal_sale_discount());	// 정상가-취소선	
		
		List<CupongProductItem> items = new ArrayList<CupongProductItem>();
		CupongProductItem prodItem;
	
		String prop = dto.getProp1_cd();
		// prop1 code 039 is changed to 041 and 040 to 042 for the rest of this method. The
		// original value is kept in prop and restored after the loop, so an exception before that
		// point leaves dto with the changed code.
		if (dto.getProp1_cd().equals("039")) //코드변환
		{
			dto.setProp1_cd("041");
		}
		else if (dto.getProp1_cd().equals("040")) //코드변환
		{
			dto.setProp1_cd("042");
		}
		
		// setNotice receives dto and its attribute list before that list is read as the source of
		// notice values.
		ShopProductDao.get().setNotice(dto,dto.getShopProdAttrnmDtos());
		
		List<ShopProdAttrnmDto> shopProdAttrnmSrcDtos = dto.getShopProdAttrnmDtos();				    
	    List<ShopProdAttrnmDto> shopProdAttrnmDtos = new ArrayList<>();
	    
    	// Metadata comes from the configured category when isCategory is "1", otherwise from the
    	// product's category id. This is the same choice made for displayCategoryCode.
    	if (dtllist.getIsCategory().equals("1")) // 설정값
    	{
    		shopProdAttrnmDtos = getCategoryMeta(shoppingMallDetailDto,dtllist.getShopcatno(),shopProdAttrnmSrcDtos);
    	}
    	else
    	{
    		shopProdAttrnmDtos = getCategoryMeta(shoppingMallDetailDto,dto.getShopCid(),shopProdAttrnmSrcDtos);
    	}
    	// An empty result, which a non-200 metadata reply also produces, triggers a category
    	// prediction from the product name, brand and keywords. Only when the prediction succeeds
    	// is metadata fetched again for the predicted category. The predicted id is used here for
    	// attributes and notices only.
    	if (shopProdAttrnmDtos.size() == 0)
    	{
    		CateRecommend cateRecommend = new CateRecommend();
    		cateRecommend.productName	= dto.getGoods_nm();
    		cateRecommend.brand			= dto.getBrand_nm();
    		cateRecommend.productDescription = dto.getGoods_keyword();    
    		ObjectMapper mapper = new ObjectMapper();
    		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    		mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
    		String json = mapper.writeValueAsString(cateRecommend);		
    		
    		Result result = getCateRecommend(json,shoppingMallDetailDto);
    		if (result.getIsSucess() == 1)
    		{
    			shopProdAttrnmDtos = getCategoryMeta(shoppingMallDetailDto,result.productCode,shopProdAttrnmSrcDtos);
    		}
    	}
		
		// With no options, a single default option is appended, carrying the ids passed in, stock
		// 999 and no extra amount. The list passed in must therefore be mutable.
		if (shopOptionDtos.size() == 0) // 표준옵션셋 없을경우 본상품 옵션셋 생성
		{
			ShopOptionDto shopOptionDto = new ShopOptionDto();
			shopOptionDto.setSellerProductItemId(selProdItemId);
			shopOptionDto.setName("본상품 선택");
			shopOptionDto.setOptspecdes("본상품");
			shopOptionDto.setOptcompanycd("코드없음");
			shopOptionDto.setCnt("999");
			shopOptionDto.setAmt("0");
			shopOptionDto.setLimit_price("0");
			shopOptionDto.setVendorItemId(vendorId);
			shopOptionDtos.add(shopOptionDto);
		}					
		for (ShopOptionDto optionDto : shopOptionDtos)
		{
			prodItem = new CupongProductItem();		
			long sellerProductItemId  = YDMAStringUtil.convertToLong(optionDto.getSellerProductItemId());
			long vendorItemId  = YDMAStringUtil.convertToLong(optionDto.getVendorItemId());
			// An id that converts to 0 is sent as null and is then left out under NON_NULL.
			prodItem.sellerProductItemId  = sellerProductItemId != 0 ?  sellerProductItemId : null; // 판매자 상품옵션 번호
			prodItem.vendorItemId   = vendorItemId != 0 ? vendorItemId : null; // 벤더 아이템 번호
			
			try
			{
				String price_cost = dto.getGoods_cost(); 
				// Same delivery-fee rule as the base price, recomputed for each option.
				if (dtllist.getDeliverychargetype().equals("FREE"))
				{
					//원가는 베이스상품 원가(옵션가 제외) 무료배송 + 배송비합산 
					if (dtllist.getFreedelivery().equals("T"))
					{
						int deliveryFee	= 0;
						if (dtllist.getExpprc() == 9999)			
						{									
							if (!dto.getDelv_cost().equals("0")) // 공통설정 사용안함
							{
								deliveryFee = Integer.parseInt(dto.getDelv_cost()); // 직접설정 금액
							}
							else // 공통설정
							{
								ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
								deliveryFee = Integer.parseInt(systemconf.getDeliverycost());
							}
							
						}	
						else
						{
							deliveryFee = dtllist.getExpprc(); // 직접설정 금액
						}
						price_cost  =  String.valueOf(YDMAStringUtil.convertToLong(price_cost) + deliveryFee);
					}
				}
				
				// The option price is the base cost, fee included, plus the option's extra amount.
				// For example, 13000 plus 2000 gives 15000 before the market calculation.
				Long salePrice = YDMAStringUtil.convertToLong(price_cost)  + YDMAStringUtil.convertToLong(optionDto.getAmt()); //세일전 원가	
				int limit_price = YDMAStringUtil.convertToInt(optionDto.getLimit_price());	
				ResultMarketPrice resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist,limit_price,salePrice);										 	

				if (salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())
				|| salePrice> YDMAStringUtil.convertToLong(resultMarketPrice.getTotal_sale_discount()))
				{resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist,limit_price,salePrice);}										
				Long originalPrice  = YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price());	 // 정상가=취소선앞
				Long price  =  YDMAStringUtil.convertToLong(resultMarketPrice.getTotal_sale_discount());	 // 판매가 
					
				prodItem.originalPrice = YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price());   // 정상가=취소선앞
				prodItem.salePrice = YDMAStringUtil.convertToLong(resultMarketPrice.getTotal_sale_discount());  //판매가 (할인가)		
				
				// Existing vendor items get the sale price and then the original price through
				// separate calls, a second apart. A failure in either call is rethrown as the
				// price error with the cause appended.
				if (vendorItemId != 0 )
				{	
					setProductChangeAllVend("Price",vendorItemId,price,shoppingMallDetailDto);  // 판매가 변경 api			
					Thread.sleep(1000);				
					setProductChangeAllVend("OrgPrice",vendorItemId, originalPrice,shoppingMallDetailDto);  // 정상가 변경 api			
					Thread.sleep(1000);
				}
			}
			catch (Exception e)
			{
				throw new Exception("데이터입력실패 : 판매가 입력시 오류가 발생하였습니다."+e);
			}			

			// 판매자 상품옵션명
			List<String> OptionNames = Arrays.asList(optionDto.getOptspecdes().split(":"));
			// The item name comes from the option spec. "Red:L" gives "Red - L", "Red" gives "Red
			// - 본상품 선택", and three or more parts give "본상품".
			if (OptionNames.size() == 1)
			{
				prodItem.itemName = OptionNames.get(0) + " - 본상품 선택";
			}
			else if (OptionNames.size() == 2)
			{
				prodItem.itemName = OptionNames.get(0) + " - " + OptionNames.get(1);
			}
			else
			{
				prodItem.itemName = "본상품";
			}
			
			// 재고 관리
			Long maxBuyCount =YDMAStringUtil.convertToLong(optionDto.getCnt()); // 재고 관리.
			prodItem.maximumBuyCount = YDMAStringUtil.convertToLong(optionDto.getCnt()); // 재고 관리.
			
			// The stock call is outside any try, so a failure there leaves getItems with the
			// server's message rather than a fixed one.
			Thread.sleep(1000);		
			if (vendorItemId != 0 )
			{
				setProductChangeAllVend("Qty",vendorItemId,maxBuyCount,shoppingMallDetailDto);   // 재고 변경 api									
			}
			try
			{
				prodItem.maximumBuyForPerson = YDMAStringUtil.convertToLong(dtllist.getMaximumbuyperson()) ; //최대 구매 수량
				prodItem.outboundShippingTimeDay = YDMAStringUtil.convertToLong(dtllist.getOutboundshoptimeday()); //출고 소요일
				// A purchase period of "0" is sent as 1.
				prodItem.maximumBuyForPersonPeriod = YDMAStringUtil.convertToLong(dtllist.getMaximumbuypersonperiod().equals("0") ? "1" : dtllist.getMaximumbuypersonperiod());  
			}
			catch (Exception e)
			{
				throw new Exception("데이터입력실패 : 최대구매제한, 출고여부, 구매제한 입력시 오류가 발생하였습니다.");
			}			
			prodItem.unitCount = 1L; //"묶음 구매 가능 개수"
			// When typeaddi is "Y", the adult flag comes from the product: "0" means EVERYONE, and
			// anything else means ADULT_ONLY. Otherwise the configured value is used.
			prodItem.adultOnly = dtllist.getTypeaddi().equals("Y") ? (dto.getAdult().equals("0") ? "EVERYONE" : "ADULT_ONLY") : dtllist.getAdultonly(); // ADULT_ONLY : 19세 이상 성인 제품, EVERYONE : 전체 사용가
			prodItem.offerCondition   =  dtllist.getUsedyn().equals("N") ? "NEW" : dtllist.getUsedstatus();  //상품 상태, NEW : 새상품
			prodItem.offerDescription = dtllist.getUsedyn().equals("N") ? "" : dtllist.getUseddetail();  //중고상품 설명
			
			// The tax mapping depends on the login type. Type 2 treats tax_yn "0" as taxable and
			// everything else as free; other types treat only "4" as free.
			if (YDMASessonUtil.getLoginType() == 2)
			{	prodItem.taxType = dto.getTax_yn().equals("0")? "TAX" : "FREE";}  //과세 여부 TAX : 과세, FREE : 면세
			else
			{	prodItem.taxType = dto.getTax_yn().equals("4")? "FREE" : "TAX";}  //과세 여부 TAX : 과세, FREE : 면세

			prodItem.parallelImported   =  dtllist.getParallelimport();  //병행 수입 여부
			prodItem.overseasPurchased   =  dtllist.getOverseaspurchased(); //해외구매대행 여부
			// Boolean.parseBoolean gives true only for the text true, in any letter case.
			prodItem.pccNeeded   =  Boolean.parseBoolean(dtllist.getPccneeded()); // 개인 통관 고유부호 필수 여부

			prodItem.externalVendorSku = dto.getCompayny_goods_cd(); // 외부 벤더 관리번호(SKU)
			prodItem.barcode   =  ""; // 상품바코드
			prodItem.emptyBarcode   =  dtllist.getBarcodeyn().equals("N"); //바코드없음
			// For an item without a barcode, the reason sent is the barcode field when it is
			// non-empty, otherwise the configured reason.
			if (dtllist.getBarcodeyn().equals("N"))
			{
				prodItem.emptyBarcodeReason = dtllist.getBarcode().equals("") ? dtllist.getBarcodereason() : dtllist.getBarcode();  //바코드 미존재 사유
			}
			prodItem.modelNo   =  dto.getModel_no()== null?"":dto.getModel_no(); //모델번호
			
			//인증정보 - 인증대상 아님
			prodItem.certifications.add(new Certification("NOT_REQUIRED","")); 
				
			List<String> list = new ArrayList<>(); // 넣을 키워드
			List<String> removetag = new ArrayList<>(); // 삭제 키워드
			List<String> search = new ArrayList<String>();
			// With keyword exclusion on, the comma-split search words and the exclusions go to
			// IProduct.checkSearch, and its result becomes the tags. Otherwise every
			// comma-separated part becomes a tag as it is.
			if (dto.getExcepkeywdyn().equals("Y")) // 제외 키워드 적용
			{
				removetag.addAll(Arrays.asList(dto.getExcepkeywd().split(",")));
				list.addAll(Arrays.asList(dto.getGoods_search().split(",")));
				search = IProduct.checkSearch(list,removetag,search);
			}
			else
			{
				search.addAll(Arrays.asList(dto.getGoods_search().split(",")));
			}						 
			for (String site : search)
			{
				prodItem.searchTags.add(site);
			}
				
			List<String> strImages = new ArrayList<String>();
			try
			{
				// The image list comes from editProductImage with the size, position, angle, scale
				// and mirror settings. Paths not starting with http are uploaded and replaced by
				// the returned URL. At most ten images, indexes 0 to 9, are attached: the first as
				// REPRESENTATION and the rest as DETAIL.
				strImages = editProductImage(dto,dtllist.getChangesize(),dtllist.getChangeSizeX(),dtllist.getChangeSizeY(),dtllist.getChangeSizeW(),dtllist.getChangeSizeH(),dtllist.getAngle(),dtllist.getScalePercent(),"","",dtllist.getMirrorImgYN(),"","");// 이미지 수정본 있다면 가지고 온다
		    	    
				for (int i=0; i < strImages.size() ; i++)
				{												
					String img = strImages.get(i);
					String uploadedImageUrl = img;
		
					// 로컬 이미지 파일을 서버에 업로드하고 해당 이미지에 대한 URL을 받아옵니다.
					if (!(img.startsWith("http") || img.startsWith("https")))
					{
				        Path sourceDirectory = Paths.get(img); 	
				        String localFilePath = sourceDirectory.toString();
				        String fileName = sourceDirectory.getFileName().toString();
		
			            uploadedImageUrl = ShopCommon.uploadImageToServer(localFilePath,fileName);
					}
		
                    if (i > 9)
                    {break;}     
            	    
            	    if (i == 0) //첫번째 이미지 REPRESENTATION
            	    {	prodItem.images.add(new Image(i,"REPRESENTATION",uploadedImageUrl,"")); }       
                    else //두번째 이미지부터 DETAIL
                    {prodItem.images.add(new Image(i,"DETAIL",uploadedImageUrl,""));  }	       
		     	}					
			}
			catch (Exception e)
			{
				throw new Exception("데이터입력실패 : 이미지 등록시 오류가 발생하였습니다.");
			}
			
			// Metadata entries marked "option" are required attributes; all other entries are
			// notice rows.
			List<ShopProdAttrnmDto> noticeDto = shopProdAttrnmDtos.stream().filter(d -> !d.getAttrcd().equals("option")).collect(Collectors.toList());	
			List<ShopProdAttrnmDto> OptionDto = shopProdAttrnmDtos.stream().filter(d -> d.getAttrcd().equals("option")).collect(Collectors.toList());	
			// With batchyn "Y", every notice gets the fixed text 상세정보 별도표기, prefixed by the detail
			// name when attrcdtitleyn is "Y". Otherwise the real value is used: sent alone when
			// attrcdtitleyn is "Y", and prefixed with the detail name when it is not.
			try
			{
				// 고시정보
				if (dtllist.getBatchyn().equals("Y"))
				{
					for ( int i=0; i < noticeDto.size(); i++)
					{
						if (dtllist.getAttrcdtitleyn().equals("Y"))
						{
							prodItem.notices.add(new Notices(noticeDto.get(i).getAttrnm(),noticeDto.get(i).getIntercode(),noticeDto.get(i).getIntercode()+" : 상세정보 별도표기"));
						}
						else
						{
							prodItem.notices.add(new Notices(noticeDto.get(i).getAttrnm(),noticeDto.get(i).getIntercode(),"상세정보 별도표기"));
						}
					}								
				}
				else
				{
					for ( int i=0; i < noticeDto.size(); i++)
					{
						if (dtllist.getAttrcdtitleyn().equals("Y"))
						{
							prodItem.notices.add(new Notices(noticeDto.get(i).getAttrnm(),noticeDto.get(i).getIntercode(),noticeDto.get(i).getAttrvl()));
						}
						else
						{
							prodItem.notices.add(new Notices(noticeDto.get(i).getAttrnm(),noticeDto.get(i).getIntercode(),noticeDto.get(i).getIntercode()+" : "+noticeDto.get(i).getAttrvl()));
						}
					}					
				}
			}
			catch (Exception e)
			{
				throw new Exception("데이터입력실패 : 고시정보 입력시 오류가 발생하였습니다.");
			}
			
			try
			{
				// For each stored attribute name, only the first two get values from the option
				// spec. With names 색상 and 사이즈 and spec "Red:L", the item gets 색상=Red and 사이즈=L.
				// With a single name the whole spec is used, and a missing second part becomes 본상품
				// 선택.
				Thread.sleep(2000);
				//속성 - 동적 가변값
				for (int idx=0;idx < optName.size(); idx ++)
				{
					String typeValue = new StringBuilder(String.valueOf(optionDto.getOptspecdes())).toString();
					List<String> typeValueList = Arrays.asList(typeValue.split(":"));
					
					switch (idx)
					{
						case 0:
							String attributeValueName	= optName.size() == 1 ? typeValue : (typeValueList!= null && typeValueList.size() > 0 ? typeValueList.get(0) : "본상품 선택") ;
							prodItem.attributes.add(new Attributes(optName.get(idx), attributeValueName));
							break;
						case 1:
							attributeValueName = OptionNames!= null && OptionNames.size() > 1 ?OptionNames.get(1)  : "본상품 선택" ;
							prodItem.attributes.add(new Attributes(optName.get(idx), attributeValueName));							
							break;
					}				
				}	
			}
			catch (Exception e)
			{
				throw new Exception("데이터입력실패 : 옵션 입력시 오류가 발생하였습니다.");
			}		
								
			//상품 상세 설명
			Contents content = new Contents("TEXT");
			// A single Contents object holds all remark blocks. It is added to the item when i is
			// 0, and later blocks still reach it because the same object is shared. With no
			// remarks, the item gets no contents.
			List<String> remark = getGoodsRemarks(dto);
			
			String addDetailPlus = "";
			try
			{
				// addDetailPlus joins the keyword, product code and product name blocks, each
				// wrapped in its left and right text when enabled. It is placed in front of every
				// remark block.
				if (dtllist.getDetailkeywordb().equals("Y")) // L+A+R
				{
					addDetailPlus = dtllist.getDetailKeywordL() + dto.getGoods_search().replace(","," ") + dtllist.getDetailKeywordR();
				}
				if (dtllist.getDetailproductcodeb().equals("Y"))
				{
					addDetailPlus = addDetailPlus + dtllist.getDetailProductCodeL() + dto.getCompayny_goods_cd()+ dtllist.getDetailProductCodeR();
				}
				if (dtllist.getDetailproductnameb().equals("Y"))
				{
					addDetailPlus = addDetailPlus + dtllist.getDetailProdcutNameL() + dto.getGoods_nm() + dtllist.getDetailProdcutNameR();
				}					
				
				for ( int i=0; i < remark.size(); i++)
				{			
					String detail = "";				
					remark.set(i,dtllist.getProdnmdtltop().concat(remark.get(i))); // 상세내용 상단
					// The bottom text is appended only to the remark whose index equals
					// prodremarktype, so "1" puts it on the second remark. A non-numeric value
					// throws and becomes the detail error.
					if ( i == Integer.parseInt(dtllist.getProdremarktype())) // 설정된곳까지
					{
						detail = remark.get(i).concat(dtllist.getProdnmdtlbottom()); // 상세 내용 하단
					}
					else
					{
						detail = remark.get(i);
					}			
					if (dtllist.getRemarktop().equals("Y"))
					{
						detail = "<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>상품명 : "+dto.getGoods_nm()+"</h2>" + detail;	
					}			
	
					detail = "<html>" + "<div></div>" + "<div>" + detail + "<div></html>";
					content.contentDetails.add(new ContentDetail(addDetailPlus+detail,"TEXT"));			
					if (i == 0)
					{
						prodItem.contents.add(content);
					}
				}				
			}
			catch (Exception e)
			{
				throw new Exception("데이터입력실패 : 상품상세 입력시 오류가 발생하였습니다.");
			}	

			items.add(prodItem);
		}	
		dto.setProp1_cd(prop);	
		
		return items;		
	}
	
	/**
	 * 비고리스트
	 * @param dto
	 * @return
	 */
	public List<String> getGoodsRemarks(ShopProductDto dto) {
		// Returns the four remark fields in order, leaving out null and empty ones. Index i in
		// getItems is therefore the position among the non-empty remarks only.
		final List<String> ret = Arrays.asList(dto.getGoods_remarks(), dto.getGoods_remarks2(),
				dto.getGoods_remarks3(), dto.getGoods_remarks4());
		return ret.stream().filter(p -> p != null && !p.isEmpty()).collect(Collectors.toList());
	}
	// 특성값 리스트
	public List<String> getProducCharnm(ShopProductDto dto) {
		// Same filtering as getGoodsRemarks, applied to the two characteristic names.
		final List<String> ret = Arrays.asList(dto.getChar_1_nm(),dto.getChar_2_nm());
		return ret.stream().filter(p -> p != null && !p.isEmpty()).collect(Collectors.toList());
	}	
	
	/**
	 * Outcome of one request. isSucess is 1 on success and -1 on failure, alongside a message.
	 * productCode holds the product id for postProductReg and the predicted category id for
	 * getCateRecommend.
	 */
	private final class Result
	{
		private int isSucess;
		private String message;
		private String productCode;
		
		public int getIsSucess() {
			return isSucess;
		}
		public void setIsSucess(int isSucess) {
			this.isSucess = isSucess;
		}
		public String getMessage() {
			return message;
		}
		public Result(int isSucess, String message, String productCode)
		{
			this.isSucess = isSucess;
			this.message = message;
			this.productCode = productCode;
		}
		public Result(int isSucess, String message)
		{
			this.isSucess = isSucess;
			this.message = message;
		}
		public void setMessage(String message) {
			this.message = message;
		}
		public String getProductCode() {
			return productCode;
		}
		public void setProductCode(String productCode) {
			this.productCode = productCode;
		}
	}
	
	/**
	 * 쿠팡상품수정 - 상품 수정 요청 (PUT)
	 * @param json
	 * @param shoppingMallDetailDto
	 * @return
	 * @throws Exception
	 */
	private Result postProductReg(String json,ShoppingMallDetailDto shoppingMallDetailDto) throws Exception 
	{
		// Sends the complete listing JSON with a signed PUT to the seller-products path.
		// String.format finds no placeholder here, so the vendor id leaves the path unchanged. On
		// success the data field becomes the productCode and is quoted in the message. Any failure
		// is rethrown as a new Exception with only the message.
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		try 
		{
			YDMAStringUtil.Print(json);
			String URL = "/v2/providers/seller_api/apis/api/v1/marketplace/seller-products";
			String acessKey = shoppingMallDetailDto.getAuthkey1();
			String secretKey = shoppingMallDetailDto.getAuthkey2();
			String vendorid = shoppingMallDetailDto.getVendorId();
			URL = String.format(URL, vendorid);
			URIBuilder uriBuilder = new URIBuilder().setPath(URL);
			String authorization = Hmac.generate("PUT", uriBuilder.build().toString(),
					secretKey, acessKey);
			
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
			
			// The body is encoded as UTF-8, and the Content-Type header declares the same charset.
			StringEntity params =new StringEntity(json,"UTF-8");
			client = HttpClients.createDefault();
			HttpPut requestPatch = new HttpPut(uriBuilder.build().toString());
			requestPatch.addHeader("Authorization", authorization);
			requestPatch.addHeader("Content-Type", "application/json;charset=UTF-8");
			requestPatch.setEntity(params);
			response = client.execute(requestPatch);
			int status = response.getStatusLine().getStatusCode();
			String reasonPhrase = response.getStatusLine().getReasonPhrase();
			
			// 응답코드와 관계없이 본문의 code 값으로 성공여부 판단
			InputStream is = response.getEntity().getContent();
			BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
			JsonParser parser = new JsonParser();
			
			JsonObject resObject = (JsonObject) parser.parse(br);
			YDMAStringUtil.Print(resObject);
			String result = jsonElementNullStr(resObject.get("code"));
			String result_message = jsonElementNullStr(resObject.get("message"));
			
			if (!result.equals("SUCCESS"))
			{
				throw new Exception(result_message);
			}
			String productid = jsonElementNullStr(resObject.get("data"));
			return new Result(1,"상품등록이 정상적으로 진행 되었습니다. 상품번호 : " + productid,productid);
		} 
		catch (Exception e) 
		{
			throw new Exception(e.getMessage());
		} 
		finally 
		{
			if (response != null) 
			{
				try 
				{
					response.close();
				} 
				catch (IOException e) 
				{
					throw e;
				}
			}
			if (client != null) 
			{
				try 
				{
					client.close();
				} 
				catch (IOException e) 
				{
					throw e;
				}
			}
		}
	}
	
	/**
	 * Receives every attribute from each getCategoryMeta call, required or not.
	 */
	List<ShopProdAttrnmDto> retAttrData = new ArrayList<ShopProdAttrnmDto>();
	/**
	 * Required-document entries appended by getCategoryMeta and read by getApiJsonString when it
	 * builds the request; nothing in this class clears it.
	 */
	List<requiredDoc> requiredDoc = new ArrayList<requiredDoc>();
		
	/**
	 * One vendor item of the listing, as read by getvendorItemId. Fields start as "", so the
	 * equals checks in setProductChangeAll also work on a blank instance from orElse(new
	 * VenderItem()).
	 */
	public final class VenderItem
	{
		private String vendorItemId = "";
		private String sellerProductItemId = "";
		private String itemName = "";

	}
	
	/**
	 * Holds one return center's data as strings, fees per box size, a usable flag and a list of
	 * PlaceAddresses.
	 */
	private static final class ReturnShippingCenter
	{		
		private String vendorId; //판매자 ID
		private String returnCenterCode; //반품지 센터코드
		private String shippingPlaceName; //회수 센터 이름
		private String deliverCode; //센터택배사 코드
		private String deliverName; //택배사 명
		private String goodsflowStatus; //회수 연동 상태
		private String errorMessage; //센터 연동 불가사유
		private String createdAt; //센터 등록 일자
		
		private String vendorCreditFee05kg; // 업체 신용 수수료 - 0.5box 
		private String vendorCreditFee10kg; // 업체 신용 수수료 - 1.0box 
		private String vendorCreditFee20kg; // 업체 신용 수수료 - 2.0box 
		
		private String vendorCashFee05kg; // 업체 현금 수수료 - 0.5box  
		private String vendorCashFee10kg; // 업체 현금 수수료 - 1.0box  
		private String vendorCashFee20kg; // 업체 현금 수수료 - 2.0box  
		
		private String consumerCashFee05kg; // 소비자 현금 수수료 - 0.5box  
		private String consumerCashFee10kg; // 소비자 현금 수수료 - 1.0box  
		private String consumerCashFee20kg; // 소비자 현금 수수료 - 2.0box  
		
		private String returnFee05kg; // 반품 수수료 - 0.5box  
		private String returnFee10kg; // 반품 수수료 - 1.0box  
		private String returnFee20kg; // 반품 수수료 - 2.0box  
		
		private boolean usable; //현재 센터 사용 가능 여부
		
		public String getVendorId() {
			return vendorId;
		}
		public void setVendorId(String vendorId) {
			this.vendorId = vendorId;
		}
		public String getReturnCenterCode() {
			return returnCenterCode;
		}
		public void setReturnCenterCode(String returnCenterCode) {
			this.returnCenterCode = returnCenterCode;
		}
		public String getShippingPlaceName() {
			return shippingPlaceName;
		}
		public void setShippingPlaceName(String shippingPlaceName) {
			this.shippingPlaceName = shippingPlaceName;
		}
		public String getDeliverCode() {
			return deliverCode;
		}
		public void setDeliverCode(String deliverCode) {
			this.deliverCode = deliverCode;
		}
		public String getDeliverName() {
			return deliverName;
		}
		public void setDeliverName(String deliverName) {
			this.deliverName = deliverName;
		}
		public String getGoodsflowStatus() {
			return goodsflowStatus;
		}
		public void setGoodsflowStatus(String goodsflowStatus) {
			this.goodsflowStatus = goodsflowStatus;
		}
		public String getErrorMessage() {
			return errorMessage;
		}
		public void setErrorMessage(String errorMessage) {
			this.errorMessage = errorMessage;
		}
		public String getCreatedAt() {
			return createdAt;
		}
		public void setCreatedAt(String createdAt) {
			this.createdAt = createdAt;
		}
		public String getVendorCreditFee05kg() {
			return vendorCreditFee05kg;
		}
		public void setVendorCreditFee05kg(String vendorCreditFee05kg) {
			this.vendorCreditFee05kg = vendorCreditFee05kg;
		}
		public String getVendorCreditFee10kg() {
			return vendorCreditFee10kg;
		}
		public void setVendorCreditFee10kg(String vendorCreditFee10kg) {
			this.vendorCreditFee10kg = vendorCreditFee10kg;
		}
		public String getVendorCreditFee20kg() {
			return vendorCreditFee20kg;
		}
		public void setVendorCreditFee20kg(String vendorCreditFee20kg) {
			this.vendorCreditFee20kg = vendorCreditFee20kg;
		}
		public String getVendorCashFee05kg() {
			return vendorCashFee05kg;
		}
		public void setVendorCashFee05kg(String vendorCashFee05kg) {
			this.vendorCashFee05kg = vendorCashFee05kg;
		}
		public String getVendorCashFee10kg() {
			return vendorCashFee10kg;
		}
		public void setVendorCashFee10kg(String vendorCashFee10kg) {
			this.vendorCashFee10kg = vendorCashFee10kg;
		}
		public String getVendorCashFee20kg() {
			return vendorCashFee20kg;
		}
		public void setVendorCashFee20kg(String vendorCashFee20kg) {
			this.vendorCashFee20kg = vendorCashFee20kg;
		}
		public String getConsumerCashFee05kg() {
			return consumerCashFee05kg;
		}
		public void setConsumerCashFee05kg(String consumerCashFee05kg) {
			this.consumerCashFee05kg = consumerCashFee05kg;
		}
		public String getConsumerCashFee10kg() {
			return consumerCashFee10kg;
		}
		public void setConsumerCashFee10kg(String consumerCashFee10kg) {
			this.consumerCashFee10kg = consumerCashFee10kg;
		}
		public String getConsumerCashFee20kg() {
			return consumerCashFee20kg;
		}
		public void setConsumerCashFee20kg(String consumerCashFee20kg) {
			this.consumerCashFee20kg = consumerCashFee20kg;
		}
		public String getReturnFee05kg() {
			return returnFee05kg;
		}
		public void setReturnFee05kg(String returnFee05kg) {
			this.returnFee05kg = returnFee05kg;
		}
		public String getReturnFee10kg() {
			return returnFee10kg;
		}
		public void setReturnFee10kg(String returnFee10kg) {
			this.returnFee10kg = returnFee10kg;
		}
		public String getReturnFee20kg() {
			return returnFee20kg;
		}
		public void setReturnFee20kg(String returnFee20kg) {
			this.returnFee20kg = returnFee20kg;
		}
		public boolean isUsable() {
			return usable;
		}
		public void setUsable(boolean usable) {
			this.usable = usable;
		}
		public List<PlaceAddresses> getPlaceAddress() {
			return placeAddress;
		}
		public void setPlaceAddress(List<PlaceAddresses> placeAddress) {
			this.placeAddress = placeAddress;
		}
		class PlaceAddresses
		{
			private String addressType; //주소 유형
			private String countryCode; //반품지 국가 코드
			private String companyContactNumber; //업체 연락처번호
			private String phoneNumber2; //추가 연락처
			private String returnZipCode; //우편번호
			private String returnAddress; //반품지 주소
			private String returnAddressDetail; //상세 주소

			public String getAddressType() {
				return addressType;
			}
			public void setAddressType(String addressType) {
				this.addressType = addressType;
			}
			public String getCountryCode() {
				return countryCode;
			}
			public void setCountryCode(String countryCode) {
				this.countryCode = countryCode;
			}
			public String getCompanyContactNumber() {
				return companyContactNumber;
			}
			public void setCompanyContactNumber(String companyContactNumber) {
				this.companyContactNumber = companyContactNumber;
			}
			public String getPhoneNumber2() {
				return phoneNumber2;
			}
			public void setPhoneNumber2(String phoneNumber2) {
				this.phoneNumber2 = phoneNumber2;
			}
			public String getReturnZipCode() {
				return returnZipCode;
			}
			public void setReturnZipCode(String returnZipCode) {
				this.returnZipCode = returnZipCode;
			}
			public String getReturnAddress() {
				return returnAddress;
			}
			public void setReturnAddress(String returnAddress) {
				this.returnAddress = returnAddress;
			}
			public String getReturnAddressDetail() {
				return returnAddressDetail;
			}
			public void setReturnAddressDetail(String returnAddressDetail) {
				this.returnAddressDetail = returnAddressDetail;
			}

		}
		List<PlaceAddresses> placeAddress	= new ArrayList<PlaceAddresses>();		
	}
	
	
	/**
	 * Template name and required flag of one document from category metadata; only entries whose
	 * flag is MANDATORY are sent.
	 */
	private static class requiredDoc
	{		
		private String tempnm;
		private String required;
		public String getTempnm() {
			return tempnm;
		}
		public void setTempnm(String tempnm) {
			this.tempnm = tempnm;
		}
		public String getRequired() {
			return required;
		}
		public void setRequired(String required) {
			this.required = required;
		}
	}
	
	/**
	 * Request entry for one required document; its field names are the JSON keys.
	 */
	private static class RequiredDocument 
	{			
		private String templateName;  // 템플릿 이름
		private String vendorDocumentPath;
		public RequiredDocument(String templateName,String vendorDocumentPath)
		{
			this.templateName = templateName;
			this.vendorDocumentPath = vendorDocumentPath;
		}		
	}	
	
	private static class ContentDetail 
	{		
		private String content;  // 컨텐츠 값
		private String detailType;				
		public ContentDetail(String content,String detailType)
		{
			this.content = content;
			this.detailType = detailType;			
		}			
	}		
	
	/**
	 * A contents type plus a list of ContentDetail blocks, created empty so getItems can append to
	 * it.
	 */
	private static class Contents 
	{		
		private String contentsType;  //구매자에게 노출되는 상품정보 구분
		private List<ContentDetail> contentDetails;		
		public  Contents(String contentsType)
		{
			this.contentsType = contentsType;
			this.contentDetails = new ArrayList<ContentDetail>();
		}	
	}	
	

	/**
	 * editable is always set to true by the only constructor.
	 */
	private static class Attributes 
	{
		private String attributeTypeName;  //속성명
		private String attributeValueName; //속성값
		private boolean editable;
		
		public Attributes(String attributeTypeName,String attributeValueName)
		{
			this.attributeTypeName = attributeTypeName;
			this.attributeValueName = attributeValueName;			
			this.editable = true;
		}
	}
	
	private static class Notices 
	{
		private String noticeCategoryName;  //고시 카테고리명
		private String noticeCategoryDetailName; //고시 항목명
		private String content;			
		
		public Notices(String noticeCategoryName,String noticeCategoryDetailName,String content)
		{
			this.noticeCategoryName = noticeCategoryName;
			this.noticeCategoryDetailName = noticeCategoryDetailName;
			this.content = content;
		}
	}	

	/**
	 * imageOrder is the loop index in getItems, so images are numbered from 0.
	 */
	private static class Image 
	{			
		private long imageOrder; // 노출 이미지 순서
		private String imageType; // 노출 이미지 구분
		private String cdnPath; // 이미지 URL주소
		private String vendorPath; //벤더 이미지 경로
		
		public Image(long imageOrder,String imageType,String cdnPath,String vendorPath)
		{
			this.imageOrder = imageOrder;
			this.imageType = imageType;
			this.cdnPath = cdnPath;
			this.vendorPath = vendorPath;
		}
	}
	
	
	private static class Certification 
	{
		private String certificationType;
		private String certificationCode;		
		
		public Certification(String certificationType,String certificationCode)
		{
			this.certificationType = certificationType;
			this.certificationCode = certificationCode;
		}
	}

	
    /**
     * One item of the request, serialized from its fields. Boxed Long ids may be null and are then
     * left out, while primitive longs are always sent. The lists start empty so that getItems can
     * append to them; extraProperties is not filled anywhere in this class.
     */
    private static final class CupongProductItem 
    {
    	private Long sellerProductItemId;
    	private Long vendorItemId;							
    	private String itemName;
    	
    	private long originalPrice;
    	private long salePrice; //판매가격

    	private long maximumBuyCount; // 최대 구매 가능 수량
    	private long maximumBuyForPerson ; // 1인 최대 구매 가능 수량
    	private long maximumBuyForPersonPeriod; // 구매 가능 기간
    	private long outboundShippingTimeDay; // 출고 소요일

    	private long unitCount; // 구매 가능 단위 수량

    	private String adultOnly; // 19세 이상 구매 가능 여부
    	private String taxType; // 세금 설정, TAX : 과세, FREE : 면세

    	private String parallelImported; // 병행 수입 여부
    	private String overseasPurchased; // 해외구매대행 여부

    	private boolean pccNeeded; // 개인통관 고유부호 필수 여부

    	private String externalVendorSku; // 외부 연동용 관리코드 (SKU)

    	private String barcode; // 상품 바코드

    	private boolean emptyBarcode; //바코드 미 부착 상품 여부	

    	private String emptyBarcodeReason; // 바코드 미부착 사유

		private String modelNo; // 모델명

		private Map<String,String> extraProperties = new HashMap<String,String>() ; // 추가 정보

    	private List<Certification> certifications = new ArrayList<Certification>();//인증정보
    	
    	private List<String> searchTags = new ArrayList<String>(); //검색 키워드
    	
    	//벤더아이템 이미지 정보
    	private List<Image> images = new ArrayList<Image>();
    	
    	//상세페이지 고시정보 설정
    	private List<Notices> notices = new ArrayList<Notices>();

    	//속성값 설정
    	private List<Attributes> attributes = new ArrayList<Attributes>();	

    	//상세페이지 배열설정
    	private List<Contents> contents = new ArrayList<Contents>();
    	
    	//상품 상태 코드 (NEW : 새상품)
    	private String offerCondition;
    	//중고상품 설명
    	private String offerDescription;
    }
	
    
    /**
     * The full request body. Fields that are never set here, such as productGroup and the
     * after-service fields, stay null and are left out; an unset long would be sent as 0. items
     * and requiredDocuments start empty and getApiJsonString appends to them.
     */
    private static final class CupongProductReg 
    {
    	private long sellerProductId; //쿠팡 상품번호
    	private long displayCategoryCode; //카테고리코드
    	private String sellerProductName; //등록상품명
    	private String vendorId; //벤더ID
    	
    	private String saleStartedAt;
    	private String saleEndedAt;
    	private String displayProductName; // 노출상품명
    	private String brand; // 브랜드
    	
    	private String generalProductName; // 일반 상품명 (노출상품명과 같은 값)
    	private String productGroup; //상품 그룹 명
    	private String deliveryMethod; //상품배송 방법
    	private String deliveryCompanyCode; //배송사코드
    	
    	private String deliveryChargeType; //배송비 종류 (FREE : 무료배송, NOT_FREE : 유료배송, CHARGE_RECEIVED : 착불배송, CONDITIONAL_FREE : 조건부 무료배송)
    	private long deliveryCharge; //기본배송비
    	private long freeShipOverAmount; //무료배송 기준 금액
    	private long deliveryChargeOnReturn; //반품/교환시 배송비
    	private String remoteAreaDeliverable; //도서산간 배송 여부
    	private String unionDeliveryType; //합배송 정책(UNION_DELIVERY : 합배송 가능, NOT_UNION_DELIVERY : 합배송 불가능)
    	private String returnCenterCode; //반품지 센터 코드
    	private String returnChargeName; //반품지 이름
    	private String companyContactNumber; //업체 연락처
    	private String returnZipCode; //반품지 우편번호
    	private String returnAddress; //반품지 주소
    	private String returnAddressDetail; //반품지 상세주소
    	private long returnCharge; // 반품/교환 배송비
    	private String returnChargeVendor;
    	private String afterServiceInformation; // AS정보
    	private String afterServiceContactNumber; // AS 전화번호
    	private long outboundShippingPlaceCode; // 출고지 번호
    	private String vendorUserId; //쇼핑몰 ID
    	private boolean requested;
    	private List<CupongProductItem> items = new ArrayList<CupongProductItem>(); //상품 아이템
    	
    	//상품 인증 문서
    	private List<RequiredDocument> requiredDocuments = new ArrayList<RequiredDocument>();
    	private String extraInfoMessage;// 추가 안내 사항
    	private String manufacture; // 제조사   	
    }		   
    
    
    /**
     * 카테고리 추천 요청 정보
     */
    public static class CateRecommend
    {
    	/**
    	 * Body of the category prediction request. sellerSkuCode is never set in this class, so
    	 * NON_NULL leaves it out.
    	 */
    	private String productName;
    	private String productDescription;
    	private String brand;
    	private String sellerSkuCode;
    }
    
    /**
     * 카테고리 자동추천...
     * @param json
     * @param shoppingMallDetailDto
     * @return
     * @throws Exception
     */
	private Result getCateRecommend(String json,ShoppingMallDetailDto shoppingMallDetailDto) throws Exception 
	{
		// Asks the prediction endpoint for a category with a signed POST. Failures inside the
		// request come back as results: a non-200 status, a body code other than "200" and any
		// other exception all return isSucess -1. The non-"200" case is first shown on the
		// progress bar, then thrown and caught. Only a prediction result type of SUCCESS returns
		// 1, with the predicted id as productCode.
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		try 
		{		
			
			String URL = "/v2/providers/openapi/apis/api/v1/categorization/predict";
			String acessKey = shoppingMallDetailDto.getAuthkey1();
			String secretKey = shoppingMallDetailDto.getAuthkey2();
			String vendorid = shoppingMallDetailDto.getVendorId();
			URL = String.format(URL, vendorid);
			URIBuilder uriBuilder = new URIBuilder().setPath(URL);
			String authorization = Hmac.generate("POST", uriBuilder.build().toString(),
					secretKey, acessKey);
	
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
	
			StringEntity params =new StringEntity(json,"UTF-8");
			client = HttpClients.createDefault();
			HttpPost requestPatch = new HttpPost(uriBuilder.build().toString());
			requestPatch.addHeader("Authorization", authorization);
			requestPatch.addHeader("content-type", "application/json");
			requestPatch.setEntity(params);
			response = client.execute(requestPatch);					
			int status = response.getStatusLine().getStatusCode();
			String reasonPhrase = response.getStatusLine().getReasonPhrase();
			
			if (status != 200)
				return new Result(-1,"카테고리추천 에러 발생"); // 에러일 경우 실패반환
			InputStream is = response.getEntity().getContent();
			BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
			JsonParser parser = new JsonParser();
			
			JsonObject resObject = (JsonObject) parser.parse(br);
			String code = jsonElementNullStr(resObject.get("code"));
			String result_message = jsonElementNullStr(resObject.get("message"));	
			
			// This endpoint's body code is compared with "200", not with SUCCESS as elsewhere in
			// this class.
			if (!code.equals("200"))
			{							
				String shopinfo = String.format("(%s) %s",shoppingMallDetailDto.getShopnm(),shoppingMallDetailDto.getShoppingid());

				YDMAProgressBar.get().setValue(shopinfo + result_message, 100);
				throw new Exception(result_message);
			}	
			
			JsonObject data = (JsonObject)resObject.get("data") ;
			String isSucess = jsonElementNullStr(data.get("autoCategorizationPredictionResultType")) ;
			if (isSucess.equals("SUCCESS"))
			{	
				String predictedCategoryId = jsonElementNullStr(data.get("predictedCategoryId"));
		
				return new Result(1,result_message,predictedCategoryId); // 성공이면(1)
			}
			else
			{
				return new Result(-1,result_message,""); // 예측실패
			}
		} 
		catch (Exception e) 
		{
			return new Result(-1,e.getMessage()); // 에러일 경우 실패반환
		} 
		finally 
		{
			if (response != null) 
			{
				try 
				{
					response.close();
				} 
				catch (IOException e) 
				{					
					throw e;
				}
			}
			if (client != null) 
			{
				try 
				{
					client.close();
				}
				catch (IOException e) 
				{
					throw e;
				}
			}
		}
	}		
	/**
	 * 카테고리 메타정보 가져오기 (필수서류, 필수속성, 고시정보)
	 * @param shoppingMallDetailDto
	 * @param displayCode
	 * @param shopProdAttrnmSrcDtos
	 * @return
	 * @throws Exception
	 */
	private List<ShopProdAttrnmDto> getCategoryMeta(ShoppingMallDetailDto shoppingMallDetailDto,String displayCode,List<ShopProdAttrnmDto> shopProdAttrnmSrcDtos) throws Exception 
	{
		// Reads category metadata and returns the required attributes, marked "option", followed
		// by notice rows, marked "notice", for the first notice category only. Required documents
		// are appended to requiredDoc and every attribute to retAttrData. A non-200 reply gives an
		// empty list. Parse errors propagate; for example, an empty noticeCategories array makes
		// get(0) throw.
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		List<ShopProdAttrnmDto> retList = new ArrayList<ShopProdAttrnmDto>();		
		try 
		{		
			final String URL = "/v2/providers/seller_api/apis/api"
								                             + "/v1/marketplace/meta/category-related-metas/display-category-codes/%s";
			String acessKey = shoppingMallDetailDto.getAuthkey1();
			String secretKey = shoppingMallDetailDto.getAuthkey2();
			String vendorid = shoppingMallDetailDto.getVendorId();
			String URLFinal = String.format(URL, displayCode);
			URIBuilder uriBuilder = new URIBuilder().setPath(URLFinal);
			String authorization = Hmac.generate("GET", uriBuilder.build().toString(),
					secretKey, acessKey);
			
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
			
			client = HttpClients.createDefault();
			HttpGet get = new HttpGet(uriBuilder.build().toString());
			get.addHeader("Authorization", authorization);
			get.addHeader("content-type", "application/json");	
			response = client.execute(get);
			
			int status = response.getStatusLine().getStatusCode();
			String reasonPhrase = response.getStatusLine().getReasonPhrase();
			
			if (status != 200)
				return retList; // 에러일 경우 빈 목록 반환
			InputStream is = response.getEntity().getContent();
			BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
			JsonParser parser = new JsonParser();
			JsonObject resObject = (JsonObject) parser.parse(br);
			YDMAStringUtil.Print(resObject);

			JsonObject resData = (JsonObject) resObject.get("data");
			JsonArray resImage = (JsonArray) resData.get("requiredDocumentNames");
			JsonArray resGosi = (JsonArray) resData.get("noticeCategories");
			JsonArray attributes = (JsonArray) resData.get("attributes");
			//고시명 설정.-------------------
			
			JsonObject content = (JsonObject) resGosi.get(0);
			String noticeCategoryName = jsonElementNullStr(content.get("noticeCategoryName"));
			JsonArray noticeCategoryDetails = (JsonArray) content.get("noticeCategoryDetailNames");
			
			//인증기관문서 필수여부 --------------------
			for (JsonElement e : resImage)
			{
				JsonObject attribute = (JsonObject) e;				
				String name = jsonElementNullStr(attribute.get("templateName")); // 인증 이름
				String required = jsonElementNullStr(attribute.get("required")); // 인증 필수여부
				requiredDoc dto = new requiredDoc();
				dto.setTempnm(name);
				dto.setRequired(required);
				requiredDoc.add(dto);				
			}
			
			//속성추가 --------------------- 
			for (JsonElement e : attributes)
			{				
				JsonObject attribute = (JsonObject) e;
				String name = jsonElementNullStr(attribute.get("attributeTypeName")); // 속성 이름
				// An attribute is required only when its required field is exactly MANDATORY, and
				// only those attributes enter the returned list.
				boolean required = jsonElementNullStr(attribute.get("required")).equals("MANDATORY"); // 속성 필수여부
				ShopProdAttrnmDto dto = new ShopProdAttrnmDto();
				dto.setAttrnm(name);
				
				if (required)
				{
					dto.setAttrcd("option");
					retList.add(dto);
				}
				
				retAttrData.add(dto);
			}			

			// 고시 항목별 값 설정 (ShopProdAttrnmSrcDtos 에서 같은 이름의 값 사용)
			for (JsonElement e : noticeCategoryDetails)
			{
				JsonObject notice = (JsonObject) e;
				ShopProdAttrnmDto dto = new ShopProdAttrnmDto(); // 최종 리턴될 고시값
				// Each notice row takes the category name as attrnm and the detail name as
				// intercode. For example, detail 제조국 with a source row 제조국 whose value is Korea
				// gives the value Korea.
				dto.setAttrnm(noticeCategoryName);	
				String attrnm = jsonElementNullStr(notice.get("noticeCategoryDetailName"));
				String val = shopProdAttrnmSrcDtos.stream().filter(p -> p.getAttrnm().equals(attrnm)).map(p -> p.getProp_val()).findAny().orElse("");		
				if (!val.isEmpty())
				{
					dto.setAttrcd("notice");
					dto.setIntercode(attrnm);
					dto.setAttrvl(val);
				}
				else //같은 이름의 값이 없으면 상세페이지 참조
				{
					dto.setAttrcd("notice");
					dto.setIntercode(attrnm);
					dto.setAttrvl("상세페이지참조");					
				}
				retList.add(dto);
			}
		} 
		catch (Exception e) 
		{			
			throw e;
		} 
		finally 
		{
			if (response != null) 
			{
				try 
				{
					response.close();
				} catch (IOException e) 
				{
					e.printStackTrace();
				}
			}
			if (client != null) 
			{
				try 
				{
					client.close();
				} catch (IOException e) 
				{
					e.printStackTrace();
				}
			}
		}
		return retList;
	}
	
	
	
	/**
	 * 상품의 벤더 아이템 목록 조회 (오류 시 조회된 목록까지 반환)
	 */
	private List<VenderItem>  getvendorItemId(String shopprodno,ShoppingMallDetailDto shoppingMallDetailDto)throws Exception 
	{
		// Reads the listing with a signed GET and returns each item's vendorItemId,
		// sellerProductItemId and itemName in reply order. A non-200 status returns an empty list.
		// A body code other than SUCCESS throws inside the method and the catch swallows it, which
		// also gives an empty list.
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;	
		
		List<VenderItem> vendorItemId = new ArrayList<VenderItem>();
		
		try 
		{		

			final String URL = "/v2/providers/seller_api/apis/api/"
                    + "v1/marketplace/seller-products/%s";
			String acessKey = shoppingMallDetailDto.getAuthkey1();
			String secretKey = shoppingMallDetailDto.getAuthkey2();
			String vendorid = shoppingMallDetailDto.getVendorId();							
			String URLFinal = String.format(URL, shopprodno);
			URIBuilder uriBuilder = new URIBuilder().setPath(URLFinal);
			String authorization = Hmac.generate("GET", uriBuilder.build().toString(),
					secretKey, acessKey);
			
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
			
			client = HttpClients.createDefault();
			HttpGet requestPatch = new HttpGet(uriBuilder.build().toString());
			requestPatch.addHeader("Authorization", authorization);
			requestPatch.addHeader("content-type", "application/json");			
			
			response = client.execute(requestPatch);					
			int status = response.getStatusLine().getStatusCode();
	
			if (status != 200)
				return vendorItemId;

			InputStream is = response.getEntity().getContent();
			BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
			JsonParser parser = new JsonParser();
			
			JsonObject resObject = (JsonObject) parser.parse(br);
			String result = jsonElementNullStr(resObject.get("code"));
			String result_message = jsonElementNullStr(resObject.get("message"));	
			
			if (!result.equals("SUCCESS"))
			{							
				throw new Exception(result_message);
			}					
			JsonObject data = (JsonObject)resObject.get("data");
			JsonArray items = (JsonArray)data.get("items");
			
			
			for (int i=0; i < items.size(); i++)
			{
				JsonObject item = (JsonObject)items.get(i);
				VenderItem vnditem = new VenderItem();
			
				vnditem.vendorItemId =  jsonElementNullStr(item.get("vendorItemId"));
				vnditem.sellerProductItemId =  jsonElementNullStr(item.get("sellerProductItemId"));
				vnditem.itemName =  jsonElementNullStr(item.get("itemName"));
				vendorItemId.add(vnditem);
			}
		} 
		catch (Exception e) 
		{				
			// 오류 무시
		} 
		finally 
		{
			if (response != null) 
			{
				try 
				{
					response.close();
				} 
				catch (IOException e) 
				{
					throw e;
				}
			}
			if (client != null) 
			{
				try 
				{
					client.close();
				} 
				catch (IOException e) 
				{
					throw e;
				}
			}
		}
		return vendorItemId ;				
	}
	
	
    // 숫자 난수 생성기 (dupCd 1: 중복허용, 2: 중복제거)
	public static String numberGen(int len, int dupCd) {
		// Builds a string of len random digits. dupCd 1 allows repeats, for example "707". dupCd 2
		// retries any digit already present, so it yields len distinct digits and needs len of 10
		// or less, or the loop never ends. Any other dupCd returns "".
		Random rand = new Random();
		String numStr = "";
		for(int i=0;i<len;i++) {
			String ran = Integer.toString(rand.nextInt(10));
			if(dupCd == 1) 
			{ numStr += ran;  }
			else if(dupCd == 2) 
			{ 		    	        	  
				if(!numStr.contains(ran)) 
				{ numStr += ran; }			
				else
				{ i-=1;	}
			}
		}
		return numStr;
	}

	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
		return null;
	}
	
}
