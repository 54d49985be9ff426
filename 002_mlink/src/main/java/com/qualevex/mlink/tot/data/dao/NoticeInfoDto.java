/*
 * Pairs one attribute code and name with eight seq fields, defaultseq plus seven more. Each field
 * is a String read and written through a plain getter and setter.
 */
package com.qualevex.mlink.tot.data.dao;

public class NoticeInfoDto {
	/**
	 * attrcd and attrnm are independent fields; nothing here ties a name to its code.
	 */
	private String attrcd;
	private String attrnm;
	/**
	 * Every seq value is stored as text, so comparing two of them as strings puts "10" before "9";
	 * numeric order needs parsing first.
	 */
	private String defaultseq;
	/**
	 * Unset fields stay null, and no getter falls back to defaultseq for a missing value.
	 */
	private String funnseq;
	private String wtradingseq;
	private String tobizonseq;
	private String domeggookseq;
	private String ownerclanseq;
	private String hubsellseq;
	private String dosinseq;

	public String getAttrcd() {
		return attrcd;
	}

	public void setAttrcd(String attrcd) {
		this.attrcd = attrcd;
	}

	public String getAttrnm() {
		return attrnm;
	}

	public void setAttrnm(String attrnm) {
		this.attrnm = attrnm;
	}

	public String getDefaultseq() {
		return defaultseq;
	}

	public void setDefaultseq(String defaultseq) {
		this.defaultseq = defaultseq;
	}
	
	
	public String getFunnseq() {
		return funnseq;
	}

	public void setFunnseq(String funnseq) {
		this.funnseq = funnseq;
	}

	public String getWtradingseq() {
		return wtradingseq;
	}

	public void setWtradingseq(String wtradingseq) {
		this.wtradingseq = wtradingseq;
	}

	public String getTobizonseq() {
		return tobizonseq;
	}

	public void setTobizonseq(String tobizonseq) {
		this.tobizonseq = tobizonseq;
	}

	public String getDomeggookseq() {
		return domeggookseq;
	}

	public void setDomeggookseq(String domeggookseq) {
		this.domeggookseq = domeggookseq;
	}

	public String getOwnerclanseq() {
		return ownerclanseq;
	}

	public void setOwnerclanseq(String ownerclanseq) {
		this.ownerclanseq = ownerclanseq;
	}

	public String getHubsellseq() {
		return hubsellseq;
	}

	public void setHubsellseq(String hubsellseq) {
		this.hubsellseq = hubsellseq;
	}

	public String getDosinseq() {
		return dosinseq;
	}

	public void setDosinseq(String dosinseq) {
		this.dosinseq = dosinseq;
	}
}
