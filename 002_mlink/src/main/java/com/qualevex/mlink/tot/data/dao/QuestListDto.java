/*
 * Data holder for the question and shop-account screens, with one private String field and a plain
 * getter and setter per field. There is no constructor logic, validation or conversion, so a
 * getter returns exactly what was last set and null for any field never set. Fields with similar
 * names are independent: setting one never changes another.
 */
package com.qualevex.mlink.tot.data.dao;

/**
 * One shop question (qnalist row) or shop account as the question screens show it; every field is text.
 */
public class QuestListDto {

	/**
	 * Every field is a String, including the ...seq ones and sno, so any numeric conversion or
	 * comparison is up to the caller.
	 */
	private String ansno;
	private String answs;
	private String answstitle;
	/**
	 * apikey, authkey1 and authkey2 sit beside editApikey and editAuthkey1 as separate fields;
	 * setting an edit field leaves the matching plain field as it was.
	 */
	private String apikey;
	private String authkey1;
	private String authkey2;
	private String btnstats;
	private String code;
	private String editApikey;
	private String editAuthkey1;
	/**
	 * endDt and startDt are free text; no date format or order between them is checked here.
	 */
	private String endDt;
	private String goodcd;
	private String infono;
	private String insdm;
	/**
	 * insnm and insnm2 are separate values; neither falls back to the other when empty.
	 */
	private String insnm;
	private String insnm2;
	private String mappingkeyword;
	private String mappingshop;
	private String mappinguse;
	private String message;
	private String mprodid;
	/**
	 * nickname and nickNm2 differ in case pattern, so their accessors are getNickname and
	 * getNickNm2.
	 */
	private String nickname;
	private String nickNm2;
	/**
	 * oldstat, qnastat, stat and status are four independent fields; keeping them consistent is
	 * left to the code that fills them.
	 */
	private String oldstat;
	private String ordid;
	private String ordseq;
	private String prodid;
	private String prodnm;
	private String qgubun;
	private String qnaseq;
	private String qnastat;
	private String quests;
	private String regdm;
	private String secret;
	private String senddt;
	private String shopid;
	/**
	 * shopname and shopnm are separate fields, as are shopid and shopseq; a screen reading one
	 * gets nothing set through the other.
	 */
	private String shopname;
	private String shopnm;
	private String shopPw;
	private String shopseq;
	private String sno;
	private String startDt;
	private String stat;
	private String status;
	private String subject;
	/**
	 * tempansws and temptitle are held apart from answs and answstitle, so filling one pair does
	 * not copy into the other.
	 */
	private String tempansws;
	private String temptitle;
	private String upddm;

	public String getAnsno() {
		return ansno;
	}

	public void setAnsno(String ansno) {
		this.ansno = ansno;
	}

	public String getAnsws() {
		return answs;
	}

	public void setAnsws(String answs) {
		this.answs = answs;
	}

	public String getAnswstitle() {
		return answstitle;
	}

	public void setAnswstitle(String answstitle) {
		this.answstitle = answstitle;
	}

	public String getApikey() {
		return apikey;
	}

	public void setApikey(String apikey) {
		this.apikey = apikey;
	}

	public String getAuthkey1() {
		return authkey1;
	}

	public void setAuthkey1(String authkey1) {
		this.authkey1 = authkey1;
	}

	public String getAuthkey2() {
		return authkey2;
	}

	public void setAuthkey2(String authkey2) {
		this.authkey2 = authkey2;
	}

	public String getBtnstats() {
		return btnstats;
	}

