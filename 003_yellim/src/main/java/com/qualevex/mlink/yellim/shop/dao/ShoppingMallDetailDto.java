/*
 * Mutable bean that carries one shopping-mall account record: login and API credentials, shop
 * codes, cookie strings and per-shop settings, all held as nullable Strings, plus int counters
 * used for order and product collection. Each field has a plain getter/setter pair that stores or
 * returns the value as given, with no checks or conversion. getKey is the only derived value; it
 * joins shoppingid and nicknm1 into one string. toString renders most fields into a single line.
 * Instances share no state, and the methods can be called in any order.
 */
package com.qualevex.mlink.yellim.shop.dao;

 //쇼핑몰세부정보dto
public class ShoppingMallDetailDto {

	private String shopseq;				// 쇼핑몰 번호
	private String shopnm;				// 쇼핑몰 이름
	private String shoppingid;			// 쇼핑몰 사용자 아이디
	private String shopcd;				// 쇼핑몰 코드
	private String password;			// 쇼핑몰 사용자 비밀번호
	private String vendorId;			//vendor_id
	private String shopUrl;				// 쇼핑몰 사용자 업체코드
	private String shopcompar;			//전송비교기준
	/**
	 * suppstditem, suppstdrati, suppcostitem and suppcostrati are kept as raw Strings; nothing in
	 * this class parses or validates them, so any numeric meaning must be checked by the code that
	 * reads them.
	 */
	private String suppstditem;
	private String suppstdrati;
	private String suppcostitem;
	private String suppcostrati;
	private String editauthkey1;
	private String editapikey;
	private String datefrom;
	private String dateto;
	private String nickname;
	/**
	 * regcnt and excesscnt are Strings, unlike the int counters below, so an unset value is null
	 * rather than 0 and readers must parse it themselves.
	 */
	private String regcnt;
	private String excessyn;
	private String excesscnt;
	private String domeCode;
	private String shopgrp;
	private String cookiekey;
	private String cookies;
	private String dealtrade;
	private String idnum;
	
	//주문통합수집
	private int neworder;
	/**
	 * These counters are primitive ints, so a fresh instance reports 0 for each until a setter
	 * runs, and a real 0 cannot be told apart from never set.
	 */
	private int shippedbefore;
	private int cancellationorder;
	
	//상품통합수집
	private int registerproduct;
	/**
	 * Same defaulting as the order counters above: each reads 0 until it is set.
	 */
	private int onsaleproduct;
	private int closesale;
	private int shopnotice;
	private int customerqna;
	
	//상품등록
	private String shopProdNo;
	
	//주문발송엑셀
	private String orderexcel3;
	/**
	 * orderexcel1 to orderexcel3 are independent String slots; nothing here ties them together or
	 * requires them to be filled as a set.
	 */
	private String orderexcel2;
	private String orderexcel1;
	
	
	private String nicknm2;				// 쇼핑몰 사용자 별명2
	private String nicknm1;				// 쇼핑몰 사용자 별명1
	/**
	 * dealtread is a separate field from dealtrade declared above; each has its own getter and
	 * setter, so setting one leaves the other unchanged, and toString prints only dealtread.
	 */
	private String dealtread;
	private String compno;
	private String authkey2;
	private String authkey1;			// 쇼핑몰 사용자 인증키1
	private String apikey;				// 쇼핑몰  API 키
	
