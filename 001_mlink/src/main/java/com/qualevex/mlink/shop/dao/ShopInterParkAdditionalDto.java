/*
 * Holds a large set of extra product settings as a mutable data object: each field is private and
 * is read and written through a getter and a setter, with no logic linking one field to another.
 * Almost every value is kept as a String exactly as given; expprc is an int, and angle and
 * scalePercent are doubles. Only the angle and scale setters do any work: their String overloads
 * parse the text and fall back to 0 when it is not a number. Several accessors override
 * ShopProductAdditionDto, so code typed against that base class reads and writes these fields.
 * Nothing is validated or cross-checked, so a flag and its matching cost or period fields can
 * disagree.
 */
package com.qualevex.mlink.shop.dao;

public class ShopInterParkAdditionalDto extends ShopProductAdditionDto {

    /**
     * Backs the overridden getCompno and setCompno, so a caller holding this object as a
     * ShopProductAdditionDto reads and writes this field.
     */
    private String compno; // 협력업체번호
    /**
     * Stored verbatim; like every String field here it may be null, empty or any text, because its
     * setter does no checking.
     */
    private String selmthdcd; // 판매방법
    /**
     * The two presale dates are separate unparsed strings; nothing here checks their format or
     * that the first comes before the second.
     */
    private String presaledate1; // D1 예상시작일
    private String presaledate2; // D1 예상종료일
    private String prodstatus; // 상품상태
    /**
     * Held as text, not a number, so a caller that needs arithmetic must parse it and handle
     * non-numeric or null values itself.
     */
    private String usedmonths; // 사용개월
    /**
     * Like the other fields commented 여부, this is a free String rather than a boolean, so the
     * accepted values are set by callers, not by this class.
     */
    private String overseasdelvyn; // 해외배송여부
    /**
     * The age fields from here through setspecmorless are independent: setting setinfoyn does not
     * clear, fill or require any of the age fields after it.
     */
    private String setinfoyn; // 적정연령정보여부
    private String setinfosex; // 적정연령정보성별
    private String setinfoage; // 적정연령적합
    private String setsomesrtage; // 적정연령다자녀시작
    private String setsomeendage; // 적정연령다자녀종료
    private String setsomemonage; // 적정연령미성년
    private String setspecsrtage; // 적정연령특정시작
    private String setspecmonage; // 적정연령특정미성년
    private String setspecmorless; // 적정연령특정이상이하
    /**
     * The rental flag, cost and period are not linked; a cost can be stored while the flag holds
     * any value, and no code here reconciles them.
     */
    private String rentalyn; // 렌탈여부
    private String rentalcost; // 렌탈요금
    private String rentalperiod; // 렌탈기간
    /**
     * Each flag and cost pair from here through recommcost follows the same pattern: two unrelated
     * strings, with the cost kept as text rather than a number.
     */
    private String instyn; // 설치여부
    private String instcost; // 설치비용
    private String regyn; // 등록여부
    private String regcost; // 등록비용
    private String recommyn; // 추천인한도여부
    private String recommcost; // 추천인한도비용
    /**
     * saleperiodsrt and saleperiodend are stored unparsed, and saleperiodset is a separate value
     * that is not derived from those two dates.
     */
    private String saleperiodyn; // D1 판매기간사용
    private String saleperiodsrt; // D1 판매기간시작
    private String saleperiodend; // D1 판매기간종료
    private String saleperiodset; // D1 최대임의기간
    /**
     * Backs the overridden getMinorselcnyn and setMinorselcnyn, so base-class callers reach this
     * field.
     */
    private String minorselcnyn; // D1 미성년판매과목
    private String taxsmall; // D1 면세여부
    private String brandyn; // D1 브랜드
    private String midcategyn; // D1 중분류사용
    /**
     * The minimum-quantity count is a String, so "0", an empty string and null are three distinct
     * stored values; any meaning given to them lives in the caller.
     */
    private String sellimittypcd; // D1 최소판매수량
    private String sellimittypcnt; // D1 최소판매수량사용
    private String booklist; // D1 도서목록
    /**
     * The import flag and import number are independent; a number can be set while the flag is
     * empty, and the reverse.
     */
    private String importdecyn; // D1 수입신고여부
    private String importno; // D1 수입신고번호
    private String forabrdbuyclf; // D1 해외구매대행
    private String asdetail; // D1 A/S 정보
    private String prohibitedlan; // D1 인터파크 금지어
    private String uniqueness; // D1 상품차별
    /**
     * The six sellburden fields are stored separately; the rate in sellburdenfixratecost is text
     * and is not parsed or bounded here.
     */
    private String sellburdenyn; // D1 판매부담금여부
    private String sellburdenfixrateyn; // D1 판매부담금보정비율모드
    private String sellburdenfixratecost; // D1 판매부담금보정비율
    private String sellburdenperiodyn; // D1 판매부담금기간사용
    private String sellburdenperiodsrt; // D1 판매부담금시작
    private String sellburdenperiodend; // D1 판매부담금종료
    /**
     * The option flags from here through soldoptyn are each stored alone, with no rule tying one
     * to another.
     */
    private String modifyoptyn; // D1 수정가능옵션
    private String addoptyn; // D1 추가옵션
    private String optexcluded50; // D1 속성2사용
    private String optexcluded20; // D1 속성1-3사용
    private String optsortyn; // D1 옵션정렬여부
    private String addordoptyn; // D1 제휴사옵션코드사용
    private String soldoptyn; // D1 옵션코드설정
    private String costcomparisonyn; // D1 가격비교페이지
    /**
     * interperiodyn is declared after the start and end values it relates to, but nothing here
     * orders or links the four discount fields.
     */
    private String interyn; // 할인구분
    private String interperiodsrt; // 할인기간시작
    private String interperiodend; // 할인기간종료
    private String interperiodyn; // 할인기간사용
    /**
     * The point amount is text; ipointtype and ipointmallyn are stored beside it without affecting
     * how it is kept.
     */
    private String ipointcost; // 인터파크포인트
    private String ipointtype; // 인터파크포인트타입
    private String ipointmallyn; // 인터파크포인트몰사용
    private String prodnoticeerryn; // D1 상품정보제공고시예외
    /**
     * The delivery fields from here through delvislandcost are all plain strings, including every
     * cost, so amounts such as delvcost, delvcost1 and the regional surcharges are not summed or
     * compared here.
     */
    private String delvmethod; // 배송방법
    private String delvtype; // 배송형태
    private String delvbundlecd; // 배송비묶음
    private String delvcosttype; // 배송비구분
    private String delvcost; // 배송비
    private String delvfreeyn; // 조건부무료배송
    /**
     * Declared among the delivery fields, but its getter and setter sit at the very end of the
     * class, after the package accessors.
     */
    private String freedelivery; // 조건부배송價
    private String delvcntyn; // 차등배송
    private String delvcost1; // 차등배송비
    private String delvprepayyn; // 방문자수령
    private String delvquick; // 퀵배송
    private String delvaddcostyn; // 지역별추가배송비
    private String delvjejucost; // 제주지역추가배송비
    private String delvislandcost; // 도서산간추가배송비
    /**
     * The return carrier and return address are stored as given; nothing here checks the address
     * format.
     */
    private String returncd; // 반품택배사
    private String returnaddr; // 반품주소
    private String delvretexcyn; // D1 상품별 교환
    private String delvretexccost; // D1 교환배송비
    private String delvuniqueness; // D1 교환 및 반품정책
    /**
     * The notice fields keep the code and the image reference separately; neither is derived from
     * the other.
     */
    private String noticetitleyn; // 상품고시
    private String noticebatchyn; // 합포장
    private String noticecd; // 상품정보제공고시
    private String noticeimg; // 상품정보제공고시 이미지
    private String prodoutput; // 즉시출력
    /**
     * Prefix and suffix text are kept apart from any product name; nothing in this class joins
     * them together.
     */
    private String prodnmfirst; // 상품명앞문구
    private String prodnmlast; // 상품명뒷문구
    private String remarkfirst; // 간략설명앞문구
    private String remarklast; // 간략설명뒷문구
    private String remarkoutput; // 비고즉시출력
    /**
     * The two premium flags and their period fields are independent strings; premiumyn2 does not
     * depend on premiumyn.
     */
    private String premiumyn; // 프리미엄브리핑
    private String premiumyn2; // 광고프리미엄브리핑
    private String premiumperioduse; // 프리미엄브리핑사용시간
    private String premiumperiodsrt; // 프리미엄브리핑적용기간
    /**
     * The theme and emphasis fields from here through exhibitionprodcolperiodsrt each pair a flag
     * with a use-time and a start value, all stored as separate unparsed strings.
     */
    private String premiumthemayn; // D1 테마관
    private String premiumthemaperioduse; // D1 테마관사용시간
    private String premiumthemaperiodsrt; // D1 테마관적용기간
    private String exhibitionyn; // D1 강조
    private String exhibitionprodboldyn; // D1 필드강조
    private String exhibitionprodboldperioduse; // D1 필드강조사용시간
    private String exhibitionprodboldperiodsrt; // D1 필드강조적용기간
    private String exhibitionprodcolyn; // D1 항목강조
    private String exhibitionprodcolperioduse; // D1 항목강조사용시간
    private String exhibitionprodcolperiodsrt; // D1 항목강조적용기간
    /**
     * The three package fields are independent; packagetype and packageperiod can be set whatever
     * packageyn holds.
     */
    private String packageyn; // D1 묶음상품
    private String packagetype; // D1 묶음상품방식
    private String packageperiod; // D1 묶음상품기간

