/*
 * Holds one schedule record as a flat bean of strings and ints that JAXB can write out as, and
 * build from, an XML element named sheduleinfo. JAXB reads and writes the private fields directly
 * and names each child element after its field, so the getter and setter pairs serve only Java
 * callers and do no checks or conversion. Many fields come in numbered groups that line up only by
 * their digits, and nothing in the class keeps a group consistent. Int fields start at 0 and
 * String fields at null, so an unset number reads the same as a real zero.
 */
package com.qualevex.mlink.shop.dao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * XML read into this class must use this exact root name, sheduleinfo, and marshalled output
 * carries the same name; changing the string changes the document format on both sides.
 */
@XmlRootElement(name = "sheduleinfo")
@XmlAccessorType(XmlAccessType.FIELD)
public class ScheduleInfoDto {

	/**
	 * compno is a primitive int, so a missing element unmarshals as 0; SchedusiteDTO keeps compno
	 * as a String, so copying between the two classes needs a conversion.
	 */
	private int compno;
	private int jobcd;
	private String jobstat;
	
	/**
	 * The exec fields are kept as strings; execdt is not parsed or checked here, so its format is
	 * whatever the setter received.
	 */
	private String execid;
	private String execkey;
	private String execdt;
	
	/**
	 * Groups 1 to 4 share one layout: weekchkN, fewminuN and jobexe1N to jobexe4N, where the last
	 * digit of each jobexe name selects the group. For example, jobexe32 belongs with weekchk2 and
	 * fewminu2, not with group 3.
	 */
	private String weekchk1;
	private String fewminu1;
	private String jobexe11;
	private String jobexe21;
	private String jobexe31;
	private String jobexe41;
	
	private String weekchk2;
	private String fewminu2;
	private String jobexe12;
	private String jobexe22;
	private String jobexe32;
	private String jobexe42;
	
	private String weekchk3;
	private String fewminu3;
	private String jobexe13;
	private String jobexe23;
	private String jobexe33;
	private String jobexe43;
	
	private String weekchk4;
	private String fewminu4;
	private String jobexe14;
	private String jobexe24;
	private String jobexe34;
	private String jobexe44;
	
	/**
	 * Fields ending in chk are plain strings; the class defines no allowed values for them, so any
	 * flag convention lives in the code that sets and reads them.
	 */
	private String sitechk;
	private String typechk;
	
	/**
	 * maxchk and maxcnt are stored independently: maxcnt keeps its value, 0 by default, whatever
	 * maxchk holds.
	 */
	private String maxchk;
	private int maxcnt;
	
	/**
	 * Three exception groups share one layout, excepchkN, excepsN and excepeN for N from 1 to 3;
	 * the values are stored as given, with no check between the s and e strings of a group.
	 */
	private String excepchk1;
	private String exceps1;
	private String excepe1;
	
	private String excepchk2;
	private String exceps2;
	private String excepe2;
	
	private String excepchk3;
	private String exceps3;
	private String excepe3;
	
	private String outofexe;
	
	/**
	 * smsno, and emailaddr further down, are held as raw strings; the bean checks neither their
	 * format nor whether the matching chk field is set.
	 */
	private String smschk;
	private String smsno;
	
	/**
	 * dontstr and dontend are independent strings; nothing here compares or parses them.
	 */
	private String dontchk;
	private String dontstr;
	private String dontend;
	
	private String emailchk;
	private String emailaddr;
	
	/**
	 * Groups 5 to 7 have only weekchkN and fewminuN: no jobexe field ends in 5, 6 or 7, so these
	 * groups carry no jobexe values.
	 */
	private String weekchk5;
	private String fewminu5;
	private String weekchk6;
	private String fewminu6;
	private String weekchk7;
	private String fewminu7;
	
	/**
	 * Each prodchk field is a separate string with its own getter and setter; more prodchk fields
	 * are declared near the end of the field list.
	 */
	private String coupprodchk;
	private String coupprodchk2;
	private String tossprodchk;
	private String naverprodchk;
	private String melprodchk;
	private String autoprodregchk;
	