	@Override
	public String toString() {
		// Built by plain concatenation, so null Strings appear as "null". shopgrp, dealtrade and
		// idnum are not in the output, so a newly added field only shows up here if it is appended
		// by hand.
		return "ShoppingMallDetailDto [shopseq=" + shopseq + ", shopnm=" + shopnm + ", shoppingid=" + shoppingid
				+ ", shopcd=" + shopcd + ", password=" + password + ", vendorId=" + vendorId + ", shopUrl=" + shopUrl
				+ ", shopcompar=" + shopcompar + ", suppstditem=" + suppstditem + ", suppstdrati=" + suppstdrati
				+ ", suppcostitem=" + suppcostitem + ", suppcostrati=" + suppcostrati + ", editauthkey1=" + editauthkey1
				+ ", editapikey=" + editapikey + ", datefrom=" + datefrom + ", dateto=" + dateto + ", nickname="
				+ nickname + ", regcnt=" + regcnt + ", excessyn=" + excessyn + ", excesscnt=" + excesscnt
				+ ", domeCode=" + domeCode + ", cookiekey=" + cookiekey
				+ ", cookies=" + cookies + ", neworder=" + neworder + ", shippedbefore=" + shippedbefore
				+ ", cancellationorder=" + cancellationorder + ", registerproduct=" + registerproduct
				+ ", onsaleproduct=" + onsaleproduct + ", closesale=" + closesale + ", shopnotice=" + shopnotice
				+ ", customerqna=" + customerqna + ", shopProdNo=" + shopProdNo + ", orderexcel3=" + orderexcel3
				+ ", orderexcel2=" + orderexcel2 + ", orderexcel1=" + orderexcel1 + ", nicknm2=" + nicknm2
				+ ", nicknm1=" + nicknm1 + ", dealtread=" + dealtread + ", compno=" + compno + ", authkey2="
				+ authkey2 + ", authkey1=" + authkey1 + ", apikey=" + apikey + "]";
	}
	
	
	public String getDealtrade() {
		return dealtrade;
	}


	public void setDealtrade(String dealtrade) {
		this.dealtrade = dealtrade;
	}


	public String getIdnum() {
		return idnum;
	}


	public void setIdnum(String idnum) {
		this.idnum = idnum;
	}


	public String getDomeCode() {
		return domeCode;
	}
	
	public void setDomeCode(String domeCode) {
		this.domeCode = domeCode;
	}

	/**
	 * Joins shoppingid and nicknm1 through their getters with no separator, and String.format
	 * writes a null part as "null". Example: shoppingid "abc" with nicknm1 "store1" gives
	 * "abcstore1", and the pair "ab" with "cstore1" gives the same key.
	 */
	public String getKey() {
		return String.format("%s%s", this.getShoppingid(), this.getNicknm1());
	}

	public String getShopgrp() {
		return shopgrp;
	}

	public void setShopgrp(String shopgrp) {
		this.shopgrp = shopgrp;
	}

	public String getCookiekey() {
		return cookiekey;
	}

	public void setCookiekey(String cookiekey) {
		this.cookiekey = cookiekey;
	}
	
	public String getCookies() {
		return cookies;
	}

	public void setCookies(String cookies) {
		this.cookies = cookies;
	}

	public String getDatefrom() {
		return datefrom;
	}

	public void setDatefrom(String datefrom) {
		this.datefrom = datefrom;
	}

	public String getDateto() {
		return dateto;
	}

	public void setDateto(String dateto) {
		this.dateto = dateto;
	}

	public String getEditauthkey1() {
		return editauthkey1;
	}

	public void setEditauthkey1(String editauthkey1) {
		this.editauthkey1 = editauthkey1;
	}

	public String getEditapikey() {
		return editapikey;
	}

	public void setEditapikey(String editapikey) {
		this.editapikey = editapikey;
	}

	public String getSuppstditem() {
		return suppstditem;
	}

	public void setSuppstditem(String suppstditem) {
		this.suppstditem = suppstditem;
	}

	public String getSuppstdrati() {
		return suppstdrati;
	}

	public void setSuppstdrati(String suppstdrati) {
		this.suppstdrati = suppstdrati;
	}

	public String getSuppcostitem() {
		return suppcostitem;
	}

	public void setSuppcostitem(String suppcostitem) {
		this.suppcostitem = suppcostitem;
	}

	public String getSuppcostrati() {
		return suppcostrati;
	}

	public void setSuppcostrati(String suppcostrati) {
		this.suppcostrati = suppcostrati;
	}

	public String getShopcompar() {
		return shopcompar;
	}

	public void setShopcompar(String shopcompar) {
		this.shopcompar = shopcompar;
	}

	public String getShopUrl() {
		return shopUrl;
	}

	public void setShopUrl(String shopUrl) {
		this.shopUrl = shopUrl;
	}

	public String getShopProdNo() {
		return shopProdNo;
	}

	public void setShopProdNo(String shopProdNo) {
		this.shopProdNo = shopProdNo;
	}

