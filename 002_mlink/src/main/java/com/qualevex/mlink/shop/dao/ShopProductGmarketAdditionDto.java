/*
 * Holds one set of marketplace product settings as plain mutable bean properties, set and read one
 * property at a time. Every field is a String that starts as "", except flatDc, a float that
 * starts at 0.0f, so a new instance hands out null only after a setter has been given null. The
 * seven identity accessors override ones declared by ShopProductAdditionDto, so code that holds
 * the base type reaches the fields declared here. No accessor checks, trims or converts anything,
 * and none depends on another, so properties can be set in any order and come back exactly as
 * stored.
 */
package com.qualevex.mlink.shop.dao;


/**
 * Additional information set for G market (shop0068, ESM): numbered option values, delivery, A/S and notice settings.
 */
public class ShopProductGmarketAdditionDto extends ShopProductAdditionDto {
	/**
	 * The identity fields back the overriding accessors below. The "" initializer is the only
	 * default, so a value that was never set and one explicitly set to "" look the same through
	 * the getter. Whether a property was ever assigned cannot be told from its value.
	 */
	private String seq = "";
	private String compno = "";
	private String shopcd = "";
	private String shopseq = "";
	private String shopid = "";
	private String title = "";
	/**
	 * Kept as free text: no accessor limits it to particular letters or a length. Any string the
	 * caller passes, including lower case or a longer word, is stored and returned unchanged.
	 */
	private String useyn = "";
	private String adultgoods = "";
	private String asdtl = "";
	private String bundledyn = "";
	private String bundlemaxnmin = "";
	private String chemistry = "";
	private String childprod = "";
	private String costdiscount = "";
	/**
	 * Amounts and counts here, such as delvcost, delvfreecost, limitqty and retnexchangecost, are
	 * Strings, so any arithmetic happens in the caller. A stored "3000" parses with
	 * Integer.parseInt to 3000, but Integer.parseInt("") throws NumberFormatException. A caller
	 * must therefore test for the empty default before parsing.
	 */
	private String delvcost = "";
	private String delvcosttyp = "";
	private String delvfreecost = "";
	private String eco = "";
	private String electrical = "";
	private String express = "";
	/**
	 * The only primitive field, so it can never hold null and starts at 0.0f. A value that was
	 * never set and an explicit setFlatDc(0) are indistinguishable to a reader.
	 */
	private float flatDc;
	private String homeholdprod = "";
	private String image = "";
	private String inputtypopt = "";
	private String limitqty = "";
	private String limittime = "";
	private String maximumqtytyp = "";
	private String medical = "";
	private String multiorigin = "";
	private String optexhibition = "";
	private String orderdelaytime = "";
	private String origin = "";
	/**
	 * outaddr and retnexchangeaddr are each a single String. No structure, length or format is
	 * enforced, and writing one never changes the other.
	 */
	private String outaddr = "";
	private String prepayment = "";
	private String prodadditional = "";
	private String prodinfoarea = "";
	private String prodstatcd = "";
	private String promotion = "";
	private String retnexchangeaddr = "";
	private String retnexchangecost = "";
	private String salesperiod = "";
	private String selmthdcd = "";
	private String shippingmethod = "";
	private String shippingpolicy = "";
	private String template = "";
	private String usedperiod = "";
	/**
	 * The numbered value fields follow string order, not numeric order, and the numbers are not
	 * contiguous. There is no value3, value8, value13, value16, value23, value34, value35 or
	 * value36, so a reflective lookup of getValue3 fails with NoSuchMethodException. Code that
	 * walks the series by index must skip those numbers.
	 */
	private String value1 = "";
	private String value10 = "";
	private String value11 = "";
	private String value12 = "";
	private String value14 = "";
	private String value15 = "";
	private String value17 = "";
	private String value18 = "";
	private String value19 = "";
	/**
	 * value2 sits after value19 because of string ordering. In the same way value4 follows
	 * value39, value5 follows value49, value6 follows value59, value7 follows value69 and value9
	 * follows value89. Declaration order has no effect on how the accessors behave.
	 */
	private String value2 = "";
	private String value20 = "";
	private String value21 = "";
	private String value22 = "";
	private String value24 = "";
	private String value25 = "";
	private String value26 = "";
	private String value27 = "";
	private String value28 = "";
	private String value29 = "";
	private String value30 = "";
	private String value31 = "";
	private String value32 = "";
	private String value33 = "";
	private String value37 = "";
	private String value38 = "";
	private String value39 = "";
	private String value4 = "";
	private String value40 = "";
	private String value41 = "";
	private String value42 = "";
	private String value43 = "";
	private String value44 = "";
	private String value45 = "";
	private String value46 = "";
	private String value47 = "";
	private String value48 = "";
	private String value49 = "";
	private String value5 = "";
	private String value50 = "";
	private String value51 = "";
	private String value52 = "";
	private String value53 = "";
	private String value54 = "";
	private String value55 = "";
	private String value56 = "";
	private String value57 = "";
	private String value58 = "";
	private String value59 = "";
	private String value6 = "";
	private String value60 = "";
	private String value61 = "";
	private String value62 = "";
	private String value63 = "";
	private String value64 = "";
	private String value65 = "";
	private String value66 = "";
	private String value67 = "";
	private String value68 = "";
	private String value69 = "";
	private String value7 = "";
	private String value70 = "";
	private String value71 = "";
	private String value72 = "";
	private String value73 = "";
	private String value74 = "";
	private String value75 = "";
	private String value76 = "";
	private String value77 = "";
	private String value78 = "";
	private String value79 = "";
	private String value80 = "";
	private String value81 = "";
	private String value82 = "";
	private String value83 = "";
	private String value84 = "";
	private String value85 = "";
	private String value86 = "";
	private String value87 = "";
	private String value88 = "";
	private String value89 = "";
	private String value9 = "";
	private String value90 = "";
	/**
	 * This is the highest-numbered field, so no index above 91 has a field or an accessor pair.
	 */
	private String value91 = "";

