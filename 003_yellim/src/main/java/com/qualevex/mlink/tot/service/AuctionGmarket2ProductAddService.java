/*
 * Imports a seller's product listings from a remote seller back office over HTTP and stores each
 * one as a local master product plus a per-shop product record. Both addProcess variants loop page
 * by page: they POST a search body built by the matching getJson overload, turn each JSON row into
 * a ProductDTO, resolve its category through CategoryDAO, then insert or update rows through
 * ProductDAO. The shop code "shop00671" decides which site id is sent and which per-site fields
 * are read from each row. Progress lines and per-product history go to CommonProgressDialog
 * through setValue and setValueProd, and ProductAddDialog's cancel flag is polled between rows. A
 * run returns a ResultProcessDTO with code 0 and two success counts, or code -1 with zero counts
 * after any exception.
 */
package com.qualevex.mlink.tot.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.code.MallCode;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.dao.CategoryDAO;
import com.qualevex.mlink.tot.dao.DomemallDAO;
import com.qualevex.mlink.tot.dao.ProductDAO;
import com.qualevex.mlink.tot.dto.CategoryDTO;
import com.qualevex.mlink.tot.dto.DomemallDTO;
import com.qualevex.mlink.tot.dto.ProductAddProcessDTO;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ProductOptionDTO;
import com.qualevex.mlink.tot.dto.ResultProcessDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;
import com.qualevex.mlink.tot.factory.IProductAddProcess;
import com.qualevex.mlink.tot.helper.DateHelper;
import com.qualevex.mlink.tot.helper.JsonHelper;
import com.qualevex.mlink.tot.ui.CommonProgressDialog;
import com.qualevex.mlink.tot.ui.ProductAddDialog;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Declares no fields, so everything a call works with lives in its locals. The DAOs and dialogs
 * are reached through static get() accessors, and concurrent calls share only what those accessors
 * return.
 */
public class AuctionGmarket2ProductAddService implements IProductAddProcess {

