/*
 * Fetches customer inquiries from the Ownerclan vendor site and turns each into a QuestListDto.
 * excute reads the filter, dates and login data from the first list element, logs in for cookies,
 * and passes them to Customerinquiry. Customerinquiry scrapes the list page, opens each row's
 * detail page and appends one filled DTO per row to the caller's list. getExcellFileManager turns
 * the answer-status text into a numeric code.
 */
package com.qualevex.mlink.shop.data.ownerclan;

import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.QuestListDto;
import com.qualevex.mlink.shop.common.IShopCommonLogin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ShopOwnerclanQuestionSearch extends ShopOwnerclanQuestionContext{

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {			
			
		return false;
	}

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		
		try {				
			
			// Only the first element drives the run. "전체" gives "00", "문의" gives "01", and any
			// other label, including an unknown one, falls through to "02"; a null label throws
			// here.
			String type = prodList.get(0).getBtnstats().equals("전체") ? "00" : prodList.get(0).getBtnstats().equals("문의") ? "01" : "02";
			
			// The first eight characters are split 4-2-2 and joined with hyphens; a value shorter
			// than eight characters throws StringIndexOutOfBoundsException.
			String start = new StringBuilder()
							.append(prodList.get(0).getStartDt().substring(0, 4))
							.append("-")
							.append(prodList.get(0).getStartDt().substring(4, 6))
							.append("-")
							.append(prodList.get(0).getStartDt().substring(6, 8))
							.toString();
			
			String end = new StringBuilder()
					.append(prodList.get(0).getEndDt().substring(0, 4))
					.append("-")
					.append(prodList.get(0).getEndDt().substring(4, 6))
					.append("-")
					.append(prodList.get(0).getEndDt().substring(6, 8))
					.toString();
			
			IShopCommonLogin is = new IShopCommonLogin() {};
			
			Map<String, String> cookies = new HashMap<String, String>();
			
			cookies = is.loginCookie(prodList.get(0).getShopid(), prodList.get(0).getShopPw(), "shop0119", true, prodList.get(0).getAuthkey1());
			
			//전체문의
			if (type.equals("00")) {
				
				// search_loc per type: "00" sends 0, "01" sends 3 and "02" sends 1. search_status
				// is 0 in all three.
				Customerinquiry(prodList, dtoArray, "0", "0", cookies);
			
			} else if (type.equals("01")) {
				
				Customerinquiry(prodList, dtoArray, "3", "0", cookies);
			
			} else if (type.equals("02")) {
				
				Customerinquiry(prodList, dtoArray, "1", "0", cookies);
				
			}
			
		} catch (Exception e) {
			e.printStackTrace();throw e;
		}
		return dtoArray;
	}
	
	/**
	 * Results go into dtoArray rather than a returned list, so rows added before an early return
	 * or an exception stay in the caller's list.
	 */
	private void Customerinquiry(List<QuestListDto> prodList, List<QuestListDto> dtoArray, String search_loc, String search_status, Map<String, String> cookies) throws Exception{
		
		try {
			
			Connection.Response rs = Jsoup.connect("https://ownerclan.com/vender/shop_counsel.php?search_loc=" + search_loc + "&search_status=" + search_status).cookies(cookies).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36").referrer("https://ownerclan.com/vender/shop_counsel.php?search_loc=" + search_loc + "&search_status=" + search_status)
					.data("lim_rows", "30")
					.data("search_loc", search_loc)
					.data("search_status", search_status)
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();
			
			
			Document doc = Jsoup.parseBodyFragment(rs.body());
			Elements ele = doc.select("body > table > tbody > tr");
			
			if(ele.size() <= 0) {
				return;
			}
			
			// The inquiry table is found by position: the sixth top-level row, then the sixth
			// nested tbody inside it. A layout change shifts these indices and either throws
			// IndexOutOfBoundsException or reads another table.
			Elements ele2 = new Elements(ele.get(5)).select("tr > td > table > tbody > tr > td > table > tbody");
			Elements ele3 = new Elements(ele2.get(5)).select("tbody > tr");
			
			if (ele3.size() == 0) {
				return;
			}
			
			for(int i = 1; i < ele3.size(); i++) {
				Elements ele4 = new Elements(ele3.get(i)).select("tr > td");

				// A row with a single cell ends the whole scan, not just this row, so no later row
				// is read.
				if (ele4.size() == 1)  {
					return;
				}
				
				QuestListDto dto = new QuestListDto();
				
				//셀러명 가져오기
				dto.setInsnm(ele4.get(1).text());
				//문의등록일 가져오기
				String Indt = ele4.get(3).text().substring(0,10);
				// The first ten characters of the date cell, with hyphens removed, give an
				// eight-digit value; shorter text throws.
				String dateString = Indt.replace("-", "");
				dto.setInsdm(dateString);
				
				
				dto.setSubject(ele4.get(2).text());
				dto.setStat("상품문의");
				//문의번호 가져오기
				dto.setQnaseq(ele4.get(0).text());
				dto.setRegdm(YDMATimeUtil.getCurrentTime());
				
				dto.setShopid(prodList.get(0).getShopid());
				dto.setShopnm(prodList.get(0).getShopnm());
					
				// The subject link holds the key for the detail page. The regex captures the first
				// single-quoted argument of GoCounselViewVidx, and that key replaces the cell-0
				// number as qnaseq. A row without such a link ends the scan.
				Elements links = new Elements(ele4.get(2)).select("a[href^=javascript:GoCounselViewVidx]");
				
				String qst_no = "";
						
		        if (!links.isEmpty()) {
		        		
		        	String href = links.attr("href");
			        		
			        String pattern = "GoCounselViewVidx\\('([^']*)',";
			        Pattern r = Pattern.compile(pattern);
			        Matcher m = r.matcher(href);
			        
					if (m.find()) {
						qst_no = m.group(1);
						dto.setQnaseq(qst_no);
					}
				}	else {
					return;
				}
		        
		        Connection.Response rs2 = Jsoup.connect("https://ownerclan.com/vender/vender_board.php?vidx=" + qst_no).cookies(cookies).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36").referrer("https://ownerclan.com/vender/shop_counsel.php?search_loc=" + search_status + "&search_status=" + search_status)
					.data("lim_rows", "10")
					.data("search_loc", search_loc)
					.data("search_status", search_status)
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();

				
				Document doc_1 = Jsoup.parseBodyFragment(rs2.body());
				
				Elements ele_1 = doc_1.select("body > div.allContainer > div.mainContainer");
				Elements ele_2 = doc_1.select("body > div.allContainer > div.mainContainer > table > tbody > tr > td");
				
				dto.setQuests(ele_2.select("textarea.presentContent").text());
				
				//상품코드 가져오기
				String[]prod_cd = ele_2.get(5).select("a").text().split(" ");
				
				dto.setMprodid(prod_cd[0]);
				
				//답변상태 가져오기
				String str = ele_1.select("div > table.answerTable > tbody > tr > td.prevTd").text();
				
				// Only the exact text "답변" counts as waiting and maps to "100". Any other text,
				// including an empty one when the cell is absent, counts as answered and maps to
				// "103".
				String qst_stat = str.equals("답변") ? "답변대기":"답변완료";
				
				dto.setQnastat(getExcellFileManager(qst_stat));
									
				dtoArray.add(dto);
			}
		} catch (Exception e) { e.printStackTrace();throw e; };
	}
	
	/**
	 * "답변대기" maps to 100, "1" to 101, "2" to 102, "답변완료" to 103 and "3" to 104; other labels give
	 * an empty string. A null label makes the switch throw, which is rethrown as a plain Exception
	 * with a Korean message.
	 */
	public String getExcellFileManager(String status) throws Exception {
		
		String value = "";
		
		try {			
			switch (status) {
			case "답변대기": value = "100"; break;
			case "1": value = "101"; break;
			case "2": value = "102"; break;
			case "답변완료": value = "103"; break;
			case "3": value = "104"; break;
			}
		} catch (Exception e) {
			throw new Exception ("오너클랜 엑셀파일의 상태 값을 변경하는 도중 에러가 발생했습니다.");			
		}
		return value;
	}	
	
	
}