	/**
	 * clearDay, clearHour and clearMin are strings and are not parsed or range-checked here, so a
	 * non-numeric value passes through unchanged.
	 */
	private String syncChk;
	private String clearChk;
	private String clearDay;
	private String clearHour;
	private String clearMin;
	
	/**
	 * reg_target, addition_seq, regqty and workseq have the same names and types in SchedusiteDTO,
	 * so they can be copied across one to one.
	 */
	private String reg_target;
	private int addition_seq;
	private int regqty;
	private int workseq;

	/**
	 * shopseq is a String here as in SchedusiteDTO, and shopcd matches there too.
	 */
	private String shopseq;
	private String shopcd;
	
	/**
	 * prodQty is camel-cased here, while SchedusiteDTO spells its similar field prodqty, so bean
	 * property names differ between the two classes and name-based copying will not pair them.
	 */
	private String shoppingID;
	private String nickName;
	private int prodQty;
	
	/**
	 * SchedusiteDTO names its similar field exclude_date, so name-based copying will not pair the
	 * two; both are stored as unparsed strings.
	 */
	private String excludeDate;
	
	/**
	 * The jobexe5N and jobexe6N fields extend groups 1 to 4 by their last digit: jobexe51 and
	 * jobexe61 sit with group 1, jobexe54 and jobexe64 with group 4.
	 */
	private String jobexe51;
	private String jobexe61;
	
	private String jobexe52;
	private String jobexe62;
	
	private String jobexe53;
	private String jobexe63;
	
	private String jobexe54;
	private String jobexe64;
	
	/**
	 * search_option_seq is a primitive int here but an Integer in SchedusiteDTO; passing a null
	 * from that class into this setter would throw a NullPointerException on unboxing.
	 */
	private int search_option_seq;
	private String option_name;
	private int set_seq;
	private String set_name;
	private String useSetChk;
	private String coupprodchk3;

	
	private String cycleinfo;

	/**
	 * jobexe71 to jobexe74 continue the same pattern, one for each of groups 1 to 4, so each of
	 * those groups has seven jobexe values in all.
	 */
	private String jobexe71;
	private String jobexe72;	
	private String jobexe73;	
	private String jobexe74;
	
	private String naverprodchk2;
	private String elevenstprodchk;
	private String elevenstprodchk2;
	private String kakaostoreprodchk;
	
	/**
	 * The stopselling flags are separate strings from naverprodchk and elevenstprodchk; setting
	 * one leaves the others unchanged.
	 */
	private String naverstopsellingprodchk;
	private String elevenststopsellingprodchk;
	
	/**
	 * modi_type has the same name and type in SchedusiteDTO.
	 */
	private String modi_type;

	/**
	 * Like every accessor here, this returns the stored field unchanged; JAXB does not call it
	 * because binding goes through the fields.
	 */
	public String getModi_type() {
		return modi_type;
	}


	public void setModi_type(String modi_type) {
		this.modi_type = modi_type;
	}


	public String getJobexe71() {
		return jobexe71;
	}


	public void setJobexe71(String jobexe71) {
		this.jobexe71 = jobexe71;
	}


	public String getJobexe72() {
		return jobexe72;
	}


	public void setJobexe72(String jobexe72) {
		this.jobexe72 = jobexe72;
	}


	public String getJobexe73() {
		return jobexe73;
	}


	public void setJobexe73(String jobexe73) {
		this.jobexe73 = jobexe73;
	}


	public String getJobexe74() {
		return jobexe74;
	}


	public void setJobexe74(String jobexe74) {
		this.jobexe74 = jobexe74;
	}


	public String getUseSetChk() {
		return useSetChk;
	}


	public void setUseSetChk(String useSetChk) {
		this.useSetChk = useSetChk;
	}


	/**
	 * Returns 0 when set_seq was never set or its element was absent from unmarshalled XML.
	 */
	public int getSet_seq() {
		return set_seq;
	}


