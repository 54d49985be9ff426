/*
 * Holds one job-log record as a plain mutable bean: each private field has one getter and one
 * setter that store and return the value as given. There is no validation, no derived value and no
 * link between fields.
 */
package com.qualevex.mlink.shop.jobLog;

public class JobLogDTO {
	/**
	 * seq and shopSeq are primitive int, so a value never set reads back as 0, and a caller cannot
	 * tell "not set" apart from a real 0.
	 */
	private int seq;
	/**
	 * jobDate is kept as text, so no date format is checked here, and any string passed to the
	 * setter comes back unchanged.
	 */
	private String jobDate;
	/**
	 * The job is described on three levels (jobType, jobMain, jobSub) that are stored on their
	 * own; nothing here requires that they be set together.
	 */
	private String jobType;
	private String jobMain;
	private String jobSub;
	private String jobDetail;
	private String prodCd;
	private String nickname;
	private String shopProdNo;
	private String ordId;
	private String logMessage;
	private String shopCd;
	private String shopUserId;
	private int shopSeq;
	/**
	 * jobResult is free text with no fixed set of values enforced in this class.
	 */
	private String jobResult;

	private String productName;  // 상품명
	private String optionName;   // 옵션명
	/**
	 * saleCnt and saleCost are int like seq, so unset values read as 0 and amounts are limited to
	 * the int range.
	 */
	private int saleCnt;         // 주문수
	private int saleCost;        // 판매금액
	private String receiveName;  // 수취인명
	/* ===================== Getter / Setter ===================== */

	public String getJobDetail() {
		return jobDetail;
	}
	public void setJobDetail(String jobDetail) {
		this.jobDetail = jobDetail;
	}
	public String getJobMain() {
		return jobMain;
	}
	public void setJobMain(String jobMain) {
		this.jobMain = jobMain;
	}
	public String getJobSub() {
		return jobSub;
	}
	public void setJobSub(String jobSub) {
		this.jobSub = jobSub;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getOptionName() {
		return optionName;
	}
	public void setOptionName(String optionName) {
		this.optionName = optionName;
	}
	public int getSaleCnt() {
		return saleCnt;
	}
	public void setSaleCnt(int saleCnt) {
		this.saleCnt = saleCnt;
	}
	public int getSaleCost() {
		return saleCost;
	}
	public void setSaleCost(int saleCost) {
		this.saleCost = saleCost;
	}
	public String getReceiveName() {
		return receiveName;
	}
	public void setReceiveName(String receiveName) {
		this.receiveName = receiveName;
	}
	public String getJobResult() {
		return jobResult;
	}
	public void setJobResult(String jobResult) {
		this.jobResult = jobResult;
	}

	public int getSeq() {
		return seq;
	}
	public void setSeq(int seq) {
		this.seq = seq;
	}
	public String getJobDate() {
		return jobDate;
	}
	public void setJobDate(String jobDate) {
		this.jobDate = jobDate;
	}
	public String getJobType() {
		return jobType;
	}
	public void setJobType(String jobType) {
		this.jobType = jobType;
	}
	public String getProdCd() {
		return prodCd;
	}
	public void setProdCd(String prodCd) {
		this.prodCd = prodCd;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getShopProdNo() {
		return shopProdNo;
	}
	public void setShopProdNo(String shopProdNo) {
		this.shopProdNo = shopProdNo;
	}
	public String getOrdId() {
		return ordId;
	}
	public void setOrdId(String ordId) {
		this.ordId = ordId;
	}
	public String getLogMessage() {
		return logMessage;
	}
	public void setLogMessage(String logMessage) {
		this.logMessage = logMessage;
	}

	public String getShopCd() {
		return shopCd;
	}

	public void setShopCd(String shopCd) {
		this.shopCd = shopCd;
	}

	public String getShopUserId() {
		return shopUserId;
	}

	public void setShopUserId(String shopUserId) {
		this.shopUserId = shopUserId;
	}

	public int getShopSeq() {
		return shopSeq;
	}

	public void setShopSeq(int shopSeq) {
		this.shopSeq = shopSeq;
	}
}
