/*
 * Sends grouped shop orders to a remote seller order API, syncs their shipping state back,
 * downloads product data as zipped XML, and maps spreadsheet rows into product DTOs. Every call
 * that hits the API first formats one apiTime timestamp and signs it with getApiKeySig
 * (HMAC-SHA256, hex-encoded by getHex). It then posts form-encoded bodies through the single
 * shared OkHttpClient. Write replies are read as JSON with Jackson, and search and file replies as
 * XML through unmarshalWithoutExternalEntities. Progress text and per-order results go to
 * MLinkCommon through setValue and setValueOrder, and confirmed orders are saved with
 * ShopOrderDao.
 */
package com.qualevex.mlink.shop.hubseller;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.CaffeineCategoryCache;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.shop.mlink.MLinkDomeOrderCollectConnection;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.ZipInputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.stream.XMLInputFactory;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Reached through get(); the only per-instance state is the HTTP client, so each public method
 * builds its own timestamp, signature and counters and keeps nothing between calls.
 */
public class HubsellerCommon {

    /**
     * One client serves every request made by this class, so all calls share its connection pool
     * and default timeouts.
     */
    private final OkHttpClient client = new OkHttpClient().newBuilder().build();
    /**
     * Created when the class loads; get() hands out this object.
     */
    public static HubsellerCommon instance = new HubsellerCommon();

    /**
     * Private so that the static field is the only way to get an instance.
     */
    private HubsellerCommon() {

    }

    public static HubsellerCommon get() {
        return instance;
    }

    /**
     * Jackson target for the JSON reply to an order write; HubsellerSendOrder only tests SUCC_CNT
     * for null and shows MSG_ALL when it is null.
     */
    public static class Result {
        public String RET_ALL;
        public String CODE;
        public String MSG_ALL;
        public String SUCC_CNT;
        public String FAIL_CNT;
    }

    /**
     * Wrapper for the outgoing order lines; only its requestJson list is serialized, not the
     * wrapper itself.
     */
    public static class RequestJsons {
        public List<RequestJson> requestJson;
    }

    /**
     * One order line in the write request; the mapper uses field visibility ANY, so these
     * upper-case field names become the JSON keys unchanged.
     */
    public static class RequestJson {
        public String P_CODE;
        public String PB_QTY;
        public String OC_OPT_ATTR1;
        public String OC_OPT_ATTR2;
        public String OCT_DLV_TYPE;
        public String O_B_NAME;
        public String O_B_PHONE;
        public String O_B_HP;
        public String O_B_ZIP;
        public String O_B_ADDR;
        public String O_B_MEMO;
        public String O_SHIPPING_NO;
        public String OC_SELLER_MEMO1;
        public String OC_SELLER_MEMO2;
        public String OC_SELLER_MEMO3;
    }

    /**
     * JAXB mapping of the product-file reply, a DATA root with RET, MSG and FILE children;
     * getProductInfo reads only file, which it opens as a URL to a zip.
     */
    @XmlRootElement(name = "DATA")
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class ResponseData {
        @XmlElement(name = "RET")
        public String ret;
        @XmlElement(name = "MSG")
        public String msg;
        @XmlElement(name = "FILE")
        public String file;

        /**
         * JAXB needs a no-argument constructor to build this class while unmarshalling.
         */
        public ResponseData() {

        }
    }

