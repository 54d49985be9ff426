/*
 * Registers shipment for each order row by calling the shop's delivery-request endpoint and
 * recording the reply on that row. The path carries the send time, a fixed delivery-method code,
 * the carrier id, the trimmed invoice number, copy index, a fixed "Y", the order id and the mall
 * express code. Each row has its own try, so a failing row gets result code "-1" with the
 * exception text and the loop moves on. The list passed in is returned with its rows updated.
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

public class ElevenstOrderExpressCommand extends IShopOrderElevenstCommand {
	private static ElevenstOrderExpressCommand instance = null;
	
	static {
		instance = new ElevenstOrderExpressCommand();
	}
	
	public static ElevenstOrderExpressCommand getInstance() {
		return instance;
	}
	
	private ElevenstOrderExpressCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		try {	
			RequestOrderDto list = null;
			for(ShopOrderMstDto dto : param) {
				try {
					// Only the first 12 characters of the current time string are used for the
					// send-time path segment. A shorter string throws, which fails only this row.
					String sendDt = YDMATimeUtil.getCurrentTime().substring(0,12);	// 발송일시
					String dlvMthdCd = "01";	// 배송방법코드
					String url = String.format( "https://api.11st.co.kr/rest/ordservices/reqdelivery/%s/%s/%s/%s/%s/%s/%s/%s",
							sendDt,			// 발송일시
							dlvMthdCd,		// 배송방법코드
							dto.getDelivery_id(),		// 배송업체코드
							dto.getInvoice_no().trim(),
							dto.getCopy_idx(),
							"Y",
							dto.getOrder_id(),
							dto.getMall_exp_cd());
					Hashtable<String, String> htRequestProperty = new Hashtable<>();
					htRequestProperty.put("Content-Type", "text/xml");
					htRequestProperty.put("openapikey", dto.getApikey());
					
					String response = YDMAHttpUtil.get(url, htRequestProperty);
					response  = response.replaceAll("ns2:", "");
					JAXBContext jaxbContext = JAXBContext.newInstance(RequestOrderDto.class);
					Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
					StringReader reader = new StringReader(response.toString());
					list = (RequestOrderDto) jaxbUnmarshaller.unmarshal(reader);
					
					// Result code "0" counts as success and moves the row to status 403. Any other
					// code copies the reply's own result text onto the row.
					if(list.getResult_code().equals("0")) {
						dto.setOrder_status("403");
						dto.setResult_code("1");
						dto.setResult_text("정상적으로 발송 되었습니다.");
					} else {
						dto.setResult_code("-1");
						dto.setResult_text(list.getResult_text());
					}
				} catch (Exception e) {
					dto.setResult_code("-1");
					dto.setResult_text("처리 중 예외 발생: " + e.getMessage());
				}	
			}
		} catch (Exception e) {
			throw new Exception("11번가 발송 처리 중 에러가 발생했습니다. ["+e.getMessage()+"]");
		}
		
		return param;
	}
}