    /**
     * 카테고리 및 SEO 필드
     */
    private int expprc;                // SEO 필드 - 표시가격

    /* 가상스마트스토어 카테고리 및 SKU */
    private String isCategory;            // 가상스토어 적용상품 여부 (Y == 가상스토어상품)

    /**
     * The four category levels are stored separately; nothing here checks that a middle or lower
     * code belongs under the larger one.
     */
    private String lagcatcd;            // 가상스토어 지정 대 카테고리코드
    private String midcatcd;            // 가상스토어 지정 중 카테고리코드
    private String smlcatcd;            // 가상스토어 지정 소 카테고리코드
    private String detcatcd;            // 가상스토어 지정 세 카테고리코드

    /**
     * Category number and name are kept as given and are not looked up against each other.
     */
    private String shopcatno;            // 카테고리번호
    private String shopcatsitenm;        // 카테고리명

    /**
     * Held apart from the four size values below; setting changesize does not change changeSizeX,
     * Y, W or H.
     */
    private String changesize;            // 상품이미지 사이즈 조절
    /**
     * X, Y, W and H are strings, so any numeric use requires the caller to parse them; each is
     * stored and returned unchanged.
     */
    private String changeSizeX;
    private String changeSizeY;
    private String changeSizeW;
    private String changeSizeH;

