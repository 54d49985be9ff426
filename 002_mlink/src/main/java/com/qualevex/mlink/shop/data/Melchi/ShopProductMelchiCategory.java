/*
 * Resolves the shop's category code for a product. excute rejects a missing class_nm1, asks
 * ShopCommonDao for the code matched to class_nm1 and the product's shopcd, and rejects an empty
 * match. Every failure leaves as a single Exception whose message starts with a category-error
 * prefix followed by the cause's message. The nested Category, Data and Items classes are mutable
 * holders shaped like a category response: an envelope with HTTP code and status wrapping a data
 * block of item entries. excute itself does not use them.
 */
package com.qualevex.mlink.shop.data.Melchi;

import com.qualevex.mlink.shop.common.IShopProductCategory;
import com.qualevex.mlink.shop.common.ProductCategoryService;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopProductMelchiCategory extends ProductCategoryService implements IShopProductCategory {

    /**
     * The wrapped IShopProductCategory is handed to ProductCategoryService unchanged.
     */
    public ShopProductMelchiCategory(IShopProductCategory productcategory) {
        super(productcategory);
    }

    /**
     * cookies and shoppingMallDetailDto are not read here; the result depends only on class_nm1
     * and shopcd.
     */
    @Override
    public String excute(ShopProductDto dto, Map<String, String> cookies, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
        String code = "";
        try {

            // Null and empty are both rejected before any lookup, so the DAO never receives them.
            if (dto.getClass_nm1() == null || dto.getClass_nm1().equals("")) {
                throw new Exception("등록할수 없는 카테고리 입니다. 카테고리코드를 확인하시기 바랍니다.");
            }

            // A null result would make the equals check below throw, and the catch would rewrap
            // that as well.
            code = ShopCommonDao.get().getCategoryMatch(dto.getClass_nm1(), dto.getShopcd());

            // An empty match is treated the same as a missing category name and gets the same
            // message.
            if( code.equals("") ) {
            	throw new Exception("등록할수 없는 카테고리 입니다. 카테고리코드를 확인하시기 바랍니다.");
            }
            
        } catch (Exception e) {
            // This also rewraps both validation errors, so their text appears after the prefix and
            // a newline. Only the message survives, not the original exception.
            throw new Exception("카테고리 등록시 오류가 발생하였습니다.\n" + e.getMessage());
        }
        return code;
    }

    /**
     * Top-level envelope holding httpCode and httpStatus beside the data block. Its fields start
     * as 0 and null until set.
     */
    public static class Category {

        Data data;
        int httpCode;
        String httpStatus;

        /**
         * Returns the held Data object itself, so changes made through it are seen by this
         * envelope.
         */
        public Data getData() {
            return data;
        }

        /**
         * Replaces the data block; passing null makes getData return null.
         */
        public void setData(Data data) {
            this.data = data;
        }

        /**
         * Reads 0 until setHttpCode is called.
         */
        public int getHttpCode() {
            return httpCode;
        }

        public void setHttpCode(int httpCode) {
            this.httpCode = httpCode;
        }

        public String getHttpStatus() {
            return httpStatus;
        }

        public void setHttpStatus(String httpStatus) {
            this.httpStatus = httpStatus;
        }
    }

    /**
     * items starts as an empty list, so getItems is non-null unless setItems is given null. total
     * is a plain int and starts at 0.
     */
    public static class Data {

        List<Items> items = new ArrayList<>();
        String result;
        int total;

        public List<Items> getItems() {
            return items;
        }

        /**
         * Stores the given list as is, replacing the default list; no copy is made.
         */
        public void setItems(List<Items> items) {
            this.items = items;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        /**
         * total is kept separately from items, and nothing here keeps it equal to items.size().
         */
        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * One category entry. Every field except the two lists and count is a String, including depth
     * and feeRate, so this class does no number parsing.
     */
    public static class Items {

        String adultUseYn;
        String adultYn;
        String autoAppvlYn;
        String autoNaverepAppvlYn;
        String categoryFullName;
        /**
         * Unlike Data.items, these two lists start as null.
         */
        List<String> categoryNames;
        List<String> categoryNos;
        String catPathNm;
        String conceptCatNm;
        String conceptCatNo;
        String depth;
        String feeRate;
        String kcUseYn;
        String leafCatNm;
        String leafCatNo;
        String manager;
        String managerNm;
        String mirroringCategoryList;
        String salesCatNm;
        String salesCatNo;
        String spcYN;
        String tmonRate;
        String tpinCatNo;
        String userViewYn;
        String vertical;
        /**
         * The vwCatNm and vwCatNo fields come in four pairs, linked only by their numeric suffix,
         * 1 with 1 through 4 with 4.
         */
        String vwCatNm1;
        String vwCatNm2;
        String vwCatNm3;
        String vwCatNm4;
        String vwCatNo1;
        String vwCatNo2;
        String vwCatNo3;
        String vwCatNo4;
        String vwCatSeqno;
        /**
         * The only Items field with a starting value; as an int it reads 0 rather than null when
         * never set.
         */
        int count = 0;

        public String getAdultUseYn() {
            return adultUseYn;
        }

        public void setAdultUseYn(String adultUseYn) {
            this.adultUseYn = adultUseYn;
        }

        public String getAdultYn() {
            return adultYn;
        }

        public void setAdultYn(String adultYn) {
            this.adultYn = adultYn;
        }

        public String getAutoAppvlYn() {
            return autoAppvlYn;
        }

        public void setAutoAppvlYn(String autoAppvlYn) {
            this.autoAppvlYn = autoAppvlYn;
        }

        public String getAutoNaverepAppvlYn() {
            return autoNaverepAppvlYn;
        }

        public void setAutoNaverepAppvlYn(String autoNaverepAppvlYn) {
            this.autoNaverepAppvlYn = autoNaverepAppvlYn;
        }

        public String getCategoryFullName() {
            return categoryFullName;
        }

        public void setCategoryFullName(String categoryFullName) {
            this.categoryFullName = categoryFullName;
        }

        /**
         * Returns the stored list reference, so edits made through it change this entry.
         */
        public List<String> getCategoryNames() {
            return categoryNames;
        }

        /**
         * Keeps the caller's list, so later changes by the caller show up here.
         */
        public void setCategoryNames(List<String> categoryNames) {
            this.categoryNames = categoryNames;
        }

        public List<String> getCategoryNos() {
            return categoryNos;
        }

        public void setCategoryNos(List<String> categoryNos) {
            this.categoryNos = categoryNos;
        }

        public String getCatPathNm() {
            return catPathNm;
        }

        public void setCatPathNm(String catPathNm) {
            this.catPathNm = catPathNm;
        }

        public String getConceptCatNm() {
            return conceptCatNm;
        }

        public void setConceptCatNm(String conceptCatNm) {
            this.conceptCatNm = conceptCatNm;
        }

        public String getConceptCatNo() {
            return conceptCatNo;
        }

        public void setConceptCatNo(String conceptCatNo) {
            this.conceptCatNo = conceptCatNo;
        }

        public String getDepth() {
            return depth;
        }

        public void setDepth(String depth) {
            this.depth = depth;
        }

        public String getFeeRate() {
            return feeRate;
        }

        public void setFeeRate(String feeRate) {
            this.feeRate = feeRate;
        }

        public String getKcUseYn() {
            return kcUseYn;
        }

        public void setKcUseYn(String kcUseYn) {
            this.kcUseYn = kcUseYn;
        }

        public String getLeafCatNm() {
            return leafCatNm;
        }

        public void setLeafCatNm(String leafCatNm) {
            this.leafCatNm = leafCatNm;
        }

        public String getLeafCatNo() {
            return leafCatNo;
        }

        public void setLeafCatNo(String leafCatNo) {
            this.leafCatNo = leafCatNo;
        }

        public String getManager() {
            return manager;
        }

        public void setManager(String manager) {
            this.manager = manager;
        }

        public String getManagerNm() {
            return managerNm;
        }

        public void setManagerNm(String managerNm) {
            this.managerNm = managerNm;
        }

        /**
         * Held as a single String, unlike the two List fields.
         */
        public String getMirroringCategoryList() {
            return mirroringCategoryList;
        }

        public void setMirroringCategoryList(String mirroringCategoryList) {
            this.mirroringCategoryList = mirroringCategoryList;
        }

        public String getSalesCatNm() {
            return salesCatNm;
        }

        public void setSalesCatNm(String salesCatNm) {
            this.salesCatNm = salesCatNm;
        }

        public String getSalesCatNo() {
            return salesCatNo;
        }

        public void setSalesCatNo(String salesCatNo) {
            this.salesCatNo = salesCatNo;
        }

        public String getSpcYN() {
            return spcYN;
        }

        public void setSpcYN(String spcYN) {
            this.spcYN = spcYN;
        }

        public String getTmonRate() {
            return tmonRate;
        }

        public void setTmonRate(String tmonRate) {
            this.tmonRate = tmonRate;
        }

        public String getTpinCatNo() {
            return tpinCatNo;
        }

        public void setTpinCatNo(String tpinCatNo) {
            this.tpinCatNo = tpinCatNo;
        }

        public String getUserViewYn() {
            return userViewYn;
        }

        public void setUserViewYn(String userViewYn) {
            this.userViewYn = userViewYn;
        }

        public String getVertical() {
            return vertical;
        }

        public void setVertical(String vertical) {
            this.vertical = vertical;
        }

        public String getVwCatNm1() {
            return vwCatNm1;
        }

        public void setVwCatNm1(String vwCatNm1) {
            this.vwCatNm1 = vwCatNm1;
        }

        public String getVwCatNm2() {
            return vwCatNm2;
        }

        public void setVwCatNm2(String vwCatNm2) {
            this.vwCatNm2 = vwCatNm2;
        }

        public String getVwCatNm3() {
            return vwCatNm3;
        }

        public void setVwCatNm3(String vwCatNm3) {
            this.vwCatNm3 = vwCatNm3;
        }

        public String getVwCatNm4() {
            return vwCatNm4;
        }

        public void setVwCatNm4(String vwCatNm4) {
            this.vwCatNm4 = vwCatNm4;
        }

        public String getVwCatNo1() {
            return vwCatNo1;
        }

        public void setVwCatNo1(String vwCatNo1) {
            this.vwCatNo1 = vwCatNo1;
        }

        public String getVwCatNo2() {
            return vwCatNo2;
        }

        public void setVwCatNo2(String vwCatNo2) {
            this.vwCatNo2 = vwCatNo2;
        }

        public String getVwCatNo3() {
            return vwCatNo3;
        }

        public void setVwCatNo3(String vwCatNo3) {
            this.vwCatNo3 = vwCatNo3;
        }

        public String getVwCatNo4() {
            return vwCatNo4;
        }

        public void setVwCatNo4(String vwCatNo4) {
            this.vwCatNo4 = vwCatNo4;
        }

        public String getVwCatSeqno() {
            return vwCatSeqno;
        }

        public void setVwCatSeqno(String vwCatSeqno) {
            this.vwCatSeqno = vwCatSeqno;
        }

        public int getCount() {
            return count;
        }

        /**
         * Any int is accepted; there is no range check.
         */
        public void setCount(int count) {
            this.count = count;
        }
    }
}
