/*
 * Collects Cafe24 board questions for a date range. The shop id and dates come from the first
 * entry of prodList. The method requests the admin board list for up to 100 rows, reads each row's
 * cells, and then fetches that post's front read page for the product name, product id, writer and
 * question text. Rows that fail anywhere are skipped, while failures before the row loop are
 * rethrown with a general message.
 */
package com.qualevex.mlink.shop.data.cafe24;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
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

public class ShopCafe24QuestionSearch extends ShopCafe24QuestionContext {
	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		
		try {
			Map<String, String> cookies = IShopOrderCommand.getLoginCookieQ(prodList);

			// prodList must not be empty, or get(0) throws and the outer catch rethrows.
			QuestListDto prod = prodList.get(0);
			String startDt = prod.getStartDt();
			String endDt = prod.getEndDt();
			
			// The dates must have at least eight characters in yyyyMMdd order, for example
			// "12345678" becomes "1234-56-78". Shorter input throws.
			String start = new StringBuilder().append(startDt, 0,4).append("-").append(startDt,4,6).append("-").append(startDt,6,8).toString();
			String end = new StringBuilder().append(endDt, 0,4).append("-").append(endDt,4,6).append("-").append(endDt,6,8).toString();
			String shopId = prod.getShopid();
			StringBuilder url = new StringBuilder()
					.append("https://").append(shopId).append(".cafe24.com/admin/php/shop1/b/board_admin_bulletin_l.php?")
					.append("start_date=").append(start)
					.append("&end_date=").append(end)
					.append("&period=&sel_board_no=&sel_spam_view=in&search_channel=&list_limit=100")
					.append("&search=subject&search_key=&is_reply=&is_comment=&real_filename=")
					.append("&mem_type=&board_category=&no_member_article=F&navi_hide=&searchSort=");
			
			
			Connection.Response rs = Jsoup.connect(url.toString())
					.cookies(cookies)
					.referrer("https://"+shopId+".cafe24.com/admin/php/shop1/b/board_admin_bulletin_l.php")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();
			
			
			Document doc = Jsoup.parseBodyFragment(rs.body());
			Elements ele = doc.select(".eChkTr");
			
			Elements data = ele.select("tbody > tr");
			for (int i = 0; i < data.size() ; i++) {
				try {
					QuestListDto dto = new QuestListDto();
					// The post number from the no[] input is used as the id suffix to find the
					// board number and the reply status.
					dto.setQnaseq(data.get(i).select("input[name=\"no[]\"]").val());
					dto.setInfono(data.get(i).select("#iBoardNo_" + dto.getQnaseq()).val());
					dto.setQnastat(getExcellFileManager(data.get(i).select("#reply_status_msg_"+dto.getQnaseq()).text()));
					// Cell 10 is cut one character before its first "(", so "name (id)" gives
					// "name". A cell with no "(" makes substring throw, and the row is skipped.
					dto.setInsnm(data.get(i).select("td").get(10).text().substring(0 , data.get(i).select("td").get(10).text().indexOf("(")-1));
					dto.setSubject(data.get(i).select(".left > a").text());
					dto.setStat(data.get(i).select("td").get(4).text());
					dto.setQgubun(data.get(i).select("td").get(2).text());
					dto.setInsdm(data.get(i).select("td").get(13).text());
					dto.setRegdm(YDMATimeUtil.getCurrentTime());
					dto.setShopid(prodList.get(0).getShopid());
					dto.setShopnm(prodList.get(0).getShopnm());
					
					StringBuilder urlBuilder = new StringBuilder();
					// The read page is requested over http on the shop1 subdomain.
					urlBuilder.append("http://shop1.").append(shopId).append(".cafe24.com/front/php/b/board_read.php?")
							.append("board_no=").append(dto.getInfono())
							.append("&no=").append(dto.getQnaseq())
							.append("&is_pcver=T");
					
					
					Connection.Response rs1 = Jsoup.connect(urlBuilder.toString())
							.cookies(cookies)
							.method(Connection.Method.GET)
							.ignoreContentType(true)
							.followRedirects(true)
							.execute();
					
					Document doc1 = Jsoup.parseBodyFragment(rs1.body());
					
					// get(0) throws if the board container is missing, which skips the row.
					Elements ele1 = doc1.select("#contents > div.xans-element-.xans-board.xans-board-readpackage-4.xans-board-readpackage.xans-board-4");
					dto.setProdnm(ele1.get(0).select(".prdInfo > h3").text());
					String no = ele1.get(0).select(".prdInfo > h3 > a").outerHtml();
					// The product id is read from the link HTML between the last "=" and one
					// character before the first ">". For example, <a
					// href="/p?product_no=123">x</a> gives "123".
					if(!no.equals("")) {
						dto.setMprodid(no.substring(no.lastIndexOf("=")+1, no.indexOf(">")-1));						
					}
					String insnm = ele1.get(0).select("a[href=\"#none\"]").text();
					// insnm2 is the text between the first "(" and the first ")".
					dto.setInsnm2(insnm.substring(insnm.indexOf("(")+1, insnm.indexOf(")")));
					dto.setQuests(ele1.get(0).select(".detail").text());
					
					
					dtoArray.add(dto);
				} catch (Exception e) {
					// rows that cannot be parsed are skipped
				}
			}
		} catch (Exception e) {
			throw new Exception("카페24 문의 수집 중 일시적인 오류가 발생하였습니다."+e);
		}
		return dtoArray;
	}


	/**
	 * Strips a parenthesized suffix, cutting one character before "(" and trimming. It then maps
	 * "답변전" and "처리중" to "100", "2" to "102", "답변완료" to "103" and "3" to "104". Any other status
	 * gives "".
	 */
	public String getExcellFileManager(String status) throws Exception {
		String value = "";
		if(status.contains("(")) {
			status = status.substring(0, status.indexOf("(")-1).trim();
		}
		try {
			switch (status) {
			case "답변전":
				value = "100";
				break;
			case "처리중":
				value = "100";
				break;
			case "3":
				value = "104";
				break;
			case "2":
				value = "102";
				break;
			case "답변완료":
				value = "103";
				break;
			}
		} catch (Exception e) {
			throw new Exception("옥션 엑셀파일 상태값 변경하는중 에러가 발생 했습니다.");
		}
		return value;
	}
}
