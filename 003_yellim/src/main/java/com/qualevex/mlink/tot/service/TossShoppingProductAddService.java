/*
 * Copies a seller's Toss shopping products into the local master and shop product tables.
 * addProcess logs in for cookies, resolves a merchant id, then pages through the product list 50
 * items at a time. For each listed product it fetches the detail record and builds a ProductDTO:
 * category, company goods code, prices and option rows, the last via OptionSetting. It then
 * inserts or updates the master row, the shop-linked row and both sets of option rows through
 * ProductDAO. Progress and results go to the shared CommonProgressDialog, and ProductAddDialog's
 * cancel flag is polled between products.
 */
package com.qualevex.mlink.tot.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.qualevex.mlink.tot.code.MallCode;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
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
import com.qualevex.mlink.tot.helper.LoginHelper;
import com.qualevex.mlink.tot.ui.CommonProgressDialog;
import com.qualevex.mlink.tot.ui.ProductAddDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Only the single-argument addProcess does work here; the other two overrides return null without
 * touching the dialog or the database.
 */
public class TossShoppingProductAddService implements IProductAddProcess {

    /**
     * Returns code 0 on normal completion or cancel and -1 when any exception reaches the outer
     * catch, always with the running counts infoRet and inRet. The page loop ends when
     * paging.hasNext is false, when two pages fail in a row, or when a product's review-request
     * day falls before START_DATE.
     */
    @Override
    public ResultProcessDTO addProcess(ProductAddProcessDTO dto) throws Exception {

        // 수집 유무 TRUE: 수집( 이 안의 FLAG 변수는 true로 반환되는코드 없음 ), false: 수집중지
        boolean flag = true;
        // Zero-based page index sent to the API; log messages print page+1.
        int page = 0;
        // 연속으로 목록 조회에 실패한 페이지 수
        int failedPages = 0;

        // 업데이트가 끝난 아이템의 갯수
        int infoRet = 0;
        // Counts shop-linked product rows whose insert or update returned 1, alongside infoRet for
        // master rows.
        int inRet = 0;

        // Reused for both the list response and each detail response. After the first detail call
        // it no longer holds list data, so list fields must be taken from itemsInfo and
        // productInfo.
        JsonObject jsonObject = new JsonObject();
        JsonParser jsonParser = new JsonParser();
        ShoppingmallDTO shopInfo = dto.getSHOPINFO();
        // Loaded once per run and handed to codeDivision to turn a company goods code into a goods
        // keyword.
        List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
        String shopInfoLog = String.format("[%s - %s(%s)]",shopInfo.getSHOPNM(), shopInfo.getSHOPPINGID(), shopInfo.getNICKNM1());
        // Captured once, so the start, error and completion log lines all carry the start time.
        String date = DateHelper.getCurrentTimeString();
        setValue(String.format("%s %s 쇼핑몰 상품 데이터 추가를 진행합니다.", date, shopInfoLog), 0);

        try {
            // A null result throws below; the outer catch turns that into a -1 result before any
            // page is read.
            Map<String, String> cookies = LoginHelper.getTossCookies(dto.getSHOPINFO().getSHOPPINGID(), dto.getSHOPINFO().getPASSWORD());

            if (cookies == null) {
                throw new Exception("토스 상품 추가 작업 중, 쿠키 값을 가져오는 과정에서 오류가 발생했습니다");
            }

            // A non-empty APIKEY is parsed as the merchant id; non-numeric text throws
            // NumberFormatException and ends the run with -1. Otherwise the id is looked up with
            // AUTHKEY1, and -99 from that lookup counts as failure.
            int merchantID = 0;
            if(!dto.getSHOPINFO().getAPIKEY().isEmpty()){
                merchantID = Integer.parseInt(dto.getSHOPINFO().getAPIKEY());
            }else{
                merchantID = LoginHelper.getTossMerchantID(cookies, dto.getSHOPINFO().getAUTHKEY1());
            }

            if (merchantID == -99) {
                throw new Exception("토스 상품 추가 작업 중,  MerchantID를 가져오는 과정에서 에러가 발생하였습니다.");
            }

            while (flag) {
                // The session is checked before every page and re-logged in when the check fails,
                // so long runs keep working after cookies expire.
                if (!LoginHelper.tossHealthCheck(cookies)) {
                    cookies = LoginHelper.getTossCookies(dto.getSHOPINFO().getSHOPPINGID(), dto.getSHOPINFO().getPASSWORD());
                }
                // Page size is fixed at 50, so page 2 asks for items 100 to 149.
                StringBuilder urlBuilder = new StringBuilder();

                // 기본 URL
                urlBuilder.append("https://api-public.toss.im/api-public/v2/shopping-internal/products?page=")
                        .append(page)
                        .append("&size=50");

                boolean listSuccess = false;

                // Up to three tries per page, sleeping one second between tries but not after the
                // third. Jsoup reports HTTP error statuses as HttpStatusException, an IOException,
                // so they are retried like timeouts.
                for (int retry = 1; retry <= 3; retry++) {
                    try {

                        Connection.Response rs = Jsoup.connect(urlBuilder.toString())
                                .cookies(cookies)
                                .method(Connection.Method.GET)
                                .header("x-merchant-id", String.valueOf(merchantID))
                                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                                .timeout(15000)
                                .ignoreContentType(true)
                                .execute();

                        try{
                            // getAsJsonObject throws IllegalStateException when the body is valid
                            // JSON but not an object. That is not a JsonSyntaxException, so it
                            // skips the retry and ends the run through the outer catch.
                            jsonObject = jsonParser.parse(rs.body()).getAsJsonObject();
                            listSuccess = true;
                            break;
                        }catch (JsonSyntaxException e){
                            setValue((page+1) +"페이지 - JSON 파싱 실패 (Malformed JSON): " + rs.body(), 0);

                            if (retry == 3) {
                                setValue("3번 재시도 후에도 JSON 파싱 실패 → 다음 페이지로 이동합니다.", 0);
                            } else {
                                Thread.sleep(1000);
                            }
                        }
                    } catch (IOException e) {
                        setValue((page+1) +"페이지 - 타임아웃 또는 I/O 오류 발생 ("+ retry +"회)", 0);
                        if (retry == 3) {
                            setValue("3번 재시도 후에도 타임아웃 또는 I/O 오류 발생하여 다음 페이지로 이동합니다.", 0);
                        } else {
                            Thread.sleep(1000);
                        }
                    }
                }

                // A page that fails all three tries is skipped without reading hasNext. A second
                // failed page in a row ends the run, so a lasting outage cannot loop forever.
                if (!listSuccess) {
                    // Example: page index 3 fails, so failedPages becomes 1 and page becomes 4. If
                    // index 4 also fails, failedPages reaches 2 and the message names page 5. A
                    // success in between resets the count at the line below.
                    if (++failedPages == 2) {
                        throw new Exception(String.format("토스 상품 추가 작업 중, %s페이지 상품 목록을 가져오지 못했습니다.", page+1));
                    }
                    page++;
                    continue;
                }
                failedPages = 0;

                // When hasNext is false only flag is cleared, so this page's items are still
                // parsed and saved before the loop exits.
                JsonObject success = jsonObject.get("success").getAsJsonObject();
                JsonObject paging = success.get("paging").getAsJsonObject();
                if (!paging.get("hasNext").getAsBoolean()) {
                    flag = false;
                }

                // A missing results field yields null and a NullPointerException, which the outer
                // catch turns into -1.
                JsonArray itemsInfo = (JsonArray) success.get("results");
                List<ProductDTO> responseProducts = new ArrayList<>();

                // Logged at progress 100 with the page's raw item count, before any filtering or
                // saving.
                setValue(String.format("%s 총 %s건의 상품 데이터 추가를 완료했습니다.", shopInfoLog ,itemsInfo.size()), 100);
                for (int i = 0; i < itemsInfo.size(); i++) {
                    // On cancel, products already parsed on this page but not yet saved are
                    // dropped, and the counts so far are returned with code 0.
                    if(ProductAddDialog.getIsCanceled()){
                        return new ResultProcessDTO(0, "",infoRet,inRet);
                    }
                    JsonObject productInfo = itemsInfo.get(i).getAsJsonObject();

                    // The first 10 characters of lastReviewRequestTs are compared as strings with
                    // START_DATE and END_DATE, which orders correctly only when both use the same
                    // fixed-width year-month-day layout. A null timestamp or one after END_DATE
                    // skips the product. One before START_DATE ends the item loop and, through
                    // flag, the page loop. Any exception here is swallowed and the product
                    // proceeds as if inside the window.
                    try {
                        if (productInfo.get("lastReviewRequestTs").isJsonNull()) {
                            continue;
                        }
                        String lastReviewRequestTs = productInfo.get("lastReviewRequestTs").getAsString().substring(0, 10);
                        if (dto.getEND_DATE().compareTo(lastReviewRequestTs) < 0) {
                            continue;
                        }
                        if (dto.getSTART_DATE().compareTo(lastReviewRequestTs) > 0) {
                            flag = false;
                            break;
                        }

                    } catch (Exception e) {}

                    String str = productInfo.get("productName").getAsString();
                    setValue(String.format(" %s [%s] 불러오는 중..", shopInfoLog, str), 0);

                    // 여기서 상품정보 Parsing 부분 작성
                    ProductDTO responseProduct = new ProductDTO();
                    // productId becomes the shop product number. It also builds the detail URL and
                    // is the fallback company goods code.
                    responseProduct.setShopprodno(productInfo.get("productId").getAsString());
                    responseProduct.setGoods_nm(productInfo.get("productName").getAsString());
                    // 기본 상품상태 : 일반
                    responseProduct.setStatus("0");
                    // 기본 송신상태 : 신규(판매)
                    responseProduct.setSendstats(String.valueOf(8000));

                    StringBuilder urlEach = new StringBuilder();
                    urlEach.append("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/shopping-internal/merchants/products/");
                    urlEach.append(responseProduct.getShopprodno());

                    boolean detailSuccess = false;
                    // Same three-try pattern as the list call, but ignoreHttpErrors makes error
                    // statuses return a body instead of throwing. Such bodies are then filtered by
                    // resultType below.
                    for (int retry = 1; retry <= 3; retry++) {
                        try {
                            Connection.Response eachProductRs = Jsoup.connect(urlEach.toString())
                                    .cookies(cookies)
                                    .method(Connection.Method.GET)
                                    .timeout(10000)
                                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64)")
                                    .header("x-merchant-id", String.valueOf(merchantID))
                                    .ignoreHttpErrors(true)
                                    .ignoreContentType(true)
                                    .followRedirects(true)
                                    .execute();

                            try {
                                // The cast throws ClassCastException when the body is valid JSON
                                // but not an object, ending the whole run rather than just this
                                // product.
                                jsonObject = (JsonObject) jsonParser.parse(eachProductRs.body());
                                detailSuccess = true;
                                break;
                            }catch(JsonSyntaxException e){
                                setValue("상품 상세 JSON 파싱 실패 (Malformed JSON): " + eachProductRs.body(), 0);
                                if (retry == 3) {
                                    setValue("3회 재시도 결과 상세 JSON 파싱 실패 - 다음 상품으로 이동합니다.", 0);
                                } else {
                                    Thread.sleep(1000);
                                }
                            }
                        } catch (IOException e) {
                            setValue("상품 상세 조회 타임아웃 또는 I/O 오류 발생 ("+ retry +"회) ERROR ["+e+"]", 0);
                            if (retry == 3) {
                                setValue("3회 재시도 결과 상세 타임아웃 또는 I/O 오류 발생 다음 상품으로 이동합니다.", 0);
                            } else {
                                Thread.sleep(1000);
                            }
                        }
                    }
                    // A product whose detail never parsed is skipped entirely and leaves no
                    // database rows.
                    if (!detailSuccess) continue;

                    // Any resultType other than SUCCESS skips the product silently.
                    if(!jsonObject.get("resultType").getAsString().equals("SUCCESS")){
                        continue;
                    }
                    JsonObject eachInfo = (JsonObject) jsonObject.get("success");

                    // Products never sent for inspection are skipped; for the rest, this timestamp
                    // becomes the insert date below.
                    if(eachInfo.get("lastInspectionRequestedAt").isJsonNull()){
                        continue;
                    }

                    // 카테고리
                    CategoryDTO category = CategoryDAO.get().selectShoppingMallCategory(eachInfo.get("categoryId").getAsString(), eachInfo.get("categoryName").getAsString());
                    // Category lookup falls back from id plus name, to id alone, to a fixed
                    // default code. If even the default is absent, category is null and the next
                    // line ends the run with -1.
                    if(category == null){
                        category = CategoryDAO.get().selectShoppingMallCategory(eachInfo.get("categoryId").getAsString());
                        if(category == null){
                            category = CategoryDAO.get().selectCategory("350119000");
                        }
                    }

                    responseProduct.setClass_cd3(category.getCODE());
                    responseProduct.setShop_cid_info(category.getSHOPCATE_JSON());
                    responseProduct.setGmcategnm(category.getFULL_NAME());

                    // 등록일자: 마지막 검수 요청 시각을 사용
                    responseProduct.setInsertdt(eachInfo.get("lastInspectionRequestedAt").getAsString().replace("T", " "));
                    // The insert timestamp string is also stored as the modify id.
                    responseProduct.setModifyid(responseProduct.getInsertdt());

                    // The listing price fills all three price fields. OptionSetting later parses
                    // goods_price as an int to work out each option's extra amount.
                    responseProduct.setMarket_price(productInfo.get("price").getAsString());
                    responseProduct.setGoods_price(productInfo.get("price").getAsString());
                    responseProduct.setGoods_consumer_price(productInfo.get("price").getAsString());

                    // Shop identity is stamped on the product so the DAO can tie the shop-linked
                    // row to this account.
                    responseProduct.setShopcd(shopInfo.getSHOPCD());
                    responseProduct.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
                    responseProduct.setSHOP_USERID(shopInfo.getSHOPPINGID());
                    // 관리코드가 없으면 상세 HTML의 companygoodsCD 값, 그것도 없으면 상품번호를 사용
                    String managementCode = "";
                    // Without managementCode, the first image entry of type DESCRIPTION_HTML
                    // decides the code. The text of its companygoodsCD element is used if present;
                    // otherwise the product number is used with keyword shop0000. Later
                    // DESCRIPTION_HTML entries are not examined because of the break.
                    if(eachInfo == null || !eachInfo.has("managementCode") || eachInfo.get("managementCode").isJsonNull()){
                        JsonArray images = (JsonArray) eachInfo.get("images");
                        for(int xx = 0; xx < images.size(); xx++){
                            JsonObject deprecatedImage = images.get(xx).getAsJsonObject();
                            if(!deprecatedImage.get("type").getAsString().equals("DESCRIPTION_HTML")){
                                continue;
                            }
                            Document doc = Jsoup.parse(deprecatedImage.get("sellerHtml").getAsString());
                            Element element = doc.getElementById("companygoodsCD");
                            if(element != null){
                                responseProduct.setCompayny_goods_cd(element.text());
                                String goodsKeyword = this.codeDivision(responseProduct.getCompayny_goods_cd(), domemallInfos);
                                responseProduct.setGoods_keyword(goodsKeyword);
                            }else{
                                responseProduct.setCompayny_goods_cd(responseProduct.getShopprodno());
                                responseProduct.setGoods_keyword("shop0000");
                            }
                            break;
                        }
                        // Covers products with no DESCRIPTION_HTML entry at all, giving the same
                        // product-number fallback.
                        if(responseProduct.getCompayny_goods_cd() == null){
                            responseProduct.setCompayny_goods_cd(responseProduct.getShopprodno());
                            responseProduct.setGoods_keyword("shop0000");
                        }
                    }else{
                        // A present managementCode is used as the company goods code directly, and
                        // its keyword comes from codeDivision.
                        managementCode = eachInfo.get("managementCode").getAsString();
                        responseProduct.setCompayny_goods_cd(managementCode);
                        String goodsKeyword = this.codeDivision(responseProduct.getCompayny_goods_cd(), domemallInfos);
                        responseProduct.setGoods_keyword(goodsKeyword);
                    }

                    // 옵션
                    JsonArray stocks = (JsonArray) eachInfo.get("stocks");
                    // Must run after the company goods code, price and insert date are set.
                    // OptionSetting reads all three to build option codes, amounts and dates.
                    List<ProductOptionDTO> options = this.OptionSetting(responseProduct, stocks);
                    responseProduct.setOPTIONS(options);

                    responseProducts.add(responseProduct);
                }

                // Saving happens only after the whole page is parsed, so an exception during
                // parsing loses the page's pending products too.
                if (responseProducts.size() > 0) {

                    setValue(String.format(" %s 페이지 %s건을 DB에 저장합니다." ,(page+1), responseProducts.size()), 0);

                    for (ProductDTO product : responseProducts) {
                        if(ProductAddDialog.getIsCanceled()){
                            return new ResultProcessDTO(0, "",infoRet,inRet);
                        }
                        // The master row is keyed by company goods code. A new code is inserted;
                        // an existing row gets only its category fields refreshed.
                        ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());

                        if (copyProduct == null) {
                            int ret = ProductDAO.get().insertProductInfo(product);
                            if(ret == 1){
                                infoRet += ret;
                                String comment = String.format(" [%s] 마스터 상품 저장 완료", product.getCompayny_goods_cd());
                                setValueProd(comment, 50, product, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 추가되었습니다." , false);
                            }

                        } else {
                            copyProduct.setClass_cd3(product.getClass_cd3());
                            copyProduct.setShop_cid_info(product.getShop_cid_info());
                            int ret = ProductDAO.get().updateProductInfo(copyProduct);
                            if(ret == 1){
                                infoRet += ret;
                                String comment = String.format(" [%s] 마스터 상품 수정 완료", product.getCompayny_goods_cd());
                                setValueProd(comment, 50, product, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 이미 존재하여 상태가 수정되었습니다." , false);
                            }
                        }

                        // Re-read to obtain PRODSEQ for a freshly inserted row. If the insert
                        // wrote nothing and no row exists, copyProduct is null here and the run
                        // ends with -1.
                        copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
                        // The shop-linked row is found by shop plus master PRODSEQ, so one master
                        // product can have one row per shop.
                        ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());

                        // 입점몰 상품이 DB에 없는 경우
                        if (copyProductIn == null) {
                            // Links the new shop row to the master row before inserting.
                            product.setPRODSEQ(copyProduct.getPRODSEQ());
                            int ret = ProductDAO.get().insertProductIn(product);
                            if(ret == 1){
                                inRet += ret;
                                String comment = String.format(" %s [%s] 쇼핑몰 상품 저장 완료", shopInfoLog, product.getCompayny_goods_cd());
                                setValueProd(comment, 50, product, shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 엠링크에 추가되었습니다." , true);
                            }

                        } else {

                            // Listing fields are copied from the parsed product. delv_r_cost,
                            // saleenddt, saleStatusCd and stdPrdYn are not set in this method, so
                            // they carry whatever a new ProductDTO holds.
                            copyProductIn.setClass_cd3(product.getClass_cd3());
                            copyProductIn.setShop_cid_info(product.getShop_cid_info());
                            copyProductIn.setGoods_nm(product.getGoods_nm());
                            copyProductIn.setShopprodno(product.getShopprodno());
                            copyProductIn.setDelv_r_cost(product.getDelv_r_cost());
                            copyProductIn.setSaleenddt(product.getSaleenddt());
                            copyProductIn.setMarket_price(product.getMarket_price());
                            copyProductIn.setGoods_price(product.getGoods_price());
                            copyProductIn.setGoods_consumer_price(product.getGoods_consumer_price());
                            copyProductIn.setCompayny_goods_cd(product.getCompayny_goods_cd());
                            copyProductIn.setSaleStatusCd(product.getSaleStatusCd());
                            copyProductIn.setStdPrdYn(product.getStdPrdYn());
                            copyProductIn.setStatus(product.getStatus());
                            copyProductIn.setSendstats(product.getSendstats());
                            // The keyword is recomputed from the code just copied, so a changed
                            // code also refreshes its keyword.
                            String goodsKeyword = this.codeDivision(copyProductIn.getCompayny_goods_cd(), domemallInfos);
                            copyProductIn.setGoods_keyword(goodsKeyword);

                            int ret = ProductDAO.get().updateProductIn(copyProductIn);
                            if(ret == 1){
                                inRet += ret;
                                String comment = String.format(" %s [%s] 쇼핑몰 상품 수정 완료", shopInfoLog, product.getCompayny_goods_cd());
                                setValueProd(comment, 50, product, shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 이미 존재하여 상태가 엠링크에서 수정되었습니다." , true);
                            }
                        }

                        // Re-read so SENDSEQ is available for the shop option rows, including
                        // right after an insert.
                        copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());

                        // Options are matched by SKUSEQ, the one-based index of the stock in the
                        // detail response, under the master PRODSEQ and under the shop SENDSEQ.
                        // Unlike the product rows, option insert and update results are not
                        // counted.
                        if(product.getOPTIONS() != null){
                            for(ProductOptionDTO option : product.getOPTIONS()){

                                // 마스터 상품 옵션정보
                                ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(), option.getSKUSEQ());
                                if(copyOption == null){
                                    // PRODSEQ is held as a string on the product DTO but as an int
                                    // on the option DTO, hence the parse.
                                    option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
                                    option.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
                                    ProductDAO.get().insertOptProductInfo(option);

                                }else{
                                    copyOption.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
                                    copyOption.setOPTPRODCD(option.getOPTPRODCD());
                                    copyOption.setOPTPRODNM(option.getOPTPRODNM());
                                    copyOption.setOPTSPECDES(option.getOPTSPECDES());
                                    copyOption.setOPTEA(option.getOPTEA());
                                    copyOption.setOPTSAFESTOCK(option.getOPTSAFESTOCK());
                                    copyOption.setOPTVERTSTOCK(option.getOPTVERTSTOCK());
                                    copyOption.setOPTADDAMT(option.getOPTADDAMT());
                                    copyOption.setINSERTDT(option.getINSERTDT());
                                    copyOption.setINSERTID(option.getINSERTID());
                                    copyOption.setMODIFYDT(option.getMODIFYDT());
                                    copyOption.setSTATUS(option.getSTATUS());
                                    
                                    ProductDAO.get().updateOptProductInfo(copyOption);
                                }

                                // 입점몰 상품 옵션정보
                                ProductOptionDTO copyOptionIn = ProductDAO.get().selectOptProductIn(copyProductIn.getSENDSEQ(), option.getSKUSEQ());
                                if(copyOptionIn == null){
                                    option.setSENDSEQ(Integer.parseInt(copyProductIn.getSENDSEQ()));
                                    option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
                                    ProductDAO.get().insertOptProductIn(option);

                                }else{
                                    copyOptionIn.setSHOPPRODNO(option.getSHOPPRODNO());
                                    copyOptionIn.setSHOPPRODSKU(option.getSHOPPRODSKU());
                                    copyOptionIn.setSHOPPRODSKU_NM(option.getSHOPPRODSKU_NM());
                                    copyOptionIn.setOPTPRODCD(option.getOPTPRODCD());
                                    copyOptionIn.setOPTPRODNM(option.getOPTPRODNM());
                                    copyOptionIn.setOPTSPECDES(option.getOPTSPECDES());
                                    copyOptionIn.setOPTEA(option.getOPTEA());
                                    copyOptionIn.setOPTSAFESTOCK(option.getOPTSAFESTOCK());
                                    copyOptionIn.setOPTVERTSTOCK(option.getOPTVERTSTOCK());
                                    copyOptionIn.setOPTADDAMT(option.getOPTADDAMT());
                                    copyOptionIn.setINSERTDT(option.getINSERTDT());
                                    copyOptionIn.setINSERTID(option.getINSERTID());
                                    copyOptionIn.setMODIFYDT(option.getMODIFYDT());
                                    copyOptionIn.setSTATUS(option.getSTATUS());
                                    
                                    ProductDAO.get().updateOptProductIn(copyOptionIn);
                                }
                            }
                        }

                    }
                }

                // Advanced only after a successful page is saved; failed pages advance at the skip
                // above.
                page++;
            }

        } catch (Exception e) {
            // Any exception ends the whole run with -1. Rows already written for earlier products
            // stay in the database, and the returned counts reflect them.
            e.printStackTrace();
            String errorMessage = e.getMessage() != null ? e.getMessage() : "알 수 없는 오류 발생";
            setValue(String.format("%s %s %s", date, shopInfoLog , errorMessage),100);
            setValue("--------------------------------------------------------------------------------------", 100);
            return new ResultProcessDTO(-1, "",infoRet,inRet);
        }

