/*
 * Holds one set of marketplace product settings as plain mutable bean properties, each read and
 * written through its own getter and setter. All fields are Strings that start as "", except
 * expprc, an int starting at 0, and flatDc, a float starting at 0.0f. The seven identity accessors
 * override ones declared by ShopProductAdditionDto, so code that holds the base type reads and
 * writes the fields declared here. Fields that look related, such as the out and ret address
 * groups or the numbered value series, are independent: no setter touches any field but its own,
 * and nothing checks formats, ranges or ordering.
 */
package com.qualevex.mlink.shop.dao;


/**
 * Additional information set for the Naver smart store (shop0055): sale, delivery, return, A/S, notice and naming options.
 */
public class ShopProductNaverStoreAdditionDto extends ShopProductAdditionDto {
	private String seq = "";
	private String compno = "";
	private String shopcd = "";
	private String shopseq = "";
	private String shopid = "";
	private String title = "";
	private String useyn = "";
	/**
	 * Holds a length as text. A caller that needs a number must parse it, and Integer.parseInt on
	 * the "" default throws NumberFormatException, so "" should be treated as not set before
	 * parsing.
	 */
	private String addbuyoptionlength = "";
	private String addbuyoptionyn = "";
	private String addbuyoptmodify = "";
	/**
	 * addOptionL, addoptionlb, addOptionR and addoptionrb are four separate fields whose names
	 * differ partly by letter case. JavaBeans property names are case-sensitive, so a binder keyed
	 * on "addoptionl" will not reach addOptionL. Writing one of the four leaves the other three as
	 * they were.
	 */
	private String addOptionL = "";
	private String addoptionlb = "";
	private String addOptionR = "";
	private String addoptionrb = "";
	private String adminviewtext = "";
	private String areadelvtyp = "";
	private String asdtl = "";
	private String astelno = "";
	/**
	 * banlang, banlanguage and banlangvalue1 are three unrelated slots as far as this class goes.
	 * A value written to one is never copied to the others, so code that fills one and reads
	 * another gets the "" default.
	 */
	private String banlang = "";
	private String banlanguage = "";
	private String banlangvalue1 = "";
	private String brand = "";
	private String bundleaccounno = "";
	private String bundlebasegroup = "";
	private String bundledshipcd = "";
	private String bundledshiptyp = "";
	/**
	 * bundledshipvalue1 through bundledshipvalue6 form a numbered series with no array behind it.
	 * Each has its own accessor pair, so extending the series means adding a field, a getter and a
	 * setter for the new number.
	 */
	private String bundledshipvalue1 = "";
	private String bundledshipvalue2 = "";
	private String bundledshipvalue3 = "";
	private String bundledshipvalue4 = "";
	private String bundledshipvalue5 = "";
	private String bundledshipvalue6 = "";
	private String bundleid = "";
	private String bundlemethodtype = "";
	private String bundlename = "";
	/**
	 * Date-like fields in this class, such as bundleregdate, regdate, moddate and the various
	 * start and end dates, are plain Strings. Nothing parses them or checks their format, so ""
	 * and any malformed text are accepted and returned unchanged.
	 */
	private String bundleregdate = "";
	private String bundleusable = "";
	private String buyapply = "";
	private String buyapplyvalue1 = "";
	private String changesize = "";
	/**
	 * changeSizeH, changeSizeW, changeSizeX and changeSizeY sit alongside changesize as separate
	 * Strings; none is derived from another. Numeric use requires parsing, and parsing the ""
	 * default fails.
	 */
	private String changeSizeH = "";
	private String changeSizeW = "";
	private String changeSizeX = "";
	private String changeSizeY = "";
	private String childcert = "";
	private String cngcost = "";
	private String collectiveapplication = "";
	/**
	 * Underscore names are kept as they stand. getCommission_rate and setCommission_rate form a
	 * JavaBeans property named commission_rate, so a binder keyed on a camel-case spelling would
	 * not match it.
	 */
	private String commission_rate = "";
	private String conditionaltyp = "";
	private String culturalexpense = "";
	private String custommade = "";
	private String custommadevalue1 = "";
	private String customordtyp = "";
	/**
	 * The _rate fields and float_dc are Strings, separate from the numeric flatDc. A stored "12.5"
	 * parses with Double.parseDouble to 12.5, while "" throws NumberFormatException, so callers
	 * must check before converting.
	 */
	private String dc_rate = "";
	/**
	 * deliverycompanyCode, deliverycompanyId and deliverycompanyname are three independent values.
	 * Setting the code does not fill in the id or the name, so each must be written separately if
	 * a reader expects all three.
	 */
	private String deliverycompanyCode = "";
	private String deliverycompanyId = "";
	private String deliverycompanyname = "";
	private String deliverytype = "";
	/**
	 * delvcost and delvcost2 are two independent Strings. Nothing ties the second to the first or
	 * checks that either holds a number.
	 */
	private String delvcost = "";
	private String delvcost2 = "";
	/**
	 * detailkeywordb is all lower case while detailKeywordL and detailKeywordR use camel case.
	 * Each is a distinct property, so a name-based binder must use the exact spelling, case
	 * included.
	 */
	private String detailkeywordb = "";
	private String detailKeywordL = "";
	private String detailKeywordR = "";
	/**
	 * The accessor names copy the field names exactly. Callers and any name-based binding must
	 * therefore use detailProdcutNameL and detailProdcutNameR as written.
	 */
	private String detailProdcutNameL = "";
	private String detailProdcutNameR = "";
	private String detailproductcodeb = "";
	private String detailProductCodeL = "";
	private String detailProductCodeR = "";
	private String detailproductnameb = "";
	private String detcatcd = "";
	private String duplicateregis = "";
	private String dvdalbum = "";
	private String ecocert = "";
	private String event = "";
	private String excludeoption = "";
	/**
	 * A primitive int, so it starts at 0 rather than "" and can never be null; a value of 0 does
	 * not show whether it was ever set. Its range ends at 2147483647.
	 */
	private int expprc;
	/**
	 * A primitive float starting at 0.0f and independent of the String float_dc. Neither field is
	 * computed from the other.
	 */
	private float flatDc;
	/**
	 * Changing this String does not touch flatDc. For example, setFloat_dc("5") leaves getFlatDc()
	 * at whatever it held before, such as the 0.0f default.
	 */
	private String float_dc = "";
	private String freedelivery = "";
	private String freegift = "";
	private String freegift1 = "";
	private String generaldelvtyp = "";
	private String image = "";
	private String imageresize = "";
	private String imageresize1 = "";
	private String imgOneOnOne = "";
	private String imgThreeOnFour = "";
	private String immediscount = "";
	private String immediscountvalue1 = "";
	private String immediscountvalue2 = "";
	private String immediscountvalue3 = "";
	/**
	 * The immediscountvalue series jumps from 3 to 5, so there is no immediscountvalue4. A
	 * reflective lookup of getImmediscountvalue4 fails with NoSuchMethodException.
	 */
	private String immediscountvalue5 = "";
	private String immediscountvalue6 = "";
	/**
	 * Start and end values are stored independently, with no ordering check. A start that falls
	 * after its end, or an end with no start, is kept without complaint, so any such validation
	 * belongs to the caller.
	 */
	private String immedisenddate = "";
	private String immedismobileenddate = "";
	private String immedismobilestartdate = "";
	private String immedisstartdate = "";
	/**
	 * infogosivalue1 through infogosivalue5 are five separate slots, each with its own accessor
	 * pair. Leaving one unset leaves it at "", not null.
	 */
	private String infogosivalue1 = "";
	private String infogosivalue2 = "";
	private String infogosivalue3 = "";
	private String infogosivalue4 = "";
	private String infogosivalue5 = "";
	private String inputopt = "";
	private String interestfree = "";
	private String interestfreeenddate = "";
	private String interestfreestartdate = "";
	private String interestfreevalue1 = "";
	/**
	 * Held as a plain String. No format or address validation happens here, so any text passed to
	 * setIp is returned unchanged.
	 */
	private String ip = "";
	private String isCategory = "";
	private String islandcost = "";
	private String jejucost = "";
	private String kccert = "";
	private String kcexemption = "";
	private String lagcatcd = "";
	private String maker = "";
	private String margin_rate = "";
	/**
	 * maximumqty, minimumqty and their typ fields are not checked against each other. A minimum of
	 * "10" with a maximum of "5" is stored as given.
	 */
	private String maximumqty = "";
	private String maximumtyp = "";
	private String maximumval = "";
	private String memberno = "";
	private String membertype = "";
	private String midcatcd = "";
	private String minimumqty = "";
	private String minimumtyp = "";
	private String minortyp = "";
	/**
	 * mirrorImgYN and removeImgTextYN are free text like the other flag-like fields. No setter
	 * restricts them to particular letters.
	 */
	private String mirrorImgYN = "";
	private String mobilecoupon = "";
	private String mobilevalue8 = "";
	private String moddate = "";
	private String modelchoice = "";
	private String modelnm = "";
	private String name = "";
	private String naverpayappointment = "";
	private String notice = "";
	private String oldsenddate = "";
	private String oldsenddatevalue1 = "";
	private String optionlength = "";
	private String optionsort = "";
	private String optiontyp = "";
	private String origin = "";
	private String origin1 = "";
	/**
	 * The out-prefixed fields form one address group and the ret-prefixed fields a parallel group
	 * with matching suffixes. The groups are independent, and within a group values such as
	 * outaddr, outaddress and outbasicaddress are separate fields, so filling one does not fill
	 * the others.
	 */
	private String outaccountno = "";
	private String outaddr = "";
	private String outaddress = "";
	private String outaddressbooktype = "";
	private String outalias = "";
	private String outapitype = "";
	private String outbasicaddress = "";
	private String outdetailaddress = "";
	private String outfulladdressinfo = "";
	private String outhasjibunaddress = "";
	private String outhasroadnameaddress = "";
	private String outid = "";
	private String outjibunaddress = "";
	/**
	 * Coordinates are Strings. Double.parseDouble turns a stored "37.5" into 37.5 but throws
	 * NumberFormatException on the "" default, so callers must check before converting.
	 */
	private String outlatitude = "";
	private String outlongitude = "";
	private String outmassiveaddress = "";
	private String outnavermapcode = "";
	/**
	 * Kept as a String, so a value such as "01234" keeps its leading zero, which an int would
	 * drop. outnewzipcode and outzipcode are separate fields.
	 */
	private String outnewzipcode = "";
	private String outoverseas1 = "";
	private String outoverseas2 = "";
	private String outplaceid = "";
	private String outrepresentaddresstype = "";
	private String outroadgroupid = "";
	private String outroadnameaddress = "";
	private String outzipcode = "";
	/**
	 * pluralbuy, its start and end dates and pluralbuyvalue1 through pluralbuyvalue4 are separate
	 * properties. Setting the first does not initialize the others.
	 */
	private String pluralbuy = "";
	private String pluralbuyenddate = "";
	private String pluralbuystartdate = "";
	private String pluralbuyvalue1 = "";
	private String pluralbuyvalue2 = "";
	private String pluralbuyvalue3 = "";
	private String pluralbuyvalue4 = "";
	private String pointprod = "";
	private String pointprodenddate = "";
	private String pointprodstartdate = "";
	private String pointprodvalue1 = "";
	private String pointprodvalue2 = "";
	/**
	 * pointreview, its dates and pointreviewvalue1 through pointreviewvalue5 are independent
	 * fields. The numbered values have no array behind them and no check that earlier numbers are
	 * filled before later ones.
	 */
	private String pointreview = "";
	private String pointreviewenddate = "";
	private String pointreviewstartdate = "";
	private String pointreviewvalue1 = "";
	private String pointreviewvalue2 = "";
	private String pointreviewvalue3 = "";
	private String pointreviewvalue4 = "";
	private String pointreviewvalue5 = "";
	private String prepayment = "";
	private String pricecomparison = "";
	/**
	 * The two underscore-suffixed pricecomparison fields sit beside pricecomparison as separate
	 * properties. Their JavaBeans names keep the underscore, for example pricecomparison_enuri.
	 */
	private String pricecomparison_danawa = "";
	private String pricecomparison_enuri = "";
	private String prodcatemodify = "";
	private String prodcdinput = "";
	private String prodcdtyp = "";
	private String proddetailendoutput = "";
	private String proddetailmodify = "";
	private String prodinfobottom = "";
	private String prodinfotop = "";
	private String prodnmend = "";
	private String prodnmoutput = "";
	private String prodnmstart = "";
	private String prodstats = "";
	private String publication = "";
	private String publicationvalue1 = "";
	private String qtydivisiontyp = "";
	private String regdate = "";
	private String removeImgTextYN = "";
	private String requestid = "";
	private String requiredoption = "";
	/**
	 * The ret-prefixed group mirrors the out-prefixed one field for field, plus extras such as
	 * retcost, retloginid and retncngexp. No code copies values between the two groups.
	 */
	private String retaccountno = "";
	private String retaddr = "";
	private String retaddress = "";
	private String retaddressbooktype = "";
	private String retalias = "";
	private String retapitype = "";
	private String retbasicaddress = "";
	private String retcost = "";
	private String retdelicomprioritytype = "";
	private String retdeliveryaccountno = "";
	/**
	 * retDeliveryId is camel case while its neighbours are lower case. The property name is
	 * retDeliveryId, distinct from retdeliveryaccountno.
	 */
	private String retDeliveryId = "";
	private String retdetailaddress = "";
	private String retfulladdressinfo = "";
	private String rethasjibunaddress = "";
	private String rethasroadnameaddress = "";
	private String retid = "";
	private String retjibunaddress = "";
	private String retlatitude = "";
	private String retloginid = "";
	private String retlongitude = "";
	private String retmassiveaddress = "";
	private String retnavermapcode = "";
	private String retncngexp = "";
	private String retnewzipcode = "";
	private String retoverseas1 = "";
	private String retoverseas2 = "";
	private String retplaceid = "";
	private String retrepresentaddresstype = "";
	private String retroadgroupid = "";
	private String retroadnameaddress = "";
	private String retzipcode = "";
	private String review = "";
	/**
	 * reviewUnExposeReason is stored independently of review. Setting a reason does not change
	 * review, and the reverse holds too.
	 */
	private String reviewUnExposeReason = "";
	private String salesperiod = "";
	private String saller_dc_rate = "";
	private String senddate = "";
	/**
	 * The shipdelvvalue fields are declared in string order, so shipdelvvalue10 comes right after
	 * shipdelvvalue1. The series runs from 1 to 10 with no gaps.
	 */
	private String shipdelvtyp = "";
	private String shipdelvvalue1 = "";
	private String shipdelvvalue10 = "";
	private String shipdelvvalue2 = "";
	private String shipdelvvalue3 = "";
	private String shipdelvvalue4 = "";
	private String shipdelvvalue5 = "";
	private String shipdelvvalue6 = "";
	private String shipdelvvalue7 = "";
	private String shipdelvvalue8 = "";
	private String shipdelvvalue9 = "";
	private String shipmethod = "";
	private String shopcatno = "";
	private String shopcatsitenm = "";
	private String smlcatcd = "";
	/**
	 * specialcharvalue1 through specialcharvalue4 are four independent String slots with no array
	 * or count behind them.
	 */
	private String specialcharvalue1 = "";
	private String specialcharvalue2 = "";
	private String specialcharvalue3 = "";
	private String specialcharvalue4 = "";
	private String specifies = "";
	private String specifies1 = "";
	private String storemember = "";
	/**
	 * summarytyp1 to summarytyp5 and summaryval1 to summaryval5 share number suffixes, but the
	 * class does not link them. Writing summarytyp3 leaves summaryval3 at whatever it held, and
	 * any pairing is up to the caller.
	 */
	private String summarytyp1 = "";
	private String summarytyp2 = "";
	private String summarytyp3 = "";
	private String summarytyp4 = "";
	private String summarytyp5 = "";
	private String summaryval1 = "";
	private String summaryval2 = "";
	private String summaryval3 = "";
	private String summaryval4 = "";
	private String summaryval5 = "";
	private String surtax = "";
	/**
	 * tag and tagvalue1 through tagvalue3 are separate fields. Setting tag does not clear or fill
	 * the numbered values.
	 */
	private String tag = "";
	private String tagvalue1 = "";
	private String tagvalue2 = "";
	private String tagvalue3 = "";
	/**
	 * titleyn is separate from the overridden title property. Writing either leaves the other
	 * unchanged.
	 */
	private String titleyn = "";

