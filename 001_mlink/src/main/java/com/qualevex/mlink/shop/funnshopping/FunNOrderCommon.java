/*
 * Looks up each order row on the B2B wholesale site and fills it with price, delivery, status,
 * image and option data. First each row's company goods code is rewritten by MLinkCommon from the
 * system preferences loaded once per call. Then it is posted to the search page. When the result
 * count is not "0", the first result's price cell and status icon are read. Then the product page,
 * keyed by the code minus its first four characters, is fetched to build the option text. The
 * number of colons in the option header picks one of three formats: one-level options from the
 * dropdown, two-level options from a JSON request per first-level value, or a single item. Rows
 * with no hit are left out, and any exception stops the whole call and is rethrown.
 */
package com.qualevex.mlink.shop.funnshopping;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.mlink.MLinkCommon;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Stateless singleton; use get() to reach the one instance.
 */
public class FunNOrderCommon {

	public static FunNOrderCommon instance = new FunNOrderCommon();

	private FunNOrderCommon() {

	}

	public static FunNOrderCommon get() {
		return instance;
	}

	public List<ShopOrderMstDto> getSearchFunN(Map<String, String> cookies, List<ShopOrderMstDto> list,
			ChromeDriver driver) throws Exception {
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		try {
			ShopPreferencesDto shopPreferencesDto = ShopCommonDao.get().getSystemConf();
			for (ShopOrderMstDto dto : list) {

				// Must run before the search, since both the search keyword and prodNo come from
				// the rewritten code.
				MLinkCommon.get().setCompanyGoodsCd(dto, shopPreferencesDto);
				Connection.Response response = Jsoup.connect("https://b2b.funn.co.kr/goods/search.asp")
						.cookies(cookies).userAgent(
								"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.header("Origin", "http://b2b.funn.co.kr").referrer("http://b2b.funn.co.kr/goods/search.asp")
						.data("sword", dto.getCompayny_goods_cd()).data("sStock", "").data("listsize", "30")
						.data("sorttype", "newsort").data("viewtype", "list")
						.data("params",
								"level=&bigcate=&middlecate=&smallcate=&ssdate=&sedate=&sdealer=&sdealertext=&sstock=&listsize=30&listsort=&skey=all&sword="
										+ dto.getCompayny_goods_cd()
										+ "&resword=&sCateTax=&sCateFreePrice=&sSprice=&sEprice=&sDVUnLimit=UNLIMIT&sDVLimitFree=&sDVHealthFood=&sDVOverAge=&sDVMedical=&sDVPriceView=&sorttype=newsort&viewtype=list&page=")
						.data("skey", "all").data("sDVUnLimit", "UNLIMIT").method(Connection.Method.POST)
						.ignoreHttpErrors(true).ignoreContentType(true).followRedirects(true).execute();

				Document body = Jsoup.parseBodyFragment(response.body());

				Elements ele = body.select("table[class=__article_table result_count_tb]");
				// The red status icon is read from anywhere in the page; only 품절 or 판매금지 is kept
				// as the status, and anything else means 판매중.
				String status1 = body.select("span[class=__s_icon_rred]").text();

				// The second strong in the result table header holds the hit count; a page without
				// it throws.
				String status = ele.select("thead>tr>th>strong").get(1).text();

				if (!status.equals("0")) {
					// The second text node of the price cell holds the delivery text. One word is
					// the type alone, with fee 0. Two words mean type and fee, e.g. "A 2,500원" gives
					// "A" and "2500". With more words the first is skipped and words 1 and 2 are used.
					String ele1 = body.select("td[class=price]").textNodes().get(1).text();
					String str[] = ele1.split(" ");
					String option = "";
					String sku_value = "";
					// Price of the first listed product with commas removed, e.g. "15,000" gives
					// "15000"; option prices below are added to this value.
					String prodPrice = body.select("td[class=price]>span>Strong").get(0).text().replaceAll(",", "");
					String deliveryType = "";
					String deliveryFee = "";

					if (str.length == 1) {
						deliveryType = str[0];
						deliveryFee = "0";
					} else if (str.length == 2) {
						deliveryType = str[0];
						deliveryFee = str[1].replaceAll(",", "").replaceAll("원", "");
					} else {
						deliveryType = str[1];
						deliveryFee = str[2].replaceAll(",", "").replaceAll("원", "");
					}

					dto.setDsdelv_cost(deliveryFee);

					if (status1.equals("품절") || status1.equals("판매금지")) {
						dto.setDosinstatus(status1);
					} else {
						dto.setDosinstatus("판매중");
					}

					String img = body.select("td.tmb > a > img").attr("src").toString();
					dto.setOrdimg(img);
					dto.setDsGoods_cost(prodPrice);
					dto.setDsdelv_type(deliveryType);

					// Drops the first four characters of the code to get the product id, e.g.
					// "ABCD12345" gives "12345"; a code shorter than four characters throws.
					String prodNo = dto.getCompayny_goods_cd().substring(4, dto.getCompayny_goods_cd().length());

					Connection.Response response1 = Jsoup
							.connect("https://b2b.funn.co.kr/goods/content.asp?guid=" + prodNo).cookies(cookies)
							.userAgent(
									"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							.method(Connection.Method.GET).ignoreHttpErrors(true).ignoreContentType(true).followRedirects(true)
							.execute();

					Document body1 = Jsoup.parseBodyFragment(response1.body());
					List<String> optvalue1 = body1.select("#optValue1>option").eachText();
					// Removes the first dropdown entry so only real option values remain.
					if (optvalue1.size() > 0) {
						optvalue1.remove(0);
					}

					Element prodOption = body1.select(".__article_table > tbody ").get(1);

					Element prodOption1 = prodOption.select("tr").get(1);
					String prodOption2 = prodOption1.select("td").get(0).text();

					// The option header text comes from the first cell of the second row of the
					// second article tbody; its colon count sets the option format.
					int countMatches = StringUtils.countMatches(prodOption2, ":");
					// 옵션개수 확인하고, 해당 방식 안에서 분기처리

					if (countMatches == 1) {
						String prodOption3[] = prodOption2.split(" ");
						String option1 = prodOption3[0];
						option = "[" + option1 + "]" + "\n";
						for (int i = 0; i < optvalue1.size(); i++) {
							String str3 = optvalue1.get(i);
							// Splits an entry at its last "(", e.g. "Red(1000)" gives name "Red"
							// and extra "1000"; with price 15000 the line becomes
							// "Red==16000=0=0=0". An entry with no "(" throws.
							String optionA = str3.replace(str3.subSequence(str3.lastIndexOf("("), str3.length()), "");
							String cost = str3.subSequence(str3.lastIndexOf("(") + 1, str3.length() - 1).toString();
							cost = String.valueOf(Integer.parseInt(cost) + Integer.parseInt((dto.getDsGoods_cost())));
							option = option + optionA + "==" + cost + "=0=0=0\n";
						}

						sku_value = option1;
					} else if (countMatches == 2) {
						String prodOption3[] = prodOption2.split(" ");
						String option1 = prodOption3[0];
						// The second option name is taken as the fourth space-separated word of
						// the header; a header with fewer words throws.
						String option2 = prodOption3[3];
						sku_value = option1 + ":" + option2;				
						option = "[" + option1 + "=" + option2 + "]" + "\n";
						for (int i = 0; i < optvalue1.size(); i++) {
							String str3 = optvalue1.get(i);
							Connection.Response response2 = Jsoup.connect("http://b2b.funn.co.kr/goods/ajax/getOption.asp")
									.cookies(cookies).userAgent(
											"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
									.data("guid", prodNo).data("optValue1", str3).method(Connection.Method.POST)
									.ignoreHttpErrors(true).ignoreContentType(true).followRedirects(true).execute();

							JsonParser jsonParser = new JsonParser();
							// The reply is a JSON array of objects with Option and Price fields;
							// each one becomes a line "first=second=total=0=0=0", where total adds
							// Price to the product price.
							JsonArray jsonarray = (JsonArray) jsonParser.parse(response2.body());

							for (int j = 0; j < jsonarray.size(); j++) {
								JsonObject opt = (JsonObject) jsonarray.get(j);
								String Option = opt.get("Option").getAsString();
								String cost = opt.get("Price").getAsString();
								cost = String.valueOf(Integer.parseInt(cost) + Integer.parseInt((dto.getDsGoods_cost())));

								option = option + str3 + "=" + Option + "=" + cost + "=0=0=0\n";
								
							}
						}
					} else {
						// Any other colon count is treated as a single item, and the option text
						// stays empty.
						sku_value = "단품";
					}

					dto.setDosinoption(option);
					dto.setSku_value(sku_value);
					ret.add(dto);
				}
			}
			return ret;
		} catch (Exception e) {
			// Any failure stops the remaining dtos and is passed on to the caller.
			e.printStackTrace();
			throw e;
		}

	}

}
