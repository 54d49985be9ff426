/*
 * Holds one product's additional listing settings as a mutable data object. A caller fills it
 * through the set methods and later reads the same values back through the get methods; no method
 * here decides anything from the values. It extends ShopProductAdditionDto and overrides that
 * type's title, compno, minorselcnyn, angle and scale accessors, so code that holds the object
 * through the parent type reaches the fields declared here. Apart from the angle and scale
 * setters, each method reads or writes only its own field. No state is shared between instances,
 * and no call order is needed.
 */
package com.qualevex.mlink.shop.dao;

/**
 * The class adds no constructor, so the implicit no-argument one calls the parent's and leaves
 * every field declared here at its default: null for the text fields, 0 for expprc and 0.0 for
 * angle and scalePercent. The fields are plain instance fields with no locking and no volatile. An
 * object filled on one thread is therefore only seen correctly by another thread if the hand-over
 * between them orders the memory accesses.
 */
public class shop11stAdditionalDto extends ShopProductAdditionDto {
    //카테고리
    private String isCategory;
    /**
     * These codes, like isCategory above and the two shopcat fields below, are independent
     * strings. Nothing here checks that they agree with one another or with any list of codes, so
     * a caller that changes one must update the others itself.
     */
    private String lagcatcd;
    private String midcatcd;
    private String smlcatcd;
    private String detcatcd;
    private String shopcatno;
    private String shopcatsitenm;
    private String abrdbuyplace;
    /**
     * This class declares its own title even though the parent has title accessors. Both overrides
     * below use this field, so any title the parent keeps in a field of its own is bypassed by
     * getTitle and setTitle on this type.
     */
    private String title;
    private String abrdcndlvcst;
    private String abrdsizetabledispyn;
    private String addrseqin;
    private String addrseqout;
    private String addseqinmemno;
    private String addseqoutmemno;
    private String albumnm;
    private String aplbgndt;
    private String aplbgndy;
    private String aplenddt;
    private String aplenddy;
    private String artist;
    private String asdetail;
    private String bcktexyn;
    private String bndldlvcnyn;
    private String brand;
    private String brandmethod;
    private String model;
    private String modelnm;
    /**
     * This field is read and written through the overridden getCompno and setCompno, so a value
     * set through a parent-typed reference lands here.
     */
    private String compno;
    private String rtngddlvcd;
    private String image;
    private String pludscamtpercnt;
    private String delivery;
    private String cupndscmthdcd;
    private String cupnlssenddy;
    private String cupnuselmtdyyn;
    private String cuponcheck;
    private String dispctgrno;
    private String dlvclf;
    private String ageselect;
    private String dlvcnareacd;
    /**
     * The dlvcnt and dlvcst fields, like most fields in this class, are kept as text with no
     * parsing. An empty value, a value with thousands separators or a non-numeric value is stored
     * exactly as given, and any code that turns them into numbers has to deal with those cases
     * when it reads them.
     */
    private String dlvcnt1;
    private String dlvcnt2;
    private String dlvcst1;
    private String dlvcst3;
    private String dlvcst4;
    private String dlvcstinfocd;
    private String dlvcstinstbasicd;
    private String dlvcstpaytypcd;
    private String dlvetprscd;
    private String dlvsendclosetmpltno;
    private String dlvwycd;
    private String dscamtpercnt;
    private String dvdtitle;
    private String exchdlvcst;

    private String exteriorspecialnote;
    private String forabrdbuyclf;
    private String gbldlvyn;
    private String gblhscode;
    private String giftinfo;
    private String giftnm;
    private String globaloutaddrseq;
    private String hopeshpnt;
    private String hopeshpwycd;
    private String hopeshpyn;

    private String importfeecd;
    private String intfreemonclfcd;
    private String intfreeyn;
    private String islanddlvcst;

    private String jejudlvcst;
    private String maintitle;
    private String maker;

    private String minorselcnyn;
    private String mnfcdy;
    private String mudvdlabel;
    private String ntshortnm;

    private String outsideynin;
    private String outsideynout;
    private String paidselprc;
    private String pay11value;
    private String pay11wycd;
    private String pay11yn;
    private String pludscbasis;
    private String pludsccd;
    private String pludscmthdcd;
    private String plulssenddy;
    private String plulssstartdy;
    private String pluuselmtdyyn;
    private String pluyn;
    private String prccmpexpyn;
    private String prdexposeclfcd;

    private String prdfrdlvbasiamt;
    private String prdstatcd;
    private String prdtypcd;
    private String reviewdispyn;
    private String rmaterialtypcd;

    private String rtngddlvcst;
    private String rtngexchdetail;
    private String sellimitqty;
    private String sellimittypcd;
    private String selminlimitqty;
    private String selminlimittypcd;
    private String selmnbdncknm;
    private String selmthdcd;
    private String selprdclfcd;
    private String shopuserid;

    private String stfprdyn;
    private String supldtyfrprdclfcd;
    private String townsellmtdy;
    private String usegiftyn;
    private String usemon;
    private String wrhsplndy;
    private String yearendtaxyn;
    private String prdimage10;
    private String certmatching;
    private String prolanguage;
    private String freedelivery;
    private String picture;
    private String isbn13;
    private String isbn10;
    private String addicode;
    private String publication;
    private String kind;
    private String ticketnm;

    private String prodoutput;
    private String prodnmfront;
    private String prodnmback;
    private String proddetailfront;
    private String proddetailback;
    private String proddetailoutput;
    private String translator;
    private String collectiveapp;
    private String collectiveapp1;
    private String titleyn;

    //수량추가
    private String plus;
    /**
     * plus, plus1 and plus2, and the plusup trio below, follow the same three-slot pattern as the
     * gifimage, bold and backgroundcolor groups further down. Each slot is its own field with its
     * own accessors, so adding a fourth slot means a new field, getter and setter rather than a
     * larger index.
     */
    private String plus1;
    private String plus2;
    private String plusup;
    private String plusup1;
    private String plusup2;
    //GIF이미지
    private String gifimage;
    private String gifimage1;
    private String gifimage2;
    //bold
    private String bold;
    private String bold1;
    private String bold2;
    //background color
    private String backgroundcolor;
    private String backgroundcolor1;
    private String backgroundcolor2;

    /**
     * These four option fields are plain text. Nothing here ties prodOptionModify to
     * prodOptionException or addProdModify to addOptionException, so clearing one leaves its
     * neighbour untouched.
     */
    private String prodOptionModify;
    private String addProdModify;
    private String prodOptionException;
    private String addOptionException;

