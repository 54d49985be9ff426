/*
 * Scrapes product data for a batch of order records with a Selenium ChromeDriver and turns the
 * scraped options into the option string the rest of the program stores. getSearchOnnmeProd
 * searches the shop by each record's goods code, opens each result's detail page, and writes the
 * name, price, image, goods number and an option block onto the record. onnmeOptionSetting then
 * rewrites that block through getOptionList into a '``'-separated list with price differences. The
 * option block is one bracketed title line followed by '='-joined value lines, and getOptionList
 * depends on that layout. The class exposes one eagerly built instance through get().
 */
package com.qualevex.mlink.shop.onnme;

import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.mlink.MLinkOption;
import com.qualevex.mlink.shop.mlink.MLinkOptionList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

public class OnnmeOrderCommon {
	
	public static OnnmeOrderCommon instance = new OnnmeOrderCommon();
	
	private OnnmeOrderCommon() {
		
	}
	
	public static OnnmeOrderCommon get() {
		return instance;
	}
	
	
	/**
	 * Each record's goods code drives one search; for every result item the record is filled in
	 * place from the item and its detail page, then added to the returned list.
	 */
	public List<ShopOrderMstDto> getSearchOnnmeProd(Map<String, String> cookies,List<ShopOrderMstDto> list,ChromeDriver driver) throws Exception{
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		// Any failure, including a 10-second wait timing out when a search has no result, ends the
		// whole batch and is passed on to the caller.
		WebDriverWait wait = new WebDriverWait(driver, 10L);
		try {
			for(ShopOrderMstDto dto : list) {
				// The search keyword is the goods code with every 'OM' removed, e.g. 'OM12345'
				// becomes '12345'.
				String url = new StringBuilder("https://onnme.com/product/search.html?banner_action=&keyword=")
						.append(dto.getCompayny_goods_cd().replaceAll("OM", "")).toString();
				   	
				driver.get(url);				
				// Waits until at least one result item exists; with no results this wait times out
				// and ends the batch.
				wait.until(ExpectedConditions.presenceOfElementLocated(By.cssSelector("div.xans-search-result ul.prdList li.item")));
				List<WebElement> productElements = driver.findElements(By.cssSelector("div.xans-search-result ul.prdList li.item"));
				for (int i = 0; i < productElements.size(); i++) {
				    // Items after the first are found again on a fresh load of the search page,
				    // because the previous pass went to a detail page and the old element
				    // references no longer belong to the current page.
				    if (i > 0) {
				        driver.get(url);
				        wait.until(ExpectedConditions.presenceOfElementLocated(By.cssSelector("div.xans-search-result ul.prdList li.item")));
				        productElements = driver.findElements(By.cssSelector("div.xans-search-result ul.prdList li.item"));
				    }
				    WebElement productElement = productElements.get(i);
				  
				    WebElement thumbnailElement = productElement.findElement(By.cssSelector("div.thumbnail div.normal_thumb img"));
				    WebElement descriptionElement = productElement.findElement(By.cssSelector("div.description p.name a"));
				    // The price is read by position: the first span in the list under the item's
				    // second div.
				    WebElement priceElement = productElement.findElement(By.xpath("./div[2]/ul/li/span[1]"));

					String imageUrl = thumbnailElement.getAttribute("src");
					// Replaces a fixed path prefix in the thumbnail source with the shop's own
					// host; URLs without that prefix pass through unchanged.
					String realImageUrl = imageUrl.replace("//cafe24.poxo.com/ec01/onnme/0jJurf5+JqL2mXn6P+LWO7AOJReIvurqGIXrcbUKXpOyPc6+sV46LMYTP2N64fK/UxkTbRHFkp58If06vHlUUA==/_/", "//www.onnme.com//");
					String productTitle = descriptionElement.getText();
					String productName = productTitle.replace("상품명 :", "");
					// Keeps digits only, so '12,000원' becomes '12000'; onnmeOptionSetting later
					// parses this string as an int.
					String price = priceElement.getText().replaceAll("[^\\d]", "");
				    String href = descriptionElement.getAttribute("href");
				   
				    // product_no, cate_no, display_group을 URL에서 추출
				    String goodsNo = href.split("product_no=")[1].split("&")[0];
				    String domeCateNo= href.split("cate_no=")[1].split("&")[0];
				    // display_group takes everything after its key, including any later
				    // parameters; a missing key throws ArrayIndexOutOfBoundsException and ends the
				    // batch.
				    String displayGroup = href.split("display_group=")[1];

				    dto.setOrdimg(realImageUrl);
					dto.setDsGoods_cost(price);
					dto.setProduct_name(productName);
					dto.setGoodsNo(goodsNo); 
					dto.setGoods_keyword("shop9987");
					
					String productDetailUrl = new StringBuilder("https://onnme.com/product/detail.html?product_no=")
							.append(dto.getGoodsNo())
							.append("&cate_no=").append(domeCateNo)
							.append("&display_group=").append(displayGroup).toString();
					
					driver.get(productDetailUrl);
					// Waits for the option table before reading the selects; the first select is
					// required, so a product without it throws and ends the batch.
					wait.until(ExpectedConditions.presenceOfElementLocated(By.xpath("//*[@id='prdOptionTable']")));
					List<WebElement> optionTables = driver.findElements(By.xpath("//*[@id='prdOptionTable']"));
					WebElement optionRows1 = driver.findElement(By.xpath("//*[@id='product_option_id1']"));
					WebElement optionRows2 = null;
					
					// The second select is optional: findElement throws when it is absent, and
					// that case is treated as a single-tier product.
					try {
					    optionRows2 = driver.findElement(By.xpath("//*[@id='product_option_id2']"));
					} catch (Exception e) {
					    optionRows2 = null; // 두번째 요소가 없을 경우 null로 설정
					}
					StringBuilder options = new StringBuilder();
					String sku_value = "";
				    if (optionRows2 != null) {
				    	// Each tier's title is the header cell of the table row that holds its
				    	// select.
				    	String optionTitle1 = optionRows1.findElement(By.xpath("ancestor::tr/th")).getText();
				    	String optionTitle2 = optionRows2.findElement(By.xpath("ancestor::tr/th")).getText();
				        options.append("[").append(optionTitle1).append("=").append(optionTitle2).append("]\n");
				        
				        List<WebElement> optionElements1 = optionRows1.findElements(By.cssSelector("option"));
				        for (WebElement optionElement1 : optionElements1) {
				            String optionValue1 = optionElement1.getText().trim();
				            
				            // Skips the '[필수]' placeholder, divider lines and blank entries; the
				            // same filter is applied to every option list here.
				            if (optionValue1.contains("[필수]") || optionValue1.contains("----------") || optionValue1.isEmpty()) {
				                continue;
				            }
				            
				            // Choosing a first-tier value makes the page fill the second select,
				            // so the second-tier choices are waited for and read again after each
				            // selection.
				            Select select1 = new Select(optionRows1);
				            select1.selectByVisibleText(optionValue1);
				            
				            wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//*[@id='product_option_id2']/option[not(contains(text(), '[필수]')) and not(contains(text(), '----------')) and string-length(text()) > 0]")));
				            List<WebElement> optionElements2 = driver.findElements(By.xpath("//*[@id='product_option_id2']/option[not(contains(text(), '[필수]')) and not(contains(text(), '----------')) and string-length(text()) > 0]"));
				            
				            for (WebElement optionElement2 : optionElements2) {
				                String optionValue2 = optionElement2.getText().trim();

				                if (optionValue2.contains("[필수]") || optionValue2.contains("----------") || optionValue2.isEmpty()) {
				                    continue;
				                }

				                // Two-tier lines have the form 'value1=value2=price=price=0=0',
				                // e.g. '빨강=S=12000=12000=0=0'; getOptionList reads prices from
				                // index 2 onward.
				                options.append(optionValue1).append("=").append(optionValue2).append("=").append(price).append("=").append(price).append("=0=0\n");
				            }
				        }

				        // The SKU label joins both titles with ':', e.g. '색상:사이즈'.
				        sku_value = optionTitle1
								.concat(":")
								.concat(optionTitle2);
				    } else {
				        String optionTitle = optionRows1.findElement(By.xpath("ancestor::tr/th")).getText();
				        // Single-tier values come from the selects in the first row of the first
				        // option table.
				        List<WebElement> optionElements = optionTables.get(0).findElements(By.cssSelector("tbody tr")).get(0).findElements(By.cssSelector("td select option"));
				        options.append("[").append(optionTitle).append("]\n");
				        for (WebElement optionElement : optionElements) {
				            String optionValue = optionElement.getText().trim();
				            if (optionValue.contains("[필수]") || optionValue.contains("----------") || optionValue.isEmpty()) {
				                continue;
				            }
				            // Single-tier lines have the form 'value=price=price=0=0'.
				            options.append(optionValue).append("=").append(price).append("=").append(price).append("=0=0\n");
				        }
				        sku_value = optionTitle;
				    }
					
					// Drops a trailing ':' left when the second title is empty, e.g. '색상:' becomes
					// '색상'.
					if(sku_value.endsWith(":")) {
						sku_value = sku_value.substring(0,sku_value.length()-1);
					}
					
				    if(options.length()==0) {
				    	sku_value = "단품";
					}
					
					// Status and delivery fields are fixed values, the same for every record.
					dto.setDosinoption(options.toString());
					dto.setSku_value(sku_value);
					dto.setDosinstatus("판매중");
					dto.setDsdelv_type("0");
					dto.setDsdelv_cost("3000");// 3000원 고정
					ret.add(dto);	
				}
			}
			return ret;
		}catch(Exception e){
			e.printStackTrace();
			throw e;
		}
	}
	
	
	/**
	 * Replaces each record's option block with a header followed by one entry per option, each
	 * ending in '``'. The diff is the option price minus the record's goods cost, so a line
	 * '빨강=S=12000=12000=0=0' with cost 12000 yields '옵션선택``빨강:S+0``'.
	 */
	public List<ShopOrderMstDto> onnmeOptionSetting(List<ShopOrderMstDto> list) {
        List<ShopOrderMstDto> ret = new ArrayList<>();
        for (ShopOrderMstDto dto : list) {
            String optinon = "옵션선택``";
            MLinkOptionList optionList = getOptionList(dto.getDosinoption());
            List<MLinkOption> options = optionList.options;
            for (MLinkOption option : options) {
                // getDsGoods_cost must be a plain integer string, as the digits-only price from
                // getSearchOnnmeProd is; otherwise NumberFormatException propagates to the caller.
                int optionPrice = option.getOptionPrice() - Integer.parseInt(dto.getDsGoods_cost());
                // An empty first name adds only the separator; an empty second name gives
                // 'name1+diff', otherwise 'name1:name2+diff'.
                optinon += (option.getOptionName1().equals("")) ? "" : (option.getOptionName1().concat((option.getOptionName2().equals("")) ? "+" + optionPrice : ":" + option.getOptionName2() + "+" + optionPrice));
                optinon += "``";
            }
            dto.setDosinoption(optinon);
            ret.add(dto);
        }
        return ret;
    }
	
