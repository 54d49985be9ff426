/*
 * Finds whether a seller product code already exists on the marketplace and returns its product
 * number, or an empty string. getisExistsProdNo works through the seller office pages with the
 * caller's session cookies. It lists products matching the code, keeps the number of one whose
 * status is "103", and asks the site to hide every other match. getIsExistsProdNo_API asks the
 * REST API with an open API key and pulls the same status and number out of the XML reply by plain
 * string search. Both wrap any failure in a new Exception carrying the cause's text.
 */
package com.qualevex.mlink.shop.data.elevenst;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ElevenstExitsProductCd
{
	static ElevenstExitsProductCd instance  = new ElevenstExitsProductCd();


	public static ElevenstExitsProductCd get()
	{
		return instance; 
	}

	/**
	 * The cookies must belong to a logged-in seller office session. Only the first 30 matches are
	 * requested, and if several have status "103", the last one wins.
	 */
	public String getisExistsProdNo(String compayny_goods_cd, Map<String, String> cookies) throws Exception
	{
		String shopprodno = "";
		
		try
		{
			Connection.Response rs = Jsoup.connect("http://soffice.11st.co.kr/product/SellProductAjaxAction.tmall?method=getSellProductListJSON&srchTyp=prdNew&start=0&limit=30&prdNo="
							+URLEncoder.encode(compayny_goods_cd, "UTF-8")
							+"&prdNm=&searchType=SELLERPRDCD&dateType=CREATE&category1=&category2=&category3=&category4=&chkSelStatCds=&selMthdCd=&createDt=&createDtTo=&stckQty=&remainSelDt=&premiumAplDt=&dlvCstInstBasiCd=&dlvCstPayTypCd=&premiumPlusAplDt=&dlvClf=&data=&searchListingItemClsf=&mobilePrdYn=&shopNo=&prdTypCd=&omPrdYn=&svcAreaCd=&gblDlvYn=&engDispYn=&isPaging=Y&reglDlvYn=N&mnbdClfCd=&stdPrdYn=")
							.cookies(cookies)
							.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							.header("Origin", "http://soffice.11st.co.kr")
							.referrer("http://soffice.11st.co.kr/product/SellProductAction.tmall?method=getSellProductList")
							.method(Connection.Method.POST)
							.followRedirects(true)
							.ignoreHttpErrors(true)
							.followRedirects(true)
							.execute();

			String body = rs.body();
			
			// 괄호로 감싸진 응답에서 JSON 부분만 추출
			body = body.substring(body.indexOf("(")+1,body.lastIndexOf(")"));
			
			JsonParser jsonparser = new JsonParser();
			
			JsonObject jsonobject = (JsonObject)jsonparser.parse(body);
			
			// A reply without DATA_LIST leaves this null, so the loop fails and ends in the catch
			// below.
			JsonArray  jsonArray = (JsonArray)jsonobject.get("DATA_LIST");

			for( int i=0; i < jsonArray.size(); i++ )      
			{
				JsonObject  dataList  = (JsonObject)jsonArray.get(i);

				String statcd = dataList.get("selStatCd").getAsString();

				if( statcd.equals("103")  )
				{
					shopprodno = dataList.get("prdNo").getAsString();
				}
				else
				{
					// Every match not in status "103" is hidden, one request each. Errors are
					// ignored and the response is never read, so a failed hide goes unnoticed.
					String hideprodno = dataList.get("prdNo").getAsString();
					
					rs = Jsoup.connect("http://soffice.11st.co.kr/product/SellProductAjaxAction.tmall?method=updateProductHideListJSON&hideYN=Y")
							.cookies(cookies)
							.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							.header("Origin", "http://soffice.11st.co.kr")
							.data("chkPrdNoList",hideprodno)
							.data("chkPrdNoCount","1")
							.referrer("http://soffice.11st.co.kr/product/SellProductAction.tmall?method=getSellProductList")
							.method(Connection.Method.POST)
							.followRedirects(true)
							.ignoreHttpErrors(true)
							.followRedirects(true)
							.execute();
				}
			 }		

			// Stays empty when no match had status "103".
			return shopprodno;		 			  
		}
		catch(Exception e)
		{
			throw new Exception("상품조회실패 : 사이트에서 상품을 조회하는 도중에 오류가 발생하였습니다.["+e+"]");
		}
	}

	public String getIsExistsProdNo_API(String compayny_goods_cd,String openApiKey) throws Exception
	{
		HttpClient client = new HttpClient();   //HttpClient 객체 생성

		client.getParams().setSoTimeout(15000); //15초 timeout 설정
		client.getParams().setConnectionManagerTimeout(10000);
		client.getParams().setParameter("http.connection.timeout", 10000); //10초 타임 아웃 설정

		// URLEncoder turns spaces into "+", which is wrong inside a path segment, so they are
		// rewritten. For example, "AB 12" becomes "AB%2012".
		String url = "https://api.11st.co.kr/rest/prodmarketservice/sellerprodcode/"+URLEncoder.encode(compayny_goods_cd, "UTF-8").replace("+", "%20");
		GetMethod get = new GetMethod(url);

		get.setRequestHeader("openapikey", openApiKey); //openapi key 필요

		try {
			int statusCode = client.executeMethod(get);  //get 메서드 수행하고 상태코드 반환

			if ( statusCode == 200 ) { //http 상태 코드가 200 (정상) 일 때

				/* response 데이터 가져오기 */
				BufferedReader reader = new BufferedReader(new InputStreamReader(get.getResponseBodyAsStream()));
				StringBuilder responseBuilder = new StringBuilder();
				String line;

				while ((line = reader.readLine()) != null) {
					responseBuilder.append(line).append("\n");
				}

				String result = responseBuilder.toString(); //결과 문자열에 response 데이터 담기

				if (result.contains("<selStatCd>")) {
					String tag = "<selStatCd>";
					String endTag = "</selStatCd>";

					// Only the first selStatCd and first prdNo in the reply are read, so a reply
					// listing several products is judged by its first entry.
					int start = result.indexOf(tag) + tag.length(); //selStatCd 태그 시작 인덱스
					int end = result.indexOf(endTag); //selStatCd 태그 끝 인덱스

					String value = result.substring(start, end); // selStatCd 값 추출

					if ("103".equals(value)) { //selStatCd 가 103 일 때만
						String prodTag = "<prdNo>"; //prdNo 태그 찾기 시작
						String prodEndTag = "</prdNo>";

						start = result.indexOf(prodTag) + prodTag.length(); //prdNo 태그 시작 인덱스
						end = result.indexOf(prodEndTag); //prdNo 태그 끝 인덱스

						String prodNo = result.substring(start, end); //prdNo 태그 값 추출

						return prodNo; //prdNo 값 반환
					}

				} else {
					return "";
				}
			} else {
				// This exception is caught just below and wrapped again, so the caller gets the
				// status message nested inside the generic one.
				throw new Exception( "요청 실패, 상태 코드: " + statusCode );
			}
		}catch(Exception e) {
			throw new Exception( "조회 중에러 발생 [" + e + "]");
		}finally {
			get.releaseConnection(); //요청 후 연결 자원 반환, 리소스 누수 방지
		}
		// Reached when the reply has a selStatCd other than "103".
		return "";
	}
}
