/*
 * Marks each order line in a batch as exchange-completed on the remote shop's order-status service
 * and records the outcome on the same DTOs. Completed sends one POST per DTO with orderStatus=e5
 * and reads the XML reply into the nested GodomallOrderStatus classes. A reply counts as success
 * only when the header code is 0 and the echoed status is e5. Search does nothing and returns 0,
 * and callers share one eager instance.
 */
package com.qualevex.mlink.yellim.shop.data.godomall;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

public class GodomallOrderExchangeApprovalCommand extends IShopGodomallOrderCommand {
    /**
     * Maps the reply's data root element. The fields carry XmlElement annotations, so JAXB fills
     * them without setters.
     */
    @XmlRootElement(name = "data")
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class GodomallOrderStatus {
        @XmlElement(name="header")
        public Header header;
        @XmlElement(name="return")
        public Return return1;

        @XmlRootElement(name = "header")
        public static class Header {
            @XmlElement(name = "code") int code;
            @XmlElement(name = "msg") String msg;
        }
        @XmlRootElement(name = "return")
        public static class Return {
            /**
             * Starts as an empty list, so a reply without statusData leaves it empty; get(0) in
             * Completed then throws, and the catch turns that into the generic error.
             */
            @XmlElement(name = "statusData") public List<statusData> statusData = new ArrayList<>();

            @XmlRootElement(name = "statusData")
            public static class statusData {
                @XmlElement(name = "orderNo") String orderNo;
                @XmlElement(name = "sno") int sno;
                @XmlElement(name = "orderStatus") String orderStatus;
                @XmlElement(name = "code") int code;
                @XmlElement(name = "msg") String msg;
            }
        }
    }

    /**
     * Built when the class loads; the private constructor makes getInstance the only way to obtain
     * it.
     */
    private static IShopOrderCommand instance = new GodomallOrderExchangeApprovalCommand();

    public static IShopOrderCommand getInstance() {
        return instance;
    }

    private GodomallOrderExchangeApprovalCommand() {
    }

    @Override
    public int Search(final String URL, final String startdt, final String enddt) throws Exception {
        return 0;
    }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        List<ShopOrderMstDto> retList = new ArrayList<>();
        try {
            for (ShopOrderMstDto dto : param) {
                String response = "";
                // Partner and API keys come from the first DTO for every request, while the order
                // number and sno (read from getGoods_nm_pr) come from each DTO in turn.
                String params = "?partner_key=" + param.get(0).getAuthkey1() + "&key=" + param.get(0).getApikey() + "&orderNo=" + dto.getOrder_id() + "&sno=" + dto.getGoods_nm_pr() + "&orderStatus=e5";
                URL obj = new URL("https://openhub.godo.co.kr/godomall5/order/Order_Status.php" + params);

                HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
                // All parameters travel in the query string; no request body is written.
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));

                String line;
                while ((line = br.readLine()) != null) {
                    response += line;
                }
                br.close();

                JAXBContext jaxbContext = JAXBContext.newInstance(GodomallOrderStatus.class);

                Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
                GodomallOrderStatus gd = (GodomallOrderStatus) unmarshaller.unmarshal(new StringReader(response));

                // Only the first statusData entry is read, which matches one sno per request.
                String orderStatus = gd.return1.statusData.get(0).orderStatus;

                // On success the order status becomes E02 and the result code 1. Otherwise only
                // the message is stored, so the result code and order status keep whatever the
                // caller set.
                if (gd.header.code == 0 && orderStatus.equals("e5")) {
                    YDMAStringUtil.Print("고도몰 교환 마감 성공");
                    dto.setOrder_status("E02");
                    dto.setResult_code("1");
                    dto.setResult_text(gd.header.msg);
                } else {
                    dto.setResult_text(gd.header.msg);
                }
                retList.add(dto);
            }
            return retList;

        } catch (Exception e) {
            // A failure in any iteration drops the partial retList and replaces the cause with one
            // generic message, so callers see the whole batch fail.
            throw new Exception("고도몰 교환 마감 중 에러가 발생하였습니다.");
        }
    }
}
