/*
 * Connects the local order and product tables to a remote wholesale shop API over HTTPS.
 * Spreadsheet rows become ProductItemDto objects, and XML item lookups become ProductItemDto
 * objects with option lines, tier prices and shipping fees worked out for the order quantity. Each
 * order run first logs in to get a session id (sId). That id is then used to place orders grouped
 * by recipient and to read order status back into ShopOrderMstDto rows. Progress and per-order
 * results are reported through YDMAProgressBar, and results are saved through ShopOrderDao.
 */
package com.qualevex.mlink.shop.domeggook;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.Yd.common.YDMAProgressBar;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.ShoppingMallDao;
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stateless helper reached through a single shared instance, so every caller uses the same object
 * and no per-call state is kept in fields.
 */
public class DomeggookCommon {
    /**
     * Created eagerly when the class loads, and get() returns this same reference; the constructor
     * is private, so no other instance can be made.
     */
    public static DomeggookCommon instance = new DomeggookCommon();
    private DomeggookCommon() { }
    public static DomeggookCommon get(){return instance;}

    /**
     * 엑셀읽은 데이터를 상품객체에 담는다
     */
    public ProductResultDto getProductUploadMapping(Map<Integer,HashMap<String,String>> readExcelManager) throws Exception {

        // Row key 0 is skipped and rows with an empty seller management code are dropped; every
        // other row becomes one ProductItemDto, keyed by the column header text of the sheet. A
        // missing management code column returns null here and fails on the length check.
        ProductResultDto productResult = new ProductResultDto();

        try {
            List<ProductItemDto> items = new ArrayList<>();
            for(Integer key : readExcelManager.keySet()) {
                // Key 0 holds the header row, whose values are column names rather than product
                // data.
                if(key==0) continue;
                HashMap<String,String> data = readExcelManager.get(key);

                String prodcd = data.get("판매자 관리코드");
                if(prodcd.length()==0) continue;

                ProductItemDto dto = new ProductItemDto();
                ShopOrderMstDto dto1 = new ShopOrderMstDto();
                // The seller management code fills both the item code and the vendor code, so
                // uploaded products are matched by the supplier's own code.
                dto.setIcode(data.get("판매자 관리코드"));
                dto.setVender_code(data.get("판매자 관리코드"));         //공급사의 상품관리코드로 업로드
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

                // Six image columns go into a fixed six-slot array in this order: list image, main
                // image, then images 2 to 5. Empty cells keep their slot, so positions stay
                // stable.
                List<String> list = Arrays.asList(data.get("목록 이미지*"),data.get("이미지1(대표/기본이미지)*"),
                        data.get("이미지2"),data.get("이미지3"),data.get("이미지4"),data.get("이미지5"));
                String[] imgList = list.toArray(new String[0]);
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
                dto.setTax(data.get("과세여부"));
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
                dto.setGosi1(data.get("갑1"));
                dto.setGosi2(data.get("갑2"));
                dto.setGosi3(data.get("갑3"));
                dto.setGosi4(data.get("갑4"));
                dto.setGosi5(data.get("갑5"));
                dto.setGosi6(data.get("갑6"));
                dto.setGosi7(data.get("갑7"));
                dto.setGosi8(data.get("갑8"));
                dto.setGosi9(data.get("갑9"));
                dto.setGosi10(data.get("갑10"));
                dto.setGosi11(data.get("갑11"));
                dto.setGosi12(data.get("갑12"));
                dto.setGosi13(data.get("갑13"));
                dto.setGosi14(data.get("갑14"));
                dto.setGosi15(data.get("갑15"));
                dto.setGosi16(data.get("갑16"));
                dto.setGosi17(data.get("갑17"));
                dto.setGosi18(data.get("갑18"));
                dto.setGosi19(data.get("갑19"));
                dto.setGosi20(data.get("갑20"));
                dto.setGosi21(data.get("갑21"));
                dto.setGosi22(data.get("갑22"));
                dto.setGosi23(data.get("갑23"));
                dto.setGosi24(data.get("갑24"));
                dto.setGosi25(data.get("갑25"));
                dto.setGosi26(data.get("갑26"));
                dto.setGosi27(data.get("갑27"));
                dto.setGosi28(data.get("갑28"));
                dto.setGosi29(data.get("갑29"));
                dto.setErr_message(data.get("기본정보 오류메시지"));

                // An absent or blank shipping fee becomes "0", so later numeric parsing never
                // meets an empty string.
                if(data.get("배송비") == null || data.get("배송비").isEmpty()) {
                    dto.setDelivery_amount("0");
                } else {
                    dto.setDelivery_amount(data.get("배송비"));
                }
                dto.setCert_type(data.get("상품 인증 종류"));
                // Status "0" is the same value getOrderMapping uses for an item that is on sale.
                dto.setStatus("0");

                // The category number is used twice: once for the category list and once for the
                // full category name, both looked up through ShopProductDao.
                String id= data.get("카테고리 번호*");
                String cate_list = ShopProductDao.get().getCategoryInfo(id);  //카테고리 리스트
                dto.setCategoryInfo(cate_list);
                dto.setCateg_nm(ShopProductDao.get().getFullCategoryName(data.get("카테고리 번호*")));
                // The same search marker is set by getOrderMapping, so items from upload and from
                // API lookup carry one shared tag.
                dto.setSearch("shop0319");


               items.add(dto);
            }

            // Results go back through the public items field; an exception from any row stops the
            // whole upload and is rethrown unchanged.
            productResult.items = items;
            return productResult;
        } catch(Exception e) {
            throw e;
        }
    }


