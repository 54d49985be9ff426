/*
 * Holds the login server's JSON reply, with each public field bound by Jackson to the key of the
 * same name. MLinkAPI.Login reads resultCode to tell success from refusal, and on success copies
 * the user, usage and price fields into a UserDto. toString prints only a subset of the fields.
 */
package com.qualevex.mlink.shop.mlink;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MLinkLoginResponseDto {

	/**
	 * "0" marks success in Login, "-1" and "-99" get fixed messages, and any other code is
	 * reported with its value.
	 */
	@JsonProperty("resultCode")
	public String resultCode;	// 성공유무

	@JsonProperty("resultText")
	public String resultText;	// 에러발생시 결과값

	@JsonProperty("compno")
	public String compno;
	
	@JsonProperty("compnm")
	public String compnm;
	

	@JsonProperty("userid")
	public String userid;

	@JsonProperty("usernam")
	public String usernam;
	
	
	@JsonProperty("token")
	public String token;

	@JsonProperty("email")
	public String email;

	@JsonProperty("ssn")
	public String ssn;

	@JsonProperty("startuse")
	public String startuse;

	@JsonProperty("enduse")
	public String enduse;

	@JsonProperty("telno") 
	public String telno;

	@JsonProperty("progcd")
	public String progcd; // 유저등급

	@JsonProperty("pricetype")
	public String pricetype;  // 요금 측정
	
	@JsonProperty("smsbalance")
	public String smsbalance;
	
	@JsonProperty("ltype")
	public String ltype;

	@JsonProperty("custno")
	public String custno;
	
	@JsonProperty("y_enduse")
	public String y_enduse;
	
	@JsonProperty("y_priceType")
	public String y_priceType;
	
	@Override
	public String toString() {
		// Omits compnm, usernam, telno, pricetype, smsbalance, ltype, custno and the y_ fields,
		// and labels the output "MlinkLoginResponse".
		return "MlinkLoginResponse [resultCode=" + resultCode 
				+ ", resultText=" + resultText 
				+ ", compno=" + compno
				+ ", userid=" + userid
				+ ", token=" + token
				+ ", email=" + email
				+ ", progcd=" + progcd 
				+ ", ssn=" + ssn
				+ ", startuse=" + startuse				
				+ ", enduse=" + enduse + "]";
	}
}