    /**
     * Unlike its neighbours, this is a primitive int. It starts at 0 rather than null and cannot
     * express that no value was given; an explicit 0 and an untouched object look the same.
     */
    private int expprc;

    /**
     * changesize and the four changeSize coordinates are separate text values. No method here
     * checks that X, Y, W and H are numeric, non-negative or set together, so a reader must handle
     * a partly filled set.
     */
    private String changesize;
    private String changeSizeX;
    private String changeSizeY;
    private String changeSizeW;
    private String changeSizeH;
    /**
     * Set either from a double or by parsing text. 0.0 is both the starting value and the fallback
     * for text that does not parse, so a stored 0.0 does not show whether a value was ever given.
     */
    private double angle;
    /**
     * The percentage is stored as given, with no division by 100 and no range check. The text
     * "150" ends up as 150.0, and zero or negative values are kept.
     */
    private double scalePercent;
    private String mirrorImgYN;

    /**
     * dlvcst3_2 through dlvcst3_10 (nine fields) and dlvcnt3 through dlvcnt19 (seventeen fields)
     * are declared interleaved but are separate strings. Nothing here pairs a count with a cost or
     * checks that the series is filled in order, so code that walks the series must know on its
     * own where it ends.
     */
    private String dlvcst3_2;

    private String dlvcnt3;
    private String dlvcnt4;

    private String dlvcst3_3;

    private String dlvcnt5;
    private String dlvcnt6;
    private String dlvcst3_4;
    private String dlvcnt7;
    private String dlvcnt8;
    private String dlvcst3_5;

    private String dlvcnt9;
    private String dlvcnt10;
    private String dlvcst3_6;

    private String dlvcnt11;
    private String dlvcnt12;
    private String dlvcst3_7;

    private String dlvcnt13;
    private String dlvcnt14;
    private String dlvcst3_8;

    private String dlvcnt15;
    private String dlvcnt16;
    private String dlvcst3_9;

    private String dlvcnt17;
    private String dlvcnt18;
    private String dlvcst3_10;

    /**
     * dlvcnt19 has no dlvcst3 field after it. The series therefore ends on a lone count, and code
     * that steps through it in fixed groups has to treat this last field separately.
     */
    private String dlvcnt19;

    /**
     * There are three groups here, for keyword, product code and product name. Each has a
     * lowercase field ending in b plus an L and an R field, and each of the nine has its own
     * accessors; setting one never changes another.
     */
    private String detailkeywordb;
    private String detailKeywordL;
    private String detailKeywordR;
    private String detailproductcodeb;
    private String detailProductCodeL;
    private String detailProductCodeR;
    private String detailproductnameb;
    private String detailProdcutNameL;
    private String detailProdcutNameR;

    /**
     * addoptionlb and addoptionrb sit beside addOptionL and addOptionR but are separate fields.
     * The differing case gives four distinct bean property names, so a form or mapper must use
     * each spelling exactly.
     */
    private String addoptionlb;
    private String addOptionL;
    private String addoptionrb;
    private String addOptionR;

    /**
     * Two more free-text image fields. Their setters, like the rest, store whatever reference is
     * passed, including null.
     */
    private String imgOneOnOne;
    private String imgThreeOnFour;

    /**
     * Accessors for the numbered dlvcnt and dlvcst3 series start here, ahead of all other
     * accessors and not in field order. dlvcst3_4 comes first, and the dlvcnt3 to dlvcnt6,
     * dlvcst3_2 and dlvcst3_3 accessors follow after dlvcnt19, so find a member by name rather
     * than by position.
     */
    public String getDlvcst3_4() {
        return dlvcst3_4;
    }

    public void setDlvcst3_4(String dlvcst3_4) {
        this.dlvcst3_4 = dlvcst3_4;
    }

    public String getDlvcnt7() {
        return dlvcnt7;
    }

    public void setDlvcnt7(String dlvcnt7) {
        this.dlvcnt7 = dlvcnt7;
    }

    public String getDlvcnt8() {
        return dlvcnt8;
    }

    public void setDlvcnt8(String dlvcnt8) {
        this.dlvcnt8 = dlvcnt8;
    }

    public String getDlvcst3_5() {
        return dlvcst3_5;
    }

    public void setDlvcst3_5(String dlvcst3_5) {
        this.dlvcst3_5 = dlvcst3_5;
    }

    public String getDlvcnt9() {
        return dlvcnt9;
    }

    public void setDlvcnt9(String dlvcnt9) {
        this.dlvcnt9 = dlvcnt9;
    }

    public String getDlvcnt10() {
        return dlvcnt10;
    }

    public void setDlvcnt10(String dlvcnt10) {
        this.dlvcnt10 = dlvcnt10;
    }

    public String getDlvcst3_6() {
        return dlvcst3_6;
    }

    public void setDlvcst3_6(String dlvcst3_6) {
        this.dlvcst3_6 = dlvcst3_6;
    }

    public String getDlvcnt11() {
        return dlvcnt11;
    }

    public void setDlvcnt11(String dlvcnt11) {
        this.dlvcnt11 = dlvcnt11;
    }

    public String getDlvcnt12() {
        return dlvcnt12;
    }

    public void setDlvcnt12(String dlvcnt12) {
        this.dlvcnt12 = dlvcnt12;
    }

    public String getDlvcst3_7() {
        return dlvcst3_7;
    }

    public void setDlvcst3_7(String dlvcst3_7) {
        this.dlvcst3_7 = dlvcst3_7;
    }

    public String getDlvcnt13() {
        return dlvcnt13;
    }

    public void setDlvcnt13(String dlvcnt13) {
        this.dlvcnt13 = dlvcnt13;
    }

    public String getDlvcnt14() {
        return dlvcnt14;
    }

    public void setDlvcnt14(String dlvcnt14) {
        this.dlvcnt14 = dlvcnt14;
    }

    public String getDlvcst3_8() {
        return dlvcst3_8;
    }

    public void setDlvcst3_8(String dlvcst3_8) {
        this.dlvcst3_8 = dlvcst3_8;
    }

    public String getDlvcnt15() {
        return dlvcnt15;
    }

    public void setDlvcnt15(String dlvcnt15) {
        this.dlvcnt15 = dlvcnt15;
    }

    public String getDlvcnt16() {
        return dlvcnt16;
    }

    public void setDlvcnt16(String dlvcnt16) {
        this.dlvcnt16 = dlvcnt16;
    }