	/**
	 * A call through a ShopProductAdditionDto reference dispatches here at run time, so the value
	 * comes from this class's seq field, "" before any setter runs.
	 */
	@Override
	public String getSeq() {
		return seq;
	}

	/**
	 * Stores the argument without a null or blank check. After setSeq(null), getSeq returns null
	 * rather than "".
	 */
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
	 * Returns the stored text unchanged. After setUseyn(null), calling equals on the result throws
	 * NullPointerException, and putting the literal first in the comparison avoids that.
	 */
	@Override
	public String getUseyn() {
		return useyn;
	}

	@Override
	public void setUseyn(String useyn) {
		this.useyn = useyn;
	}

	public String getAddbuyoptionlength() {
		return addbuyoptionlength;
	}

	public void setAddbuyoptionlength(String addbuyoptionlength) {
		this.addbuyoptionlength = addbuyoptionlength;
	}

	public String getAddbuyoptionyn() {
		return addbuyoptionyn;
	}

	public void setAddbuyoptionyn(String addbuyoptionyn) {
		this.addbuyoptionyn = addbuyoptionyn;
	}

	public String getAddbuyoptmodify() {
		return addbuyoptmodify;
	}

	public void setAddbuyoptmodify(String addbuyoptmodify) {
		this.addbuyoptmodify = addbuyoptmodify;
	}

