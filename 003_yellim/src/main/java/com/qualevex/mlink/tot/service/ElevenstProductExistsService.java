/*
 * Asks the 11st open API whether a product with the given company goods code exists for the seller
 * whose API key is in the shop info. It returns the 11st product number, or an empty string when
 * no product is found. The body is read as text and searched for XML tags, not parsed.
 */
package com.qualevex.mlink.tot.service;

import com.qualevex.mlink.tot.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.tot.factory.IProductExistsProcess;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.GetMethod;

public class ElevenstProductExistsService implements IProductExistsProcess {
 
	@Override
	public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {
		HttpClient client = new HttpClient();
	    GetMethod get = new GetMethod("https://api.11st.co.kr/rest/prodmarketservice/sellerprodcode/" + dto.getPRODUCT().getCompayny_goods_cd());
	    get.setRequestHeader("openapikey", dto.getSHOPINFO().getAPIKEY());

	    try {
	        int statusCode = client.executeMethod(get);

	        if (statusCode == HttpStatus.SC_OK) {
	            InputStream inputStream = get.getResponseBodyAsStream();
	            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
	            StringBuilder responseBuilder = new StringBuilder();
	            String line;
	            while ((line = reader.readLine()) != null) {
	                responseBuilder.append(line).append("\n");
	            }
	            String result = responseBuilder.toString();
	            if(result.contains("<prdNo>")) {
	            	// 판매상태(<selStatCd>) 확인 후 <prdNo> 값 읽기
	            	String statTag = "<selStatCd>";
	            	String statEndTag = "</selStatCd>";
	            	
	            	// Only the first <selStatCd> and the first <prdNo> in the body are read, each
	            	// by indexOf on its opening and closing tags.
	            	int statStart = result.indexOf(statTag) + statTag.length();
	            	int statEnd = result.indexOf(statEndTag);
	            	String statValue = result.substring(statStart, statEnd);
	            	
	            	if(statValue.equals("103") || statValue.equals("105")) {
	    	            String tag = "<prdNo>";
	    	            String endTag = "</prdNo>";
	    	            
	    	            int start = result.indexOf(tag) + tag.length();
	    	            int end = result.indexOf(endTag);
	    	            return result.substring(start, end);
	            	}
	            	return "";
	            }
	            return "";
	        } else {
	        	throw new Exception("상품조회실패 : 요청 실패, 상태 코드: " + statusCode);
	        }
	    } catch(Exception e) {
	    	e.printStackTrace();
        	throw new Exception("상품조회실패 : 사이트에서 상품을 조회하는 도중에 오류가 발생하였습니다. ["+ e +"]");
	        } finally {
	            // The connection is released on every path, the rethrow included.
	            get.releaseConnection();
	        }
	}

}