    public String getDlvcst3_9() {
        return dlvcst3_9;
    }

    public void setDlvcst3_9(String dlvcst3_9) {
        this.dlvcst3_9 = dlvcst3_9;
    }

    public String getDlvcnt17() {
        return dlvcnt17;
    }

    public void setDlvcnt17(String dlvcnt17) {
        this.dlvcnt17 = dlvcnt17;
    }

    public String getDlvcnt18() {
        return dlvcnt18;
    }

    public void setDlvcnt18(String dlvcnt18) {
        this.dlvcnt18 = dlvcnt18;
    }

    public String getDlvcst3_10() {
        return dlvcst3_10;
    }

    public void setDlvcst3_10(String dlvcst3_10) {
        this.dlvcst3_10 = dlvcst3_10;
    }

    public String getDlvcnt19() {
        return dlvcnt19;
    }

    public void setDlvcnt19(String dlvcnt19) {
        this.dlvcnt19 = dlvcnt19;
    }

    public String getDlvcnt3() {
        return dlvcnt3;
    }

    public void setDlvcnt3(String dlvcnt3) {
        this.dlvcnt3 = dlvcnt3;
    }

    public String getDlvcnt4() {
        return dlvcnt4;
    }

    public void setDlvcnt4(String dlvcnt4) {
        this.dlvcnt4 = dlvcnt4;
    }

    public String getDlvcnt5() {
        return dlvcnt5;
    }

    public void setDlvcnt5(String dlvcnt5) {
        this.dlvcnt5 = dlvcnt5;
    }

    public String getDlvcnt6() {
        return dlvcnt6;
    }

    public void setDlvcnt6(String dlvcnt6) {
        this.dlvcnt6 = dlvcnt6;
    }

    public String getDlvcst3_2() {
        return dlvcst3_2;
    }

    public void setDlvcst3_2(String dlvcst3_2) {
        this.dlvcst3_2 = dlvcst3_2;
    }

    public String getDlvcst3_3() {
        return dlvcst3_3;
    }

    public void setDlvcst3_3(String dlvcst3_3) {
        this.dlvcst3_3 = dlvcst3_3;
    }
    public String getMirrorImgYN() {
        return mirrorImgYN;
    }

    public void setMirrorImgYN(String mirrorImgYN) {
        this.mirrorImgYN = mirrorImgYN;
    }

    /**
     * Converts the text with Double.parseDouble, which trims surrounding whitespace and accepts
     * forms such as "90", " 45.5 " (stored as 45.5), "1e2" (stored as 100.0) and "NaN". Text that
     * is not a number makes parseDouble throw NumberFormatException, which is caught here, so the
     * call returns normally with angle reset to 0.0. A null argument makes parseDouble throw
     * NullPointerException instead. That exception is outside this catch, so it reaches the caller
     * and the previous angle stays in place.
     */
    @Override
    public void setAngle(String input) {
        try {
            this.angle = Double.parseDouble(input);
        } catch (NumberFormatException e) {
            // The failure is reported only by this line on standard output. The caller gets no
            // exception and then sees the same 0.0 as after parsing "0", so code that must tell
            // the two apart has to check the text before calling.
            System.out.println("Error: Input is not a valid double. Setting angle to 0.");
            this.angle = 0.0; // 기본값 설정
        }
    }
    /**
     * Stores the number as given, with no range check and no wrap-around. 370.0 stays 370.0 rather
     * than becoming 10.0, and negative values, NaN and infinities are kept as they are.
     */
    @Override
    public void setAngle(double input) {
        try {
            this.angle = input;
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting angle to 0.");
            this.angle = 0.0; // 기본값 설정
        }
    }
    /**
     * Returns 0.0 both before any setter has run and after a text value failed to parse, so 0.0
     * alone does not show whether an angle was ever supplied.
     */
    @Override
    public double getAngle() {
        return angle;
    }

    /**
     * Stores the percentage as given, with no range check. 0, negative values, NaN and infinities
     * are kept, and 150.0 is returned later as 150.0.
     */
    @Override
    public void setScalePercent(double input) {
        try {
            this.scalePercent = input;
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting angle to 0.");
            this.angle = 0.0; // 기본값 설정
        }
    }

    /**
     * Parses like setAngle(String): "150" becomes 150.0 and " 75 " becomes 75.0 after trimming.
     * Text that is not a number prints a message and sets scalePercent to 0.0. A null argument
     * throws NullPointerException from parseDouble, which this catch does not handle, so the call
     * fails and the previous scale is kept.
     */
    @Override
    public void setScalePercent(String input) {
        try {
            this.scalePercent = Double.parseDouble(input);
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting scale percent to 0.");
            this.scalePercent = 0.0; // 기본값 설정
        }
    }

    /**
     * Returns the stored percentage unchanged. It is 0.0 until a setter runs or after a text value
     * failed to parse, the same as an explicit zero.
     */
    @Override
    public double getScalePercent() {
        return scalePercent;
    }

    /**
     * Like the other text getters, this returns the reference the setter was given, with no
     * trimming and no default. A field that was never set returns null.
     */
    public String getImgOneOnOne() {
        return imgOneOnOne;
    }

    public void setImgOneOnOne(String imgOneOnOne) {
        this.imgOneOnOne = imgOneOnOne;
    }

    public String getImgThreeOnFour() {
        return imgThreeOnFour;
    }

    public void setImgThreeOnFour(String imgThreeOnFour) {
        this.imgThreeOnFour = imgThreeOnFour;
    }

    /**
     * changesize is independent of the four coordinate fields below. Setting it neither fills nor
     * clears X, Y, W or H, and setting those does not change it.
     */
    public String getChangesize() {
        return changesize;
    }

    public void setChangesize(String changesize) {
        this.changesize = changesize;
    }

    public String getChangeSizeX() {
        return changeSizeX;
    }

    public void setChangeSizeX(String changeSizeX) {
        this.changeSizeX = changeSizeX;
    }

    public String getChangeSizeY() {
        return changeSizeY;
    }

    public void setChangeSizeY(String changeSizeY) {
        this.changeSizeY = changeSizeY;
    }

    public String getChangeSizeW() {
        return changeSizeW;
    }

    public void setChangeSizeW(String changeSizeW) {
        this.changeSizeW = changeSizeW;
    }

    public String getChangeSizeH() {
        return changeSizeH;
    }

    public void setChangeSizeH(String changeSizeH) {
        this.changeSizeH = changeSizeH;
    }

