/*
 * Jackson binds the login answer into public fields. Unknown keys are ignored, so extra fields in
 * the answer do not make parsing fail.
 */
package com.qualevex.mlink.shop.domesin;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer of the Domesin login API (login_new.php): the result code ("0000" on success), the
 * member id, the seller API key and the four exclusive-product permissions mb_pv1..mb_pv4 ("1" when
 * the member may receive VIP, closed-mall, partner and admin products).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginResponseDto {
	public String code;
	public String msg;
	/**
	 * JSON under any of these alternative names also fills mb_id; the same applies to api_key
	 * below.
	 */
	@JsonAlias({ "id", "m_id", "userid" })
	public String mb_id;
	@JsonAlias({ "apikey", "apiKey" })
	public String api_key;
	public String mb_pv1;
	public String mb_pv2;
	public String mb_pv3;
	public String mb_pv4;
}