    /**
     * Imports through the form-encoded list endpoint, filtered by the shop's seller id, the site
     * id and proDto's start and end dates. The page number starts at 0 and the start offset at 0
     * with a limit of 100; each loop adds 1 and 100 to them, so the third request sends page=2,
     * start=200. The loop ends after a page with fewer than 100 rows, or returns early on an empty
     * page, on cancellation, or on an exception.
     */
    @Override
    public ResultProcessDTO addProcess(ProductAddProcessDTO proDto) throws Exception {

        // Cleared once a short page arrives; the rows of that page are still parsed and saved
        // before the loop condition is checked again.
        boolean isContinue = true;
        int page = 0;
        int startNum = 0;
        // Sent as the page size, but the short-page test further down compares with a literal 100,
        // so the two values must change together.
        int limitCnt = 100;

        // Incremented by the DAO result when a master insert or update returns 1; productInSuccess
        // does the same for per-shop rows, and only productInSuccess appears in the completion
        // messages.
        int productInfoInsSuccess = 0;
        int productInSuccess = 0;

        ShoppingmallDTO shopDto = proDto.getSHOPINFO();
        // Loaded once per run and reused for the dome-mall lookup of every row on every page, so
        // rows added to that table during a run are not seen until the next run.
        List<DomemallDTO> domemallList = DomemallDAO.get().selectDomemallInfos();
        // The same value is sent as both SiteId and SellerSiteId; it becomes "1" for shop code
        // "shop00671" and stays "2" for any other shop.
        String tab = "2";

        // 옥션은 1, 지마켓은 2
        if (shopDto.getSHOPCD().equals("shop00671")) {
            tab = "1";
        }

        // Label prefixed to the log lines, e.g. name "A", shopping id "b" and nickname "c" give
        // "[A - b(c)]".
        String shopname = String.format("[%s - %s(%s)]", shopDto.getSHOPNM(), shopDto.getSHOPPINGID(), shopDto.getNICKNM1());
        // Taken once, so the start, error and final messages all show the time the run began
        // rather than the time of the event.
        String kst_time = DateHelper.getCurrentTimeString();

        // Progress value 0 is passed with the start and per-row messages, and 100 with the
        // finishing and error messages.
        setValue(String.format("%s %s 쇼핑몰 상품 데이터 추가를 진행합니다.", kst_time, shopname), 0);

        // Any exception in the loop, including HTTP, JSON parsing, string slicing, DAO failures
        // and an interrupted sleep, lands in the single catch at the end and ends the whole run.
        try {
            while (isContinue) {
                // JSON 파라미터 조립
                String params = getJson(shopDto, tab, proDto.getSTART_DATE(), proDto.getEND_DATE());

                // The session cookies from proDto authenticate the request. Because
                // ignoreHttpErrors is set, an error status does not throw here and its body is
                // handed to the JSON parser below. The timeout is 1000 * 60 * 5 = 300000 ms.
                Connection.Response response = Jsoup.connect("https://www.esmplus.com/Sell/SingleGoodsMng/GetSingleGoodsList?_dc=")
                        .cookies(proDto.getCOOKIES())
                        .header("Host", "www.esmplus.com")
                        .header("Origin", "http://www.esmplus.com")
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                        .data("paramsData", params)
                        .data("page", String.valueOf(page))
                        .data("start",String.valueOf(startNum))
                        .data("limit", String.valueOf(limitCnt))
                        .referrer("http://www.esmplus.com/Sell/SingleGoodsMng?menuCode=TDM396")
                        .method(Connection.Method.POST)
                        .followRedirects(true)
                        .ignoreHttpErrors(true)
                        .ignoreContentType(true)
                        .timeout(1000 * 60 * 5)
                        .execute();

                // The body must be a JSON object; anything else makes the parse or the cast throw,
                // which ends the run through the catch with code -1.
                String body = response.body();
                JsonParser parser = new JsonParser();
                JsonObject obj  = (JsonObject) parser.parse(body);

                // getAsJsonArray returns null when "data" is absent and throws ClassCastException
                // when "data" is present but not an array.
                JsonArray arrFixedPc = obj.getAsJsonArray("data");

                // An empty page is the normal end when the previous page held exactly 100 rows:
                // the run returns code 0 with the counts collected so far, without the start
                // timestamp in the message.
                if ((arrFixedPc == null) || (arrFixedPc.size() == 0)) {
                    setValue(String.format("%s 총 %s건의 상품 데이터 추가를 완료했습니다.", shopname, productInSuccess), 100);
                    setValue("--------------------------------------------------------------------------------------", 100);

                    return new ResultProcessDTO(0, "", Integer.valueOf(productInfoInsSuccess), Integer.valueOf(productInSuccess));
                }

                // Reads the same "data" member again through a plain cast, so this check passes in
                // exactly the cases the previous one did.
                JsonArray contentsArray =  ((JsonArray) obj.get("data"));

                if ((contentsArray == null) || (contentsArray.size() == 0)) {
                    setValue(String.format("%s 총 %s건의 상품 데이터 추가를 완료했습니다.", shopname, productInSuccess), 100);
                    setValue("--------------------------------------------------------------------------------------", 100);

                    return new ResultProcessDTO(0, "", Integer.valueOf(productInfoInsSuccess), Integer.valueOf(productInSuccess));
                }

                // Advanced before the save log, so that log shows the 1-based number of the page
                // just fetched; request page 0 is logged as page 1.
                page++;

                // 상품 데이터가 100건 미만이면 조회를 중단한다.
                if (contentsArray.size() < 100) isContinue = false;

                // A whole page is parsed into this list before any database write, so a parse
                // failure on a later row prevents the entire page from being saved.
                List<ProductDTO> products = new ArrayList<ProductDTO>();

                for (int cnt = 0; cnt < contentsArray.size(); cnt++) {

                    // 작업 취소 체크
                    if (ProductAddDialog.getIsCanceled() == true) {
                        // Cancelling during parsing returns code 0 with the counts so far; rows
                        // already parsed on this page are dropped unsaved.
                        return new ResultProcessDTO(0, "", Integer.valueOf(productInfoInsSuccess), Integer.valueOf(productInSuccess));
                    }

                    ProductDTO itemInfo = new ProductDTO();
                    // Each element of the array must be a JSON object, or the cast throws and ends
                    // the run.
                    JsonObject row = (JsonObject) contentsArray.get(cnt);

                    // Json 사용해서 output parsing
                    itemInfo.setShopcd(shopDto.getSHOPCD());
                    // The shop fields identify which shop the per-shop record belongs to when
                    // insertProductIn runs later.
                    itemInfo.setShopseq(String.valueOf(shopDto.getSHOPSEQ()));
                    itemInfo.setSHOP_USERID(shopDto.getSHOPPINGID());

                    itemInfo.setGoods_nm(JsonHelper.jsonNullStr(row.get("GoodsName")));
                    itemInfo.setCompayny_goods_cd(JsonHelper.jsonNullStr(row.get("SellerManageCode")));
                    // Every imported product receives this same fixed label, whatever the row
                    // contains.
                    itemInfo.setChar_1_nm("단품");

                    // Takes the first dome mall whose CODE_DIVISION equals the division MallCode
                    // derives from the seller's product code and keeps that dome mall's SHOPCD;
                    // with no match the result is "". The value is stored in goods_keyword.
                    String classCode = domemallList.stream().filter(p -> p.getCODE_DIVISION()
                            .equals(MallCode.getDomeMallProductCodeDivision(itemInfo.getCompayny_goods_cd()))).map(m -> m.getSHOPCD()).findFirst().orElse("");

                    itemInfo.setGoods_keyword(classCode);

                    String saleenddt = JsonHelper.jsonNullStr(row.get("DispEndDate"));

                    // Keeps only the text between the first '(' and the first ')', e.g. "ab(42)cd"
                    // becomes "42". The value must contain both characters with '(' first;
                    // otherwise substring throws and the run ends through the catch.
                    saleenddt = saleenddt.substring(saleenddt.indexOf("(") + 1, saleenddt.indexOf(")"));

                    // The extracted text is converted by YDMATimeUtil.getDate1 before being stored
                    // as the sale end date.
                    itemInfo.setSaleenddt(YDMATimeUtil.getDate1(saleenddt));

                    String siteregdate = JsonHelper.jsonNullStr(row.get("SiteRegDate"));

                    siteregdate = siteregdate.substring(siteregdate.indexOf("(") + 1, siteregdate.indexOf(")"));

                    // An empty registration value is replaced with the current time in the format
                    // YDMATimeUtil produces, so insertdt always receives some value.
                    if (siteregdate.equals("")) siteregdate = YDMATimeUtil.getCurrentTimeByYDFormat();

                    itemInfo.setInsertdt(YDMATimeUtil.getLondtoDate(siteregdate));
                    // modifyid takes the same value as insertdt rather than a user id.
                    itemInfo.setModifyid(itemInfo.getInsertdt());

                    // The stock quantity is copied as the raw string read from the row.
                    itemInfo.setQty(JsonHelper.jsonNullStr(row.get("StockQty")));

                    // shop00671 = 옥션
                    if (shopDto.getSHOPCD().equals("shop00671")) {

                        // Rows for shop code "shop00671" read the fields with the IAC suffix; the
                        // else branch reads the GMKT fields of the same row.
                        String categoryCode = JsonHelper.jsonNullStr(row.get("CategoryCodeIAC"));
                        String categoryCodeNM = JsonHelper.jsonNullStr(row.get("CategorySNameIAC"));

                        // 카테고리명에 '/'가 있으면 두 번째 항목만 사용
                        categoryCodeNM = categoryCodeNM.contains("/") ? categoryCodeNM.split("/")[1] : categoryCodeNM;

                        // Category resolution has two stages: this lookup by code and name
                        // supplies the standard class code and the shop category JSON, and a
                        // second lookup by shop code and category code supplies the full display
                        // name. If either stage returns null, all three fields are taken from
                        // selectCategory("350119000") instead, overriding whatever the first stage
                        // set.
                        CategoryDTO category = CategoryDAO.get().selectShoppingMallCategory(categoryCode, categoryCodeNM);

                        if (category == null) {
                            // The fallback category must exist, because its getters are called
                            // without a null check.
                            category = CategoryDAO.get().selectCategory("350119000");
                            itemInfo.setClass_cd3(category.getCODE());
                            itemInfo.setShop_cid_info(category.getSHOPCATE_JSON());
                            itemInfo.setGmcategnm(category.getFULL_NAME());
                        } else {
                            itemInfo.setClass_cd3(category.getCODE());
                            itemInfo.setShop_cid_info(category.getSHOPCATE_JSON());

                            // The same category code is looked up again, this time scoped to the
                            // shop, only to obtain the full name.
                            category = CategoryDAO.get().selectShoppingMallCategoryFullName(shopDto.getSHOPCD(), categoryCode);

                            if (category == null) {
                                category = CategoryDAO.get().selectCategory("350119000");
                                itemInfo.setClass_cd3(category.getCODE());
                                itemInfo.setShop_cid_info(category.getSHOPCATE_JSON());
                                itemInfo.setGmcategnm(category.getFULL_NAME());
                            }
                            else {
                                itemInfo.setGmcategnm(category.getFULL_NAME());
                            }
                        }

                        // The site product number and raw status code are stored as read; status
                        // and send status are derived from the same code by the two mapping
                        // methods.
                        itemInfo.setShopprodno(JsonHelper.jsonNullStr(row.get("SiteGoodsNoIAC")));
                        itemInfo.setSaleStatusCd(JsonHelper.jsonNullStr(row.get("StatusCodeIAC")));
                        // With the mappings below, "11" and "01" give status "0" and send status
                        // "8000", "21" and "22" give "3" and "3000", "31" gives "1" and "4000",
                        // and any other code gives "" for both.
                        itemInfo.setStatus(getStatus(JsonHelper.jsonNullStr(row.get("StatusCodeIAC"))));
                        itemInfo.setSendstats(getSendStatus(JsonHelper.jsonNullStr(row.get("StatusCodeIAC"))));

                        // Market price, sale price and consumer price all receive the same single
                        // sell price from the row.
                        itemInfo.setMarket_price(JsonHelper.jsonNullStr(row.get("SellPriceIAC")));
                        itemInfo.setGoods_price(JsonHelper.jsonNullStr(row.get("SellPriceIAC")));
                        itemInfo.setGoods_consumer_price(JsonHelper.jsonNullStr(row.get("SellPriceIAC")));

                    } else {

                        // 카테고리 코드의 마지막 9자리만 사용
                        String categoryCode = JsonHelper.jsonNullStr(row.get("CategoryCodeGMKT"));

                        // Keeps the last 9 characters, e.g. "123456789012" becomes "456789012". A
                        // code shorter than 9 characters makes substring throw and ends the run.
                        categoryCode = categoryCode.substring(categoryCode.length() - 9, categoryCode.length());

                        String categoryCodeNM = JsonHelper.jsonNullStr(row.get("CategorySNameGMKT"));

                        // 카테고리명에 '/'가 있으면 두 번째 항목만 사용
                        categoryCodeNM = categoryCodeNM.contains("/") ? categoryCodeNM.split("/")[1] : categoryCodeNM;

                        // Same two-stage lookup and the same "350119000" fallback as the other
                        // branch, applied to the trimmed 9-character code.
                        CategoryDTO category = CategoryDAO.get().selectShoppingMallCategory(categoryCode, categoryCodeNM);

                        if (category == null) {
                            category = CategoryDAO.get().selectCategory("350119000");
                            itemInfo.setClass_cd3(category.getCODE());
                            itemInfo.setShop_cid_info(category.getSHOPCATE_JSON());
                            itemInfo.setGmcategnm(category.getFULL_NAME());
                        } else {
                            itemInfo.setClass_cd3(category.getCODE());
                            itemInfo.setShop_cid_info(category.getSHOPCATE_JSON());

                            // Scoped by shop code, so the full name for the same category code can
                            // differ between shops.
                            category = CategoryDAO.get().selectShoppingMallCategoryFullName(shopDto.getSHOPCD(), categoryCode);

                            if (category == null) {
                                category = CategoryDAO.get().selectCategory("350119000");
                                itemInfo.setClass_cd3(category.getCODE());
                                itemInfo.setShop_cid_info(category.getSHOPCATE_JSON());
                                itemInfo.setGmcategnm(category.getFULL_NAME());
                            }
                            else {
                                itemInfo.setGmcategnm(category.getFULL_NAME());
                            }
                        }

                        // The GMKT product number, status code and derived statuses are filled the
                        // same way as in the IAC branch.
                        itemInfo.setShopprodno(JsonHelper.jsonNullStr(row.get("SiteGoodsNoGMKT")));
                        itemInfo.setSaleStatusCd(JsonHelper.jsonNullStr(row.get("StatusCodeGMKT")));
                        itemInfo.setStatus(getStatus(JsonHelper.jsonNullStr(row.get("StatusCodeGMKT"))));
                        itemInfo.setSendstats(getSendStatus(JsonHelper.jsonNullStr(row.get("StatusCodeGMKT"))));

                        // This branch reads the price through jsonElementNullInt while the IAC
                        // branch uses jsonNullStr; all three price fields again receive the same
                        // value.
                        itemInfo.setMarket_price(JsonHelper.jsonElementNullInt(row.get("SellPriceGMKT")));
                        itemInfo.setGoods_price(JsonHelper.jsonElementNullInt(row.get("SellPriceGMKT")));
                        itemInfo.setGoods_consumer_price(JsonHelper.jsonElementNullInt(row.get("SellPriceGMKT")));
                    }

                    // 상품 리스트에 추가
                    products.add(itemInfo);

                    // Logged once per row with value 0, before any database work on the page
                    // begins.
                    setValue(String.format(" %s [%s] 불러오는 중..", shopname, itemInfo.getCompayny_goods_cd()), 0);
                }

                // A page whose rows were all cancelled or skipped leaves the list empty, and the
                // whole save step is bypassed.
                if (products.size() > 0) {

                    // page already holds the 1-based number of the page being saved.
                    setValue(String.format(" %s 페이지 %s건을 DB에 저장합니다.", page , products.size()), 0);

                    for (ProductDTO newProduct : products) {

                        // 작업 취소 체크
                        if (ProductAddDialog.getIsCanceled() == true) {
                            // Cancelling during saving returns code 0; products earlier in the
                            // list are already written and remain in the database.
                            return new ResultProcessDTO(0, "", Integer.valueOf(productInfoInsSuccess), Integer.valueOf(productInSuccess));
                        }

                        // The master product is keyed only by the seller's product code, not by
                        // shop, so a code already imported for another shop is updated here rather
                        // than duplicated.
                        ProductDTO selectProduct = ProductDAO.get().selectProductInfo(newProduct.getCompayny_goods_cd());

                        if (selectProduct == null) {
                            // A return of exactly 1 counts as success; any other value is neither
                            // counted nor logged, and processing of this product continues.
                            int ret = ProductDAO.get().insertProductInfo(newProduct);

                            if (ret == 1) {
                                productInfoInsSuccess += ret;

                                String errMessage = String.format(" [%s] 마스터 상품 저장 완료", newProduct.getCompayny_goods_cd());

                                // 작업내역 쌓기
                                setValueProd(errMessage, 50, newProduct, null, "YEL_ADD", "성공"
                                        , "[운영상품관리 - 상품추가] 마스터 상품이 추가되었습니다.", false);
                                }
                        } else {

                            // Only the class code and shop category info are copied onto the
                            // stored master row; name, prices and all other stored fields keep
                            // their values.
                            selectProduct.setClass_cd3(newProduct.getClass_cd3());      // 표준분류코드
                            selectProduct.setShop_cid_info(newProduct.getShop_cid_info()); // 표준분류 Info

                            // As with the insert, only a return of 1 is counted and logged.
                            int ret = ProductDAO.get().updateProductInfo(selectProduct);

                            if (ret == 1) {
                                productInfoInsSuccess += ret;

                                String errMessage = String.format(" [%s] 마스터 상품 수정 완료", newProduct.getCompayny_goods_cd());

                                // 작업내역 쌓기
                                setValueProd(errMessage, 50, newProduct, null, "YEL_ADD", "성공"
                                        , "[운영상품관리 - 상품추가] 마스터 상품이 이미 존재하여 상태가 수정되었습니다.", false);
                                }
                        }

                        // Re-read after the insert or update because newProduct has no PRODSEQ of
                        // its own; in the insert branch selectProduct was null until now. If the
                        // row still cannot be found, the next line throws and ends the run.
                        selectProduct = ProductDAO.get().selectProductInfo(newProduct.getCompayny_goods_cd());
                        // The per-shop record is found by the shop and the master PRODSEQ, so each
                        // shop holds at most one record per master product through this lookup.
                        ProductDTO selectProductIns = ProductDAO.get().selectProductIn(shopDto, selectProduct.getPRODSEQ());

                        if (selectProductIns == null) {
                            // Links the new per-shop record to its master before the insert.
                            newProduct.setPRODSEQ(selectProduct.getPRODSEQ()); // 마스터상품번호 넣어주기

                            // A successful insert adds 1 to productInSuccess and writes a
                            // shop-level history entry (non-null shop, true).
                            int ret = ProductDAO.get().insertProductIn(newProduct);

                            if (ret == 1) {
                                productInSuccess += ret;

                                String errMessage = String.format(" %s [%s] 쇼핑몰 상품 저장 완료", shopname, newProduct.getCompayny_goods_cd());

                                // 작업내역 쌓기
                                setValueProd(errMessage, 50, newProduct, shopDto, "YEL_ADD", "성공"
                                        , "[운영상품관리 - 상품추가] 상품이 엠링크에 추가되었습니다.", true);
                            }
                        } else {

                            // Copies the category, name, product number, delivery cost, sale end
                            // date, three prices, seller code, status fields and standard-product
                            // flag from the freshly parsed row onto the stored per-shop record;
                            // fields not listed keep their stored values.
                            selectProductIns.setClass_cd3(newProduct.getClass_cd3());               // 상품표준카테고리
                            selectProductIns.setShop_cid_info(newProduct.getShop_cid_info());       // 쇼핑몰카테고리 INFO

                            selectProductIns.setGoods_nm(newProduct.getGoods_nm());                 // 상품명;
                            selectProductIns.setShopprodno(newProduct.getShopprodno());             // 상품번호;
                            selectProductIns.setDelv_r_cost(newProduct.getDelv_r_cost());           // 배송비;
                            selectProductIns.setSaleenddt(newProduct.getSaleenddt());               // 판매종료일;

                            selectProductIns.setMarket_price(newProduct.getMarket_price());         // 시중가;
                            selectProductIns.setGoods_price(newProduct.getGoods_price());           // 판매가;
                            selectProductIns.setGoods_consumer_price(newProduct.getGoods_consumer_price()); // 소비자가격;

                            selectProductIns.setCompayny_goods_cd(newProduct.getCompayny_goods_cd()); // 고객사상품코드;
                            selectProductIns.setSaleStatusCd(newProduct.getSaleStatusCd());           // 판매상태;
                            selectProductIns.setStdPrdYn(newProduct.getStdPrdYn());                 // 대표상품여부;

                            selectProductIns.setStatus(newProduct.getStatus());                     // 상태; 0: 판매중, 1: 판매종료, 3: 품절
                            selectProductIns.setSendstats(newProduct.getSendstats());               // 전송상태; 8000: 판매중, 4000: 판매종료, 3000: 품절;

                            // 도매몰 코드 업데이트
                            String classCode = domemallList.stream().filter(p -> p.getCODE_DIVISION()
                                    .equals(MallCode.getDomeMallProductCodeDivision(newProduct.getCompayny_goods_cd()))).map(m -> m.getSHOPCD()).findFirst().orElse("");

                            // Recomputed from the seller code with the same dome-mall lookup used
                            // while parsing, so it matches the goods_keyword already on
                            // newProduct.
                            selectProductIns.setGoods_keyword(classCode);

                            // Counted and logged only when the DAO reports exactly 1.
                            int ret = ProductDAO.get().updateProductIn(selectProductIns);

                            if (ret == 1) {
                                productInSuccess += ret;

                                String errMessage = String.format(" %s [%s] 쇼핑몰 상품 수정 완료", shopname, newProduct.getCompayny_goods_cd());

                                // 작업내역 쌓기
                                setValueProd(errMessage, 50, newProduct, shopDto, "YEL_ADD", "성공"
                                        , "[운영상품관리 - 상품추가] 상품이 이미 존재하여 상태가 엠링크에서 수정되었습니다.", true);
                                }
                        }

                        // Re-read so that a record inserted just above provides its SENDSEQ, which
                        // the option rows below need.
                        selectProductIns = ProductDAO.get().selectProductIn(shopDto, selectProduct.getPRODSEQ());

                        // Options are saved in two layers: a master option keyed by PRODSEQ and
                        // SKUSEQ, then a per-shop option keyed by SENDSEQ and SKUSEQ. A product
                        // with null options skips both.
                        if (newProduct.getOPTIONS() != null) {
                            for (ProductOptionDTO opt : newProduct.getOPTIONS()) {

                                // Looked up by master PRODSEQ and SKUSEQ, so the same SKU under
                                // another master product is a separate row.
                                ProductOptionDTO selectOptProduct = ProductDAO.get().selectOptProductInfo(selectProduct.getPRODSEQ(), opt.getSKUSEQ());

                                if (selectOptProduct == null) {
                                    // PRODSEQ is held as a string here and must parse as an int,
                                    // or NumberFormatException ends the run.
                                    opt.setPRODSEQ(Integer.parseInt(selectProduct.getPRODSEQ()));
                                    opt.setCOMPAYNY_GOODS_CD(newProduct.getCompayny_goods_cd());
                                    // The result of the option insert and update calls is not
                                    // counted in either success total.
                                    ProductDAO.get().insertOptProductInfo(opt);
                                }
                                else {
                                    // The stored master option takes the seller code and every
                                    // option field from the parsed option, including its insert
                                    // date and insert id.
                                    selectOptProduct.setCOMPAYNY_GOODS_CD(newProduct.getCompayny_goods_cd());
                                    selectOptProduct.setOPTPRODCD(opt.getOPTPRODCD());
                                    selectOptProduct.setOPTPRODNM(opt.getOPTPRODNM());
                                    selectOptProduct.setOPTSPECDES(opt.getOPTSPECDES());
                                    selectOptProduct.setOPTEA(opt.getOPTEA());
                                    selectOptProduct.setOPTSAFESTOCK(opt.getOPTSAFESTOCK());
                                    selectOptProduct.setOPTVERTSTOCK(opt.getOPTVERTSTOCK());
                                    selectOptProduct.setOPTADDAMT(opt.getOPTADDAMT());
                                    selectOptProduct.setINSERTDT(opt.getINSERTDT());
                                    selectOptProduct.setINSERTID(opt.getINSERTID());
                                    selectOptProduct.setMODIFYDT(opt.getMODIFYDT());
                                    selectOptProduct.setSTATUS(opt.getSTATUS());
                                    ProductDAO.get().updateOptProductInfo(selectOptProduct);
                                }

                                // Needs the per-shop SENDSEQ, so it relies on the per-shop record
                                // having been re-read above.
                                ProductOptionDTO selectOptProductIns = ProductDAO.get().selectOptProductIn(selectProductIns.getSENDSEQ(), opt.getSKUSEQ());

                                if (selectOptProductIns == null) {

                                    // SENDSEQ and PRODSEQ are both parsed to int for the new
                                    // per-shop option; each must be numeric.
                                    opt.setSENDSEQ(Integer.parseInt(selectProductIns.getSENDSEQ()));
                                    opt.setPRODSEQ(Integer.parseInt(selectProduct.getPRODSEQ()));

                                    ProductDAO.get().insertOptProductIn(opt);
                                }
                                else {

                                    // The stored per-shop option receives the shop product number
                                    // and SKU fields as well as the same option fields used for
                                    // the master option.
                                    selectOptProductIns.setSHOPPRODNO(opt.getSHOPPRODNO());
                                    selectOptProductIns.setSHOPPRODSKU(opt.getSHOPPRODSKU());
                                    selectOptProductIns.setSHOPPRODSKU_NM(opt.getSHOPPRODSKU_NM());
                                    selectOptProductIns.setOPTPRODCD(opt.getOPTPRODCD());

                                    selectOptProductIns.setOPTPRODNM(opt.getOPTPRODNM());
                                    selectOptProductIns.setOPTSPECDES(opt.getOPTSPECDES());
                                    selectOptProductIns.setOPTEA(opt.getOPTEA());
                                    selectOptProductIns.setOPTSAFESTOCK(opt.getOPTSAFESTOCK());
                                    selectOptProductIns.setOPTVERTSTOCK(opt.getOPTVERTSTOCK());

                                    selectOptProductIns.setOPTADDAMT(opt.getOPTADDAMT());
                                    selectOptProductIns.setINSERTDT(opt.getINSERTDT());
                                    selectOptProductIns.setINSERTID(opt.getINSERTID());
                                    selectOptProductIns.setMODIFYDT(opt.getMODIFYDT());
                                    selectOptProductIns.setSTATUS(opt.getSTATUS());
                                    ProductDAO.get().updateOptProductIn(selectOptProductIns);
                                }
                            }
                        }
                    }
                }
                // 100개씩 데이터를 조회한다.
                startNum += limitCnt;
                // The 30000 ms wait also runs after the final short page, before the loop
                // condition ends the run. An interrupt here raises InterruptedException, which the
                // catch turns into code -1.
                Thread.sleep(30000); // 다음 페이지 조회 전 30초간 대기
            }
        } catch (Exception e) {

            // The stack trace is printed as well as the message logged to the dialog below.
            e.printStackTrace();

            // A null exception message is replaced with a fixed text so the log line is never
            // printed with "null".
            String error_msg = e.getMessage() == null ? "알 수 없는 오류 발생" : e.getMessage();

            setValue(String.format("%s %s %s", kst_time, shopname, error_msg), 100);
            setValue("--------------------------------------------------------------------------------------", 100);

            // Failure returns zero counts even when earlier pages were saved; this method rolls
            // back nothing, so those rows stay in the database.
            return new ResultProcessDTO(-1, "", Integer.valueOf(0), Integer.valueOf(0));
        }

        // Reached only when the loop ends through the short-page check; the other endings return
        // from inside the loop.
        setValue(String.format("%s %s 총 %s건의 상품 데이터 추가를 완료했습니다.", kst_time, shopname, productInSuccess), 100);
        setValue("--------------------------------------------------------------------------------------", 100);

        return new ResultProcessDTO(0, "", Integer.valueOf(productInfoInsSuccess), Integer.valueOf(productInSuccess));
    }