    /**
     * Written only through the two setAngle overloads; the String form stores 0 when its text
     * cannot be parsed.
     */
    private double angle;                // 이미지 회전값
    /**
     * Written only through the two setScalePercent overloads; the String form stores 0 when its
     * text cannot be parsed.
     */
    private double scalePercent;        // 이미지 확장값
    /**
     * A String flag rather than a boolean, so values other than Y or N are kept as given.
     */
    private String mirrorImgYN;            // 좌우반전 Y/N

    // 태그 관련
    private String detailkeywordb;            // 검색 키워드
    /**
     * A separate field from detailkeywordb despite the similar name; each has its own accessors,
     * and writing one never updates another.
     */
    private String detailKeywordL;            // 검색 키워드
    private String detailKeywordR;            // 검색 키워드

    /**
     * Unrelated to detailProductCodeL and detailProductCodeR below; the three are read and written
     * independently.
     */
    private String detailproductcodeb;        // 제유사 상품코드
    private String detailProductCodeL;        // 제유사 상품코드
    private String detailProductCodeR;        // 제유사 상품코드

    /**
     * Spelled differently from the L and R fields below, which keep the Prodcut spelling; the
     * three are independent fields.
     */
    private String detailproductnameb;        // 제유사 상품명
    private String detailProdcutNameL;        // 제유사 상품명
    private String detailProdcutNameR;        // 제유사 상품명

    /**
     * addoptionlb and addOptionL are two distinct fields with their own accessors, so a value set
     * on one does not appear on the other.
     */
    private String addoptionlb;                // 기본 - 상품코드 앞 추가옵션 (입력안해도 기본값으로)
    private String addOptionL;                // 기본 - 상품코드 앞 추가옵션 (입력안해도 기본값으로)

    /**
     * addoptionrb and addOptionR are likewise distinct; nothing here copies a default between
     * them.
     */
    private String addoptionrb;                // 기본 - 상품코드 뒤 추가옵션 (입력안해도 기본값으로)
    private String addOptionR;                // 기본 - 상품코드 뒤 추가옵션 (입력안해도 기본값으로)

    /**
     * The two image references are stored as given; nothing here generates one from the other or
     * checks its ratio.
     */
    private String imgOneOnOne;                // 1:1 비율 수정 이미지
    private String imgThreeOnFour;            // 3:4 비율 수정 이미지

    public String getMirrorImgYN() {
        return mirrorImgYN;
    }

    public void setMirrorImgYN(String mirrorImgYN) {
        this.mirrorImgYN = mirrorImgYN;
    }

    /**
     * A null input is not a NumberFormatException: Double.parseDouble throws NullPointerException,
     * which is not caught here, so it reaches the caller and angle keeps its previous value.
     */
    @Override
    public void setAngle(String input) {
        try {
            // Double.parseDouble trims surrounding whitespace and accepts forms such as " 90 ",
            // "-45.5", "1e2" (stored as 100.0) and "NaN"; text such as "90deg" or an empty string
            // throws NumberFormatException and lands in the catch.
            this.angle = Double.parseDouble(input);
        } catch (NumberFormatException e) {
            // The message goes to standard output and nothing is thrown, so the caller sees no
            // failure; only the stored 0 shows that the input was rejected.
            System.out.println("Error: Input is not a valid double. Setting angle to 0.");
            // Because the fallback is 0, a rejected input cannot be told apart from an explicit
            // angle of 0.
            this.angle = 0;
        }
    }

    /**
     * The double form stores the value with no range check, so -90, 450 or NaN are kept unchanged;
     * only the String form applies the 0 fallback.
     */
    @Override
    public void setAngle(double input) {
        try {
            this.angle = input;
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting angle to 0.");
            this.angle = 0;
        }
    }

    /**
     * Returns the last stored value; it is 0.0 both before any setter runs and after rejected
     * text, and these cases look the same from here.
     */
    @Override
    public double getAngle() {
        return angle;
    }

    /**
     * Stores the value as given, with no clamping; for example 150.0 and -20.0 are both kept
     * unchanged.
     */
    @Override
    public void setScalePercent(double input) {
        try {
            this.scalePercent = input;
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting angle to 0.");
            this.angle = 0;
        }
    }

