/*
 * Scrapes product detail pages into order DTOs and converts the scraped option text into a second
 * format. getSearchRoomNOfficeProd fetches each product page with the given cookies and fills
 * name, price, image, option text, option titles and shipping fields on the same DTO objects. It
 * returns those DTOs in input order. The option text it writes, a bracketed header line followed
 * by "value=price=price=0=0" lines, is what getOptionList parses. roomNOfficeOptionSetting uses
 * that parse to replace the option text with a "``"-separated list of option names and price
 * differences.
 */
package com.qualevex.mlink.shop.roomnoffice;

import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.mlink.MLinkOption;
import com.qualevex.mlink.shop.mlink.MLinkOptionList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.openqa.selenium.chrome.ChromeDriver;

public class RoomNOfficeOrderCommon {
	public static RoomNOfficeOrderCommon instance = new RoomNOfficeOrderCommon();
	
	private RoomNOfficeOrderCommon() { }

	/**
	 * 모듈 인스턴스 리턴
	 */
	public static RoomNOfficeOrderCommon get() {
		return instance;
	}

	/**
	 * 상품코드로 상품 정보 찾아오기
	 */
	public List<ShopOrderMstDto> getSearchRoomNOfficeProd(Map<String, String> cookies,  List<ShopOrderMstDto> list, ChromeDriver driver) throws Exception{
		
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		
		try {
			for (ShopOrderMstDto dto : list) {
				// The "RM" prefix is removed from the goods code to get the product number, which
				// is sent in the URL and as GET data. HTTP errors are ignored, so an error page is
				// parsed like a product page and yields empty fields.
				Connection.Response response = Jsoup.connect("https://shop.example/product/detail.html?product_no=" + dto.getCompayny_goods_cd().replaceAll("RM", ""))
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.data("product_no", dto.getCompayny_goods_cd().replaceAll("RM", ""))
					.method(Connection.Method.GET)
					.ignoreHttpErrors(true)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();
				Document body = Jsoup.parseBodyFragment(response.body());
				// 상품명 가져오기
				String productName = body.select("tr:contains(상품명) td").text();
				// 판매가 가져오기
				String price = body.select("tr:contains(판매가) td strong#span_product_price_text").text().replaceAll("[^\\d]", "");
				// 대표이미지 가져오기
				String imageUrl = body.select("div.thumbnail img").attr("src");
				// Prefixing "https:" yields a full URL when the page gives a protocol-relative
				// path such as "//img/a.jpg".
				dto.setOrdimg("https:"+imageUrl);
				dto.setDsGoods_cost(price);
				dto.setProduct_name(productName);
				dto.setGoods_keyword("shop9986");
				//옵션 처리
				Elements optionTables = body.select("table.xans-product-option");
				
				Elements optionRows = optionTables.select("th[scope='row']");
				StringBuilder options = new StringBuilder();
				String sku_value = "";
				// More than one option header row is handled as a two-level option, using only the
				// first two rows. With no rows at all, no option lines are built and the product
				// is handled as a single item.
				if (optionRows.size()>1) {//복합형식
					
					// 첫 번째 옵션과 두 번째 옵션 이름 추출
			        String optionTitle1 = optionRows.get(0).select("th[scope='row']").text();
			        String optionTitle2 = optionRows.get(1).select("th[scope='row']").text();
			        options.append("[").append(optionTitle1).append("=").append(optionTitle2)
			            .append("]\n");

			        // 옵션 조합 처리
			        Elements optionElements1 = optionTables.select("tbody tr").get(0).select("td select option");
			        // Option values are read by position: the first tbody row feeds the first
			        // title and the second row the second title; fewer than two rows makes get
			        // throw, which ends the whole batch.
			        Elements optionElements2 = optionTables.select("tbody tr").get(1).select("td select option");

			        for (Element optionElement1 : optionElements1) {
			            String optionValue1 = optionElement1.text().trim();
			            // Prompt entries, dashed separators and blanks are skipped so only
			            // selectable values are listed.
			            if (optionValue1.contains("[필수]")
			                || optionValue1.contains("----------")
			                || optionValue1.isEmpty()) continue;

			            // This builds the full cross product, e.g. sizes S,M and colours Red,Blue
			            // give four lines such as "S=Red=12000=12000=0=0".
			            for (Element optionElement2 : optionElements2) {
			                String optionValue2 = optionElement2.text().trim();
			                if (optionValue2.contains("[필수]")
			                    || optionValue2.contains("----------")
			                    || optionValue2.isEmpty()) continue;

			                // 최종 문자열 구성
			                options.append(optionValue1)
			                    .append("=")
			                    .append(optionValue2)
			                    .append("=")
			                    .append(price)
			                    .append("=")
			                    .append(price)
			                    .append("=0=0\n");
			            }
			        }
			        
			        
					sku_value = optionTitle1.concat(":").concat(optionTitle2);
				}else if (optionRows.size() == 1) {//단일형식
					
			        String optionTitle = optionRows.get(0).select("th[scope='row']").text();
			        
			        Elements optionElements = optionTables.select("tbody tr").get(0).select("td select option");
			        options.append("[").append(optionTitle).append("]\n");
			        
			        for (Element optionElement : optionElements) {
			            String optionValue = optionElement.text().trim();
			            if (optionValue.contains("[필수]")
				                || optionValue.contains("----------")
				                || optionValue.isEmpty()) continue;
			            options.append(optionValue)
		                .append("=")
		                .append(price)
		                .append("=")
		                .append(price)
		                .append("=0=0\n");
			        }
			        
					sku_value = optionTitle;
				}
				// A trailing colon remains when the second title is empty, and it is trimmed here.
				if(sku_value.endsWith(":")) {
					sku_value = sku_value.substring(0, sku_value.length()-1);
				}
				// With no option rows nothing was appended, so the product gets the single-item
				// marker as its SKU value.
				if (options.length() == 0) {
					sku_value = "단품";
				}
				dto.setDosinoption(options.toString());
		        dto.setSku_value(sku_value);
		        dto.setDosinstatus("판매중");
		        
				Element deliveryInfo = body.select("div.cont:contains(배송정보) ul.delivery").first();
				// A missing shipping block gives an empty list, leaving every delivery field on
				// the DTO unchanged.
				Elements deliveryItems = deliveryInfo == null ? new Elements() : deliveryInfo.select("li");
				for (Element item : deliveryItems) {
				    // 특정 정보가 포함된 항목만 추출
				    if (item.text().contains("배송 비용")) {
				        // 배송 비용 텍스트 전체 가져오기
				        String deliveryCostText = item.text();

				        // 정규식으로 숫자 값 추출 (쉼표 포함)
				        Pattern pattern = Pattern.compile("\\b\\d{1,3}(,\\d{3})*(\\.\\d+)?\\b");
				        // The first number in the text is taken, allowing thousands commas and
				        // decimals: "배송 비용 : 3,000원" yields "3000". When there is no number, the
				        // cost is set to an empty string.
				        Matcher matcher = pattern.matcher(deliveryCostText);
				        String deliveryCost = "";
				        if (matcher.find()) {
				        	deliveryCost = matcher.group(); // 추출된 숫자 값 (쉼표 포함)
				            deliveryCost = deliveryCost.replaceAll(",", ""); // 쉼표 제거
				           
				        }
				        dto.setDsdelv_cost(deliveryCost);

				        // 착불인 경우 배송 유형 2
				        if (deliveryCostText.contains("착불")) {
				        	dto.setDsdelv_type("2");
				        } else if (deliveryCostText.contains("~")) { // 수량별 배송비가 있을 경우
				        	dto.setDsdelv_type("3");
				        	
				        	// 조건별 배송비 추출 (div.differentialShipping에서)
			                Element differentialShipping = body.select("div.differentialShipping").first();
			                // This expects the tier block to exist whenever the cost text contains
			                // "~"; if it is absent, differentialShipping is null and the resulting
			                // exception aborts the batch.
			                Elements shippingConditions = differentialShipping.select("ul li");

			                // 첫 번째 조건 추출
			                for (Element condition : shippingConditions) {
			                    String conditionText = condition.text();
			                    if (conditionText.contains("개 미만")) {
			                        // 조건 문구에서 수량 범위 추출
			                        String[] parts = conditionText.split(" ");
			                        String maxCount = parts[3].replace("개", "").trim();
			                        String minCount = parts[0].replace("개", "").trim();
			                        
			                        int deliveryUnit = Integer.parseInt(maxCount) - Integer.parseInt(minCount);
			                        dto.setDsdelv_qty(String.valueOf(deliveryUnit));
			                       
			                        break;
			                    }
			                }
			               
				        } else {
				        	dto.setDsdelv_type("0");
				        	
				        }
				        // Only the first list item that mentions shipping cost is used.
				        break;
				    }
				}
				
				ret.add(dto);
			}
			return ret;
		} catch (Exception e) {
			// Any exception ends the loop and is passed on to the caller.
			e.printStackTrace();
			// DTOs already processed remain modified in place, but the partial result list is
			// discarded.
			throw e;
		}
	}

