/*
 * Collects product questions from the shop's question list into new QuestListDto objects. excute
 * logs in with the first entry's credentials and calls productQnaList, which fetches one HTML page
 * for the first entry's date range. It then reads several parallel element lists out of that page,
 * matched by index. Each question yields one entry carrying the product-question stat that
 * ShopMelchiQuestionEnrollment later selects on.
 */
package com.qualevex.mlink.shop.data.Melchi;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ShopMelchiQuestionSearch extends ShopMelchiQuestionContext implements IShopCommonLogin {
	
    @Override
    public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
        List<QuestListDto> dtoArray = new ArrayList<>();

        ObjectMapper mapper = new ObjectMapper();

        Map<String, String> loginCookie = loginCookie(
                prodList.get(0).getShopid(),                                // 멜치쇼핑 로그인 아이디
                prodList.get(0).getShopPw(),                                // 비밀번호
                "shop0106",
                true,
                "",
                "",
                ""
        );
        
        productQnaList(prodList,dtoArray,mapper,loginCookie);
        
        return dtoArray;
    }

    /**
     * 상품문의
     */
    private void productQnaList(List<QuestListDto> prodList, List<QuestListDto> dtoArray, ObjectMapper mapper, Map<String, String> loginCookie) throws Exception {
        try {
        	
        	// Takes the first eight characters as YYYYMMDD and rewrites them as YYYY-MM-DD for the
        	// query. A value shorter than eight characters throws and is rewrapped below.
        	String startDate = prodList.get(0).getStartDt().substring(0, 8);
            startDate = startDate.substring(0, 4) + "-" + startDate.substring(4, 6) + "-" + startDate.substring(6, 8) ;    
        	
        	String endDate = prodList.get(0).getEndDt().substring(0, 8);
        	endDate = endDate.substring(0, 4) + "-" + endDate.substring(4, 6) + "-" + endDate.substring(6, 8) ;
        	
        	StringBuilder urlBuilder = new StringBuilder();
        	// This is a single GET with fixed filters, so only rows present in this one response
        	// are collected.
        	urlBuilder.append("https://scm.smelchi.com/member/board/qna/product/list/00/1?")
        	.append("date_type=q.regdate")
        	.append("&startDate="+ startDate)
        	.append("&endDate="+ endDate)
        	.append("&search_type=mem.memberName")
        	.append("&search_keyword=")
        	.append("&isReplyed=00") 
        	.append("&schSecretYn=")
        	.append("&mgrRegYn=");
        	
        	Connection.Response response = Jsoup.connect(urlBuilder.toString())
        	.cookies(loginCookie)
        	.userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36" )
        	.referrer("https://scm.smelchi.com/member/board/qna/product/list")
        	.followRedirects(true)
        	.ignoreContentType(true)
        	.method(Connection.Method.GET)
        	.execute();
        	
        	Document body = Jsoup.parseBodyFragment(response.body());

        	// Each question begins with a cell spanning six rows. The number of these cells drives
        	// the loop, and every other list is read at the same index.
        	Elements qSeq = body.select("#table_style04 > tbody > tr > td[rowspan=6]" );
        	
        	// This is the hidden parentSeq value of each answer form, which
        	// ShopMelchiQuestionEnrollment sends back when posting an answer.
        	Elements qNo = body.select("form[id*='addAnswerFrm'] > input[name='parentSeq']");
        	
        	// The cell right after the spanning cell holds the registration time, and the cell two
        	// further on holds the product code.
        	Elements qRegdata = body.select("#table_style04 > tbody > tr > td[rowspan=6]").next();
        	
        	Elements qProdCd = qRegdata.next().next();
        	
        	Elements qTitle = body.select("p.who_info > span[style='float:left;']");
        	
        	Elements qContent = body.select("div.desc_contents > div");
        	
        	Elements prodNm = body.select("td.alLt[title]");
        	
        	// The cell before each titled product cell holds the answer-state text.
        	Elements qnaStat = prodNm.prev();
        	
            if (qSeq.size() > 0) {
            	
            	// If any list has fewer elements than qSeq, get(i) throws and the whole collection
            	// fails through the catch below.
            	for(int i = 0 ; i < qSeq.size() ; i++ ) {
            		
            		QuestListDto dto = new QuestListDto();
            		
            		// The unanswered label maps to 100, and any other text maps to 101.
            		dto.setQnastat( qnaStat.get(i).text().equals("미답변") ? "100" : "101" );
            		
            		dto.setQnaseq( qNo.get(i).val() );
            		
            		// Removes the AM and PM markers, hyphens and colons. Text shaped YYYY-MM-DD,
            		// marker, hh:mm therefore becomes YYYYMMDD hhmm, with the inner space kept.
            		dto.setInsdm( qRegdata.get(i).text() 
            							.replace("오전 ", "")
            							.replace("오후 ", "")
            							.replace("-", "")
            							.replace(":", "")
            							.trim()
            					);
            		
            		dto.setMprodid( qProdCd.get(i).text() );
            		
            		dto.setAnsno("");
            		
            		// Rows come six per question and are counted from one. The customer cell is
            		// therefore in the second column of row 11 for i=0 and row 17 for i=1.
            		String cusInfo = body.select("#table_style04 > tbody > tr:nth-child(" + ((i+1) * 6 + 5)  +  ") > td:nth-child(2)").text();
            		dto.setInsnm(cusInfo);
            		
            		dto.setSubject( qTitle.get(i).text().replace("[상품문의] ", "")  );
            		
            		dto.setSenddt("");
            		
            		dto.setStat( "상품문의" );
            		
            		dto.setRegdm( YDMATimeUtil.getCurrentTime() );
            		
            		dto.setProdnm( prodNm.get(i).text() );
            		
            		dto.setQuests(  qContent.get(i).text()  );
            		
            		dto.setShopid( prodList.get(0).getShopid() );
            		
            		// This uses the same six-row stride, one row earlier: row 10 for i=0. The link
            		// text in that row becomes the order id.
            		String odNm = body.select("#table_style04 > tbody > tr:nth-child(" + ((i+1) * 6 + 4) + ") > td > span > a").text();
            		
            		dto.setOrdid( odNm );
            		
            		dto.setShopnm( "shop0106" );
            		
            		dtoArray.add( dto );
            		
            	}
                
            }
        } catch (Exception e) {
            // The cause is appended as text rather than chained, so its stack trace is not carried
            // along.
            throw new Exception("멜치쇼핑 상품문의 수집 중 에러가 발생하였습니다" + e);

        }
    }

}
