/*
 * Registers a batch of products on the Toss shopping merchant API, one product at a time, and
 * records progress and results in the work manager tables. excute drives the loop: it checks that
 * the work group is still queued, advances the progress rate and statuses, and screens each
 * product for forbidden keywords and, optionally, for text in its main image. It then transforms
 * and uploads the images, builds the request body through MakeProductJson and posts it with
 * ProductRegSend. MakeProductJson fills one TossProductReg in a fixed order, because later steps
 * read what earlier ones set: BasicInfoSetting fetches the login cookies and stores merchantId and
 * merchantUserId in instance fields, CategorySetting sets the category that OptionSetting needs,
 * and PriceSetting writes the prices the stock builders read back from the product DTO. The two
 * merchant fields hold the values from the latest BasicInfoSetting call, and ImageSetting and
 * ProductRegSend read them.
 */
package com.qualevex.mlink.shop.data.tossShopping;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.ImageUpload.ImageTransformParams;
import com.qualevex.mlink.shop.ImageUpload.UnifiedUploadManager;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.MarketPriceCalc;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShopProductTossShoppingAdditionDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDao;
import com.qualevex.mlink.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDto;
import com.qualevex.mlink.shop.dao.WorkmgrlogDao;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * IProduct implementation for the Toss shop. complate and deleteAfterRegister return null here, so
 * excute is the only entry point that does any work.
 */
public class TossShoppingProductRegService implements IProduct {

