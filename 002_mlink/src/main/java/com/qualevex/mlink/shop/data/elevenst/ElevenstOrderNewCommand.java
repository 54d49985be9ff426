/*
 * Collects new orders from the shop over a requested period and returns only those not already
 * stored. The first input row supplies the API key, the shop identifiers and the period. The
 * period is split into seven-day windows. For each window, three listing endpoints (keys 100, 201
 * and 410) are queried and their XML is unmarshalled into ShopOrderMstDtoList. Orders that
 * ShopOrderDao reports as already ordered are skipped; the rest are tagged from the first row and
 * appended to one shared result list.
 */
package com.qualevex.mlink.shop.data.elevenst;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDtoList;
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

class ElevenstOrderNewCommand extends IShopOrderElevenstCommand {
	private static IShopOrderCommand instance = null;
	
	static {
		instance = new ElevenstOrderNewCommand();
	}
	
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	
	private ElevenstOrderNewCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		try {
			// Only the first row is read. An empty list throws IndexOutOfBoundsException.
			ShopOrderMstDto orddto = param.get(0);
			String apikey = orddto.getApikey();
			// 조회기간을 yyyyMMddHHmm 길이로 자름
			String startdt = orddto.getStartDt();
			startdt = (startdt != null && startdt.length() >12)? startdt.substring(0, 12): startdt;
			String enddt = orddto.getEndDt();
			enddt = (enddt != null && enddt.length() >12)? enddt.substring(0, 12): enddt;
			
			// 조회기간이 일주일을 넘으면 일주일씩 나누어 반복해서 보냄
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
			Date sdate = formatter.parse(startdt.substring(0,8));
			Date edate = formatter.parse(enddt.substring(0,8));
			
			// The day count includes both ends, so a start and end 14 days apart give a range of
			// 15. num rounds up to whole weeks: 15 / 7 is 2 remainder 1, which gives 3 windows.
			long range = Math.abs((edate.getTime()-sdate.getTime())/(60 * 60 * 24 * 1000)) + 1;
			int num = ((int)range % 7) == 0 ?(int)range / 7: ((int)range / 7) + 1 ;
			
			Calendar cal1 = Calendar.getInstance();
			Calendar cal2 = Calendar.getInstance();
			cal1.setTime(sdate);
			cal2.setTime(sdate);
			// With more than one window, the first window ends six days after the start at 2359. A
			// single window keeps the requested end.
			if(num>1) {
				cal2.add(Calendar.DATE, 6);
				enddt = formatter.format(cal2.getTime()) + "2359";
			}
			
			Hashtable<String, String> htRequestProperty = new Hashtable<>();
			htRequestProperty.put("Content-Type", "text/xml");
			htRequestProperty.put("openapikey", apikey);
			for(int i=0; i<num; i++) {
				Map<String, String> map_cmd = new HashMap<String, String>();
				map_cmd.put("100", String.format("https://api.11st.co.kr/rest/ordservices/complete/%s/%s",startdt, enddt));
				map_cmd.put("201", String.format("https://api.11st.co.kr/rest/ordservices/packaging/%s/%s",startdt, enddt));
				map_cmd.put("410", String.format("https://api.11st.co.kr/rest/ordservices/completed/%s/%s",startdt, enddt));
				
				// Any failure, including a reply containing "resultCode>500", is rethrown as a
				// RuntimeException with the original exception as its cause. This ends the stream
				// and the whole method.
				Consumer<Map.Entry<String,String>> Search = t -> {
					try {
						ShopOrderMstDtoList list = new ShopOrderMstDtoList();
						String response = YDMAHttpUtil.get(t.getValue(), htRequestProperty);
						response  = response.replaceAll("ns2:", "");
						JAXBContext jaxbContext = JAXBContext.newInstance(ShopOrderMstDtoList.class);
						Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
						StringReader reader = new StringReader(response);
						list = (ShopOrderMstDtoList) jaxbUnmarshaller.unmarshal(reader);
						
						String key = t.getKey();
						
						if(response.contains("resultCode>500")) {
							throw new Exception(list.getResult_text() + " 11번가 사이트에서 IP를 입력하여 주시기 바랍니다.");
						}
						
						// Orders from key 410 keep 410 as their status and get an empty
						// delivery-method text. Orders from keys 100 and 201 are both stored with
						// status 100.
						if(key.equals("410")) {
							if(list.getList().size() > 0){
								for(ShopOrderMstDto dto1 : list.getList()) {
									if(ShopOrderDao.get().isOrdered(dto1.getOrder_id()) != true) {
										dto1.setOrder_status(key);
										dto1.setWon_cost("0");
										dto1.setShopid(orddto.getShopid());
										dto1.setShop_userid(orddto.getShop_userid());
										dto1.setAuthkey1(orddto.getAuthkey1());
										dto1.setResult_code("1");
										dto1.setDelivery_method_str2("");
										dto1.setMall_won_cost("0");
										retList.add(dto1);	
									}
								}
							}
						}else {
							if(list.getList().size() > 0) {
								if(key.equals("100") || key.equals("201")) {
									for(ShopOrderMstDto dto1 : list.getList()) {
										if(ShopOrderDao.get().isOrdered(dto1.getOrder_id()) != true) {
											dto1.setOrder_status("100");
											dto1.setWon_cost("0");
											// A non-"0" bmDlvCst is added to delv_cost. For
											// example, "2500" and "3000" give "5500".
											if(!dto1.getBmDlvCst().equals("0")) {
												dto1.setDelv_cost(String.valueOf(Integer.parseInt(dto1.getDelv_cost()) + Integer.parseInt(dto1.getBmDlvCst())));
											}
											dto1.setShopid(orddto.getShopid());
											dto1.setShop_userid(orddto.getShop_userid());
											dto1.setAuthkey1(orddto.getAuthkey1());
											dto1.setResult_code("1");
											if(dto1.getDelivery_method_str2() != null) {
												dto1.setDelivery_method_str2(getDeliveryMethod(dto1.getDelivery_method_str2()));
											}
											retList.add(dto1);
										}
									}
								}
							}
						}
					}catch (final Exception e1) {
						try {
							throw new Exception(e1.getMessage());
						} catch (Exception e2) {
							throw new RuntimeException(e2.getMessage(), e1);
						}
					}
				};
				
				// peek runs Search only because collect consumes the stream, and the collected
				// list is discarded. Because the map is a HashMap, the three endpoints are queried
				// in no fixed order.
				map_cmd.entrySet().stream().peek(Search).collect(Collectors.toList());

				cal1.add(Calendar.DATE, 7);
				// When the next pass is the last one, the end is reset to the caller's end,
				// trimmed to 12 characters, so the final window may be shorter than a week.
				// Otherwise the end moves seven days. The start always begins at 0000.
				if(i==num-2) {
					String endDate = orddto.getEndDt();
					enddt = (endDate != null && endDate.length() >12)? endDate.substring(0, 12): endDate;
				}else {
					cal2.add(Calendar.DATE, 7);
					enddt = formatter.format(cal2.getTime()) + "2359";
				}
				startdt = formatter.format(cal1.getTime()) + "0000";
			}
		}catch (Exception e) {
			throw e;
		}
		
		return retList;
	}
	
	/**
	 * Delivery-method codes 01, 02 and 03 become display labels. Any other code is returned
	 * unchanged.
	 */
	private String getDeliveryMethod(String method) {
		switch (method) {
		case "01":
			return "선불";
		case "02":
			return "착불";
		case "03":
			return "무료";
		default:
			return method;
		}
	}
}
