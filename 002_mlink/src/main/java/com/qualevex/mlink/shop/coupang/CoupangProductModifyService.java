/*
 * Pushes edits, deletions and sale stop/resume for one listed product to the Coupang marketplace;
 * the status code passed to modifyProductStatusDto picks which one. A full edit ("0") reads the
 * live items with getvendorItemId and pairs them with the stored options in setProductChangeAll.
 * It then builds one request object in getApiJsonString (name, sale period, per-item data from
 * getItems, shipping from setExpress) and sends it with postProductReg. Gateway calls are signed
 * with the SDK's Hmac using the shop's two auth keys, while deletion and sale stop/resume post to
 * seller web endpoints with the login cookies. Instance fields pass state between steps:
 * isExistProdNo fills optName for getItems, getCategoryMeta fills requiredDoc for
 * getApiJsonString, and getItems sets predictedCategoryCode for getApiJsonString.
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
import com.qualevex.mlink.shop.ImageUpload.ImageTransformParams;
import com.qualevex.mlink.shop.ImageUpload.UnifiedUploadManager;
import com.qualevex.mlink.shop.common.ApiRateLimiter;
import com.qualevex.mlink.shop.common.HttpClientProvider;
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
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Per-item price, original price and stock changes are sent from inside getItems before the full
 * update is posted. If a later step throws, those earlier changes have already been sent.
 */
public class CoupangProductModifyService extends IProductModifyStatusApi {
    
    // 옵션이름 리스트
	List<String> optName = new ArrayList<String>();

    // ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━
    // 쿠팡 전용 메서드: 판매중지/판매재개/삭제 (웹 API 방식)
    // ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━
    
    /**
     * 상품 판매중지 (INVALID)
     * 
     * @param shopprodno 상품번호
     * @param cookies 로그인 쿠키
     * @return 성공 여부
     */
    private boolean productSoldOut(String shopprodno, Map<String, String> cookies) {
        // The web endpoint receives saleStatus INVALID, and this returns whatever
        // updateSellStatusByWeb reports. Status code 8 in modifyProductStatusDto routes here.
        return updateSellStatusByWeb(shopprodno, cookies, "INVALID");
    }
    
    /**
     * 상품 판매재개 (VALID)
     * 
     * @param shopprodno 상품번호
     * @param cookies 로그인 쿠키
     * @return 성공 여부
     */
    private boolean productResumeSale(String shopprodno, Map<String, String> cookies) {
        // Same request as productSoldOut but with saleStatus VALID; status code 9 routes here.
        return updateSellStatusByWeb(shopprodno, cookies, "VALID");
    }
    
    /**
     * 웹 API로 판매상태 변경 (공통 로직)
     * 
     * @param shopprodno 상품번호
     * @param cookies 로그인 쿠키
     * @param saleStatus "VALID" 또는 "INVALID"
     * @return 성공 여부
     */
    private boolean updateSellStatusByWeb(String shopprodno, Map<String, String> cookies, String saleStatus) {
        // Any exception becomes false: a network error, a body that is not a JSON array, an empty
        // array or a missing success field. Callers cannot tell which one happened. The HTTP
        // status code is not checked; only the success flag of the first array element decides.
        try {
            // 요청 본문
        	JsonArray vendorInventoryIds = new JsonArray();
        	// The endpoint takes a list of inventory ids but only this one product is sent, so the
        	// body reads like {"vendorInventoryIds":["123"],"saleStatus":"INVALID"}.
        	vendorInventoryIds.add(shopprodno);
        	
        	JsonObject obj = new JsonObject();
        	obj.add("vendorInventoryIds", vendorInventoryIds);
        	obj.addProperty("saleStatus", saleStatus);
        	
            // The session cookies from the seller web login authenticate this request; no HMAC
            // signature is used, unlike the api-gateway calls further down. The timeout is 20000
            // ms.
            Connection.Response rs = Jsoup.connect("https://wing.coupang.com/tenants/seller-web/vendor-inventories/sale-status-change/request")
                    .header("Content-Type", "application/json")
                    .cookies(cookies)
                    .method(Connection.Method.POST)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                    .timeout(20000)
                    .requestBody(obj.toString())
                    .ignoreContentType(true)
                    .execute();
            
            // jsonParser comes from IProductModifyStatusApi. The reply is read as an array and
            // only its first object is inspected.
            JsonArray arr = jsonParser.parse(rs.body()).getAsJsonArray();
            JsonObject object = arr.get(0).getAsJsonObject();
            
            if (!object.get("success").getAsBoolean()) {
            	return false;
            }
            return true;

            
        } catch (Exception e) {
            return false;
        }
    }
    
    /**
     * 상품 삭제 (웹 API 방식)
     * 
     * @param shopprodno 상품번호
     * @param cookies 로그인 쿠키
     * @return 성공 여부
     */
    private boolean productDeleteByWeb(String shopprodno, Map<String, String> cookies) {
        // Returns false, without throwing, on a non-200 status, a parse error or a missing field.
        // modifyProductStatusDto uses that boolean to decide whether to clear the stored product
        // number.
        try {
            // The id is sent as the form field vendorInventoryIds[] in a url-encoded body, unlike
            // the JSON body of the sale-status request.
            Connection.Response rs = Jsoup.connect("https://wing.coupang.com/tenants/seller-web/v2/vendor-inventories/delete")
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .cookies(cookies)
                    .method(Connection.Method.POST)
                    .timeout(20000)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                    .data("vendorInventoryIds[]", shopprodno)
                    .ignoreContentType(true)
                    .execute();
            
            if (rs.statusCode() != 200) {
                return false;
            }
            
            // A 200 response counts as deleted only when its single item reports success.
            JsonArray jsonArray = jsonParser.parse(rs.body()).getAsJsonArray();
            
            if (jsonArray.size() != 1) {
                return false;
            }
            
            // success is compared as the string "true" through getAsString, so both a JSON boolean
            // true and the string "true" pass.
            if ("true".equals(jsonArray.get(0).getAsJsonObject().get("success").getAsString())) {
                return true;
            } else {
                return false;
            }
            
        } catch (Exception e) {
            return false;
        }
    }
    
