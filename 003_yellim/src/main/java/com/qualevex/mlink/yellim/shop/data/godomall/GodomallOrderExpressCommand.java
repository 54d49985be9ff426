/*
 * Reports shipment for each order line to the remote shop's order-status service and writes the
 * outcome back onto the same DTOs. Completed sends one POST per DTO with orderStatus=d1 and parses
 * the XML reply through the nested JAXB classes. For delivery ids 12 and 37 the request also
 * carries the invoice number and carrier id. A reply with header code 0 and echoed status d1 marks
 * the line with result 1 and status 403. Any other reply marks it -1 and shows the server message
 * in the shared progress dialog.
 */
package com.qualevex.mlink.yellim.shop.data.godomall;

import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.yellim.ui.CommonProgressDialog;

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
     * Both fields are filled when the eager singleton below is constructed, so loading this class
     * fetches the shared Chrome driver.
     */
    ChromeExtention chrome = ChromeExtention.getInstace();
    final ChromeDriver driver = ChromeExtention.getInstace().getDriver();

    private static GodomallOrderExpressCommand instance = new GodomallOrderExpressCommand();

    public static GodomallOrderExpressCommand getInstance() {
        return instance;
    }

    private GodomallOrderExpressCommand() {
    }

    @Override
    public int Search(final String URL, final String startdt, final String enddt) throws Exception {
        return 0;
    }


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
        public String shippingMethod;
        public DeliveryInvoiceInfo deliveryInvoiceInfo;

        public DeliveryInvoiceRegisterRequest(DeliveryInvoiceInfo deliveryInvoiceInfo) {
            this.deliveryInvoiceInfo = deliveryInvoiceInfo;
        }
    }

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
    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        // Each DTO supplies its own partner and API keys, so one batch may span several accounts.
        for (ShopOrderMstDto dto : param) {
            String response = "";
            String params = "";
            // getDelivery_id must not be null, or the equals call throws. For example, delivery id
            // 37 adds invoiceNo and invoiceCompanySno=37, while any other id sends only the status
            // change.
            if (dto.getDelivery_id().equals("12") || dto.getDelivery_id().equals("37")) {
                params = "?partner_key=" + dto.getAuthkey1() + "&key=" + dto.getApikey() + "&orderNo=" + dto.getOrder_id() + "&sno=" +dto.getGoods_nm_pr() + "&orderStatus=d1"+ "&invoiceNo="+dto.getInvoice_no()+"&invoiceCompanySno="+dto.getDelivery_id();
            } else {
                params = "?partner_key=" + dto.getAuthkey1() + "&key=" + dto.getApikey() + "&orderNo=" + dto.getOrder_id() + "&sno=" +dto.getGoods_nm_pr() + "&orderStatus=d1";
            }
            try {
                URL obj = new URL("https://openhub.godo.co.kr/godomall5/order/Order_Status.php"+params);
                HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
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

                // Only the first statusData entry is checked. An empty list throws
                // IndexOutOfBoundsException, which reaches the rethrow below.
                if (gd.header.code == 0 && gd.return1.statusData.get(0).orderStatus.equals("d1")) {
                    dto.setResult_code("1");
                    // The order status changes only on success.
                    dto.setOrder_status("403");

                } else {
                    dto.setResult_code("-1");
                    // A rejected line keeps its order status, and the loop continues with the next
                    // DTO instead of stopping.
                    CommonProgressDialog.get().setValue("배송처리 실패\n" + gd.header.msg, 0);

                }

            } catch (Exception e) {
                // Rethrown unchanged, so an I/O or parse error ends the batch with earlier DTOs
                // already updated in place.
                throw e;
            }

        }
        // Returns the caller's own list, mutated in place, not a new list.
        return param;
    }


}
