/*
 * Holds one product's listing settings for a single sales channel: category codes, discount
 * figures, delivery and return fees, text added around titles and details, and image crop, resize,
 * rotate and mirror options. The class extends ShopProductAdditionDto and overrides its identity
 * accessors and its angle and scale accessors, so a caller holding the parent type reads and
 * writes the fields declared here. Nearly every member is a getter and setter pair that stores the
 * value as given, with no validation. Only the String overloads of setAngle and setScalePercent
 * convert input, and they fall back to 0.0 when the text does not parse. No call order is
 * required; any field never set keeps its Java default of null, 0, 0.0 or false.
 */
package com.qualevex.mlink.shop.dao;

/**
 * No field is final and no method synchronizes, so an instance shared between threads has no
 * visibility guarantee; each setter simply replaces the previous value.
 */
public class ShopProductTossShoppingAdditionDto extends ShopProductAdditionDto {
    /**
     * The overridden getSeq and setSeq read and write this field, so whatever the parent class
     * keeps for the same value is never touched by them. The same holds for compno, title, shopid,
     * shopcd and shopseq below.
     */
    private String seq;		//판매상품 번호

    private String compno;		//게시할 업체 번호
    private String title;		//제목
    private String shopid;		// Shop 설정 아이디
    private String shopcd;		//쇼핑 MLinkProductAccount
    private String shopseq;		//판매사이트별 상품번호

    /**
     * Per its comment, '1' means line-level and '2' means category-level, but the setter stores
     * any string, including null, and nothing here checks the value.
     */
    private String isCategory;            //카테고리 사용여부(1 : 라인단위, 2 : 카테고리단위
    /**
     * The four codes form a large, middle, small and detail hierarchy, yet each is set on its own;
     * nothing here checks that a lower code belongs to the higher one.
     */
    private String lagcatcd;        // 대카코드
    private String midcatcd;        // 중카코드
    private String smlcatcd;        // 소카코드
    private String detcatcd;        // 세카코드
    /**
     * The channel's own category number and name are stored apart from the four internal codes
     * above, and no code here keeps the two in step.
     */
    private String shopcatno;        // 쇼핑사 상품분류번호
    private String shopcatsitenm;    // 쇼핑관리 카테고리명(분류명)

    /**
     * These three flags are strings rather than booleans, so null, "Y", "N" and any other text are
     * all stored unchanged.
     */
    private String useADImgYN;                // 광고 이미지 사용여부
    private String resizeThumbnailYN;
    private String resizeADYN;

    /**
     * Discounts are kept as float, so values such as 0.1f are not exact, and rounding is left to
     * whoever computes prices from them. Any discount left unset reads as 0.0f.
     */
    private float sellerdc;       //셀러할인
    private float commdc;		//수수료할인
    private float dcrate;		//기본 할인율
    private float flatdc;		//기본 할인금액
    private float margindc;		//기본마진 할인율

    /**
     * Each template is held as an id and a name in separate fields, and setting one never updates
     * the other.
     */
    private String delivery_temp_id;           // 배송비템플릿 User Id
    private String delivery_temp_name;         //배송비템플릿
    private String exchangeOrReturn_temp_id;   //교환반품배송비템플릿 User Id
    private String exchangeOrReturn_temp_name; //교환반품배송비템플릿
    private String deliveryAvailableRegion;    // 상품배송가능지역
    /**
     * If never set, this stays false.
     */
    private boolean canBeDeliveredLongDistance; // 도서산간 배송 가능 여부
    /**
     * The explicit 0 is the same as the int default, so a new instance reports a delivery cost of
     * 0 until setDeliveryCost is called.
     */
    private int deliveryCost = 0;           //기본 배송비 ( 무료배송시 배송비 부과여부도 처리 )
    /**
     * The minimum and maximum day counts are independent ints; nothing here enforces min <= max or
     * rejects negative values.
     */
    private int minDeliveryElapsedDay;         //배송 최소 소요일
    private int maxDeliveryElapsedDay;         //배송 최대 소요일
    private int longDistanceDeliveryCost;      // 도서산간 추가 배송비(round trip)
    private String applicationMethodDescription;    // 수거방법(교환/반품) 설명
    private String applicationTermDescription;      // 수거기간(교환/반품) 설명
    private int bothWaysDeliveryCost;          // 왕복 배송비
    private String applicationImpossibleCaseDescription; //수거 불가사유 설명

