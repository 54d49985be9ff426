/*
 * Registers products on an online marketplace for one work group. excute logs in to get session
 * cookies, then for each product builds an XML registration document, saves it locally, uploads it
 * by FTP and calls the product API with the file's URL, recording status through WorkMngDao.
 * InterParkProductSave fills one ProductInterParkReg through a fixed run of helper steps, and
 * several of them also write results back into the ShopProductDto. A separate group of nested
 * helpers fills the seller web form in a ChromeDriver with jQuery scripts instead of the API.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.Yd.common.FtpUtil;
import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.ProductIforDao;
import com.qualevex.mlink.Yd.data.dao.ShopAddProdInfoDto;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.DriverPool;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopProductListener;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopInterParkAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductInterParkAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDao;
import com.qualevex.mlink.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDto;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.swt.internal.Lock;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.FindBy;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Besides the API path, the instance holds the category cache and the browser driver that save,
 * CategorySetting and setExtraService share. Only excute and save are synchronized.
 * setMappingCategory reads and writes the HashMap cache without a lock, so calls that touch it
 * must stay on one thread or inside excute.
 */
public class InterParkProductRegService implements IProduct {

    /**
     * JAXB adapter that wraps a field's text in CDATA markers on output. For example Bag becomes
     * <![CDATA[Bag]]>. Only fields annotated with this adapter get the markers.
     */
    static final class AdaptorCDATA extends XmlAdapter<String, String> {
        @Override
        public String marshal(String val) throws Exception {
            // JAXB escapes the returned string like any other text, so the markers come out
            // escaped until getXml turns them back.
            return new StringBuilder("<![CDATA[").append(val).append("]]>").toString();
        }

        @Override
        public String unmarshal(String val) throws Exception {
            // Returns the text unchanged. Nothing in this class unmarshals these documents.
            return val;

        }
    }

    /**
     * Maps a shop category id to the ShopCatInfDto handed out for it, so repeated products in one
     * category get the same object back from setMappingCategory.
     */
    private Map<String, ShopCatInfDto> mapShopcateInfo = new HashMap<>();
    List<String> imageDelete = new ArrayList<String>();
    List<ShopProductDto> list;
    ShopProductInterParkAdditionDto dtllist;
    ShoppingMallDetailDto idlist;
    DriverPool driverPool;
    /**
     * Browser used by save, CategorySetting and the scripting helpers. It must already show the
     * seller product form before save clicks the save button or CategorySetting reads its cookies.
     */
    ChromeDriver driver;

    int count;
    String shopinfo;

    IShopProductListener listener;

