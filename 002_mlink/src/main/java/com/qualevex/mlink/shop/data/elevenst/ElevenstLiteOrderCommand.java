/*
 * Fetches 11st orders for a date range and turns each one into a filled-in ShopOrderMstNewDto with
 * delivery, cost and rate fields. CompletedLite splits the range into windows of up to seven days
 * and asks getOrderLite which status queries to run for the requested status. It calls each query
 * URL through the Search consumer, which unmarshals the XML reply. New and packaging orders (keys
 * "100" and "201") are filled from the list reply itself; every other key goes through
 * setDataLite, which fetches each order's detail and invoice data one request at a time. All
 * results go into one list shared by the consumer and setDataLite.
 */
package com.qualevex.mlink.shop.data.elevenst;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDtoList;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

/**
 * Keeps no per-call state in fields; each call works only on locals and parameters, so the shared
 * instance carries nothing from one call to the next.
 */
public class ElevenstLiteOrderCommand extends IShopOrderElevenstCommand {
	
	/**
	 * Created eagerly when the class loads; with the private constructor, getInstance is the only
	 * way to obtain this command.
	 */
	private static IShopOrderCommand instance = new ElevenstLiteOrderCommand();
	
	public static IShopOrderCommand getInstance()
	{		
		return instance;
	}	
	
	private ElevenstLiteOrderCommand() {
	}