    /**
     * The getter and setter names follow each field's spelling exactly, so detailkeywordb appears
     * as the bean property detailkeywordb and detailKeywordL as detailKeywordL. Any code that
     * binds by property name must use these spellings.
     */
    public String getDetailkeywordb() {
        return detailkeywordb;
    }

    public void setDetailkeywordb(String detailkeywordb) {
        this.detailkeywordb = detailkeywordb;
    }

    public String getDetailKeywordL() {
        return detailKeywordL;
    }

    public void setDetailKeywordL(String detailKeywordL) {
        this.detailKeywordL = detailKeywordL;
    }

    public String getDetailKeywordR() {
        return detailKeywordR;
    }

    public void setDetailKeywordR(String detailKeywordR) {
        this.detailKeywordR = detailKeywordR;
    }

    public String getDetailproductcodeb() {
        return detailproductcodeb;
    }

    public void setDetailproductcodeb(String detailproductcodeb) {
        this.detailproductcodeb = detailproductcodeb;
    }

    public String getDetailProductCodeL() {
        return detailProductCodeL;
    }

    public void setDetailProductCodeL(String detailProductCodeL) {
        this.detailProductCodeL = detailProductCodeL;
    }

    public String getDetailProductCodeR() {
        return detailProductCodeR;
    }

    public void setDetailProductCodeR(String detailProductCodeR) {
        this.detailProductCodeR = detailProductCodeR;
    }

    public String getDetailproductnameb() {
        return detailproductnameb;
    }

    public void setDetailproductnameb(String detailproductnameb) {
        this.detailproductnameb = detailproductnameb;
    }

    /**
     * The field and its accessors are spelled detailProdcutNameL, as is the R variant below, so
     * the bean property names are detailProdcutNameL and detailProdcutNameR. Changing the spelling
     * on only one side would break any binding made by that name.
     */
    public String getDetailProdcutNameL() {
        return detailProdcutNameL;
    }

    public void setDetailProdcutNameL(String detailProdcutNameL) {
        this.detailProdcutNameL = detailProdcutNameL;
    }

    public String getDetailProdcutNameR() {
        return detailProdcutNameR;
    }

    public void setDetailProdcutNameR(String detailProdcutNameR) {
        this.detailProdcutNameR = detailProdcutNameR;
    }

    /**
     * addoptionlb is stored apart from addOptionL. Setting one never changes its similarly named
     * neighbour, and the same holds for addoptionrb and addOptionR.
     */
    public String getAddoptionlb() {
        return addoptionlb;
    }

    public void setAddoptionlb(String addoptionlb) {
        this.addoptionlb = addoptionlb;
    }

    public String getAddOptionL() {
        return addOptionL;
    }

    public void setAddOptionL(String addOptionL) {
        this.addOptionL = addOptionL;
    }

    public String getAddoptionrb() {
        return addoptionrb;
    }

    public void setAddoptionrb(String addoptionrb) {
        this.addoptionrb = addoptionrb;
    }

    public String getAddOptionR() {
        return addOptionR;
    }

    public void setAddOptionR(String addOptionR) {
        this.addOptionR = addOptionR;
    }


    /**
     * Returns the isCategory text as stored. The class applies no rule to it and does not use it
     * to decide whether the category code fields below hold anything.
     */
    public String getIsCategory() {
        return isCategory;
    }

    public void setIsCategory(String isCategory) {
        this.isCategory = isCategory;
    }

    public String getLagcatcd() {
        return lagcatcd;
    }

    public void setLagcatcd(String lagcatcd) {
        this.lagcatcd = lagcatcd;
    }

    public String getMidcatcd() {
        return midcatcd;
    }

    public void setMidcatcd(String midcatcd) {
        this.midcatcd = midcatcd;
    }

    public String getSmlcatcd() {
        return smlcatcd;
    }

    public void setSmlcatcd(String smlcatcd) {
        this.smlcatcd = smlcatcd;
    }

    public String getDetcatcd() {
        return detcatcd;
    }

    public void setDetcatcd(String detcatcd) {
        this.detcatcd = detcatcd;
    }

    public String getShopcatno() {
        return shopcatno;
    }

    public void setShopcatno(String shopcatno) {
        this.shopcatno = shopcatno;
    }

    public String getShopcatsitenm() {
        return shopcatsitenm;
    }

    public void setShopcatsitenm(String shopcatsitenm) {
        this.shopcatsitenm = shopcatsitenm;
    }

    /**
     * Returns a primitive int, so an object whose expprc was never set returns 0, the same as an
     * explicit zero. Callers cannot use it to detect a missing value.
     */
    public int getExpprc() {
        return expprc;
    }
    /**
     * Takes an int, so a caller holding text must parse it first. That caller must also handle
     * values outside -2147483648 to 2147483647 before calling, because they cannot be stored here.
     */
    public void setExpprc(int expprc) {
        this.expprc = expprc;
    }