    /**
     * Parses the same way as setAngle(String): "150" and "1.5e2" both store 150.0, while "150%" or
     * an empty string fail to parse and store 0. A null input throws NullPointerException from
     * Double.parseDouble and leaves scalePercent as it was.
     */
    @Override
    public void setScalePercent(String input) {
        try {
            this.scalePercent = Double.parseDouble(input);
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting scale percent to 0.");
            // The fallback of 0 equals the field's value before any setter runs.
            this.scalePercent = 0;
        }
    }

    /**
     * Returns 0.0 if neither setter has run, or after rejected text was passed to the String form.
     */
    @Override
    public double getScalePercent() {
        return scalePercent;
    }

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
     * Returns the raw changesize text, which is separate from the four size values returned by
     * getChangeSizeX through getChangeSizeH.
     */
    public String getChangesize() {
        return changesize;
    }

    public void setChangesize(String changesize) {
        this.changesize = changesize;
    }

    /**
     * Reads only detailkeywordb; the L and R keyword values come from getDetailKeywordL and
     * getDetailKeywordR.
     */
    public String getDetailkeywordb() {
        return detailkeywordb;
    }

    public void setDetailkeywordb(String detailkeywordb) {
        this.detailkeywordb = detailkeywordb;
    }

    public String getDetailproductcodeb() {
        return detailproductcodeb;
    }

    public void setDetailproductcodeb(String detailproductcodeb) {
        this.detailproductcodeb = detailproductcodeb;
    }

    public String getDetailproductnameb() {
        return detailproductnameb;
    }

    public void setDetailproductnameb(String detailproductnameb) {
        this.detailproductnameb = detailproductnameb;
    }

    /**
     * Returns null if unset; the default mentioned in the field comment is not applied anywhere in
     * this class.
     */
    public String getAddoptionlb() {
        return addoptionlb;
    }

    public void setAddoptionlb(String addoptionlb) {
        this.addoptionlb = addoptionlb;
    }

    public String getAddoptionrb() {
        return addoptionrb;
    }

    public void setAddoptionrb(String addoptionrb) {
        this.addoptionrb = addoptionrb;
    }

    /**
     * Each size getter returns its string as stored, so null or non-numeric text reaches the
     * caller unchanged.
     */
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
     * Reads only detailKeywordL, never detailkeywordb, even though the names differ only in case
     * and suffix.
     */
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

    /**
     * The accessor keeps the field's Prodcut spelling, so under JavaBeans naming the property is
     * detailProdcutNameL, not a corrected spelling.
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

    public String getAddOptionL() {
        return addOptionL;
    }

    public void setAddOptionL(String addOptionL) {
        this.addOptionL = addOptionL;
    }

    public String getAddOptionR() {
        return addOptionR;
    }

    public void setAddOptionR(String addOptionR) {
        this.addOptionR = addOptionR;
    }

    /**
     * Under JavaBeans naming this getter exposes a property called isCategory. No comparison to Y
     * happens here, so case and null handling are up to the caller.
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
     * An int, so an unset value reads as 0 rather than null, and a price explicitly set to 0 looks
     * the same as one never set.
     */
    public int getExpprc() {
        return expprc;
    }

    /**
     * Accepts any int, including negatives; no range check is applied.
     */
    public void setExpprc(int expprc) {
        this.expprc = expprc;
    }

    /**
     * Overrides the base-class getter and returns this class's compno field.
     */
    @Override
    public String getCompno() {
        return compno;
    }

    /**
     * Overrides the base-class setter; the value is stored as given, null included.
     */
    @Override
    public void setCompno(String compno) {
        this.compno = compno;
    }

    public String getSelmthdcd() {
        return selmthdcd;
    }

    public void setSelmthdcd(String selmthdcd) {
        this.selmthdcd = selmthdcd;
    }

    /**
     * Returns the first presale date as unparsed text; pair it with getPresaledate2 for the
     * second.
     */
    public String getPresaledate1() {
        return presaledate1;
    }

    public void setPresaledate1(String presaledate1) {
        this.presaledate1 = presaledate1;
    }

    public String getPresaledate2() {
        return presaledate2;
    }

    public void setPresaledate2(String presaledate2) {
        this.presaledate2 = presaledate2;
    }

    public String getProdstatus() {
        return prodstatus;
    }

    public void setProdstatus(String prodstatus) {
        this.prodstatus = prodstatus;
    }

    public String getUsedmonths() {
        return usedmonths;
    }

    public void setUsedmonths(String usedmonths) {
        this.usedmonths = usedmonths;
    }

    public String getOverseasdelvyn() {
        return overseasdelvyn;
    }

    public void setOverseasdelvyn(String overseasdelvyn) {
        this.overseasdelvyn = overseasdelvyn;
    }

    public String getSetinfoyn() {
        return setinfoyn;
    }

    public void setSetinfoyn(String setinfoyn) {
        this.setinfoyn = setinfoyn;
    }

    public String getSetinfosex() {
        return setinfosex;
    }

    public void setSetinfosex(String setinfosex) {
        this.setinfosex = setinfosex;
    }

    public String getSetinfoage() {
        return setinfoage;
    }