	/**
	 * A call made through a ShopProductAdditionDto reference dispatches to this override at run
	 * time, so the result is this class's seq field. Before any setSeq call that is "".
	 */
	@Override
	public String getSeq() {
		return seq;
	}

	/**
	 * Stores the argument with no null or blank check. After setSeq(null), getSeq returns null
	 * instead of the "" default, and callers that dereference the result must allow for that.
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
	 * Returns the stored text as is. After setUseyn(null), calling equals on the result throws
	 * NullPointerException; writing the comparison with a literal on the left of equals avoids
	 * that, and on a new object it compares against "".
	 */
	@Override
	public String getUseyn() {
		return useyn;
	}

	@Override
	public void setUseyn(String useyn) {
		this.useyn = useyn;
	}

	public String getAdultgoods() {
		return adultgoods;
	}

	public void setAdultgoods(String adultgoods) {
		this.adultgoods = adultgoods;
	}

	public String getAsdtl() {
		return asdtl;
	}

	public void setAsdtl(String asdtl) {
		this.asdtl = asdtl;
	}

	public String getBundledyn() {
		return bundledyn;
	}

	public void setBundledyn(String bundledyn) {
		this.bundledyn = bundledyn;
	}

	public String getBundlemaxnmin() {
		return bundlemaxnmin;
	}

	public void setBundlemaxnmin(String bundlemaxnmin) {
		this.bundlemaxnmin = bundlemaxnmin;
	}

	public String getChemistry() {
		return chemistry;
	}

	public void setChemistry(String chemistry) {
		this.chemistry = chemistry;
	}

	public String getChildprod() {
		return childprod;
	}

	public void setChildprod(String childprod) {
		this.childprod = childprod;
	}

	public String getCostdiscount() {
		return costdiscount;
	}

	public void setCostdiscount(String costdiscount) {
		this.costdiscount = costdiscount;
	}

