/*
 * Connects this program to a wholesale site in three ways: product lookup, order submission and
 * order status sync. Product lookup calls an XML API, unmarshals the reply with JAXB into the
 * nested static classes and maps it through getOrderMapping into ProductItemDto. Order submission
 * logs in through a Selenium browser, copies its cookies and drives a chain of Jsoup form posts
 * with them. The chain fills an XLS template, uploads it, posts the preview step, prices each row,
 * builds the final order body with getStringParam, then matches the new site orders back to the
 * input list in getOrderId. Status sync reads a JSON order list and maps site states onto the
 * order DTOs. Callers reach one eagerly created instance through get(), and its single
 * OkHttpClient field is shared by every getProductInfo call.
 */
package com.qualevex.mlink.shop.wtrading;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.jsoup.Connection;
import org.jsoup.Connection.Method;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Singleton wrapper; the private constructor means callers use get() or the static instance field,
 * so the OkHttpClient field exists once per class load.
 */
public class WtradingCommon {

    private final static String DATA_HOST = null;
    private static final String KeyVal = null;
    /**
     * Shared by every getProductInfo call; WtradingOrderSearch builds its own client instead of
     * using this one.
     */
    OkHttpClient client =  new OkHttpClient().newBuilder()
            .build();

    /**
     * Created eagerly when the class loads, so get() needs no lazy initialisation.
     */
    public static WtradingCommon instance =	new WtradingCommon();

    private WtradingCommon() {
    }

    public static WtradingCommon get() {

        return instance;
    }

    /**
     * JAXB root for the product API reply; it binds only the <product> child of the <wtrading>
     * element, and the nested classes below are reached through annotated fields.
     */
    @XmlRootElement(name = "wtrading")
    public static class ReaponseProductSearch {
        @XmlElement(name = "product")
        Product product;
    }

    /**
     * One product from the API; every value stays a String and is parsed only in getOrderMapping,
     * so a non-numeric price surfaces there as a NumberFormatException.
     */
    public static class  Product {
        @XmlElement(name = "baseinfo")
        Baseinfo baseinfo;
        @XmlElement(name = "prdtname")
        String prdtname;
        @XmlElement(name = "price")
        Price price;
        @XmlElement(name = "delivery")
        Delivery delivery;
        @XmlElement(name = "listimg")
        Img img;
        @XmlAttribute(name = "state")
        String state;
        @XmlAttribute(name = "code")
        String code;
        /**
         * Raw option text in a delimited layout; getOrderMapping splits it on "]", "^|^" and "|"
         * to build select_option lines.
         */
        @XmlElement(name = "option")
        String option;
    }

    /**
     * Only the url attribute of <listimg> is kept; it becomes the first slot of the item's image
     * array.
     */
    public static class Img{
        @XmlAttribute(name = "url")
        String url;
    }

    /**
     * Attributes of <delivery>; getOrderMapping reads only price, type and terms.
     */
    public static class Delivery{
        @XmlAttribute(name = "code")
        String code;
        @XmlAttribute(name = "type")
        String type;
        @XmlAttribute(name = "bundle")
        String bundle;
        @XmlAttribute(name = "deadline")
        String deadline;
        @XmlAttribute(name = "price")
        String price;
        @XmlAttribute(name = "terms")
        String terms;
        @XmlAttribute(name = "payType")
        String payType;
    }

    /**
     * buyprice is the base that getOrderMapping adds to every option's extra amount, so it must
     * parse as an int whenever options are present.
     */
    public static class Price{
        @XmlAttribute(name = "buyprice")
        String buyprice;
        @XmlAttribute(name = "consumerprice")
        String consumerprice;
        @XmlAttribute(name = "consumerg")
        String consumerg;
        @XmlAttribute(name = "vatfree")
        String vatfree;
    }

    /**
     * Of these attributes, getOrderMapping reads only notReturn, mapping "0" to isreturn "1" and
     * anything else to "0"; a missing attribute makes that equals call throw.
     */
    public static class Baseinfo{
        @XmlAttribute(name = "origin")
        String origin;
        @XmlAttribute(name = "maker")
        String maker;
        @XmlAttribute(name = "brand")
        String brand;
        @XmlAttribute(name = "model")
        String model;
        @XmlAttribute(name = "makeDate")
        String makeDate;
        @XmlAttribute(name = "eftDate")
        String eftDate;
        @XmlAttribute(name = "buyMinQty")
        String buyMinQty;
        @XmlAttribute(name = "buyMaxQty")
        String buyMaxQty;
        @XmlAttribute(name = "frrgift")
        String frrgift;
        @XmlAttribute(name = "adultOnly")
        String adultOnly;
        @XmlAttribute(name = "realQty")
        String realQty;
        @XmlAttribute(name = "bestProduct")
        String bestProduct;
        @XmlAttribute(name = "fastDev")
        String fastDev;
        @XmlAttribute(name = "wProduct")
        String wProduct;
        @XmlAttribute(name = "goodPrice")
        String goodPrice;
        @XmlAttribute(name = "type")
        String type;
        @XmlAttribute(name = "notReturn")
        String notReturn;
    }

    public static class OrderJsonData{
        List<OrderJson> orderJson;
    }

    public static class OrderJson{
        String wtrading_id;
        String wtrading_pw;
        String goods_code;
        String order_qty;
        String option1_name;
        String option2_name;
        String delivery_pay_type;
        String delivery_num;
        String delivery_msg;
        String order_num;
        String order_name;
        String order_phone1;
        String order_phone2;
        String order_memo;
        String receive_name;
        String receive_phone1;
        String receive_phone2;
        String receive_address1;
        String receive_address2;
        String receive_post;

    }

