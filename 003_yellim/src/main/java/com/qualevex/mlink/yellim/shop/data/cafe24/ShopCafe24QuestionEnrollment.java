/*
 * Posts answers to Cafe24 product Q&A board entries through the shop's storefront pages, using the
 * login cookies for the batch. For each entry it loads the reply form, reads the form's hidden
 * inputs, gets an encrypted string from Cafe24's SSL crypt endpoint, and submits the reply as a
 * form POST. The redirect target in the response script decides success, which stamps the send
 * time and code "200" on the entry. The shop id of the first entry is used to build every URL.
 */
package com.qualevex.mlink.yellim.shop.data.cafe24;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/***
 * 카페24 문의 답변 등록
 */
public class ShopCafe24QuestionEnrollment extends ShopCafe24QuestionContext {

	/** 조회 구현 */
	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}

	/** 문의 답변 등록 구현부*/
	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		// Every entry that reaches the loop is returned, whether or not its post succeeded; with
		// an empty prodList the outer catch takes the failure and the list comes back empty.
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		
		try {
			Map<String, String> cookies = IShopOrderCommand.getLoginCookieQ(prodList);
			
			/** 버튼 상태 */
			if(prodList.get(0).getBtnstats().equals("전체")) {
				 
			}else if(prodList.get(0).getBtnstats().equals("문의")) {
				
			}

			for(QuestListDto dto : prodList) {
				try {
				// The reply form is addressed by the entry's board number (infono) and post number
				// (qnaseq).
				Document doc = Jsoup.connect("http://shop1."+prodList.get(0).getShopid()+".cafe24.com/board/product/reply.html?board_act=reply&board_no="+dto.getInfono()+"&no="+dto.getQnaseq()+"&is_pcver=T").cookies(cookies).get();
				
				Elements hiddens = doc.select("input[type=hidden]");
				List<String> inputdatas = new ArrayList<String>();
				// datas maps the hidden inputs by id or value and supplies most of the fields in
				// the POST below.
				Map<String, String> datas = ChromeScript.get().getElementIdOrValue(hiddens);
				
				
				// The ninth hidden input is sent under its own id with its own value; a form with
				// fewer than nine hidden inputs throws, and the catch skips the entry.
				String key = hiddens.get(8).attr("id");
				String value = hiddens.get(8).val();
						
				
				// The crypt endpoint answers with a script that passes the encrypted string to a
				// callback.
				Document encrypted = Jsoup.connect("https://login2.cafe24ssl.com/crypt/AuthSSLManagerV2.php?auth_mode=encrypt&auth_callbackName=AuthSSL.encryptSubmit_Complete&auth_string=%7B%22boardWriteForm%3A%3Awriter%22%3A%22%22%2C%22boardWriteForm%3A%3Aemail1%22%3A%22%22%2C%22boardWriteForm%3A%3Aemail2%22%3A%22%22%2C%22boardWriteForm%3A%3Apassword%22%3A%22%22%7D&dummy=")
						.cookies(cookies)
						.get();
				
				// Keeps the text between the last "('" and the last "');", so a body ending in
				// cb('abc'); gives abc; if the markers are missing, the bad indices throw and the
				// entry is skipped.
				String encrypted_str = encrypted.text().substring(encrypted.text().lastIndexOf("('") + 2 , encrypted.text().lastIndexOf("');"));
				
				// Submits the reply, setting board_category from the entry's inquiry type, subject
				// and content from the entry, empty attachment and password fields, and secure=T
				// with the encrypted string.
				Connection.Response rs = Jsoup.connect("http://shop1."+prodList.get(0).getShopid()+".cafe24.com/exec/front/Board/reply/"+dto.getInfono())
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.data("board_no",                datas.get("board_no"))
						.data("product_no",              datas.get("product_no"))
						.data("move_write_after",        datas.get("move_write_after"))
						.data("cate_no",                 datas.get("cate_no"))
						.data("bUsePassword",            datas.get("bUsePassword"))
						.data("order_id",                datas.get("order_id"))
						.data("is_post_checked",         datas.get("is_post_checked"))
						.data(key,                       value)
						.data("no",                      datas.get("no"))
						.data("board_act",               datas.get("board_act"))
						.data("page",                    datas.get("page"))
						.data("offset",                  datas.get("offset"))
						.data("depth",                   datas.get("depth"))
						.data("sort_id",                 datas.get("sort_id"))
						.data("bulletin_no",             datas.get("bulletin_no"))
						.data("position",                datas.get("position"))
						.data("fix_add_content",         datas.get("fix_add_content"))
						.data("category_no",             datas.get("category_no"))
						.data("product_category_no",     datas.get("product_category_no"))
						.data("reply_status",            datas.get("reply_status"))
						.data("reply_admin_id",          datas.get("reply_admin_id"))
						.data("board_category",          getBoard_category(dto.getStat()))
						.data("subject",                 dto.getSubject())
						.data("content",                 dto.getAnsws())
						.data("ucc",                     "")
						.data("attach_file[]",           "")
						.data("attach_file[]",           "")
						.data("attach_file[]",           "")
						.data("attach_file[]",           "")
						.data("attach_file[]",           "")
						.data("password",                "")
						.data("secure",                  "T")
						.data("encrypted_str",           encrypted_str)
						.header("Host", "shop1.sample-shop.example")
						.header("Origin", "http://shop1.sample-shop.example")
						.header("Upgrade-Insecure-Requests", "1")
						.header("Content-Type", "application/x-www-form-urlencoded")
						.referrer("http://shop1."+prodList.get(0).getShopid()+".cafe24.com/board/product/reply.html?board_act=reply&board_no="+dto.getInfono()+"&no="+dto.getQnaseq()+"&is_pcver=T")
					    .method(Connection.Method.POST)
					    .ignoreContentType(true)
					    .followRedirects(true)
					    .execute();
				Document doc1 = Jsoup.parseBodyFragment(rs.body());
				
				YDMAStringUtil.Print();
				String ok = doc1.select("body").outerHtml();
				
				// The response body carries a script call, and the redirect target is the text
				// between its last "('" and last "')".
				ok = ok.substring(ok.lastIndexOf("('") + 2 , ok.lastIndexOf("')"));
				// Success requires the target to equal move_write_after followed by "?&board_no="
				// and the board number; otherwise the entry keeps its earlier send date and code.
				if(ok.equals(datas.get("move_write_after") + "?&board_no="+dto.getInfono())) {
					dto.setSenddt(YDMATimeUtil.getCurrentTime());
					dto.setCode("200");
				}
				
				}catch(Exception e) {
					// An error on one entry leaves it without a "200" code and moves on to the next.
					e.printStackTrace();
				}
				
				// Entries that failed inside the inner try are still added, so callers tell
				// success apart by the "200" code.
				dtoArray.add(dto);
			}
		}catch(Exception e) {
			// An exception before the loop, such as a cookie fetch error, returns an empty list.
			e.printStackTrace();
		}
		return dtoArray;
		
		
	}

	
	/**
	 * Maps an inquiry type label to the board category value "1" to "8"; any other label gives an
	 * empty string, and a null label throws from the string switch.
	 */
	private String getBoard_category(String stat) {
		String value = "";
		switch(stat) {
		  case "교환문의" : value = "1"; break;
		  case "반품문의" : value = "2"; break;
		  case "배송문의" : value = "3"; break;
		  case "환불문의" : value = "4"; break;
		  case "A/S문의" : value = "5"; break;
		  case "직접수령" : value = "6"; break;
		  case "적립금신청" : value = "7"; break;
		  case "건의사항" : value = "8"; break;
		}
		
		return value;
	};
}
