/*
 * Refreshes a batch of shop order rows with their current state from the marketplace's vendor open
 * API, then appends negative-quantity or status copies for returns, exchanges and cancellations.
 * Completed runs four passes over one shared list in a fixed order: a per-order history lookup,
 * return requests, exchange requests and cancel requests. Each pass takes the access key, secret
 * key, vendor id and date range from the first row, sends a signed GET built by the inherited
 * getHttp, parses the JSON body with Gson, and matches rows by order id, product or item id, and
 * shipment box id. A matched row gets a mapped order_status and result_code "1". Rows appended by
 * an earlier pass are already in the list when the later passes run.
 */
package com.qualevex.mlink.shop.coupang;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.ApiRateLimiter;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

public class CoupangOrderSearchCommand extends IShopOrderCoupangCommand {
/**
 * The only instance, because the constructor is private. Every caller shares it, and with it the
 * dateFrom field.
 */
private static IShopOrderCommand instance =new CoupangOrderSearchCommand();

public static IShopOrderCommand getInstance() {
	return instance;
}


/**
 * Written by ExchangeGetApiList on each call and read right after to build the start of the query
 * window. Because it lives on the shared instance, callers running at the same time write the same
 * field.
 */
private String dateFrom;

private CoupangOrderSearchCommand() {}

/**
 * Linear scan that returns the position of the first row that passes the predicate, or -1 if none
 * does. Callers use only that first match, so any later duplicate rows are never updated.
 */
private int findIndex(List<ShopOrderMstDto> list, Predicate<ShopOrderMstDto> predicate) {
	for (int i = 0; i < list.size(); i++) {
		ShopOrderMstDto dto = list.get(i);
		if(predicate.test(dto)) return i;
	}
	return -1;
}

/**
 * Looks up exchange requests and updates the matching rows. The window starts from today minus a
 * lookback taken from the system preferences, not from the row's StartDt. It ends at the first
 * row's EndDt at 23:59:59. The list must not be empty, because the keys come from param.get(0).
 */
private List<ShopOrderMstDto> ExchangeGetApiList(List<ShopOrderMstDto> param) throws Exception {
	CloseableHttpResponse response = null;
	CloseableHttpClient client = null;
	try {
		String URL ="/v2/providers/openapi/apis/api/v4/vendors/%s/exchangeRequests";
		String acessKey = param.get(0).getAuthkey1();
		String secretKey = param.get(0).getAuthKey2();
		String vendorid = param.get(0).getVendorId();
		ShopPreferencesDto dto1=ShopCommonDao.get().getSystemConf();
		Calendar calender_dateTime_from = Calendar.getInstance();
		// Ordimptper counts days, today included, and is capped at seven. For "10" the start moves
		// back 6 days. For "3" it moves back 2 days, so three calendar days are covered. A value
		// that is not a number throws NumberFormatException.
		if(Integer.parseInt(dto1.getOrdimptper())>7) {
			calender_dateTime_from.add(Calendar.DAY_OF_MONTH, -6);
			dateFrom = new SimpleDateFormat("yyyy-MM-dd").format(calender_dateTime_from.getTime());
		} else {
			calender_dateTime_from.add(Calendar.DAY_OF_MONTH, -(Integer.parseInt(dto1.getOrdimptper())-1));
			dateFrom = new SimpleDateFormat("yyyy-MM-dd").format(calender_dateTime_from.getTime());
		}
		String startdt = dateFrom + "T00:00:00";
		String enddt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getEndDt(),false)+"T23:59:59";
		URL = String.format(URL, vendorid);
		URIBuilder uriBuilder =new URIBuilder()
				.setPath(URL)
				.addParameter("createdAtFrom", startdt)
				.addParameter("createdAtTo", enddt);
		HttpGet get = getHttp(uriBuilder, secretKey,acessKey);
		client = HttpClients.createDefault();
		// Only this pass waits on the shared rate limiter before calling the API. The other three
		// passes call execute directly.
		ApiRateLimiter.waitForPermit();
		response = client.execute(get);
		int status = response.getStatusLine().getStatusCode();
		if(status == 200) {
			InputStream is = response.getEntity().getContent();
			BufferedReader br = new BufferedReader(new InputStreamReader(is,"utf-8"));
			JsonParser parser =new JsonParser();
			JsonObject resObject = (JsonObject) parser.parse(br);
			YDMAStringUtil.Print(resObject);
			JsonArray datas = (JsonArray)resObject.get("data");
			for (int i = 0; i < datas.size(); i++) {
				JsonObject data = (JsonObject)datas.get(i);
				JsonArray items = (JsonArray)data.get("exchangeItemDtoV1s");
				// Only the first exchange item of each request is read. An empty
				// exchangeItemDtoV1s array makes get(0) throw IndexOutOfBoundsException, and the
				// whole pass fails.
				JsonObject exchangeItemDtoV1s = (JsonObject)items.get(0);
				String orderid = jsonElementNullStr(data.get("orderId"));
				String exchangeStatus = jsonElementNullStr(data.get("exchangeStatus"));
				String mallid = exchangeItemDtoV1s.get("orderItemId").getAsString();
				String mall_exp_cd =exchangeItemDtoV1s.get("originalShipmentBoxId").getAsString();
				// A row matches only when the order id, the sku id (compared with orderItemId) and
				// the mall shipment code all agree.
				int index = findIndex(param, d->d.getOrder_id().equals(orderid)&&d.getSku_id().equals(mallid)&&d.getMall_exp_cd().equals(mall_exp_cd));
				if(index >-1) {
					ShopOrderMstDto dto = param.get(index);
					// Every listed status except SUCCESS marks the row E01. SUCCESS instead maps
					// orderDeliveryStatusCode through getStatus("ORDER", ...) and appends an E02
					// copy dated by modifiedAt, with the ISO 'T' separator replaced by a space.
					// Any status not listed leaves the row unchanged.
					switch (exchangeStatus) {
					case "CANCEL":
						dto.setResult_code("1");
						dto.setOrder_status("E01");
						break;
					case "REJECT":
						dto.setResult_code("1");
						dto.setOrder_status("E01");
						break;
					case "SUCCESS":
						dto.setResult_code("1");
						dto.setOrder_status(getStatus("ORDER", jsonElementNullStr(data.get("orderDeliveryStatusCode"))));
				        ShopOrderMstDto temp=dto.clone("E02");
				        temp.setOrder_date(jsonElementNullStr(data.get("modifiedAt")).replace("T", " "));
				    	param.add(temp);	
						break;
					case "PROGRESS":
						dto.setResult_code("1");
						dto.setOrder_status("E01");
						break;
					case "RECEIPT":
						dto.setResult_code("1");
						dto.setOrder_status("E01");
						break;
					}
				}
			}
			// Reached only on HTTP 200. The same list object is returned with its rows changed in
			// place and any copies added.
			return param;
		}
	} catch (Exception e) {
		// Rethrown as is. The finally block still closes the response and the client, and errors
		// from closing them are ignored.
		throw e;
	} finally {
		if(response != null) {
			try {
				response.close();
			}catch (IOException e) {
			}
		}
		if(client != null) {
			try {
				client.close();
			}catch (IOException e) {
			}
		}
	}
	// A status other than 200 ends here, and the list comes back unchanged.
	return param;
}