	/**
	 * startDt and endDt must begin with yyyyMMdd digits. Any characters after the first eight are
	 * kept in the first window's start string and the last window's end string. A failure in any
	 * request aborts the whole call, and the partly built list is dropped. Results come in window
	 * order, and within a window in HashMap key order.
	 */
	@Override
	public List<ShopOrderMstNewDto> CompletedLite(ShopOrderMstNewDto orddto) throws Exception 
	{
		List<ShopOrderMstNewDto> retList = new ArrayList<ShopOrderMstNewDto>();
		
		try 
		{
			String apikey = orddto.getApikey();
			String startdt = orddto.getStartDt();
			String enddt = orddto.getEndDt();
			
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
			Date sdate = formatter.parse(startdt.substring(0, 8));
			Date edate = formatter.parse(enddt.substring(0, 8));
			
			// Inclusive day count, with integer division truncating. Equal dates give 1, and dates
			// 14 days apart give 15. Because of abs, reversed dates still give a positive count.
			long range = Math.abs((edate.getTime() - sdate.getTime()) / (24 * 60 * 60 * 1000)) +1;
			
			// Ceiling of range / 7. For 15 days, 15 % 7 = 1, so the result is 2 + 1 = 3 windows;
			// 14 days gives exactly 2.
			int num = (int) range % 7 != 0 ? ((int) range / 7) + 1 : (int) range / 7;
			
			Calendar cal1 = Calendar.getInstance();
	        Calendar cal2 = Calendar.getInstance();
	        
	        cal1.setTime(sdate);
	        cal2.setTime(sdate);
	        
	        // With more than one window, the first ends six days after the start at 2359, so it
	        // covers seven calendar days; a single window keeps the caller's end string. cal1
	        // tracks each window's start day and cal2 its end day.
	        if(num > 1)
	        {
	        	cal2.add(Calendar.DATE, 7-1);
	        	enddt = formatter.format(cal2.getTime()) + "2359";
	        }
			
			Hashtable<String, String> htRequestProperty = new Hashtable<String, String>();
			htRequestProperty.put("Content-Type", "text/xml");
			htRequestProperty.put("openapikey", apikey);

			// Runs one status query for the current window and appends into retList from the
			// enclosing method. Because it is a Consumer, checked exceptions are wrapped in a
			// RuntimeException at the bottom.
			Consumer<Map.Entry<String, String>> Search = entry -> 
			{
				try
				{
					ShopOrderMstNewDtoList list1 = new ShopOrderMstNewDtoList();
							
					String response = YDMAHttpUtil.get(entry.getValue(), htRequestProperty);
					// Strips the "ns2:" prefix from the tags so the reply is unmarshalled by bare
					// element names; the resultCode check below also searches this stripped text.
					response = response.replaceAll("ns2:", "");
					JAXBContext jaxbContext = JAXBContext.newInstance(ShopOrderMstNewDtoList.class);
					
					Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
					StringReader reader = new StringReader(response);
					list1 = (ShopOrderMstNewDtoList) jaxbUnmarshaller.unmarshal(reader);
					String key = entry.getKey();
					
					
					// The check runs after unmarshalling, so a 500 reply must still parse. Its
					// result text then leads the thrown message, which asks the user to register
					// the IP on the 11st site.
					if(response.contains("resultCode>500"))
					{
						throw new Exception(list1.getResult_text() + " 11번가 사이트에서 IP를 입력하여 주시기 바랍니다");
					}
					
					if(list1.getList().size() > 0)
					{
						if(key.equals("100") || key.equals("201"))
						{
							for (ShopOrderMstNewDto dto : list1.getList()) {
								dto.setBasicInfo(orddto);
								// Orders fetched under key "201" are also stored with status
								// "100".
								dto.setOrder_status("100");
								dto.setResult_code("1");
								dto.setIs_mountain_island("보통지역");

								// A nonzero bmDlvCst is added to delv_cost, marks the order as a
								// remote-area delivery and records the surcharge in a note; "0"
								// keeps the default region set above. For example, delv_cost
								// "3000" with bmDlvCst "2000" gives "5000".
								if(!dto.getBmDlvCst().equals("0"))
								{
									dto.setDelv_cost(String.valueOf(Integer.parseInt(dto.getDelv_cost()) + Integer.parseInt(dto.getBmDlvCst())));		
									dto.setIs_mountain_island("도서산간");
									dto.setExtend_addInfo("도서산간 배송비: " + dto.getBmDlvCst() + "원 포함");
								}	
								
								if(dto.getDelivery_method_str2() != null)
									dto.setDelivery_method_str2(getDeliveryMethod(dto.getDelivery_method_str2()));
								
								dto.setProduct_url(ShopCommon.getProductUrl(dto.getShopid(), dto.getMall_product_id(), "", ""));
								
								// supply = total − fee, discount = supply − mallWon, pay = total −
								// discount. Example: total 10000, fee 1200 and mallWon 8000 give
								// supply 8800, discount 800 and pay 9200. With delivery 2500,
								// which already includes any surcharge, pay plus delivery is 11700
								// and expected plus delivery is 10500.
								int totalCost = parseIntSafe(dto.getTotal_cost());
								int mallFee = parseIntSafe(dto.getMall_fee());
								int supplyCost = totalCost - mallFee;
								int mallWonCost = parseIntSafe(dto.getMall_won_cost());
								int discountPrice = supplyCost - mallWonCost;
								int payCost = totalCost - discountPrice;
								int delvCost = parseIntSafe(dto.getDelv_cost());

								dto.setTotal_cost(fmtInt(totalCost));
								dto.setMall_fee(fmtInt(mallFee));
								dto.setSupply_cost(fmtInt(supplyCost));
								dto.setPay_cost(fmtInt(payCost));
								dto.setDiscount_cost(fmtInt(discountPrice));
								dto.setRate(percentOf(mallFee, totalCost, 2));
								dto.setReal_rate(percentOf(mallFee, payCost, 2));
								dto.setPay_cost_add_delv(fmtInt(payCost + delvCost));
								dto.setExpected_add_delv(fmtInt(mallWonCost + delvCost));

								retList.add(dto);
							}
						}
						else
						{	
							// The list reply for these keys is used only to find the orders;
							// setDataLite re-fetches each one in detail and appends it to the same
							// retList.
							setDataLite(list1.getList(), htRequestProperty, key, retList, orddto);
						}
					}
				}
				catch(Exception e)
				{
					// The original exception is kept as the cause, so it leaves the stream and
					// CompletedLite's catch rethrows it as is.
					throw new RuntimeException(e.getMessage(), e);
				}				
			};
			
			// Each pass queries one window, then moves both bounds seven days on. With 15 days the
			// windows are days 1–7, 8–14, then day 15 to the caller's end. The switch at i == num
			// - 2 is what gives the last window the real end instead of a full seven days.
			for(int i = 0; i < num; i++)
			{
				Map<String, String> map_cmd = new HashMap<String, String>();
				
				getOrderLite(map_cmd, startdt, enddt, orddto);
				
				// peek only runs its action when a terminal operation pulls elements, so collect
				// is what sends the requests, one entry at a time on this sequential stream. The
				// collected list is discarded.
				map_cmd.entrySet().stream().peek(Search).collect(Collectors.toList());
				 
				 if(i == num - 2)
				 {
					 enddt = orddto.getEndDt();
				 }
				 else
				 {
					cal2.add(Calendar.DATE, 7);
					enddt = formatter.format(cal2.getTime()) + "2359";
				 }
				 
				// Every later window starts at 0000 on its first day, whatever suffix the caller's
				// start string had.
				cal1.add(Calendar.DATE, 7);
				startdt = formatter.format(cal1.getTime()) + "0000";
			}

			return retList;
		} 
		catch (Exception e) 
		{
			throw e;
		}
	}
	