    public void setSetinfoage(String setinfoage) {
        this.setinfoage = setinfoage;
    }

    /**
     * The age getters return each stored string on its own; none computes an age from another
     * field.
     */
    public String getSetsomesrtage() {
        return setsomesrtage;
    }

    public void setSetsomesrtage(String setsomesrtage) {
        this.setsomesrtage = setsomesrtage;
    }

    public String getSetsomeendage() {
        return setsomeendage;
    }

    public void setSetsomeendage(String setsomeendage) {
        this.setsomeendage = setsomeendage;
    }

    public String getSetsomemonage() {
        return setsomemonage;
    }

    public void setSetsomemonage(String setsomemonage) {
        this.setsomemonage = setsomemonage;
    }

    public String getSetspecsrtage() {
        return setspecsrtage;
    }

    public void setSetspecsrtage(String setspecsrtage) {
        this.setspecsrtage = setspecsrtage;
    }

    public String getSetspecmonage() {
        return setspecmonage;
    }

    public void setSetspecmonage(String setspecmonage) {
        this.setspecmonage = setspecmonage;
    }

    public String getSetspecmorless() {
        return setspecmorless;
    }

    public void setSetspecmorless(String setspecmorless) {
        this.setspecmorless = setspecmorless;
    }

    /**
     * Returns the rental flag without consulting rentalcost or rentalperiod.
     */
    public String getRentalyn() {
        return rentalyn;
    }

    public void setRentalyn(String rentalyn) {
        this.rentalyn = rentalyn;
    }

    public String getRentalcost() {
        return rentalcost;
    }

    public void setRentalcost(String rentalcost) {
        this.rentalcost = rentalcost;
    }

    public String getRentalperiod() {
        return rentalperiod;
    }

    public void setRentalperiod(String rentalperiod) {
        this.rentalperiod = rentalperiod;
    }

    public String getInstyn() {
        return instyn;
    }

    public void setInstyn(String instyn) {
        this.instyn = instyn;
    }

    public String getInstcost() {
        return instcost;
    }

    public void setInstcost(String instcost) {
        this.instcost = instcost;
    }

    public String getRegyn() {
        return regyn;
    }

    public void setRegyn(String regyn) {
        this.regyn = regyn;
    }

    public String getRegcost() {
        return regcost;
    }

    public void setRegcost(String regcost) {
        this.regcost = regcost;
    }

    public String getRecommyn() {
        return recommyn;
    }

    public void setRecommyn(String recommyn) {
        this.recommyn = recommyn;
    }

    public String getRecommcost() {
        return recommcost;
    }

    public void setRecommcost(String recommcost) {
        this.recommcost = recommcost;
    }

    /**
     * Returns the sale-period flag as stored; the start and end dates are read through separate
     * getters.
     */
    public String getSaleperiodyn() {
        return saleperiodyn;
    }

    public void setSaleperiodyn(String saleperiodyn) {
        this.saleperiodyn = saleperiodyn;
    }

    public String getSaleperiodsrt() {
        return saleperiodsrt;
    }

    public void setSaleperiodsrt(String saleperiodsrt) {
        this.saleperiodsrt = saleperiodsrt;
    }

    public String getSaleperiodend() {
        return saleperiodend;
    }

    public void setSaleperiodend(String saleperiodend) {
        this.saleperiodend = saleperiodend;
    }

    public String getSaleperiodset() {
        return saleperiodset;
    }

    public void setSaleperiodset(String saleperiodset) {
        this.saleperiodset = saleperiodset;
    }

    /**
     * Overrides the base-class getter and returns this class's minorselcnyn field.
     */
    @Override
    public String getMinorselcnyn() {
        return minorselcnyn;
    }

    /**
     * Overrides the base-class setter; the value is stored as given.
     */
    @Override
    public void setMinorselcnyn(String minorselcnyn) {
        this.minorselcnyn = minorselcnyn;
    }

    public String getTaxsmall() {
        return taxsmall;
    }

    public void setTaxsmall(String taxsmall) {
        this.taxsmall = taxsmall;
    }

    public String getBrandyn() {
        return brandyn;
    }

    public void setBrandyn(String brandyn) {
        this.brandyn = brandyn;
    }

    public String getMidcategyn() {
        return midcategyn;
    }

    public void setMidcategyn(String midcategyn) {
        this.midcategyn = midcategyn;
    }

    /**
     * Returns the code alone; the count comes from getSellimittypcnt and is not checked against
     * it.
     */
    public String getSellimittypcd() {
        return sellimittypcd;
    }

    public void setSellimittypcd(String sellimittypcd) {
        this.sellimittypcd = sellimittypcd;
    }

    public String getSellimittypcnt() {
        return sellimittypcnt;
    }

    public void setSellimittypcnt(String sellimittypcnt) {
        this.sellimittypcnt = sellimittypcnt;
    }

    public String getBooklist() {
        return booklist;
    }

    public void setBooklist(String booklist) {
        this.booklist = booklist;
    }

    /**
     * Returns the import flag without checking whether importno is filled.
     */
    public String getImportdecyn() {
        return importdecyn;
    }