    /**
     * Imports through the JSON search endpoint, sending ids as the goodsIds filter and also
     * matching each returned row's managedCode against ids; an empty list processes every row
     * returned. ids must be non-null, since both the size checks and String.join dereference it.
     * pageIndex starts at 1 and rises by 1 per page.
     */
    @Override
    public ResultProcessDTO addProcess(ProductAddProcessDTO proDto, List<String> ids) throws Exception {

        boolean isContinue = true;
        // Starts at 1 because it is sent directly as pageIndex in the JSON body.
        int page = 1;
        int startNum = 0;
        int limitCnt = 100;

        int productInfoInsSuccess = 0;
        int productInSuccess = 0;

        ShoppingmallDTO shopDto = proDto.getSHOPINFO();
        List<DomemallDTO> domemallList = DomemallDAO.get().selectDomemallInfos();

        // 옥션은 1, 지마켓은 2
        String siteId = shopDto.getSHOPCD().equals("shop00671") ? "1" : "2";

        // Same label format as the other variant, reused in every log line of this run.
        String shopName = String.format("[%s - %s(%s)]", shopDto.getSHOPNM(), shopDto.getSHOPPINGID(), shopDto.getNICKNM1());
        String kstTime = DateHelper.getCurrentTimeString();

        // The start message carries the run's single timestamp, kstTime, which the error and
        // completion messages repeat.
        setValue(String.format("%s %s 쇼핑몰 상품 데이터 추가를 진행합니다.", kstTime, shopName), 0);

        try {
            while (isContinue) {
                // JSON 파라미터 조립
                String params = getJson(shopDto, siteId, proDto.getSTART_DATE(), proDto.getEND_DATE(), ids, page, limitCnt);

                // The search is sent as a raw JSON body with an explicit application/json content
                // type instead of form fields; cookies, error handling and the 300000 ms timeout
                // match the other variant.
                Connection.Response response = Jsoup.connect("https://item.esmplus.com/api/ea/goods/search")
                        .cookies(proDto.getCOOKIES())
                        .header("Host", "item.esmplus.com")
                        .header("Origin", "https://item.esmplus.com")
                        .header("Content-Type", "application/json")
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                        .requestBody(params)
                        .referrer("https://item.esmplus.com/goods/list")
                        .method(Connection.Method.POST)
                        .followRedirects(true)
                        .ignoreHttpErrors(true)
                        .ignoreContentType(true)
                        .timeout(1000 * 60 * 5)
                        .execute();

                String resBody = response.body();

                JsonParser parser = new JsonParser();
                // The response must be a JSON object; a parse failure or a non-object body ends
                // the run through the catch with code -1.
                JsonObject obj  = (JsonObject) parser.parse(resBody);

                // The response must contain a "data" object; without one, getAsJsonObject returns
                // null and the chained call throws, ending the run with code -1. "items" being
                // absent gives null, which the next check treats as an empty page.
                JsonArray contentsArray =  obj.getAsJsonObject("data").getAsJsonArray("items");

                if (contentsArray == null || contentsArray.size() == 0) {
                    setValue(String.format("%s 총 %s건의 상품 데이터 추가를 완료했습니다.", shopName, productInSuccess), 100);
                    setValue("--------------------------------------------------------------------------------------", 100);

                    // An empty or missing item list ends the run normally with the counts
                    // collected so far.
                    return new ResultProcessDTO(0, "", Integer.valueOf(productInfoInsSuccess), Integer.valueOf(productInSuccess));
                }

                // Becomes the pageIndex of the next request.
                page++;

                // 상품 데이터가 100건 미만이면 조회를 중단한다.
                if (contentsArray.size() < 100) isContinue = false;

                // Collects only the rows that pass the ids filter; the whole page is parsed before
                // any save.
                List<ProductDTO> products = new ArrayList<ProductDTO>();

                for (int cnt = 0; cnt < contentsArray.size(); cnt++) {
                    // 작업 취소 체크
                    if (ProductAddDialog.getIsCanceled() == true) {
                        // Cancelling while parsing returns code 0; rows already parsed on this
                        // page are dropped unsaved.
                        return new ResultProcessDTO(0, "", Integer.valueOf(productInfoInsSuccess), Integer.valueOf(productInSuccess));
                    }

                    // getAsJsonObject throws if an item is not a JSON object.
                    JsonObject row = contentsArray.get(cnt).getAsJsonObject();

                    String resultId = "";

                    if (ids.size() > 0) {
                        // Exact, case-sensitive equality between managedCode and an entry of ids;
                        // the matched id itself is used only to test for a non-empty result.
                        resultId = ids.stream().filter(p -> p.equals(row.get("managedCode").getAsString())).findFirst().orElse("");
                    }

                    // 지정 코드가 없으면 전부, 있으면 일치하는 상품만 처리
                    if (ids.size() <= 0 || !resultId.equals("")) {
                        ProductDTO itemInfo = new ProductDTO();

                        // Json 사용해서 output parsing
                        itemInfo.setShopcd(shopDto.getSHOPCD());
                        itemInfo.setShopseq(String.valueOf(shopDto.getSHOPSEQ()));
                        itemInfo.setSHOP_USERID(shopDto.getSHOPPINGID());

                        itemInfo.setGoods_nm(JsonHelper.jsonNullStr(row.get("goodsName")));
                        // managedCode is the key used for the master product lookup and for the
                        // dome-mall division.
                        itemInfo.setCompayny_goods_cd(JsonHelper.jsonNullStr(row.get("managedCode")));
                        itemInfo.setChar_1_nm("단품");

                        // Same dome-mall lookup as the other variant: first matching
                        // CODE_DIVISION, or "" when none matches.
                        String classCode = domemallList.stream().filter(p -> p.getCODE_DIVISION()
                                .equals(MallCode.getDomeMallProductCodeDivision(itemInfo.getCompayny_goods_cd()))).map(m -> m.getSHOPCD()).findFirst().orElse("");

                        itemInfo.setGoods_keyword(classCode);

                        String saleenddt = JsonHelper.jsonNullStr(row.get("dispEndDate"));

                        // The whole dispEndDate string goes to getDate2, with no extraction of
                        // text between parentheses as in the other variant.
                        itemInfo.setSaleenddt(YDMATimeUtil.getDate2(saleenddt));

                        String siteregdate = JsonHelper.jsonNullStr(row.get("createdDate"));

                        // An empty createdDate falls back to the current time in YDMATimeUtil's
                        // format before conversion.
                        if (siteregdate.equals("")) siteregdate = YDMATimeUtil.getCurrentTimeByYDFormat();

                        // Converted with getLondtoDate2; modifyid then takes the same value.
                        itemInfo.setInsertdt(YDMATimeUtil.getLondtoDate2(siteregdate));
                        itemInfo.setModifyid(itemInfo.getInsertdt());

                        // shop00671 = 옥션
                        if (shopDto.getSHOPCD().equals("shop00671")) {

                            // Stock, category, product number, status and price are nested objects
                            // with one member per site, and this branch reads the "iac" member of
                            // each.
                            itemInfo.setQty(JsonHelper.jsonNullStr(row.getAsJsonObject("stock").get("iac")));

                            // Reads category.site.iac; if any of these nested objects is missing,
                            // getAsJsonObject returns null and the chained call throws, ending the
                            // run.
                            String categoryCode = JsonHelper.jsonNullStr(row.getAsJsonObject("category").getAsJsonObject("site").getAsJsonObject("iac").get("catCode"));
                            String categoryCodeNM = JsonHelper.jsonNullStr(row.getAsJsonObject("category").getAsJsonObject("site").getAsJsonObject("iac").get("catName"));

                            // 카테고리명에 '>'가 있으면 첫 번째 항목만 사용
                            categoryCodeNM = categoryCodeNM.contains(">") ? categoryCodeNM.split(">")[0] : categoryCodeNM;

                            // Same two-stage resolution as elsewhere: code and name give the class
                            // code and category JSON, shop code and code give the full name, and a
                            // null at either stage switches all three fields to the "350119000"
                            // category.
                            CategoryDTO category = CategoryDAO.get().selectShoppingMallCategory(categoryCode, categoryCodeNM);

                            if (category == null) {
                                category = CategoryDAO.get().selectCategory("350119000");
                                itemInfo.setClass_cd3(category.getCODE());
                                itemInfo.setShop_cid_info(category.getSHOPCATE_JSON());
                                itemInfo.setGmcategnm(category.getFULL_NAME());
                            } else {
                                itemInfo.setClass_cd3(category.getCODE());
                                itemInfo.setShop_cid_info(category.getSHOPCATE_JSON());

                                category = CategoryDAO.get().selectShoppingMallCategoryFullName(shopDto.getSHOPCD(), categoryCode);

                                if (category == null) {
                                    category = CategoryDAO.get().selectCategory("350119000");
                                    itemInfo.setClass_cd3(category.getCODE());
                                    itemInfo.setShop_cid_info(category.getSHOPCATE_JSON());
                                    itemInfo.setGmcategnm(category.getFULL_NAME());
                                }
                                else {
                                    itemInfo.setGmcategnm(category.getFULL_NAME());
                                }
                            }

                            // Product number and status code come from the site-keyed objects;
                            // status and send status are mapped from the same code.
                            itemInfo.setShopprodno(JsonHelper.jsonNullStr(row.getAsJsonObject("siteGoodsNo").get("iac")));
                            itemInfo.setSaleStatusCd(JsonHelper.jsonNullStr(row.getAsJsonObject("sellStatus").get("iac")));
                            itemInfo.setStatus(getStatus(JsonHelper.jsonNullStr(row.getAsJsonObject("sellStatus").get("iac"))));
                            itemInfo.setSendstats(getSendStatus(JsonHelper.jsonNullStr(row.getAsJsonObject("sellStatus").get("iac"))));

                            // All three price fields receive the same "iac" price, read as a
                            // string.
                            itemInfo.setMarket_price(JsonHelper.jsonNullStr(row.getAsJsonObject("price").get("iac")));
                            itemInfo.setGoods_price(JsonHelper.jsonNullStr(row.getAsJsonObject("price").get("iac")));
                            itemInfo.setGoods_consumer_price(JsonHelper.jsonNullStr(row.getAsJsonObject("price").get("iac")));

                        } else {

                            // This branch reads the "gmkt" member of each site-keyed object.
                            itemInfo.setQty(JsonHelper.jsonNullStr(row.getAsJsonObject("stock").get("gmkt")));

                            // 카테고리 코드의 마지막 9자리만 사용
                            String categoryCode = JsonHelper.jsonNullStr(row.getAsJsonObject("category").getAsJsonObject("site").getAsJsonObject("gmkt").get("catCode"));

                            // Last 9 characters, e.g. "123456789012" becomes "456789012"; a
                            // shorter code makes substring throw.
                            categoryCode = categoryCode.substring(categoryCode.length() - 9, categoryCode.length());

                            String categoryCodeNM = JsonHelper.jsonNullStr(row.getAsJsonObject("category").getAsJsonObject("site").getAsJsonObject("gmkt").get("catName"));

                            // 카테고리명에 '>'가 있으면 첫 번째 항목만 사용
                            categoryCodeNM = categoryCodeNM.contains(">") ? categoryCodeNM.split(">")[0] : categoryCodeNM;

                            // Same lookup and fallback as the "iac" branch, using the trimmed
                            // code.
                            CategoryDTO category = CategoryDAO.get().selectShoppingMallCategory(categoryCode, categoryCodeNM);

                            if (category == null) {
                                category = CategoryDAO.get().selectCategory("350119000");
                                itemInfo.setClass_cd3(category.getCODE());
                                itemInfo.setShop_cid_info(category.getSHOPCATE_JSON());
                                itemInfo.setGmcategnm(category.getFULL_NAME());
                            } else {
                                itemInfo.setClass_cd3(category.getCODE());
                                itemInfo.setShop_cid_info(category.getSHOPCATE_JSON());

                                category = CategoryDAO.get().selectShoppingMallCategoryFullName(shopDto.getSHOPCD(), categoryCode);

                                if (category == null) {
                                    category = CategoryDAO.get().selectCategory("350119000");
                                    itemInfo.setClass_cd3(category.getCODE());
                                    itemInfo.setShop_cid_info(category.getSHOPCATE_JSON());
                                    itemInfo.setGmcategnm(category.getFULL_NAME());
                                } else {
                                    itemInfo.setGmcategnm(category.getFULL_NAME());
                                }
                            }

                            // The "gmkt" product number and status code are stored as read, with
                            // the mapped status and send status beside them.
                            itemInfo.setShopprodno(JsonHelper.jsonNullStr(row.getAsJsonObject("siteGoodsNo").get("gmkt")));
                            itemInfo.setSaleStatusCd(JsonHelper.jsonNullStr(row.getAsJsonObject("sellStatus").get("gmkt")));
                            itemInfo.setStatus(getStatus(JsonHelper.jsonNullStr(row.getAsJsonObject("sellStatus").get("gmkt"))));
                            itemInfo.setSendstats(getSendStatus(JsonHelper.jsonNullStr(row.getAsJsonObject("sellStatus").get("gmkt"))));

                            // The price is read with jsonElementNullInt here, and all three price
                            // fields receive it.
                            itemInfo.setMarket_price(JsonHelper.jsonElementNullInt(row.getAsJsonObject("price").get("gmkt")));
                            itemInfo.setGoods_price(JsonHelper.jsonElementNullInt(row.getAsJsonObject("price").get("gmkt")));
                            itemInfo.setGoods_consumer_price(JsonHelper.jsonElementNullInt(row.getAsJsonObject("price").get("gmkt")));
                        }

                        // 상품 리스트에 추가
                        products.add(itemInfo);
                        // Logged only for rows that passed the ids filter.
                        setValue(String.format(" %s [%s] 불러오는 중..", shopName, itemInfo.getCompayny_goods_cd()), 0);
                    }
                }

                // A page whose rows were all filtered out by ids skips the save step, but paging
                // continues while pages stay full.
                if (products.size() > 0) {

                    // Because page was advanced after the request, this shows the index of the
                    // next request, e.g. 2 while saving the page fetched with pageIndex 1.
                    setValue(String.format(" %s 페이지 %s건을 DB에 저장합니다.", page, products.size()), 0);

                    for (ProductDTO newProduct : products) {
                        // 작업 취소 체크
                        if (ProductAddDialog.getIsCanceled() == true) {
                            // Cancelling while saving returns code 0; products saved before the
                            // cancel remain in the database.
                            return new ResultProcessDTO(0, "", Integer.valueOf(productInfoInsSuccess), Integer.valueOf(productInSuccess));
                        }

                        // Master lookup by the seller code alone, so a code already imported
                        // through another shop is found here.
                        ProductDTO selectProduct = ProductDAO.get().selectProductInfo(newProduct.getCompayny_goods_cd());

                        if (selectProduct == null) {
                            // Only a return of 1 is counted and logged as a master history entry
                            // (null shop, false).
                            int ret = ProductDAO.get().insertProductInfo(newProduct);

                            if (ret == 1) {
                                productInfoInsSuccess += ret;

                                String errMessage = String.format(" [%s] 마스터 상품 저장 완료", newProduct.getCompayny_goods_cd());

                                // 작업내역 쌓기
                                setValueProd(errMessage, 50, newProduct, null, "YEL_ADD", "성공"
                                        , "[운영상품관리 - 상품추가] 마스터 상품이 추가되었습니다.", false);
                            }
                        } else {
                            selectProduct.setClass_cd3(newProduct.getClass_cd3());      // 표준분류코드
                            selectProduct.setShop_cid_info(newProduct.getShop_cid_info()); // 표준분류 Info

                            int ret = 1;

                            if (ret == 1) {
                                productInfoInsSuccess += ret;
                            }
                        }

                        // Re-read so that PRODSEQ is available, including for a master row
                        // inserted just above; if it cannot be found, the next line throws and
                        // ends the run.
                        selectProduct = ProductDAO.get().selectProductInfo(newProduct.getCompayny_goods_cd());

                        // Per-shop record looked up by the shop and the master PRODSEQ.
                        ProductDTO selectProductIns = ProductDAO.get().selectProductIn(shopDto, selectProduct.getPRODSEQ());

                        if (selectProductIns == null) {
                            // The new per-shop record must carry its master's PRODSEQ before the
                            // insert.
                            newProduct.setPRODSEQ(selectProduct.getPRODSEQ()); // 마스터상품번호 넣어주기

                            // A return of 1 adds to productInSuccess and writes a shop-level
                            // history entry.
                            int ret = ProductDAO.get().insertProductIn(newProduct);

                            if (ret == 1) {
                                productInSuccess += ret;

                                String errMessage = String.format(" %s [%s] 쇼핑몰 상품 저장 완료", shopName, newProduct.getCompayny_goods_cd());

                                // 작업내역 쌓기
                                setValueProd(errMessage, 50, newProduct, shopDto, "YEL_ADD", "성공"
                                        , "[운영상품관리 - 상품추가] 상품이 엠링크에 추가되었습니다.", true);
                            }
                        } else {
                            selectProductIns.setClass_cd3(newProduct.getClass_cd3());               // 상품표준카테고리
                            selectProductIns.setShop_cid_info(newProduct.getShop_cid_info());       // 쇼핑몰카테고리 INFO

                            selectProductIns.setGoods_nm(newProduct.getGoods_nm());                 // 상품명;
                            selectProductIns.setShopprodno(newProduct.getShopprodno());             // 상품번호;
                            selectProductIns.setDelv_r_cost(newProduct.getDelv_r_cost());           // 배송비;
                            selectProductIns.setSaleenddt(newProduct.getSaleenddt());               // 판매종료일;

                            selectProductIns.setMarket_price(newProduct.getMarket_price());         // 시중가;
                            selectProductIns.setGoods_price(newProduct.getGoods_price());           // 판매가;
                            selectProductIns.setGoods_consumer_price(newProduct.getGoods_consumer_price()); // 소비자가격;

                            selectProductIns.setCompayny_goods_cd(newProduct.getCompayny_goods_cd()); // 고객사상품코드;
                            selectProductIns.setSaleStatusCd(newProduct.getSaleStatusCd());           // 판매상태;
                            selectProductIns.setStdPrdYn(newProduct.getStdPrdYn());                 // 대표상품여부;

                            selectProductIns.setStatus(newProduct.getStatus());                     // 상태; 0: 판매중, 1: 판매종료, 3: 품절
                            selectProductIns.setSendstats(newProduct.getSendstats());               // 전송상태; 8000: 판매중, 4000: 판매종료, 3000: 품절;

                            // 도매몰 코드 업데이트
                            String classCode = domemallList.stream().filter(p -> p.getCODE_DIVISION()
                                    .equals(MallCode.getDomeMallProductCodeDivision(newProduct.getCompayny_goods_cd()))).map(m -> m.getSHOPCD()).findFirst().orElse("");

                            selectProductIns.setGoods_keyword(classCode);

                            int ret = 1;

                            if (ret == 1) {
                                productInSuccess += ret;
                            }
                        }

                        // Re-read to obtain SENDSEQ for the option rows, including for a record
                        // inserted just above.
                        selectProductIns = ProductDAO.get().selectProductIn(shopDto, selectProduct.getPRODSEQ());

                        // Same two-layer option handling as the other variant: master options by
                        // PRODSEQ and SKUSEQ, per-shop options by SENDSEQ and SKUSEQ.
                        if (newProduct.getOPTIONS() != null){
                            for (ProductOptionDTO opt : newProduct.getOPTIONS()) {
                                // selectProduct.getPRODSEQ() is a string here and is parsed to int
                                // when a new option is inserted.
                                ProductOptionDTO selectOptProduct = ProductDAO.get().selectOptProductInfo(selectProduct.getPRODSEQ(), opt.getSKUSEQ());

                                if (selectOptProduct == null) {
                                    // PRODSEQ must be numeric, or NumberFormatException ends the
                                    // run.
                                    opt.setPRODSEQ(Integer.parseInt(selectProduct.getPRODSEQ()));
                                    opt.setCOMPAYNY_GOODS_CD(newProduct.getCompayny_goods_cd());

                                    ProductDAO.get().insertOptProductInfo(opt);
                                }
                                else {
                                    // The stored master option takes every option field from the
                                    // parsed option.
                                    selectOptProduct.setCOMPAYNY_GOODS_CD(newProduct.getCompayny_goods_cd());
                                    selectOptProduct.setOPTPRODCD(opt.getOPTPRODCD());
                                    selectOptProduct.setOPTPRODNM(opt.getOPTPRODNM());
                                    selectOptProduct.setOPTSPECDES(opt.getOPTSPECDES());
                                    selectOptProduct.setOPTEA(opt.getOPTEA());
                                    selectOptProduct.setOPTSAFESTOCK(opt.getOPTSAFESTOCK());
                                    selectOptProduct.setOPTVERTSTOCK(opt.getOPTVERTSTOCK());
                                    selectOptProduct.setOPTADDAMT(opt.getOPTADDAMT());
                                    selectOptProduct.setINSERTDT(opt.getINSERTDT());
                                    selectOptProduct.setINSERTID(opt.getINSERTID());
                                    selectOptProduct.setMODIFYDT(opt.getMODIFYDT());
                                    selectOptProduct.setSTATUS(opt.getSTATUS());
                                    ProductDAO.get().updateOptProductInfo(selectOptProduct);
                                }

                                // Depends on selectProductIns having been re-read, since a freshly
                                // inserted record gets its SENDSEQ only from that read.
                                ProductOptionDTO selectOptProductIns = ProductDAO.get().selectOptProductIn(selectProductIns.getSENDSEQ(), opt.getSKUSEQ());

                                if (selectOptProductIns == null) {
                                    // SENDSEQ and PRODSEQ must both parse as ints.
                                    opt.setSENDSEQ(Integer.parseInt(selectProductIns.getSENDSEQ()));
                                    opt.setPRODSEQ(Integer.parseInt(selectProduct.getPRODSEQ()));

                                    ProductDAO.get().insertOptProductIn(opt);
                                }
                                else {
                                    // The stored per-shop option takes the shop product number,
                                    // SKU fields and all option fields from the parsed option.
                                    selectOptProductIns.setSHOPPRODNO(opt.getSHOPPRODNO());
                                    selectOptProductIns.setSHOPPRODSKU(opt.getSHOPPRODSKU());
                                    selectOptProductIns.setSHOPPRODSKU_NM(opt.getSHOPPRODSKU_NM());
                                    selectOptProductIns.setOPTPRODCD(opt.getOPTPRODCD());
                                    selectOptProductIns.setOPTPRODNM(opt.getOPTPRODNM());
                                    selectOptProductIns.setOPTSPECDES(opt.getOPTSPECDES());
                                    selectOptProductIns.setOPTEA(opt.getOPTEA());
                                    selectOptProductIns.setOPTSAFESTOCK(opt.getOPTSAFESTOCK());
                                    selectOptProductIns.setOPTVERTSTOCK(opt.getOPTVERTSTOCK());
                                    selectOptProductIns.setOPTADDAMT(opt.getOPTADDAMT());
                                    selectOptProductIns.setINSERTDT(opt.getINSERTDT());
                                    selectOptProductIns.setINSERTID(opt.getINSERTID());
                                    selectOptProductIns.setMODIFYDT(opt.getMODIFYDT());
                                    selectOptProductIns.setSTATUS(opt.getSTATUS());
                                    ProductDAO.get().updateOptProductIn(selectOptProductIns);
                                }
                            }
                        }
                    }
                }

                // 100개씩 데이터를 조회한다.
                startNum += limitCnt;
                // 다음 페이지 조회 전 30초간 대기
                Thread.sleep(30000);
            }
        } catch (Exception e) {
            // Printed in addition to the dialog message below.
            e.printStackTrace();

            // A null message is replaced with a fixed text for the log line.
            String error_msg = e.getMessage() == null ? "알 수 없는 오류 발생" : e.getMessage();

            setValue(String.format("%s %s %s", kstTime, shopName, error_msg), 100);
            setValue("--------------------------------------------------------------------------------------", 100);

            // Counts are reported as zero on failure even when rows were already written; nothing
            // written before the exception is undone here.
            return new ResultProcessDTO(-1, "", Integer.valueOf(0), Integer.valueOf(0));
        }

        // Reached only after a short page ends the loop.
        setValue(String.format("%s %s 총 %s건의 상품 데이터 추가를 완료했습니다.", kstTime, shopName, productInSuccess), 100);
        setValue("--------------------------------------------------------------------------------------", 100);

        return new ResultProcessDTO(0, "", Integer.valueOf(productInfoInsSuccess), Integer.valueOf(productInSuccess));
    }