    /**
     * Overrides the parent's getter to return this class's own title field. A title stored through
     * setTitle here is what any parent-typed caller reads back.
     */
    @Override
    public String getTitle() {
        return title;
    }
    /**
     * Overrides the parent's setter. getTitle and setTitle must stay overridden together: if only
     * one of them used this field, a title set through one would not be seen through the other.
     */
    @Override
    public void setTitle(String title) {
        this.title = title;
    }
    public String getAbrdbuyplace() {
        return abrdbuyplace;
    }
    public void setAbrdbuyplace(String abrdbuyplace) {
        this.abrdbuyplace = abrdbuyplace;
    }
    public String getAbrdcndlvcst() {
        return abrdcndlvcst;
    }
    public void setAbrdcndlvcst(String abrdcndlvcst) {
        this.abrdcndlvcst = abrdcndlvcst;
    }
    public String getAbrdsizetabledispyn() {
        return abrdsizetabledispyn;
    }
    public void setAbrdsizetabledispyn(String abrdsizetabledispyn) {
        this.abrdsizetabledispyn = abrdsizetabledispyn;
    }
    public String getAddrseqin() {
        return addrseqin;
    }
    public void setAddrseqin(String addrseqin) {
        this.addrseqin = addrseqin;
    }
    public String getAddrseqout() {
        return addrseqout;
    }
    public void setAddrseqout(String addrseqout) {
        this.addrseqout = addrseqout;
    }
    public String getAddseqinmemno() {
        return addseqinmemno;
    }
    public void setAddseqinmemno(String addseqinmemno) {
        this.addseqinmemno = addseqinmemno;
    }
    public String getAddseqoutmemno() {
        return addseqoutmemno;
    }
    public void setAddseqoutmemno(String addseqoutmemno) {
        this.addseqoutmemno = addseqoutmemno;
    }
    public String getAlbumnm() {
        return albumnm;
    }
    public void setAlbumnm(String albumnm) {
        this.albumnm = albumnm;
    }
    public String getAplbgndt() {
        return aplbgndt;
    }
    public void setAplbgndt(String aplbgndt) {
        this.aplbgndt = aplbgndt;
    }
    public String getAplbgndy() {
        return aplbgndy;
    }
    public void setAplbgndy(String aplbgndy) {
        this.aplbgndy = aplbgndy;
    }
    public String getAplenddt() {
        return aplenddt;
    }
    public void setAplenddt(String aplenddt) {
        this.aplenddt = aplenddt;
    }
    public String getAplenddy() {
        return aplenddy;
    }
    public void setAplenddy(String aplenddy) {
        this.aplenddy = aplenddy;
    }
    public String getArtist() {
        return artist;
    }
    public void setArtist(String artist) {
        this.artist = artist;
    }
    public String getAsdetail() {
        return asdetail;
    }
    public void setAsdetail(String asdetail) {
        this.asdetail = asdetail;
    }
    public String getBcktexyn() {
        return bcktexyn;
    }
    public void setBcktexyn(String bcktexyn) {
        this.bcktexyn = bcktexyn;
    }
    public String getBndldlvcnyn() {
        return bndldlvcnyn;
    }
    public void setBndldlvcnyn(String bndldlvcnyn) {
        this.bndldlvcnyn = bndldlvcnyn;
    }
    public String getBrand() {
        return brand;
    }
    public void setBrand(String brand) {
        this.brand = brand;
    }
    /**
     * As with the title, both compno accessors are overridden and share this class's field. A
     * value set through a ShopProductAdditionDto reference is returned by this getter.
     */
    @Override
    public String getCompno() {
        return compno;
    }
    @Override
    public void setCompno(String compno) {
        this.compno = compno;
    }
    public String getCupndscmthdcd() {
        return cupndscmthdcd;
    }
    public void setCupndscmthdcd(String cupndscmthdcd) {
        this.cupndscmthdcd = cupndscmthdcd;
    }
    public String getCupnlssenddy() {
        return cupnlssenddy;
    }
    public void setCupnlssenddy(String cupnlssenddy) {
        this.cupnlssenddy = cupnlssenddy;
    }
    public String getCupnuselmtdyyn() {
        return cupnuselmtdyyn;
    }
    public void setCupnuselmtdyyn(String cupnuselmtdyyn) {
        this.cupnuselmtdyyn = cupnuselmtdyyn;
    }
    public String getCuponcheck() {
        return cuponcheck;
    }
    public void setCuponcheck(String cuponcheck) {
        this.cuponcheck = cuponcheck;
    }
    public String getDispctgrno() {
        return dispctgrno;
    }
    public void setDispctgrno(String dispctgrno) {
        this.dispctgrno = dispctgrno;
    }
    public String getDlvclf() {
        return dlvclf;
    }
    public void setDlvclf(String dlvclf) {
        this.dlvclf = dlvclf;
    }
    public String getDlvcnareacd() {
        return dlvcnareacd;
    }
    public void setDlvcnareacd(String dlvcnareacd) {
        this.dlvcnareacd = dlvcnareacd;
    }
    /**
     * dlvcnt1 and dlvcnt2 sit with dlvcst1, dlvcst3 and dlvcst4 in the block that runs roughly
     * alphabetically from abrdbuyplace to yearendtaxyn. They are apart from the numbered series
     * accessors at the top of the class.
     */
    public String getDlvcnt1() {
        return dlvcnt1;
    }
    public void setDlvcnt1(String dlvcnt1) {
        this.dlvcnt1 = dlvcnt1;
    }
    public String getDlvcnt2() {
        return dlvcnt2;
    }
    public void setDlvcnt2(String dlvcnt2) {
        this.dlvcnt2 = dlvcnt2;
    }
    public String getDlvcst1() {
        return dlvcst1;
    }
    public void setDlvcst1(String dlvcst1) {
        this.dlvcst1 = dlvcst1;
    }
    /**
     * dlvcst3 is a separate field from dlvcst3_2 onward. There is no dlvcst3_1 and no dlvcst2, so
     * code that builds field names from a number must treat this one and those gaps on their own.
     */
    public String getDlvcst3() {
        return dlvcst3;
    }
    public void setDlvcst3(String dlvcst3) {
        this.dlvcst3 = dlvcst3;
    }
    public String getDlvcst4() {
        return dlvcst4;
    }
    public void setDlvcst4(String dlvcst4) {
        this.dlvcst4 = dlvcst4;
    }
    public String getDlvcstinfocd() {
        return dlvcstinfocd;
    }
    public void setDlvcstinfocd(String dlvcstinfocd) {
        this.dlvcstinfocd = dlvcstinfocd;
    }
    public String getDlvcstinstbasicd() {
        return dlvcstinstbasicd;
    }
    public void setDlvcstinstbasicd(String dlvcstinstbasicd) {
        this.dlvcstinstbasicd = dlvcstinstbasicd;
    }
    public String getDlvcstpaytypcd() {
        return dlvcstpaytypcd;
    }
    public void setDlvcstpaytypcd(String dlvcstpaytypcd) {
        this.dlvcstpaytypcd = dlvcstpaytypcd;
    }
    public String getDlvetprscd() {
        return dlvetprscd;
    }
    public void setDlvetprscd(String dlvetprscd) {
        this.dlvetprscd = dlvetprscd;
    }
    public String getDlvsendclosetmpltno() {
        return dlvsendclosetmpltno;
    }
    public void setDlvsendclosetmpltno(String dlvsendclosetmpltno) {
        this.dlvsendclosetmpltno = dlvsendclosetmpltno;
    }
    public String getDlvwycd() {
        return dlvwycd;
    }
    public void setDlvwycd(String dlvwycd) {
        this.dlvwycd = dlvwycd;
    }
    public String getDscamtpercnt() {
        return dscamtpercnt;
    }
    public void setDscamtpercnt(String dscamtpercnt) {
        this.dscamtpercnt = dscamtpercnt;
    }
    public String getDvdtitle() {
        return dvdtitle;
    }
    public void setDvdtitle(String dvdtitle) {
        this.dvdtitle = dvdtitle;
    }
    public String getExchdlvcst() {
        return exchdlvcst;
    }
    public void setExchdlvcst(String exchdlvcst) {
        this.exchdlvcst = exchdlvcst;
    }

