package com.qualevex.mlink.shop.onnme;

import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.mlink.MLinkOption;
import com.qualevex.mlink.shop.mlink.MLinkOptionList;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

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

/**
 * Holds the supplier-site scraping and option-text conversion steps, reached through get(); the
 * constructor is private.
 */
public class OnnmeOrderCommon {

	public static OnnmeOrderCommon instance = new OnnmeOrderCommon();

	private OnnmeOrderCommon() {
	}

	public static OnnmeOrderCommon get() {
		return instance;
	}

	/**
	 * Searches the supplier site once per order row and fills that row's dto from each search hit.
	 * ret gets the same dto once per hit, each entry holding the values written last. cookies is
	 * not read here. Any exception ends the whole scan and is passed on to the caller.
	 */
	public List<ShopOrderMstDto> getSearchOnnmeProd(Map<String, String> cookies, // -- 로그인 성공한 쿠키
			List<ShopOrderMstDto> list, ChromeDriver driver) throws Exception {

		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		// One 10-second wait serves every lookup below. A timeout throws and ends the scan through
		// the outer catch.
		WebDriverWait wait = new WebDriverWait(driver, 10);

		try {
			for (ShopOrderMstDto dto : list) {
				// Every "OM" in the goods code is removed before searching, e.g. "OM1234" searches
				// for "1234".
				String url = "https://onnme.com/product/search.html?banner_action=&keyword=" + dto.getCompayny_goods_cd().replaceAll("OM", "");			
				driver.get(url);

				// 검색 결과가 표시될 때까지 대기
				wait.until(ExpectedConditions
						.presenceOfElementLocated(By.cssSelector("div.xans-search-result ul.prdList li.item")));

				// 상품 정보가 들어간 요소를 찾기
				List<WebElement> productElements = driver
						.findElements(By.cssSelector("div.xans-search-result ul.prdList li.item"));

				// 각 상품 요소에서 정보를 추출
				for (int i = 0; i < productElements.size(); i++) {
					// The detail page opened below leaves the earlier result elements stale, so
					// the search page is opened again for each further item.
					if (i > 0) {
						driver.get(url);
						wait.until(ExpectedConditions
								.presenceOfElementLocated(By.cssSelector("div.xans-search-result ul.prdList li.item")));
						productElements = driver
								.findElements(By.cssSelector("div.xans-search-result ul.prdList li.item"));
					}
					WebElement productElement = productElements.get(i);
					// Each of these lookups throws when its part is missing from an item. The
					// thumbnail replace below only alters URLs that contain that exact prefix;
					// other URLs pass through unchanged.
					WebElement thumbnailElement = productElement
							.findElement(By.cssSelector("div.thumbnail div.normal_thumb img"));
					WebElement descriptionElement = productElement
							.findElement(By.cssSelector("div.description p.name a"));
					WebElement priceElement = productElement
							.findElement(By.xpath("./div[2]/ul/li/span[1]"));

					// 이미지 URL 추출
					String imageUrl = thumbnailElement.getAttribute("src");

					// 이미지 URL 변환
					String realImageUrl = imageUrl.replace(
							"//cafe24.poxo.com/ec01/onnme/0jJurf5+JqL2mXn6P+LWO7AOJReIvurqGIXrcbUKXpOyPc6+sV46LMYTP2N64fK/UxkTbRHFkp58If06vHlUUA==/_/",
							"//www.onnme.com//");
					String productTitle = descriptionElement.getText();
					String productName = productTitle.replace("상품명 :", "");
					String price = priceElement.getText();
					// Keeps digits only, e.g. "12,900원" becomes "12900". A price with no digits
					// becomes "", which Integer.parseInt in onnmeOptionSetting rejects.
					price = price.replaceAll("[^\\d]", "");

				
					String href = descriptionElement.getAttribute("href");
					// The href must contain product_no, cate_no and display_group, or [1] throws.
					// display_group takes everything after it to the end of the href.
					String goodsNo = href.split("product_no=")[1].split("&")[0];
					String domeCateNo = href.split("cate_no=")[1].split("&")[0];
					String displayGroup = href.split("display_group=")[1];
					
					dto.setOrdimg(realImageUrl); // 해당 이미지가 들어옴
					dto.setDsGoods_cost(price.replaceAll(",", "")); // 가격
					dto.setProduct_name(productName); // 상품명
					dto.setGoodsNo(goodsNo);
					dto.setGoods_keyword("shop9987");
									
					String productDetailUrl = "https://onnme.com/product/detail.html?product_no=" + dto.getGoodsNo()
							+ "&cate_no=" + domeCateNo + "&display_group=" + displayGroup;
					driver.get(productDetailUrl);

					// 상품 옵션 정보를 가져오기 위해 상품 옵션 정보를 포함한 div 선택
					wait.until(ExpectedConditions.presenceOfElementLocated(By.xpath("//*[@id='prdOptionTable']")));
					// product_option_id1 is required, because findElement throws without it. A
					// failed id2 lookup means the product has a single option tier.
					List<WebElement> optionTables = driver.findElements(By.xpath("//*[@id='prdOptionTable']"));
					// 옵션이 있는지 확인한다. 옵션이 있는지 상품 옵션 정보를 포함한 테이블 선택
					WebElement optionRows1 = driver.findElement(By.xpath("//*[@id='product_option_id1']"));
					WebElement optionRows2 = null;
					try {
						optionRows2 = driver.findElement(By.xpath("//*[@id='product_option_id2']"));
					} catch (Exception e) {
						optionRows2 = null;
					}

					StringBuilder options = new StringBuilder();
					String sku_value = "";

					// Two tiers: a header "[Title1=Title2]", then one line per pair, e.g.
					// "Red=S=12900=12900=0=0".
					if (optionRows2 != null) { // 옵션이 2값 이상일 경우 (Name1+Name2).

						// 1값 가져오기
						String optionTitle1 = optionRows1.findElement(By.xpath("ancestor::tr/th")).getText();

						// 2값 가져오기
						String optionTitle2 = optionRows2.findElement(By.xpath("ancestor::tr/th")).getText();

						options.append("[").append(optionTitle1).append("=").append(optionTitle2).append("]\n");

						// Option Name 1 첫번째 select
						Select select;
						List<WebElement> optionElements1 = optionRows1.findElements(By.cssSelector("option"));

						// Option 1 목록 보여주자.
						for (WebElement optionElement1 : optionElements1) {
							String optionValue1 = optionElement1.getText().trim();

							// 옵션이름이 비어있지 않은 경우에만 처리
							if (optionValue1.contains("[필수]") || optionValue1.contains("----------")
									|| optionValue1.isEmpty()) {
								continue;
							}
							// Choosing a first-tier value makes the page fill the second select.
							// The wait blocks until at least one real entry is present.
							select = new Select(optionRows1);
							select.selectByVisibleText(optionValue1);

							// Option 2의 옵션 값들이 로드될 때까지 대기
							wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//*[@id='product_option_id2']/option[not(contains(text(), '[필수]')) and not(contains(text(), '----------')) and string-length(text()) > 0]")));

							// Option 2의 옵션 값들을 선택
							List<WebElement> optionElements2 = driver
									.findElements(By.xpath("//*[@id='product_option_id2']/option[not(contains(text(), '[필수]')) and not(contains(text(), '----------')) and string-length(text()) > 0]"));

							// Option 2의 options을 출력
							for (WebElement optionElement2 : optionElements2) {
								String optionValue2 = optionElement2.getText().trim();
								
								// 옵션이름이 비어있지 않은 경우에만 처리
								if (optionValue2.contains("[필수]") || optionValue2.contains("----------")
										|| optionValue2.isEmpty()) {
									continue;
								}

								options.append(optionValue1).append("=").append(optionValue2).append("=")
										.append(price).append("=") // 온라인가격(고정가) (판매가)
										.append(price).append("=") // 준법가격 (정가)
										.append("0").append("=") // 소매가격
										.append("0").append("\n"); // 재고 -- 쇼핑몰 재고관리에서 처리 해야 됨.
							}
						}
 
						// e.g. "Color:Size". getOptionList splits the header on "=", not on this
						// value.
						sku_value = optionTitle1 + ":" + optionTitle2;

					} else { // 옵션이 1개 이상일 경우 (Name1만).
						String optionTitle = optionRows1.findElement(By.xpath("ancestor::tr/th")).getText();
						// Options come from the first row of the first option table, not from
						// optionRows1.
						List<WebElement> optionElements = optionTables.get(0)
								.findElements(By.cssSelector("tbody tr")).get(0)
								.findElements(By.cssSelector("td select option"));
						
						// One tier: "[Title]", then lines like "Red=12900=12900=0=0".
						// getOptionList reads indexes 2, 3 and 4, so optionPrice gets the second
						// price copy and compliance and retail get the two zeros.
						options.append("[").append(optionTitle).append("]\n");
						
						for (WebElement optionElement : optionElements) {
							String optionValue = optionElement.getText().trim();

							// 옵션이름이 비어있지 않은 경우에만 처리
							if (optionValue.contains("[필수]") || optionValue.contains("----------") || optionValue.isEmpty()) {
								continue;
							}
						
							options.append(optionValue).append("=")
									.append(price).append("=") // 온라인가격(고정가) (판매가)
									.append(price).append("=") // 준법가격 (정가)
									.append("0").append("=") // 소매가격
									.append("0").append("\n"); // 재고 -- 쇼핑몰 재고관리에서 처리 해야 됨.
						}
						
						sku_value = optionTitle;

					}
					
					// Happens only when the second title is empty, e.g. "Color:" becomes "Color".
					if (sku_value.endsWith(":")) sku_value = sku_value.substring(0, sku_value.length() - 1);//제일 뒤에 ':' 있을경우 삭제.
					if (options.length() == 0) sku_value = "단품"; // -- 옵션이 없으면 sku는 '단품'.
					
					// Stored in line form here. onnmeOptionSetting later parses this field and
					// overwrites it.
					dto.setDosinoption(options.toString());

					dto.setSku_value(sku_value);
					dto.setDosinstatus("판매중");
					dto.setDsdelv_type("0");
					dto.setDsdelv_cost("3000");
					ret.add(dto);
				}
			}

			return ret;

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Rewrites each dto's option text as "옵션선택``" followed by "Name1:Name2+extra``" per option.
	 * Example: base cost "12900", option "Red","S",13900 gives "Red:S+1000``". An empty Name1 adds
	 * only "``". A non-integer base cost throws NumberFormatException. The same dto objects are
	 * changed and returned.
	 */
	public List<ShopOrderMstDto> onnmeOptionSetting(List<ShopOrderMstDto> list) {

		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();

		for (ShopOrderMstDto dto : list) {
			String optinon = "옵션선택``";

			// 옵션 참조
			MLinkOptionList options = getOptionList(dto.getDosinoption());

			for (MLinkOption option : options.options) {

				// 도매 옵션 추가금액 (추가된금액에서 더해줌).
				int optionPrice = option.getOptionPrice() - Integer.parseInt(dto.getDsGoods_cost());

				optinon += option.getOptionName1().equals("")
						? "" // A Name 이 비어있으면 값이 그냥 들어가면 안됨.
						: option.getOptionName1()
								.concat(option.getOptionName2().equals("")
										? "+" + optionPrice + ""
										// B Name이 있는경우.
										: ":" + option.getOptionName2() + "+" + optionPrice);

				// Appends "``" once.
				optinon = optinon += "``";
			}

			dto.setDosinoption(optinon);

			ret.add(dto);
		}

		return ret;
	}

	public MLinkOptionList getOptionList(String option) {
		MLinkOptionList optionList = new MLinkOptionList();
		List<MLinkOption> ret_options = new ArrayList<MLinkOption>();

		// Lines split on \r or \n separately, so "\r\n" endings leave empty lines. An empty option
		// line makes get(2) throw.
		List<String> lines = Arrays.stream(option.split("\\r|\\n")).collect(Collectors.toList());
		YDMAStringUtil.Print();

		String title = lines.get(0);
		lines.remove(0); // title 행제거..
		title = title.replace("[", "");
		title = title.replace("]", "");
		// "[Color=Size]" becomes "Color=Size"; "=" at index 5 gives dan 2. A title that starts
		// with "=" gives dan 1.
		int dan = title.indexOf("=") > 0 ? 2 : 1;

		optionList.setDan(dan);

		if (dan == 1) {
			// "색상" must appear after the first character to be renamed 칼라. A title that starts
			// with it keeps its own text.
			String char_1_nm = title.indexOf("색상") > 0 ? "칼라" : title;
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

			// Two-tier lines need six fields and one-tier lines five. Fewer fields make get()
			// throw.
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

		if (ret_options.size() > 0) {

			if (dan == 2) {
				// Joins second-tier names in line order and keeps repeats, e.g. S, M, S gives
				// "S,M,S".
				String char_2_val = ret_options.stream().map(optionItem -> optionItem.getOptionName2())
						.collect(Collectors.joining(","));
				optionList.setChar_2_val(char_2_val);
			}
		}
		optionList.setOptions(ret_options);

		return optionList;
	}
}
