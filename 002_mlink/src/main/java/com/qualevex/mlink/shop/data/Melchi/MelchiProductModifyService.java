/*
 * Edits or stops an existing listing in a shopping mall's seller back office. It drives a Chrome
 * browser through Selenium for edits and posts forms with Jsoup for lookups and status changes.
 * modifyProductStatusDto dispatches on the status code: "0" logs in and runs setProductModify,
 * which fills common fields, price, options (through an Excel sheet built with Apache POI from a
 * template copy) and images, then saves. "6" to "8" run setProductStop. A second path builds a
 * full form map in setProductReg, posts it in productRegSend, and productCheck looks the product
 * up by company goods code before registerImgAndNotice adds the image and options in a new browser
 * session; outcomes are written to result_code on the product DTO.
 */
package com.qualevex.mlink.shop.data.Melchi;

import com.qualevex.mlink.shop.ImageUpload.ImageTransformParams;
import com.qualevex.mlink.shop.ImageUpload.UnifiedUploadManager;
import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopMelchiAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

public class MelchiProductModifyService extends IProductModifyStatusApi {

    /**
     * Option list loaded from the product's options. registerImgAndNotice fills it before deciding
     * whether to open the option editor, and Options reloads it before splitting it into rows to
     * modify and rows to add, so each call overwrites what the last one left.
     */
    List<ShopOptionDto> shopOptionDtos;

    @Override
    public boolean deleteProduct(ShopProductDto shopProductDto) throws Exception {
        return false;
    }

    @Override
    public boolean modifyProductStatusDto(ShopProductDto prodInfo, ShopProductAdditionDto addiInfo,
                                          ShoppingMallDetailDto shopInfo, String status,
                                          ShopProductSendDto sendInfo, Map<String, String> cookies) throws Exception {
        // Reached only by statuses "6", "7" and "8". A successful stop leaves it true, and any
        // status not listed in the switch falls through to the final return true with no shop call
        // at all.
        boolean flag = true;
        try {
            switch (status) {
                case "0":
                    // An empty anonymous subclass supplies the login helper. Its call below
                    // returns a logged-in ChromeDriver for this shop's id, password and shop code,
                    // with the flag true and three empty strings passed as given.
                    IShopCommonLogin i = new IShopCommonLogin() {};
                    ChromeDriver driver = i.login(shopInfo.getShoppingid(), shopInfo.getPassword(), shopInfo.getShopcd(), true, "", "", "");
                    // Every edit happens inside this one browser session; setProductModify clicks
                    // save and closes the window before returning.
                    setProductModify(driver, prodInfo, (ShopMelchiAdditionalDto) addiInfo, shopInfo );
                    return true;
                case "6":
                case "7":
                case "8":
                    // A stop failure returns false at once, before the product number is cleared,
                    // so the caller still holds the number of the listing that could not be
                    // stopped.
                    flag = setProductStop(status, shopInfo, prodInfo, addiInfo, sendInfo, cookies);
                    if (flag == false) return flag;
                    // Clearing the shop product number marks the product as no longer tied to a
                    // live listing once the stop has been confirmed.
                    prodInfo.setShopprodno("");
                    // Pauses five seconds after a stop before returning.
                    Thread.sleep(5000);
                    break;
            }
        }catch (Exception e){
            // Any failure in either branch, including login or Selenium lookups, becomes result
            // code "-1" with the exception message as the result text, and the method reports
            // false.
            prodInfo.setResult_code("-1");
            prodInfo.setResult_text(e.getMessage());
            return false;
        }finally {
            driver.close();
            driver.quit();
        }
        return true;
    }

    /**
     * Succeeds only when a search by the DTO's shop product number finds a listing whose status is
     * on sale or awaiting sale and whose number matches exactly.
     */
    @Override
    public boolean isExistProdNo(ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto, Map<String, String> cookies) throws Exception{
        String shopprodno = "";
        try {
            // Posts the product-list search form with the shop product number as the search value,
            // asking for page 1. The session cookies carry the login, and HTTP errors are kept so
            // the body can still be parsed.
            Connection.Response response = Jsoup.connect("https://scm.smelchi.com/product/register/productList/list")
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")
                    .cookies(cookies)
                    .data("schYn","Y" )
                    .data("listType","list")
                    .data("searchDateType","01")
                    .data("searchOptional","01")
                    .data("searchOptionalValue", dto.getShopprodno())
                    .data("searchListCountType", "01")
                    .data("page", "1")
                    .method(Connection.Method.POST)

                    .followRedirects(true).ignoreHttpErrors(true)
                    .execute();

            // The reply is parsed as an HTML fragment and read through fixed table selectors, so a
            // change in the page layout makes these lookups find nothing.
            Document body = Jsoup.parseBodyFragment(response.body());
            Elements eLTd = body.select("div.sub_section_01 table#table_style04 tbody tr td");
            // No table cells means the search page had no result table at all; that is reported as
            // false rather than as an error.
            if (eLTd.size() <= 0) return false;

            // Reads the sixth cell of the third table row as HTML text, because the result row
            // sits there on this page; contains() then matches the status label anywhere inside
            // that markup.
            String status = body.select("#table_style04 > tbody > tr:nth-child(3) > td:nth-child(6) > span").toString();

            // The two Korean labels are the "on sale" and "awaiting sale" states; any other status
            // is treated as not found.
            if (status.contains("판매중") || status.contains("판매대기")){
                // The fourth cell of the same row holds the product number. Comparing it with the
                // searched number rejects a partial match returned by the search.
                shopprodno = body.select("#table_style04 > tbody > tr:nth-child(3) > td:nth-child(4)").text();
                if (!shopprodno.equals(dto.getShopprodno()))
                    throw new Exception("상품번호["+ dto.getShopprodno() + "]건으로 검색된 내용이 없습니다.");
            }else{
                throw new Exception("상품번호["+ dto.getShopprodno() + "]건으로 검색된 내용이 없습니다.");
            }
        }catch (Exception e) {
            // Every exception, including the two "not found" ones thrown above, is replaced by one
            // generic lookup-error message, so callers cannot tell a missing product from a
            // network failure.
            throw new Exception("상품번호 조회시 오류가 발생하였습니다.");
        }
        return true;
    }

    /**
     * 판매중지 및 판매종료
     * */
    private boolean setProductStop(String status, ShoppingMallDetailDto shoppingMallDetailDto, ShopProductDto shopProductDto, ShopProductAdditionDto dtllist,
                                   ShopProductSendDto shopProductSendDto, Map<String, String> cookies) throws Exception{
        // Posts a status change to "03" for the single product number given. The Host header and
        // cookies are sent explicitly, and ignoreContentType lets Jsoup accept the JSON reply
        // without raising an error.
        Connection.Response response = Jsoup.connect("https://scm.smelchi.com/product/register/changeStatus.json")
                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")
                .header("Host", "scm.smelchi.com")
                .cookies(cookies)
                .data("field","status")
                .data("status", "03")
                .data("productCds", shopProductDto.getShopprodno())
                .method(Connection.Method.POST)
                .ignoreContentType(true)
                .followRedirects(true).ignoreHttpErrors(true)
                .execute();

        // The raw response is only printed; success is judged by the sold-out lookup below, not by
        // this reply.
        YDMAStringUtil.Print(response);
        // Waits 25 seconds so the status change can take effect before it is checked.
        Thread.sleep(25000);

        //품절 처리되었는지 확인
        String prodNo  = MelchiExitsProductCd.get().isSoldOutcheck(shopProductDto.getCompayny_goods_cd(), cookies);
        if (!prodNo.equals("")) {
            shopProductDto.setResult_code("1");
            return true;
        }

        // An empty lookup result means the change could not be confirmed; result code "-1" lets
        // modifyProductStatusDto return false.
        shopProductDto.setResult_code("-1");
        return false;
    }

