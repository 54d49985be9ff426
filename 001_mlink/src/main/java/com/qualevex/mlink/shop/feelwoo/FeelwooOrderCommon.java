/*
 * Looks up each order row on the supplier's site and fills it with product data; this only works
 * on hits whose own product code matches the row's code. Each row's company goods code is sent as
 * the keyword to the search page. Each gallery hit's image, title, price and goods number are
 * copied into the row. Then the hit's detail page is fetched with the same cookies. A row whose
 * code matches on a detail page gets delivery, option and sale-status fields and is returned. Rows
 * with no match are left out, but they still carry the fields of the last hit tried.
 */
package com.qualevex.mlink.shop.feelwoo;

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

/**
 * Stateless singleton; all callers share the one instance reached through get().
 */
public class FeelwooOrderCommon {

	public static FeelwooOrderCommon instance = new FeelwooOrderCommon();

	private FeelwooOrderCommon() {

	}

	public static FeelwooOrderCommon get() {
		return instance;
	}

	/**
	 * For every dto, searches by its company goods code and opens each hit's detail page until
	 * the hit whose 자체상품코드 equals that code, which fills the dto and adds it once.
	 */
	public List<ShopOrderMstDto> getSearchFeelwooProd(Map<String, String> cookies, List<ShopOrderMstDto> list,
			ChromeDriver driver) throws Exception {
		// Collects only matched rows, in input order; the same objects from the input list are
		// returned, mutated.
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		try {

			for (ShopOrderMstDto dto : list) {
				Connection.Response response = Jsoup.connect("https://www.feelwoo.com/goods/goods_search.php")
						.cookies(cookies).userAgent(
								"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.header("Origin", "https://www.feelwoo.com")
						.referrer("https://www.feelwoo.com/goods/goods_search.php")
						.data("keyword", dto.getCompayny_goods_cd()).data("recentCount", "10")
						.method(Connection.Method.GET).ignoreHttpErrors(true).ignoreContentType(true).followRedirects(true)
						.execute();

				// The body is parsed as a fragment, so the selectors below search the whole page
				// markup.
				Document body = Jsoup.parseBodyFragment(response.body());

				// Each li in the gallery list is one search hit. With no hit of the dto's own code
				// the dto is not added.
				Elements productElements = body.select("div.item-display.type-gallery ul li");

				// 상품을 iterate하여 각각 하나씩 크롤링함
				for (Element productElement : productElements) {

					String imageUrl = productElement.select("div.thumbnail img").attr("src");// 이미지 주소
					String productTitle = productElement.select("div.txt a strong").text();
					String productLink = productElement.select("div.txt a").attr("href");
					String goodsNo = "";
					// Pulls the numeric id out of the hit link, e.g. "...?goodsNo=1234&x=1" gives
					// "1234"; with no match goodsNo stays empty and the detail request is sent
					// with an empty id.
					Pattern pattern = Pattern.compile("goodsNo=(\\d+)");
					Matcher matcher = pattern.matcher(productLink);
					if (matcher.find()) {
						goodsNo = matcher.group(1);
					}
					// Only commas are stripped, e.g. "12,900" becomes "12900"; other text such as
					// a currency word is kept.
					String price = productElement.select("div.price strong").text().replaceAll(",", ""); // 판매가격

					// These setters run before the code check below, so a non-matching hit still
					// overwrites the row's image, price, name and goods number.
					dto.setOrdimg(imageUrl);

					dto.setDsGoods_cost(price);
					dto.setProduct_name(productTitle);

					dto.setGoodsNo(goodsNo);
					dto.setGoods_keyword("shop9990");

					///////////////////////////////////////////// 디테일 페이지 상세 크롤링

					Connection.Response response2 = Jsoup
							.connect("https://www.feelwoo.com/goods/goods_view.php?goodsNo=" + goodsNo)
							.cookies(cookies).userAgent(
									"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							.method(Connection.Method.GET).ignoreHttpErrors(true).ignoreContentType(true).followRedirects(true)
							.execute();

					Document detailBody = Jsoup.parseBodyFragment(response2.body());

					String productCode = detailBody.select("li:contains(자체상품코드) > div").text(); // 자체 상품코드
					// An empty or different code skips to the next hit; this check is what ties a
					// hit to the row.
					if (!productCode.equals(dto.getCompayny_goods_cd())) continue;

					// Every non-digit is removed, e.g. "3,000원" gives "3000"; a page with no fee
					// span gives an empty string.
					String deliveryFee = detailBody.select("li.delivery > div > span").text().replaceAll("[^\\d]",
							"");// 배송비

					detailBody.select("li:contains(원산지) > div").text();

					String deliveryTypeText = detailBody.select("li.delivery > div > div.detail").text(); // 주문시결제(선결제)
																											// 영역

					// 배송비 영역에서 "주문시결제(선결제)" 문구 검색
					Pattern pattern2 = Pattern.compile("주문시결제\\(선결제\\)");
					Matcher matcher2 = pattern2.matcher(deliveryTypeText);
					String deliveryType = "";
					if (matcher2.find()) {
						deliveryType = matcher2.group();
					}

					// The delivery type becomes "0" only when the prepaid phrase appears;
					// otherwise the row keeps whatever delivery type it already had.
					if (deliveryType.equals("주문시결제(선결제)")) {
						dto.setDsdelv_type("0");
					}

					/////////////////////////////////////
					dto.setCompayny_goods_cd(productCode); // 자체 상품코드
					dto.setDsdelv_cost(deliveryFee);
					dto.setDosinoption(""); // 옵션 없음
					dto.setSku_value("단품");

					// 품절처리
					boolean isSoldOut = detailBody.select("div.btn > a.soldout").size() > 0;
					if (isSoldOut) {
						dto.setDosinstatus("품절");
					} else {
						dto.setDosinstatus("판매중");
					}
					
					ret.add(dto);
					// Stops at the first matching hit, so each row is added at most once.
					break;
				}
			}

			return ret;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return ret;

	}

}