	public void setSet_seq(int set_seq) {
		this.set_seq = set_seq;
	}


	public String getSet_name() {
		return set_name;
	}


	public void setSet_name(String set_name) {
		this.set_name = set_name;
	}


	public String getOption_name() {
		return option_name;
	}


	public void setOption_name(String option_name) {
		this.option_name = option_name;
	}


	public int getSearch_option_seq() {
		return search_option_seq;
	}


	public void setSearch_option_seq(int search_option_seq) {
		this.search_option_seq = search_option_seq;
	}


	public String getCoupprodchk2() {
		return coupprodchk2;
	}
	

	public String getExeckey() {
		return execkey;
	}
	
	
	public void setExeckey(String execkey) {
		this.execkey = execkey;
	}
	
	
	public void setCoupprodchk2(String coupprodchk2) {
		this.coupprodchk2 = coupprodchk2;
	}
	
	public String getMelprodchk() {
		return melprodchk;
	}
	
	
	public void setMelprodchk(String melprodchk) {
		this.melprodchk = melprodchk;
	}
	
	
	public String getAutoprodregchk() {
		return autoprodregchk;
	}
	
	
	public void setAutoprodregchk(String autoprodregchk) {
		this.autoprodregchk = autoprodregchk;
	}
	
	
	public String getSyncChk() {
		return syncChk;
	}
	
	
	public void setSyncChk(String syncChk) {
		this.syncChk = syncChk;
	}
	
	
	public String getClearChk() {
		return clearChk;
	}
	
	
	public void setClearChk(String clearChk) {
		this.clearChk = clearChk;
	}
	
	
	public String getClearDay() {
		return clearDay;
	}
	
	
	public void setClearDay(String clearDay) {
		this.clearDay = clearDay;
	}
	
	
	public String getClearHour() {
		return clearHour;
	}
	
	
	public void setClearHour(String clearHour) {
		this.clearHour = clearHour;
	}
	
	
	public String getClearMin() {
		return clearMin;
	}
	
	
	public void setClearMin(String clearMin) {
		this.clearMin = clearMin;
	}
	
	
	public String getReg_target() {
		return reg_target;
	}
	
	
	public void setReg_target(String reg_target) {
		this.reg_target = reg_target;
	}
	
	
	public int getAddition_seq() {
		return addition_seq;
	}
	
	
	public void setAddition_seq(int addition_seq) {
		this.addition_seq = addition_seq;
	}
	
	
	public int getRegqty() {
		return regqty;
	}
	
	
	public void setRegqty(int regqty) {
		this.regqty = regqty;
	}
	
	
	public int getWorkseq() {
		return workseq;
	}
	
	
	public void setWorkseq(int workseq) {
		this.workseq = workseq;
	}
	
	
	public String getExcludeDate() {
		return excludeDate;
	}

	public void setExcludeDate(String excludeDate) {
		this.excludeDate = excludeDate;
	}

	public String getCoupprodchk() {
		return coupprodchk;
	}

	public void setCoupprodchk(String coupprodchk) {
		this.coupprodchk = coupprodchk;
	}

	public String getTossprodchk() {
		return tossprodchk;
	}

	public void setTossprodchk(String tossprodchk) {
		this.tossprodchk = tossprodchk;
	}

	public String getNaverprodchk() {
		return naverprodchk;
	}

	public void setNaverprodchk(String naverprodchk) {
		this.naverprodchk = naverprodchk;
	}

	public String getWeekchk5() {
		return weekchk5;
	}

	public void setWeekchk5(String weekchk5) {
		this.weekchk5 = weekchk5;
	}

	public String getFewminu5() {
		return fewminu5;
	}

	public void setFewminu5(String fewminu5) {
		this.fewminu5 = fewminu5;
	}

	public String getWeekchk6() {
		return weekchk6;
	}

	public void setWeekchk6(String weekchk6) {
		this.weekchk6 = weekchk6;
	}

	public String getFewminu6() {
		return fewminu6;
	}