	/**
	 * Parses an option block whose first line is the bracketed title and whose other lines are
	 * '='-separated values into an MLinkOptionList with tier count, tier names and options.
	 */
	public MLinkOptionList getOptionList(String option) {
        MLinkOptionList optionList = new MLinkOptionList();
        List<MLinkOption> ret_options = new ArrayList<MLinkOption>();
        // Splits on each CR or LF; String.split drops trailing empty strings, so a final newline
        // adds no line, but a CRLF pair leaves an empty line that fails the index reads below.
        List<String> lines = Arrays.stream(option.split("\\r|\\n")).collect(Collectors.toList());
        YDMAStringUtil.Print();
        String title = lines.get(0);
        // Removing index 0 leaves only value lines; even an empty input splits to one element, so
        // get(0) does not fail.
        lines.remove(0);

        title = title.replace("[", "");
        title = title.replace("]", "");
        // An '=' after the first character of the title marks two tiers, e.g. '색상=사이즈' gives 2 and
        // '색상' gives 1.
        int dan = (title.indexOf("=") > 0) ? 2 : 1;
        optionList.setDan(dan);
        if (dan == 1) {
            // The name becomes '칼라' only when '색상' appears after the first character; a title that
            // starts with it keeps its own text.
            String char_1_nm = (title.indexOf("색상") > 0) ? "칼라" : title;
            optionList.setChar_1_nm(char_1_nm);
        } else {
            String[] charnms = title.split("=");
            if (charnms[0].indexOf("색상") > 0) {
                optionList.setChar_1_nm("칼라");
            } else {
                optionList.setChar_1_nm(charnms[0]);
            }
            optionList.setChar_2_nm(charnms[1]);
        }

        for (String line : lines) {
            MLinkOption dto = new MLinkOption();
            // Single-tier lines split to [value, price, price, 0, 0], so the option price is index
            // 2 and compliance and retail read the two zeros. Two-tier lines split to [v1, v2,
            // price, price, 0, 0], with sold-out at index 5.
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
            // Collects the second-tier names of all lines in order, duplicates kept, e.g.
            // 'S,M,S,M' for two colours by two sizes.
            String char_2_val = ret_options.stream().map(p -> p.getOptionName2()).collect(Collectors.joining(","));
            optionList.setChar_2_val(char_2_val);
        }
        optionList.setOptions(ret_options);
        return optionList;
    }
}