    /**
     * selenium 이용으로 상품정보, 가격, 옵션, 이미지 수정
     * */
    private void setProductModify(ChromeDriver driver, ShopProductDto prodInfo, ShopMelchiAdditionalDto addiInfo,
                                             ShoppingMallDetailDto shopInfo) throws Exception{
        // Assumes the driver is already logged in. The order matters: each helper edits fields on
        // the same detail page, and nothing is saved until btn_save2 is clicked at the end.
        try {

            // Loads the product list page by script first, because prodDetailView is a page
            // function that only exists once that page is loaded.
            driver.executeScript("location.href='https://scm.smelchi.com/product/register/list/list'", "");
            // Opens the detail form for this shop product number, for example
            // prodDetailView('12345') for number 12345.
            driver.executeScript(String.format("prodDetailView('%s')", prodInfo.getShopprodno()), "");

            setCommonInfo(driver, prodInfo);

            // setPrice also writes the computed price back into prodInfo's goods, market and
            // consumer price fields before typing it.
            setPrice(driver, prodInfo, addiInfo);

            // setOption may open and close a popup window; it switches back to the first window so
            // the save button below is found on the detail page.
            setOption(driver, prodInfo, shopInfo);

            setImage(driver, prodInfo, addiInfo);

            WebElement saveBtn = driver.findElement(By.id("btn_save2"));
            saveBtn.click();
            Thread.sleep(2000);
            // Closes the current window after a two-second pause so the save request can finish
            // before the page goes away.
            driver.close();

        } catch (Exception e) {
            e.printStackTrace();
            // Rethrows with only the message, so the caller records that text as result_text.
            throw new Exception(e.getMessage());
        }
    }

