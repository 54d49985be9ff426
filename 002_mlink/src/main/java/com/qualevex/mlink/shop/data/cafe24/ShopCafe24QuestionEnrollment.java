/*
 * Posts answers to Cafe24 product board questions, one entry at a time. For each entry it loads
 * the reply form with the stored login cookies, copies the form's hidden values, and POSTs the
 * reply using the entry's subject and answer. It then reads the redirect target out of the
 * response to decide whether to mark the entry "200" with the send time. Every entry is returned,
 * whatever its result.
 */
package com.qualevex.mlink.shop.data.cafe24;

import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class ShopCafe24QuestionEnrollment extends ShopCafe24QuestionContext {

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		
		try {
			// The cookies are fetched once for the whole list. A failure here ends in the outer
			// catch.
			Map<String, String> cookies = IShopOrderCommand.getLoginCookieQ(prodList);

			for (QuestListDto dto : prodList) {
				try {
				StringBuilder urlBuilder = new StringBuilder();
				// The reply form is addressed by shop id, board number (infono) and post number
				// (qnaseq).
				urlBuilder.append("https://").append(dto.getShopid())
						.append(".cafe24.com/shop1/board/product/reply.html?")
						.append("board_act=reply")
						.append("&board_no=").append(dto.getInfono())
						.append("&no=").append(dto.getQnaseq())
						.append("&is_pcver=T");
				Document doc = Jsoup.connect(urlBuilder.toString()).cookies(cookies).get();
				
				Elements hiddens = doc.select("input[type=hidden]");
				
				Map<String, String> datas = ChromeScript.get().getElementIdOrValue(hiddens);
				// The hidden input at index 10 is sent under its own id as the key. A form with
				// fewer than 11 hidden inputs throws, which fails this entry.
				String key = hiddens.get(10).attr("id");
				String value = hiddens.get(10).val();
				
				// Most fields are copied from the form's hidden inputs. board_category is fixed to
				// "1", and attach_file[] is sent five times empty.
				Connection.Response rs = Jsoup.connect("https://"+dto.getShopid()+".cafe24.com/exec/front/Board/reply/" + dto.getInfono())
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36")
						.data("board_no", datas.get("board_no"))
						.data("product_no", datas.get("product_no"))
						.data("move_write_after", datas.get("move_write_after"))
						.data("cate_no", datas.get("cate_no"))
						.data("bUsePassword", datas.get("bUsePassword"))
						.data("order_id", datas.get("order_id"))
						.data("is_post_checked", datas.get("is_post_checked"))
						.data(key,value)
						.data("no", datas.get("no"))
						.data("board_act", datas.get("board_act"))
						.data("page", datas.get("page"))
						.data("offset", datas.get("offset"))
						.data("depth", datas.get("depth"))
						.data("sort_id", datas.get("sort_id"))
						.data("bulletin_no", datas.get("bulletin_no"))
						.data("position", datas.get("position"))
						.data("fix_add_content", datas.get("fix_add_content"))
						.data("category_no", datas.get("category_no"))
						.data("product_category_no", datas.get("product_category_no"))
						.data("reply_status", datas.get("reply_status"))
						.data("reply_admin_id", datas.get("reply_admin_id"))
						.data("board_category", "1")
						.data("subject", dto.getSubject())
						.data("content", dto.getAnsws())
						.data("ucc", "")
						.data("attach_file[]", "")
						.data("attach_file[]", "")
						.data("attach_file[]", "")
						.data("attach_file[]", "")
						.data("attach_file[]", "")
						.data("password", "")
						.data("secure", "T")
						.header("Upgrade-Insecure-Requests","1")
						.header("Content-Type","application/x-www-form-urlencoded")
						.method(Connection.Method.POST)
						.ignoreContentType(true)
						.followRedirects(true)
						.execute();
				
				Document doc1 = Jsoup.parseBodyFragment(rs.body());
				// The body's outer HTML holds the script text that the marker search below works
				// on.
				String ok = doc1.select("body").outerHtml();
				// Takes the text between the last "('" and the last "')", e.g. "f('abc')" gives
				// "abc". If either marker is missing, substring throws and this entry fails.
				ok = ok.substring(ok.lastIndexOf("('") + 2 , ok.lastIndexOf("')"));
				
				// Success requires an exact match, for example move_write_after "/list.html" and
				// infono "4" give "/list.html?&board_no=4". On any other value the code is left as
				// it was, with no send time.
				if(ok.equals(datas.get("move_write_after") + "?&board_no=" + dto.getInfono())) {
					dto.setSenddt(YDMATimeUtil.getCurrentTime());
					dto.setCode("200");
				}
				} catch (Exception e) {
					// An error on one entry marks it "400" and moves on to the next.
					dto.setCode("400");
				}
				
				// Added after both success and failure, so the result has the same entries in the
				// same order as prodList.
				dtoArray.add(dto);
			}
		} catch (Exception e) {
			// Reached by a failure before the loop, such as the login.
			throw new Exception("카페24 문의답변중에 에러가 발생하였습니다"+e);
		}
		return dtoArray;
	}
	
	/**
	 * Maps a category label to "1" through "8". An unmatched label gives "", and a null label
	 * throws from the switch.
	 */
	private String getBoard_category(String stat) {
		String value = "";
		switch (stat) {
		case "교환문의":
			value = "1";
			break;
		case "반품문의":
			value = "2";
			break;
		case "배송문의":
			value = "3";
			break;
		case "환불문의":
			value = "4";
			break;
		case "A/S문의":
			value = "5";
			break;
		case "직접수령":
			value = "6";
			break;
		case "적립금신청":
			value = "7";
			break;
		case "건의사항":
			value = "8";
			break;
		}
		return value;
	}
}