/**
 * Applies return requests in the StartDt to EndDt range of the first row to matching rows. Copies
 * are appended to param behind the rows given, and only the rows given are matched.
 */
private List<ShopOrderMstDto> ReturnGetApiList(List<ShopOrderMstDto> param) throws Exception {
	CloseableHttpResponse response = null;
	CloseableHttpClient client = null;
	try {
		// The dates come from the first row's StartDt and EndDt, converted by YDMATimeUtil. T01:00
		// and T23:59 are appended, so the range is given to the minute.
		String URL ="/v2/providers/openapi/apis/api/v6/vendors/%s/returnRequests";
		String acessKey = param.get(0).getAuthkey1();
		String secretKey = param.get(0).getAuthKey2();
		String vendorid = param.get(0).getVendorId();
		String startdt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getStartDt(),false);
		String enddt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getEndDt(),false);
		URL = String.format(URL, vendorid);
		URIBuilder uriBuilder =new URIBuilder()
				.setPath(URL)
				.addParameter("searchType", "timeFrame")
				.addParameter("createdAtFrom", startdt.concat("T01:00"))
				.addParameter("createdAtTo",enddt.concat("T23:59"));
				
		HttpGet get = getHttp(uriBuilder, secretKey,acessKey);
		client = HttpClients.createDefault();
		response = client.execute(get);
		int status = response.getStatusLine().getStatusCode();
		if(status == 200) {
			InputStream is = response.getEntity().getContent();
			BufferedReader br = new BufferedReader(new InputStreamReader(is,"utf-8"));
			JsonParser parser =new JsonParser();
			JsonObject resObject = (JsonObject) parser.parse(br);
			JsonArray datas = (JsonArray)resObject.get("data");
			// The size is captured before the loop, so the k loop scans only the rows that were
			// passed in, never the copies added during the loop.
			int n = param.size();
			for (int i = 0; i < datas.size(); i++) {
				JsonObject data = (JsonObject)datas.get(i);
				String orderid = data.get("orderId").getAsString();
				String receiptType = data.get("receiptType").getAsString();
				String receiptStatus = data.get("receiptStatus").getAsString();
				JsonArray returnItems = (JsonArray) data.get("returnItems");
				for (int j = 0; j < returnItems.size(); j++) {
					JsonObject ret = (JsonObject)returnItems.get(j);
					String mallid = ret.get("sellerProductId").getAsString();
					String shipmentId=  ret.get("shipmentBoxId").getAsString();
					int returnqty=ret.get("cancelCount").getAsInt();
					for (int k = 0; k < n; k++) {
						// A completed RETURN produces an R02 copy. Every other combination falls
						// through to the plain status update below.
						if(receiptType.equals("RETURN") 	&& receiptStatus.equals("RETURNS_COMPLETED")) {
							if(param.get(k).getOrder_id().equals(orderid) && param.get(k).getMall_product_id().equals(mallid) && param.get(k).getMall_exp_cd().equals(shipmentId)) {
								// The row's status is saved first, because a partial return puts
								// it back on the original row.
								String stats =param.get(k).getOrder_status();
								param.get(k).setOrder_status(getStatus(receiptType, receiptStatus));
								ShopOrderMstDto temp=param.get(k).clone("R02");
								
								//철회발생시
								if(data.get("releaseStopStatus").getAsString().equals("처리(출고중지)")) {
									param.get(k).setOrder_status("C02");
									temp=param.get(k).clone("C02");
								}
								
								param.get(k).setResult_code("1");
								temp.setOrder_date(jsonElementNullStr(data.get("modifiedAt")).replace("T", " "));
								// An empty copy_idx is the value getApiList skips, so these copies
								// never get a history lookup.
								temp.setCopy_idx("");
								// Partial return, when sold quantity exceeds the returned
								// quantity. The copy gets -returnqty as its count, the full sale
								// cost negated as both sale and total cost, and a positive
								// prorated won cost. Example: won_cost 10000, sale_cnt 3,
								// returnqty 2 gives 10000/3 = 3333, then 3333*2 = 6666, because
								// the division truncates before the multiply.
								if(YDMAStringUtil.convertToInt(param.get(k).getSale_cnt())>returnqty) {
									int cost=  YDMAStringUtil.convertToInt(param.get(k).getSale_cost())*-1;
									int cnt=returnqty*-1;
									int woncost=YDMAStringUtil.convertToInt(param.get(k).getWon_cost())/YDMAStringUtil.convertToInt(param.get(k).getSale_cnt())*returnqty;
									temp.setSale_cnt(String.valueOf(cnt));
									temp.setSale_cost(String.valueOf(cost));
									temp.setTotal_cost(String.valueOf(cost));
									temp.setWon_cost(String.valueOf(woncost));
									param.get(k).setOrder_status(stats);
								}
								// The copy is appended whether the return is full or partial. On a
								// full return it keeps the quantities and costs copied by clone.
								param.add(temp);
							}
						}else {
							// Any other receipt type or status only maps the row's status through
							// getStatus and sets result_code "1".
							if(param.get(k).getOrder_id().equals(orderid) && param.get(k).getMall_product_id().equals(mallid) && param.get(k).getMall_exp_cd().equals(shipmentId)) {
								param.get(k).setOrder_status(getStatus(receiptType, receiptStatus));
								if(receiptType.equals("CALCEL") 	&& receiptStatus.equals("RETURNS_COMPLETED")) {
									ShopOrderMstDto temp=param.get(k).clone("C02");
									temp.setOrder_date(jsonElementNullStr(data.get("modifiedAt")).replace("T", " "));
									param.add(temp);
								}
								
								param.get(k).setResult_code("1");
							}
						}
						
					}
				}
			}
			return param;
		}
	} catch (Exception e) {
		throw e;
	} finally {
		if(response != null) {
			try {
				response.close();
			}catch (IOException e) {
			}
		}
		if(client != null) {
			try {
				client.close();
			}catch (IOException e) {
			}
		}
	}
	return param;
}

