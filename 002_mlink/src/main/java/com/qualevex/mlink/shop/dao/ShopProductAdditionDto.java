/*
 * Backs every accessor with a private addi-prefixed field. Strings start as "" and numbers as 0,
 * so a fresh set returns no null from any getter until a setter is handed null. A subclass that
 * overrides an accessor pair reads its own field instead, leaving the matching field here
 * untouched. Angle and scale also accept text, which the parse helper turns into a double, with 0
 * as the fallback.
 */
package com.qualevex.mlink.shop.dao;

/**
 * Base of the per-mall "additional information" sets used when products are registered at a mall
 * (title, account, price adjustments, delivery and product-name/detail options). Each mall has its
 * own subclass; most of them keep their own copies of the key fields (seq, title, shopid ...) and
 * override the accessors. The fields here carry the values of subclasses that do not, and have
 * names of their own so that a subclass field of the same property never collides with them when
 * a set is stored as JSON by field name.
 */
public class ShopProductAdditionDto {
	/**
	 * The "" defaults let a new instance be compared or concatenated without null checks. A setter
	 * passed null still stores null.
	 */
	private String addiSeq = "";
	private String addiCompno = "";
	private String addiShopcd = "";
	private String addiShopseq = "";
	private String addiShopid = "";
	private String addiTitle = "";
	private String addiUseyn = "";
	private String addiMemo = "";
	private String addiMinorselcnyn = "";

	/** Price adjustments in percent (seller discount, discount, margin, commission) and a flat discount. */
	private float addiSellerDc;
	/**
	 * Float holds about seven significant digits, so a rate such as 0.1 is stored approximately
	 * (0.100000001...), and any price arithmetic built on it may need explicit rounding.
	 */
	private float addiDc;
	private float addiFlatDc;
	private float addiMargin;
	private float addiCommission;
	/**
	 * A whole-number percent, unlike the float adjustments above. Nothing here enforces a link
	 * between it and addiUserSaleYN.
	 */
	private int addiUserSalePercent;
	private String addiUserSaleYN = "";

	/** Image rotation in degrees and scale in percent. */
	private double addiAngle;
	private double addiScalePercent;

	private String addiDeliveryType = "";
	/**
	 * Fees are whole ints, and 0 is both the default and a value a caller may set on purpose, so
	 * the two cannot be told apart.
	 */
	private int addiBaseFee;
	private int addiFreeAmtCond;
	private String addiBundledshippingcondition = "";
	private String addiUseAdditionalDeliveryType = "";
	private String addiUseAdditionalDeliveryTypeYN = "";

	/** Y/N switches: mall-type additions, keywords after the product name, random word order, name on top of the detail. */
	private String addiTypeaddi = "";
	private String addiProdnmafter = "";
	private String addiProdnmrand = "";
	private String addiRemarktop = "";
	private String addiImgTextExcludeYN = "";

	/**
	 * Only a subclass that overrides both getSeq and setSeq fully bypasses addiSeq. Overriding the
	 * getter alone leaves setSeq writing a field that getSeq no longer reads.
	 */
	public String getSeq() {
		return addiSeq;
	}

	public void setSeq(String seq) {
		this.addiSeq = seq;
	}

	public String getCompno() {
		return addiCompno;
	}

	public void setCompno(String compno) {
		this.addiCompno = compno;
	}

	public String getShopcd() {
		return addiShopcd;
	}

	public void setShopcd(String shopcd) {
		this.addiShopcd = shopcd;
	}

	public String getShopseq() {
		return addiShopseq;
	}

	public void setShopseq(String shopseq) {
		this.addiShopseq = shopseq;
	}

	public String getShopid() {
		return addiShopid;
	}

	public void setShopid(String shopid) {
		this.addiShopid = shopid;
	}

	public String getTitle() {
		return addiTitle;
	}

	public void setTitle(String title) {
		this.addiTitle = title;
	}

	public String getUseyn() {
		return addiUseyn;
	}

	public void setUseyn(String useyn) {
		this.addiUseyn = useyn;
	}

	public String getMemo() {
		return addiMemo;
	}

	public void setMemo(String memo) {
		this.addiMemo = memo;
	}

	public String getMinorselcnyn() {
		return addiMinorselcnyn;
	}

	public void setMinorselcnyn(String minorselcnyn) {
		this.addiMinorselcnyn = minorselcnyn;
	}

	public float getSellerDc() {
		return addiSellerDc;
	}

	public void setSellerDc(float sellerDc) {
		this.addiSellerDc = sellerDc;
	}