	/**
	 * Introspector.decapitalize turns "AddOptionL" into the property name addOptionL, because only
	 * one leading capital is present. Two leading capitals would have been left as they were.
	 */
	public String getAddOptionL() {
		return addOptionL;
	}

	public void setAddOptionL(String addOptionL) {
		this.addOptionL = addOptionL;
	}

	public String getAddoptionlb() {
		return addoptionlb;
	}

	public void setAddoptionlb(String addoptionlb) {
		this.addoptionlb = addoptionlb;
	}

	public String getAddOptionR() {
		return addOptionR;
	}

	public void setAddOptionR(String addOptionR) {
		this.addOptionR = addOptionR;
	}

	public String getAddoptionrb() {
		return addoptionrb;
	}

	public void setAddoptionrb(String addoptionrb) {
		this.addoptionrb = addoptionrb;
	}

	public String getAdminviewtext() {
		return adminviewtext;
	}

	public void setAdminviewtext(String adminviewtext) {
		this.adminviewtext = adminviewtext;
	}

	public String getAreadelvtyp() {
		return areadelvtyp;
	}

	public void setAreadelvtyp(String areadelvtyp) {
		this.areadelvtyp = areadelvtyp;
	}

	public String getAsdtl() {
		return asdtl;
	}

	public void setAsdtl(String asdtl) {
		this.asdtl = asdtl;
	}

	public String getAstelno() {
		return astelno;
	}

	public void setAstelno(String astelno) {
		this.astelno = astelno;
	}

	public String getBanlang() {
		return banlang;
	}

	public void setBanlang(String banlang) {
		this.banlang = banlang;
	}

	public String getBanlanguage() {
		return banlanguage;
	}

	public void setBanlanguage(String banlanguage) {
		this.banlanguage = banlanguage;
	}

	public String getBanlangvalue1() {
		return banlangvalue1;
	}

