package com.qualevex.mlink.shop.data.auction;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.shopAuctionAdditionDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class AuctionProductModify2Service extends IProductModifyStatusApi
{
	JsonParser parser = new JsonParser();
    
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY , getterVisibility = JsonAutoDetect.Visibility.NONE , setterVisibility = JsonAutoDetect.Visibility.NONE)
	public static final class AutionProductReg2 {
		private ItemBasicInfo			itemBasicInfo           = new ItemBasicInfo();
		private ItemAdditionalInfo      itemAdditionalInfo      = new ItemAdditionalInfo();
	}
	
	private static class Independents {
		private List<RecommendedDetail1>   details          	 		= new ArrayList<>();
		private int                        recommendedOptNo        		= 0;
		private RecommendedOptName         recommendedOptName      	    = new RecommendedOptName();
	}
	
	private static class RecommendedDetail1 {
		private int                    	recommendedOptValueNo      = 0;
		private RecommendedOptName      recommendedOptValue 		   = new RecommendedOptName();
		private String                  imageUrl      				   = "";
		private IsSoldOut          	    isSoldOut                          = new IsSoldOut();
		private IsSoldOut               isDisplay              	   = new IsSoldOut();
		private ItemPrice               qty                    	   = new ItemPrice();
		private String                  manageCode                 = "";
		private AddAmnt                 addAmnt                    = new AddAmnt();
		private List<SkuInfo>           skuInfo                    = new ArrayList<>();
	}
	private static class RecommendedDetail2 {
		private int                    	recommendedOptValueNo1      = 0;
		private int                    	recommendedOptValueNo2      = 0;
		private int                    	recommendedOptValueNo3      = 0;
		private RecommendedOptName      recommendedOptValue1 		= new RecommendedOptName();
		private RecommendedOptName      recommendedOptValue2 		= new RecommendedOptName();
		private RecommendedOptName      recommendedOptValue3 		= new RecommendedOptName();
		private IsSoldOut          	    isSoldOut                   = new IsSoldOut();
		private IsSoldOut               isDisplay              	 	= new IsSoldOut();
		private ItemPrice               qty                    		= new ItemPrice();
		private String                  manageCode                 = "";
		private List<SkuInfo>           skuInfo                    = new ArrayList<>();
		private AddAmnt                 addAmnt                    = new AddAmnt();
	}
	
	private static class officialNoticeInfo {
		private String						officialNoticeItemElementCode;
		private String						value;
	}

	/**
	 * Fills the recommended options: type 0 for a single item, 1 for one option level,
	 * 2 or 3 for combined options with two or three levels.
	 */
	private void setOption_Api(ShopProductDto dto , AutionProductReg2 auReg , Map<String, String> loginCookie, String leafCategory, ResultMarketPrice resultMarketPrice,shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto g_dtllist) throws Exception {
		// An option name of "단품" means a single item and gives type 0 with no request. A null
		// option name throws a NullPointerException here.
		if(!dto.getChar_1_nm().equals("단품")) {
			String url;
			// The category code goes out as iacCatCode only for shop00671 and as gmkCatCode for
			// every other shop. The same shop code later picks dtllist or g_dtllist for pricing.
			if(dto.getShopcd().equals("shop00671")) {
				url = "https://item.esmplus.com/api/ea/policies/options?iacCatCode="+leafCategory;
			}else {
				url = "https://item.esmplus.com/api/ea/policies/options?gmkCatCode="+leafCategory;
			}
			List<ShopOptionDto> shopOptionDtos = getProductOptions(dto);
			// Only IOException is caught and rewrapped. Policy failures, JSON shape errors,
			// NumberFormatException from parseInt and index errors propagate unchanged, and the
			// policy failures set result_text before throwing.
			try {
				Connection.Response  rs = Jsoup.connect(url)
						.cookies(loginCookie)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
						.referrer("https://item.esmplus.com/goods/new")
						.method(Connection.Method.GET)
						.ignoreContentType(true)
						.followRedirects(true)
	            		.execute();
	            JsonObject resObject = parser.parse(rs.body()).getAsJsonObject();
	            JsonObject data = resObject.get("data").getAsJsonObject();
	            // A category that forbids custom options rejects any product with options; nothing
	            // is sent.
	            if(!data.get("isUseCustomOption").getAsBoolean()) {
					dto.setResult_text("옵션을 사용할 수 없는 카테고리에 옵션이 있어 등록 실패하였습니다.");
					throw new Exception();
	            }
	            JsonObject addAmnt = (JsonObject) data.get("addAmnt");
	            boolean isUseAddAmnt = addAmnt.get("isUseAddAmnt").getAsBoolean();
	            List<String> amt = new ArrayList<>();
	            // amt keeps entries whose count converts to more than zero, while the next loop
	            // keeps entries by name, optspecdes and count text. Both loops and limitPrice are
	            // read with the same index i, so every kept option must pass both filters in the
	            // same order.
	            for(ShopOptionDto opt : shopOptionDtos) {
					if(YDMAStringUtil.convertToInt(opt.getCnt()) > 0) {
						// Any nonzero extra amount fails the whole product when the category
						// disallows extra amounts, even if other options have none.
						if(!opt.getAmt().equals("0") && !isUseAddAmnt){
							dto.setResult_text("추가 금액을 사용할 수 없는 카테고리에 추가금 옵션이 있어 등록 실패하였습니다.");
							throw new Exception();
		            	}
						amt.add(opt.getAmt());
					}
	            }
	            List<String> option1 = new ArrayList<>();
	            List<String> option2 = new ArrayList<>();
	            List<String> option3 = new ArrayList<>();
	            List<String> limitPrice =  new ArrayList<>();
	            // Sold-out options and count "0" are dropped, so an option with 0 stock never
	            // reaches the payload.
	            for(ShopOptionDto opt : shopOptionDtos) {
	            	if(!opt.getName().contains("품절") && !opt.getOptspecdes().contains("품절") && !opt.getCnt().equals("0")) {
		            	limitPrice.add(opt.getLimit_price());
		            	// The number of ":" parts decides the level. For example, "Red:L" adds to
		            	// option1 and option2. Every kept entry must split into the same number of
		            	// parts, or option2 and option3 fall out of step with option1 and get(i)
		            	// throws or pairs the wrong values.
		            	List<String> split = Arrays.asList(opt.getOptspecdes().split(":"));
		            	if(split.size() > 2) {
			            	option1.add(split.get(0));
			            	option2.add(split.get(1));
			            	option3.add(split.get(2));
		            	}else if(split.size() > 1) {
			            	option1.add(split.get(0));
			            	option2.add(split.get(1));
		            	}else {
		            		option1.add(split.get(0));
		            	}
	            	}
	            }
	            // The type comes from whether any entry had a second or third part. An empty
	            // option1, where every option was filtered out, also lands here as type 1 with no
	            // details.
	            if(option2.size() == 0) {
	            	auReg.itemAdditionalInfo.recommendedOpts.type = 1;
	            	auReg.itemAdditionalInfo.recommendedOpts.inputType = 0;
	            	Independents independents = new Independents();
	    			for(int i = 0; i < option1.size(); i++) {
	    				RecommendedDetail1 recommendedDetail = new RecommendedDetail1();
	    				recommendedDetail.recommendedOptValue.koreanText = option1.get(i);
	    				recommendedDetail.isSoldOut.integrate = false;
	    				recommendedDetail.isSoldOut.iac = false;
	    				recommendedDetail.isSoldOut.gmkt = false;
	    				recommendedDetail.isDisplay.integrate = true;
	    				recommendedDetail.isDisplay.iac = true;
	    				recommendedDetail.isDisplay.gmkt = true;
	    				recommendedDetail.qty.iac = 0;
	    				recommendedDetail.qty.gmkt = 0;
	    				int addAmt = 0;
	    				// parseInt throws on a non-numeric amount. Only a positive amount is
	    				// priced, and zero or negative amounts send 0.
	    				if(Integer.parseInt(amt.get(i)) > 0) {
	    					if(dto.getShopcd().equals("shop00671")) {
	    						// Only the integrate amount carries the computed price. The iac
	    						// and gmkt amounts and quantities are always sent as 0.
	    						addAmt = getAddPrice(dto,resultMarketPrice,dtllist,amt.get(i),limitPrice.get(i));
	    					}else {
	    						addAmt = getAddPrice(dto,resultMarketPrice,g_dtllist,amt.get(i),limitPrice.get(i));
	    					}
	    				}
	    				
	    				recommendedDetail.addAmnt.integrate = addAmt;
	    				recommendedDetail.addAmnt.iac = 0;
	    				recommendedDetail.addAmnt.gmkt = 0;
	    				independents.details.add(recommendedDetail);
	    			}
	    			// The option group name is taken from the first option only, with "&" removed.
	    			// An empty option list throws IndexOutOfBoundsException here.
	    			independents.recommendedOptName.koreanText = shopOptionDtos.get(0).getName().replaceAll("&", "");
	            	auReg.itemAdditionalInfo.recommendedOpts.independents .add(independents);
	            }else if(option3.size() == 0) {
	            	auReg.itemAdditionalInfo.recommendedOpts.type = 2;
	            	auReg.itemAdditionalInfo.recommendedOpts.inputType = 0;
	            	// The first option's name must hold at least two ":" parts, or [1] throws
	            	// ArrayIndexOutOfBoundsException. For three levels it needs three parts.
	            	auReg.itemAdditionalInfo.recommendedOpts.combination.recommendedOptName1.koreanText = shopOptionDtos.get(0).getName().replaceAll("&", "").split(":")[0];
	            	auReg.itemAdditionalInfo.recommendedOpts.combination.recommendedOptName2.koreanText = shopOptionDtos.get(0).getName().replaceAll("&", "").split(":")[1];
	            	auReg.itemAdditionalInfo.recommendedOpts.combination.recommendedOptName3.koreanText = "";
	    			for(int i = 0; i < option1.size(); i++) {
	    				RecommendedDetail2 recommendedDetail2 = new RecommendedDetail2();
	    				recommendedDetail2.recommendedOptValue1.koreanText = option1.get(i);
	    				recommendedDetail2.recommendedOptValue2.koreanText = option2.get(i);
	    				recommendedDetail2.recommendedOptValue3.koreanText = "";
	    				recommendedDetail2.isSoldOut.integrate = false;
	    				recommendedDetail2.isSoldOut.iac = false;
	    				recommendedDetail2.isSoldOut.gmkt = false;
	    				recommendedDetail2.isDisplay.integrate = true;
	    				recommendedDetail2.isDisplay.iac = true;
	    				recommendedDetail2.isDisplay.gmkt = true;
	    				recommendedDetail2.qty.iac = 0;
	    				recommendedDetail2.qty.gmkt = 0;
	    				int addAmt = 0;
	    				if(Integer.parseInt(amt.get(i)) > 0) {
	    					if(dto.getShopcd().equals("shop00671")) {
	    						addAmt = getAddPrice(dto,resultMarketPrice,dtllist,amt.get(i),limitPrice.get(i));
	    					}else {
	    						addAmt = getAddPrice(dto,resultMarketPrice,g_dtllist,amt.get(i),limitPrice.get(i));
	    					}
	    				}
	    				recommendedDetail2.addAmnt.integrate = addAmt;
	    				recommendedDetail2.addAmnt.iac = 0;
	    				recommendedDetail2.addAmnt.gmkt = 0;
	    				auReg.itemAdditionalInfo.recommendedOpts.combination.details.add(recommendedDetail2);
	    			}
	            }else {
	            	auReg.itemAdditionalInfo.recommendedOpts.type = 3;
	            	auReg.itemAdditionalInfo.recommendedOpts.inputType = 0;
	            	auReg.itemAdditionalInfo.recommendedOpts.combination.recommendedOptName1.koreanText = shopOptionDtos.get(0).getName().replaceAll("&", "").split(":")[0];
	            	auReg.itemAdditionalInfo.recommendedOpts.combination.recommendedOptName2.koreanText = shopOptionDtos.get(0).getName().replaceAll("&", "").split(":")[1];
	            	auReg.itemAdditionalInfo.recommendedOpts.combination.recommendedOptName3.koreanText = shopOptionDtos.get(0).getName().replaceAll("&", "").split(":")[2];
	    			for(int i = 0; i < option1.size(); i++) {
	    				RecommendedDetail2 recommendedDetail2 = new RecommendedDetail2();
	    				recommendedDetail2.recommendedOptValue1.koreanText = option1.get(i);
	    				recommendedDetail2.recommendedOptValue2.koreanText = option2.get(i);
	    				recommendedDetail2.recommendedOptValue3.koreanText = option3.get(i);
	    				recommendedDetail2.isSoldOut.integrate = false;
	    				recommendedDetail2.isSoldOut.iac = false;
	    				recommendedDetail2.isSoldOut.gmkt = false;
	    				recommendedDetail2.isDisplay.integrate = true;
	    				recommendedDetail2.isDisplay.iac = true;
	    				recommendedDetail2.isDisplay.gmkt = true;
	    				recommendedDetail2.qty.iac = 0;
	    				recommendedDetail2.qty.gmkt = 0;
	    				int addAmt = 0;
	    				if(Integer.parseInt(amt.get(i)) > 0) {
	    					if(dto.getShopcd().equals("shop00671")) {
	    						addAmt = getAddPrice(dto,resultMarketPrice,dtllist,amt.get(i),limitPrice.get(i));
	    					}else {
	    						addAmt = getAddPrice(dto,resultMarketPrice,g_dtllist,amt.get(i),limitPrice.get(i));
	    					}
	    				}
	    				
	    				recommendedDetail2.addAmnt.integrate = addAmt;
	    				recommendedDetail2.addAmnt.iac = 0;
	    				recommendedDetail2.addAmnt.gmkt = 0;
	    				auReg.itemAdditionalInfo.recommendedOpts.combination.details.add(recommendedDetail2);
	    			}
	            }
			} catch (IOException e) {
				dto.setResult_text("옵션등록중 에러발생 : " + e.getMessage());
				throw new Exception(e.getMessage());
			}
		}else {
			auReg.itemAdditionalInfo.recommendedOpts.type = 0;
		}
	}
	
	/**
	 * Additional option amount: market price of the product including the option amount
	 * minus the market price of the product itself.
	 */
	private int getAddPrice(ShopProductDto dto,ResultMarketPrice resultMarketPrice, shopAuctionAdditionDto dtllist,String amt,String limitPrice) throws Exception{
		Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());
		int deliveryFee = 0;
		if(dtllist.getFreedelivery().equals("Y")) {
        	// When expprc is 9999, the product's own delivery cost is used. If that is "0", the
        	// system-wide delivery cost is used instead. Any other expprc is used directly as the
        	// fee.
        	if(dtllist.getExpprc() == 9999){
        		if(!dto.getDelv_cost().equals("0")) {
        			deliveryFee = Integer.parseInt(dto.getDelv_cost());
        		}else {
        			ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
        			deliveryFee =  Integer.parseInt(systemconf.getDeliverycost());
        		}
        	}else {
        		deliveryFee = dtllist.getExpprc();
        	}
        	salePrice = salePrice + deliveryFee;
		}
    	salePrice = salePrice + YDMAStringUtil.convertToLong(amt);
		int limit_price = YDMAStringUtil.convertToInt(limitPrice);
		ResultMarketPrice optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
		if(salePrice > YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price())) {
			optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
		}
		// Both consumer prices must parse as int, so a non-numeric or out-of-range value throws
		// NumberFormatException.
		int addAmt = Integer.parseInt(optionprice.getConsumer_if_sale_price()) - Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
		
		return addAmt;
	}
	
	/**
	 * This overload keeps the same rules as the one above, using the other addition settings type.
	 * A change to one must be mirrored in the other.
	 */
	private int getAddPrice(ShopProductDto dto,ResultMarketPrice resultMarketPrice, ShopGmarketAdditionDto dtllist,String amt,String limitPrice) throws Exception{
		Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());
		int deliveryFee = 0;
		if(dtllist.getFreedelivery().equals("Y")) {
        	if(dtllist.getExpprc() == 9999){
        		if(!dto.getDelv_cost().equals("0")) {
        			deliveryFee = Integer.parseInt(dto.getDelv_cost());
        		}else {
        			ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
        			deliveryFee =  Integer.parseInt(systemconf.getDeliverycost());
        		}
        	}else {
        		deliveryFee = dtllist.getExpprc();
        	}
        	salePrice = salePrice + deliveryFee;
		}
    	salePrice = salePrice + YDMAStringUtil.convertToLong(amt);
		int limit_price = YDMAStringUtil.convertToInt(limitPrice);
		ResultMarketPrice optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
		if(salePrice > YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price())) {
			optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
		}
		int addAmt = Integer.parseInt(optionprice.getConsumer_if_sale_price()) - Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
		
		return addAmt;
	}

	/**
	 * Builds one official-notice entry per code that the notice group returns, in the returned
	 * order. Only IOException is caught; it sets result_text and is rethrown wrapped.
	 */
	private void setNotice_api(ShopProductDto dto,Map<String, String> loginCookie,AutionProductReg2 auReg,shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2) throws IOException, Exception {
		try {
			Connection.Response  rs = Jsoup.connect("https://item.esmplus.com/api/ea/officialNotice/groups/codes?officialNoticeGroupNo="+dto.getProp1_cd())
					.cookies(loginCookie)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
					.referrer("https://item.esmplus.com/goods/new")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.followRedirects(true)
		            .execute();
	        JsonObject resObject = parser.parse(rs.body()).getAsJsonObject();
	        JsonObject data = resObject.get("data").getAsJsonObject();
	        JsonArray codes = data.get("codes").getAsJsonArray();
	        ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());
	        for(int i = 0; i < codes.size(); i++) {
	        	JsonObject item = (JsonObject) codes.get(i);
	        	officialNoticeInfo notice = new officialNoticeInfo();
	        	notice.officialNoticeItemElementCode = jsonElementNullStr(item.get("officialNoticeItemElementCode"));
	        	if(dto.getShopcd().equals("shop00671")) {
	        		// With collectapplication "Y", every entry points to the detail page and
	        		// product attributes are ignored. With titleyn "Y", the element name is
	        		// prefixed.
	        		if(dtllist.getCollectapplication().equals("Y")) {
		        		if(dtllist.getTitleyn().equals("Y")) {
		        			notice.value = item.get("officialNoticeItemElementName").getAsString() + " : 상세 페이지 참조";
		        		}else {
		        			notice.value = "상세 페이지 참조";
		        		}
		        	}else {
		        		// Takes the value of an attribute whose name contains the element name;
		        		// with several matches findAny may return any of them. No match, or a
		        		// matching attribute with an empty value, falls back to the detail-page
		        		// text.
		        		String value = dto.getShopProdAttrnmDtos().stream().filter(p -> p.getAttrnm().contains(item.get("officialNoticeItemElementName").getAsString())).map(p -> p.getProp_val()).findAny().orElse("");
			        	if(dtllist.getTitleyn().equals("Y")) {
			        		if(value.equals("")) {
			        			notice.value =  item.get("officialNoticeItemElementName").getAsString() + " : 상세 페이지 참조";
			        		}else {
			        			notice.value =  item.get("officialNoticeItemElementName").getAsString() + " : " + value;
			        		}
			        		
			        	}else {
			        		if(value.equals("")) {
			        			notice.value = "상세 페이지 참조";
			        		}else {
			        			notice.value = value;
			        		}
			        		
			        	}
		        	}
	        	}else {
		        	// This branch mirrors the shop00671 branch above but reads the settings from
		        	// dtllist2.
		        	if(dtllist2.getCollectapplication().equals("Y")) {
		        		if(dtllist2.getTitleyn().equals("Y")) {
		        			notice.value = item.get("officialNoticeItemElementName").getAsString() + " : 상세 페이지 참조";
		        		}else {
		        			notice.value = "상세 페이지 참조";
		        		}
		        	}else {
		        		String value = dto.getShopProdAttrnmDtos().stream().filter(p -> p.getAttrnm().contains(item.get("officialNoticeItemElementName").getAsString())).map(p -> p.getProp_val()).findAny().orElse("");
			        	if(dtllist2.getTitleyn().equals("Y")) {
			        		if(value.equals("")) {
			        			notice.value =  item.get("officialNoticeItemElementName").getAsString() + " : 상세 페이지 참조";
			        		}else {
			        			notice.value =  item.get("officialNoticeItemElementName").getAsString() + " : " + value;
			        		}
			        		
			        	}else {
			        		if(value.equals("")) {
			        			notice.value = "상세 페이지 참조";
			        		}else {
			        			notice.value = value;
			        		}
			        		
			        	}
		        	}
	        	}
	        	
	        	auReg.itemAdditionalInfo.officialNotice.details.add(notice);
	        }
		} catch (IOException e) {
			dto.setResult_text("고시정보 입력시 오류가 발생하였습니다.");
			throw new Exception(e);
		}
		
	}
}
