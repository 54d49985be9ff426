/*
 * Turns a supplier's XML product feed and spreadsheet rows into ProductItemDto lists, and drives
 * the supplier's web shop for orders. On the order side it fills a template workbook, uploads it
 * through a logged-in browser session and reads the assigned order numbers back, polls each
 * order's status through a form POST, and scrapes item pages for price, options and stock.
 * OrderListComplate needs the browser login first; its cookies are then handed to getOrderId.
 * getSearch3Mro expects cookies from an earlier login, while OrderListComplateCallBack sends only
 * the API key. Both XML mappers parse through createXmlReader.
 */
package com.qualevex.mlink.shop.threemro;

import com.qualevex.mlink.shop.common.CaffeineCategoryCache;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCateDto;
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
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Single shared instance, built eagerly in the static initializer and reached through get(); the
 * private constructor keeps other code from creating more.
 */
public class ThreeMroCommon {

    public static ThreeMroCommon instance;
    static{
        instance = new ThreeMroCommon();
    }

    static public ThreeMroCommon get() {
        return instance;
    }

    private ThreeMroCommon(){
    }

    /**
     * Builds a new factory on each call and returns a streaming reader over the in-memory string;
     * the reader is handed straight to a JAXB unmarshaller and is not closed here.
     */
    private XMLStreamReader createXmlReader(String xml) throws XMLStreamException {
        XMLInputFactory factory = XMLInputFactory.newFactory();
        // external entities in the document are not resolved
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        return factory.createXMLStreamReader(new StringReader(xml));
    }

