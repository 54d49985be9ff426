/*
 * Reads customer questions from the vendor site's counsel list. excute turns the first record's
 * button label into a search_loc filter and logs in, and Customerinquiry walks the rows of a
 * single list page. For each row it opens the question's board page to read the text, product code
 * and answer state. Each row becomes a new QuestListDto that carries the first record's shop id
 * and name, and rows are appended in table order.
 */
package com.qualevex.mlink.shop.data.ownerclan;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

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

public class ShopOwnerclanQuestionSearch extends ShopOwnerclanQuestionContext {

    @Override
    public boolean search(String URL,String startdt,String enddt) throws Exception {
        return false;
    }
    @Override
    public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {

        List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
        QuestListDto dto = prodList.get(0);
        try {
            // "전체" maps to search_loc 0, "문의" to 3 and any other label to 1, always with
            // search_status "0"; a null label throws NullPointerException, which is printed and
            // rethrown.
            String type = dto.getBtnstats().equals("전체") ? "00" :
                    dto.getBtnstats().equals("문의") ? "01" : "02";
            IShopCommonLogin is = new IShopCommonLogin() {};
            Map<String, String> cookies = new HashMap<String, String>();
            cookies = is.loginCookie(dto.getShopid(), dto.getShopPw(), "shop0119", true,dto.getAuthkey1());

            if (type.equals("00")) {//전체 문의
                Customerinquiry(prodList, dtoArray, "0", "0", cookies);
            } else if (type.equals("01")) {
                Customerinquiry(prodList, dtoArray, "3", "0", cookies);
            } else if(type.equals("02")){
                Customerinquiry(prodList, dtoArray, "1", "0", cookies);
            }

            return dtoArray;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }
    private void Customerinquiry(List<QuestListDto> prodList, List<QuestListDto> dtoArray, String search_loc, String search_status, Map<String, String> cookies) throws Exception {
        try {
            Connection.Response rs = Jsoup.connect("https://ownerclan.com/vender/shop_counsel.php?search_loc=" + search_loc + "&search_status=" + search_status)
                    .cookies(cookies)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                    .data("lim_rows", "30")
                    .data("search_loc", search_loc)
                    .data("search_status", search_status)
                    .method(Connection.Method.GET)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute();

            Document doc = Jsoup.parseBodyFragment(rs.body());
            Elements ele = doc.select("body > table > tbody > tr");
            if (ele.size() > 0) {
                // Positional walk: the sixth top-level row, then the sixth nested tbody inside it;
                // if either is missing, IndexOutOfBoundsException is rethrown.
                Elements ele2 = new Elements(ele.get(5)).select("tr > td > table > tbody > tr > td > table > tbody");
                Elements ele3 = new Elements(ele2.get(5)).select("tbody > tr");
                if(ele3.size() == 0)return;
                // Starts at index 1 to skip the header row.
                for (int i = 1; i < ele3.size(); i++) {
                    Elements ele4 = new Elements(ele3.get(i)).select("tr > td");
                    // A row with a single cell ends the whole scan rather than skipping that row,
                    // so rows after it are never read.
                    if(ele4.size() == 1) return;
                    QuestListDto dto = new QuestListDto();
                    dto.setInsnm(ele4.get(1).text()); //작성자
                    // Takes the first ten characters, a YYYY-MM-DD date, and removes the dashes to
                    // get eight digits; a shorter cell throws.
                    String dateString = ele4.get(3).text().substring(0, 10);
                    String formattedDate = dateString.replace("-", "");
                    dto.setInsdm(formattedDate); //작성일자
                    dto.setSubject(ele4.get(2).text()); //제목
                    dto.setStat("상품문의"); // 분류
                    // Set first from the first cell, then replaced below by the id taken from the
                    // row's link when the pattern matches.
                    dto.setQnaseq(ele4.get(0).text());
                    dto.setRegdm(YDMATimeUtil.getCurrentTime());
                    dto.setShopid(prodList.get(0).getShopid());
                    dto.setShopnm(prodList.get(0).getShopnm());

                    Elements links = new Elements(ele4.get(2)).select("a[href^=javascript:GoCounselViewVidx]");
                    String qst_no = "";
                    // A row without a GoCounselViewVidx link also ends the scan.
                    if(links.isEmpty()) return;
                    String href = links.attr("href");
                    // Captures the first single-quoted argument of the GoCounselViewVidx call; if
                    // nothing matches, qst_no stays empty and the detail request is sent with an
                    // empty vidx.
                    String pattern = "GoCounselViewVidx\\('([^']*)',";
                    Pattern r = Pattern.compile(pattern);
                    Matcher m = r.matcher(href);
                    if (m.find()) {
                        qst_no = m.group(1);
                        dto.setQnaseq(qst_no);
                    }
                    Connection.Response rs2 = Jsoup.connect("https://ownerclan.com/vender/vender_board.php?vidx=" + qst_no)
                            .cookies(cookies)
                            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                            .referrer("https://ownerclan.com/vender/shop_counsel.php?search_loc=" + search_loc + "&search_status=" + search_status)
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
                    dto.setQuests(ele_2.select("textarea.presentContent").text()); // 내역

                    // The link text of the sixth cell is split on spaces, and the first token is
                    // taken as the product code.
                    String[] prod_cd = ele_2.get(5).select("a").text().split(" ");

                    dto.setMprodid(prod_cd[0]);

                    String str = ele_1.select("div > table.answerTable > tbody > tr > td.prevTd").text();
                    // Prev-cell text of exactly "답변" marks the question as waiting for an answer;
                    // any other text, including empty, marks it as answered, which then maps to
                    // 100 or 103.
                    String qst_stat = str.equals("답변") ? "답변대기":"답변완료";
                    dto.setQnastat(getExcellFileManager(qst_stat));
                    dtoArray.add(dto);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Maps status labels and the digits 1 to 3 to codes; an unknown value gives "", and a null
     * status throws inside the switch, which is replaced by a generic exception.
     */
    public String getExcellFileManager(String status) throws Exception{
        String value = "";
        try{
            switch (status){
                case "1" :
                    value = "101";
                    break;
                case "2" :
                    value = "102";
                    break;
                case "답변대기" :
                    value = "100";
                    break;
                case "답변완료" :
                    value = "103";
                    break;
                case "3" :
                    value = "104";
                    break;
            }
            return value;
        }catch (Exception e){
            throw  new Exception("오너클랜 엑셀파일의 상태 값을 변경하는 도중 에러가 발생했습니다.");
        }
    }
}