	/**
	 * Returns the unparsed text. A caller doing arithmetic parses it itself, and must handle ""
	 * and non-numeric content, because no setter refuses either.
	 */
	public String getDelvcost() {
		return delvcost;
	}

	public void setDelvcost(String delvcost) {
		this.delvcost = delvcost;
	}

	public String getDelvcosttyp() {
		return delvcosttyp;
	}

	public void setDelvcosttyp(String delvcosttyp) {
		this.delvcosttyp = delvcosttyp;
	}

	public String getDelvfreecost() {
		return delvfreecost;
	}

	public void setDelvfreecost(String delvfreecost) {
		this.delvfreecost = delvfreecost;
	}

	public String getEco() {
		return eco;
	}

	public void setEco(String eco) {
		this.eco = eco;
	}

	public String getElectrical() {
		return electrical;
	}

	public void setElectrical(String electrical) {
		this.electrical = electrical;
	}

	public String getExpress() {
		return express;
	}

	public void setExpress(String express) {
		this.express = express;
	}

	/**
	 * Returns the primitive, so assigning it to a Float autoboxes it, and the result is never
	 * null. A value of 0.0f can mean either never set or set to zero.
	 */
	public float getFlatDc() {
		return flatDc;
	}

	/**
	 * A setFlatDc call with an int or long argument widens it to float, which can round. For
	 * example, setFlatDc(16777217) stores 16777216.0f, since 16777216 (2^24) is the last point
	 * where every integer fits exactly in a float.
	 */
	public void setFlatDc(float flatDc) {
		this.flatDc = flatDc;
	}

	public String getHomeholdprod() {
		return homeholdprod;
	}

