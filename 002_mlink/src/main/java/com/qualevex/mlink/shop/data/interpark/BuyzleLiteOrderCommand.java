package com.qualevex.mlink.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Singleton that collects orders from the seller site's order API for one date range and maps each
 * order row to a ShopOrderMstNewDto.
 */
public class BuyzleLiteOrderCommand extends IShopOrderInterParkCommand {

	private static IShopOrderCommand instance = new BuyzleLiteOrderCommand();
	
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	
	JsonParser parser = new JsonParser();
	
	private BuyzleLiteOrderCommand() {
	}
	
	/**
	 * Any failure, including login, date parsing or the request, is passed on to the caller.
	 */
	@Override
	public List<ShopOrderMstNewDto> CompletedLite(ShopOrderMstNewDto dto) throws Exception {
		List<ShopOrderMstNewDto> ret = new ArrayList<ShopOrderMstNewDto>();

		try{
			String startdt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getStartDt(), false);//시작날짜 yyyy-MM-dd
			String enddt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getEndDt(), false);//끝날짜 yyyy-MM-dd
			
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date sdate = formatter.parse(startdt);
			Date edate = formatter.parse(enddt);
			
			Calendar cal1 = Calendar.getInstance();
			Calendar cal2 = Calendar.getInstance();
			cal1.setTime(sdate);
			cal2.setTime(edate);
			// The start date is clamped to at most one year before the end date, so a range three
			// years long is cut down to its final year.
			cal2.add(Calendar.YEAR, -1);
			
			if(cal1.getTimeInMillis() < cal2.getTimeInMillis()) 
				startdt = formatter.format(cal2.getTime());
			
			Map<String, String> cookies = this.getLoginCookieLite(dto);
			
