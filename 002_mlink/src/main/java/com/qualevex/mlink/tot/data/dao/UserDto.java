/*
 * Mutable holder for one usermst user. UserDao.getUserInfoLogin fills all fields except y_enduse
 * and y_priceType, in the column order of its query. There are no checks, conversions or derived
 * values, only getters and setters.
 */
package com.qualevex.mlink.tot.data.dao;

/**
 * A user of the back office (usermst row) with its company and program settings.
 */
public class UserDto {

	/**
	 * getUserInfoLogin always sets rowno to "1", so it numbers nothing on that path.
	 */
	private String rowno;
	private String compno;
	/**
	 * The accessors are getUserId and setUserId with a capital I, although the column they mirror
	 * is userid.
	 */
	private String userId;
	/**
	 * When loaded by getUserInfoLogin, this and every field after userId up to progcd hold ''
	 * rather than null for a NULL column.
	 */
	private String usernam;
	private String userpwd;
	private String email;
	private String useyn;
	/**
	 * brandcd is kept as text, while UserDao.insertUser and updateUser take it as an int. Passing
	 * it back therefore needs a parse that can fail on '' or null.
	 */
	private String brandcd;
	private String ltype;
	private String startuse;
	private String enduse;
	private String pricetype;
	private String progcd;
	/**
	 * Neither y_enduse nor y_priceType is set by UserDao, so both stay null unless some caller
	 * sets them.
	 */
	private String y_enduse;
	private String y_priceType;

	public String getRowno() {
		return rowno;
	}

	public void setRowno(String rowno) {
		this.rowno = rowno;
	}

	public String getCompno() {
		return compno;
	}

	public void setCompno(String compno) {
		this.compno = compno;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUsernam() {
		return usernam;
	}

	public void setUsernam(String usernam) {
		this.usernam = usernam;
	}

	public String getUserpwd() {
		return userpwd;
	}

	public void setUserpwd(String userpwd) {
		this.userpwd = userpwd;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getUseyn() {
		return useyn;
	}

	public void setUseyn(String useyn) {
		this.useyn = useyn;
	}

	public String getBrandcd() {
		return brandcd;
	}

	public void setBrandcd(String brandcd) {
		this.brandcd = brandcd;
	}

	public String getLtype() {
		return ltype;
	}

	public void setLtype(String ltype) {
		this.ltype = ltype;
	}

	public String getStartuse() {
		return startuse;
	}

	public void setStartuse(String startuse) {
		this.startuse = startuse;
	}

	public String getEnduse() {
		return enduse;
	}

	public void setEnduse(String enduse) {
		this.enduse = enduse;
	}

	public String getPricetype() {
		return pricetype;
	}

	public void setPricetype(String pricetype) {
		this.pricetype = pricetype;
	}

	public String getProgcd() {
		return progcd;
	}

	public void setProgcd(String progcd) {
		this.progcd = progcd;
	}

	public String getY_enduse() {
		return y_enduse;
	}

	public void setY_enduse(String y_enduse) {
		this.y_enduse = y_enduse;
	}

	public String getY_priceType() {
		return y_priceType;
	}

	public void setY_priceType(String y_priceType) {
		this.y_priceType = y_priceType;
	}

}