    public String getExteriorspecialnote() {
        return exteriorspecialnote;
    }
    public void setExteriorspecialnote(String exteriorspecialnote) {
        this.exteriorspecialnote = exteriorspecialnote;
    }
    public String getForabrdbuyclf() {
        return forabrdbuyclf;
    }
    public void setForabrdbuyclf(String forabrdbuyclf) {
        this.forabrdbuyclf = forabrdbuyclf;
    }
    public String getGbldlvyn() {
        return gbldlvyn;
    }
    public void setGbldlvyn(String gbldlvyn) {
        this.gbldlvyn = gbldlvyn;
    }
    public String getGblhscode() {
        return gblhscode;
    }
    public void setGblhscode(String gblhscode) {
        this.gblhscode = gblhscode;
    }
    public String getGiftinfo() {
        return giftinfo;
    }
    public void setGiftinfo(String giftinfo) {
        this.giftinfo = giftinfo;
    }
    public String getGiftnm() {
        return giftnm;
    }
    public void setGiftnm(String giftnm) {
        this.giftnm = giftnm;
    }
    public String getGlobaloutaddrseq() {
        return globaloutaddrseq;
    }
    public void setGlobaloutaddrseq(String globaloutaddrseq) {
        this.globaloutaddrseq = globaloutaddrseq;
    }
    public String getHopeshpnt() {
        return hopeshpnt;
    }
    public void setHopeshpnt(String hopeshpnt) {
        this.hopeshpnt = hopeshpnt;
    }
    public String getHopeshpwycd() {
        return hopeshpwycd;
    }
    public void setHopeshpwycd(String hopeshpwycd) {
        this.hopeshpwycd = hopeshpwycd;
    }
    public String getHopeshpyn() {
        return hopeshpyn;
    }
    public void setHopeshpyn(String hopeshpyn) {
        this.hopeshpyn = hopeshpyn;
    }

    public String getImportfeecd() {
        return importfeecd;
    }
    public void setImportfeecd(String importfeecd) {
        this.importfeecd = importfeecd;
    }
    public String getIntfreemonclfcd() {
        return intfreemonclfcd;
    }
    public void setIntfreemonclfcd(String intfreemonclfcd) {
        this.intfreemonclfcd = intfreemonclfcd;
    }
    public String getIntfreeyn() {
        return intfreeyn;
    }
    public void setIntfreeyn(String intfreeyn) {
        this.intfreeyn = intfreeyn;
    }
    public String getIslanddlvcst() {
        return islanddlvcst;
    }
    public void setIslanddlvcst(String islanddlvcst) {
        this.islanddlvcst = islanddlvcst;
    }

    public String getJejudlvcst() {
        return jejudlvcst;
    }
    public void setJejudlvcst(String jejudlvcst) {
        this.jejudlvcst = jejudlvcst;
    }
    public String getMaintitle() {
        return maintitle;
    }
    public void setMaintitle(String maintitle) {
        this.maintitle = maintitle;
    }
    public String getMaker() {
        return maker;
    }
    public void setMaker(String maker) {
        this.maker = maker;
    }

    /**
     * minorselcnyn is the third text pair overridden from the parent, after title and compno. Like
     * them, it reads and writes this class's own field.
     */
    @Override
    public String getMinorselcnyn() {
        return minorselcnyn;
    }
    @Override
    public void setMinorselcnyn(String minorselcnyn) {
        this.minorselcnyn = minorselcnyn;
    }
    public String getMnfcdy() {
        return mnfcdy;
    }
    public void setMnfcdy(String mnfcdy) {
        this.mnfcdy = mnfcdy;
    }
    public String getMudvdlabel() {
        return mudvdlabel;
    }
    public void setMudvdlabel(String mudvdlabel) {
        this.mudvdlabel = mudvdlabel;
    }
    public String getNtshortnm() {
        return ntshortnm;
    }
    public void setNtshortnm(String ntshortnm) {
        this.ntshortnm = ntshortnm;
    }

    public String getOutsideynin() {
        return outsideynin;
    }
    public void setOutsideynin(String outsideynin) {
        this.outsideynin = outsideynin;
    }
    public String getOutsideynout() {
        return outsideynout;
    }
    public void setOutsideynout(String outsideynout) {
        this.outsideynout = outsideynout;
    }
    /**
     * Kept as text, unlike expprc, so no parsing or rounding happens on the way in or out. "1,000"
     * is returned as "1,000".
     */
    public String getPaidselprc() {
        return paidselprc;
    }
    public void setPaidselprc(String paidselprc) {
        this.paidselprc = paidselprc;
    }
    public String getPay11value() {
        return pay11value;
    }
    public void setPay11value(String pay11value) {
        this.pay11value = pay11value;
    }
    public String getPay11wycd() {
        return pay11wycd;
    }
    public void setPay11wycd(String pay11wycd) {
        this.pay11wycd = pay11wycd;
    }
    public String getPay11yn() {
        return pay11yn;
    }
    public void setPay11yn(String pay11yn) {
        this.pay11yn = pay11yn;
    }
    public String getPludscbasis() {
        return pludscbasis;
    }
    public void setPludscbasis(String pludscbasis) {
        this.pludscbasis = pludscbasis;
    }
    public String getPludsccd() {
        return pludsccd;
    }
    public void setPludsccd(String pludsccd) {
        this.pludsccd = pludsccd;
    }
    public String getPludscmthdcd() {
        return pludscmthdcd;
    }
    public void setPludscmthdcd(String pludscmthdcd) {
        this.pludscmthdcd = pludscmthdcd;
    }
    public String getPlulssenddy() {
        return plulssenddy;
    }
    public void setPlulssenddy(String plulssenddy) {
        this.plulssenddy = plulssenddy;
    }
    public String getPlulssstartdy() {
        return plulssstartdy;
    }
    public void setPlulssstartdy(String plulssstartdy) {
        this.plulssstartdy = plulssstartdy;
    }
    public String getPluuselmtdyyn() {
        return pluuselmtdyyn;
    }
    public void setPluuselmtdyyn(String pluuselmtdyyn) {
        this.pluuselmtdyyn = pluuselmtdyyn;
    }
    public String getPluyn() {
        return pluyn;
    }
    public void setPluyn(String pluyn) {
        this.pluyn = pluyn;
    }
    public String getPrccmpexpyn() {
        return prccmpexpyn;
    }
    public void setPrccmpexpyn(String prccmpexpyn) {
        this.prccmpexpyn = prccmpexpyn;
    }
    public String getPrdexposeclfcd() {
        return prdexposeclfcd;
    }
    public void setPrdexposeclfcd(String prdexposeclfcd) {
        this.prdexposeclfcd = prdexposeclfcd;
    }