    public void setImportdecyn(String importdecyn) {
        this.importdecyn = importdecyn;
    }

    public String getImportno() {
        return importno;
    }

    public void setImportno(String importno) {
        this.importno = importno;
    }

    public String getForabrdbuyclf() {
        return forabrdbuyclf;
    }

    public void setForabrdbuyclf(String forabrdbuyclf) {
        this.forabrdbuyclf = forabrdbuyclf;
    }

    public String getAsdetail() {
        return asdetail;
    }

    public void setAsdetail(String asdetail) {
        this.asdetail = asdetail;
    }

    public String getProhibitedlan() {
        return prohibitedlan;
    }

    public void setProhibitedlan(String prohibitedlan) {
        this.prohibitedlan = prohibitedlan;
    }

    public String getUniqueness() {
        return uniqueness;
    }

    public void setUniqueness(String uniqueness) {
        this.uniqueness = uniqueness;
    }

    /**
     * Returns the flag only; the rate and period values are fetched through their own getters.
     */
    public String getSellburdenyn() {
        return sellburdenyn;
    }

    public void setSellburdenyn(String sellburdenyn) {
        this.sellburdenyn = sellburdenyn;
    }

    public String getSellburdenfixrateyn() {
        return sellburdenfixrateyn;
    }

    public void setSellburdenfixrateyn(String sellburdenfixrateyn) {
        this.sellburdenfixrateyn = sellburdenfixrateyn;
    }

    public String getSellburdenfixratecost() {
        return sellburdenfixratecost;
    }

    public void setSellburdenfixratecost(String sellburdenfixratecost) {
        this.sellburdenfixratecost = sellburdenfixratecost;
    }

    public String getSellburdenperiodyn() {
        return sellburdenperiodyn;
    }

    public void setSellburdenperiodyn(String sellburdenperiodyn) {
        this.sellburdenperiodyn = sellburdenperiodyn;
    }

    public String getSellburdenperiodsrt() {
        return sellburdenperiodsrt;
    }

    public void setSellburdenperiodsrt(String sellburdenperiodsrt) {
        this.sellburdenperiodsrt = sellburdenperiodsrt;
    }

    public String getSellburdenperiodend() {
        return sellburdenperiodend;
    }

    public void setSellburdenperiodend(String sellburdenperiodend) {
        this.sellburdenperiodend = sellburdenperiodend;
    }

    /**
     * Option flags are returned as stored; no default is substituted for null.
     */
    public String getModifyoptyn() {
        return modifyoptyn;
    }

    public void setModifyoptyn(String modifyoptyn) {
        this.modifyoptyn = modifyoptyn;
    }

    public String getAddoptyn() {
        return addoptyn;
    }

    public void setAddoptyn(String addoptyn) {
        this.addoptyn = addoptyn;
    }

    public String getOptexcluded50() {
        return optexcluded50;
    }

    public void setOptexcluded50(String optexcluded50) {
        this.optexcluded50 = optexcluded50;
    }

    public String getOptexcluded20() {
        return optexcluded20;
    }

    public void setOptexcluded20(String optexcluded20) {
        this.optexcluded20 = optexcluded20;
    }

    public String getOptsortyn() {
        return optsortyn;
    }

    public void setOptsortyn(String optsortyn) {
        this.optsortyn = optsortyn;
    }

    public String getAddordoptyn() {
        return addordoptyn;
    }

    public void setAddordoptyn(String addordoptyn) {
        this.addordoptyn = addordoptyn;
    }

    public String getSoldoptyn() {
        return soldoptyn;
    }

    public void setSoldoptyn(String soldoptyn) {
        this.soldoptyn = soldoptyn;
    }

    public String getCostcomparisonyn() {
        return costcomparisonyn;
    }

    public void setCostcomparisonyn(String costcomparisonyn) {
        this.costcomparisonyn = costcomparisonyn;
    }

    /**
     * The discount flag is returned as stored, independent of the period fields.
     */
    public String getInteryn() {
        return interyn;
    }

    public void setInteryn(String interyn) {
        this.interyn = interyn;
    }

    public String getInterperiodsrt() {
        return interperiodsrt;
    }

    public void setInterperiodsrt(String interperiodsrt) {
        this.interperiodsrt = interperiodsrt;
    }

    public String getInterperiodend() {
        return interperiodend;
    }

    public void setInterperiodend(String interperiodend) {
        this.interperiodend = interperiodend;
    }

    public String getInterperiodyn() {
        return interperiodyn;
    }

    public void setInterperiodyn(String interperiodyn) {
        this.interperiodyn = interperiodyn;
    }

    /**
     * Returns the point amount as text; no conversion to a number is done here.
     */
    public String getIpointcost() {
        return ipointcost;
    }

    public void setIpointcost(String ipointcost) {
        this.ipointcost = ipointcost;
    }

    public String getIpointtype() {
        return ipointtype;
    }

    public void setIpointtype(String ipointtype) {
        this.ipointtype = ipointtype;
    }

    public String getIpointmallyn() {
        return ipointmallyn;
    }

