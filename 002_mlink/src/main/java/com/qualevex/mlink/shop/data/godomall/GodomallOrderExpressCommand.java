/*
 * Registers shipment for each order item by sending status code d1 to the order status endpoint.
 * The invoice number and carrier sno are added to the query only for delivery ids 12 and 37. The
 * XML reply is parsed into GodomallOrderStatus; a confirmed d1 sets result_code 1 and status 403,
 * the code GodomallOrderContext maps to this command, and any other outcome sets result_code -1.
 * Items are updated in place and the same list is returned; the instance is a singleton, and
 * Search returns 0 without making a request.
 */
package com.qualevex.mlink.shop.data.godomall;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAProgressBar;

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

import org.openqa.selenium.chrome.ChromeDriver;

public class GodomallOrderExpressCommand extends IShopGodomallOrderCommand {


	/**
	 * Both fields are filled when the singleton is built at class load, so loading this class
	 * calls ChromeExtention.getInstace() and getDriver().
	 */
	ChromeExtention chrome = ChromeExtention.getInstace();
    final ChromeDriver driver = ChromeExtention.getInstace().getDriver();
    
    private static GodomallOrderExpressCommand instance =new GodomallOrderExpressCommand();

    public static GodomallOrderExpressCommand getInstance() {
        return instance;
    }

    private GodomallOrderExpressCommand() { }

    @Override
    public int Search(String URL, String startdt,String enddt) throws Exception {
        return 0;
    }

    /**
     * Pairs a carrier code with an invoice number. DeliveryInvoiceRegisterRequest wraps one and
     * leaves orderId and shippingMethod at their defaults, 0 and null.
     */
    private static class DeliveryInvoiceInfo {
        public String deliveryCompanyCode;
        public String invoiceNumber;

        public DeliveryInvoiceInfo(String deliveryCompanyCode, String invoiceNumber) {
            this.deliveryCompanyCode = deliveryCompanyCode;
            this.invoiceNumber = invoiceNumber;
        }
    }

    private static class DeliveryInvoiceRegisterRequest {
        public long orderId;
        public DeliveryInvoiceInfo deliveryInvoiceInfo;
        public String shippingMethod;

        public DeliveryInvoiceRegisterRequest(DeliveryInvoiceInfo deliveryInvoiceInfo) {
            this.deliveryInvoiceInfo = deliveryInvoiceInfo;
        }
    }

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

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
    	
        for(ShopOrderMstDto dto : param) {
           String response="";
            String params ="";

            // getDelivery_id is compared with equals before the try block, so a null delivery id
            // throws out of Completed and the remaining items are not processed.
            if(dto.getDelivery_id().equals("12")||dto.getDelivery_id().equals("37")) {
            	
                // Carriers 12 and 37 get invoiceNo and invoiceCompanySno appended. For example,
                // delivery id 37 with invoice 1234 adds &invoiceNo=1234&invoiceCompanySno=37,
                // while any other id sends only the status change.
                params = "?partner_key="+dto.getAuthkey1()+
                        "&key="+dto.getApikey()+
                        "&orderNo="+dto.getOrder_id()+
                        "&sno="+dto.getGoods_nm_pr()+
                        "&orderStatus=d1"+
                        "&invoiceNo="+dto.getInvoice_no()+
                        "&invoiceCompanySno="+dto.getDelivery_id();
            }else {
                params = "?partner_key="+dto.getAuthkey1()+
                        "&key="+dto.getApikey()+
                        "&orderNo="+dto.getOrder_id()+
                        "&sno="+dto.getGoods_nm_pr()+
                        "&orderStatus=d1";
            }
            // The try covers one item, so a network, parse or index failure marks just that item
            // with result_code -1 and the exception message, and the loop goes on.
            try {
                URL obj = new URL("https://openhub.godo.co.kr/godomall5/order/Order_Status.php"+params);
                HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                BufferedReader br = new BufferedReader( new InputStreamReader(conn.getInputStream(),"UTF-8"));
                String line;
                while ((line = br.readLine()) != null) {
                    response += line;
                }
                br.close();
                JAXBContext jaxbContext=JAXBContext.newInstance(GodomallOrderStatus.class);
                Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
                GodomallOrderStatus gd=(GodomallOrderStatus)unmarshaller.unmarshal(new StringReader(response));

                // Only the first statusData entry is read; success needs header code 0 and the
                // echoed status d1.
                if(gd.header.code==0 && gd.return1.statusData.get(0).orderStatus.equals("d1")) {

                    dto.setResult_code("1");
                    dto.setOrder_status("403");
                }else{
                    dto.setResult_code("-1");
                    // On rejection the server message goes to the shared progress bar with value 0
                    // rather than into result_text.
                    YDMAProgressBar.get().setValue("배송처리 실패\n" + gd.header.msg, 0);
                }
            }catch (Exception e){
                dto.setResult_code("-1");
                dto.setResult_text("처리 중 예외 발생: " + e.getMessage());
            }
        }//for-end
        return param;
    }




}
