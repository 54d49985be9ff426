/*
 * Asks 11st to confirm the cancellation request for each order in the list and records the outcome
 * on the same objects, which are returned. Each request uses that order's own API key and builds
 * its path from exchangeid, order_id and mall_exp_cd.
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

public class ElevenstOrderCancleApprovalCommand extends IShopOrderElevenstCommand {
	private static IShopOrderCommand instance = new ElevenstOrderCancleApprovalCommand();
	
	public static IShopOrderCommand getInstance()
	{		
		return instance;
	}
	
	private ElevenstOrderCancleApprovalCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		try {
			RequestOrderDto list = null;

			for (ShopOrderMstDto dto : param) 
			{
				String url = String.format("http://api.11st.co.kr/rest/claimservice/cancelreqconf/%s/%s/%s", dto.getExchangeid(), dto.getOrder_id(), dto.getMall_exp_cd());

				Hashtable<String, String> htRequestProperty = new Hashtable<String, String>();
				htRequestProperty.put("Content-Type", "text/xml");
				htRequestProperty.put("openapikey", dto.getApikey());
						
				String response = YDMAHttpUtil.get(url, htRequestProperty);
				response = response.replaceAll("ns2:", "");
				
				JAXBContext jaxbContext = JAXBContext.newInstance(RequestOrderDto.class);
				Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
				StringReader reader = new StringReader(response.toString());		
				list = (RequestOrderDto) jaxbUnmarshaller.unmarshal(reader);
				
				// Result code "0" sets status "C02" and result "1"; any other code sets "-1". In
				// both cases 11st's result text is kept.
				if(list.getResult_code().equals("0"))
				{
					dto.setOrder_status("C02");
					dto.setResult_code("1");
					dto.setResult_text(list.getResult_text());
				}
				else
				{
					dto.setResult_code("-1");
					dto.setResult_text(list.getResult_text());
				}
			}
			
			return param;
		} catch (Exception e) {
			// Any failure, including an unparseable reply, becomes a generic message with no cause
			// attached. Orders handled before it keep their updated fields.
			throw new Exception("11번가 발송중 에러가 발생했습니다. ");		 
		}
	}
}