	public String getVendorId() {
		return vendorId;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	public String getShopnm() {
		return shopnm;
	}

	public void setShopnm(String shopnm) {
		this.shopnm = shopnm;
	}

	public String getShopseq() {
		return shopseq;
	}

	public void setShopseq(String shopseq) {
		this.shopseq = shopseq;
	}

	/**
	 * Also read by getKey as the first part of the key, so changing this value changes that key.
	 */
	public String getShoppingid() {
		return shoppingid;
	}

	public void setShoppingid(String shoppingid) {
		this.shoppingid = shoppingid;
	}

	public String getShopcd() {
		return shopcd;
	}

	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}


	public String getOrderexcel3() {
		return orderexcel3;
	}


	public void setOrderexcel3(String orderexcel3) {
		this.orderexcel3 = orderexcel3;
	}


	public String getOrderexcel2() {
		return orderexcel2;
	}


	public void setOrderexcel2(String orderexcel2) {
		this.orderexcel2 = orderexcel2;
	}


	public String getOrderexcel1() {
		return orderexcel1;
	}


	public void setOrderexcel1(String orderexcel1) {
		this.orderexcel1 = orderexcel1;
	}


	public String getNicknm2() {
		return nicknm2;
	}

	public void setNicknm2(String nicknm2) {
		this.nicknm2 = nicknm2;
	}

	/**
	 * Also read by getKey as the second part of the key.
	 */
	public String getNicknm1() {
		return nicknm1;
	}


	public void setNicknm1(String nicknm1) {
		this.nicknm1 = nicknm1;
	}


	public String getDealtread() {
		return dealtread;
	}

	public void setDealtread(String dealtread) {
		this.dealtread = dealtread;
	}

	public String getCompno() {
		return compno;
	}

	public void setCompno(String compno) {
		this.compno = compno;
	}

	public String getAuthkey2() {
		return authkey2;
	}

	public void setAuthkey2(String authkey2) {
		this.authkey2 = authkey2;
	}

	public String getAuthkey1() {
		return authkey1;
	}

	public void setAuthkey1(String authkey1) {
		this.authkey1 = authkey1;
	}

	public String getApikey() {
		return apikey;
	}

	public void setApikey(String apikey) {
		this.apikey = apikey;
	}


	public String getNickname() {
		return nickname;
	}


	public void setNickname(String nickname) {
		this.nickname = nickname;
	}


	public String getRegcnt() {
		return regcnt;
	}


	public void setRegcnt(String regcnt) {
		this.regcnt = regcnt;
	}


	public String getExcessyn() {
		return excessyn;
	}


	public void setExcessyn(String excessyn) {
		this.excessyn = excessyn;
	}


	public String getExcesscnt() {
		return excesscnt;
	}


	public void setExcesscnt(String excesscnt) {
		this.excesscnt = excesscnt;
	}


	public int getNeworder() {
		return neworder;
	}


	public void setNeworder(int neworder) {
		this.neworder = neworder;
	}


	public int getShippedbefore() {
		return shippedbefore;
	}


	public void setShippedbefore(int shippedbefore) {
		this.shippedbefore = shippedbefore;
	}


	public int getCancellationorder() {
		return cancellationorder;
	}


	public void setCancellationorder(int cancellationorder) {
		this.cancellationorder = cancellationorder;
	}


	public int getRegisterproduct() {
		return registerproduct;
	}


	public void setRegisterproduct(int registerproduct) {
		this.registerproduct = registerproduct;
	}


	public int getOnsaleproduct() {
		return onsaleproduct;
	}


	public void setOnsaleproduct(int onsaleproduct) {
		this.onsaleproduct = onsaleproduct;
	}


	public int getClosesale() {
		return closesale;
	}


	public void setClosesale(int closesale) {
		this.closesale = closesale;
	}


	public int getShopnotice() {
		return shopnotice;
	}


	public void setShopnotice(int shopnotice) {
		this.shopnotice = shopnotice;
	}


	public int getCustomerqna() {
		return customerqna;
	}


	public void setCustomerqna(int customerqna) {
		this.customerqna = customerqna;
	}
	

	
}