    /**
     * Looks up one product per order and returns the mapped items. A failed lookup is printed and
     * skipped, so the result can be shorter than the input and its positions need not match the
     * orders'.
     */
    public List<ProductItemDto> getProductInfo(List<ShopOrderMstDto> list, ShoppingMallDetailDto dto){

        List<ProductItemDto> datasource = new ArrayList<ProductItemDto>();

        try {
            // Preferences are read once and reused for every order; if this read throws, the outer
            // catch returns the still-empty list.
            ShopPreferencesDto shopPreferencesDto = ShopCommonDao.get().getSystemConf();

            for(ShopOrderMstDto orderDto : list) {

                // Called for each order before its request is built, because the URL below takes
                // the search value from this same dto's getCompayny_goods_cd.
                MLinkCommon.get().setCompanyGoodsCd(orderDto, shopPreferencesDto);

                // mode=3 with search_target=code asks for a single product by goods code; the id
                // and apikey come from the mall detail dto and the code is appended without URL
                // encoding.
                Request request = new Request.Builder()
                        .url("http://www.w-trading.co.kr/api/product_api.php?id=" + dto.getShoppingid() + "&apikey=" + dto.getApikey() + "&mode=3&load_page=0&rdate=&search_target=code&search_value=" + orderDto.getCompayny_goods_cd())
                        .method("GET", null)
                        .addHeader("Host", "www.w-trading.co.kr")
                        .build();
                // try-with-resources closes the response. If the reply has no <product> element,
                // result.product is null and the state check throws, which the catch below prints
                // before moving on to the next order.
                try (Response response = client.newCall(request).execute()) {

                    // Only the root class is passed; JAXB reaches Product, Price and the other
                    // nested types through the annotated fields.
                    JAXBContext jaxbContext = JAXBContext.newInstance(ReaponseProductSearch.class);
                    Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
                    StringReader reader = new StringReader(response.body().string());
                    ReaponseProductSearch result = (ReaponseProductSearch) jaxbUnmarshaller.unmarshal(reader);

                    // Both branches map and add the product, so items of every state are returned;
                    // the state survives as the item's status, which getOrderMapping sets to "0"
                    // or "1".
                    if (result.product.state.equals("0")) {
                        ProductItemDto productItemDto = this.getOrderMapping(result);
                        datasource.add(productItemDto);
                    } else {
                        ProductItemDto productItemDto = this.getOrderMapping(result);
                        datasource.add(productItemDto);
                    }

                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        } catch(Exception e){
            e.printStackTrace();
        }
        return datasource;
    }

    /**
     * switchTo().alert() throws when no alert is open, so reaching the return means one is
     * showing; any exception at all counts as no alert.
     */
    private boolean alertPresent(ChromeDriver driver) {
        try {
            // Check the presence of alert
            driver.switchTo ().alert ();
            return true;
        } catch (Exception e) {
            // Alert not present
            return false;
        }
    }



    /**
     * Submits the given orders as one batch through the site's excel-order pages. It filters the
     * list, builds an XLS file, uploads it, re-posts the parsed preview, prices each row and
     * checks it against the account balance, sends the final order, then tags the matched orders.
     * Any failure is rethrown as a new Exception that keeps only the message.
     */
    public List<ShopOrderMstDto> WtradingSendOrder(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto) throws Exception{


        String data = "";
        // Orders with a null status or the 품절 status are dropped here, so they are neither written
        // to the sheet nor matched later by getOrderId.
        list = list.stream().filter(d -> d.getDosinstatus() != null && !d.getDosinstatus().equals("품절")).collect(Collectors.toList());
        // Joins name, cell, phone and address into one key and deduplicates it. The key only feeds
        // the count in the progress message; the list itself keeps duplicate destinations.
        List<String> keys =
                list.stream()
                        .map(p -> String.valueOf(p.getReceive_name()+p.getReceive_cel()+p.getReceive_tel()+p.getReceive_addr()))
                        .distinct().collect(Collectors.toList());
        YDMAProgressBar.get().setValue("품절상품 및 동일배송지 제외 " + keys.size() + "건의 주문정보 전송을 시작합니다", 0);
        // Logs in with the credentials stored for the fixed shop9992 record, not with the shopdto
        // argument.
        ShoppingMallDetailDto dto1 = ShopCommonDao.get().getShopDtlOneIdWithDome("shop9992");

        ChromeDriver driver = IShopCommonLogin.loginWtrading(dto1.getShoppingid(), dto1.getPassword(),dto1.getShopcd(),true);
        // Copying the browser cookies lets each later Jsoup call run inside the same logged-in
        // session.
        Map<String,String> cookies = ChromeScript.get().getCookies(driver);
        List<ShopOrderMstDto> result = new ArrayList<ShopOrderMstDto>();

        try {
            // The template must already contain a row and cells for every order, because POI's
            // getRow and getCell return null for rows or cells that were never created.
            InputStream in = new FileInputStream(YDMASessonUtil.getAppPath()+"\\YDwmsData\\03.SabangNet\\template\\WtradingOrder.xls");
            HSSFWorkbook workbook = new HSSFWorkbook(in);
            // Output goes to a separate WtradingOrder1.xls, so the template file itself is never
            // overwritten.
            FileOutputStream out = new FileOutputStream(new File(YDMASessonUtil.getAppPath()+"\\YDwmsData\\03.SabangNet\\template\\WtradingOrder1.xls"));
            //sheet
            HSSFSheet sheet = workbook.getSheetAt(0);
            // Filling starts at row index 1, leaving row 0 exactly as it is in the template.
            int i = 1;
            for (ShopOrderMstDto dto : list) {
                HSSFRow row = sheet.getRow(i);
                row.getCell(0).setCellValue(dto.getP_product_name());
                row.getCell(1).setCellValue(dto.getCompayny_goods_cd());
                row.getCell(2).setCellValue(dto.getP_sku_value2());
                row.getCell(3).setCellValue(dto.getSale_cnt());
                row.getCell(4).setCellValue(dto.getDelivery_method_str2());
                // Column 5 joins mall name, order id and mall_exp_cd with underscores, for example
                // mall "A", order "123" and code "X" give "A_123_X".
                row.getCell(5).setCellValue(ShopCommon.getShoppingMallName(dto.getShopid()).concat("_"+ dto.getOrder_id()+"_" + dto.getMall_exp_cd()));
                row.getCell(6).setCellValue(dto.getUser_name());
                row.getCell(7).setCellValue(dto.getUser_tel());
                row.getCell(8).setCellValue(dto.getUser_cel());
                row.getCell(9).setCellValue(dto.getReceive_name());
                row.getCell(10).setCellValue(dto.getReceive_tel());
                row.getCell(11).setCellValue(dto.getReceive_cel());
                row.getCell(12).setCellValue(dto.getReceive_zipcode());
                row.getCell(13).setCellValue(dto.getReceive_addr());
                row.getCell(14).setCellValue(dto.getDelv_msg());
                i++;
            }
            // 엑셀 파일 생성
            workbook.write(out);
            // The stream must be closed before the same path is reopened below for upload.
            out.close();
            File excel_file = new File(YDMASessonUtil.getAppPath()+"\\YDwmsData\\03.SabangNet\\template\\WtradingOrder1.xls");
            InputStream file = new FileInputStream(excel_file);
            // Step one uploads the generated sheet as a multipart field; the reply page carries
            // the server-parsed rows in a textarea named lists.
            Connection.Response response = Jsoup.connect("http://w-trading.co.kr/mypage/order_excel.php")
                    .cookies(cookies)
                    .header("Host", "w-trading.co.kr")
                    .header("Content-Type","multipart/form-data;")
                    .data("mode","step1")
                    .data("excel_type","wdome")
                    .data("file_excel",excel_file.getName(),file)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.0.0 Safari/537.36")
                    .referrer("http://w-trading.co.kr/mypage/order_excel.php")
                    .method(Method.POST)
                    .ignoreContentType(true)
                    .ignoreHttpErrors(true)
                    .followRedirects(true)
                    .execute();


            Document doc = Jsoup.parseBodyFragment(response.body());
            // The selector depends on page layout; if it finds nothing, text() is empty and step
            // two posts an empty lists value.
            Elements rows = doc.select("#contentWrap > form:nth-child(5) > textarea[name='lists']");
            String orderlists = rows.text();

            // One-second pauses separate each request in this chain.
            Thread.sleep(1000);

            file.close();
            in.close();

            // Step two sends the lists text back with fixed counts. Its reply holds #table_orders,
            // one tr per parsed order, whose hidden inputs feed the loop below.
            Connection.Response response1 = Jsoup.connect("http://w-trading.co.kr/mypage/order_excel.php")
                    .cookies(cookies)
                    .header("Host", "w-trading.co.kr")
                    .header("Content-Type","application/x-www-form-urlencoded")
                    .data("lists",orderlists)
                    .data("errcnt","0")
                    .data("ordercnt","1")
                    .data("mode","step2")
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.0.0 Safari/537.36")
                    .referrer("http://w-trading.co.kr/mypage/order_excel.php")
                    .method(Method.POST)
                    .ignoreContentType(true)
                    .ignoreHttpErrors(true)
                    .followRedirects(true)
                    .execute();


            Document doc1 = Jsoup.parseBodyFragment(response1.body());
            Elements rows1 = doc1.select("#table_orders > tbody");
            Elements orderInfo = rows1.select("tr");
            // The variables below are reused across rows. Only total and final_total_goods_price
            // accumulate; the others are reassigned for each row.
            String option = "";
            int goods_price = 0;
            int addOptionPrice = 0;
            int delivery_fee = 0;
            String optNum ="";
            int order_count = 0;
            String option_state = "";
            String etc = "";
            int sell_price = 0;
            int total = 0;
            int total_goods_price = 0;
            int final_total_goods_price = 0;
            String op_ori = "";

            // Each table row prices one order and appends its indexed form fields to data.
            for(int j =0; j<orderInfo.size(); j++) {
                option = orderInfo.get(j).select("#options_text > span").text();
                String target = orderInfo.get(j).select("#list_tr_2 > td:nth-child(5) > div:nth-child(1) > a").attr("target").toString();
                String goodsNum = orderInfo.get(j).select("#goods_num").attr("value").toString();
                // A blank or non-numeric #order_count throws NumberFormatException and aborts the
                // whole send.
                order_count = Integer.parseInt(orderInfo.get(j).select("#order_count").attr("value").toString());
                String opt1 = orderInfo.get(j).select("#opt1").attr("value").toString();
                etc = orderInfo.get(j).select("#option_etc_state").attr("value").toString();
                option_state = orderInfo.get(j).select("#option_state").attr("value").toString();
                String opt_text = orderInfo.get(j).select("tr > td:nth-child(4) > div.txt_center.color_blue2").text();
                // The option name is the text before the first colon, for example "Red : 2" gives
                // "Red"; text with no colon makes indexOf return -1 and substring throw.
                String optDetail1 = opt_text.substring(0,opt_text.indexOf(":")).trim();
                delivery_fee = Integer.parseInt(orderInfo.get(j).select("#delivery_price").attr("value").toString());

                // The placeholder text means the site has not resolved an option for this row, so
                // the option list is fetched and the price built from the matching entry.
                if (option.equals("옵션을 선택하세요.")) {

                    // The popup page is requested but its reply is not read; the next call sends
                    // this popup URL as its referrer.
                    Jsoup.connect("http://w-trading.co.kr/mypage/order_excel_options.popup.php?target="+  target + "&goodsNum="+ goodsNum + "&order_count=" + order_count +"&opt1=" + opt1)
                            .cookies(cookies)
                            .header("Host", "w-trading.co.kr")
                            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.0.0 Safari/537.36")
                            .referrer("http://w-trading.co.kr/mypage/order_excel.php")
                            .method(Method.GET)
                            .ignoreContentType(true)
                            .ignoreHttpErrors(true)
                            .followRedirects(true)
                            .execute();

                    Connection.Response response3 = Jsoup.connect("http://w-trading.co.kr/proc/item/ajax_goods.php?f=load_options")
                            .header("Host", "w-trading.co.kr")
                            .cookies(cookies)
                            .data("itemNum",goodsNum)
                            .data("option",option_state)
                            .data("etc",etc)
                            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.0.0 Safari/537.36")
                            .referrer("http://w-trading.co.kr/mypage/order_excel_options.popup.php?target="+  target+ "&goodsNum="+ goodsNum + "&order_count=" + order_count+ "&opt1=" + opt1 )
                            .method(Method.POST)
                            .ignoreContentType(true)
                            .ignoreHttpErrors(true)
                            .followRedirects(true)
                            .execute();

                    String body = response3.body();
                    JsonParser parser= new JsonParser();
                    // The reply must be a JSON object with option.list and option.sell_price, or
                    // these casts throw and stop the send.
                    JsonObject bodyObject = parser.parse(body).getAsJsonObject();
                    JsonObject optionObject = bodyObject.get("option").getAsJsonObject();
                    JsonArray listArray = optionObject.get("list").getAsJsonArray();

                    Thread.sleep(1000);

                    // Reset per row so that, when no entry matches, values from the previous row
                    // are not reused; optNum stays empty and the extra price stays 0.
                    optNum = "";
                    addOptionPrice = 0;
                    op_ori = "";
                    // The first entry whose "on" equals the option name supplies its number, its
                    // extra price "op" and "op_ori".
                    for (int k=0; k<listArray.size(); k++){
                        JsonObject opt = listArray.get(k).getAsJsonObject();
                        if(opt.get("on").getAsString().equals(optDetail1)){
                            optNum = opt.get("num").getAsString();
                            addOptionPrice = Integer.parseInt(opt.get("op").getAsString());
                            op_ori = opt.get("op_ori").getAsString();
                            break;
                        }
                    }
                    // Unit price is the base price plus the option's extra amount, for example
                    // 10000 + 500 = 10500.
                    goods_price = Integer.parseInt(optionObject.get("sell_price").getAsString()) + addOptionPrice;

                } else {
                    sell_price = Integer.parseInt(orderInfo.get(j).select("#sell_price").attr("value").toString());
                    // The row's sell_price is a line total, so dividing by the count gives the
                    // unit price, for example 30000 / 3 = 10000. Integer division drops any
                    // remainder, and a count of 0 throws ArithmeticException.
                    goods_price = sell_price/order_count;
                }

                total_goods_price = goods_price * order_count;
                final_total_goods_price = final_total_goods_price + (goods_price*order_count);
                // The running total adds each line's goods plus its delivery fee, for example
                // 10500 × 2 + 3000 = 24000.
                total = total + (goods_price*order_count + delivery_fee);

                // Digits are kept from the balance text, so "12,345P" gives 12345; text with no
                // digits leaves an empty string and parseInt throws.
                int reserves = Integer.parseInt(doc1.select("#myPoint > span").text().replaceAll("[^0-9]",""));

                // The check runs after each row against the cumulative total, so the send stops at
                // the first row that exceeds the balance, before the final order request is made.
                if(total > reserves){
                    YDMAProgressBar.get().setValue("적립금이 부족합니다.충전 후에 다시 전송부탁드립니다.", 0);
                    throw new Exception("적립금이 부족합니다.충전 후에 다시 전송부탁드립니다.");
                }

                StringBuilder builder = new StringBuilder();
                if(option.equals("옵션을 선택하세요.")) {
                    // Fields are joined with the "|＋|" separator as name, option number, count,
                    // extra price and op_ori, for example "option|＋|Red|＋|7|＋|2|＋|500|＋|500".
                    builder.append("option|＋|"+optDetail1+"|＋|"+optNum+"|＋|"+ order_count +"|＋|"+ addOptionPrice + "|＋|"+ op_ori);
                } else{
                    // Rows with no option send the 주문수량 label, option number 0, the count and the
                    // line total, for example "option|＋|주문수량|＋|0|＋|2|＋|20000".
                    builder.append("option|＋|주문수량|＋|0|＋|" + order_count +"|＋|" +total_goods_price);
                }
                builder.toString();

                String delivery_pay_type = "";
                String dev_type = orderInfo.get(j).select("#dev_type").attr("value").toString();
                // 선불 or 유료 maps to "2" and 착불 to "3"; any other value, including an empty one,
                // becomes "1".
                if(dev_type.equals("선불") || dev_type.equals("유료")){
                    delivery_pay_type = "2";
                } else if(dev_type.equals("착불")){
                    delivery_pay_type = "3";
                } else{
                    delivery_pay_type = "1";
                }

                // Most fields are copied from the row's hidden inputs. The computed ones are
                // options_text, the line total (sent in both total fields) and the count.
                Map<String, String> param = new HashMap<String, String>();

                param.put("goods_num", orderInfo.get(j).select("#goods_num").attr("value").toString());
                param.put("o_name", orderInfo.get(j).select("#o_name").attr("value").toString());
                param.put("o_phone", orderInfo.get(j).select("#o_phone").attr("value").toString());
                param.put("o_hphone", orderInfo.get(j).select("#o_hphone").attr("value").toString());
                param.put("r_name", orderInfo.get(j).select("#r_name").attr("value").toString());
                param.put("r_phone", orderInfo.get(j).select("#r_phone").attr("value").toString());
                param.put("r_hphone", orderInfo.get(j).select("#r_hphone").attr("value").toString());
                param.put("r_post", orderInfo.get(j).select("#r_post").attr("value").toString());
                param.put("r_address", orderInfo.get(j).select("#r_address").attr("value").toString());
                param.put("dev_memo", orderInfo.get(j).select("#dev_memo").attr("value").toString());
                param.put("order_memo", orderInfo.get(j).select("#order_memo").attr("value").toString());
                param.put("options_text", builder.toString());
                param.put("order_total_price_tmp", String.valueOf(total_goods_price));
                param.put("order_total_dc_price_tmp", String.valueOf(total_goods_price));
                param.put("order_count", String.valueOf(order_count));
                param.put("dev_pay_type", delivery_pay_type);
                param.put("option_state", option_state);
                param.put("option_etc_state", etc);


                // Row index j keeps each row's fields apart as lists_arr[j][...], and every pair
                // ends with "&", so plain concatenation gives one body.
                data = data + getStringParam(j,param);
            }
            // Totals come last with no trailing "&". goods total is the sum of line totals;
            // total_price also includes delivery fees.
            data = data + "total_goods_price="+ String.valueOf(final_total_goods_price) + "&total_price=" + String.valueOf(total);
            Thread.sleep(1000);

            Connection.Response response5 = Jsoup.connect("http://w-trading.co.kr/proc/order/ajax_order.php?f=excel_order")
                    .cookies(cookies)
                    .header("Host", "w-trading.co.kr")
                    .header("Content-Type","application/x-www-form-urlencoded; charset=UTF-8")
                    .requestBody(data)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/105.0.0.0 Safari/537.36")
                    .referrer("http://w-trading.co.kr/mypage/order_excel.php")
                    .method(Method.POST)
                    .ignoreContentType(true)
                    .ignoreHttpErrors(true)
                    .followRedirects(true)
                    .execute();

            String body = response5.body();
            // Only the exact body "ok" counts as success; any other reply throws, and the
            // generated file is then left on disk.
            if(!body.equals("ok")){
                throw new Exception("주문 중 오류가 발생하였습니다.");
            } else{
                // A failed delete is only printed and does not fail the send.
                if(excel_file.exists()){
                    if (excel_file.delete()) {
                        Thread.sleep(1000);
                        YDMAStringUtil.Print("파일삭제 성공");
                    }
                    else {
                        YDMAStringUtil.Print("파일 삭제 실패");
                    }
                }
            }

            // Runs only after the site accepts the order. It tags each matching order in the
            // filtered list with its new site order number and saves it.
            this.getOrderId(cookies,list);

        } catch(Exception e){
            // Rethrowing with only the message drops the original exception type and its stack.
            throw new Exception(e.getMessage());
        }
        return result;

    }

    private StringBuilder builder(ShopOrderMstDto dto,StringBuilder builder){

        return null;
    }

    /**
     * Lists site orders in the first order's start and end date range with order_state=100 and a
     * page size of at least 10 or the list size. It opens each order's detail popup and marks
     * matching orders as placed; the list must not be empty because list.get(0) supplies the
     * dates.
     */
    private void getOrderId(Map<String,String> cookies, List<ShopOrderMstDto> list) throws Exception {
        try {
            int page = 0;

            Connection.Response rs = Jsoup.connect("http://w-trading.co.kr/mypage/order.php?calendar%5B%5D=9&calendar%5B%5D=10&calendar%5B%5D=11&search_date_start="+list.get(0).getStartDt()+"&search_date_end="+list.get(0).getEndDt()+"&order_talk=&search_input=&order_state=100&limit="+Math.max(10, list.size()))
                    .cookies(cookies)
                    .header("Host", "w-trading.co.kr")
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.0.0 Safari/537.36")
                    .referrer("http://w-trading.co.kr/mypage/order.php?calendar%5B%5D=9&calendar%5B%5D=10&calendar%5B%5D=11&search_date_start="+list.get(0).getStartDt()+"&search_date_end="+list.get(0).getEndDt()+"&order_talk=&search_input=&order_state=100&limit=10")
                    .method(Method.GET)
                    .ignoreContentType(true)
                    .ignoreHttpErrors(true)
                    .followRedirects(true)
                    .execute();

            Document doc = Jsoup.parseBodyFragment(rs.body());
            Elements rows = doc.select("#contentListInner > table > tbody > tr");

            for(int i =0; i<rows.size(); i++){
                // The button's onclick text, minus the function name, is split on commas. For
                // "(a,b,c,4)" the parts are "(a", "b", "c" and "4)", so the order number is "b"
                // and the count is "4"; fewer than four parts throws.
                String []  hide_orderno_list = rows.get(i).select("tr > td.p5 > div:nth-child(2) > div > button").attr("onclick").toString().replaceAll("order_process","").split(",");
                String hide_orderno = hide_orderno_list[1].toString();
                String orderCnt = hide_orderno_list[3].toString().replaceAll("[^0-9]","");
                Connection.Response rs1 = Jsoup.connect("http://w-trading.co.kr/mypage/order_detail.popup.php?orderNumber="+ hide_orderno +"&orderCnt="+ orderCnt)
                                    .cookies(cookies)
                                    .header("Host", "w-trading.co.kr")
                                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/105.0.0.0 Safari/537.36")
                                    .referrer("http://w-trading.co.kr/mypage/order.php")
                                    .method(Method.GET)
                                    .ignoreContentType(true)
                                    .ignoreHttpErrors(true)
                                    .followRedirects(true)
                                    .execute();
                Document doc1 = Jsoup.parseBodyFragment(rs1.body());
                Elements rows1 = doc1.select("#wrap");
                // The order number is every digit in the popup title joined together.
                String orderno = rows1.select("#popup_sub_title").text().replaceAll("[^0-9]","");
                String name1 = rows1.select("#orderDetailWrap > table:nth-child(7) > tbody > tr:nth-child(1) > td").text();
                // The second "/"-separated part, with spaces removed, is the receiver's cell
                // number; text without a "/" makes phone[1] throw.
                String[] phone = rows1.select("#orderDetailWrap > table:nth-child(7) > tbody > tr:nth-child(2) > td").text().split("/");
                String cellPhone = phone[1].toString().replaceAll(" ","");

                for(ShopOrderMstDto dto : list ) {
                             // Matching uses only receiver name and cell number. Requiring status
                             // "100" and then setting "500" keeps one dto from being matched again
                             // by a later row.
                             if (name1.equals(dto.getReceive_name()) && cellPhone.equals(dto.getReceive_cel())) {
                                if(dto.getOrder_status().equals("100")) {
                                    dto.setDs_order_status("도매신규");
                                    dto.setOrder_status("500");
                                    dto.setDosinOrder_code(orderno);
                                    dto.setResult_code("1");
                                    List<ShopOrderMstDto> result = new ArrayList<ShopOrderMstDto>();
                                    result.add(dto);
                                    // Each matched order is saved as soon as it is found, so
                                    // orders matched before a later failure stay saved.
                                    ShopOrderDao.get().SaveOrUpdate(result);
                                    // page counts matched orders and is shown both as the progress
                                    // value and as the final success count.
                                    page++;
                                    YDMAProgressBar.get().setValue(String.format("수취인명 : %s, 주문번호 : %s, 상품코드 : %s, 수량 : %s 주문이 성공했습니다.", dto.getReceive_name(), dto.getDosinOrder_code(), dto.getCompayny_goods_cd(), dto.getSale_cnt()), page);
                                }
                             }
                }
             }
            YDMAProgressBar.get().setValue("---------------------------------------------------------------------------------------", page);
            YDMAProgressBar.get().setValue(String.format("[전체결과] 주문 건수 %s건 입니다. 주문건이 다를 경우 문의바람니다.", page), page);
        } catch(Exception e){
          // Any failure, including the empty-list case, is wrapped and rethrown, so callers see it
          // as an Exception.
          throw new Exception(e);
        }
    }




    /**
     * Turns one API product into a ProductItemDto. Option text becomes select_option lines of the
     * form name and price, with the layout chosen by how many "||" separators appear in the first
     * option value.
     */
    public ProductItemDto getOrderMapping(ReaponseProductSearch response){
        ProductItemDto item = new ProductItemDto();

        try {
            item.setSearch("shop9992");
            item.setIcode(response.product.code);
            item.setIname(response.product.prdtname);
            StringBuffer sb = new StringBuffer();
            String option = response.product.option == null ? "" : response.product.option;
            // Newlines are removed before splitting, so an option block spread over several lines
            // is parsed as one string.
            option = option.replaceAll("\n", "").trim();
            if (!option.equals("")) {
                // The text before the first "]" is the option header; the text after it holds the
                // values, separated by "^|^".
                String[] optionValues1 = option.split("]");
                String[] optionValues2 = optionValues1[1].trim().split("\\^\\|\\^");
                int optionCount = StringUtils.countMatches(optionValues2[0], "||");
                // Two "||" mean a single-level option, e.g. "Red||500||0". Splitting on "|" gives
                // Red, "", 500, "", 0, so the name is at index 0, the extra price at 2 and the
                // flag at 4.
                if(optionCount == 2) {
                    // The header line is everything after the first "|" of the header part,
                    // wrapped in brackets.
                    sb.append( "[" + optionValues1[0].substring(optionValues1[0].indexOf("|") + 1, optionValues1[0].length()) + "]\n");
                    for (int i = 0; i < optionValues2.length; i++) {
                        String optValue = optionValues2[i];
                        String[] optvValue1 = optValue.split("\\|");
                        // With buyprice 10000, "Red||500||0" becomes "Red==10500=0=0=1"; the last
                        // field is 1 when the value's flag is "0", otherwise 0.
                        sb.append(optvValue1[0].concat("==").concat(String.valueOf(Integer.parseInt(optvValue1[2]) + Integer.parseInt(response.product.price.buyprice))).concat("=0=0=").concat(optvValue1[4].equals("0") ? "1" : "0").concat("\n"));
                    }
                } else if(optionCount == 3){
                    String [] optionTitle = optionValues1[0].split("\\|");
                    // The header keeps the two titles at indexes 1 and 3 of the "|"-split header
                    // part, joined with "=".
                    sb.append("["+ optionTitle[1] + "=" + optionTitle[3] +"]\n");
                    for (int k = 0; k < optionValues2.length; k++) {
                        String optValue = optionValues2[k];
                        String[] optvValue1 = optValue.split("\\|");
                        // With buyprice 10000, "S||Blue||0||1" becomes "S=Blue=10000=0=0=0".
                        sb.append(optvValue1[0].concat("=").concat(optvValue1[2]).concat("=").concat(String.valueOf(Integer.parseInt(optvValue1[4]) + Integer.parseInt(response.product.price.buyprice))).concat("=0=0=").concat(optvValue1[6].equals("0") ? "1" : "0").concat("\n"));
                    }
                }
                // Any other separator count leaves sb empty, so select_option is set to an empty
                // string.
                item.setSelect_option(sb.toString());
                item.setText_option("");
            }
            item.setPrice(response.product.price.buyprice);
            item.setVender_code("");
            item.setDelivery_amount(response.product.delivery.price);
            // State "0" stays "0"; every other state becomes "1".
            item.setStatus(response.product.state.equals("0") ? "0" : "1");
            // Delivery type "1" maps to "0", "0" maps to "1", and any other value maps to an empty
            // string.
            item.setDelivery_type(response.product.delivery.type.equals("1") ? "0" : response.product.delivery.type.equals("0") ? "1" : "");
            item.setDelivery_qty(response.product.delivery.terms);
            item.setIsreturn(response.product.baseinfo.notReturn.equals("0") ? "1" : "0");
            // Ten image slots are allocated, but only the first is filled, from the list image
            // URL.
            String[] img = new String[10];
            img[0] = response.product.img.url;
            item.setImg(img);

        }catch(Exception e){
            e.printStackTrace();
            // Failures are printed and rethrown unchecked; getProductInfo's per-order catch then
            // skips that product.
            throw new RuntimeException(e);
        }
        return item;
    }

    /**
     * Syncs site order states into the given orders. Each dto is matched against every API entry
     * by goods code and site order number, and its status is changed only for the 신규주문, 출고준비중 and
     * 출고완료 states.
     */
    public List<ShopOrderMstDto> WtradingOrderSearch(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopDto) throws Exception {
        OkHttpClient client =  new OkHttpClient().newBuilder().build();

        int page = 0;
        String startDate = "";
        String endDate = "";
        // The end date is the first order's getEndDt with dashes removed, so "yyyy-MM-dd" becomes
        // "yyyyMMdd"; an empty list throws here.
        endDate = list.get(0).getEndDt().replaceAll("-", "");

        Calendar calendar = Calendar.getInstance();
        // The start date is always seven days before today, regardless of the orders' own start
        // dates.
        calendar.add(Calendar.DATE, -7);
        startDate= new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());

        Request request = new Request.Builder()
                .url("http://w-trading.co.kr/api2/get_order_list_data.php?wtrading_id="+shopDto.getShoppingid() +"&api_key=" + shopDto.getApikey() + "&order_start_date=" + startDate+ "&order_end_date="+ endDate )
                .method("GET", null)
                .addHeader("Host", "w-trading.co.kr")
                .build();
        try (Response response = client.newCall(request).execute()){
                JsonParser parser = new JsonParser();
                // The reply must be a JSON array. Other JSON makes this cast throw an exception
                // that the IOException catch does not handle.
                JsonArray totalOrderList =(JsonArray) parser.parse(response.body().string());
                if(totalOrderList.size() != 0) {
                        for (ShopOrderMstDto orderDto : list) {
                            for(JsonElement oneOrder : totalOrderList){
                                JsonObject order = oneOrder.getAsJsonObject();
                                String prodNo = order.get("goods_code").getAsString();
                                String orderNo = order.get("order_num").getAsString();
                                String orderState = order.get("order_state").getAsString();
                                // A JSON null courier or invoice number is read as an empty string
                                // rather than throwing.
                                String delv = order.get("delivery_company").isJsonNull()?"":order.get("delivery_company").getAsString();
                                ShopDeliveryDto delvname = null;
                                String delvNo = order.get("delivery_number").isJsonNull()?"":order.get("delivery_number").getAsString();

                                    if (orderDto.getCompayny_goods_cd().equals(prodNo) && orderDto.getDosinOrder_code().equals(orderNo)) {
                                        // 신규주문 maps to status "500" and 출고준비중 to "501"; both
                                        // record the site state text.
                                        if (orderState.equals("신규주문")) {
                                            orderDto.setOrder_status("500");
                                            orderDto.setDs_order_status(orderState);
                                        } else if (orderState.equals("출고준비중")) {
                                            orderDto.setOrder_status("501");
                                            orderDto.setDs_order_status(orderState);
                                        } else if (orderState.equals("출고완료")) {
                                            // Shipped orders look up the courier list for the
                                            // order's own shop, and the matching rule depends on
                                            // that shop id.
                                            List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(orderDto.getShopid());
                                            if (!delv.equals("")) {
                                                // For shop0003 and two fixed courier strings,
                                                // ds_code must equal the site value exactly; the
                                                // later branches use substring matches after
                                                // removing spaces.
                                                if (orderDto.getShopid().equals("shop0003") && delv.equals("편의점택배") ||
                                                        (orderDto.getShopid().equals("shop0003") && delv.equals("CU편의점택배"))) {
                                                    delvname = datasource.stream().filter(d -> d.getDs_code().equals(delv)).findAny().orElse(null);
                                                }
                                                else if(orderDto.getShopid().equals("shop0075") && delv.equals("CJ대한통운") ){
                                                    delvname = datasource.stream().filter(d->d.getDs_code().replaceAll(" ","").contains(delv)).findAny().orElse(null);
                                                }
                                                else if(orderDto.getShopid().equals("shop9984") ){
                                                    // For shop9984 the match uses the courier display
                                                    // name, with spaces removed from both sides.
                                                    delvname = datasource.stream().filter(d->d.getDivNM().replaceAll(" ","").contains(delv.replaceAll(" ",""))).findAny().orElse(null);
                                                }
                                                else {
                                                    delvname = datasource.stream().filter(d -> d.getDs_code().replace(" ", "").contains(delv)).findAny().orElse(null);
                                                }
                                                // Only a resolved courier sets the courier id,
                                                // invoice number and status "402"; otherwise the
                                                // order keeps its earlier status and state.
                                                if (delvname != null) {
                                                    orderDto.setDelivery_id(delvname.getDlvID());
                                                    orderDto.setInvoice_no(delvNo == null ? "" : delvNo);
                                                    orderDto.setOrder_status("402");
                                                    orderDto.setDs_order_status(orderState);
                                                }
                                            }
                                        } else {
                                            // Any other site state updates only the displayed
                                            // state text and leaves order_status unchanged.
                                            orderDto.setDs_order_status(orderState);
                                        }
                                    }
                            }
                            // Every dto gets result_code "1" and is counted, even when no API
                            // entry matched it.
                            orderDto.setResult_code("1");
                            page++;
                            YDMAProgressBar.get().setValue(String.format("주문코드 : %s 수취인명 : %s 도매몰상태 : %s ", orderDto.getDosinOrder_code(), orderDto.getReceive_name(), orderDto.getDs_order_status()), page);
                        }
                }
                else{
                    // An empty array only produces this message; the list is returned unchanged.
                    YDMAProgressBar.get().setValue("조회결과 : 주문 데이터가 조회되지 않았습니다.주문조회는 오늘부터 7일전 데이터까지만 조회 가능합니다.",page);
                }

        } catch (IOException e) {
            e.printStackTrace();
            // An IOException is replaced by a generic message; the cause is printed but not
            // chained.
            throw new Exception("주문 수집하는 과정에서 오류가 발생했습니다.관리자에게 문의 부탁드립니다.");
        }

        YDMAProgressBar.get().setValue("---------------------------------------------------------------------------------------", page);
        YDMAProgressBar.get().setValue(String.format("[전체결과] 동기화 건수 %s건 입니다. 동기화건이 다를 경우 문의바람니다.", page), page);
        return list;
    }

    // Builds the lists_arr[i][...] form fields for one order row
    private String getStringParam(int i, Map<String,String> value){
        // order_buy_type is fixed at 2 for every row. A key missing from the map is sent as the
        // text "null" because encodeFormValue passes values through String.valueOf. For i = 0 and
        // goods 123, the result starts with
        // "lists_arr[0][order_buy_type]=2&lists_arr[0][goods_num]=123&".
        StringBuilder stringBuilder = new StringBuilder();


                stringBuilder.append("lists_arr" +"["+i+"]"+"[order_buy_type]=2&");
                stringBuilder.append("lists_arr" +"["+i+"]"+"[goods_num]="+ encodeFormValue(value.get("goods_num"))+"&");
                stringBuilder.append("lists_arr" +"["+i+"]"+"[o_name]="+ encodeFormValue(value.get("o_name"))+"&");
                stringBuilder.append("lists_arr" +"["+i+"]"+"[o_phone]="+ encodeFormValue(value.get("o_phone"))+"&");
                stringBuilder.append("lists_arr" +"["+i+"]"+"[o_hphone]="+ encodeFormValue(value.get("o_hphone"))+"&");
                stringBuilder.append("lists_arr" +"["+i+"]"+"[r_name]="+ encodeFormValue(value.get("r_name"))+"&");
                stringBuilder.append("lists_arr" +"["+i+"]"+"[r_phone]="+ encodeFormValue(value.get("r_phone"))+"&");
                stringBuilder.append("lists_arr" +"["+i+"]"+"[r_hphone]="+ encodeFormValue(value.get("r_hphone"))+"&");
                stringBuilder.append("lists_arr" +"["+i+"]"+"[r_post]="+ encodeFormValue(value.get("r_post"))+"&");
                stringBuilder.append("lists_arr" +"["+i+"]"+"[r_address]="+ encodeFormValue(value.get("r_address"))+"&");
                stringBuilder.append("lists_arr" +"["+i+"]"+"[dev_memo]="+ encodeFormValue(value.get("dev_memo"))+"&");
                stringBuilder.append("lists_arr" +"["+i+"]"+"[order_memo]="+ encodeFormValue(value.get("order_memo"))+"&");
                stringBuilder.append("lists_arr" +"["+i+"]"+"[options_text]="+ encodeFormValue(value.get("options_text"))+"&");
                stringBuilder.append("lists_arr" +"["+i+"]"+"[order_total_price_tmp]="+ encodeFormValue(value.get("order_total_price_tmp"))+"&");
                stringBuilder.append("lists_arr" +"["+i+"]"+"[order_total_dc_price_tmp]="+ encodeFormValue(value.get("order_total_dc_price_tmp"))+"&");
                stringBuilder.append("lists_arr" +"["+i+"]"+"[order_count]="+ encodeFormValue(value.get("order_count"))+"&");
                stringBuilder.append("lists_arr" +"["+i+"]"+"[dev_pay_type]="+ encodeFormValue(value.get("dev_pay_type"))+"&");
                stringBuilder.append("lists_arr" +"["+i+"]"+"[option_state]="+ encodeFormValue(value.get("option_state"))+"&");
                stringBuilder.append("lists_arr" +"["+i+"]"+"[option_etc_state]="+ encodeFormValue(value.get("option_etc_state"))+"&");

        return stringBuilder.toString();
    }

    /**
     * Null becomes "null", and spaces become "+" under form encoding. Every Java platform supports
     * UTF-8, so the catch is a formality that turns the checked exception into an unchecked one.
     */
    private String encodeFormValue(String value){
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }


    /**
     * Removes spaces, fixed label words, counts such as "-3개" and commas, then splits on ":".
     * "선택/선택." matches any single character after the slash because "." is a regex wildcard. A
     * null input returns null rather than an empty array.
     */
    private String[] getReString(String value){
        String[] result = null;

        if(value != null){
            result = value.replaceAll(" ","")
                    .replaceAll("종류:","")
                    .replaceAll("종류","")
                    .replaceAll("-[0-9]개","")
                    .replaceAll("선택/선택.","")
                    .replaceAll("제품선택:","")
                    .replaceAll(",","")
                    .split(":");
        }
        return result;
    }
}