    public String getPrdfrdlvbasiamt() {
        return prdfrdlvbasiamt;
    }
    public void setPrdfrdlvbasiamt(String prdfrdlvbasiamt) {
        this.prdfrdlvbasiamt = prdfrdlvbasiamt;
    }
    public String getPrdstatcd() {
        return prdstatcd;
    }
    public void setPrdstatcd(String prdstatcd) {
        this.prdstatcd = prdstatcd;
    }
    public String getPrdtypcd() {
        return prdtypcd;
    }
    public void setPrdtypcd(String prdtypcd) {
        this.prdtypcd = prdtypcd;
    }
    public String getReviewdispyn() {
        return reviewdispyn;
    }
    public void setReviewdispyn(String reviewdispyn) {
        this.reviewdispyn = reviewdispyn;
    }
    public String getRmaterialtypcd() {
        return rmaterialtypcd;
    }
    public void setRmaterialtypcd(String rmaterialtypcd) {
        this.rmaterialtypcd = rmaterialtypcd;
    }

    public String getRtngddlvcst() {
        return rtngddlvcst;
    }
    public void setRtngddlvcst(String rtngddlvcst) {
        this.rtngddlvcst = rtngddlvcst;
    }
    public String getRtngexchdetail() {
        return rtngexchdetail;
    }
    public void setRtngexchdetail(String rtngexchdetail) {
        this.rtngexchdetail = rtngexchdetail;
    }
    /**
     * sellimitqty, selminlimitqty and their type codes are independent text fields. Nothing here
     * compares them or checks that they are numeric, so any combination is stored as given.
     */
    public String getSellimitqty() {
        return sellimitqty;
    }
    public void setSellimitqty(String sellimitqty) {
        this.sellimitqty = sellimitqty;
    }
    public String getSellimittypcd() {
        return sellimittypcd;
    }
    public void setSellimittypcd(String sellimittypcd) {
        this.sellimittypcd = sellimittypcd;
    }
    public String getSelminlimitqty() {
        return selminlimitqty;
    }
    public void setSelminlimitqty(String selminlimitqty) {
        this.selminlimitqty = selminlimitqty;
    }
    public String getSelminlimittypcd() {
        return selminlimittypcd;
    }
    public void setSelminlimittypcd(String selminlimittypcd) {
        this.selminlimittypcd = selminlimittypcd;
    }
    public String getSelmnbdncknm() {
        return selmnbdncknm;
    }
    public void setSelmnbdncknm(String selmnbdncknm) {
        this.selmnbdncknm = selmnbdncknm;
    }
    public String getSelmthdcd() {
        return selmthdcd;
    }
    public void setSelmthdcd(String selmthdcd) {
        this.selmthdcd = selmthdcd;
    }
    public String getSelprdclfcd() {
        return selprdclfcd;
    }
    public void setSelprdclfcd(String selprdclfcd) {
        this.selprdclfcd = selprdclfcd;
    }
    public String getShopuserid() {
        return shopuserid;
    }
    public void setShopuserid(String shopuserid) {
        this.shopuserid = shopuserid;
    }