    private String titleyn;                // 상품명미사용여부
    /**
     * Per its comment, "1" applies the content in collectiveappvalue and "2" does not, but both
     * fields are plain strings with no check on either.
     */
    private String collectiveapplication;  // 대표이미지 일괄적용 여부 (1.적용, 2.미적용)
    private String collectiveappvalue;     // 대표이미지 일괄적용할 내용


    /**
     * The crop rectangle is held as four strings, so any conversion to numbers, and any handling
     * of empty or non-numeric text, is left to the code that reads them.
     */
    private String changesize;          //가이드 이미지 크기로 변경
    private String changeSizeX;         //크기조절 - X좌표
    private String changeSizeY;         //크기조절 - Y좌표
    private String changeSizeW;         //크기조절 - 너비
    private String changeSizeH;         //크기조절 - 높이


    /**
     * Each detail block pairs a T/F flag with left and right texts. The texts are kept even when
     * the flag is F, so readers must check the flag first.
     */
    private String detailkeywordb;      //상품 키워드 (T : 세팅,  F : 미사용)
    private String detailKeywordL;      //상품 키워드 (왼쪽)
    private String detailKeywordR;      //상품 키워드 (오른쪽)

    private String detailproductcodeb;  //상품 고유번호 (T : 세팅,  F : 미사용)
    private String detailProductCodeL;  //상품 고유번호 (왼쪽)
    private String detailProductCodeR;  //상품 고유번호 (오른쪽)

    private String detailproductnameb;  //상품 제목 복사 (T : 세팅,  F : 미사용)
    private String detailProductNameL;  //상품 제목 (왼쪽)
    private String detailProductNameR;  //상품 제목 (오른쪽)

    /**
     * The left and right extra options each have their own flag, so either side, both sides or
     * neither can be enabled.
     */
    private String addoptionlb;         //추가 옵션사용여부 (T : 왼쪽,  F : 미사용)
    private String addOptionL;          //추가 옵션 내용

    private String addoptionrb;         //추가 옵션사용여부 (T : 오른쪽,  F : 미사용)
    private String addOptionR;          //추가 옵션 내용

    private String imgOneOnOne;         //크로롭이미지 - 1:1
    private String imgThreeOnFour;      //크로롭이미지 - 3:4

    private String prodnmoutput;	//상품명 복사 유무
    private String prodnmaddfront;	//상품명 앞에 추가
    private String prodnmaddback;	//상품명 뒤에 추가

    private String proddetailoutput;
    private String proddetailfront;
    private String proddetailback;

    /**
     * The angle and scale are doubles defaulting to 0.0 and are set only through the overridden
     * setAngle and setScalePercent overloads below. The two YN flags that follow are plain
     * strings.
     */
    private double angle;
    private double scalePercent;
    private String mirrorImgYN;
    private String removeImgTextYN;


    private String deliveryMethod;		// 배송방식(송장업로드, 택배 등)
    /**
     * This field is read through IsGroupDelivery and written through setGroupDelivery, not through
     * a getter named after the field.
     */
    private boolean isGroupDelivery;	// 새벽배송여부
    private String locationId;			// 배송지 위치(사업장) id
    /**
     * The four allowed values are only listed in the comment; the setter accepts any string.
     */
    private String deliveryFeeType;		// FREE, NOT_FREE, CHARGE_RECEIVED, CONDITIONAL_FREE 중 택
    /**
     * The Jeju fee is kept apart from longDistanceDeliveryCost, and nothing here derives one from
     * the other.
     */
    private int jejuDeliveryFee;		// 제주 추가 배송비(round trip)

    private int exchangeRoundTripDeliveryFee; // 교환 배송비(round trip)
    private String groupDeliveryName;	// 새벽배송 신청셀러 담당자/연락처

    private String refundExchangeName;			// 환불 담당자/연락처
    private String refundExchangeLocationId;	//환불  위치(사업장) id


    /**
     * This is a YN string flag; the price arithmetic it governs is done elsewhere and not in this
     * class.
     */
    private String priceAddDeliveryCostYN;      //가격에 배송비 추가 할지 여부