//CANCEL
private List<ShopOrderMstDto> CancelGetApiList(List<ShopOrderMstDto> param) throws Exception {
	
	CloseableHttpResponse response = null;
	CloseableHttpClient client = null;
	try {
		// Calls the same endpoint as ReturnGetApiList but adds cancelType=CANCEL. On a completed
		// CANCEL it appends a C02 copy, using the same partial-quantity arithmetic as the return
		// pass.
		String URL ="/v2/providers/openapi/apis/api/v6/vendors/%s/returnRequests";
		String acessKey = param.get(0).getAuthkey1();
		String secretKey = param.get(0).getAuthKey2();
		String vendorid = param.get(0).getVendorId();
		String startdt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getStartDt(),false);
		String enddt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getEndDt(),false);
		URL = String.format(URL, vendorid);
		URIBuilder uriBuilder =new URIBuilder()
				.setPath(URL)
				.addParameter("searchType", "timeFrame")
				.addParameter("createdAtFrom", startdt.concat("T01:00"))
				.addParameter("createdAtTo",enddt.concat("T23:59"))
				.addParameter("cancelType","CANCEL");
		client = HttpClients.createDefault();
		HttpGet get = getHttp(uriBuilder, secretKey,acessKey);
		response = client.execute(get);
		int status = response.getStatusLine().getStatusCode();
		if(status == 200) {
			InputStream is = response.getEntity().getContent();
			BufferedReader br = new BufferedReader(new InputStreamReader(is,"utf-8"));
			JsonParser parser =new JsonParser();
			JsonObject resObject = (JsonObject) parser.parse(br);
			JsonArray datas = (JsonArray)resObject.get("data");
			// The size is captured so that appended C02 copies are not matched again within this
			// call.
			int n = param.size();
			for (int i = 0; i < datas.size(); i++) {
				JsonObject data = (JsonObject)datas.get(i);
				String orderid = data.get("orderId").getAsString();
				String receiptType = data.get("receiptType").getAsString();
				String receiptStatus = data.get("receiptStatus").getAsString();
				
				JsonArray returnItems = (JsonArray) data.get("returnItems");
				for (int j = 0; j < returnItems.size(); j++) {
					JsonObject ret = (JsonObject)returnItems.get(j);
					String mallid = ret.get("sellerProductId").getAsString();
					String shipmentId=  ret.get("shipmentBoxId").getAsString();
					int returnqty=ret.get("cancelCount").getAsInt();
					for (int k = 0; k < n; k++) {
						if(receiptType.equals("CANCEL") 	&& receiptStatus.equals("RETURNS_COMPLETED")) {
							if(param.get(k).getOrder_id().equals(orderid) && param.get(k).getMall_product_id().equals(mallid) && param.get(k).getMall_exp_cd().equals(shipmentId)) {
								String stats =param.get(k).getOrder_status();
								param.get(k).setOrder_status(getStatus(receiptType, receiptStatus));
								param.get(k).setResult_code("1");
								ShopOrderMstDto temp=param.get(k).clone("C02");
								temp.setOrder_date(jsonElementNullStr(data.get("modifiedAt")).replace("T", " "));
								temp.setCopy_idx("");
								// Same rule as in the return pass. When only part of sale_cnt is
								// cancelled, the copy carries negative count and cost, the won
								// cost is prorated, and the original row gets back its saved
								// status.
								if(YDMAStringUtil.convertToInt(param.get(k).getSale_cnt())>returnqty) {
									int cost=  YDMAStringUtil.convertToInt(param.get(k).getSale_cost())*-1;
									int cnt=returnqty*-1;
									int woncost=YDMAStringUtil.convertToInt(param.get(k).getWon_cost())/YDMAStringUtil.convertToInt(param.get(k).getSale_cnt())*returnqty;
									temp.setSale_cnt(String.valueOf(cnt));
									temp.setSale_cost(String.valueOf(cost));
									temp.setTotal_cost(String.valueOf(cost));
									temp.setWon_cost(String.valueOf(woncost));
									param.get(k).setOrder_status(stats);
								}
								
								param.add(temp);
							}
							}else {
								// Receipts that are not a completed CANCEL only update the row's
								// mapped status and result_code.
								if(param.get(k).getOrder_id().equals(orderid) && param.get(k).getMall_product_id().equals(mallid) && param.get(k).getMall_exp_cd().equals(shipmentId)) {
									param.get(k).setOrder_status(getStatus(receiptType, receiptStatus));
									param.get(k).setResult_code("1");
								}
							}
						}
					
				}
			}
			return param;
		}
	} catch (Exception e) {
		throw e;
	} finally {
		if(response != null) {
			try {
				response.close();
			}catch (IOException e) {
			}
		}
		if(client != null) {
			try {
				client.close();
			}catch (IOException e) {
			}
		}
	}
	return param;
}