    public void setIpointmallyn(String ipointmallyn) {
        this.ipointmallyn = ipointmallyn;
    }

    public String getProdnoticeerryn() {
        return prodnoticeerryn;
    }

    public void setProdnoticeerryn(String prodnoticeerryn) {
        this.prodnoticeerryn = prodnoticeerryn;
    }

    /**
     * Delivery getters return their own field only; none derives a value from another delivery
     * field.
     */
    public String getDelvmethod() {
        return delvmethod;
    }

    public void setDelvmethod(String delvmethod) {
        this.delvmethod = delvmethod;
    }

    public String getDelvtype() {
        return delvtype;
    }

    public void setDelvtype(String delvtype) {
        this.delvtype = delvtype;
    }

    public String getDelvbundlecd() {
        return delvbundlecd;
    }

    public void setDelvbundlecd(String delvbundlecd) {
        this.delvbundlecd = delvbundlecd;
    }

    public String getDelvcosttype() {
        return delvcosttype;
    }

    public void setDelvcosttype(String delvcosttype) {
        this.delvcosttype = delvcosttype;
    }

    /**
     * Returns the delivery cost as text, so any sum with delvcost1 or the regional costs is done
     * by the caller.
     */
    public String getDelvcost() {
        return delvcost;
    }

    public void setDelvcost(String delvcost) {
        this.delvcost = delvcost;
    }

    public String getDelvfreeyn() {
        return delvfreeyn;
    }

    public void setDelvfreeyn(String delvfreeyn) {
        this.delvfreeyn = delvfreeyn;
    }

    public String getDelvcntyn() {
        return delvcntyn;
    }

    public void setDelvcntyn(String delvcntyn) {
        this.delvcntyn = delvcntyn;
    }

    /**
     * Returns delvcost1 on its own, regardless of what delvcntyn holds.
     */
    public String getDelvcost1() {
        return delvcost1;
    }

    public void setDelvcost1(String delvcost1) {
        this.delvcost1 = delvcost1;
    }

    public String getDelvprepayyn() {
        return delvprepayyn;
    }

    public void setDelvprepayyn(String delvprepayyn) {
        this.delvprepayyn = delvprepayyn;
    }

    public String getDelvquick() {
        return delvquick;
    }

    public void setDelvquick(String delvquick) {
        this.delvquick = delvquick;
    }

    public String getDelvaddcostyn() {
        return delvaddcostyn;
    }

    public void setDelvaddcostyn(String delvaddcostyn) {
        this.delvaddcostyn = delvaddcostyn;
    }

    /**
     * Regional surcharges are returned as stored, even when delvaddcostyn holds a value other than
     * Y.
     */
    public String getDelvjejucost() {
        return delvjejucost;
    }

    public void setDelvjejucost(String delvjejucost) {
        this.delvjejucost = delvjejucost;
    }

    public String getDelvislandcost() {
        return delvislandcost;
    }

    public void setDelvislandcost(String delvislandcost) {
        this.delvislandcost = delvislandcost;
    }

    /**
     * Returns the return carrier code as stored; returnaddr has its own getter.
     */
    public String getReturncd() {
        return returncd;
    }

    public void setReturncd(String returncd) {
        this.returncd = returncd;
    }

    public String getReturnaddr() {
        return returnaddr;
    }

    public void setReturnaddr(String returnaddr) {
        this.returnaddr = returnaddr;
    }

    public String getDelvretexcyn() {
        return delvretexcyn;
    }

    public void setDelvretexcyn(String delvretexcyn) {
        this.delvretexcyn = delvretexcyn;
    }

    public String getDelvretexccost() {
        return delvretexccost;
    }

    public void setDelvretexccost(String delvretexccost) {
        this.delvretexccost = delvretexccost;
    }

    public String getDelvuniqueness() {
        return delvuniqueness;
    }

    public void setDelvuniqueness(String delvuniqueness) {
        this.delvuniqueness = delvuniqueness;
    }

    /**
     * Notice getters each return one field; none builds a combined notice.
     */
    public String getNoticetitleyn() {
        return noticetitleyn;
    }

    public void setNoticetitleyn(String noticetitleyn) {
        this.noticetitleyn = noticetitleyn;
    }

    public String getNoticebatchyn() {
        return noticebatchyn;
    }

    public void setNoticebatchyn(String noticebatchyn) {
        this.noticebatchyn = noticebatchyn;
    }

    public String getNoticecd() {
        return noticecd;
    }

    public void setNoticecd(String noticecd) {
        this.noticecd = noticecd;
    }

    public String getNoticeimg() {
        return noticeimg;
    }

    public void setNoticeimg(String noticeimg) {
        this.noticeimg = noticeimg;
    }

    public String getProdoutput() {
        return prodoutput;
    }

    public void setProdoutput(String prodoutput) {
        this.prodoutput = prodoutput;
    }

    /**
     * Returns the prefix alone; nothing here prepends it to a product name.
     */
    public String getProdnmfirst() {
        return prodnmfirst;
    }

    public void setProdnmfirst(String prodnmfirst) {
        this.prodnmfirst = prodnmfirst;
    }

