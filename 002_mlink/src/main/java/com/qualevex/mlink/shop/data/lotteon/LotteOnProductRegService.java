/*
 * Builds a product-registration request for an online mall's open API from a stored product and
 * its per-mall settings, posts it, and records the outcome in the work-management tables. excute
 * is the entry point: for each product it updates progress, checks for cancellation, forbidden
 * keywords and an existing listing, uploads images, and then calls setProductReg. setProductReg
 * fills one SpdLst through the section builders in a fixed order, serializes it with Jackson and
 * posts it through productRegSend. After a successful post, the option rows and add-on rows are
 * read back from the mall's detail endpoint and stored. The fields shopOptionDtos and addProdList
 * are filled while a product is built and are read again for that product's follow-up lookups, so
 * they carry state from one call to the next.
 */
package com.qualevex.mlink.shop.data.lotteon;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.ImageUpload.ImageTransformParams;
import com.qualevex.mlink.shop.ImageUpload.UnifiedUploadManager;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductOptionDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDao;
import com.qualevex.mlink.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDto;
import com.qualevex.mlink.shop.dao.WorkmgrlogDao;
import com.qualevex.mlink.shop.data.lotteon.LotteOnProductDto.ProductRequest;
import com.qualevex.mlink.shop.data.lotteon.LotteOnProductDto.ProductRequest.SpdLst.ItmLst;
import com.qualevex.mlink.shop.data.lotteon.LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmImgLst;
import com.qualevex.mlink.shop.data.lotteon.LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmOptLst;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ShopAddProdInDto;
import com.qualevex.mlink.tot.data.dao.ShopAddProdInfoDto;
import com.qualevex.mlink.tot.data.dao.ShopProdInDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LotteOnProductRegService implements IProduct {
	
	/**
	 * Base address that productRegSend and the two detail lookups prefix to their paths; the
	 * category and brand lookups use their own full addresses instead.
	 */
	private static final String Host = "https://openapi.lotteon.com";
	/**
	 * Set by Option for the product being built; excute checks its size, and getMallItemInfo reads
	 * the first entry's name, both after registration.
	 */
	List<ShopOptionDto> shopOptionDtos;
	/**
	 * Set by addOption for the product being built; excute checks its size to decide whether to
	 * fetch and store the mall's add-on rows.
	 */
	List<ShopAddProdInfoDto> addProdList;
	/**
	 * Reset at the start of each product in excute and then pointed at that product's uploaded
	 * image list.
	 */
	List<String> imageDelete = new ArrayList<>(); 
	/**
	 * One HTTP client shared by every request this class makes.
	 */
	private final OkHttpClient client = new OkHttpClient().newBuilder().build();
	
	//엘롯데 모듈
	@SuppressWarnings("unlikely-arg-type")
	private String setProductReg(ShopProductDto dto, ShopLotteOnAdditionalDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto, List<String> strImages) throws Exception {
		// Runs the section builders in sequence on a single SpdLst. Each builder throws on
		// failure, so the first failing section aborts the build before anything is posted. The
		// JSON is returned so excute can log it with the product. On success the product is marked
		// with result code "1" and the mall's product number.
		String json = "";
	    ObjectMapper mapper = new ObjectMapper();
	    LotteOnProductDto.ProductRequest prodRequest = new LotteOnProductDto.ProductRequest();
	    // NON_NULL drops every field a builder left unset, so optional blocks such as same-day
	    // delivery info or purchase limits are left out of the request when their flags are off.
	    mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
	    List<ProductRequest.SpdLst> spdLst = new ArrayList<>();
	    ProductRequest.SpdLst spd = new ProductRequest.SpdLst();
	    
	    // Category makes an HTTP lookup and fails when the mall has no entry for the category, so
	    // a bad category stops the build early.
	    Transact(dtllist, shoppingMallDetailDto, spd);
		Category(dto, dtllist, shoppingMallDetailDto, spd);
		Basic(dto, dtllist, spd);
		Option(dto, dtllist, spd, strImages);
		addOption(dto,spd);
		DetailRemark(dto, spd, dtllist);  
		ItemBasic(dtllist, spd, dto, shoppingMallDetailDto);
		Notice(spd, dtllist, dto);
		BasicShipping(dtllist, spd);
		
	    spdLst.add(spd);
	    prodRequest.spdLst = spdLst;
	    // Field visibility ANY lets Jackson serialize the request DTO straight from its fields,
	    // which is how every builder fills it. It must be set before writeValueAsString.
	    mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
	    //===================================================================================================================
	    //REGIST_REQUEST 파트
 		json = mapper.writeValueAsString(prodRequest);
	    // productRegSend throws on any non-success reply, so execution only reaches the next lines
	    // when the mall accepted the request.
	    String imsiitemId = productRegSend(json,shoppingMallDetailDto, "/v1/openapi/product/v1/product/registration/request");
		// excute tests for exactly this "1" to take its success path.
		dto.setResult_code("1");
		dto.setShopprodno(imsiitemId);
		return json;
	}
	
	//추가옵션 등록
	private void addOption(ShopProductDto dto, ProductRequest.SpdLst spd ) throws Exception {
		try {
			// Groups the add-on rows by prod_val1 in first-seen order, because distinct keeps
			// encounter order. Each group becomes one add-on type ranked i+1, and each row in it
			// becomes an add-on item. Example: rows (Color,Red), (Size,L), (Color,Blue) give Color
			// at rank 1 with Red and Blue, and Size at rank 2 with L. With no rows, adtnPdYn and
			// adtnPdInfo stay null and are left out of the JSON.
			addProdList = ShopProductDao.get().getAddProdInfo(dto.getProdseq());
			if(addProdList.size() > 0) {
				spd.adtnPdYn = "Y"; //추가상품 여부
				LotteOnProductDto.ProductRequest.SpdLst.AdtnPdInfo adtnPdInfo = new LotteOnProductDto.ProductRequest.SpdLst.AdtnPdInfo();
				adtnPdInfo.sortCd = "REGIST_ASC";
				List<String> addProdNmList = addProdList.stream().map(p->p.getProd_val1()).distinct().collect(Collectors.toList());
				List<LotteOnProductDto.ProductRequest.SpdLst.AdtnPdInfo.AdtnTypeLst> adtnTypeLst = new ArrayList<>();
				for (int i =0 ; i < addProdNmList.size(); i++) {
					String name = addProdNmList.get(i);
					LotteOnProductDto.ProductRequest.SpdLst.AdtnPdInfo.AdtnTypeLst adtnType = new LotteOnProductDto.ProductRequest.SpdLst.AdtnPdInfo.AdtnTypeLst();
					adtnType.adtnTypNm = name;                                   //optSrtLst -> optNm
					adtnType.epsrPrirRnkg = i+1;			//판매자 노출 우선 순위
					List<ShopAddProdInfoDto> addProdValList = addProdList.stream().filter(p->p.getProd_val1().equals(name)).collect(Collectors.toList());
					List<LotteOnProductDto.ProductRequest.SpdLst.AdtnPdInfo.AdtnTypeLst.AdtnPdLst> adtnPdLst = new ArrayList<>();
					for (ShopAddProdInfoDto addProdVal : addProdValList) {
						LotteOnProductDto.ProductRequest.SpdLst.AdtnPdInfo.AdtnTypeLst.AdtnPdLst adtnPd = new LotteOnProductDto.ProductRequest.SpdLst.AdtnPdInfo.AdtnTypeLst.AdtnPdLst();
						adtnPd.adtnPdNm = addProdVal.getProd_val2(); //itmOptLst -> optVal 
						adtnPd.slPrc = addProdVal.getProd_amt();
						adtnPd.stkQty = addProdVal.getProd_cnt();
						// A stock count of zero sends the add-on item as not in use instead of
						// dropping it.
						adtnPd.useYn = addProdVal.getProd_cnt() == 0 ? "N" : "Y";
						adtnPdLst.add(adtnPd);
					}
					adtnType.adtnPdLst = adtnPdLst;
					adtnTypeLst.add(adtnType);
				}
				adtnPdInfo.adtnTypeLst = adtnTypeLst;
				spd.adtnPdInfo = adtnPdInfo;
			}
		}catch(Exception e) {
			e.printStackTrace();
			// Rethrown with only the original message, which excute records as the product's error
			// text.
			throw new Exception(e.getMessage());
		}
	}
	
	//1. 거래처, 계약구분
	private void Transact(ShopLotteOnAdditionalDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto, ProductRequest.SpdLst spd) throws Exception {
		try {
			// The group code "SR" and the trNo from authkey1 are the same pair that the detail
			// lookups send. The contract type is always sent as "A". The retrieval type is added
			// only when the settings' own contract type is "A". Any failure here, including a null
			// setting, becomes the generic message below.
			spd.trGrpCd = "SR";
	    	//사업자번호
	    	spd.trNo = shoppingMallDetailDto.getAuthkey1(); 
	    	//계약유형코드
	    	spd.ctrtTypCd = "A";     
	    	if(dtllist.getCtrtTypCd().equals("A")) {
	    		spd.rtrvTypCd = "ENTP_RTRV" ; 
	    	}	
		}catch (Exception e) {
			throw new Exception("데이터입력실패 : 거래처, 계약유형을 입력하는 도중에 에러가 발생하였습니다.");
		}
	}
	
	//2.카테고리 등록
    private JsonObject Category(ShopProductDto dto, ShopLotteOnAdditionalDto dtllist, ShoppingMallDetailDto  shoppingMallDetailDto, LotteOnProductDto.ProductRequest.SpdLst spd) throws Exception {
    	//카테고리 조회중..
        if(dtllist.getIsCategory().equals("1")) {
        	// isCategory "1" selects the category number stored in the mall settings; any other
        	// value uses the category id mapped on the product.
        	spd.scatNo = dtllist.getShopcatno(); 
		}else {
			spd.scatNo = dto.getShopCid(); 
		}
		
		// Looks up the chosen category to find its display category, authorizing with the shop's
		// API key as a bearer token.
		Request request = new Request.Builder()
				.url("https://onpick-api.lotteon.com/cheetah/econCheetah.ecn?job=cheetahStandardCategory&filter_1="+spd.scatNo)
				.method("GET", null)
				.addHeader("Content-Type", "application/json; charset=\"UTF-8\"")
				.addHeader("Referer", "https://store.lotteon.com/")
				.addHeader("accept", "application/json")
				.addHeader("X-Timezone", "GMT+09:00")
				.addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
				.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/93.0.4577.82 Safari/537.36")
				.addHeader("Authorization", "Bearer "+shoppingMallDetailDto.getApikey())
				.build();
		Response response = client.newCall(request).execute();
		JsonParser parser = new JsonParser(); 
		// The reply must hold an "itemList" array. When it is empty, the text is stored on the
		// product before throwing. excute's catch then prefers that stored text, and
		// setErrorMessage files it under the category-mismatch label. Exceptions from the call or
		// the parse are not wrapped here.
		JsonObject result = (JsonObject) parser.parse(response.body().string().toString());
		JsonArray data = (JsonArray)result.get("itemList");
		if(data.size() == 0) {
			dto.setResult_text("해당 상품의 카테고리 값이 없습니다.");
			throw new Exception("해당 상품의 카테고리 값이 없습니다.");
		}else {
			// Only the first item and the first entry of its disp_list are used; that display
			// category id goes into a single DcatLst with the fixed mall code.
			JsonObject itemList = (JsonObject)data.get(0);
			JsonObject item = (JsonObject) itemList.get("data");	
			JsonArray disp_list = (JsonArray) item.get("disp_list");
			JsonObject disp = (JsonObject) disp_list.get(0);
			List<LotteOnProductDto.ProductRequest.SpdLst.DcatLst> dcatLst = new ArrayList<>();
			LotteOnProductDto.ProductRequest.SpdLst.DcatLst dcat = new LotteOnProductDto.ProductRequest.SpdLst.DcatLst();
        	dcat.mallCd = "LTON";
			dcat.lfDcatNo = disp.get("disp_cat_id").getAsString(); 
			dcatLst.add(dcat);
			spd.dcatLst = dcatLst ;
			return item;
		}
	}
 
    //3.기본정보 등록
	private void Basic(ShopProductDto dto,ShopLotteOnAdditionalDto dtllist, LotteOnProductDto.ProductRequest.SpdLst spd) throws Exception {
		String value = "";
		try {
			// The name is assembled in a set order: formatted by pdPrtWay, then optionally passed
			// through setAddKeywordInProdName with the search keywords and the limit 148, then
			// setWordRandomGenerator, then the front text is prefixed and the back text appended.
			// Example: front "[A]", name "Shirt", back "(B)" gives "[A]Shirt(B)".
			value = IProduct.formatProductNameByCode(dtllist.getPdPrtWay(), dto);	//상품명
					 	
			if(dtllist.getProdnmafter().equals("Y")) {
				value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "B", 148);
	    		}	
		    	if(dtllist.getProdnmrand().equals("Y")) {
		    		value = ShopCommon.setWordRandomGenerator(value);
		    	}
		   if(!dtllist.getPdNmAddFrtTxt().equals("")) {
		    	value = dtllist.getPdNmAddFrtTxt().concat(value);
		    }
		   if(!dtllist.getPdNmAddBackTxt().equals("")) {
			   	value = value.concat(dtllist.getPdNmAddBackTxt());
		    }
		   // Length is measured and cut with YDMAStringUtil rather than String.length, in whatever
		   // units those helpers count, keeping the sent name at 148 of them.
		   if(YDMAStringUtil.length(value) > 148) {
			   	spd.spdNm = YDMAStringUtil.Char_substring(value, 148);
			}else {
				spd.spdNm = value; 
			}			
		}catch(Exception e) {
			throw new Exception("데이터입력실패 : 상품명을 등록하는 도중에 오류가 발생하였습니다.");
		}
	}
	
	//4.옵션등록
    private void Option(ShopProductDto dto, ShopLotteOnAdditionalDto dtllist, LotteOnProductDto.ProductRequest.SpdLst spd, List<String> strImages) throws Exception {
	    //1 : 옵션 출력
	    shopOptionDtos = getProductOptions(dto);
	    List<ItmLst> itmLst = new ArrayList<>();
		int i = 0;
		// Besides returning the cost-plus-delivery base, salePrice writes the calculated price
		// into the product's goods_price, which the single-item branch sends.
		Long salePrice = salePrice(dto, dtllist);
		// Taken before the try, so an empty image list throws an index error that is not replaced
		// by this section's generic message.
		String img = strImages.get(0);
	    try {
			//재고관리여부
        	spd.stkMgtYn = dtllist.getStkMgtYn();  
        	//옵션사용여부
			if(shopOptionDtos.size() > 0) {	
			    // The left and right texts wrap every option value, both in the items and in the
			    // option sort list, only when their flags are "Y".
			    String addOptionLeftNm =  "";
			    String addOptionRightNm = "";
			    if(dtllist.getAddoptionlb().equals("Y")) {
			    	addOptionLeftNm = dtllist.getAddOptionL();
			    }if(dtllist.getAddoptionrb().equals("Y")) {
		    		addOptionRightNm = dtllist.getAddOptionR();
		    	}
				spd.sitmYn = "Y";  	  // 단품 사용여부				
				for(ShopOptionDto option : shopOptionDtos ) {
					
					//가격
					int sortseq = i++;
					int amt = YDMAStringUtil.convertToInt(option.getAmt());
					// Each option price starts again from the fresh base and adds the option's
					// extra amount before the market calculation. Example: base 10000 plus an amt
					// of 2000 passes 12000 to getMarketCalcate, and its consumer_if_sale_price
					// becomes the item's price.
					salePrice = salePrice(dto, dtllist);
					salePrice += YDMAStringUtil.convertToLong(option.getAmt());  
					int limit_price = YDMAStringUtil.convertToInt(option.getLimit_price());
					ResultMarketPrice optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
	            	if(salePrice > YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price())) {
	            		optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
					}  
            		// parseInt fails on a non-numeric calculated price; the catch turns that into
            		// this section's generic message.
            		amt = Integer.parseInt(optionprice.getConsumer_if_sale_price());  							
						
					ItmLst itm = new ItmLst();
					itm.sortSeq = String.valueOf(sortseq);   
					itm.dpYn = "Y";
					itm.slPrc = String.valueOf(amt); 
					// Stock is sent per item only for stock-managed products; otherwise stkQty is
					// left out.
					if(dtllist.getStkMgtYn().equals("Y")) {
						itm.stkQty = option.getCnt(); 
					}				

	                List<ItmOptLst> itmOptLst = new ArrayList<>();
	                // name and optspecdes are colon-joined parallel lists. For example,
	                // "Color:Size" with "Red:L" gives Color=Red and Size=L. A value containing
	                // "(품절)" is skipped, and optspecdes needs at least as many parts as name, or
	                // the index throws.
	                String[] optionTypes = option.getName().split(":");
	                String[] optionValues = option.getOptspecdes().split(":");
	                for (int j = 0 ; j<optionTypes.length ; j++) { 
	                	ItmOptLst itmOpt = new ItmOptLst();
	                	if(optionValues[j].contains("(품절)") == false) {
			                itmOpt.optNm = optionTypes[j];
			                itmOpt.optVal = addOptionLeftNm + optionValues[j] + addOptionRightNm;	
			                itmOptLst.add(itmOpt);                
	                	}
	                }   
	        
	                List<ItmImgLst> itmImgLst = new ArrayList<>();
	                ItmImgLst itmImg = new ItmImgLst();
	                // An option whose values were all skipped adds no item at all; otherwise it
	                // carries the first uploaded image as its representative square image.
	                if(itmOptLst.size() != 0) {
		                itmImg.epsrTypCd ="IMG";   					      			//1:1 이미지", "2:4:3", "3:16:9"
		                itmImg.epsrTypDtlCd = "IMG_SQRE";                 			//IMG_SQRPO, "2:IMG_WIDE"
		                itmImg.origImgFileNm = img;
		                itmImg.rprtImgYn = "Y";
		                itmImgLst.add(itmImg);	                	
		                
		   	            itm.itmOptLst = itmOptLst;
		                itm.itmImgLst = itmImgLst;
		    		    
		                itmLst.add(itm);				                
	                }                 
				}
				// The option sort list follows the first option's name parts. For each position it
				// takes distinct values, in first-seen order, from options whose cnt is not "0",
				// numbered from 1. Example: specs Red:L, Red:M, Blue:L give Color [Red, Blue] and
				// Size [L, M].
				List<LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst> optSrtLst = new ArrayList<>();
				for(int j=0;j<shopOptionDtos.get(0).getName().split(":").length;j++) {
					LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst optSrt = new LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst();
					optSrt.optSeq = j+1;
					optSrt.optNm = shopOptionDtos.get(0).getName().split(":")[j];
					int idx = j;
					List<String> nameList = shopOptionDtos.stream().filter(p -> !p.getCnt().equals("0")).map(p->p.getOptspecdes().split(":")[idx]).distinct().collect(Collectors.toList());
					List<LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst> optValSrtLst = new ArrayList<>();
					for(int k=0;k<nameList.size();k++) {
						LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst optValSrt = new LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst();
						optValSrt.optValSeq = k+1;
						optValSrt.optVal = addOptionLeftNm + nameList.get(k) + addOptionRightNm;
						optValSrtLst.add(optValSrt);
					}
					optSrt.optValSrtLst = optValSrtLst;
					optSrtLst.add(optSrt);
				}
				spd.optSrtLst = optSrtLst;				
			}else {
			    // Without options a single item is sent with sequence "1", the price that
			    // salePrice stored on the product, and stock 999 when the product has no qty.
			    ItmLst itm = new ItmLst();
				spd.sitmYn = "N"; 					// 단품 사용여부
				itm.sortSeq = "1";					// 단품 코드
				itm.dpYn = "Y";
				itm.slPrc = dto.getGoods_price();
				itm.stkQty = dto.getQty() == null ? "999" : dto.getQty();; 
				
		        List<ItmImgLst> itmImgLst = new ArrayList<>();
		        ItmImgLst itmImg = new ItmImgLst();
		        itmImg.epsrTypCd ="IMG";   					      			// 1:1 이미지", "2:4:3", "3:16:9"
		        itmImg.epsrTypDtlCd = "IMG_SQRE";                 			// IMG_SQRPO, "2:IMG_WIDE"
		        itmImg.origImgFileNm = img;
		        itmImg.rprtImgYn = "Y";
		        itmImgLst.add(itmImg);
		        
		        itm.itmImgLst = itmImgLst;    		    
		        itmLst.add(itm);
			}	
			spd.itmLst = itmLst ;			
	    }catch (Exception e) {
			throw new Exception("데이터입력실패 : 단품옵션을 등록하는 중 에러가 발생하였습니다.");
		}
    }; 
    
    //판매가격 계산
    private Long salePrice(ShopProductDto dto, ShopLotteOnAdditionalDto dtllist) throws Exception {
    	// Base price is goods_cost. When freedelivery is "T", a delivery fee is added: expprc 9999
    	// uses the product's delv_cost, or the system default when that is "0"; any other expprc
    	// is used as the fee itself. Example: cost 10000 with expprc 3000 gives 13000. The market
    	// calculation result is written to three price fields of the product, but the method
    	// returns the uncalculated base, which Option adds option amounts to.
    	try {
			Long salePrice =  YDMAStringUtil.convertToLong(dto.getGoods_cost());
			int deliveryFee = 0;
			if(dtllist.getFreedelivery().equals("T")) {
			    if(dtllist.getExpprc() == 9999 ) {			        		    	
			    	if(!dto.getDelv_cost().equals("0")) {
			    		deliveryFee = Integer.parseInt(dto.getDelv_cost());
			    	}else {
			    		ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
				    	deliveryFee =Integer.parseInt(systemconf.getDeliverycost());     // 기본배송비설정값
			    	}
			    }else {
			    	deliveryFee = dtllist.getExpprc();
			    
			    }
		    	salePrice = salePrice + deliveryFee ;  
			}
			
			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
	    	ResultMarketPrice resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);        
	    	if(salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
	    		resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);        		    		
			}
	    	dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());
			return salePrice;
    	}catch (Exception e) {
    		// Every failure, including unparsable fees or a missing setting, surfaces only as this
    		// generic message.
    		throw new Exception("판매가를 계산하는 도중에 에러가 발생했습니다.");
		}
    }
    
    /**
     * Fills one item from an option's optspecdes and records its first and second values into
     * ctName and ctName2 for OptionSort. With two or more parts, the char_2_nm entry is added
     * before the char_1_nm entry; parts after the second are ignored. Example: "Red:L" adds Red to
     * ctName, L to ctName2, and gives options [char_2_nm=L, char_1_nm=Red]. Only the exact flag
     * pairs Y/Y, Y/N and N/Y add the left or right texts; any other pair leaves the value bare.
     */
    private void setItmLst(ShopProductDto dto, ShopLotteOnAdditionalDto dtllist,List<String> strImages,  List<ItmLst> itmLst,
    		List<String> ctName,List<String> ctName2, ShopOptionDto shopOptionDto, ItmLst itm, int sortseq, int amt ) {

        List<ItmOptLst> itmOptLst = new ArrayList<>();
        List<String> names = Arrays.asList(shopOptionDto.getOptspecdes().split(":"));
        ctName.add(names.get(0));
        if(names.size() > 1) {
        	ctName2.add(names.get(1));
        }
        
        itm.sortSeq = String.valueOf(sortseq);   
		itm.dpYn = "Y";
		itm.slPrc = String.valueOf(amt); 
		if(dtllist.getStkMgtYn().equals("Y")) {
			itm.stkQty = shopOptionDto.getCnt();  
		}	
 
        if(names.size() > 1) {
        	ItmOptLst itmOpt = new ItmOptLst();
	        itmOpt.optNm = dto.getChar_2_nm();
	        if(dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("Y")) {
		    	itmOpt.optVal = dtllist.getAddOptionL() + names.get(1) + dtllist.getAddOptionR();
		    }else if(dtllist.getAddoptionlb().equals("Y")&&dtllist.getAddoptionrb().equals("N")){
		    	itmOpt.optVal = dtllist.getAddOptionL() + names.get(1) ;
		    }else if(dtllist.getAddoptionlb().equals("N")&&dtllist.getAddoptionrb().equals("Y")){
		    	itmOpt.optVal = names.get(1)+ dtllist.getAddOptionR() ;   		    	  			    	
		    }else {
		    	itmOpt.optVal = names.get(1);
		    }
	        itmOptLst.add(itmOpt);
        }        
        if(names.size() > 1) {
            ItmOptLst itmOpt = new ItmOptLst();
            itmOpt.optNm = dto.getChar_1_nm();
            if(dtllist.getAddoptionlb().equals("Y")&&dtllist.getAddoptionrb().equals("Y")) {
		    	itmOpt.optVal = dtllist.getAddOptionL()+ names.get(0)+dtllist.getAddOptionR();
		    }else if(dtllist.getAddoptionlb().equals("Y")&&dtllist.getAddoptionrb().equals("N")){
		    	itmOpt.optVal = dtllist.getAddOptionL()+names.get(0);
		    }else if(dtllist.getAddoptionlb().equals("N")&&dtllist.getAddoptionrb().equals("Y")){
		    	itmOpt.optVal = names.get(0)+dtllist.getAddOptionR();
		    }else {
		    	itmOpt.optVal = names.get(0);
		    }
            itmOptLst.add(itmOpt);
        }else {
            ItmOptLst itmOpt = new ItmOptLst();
            itmOpt.optNm = dto.getChar_1_nm();
            if(dtllist.getAddoptionlb().equals("Y")&&dtllist.getAddoptionrb().equals("Y")) {
		    	itmOpt.optVal = dtllist.getAddOptionL()+ names.get(0)+dtllist.getAddOptionR();
		    }else if(dtllist.getAddoptionlb().equals("Y")&&dtllist.getAddoptionrb().equals("N")){
		    	itmOpt.optVal = dtllist.getAddOptionL()+names.get(0);
		    }else if(dtllist.getAddoptionlb().equals("N")&&dtllist.getAddoptionrb().equals("Y")){
		    	itmOpt.optVal = names.get(0)+dtllist.getAddOptionR();
		    }else {
		    	itmOpt.optVal = names.get(0);
		    }
            itmOptLst.add(itmOpt);
        }

        List<ItmImgLst> itmImgLst = new ArrayList<>();
        ItmImgLst itmImg = new ItmImgLst();
        String img = strImages.get(0);
        itmImg.epsrTypCd ="IMG";   					      // 1:1 이미지", "2:4:3", "3:16:9"
        itmImg.epsrTypDtlCd = "IMG_SQRE";                 // IMG_SQRPO, "2:IMG_WIDE"
        itmImg.origImgFileNm = img;
        itmImg.rprtImgYn = "Y";
        itmImgLst.add(itmImg);
       
        itm.itmOptLst = itmOptLst;
        itm.itmImgLst = itmImgLst;
        itmLst.add(itm);
        return;
    }
    /**
     * Builds the sort list from the distinct collected values. A non-empty char_2_val gives two
     * entries, char_1_nm at seq 1 and char_2_nm at seq 2; otherwise there is one entry at seq 1.
     * Value sequences here start at 0. The given optSrtLst is appended to and then assigned to the
     * request.
     */
    private void OptionSort(ShopProductDto dto,ProductRequest.SpdLst spd, List<String> ctName, List<String> ctName2,
			List<LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst> optSrtLst, ShopLotteOnAdditionalDto dtllist) {
        List<String> ctNames = ctName.stream().distinct().collect(Collectors.toList());
        List<String> ctNames2 = ctName2.stream().distinct().collect(Collectors.toList());
        if(!dto.getChar_2_val().isEmpty()) {
	        List<LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst> optValSrtLst = new ArrayList<>();
	        LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst optSrt = new LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst();
	        optSrt.optSeq = 1;
	        optSrt.optNm = dto.getChar_1_nm();
	        for(int j=0;j<ctNames.size();j++) {
	            LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst optValSrt = new LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst();
	            optValSrt.optValSeq = j;
	            if(dtllist.getAddoptionlb().equals("Y")&&dtllist.getAddoptionrb().equals("Y")) {
			    	optValSrt.optVal =  dtllist.getAddOptionL() + ctNames.get(j) + dtllist.getAddOptionR();
			    }else if(dtllist.getAddoptionlb().equals("Y")&&dtllist.getAddoptionrb().equals("N")){
			    	optValSrt.optVal =  dtllist.getAddOptionL() + ctNames.get(j) ;
			    }else if(dtllist.getAddoptionlb().equals("N")&&dtllist.getAddoptionrb().equals("Y")){
			    	optValSrt.optVal =  ctNames.get(j) + dtllist.getAddOptionR() ;   		    	  			    	
			    }else {
			    	optValSrt.optVal =  ctNames.get(j) ;
			    }
	            optValSrtLst.add(optValSrt);
	        }
	        optSrt.optValSrtLst = optValSrtLst;
	        optSrtLst.add(optSrt);
	        }
        if(!dto.getChar_2_val().isEmpty()) {
            List<LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst> optValSrtLst = new ArrayList<>();
            LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst optSrt = new LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst();
            optSrt.optSeq = 2;
            optSrt.optNm = dto.getChar_2_nm();
            for(int z=0;z<ctNames2.size();z++) {
                LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst optValSrt = new LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst();
                optValSrt.optValSeq = z;
                if(dtllist.getAddoptionlb().equals("Y")&&dtllist.getAddoptionrb().equals("Y")) {
			    	optValSrt.optVal =  dtllist.getAddOptionL() + ctNames2.get(z) + dtllist.getAddOptionR();
			    }else if(dtllist.getAddoptionlb().equals("Y")&&dtllist.getAddoptionrb().equals("N")){
			    	optValSrt.optVal =  dtllist.getAddOptionL() + ctNames2.get(z) ;
			    }else if(dtllist.getAddoptionlb().equals("N")&&dtllist.getAddoptionrb().equals("Y")){
			    	optValSrt.optVal = ctNames2.get(z) + dtllist.getAddOptionR() ;   		    	  			    	
			    }else {
			    	optValSrt.optVal = ctNames2.get(z);
			    }
                optValSrtLst.add(optValSrt);
            }
            optSrt.optValSrtLst = optValSrtLst;
            optSrtLst.add(optSrt); 
        }else {
            List<LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst> optValSrtLst = new ArrayList<>();
            LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst optSrt = new LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst();
            optSrt.optSeq = 1;
            optSrt.optNm = dto.getChar_1_nm();
            for(int y=0;y<ctNames.size();y++) {
                LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst optValSrt = new LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst();
                optValSrt.optValSeq = y;
                if(dtllist.getAddoptionlb().equals("Y")&&dtllist.getAddoptionrb().equals("Y")) {
			    	optValSrt.optVal = dtllist.getAddOptionL() + ctNames.get(y) + dtllist.getAddOptionR();
			    }else if(dtllist.getAddoptionlb().equals("Y")&&dtllist.getAddoptionrb().equals("N")){
			    	optValSrt.optVal = dtllist.getAddOptionL() + ctNames.get(y)  ;
			    }else if(dtllist.getAddoptionlb().equals("N")&&dtllist.getAddoptionrb().equals("Y")){
			    	optValSrt.optVal = ctNames.get(y)  + dtllist.getAddOptionR();   		    	  			    	
			    }else {
			    	optValSrt.optVal = ctNames.get(y) ;
			    }
                optValSrtLst.add(optValSrt);
            }
            optSrt.optValSrtLst = optValSrtLst;
            optSrtLst.add(optSrt);
        }
        spd.optSrtLst = optSrtLst;
        return;
    }
    
	//5.상세설명 등록
	@SuppressWarnings("unlikely-arg-type")
	private void DetailRemark(ShopProductDto dto,ProductRequest.SpdLst spd, ShopLotteOnAdditionalDto dtllist) throws Exception {
    	// The description body is joined in this order: the keyword block with commas turned into
    	// spaces (e.g. "a,b" becomes "a b"), the product-code block, the name block, the front
    	// decoration, the cleaned remarks and the back decoration. Each block is wrapped in its
    	// own left and right texts. The after-sales text is sent as a second entry.
    	List<LotteOnProductDto.ProductRequest.SpdLst.EpnLst> epnLst = new ArrayList<>();
        LotteOnProductDto.ProductRequest.SpdLst.EpnLst dscrp = new LotteOnProductDto.ProductRequest.SpdLst.EpnLst();
        LotteOnProductDto.ProductRequest.SpdLst.EpnLst ascnts = new LotteOnProductDto.ProductRequest.SpdLst.EpnLst();
        try {
            dscrp.pdEpnTypCd = "DSCRP";
			String addDetailPlus = "";
	        // The keyword block uses plain assignment because it always comes first; the later
	        // blocks append to it.
	        if(dtllist.getDetailkeywordb().equals("Y")) {
	        	addDetailPlus = dtllist.getDetailKeywordL() + dto.getGoods_search().replace(",", " ") + dtllist.getDetailKeywordR() ;
				 	}
	        if(dtllist.getDetailproductcodeb().equals("Y")) {
	        	addDetailPlus +=  dtllist.getDetailProductCodeL() + dto.getCompayny_goods_cd() + dtllist.getDetailProductCodeR();
				}
	        if(dtllist.getDetailproductnameb().equals("Y")) {
	        	addDetailPlus +=  dtllist.getDetailProdcutNameL() + dto.getGoods_nm() + dtllist.getDetailProdcutNameR();
				}
	        // Remarks pass through removeBrokenImgTag before they are placed between the front and
	        // back decorations.
	        dscrp.cnts = addDetailPlus + dtllist.getPdDtlFrtDec() +IProduct.removeBrokenImgTag(dto.getGoods_remarks()) + dtllist.getPdDtlBackDec() ;
            epnLst.add(dscrp);
            ascnts.pdEpnTypCd = "AS_CNTS";
            ascnts.cnts = dtllist.getAsGuide();
            epnLst.add(ascnts);
            spd.epnLst = epnLst ;			
    	}catch (Exception e) {
			throw new Exception("데이터입력실패 : 상세설명을 등록하는 도중에 에러가 발생했습니다.");
    	}
    }
    
	//6.기본부가정보 등록
    private void ItemBasic(ShopLotteOnAdditionalDto dtllist, ProductRequest.SpdLst spd, ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
    	// Each part of this method has its own try and message, so the recorded error names the
    	// part that failed.
    	try {
        //4.1 Basic정보			
    		spd.cshbltyPdYn = "N"; //현금화 가능여부
    		spd.ageLmtCd = dtllist.getAgeLmtCd();  
    		spd.bookCultCstDdctYn = dtllist.getBookCultCstDdctYn();
    		spd.epdNo = dto.getCompayny_goods_cd();
    		spd.slTypCd = dtllist.getSlTypCd(); 
    		spd.pdTypCd = dtllist.getPdTypCd();
    		spd.tdfDvsCd = dtllist.getTdfDvsCd();		
    		spd.oplcCd = "상품상세 참조";	
    		spd.mfcrNm = dto.getMaker();
    		spd.impCoNm = dtllist.getImpCoNm();
    		spd.impDvsCd = dtllist.getImpDvsCd();
    		spd.pdStatCd = dtllist.getPdStatCd();
    		spd.cnclPsbYn = dtllist.getCnclPsbYn();
    		spd.immdCnclPsbYn = dtllist.getImmdCnclPsbYn();
    		spd.brkHmapPkcpPsbYn = dtllist.getBrkHmapPkcpPsbYn();
    		spd.asGuide = dtllist.getAsGuide();
    		spd.pdOptmodifyYn = dtllist.getPdOptmodifyYn();
    		spd.selSaleOptSetYn = dtllist.getSelSaleOptSetYn();					
    	}catch (Exception e) {
    		throw new Exception("데이터입력실패 : 기본 부가정보를 가져오는 도중에 에러가 발생했습니다.");
		}
		//4.2 판매정보
		try {
			// Sale start is the current date from getCurrentDateHanjin with a zero time part
			// appended. The sale end date is also copied onto the product so it is saved with the
			// result.
			spd.slStrtDttm = YDMATimeUtil.getCurrentDateHanjin()+"000000";
			spd.slEndDttm = dtllist.getSlEndDttm();
			dto.setSaleenddt(spd.slEndDttm );
			spd.dpYn = "Y";
			spd.prcCmprEpsrYn = dtllist.getPrcCmprEpsrYn();
		} catch (Exception e) {
			throw new Exception("판매정보를 등록하는 도중에 에러가 발생했습니다.");
		}
		//4.3기타(모델번호, 비치가능여부)
        try {	
			spd.mdlNo = dto.getCompayny_goods_cd();
			spd.prstPsbYn = dtllist.getPrstPsbYn();	
		} catch (Exception e) {
			throw new Exception("기타정보를 등록하는 도중에 에러가 발생했습니다.");
		}
		//4.4검색키워드 등록
        try {  
        	 // At most the first five comma-separated search terms are sent. Example:
        	 // "a,b,c,d,e,f" sends a to e. An empty search string splits into one empty term.
        	 spd.scKwdLst = new ArrayList<>();
    	     String search = dto.getGoods_search();
    	     String[] splitSearch = search.split(",");
	         if(splitSearch.length > 5) {
		         for(int i = 0;i<5;i++) {
		        	 spd.scKwdLst.add(splitSearch[i]);
		         }
	         }else {
	        	for(int i = 0;i<splitSearch.length;i++) {
	        		 spd.scKwdLst.add(splitSearch[i]);
		         }
	         }
		} catch (Exception e) {
			throw new Exception("키워드를 등록하는 도중에 에러가 발생했습니다.");
		}
        ProductRequest.SpdLst.PurPsbQtyInfo purpsbQtyInfo = new ProductRequest.SpdLst.PurPsbQtyInfo();  
		//4.5구매정보
        try {	
        	// Minimum and maximum purchase quantities are added only when their flags are "Y";
        	// otherwise they stay null and are left out.
        	purpsbQtyInfo.itmByMinPurYn = dtllist.getItmByMinPurYn();
        	if(dtllist.getItmByMinPurYn().equals("Y")) {
        		purpsbQtyInfo.itmByMinPurQty = dtllist.getItmByMinPurQty();
        	}
        	purpsbQtyInfo.itmByMaxPurPsbQtyYn = dtllist.getItmByMaxPurPsbQtyYn(); 
        	if(dtllist.getItmByMaxPurPsbQtyYn().equals("Y")) {
        		purpsbQtyInfo.maxPurQty = dtllist.getMaxPurQty();
        	}		
		} catch (Exception e) {
			throw new Exception("구매가능 수량정보를 입력하는 도중에 에러가 발생했습니다.");
		}       
		spd.purPsbQtyInfo = purpsbQtyInfo;			
		
		// brdRegYn "Y" sends an empty brand number. Otherwise brdPdInfoYn "Y" looks the brand up
		// by maker name, and when none is found it throws if brdPdRegPrcYn is "Y" or sends empty
		// if not. In the remaining case the brand id stored in the settings is used. This block is
		// outside any try, so its message reaches excute unchanged.
		if(dtllist.getBrdRegYn().equals("Y")) {
			spd.brdNo = "";
		}else {
			if(dtllist.getBrdPdInfoYn().equals("Y")) {
				String brand_id = setBrandSearch(shoppingMallDetailDto, dto);
				
				if(brand_id.equals("")) {
					if(dtllist.getBrdPdRegPrcYn().equals("Y")) {
						throw new Exception("브랜드가 조회되지 않습니다. 부가정보 확인후 다시 등록해주세요.");						
					}else {
						spd.brdNo = "";						
					}
				}else {							
					spd.brdNo = brand_id;
				}
			}else {
				spd.brdNo = dtllist.getBrnd_id();			
			}			
		}
    }
    
    /**
     * Fetches the brand list and walks it in order, returning the id of the first brand whose name
     * appears inside the product's maker text. Example: maker "ABC Korea" matches brand "ABC". It
     * returns an empty string when nothing matches. Any failure, including a missing field,
     * becomes the generic message.
     */
    public String setBrandSearch(ShoppingMallDetailDto shoppingMallDetailDto, ShopProductDto dto) throws Exception{
    	String brand_id ="";
        JsonParser parser = new JsonParser();
        Request request = new Request.Builder()
                .url("https://onpick-api.lotteon.com/cheetah/econCheetah.ecn?job=cheetahBrnd")
                .method("GET", null)
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json")
                .addHeader("Accept-Language", "ko")
                .addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
                .addHeader("X-Timezone", "GMT+09:00")
                .addHeader("Authorization", "Bearer "+shoppingMallDetailDto.getApikey())
                .build();
        try (Response response = client.newCall(request).execute()) {
			List<List<String>> brndInfo = new ArrayList<>();
			JsonObject result = (JsonObject) parser.parse(response.body().string().toString());
			JsonArray brandList = (JsonArray) result.get("itemList");
			for (int i =0 ; i < brandList.size(); i++) {
				JsonObject brand = (JsonObject)brandList.get(i);
				JsonObject data = (JsonObject)brand.get("data");		
				List<String> brndIdNm = new ArrayList<>();
				brndIdNm.add(data.get("brnd_id").getAsString());
				brndIdNm.add(data.get("brnd_nm").getAsString());	
				brndInfo.add(brndIdNm);
				if(dto.getMaker().contains(brndInfo.get(i).get(1))) {
					brand_id =brndInfo.get(i).get(0);
					break;
				}
			} 
			return brand_id;
        } catch (Exception e) {
			throw new Exception("롯데온 브랜드 정보를 가져오는 중에 에러가 발생 했습니다.");
		}
    }

	//7.고시정보 등록
    private void Notice(ProductRequest.SpdLst spd, ShopLotteOnAdditionalDto dtllist, ShopProductDto dto) throws Exception {
    	// The product's notice attributes are prepared by setNotice before the mall's notice rows
    	// for prop1_cd are loaded. The item code comes from the first row, so an empty row list
    	// fails into the generic message. Each row is matched to any product attribute whose
    	// attrnm contains the row's attrvl.
    	try {
	    	spd.sbjPstTitUseYn = dtllist.getSbjPstTitUseYn();
	    	spd.btcAppSetYn = dtllist.getBtcAppSetYn();
	    	ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());
	    	LotteOnProductDto.ProductRequest.SpdLst.PdItmsInfo pdItmsInfo = new LotteOnProductDto.ProductRequest.SpdLst.PdItmsInfo();  
	    	List<LotteOnProductDto.ProductRequest.SpdLst.PdItmsInfo.PdItmsArtlLst> pdItmsArtlLst = new ArrayList<>();  
	        List<ShopProdAttrnmDto> lotteonProductAttrList = ShopProductDao.get().getProductLotteOnNotice(dto.getProp1_cd(),"shop0372");
	     	pdItmsInfo.pdItmsRegWay = "NEW";
	     	pdItmsInfo.pdItmsCd = lotteonProductAttrList.get(0).getAttrcd();
	     	pdItmsInfo.pdTempletCd = "";
	     	//상세항목 공통부분
	 		for(ShopProdAttrnmDto lotteonProduct : lotteonProductAttrList ) {
	    	    LotteOnProductDto.ProductRequest.SpdLst.PdItmsInfo.PdItmsArtlLst pdItmsArtl = new LotteOnProductDto.ProductRequest.SpdLst.PdItmsInfo.PdItmsArtlLst();
	    	    ShopProdAttrnmDto shopProdAttrnmDtos = dto.getShopProdAttrnmDtos().stream().filter(p->p.getAttrnm().contains(lotteonProduct.getAttrvl())).findAny().orElse(null);
	    	    pdItmsArtl.pdItmsCd = lotteonProduct.getAttrcd();     //상세항목코드
	    	    pdItmsArtl.pdArtlCd = lotteonProduct.getColseq();           //상세항목내역코드
	    	    // btcAppSetYn "Y" sends the fixed text for every row. Otherwise the matched value
	    	    // is sent, and an empty value is replaced by the fixed text on the product's own
	    	    // attribute object as well. Rows with no match get the fixed text.
	    	    if(dtllist.getBtcAppSetYn().equals("Y")) {
		    	    pdItmsArtl.pdArtlCnts = "상품상세참조";           //상세항목내역내용
	    	    }else if(shopProdAttrnmDtos != null) {
	    	    	if(shopProdAttrnmDtos.getProp_val().equals("")) {
		    	    	shopProdAttrnmDtos.setProp_val("상품상세참조");
	    	    	}
	    	    	pdItmsArtl.pdArtlCnts = shopProdAttrnmDtos.getProp_val();
	    	    }else {
	    	    	pdItmsArtl.pdArtlCnts =   "상품상세참조";
			    }
	    	    pdItmsArtlLst.add(pdItmsArtl);
	        };
	        pdItmsInfo.pdItmsArtlLst = pdItmsArtlLst;
	        spd.pdItmsInfo = pdItmsInfo;			
		}catch (Exception e) {
		   throw new Exception("데이터입력실패 : 고시정보를 가져오는 도중에 에러가 발생했습니다.");
		}
    }
    
    //8.배송정보
    private void BasicShipping(ShopLotteOnAdditionalDto dtllist, LotteOnProductDto.ProductRequest.SpdLst spd) throws Exception {
		try {
	        spd.dmstOvsDvDvsCd = dtllist.getDmstOvsDvDvsCd(); 
	    	spd.pstkYn = "N"; 	//착불입고, 미체크로 해주세요 constant
	    	spd.dvProcTypCd = dtllist.getDvProcTypCd();  
	    	// dvPdTypCd holds a type code and a day count joined by "%%". Example: "X%%3" sends
	    	// type "X" with 3 days. A value without "%%", or with a non-numeric day count, fails
	    	// into the generic message.
	    	String[] spl = dtllist.getDvPdTypCd().split("%%");
			spd.dvPdTypCd = spl[0];
	    	spd.sndBgtNday = Integer.parseInt(spl[1]) ;
	    	
		    LotteOnProductDto.ProductRequest.SpdLst.SndBgtDdInfo BgtDdInfo = new LotteOnProductDto.ProductRequest.SpdLst.SndBgtDdInfo();  			
	        BgtDdInfo.nldySndCloseTm = dtllist.getNldySndCloseTm();
			BgtDdInfo.satSndPsbYn = dtllist.getSatSndPsbYn();
			// The Saturday closing time is sent only when Saturday dispatch is "Y", and the
			// same-day block only when same-day delivery is "Y".
			if(dtllist.getSatSndPsbYn().equals("Y")) {
				BgtDdInfo.satSndCloseTm = dtllist.getSatSndCloseTm();
			}
	        spd.sndBgtDdInfo = BgtDdInfo;  
	        
	    	spd.cmbnDvPsbYn = dtllist.getCmbnDvPsbYn();     
	    	spd.dvRgsprGrpCd = dtllist.getDvRgsprGrpCd();  
	    	spd.dvRgsprGrpCd = dtllist.getDvRgsprGrpCd();  
	    	spd.dvMnsCd = dtllist.getDvMnsCd();  	    	
	    	spd.owhpNo = dtllist.getOwhpNo();   	   	
	    	spd.hdcCd = dtllist.getHdcCd();  
	    	spd.dvCstPolNo = dtllist.getDvCstPolNo();  	    	
	    	spd.adtnDvCstPolNo = dtllist.getAdtnDvCstPolNo();  
	    	spd.cmbnDvPsbYn = dtllist.getCmbnDvPsbYn();
	    	spd.dvCstStdQty = dtllist.getDvCstStdQty();
	    	
	    	spd.qckDvUseYn = dtllist.getQckDvUseYn();
	    	spd.crdayDvPsbYn = dtllist.getCrdayDvPsbYn();
	    	if(dtllist.getCrdayDvPsbYn().equals("Y")) {
		        spd.crdayDvInfo =  new LotteOnProductDto.ProductRequest.SpdLst.CrdayDvInfo();   
		        spd.crdayDvInfo.odCloseTm = dtllist.getOdCloseTm();
	    	}
	        spd.hpDdDvPsbYn = dtllist.getHpDdDvPsbYn();
	        spd.saveTypCd = dtllist.getSaveTypCd();
	    	spd.rtngPsbYn = dtllist.getRtngPsbYn();
	    	spd.xchgPsbYn = dtllist.getXchgPsbYn();
	    	spd.echgPsbYn = dtllist.getEchgPsbYn();  
	    	spd.cmbnRtngPsbYn = dtllist.getCmbnRtngPsbYn();
	    	spd.rtngHdcCd = dtllist.getRtngHdcCd();
	    	spd.rtngRtrvPsbYn = dtllist.getRtngRtrvPsbYn();
	    	spd.rtrpNo = dtllist.getRtrpNo();    	
	    }catch (Exception e) {
	    	 throw new Exception("데이터입력실패 : 배송정보를 가져오는 도중에 에러가 발생했습니다.");
	    }  
    }    
    
    //엘롯데에 상품 보내기
    private String productRegSend(String json,ShoppingMallDetailDto shoppingMallDetailDto,String URL) throws Exception {
    	// Posts the JSON and reads the reply. With returnCode "0000", the first data entry is
    	// checked: resultCode "9999" throws its resultMessage; otherwise its spdNo is returned.
    	// Any other returnCode throws the reply's message. Every exception is rewrapped with a
    	// fixed prefix and the original message, so setErrorMessage can still find its keywords in
    	// the text.
    	String code = "";
		MediaType mediaType = MediaType.parse("application/json");
		RequestBody body = RequestBody.create(mediaType, json);
		Request request = new Request.Builder()
				.url(Host.concat(URL))
				.method("POST", body)
				.addHeader("Content-Type", "application/json;")
				.addHeader("Accept", "application/json")
				.addHeader("X-Timezone", "GMT+09:00")
				.addHeader("Accept-Language", "ko")
				.addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
				.addHeader("Authorization", "Bearer "+shoppingMallDetailDto.getApikey())
				.build();
		try (Response response = client.newCall(request).execute()) {
			JsonParser parser = new JsonParser(); 
			JsonObject result = (JsonObject) parser.parse(response.body().string());
		    if(result.get("returnCode").getAsString().equals("0000")) {
		    	JsonArray data = (JsonArray)result.get("data");
		    	JsonObject returnData = (JsonObject)data.get(0);	
		    	if(returnData.get("resultCode").getAsString().equals("9999")) {
		    		throw new Exception(returnData.get("resultMessage").getAsString());
		    	}
		    	if(data.size() > 0) {
			    	JsonObject data1 = (JsonObject)data.get(0);	
			    	code = data1.get("spdNo").getAsString();
		    	}
		    }
		    else if (!result.get("returnCode").getAsString().equals("0000")) {
		    	String erMessage2 = result.get("message").getAsString();
		    		throw new Exception(erMessage2);
		    	}
		}catch (Exception e) {
			throw new Exception("롯데온 상품등록 중에 에러가 발생 했습니다."+e.getMessage());
		}
		return code;
    }

	//단품조회 리턴 ShopProductOptionDto 생성
	private List<ShopProductOptionDto> getMallItemInfo(ShopProductDto prodInfo, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		// Asks the detail endpoint for the registered product and turns each of its items into an
		// option row for storage.
		List<ShopProductOptionDto> ItemList =new ArrayList<ShopProductOptionDto>(); ;
		String URL = "/v1/openapi/product/v1/product/detail"; 
		String cusNo = shoppingMallDetailDto.getAuthkey1(); 
		String Json = "{"
				+ "\"trGrpCd\":\"SR\","
				+ "\"trNo\":\""+cusNo+"\","
				+ "\"spdNo\":\""+ prodInfo.getShopprodno() + "\""
				+ "}";
		MediaType mediaType = MediaType.parse("application/json");
		RequestBody body = RequestBody.create(mediaType, Json);
		Request request = new Request.Builder()
				.url(Host.concat(URL)) 
				.method("POST", body) 
				.addHeader("Content-Type", "application/json;")
				.addHeader("Accept", "application/json")
				.addHeader("X-Timezone", "GMT+09:00")
				.addHeader("Accept-Language", "ko")
				.addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
				.addHeader("Authorization", "Bearer "+shoppingMallDetailDto.getApikey())
				.build();
		try (Response response = client.newCall(request).execute()) {
			JsonParser parser = new JsonParser(); 
			JsonObject result = (JsonObject) parser.parse(response.body().string());
			if(result.get("returnCode").getAsString().equals("0000")){
				
		    	ShopProdInDto prodIn = ShopProductDao.get().getShopSaleProductInfo(prodInfo.getCompayny_goods_cd(),prodInfo.getShopcd());
		    	
		    	JsonObject data = (JsonObject)result.get("data");	
		    	JsonArray itmLst = (JsonArray)data.get("itmLst");	
		    	// Builds one option row per mall item, with skuseq and the optprodcd suffix
		    	// numbered from 1 in two digits, as the product's options are coded. Example: goods
		    	// code "G1" gives "G1-01" and "G1-02". A returnCode other than "0000" yields an
		    	// empty list.
		    	for(int i =0 ; i<itmLst.size();i++) {
		    		JsonObject itm = (JsonObject) itmLst.get(i);    
		    		ShopProductOptionDto dto = new ShopProductOptionDto();
		    		dto.setSendseq(prodIn.getSendseq());
		    	    dto.setSkuseq(i+1);
		    	    dto.setCompno(Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno()));
		    	    dto.setShopprodno(prodInfo.getShopprodno());               //마켓상품번호
	            	// String.valueOf gives the element's JSON text, quotes included, so the part
	            	// after the first "_" is taken and the quotes are stripped. Example:
	            	// "\"100_7\"" gives 7.
	            	dto.setShopprodsku(String.valueOf(itm.get("sitmNo")).split("_")[1].replace("\"",""));
		    	    dto.setShopprodsku_nm(prodInfo.getGoods_nm());  	//단품명           		
		    	    dto.setProdseq(Integer.parseInt(prodInfo.getProdseq()));
			    	dto.setOptprodcd(prodInfo.getCompayny_goods_cd().concat("-").concat(YDMAStringUtil.leftPad(Integer.toString(i+1), 2, "0")));
	            	// Takes the option name from shopOptionDtos, which Option filled while this
	            	// same product was being built.
	            	dto.setOptprodnm(shopOptionDtos.get(0).getName());
		    	    // The mall joins item values with " / "; they are turned back into the
		    	    // colon-joined form that optspecdes uses.
		    	    dto.setOptspecdes(itm.get("sitmNm").getAsString().replace(" / ", ":")); //단품명        
		    	    dto.setOptsafestock(itm.get("stkQty").getAsString());   //안전재고량
		    	    dto.setOptvertstock(itm.get("stkQty").getAsString());   //기본재고량
		    	    dto.setOptaddamt(0);   //추가금액
			    	dto.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());
			    	dto.setInsertid(YDMASessonUtil.getCompnoInfo().getUserId());
		    	    ItemList.add(dto);
		    	}
			}
		}catch (Exception e) {
			throw new Exception("상품을 상세조회하는 도중에 에러가 발생했습니다.");
		}
		return ItemList;
	}
	
	//추가옵션 리턴 ShopAddProdInDto 생성
	private List<ShopAddProdInDto> getShopAddProdInfo(ShopProductDto prodInfo, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		// Makes the same detail request and flattens every add-on type's items into rows. skuseq
		// runs from 1 across all types rather than restarting per type. A reply without adtnPdInfo
		// fails into the generic message.
		List<ShopAddProdInDto> shopAddProdIn = new ArrayList<ShopAddProdInDto>(); ;
		String URL = "/v1/openapi/product/v1/product/detail"; 
		String cusNo = shoppingMallDetailDto.getAuthkey1(); 
		String Json = "{"
				+ "\"trGrpCd\":\"SR\","
				+ "\"trNo\":\""+cusNo+"\","
				+ "\"spdNo\":\""+ prodInfo.getShopprodno() + "\""
				+ "}";
		MediaType mediaType = MediaType.parse("application/json");
		RequestBody body = RequestBody.create(mediaType, Json);
		Request request = new Request.Builder()
				.url(Host.concat(URL)) 
				.method("POST", body) 
				.addHeader("Content-Type", "application/json;")
				.addHeader("Accept", "application/json")
				.addHeader("X-Timezone", "GMT+09:00")
				.addHeader("Accept-Language", "ko")
				.addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
				.addHeader("Authorization", "Bearer "+shoppingMallDetailDto.getApikey())
				.build();
		try (Response response = client.newCall(request).execute()) {
			JsonParser parser = new JsonParser(); 
			JsonObject result = (JsonObject) parser.parse(response.body().string());
			if(result.get("returnCode").getAsString().equals("0000")){
				
		    	ShopProdInDto prodIn = ShopProductDao.get().getShopSaleProductInfo(prodInfo.getCompayny_goods_cd(),prodInfo.getShopcd());
		    	
		    	JsonObject data = (JsonObject)result.get("data");	
		    	JsonObject adtnPdInfo = data.get("adtnPdInfo").getAsJsonObject();
		    	JsonArray adtnTypeLst = adtnPdInfo.get("adtnTypeLst").getAsJsonArray();
		    	int idx = 1;
		    	for(int i=0;i<adtnTypeLst.size();i++) {
		    		JsonObject adtnType = adtnTypeLst.get(i).getAsJsonObject();
		    		JsonArray adtnPdLst = adtnType.get("adtnPdLst").getAsJsonArray();
		    		for(int j=0;j<adtnPdLst.size();j++) {
		    			ShopAddProdInDto shopAddProd = new ShopAddProdInDto();
			    		JsonObject adtnPd = adtnPdLst.get(j).getAsJsonObject();
			    		shopAddProd.setSendseq(String.valueOf(prodIn.getSendseq()));
			    		shopAddProd.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
			    		shopAddProd.setProdseq(prodInfo.getProdseq());
			    		shopAddProd.setShopprodno(prodInfo.getShopprodno());
			    		shopAddProd.setSkuseq(idx++);
			    		// Stores the type number and item number joined by ":" as the mall-side
			    		// code; a JSON-null epdNo is saved as an empty user code.
			    		shopAddProd.setShop_prod_code(adtnPd.get("adtnTypNo").getAsString().concat(":").concat(adtnPd.get("adtnPdNo").getAsString()));
			    		shopAddProd.setUser_code(adtnPd.get("epdNo").isJsonNull()?"":adtnPd.get("epdNo").getAsString());
			    		shopAddProd.setProd_val1(adtnType.get("adtnTypNm").getAsString());
			    		shopAddProd.setProd_val2(adtnPd.get("adtnPdNm").getAsString());
			    		shopAddProd.setProd_amt(adtnPd.get("slPrc").getAsInt());
			    		shopAddProd.setProd_cnt(adtnPd.get("stkQty").getAsInt());
			    		shopAddProd.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());
			    		shopAddProd.setInsertid(YDMASessonUtil.getCompnoInfo().getUserId());	
			    	    shopAddProdIn.add(shopAddProd);			    			
		    		}
		    	}
			}
		}catch (Exception e) {
			e.printStackTrace();
			throw new Exception("상품을 상세조회하는 도중에 에러가 발생했습니다.");
		}
		return shopAddProdIn;		
	}	
	
	/**
	 * Runs the whole batch for one work group. The master status moves W06 to W08 while running,
	 * becomes -1 once any product fails, and W08 is turned back into W06 at the end. Each
	 * product's detail row gets W06, -1 or W02. The finally block stamps the end time and saves
	 * the master for every path after the early cancellation check.
	 */
	@SuppressWarnings("unlikely-arg-type")
	@Override
	public ShopProductSendDto excute(ShopProductSendDto sendProdList) throws Exception  {  
		ShopLotteOnAdditionalDto dtllist = null;
		ShoppingMallDetailDto shoppingMallDetailDto = sendProdList.getShoppingMallDetailDto();
		List<ShopProductDto> prodList = sendProdList.getShopProductDto();
		WorkMngDto workMngDto = sendProdList.getWorkMngDto();
		workMngDto.setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());
		String uuid = sendProdList.getWorkgrp();  
		// A group already gone from the queue was cancelled before starting, so the master is
		// saved as W02 and nothing is sent.
		if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
			workMngDto.setWork_status("W02");
			WorkMngDao.get().saveMst(uuid,sendProdList.getWorkMngDto());  	 
			return sendProdList;
		}
		dtllist = (ShopLotteOnAdditionalDto)sendProdList.getProductAdditionDto();
		ShopPreferencesDto conf;
		double mod = 0.0;
		double rate = 0.0;
		try {			
			conf = ShopCommonDao.get().getSystemConf();    					   // 변경설정	
		if(sendProdList.isManual()) {
				// Progress per product is proccnt spread over the list when the run is manual, or
				// 100 spread over it otherwise. Only whole units are added: with 300 products each
				// adds 0.333, so one point is added on every fourth product, and the remainder is
				// dropped when rate resets.
				mod = conf.getProccnt()/(double)prodList.size();
		}else {
	 		mod = 100.0/prodList.size();        
		}
			int progress = workMngDto.getProgress_rate();
			List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();
	    		workMngDto.setWork_status("W06");  
				WorkMngDao.get().saveMst(uuid,sendProdList.getWorkMngDto() );
			for(ShopProductDto dto : prodList) {
				imageDelete = new ArrayList<>(); 	//이미지 삭제 리스트
				rate += mod;
				if((int)rate > 0) {
		            progress += (int)rate;
		            rate = 0d;
				}
	        	workMngDto.setProgress_rate(progress);
				// Once a product has set -1, it stays as the master status; otherwise the master
				// shows W08 while products are processed.
				if (!"-1".equals(workMngDto.getWork_status()))
					workMngDto.setWork_status("W08");
				ShopWorkDataQueue.get().notifyObservers();
				// Each product needs a detail row whose prodseq equals its goods code; that row
				// receives the product's status and message.
				WorkMngDetailDto  workMngDetailDto = workMngDetailDtos.stream().filter(p->p.getProdseq().equals(dto.getCompayny_goods_cd())).findAny().orElse(null);
				// Cancellation during the run marks each remaining product W02 and skips it.
				if(!ShopWorkDataQueue.get().isExistGrp(uuid)) {
					workMngDetailDto.setStatus("W02");
					workMngDetailDto.setMessage("취소 처리 되었습니다.");
					WorkMngDao.get().saveDtl(uuid,workMngDetailDto);
					continue;
				}
				// Rows already at W06 were registered earlier and are skipped, so a rerun does not
				// post them again.
				if(workMngDetailDto.getStatus().equals("W06")) {
					continue;
				}
				if(workMngDto.getWork_status().equals("W02")) {
					return sendProdList;
				}
				try {
					// A forbidden keyword throws here, and the catch below records its message as
					// the product's failure.
					String matched = IProduct.findFirstForbiddenKeyword(dto, shoppingMallDetailDto.getForbiddenKeywords());
		            if (matched != null) {
		                throw new IllegalArgumentException(
		                    String.format("금지 키워드 '%s'가 감지되었습니다. 상품명=\"%s\", 검색 키워드=\"%s\"",
		                                  matched, dto.getGoods_nm(), dto.getGoods_search())
		                );
		            }
					// A non-empty product number means the mall already lists this product, so it
					// is marked -1 and skipped without posting.
					String spdNo = LotteOnExitsProductCd.get().getisExistsProdNo(shoppingMallDetailDto, dto);
					if(!spdNo.equals("")) {
						workMngDto.setWork_status("-1");
						workMngDetailDto.setStatus("-1");
						workMngDetailDto.setMessage("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
						dto.setResult_code("-1"); 
						dto.setResult_text("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
						WorkMngDao.get().saveDtl(uuid,workMngDetailDto);   		
						continue;
					}
					List<String> strImages = new ArrayList<>();
					
            		// Image transform settings come from the mall settings. The uploaded image
            		// list's first entry becomes every item's representative image.
            		ImageTransformParams params = new ImageTransformParams();
            		params.setShopProductDto(dto);
            		params.setChangesize(dtllist.getChangesize());
            		params.setChangeSizeX(dtllist.getChangeSizeX());
            		params.setChangeSizeY(dtllist.getChangeSizeY());
            		params.setChangeSizeW(dtllist.getChangeSizeW());
            		params.setChangeSizeH(dtllist.getChangeSizeH());
            		params.setAngle(dtllist.getAngle());
            		params.setScalePercent(dtllist.getScalePercent());
            		
            		params.setImgThreeOnFour(dtllist.getImgThreeOnFour());
            		params.setRemoveImgTextYN("");
            		params.setMirrorImgYN(dtllist.getMirrorImgYN());
            		params.setImageresize("");
            		params.setImageresize1("");			
            		
            		UnifiedUploadManager manager = new UnifiedUploadManager();
            		strImages = manager.processAndUploadImages(params);
            		imageDelete = strImages;           		
            	 
            		String json = setProductReg(dto, dtllist, shoppingMallDetailDto, strImages);
					if(dto.getResult_code().equals("1")) { 
						dto.setResult_code("1");
						workMngDetailDto.setStatus("W06");
						String message = shoppingMallDetailDto.getShopnm() +"에 상품이 등록되었습니다. ["+ dto.getShopprodno() +"]";
						workMngDetailDto.setMessage(message);
						dto.setShopprodno(dto.getShopprodno());
						dto.setResult_text(message);
			    		// The send object's product list is replaced with just this product before
			    		// saving. The loop keeps going over the list it captured at the start.
			    		sendProdList.setShopProductDto(Arrays.asList(dto));
						WorkMngDao.get().saveProductIn(sendProdList);
						WorkMngDao.get().saveProdLog(dto, json);
						//shopprodsku 삽입위해 단품조회한 내용리턴받아서 삽입하기
						if(shopOptionDtos.size() > 0) {
							Thread.sleep(1000);
							List<ShopProductOptionDto> ItemList = getMallItemInfo(dto, shoppingMallDetailDto);
							if(ItemList.size() > 0) {
								WorkMngDao.get().insertOptprodin(ItemList);
							}
						}
						// Add-on rows follow the same pattern, using the add-on list that
						// addOption loaded for this product.
						if(addProdList.size() > 0) {
							List<ShopAddProdInDto> shopAddProdInList = getShopAddProdInfo(dto, shoppingMallDetailDto);
							if(shopAddProdInList.size() > 0) {
								ShopProductDao.get().insertAddProdIn(shopAddProdInList);
							}
						}
					}else {
						setErrorMessage(dto.getResult_text());  	
						workMngDto.setWork_status("-1");
						workMngDetailDto.setStatus("-1");
						workMngDetailDto.setMessage(dto.getResult_text());
						dto.setResult_code("-1"); 
						dto.setResult_text(dto.getResult_text());
					}	   		
					WorkMngDao.get().saveDtl(uuid,workMngDetailDto);   		
				} catch (Exception e) {
					// Text already stored on the product, such as the empty-category message, is
					// classified and preferred over the exception's own message.
					String errorMessage = ""; 
					if(!dto.getResult_text().equals("")) {	
						errorMessage = setErrorMessage(dto.getResult_text());
					}	
					workMngDto.setWork_status("-1");
					workMngDetailDto.setStatus("-1");
					workMngDetailDto.setMessage(errorMessage.equals("") ? e.getMessage():errorMessage);
					dto.setResult_code("-1");     				 
					dto.setResult_text(errorMessage.equals("") ? e.getMessage():errorMessage);
					WorkMngDao.get().saveDtl(uuid,workMngDetailDto);
					continue;   	
				}
				//   Start 로그발송
				if(conf.getSaveproductlogyn().equals("Y")) {
/*					컬럼명 	         데이터	               	값
					cid         	작업 코드(grpseq)	   WorkMngMstDto 
					cust_code		shopcd			    	ShopProductDto 
					store_name		shopnm					ShoppingMallDtlDto 
					product_code	shopseq				ShopProductDto 
					compayny_code	storeId				ShoppingMallDtlDto 
					make			nickname1			ShoppingMallDtlDto 
					product_code2	prodseq				WorkMngDtlDto 
					product_name	compayny_goods_cd	ShopProductDto
					result_code		status				WorkMngDtlDto  
					result_text		message				WorkMngDtlDto  	
					img_prodot		seq					WorkMngShopDto 
					origin_title	title				WorkMngShopDto 
					img_modify		imgOneOnOne			WorkMngShopDto 
					dollar_price	sellerDc			WorkMngShopDto 
					margein_rate	margin				WorkMngShopDto 
					charge_rate		commission			WorkMngShopDto 
					img_posx		changeSizeX			WorkMngShopDto 
					img_posy		changeSizeY			WorkMngShopDto 
					img_posw		changeSizeW			WorkMngShopDto 
					img_posh		changeSizeH			WorkMngShopDto 
					mall_parameter	angle				WorkMngShopDto 
					mall_parameter2	scalePercent		WorkMngShopDto  
					mall_parameter3	mirrorImgYN			WorkMngShopDto   
					tag				goods_keyword		ShopProductDto 
					item_code		class_cd3			ShopProductDto 
					item_name		class_nm1			ShopProductDto 
					reg_date		현재 날짜			어플에서입력  
					sell_price		goods_cost			ShopProductDto 
					delivery_price	delv_cost			ShopProductDto 
					ect_parameter2	goods_search		ShopProductDto 
					market_Sequence	0 / 어플에서입력	어플에서입력 */
					List<String> sendList = new ArrayList<>();
					sendList.add(uuid);
					sendList.add(dto.getShopcd());
					sendList.add(shoppingMallDetailDto.getShopnm());
					sendList.add(dto.getShopseq());
					sendList.add(shoppingMallDetailDto.getShoppingid());
					sendList.add(shoppingMallDetailDto.getNicknm1());
					sendList.add(workMngDetailDto.getSeq());
					sendList.add(dto.getCompayny_goods_cd());
					sendList.add(workMngDetailDto.getStatus());
					sendList.add(workMngDetailDto.getMessage());
					sendList.add(dtllist.getSeq());
					sendList.add(dtllist.getTitle());
					sendList.add(dtllist.getImgOneOnOne());
					sendList.add(String.valueOf(dtllist.getSellerDc()));
					sendList.add(String.valueOf(dtllist.getMargin()));
					sendList.add(String.valueOf(dtllist.getCommission()));
					sendList.add(dtllist.getChangeSizeX());
					sendList.add(dtllist.getChangeSizeY());
					sendList.add(dtllist.getChangeSizeW());
					sendList.add(dtllist.getChangeSizeH());
					sendList.add(String.valueOf(dtllist.getAngle()));
					sendList.add(String.valueOf(dtllist.getScalePercent()));
					sendList.add(dtllist.getMirrorImgYN());
					sendList.add(dto.getGoods_keyword());
					sendList.add(dto.getClass_cd3());
					sendList.add(dto.getClass_nm1());
					sendList.add(YDMATimeUtil.getCurrentTimeByYDFormat());
					sendList.add(dto.getGoods_cost());
					sendList.add(dto.getDelv_cost());
					sendList.add(dto.getGoods_search());
					sendList.add("0");				
					WorkmgrlogDao.get().insertWorkLog(sendList); //	End 	로그발송
				}   
			}  
			// A run that ended without failures is closed as W06; a -1 status is kept.
			if (workMngDto.getWork_status().equals("W08")) {
				workMngDto.setWork_status("W06");
			}
			return sendProdList;       
		} catch (Exception e) {
			// An error outside the per-product handling marks the whole work -1 and returns; the
			// finally block still saves the master.
			workMngDto.setWork_status("-1");
			return sendProdList;
		}finally {    
			workMngDto.setWork_enddate(YDMATimeUtil.getCurrentTimeByYDFormat());
			WorkMngDao.get().saveMst(uuid,sendProdList.getWorkMngDto());
		}
	}
	
	/**
	 * Prefixes the message with a category label chosen by the Korean phrases it contains, checked
	 * in order: name restrictions, category problems, then keyword bans. Example: a message
	 * containing "금지된 키워드" gets the "[해당 키워드 입력불가]" label. Anything else gets only the generic
	 * failure prefix.
	 */
	private String setErrorMessage(String error) {
		
		String errorMessage = "";
	   	if(error.contains("상품명에 사용 제한된 단어") || error.contains("상품명에 입력이 불가능한 문자")) {
			errorMessage = "상품등록실패 : [상품명 해당 문자 입력불가] "+error;
		}else if(error.contains("상품의 카테고리 값이 없습") || error.contains("카테고리를 모두 선택") || error.contains("권한이 필요한 카테고리") || error.contains("상품의 카테고리 코드가 없습")) {
			errorMessage = "상품등록실패 : [상품 카테고리 값 불일치 및 없음] "+error;
		}else if(error.contains("금지된 키워드") || error.contains("등록 불가 키워드")) {
			errorMessage = "상품등록실패 : [해당 키워드 입력불가] "+error;	
		}else {
			errorMessage = "상품등록실패 : "+error;	
		}
		return errorMessage;
	}
	/**
	 * Returns null and does nothing.
	 */
	@Override
	public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
		return null;
	}
	/**
	 * Returns null and does nothing.
	 */
	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
		return null;
	}
}
