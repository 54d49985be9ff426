/*
 * Holds one shop product's extra listing settings as a flat set of fields, almost all plain text,
 * and extends ShopProductAdditionDto. It overrides the parent's accessors for seq, compno, shopcd,
 * shopid, title, angle and scale percent, so code holding a ShopProductAdditionDto reference reads
 * and writes the fields declared here. Nearly every accessor returns or stores exactly one field
 * with no checks. The exceptions are the String overloads of setAngle and setScalePercent, which
 * parse text into a double and fall back to 0 when the text is not a valid number. Because values
 * stay as text, callers do the parsing, validation and defaulting, and null marks a field that was
 * never set.
 */
package com.qualevex.mlink.shop.dao;

/**
 * Subclass of ShopProductAdditionDto. Overriding getters and setters means a caller typed to the
 * parent still reaches this class's own fields, so a value stored through the parent reference is
 * the one returned here.
 */
public class ShopGmarketAdditionDto extends ShopProductAdditionDto {

	/**
	 * These five fields back the overridden identity accessors further down. Like every String
	 * field in the class they start as null, and no constructor fills them.
	 */
	private String seq;
	private String compno;
	private String shopcd;
	private String shopid;
	private String title;
	/**
	 * Sale method and sale period are kept as free text. Nothing here checks them against each
	 * other or against saleperiodyn declared further down.
	 */
	private String salesmethod;
	private String saleperiod;
	/**
	 * prodstatus, prodstatus1 and prodstatus2 are three independent strings. The class relates
	 * them only by name, so changing one never alters the others.
	 */
	private String prodstatus;
	private String prodstatus1;
	private String prodstatus2;
	private String isbn;
	/**
	 * maximumbuy has four numbered companion values, each with its own getter and setter. None is
	 * parsed, so "5", "" and null are all accepted as given.
	 */
	private String maximumbuy;
	private String maximumbuyvalue1;
	private String maximumbuyvalue2;
	private String maximumbuyvalue3;
	private String maximumbuyvalue4;
	private String youthbuy;
	/**
	 * origin and pluralorigin are stored separately, and setting one leaves the other as it was.
	 */
	private String origin;
	private String pluralorigin;
	private String standard;
	private String standard1;
	private String modelname;
	private String modelname1;
	private String brand;
	private String brand1;
	private String brand2;
	private String brand3;
	/**
	 * The option fields, including price, count and inventory, are strings rather than numbers. A
	 * reader that needs arithmetic must parse them and decide what blank or null means, for
	 * example treating null optioncnt as no count given.
	 */
	private String requiredoption;
	private String additionalbuy;
	private String optionprice;
	private String optioncnt;
	private String optioninvent;
	private String soldoutoption;
	private String recommendoption;
	private String optionvalue;
	private String optionlength;
	/**
	 * sellerdiscount and its two numbered values sit with the start and end date fields. The dates
	 * are plain strings, so no date format is enforced and nothing checks that the start comes
	 * before the end.
	 */
	private String sellerdiscount;
	private String sellerdiscount1;
	private String sellerdiscount2;
	private String sellerstartdate;
	private String sellerenddate;
	/**
	 * portalprice, pricecomparison and sitediscount hold text. The class never compares them with
	 * expprc or with any rate field.
	 */
	private String portalprice;
	private String pricecomparison;
	private String sitediscount;
	private String eventyn;
	private String overseassales;
	/**
	 * The plurbuy group is numbered 1 and 3 to 7, with start and end date fields in between. Each
	 * is a separate string with its own accessors, declared in no meaningful order.
	 */
	private String plurbuy;
	private String plurbuy1;
	private String plurbuystartdate;
	private String plurbuyenddate;
	private String plurbuy3;
	private String plurbuy4;
	private String plurbuy5;
	private String plurbuy6;
	private String plurbuy7;
	private String smilecash;
	private String smilecash1;
	/**
	 * donation uses the same pattern as plurbuy: a flag-like base field, start and end dates as
	 * text, and numbered companions 2 to 4. The class does not link any of them.
	 */
	private String donation;
	private String donationstartdate;
	private String donationenddate;
	private String donation2;
	private String donation3;
	private String donation4;
	private String businesslicense;
	/**
	 * addimage and the two imageresize fields are text. No size or path is interpreted here.
	 */
	private String addimage;
	private String imageresize;
	private String imageresize1;
	private String detailexplain;
	private String dupliregist;
	private String freegift;
	private String freegift1;
	/**
	 * The rates are kept as strings, so "10" and "10.5" both stay text. Any price calculation must
	 * parse them itself and choose how to handle blank or malformed values. No field here holds a
	 * computed result.
	 */
	private String saller_dc_rate;
	private String dc_rate;
	private String float_dc;
	private String margin_rate;
	private String commission_rate;
	/**
	 * Shipment policy, outbound address and the two additional delivery fee fields are stored as
	 * given. The fee fields are strings, so a value such as "3000" must be parsed before use.
	 */
	private String shipmentpolicy;
	private String outaddress;
	private String jejuAddDeliveryFee;
	private String backwoodsAddDeliveryFee;
	/**
	 * deliverymethod and the adddelivery series (base plus 1 to 7) are independent strings.
	 * Setting a higher-numbered field does not require the lower ones to be set first.
	 */
	private String deliverymethod;
	private String deliverymethod1;
	private String adddelivery;
	private String adddelivery1;
	private String adddelivery2;
	private String adddelivery3;
	private String adddelivery4;
	private String adddelivery5;
	private String adddelivery6;
	private String adddelivery7;
	/**
	 * deliveryfeeselect runs from base through 17, with freedelivery declared in the middle of the
	 * series. Declaration order has no effect on the accessors, and each value is read and written
	 * on its own.
	 */
	private String deliveryfeeselect;
	private String deliveryfeeselect1;
	private String deliveryfeeselect2;
	private String freedelivery;
	private String deliveryfeeselect3;
	private String deliveryfeeselect4;
	private String deliveryfeeselect5;
	private String deliveryfeeselect6;
	private String deliveryfeeselect7;
	private String deliveryfeeselect8;
	private String deliveryfeeselect9;
	private String deliveryfeeselect10;
	private String deliveryfeeselect11;
	private String deliveryfeeselect12;
	private String deliveryfeeselect13;
	private String deliveryfeeselect14;
	private String deliveryfeeselect15;
	private String deliveryfeeselect16;
	private String deliveryfeeselect17;
	/**
	 * The after-sales, return address, return/exchange fee and collection fields are unvalidated
	 * text, like the rest of the delivery block.
	 */
	private String asinfo;
	private String returnaddr;
	private String retexchdelifee;
	private String collectapplication;
	private String collectapplication1;
	private String titleyn;
	private String estideliveryperiod;
	private String otherspecialnote;
	/**
	 * The front and back prefix and suffix fields are stored apart from prodnmoutput and
	 * proddetailoutput. This class never joins them, so building any combined name or detail text
	 * happens in callers.
	 */
	private String prodgosilength;
	private String prodnmoutput;
	private String prodnmaddfront;
	private String prodnmaddback;
	private String proddetailfront;
	private String proddetailback;
	private String proddetailoutput;
	/**
	 * focus, focus1, focusplus and focusplus1 are four separate strings with individual accessors.
	 */
	private String focus;
	private String focus1;
	private String focusplus;
	private String focusplus1;
	private String searchprodnm;
	private String promotionprodnm;
	/**
	 * expprc is the only int field besides the two doubles. It defaults to 0, so an unset value
	 * and an explicit 0 look the same, unlike the String fields, where null shows a value was
	 * never set.
	 */
	private int expprc;
	/**
	 * changesize and its X, Y, W and H fields are strings, not numbers. A value like "120" is kept
	 * as text and never range-checked against image bounds here.
	 */
	private String changesize;
	private String changeSizeX;
	private String changeSizeY;
	private String changeSizeW;
	private String changeSizeH;
	private String mirrorImgYN;
	/**
	 * Lowercase and camel-case names are distinct identifiers in Java. So detailkeywordb and
	 * detailKeywordL are different fields, as are addoptionlb and addOptionL, and each pair needs
	 * its own setter call.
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
	private String addoptionlb;
	private String addOptionL;
	private String addoptionrb;
	private String addOptionR;
	/**
	 * imgOneOnOne and imgThreeOnFour are two independent text values with no shared logic.
	 */
	private String imgOneOnOne;
	private String imgThreeOnFour;
	/**
	 * isCategory and the four category-code levels are separate fields. Setting lagcatcd does not
	 * clear or check midcatcd, smlcatcd or detcatcd, so stale lower levels survive unless each one
	 * is reset.
	 */
	private String isCategory;
	private String lagcatcd;
	private String midcatcd;
	private String smlcatcd;
	private String detcatcd;

