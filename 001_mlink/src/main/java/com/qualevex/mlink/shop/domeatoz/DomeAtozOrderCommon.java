/*
 * Fills each order DTO with live data from the shop site. It posts a search for the DTO's goods
 * code and reads the first hit from the JSON "list" for the name, code, image, wholesale price,
 * delivery cost and sale status. It then fetches that product's page and parses its arOption
 * script object into option text and a SKU label. DTOs are changed in place, and only those with a
 * search hit are added to the returned list. Each request uses the passed cookies as its session.
 */
package com.qualevex.mlink.shop.domeatoz;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * 다오토즈 홈페이지에서 데이터를 크롤링하는 데 필요한 클래스입니다.
 * 싱글톤 패턴으로 구현되어 있습니다.
 */
public class DomeAtozOrderCommon {

    public static DomeAtozOrderCommon instance = new DomeAtozOrderCommon();

    private DomeAtozOrderCommon() {
    }

    public static DomeAtozOrderCommon get() {
        return instance;
    }

    /**
     * Domeatoz 상품 검색 결과를 수집하고 데이터를 설정합니다.
     *
     * @param cookies 쿠키 정보
     * @param list 상품 리스트
     * @param driver 크롬 드라이버 객체
     * @return 설정된 Domeatoz 상품 리스트
     * @throws Exception 예외 발생 시
     */
    public List<ShopOrderMstDto> getSearchAtozProd(Map<String, String> cookies, List<ShopOrderMstDto> list, ChromeDriver driver) throws Exception {
        List<ShopOrderMstDto> ret = new ArrayList<>();
        try {

            // 각 상품 DTO 객체에 대해 반복 처리
            for (ShopOrderMstDto dto : list) {
                // The search code is sent as form data and only page 1 is requested, so only hits
                // on the first result page are seen.
                Connection.Response response = Jsoup.connect("https://www.domeatoz.com/search?searchType=1&search=").cookies(cookies)

                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                        .header("Origin", "https://www.domeatoz.com")
                        .referrer("https://www.domeatoz.com/search?searchType=1&search=")
                        .data("page", "1")
                        .data("searchType", "1")
                        .data("search", dto.getCompayny_goods_cd())
                        .data("group_1", "")
                        .data("group_2", "")
                        .data("group_3", "")
                        .data("group_4", "")
                        .data("research", "")
                        .method(Connection.Method.POST).ignoreHttpErrors(true).ignoreContentType(true).followRedirects(true)

                        .execute();

                Document body = Jsoup.parse(response.body());

                // A regex over the serialized document collects every img src, and the first one
                // becomes the order image.
                Pattern r = Pattern.compile("<img\\s+src=\"([^\"]+)\"");
                Matcher m = r.matcher(body.toString());

                List<String> imageUrls = new ArrayList<>();

                while (m.find()) {
                    imageUrls.add(m.group(1));
                }

                String jsonStr = body.body().text();
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(jsonStr);
                JsonObject jsonObject = jsonElement.getAsJsonObject();

                    // Gson returns null when the reply has no "list" member, and size() then
                    // throws, which ends the whole batch.
                    JsonArray productList = jsonObject.getAsJsonArray("list");
                    if (productList.size() > 0) {
                        // Only the first hit is used, even when the search returns several
                        // products.
                        JsonObject product = productList.get(0).getAsJsonObject();

                        String productCode = product.get("PorductCode").getAsString();
						// A ProductState of 1 means on sale and any other value means sold out.
						String status1     = String.valueOf(product.get("ProductState").getAsInt());
						String deliveryType = String.valueOf(product.get("DeliveryType").getAsString());
						String wholesalePrice = String.valueOf(product.get("WholesalePrice").getAsInt());
						
						dto.setProduct_name(product.get("ProductName").getAsString());
						// The DTO's goods code is replaced by the hit's code, and the product page
						// URL below is built from it with "AZ" removed.
						dto.setCompayny_goods_cd(productCode);
						dto.setGoods_keyword("shop9991");
                        
						if(imageUrls.size()>0){
						    // 이미지 URL 설정
							dto.setOrdimg(imageUrls.get(0));
						}else{
							// This is the fallback when the response contained no img tag.
							dto.setOrdimg(String.valueOf(product.get("ProductImage").getAsString()));
						}

						dto.setDsGoods_cost(wholesalePrice);
						dto.setDsdelv_cost(String.valueOf(product.get("DeliveryPrice").getAsInt()));

						// The delivery type is only set for prepaid delivery, and otherwise keeps
						// the DTO's existing value.
						if(deliveryType.equals("배송비선불")) {
	                	    dto.setDsdelv_type("0");
						}
						
						if(status1.equals("1")){
						    dto.setDosinstatus("판매중");
						}else{
						    dto.setDosinstatus("품절");
						}
						
						
                    // 상품 상세 페이지에서 옵션 정보 조회
                    Connection.Response response2 = Jsoup.connect("https://www.domeatoz.com/product/" + productCode.replace("AZ", "")).cookies(cookies)
                            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                            .method(Connection.Method.GET).ignoreHttpErrors(true).ignoreContentType(true).followRedirects(true)
                            .execute();
                    Document productBody = Jsoup.parse(response2.body());
                            

					// Takes the script between "var arOption" and the SearchProductCode function.
					// If either marker is missing, substring throws and the outer catch passes the
					// error to the caller.
					String optionTypeScript = productBody.toString().substring(productBody.toString().indexOf("var arOption"), productBody.toString().indexOf("function SearchProductCode(code){"));

					// JSON 형태의 문자열만 추출
					String optionJsonStr = optionTypeScript.substring(optionTypeScript.indexOf("{"), optionTypeScript.lastIndexOf("}") + 1);

					JsonObject optionJsonObject = jsonParser.parse(optionJsonStr).getAsJsonObject();

					// 2 means two-level options, 1 means one level, and any other value is handled
					// as a single item.
					int optionType = optionJsonObject.get("optionType").getAsInt();

					
					String optionName1 = "";
					String optionName2 = "";

					if (optionType != 0) { // optionType이 0이 아닐 때만 처리
					    optionName1 = optionJsonObject.getAsJsonArray("optionName").get(0).getAsString();
					    
					    // The second level name is read only when present and not JSON null, and
					    // otherwise stays "".
					    if (optionJsonObject.getAsJsonArray("optionName").size() > 1 && optionJsonObject.getAsJsonArray("optionName").get(1) != null && !optionJsonObject.getAsJsonArray("optionName").get(1).isJsonNull()) {
					        optionName2 = optionJsonObject.getAsJsonArray("optionName").get(1).getAsString();
					    }
					    
					}
					JsonArray optionList = optionJsonObject.getAsJsonArray("items");

					String sku_value = "";
					String option = "";
					String option1 = ""; 
					String option2 = "";

					// For example, items [["Red","S"],["Blue","M"]] at price 5000 give
					// "[Red=S]\nRed=S=5000=0=0=0\nBlue=M=5000=0=0=0\n". The header is taken from
					// the first item's names.
					if (optionType == 2) {					

					    boolean isFirstOption = true;  // 첫번째 옵션 여부를 확인하기 위한 플래그

					    for (JsonElement item : optionList) {
					        JsonObject itemObject = item.getAsJsonObject();
					        JsonArray itemNameArray = itemObject.getAsJsonArray("itemName");
					
					        option1 = itemNameArray.get(0).getAsString();
					        option2 = itemNameArray.get(1).getAsString();
								
							if (isFirstOption) {
							    option += "[" + option1 + "=" + option2 + "]" + "\n";
							    isFirstOption = false; // 첫번째 옵션 처리가 끝났으므로 플래그를 false로 설정
							}
							// The six fields are name1, name2, price and three zero fields. This
							// matches the layout that getOptionList reads by index, with the
							// sold-out flag at index 5.
							option += option1 + "=" + option2 + "=" + wholesalePrice + "=0=0=0" + "\n";
					    }
					
					    // The SKU label joins the two option-group names, for example
					    // "Color:Size".
					    sku_value = optionName1 + ":" + optionName2;

					} else if (optionType == 1) {					

					    boolean isFirstOption = true;  // 첫번째 옵션 여부를 확인하기 위한 플래그

					    for (JsonElement item : optionList) {
					        JsonObject itemObject = item.getAsJsonObject();
					        JsonArray itemNameArray = itemObject.getAsJsonArray("itemName");
					
					        option1 = itemNameArray.get(0).getAsString();
								
							if (isFirstOption) {
							    option += "[" + option1 + "]" + "\n";
							    isFirstOption = false; // 첫번째 옵션 처리가 끝났으므로 플래그를 false로 설정
							}
							// The empty second field keeps the price at index 2, so a one-level
							// item reads "Red==5000=0=0=0".
							option += option1 + "=" + "=" + wholesalePrice + "=0=0=0" + "\n";
					    }
					
					    sku_value = optionName1;

					
					} else {
						
					     // For types other than 1 and 2, including 0, the option text stays empty.
					     sku_value = "단품";
					}					
							
				    dto.setDosinoption(option);
					dto.setSku_value(sku_value);

                    ret.add(dto);
					}								

            }
            // Any exception ends the loop and is passed to the caller.
            return ret;
        } catch (Exception e) 
			{
            e.printStackTrace();
            // The exception is printed and rethrown, so no partial list reaches the caller.
            throw e;
        }
    }
}