	/**
	 * For each DTO the option text is parsed and replaced by "옵션선택``" plus one entry per option.
	 * Each entry is name1+diff or name1:name2+diff, followed by "``", where diff is the option
	 * price minus the base price. For scraped lines the option price equals the base price, so
	 * "S=Red=12000=12000=0=0" with base 12000 becomes "S:Red+0``". A product without options ends
	 * up with just "옵션선택``". DsGoods_cost must parse as an int, or Integer.parseInt throws.
	 */
	public List<ShopOrderMstDto> roomNOfficeOptionSetting(List<ShopOrderMstDto> list){
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
    	for (ShopOrderMstDto dto : list) {
    		String optinon = "옵션선택``";
    		MLinkOptionList list2 = getOptionList(dto.getDosinoption());
    		List<MLinkOption> options = list2.options;
    		for(MLinkOption option : options) {
    			int optionPrice = option.getOptionPrice() - Integer.parseInt(dto.getDsGoods_cost());
    			optinon += (!option.getOptionName1().equals("")
    				? option.getOptionName1().concat(option.getOptionName2().equals("")
    					? "+".concat(optionPrice+"")
    					: ":".concat(option.getOptionName2()).concat("+".concat(optionPrice+"")) ) 
    				: "");
    			optinon += "``";
    		}
    		dto.setDosinoption(optinon);
    		ret.add(dto);
		}
		return ret;
	}
	
