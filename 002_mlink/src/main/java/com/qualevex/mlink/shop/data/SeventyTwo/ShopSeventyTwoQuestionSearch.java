/*
 * Collects inquiries from the seller site's customer and product inquiry lists for one date range
 * and turns each table row into a QuestListDto. excute logs in with the first element's
 * credentials and runs customerQnaList then productQnaList, both appending to the same dtoArray,
 * so customer inquiries come first. Each list method formats the range from the first element's
 * start and end dates, GETs the page with the cookies joined by cookieHeader, decodes it as EUC-KR
 * and reads parallel column selections by row index. A failure in the customer list throws and
 * ends excute, while a failure in the product list is only printed.
 */
package com.qualevex.mlink.shop.data.SeventyTwo;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ShopSeventyTwoQuestionSearch extends ShopSeventyTwoQuestionContext implements IShopCommonLogin {

    @Override
    public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
        List<QuestListDto> dtoArray = new ArrayList<>();
        ObjectMapper mapper = new ObjectMapper();

        Map<String,String> loginCookie = null;
        loginCookie = loginCookie(prodList.get(0).getShopid(), prodList.get(0).getShopPw(), "shop0233",true,"","","");

        customerQnaList(prodList,dtoArray,mapper,loginCookie);   // 고객 문의 연동
        productQnaList(prodList,dtoArray,mapper,loginCookie);    // 상품 문의 연동

        return dtoArray;
    }

    private void customerQnaList(List<QuestListDto> prodList, List<QuestListDto> dtoArray, ObjectMapper mapper, Map<String, String> loginCookie) throws Exception {
        /**
         *    고객문의
         */
        try{
            String URL = "https://seller.72time.kr/mallinmall/consult/consult_list.asp";
            // The first eight characters are read as four-digit year, two-digit month and
            // two-digit day and rejoined with dashes; a shorter or null value throws and is turned
            // into the generic error below.
            String startDate = prodList.get(0).getStartDt().substring(0, 8);
            startDate = startDate.substring(0, 4) + "-" + startDate.substring(4, 6) + "-" + startDate.substring(6, 8);
            String endDate = prodList.get(0).getEndDt().substring(0, 8);
            endDate = endDate.substring(0, 4) + "-" + endDate.substring(4, 6) + "-" + endDate.substring(6, 8);

            URL url = new URL(URL + "?sdate=" + startDate + "&edate=" + endDate); // 호출할 url

            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setConnectTimeout(5000); //서버에 연결되는 Timeout 시간 설정
            con.setReadTimeout(5000); // InputStream 읽어 오는 Timeout 시간 설정


            // Login cookies are sent as a single Cookie header built by cookieHeader, since
            // HttpURLConnection takes no cookie map.
            con.addRequestProperty("Cookie", cookieHeader(loginCookie));

            con.setRequestMethod("GET");
            con.setDoOutput(false);

            StringBuilder sb = new StringBuilder();
            // On a non-200 response only the message is printed and sb stays empty, so parsing
            // below finds no rows and nothing is added.
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream(), "euc-kr"));
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line).append("\n");
                }
                br.close();
                YDMAStringUtil.Print("" + sb.toString());


            } else {

                YDMAStringUtil.Print(con.getResponseMessage());
            }

            // Rows with a white background inside form Frm are the list entries; each column is
            // selected separately, so the i-th element of each Elements matches the i-th row only
            // while every row has all of its cells.
            Document body = Jsoup.parse(sb.toString());
            Elements form = body.select("form[name='Frm']");

            Elements numTag = form.select("tr[bgcolor='#FFFFFF'] > td:nth-child(2)");
            Elements qTitle = form.select("tr[bgcolor='#FFFFFF'] > td:nth-child(3)");
            Elements quserNM = form.select("tr[bgcolor='#FFFFFF'] > td:nth-child(4)");
            Elements qRegdata = form.select("tr[bgcolor='#FFFFFF'] > td:nth-child(5)");
            Elements qnaStat = form.select("tr[bgcolor='#FFFFFF'] > td:nth-child(6)");
            Elements qCnt = form.select("tr[bgcolor='#FFFFFF']");

            if(qCnt.size() > 0) {
                for(int i=0; i < qCnt.size(); i++) {
                    QuestListDto dto = new QuestListDto();
                    // Status text equal to the unanswered label maps to 100, anything else to 101.
                    dto.setQnastat(qnaStat.get(i).text().equals("미답변") ?"100" : "101");
                    // The sequence is every digit in the title link's href joined together, with
                    // all other characters removed.
                    String seq = qTitle.get(i).select("a").attr("href").replaceAll("[^0-9]", "");
                    dto.setQnaseq(seq);
                    // Dashes and colons are removed from the registration time, so a value like
                    // 12:30 becomes 1230; only leading and trailing spaces are trimmed.
                    dto.setInsdm(qRegdata.get(i).text().replace("-","").replace(":","").trim());
                    dto.setInsnm(quserNM.get(i).text());
                    // The secret-post marker is stripped from the subject.
                    dto.setSubject(qTitle.get(i).text().replace("(비밀글)",""));
                    dto.setSenddt("");
                    dto.setStat("고객문의");
                    dto.setRegdm(YDMATimeUtil.getCurrentTime());
                    dto.setShopid(prodList.get(0).getShopid());
                    dto.setShopnm("shop0233");
                    dtoArray.add(dto);
                }
            }

        } catch (Exception e) {
            // The caught exception is not attached; callers see only this fixed message.
            throw new Exception("칠이타임 문의연동 중에 에러가 발생했습니다.");
        }


    }

    private void productQnaList(List<QuestListDto> prodList, List<QuestListDto> dtoArray, ObjectMapper mapper, Map<String, String> loginCookie) {
        try {
            String URL = "https://seller.72time.kr/mallinmall/goods/qna_list.asp";
            String startDate = prodList.get(0).getStartDt().substring(0, 8);
            startDate = startDate.substring(0, 4) + "-" + startDate.substring(4, 6) + "-" + startDate.substring(6, 8);
            String endDate = prodList.get(0).getEndDt().substring(0, 8);
            endDate = endDate.substring(0, 4) + "-" + endDate.substring(4, 6) + "-" + endDate.substring(6, 8);

            URL url = new URL(URL + "?sdate=" + startDate + "&edate=" + endDate); // 호출할 url

            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setConnectTimeout(5000); //서버에 연결되는 Timeout 시간 설정
            con.setReadTimeout(5000); // InputStream 읽어 오는 Timeout 시간 설정


            con.addRequestProperty("Cookie", cookieHeader(loginCookie));

            con.setRequestMethod("GET");
            con.setDoOutput(false);

            StringBuilder sb = new StringBuilder();
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream(), "euc-kr"));
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line).append("\n");
                }
                br.close();
                YDMAStringUtil.Print("" + sb.toString());


            } else {

                YDMAStringUtil.Print(con.getResponseMessage());
            }
            Document body = Jsoup.parse(sb.toString());
            Elements form = body.select("form[name='Frm']");
            // Each product inquiry spans several table rows: the light-gray row holds title,
            // author and date, the next row the product link, the row after that the question
            // text, and the fourth row after it the answer area used for status and sequence.
            Elements qTitle = form.select("tr[bgcolor='#F8F8F8'] > td:nth-child(2)");
            Elements quserNM = form.select("tr[bgcolor='#F8F8F8'] > td:nth-child(3)");
            Elements qRegdata = form.select("tr[bgcolor='#F8F8F8'] > td:nth-child(4)");
            Elements prodNm = form.select("tr[bgcolor='#F8F8F8']").next().select("a");
            Elements qContent = form.select("tr[bgcolor='#F8F8F8']").next().next().select("td");
            Elements qnaStat = form.select("tr[bgcolor='#F8F8F8']").next().next().next().next();
            Elements qCnt = form.select("tr[bgcolor='#F8F8F8']");

            if(qCnt.size() > 0) {
                for(int i=0; i < qCnt.size(); i++) {
                    QuestListDto dto = new QuestListDto();
                    String seq= "";
                    // An empty answer area means unanswered (100); any text there means answered
                    // (101).
                    dto.setQnastat(qnaStat.get(i).text().length() == 0 ?"100" : "101");

                    if(dto.getQnastat().equals("100")) {
                        // The sequence is the digits of the first image's onclick; for answered
                        // rows the image under the second div is read instead and only its first
                        // five digits are kept, so a run shorter than five throws and ends the row
                        // loop.
                        seq = qnaStat.get(i).select("tr > td > img:nth-child(1)").attr("onclick").replaceAll("[^0-9]", "");
                        dto.setQnaseq(seq);
                    } else {
                        seq = qnaStat.get(i).select("tr > td > div:nth-child(2) > img:nth-child(1)").attr("onclick").replaceAll("[^0-9]", "");
                        seq = seq.substring(0,5);
                        dto.setQnaseq(seq);
                    }


                    dto.setQnaseq(seq);
                    dto.setInsdm(qRegdata.get(i).text().replace("-","").replace(":","").trim());
                    dto.setInsnm(quserNM.get(i).text());
                    dto.setSubject(qTitle.get(i).text().replace("(비밀글)",""));
                    dto.setSenddt("");
                    dto.setStat("상품문의");
                    dto.setRegdm(YDMATimeUtil.getCurrentTime());
                    dto.setProdnm(prodNm.get(i).text());
                    dto.setQuests(qContent.get(i).text());
                    dto.setShopid(prodList.get(0).getShopid());
                    dto.setShopnm("shop0233");
                    dtoArray.add(dto);
                }
            }

        } catch (Exception e) {
            // Any failure, including a row whose cells are missing, is only printed; rows added
            // before it stay in dtoArray.
            YDMAStringUtil.Print("신규 주문 수집 중 에러 발생 : " + e);
        }

    }

    /**
     * Joins entries as key=value separated by "; " in the map's iteration order, e.g. {a=1, b=2}
     * gives "a=1; b=2"; an empty map gives an empty string.
     */
    private String cookieHeader(Map<String, String> loginCookie) {
        StringBuilder cookie = new StringBuilder();
        for (Map.Entry<String, String> entry : loginCookie.entrySet()) {
            if (cookie.length() > 0) {
                cookie.append("; ");
            }
            cookie.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return cookie.toString();
    }

}
