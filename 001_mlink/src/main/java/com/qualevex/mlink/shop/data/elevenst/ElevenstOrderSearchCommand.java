/*
 * Fetches order and claim records for a batch of orders from the marketplace's REST API and writes
 * their statuses back onto the caller's order rows. Completed reads the order ids, the date window
 * and the API key from the input list and builds four request URLs, each keyed by a status tag. It
 * then runs one shared handler over each URL: the handler calls the API, unmarshals the XML,
 * normalizes each returned status by its tag, and adds the matching input rows to a result list
 * that all four calls share.
 */
package com.qualevex.mlink.shop.data.elevenst;

import com.qualevex.mlink.Yd.common.YDMAHttpUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDtoList;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

public class ElevenstOrderSearchCommand implements IShopOrderCommand {

	private static IShopOrderCommand instance = new ElevenstOrderSearchCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private ElevenstOrderSearchCommand() {
	}

	@Override
	public void Login(String loginID, String loginPw, String gubun) throws Exception {

	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 0;
	}

	@Override
	public int Search_conf(String URL, String startdt, String enddt, String searchkeyword) throws Exception {
		return 0;
	}
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<>();
		try {
			// Builds the comma list of trimmed order ids for the full-order lookup, e.g. ids " A1"
			// and "B2 " give "A1,B2"; distinct() compares row objects, not ids. The start date,
			// API key and shop ids all come from the first row, so an empty list fails at the next
			// line and surfaces as the exception at 203.
			String ordno = String.join(",", param.stream().distinct().map(d ->  d.getOrder_id().trim()).collect(Collectors.toList()));
			String startdt = param.get(0).getStartDt();
			String enddt = YDMATimeUtil.getCurrentTime1();
			String apikey = param.get(0).getApikey();
			Map<String, String> map_cmd = new HashMap<String, String>();
			// The keys are the tags the handler switches on at 86. The code does not fix the order
			// of entries in a HashMap, and the first match for an input row wins at 147, so that
			// order decides which endpoint sets the row's status.
			map_cmd.put("1000", String.format("https://api.11st.co.kr/rest/claimservice/orderlistalladdr/%s", ordno));
			map_cmd.put("C02", String.format("http://api.11st.co.kr/rest/claimservice/canceledorders/%s/%s", startdt, enddt));
			map_cmd.put("E02", String.format("http://api.11st.co.kr/rest/claimservice/exchangedorders/%s/%s", startdt, enddt));
			map_cmd.put("R02", String.format("http://api.11st.co.kr/rest/claimservice/returnorders/%s/%s", startdt, enddt));
		
			Consumer<Map.Entry<String, String>> Search = entry -> {
				try {
					ShopOrderMstDtoList list2 = new ShopOrderMstDtoList();
					
					Hashtable<String, String> htRequestProperty = new Hashtable<>();
					
					htRequestProperty.put("Content-Type", "text/xml");
					htRequestProperty.put("openapikey", apikey);
					String response = YDMAHttpUtil.get(entry.getValue(), htRequestProperty);
					// Prefixed tags in the response reach the unmarshaller under their bare names.
					response = response.replaceAll("ns2:", "");

					JAXBContext jaxbContext = JAXBContext.newInstance(ShopOrderMstDtoList.class);
					
					Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
					StringReader reader = new StringReader(response.toString());
					list2 = (ShopOrderMstDtoList)jaxbUnmarshaller.unmarshal(reader);
					
					// A result code of "-1" skips the whole response. Any failure in this handler,
					// including a null code here, is only printed at 195, so the remaining
					// endpoints still run.
					if(!list2.getResult_code().equals("-1")) {
						for (ShopOrderMstDto d : list2.getList()) {
							d.setCompno(d.getCompno());
							d.setShopid(param.get(0).getShopid());
							d.setShop_userid(param.get(0).getShop_userid());
							d.setResult_code("1");
							
							// Status codes depend on the endpoint. Every cancellation row becomes
							// C02. Exchange rows with raw status "201" become E01 and the rest
							// E02; return rows with "105" become R01 and the rest R02. Full-order
							// rows are mapped from their text labels, and unknown labels pass
							// through unchanged.
							switch(entry.getKey()) {
								case "C02" : {
									d.setOrder_status("C02");
									break;
								}
								case "E02" : {
									if(d.getOrder_status().equals("201"))
										d.setOrder_status("E01");
									else
										d.setOrder_status("E02");
									
									break;
								}
								case "R02" : {
									if(d.getOrder_status().equals("105"))
										d.setOrder_status("R01");
									else
										d.setOrder_status("R02");
									
									break;
								}
								case "1000" : {
									if (d.getOrder_status().equals("취소신청"))
										d.setOrder_status("C01");
									else if (d.getOrder_status().equals("취소처리중"))
										d.setOrder_status("C01");
									else if (d.getOrder_status().equals("취소완료"))
										d.setOrder_status("C02");
									else if (d.getOrder_status().equals("배송준비중"))
										d.setOrder_status("100");
									else if (d.getOrder_status().equals("반품신청"))
										d.setOrder_status("R01");
									else if (d.getOrder_status().equals("반품완료보류"))
										d.setOrder_status("R01");
									else if (d.getOrder_status().equals("교환신청"))
										d.setOrder_status("E01");
									else if (d.getOrder_status().equals("교환신청취소"))
										d.setOrder_status("E01");
									else if (d.getOrder_status().equals("교환승인"))
										d.setOrder_status("E01");
									else if (d.getOrder_status().equals("구매확정"))
										d.setOrder_status("410");
									else if (d.getOrder_status().equals("배송완료"))
										d.setOrder_status("410");
									else if (d.getOrder_status().equals("배송중"))
										d.setOrder_status("403");
									else if (d.getOrder_status().equals("구매확정후주문취소"))
										d.setOrder_status("R02");
									else if (d.getOrder_status().equals("반품보류"))
										d.setOrder_status("R01");
									else if (d.getOrder_status().equals("결제완료"))
										d.setOrder_status("100");
									else if (d.getOrder_status().equals("반품완료"))
										d.setOrder_status("R02");
									else
										d.setOrder_status(d.getOrder_status());
									break;
								}
							}
							
							// Matches input rows on order_id, mall_product_id and mall_exp_cd.
							// Once a key is in retList it is never touched again, so each key is
							// answered once and later input duplicates of it are skipped.
							for(ShopOrderMstDto dto : param) {
								boolean isMasterDB = retList.stream().anyMatch(p -> p.getOrder_id().equals(d.getOrder_id()) 
																				&& p.getMall_product_id().equals(d.getMall_product_id()) 
																				&& p.getMall_exp_cd().equals(d.getMall_exp_cd()) );
								
								if(!isMasterDB) {
									if(dto.getOrder_id().equals(d.getOrder_id()) && dto.getMall_product_id().equals(d.getMall_product_id()) && dto.getMall_exp_cd().equals(d.getMall_exp_cd())) {
										
										
										// For C02, R02 and E02, the object returned by clone with
										// that code is added first, dated with the response's
										// request date, and then the input row itself. An exchange
										// leaves the input row at 403. Input rows are changed in
										// place, so the caller's list sees the new statuses.
										if(d.getOrder_status().equals("C02")) {
											dto.setOrder_status("C02");
											dto.setResult_code("1");
											
											ShopOrderMstDto temp = dto.clone("C02");
											temp.setOrder_date(d.getRequest_date());
											retList.add(temp);
											retList.add(dto);
										} else if(d.getOrder_status().equals("R02")) {
											dto.setOrder_status("R02");
											dto.setResult_code("1");
											
											ShopOrderMstDto temp = dto.clone("R02");
											temp.setOrder_date(d.getRequest_date());
											retList.add(temp);
											retList.add(dto);
										} else if(d.getOrder_status().equals("E02")) {
											dto.setOrder_status("403");
											dto.setResult_code("1");
											
											ShopOrderMstDto temp = dto.clone("E02");
											temp.setOrder_date(d.getRequest_date());
											retList.add(temp);
											retList.add(dto);
										} else {
											dto.setOrder_status(d.getOrder_status());
											dto.setResult_code("1");
											retList.add(dto);
										}
									}
								}
							}
						}
					}
				

				}catch (Exception e1) {
					try {
						throw new Exception(e1.getMessage());
					} catch (Exception e11) {
						e11.printStackTrace();
					}
				} 
			};

			// collect makes the stream run the handler on each entry; the collected list is
			// discarded.
			map_cmd.entrySet().stream().peek(Search).collect(Collectors.toList());
			
		}catch (Exception e) {
			// Failures outside the handler are rethrown with this fixed message and without the
			// original cause.
			throw new Exception("11번가 상태값1번 가져오는중 에러가 발생 했습니다. ");
		}
		return retList;
	}

}