	/**
	 * For each listed order, fetches its detail and then its delivery company code and invoice
	 * number, and appends the first detail item with its status set to key. An order whose detail
	 * reply contains resultCode>500 is skipped without error, though both requests for it are
	 * still made.
	 */
	private void setDataLite(List<ShopOrderMstNewDto> list, Hashtable<String, String> htRequestProperty, String key, List<ShopOrderMstNewDto> retList, ShopOrderMstNewDto orddto) throws Exception 
	{
		for (ShopOrderMstNewDto dto : list) 
		{
			ShopOrderMstNewDtoList dtoList = new ShopOrderMstNewDtoList();
			
			String response = YDMAHttpUtil.get("https://api.11st.co.kr/rest/ordservices/complete/" + dto.getOrder_id(),
					htRequestProperty);
			response = response.replaceAll("ns2:", "");
			JAXBContext jaxbContext = JAXBContext.newInstance(ShopOrderMstNewDtoList.class);

			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
			StringReader reader = new StringReader(response);
			dtoList = (ShopOrderMstNewDtoList) jaxbUnmarshaller.unmarshal(reader);
			
			// 송장번호 조회
			String response2 = YDMAHttpUtil.get("https://api.11st.co.kr/rest/claimservice/orderlistalladdr/" + dto.getOrder_id(), htRequestProperty);
			response2 = response2.replaceAll("ns2:", "");			
			// Each value is the text between the first opening and closing tag of its pair. The
			// tags must be present in the reply, and this extraction runs before the 500 check
			// below.
			String delivery_id = response2.substring(response2.indexOf("<dlvEtprsCd>") + "<dlvEtprsCd>".length(), response2.indexOf("</dlvEtprsCd>"));
			String invoice_no = response2.substring(response2.indexOf("<invcNo>") + "<invcNo>".length(), response2.indexOf("</invcNo>"));

			if (!response.contains("resultCode>500"))
			{
				// Only the first item of the detail reply is used; an empty list throws here and
				// aborts the whole run.
				ShopOrderMstNewDto dto1 = dtoList.getList().get(0);
				
				dto1.setBasicInfo(orddto);
				dto1.setResult_code("1");
				dto1.setIs_mountain_island("보통지역");

				if(!dto1.getBmDlvCst().equals("0"))
				{
					dto1.setDelv_cost(String.valueOf(Integer.parseInt(dto1.getDelv_cost()) + Integer.parseInt(dto1.getBmDlvCst())));		
					dto1.setIs_mountain_island("도서산간");
					dto1.setExtend_addInfo("도서산간 배송비: " + dto1.getBmDlvCst() + "원 포함");
				}
				
				// The stored status is the query key, so R01 and R02 differ only by key, as they share a
				// URL.
				dto1.setOrder_status(key);
				
				// When present, the list entry's exchangeid and mall_exp_cd replace the detail's
				// values, so the claim identifiers from the listing stay on the result.
				if(dto.getExchangeid() != null)
					dto1.setExchangeid(dto.getExchangeid());
				if(dto.getMall_exp_cd() != null)
					dto1.setMall_exp_cd(dto.getMall_exp_cd());
				
				if(dto1.getDelivery_method_str2() != null)
				{
					dto1.setDelivery_method_str2(getDeliveryMethod(dto1.getDelivery_method_str2()));
					// Orders with "착불" get delv_cost "0". This runs after the remote-area
					// surcharge was added, so the surcharge note remains while the cost is zeroed.
					if(dto1.getDelivery_method_str2().equals("착불"))
					{
						dto1.setDelv_cost("0");
					}
				}					
								
				dto1.setProduct_url(ShopCommon.getProductUrl(dto1.getShopid(), dto1.getMall_product_id(), "", ""));

				int totalCost = parseIntSafe(dto1.getTotal_cost());
				int mallFee = parseIntSafe(dto1.getMall_fee());
				int supplyCost = totalCost - mallFee;
				int mallWonCost = parseIntSafe(dto1.getMall_won_cost());
				int delvCost = parseIntSafe(dto1.getDelv_cost());
				// The reply's pay_cost is treated as including delivery, so delivery is subtracted
				// first and discount becomes total − pay. Example: total 10000, pay_cost 11500 and
				// delivery 2500 give pay 9000, discount 1000 and pay plus delivery 11500. Expected
				// is mallWon alone, unlike the list path.
				int payCost = parseIntSafe(dto1.getPay_cost()) - delvCost;
				int discountPrice = totalCost - payCost;

				dto1.setTotal_cost(fmtInt(totalCost));
				dto1.setMall_fee(fmtInt(mallFee));
				dto1.setSupply_cost(fmtInt(supplyCost));
				dto1.setPay_cost(fmtInt(payCost));
				dto1.setDiscount_cost(fmtInt(discountPrice));
				dto1.setRate(percentOf(mallFee, totalCost, 2));
				dto1.setReal_rate(percentOf(mallFee, payCost, 2));
				dto1.setPay_cost_add_delv(fmtInt(payCost + delvCost));
				dto1.setExpected_add_delv(fmtInt(mallWonCost));
				dto1.setDelivery_id(delivery_id);
				dto1.setInvoice_no(invoice_no);

				retList.add(dto1);
			}
		}
	}