    private String expprc;
    public String getMirrorImgYN() {
        return mirrorImgYN;
    }

    public void setMirrorImgYN(String mirrorImgYN) {
        this.mirrorImgYN = mirrorImgYN;
    }

    public String getRemoveImgTextYN() {
        return removeImgTextYN;
    }

    public void setRemoveImgTextYN(String removeImgTextYN) {
        this.removeImgTextYN = removeImgTextYN;
    }

    public String getRefundExchangeLocationId() {
        return refundExchangeLocationId;
    }

    public void setRefundExchangeLocationId(String refundExchangeLocationId) {
        this.refundExchangeLocationId = refundExchangeLocationId;
    }

    public String getGroupDeliveryName() {
        return groupDeliveryName;
    }

    public void setGroupDeliveryName(String groupDeliveryName) {
        this.groupDeliveryName = groupDeliveryName;
    }

    public String getRefundExchangeName() {
        return refundExchangeName;
    }

    public void setRefundExchangeName(String refundExchangeName) {
        this.refundExchangeName = refundExchangeName;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    /**
     * Returns the flag stored by setGroupDelivery, which is false if that setter was never called.
     */
    public boolean IsGroupDelivery() {
        return isGroupDelivery;
    }

    /**
     * Writes the isGroupDelivery field; the parameter name drops the "is" prefix.
     */
    public void setGroupDelivery(boolean groupDelivery) {
        isGroupDelivery = groupDelivery;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getDeliveryFeeType() {
        return deliveryFeeType;
    }

    public void setDeliveryFeeType(String deliveryFeeType) {
        this.deliveryFeeType = deliveryFeeType;
    }

    public int getJejuDeliveryFee() {
        return jejuDeliveryFee;
    }

    public void setJejuDeliveryFee(int jejuDeliveryFee) {
        this.jejuDeliveryFee = jejuDeliveryFee;
    }

    public int getExchangeRoundTripDeliveryFee() {
        return exchangeRoundTripDeliveryFee;
    }

    public void setExchangeRoundTripDeliveryFee(int exchangeRoundTripDeliveryFee) {
        this.exchangeRoundTripDeliveryFee = exchangeRoundTripDeliveryFee;
    }

    public String getProdnmaddfront() {
        return prodnmaddfront;
    }

    public void setProdnmaddfront(String prodnmaddfront) {
        this.prodnmaddfront = prodnmaddfront;
    }

    public String getProdnmaddback() {
        return prodnmaddback;
    }

    public void setProdnmaddback(String prodnmaddback) {
        this.prodnmaddback = prodnmaddback;
    }

    public String getDelivery_temp_id() {
        return delivery_temp_id;
    }

    public void setDelivery_temp_id(String delivery_temp_id) {
        this.delivery_temp_id = delivery_temp_id;
    }


    public String getDelivery_temp_name() {
        return delivery_temp_name;
    }

    public void setDelivery_temp_name(String delivery_temp_name) {
        this.delivery_temp_name = delivery_temp_name;
    }


    public String getExchangeOrReturn_temp_id() {
        return exchangeOrReturn_temp_id;
    }

    public void setExchangeOrReturn_temp_id(String exchangeOrReturn_temp_id) {
        this.exchangeOrReturn_temp_id = exchangeOrReturn_temp_id;
    }

    public String getExchangeOrReturn_temp_name() {
        return exchangeOrReturn_temp_name;
    }

    public void setExchangeOrReturn_temp_name(String exchangeOrReturn_temp_name) {
        this.exchangeOrReturn_temp_name = exchangeOrReturn_temp_name;
    }

    public String getCollectiveappvalue() {
        return collectiveappvalue;
    }

    public void setCollectiveappvalue(String collectiveappvalue) {
        this.collectiveappvalue = collectiveappvalue;
    }

    /**
     * Follows the boolean "is" getter convention, unlike IsGroupDelivery above.
     */
    public boolean isCanBeDeliveredLongDistance() {
        return canBeDeliveredLongDistance;
    }

    public void setCanBeDeliveredLongDistance(boolean canBeDeliveredLongDistance) {
        this.canBeDeliveredLongDistance = canBeDeliveredLongDistance;
    }

    /**
     * Unlike the other pairs, this setter comes before its getter, getProddetailoutput, which
     * appears much further down the class.
     */
    public void setProddetailoutput(String proddetailoutput) {
        this.proddetailoutput = proddetailoutput;
    }

    public String getUseADImgYN() {
        return useADImgYN;
    }

    public void setUseADImgYN(String useADImgYN) {
        this.useADImgYN = useADImgYN;
    }

    public String getResizeThumbnailYN() {
        return resizeThumbnailYN;
    }

    public void setResizeThumbnailYN(String resizeThumbnailYN) {
        this.resizeThumbnailYN = resizeThumbnailYN;
    }

    public String getResizeADYN() {
        return resizeADYN;
    }

    public void setResizeADYN(String resizeADYN) {
        this.resizeADYN = resizeADYN;
    }

    /**
     * Parses the text with Double.parseDouble, which trims surrounding whitespace. For example, "
     * 90 " becomes 90.0, "abc" falls back to 0.0 with a console message, and "NaN" parses to NaN
     * and is stored.
     */
    @Override
    public void setAngle(String input) {
        try {
            // A null input makes Double.parseDouble throw NullPointerException, which this catch
            // does not handle, so the exception reaches the caller.
            this.angle = Double.parseDouble(input);
        } catch (NumberFormatException e) {
            // The message goes to standard output rather than a logger, and the previous angle is
            // discarded in favour of 0.0.
            System.out.println("Error: Input is not a valid double. Setting angle to 0.");
            this.angle = 0.0;
        }
    }

    /**
     * Stores the given double as is, with no range check; 450.0, a negative value or NaN are all
     * kept unchanged.
     */
    @Override
    public void setAngle(double input) {
        try {
            this.angle = input;
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting angle to 0.");
            this.angle = 0.0;
        }
    }

    /**
     * Returns 0.0 until one of the setAngle overloads has run.
     */
    @Override
    public double getAngle() {
        return angle;
    }

    /**
     * Stores the given double as is, with no bounds check, so 0, negative values and NaN are all
     * accepted.
     */
    @Override
    public void setScalePercent(double input){
        try {
            this.scalePercent = input;
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting angle to 0.");
            this.angle = 0.0;
        }
    }

    /**
     * Parses like setAngle(String). For example, "150" becomes 150.0, while "15%" throws
     * NumberFormatException and so stores 0.0. A null input escapes as NullPointerException.
     */
    @Override
    public void setScalePercent(String input) {
        try {
            this.scalePercent = Double.parseDouble(input);
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting scalePercent to 0.");
            this.scalePercent = 0.0;
        }
    }

    /**
     * Returns 0.0 until one of the setScalePercent overloads has run.
     */
    @Override
    public double getScalePercent() {
        return scalePercent;
    }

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

    public String getDetailProductNameL() {
        return detailProductNameL;
    }

    public void setDetailProductNameL(String detailProductNameL) {
        this.detailProductNameL = detailProductNameL;
    }

    public String getDetailProductNameR() {
        return detailProductNameR;
    }

    public void setDetailProductNameR(String detailProductNameR) {
        this.detailProductNameR = detailProductNameR;
    }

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

    public String getTitleyn() {
        return titleyn;
    }

    public void setTitleyn(String titleyn) {
        this.titleyn = titleyn;
    }

    public String getCollectiveapplication() {
        return collectiveapplication;
    }

    public void setCollectiveapplication(String collectiveapplication) {
        this.collectiveapplication = collectiveapplication;
    }

    public String getProdnmoutput() {
        return prodnmoutput;
    }

    public void setProdnmoutput(String prodnmoutput) {
        this.prodnmoutput = prodnmoutput;
    }

    public String getProddetailoutput() {
        return proddetailoutput;
    }

    /**
     * The identity accessors from here to setShopseq override the parent's versions, so even a
     * caller typed as ShopProductAdditionDto reads and writes the fields of this class.
     */
    @Override
    public String getSeq() {
        return seq;
    }

    @Override
    public void setSeq(String seq) {
        this.seq = seq;
    }

    @Override
    public String getCompno() {
        return compno;
    }

    @Override
    public void setCompno(String compno) {
        this.compno = compno;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * shopid and shopcd are stored independently of each other, and nothing here checks that they
     * belong together.
     */
    @Override
    public String getShopid() {
        return shopid;
    }

    @Override
    public void setShopid(String shopid) {
        this.shopid = shopid;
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
    public String getShopseq() {
        return shopseq;
    }

    @Override
    public void setShopseq(String shopseq) {
        this.shopseq = shopseq;
    }

    /**
     * Each discount getter returns the raw float set earlier, or 0.0f if it was never set. Nothing
     * here combines the rates with the flat amount.
     */
    public float getSellerdc() {
        return sellerdc;
    }

    public void setSellerdc(float sellerdc) {
        this.sellerdc = sellerdc;
    }

    public float getCommdc() {
        return commdc;
    }

    public void setCommdc(float commdc) {
        this.commdc = commdc;
    }

    public float getDcrate() {
        return dcrate;
    }

    public void setDcrate(float dcrate) {
        this.dcrate = dcrate;
    }

    public float getFlatdc() {
        return flatdc;
    }

    public void setFlatdc(float flatdc) {
        this.flatdc = flatdc;
    }

    public float getMargindc() {
        return margindc;
    }

    public void setMargindc(float margindc) {
        this.margindc = margindc;
    }

    public int getMinDeliveryElapsedDay() {
        return minDeliveryElapsedDay;
    }

    public void setMinDeliveryElapsedDay(int minDeliveryElapsedDay) {
        this.minDeliveryElapsedDay = minDeliveryElapsedDay;
    }

    public int getMaxDeliveryElapsedDay() {
        return maxDeliveryElapsedDay;
    }

    public void setMaxDeliveryElapsedDay(int maxDeliveryElapsedDay) {
        this.maxDeliveryElapsedDay = maxDeliveryElapsedDay;
    }

    /**
     * Returns 0 unless set. Zero is also the natural value for free shipping, so an unset cost and
     * a free one cannot be told apart here.
     */
    public int getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(int deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public String getDeliveryAvailableRegion() {
        return deliveryAvailableRegion;
    }

    public void setDeliveryAvailableRegion(String deliveryAvailableRegion) {
        this.deliveryAvailableRegion = deliveryAvailableRegion;
    }

    public int getLongDistanceDeliveryCost() {
        return longDistanceDeliveryCost;
    }

    /**
     * The long-distance cost is an int in the same units as the other fees, and no sign or range
     * check is applied.
     */
    public void setLongDistanceDeliveryCost(int longDistanceDeliveryCost) {
        this.longDistanceDeliveryCost = longDistanceDeliveryCost;
    }

    public int getBothWaysDeliveryCost() {
        return bothWaysDeliveryCost;
    }

    public void setBothWaysDeliveryCost(int bothWaysDeliveryCost) {
        this.bothWaysDeliveryCost = bothWaysDeliveryCost;
    }

    public String getApplicationMethodDescription() {
        return applicationMethodDescription;
    }

    public void setApplicationMethodDescription(String applicationMethodDescription) {
        this.applicationMethodDescription = applicationMethodDescription;
    }

    public String getApplicationTermDescription() {
        return applicationTermDescription;
    }

    public void setApplicationTermDescription(String applicationTermDescription) {
        this.applicationTermDescription = applicationTermDescription;
    }

    public String getApplicationImpossibleCaseDescription() {
        return applicationImpossibleCaseDescription;
    }

    public void setApplicationImpossibleCaseDescription(String applicationImpossibleCaseDescription) {
        this.applicationImpossibleCaseDescription = applicationImpossibleCaseDescription;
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

    /**
     * The value is kept as a string, so parsing it into a number, and handling null or empty
     * input, is left to the caller.
     */
    public String getExpprc() {
        return expprc;
    }

    public void setExpprc(String expprc) {
        this.expprc = expprc;
    }

    /**
     * The flag is returned exactly as stored, which can be null if it was never set.
     */
    public String getPriceAddDeliveryCostYN() {
        return priceAddDeliveryCostYN;
    }

    public void setPriceAddDeliveryCostYN(String priceAddDeliveryCostYN) {
        this.priceAddDeliveryCostYN = priceAddDeliveryCostYN;
    }


}