	/**
	 * shopcatno and shopcatsitenm sit beside the category codes but are set independently of them.
	 */
	private String shopcatno;
	private String shopcatsitenm;
	/**
	 * The only double fields, both starting at 0.0. Both the String and the double overloads of
	 * setAngle and setScalePercent write them, and whichever call runs last wins.
	 */
	private double angle;
	private double scalePercent;

	/**
	 * saleperiodyn and the three bundledshipping fields are text. Values ending in yn are not
	 * restricted to any fixed set by this class.
	 */
	private String saleperiodyn;
	private String bundledshippingyn;
	private String bundledshippingpayyn;
	private String bundledshippingpay;

	/**
	 * Because of the getMirrorImgYN/setMirrorImgYN naming, JavaBeans-style introspection sees a
	 * property named mirrorImgYN, matching the field.
	 */
	public String getMirrorImgYN() {
		return mirrorImgYN;
	}

	public void setMirrorImgYN(String mirrorImgYN) {
		this.mirrorImgYN = mirrorImgYN;
	}

	/**
	 * bundledshippingpay is stored apart from bundledshippingpayyn and bundledshippingyn. Setting
	 * the amount does not touch either flag.
	 */
	public String getBundledshippingpay() {
		return bundledshippingpay;
	}

	public void setBundledshippingpay(String bundledshippingpay) {
		this.bundledshippingpay = bundledshippingpay;
	}