	/**
	 * Fills map_cmd with status code → query URL for one window. "통합" adds all eleven queries; a
	 * status matching no case leaves the map empty, so that window sends no request.
	 */
	private void getOrderLite(Map<String, String> map_cmd, String startdt, String enddt,
			ShopOrderMstNewDto dto) 
	{
		switch(dto.getSpecificStatus())
		{
		case "신규주문":
			map_cmd.put("100", String.format("https://api.11st.co.kr/rest/ordservices/complete/%s/%s", startdt, enddt));//신규 주문 완료조회
			break;
		case "발주후주문":
			map_cmd.put("201", String.format("https://api.11st.co.kr/rest/ordservices/packaging/%s/%s", startdt, enddt));//발주처리완료 주문조회(배송준비중)
			break;
		case "구매확정":
			map_cmd.put("901", String.format("https://api.11st.co.kr/rest/ordservices/completed/%s/%s", startdt, enddt)); //구매확정 주문조회
			break;
		case "배송중":
			map_cmd.put("403", String.format("https://api.11st.co.kr/rest/ordservices/shipping/%s/%s", startdt, enddt)); //배송 시작 주문조회
			break;
		case "배송완료":
			map_cmd.put("410", String.format("https://api.11st.co.kr/rest/ordservices/dlvcompleted/%s/%s", startdt, enddt)); //배송 완료 주문조회
			break;
		case "통합":
			map_cmd.put("100", String.format("https://api.11st.co.kr/rest/ordservices/complete/%s/%s", startdt, enddt));//신규 주문 완료조회
			map_cmd.put("201", String.format("https://api.11st.co.kr/rest/ordservices/packaging/%s/%s", startdt, enddt));//발주처리완료 주문조회(배송준비중)
			map_cmd.put("901", String.format("https://api.11st.co.kr/rest/ordservices/completed/%s/%s", startdt, enddt)); //구매확정 주문조회
			map_cmd.put("403", String.format("https://api.11st.co.kr/rest/ordservices/shipping/%s/%s", startdt, enddt)); //배송 시작 주문조회
			map_cmd.put("410", String.format("https://api.11st.co.kr/rest/ordservices/dlvcompleted/%s/%s", startdt, enddt)); //배송 완료 주문조회
			map_cmd.put("C01", String.format("http://api.11st.co.kr/rest/claimservice/cancelorders/%s/%s", startdt, enddt)); 	//취소요청 주문조회
			map_cmd.put("C02", String.format("http://api.11st.co.kr/rest/claimservice/canceledorders/%s/%s", startdt, enddt)); //취소완료 주문조회
			map_cmd.put("R01", String.format("http://api.11st.co.kr/rest/claimservice/returnorders/%s/%s", startdt, enddt)); 	//반품요청 주문조회
			map_cmd.put("R02", String.format("http://api.11st.co.kr/rest/claimservice/returnorders/%s/%s", startdt, enddt)); //반품완료 주문조회
			map_cmd.put("E01", String.format("http://api.11st.co.kr/rest/claimservice/exchangeorders/%s/%s", startdt, enddt));//교환요청 주문조회
			map_cmd.put("E02", String.format("http://api.11st.co.kr/rest/claimservice/exchangedorders/%s/%s", startdt, enddt));//교환완료 주문조회
			break;
		case "취소":
			map_cmd.put("C01", String.format("http://api.11st.co.kr/rest/claimservice/cancelorders/%s/%s", startdt, enddt)); 	//취소요청 주문조회
			map_cmd.put("C02", String.format("http://api.11st.co.kr/rest/claimservice/canceledorders/%s/%s", startdt, enddt)); //취소완료 주문조회
			break;
		case "반품":
			map_cmd.put("R01", String.format("http://api.11st.co.kr/rest/claimservice/returnorders/%s/%s", startdt, enddt)); 	//반품요청 주문조회
			map_cmd.put("R02", String.format("http://api.11st.co.kr/rest/claimservice/returnorders/%s/%s", startdt, enddt)); //반품완료 주문조회
			break;
		case "교환":
			map_cmd.put("E01", String.format("http://api.11st.co.kr/rest/claimservice/exchangeorders/%s/%s", startdt, enddt));//교환요청 주문조회
			map_cmd.put("E02", String.format("http://api.11st.co.kr/rest/claimservice/exchangedorders/%s/%s", startdt, enddt));//교환완료 주문조회
			break;
		}
	}
	
	/**
	 * Maps "01", "02" and "03" to "선불", "착불" and "무료"; any other value is returned unchanged.
	 * setDataLite compares against "착불", so that label must stay as it is.
	 */
	private String getDeliveryMethod(String deliveryMethod)
	{
		switch(deliveryMethod)
		{
		case "01":
			deliveryMethod = "선불";
			break;
		case "02":
			deliveryMethod = "착불";
			break;
		case "03":
			deliveryMethod = "무료";
			break;
		}

		return deliveryMethod;
	}
}