    /**
     * Unmarshals the feed into ProductItem3MroDto and maps each product element to one
     * ProductItemDto. When the feed has no products, the result comes back without items set. Any
     * failure, including a NullPointerException from trimming a missing element or a
     * NumberFormatException on a price, is printed and rethrown wrapped in a new Exception.
     */
    public ProductResultDto getProductMapping(String response) throws Exception {
        ProductResultDto productResult = new ProductResultDto();
        try {
            JAXBContext context = JAXBContext.newInstance(ProductItem3MroDto.class);
            Unmarshaller unMarshaller = context.createUnmarshaller();
            ProductItem3MroDto param = (ProductItem3MroDto)unMarshaller.unmarshal(createXmlReader(response));

            List<ProductItemDto> items = new ArrayList<>();

            if (param.product != null && param.product.size() > 0) {
                for(ProductItem3MroDto.Product dto : param.product ){
                    ProductItemDto item = new ProductItemDto();

                    item.setSearch("shop9994");
                    // The "3MRO" prefix is what getSearch3Mro and OrderListComplateCallBack check
                    // with substring(0, 4), and what OrderListComplate strips off before writing
                    // the code into the order sheet.
                    item.setIcode("3MRO"+dto.code.trim());
                    item.setIcountry(dto.baseinfo.madein.trim());
                    item.setMaker(dto.baseinfo.productcom.trim());
                    item.setBrand(dto.baseinfo.brand.trim());
                    item.setGosi_code(dto.baseinfo.classcode.trim());
                    // Every notice field from gosi1 to gosi22 gets the same fixed text; only the
                    // notice class code comes from the feed.
                    item.setGosi1("상세페이지 설명 참조");
                    item.setGosi1("상세페이지 설명 참조");
                    item.setGosi2("상세페이지 설명 참조");
                    item.setGosi3("상세페이지 설명 참조");
                    item.setGosi4("상세페이지 설명 참조");
                    item.setGosi5("상세페이지 설명 참조");
                    item.setGosi6("상세페이지 설명 참조");
                    item.setGosi7("상세페이지 설명 참조");
                    item.setGosi8("상세페이지 설명 참조");
                    item.setGosi9("상세페이지 설명 참조");
                    item.setGosi10("상세페이지 설명 참조");
                    item.setGosi11("상세페이지 설명 참조");
                    item.setGosi12("상세페이지 설명 참조");
                    item.setGosi13("상세페이지 설명 참조");
                    item.setGosi14("상세페이지 설명 참조");
                    item.setGosi15("상세페이지 설명 참조");
                    item.setGosi16("상세페이지 설명 참조");
                    item.setGosi17("상세페이지 설명 참조");
                    item.setGosi18("상세페이지 설명 참조");
                    item.setGosi19("상세페이지 설명 참조");
                    item.setGosi20("상세페이지 설명 참조");
                    item.setGosi21("상세페이지 설명 참조");
                    item.setGosi22("상세페이지 설명 참조");
                    item.setIname(dto.prdtname.trim());
                    item.setCid(dto.category.esellerscode);
                    item.setCateg_nm("");
                    item.setCate_depth("");
                    item.setIname_del("");
                    item.setPa_auction(dto.category.auctioncode);
                    item.setEs_auction(dto.category.auctioncode);
                    item.setEs_gmarket(dto.category.gmarketcode);
                    // The category is looked up by the feed's code under shop code "shop0068", and
                    // the category's name, not the code, is what pa_gmarket keeps.
                    ShopCateDto.MallCategoryList categnm = ShopProductDao.get().getFindShopCategory("shop0068", item.getEs_gmarket());
                    item.setPa_gmarket(categnm.getShopcatenm());
                    item.setPa_11st(dto.category.sk11stcode);
                    item.setEs_11st(dto.category.sk11stcode);
                    item.setPa_interpark(dto.category.interparkcode);
                    item.setEs_interpark(dto.category.interparkcode);
                    item.setPa_storefarm(dto.category.shopncode);
                    item.setEs_storefarm(dto.category.shopncode);
                    item.setPa(dto.category.ecode);
                    item.setEs(dto.category.esellerscode);
                    item.setEs_wemarket("");
                    item.setEs_tmon("");
                    item.setEs_coupang("");
                    item.setEsm_gmarket("");
                    item.setEsm_auction("");
                    item.setPrice(dto.price.buyprice.trim());
                    item.setPrice_consumer(dto.price.buyprice.trim());
                    // Buy price minus consumer price decides the limit fields. Example: buyprice
                    // 12000 and consumerprice 10000 give 2000, so limit_price becomes "10000" and
                    // islimit "1"; buyprice 9000 against 10000 gives -1000, so both become "0".
                    int price = Integer.parseInt(dto.price.buyprice.trim()) - Integer.parseInt(dto.price.consumerprice.trim());
                    item.setLimit_price(price>0?dto.price.consumerprice.trim():"0");
                    item.setIslimit(price>0?"1":"0");
                    // Only a taxmode of exactly "Y" (after trimming) maps to "0"; any other value
                    // maps to "1".
                    item.setTax(dto.price.taxmode.trim().equals("Y")?"0":"1");
                    // Only the list image URL is carried over, as a one-element array.
                    String[] image = new String[1];
                    image[0] = dto.listimg.url;
                    item.setImg(image);
                    // When option1 is blank, neither select_option nor text_option is set on the
                    // item.
                    if (!dto.option1.trim().equals("")) {
                        StringBuffer sb = new StringBuffer();
                        // The first comma token of option1 is the heading and each later token is
                        // a value, with its surcharge taken one position earlier in option1price.
                        // Example: option1 "Color,Red,Blue", option1price "500,1000", price 10000
                        // give "[Color]\nRed==10500=0=0=0\nBlue==11000=0=0=0\n". When option2 is
                        // not blank, the builder stays empty and select_option becomes "".
                        if (dto.option2.trim().equals("")) {
                            List<String> options = Arrays.asList(dto.option1.trim().split(","));
                            List<String> optionsprice = Arrays.asList(dto.option1price.trim().split(","));
                            sb.append("["+options.get(0)+"]\n");
                            for (int i = 1; i < options.size(); i++) {
                                sb.append(options.get(i).trim().concat("==")
                                        .concat(String.valueOf(Integer.parseInt(item.getPrice()) + Integer.parseInt(optionsprice.get(i-1).trim()))
                                        .concat("=0=0=")
                                        .concat("0")).concat("\n"));
                            }
                        } else {
                            YDMAStringUtil.Print();
                        }
                        item.setSelect_option(sb.toString());
                        item.setText_option("");
                    }
                    item.setContent(dto.content.trim());
                    List<String> keywords = Arrays.asList(new String[]{
                            dto.keyword.keyword1,
                            dto.keyword.keyword2,
                            dto.keyword.keyword3,
                            dto.keyword.keyword4,
                            dto.keyword.keyword5
                    });
                    // Null and empty keywords are dropped before joining, so keyword1..5 of "a",
                    // null, "", "b", null become "a,b".
                    List<String> keyword = keywords.stream()
                            .filter(p -> p != null && !p.isEmpty())
                            .collect(Collectors.toList());
                    item.setKeyword(keyword.stream().collect(Collectors.joining(",")));
                    item.setStatus(dto.status.runout.trim());
                    // Both the registration and update times are stamped with the time of mapping,
                    // not with any time from the feed.
                    item.setReg_datetime(YDMATimeUtil.getCurrentTimeByYDFormat());
                    item.setDelivery_amount("0");
                    item.setDelivery_type("0");
                    item.setR_delivery_amount("0");
                    item.setNotice("");
                    // A minor flag of "Y" marks the item as adult ("1"); any other value gives
                    // "0".
                    item.setAdult(dto.status.minor.trim().equals("Y")?"1":"0");
                    item.setIsreturn("1");
                    item.setUp_datetime(YDMATimeUtil.getCurrentTimeByYDFormat());
                    item.setItype("0");
                    item.setCert_type("0");
                    item.setDelivery_qty("0");
                    items.add(item);
                }
                productResult.items = items;
                return productResult;
            }
            return productResult;
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e);
        }
    }

    /**
     * Each map entry is one sheet row, keyed by row index, whose value maps column header text to
     * cell text. Row 0 is skipped. Rows are also skipped when they carry a text option, add-on
     * option name or add-on detail, or when the seller code is empty. Unlike the feed mapping, the
     * seller code is used without a "3MRO" prefix.
     */
    public ProductResultDto getProductUploadMapping(Map<Integer, HashMap<String, String>> readExcelManager) throws Exception {
        ProductResultDto productResult = new ProductResultDto();
        try {

            List<ProductItemDto> items = new ArrayList<>();
            for (Integer key : readExcelManager.keySet()) {
                if (key == 0) continue;
                HashMap<String, String> data = readExcelManager.get(key);

                // Because of this skip, the text option fields set further down only ever receive
                // null or empty values.
                if ((data.get("작성형 선택사항")!=null && !data.get("작성형 선택사항").isEmpty())
                || (data.get("추가구성 옵션명")!=null && !data.get("추가구성 옵션명").isEmpty())
                || (data.get("추가구성 상세정보")!=null && !data.get("추가구성 상세정보").isEmpty())
                ) continue;
                String prodcd = data.get("판매자 관리코드");
                // A row without the seller code column gives null here and throws, rather than
                // being skipped.
                if (prodcd.length() == 0) continue;

                ProductItemDto dto = new ProductItemDto();
                ShopOrderMstDto param = new ShopOrderMstDto();


                dto.setSearch("shop9994");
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
                // The six image columns keep their fixed order, and columns that are absent stay
                // as null entries in the array.
                String[] imgList = Arrays.asList(new String[]{
                data.get("목록 이미지*"),
                data.get("이미지1(대표/기본이미지)*"),
                data.get("이미지2"),
                data.get("이미지3"),
                data.get("이미지4"),
                data.get("이미지5")
                }).toArray(new String[0]);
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
                // Only the exact value "과세" maps to "0"; any other value maps to "1", and a
                // missing column throws.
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
                dto.setGosi1(data.get("값1"));
                dto.setGosi2(data.get("값2"));
                dto.setGosi3(data.get("값3"));
                dto.setGosi4(data.get("값4"));
                dto.setGosi5(data.get("값5"));
                dto.setGosi6(data.get("값6"));
                dto.setGosi7(data.get("값7"));
                dto.setGosi8(data.get("값8"));
                dto.setGosi9(data.get("값9"));
                dto.setGosi10(data.get("값10"));
                dto.setGosi11(data.get("값11"));
                dto.setGosi12(data.get("값12"));
                dto.setGosi13(data.get("값13"));
                dto.setGosi14(data.get("값14"));
                dto.setGosi15(data.get("값15"));
                dto.setGosi16(data.get("값16"));
                dto.setGosi17(data.get("값17"));
                dto.setGosi18(data.get("값18"));
                dto.setGosi19(data.get("값19"));
                dto.setGosi20(data.get("값20"));
                dto.setGosi21(data.get("값21"));
                dto.setGosi22(data.get("값22"));
                dto.setGosi23(data.get("값23"));
                dto.setGosi24(data.get("값24"));
                dto.setGosi25(data.get("값25"));
                dto.setGosi26(data.get("값26"));
                dto.setGosi27(data.get("값27"));
                dto.setGosi28(data.get("값28"));
                dto.setGosi29(data.get("값29"));

                dto.setErr_message(data.get("기본정보 오류메시지"));
                dto.setDelivery_amount(data.get("배송비"));
                dto.setStatus("0");

                // The category number is resolved twice: once through the DAO for the stored
                // category info and once through the cache for the full category name.
                String id = data.get("카테고리 번호*");
                String cate_list = ShopProductDao.get().getCategoryInfo(id);
                dto.setCategoryInfo(cate_list);
                dto.setCateg_nm(CaffeineCategoryCache.getInstance().getFullCategoryName(data.get("카테고리 번호*")));
                dto.seteSellersExcelYN("Y");

                dto.setSearch("shop9994");
                items.add(dto);
            }

            productResult.items = items;
            return productResult;
        } catch (Exception e) {
            // Rethrown unchanged, so callers see the original exception type.
            throw e;
        }

    }

    /**
     * Joins each entry as key=value with "&" in the map's iteration order, without URL encoding.
     * For an ordered map {a=1, b=2} the result is "a=1&b=2"; an empty map gives "".
     */
    public String ConvertDictionaryToParameter(Map<String, String> parameters) {
        List<String> list = new ArrayList<>();
        for (String key : parameters.keySet()) {
            String value = parameters.get(key);
            list.add(key+"="+value);
        }

        return list.stream().collect(Collectors.joining("&"));
    }

    /**
     * Each inner list is read as name at index 0 and value at index 1. Pairs whose value is "" or
     * "0" are dropped, and the rest are joined as name:value with commas. Example:
     * [[Red,2],[Blue,0],[Green,1]] gives "Red:2,Green:1".
     */
    public String ConvertDictionaryTLisyoParameter(List<List<String>> contents) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < contents.size(); i++) {
            String value = contents.get(i).get(1);
            if (value.equals("") || value.equals("0"))
                continue;
            list.add(contents.get(i).get(0)+":"+value);
        }

        return list.stream().collect(Collectors.joining(","));
    }

    /**
     * Uploads the orders as a spreadsheet through a browser session, then records the order
     * numbers the shop assigns. The driver is always quit in the finally block. Any failure,
     * including the balance check, reaches the caller wrapped in a new Exception.
     */
    public void OrderListComplate(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto, YDMAProgressBar console) throws Exception {
        // Drops orders whose supplier status is null or the sold-out value set by getSearch3Mro.
        // The parameter is reassigned, so the caller's list keeps every order while only the
        // filtered ones are written and matched.
        list = list.stream()
            .filter(d -> (d.getDosinstatus() !=null && !d.getDosinstatus().equals("품절")))
            .collect(Collectors.toList());

        setValue(console, "품절 상품 및 동일배송지 제외 " + list.size() + "건의 주문정보 전송을 시작합니다.", 0);

        ChromeDriver driver = IShopCommonLogin.login3Mro(shopdto.getShoppingid(), shopdto.getPassword(), shopdto.getShopcd(), true);
        // Cookies are taken right after login so getOrderId can query the order listing over plain
        // HTTP once the browser steps are done.
        Map<String, String> cookies = ChromeScript.get().getCookies(driver);

        try {
            InputStream in;
            in = new FileInputStream(YDMASessonUtil.getAppPath() + "\\YDwmsData\\03.SabangNet\\template\\3MROExcelOrder.xls");
            HSSFWorkbook workbook = new HSSFWorkbook(in);
            FileOutputStream out = new FileOutputStream(new File(YDMASessonUtil.getAppPath() + "\\YDwmsData\\03.SabangNet\\template\\3MROExcelOrder1.xls"));

            HSSFSheet sheet = workbook.getSheetAt(0);
            // Filling starts at row 1 and leaves row 0 alone. The template must already contain
            // one row, with cells 0 to 14, for each order, because getRow returns null for rows
            // the sheet does not have.
            int i = 1;
            for (ShopOrderMstDto dto : list) {
                HSSFRow row = sheet.getRow(i);
                row.getCell(0).setCellValue(dto.getP_product_name());
                // Strips the "3MRO" prefix that the feed mapping added, which leaves the shop's
                // own item code.
                row.getCell(1).setCellValue(dto.getCompayny_goods_cd().replaceAll("3MRO", ""));
                row.getCell(2).setCellValue(dto.getP_sku_value2());
                row.getCell(3).setCellValue(dto.getSale_cnt());
                row.getCell(4).setCellValue("선불");
                row.getCell(5).setCellValue("");
                row.getCell(6).setCellValue("");
                row.getCell(7).setCellValue("");
                row.getCell(8).setCellValue(dto.getReceive_name());
                row.getCell(9).setCellValue(dto.getReceive_tel());
                row.getCell(10).setCellValue(dto.getReceive_cel());
                row.getCell(11).setCellValue(dto.getReceive_zipcode());
                row.getCell(12).setCellValue(dto.getReceive_addr());
                row.getCell(13).setCellValue(dto.getDelv_msg());
                row.getCell(14).setCellValue(dto.getMall_exp_cd());
                i++;
            }
            workbook.write(out);
            out.close();

            File excel_file = new File(YDMASessonUtil.getAppPath() + "\\YDwmsData\\03.SabangNet\\template\\3MROExcelOrder1.xls");
            InputStream file = new FileInputStream(excel_file);
            file.close();
            in.close();

            driver.get("http://3mro.co.kr/shop/excelorderform.php");
            // The local path of the filled copy is typed into the page's file input, then the code
            // pauses two seconds before the next element is looked up.
            driver.findElement(By.xpath("/html/body/div[2]/div[3]/div/main/form/div/div/div[2]/div[1]/div[3]/input")).sendKeys(excel_file.getPath());
            Thread.sleep(2000);
            WebElement input = driver.findElement(By.xpath("/html/body/div[2]/div[3]/div/main/form/div/div/div[2]/div[2]/input"));
            // The button is clicked through JavaScript rather than WebElement.click.
            driver.executeScript("arguments[0].click();", input);
            // When the style of this block is exactly "display: none;", the order is treated as
            // lacking balance: the driver is quit, the message is shown and the method throws.
            String display = driver.findElement(By.xpath("/html/body/div[2]/div[3]/div/main/div[2]/form/div[3]/div[3]")).getAttribute("style");
            if (display.equals("display: none;")) {
                driver.quit();
                setValue(console, "적립금이 부족합니다. 충전 후 다시 전송 부탁드립니다.", 0);
                throw new Exception("적립금이 부족합니다. 충전 후 다시 전송 부탁드립니다.");
            }

            driver.executeScript("form_check('buy');" ,"");

            Thread.sleep(1000);
            driver.findElement(By.xpath("/html/body/div[2]/div[3]/div/main/div[2]/form/div[4]/input")).sendKeys(Keys.ENTER);

            Thread.sleep(1000);
            // Accepts the confirmation alert; Selenium throws when no alert is open at this point.
            driver.switchTo().alert().accept();

            // The uploaded copy is deleted only on this success path; a failed delete is printed
            // and does not stop the method.
            if (excel_file.exists()) {
                if (excel_file.delete()) {
                    YDMAStringUtil.Print("파일삭제 성공");
                } else {
                    YDMAStringUtil.Print("파일 삭제 실패");
                }
            }

            getOrderId(cookies, list, console, shopdto.getShopseq());

        } catch (Exception e) {
            throw new Exception(e);
        } finally {
            driver.quit();
        }
    }

    /**
     * One parsed row from the order listing. The order number and mallExpCd come from the
     * constructor, and name and receive_cel are filled in afterwards by getOrderId. toString
     * leaves out receive_cel.
     */
    private static class ThreeMroOrderTemp {
        @Override
        public String toString() {
            return "ThreeMroOrderTemp [orderNo=" + orderNo + ", mallExpCd=" + mallExpCd + ", name=" + name + "]";
        }
        private String orderNo;
        private String mallExpCd;
        private String name;
        private String receive_cel;
        public ThreeMroOrderTemp(String orderNo, String mallExpCd, String name, String receive_cel) {
            super();
            this.orderNo = orderNo;
            this.mallExpCd = mallExpCd;
            this.name = name;
            this.receive_cel = receive_cel;
        }
        public String getOrderNo() {
            return orderNo;
        }
        public String getMallExpCd() {
            return mallExpCd;
        }
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
        public String getReceive_cel() {
            return receive_cel;
        }
        public void setReceive_cel(String receive_cel) {
            this.receive_cel = receive_cel;
        }
    }

    /**
     * Reads the shop's order listing with the session cookies and pairs each order row with a
     * receiver row by position. It then saves every local order whose receiver name and mobile
     * number exactly match a parsed row, and reports a count at the end.
     */
    private void getOrderId(Map<String, String> cookies, List<ShopOrderMstDto> list, YDMAProgressBar console, String shopSeq) throws Exception {
        try {
            int page = 0;
            Connection.Response rs = Jsoup.connect("http://3mro.co.kr/shop/mypage.php?step%5B%5D=1")
            .cookies(cookies)
            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0.0.0  Safari/537.36")
            .ignoreHttpErrors(true)
            .ignoreContentType(true)
            .followRedirects(true)
            .execute();
            Document doc = Jsoup.parseBodyFragment(rs.body());
            Elements rows = doc.select("div[class=table-responsive] > table > tbody > tr");
            // childNodeSize counts text nodes as well as elements, so the 5 and more-than-7 tests
            // are node counts, not column counts. The receiver rows' first cell is split on "/",
            // and only cells with exactly three parts are kept: part 0 is the name and part 2 the
            // mobile number.
            List<String> names = rows.stream()
            .filter(p -> p.childNodeSize()==5)
            .map(p -> Arrays.asList(p.child(0).text().split("/")))
            .filter(p -> p.size()==3)
            .map(p -> p.get(0))
            .collect(Collectors.toList());
            List<String> receiveCel = rows.stream()
            .filter(p -> p.childNodeSize()==5)
            .map(p -> Arrays.asList(p.child(0).text().split("/")))
            .filter(p -> p.size()==3)
            .map(p -> p.get(2))
            .collect(Collectors.toList());
            // Rows with more than seven child nodes are taken as order rows. Their first cell is
            // split on single spaces: token 0 becomes the order number and token 4, when there is
            // one, the value kept as mallExpCd.
            List<ThreeMroOrderTemp> orderlist = rows.stream()
                    .filter(p -> p.childNodeSize() > 7)
                    .map(p -> Arrays.asList(p.child(0).text().split(" ")))
                    .filter(p -> p.size() > 3)
                    .map(p -> new ThreeMroOrderTemp(p.get(0), p.size() > 4 ? p.get(4) : "", "", ""))
                    .collect(Collectors.toList());

            // Pairing is by index alone, so the i-th order row takes the i-th receiver row. More
            // order rows than receiver rows throws IndexOutOfBoundsException.
            for (int i = 0; i < orderlist.size(); i++) {
                orderlist.get(i).setName(names.get(i).trim());
                // Keeps the first 15 characters and then trims, so "010-1234-5678  (x)" becomes
                // "010-1234-5678". A value shorter than 15 characters throws.
                orderlist.get(i).setReceive_cel(receiveCel.get(i).substring(0, 15).trim());
            }

            // Every order is compared with every parsed row. An order that matches several rows is
            // saved once per match and ends with the last match's number, and an order with no
            // match is left as it was.
            for (ShopOrderMstDto dto : list) {
                for (int i = 0; i < orderlist.size(); i++) {
                    if (dto.getReceive_name().equals(orderlist.get(i).getName())
                    &&dto.getReceive_cel().equals(orderlist.get(i).getReceive_cel())) {
                        dto.setDs_order_status("3MRO신규");
                        dto.setOrder_status("500");
                        // Example: shop order "12345" and shopSeq "7" give "12345-7".
                        // OrderListComplateCallBack splits on "-" to get back "12345".
                        dto.setDosinOrder_code(orderlist.get(i).getOrderNo() + "-" + shopSeq);
                        dto.setResult_code("1");
                        List<ShopOrderMstDto> result = new ArrayList<>();
                        result.add(dto);
                        // Each match is saved at once as a one-element list, so matches saved
                        // before a later exception stay saved.
                        ShopOrderDao.get().SaveOrUpdate(result);
                        ++page;
                        String headerText = " → 처리되었습니다.\n     ";
                        String comment = String.format(
                            "수취인명 : %s | 주문번호 : %s | 상품코드 : %s | 수량 : %s",
                            dto.getReceive_name(),
                            dto.getDosinOrder_code(),
                            dto.getCompayny_goods_cd(),
                            dto.getSale_cnt()
                        );
                        // A null console selects "ORD_DOD", and a console present selects
                        // "ORD_DOD_SCH".
                        String jobType = (console == null)? "ORD_DOD" :"ORD_DOD_SCH";
                        setValueOrder(console, headerText+comment, page, dto, jobType, "성공", comment);
                    }
                }
            }
            setValue(console, "---------------------------------------------------------------------------------------", page);
            setValue(console, String.format("[쓰리엠알오 결과] 주문 건수 %s건 입니다.", page), page);
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    /**
     * JAXB binding for the status reply: a root element named threemro whose order child fills
     * Order through field access. Order stays null when the reply has no order element.
     */
    @XmlRootElement(name="threemro")
    @XmlAccessorType(XmlAccessType.FIELD)
    final static class ResponseOrder {
        @XmlElement(name = "order")
        private Order Order;

        private static class Order {
            private String step;
            private String deliverycomp;
            private String deliverycode;
            public String getStep() {
                return step;
            }
            public void setStep(String step) {
                this.step = step.trim();
            }
            public void setDeliverycomp(String deliverycomp) {
                this.deliverycomp = deliverycomp.trim();
            }
            public void setDeliverycode(String deliverycode) {
                this.deliverycode = deliverycode.trim();
            }
            public String getDeliverycomp() {
                return deliverycomp;
            }
            public String getDeliverycode() {
                return deliverycode;
            }
        }
    }

    /**
     * For each order, POSTs the API key and the shop's order number as multipart form data, parses
     * the XML reply and maps the step onto the order's status fields. Orders whose reply has no
     * order element are still returned but not counted. Any exception stops the loop; it is
     * printed and reported, and only the orders handled before it are returned.
     */
    public List<ShopOrderMstDto> OrderListComplateCallBack(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto, YDMAProgressBar console, boolean isAll) throws Exception {
        List<ShopOrderMstDto> ret = new ArrayList<>();
        int page = 0;
        try {
            for (ShopOrderMstDto dto : list) {

                // A goods code shorter than four characters throws here as well, which ends the
                // loop in the same way.
                if (!dto.getCompayny_goods_cd().substring(0, 4).equals("3MRO"))
                    throw new Exception("3MRO 상품이 아닙니다. 상품코드를 확인해 주세요. " + dto.getCompayny_goods_cd());

                List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(dto.getShopid());
                // A new OkHttp client is built for every order.
                OkHttpClient client = new OkHttpClient().newBuilder().build();
                String threemroOrderNo = "";
                // Only the part before the first hyphen is sent, so "12345-7" becomes "12345".
                if (dto.getDosinOrder_code().contains("-")) {
                    threemroOrderNo = dto.getDosinOrder_code().split("-")[0];
                } else {
                    threemroOrderNo = dto.getDosinOrder_code();
                }
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("m_no", shopdto.getApikey())
                .addFormDataPart("ordno", threemroOrderNo)
                .build();
                Request request = new Request.Builder()
                .url("http://3mro.co.kr/shop/api_order.php")
                .method("POST", body)
                .build();
                Response response = client.newCall(request).execute();

                InputStream data = response.body().byteStream();
                // readLine drops line terminators, so the XML is parsed as one joined line.
                BufferedReader in = new BufferedReader(new InputStreamReader(data, "utf-8"));
                String inputLine = null;
                StringBuffer responseBody = new StringBuffer();
                while((inputLine = in.readLine()) != null)
                    responseBody.append(inputLine);
                in.close();

                JAXBContext context = JAXBContext.newInstance(ResponseOrder.class);
                Unmarshaller unMarshaller = context.createUnmarshaller();
                ResponseOrder orderResponse = (ResponseOrder)unMarshaller.unmarshal(createXmlReader(responseBody.toString()));

                if (orderResponse.Order != null) {
                    // Both values are reset first, so the steps other than shipping report with an
                    // empty invoice.
                    dto.setDelivery_id("");
                    dto.setInvoice_no("");
                    // A null step makes this switch throw, which ends the loop through the catch
                    // below. The step is trimmed here, as field access skips setStep's trim.
                    switch (orderResponse.Order.getStep().trim()) {
                        case "입금확인":
                        dto.setOrder_status("500");
                        dto.setDs_order_status("3MRO신규");
                        break;
                        case "배송준비중":
                        dto.setOrder_status("501");
                        dto.setDs_order_status("3MRO준비");
                        break;
                        case "배송중":
                        dto.setOrder_status("402");
                        dto.setDs_order_status("발송완료");
                        // The courier name from the reply is matched against this shop's delivery
                        // list to get its delivery ID; the invoice number is trimmed because field
                        // binding skips the setter's trim.
                        String delv = orderResponse.Order.getDeliverycomp();
                        ShopDeliveryDto delvname = MLinkDomeOrderCollectConnection.get().findDelvName(dto, delv, datasource);
                        dto.setDelivery_id(delvname.getDlvID());
                        dto.setInvoice_no(orderResponse.Order.getDeliverycode().trim());
                        break;
                        // Unrecognised steps keep the current order_status and only store the step
                        // text as ds_order_status.
                        default:
                        dto.setDs_order_status(orderResponse.Order.getStep().trim());
                    }
                    ++page;
                    dto.setResult_code("1");
                    // An empty invoice number selects the message form without a shipment (false);
                    // a non-empty one selects true.
                    if (dto.getInvoice_no().equals("")) {
                        MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page, "", false, console);
                    } else {
                        MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page, "", true, console);
                    }
                }
                ret.add(dto);
            }
            // The summary lines are skipped when isAll is set.
            if (!isAll) {
                setValue(console, "---------------------------------------------------------------------------------------", page);
                setValue(console, String.format("[결과] 동기화 %s건 입니다.", page), page);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setValue(console, "쓰리엠알오 동기화 중 에러가 발생하였습니다. ["+e+"]", page);
        }
        return ret;
    }

    /**
     * For each order, resolves the goods code from the system preferences, fetches the shop's item
     * page with the given cookies and scrapes price, options, first image and sold-out state into
     * the order. Any exception, such as a page with no image or a non-numeric option cost, stops
     * the loop; it is printed and the orders filled so far are returned.
     */
    public List<ShopOrderMstDto> getSearch3Mro(Map<String, String> cookies, List<ShopOrderMstDto> list) {
        List<ShopOrderMstDto> ret = new ArrayList<>();
        try {

            ShopPreferencesDto shopPreferencesDto = ShopCommonDao.get().getSystemConf();

            for (ShopOrderMstDto dto : list) {

                MLinkCommon.get().setCompanyGoodsCd(dto, shopPreferencesDto);

                if (!dto.getCompayny_goods_cd().substring(0, 4).equals("3MRO"))
                    throw new Exception("3MRO 상품이 아닙니다. 상품코드를 확인해 주세요. " + dto.getCompayny_goods_cd());

                Connection.Response response = Jsoup.connect("http://3mro.co.kr/shop/item.php?it_id=" + dto.getCompayny_goods_cd().replaceAll("3MRO", ""))
                .cookies(cookies)
                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0.0.0  Safari/537.36")
                .header("Host","3mro.co.kr")
                .method(Connection.Method.GET)
                .ignoreHttpErrors(true)
                .ignoreContentType(true)
                .followRedirects(true)
                .execute();
                Document body = Jsoup.parseBodyFragment(response.body());
                Elements images_spec = body.select(".product-img-big img");
                Elements goods_spec = body.select(".shop-description-box");
                // The price comes from the value attribute of the #it_price element; when that is
                // missing or empty, the price becomes "0".
                String price = goods_spec.select("#it_price").attr("value");
                if (price.equals("")) {
                    price = "0";
                }
                String option1 = body.select("label[for=it_option_1]").text();

                Elements options = body.select("select[id=it_option_1] > option");
                String option = "";
                String sku_value = "";
                String img = images_spec.get(0).attr("src");

                Elements isSoldOut = body.select("#sit_ov_soldout");

                if (options.size() != 0) {
                    // The first option element is skipped, and each remaining value is read as
                    // "text,cost". Example: price 10000, label "Color" and values "Red,0" and
                    // "Blue,500" give "[Color]\nRed==10000=0=0=0\nBlue==10500=0=0=0\n", with
                    // sku_value "Color".
                    String[] optionValue = new String[options.size() - 1];
                    int[] optionCost = new int[options.size() - 1];
                    for (int i = 1; i < options.size(); i++) {
                        String[] optionInfo = options.get(i).attr("value").split(",");
                        optionValue[i-1] = optionInfo[0];
                        optionCost[i-1] = Integer.parseInt(optionInfo[1]);
                    }
                    option = "["+option1+"]\n";
                    for(int i = 0; i < optionValue.length; ++i) {
                        int cost = Integer.parseInt(price) + optionCost[i];
                        String str = optionValue[i];
                        option += str+"=="+String.valueOf(cost)+"=0=0=0\n";
                    }
                    sku_value = option1;
                } else {
                    // Items with no option select get the fixed sku text and an empty option
                    // string.
                    sku_value = "단품";
                }

                // A zero price or a sold-out element marks the item as sold out, and
                // OrderListComplate later drops orders with that status.
                if (price.equals("0") || isSoldOut.size() > 0) {
                    dto.setDosinstatus("품절");
                } else {
                    dto.setDosinstatus("판매중");
                }
                dto.setOrdimg(img);
                dto.setDsGoods_cost(price);
                // Delivery type "0" and cost "3000" are fixed values; nothing on the page is read
                // for them.
                dto.setDsdelv_type("0");
                dto.setDsdelv_cost("3000");
                dto.setDosinoption(option);
                dto.setSku_value(sku_value);

                ret.add(dto);
            }
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Forwards progress text and count to MLinkCommon's scheduler-aware progress bar.
     */
    private void setValue(YDMAProgressBar console, String message, int page) {
        MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, message, page);
    }

    /**
     * Forwards to MLinkCommon.setValueOrder with the final flag always false.
     */
    private void setValueOrder(YDMAProgressBar console, String message, int page, ShopOrderMstDto shopOrderMstDto, String jobType, String jobResult, String logMsg) {
        MLinkCommon.get().setValueOrder(console, message, page, shopOrderMstDto, jobType, jobResult, logMsg, false);
    }
}
