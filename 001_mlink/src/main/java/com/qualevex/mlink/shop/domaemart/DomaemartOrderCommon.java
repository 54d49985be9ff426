package com.qualevex.mlink.shop.domaemart;

import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.mlink.MLinkOption;
import com.qualevex.mlink.shop.mlink.MLinkOptionList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * 도매마트 홈페이지에서 데이터를 크롤링하는 데 필요한 클래스입니다.
 * 싱글톤 패턴으로 구현되어 있습니다.
 */
public class DomaemartOrderCommon {

    public static DomaemartOrderCommon instance = new DomaemartOrderCommon();

    private DomaemartOrderCommon() {
    }

    public static DomaemartOrderCommon get() {
        return instance;
    }

    /**
     * Domaemart 상품 검색 결과를 수집하고 데이터를 설정합니다.
     *
     * @param cookies 쿠키 정보
     * @param list 상품 리스트
     * @param driver 크롬 드라이버 객체
     * @return 설정된 Domaemart 상품 리스트
     * @throws Exception 예외 발생 시
     */
	
    public List<ShopOrderMstDto> getSearchDomaemartProd(Map<String, String> cookies, List<ShopOrderMstDto> list, ChromeDriver driver) throws Exception {
        List<ShopOrderMstDto> ret = new ArrayList<>();

		WebDriverWait wait  = new WebDriverWait(driver, 10);
		ChromeDriver jsDriver = driver;
        try {
            // 각 상품 DTO 객체에 대해 반복 처리
            for (ShopOrderMstDto dto : list) {
                try {
                // The "DMT" prefix is dropped before searching, so DMT1234 is searched as 1234.
                Connection.Response response = Jsoup.connect("https://www.domaemart.com/shop/search.php?skey="+dto.getCompayny_goods_cd().replaceAll("DMT", "")).cookies(cookies)

                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.header("Origin","www.domaemart.com")
					.referrer("https://www.domaemart.com/shop/")
					.data("skey",dto.getCompayny_goods_cd().replaceAll("DMT", ""))

                        .method(Connection.Method.GET).ignoreHttpErrors(true).ignoreContentType(true).followRedirects(true)

                        .execute();

                Document body = Jsoup.parseBodyFragment(response.body());


					// Only the item whose code equals the searched code is written into the dto.
					Elements productElements = body.select("ul.sct_ul > li.sct_li");					
							
					for (Element productElement : productElements) {
					    // 각 상품에서 필요한 데이터를 추출
					    String imageUrl = productElement.select("div.sct_img img").attr("src");
					    // The first anchor holds the title and the second the "상품코드 : " text. An
					    // item with fewer than two anchors throws, and the catch then skips this
					    // product.
					    String productTitle = productElement.select("div.sct_name a").first().text();
					    String productCodeText = productElement.select("div.sct_name a").get(1).text();
					    String productCode = productCodeText.replaceAll("상품코드 : ", "");
					    if (!productCode.equals(dto.getCompayny_goods_cd().replaceAll("DMT", ""))) continue;
					    // Keeps digits only, so "12,500원" becomes "12500". An item without a price
					    // gives "".
					    String price = productElement.select("div.sct_cost em.cost2").text().replaceAll("[^\\d]", "");		


					    // DTO 객체에 데이터 설정
						dto.setOrdimg(imageUrl);
						dto.setDsGoods_cost(price);					
			            dto.setProduct_name(productTitle);
						
				        if (productTitle.contains("[품절]")) {
				            dto.setDosinstatus("품절");
				        } else {
				            dto.setDosinstatus("판매중");
				        }
						dto.setGoods_keyword("shop9985"); 
						
						
						               
						String productDetailUrl = "https://www.domaemart.com/shop/item.php?code=" + productCode + "&ev_code=";
						driver.get(productDetailUrl); // 상품 상세 페이지로 이동
						Thread.sleep(2000); // 페이지 로딩 대기

						// 특정 요소가 있는지 확인하고, 있다면 클릭하여 닫기
						WebElement rightWrap = driver.findElement(By.id("right_wrap"));
						if (!rightWrap.getAttribute("class").contains("mini")) { // 'mini' 클래스가 없으면
						    List<WebElement> closeButtonList = driver.findElements(By.cssSelector(".cart_close a"));
						    if (!closeButtonList.isEmpty()) {
						        WebElement closeButton = closeButtonList.get(0);
						        ((JavascriptExecutor) jsDriver).executeScript("arguments[0].click();", closeButton);
						        Thread.sleep(1000); // 버튼 클릭 후 대기
						    }
						}						
							
						StringBuilder options = new StringBuilder(); // 옵션 정보를 저장하기 위한 StringBuilder
						StringBuilder skuBuilder = new StringBuilder(); // SKU 정보를 저장하기 위한 StringBuilder
						
						try {
						    // Waits up to 10 seconds. When no "상품선택" row appears, the
						    // TimeoutException branch marks the product as a single item.
						    List<WebElement> optionTitles = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//*[@id='sit_ov']/table/tbody/tr/th[contains(text(), '상품선택')]"))); // 상품 선택 관련 레이블을 가진 요소 찾기
						
						    for (WebElement optionTitleElement : optionTitles) {
						        String optionTitle = optionTitleElement.getText().trim(); // 옵션 타이틀 가져오기
						        // A row without a following td throws
						        // NoSuchElementException, which is not a TimeoutException and so
						        // reaches the outer catch.
						        WebElement optionTd = optionTitleElement.findElement(By.xpath("following-sibling::td")); // 옆 td 요소가 있는지 확인
						        options.append("[").append(optionTitle).append("]\n"); // 옵션 이름 추가
						
						        // Option tags are collected from this row's td only.
						        List<WebElement> optionElements = optionTd.findElements(By.tagName("option"));  // 모든 옵션 요소 가져오기 
						
						        for (WebElement optionElement : optionElements) {
						            String optionValue = optionElement.getText().trim();  // 옵션 값 가져오기
						            if (!optionValue.contains("선택") && !optionValue.isEmpty()) { // '선택' 포함 옵션과 빈 옵션 제외하고 추가 
						                // Writes name=price=price=0=0, as in
						                // "Red=12500=12500=0=0". getOptionList reads fields 2 to 4
						                // as option, compliance and retail price.
						                options.append(optionValue).append("=").append(price).append("=").append(price).append("=0=0\n"); // 가격, 옵션 정보 추가 
						            }
						        }
						
						        skuBuilder.append(optionTitle).append(":"); // SKU 값 추가
						    }
						
						    String sku_value = skuBuilder.toString(); // SKU 값 문자열 변환
						    if (sku_value.endsWith(":")) { // 마지막이 ':'로 끝나면 제거
						        sku_value = sku_value.substring(0, sku_value.length() - 1);
						    }
							
							dto.setDosinoption(options.toString());
							dto.setSku_value(sku_value);						
						} catch (TimeoutException e) {
						    // 옵션 요소를 찾지 못한 경우
							dto.setDosinoption("");
							dto.setSku_value("단품");
					}						
						
							// 배송비 계산
				            getDeliveryCost(driver, dto);
				    		ret.add(dto);
				}				

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A failed product is skipped and the loop goes on with the next one.
            return ret;
        } catch (Exception e) {
          e.printStackTrace();
        }
      return ret;
    }
	

	private void getDeliveryCost(ChromeDriver driver, ShopOrderMstDto dto) throws Exception {

	    WebDriverWait wait = new WebDriverWait(driver, 10); // 10초 동안 요소를 기다립니다.
	    WebElement deliveryCostElement = wait.until(ExpectedConditions.presenceOfElementLocated(By.xpath("//th[contains(text(), '배송비')]/following-sibling::td")));
	
	    // 배송비 관련 정보를 담을 문자열
	    String deliveryCostText = deliveryCostElement.getText();
	
	        String[] deliveryCostLines = deliveryCostText.split("\n");
	        // TreeMap keeps the tiers sorted by maximum count, so the loop below picks the lowest
	        // tier that fits.
	        Map<Integer, Integer> deliveryCostMap = new TreeMap<>();
	        
	        for (String line : deliveryCostLines) {
	            // A per-item line charges the first token's digits times sale_cnt, with a quantity
	            // of 1. For example, "3,000원" with sale_cnt 4 gives 12000.
	            if (line.contains("수량 1개 마다 배송비책정")) {
	                // 수량 1개 마다 배송비책정 처리
	                String[] parts = line.split(" ");
	                int costPerItem = Integer.parseInt(parts[0].replaceAll("[^0-9]", ""));
	                int saleCount = Integer.parseInt(dto.getSale_cnt());
					
	                dto.setDsdelv_cost(String.valueOf(costPerItem * saleCount));
					dto.setDsdelv_type("3");	
					dto.setDsdelv_qty(String.valueOf("1"));

	                return; // 수량 1개 마다 배송비책정 처리 후 반환
	            }
	
	            // A tier line must leave at least four numbers: minimum, maximum and the cost
	            // split at its comma. For example, "1~10개 3,000원" becomes "1 10 3 000", giving
	            // maximum 10 and cost 3000.
	            line = line.replaceAll("[^0-9 ]", " ").replaceAll(" +", " ").replaceAll("원", "").trim();
	            String[] parts = line.split(" ");
	            if (parts.length >= 4) {
	                try {
	                    Integer.parseInt(parts[0]); // 최소 수량이 숫자인지 확인
	                    int maxCount = Integer.parseInt(parts[1]);
	                    int cost = Integer.parseInt(parts[2] + parts[3].replace(",", ""));
	
	                    deliveryCostMap.put(maxCount, cost);
	                } catch (NumberFormatException e) {
						e.printStackTrace();
	                }
	            }
	        }
	
	        int saleCount = Integer.parseInt(dto.getSale_cnt());
			// If no tier fits, or no tier line was parsed, cost and quantity both stay 0.
			int deliveryCost = 0;
			int deliveryUnit = 0;
			
			for (Map.Entry<Integer, Integer> entry : deliveryCostMap.entrySet()) {
		        // A tier's maximum count is inclusive. With tiers 10→3000 and 20→6000, a count of 4
		        // gives 3000 and quantity 6, a count of 10 gives 3000 and quantity 0, and 11 gives 6000.
		        if (saleCount <= entry.getKey()) {
		            deliveryCost = entry.getValue();
		            deliveryUnit = entry.getKey() - saleCount;
		            break;
		        }
		    }

		    dto.setDsdelv_cost(String.valueOf(deliveryCost));
			dto.setDsdelv_type("3");		
			dto.setDsdelv_qty(String.valueOf(deliveryUnit));
	   }



    public List<ShopOrderMstDto> domaemartOptionSetting(List<ShopOrderMstDto> list) {

        List<ShopOrderMstDto> ret = new ArrayList<>();

        for (ShopOrderMstDto dto : list) {

            String optinon = "옵션선택``";

            List<MLinkOption> options = getOptionList(dto.getDosinoption()).options;

            for (MLinkOption option : options) {

                // Each entry is name1+diff or name1:name2+diff, where diff is option price minus
                // DsGoods_cost; 12500 against 12000 gives "Red+500". An empty name1 adds only the
                // "``" separator.
                optinon += "" + (!option.getOptionName1().equals("") ? option.getOptionName1().concat((option.getOptionName2().equals("") ? "+" + (option.getOptionPrice()-Integer.parseInt(dto.getDsGoods_cost())) : ":" + option.getOptionName2() + "+" + (option.getOptionPrice()-Integer.parseInt(dto.getDsGoods_cost())))) : "");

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

        // Splits on CR and LF separately, so CRLF text leaves empty lines, and an empty line has
        // too few fields for the loop below.
        List<String> lines = Arrays.stream(option.split("\\r|\\n")).collect(Collectors.toList());

        YDMAStringUtil.Print();

        String title = lines.get(0);
        lines.remove(0);

        // option name settings
        title = title.replace("[", "");

        title = title.replace("]", "");

        // The list is two-level only when '=' appears after the first character of the header.
        int dan = title.indexOf("=") > 0 ? 2 : 1;

        optionList.setDan(dan);

        if (dan == 1) {

            // The name is changed only when "색상" is not at the very start, so a header of exactly
            // "색상" is kept as is.
            String char_1_nm = title.indexOf("색상") > 0 ? "컬라" : title;

            optionList.setChar_1_nm(char_1_nm);

        } else {

            String[] charnms = title.split("=");

            if (charnms[0].indexOf("색상") > 0) {

                optionList.setChar_1_nm("컬라");

            } else {
                optionList.setChar_1_nm(charnms[0]);
            }

            optionList.setChar_2_nm(charnms[1]);

        }

        for (String line : lines) {

            MLinkOption dto = new MLinkOption();

            // Single-level lines need at least five fields and skip field 1; two-level lines need
            // six.
            List<String> lst_option = Arrays.asList(line.split("="));

            if (dan == 1) {

                dto.setOptionName1(lst_option.get(0));
                dto.setOptionName2("");
                dto.setOptionPrice(YDMAStringUtil.convertToInt(lst_option.get(2)));
                dto.setCompliancePrice(YDMAStringUtil.convertToInt(lst_option.get(3)));
                dto.setRetailPrice(YDMAStringUtil.convertToInt(lst_option.get(4)));
                dto.setSoldOut(YDMAStringUtil.convertToInt("0"));

            } else {

                dto.setOptionName1(lst_option.get(0));
                dto.setOptionName2(lst_option.get(1));
                dto.setOptionPrice(YDMAStringUtil.convertToInt(lst_option.get(2)));
                dto.setCompliancePrice(YDMAStringUtil.convertToInt(lst_option.get(3)));
                dto.setRetailPrice(YDMAStringUtil.convertToInt(lst_option.get(4)));
                dto.setSoldOut(YDMAStringUtil.convertToInt(lst_option.get(5)));

            }

            ret_options.add(dto);

        }

        if (ret_options.size() > 0 && dan == 2) {

            // Every second-level name is joined, duplicates included, as in "S,M,S,M".
            String char_2_val = ret_options.stream().map(p -> p.getOptionName2()).collect(Collectors.joining(","));

            optionList.setChar_2_val(char_2_val);
        }

        optionList.setOptions(ret_options);

        return optionList;

    }
}
