/*
 * Looks up a goods code in the seller product list by posting a search form with the caller's
 * cookies and reading the HTML result table. Each lookup reads the status cell and the code cell
 * of the table's third row. It returns that code only when the status matches and the code differs
 * from the searched one; otherwise it returns "". getisExistsProdNo and getisExistsProdNo2 accept
 * an "awaiting sale" or "on sale" status, and getisExistsProdNo2 also retries up to three times.
 * isSoldOutcheck accepts "sold out" instead. One shared instance is reached through get.
 */
package com.qualevex.mlink.shop.data.Melchi;

import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class MelchiExitsProductCd {
	
	 static MelchiExitsProductCd instance = new MelchiExitsProductCd();
	
	public static MelchiExitsProductCd get() {
		return instance;
	}
 
	
	/**
	 * The user agent and target used by both getisExistsProdNo methods.
	 */
	String mozila = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36";
	String url    = "https://scm.smelchi.com/product/register/productList/list";

	
	
	public String getisExistsProdNo(String compayny_goods_cd, Map<String, String> cookies)  throws Exception {
		String shopprodno ="";
    	String prodNo = "";
    	
    	try {
    	  
  		// searchOptionalValue carries the goods code. The other form fields are fixed on every
  		// call, and the request always asks for page 1. An error status does not throw, because
  		// the body is parsed like any other page.
  		Connection.Response response  = Jsoup.connect(url)
				.userAgent(mozila)
				.cookies(cookies)
				.data("schYn", "Y")
				.data("listType","list")
				.data("searchDateType","01")
				.data("searchOptional","04")
				.data("searchOptionalValue",compayny_goods_cd)
				.data("searchListCountType","01")
				.data("page","1")
				.method(Connection.Method.POST).followRedirects(true).ignoreHttpErrors(true).execute();
		
		
	    	// The pause starts after the response has arrived, so it adds three seconds to every
	    	// call whatever the result.
	    	Thread.sleep(3000);

   		   Document body = Jsoup.parseBodyFragment(response.body());

   		   		   Elements eLTd = body.select("div.sub_section_01 table#table_style04 tbody tr td");

   		   		   // Any cell in the table passes this check, but the values are read from the
   		   		   // third row only. If that row is missing, the selects give "" and the method
   		   		   // returns "".
   		   		   if(eLTd.size() > 0) {
   		   			
  		   			   String status = body.select("#table_style04 > tbody > tr:nth-child(3) > td:nth-child(6) > span").text();    //상태열 td[6]
  		   			   
  		   			   // 판매대기 또는 판매중인 상품만 상품번호를 가져옴
  		   			   if(status.contains("판매대기") || status.contains("판매중") ) {
  		   				   
 		   				    // Example: searching A100 with row three "on sale" and code A100
 		   				    // returns "", while code 88123 returns 88123.
 		   				    shopprodno = body.select("#table_style04 > tbody > tr:nth-child(3) > td:nth-child(4)").text();    // 쇼핑코드 td[4]
 		   				    
 		   				    // 입력한 상품코드와 같으면 상품번호로 보지 않음
 		   				    if(compayny_goods_cd.equals(shopprodno) ) {
 		   				    }else {
 		   				    	prodNo =shopprodno;
 		   				   }
    		   			   
  		   			   }
   		   		   }    		   		       		   
	   		
			  	 	
  		   return prodNo;
    	}catch (Exception e) {
			// Any failure is rethrown with a fixed message followed by the original exception's
			// text.
			throw new Exception("사이트에서 상품조회시 오류가 발생하였습니다.\n" + e);
		}

	}
	
	
	/**
	 * Starts a new pass whenever a pass ends with no product number, whether from a non-matching
	 * page or from an exception, up to maxRetries passes.
	 */
	public String getisExistsProdNo2(String compayny_goods_cd, Map<String, String> cookies) throws Exception {
		String shopprodno = "";
		String prodNo = "";
		int maxRetries = 3;
		int attempt = 0;

		// Trace: pass 1 finds nothing and loops. Pass 2 throws, waits another five seconds and
		// loops. Pass 3 throws, and the method throws. If pass 3 just finds nothing, "" is
		// returned with no exception.
		while (attempt < maxRetries && prodNo.isEmpty()) {
			attempt++;

			try {
				YDMAStringUtil.Print("Attempt " + attempt + ": 상품번호 조회 시작");

				Connection.Response response = Jsoup.connect(url).userAgent(mozila).cookies(cookies)
						.data("schYn", "Y")
						.data("listType", "list")
						.data("searchDateType", "01")
						.data("searchOptional", "04")
						.data("searchOptionalValue", compayny_goods_cd)
						.data("searchListCountType", "01")
						.data("page", "1")
						.method(Connection.Method.POST)
						.followRedirects(true)
						.ignoreHttpErrors(true)
						.execute();

				// This pause runs on every pass, so even a first-pass success takes at least five
				// seconds.
				Thread.sleep(5000);

				Document body = Jsoup.parseBodyFragment(response.body());
				Elements eLTd = body.select("div.sub_section_01 table#table_style04 tbody tr td");

				if (eLTd.size() > 0) {
					String status = body.select("#table_style04 > tbody > tr:nth-child(3) > td:nth-child(6) > span").text();

					if (status.contains("판매대기") || status.contains("판매중")) {
						shopprodno = body.select("#table_style04 > tbody > tr:nth-child(3) > td:nth-child(4)").text();

						if (!compayny_goods_cd.equals(shopprodno)) {
							prodNo = shopprodno;
						}
					}
				}

				// 상품번호를 성공적으로 가져왔다면 반복문 종료
				if (!prodNo.isEmpty()) {
					YDMAStringUtil.Print("상품번호 조회 성공: " + prodNo);
					break;
				}

				YDMAStringUtil.Print("상품번호 조회 실패, 재시도 중...");

			} catch (Exception e) {
				YDMAStringUtil.Print("상품번호 조회 중 오류 발생: " + e.getMessage());

				if (attempt >= maxRetries) {
					throw new Exception("상품번호 조회 도중 반복 오류 발생: " + e.getMessage());
				}

				Thread.sleep(5000); // 예외 발생 시에도 5초 대기 후 재시도
			}
		}

		return prodNo;
	}
	
	  /**
	   * Sends the same request and reads the same table as getisExistsProdNo, with no pause and no
	   * retry, but the status must contain "sold out".
	   */
	  public String isSoldOutcheck(String compayny_goods_cd, Map<String, String> cookies) throws Exception {
			String shopprodno ="";
	    	String prodNo = "";

		try {
	    	

	  		// The URL and user agent are written out here as literals, equal to the url and mozila
	  		// fields, rather than read from those fields.
	  		Connection.Response response  = Jsoup.connect("https://scm.smelchi.com/product/register/productList/list")
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")
					.cookies(cookies)
					.data("schYn", "Y")
					.data("listType","list")
					.data("searchDateType","01")
					.data("searchOptional","04")
					.data("searchOptionalValue",compayny_goods_cd)
					.data("searchListCountType","01")
					.data("page","1")
					.method(Connection.Method.POST).followRedirects(true).ignoreHttpErrors(true).execute();

	   		   Document body = Jsoup.parseBodyFragment(response.body());
	   		 
	   		   Elements eLTd = body.select("div.sub_section_01 table#table_style04 tbody tr td");

	   		   		   if(eLTd.size() > 0) {
	   		   			
	  		   			   String status = body.select("#table_style04 > tbody > tr:nth-child(3) > td:nth-child(6) > span").text();    //상태열 td[6]
	  		   			   
	  		   			   // 품절 상품만 상품번호를 가져옴
	  		   			   if(status.contains("품절")  ) {
	  		   				   
	 		   				    shopprodno = body.select("#table_style04 > tbody > tr:nth-child(3) > td:nth-child(4)").text();    // 쇼핑코드 td[4]
	 		   				    
	 		   				    // 입력한 상품코드와 같으면 상품번호로 보지 않음
	 		   				    if(compayny_goods_cd.equals(shopprodno) ) {
 	 		   				    }else {
	 		   				    	prodNo =shopprodno;
	  		   				   }
	   		   			   
	  		   			   }
	   		   		   }    		   		       		   

		  	 	
	  	return prodNo;
		
		}catch (Exception e) {
			throw new Exception("사이트에서 상품조회시 오류가 발생하였습니다.\n" + e);
		}

	  }
}
