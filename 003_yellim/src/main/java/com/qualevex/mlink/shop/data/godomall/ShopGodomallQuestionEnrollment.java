/*
 * Posts answers to shop board questions through a remote HTTPS reply endpoint and reports which
 * ones the server accepted. excute walks the given rows and sends each row whose status is "101"
 * as a POST, with every field in the query string. It uses getBdId to turn the row's stat label
 * into the board id, then unmarshals the XML reply into GodomallBoardReply. A header code of 0
 * yields a result row; any other code is shown on the shared progress dialog. The two other JAXB
 * types map a list of board settings and a list of posts, and getDateFromString rewrites a date
 * string as year-month-day.
 */
package com.qualevex.mlink.shop.data.godomall;

import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;
import com.qualevex.mlink.tot.ui.CommonProgressDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.stream.XMLInputFactory;

public class ShopGodomallQuestionEnrollment extends ShopGodomallQuestionContext {
    @Override
    public boolean search(final String URL, String startdt, String enddt) throws Exception {
        return false;
    }

    /**
     * With field access, JAXB binds the annotated fields directly, including the package-private
     * ones, without getters. The nested classes are static so JAXB can create them without an
     * enclosing instance. The header holds a numeric code and a message, and return holds repeated
     * board_data entries describing board settings.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlRootElement(name = "data")
    public static class GodomallBoardInventory {
        @XmlRootElement(name = "header")
        public static class Header {
            @XmlElement(name = "code")
            int code;
            @XmlElement(name = "msg")
            String msg;
        }
        @XmlRootElement(name = "return")
        public static class Return {
            @XmlRootElement(name = "board_data")
            public static class Board_data {
                @XmlElement(name = "bdId")
                String bdId;
                @XmlElement(name = "bdNm")
                String bdNm;
                @XmlElement(name = "bdUsePcFl")
                String bdUsePcFl;
                @XmlElement(name = "bdUseMobileFl")
                String bdUseMobileFl;
                @XmlElement(name = "bdKind")
                String bdKind;
                @XmlElement(name = "bdUploadFl")
                String bdUploadFl;
                @XmlElement(name = "bdUploadMaxSize")
                String bdUploadMaxSize;
                @XmlElement(name = "bdSecretFl")
                String bdSecretFl;
                @XmlElement(name = "bdReplyFl")
                String bdReplyFl;
                @XmlElement(name = "bdMemoFl")
                String bdMemoFl;
            }

            /**
             * Each repeated board_data element under return adds one entry to this list.
             */
            @XmlElement(name = "board_data")
            public List<Board_data> board_data = new ArrayList<>();
        }

        @XmlElement(name = "header")
        public Header header;
        @XmlElement(name = "return")
        public Return return1;
    }

    /**
     * Uses the same header and return layout, but each board_data entry is a post: its number,
     * writer, subject, content, dates and the answer subject and contents.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlRootElement(name = "data")
    public static class GodomallBoardList {
        @XmlRootElement(name = "header")
        public static class Header {
            @XmlElement(name = "code")
            int code;
            @XmlElement(name = "msg")
            String msg;
        }
        @XmlRootElement(name = "return")
        public static class Return2 {
            @XmlRootElement(name = "board_data")
            public static class Board_data2 {
                @XmlElement(name = "sno")
                int sno;
                @XmlElement(name = "isNotice")
                String isNotice;
                @XmlElement(name = "writerNm")
                String writerNm;
                @XmlElement(name = "subject")
                String subject;
                @XmlElement(name = "content")
                String content;
                @XmlElement(name = "isSecret")
                String isSecret;
                @XmlElement(name = "writerMobile")
                String writerMobile;
                @XmlElement(name = "writerEmail")
                String writerEmail;
                @XmlElement(name = "urlLink")
                String urlLink;
                @XmlElement(name = "hit")
                String hit;
                @XmlElement(name = "memoCnt")
                String memoCnt;
                @XmlElement(name = "goodsNo")
                int goodsNo;
                @XmlElement(name = "regDt")
                String regDt;
                @XmlElement(name = "updDt")
                String updDt;
                @XmlElement(name = "answerSubject")
                String answerSubject;
                @XmlElement(name = "answerContents")
                String answerContents;
            }

            @XmlElement(name = "board_data")
            public List<Board_data2> board_data2 = new ArrayList<>();
        }

        @XmlElement(name = "header")
        public Header header;
        @XmlElement(name = "return")
        public Return2 return2;
    }

    /**
     * Maps the reply to a posted answer: the header plus the sno under return. excute reads only
     * the header.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlRootElement(name = "data")
    public static class GodomallBoardReply {
        @XmlRootElement(name = "header")
        public static class Header {
            @XmlElement(name = "code")
            int code;
            @XmlElement(name = "msg")
            String msg;
        }
        @XmlRootElement(name = "return")
        public static class Return2 {
            @XmlElement(name = "sno")
            int sno;
        }
        @XmlElement(name = "header")
        public Header header;
        @XmlElement(name = "return")
        public Return2 return2;
    }

    @Override
    public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
        List<QuestListDto> dtoArray = new ArrayList<>();
        for (QuestListDto dto : prodList) {
            // Rows whose qnastat is anything other than "101" are neither posted nor returned. A
            // null qnastat throws here, outside the try, so it propagates unchanged.
            if (dto.getQnastat().equals("101")) {
                String response = "";
                // The title and answer are URL-encoded as UTF-8. The answer is trimmed first and
                // each CRLF pair becomes <br>, so "a\r\nb " is sent as a%3Cbr%3Eb, while a lone \n
                // is left as is. This line runs before the try, so a null answer or an exception
                // from getBdId skips the fallback handling below.
                String params = "?partner_key="+ dto.getAuthkey1()+"&key="+ dto.getApikey()+"&bdId=" + getBdId(dto.getStat())+"&sno="+ dto.getSno()+"&subject="+ URLEncoder.encode(dto.getAnswstitle(), "UTF-8")+"&contents="+ URLEncoder.encode(dto.getAnsws().trim().replace("\r\n", "<br>"), "UTF-8")+"&secret="+dto.getSecret()+"&replyStatus=3";
                try {
                    URL url = new URL("https://openhub.godo.co.kr/godomall5/board/Board_Reply.php" + params);
                    HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
                    // No body is written: the request carries only the query string, and
                    // getInputStream sends it and throws on an error status.
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                    String line;
                    // Lines are appended with their line breaks dropped before the whole text is
                    // parsed.
                    while ((line = br.readLine()) != null) {
                        response += line;
                    }
                    br.close();

                    JAXBContext jaxbContext = JAXBContext.newInstance(GodomallBoardReply.class);
                    Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
                    // parse without DTDs or external entities
                    XMLInputFactory xif = XMLInputFactory.newFactory();
                    xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
                    xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
                    GodomallBoardReply gd = (GodomallBoardReply) unmarshaller.unmarshal(xif.createXMLStreamReader(new StringReader(response)));
                    // A null header or return throws NullPointerException here, which the catch
                    // below handles.
                    if (gd.header.code == 0) {
                        // On code 0, the result row copies the queue sequence, shop id, shop name
                        // and sno from the input row, stamps the current time and sets code "200".
                        QuestListDto qdto = new QuestListDto();
                        qdto.setQnaseq(dto.getQnaseq());
                        qdto.setShopid(dto.getShopid());
                        qdto.setShopnm(dto.getShopnm());
                        qdto.setSenddt(YDMATimeUtil.getCurrentTime());
                        qdto.setCode("200");
                        qdto.setSno(dto.getSno());
                        dtoArray.add(qdto);
                    } else {
                        // On a rejected answer, the server message is shown and the row is left
                        // out. The loop then carries on with the next row.
                        CommonProgressDialog.get().setValue(gd.header.msg, 0);
                    }
                } catch (Exception e) {
                    // Any failure, whether network, parse or a missing header, becomes this one
                    // message and the remaining rows are not sent. If rows were already posted, the
                    // message goes to the progress dialog and those rows are returned; otherwise
                    // it is thrown with the cause attached.
                    if (dtoArray.isEmpty()) {
                        throw new Exception("고도몰 문의 답변 등록 중 에러가 발생했습니다.", e);
                    }
                    CommonProgressDialog.get().setValue("고도몰 문의 답변 등록 중 에러가 발생했습니다.", 0);
                    return dtoArray;
                }
            }
        }
        // This list is empty when no row had status "101" or when every such row was rejected.
        return dtoArray;
    }

    /**
     * Parses dt with the caller's pattern in the default time zone and returns it as yyyy-MM-dd,
     * so any time-of-day part is dropped. A dt that does not match the pattern makes parse throw
     * ParseException.
     */
    public static String getDateFromString(String dt, String format) throws Exception {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        formatter.setTimeZone(TimeZone.getDefault());
        Date parsed = new Date();
        parsed = formatter.parse(dt);
        SimpleDateFormat sddt = new SimpleDateFormat("yyyy-MM-dd");
        format = sddt.format(parsed);
        SimpleDateFormat resultFormatter = new SimpleDateFormat("yyyy-MM-dd");
        return resultFormatter.format(parsed);
    }

    /**
     * Maps the row's stat label to the board id sent as bdId. One of the two known labels gives
     * "goodsqa" and the other gives "qa".
     */
    public String getBdId(String value) throws Exception {
        String result = "";
        try {
            // Switching on a null string throws NullPointerException, which the catch turns into
            // the generic message without the cause. Any other label leaves result empty, so the
            // request is sent with an empty bdId.
            switch (value) {
                case "상품문의":
                    result = "goodsqa";
                    break;
                case "고객문의":
                    result = "qa";
                    break;
            }
        } catch (Exception e) {
            throw new Exception("고도몰 문의 답변 등록 중 에러가 발생했습니다.");
        }
        return result;
    }

}