    /**
     * Builds the paramsData form value for the first variant by string concatenation. Apart from
     * SiteId and SellerSiteId (both tab), the two dates and SellerId, every member is a fixed
     * literal. The inserted values are not JSON-escaped, so they must not contain double quotes or
     * backslashes, or the resulting text is not valid JSON.
     */
    public String getJson(ShoppingmallDTO shopDto, String tab, String startDate, String endDate) {

        StringBuilder sb = new StringBuilder();

        sb.append("{");
        sb.append("\"Keyword\":\"\",");
        // The same tab value is repeated as SellerSiteId below, so the seller and the listing site
        // always match.
        sb.append("\"SiteId\":\"" + tab + "\",");
        sb.append("\"CategorySiteId\":-1,");
        sb.append("\"CategoryCode\":\"\",");
        sb.append("\"CategoryLevel\":\"\",");
        sb.append("\"TransPolicyNo\":0,");
        sb.append("\"StatusCode\":\"\",");
        sb.append("\"SearchDateType\":2,");
        // The dates are passed through exactly as proDto holds them; their format is whatever the
        // caller supplied.
        sb.append("\"SearchStartDate\":\"" + startDate + "\",");
        sb.append("\"SearchEndDate\":\"" + endDate + "\",");
        // The shop's shopping id is the only seller filter in the search.
        sb.append("\"SellerId\":\"" + shopDto.getSHOPPINGID() + "\",");
        sb.append("\"SellerSiteId\":\"" + tab + "\",");
        sb.append("\"StockQty\":-1,");
        sb.append("\"SellPeriod\":0,");
        sb.append("\"DiscountUseIs\":-1,");
        sb.append("\"DeliveryFeeApplyType\":0,");
        sb.append("\"OptAddDeliveryType\":0,");
        sb.append("\"OptSelUseIs\":-1,");
        sb.append("\"PremiumEnd\":0,");
        sb.append("\"PremiumPlusEnd\":0,");
        sb.append("\"FocusEnd\":0,");
        sb.append("\"FocusPlusEnd\":0,");
        sb.append("\"GoodsIdType\":\"S\",");
        sb.append("\"GoodsIds\":\"\",");
        sb.append("\"ShopCateReg\":-1,");
        sb.append("\"IsTPLUse\":\"\",");
        sb.append("\"SellMinPrice\":0,");
        sb.append("\"SellMaxPrice\":0,");
        sb.append("\"OrderByType\":11,");
        sb.append("\"GroupOrderByType\":1,");
        sb.append("\"IsGroupUse\":\"\",");
        sb.append("\"IsApplyEpin\":\"\",");
        sb.append("\"IsConvertSingleGoods\":\"\"");
        sb.append("}");

        return sb.toString();
    }