    /**
     * Returns false for null, for an empty string and for whitespace-only text such as three
     * spaces. Any other text returns true.
     */
    public boolean isNotNullEmpty(String val) {
        if (val == null) {
            return false;
        }
        if (val.trim().isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Receives one entry of the files array in the image upload reply. setProductImage copies its
     * name, path, stored path and size into hidden inputs of the form.
     */
    private static class InterParkFile {
        public String fileName;
        public String filePath;
        public String storedFilePath;
        public String fileSize;
        public String contentType;
        public String previewFileName;
    }

    /**
     * Jackson target for the upload reply. With a default ObjectMapper an unknown property in the
     * JSON makes readValue throw, and setProductImage turns that into C0007.
     */
    private static class InterParkFileUpload {
        public String success;
        public String message;
        public List<InterParkFile> files;
    }

    /**
     * Root element result, holding a fixed title and description plus one item. Field access means
     * the private fields are bound directly, without getters.
     */
    @XmlRootElement(name = "result")
    @XmlAccessorType(XmlAccessType.FIELD)
    private static final class ProductInterParkReg {
        public ProductInterParkReg() {
            super();
        }

        @XmlElement(name = "title")
        private String title = "Interpark Product API";
        @XmlElement(name = "description")
        private String description = "상품 등록";
        @XmlElement(name = "item")
        private Item item = new InterParkProductRegService.Item();

        /**
         * Builds a new JAXBContext on every call and asks for indented output. The encoding
         * property only changes the XML declaration, because a StringWriter holds characters.
         * setXmlFile later re-parses this string and writes the bytes as euc-kr.
         */
        public String getXml() throws JAXBException {
            JAXBContext jaxbContext = JAXBContext.newInstance(ProductInterParkReg.class);
            Marshaller marshaller = jaxbContext.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            marshaller.setProperty(Marshaller.JAXB_ENCODING, "euc-kr");
            StringWriter writer = new StringWriter();

            // Only the CDATA markers are meant to survive, but this pass turns every &lt; and &gt;
            // in the whole document back into < and >. So a value in a field without the CDATA
            // adapter must not contain < or >. An & anywhere, including inside CDATA, is not
            // restored and stays as &amp;.
            marshaller.marshal(this, writer);

            // CDATA 어댑터 출력이 이스케이프되지 않도록 복원
            return writer.toString().replaceAll("&lt;", "<").replaceAll("&gt;", ">");
        }
    }

    /**
     * Holds one product for the registration document, one String per element of the same name. A
     * field left null produces no element, so only values the helpers set are sent. shopNo and
     * prdinfoNoti are the only fields set at construction.
     */
    private static class Item {

        public Item() {
            super();
        }

        @XmlElement(name = "prdStat")
        private String prdStat;
        /**
         * No helper in this class assigns shopNo, so every document carries this initial value.
         */
        @XmlElement(name = "shopNo")
        private String shopNo = "0000100000";
        @XmlElement(name = "omDispNo")
        private String omDispNo;
        @XmlJavaTypeAdapter(AdaptorCDATA.class)
        @XmlElement(name = "prdNm")
        private String prdNm;
        @XmlJavaTypeAdapter(AdaptorCDATA.class)
        @XmlElement(name = "hdelvMafcEntrNm")
        private String hdelvMafcEntrNm;
        @XmlJavaTypeAdapter(AdaptorCDATA.class)
        @XmlElement(name = "prdOriginTp")
        private String prdOriginTp;
        @XmlElement(name = "taxTp")
        private String taxTp;
        @XmlElement(name = "ordAgeRstrYn")
        private String ordAgeRstrYn;
        @XmlElement(name = "saleStatTp")
        private String saleStatTp;
        @XmlElement(name = "saleUnitcost")
        private String saleUnitcost;
        @XmlElement(name = "saleLmtQty")
        private String saleLmtQty;
        @XmlElement(name = "saleStrDts")
        private String saleStrDts;
        @XmlElement(name = "saleEndDts")
        private String saleEndDts;
        @XmlElement(name = "prdReleaseDt")
        private String prdReleaseDt;


        @XmlElement(name = "proddelvCostUseYn")
        private String proddelvCostUseYn;
        @XmlElement(name = "delvPlcNo")
        private String delvPlcNo;
        @XmlElement(name = "prdrtnCostUseYn")
        private String prdrtnCostUseYn;
        @XmlElement(name = "rtndelvCost")
        private String rtndelvCost;
        @XmlElement(name = "rtndelvNo")
        private String rtndelvNo;
        @XmlJavaTypeAdapter(AdaptorCDATA.class)
        @XmlElement(name = "prdBasisExplanEd")
        private String prdBasisExplanEd;
        @XmlJavaTypeAdapter(AdaptorCDATA.class)
        @XmlElement(name = "zoomImg")
        private String zoomImg;
        @XmlJavaTypeAdapter(AdaptorCDATA.class)
        @XmlElement(name = "prdPostfix")
        private String prdPostfix;
        @XmlJavaTypeAdapter(AdaptorCDATA.class)
        @XmlElement(name = "prdKeywd")
        private String prdKeywd;
        @XmlElement(name = "prdModelNo")
        private String prdModelNo;
        @XmlElement(name = "brandNo")
        private String brandNo;
        @XmlJavaTypeAdapter(AdaptorCDATA.class)
        @XmlElement(name = "brandNm")
        private String brandNm;
        @XmlElement(name = "entrPoint")
        private String entrPoint;
        @XmlElement(name = "perordRstrQty")
        private String perordRstrQty;
        @XmlElement(name = "selOptName")
        private String selOptName;
        @XmlElement(name = "optPrirTp")
        private String optPrirTp;
        @XmlJavaTypeAdapter(AdaptorCDATA.class)
        @XmlElement(name = "prdOption")
        private String prdOption;
        @XmlJavaTypeAdapter(AdaptorCDATA.class)
        @XmlElement(name = "addOption")
        private String addOption;
        @XmlElement(name = "addQtyUseYn")
        private String addQtyUseYn;
        @XmlElement(name = "inOpt")
        private String inOpt;
        @XmlElement(name = "smOptYn")
        private String smOptYn;
        @XmlElement(name = "smOptTeplTp")
        private String smOptTeplTp;
        @XmlElement(name = "smOptInfo")
        private String smOptInfo;
        @XmlElement(name = "smOptExplanTop")
        private String smOptExplanTop;
        @XmlElement(name = "smOptExplanBottom")
        private String smOptExplanBottom;
        @XmlElement(name = "delvCost")
        private String delvCost;
        @XmlElement(name = "delvAmtPayTpCom")
        private String delvAmtPayTpCom;
        @XmlElement(name = "delvCostApplyTp")
        private String delvCostApplyTp;
        @XmlElement(name = "freedelvStdCnt")
        private String freedelvStdCnt;
        @XmlElement(name = "stdQty")
        private String stdQty;
        @XmlElement(name = "jejuetcDelvCostUseYn")
        private String jejuetcDelvCostUseYn;
        @XmlElement(name = "jejuDelvCost")
        private String jejuDelvCost;
        @XmlElement(name = "etcDelvCost")
        private String etcDelvCost;
        @XmlElement(name = "delvMthd")
        private String delvMthd;
        @XmlElement(name = "spcaseEd")
        private String spcaseEd;



        @XmlElement(name = "intfreeInstmStrDts")
        private String intfreeInstmStrDts;
        @XmlElement(name = "intfreeInstmEndDts")
        private String intfreeInstmEndDts;
        @XmlElement(name = "listInstmMonths")
        private String listInstmMonths;
        @XmlElement(name = "ippSubmitYn")
        private String ippSubmitYn;
        @XmlElement(name = "originPrdNo")
        private String originPrdNo;
        @XmlElement(name = "asInfo")
        private String asInfo;
        @XmlJavaTypeAdapter(AdaptorCDATA.class)
        @XmlElement(name = "shopDispInfo")
        private String shopDispInfo;
        @XmlElement(name = "detailImg")
        private String detailImg;
        @XmlElement(name = "abroadBsYn")
        private String abroadBsYn;


        @XmlElement(name = "medicalCertTp")
        private String medicalCertTp;
        @XmlElement(name = "medicalRepOrg")
        private String medicalRepOrg;
        @XmlElement(name = "medicalRepNo")
        private String medicalRepNo;
        @XmlElement(name = "medicalPerNo")
        private String medicalPerNo;
        @XmlElement(name = "medicalRevNo")
        private String medicalRevNo;
        @XmlElement(name = "healthCertTp")
        private String healthCertTp;
        @XmlElement(name = "healthRepOrg")
        private String healthRepOrg;
        @XmlElement(name = "healthRepNo")
        private String healthRepNo;
        @XmlElement(name = "healthCertDtlTp")
        private String healthCertDtlTp;
        @XmlElement(name = "healthRevNo")
        private String healthRevNo;
        @XmlElement(name = "foodCertTp")
        private String foodCertTp;
        @XmlElement(name = "foodRepOrg")
        private String foodRepOrg;
        @XmlElement(name = "foodRepNo")
        private String foodRepNo;
        @XmlElement(name = "ecoCertYn")
        private String ecoCertYn;
        @XmlElement(name = "ecoCertTp")
        private String ecoCertTp;
        @XmlElement(name = "ecoCertOrg")
        private String ecoCertOrg;
        @XmlElement(name = "ecoCertNo")
        private String ecoCertNo;
        @XmlElement(name = "isbn")
        private String isbn;
        @XmlElement(name = "oldUseMonth")
        private String oldUseMonth;
        @XmlElement(name = "barcode")
        private String barcode;

        @XmlElement(name = "prdCertStatus")
        private String prdCertStatus;
        @XmlElement(name = "prdCertOptTp")
        private String prdCertOptTp;
        @XmlElement(name = "prdCertDetail")
        private String prdCertDetail;


        /**
         * Created up front so shopNotification can append notice entries without a null check. It
         * is marshalled as an element holding repeated info children.
         */
        @XmlElement(name = "prdinfoNoti")
        private prdinfoNoti prdinfoNoti = new InterParkProductRegService.Item.prdinfoNoti();

        @XmlElement(name = "giftInfo")
        private String giftInfo;
        @XmlElement(name = "planTxt")
        private String planTxt;
        @XmlElement(name = "membershipTp")
        private String membershipTp;
        @XmlElement(name = "usimTp")
        private String usimTp;
        @XmlElement(name = "entrDcUseYn")
        private String entrDcUseYn;
        @XmlElement(name = "entrDcTp")
        private String entrDcTp;
        @XmlElement(name = "entrDcNum")
        private String entrDcNum;
        @XmlElement(name = "entrDcStrDt")
        private String entrDcStrDt;
        @XmlElement(name = "entrDcEndDt")
        private String entrDcEndDt;

        /**
         * One notice entry: infoSubNo and infoTx are wrapped in CDATA, while infoCd is written as
         * plain text.
         */
        private static class NotificationItem {
            @XmlJavaTypeAdapter(AdaptorCDATA.class)
            @XmlElement(name = "infoSubNo")
            private String infoSubNo;
            @XmlElement(name = "infoCd")
            private String infoCd;
            @XmlJavaTypeAdapter(AdaptorCDATA.class)
            @XmlElement(name = "infoTx")
            private String infoTx;

        }

        /**
         * Container whose list becomes the repeated info elements, in the order setItems was
         * called.
         */
        private static class prdinfoNoti {
            @XmlElement(name = "info")
            private List<NotificationItem> items = new ArrayList<NotificationItem>();

            /**
             * Appends one entry and returns this, so calls can be chained. Duplicate codes are not
             * merged, so calling it twice with the same infoSubNo writes two info elements.
             */
            public prdinfoNoti setItems(String infoSubNo, String infoCd, String infoTx) {
                NotificationItem item = new InterParkProductRegService.Item.NotificationItem();
                item.infoSubNo = infoSubNo;
                item.infoCd = infoCd;
                item.infoTx = infoTx;
                this.items.add(item);
                return this;
            }
        }
    }

    private Lock lock = new Lock();

    //구매방법, 상품상태, 카테고리 설정
    private static final class ProductStatusCategory {
        /**
         * One shared instance. get replaces its driver each time, so holders of an earlier result
         * see the new driver too.
         */
        private static ProductStatusCategory instance = new ProductStatusCategory();
        ChromeDriver driver;

        public static ProductStatusCategory get(ChromeDriver driver) {
            instance.driver = driver;
            return instance;
        }

        //일반 구매방법 선택
        public void setSalesMethod(ShopInterParkAdditionalDto dtllist) throws Exception {
            try {
                // Purchase method code 01 picks the first directSaleYn radio (index 0), and any
                // other code picks index 1. A null code throws inside the try and is reported as
                // C0015.
                String selmthcd = dtllist.getSelmthdcd().equals("01") ? "0" : "1";
                driver.executeScript(String.format("$('input[name=directSaleYn]:eq(%s)').trigger('click');", selmthcd), "");
            } catch (Exception e) {
                throw new Exception("C0015");
            }
        }

        //상품 상태 설정
        public void setProductStatus(ShopInterParkAdditionalDto dtllist) throws Exception {

            try {
                // Maps product status codes to radio positions: 01 to 0, 02 to 1, and anything
                // else to 2.
                String prodstatcd = dtllist.getProdstatus().equals("01") ? "0" : dtllist.getProdstatus().equals("02") ? "1" : "2";
                String script = String.format("$('input[name=prdStat]:eq(%s)').trigger('click');", prodstatcd);
                ChromeScript.get()
                        .addScript(script)
                        .executeScripter(driver);
            } catch (Exception e) {
                throw new Exception("C0016");
            }
        }

        /**
         * Walks the category tree top down. Each level's list appears only after a click on the
         * level above, so the wait before each click cannot be moved or skipped. Levels whose code
         * is null or empty are not clicked.
         */
        public void setSelectCateGory(ShopCatInfDto categoryDto) throws Exception {
            try {
                // Waits on a script that returns the level-1 item count, so the first click
                // happens only after the list exists.
                ChromeScript.get().selectWatUntil("return $(\"#basicDisp1 >ul.cat_list>li\").length.toString();", driver);

                if (categoryDto.getShoplagcatcd() != null && !categoryDto.getShoplagcatcd().isEmpty()) {
                    ChromeScript.get()
                            .addScript("$('#bDisp_" + categoryDto.getShoplagcatcd() + " a').get(0).click();")
                            .executeScripter(driver);
                    //2레벨
                    ChromeScript.get().selectWatUntil("return $(\"#basicDisp2 >ul.cat_list>li\").length.toString();", driver);

                }

                if (categoryDto.getShopmidcatcd() != null && !categoryDto.getShopmidcatcd().isEmpty()) {
                    ChromeScript.get()
                            .addScript("$('#bDisp_" + categoryDto.getShopmidcatcd() + " a').get(0).click();")
                            .executeScripter(driver);
                    //3레벨
                    ChromeScript.get().selectWatUntil("return $(\"#basicDisp3 >ul.cat_list>li\").length.toString();", driver);

                }


                if (categoryDto.getShopsmlcatcd() != null && !categoryDto.getShopsmlcatcd().isEmpty()) {
                    ChromeScript.get()
                            .addScript("$('#bDisp_" + categoryDto.getShopsmlcatcd() + " a').get(0).click();")
                            .executeScripter(driver);
                    // 4레벨
                    ChromeScript.get().selectWatUntil("return $(\"#basicDisp4 >ul.cat_list>li\").length.toString();", driver);

                }

                if (categoryDto.getShopdetcatcd() != null && !categoryDto.getShopdetcatcd().isEmpty()) {

                    // The detail code has a fixed marker sequence removed before it is used as an
                    // element id. No wait follows, since this is the deepest level.
                    ChromeScript.get()
                            .addScript("$('#bDisp_" + categoryDto.getShopdetcatcd().replaceAll("&##&13", "") + " a').get(0).click()")
                            .executeScripter(driver);
                }

            } catch (Exception e) {
                // Any failure in the four levels, including a missing element, is reported only as
                // C0002, and the original exception is dropped.
                throw new Exception("C0002");
            }
        }


    }

    //기본상품 설정
    private static final class ProductBaseInfo {
        ChromeDriver driver;
        private static ProductBaseInfo instance = new ProductBaseInfo();
        private ShopInterParkAdditionalDto dtllist;
        private ShopProductDto dto;

        /**
         * Overwrites the shared instance's driver, option data and product, so setProductInfo and
         * the other methods act on whatever the latest get call supplied.
         */
        public static ProductBaseInfo get(ShopInterParkAdditionalDto dtllist, ShopProductDto dto, ChromeDriver driver) {
            instance.driver = driver;
            instance.dtllist = dtllist;
            instance.dto = dto;
            return instance;
        }

        public void setProductInfo() throws Exception {
            try {

                driver.executeScript("$('#barcodeIdVal').val('');", "");

                String prodnm = "";
                // The limit counts bytes in the platform default charset, not characters. Under
                // UTF-8, twenty Hangul syllables are 60 bytes and get cut to the first 50 bytes,
                // while forty ASCII letters pass through unchanged.
                if (dto.getGoods_nm().getBytes().length > 50) {
                    byte[] strByte = dto.getGoods_nm().getBytes();
                    prodnm = new String(strByte, 0, 50);
                } else {
                    prodnm = dto.getGoods_nm();
                }

                //상품명 설정
                driver.executeScript(String.format("$('input[name=\"prdNm\"]').val('%s');", prodnm), "");
                //브랜드이름,  모델 넘버 설정
                driver.executeScript("$('.searchBrandName .iSearch').val('" + dto.getBrand_nm() + "').click();", "");
                // The model number field gets model plus a slash plus prodseq. For example model
                // M1 and prodseq 77 give M1/77, and an empty model gives just 77.
                String modelnm = !dto.getModel_nm().equals("") ? dto.getModel_nm() + "/" : "";
                String prodseq = dto.getProdseq();

                driver.executeScript("$('input[name=prdModelNo]').val('" + modelnm + prodseq + "');", "");
            } catch (Exception e) {
                throw new Exception("C0017");
            }
        }

        /**
         * Runs only when importdecyn is Y. It ticks the import checkbox and types the import
         * number one character per partImportNo box, so a 5-character number fills boxes 0 to 4.
         */
        private void setImportDec() throws Exception {
            try {
                //수입신고서 선택
                if (dtllist.getImportdecyn().equals("Y")) {
                    driver.executeScript("$('input[name=importNoYn]').trigger('click');", "");
                    String importno = dto.getImportno();
                    String img_path24 = dto.getImg_path24();
                    if (!importno.isEmpty()) {

                        for (int i = 0; i < importno.length(); i++) {
                            driver.executeScript("$('input[name=partImportNo]:eq(" + i + ")').val('" + importno.charAt(i) + "');", "");
                        }

                        // The license file name is set only when an import number was also given.
                        if (!img_path24.isEmpty()) {
                            driver.executeScript("$('#importLicenseFileName').val('" + img_path24 + "');", "");
                        }
                    }
                }
            } catch (Exception e) {
                throw new Exception("C0018");
            }
        }


        /*
         *등록시 필요한 키워드 관련 태그값 설정
         * */
        public void setSearchKeyword(ChromeDriver driver) throws Exception {
            try {
                String searchKeyword = dto.getGoods_search();
                StringBuilder sb = new StringBuilder();
                if (!searchKeyword.isEmpty()) {
                    String[] goods_search = searchKeyword.split(",");
                    // Takes at most the first five comma-separated keywords. Seven keywords fill
                    // prdKeywd1 to prdKeywd5, and two fill only prdKeywd1 and prdKeywd2.
                    int length = goods_search.length >= 5 ? 5 : goods_search.length;
                    for (int i = 0; i < length; i++) {
                        sb.append(String.format("$('input[name=\"prdKeywd%s\"]').val('%s'); \r\n", i + 1, goods_search[i]));
                    }
                }

                // An empty keyword string leaves the builder empty, so no script runs.
                if (!sb.toString().isEmpty()) {
                    ChromeScript.get().addScript(sb.toString()).executeScripter(driver);
                }
            } catch (Exception e) {
                throw new Exception("C0019");
            }
        }

        /*
         * 주문 관련 상품 정보 설정
         * */
        public void setProductOrderInfo(ChromeDriver driver) throws Exception {
            try {
                String companyCd = dto.getCompayny_goods_cd();
                driver.executeScript(String.format("$('input[name=externalPrdNo]').val('%s');", companyCd));

                //해외구매대행체크
                if (dtllist.getOverseasdelvyn().equals("Y")) {
                    driver.executeScript("$('#abroadBsYnChk').trigger('click');", "");
                }

                //미성년자 구매 제한
                String minorselcnyn = dtllist.getMinorselcnyn().equals("01") ? "0" : "1";
                driver.executeScript("$('input[name=ordAgeRstrYn]:eq(" + minorselcnyn + ")').trigger('click');", "");

                //제조사 설정
                driver.executeScript(" $('.searchManufacturer .iSearch').focus(); ", "");
                // The maker text is typed into the search box, the first suggestion's label is
                // overwritten with the same text, and typingWord is clicked. That is how a maker
                // name that is not in the list gets entered.
                driver.executeScript("$('.searchManufacturer .iSearch').val('" + dto.getMaker() + "').click();", "");

                driver.executeScript("$(\"div.searchBrandList > ul > li:nth-child(1) > a > span\").text('" + dto.getMaker() + "');", "");
                driver.executeScript("$('.typingWord').click()");

                //원산지
                driver.executeScript("$('input[name=prdOriginTp]').val('" + dto.getOrigin() + "');", "");

                //부가세 여부
                String tax_yn = dto.getTax_yn().equals("1") ? "0" : dto.getTax_yn().equals("2") ? "1" : "0";
                driver.executeScript("$('input[name=taxTp]:eq(" + tax_yn + ")').trigger('click');", "");

                // A/S 정보
                driver.executeScript("$('input[name=asYn]').val('" + dtllist.getAsdetail() + "');", "");

                //특이사항 설정
                if (!dtllist.getUniqueness().trim().equals("")) {
                    driver.executeScript(String.format("$('input[name=spcaseYn]:eq(1)').trigger('click');", ""), "");
                    driver.executeScript(String.format("CKEDITOR.instances.spcaseEd.setData('%s');", dtllist.getUniqueness()), "");
                }

            } catch (Exception e) {
                throw new Exception("C0020");
            }
        }

        /**
         * Uploads the product's main image in three steps. It reads the form's hidden fields
         * through Jsoup using the browser's cookies, posts those fields with the file, and writes
         * the returned file details back into the form.
         */
        private void setProductImage(ChromeDriver driver) throws Exception {
            try {
                YDMAStringUtil.Print();
                String imgpath = ShopCommon.getImgLocalPath(dto.getImg_path());
                File file1 = new File(imgpath);
                FileInputStream fs1 = new FileInputStream(file1);

                Map<String, String> cookies = ChromeScript.get().getCookies(driver);

                org.jsoup.nodes.Document doc = Jsoup.connect(driver.getCurrentUrl())
                        .cookies(cookies)
                        .get();

                // Hidden inputs inside Contents_box are sent back with the upload so the request
                // carries the same form state the browser page has.
                Elements hiddens = doc.select(".Contents_box input[type=hidden]");
                Map<String, String> datas = ChromeScript.get().getElementNameOrValue(hiddens);

                cookies.forEach((k, v) -> {
                    YDMAStringUtil.Print("key: " + k);
                });

                Connection.Response response = Jsoup.connect("http://ipss.interpark.com/common/FileUploadServlet?_method=uploadProductFiles&limit=1048576&imgWidth=600&imgHeight=600&entrNo=YOUR_ENTR_NO")
                        .cookies(cookies)
                        .data(datas)
                        .data("file1", file1.getName(), fs1)
                        .userAgent("Mozilla")
                        .method(Connection.Method.POST)
                        .execute();

                ObjectMapper mapper = new ObjectMapper();
                // The JSON reply is parsed into InterParkFileUpload. Only files.get(0) is used
                // below, so an empty files list throws and is reported as C0007.
                InterParkFileUpload interParkUpload = mapper.readValue(response.body(), InterParkFileUpload.class);
                //대표이미지
                ChromeScript.get()
                        .addScript(String.format("document.all['zoomImg'].value = '%s'; ", file1.getName()))
                        .executeScripter(driver);


                // Each value is appended as a hidden zoomImgFile.* input that the form submits
                // later. The content type is always sent as image/jpeg, whatever the file is.
                ChromeScript.get()
                        .addScript(String.format("$('#zoomImgFile').append(\"<input type='hidden' name='zoomImgFile.fileName' value='%s' />\");", interParkUpload.files.get(0).fileName))
                        .addScript(String.format("$('#zoomImgFile').append(\"<input type='hidden' name='zoomImgFile.filePath' value='%s' />\");", interParkUpload.files.get(0).filePath))
                        .addScript(String.format("$('#zoomImgFile').append(\"<input type='hidden' name='zoomImgFile.storedFilePath' value='%s' />\");", interParkUpload.files.get(0).storedFilePath))
                        .addScript(String.format("$('#zoomImgFile').append(\"<input type='hidden' name='zoomImgFile.fileSize' value='%s' />\");", interParkUpload.files.get(0).fileSize))
                        .addScript(String.format("$('#zoomImgFile').append(\"<input type='hidden' name='zoomImgFile.contentType' value='%s' />\");", "image/jpeg"))
                        .executeScripter(driver);

            } catch (Exception e) {
                throw new Exception("C0007");
            }

        }

        public void setTemplete(ChromeDriver driver) throws Exception {

            //드랍다운 상세설명부분.
            try {
                boolean flag = false;
                if (flag) {
                    driver.executeScript("$('#smart').trigger('click');", "");

                    if (flag) {//갤러리
                        driver.executeScript("$('input[name=smOptTeplRd]:eq(0)').trigger('click');", "");
                        driver.executeScript("$('input[name=smOptTeplTp]:eq(1)').trigger('click');", "");
                        driver.executeScript("$('#smOptTopExplanEd').val('상세설명상단');", "");
                        driver.executeScript("$('#smOptBottomExplanEd').val('상세설명하단');", "");

                    } else {//레이아웃
                        driver.executeScript("$('input[name=smOptTeplRd]:eq(1)').trigger('click');", "");
                        driver.executeScript("$('input[name=smOptTeplTp]:eq(0)').trigger('click');", "");

                        driver.executeScript("$('#smOptTopExplanEd').val('상세설명상단');", "");
                        driver.executeScript("$('#smOptBottomExplanEd').val('상세설명하단');", "");
                    }
                } else {
                    driver.executeScript("$('#editor').trigger('click');", "");
                    driver.executeScript("$('#cke_98_label').trigger('click');", "");
                    // Line breaks are removed and double quotes become single quotes so the
                    // remarks stay inside the double-quoted JavaScript string passed to setData.
                    ChromeScript.get()
                            .addScript(String.format("CKEDITOR.instances.prdBasisExplanEd.setData(\"%s\");", dto.getGoods_remarks().trim().replaceAll("\\r|\\n", "").replaceAll("\"", "'")))
                            .executeScripter(driver);
                }
            } catch (Exception e) {
                throw new Exception("C0021");
            }

        }

    }

    //상품 주요정보 설정
    private static final class ProductNotice {
        ChromeDriver driver;
        private static ProductNotice instance = new ProductNotice();
        private List<ShopProdAttrnmDto> shopProdAttrnmDto;
        ShopProductDto dto;

        /**
         * Stores only the driver and product on the shared instance. The attribute list that
         * setProductInfoNotiList matches against is the shopProdAttrnmDto field.
         */
        public static ProductNotice get(ShopProductDto dto, ChromeDriver driver) throws Exception {
            instance.driver = driver;
            String type = dto.getProp1_cd();
            ProductIforDao iforDao = new ProductIforDao();
            instance.dto = dto;
            return instance;
        }

        public void setProductInfoNotiList() throws Exception {

            try {
                // The property code is left-padded to two digits, so 5 becomes 05. Group 32 is
                // then requested as 38, and every other code is used as it stands.
                String attrcd = YDMAStringUtil.leftPad(dto.getProp1_cd(), 2, "0");
                String num = attrcd.equals("32") ? "38" : attrcd;
                driver.executeScript("getProductInfoNotiList('' ,'" + num + "');", "");
                String url = String.format("http://ipss.interpark.com/product/sellerProductManage.do?_method=getProductInfoNoiList&_style=ipssPro&dispNo=&groupNo=%s", num);

                Map<String, String> cookies = ChromeScript.get().getCookies(driver);
                org.jsoup.nodes.Document doc = Jsoup.connect(url)
                        .cookies(cookies)
                        .get();

                // Each th header of the notice list becomes one position. Its index is the :eq()
                // index of the matching infoNoti.infoTx input.
                Elements tags = doc.select("th");

                Map<String, String> noticeMap = new HashMap<>();
                Integer i = 0;
                for (Element e : tags) {

                    // Finds an attribute whose intercode equals the header text. Headers without a
                    // match get a see-detail-page text, and matched ones get the trimmed attribute
                    // value.
                    ShopProdAttrnmDto dto = shopProdAttrnmDto.stream()
                            .filter(d -> d.getIntercode().equals(e.text()))
                            .findAny()
                            .orElse(null);

                    if (dto == null) {
                        noticeMap.put(i.toString(), "상세페이지참조");
                    } else {
                        noticeMap.put(i.toString(), dto.getAttrvl().trim());
                    }

                    i++;
                }
                // HashMap key order is arbitrary, which does not matter because each script line
                // addresses its input by index.
                StringBuffer sb = new StringBuffer();
                for (String key : noticeMap.keySet()) {
                    sb.append(String.format("$('[name=\"infoNoti.infoTx\"]:eq(%s)').val('" + noticeMap.get(key) + "');\r\n", key));
                }

                ChromeScript.get().addScript(sb.toString()).executeScripter(driver);
            } catch (Exception e) {
                throw new Exception("C0009");
            }
        }
    }

    //옵션 설정
    private static class Options {
        ChromeDriver driver;
        List<ShopOptionDto> options;
        ShopProductDto dto;
        private static Options instance = new Options();
        ArrayList<String> popupEx;

        /**
         * Replaces the shared instance's driver, product and option list. popupEx is not reset
         * here; only setOptions assigns it.
         */
        public static Options get(ShopProductDto dto, List<ShopOptionDto> options, ChromeDriver driver) {
            instance.driver = driver;
            instance.dto = dto;

            String chars_1_val = dto.getChar_1_val();

            instance.options = options;
            return instance;
        }

        public void setInit(ChromeDriver driver) throws Exception {
            // Clicks the link in the second option row size minus 3 times. Five options give 2
            // clicks, and three or fewer give none.
            int length = options.size() - 3;
            if (1 > length) return;
            for (int i = 0; i < length; i++) {
                driver.executeScript("$('#optTbbody > tr:nth-child(2) > td.aleft10.last > a').get(0).click();", "");
            }


        }

        /**
         * Order matters. setOptions switches to the option popup and records the window handles,
         * setSize fills rows in that popup, and setAvailableStock applies and switches back using
         * those handles.
         */
        public void setAccept(ChromeDriver driver) throws Exception {
            setOptions(driver);
            setSize(driver);
            setAvailableStock(driver);
        }

        //단일상품, 옵션상품설정
        public void setOptions(ChromeDriver driver) {
            if (dto.getChar_1_nm().equals("단품")) {
                driver.executeScript("$('input[name=optUseYn]:eq(0)').trigger('click');", "");
                driver.executeScript("$('input[name=saleLmtQty]').val('999');", "");
            } else {
                driver.executeScript("$('input[name=optUseYn]:eq(1)').trigger('click');", "");
                driver.executeScript("$('table > tbody > tr:nth-child(14) > td > p > a:nth-child(5)').trigger('click');", "");
                // Handle index 1 is treated as the popup and index 0 as the main window, which
                // setAvailableStock returns to.
                popupEx = new ArrayList<>(driver.getWindowHandles());
                driver.switchTo().window(popupEx.get(1));
            }
        }

        //가용재고 설정
        public void setAvailableStock(ChromeDriver driver) throws Exception {
            ChromeScript.get().addScript("document.querySelector(\"[name='optStkMgtYn']\").click();")
                    .waitTiem(1000L).executeScripter(driver);

            for (int i = 0; i < options.size(); i++) {
                ShopOptionDto option = options.get(i);
                ChromeScript.get().addScript(String.format("$('input[name=\"optionInfo.saleLmtQty\"]:eq(%s)').val(%s)", i, option.getCnt()))
                        .executeScripter(driver);
            }

            driver.executeScript("$('img[src=\"http://openimage.interpark.com/_nip_ui/ipss/btn/pop_option_apply.gif\"]').trigger('click');", "");
            // Waits two seconds after apply before switching windows, giving the popup time to
            // hand its data to the main form.
            Thread.sleep(2000L);

            driver.switchTo().window(popupEx.get(0));
            driver.switchTo().defaultContent();
        }

        //SIZE 설정
        public void setSize(ChromeDriver driver) throws Exception {

            int idx = 0;
            List<CodeItem> items = options.stream()
                    .map(p -> p.getName().split(":"))
                    .map(p -> p.length == 2 ? new CodeItem(p[1], p[0]) : new CodeItem("", p[0]))
                    .collect(Collectors.toList());

            // When no option has a code, only one option level exists, and the disSel2 input is
            // clicked.
            boolean isSizeCheck = items.stream().anyMatch(p -> !p.getCode().isEmpty());
            if (!isSizeCheck) {
                driver.executeScript("$('input[name=disSel2]').trigger('click');", "");
            }


            // One form row per distinct name. Rows are numbered in first-appearance order by idx.
            List<String> itemNames = items
                    .stream()
                    .map(p -> p.getName())
                    .distinct()
                    .collect(Collectors.toList());

            for (String name : itemNames) {
                ChromeScript.get().addScript("$('input[name=\"optItem.optItem1\"]:eq(" + idx + ")').val('" + name + "');")
                        .executeScripter(driver);

                // All codes sharing the row's name are joined with commas. Two options with the
                // same name and codes S and M give one row whose second field is S,M.
                String sizes = items.stream()
                        .filter(p -> p.getName().equals(name))
                        .map(p -> p.getCode())
                        .collect(Collectors.joining(","));

                if (!sizes.isEmpty()) {
                    ChromeScript.get().addScript("$('input[name=\"optItem.optItem2\"]:eq(" + idx + ")').val('" + sizes + "');")
                            .executeScripter(driver);
                }
                idx++;
            }

            // 확인
            driver.executeScript("$('#add_product_layer > div.btns_box.htop > strong > a').trigger('click');", "");
        }
    }

    //판매정보 설정
    private static final class ProductSaleInfo {
        /**
         * Like the other helpers, it keeps its driver, product and option data in one static
         * instance that get overwrites.
         */
        ChromeDriver driver;

        private static ProductSaleInfo instance = new ProductSaleInfo();
        ShopProductDto dto;
        ShopInterParkAdditionalDto dtllist;

        public static ProductSaleInfo get(ShopInterParkAdditionalDto dtllist, ShopProductDto dto, ChromeDriver driver) throws Exception {
            instance.driver = driver;
            instance.dto = dto;
            instance.dtllist = dtllist;
            return instance;
        }

        @FindBy(name = "saleUnitcost")
        WebElement saleUnitcost;

        //판매기간 설정
        public void setSalePeriod(ChromeDriver driver) throws Exception {
            try {
                // Sale period code 02 selects omPeriodRadio2 (a limited period), and anything else
                // selects omPeriodRadio1.
                String saleperiod = dtllist.getSaleperiodyn().equals("02") ? "omPeriodRadio2" : "omPeriodRadio1";
                driver.executeScript(String.format("$('#%s').trigger('click');", saleperiod), "");

                if (saleperiod.equals("omPeriodRadio2")) {
                    // With period set 999 the term box receives 999 and the page's setSaleTerm
                    // runs. Otherwise the end date is entered with its non-digit characters
                    // removed.
                    if (dtllist.getSaleperiodset().equals("999")) {
                        driver.executeScript(String.format("document.getElementsByName(\"stdSaleTerm\")[0].value = '%s'", dtllist.getSaleperiodset()), "");
                        driver.executeScript("setSaleTerm();", "");
                    } else {
                        driver.executeScript("$('input[name=saleEndDts]').val('" + dtllist.getSaleperiodend().replaceAll("[^0-9]", "") + "');", "");
                    }
                }
            } catch (Exception e) {
                throw new Exception("C0023");
            }
        }

        //옵션 설정
        public void setOptions(List<ShopOptionDto> shopOptionDtos, ChromeDriver driver) throws Exception {
            try {
                // A single item (char_1_nm equal to the single-item marker) gets a sale limit of
                // 999, and the page's limit scripts are run. Other products open the option popup
                // and hand off to Options.
                if (dto.getChar_1_nm().equals("단품")) {
                    driver.executeScript("$('input[name=optUseYn]:eq(0)').trigger('click');", "");
                    driver.executeScript("$('input[name=saleLmtQty]').val('999');", "");
                    driver.executeScript("maxLimitCnt('saleLmtQty');setSalePossRestQty();", "");
                } else {
                    driver.executeScript("$('input[name=optUseYn]:eq(1)').trigger('click');", "");
                    driver.executeScript("$('table > tbody > tr:nth-child(14) > td > p > a:nth-child(5)').trigger('click');", "");

                    ArrayList<String> popExcel = new ArrayList<>(driver.getWindowHandles());
                    driver.switchTo().window(popExcel.get(1));

                    // Options.get is called with this method's driver. Both helpers now share the
                    // driver, while the window switch is done by this method and again inside
                    // Options.setOptions.
                    Options options = Options.get(dto, shopOptionDtos, driver);
                    options.setInit(driver);
                    options.setAccept(driver);
                }
            } catch (Exception e) {
                throw new Exception("C0005");
            }

        }


        public void setOtherProduct(ChromeDriver driver) throws Exception {
            try {
                boolean flag = false;

                if (flag) {
                    driver.executeScript("$('input[name=addOptUseYn]:eq(0)').trigger('click');", "");
                    driver.executeScript("$('#optTb > tbody > tr:nth-child(3) > td.aleft > a').get(0).click();", "");
                    driver.executeScript("$('input[name=optNm]:eq(0)').val('예)가방케이스');", "");
                    driver.executeScript("$('input[name='optionInfo.opt2']:eq(0)').val('예)가방케이스');", "");
                    driver.executeScript("$('input[name='optionInfo.saleUnitcost']:eq(0)').val('20000');", "");
                    driver.executeScript("$('input[name=addOptStkMgtYn]').trigger('click');", "");
                    driver.executeScript("$('input[name='optionInfo.saleLmtQty']:eq(0)').val('999');", "");
                }

                //제한수량 설정
                if (dtllist.getSellimittypcd().equals("Y")) {
                    driver.executeScript("$('input[name=perordRstrYn]:eq(1)').trigger('click');", "");
                    driver.executeScript("$('input[name=perordRstrQty]').val('" + dtllist.getSellimittypcnt() + "');", "");
                }
                //판매자 부담할인 설정
                if (dtllist.getSellburdenyn().equals("Y")) {
                    driver.executeScript("$('input[name=entrDcUseYnChk]').trigger('click');", "");
                    // Discount type 02 selects dcTp radio 1 and any other value radio 0. The
                    // discount amount or rate is written as given.
                    String type = dtllist.getSellburdenfixrateyn().equals("02") ? "1" : "0";
                    driver.executeScript("$('input[name=\"entrDcDto.dcTp\"]:eq(" + type + ")').trigger('click');", "");
                    driver.executeScript("$('input[name=\"entrDcDto.dcNum\"]').val('" + dtllist.getSellburdenfixratecost() + "');", "");
                }

                //판매자 부담할인 기간설정
                if (dtllist.getSellburdenperiodyn().equals("Y")) {
                    // Discount period dates keep only their digits before being typed into the
                    // start and end inputs.
                    driver.executeScript("$('input[name=entrDcDtsChk]').trigger('click');", "");

                    driver.executeScript("$('input[name='entrDcDto.dcStrDt']:eq(0)').val('" + dtllist.getSellburdenperiodsrt().replaceAll("[^0-9]", "") + "');", "");
                    driver.executeScript("$('input[name='entrDcDto.dcEndDt']:eq(0)').val('" + dtllist.getSellburdenperiodend().replaceAll("[^0-9]", "") + "');", "");
                }

            } catch (Exception e) {
                throw new Exception("C0024");
            }
        }
    }

    //배송정보 설정
    private static final class DeliveryInfo {
        ChromeDriver driver;
        private static DeliveryInfo instance = new DeliveryInfo();
        ShopProductDto dto;
        ShopInterParkAdditionalDto dtllist;

        public static DeliveryInfo get(ShopInterParkAdditionalDto dtllist, ShopProductDto dto, ChromeDriver driver) throws Exception {
            instance.driver = driver;
            instance.dto = dto;
            instance.dtllist = dtllist;
            return instance;
        }

        public void setDelivery() throws Exception {

            try {
                //기본설정
                driver.executeScript("$('#deliveryType" + (dtllist.getDelvmethod()) + "').trigger('click');", "");

                //일반배송
                if (dtllist.getDelvtype().equals("2")) {
                    driver.executeScript("$('input[name=\"proddelvCostUseYn\"]').click();", "");
                    driver.executeScript("changeDelvCostPlc();", "");

                    // Maps delivery cost types 01 to 05 to delvCostFreeYn radio positions 0 to 4.
                    // Any other value falls back to position 0, which is then handled as free
                    // delivery.
                    String shiptypcd = dtllist.getDelvcosttype().equals("01") ? "0" :
                            dtllist.getDelvcosttype().equals("02") ? "1"
                                    : dtllist.getDelvcosttype().equals("03") ? "2"
                                    : dtllist.getDelvcosttype().equals("04") ? "3"
                                    : dtllist.getDelvcosttype().equals("05") ? "4" : "0";

                    driver.executeScript("$('input[name=delvCostFreeYn]:eq(" + shiptypcd + ")').get(0).click();", "");

                    //무료배송
                    if (shiptypcd.equals("0")) {
                        if (dtllist.getDelvfreeyn().equals("Y")) {
                            driver.executeScript("$('input[name=chkDelvExctYn]').trigger('click');", "");
                        }
                    }
                    //유료배송
                    else if (shiptypcd.equals("1")) {
                        driver.executeScript("$('#proddelv_div > table > tbody > tr:nth-child(3) > td.acenter > input').val('" + dtllist.getDelvcost() + "');", "");
                        driver.executeScript("$('input[name=delvAmtPayTp]').val('" + dtllist.getDelvprepayyn() + "');", "");
                    }
                    //조건부 무료
                    else if (shiptypcd.equals("2")) {

                        driver.executeScript("$(\"#proddelv_div > table > tbody > tr:nth-child(4) > td.acenter > input\").val('" + dtllist.getDelvcost() + "');", "");
                        driver.executeScript("$(\"#proddelv_div > table > tbody > tr:nth-child(4) > td:nth-child(3) > input\").val('" + dtllist.getDelvcost1() + "');", "");
                        driver.executeScript("$('input[name=delvAmtPayTp]').val('" + dtllist.getDelvprepayyn() + "');", "");
                    } else if (shiptypcd.equals("3")) {
                        driver.executeScript("$(\"#proddelv_div > table > tbody > tr:nth-child(5) > td.acenter > input\").val('" + dtllist.getDelvcost() + "');", "");
                        if (dtllist.getDelvcntyn().equals("Y")) {
                            driver.executeScript("$(\"#proddelv_div > table > tbody > tr:nth-child(5) > td:nth-child(3) > div > input[type=checkbox]:nth-child(1)\").click();", "");
                            driver.executeScript("$(\"#proddelv_div > table > tbody > tr:nth-child(5) > td:nth-child(3) > div > label > input\").val('" + dtllist.getDelvcost1() + "');", "");
                        }
                    } else if (shiptypcd.equals("4")) {
                        driver.executeScript("$(\"#proddelv_div > table > tbody > tr:nth-child(6) > td:nth-child(2) > div:nth-child(1) > input:nth-child(1)\").val('" + dtllist.getDelvcost() + "');", "");
                        driver.executeScript("$(\"#proddelv_div > table > tbody > tr:nth-child(6) > td:nth-child(2) > div:nth-child(1) > input:nth-child(2)\").val('" + dtllist.getDelvcost1() + "');", "");
                    }
                }

                //추가배송비 설정
                if (dtllist.getDelvaddcostyn().equals("Y")) {
                    driver.executeScript("$('#addtionDelvChk').click();", "");
                    driver.executeScript("$('input[name=\"addtionDelvCostPolicyDto.jejuDelvCost\"]').val('" + dtllist.getDelvjejucost() + "');", "");
                    driver.executeScript("$('input[name=\"addtionDelvCostPolicyDto.etcDelvCost\"]').val('" + dtllist.getDelvjejucost() + "');", "");
                }

                //배송비비고 설정
                driver.executeScript("$('input[name=delvCostNote]').val('" + dtllist.getDelvuniqueness() + "');", "");

                // The return and exchange cost is entered only when delvretexcyn is 1.
                if (dtllist.getDelvretexcyn().equals("1")) {
                    driver.executeScript("$('input[name=prdrtnCostUseYn]').click();", "");
                    driver.executeScript("$('input[name=rtndelvCost]').val('" + dtllist.getDelvretexccost() + "');", "");
                }
            } catch (Exception e) {
                throw new Exception("C0010");
            }
        }
    }

    /**
     * The form flow has to run in order: click the save button, accept the alert, wait for the
     * result page, then read the product number label.
     */
    private synchronized void save(ShopProductDto dto, String URL) throws Exception {

        synchronized (this) {
            driver.executeScript("document.body.click();", "");
            driver.executeScript("$('#saveBtn').trigger('click');", "");

            ChromeScript.get().waitAlertOk(driver);

            try {
                ChromeScript.get().waitOtherPageSleep(URL, driver);
                // The label text has all spaces removed. For example 1 234 becomes 1234, which is
                // stored as both the shop product number and the result text.
                String prodno = (String) driver.executeScript("return $('body > div.subContainer > form > div > div.sub_box > div > table > tbody > tr:nth-child(1) > td > label').text();", "");
                dto.setShopprodno(prodno.trim().replaceAll(" ", ""));
                YDMAStringUtil.Print(prodno.trim().replaceAll(" ", ""));

                if (prodno.trim().isEmpty()) {
                    throw new Exception("E0001");
                }

                dto.setResult_code("1");
                dto.setResult_text(prodno.trim().replaceAll(" ", ""));

            } catch (Exception e) {
                // Every failure after the alert, including a page wait that fails or an empty
                // number, ends as E0001.
                throw new Exception("E0001");
            }
        }

    }

    /*
     * 쇼핑몰 카테고리 번호별 카테고리 정보 캐시
     **/
    public ShopCatInfDto setMappingCategory(ShopProductDto dto) throws Exception {
        YDMAStringUtil.Print("111");
        InterParkCategoryLevel1Command instance = (InterParkCategoryLevel1Command) InterParkCategoryLevel1Command.getInstance();
        InterParkCategoryLevel2Command instance1 = (InterParkCategoryLevel2Command) InterParkCategoryLevel2Command.getInstance();
        InterParkCategoryLevel3Command instance2 = (InterParkCategoryLevel3Command) InterParkCategoryLevel3Command.getInstance();
        InterParkCategoryLevel4Command instance3 = (InterParkCategoryLevel4Command) InterParkCategoryLevel4Command.getInstance();
        ShopCatInfDto categoryDto = new ShopCatInfDto();
        String cid = dto.getShopCid();

        if (mapShopcateInfo.get(cid) != null) {
            dto.setShopCatInDto(mapShopcateInfo.get(cid));
            return dto.getShopCatInDto();
        }

        mapShopcateInfo.put(cid, categoryDto);

        dto.setShopCatInDto(categoryDto);
        return categoryDto;
    }

    /*
     * 카테고리의 인증 여부 조회 요청
     * */
    private void CategorySetting(ShopProductDto dto) throws Exception {
        Map<String, String> cookies = ChromeScript.get().getCookies(driver);

        org.jsoup.Connection.Response execute = Jsoup.connect("http://ipss.interpark.com/product/sellerProductManage.do?_method=getProductCertYn&_style=ipssPro&dispNo=" + dto.getShopCid())
                .cookies(cookies)
                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                .referrer("http://ipss.interpark.com/product/sellerProductManage.do?_method=form&_style=ipssPro&wid1=main&wid2=click&wid3=pd2")
                .method(Connection.Method.GET)
                .followRedirects(true)
                .ignoreHttpErrors(true)
                .followRedirects(true)
                .execute();
    }

    /**
     * Clicks or fills extra service fields from dtllist. Each setting is independent, and a value
     * that matches no branch leaves its field untouched.
     */
    private void setExtraService(ShopInterParkAdditionalDto dtllist, ShopProductDto dto, ChromeDriver driver) {
        //가격비교페이지 전송여부
        if (dtllist.getCostcomparisonyn().equals("N")) {
            driver.executeScript("$('input[name=ippSubmitYn]').trigger('click');", "");
        }

        //무이자 할부 등록 여부
        if (dtllist.getInteryn().equals("02")) {
            driver.executeScript("$('input[name=IntfreeYn]:eq(1)').trigger('click');", "");
            driver.executeScript("$('input[name=intfreeInstmStrDts]').val('" + dtllist.getInterperiodsrt().replaceAll("[^0-9]", "") + "');", "");
            driver.executeScript("$('input[name=intfreeInstmEndDts]').val('" + dtllist.getInterperiodend().replaceAll("[^0-9]", "") + "');", "");
            // Interest-free months map to radio positions: 03 to 0, 06 to 1, 10 to 2, and anything
            // else to 3.
            String type = dtllist.getInterperiodyn().equals("03") ? "0" : dtllist.getInterperiodyn().equals("06") ? "1" : dtllist.getInterperiodyn().equals("10") ? "2" : "3";

            driver.executeScript("$('input[name=listInstmMonths]:eq(" + type + ")').trigger('click');", "");
        }

        //적립금 설정
        if (!dtllist.getIpointcost().equals("") && !dtllist.getIpointcost().equals("0")) {

            if (dtllist.getIpointtype().equals("0")) {
                driver.executeScript("$('#entrPointP').val('" + dtllist.getIpointcost() + "');", "");
            } else {
                driver.executeScript("$('#entrPointIn').val('" + dtllist.getIpointcost() + "');", "");
            }
        }
    }


    /**
     * Turns a period code into an end date in yyyyMMdd, counted from now. 5, 7 and 15 add days,
     * 30, 60, 90 and 180 add 1, 2, 3 and 6 calendar months, and 360 adds one year. An empty or
     * unknown code returns an empty string.
     */
    public String setDefaultDate(String data) {
        String day = "";
        if (data.equals("")) return day;

        switch (data) {
            case "5":
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, 5);
                Date date = calendar.getTime();
                day = new SimpleDateFormat("yyyyMMdd").format(date);
                break;

            case "7":
                calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, 7);
                date = calendar.getTime();
                day = new SimpleDateFormat("yyyyMMdd").format(date);
                break;

            case "15":
                calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, 15);
                date = calendar.getTime();
                day = new SimpleDateFormat("yyyyMMdd").format(date);


                break;
            case "30":
                calendar = Calendar.getInstance();
                // Month steps follow Calendar rules, so adding one month to the 31st of a month
                // with 30 days ahead yields the 30th, not 30 days later.
                calendar.add(Calendar.MONTH, 1);
                date = calendar.getTime();
                day = new SimpleDateFormat("yyyyMMdd").format(date);
                break;

            case "60":
                calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH, 2);
                date = calendar.getTime();
                day = new SimpleDateFormat("yyyyMMdd").format(date);
                break;

