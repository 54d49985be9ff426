/*
 * Approves return claims one order row at a time through the shop's return-confirm endpoint and
 * writes the outcome back onto each row. The path is built from the row's receipt id, order id and
 * order sequence, and the row's API key goes in the header. The XML reply is stripped of "ns2:"
 * prefixes and unmarshalled into RequestOrderDto. Result code "0" sets status R02 and result code
 * "1"; any other code copies the reply's text with result code "-1".
 */
package com.qualevex.mlink.shop.data.elevenst;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;

import java.io.StringReader;
import java.util.Hashtable;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

public class ElevenstOrderReturnCommand extends IShopOrderElevenstCommand {
	private static IShopOrderCommand instance = null;
	
	static {
		instance = new ElevenstOrderReturnCommand();
	}
	
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	
	private ElevenstOrderReturnCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		try {	
			RequestOrderDto list = null;
			for(ShopOrderMstDto dto : param) {
				String url = String.format( "https://api.11st.co.kr/rest/claimservice/returnreqconf/%s/%s/%s",dto.getReceiptid(), dto.getOrder_id(),dto.getMall_order_seq()); 
				Hashtable<String, String> htRequestProperty = new Hashtable<>();
				htRequestProperty.put("Content-Type", "text/xml");
				htRequestProperty.put("openapikey", dto.getApikey());
				
				String response = YDMAHttpUtil.get(url, htRequestProperty);
				response  = response.replaceAll("ns2:", "");
				JAXBContext jaxbContext = JAXBContext.newInstance(RequestOrderDto.class);
				Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
				StringReader reader = new StringReader(response.toString());
				list = (RequestOrderDto) jaxbUnmarshaller.unmarshal(reader);
				
				if(list.getResult_code().equals("0")) {
					dto.setOrder_status("R02");
					dto.setResult_code("1");
					dto.setResult_text("정상적으로 발송 되었습니다.");
				} else {
					dto.setResult_code("-1");
					dto.setResult_text(list.getResult_text());
				}	
			}
		} catch (Exception e) {
			// An exception on any row stops the loop and is replaced by one generic message. Later
			// rows stay unprocessed, and the list is not returned.
			throw new Exception("11번가 발송중 에러가 발생했습니다. ");
		}
		return param;
	}
}
