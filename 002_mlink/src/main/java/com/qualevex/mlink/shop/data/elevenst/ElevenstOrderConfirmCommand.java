/*
 * Sends the reqpackaging request for each order, with a path built from order_id, mall_exp_cd,
 * order_gubun, sku_value and copy_idx. It records on the same objects whether 11st accepted each
 * request and returns that list.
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

public class ElevenstOrderConfirmCommand extends IShopOrderElevenstCommand {
	private static IShopOrderCommand instance = new ElevenstOrderConfirmCommand();
	
	public static IShopOrderCommand getInstance()
	{		
		return instance;
	}
	
	private ElevenstOrderConfirmCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		try {

			RequestOrderDto list = null;

			for (ShopOrderMstDto dto : param) 
			{
				String url = String.format("https://api.11st.co.kr/rest/ordservices/reqpackaging/%s/%s/%s/%s/%s", dto.getOrder_id(), 
						dto.getMall_exp_cd(), dto.getOrder_gubun(), dto.getSku_value(), dto.getCopy_idx());
				
				Hashtable<String, String> htRequestProperty = new Hashtable<String, String>();
				htRequestProperty.put("Content-Type", "text/xml");
				// Every request uses the first order's API key, so all orders in one call must
				// belong to the same account. An empty list sends nothing and comes back empty.
				htRequestProperty.put("openapikey", param.get(0).getApikey());
						
				String response = YDMAHttpUtil.get(url, htRequestProperty);
				response = response.replaceAll("ns2:", "");
				
				JAXBContext jaxbContext = JAXBContext.newInstance(RequestOrderDto.class);
				Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
				StringReader reader = new StringReader(response.toString());		
				list = (RequestOrderDto) jaxbUnmarshaller.unmarshal(reader);
				

				// Code "0" sets status "100", result "1" and a fixed confirmation message; any
				// other code sets "-1" with 11st's result text.
				if(list.getResult_code().equals("0"))
				{
					dto.setOrder_status("100");
					dto.setResult_code("1");
					dto.setResult_text("정상적으로 주문확인되었습니다.");
				}
				else
				{
					dto.setResult_code("-1");
					dto.setResult_text(list.getResult_text());
				}
			}
			
			return param;
		} catch (Exception e) {
			// Any failure becomes this generic message with no cause attached, and orders already
			// handled stay updated.
			throw new Exception("11번가 주문확인중 에러가 발생했습니다.");		 
		}
	}

}