            case "90":
                calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH, 3);
                date = calendar.getTime();
                day = new SimpleDateFormat("yyyyMMdd").format(date);
                break;

            case "180":
                calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH, 6);
                date = calendar.getTime();
                day = new SimpleDateFormat("yyyyMMdd").format(date);
                break;

            case "360":

                calendar = Calendar.getInstance();
                calendar.add(Calendar.YEAR, 1);
                date = calendar.getTime();
                day = new SimpleDateFormat("yyyyMMdd").format(date);

                break;
        }
        return day;
    }



    private void getCertNMobile(ShopProductDto dto, ProductInterParkReg productInterParkReg, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
        try {
            if (!dto.getCert_type().equals("")) {
                // Certification type 1 becomes Y with the certificate detail, type 2 becomes S,
                // and other non-empty types become N. An empty type sets nothing.
                productInterParkReg.item.prdCertStatus = dto.getCert_type().equals("1") ? "Y" : dto.getCert_type().equals("2") ? "S" : "N";

                if (dto.getCert_type().equals("1")) {
                    productInterParkReg.item.prdCertDetail = dto.getCert();
                }
            }


        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 인증여부 입력시 오류가 발생하였습니다.");
        }
    }



    /*
     * 상품구매고시
     * */
    private void shopNotification(String categoryNum, ProductInterParkReg productInterParkReg, ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto, Map<String, String> cookie, ShopInterParkAdditionalDto dtllist) throws Exception {

        String res_msg = "";
        String errorMessage = "";
        try {
            org.jsoup.Connection.Response rs = Jsoup.connect("https://shop.interpark.com/openapi/product/ProductMgt.do?_method=getCategoryPrdCodeInfoList")
                    .cookies(cookie)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/111.0.0.0 Safari/537.36")
                    .data("row", "10")
                    .data("_search", "false")
                    .data("nd", "")
                    .data("rows", "10")
                    .data("page", "1")
                    .data("sidx", "10")
                    .data("sord", "asc")
                    .data("dispNo", categoryNum)
                    .referrer("https://shop.interpark.com/openapi/site/APIPrdNoticeInfo.jsp")
                    .method(Connection.Method.POST)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute();

            String body = rs.body();

            JsonParser jsonparser = new JsonParser();
            JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
            // A 500 response with NO_DATA is turned into a category-specific message. Other 500
            // messages fall through to reading prdNotiInfoCodeList.
            if (jsonobject.get("res_code").getAsString().equals("500")) {
                res_msg = jsonobject.get("res_msg").getAsString();
                if (res_msg.equals("NO_DATA")) {
                    errorMessage = "상품등록실패 : 카테고리에 해당하는 고시정보를 찾을 수 없습니다.";
                    throw new Exception(errorMessage);
                }
            }
            JsonArray jsonArray = (JsonArray) jsonobject.get("prdNotiInfoCodeList");

            // Only the first entry's infoGroupNo is used, even if the category returns several
            // groups.
            String attrcd = jsonArray.get(0).getAsJsonObject().get("infoGroupNo").getAsString();

            // Call getShopNotificationInfo and get the set of required info codes
            Map<String, String> requiredInfoCodes = getShopNotificationInfo(cookie, attrcd);

            // The group number gets a leading 0 to match stored property codes, for example 39
            // becomes 039, which is then remapped to 041.
            attrcd = "0" + attrcd;

            dto.setProp1_cd(attrcd);

            String prop = dto.getProp1_cd();

            if (dto.getProp1_cd().equals("039")) {
                dto.setProp1_cd("041");
            } else if (dto.getProp1_cd().equals("040")) {
                dto.setProp1_cd("042");
            }

            // setNotice is given the adjusted code so it loads the attributes for that group. The
            // original prop1_cd is put back near the end of this method.
            ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());
            for (ShopProdAttrnmDto prodattrnm : dto.getShopProdAttrnmDtos()) {
                if (!prodattrnm.getInterapicode().equals("")) {
                    // 쉼표로 구분된 고시 코드
                    List<String> OptionNames = Arrays.asList(prodattrnm.getInterapicode().split(","));

                    // Each comma-separated code is trimmed before use, so the value removed from
                    // requiredInfoCodes matches keys like 12 even when written as " 12".
                    for (String code : OptionNames) {
                        // With batch notice on, every code gets a see-detail-page text. With the
                        // title flag on, the attribute name is put in front, giving Name : text.
                        // Otherwise the real property value is used.
                        if (dtllist.getNoticebatchyn().equals("Y")) {
                            if (dtllist.getNoticetitleyn().equals("Y")) {
                                code = code.trim().replaceAll("\r\n", "");
                                productInterParkReg.item.prdinfoNoti.setItems(code, prodattrnm.getInterapitype(), prodattrnm.getAttrnm() + " : 상세페이지 참조");
                            } else {
                                code = code.trim().replaceAll("\r\n", "");
                                productInterParkReg.item.prdinfoNoti.setItems(code, prodattrnm.getInterapitype(), "상세페이지 참조");
                            }
                        } else {
                            String attval = prodattrnm.getProp_val();
                            // An empty value or a lone ", " counts as missing and falls back to
                            // the see-detail-page text.
                            if (!(attval.equals("") || attval.equals(", "))) {
                                if (dtllist.getNoticetitleyn().equals("Y")) {
                                    code = code.trim().replaceAll("\r\n", "");
                                    productInterParkReg.item.prdinfoNoti.setItems(code, prodattrnm.getInterapitype(), prodattrnm.getAttrnm() + " : " + attval);
                                } else {
                                    code = code.trim().replaceAll("\r\n", "");
                                    productInterParkReg.item.prdinfoNoti.setItems(code, prodattrnm.getInterapitype(), attval);
                                }
                            } else {
                                if (dtllist.getNoticetitleyn().equals("Y")) {
                                    code = code.trim().replaceAll("\r\n", "");
                                    productInterParkReg.item.prdinfoNoti.setItems(code, prodattrnm.getInterapitype(), prodattrnm.getAttrnm() + " : 상세페이지 참조");
                                } else {
                                    code = code.trim().replaceAll("\r\n", "");
                                    productInterParkReg.item.prdinfoNoti.setItems(code, prodattrnm.getInterapitype(), "상세페이지 참조");
                                }
                            }
                        }
                        // Removing the code marks that required item as filled, so the loop below
                        // only adds defaults for items the attributes did not cover.
                        requiredInfoCodes.remove(code);
                    }
                }
            }

            // 입력되지 않은 필수 고시 항목은 기본값으로 채움
            for (Map.Entry<String, String> entry : requiredInfoCodes.entrySet()) {
                String infoSubNo = entry.getKey();
                // The stored value is infoCd:label : text. Splitting on colons gives infoCd at
                // index 0, and index 2 is the text after the second colon, so a label containing a
                // colon shifts the parts.
                String[] infoCdAndTx = entry.getValue().split(":");
                productInterParkReg.item.prdinfoNoti.setItems(infoSubNo, infoCdAndTx[0], infoCdAndTx[2]);
            }

            dto.setProp1_cd(prop);
        } catch (Exception e) {
            // A NO_DATA failure keeps its specific message. Every other failure, including JSON
            // shape errors, becomes the generic notice error.
            if (res_msg.equals("NO_DATA")) {
                throw new Exception(errorMessage);
            }
            throw new Exception("데이터입력실패 : 고시정보 입력시 오류가 발생하였습니다.");
        }
    }

    /**
     * Requests the detail rows of one notice group. It returns a map from infoSubNo to
     * infoCd:label : see detail page, which shopNotification uses as the set of required items.
     */
    private Map<String, String> getShopNotificationInfo(Map<String, String> cookie, String attrcd) throws Exception {
        Map<String, String> requiredInfoCodes = new HashMap<>();
        String res_msg = "";
        String errorMessage = "";

        try {
            // Second request to fetch detailed notification info
            org.jsoup.Connection.Response detailRs = Jsoup.connect("https://shop.interpark.com/openapi/product/ProductMgt.do?_method=getPrdCodeDetailInfo")
                    .cookies(cookie)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/125.0.0.0 Safari/537.36")
                    .data("row", "10")
                    .data("_search", "false")
                    .data("nd", "")
                    .data("rows", "20")
                    .data("page", "1")
                    .data("sidx", "")
                    .data("sord", "asc")
                    .data("code", attrcd)
                    .referrer("https://shop.interpark.com/openapi/site/APIPrdNoticeInfo.jsp")
                    .method(Connection.Method.POST)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute();

            String detailBody = detailRs.body();
            JsonParser jsonparser = new JsonParser();
            JsonObject detailJsonobject = (JsonObject) jsonparser.parse(detailBody);

            if (detailJsonobject.get("res_code").getAsString().equals("500")) {
                res_msg = detailJsonobject.get("res_msg").getAsString();
                if (res_msg.equals("NO_DATA")) {
                    errorMessage = "상품등록실패 : 상세 정보를 찾을 수 없습니다.";
                    throw new Exception(errorMessage);
                }
            }

            JsonArray detailJsonArray = (JsonArray) detailJsonobject.get("prdNotiInfoDetail");

            // An empty detail list is treated as an error, but the catch below replaces its text
            // with the generic notice message.
            if (detailJsonArray.size() == 0) {
                throw new Exception("상품등록실패 : 상품정보제공공시 상세 데이터가 없습니다.");
            }
            for (JsonElement element : detailJsonArray) {
                JsonObject obj = element.getAsJsonObject();
                String infoSubNo = obj.get("infoSubNo").getAsString();
                String infoCd = obj.get("infoCd").getAsString();
                String infoTx = obj.get("cdDtlNm1").getAsString() + " : 상세페이지 참조";

                // A later row with the same infoSubNo replaces the earlier one in the map.
                requiredInfoCodes.put(infoSubNo, infoCd + ":" + infoTx);
            }

            return requiredInfoCodes;

        } catch (Exception e) {
            if (res_msg.equals("NO_DATA")) {
                throw new Exception(errorMessage);
            } else {
                throw new Exception("데이터입력실패 : 고시정보 입력시 오류가 발생하였습니다.");
            }
        }
    }

    /**
     * Fills selOptName, prdOption and optPrirTp for option products, and addOption for any extra
     * products. getProductOptions runs before the try, so its failures keep their own message
     * instead of the option error.
     */
    private void getOption(ShopInterParkAdditionalDto dtllist, ShopProductDto dto, ProductInterParkReg productInterParkReg, ResultMarketPrice resultMarketPrice) throws Exception {
        List<ShopOptionDto> shopOptionDtos = getProductOptions(dto);
        try {
            //상품옵션 설정
            if (!dto.getChar_1_nm().equals("단품")) {
                StringBuffer type1 = new StringBuffer();
                StringBuffer type2 = new StringBuffer();

                if (shopOptionDtos.size() > 0) {
                    // Options are grouped by name in a HashMap, so the order of groups in the
                    // output string is not fixed.
                    Map<String, List<ShopOptionDto>> mapList = shopOptionDtos.stream().collect(Collectors.groupingBy(ShopOptionDto::getName));
                    // Option names are joined with a comma when a second option name exists. For
                    // example colour and size give colour,size, and an empty second name gives
                    // colour alone.
                    productInterParkReg.item.selOptName =
                            String.format("%s%s", dto.getChar_1_nm(), dto.getChar_2_nm().equals("") ? "" : "," + dto.getChar_2_nm());

                    for (String optname : mapList.keySet()) {
                        String addOptionLeftNm = "";
                        String addOptionRightNm = "";
                        List<ShopOptionDto> optList = mapList.get(optname);

                        List<String> name = new ArrayList<>();
                        List<String> cnt = new ArrayList<>();
                        List<String> addprice = new ArrayList<>();
                        List<String> optcd = new ArrayList<>();
                        List<String> flag = new ArrayList<>();

                        // Each option's price is worked out like the base price: goods cost, plus
                        // delivery fee when free delivery is folded in, plus the option amount,
                        // passed through getMarketCalcate.
                        for (ShopOptionDto optDto : optList) {
                            int amt = YDMAStringUtil.convertToInt(optDto.getAmt());
                            Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());
                            int deliveryFee = 0;

                            // Type 01 with freedelivery T adds the delivery fee. expprc 9999 means
                            // use the product's own cost, or the system default when that cost is
                            // 0. For example 10000 with a 2500 fee becomes 12500.
                            if (dtllist.getDelvcosttype().equals("01") && dtllist.getFreedelivery().equals("T")) {
                                if (dtllist.getExpprc() == 9999) {
                                    if (!dto.getDelv_cost().equals("0")) {
                                        deliveryFee = Integer.parseInt(dto.getDelv_cost());
                                    } else {
                                        ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
                                        deliveryFee = Integer.parseInt(systemconf.getDeliverycost());
                                    }
                                } else {
                                    deliveryFee = dtllist.getExpprc();
                                }
                                salePrice += deliveryFee;
                            }

                            salePrice += YDMAStringUtil.convertToLong(optDto.getAmt());
                            int limit_price = YDMAStringUtil.convertToInt(optDto.getLimit_price());
                            ResultMarketPrice optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);

                            if (salePrice > YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price())) {
                                optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
                            }
                            // The extra amount sent is the option's computed price minus the base
                            // computed price. An option whose computed price is 14000 against a
                            // base of 12500 is sent as 1500.
                            amt = Integer.parseInt(optionprice.getConsumer_if_sale_price()) - Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());

                            // With one option level, each option becomes its own block inside
                            // type1. With two levels, values are collected per name group into
                            // type2.
                            if (dto.getChar_2_nm().equals("")) {
                                if (dtllist.getAddoptionlb().equals("Y")) {
                                    addOptionLeftNm = dtllist.getAddOptionL();
                                }
                                if (dtllist.getAddoptionrb().equals("Y")) {
                                    addOptionRightNm = dtllist.getAddOptionR();
                                }
                                optname.replaceAll(" ", "");
                                // Produces blocks such as {Colour-Red수량<5>추가금액<0>옵션코드<A1>사용여부<Y>},
                                // with the optional left and right labels around the
                                // spaces-removed spec text.
                                type1.append(new StringBuilder()
                                        .append("{").append(addOptionLeftNm)
                                        .append(dto.getChar_1_nm().replaceAll(" ", "")).append("-")
                                        .append(optDto.getOptspecdes().replaceAll(" ", "")).append(addOptionRightNm).append("수량<").append(optDto.getCnt()).append(">")
                                        .append("추가금액<").append(amt).append(">옵션코드<").append(optDto.getOptcompanycd()).append(">사용여부<").append("Y").append(">}")
                                        .toString());
                            } else {
                                if (dtllist.getAddoptionlb().equals("Y")) {
                                    addOptionLeftNm = dtllist.getAddOptionL();
                                }
                                if (dtllist.getAddoptionrb().equals("Y")) {
                                    addOptionRightNm = dtllist.getAddOptionR();
                                }
                                name.add(new StringBuilder().append(addOptionLeftNm).append(optDto.getOptspecdes().replaceAll(" ", "")).append(addOptionRightNm).toString());
                                cnt.add(optDto.getCnt());
                                addprice.add(String.valueOf(amt));
                                optcd.add(optDto.getOptcompanycd());
                                flag.add("Y");
                            }
                        }

                        // One block per name group, for example
                        // {Red<S,M>수량<3,4>추가금액<0,500>옵션코드<C1,C2>사용여부<Y,Y>}. Lists are comma-joined
                        // in option order.
                        type2.append(new StringBuilder()
                                .append("{").append(addOptionLeftNm).append(optname.replaceAll(" ", "")).append("<")
                                .append(name.stream().collect(Collectors.joining(","))).append(">수량<").append(cnt.stream().collect(Collectors.joining(","))).append(">")
                                .append("추가금액<").append(addprice.stream().collect(Collectors.joining(","))).append(">옵션코드<").append(optcd.stream().collect(Collectors.joining(","))).append(">사용여부<").append(flag.stream().collect(Collectors.joining(","))).append(">}")
                                .toString());
                    }

                    // type1 wins whenever it has content, so single-level products send type1 and
                    // two-level products send type2.
                    if (!type1.toString().equals("")) {
                        productInterParkReg.item.prdOption = type1.toString();
                    } else {
                        productInterParkReg.item.prdOption = type2.toString();
                    }

                    // An empty sort code or 00 is sent as 01, and any other code is sent as given.
                    productInterParkReg.item.optPrirTp = dtllist.getOptsortyn().equals("") ? "01" : dtllist.getOptsortyn().equals("00") ? "01" : dtllist.getOptsortyn();

                } else {
                    // A product declared with options but with no option rows gets one placeholder
                    // block: quantity 999, no extra amount, and a code made of the company goods
                    // code plus -01.
                    productInterParkReg.item.selOptName =
                            String.format("%s%s", dto.getChar_1_nm(), dto.getChar_2_nm().equals("") ? "" : "," + dto.getChar_2_nm());

                    if (!dto.getChar_2_nm().isEmpty()) {
                        productInterParkReg.item.prdOption = new StringBuilder()
                                .append("{배송메모에 기입하세요.")
                                .append("<배송메모에 기입하세요.>")
                                .append("수량<").append("999").append(">")
                                .append("추가금액<").append("0").append(">")
                                .append("옵션코드<").append(dto.getCompayny_goods_cd()).append("-01").append(">")
                                .append("사용여부<").append("Y").append(">}")
                                .toString();
                    } else {
                        productInterParkReg.item.prdOption = new StringBuilder()
                                .append("{").append(dto.getChar_1_nm()).append("-")
                                .append("배송메모에 기입하세요.").append("수량<").append("999").append(">")
                                .append("추가금액<").append("0").append(">")
                                .append("옵션코드<").append(dto.getCompayny_goods_cd()).append("-01").append(">")
                                .append("사용여부<").append("Y").append(">}")
                                .toString();
                    }

                    productInterParkReg.item.optPrirTp = dtllist.getOptsortyn().equals("") ? "01" : dtllist.getOptsortyn().equals("00") ? "01" : dtllist.getOptsortyn();
                }
            }

            List<String> prodNms = new ArrayList<>();
            List<String> prodVals = new ArrayList<>();
            List<String> prodCnts = new ArrayList<>();
            List<String> prodAmts = new ArrayList<>();
            List<String> prodCodes = new ArrayList<>();

            // Extra products are read by prodseq. Each row is recorded as name:value pairs so the
            // loop below can regroup them by name.
            List<ShopAddProdInfoDto> addProdList = ShopProductDao.get().getAddProdInfo(dto.getProdseq());
            if (addProdList.size() > 0) {
                for (ShopAddProdInfoDto addProd : addProdList) {
                    prodNms.add(addProd.getProd_val1());
                    // An empty second value is written as the single-item marker, and zero counts
                    // or amounts are written as 0.
                    prodVals.add(addProd.getProd_val2().equals("") ? addProd.getProd_val1().concat(":").concat("단품") : addProd.getProd_val1().concat(":").concat(addProd.getProd_val2()));
                    prodCnts.add(addProd.getProd_cnt() == 0 ? addProd.getProd_val1().concat(":").concat("0") : addProd.getProd_val1().concat(":").concat(Integer.toString(addProd.getProd_cnt())));
                    prodAmts.add(addProd.getProd_amt() == 0 ? addProd.getProd_val1().concat(":").concat("0") : addProd.getProd_val1().concat(":").concat(Integer.toString(addProd.getProd_amt())));
                    prodCodes.add(addProd.getProd_val1().concat(":").concat(addProd.getUser_code()));
                }

                StringBuilder stringBuilder = new StringBuilder();
                prodNms = prodNms.stream().distinct().collect(Collectors.toList());
                for (String prodNm : prodNms) {
                    stringBuilder.append("{");
                    stringBuilder.append(prodNm.concat("<"));

                    // Entries are matched to a name with contains and the name: prefix is
                    // stripped. Rows Bag/Red/2/1000/B1 and Bag/Blue/0/0/B2 give
                    // {Bag<Red,Blue>수량<2,0>금액<1000,0>옵션코드<B1,B2>}.
                    stringBuilder.append(prodVals.stream()
                            .filter(p -> p.contains(prodNm))
                            .map(p -> p.replace(prodNm.concat(":"), ""))
                            .distinct()
                            .collect(Collectors.joining(",")).concat(">"));

                    stringBuilder.append("수량<");
                    stringBuilder.append(prodCnts.stream()
                            .filter(p -> p.contains(prodNm))
                            .map(p -> p.replace(prodNm.concat(":"), ""))
                            .collect(Collectors.joining(",")).concat(">"));

                    stringBuilder.append("금액<");
                    stringBuilder.append(prodAmts.stream()
                            .filter(p -> p.contains(prodNm))
                            .map(p -> p.replace(prodNm.concat(":"), ""))
                            .collect(Collectors.joining(",")).concat(">"));

                    stringBuilder.append("옵션코드<");
                    stringBuilder.append(prodCodes.stream()
                            .filter(p -> p.contains(prodNm))
                            .map(p -> p.replace(prodNm.concat(":"), ""))
                            .collect(Collectors.joining(",")).concat(">"));
                    stringBuilder.append("}");
                }

                productInterParkReg.item.addOption = stringBuilder.toString();
            }

            productInterParkReg.item.smOptYn = "N";

            if (productInterParkReg.item.smOptYn.equals("Y")) {
                productInterParkReg.item.smOptTeplTp = "";
                productInterParkReg.item.smOptInfo = "";
                productInterParkReg.item.smOptExplanTop = "";
                productInterParkReg.item.smOptExplanBottom = "";
            }

        } catch (Exception e1) {
            throw new Exception("데이터입력실패 : 옵션 입력시 오류가 발생하였습니다.");
        }
    }




    /*
     * 상세설명, 대표이미지, 검색어, 적립금, 주문제한수량
     * */
    private void getItems(ShopInterParkAdditionalDto dtllist, ShopProductDto dto, ProductInterParkReg productInterParkReg, ResultMarketPrice resultMarketPrice, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {

        String remark = "";
        String addDetailPlus = "";
        List<String> strImages = new ArrayList<String>();
        try {

            // Output mode 0 surrounds the goods remarks with the configured head and tail text.
            // Any other mode uses the remarks alone.
            if (dtllist.getRemarkoutput().equals("0")) {
                remark = dtllist.getRemarkfirst().concat(dto.getGoods_remarks()).concat(dtllist.getRemarklast());
            } else {
                remark = dto.getGoods_remarks();
            }

            // When remarktop is Y, a centred heading with the goods name is put in front of the
            // remark.
            if (dtllist.getRemarktop().equals("Y")) {
                remark = "<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>상품명 : " + dto.getGoods_nm() + "</h2>".concat(remark);
            }
            //상세설명 키워드 처리
            if (dtllist.getDetailkeywordb().equals("Y")) {
                addDetailPlus = dtllist.getDetailKeywordL() + dto.getGoods_search().replace(",", " ") + dtllist.getDetailKeywordR();
            }
            if (dtllist.getDetailproductcodeb().equals("Y")) {
                addDetailPlus += dtllist.getDetailProductCodeL() + dto.getCompayny_goods_cd() + dtllist.getDetailProductCodeR();
            }
            if (dtllist.getDetailproductnameb().equals("Y")) {
                addDetailPlus += dtllist.getDetailProdcutNameL() + dto.getGoods_nm() + dtllist.getDetailProdcutNameR();
            }
            productInterParkReg.item.prdBasisExplanEd = addDetailPlus + remark;


            //이미지 처리
            strImages = editProductImage(dto,
                    dtllist.getChangesize(),
                    dtllist.getChangeSizeX(),
                    dtllist.getChangeSizeY(),
                    dtllist.getChangeSizeW(),
                    dtllist.getChangeSizeH(),
                    dtllist.getAngle(),
                    dtllist.getScalePercent(),
                    dtllist.getImgThreeOnFour(),
                    "",
                    dtllist.getMirrorImgYN(),
                    "",
                    "");

            // Only the first edited image is used. editProductImage must return at least one path,
            // or get(0) throws and the text error is reported.
            String img = strImages.get(0);
            // Create variables for image handling
            String uploadedImageUrl = img;

            // 경로가 http 또는 https가 아닌 경우에만 처리
            if (!(img.startsWith("http") || img.startsWith("https"))) {
                // 로컬 경로에서 Path 객체 생성
                Path sourceDirectory = Paths.get(img);

                // 로컬 파일 경로와 파일 이름 확인
                String localFilePath = sourceDirectory.toString();
                // Local paths are uploaded, and the returned URL replaces the path in zoomImg.
                // Values already starting with http are sent as they are.
                String fileName = sourceDirectory.getFileName().toString();

                // 로컬 파일을 서버에 업로드
                uploadedImageUrl = ShopCommon.uploadImageToServer(localFilePath, fileName);
            }

            productInterParkReg.item.zoomImg = uploadedImageUrl;

            productInterParkReg.item.prdPostfix = "";

            String main = "";
            List<String> list = new ArrayList<>();
            List<String> removetag = new ArrayList<>();
            List<String> search = new ArrayList<>();

            //제외태그 처리
            if (dto.getExcepkeywdyn().equals("Y")) {
                // With exclusion on, excluded tags are filtered out of the search words through
                // IProduct.checkSearch. Otherwise all comma-separated words are kept.
                removetag.addAll(Arrays.asList(dto.getExcepkeywd().split(",")));
                list.addAll(Arrays.asList(dto.getGoods_search().split(",")));
                search = IProduct.checkSearch(list, removetag, search);
            } else {
                search.addAll(Arrays.asList(dto.getGoods_search().split(",")));
            }

            // More than four words keeps the first four, for example a,b,c,d from six words. An
            // empty search string leaves one empty word, giving an empty prdKeywd.
            if (search.size() > 4) {
                for (int i = 0; i < 4; i++) {

                    main += search.get(i);
                    if (i != 3) {
                        main += ",";
                    }
                }
                productInterParkReg.item.prdKeywd = main;
            } else {
                productInterParkReg.item.prdKeywd = search.stream().collect(Collectors.joining(","));
            }
        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 상세설명, 검색어 입력시 오류가 발생하였습니다.");
        }
        try {
            //적립금 설정
            if (!dtllist.getIpointcost().equals("0")) {
                if (dtllist.getIpointtype().equals("0")) {
                    // For example cost 3 gives 0.03. On a 20000 price that is 600, with any
                    // fraction dropped by the int cast.
                    double point = (double) Integer.parseInt(dtllist.getIpointcost()) / 100;
                    int price = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
                    int total = (int) (price * point);
                    productInterParkReg.item.entrPoint = String.valueOf(total);
                } else {
                    productInterParkReg.item.entrPoint = dtllist.getIpointcost();
                }
            }
            //주문제한수량
            if (dtllist.getSellimittypcd().equals("Y")) {
                productInterParkReg.item.perordRstrQty = dtllist.getSellimittypcnt();
            }
        } catch (Exception e) {
            throw new Exception("데이터세팅실패 : 포인트, 주문제한수량 입력시 오류가 발생하였습니다.");
        }

    }


    /**
     * Sets name, status, category, tax, brand and age fields, and returns the category number that
     * shopNotification later queries.
     */
    private String getProductBasic(ShopInterParkAdditionalDto dtllist, ShopProductDto dto, ProductInterParkReg productInterParkReg) throws Exception {
        String categoryNum = "";
        try {

            productInterParkReg.item.prdStat = dtllist.getProdstatus();
            // Used-months are sent only for status 02.
            if (dtllist.getProdstatus().equals("02")) {
                productInterParkReg.item.oldUseMonth = dtllist.getUsedmonths();
            }

            productInterParkReg.item.prdModelNo = dto.getCompayny_goods_cd();
            productInterParkReg.item.brandNo = "";
            productInterParkReg.item.brandNm = dto.getBrand_nm();

            //카테고리 설정
            if (dtllist.getIsCategory().equals("1")) {
                // isCategory 1 uses the category configured in dtllist for every product.
                // Otherwise the product's own shop cid is required.
                categoryNum = dtllist.getShopcatno();
                productInterParkReg.item.omDispNo = categoryNum;
            } else {
                YDMAStringUtil.Print("카테고리 확인 1 : " + dto.getShopCid());
                // An empty cid throws the missing-category message, but the catch below replaces
                // it with the general basic-info error. A null cid fails at equals and ends the
                // same way.
                if (dto.getShopCid().equals("") || dto.getShopCid().equals(null)) {
                    throw new Exception("데이터입력실패 : 카테고리가 지정되지 않았거나 해당 상품의 카테고리가 없습니다.");
                }
                categoryNum = dto.getShopCid();
                productInterParkReg.item.omDispNo = categoryNum;

            }

            //상품명 설정
            String value = "";
            // Output mode picks the name layout. For goods Shirt and model S1, mode 2 gives Shirt
            // (S1), mode 5 gives S1 Shirt, and unknown modes fall back to the goods name.
            switch (dtllist.getProdoutput()) {
                case "0": //상품명
                    value = dto.getGoods_nm();
                    break;
                case "1":// 모델명
                    value = dto.getModel_nm();
                    break;
                case "2": //상품명 (모델명)
                    value = dto.getGoods_nm().concat(" (").concat(dto.getModel_nm()).concat(")");
                    break;
                case "3": //모델명 (상품명)
                    value = dto.getModel_nm().concat(" (").concat(dto.getGoods_nm()).concat(")");
                    break;
                case "4": //상품명 모델명
                    value = dto.getGoods_nm().concat(" ").concat(dto.getModel_nm());
                    break;
                case "5": //모델명 상품명
                    value = dto.getModel_nm().concat(" ").concat(dto.getGoods_nm());
                    break;
                default:
                    value = dto.getGoods_nm();
            }
            // The prefix is joined with no space and the suffix with one space, so [New] and Sale
            // turn Shirt into [New]Shirt Sale.
            if (!dtllist.getProdnmfirst().equals("")) {
                value = dtllist.getProdnmfirst().concat(value);
            }

            if (!dtllist.getProdnmlast().equals("")) {
                value = value.concat(" ").concat(dtllist.getProdnmlast());
            }
            if (dtllist.getProdnmafter().equals("Y")) {
                //키워드 뒤에 추가
                value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "B", 99);
            }
            if (dtllist.getProdnmrand().equals("Y")) {
                //랜덤문구 추가
                value = ShopCommon.setWordRandomGenerator(value);
            }
            // When prohibitedlan is 1, each listed symbol is removed from the name.
            if (dtllist.getProhibitedlan().equals("1")) {
                value = value.replaceAll("<|>|`|'|\"|^|\\||＃|＆|＠|§|※|☆|★|○|●|◎|◇|◆|□|■|△|Δ|▲|▽|▼|◁|◀|▷|▶|♤|♠|♡|♥|♧|♣|⊙|◈|▣|◐|◑|α|Λ|θ|Ω|β", "");
            }

            // When the length flag is Y, the name is cut through setTextStrtok with a limit of 99.
            if (dto.getProdnmlenyn().equals("Y")) {
                //국문, 영문
                value = YDMAStringUtil.setTextStrtok(value, 99);
            }

            productInterParkReg.item.prdNm = value;
            productInterParkReg.item.hdelvMafcEntrNm = dto.getMaker();
            // An empty origin is sent as the literal 기타 (other). Otherwise the product's origin
            // text is used.
            if (dto.getOrigin().equals("")) {
                productInterParkReg.item.prdOriginTp = "기타";
            } else {
                productInterParkReg.item.prdOriginTp = dto.getOrigin();
            }
            // When taxsmall is not N the type is 03. Otherwise login type 2 treats tax_yn 0 as 01,
            // while other login types treat tax_yn 1 as 01, and everything else becomes 02.
            productInterParkReg.item.taxTp = dtllist.getTaxsmall().equals("N") ? YDMASessonUtil.getLoginType() == 2 ? dto.getTax_yn().equals("0") ? "01" : "02" : dto.getTax_yn().equals("1") ? "01" : "02" : "03";

            // With typeaddi Y the product's adult flag decides, where 0 means no restriction.
            // Otherwise minor code 02 means restricted.
            if (dtllist.getTypeaddi().equals("Y")) {
                productInterParkReg.item.ordAgeRstrYn = dto.getAdult().equals("0") ? "N" : "Y";
            } else {
                productInterParkReg.item.ordAgeRstrYn = dtllist.getMinorselcnyn().equals("02") ? "Y" : "N";
            }
            // Sale status is always sent as 01.
            productInterParkReg.item.saleStatTp = "01";
            return categoryNum;
        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 상품명, 상품상태, 과세, 카테고리, 성인여부 입력시 오류가 발생하였습니다.");
        }
    }


    /*
     * 판매기간, 예약판매 출시일
     * */
    private void getSalePeriod(ShopInterParkAdditionalDto dtllist, ProductInterParkReg productInterParkReg, ShopProductDto dto) throws Exception {
        try {
            if (dtllist.getSaleperiodyn().equals("02")) {
                if (dtllist.getSaleperiodset().equals("999")) {
                    productInterParkReg.item.saleStrDts = dtllist.getSaleperiodsrt().replaceAll("[^0-9]", "");
                    productInterParkReg.item.saleEndDts = dtllist.getSaleperiodend().replaceAll("[^0-9]", "");

                } else {
                    productInterParkReg.item.saleStrDts = YDMATimeUtil.getCurrentDateHanjin();
                    productInterParkReg.item.saleEndDts = setDefaultDate(dtllist.getSaleperiodset());
                }

            } else {
                productInterParkReg.item.saleStrDts = YDMATimeUtil.getCurrentDateHanjin();
                productInterParkReg.item.saleEndDts = "99991231";
            }

            // Purchase method 02 also sends a release date: the given date as digits when
            // presaledate1 is 999, otherwise the date worked out from the code.
            if (dtllist.getSelmthdcd().equals("02")) {
                //예약판매
                if (dtllist.getPresaledate1().equals("999")) {
                    productInterParkReg.item.prdReleaseDt = dtllist.getPresaledate2().replaceAll("[^0-9]", "");
                } else {
                    productInterParkReg.item.prdReleaseDt = setDefaultDate(dtllist.getPresaledate1());
                }
            }

            // The stored sale end date is kept apart from the document. Failures here are only
            // printed, so they do not stop registration.
            try {
                //판매종료일 설정
                if (dtllist.getSaleperiodyn().equals("02")) {
                    if (dtllist.getSaleperiodset().equals("999")) {
                        dto.setSaleenddt(dtllist.getSaleperiodend());
                    } else {
                        String saleEnddt = YDMATimeUtil.getSaleEndDt(dtllist.getSaleperiodend());
                        dto.setSaleenddt(saleEnddt);
                    }
                } else {
                    dto.setSaleenddt("2999-12-31");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 판매기간 입력시 오류가 발생하였습니다.");
        }
    }

    /*
     * 배송정보
     * */
    private void getDelivery(ShopInterParkAdditionalDto dtllist, ProductInterParkReg productInterParkReg, ShopProductDto dto) throws Exception {

        try {
            productInterParkReg.item.delvMthd = dtllist.getDelvmethod();

            //기본배송
            if (dtllist.getDelvtype().equals("0")) {
                // Delivery type 0 follows the product's own delivery type: type 3 is
                // quantity-based with stdQty, and type 2 is cash on delivery.
                productInterParkReg.item.proddelvCostUseYn = "Y";
                productInterParkReg.item.delvCostApplyTp = dto.getDelv_type().equals("3") ? "03" : "02"; // 부과방식
                productInterParkReg.item.delvAmtPayTpCom = dto.getDelv_type().equals("2") ? "01" : "02";
                productInterParkReg.item.delvAmtPayTpCom = dto.getDelv_type().equals("2") ? "01" : "02";
                productInterParkReg.item.delvCost = dto.getDelv_cost();
                if (dto.getDelv_type().equals("3")) {
                    productInterParkReg.item.stdQty = dto.getDelivery_qty();
                }
                productInterParkReg.item.freedelvStdCnt = "0";


                // The pack code string is type name, an equals sign, then the cost. For example
                // type 0 with cost 2500 gives 기본배송=2500, and free delivery always shows 0. A
                // non-numeric cost throws here.
                String delvtype = dto.getDelv_type().equals("0") ? "기본배송" : dto.getDelv_type().equals("1") ? "무료배송" : dto.getDelv_type().equals("2") ? "착불배송" : "수량별 배송";
                long delvcost = delvtype.equals("무료배송") ? 0 : Integer.parseInt(dto.getDelv_cost());
                dto.setPack_code_str(delvtype.concat("=").concat(String.valueOf(delvcost)));

            } else {
                // Type 1 turns off per-product delivery cost and sends only a template number.
                // Type 2 sends per-product cost fields.
                productInterParkReg.item.proddelvCostUseYn = dtllist.getDelvtype().equals("1") ? "N" : "Y";

                if (dtllist.getDelvtype().equals("1")) {
                    //배송템플릿번호 설정
                    productInterParkReg.item.delvPlcNo = dtllist.getDelvbundlecd();
                    // The template number is recorded as 배송템플릿(code)=0 on the product.
                    dto.setPack_code_str("배송템플릿".concat("(").concat(dtllist.getDelvbundlecd()).concat(")").concat("=").concat(String.valueOf("0")));
                } else if (dtllist.getDelvtype().equals("2")) {
                    String deliveryCost = "";

                    if (dtllist.getDelvcosttype().equals("01")) {
                        productInterParkReg.item.delvAmtPayTpCom = "02";
                        //무료
                        productInterParkReg.item.freedelvStdCnt = "0";
                    } else {
                        productInterParkReg.item.delvAmtPayTpCom = dtllist.getDelvprepayyn();
                    }

                    // A cost of 9999 means use the product's own delivery cost, or the system
                    // default when that is 0. The chosen value is written back into dto.
                    if (dtllist.getDelvcost().equals("9999")) {
                        if (!dto.getDelv_cost().equals("0")) {
                            deliveryCost = dto.getDelv_cost();
                        } else {
                            ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
                            deliveryCost = systemconf.getDeliverycost();
                            dto.setDelv_cost(deliveryCost);
                        }
                    } else {
                        deliveryCost = dtllist.getDelvcost(); //배송비
                        dto.setDelv_cost(deliveryCost);
                    }

                    // An empty configured cost is sent as 0, while the 9999 sentinel and real
                    // amounts send the resolved cost.
                    productInterParkReg.item.delvCost = dtllist.getDelvcost().equals("") ? "0" : deliveryCost;
                    // Cost types map to apply types: 05 to 03, 02 to 02, and 01, 03, 04 and
                    // anything else to 01.
                    productInterParkReg.item.delvCostApplyTp = dtllist.getDelvcosttype().equals("05") ? "03" : dtllist.getDelvcosttype().equals("02") ? "02" : dtllist.getDelvcosttype().equals("04") ? "01" : "01"; // 부과방식

                    // For type 05 the second value is the quantity step. For 03 and 04 it is the
                    // free-delivery threshold. Type 02 has no threshold.
                    if (dtllist.getDelvcosttype().equals("05")) {
                        //수량별배송
                        productInterParkReg.item.freedelvStdCnt = "0";
                        productInterParkReg.item.stdQty = dtllist.getDelvcost1();

                    } else if (dtllist.getDelvcosttype().equals("03") || dtllist.getDelvcosttype().equals("04")) {
                        productInterParkReg.item.freedelvStdCnt = dtllist.getDelvcost1();
                    } else if (dtllist.getDelvcosttype().equals("02")) {
                        productInterParkReg.item.freedelvStdCnt = "0";
                    }

                    // The name used for types other than 01 to 04 is the quantity one. The cost is
                    // parsed as an int, so an empty or non-numeric resolved cost throws.
                    String delvtype = dtllist.getDelvcosttype().equals("01") ? "무료배송" : dtllist.getDelvcosttype().equals("02") ? "유료배송" : dtllist.getDelvcosttype().equals("03") ? "수량별 배송" : dtllist.getDelvcosttype().equals("04") ? "개당 배송" : "수량별 배송";
                    long delvcost = delvtype.equals("무료배송") ? 0 : Integer.parseInt(deliveryCost);
                    dto.setPack_code_str(delvtype.concat("=").concat(String.valueOf(delvcost)));
                }

                //추가 배송비사용여부
                productInterParkReg.item.jejuetcDelvCostUseYn = dtllist.getDelvaddcostyn();
                // Jeju and island surcharges are sent only when the extra-cost flag is Y. This
                // whole block runs only for delivery types other than 0.
                if (dtllist.getDelvaddcostyn().equals("Y")) {
                    //제주배송비
                    productInterParkReg.item.jejuDelvCost = dtllist.getDelvjejucost();
                    //도서산간비
                    productInterParkReg.item.etcDelvCost = dtllist.getDelvislandcost();
                }
            }
            // 반품/교환 사용 여부
            productInterParkReg.item.prdrtnCostUseYn = dtllist.getDelvretexcyn().equals("1") ? "Y" : "N";
            // Return cost 9999 again means the product's return cost, or the system default when
            // that is 0.
            if (dtllist.getDelvretexcyn().equals("1")) {
                //유료
                //반품비용
                String returnDeliveryCost = "";
                if (dtllist.getDelvretexccost().equals("9999")) {
                    if (!dto.getDelv_r_cost().equals("0")) {
                        returnDeliveryCost = dto.getDelv_r_cost();
                    } else {
                        ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
                        returnDeliveryCost = systemconf.getDeliverycost();
                        dto.setDelv_r_cost(returnDeliveryCost);
                    }
                } else {
                    returnDeliveryCost = dtllist.getDelvretexccost(); //반품배송비
                }
                productInterParkReg.item.rtndelvCost = returnDeliveryCost;
            }
            // The return address number is sent whatever the return flag is.
            productInterParkReg.item.rtndelvNo = dtllist.getReturncd();
        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 배송정보 입력시 오류가 발생하였습니다.");
        }


    }

    /**
     * Builds one product's XML. The order matters: getProductBasic supplies the category for
     * shopNotification, and the sale-price result feeds getItems points and getOption price
     * differences.
     */
    private String InterParkProductSave(ShopInterParkAdditionalDto dtllist, ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto, Map<String, String> cookie) throws InterruptedException, Exception {
        ProductInterParkReg productInterParkReg = new ProductInterParkReg();
        //기본상품 설정
        /*
         *getProductBasic--------------- 상품명, 상품상태, 과세, 카테고리, 브랜드명, 성인여부 등---------------------------------------------
         * */
        String categoryNum = getProductBasic(dtllist, dto, productInterParkReg);


        /*
         *getSalePrice--------------- 판매가 설정 ---------------------------------------------
         * */
        ResultMarketPrice resultMarketPrice;
        try {
            // 무료배송 선택 시 배송비를 판매가에 포함
            Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());
            int deliveryFee = 0;

            // Same fee rule as in getOption. Type 01 with T folds the delivery fee into the price,
            // and expprc 9999 defers to the product or system cost.
            if (dtllist.getDelvcosttype().equals("01") && dtllist.getFreedelivery().equals("T")) {
                if (dtllist.getExpprc() == 9999) {
                    if (!dto.getDelv_cost().equals("0")) {
                        deliveryFee = Integer.parseInt(dto.getDelv_cost());
                    } else {
                        ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
                        deliveryFee = Integer.parseInt(systemconf.getDeliverycost());
                    }
                } else {
                    deliveryFee = dtllist.getExpprc();
                }
                salePrice += deliveryFee;
            }


            int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
            // Calculate market price
            resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
            if (salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
                resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
            }

            //판매가 설정
            productInterParkReg.item.saleUnitcost = resultMarketPrice.getConsumer_if_sale_price();
            // The computed price is written back to dto as goods, market and consumer price. Later
            // steps and saved logs see this value instead of the original cost.
            dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
            dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
            dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());
        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 판매가 입력시 오류가 발생하였습니다.");
        }

        // The sale quantity limit is always sent as 9999.
        productInterParkReg.item.saleLmtQty = "9999";

        /*
         *getSalePeriod---------------  판매기간--------------------------------------
         * */
        getSalePeriod(dtllist, productInterParkReg, dto);


        /*
         *getDelivery---------------  배송정보--------------------------------------
         * */
        getDelivery(dtllist, productInterParkReg, dto);


        /*
         *getItems---------------  적립금, 주문제한수량, 상세설명, 검색어--------------------------------------
         * */
        getItems(dtllist, dto, productInterParkReg, resultMarketPrice, shoppingMallDetailDto);

        /*
         *getOption---------------------------------------------
         * */
        getOption(dtllist, dto, productInterParkReg, resultMarketPrice);



        try {
            /*
             *기타 서비스---------------------------------------------
             * */
            productInterParkReg.item.spcaseEd = dtllist.getUniqueness();
            productInterParkReg.item.ippSubmitYn = dtllist.getCostcomparisonyn(); //가격 비교 페이지 전송 여부
            productInterParkReg.item.originPrdNo = dto.getCompayny_goods_cd(); // 업체상품코드
            productInterParkReg.item.asInfo = dtllist.getAsdetail(); //asInfo

            //무이자 할부 여부
            if (dtllist.getInteryn().equals("02")) {
                productInterParkReg.item.intfreeInstmStrDts = dtllist.getInterperiodsrt().replaceAll("[^0-9]", "");  //무이자 할부 시작일
                productInterParkReg.item.intfreeInstmEndDts = dtllist.getInterperiodend().replaceAll("[^0-9]", ""); // 무이자 할부 종료일
                // Month codes are sent without the leading zero, so 03 becomes 3.
                productInterParkReg.item.listInstmMonths = String.valueOf(Integer.parseInt(dtllist.getInterperiodyn())); // 무이자 할부 개월수
            }
        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 특이사항, A/S, 가격비교 입력시 오류가 발생하였습니다.");
        }

        try {
            //판매자 부담할인 설정
            productInterParkReg.item.entrDcUseYn = dtllist.getSellburdenyn(); // 판매자 부담 할인 여부
            if (dtllist.getSellburdenyn().equals("Y")) {
                // Discount type 01 maps to 1 and 02 to 2. Any other value sends an empty type.
                productInterParkReg.item.entrDcTp = dtllist.getSellburdenfixrateyn().equals("01") ? "1" : dtllist.getSellburdenfixrateyn().equals("02") ? "2" : "";
                productInterParkReg.item.entrDcNum = dtllist.getSellburdenfixratecost();
            }

            //판매자 부담할인 기간 설정
            if (dtllist.getSellburdenperiodyn().equals("Y")) {
                productInterParkReg.item.entrDcStrDt = dtllist.getSellburdenperiodsrt().replaceAll("[^0-9]", "");
                productInterParkReg.item.entrDcEndDt = dtllist.getSellburdenperiodend().replaceAll("[^0-9]", "");
            }
            //해외구매대행 여부 설정
            productInterParkReg.item.abroadBsYn = dtllist.getForabrdbuyclf().equals("Y") ? "Y" : "N";

        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 판매자부담할인, 구매대행 입력시 오류가 발생하였습니다.");
        }
        //상품구매고시, 인증 정보

        shopNotification(categoryNum, productInterParkReg, dto, shoppingMallDetailDto, cookie, dtllist);
        // Runs after shopNotification, which throws first when the category has no notice data, so
        // certification fields are only set on documents that got that far.
        getCertNMobile(dto, productInterParkReg, shoppingMallDetailDto);
        YDMAStringUtil.Print(productInterParkReg.getXml());
        // getXml marshals again for the return value. The printed copy and the returned copy are
        // produced by separate calls.
        return productInterParkReg.getXml();
    }

    /**
     * Runs one send job. It logs in, then for each product checks cancellation, forbidden words
     * and existing listings, registers it and records the detail status. The master record is
     * saved in finally whatever happens after login.
     */
    @Override
    public synchronized ShopProductSendDto excute(ShopProductSendDto sendInfo) throws Exception {

        WorkMngDto workMngDto = sendInfo.getWorkMngDto();
        List<String> imageDelete = new ArrayList<>();

        workMngDto.setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());
        String uuid = sendInfo.getWorkgrp(); //워크 그룹

        // A work group already gone from the queue is marked W02 (cancelled) and returned before
        // any login.
        if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
            workMngDto.setWork_status("W02"); //작업취소
            WorkMngDao.get().saveMst(uuid, sendInfo.getWorkMngDto());
            return sendInfo;
        }

        int progress = workMngDto.getProgress_rate();
        List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();
        Map<String, String> cookie = new HashMap<>();

        ShoppingMallDetailDto shoppingMallDetailDto = sendInfo.getShoppingMallDetailDto();
        List<ShopProductDto> prodList = sendInfo.getShopProductDto();
        ShopInterParkAdditionalDto dtllist = (ShopInterParkAdditionalDto) sendInfo.getProductAdditionDto();


        try {

            //로그인 정보 가져오기
            IShopCommonLogin commonLogin = new IShopCommonLogin() {
            };
            // Cookies come from the interface's default loginCookie. An empty map counts as a
            // failed login.
            cookie = commonLogin.loginCookie(
                    shoppingMallDetailDto.getShoppingid(),
                    shoppingMallDetailDto.getPassword(),
                    shoppingMallDetailDto.getShopcd(),
                    true,
                    shoppingMallDetailDto.getAuthkey1());

            if (cookie.size() == 0) {
                throw new Exception("로그인을 실패하셨습니다.");
            }

        } catch (Exception e) {
            workMngDto.setWork_status("-1");
            WorkMngDao.get().saveMst(uuid, sendInfo.getWorkMngDto());
            // A login failure is recorded on the first detail row only, so work_detail must have
            // at least one entry.
            WorkMngDetailDto workMngDetailDto = workMngDetailDtos.get(0);
            workMngDetailDto.setStatus("-1");
            workMngDetailDto.setMessage(e.getMessage());
            WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
            return sendInfo;
        }

        //작업진행률 계산 담당
        double mod = 0;
        double rate = 0;

        try {
            //전체 프로세스를 관리하기 위한 시스템 정보
            ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();
            //현재 작업상태 계산
            if (sendInfo.isManual()) {
                // Manual runs spread proccnt over the products, and other runs spread 100. Three
                // products give 33.33 each.
                mod = ((double) conf.getProccnt()) / prodList.size();
            } else {
                mod = ((double) 100) / prodList.size();
            }

            /*
             * 이렇게 계산한 모드 값은 각 전송 작업의 진행률을 추적하는 데 사용됩니다.
             * 각 작업이 완료될 때마다 이 값을 누적하여 현재 작업의 진행 상황을 계산합니다.
             * */
            int anum = 0;
            workMngDto.setWork_status("W06");
            WorkMngDao.get().saveMst(uuid, sendInfo.getWorkMngDto());

            for (ShopProductDto dto : prodList) {

                // The whole part of the running rate is added and the rest is dropped. 33.33 per
                // product adds 33, 33, 33 for a total of 99, and 0.5 per product adds 1 every
                // second product.
                rate += mod;
                if ((int) rate > 0) {
                    progress += (int) rate;
                    rate = 0;
                }

                workMngDto.setProgress_rate(progress);
                workMngDto.setWork_status("W08");
                ShopWorkDataQueue.get().notifyObservers();

                // The detail row is matched by its prodseq against the product's company goods
                // code. The first match found is used.
                WorkMngDetailDto workMngDetailDto = workMngDetailDtos.stream()
                        .filter(p -> p.getProdseq().equals(dto.getCompayny_goods_cd()))
                        .findAny()
                        .orElse(null);

                // Once the group is removed from the queue, this and every later product is saved
                // as W02 instead of being sent.
                if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {

                    workMngDetailDto.setStatus("W02");
                    workMngDetailDto.setMessage("취소 처리 되었습니다.");
                    WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
                    continue;
                }

                // Rows already at W06 (registered) are skipped, so a rerun does not register them
                // twice.
                if (workMngDetailDto.getStatus().equals("W06")) {
                    continue;
                }

                if (workMngDto.getWork_status().equals("W02")) {
                    return sendInfo;
                }

                try {
                    // 쉼표로 구분된 금지 키워드를 리스트로 변환
                    String forbiddenKeywords = shoppingMallDetailDto.getForbiddenKeywords();
                    // Forbidden words are split on commas without trimming. A word written after
                    // ", " keeps its leading space and matches only with that space.
                    List<String> forbiddenKeywordList = forbiddenKeywords != null && !forbiddenKeywords.isEmpty()
                            ? Arrays.asList(forbiddenKeywords.split(","))
                            : new ArrayList<>();

                    // 상품 이름에 금지된 키워드가 있는지 검사
                    String productName = dto.getGoods_nm(); // 상품 이름 가져오기
                    for (String keyword : forbiddenKeywordList) {
                        if (productName.contains(keyword)) {
                            String errorMessage = "상품명에 금지된 키워드가 포함되어 있습니다: " + keyword;
                            throw new Exception(errorMessage);
                        }
                    }
                    //기판매 상품 유무 체크
                    String ProdNo = InterparkExitsProductCd.get().getisExistsProdNo(dto.getCompayny_goods_cd(), cookie);
                    // A non-empty product number for this company goods code means the listing
                    // already exists. The product is failed without building a document.
                    if (!ProdNo.equals("")) {

                        workMngDto.setWork_status("-1");
                        workMngDetailDto.setStatus("-1");
                        workMngDetailDto.setMessage("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
                        dto.setResult_code("-1");
                        dto.setResult_text("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
                        WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
                        continue;
                    }
                    //상품등록시작
                    String xml = InterParkProductSave(dtllist, dto, shoppingMallDetailDto, cookie);
                    // anum is passed to setXmlFile, which replaces it with a random number for the
                    // file name.
                    anum++;
                    String templatefilename = setXmlFile(xml, anum);
                    List<String> callback = SendInterParkProduct(shoppingMallDetailDto, templatefilename);
                    //상품등록 성공 유무 체크
                    if (isNumeric(callback.get(0))) {
                        // A numeric first value in the reply is taken as the new product number.
                        // It is saved with the XML as the product log.
                        dto.setResult_code("1");
                        workMngDetailDto.setStatus("W06");
                        workMngDetailDto.setMessage("인터파크에 상품이 정상적으로 등록 되었습니다 [상품번호 : " + callback.get(0) + " ]");
                        dto.setShopprodno(callback.get(0));
                        dto.setResult_text("인터파크에 상품이 정상적으로 등록 되었습니다 [상품번호 : " + callback.get(0) + " ]");
                        // After each success the job's product list is replaced by a one-element
                        // list holding this product. The loop still walks the original prodList.
                        sendInfo.setShopProductDto(Arrays.asList(dto));

                        WorkMngDao.get().saveProductIn(sendInfo);
                        WorkMngDao.get().saveProdLog(dto, xml);

                    } else {
                        // On failure the third value of the reply is used as the error text, so
                        // the reply must contain at least three values.
                        String errorMessage = setErrorMessage(callback.get(2));
                        workMngDto.setWork_status("-1");
                        workMngDetailDto.setStatus("-1");
                        workMngDetailDto.setMessage(errorMessage);
                        dto.setResult_code("-1");
                        dto.setResult_text(errorMessage);
                    }
                    WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
                } catch (Exception e) {
                    // Any exception from checks, building or sending fails only this product. Its
                    // message goes to the detail row and the loop continues.
                    workMngDto.setWork_status("-1");
                    workMngDetailDto.setStatus("-1");
                    workMngDetailDto.setMessage(e.getMessage());
                    dto.setResult_code("-1");
                    dto.setResult_text(e.getMessage());
                    WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
                }
            }
            return sendInfo;
        } catch (Exception e1) {
            // Errors outside the per-product try, such as reading system settings, mark the whole
            // job -1. The finally block still saves the master record.
            workMngDto.setWork_status("-1");
            return sendInfo;
        } finally {
            workMngDto.setWork_enddate(YDMATimeUtil.getCurrentTimeByYDFormat()); //작업종료
            WorkMngDao.get().saveMst(uuid, sendInfo.getWorkMngDto());
        }
    }

    /**
     * Adds a reason in brackets when the API text mentions omDispNo (category) or a duplicate-name
     * notice. Any other text is only prefixed.
     */
    private String setErrorMessage(String error) {
        String errorMessage = "";
        if (error.contains("omDispNo")) {
            errorMessage = "상품등록실패 : [상품 카테고리 값 비존재] " + error;
        } else if (error.contains("동일한 상품 등록 불가")) {
            errorMessage = "상품등록실패 : [상품명 중복등록 불가] " + error;
        } else {
            errorMessage = "상품등록실패 : " + error;
        }
        return errorMessage;
    }

    /**
     * Any text Double.parseDouble accepts counts, including 12.5 and 1e3. A null argument throws
     * NullPointerException instead of returning false.
     */
    public static boolean isNumeric(String str) {
        try {
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Asks the API to pull the uploaded XML from its public URL. The request carries the shop's
     * keys and the remote file name. It returns the reply's values, then removes the file from the
     * FTP directory and the local folder.
     */
    private List<String> SendInterParkProduct(ShoppingMallDetailDto shoppingMallDetailDto, String templatefilename) throws Exception {
        StringBuffer response = new StringBuffer();
        List<String> callback = new ArrayList<String>();
        HttpURLConnection httpConnection = null;

        URL obj = null;
        String xmlfile = "";
        // The public URL is a fixed base plus the remote file name returned by setXmlFile.
        xmlfile = "http://xmlstore.example/xmldir/".concat(templatefilename);
        Thread.sleep(1000L);
        String url = String.format("http://ipss1.interpark.com/openapi/product/ProductAPIService.do?_method=InsertProductAPIData&citeKey=%s&secretKey=%s&dataUrl=%s", shoppingMallDetailDto.getAuthkey2(), shoppingMallDetailDto.getApikey(), xmlfile);
        obj = new URL(url);
        httpConnection = (HttpURLConnection) obj.openConnection();

        int responseCode = httpConnection.getResponseCode();

        // Only a 200 reply is read. Its lines are joined without separators and decoded as euc-kr.
        if (responseCode == 200) {
            BufferedReader buffReader = new BufferedReader(new InputStreamReader(httpConnection.getInputStream(), "euc-kr"));
            String inputLine = null;

            while ((inputLine = buffReader.readLine()) != null) {
                response.append(inputLine);
            }

            buffReader.close();
        }
        httpConnection.disconnect();

        // External general and parameter entities are turned off, and entity references are not
        // expanded while the reply is parsed.
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // 외부 엔티티 처리 차단
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        dbf.setExpandEntityReferences(false);
        DocumentBuilder db = dbf.newDocumentBuilder();

        ByteArrayInputStream bis = new ByteArrayInputStream(response.toString().getBytes());
        Document doc = db.parse(bis);
        Node root = doc.getFirstChild();
        NodeList rootChildren = root.getChildNodes();

        // Collects the text of every child, that itself has children, of each element under the
        // root, in document order. Index 0 is checked as the product number, and index 2 is used
        // as the error text.
        for (int i = 0; i < rootChildren.getLength(); i++) {
            Node rootChild = rootChildren.item(i);
            if (rootChild.getNodeType() == Node.ELEMENT_NODE) {
                NodeList itemChildren = rootChild.getChildNodes();

                for (int j = 0; j < itemChildren.getLength(); j++) {
                    Node itemChild = itemChildren.item(j);
                    if (itemChild.hasChildNodes()) {
                        callback.add(itemChild.getTextContent());
                    }
                }
            }
        }

        //로컬 폴더 및 FTP 서버에서 삭제
        String remoteDir = "";
        // Cleanup runs only after parsing succeeds, since any earlier exception leaves this method
        // first.
        remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
        FtpUtil.deletefile(remoteDir, templatefilename);
        File deleteFile = new File(YDMASessonUtil.getAppPath() + "\\" + ("YDwmsData") + "\\" + templatefilename);
        if (deleteFile.exists()) {
            deleteFile.delete();
        }

        return callback;
    }

    /**
     * Re-parses the marshalled XML, writes it indented as euc-kr to a local file, uploads it by
     * FTP and returns the remote file name.
     */
    private String setXmlFile(String xml, int anum) throws Exception {
        // parse XML file
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();
        // Parsing the string again turns the CDATA markers restored in getXml into real CDATA
        // sections before the bytes are written.
        Document doc = builder.parse(new InputSource(new StringReader(xml)));
        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer = transformerFactory.newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "euc-kr");

        //프린트 형식
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        DOMSource DOMsource = new DOMSource(doc);

        //파일이름 중복 방어용.
        Random random = new Random();
        random.setSeed(System.currentTimeMillis());

        // The seed is the current time in milliseconds, so two calls in the same millisecond draw
        // the same number and build the same file name.
        anum = random.nextInt();
        // The local path is the app path, the YDwmsData folder, then a name made from a fixed
        // prefix, company number, user id and the random number, joined with backslashes.
        String localfile = YDMASessonUtil.getAppPath() + "\\" + ("YDwmsData") + "\\" + "SendProductInterPark" + YDMASessonUtil.getCompnoInfo().getCompno() + (YDMASessonUtil.getUserInfo().getUserId()) + Integer.toString(anum) + ".xml";
        StreamResult result = new StreamResult(new File(localfile));
        transformer.transform(DOMsource, result);
        //FTP 서버로 업로드
        String remoteDir = "";
        remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
        String templatefilename = FtpUtil.upload(remoteDir, localfile);
        return templatefilename;
    }

    /**
     * Returns some nonzero prod_cnt from the list as text, or an empty string when every count is
     * 0 or the list is empty.
     */
    private String getProdCnt(List<ShopAddProdInfoDto> list) {
        return list.stream().filter(p -> p.getProd_cnt() != 0).map(p -> Integer.toString(p.getProd_cnt())).findAny().orElseGet(() -> "");
    }

    @Override
    public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
        return null;
    }

    /*
     *
     * (서비스 별로 구현 해야됨.)
     *
     * */
    @Override
    public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
        return null;
    }
}
