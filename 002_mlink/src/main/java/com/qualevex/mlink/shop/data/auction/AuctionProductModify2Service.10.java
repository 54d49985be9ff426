package com.qualevex.mlink.shop.data.auction;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.dao.shopAuctionAdditionDto;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class AuctionProductModify2Service extends IProductModifyStatusApi {

	JsonParser parser = new JsonParser();
	
	/**
	 * Jackson serializes the fields directly and ignores any getters or setters. The fields are
	 * pre-built so that the setters can assign into nested objects without null checks.
	 */
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	public static final class AutionProductReg2 {
		private ItemBasicInfo itemBasicInfo = new ItemBasicInfo();
		private ItemAdditionalInfo itemAdditionalInfo = new ItemAdditionalInfo();
	}

	/**
	 * Both site blocks start filled in. The setters null out the block for the other site so that
	 * only one site's settings are sent.
	 */
	private static class SellerDiscount_api {
		private boolean isUse = false;
		private SellerDiscountInfo iac =new SellerDiscountInfo();
		private SellerDiscountInfo gmkt = new SellerDiscountInfo();
	}
	
	/*
	 * 판매자 포인트
	 * */
	private static class SellerPoint {
		private SellerPointInfo iac = new SellerPointInfo();
		private SellerPointInfo gmkt = new SellerPointInfo();
	}

	
	// 판매자 부담할인 설정
	private void setSellerDiscount2(shopAuctionAdditionDto action_dtlList, ShopGmarketAdditionDto gmarket_dtlList, AutionProductReg2 auReg2, ShopProductDto dto) throws Exception {
		try {
			// Any parse or null error below is replaced by a generic message, and the original
			// cause is not kept. A shop code other than shop00671 or shop00681 leaves both blocks
			// present with isUse false.
			auReg2.itemAdditionalInfo.sellerDiscount = new SellerDiscount_api();
			
			/* 옥션 시 */	
			if(dto.getShopcd().equals("shop00671")){
				auReg2.itemAdditionalInfo.sellerDiscount.gmkt = null;
				
				if(action_dtlList.getSellerdiscount().equals("Y")){	
					auReg2.itemAdditionalInfo.sellerDiscount.isUse = true;
					auReg2.itemAdditionalInfo.sellerDiscount.iac.type = Integer.parseInt(action_dtlList.getSellerdiscount1());
					auReg2.itemAdditionalInfo.sellerDiscount.iac.priceOrRate1 = Integer.parseInt(action_dtlList.getSellerdiscount2());
					auReg2.itemAdditionalInfo.sellerDiscount.iac.startDate = action_dtlList.getSellerstartdate();
					auReg2.itemAdditionalInfo.sellerDiscount.iac.endDate = action_dtlList.getSellerendtdate();
				}else{
					auReg2.itemAdditionalInfo.sellerDiscount.isUse = false;
					// When the discount is off, the site block is dropped entirely, not just
					// disabled.
					auReg2.itemAdditionalInfo.sellerDiscount.iac = null;
				}
			} else if(dto.getShopcd().equals("shop00681")){
				auReg2.itemAdditionalInfo.sellerDiscount.iac = null;
				
				if(gmarket_dtlList.getSellerdiscount().equals("Y")){
					auReg2.itemAdditionalInfo.sellerDiscount.isUse = true;
					auReg2.itemAdditionalInfo.sellerDiscount.gmkt.type = Integer.parseInt(gmarket_dtlList.getSellerdiscount1());
					auReg2.itemAdditionalInfo.sellerDiscount.gmkt.priceOrRate1 = Integer.parseInt(gmarket_dtlList.getSellerdiscount2());
					auReg2.itemAdditionalInfo.sellerDiscount.gmkt.startDate = gmarket_dtlList.getSellerstartdate();
					auReg2.itemAdditionalInfo.sellerDiscount.gmkt.endDate = gmarket_dtlList.getSellerenddate();
				}else{
					auReg2.itemAdditionalInfo.sellerDiscount.isUse = false;
					auReg2.itemAdditionalInfo.sellerDiscount.gmkt = null;
				}
			}
		} catch (Exception e) {
			throw new Exception("판매자 부담할인 입력 시 오류가 발생하였습니다.");
		} 
	}
	
	// 판매자 스마일캐시 지급 설정
	private void setSellerPoint2(shopAuctionAdditionDto action_dtlList, ShopGmarketAdditionDto gmarket_dtlList, AutionProductReg2 auReg2, ShopProductDto dto) throws Exception {
		try {
			// Unlike the discount, a disabled point block stays in place with isUse false. Points
			// are switched on by the flag "1".
			auReg2.itemAdditionalInfo.sellerPoint = new SellerPoint();
			
			if(dto.getShopcd().equals("shop00671"))	{
				auReg2.itemAdditionalInfo.sellerPoint.gmkt = null;
				
				if(action_dtlList.getSmilecash().equals("1")){
					auReg2.itemAdditionalInfo.sellerPoint.iac.isUse = true;
					auReg2.itemAdditionalInfo.sellerPoint.iac.value = Integer.parseInt(action_dtlList.getSmilecash1());
				}else{
					auReg2.itemAdditionalInfo.sellerPoint.iac.isUse = false;
				}
			} else if(dto.getShopcd().equals("shop00681"))	{
				auReg2.itemAdditionalInfo.sellerPoint.iac = null;
				
				if(gmarket_dtlList.getSmilecash().equals("1")){
					auReg2.itemAdditionalInfo.sellerPoint.gmkt.isUse = true;
					auReg2.itemAdditionalInfo.sellerPoint.gmkt.value = Integer.parseInt(gmarket_dtlList.getSmilecash1());
				}else{
					auReg2.itemAdditionalInfo.sellerPoint.gmkt.isUse = false;
				}
			}
		} catch (Exception e) {
			throw new Exception("스마일 캐시 지급 입력 시 오류가 발생하였습니다.");
		}		
	}
	
	/**
	 * Sends the edited goods as a PUT and records the site goods number on dto. Returns false when
	 * no number can be confirmed. For shop00671 the seller id goes into iacSellerId, otherwise
	 * into gmkSellerId, and the other parameter is left empty.
	 */
	private boolean productModifySend(final String json, final Map<String, String> loginCookie, final ShopProductDto dto, final String goodsNo, final ShoppingMallDetailDto shoppingMallDetailDto, final String id) throws Exception{
	 	String url = "";
	 	
	 	if(dto.getShopcd().equals("shop00671")) {
	 		url = "https://item.esmplus.com/api/ea/goods/" + goodsNo + "?iacSellerId=" + id +"&gmkSellerId=";
	 	}else {
	 		url = "https://item.esmplus.com/api/ea/goods/" + goodsNo + "?iacSellerId=&gmkSellerId=" + id;
	 	}
 	
	 	String prodno = "";
		Connection.Response rs = null;
		String shopprodNo = "";
		JsonObject jsonObject = null;
		
		try {
			rs = Jsoup.connect(url)
		    		.cookies(loginCookie)
		    		.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
		            .header("Connection", "keep-alive")
		            .header("Content-Type", "application/json")
		            .requestBody(json).method(Connection.Method.PUT)
		 			.ignoreContentType(true)
		  			.followRedirects(true)
		  			.ignoreHttpErrors(true)        
		            .execute();
			
			try {
				jsonObject = parser.parse(rs.body()).getAsJsonObject();
				// Expects data.siteDetail.iac or data.siteDetail.gmkt with a siteGoodsNo. Any
				// missing level throws and falls into the lookup fallback.
				JsonObject data = jsonObject.get("data").getAsJsonObject();
				JsonObject siteDetail = data.get("siteDetail").getAsJsonObject();
				
				if(dto.getShopcd().equals("shop00671")) {
					JsonObject iac = siteDetail.get("iac").getAsJsonObject();
					shopprodNo = jsonElementNullStr(iac.get("siteGoodsNo"));
				}else {
					JsonObject gmkt = siteDetail.get("gmkt").getAsJsonObject();
					shopprodNo = jsonElementNullStr(gmkt.get("siteGoodsNo"));
				}
				
				dto.setShopprodno(shopprodNo);
				
				if(dto.getShopprodno().equals("") || dto.getShopprodno() == null) {
					dto.setResult_text(jsonObject.get("message").toString());
					return false;
				}
				
				return true;
			} catch (Exception e) {
				// 응답을 읽을 수 없으면 등록된 상품번호를 조회
				prodno = AuctionExitsProductCd.get().getisExistsProdNoV2_New(dto.getCompayny_goods_cd(), IShopCategoryAuctionCommand.loginCookie, dto.getShopcd(), shoppingMallDetailDto.getShoppingid());
				
				if(!prodno.equals("")) {
					dto.setShopprodno(prodno);

					dto.setResult_text("ESM지마켓 2.0에 상품이 정상적으로 등록 되었습니다 [상품번호 : " + dto.getShopprodno()+" ]");
				}else {
					dto.setResult_text("상품등록에 실패하였습니다. 다시 전송하여 주시기 바랍니다.");
					return false;
				}
			}		
		} catch (Exception e) {
			// Only a read timeout gets the same lookup as an unreadable body. Every other failure
			// is rethrown with just its message.
			if (e.getMessage().contains("Read timed out")) {
				prodno = AuctionExitsProductCd.get().getisExistsProdNoV2_New(dto.getCompayny_goods_cd(), IShopCategoryAuctionCommand.loginCookie, dto.getShopcd(), shoppingMallDetailDto.getShoppingid());
				
				if (!prodno.equals("")) {
					dto.setShopprodno(prodno);
					dto.setResult_text("ESM지마켓 2.0에 상품이 정상적으로 등록 되었습니다 [상품번호 : " + dto.getShopprodno()+" ]");
				} else {
					dto.setResult_text("상품등록에 실패하였습니다. 다시 전송하여 주시기 바랍니다.");
					return false;
				}
			} else {
				throw new Exception(e.getMessage());
			}
		}
		return true;	
	}
	
	// 상품 설명 설정
	private void setRemark(ShopProductDto prodInfo, AutionProductReg2 auReg2, List<String> strImages, shopAuctionAdditionDto dtllist2, ShopGmarketAdditionDto g_dtllist){
		List<String> remark = getGoodsRemarks(prodInfo);
		String addDetailPlus ="";
		
		for(int k=0; k < remark.size(); k++){
			if(prodInfo.getShopcd().equals("shop00671")){
				remark.set(k, dtllist2.getProddetailfront().concat(remark.get(k)));
				// The back text is appended only to the element at proddetailoutput - 1. For
				// example, "2" appends it to the second remark.
				if(k == Integer.parseInt(dtllist2.getProddetailoutput())-1){
					remark.set(k ,remark.get(k).concat(dtllist2.getProddetailback()));
				}

				if(dtllist2.getRemarktop().equals("Y")){
					remark.set(k,"<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>" + "상품명" + " : " + prodInfo.getGoods_nm() +"</h2>" + remark.get(k)); // 상세설명 상단에 상품명 넣기
				}
				
				if(dtllist2.getDetailkeywordb().equals("Y")){
					// The keyword text replaces addDetailPlus, while the product code and name
					// parts are appended after it.
					addDetailPlus = dtllist2.getDetailKeywordL() + prodInfo.getGoods_search().replace(",", " ") + dtllist2.getDetailKeywordR();
				}
				
				if(dtllist2.getDetailproductcodeb().equals("Y")){
					addDetailPlus += dtllist2.getDetailProductCodeL() + prodInfo.getCompayny_goods_cd() + dtllist2.getDetailProductCodeR();
				}

				if(dtllist2.getDetailproductnameb().equals("Y")){
					addDetailPlus += dtllist2.getDetailProdcutNameL() + prodInfo.getGoods_nm() + dtllist2.getDetailProdcutNameR();
				}
			}else{
				remark.set(k, g_dtllist.getProddetailfront().concat(remark.get(k)));
				if(k == Integer.parseInt(g_dtllist.getProddetailoutput())-1){
					remark.set(k, remark.get(k).concat(g_dtllist.getProddetailback()));
				}
				
				if(g_dtllist.getRemarktop().equals("Y")){
					remark.set(k , "<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>" + "상품명" + " : " + prodInfo.getGoods_nm() +"</h2>" + remark.get(k)); // 상세설명 상단에 상품명 넣기
				}
				
				if(g_dtllist.getDetailkeywordb().equals("Y")){
					addDetailPlus = g_dtllist.getDetailKeywordL() + prodInfo.getGoods_search().replace(",", " ") + g_dtllist.getDetailKeywordR();
				}
				
				if(g_dtllist.getDetailproductcodeb().equals("Y")){
					addDetailPlus += g_dtllist.getDetailProductCodeL() + prodInfo.getCompayny_goods_cd() + g_dtllist.getDetailProductCodeR();
				}

				if(g_dtllist.getDetailproductnameb().equals("Y")){
					addDetailPlus += g_dtllist.getDetailProdcutNameL() + prodInfo.getGoods_nm() + g_dtllist.getDetailProdcutNameR();
				}
			}
			// Each pass overwrites html, so the value kept is the one built from the last remark.
			auReg2.itemAdditionalInfo.descriptions.kor.html = addDetailPlus + remark.get(k);
		}
	}
	
	// 가격비교 등록 및 자사 할인 설정
	private void setPcsRegInfo(ShopProductDto dto, AutionProductReg2 auReg2, shopAuctionAdditionDto a_dtllist, ShopGmarketAdditionDto g_dtllist){
		/*
		 * 옥션 가격비교 등록 항목
		 * */
		if(dto.getShopcd().equals("shop00671")){
			// These flags are compared with the exact string "True", unlike the "Y" and "1" flags
			// used elsewhere.
			if(a_dtllist.getPortalprice().equals("True")){
				auReg2.itemAdditionalInfo.pcsRegInfo.isPcsRegInfo = true;
				// When auction price comparison is on, the gmkt coupon always applies, and only
				// the iac coupon follows the pricecomparison flag.
				auReg2.itemAdditionalInfo.pcsRegInfo.isCouponApply.gmkt = true;
				
				if(a_dtllist.getPricecomparison().equals("True")){
					auReg2.itemAdditionalInfo.pcsRegInfo.isCouponApply.iac = true;	
				}else{
					auReg2.itemAdditionalInfo.pcsRegInfo.isCouponApply.iac = false;
				}
			}else{
				auReg2.itemAdditionalInfo.pcsRegInfo.isPcsRegInfo = false;
				auReg2.itemAdditionalInfo.pcsRegInfo.isCouponApply.iac = false;
				auReg2.itemAdditionalInfo.pcsRegInfo.isCouponApply.gmkt = false;
			}
			
			/*
			 * 자사 할인 항목
			 * */
			if(a_dtllist.getSitediscount().equals("True")){
				// Site discount can be switched on only for the site matching the shop code. The
				// other site's flag is always false.
				auReg2.itemAdditionalInfo.siteDiscount.iac = true;
				auReg2.itemAdditionalInfo.siteDiscount.gmkt = false;
			}else{
				auReg2.itemAdditionalInfo.siteDiscount.iac = false;
				auReg2.itemAdditionalInfo.siteDiscount.gmkt = false;
			}			
		}else{
			/*
			 * 지마켓 가격비교 등록 항목
			 * */
			if(g_dtllist.getPortalprice().equals("True")){
				auReg2.itemAdditionalInfo.pcsRegInfo.isPcsRegInfo = true;
				auReg2.itemAdditionalInfo.pcsRegInfo.isCouponApply.iac = true;
				auReg2.itemAdditionalInfo.pcsRegInfo.isCouponApply.gmkt = true;
				
			}else{
				auReg2.itemAdditionalInfo.pcsRegInfo.isPcsRegInfo = false;
				auReg2.itemAdditionalInfo.pcsRegInfo.isCouponApply.iac = false;
				auReg2.itemAdditionalInfo.pcsRegInfo.isCouponApply.gmkt = false;
			}
			
			/*
			 * 자사할인항목 on/off
			 * */
			if(g_dtllist.getSitediscount().equals("True")){
				auReg2.itemAdditionalInfo.siteDiscount.iac = false;
				auReg2.itemAdditionalInfo.siteDiscount.gmkt = true;
			}else{
				auReg2.itemAdditionalInfo.siteDiscount.iac = false;
				auReg2.itemAdditionalInfo.siteDiscount.gmkt = false;
			}	
		}
	}
	
	@Override
	public boolean deleteProduct(ShopProductDto shopProductDto) throws Exception {
		return false;
	}

	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo)
			throws Exception {
		return null;
	}
}
