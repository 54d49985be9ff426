/*
 * Looks up a seller goods code on the seller site by POSTing its goods-list search form with the
 * given session cookies, then reads fixed cells of the result page. Both methods send the same
 * request and follow the same shape. They return the site's product number only when the result
 * table has cells, a status cell in a fixed row matches, and that number differs from the given
 * code. Otherwise they return an empty string. Any failure is rethrown as one Exception with the
 * cause's text appended.
 */
package com.qualevex.mlink.shop.data.SeventyTwo;

import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class SeventyTwoExitsProductCd  {
	/**
	 * Created eagerly and returned by get(); the class holds no other state, so all callers share
	 * this one instance.
	 */
	static SeventyTwoExitsProductCd instance = new SeventyTwoExitsProductCd();
	public static SeventyTwoExitsProductCd get() {
		return instance;
	}

	/**
	 * Returns "" unless three conditions hold: the result table has cells, the status image source
	 * in the third form row contains "F", and that row's code differs from compayny_goods_cd. In
	 * that case the site's code is returned.
	 */
	public String getisExistsProdNo(String compayny_goods_cd, Map<String, String> cookies) throws Exception {
		String shopprodno ="";
		String prodNo ="";
		String URL ="";
		try {

			URL="http://seller.72time.kr/mallinmall/goods/goods_list.asp";
			// The search key sdealercode with sword set to the given code asks the list for
			// products carrying that seller code.
			Connection.Response response = Jsoup.connect(URL)
					.header("Host", "seller.72time.kr")
					.cookies(cookies)
					.header("Content-Type", "application/x-www-form-urlencoded").header("Content-Length", "112")
					.data("scate", "0")
					.data("listsort", "uid_desc")
					.data("ChkUid", "")
					.data("sbrand", "")
					.data("sstock", "")
					.data("sstate", "")
					.data("deliveryp", "")
					.data("skey", "sdealercode")
					.data("sword", compayny_goods_cd)
					.data("listsize", "10")
					.method(Connection.Method.POST)
					.followRedirects(true)
					.ignoreHttpErrors(true).execute();
			
			Document body = Jsoup.parseBodyFragment(response.body());
			Elements eLTd =  body.select("div.sub_section_01 table#table_style04 tbody tr td");
			if(eLTd.size() > 0) {
				
				String status = body.select("form[name='Frm'] table tbody tr:nth-child(3) td:nth-child(2) img[onClick='changeDisplay()']").attr("src"); 
				if(status.contains("F")) {
					shopprodno = body.select("form[name='Frm'] table tbody tr:nth-child(3) td:nth-child(3)").text(); 
					// 상품코드가 다를경우 사이트의 상품번호를 돌려줍니다.
					if(!compayny_goods_cd.equals(shopprodno)) { 
						prodNo = shopprodno;
					} 
				} 
			} 
		} catch (Exception e) {
			// The original exception is only appended as text to the message, not attached as the
			// cause.
			throw new Exception("사이트에서 상품조회시 오류가 발생하였습니다.\n"+e);
		}
		
		
		return prodNo;
	}
	
	/**
	 * Works like getisExistsProdNo but reads the second form row: if its sixth cell contains 품절
	 * and its third cell differs from the given code, that cell is returned; e.g. given "A100"
	 * with cell "55321" it returns "55321", with cell "A100" it returns "".
	 */
	public String isSoldOutcheck(String compayny_goods_cd, Map<String, String> cookies) throws Exception {
		String shopprodno ="";
		String prodNo ="";
		String URL ="";
		try {

			URL="http://seller.72time.kr/mallinmall/goods/goods_list.asp";
			Connection.Response response = Jsoup.connect(URL)
					.header("Host", "seller.72time.kr")
					.cookies(cookies)
					.header("Content-Type", "application/x-www-form-urlencoded").header("Content-Length", "112")
					.data("scate", "0")
					.data("listsort", "uid_desc")
					.data("ChkUid", "")
					.data("sbrand", "")
					.data("sstock", "")
					.data("sstate", "")
					.data("deliveryp", "")
					.data("skey", "sdealercode")
					.data("sword", compayny_goods_cd)
					.data("listsize", "10")
					.method(Connection.Method.POST)
					.followRedirects(true)
					.ignoreHttpErrors(true).execute();
			
			Document body = Jsoup.parseBodyFragment(response.body());
			Elements eLTd =  body.select("div.sub_section_01 table#table_style04 tbody tr td");
			if(eLTd.size() > 0) {
				
				String status = body.select("form[name='Frm'] table tbody tr:nth-child(2) td:nth-child(6)").text(); 
				if(status.contains("품절")) {
					shopprodno = body.select("form[name='Frm'] table tbody tr:nth-child(2) td:nth-child(3)").text(); 
					// 상품코드가 다를경우 사이트의 상품번호를 돌려줍니다.
					if(!compayny_goods_cd.equals(shopprodno)) { 
						prodNo = shopprodno;
					} 
				} 
			} 
		} catch (Exception e) {
			throw new Exception("사이트에서 상품조회시 오류가 발생하였습니다.\n"+e);
		}
		
		
		return prodNo;
	}
}
