/*
 * Sends a ship request for each order through the marketplace REST API and writes the outcome back
 * onto the same order objects. Completed is reached through the shared instance. For each order it
 * builds a GET URL from the current time, a fixed method code, the delivery id, the invoice number
 * and the copy index, and sends it with the order's own API key. It then unmarshals the XML reply
 * into RequestOrderDto and marks success or failure on that order.
 */
package com.qualevex.mlink.shop.data.elevenst;

import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.io.StringReader;
import java.util.Hashtable;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

public class ElevenstChangeOrderExpressCommand extends IShopOrderElevenstCommand
{
    /**
     * Created eagerly; the class has no fields, so every caller of getInstance shares one object.
     */
    private static ElevenstChangeOrderExpressCommand instance = new ElevenstChangeOrderExpressCommand();

    public static ElevenstChangeOrderExpressCommand getInstance()
    {
        return ElevenstChangeOrderExpressCommand.instance;
    }

    private ElevenstChangeOrderExpressCommand()
    {
    }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param)
                    throws Exception
    {
        try
        {
            RequestOrderDto list = null;

            for( ShopOrderMstDto dto : param )
            {
                // Read inside the loop, so each request carries its own send time: the first
                // twelve characters of the current time string.
                String sendDt = YDMATimeUtil.getCurrentTime().substring(0,12);
                String dlvMthdCd = "01";
                String url = String.format("https://api.11st.co.kr/rest/ordservices/reqdelivery/%s/%s/%s/%s/%s",
                                           sendDt,dlvMthdCd,dto.getDelivery_id(),dto.getInvoice_no(),dto.getCopy_idx());

                Hashtable<String,String> htRequestProperty = new Hashtable<>();
                htRequestProperty.put("Content-Type", "text/xml");
                htRequestProperty.put("openapikey", dto.getApikey());

                String payLoad = YDMAHttpUtil.get(url,htRequestProperty);
                // 네임스페이스 접두어 제거
                payLoad =  payLoad.replaceAll("ns2:","");

                JAXBContext jaxbContext = JAXBContext.newInstance(RequestOrderDto.class);

                Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
                StringReader reader = new StringReader(payLoad.toString());
                list = (RequestOrderDto)jaxbUnmarshaller.unmarshal(reader);

                // Only result code "0" counts as success, which sets status "403" and result code
                // "1". Any other code sets "-1" with the reply's own text and leaves the order
                // status unchanged.
                if( list.getResult_code().equals("0") ) {
                    dto.setOrder_status("403");
                    dto.setResult_code("1");
                    dto.setResult_text("정상적으로 발송 되었습니다.");
                }else{
                    dto.setResult_code("-1");
                    dto.setResult_text(list.getResult_text());
                }

            }
        }
        catch (Exception e)
        {
            // Any failure, including bad XML or a null result code, aborts the whole batch with a
            // fixed message and drops the cause. Orders already handled keep their updated fields.
            throw new Exception("11번가 발송중 에러가 발생했습니다. ");
        }

        return param;
    }
}
