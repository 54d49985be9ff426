/*
 * Sends a batch of order rows to four 11st claim-service endpoints and returns the rows whose
 * status those endpoints report. The endpoints are an address lookup keyed by the joined order
 * ids, plus cancelled, exchanged and returned orders from the first row's start date up to now.
 * Each XML response is unmarshalled, its statuses are mapped to internal codes, and its rows are
 * matched back to input rows by order id, product id and exp code. All requests share one result
 * list, so a row matched by one endpoint is skipped by later ones. The endpoints run in HashMap
 * iteration order, so that order decides which endpoint's status a row keeps.
 */
package com.qualevex.mlink.shop.data.elevenst;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDtoList;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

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

public class ElevenstOrderSearchCommand extends IShopOrderElevenstCommand {

	/**
	 * Returns the one instance built when the class loads; the private constructor stops callers
	 * from making others.
	 */
	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private ElevenstOrderSearchCommand() {
	}

	private static IShopOrderCommand instance = new ElevenstOrderSearchCommand();

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<>();
		try {
			// distinct() runs on the DTO objects before the id is taken; each id is trimmed and
			// joined with commas, so rows "A1 " and "B2" give "A1,B2" in the address-lookup URL.
			String ordno = String.join(",",
					param.stream().distinct().map(d -> d.getOrder_id().trim()).collect(Collectors.toList()));
			// The start date, API key and shop ids all come from the first row, so the batch must
			// share them.
			String startdt = param.get(0).getStartDt();
			String enddt = YDMATimeUtil.getCurrentTime1();
			String apikey = param.get(0).getApikey();
			Map<String, String> map_cmd = new HashMap<String, String>();
			// Each key is both the request's identity and the case the switch below uses to map
			// statuses.
			map_cmd.put("1000", String.format("https://api.11st.co.kr/rest/claimservice/orderlistalladdr/%s", ordno)); //배송지 정보
			map_cmd.put("C02", String.format("https://api.11st.co.kr/rest/claimservice/canceledorders/%s/%s", startdt, enddt));
			map_cmd.put("E02", String.format("https://api.11st.co.kr/rest/claimservice/exchangedorders/%s/%s", startdt, enddt));
			map_cmd.put("R02", String.format("https://api.11st.co.kr/rest/claimservice/returnorders/%s/%s", startdt, enddt));
			// Each request prints its own failure and rethrows it, so one failed endpoint fails the
			// whole call instead of leaving the result partial.
			Consumer<Map.Entry<String, String>> Search = (entry) -> {
				try {
					ShopOrderMstDtoList shopOrderList = new ShopOrderMstDtoList();
					Hashtable<String, String> htRequestProperty = new Hashtable<String, String>();
					htRequestProperty.put("Content-Type", "text/xml");
					htRequestProperty.put("openapikey", apikey);
					String response = YDMAHttpUtil.get(entry.getValue(), htRequestProperty);
					// Removing the "ns2:" prefix lets the unmarshaller see the element names
					// unprefixed.
					response = response.replaceAll("ns2:","");
					JAXBContext jaxbContext = JAXBContext.newInstance(ShopOrderMstDtoList.class);
					Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
					StringReader reader = new StringReader(response.toString());
					shopOrderList = (ShopOrderMstDtoList) jaxbUnmarshaller.unmarshal(reader);

					// A result code of "-1" skips the whole response without raising an error.
					if (!shopOrderList.getResult_code().equals("-1")) {
						for (ShopOrderMstDto d : shopOrderList.getList()) {
							d.setCompno(d.getCompno());
							// Returned rows carry no shop identity, so it is copied from the first
							// input row.
							d.setShopid(param.get(0).getShopid());
							d.setShop_userid(param.get(0).getShop_userid());
							d.setResult_code("1");
							switch (entry.getKey()) {
								case "C02": {
									d.setOrder_status("C02");
									break;
								}
								case "E02": {
									// Exchange rows with mall status "201" become E01; every other
									// status becomes E02.
									if (d.getOrder_status().equals("201"))
										d.setOrder_status("E01");
									else
										d.setOrder_status("E02");
									break;
								}
								case "R02": {
									// Return rows with mall status "105" become R01; every other
									// status becomes R02.
									if (d.getOrder_status().equals("105"))
										d.setOrder_status("R01");
									else
										d.setOrder_status("R02");
									break;
								}
								case "1000" : {
									// The address lookup returns text labels, which map to codes
									// such as C01, C02, 100, 403, 410, R01, R02 and E01; an
									// unlisted label keeps its own text.
									if (d.getOrder_status().equals("취소신청"))  //취소신청
										d.setOrder_status("C01");
									else if (d.getOrder_status().equals("취소처리중"))  //취소처리중
										d.setOrder_status("C01");
									else if (d.getOrder_status().equals("취소완료")) //취소완료
										d.setOrder_status("C02");
									else if (d.getOrder_status().equals("배송준비중")) //배송준비중
										d.setOrder_status("100");
									else if (d.getOrder_status().equals("반품신청"))  //반품신청
										d.setOrder_status("R01");
									else if (d.getOrder_status().equals("반품완료보류"))  //반품완료보류
										d.setOrder_status("R01");
									else if (d.getOrder_status().equals("교환신청"))  //교환신청
										d.setOrder_status("E01");
									else if (d.getOrder_status().equals("교환신청취소"))  //교환신청취소
										d.setOrder_status("E01");
									else if (d.getOrder_status().equals("교환승인"))  //교환승인
										d.setOrder_status("E01");
									else if (d.getOrder_status().equals("구매확정"))  //구매확정
										d.setOrder_status("410");
									else if (d.getOrder_status().equals("배송완료"))  //배송완료
										d.setOrder_status("410");
									else if (d.getOrder_status().equals("배송중"))  //배송중
										d.setOrder_status("403");
									else if (d.getOrder_status().equals("구매확정후주문취소"))  //구매확정후주문취소
										d.setOrder_status("R02");
									else if (d.getOrder_status().equals("반품보류"))  //반품보류
										d.setOrder_status("R01");
									else if (d.getOrder_status().equals("결제완료"))  //결제완료
										d.setOrder_status("100");
									else if (d.getOrder_status().equals("반품완료"))  //반품완료
										d.setOrder_status("R02");
									else
										d.setOrder_status(d.getOrder_status());
									break;
								}
							}

							// The check against retList runs before matching, so once a key triple
							// is in the result, a later endpoint or a repeated input row adds
							// nothing for it.
							for (ShopOrderMstDto dto : param) {
								boolean isMasterDB = retList.stream().anyMatch(p ->
										p.getOrder_id().equals(d.getOrder_id()) &&
												p.getMall_product_id().equals(d.getMall_product_id()) &&
												p.getMall_exp_cd().equals(d.getMall_exp_cd()));
								if (!isMasterDB && dto.getOrder_id().equals(d.getOrder_id()) &&
										dto.getMall_product_id().equals(d.getMall_product_id()) && dto.getMall_exp_cd().equals(d.getMall_exp_cd())) {
									// On a match, the input row itself is updated and added, so
									// retList holds the caller's objects. For example, a cancelled
									// match adds a C02 clone dated with the claim's request date,
									// then the input row now marked C02.
									if (d.getOrder_status().equals("C02")) { // 취소
										dto.setOrder_status("C02");
										dto.setResult_code("1");
										ShopOrderMstDto temp = dto.clone("C02");
										temp.setOrder_date(d.getRequest_date());
										retList.add(temp);
										retList.add(dto);
									} else if (d.getOrder_status().equals("R02")) {  //반품
										dto.setOrder_status("R02");
										dto.setResult_code("1");
										ShopOrderMstDto temp = dto.clone("R02");
										temp.setOrder_date(d.getRequest_date());
										retList.add(temp);
										retList.add(dto);
									} else if (d.getOrder_status().equals("E02")) { //교환
										// For an exchange, the input row is set to 403 while its
										// clone carries E02.
										dto.setOrder_status("403");
										dto.setResult_code("1");
										ShopOrderMstDto temp = dto.clone("E02");
										temp.setOrder_date(d.getRequest_date());
										retList.add(temp);
										retList.add(dto);
									} else { // 배송
										// Any other status, including ones passed through
										// unmapped, only updates the input row and adds it once.
										dto.setOrder_status(d.getOrder_status());
										dto.setResult_code("1");
										retList.add(dto);
									}
								}
							}
						}

					}

				} catch (Exception ex) {
					// Only the message of the failure is kept. It is wrapped in a RuntimeException
					// because the Consumer cannot throw checked exceptions.
					try {
						throw new Exception(ex.getMessage());
					} catch (Exception e) {
						e.printStackTrace();
						throw new RuntimeException(e);
					}
				}
			};

			// The terminal collect makes peek run Search on every entry. A RuntimeException stops
			// the remaining requests and reaches the outer catch.
			map_cmd.entrySet().stream().peek(Search).collect(Collectors.toList());

		} catch (Exception e) {
			// Any failure, including an empty param or a failed request, surfaces only as this generic message.
			throw new Exception("11번가 상태값1번 가져오는중 에러가 발생 했습니다. ");
		}
		// The list is empty if nothing matched, or if every response had result code "-1".
		return retList;
	}
}