	public void setFewminu6(String fewminu6) {
		this.fewminu6 = fewminu6;
	}

	public String getWeekchk7() {
		return weekchk7;
	}

	public void setWeekchk7(String weekchk7) {
		this.weekchk7 = weekchk7;
	}

	public String getFewminu7() {
		return fewminu7;
	}

	public void setFewminu7(String fewminu7) {
		this.fewminu7 = fewminu7;
	}

	public String getShoppingID() {
		return shoppingID;
	}

	public void setShoppingID(String shoppingID) {
		this.shoppingID = shoppingID;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * Returns 0 when prodQty was never set; in XML its element is named prodQty, after the field.
	 */
	public int getProdQty() {
		return prodQty;
	}

	public void setProdQty(int prodQty) {
		this.prodQty = prodQty;
	}

	public String getShopcd() {
		return shopcd;
	}

	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}

	/**
	 * An unset compno reads as 0, the same as an explicit 0.
	 */
	public int getCompno() {
		return compno;
	}

	public void setCompno(int compno) {
		this.compno = compno;
	}

	public int getJobcd() {
		return jobcd;
	}

	public void setJobcd(int jobcd) {
		this.jobcd = jobcd;
	}

	public String getJobstat() {
		return jobstat;
	}

	public void setJobstat(String jobstat) {
		this.jobstat = jobstat;
	}

	public String getExecid() {
		return execid;
	}

	public void setExecid(String execid) {
		this.execid = execid;
	}

	public String getExecdt() {
		return execdt;
	}

	public void setExecdt(String execdt) {
		this.execdt = execdt;
	}

	/**
	 * Returns null when weekchk1 was never set or was absent from the XML; no default is
	 * substituted.
	 */
	public String getWeekchk1() {
		return weekchk1;
	}

	public void setWeekchk1(String weekchk1) {
		this.weekchk1 = weekchk1;
	}

	public String getFewminu1() {
		return fewminu1;
	}

	public void setFewminu1(String fewminu1) {
		this.fewminu1 = fewminu1;
	}

	public String getJobexe11() {
		return jobexe11;
	}

	public void setJobexe11(String jobexe11) {
		this.jobexe11 = jobexe11;
	}

	public String getJobexe21() {
		return jobexe21;
	}

	public void setJobexe21(String jobexe21) {
		this.jobexe21 = jobexe21;
	}

	public String getJobexe31() {
		return jobexe31;
	}

	public void setJobexe31(String jobexe31) {
		this.jobexe31 = jobexe31;
	}

	public String getJobexe41() {
		return jobexe41;
	}

	public void setJobexe41(String jobexe41) {
		this.jobexe41 = jobexe41;
	}

	public String getWeekchk2() {
		return weekchk2;
	}

	public void setWeekchk2(String weekchk2) {
		this.weekchk2 = weekchk2;
	}

	public String getFewminu2() {
		return fewminu2;
	}

	public void setFewminu2(String fewminu2) {
		this.fewminu2 = fewminu2;
	}

	public String getJobexe12() {
		return jobexe12;
	}

	public void setJobexe12(String jobexe12) {
		this.jobexe12 = jobexe12;
	}

	public String getJobexe22() {
		return jobexe22;
	}

	public void setJobexe22(String jobexe22) {
		this.jobexe22 = jobexe22;
	}

	public String getJobexe32() {
		return jobexe32;
	}

	public void setJobexe32(String jobexe32) {
		this.jobexe32 = jobexe32;
	}

	public String getJobexe42() {
		return jobexe42;
	}

	public void setJobexe42(String jobexe42) {
		this.jobexe42 = jobexe42;
	}

	public String getWeekchk3() {
		return weekchk3;
	}

	public void setWeekchk3(String weekchk3) {
		this.weekchk3 = weekchk3;
	}

	public String getFewminu3() {
		return fewminu3;
	}

	public void setFewminu3(String fewminu3) {
		this.fewminu3 = fewminu3;
	}

	public String getJobexe13() {
		return jobexe13;
	}