	public String getBundledshippingyn() {
		return bundledshippingyn;
	}

	public void setBundledshippingyn(String bundledshippingyn) {
		this.bundledshippingyn = bundledshippingyn;
	}

	public String getBundledshippingpayyn() {
		return bundledshippingpayyn;
	}

	public void setBundledshippingpayyn(String bundledshippingpayyn) {
		this.bundledshippingpayyn = bundledshippingpayyn;
	}

	public String getSaleperiodyn() {
		return saleperiodyn;
	}

	public void setSaleperiodyn(String saleperiodyn) {
		this.saleperiodyn = saleperiodyn;
	}

    /**
     * Parses the text with Double.parseDouble, which ignores leading and trailing whitespace. So "
     * 45.5 " gives 45.5, and "1e2" gives 100.0. Text such as "abc" prints a message and resets
     * angle to 0, replacing any earlier value. A null argument makes Double.parseDouble throw
     * NullPointerException, which this catch does not handle, so it reaches the caller. "NaN"
     * parses and is stored as NaN.
     */
    @Override
    public void setAngle(String input) {
        try {
            this.angle = Double.parseDouble(input);
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting angle to 0.");
            this.angle = 0;  // 여기서 기본값 설정
        }
    }

    /**
     * Stores the double exactly as passed, with no normalisation. For example, 370 stays 370 and
     * -90 stays -90.
     */
    @Override
    public void setAngle(double input) {
        try {
	    this.angle = input;
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting angle to 0.");
            this.angle = 0;  // 여기서 기본값 설정
        }
    }

    /**
     * Returns the last value written by either setAngle overload, or 0.0 if neither was called.
     */
    @Override
    public double getAngle() {
        return this.angle;
    }

    /**
     * Stores the given double unchanged. For example, 150 is kept as 150, not converted to 1.5,
     * and negative values are not rejected.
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
     * Same parsing rules as setAngle(String): "120" becomes 120.0, while "12O" prints the message
     * and sets scalePercent to 0. A bad string after a good one discards the good value. A null
     * input throws NullPointerException out of Double.parseDouble.
     */
    @Override
    public void setScalePercent(String input) {
        try {
            this.scalePercent = Double.parseDouble(input);
        } catch (NumberFormatException e) {
            System.out.println("Error: Input is not a valid double. Setting scale percent to 0.");
            this.scalePercent = 0;
        }
    }

    /**
     * Returns 0.0 if no setScalePercent overload has been called, the same as an explicit zero.
     */
    @Override
    public double getScalePercent() {
        return this.scalePercent;
    }



	/**
	 * The return type is String, not boolean, so JavaBeans introspection treats this as an
	 * ordinary getter for a property named isCategory.
	 */
	public String getIsCategory() {
		return isCategory;
	}

	public void setIsCategory(String isCategory) {
		this.isCategory = isCategory;
	}

	/**
	 * The four category-level accessors each touch only their own field. A caller changing one
	 * level must set the others explicitly to keep them consistent.
	 */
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

	/**
	 * Plain accessors for shopcatno and shopcatsitenm. No check ties them to the category codes
	 * above.
	 */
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
	 * Accessors for the two image ratio fields. Each stores its string reference as given,
	 * including null.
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
	 * changesize is separate from the X, Y, W and H fields below. Setting it does not fill or
	 * clear them.
	 */
	public String getChangesize() {
		return changesize;
	}

	public void setChangesize(String changesize) {
		this.changesize = changesize;
	}

	/**
	 * Accessors for the lowercase b-suffixed fields. They are distinct from the camel-case L and R
	 * accessors further down despite the similar names.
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
	 * The size coordinates are stored as text, so a value such as "10px" is accepted. Any numeric
	 * parsing happens wherever they are read.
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
	 * The L and R accessors are spelled as declared, including getDetailProdcutNameL and
	 * getDetailProdcutNameR. Bean property names follow those spellings exactly.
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
	 * Returns the int field, 0 if it was never set.
	 */
	public int getExpprc() {
		return expprc;
	}

	/**
	 * Accepts any int, including negative values; no bound is applied.
	 */
	public void setExpprc(int expprc) {
		this.expprc = expprc;
	}