	public void setBanlangvalue1(String banlangvalue1) {
		this.banlangvalue1 = banlangvalue1;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getBundleaccounno() {
		return bundleaccounno;
	}

	public void setBundleaccounno(String bundleaccounno) {
		this.bundleaccounno = bundleaccounno;
	}

	public String getBundlebasegroup() {
		return bundlebasegroup;
	}

	public void setBundlebasegroup(String bundlebasegroup) {
		this.bundlebasegroup = bundlebasegroup;
	}

	public String getBundledshipcd() {
		return bundledshipcd;
	}

	public void setBundledshipcd(String bundledshipcd) {
		this.bundledshipcd = bundledshipcd;
	}

	public String getBundledshiptyp() {
		return bundledshiptyp;
	}

	public void setBundledshiptyp(String bundledshiptyp) {
		this.bundledshiptyp = bundledshiptyp;
	}

	public String getBundledshipvalue1() {
		return bundledshipvalue1;
	}

	public void setBundledshipvalue1(String bundledshipvalue1) {
		this.bundledshipvalue1 = bundledshipvalue1;
	}

	public String getBundledshipvalue2() {
		return bundledshipvalue2;
	}

	public void setBundledshipvalue2(String bundledshipvalue2) {
		this.bundledshipvalue2 = bundledshipvalue2;
	}

	public String getBundledshipvalue3() {
		return bundledshipvalue3;
	}

	public void setBundledshipvalue3(String bundledshipvalue3) {
		this.bundledshipvalue3 = bundledshipvalue3;
	}

	public String getBundledshipvalue4() {
		return bundledshipvalue4;
	}

	public void setBundledshipvalue4(String bundledshipvalue4) {
		this.bundledshipvalue4 = bundledshipvalue4;
	}

	public String getBundledshipvalue5() {
		return bundledshipvalue5;
	}

	public void setBundledshipvalue5(String bundledshipvalue5) {
		this.bundledshipvalue5 = bundledshipvalue5;
	}

	public String getBundledshipvalue6() {
		return bundledshipvalue6;
	}

	public void setBundledshipvalue6(String bundledshipvalue6) {
		this.bundledshipvalue6 = bundledshipvalue6;
	}

	public String getBundleid() {
		return bundleid;
	}

	public void setBundleid(String bundleid) {
		this.bundleid = bundleid;
	}

	public String getBundlemethodtype() {
		return bundlemethodtype;
	}

	public void setBundlemethodtype(String bundlemethodtype) {
		this.bundlemethodtype = bundlemethodtype;
	}

	public String getBundlename() {
		return bundlename;
	}

	public void setBundlename(String bundlename) {
		this.bundlename = bundlename;
	}

	public String getBundleregdate() {
		return bundleregdate;
	}

	public void setBundleregdate(String bundleregdate) {
		this.bundleregdate = bundleregdate;
	}

	public String getBundleusable() {
		return bundleusable;
	}

	public void setBundleusable(String bundleusable) {
		this.bundleusable = bundleusable;
	}

	public String getBuyapply() {
		return buyapply;
	}

	public void setBuyapply(String buyapply) {
		this.buyapply = buyapply;
	}

	public String getBuyapplyvalue1() {
		return buyapplyvalue1;
	}

	public void setBuyapplyvalue1(String buyapplyvalue1) {
		this.buyapplyvalue1 = buyapplyvalue1;
	}

	public String getChangesize() {
		return changesize;
	}

	public void setChangesize(String changesize) {
		this.changesize = changesize;
	}

	public String getChangeSizeH() {
		return changeSizeH;
	}

	public void setChangeSizeH(String changeSizeH) {
		this.changeSizeH = changeSizeH;
	}

	public String getChangeSizeW() {
		return changeSizeW;
	}

	public void setChangeSizeW(String changeSizeW) {
		this.changeSizeW = changeSizeW;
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

	public String getChildcert() {
		return childcert;
	}

	public void setChildcert(String childcert) {
		this.childcert = childcert;
	}

	public String getCngcost() {
		return cngcost;
	}

	public void setCngcost(String cngcost) {
		this.cngcost = cngcost;
	}

	public String getCollectiveapplication() {
		return collectiveapplication;
	}

	public void setCollectiveapplication(String collectiveapplication) {
		this.collectiveapplication = collectiveapplication;
	}

	public String getCommission_rate() {
		return commission_rate;
	}

	public void setCommission_rate(String commission_rate) {
		this.commission_rate = commission_rate;
	}

	public String getConditionaltyp() {
		return conditionaltyp;
	}

	public void setConditionaltyp(String conditionaltyp) {
		this.conditionaltyp = conditionaltyp;
	}

	public String getCulturalexpense() {
		return culturalexpense;
	}

	public void setCulturalexpense(String culturalexpense) {
		this.culturalexpense = culturalexpense;
	}

	public String getCustommade() {
		return custommade;
	}

	public void setCustommade(String custommade) {
		this.custommade = custommade;
	}

	public String getCustommadevalue1() {
		return custommadevalue1;
	}

	public void setCustommadevalue1(String custommadevalue1) {
		this.custommadevalue1 = custommadevalue1;
	}

	public String getCustomordtyp() {
		return customordtyp;
	}

	public void setCustomordtyp(String customordtyp) {
		this.customordtyp = customordtyp;
	}

	public String getDc_rate() {
		return dc_rate;
	}

	public void setDc_rate(String dc_rate) {
		this.dc_rate = dc_rate;
	}

	public String getDeliverycompanyCode() {
		return deliverycompanyCode;
	}

	public void setDeliverycompanyCode(String deliverycompanyCode) {
		this.deliverycompanyCode = deliverycompanyCode;
	}

	public String getDeliverycompanyId() {
		return deliverycompanyId;
	}

	public void setDeliverycompanyId(String deliverycompanyId) {
		this.deliverycompanyId = deliverycompanyId;
	}

	public String getDeliverycompanyname() {
		return deliverycompanyname;
	}

	public void setDeliverycompanyname(String deliverycompanyname) {
		this.deliverycompanyname = deliverycompanyname;
	}

	public String getDeliverytype() {
		return deliverytype;
	}

	public void setDeliverytype(String deliverytype) {
		this.deliverytype = deliverytype;
	}

	public String getDelvcost() {
		return delvcost;
	}

	public void setDelvcost(String delvcost) {
		this.delvcost = delvcost;
	}

	public String getDelvcost2() {
		return delvcost2;
	}

	public void setDelvcost2(String delvcost2) {
		this.delvcost2 = delvcost2;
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

	public String getDetcatcd() {
		return detcatcd;
	}

	public void setDetcatcd(String detcatcd) {
		this.detcatcd = detcatcd;
	}

	public String getDuplicateregis() {
		return duplicateregis;
	}

	public void setDuplicateregis(String duplicateregis) {
		this.duplicateregis = duplicateregis;
	}

	public String getDvdalbum() {
		return dvdalbum;
	}

	public void setDvdalbum(String dvdalbum) {
		this.dvdalbum = dvdalbum;
	}

	public String getEcocert() {
		return ecocert;
	}

	public void setEcocert(String ecocert) {
		this.ecocert = ecocert;
	}

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public String getExcludeoption() {
		return excludeoption;
	}

	public void setExcludeoption(String excludeoption) {
		this.excludeoption = excludeoption;
	}

	/**
	 * Returns the primitive, so a caller never sees null. A returned 0 may be the default or an
	 * explicit value.
	 */
	public int getExpprc() {
		return expprc;
	}

	/**
	 * Takes an int. Casting a larger long wraps around: (int) 3000000000L stores -1294967296,
	 * because the value is reduced modulo 2^32 into the signed range.
	 */
	public void setExpprc(int expprc) {
		this.expprc = expprc;
	}

	public float getFlatDc() {
		return flatDc;
	}

	/**
	 * An int or long argument widens to float and can lose precision above 2^24. For example,
	 * setFlatDc(16777217) stores 16777216.0f.
	 */
	public void setFlatDc(float flatDc) {
		this.flatDc = flatDc;
	}

	/**
	 * Returns the String form with no link to getFlatDc. The two can disagree, and neither
	 * accessor reconciles them.
	 */
	public String getFloat_dc() {
		return float_dc;
	}

	public void setFloat_dc(String float_dc) {
		this.float_dc = float_dc;
	}

	public String getFreedelivery() {
		return freedelivery;
	}

	public void setFreedelivery(String freedelivery) {
		this.freedelivery = freedelivery;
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

	public String getGeneraldelvtyp() {
		return generaldelvtyp;
	}

	public void setGeneraldelvtyp(String generaldelvtyp) {
		this.generaldelvtyp = generaldelvtyp;
	}

	/**
	 * image, imageresize, imageresize1, imgOneOnOne and imgThreeOnFour are separate Strings. None
	 * is derived from another here.
	 */
	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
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

	public String getImmediscount() {
		return immediscount;
	}

	public void setImmediscount(String immediscount) {
		this.immediscount = immediscount;
	}

	public String getImmediscountvalue1() {
		return immediscountvalue1;
	}

	public void setImmediscountvalue1(String immediscountvalue1) {
		this.immediscountvalue1 = immediscountvalue1;
	}

	public String getImmediscountvalue2() {
		return immediscountvalue2;
	}

	public void setImmediscountvalue2(String immediscountvalue2) {
		this.immediscountvalue2 = immediscountvalue2;
	}

	public String getImmediscountvalue3() {
		return immediscountvalue3;
	}

	public void setImmediscountvalue3(String immediscountvalue3) {
		this.immediscountvalue3 = immediscountvalue3;
	}

	public String getImmediscountvalue5() {
		return immediscountvalue5;
	}

	public void setImmediscountvalue5(String immediscountvalue5) {
		this.immediscountvalue5 = immediscountvalue5;
	}

	public String getImmediscountvalue6() {
		return immediscountvalue6;
	}

	public void setImmediscountvalue6(String immediscountvalue6) {
		this.immediscountvalue6 = immediscountvalue6;
	}

	public String getImmedisenddate() {
		return immedisenddate;
	}

	public void setImmedisenddate(String immedisenddate) {
		this.immedisenddate = immedisenddate;
	}

	public String getImmedismobileenddate() {
		return immedismobileenddate;
	}

	public void setImmedismobileenddate(String immedismobileenddate) {
		this.immedismobileenddate = immedismobileenddate;
	}

	public String getImmedismobilestartdate() {
		return immedismobilestartdate;
	}

	public void setImmedismobilestartdate(String immedismobilestartdate) {
		this.immedismobilestartdate = immedismobilestartdate;
	}

	public String getImmedisstartdate() {
		return immedisstartdate;
	}

	public void setImmedisstartdate(String immedisstartdate) {
		this.immedisstartdate = immedisstartdate;
	}

	public String getInfogosivalue1() {
		return infogosivalue1;
	}

	public void setInfogosivalue1(String infogosivalue1) {
		this.infogosivalue1 = infogosivalue1;
	}

	public String getInfogosivalue2() {
		return infogosivalue2;
	}

	public void setInfogosivalue2(String infogosivalue2) {
		this.infogosivalue2 = infogosivalue2;
	}

	public String getInfogosivalue3() {
		return infogosivalue3;
	}

	public void setInfogosivalue3(String infogosivalue3) {
		this.infogosivalue3 = infogosivalue3;
	}

	public String getInfogosivalue4() {
		return infogosivalue4;
	}

	public void setInfogosivalue4(String infogosivalue4) {
		this.infogosivalue4 = infogosivalue4;
	}

	public String getInfogosivalue5() {
		return infogosivalue5;
	}

	public void setInfogosivalue5(String infogosivalue5) {
		this.infogosivalue5 = infogosivalue5;
	}

	public String getInputopt() {
		return inputopt;
	}

	public void setInputopt(String inputopt) {
		this.inputopt = inputopt;
	}

	public String getInterestfree() {
		return interestfree;
	}

	public void setInterestfree(String interestfree) {
		this.interestfree = interestfree;
	}

	public String getInterestfreeenddate() {
		return interestfreeenddate;
	}

	public void setInterestfreeenddate(String interestfreeenddate) {
		this.interestfreeenddate = interestfreeenddate;
	}

	public String getInterestfreestartdate() {
		return interestfreestartdate;
	}

	public void setInterestfreestartdate(String interestfreestartdate) {
		this.interestfreestartdate = interestfreestartdate;
	}

	public String getInterestfreevalue1() {
		return interestfreevalue1;
	}

	public void setInterestfreevalue1(String interestfreevalue1) {
		this.interestfreevalue1 = interestfreevalue1;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	/**
	 * Because the return type is String, not boolean, the "is" prefix gets no special JavaBeans
	 * treatment. The property is named isCategory, paired with setIsCategory.
	 */
	public String getIsCategory() {
		return isCategory;
	}

	public void setIsCategory(String isCategory) {
		this.isCategory = isCategory;
	}

	public String getIslandcost() {
		return islandcost;
	}

	public void setIslandcost(String islandcost) {
		this.islandcost = islandcost;
	}

	public String getJejucost() {
		return jejucost;
	}

	public void setJejucost(String jejucost) {
		this.jejucost = jejucost;
	}

	public String getKccert() {
		return kccert;
	}

	public void setKccert(String kccert) {
		this.kccert = kccert;
	}

	public String getKcexemption() {
		return kcexemption;
	}

	public void setKcexemption(String kcexemption) {
		this.kcexemption = kcexemption;
	}

	public String getLagcatcd() {
		return lagcatcd;
	}

	public void setLagcatcd(String lagcatcd) {
		this.lagcatcd = lagcatcd;
	}

	public String getMaker() {
		return maker;
	}

	public void setMaker(String maker) {
		this.maker = maker;
	}

	public String getMargin_rate() {
		return margin_rate;
	}

	public void setMargin_rate(String margin_rate) {
		this.margin_rate = margin_rate;
	}

	public String getMaximumqty() {
		return maximumqty;
	}

	public void setMaximumqty(String maximumqty) {
		this.maximumqty = maximumqty;
	}

	public String getMaximumtyp() {
		return maximumtyp;
	}

	public void setMaximumtyp(String maximumtyp) {
		this.maximumtyp = maximumtyp;
	}

	public String getMaximumval() {
		return maximumval;
	}

	public void setMaximumval(String maximumval) {
		this.maximumval = maximumval;
	}

	public String getMemberno() {
		return memberno;
	}

	public void setMemberno(String memberno) {
		this.memberno = memberno;
	}

	public String getMembertype() {
		return membertype;
	}

	public void setMembertype(String membertype) {
		this.membertype = membertype;
	}

	public String getMidcatcd() {
		return midcatcd;
	}

	public void setMidcatcd(String midcatcd) {
		this.midcatcd = midcatcd;
	}

	public String getMinimumqty() {
		return minimumqty;
	}

	public void setMinimumqty(String minimumqty) {
		this.minimumqty = minimumqty;
	}

	public String getMinimumtyp() {
		return minimumtyp;
	}

	public void setMinimumtyp(String minimumtyp) {
		this.minimumtyp = minimumtyp;
	}

	public String getMinortyp() {
		return minortyp;
	}

	public void setMinortyp(String minortyp) {
		this.minortyp = minortyp;
	}

	public String getMirrorImgYN() {
		return mirrorImgYN;
	}

	public void setMirrorImgYN(String mirrorImgYN) {
		this.mirrorImgYN = mirrorImgYN;
	}

	public String getMobilecoupon() {
		return mobilecoupon;
	}

	public void setMobilecoupon(String mobilecoupon) {
		this.mobilecoupon = mobilecoupon;
	}

	public String getMobilevalue8() {
		return mobilevalue8;
	}

	public void setMobilevalue8(String mobilevalue8) {
		this.mobilevalue8 = mobilevalue8;
	}

	public String getModdate() {
		return moddate;
	}

	public void setModdate(String moddate) {
		this.moddate = moddate;
	}

	public String getModelchoice() {
		return modelchoice;
	}

	public void setModelchoice(String modelchoice) {
		this.modelchoice = modelchoice;
	}

	public String getModelnm() {
		return modelnm;
	}

	public void setModelnm(String modelnm) {
		this.modelnm = modelnm;
	}

	/**
	 * name is independent of the overridden title and of modelnm. Each holds whatever its own
	 * setter last stored.
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNaverpayappointment() {
		return naverpayappointment;
	}

	public void setNaverpayappointment(String naverpayappointment) {
		this.naverpayappointment = naverpayappointment;
	}

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public String getOldsenddate() {
		return oldsenddate;
	}

	public void setOldsenddate(String oldsenddate) {
		this.oldsenddate = oldsenddate;
	}

	public String getOldsenddatevalue1() {
		return oldsenddatevalue1;
	}

	public void setOldsenddatevalue1(String oldsenddatevalue1) {
		this.oldsenddatevalue1 = oldsenddatevalue1;
	}

	public String getOptionlength() {
		return optionlength;
	}

	public void setOptionlength(String optionlength) {
		this.optionlength = optionlength;
	}

	public String getOptionsort() {
		return optionsort;
	}

	public void setOptionsort(String optionsort) {
		this.optionsort = optionsort;
	}

	public String getOptiontyp() {
		return optiontyp;
	}

	public void setOptiontyp(String optiontyp) {
		this.optiontyp = optiontyp;
	}

	/**
	 * origin and origin1 are separate fields. Setting one never changes the other, so a reader
	 * must use the one the writer filled.
	 */
	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getOrigin1() {
		return origin1;
	}

	public void setOrigin1(String origin1) {
		this.origin1 = origin1;
	}

	public String getOutaccountno() {
		return outaccountno;
	}

	public void setOutaccountno(String outaccountno) {
		this.outaccountno = outaccountno;
	}

	public String getOutaddr() {
		return outaddr;
	}

	public void setOutaddr(String outaddr) {
		this.outaddr = outaddr;
	}

	public String getOutaddress() {
		return outaddress;
	}

	public void setOutaddress(String outaddress) {
		this.outaddress = outaddress;
	}

	public String getOutaddressbooktype() {
		return outaddressbooktype;
	}

	public void setOutaddressbooktype(String outaddressbooktype) {
		this.outaddressbooktype = outaddressbooktype;
	}

	public String getOutalias() {
		return outalias;
	}

	public void setOutalias(String outalias) {
		this.outalias = outalias;
	}

	public String getOutapitype() {
		return outapitype;
	}

	public void setOutapitype(String outapitype) {
		this.outapitype = outapitype;
	}

	public String getOutbasicaddress() {
		return outbasicaddress;
	}

	public void setOutbasicaddress(String outbasicaddress) {
		this.outbasicaddress = outbasicaddress;
	}

	public String getOutdetailaddress() {
		return outdetailaddress;
	}

	public void setOutdetailaddress(String outdetailaddress) {
		this.outdetailaddress = outdetailaddress;
	}

	public String getOutfulladdressinfo() {
		return outfulladdressinfo;
	}

	public void setOutfulladdressinfo(String outfulladdressinfo) {
		this.outfulladdressinfo = outfulladdressinfo;
	}

	public String getOuthasjibunaddress() {
		return outhasjibunaddress;
	}

	public void setOuthasjibunaddress(String outhasjibunaddress) {
		this.outhasjibunaddress = outhasjibunaddress;
	}

	public String getOuthasroadnameaddress() {
		return outhasroadnameaddress;
	}

	public void setOuthasroadnameaddress(String outhasroadnameaddress) {
		this.outhasroadnameaddress = outhasroadnameaddress;
	}

	public String getOutid() {
		return outid;
	}

	public void setOutid(String outid) {
		this.outid = outid;
	}

	public String getOutjibunaddress() {
		return outjibunaddress;
	}

	public void setOutjibunaddress(String outjibunaddress) {
		this.outjibunaddress = outjibunaddress;
	}

	public String getOutlatitude() {
		return outlatitude;
	}

	public void setOutlatitude(String outlatitude) {
		this.outlatitude = outlatitude;
	}

	public String getOutlongitude() {
		return outlongitude;
	}

	public void setOutlongitude(String outlongitude) {
		this.outlongitude = outlongitude;
	}

	public String getOutmassiveaddress() {
		return outmassiveaddress;
	}

	public void setOutmassiveaddress(String outmassiveaddress) {
		this.outmassiveaddress = outmassiveaddress;
	}

	public String getOutnavermapcode() {
		return outnavermapcode;
	}

	public void setOutnavermapcode(String outnavermapcode) {
		this.outnavermapcode = outnavermapcode;
	}

	public String getOutnewzipcode() {
		return outnewzipcode;
	}

	public void setOutnewzipcode(String outnewzipcode) {
		this.outnewzipcode = outnewzipcode;
	}

	public String getOutoverseas1() {
		return outoverseas1;
	}

	public void setOutoverseas1(String outoverseas1) {
		this.outoverseas1 = outoverseas1;
	}

	public String getOutoverseas2() {
		return outoverseas2;
	}

	public void setOutoverseas2(String outoverseas2) {
		this.outoverseas2 = outoverseas2;
	}

	public String getOutplaceid() {
		return outplaceid;
	}

	public void setOutplaceid(String outplaceid) {
		this.outplaceid = outplaceid;
	}

	public String getOutrepresentaddresstype() {
		return outrepresentaddresstype;
	}

	public void setOutrepresentaddresstype(String outrepresentaddresstype) {
		this.outrepresentaddresstype = outrepresentaddresstype;
	}

	public String getOutroadgroupid() {
		return outroadgroupid;
	}

	public void setOutroadgroupid(String outroadgroupid) {
		this.outroadgroupid = outroadgroupid;
	}

	public String getOutroadnameaddress() {
		return outroadnameaddress;
	}

	public void setOutroadnameaddress(String outroadnameaddress) {
		this.outroadnameaddress = outroadnameaddress;
	}

	public String getOutzipcode() {
		return outzipcode;
	}

	public void setOutzipcode(String outzipcode) {
		this.outzipcode = outzipcode;
	}

	public String getPluralbuy() {
		return pluralbuy;
	}

	public void setPluralbuy(String pluralbuy) {
		this.pluralbuy = pluralbuy;
	}

	public String getPluralbuyenddate() {
		return pluralbuyenddate;
	}

	public void setPluralbuyenddate(String pluralbuyenddate) {
		this.pluralbuyenddate = pluralbuyenddate;
	}

	public String getPluralbuystartdate() {
		return pluralbuystartdate;
	}

	public void setPluralbuystartdate(String pluralbuystartdate) {
		this.pluralbuystartdate = pluralbuystartdate;
	}

	public String getPluralbuyvalue1() {
		return pluralbuyvalue1;
	}

	public void setPluralbuyvalue1(String pluralbuyvalue1) {
		this.pluralbuyvalue1 = pluralbuyvalue1;
	}

	public String getPluralbuyvalue2() {
		return pluralbuyvalue2;
	}

	public void setPluralbuyvalue2(String pluralbuyvalue2) {
		this.pluralbuyvalue2 = pluralbuyvalue2;
	}

	public String getPluralbuyvalue3() {
		return pluralbuyvalue3;
	}

	public void setPluralbuyvalue3(String pluralbuyvalue3) {
		this.pluralbuyvalue3 = pluralbuyvalue3;
	}

	public String getPluralbuyvalue4() {
		return pluralbuyvalue4;
	}

	public void setPluralbuyvalue4(String pluralbuyvalue4) {
		this.pluralbuyvalue4 = pluralbuyvalue4;
	}

	public String getPointprod() {
		return pointprod;
	}

	public void setPointprod(String pointprod) {
		this.pointprod = pointprod;
	}

	public String getPointprodenddate() {
		return pointprodenddate;
	}

	public void setPointprodenddate(String pointprodenddate) {
		this.pointprodenddate = pointprodenddate;
	}

	public String getPointprodstartdate() {
		return pointprodstartdate;
	}

	public void setPointprodstartdate(String pointprodstartdate) {
		this.pointprodstartdate = pointprodstartdate;
	}

	public String getPointprodvalue1() {
		return pointprodvalue1;
	}

	public void setPointprodvalue1(String pointprodvalue1) {
		this.pointprodvalue1 = pointprodvalue1;
	}

	public String getPointprodvalue2() {
		return pointprodvalue2;
	}

	public void setPointprodvalue2(String pointprodvalue2) {
		this.pointprodvalue2 = pointprodvalue2;
	}

	public String getPointreview() {
		return pointreview;
	}

	public void setPointreview(String pointreview) {
		this.pointreview = pointreview;
	}

	public String getPointreviewenddate() {
		return pointreviewenddate;
	}

	public void setPointreviewenddate(String pointreviewenddate) {
		this.pointreviewenddate = pointreviewenddate;
	}

	public String getPointreviewstartdate() {
		return pointreviewstartdate;
	}

	public void setPointreviewstartdate(String pointreviewstartdate) {
		this.pointreviewstartdate = pointreviewstartdate;
	}

	public String getPointreviewvalue1() {
		return pointreviewvalue1;
	}

	public void setPointreviewvalue1(String pointreviewvalue1) {
		this.pointreviewvalue1 = pointreviewvalue1;
	}

	public String getPointreviewvalue2() {
		return pointreviewvalue2;
	}

	public void setPointreviewvalue2(String pointreviewvalue2) {
		this.pointreviewvalue2 = pointreviewvalue2;
	}

	public String getPointreviewvalue3() {
		return pointreviewvalue3;
	}

	public void setPointreviewvalue3(String pointreviewvalue3) {
		this.pointreviewvalue3 = pointreviewvalue3;
	}

	public String getPointreviewvalue4() {
		return pointreviewvalue4;
	}

	public void setPointreviewvalue4(String pointreviewvalue4) {
		this.pointreviewvalue4 = pointreviewvalue4;
	}

	public String getPointreviewvalue5() {
		return pointreviewvalue5;
	}

	public void setPointreviewvalue5(String pointreviewvalue5) {
		this.pointreviewvalue5 = pointreviewvalue5;
	}

	public String getPrepayment() {
		return prepayment;
	}

	public void setPrepayment(String prepayment) {
		this.prepayment = prepayment;
	}

	public String getPricecomparison() {
		return pricecomparison;
	}

	public void setPricecomparison(String pricecomparison) {
		this.pricecomparison = pricecomparison;
	}

	public String getPricecomparison_danawa() {
		return pricecomparison_danawa;
	}

	public void setPricecomparison_danawa(String pricecomparison_danawa) {
		this.pricecomparison_danawa = pricecomparison_danawa;
	}

	public String getPricecomparison_enuri() {
		return pricecomparison_enuri;
	}

	public void setPricecomparison_enuri(String pricecomparison_enuri) {
		this.pricecomparison_enuri = pricecomparison_enuri;
	}

	public String getProdcatemodify() {
		return prodcatemodify;
	}

	public void setProdcatemodify(String prodcatemodify) {
		this.prodcatemodify = prodcatemodify;
	}

	public String getProdcdinput() {
		return prodcdinput;
	}

	public void setProdcdinput(String prodcdinput) {
		this.prodcdinput = prodcdinput;
	}

	public String getProdcdtyp() {
		return prodcdtyp;
	}

	public void setProdcdtyp(String prodcdtyp) {
		this.prodcdtyp = prodcdtyp;
	}

	public String getProddetailendoutput() {
		return proddetailendoutput;
	}

	public void setProddetailendoutput(String proddetailendoutput) {
		this.proddetailendoutput = proddetailendoutput;
	}

	public String getProddetailmodify() {
		return proddetailmodify;
	}

	public void setProddetailmodify(String proddetailmodify) {
		this.proddetailmodify = proddetailmodify;
	}

	public String getProdinfobottom() {
		return prodinfobottom;
	}

	public void setProdinfobottom(String prodinfobottom) {
		this.prodinfobottom = prodinfobottom;
	}

	public String getProdinfotop() {
		return prodinfotop;
	}

	public void setProdinfotop(String prodinfotop) {
		this.prodinfotop = prodinfotop;
	}

	public String getProdnmend() {
		return prodnmend;
	}

	public void setProdnmend(String prodnmend) {
		this.prodnmend = prodnmend;
	}

	public String getProdnmoutput() {
		return prodnmoutput;
	}

	public void setProdnmoutput(String prodnmoutput) {
		this.prodnmoutput = prodnmoutput;
	}

	public String getProdnmstart() {
		return prodnmstart;
	}

	public void setProdnmstart(String prodnmstart) {
		this.prodnmstart = prodnmstart;
	}

	public String getProdstats() {
		return prodstats;
	}

	public void setProdstats(String prodstats) {
		this.prodstats = prodstats;
	}

	public String getPublication() {
		return publication;
	}

	public void setPublication(String publication) {
		this.publication = publication;
	}

	public String getPublicationvalue1() {
		return publicationvalue1;
	}

	public void setPublicationvalue1(String publicationvalue1) {
		this.publicationvalue1 = publicationvalue1;
	}

	public String getQtydivisiontyp() {
		return qtydivisiontyp;
	}

	public void setQtydivisiontyp(String qtydivisiontyp) {
		this.qtydivisiontyp = qtydivisiontyp;
	}

	/**
	 * regdate and moddate are set independently. No code stamps them or keeps moddate at or after
	 * regdate.
	 */
	public String getRegdate() {
		return regdate;
	}

	public void setRegdate(String regdate) {
		this.regdate = regdate;
	}

	public String getRemoveImgTextYN() {
		return removeImgTextYN;
	}

	public void setRemoveImgTextYN(String removeImgTextYN) {
		this.removeImgTextYN = removeImgTextYN;
	}

	public String getRequestid() {
		return requestid;
	}

	public void setRequestid(String requestid) {
		this.requestid = requestid;
	}

	public String getRequiredoption() {
		return requiredoption;
	}

	public void setRequiredoption(String requiredoption) {
		this.requiredoption = requiredoption;
	}

	public String getRetaccountno() {
		return retaccountno;
	}

	public void setRetaccountno(String retaccountno) {
		this.retaccountno = retaccountno;
	}

	public String getRetaddr() {
		return retaddr;
	}

	public void setRetaddr(String retaddr) {
		this.retaddr = retaddr;
	}

	public String getRetaddress() {
		return retaddress;
	}

	public void setRetaddress(String retaddress) {
		this.retaddress = retaddress;
	}

	public String getRetaddressbooktype() {
		return retaddressbooktype;
	}

	public void setRetaddressbooktype(String retaddressbooktype) {
		this.retaddressbooktype = retaddressbooktype;
	}

	public String getRetalias() {
		return retalias;
	}

	public void setRetalias(String retalias) {
		this.retalias = retalias;
	}

	public String getRetapitype() {
		return retapitype;
	}

	public void setRetapitype(String retapitype) {
		this.retapitype = retapitype;
	}

	public String getRetbasicaddress() {
		return retbasicaddress;
	}

	public void setRetbasicaddress(String retbasicaddress) {
		this.retbasicaddress = retbasicaddress;
	}

	public String getRetcost() {
		return retcost;
	}

	public void setRetcost(String retcost) {
		this.retcost = retcost;
	}

	public String getRetdelicomprioritytype() {
		return retdelicomprioritytype;
	}

	public void setRetdelicomprioritytype(String retdelicomprioritytype) {
		this.retdelicomprioritytype = retdelicomprioritytype;
	}

	public String getRetdeliveryaccountno() {
		return retdeliveryaccountno;
	}

	public void setRetdeliveryaccountno(String retdeliveryaccountno) {
		this.retdeliveryaccountno = retdeliveryaccountno;
	}

	/**
	 * The getter name follows the camel-case field, giving property retDeliveryId rather than an
	 * all lower case spelling.
	 */
	public String getRetDeliveryId() {
		return retDeliveryId;
	}

	public void setRetDeliveryId(String retDeliveryId) {
		this.retDeliveryId = retDeliveryId;
	}

	public String getRetdetailaddress() {
		return retdetailaddress;
	}

	public void setRetdetailaddress(String retdetailaddress) {
		this.retdetailaddress = retdetailaddress;
	}

	public String getRetfulladdressinfo() {
		return retfulladdressinfo;
	}

	public void setRetfulladdressinfo(String retfulladdressinfo) {
		this.retfulladdressinfo = retfulladdressinfo;
	}

	public String getRethasjibunaddress() {
		return rethasjibunaddress;
	}

	public void setRethasjibunaddress(String rethasjibunaddress) {
		this.rethasjibunaddress = rethasjibunaddress;
	}

	public String getRethasroadnameaddress() {
		return rethasroadnameaddress;
	}

	public void setRethasroadnameaddress(String rethasroadnameaddress) {
		this.rethasroadnameaddress = rethasroadnameaddress;
	}

	public String getRetid() {
		return retid;
	}

	public void setRetid(String retid) {
		this.retid = retid;
	}

	public String getRetjibunaddress() {
		return retjibunaddress;
	}

	public void setRetjibunaddress(String retjibunaddress) {
		this.retjibunaddress = retjibunaddress;
	}

	public String getRetlatitude() {
		return retlatitude;
	}

	public void setRetlatitude(String retlatitude) {
		this.retlatitude = retlatitude;
	}

	public String getRetloginid() {
		return retloginid;
	}

	public void setRetloginid(String retloginid) {
		this.retloginid = retloginid;
	}

	public String getRetlongitude() {
		return retlongitude;
	}

	public void setRetlongitude(String retlongitude) {
		this.retlongitude = retlongitude;
	}

	public String getRetmassiveaddress() {
		return retmassiveaddress;
	}

	public void setRetmassiveaddress(String retmassiveaddress) {
		this.retmassiveaddress = retmassiveaddress;
	}

	public String getRetnavermapcode() {
		return retnavermapcode;
	}

	public void setRetnavermapcode(String retnavermapcode) {
		this.retnavermapcode = retnavermapcode;
	}

	public String getRetncngexp() {
		return retncngexp;
	}

	public void setRetncngexp(String retncngexp) {
		this.retncngexp = retncngexp;
	}

	public String getRetnewzipcode() {
		return retnewzipcode;
	}

	public void setRetnewzipcode(String retnewzipcode) {
		this.retnewzipcode = retnewzipcode;
	}

	public String getRetoverseas1() {
		return retoverseas1;
	}

	public void setRetoverseas1(String retoverseas1) {
		this.retoverseas1 = retoverseas1;
	}

	public String getRetoverseas2() {
		return retoverseas2;
	}

	public void setRetoverseas2(String retoverseas2) {
		this.retoverseas2 = retoverseas2;
	}

	public String getRetplaceid() {
		return retplaceid;
	}

	public void setRetplaceid(String retplaceid) {
		this.retplaceid = retplaceid;
	}

	public String getRetrepresentaddresstype() {
		return retrepresentaddresstype;
	}

	public void setRetrepresentaddresstype(String retrepresentaddresstype) {
		this.retrepresentaddresstype = retrepresentaddresstype;
	}

	public String getRetroadgroupid() {
		return retroadgroupid;
	}

	public void setRetroadgroupid(String retroadgroupid) {
		this.retroadgroupid = retroadgroupid;
	}

	public String getRetroadnameaddress() {
		return retroadnameaddress;
	}

	public void setRetroadnameaddress(String retroadnameaddress) {
		this.retroadnameaddress = retroadnameaddress;
	}

	public String getRetzipcode() {
		return retzipcode;
	}

	public void setRetzipcode(String retzipcode) {
		this.retzipcode = retzipcode;
	}

	public String getReview() {
		return review;
	}

	public void setReview(String review) {
		this.review = review;
	}

	public String getReviewUnExposeReason() {
		return reviewUnExposeReason;
	}

	public void setReviewUnExposeReason(String reviewUnExposeReason) {
		this.reviewUnExposeReason = reviewUnExposeReason;
	}

	public String getSalesperiod() {
		return salesperiod;
	}

	public void setSalesperiod(String salesperiod) {
		this.salesperiod = salesperiod;
	}

	public String getSaller_dc_rate() {
		return saller_dc_rate;
	}

	public void setSaller_dc_rate(String saller_dc_rate) {
		this.saller_dc_rate = saller_dc_rate;
	}

	public String getSenddate() {
		return senddate;
	}

	public void setSenddate(String senddate) {
		this.senddate = senddate;
	}

	public String getShipdelvtyp() {
		return shipdelvtyp;
	}

	public void setShipdelvtyp(String shipdelvtyp) {
		this.shipdelvtyp = shipdelvtyp;
	}

	public String getShipdelvvalue1() {
		return shipdelvvalue1;
	}

	public void setShipdelvvalue1(String shipdelvvalue1) {
		this.shipdelvvalue1 = shipdelvvalue1;
	}

	/**
	 * Declared right after getShipdelvvalue1 because accessors follow the field string order.
	 * Behaviour is the same as the other numbered pairs.
	 */
	public String getShipdelvvalue10() {
		return shipdelvvalue10;
	}

	public void setShipdelvvalue10(String shipdelvvalue10) {
		this.shipdelvvalue10 = shipdelvvalue10;
	}

	public String getShipdelvvalue2() {
		return shipdelvvalue2;
	}

	public void setShipdelvvalue2(String shipdelvvalue2) {
		this.shipdelvvalue2 = shipdelvvalue2;
	}

	public String getShipdelvvalue3() {
		return shipdelvvalue3;
	}

	public void setShipdelvvalue3(String shipdelvvalue3) {
		this.shipdelvvalue3 = shipdelvvalue3;
	}

	public String getShipdelvvalue4() {
		return shipdelvvalue4;
	}

	public void setShipdelvvalue4(String shipdelvvalue4) {
		this.shipdelvvalue4 = shipdelvvalue4;
	}

	public String getShipdelvvalue5() {
		return shipdelvvalue5;
	}

	public void setShipdelvvalue5(String shipdelvvalue5) {
		this.shipdelvvalue5 = shipdelvvalue5;
	}

	public String getShipdelvvalue6() {
		return shipdelvvalue6;
	}

	public void setShipdelvvalue6(String shipdelvvalue6) {
		this.shipdelvvalue6 = shipdelvvalue6;
	}

	public String getShipdelvvalue7() {
		return shipdelvvalue7;
	}

	public void setShipdelvvalue7(String shipdelvvalue7) {
		this.shipdelvvalue7 = shipdelvvalue7;
	}

	public String getShipdelvvalue8() {
		return shipdelvvalue8;
	}

	public void setShipdelvvalue8(String shipdelvvalue8) {
		this.shipdelvvalue8 = shipdelvvalue8;
	}

	public String getShipdelvvalue9() {
		return shipdelvvalue9;
	}

	public void setShipdelvvalue9(String shipdelvvalue9) {
		this.shipdelvvalue9 = shipdelvvalue9;
	}

	public String getShipmethod() {
		return shipmethod;
	}

	public void setShipmethod(String shipmethod) {
		this.shipmethod = shipmethod;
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

	public String getSmlcatcd() {
		return smlcatcd;
	}

	public void setSmlcatcd(String smlcatcd) {
		this.smlcatcd = smlcatcd;
	}

	public String getSpecialcharvalue1() {
		return specialcharvalue1;
	}

	public void setSpecialcharvalue1(String specialcharvalue1) {
		this.specialcharvalue1 = specialcharvalue1;
	}

	public String getSpecialcharvalue2() {
		return specialcharvalue2;
	}

	public void setSpecialcharvalue2(String specialcharvalue2) {
		this.specialcharvalue2 = specialcharvalue2;
	}

	public String getSpecialcharvalue3() {
		return specialcharvalue3;
	}

	public void setSpecialcharvalue3(String specialcharvalue3) {
		this.specialcharvalue3 = specialcharvalue3;
	}

	public String getSpecialcharvalue4() {
		return specialcharvalue4;
	}

	public void setSpecialcharvalue4(String specialcharvalue4) {
		this.specialcharvalue4 = specialcharvalue4;
	}

	public String getSpecifies() {
		return specifies;
	}

	public void setSpecifies(String specifies) {
		this.specifies = specifies;
	}

	public String getSpecifies1() {
		return specifies1;
	}

	public void setSpecifies1(String specifies1) {
		this.specifies1 = specifies1;
	}

	public String getStoremember() {
		return storemember;
	}

	public void setStoremember(String storemember) {
		this.storemember = storemember;
	}

	public String getSummarytyp1() {
		return summarytyp1;
	}

	public void setSummarytyp1(String summarytyp1) {
		this.summarytyp1 = summarytyp1;
	}

	public String getSummarytyp2() {
		return summarytyp2;
	}

	public void setSummarytyp2(String summarytyp2) {
		this.summarytyp2 = summarytyp2;
	}

	public String getSummarytyp3() {
		return summarytyp3;
	}

	public void setSummarytyp3(String summarytyp3) {
		this.summarytyp3 = summarytyp3;
	}

	public String getSummarytyp4() {
		return summarytyp4;
	}

	public void setSummarytyp4(String summarytyp4) {
		this.summarytyp4 = summarytyp4;
	}

	public String getSummarytyp5() {
		return summarytyp5;
	}

	public void setSummarytyp5(String summarytyp5) {
		this.summarytyp5 = summarytyp5;
	}

	public String getSummaryval1() {
		return summaryval1;
	}

	public void setSummaryval1(String summaryval1) {
		this.summaryval1 = summaryval1;
	}

	public String getSummaryval2() {
		return summaryval2;
	}

	public void setSummaryval2(String summaryval2) {
		this.summaryval2 = summaryval2;
	}

	public String getSummaryval3() {
		return summaryval3;
	}

	public void setSummaryval3(String summaryval3) {
		this.summaryval3 = summaryval3;
	}

	public String getSummaryval4() {
		return summaryval4;
	}

	public void setSummaryval4(String summaryval4) {
		this.summaryval4 = summaryval4;
	}

	public String getSummaryval5() {
		return summaryval5;
	}

	public void setSummaryval5(String summaryval5) {
		this.summaryval5 = summaryval5;
	}

	/**
	 * Returns the stored text. The class does not read it as a number or a flag, so callers decide
	 * how to interpret "" and other values.
	 */
	public String getSurtax() {
		return surtax;
	}

	public void setSurtax(String surtax) {
		this.surtax = surtax;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTagvalue1() {
		return tagvalue1;
	}

	public void setTagvalue1(String tagvalue1) {
		this.tagvalue1 = tagvalue1;
	}

	public String getTagvalue2() {
		return tagvalue2;
	}

	public void setTagvalue2(String tagvalue2) {
		this.tagvalue2 = tagvalue2;
	}

	public String getTagvalue3() {
		return tagvalue3;
	}

	public void setTagvalue3(String tagvalue3) {
		this.tagvalue3 = tagvalue3;
	}

	public String getTitleyn() {
		return titleyn;
	}

	/**
	 * The last setter. Like every other setter here, it replaces the earlier value outright and
	 * touches no other field.
	 */
	public void setTitleyn(String titleyn) {
		this.titleyn = titleyn;
	}
}