    /**
     * Sends each recipient group as one write request, then confirms each line by searching for
     * the memo value it was sent with. Only confirmed lines get result code "1" and are saved and
     * counted. Lines of a refused group or of a group that could not be serialized get "-1". Lines
     * hit by an exception keep whatever result code they had.
     */
    public void HubsellerSendOrder(List<ShopOrderMstDto> orderList, ShoppingMallDetailDto shopDto, YDMAProgressBar jProgressBar) {
        ObjectMapper objectMapper = new ObjectMapper();
        // Counts confirmed lines only; it serves both as the progress index passed to every
        // message and as the total in the closing summary.
        int i = 0;

        // The timestamp is formatted once, so a single signature and apiTime pair covers every
        // write and search request made in this call.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat datetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String apiTime = datetime.format(cal.getTime());

        String apiKeySig = getApiKeySig(shopDto.getAuthkey1(), shopDto.getApikey(), apiTime);

        //수취인 이름, 연락처, 주소가 같은 주문을 하나로 묶음
        List<String> keys = orderList.stream()
                .filter(d -> d.getDosinstatus() != null && !d.getDosinstatus().equals("품절"))
                .map(p -> String.valueOf(p.getReceive_name() + p.getReceive_cel() + p.getReceive_tel() + p.getReceive_addr())).distinct().collect(Collectors.toList());

        // keys holds distinct recipient keys in first-seen order from orderList, which fixes the
        // send order; lines with a null status are dropped along with "품절" ones. Because the key
        // is built by string concatenation, a null field adds the text "null": name "Kim", cel
        // "010", tel null and addr "Seoul" give "Kim010nullSeoul".
        setValue(jProgressBar, "품절 상품 및 동일배송지 제외 " + keys.size() + "건의 주문정보 전송을 시작합니다.", i);

        // Grouped over the in-stock lines of orderList, so mapList always holds an entry for each key above.
        Map<String, List<ShopOrderMstDto>> mapList = orderList.stream().filter(d -> d.getDosinstatus() != null && !d.getDosinstatus().equals("품절")).collect(Collectors.groupingBy(p -> String.valueOf(p.getReceive_name() + p.getReceive_cel() + p.getReceive_tel() + p.getReceive_addr())));
        for (String key : keys) {
            List<ShopOrderMstDto> product = mapList.get(key);
            // The current milliseconds become this group's tag. It is written into OC_SELLER_MEMO1
            // of every line and later used as the searchKey on field ocSellerMemo1 to find the
            // orders the write created.
            String solution_number = String.valueOf(System.currentTimeMillis());
            // An empty string here means setSendOrderRequestParams hit an exception while building
            // or encoding the JSON.
            String json = setSendOrderRequestParams(product, shopDto.getAuthkey1(), solution_number);
            if (json.isEmpty()) {
                // The group is not sent; its lines are marked -1 and shown as in a refused send.
                for (ShopOrderMstDto dto : product) {
                    setValue(jProgressBar, String.format("수취인명 : %s | 상품코드 : %s | 수량 : %s | 전송내용 : 주문정보 오류", dto.getReceive_name(), dto.getCompayny_goods_cd(), dto.getSale_cnt()), i);
                    dto.setResult_code("-1");
                }
                continue;
            }
            // json is already URL-encoded by setSendOrderRequestParams; the member id, signature,
            // time and seller id are appended as they are.
            String content = "memberId=" + shopDto.getAuthkey1() +
                    "&apiKeySig=" + apiKeySig +
                    "&apiTime=" + apiTime +
                    "&sellerId=" + shopDto.getShoppingid() +
                    "&mode=write" +
                    "&orderJson=" + json;


            MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
            RequestBody body = RequestBody.create(mediaType, content);

            Request request = new Request.Builder()
                    .url("https://www.hubseller.co.kr/www/api/prod/sellerOrderWriteApi.php")
                    .method("POST", body)
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .build();
            try (Response response = client.newCall(request).execute()) {
                objectMapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
                // The reply must be JSON that fits Result; a parse or network failure lands in the
                // outer catch, and the lines of this group keep their earlier result codes.
                Result result = objectMapper.readValue(response.body().string().toString(), Result.class);

                // A non-null SUCC_CNT is taken as acceptance of the group; each line is then
                // looked up to get the remote order key.
                if (result.SUCC_CNT != null) {
                    // The search window is the first ten characters of the first line's start and
                    // end values, which is the yyyy-MM-dd part when the value begins with a date.
                    // A value shorter than ten characters throws, and the outer catch handles it.
                    String startDate = product.get(0).getStartDt().substring(0, 10);
                    String endDate = product.get(0).getEndDt().substring(0, 10);

                    // The search body does not depend on dto, so every pass sends the same query
                    // and compares the line against the single info entry of the reply.
                    for (ShopOrderMstDto dto : product) {
                        RequestBody orderSerachBody = RequestBody.create(mediaType, "memberId=" + shopDto.getAuthkey1() +
                                "&apiKeySig=" + apiKeySig +
                                "&apiTime=" + apiTime +
                                "&sellerId=" + shopDto.getShoppingid() +
                                "&mode=list" +
                                "&searchOrderStatus=" +
                                "&searchOrderClaimStatus=" +
                                "&searchRegStartDt=" + startDate +
                                "&searchRegEndDt=" + endDate +
                                "&searchField=ocSellerMemo1" +
                                "&searchKey=" + solution_number);

                        Request request1 = new Request.Builder().url("https://www.hubseller.co.kr/www/api/prod/sellerOrderApi.php").method("POST", orderSerachBody).addHeader("Content-Type", "application/x-www-form-urlencoded").build();
                        try (Response response1 = client.newCall(request1).execute()) {
                            // A JAXB context is built for each request; the reply is parsed
                            // through the StAX reader below.
                            JAXBContext jaxbContext = JAXBContext.newInstance(HubsellerOrderDto.ResponseOrderSearch.class);
                            Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
                            StringReader reader = new StringReader(response1.body().string());
                            HubsellerOrderDto.ResponseOrderSearch result1 = (HubsellerOrderDto.ResponseOrderSearch) unmarshalWithoutExternalEntities(jaxbUnmarshaller, reader);

                            String domeShopOrderNum = result1.info.order_key;
                            String receiverName = result1.info.b_name;
                            String domeCompanyGoodCd = result1.info.product.prod_code;
                            String sellerMemo = result1.info.product.prod_seller_memo1;
                            // A line is accepted only when the reply's receiver name, product code
                            // and seller memo all equal the line's name, goods code and this
                            // group's tag.
                            if (dto.getReceive_name().equals(receiverName) && dto.getCompayny_goods_cd().equals(domeCompanyGoodCd) && solution_number.equals(sellerMemo)) {
                                dto.setDs_order_status("허브신규");
                                dto.setOrder_status("500");
                                // The stored order code is the remote order key plus "-" plus the
                                // shop sequence: key 12345 and shopseq 7 give "12345-7".
                                // HubsellerOrderSearch and createRequestBody split on "-" to get
                                // 12345 back.
                                dto.setDosinOrder_code(domeShopOrderNum + "-" + shopDto.getShopseq());
                                dto.setResult_code("1");

                                List<ShopOrderMstDto> retList = new ArrayList<>();
                                retList.add(dto);
                                // Each confirmed line is saved on its own as soon as it matches,
                                // so lines confirmed before a later failure stay saved.
                                ShopOrderDao.get().SaveOrUpdate(retList);

                                i++;
                                final String headerText = " → 처리되었습니다.\n" + "     ";
                                final String comment = String.format("수취인명 : %s | 주문번호 : %s | ", dto.getReceive_name(), dto.getDosinOrder_code()) + String.format("상품코드 : %s | 수량 : %s", dto.getCompayny_goods_cd(), dto.getSale_cnt());
                                // A null progress bar selects the "ORD_DOD" job type, and a
                                // present one selects "ORD_DOD_SCH"; both go to setValueOrder with
                                // the result "성공".
                                String jobType = jProgressBar == null ? "ORD_DOD" : "ORD_DOD_SCH";
                                setValueOrder(jProgressBar, headerText + comment, i, dto, jobType, "성공", comment);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Without SUCC_CNT, every line of the group gets "-1", and the reply's MSG_ALL
                    // is shown next to each one.
                    for (ShopOrderMstDto dto : product) {
                        final String msg = String.format("수취인명 : %s | 상품코드 : %s | 수량 : %s | 전송내용 : %s", dto.getReceive_name(), dto.getCompayny_goods_cd(), dto.getSale_cnt(), result.MSG_ALL);
                        setValue(jProgressBar, msg, i);
                        dto.setResult_code("-1");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        setValue(jProgressBar, "---------------------------------------------------------------------------------------", i);
        // The summary count is i, so it reports confirmed lines, not groups or sent lines.
        setValue(jProgressBar, String.format("[허브셀러 결과] 주문 건수 %s건 입니다.", i), i);
    }


    /**
     * Looks up each line's remote order by its stored order code and copies back status, carrier
     * and invoice number. It returns only the lines whose reply matched. orderList must not be
     * empty, because the first line supplies the date window for every search.
     */
    public List<ShopOrderMstDto> HubsellerOrderSearch(List<ShopOrderMstDto> orderList, ShoppingMallDetailDto shopDto, YDMAProgressBar jProgressBar, boolean isAll) throws Exception {
        List<ShopOrderMstDto> ret = new ArrayList<>();

        int i = 0;
        // substring(0, 10) needs at least ten characters; a shorter value throws before any
        // request is sent.
        final String startDate = orderList.get(0).getStartDt().substring(0, 10);
        final String endDate = orderList.get(0).getEndDt().substring(0, 10);

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat datetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String apiTime = datetime.format(cal.getTime());

        String apiKeySig = getApiKeySig(shopDto.getAuthkey1(), shopDto.getApikey(), apiTime);


        for (ShopOrderMstDto dto : orderList) {
            // Runs outside the try, so a code not starting with "HS" ends the whole method with an
            // exception; lines earlier in the list may already have been changed. A code shorter
            // than two characters throws StringIndexOutOfBoundsException here as well.
            if (!dto.getCompayny_goods_cd().substring(0, 2).equals("HS")) {
                throw new Exception("허브셀러 상품이 아닙니다. 상품코드를 확인해 주세요. " + dto.getCompayny_goods_cd());
            }
            Request request = new Request.Builder().url("https://www.hubseller.co.kr/www/api/prod/sellerOrderApi.php").method("POST", createRequestBody(shopDto, apiKeySig, apiTime, startDate, endDate, dto)).addHeader("Content-Type", "application/x-www-form-urlencoded").build();
            try (Response response = client.newCall(request).execute()) {
                JAXBContext jaxbContext = JAXBContext.newInstance(HubsellerOrderDto.ResponseOrderSearch.class);
                Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
                StringReader reader = new StringReader(response.body().string());
                HubsellerOrderDto.ResponseOrderSearch result = (HubsellerOrderDto.ResponseOrderSearch) unmarshalWithoutExternalEntities(jaxbUnmarshaller, reader);

                String domeShopOrderNum = result.info.order_key;
                String receiverName = result.info.b_name;
                String domeCompanyGoodCd = result.info.product.prod_code;

                // Drops the shop-sequence suffix added at send time: "12345-7" becomes "12345"; a
                // code without "-" is used whole.
                String orderCode = dto.getDosinOrder_code().contains("-") ? dto.getDosinOrder_code().split("-")[0] : dto.getDosinOrder_code();

                // The local name is trimmed before comparing. The goods code only has to contain
                // the remote product code, not equal it, while the order codes must match exactly.
                if (dto.getReceive_name().trim().equals(receiverName) && dto.getCompayny_goods_cd().contains(domeCompanyGoodCd) && orderCode.equals(domeShopOrderNum)) {


                    // Both fields are cleared first, so any status other than shipping or
                    // delivered leaves them empty; the empty invoice then picks the false branch
                    // of the message below.
                    dto.setDelivery_id("");
                    dto.setInvoice_no("");
                    // "배송준비중" sets order status 501, "결제완료" sets only the display status, and
                    // "배송중" or "배송완료" set 402 with carrier and invoice. Any other status text is
                    // copied to the display status, and order_status is left as it was.
                    switch (result.info.order_status) {
                        case "배송준비중":
                            dto.setOrder_status("501");
                            dto.setDs_order_status("허브준비");
                            break;
                        case "결제완료":
                            dto.setDs_order_status("허브신규");
                            break;
                        case "배송중":
                        case "배송완료":
                            List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(dto.getShopid());//택배사 정보
                            String delv = result.info.product.prod_delivery_com; //도매몰 택배사
                            // The shop's carrier list and the remote carrier name are passed to
                            // findDelvName; its result is used directly for the delivery id.
                            ShopDeliveryDto delvname = MLinkDomeOrderCollectConnection.get().findDelvName(dto, delv, datasource);
                            dto.setDs_order_status(result.info.order_status);
                            dto.setDelivery_id(delvname.getDlvID());
                            // A missing invoice number becomes "" rather than null, which keeps
                            // the equals("") check below from failing.
                            dto.setInvoice_no(result.info.product.prod_delivery_num == null ? "" : result.info.product.prod_delivery_num.trim());
                            dto.setOrder_status("402");
                            break;
                        default:
                            dto.setDs_order_status(result.info.order_status);
                    }

                    i++;
                    // job입력 textPan 출력
                    if (dto.getInvoice_no().equals("")) {
                        MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, i, "", false, jProgressBar);
                    } else {
                        MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, i, "", true, jProgressBar);
                    }
                    dto.setResult_code("1");
                    ret.add(dto);
                }
            } catch (Exception e) {
                e.printStackTrace();
                setValue(jProgressBar, "허브셀러 동기화 중에 에러가 발생하였습니다.(" + e + ")", i);
            }
        }

        // When isAll is true, no closing separator or count is written here.
        if (isAll == false) {
            setValue(jProgressBar, "---------------------------------------------------------------------------------------", i);
            setValue(jProgressBar, String.format("[결과] 동기화 %s건 입니다.", i), i);
        }
        return ret;
    }

    /**
     * Turns spreadsheet rows, keyed by row index with column headers as map keys, into product
     * DTOs. Row 0 is skipped. Rows that fill any text-option or add-on column are skipped, and so
     * are rows with an empty seller code. A missing "판매자 관리코드" or "과세여부" column throws
     * NullPointerException, which the catch rethrows unchanged.
     */
    public ProductResultDto getProductUploadMapping(Map<Integer, HashMap<String, String>> readExcelManager) throws Exception {
        ProductResultDto productResult = new ProductResultDto();
        try {
            List<ProductItemDto> items = new ArrayList<>();
            for (Integer key : readExcelManager.keySet()) {
                if (key == 0) continue;

                HashMap<String, String> data = readExcelManager.get(key);

                if ((data.get("작성형 선택사항") != null && !data.get("작성형 선택사항").isEmpty()) || (data.get("추가구성 옵션명") != null && !data.get("추가구성 옵션명").isEmpty()) || (data.get("추가구성 상세정보") != null && !data.get("추가구성 상세정보").isEmpty()))
                    continue;

                final String prodcd = data.get("판매자 관리코드");
                if (prodcd.length() == 0)
                    continue;

                ProductItemDto dto = new ProductItemDto();
                ShopOrderMstDto shopOrderMstDto = new ShopOrderMstDto();

                dto.setIcode(data.get("판매자 관리코드"));
                dto.setVender_code(data.get("판매자 관리코드"));
                dto.setFolder(data.get("폴더명"));
                dto.setCid(data.get("카테고리 번호*"));
                dto.setIname(data.get("상품명*"));
                dto.setPrice(data.get("판매가*"));
                dto.setQty(data.get("수량*"));
                dto.setLimitQty(data.get("최대구매수량"));
                dto.setLowLimitQty(data.get("최소구매수량"));
                dto.setIcountry(data.get("원산지*"));
                dto.setOrigin(data.get("G마켓,옥션 원산지 유형"));
                dto.setMaker(data.get("수입사"));
                // Six image slots in column order, list image first; missing columns stay as null
                // entries in the array.
                String[] imgList = Arrays.asList(data.get("목록 이미지*"), data.get("이미지1(대표/기본이미지)*"), data.get("이미지2"), data.get("이미지3"), data.get("이미지4"), data.get("이미지5")).toArray(new String[0]);
                dto.setImg(imgList);
                dto.setContent(data.get("상세설명*"));
                dto.setEsm_auction(data.get("ESM 추가구성 상세설명"));
                dto.setEsm_auction(data.get("ESM 광고홍보 상세설명"));
                dto.setSelect_option(data.get("선택사항 타입"));
                dto.setSelect_option_name(data.get("선택사항 옵션명"));
                dto.setSelect_option_config(data.get("선택사항 상세정보"));
                dto.setSelect_option_use(data.get("선택사항 재고 사용여부"));
                dto.setText_option(data.get("작성형 선택사항"));
                dto.setText_option_name(data.get("추가구성 옵션명"));
                dto.setText_option_config(data.get("추가구성 상세정보"));
                dto.setBrand(data.get("브랜드"));
                dto.setModel(data.get("모델명"));
                dto.setMaker(data.get("제조사"));
                // Exactly "과세" maps to "0"; any other value, including an empty cell, maps to "1".
                dto.setTax(data.get("과세여부").equals("과세") ? "0" : "1");
                dto.setAdult(data.get("나이제한"));
                dto.setMake_datetime(data.get("제조일자"));
                dto.setUse_datetime(data.get("유효일자"));
                dto.setHongbo(data.get("홍보문구"));
                dto.setItype(data.get("상품상태"));
                dto.setCost(data.get("원가"));
                dto.setPrice_consumer(data.get("공급가"));
                dto.setLimit_price(data.get("도서정가"));
                dto.setIsbn(data.get("ISBN"));
                dto.setMoonhwa(data.get("문화비 소득공제"));
                dto.setKeyword(data.get("검색어(태그)"));
                dto.setCert(data.get("인증정보"));
                dto.setGosi_code(data.get("요약정보 상품군 코드*"));
                dto.setGosi1(data.get("감1"));
                dto.setGosi2(data.get("감2"));
                dto.setGosi3(data.get("감3"));
                dto.setGosi4(data.get("감4"));
                dto.setGosi5(data.get("감5"));
                dto.setGosi6(data.get("감6"));
                dto.setGosi7(data.get("감7"));
                dto.setGosi8(data.get("감8"));
                dto.setGosi9(data.get("감9"));
                dto.setGosi10(data.get("감10"));
                dto.setGosi11(data.get("감11"));
                dto.setGosi12(data.get("감12"));
                dto.setGosi13(data.get("감13"));
                dto.setGosi14(data.get("감14"));
                dto.setGosi15(data.get("감15"));
                dto.setGosi16(data.get("감16"));
                dto.setGosi17(data.get("감17"));
                dto.setGosi18(data.get("감18"));
                dto.setGosi19(data.get("감19"));
                dto.setGosi20(data.get("감20"));
                dto.setGosi21(data.get("감21"));
                dto.setGosi22(data.get("감22"));
                dto.setGosi23(data.get("감23"));
                dto.setGosi24(data.get("감24"));
                dto.setGosi25(data.get("감25"));
                dto.setGosi26(data.get("감26"));
                dto.setGosi27(data.get("감27"));
                dto.setGosi28(data.get("감28"));
                dto.setGosi29(data.get("감29"));
                dto.setErr_message(data.get("기본정보 오류메시지"));
                dto.setDelivery_amount(data.get("배송비"));
                dto.setStatus("0");

                String id = data.get("카테고리 번호*");

                // Category detail comes from the database and the full category name from the
                // Caffeine cache, both looked up by the same category number.
                String cate_list = ShopProductDao.get().getCategoryInfo(id);
                dto.setCategoryInfo(cate_list);
                dto.setCateg_nm(CaffeineCategoryCache.getInstance().getFullCategoryName(data.get("카테고리 번호*")));
                dto.seteSellersExcelYN("Y");
                // "shop5001" is the same search tag that getOrderMapping sets on products built
                // from API data.
                dto.setSearch("shop5001");

                items.add(dto);
            }
            productResult.items = items;
            return productResult;
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Builds the order-write payload for one recipient group. Every line gets the same tag in memo
     * 1 and the member id in memo 2. Any exception, such as a null phone field or a short option
     * split, is printed, and the method returns "", which HubsellerSendOrder treats as an
     * order-data error.
     */
    private String setSendOrderRequestParams(List<ShopOrderMstDto> param, String id, String solution_number) {
        ObjectMapper mapper = new ObjectMapper();
        String json = "";
        try {
            RequestJsons request = new RequestJsons();
            request.requestJson = new ArrayList<>();
            for (ShopOrderMstDto dto : param) {
                RequestJson requestJson = new RequestJson();
                requestJson.O_B_ADDR = dto.getReceive_addr();
                requestJson.O_B_HP = dto.getReceive_cel();
                requestJson.O_B_MEMO = dto.getDelv_msg();
                requestJson.O_B_NAME = dto.getReceive_name();
                // A blank landline falls back to the mobile number; a null landline throws and
                // makes the whole result empty.
                requestJson.O_B_PHONE = dto.getReceive_tel().equals("") ? dto.getReceive_cel() : dto.getReceive_tel();
                requestJson.O_B_ZIP = dto.getReceive_zipcode();
                requestJson.O_SHIPPING_NO = "";

                // "Red:L" splits into ATTR1 "Red" and ATTR2 "L", and parts after the second are
                // ignored. A value with no colon fills only ATTR1. "Red:" splits into one element,
                // so reading index 1 throws and the method returns "".
                if (!(dto.getP_sku_value2() == null || dto.getP_sku_value2().equals(""))) {
                    if (dto.getP_sku_value2().contains(":")) {
                        String[] optionValues = dto.getP_sku_value2().split(":");
                        requestJson.OC_OPT_ATTR1 = optionValues[0];
                        requestJson.OC_OPT_ATTR2 = optionValues[1];
                    } else if (!dto.getP_sku_value2().equals("")) {
                        requestJson.OC_OPT_ATTR1 = dto.getP_sku_value2();
                        requestJson.OC_OPT_ATTR2 = "";
                    }
                } else {
                    requestJson.OC_OPT_ATTR1 = "";
                    requestJson.OC_OPT_ATTR2 = "";
                }
                // This tag is what the follow-up search in HubsellerSendOrder matches on, using
                // field ocSellerMemo1.
                requestJson.OC_SELLER_MEMO1 = solution_number;
                requestJson.OC_SELLER_MEMO2 = id;
                requestJson.OC_SELLER_MEMO3 = "";
                // The delivery type is the fixed value "선불" for every line.
                requestJson.OCT_DLV_TYPE = "선불";
                requestJson.P_CODE = dto.getCompayny_goods_cd();
                requestJson.PB_QTY = dto.getSale_cnt();
                request.requestJson.add(requestJson);
            }
            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            // Only the list is serialized, as a bare JSON array, and URL-encoded for the form
            // body. Any exception returns an empty string.
            json = URLEncoder.encode(mapper.writeValueAsString(request.requestJson), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }


    /**
     * Signs memberId + "_" + apiKey + "_" + apiTime with HMAC-SHA256, using the API key's UTF-8
     * bytes as the secret. For member "m1", key "k" and time "T", the signed message is "m1_k_T".
     * The result is 64 lowercase hex characters, or "" if any step throws.
     */
    public String getApiKeySig(String memberId, String apiKey, String apiTime) {
        final String apiKeyMsg = memberId + "_" + apiKey + "_" + apiTime;

        String apiKeySig = "";

        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(apiKey.getBytes("UTF-8"), "HmacSHA256");
            sha256_HMAC.init(secret_key);

            final byte[] res = sha256_HMAC.doFinal(apiKeyMsg.getBytes("UTF-8"));
            apiKeySig = getHex(res);
        } catch (Exception e) {
        }

        return apiKeySig;
    }

    /**
     * Lowercase hex digits, indexed by a nibble value from 0 to 15.
     */
    static final String HEXES = "0123456789abcdef";

    /**
     * Writes each byte as two characters, high nibble first. 0x3F gives "3f". For a negative byte
     * such as -1 (0xFF), masking with 0xF0 before the shift keeps the index at 15, giving "ff", so
     * sign extension cannot produce a negative index. A null array gives null and an empty array
     * gives "".
     */
    public static String getHex(byte[] raw) {
        if (raw == null) {
            return null;
        }
        final StringBuilder hex = new StringBuilder(2 * raw.length);
        for (final byte b : raw) {
            hex.append(HEXES.charAt((b & 0xF0) >> 4)).append(HEXES.charAt((b & 0x0F)));
        }
        return hex.toString();
    }


    //상품조회
    public List<ProductItemDto> getProductInfo(List<ShopOrderMstDto> list, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
        // For each line, asks the product-file API for that goods code, downloads the zip the
        // reply points to, and maps each non-empty entry to a ProductItemDto. Failures inside one
        // line's request are printed, and the method moves on to the next line.
        List<ProductItemDto> datasource = new ArrayList<>();

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat datetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat datetime1 = new SimpleDateFormat("yyyy-MM-dd");
        String apiTime = datetime.format(cal.getTime());
        // The date-only string is today and ends the product search range, which starts at a fixed
        // date.
        String searchTime = datetime1.format(cal.getTime());

        String apiKeySig = getApiKeySig(shoppingMallDetailDto.getAuthkey1(), shoppingMallDetailDto.getApikey(), apiTime);

        ShopPreferencesDto shopPreferencesDto = ShopCommonDao.get().getSystemConf();
        for (ShopOrderMstDto dto : list) {
            // The goods code is set from the system preferences before the prefix check. The check
            // sits outside the try, so a non-"HS" code aborts the method, and products collected
            // so far are not returned.
            MLinkCommon.get().setCompanyGoodsCd(dto, shopPreferencesDto);
            if (!dto.getCompayny_goods_cd().substring(0, 2).equals("HS")) {
                throw new Exception("허브셀러 상품이 아닙니다. 상품코드를 확인해 주세요. " + dto.getCompayny_goods_cd());
            }
            MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");

            RequestBody body = RequestBody.create(mediaType, "memberId=" + shoppingMallDetailDto.getAuthkey1() +
                    "&apiKeySig=" + apiKeySig +
                    "&apiTime=" + apiTime +
                    "&sellerId=" + shoppingMallDetailDto.getShoppingid() +
                    "&mode=api_product_list" +
                    "&searchDateTp=R" +
                    "&searchStartDt=2018-01-01" +
                    "&searchEndDt=" + searchTime +
                    "&search_p_code_text=" + dto.getCompayny_goods_cd() + "&");

            Request request = new Request.Builder().url("https://www.hubseller.co.kr/www/api/prod/productListFileApi.php").method("POST", body).addHeader("Content-Type", "application/x-www-form-urlencoded").build();
            try (Response response = client.newCall(request).execute()) {
                JAXBContext jaxbContext = JAXBContext.newInstance(ResponseData.class);
                Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
                StringReader reader = new StringReader(response.body().string());
                // The reply's FILE element holds the URL of the zip archive opened below.
                ResponseData result = (ResponseData) unmarshalWithoutExternalEntities(jaxbUnmarshaller, reader);

                InputStream in = null;
                String query = result.file;
                ZipInputStream zis = null;
                try {
                    // The archive is streamed straight from that URL, and each entry is read whole
                    // into memory before parsing.
                    URL url = new URL(query);
                    in = new BufferedInputStream(url.openStream(), 1024);
                    zis = new ZipInputStream(in);

                    byte[] buffer = new byte[1024];
                    while (zis.getNextEntry() != null) {
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        int n;
                        while ((n = zis.read(buffer)) != -1) {
                            bos.write(buffer, 0, n);
                        }
                        StringBuilder sb = new StringBuilder(bos.toString("utf-8"));
                        if (!sb.toString().isEmpty()) {
                            // Parsing starts at the last UTF-8 XML declaration in the entry,
                            // dropping anything before it. With no declaration, lastIndexOf
                            // returns -1 and substring throws. The catch below rethrows that, and
                            // the outer catch prints it, so this line's products are skipped.
                            String data = sb.toString().substring(sb.toString().lastIndexOf("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"), sb.toString().length());
                            JAXBContext jaxbContext1 = JAXBContext.newInstance(HubsellerProductDto.HubsellerProduct.class);
                            Unmarshaller jaxbUnmarshaller1 = jaxbContext1.createUnmarshaller();
                            // Characters that XML 1.0 forbids are stripped first, so stray control
                            // characters in product text do not break unmarshalling.
                            StringReader reader1 = new StringReader(filterBadXMLCharactors(data));
                            HubsellerProductDto.HubsellerProduct productInfo = (HubsellerProductDto.HubsellerProduct) unmarshalWithoutExternalEntities(jaxbUnmarshaller1, reader1);
                            // One ProductItemDto is added per non-empty zip entry.
                            ProductItemDto productItemDto = getOrderMapping(productInfo);
                            datasource.add(productItemDto);
                        }
                    }

                } catch (Exception ex) {
                    // The message is logged and rethrown after the finally block has closed both
                    // streams; the outer catch then prints it.
                    YDMAStringUtil.Print(ex.getMessage());
                    throw new Exception(ex.getMessage());
                } finally {
                    if (in != null) {
                        in.close();
                    }
                    if (zis != null) {
                        zis.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return datasource;
    }

    // DTD와 외부 엔티티를 처리하지 않는 StAX 리더로 언마샬
    private Object unmarshalWithoutExternalEntities(Unmarshaller unmarshaller, StringReader reader) throws Exception {
        // A new StAX factory is built on each call; the caller casts the returned root to the
        // class its Unmarshaller was created for.
        XMLInputFactory factory = XMLInputFactory.newFactory();
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        return unmarshaller.unmarshal(factory.createXMLStreamReader(reader));
    }

    public String filterBadXMLCharactors(String textToFilter) {

        if (textToFilter == null || "".equals(textToFilter)) return "";

        StringBuffer filteredString = new StringBuffer();
        char current;

        for (int i = 0; i < textToFilter.length(); i++) {
            current = textToFilter.charAt(i);
            if ((current == 0x9) ||
                    (current == 0xA) ||
                    (current == 0xD) ||
                    ((current >= 0x20) && (current <= 0xD7FF)) ||
                    ((current >= 0xE000) && (current <= 0xFFFD)) ||
                    ((current >= 0x10000) && (current <= 0x10FFFF))) {
                filteredString.append(current);
            }
        }
        return filteredString.toString();
    }

    /**
     * Fills one ProductItemDto from the goods entries of a parsed product file. Each entry
     * overwrites the same item, so the item ends up with the last entry's values. Any exception,
     * such as mismatched option lists or a non-numeric price, is printed, and the item is returned
     * as far as it was filled.
     */
    public ProductItemDto getOrderMapping(HubsellerProductDto.HubsellerProduct response) {
        ProductItemDto item = new ProductItemDto();
        try {
            item.setSearch("shop5001");
            for (HubsellerProductDto.GoodsInfo dto : response.getGoodsInfo()) {
                item.setIcode(dto.getPtn_goods_cd());
                item.setIname(dto.getProd_nm());

                // Builds the option text: a "[title]" or "[title1=title2]" header line, then one
                // line per value in the form value=value2=price=0=0=flag. The price is the option
                // amount plus the base price. The flag is "1" when that option's quantity is "0",
                // and "0" otherwise.
                if (!dto.getOptions().getOpt_title1().equals("")) {
                    StringBuffer sb = new StringBuffer();
                    int z = 0;
                    String[] optionValues1 = dto.getOptions().getOpt_valuel1().split(",");
                    if (!dto.getOptions().getOpt_title2().equals("")) {
                        sb.append("[" + dto.getOptions().getOpt_title1() + "=" + dto.getOptions().getOpt_title2() + "]" + "\n");
                        String[] optionValues2 = dto.getOptions().getOpt_valuel2().split(",");
                        String[] optionPrice = dto.getOptions().getOptAmt().split(",");
                        // z walks the amount and quantity lists in row order over every pair. With
                        // values "Red,Blue" and "S,L", amounts "0,500,0,500", quantities "5,0,3,2"
                        // and base price 10000, the lines are Red=S=10000=0=0=0,
                        // Red=L=10500=0=0=1, Blue=S=10000=0=0=0 and Blue=L=10500=0=0=0.
                        String[] optionQty = dto.getOptions().getOptQty().split(",");

                        // A blank first amount means no option prices are given, and every pair is
                        // then charged the base price alone.
                        if (optionPrice[0].equals("")) {
                            optionPrice = null;
                        }

                        for (int j = 0; j < optionValues1.length; j++) {
                            for (int k = 0; k < optionValues2.length; k++) {
                                sb.append(optionValues1[j].concat("=")
                                        .concat(optionValues2[k])
                                        .concat("=")
                                        .concat(String.valueOf(Integer.parseInt(optionPrice != null && !optionPrice[z].equals("") ? optionPrice[z] : "0") + (Integer.parseInt(dto.getOrg_price()))))
                                        .concat("=0=0=")
                                        .concat(optionQty[z].equals("0") ? "1" : "0")
                                        .concat("\n"));
                                z++;
                            }
                        }
                    } else {
                        sb.append("[" + dto.getOptions().getOpt_title1() + "]" + "\n");
                        String[] optionPrice = dto.getOptions().getOptAmt().split(",");
                        // Splitting a blank amount string yields a single "", so this branch
                        // writes the base price unchanged: "Red==10000=0=0=0". The other branch
                        // adds each parsed amount to the base price.
                        if (optionPrice.length == 1 && optionPrice[0].equals("")) {
                            String[] optionQty = dto.getOptions().getOptQty().split(",");
                            for (int i = 0; i < optionValues1.length; i++) {
                                sb.append(optionValues1[i].concat("==")
                                        .concat(String.valueOf(dto.getOrg_price()))
                                        .concat("=0=0=")
                                        .concat(optionQty[z].equals("0") ? "1" : "0")
                                        .concat("\n"));
                                z++;
                            }
                        } else {
                            String[] optionQty = dto.getOptions().getOptQty().split(",");
                            for (int i = 0; i < optionValues1.length; i++) {
                                sb.append(optionValues1[i].concat("==")
                                        .concat(String.valueOf(Integer.parseInt(optionPrice[z]) + Integer.parseInt(dto.getOrg_price())))
                                        .concat("=0=0=")
                                        .concat(optionQty[z].equals("0") ? "1" : "0")
                                        .concat("\n"));
                                z++;
                            }
                        }
                    }
                    item.setSelect_option(sb.toString());
                    item.setText_option("");
                }

                // The base price must parse as an integer; otherwise the catch below ends the
                // mapping.
                int price = Integer.parseInt(dto.getOrg_price());

                item.setPrice(String.valueOf(price));
                item.setVender_code(dto.getUse_seller_id());
                item.setDelivery_amount(dto.getDlvy_cost());
                // Sale status "B" maps to "0", and any other status maps to "1".
                item.setStatus(dto.getSale_status().equals("B") ? "0" : "1");
                item.setDelivery_type("");
                item.setDelivery_qty("");
                item.setIsreturn("");

                // A ten-slot image array with only the first slot set; the other nine stay null.
                String[] img = new String[10];
                img[0] = dto.getImg_0();
                item.setImg(img);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }


    /**
     * Builds the list-mode order search body keyed on orderNum. The stored order code loses its
     * "-" suffix, so "12345-7" searches for 12345. The values are concatenated without URL
     * encoding.
     */
    public RequestBody createRequestBody(ShoppingMallDetailDto shopDto, String apiKeySig, String apiTime, String startDate, String endDate, ShopOrderMstDto dto) {
        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
        String memberId = "memberId=" + shopDto.getAuthkey1();
        String apiKey = "&apiKeySig=" + apiKeySig;
        String apiTimestamp = "&apiTime=" + apiTime;
        String sellerId = "&sellerId=" + shopDto.getShoppingid();
        String mode = "&mode=list";
        String searchOrderStatus = "&searchOrderStatus=";
        String searchOrderClaimStatus = "&searchOrderClaimStatus=";
        String searchRegStartDt = "&searchRegStartDt=" + startDate;
        String searchRegEndDt = "&searchRegEndDt=" + endDate;
        String searchField = "&searchField=orderNum";
        String orderCode = dto.getDosinOrder_code().contains("-") ? dto.getDosinOrder_code().split("-")[0] : dto.getDosinOrder_code();
        String searchKey = "&searchKey=" + orderCode;
        String requestBodyContent = memberId + apiKey + apiTimestamp + sellerId + mode + searchOrderStatus + searchOrderClaimStatus + searchRegStartDt + searchRegEndDt + searchField + searchKey;
        return RequestBody.create(mediaType, requestBodyContent);
    }

    /**
     * Every plain progress message goes through MLinkCommon, with i as the position shown.
     */
    private void setValue(YDMAProgressBar jProgressBar, String msg, int i) {
        MLinkCommon.get().setValueYDMAprogrssBarisScheduler(jProgressBar, msg, i);
    }

    /**
     * Forwards an order result to MLinkCommon, always passing false as its last argument.
     */
    private void setValueOrder(YDMAProgressBar jProgressBar, String msg, int i, ShopOrderMstDto shopOrderMstDto, String jobtype, String result, String comment) {
        MLinkCommon.get().setValueOrder(jProgressBar, msg, i, shopOrderMstDto, jobtype, result, comment, false);
    }
}