    /**
     * 원산지, 제조사, 성인인증, 상품분류번호, 부가세여부
     * */
    private void setCommonInfo(ChromeDriver driver, ShopProductDto prodInfo){
        // Each field is set in turn. A failure prints its stack trace and stops the remaining
        // fields, but the caller's save still runs.
        try {
            String origin = prodInfo.getOrigin();
            // clear() before sendKeys replaces the existing value instead of appending to it.
            WebElement originName = driver.findElement(By.id("originName"));
            originName.clear();
            originName.sendKeys(origin);
            Thread.sleep(500);

            String manufac = prodInfo.getMaker();
            WebElement manufacName = driver.findElement(By.id("manufacName"));
            manufacName.clear();
            manufacName.sendKeys(manufac);
            Thread.sleep(500);

            String adult = prodInfo.getAdult();//"판매금지/제한",	0;1;
            // The checkbox is clicked only when its state differs from the wanted one: adult "0"
            // wants it unchecked and "1" wants it checked, so repeated runs do not flip it back.
            WebElement isAdultAuth = driver.findElement(By.id("isAdultAuth"));
            if ((adult.equals("0") && isAdultAuth.isSelected()) || (adult.equals("1") && !isAdultAuth.isSelected())) isAdultAuth.click();

            // Item type "0" selects the typecdN radio and any other value selects typecdU.
            String type = prodInfo.getItype();//상품분류번호
            if (type.equals("0"))
                driver.findElement(By.id("typecdN")).click();
            else
                driver.findElement(By.id("typecdU")).click();

            String tax = prodInfo.getTax_yn();
            // Tax flag "0" picks the first radio in the tax row and any other value the second.
            // The absolute XPath ties this to the current form layout.
            if (tax.equals("0"))
                driver.findElement(By.xpath("/html/body/div[8]/div/div/div[4]/div[2]/form[1]/table[3]/tbody/tr[13]/td/span[1]/input")).click();
            else
                driver.findElement(By.xpath("/html/body/div[8]/div/div/div[4]/div[2]/form[1]/table[3]/tbody/tr[13]/td/span[2]/input")).click();


        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * 금액계산
     * */
    private void setPrice(ChromeDriver driver, ShopProductDto prodInfo, ShopMelchiAdditionalDto addiInfo){
        // Works out the selling price the same way salePrice does, then types it into the form; a
        // failure here is rethrown and stops the edit.
        try{
            // Starts from the goods cost; the delivery fee is added only when free delivery is
            // "T".
            int salePrice = YDMAStringUtil.convertToInt(prodInfo.getGoods_cost());
            int deliveryFee = 0;

            if (addiInfo.getFreeDelivery().equals("T")) {
                // 9999 selects the product's own delivery cost, falling back to the system setting
                // when that cost is "0"; any other value is used as the fee. Example: cost 10000,
                // expprc 3000 gives a sale price of 13000.
                if (addiInfo.getExpprc() == 9999) {
                    if (!prodInfo.getDelv_cost().equals("0"))
                        deliveryFee = Integer.parseInt(prodInfo.getDelv_cost());
                    else {
                        ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
                        deliveryFee = Integer.parseInt(systemconf.getDeliverycost());
                    }
                } else {
                    deliveryFee = addiInfo.getExpprc();
                }
                salePrice += deliveryFee;
            }

            int limit_price = YDMAStringUtil.convertToInt(prodInfo.getLimit_price());
            // getMarketCalcate turns the cost plus fee and the limit price into the final consumer
            // price using the additional-settings DTO.
            ResultMarketPrice resultMarketPrice =  ShopProductSendDto.getMarketCalcate(addiInfo, limit_price, salePrice);
            // The check reruns the calculation with the same arguments when the cost is still
            // above the computed consumer price.
            if (salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
                resultMarketPrice =  ShopProductSendDto.getMarketCalcate(addiInfo, limit_price, salePrice);
            }

            // All three price fields get the same consumer price, so later reads of any of them
            // agree.
            prodInfo.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
            prodInfo.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
            prodInfo.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());

            WebElement sellingPrice = driver.findElement(By.id("sellingPrice"));
            sellingPrice.clear();
            // Types the value just stored in goods_price, so the form and the DTO match.
            sellingPrice.sendKeys(String.valueOf(prodInfo.getGoods_price()));
            Thread.sleep(500);
        }catch (Exception e){
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
        }
    }


    /**
     * 옵션처리
     * */
    private void setOption(ChromeDriver driver, ShopProductDto prodInfo, ShoppingMallDetailDto shopInfo){
        // Kept outside the try so the finally block can delete the per-product Excel copy even
        // when the upload fails.
        File file = null;
        try{
            List<ShopOptionDto> optInfos = getProductOptions(prodInfo);
            // With options the form is switched to "use options" and the options are uploaded from
            // a spreadsheet; with none, the first radio keeps the single default option.
            if (optInfos.size() > 0 ){
                //등록된 옵션이 있는 경우 옵션 사용으로 변경
                driver.findElement(By.xpath("/html/body/div[8]/div/div/div[4]/div[2]/form[1]/table[5]/tbody/tr[2]/td[1]/span[2]/input")).click();
                // Opens the option editor for this shop product number in a new window.
                driver.executeScript(String.format("viewOptionInfo(%s)", prodInfo.getShopprodno()), "");

                // Assumes exactly two windows, with the popup second in the handle order; index 0
                // is used later to return to the detail page.
                List<String> windowHandles = new ArrayList<String>(driver.getWindowHandles());
                driver.switchTo().window(windowHandles.get(1));

                //새 창이 로그인 화면이면 다시 로그인
                if (driver.getTitle().contains("로그인")) {
                    // The popup can land on the login page in its own session. The same id and
                    // password are entered again, with short pauses between fields.
                    WebElement username = driver.findElement(By.id("j_username"));
                    username.clear();
                    username.sendKeys(shopInfo.getShoppingid());
                    Thread.sleep(500);

                    WebElement password = driver.findElement(By.id("j_password"));
                    password.clear();
                    password.sendKeys(shopInfo.getPassword());
                    Thread.sleep(500);

                    driver.findElement(By.xpath("/html/body/div[2]/div/div[1]/form/fieldset/div[1]/button")).click();
                }

                // Builds a fresh copy of the template named after the company goods code, then
                // fills one row per option.
                file = CopyExcel(prodInfo);
                WriteExcelData(file, optInfos);

                WebElement xlsFile = driver.findElement(By.id("xlsFile"));
                // Giving the file path to the file input uploads it without a file dialog.
                xlsFile.sendKeys(file.getPath());
                Thread.sleep(500);

                // doUpload is the popup's own script; its confirmation alert must be accepted or
                // the next clicks would fail.
                driver.executeScript("doUpload()", "");
                Thread.sleep(500);
                driver.switchTo().alert().accept();

                Thread.sleep(500);
                // Picks the second radio in the popup's first table row after the upload, then
                // saves and accepts the second alert.
                driver.findElement(By.xpath("/html/body/div/form[2]/table[1]/tbody/tr[2]/td/span[2]/input")).click();

                Thread.sleep(500);
                driver.findElement(By.id("btn_save")).click();
                driver.switchTo().alert().accept();
                Thread.sleep(500);
                // Closes only the popup; switching back to the first handle lets setImage and the
                // final save act on the detail form.
                driver.close();

                driver.switchTo().window(windowHandles.get(0));
            }else {
                //등록된 옵션이 없는경우 대표 옵션임으로 처리 안함 기본값으로 처리
                driver.findElement(By.xpath("/html/body/div[8]/div/div/div[4]/div[2]/form[1]/table[5]/tbody/tr[2]/td[1]/span[1]/input")).click();
            }

        }catch (Exception e){
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
        }finally {
            // Removes the filled copy whether or not the upload worked, so the next run starts
            // from the template again.
            if (file != null) file.delete();
        }
    }

    /**
     * 기존 셈플 파일 카피뜨기
     * */
    private File CopyExcel(ShopProductDto prodInfo) throws Exception {
        // Template path under the application path, joined with backslashes, so it assumes a
        // Windows-style file layout.
        File file = new File( YDMASessonUtil.getAppPath().concat("\\YDwmsData\\03.SabangNet\\product\\MelchiProductOptionUpload.xls"));
        // The copy's name adds the company goods code before the extension, for example code A100
        // gives MelchiProductOptionUploadA100.xls, so different products get different files.
        File newFile =  new File( YDMASessonUtil.getAppPath().concat("\\YDwmsData\\03.SabangNet\\product\\MelchiProductOptionUpload").concat(prodInfo.getCompayny_goods_cd()).concat(".xls"));
        try {
            // Overwrites any earlier copy with the same name; a missing template becomes an
            // exception carrying only its message.
            FileUtils.copyFile(file, newFile);
        }catch (Exception e){
            e.printStackTrace();
            throw new Exception(e.getMessage() );
        }
        return newFile;
    }


    /**
     * Writes one option per row, starting at row 1 so row 0, the template header, is left as is.
     * Each row must already exist in the template, because getRow returns null for a row the sheet
     * does not have.
     */
    private void WriteExcelData(File file, List<ShopOptionDto> optInfos) throws Exception{
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            // Reads the whole workbook into memory from the copy; the same file is rewritten at
            // the end.
            fis = new FileInputStream(file);
            HSSFWorkbook workbook = new HSSFWorkbook(fis);//엑셀파일을 읽어들인다.
            HSSFSheet sheet = workbook.getSheetAt(0);//엑셀파일의 첫번째 시트만 읽는다.

            // The option-name column comes from the first option only and is repeated on every
            // row, with ":" turned into "/", for example "Color:Size" becomes "Color/Size".
            String optName = optInfos.get(0).getName().replace(":","/");

            for (int i = 0; i < optInfos.size(); i++) {
                final int rowIdx = i + 1;
                // The option spec holds up to two values separated by ":"; "Red:L" fills columns 1
                // and 2 with Red and L, and "Red" leaves column 2 empty.
                String[] optVals = optInfos.get(i).getOptspecdes().split(":");
                sheet.getRow(rowIdx).createCell(0).setCellValue(optName);
                sheet.getRow(rowIdx).createCell(1).setCellValue((optVals.length > 0 ? optVals[0] : ""));//옵션값1
                sheet.getRow(rowIdx).createCell(2).setCellValue((optVals.length > 1 ? optVals[1] : ""));//옵션값2
                sheet.getRow(rowIdx).createCell(3).setCellValue(optInfos.get(i).getAmt());//추가금액
                // A stock count above zero writes the on-sale label and zero or less the sold-out
                // label; a count that is not a number throws and aborts the upload.
                sheet.getRow(rowIdx).createCell(4).setCellValue(Integer.parseInt(optInfos.get(i).getCnt()) > 0 ? "판매중" : "품절");
            }
            // Opened only after the workbook has been fully read and changed, so writing back to
            // the same file does not cut off the input.
            fos = new FileOutputStream(file);
            workbook.write(fos);
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e.getMessage() );
        }finally {
            // Both streams are closed in finally, even after a failure.
            if (fis != null) fis.close();
            if (fos != null) fos.close();
        }
    }


    /**
     * 이미지처리
     * */
    private void setImage(ChromeDriver driver, ShopProductDto prodInfo, ShopMelchiAdditionalDto addiInfo){
        try {
            // Copies the resize, crop, rotation, scale and mirror settings from the
            // additional-settings DTO; the other transform fields are set to empty strings.
            ImageTransformParams params = new ImageTransformParams();
            params.setShopProductDto(prodInfo);
            params.setChangesize(addiInfo.getChangesize());
            params.setChangeSizeX(addiInfo.getChangeSizeX());
            params.setChangeSizeY(addiInfo.getChangeSizeY());
            params.setChangeSizeW(addiInfo.getChangeSizeW());
            params.setChangeSizeH(addiInfo.getChangeSizeH());
            params.setAngle(addiInfo.getAngle());
            params.setScalePercent(addiInfo.getScalePercent());
            params.setImgThreeOnFour("");
            params.setRemoveImgTextYN("");
            params.setMirrorImgYN(addiInfo.getMirrorImgYN());
            params.setImageresize("");
            params.setImageresize1("");

            UnifiedUploadManager manager = new UnifiedUploadManager();
            // Transforms and uploads the product's images; the returned list is kept in
            // imageDelete.
            List<String> strImages = manager.processAndUploadImages( params );
            imageDelete = strImages;

            // The image file input receives the product's image path, not the list returned above;
            // the two-second pause gives the upload time to start before the form is saved.
            WebElement files = driver.findElement(By.id("files"));
            files.sendKeys(prodInfo.getImg_path());
            Thread.sleep(2000);
        }catch (Exception e){
            // Failures are only printed, so the edit is saved without a new image when this step
            // fails.
            e.printStackTrace();
        }
    }

    /***
     * 이미지 다운로드
     */
    private void DownLoadImage(ShopMelchiAdditionalDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto, List<String> strImages )
            throws Exception , InterruptedException {
        // Downloads each image in order, passing the fixed 720 and 758 arguments, with a
        // one-second pause between files.
        for (String img : strImages) {
            ShopCommon.downloadImgFile(img, 720, 758 );
            Thread.sleep(1000);
        }
    }



    /**
     * synchronized lets only one thread post through a given instance at a time. Its outcome is
     * not read from the response; productCheck decides it.
     */
    private synchronized void productRegSend( Map<String, String> pdData, Map<String, String> cookies,
                                              ShopProductDto dto, List<String> strImages, ShopMelchiAdditionalDto dtllist, ShoppingMallDetailDto shopInfo) throws Exception{
        try {
            // Posts the prepared form map to the save endpoint, with the session cookies and HTTP
            // errors kept so productCheck can inspect the body.
            Connection.Response response = Jsoup.connect("https://scm.smelchi.com/product/register/save")
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")
                    .cookies(cookies)

                    .data(pdData)
                    .method(Connection.Method.POST)
                    .followRedirects(true).ignoreHttpErrors(true)
                    .execute();

            productCheck(cookies, dto, response, strImages, dtllist, shopInfo);

        } catch (Exception e){
            // Any failure, including one thrown by productCheck, is rethrown with just its
            // message.
            throw new Exception(e.getMessage());
        }
    }


    /**
     * 앞 단에서 상품등록 정보 설정해준다.
     * */
    private Map<String, String> setProductReg(ShopProductDto dto, Map<String, String> cookies,
                                              ShopMelchiAdditionalDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto ,
                                              List<String> strImages) throws Exception {
        // Each helper below adds its own keys to this map. The order matters: ItemBasic rewrites
        // the goods name before DetailRemark reads it, and Option stores goods_price before etc
        // sends it as originSellingPrice.
        Map<String, String> pdData = new HashMap<>();
        // Filled only when the category flag is "1"; the map is what gets posted.
        MelchiProductDto melDto = new MelchiProductDto();
        try {
            //*** 카테고리 ***/
            Category(pdData, dtllist, melDto);

            //***상품기본정보***/
            ItemBasic(dto, dtllist,pdData );

            //***가격 옵션정보*** /
            Option(dto, dtllist, pdData );

            //***배송정보 세팅*** /

            BasicShipping(dto, dtllist, pdData);

            //***상세설명 세팅*** /
            DetailRemark(dto, dtllist, pdData);

            //*** 이미지 세팅 *** /

            pdData.put("isUploadImages", "true");
            // Both image flags are sent as "true" so the save form expects an image upload.
            pdData.put("isUploadImagesYn", "true");

            //***고시정보 세팅 **/
            basicNoti(dto, pdData, dtllist);

            //***거래정보 등록 ***/
            SaleInfo(pdData, dtllist);

            //***등록상태 , 판매자코드 가져오기 , 상품번호 ***/
            etc(pdData, dto, cookies);

        } catch (Exception e){
            // Every helper error is rewrapped here, so the final message stacks the helper's own
            // message after this one.
            throw new Exception("상품을 수정하는 도중에 오류가 발생하였습니다.".concat(String.valueOf(e)));
        }

        return pdData;
    }

    /**
     * 카테고리 세팅
     * */
    private void Category(Map<String, String> pdData, ShopMelchiAdditionalDto dtllist, MelchiProductDto melDto) throws Exception{
        try {
            // Both branches put the same five category keys from the same fields; flag "1" also
            // copies them into the product DTO.
            if (dtllist.getIsCategory().equals("1")) {
                pdData.put("categoryTmp_1", dtllist.getLagcatcd());
                melDto.categoryTmp_1 = dtllist.getLagcatcd();

                pdData.put("categoryTmp_2", dtllist.getMidcatcd());
                melDto.categoryTmp_2 = dtllist.getMidcatcd();

                pdData.put("categoryTmp_3", dtllist.getSmlcatcd());
                melDto.categoryTmp_3 = dtllist.getSmlcatcd();

                pdData.put("cateCd", dtllist.getShopcatno());
                melDto.cateCd = dtllist.getShopcatno();

                pdData.put("categoryTmp_4", dtllist.getDetcatcd());
                melDto.categoryTmp_4 = dtllist.getDetcatcd();

            } else {
                pdData.put("categoryTmp_1", dtllist.getLagcatcd()); //대분류
                pdData.put("categoryTmp_2", dtllist.getMidcatcd()); //중분류
                pdData.put("categoryTmp_3", dtllist.getSmlcatcd()); //소분류
                pdData.put("cateCd", dtllist.getShopcatno());       //전시(중)-성향-소분류
                pdData.put("categoryTmp_4", dtllist.getDetcatcd()); //세분류
            }
        }catch (Exception e){
            throw new Exception("카테고리를 등록하는 도중에 오류가 발생하였습니다.".concat(String.valueOf(e)));
        }

    }


    /**
     * Fills the basic item fields. The company goods code is sent as both seller product code and
     * model code, and the previous status is fixed at "02".
     */
    private void ItemBasic(ShopProductDto dto, ShopMelchiAdditionalDto dtllist, Map<String, String> pdData) throws Exception{
        try {
            pdData.put("sellerProductCd", dto.getCompayny_goods_cd());
            pdData.put("prevStatus", "02");
            pdData.put("modelCd", dto.getCompayny_goods_cd());
            pdData.put("modelName", dto.getGoods_nm());

            // Basic also rewrites dto's goods name, so everything after this sees the decorated
            // name.
            Basic(dto, dtllist, pdData);

            Brand(dto, pdData);

            pdData.put("originName", dto.getOrigin());
            pdData.put("manufacName", dto.getMaker());
            pdData.put("typecd", dto.getItype());
            // The tax and overseas-sales flags come from the additional settings, while origin,
            // maker and type come from the product.
            pdData.put("isTaxed", dtllist.getIsTaxedYn());

            // Display type is fixed at "01" for every product.
            pdData.put("saleDisplayType", "01");
            pdData.put("OVERSEAS_GOODS_SALES_YN", dtllist.getOverseas_goods_sales_Yn());

        }catch (Exception e){
            throw new Exception("상품명을 등록하는 도중에 오류가 발생하였습니다.".concat(String.valueOf(e)));
        }
    }

    /**
     * 상품명 기본 세팅
     */
    private void Basic(ShopProductDto dto, ShopMelchiAdditionalDto dtllist, Map<String, String> pdData) throws Exception {
        // Chooses the product name layout from prodnmout, then adds the optional prefix and
        // suffix.
        String prodName = "";
        try {

            // Layouts "1" to "6" combine goods and model names; for example with goods Shirt and
            // model M1, "3" gives "Shirt (M1)" and "6" gives "M1 Shirt".
            switch (dtllist.getProdnmout()) {
                case "1":
                    prodName  = dto.getGoods_nm();
                    break;
                case "2":
                    prodName  = dto.getModel_nm();
                    break;
                case "3":
                    prodName  = dto.getGoods_nm().concat(" (").concat(dto.getModel_nm()).concat(")");
                    break;
                case "4":
                    prodName  = dto.getModel_nm().concat(" (").concat(dto.getGoods_nm()).concat(")");
                    break;
                case "5":
                    prodName  = dto.getGoods_nm().concat(" ").concat(dto.getModel_nm());
                    break;
                case "6":
                    prodName  = dto.getModel_nm().concat(" ").concat(dto.getGoods_nm());
                    break;
                // Any unknown layout code falls back to the goods name alone.
                default:
                    prodName  = dto.getGoods_nm();
                    break;
            }

            // A non-empty prefix is joined with no space: prefix "[New]" and "Shirt (M1)" give
            // "[New]Shirt (M1)". The suffix is joined the same way.
            if (!dtllist.getProdnmstart().equals("")) {
                prodName  = dtllist.getProdnmstart().concat(prodName );
            }

            if (!dtllist.getProdnmend().equals("")) {
                prodName  = prodName .concat(dtllist.getProdnmend());
            }
            // Writing the name back is a side effect that later steps rely on, such as the
            // product-name block in the detail text.
            dto.setGoods_nm(prodName); //최종 상품명으로 갱신
            pdData.put("productName", dto.getGoods_nm());
        }catch (Exception e){
            throw new Exception("상품명을 등록하는 도중에 오류가 발생하였습니다.".concat(String.valueOf(e)));
        }
    }

    /**
     * 브랜드명 기본세팅
     */
    private void Brand(ShopProductDto dto, Map<String, String> pdData) throws Exception{
        try {
            // The brand is always sent as typed text with brand code "0"; the Korean label chooses
            // direct entry.
            pdData.put("brandNameSe", "직접입력");

            // An empty brand name is sent as the Korean word for "other".
            if (dto.getBrand_nm().equals(""))
                pdData.put("brandName", "기타");
            else
                pdData.put("brandName", dto.getBrand_nm());

            pdData.put("brandcd", "0");
        }catch (Exception e){
            throw new Exception( "브랜드를 등록하는 도중에 오류가 발생하였습니다.".concat(String.valueOf(e)));
        }
    }

    /**
     * 상품 옵션 처리 하기
     */
    private void Option(ShopProductDto dto, ShopMelchiAdditionalDto dtllist, Map<String, String> pdData) throws Exception{
        // Computed before the try, so a price error surfaces with salePrice's own message and not
        // this method's.
        int salePrice = salePrice(dto, dtllist);
        try {
            // The Korean value marks a single item: such a product is sent with option use "0",
            // any other first option name with "1". Price, supply price and quantity are the same
            // in both branches.
            if (!dto.getChar_1_nm().equals("단품")) {
                pdData.put("sellingPrice", Integer.toString(salePrice));
                pdData.put("supplyPrice", "0");
                pdData.put("isUsedProductOption", "1");
                // A missing quantity is sent as "9999".
                pdData.put("prdqty", (dto.getQty() == null ? "9999": dto.getQty()) );
            } else {
                pdData.put("sellingPrice", Integer.toString(salePrice));
                pdData.put("supplyPrice", "0");
                pdData.put("isUsedProductOption", "0");
                pdData.put("prdqty", (dto.getQty() == null ? "9999": dto.getQty()) );
            }
        }catch (Exception e){
            throw new Exception( "단품옵션을 등록하는 중 에러가 발생하였습니다.".concat(String.valueOf(e)));
        }
    }

    /**기본판매가 등록시 처리**/
    private int salePrice(ShopProductDto dto, ShopMelchiAdditionalDto dtllist) throws Exception {
        // Same price rule as setPrice, used when building the posted form: cost, plus the delivery
        // fee when free delivery is "T", through getMarketCalcate.
        int salePrice = 0;
        try {
            salePrice = YDMAStringUtil.convertToInt(dto.getGoods_cost());
            int deliveryFee = 0;

            if (dtllist.getFreeDelivery().equals("T")) {
                // 9999 selects the product's delivery cost, or the system cost when that is "0";
                // otherwise expprc is the fee. Example: cost 20000 with product delivery cost 2500
                // gives 22500 before the market calculation.
                if (dtllist.getExpprc() == 9999) {
                    if (!dto.getDelv_cost().equals("0"))
                        deliveryFee = Integer.parseInt(dto.getDelv_cost());
                    else {
                        ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
                        deliveryFee = Integer.parseInt(systemconf.getDeliverycost());
                    }
                } else {
                    deliveryFee = dtllist.getExpprc();
                }
                salePrice += deliveryFee;
            }

            int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
            ResultMarketPrice resultMarketPrice =  ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
            if (salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
                resultMarketPrice =  ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
            }

            // The consumer price is stored on the DTO, and the returned int is parsed back from
            // it, so a non-numeric price throws here.
            dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
            dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
            dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());
        }catch (Exception e){
            throw new Exception("기본판매가 계산중에 오류가 발생 했습니다.".concat(String.valueOf(e)));
        }
        return Integer.parseInt(dto.getGoods_price());
    }

    /**
     * 배송정보 등록 처리**/
    private void BasicShipping(ShopProductDto dto, ShopMelchiAdditionalDto dtllist, Map<String, String> pdData) throws Exception {
        // Stays empty unless either shipping field is "9999"; only types "02" and "04" then read
        // it.
        String deliveryCost = "";
        try {
            // "9999" in either field means the fee comes from the product's delivery cost, falling
            // back to the system setting when that cost is "0".
            if (dtllist.getShippingFeeTmp2().equals("9999") || dtllist.getShippingFeeTmp4().equals("9999")) {
                if (!dto.getDelv_cost().equals("0")) {
                    deliveryCost = dto.getDelv_cost();
                } else {
                    ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
                    deliveryCost = systemconf.getDeliverycost();
                }
            }

            pdData.put("releaseTerm", dtllist.getReleaseTerm());
            pdData.put("shippingMethod", dtllist.getShippingMethodYn());
            pdData.put("shippingFeeType", dtllist.getShippingFeeType()); //배송비 종류
            // Each fee type writes its own set of fee keys; an unlisted type writes no fee, pay
            // type or threshold keys at all.
            switch (dtllist.getShippingFeeType()) {
                // Type "01" sends zero for every fee and threshold.
                case "01": //무료
                    pdData.put("shippingFee", "0");
                    pdData.put("shippingFeePayType", "01");
                    pdData.put("shippingFeeTmp2", "0");
                    pdData.put("shippingFeeTmp4", "0");
                    pdData.put("freeShippingAmount", "0");
                    break;
                case "02":  //유료
                    // Type "02" sends the fixed fee, or the resolved delivery cost when that fee
                    // is "9999", with its own payment type.
                    pdData.put("shippingFee", (dtllist.getShippingFeeTmp2().equals("9999") ? deliveryCost : dtllist.getShippingFeeTmp2()));
                    pdData.put("shippingFeePayType", "02");
                    pdData.put("shippingFeeTmp2", dtllist.getShippingFeeTmp2());
                    pdData.put("shippingFeePayTypeTmp2", dtllist.getShippingFeePayTypeTmp2());
                    pdData.put("shippingFeeTmp4", "0");
                    pdData.put("freeShippingAmount", "0");
                    break;
                case "03":
                    // Type "03" always uses the product's delivery cost with the type-3 detail
                    // from settings.
                    pdData.put("shippingFee", dto.getDelv_cost());
                    pdData.put("shippingFeePayType", "03");
                    pdData.put("shippingFeeTypeTmp3", dtllist.getShippingFeeTypeTmp3());
                    pdData.put("shippingFeeTmp2", "0");
                    pdData.put("shippingFeeTmp4", "0");
                    pdData.put("freeShippingAmount", "0");
                    break;
                case "04":
                    // Type "04" resolves its fee the same way as "02" and also sends the
                    // free-shipping threshold and its payment type.
                    pdData.put("shippingFee", (dtllist.getShippingFeeTmp4().equals("9999") ? deliveryCost : dtllist.getShippingFeeTmp4()));
                    pdData.put("shippingFeePayType", "04");
                    pdData.put("shippingFeeTmp2", "0");
                    pdData.put("shippingFeeTmp4", dtllist.getShippingFeeTmp4());
                    pdData.put("freeShippingAmount", dtllist.getFreeShippingAmount());
                    pdData.put("shippingFeePayTypeTmp4", dtllist.getShippingFeePayTypeTmp4());
                    break;
            }

            // Purchase-limit and quantity-limit flags are copied from the UI settings.
            pdData.put("limitCntUseYn", dtllist.getUI_limitCntUseYn());
            pdData.put("quantityCntUseYn", dtllist.getUI_quantityCntUseYn());
            pdData.put("limitCntUseYn", dtllist.getUI_limitCntUseYn());

            pdData.put("isAdditionalShippingFee", dtllist.getIsAdditionalShippingFee()); //추가 배송비사용 Y/N
            pdData.put("additionalShippingFee", dtllist.getAdditionalShippingFee()); //추가 배송비

            pdData.put("returnShippingFee", dtllist.getReturnShippingFee()); //반품배송비
            pdData.put("changeShippingFee", dtllist.getChangeShippingFee()); //교환배송비
            pdData.put("isReturnedAddress", dtllist.getIsReturnedAddressYn()); //반품주소
        }catch (Exception e){
            throw new Exception("배송정보를 등록하는 도중에 에러가 발생했습니다.".concat(String.valueOf(e)));
        }
    }

    /**
     * 프로덕트 상세 처리
     */
    private void DetailRemark(ShopProductDto dto, ShopMelchiAdditionalDto dtllist, Map<String, String> pdData) throws Exception{
        // Builds optional header blocks for keywords, product code and product name, each wrapped
        // in its left and right text, placed before the remarks.
        String addDetailPlus = "";
        try {
            // Commas in the search keywords become spaces, for example "a,b" becomes "a b".
            if (dtllist.getDetailkeywordb().equals("Y"))
                addDetailPlus = dtllist.getDetailKeywordL() + dto.getGoods_search().replace(",", " ") + dtllist.getDetailKeywordR();

            if (dtllist.getDetailproductcodeb().equals("Y"))
                addDetailPlus += dtllist.getDetailProductCodeL() + dto.getCompayny_goods_cd() + dtllist.getDetailProductCodeR();

            // Uses the goods name as already rewritten by Basic, so prefix and suffix show up here
            // too.
            if (dtllist.getDetailproductnameb().equals("Y"))
                addDetailPlus += dtllist.getDetailProdcutNameL() + dto.getGoods_nm() + dtllist.getDetailProdcutNameR();

            // The final order is the header blocks, remark start, remarks with broken image tags
            // removed by removeBrokenImgTag, then remark end.
            pdData.put("contents",   addDetailPlus + dtllist.getRemarkstart() + IProduct.removeBrokenImgTag(dto.getGoods_remarks()) + dtllist.getRemarkend());
        }catch (Exception e){
            throw new Exception("상세설명을 등록하는 도중에 에러가 발생했습니다.".concat(String.valueOf(e)));
        }
    }


    /**
     * 카테고리별 고시정보 가져오기**/
    private void basicNoti(ShopProductDto dto, Map<String, String> pdData, ShopMelchiAdditionalDto dtllist) throws Exception{
        try {
            // Loads the notice attributes for this product's category code and the fixed group
            // key; only their count is used below.
            List<ShopProdAttrnmDto> melchiPdAttrList = ShopProductDao.get().getProductMelchiNotice(dto.getProp1_cd(), "shop0106");

            // Drops the first character of the category code, for example "A12" becomes "12"; an
            // empty code throws.
            pdData.put("notiGroupCd", dto.getProp1_cd().substring(1));
            // "Y" sends registration method "01" with display type "1"; anything else sends "02"
            // with "2".
            if (dtllist.getTotalApplicationYn().equals("Y")) {
                pdData.put("productNotiRegMethod", "01");
                pdData.put("isDisplayType", "1");
            } else {
                pdData.put("productNotiRegMethod", "02");
                pdData.put("isDisplayType", "2");
            }

            int j = melchiPdAttrList.size();
            // Last order sequence is the attribute count minus one, so three attributes give "2"
            // and an empty list gives "-1".
            pdData.put("lastOrderSeq", Integer.toString(j - 1));

        }catch (Exception e){
            throw new Exception("고시정보를 등록하는 도중에 에러가 발생했습니다.".concat(String.valueOf(e)));
        }
    }

    /**
     * 거래정보 등록**/
    private void SaleInfo(Map<String, String> pdData, ShopMelchiAdditionalDto dtllist) throws Exception {

        try {

            // Both branches put identical values, so the flag does not change the request: method
            // "01", display "2" and four fixed legal notices on withdrawal limits, exchange and
            // warranty terms, dispute handling and terms of trade, each with its detail display
            // flag at "0".
            if (dtllist.getProductDiRegMethodYn().equals("Y")) {
                pdData.put("productDiRegMethod", "01");
                pdData.put("displayMethod", "2");

                pdData.put("item1", "제품 하자가 아닌 소비자의 단순 변심, 착오 구매에 따른 청약 철회가 불가능한 경우 그 구체적인 사유와 근거");
                pdData.put("itemDetail1","전자상거래등에서의 소비자보호에 관한 법률 제 17조 제2항에 의한 청약철회 제한 사유에 해당하는 경우");
                pdData.put("itemDetailEx1", "전자상거래등에서의 소비자보호에 관한 법률 제 17조 제2항에 의한 청약철회 제한 사유에 해당하는 경우");
                pdData.put("isDisplayEachDetailDesc1", "0");

                pdData.put("item2", "상품의 교환/반품/보증 조건 및 품질 보증 기준");
                pdData.put("itemDetail2", "교환/반품/보증 조건 및 품질보증 기준은 '소비자 기본법'에 따른 소비자분쟁 해결 기준에 따라 보상");
                pdData.put("itemDetailEx2", "교환/반품/보증 조건 및 품질보증 기준은 '소비자 기본법'에 따른 소비자분쟁 해결 기준에 따라 보상");
                pdData.put("isDisplayEachDetailDesc2", "0");

                pdData.put("item3", "소비자피해 보상의 처리, 재화등에 대한 불만 처리 및 소비자와 사업자 사이의 분쟁 처리에 관한 사항");
                pdData.put("itemDetail3", "본 상품은 소비자 분쟁 해결 기준(공정거래 위원회 고시)에 따라 피해를 보상받을 수 있습니다.");
                pdData.put("itemDetailEx3", "본 상품은 소비자 분쟁 해결 기준(공정거래 위원회 고시)에 따라 피해를 보상받을 수 있습니다.");
                pdData.put("isDisplayEachDetailDesc3", "0");

                pdData.put("item4", "거래에 관한 약관의 내용 또는 확인할 수 있는 방법");
                pdData.put("itemDetail4", "상품 상세페이지 내용 및 페이지 하단의 이용약관 링크 참조");
                pdData.put("itemDetailEx4", "상품 상세페이지 내용 및 페이지 하단의 이용약관 링크 참조");
                pdData.put("isDisplayEachDetailDesc4", "0");

            } else {
                pdData.put("productDiRegMethod", "01");
                pdData.put("displayMethod", "2");

                pdData.put("item1", "제품 하자가 아닌 소비자의 단순 변심, 착오 구매에 따른 청약 철회가 불가능한 경우 그 구체적인 사유와 근거");
                pdData.put("itemDetail1", "전자상거래등에서의 소비자보호에 관한 법률 제 17조 제2항에 의한 청약철회 제한 사유에 해당하는 경우");
                pdData.put("itemDetailEx1", "전자상거래등에서의 소비자보호에 관한 법률 제 17조 제2항에 의한 청약철회 제한 사유에 해당하는 경우");
                pdData.put("isDisplayEachDetailDesc1", "0");

                pdData.put("item2", "상품의 교환/반품/보증 조건 및 품질 보증 기준");
                pdData.put("itemDetail2", "교환/반품/보증 조건 및 품질보증 기준은 '소비자 기본법'에 따른 소비자분쟁 해결 기준에 따라 보상");
                pdData.put("itemDetailEx2", "교환/반품/보증 조건 및 품질보증 기준은 '소비자 기본법'에 따른 소비자분쟁 해결 기준에 따라 보상");
                pdData.put("isDisplayEachDetailDesc2", "0");

                pdData.put("item3", "소비자피해 보상의 처리, 재화등에 대한 불만 처리 및 소비자와 사업자 사이의 분쟁 처리에 관한 사항");
                pdData.put("itemDetail3", "본 상품은 소비자 분쟁 해결 기준(공정거래 위원회 고시)에 따라 피해를 보상받을 수 있습니다.");
                pdData.put("itemDetailEx3", "본 상품은 소비자 분쟁 해결 기준(공정거래 위원회 고시)에 따라 피해를 보상받을 수 있습니다.");
                pdData.put("isDisplayEachDetailDesc3", "0");

                pdData.put("item4", "거래에 관한 약관의 내용 또는 확인할 수 있는 방법");
                pdData.put("itemDetail4", "상품 상세페이지 내용 및 페이지 하단의 이용약관 링크 참조");
                pdData.put("itemDetailEx4", "상품 상세페이지 내용 및 페이지 하단의 이용약관 링크 참조");
                pdData.put("isDisplayEachDetailDesc4", "0");
            }
        }catch (Exception e){
            throw new Exception("거래정보 등록중에 오류가 발생 했습니다.".concat(String.valueOf(e)));
        }
    }


    /**
     * 기타 인증, 등록상태, 판매자 코드
     * */
    private void etc(Map<String, String> pdData, ShopProductDto dto, Map<String, String> cookies ) throws Exception {
        // Adds the identity and save-mode fields; it needs a live session because the seller code
        // is read from the member page.
        try {
            String sellerCd = getSellerCd(cookies);

            // An empty seller code means the member page could not be read, so the form is not
            // built.
            if (sellerCd.equals("")) throw new Exception("회원정보를 조회하는 도중에 오류가 발생 했습니다.");

            pdData.put("sellerCd", sellerCd);
            pdData.put("enterType","01");
            // Both the product code and the view code are the existing shop product number, so the
            // save updates that listing.
            pdData.put("productCd", dto.getShopprodno());  //상품번호 ( 수정시 수정으로 변경할 상품번호 )
            pdData.put("productViewCd", dto.getShopprodno());
            // Sends the goods price set earlier by salePrice as the original selling price.
            pdData.put("originSellingPrice", dto.getGoods_price());
            // Save type "2" together with modify method "01" sends the form as a modification.
            pdData.put("isSaveType", "2");
            pdData.put("isSaveSubmit", "true");

            pdData.put("page", "0");
            pdData.put("regMethodType", "01");
            pdData.put("modifyMethodType", "01");    // 수정시 01
        } catch (Exception e) {
            throw new Exception("기타정보 등록중에 오류가 발생 했습니다.".concat(String.valueOf(e)));
        }
    }

    /**
     * 판매자 코드 가져오기
     * */
    private String getSellerCd(Map<String, String> cookies) throws Exception {

        // Returns the empty string when the page has no matching cell, which etc treats as a
        // failure.
        String sellerCd = "";
        try {
            // A GET to the seller detail page with the session cookies; redirects are followed and
            // HTTP errors kept so the body can be parsed.
            Connection.Response response =
                    Jsoup.connect("https://scm.smelchi.com/member/seller/detailBasic?step=1")
                            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")
                            .data("Host", "scm.smelchi.com")
                            .cookies(cookies)
                            .method(Connection.Method.GET)
                            .followRedirects(true).ignoreHttpErrors(true)
                            .execute();

            Document body = Jsoup.parseBodyFragment(response.body());
            // The code sits in the fourth cell of the second row of a fixed table, so a layout
            // change yields an empty string.
            Elements elementSellerCd = body.select("#table_style03-2 > tbody > tr:nth-child(2) > td:nth-child(4) > span");

            sellerCd = elementSellerCd.text();
        }catch (Exception e){
            throw new Exception("판매자코드를 가져오는 도중에 오류가 발생 했습니다.".concat(String.valueOf(e)));
        }
        return sellerCd;
    }


    /**
     * 프로덕트 상태 체크
     */
    private void productCheck(Map<String, String> cookies, ShopProductDto dto, Connection.Response response, List<String> strImages, ShopMelchiAdditionalDto dtllist, ShoppingMallDetailDto shopInfo ) throws InterruptedException, Exception {
        // Judges the save by its body: only a body containing "HTTP Status 500" leads to the
        // lookup below, and any other body sets result "-1".
        String body = response.body();
        // Waits five seconds before checking so a new listing can show up in searches.
        Thread.sleep(5000);

        // 500이면 등록 여부를 상품번호 조회로 확인
        if (body.contains("HTTP Status 500")) {
            String companyGoodsCd = dto.getCompayny_goods_cd();
            // Searches by company goods code up to three times, five seconds apart; the first
            // non-empty product number wins.
            String prodNo  = MelchiExitsProductCd.get().getisExistsProdNo(companyGoodsCd, cookies);
            if (!prodNo.equals("")) {
                // Stores the found number on the DTO, then adds the image and options in a new
                // browser session before marking success.
                dto.setShopprodno(prodNo);
                //이미지와 옵션 등록해준다.
                registerImgAndNotice(dto, strImages, prodNo, dtllist, shopInfo);
                dto.setResult_code("1");
            } else {
                //또다른 검색을 해본다.
                Thread.sleep(5000);
                prodNo = MelchiExitsProductCd.get().getisExistsProdNo(companyGoodsCd, cookies);
                if (!prodNo.equals("")) {
                    dto.setShopprodno(prodNo);
                    registerImgAndNotice(dto, strImages, prodNo, dtllist, shopInfo);
                    dto.setResult_code("1");
                }
                else {
                    Thread.sleep(5000);
                    prodNo  = MelchiExitsProductCd.get().getisExistsProdNo(companyGoodsCd, cookies);
                    if (prodNo.equals("")) {
                        dto.setResult_code("-1");
                        // After three empty searches the result is "-1" and the message asks the
                        // user to check the shop by hand, since the save may or may not have gone
                        // through.
                        throw new Exception("접속하여 등록상태를 확인하여 주시기 바랍니다. \r\n case 1. 만약 쇼핑몰에는 정상 등록 되었다면 쇼핑몰 삭제후 다시 등록 바랍니다.\r\ncase 2. 만약 쇼핑몰에 등록되지 못했다면 사이트 접속 과부화로 인해 잠시후에 재등록 하여 주시기 바랍니다. ");
                    }
                    // Reached only when the third search found the number.
                    dto.setShopprodno(prodNo);
                    registerImgAndNotice(dto, strImages, prodNo, dtllist, shopInfo);
                    dto.setResult_code("1");
                }
            }
        } else dto.setResult_code("-1");
    }

    /**
     * 이미지와 옵션 등록**/
    private void registerImgAndNotice(ShopProductDto dto, List<String> strImages, String prodNo, ShopMelchiAdditionalDto dtllist, ShoppingMallDetailDto shopInfo)
            throws InterruptedException, Exception{

        // Needs at least one image; the first is mapped to its local file path for the file input.
        String image = strImages.get(0);
        String imgPath = ShopCommon.getImgLocalPath2(image);
        // Fills the shared option list so the check below knows whether the option editor is
        // needed.
        shopOptionDtos = getProductOptions(dto);

        String url = "https://scm.smelchi.com/login";
        // Opens its own Chrome driver and logs in through the login form, apart from any session
        // used by modifyProductStatusDto.
        ChromeDriver driver = ChromeExtention.getInstace().getDriver(false);


        driver.get(url);

        WebElement id = driver.findElement(By.id("j_username"));
        id.sendKeys(shopInfo.getShoppingid());
        WebElement pword = driver.findElement(By.id("j_password"));
        pword.sendKeys(shopInfo.getPassword());
        // submit() on the button posts the login form.
        WebElement submit = driver.findElement(By.cssSelector("#loginForm > fieldset > div.login-form > button"));
        submit.submit();

        // Goes to the product list after login and pauses half a second for it to load.
        driver.executeScript("location.href='https://scm.smelchi.com/product/register/list/list'", "");

        Thread.sleep(500);

        // Searches the list by the new product number.
        WebElement prodNoSearch = driver.findElement(By.cssSelector("#searchOptionalValue"));
        prodNoSearch.sendKeys(prodNo);

        WebElement prodSearch = driver.findElement(By.cssSelector("#btn_search"));
        prodSearch.click();

        Thread.sleep(500);

        // Opens the detail view from the thirteenth cell of the third table row, where the first
        // result is expected.
        WebElement detailView = driver.findElement(By.cssSelector("#table_style04 > tbody > tr:nth-child(3) > td:nth-child(13) > button"));
        detailView.click();

        // The option editor opens only when the product has options; the image is uploaded either
        // way.
        if(shopOptionDtos.size() > 0) {
            Options(dto, prodNo, driver, dtllist);
        }


        // Uploads the first image, then saves the detail form and closes the window after half a
        // second.
        WebElement imgUpload = driver.findElement(By.id("files"));
        imgUpload.sendKeys(imgPath);

        WebElement modify = driver.findElement(By.id("btn_save2"));
        modify.click();

        Thread.sleep(500);
        driver.close();
    }


    /**
     * 옵션등록 처리**/
    private void Options(ShopProductDto dto, String prodNo, ChromeDriver driver, ShopMelchiAdditionalDto dtllist) {
        // Opens a blank tab and loads the option edit form in it for this product, assuming it is
        // the second handle.
        driver.executeScript("window.open()");
        ArrayList<String> tabList = new ArrayList<String>(driver.getWindowHandles());
        driver.switchTo().window(tabList.get(1))
                .navigate().to("https://scm.smelchi.com/product/register/editOptionForm?productCd=" + prodNo +"&isSaveType=1");

        // Options the shop already has are read so each local option can be matched by its company
        // option code.
        List<ShopOptionDto> option_s_in = getProductInOptions(dto);
        shopOptionDtos = getProductOptions(dto);
        List<ShopOptionDto> addOptions = new ArrayList<ShopOptionDto>();
        List<ShopOptionDto> modifyOptions = new ArrayList<ShopOptionDto>();

        ShopOptionDto shopOption = null;

        for (ShopOptionDto optDto : shopOptionDtos) {
            // The first shop option with the same company option code counts as a match; duplicate
            // codes on the shop side are not told apart.
            shopOption =
                    option_s_in.stream().filter(p -> p.getOptcompanycd().equals(optDto.getOptcompanycd()))
                            .findAny()
                            .orElse(null);

            if (shopOption != null) {
                // A matched option takes the shop's item id and is edited in place; an unmatched
                // one is appended.
                optDto.setSellerProductItemId(shopOption.getSellerProductItemId());
                modifyOptions.add(optDto);
            } else addOptions.add(optDto);
        }

        // Modified rows fill rows 1 to n in list order, so the page must already show that many
        // rows.
        if (modifyOptions.size() > 0) setModifyOptlist( modifyOptions, dto,  driver, dtllist);

        // New rows are numbered after the modified ones: with 3 modified rows the first added
        // option fills row 4.
        if (addOptions.size() > 0) setAddOptlist(addOptions, dto, modifyOptions.size() + 1, driver, dtllist);

        // Saves the option form, accepts its alert, closes the tab and returns to the first tab.
        WebElement optModify = driver.findElement(By.cssSelector("#btn_save"));
        optModify.click();
        driver.switchTo().alert().accept();
        driver.close();
        driver.switchTo().window(tabList.get(0));

    }


    /**
     * Fills existing option rows in order, row 1 first, using the option-item, detail, price and
     * quantity inputs numbered by row.
     */
    private void setModifyOptlist(List<ShopOptionDto> modifyOptions, ShopProductDto dto, ChromeDriver driver, ShopMelchiAdditionalDto dtllist) {
        int i = 1;
        String countNum;
        String addOptionLeftNm = "";
        String addOptionRightNm = "";
        List<String> names;

        // The left and right decorations apply only when their flags are "Y", and they wrap each
        // option value.
        if (dtllist.getAddoptionlb().equals("Y")) {
            addOptionLeftNm = dtllist.getAddOptionL();
        }

        if (dtllist.getAddoptionrb().equals("Y")) {
            addOptionRightNm = dtllist.getAddOptionR();
        }

        for (ShopOptionDto shopOptionDto : modifyOptions) {
            countNum = Integer.toString(i++);
            // A spec of "Red:L" fills both the item and the detail field; a spec with no ":" fills
            // only the item field.
            names = Arrays.asList(shopOptionDto.getOptspecdes().split(":"));

            if (names.size() > 1) {
                WebElement optVal = driver.findElement(By.cssSelector("#span_optionItemNo_"+countNum+" > p > #optionItem"));
                optVal.clear();
                // The same decorations wrap both parts, for example "[" and "]" with "Red:L" give
                // "[Red]" and "[L]".
                optVal.sendKeys(addOptionLeftNm + names.get(0) + addOptionRightNm);

                WebElement optVal2 = driver.findElement(By.cssSelector("#span_optionItemDetailNo_"+countNum+" > p > #optionItemDetail"));
                optVal2.clear();
                optVal2.sendKeys(addOptionLeftNm + names.get(1) + addOptionRightNm);

                WebElement optPrice = driver.findElement(By.cssSelector("#span_optionPriceNo_"+countNum+" > p > #optionPrice"));
                optPrice.clear();
                optPrice.sendKeys(shopOptionDto.getAmt());

                WebElement optQty = driver.findElement(By.cssSelector("#span_optionQtyNo_"+countNum+" > p > #optionQty"));
                optQty.clear();
                optQty.sendKeys(shopOptionDto.getCnt());

                //품절체크
                if (shopOptionDto.getCnt().equals("0")){
                    // Stock "0" clicks the second availability radio for that row to mark it
                    // unavailable; other counts leave the radio as it was.
                    WebElement optSaleYn = driver.findElement(By.cssSelector("#span_isAvaNo_"+countNum+" > p > span:nth-child(2) > #radio_isAva_2"));
                    optSaleYn.click();
                }


            } else {
                // Single-value options fill item, price and quantity only, with the same stock
                // check.
                WebElement optVal = driver.findElement(By.cssSelector("#span_optionItemNo_"+countNum+" > p > #optionItem"));
                optVal.clear();
                optVal.sendKeys(addOptionLeftNm + names.get(0) + addOptionRightNm);
                WebElement optPrice = driver.findElement(By.cssSelector("#span_optionPriceNo_"+countNum+" > p > #optionPrice"));
                optPrice.clear();
                optPrice.sendKeys(shopOptionDto.getAmt());

                WebElement optQty = driver.findElement(By.cssSelector("#span_optionQtyNo_"+countNum+" > p > #optionQty"));
                optQty.clear();
                optQty.sendKeys(shopOptionDto.getCnt());

                //품절체크
                if (shopOptionDto.getCnt().equals("0")){
                    WebElement optSaleYn = driver.findElement(By.cssSelector("#span_isAvaNo_"+countNum+" > p > span:nth-child(2) > #radio_isAva_2"));
                    optSaleYn.click();
                }
            }
        }
    }

    /**
     * Appends new option rows, starting at the row number given by the caller.
     */
    private void setAddOptlist(List<ShopOptionDto> addOptions, ShopProductDto dto, int i, ChromeDriver driver, ShopMelchiAdditionalDto dtllist) {
        String countNum;

        String addOptionLeftNm = "";
        String addOptionRightNm = "";
        if (dtllist.getAddoptionlb().equals("Y")) {
            addOptionLeftNm = dtllist.getAddOptionL();
        }

        if (dtllist.getAddoptionrb().equals("Y")) {
            addOptionRightNm = dtllist.getAddOptionR();
        }

        List<String> names;
        for (ShopOptionDto shopOptionDto : addOptions) {
            countNum = Integer.toString(i++);
            names = Arrays.asList(shopOptionDto.getOptspecdes().split(":"));

            if (names.size() > 1) {

                // Each option first clicks the add button, so a numbered row exists before its
                // inputs are looked up.
                WebElement optAdd = driver.findElement(By.cssSelector("#btn_addOptionItem"));
                optAdd.click();

                WebElement optVal = driver.findElement(By.cssSelector("#span_optionItemNo_"+countNum+" > p > #optionItem"));
                optVal.clear();
                optVal.sendKeys(addOptionLeftNm + names.get(0) + addOptionRightNm);

                WebElement optVal2 = driver.findElement(By.cssSelector("#span_optionItemDetailNo_"+countNum+" > p > #optionItemDetail"));
                optVal2.clear();
                optVal2.sendKeys(addOptionLeftNm + names.get(1) + addOptionRightNm);

                WebElement optPrice = driver.findElement(By.cssSelector("#span_optionPriceNo_"+countNum+" > p > #optionPrice"));
                optPrice.clear();
                optPrice.sendKeys(shopOptionDto.getAmt());

                WebElement optQty = driver.findElement(By.cssSelector("#span_optionQtyNo_"+countNum+" > p > #optionQty"));
                optQty.clear();
                optQty.sendKeys(shopOptionDto.getCnt());

            } else {

                // Single-value options add a row and fill only item, price and quantity; added
                // rows do not get the stock-zero radio click.
                WebElement optAdd = driver.findElement(By.cssSelector("#btn_addOptionItem"));
                optAdd.click();

                WebElement optVal = driver.findElement(By.cssSelector("#span_optionItemNo_"+countNum+" > p > #optionItem"));
                optVal.clear();
                optVal.sendKeys(addOptionLeftNm + names.get(0) + addOptionRightNm);


                WebElement optPrice = driver.findElement(By.cssSelector("#span_optionPriceNo_"+countNum+" > p > #optionPrice"));
                optPrice.clear();
                optPrice.sendKeys(shopOptionDto.getAmt());

                WebElement optQty = driver.findElement(By.cssSelector("#span_optionQtyNo_"+countNum+" > p > #optionQty"));
                optQty.clear();
                optQty.sendKeys(shopOptionDto.getCnt());
            }
        }
    }


    /**
     * 고시정보 등록 처리*/
    private void Notice(ShopProductDto dto, ChromeDriver driver) throws  Exception {

        // Gets the notice values ready in the order of the category's notice list, then types them
        // into the notice table rows.
        List<String> propValLst = new ArrayList<>();
        // Saves the product's attributes through the DAO before the category list is read.
        ShopProductDao.get().setNotice( dto , dto.getShopProdAttrnmDtos() );

        List<ShopProdAttrnmDto> melchiPdAttrList = ShopProductDao.get().getProductMelchiNotice(dto.getProp1_cd() , "shop0106" );

        for (ShopProdAttrnmDto melchiPdAttr : melchiPdAttrList) {
            // Matches an attribute whose name contains the notice's attribute value; the first
            // match is used.
            ShopProdAttrnmDto shopProdAttrnmDtos =
                    dto.getShopProdAttrnmDtos().stream()
                            .filter(p -> p.getAttrnm().contains(melchiPdAttr.getAttrvl()))
                            .findAny()
                            .orElse(null);

            // A matched attribute contributes its value; no match adds the Korean fallback text
            // for "see the detailed description".
            if (shopProdAttrnmDtos != null) {
                if (shopProdAttrnmDtos.equals(null)) shopProdAttrnmDtos.setProp_val("상세설명 별도 표기");
                else propValLst.add(shopProdAttrnmDtos.getProp_val());
            } else  propValLst.add("상세설명 별도 표기");
        }

        // Notice rows start at table row 5 and take every second row: j 0 uses row 5 and j 1 uses
        // row 7.
        int i = 5;
        WebElement notiView = driver.findElement(By.id("btn_notify"));
        notiView.click();

        for (int j = 0; j < melchiPdAttrList.size(); j++) {

            // Clicks the display checkbox before typing the value for each notice row.
            WebElement notiExbtn = driver.findElement(By.cssSelector("#table_style04 > tbody > tr:nth-child("+ Integer.toString(i) +") > td > #isDisplayCheck"));
            notiExbtn.click();

            WebElement notiVal = driver.findElement(By.cssSelector("#table_style04 > tbody > tr:nth-child("+ Integer.toString(i) +") > td > #itemContents"));
            notiVal.sendKeys(propValLst.get(j));

            i++;
            i++;
        }
    }

    @Override
    public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
        return null;
    }
}