	public void setJobexe13(String jobexe13) {
		this.jobexe13 = jobexe13;
	}

	public String getJobexe23() {
		return jobexe23;
	}

	public void setJobexe23(String jobexe23) {
		this.jobexe23 = jobexe23;
	}

	public String getJobexe33() {
		return jobexe33;
	}

	public void setJobexe33(String jobexe33) {
		this.jobexe33 = jobexe33;
	}

	public String getJobexe43() {
		return jobexe43;
	}

	public void setJobexe43(String jobexe43) {
		this.jobexe43 = jobexe43;
	}

	public String getWeekchk4() {
		return weekchk4;
	}

	public void setWeekchk4(String weekchk4) {
		this.weekchk4 = weekchk4;
	}

	public String getFewminu4() {
		return fewminu4;
	}

	public void setFewminu4(String fewminu4) {
		this.fewminu4 = fewminu4;
	}

	public String getJobexe14() {
		return jobexe14;
	}

	public void setJobexe14(String jobexe14) {
		this.jobexe14 = jobexe14;
	}

	public String getJobexe24() {
		return jobexe24;
	}

	public void setJobexe24(String jobexe24) {
		this.jobexe24 = jobexe24;
	}

	public String getJobexe34() {
		return jobexe34;
	}

	public void setJobexe34(String jobexe34) {
		this.jobexe34 = jobexe34;
	}

	public String getJobexe44() {
		return jobexe44;
	}

	public void setJobexe44(String jobexe44) {
		this.jobexe44 = jobexe44;
	}

	public String getSitechk() {
		return sitechk;
	}

	public void setSitechk(String sitechk) {
		this.sitechk = sitechk;
	}

	public String getTypechk() {
		return typechk;
	}

	public void setTypechk(String typechk) {
		this.typechk = typechk;
	}

	public String getMaxchk() {
		return maxchk;
	}

	public void setMaxchk(String maxchk) {
		this.maxchk = maxchk;
	}

	public int getMaxcnt() {
		return maxcnt;
	}

	public void setMaxcnt(int maxcnt) {
		this.maxcnt = maxcnt;
	}

	public String getExcepchk1() {
		return excepchk1;
	}

	public void setExcepchk1(String excepchk1) {
		this.excepchk1 = excepchk1;
	}

	public String getExceps1() {
		return exceps1;
	}

	public void setExceps1(String exceps1) {
		this.exceps1 = exceps1;
	}

	public String getExcepe1() {
		return excepe1;
	}

	public void setExcepe1(String excepe1) {
		this.excepe1 = excepe1;
	}

	public String getExcepchk2() {
		return excepchk2;
	}

	public void setExcepchk2(String excepchk2) {
		this.excepchk2 = excepchk2;
	}

	public String getExceps2() {
		return exceps2;
	}

	public void setExceps2(String exceps2) {
		this.exceps2 = exceps2;
	}

	public String getExcepe2() {
		return excepe2;
	}

	public void setExcepe2(String excepe2) {
		this.excepe2 = excepe2;
	}

	public String getExcepchk3() {
		return excepchk3;
	}

	public void setExcepchk3(String excepchk3) {
		this.excepchk3 = excepchk3;
	}

	public String getExceps3() {
		return exceps3;
	}

	public void setExceps3(String exceps3) {
		this.exceps3 = exceps3;
	}

	public String getExcepe3() {
		return excepe3;
	}

	public void setExcepe3(String excepe3) {
		this.excepe3 = excepe3;
	}

	public String getOutofexe() {
		return outofexe;
	}

	public void setOutofexe(String outofexe) {
		this.outofexe = outofexe;
	}

	public String getSmschk() {
		return smschk;
	}

	public void setSmschk(String smschk) {
		this.smschk = smschk;
	}

	public String getSmsno() {
		return smsno;
	}

	public void setSmsno(String smsno) {
		this.smsno = smsno;
	}

	public String getDontchk() {
		return dontchk;
	}

	public void setDontchk(String dontchk) {
		this.dontchk = dontchk;
	}

