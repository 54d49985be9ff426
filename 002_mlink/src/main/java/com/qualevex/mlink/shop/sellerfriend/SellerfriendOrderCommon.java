/*
 * Enriches each order with product data scraped from the Sellerfriend site. It searches by the
 * goods code without "SF" and keeps only gallery items whose image URL digits equal that code. For
 * each kept item it loads the product page to fill the image, price, name, goodsNo, item code,
 * delivery cost and type, and a sold-out or on-sale status. The same order objects are changed in
 * place. An order with no matching item is left out of the result, and one matching several items
 * is added once per item.
 */
package com.qualevex.mlink.shop.sellerfriend;

import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.openqa.selenium.chrome.ChromeDriver;

public class SellerfriendOrderCommon {

	public static SellerfriendOrderCommon instance = new SellerfriendOrderCommon();

	private SellerfriendOrderCommon() {

	}

	public static SellerfriendOrderCommon get() {
		return instance;
	}

	/**
	 * Performs one search request per order plus one detail request per matching item, with a
	 * null-safe product-page check; any failure stops the whole batch.
	 */
	public List<ShopOrderMstDto> getSearchSellerfriendProd(Map<String, String> cookies, List<ShopOrderMstDto> orderList,
			ChromeDriver driver) throws Exception {

		List<ShopOrderMstDto> ret = new ArrayList<>();
		
		try {
			for (ShopOrderMstDto param : orderList) {
				
				// JSoup을 이용해서 상품정보 가져오기
				Connection.Response res = Jsoup.connect("https://www.sellerfriend.co.kr/goods/goods_search.php?key=goodsCd&" + "keyword="
						+ param.getCompayny_goods_cd().replaceAll("SF", "")).cookies(cookies)
								.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
								.header("Origin", "https://sellerfriend.co.kr")
								.referrer("https://sellerfriend.co.kr/goods/goods_search.php")
								.data("key", "goodsCd")
								.data("keyword", param.getCompayny_goods_cd().replaceAll("SF", ""))
								.method(Connection.Method.GET)
								.ignoreHttpErrors(true)
								.ignoreContentType(true)
								.followRedirects(true)
								.execute();
				// JSoup으로 문서 파싱
				Document doc = Jsoup.parseBodyFragment(res.body());

				// item_gallery_type 요소들 선택
		        Elements items = doc.select("div.item_gallery_type ul li");

		        // 각 item에서 필요한 정보 추출
		        for (Element item : items) {
		            // 이미지 URL 추출
		            String imageUrl = item.select("div.item_photo_box img").attr("src");
		            
		            // 상품명 추출
		            String productName = item.select("div.item_tit_box a strong").text();
		            
		            // 상품 링크 추출
		            String productLink = item.select("div.item_tit_box a").attr("href");
		            
		            // 상품 코드 추출 (ImageUrl에서 상품 코드 추출)
		            String productCode = imageUrl.replaceAll("[^\\d]", "");
		            // The code is every digit in the image src; an src whose only digits are 12345
		            // gives "12345", which matches an order code "SF12345".
		            if(!param.getCompayny_goods_cd().replaceAll("SF", "").equals(productCode)) continue;
		            
		            // goodsNo 추출
		            String goodsNo = "";
		            // Takes the digits after "goodsNo=" in the item link; with no match, goodsNo
		            // stays empty and the detail request below is still sent.
		            Pattern pattern = Pattern.compile("goodsNo=(\\d+)");
		            Matcher matcher = pattern.matcher(productLink);
		            if (matcher.find()) {
		            	goodsNo = matcher.group(1);
		            }
		            
		            // 상품 가격 추출
		            String productPrice = item.select("div.item_money_box strong span").text().replaceAll("[^\\d]", "");
		            
		            param.setOrdimg(imageUrl);
					param.setDsGoods_cost(productPrice);
					param.setProduct_name(productName);
					param.setGoodsNo(goodsNo);
					param.setGoods_keyword("shop9989");
					
					// JSoup을 이용해서 상품 상세정보 가져오기
					Connection.Response res2 = Jsoup.connect("https://sellerfriend.co.kr/goods/goods_view.php?goodsNo="+goodsNo)
							.cookies(cookies)
							.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							.method(Connection.Method.GET)
							.ignoreHttpErrors(true)
							.ignoreContentType(true)
							.followRedirects(true)
							.execute();
					// JSoup으로 문서 파싱
					Document doc2 = Jsoup.parseBodyFragment(res2.body());
					
					// 자체상품코드
					String itemCode = doc2.select("dl:contains(자체상품코드)  dd").text();
					// 배송비
					String deliveryCost = doc2.select("dl:contains(배송비) dd strong").text().replaceAll("[^\\d]", "");
					
					// 배송비구분 결제구분
					Elements deliveryElement = doc2.select("div.delivery-detail");
					// first() gives null when the page has no delivery-detail block. The delivery
					// text is then left empty.
					Element deliveryDetail = deliveryElement.first();	 						
					String deliveryText = deliveryDetail == null ? "" : deliveryDetail.select("select[name=deliveryCollectFl] option[value=pre]").text();
					
					// Only this exact prepaid option text sets delivery type "0"; otherwise the
					// order's existing delivery type is kept.
					if(deliveryText.equals("주문시결제(선결제)")) {
						param.setDsdelv_type("0"); 
					}
					
					// Replaces the searched code with "SF" plus the page's own item code, the same
					// prefix that SellerfriendCommon strips before uploading.
					param.setCompayny_goods_cd("SF"+itemCode);
					param.setDsdelv_cost(deliveryCost);
					// 옵션 구분단품
					param.setDosinoption("");
					param.setSku_value("단품");					

					// 품절여부 확인
					boolean result = doc2.select("div.btn_choice_box.btn_restock_box button.btn_add_soldout").size() > 0;
					// A sold-out button marks the order "품절", which OrderListComplate filters out
					// before writing the upload sheet.
					if(result) {
						param.setDosinstatus("품절");
					}else {
						param.setDosinstatus("판매중");
					}
					
					ret.add(param);
				}
			};
		} catch (Exception e) {
			// A failure is passed on to the caller, which shows it.
			e.printStackTrace();
			// Orders already updated earlier in the batch keep their changes when a later order
			// fails.
			throw e;
		}
		return ret;
	}
}
