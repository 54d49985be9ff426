/*
 * Fetches the seller site's category tree over HTTP with Jsoup and logs a Selenium Chrome browser
 * into the same site. getSDCategoryMatchingList posts a category code and keeps the matching rows
 * for one site id. It passes them as a filter to GetChildSiteCategories, which posts a parent code
 * and turns the JSON children into ShopCategoryDto rows for one of four levels. Both HTTP paths
 * can send the static loginCookie map as session cookies, and nothing in this class assigns it, so
 * a caller must fill it first. Login fills the sign-in form with injected jQuery and keeps the
 * opened driver in an instance field that getDriver exposes.
 */
package com.qualevex.mlink.shop.data.auction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Subclasses inherit Login plus the shared category helpers; the Search and Completed overrides
 * return fixed values and do no page work.
 */
public  abstract class IShopCategoryAuctionCommand implements IShopCategoryCommand  {
    
    /**
     * Static, so every instance and both HTTP helpers share one session; the four-argument
     * GetChildSiteCategories and getSDCategoryMatchingList always send this map, while the
     * five-argument overload takes its cookies from the caller.
     */
    public static Map<String, String> loginCookie;

    /**
     * One row of the matching response; Jackson fills the private fields by their annotated JSON
     * names and drops keys it does not know.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    private static class SDCategoryMatching {

        @JsonProperty("SiteCategoryLCode")
        private String SiteCategoryLCode;

        @JsonProperty("SiteCategoryMCode")
        private String SiteCategoryMCode;

        @JsonProperty("SiteCategorySCode")
        private String SiteCategorySCode;

        @JsonProperty("SiteCategoryDCode")
        private String SiteCategoryDCode;

        /**
         * Decides which of the two site trees a row belongs to; getSDCategoryMatchingList compares
         * it with 1 or 2 as an int, so a row without SiteId fails the unboxing with a
         * NullPointerException.
         */
        @JsonProperty("SiteId")
        private Integer SiteId;

    }

    /**
     * Envelope of the matching response; only Result is read, Message is parsed but unused.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    private static class SDCategoryMatchings {

        @JsonProperty("Message")
        String message;

        @JsonProperty("Result")
        private List<SDCategoryMatching> result;
    }

    /**
     * One child returned for a parent code: Code is compared with the filter's codes and Name
     * becomes the display name.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    private static class ChildSiteCategorie {

        @JsonProperty("Code")
        private String Code;

        @JsonProperty("Name")
        private String Name;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    private static class ChildSiteCategories {

        @JsonProperty("Message")
        String message;

        @JsonProperty("Result")
        private List<ChildSiteCategorie> result;
    }

    /**
     * Turns one category code into the top-level categories it maps to: fetch the matching rows,
     * keep one site's rows, copy their four codes into SDCategMatch objects, then ask
     * GetChildSiteCategories for level 1 with those objects as the filter.
     */
    public static List<ShopCategoryDto> getSDCategoryMatchingList(String categoryCode, String shopcd) throws Exception {
        Connection.Response response = Jsoup.connect("https://www.esmplus.com/Sell/SingleGoods/GetSDCategoryMatchingList")
                .data("sdCategoryCode", categoryCode)
                .cookies(IShopCategoryAuctionCommand.loginCookie)
                .userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
                .referrer("http://www.esmplus.com/Sell/SingleGoods?menuCode=TDM395")
                .followRedirects(true)
                .ignoreContentType(true)
                .method(Connection.Method.POST)
                .execute();
        String body = response.body();

        ObjectMapper mapper = new ObjectMapper();
        // Set on top of the class-level ignoreUnknown so extra keys in the response never abort
        // parsing.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        SDCategoryMatchings sdCategoryMatchings = mapper.readValue(body, SDCategoryMatchings.class);

        List<SDCategoryMatching> list_scode = new ArrayList<>();
        // Only these two shop codes read site 1 rows; every other code, including null-safe
        // comparisons aside, reads site 2 rows.
        if (shopcd.equals("shop0067") || shopcd.equals("shop00671")) {
            list_scode = sdCategoryMatchings.result.stream().distinct().filter(p -> p.SiteId == 1).collect(Collectors.toList());
            List<ShopCategoryDto.SDCategMatch> list_scode2 = new ArrayList<>();
            for (SDCategoryMatching mat : list_scode) {
                ShopCategoryDto.SDCategMatch dto2 = new ShopCategoryDto.SDCategMatch();
                dto2.setSiteCategoryDCode(mat.SiteCategoryDCode);
                dto2.setSiteCategoryLCode(mat.SiteCategoryLCode);
                dto2.setSiteCategoryMCode(mat.SiteCategoryMCode);
                dto2.setSiteCategorySCode(mat.SiteCategorySCode);
                list_scode2.add(dto2);
            }
            // An empty code at level 1 requests the top of the tree; with filter rows whose L
            // codes are A, A and B, only A and B come back, each once, and only if they appear
            // among the returned children.
            return GetChildSiteCategories("", "1", 1, list_scode2);

        } else {
            list_scode = sdCategoryMatchings.result.stream().distinct().filter(p -> p.SiteId == 2).collect(Collectors.toList());
            List<ShopCategoryDto.SDCategMatch> list_scode2 = new ArrayList<>();
            for (SDCategoryMatching mat : list_scode) {
                ShopCategoryDto.SDCategMatch dto2 = new ShopCategoryDto.SDCategMatch();
                dto2.setSiteCategoryDCode(mat.SiteCategoryDCode);
                dto2.setSiteCategoryLCode(mat.SiteCategoryLCode);
                dto2.setSiteCategoryMCode(mat.SiteCategoryMCode);
                dto2.setSiteCategorySCode(mat.SiteCategorySCode);
                list_scode2.add(dto2);
            }
            return GetChildSiteCategories("", "2", 1, list_scode2);
        }

    }

    public static List<ShopCategoryDto> GetChildSiteCategories(String code, String siteId, int level, List<ShopCategoryDto.SDCategMatch> filter) throws Exception {
        return GetChildSiteCategories(code, siteId, level, filter, IShopCategoryAuctionCommand.loginCookie);
    }

    /**
     * Builds one level of the category picker: posts the parent code and site id, then maps
     * children to ShopCategoryDto for level 1 to 4, where level 1 reads the L code, 2 the M code,
     * 3 the S code and 4 the D code of each filter row.
     */
    public static List<ShopCategoryDto> GetChildSiteCategories(String code, String siteId, int level, List<ShopCategoryDto.SDCategMatch> filter, Map<String, String> cookies) throws Exception {
        // A null filter is treated as empty, so levels 2 to 4 fall back to listing every child and
        // level 1 returns nothing.
        if (filter == null) {
            filter = new ArrayList<>();
        }
        Connection.Response response = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories")
                .data("code", code)
                .data("siteId", siteId)
                .data("version", "2.0")
                .cookies(cookies)
                .userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
                .referrer("http://www.esmplus.com/Sell/SingleGoods?menuCode=TDM395")
                .followRedirects(true)
                .ignoreContentType(true)
                .method(Connection.Method.POST)
                .execute();

        List<ShopCategoryDto> list = new ArrayList<>();

        try {
            String body = response.body();
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            ChildSiteCategories childSiteCategories = mapper.readValue(body, ChildSiteCategories.class);

            // Level 1 has no unfiltered branch: each filter row selects at most one child whose
            // Code equals its L code.
            if (level == 1) {
                for (ShopCategoryDto.SDCategMatch k : filter) {
                    ChildSiteCategorie cat = childSiteCategories.result.stream().distinct().filter(s -> s.Code.equals(k.getSiteCategoryLCode())).findAny().orElse(null);
                    if (cat == null) {
                        continue;
                    }
                    ShopCategoryDto dto = new ShopCategoryDto();
                    dto.setLast(true);
                    dto.setCatlrgcd(cat.Code);
                    dto.setCatlrgnm(cat.Name);
                    // The whole filter list rides along on each level 1 row so a caller can pass
                    // it back when it asks for deeper levels.
                    dto.setSdcatemath(filter);
                    // Several filter rows can share an L code, so a code already in the list is
                    // skipped.
                    if (!list.stream().anyMatch(s -> s.getCatlrgcd().equals(cat.Code))) {
                        list.add(dto);
                    }
                }
            } else if (level == 2) {
                if (filter.size() != 0) {
                    for (ShopCategoryDto.SDCategMatch k : filter) {
                        if (k.getSiteCategoryMCode() == null) {
                            continue;
                        }
                        // Only rows under the requested parent count; for rows (L=A, M=B), (L=A,
                        // M=C), (L=X, M=D), a call with code A and children B, C, E returns B and
                        // C, each marked last.
                        if (k.getSiteCategoryLCode().equals(code)) {
                            ChildSiteCategorie cat = childSiteCategories.result.stream().distinct().filter(s -> s.Code.equals(k.getSiteCategoryMCode())).findAny().orElse(null);
                            if (cat == null) {
                                continue;
                            }
                            ShopCategoryDto dto = new ShopCategoryDto();
                            dto.setLast(true);
                            dto.setCatmidcd(cat.Code);
                            dto.setCatmidnm(cat.Name);
                            if (!list.stream().anyMatch(s -> s.getCatmidcd().equals(cat.Code))) {
                                list.add(dto);
                            }
                        }
                    }
                } else {
                    // Without a filter every child is listed and setLast is not called, so these
                    // rows keep the DTO's default last value.
                    childSiteCategories.result.stream().distinct().forEach(s -> {
                        ShopCategoryDto dto = new ShopCategoryDto();
                        dto.setCatmidcd(s.Code);
                        dto.setCatmidnm(s.Name);
                        list.add(dto);
                    });
                }
            } else if (level == 3) {
                // Same scheme one level down: rows need an S code and must sit under the requested
                // M code.
                if (filter.size() != 0) {
                    for (ShopCategoryDto.SDCategMatch k : filter) {
                        if (k.getSiteCategorySCode() == null) {
                            continue;
                        }
                        if (k.getSiteCategoryMCode().equals(code)) {
                            ChildSiteCategorie cat = childSiteCategories.result.stream().distinct().filter(s -> s.Code.equals(k.getSiteCategorySCode())).findAny().orElse(null);
                            if (cat == null) {
                                continue;
                            }
                            ShopCategoryDto dto = new ShopCategoryDto();
                            dto.setLast(true);
                            dto.setCatsmacd(cat.Code);
                            dto.setCatsmanm(cat.Name);
                            if (!list.stream().anyMatch(s -> s.getCatsmacd().equals(cat.Code))) {
                                list.add(dto);
                            }
                        }
                    }
                } else {
                    childSiteCategories.result.stream().distinct().forEach(s -> {
                        ShopCategoryDto dto = new ShopCategoryDto();
                        dto.setCatsmacd(s.Code);
                        dto.setCatsmanm(s.Name);
                        list.add(dto);
                    });
                }
            } else if (level == 4) {
                // Deepest level: rows need a D code and must sit under the requested S code.
                if (filter.size() != 0) {
                    for (ShopCategoryDto.SDCategMatch k : filter) {
                        if (k.getSiteCategoryDCode() == null) {
                            continue;
                        }
                        if (k.getSiteCategorySCode().equals(code)) {
                            ChildSiteCategorie cat = childSiteCategories.result.stream().distinct().filter(s -> s.Code.equals(k.getSiteCategoryDCode())).findAny().orElse(null);
                            if (cat == null) {
                                continue;
                            }
                            ShopCategoryDto dto = new ShopCategoryDto();
                            dto.setLast(true);
                            dto.setCatdtlcd(cat.Code);
                            dto.setCatdtlnm(cat.Name);
                            if (!list.stream().anyMatch(s -> s.getCatdtlcd().equals(cat.Code))) {
                                list.add(dto);
                            }
                        }
                    }
                } else {
                    childSiteCategories.result.stream().distinct().forEach(s -> {
                        ShopCategoryDto dto = new ShopCategoryDto();
                        dto.setCatdtlcd(s.Code);
                        dto.setCatdtlnm(s.Name);
                        list.add(dto);
                    });
                }
            }

        } catch (Exception e) {
            // Any parsing or lookup failure is rethrown wrapped, so callers see only a plain
            // Exception.
            throw new Exception(e);
        }

        // A level outside 1 to 4 returns the empty list.
        return list;
    };

    /**
     * Taken from the ChromeExtention singleton when the instance is created.
     */
    ChromeExtention chrome = ChromeExtention.getInstace();

    /**
     * Stays null until Login opens the browser; getDriver returns null before that.
     */
    ChromeDriver driver = null;
    public ChromeDriver getDriver(){return driver;}
    
    WebDriverWait wait = null;

    /**
     * A flag that only the getter and setter touch here.
     */
    boolean isFileDown = false;
    public boolean isFileDown() {
        return isFileDown;
    }

    public void setFileDown(boolean isFileDown) {
        this.isFileDown = isFileDown;
    }
    
    public boolean isHeadlessMode() {
        return isHeadlessMode;
    }

    public void setHeadlessMode(boolean isHeadlessMode) {
        this.isHeadlessMode = isHeadlessMode;
    }

    boolean isHeadlessMode = false;

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJs(String value) {
        // Backslashes are doubled before quotes are escaped, so the backslash added to a quote is
        // not doubled again: a'b\ becomes a\'b\\.
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    @Override
    public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
        try {
            String URL = "https://www.esmplus.com/Member/SignIn/LogOn";

            // Opens the browser through the singleton and stores it in the field, so getDriver can
            // return it once Login has run.
            driver = ChromeExtention.getInstace().getDriverForAuctionGmarket();
            WebDriverWait wait = new WebDriverWait(driver, 10);

            driver.get(URL);
           
            // Selects the first site radio for this shop code and the second for any other, then
            // fills the ID and password fields and clicks the sign-in button in one injected
            // script.
            if (shopcd.equals("shop0067")) {
                ChromeScript.get()
                        .addScript(String.format("$('input:radio[name=rdoSiteSelect]:eq(0)').trigger('click');"))
                        .addScript(String.format("$('#SiteId').val('%s');", escapeJs(loginID)))
                        .addScript(String.format("$('#SitePassword').val('%s');", escapeJs(loginPw)))
                        .addScript("$('#btnSiteLogOn').trigger('click'); ")
                        .executeScripter(driver);
            } else {
                ChromeScript.get()
                        .addScript(String.format("$('input:radio[name=rdoSiteSelect]:eq(1)').trigger('click');"))
                        .addScript(String.format("$('#SiteId').val('%s');", escapeJs(loginID)))
                        .addScript(String.format("$('#SitePassword').val('%s');", escapeJs(loginPw)))
                        .addScript("$('#btnSiteLogOn').trigger('click'); ")
                        .executeScripter(driver);
            }

        } catch (Exception e) {
            // The password is replaced by asterisks so it never reaches the message; the original
            // cause is not chained.
            String message = String.format("사용자 아이디 : %s , 패스워드 : %s 로그인이  실패했습니다.", loginID, "******");
            throw new Exception(message);

        }

    }

    @Override
    public int Search(String URL, String startdt, String enddt) throws Exception{
        // Returns 1 without loading any page.
        return 1;
    }

    @Override
    public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
        // Returns null without touching its argument.
        return null;
    }

}