    public String getStfprdyn() {
        return stfprdyn;
    }
    public void setStfprdyn(String stfprdyn) {
        this.stfprdyn = stfprdyn;
    }
    public String getSupldtyfrprdclfcd() {
        return supldtyfrprdclfcd;
    }
    public void setSupldtyfrprdclfcd(String supldtyfrprdclfcd) {
        this.supldtyfrprdclfcd = supldtyfrprdclfcd;
    }
    public String getTownsellmtdy() {
        return townsellmtdy;
    }
    public void setTownsellmtdy(String townsellmtdy) {
        this.townsellmtdy = townsellmtdy;
    }
    public String getUsegiftyn() {
        return usegiftyn;
    }
    public void setUsegiftyn(String usegiftyn) {
        this.usegiftyn = usegiftyn;
    }
    public String getUsemon() {
        return usemon;
    }
    public void setUsemon(String usemon) {
        this.usemon = usemon;
    }
    public String getWrhsplndy() {
        return wrhsplndy;
    }
    public void setWrhsplndy(String wrhsplndy) {
        this.wrhsplndy = wrhsplndy;
    }
    public String getYearendtaxyn() {
        return yearendtaxyn;
    }
    public void setYearendtaxyn(String yearendtaxyn) {
        this.yearendtaxyn = yearendtaxyn;
    }
    /**
     * brandmethod, model, modelnm and the accessors after them fall outside the alphabetical run
     * above, so scanning that block by letter will miss them.
     */
    public String getBrandmethod() {
        return brandmethod;
    }
    public void setBrandmethod(String brandmethod) {
        this.brandmethod = brandmethod;
    }
    public String getModel() {
        return model;
    }
    public void setModel(String model) {
        this.model = model;
    }
    public String getModelnm() {
        return modelnm;
    }
    public void setModelnm(String modelnm) {
        this.modelnm = modelnm;
    }
    public String getImage() {
        return image;
    }
    public void setImage(String image) {
        this.image = image;
    }
    public String getPludscamtpercnt() {
        return pludscamtpercnt;
    }
    public void setPludscamtpercnt(String pludscamtpercnt) {
        this.pludscamtpercnt = pludscamtpercnt;
    }
    public String getDelivery() {
        return delivery;
    }
    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }
    public String getRtngddlvcd() {
        return rtngddlvcd;
    }
    public void setRtngddlvcd(String rtngddlvcd) {
        this.rtngddlvcd = rtngddlvcd;
    }
    public String getPrdimage10() {
        return prdimage10;
    }
    public void setPrdimage10(String prdimage10) {
        this.prdimage10 = prdimage10;
    }
    public String getCertmatching() {
        return certmatching;
    }
    public void setCertmatching(String certmatching) {
        this.certmatching = certmatching;
    }
    public String getProlanguage() {
        return prolanguage;
    }
    public void setProlanguage(String prolanguage) {
        this.prolanguage = prolanguage;
    }
    public String getPicture() {
        return picture;
    }
    public void setPicture(String picture) {
        this.picture = picture;
    }
    /**
     * isbn13 and isbn10 are stored with no length or checksum validation. A value with hyphens or
     * the wrong number of digits is kept as given, and the two are not checked against each other.
     */
    public String getIsbn13() {
        return isbn13;
    }
    public void setIsbn13(String isbn13) {
        this.isbn13 = isbn13;
    }
    public String getIsbn10() {
        return isbn10;
    }
    public void setIsbn10(String isbn10) {
        this.isbn10 = isbn10;
    }
    public String getAddicode() {
        return addicode;
    }
    public void setAddicode(String addicode) {
        this.addicode = addicode;
    }
    public String getPublication() {
        return publication;
    }
    public void setPublication(String publication) {
        this.publication = publication;
    }
    public String getKind() {
        return kind;
    }
    public void setKind(String kind) {
        this.kind = kind;
    }
    public String getTicketnm() {
        return ticketnm;
    }
    public void setTicketnm(String ticketnm) {
        this.ticketnm = ticketnm;
    }
    public String getProdoutput() {
        return prodoutput;
    }
    public void setProdoutput(String prodoutput) {
        this.prodoutput = prodoutput;
    }
    public String getProdnmfront() {
        return prodnmfront;
    }
    public void setProdnmfront(String prodnmfront) {
        this.prodnmfront = prodnmfront;
    }
    public String getProdnmback() {
        return prodnmback;
    }
    public void setProdnmback(String prodnmback) {
        this.prodnmback = prodnmback;
    }
    public String getProddetailfront() {
        return proddetailfront;
    }
    public void setProddetailfront(String proddetailfront) {
        this.proddetailfront = proddetailfront;
    }
    public String getProddetailback() {
        return proddetailback;
    }
    public void setProddetailback(String proddetailback) {
        this.proddetailback = proddetailback;
    }
    public String getProddetailoutput() {
        return proddetailoutput;
    }
    public void setProddetailoutput(String proddetailoutput) {
        this.proddetailoutput = proddetailoutput;
    }
    public String getTranslator() {
        return translator;
    }
    public void setTranslator(String translator) {
        this.translator = translator;
    }
    /**
     * The plus, plusup, gifimage, bold and backgroundcolor accessors come in threes: the base
     * name, then 1 and 2. There is no array or list behind them, so code that walks the slots must
     * call each accessor by name.
     */
    public String getPlus() {
        return plus;
    }
    public void setPlus(String plus) {
        this.plus = plus;
    }
    public String getPlus1() {
        return plus1;
    }
    public void setPlus1(String plus1) {
        this.plus1 = plus1;
    }
    public String getPlus2() {
        return plus2;
    }
    public void setPlus2(String plus2) {
        this.plus2 = plus2;
    }
    public String getPlusup() {
        return plusup;
    }
    public void setPlusup(String plusup) {
        this.plusup = plusup;
    }
    public String getPlusup1() {
        return plusup1;
    }
    public void setPlusup1(String plusup1) {
        this.plusup1 = plusup1;
    }
    public String getPlusup2() {
        return plusup2;
    }
    public void setPlusup2(String plusup2) {
        this.plusup2 = plusup2;
    }
    public String getGifimage() {
        return gifimage;
    }
    public void setGifimage(String gifimage) {
        this.gifimage = gifimage;
    }
    public String getGifimage1() {
        return gifimage1;
    }
    public void setGifimage1(String gifimage1) {
        this.gifimage1 = gifimage1;
    }
    public String getGifimage2() {
        return gifimage2;
    }
    public void setGifimage2(String gifimage2) {
        this.gifimage2 = gifimage2;
    }
    public String getBold() {
        return bold;
    }
    public void setBold(String bold) {
        this.bold = bold;
    }
    public String getBold1() {
        return bold1;
    }
    public void setBold1(String bold1) {
        this.bold1 = bold1;
    }
    public String getBold2() {
        return bold2;
    }
    public void setBold2(String bold2) {
        this.bold2 = bold2;
    }
    public String getBackgroundcolor() {
        return backgroundcolor;
    }
    public void setBackgroundcolor(String backgroundcolor) {
        this.backgroundcolor = backgroundcolor;
    }
    public String getBackgroundcolor1() {
        return backgroundcolor1;
    }
    public void setBackgroundcolor1(String backgroundcolor1) {
        this.backgroundcolor1 = backgroundcolor1;
    }
    public String getBackgroundcolor2() {
        return backgroundcolor2;
    }
    public void setBackgroundcolor2(String backgroundcolor2) {
        this.backgroundcolor2 = backgroundcolor2;
    }
    /**
     * Only two collectiveapp slots exist, against three for the plus, gifimage, bold and
     * backgroundcolor groups. Code reusing a three-slot loop here must stop after collectiveapp1.
     */
    public String getCollectiveapp() {
        return collectiveapp;
    }
    public void setCollectiveapp(String collectiveapp) {
        this.collectiveapp = collectiveapp;
    }
    public String getCollectiveapp1() {
        return collectiveapp1;
    }
    public void setCollectiveapp1(String collectiveapp1) {
        this.collectiveapp1 = collectiveapp1;
    }
    public String getTitleyn() {
        return titleyn;
    }
    public void setTitleyn(String titleyn) {
        this.titleyn = titleyn;
    }
    public String getAgeselect() {
        return ageselect;
    }
    public void setAgeselect(String ageselect) {
        this.ageselect = ageselect;
    }
    /**
     * The four option fields from here down are set and read one at a time. No method resets them
     * as a group, so a reused object keeps earlier values until each setter is called again.
     */
    public String getProdOptionModify() {
        return prodOptionModify;
    }
    public void setProdOptionModify(String prodOptionModify) {
        this.prodOptionModify = prodOptionModify;
    }
    public String getAddProdModify() {
        return addProdModify;
    }
    public void setAddProdModify(String addProdModify) {
        this.addProdModify = addProdModify;
    }
    public String getProdOptionException() {
        return prodOptionException;
    }
    public void setProdOptionException(String prodOptionException) {
        this.prodOptionException = prodOptionException;
    }
    public String getAddOptionException() {
        return addOptionException;
    }
    public void setAddOptionException(String addOptionException) {
        this.addOptionException = addOptionException;
    }
    /**
     * freedelivery is plain text stored apart from the dlvcst and dlvcnt fields, so nothing here
     * keeps it consistent with those values.
     */
    public String getFreedelivery() {
        return freedelivery;
    }
    public void setFreedelivery(String freedelivery) {
        this.freedelivery = freedelivery;
    }
}