	/**
	 * Overrides the parent getter, so callers typed to ShopProductAdditionDto get this class's seq
	 * field.
	 */
	@Override
	public String getSeq() {
		return seq;
	}

	/**
	 * Overridden together with getSeq, so reads and writes through either type use the same field.
	 */
	@Override
	public void setSeq(String seq) {
		this.seq = seq;
	}

	/**
	 * compno, shopcd, shopid and title below follow the same override pattern as seq.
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
	public String getShopid() {
		return shopid;
	}

	@Override
	public void setShopid(String shopid) {
		this.shopid = shopid;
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
	 * salesmethod and saleperiod accessors store and return text unchanged.
	 */
	public String getSalesmethod() {
		return salesmethod;
	}

	public void setSalesmethod(String salesmethod) {
		this.salesmethod = salesmethod;
	}

	public String getSaleperiod() {
		return saleperiod;
	}

	public void setSaleperiod(String saleperiod) {
		this.saleperiod = saleperiod;
	}

	public String getProdstatus() {
		return prodstatus;
	}

	public void setProdstatus(String prodstatus) {
		this.prodstatus = prodstatus;
	}

	public String getProdstatus1() {
		return prodstatus1;
	}

	public void setProdstatus1(String prodstatus1) {
		this.prodstatus1 = prodstatus1;
	}

	public String getProdstatus2() {
		return prodstatus2;
	}

	public void setProdstatus2(String prodstatus2) {
		this.prodstatus2 = prodstatus2;
	}

	public String getIsbn() {
		return isbn;
	}

	public void setIsbn(String isbn) {
		this.isbn = isbn;
	}

	/**
	 * The maximumbuy accessors are independent. Setting the base field does not require or clear
	 * any of the four numbered values.
	 */
	public String getMaximumbuy() {
		return maximumbuy;
	}

	public void setMaximumbuy(String maximumbuy) {
		this.maximumbuy = maximumbuy;
	}

	public String getMaximumbuyvalue1() {
		return maximumbuyvalue1;
	}

	public void setMaximumbuyvalue1(String maximumbuyvalue1) {
		this.maximumbuyvalue1 = maximumbuyvalue1;
	}

	public String getMaximumbuyvalue2() {
		return maximumbuyvalue2;
	}

	public void setMaximumbuyvalue2(String maximumbuyvalue2) {
		this.maximumbuyvalue2 = maximumbuyvalue2;
	}

	public String getMaximumbuyvalue3() {
		return maximumbuyvalue3;
	}

	public void setMaximumbuyvalue3(String maximumbuyvalue3) {
		this.maximumbuyvalue3 = maximumbuyvalue3;
	}

	public String getMaximumbuyvalue4() {
		return maximumbuyvalue4;
	}

	public void setMaximumbuyvalue4(String maximumbuyvalue4) {
		this.maximumbuyvalue4 = maximumbuyvalue4;
	}

	public String getYouthbuy() {
		return youthbuy;
	}