    //xml -> DomeggookProductDto 변환
    private DomeggookProductDto getProductMapping(String result) throws Exception{
        // Reads an XML item response into DomeggookProductDto with a fresh JAXB context. Any parse
        // failure is wrapped in a plain Exception, so callers see one exception type.
        DomeggookProductDto domeggookProductDto = null;
        try{
            JAXBContext jaxbContext = JAXBContext.newInstance(DomeggookProductDto.class);
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            domeggookProductDto = (DomeggookProductDto) unmarshaller.unmarshal(new StringReader(result));

        }catch (Exception e){
           throw new Exception(e);
        }
        return domeggookProductDto;
    }

    /**
     * Fetches one item as raw text from the version 4.3 item-view endpoint. Every non-digit is
     * stripped from the code, so "DMM12345" is sent as no=12345.
     */
    private String getProduct(String icode, ShoppingMallDetailDto shopdto) throws Exception {
        URL url = null;
        HttpURLConnection conn = null;
        String jsonData = "";
        BufferedReader br = null;
        StringBuffer sb = null;
        String returnText = "";

        try{
            url = new URL(String.format("https://domeggook.com/ssl/api?ver=4.3&mode=getItemView&aid=%s&no=%s",shopdto.getApikey(), icode.replaceAll("[^0-9]","")));
            conn = (HttpURLConnection)url.openConnection();

            conn.connect();
            br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            sb = new StringBuffer();

            while((jsonData = br.readLine()) != null) {
                sb.append(jsonData);
            }

            returnText = sb.toString();
            // A response body with the word "errors" anywhere in it is treated as a failed lookup.
            // The thrown message tells the user to delete the product and register it again, and
            // includes the raw response.
            if(returnText.contains("errors")){
                throw new Exception("["+icode+"]해당 상품을 삭제후에 등록하여 주시기 바랍니다."+"\n" + returnText);
            }else{
                return returnText;
            }
        } catch(Exception e) {
            // Both network failures and the error above are wrapped again, so the message reaches
            // the caller nested one level deeper.
            throw new Exception(e);
        } finally{
            // Disconnect and close run on success and on failure alike; a failed close is only
            // printed so it cannot hide the main result.
            conn.disconnect();
            try{
                if(br != null){
                    br.close();
                }
            }catch(IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Joins map entries as "key:value" pairs separated by commas, leaving out entries whose value
     * is "" or "0". For example {size=L, stock=0} gives "size:L". The order follows the map's own
     * iteration order.
     */
    public String ConvertDictionaryToParameter(Map<String,String>parameters){
        List<String> list=new ArrayList<>();
        for(String key :parameters.keySet())
        {
            String value = parameters.get(key);
            if(value.equals("") || value.equals("0")){

            }
            else{
                list.add(key+":"+value);
            }
        }

        return list.stream().collect(Collectors.joining(","));
    }

    /**
     * Same joining as above, but over two-element lists where index 0 is the key and index 1 is
     * the value. List order is kept, so [[a,1],[b,0],[c,2]] gives "a:1,c:2".
     */
    public String ConvertDictionaryTLisyoParameter(List<List<String>> contents){
        List<String> list=new ArrayList<>();
        for(int i=0; i<contents.size(); i++)
        {
            String value = contents.get(i).get(1);
            if(value.equals("") || value.equals("0")){
            }
            else{
                list.add(contents.get(i).get(0)+":"+value);
            }
        }

        return list.stream().collect(Collectors.joining(","));
    }

    /**
     * For each order row, fetches the live item and returns a ProductItemDto priced for that
     * order's quantity. Rows whose lookup or parsing fails are printed and left out, so the result
     * can be shorter than the input.
     */
    public List<ProductItemDto> getProductInfo(List<ShopOrderMstDto> list, ShoppingMallDetailDto dto) throws Exception{
        List<ProductItemDto> datasource = new ArrayList<>();
        // System preferences are read once and reused for every row.
        ShopPreferencesDto shopPreferencesDto = ShopCommonDao.get().getSystemConf();
        for(ShopOrderMstDto shopOrderMstDto : list) {
            // The goods code is read only after setCompanyGoodsCd has run with these preferences.
            MLinkCommon.get().setCompanyGoodsCd(shopOrderMstDto,shopPreferencesDto);
            // Codes must start with "DMM". One non-matching row throws and ends the whole call,
            // dropping results already built.
            if(shopOrderMstDto.getCompayny_goods_cd().substring(0,3).equals("DMM")) ;
            else{
                throw new Exception("도매매 상품이 아닙니다. 상품코드를 확인하십시오. " + shopOrderMstDto.getCompayny_goods_cd());
            }
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .build();
            // The version 4.4 item-view endpoint takes the bare item number, so the "DMM" prefix
            // is removed from the goods code.
            Request request = new Request.Builder()
                    .url("https://domeggook.com/ssl/api/?ver=4.4&mode=getItemView&aid="
                            + dto.getApikey() + "&no=" + shopOrderMstDto.getCompayny_goods_cd().replaceAll("DMM",""))
                    .method("GET", null)
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .build();
            try (Response response = client.newCall(request).execute()) {
                JAXBContext jaxbContext = JAXBContext.newInstance(DomeggookProductDto.class);
                Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
                StringReader reader = new StringReader(response.body().string());
                DomeggookProductDto result1 = (DomeggookProductDto) jaxbUnmarshaller.unmarshal(reader);
                if(result1 !=null) {
                    ProductItemDto productItemDto = getOrderMapping(result1);
                    // Tiered prices come as "minQty+price" entries joined by "|". Every tier whose
                    // minimum is at or below the ordered quantity overwrites the price, so the
                    // last matching tier wins. For "1+5000|10+4500|50+4000" and a quantity of 12,
                    // tiers 1 and 10 match and the price becomes "4500".
                    if(productItemDto.getPrice().contains("|")){
                        String[] prices = productItemDto.getPrice().split("\\|");
                        for(int i = 0; i < prices.length ; i++){
                            String[] price_by_cnt = prices[i].split("\\+");
                            int cnt = Integer.parseInt(price_by_cnt[0]);
                            int sale_cnt = Integer.parseInt(shopOrderMstDto.getSale_cnt());
                            if(cnt <= sale_cnt){
                                productItemDto.setPrice(price_by_cnt[1]);
                            }
                        }
                    }//end of if
                    // The quantity is parsed again here because the delivery logic also needs it
                    // when the price had no tiers.
                    int sale_cnt = Integer.parseInt(shopOrderMstDto.getSale_cnt());
                    // Tiered fees ("minQty+fee" joined by "|") come from getOrderMapping when the
                    // fee type is tiered by quantity. They are resolved like prices, so the last
                    // tier at or below the quantity sets the fee.
                    if(productItemDto.getDelivery_amount().contains("|")){
                        String[] amount_by_cnt = productItemDto.getDelivery_amount().split("\\|");
                        for(String amount : amount_by_cnt){
                            String[] amounts = amount.split("\\+");
                            int cnt = Integer.parseInt(amounts[0]);
                            if(sale_cnt >= cnt){
                                productItemDto.setDelivery_amount(amounts[1]);
                            }
                        }
                    } else if(productItemDto.getDelivery_amount().contains("+")) {
                        String[] amount_by_cnt = productItemDto.getDelivery_amount().split("\\+");
                        int cnt = Integer.parseInt(amount_by_cnt[0]);
                        int deliv_cost = Integer.parseInt(amount_by_cnt[1]);
                        if(sale_cnt%cnt==0){
                            deliv_cost = deliv_cost*(sale_cnt/cnt);
                        }else{
                            deliv_cost = deliv_cost*(sale_cnt/cnt+1);
                        }
                        productItemDto.setDelivery_amount(String.valueOf(deliv_cost));
                    }
                    // The current time and the item's sale start and end are all parsed with one
                    // pattern, so all three strings must use "yyyy-MM-dd HH:mm:ss".
                    SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
                    Date sysDate = sdf.parse(YDMATimeUtil.getCurrentTimeByYDFormat());
                    Date startDate = sdf.parse(result1.getBasis().getDateStart());
                    Date endDate = sdf.parse(result1.getBasis().getDateEnd());

                    // Items outside their sale window get status "1", the same value used for
                    // items not open to supply. An item already marked "1" stays "1".
                    if(startDate.before(sysDate) && endDate.after(sysDate)){

                    } else{
                        productItemDto.setStatus("1");
                    }
                    datasource.add(productItemDto);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return datasource;
    }

    /**
     * Turns one parsed item response into a ProductItemDto. It builds an option text block, the
     * supply price, the fee rule, the delivery type, the status and a thumbnail. Any failure is
     * printed and the fields set so far are returned, so callers may get a partly filled item.
     */
    public ProductItemDto getOrderMapping(DomeggookProductDto response) {
        ProductItemDto item = new ProductItemDto();
        try{
            item.setSearch("shop0319");
            // The "DMM" prefix is added back here; getProductInfo and the order code checks rely
            // on this prefix to recognise items from this source.
            item.setIcode("DMM" + response.getBasis().getNo());
            item.setIname(response.getBasis().getTitle());
            StringBuffer sb = new StringBuffer();
            JsonParser parser = new JsonParser();
            // The option JSON has a "set" array of option levels, each with a "name" and an "opts"
            // array. Its "data" object holds each combination, keyed by zero-padded indexes.
            if(response.getSelectOpt() != null) {
                JsonObject optionJson1 = (JsonObject)parser.parse(response.getSelectOpt());
                JsonObject optionJson2 = (JsonObject)optionJson1.get("data");
                JsonArray option = (JsonArray)optionJson1.get("set");
                // Two-level options: the header is "[level1=level2]". Each existing "ii_jj"
                // combination adds a line "label=code^ii_jj=price=0=0=flag".
                if(optionJson2 != null && option.size() == 2) {
                    JsonObject option1Dan = (JsonObject) option.get(0);
                    JsonObject option2Dan = (JsonObject) option.get(1);
                    JsonArray option1DanValue = (JsonArray) option1Dan.get("opts");
                    JsonArray option2DanValue = (JsonArray) option2Dan.get("opts");
                    sb.append("[" + option1Dan.get("name").getAsString() + "=" + option2Dan.get("name").getAsString() + "]\n");
                    for(int i = 0; i < option1DanValue.size(); i++) {
                        for(int j = 0; j < option2DanValue.size(); j++) {
                            // Combinations missing from data are skipped, so a grid of 3 by 2
                            // values with one gap gives five lines.
                            JsonObject optionValue = (JsonObject) optionJson2.get(String.format("%02d", i) + "_" + String.format("%02d", j));
                            if(optionValue != null) {
                                String[] optionName = optionValue.get("name").getAsString().split("/");
                                // The option name is split on "/", and the part after the slash is
                                // placed before "^ii_jj". setOption later reads the text after "^"
                                // as the order option code.
                                String optionCode = optionName[1] + "^" + String.format("%02d", i) + "_" + String.format("%02d", j);
                                // The line price is the option's extra price plus the supply
                                // price. The flag is "1" when the option's qty is "0", otherwise
                                // "0".
                                sb.append(optionName[0].concat("=")
                                        .concat(optionCode).concat("=")
                                        .concat(String.valueOf(Integer.parseInt(optionValue.get("domPrice").getAsString()) + Integer.parseInt(response.getPrice().getSupply()))).concat("=0=0=")
                                        .concat(optionValue.get("qty").getAsString().equals("0") ? "1" : "0").concat("\n"));
                            }
                        }
                    }
                } else if(optionJson2 != null && option.size() == 1) {
                    JsonObject option1Dan = (JsonObject) option.get(0);
                    JsonArray option1DanValue = (JsonArray) option1Dan.get("opts");
                    sb.append("[" + option1Dan.get("name").getAsString() + "]\n");
                    for(int i = 0; i < option1DanValue.size(); i++) {
                        JsonObject optionValue = null;
                        String optionCode = "";
                        // Single-level data may be keyed "ii" or "00_ii". The key form found
                        // decides whether the whole name or the part after "/" is used, and the
                        // index suffix goes after "^".
                        if(optionJson2.has(String.format("%02d", i))){
                            optionValue = (JsonObject) optionJson2.get(String.format("%02d", i));
                            String optionName = optionValue.get("name").getAsString();
                            optionCode = optionName + "^" + String.format("%02d", i);
                        }else if(optionJson2.has("00_" + String.format("%02d", i))){
                            optionValue = (JsonObject) optionJson2.get("00_" + String.format("%02d", i));
                            String[] optionName = optionValue.get("name").getAsString().split("/");
                            optionCode = optionName[1] + "^" + "00_" + String.format("%02d", i);
                        }
                        int supPrice = optionValue.get("supPrice").getAsString().equals("") ? 0 : optionValue.get("supPrice").getAsInt();
                        // Only the first price tier is used for option lines. For a supply of
                        // "1+5000|10+4500" the first entry "1+5000" splits into ["1","5000"] and
                        // 5000 is taken; a plain "5000" is used as is.
                        String[] arr = Arrays.stream(response.getPrice().getSupply()
                                .split("\\|"))
                                .findFirst()
                                .orElse("").split("\\+");

                        //가격이 2개인 상품은 배열 하나를 초과하게 되므로 마지막 요소를 가져오면 끝값을 가져올 수 있다.
                        int supplyAmt = arr.length > 1 ? Integer.parseInt(arr[1]) : Integer.parseInt(arr[0]);

                        // For the "independent" option type the flag comes from "hid" ("0" gives
                        // "0", anything else "1"). Other types use the qty rule, where qty "0"
                        // gives "1".
                        if(optionJson1.get("type").getAsString().equals("independent")) {
                            // Single-level lines leave the label field empty, so each starts with
                            // "code==".
                            sb.append(optionCode.concat("=").concat("=")
                                    .concat(String.valueOf(supPrice + supplyAmt)).concat("=0=0=")
                                    .concat(optionValue.get("hid").getAsString().equals("0") ? "0" : "1").concat("\n"));
                        } else {
                            sb.append(optionCode.concat("=").concat("=")
                                    .concat(String.valueOf(supPrice + supplyAmt)).concat("=0=0=")
                                    .concat(optionValue.get("qty").getAsString().equals("0") ? "1" : "0").concat("\n"));
                        }
                    }
                }
                // The text option is cleared only when option data exists; items without options
                // keep the field as constructed.
                item.setSelect_option(sb.toString());
                item.setText_option("");
            }
            // The raw supply string is kept, including any "|" tiers, so getProductInfo can pick
            // the tier for the order quantity.
            item.setPrice(response.getPrice().getSupply());
            item.setVender_code("");
            // A missing fee becomes "0", but the fee-type check below can replace it.
            item.setDelivery_amount(response.getDeli().getSupply().getFee()==null?"0":response.getDeli().getSupply().getFee());
            // Status "0" means the supply channel reported "true"; any other value gives "1".
            item.setStatus(response.getChannel().getSupply().equals("true") ? "0" : "1");
            String delivery_type = response.getDeli().getSupply().getPay()==null?"":response.getDeli().getSupply().getPay();
            // A pay text of free shipping maps to "1" and cash on delivery to "2"; anything else,
            // including a missing value, maps to "0".
            item.setDelivery_type(delivery_type.equals("무료배송") ? "1"
                    : delivery_type.equals("착불") ? "2" : "0");

            //수량별 비례,차등
            if(response.getDeli().getSupply().getType() ==null){
                // With no fee type the fee is forced to "0", which overrides the fee set above.
                item.setDelivery_amount("0");
            }else {
                // For the proportional type only the first table entry is kept, for example
                // "10+3000". For the tiered type the whole table is kept. getProductInfo tells
                // them apart by whether the text holds "|" or "+".
                if (response.getDeli().getSupply().getType().equals("수량별비례")) {
                    String[] amount_by_cnt = response.getDeli().getSupply().getTbl().split("\\|");
                    item.setDelivery_amount(amount_by_cnt[0]);
                } else if (response.getDeli().getSupply().getType().equals("수량별차등")) {
                    item.setDelivery_amount(response.getDeli().getSupply().getTbl());
                }
            }

            item.setDelivery_qty("");

            item.setIsreturn("");
            // Ten image slots are allotted, but only the first gets the small thumbnail; the rest
            // stay null.
            String[] img = new String[10];
            img[0] = response.getThumb().getSmall();
            item.setImg(img);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Login reply body. Only the session id under the XML element "sId" is read, by getSId and
     * DomeggookOrderSearch.
     */
    @XmlRootElement(name = "domeggook")
    public static class Domeggook{
        @XmlElement(name = "sId")
        String sld;
        @XmlElement(name = "result")
        String reault;
        @XmlElement(name = "id")
        String id;
        @XmlElement(name = "affid")
        int affid;
        @XmlElement(name = "loginKeepTime")
        String loginKeepTime;
        @XmlElement(name = "grade")
        String grade;
        @XmlElement(name = "sIdRenewDate")
        String sldRenewDate;
    }

    /**
     * Order-detail reply for one order number. It holds the status, the item number and market,
     * the courier and invoice number, and names for supply and non-supply orders.
     */
    @XmlRootElement(name = "domeggook")
    private static class DomeggookOrderSearch{

        /**
         * DomeggokOrderSearch reads items.item.market to choose the consumer name or the
         * buyerName.
         */
        @XmlElement(name = "items")
        private Items items;

        private static class Items{
            //주문번호
            @XmlElement(name = "orderNo")
            private String orderNo;
            //결제상태
            @XmlElement(name = "status")
            private String status;
            @XmlElement(name = "item")
            private Item item;
            //배송정보
            @XmlElement(name = "delivery")
            private Delivery delivery;
            //구매자, 위탁마켓일때 사용
            @XmlElement(name = "consumer")
            private Consumer consumer;
            @XmlElement(name = "sellerInfo")
            private SellerInfo sellerInfo;
            //수취인
            @XmlElement(name = "buyerInfo")
            private BuyerInfo buyerInfo;

            private static class SellerInfo{
                @XmlElement(name = "sellerName")
                private String sellerName;
            }

            private static class Consumer{
                @XmlElement(name = "name")
                private String name;
            }

            private static class Item{
                //상품코드
                @XmlElement(name = "no")
                private String no;
                //마켓구분, 위탁마켓 유무
                @XmlElement(name = "market")
                private String market;
            }

            private static class Delivery{
                @XmlElement(name = "method")
                private String method;
                @XmlElement(name = "company")
                private String company;
                @XmlElement(name = "companyName")
                private String companyName;
                //송장번호
                @XmlElement(name = "code")
                private String code;
            }

            private static class BuyerInfo{
                @XmlElement(name = "buyerName")
                private String buyerName;
            }
        }
    }
    /**
     * Places remote orders for every row not marked sold out, sending one request per distinct
     * recipient. Each request is a form with one item entry per product plus a pipe-separated
     * delivery block. Successful replies are matched back to rows by save; error replies are only
     * reported.
     */
    public void DomemeSendOrder(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto) throws Exception {
        int page = 0;
        String sId = "";
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();

        // One login covers every order request in this call. If login fails, getSId prints the
        // error and the empty string is sent as sId.
        sId = getSId(shopdto, sId, client);    //도매매 sId

        //그룹화된 키 : taker + taker_hp + taker_tel + taker_addr
        List<String> keys = list.stream().filter(d->d.getDosinstatus()!=null&&!d.getDosinstatus().equals("품절"))
                .map(p -> String.valueOf(p.getReceive_name() + p.getReceive_cel() + p.getReceive_tel() + p.getReceive_addr())).distinct().collect(Collectors.toList());
        YDMAProgressBar.get().setValue("품절상품 및 동일배송지 제외 "+keys.size() + "건의 주문정보 전송을 시작합니다", 0);

        // Grouping uses the same filter and key as above, so each distinct key maps to a non-empty
        // list. The keys list fixes the order in which groups are sent.
        Map<String, List<ShopOrderMstDto>> mapList = list.stream().filter(d->d.getDosinstatus()!=null&&!d.getDosinstatus().equals("품절")).collect(Collectors.groupingBy(p ->
                String.valueOf(p.getReceive_name() + p.getReceive_cel() + p.getReceive_tel() + p.getReceive_addr())));//key로 도매꾹에 주문하기

        String delvType = "";
        for (String key : keys) {
            List<ShopOrderMstDto> product = mapList.get(key);
            // The delivery type comes from the group's first row only: the paid marker gives "P"
            // and anything else "S". It is applied to every product in the request.
            if(product.get(0).getOrder_etc_3().equals("유료")) delvType = "P";
            else delvType = "S";
            ShopOrderMstDto dtoOne = product.get(0);

            ShoppingMallDao dao = new ShoppingMallDao();
            List<String> options = new ArrayList<>();
            //get option by group
            setOption(options, product, delvType);

            //get shopnm by shopid
            String shopnm = "";
            shopnm = getShopName(dtoOne, dao, shopnm);

            // Pipe-separated delivery block: name, an empty field, zip, address, an empty
            // detail-address field, mobile, phone, shop name and delivery message. A null or empty
            // message becomes "", so the block always has the same field count.
            String deliinfo =dtoOne.getReceive_name() //수취인
                    + "||" + dtoOne.getReceive_zipcode() + "|" //우편번호
                    + dtoOne.getReceive_addr() + "|" //주소
                    + "|" //나머지주소
                    + dtoOne.getReceive_cel() + "|" //휴대폰
                    + dtoOne.getReceive_tel() + "|" //일반전화
                    + shopnm //쇼핑몰명
                    + "|" + (dtoOne.getDelivery_method_str()==null?"":(dtoOne.getDelivery_method_str().length()>0?dtoOne.getDelivery_method_str():""));  //배송메세지

            FormBody.Builder builder = new FormBody.Builder();

            //option
            for(String option : options) {
                // Each entry from setOption is "item[number]%%value"; splitting on "%%" gives the
                // form field name and its value.
                String[] option1 = option.split("%%");
                builder.add(option1[0], option1[1]);
            }
            builder.add("ver", "4.3");
            builder.add("mode", "setOrder");
            builder.add("id", shopdto.getShoppingid());
            builder.add("aid", shopdto.getApikey());
            builder.add("sId", sId);
            builder.add("receipt", "1");
            builder.add("deliinfo", deliinfo);
            builder.add("notify", "false");
            builder.add("ie", "");
            builder.add("om", "json");
            builder.add("ie", "");
            builder.add("alliance","");

            RequestBody formBody = builder.build();
            Request request1 = new Request.Builder()
                    .url("https://domeggook.com/ssl/api/")
                    .method("POST", formBody)
                    .build();
            try (Response response1 = client.newCall(request1).execute()) {
                JsonParser jsonParser = new JsonParser();
                JsonObject orderResponse = (JsonObject)jsonParser.parse(response1.body().string());
                // Only replies without "errors" are passed to save and counted. The reply's
                // dmessage is shown for the rest, and the loop moves on to the next group.
                if(!orderResponse.has("errors")) {
                    // page is passed by value, so the increments save makes for each matched row
                    // only number its own progress lines; here page counts successful requests.
                    save(orderResponse, product,page);
                    page++;
                } else {
                    orderResponse = (JsonObject) orderResponse.get("errors");
                    String errorMessage = orderResponse.get("dmessage").getAsString();
                    YDMAProgressBar.get().setValue(String.format(errorMessage), page);
                }
            }
        } // end of for
        YDMAProgressBar.get().setValue("---------------------------------------------------------------------------------------",page);
        // The final count is the number of recipient groups sent without an error reply, not the
        // number of rows.
        YDMAProgressBar.get().setValue(String.format("[전체결과] 주문 건수 %s건 입니다. 주문건이 다를 경우 문의바랍니다.",page), page);

    }

    /*****************************************************
     * 도매매 쇼핑몰명  기존도매위탁쇼핑
     */
    private String getShopName(ShopOrderMstDto dtoOne, ShoppingMallDao dao, String shopnm) {
        // Scans every deal-trade row and takes column 2 from the last row whose column 1 equals
        // the order's shop id. With no match, or on a lookup error, the given default is returned.
        try{

            List<List<String>> shopcheck = dao.getAllDealTradeList();
            for(List<String> shoplist : shopcheck){
                if(dtoOne.getShopid().equals(shoplist.get(1))){
                    shopnm = shoplist.get(2);
                }
            }
        }catch(Exception e1){
            e1.printStackTrace();
        }
        return shopnm;
    }

    /****************************************************
     *  연결아이디
     */
    private String getSId(ShoppingMallDetailDto shopdto, String sId, OkHttpClient client) throws UnknownHostException {
        // Logs in with the stored API key, user id and password, sending the local host address as
        // the client ip. Returns the session id from the XML reply, or the passed-in sId if the
        // call or parsing fails.
        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
        InetAddress ip = InetAddress.getLocalHost();
        RequestBody body = new FormBody.Builder()
                .add("ver", "1.1")
                .add("mode", "setLogin")
                .add("aid", shopdto.getApikey())
                .add("id", shopdto.getShoppingid())
                .add("pw", shopdto.getPassword())
                .add("loginKeep", "on")
                .add("ip", ip.getHostAddress())
                .add("device", "Thrid Party")
                .build();

        Request request = new Request.Builder()
                .url("https://domeggook.com/ssl/api/")
                .method("POST", body)
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .build();
        try (Response response1 = client.newCall(request).execute()){
            JAXBContext jaxbContext = JAXBContext.newInstance(Domeggook.class);
            Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
            StringReader reader=new StringReader(response1.body().string());
            Domeggook result1 = (Domeggook) jaxbUnmarshaller.unmarshal(reader);
            sId = result1.sld;
        }catch(Exception e){
            e.printStackTrace();
        }
        return sId;
    }

    /**
     * Builds one form entry per distinct goods code in a recipient group, key "item[number]" with
     * "DMM" removed. The value is "supply||type||code|qty[|code|qty...]||mallExpCd||delvMsg", with
     * only the group's first row supplying mallExpCd and the message.
     */
    private void setOption(List<String> options, List<ShopOrderMstDto> product, String delvType) {
        Map<String,List<ShopOrderMstDto>> optionList = product.stream().collect(Collectors.groupingBy(p -> String.valueOf(p.getCompayny_goods_cd())));

        for(String prodNo : optionList.keySet()){
            String item = "item["+ prodNo.replaceAll("DMM","")+"]";
            List<ShopOrderMstDto> dto1 = optionList.get(prodNo);
            StringBuilder itemValue = new StringBuilder();

            // Whether options are sent is decided by the first row of the product group alone.
            if(dto1.get(0).getP_sku_value2() != null){
                itemValue.append("supply" + "||" + delvType + "||");
                for(int k=0; k<dto1.size(); k++){
                    ShopOrderMstDto dto = dto1.get(k);
                    // The option code is the text after "^" in p_sku_value2. For a value like
                    // "Red^00_01" the order sends "00_01", the index that getOrderMapping placed
                    // after "^".
                    String[] optionCodes = dto.getP_sku_value2().split("\\^");
                    // The first option has no leading "|", so two options with quantities 2 and 1
                    // give "00_01|2|00_02|1".
                    if(k==0){
                        itemValue.append(optionCodes[1]);
                        itemValue.append("|");
                        itemValue.append(dto.getSale_cnt());
                    }else{
                        itemValue.append("|");
                        itemValue.append(optionCodes[1]);
                        itemValue.append("|");
                        itemValue.append(dto.getSale_cnt());
                    }
                }
                itemValue.append("||");
                itemValue.append(dto1.get(0).getMall_exp_cd());
                itemValue.append("||");
                itemValue.append(dto1.get(0).getDelv_msg());
            }else{
                // 옵션이 없는 상품은 옵션코드 00으로 주문
                itemValue.append("supply" + "||" + delvType + "||00|");
                itemValue.append(dto1.get(0).getSale_cnt());
                itemValue.append("||");
                itemValue.append(dto1.get(0).getMall_exp_cd());
                itemValue.append("||");
                itemValue.append(dto1.get(0).getDelv_msg());
            }
            options.add(item + "%%" + itemValue);
        }
    }

    /*********************************************
     * 등록
     */
    private void save(JsonObject orderResponse, List<ShopOrderMstDto> list, int page) throws Exception {
        // Applies one order reply to every row in the group. Each row is matched to reply entries
        // by item number (goods code without "DMM") and by the trimmed recipient name against
        // getName. Each matched row is stored with the returned order number and order status 500.
        for(ShopOrderMstDto dto:list){
            if(orderResponse.has("domeggook")){
                JsonObject domeggook = (JsonObject)orderResponse.get("domeggook");
                // Only a "SUCCESS" result goes through the order entries; any other result marks
                // every row in the group with result code -1.
                if(domeggook.get("result").getAsString().equals("SUCCESS")){
                    JsonArray order = (JsonArray)domeggook.get("order");
                    boolean matched = false;
                    for(int i = 0; i<order.size() ;i++){
                        JsonObject orderDetail = (JsonObject)order.get(i);
                        String orderNum = orderDetail.get("orderNo").getAsString();
                        String productId = orderDetail.get("itemNo").getAsString();
                        String name = orderDetail.get("getName").getAsString();
                        // A row matching more than one entry is saved once per match, so the order
                        // number from the last matching entry is the one kept.
                        if(dto.getCompayny_goods_cd().replaceAll("DMM","").equals(productId) && dto.getReceive_name().trim().equals(name)){
                            matched = true;
                            page++;
                            dto.setDs_order_status("도매꾹신규");
                            dto.setOrder_status("500");
                            dto.setDosinOrder_code(orderNum);
                            dto.setResult_code("1");
                            List<ShopOrderMstDto> retList = new ArrayList<>();
                            retList.add(dto);
                            // Rows are saved one at a time as they match, so rows already matched
                            // stay saved even if a later row fails.
                            ShopOrderDao.get().SaveOrUpdate(retList);

                            YDMAProgressBar.get().setValue(String.format("수취인명 : %s, 주문번호 : %s, 상품코드 : %s, 수량 : %s 주문이 성공했습니다.", dto.getReceive_name()
                                    , dto.getDosinOrder_code(), dto.getCompayny_goods_cd(),dto.getSale_cnt()), page);
                        }
                    }
                    // The remote order went through, but this row found no entry, so it gets
                    // result -1 and the user is told to look up the order on the site.
                    if(!matched){
                        YDMAProgressBar.get().setValue(String.format("수취인명 : %s, 상품코드 : %s, 수량 : %s, 전송내용 : %s", dto.getReceive_name(), dto.getCompayny_goods_cd(),
                                dto.getSale_cnt(), "주문은 성공했으나 자체상품코드, 수령자가 일치하지 않아 주문번호 가져오는데 실패하였습니다.. 해당건은 도매매 사이트에서 확인 바랍니다.."), page);
                        dto.setResult_code("-1");
                    }
                }else{
                    YDMAProgressBar.get().setValue(String.format("수취인명 : %s, 상품코드 : %s, 수량 : %s, 전송내용 : %s", dto.getReceive_name(), dto.getCompayny_goods_cd(),
                            dto.getSale_cnt(), "적립금이 부족하거나 예상치 못한 오류가 발생했습니다.\\n 해당건 도매매 사이트에서 확인 부탁드립니다 . . ."), page);
                    dto.setResult_code("-1");
                }
            }else if(orderResponse.has("errors")){
                JsonObject result = (JsonObject)orderResponse.get("errors");
                String errorMessage = result.get("dmessage").getAsString();
                YDMAProgressBar.get().setValue(String.format("수취인명 : %s, 상품코드 : %s, 수량 : %s, 전송내용 : %s", dto.getReceive_name(), dto.getCompayny_goods_cd(),
                        dto.getSale_cnt(), "적립금이 부족하거나 예상치 못한 오류가 발생했습니다.\n" + errorMessage), page);
                dto.setResult_code("-1");
            }
        }
    }

    /**
     * Logs in once, then looks up each row's placed order. Rows whose order's consumer, item and
     * order number all match are updated with the remote status, courier and invoice, and
     * returned. Rows that do not match are left out of the result.
     */
    public List<ShopOrderMstDto> DomeggokOrderSearch(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopDto) throws Exception{
        List<ShopOrderMstDto> ret = new ArrayList<>();
        int page = 0;
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();

        // The login form is assembled as raw text without URL encoding, so credentials are sent
        // exactly as stored.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "ver=1.1&mode=setLogin&" +
                "aid=" + shopDto.getApikey() + "&" +
                "id=" + shopDto.getShoppingid() + "&" +
                "pw=" + shopDto.getPassword() + "&" +
                "loginKeep=on&" +
                "ip=" + InetAddress.getLocalHost().getHostAddress() + "&" +
                "device=Third Party");

        Request request = new Request.Builder()
                .url("https://domeggook.com/ssl/api/")
                .method("POST", body)
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .build();

        Response response = client.newCall(request).execute();
        JAXBContext jaxbContext = JAXBContext.newInstance(Domeggook.class);
        Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
        StringReader reader=new StringReader(response.body().string());

        Domeggook result1 = (Domeggook) jaxbUnmarshaller.unmarshal(reader);
        String sId = result1.sld;
        for(ShopOrderMstDto dto : list){
            // One row whose goods code lacks the "DMM" prefix throws and ends the whole sync,
            // before rows already updated are returned.
            if(dto.getCompayny_goods_cd().substring(0,3).equals("DMM")) ;
            else{
                throw new Exception("도매매 상품이 아닙니다. 상품코드를 확인하십시오. " + dto.getCompayny_goods_cd());
            }
            // The "OR" text is removed from the stored order number, so "OR123" is sent as no=123.
            String apiUrl = "https://domeggook.com/ssl/api/?ver=2.0&mode=getOrderList&"
                    + "aid="+ shopDto.getApikey() + "&"
                    + "id=" + shopDto.getShoppingid() + "&"
                    + "sId=" + sId
                    + "&for=buy"
                    + "&view=detail"
                    + "&no=" + dto.getDosinOrder_code().replace("OR","");

            Request request1 = new Request.Builder()
                    .url(apiUrl)
                    .method("GET", null)
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .build();
            Response response1 = client.newCall(request1).execute();
            jaxbContext = JAXBContext.newInstance(DomeggookOrderSearch.class);
            jaxbUnmarshaller = jaxbContext.createUnmarshaller();
            reader=new StringReader(response1.body().string());

            DomeggookOrderSearch result = (DomeggookOrderSearch) jaxbUnmarshaller.unmarshal(reader);

            String consumerName = "";
            // For supply-market orders the name to compare is the consumer's; for other markets it
            // is the buyer's.
            if(result.items.item.market.equals("supply")) consumerName = result.items.consumer.name;
            else consumerName = result.items.buyerInfo.buyerName;

            if(dto.getReceive_name().trim().equals(consumerName) &&
                    dto.getCompayny_goods_cd().equals("DMM" + result.items.item.no) &&
                    dto.getDosinOrder_code().replace("OR","").equals(result.items.orderNo.replaceAll("OR",""))) {
                //등록진행
                dto.setDelivery_id("");
                dto.setInvoice_no("");

                switch (result.items.status) {
                    // For shipped and delivered orders the courier name has its freight suffix
                    // removed. It is then matched against this shop's courier list to get a
                    // courier id, the invoice is set, and order status becomes 402.
                    case "배송완료":
                    case "배송중":
                        List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(dto.getShopid());
                        String delv = result.items.delivery.companyName.replaceAll("\\(화물\\)", "");
                        ShopDeliveryDto delvname = MLinkDomeOrderCollectConnection.get().findDelvName(dto, delv, datasource);
                        dto.setDs_order_status(result.items.status);
                        dto.setDelivery_id(delvname.getDlvID());
                        dto.setInvoice_no((result.items.delivery.code==null?"":result.items.delivery.code));
                        dto.setOrder_status("402");
                        break;
                    // For orders being prepared for shipment, order status becomes 501.
                    case "배송준비중":
                        dto.setOrder_status("501");
                        dto.setDs_order_status(result.items.status);
                        break;
                    // For paid and any other status, only the remote status text is copied, and
                    // order status keeps its current value.
                    case "결제완료":
                    default:
                        dto.setDs_order_status(result.items.status);
                        break;
                }
                page++;
                dto.setResult_code("1");
                ret.add(dto);
                // The last argument to showDomeMessage is true only when an invoice number was
                // received.
                if(dto.getInvoice_no().equals("")) {
                    MLinkDomeOrderCollectConnection.get().showDomeMessage(dto , page,"" , false);
                }else {
                    MLinkDomeOrderCollectConnection.get().showDomeMessage(dto , page,"" , true);
                }
            }
        }
        // The reported count is the number of matched rows, which also equals the size of the
        // returned list.
        YDMAProgressBar.get().setValue(String.format("[도매매 결과] 동기화 건수 %s건 입니다.", page), page);
        return ret;
    }
}
