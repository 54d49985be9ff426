/*
 * For each order item in a list, sends a status-change request with the fixed code e5 to the order
 * status endpoint and parses the XML reply into GodomallOrderStatus. On success it sets the item's
 * status to E02, the same code GodomallOrderContext uses to select this command. The command is a
 * singleton reached through getInstance. Search makes no request and returns 0.
 */
package com.qualevex.mlink.shop.data.godomall;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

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

public class GodomallOrderExchangeApprovalCommand extends IShopGodomallOrderCommand  {

    /**
     * Binds the XML reply: the root data holds a header with a numeric code and a message, and a
     * return element with a list of statusData entries. The Java field is named return1 because
     * return is a reserved word.
     */
    @XmlRootElement(name = "data")
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class GodomallOrderStatus{
        @XmlRootElement(name = "header")
        public static class Header{
            @XmlElement(name = "code")
            int code;
            @XmlElement(name = "msg")
            String msg;
        }
        @XmlElement(name = "header")
        public Header header;


        @XmlRootElement(name = "return")
        public static class Return{
            @XmlRootElement(name = "statusData")
            public static class statusData{
                @XmlElement(name = "orderNo")
                String orderNo;
                @XmlElement(name = "sno")
                int sno;
                @XmlElement(name = "orderStatus")
                String orderStatus;
                @XmlElement(name = "code")
                int code;
                @XmlElement(name = "msg")
                String msg;
            }
            @XmlElement(name = "statusData")
            public List<statusData> statusData=new ArrayList<statusData>();
        }
        @XmlElement(name = "return")
        public Return return1;
    }

    private static IShopOrderCommand instance=new GodomallOrderExchangeApprovalCommand();

    public static IShopOrderCommand getInstance() {
        return instance;
    }

    private GodomallOrderExchangeApprovalCommand() { }

    @Override
    public int Search(String URL, String startdt,String enddt) throws Exception {
        return 0;
    }
    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        List<ShopOrderMstDto> retList=new ArrayList<>();
        try {

            for(ShopOrderMstDto dto: param){
                String response="";
                // The partner and API keys come from the first list element for every request,
                // while the order number and item sno come from the current element; sno is read
                // from goods_nm_pr.
                String params = "?partner_key="+param.get(0).getAuthkey1()+
                        "&key="+param.get(0).getApikey()+
                        "&orderNo="+dto.getOrder_id()+
                        "&sno="+dto.getGoods_nm_pr()+
                        "&orderStatus="+ "e5";
                URL obj = new URL("https://openhub.godo.co.kr/godomall5/order/Order_Status.php"+params);
                HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                // The reply lines are concatenated without separators. The POST is sent with an
                // empty body, since every parameter travels in the query string.
                BufferedReader br = new BufferedReader( new InputStreamReader(conn.getInputStream(),"UTF-8"));
                String line;
                while ((line = br.readLine()) != null) {
                    response += line;
                }
                br.close();
                JAXBContext jaxbContext=JAXBContext.newInstance(GodomallOrderStatus.class);
                Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
                GodomallOrderStatus gd=(GodomallOrderStatus)unmarshaller.unmarshal(new StringReader(response));
                // Only the first statusData entry is read; an empty list throws, and the catch
                // below turns that into the fixed failure message.
                String orderStatus =gd.return1.statusData.get(0).orderStatus;
                // Success needs header code 0 and the echoed status e5. Otherwise only result_text
                // is set, and the status and result_code stay as they came in.
                if(gd.header.code==0&&orderStatus.equals("e5")) {
                    YDMAStringUtil.Print("고도몰 교환 마감 성공");
                    dto.setOrder_status("E02");
                    dto.setResult_code("1");
                    dto.setResult_text(gd.header.msg);
                }else{
                    dto.setResult_text(gd.header.msg);
                }
                retList.add(dto);
            }
            return retList;
        }catch (Exception e){
            throw new Exception("고도몰 교환 마감 중 에러가 발생하였습니다.");
        }
    }
}