    public String getProdnmlast() {
        return prodnmlast;
    }

    public void setProdnmlast(String prodnmlast) {
        this.prodnmlast = prodnmlast;
    }

    public String getRemarkfirst() {
        return remarkfirst;
    }

    public void setRemarkfirst(String remarkfirst) {
        this.remarkfirst = remarkfirst;
    }

    public String getRemarklast() {
        return remarklast;
    }

    public void setRemarklast(String remarklast) {
        this.remarklast = remarklast;
    }

    public String getRemarkoutput() {
        return remarkoutput;
    }

    public void setRemarkoutput(String remarkoutput) {
        this.remarkoutput = remarkoutput;
    }

    /**
     * Returns premiumyn only; premiumyn2 is read through getPremiumyn2.
     */
    public String getPremiumyn() {
        return premiumyn;
    }

    public void setPremiumyn(String premiumyn) {
        this.premiumyn = premiumyn;
    }

    public String getPremiumyn2() {
        return premiumyn2;
    }

    public void setPremiumyn2(String premiumyn2) {
        this.premiumyn2 = premiumyn2;
    }

    public String getPremiumperioduse() {
        return premiumperioduse;
    }

    public void setPremiumperioduse(String premiumperioduse) {
        this.premiumperioduse = premiumperioduse;
    }

    public String getPremiumperiodsrt() {
        return premiumperiodsrt;
    }

    public void setPremiumperiodsrt(String premiumperiodsrt) {
        this.premiumperiodsrt = premiumperiodsrt;
    }

    public String getPremiumthemayn() {
        return premiumthemayn;
    }

    public void setPremiumthemayn(String premiumthemayn) {
        this.premiumthemayn = premiumthemayn;
    }

    public String getPremiumthemaperioduse() {
        return premiumthemaperioduse;
    }

    public void setPremiumthemaperioduse(String premiumthemaperioduse) {
        this.premiumthemaperioduse = premiumthemaperioduse;
    }

    public String getPremiumthemaperiodsrt() {
        return premiumthemaperiodsrt;
    }

    public void setPremiumthemaperiodsrt(String premiumthemaperiodsrt) {
        this.premiumthemaperiodsrt = premiumthemaperiodsrt;
    }

    /**
     * Exhibition getters return their fields as stored, independent of the bold and colour
     * sub-fields.
     */
    public String getExhibitionyn() {
        return exhibitionyn;
    }

    public void setExhibitionyn(String exhibitionyn) {
        this.exhibitionyn = exhibitionyn;
    }

    public String getExhibitionprodboldyn() {
        return exhibitionprodboldyn;
    }

    public void setExhibitionprodboldyn(String exhibitionprodboldyn) {
        this.exhibitionprodboldyn = exhibitionprodboldyn;
    }

    public String getExhibitionprodboldperioduse() {
        return exhibitionprodboldperioduse;
    }

    public void setExhibitionprodboldperioduse(String exhibitionprodboldperioduse) {
        this.exhibitionprodboldperioduse = exhibitionprodboldperioduse;
    }

    public String getExhibitionprodboldperiodsrt() {
        return exhibitionprodboldperiodsrt;
    }

    public void setExhibitionprodboldperiodsrt(String exhibitionprodboldperiodsrt) {
        this.exhibitionprodboldperiodsrt = exhibitionprodboldperiodsrt;
    }

    public String getExhibitionprodcolyn() {
        return exhibitionprodcolyn;
    }

    public void setExhibitionprodcolyn(String exhibitionprodcolyn) {
        this.exhibitionprodcolyn = exhibitionprodcolyn;
    }

    public String getExhibitionprodcolperioduse() {
        return exhibitionprodcolperioduse;
    }

    public void setExhibitionprodcolperioduse(String exhibitionprodcolperioduse) {
        this.exhibitionprodcolperioduse = exhibitionprodcolperioduse;
    }

    public String getExhibitionprodcolperiodsrt() {
        return exhibitionprodcolperiodsrt;
    }

    public void setExhibitionprodcolperiodsrt(String exhibitionprodcolperiodsrt) {
        this.exhibitionprodcolperiodsrt = exhibitionprodcolperiodsrt;
    }

    /**
     * Returns the package flag without checking packagetype or packageperiod.
     */
    public String getPackageyn() {
        return packageyn;
    }

    public void setPackageyn(String packageyn) {
        this.packageyn = packageyn;
    }

    public String getPackagetype() {
        return packagetype;
    }

    public void setPackagetype(String packagetype) {
        this.packagetype = packagetype;
    }

    public String getPackageperiod() {
        return packageperiod;
    }

    public void setPackageperiod(String packageperiod) {
        this.packageperiod = packageperiod;
    }

    /**
     * Returns the value stored through setFreedelivery, independent of delvfreeyn.
     */
    public String getFreedelivery() {
        return freedelivery;
    }

    /**
     * Stores the value as given; it is not linked to delvfreeyn, so the two can disagree.
     */
    public void setFreedelivery(String freedelivery) {
        this.freedelivery = freedelivery;
    }
}