        // The completion total reports inRet, the shop-linked rows, not the master rows.
        setValue(String.format("%s %s 총 %s건의 상품 데이터 추가를 완료했습니다.", date, shopInfoLog,inRet), 100);
        setValue("--------------------------------------------------------------------------------------", 100);
        return new ResultProcessDTO(0, "",infoRet,inRet);
    }

    @Override
    public ResultProcessDTO addProcess(ProductAddProcessDTO dto, List<String> specificCodes) throws Exception {
        return null;
    }

    @Override
    public ResultProcessDTO addProcess2(ProductAddProcessDTO proDto, List<String> specificCodes, IProgressMonitor monitor, ShoppingmallDTO dto) throws Exception {
        return null;
    }

    // 상품 코드 구분에 해당하는 도매몰의 쇼핑몰 코드를 반환, 없으면 빈 문자열
    private String codeDivision( String input, List<DomemallDTO> domemallInfos) {
        return domemallInfos.stream()
                .filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(input)))
                .map(p -> p.getSHOPCD())
                .findFirst()
                .orElse("");
    }

    /**
     * Builds one ProductOptionDTO per in-stock stock entry. Group names come only from the first
     * stock, even if it is sold out, because names are gathered before the sold-out check.
     * Example: stocks [color red, size M] and [color blue, size L] give OPTPRODNM color:size and
     * OPTSPECDES red:M then blue:L. A sold-out stock is skipped, but its index still advances, so
     * SKUSEQ and the -N suffix of OPTPRODCD leave a gap.
     */
    private List<ProductOptionDTO> OptionSetting(ProductDTO responseProduct, JsonArray stocks){

        List<ProductOptionDTO> optionList = new ArrayList<>();

        String optProdNM = "";
        String optSpecdes = "";

        for(int i = 0; i < stocks.size(); i++) {
            JsonObject stock = stocks.get(i).getAsJsonObject();
            JsonArray options = stock.get("options").getAsJsonArray();
            for(int j = 0; j < options.size(); j++) {
                JsonObject option = options.get(j).getAsJsonObject();
                if(j==0){
                    if(i==0){
                        optProdNM += option.get("groupName").getAsString();
                    }
                    optSpecdes += option.get("valueName").getAsString();

                }else{
                    if(i==0) {
                        optProdNM += ":" + option.get("groupName").getAsString();
                    }
                    optSpecdes += ":" + option.get("valueName").getAsString();
                }
            }

            // optSpecdes is cleared on both branches so each stock's values start fresh.
            if(stock.get("isSoldOut").getAsBoolean()){
                // 품절
                optSpecdes = "";
                continue;

            }else{
                ProductOptionDTO option = new ProductOptionDTO();
                option.setSHOPPRODNO(responseProduct.getShopprodno());
                option.setSHOPPRODSKU_NM(responseProduct.getGoods_nm());
                option.setPRODCD(responseProduct.getCompayny_goods_cd());
                option.setOPTPRODNM(optProdNM);
                option.setSKUSEQ(i+1);
                option.setOPTSPECDES(optSpecdes);
                option.setSHOPPRODSKU(stock.get("id").getAsString());
                option.setOPTPRODCD(responseProduct.getCompayny_goods_cd().concat("-" + String.valueOf(i+1)));
                // Safe stock and virtual stock both take remainingCount.
                option.setOPTSAFESTOCK(stock.get("remainingCount").getAsInt());
                option.setOPTVERTSTOCK(stock.get("remainingCount").getAsInt());

                // Extra amount is the stock's sale price minus the product price. Example:
                // salePrice 12000 against price 10000 gives 2000. A price string that is not a
                // plain integer throws NumberFormatException and ends the run.
                int optAmt = stock.get("salePrice").getAsInt() - Integer.parseInt(responseProduct.getGoods_price());
                option.setOPTADDAMT(optAmt);

                option.setINSERTDT(responseProduct.getInsertdt());
                option.setINSERTID(YDMASessonUtil.getUserInfo().getUserId());
                // A stock not flagged sold out but with zero remaining still gets status 1.
                option.setSTATUS(stock.get("remainingCount").getAsInt() > 0 ? "0" : "1");

                optionList.add(option);

                optSpecdes = "";
            }
        }

        // An empty optProdNM splits to one empty element, so char_1_nm becomes an empty string.
        // With three or more groups, only the first two are stored.
        String[] charNm = optProdNM.split(":");
        // 옵션명이 1개면 첫 번째만, 2개 이상이면 두 번째까지 입력
        if(charNm.length == 1){
            responseProduct.setChar_1_nm(charNm[0]);
        }else{
            responseProduct.setChar_1_nm(charNm[0]);
            responseProduct.setChar_2_nm(charNm[1]);
        }

        return optionList;
    }

    /**
     * Forwards a log line and progress value to the shared progress dialog.
     */
    private void setValue(String message, int value){
        CommonProgressDialog.get().setValue(message, value);
    }

    /**
     * Forwards a per-product result. Master entries pass a null shopInfo and isProdIn false;
     * shop-linked entries pass the shop and true.
     */
    private void setValueProd(String title, int value, ProductDTO item, ShoppingmallDTO shopInfo, String jobType, String jobResult, String logMsg, boolean isProdIn){
        CommonProgressDialog.get().setValueProd(title, value, item, shopInfo, jobType, jobResult, logMsg, isProdIn);
    }
}
