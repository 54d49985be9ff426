/*
 * Collects new orders from the seller order-status API. Completed uses the first request DTO's
 * credentials to get a token and fetches the status summary. It keeps only the status groups
 * returned by getOrderStatus and passes each group's topKOrders array to setData. setData skips
 * order ids the order DAO already reports and builds one ShopOrderMstDto per remaining order from
 * its item, option, address, price and shipping fields. setOption, dateFormat and
 * formatPhoneNumber turn raw JSON values into the stored text forms, and getOrderStat supplies the
 * internal status code.
 */
package com.qualevex.mlink.shop.data.alwayz;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class AlwayzOrderNewCommand extends IShopOrderAlwayzCommand {

	/**
	 * Created eagerly when the class loads; the private constructor leaves getInstance as the only
	 * way to obtain the command.
	 */
	private static IShopOrderCommand instance = new AlwayzOrderNewCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private AlwayzOrderNewCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		// Only param.get(0) is read: its user id and password produce the token, and setData
		// copies its shop id, company number and auth key onto every new order. An empty list
		// therefore throws, and the catch rethrows it as a plain Exception that keeps only the
		// message.
		try {
			List<ShopOrderMstDto> ret = new ArrayList<>();
			ShopOrderMstDto dto = param.get(0);
			String token = AlwayzAccessToken.get().getAccessToken(dto.getShop_userid(), dto.getShopPw());
			URL url = new URL("https://alwayz-seller-back.ilevit.com/sellers/orders/status");
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();

			connection.setRequestMethod("GET");
			connection.setRequestProperty("User-Agent",
					"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36");
			connection.setRequestProperty("x-access-token", token);
			// The body is read line by line and joined without separators, which is harmless for
			// JSON; HttpURLConnection.getInputStream throws an IOException on an HTTP error reply,
			// which lands in the catch below.
			BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			StringBuilder response = new StringBuilder();
			String inputLine;
			while ((inputLine = in.readLine()) != null) {
				response.append(inputLine);
			}
			in.close();

			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject) jsonParser.parse(response.toString());
			// The status field inside the body, not the HTTP code, decides whether any data is
			// processed; any value other than 200 returns the empty list.
			int status = jsonObject.get("status").getAsInt(); // 상태 확인

			// 결과 처리
			if (status == 200) {
				// The returned set of pre-shipping states does not depend on its argument, so the
				// same four states are always the ones collected.
				String[] newOrderState = getOrderStatus(dto.getSpecificStatus());
				if (newOrderState.length == 0) {
					return ret;
				}

				JsonArray dataArray = (JsonArray) jsonObject.get("data"); // data 배열
				for (int i = 0; i < dataArray.size(); i++) {
					JsonObject obj = (JsonObject) dataArray.get(i); // 각 데이터 객체
					String dataStatus = obj.get("status").getAsString(); // 상태 값
					// A group is collected only when its status string exactly equals one of those
					// states, so getOrderStat gives "100" for every order added here.
					if (Arrays.asList(newOrderState).contains(dataStatus)) {
						// 상태가 일치하는 주문만 처리
						JsonArray orderArrays = (JsonArray) obj.get("topKOrders");
						if (orderArrays.size() > 0) {
							// 주문 목록이 있으면 데이터 설정
							List<ShopOrderMstDto> orderList = new ArrayList<>();
							orderList = setData(orderArrays, dto, getOrderStat(dataStatus));
							orderList.forEach(d -> d.setResult_code("1"));
							ret.addAll(orderList);
						}
					}
				}
				return ret;
			} else {
				return ret;
			}
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
	}

	// 주문 상태 코드 반환
	private String[] getOrderStatus(String specificStatus) {
		return new String[] { "pre-shipping-pre-excel", "pre-shipping-post-excel", "pre-shipping-pre-excel-delayed",
				"pre-shipping-post-excel-delayed" };
	}

	// 주문 상태 매핑 처리
	private String getOrderStat(String alwayzStat) {
		String orderStat = "";
		// Unlisted statuses fall through to default and yield an empty string instead of throwing,
		// e.g. "refunded" gives "".
		switch (alwayzStat) {
		case "shipping": case "shipping-sending":
			orderStat = "403";
			break;
		case "arrived": case "reviewed":
			orderStat = "410";
			break;
		case "pre-shipping-pre-excel": case "pre-shipping-post-excel": case "pre-shipping-pre-excel-delayed": case "pre-shipping-post-excel-delayed":
			orderStat = "100";
			break;
		default:
			break;
		}
		return orderStat;
	}

	// 주문 데이터 설정
	private List<ShopOrderMstDto> setData(JsonArray orderArrys, ShopOrderMstDto ordDto, String orderStatus)
			throws Exception {
		List<ShopOrderMstDto> orderList = new ArrayList<>();
		try {
			for (JsonElement ele : orderArrys) {
				JsonObject object = ele.getAsJsonObject();
				String orderId = jsonElementNullStr(object.get("_id"));
				// Orders the DAO already reports as ordered are skipped, so running the collection
				// again does not produce them a second time.
				if (ShopOrderDao.get().isOrdered(orderId)) {
					// 이미 주문이 존재하면 무시
				} else {
					// 주문 DTO 설정
					ShopOrderMstDto dto = new ShopOrderMstDto();
					// Fixed defaults: delivery label, zero delivery, won and box costs; shop id,
					// seller id, company number and auth key come from the request DTO.
					dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
					dto.setOrder_status(orderStatus);
					dto.setShopid(ordDto.getShopid());
					dto.setShop_userid(ordDto.getShop_userid());
					dto.setDelivery_method_str2("무료");
					dto.setDelv_cost("0");
					dto.setCompno(ordDto.getCompno());
					dto.setWon_cost("0");
					dto.setBox_ea("0");
					JsonObject itemInfo = object.get("itemInfo").getAsJsonObject();
					dto.setP_product_name(itemInfo.get("itemTitle").getAsString());
					dto.setOrder_date(dateFormat(object.get("preShippingTimeStamp").getAsString()));
					dto.setOrder_id(orderId);
					dto.setProduct_name(itemInfo.get("itemTitle").getAsString());
					JsonObject selectedOption = object.get("selectedOption").getAsJsonObject();
					// The same option text fills p_sku_value, sku_value and later p_sku_id.
					dto.setP_sku_value(setOption(object, itemInfo, selectedOption));
					dto.setSku_value(dto.getP_sku_value());
					dto.setSale_cnt(object.get("quantity").getAsString());
					dto.setUser_name("");

					// 수신자 정보 처리
					JsonObject addressInfo = object.get("addressInfo").getAsJsonObject();
					dto.setReceive_name(addressInfo.get("recipient").getAsString());
					dto.setReceive_zipcode(addressInfo.get("postcode").getAsString());
					dto.setReceive_addr(addressInfo.get("postcodeAddress").getAsString() + " "
							+ addressInfo.get("detailAddress").getAsString());

					// 금액 계산
					double amount = object.get("totalPrice").getAsDouble();
					double commissionRate = 0.035;
					// Deducts 3.5% and rounds to the nearest whole unit, e.g. totalPrice 10000
					// gives 10000 - 350 = 9650, and 12345 gives 12345 - 432.075 = 11912.925,
					// stored as "11913".
					int price = (int) Math.round(amount - (amount * commissionRate));
					dto.setMall_won_cost(String.valueOf(price));

					// 주문 금액 및 기타 정보 설정
					dto.setTotal_cost(object.get("totalPrice").getAsString());
					dto.setPay_cost(object.get("totalPrice").getAsString());
					dto.setSale_cost(selectedOption.get("teamPurchasePrice").getAsString());
					dto.setMall_product_id(itemInfo.get("itemId").getAsString());
					// A JSON null optionCode becomes an empty mall code instead of throwing.
					dto.setMall_exp_cd(selectedOption.get("optionCode").isJsonNull() ? "" : selectedOption.get("optionCode").getAsString());
					dto.setP_sku_id(dto.getSku_value());

					// 전화번호 처리
					String recipientPhoneNumber = formatPhoneNumber(addressInfo.get("recipientPhoneNumber").getAsString());
					dto.setReceive_tel(recipientPhoneNumber);
					dto.setReceive_cel(recipientPhoneNumber);

					// 배송 메시지 설정
					String receivingMethod = addressInfo.get("receivingMethod").getAsString();
					// receivingMethod and frontDoorPassword must be present; if either key is
					// missing, get returns null, the call throws, and the whole batch fails with
					// the generic message.
					String frontDoorPassword = addressInfo.get("frontDoorPassword").getAsString();
					StringBuilder sb = new StringBuilder();
					// "door" adds a fixed front-door label and "etc" copies the free-text detail.
					// Any other method leaves the message empty, and a non-empty password is then
					// appended after ", " with its label.
					if (receivingMethod.equals("door")) {
						sb.append("문 앞");
					}else if (receivingMethod.equals("etc")) {
						sb.append(addressInfo.get("detailForReceivingMethod").getAsString());
					}

					if (!frontDoorPassword.equals("")) {
						sb.append(", 공동현관 비밀번호 : ").append(frontDoorPassword);
					}

					dto.setDelv_msg(sb.toString());
					dto.setReceive_email("");


					try {
						// The company goods code is the part of optionCode before the first
						// underscore, e.g. "A123_RED" gives "A123". If reading it throws, the code
						// is looked up by item id and shop id instead.
						String optionCode = jsonElementNullStr(selectedOption.get("optionCode")); 
						if (optionCode.contains("_")) {
							optionCode = optionCode.split("_")[0];
						}
						dto.setCompayny_goods_cd(optionCode);
					} catch (Exception e) {
						dto.setCompayny_goods_cd(getCompanyGoodsCd(dto.getMall_product_id(), ordDto.getShopid()));
					}

					// 배송ID, 송장번호 처리
					if(object.has("shippingInfo")) {
						JsonObject shippingInfo = object.get("shippingInfo").getAsJsonObject();
						dto.setDeliveryName(jsonElementNullStr(shippingInfo.get("shippingCompanyName")));
						dto.setDelivery_id(jsonElementNullStr(shippingInfo.get("shippingCompanyCode")));
						dto.setInvoice_no(jsonElementNullStr(shippingInfo.get("shippingNumber")));
					}
					dto.setResult_code("1");
					dto.setAuthkey1(ordDto.getAuthkey1());
					orderList.add(dto);
				}
			}
			return orderList;
		} catch (Exception e) {
			// A failure on any one order discards every order built so far and replaces the cause
			// with one fixed message, so Completed gets no partial result.
			throw new Exception("올웨이즈 신규 주문 수집 중 에러가 발생했습니다.");
		}
	}

	// company_goods_cd값 getting
	private String getCompanyGoodsCd(String itemId, String shopId) {
		String company_goods_cd = "";
		try {
			// Lookup errors are swallowed and yield an empty code, so this fallback itself never
			// throws.
			company_goods_cd = ShopCommonDao.get().getCompanyGoodsCd(itemId, shopId);
		} catch (Exception e) {

		}
		return company_goods_cd;
	}

	// option값을 콤보문자열로 변경
	private String setOption(JsonObject object, JsonObject itemInfo, JsonObject selectedOption) {
		// Builds numbered option text from the option names and the selected indices. For example,
		// names ["Color","Size"], totalOptions [[Red,Blue],[S,M]] and selectedOption {"0":1,"1":0}
		// give "0. Color: Blue", a newline, then "1. Size: S". Only one or two option dimensions
		// are handled; any other count returns "".
		JsonObject optionsInfo = (JsonObject) itemInfo.get("optionsInfo"); // optionsInfo
		JsonArray optionNames = (JsonArray) optionsInfo.get("optionNames"); // optionNames 배열
		JsonArray totalOptions = (JsonArray) optionsInfo.get("totalOptions");
		String option = "";
		int selectedValue1 = 0;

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

			// The indices come from the keys "0" and "1"; an index outside a value list throws,
			// and setData turns that into a failure of the whole batch.
			selectedValue1 = selectedOption.get("0").getAsInt();
			int selectedValue2 = selectedOption.get("1").getAsInt();

			String optionValue1 = option1.get(selectedValue1);
			String optionValue2 = option2.get(selectedValue2);
			option = "0. " + optionNameList.get(0) + ": " + optionValue1 + "\n" + "1. " + optionNameList.get(1) + ": "
					+ optionValue2;
		} else if (optionNames.size() == 1) {
			selectedValue1 = selectedOption.get("0").getAsInt();
			String optionName = optionNames.get(0).getAsString();
			String optionValue = totalOptions.get(0).getAsJsonArray().get(selectedValue1).getAsJsonObject().get("name")
					.getAsString();
			option = "0. "+ optionName + ": " + optionValue;
		}
		return option;
	}

	// 날짜형식 변경
	private String dateFormat(String inputDate) {
		// The X pattern accepts "Z" or a numeric offset. The output keeps the input offset's
		// wall-clock time without converting to the server zone, and drops the milliseconds and
		// the offset.
		DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX");
		DateTimeFormatter outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

		ZonedDateTime zonedDateTime = ZonedDateTime.parse(inputDate, inputFormatter);

		// 변환된 날짜 형식으로 출력
		String formattedDate = zonedDateTime.format(outputFormatter);

		return formattedDate;
	}

	private String formatPhoneNumber(String phoneNumber) {
		// Only 11-character values are split 3-4-4, e.g. "12345678901" becomes "123-4567-8901";
		// other lengths, including numbers that are already hyphenated, are returned unchanged.
		if (phoneNumber.length() == 11) {
			String part1 = phoneNumber.substring(0, 3);
			String part2 = phoneNumber.substring(3, 7);
			String part3 = phoneNumber.substring(7);

			// 하이픈을 추가하여 반환
			return part1 + "-" + part2 + "-" + part3;
		} else {
			// 전화번호가 예상 길이보다 짧거나 긴 경우, 원래 값 그대로 반환
			return phoneNumber;
		}
	}
}
