/*
 * Collects orders from the Alwayz seller API for one requested status label and date range, and
 * turns each order into a ShopOrderMstNewDto. CompletedLite gets an access token and fetches every
 * order, grouped by status. It keeps only the groups whose status belongs to the label and only
 * the orders whose pre-shipping date falls inside the range. setData then copies the request's
 * basic info into each surviving order and fills in customer, option, address, delivery-message,
 * shipping, payment, claim and price fields. Callers reach the class only through getInstance,
 * because the constructor is private.
 */
package com.qualevex.mlink.shop.data.alwayz;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;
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

public class AlwayzLiteOrderCommand extends IShopOrderAlwayzCommand {
    /**
     * Created once, eagerly, in the static initializer below. This class declares no instance
     * fields of its own, so every caller shares this one object.
     */
    private static IShopOrderCommand instance;

    static {
        instance = new AlwayzLiteOrderCommand();
    }

    public static IShopOrderCommand getInstance() {

        return instance;
    }

    // 외부에서 생성자로 인스턴스 생성하지 못하도록 막는다.
    private AlwayzLiteOrderCommand() {}


    /**
     * Returns an empty list when the label maps to no statuses, or when the body's own status
     * field is not 200. Any exception, including a network or parse error, is rethrown as a new
     * Exception that carries only the original message.
     */
    @Override
    public List<ShopOrderMstNewDto> CompletedLite(ShopOrderMstNewDto ordDto) throws Exception {
        List<ShopOrderMstNewDto> ret = new ArrayList<>();
        try {
            // The token is looked up from the shop's user id and password on the request DTO, and
            // it is sent on every call.
            String token = AlwayzAccessToken.get().getAccessToken(ordDto.getShop_userid(), ordDto.getShopPw());

            // 요청 URL
            URL url = new URL("https://alwayz-seller-back.ilevit.com/sellers/orders/status");

            // HttpURLConnection을 사용하여 GET 요청 설정
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36");
            // The API takes the token in the x-access-token header rather than in an Authorization
            // header.
            connection.setRequestProperty("x-access-token", token);

            // 응답 내용 읽기
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder response = new StringBuilder();
            String inputLine;

            // Lines are joined with no separator, which is harmless for JSON because line breaks
            // are only whitespace there.
            while ((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }
            in.close();
            JsonParser jsonParser = new JsonParser();
            // HttpURLConnection.getInputStream throws an IOException for HTTP error codes, so a
            // rejected request ends in the catch below and never reaches this parse.
            JsonObject jsonObject = (JsonObject) jsonParser.parse(response.toString());

            // This checks the status field inside the JSON body, not the HTTP response code.
            int status = jsonObject.get("status").getAsInt();
            if (status == 200) {
                // Maps the Korean label to the API status strings. For example, "배송중" gives
                // shipping-sending and shipping, and an unknown label gives an empty array.
                String[] newOrderState = getOrderStatus(ordDto.getSpecificStatus());
                if(newOrderState.length == 0) {
                    return ret;
                }
                List<String> statusList = Arrays.asList(newOrderState);
                // Both bounds are later compared as strings against the first ten characters of
                // each timestamp. That works as a date comparison only when both sides use the
                // same fixed-width year-month-day layout.
                String startdt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(ordDto.getStartDt(), false);
                String enddt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(ordDto.getEndDt(), false);
                JsonArray dataArray = jsonObject.get("data").getAsJsonArray();
                for(JsonElement data : dataArray) {
                    JsonObject obj = data.getAsJsonObject();
                    String dataStatus = obj.get("status").getAsString();
                    //선택한 상태에 해당하는 데이터만 불러온다
                    if(!statusList.contains(dataStatus)) continue;
                    JsonArray topKOrderArrays = obj.get("topKOrders").getAsJsonArray();
                    // Groups with no orders are skipped, so they add nothing to the result.
                    if(topKOrderArrays.size() <= 0) continue;
                    List<ShopOrderMstNewDto> orderList = new ArrayList<>();
                    JsonArray comparedOrderArrays = new JsonArray();
                    //날짜를 비교하여 해당 날짜안에 존재하는 값만 가져온다.
                    for(JsonElement ele : topKOrderArrays){
                        JsonObject object = ele.getAsJsonObject();
                        // A timestamp shorter than ten characters makes substring throw, and the
                        // catch above turns that into a failure of the whole call.
                        String preShippingTimeStamp = object.get("preShippingTimeStamp").getAsString().substring(0,10);
                        if(enddt.compareTo(preShippingTimeStamp) < 0) continue;
                        if(startdt.compareTo(preShippingTimeStamp) > 0)
                            break;
                        comparedOrderArrays.add(object);
                    }
                    if(comparedOrderArrays.size() > 0){
                        // Each kept order gets the internal status code that matches its group's
                        // API status.
                        orderList = setData(comparedOrderArrays, ordDto, getOrderStat(dataStatus));
                        orderList.forEach(d -> d.setResult_code("1"));
                    }
                    ret.addAll(orderList);
                }
                return ret;
            }
            return ret;
        }
        catch(Exception e) {
            throw new Exception(e.getMessage());
        }

    }

    /**
     * Builds one DTO per order element. Any failure in any order, such as a missing key, a bad
     * cast or a zero quantity, is replaced by one fixed message, so a single bad order fails the
     * whole batch.
     */
    private List<ShopOrderMstNewDto> setData(JsonArray orderArrys, ShopOrderMstNewDto ordDto,String orderStatus) throws Exception{
        List<ShopOrderMstNewDto> orderList = new ArrayList<>();
        try {
            for(JsonElement ele : orderArrys) {
                ShopOrderMstNewDto dto = new ShopOrderMstNewDto();
                // The DTO starts from the request's basic info, and the lines that follow set
                // fixed defaults for cost, box count and contact fields.
                dto.setBasicInfo(ordDto);
                dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
                dto.setResult_code("1");
                dto.setOrder_status(orderStatus);
                dto.setDelivery_method_str2("무료");
                dto.setWon_cost("0");
                dto.setBox_ea("0");
                dto.setUser_email("");
                dto.setUser_tel("");
                dto.setUser_cel("");
                dto.setReceive_email("");
                JsonObject object = ele.getAsJsonObject();
                dto.setOrder_id(jsonElementNullStr(object.get("_id")));
                dto.setOrder_date(dateFormat(jsonElementNullStr(object.get("preShippingTimeStamp"))));
                dto.setUser_id(jsonElementNullStr(object.get("userId")));
                // The user name comes from the team-deal member whose userId matches the order's
                // userId. If there is no team deal or no matching member, the name stays unset.
                if(object.has("teamDealInfo")) {
                    JsonObject teamDealInfo = object.get("teamDealInfo").getAsJsonObject();
                    JsonArray membersInfo = teamDealInfo.get("membersInfo").getAsJsonArray();
                    for(JsonElement member : membersInfo){
                        JsonObject memberInfo = member.getAsJsonObject();
                        if(jsonElementNullStr(memberInfo.get("userId")).equals(dto.getUser_id())){
                             dto.setUser_name(jsonElementNullStr(memberInfo.get("userName")));
                             break;
                        }
                    }
                }
                JsonObject itemInfo = object.get("itemInfo").getAsJsonObject();
                String productName = jsonElementNullStr(itemInfo.get("itemTitle"));
                dto.setP_product_name(productName);
                dto.setProduct_name(productName);
                JsonObject selectedOption = object.get("selectedOption").getAsJsonObject();
                // The same option text is stored as P_sku_value, Sku_value and P_sku_id.
                dto.setP_sku_value(setOption(object, itemInfo, selectedOption));
                dto.setSku_value(dto.getP_sku_value());
                dto.setP_sku_id(dto.getSku_value());
                //상품번호로 아이템아이디를 저장
                dto.setMall_product_id(jsonElementNullStr(itemInfo.get("itemId")));
                dto.setMall_exp_cd(jsonElementNullStr(selectedOption.get("optionCode")));
                // The company goods code is the part of optionCode before the first underscore.
                // For example, "A12_3" gives "A12", and a code with no underscore is used whole.
                try {
                    String optionCode = jsonElementNullStr(selectedOption.get("optionCode"));
                    if (optionCode.contains("_")) {
                        optionCode = optionCode.split("_")[0];
                    }
                    dto.setCompayny_goods_cd(optionCode);
                }
                catch(Exception e) {
                    dto.setCompayny_goods_cd("");
                }
                JsonObject addressInfo = object.get("addressInfo").getAsJsonObject();
                // recipient is read with getAsString directly, so a missing key throws a
                // NullPointerException and the batch fails through the catch below.
                dto.setReceive_name(addressInfo.get("recipient").getAsString());
                dto.setReceive_zipcode(jsonElementNullStr(addressInfo.get("postcode")));
                // The address is the postcode address and the detail address, joined with a single
                // space.
                String address = jsonElementNullStr(addressInfo.get("postcodeAddress")) + " " + jsonElementNullStr(addressInfo.get("detailAddress"));
                dto.setReceive_addr(address);
                String recipientPhoneNumber = formatPhoneNumber(jsonElementNullStr(addressInfo.get("recipientPhoneNumber")));
                dto.setReceive_tel(recipientPhoneNumber);
                dto.setReceive_cel(recipientPhoneNumber);
                //배송 메세지 구하기
                String receivingMethod = addressInfo.get("receivingMethod").getAsString();
                String frontDoorPassword = addressInfo.get("frontDoorPassword").getAsString();
                StringBuilder sb = new StringBuilder();
                if(receivingMethod.equals("door"))
                    sb.append("문 앞");
                else if(receivingMethod.equals("etc"))
                    sb.append(addressInfo.get("detailForReceivingMethod").getAsString());
                if(!frontDoorPassword.equals(""))
                    sb.append(", 공동현관 비밀번호 : ").append(frontDoorPassword);
                dto.setDelv_msg(sb.toString());
                //배송 시작 시 들어와야하는 값들
                if(object.has("shippingInfo")){
                    JsonObject shippingInfo = object.get("shippingInfo").getAsJsonObject();
                    dto.setDeliveryName(jsonElementNullStr(shippingInfo.get("shippingCompanyName")));
                    dto.setDelivery_id(jsonElementNullStr(shippingInfo.get("shippingCompanyCode")));
                    dto.setInvoice_no(jsonElementNullStr(shippingInfo.get("shippingNumber")));
                }
                //결제일자는 payedAt로 받기
                dto.setPay_date(dateFormat(jsonElementNullStr(object.get("payedAt"))));
                //결제방법
                if(object.has("paymentInfo")) {
                    JsonObject paymentInfo = object.get("paymentInfo").getAsJsonObject();
                    dto.setPay_method(jsonElementNullStr(paymentInfo.get("paymentMethodType")));
                }
                //클레임 사유
                if(object.has("cancelInfo")){
                    JsonObject cancelInfo = object.get("cancelInfo").getAsJsonObject();
                    String cancelReason = jsonElementNullStr(cancelInfo.get("cancelReason"));
                    if(cancelInfo.has("cancelDetailedReason"))
                        cancelReason += "[ " + jsonElementNullStr(cancelInfo.get("cancelDetailedReason")) + "]";
                    dto.setClaim_reason(cancelReason);
                    dto.setClaim_reg_date(dateFormat(jsonElementNullStr(cancelInfo.get("cancelRequestedAt"))));
                    if(cancelInfo.has("cancelApprovedAt")) {
                        if (!jsonElementNullStr(cancelInfo.get("cancelApprovedAt")).isEmpty())
                            dto.setClaim_comp_date(dateFormat(jsonElementNullStr(cancelInfo.get("cancelApprovedAt"))));
                    }
                }
                dto.setProduct_url(ShopCommon.getProductUrl(dto.getShopid(), dto.getMall_product_id(), "", ""));

                // Discount and option surcharge are always zero here, so payCost always equals
                // totalPrice.
                int disCountCost = 0;
                int optAddCost = 0;
                int totalPrice = object.get("totalPrice").getAsInt();
                int saleCnt = object.get("quantity").getAsInt();
                // This is integer division. A totalPrice of 10000 with a quantity of 3 gives a
                // saleCost of 3333, and a quantity of 0 throws an ArithmeticException.
                int saleCost = totalPrice / saleCnt;

                int payCost = totalPrice - disCountCost;

                //판매가에 수수료율 만큼 곱하기
                double commissionRate = 0.035; // 3.5%
                // Worked example: a totalPrice of 10000 gives a mallFee of floor(350) = 350, and
                // adding VAT gives floor(385) = 385. The supply cost is then 9615, and with no
                // discount the settlement amount is also 9615.
                int mallFee = (int) Math.floor(totalPrice * commissionRate);

                //mallFee에 VAT(부가세) 10%를 더하기
                int mallFeeWithVat = (int) Math.floor(mallFee * 1.1);

                int supplyCost = totalPrice - mallFeeWithVat;
                int mallWonCost = supplyCost - disCountCost; // 정산 금액 -> 공급가
                // The shipping fee is kept apart from payCost and is added back only in the two
                // "add_delv" totals below.
                int delvCost = object.get("shippingFee").getAsInt();

                dto.setTotal_cost(String.valueOf(totalPrice)); // 판매 금액
                dto.setSale_cnt(fmtInt(saleCnt)); // 판매수량
                dto.setSale_cost(fmtInt(saleCost)); // 판매가
                dto.setDiscount_cost(fmtInt(disCountCost)); // 할인금액
                dto.setMall_fee(fmtInt(mallFeeWithVat)); // 수수료
                dto.setOpt_add_cost(fmtInt(optAddCost)); // 옵션 추가금액

                dto.setSupply_cost(fmtInt(supplyCost)); // 공급가
                dto.setMall_won_cost(fmtInt(mallWonCost)); // 정산금액
                dto.setPay_cost(fmtInt(payCost)); // 상품 결제금액 (배송비 미포함)
                dto.setDelv_cost(fmtInt(delvCost)); // 배송비

                // 수수료율
                dto.setRate(percentOf(mallFeeWithVat, totalPrice, 2));
                dto.setReal_rate(percentOf(mallFeeWithVat, payCost, 2));

                dto.setPay_cost_add_delv(fmtInt(payCost + delvCost)); // 결제금액 + 배송비
                dto.setExpected_add_delv(fmtInt(mallWonCost + delvCost)); // 정산금액 + 배송비
                orderList.add(dto);
            }
            return orderList;
        } catch (Exception e) {
            throw new Exception("올웨이즈 LITE 주문 수집 중 에러가 발생했습니다.");
        }
    }

    /**
     * Maps a Korean status label to the API statuses it covers. "통합" lists all fourteen, which is
     * the union of the other cases. A null label makes the switch throw, and CompletedLite catches
     * that.
     */
    private String[] getOrderStatus(String specificStatus){
        switch(specificStatus){
            case "신규주문":
                return new String[]{"pre-shipping-pre-excel","pre-shipping-pre-excel-delayed"};
            case "발주후주문":
                return new String[]{"pre-shipping-post-excel", "pre-shipping-post-excel-delayed"};
            case "구매확정":
                return new String[]{"reviewed"};
            case "배송중":
                return new String[]{"shipping-sending", "shipping"};
            case "배송완료":
                return new String[]{"arrived"};
            case "취소":
                return new String[]{"canceling-pre-shipping-post-excel", "canceled-pre-shipping"};
            case "반품":
                return new String[]{"refunding","canceling-shipping", "refunded","canceled-shipping"};
            case "통합":
                return new String[]{ "pre-shipping-pre-excel","pre-shipping-pre-excel-delayed","pre-shipping-post-excel", "pre-shipping-post-excel-delayed", "shipping-sending", "shipping",
                        "arrived", "reviewed", "canceling-pre-shipping-post-excel", "canceled-pre-shipping",
                        "refunding", "canceling-shipping", "refunded", "canceled-shipping"};
            default:
                return new String[0];
        }
    }
//현재 status에 따른 상태값 저장
    private String getOrderStat(String alwayzStat){
        String orderStat = "";
        switch (alwayzStat){
            case "pre-shipping-post-excel":
            case "pre-shipping-pre-excel":
            case "pre-shipping-post-excel-delayed":
            case "pre-shipping-pre-excel-delayed": orderStat = "100"; //결재완료
                                              break;
            case "shipping": orderStat = "403"; //배송중
                                             break;
            case "shipping-sending": orderStat = "403"; //배송중
                                                     break;
            case "refunding": orderStat = "R01"; //반품접수
                                              break;
            case "canceling-pre-shipping-post-excel": orderStat = "C01"; //취소접수
                                                   break;
            case "canceling-shipping": orderStat = "R01"; //반품접수
                                                    break;
            case "refunded": orderStat = "R02"; //반품완료
                                          break;
            case "canceled-shipping": orderStat = "R02"; //반품완료
                                                      break;
            case "canceled-pre-shipping": orderStat = "C02"; //주문취소
                                                       break;
            case "reviewed":
            case "arrived": orderStat = "410"; //배송완료
                                         break;
        }
        return orderStat;
    }

    /**
     * Parses an ISO timestamp with exactly three fraction digits and a zone offset, and keeps the
     * wall-clock time of that offset without converting it. For example, "T10:20:30.123Z" becomes
     * "10:20:30". A different fraction length makes the parse throw.
     */
    private String dateFormat(String inputDate){
        DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX");
        DateTimeFormatter outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        ZonedDateTime zonedDateTime = ZonedDateTime.parse(inputDate, inputFormatter);
        return zonedDateTime.format(outputFormatter);
    }

    /**
     * Builds the option text from one or two option axes. selectedOption keys "0" and "1" hold
     * indexes into the matching totalOptions lists, so two axes give, for example, "0. 색상: 빨강\n1.
     * 사이즈: L". Any other axis count gives an empty string. An out-of-range index or a value of the
     * wrong JSON type throws.
     */
    private String setOption(JsonObject object, JsonObject itemInfo, JsonObject selectedOption){
        JsonObject optionsInfo = (JsonObject) itemInfo.get("optionsInfo");
        JsonArray optionNames = (JsonArray) optionsInfo.get("optionNames");
        JsonArray totalOptions = (JsonArray) optionsInfo.get("totalOptions");
        String option = "";
        int selectedValue1 = 0;
        if(optionNames.size() == 2){
            List<String> optionNameList = IntStream.range(0, optionNames.size())
                    .mapToObj(optionNames::get)
                    .map(JsonElement::getAsString)
                    .collect(Collectors.toList());
            List<String> option1 = new ArrayList<>();
            List<String> option2 = new ArrayList<>();
            JsonArray totalOptionsArray1 = totalOptions.get(0).getAsJsonArray();
            IntStream.range(0, totalOptionsArray1.size()).forEach(t -> option1.add(totalOptionsArray1.get(t).getAsJsonObject().get("name").getAsString()));
            JsonArray totalOptionsArray2 = totalOptions.get(1).getAsJsonArray();
            IntStream.range(0, totalOptionsArray2.size()).forEach(q -> option2.add(totalOptionsArray2.get(q).getAsJsonObject().get("name").getAsString()));
            selectedValue1 = selectedOption.get("0").getAsInt();
            int selectedValue2 = selectedOption.get("1").getAsInt();
            String optionValue1 = option1.get(selectedValue1);
            String optionValue2 = option2.get(selectedValue2);
            option = "0. " + optionNameList.get(0) + ": " + optionValue1 + "\n" + "1. " + optionNameList.get(1) + ": " + optionValue2;
        }
        else if(optionNames.size() == 1){
            selectedValue1 = selectedOption.get("0").getAsInt();
            String optionName = optionNames.get(0).getAsString();
            String optionValue = totalOptions.get(0).getAsJsonArray().get(selectedValue1).getAsJsonObject().get("name").getAsString();
            option = "0. " + optionName + ": " + optionValue;
        }
        return option;
    }

    //전화번호 -로 설정해주기
    private String formatPhoneNumber(String phoneNumber) {
        // An 11-character number is split 3-4-4 with dashes. Any other length, including an
        // already-dashed or 10-digit number, is returned unchanged.
        if (phoneNumber.length() == 11) {
            String part1 = phoneNumber.substring(0, 3);
            String part2 = phoneNumber.substring(3, 7);
            String part3 = phoneNumber.substring(7);
            return part1 + "-" + part2 + "-" + part3;
        } else {
            return phoneNumber;
        }
    }
}
