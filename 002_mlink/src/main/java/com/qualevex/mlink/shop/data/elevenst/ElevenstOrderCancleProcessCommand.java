/*
 * Sends the same cancel-request confirmation call for each order as the approval command, but
 * builds the path from order_etc_14, order_id and mall_order_seq. Each order uses its own API key
 * and is updated in place, and the same list is returned.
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

public class ElevenstOrderCancleProcessCommand extends IShopOrderElevenstCommand {
	private static IShopOrderCommand instance = new ElevenstOrderCancleProcessCommand();
	
	public static IShopOrderCommand getInstance()
	{		
		return instance;
	}
	
	private ElevenstOrderCancleProcessCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		try {
			RequestOrderDto list = null;

			for (ShopOrderMstDto dto : param) 
			{
				String url = String.format("http://api.11st.co.kr/rest/claimservice/cancelreqconf/%s/%s/%s", dto.getOrder_etc_14(), dto.getOrder_id(), dto.getMall_order_seq());

				Hashtable<String, String> htRequestProperty = new Hashtable<String, String>();
				htRequestProperty.put("Content-Type", "text/xml");
				htRequestProperty.put("openapikey", dto.getApikey());
						
				String response = YDMAHttpUtil.get(url, htRequestProperty);
				response = response.replaceAll("ns2:", "");
				
				JAXBContext jaxbContext = JAXBContext.newInstance(RequestOrderDto.class);
				Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
				StringReader reader = new StringReader(response.toString());		
				list = (RequestOrderDto) jaxbUnmarshaller.unmarshal(reader);
				
				// Code "0" sets status "C02", result "1" and a fixed Korean success message
				// instead of the reply's text. Any other code sets "-1" with 11st's result text.
				if(list.getResult_code().equals("0"))
				{
					dto.setOrder_status("C02");
					dto.setResult_code("1");
					dto.setResult_text("정상적으로 발송 되었습니다.");
				}
				else
				{
					dto.setResult_code("-1");
					dto.setResult_text(list.getResult_text());
				}
			}
			
			return param;
		} catch (Exception e) {
			// The original exception is dropped in favor of a generic message, and orders already
			// handled keep their updated fields.
			throw new Exception("11번가 발송중 에러가 발생했습니다. ");		 
		}
	}
}
