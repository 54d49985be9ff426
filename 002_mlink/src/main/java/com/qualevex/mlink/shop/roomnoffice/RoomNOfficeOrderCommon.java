/*
 * Scrapes the product page for each order DTO and writes its name, price, image, option choices
 * and delivery terms back into that DTO. getSearchRoomNOfficeProd stores options as a text block:
 * a bracketed title line, then one "=" separated line per choice that carries the scraped price
 * twice and ends in two zeros. getOptionList parses that block into an MLinkOptionList.
 * roomNOfficeOptionSetting uses it to build a "``" separated string of each name plus a price
 * difference. roomNOfficeOptionSetting reads the option block and goods cost that the scrape
 * fills, so it expects the scrape to have run first. Callers reach one shared instance through
 * get().
 */
package com.qualevex.mlink.shop.roomnoffice;

import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.mlink.MLinkOption;
import com.qualevex.mlink.shop.mlink.MLinkOptionList;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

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

    /**
     * Created eagerly when the class loads; get() returns whatever this public field holds.
     */
    public static RoomNOfficeOrderCommon instance = new RoomNOfficeOrderCommon();

    private RoomNOfficeOrderCommon() {
    }

    public static RoomNOfficeOrderCommon get() {
        return instance;
    }

    /**
     * Fills each DTO in place and also collects it into the returned list. Any exception ends the
     * loop and is passed on to the caller.
     */
    public List<ShopOrderMstDto> getSearchRoomNOfficeProd(Map<String, String> cookies, List<ShopOrderMstDto> list
            , ChromeDriver driver) throws Exception {
        List<ShopOrderMstDto> ret = new ArrayList<>();
        try {
            for (ShopOrderMstDto dto : list) {
                // Every "RM" is removed from the goods code to form the product number, which is
                // sent both in the query string and as a GET parameter. Error statuses and
                // non-HTML content do not throw, so an error page is parsed like any other page
                // and yields empty fields.
                Connection.Response response = Jsoup
                        .connect("https://dome-shop.example/product/detail.html?product_no=" + dto
                                .getCompayny_goods_cd().replaceAll("RM","")).cookies(cookies)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                        .data("product_no", dto.getCompayny_goods_cd().replaceAll("RM",""))
                        .method(Connection.Method.GET)
                        .ignoreHttpErrors(true)
                        .ignoreContentType(true)
                        .followRedirects(true)
                        .execute();
                Document body = Jsoup.parseBodyFragment(response.body());
                // 상품명, 상품금액 추출
                String productName = body.select("tr:contains(상품명) td").text();
                // Keeps only digits, so a shown price such as 12,000원 becomes 12000; a missing
                // element gives an empty string.
                String price = body.select("tr:contains(판매가) td strong#span_product_price_text").text().replaceAll("[^\\d]","");
                String imageUrl = body.select("div.thumbnail img").attr("src");
                // The src is treated as protocol-relative and given an https: prefix; with no
                // thumbnail the stored value is just "https:".
                dto.setOrdimg("https:"+imageUrl);
                dto.setDsGoods_cost(price);
                dto.setProduct_name(productName);
                dto.setGoods_keyword("shop9986");

                // 옵션 형식: [제목1=제목2]\n 다음 줄마다 값1=값2=가격=가격=0=0\n

                Elements optionTables = body.select("table.xans-product-option");
                // Two or more header rows are treated as a two-level option. Only the first two
                // rows are read. With no rows, no option lines are built and the product is a
                // single item (단품).
                Elements optionRows = optionTables.select("th[scope='row']");
                StringBuilder options = new StringBuilder();
                String sku_value = "";
                // 2개 짜리인 경우
                if (optionRows.size() > 1) {
                    // select also matches the element itself, so this is the header cell's own
                    // text.
                    String optionTitle1 = optionRows.get(0).select("th[scope='row']").text();
                    String optionTitle2 = optionRows.get(1).select("th[scope='row']").text();
                    options.append("[").append(optionTitle1).append("=").append(optionTitle2).append("]\n");
                    // The first two body rows supply the values for the first and second titles,
                    // and every pair becomes one line: 3 values by 2 values give 6 lines, all at
                    // the same price.
                    Elements optionElements1 = optionTables.select("tbody tr").get(0).select("td select option");
                    Elements optionElements2 = optionTables.select("tbody tr").get(1).select("td select option");

                    // 옵션1 값 나열
                    for(Element optionElement1 : optionElements1){
                        String optionValue1 = optionElement1.text().trim();
                        // Skips entries marked [필수], dashed separator entries and blank ones; the
                        // second level and single-level options use the same filter.
                        if(optionValue1.contains("[필수]") || optionValue1.contains("----------")||optionValue1.isEmpty()){
                            continue;
                        }
                        // 옵션2 값 나열
                        for(Element optionElement2 : optionElements2){
                            String optionValue2 = optionElement2.text().trim();
                            if(optionValue2.contains("[필수]") || optionValue2.contains("----------")||optionValue2.isEmpty()){
                                continue;
                            }
                            // With price 12000, the values Red and L give the line
                            // Red=L=12000=12000=0=0.
                            options.append(optionValue1).append("=").append(optionValue2).append("=").append(price).append("=").append(price).append("=0=0\n");
                        }
                    }
                    sku_value = optionTitle1 + ":" + optionTitle2;
                } else if (optionRows.size() == 1) {
                    String optionTitle = optionRows.get(0).select("th[scope='row']").text();
                    Elements optionElements = optionTables.select("tbody tr").get(0).select("td select option");
                    options.append("[").append(optionTitle).append("]\n");

                    for(Element optionElement : optionElements){
                        String optionValue = optionElement.text().trim();
                        if(optionValue.contains("[필수]") || optionValue.contains("----------")||optionValue.isEmpty()){
                            continue;
                        }
                        // A single-level line has one field fewer, e.g. Red=12000=12000=0=0.
                        options.append(optionValue).append("=").append(price).append("=").append(price).append("=0=0\n");
                    }
                    sku_value = optionTitle;
                }
                // 마지막에 : 지우기
                if (sku_value.endsWith(":")) {
                    sku_value = sku_value.substring(0, sku_value.length() - 1);
                }

                if(options.length() == 0){
                    sku_value = "단품";
                }

                dto.setDosinoption(options.toString());
                dto.setSku_value(sku_value);
                dto.setDosinstatus("판매중");
                // 배송비 관련 주문정보 추출
                Element deliveryInfo = body.select("div.cont:contains(배송정보) ul.delivery").first();
                Elements deliveryItems = deliveryInfo == null ? new Elements() : deliveryInfo.select("li");
                for (Element item : deliveryItems) {
                    String deliveryCost ="";

                    // Only the first item that mentions 배송 비용 is read; the break below ends the
                    // search.
                    if (item.text().contains("배송 비용")) {
                        String deliveryCostText = item.text();
                        // Takes the first comma-grouped number in the text and drops its commas,
                        // so 3,000 becomes 3000; with no number the cost is set to an empty
                        // string.
                        Pattern pattern = Pattern.compile("\\b\\d{1,3}(,\\d{3})*(\\.\\d+)?\\b");
                        Matcher matcher = pattern.matcher(deliveryCostText);

                        if (matcher.find()) {
                            deliveryCost = matcher.group().replaceAll(",","");
                        }
                        dto.setDsdelv_cost(deliveryCost);
                        // 배송비 조건이 있는지 확인
                        if (deliveryCostText.contains("착불")) {
                            dto.setDsdelv_type("2");
                        } else if(deliveryCostText.contains("~")) {
                            dto.setDsdelv_type("3");
                            Element differentialShipping = body.select("div.differentialShipping").first();
                            Elements shippingConditions = differentialShipping.select("ul li");
                            for (Element condition : shippingConditions) {
                                String conditionText = condition.text();
                                if (conditionText.contains("개 미만")) {
                                    // Splits on spaces and takes word 0 as the lower count and
                                    // word 3 as the upper count, so a text shaped like 1개 이상 ~ 5개
                                    // 미만 gives a unit of 5 - 1 = 4. Only the first condition
                                    // containing 개 미만 is used.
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
                        break;
                    }
                }
                ret.add(dto);
            }
        }
        catch (Exception e){
            e.printStackTrace();
            throw e;
        }
        return ret;
    }

    /**
     * Replaces each DTO's option block with a string that starts 옵션선택`` and has one ``-terminated
     * entry per option. The price suffix is the option price minus dsGoods_cost, which must parse
     * as an int.
     */
    public List<ShopOrderMstDto> roomNOfficeOptionSetting(List<ShopOrderMstDto> list) {
        List<ShopOrderMstDto> ret = new ArrayList<>();
        for (ShopOrderMstDto dto : list) {

            String optinon = "옵션선택``";
            MLinkOptionList optionList = getOptionList(dto.getDosinoption());
            List<MLinkOption> options = optionList.options;

            for (MLinkOption option : options) {
                // Scraped lines carry the goods price as the option price, so the difference is 0:
                // price 12000 and the line Red=L=12000=12000=0=0 give 옵션선택``Red:L+0``.
                int optionPrice = option.getOptionPrice() - Integer.parseInt(dto.getDsGoods_cost());
                // An option without a first name adds only the separator; an option without a
                // second name gives name+difference.
                optinon += option.getOptionName1().equals("") ? "" : option.getOptionName1().concat(option.getOptionName2().equals("") ? "+" + optionPrice : (":" + option.getOptionName2() + "+" + optionPrice));
                optinon += "``";
            }
            dto.setDosinoption(optinon);
            ret.add(dto);
        }
        return ret;
    }

    /**
     * The first line of the block is the title and each later line is one option. A single-item
     * product has an empty block, which yields one level, an empty title and no options.
     */
    public MLinkOptionList getOptionList(String option) {

        MLinkOptionList optionList = new MLinkOptionList();
        MLinkOption dto = null;
        List<MLinkOption> ret_options = new ArrayList<MLinkOption>();

        List<String> lines = Arrays.stream(option.split("\\r|\\n")).collect(Collectors.toList());
        YDMAStringUtil.Print();
        String title = lines.get(0); // [색상=수량] and [구분]
        lines.remove(0);  // title line 제거

        title = title.replace("[", "");
        title = title.replace("]", "");

        // An = after the first character of the title marks two levels.
        int dan = title.indexOf("=") > 0 ? 2 : 1;
        optionList.setDan(dan);
        if (dan == 1) {
            // A title containing 색상 is labelled 칼라 instead.
            String char_1_nm = title.indexOf("색상") >= 0 ? "칼라" : title;
            optionList.setChar_1_nm(char_1_nm); // [구분]
        } else {
            String[] charnms = title.split("=");
            // 색상이 포함되면 칼라로 표시
            if (charnms[0].indexOf("색상") >= 0) {
                optionList.setChar_1_nm("칼라"); // [색상]
            } else {
                optionList.setChar_1_nm(charnms[0]);
            }

            optionList.setChar_2_nm(charnms[1]);
        }

        //****************** BASE DATA =====================
        for (String line : lines) {
            dto = new MLinkOption();
            // Each line needs at least five fields for one level and six for two, or get throws;
            // any further fields are ignored.
            List<String> lst_option = Arrays.asList(line.split("="));

            if (dan == 1) {
                dto.setOptionName1(lst_option.get(0)); // 0
                dto.setOptionName2("");
                // For Red=12000=12000=0=0, index 2 gives option price 12000 and indexes 3 and 4
                // give 0; field 1 is not read.
                dto.setOptionPrice(YDMAStringUtil.convertToInt(lst_option.get(2))); // 2
                dto.setCompliancePrice(YDMAStringUtil.convertToInt(lst_option.get(3))); // 3
                dto.setRetailPrice(YDMAStringUtil.convertToInt(lst_option.get(4))); // 4
                dto.setSoldOut(YDMAStringUtil.convertToInt("0"));
            } else {
                dto.setOptionName1(lst_option.get(0)); // 0
                dto.setOptionName2(lst_option.get(1)); // 1
                // For Red=L=12000=12000=0=0, option and compliance price are 12000, and retail
                // price and sold-out are 0.
                dto.setOptionPrice(YDMAStringUtil.convertToInt(lst_option.get(2))); // 2
                dto.setCompliancePrice(YDMAStringUtil.convertToInt(lst_option.get(3))); // 3
                dto.setRetailPrice(YDMAStringUtil.convertToInt(lst_option.get(4))); // 4
                dto.setSoldOut(YDMAStringUtil.convertToInt(lst_option.get(5))); // 5
            }
            ret_options.add(dto);
        }
        //****************** BASE DATA =====================

        if (ret_options.size() > 0 && dan == 2) {
            // Second-level names are joined in line order with duplicates kept, so Red and Blue
            // with sizes S and M give S,M,S,M.
            String char_2_val = ret_options.stream().map(p -> p.getOptionName2()).collect(Collectors.joining(","));
            optionList.setChar_2_val(char_2_val); // 2단 옵션명 목록 세팅
        }


        optionList.setOptions(ret_options);

        return optionList;

    }
}