	// 온라인 수정
	@Override
	public boolean modifyProductStatusDto(ShopProductDto shopProductDto, ShopProductAdditionDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto, String status, ShopProductSendDto shopProductSendDto, Map<String, String> loginCookies) throws Exception {
		// Status 0 either returns true or lands in the catch, which writes the message to
		// result_text and -1 to result_code. Statuses 6/7/8/9 return the web call's boolean and
		// leave the result fields alone; a successful delete also clears shopprodno. Any other
		// status falls through the switch and returns true with no request sent.
		boolean flag = true;
		String vendorItemId = shopProductDto.getShopprodno();
		
		try {
			switch(status) {
				case "0":
					// The live items are fetched before the forbidden-keyword check, so a product
					// with a banned word still costs one GET. A failed fetch throws and ends in
					// the catch below.
					List<VenderItem> vendorItemIlist = getvendorItemId(vendorItemId, shoppingMallDetailDto); 
					
					// findFirstForbiddenKeyword yields the matched keyword or null. A match aborts
					// the edit, and the keyword, product name and search keywords go into
					// result_text.
					String matched = IProduct.findFirstForbiddenKeyword(shopProductDto, shoppingMallDetailDto.getForbiddenKeywords());
					if (matched != null) {
						throw new IllegalArgumentException(String.format("금지 키워드 '%s'가 감지되었습니다. 상품명=\"%s\", 검색 키워드=\"%s\"", matched, shopProductDto.getGoods_nm(), shopProductDto.getGoods_search()));
					}

					// The message string returned by setProductChangeAll is ignored. Failure shows
					// up only as an exception, which the catch turns into result_code -1.
					setProductChangeAll(vendorItemIlist, shopProductDto, (ShopCoupangAdditionalDto)dtllist, shoppingMallDetailDto);
					return true;
				
	            case "6"://판매대기(진짜 삭제처리)
	            case "7":
	            	// Codes 6 and 7 take the same path and both remove the listing.
	            	flag = productDeleteByWeb(vendorItemId, loginCookies);
	            	if (flag) {
	            		// Clearing the stored product number marks the local record as no longer
	            		// listed; it happens only after the endpoint reports success.
	            		shopProductDto.setShopprodno("");
	            		// Half-second pause after a successful delete, before returning.
	            		Thread.sleep(500);
	            		return true;
	            	}
	            	return flag;
                    
                case "8"://임시중지
                    flag = productSoldOut(vendorItemId, loginCookies);
                    if (!flag) return flag;
                    return true;
                case "9"://임시중지해제
                    flag = productResumeSale(vendorItemId, loginCookies);
                    if (!flag) return flag;
					return true;
					}
			} catch(Exception e)
			{
				shopProductDto.setResult_text(e.getMessage());
				shopProductDto.setResult_code("-1");
		        return false;				
			}
		return true;
	}
	
	
	/**
	 * Pairs each stored option with a live item so the request carries the live item ids. No
	 * options, or a single 단품 option, take the first live item's two ids. If stored options are at
	 * least as many as live items, each stored option is matched through the original rows
	 * (skuseq, then sellerProductItemId), falling back to the live item at the same position.
	 * Otherwise each live item is matched the other way, and unmatched ones are appended as
	 * zero-stock options. shopOptionList is changed in place and sent on.
	 */
	private String setProductChangeAll(List<VenderItem> vendorItemIlist, ShopProductDto shopProductDto, ShopCoupangAdditionalDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception
	{
		try {
			// shopOptionListOrg is used only for its skuseq-to-sellerProductItemId links.
			// shopOptionList is the list whose entries receive the ids and are turned into request
			// items.
			List<ShopOptionDto> shopOptionListOrg = this.getProductInOptions(shopProductDto);
			List<ShopOptionDto> shopOptionList = this.getProductOptions( shopProductDto);//econ에서 읽어온값
			String selProdItemId = "";
			String vendorItemId = "";
			int idx = 0;
			
			
			if(shopOptionList == null || shopOptionList.size() < 1)
			{
				// With no stored options, get(0) needs at least one live item. An empty item list
				// throws IndexOutOfBoundsException, which modifyProductStatusDto reports as a
				// failure.
				List<String> sellerProductItemId = vendorItemIlist.stream().map(p -> p.sellerProductItemId).collect(Collectors.toList());
				selProdItemId = sellerProductItemId.get(0);
				
				List<String> vendorItemIds = vendorItemIlist.stream().map(p -> p.vendorItemId).collect(Collectors.toList());
				vendorItemId = vendorItemIds.get(0);
			}
			else
			{
				if(shopOptionList.size() == 1 && "단품".equals(shopOptionList.get(0).getName()))
				{//단품연동
					List<String> sellerProductItemId = vendorItemIlist.stream().map(p -> p.sellerProductItemId).collect(Collectors.toList());
					selProdItemId = sellerProductItemId.get(0);
					
					List<String> vendorItemIds = vendorItemIlist.stream().map(p -> p.vendorItemId).collect(Collectors.toList());
					vendorItemId = vendorItemIds.get(0);
				}
				else 
				{
					//가격수량은 쿠팡에있는 데이터로 변경
					if(shopOptionList.size() >= vendorItemIlist.size())
					{
						for(ShopOptionDto shopOptionDto : shopOptionList)
						{
							// Example: a stored option with skuseq 2 finds the original row with
							// skuseq 2. That row's sellerProductItemId, say 555, selects the live
							// item with the same id, and both of its ids are copied onto the
							// stored option.
							ShopOptionDto shopOption = shopOptionListOrg.stream().filter(p-> p.getSkuseq().equals(shopOptionDto.getSkuseq())).findAny().orElse(null);
							
							if(shopOption != null)
							{
								// A new VenderItem has empty ids, so the empty vendorItemId check
								// below detects that no live item matched.
								VenderItem venderItem =  vendorItemIlist.stream().filter(p-> p.sellerProductItemId.equals(shopOption.getSellerProductItemId())).findAny().orElse(new VenderItem());
								
								// Positional fallback takes the idx-th live item. idx counts every
								// stored option, matched or not, so with 3 stored options and 2
								// live items an unmatched third option gets empty ids.
								if(venderItem.vendorItemId.equals("") && idx < vendorItemIlist.size())
								{//옵션순서대로
									venderItem.vendorItemId = vendorItemIlist.get(idx).vendorItemId;
									venderItem.sellerProductItemId = vendorItemIlist.get(idx).sellerProductItemId;
								}
							
								shopOptionDto.setVendorItemId(venderItem.vendorItemId);
								shopOptionDto.setSellerProductItemId(venderItem.sellerProductItemId);
							}
							idx++;
						}
					}
					else
					{//가격수량은 이콘으로 변경
					
						for(VenderItem venderItem : vendorItemIlist)
						{
							// Reverse direction, used when live items outnumber stored options.
							// Each live item finds the original row by its sellerProductItemId,
							// then the current option by that row's skuseq.
							ShopOptionDto shopOption = shopOptionListOrg.stream().filter(p-> p.getSellerProductItemId().equals(venderItem.sellerProductItemId)).findAny().orElse(null);
							
							if(shopOption != null)
							{
								ShopOptionDto shopOptionInfo =  shopOptionList.stream().filter(p-> p.getSkuseq().equals(shopOption.getSkuseq())).findAny().orElse(null);
								if(shopOptionInfo != null)
								{
									shopOptionInfo.setVendorItemId(venderItem.vendorItemId);
									shopOptionInfo.setSellerProductItemId(venderItem.sellerProductItemId);
								}
								else
								{//같은옵션명이 없을경우(옵션순서가 변경될때)
									// Parses the live item name. For "Red - L", indexOf("-") is 4,
									// so name becomes "Red" and specdes becomes "Red:L". A name
									// without "-" gives indexOf -1, substring(0,-2) throws, and
									// the whole edit fails.
									String name = venderItem.itemName.substring(0,venderItem.itemName.indexOf("-")-1);
									String specdes = venderItem.itemName.replace(" - ", ":");
									// If the parsed name or spec already exists among the options,
									// "(품절)" is appended so the added option does not repeat it.
									ShopOptionDto imsiname = shopOptionList.stream().filter(d-> d.getName().equals(name)).findAny().orElse(null);
									ShopOptionDto imsispec = shopOptionList.stream().filter(d-> d.getOptspecdes().equals(specdes)).findAny().orElse(null);
									// The added option has price, stock and limit 0. Its skuseq is
									// the list size at that moment as a string: "3" when three
									// options exist, "1" when the list is empty.
									shopOptionInfo = new ShopOptionDto();
									shopOptionInfo.setAmt("0");
									shopOptionInfo.setCnt("0");
									shopOptionInfo.setLimit_price("0");
									shopOptionInfo.setName(imsiname == null ? name : name.concat("(품절)"));
									shopOptionInfo.setOptcompanycd("");
									shopOptionInfo.setOptspecdes(imsispec == null ? specdes : specdes.concat("(품절)"));
									shopOptionInfo.setSellerProductItemId(venderItem.sellerProductItemId);
									shopOptionInfo.setSkuseq(shopOptionList == null ? "1" :shopOptionList.size() == 0 ? "1" : String.valueOf(shopOptionList.size()));
									shopOptionInfo.setVendorItemId(venderItem.vendorItemId);
									shopOptionList.add(shopOptionInfo);
								}
							}
							else
							{//새로운 옵션(이콘과 옵션이 안맞을때)
								// A live item with no stored counterpart is kept as a zero-stock
								// option, named from its item name as above, so it is still among
								// the items sent.
								ShopOptionDto shopOptionIn = new ShopOptionDto();
								shopOptionIn.setAmt("0");
								shopOptionIn.setCnt("0");
								shopOptionIn.setLimit_price("0");
								shopOptionIn.setName(venderItem.itemName.substring(0,venderItem.itemName.indexOf("-")-1));
								shopOptionIn.setOptcompanycd("");
								shopOptionIn.setOptspecdes(venderItem.itemName.replace(" - ", ":"));
								shopOptionIn.setSellerProductItemId(venderItem.sellerProductItemId);
								shopOptionIn.setSkuseq(shopOptionList == null ? "1" : shopOptionList.size() == 0 ? "1" : String.valueOf(shopOptionList.size()));
								shopOptionIn.setVendorItemId(venderItem.vendorItemId);
								shopOptionList.add(shopOptionIn);
							}
						}
					}
				}
			}
			
			//api json string
			String json = this.getApiJsonString(selProdItemId, vendorItemId, shopOptionList, shopProductDto, dtllist, shoppingMallDetailDto);
			// One-second pause between building the body, which itself makes several gateway
			// calls, and sending the full update.
			Thread.sleep(1000);
			// postProductReg throws on any failure, so reaching the return means the update
			// reported SUCCESS.
			Result result = postProductReg(json, shoppingMallDetailDto);
			return result.getMessage();
		} catch (Exception e) {
			// The exception wraps its cause, so the message seen by modifyProductStatusDto is the
			// cause's toString, with the class name included.
			throw new Exception(e);
		}
	}
	
	
	
	
	/**
	 * Builds the full update body, and the order matters. predictedCategoryCode is reset first;
	 * getItems may then set it and refills requiredDoc through getCategoryMeta. Only after that
	 * are the category override and the mandatory documents applied. The mapper writes private
	 * fields directly (field visibility ANY) and drops nulls, so the JSON keys are exactly the
	 * field names of CupongProductReg and its nested classes.
	 */
	private String getApiJsonString(String selProdItemId, String vendorItemId, List<ShopOptionDto> shopOptionDtos, ShopProductDto dto, ShopCoupangAdditionalDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception
	{
		CupongProductReg cupongProductReg = new CupongProductReg();
		ObjectMapper mapper = new ObjectMapper();
		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
		
		// sellerProductId comes from the stored product number and identifies the listing being
		// edited.
		cupongProductReg.sellerProductId = YDMAStringUtil.convertToLong(dto.getShopprodno());
		
		// 상품명 및 카테고리 설정
		setProductName( dto,  dtllist,  cupongProductReg);
		try
		{
			// isCategory "1" takes the category code from the shop's additional settings;
			// otherwise it comes from the product's shop category. Any parse error becomes the
			// generic category message.
			if(dtllist.getIsCategory().equals("1"))
				cupongProductReg.displayCategoryCode =  Long.parseLong(dtllist.getShopcatno());
			else
			{
				long categ = YDMAStringUtil.convertToLong(dto.getShopCid());
				YDMAStringUtil.Print("카테고리 확인 1 : "+categ);
				Thread.sleep(1000);

				cupongProductReg.displayCategoryCode = categ;
			}
		}
		catch(Exception e)
		{
			throw new Exception("데이터입력실패 : 카테고리 등록 시 오류가 발생하였습니다.");
		}
		setSalePeriod( dto,  dtllist,  shoppingMallDetailDto,  cupongProductReg);
		try
		{
			String brand = "";
			// brandyn "N" uses the configured brand name. Otherwise the product brand is used, or
			// the maker when the brand is empty.
			if(dtllist.getBrandyn().equals("N"))
				brand = dtllist.getBrandnm();
			else
				brand = ((""+dto.getBrand_nm()).isEmpty())? dto.getMaker() : dto.getBrand_nm();
			cupongProductReg.brand = brand;
		}
		catch(Exception e)
		{
			throw new Exception("브랜드 등록 시 오류가 발생하였습니다.");
		}
		
		cupongProductReg.vendorUserId = shoppingMallDetailDto.getShoppingid();
		cupongProductReg.requested = true;
		
		//Items
		predictedCategoryCode = "";
		// predictedCategoryCode is blanked just before this call, so a prediction from an earlier
		// product on this instance cannot carry over.
		List<CupongProductItem> items = this.getItems( selProdItemId, vendorItemId, shopOptionDtos, dto, dtllist, shoppingMallDetailDto); 
		
		for(CupongProductItem item : items)
		{
			cupongProductReg.items.add(item);
		}
		// A non-empty prediction means getCategoryMeta returned nothing for the chosen category
		// and the recommendation succeeded. The predicted code then replaces the category set
		// above.
		if(!predictedCategoryCode.isEmpty())
			cupongProductReg.displayCategoryCode = YDMAStringUtil.convertToLong(predictedCategoryCode);
		try
		{
			// requiredDoc was refilled by the last getCategoryMeta call inside getItems. Only
			// MANDATORY templates are listed, each pointing to the detail page text.
			for(requiredDoc d : this.requiredDoc)
			{
				if(d.getRequired().toUpperCase().equals("MANDATORY"))
					cupongProductReg.requiredDocuments.add(new RequiredDocument(d.getTempnm(), "상세페이지 참조"));
			}
		}
		catch(Exception e)
		{
			throw new Exception("데이터입력실패 : 기타인증서류 입력 시 오류가 발생하였습니다.");
		}
		// setExpress also writes the resolved delivery fees and a pack code string back onto dto.
		setExpress( dtllist,  cupongProductReg, dto);
		
		// extraInfoMessage is an empty string rather than null, so NON_NULL still writes it out.
		cupongProductReg.extraInfoMessage = "";
		// 제조사는 상품관리에 입력한 제조사입니다.
		cupongProductReg.manufacture = dto.getMaker();
		
		// Visibility is set before serializing because the nested classes have no getters. Without
		// it Jackson would not see their private fields.
		mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
		return mapper.writeValueAsString(cupongProductReg);
	}
	/*
	*배송비/반품비
	*배송정책, 배송방법등 설정
	 */
private void setExpress(ShopCoupangAdditionalDto dtllist, CupongProductReg cupongProductReg, ShopProductDto dto) throws Exception
{
	// A deliverycharge or returncharge of 9999 makes the fee come from the product (delv_cost /
	// delv_r_cost), unless that is "0". In that case the system delivery cost is used and written
	// back to dto. Any other value is used as is and also written to dto. Every exception becomes
	// one generic shipping-policy message.
	try
	{
		cupongProductReg.deliveryMethod = dtllist.getDeliverymethod();
		
		if(dtllist.getTypeaddi().equals("Y"))
		{//공통추가설정 반영일경우(착불일경우 착불로 변경)
			// With typeaddi "Y", a product whose delv_type is "2" is sent as CHARGE_RECEIVED
			// whatever charge type is configured.
			if(dto.getDelv_type().equals("2"))
				cupongProductReg.deliveryChargeType = "CHARGE_RECEIVED";
			else
				cupongProductReg.deliveryChargeType = dtllist.getDeliverychargetype();
		}
		else
			cupongProductReg.deliveryChargeType = dtllist.getDeliverychargetype();
		cupongProductReg.deliveryCompanyCode = dtllist.getDeliverycompanycd();//택배회사코드
		String deliveryFee = "";
		String returnDeliveryFee = "";
		if(dtllist.getDeliverycharge().equals("9999"))
		{
			if(!dto.getDelv_cost().equals("0"))
				deliveryFee = dto.getDelv_cost();
			else
			{
				ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
				deliveryFee = systemconf.getDeliverycost();
				dto.setDelv_cost(deliveryFee);
			}
		}
		else
		{
			deliveryFee = dtllist.getDeliverycharge();
			dto.setDelv_cost(deliveryFee);
		}
		
		if(dtllist.getReturncharge().equals("9999"))
		{
			if(!dto.getDelv_r_cost().equals("0"))
				returnDeliveryFee = dto.getDelv_r_cost();
			else
			{
				ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
				// The return fee falls back to the same system deliverycost field as the outbound
				// fee.
				returnDeliveryFee = systemconf.getDeliverycost();
				dto.setDelv_r_cost(returnDeliveryFee);
			}
		}
		else
		{
			returnDeliveryFee = dtllist.getReturncharge();
			dto.setDelv_r_cost(returnDeliveryFee);
		}
		// The resolved fee strings are converted to longs here; returnCharge further down reuses
		// the same return fee.
		cupongProductReg.deliveryCharge = YDMAStringUtil.convertToLong(deliveryFee);//배송비
		// Non-digits are stripped first, so "30,000원" becomes 30000.
		cupongProductReg.freeShipOverAmount = YDMAStringUtil.convertToLong(dtllist.getFreeshipovercharge().replaceAll("[^0-9]", ""));//무료배송금액
		cupongProductReg.deliveryChargeOnReturn = YDMAStringUtil.convertToLong(returnDeliveryFee);//반품배송비
		cupongProductReg.remoteAreaDeliverable = dtllist.getRemoteareadeliverable();//도서산간 배송여부
		// uniondeliverytype "Y" maps to UNION_DELIVERY, and any other value maps to
		// NOT_UNION_DELIVERY.
		cupongProductReg.unionDeliveryType = dtllist.getUniondeliverytype().equals("Y") ? "UNION_DELIVERY" : "NOT_UNION_DELIVERY";
		cupongProductReg.returnCenterCode = dtllist.getRetaddrcd();
		cupongProductReg.returnChargeName = dtllist.getRetaddrname();//기본 반사비/출고지에 쓰일 회사이름
		cupongProductReg.companyContactNumber = dtllist.getRetaddrcel();//고객센터연락처
		cupongProductReg.returnZipCode = dtllist.getRetaddrzipcd();//우편번호
		cupongProductReg.returnAddress = dtllist.getRetaddr();//주소1
		cupongProductReg.returnAddressDetail = dtllist.getRetaddrdtl();//주소2
		cupongProductReg.returnCharge =  YDMAStringUtil.convertToLong(returnDeliveryFee);
		cupongProductReg.outboundShippingPlaceCode = YDMAStringUtil.convertToLong(dtllist.getOutaddrplace());
		
		//Econ에서 필요없지만 채널에서 필요이 필요한 값
		String delvtype = dtllist.getDeliverychargetype().equals("CONDITIONAL_FREE") ? "조건부 무료배송" : dtllist.getDeliverychargetype().equals("CHARGE_RECEIVED") ? "착불배송" : dtllist.getDeliverychargetype().equals("NOT_FREE") ? "유료배송" : "무료배송";
		// Builds pack_code_str from the configured charge type and deliverycharge. Example:
		// CONDITIONAL_FREE with "3000" gives "조건부 무료배송=3000". Any unlisted type counts as 무료배송 and
		// gets 0.
		long delvcost =  delvtype.equals("무료배송") ? 0 : YDMAStringUtil.convertToLong(dtllist.getDeliverycharge());
		dto.setPack_code_str(delvtype.concat("=").concat(String.valueOf(delvcost)));
	}
	catch(Exception e)
	{
		throw new Exception("데이터입력실패 : 배송정책 , 출고/반품, AS 입력 시 오류가 발생하였습니다.");
	}
}

	/*
	* 판매기간
	 */
	private void setSalePeriod(ShopProductDto dto, ShopCoupangAdditionalDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto, CupongProductReg cupongProductReg) throws Exception
	{
		// vendorId is set here as well. The sale starts at T00:00:00 on the date returned by
		// getCurrentDateScheduler and ends at T23:59:59 of the end date.
		try
		{
			cupongProductReg.vendorId =  shoppingMallDetailDto.getVendorId();
			cupongProductReg.saleStartedAt = YDMATimeUtil.getCurrentDateScheduler()+"T00:00:00";
			cupongProductReg.saleEndedAt = (dtllist.getSaletodate().equals("") ? "2099-12-31" : dtllist.getSaletodate())+"T23:59:59";
			
			// A blank sale end date is sent and stored on dto as 2099-12-31.
			dto.setSaleenddt(dtllist.getSaletodate().equals("") ? "2099-12-31" : dtllist.getSaletodate());
		}
		catch(Exception e)
		{
			throw new Exception("데이터입력실패 : 판매일 등록 시 오류가 발생하였습니다.");
		}
	}
	/*
	 * 상품명
	 */
	private void setProductName(ShopProductDto dto, ShopCoupangAdditionalDto dtllist, CupongProductReg cupongProductReg) throws Exception
	{
		try
		{
			// The name is built in this order: formatted base name, then the prefix, then a space
			// and the suffix. Search keywords are mixed in when prodnmafter is Y (with "L" and
			// 99), then words are shuffled when prodnmrand is Y. Example: prefix "[특가]", base
			// "운동화" and suffix "무료" give "[특가]운동화 무료" before the optional steps.
			String value = IProduct.formatProductNameByCode2(dtllist.getProdouttype(), dto);
			if(!dtllist.getProdnmfirst().equals(""))
				value = dtllist.getProdnmfirst().concat(value);
			if(!dtllist.getProdnmend().equals(""))
				value = value.concat(" ").concat(dtllist.getProdnmend());
			if(dtllist.getProdnmafter().equals("Y"))
				value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "L", 99);
			if(dtllist.getProdnmrand().equals("Y"))
				value = ShopCommon.setWordRandomGenerator(value);

			// 상품명 길이 제한
			String sellerProductName;
			String displayProductName;
			
			// prodnmlenyn "Y" cuts the name with setTextStrtok at 190. All three name fields get
			// the same text.
			if(dto.getProdnmlenyn().equals("Y"))
			{
				sellerProductName = YDMAStringUtil.setTextStrtok(value, 190);
				displayProductName = YDMAStringUtil.setTextStrtok(value, 190);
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
		catch(Exception e)
		{
			throw new Exception("데이터입력실패 : 상품명 수정 시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Category code from the recommendation call in getItems. getApiJsonString clears it before
	 * getItems and applies it afterwards.
	 */
	private String predictedCategoryCode = "";

	/**
	 * Builds one request item per option. For options already linked to a live item, it also
	 * pushes price, original price and stock right away through setProductChangeAllVend. It
	 * updates dto prices, resolves category metadata with a recommendation fallback, and derives
	 * the item name, attributes, notices, tags, images and HTML content. Pauses add up to 5 s per
	 * linked option and 3 s per unlinked one.
	 */
	private List<CupongProductItem> getItems(String selProdItemId, String vendorId, List<ShopOptionDto> shopOptionDtos, ShopProductDto dto, ShopCoupangAdditionalDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception
	{
		// Example with goods_cost 10000 and freedelivery "T": expprc 9999 adds delv_cost (3000
		// gives 13000), or the system delivery cost when delv_cost is "0". Any other expprc, say
		// 2500, is added directly (12500).
		Long salePrice1 =  YDMAStringUtil.convertToLong(dto.getGoods_cost());
		//상품가계산
		if(dtllist.getFreedelivery().equals("T"))
			salePrice1 = salePrice1+(dtllist.getExpprc() == 9999 ? !dto.getDelv_cost().equals("0") ? Integer.parseInt(dto.getDelv_cost()) :  Integer.parseInt(ShopCommonDao.get().getSystemConf().getDeliverycost()) : dtllist.getExpprc());

		int limit_price1 = YDMAStringUtil.convertToInt(dto.getLimit_price());
		// getMarketCalcate turns cost and limit price into market prices. If the consumer price
		// comes back below the sale price, the same call runs once more. The total discounted
		// price is then stored as dto's goods, market and consumer price.
		ResultMarketPrice resultMarketPrice1 =  ShopProductSendDto.getMarketCalcate(dtllist, limit_price1, salePrice1);
 		
		if(salePrice1 > YDMAStringUtil.convertToLong(resultMarketPrice1.getConsumer_if_sale_price()))
			resultMarketPrice1 =  ShopProductSendDto.getMarketCalcate(dtllist, limit_price1, salePrice1);
		
		dto.setGoods_price(resultMarketPrice1.getTotal_sale_discount());
		dto.setMarket_price(resultMarketPrice1.getTotal_sale_discount());
		dto.setGoods_consumer_price(resultMarketPrice1.getTotal_sale_discount());
	
		List<CupongProductItem> items = new ArrayList<CupongProductItem>();
		
		
		
		// prop1_cd 039 and 040 are swapped to 041 and 042 while setNotice and the rest of this
		// method run; the saved value is put back before returning.
		String prop = dto.getProp1_cd();
		if(dto.getProp1_cd().equals("039")) {
			dto.setProp1_cd("041");
		}else if(dto.getProp1_cd().equals("040")) {
			dto.setProp1_cd("042");
		}
		
		// setNotice fills the product's notice attributes, which getCategoryMeta matches by name
		// to supply notice values.
		ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());

		List<ShopProdAttrnmDto> shopProdAttrnmSrcDtos = dto.getShopProdAttrnmDtos();
		List<ShopProdAttrnmDto> shopProdAttrnmDtos = new ArrayList<ShopProdAttrnmDto>();
		// getCategoryMeta also refills requiredDoc, which getApiJsonString reads later.
		if(dtllist.getIsCategory().equals("1"))
			shopProdAttrnmDtos = getCategoryMeta(shoppingMallDetailDto, dtllist.getShopcatno(), shopProdAttrnmSrcDtos);
		else
			shopProdAttrnmDtos = getCategoryMeta(shoppingMallDetailDto, dto.getShopCid(), shopProdAttrnmSrcDtos);
		
		
		// An empty result means a non-200 reply, or a category with no mandatory attributes and no
		// notice details. It triggers a category recommendation from the product name, brand and
		// keyword; on success the predicted code is stored and its metadata is used instead.
		if(shopProdAttrnmDtos.size() == 0)
		{//카테고리 추천
			CateRecommend cateRecommend = new CateRecommend();
			cateRecommend.productName = dto.getGoods_nm();
			cateRecommend.brand = dto.getBrand_nm();
			cateRecommend.productDescription = dto.getGoods_keyword();
			
			ObjectMapper mapper = new ObjectMapper();
			mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
			mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
			String json = mapper.writeValueAsString(cateRecommend);
			Result result = this.getCateRecommend(json, shoppingMallDetailDto);
			if(result.getIsSucess() == 1)
			{
				predictedCategoryCode = result.productCode;
				shopProdAttrnmDtos = this.getCategoryMeta(shoppingMallDetailDto, result.productCode, shopProdAttrnmSrcDtos);
			}
			
		}
		
		//옵션없는 상품일때
		if(shopOptionDtos.size() == 0)
		{
			// An option-less product gets one generated option with the first live item's ids,
			// stock 999 and spec 본상품, so exactly one item is sent.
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
		else if(shopOptionDtos.size() == 1 && "단품".equals(shopOptionDtos.get(0).getName()))
		{
			// A single 단품 option is bound to the first live item's ids passed in from
			// setProductChangeAll.
			shopOptionDtos.get(0).setSellerProductItemId(selProdItemId);
			shopOptionDtos.get(0).setVendorItemId(vendorId);
		}

		for(ShopOptionDto optionDto : shopOptionDtos)
		{
			CupongProductItem prodItem = new CupongProductItem();
			// An id that converts to 0 is sent as null, which NON_NULL leaves out of the JSON.
			// Such options also skip the per-item price and stock calls.
			long sellerProductItemId = YDMAStringUtil.convertToLong(optionDto.getSellerProductItemId()) ;
			long vendorItemId = YDMAStringUtil.convertToLong(optionDto.getVendorItemId());
			
			prodItem.sellerProductItemId = (sellerProductItemId != 0) ? sellerProductItemId : null;
			prodItem.vendorItemId = (vendorItemId != 0) ? vendorItemId : null;
			
			//상품가계산
			try 
			{
				String price_cost = dto.getGoods_cost();
				if(dtllist.getFreedelivery().equals("T"))
					price_cost = String.valueOf((YDMAStringUtil.convertToLong(price_cost)+(dtllist.getExpprc() == 9999 ?  !dto.getDelv_cost().equals("0") ? Integer.parseInt(dto.getDelv_cost()) : Integer.parseInt(ShopCommonDao.get().getSystemConf().getDeliverycost()) : dtllist.getExpprc()))); 
			
				// Item sale price = cost (plus delivery when freedelivery is T, worked out as
				// above) + the option surcharge amt, e.g. 13000 + 2000 = 15000. That total goes
				// through getMarketCalcate with the option's own limit price.
				Long salePrice = YDMAStringUtil.convertToLong(price_cost)+YDMAStringUtil.convertToLong(optionDto.getAmt());
				int limit_price = YDMAStringUtil.convertToInt(optionDto.getLimit_price());
				ResultMarketPrice resultMarketPrice =  ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
			
				// The calculation runs once more with the same inputs if the returned consumer or
				// discounted price is below the sale price.
				if(salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price()) || salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getTotal_sale_discount()))
					resultMarketPrice =  ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
				
				Long originalPrice = YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price());
				Long price = YDMAStringUtil.convertToLong(resultMarketPrice.getTotal_sale_discount());

				prodItem.originalPrice = YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price());
				prodItem.salePrice = YDMAStringUtil.convertToLong(resultMarketPrice.getTotal_sale_discount());
				
				if(vendorItemId != 0)
				{
					// Price and original price are pushed separately to the existing item with 1 s
					// pauses. A failure, including a gateway error from these calls, is rethrown
					// as the sale-price message with the cause appended.
					setProductChangeAllVend("Price", vendorItemId, price, shoppingMallDetailDto);
					Thread.sleep(1000);
					setProductChangeAllVend("OrgPrice", vendorItemId, originalPrice, shoppingMallDetailDto);
					Thread.sleep(1000);
				}
			} catch(Exception e) {
				throw new Exception("데이터입력실패 : 판매가 입력 시 오류가 발생하였습니다."+e);
			}
			
			// Item name comes from optspecdes split on ":". "Red:L" gives "Red - L", "Red" gives
			// "Red - 본상품 선택", and three or more parts give "본상품".
			List<String> OptionNames = Arrays.asList(optionDto.getOptspecdes().split(":"));
			if(OptionNames.size() == 1)
				prodItem.itemName = OptionNames.get(0)+" - 본상품 선택";
			else if(OptionNames.size() == 2)
				prodItem.itemName = OptionNames.get(0)+" - "+OptionNames.get(1);
			else
				prodItem.itemName = "본상품";
			
			// cnt is both the maximum buy count in the body and the stock pushed by the Qty call.
			Long maxBuyCount = YDMAStringUtil.convertToLong(optionDto.getCnt());
			prodItem.maximumBuyCount = YDMAStringUtil.convertToLong(optionDto.getCnt());
			
			// 재고수량 변경
			Thread.sleep(1000);
			if(vendorItemId != 0)
			{
				setProductChangeAllVend("Qty", vendorItemId, maxBuyCount, shoppingMallDetailDto);
			}
			
			try 
			{
				prodItem.maximumBuyForPerson = YDMAStringUtil.convertToLong(dtllist.getMaximumbuyperson());
				prodItem.outboundShippingTimeDay = YDMAStringUtil.convertToLong(dtllist.getOutboundshoptimeday());
				// A per-person period of "0" is sent as 1.
				prodItem.maximumBuyForPersonPeriod = YDMAStringUtil.convertToLong(dtllist.getMaximumbuypersonperiod().equals("0") ? "1" : dtllist.getMaximumbuypersonperiod());
				
			}
			catch(Exception e)
			{
				throw new Exception("데이터입력실패 : 최대구매제한, 출고여부, 구매제한 입력 시 오류가 발생하였습니다.");
			}

			prodItem.unitCount = 1;
			//19세 미만
			if(dtllist.getTypeaddi().equals("Y"))
			{
				// With typeaddi "Y", the product's adult flag decides: "0" gives EVERYONE and
				// anything else ADULT_ONLY. Otherwise the configured value is used.
				prodItem.adultOnly = dto.getAdult().equals("0") ? "EVERYONE" : "ADULT_ONLY";
			}
			else
				prodItem.adultOnly = dtllist.getAdultonly();

			// usedyn "N" sends NEW with an empty description; otherwise the configured used status
			// and detail are sent.
			prodItem.offerCondition = dtllist.getUsedyn().equals("N") ? "NEW" : dtllist.getUsedstatus();
			prodItem.offerDescription = dtllist.getUsedyn().equals("N") ? "" : dtllist.getUseddetail();
			
			
			//과세 구분
			if(YDMASessonUtil.getLoginType() == 2)
				prodItem.taxType = dto.getTax_yn().equals("0") ? "TAX" : "FREE";
			else
				prodItem.taxType = dto.getTax_yn().equals("4") ? "FREE" : "TAX";
			
			prodItem.parallelImported = dtllist.getParallelimport();
			prodItem.overseasPurchased = dtllist.getOverseaspurchased();
			prodItem.pccNeeded = Boolean.parseBoolean(dtllist.getPccneeded());
			prodItem.externalVendorSku = dto.getCompayny_goods_cd();
			prodItem.barcode = "";
			// barcodeyn "N" marks the barcode as empty and gives a reason: the configured barcode
			// text when it is set, otherwise barcodereason.
			prodItem.emptyBarcode = dtllist.getBarcodeyn().equals("N");
			if(dtllist.getBarcodeyn().equals("N"))
				prodItem.emptyBarcodeReason = dtllist.getBarcode().equals("") ? dtllist.getBarcodereason() : dtllist.getBarcode();
			prodItem.modelNo = dto.getModel_no() == null ? "" : dto.getModel_no();
			
			//certifications
			prodItem.certifications.add(new Certification("NOT_REQUIRED", ""));
			
			// Search tags come from the comma-separated goods_search, trimmed, with blank entries
			// dropped.
			List<String> searchTags = Arrays.stream(dto.getGoods_search().split(","))
	                .map(String::trim)
	                .filter(s -> !s.isEmpty())
	                .collect(Collectors.toList());

	        // A tag is rejected if it contains anything other than Hangul syllables, ASCII digits
	        // and letters, or whitespace; the Hanja ranges are checked separately. Example: "운동화
	        // 260" is kept, "운동화!" is skipped.
	        String prohibitedPattern = ".*[^\\uAC00-\\uD7A3\\u0030-\\u0039\\u0041-\\u005A\\u0061-\\u007A\\s].*";
	        String hanjaPattern      = ".*[\\u2E80-\\u2EFF\\u31C0-\\u31EF\\u3200-\\u32FF\\u3400-\\u4DBF\\u4E00-\\u9FBF\\uF900-\\uFAFF].*";

	        // Kept tags stop at 40; rejected tags do not count toward that cap.
	        for (String tag : searchTags) {
	            boolean hasProhibited = tag.matches(prohibitedPattern);
	            boolean hasHanja      = tag.matches(hanjaPattern);

	            // 금지(특수/기호) 문자나 한자가 포함된 태그는 건너뜀
	            if (!hasProhibited && !hasHanja) {
	                prodItem.searchTags.add(tag);
	                // 최대 40개까지만 추가
	                if (prodItem.searchTags.size() >= 40) break;
	            }
	        }
	        
	        // images - UnifiedUploadManager 사용
    		List<String> strImages = new ArrayList<String>();
			try {
				// Image transform settings come from the shop configuration; the four empty
				// strings leave those options blank for UnifiedUploadManager.
				ImageTransformParams params = new ImageTransformParams();
					params.setShopProductDto(dto);
					params.setChangesize(dtllist.getChangesize());
					params.setChangeSizeX(dtllist.getChangeSizeX());
					params.setChangeSizeY(dtllist.getChangeSizeY());
					params.setChangeSizeW(dtllist.getChangeSizeW());
					params.setChangeSizeH(dtllist.getChangeSizeH());
					params.setAngle(dtllist.getAngle());
					params.setScalePercent(dtllist.getScalePercent());
					params.setImgThreeOnFour("");
					params.setRemoveImgTextYN("");
					params.setMirrorImgYN(dtllist.getMirrorImgYN());
					params.setImageresize("");
					params.setImageresize1("");

				// UnifiedUploadManager 생성 및 이미지 처리
				UnifiedUploadManager manager = new UnifiedUploadManager();
				strImages = manager.processAndUploadImages(params);

				// Up to 10 uploaded URLs are used: order 0 is REPRESENTATION and the rest are
				// DETAIL, with an empty vendorPath. The upload runs again for every option item.
				for (int i = 0; i < strImages.size() && i < 10; i++) {
					String url = strImages.get(i);

					String type = (i == 0) ? "REPRESENTATION" : "DETAIL";
					prodItem.images.add(new Image(i, type, url, ""));
				}
				
			}catch (Exception e) {
				throw new Exception("데이터입력실패 : 이미지 등록 시 오류가 발생하였습니다. " + e.getMessage(), e);
			}
			
			//notices 고시정보
			List<ShopProdAttrnmDto> noticeDto =  shopProdAttrnmDtos.stream().filter(d-> !d.getAttrcd().equals("option")).collect(Collectors.toList());
			
			try
			{
				// batchyn "Y" sends a placeholder text instead of the matched value, and
				// attrcdtitleyn decides whether the detail name prefixes it, e.g. "소재 : 상세정보
				// 별도표기". Without batch mode, attrcdtitleyn "Y" sends the bare value and any other
				// setting sends "name : value".
				if(dtllist.getBatchyn().equals("Y"))
				{
					for(int i=0; i < noticeDto.size(); i++)
					{
						if(dtllist.getAttrcdtitleyn().equals("Y"))
							prodItem.notices.add(new Notices(noticeDto.get(i).getAttrnm() , noticeDto.get(i).getIntercode(), noticeDto.get(i).getIntercode() + " : 상세정보 별도표기"));
						else
							prodItem.notices.add(new Notices(noticeDto.get(i).getAttrnm() , noticeDto.get(i).getIntercode(), "상세정보 별도표기"));
					}
				}
				else
				{
					for(int i=0; i < noticeDto.size(); i++)
					{
						if(dtllist.getAttrcdtitleyn().equals("Y"))
							prodItem.notices.add(new Notices(noticeDto.get(i).getAttrnm() , noticeDto.get(i).getIntercode(), noticeDto.get(i).getAttrvl()));
						else
							prodItem.notices.add(new Notices(noticeDto.get(i).getAttrnm() , noticeDto.get(i).getIntercode(), noticeDto.get(i).getIntercode() + " : " + noticeDto.get(i).getAttrvl()));
					}
				}
			}
			catch(Exception e)
			{
				throw new Exception("데이터입력실패 : 고시정보 입력 시 오류가 발생하였습니다.");
			}
			
			//attributes
			try
			{
				// Two-second pause for each item before its attributes are built.
				Thread.sleep(2000);
			
				// optName holds the attribute type names from the last isExistProdNo call on this
				// instance, or nothing if there was none; an empty list sends no attributes. Only
				// the first two names are used. With one name the whole optspecdes is the value;
				// with two, "Red:L" gives Red and L.
				for(int idx=0; idx < optName.size(); idx++)
				{
					String typeValue = ""+optionDto.getOptspecdes();
					List<String> typeValueList = Arrays.asList(typeValue.split(":"));
					String attributeValueName = "";
					switch(idx)
					{
						case 0:
							if(optName.size() == 1)
								attributeValueName = typeValue;
							else
								attributeValueName = typeValueList !=null && typeValueList.size() > 0  ? typeValueList.get(0) : "본상품 선택";
							prodItem.attributes.add(new Attributes(optName.get(idx), attributeValueName));
							break;
						case 1:
							attributeValueName =  OptionNames != null && OptionNames.size() > 1 ? OptionNames.get(1) : "본상품 선택";
							prodItem.attributes.add(new Attributes(optName.get(idx), attributeValueName));
							break;
					}
				}
			}
			catch(Exception e)
			{
				throw new Exception("데이터입력실패 : 옵션 입력 시 오류가 발생하였습니다.");
			}
			
			//contents
			Contents content = new Contents("TEXT");
			
			
			// Up to four non-empty remark fields become detail entries, all collected in one TEXT
			// content block.
			List<String> remark = this.getGoodsRemarks(dto);
			String addDetailPlus = "";
			
			try
			{
				// Optional keyword, product code and product name strings are each wrapped in
				// their configured left and right text. They are concatenated and prefixed to
				// every detail entry.
				if(dtllist.getDetailkeywordb().equals("Y"))
				{
					addDetailPlus = dtllist.getDetailKeywordL()+dto.getGoods_search().replace(",", " ")+dtllist.getDetailKeywordR();
				}
				if(dtllist.getDetailproductcodeb().equals("Y"))
				{
					addDetailPlus += dtllist.getDetailProductCodeL()+dto.getCompayny_goods_cd()+dtllist.getDetailProductCodeR();
				}
				if(dtllist.getDetailproductnameb().equals("Y"))
				{
					addDetailPlus += dtllist.getDetailProdcutNameL()+dto.getGoods_nm()+dtllist.getDetailProdcutNameR();
				}

				for(int i = 0 ; i < remark.size(); i++)
				{
					String detail = "";
					// prodnmdtltop is prepended to every remark; prodnmdtlbottom is appended only
					// to the remark whose index equals prodremarktype, e.g. "0" for the first. A
					// non-numeric prodremarktype throws and becomes the detail message.
					remark.set(i, dtllist.getProdnmdtltop().concat(remark.get(i)));
					if(i == Integer.parseInt(dtllist.getProdremarktype()))
						detail = remark.get(i).concat(dtllist.getProdnmdtlbottom());
					else
						detail = remark.get(i);
					
					// remarktop "Y" puts a centered heading with the product name before the
					// detail.
					if(dtllist.getRemarktop().equals("Y"))
					{
						detail = "<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>상품명 : "+dto.getGoods_nm()+"</h2>".concat(detail);
					}

					detail = "<html><div></div><div>".concat(detail).concat("<div></html>");
					content.contentDetails.add(new ContentDetail(addDetailPlus+detail, "TEXT"));
					// The same content object is added once, at i = 0, and later entries go into
					// its list, so they still reach the item. With no remarks the item has no
					// contents.
					if(i == 0)
						prodItem.contents.add(content);
				}
			}
			catch(Exception e)
			{
				throw new Exception("데이터입력실패 : 상품상세 입력 시 오류가 발생하였습니다.");
			}
			
			items.add(prodItem);
		}
		
		// Puts back the prop1_cd value saved before the swap.
		dto.setProp1_cd(prop);
		
		return items;
	}
	
	/**
	 * Returns the remarks among the four fields that are non-null and non-empty, in field order.
	 */
	public List<String> getGoodsRemarks(ShopProductDto dto ){
		List<String> ret = Arrays.asList(dto.getGoods_remarks(), dto.getGoods_remarks2(),dto.getGoods_remarks3(), dto.getGoods_remarks4());
		return ret.stream().filter( p -> p!=null  && ! p.isEmpty() ).collect( Collectors.toList() );
	}
	
	/**
	 * Returns the first and second characteristic names that are non-null and non-empty, in order.
	 */
	public List<String> getProducCharnm(ShopProductDto dto ){
		List<String> ret = Arrays.asList(dto.getChar_1_nm(), dto.getChar_2_nm());
		return ret.stream().filter( p -> p!=null  && ! p.isEmpty() ).collect( Collectors.toList() );
	}

	
	/**
	 * Sends one signed PUT, without a body, to change a single item's stock, sale price or
	 * original price. type picks the path and quantity fills its last segment, e.g. Qty, 123, 5
	 * gives .../vendor-items/123/quantities/5. Returns the reply message on HTTP 200 with code
	 * SUCCESS. Otherwise it throws, using the whole error body as the message for non-200 replies.
	 */
	private String setProductChangeAllVend(String type, Long vendorItemId, Long quantity, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		String result = "";
		String URL = "";
		try
		{
			String acessKey = shoppingMallDetailDto.getAuthkey1();
			String secretKey =  shoppingMallDetailDto.getAuthkey2();
			if(type.equals("Qty"))
			{
				URL = "/v2/providers/seller_api/apis/api/v1/marketplace/vendor-items/%s/quantities/%s";
				URL = String.format(URL, vendorItemId, quantity);
			}
			else if(type.equals("Price"))
			{
				URL = "/v2/providers/seller_api/apis/api/v1/marketplace/vendor-items/%s/prices/%s";
				URL = String.format(URL, vendorItemId, quantity);
			}
			else if(type.equals("OrgPrice"))
			{
				URL = "/v2/providers/seller_api/apis/api/v1/marketplace/vendor-items/%s/original-prices/%s";
				URL = String.format(URL, vendorItemId, quantity);
			}

			URIBuilder uriBuilder = new URIBuilder().setPath(URL);
			// The HMAC signature covers only the method and the path, so it is computed before
			// scheme, host and port are added.
			String authorization = Hmac.generate("PUT", uriBuilder.build().toString(), secretKey, acessKey);

			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
			// A new client is made for each call and closed in finally along with the response.
			client = HttpClients.createDefault();
			HttpPut requestPatch = new HttpPut(uriBuilder.build().toString());
			requestPatch.addHeader("Authorization", authorization);
			requestPatch.addHeader("content-type", "application/json");
			response = client.execute(requestPatch);

			int status = response.getStatusLine().getStatusCode();
			
			if(status != 200)
			{
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

				JsonObject resObject = (JsonObject)jsonParser.parse(br);
				YDMAStringUtil.Print(resObject);
				throw new Exception(resObject.toString());
			}
			else
			{
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

				JsonObject resObject = (JsonObject)jsonParser.parse(br);
				YDMAStringUtil.Print(resObject);
				String code = jsonElementNullStr(resObject.get("code"));
				String result_message = jsonElementNullStr(resObject.get("message"));
				if(!code.equals("SUCCESS"))
					throw new Exception(result_message);
				else
					result = result_message;
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally 
		{
	        if (response!=null) {
	        	try{response.close();}catch(IOException e) {throw e;};
	        }
	        if (client!=null) {
	        	try{client.close();}catch(IOException e) {throw e;};
	        }
		}
        return result;
	}


	
	/**
	 * Outcome of postProductReg and getCateRecommend. isSucess is 1 on success and -1 on failure;
	 * productCode carries the returned product id or the predicted category.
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
		public Result(int isSucess, String message, String productCode) {
			super();
			this.isSucess = isSucess;
			this.message = message;
			this.productCode = productCode;
		}
		
		public Result(int isSucess, String message) {
			super();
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
 * Sends the whole update body as a signed PUT to seller-products, waiting on ApiRateLimiter first.
 * The body is parsed whatever the HTTP status: code SUCCESS gives Result 1 with data as the
 * product id, and anything else throws with the reply's message. Errors are rethrown as a new
 * Exception that keeps only the message.
 */
private Result postProductReg(String json, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception
{
	CloseableHttpResponse response = null;
	CloseableHttpClient client = null;
	
	try
	{
		YDMAStringUtil.Print(json);
		String URL = "/v2/providers/seller_api/apis/api/v1/marketplace/seller-products";
		String acessKey = shoppingMallDetailDto.getAuthkey1();
		String secretKey =  shoppingMallDetailDto.getAuthkey2();
		String vendorid = shoppingMallDetailDto.getVendorId();
		
		URL = String.format(URL, vendorid);
		URIBuilder uriBuilder = new URIBuilder().setPath(URL);
		
		String authorization = Hmac.generate("PUT", uriBuilder.build().toString(), secretKey, acessKey);

		uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
		StringEntity params = new StringEntity(json, "UTF-8");
		// The client comes from HttpClientProvider and is not closed here; only the response is.
		client =   HttpClientProvider.getClient();
		HttpPut requestPatch = new HttpPut(uriBuilder.build().toString());
		requestPatch.addHeader("Authorization", authorization);
		requestPatch.addHeader("Content-Type", "application/json;charset=UTF-8");
		requestPatch.setEntity(params);
		
		// API 호출 전 Rate Limit 대기
		ApiRateLimiter.waitForPermit();
		
		response = client.execute(requestPatch);
		int status = response.getStatusLine().getStatusCode();
		
		// Both status branches parse the body the same way, so a non-200 reply with code SUCCESS
		// is also accepted.
		if(status == 200)
		{
			InputStream is = response.getEntity().getContent();
			BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

			JsonObject resObject = (JsonObject)jsonParser.parse(br);
			YDMAStringUtil.Print(resObject);
			String result = jsonElementNullStr(resObject.get("code"));
			String result_message = jsonElementNullStr(resObject.get("message"));
			
			if(result.equals("SUCCESS"))
			{
				String productid = jsonElementNullStr(resObject.get("data"));
				return new Result(1, "상품등록이 정상적으로 진행 되었습니다. 상품번호 : "+productid, productid);
			}
			else
				throw new Exception(result_message);
		}
		else
		{
			InputStream is = response.getEntity().getContent();
			BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

			JsonObject resObject = (JsonObject)jsonParser.parse(br);
			YDMAStringUtil.Print(resObject);
			String result = jsonElementNullStr(resObject.get("code"));
			String result_message = jsonElementNullStr(resObject.get("message"));
			
			if(result.equals("SUCCESS"))
			{
				String productid = jsonElementNullStr(resObject.get("data"));
				return new Result(1, "상품등록이 정상적으로 진행 되었습니다. 상품번호 : "+productid, productid);
			}
			else
				throw new Exception(result_message);
		}
	}
	catch(Exception e)
	{
		// The original exception type and stack trace are dropped; only the message travels up to
		// setProductChangeAll.
		throw new Exception(e.getMessage());
	}
	finally {
        if (response!=null) {
        	try{response.close();}catch(IOException e) {throw e;};
        }
    }
}






//meta 읽어오기
List<ShopProdAttrnmDto> retAttrData = new ArrayList<ShopProdAttrnmDto>();
/**
 * Document templates from the latest getCategoryMeta call. It is cleared at the start of each such
 * call and read by getApiJsonString.
 */
List<requiredDoc> requiredDoc = new ArrayList<requiredDoc>();
/**
 * Template name and required flag of one document listed in the category metadata.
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
 * Written into requiredDocuments; its field names become the JSON keys.
 */
private static class RequiredDocument{
    private String templateName;
    private String vendorDocumentPath;

	public RequiredDocument(String templateName, String vendorDocumentPath) {
		super();
		this.templateName = templateName;
		this.vendorDocumentPath = vendorDocumentPath;
	}
}

/**
 * One detail block of an item's contents; getItems gives it type TEXT with HTML in content.
 */
private static class ContentDetail{
    private String content;
    private String detailType;
	public ContentDetail(String content, String detailType) {
		super();
		this.content = content;
		this.detailType = detailType;
	}
}

/**
 * Group of detail blocks; contentDetails starts empty and getItems fills it.
 */
private static class Contents{
    private String contentsType;
    private List<ContentDetail> contentDetails;
	public Contents(String contentsType) {
		super();
		this.contentsType = contentsType;
		contentDetails = new ArrayList<CoupangProductModifyService.ContentDetail>();
	}
}

/**
 * One attribute type and value pair; editable is set true for every instance made through this
 * constructor.
 */
private static class Attributes{
    private String attributeTypeName;
    private String attributeValueName;
    private boolean editable;
	public Attributes(String attributeTypeName, String attributeValueName) {
		super();
		this.attributeTypeName = attributeTypeName;
		this.attributeValueName = attributeValueName;
		this.editable = true;
	}
}

/**
 * One notice row: category name, detail name and text.
 */
private static class Notices{
    private String noticeCategoryName;
    private String noticeCategoryDetailName;
    private String content;
    
	public Notices(String noticeCategoryName, String noticeCategoryDetailName, String content) {
		super();
		this.noticeCategoryName = noticeCategoryName;
		this.noticeCategoryDetailName = noticeCategoryDetailName;
		this.content = content;
	}
}

/**
 * Image entry; imageOrder starts at 0, which getItems marks as the REPRESENTATION image.
 */
private static class Image{
    private long imageOrder;
    private String imageType;
    private String cdnPath;
    private String vendorPath;
	public Image(long imageOrder, String imageType, String cdnPath, String vendorPath) {
		super();
		this.imageOrder = imageOrder;
		this.imageType = imageType;
		this.cdnPath = cdnPath;
		this.vendorPath = vendorPath;
	}
}

/**
 * getItems adds one NOT_REQUIRED certification with an empty code to each item.
 */
private static class Certification{
	private String certificationType;
	private String certificationCode;
	public Certification(String certificationType, String certificationCode) {
		super();
		this.certificationType = certificationType;
		this.certificationCode = certificationCode;
	}
}

/**
 * Return/Shipping Center 정보 (쿠팡 출고지/반품지 데이터)
 */
private static final class ReturnShippingCenter {
	// 업체 ID
	private String vendorId;
	// 반품지 코드
	private String returnCenterCode;
	// 출고지/반품지 명
	private String shippingPlaceName;
	// 송하인 택배사 코드
	private String deliverCode;
	// 송하인 택배사 명
	private String deliverName;
	// 굿스플로 연동 상태
	private String goodsflowStatus;
	// 연동 에러 메시지
	private String errorMessage;
	// 생성 날짜
	private String createdAt;
	// 업체크레딧 0.5KG 이하 기본배송비
	private String vendorCreditFee05kg;
	// 업체크래딧 2~10KG 기본배송비
	private String vendorCreditFee10kg;
	// 업체크래딧 10KG초과 기본배송비
	private String vendorCreditFee20kg;
	// 업체크레딧 0.5KG 이하 왕복배송비
	private String vendorCashFee05kg;
	// 업체크래딧 2~10KG 왕복배송비
	private String vendorCashFee10kg;
	// 업체크래딧 10KG초과 왕복배송비
	private String vendorCashFee20kg;
	// 고객캐시 0.5KG 이하 왕복배송비
	private String consumerCashFee05kg;
	// 고객캐시 2~10KG 왕복배송비
	private String consumerCashFee10kg;
	// 고객캐시 10KG초과 왕복배송비
	private String consumerCashFee20kg;
	// 0.5KG 이하 반품배송비
	private String returnFee05kg;
	// 2~10KG 반품배송비
	private String returnFee10kg;
	// 10KG초과 반품배송비
	private String returnFee20kg;
	// 사용여부(true/false)
	private boolean usable;
	// 출고지 주소 목록
	List<PlaceAddresses> placeAddress = new ArrayList<PlaceAddresses>();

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

	/**
	 * Non-static inner class, so an instance needs an enclosing ReturnShippingCenter.
	 */
	class PlaceAddresses {
		// 출고지/회수지 여부
		private String addressType;
		// 구분할 국가 코드
		private String countryCode;
		// 회사 대표번호
		private String companyContactNumber;
		// 안심번호
		private String phoneNumber2;
		// 우편번호
		private String returnZipCode;
		// 기본 주소
		private String returnAddress;
		// 상세주소
		private String returnAddressDetail;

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
}

/**
 * One item of the update body, written through its fields. sellerProductItemId and vendorItemId
 * are boxed, so null leaves them out. Primitive longs and booleans are written even when 0 or
 * false, and extraProperties goes out as an empty map.
 */
private static final class CupongProductItem{
	private Long sellerProductItemId;
	private Long vendorItemId;
    private String itemName;
    private long originalPrice;
    private long salePrice;
    private long maximumBuyCount;
    private long maximumBuyForPerson;
    private long maximumBuyForPersonPeriod;
    private long outboundShippingTimeDay;
    private long unitCount;
    private String adultOnly;
    private String taxType;
    private String parallelImported;
    private String overseasPurchased;
    private boolean pccNeeded;
    private String externalVendorSku;
    private String barcode;
    private boolean emptyBarcode;
    private String emptyBarcodeReason;
    private String modelNo;
    private Map<String, String> extraProperties = new HashMap<String, String>();
    private List<Certification> certifications = new ArrayList<Certification>();
    private List<String> searchTags = new ArrayList<String>();
    private List<Image> images = new ArrayList<Image>();
    private List<Notices> notices = new ArrayList<Notices>();
    private List<Attributes> attributes = new ArrayList<Attributes>();
    private List<Contents> contents = new ArrayList<Contents>();
    private String offerCondition;
    private String offerDescription;
}

/**
 * Root of the update body. productGroup, returnChargeVendor and the after-service fields are not
 * set in this class, so NON_NULL leaves them out.
 */
private static final class CupongProductReg{
	private long sellerProductId;
	private long displayCategoryCode;
	private String sellerProductName;
	private String vendorId;
	private String saleStartedAt;
	private String saleEndedAt;
	private String displayProductName;
	private String brand;
	private String generalProductName;
	private String productGroup;
	private String deliveryMethod;
	private String deliveryCompanyCode;
	private String deliveryChargeType;
	private long deliveryCharge;
	private long freeShipOverAmount;
	private long deliveryChargeOnReturn;
	private String remoteAreaDeliverable;
	private String unionDeliveryType;
	private String returnCenterCode;
	private String returnChargeName;
	private String companyContactNumber;
	private String returnZipCode;
	private String returnAddress;
	private String returnAddressDetail;
	private long returnCharge;
	private String returnChargeVendor;
	private String afterServiceInformation;
	private String afterServiceContactNumber;
	private long outboundShippingPlaceCode;
	private String vendorUserId;
	private boolean requested;
    private List<CupongProductItem> items = new ArrayList<CupongProductItem>();
    private List<RequiredDocument> requiredDocuments = new ArrayList<RequiredDocument>();
    private String extraInfoMessage;
    private String manufacture;
}

/**
 * Body for the category prediction call; getItems does not set sellerSkuCode, so it is left out.
 */
public static class CateRecommend{
	private String productName;
	private String productDescription;
	private String brand;
	private String sellerSkuCode;
}


/**
 * Signed POST to the category prediction endpoint. HTTP 200, code "200" and a SUCCESS prediction
 * type give Result 1 with predictedCategoryId; any other prediction type gives Result -1. Another
 * code shows the message on the progress bar and is caught into Result -1. A non-200 status
 * reaches the final return.
 */
private Result getCateRecommend(String json, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception
{
	CloseableHttpResponse response = null;
	CloseableHttpClient client = null;
	
	try
	{
		String URL = "/v2/providers/openapi/apis/api/v1/categorization/predict";
		String acessKey = shoppingMallDetailDto.getAuthkey1();
		String secretKey =  shoppingMallDetailDto.getAuthkey2();
		String vendorid = shoppingMallDetailDto.getVendorId();
		
		URL = String.format(URL, vendorid);
		URIBuilder uriBuilder = new URIBuilder().setPath(URL);
		
		String authorization = Hmac.generate("POST", uriBuilder.build().toString(), secretKey, acessKey);

		uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
		StringEntity params = new StringEntity(json, "UTF-8");
		client = HttpClients.createDefault();
		HttpPost requestPatch = new HttpPost(uriBuilder.build().toString());
		
		requestPatch.addHeader("Authorization", authorization);
		requestPatch.addHeader("content-type", "application/json");
		requestPatch.setEntity(params);
		response = client.execute(requestPatch);
		
		int status = response.getStatusLine().getStatusCode();
		response.getStatusLine().getReasonPhrase();
		
		if(status == 200)
		{
			InputStream is = response.getEntity().getContent();
			BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

			JsonObject resObject = (JsonObject)jsonParser.parse(br);
			String result = jsonElementNullStr(resObject.get("code"));
			String result_message = jsonElementNullStr(resObject.get("message"));
			
			if(result.equals("200"))
			{//success
				JsonObject o = (JsonObject)resObject.get("data");
				
				//data
				String isSucess = jsonElementNullStr(o.get("autoCategorizationPredictionResultType"));
				if(isSucess.equals("SUCCESS"))
				{
					String predictedCategoryId = jsonElementNullStr(o.get("predictedCategoryId"));
					return new Result(1,result_message, predictedCategoryId);
				}
				else
					return new Result(-1,result_message,"");
			}
			else
			{
				// The progress bar shows the shop name in parentheses and the shop id, followed by
				// the error text.
				String shopinfo = String.format("(%s) %s", shoppingMallDetailDto.getShopnm(), shoppingMallDetailDto.getShoppingid());
				YDMAProgressBar.get().setValue(shopinfo+result_message, 100);
				throw new Exception(result_message);
			}
		}
	}
	catch(Exception e)
	{
		return new Result(-1, e.getMessage());
	}
	finally {
        if (response!=null) {
        	try{response.close();}catch(IOException e) {throw e;};
        }
        if (client!=null) {
        	try{client.close();}catch(IOException e) {throw e;};
        }
    }
	
	return new Result(-1, "카테고리추천 에러 발생");
}

/**
 * Reads category metadata for displayCode and refills requiredDoc from requiredDocumentNames.
 * Every attribute goes into retAttrData, and mandatory ones also go into the result tagged
 * "option". Each notice detail of the first notice category becomes a "notice" row, valued from
 * the product attribute with the same name or 상세페이지참조. A non-200 status returns an empty list,
 * which makes getItems ask for a category recommendation.
 */
private List<ShopProdAttrnmDto> getCategoryMeta(ShoppingMallDetailDto shoppingMallDetailDto, String displayCode, List<ShopProdAttrnmDto> shopProdAttrnmSrcDtos) throws Exception
{
	CloseableHttpResponse response = null;
	CloseableHttpClient client = null;
	List<ShopProdAttrnmDto> retList = new ArrayList<ShopProdAttrnmDto>();
	this.requiredDoc.clear();
	try
	{
		String URL = "/v2/providers/seller_api/apis/api/v1/marketplace/meta/category-related-metas/display-category-codes/%s";
		String acessKey = shoppingMallDetailDto.getAuthkey1();
		String secretKey = shoppingMallDetailDto.getAuthkey2();
		shoppingMallDetailDto.getVendorId();
		
		URL = String.format(URL, displayCode);
		URIBuilder uriBuilder = new URIBuilder().setPath(URL);
		
		String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);

		uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
		client = HttpClients.createDefault();
		HttpGet get = new HttpGet(uriBuilder.build().toString());
		get.addHeader("Authorization", authorization);
		get.addHeader("content-type", "application/json");
		response = client.execute(get);
		
		int status = response.getStatusLine().getStatusCode();
		response.getStatusLine().getReasonPhrase();
		
		if(status == 200)
		{
			InputStream is = response.getEntity().getContent();
			BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

			
			
			JsonObject resObject = (JsonObject)jsonParser.parse(br);
			YDMAStringUtil.Print(resObject);
			
			JsonObject  resData = (JsonObject) resObject.get("data");
			JsonArray resImage = (JsonArray) resData.get("requiredDocumentNames");
			JsonArray resGosi = (JsonArray) resData.get("noticeCategories");
			JsonArray attributes = (JsonArray) resData.get("attributes");
			
			//고시정보
			JsonObject content = (JsonObject) resGosi.get(0);
			// Only the first notice category is read; an empty noticeCategories array throws here.
			String noticeCategoryName = jsonElementNullStr(content.get("noticeCategoryName"));
			JsonArray noticeCategoryDetails = (JsonArray) content.get("noticeCategoryDetailNames");
			
			//기타증빙서류
			for(JsonElement e : resImage)
			{
				JsonObject attribute = (JsonObject)e;
				String name = jsonElementNullStr(attribute.get("templateName"));
				String required = jsonElementNullStr(attribute.get("required"));
				
				requiredDoc dto = new requiredDoc();
				dto.setTempnm(name);
				dto.setRequired(required);
				
				this.requiredDoc.add(dto);
			}
			
			//속성
			for(JsonElement e : attributes)
			{
				JsonObject attribute = (JsonObject)e;
				String name = jsonElementNullStr(attribute.get("attributeTypeName"));
				boolean required = jsonElementNullStr(attribute.get("required")).equals("MANDATORY");
				
				ShopProdAttrnmDto dto = new ShopProdAttrnmDto();
				dto.setAttrnm(name);
				if(required)
				{
					dto.setAttrcd("option");
					retList.add(dto);
				}
				
				this.retAttrData.add(dto);
			}
			
			for(JsonElement e : noticeCategoryDetails)
			{
				JsonObject notice = (JsonObject)e;
				
				ShopProdAttrnmDto dto = new ShopProdAttrnmDto();
				dto.setAttrnm(noticeCategoryName);
				
				String attrnm = jsonElementNullStr(notice.get("noticeCategoryDetailName"));
				// Example: detail name 소재 with a product attribute 소재 = 면 gives the value 면; with
				// no matching attribute the value is 상세페이지참조.
				String val = shopProdAttrnmSrcDtos.stream().filter(p-> p.getAttrnm().equals(attrnm)).map(p-> p.getProp_val()).findAny().orElse("");
				
				if(!val.isEmpty())
				{
					dto.setAttrcd("notice");
					dto.setIntercode(attrnm);
					dto.setAttrvl(val);
				}
				else
				{
					dto.setAttrcd("notice");
					dto.setIntercode(attrnm);
					dto.setAttrvl("상세페이지참조");
				}
				retList.add(dto);
			}
		}
	}
	catch(Exception e)
	{
		throw e;
	}
	finally {
        if (response!=null) {
        	try{response.close();}catch(IOException e) {};
        }
        if (client!=null) {
        	try{client.close();}catch(IOException e) {};
        }
    }

	return retList;
}




    /**
     * Live item ids and name read from the product lookup. The fields default to "", which
     * setProductChangeAll uses to detect an unmatched item.
     */
    public final class VenderItem
    {
    	private String vendorItemId = "";//옵션번호
    	private String sellerProductItemId = "";//옵션아이디
    	private String itemName = "";//상품명
    }
    
	//상품정보 읽어오기
	private List<VenderItem>  getvendorItemId(String shopprodno, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception
	{
		// GETs the listed product and returns one VenderItem for each entry of data.items, in
		// response order. A non-200 status or a code other than SUCCESS throws, and
		// modifyProductStatusDto reports that as a failure.
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		// Any failure is passed on to the caller.
		List<VenderItem> vendorItemId = new ArrayList<VenderItem>();
		try
		{
			String URL = "/v2/providers/seller_api/apis/api/v1/marketplace/seller-products/%s";
			String acessKey = shoppingMallDetailDto.getAuthkey1();
			String secretKey =  shoppingMallDetailDto.getAuthkey2();
			shoppingMallDetailDto.getVendorId();
			URL = String.format(URL, shopprodno);
			URIBuilder uriBuilder = new URIBuilder().setPath(URL);
			String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);

			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
			client = HttpClients.createDefault();
			HttpGet requestPatch = new HttpGet(uriBuilder.build().toString());
			requestPatch.addHeader("Authorization", authorization);
			requestPatch.addHeader("content-type", "application/json");
			response = client.execute(requestPatch);

			int status = response.getStatusLine().getStatusCode();
			if(status == 200)
			{
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

				JsonObject resObject = (JsonObject)jsonParser.parse(br);
				String result = jsonElementNullStr(resObject.get("code"));
				String result_message = jsonElementNullStr(resObject.get("message"));
				if(result.equals("SUCCESS"))
				{
					JsonObject data = (JsonObject)resObject.get("data");
					JsonArray items = (JsonArray)data.get("items");
					for(int i = 0; i < items.size(); i++)
					{
						JsonObject item = (JsonObject) items.get(i);
						VenderItem vnditem = new VenderItem();
						vnditem.vendorItemId = jsonElementNullStr(item.get("vendorItemId"));
						vnditem.sellerProductItemId = jsonElementNullStr(item.get("sellerProductItemId"));
						vnditem.itemName = jsonElementNullStr(item.get("itemName"));
						vendorItemId.add(vnditem);
					}
				}
				else
					throw new Exception(result_message);
				
			}
			else
				throw new Exception("상품조회 실패 : HTTP " + status);
		}
		catch(Exception e)
		{
			// 조회 실패 시 호출자에게 예외 전달
			throw e;
		}
		finally 
		{
	        if (response!=null) {
	        	try{response.close();}catch(IOException e) {throw e;};
	        }
	        if (client!=null) {
	        	try{client.close();}catch(IOException e) {throw e;};
	        }
		}
		return vendorItemId;
	}
	
	
	/* 등록번호 조회 */
	@Override
	public boolean isExistProdNo(ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto, Map<String, String> loginCookie) throws Exception
	{

		// Checks the listing and prepares optName for getItems. Returns false for an empty product
		// number, a non-200 reply, no items, or an empty vendorItemId on the first item. Throws
		// for products in the 승인대기중 or 상품삭제 state. Otherwise it stores the first item's
		// vendorItemId in dto's result_code and returns true.
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		
		try
		{
			// optName is replaced on each call, so attribute names from an earlier product do not
			// carry over.
			optName = new ArrayList<String>();
			String vendorSku = dto.getShopprodno();
			if (vendorSku.isEmpty()) return false;
			
			
			
			String URL = "/v2/providers/seller_api/apis/api/v1/marketplace/seller-products/%s";
			String acessKey = shoppingMallDetailDto.getAuthkey1();
			String secretKey =  shoppingMallDetailDto.getAuthkey2();
			
			URL = String.format(URL, vendorSku);
			URIBuilder uriBuilder = new URIBuilder().setPath(URL);
			String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);

			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
		    client = HttpClients.createDefault();
			HttpGet get = new HttpGet(uriBuilder.build().toString());
			get.addHeader("Authorization", authorization);
			get.addHeader("content-type", "application/json");
			response = client.execute(get);
			
			int status = response.getStatusLine().getStatusCode();
			if(status != 200)
				return false;
			if(status == 200)
			{
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

				JsonObject resObject = jsonParser.parse(br).getAsJsonObject();
				JsonObject datas = resObject.get("data").getAsJsonObject();
				JsonArray items = datas.get("items").getAsJsonArray();
				
				//statusCode
				String prodStatus = jsonElementNullStr(datas.get("statusName")); 
				switch(prodStatus) {
				case "승인대기중":
					throw new Exception(String.format("상품번호:%s 현재상태가 승인대기중 입니다.", vendorSku));
				case "상품삭제":
					throw new Exception(String.format("상품번호:%s 현재상태가 상품삭제 입니다.", vendorSku));
				}

				//옵션명
				try
				{
					// Attribute type names come from the first item only, keeping those with a
					// non-empty value. A parse error here is swallowed and leaves optName as
					// collected so far.
					JsonObject jdto = items.get(0).getAsJsonObject();
					JsonArray attributes = jdto.get("attributes").getAsJsonArray();
					for(int i =0; i < attributes.size(); i++)
					{
						JsonObject retitem = attributes.get(i).getAsJsonObject();
						if(!jsonElementNullStr( retitem.get("attributeValueName")).isEmpty())
							optName.add(jsonElementNullStr( retitem.get("attributeTypeName")));
					}
				}
				catch(Exception e)
				{
					
				}
				
				if(items.size() == 0)
					return false;
				
				for(JsonElement ele : items)
				{
					JsonObject jdto = ele.getAsJsonObject();
					if(jsonElementNullStr(jdto.get("vendorItemId")).isEmpty())
						return false;
					dto.setResult_code(jsonElementNullStr(jdto.get("vendorItemId")));
					break;
				}
			}			
		}
		catch(Exception e)
		{
			throw e;
		}
		finally 
		{
	        if (response!=null) {
	        	try{response.close();}catch(IOException e) {};
	        }
	        if (client!=null) {
	        	try{client.close();}catch(IOException e) {};
	        }
		}
		
		return true;
	}
	
	/**
	 * Returns false without sending a request; listing removal goes through status 6 or 7 of
	 * modifyProductStatusDto.
	 */
	@Override
	public boolean deleteProduct(ShopProductDto shopProductDto) throws Exception {
		return false;
	}

	
	/**
	 * Returns null; no re-registration is done here.
	 */
	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception
	{
		return null;
	}
	
	
}
