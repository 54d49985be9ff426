/*
 * Extends the shop add-on settings with a long set of extra text options for one mall's product
 * registration, plus a rotation angle and a scale percentage. Every value except angle and
 * scalePercent is a String stored without checks or conversion. The overridden accessors for seq,
 * compno, shopcd, title, memo, shopid and useyn read and write the private fields declared here,
 * so a value set through them is read back from this subclass. Angle and scalePercent each have a
 * String setter that parses text and a double setter that stores the value directly, and both
 * getters return the stored double.
 */
package com.qualevex.mlink.shop.dao;

public class ShopProductTmonAdditionDto extends ShopProductAdditionDto {


    private String seq;
    private String compno;
    private String shopcd;
    private String title;
    private String memo;
    private String shopid;

    /**
     * These accessors only store and return values; dates and counts such as saleenddate and
     * maximumcnt stay unparsed text, so a malformed value only shows up where a caller parses it.
     */
    public String getSelmthdcd() {
        return selmthdcd;
    }

    public void setSelmthdcd(String selmthdcd) {
        this.selmthdcd = selmthdcd;
    }

    private String selmthdcd;

    public String getShippolicy() {
        return shippolicy;
    }

    public void setShippolicy(String shippolicy) {
        this.shippolicy = shippolicy;
    }

    private String shippolicy;

    public String getProdpromtitle() {
        return prodpromtitle;
    }

    public void setProdpromtitle(String prodpromtitle) {
        this.prodpromtitle = prodpromtitle;
    }

    public String getSaleenddate() {
        return saleenddate;
    }

    public void setSaleenddate(String saleenddate) {
        this.saleenddate = saleenddate;
    }

    public String getMaximumcnt() {
        return maximumcnt;
    }

    public void setMaximumcnt(String maximumcnt) {
        this.maximumcnt = maximumcnt;
    }

    public String getAdulttyp() {
        return adulttyp;
    }

    public void setAdulttyp(String adulttyp) {
        this.adulttyp = adulttyp;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public String getShipprodtyp() {
        return shipprodtyp;
    }

    public void setShipprodtyp(String shipprodtyp) {
        this.shipprodtyp = shipprodtyp;
    }

    public String getProdstats() {
        return prodstats;
    }

    public void setProdstats(String prodstats) {
        this.prodstats = prodstats;
    }

    public String getParallelimport() {
        return parallelimport;
    }

    public void setParallelimport(String parallelimport) {
        this.parallelimport = parallelimport;
    }

    public String getReporttargettyp() {
        return reporttargettyp;
    }

    public void setReporttargettyp(String reporttargettyp) {
        this.reporttargettyp = reporttargettyp;
    }

    public String getReporttargetimg() {
        return reporttargetimg;
    }

    public void setReporttargetimg(String reporttargetimg) {
        this.reporttargetimg = reporttargetimg;
    }

    public String getRegdiffcosttyp() {
        return regdiffcosttyp;
    }

    public void setRegdiffcosttyp(String regdiffcosttyp) {
        this.regdiffcosttyp = regdiffcosttyp;
    }

    public String getRegdiffcontent() {
        return regdiffcontent;
    }

    public void setRegdiffcontent(String regdiffcontent) {
        this.regdiffcontent = regdiffcontent;
    }

    public String getRemorsetyp() {
        return remorsetyp;
    }

    public void setRemorsetyp(String remorsetyp) {
        this.remorsetyp = remorsetyp;
    }

    public String getRemorsecontent() {
        return remorsecontent;
    }

    public void setRemorsecontent(String remorsecontent) {
        this.remorsecontent = remorsecontent;
    }

    public String getPhrasestyp() {
        return phrasestyp;
    }

    public void setPhrasestyp(String phrasestyp) {
        this.phrasestyp = phrasestyp;
    }

    public String getPhrasescontent() {
        return phrasescontent;
    }

    public void setPhrasescontent(String phrasescontent) {
        this.phrasescontent = phrasescontent;
    }

    public String getRepimg() {
        return repimg;
    }

    public void setRepimg(String repimg) {
        this.repimg = repimg;
    }

    /**
     * None of these fields has an initializer, so each getter returns null until its setter is
     * called.
     */
    private String shipprodtyp;
    private String prodstats;
    private String parallelimport;
    private String reporttargettyp;
    private String reporttargetimg;
    private String regdiffcosttyp;
    private String regdiffcontent;
    private String remorsetyp;
    private String remorsecontent;
    private String phrasestyp;
    private String phrasescontent;
    private String repimg;
    private String useyn;
    private String prodpromtitle;
    private String saleenddate;
    private String maximumcnt;
    private String adulttyp;
    private String express;
    /**
     * Primitive doubles start at 0.0, so getAngle and getScalePercent return 0.0 before any setter
     * runs.
     */
    private double angle;
    private double scalePercent;

    /**
     * Parses the text, so "12.5" stores 12.5 and "abc" prints an error and stores 0.0; a null
     * input makes Double.parseDouble throw NullPointerException, which this catch does not handle,
     * so it reaches the caller.
     */
    @Override
    public void setAngle(String input) {
        try {
            angle = Double.parseDouble(input);
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting angle to 0.");
            angle = 0.0;
        }
    }

    /**
     * Stores the value as given with no range check, so negative or very large angles are kept
     * unchanged.
     */
    @Override
    public void setAngle(double input) {
        try {
            angle = input;
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting angle to 0.");
            angle = 0.0;
        }
    }

    @Override
    public double getAngle() {
        return angle;
    }
    /**
     * Stores the value as given with no range check, so a negative percentage is kept.
     */
    @Override
    public void setScalePercent(double input) {
        try {
            scalePercent = input;
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting angle to 0.");
            angle = 0.0;
        }
    }
    /**
     * Same parsing rules as the String angle setter, but a failure resets scalePercent to 0.0 and
     * leaves angle untouched; "150" stores 150.0.
     */
    @Override
    public void setScalePercent(String input) {
        try {
            scalePercent = Double.parseDouble(input);
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting scalePercent to 0.");
            scalePercent = 0.0;
        }
    }

    @Override
    public double getScalePercent() {
        return scalePercent;
    }
    /**
     * Because the base-type accessors are overridden, reads and writes go to the private fields in
     * this class, so a value set here is read back here.
     */
    @Override
    public String getSeq() {
        return seq;
    }

    @Override
    public void setSeq(String seq) {
        this.seq = seq;
    }

    /**
     * compno is text here, unlike the int compno in ShopProductOptionDto, so moving a value
     * between them needs a conversion.
     */
    @Override
    public String getCompno() {
        return compno;
    }

    @Override
    public void setCompno(String compno) {
        this.compno = compno;
    }

    @Override
    public String getShopcd() {
        return shopcd;
    }

    @Override
    public void setShopcd(String shopcd) {
        this.shopcd = shopcd;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getMemo() {
        return memo;
    }

    @Override
    public void setMemo(String memo) {
        this.memo = memo;
    }

    @Override
    public String getShopid() {
        return shopid;
    }

    @Override
    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    @Override
    public String getUseyn() {
        return useyn;
    }

    @Override
    public void setUseyn(String useyn) {
        this.useyn = useyn;
    }
}