	public String getDontstr() {
		return dontstr;
	}

	public void setDontstr(String dontstr) {
		this.dontstr = dontstr;
	}

	public String getDontend() {
		return dontend;
	}

	public void setDontend(String dontend) {
		this.dontend = dontend;
	}

	public String getEmailchk() {
		return emailchk;
	}

	public void setEmailchk(String emailchk) {
		this.emailchk = emailchk;
	}

	public String getEmailaddr() {
		return emailaddr;
	}

	public void setEmailaddr(String emailaddr) {
		this.emailaddr = emailaddr;
	}

	public String getShopseq() {
		return shopseq;
	}

	public void setShopseq(String shopseq) {
		this.shopseq = shopseq;
	}

	public String getJobexe51() {
		return jobexe51;
	}

	public void setJobexe51(String jobexe51) {
		this.jobexe51 = jobexe51;
	}

	public String getJobexe61() {
		return jobexe61;
	}

	public void setJobexe61(String jobexe61) {
		this.jobexe61 = jobexe61;
	}

	public String getJobexe52() {
		return jobexe52;
	}

	public void setJobexe52(String jobexe52) {
		this.jobexe52 = jobexe52;
	}

	public String getJobexe62() {
		return jobexe62;
	}

	public void setJobexe62(String jobexe62) {
		this.jobexe62 = jobexe62;
	}

	public String getJobexe53() {
		return jobexe53;
	}

	public void setJobexe53(String jobexe53) {
		this.jobexe53 = jobexe53;
	}

	public String getJobexe63() {
		return jobexe63;
	}

	public void setJobexe63(String jobexe63) {
		this.jobexe63 = jobexe63;
	}

	public String getJobexe54() {
		return jobexe54;
	}

	public void setJobexe54(String jobexe54) {
		this.jobexe54 = jobexe54;
	}

	public String getJobexe64() {
		return jobexe64;
	}

	public void setJobexe64(String jobexe64) {
		this.jobexe64 = jobexe64;
	}

	public String getCoupprodchk3() {
		return coupprodchk3;
	}

	public void setCoupprodchk3(String coupprodchk3) {
		this.coupprodchk3 = coupprodchk3;
	}

	/**
	 * cycleinfo is returned exactly as stored; the bean does not split or parse it.
	 */
	public String getCycleinfo() {
		return cycleinfo;
	}

	public void setCycleinfo(String cycleinfo) {
		this.cycleinfo = cycleinfo;
	}

	public String getNaverprodchk2() {
		return naverprodchk2;
	}

	public void setNaverprodchk2(String naverprodchk2) {
		this.naverprodchk2 = naverprodchk2;
	}
	
	public String getElevenstprodchk() {
		return elevenstprodchk;
	}

	public void setElevenstprodchk(String elevenstprodchk) {
		this.elevenstprodchk = elevenstprodchk;
	}
	
	public String getElevenstprodchk2() {
		return elevenstprodchk2;
	}

	public void setElevenstprodchk2(String elevenstprodchk2) {
		this.elevenstprodchk2 = elevenstprodchk2;
	}
	
	public String getKakaostoreprodchk() {
		return kakaostoreprodchk;
	}

	public void setKakaostoreprodchk(String kakaostoreprodchk) {
		this.kakaostoreprodchk = kakaostoreprodchk;
	}

	public String getNaverstopsellingprodchk() {
		return naverstopsellingprodchk;
	}

	public void setNaverstopsellingprodchk(String naverstopsellingprodchk) {
		this.naverstopsellingprodchk = naverstopsellingprodchk;
	}

	public String getElevenststopsellingprodchk() {
		return elevenststopsellingprodchk;
	}

	/**
	 * The value is stored as given; null and empty strings are accepted unchanged, as in every
	 * setter of this class.
	 */
	public void setElevenststopsellingprodchk(String elevenststopsellingprodchk) {
		this.elevenststopsellingprodchk = elevenststopsellingprodchk;
	}
}