	public void setHomeholdprod(String homeholdprod) {
		this.homeholdprod = homeholdprod;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getInputtypopt() {
		return inputtypopt;
	}

	public void setInputtypopt(String inputtypopt) {
		this.inputtypopt = inputtypopt;
	}

	public String getLimitqty() {
		return limitqty;
	}

	public void setLimitqty(String limitqty) {
		this.limitqty = limitqty;
	}

	/**
	 * Returned exactly as stored. The class does not read this as a time or a duration, so any
	 * format check belongs to the caller.
	 */
	public String getLimittime() {
		return limittime;
	}

	public void setLimittime(String limittime) {
		this.limittime = limittime;
	}

	public String getMaximumqtytyp() {
		return maximumqtytyp;
	}

	public void setMaximumqtytyp(String maximumqtytyp) {
		this.maximumqtytyp = maximumqtytyp;
	}

	public String getMedical() {
		return medical;
	}

	public void setMedical(String medical) {
		this.medical = medical;
	}

	public String getMultiorigin() {
		return multiorigin;
	}

	public void setMultiorigin(String multiorigin) {
		this.multiorigin = multiorigin;
	}

	public String getOptexhibition() {
		return optexhibition;
	}

	public void setOptexhibition(String optexhibition) {
		this.optexhibition = optexhibition;
	}

	public String getOrderdelaytime() {
		return orderdelaytime;
	}

	public void setOrderdelaytime(String orderdelaytime) {
		this.orderdelaytime = orderdelaytime;
	}

	/**
	 * origin and multiorigin are separate fields. Setting one never changes the other, so a reader
	 * must pick the one that the writer filled.
	 */
	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getOutaddr() {
		return outaddr;
	}

	public void setOutaddr(String outaddr) {
		this.outaddr = outaddr;
	}

	public String getPrepayment() {
		return prepayment;
	}

	public void setPrepayment(String prepayment) {
		this.prepayment = prepayment;
	}

	public String getProdadditional() {
		return prodadditional;
	}

	public void setProdadditional(String prodadditional) {
		this.prodadditional = prodadditional;
	}

	public String getProdinfoarea() {
		return prodinfoarea;
	}

	public void setProdinfoarea(String prodinfoarea) {
		this.prodinfoarea = prodinfoarea;
	}

	public String getProdstatcd() {
		return prodstatcd;
	}

	public void setProdstatcd(String prodstatcd) {
		this.prodstatcd = prodstatcd;
	}

	public String getPromotion() {
		return promotion;
	}

	public void setPromotion(String promotion) {
		this.promotion = promotion;
	}

	public String getRetnexchangeaddr() {
		return retnexchangeaddr;
	}

	public void setRetnexchangeaddr(String retnexchangeaddr) {
		this.retnexchangeaddr = retnexchangeaddr;
	}

	public String getRetnexchangecost() {
		return retnexchangecost;
	}

	public void setRetnexchangecost(String retnexchangecost) {
		this.retnexchangecost = retnexchangecost;
	}

	public String getSalesperiod() {
		return salesperiod;
	}

	public void setSalesperiod(String salesperiod) {
		this.salesperiod = salesperiod;
	}

	public String getSelmthdcd() {
		return selmthdcd;
	}

	public void setSelmthdcd(String selmthdcd) {
		this.selmthdcd = selmthdcd;
	}

	public String getShippingmethod() {
		return shippingmethod;
	}

	public void setShippingmethod(String shippingmethod) {
		this.shippingmethod = shippingmethod;
	}

	public String getShippingpolicy() {
		return shippingpolicy;
	}

	public void setShippingpolicy(String shippingpolicy) {
		this.shippingpolicy = shippingpolicy;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public String getUsedperiod() {
		return usedperiod;
	}

	public void setUsedperiod(String usedperiod) {
		this.usedperiod = usedperiod;
	}

	/**
	 * No accessor takes an index. Each numbered value has its own getter and setter, so code that
	 * handles the series must call each pair by name, or by reflection while skipping the missing
	 * numbers.
	 */
	public String getValue1() {
		return value1;
	}

	public void setValue1(String value1) {
		this.value1 = value1;
	}

	public String getValue10() {
		return value10;
	}

	public void setValue10(String value10) {
		this.value10 = value10;
	}

	public String getValue11() {
		return value11;
	}

	public void setValue11(String value11) {
		this.value11 = value11;
	}

	public String getValue12() {
		return value12;
	}

	public void setValue12(String value12) {
		this.value12 = value12;
	}

	public String getValue14() {
		return value14;
	}

	public void setValue14(String value14) {
		this.value14 = value14;
	}

	public String getValue15() {
		return value15;
	}

	public void setValue15(String value15) {
		this.value15 = value15;
	}

	public String getValue17() {
		return value17;
	}

	public void setValue17(String value17) {
		this.value17 = value17;
	}

	public String getValue18() {
		return value18;
	}

	public void setValue18(String value18) {
		this.value18 = value18;
	}

	public String getValue19() {
		return value19;
	}

	public void setValue19(String value19) {
		this.value19 = value19;
	}

	public String getValue2() {
		return value2;
	}

	public void setValue2(String value2) {
		this.value2 = value2;
	}

	public String getValue20() {
		return value20;
	}

	public void setValue20(String value20) {
		this.value20 = value20;
	}

	public String getValue21() {
		return value21;
	}

	public void setValue21(String value21) {
		this.value21 = value21;
	}

	public String getValue22() {
		return value22;
	}

	public void setValue22(String value22) {
		this.value22 = value22;
	}

	public String getValue24() {
		return value24;
	}

	public void setValue24(String value24) {
		this.value24 = value24;
	}

	public String getValue25() {
		return value25;
	}

	public void setValue25(String value25) {
		this.value25 = value25;
	}

	public String getValue26() {
		return value26;
	}

	public void setValue26(String value26) {
		this.value26 = value26;
	}

	public String getValue27() {
		return value27;
	}

	public void setValue27(String value27) {
		this.value27 = value27;
	}

	public String getValue28() {
		return value28;
	}

	public void setValue28(String value28) {
		this.value28 = value28;
	}

	public String getValue29() {
		return value29;
	}

	public void setValue29(String value29) {
		this.value29 = value29;
	}

	public String getValue30() {
		return value30;
	}

	public void setValue30(String value30) {
		this.value30 = value30;
	}

	public String getValue31() {
		return value31;
	}

	public void setValue31(String value31) {
		this.value31 = value31;
	}

	public String getValue32() {
		return value32;
	}

	public void setValue32(String value32) {
		this.value32 = value32;
	}

	public String getValue33() {
		return value33;
	}

	public void setValue33(String value33) {
		this.value33 = value33;
	}

	public String getValue37() {
		return value37;
	}

	public void setValue37(String value37) {
		this.value37 = value37;
	}

	public String getValue38() {
		return value38;
	}

	public void setValue38(String value38) {
		this.value38 = value38;
	}

	public String getValue39() {
		return value39;
	}

	public void setValue39(String value39) {
		this.value39 = value39;
	}

	/**
	 * Placed after getValue39 because the accessors follow the same string ordering as the fields.
	 * It is an ordinary pair like the others.
	 */
	public String getValue4() {
		return value4;
	}

	public void setValue4(String value4) {
		this.value4 = value4;
	}

	public String getValue40() {
		return value40;
	}

	public void setValue40(String value40) {
		this.value40 = value40;
	}

	public String getValue41() {
		return value41;
	}

	public void setValue41(String value41) {
		this.value41 = value41;
	}

	public String getValue42() {
		return value42;
	}

	public void setValue42(String value42) {
		this.value42 = value42;
	}

	public String getValue43() {
		return value43;
	}

	public void setValue43(String value43) {
		this.value43 = value43;
	}

	public String getValue44() {
		return value44;
	}

	public void setValue44(String value44) {
		this.value44 = value44;
	}

	public String getValue45() {
		return value45;
	}

	public void setValue45(String value45) {
		this.value45 = value45;
	}

	public String getValue46() {
		return value46;
	}

	public void setValue46(String value46) {
		this.value46 = value46;
	}

	public String getValue47() {
		return value47;
	}

	public void setValue47(String value47) {
		this.value47 = value47;
	}

	public String getValue48() {
		return value48;
	}

	public void setValue48(String value48) {
		this.value48 = value48;
	}

	public String getValue49() {
		return value49;
	}

	public void setValue49(String value49) {
		this.value49 = value49;
	}

	public String getValue5() {
		return value5;
	}

	public void setValue5(String value5) {
		this.value5 = value5;
	}

	public String getValue50() {
		return value50;
	}

	public void setValue50(String value50) {
		this.value50 = value50;
	}

	public String getValue51() {
		return value51;
	}

	public void setValue51(String value51) {
		this.value51 = value51;
	}

	public String getValue52() {
		return value52;
	}

	public void setValue52(String value52) {
		this.value52 = value52;
	}

	public String getValue53() {
		return value53;
	}

	public void setValue53(String value53) {
		this.value53 = value53;
	}

	public String getValue54() {
		return value54;
	}

	public void setValue54(String value54) {
		this.value54 = value54;
	}

	public String getValue55() {
		return value55;
	}

	public void setValue55(String value55) {
		this.value55 = value55;
	}

	public String getValue56() {
		return value56;
	}

	public void setValue56(String value56) {
		this.value56 = value56;
	}

	public String getValue57() {
		return value57;
	}

	public void setValue57(String value57) {
		this.value57 = value57;
	}

	public String getValue58() {
		return value58;
	}

	public void setValue58(String value58) {
		this.value58 = value58;
	}

	public String getValue59() {
		return value59;
	}

	public void setValue59(String value59) {
		this.value59 = value59;
	}

	public String getValue6() {
		return value6;
	}

	public void setValue6(String value6) {
		this.value6 = value6;
	}

	public String getValue60() {
		return value60;
	}

	public void setValue60(String value60) {
		this.value60 = value60;
	}

	public String getValue61() {
		return value61;
	}

	public void setValue61(String value61) {
		this.value61 = value61;
	}

	public String getValue62() {
		return value62;
	}

	public void setValue62(String value62) {
		this.value62 = value62;
	}

	public String getValue63() {
		return value63;
	}

	public void setValue63(String value63) {
		this.value63 = value63;
	}

	public String getValue64() {
		return value64;
	}

	public void setValue64(String value64) {
		this.value64 = value64;
	}

	public String getValue65() {
		return value65;
	}

	public void setValue65(String value65) {
		this.value65 = value65;
	}

	public String getValue66() {
		return value66;
	}

	public void setValue66(String value66) {
		this.value66 = value66;
	}

	public String getValue67() {
		return value67;
	}

	public void setValue67(String value67) {
		this.value67 = value67;
	}

	public String getValue68() {
		return value68;
	}

	public void setValue68(String value68) {
		this.value68 = value68;
	}

	public String getValue69() {
		return value69;
	}

	public void setValue69(String value69) {
		this.value69 = value69;
	}

	public String getValue7() {
		return value7;
	}

	public void setValue7(String value7) {
		this.value7 = value7;
	}

	public String getValue70() {
		return value70;
	}

	public void setValue70(String value70) {
		this.value70 = value70;
	}

	public String getValue71() {
		return value71;
	}

	public void setValue71(String value71) {
		this.value71 = value71;
	}

	public String getValue72() {
		return value72;
	}

	public void setValue72(String value72) {
		this.value72 = value72;
	}

	public String getValue73() {
		return value73;
	}

	public void setValue73(String value73) {
		this.value73 = value73;
	}

	public String getValue74() {
		return value74;
	}

	public void setValue74(String value74) {
		this.value74 = value74;
	}

	public String getValue75() {
		return value75;
	}

	public void setValue75(String value75) {
		this.value75 = value75;
	}

	public String getValue76() {
		return value76;
	}

	public void setValue76(String value76) {
		this.value76 = value76;
	}

	public String getValue77() {
		return value77;
	}

	public void setValue77(String value77) {
		this.value77 = value77;
	}

	public String getValue78() {
		return value78;
	}

	public void setValue78(String value78) {
		this.value78 = value78;
	}

	public String getValue79() {
		return value79;
	}

	public void setValue79(String value79) {
		this.value79 = value79;
	}

	public String getValue80() {
		return value80;
	}

	public void setValue80(String value80) {
		this.value80 = value80;
	}

	public String getValue81() {
		return value81;
	}

	public void setValue81(String value81) {
		this.value81 = value81;
	}

	public String getValue82() {
		return value82;
	}

	public void setValue82(String value82) {
		this.value82 = value82;
	}

	public String getValue83() {
		return value83;
	}

	public void setValue83(String value83) {
		this.value83 = value83;
	}

	public String getValue84() {
		return value84;
	}

	public void setValue84(String value84) {
		this.value84 = value84;
	}

	public String getValue85() {
		return value85;
	}

	public void setValue85(String value85) {
		this.value85 = value85;
	}

	public String getValue86() {
		return value86;
	}

	public void setValue86(String value86) {
		this.value86 = value86;
	}

	public String getValue87() {
		return value87;
	}

	public void setValue87(String value87) {
		this.value87 = value87;
	}

	public String getValue88() {
		return value88;
	}

	public void setValue88(String value88) {
		this.value88 = value88;
	}

	public String getValue89() {
		return value89;
	}

	public void setValue89(String value89) {
		this.value89 = value89;
	}

	public String getValue9() {
		return value9;
	}

	public void setValue9(String value9) {
		this.value9 = value9;
	}

	public String getValue90() {
		return value90;
	}

	public void setValue90(String value90) {
		this.value90 = value90;
	}

	/**
	 * The last numbered accessor. Like every setter in this class, setValue91 replaces the earlier
	 * value outright rather than adding to it.
	 */
	public String getValue91() {
		return value91;
	}

	public void setValue91(String value91) {
		this.value91 = value91;
	}
}
