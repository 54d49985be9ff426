/*
 * Refreshes the status of orders the caller already holds. Completed gets a token from the first
 * DTO's credentials, and allOrderList fetches the order-status summary and maps each status group
 * to an internal code. processOrderStatus walks each group's topKOrders and matches every order
 * against all of the caller's DTOs by order id and product name, and also by option text for
 * completed cancels and returns. Matched DTOs are changed in place and appended to the result;
 * completed cancels and returns also append a clone dated with the approval time.
 */
package com.qualevex.mlink.shop.data.alwayz;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class AlwayzOrderSearchCommand extends IShopOrderAlwayzCommand {

	/**
	 * Created eagerly; the private constructor keeps getInstance as the only access path.
	 */
	private static IShopOrderCommand instance = new AlwayzOrderSearchCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private AlwayzOrderSearchCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> dtolist = new ArrayList<ShopOrderMstDto>();
		try {
			// 데이터에서 API 토큰을 도출.
			String token = AlwayzAccessToken.get().getAccessToken(param.get(0).getShop_userid(), param.get(0).getShopPw());

			allOrderList(param, dtolist, token);
			return dtolist;
		} catch (Exception e) {
			// Any failure, including an empty param or a failed request, reaches the caller only
			// as this fixed message.
			throw new Exception("올웨이즈 상태 값을 가져오는 중 에러가 발생했습니다.");
		}
	}
	
	private void allOrderList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String token) throws Exception {
		try {
			URL url = new URL("https://alwayz-seller-back.ilevit.com/sellers/orders/status");
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();

			connection.setRequestMethod("GET");
			connection.setRequestProperty("User-Agent",
					"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36");
			connection.setRequestProperty("x-access-token", token);
			BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			StringBuilder response = new StringBuilder();
			String inputLine;
			while ((inputLine = in.readLine()) != null) {
				response.append(inputLine);
			}
			in.close();

			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject) jsonParser.parse(response.toString());
			// A body status other than 200 leaves dtolist empty without an error.
			int status = jsonObject.get("status").getAsInt(); // 상태 확인

			// 결과 처리
			if (status == 200) {
				JsonArray dataArray = (JsonArray) jsonObject.get("data"); // data 배열
				for (int i = 0; i < dataArray.size(); i++) {
					JsonObject object = (JsonObject) dataArray.get(i); // 각 데이터 객체
					String dataStatus = object.get("status").getAsString(); // 상태 값
					// The count is parsed from the element's JSON text, e.g. 3 gives 3; a count of
					// 0 makes processOrderStatus skip the group.
					int dataCount = Integer.parseInt(object.get("totalOrderNum").toString());
					// Statuses not listed here, such as the pre-shipping states handled as new
					// orders, are ignored, and an exception in one group skips only that group.
					try {
						if (dataStatus.equals("canceling-pre-shipping-post-excel")) { //취소요청
							processOrderStatus(object, dataCount, param, dtolist, "C01"); // C01: 취소요청
						} else if (dataStatus.equals("canceled-pre-shipping")) { //취소완료
							processOrderStatus(object, dataCount, param, dtolist, "C02"); // C02: 취소완료
						} else if (dataStatus.equals("refunding") || dataStatus.equals("canceling-shipping")) { //반품요청
							processOrderStatus(object, dataCount, param, dtolist, "R01"); // R01: 반품요청
						} else if (dataStatus.equals("refunded") || dataStatus.equals("canceled-shipping")) { //반품완료
							processOrderStatus(object, dataCount, param, dtolist, "R02"); // R02: 반품완료
						} else if (dataStatus.equals("shipping-sending") || dataStatus.equals("shipping")) { //배송상품준비중 - 배송중
							processOrderStatus(object, dataCount, param, dtolist, "403"); // 403: 배송중
						} else if (dataStatus.equals("arrived") || dataStatus.equals("reviewed")) { //배송완료
							processOrderStatus(object, dataCount, param, dtolist, "410"); // 410: 배송완료
						} 
					} catch (Exception e) {
						continue;
					}
				}
			}
		} catch (Exception e) {
			// Errors outside the group loop, such as a failed connection or a missing status
			// field, keep their message here, but Completed then replaces it with its fixed one.
			throw new Exception(e.getMessage());
		}
	}

	// 주문 상태 처리 메소드
	private void processOrderStatus(JsonObject object, int dataCount, List<ShopOrderMstDto> param,
			List<ShopOrderMstDto> dtolist, String orderStatus) {
		// Each order is parsed in its own try, so a malformed entry is skipped and the remaining
		// orders are still matched.
		if (dataCount > 0) {
			JsonArray topKOrders = (JsonArray) object.get("topKOrders");
			for (int t = 0; t < topKOrders.size(); t++) {
				try {
					JsonObject orderData = (JsonObject) topKOrders.get(t);
					JsonObject itemInfo = (JsonObject) orderData.get("itemInfo");
					JsonObject selectedOption = (JsonObject) orderData.get("selectedOption");
					JsonObject cancelInfo = orderData.has("cancelInfo") ? (JsonObject) orderData.get("cancelInfo") : null;
					JsonObject refundInfo = orderData.has("refundInfo")? (JsonObject) orderData.get("refundInfo") : null;

					String orderid = orderData.get("_id").getAsString();
					String mallid = itemInfo.get("itemTitle").getAsString();
					// The text is built the same way as in the new-order command, so it can equal
					// the stored p_sku_value.
					String expid = setOption(object, itemInfo, selectedOption);

					// Completed cancels and returns need the extra option-text match and a dated
					// clone; every other mapped status only updates matching DTOs.
					if (orderStatus.equals("C02") || orderStatus.equals("R02")) {
						handleCancelInfoOrder(param, dtolist, orderid, mallid, expid, cancelInfo, refundInfo,
								orderStatus);
					} else {
						updateOrderList(param, dtolist, orderid, mallid, expid, orderStatus);
					}
				} catch (Exception e) {
					continue;
				}
			}
		}
	}

	// 취소 및 환불 정보가 있는 경우 처리
	private void handleCancelInfoOrder(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String orderid,
			String mallid, String expid, JsonObject cancelInfo, JsonObject refundInfo, String orderStatus) {
		for (ShopOrderMstDto dto : param) {
			// All three of order id, product name and option text must be equal, so among several
			// option lines of one order only the line with the same option text changes.
			if (dto.getOrder_id().equals(orderid) && dto.getProduct_name().equals(mallid)
					&& dto.getP_sku_value().equals(expid)) {
				dto.setOrder_status(orderStatus);
				dto.setResult_code("1");
				try {
					// The original DTO, already carrying the new status, and its clone are both
					// appended; the clone gets the approval time as its order date when one exists
					// and otherwise stays as clone returned it.
					ShopOrderMstDto temp = dto.clone(orderStatus);
					// 승인 일시가 없으면 주문일자를 변경하지 않음
					String approvedAt = getOrderDate(cancelInfo, refundInfo);
					String orderDate = approvedAt.equals("") ? null : dateFormat(approvedAt);
					if (orderDate != null) {
						temp.setOrder_date(orderDate);
					}
					dtolist.add(dto);
					dtolist.add(temp);
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// 취소 및 환불 정보에서 주문 날짜 확인
	private String getOrderDate(JsonObject cancelInfo, JsonObject refundInfo) {
		// A cancel approval time wins over a refund approval time. Only a refund time gives that
		// time, and neither gives "", which leaves the clone's date untouched.
		if (cancelInfo == null && refundInfo == null) {
			return "";
		}
		String cancelApprovedAt = (cancelInfo != null && cancelInfo.has("cancelApprovedAt"))
				? cancelInfo.get("cancelApprovedAt").getAsString()
				: "";

		String refundApprovedAt = (refundInfo != null && refundInfo.has("refundApprovedAt"))
				? refundInfo.get("refundApprovedAt").getAsString()
				: "";

		if (!cancelApprovedAt.equals("")) {
			return cancelApprovedAt;
		} else if (!refundApprovedAt.equals("")) {
			return refundApprovedAt;
		}
		return "";
	}

	// 주문 상태 업데이트
	private void updateOrderList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String orderid,
			String mallid, String expid, String orderStatus) {
		for (ShopOrderMstDto dto : param) {
			// Option text is not compared, so every DTO with the same order id and product name
			// gets the status, and each is appended once per matching response order.
			if (dto.getOrder_id().equals(orderid) && dto.getProduct_name().equals(mallid)) {
				dto.setOrder_status(orderStatus);
				dto.setResult_code("1");
				dtolist.add(dto);
			}
		}
	}

	// 날짜 형식 변경
	private String dateFormat(String inputDate) {
		// Same conversion as for new orders: the input offset's wall-clock time is kept and the
		// milliseconds and offset are dropped.
		DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX");
		DateTimeFormatter outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

		ZonedDateTime zonedDateTime = ZonedDateTime.parse(inputDate, inputFormatter);

		// 변환된 날짜 형식으로 출력
		String formattedDate = zonedDateTime.format(outputFormatter);

		return formattedDate;
	}

	private String setOption(JsonObject object, JsonObject itemInfo, JsonObject selectedOption) {
		// Same rule as in the new-order command: one or two option dimensions produce numbered
		// "index. name: value" lines joined by a newline, and any other count gives "".
		JsonObject optionsInfo = (JsonObject) itemInfo.get("optionsInfo");
		JsonArray optionNames = (JsonArray) optionsInfo.get("optionNames");
		JsonArray totalOptions = (JsonArray) optionsInfo.get("totalOptions");

		String option = "";

		// optionNames 처리
		if (optionNames.size() == 2) {
			// optionNames 배열을 List로 변환
			List<String> optionNameList = IntStream.range(0, optionNames.size()).mapToObj(optionNames::get)
					.map(element -> element.getAsString()).collect(Collectors.toList());
			List<String> option1 = new ArrayList<>();
			List<String> option2 = new ArrayList<>();

			JsonArray totalOptionsArray1 = totalOptions.get(0).getAsJsonArray();
			IntStream.range(0, totalOptionsArray1.size()).forEach(t -> {
				option1.add(totalOptionsArray1.get(t).getAsJsonObject().get("name").getAsString());
			});
			JsonArray totalOptionsArray2 = totalOptions.get(1).getAsJsonArray();
			IntStream.range(0, totalOptionsArray2.size()).forEach(q -> {
				option2.add(totalOptionsArray2.get(q).getAsJsonObject().get("name").getAsString());
			});

			int selectedValue1 = selectedOption.get("0").getAsInt();
			int selectedValue2 = selectedOption.get("1").getAsInt();

			String optionValue1 = option1.get(selectedValue1);
			String optionValue2 = option2.get(selectedValue2);
			option = "0. " + optionNameList.get(0) + ": " + optionValue1 + "\n" + "1. " + optionNameList.get(1) + ": "
					+ optionValue2;
		} else if (optionNames.size() == 1) {
			String optionName = optionNames.get(0).getAsString();
			int selectedValue = selectedOption.get("0").getAsInt();
			String optionValue = totalOptions.get(0).getAsJsonArray().get(selectedValue).getAsJsonObject().get("name")
					.getAsString();
			option = "0. "+ optionName + ": " + optionValue;
		}
		return option;
	}

}