			// The API status sent is "40" only when the requested status is exactly "신규주문", and
			// "50" for anything else. A null status throws.
			if(dto.getSpecificStatus().equals("신규주문")) getNewOrder(dto, ret, cookies, startdt, enddt, "40");
			else getNewOrder(dto, ret, cookies, startdt, enddt, "50");

		} catch (Exception e) {
			throw e;
		}
		
		return ret;
	}
	
	
	/**
	 * Pages of 50 orders are read in turn until a page holds fewer than 50. The window runs from
	 * 15:00 UTC on the day before the start date to 14:59 UTC on the end date (the start and end
	 * dates in KST).
	 */
	@SuppressWarnings("deprecation")
	private void getNewOrder(ShopOrderMstNewDto dto, List<ShopOrderMstNewDto> ret, Map<String, String> cookies, String startdt, String enddt, String orderStatus) throws Exception {
		
		for (int page = 1; ; page++) {
		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append("https://seller.buyzle.co.kr/api/orders/acknowledge")
			.append("?orderSendStep=")
			.append("&orderStatus=").append(orderStatus)
			.append("&detailedSearchType=")
			.append("&detailedSearchValue=")
			.append("&searchPeriodType=orderDate")
			.append("&startDate=").append(YDMATimeUtil.subtractDays(startdt, 1)).append("T15%3A00%3A00Z")
			.append("&endDate=").append(enddt).append("T14%3A59%3A00Z")
			.append("&page=").append(page)
			.append("&size=50");
		
		try {
			Connection.Response rs = Jsoup.connect(urlBuilder.toString())
							.cookies(cookies)
							.method(Connection.Method.GET)
							.timeout(20000)
							.ignoreContentType(true)
							.followRedirects(true)
							.execute();
			
			String body = rs.body();
			
			// A body is parsed only when its text contains "200". Any other body adds nothing and
			// raises no error.
			if(body.contains("200")) {
				JsonObject jsonobject = parser.parse(body).getAsJsonObject();
				jsonobject = jsonobject.get("data").getAsJsonObject();
				JsonArray jsonArray = jsonobject.get("orders").getAsJsonArray();
				
				if(jsonArray.size() > 0) {
					// Mapped rows are stored with status "100" whatever orderStatus was used in
					// the query.
					List<ShopOrderMstNewDto> param = setNewOrdersData(dto, "100", jsonArray, cookies);
					param.forEach(d -> d.setResult_code("1"));
					ret.addAll(param);
				}
				if(jsonArray.size() == 50) continue;
			}

		} catch(Exception e) {
			// Network, parse and mapping failures all become this one message, and the cause is
			// dropped.
			throw new Exception("바이즐 주문 수집 중 에러가 발생했습니다.");
		}
		break;
		}
		
	}
	
	/**
	 * Builds one dto per order element. A single bad row throws and fails the whole batch, so no
	 * partial list is returned.
	 */
	private List<ShopOrderMstNewDto> setNewOrdersData(ShopOrderMstNewDto ordDto, String orderStatus, JsonArray jsonArray, Map<String, String> cookies) throws Exception{
		
		List<ShopOrderMstNewDto> dtolist = new ArrayList<ShopOrderMstNewDto>();
		
		try {
			for(JsonElement ele : jsonArray) {
				JsonObject object = ele.getAsJsonObject();
				ShopOrderMstNewDto dto = new ShopOrderMstNewDto();
				
				dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());						//등록날짜
				dto.setCompno(ordDto.getCompno());												//회사번호
				dto.setShopid(ordDto.getShopid());												//쇼핑몰 순번
				dto.setShop_userid(ordDto.getShop_userid());									//본사 로그인 아이디
				dto.setAuthkey1(ordDto.getAuthkey1());											//쇼핑몰 인증키 1
				dto.setOrder_id(object.get("ordclmNo").getAsString());							//주문 번호
				dto.setOrder_status(orderStatus);												//상태명
				dto.setP_product_name(object.get("prdNm").getAsString());						//표준상품명
				
				//주문번호 앞 14자리에서 주문일시 추출
				String ordDt = dto.getOrder_id().substring(0, 4) + "-" + dto.getOrder_id().substring(4, 6) + "-" + dto.getOrder_id().substring(6, 8) + " " + dto.getOrder_id().substring(8, 10) + ":" + dto.getOrder_id().substring(10, 12) + ":" + dto.getOrder_id().substring(12, 14);
				// An order number shorter than 14 characters makes substring throw.
				dto.setOrder_date(ordDt);				//주문일자 yyyy-mm-dd hh:mi:ss
				
				dto.setProduct_name(object.get("prdNm").getAsString());							//수집상품명
				dto.setP_sku_value(jsonElementNullStr(object.get("optFnm")));					//표준옵션명
				dto.setSku_value(dto.getP_sku_value());											//수집옵션명
				dto.setSale_cnt(object.get("ordCnt").getAsString());							//주문 수량
				dto.setUser_name(object.get("ordNm").getAsString());							//주문자 이름	
				dto.setUser_id(jsonElementNullStr(object.get("ordId")));						
				dto.setUser_tel(object.get("ordTelno").getAsString());							//유저 전화번호
				dto.setUser_cel(object.get("ordMpno").getAsString());							//유저 휴대전화
				dto.setReceive_name(object.get("rcvrNm").getAsString());						//받는사람 이름
				
				dto.setDelivery_method_str2(object.get("delvAmtPayTpNm").getAsString());		//배송비 타입
				
				dto.setMall_won_cost(object.get("expectedSettlementAmt").getAsString());		//정산예정금액(수수료 제외)
						
				dto.setTotal_cost(object.get("totalPrice").getAsString());						//상품금액
				// A JSON null delivery amount becomes "0" so that the sum below can still parse
				// it.
				dto.setDelv_cost(object.get("delvAmt").isJsonNull() ? "0" : object.get("delvAmt").getAsString());		//배송비
				
				// Both amounts must be integer strings, or parseInt throws. For example, 15000
				// plus 3000 gives a pay cost of 18000.
				int totalcost = Integer.parseInt(dto.getTotal_cost()) + Integer.parseInt(dto.getDelv_cost());
				dto.setPay_cost(String.valueOf(totalcost)); 									//총 결제금액(상품금액+배송비)
				dto.setSale_cost(object.get("saleUnitcost").getAsString());						//상품금액(판매가)
				dto.setMall_product_id(object.get("prdNo").getAsString());						//쇼핑몰 상품 번호
				dto.setMall_exp_cd(object.get("optParentSeq").getAsString());					//외부 상품 번호
				dto.setP_sku_id(dto.getSku_value());											//묶음상품 코드
				dto.setReceive_zipcode(object.get("zipCode").getAsString());					//받는사람 우편번호						
				dto.setReceive_addr(object.get("address").getAsString());				//받는사람 주소1
				dto.setReceive_tel(object.get("rcvrTelno").getAsString());						//받는사람 전화번호
				dto.setReceive_cel(object.get("rcvrMpno").getAsString());						//받는사람 휴대전화
				dto.setDelv_msg(jsonElementNullStr(object.get("delvMsg")));					//배송메세지
				
				//빈값 설정
				dto.setUser_email("");															//유저 이메일
				dto.setReceive_email("");														//받는사람 이메일
				dto.setWon_cost("0");															//카드결제금액
				dto.setBox_ea("0");																//박스번호
				
				dto.setCompayny_goods_cd(jsonElementNullStr(object.get("externalParentPrdNo")));//회사 상품코드
				
				dto.setResult_code("1");
				dto.setDelivery_method(jsonElementNullStr(object.get("delvAttbtNm")));			//배송방법
				dto.setPay_method(jsonElementNullStr(object.get("payMthdTp")));					//지불방법
				// The "T" between the date and the time is replaced with a space.
				dto.setPay_date(jsonElementNullStr(object.get("paidDate")).replace("T", " "));	//결제완료일
				dto.setMall_fee(jsonElementNullStr(object.get("totalFee")));					//상점 수수료
				
				dtolist.add(dto);
			}
			return dtolist;
		} catch (Exception e) {
			throw new Exception("바이즐 주문 수집 중 에러가 발생했습니다.");
		}
	}
}