    /**
     * Builds the JSON body for the second variant with Gson, which escapes string values itself.
     * The result has the shape
     * {"query":{...},"pageIndex":1,"pageSize":100,"sortField":0,"sortOrder":1}.
     */
    public String getJson(ShoppingmallDTO shopDto, String tab, String startDate, String endDate, List<String> ids, int page, int limit) {

        JsonObject json = new JsonObject();
        JsonObject query = new JsonObject();

        // ids ["A","B"] become "A,B"; an empty list becomes "".
        query.addProperty("goodsIds", String.join(",", ids));
        query.addProperty("keyword", "");

        JsonArray sellStatus = new JsonArray();
        // Only the two status codes "11" and "01" are requested; getStatus maps both to "0" and
        // getSendStatus maps both to "8000".
        sellStatus.add("11");
        sellStatus.add("01");
        query.add("sellStatus", sellStatus);

        JsonArray siteSellerId = new JsonArray();

        JsonObject sellerInfo = new JsonObject();
        // tab must be a numeric string such as "1" or "2", or parseInt throws and the caller's run
        // ends through its catch.
        sellerInfo.addProperty("siteId", Integer.parseInt(tab));
        sellerInfo.addProperty("sellerId", shopDto.getSHOPPINGID());

        // The search carries a single site and seller pair.
        siteSellerId.add(sellerInfo);

        query.add("siteSellerId", siteSellerId);

        // Empty objects and arrays are sent for the remaining query members rather than leaving
        // them out.
        query.add("category", new JsonObject());
        query.add("registrationDate", new JsonObject());
        query.add("shipping", new JsonObject());
        query.add("additionalService", new JsonArray());

        json.add("query", query);

        // page and limit go straight into the body; the caller starts page at 1 and sends 100 as
        // the limit.
        json.addProperty("pageIndex", page);
        json.addProperty("pageSize", limit);
        json.addProperty("sortField", 0);
        json.addProperty("sortOrder", 1);

        return json.toString();
    }