	public void setYouthbuy(String youthbuy) {
		this.youthbuy = youthbuy;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getPluralorigin() {
		return pluralorigin;
	}

	public void setPluralorigin(String pluralorigin) {
		this.pluralorigin = pluralorigin;
	}

	public String getStandard() {
		return standard;
	}

	public void setStandard(String standard) {
		this.standard = standard;
	}

	public String getStandard1() {
		return standard1;
	}

	public void setStandard1(String standard1) {
		this.standard1 = standard1;
	}

	public String getModelname() {
		return modelname;
	}

	public void setModelname(String modelname) {
		this.modelname = modelname;
	}

	public String getModelname1() {
		return modelname1;
	}

	public void setModelname1(String modelname1) {
		this.modelname1 = modelname1;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getBrand1() {
		return brand1;
	}

	public void setBrand1(String brand1) {
		this.brand1 = brand1;
	}

	public String getBrand2() {
		return brand2;
	}

	public void setBrand2(String brand2) {
		this.brand2 = brand2;
	}

	public String getBrand3() {
		return brand3;
	}

	public void setBrand3(String brand3) {
		this.brand3 = brand3;
	}

	public String getRequiredoption() {
		return requiredoption;
	}

	public void setRequiredoption(String requiredoption) {
		this.requiredoption = requiredoption;
	}

	public String getAdditionalbuy() {
		return additionalbuy;
	}

	public void setAdditionalbuy(String additionalbuy) {
		this.additionalbuy = additionalbuy;
	}

	/**
	 * Option accessors pass strings through. A numeric-looking value such as "1000" stays text
	 * until a caller parses it.
	 */
	public String getOptionprice() {
		return optionprice;
	}

	public void setOptionprice(String optionprice) {
		this.optionprice = optionprice;
	}

	public String getOptioncnt() {
		return optioncnt;
	}

	public void setOptioncnt(String optioncnt) {
		this.optioncnt = optioncnt;
	}

	public String getOptioninvent() {
		return optioninvent;
	}

	public void setOptioninvent(String optioninvent) {
		this.optioninvent = optioninvent;
	}

	public String getSoldoutoption() {
		return soldoutoption;
	}

	public void setSoldoutoption(String soldoutoption) {
		this.soldoutoption = soldoutoption;
	}

	public String getRecommendoption() {
		return recommendoption;
	}

	public void setRecommendoption(String recommendoption) {
		this.recommendoption = recommendoption;
	}

	public String getOptionvalue() {
		return optionvalue;
	}

	public void setOptionvalue(String optionvalue) {
		this.optionvalue = optionvalue;
	}

	public String getOptionlength() {
		return optionlength;
	}

	public void setOptionlength(String optionlength) {
		this.optionlength = optionlength;
	}

	/**
	 * Seller discount accessors. The related start and end date accessors are declared much
	 * further down, near the plurbuy date accessors.
	 */
	public String getSellerdiscount() {
		return sellerdiscount;
	}

	public void setSellerdiscount(String sellerdiscount) {
		this.sellerdiscount = sellerdiscount;
	}

	public String getSellerdiscount1() {
		return sellerdiscount1;
	}

	public void setSellerdiscount1(String sellerdiscount1) {
		this.sellerdiscount1 = sellerdiscount1;
	}

	public String getSellerdiscount2() {
		return sellerdiscount2;
	}

	public void setSellerdiscount2(String sellerdiscount2) {
		this.sellerdiscount2 = sellerdiscount2;
	}

	public String getPortalprice() {
		return portalprice;
	}

	public void setPortalprice(String portalprice) {
		this.portalprice = portalprice;
	}

	public String getPricecomparison() {
		return pricecomparison;
	}

	public void setPricecomparison(String pricecomparison) {
		this.pricecomparison = pricecomparison;
	}

	public String getSitediscount() {
		return sitediscount;
	}

	public void setSitediscount(String sitediscount) {
		this.sitediscount = sitediscount;
	}

	public String getEventyn() {
		return eventyn;
	}

	public void setEventyn(String eventyn) {
		this.eventyn = eventyn;
	}

	public String getOverseassales() {
		return overseassales;
	}

	public void setOverseassales(String overseassales) {
		this.overseassales = overseassales;
	}

	/**
	 * plurbuy accessors for the base, 1 and 3. The accessors for 4 to 7 come later in the class.
	 */
	public String getPlurbuy() {
		return plurbuy;
	}

	public void setPlurbuy(String plurbuy) {
		this.plurbuy = plurbuy;
	}

	public String getPlurbuy1() {
		return plurbuy1;
	}

	public void setPlurbuy1(String plurbuy1) {
		this.plurbuy1 = plurbuy1;
	}

	public String getPlurbuy3() {
		return plurbuy3;
	}

	public void setPlurbuy3(String plurbuy3) {
		this.plurbuy3 = plurbuy3;
	}

	public String getSmilecash() {
		return smilecash;
	}

	public void setSmilecash(String smilecash) {
		this.smilecash = smilecash;
	}

	public String getSmilecash1() {
		return smilecash1;
	}

	public void setSmilecash1(String smilecash1) {
		this.smilecash1 = smilecash1;
	}

	/**
	 * Donation accessors for the base and 2 to 4. The date accessors appear near the end, end date
	 * before start date.
	 */
	public String getDonation() {
		return donation;
	}

	public void setDonation(String donation) {
		this.donation = donation;
	}

	public String getDonation2() {
		return donation2;
	}

	public void setDonation2(String donation2) {
		this.donation2 = donation2;
	}

	public String getDonation3() {
		return donation3;
	}

	public void setDonation3(String donation3) {
		this.donation3 = donation3;
	}

	public String getDonation4() {
		return donation4;
	}

	public void setDonation4(String donation4) {
		this.donation4 = donation4;
	}

	public String getBusinesslicense() {
		return businesslicense;
	}

	public void setBusinesslicense(String businesslicense) {
		this.businesslicense = businesslicense;
	}

	public String getAddimage() {
		return addimage;
	}

	public void setAddimage(String addimage) {
		this.addimage = addimage;
	}

	public String getImageresize() {
		return imageresize;
	}

	public void setImageresize(String imageresize) {
		this.imageresize = imageresize;
	}

	public String getImageresize1() {
		return imageresize1;
	}

	public void setImageresize1(String imageresize1) {
		this.imageresize1 = imageresize1;
	}

	public String getDetailexplain() {
		return detailexplain;
	}

	public void setDetailexplain(String detailexplain) {
		this.detailexplain = detailexplain;
	}

	public String getDupliregist() {
		return dupliregist;
	}

	public void setDupliregist(String dupliregist) {
		this.dupliregist = dupliregist;
	}

	public String getFreegift() {
		return freegift;
	}

	public void setFreegift(String freegift) {
		this.freegift = freegift;
	}

	public String getFreegift1() {
		return freegift1;
	}

	public void setFreegift1(String freegift1) {
		this.freegift1 = freegift1;
	}

	/**
	 * The bean property name keeps the underscores and spelling of the field, saller_dc_rate.
	 * Mapping by name must use that exact form.
	 */
	public String getSaller_dc_rate() {
		return saller_dc_rate;
	}

	public void setSaller_dc_rate(String saller_dc_rate) {
		this.saller_dc_rate = saller_dc_rate;
	}

	/**
	 * dc_rate, float_dc, margin_rate and commission_rate follow the same underscore naming and
	 * pass text through unchanged.
	 */
	public String getDc_rate() {
		return dc_rate;
	}

	public void setDc_rate(String dc_rate) {
		this.dc_rate = dc_rate;
	}

	public String getFloat_dc() {
		return float_dc;
	}

	public void setFloat_dc(String float_dc) {
		this.float_dc = float_dc;
	}

	public String getMargin_rate() {
		return margin_rate;
	}

	public void setMargin_rate(String margin_rate) {
		this.margin_rate = margin_rate;
	}

	public String getCommission_rate() {
		return commission_rate;
	}

	public void setCommission_rate(String commission_rate) {
		this.commission_rate = commission_rate;
	}

	public String getShipmentpolicy() {
		return shipmentpolicy;
	}

	public void setShipmentpolicy(String shipmentpolicy) {
		this.shipmentpolicy = shipmentpolicy;
	}

	public String getOutaddress() {
		return outaddress;
	}

	public void setOutaddress(String outaddress) {
		this.outaddress = outaddress;
	}

	/**
	 * The two additional delivery fee accessors use camel case, unlike most fields here, so their
	 * bean property names are jejuAddDeliveryFee and backwoodsAddDeliveryFee.
	 */
	public String getJejuAddDeliveryFee() {
		return jejuAddDeliveryFee;
	}

	public void setJejuAddDeliveryFee(String jejuAddDeliveryFee) {
		this.jejuAddDeliveryFee = jejuAddDeliveryFee;
	}

	public String getBackwoodsAddDeliveryFee() {
		return backwoodsAddDeliveryFee;
	}

	public void setBackwoodsAddDeliveryFee(String backwoodsAddDeliveryFee) {
		this.backwoodsAddDeliveryFee = backwoodsAddDeliveryFee;
	}

	public String getDeliverymethod() {
		return deliverymethod;
	}

	public void setDeliverymethod(String deliverymethod) {
		this.deliverymethod = deliverymethod;
	}

	public String getDeliverymethod1() {
		return deliverymethod1;
	}

	public void setDeliverymethod1(String deliverymethod1) {
		this.deliverymethod1 = deliverymethod1;
	}

	public String getAdddelivery() {
		return adddelivery;
	}

	public void setAdddelivery(String adddelivery) {
		this.adddelivery = adddelivery;
	}

	public String getAdddelivery1() {
		return adddelivery1;
	}

	public void setAdddelivery1(String adddelivery1) {
		this.adddelivery1 = adddelivery1;
	}

	public String getAdddelivery2() {
		return adddelivery2;
	}

	public void setAdddelivery2(String adddelivery2) {
		this.adddelivery2 = adddelivery2;
	}

	public String getAdddelivery3() {
		return adddelivery3;
	}

	public void setAdddelivery3(String adddelivery3) {
		this.adddelivery3 = adddelivery3;
	}

	public String getAdddelivery4() {
		return adddelivery4;
	}

	public void setAdddelivery4(String adddelivery4) {
		this.adddelivery4 = adddelivery4;
	}

	public String getAdddelivery5() {
		return adddelivery5;
	}

	public void setAdddelivery5(String adddelivery5) {
		this.adddelivery5 = adddelivery5;
	}

	public String getAdddelivery6() {
		return adddelivery6;
	}

	public void setAdddelivery6(String adddelivery6) {
		this.adddelivery6 = adddelivery6;
	}

	public String getAdddelivery7() {
		return adddelivery7;
	}

	public void setAdddelivery7(String adddelivery7) {
		this.adddelivery7 = adddelivery7;
	}

	/**
	 * The deliveryfeeselect accessors from base to 17 each read or write one field, and any of
	 * them can be left null.
	 */
	public String getDeliveryfeeselect() {
		return deliveryfeeselect;
	}

	public void setDeliveryfeeselect(String deliveryfeeselect) {
		this.deliveryfeeselect = deliveryfeeselect;
	}

	public String getDeliveryfeeselect1() {
		return deliveryfeeselect1;
	}

	public void setDeliveryfeeselect1(String deliveryfeeselect1) {
		this.deliveryfeeselect1 = deliveryfeeselect1;
	}

	public String getDeliveryfeeselect2() {
		return deliveryfeeselect2;
	}

	public void setDeliveryfeeselect2(String deliveryfeeselect2) {
		this.deliveryfeeselect2 = deliveryfeeselect2;
	}

	public String getDeliveryfeeselect3() {
		return deliveryfeeselect3;
	}

	public void setDeliveryfeeselect3(String deliveryfeeselect3) {
		this.deliveryfeeselect3 = deliveryfeeselect3;
	}

	public String getDeliveryfeeselect4() {
		return deliveryfeeselect4;
	}

	public void setDeliveryfeeselect4(String deliveryfeeselect4) {
		this.deliveryfeeselect4 = deliveryfeeselect4;
	}

	public String getDeliveryfeeselect5() {
		return deliveryfeeselect5;
	}

	public void setDeliveryfeeselect5(String deliveryfeeselect5) {
		this.deliveryfeeselect5 = deliveryfeeselect5;
	}

	public String getDeliveryfeeselect6() {
		return deliveryfeeselect6;
	}

	public void setDeliveryfeeselect6(String deliveryfeeselect6) {
		this.deliveryfeeselect6 = deliveryfeeselect6;
	}

	public String getDeliveryfeeselect7() {
		return deliveryfeeselect7;
	}

	public void setDeliveryfeeselect7(String deliveryfeeselect7) {
		this.deliveryfeeselect7 = deliveryfeeselect7;
	}

	public String getDeliveryfeeselect8() {
		return deliveryfeeselect8;
	}

	public void setDeliveryfeeselect8(String deliveryfeeselect8) {
		this.deliveryfeeselect8 = deliveryfeeselect8;
	}

	public String getDeliveryfeeselect9() {
		return deliveryfeeselect9;
	}

	public void setDeliveryfeeselect9(String deliveryfeeselect9) {
		this.deliveryfeeselect9 = deliveryfeeselect9;
	}

	public String getDeliveryfeeselect10() {
		return deliveryfeeselect10;
	}

	public void setDeliveryfeeselect10(String deliveryfeeselect10) {
		this.deliveryfeeselect10 = deliveryfeeselect10;
	}

	public String getDeliveryfeeselect11() {
		return deliveryfeeselect11;
	}

	public void setDeliveryfeeselect11(String deliveryfeeselect11) {
		this.deliveryfeeselect11 = deliveryfeeselect11;
	}

	public String getDeliveryfeeselect12() {
		return deliveryfeeselect12;
	}

	public void setDeliveryfeeselect12(String deliveryfeeselect12) {
		this.deliveryfeeselect12 = deliveryfeeselect12;
	}

	public String getDeliveryfeeselect13() {
		return deliveryfeeselect13;
	}

	public void setDeliveryfeeselect13(String deliveryfeeselect13) {
		this.deliveryfeeselect13 = deliveryfeeselect13;
	}

	public String getDeliveryfeeselect14() {
		return deliveryfeeselect14;
	}

	public void setDeliveryfeeselect14(String deliveryfeeselect14) {
		this.deliveryfeeselect14 = deliveryfeeselect14;
	}

	public String getDeliveryfeeselect15() {
		return deliveryfeeselect15;
	}

	public void setDeliveryfeeselect15(String deliveryfeeselect15) {
		this.deliveryfeeselect15 = deliveryfeeselect15;
	}

	public String getDeliveryfeeselect16() {
		return deliveryfeeselect16;
	}

	public void setDeliveryfeeselect16(String deliveryfeeselect16) {
		this.deliveryfeeselect16 = deliveryfeeselect16;
	}

	public String getDeliveryfeeselect17() {
		return deliveryfeeselect17;
	}

	public void setDeliveryfeeselect17(String deliveryfeeselect17) {
		this.deliveryfeeselect17 = deliveryfeeselect17;
	}

	/**
	 * The after-sales and return accessors hold text only; none is parsed or cross-checked.
	 */
	public String getAsinfo() {
		return asinfo;
	}

	public void setAsinfo(String asinfo) {
		this.asinfo = asinfo;
	}

	public String getReturnaddr() {
		return returnaddr;
	}

	public void setReturnaddr(String returnaddr) {
		this.returnaddr = returnaddr;
	}

	public String getRetexchdelifee() {
		return retexchdelifee;
	}

	public void setRetexchdelifee(String retexchdelifee) {
		this.retexchdelifee = retexchdelifee;
	}

	public String getCollectapplication() {
		return collectapplication;
	}

	public void setCollectapplication(String collectapplication) {
		this.collectapplication = collectapplication;
	}

	public String getCollectapplication1() {
		return collectapplication1;
	}

	public void setCollectapplication1(String collectapplication1) {
		this.collectapplication1 = collectapplication1;
	}

	public String getTitleyn() {
		return titleyn;
	}

	public void setTitleyn(String titleyn) {
		this.titleyn = titleyn;
	}

	public String getEstideliveryperiod() {
		return estideliveryperiod;
	}

	public void setEstideliveryperiod(String estideliveryperiod) {
		this.estideliveryperiod = estideliveryperiod;
	}

	public String getOtherspecialnote() {
		return otherspecialnote;
	}

	public void setOtherspecialnote(String otherspecialnote) {
		this.otherspecialnote = otherspecialnote;
	}

	/**
	 * The accessors for the product name and detail front, back and output values. None of them
	 * combines the pieces.
	 */
	public String getProdgosilength() {
		return prodgosilength;
	}

	public void setProdgosilength(String prodgosilength) {
		this.prodgosilength = prodgosilength;
	}

	public String getProdnmoutput() {
		return prodnmoutput;
	}

	public void setProdnmoutput(String prodnmoutput) {
		this.prodnmoutput = prodnmoutput;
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

	/**
	 * Focus accessors; focusplus and focusplus1 are declared with extra blank lines but behave
	 * like the rest.
	 */
	public String getFocus() {
		return focus;
	}

	public void setFocus(String focus) {
		this.focus = focus;
	}

	public String getFocus1() {
		return focus1;
	}

	public void setFocus1(String focus1) {
		this.focus1 = focus1;
	}


	public String getFocusplus() {
		return focusplus;
	}


	public void setFocusplus(String focusplus) {
		this.focusplus = focusplus;
	}



	public String getFocusplus1() {
		return focusplus1;
	}



	public void setFocusplus1(String focusplus1) {
		this.focusplus1 = focusplus1;
	}



	/**
	 * Seller discount date accessors. The dates stay strings, so callers decide the format and any
	 * ordering check.
	 */
	public String getSellerstartdate() {
		return sellerstartdate;
	}



	public void setSellerstartdate(String sellerstartdate) {
		this.sellerstartdate = sellerstartdate;
	}



	public String getSellerenddate() {
		return sellerenddate;
	}



	public void setSellerenddate(String sellerenddate) {
		this.sellerenddate = sellerenddate;
	}



	/**
	 * plurbuy date accessors, stored as free text like the other dates.
	 */
	public String getPlurbuystartdate() {
		return plurbuystartdate;
	}



	public void setPlurbuystartdate(String plurbuystartdate) {
		this.plurbuystartdate = plurbuystartdate;
	}



	public String getPlurbuyenddate() {
		return plurbuyenddate;
	}



	public void setPlurbuyenddate(String plurbuyenddate) {
		this.plurbuyenddate = plurbuyenddate;
	}



	/**
	 * Donation end date accessor, declared before the start date one. Order of calls does not
	 * matter since the two fields are independent.
	 */
	public String getDonationenddate() {
		return donationenddate;
	}



	public void setDonationenddate(String donationenddate) {
		this.donationenddate = donationenddate;
	}



	public String getDonationstartdate() {
		return donationstartdate;
	}



	public void setDonationstartdate(String donationstartdate) {
		this.donationstartdate = donationstartdate;
	}



	/**
	 * plurbuy4 to plurbuy7 accessors complete the plurbuy series started earlier.
	 */
	public String getPlurbuy4() {
		return plurbuy4;
	}



	public void setPlurbuy4(String plurbuy4) {
		this.plurbuy4 = plurbuy4;
	}



	public String getPlurbuy5() {
		return plurbuy5;
	}



	public void setPlurbuy5(String plurbuy5) {
		this.plurbuy5 = plurbuy5;
	}



	public String getPlurbuy6() {
		return plurbuy6;
	}



	public void setPlurbuy6(String plurbuy6) {
		this.plurbuy6 = plurbuy6;
	}



	public String getPlurbuy7() {
		return plurbuy7;
	}



	public void setPlurbuy7(String plurbuy7) {
		this.plurbuy7 = plurbuy7;
	}



	/**
	 * freedelivery accessors, independent of every deliveryfeeselect field.
	 */
	public String getFreedelivery() {
		return freedelivery;
	}



	public void setFreedelivery(String freedelivery) {
		this.freedelivery = freedelivery;
	}


	/**
	 * searchprodnm accessors store the string reference as given.
	 */
	public String getSearchprodnm() {
		return searchprodnm;
	}


	public void setSearchprodnm(String searchprodnm) {
		this.searchprodnm = searchprodnm;
	}


	/**
	 * promotionprodnm accessors; like searchprodnm, the value is stored without trimming or length
	 * checks.
	 */
	public String getPromotionprodnm() {
		return promotionprodnm;
	}


	public void setPromotionprodnm(String promotionprodnm) {
		this.promotionprodnm = promotionprodnm;
	}

}
