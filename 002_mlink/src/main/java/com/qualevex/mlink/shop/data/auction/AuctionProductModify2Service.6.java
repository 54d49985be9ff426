package com.qualevex.mlink.shop.data.auction;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.dao.shopAuctionAdditionDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.io.File;
import java.io.FileInputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class AuctionProductModify2Service extends IProductModifyStatusApi {

    JsonParser parser = new JsonParser();

    // 옥션 상품정보
    @JsonAutoDetect(
            fieldVisibility = JsonAutoDetect.Visibility.ANY,
            getterVisibility = JsonAutoDetect.Visibility.NONE,
            setterVisibility = JsonAutoDetect.Visibility.NONE
    )
    public static final class AutionProductReg {
        private Model model = new Model();
        private OrgModel orgModel = new OrgModel();
    }
    //판매기간지정
    @JsonPropertyOrder({
            "InputType","IAC","GMKT","History"
    })
    private static class SellingPeriod_Model extends SellingPeriod {
        // The Specified flags are left out of the JSON for IAC and GMKT, while History keeps them.
        @JsonIgnoreProperties(value = {"StartDateSpecified","EndDateSpecified"})
        private IAC IAC;
        @JsonIgnoreProperties(value = {"StartDateSpecified","EndDateSpecified"})
        private GMKT GMKT;
    }

    private static class IAC{
        private String StartDate;
        private String EndDate;
        private boolean StartDateSpecified;
        private boolean EndDateSpecified;
    }
    private static class GMKT{
        private String StartDate;
        private String EndDate;
        private boolean StartDateSpecified;
        private boolean EndDateSpecified;
    }
    private static class History{
        private String StartDate;
        private String EndDate;
        private boolean StartDateSpecified;
        private boolean EndDateSpecified;
    }
    private static class PreSale{
        private boolean UseSettingIAC;
        private String SaleStartDateIAC;
    }


    @JsonPropertyOrder({
            "AdditionalImages","PrimaryImage"
    })
    private static class GoodsImage_Model extends GoodsImage{
        // Seq is not written for the primary image.
        @JsonIgnoreProperties(value = {"Seq"})
        private PrimaryImage PrimaryImage;
    }
    private static class AdditionalImages{
        private String Operation;
        private String Url;
        private boolean BigImage;
        private String Seq;
        private String ImageSourceCode;
        private String ImageSourceOriginId;
    }
    private static class PrimaryImage{
        private String Operation;
        private String Url;
        private String BigImage;
        private String ImageSourceCode;
        private String ImageSourceOriginId;
        private String Seq;
    }
    private static class FixedImage{
        private String Operation;
        private String Url;
        private String BigImage;
        private String ImageSourceCode;
        private String ImageSourceOriginId;
    }
    private static class Description {
        private String InputType;
        private String Text;
        private String TextIAC;
        private String TextGMKT;
    }
    private static class NewDescription{
        private String InputType;
        private String Text;
        private String TextEng;
        private String TextChn;
        private String TextJpn;
        private String TextIAC;
        private String TextGMKT;
        private String TextAdd;
        private String TextAddEng;
        private String TextAddChn;
        private String TextAddJpn;
        private String TextAddIAC;
        private String TextAddGMKT;
        private String TextPrmt;
        private String TextPrmtIAC;
        private String TextPrmtGMKT;
        private String OuterShareYn;
        private String OuterShareUrl;
        private boolean OuterShareNew;
        private String Height;
    }

    private static class Additions{
        private String InputType;
        private String JsonData;
        private String JsonDataIAC;
        private String JsonDataGMKT;
        private String JsonDataLegacy;
        private String CommonGoodsNo;
        private boolean IsUseCommonGoods;
    }

    private static class AddonService{
        private String AddonServiceUseType;
        private List<AddonServiceList> AddonServiceList;
    }

    /**
     * This registers no additional items and no add-on services. Any failure is replaced by a
     * fixed message and the original cause is dropped.
     */
    private void setAddOption(AutionProductReg auReg) throws Exception {

        try {
            auReg.model.SYIStep2.Additions = new Additions();
            auReg.model.SYIStep2.Additions.InputType = "1";
            auReg.model.SYIStep2.Additions.JsonData = null;
            auReg.model.SYIStep2.Additions.JsonDataIAC = null;
            auReg.model.SYIStep2.Additions.JsonDataGMKT = null;
            auReg.model.SYIStep2.Additions.JsonDataLegacy = null;
            auReg.model.SYIStep2.Additions.CommonGoodsNo = null;
            auReg.model.SYIStep2.Additions.IsUseCommonGoods = false;

            auReg.model.SYIStep2.AddonService = new AddonService();
            auReg.model.SYIStep2.AddonService.AddonServiceUseType = "1";
            auReg.model.SYIStep2.AddonService.AddonServiceList = new ArrayList<>();
        }catch (Exception e){
            throw new Exception("추가상품 등록시 오류가 발생하였습니다.");
        }

    }

    /**
     * Sets an empty IAC/GMKT period, a single History range and, for shop00671, the pre-sale
     * settings. Also writes the sale end date back into dto.
     */
    private void setSalePreiod(ShopProductDto dto,shopAuctionAdditionDto dtllist,ShopGmarketAdditionDto dtllist2,AutionProductReg auReg) throws Exception {
       try {
           SellingPeriod_Model sellingPeriod_Model = new SellingPeriod_Model();
           SYIStepModel_2 syStepModel_2 = (SYIStepModel_2) auReg.model.SYIStep2;
           syStepModel_2.SellingPeriod = sellingPeriod_Model;

           sellingPeriod_Model.IAC = new IAC();
           sellingPeriod_Model.IAC.StartDate = "";
           String saleperiod = "";
           // The shop code shop00671 selects dtllist and any other code selects dtllist2. The same
           // rule applies to PreSale and the remarks.
           if (dto.getShopcd().equals("shop00671")){
               saleperiod = dtllist.getSaleperiod();
           }else{
               saleperiod = dtllist2.getSaleperiod();
           }

           sellingPeriod_Model.IAC.EndDate = "";
           sellingPeriod_Model.GMKT = new GMKT();
           sellingPeriod_Model.GMKT.StartDate ="";
           sellingPeriod_Model.GMKT.EndDate = "";

           // An empty sale period means an open-ended sale ending 9999-12-31. A null period throws
           // and is reported as the generic period error.
           if (saleperiod.equals("")){
               dto.setSaleenddt("9999-12-31");
           }else {
               dto.setSaleenddt(YDMATimeUtil.getSaleEndDt(saleperiod));
           }
           // Get current date in the required structure
           String startdt =YDMATimeUtil.getCurrentDateScheduler();
           // History holds a single entry from the current time to the sale end date, with both
           // Specified flags set.
           syStepModel_2.SellingPeriod.History = new ArrayList<>();
           History history = new History();
           history.StartDate = YDMATimeUtil.getAutionTime2(startdt);
           history.StartDateSpecified = true;
           history.EndDate = YDMATimeUtil.getAutionTime2(dto.getSaleenddt());
           history.EndDateSpecified = true;

           syStepModel_2.SellingPeriod.History.add(history);
           if (dto.getShopcd().equals("shop00671")) {
               // Only "01" turns pre-sale on, and then preordersalevalue1 is the start date.
               // Otherwise the start is the current time. PreSale is set only for shop00671.
               boolean useset = dtllist.getPreordersale().equals("01") ? true : false;
               auReg .model.SYIStep2.PreSale = new PreSale();
               auReg .model.SYIStep2.PreSale.UseSettingIAC = useset;

               if (!useset) {
                   auReg .model.SYIStep2.PreSale.SaleStartDateIAC = YDMATimeUtil.getCurrentDateScheduler();
               }else{
                   auReg .model.SYIStep2.PreSale.SaleStartDateIAC = dtllist.getPreordersalevalue1();
               }
           }
       }catch (Exception e){
           throw new Exception("판매기간 등록시 오류가 발생하였습니다.");
       }

    }

    /**
     * Uploads each local file path using the login cookies and returns the decoded image URLs in
     * upload order.
     */
    private List<String> getImage(ShopProductDto dto,Map<String, String> loginCookie,List<String> strImages,shopAuctionAdditionDto dtllist,ShopGmarketAdditionDto dtllist2,ShoppingMallDetailDto shoppingMallDetailDto){
        try {
            List<String> decodedString = new ArrayList<>();

            for(String img:strImages) {
                String uploadUrl = "https://www.esmplus.com/Sell/ImageUpload/ImageUpload?actionType=U&goodsRegVer=1&imageType=primary";
                String uploadReferer = "https://www.esmplus.com/Sell/SingleGoods?menuCode=TDM352";
                File file1 = new File(img);

                try (FileInputStream fs1 = new FileInputStream(file1)){
                    //=== 1. 파일 업로드 요청 ===
                    Connection.Response response_upload = Jsoup.connect(uploadUrl)
                            .cookies(loginCookie)
                            .header("Origin", "https://www.esmplus.com")
                            .data("btnSelectFile", file1.getName(),fs1)
                            .referrer(uploadReferer)
                            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                            .method(Connection.Method.POST)
                            .ignoreHttpErrors(true)
                            .ignoreContentType(true)
                            .execute();

                    // Every image adds a fixed 2-second pause, so n images take at least 2n
                    // seconds.
                    Thread.sleep(2000);

                    // ISO-8859-1 maps each byte to one char, so no byte is lost before parsing.
                    // Control characters are removed so the JSON parser accepts the body.
                    String decoded_result = new String(response_upload.bodyAsBytes(), "ISO-8859-1");
                    decoded_result = decoded_result.replaceAll("\\p{Cntrl}", ""); // 모든 제어 문자 제거

                    ESMUploadImage image = new ESMUploadImage();
                    JsonObject jsonObject = parser.parse(decoded_result).getAsJsonObject();
                    image.setUploadImageUrl(jsonObject.get("UploadImageUrl").getAsString());
                    // Only the URL-decoded form of UploadImageUrl is returned. The ESMUploadImage
                    // object is not kept.
                    decodedString.add(URLDecoder.decode(jsonObject.get("UploadImageUrl").getAsString(), "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return decodedString;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private List<String> getGoodsRemarks(ShopProductDto dto){



        // Base URLs are rewritten only in goods_remarks, and only for these three keyword values.
        // remarks2 to remarks4 are left unchanged. A null keyword throws.
        if (dto.getGoods_keyword().equals("shop9987")) {
            dto.setGoods_remarks(dto.getGoods_remarks().replace("https://www.shop-a.example//","https://cafe24.poxo.com/ec01/shopa/0jJurf5+JqL2mXn6P+LWO7AOJReIvurqGIXrcbUKXpOyPc6+sV46LMYTP2N64fK/UxkTbRHFkp58If06vHlUUA==/_/"));
        }else if (dto.getGoods_keyword().equals("shop0000")) {
            dto.setGoods_remarks(dto.getGoods_remarks().replace("https://shop-b.example//","https://cafe24.poxo.com/ec01/shopb/EjglQcnyYl9oLKpqUS6wZgXi8sojGAGtEWIWWXL2plRUVd7qyEd9+lcioi6YTYl8+M0/iGFZrQSxc8jTkkjqtw==/_/"));
        } else if (dto.getGoods_keyword().equals("shop9986")) {
            dto.setGoods_remarks(dto.getGoods_remarks().replace("https://shop-c.example","https://shop-c-mall.example"));
        }

        List<String> ret = Arrays.asList(
                IProduct.removeBrokenImgTag(dto.getGoods_remarks()),
                IProduct.removeBrokenImgTag(dto.getGoods_remarks2()),
                IProduct.removeBrokenImgTag(dto.getGoods_remarks3()),
                IProduct.removeBrokenImgTag(dto.getGoods_remarks4())
        );
        // Null and empty remarks are dropped but the order is kept, so the indices shift. If
        // remarks2 is empty, remarks3 moves to index 1.
        return ret.stream().filter(p -> p!=null && !p.isEmpty()).collect(Collectors.toList());

    }

    /**
     * Fills the images and the description text. Any failure, including an empty image list,
     * becomes a single generic error.
     */
    private void setImageNRemark(ShopProductDto dto,Map<String, String> loginCookie,AutionProductReg auReg,List<String> strImages,shopAuctionAdditionDto dtllist,ShopGmarketAdditionDto dtllist2,ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {

        try {
            GoodsImage_Model goodsImage_Model = new GoodsImage_Model();
            auReg.model.SYIStep2.GoodsImage = goodsImage_Model;

            List<String> url = getImage(dto, loginCookie, strImages,dtllist,dtllist2,shoppingMallDetailDto);
            auReg.model.SYIStep2.GoodsImage.AdditionalImages = new ArrayList<>();
            // The list starts with two null entries, then one entry per uploaded URL after the
            // first. URL 0 is used as the primary and fixed image instead. For example, 4 URLs
            // give [null, null, u1, u2, u3]. With one or zero URLs the list stays empty.
            if (url.size()>1){
                auReg.model.SYIStep2.GoodsImage.AdditionalImages.add(null);
                auReg.model.SYIStep2.GoodsImage.AdditionalImages.add(null);

                for (int i =1;i<url.size();i++){
                    AdditionalImages additionalImages = new AdditionalImages();
                    additionalImages.Operation = "1";
                    additionalImages.Url = url.get(i);
                    additionalImages.BigImage = false;
                    auReg.model.SYIStep2.GoodsImage.AdditionalImages.add(additionalImages);
                }
            }

            // This is the same additional-image list as a JSON string, without the null slots. For
            // example, 3 URLs give [{u1}, {u2}].
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            if (url.size()>1){
                for (int i=1;i<url.size();i++){
                    sb.append("{\"Operation\":1,\"Url\":\""+url.get(i)+"\",\"BigImage\":\"false\"}");

                    if (i<url.size()-1){
                        sb.append(", ");
                    }
                }
            }

            sb.append("]");

            goodsImage_Model.PrimaryImage = new PrimaryImage();
            goodsImage_Model.PrimaryImage.Operation = "1";
            // If no image was uploaded, get(0) throws and the caller only sees the generic
            // image/description error.
            goodsImage_Model.PrimaryImage.Url = url.get(0);
            goodsImage_Model.PrimaryImage.BigImage = "false";
            goodsImage_Model.PrimaryImage.ImageSourceCode = "0";
            goodsImage_Model.PrimaryImage.ImageSourceOriginId = "";

            auReg .model.SYIStep2.GoodsImage.FixedImage = new FixedImage();
            auReg .model.SYIStep2.GoodsImage.FixedImage.Operation = "1";
            auReg .model.SYIStep2.GoodsImage.FixedImage.Url = url.get(0);
            auReg .model.SYIStep2.GoodsImage.FixedImage.BigImage = "false";
            auReg .model.SYIStep2.GoodsImage.FixedImage.ImageSourceCode = "0";
            auReg .model.SYIStep2.GoodsImage.FixedImage.ImageSourceOriginId = "";

            auReg.model.SYIStep2.GoodsImage.AdditionalImagesSite = "0";
            auReg.model.SYIStep2.GoodsImage.AdditionalImagesStr = sb.toString();

            auReg.model.SYIStep2.DescriptionType = "2";
            auReg.model.SYIStep2.DescriptionTypeSpecified = false;

            auReg.model.SYIStep2.Description = new Description();
            auReg.model.SYIStep2.Description.InputType = "1";
            auReg.model.SYIStep2.Description.Text = "NewJpn";
            auReg.model.SYIStep2.Description.TextIAC = "";
            auReg.model.SYIStep2.Description.TextGMKT = "";

            SYIStepModel_2 syStepModel_2 = (SYIStepModel_2) auReg.model.SYIStep2;
            syStepModel_2.NewDescription = new NewDescription();
            syStepModel_2.NewDescription.InputType = "1";

            List<String> remark =  getGoodsRemarks(dto);
            String addDetailPlus = "";
            // Each remark gets the front text prepended, and optionally a product-name header
            // placed before everything else.
            for (int i =0; i <remark.size(); i ++){
                if (dto.getShopcd().equals("shop00671")) {
                    remark.set(i,dtllist.getProddetailfront().concat(remark.get(i)));
                    // proddetailoutput is 1-based, so "2" appends the back text to the second
                    // remark left after filtering. A non-numeric value throws and surfaces as the
                    // generic error below.
                    if (i == Integer.parseInt(dtllist.getProddetailoutput())-1)remark.set(i,remark.get(i).concat(dtllist.getProddetailback()));
                    if (dtllist.getRemarktop().equals("Y"))remark.set(i,"<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>상품명 : "+dto.getGoods_nm()+"</h2>".concat(remark.get(i)));
                    // addDetailPlus is kept across passes. The keyword part replaces it, while the
                    // product code and name parts append to it.
                    if (dtllist.getDetailkeywordb().equals("Y"))addDetailPlus = dtllist.getDetailKeywordL()+dto.getGoods_search().replace(",", " ")+dtllist.getDetailKeywordR();
                    if (dtllist.getDetailproductcodeb().equals("Y"))addDetailPlus += dtllist.getDetailProductCodeL()+dto.getCompayny_goods_cd()+dtllist.getDetailProductCodeR();
                    if (dtllist.getDetailproductnameb().equals("Y"))addDetailPlus += dtllist.getDetailProdcutNameL()+dto.getGoods_nm()+dtllist.getDetailProdcutNameR();
                }else{
                    remark.set(i,dtllist2.getProddetailfront().concat(remark.get(i)));
                    if (i == Integer.parseInt(dtllist2.getProddetailoutput())-1)remark.set(i,remark.get(i).concat(dtllist2.getProddetailback()));
                    if (dtllist2.getRemarktop().equals("Y"))remark.set(i,"<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>상품명 : "+dto.getGoods_nm()+"</h2>".concat(remark.get(i)));
                    if (dtllist2.getDetailkeywordb().equals("Y"))addDetailPlus = dtllist2.getDetailKeywordL()+dto.getGoods_search().replace(",", " ")+dtllist2.getDetailKeywordR();
                    if (dtllist2.getDetailproductcodeb().equals("Y"))addDetailPlus += dtllist2.getDetailProductCodeL()+dto.getCompayny_goods_cd()+dtllist2.getDetailProductCodeR();
                    if (dtllist2.getDetailproductnameb().equals("Y"))addDetailPlus += dtllist2.getDetailProdcutNameL()+dto.getGoods_nm()+dtllist2.getDetailProdcutNameR();
                }
                //=== 3. Text 생성 ===
                String encodeResult = java.net.URLEncoder.encode(remark.get(i), "UTF-8");
                encodeResult = encodeResult.replaceAll("\\+", "%20");

                // The loop reassigns Text on every pass, so after the loop it holds only the last
                // remark, prefixed by addDetailPlus. The size check is always true inside the
                // loop. With no remarks the loop never runs and Text stays null.
                syStepModel_2.NewDescription.Text = remark.size() > 0 ? addDetailPlus + encodeResult : "";
                syStepModel_2.NewDescription.TextEng = "";
                syStepModel_2.NewDescription.TextChn = "";
                syStepModel_2.NewDescription.TextJpn = "";
                syStepModel_2.NewDescription.TextIAC = "";
                syStepModel_2.NewDescription.TextGMKT = "";
                syStepModel_2.NewDescription.OuterShareYn = "N";
                syStepModel_2.NewDescription.OuterShareUrl = "";
                syStepModel_2.NewDescription.OuterShareNew = false;
                syStepModel_2.NewDescription.Height = "1695";
            }
        }catch (Exception e){
            throw new Exception("이미지, 상세설명 입력시 오류가 발생하였습니다.");
        }

    }
}