    /**
     * Maps a raw site status code to the local status: "11" and "01" give "0", "21" and "22" give
     * "3", "31" gives "1", and any other code gives "". statCode must be non-null, since a switch
     * on a null String throws NullPointerException.
     */
    private String getStatus(String statCode) {
        String directStat = "";

        switch (statCode) {
            case "11":
                directStat = "0";
                break;

            case "21" :
            case "22" :
                directStat = "3";
                break;

            case "31":
                directStat = "1";
                break;

            case "01":
                directStat = "0";
                break;

            default :
                directStat = "";
        }

        return directStat;
    }

    /**
     * Maps the same codes to a send status: "11" and "01" give "8000", "21" and "22" give "3000",
     * "31" gives "4000". Other codes match no case and return the initial "". statCode must be
     * non-null.
     */
    private String getSendStatus(String statCode) {

        String sendStatus = "";

        switch (statCode) {
            case "11":
                sendStatus = "8000";
                break;

            case "21" :
            case "22" :
                sendStatus = "3000";
                break;

            case "31":
                sendStatus = "4000";
                break;

            case "01":
                sendStatus = "8000";
                break;
        }

        return sendStatus;
    }

    @Override
    public ResultProcessDTO addProcess2(ProductAddProcessDTO proDto, List<String> ids, IProgressMonitor monitor,
            ShoppingmallDTO dto) throws Exception {
        return null;
    }

    /**
     * Forwards a message and a progress value to the shared progress dialog; the calls in this
     * class pass 0 while working and 100 when finishing or failing.
     */
    private void setValue(String title, int value) {
        CommonProgressDialog.get().setValue(title, value);
    }

    /**
     * Forwards a per-product history entry to the progress dialog. The calls in this class pass 50
     * as the status and "YEL_ADD" as the job type, and pass a null shop with false for master
     * records, or the shop with true for per-shop records.
     */
    private void setValueProd(String title, int status, ProductDTO info, ShoppingmallDTO shopDto
            , String jobType, String resultType, String msg, boolean isProdIn) {
        CommonProgressDialog.get().setValueProd(title, status, info, shopDto, jobType, resultType, msg, isProdIn);
    }
}