/**
 * Fetches the order-sheet history once per row, using copy_idx as the order sheet id in the path.
 * It updates a row only when details is non-empty and the response's shipmentBoxId equals the
 * row's mall_exp_cd. Unlike the other passes, a non-200 response marks that row with result_code
 * "0" and moves on to the next row.
 */
private List<ShopOrderMstDto> getApiList(List<ShopOrderMstDto> param) throws Exception {
	CloseableHttpResponse response = null;
	CloseableHttpClient client = null;
	try {
		String URL1 ="/v2/providers/openapi/apis/api/v5/vendors/%s/ordersheets/%s/history";
		String acessKey = param.get(0).getAuthkey1();
		String secretKey = param.get(0).getAuthKey2();
		String vendorid = param.get(0).getVendorId();
		for (ShopOrderMstDto dto : param) {
			// Rows with an empty copy_idx are skipped, which includes the copies created by the
			// return and cancel passes.
			if(dto.getCopy_idx().isEmpty())continue;
			String URL = String.format(URL1, vendorid,dto.getCopy_idx());
			URIBuilder uriBuilder =new URIBuilder()
					.setPath(URL);
			// One client is created lazily and reused for every row. The finally block closes it
			// once at the end.
			if(client == null) client = HttpClients.createDefault();
			HttpGet get = getHttp(uriBuilder, secretKey,acessKey);
			// The previous response is closed before the next request so the client can reuse its
			// connection.
			if(response != null) response.close();
			response = client.execute(get);
			int status = response.getStatusLine().getStatusCode();
			if(status == 200) {
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is,"utf-8"));
				JsonParser parser =new JsonParser();
				JsonObject resObject = (JsonObject) parser.parse(br);
				YDMAStringUtil.Print(resObject);
				JsonObject data = (JsonObject)resObject.get("data");
				JsonArray detail= (JsonArray) data.get("details");
				if(detail.size()>0 && dto.getMall_exp_cd().equals(data.get("shipmentBoxId").getAsString())) {
					JsonObject ret=(JsonObject) detail.get(0);
					String deliveryStatus =jsonElementNullStr(ret.get("deliveryStatus"));
					// INSTRUCT and ACCEPT leave the row's status and result_code as they were. Any
					// other delivery status is mapped through getStatus("ORDER", ...).
					if(!deliveryStatus.equals("INSTRUCT") && !deliveryStatus.equals("ACCEPT")) {
						dto.setOrder_status(getStatus("ORDER", deliveryStatus));
						dto.setResult_code("1");
					}
				}
			}else {
				dto.setResult_code("0");
			}
		}
		return param;
	} catch (Exception e) {
		throw e;
	} finally {
		if(response != null) {
			try {
				response.close();
			}catch (IOException e) {
			}
		}
		if(client != null) {
			try {
				client.close();
			}catch (IOException e) {
			}
		}
	}
}

/**
 * Runs the passes in sequence on one list. The history lookup runs first, so it sees only the rows
 * the caller passed in; the return, exchange and cancel passes then add their copies. The result
 * is the caller's own list, changed in place.
 */
@Override
public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
	List<ShopOrderMstDto> result_dto=getApiList(param);
	result_dto=ReturnGetApiList(result_dto);
	result_dto=ExchangeGetApiList(result_dto);
	result_dto=CancelGetApiList(result_dto);
	return result_dto;
}



}