	public float getDc() {
		return addiDc;
	}

	public void setDc(float dc) {
		this.addiDc = dc;
	}

	public float getFlatDc() {
		return addiFlatDc;
	}

	public void setFlatDc(float flatDc) {
		this.addiFlatDc = flatDc;
	}

	public float getMargin() {
		return addiMargin;
	}

	public void setMargin(float margin) {
		this.addiMargin = margin;
	}

	public float getCommission() {
		return addiCommission;
	}

	public void setCommission(float commission) {
		this.addiCommission = commission;
	}

	public int getUserSalePercent() {
		return addiUserSalePercent;
	}

	public void setUserSalePercent(int userSalePercent) {
		this.addiUserSalePercent = userSalePercent;
	}

	public String getUserSaleYN() {
		return addiUserSaleYN;
	}

	public void setUserSaleYN(String userSaleYN) {
		this.addiUserSaleYN = userSaleYN;
	}

	public double getAngle() {
		return addiAngle;
	}

	public void setAngle(double angle) {
		this.addiAngle = angle;
	}

	/** Text form from the screens; anything that is not a number gives 0. */
	public void setAngle(String angle) {
		// Worked examples: " 90 " stores 90.0, and "abc", null or "   " all store 0.0.
		this.addiAngle = parse(angle);
	}

	public double getScalePercent() {
		return addiScalePercent;
	}

	public void setScalePercent(double scalePercent) {
		this.addiScalePercent = scalePercent;
	}

	/** Text form from the screens; anything that is not a number gives 0. */
	public void setScalePercent(String scalePercent) {
		this.addiScalePercent = parse(scalePercent);
	}

	public String getDeliveryType() {
		return addiDeliveryType;
	}

	public void setDeliveryType(String deliveryType) {
		this.addiDeliveryType = deliveryType;
	}

	public int getBaseFee() {
		return addiBaseFee;
	}

	public void setBaseFee(int baseFee) {
		this.addiBaseFee = baseFee;
	}

	public int getFreeAmtCond() {
		return addiFreeAmtCond;
	}

	public void setFreeAmtCond(int freeAmtCond) {
		this.addiFreeAmtCond = freeAmtCond;
	}

	public String getBundledshippingcondition() {
		return addiBundledshippingcondition;
	}

	public void setBundledshippingcondition(String bundledshippingcondition) {
		this.addiBundledshippingcondition = bundledshippingcondition;
	}

	public String getUseAdditionalDeliveryType() {
		return addiUseAdditionalDeliveryType;
	}

	public void setUseAdditionalDeliveryType(String useAdditionalDeliveryType) {
		this.addiUseAdditionalDeliveryType = useAdditionalDeliveryType;
	}

	public String getUseAdditionalDeliveryTypeYN() {
		return addiUseAdditionalDeliveryTypeYN;
	}

	public void setUseAdditionalDeliveryTypeYN(String useAdditionalDeliveryTypeYN) {
		this.addiUseAdditionalDeliveryTypeYN = useAdditionalDeliveryTypeYN;
	}

	public String getTypeaddi() {
		return addiTypeaddi;
	}

	public void setTypeaddi(String typeaddi) {
		this.addiTypeaddi = typeaddi;
	}

	public String getProdnmafter() {
		return addiProdnmafter;
	}

	public void setProdnmafter(String prodnmafter) {
		this.addiProdnmafter = prodnmafter;
	}

	public String getProdnmrand() {
		return addiProdnmrand;
	}

	public void setProdnmrand(String prodnmrand) {
		this.addiProdnmrand = prodnmrand;
	}

	public String getRemarktop() {
		return addiRemarktop;
	}

	public void setRemarktop(String remarktop) {
		this.addiRemarktop = remarktop;
	}

	public String getImgTextExcludeYN() {
		return addiImgTextExcludeYN;
	}

	public void setImgTextExcludeYN(String imgTextExcludeYN) {
		this.addiImgTextExcludeYN = imgTextExcludeYN;
	}

	/**
	 * Trims before the emptiness test, so whitespace-only text counts as empty. Forms that
	 * Double.parseDouble accepts, such as "1e2" (100.0), "NaN" or "Infinity", are returned as
	 * parsed, not as 0.
	 */
	private static double parse(String text) {
		try {
			// The null test comes first, so trim is never called on null, and the short-circuit
			// skips parsing for blank text.
			return text == null || text.trim().isEmpty() ? 0 : Double.parseDouble(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