    /**
     * Request body for product creation. Jackson serializes it through the shared mapper. With
     * field visibility ANY and getters and setters ignored, each private field is written under
     * its own name, so isTaxFree goes out as "isTaxFree" rather than a getter-derived "taxFree".
     * The nested objects are created eagerly so the setting methods can assign their fields
     * without null checks.
     */
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
            getterVisibility = JsonAutoDetect.Visibility.NONE,
            setterVisibility = JsonAutoDetect.Visibility.NONE)
    private static final class TossProductReg {

        private String name;
        /**
         * Set from the product's company goods code; each stock's own code adds "-" and an index
         * to it.
         */
        private String managementCode;
        /**
         * One entry per purchasable variant, filled by createSingleStock or by one of the
         * multi-level builders.
         */
        private List<Stock> stocks = new ArrayList<>();
        /**
         * Set by CategorySetting. It keeps the int default of 0 when the category search finds no
         * sellable item, because that path returns without throwing.
         */
        private int categoryId;

        /**
         * True unless the product's tax flag is "0" (see BasicInfoSetting); isCultureDeduction is
         * always sent as false.
         */
        private boolean isTaxFree;
        private boolean isCultureDeduction;

        private DeliveryPolicy deliveryPolicy = new DeliveryPolicy();
        private ExchangeReturnPolicy exchangeReturnPolicy = new ExchangeReturnPolicy();
        private Exposure exposure = new Exposure();
        private Notice notice = new Notice();
        /**
         * Receives THUMBNAIL and, optionally, AD entries from ImageSetting, then one
         * DESCRIPTION_HTML entry from GoodsRemarkSetting, in that order.
         */
        private List<Image> images = new ArrayList<>();
    }

    /**
     * One sellable variant. options pairs each category sales option group with the value chosen
     * for this variant, in the order the category returns its groups.
     */
    private static class Stock {

        private List<Option> options = new ArrayList<>();
        /**
         * originPrice is the list price and salePrice the price charged; with the user sale
         * setting on, originPrice is inflated so the listing shows a discount down to salePrice.
         */
        private int originPrice;
        private int salePrice;
        /**
         * Every shown builder sets 999 here, so stock counts are not taken from the source
         * product.
         */
        private int remainingCount;
        /**
         * Only the first stock (index 0) is marked as main price by the builders.
         */
        private boolean isMainPrice;
        private int order;
        private boolean isHide;
        private boolean isSoldOut;
        /**
         * Product code plus "-" plus the stock index, e.g. "A100-0", "A100-1".
         */
        private String managementCode;
    }

    /**
     * A single group/value pair; groupName is a category sales option key, with any ",unit" suffix
     * already removed except in createSingleStock.
     */
    private static class Option {

        private String groupName;
        private String valueName;
    }

    /**
     * Delivery section; DeiliverySetting fills every field.
     */
    private static class DeliveryPolicy {

        private String deliveryDeadline;
        private String deliveryMethod;
        /**
         * NON_EMPTY drops this key from the JSON when it is null or "", so a non-group delivery
         * sends no location at all.
         */
        @JsonInclude(JsonInclude.Include.NON_EMPTY) private String deliveryLocationId;
        private String deliveryFeeType;
        private int deliveryFee;
        private int minimumPurchasePrice;

        /**
         * The two remote-area fees and the flag that enables them come straight from the addition
         * settings.
         */
        private int jejuDeliveryFee;
        private int islandsMountainsDeliveryFee;
        private boolean isJejuAndIslandsMountainsDelivery;
    }

    /**
     * Return and exchange section; every value comes from the addition settings in
     * ExchangeReturnSetting.
     */
    private static class ExchangeReturnPolicy {

        private int exchangeRefundLocationId;
        private int refundOneWayDeliveryFee;
        private int exchangeRoundTripDeliveryFee;
        private String applicationTermDescription;
        private String applicationMethodDescription;
    }

    /**
     * searchKeywords holds at most 10 entries (see ExposureSetting); description is sent as an
     * empty string.
     */
    private static class Exposure {

        private List<String> searchKeywords = new ArrayList<>();
        private String description;
    }

    /**
     * Product information notice. GosiSetting fills it with a fixed category code and five fixed
     * items.
     */
    private static class Notice {

        private String categoryCode;
        private List<NoticeItem> items = new ArrayList<>();
        private boolean isTemplateSaved;
    }

    /**
     * One notice field identified by its numeric id, with the text shown for it.
     */
    private static class NoticeItem {

        private int id;
        private String content;
    }

    /**
     * Entry in the images list. THUMBNAIL and AD entries carry url; DESCRIPTION_HTML carries html.
     * NON_EMPTY omits whichever of the two is unset.
     */
    private static class Image {

        private String type;
        @JsonInclude(JsonInclude.Include.NON_EMPTY) private String url;
        @JsonInclude(JsonInclude.Include.NON_EMPTY) private String html;
        /**
         * Each entry added in this class uses order 0; entries are told apart by type.
         */
        private int order;
    }
    /**
     * Stays 0 until BasicInfoSetting reads the merchant mapping; ImageSetting puts it into the
     * upload-url request and ProductRegSend sends it as the X-Merchant-Id header, so both must run
     * after BasicInfoSetting for the same product.
     */
    private int merchantId = 0;
    /**
     * Set from merchantUser.id in BasicInfoSetting and sent as the X-Merchant-User-Id header.
     */
    private int merchantUserId = 0;
    /**
     * Gson parser shared by every response-handling method; each response body is cast to
     * JsonObject, so a non-object body throws ClassCastException.
     */
    JsonParser jsonParser = new JsonParser();
    /**
     * Anonymous class with an empty body, so getTossCookies and any other calls on it use the
     * interface's default methods.
     */
    IShopCommonLogin is = new IShopCommonLogin() {
    };
    /**
     * Configured at the start of each excute call (fields visible, empty beans allowed) before
     * MakeProductJson serializes with it.
     */
    ObjectMapper mapper = new ObjectMapper();


    /**
     * Processes every product in the send DTO and returns the same DTO with per-product result
     * codes and texts filled in. The master work record is saved in finally on every exit path,
     * including the early returns inside the try.
     */
    @Override
    public ShopProductSendDto excute(ShopProductSendDto sendProdList) throws Exception {

        ShopProductTossShoppingAdditionDto dtllist = null;
        ShoppingMallDetailDto shoppingMallDetailDto = sendProdList.getShoppingMallDetailDto();
        List<ShopProductDto> prodList = sendProdList.getShopProductDto();
        WorkMngDto workMngDto = sendProdList.getWorkMngDto();


        // Stamped before the queue check, so even a run cancelled before it starts records a start
        // time.
        workMngDto.setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());

        String uuid = sendProdList.getWorkgrp();
        // A group no longer in the work queue is treated as cancelled: the master gets W02, the
        // same status used below with the cancellation message, and no product is touched.
        if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
            workMngDto.setWork_status("W02");
            WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
            return sendProdList;
        }

        // The cast sits outside the try, so a non-Toss addition DTO throws ClassCastException
        // straight to the caller, before the finally block is in place.
        dtllist = (ShopProductTossShoppingAdditionDto) sendProdList.getProductAdditionDto();
        // Progress resumes from the rate already stored on the work record rather than from 0.
        int progress = workMngDto.getProgress_rate();
        List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();

        String loginID = shoppingMallDetailDto.getShoppingid();
        String password = shoppingMallDetailDto.getPassword();

        // Position of the merchant in the account's merchant list, read by BasicInfoSetting as a
        // number.
        String authkey1 = shoppingMallDetailDto.getAuthkey1();

        // mod is the progress share of one product; rate accumulates shares until at least one
        // whole point can be added.
        double mod = 0;
        double rate = 0;
        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        mapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
        try {
            ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();

            // A manual run spreads conf.getProccnt() points over the products and an automatic run
            // spreads 100. An empty list gives an infinite mod, but the loop body then never runs.
            if(sendProdList.isManual()) {
                mod = (double) conf.getProccnt() / prodList.size();
            }
            else {
                mod = (double) 100 / prodList.size();
            }

            // The master is saved as W06 before the loop; it becomes W08 on the first product and
            // returns to W06 at the end only if no product failed.
            workMngDto.setWork_status("W06");
            WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());

            for (ShopProductDto dto : prodList) {
                // Example with 100 points and 3 products: mod is 33.33, each pass adds 33 and
                // resets rate, so progress ends at 99. With 200 products mod is 0.5, so one point
                // is added every second product. The fraction dropped at each reset is not carried
                // over.
                rate += mod;
                if ((int) rate > 0) {
                    progress += (int) rate;
                    rate = 0;
                }

                workMngDto.setProgress_rate(progress);
                // Once any product has set the master to -1 it stays -1, so the final W08-to-W06
                // switch never applies.
                if (!"-1".equals(workMngDto.getWork_status())) {
                    workMngDto.setWork_status("W08");
                }
                // Pushes the updated progress and status to the queue's observers before each
                // product is handled.
                ShopWorkDataQueue.get().notifyObservers();
                WorkMngDetailDto workMngDetailDto = workMngDetailDtos.stream()
                        .filter(p -> p.getProdseq().equals(dto.getCompayny_goods_cd())).findAny().orElse(null);
                // Cancellation during the run: each remaining product's detail is marked W02 with
                // the cancellation message and saved, and the loop goes on so every remaining row
                // gets that mark.
                if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
                    workMngDetailDto.setStatus("W02");
                    workMngDetailDto.setMessage("취소 처리 되었습니다.");
                    WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
                    continue;
                } else {
                    // A detail already at W06 was registered on an earlier run and is skipped, so
                    // re-running a group retries only the products not yet registered.
                    if (workMngDetailDto.getStatus().equals("W06")) {
                        continue;
                    } else {
                        // A master set to W02 elsewhere stops the run at once; the return still
                        // passes through finally, which stamps the end date and saves the master.
                        if (workMngDto.getWork_status().equals("W02")) {
                            return sendProdList;
                        }
                    }
                }
                try {
                    // A forbidden keyword throws IllegalArgumentException, which the catch below
                    // turns into a -1 result for this product only; the loop then moves on.
                    String matched = IProduct.findFirstForbiddenKeyword(dto, shoppingMallDetailDto.getForbiddenKeywords());
                    if (matched != null) {
                        throw new IllegalArgumentException(String.format("금지 키워드 '%s'가 감지되었습니다. 상품명=\"%s\", 검색 키워드=\"%s\"",
                                matched, dto.getGoods_nm(), dto.getGoods_search()));
                    }

                    // Text detection runs only with the exclusion flag "Y". An image with detected
                    // text fails the product the same way a forbidden keyword does.
                    if (dtllist.getImgTextExcludeYN().equals("Y")) {
                        boolean hasText = false;
                        hasText = imageTextSearch(dto);
                        if (hasText) {
                            throw new IllegalArgumentException("이미지에 텍스트가 감지되었습니다.");

                        }
                    }

                    List<String> strImages = new ArrayList<>();
                    // Copies the crop, rotate, scale, aspect, text-removal and mirror settings
                    // from the addition DTO into the transform request for this product's images.
                    ImageTransformParams params = new ImageTransformParams();
                    params.setShopProductDto(dto);
                    params.setChangesize(dtllist.getChangesize());
                    params.setChangeSizeX(dtllist.getChangeSizeX());
                    params.setChangeSizeY(dtllist.getChangeSizeY());
                    params.setChangeSizeW(dtllist.getChangeSizeW());
                    params.setChangeSizeH(dtllist.getChangeSizeH());
                    params.setAngle(dtllist.getAngle());
                    params.setScalePercent(dtllist.getScalePercent());
                    params.setImgThreeOnFour(dtllist.getImgThreeOnFour());
                    params.setRemoveImgTextYN(dtllist.getRemoveImgTextYN());
                    params.setMirrorImgYN(dtllist.getMirrorImgYN());

                    // Both resize values are cleared, so resizing comes only from the change-size
                    // settings above.
                    params.setImageresize("");
                    params.setImageresize1("");

                    UnifiedUploadManager manager = new UnifiedUploadManager();

                    // Returns the uploaded image paths; ImageSetting uses only the first one, as
                    // the thumbnail source.
                    strImages = manager.processAndUploadImages(params);

                    String json = MakeProductJson(dto, dtllist, loginID, password, strImages, authkey1, shoppingMallDetailDto);


                    // ProductRegSend does not throw on an API-level failure. It leaves the shop
                    // product number unset and writes the reason into result_text, which the
                    // branch below reads.
                    ProductRegSend(dto, json, loginID, password);
                    // A non-empty shop product number is the only success test; ProductRegSend
                    // sets it only when the API answers SUCCESS.
                    if (!dto.getShopprodno().equals("")) {
                        dto.setResult_code("1");
                        workMngDetailDto.setStatus("W06");
                        String message = shoppingMallDetailDto.getShopnm() + "에 상품이 등록되었습니다. [" + dto.getShopprodno() + "]";
                        workMngDetailDto.setMessage(message);
                        dto.setShopprodno(dto.getShopprodno());
                        dto.setResult_text(message);
                        // The send DTO's product list is replaced by a one-element list so
                        // saveProductIn stores only this product. The for-each keeps iterating the
                        // original list held in prodList, so the loop is unaffected, but the
                        // caller gets back a DTO listing only the last registered product.
                        sendProdList.setShopProductDto(Arrays.asList(dto));
                        WorkMngDao.get().saveProductIn(sendProdList);
                    } else {
                        // A failed registration marks both the product and the whole master as -1,
                        // and the message comes from the API reason text.
                        workMngDto.setWork_status("-1");
                        workMngDetailDto.setStatus("-1");
                        workMngDetailDto.setMessage(dto.getResult_text());

                        dto.setResult_code("-1");
                        dto.setResult_text(dto.getResult_text());
                    }
                    // The detail row is saved for both success and API failure; exceptions take
                    // the catch path, which saves it separately.
                    WorkMngDao.get().saveDtl(uuid, workMngDetailDto);

                } catch (Exception e) {

                    // Any exception from the steps above, including image and price errors, fails
                    // only this product. continue skips both the pause and the log write for it.
                    workMngDto.setWork_status("-1");
                    workMngDetailDto.setStatus("-1");
                    workMngDetailDto.setMessage(e.getMessage());
                    dto.setResult_code("-1");
                    dto.setResult_text(e.getMessage());
                    WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
                    continue;
                }
                // Waits 3 seconds after each product that got a response, success or API failure,
                // before moving to the next.
                Thread.sleep(3000);
                // With product logging on, one positional row is written per product;
                // insertWorkLog reads the values by order, so entries must not be added, removed
                // or reordered without changing it too.
                if (conf.getSaveproductlogyn().equals("Y")) {
                    List<String> sendList = new ArrayList<String>();
                    sendList.add(uuid);
                    sendList.add(dto.getShopcd());
                    sendList.add(shoppingMallDetailDto.getShopnm());
                    sendList.add(dto.getShopseq());
                    sendList.add(loginID);
                    sendList.add(shoppingMallDetailDto.getNicknm1());
                    sendList.add(workMngDetailDto.getSeq());
                    sendList.add(dto.getCompayny_goods_cd());
                    sendList.add(workMngDetailDto.getStatus());
                    sendList.add(workMngDetailDto.getMessage());
                    sendList.add(dtllist.getSeq());
                    sendList.add(dtllist.getTitle());
                    sendList.add(dtllist.getImgOneOnOne());
                    sendList.add(String.valueOf(dtllist.getSellerDc()));
                    sendList.add(String.valueOf(dtllist.getMargin()));
                    sendList.add(String.valueOf(dtllist.getCommdc()));
                    sendList.add(dtllist.getChangeSizeX());
                    sendList.add(dtllist.getChangeSizeY());
                    sendList.add(dtllist.getChangeSizeW());
                    sendList.add(dtllist.getChangeSizeH());
                    sendList.add(String.valueOf(dtllist.getAngle()));
                    sendList.add(String.valueOf(dtllist.getScalePercent()));
                    sendList.add(dtllist.getMirrorImgYN());
                    sendList.add(dto.getGoods_keyword());
                    sendList.add(dto.getClass_cd3());
                    sendList.add(dto.getClass_nm1());
                    sendList.add(YDMATimeUtil.getCurrentTimeByYDFormat());
                    sendList.add(dto.getGoods_cost());
                    sendList.add(dto.getDelv_cost());
                    sendList.add(dto.getGoods_search());
                    sendList.add("0");
                    WorkmgrlogDao.get().insertWorkLog(sendList);
                }
            }
            // W08 survives to here only when no product set -1 and the run was not cancelled, and
            // it is then reported as W06.
            if (workMngDto.getWork_status().equals("W08")) {
                workMngDto.setWork_status("W06");
            }

            return sendProdList;
        } catch (Exception e) {
            // A failure outside the per-product try, such as reading the system configuration,
            // marks the whole run -1 and returns the DTO as it stands.
            workMngDto.setWork_status("-1");
            return sendProdList;
        } finally {
            // Runs on every exit from the try, so the end date and the final master status are
            // always saved.
            workMngDto.setWork_enddate(YDMATimeUtil.getCurrentTimeByYDFormat());
            WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
        }

    }


    /**
     * Returns true when the detector reports text in the product's main image. Any exception
     * becomes a RuntimeException, which excute's per-product catch turns into a failed product.
     */
    protected boolean imageTextSearch(ShopProductDto dto) {
        try {
            List<ShopProductDto> filteredList = detectTextInImage(dto);
            return !filteredList.isEmpty();
        } catch (Exception e) {
            throw new RuntimeException("이미지 텍스트 감지 중 오류 발생", e);
        }
    }

    /**
     * Saves the main image into the detector's directory, runs the detector on it and returns a
     * one-element list holding the product when text was found. Exceptions other than the early
     * return are swallowed here, so a detector failure reads as "no text".
     */
    private List<ShopProductDto> detectTextInImage(ShopProductDto dto) {
        List<ShopProductDto> filteredList = new ArrayList<>();

        try {
            String basePath = YDMASessonUtil.getAppPath("");  // 웹 애플리케이션의 루트 경로
            // The detector directory is the application root plus a configured relative path, with
            // "/" turned into the platform separator.
            String exePath = basePath + YDMAProperties.getInstance().getAppProperty("Product.imageChangePath").replace("/", File.separator);
            String exeDirectory = exePath;  // exe 파일이 위치한 디렉터리

            String imagePath = "";
            String imageUrls = dto.getImg_path();
            // A product without an image path is never checked and counts as having no text.
            if (imageUrls != null && !imageUrls.equals("")) {
                imagePath = writeImageLocalFolder(dto, imageUrls, exeDirectory);
                // writeImageLocalFolder returns an empty name when the image could not be decoded.
                if (imagePath.equals("")) {
                    return null;
                }
            }

            if (!imagePath.isEmpty()) {
                filteredList = execTextDetection(imagePath, exeDirectory, dto);
            }
        }
        catch (InterruptedException e) {
            YDMAStringUtil.Print("작업이 사용자에 의해 취소되었습니다.");
        } catch (Exception e) {
            // 기타 예외는 무시
        }
        if (filteredList.size() > 0) {
            YDMAStringUtil.Print("텍스트가 있는 이미지입니다.");
        }
        else {
            YDMAStringUtil.Print("텍스트가 없는 이미지입니다.");
        }
        return filteredList;
    }

    /**
     * Runs the configured detector executable on one local image with mode "0". It waits for
     * completion and returns the product in a list when an output file appears. A nonzero exit
     * code is raised as an error, and the finally block kills the process if it is still running.
     */
    private List<ShopProductDto> execTextDetection(String imagePath, String exeDirectory, ShopProductDto dto) throws Exception {
        List<ShopProductDto> resultList = new ArrayList<>();
        Process process = null;
        try {
            String exeFile = exeDirectory + File.separator + YDMAProperties.getInstance().getAppProperty("Product.imageChangeFile");
            process = imgexec(imagePath, exeFile, exeDirectory, "0");

            // Draining the merged output before waitFor keeps the child from blocking on a full
            // output pipe.
            waitResult(process);

            int exitCode = process.waitFor();
            if (exitCode != 0) {
                throw new RuntimeException("프로세스가 비정상 종료되었습니다. 종료 코드: " + exitCode);
            }

            // 이미지 처리 후 결과 수집
            resultList = getFilteredResults(imagePath, dto, exeDirectory, process);
        } catch (Exception ex) {
            throw new RuntimeException("텍스트 감지 처리 중 예기치 못한 오류 발생", ex);
        } finally {
            if (process != null && process.isAlive()) {
                process.destroy();
            }
        }
        return resultList;
    }

    /**
     * Reads the process output line by line until the stream ends, which happens once the child
     * closes its output, normally at exit. The reader closes the stream when done.
     */
    @Override
    public void waitResult(Process activeProcess) throws Exception {
        // 프로세스 출력을 끝까지 읽어 종료를 기다린다
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(activeProcess.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("ETA: 0s")) {
                }
            }
        }
    }


    /**
     * Decides "text present" by whether the detector wrote "out_" plus the image name in its
     * directory, e.g. "out_A100.jpg" for "A100.jpg". The input image is deleted afterwards; the
     * output file is left in place. waitFor returns at once here, because execTextDetection has
     * already waited.
     */
    private List<ShopProductDto> getFilteredResults(String imagePath, ShopProductDto dto, String exeDirectory, Process activeProcess) throws Exception {
        List<ShopProductDto> filteredList = new ArrayList<>();
        int exitCode = activeProcess.waitFor();

        boolean hasText = false;

        if (exitCode == 0) {
            if (!imagePath.equals("empty_placeholder.jpg")) {
                // imagePath is the bare file name written by writeImageLocalFolder, so it resolves
                // against the detector directory.
                File outputFile = new File(exeDirectory, "out_" + imagePath);
                if (outputFile.exists()) {
                    hasText = true;
                }
                new File(exeDirectory, imagePath).delete();
            }
            if (hasText) {
                filteredList.add(dto);
            }
        }
        return filteredList;
    }

    /**
     * Starts the detector in its own directory with stderr merged into stdout. String.join over a
     * single name returns that name unchanged. For type "0" and "A100.jpg" the arguments are the
     * exe path, "-l" and "\"0,A100.jpg\"", where the double quotes are part of the argument text.
     */
    private Process imgexec(String imagePath, String exeFile, String exeDirectory, String type) throws IOException {
        String imagesToProcess = String.join(",", imagePath);
        String commandImagesArg = String.format("\"%s,%s\"", type, imagesToProcess);
        ProcessBuilder builder = new ProcessBuilder(exeFile, "-l", commandImagesArg);
        builder.directory(new File(exeDirectory));
        builder.redirectErrorStream(true);
        return builder.start();
    }

    /**
     * Loads the product's main image from a local path or a URL, converts it to RGB when needed
     * and writes it as "<company goods code>.jpg" in the detector directory. It returns that bare
     * file name, or "" when ImageIO could not decode the image.
     */
    private String writeImageLocalFolder(ShopProductDto dto, String imageUrl, String exeDirectory) throws Exception {
        String imagePath = "";

        // The goods keyword serves as a supplier code; one code gets its own download branch
        // below.
        String domeCode = dto.getGoods_keyword();
        try {

            BufferedImage bufferedImage = null;
            // url stays null for local paths and is used only in the two remote branches.
            URL url = imageUrl.startsWith("http") ? new URL(imageUrl) : null;

            if (!imageUrl.startsWith("http") && !imageUrl.startsWith("https")) {  // Check if the URL is local
                File file = new File(imageUrl);
                bufferedImage = ImageIO.read(file);
            } else if(domeCode.equals("shop0120")) {
                URLConnection connection = url.openConnection();
                connection.setRequestProperty("User-Agent", "Mozilla/5.0");
                connection.connect();

                try (InputStream stream = connection.getInputStream()) {
                    bufferedImage = ImageIO.read(stream);
                }
                catch (Exception e) {
                    throw e;
                }
            } else { // Remote URL
                bufferedImage = ImageIO.read(url);
                // ImageIO.read returns null when it cannot decode the data, so the remote read is
                // tried once more before giving up.
                if (bufferedImage == null) {
                    bufferedImage = ImageIO.read(url);
                }
            }

            if (bufferedImage != null) {
                // Images of any other type, such as ones with alpha, are redrawn onto a
                // TYPE_INT_RGB canvas so the standard JPEG writer can store them.
                if (bufferedImage.getType() != BufferedImage.TYPE_INT_RGB) {
                    BufferedImage rgbImage = new BufferedImage(bufferedImage.getWidth(), bufferedImage.getHeight(), BufferedImage.TYPE_INT_RGB);
                    Graphics2D g = rgbImage.createGraphics();
                    g.drawImage(bufferedImage, 0, 0, null);
                    g.dispose();
                    bufferedImage = rgbImage;
                }

                String fileName = dto.getCompayny_goods_cd() + ".jpg";
                File outputfile = new File(exeDirectory + File.separator + fileName);
                ImageIO.write(bufferedImage, "jpg", outputfile);

                imagePath = fileName;
            }
        } catch (IOException e) {
            throw e;

        }

        return imagePath;
    }

    /**
     * Builds the registration JSON for one product by running the setting steps in a dependency
     * order and serializing the result. Any exception is rethrown as a plain Exception with only
     * the original message, which excute stores as the product's result text.
     */
    private String MakeProductJson(ShopProductDto dto, ShopProductTossShoppingAdditionDto dtllist, String loginID, String password, List<String> strImages, String authkey1, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
        String json = "";
        try {
            ResultMarketPrice resultMarketPrice = new ResultMarketPrice();
            TossProductReg tosReg = new TossProductReg();
            tosReg.managementCode = dto.getCompayny_goods_cd();

            // Must run first: it returns the login cookies used by the later calls and sets
            // merchantId and merchantUserId, which ImageSetting and ProductRegSend read.
            Map<String, String> cookies = BasicInfoSetting(tosReg, dtllist, dto, loginID, password, authkey1);
            // The category comes before OptionSetting, which loads the allowed option groups for
            // tosReg.categoryId.
            CategorySetting(tosReg, dtllist, dto, cookies);
            ProductNameSetting(tosReg, dtllist, dto);
            // PriceSetting writes goods_price and market_price into the product DTO; the stock
            // builders called from OptionSetting read them back.
            resultMarketPrice = PriceSetting(dto, dtllist, resultMarketPrice);
            OptionSetting(tosReg, dtllist, dto, resultMarketPrice, cookies);
            // ImageSetting runs before GoodsRemarkSetting, so thumbnail and AD entries come before
            // the description HTML in the images list.
            ImageSetting(tosReg, dtllist, dto, strImages, cookies, loginID, password);
            DeiliverySetting(tosReg, dtllist, dto);
            ExchangeReturnSetting(tosReg, dtllist, dto);
            ExposureSetting(tosReg, dtllist, dto, shoppingMallDetailDto);
            GosiSetting(tosReg, dtllist, dto);
            GoodsRemarkSetting(tosReg, dtllist, dto);

            json = mapper.writeValueAsString(tosReg);
            YDMAStringUtil.Print(json);
            return json;
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Posts the JSON to the product endpoint with the merchant headers set by BasicInfoSetting and
     * freshly requested cookies. SUCCESS stores the returned id as the shop product number. Any
     * other result writes "상품 등록 실패 : " plus the mapped reason into result_text and returns
     * normally.
     */
    private void ProductRegSend(ShopProductDto dto, String json, String loginID, String password) throws Exception {
        try {
            Connection.Response rs = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/shopping-internal/merchants/products")
                    .header("Content-Type", "application/json")
                    .header("X-Merchant-Id", String.valueOf(merchantId))
                    .header("X-Merchant-User-Id", String.valueOf(merchantUserId))
                    .header("Content-Type", "application/json")
                    .cookies(is.getTossCookies(loginID, password))
                    .timeout(15000)
                    .requestBody(json)
                    .method(Connection.Method.POST)
                    .ignoreHttpErrors(true).ignoreContentType(true)
                    .followRedirects(true)
                    .execute();

            JsonObject jsonObject = (JsonObject) jsonParser.parse(rs.body());
            String resultType = jsonObject.get("resultType").getAsString();

            if (resultType.equals("SUCCESS")) {
                JsonObject success = (JsonObject) jsonObject.get("success");
                dto.setShopprodno(success.get("id").getAsString());
            } else {
                JsonObject error = (JsonObject) jsonObject.get("error");
                dto.setResult_text("상품 등록 실패 : " + getErrorMessage(error.get("reason").getAsString()));
            }
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * Gets the login cookies and the account info, picks the merchant selected by authkey1 and
     * stores its merchantId together with the user's id. It also sets the tax flag on the request.
     * It returns the cookies for the later steps, and any failure is rethrown with the original as
     * cause.
     */
    private Map<String, String> BasicInfoSetting(TossProductReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto, String loginID, String password, String authkey1) throws Exception {
        Map<String, String> cookies = new HashMap<>();
        try {
            cookies = is.getTossCookies(loginID, password);
            Connection.Response rs = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/my-info")
                    .cookies(cookies)
                    .method(Connection.Method.GET)
                    .timeout(15000)
                    .ignoreHttpErrors(true).ignoreContentType(true)
                    .followRedirects(true)
                    .execute();
            JsonObject jsonObject = (JsonObject) jsonParser.parse(rs.body());
            String resultType = jsonObject.get("resultType").getAsString();

            // A non-SUCCESS account lookup stops the product with the mapped reason, e.g. an
            // expired login shows the re-login message from getErrorMessage.
            if (!resultType.equals("SUCCESS")) {
                JsonObject error = (JsonObject) jsonObject.get("error");
                throw new Exception("상품등록 중 유저 정보를 못 가져오는 에러 발생 [" + getErrorMessage(error.get("reason").getAsString()) + "]");
            } else {
                JsonObject success = (JsonObject) jsonObject.get("success");
                JsonArray merchantMappingArray = (JsonArray) success.get("merchantMappingInfo");
                JsonObject merchantMappingInfo;
                // authkey1 picks the merchant: "0" and "1" both select index 0, "2" selects index
                // 1, and "n" selects index n-1. An empty value throws, and a non-numeric value
                // throws NumberFormatException, which the catch rewraps.
                if (authkey1.equals("")) {
                    throw new Exception("상품등록 중 유저 정보를 못 가져오는 에러 발생 :사업자 로그인 순서 값이 비어있습니다.");
                } else {
                    if (Integer.parseInt(authkey1) == 0) {
                        merchantMappingInfo = merchantMappingArray.get(0).getAsJsonObject();
                    } else {
                        merchantMappingInfo = merchantMappingArray.get(Integer.parseInt(authkey1) - 1).getAsJsonObject();
                    }
                }
                JsonObject merchantUser = (JsonObject) success.get("merchantUser");

                // Only the exact tax flag "0" marks the product as taxable; any other value,
                // including "", sends it as tax-free.
                tosReg.isTaxFree = !dto.getTax_yn().equals("0");
                tosReg.isCultureDeduction = false;
                this.merchantId = merchantMappingInfo.get("merchantId").getAsInt();
                this.merchantUserId = merchantUser.get("id").getAsInt();
            }
        } catch (Exception e) {
            throw new Exception(e.getMessage(), e);
        }

        return cookies;

    }


    /**
     * Picks the category id in priority order: the addition setting's category number, then the
     * product's shop category id, then a search by name. Either of the first two must parse as an
     * int. The search step leaves the category at 0 without error when nothing sellable is found.
     */
    private void CategorySetting(TossProductReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto, Map<String, String> cookies) throws Exception {
        try {
            if (MLinkCommon.get().isNotNullEmpty(dtllist.getShopcatno())) {
                tosReg.categoryId = Integer.parseInt(dtllist.getShopcatno());
                return;
            }
            if (MLinkCommon.get().isNotNullEmpty(dto.getShopCid())) {
                tosReg.categoryId = Integer.parseInt(dto.getShopCid());
                return;
            }
            // The category path is split on ">" and each segment is searched in turn, e.g.
            // "Fashion>Women>Dress" searches "Fashion" first. The first sellable item in the first
            // segment with results wins. split returns an empty array only for a name made solely
            // of ">" characters; an empty name yields one empty segment, which is still searched.
            String[] parts = dto.getGmcategnm().split(">");
            if (parts.length == 0) {
                throw new Exception("카테고리 수집 중 에러 발생 [카테고리명 없음]");
            } else {
                for (String p : parts) {
                    // Each search asks for page 0 with 30 results, so only the first 30 matches
                    // for a segment are checked for isSellable.
                    Connection.Response rs = Jsoup.connect("https://api-public.toss.im/api-public/v2/shopping-internal/products/categories?name=" + URLEncoder.encode(p, "UTF-8") + "&page=0&pageSize=30&versionFilter=V2")
                            .cookies(cookies)
                            .header("Connection", "keep-alive")
                            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36")
                            .timeout(15000)
                            .method(Connection.Method.GET)
                            .ignoreHttpErrors(true).ignoreContentType(true)
                            .followRedirects(true)
                            .execute();

                    JsonObject jsonObject = (JsonObject) jsonParser.parse(rs.body());
                    String resultType = jsonObject.get("resultType").getAsString();

                    if (resultType.equals("SUCCESS")) {
                        JsonArray jsonArray = jsonObject.getAsJsonObject("success").getAsJsonArray("items");
                        // A segment with no result list or an empty one moves on to the next
                        // segment instead of failing.
                        if (jsonArray == null) continue;
                        if (jsonArray.size() == 0) continue;
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JsonObject data = (JsonObject) jsonArray.get(i);
                            if (data.get("isSellable").getAsBoolean()) {
                                tosReg.categoryId = data.get("id").getAsInt();
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Uploads the first processed image as the thumbnail. It is checked by the text-logo endpoint,
     * then PUT to an upload URL issued for merchantId, and its file URL is added as a THUMBNAIL
     * entry. With the AD setting on, a 600x240 copy goes through the same steps as an AD entry. AD
     * failures at the check or upload-url step return quietly, leaving only the thumbnail.
     */
    private void ImageSetting(TossProductReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto, List<String> strImages, Map<String, String> cookies, String loginID, String password) throws Exception {
        try {
            Connection.Response rs;
            JsonObject jsonObject;
            String resultType;
            // 이미지 웹 리소스 경로를 로컬 경로로 변환
            String imgpath = ShopCommon.getImgLocalPath(strImages.get(0));

            File jpgFile = new File(imgpath);
            try {
                try (FileInputStream jpgFs = new FileInputStream(jpgFile)) {
                    rs = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/ml/text-logo")
                            .cookies(cookies)
                            .method(Connection.Method.POST)
                            .data("file", jpgFile.getName(), jpgFs)
                            .timeout(30000)
                            .ignoreContentType(true)
                            .execute();
                }
                jsonObject = jsonParser.parse(rs.body()).getAsJsonObject();
                resultType = jsonObject.get("resultType").getAsString();

                // The thumbnail must pass the text-logo check; a non-SUCCESS result fails the
                // whole product with the mapped reason.
                if (!resultType.equals("SUCCESS")) {
                    JsonObject error = (JsonObject) jsonObject.get("error");
                    throw new Exception("[text-logo] 이미지 업로드 중 에러 발생 [" + getErrorMessage(error.get("reason").getAsString()) + "]");
                }

                // Requests a one-off upload URL for merchantId; the same response carries the
                // fileUrl that the request body later references.
                rs = Jsoup.connect("https://api-public.toss.im/api-public/v2/shopping-internal/products/files/upload-url")
                        .header("Content-Type", "application/json")
                        .cookies(cookies)
                        .requestBody("{\"merchantId\":" + merchantId + ",\"fileExtension\":\"jpeg\"}")
                        .method(Connection.Method.POST)
                        .timeout(30000)
                        .ignoreContentType(true)
                        .execute();

                jsonObject = jsonParser.parse(rs.body()).getAsJsonObject();
                resultType = jsonObject.get("resultType").getAsString();

                if (!resultType.equals("SUCCESS")) {
                    JsonObject error = (JsonObject) jsonObject.get("error");
                    throw new Exception("[upload-url] 이미지 가져오는 중 에러 발생 [" + getErrorMessage(error.get("reason").getAsString()) + "]");
                }

                JsonObject success = (JsonObject) jsonObject.get("success");
                File jpegFile;
                // The upload sends a ".jpeg" copy redrawn as RGB, e.g. "C:\img\A100.jpg" becomes
                // "C:\img\A100.jpeg". replace acts on every ".jpg" in the path.
                String changedImgPath = imgpath.replace(".jpg", ".jpeg");
                convertJpgToJpeg(imgpath, changedImgPath);
                String fileUploadUrl = success.get("fileUploadUrl").getAsString();
                URL url = new URL(fileUploadUrl);

                jpegFile = new File(changedImgPath);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();


                // The file length must be known before connectionSetting, which fixes the
                // streaming length; the bytes written must match it exactly.
                long contentLength = jpegFile.length();
                connectionSetting(connection, contentLength);

                try (
                        OutputStream out = new BufferedOutputStream(connection.getOutputStream());
                        InputStream in = new BufferedInputStream(new FileInputStream(jpegFile))) {
                    byte[] buf = new byte[8 * 1024];
                    int read;
                    while ((read = in.read(buf)) != -1) {
                        out.write(buf, 0, read);
                    }
                    out.flush();
                } catch (Exception e) {
                    throw e;
                }
                // getResponseCode completes the PUT; the code goes to the log only, and the
                // THUMBNAIL entry is added after it.
                int responseCode = connection.getResponseCode();
                YDMAStringUtil.Print("AWS 상품등록 : " + responseCode);
                Image image = new Image();
                image.type = "THUMBNAIL";
                image.url = success.get("fileUrl").getAsString();
                image.order = 0;
                tosReg.images.add(image);
                // Without the AD setting "Y" the method ends after the thumbnail.
                if (!dtllist.getUseADImgYN().equals("Y")) {
                    return;
                }

                // The AD image sits next to the source, e.g. "C:\img\A100.jpg" gives
                // "C:\img\A100_AD.jpg", and its upload copy is "C:\img\A100_AD.jpeg".
                String ADImagePath = imgpath.replace(".jpg", "") + "_AD.jpg";
                convertADImage(imgpath, ADImagePath);

                File adImageFile = new File(ADImagePath);
                try (FileInputStream adImageFs = new FileInputStream(adImageFile)) {
                    rs = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/ml/text-logo")
                            .cookies(cookies)
                            .method(Connection.Method.POST)
                            .data("file", adImageFile.getName(), adImageFs)
                            .timeout(30000)
                            .ignoreContentType(true)
                            .execute();
                }

                JsonObject adObject = jsonParser.parse(rs.body()).getAsJsonObject();


                // Unlike the thumbnail, a rejected AD image ends the method without an error, so
                // the product is still registered with the thumbnail alone.
                if(!adObject.get("resultType").getAsString().equals("SUCCESS")) {
                    return;
                }

                rs = Jsoup.connect("https://api-public.toss.im/api-public/v2/shopping-internal/products/files/upload-url")
                        .header("Content-Type", "application/json")
                        .cookies(cookies)
                        .requestBody("{\"merchantId\":" + merchantId + ",\"fileExtension\":\"jpeg\"}")
                        .method(Connection.Method.POST)
                        .timeout(30000).ignoreHttpErrors(true)
                        .ignoreContentType(true)
                        .followRedirects(true)
                        .execute();

                adObject = jsonParser.parse(rs.body()).getAsJsonObject();

                if (!adObject.get("resultType").getAsString().equals("SUCCESS")) {
                    return;
                }

                success = (JsonObject) adObject.get("success");
                String changedAdImgPath = ADImagePath.replace(".jpg", ".jpeg");
                convertJpgToJpeg(ADImagePath, changedAdImgPath);
                fileUploadUrl = success.get("fileUploadUrl").getAsString();
                url = new URL(fileUploadUrl);
                jpegFile = new File(changedAdImgPath);
                connection = (HttpURLConnection) url.openConnection();
                contentLength = jpegFile.length();
                connectionSetting(connection, contentLength);

                try (
                        OutputStream out = new BufferedOutputStream(connection.getOutputStream());
                        InputStream in = new BufferedInputStream(new FileInputStream(jpegFile))) {
                    byte[] buf = new byte[8 * 1024];
                    int read;
                    while ((read = in.read(buf)) != -1) {
                        out.write(buf, 0, read);
                    }
                    out.flush();
                } catch (Exception e) {
                    throw e;
                }
                responseCode = connection.getResponseCode();
                YDMAStringUtil.Print("AWS 추가상품등록 : " + responseCode);
                image = new Image();
                image.type = "AD";
                image.url = success.get("fileUrl").getAsString();
                image.order = 0;
                tosReg.images.add(image);

            } catch (IOException e) {
                throw new Exception("[ImageSetting]이미지 업로드 중 에러 발생 [" + e + "]");
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Prepares a PUT to the upload URL with the body length fixed in advance and an image/jpeg
     * content type. The content length is unboxed to long for setFixedLengthStreamingMode, so it
     * must not be null.
     */
    private void connectionSetting(HttpURLConnection connection, Long contentLength) {
        try {
            // setRequestMethod throws ProtocolException only for an unknown method or an already
            // connected connection; neither applies to a fresh connection with "PUT".
            connection.setRequestMethod("PUT"); // PUT 메소드
        } catch (ProtocolException e) {
            // 예외처리 따로안함
        }
        connection.setDoOutput(true);
        connection.setConnectTimeout(20000); // 연결 타임아웃 20초
        connection.setReadTimeout(60000); // 읽기 타임아웃 60초
        connection.setUseCaches(false);
        // Fixed-length streaming sends the body without buffering it all in memory; it must be set
        // before getOutputStream is called.
        connection.setFixedLengthStreamingMode(contentLength); // 컨텐츠 사이즈가 미리 정해져있는 경우
        connection.setRequestProperty("Content-Type", "image/jpeg");
    }

    /**
     * Rewrites an image file as a TYPE_INT_RGB JPEG at the output path; ImageIO.read returns null
     * for an undecodable file, which makes getWidth throw.
     */
    private void convertJpgToJpeg(String inputImagePath, String outputImagePath) throws Exception {
        File inputFile = new File(inputImagePath);
        BufferedImage image = ImageIO.read(inputFile);

        // 이미지의 색상 모델을 변경하기 위해 새로운 이미지 생성
        BufferedImage rgbImage = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgbImage.createGraphics().drawImage(image, 0, 0, null);

        File outputFile = new File(outputImagePath);
        ImageIO.write(rgbImage, "jpeg", outputFile);
    }

    /**
     * Produces the AD variant: the source is stretched to exactly 600x240 and written as JPEG, so
     * aspect ratio is not kept; a 1000x1000 source becomes 600x240.
     */
    private void convertADImage(String inputImagePath, String ADImagePath) throws Exception {
        File inputFile = new File(inputImagePath);
        BufferedImage image = ImageIO.read(inputFile);

        java.awt.Image resizeImage = image.getScaledInstance(600, 240, java.awt.Image.SCALE_SMOOTH);
        BufferedImage bufferedImage = new BufferedImage(600, 240, BufferedImage.TYPE_INT_BGR);
        Graphics2D graphics = (Graphics2D) bufferedImage.getGraphics();
        graphics.setBackground(Color.WHITE);
        graphics.drawImage(resizeImage, 0, 0, null);
        graphics.dispose();
        ImageIO.write(bufferedImage, "jpg", new File(ADImagePath));
    }

    /**
     * Builds the product name from the configured output format. Search keywords may be appended
     * at the back (capped at 99) and the words may be shuffled. The front and back texts are then
     * added, and the result is cut to 99 when the product's length flag is "Y".
     */
    private void ProductNameSetting(TossProductReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto) throws Exception {
        String value = IProduct.formatProductNameByCode(dtllist.getProdnmoutput(), dto);
        
        if (dtllist.getProdnmafter().equals("Y")) {
            value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "B", 99);
        }

        if (dtllist.getProdnmrand().equals("Y")) {
            value = ShopCommon.setWordRandomGenerator(value);
        }

        // The front text is joined without a separator and the back text after a space, e.g.
        // "[New]" + "Blue Shirt" + "Sale" gives "[New]Blue Shirt Sale".
        if (!(dtllist.getProdnmaddfront().equals(""))) {
            value = dtllist.getProdnmaddfront().concat(value);
        }

        if (!dtllist.getProdnmaddback().equals("")) {
            value = value.concat(" ").concat(dtllist.getProdnmaddback());
        }

        if (dto.getProdnmlenyn().equals("Y")) {
            tosReg.name = YDMAStringUtil.setTextStrtok(value, 99);
        } else {
            tosReg.name = value;
        }
    }

    /**
     * Computes the base cost, runs it through MarketPriceCalc with the limit price and the
     * discount, margin and commission settings, and writes the resulting consumer price into
     * goods_price, market_price and goods_consumer_price. Any failure is replaced by a fixed
     * message, so the original cause is not kept.
     */
    private ResultMarketPrice PriceSetting(ShopProductDto dto, ShopProductTossShoppingAdditionDto dtllist, ResultMarketPrice resultMarketPrice) throws Exception {
        try {
            String price_cost;

            // With delivery cost folded into the price, expected price "9999" adds the product's
            // own delivery cost, or the system default when that is "0". Any other value is added
            // as an amount: cost 10000 with delivery 3000 gives 13000, and expected price "2500"
            // gives 12500.
            if (dtllist.getPriceAddDeliveryCostYN().equals("Y")) {
                if (dtllist.getExpprc().equals("9999")) {
                    if (!dto.getDelv_cost().equals("0")) {
                        price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()) + Integer.parseInt(dto.getDelv_cost()));
                    } else {
                        ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
                        price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()) + Integer.parseInt(systemconf.getDeliverycost()));
                    }
                } else {
                    price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()) + Integer.parseInt(dtllist.getExpprc()));
                }
            } else {
                price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()));
            }

            Long salePrice = YDMAStringUtil.convertToLong(price_cost);
            // The product's limit price is passed as the compliance price the calculator must
            // respect.
            int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());

            resultMarketPrice = MarketPriceCalc.get()
                    .setCompliancePrice(limit_price)
                    .setTestPrice(salePrice)
                    .setSellerDc(dtllist.getSellerDc())
                    .setDc(dtllist.getDcrate())
                    .setFlatDc(dtllist.getFlatdc())
                    .setMargin(dtllist.getMargindc())
                    .setCommission(dtllist.getCommdc())
                    .calculate();

            dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
            dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
            dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());

            return resultMarketPrice;
        } catch (Exception e) {
            throw new Exception("상품상태, 판매가 등록 중 오류가 발생하였습니다.");
        }
    }

    /**
     * Same base-cost rules as PriceSetting, plus the option's extra amount, priced against the
     * option's own limit price; e.g. base 13000 and amount 2000 give a test price of 15000.
     * Failures become a fixed option-price error.
     */
    private int getPriceAfterOptionCharges(ShopProductDto dto, ShopProductTossShoppingAdditionDto dtllist, String amt, String limitPrice) throws Exception {
        try {
            String price_cost;
            if (dtllist.getPriceAddDeliveryCostYN().equals("Y")) {
                if (dtllist.getExpprc().equals("9999")) {
                    if (!dto.getDelv_cost().equals("0")) {
                        price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()) + Integer.parseInt(dto.getDelv_cost()));
                    } else {
                        ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
                        price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()) + Integer.parseInt(systemconf.getDeliverycost()));
                    }
                } else {
                    price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()) + Integer.parseInt(dtllist.getExpprc()));
                }
            } else {
                price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()));
            }

            price_cost = String.valueOf(Integer.parseInt(price_cost) + Integer.parseInt(amt));
            Long salePrice = YDMAStringUtil.convertToLong(price_cost);

            ResultMarketPrice priceAfterOptionChacrge = MarketPriceCalc.get()
                    .setCompliancePrice(Integer.parseInt(limitPrice))
                    .setTestPrice(salePrice)
                    .setSellerDc(dtllist.getSellerDc())
                    .setDc(dtllist.getDcrate())
                    .setFlatDc(dtllist.getFlatdc())
                    .setMargin(dtllist.getMargindc())
                    .setCommission(dtllist.getCommdc())
                    .calculate();

            // The consumer price is returned as an int, so a non-numeric value from the calculator
            // fails the option with the fixed message.
            return Integer.parseInt(priceAfterOptionChacrge.getConsumer_if_sale_price());
        } catch (Exception e) {
            throw new Exception("옵션추가금액 세팅 중에 오류가 발생하였습니다.");
        }
    }

    /**
     * Turns the product's options into stocks that fit the category's allowed option groups. It
     * loads the groups for tosReg.categoryId and handles "단품" products as one stock. Otherwise it
     * keeps only options not sold out, splits each spec on ":" into up to three level lists and
     * dispatches on how many levels are filled.
     */
    private void OptionSetting(TossProductReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto, ResultMarketPrice resultMarketPrice, Map<String, String> cookies) throws Exception {
        List<String> recommendedOptions = new ArrayList<>();
        int categoryId = tosReg.categoryId;
        try {
            recommendedOptions = fetchRecommendedOptionsByCategory(categoryId, cookies);
        } catch (Exception e) {
            throw new Exception("추천 옵션 불러오기 실패: " + e.getMessage());
        }

        // The single-stock path keeps the ",unit" suffixes on the group names, which
        // createSingleStock needs to build values like "1개".
        if ("단품".equals(dto.getChar_1_nm())) {
            createSingleStock(dto, dtllist, recommendedOptions, tosReg);
            return;
        }

        // For option products each group keeps only its name before the comma, e.g. "수량,개" becomes
        // "수량".
        recommendedOptions = recommendedOptions.stream()
                .map(option -> option.contains(",") ? option.split(",")[0] : option)
                .collect(Collectors.toList());

        List<ShopOptionDto> optionList = getProductOptions(dto);

        List<String> amtList = new ArrayList<>();
        List<String> option1List = new ArrayList<>();
        List<String> option2List = new ArrayList<>();
        List<String> option3List = new ArrayList<>();
        List<String> limitPriceList = new ArrayList<>();

        for (ShopOptionDto opt : optionList) {
            String optSpec = opt.getOptspecdes();
            // An option counts as sold out when its name or spec contains "품절" or its count is
            // "0"; sold-out options get no stock at all.
            boolean isSoldOut = opt.getName().contains("품절") || optSpec.contains("품절") || "0".equals(opt.getCnt());

            if (isSoldOut) {
                continue;
            }

            amtList.add(opt.getAmt());
            limitPriceList.add(opt.getLimit_price());

            // A spec such as "Red:L" adds "Red" to the first level list and "L" to the second. The
            // level lists stay index-aligned with amtList only when every kept spec has the same
            // number of parts.
            String[] options = optSpec.split(":");
            if (options.length > 0) option1List.add(options[0]);
            if (options.length > 1) option2List.add(options[1]);
            if (options.length > 2) option3List.add(options[2]);
        }

        // If every option is sold out, all level lists are empty, the depth is 1 and no option
        // stocks are created.
        int optionDepth = getOptionDepth(option1List, option2List, option3List);

        // Level names come from the first option in the full list, sold out or not, with "&"
        // removed, e.g. "Color:Size" gives "Color" and "Size".
        String optionNameRaw = optionList.get(0).getName().replaceAll("&", "");
        String[] optionNames = optionNameRaw.split(":");

        switch (optionDepth) {
            case 1:
                String actual = optionNames[0];
                createSingleLevelOptionStocks(option1List, amtList, limitPriceList, actual, dto, dtllist, recommendedOptions, tosReg);
                break;
            case 2:
                List<String> actualList = Arrays.asList(optionNames[0], optionNames[1]);
                // Depth 2 and 3 need at least that many category groups; depth 1 has no such
                // check, since one value can always go into the last group.
                if (recommendedOptions.size() < 2) {
                    throw new Exception("엠링크에 2단 옵션으로 구성된 상품이지만, 토스 해당 카테고리 ["+tosReg.categoryId +"] 는 1단 옵션만 지원하므로 등록이 불가능합니다.");
                }
                createDoubleLevelOptionStocks(option1List, option2List, amtList, limitPriceList, actualList, dto, dtllist, recommendedOptions, tosReg);
                break;
            case 3:
                List<String> actualList2 = Arrays.asList(optionNames[0], optionNames[1], optionNames[2]);
                if (recommendedOptions.size() < 3) {
                    throw new Exception("엠링크에 3단 옵션으로 구성된 상품이지만, 토스 해당 카테고리 ["+tosReg.categoryId +"] 는 " + recommendedOptions.size() +"단 옵션만 지원하므로 등록이 불가능합니다.");
                }
                createTripleLevelOptionStocks(option1List, option2List, option3List, amtList, limitPriceList, actualList2, dto, dtllist, recommendedOptions, tosReg);
                break;
            default:
                throw new Exception("지원하지 않는 옵션 단계입니다: " + optionDepth);
        }
    }

    /**
     * Depth is 1 when no spec had a second part, 2 when none had a third, otherwise 3.
     */
    private int getOptionDepth(List<String> option1List, List<String> option2List, List<String> option3List) {
        if (option2List.isEmpty()) return 1;
        if (option3List.isEmpty()) return 2;
        return 3;
    }

    /**
     * Builds the one stock of a "단품" product. Each category group gets a filler value:
     * "group,unit" entries become group plus "1"+unit (e.g. "수량,개" gives "수량"/"1개"), and plain
     * groups get "단일옵션". After the first group containing "택1", any later "택1" groups are skipped.
     */
    private void createSingleStock(ShopProductDto dto, ShopProductTossShoppingAdditionDto dtllist, List<String> categorySalesOptionList, TossProductReg tosReg) {
        Stock stock = new Stock();

        boolean useTack = false;
        for(String opt : categorySalesOptionList) {
            if(useTack && opt.contains("택1"))
                continue;
            
            Option option = new Option();

            if(opt.contains(",")) {
                String[] optionInfo = opt.split(",");
                option.groupName = optionInfo[0];
                option.valueName = "1"+optionInfo[1];
            }
            else {
                option.groupName = opt;
                option.valueName = "단일옵션";
            }
            stock.options.add(option);

            if(opt.contains("택1"))
                useTack = true;
        }

        // With the user sale on, originPrice is goods_price divided by (1 - percent/100) and
        // floored to tens, e.g. 9500 at 10% gives 10555.5 and then 10550. market_price is reset to
        // goods_price so the sale price stays at goods_price.
        if ("Y".equals(dtllist.getUserSaleYN())) {
            double saleprice = Integer.parseInt(dto.getGoods_price()) / (1.0 - (0.01 * dtllist.getUserSalePercent()));
            stock.originPrice = Integer.parseInt(String.format("%.0f", Math.floor(saleprice / 10) * 10));
            dto.setMarket_price(dto.getGoods_price());
        } else {
            stock.originPrice = Integer.parseInt(dto.getGoods_price());
        }

        // Without the user sale, PriceSetting set market_price equal to goods_price, so
        // originPrice and salePrice are the same.
        stock.salePrice = Integer.parseInt(dto.getMarket_price());
        stock.remainingCount = 999;
        stock.isMainPrice = true;
        stock.order = 0;
        stock.isHide = false;
        stock.isSoldOut = false;
        stock.managementCode = dto.getCompayny_goods_cd() + "-0";
        tosReg.stocks.add(stock);


    }

    /**
     * Creates one stock per first-level value. The option name is normalized to "색상" or "사이즈" when
     * it mentions colour or size. Each category group containing that name gets the value; if none
     * matched, the last group takes it. Other groups get "1개" for "수량" and "단일옵션" otherwise.
     */
    private void createSingleLevelOptionStocks(List<String> optionList, List<String> amtList, List<String> limitPriceList, String optionNm, ShopProductDto dto, ShopProductTossShoppingAdditionDto dtllist, List<String> categorySalesOptionList, TossProductReg tosReg) throws Exception {
        String lowerOptionNm = optionNm.toLowerCase(); // 변환된 값 저장

        // Only the check is lower-cased; a name that is not normalized is matched below with its
        // original case.
        if (lowerOptionNm.contains("색상") || lowerOptionNm.contains("color")) {
            optionNm = "색상";
        } else if (lowerOptionNm.contains("사이즈") || lowerOptionNm.contains("size")) {
            optionNm = "사이즈";
        }

        for (int i = 0; i < optionList.size(); i++) {
            Stock stock = new Stock();

            boolean matched = false;
            boolean useTack = false;
            for(int j=0; j<categorySalesOptionList.size(); j++) {
                String optionGroupName = categorySalesOptionList.get(j);

                if(useTack && optionGroupName.contains("택1"))
                    continue;

                Option option = new Option();


                //옵션의 최대 단계 값이 한개밖에 설정이 안 되면, 남는 자리에 그냥 "단일옵션" 을 넣는다.
                if(optionGroupName.contains(optionNm)) {
                    option.groupName = optionGroupName;
                    option.valueName = optionList.get(i);
                    matched = true;
                }
                else if(j == categorySalesOptionList.size()-1 && !matched) {
                    option.groupName = optionGroupName;
                    option.valueName = optionList.get(i);
                }
                else {
                    option.groupName = optionGroupName;
                    option.valueName = optionGroupName.equals("수량") ? "1개" : "단일옵션";
                }

                stock.options.add(option);

                if(optionGroupName.contains("택1"))
                    useTack = true;
            }

            int priceAfterOptionCharges;

            // Only a positive extra amount is priced through getPriceAfterOptionCharges; zero or
            // negative amounts use goods_price unchanged.
            boolean hasPrice = Integer.parseInt(amtList.get(i)) > 0;
            if(hasPrice) {
                priceAfterOptionCharges = getPriceAfterOptionCharges(dto, dtllist, amtList.get(i), limitPriceList.get(i));
            } else {
                priceAfterOptionCharges = Integer.parseInt(dto.getGoods_price());
            }

            if ("Y".equals(dtllist.getUserSaleYN())) {
                double salePrice = priceAfterOptionCharges / (1.0 - (0.01 * dtllist.getUserSalePercent()));
                stock.originPrice = Integer.parseInt(String.format("%.0f", Math.floor(salePrice / 10) * 10));
                if(!hasPrice)
                    dto.setMarket_price(dto.getGoods_price());
            } else {
                stock.originPrice = priceAfterOptionCharges;
            }

            // A priced option sells at its computed price; others use market_price, which the user
            // sale branch reset to goods_price.
            stock.salePrice = hasPrice ? priceAfterOptionCharges : Integer.parseInt(dto.getMarket_price());
            stock.remainingCount = 999;
            stock.isHide = false;
            stock.isSoldOut = false;
            // The first stock is the main price, and order and management code follow the stock
            // index.
            stock.isMainPrice = i == 0;
            stock.order = i;
            stock.managementCode = dto.getCompayny_goods_cd() + "-" + i;

            tosReg.stocks.add(stock);
        }

    }



    /**
     * Creates one stock per first-level value, placing both levels into the category groups. Each
     * level goes to the first group whose name contains its normalized lower-case name. Unmatched
     * levels are pushed into the last two groups, and any other group gets the "1개"/"단일옵션" filler.
     */
    private void createDoubleLevelOptionStocks(List<String> option1List, List<String> option2List, List<String> amtList, List<String> limitPriceList, List<String> optionNames, ShopProductDto dto, ShopProductTossShoppingAdditionDto dtllist, List<String> categorySalesOptionList, TossProductReg tosReg) throws Exception {

        String lowerOptionNm1 = optionNames.get(0).toLowerCase(); // 변환된 값 저장

        if (lowerOptionNm1.contains("색상") || lowerOptionNm1.contains("color")) {
            lowerOptionNm1 = "색상";
        } else if (lowerOptionNm1.contains("사이즈") || lowerOptionNm1.contains("size")) {
            lowerOptionNm1 = "사이즈";
        }

        String lowerOptionNm2 = optionNames.get(1).toLowerCase(); // 변환된 값 저장

        if (lowerOptionNm2.contains("색상") || lowerOptionNm2.contains("color")) {
            lowerOptionNm2 = "색상";
        } else if (lowerOptionNm2.contains("사이즈") || lowerOptionNm2.contains("size")) {
            lowerOptionNm2 = "사이즈";
        }

        for (int i = 0; i < option1List.size(); i++) {
            Stock stock = new Stock();
            boolean matched1 = false;
            boolean matched2 = false;
            boolean useTack = false;
            for(int j=0; j<categorySalesOptionList.size(); j++) {
                String optionGroupName = categorySalesOptionList.get(j);

                if(useTack && optionGroupName.contains("택1"))
                    continue;

                Option option = new Option();
                option.groupName = optionGroupName;
                // The matched flags let each level fill at most one group, so two groups that both
                // contain a name do not both receive it.
                if(!matched1 && optionGroupName.contains(lowerOptionNm1)) {
                    option.valueName = option1List.get(i);
                    matched1 = true;

                }
                else if(!matched2 && optionGroupName.contains(lowerOptionNm2)){
                    option.valueName = option2List.get(i);
                    matched2 = true;
                }
                else {
                    boolean isLast = j == categorySalesOptionList.size()-1;
                    boolean isSecondLast = j == categorySalesOptionList.size()-2;

                    //category에서 달라는 옵션수보다 적은 경우 1,2,3의 순서로 우선순위대로 채워준다.
                    if(isSecondLast && !matched1 && !matched2 && categorySalesOptionList.get(j+1).contains(lowerOptionNm1)) {
                        option.valueName = option2List.get(i);
                        matched2 = true;
                    }
                    else if(isSecondLast && !matched1 && !matched2) {
                        option.valueName = option1List.get(i);
                        matched1 = true;
                    }
                    else if(isLast && !matched1) {
                        option.valueName = option1List.get(i);
                        matched1 = true;
                    }
                    else if(isLast && !matched2) {
                        option.valueName = option2List.get(i);
                        matched2 = true;
                    }
                    else {
                        option.valueName = optionGroupName.equals("수량") ? "1개" : "단일옵션";
                    }
                }

                stock.options.add(option);

                if(optionGroupName.contains("택1"))
                    useTack = true;
            }


            int priceAfterOptionCharges;

            // Pricing follows the same rules as the single-level builder: a positive amount uses
            // getPriceAfterOptionCharges, anything else uses goods_price.
            boolean hasPrice = Integer.parseInt(amtList.get(i)) > 0;
            if(hasPrice) {
                priceAfterOptionCharges = getPriceAfterOptionCharges(dto, dtllist, amtList.get(i), limitPriceList.get(i));
            } else {
                priceAfterOptionCharges = Integer.parseInt(dto.getGoods_price());
            }

            if ("Y".equals(dtllist.getUserSaleYN())) {
                double salePrice = priceAfterOptionCharges / (1.0 - (0.01 * dtllist.getUserSalePercent()));
                stock.originPrice = Integer.parseInt(String.format("%.0f", Math.floor(salePrice / 10) * 10));
                if(!hasPrice)
                    dto.setMarket_price(dto.getGoods_price());
            } else {
                stock.originPrice = priceAfterOptionCharges;
            }

            stock.salePrice = hasPrice ? priceAfterOptionCharges : Integer.parseInt(dto.getMarket_price());
            stock.remainingCount = 999;
            stock.isHide = false;
            stock.isSoldOut = false;
            stock.isMainPrice = i == 0;
            stock.order = i;
            stock.managementCode = dto.getCompayny_goods_cd() + "-" + i;

            tosReg.stocks.add(stock);
        }
    }

    /**
     * Three-level version of the same placement: each level goes to its first name match among the
     * groups. Unmatched levels fill the third-, second- and last-from-end groups in level order,
     * and any group left over gets the "1개"/"단일옵션" filler.
     */
    private void createTripleLevelOptionStocks(List<String> option1List, List<String> option2List, List<String> option3List, List<String> amtList, List<String> limitPriceList, List<String> optionNames, ShopProductDto dto, ShopProductTossShoppingAdditionDto dtllist, List<String> categorySalesOptionList, TossProductReg tosReg) throws Exception {

        String lowerOptionNm1 = optionNames.get(0).toLowerCase(); // 변환된 값 저장

        if (lowerOptionNm1.contains("색상") || lowerOptionNm1.contains("color")) {
            lowerOptionNm1 = "색상";
        } else if (lowerOptionNm1.contains("사이즈") || lowerOptionNm1.contains("size")) {
            lowerOptionNm1 = "사이즈";
        }

        String lowerOptionNm2 = optionNames.get(1).toLowerCase(); // 변환된 값 저장

        if (lowerOptionNm2.contains("색상") || lowerOptionNm2.contains("color")) {
            lowerOptionNm2 = "색상";
        } else if (lowerOptionNm2.contains("사이즈") || lowerOptionNm2.contains("size")) {
            lowerOptionNm2 = "사이즈";
        }

        String lowerOptionNm3 = optionNames.get(2).toLowerCase(); // 변환된 값 저장

        if (lowerOptionNm3.contains("색상") || lowerOptionNm3.contains("color")) {
            lowerOptionNm3 = "색상";
        } else if (lowerOptionNm3.contains("사이즈") || lowerOptionNm3.contains("size")) {
            lowerOptionNm3 = "사이즈";
        }

        for (int i = 0; i < option1List.size(); i++) {
            Stock stock = new Stock();

            boolean matched1 = false;
            boolean matched2 = false;
            boolean matched3 = false;
            boolean useTack = false;

            for(int j=0; j<categorySalesOptionList.size(); j++) {
                String optionGroupName = categorySalesOptionList.get(j);

                if(useTack && optionGroupName.contains("택1"))
                    continue;

                Option option = new Option();
                option.groupName = optionGroupName;

                if(!matched1 && optionGroupName.contains(lowerOptionNm1)) {
                    option.valueName = option1List.get(i);
                    matched1 = true;

                }
                else if(!matched2 && optionGroupName.contains(lowerOptionNm2)){
                    option.valueName = option2List.get(i);
                    matched2 = true;

                }
                else if(!matched3 && optionGroupName.contains(lowerOptionNm3)){
                    option.valueName = option3List.get(i);
                    matched3 = true;

                }
                else {
                    boolean isLast = j == categorySalesOptionList.size()-1;
                    boolean isSecondLast = j == categorySalesOptionList.size()-2;
                    boolean isThirdLast = j == categorySalesOptionList.size()-3;

                    // Example with groups ["A","B","C"] and no name matches: A gets level 1 here,
                    // B gets level 2 through the second-to-last rules, and C gets level 3 as the
                    // last group.
                    if(isThirdLast && !matched1 && !matched2 && !matched3) {
                        option.valueName = option1List.get(i);
                        matched1 = true;
                    }
                    else if(isSecondLast && !matched1 && !matched2) {
                        option.valueName = option1List.get(i);
                        matched1 = true;
                    }
                    else if(isSecondLast && !matched1 && !matched3) {
                        option.valueName = option1List.get(i);
                        matched1 = true;
                    }
                    else if(isSecondLast && !matched2 && !matched3) {
                        option.valueName = option2List.get(i);
                        matched2 = true;
                    }
                    else if(isLast && !matched1) {
                        option.valueName = option1List.get(i);
                        matched1 = true;
                    }
                    else if(isLast && !matched2) {
                        option.valueName = option2List.get(i);
                        matched2 = true;
                    }
                    else if(isLast && !matched3) {
                        option.valueName = option3List.get(i);
                        matched3 = true;
                    }
                    else {
                        option.valueName = optionGroupName.equals("수량") ? "1개" : "단일옵션";
                    }
                }

                stock.options.add(option);

                if(optionGroupName.contains("택1"))
                    useTack = true;
            }

            int priceAfterOptionCharges;

            // Each stock is priced from its own extra amount and limit price; a non-numeric amount
            // throws NumberFormatException and fails the product.
            boolean hasPrice = Integer.parseInt(amtList.get(i)) > 0;
            if(hasPrice) {
                priceAfterOptionCharges = getPriceAfterOptionCharges(dto, dtllist, amtList.get(i), limitPriceList.get(i));
            } else {
                priceAfterOptionCharges = Integer.parseInt(dto.getGoods_price());
            }

            if ("Y".equals(dtllist.getUserSaleYN())) {
                double salePrice = priceAfterOptionCharges / (1.0 - (0.01 * dtllist.getUserSalePercent()));
                stock.originPrice = Integer.parseInt(String.format("%.0f", Math.floor(salePrice / 10) * 10));
                if(!hasPrice)
                    dto.setMarket_price(dto.getGoods_price());
            } else {
                stock.originPrice = priceAfterOptionCharges;
            }

            stock.salePrice = hasPrice ? priceAfterOptionCharges : Integer.parseInt(dto.getMarket_price());
            stock.remainingCount = 999;
            stock.isHide = false;
            stock.isSoldOut = false;
            stock.isMainPrice = i == 0;
            stock.order = i;
            stock.managementCode = dto.getCompayny_goods_cd() + "-" + i;

            tosReg.stocks.add(stock);
        }
    }

    /**
     * Loads the category's allowed sales option groups from the constraints template. Each group
     * with a key becomes "key" or "key,firstUnitValue" when unit values exist, in the order the
     * API returns them, and that order drives option placement in the stock builders.
     */
    private List<String> fetchRecommendedOptionsByCategory(int categoryId, Map<String, String> cookies) throws Exception {
        String uri = "https://api-public.toss.im/api-public/v2/shopping-internal/toss-shopping-partners/category/" + categoryId + "/constraints-template";
        Connection.Response optionByCategoryResponse = Jsoup.connect(uri)
                .cookies(cookies)
                .method(Connection.Method.GET)
                .timeout(15000)
                .ignoreHttpErrors(true).ignoreContentType(true)
                .followRedirects(true)
                .execute();

        String body = optionByCategoryResponse.body();
        if (body == null) {
            throw new Exception("API response body is null");
        }
        JsonObject optionObject = (JsonObject) jsonParser.parse(body);


        List<String> categorySalesOptionList = new ArrayList<>();
        // Anything but SUCCESS throws with the mapped reason; with no error reason present the
        // message is "".
        if (optionObject.has("resultType") && "SUCCESS".equals(optionObject.get("resultType").getAsString())) {
            JsonObject success = (JsonObject) optionObject.get("success");
            JsonArray categorySalesOptions = success.getAsJsonArray("categorySalesOptions");
            if(categorySalesOptions != null) {
                for (JsonElement elem : categorySalesOptions) {
                    JsonObject categorySalesOption = elem.getAsJsonObject();
                    // Groups without a key are skipped, so they never appear in any stock.
                    if (categorySalesOption.has("key")) {

                        String key = categorySalesOption.get("key").getAsString();

                        JsonElement element = categorySalesOption.get("unitValues");
                        if (element != null && element.isJsonArray()) {
                            JsonArray optionMustEndWith = element.getAsJsonArray();
                            if (optionMustEndWith.size() > 0) {
                                categorySalesOptionList.add(key + "," + optionMustEndWith.get(0).getAsString());
                            } else {
                                categorySalesOptionList.add(key);
                            }
                        } else {
                            categorySalesOptionList.add(key);
                        }
                    }
                }
            }

        } else {
            String reason = "";
            if(optionObject.has("error")) {
                JsonObject error = optionObject.getAsJsonObject("error");
                if(error.has("reason")) {
                    reason = error.get("reason").getAsString();
                }

            }
            throw new Exception(getErrorMessage(reason));
        }

        return categorySalesOptionList;
    }

    /**
     * Fills the delivery section: normal method, empty deadline, an optional group location and
     * the fee type. The fee type comes from the addition settings when enabled, otherwise from the
     * product's own delivery type. The remote-area fees are always copied from the settings.
     */
    private void DeiliverySetting(TossProductReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto) {
        tosReg.deliveryPolicy.deliveryMethod = "NORMAL";
        tosReg.deliveryPolicy.deliveryDeadline = "";
        // A group delivery sends its location id; a null id stays null and, like the non-group
        // case, is left out of the JSON.
        if (dtllist.IsGroupDelivery()) {
            String locationId = dtllist.getLocationId();
            tosReg.deliveryPolicy.deliveryLocationId = locationId != null ? locationId : null;
        } else {
            tosReg.deliveryPolicy.deliveryLocationId = null;
        }
        if ("Y".equals(dtllist.getUseAdditionalDeliveryTypeYN())) {
            // "F" is free, "P" is a flat fee, and "C" or any other code is conditionally free with
            // the minimum purchase amount from the settings.
            switch (dtllist.getDeliveryType()) {
                case "F":
                    tosReg.deliveryPolicy.deliveryFeeType = "FREE";
                    tosReg.deliveryPolicy.deliveryFee = 0;
                    break;
                case "P":
                    tosReg.deliveryPolicy.deliveryFeeType = "PAID";
                    tosReg.deliveryPolicy.deliveryFee = dtllist.getBaseFee();
                    break;
                case "C":
                default:
                    tosReg.deliveryPolicy.deliveryFeeType = "CONDITIONALLY_FREE";
                    tosReg.deliveryPolicy.deliveryFee = dtllist.getBaseFee();
                    tosReg.deliveryPolicy.minimumPurchasePrice = dtllist.getFreeAmtCond();
                    break;
            }
        } else {
            // Without the settings override, product delivery type "0" is paid at the product's
            // delivery cost; every other type is free.
            if ("0".equals(dto.getDelv_type())) {
                tosReg.deliveryPolicy.deliveryFeeType = "PAID";
                tosReg.deliveryPolicy.deliveryFee = Integer.parseInt(dto.getDelv_cost());
            } else {
                tosReg.deliveryPolicy.deliveryFeeType = "FREE";
                tosReg.deliveryPolicy.deliveryFee = 0;
            }
        }

        tosReg.deliveryPolicy.isJejuAndIslandsMountainsDelivery = dtllist.isCanBeDeliveredLongDistance();
        tosReg.deliveryPolicy.jejuDeliveryFee = dtllist.getJejuDeliveryFee();
        tosReg.deliveryPolicy.islandsMountainsDeliveryFee = dtllist.getLongDistanceDeliveryCost();
    }

    private void ExchangeReturnSetting(TossProductReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto) {
        // The location id must parse as an int; otherwise NumberFormatException fails this product
        // in excute.
        tosReg.exchangeReturnPolicy.exchangeRefundLocationId = Integer.parseInt(dtllist.getRefundExchangeLocationId());
        tosReg.exchangeReturnPolicy.refundOneWayDeliveryFee = dtllist.getBothWaysDeliveryCost();
        tosReg.exchangeReturnPolicy.exchangeRoundTripDeliveryFee = dtllist.getExchangeRoundTripDeliveryFee();
        tosReg.exchangeReturnPolicy.applicationTermDescription = dtllist.getApplicationTermDescription();
        tosReg.exchangeReturnPolicy.applicationMethodDescription = dtllist.getApplicationMethodDescription();
    }

    /**
     * Sends an empty description and up to 10 search keywords taken from the product's
     * comma-separated search text.
     */
    private void ExposureSetting(TossProductReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto) {
        tosReg.exposure.description = "";
        if (!dto.getGoods_search().equals("")) {
            // Keywords are split on "," without trimming, e.g. "a, b" gives "a" and " b"; with 12
            // keywords only the first 10 are kept.
            String[] keywords = dto.getGoods_search().split(",");
            int limit = Math.min(keywords.length, 10);
            tosReg.exposure.searchKeywords = Arrays.asList(Arrays.copyOfRange(keywords, 0, limit));
        }
    }

    /**
     * Fills the notice with the fixed category code "ETC_GOODS" and five items. Each item carries
     * the same text, which refers the buyer to the product detail, and the template is not saved.
     */
    private void GosiSetting(TossProductReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto) {
        tosReg.notice.categoryCode = "ETC_GOODS";
        NoticeItem item1 = new NoticeItem();
        item1.id = 397;
        item1.content = "상품 상세정보에 별도 표기";
        NoticeItem item2 = new NoticeItem();
        item2.id = 399;
        item2.content = "상품 상세정보에 별도 표기";
        NoticeItem item3 = new NoticeItem();
        item3.id = 401;
        item3.content = "상품 상세정보에 별도 표기";
        NoticeItem item4 = new NoticeItem();
        item4.id = 403;
        item4.content = "상품 상세정보에 별도 표기";
        NoticeItem item5 = new NoticeItem();
        item5.id = 405;
        item5.content = "상품 상세정보에 별도 표기";

        tosReg.notice.items.add(item1);
        tosReg.notice.items.add(item2);
        tosReg.notice.items.add(item3);
        tosReg.notice.items.add(item4);
        tosReg.notice.items.add(item5);

        tosReg.notice.isTemplateSaved = false;
    }

    /**
     * Builds the description HTML and adds it as a DESCRIPTION_HTML entry. For three supplier
     * codes, image hosts in the remarks are rewritten first. The remarks then get the optional
     * front and back text and heading, and the optional keyword, code and name blocks are
     * appended.
     */
    private void GoodsRemarkSetting(TossProductReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto) {
        if (dto.getGoods_keyword().equals("shop9987")) {
            dto.setGoods_remarks(dto.getGoods_remarks()
                    .replace("https://www.supplier-a.example//", "https://cafe24.poxo.com/ec01/suppliera/0jJurf5+JqL2mXn6P+LWO7AOJReIvurqGIXrcbUKXpOyPc6+sV46LMYTP2N64fK/UxkTbRHFkp58If06vHlUUA==/_/")
            );
        } else if (dto.getGoods_keyword().equals("shop0000")) {
            dto.setGoods_remarks(dto.getGoods_remarks()
                    .replace("https://www.supplier-b.example//", "https://cafe24.poxo.com/ec01/supplierb/EjglQcnyYl9oLKpqUS6wZgXi8sojGAGtEWIWWXL2plRUVd7qyEd9+lcioi6YTYl8+M0/iGFZrQSxc8jTkkjqtw==/_/")
            );
        } else if (dto.getGoods_keyword().equals("shop9986")) {
            dto.setGoods_remarks(dto.getGoods_remarks()
                    .replace("https://www.supplier-c.example", "https://supplierc.cafe24.com")
            );
        }

        String remark = "";
        String addDetailPlus = "";

        // The front text goes before the remarks and the &#39; entity is removed. The back text is
        // added only when output is "1".
        String body = dtllist.getProddetailfront().concat(dto.getGoods_remarks()).replace("&#39;", "");
        if (dtllist.getProddetailoutput().equals("1")) {
            remark = body.concat(dtllist.getProddetailback()).replace("&#39;", "");
        } else {
            remark = body;
        }

        // With the heading on, it goes before the text built above, front and back included.
        // Method calls bind tighter than +, so the &#39; removal covers only "</h2>" plus that
        // text, never the product name.
        if (dtllist.getRemarktop().equals("Y")) {
            remark = "<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>상품명 : " + dto.getGoods_nm() + "</h2>"
                    .concat(remark).replace("&#39;", "");
        }
        // Each optional block is wrapped in its left and right texts from the settings; the search
        // keywords are joined with spaces, e.g. "a,b" gives "a b".
        if (dtllist.getDetailkeywordb().equals("Y")) {
            addDetailPlus = dtllist.getDetailKeywordL() + dto.getGoods_search().replace(",", " ") + dtllist.getDetailKeywordR();
        }
        if (dtllist.getDetailproductcodeb().equals("Y")) {
            addDetailPlus += dtllist.getDetailProductCodeL() + dto.getCompayny_goods_cd() + dtllist.getDetailProductCodeR();
        }
        if (dtllist.getDetailproductnameb().equals("Y")) {
            addDetailPlus += dtllist.getDetailProductNameL() + dto.getGoods_nm() + dtllist.getDetailProductNameR();
        }


        // A hidden paragraph carrying the company goods code is placed at the very start of the
        // description.
        String headHtmlByToss = "<p id=\"companygoodsCD\" style=\"display: none;\">" + dto.getCompayny_goods_cd() + "</p>";

        Image image = new Image();
        image.type = "DESCRIPTION_HTML";
        // The combined HTML is passed through removeBrokenImgTag before being stored.
        image.html = IProduct.removeBrokenImgTag(headHtmlByToss + remark + addDetailPlus);
        image.order = 0;
        tosReg.images.add(image);
    }

    /**
     * Maps two authentication reasons to user-facing messages; any other reason, including "", is
     * returned as is.
     */
    private String getErrorMessage(String reason) {
        switch (reason) {
            case "AUTHENTICATION FAIL01":
                return "[01] 인증정보 없음 로그인 후 시도하세요";
            case "AUTHENTICATION FAIL04":
                return "[04] 로그인 만료 되었습니다. 재로그인 후 시도하세요.";
            default:
                return reason;
        }
    }


    /**
     * Returns null for this shop.
     */
    @Override
    public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
		return null;
    }


    /**
     * Returns null for this shop.
     */
    @Override
    public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
        return null;
    }


}
