/*
 * Fills order records with product data read from the shop's site, then rewrites the scraped
 * option text into a second format. getSearchDomaemartProd looks up each product code with Jsoup,
 * keeps only the hit whose code matches, and opens its detail page in the shared ChromeDriver to
 * read option selects and, through getDeliveryCost, the shipping-fee rows. Options are first
 * stored as a bracketed title line followed by name=price=price=0=0 lines. domaemartOptionSetting
 * later parses that text with getOptionList and turns it into backtick-separated name+difference
 * entries, so it must run after the search step has set dosinoption and dsGoods_cost.
 */
package com.qualevex.mlink.shop.domaemart;

import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.mlink.MLinkOption;
import com.qualevex.mlink.shop.mlink.MLinkOptionList;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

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

public class DomaemartOrderCommon {


	/**
	 * Single shared instance; the class holds no fields of its own, so callers share no state
	 * through it.
	 */
	public static DomaemartOrderCommon instance = new DomaemartOrderCommon();

	private DomaemartOrderCommon() {

	}

	public static DomaemartOrderCommon get() {
		return instance;
	}

	/*
	 * 도매마트에서 상품코드로 상품을 검색해 상품정보, 옵션, 배송비를 채운다.
	 */
	public List<ShopOrderMstDto> getSearchDomaemartProd(Map<String, String> cookies, List<ShopOrderMstDto> list, ChromeDriver driver) throws Exception {

		List<ShopOrderMstDto> ret = new ArrayList<>();
		// The Selenium wait gives up after 10 seconds, which is how the option and delivery
		// lookups below fail over to their timeout paths.
		WebDriverWait wait = new WebDriverWait(driver, 10);
		JavascriptExecutor js = (JavascriptExecutor) driver;

		// A product that fails is skipped, and the loop goes on with the next one.
		try {
			for (ShopOrderMstDto dto : list) {
				try {

				// 웹페이지 가져오기
				Connection.Response response = Jsoup.connect("https://www.domaemart.com/shop/search.php?skey=" + dto.getCompayny_goods_cd().replaceAll("DMT", ""))
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.header("Origin", "www.domaemart.com").referrer("https://www.domaemart.com/shop/")
						.data("skey", dto.getCompayny_goods_cd().replaceAll("DMT", "")).method(Connection.Method.GET).ignoreHttpErrors(true)
						.ignoreContentType(true).followRedirects(true).execute();
				Document body = Jsoup.parseBodyFragment(response.body());

				// 상품정보
				Elements productElements = body.select("ul.sct_ul > li.sct_li");
				// Only the hit whose code equals the searched code fills the dto.
				for (Element productElement : productElements) {
					String imageUrl = productElement.select("div.sct_img img").attr("src");
					String productTitle = productElement.select("div.sct_name a").first().text();
					// The second name anchor must exist; otherwise this dto is skipped.
					String productCodeText = productElement.select("div.sct_name a").get(1).text();
					String productCode = productCodeText.replaceAll("상품코드 : ", "");
					// Compares against the same stripped code used in the search, so near matches
					// in the result list are passed over.
					if (!productCode.equals(dto.getCompayny_goods_cd().replaceAll("DMT", ""))) continue;
					String price = productElement.select("div.sct_cost em.cost2").text().replaceAll("[^\\d]", "");
					dto.setOrdimg(imageUrl);
					dto.setDsGoods_cost(price);
					dto.setProduct_name(productTitle);

					// Sale status comes only from the listing title text, not from the detail
					// page.
					if (productTitle.contains("[품절]")) {
						dto.setDosinstatus("품절");
					} else {
						dto.setDosinstatus("판매중");
					}

					dto.setGoods_keyword("shop9985");
					String productDetailUrl = "https://www.domaemart.com/shop/item.php?code=" + productCode + "&ev_code=";
					driver.get(productDetailUrl);
					Thread.sleep(2000);

					// 장바구니 패널이 펼쳐져 있으면 닫기
					WebElement rightWrap = driver.findElement(By.id("right_wrap"));
					if (!rightWrap.getAttribute("class").contains("mini")) {
						List<WebElement> closeButtonList = driver.findElements(By.cssSelector(".cart_close a"));
						if (!closeButtonList.isEmpty()) {
							WebElement closeButton = closeButtonList.get(0);
							// The close link is clicked through a script call rather than a normal
							// Selenium click.
							js.executeScript("arguments[0].click();", closeButton);
							Thread.sleep(1000);
						}
					}

					StringBuilder options = new StringBuilder();
					StringBuilder skuBuilder = new StringBuilder();
					// 옵션선택 정보
					try {
						// 상품선택 타이틀
						List<WebElement> optionTitles = wait
								.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//*[@id='sit_ov']/table/tbody/tr/th[contains(text(), '상품선택')]")));
						for (WebElement optionTitleElement : optionTitles) {
							String optionTitle = optionTitleElement.getText().trim();
							WebElement optionValueCell = optionTitleElement.findElement(By.xpath("following-sibling::td"));
							options.append("[").append(optionTitle).append("]\n");
							// 상품선택 옵션
							List<WebElement> optionElements = optionValueCell.findElements(By.tagName("option"));
							for (WebElement optionElement : optionElements) {
								String optionValue = optionElement.getText().trim();
								// Placeholder entries (text containing 선택) and blank entries are
								// not options and are dropped.
								if (optionValue.contains("선택") || optionValue.isEmpty()) {
									continue;
								}
								// Each option line reuses the listing price for both price fields
								// and zeros for the last two, e.g. "Red=12000=12000=0=0", which is
								// the five-field form getOptionList expects.
								options.append(optionValue).append("=").append(price).append("=").append(price).append("=0=0\n");
							}
							skuBuilder.append(optionTitle).append(":");
						}
						String sku_value = skuBuilder.toString();
						// Titles were joined with a trailing ":", so two 상품선택 rows give
						// "상품선택:상품선택" once the last colon is cut.
						if (sku_value.endsWith(":")) {
							sku_value = sku_value.substring(0, sku_value.length() - 1);
						}
						dto.setDosinoption(options.toString());
						dto.setSku_value(sku_value);
					} catch (TimeoutException e) {
						// 상품선택 타이틀 발견하지 못했을 때의 처리
						dto.setDosinoption("");
						// Reached when no 상품선택 row appears within the wait, i.e. the item has no
						// option selects.
						dto.setSku_value("단품");
					}

					// 배송비 정보
					getDeliveryCost(driver, dto);
					// 데이터 수신 완료
					ret.add(dto);
				}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return ret;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private void getDeliveryCost(ChromeDriver driver, ShopOrderMstDto dto) throws Exception {

		WebDriverWait wait = new WebDriverWait(driver, 10);

		// 배송비 정보 추출
		WebElement deliveryCostElement = wait
				.until(ExpectedConditions.presenceOfElementLocated(By.xpath("//th[contains(text(), '배송비')]/following-sibling::td")));
		String deliveryCostText = deliveryCostElement.getText();
		String[] deliveryCostLines = deliveryCostText.split("\n");
		// TreeMap keeps tiers in ascending max-count order, so the loop below finds the smallest
		// tier covering the quantity; a repeated max count keeps the cost of the later line.
		Map<Integer, Integer> deliveryCostMap = new TreeMap<>();
		for (String line : deliveryCostLines) {
			// Per-item fee: the digits of the first word times the sale count, e.g. "2,500원 수량 1개
			// 마다 배송비책정" with sale_cnt 3 gives 7500, and the tier parsing is skipped entirely.
			if (line.contains("수량 1개 마다 배송비책정")) {
				// 고정배송비
				String[] parts = line.split(" ");
				int costPerItem = Integer.parseInt(parts[0].replaceAll("[^0-9]", "")); // 숫자만 추출
				// sale_cnt must be an integer string; otherwise the exception ends this product
				// and the caller's per-product catch skips it.
				int saleCount = Integer.parseInt(dto.getSale_cnt());
				dto.setDsdelv_cost(String.valueOf(costPerItem * saleCount));
				dto.setDsdelv_type("3");
				dto.setDsdelv_qty(String.valueOf("1"));
				return;
			}
			// Every non-digit becomes a space, so a thousands comma splits one number into two
			// groups.
			line = line.replaceAll("[^0-9 ]", " ") // 숫자와 공백이 아닌 문자를 공백으로 대체
					.replaceAll(" +", " ") // 여러 개의 공백을 하나의 공백으로 대체
					.replaceAll("원", "") // 원 문자 제거
					.trim(); // 양쪽 공백 제거
			String[] parts = line.split(" ");
			// Lines with fewer than four numeric groups are not treated as tiers and are ignored.
			if (parts.length >= 4) {
				try {
					// 입력값 검증 및 문자열 변환
					int price = Integer.parseInt(parts[0]);
					int maxCount = Integer.parseInt(parts[1]);
					// Rejoins the cost that the comma split, e.g. groups "3" and "000" become
					// 3000.
					int cost = Integer.parseInt(parts[2] + parts[3].replace(",", ""));
					deliveryCostMap.put(maxCount, cost);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		}

		// 도매 배송비 설정
		int saleCount = Integer.parseInt(dto.getSale_cnt());
		int deliveryCost = 0;
		int deliveryUnit = 0;
		// Uses the first tier whose max is at least saleCount. With tiers 10→3000 and 20→5000 and
		// saleCount 12, cost is 5000 and qty is 8; saleCount 10 gives 3000. With no match, both are 0.
		for (Map.Entry<Integer, Integer> entry : deliveryCostMap.entrySet()) {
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
			// The result always starts with 옵션선택`` and each option adds one entry ending in ``.
			String optinon = "옵션선택``";
			List<MLinkOption> options = getOptionList(dto.getDosinoption()).options;
			for (MLinkOption option : options) {
				// Stores each option's price as a difference from the goods cost; with options
				// built by the search step both are the listing price, so "Red=12000=12000=0=0"
				// against cost "12000" yields "Red+0``". dsGoods_cost must parse as an integer.
				int optionPrice = option.getOptionPrice() - Integer.parseInt(dto.getDsGoods_cost());
				// Single-level options give name1+diff, two-level ones name1:name2+diff, and an
				// empty name1 adds only the separator.
				optinon += ((!option.getOptionName1().equals(""))
						? option.getOptionName1().concat((option.getOptionName2().equals("") ? "+" + optionPrice : ":" + option.getOptionName2() + "+"+optionPrice))
						: "");

				optinon += "``";
			}
			dto.setDosinoption(optinon);
			ret.add(dto);
		}
		return ret;
	}

	/**
	 * The first line is the bracketed title and every later line that is not a bracketed title
	 * (a second 상품선택) is an option. Lines need 5 fields, or 6 when dan is 2, or get throws.
	 */
	public MLinkOptionList getOptionList(String option) {

		MLinkOptionList optionList = new MLinkOptionList();
		List<MLinkOption> ret_options = new ArrayList<>();
		List<String> lines = Arrays.stream(option.split("\\r|\\n")).collect(Collectors.toList());
		YDMAStringUtil.Print();

		String title = lines.get(0);
		lines.remove(0);
		title = title.replace("[", "");
		title = title.replace("]", "");

		// A title containing "=" marks two option levels, with both level names taken from the two
		// sides of that "=".
		int dan = (title.indexOf("=") > 0) ? 2 : 1;
		optionList.setDan(dan);

		if (dan == 1) {
			// Any title that contains 색상 after its first character is renamed 칼라.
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
			if (line.startsWith("[")) {
				continue;
			}
			MLinkOption dto = new MLinkOption();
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
				// For two levels, the second names are listed in option order joined by commas,
				// e.g. "S,M,S"; duplicates are kept.
				String char_2_val = ret_options.stream().map(p -> p.getOptionName2()).collect(Collectors.joining(","));
				optionList.setChar_2_val(char_2_val);
			}
		}
		optionList.setOptions(ret_options);
		return optionList;
	}
}