	public MLinkOptionList getOptionList(String option) {
		MLinkOptionList optionList = new MLinkOptionList();
		List<MLinkOption> ret_options = new ArrayList<>();
		
		// CR and LF split separately, and String.split drops trailing empties, so the scraper's
		// final newline leaves no blank line to parse.
		List<String> lines = Arrays.stream(option.split("\\r|\\n")).collect(Collectors.toList());
		YDMAStringUtil.Print();
		//헤더파싱
		String title = lines.get(0);
		lines.remove(0);
		title = title.replace("[","");
		title = title.replace("]","");
		// The option list is two-level only when "=" appears after the first character of the
		// header.
		int dan = title.indexOf("=") > 0 ? 2 : 1;
		// 옵션 단수 설정
		optionList.setDan(dan);
		
		if(dan == 1) {//단일옵션일경우
			//1단 옵션 이름 설정
			String char_1_nm = title.indexOf("색상") > 0 ? "칼라" : title;
			optionList.setChar_1_nm(char_1_nm);
		}else {//복합옵션일경우
			String[] charnms = title.split("=");
			if(charnms[0].indexOf("색상") > 0) {
				optionList.setChar_1_nm("칼라");
			}else {
				optionList.setChar_1_nm(charnms[0]);
			}
			//2단 옵션 이름 설정시 
			optionList.setChar_2_nm(charnms[1]);
		}

		//옵션데이터 파싱
		for(String line : lines) {
			MLinkOption dto = new MLinkOption();
			List<String> lst_option = Arrays.asList(line.split("="));
			
			// Single-level lines skip field 1, read prices from fields 2 to 4 and force sold-out
			// to 0. Two-level lines read sold-out from field 5, so they need six fields.
			if(dan == 1) {
				dto.setOptionName1(lst_option.get(0));
				dto.setOptionName2("");
				dto.setOptionPrice(YDMAStringUtil.convertToInt(lst_option.get(2)));
				dto.setCompliancePrice(YDMAStringUtil.convertToInt(lst_option.get(3)));
				dto.setRetailPrice(YDMAStringUtil.convertToInt(lst_option.get(4)));
				dto.setSoldOut(YDMAStringUtil.convertToInt("0"));
			}else {
				dto.setOptionName1(lst_option.get(0));
				dto.setOptionName2(lst_option.get(1));
				dto.setOptionPrice(YDMAStringUtil.convertToInt(lst_option.get(2)));
				dto.setCompliancePrice(YDMAStringUtil.convertToInt(lst_option.get(3)));
				dto.setRetailPrice(YDMAStringUtil.convertToInt(lst_option.get(4)));
				dto.setSoldOut(YDMAStringUtil.convertToInt(lst_option.get(5)));
			}
			ret_options.add(dto);
		}
		if(ret_options.size() > 0) {
			if(dan == 2) {
				// Second-level names are joined in option order with duplicates kept: S/Red,
				// S/Blue, M/Red gives "Red,Blue,Red".
				String char_2_val = ret_options.stream().map(option2 -> option2.getOptionName2()).collect(Collectors.joining(","));
				optionList.setChar_2_val(char_2_val);
			}
		}
		optionList.setOptions(ret_options);
		return optionList;
	}
}