	public void setBtnstats(String btnstats) {
		this.btnstats = btnstats;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getEditApikey() {
		return editApikey;
	}

	public void setEditApikey(String editApikey) {
		this.editApikey = editApikey;
	}

	public String getEditAuthkey1() {
		return editAuthkey1;
	}

	public void setEditAuthkey1(String editAuthkey1) {
		this.editAuthkey1 = editAuthkey1;
	}

	public String getEndDt() {
		return endDt;
	}

	public void setEndDt(String endDt) {
		this.endDt = endDt;
	}

	public String getGoodcd() {
		return goodcd;
	}

	public void setGoodcd(String goodcd) {
		this.goodcd = goodcd;
	}

	public String getInfono() {
		return infono;
	}

	public void setInfono(String infono) {
		this.infono = infono;
	}

	public String getInsdm() {
		return insdm;
	}

	public void setInsdm(String insdm) {
		this.insdm = insdm;
	}

	public String getInsnm() {
		return insnm;
	}

	public void setInsnm(String insnm) {
		this.insnm = insnm;
	}

	public String getInsnm2() {
		return insnm2;
	}

	public void setInsnm2(String insnm2) {
		this.insnm2 = insnm2;
	}

	public String getMappingkeyword() {
		return mappingkeyword;
	}

	public void setMappingkeyword(String mappingkeyword) {
		this.mappingkeyword = mappingkeyword;
	}

	public String getMappingshop() {
		return mappingshop;
	}

	public void setMappingshop(String mappingshop) {
		this.mappingshop = mappingshop;
	}

	public String getMappinguse() {
		return mappinguse;
	}

	public void setMappinguse(String mappinguse) {
		this.mappinguse = mappinguse;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMprodid() {
		return mprodid;
	}

	public void setMprodid(String mprodid) {
		this.mprodid = mprodid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getNickNm2() {
		return nickNm2;
	}

	public void setNickNm2(String nickNm2) {
		this.nickNm2 = nickNm2;
	}

	public String getOldstat() {
		return oldstat;
	}

	public void setOldstat(String oldstat) {
		this.oldstat = oldstat;
	}

	public String getOrdid() {
		return ordid;
	}

	public void setOrdid(String ordid) {
		this.ordid = ordid;
	}

	public String getOrdseq() {
		return ordseq;
	}

	public void setOrdseq(String ordseq) {
		this.ordseq = ordseq;
	}

	public String getProdid() {
		return prodid;
	}

	public void setProdid(String prodid) {
		this.prodid = prodid;
	}

	public String getProdnm() {
		return prodnm;
	}

	public void setProdnm(String prodnm) {
		this.prodnm = prodnm;
	}

	public String getQgubun() {
		return qgubun;
	}

	public void setQgubun(String qgubun) {
		this.qgubun = qgubun;
	}

	public String getQnaseq() {
		return qnaseq;
	}

	public void setQnaseq(String qnaseq) {
		this.qnaseq = qnaseq;
	}

	public String getQnastat() {
		return qnastat;
	}

	public void setQnastat(String qnastat) {
		this.qnastat = qnastat;
	}

	public String getQuests() {
		return quests;
	}

	public void setQuests(String quests) {
		this.quests = quests;
	}

	public String getRegdm() {
		return regdm;
	}

	public void setRegdm(String regdm) {
		this.regdm = regdm;
	}

	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public String getSenddt() {
		return senddt;
	}

	public void setSenddt(String senddt) {
		this.senddt = senddt;
	}

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public String getShopnm() {
		return shopnm;
	}

	public void setShopnm(String shopnm) {
		this.shopnm = shopnm;
	}

	public String getShopPw() {
		return shopPw;
	}

	public void setShopPw(String shopPw) {
		this.shopPw = shopPw;
	}

	public String getShopseq() {
		return shopseq;
	}

	public void setShopseq(String shopseq) {
		this.shopseq = shopseq;
	}

	public String getSno() {
		return sno;
	}

	public void setSno(String sno) {
		this.sno = sno;
	}

	public String getStartDt() {
		return startDt;
	}

	public void setStartDt(String startDt) {
		this.startDt = startDt;
	}

	public String getStat() {
		return stat;
	}

	public void setStat(String stat) {
		this.stat = stat;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getTempansws() {
		return tempansws;
	}

	public void setTempansws(String tempansws) {
		this.tempansws = tempansws;
	}

	public String getTemptitle() {
		return temptitle;
	}

	public void setTemptitle(String temptitle) {
		this.temptitle = temptitle;
	}

	public String getUpddm() {
		return upddm;
	}

	public void setUpddm(String upddm) {
		this.upddm = upddm;
	}

}
