package com.qualevex.mlink.shop.tobizon;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.shop.mlink.MLinkDomeOrderCollectConnection;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * @ClassName : TobizonOrderCommon.java
 * @Description : 트비존 쇼핑몰 주문수집
 */
public class TobizonOrderCommon {

	public static TobizonOrderCommon instance = new TobizonOrderCommon();

	private TobizonOrderCommon() {

	}//끝 TobizonOrderCommon

	public static TobizonOrderCommon get() {
		return instance;
	}//끝 get

	/**
	 * @methodName : getGositype
	 * @description : 상품 정보 고시 type
	 * @param type
	 * @return
	 */
	private String getGositype(String type) {
		String value= "";

		// Notice category text maps to a two-digit code. Unlisted text falls back to "35", the
		// same code as "기타재화". A null type throws NullPointerException at the switch, so callers
		// check for null first.
		switch (type) {
		case "의류":
			value = "01";
			break;
		case "구두/신발":
			value = "02";
			break;
		case "가방":
			value = "03";
			break;
		case "패션잡화(모자/벨트/액세서리)":
			value = "04";
			break;
		case "침구류/커튼":
			value = "05";
			break;
		case "가구(침대/소파/싱크대/DIY제품)":
			value = "06";
			break;
		case "영상가전(TV류)":
			value = "07";
			break;
		case "가정용 전기제품(냉장고/세탁기/식기세척기/전자레인지)":
			value = "08";
			break;
		case "계절가전(에어컨/온풍기)":
			value = "09";
			break;
		case "사무용기기(컴퓨터/노트북/프린터)":
			value = "10";
			break;
		case "광학기기(디지털카메라/캠코더)":
			value = "11";
			break;
		case "소형전자(MP3/전자사전 등)":
			value = "12";
			break;
		case "휴대폰":
			value = "13";
			break;
		case "내비게이션":
			value = "14";
			break;
		case "자동차용품(자동차부품/기타 자동차용품)":
			value = "15";
			break;
		case "의료기기":
			value = "16";
			break;
		case "주방용품":
			value = "17";
			break;
		case "화장품":
			value = "18";
			break;
		case "귀금속/보석/시계류":
			value = "19";
			break;
		case "식품(농수산물)":
			value = "20";
			break;
		case "가공식품":
			value = "21";
			break;
		case "건강기능식품":
			value = "22";
			break;
		case "영유아용품":
			value = "23";
			break;
		case "악기":
			value = "24";
			break;
		case "스포츠용품":
			value = "25";
			break;
		case "서적":
			value = "26";
			break;
		case "호텔/펜션 예약":
			value = "27";
			break;
		case "여행패키지":
			value = "28";
			break;
		case "항공권":
			value = "29";
			break;
		case "자동차 대여 서비스(렌터카)":
			value = "30";
			break;
		case "물품대여 서비스(정수기/비데/공기청정기 등)":
			value = "31";
			break;
		case "물품대여 서비스(서적/유아용품/행사용품 등)":
			value = "32";
			break;
		case "디지털 콘텐츠(음원/게임/인터넷 강의 등)":
			value = "33";
			break;
		case "상품권/쿠폰":
			value = "34";
			break;
		case "기타재화":
			value = "35";
			break;
		default:
			value = "35";
			break;
		}


		return value;

	}//끝 getGositype

	/**
	 * @methodName : getProductone
	 * @description : 트비존 상품조회
	 * @param ContentType
	 * @param Authorization
	 * @param prodcd
	 * @return
	 * @throws IOException
	 */
	public String getProductone(String ContentType,String Authorization, String prodcd) throws IOException{

		// Fetches one product's JSON by product code. Any failure returns "", including a 400,
		// which also shows a dialog before throwing into the catch. Callers take "" to mean
		// failure.
		String query = "";
		HttpURLConnection conn = null;
		try {
			query = String.format("http://api.tobizon.co.kr/seller/goods/%s", prodcd);

			URL url = new URL(query);

			conn= (HttpURLConnection) url.openConnection();
			// 100000 ms is a 100-second connect limit. No read timeout is set.
			conn.setConnectTimeout(100000);
			conn.setRequestProperty("Content-Type", ContentType );
			conn.setRequestProperty("Authorization",Authorization);
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setRequestMethod("GET"); // 통신방식

			// This call sends the request. For other error codes, getInputStream throws
			// IOException, which also ends in "".
			int responseCode = conn.getResponseCode();

			if(Integer.valueOf(responseCode)==400 ) {
				MessageDialog.openInformation(null, "인증오류", "홈페이지/환경설정 또는 접속 PC의 IP정보가 일치하지 않습니다.");
				throw new Exception();
			}

			// Get the InputStream from connection
			InputStream in = new BufferedInputStream(conn.getInputStream());

			String resp ="";

			try (
					BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
					){
				// Lines are rejoined with the platform line separator, so line endings may differ
				// from the raw body.
				resp = br.lines().collect(Collectors.joining(System.lineSeparator()));
			} //try end br

			//Disconnect the HttpURLConnection before exiting
			in.close();
			conn.disconnect();

			return resp;

		}catch (Exception e) {
			return "";
		}

	}//끝 getProductone

	/**
	 * @methodName : getOrderProductMapping
	 * @description :
	 * Json -> Dto mapping
	 * @param result
	 * @return
	 * @throws Exception
	 */
	private TobizonProductDto getOrderProductMapping(String result) throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		TobizonProductDto tobizonProductDto = null;
		// An empty string given for an object-typed field maps to null instead of failing the
		// parse.
		mapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);

		tobizonProductDto = mapper.readValue(result, TobizonProductDto.class);

		return tobizonProductDto;

	}//끝 getOrderProductMapping


	/**
	 * @methodName : getOrderMapping
	 * @description : 트비존 mapping 매서드
	 * @param response
	 * @return
	 */
	public ProductItemDto getOrderMapping(String response) {

		// An item is always returned. If the response carries an error, or mapping throws, it
		// comes back blank or only partly filled, keeping the fields set before the failure.
		ProductItemDto item = new ProductItemDto();

		// API 상품정보 mapping to ProductItemDto
		try {
			TobizonProductDto dto = getOrderProductMapping(response);

			if(dto.getError()==null) {
				// shop0316
				item.setSearch("shop0316");
				// 트비존 코드
				item.setIcode(dto.getGoodscd());
				// 트비존 카테고리 코드
				item.setCid(dto.getCategoryno());
				// 트비존 카테고리명
				item.setCateg_nm(dto.getCategory_path());
				// 트비존 카테고리depth
				if(dto.getCategory_path()!=null ) {
					// Depth is the number of ">"-separated parts, e.g. "A>B>C" gives "3". A path
					// with no ">" gives "1", the same as a null path.
					item.setCate_depth(String.valueOf(dto.getCategory_path().split(">").length));
				} else {
					item.setCate_depth("1");
				}
				// 트비존 상품명
				item.setIname(dto.getGoodsnm());
				// 트비존 원산지
				item.setIcountry(dto.getOrigin());
				// 트비존 메이커
				item.setMaker(dto.getMaker());
				// 트비존 이미지
				String[] img = new String[dto.getImg().size()]	;

				for (int i = 0; i < dto.getImg().size(); i++) {
					img[i]=dto.getImg().get(i);
				}//끝 for
				// 트비존 이미지 set
				item.setImg(img);
				// 트비존 상품 내용
				item.setContent(dto.getLongdesc());
				// 트비존 상품옵션 필드를
				// 텍스트, 재고는 이렇게 표현하자.
				// [빨강=빨강=2500=0=0=0]
				// [빨강=파랑=3500=0=0=0]
				// [빨강=노랑=4500=0=0=0]
				if(!dto.getOptionnm().equals("")) {
					// One header line, "[...]", is built from optionnm with "^o^" replaced by "=".
					// Then each item adds "opt1=opt2=price=0=0=flag", where flag is 1 only for
					// runout "Y". For example, opt1 빨강, null opt2, price 2500, runout N gives
					// "빨강==2500=0=0=0". An empty optionnm leaves both option fields unset.
					StringBuffer sb = new StringBuffer();

					sb.append("[" + dto.getOptionnm().replace("^o^","=") + "]\n");

					for (int i = 0; i < dto.getOption_items().size(); i++) {
						if(dto.getOption_items().get(i).getOpt2()!=null) {
							sb.append(dto.getOption_items().get(i).getOpt1()
									.concat("=")
									.concat(dto.getOption_items().get(i).getOpt2())
									.concat("=")
									.concat(dto.getOption_items().get(i).getPrice())
									.concat("=0=0=")
									.concat(dto.getOption_items().get(i).getRunout().equals("Y")?"1":"0")
									.concat("\n"));
						} else {
							sb.append(dto.getOption_items().get(i).getOpt1()
									.concat("==")
									.concat(dto.getOption_items().get(i).getPrice())
									.concat("=0=0=")
									.concat(dto.getOption_items().get(i).getRunout().equals("Y")?"1":"0")
									.concat("\n"));
						}
					}//끝 for 

					item.setSelect_option(sb.toString());
					item.setText_option("");
				}
				
				// 트비존 브랜드
				item.setBrand(dto.getBrand());
				// 트비존 과세정보
				item.setTax(dto.getTax().equals("N")?"1":"0");
				// 트비존 성인상품
				item.setAdult(dto.getAdult().equals("Y")? "1":"0");
				//트비존 공급상태
				item.setItype(dto.getGstatus().equals("O")? "1":"0");
				//트비존 공급가, 판매가가 같다.
				// 트비존 공급가
				item.setPrice(dto.getPrice());
				//트비존 판매가
				item.setPrice_consumer(dto.getPrice());

				//소비자가 유무
				item.setIslimit(dto.getConsumer_keep().equals("Y")? "1":"2");
				//소비자가
				item.setLimit_price(dto.getConsumer_keep().equals("Y")? dto.getPrice_consumer():"0");

				// 트비존 고시정보
				if(dto.getGosi().getType()!=null) {
					// Only the first 22 notice items are kept, in gosi1 to gosi22, and later items
					// are dropped. This block, including the fields below, runs only when the
					// notice type is non-null.
					item.setGosi_code(getGositype(dto.getGosi().getType()));
					for (int i = 0; i < dto.getGosi().getItem().size(); i++) {
						switch (i) {
						case 0:
							item.setGosi1(dto.getGosi().getItem().get(i).getCont());
							break;
						case 1:
							item.setGosi2(dto.getGosi().getItem().get(i).getCont());
							break;
						case 2:
							item.setGosi3(dto.getGosi().getItem().get(i).getCont());
							break;
						case 3:
							item.setGosi4(dto.getGosi().getItem().get(i).getCont());
							break;
						case 4:
							item.setGosi5(dto.getGosi().getItem().get(i).getCont());
							break;
						case 5:
							item.setGosi6(dto.getGosi().getItem().get(i).getCont());
							break;
						case 6:
							item.setGosi7(dto.getGosi().getItem().get(i).getCont());
							break;
						case 7:
							item.setGosi8(dto.getGosi().getItem().get(i).getCont());
							break;
						case 8:
							item.setGosi9(dto.getGosi().getItem().get(i).getCont());
							break;
						case 9:
							item.setGosi10(dto.getGosi().getItem().get(i).getCont());
							break;
						case 10:
							item.setGosi11(dto.getGosi().getItem().get(i).getCont());
							break;
						case 11:
							item.setGosi12(dto.getGosi().getItem().get(i).getCont());
							break;
						case 12:
							item.setGosi13(dto.getGosi().getItem().get(i).getCont());
							break;
						case 13:
							item.setGosi14(dto.getGosi().getItem().get(i).getCont());
							break;
						case 14:
							item.setGosi15(dto.getGosi().getItem().get(i).getCont());
							break;
						case 15:
							item.setGosi16(dto.getGosi().getItem().get(i).getCont());
							break;
						case 16:
							item.setGosi17(dto.getGosi().getItem().get(i).getCont());
							break;
						case 17:
							item.setGosi18(dto.getGosi().getItem().get(i).getCont());
							break;
						case 18:
							item.setGosi19(dto.getGosi().getItem().get(i).getCont());
							break;
						case 19:
							item.setGosi20(dto.getGosi().getItem().get(i).getCont());
							break;
						case 20:
							item.setGosi21(dto.getGosi().getItem().get(i).getCont());
							break;
						case 21:
							item.setGosi22(dto.getGosi().getItem().get(i).getCont());
							break;
						default:
							break;
						}
					}//끝 for
					// 트비존 이셀러스, 파워셀러
					item.setEs(dto.getEsellers());
					// Each pa_ and es_ pair gets the same value, except gmarket, whose pa_ value
					// comes from playauto_gmarket.
					item.setPa_auction(dto.getEsellers_auction());
					item.setEs_auction(dto.getEsellers_auction());
					item.setEs_gmarket(dto.getEsellers_gmarket());
					item.setPa_gmarket(dto.getPlayauto_gmarket());
					item.setPa_11st(dto.getEsellers_11st());
					item.setEs_11st(dto.getEsellers_11st());
					item.setPa_interpark(dto.getEsellers_interpark());
					item.setEs_interpark(dto.getEsellers_interpark());
					item.setPa_storefarm(dto.getEsellers_smartstore());
					item.setEs_storefarm(dto.getEsellers_smartstore());
					// These five are always blank here.
					item.setEsm_gmarket("");
					item.setEsm_auction("");
					item.setEs_coupang("");
					item.setEs_tmon("");
					item.setEs_wemarket("");
					item.setPa(dto.getPlayauto());					
				
				}//끝 if
				//삭제 제목_국문 //공백
				item.setIname_del("");
				//배송비
				item.setDelivery_amount(dto.getDelivery_price());
				//배송비 정책
				item.setDelivery_type(dto.getDelivery_type().equals("FE")? "0":dto.getDelivery_type().equals("FR")?"1":dto.getDelivery_type().equals("FC")?"3":"2");
				//배송 묶음 단위
				item.setDelivery_qty(dto.getBox_unit());
				//배송 안내 내용은 공백
				item.setNotice("");
				//트비존 환불가능 여부
				item.setIsreturn(dto.getReturnyn().equals("N")? "0":"1");
				//트비존 상품 키워드
				item.setKeyword(dto.getKeyword());
				//상품 등록일시
				item.setReg_datetime(YDMATimeUtil.getCurrentTimeByYDFormat());
				//상품 수정일시
				item.setUp_datetime(YDMATimeUtil.getCurrentTimeByYDFormat());
				//트비존 품절 상태 : D -> 2, P -> 1, 그 외 -> 0
				item.setStatus(dto.getRunout().equals("D")? "2":
					dto.getRunout().equals("P")? "1":"0"
							);

				//트비존 인증정보 타입 // A 또는 B
				item.setCert_type(dto.getCerttype().equals("A")? "1":dto.getCerttype().equals("B")?"2":"0");

				//트비존 인증정보

				if(dto.getCert()!=null && dto.getCert().size()>0) {
					// Only the first certificate is used. A null or empty list gives a blank
					// number and name.
					item.setCert_no(dto.getCert().get(0).getNum());
					item.setCert(dto.getCert().get(0).getCertnm());
				}else {
					item.setCert_no("");
					item.setCert("");
				}//끝 if

				// 트비존 업체코드
				item.setVender_code(dto.getVendercd());
			}//끝 if

		}catch (Exception e) {
			e.printStackTrace();
		}//끝 catch

		return item;

	}//끝 getOrderMapping

	/**
	 * @methodName : OrderOneItemSalesNSoldCheck
	 * @description : 트비존 상품 한개씩 상품정보 확인후 도매 상품 정보 데이터 생성.
	 * @param list
	 * @param shopdto
	 * @return
	 * @throws Exception
	 */
	public List<ProductItemDto> OrderOneItemSalesNSoldCheck(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto) throws Exception {

		// One item is made per order, in list order. Any failure ends the whole call wrapped in a
		// new Exception, and no partial list is returned.
		List<ProductItemDto> items = new ArrayList<ProductItemDto>();

		try {

			// The time is read once from the local clock. The signature covers time + authkey1 +
			// authkey2, and the header sends the same time string. Every product request in this
			// call reuses this header.
			String pattern = "yyyy-MM-dd HH:mm:ss";
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat (pattern);
			String time = simpleDateFormat.format (new Date ());

			// HMAC 서명 생성
			String authkey1 = shopdto.getAuthkey1();
			String authkey2 = shopdto.getAuthkey2();
			String message = time + authkey1 + authkey2;
			String authorization = TobizonCommon.get().getHmac(shopdto, message);
			String Authorization = String.format("{\"apikey\":\"%s\",\"signed-time\":\"%s\",\"signature\":\"%s\"}", shopdto.getApikey(), time, authorization );

			ShopPreferencesDto shopPreferencesDto = ShopCommonDao.get().getSystemConf();

			for(ShopOrderMstDto dto : list) {
				
				MLinkCommon.get().setCompanyGoodsCd(dto, shopPreferencesDto);

				// Only codes starting with "DS" are accepted. A code shorter than two characters
				// throws StringIndexOutOfBoundsException, which is wrapped and rethrown too.
				if(!dto.getCompayny_goods_cd().substring(0, 2).equals("DS")) {
					throw new Exception("투비즈온 상품이 아닙니다. 상품코드를 확인해 주세요. "+dto.getCompayny_goods_cd());
				}//끝 if
				//상품조회
				String result = getProductone("application/json; charset=UTF-8", Authorization, dto.getCompayny_goods_cd());

				// "" means the fetch failed, which aborts the batch.
				if(result.equals("")) {
					throw new Exception();
				}//끝 if

				//조회한 상품 데이터 매칭
				ProductItemDto productItemDto = getOrderMapping(result);

				//mapping 한 DTO List에 담기
				items.add(productItemDto);
			}//끝 for

		}catch(Exception ex) {
			throw new Exception(ex);
		}//끝 catch

		return items;
	}//끝 OrderOneItemSalesNSoldCheck

	/**
	 * @methodName : getOrderdatas
	 * @description : 트비존 상품조회 시작 진입점
	 * @param list
	 * @param dto
	 * @return
	 * @throws Exception
	 */
	public List<ProductItemDto> getOrderdatas(List<ShopOrderMstDto> list, ShoppingMallDetailDto dto) throws Exception {

		List<ProductItemDto> datasource = new ArrayList<ProductItemDto>();

		datasource =  OrderOneItemSalesNSoldCheck(list,dto);

		return datasource;
	}//끝 getOrderdatas

	/**
	 * @methodName : OrderListComplate
	 * @description : 주문서 작성후 주문 완료 버튼을 눌렀을때 동작
	 * @param list : 받는 사람 및 고객 정보 등등
	 * @param shopdto : 쇼핑몰 계정정보를 담고 있다.
	 * @param console : 에러메시지등을 보여줄때 사용됨
	 * @throws Exception
	 */
	public void OrderListComplate(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto, YDMAProgressBar console) throws Exception {
		
		// 주문 후 주문서 결과 완료처리를 위해서 사용
		ChromeDriver driver = IShopCommonLogin.loginTobizon(shopdto.getShoppingid(), shopdto.getPassword(), shopdto.getShopcd(), true);
		Map<String, String> cookies = ChromeScript.get().getCookies(driver);
		
		/**
		 *  주문정보 조회
		 * 	품절이 아닌 주문을 수취인 주소, 벤더별로 묶어서 주문한다.
		 */
		int page =0;
		int order =0;
		
		// Orders with a null or "품절" status are skipped, and the rest are grouped by receiver
		// address, then by vendor id. Collectors.groupingBy throws NullPointerException on a null
		// key, so a null address or vendor id fails the whole grouping before anything is sent.
		Map<String, Map<String, List<ShopOrderMstDto>>> mapList = list.stream().filter(d -> d.getDosinstatus() !=null && !d.getDosinstatus().equals("품절")
				).collect(Collectors.groupingBy(ShopOrderMstDto::getReceive_addr,Collectors.groupingBy(ShopOrderMstDto::getVendorId)));
		
		// The count shown is the number of distinct addresses, not the number of orders.
		setValue(console, "품절 상품 및 동일배송지 제외 "+mapList.size() + "건의 주문정보 전송을 시작합니다.", page);
		
		List<ShopOrderMstDto> datas = new ArrayList<ShopOrderMstDto>();
		
		// Each address gets one checkout covering every vendor's items for it. An exception for
		// one address is logged and the loop moves on to the next address.
		for(String addr : mapList.keySet()) {
			try {
				Map<String, List<ShopOrderMstDto>> map = mapList.get(addr);
				datas = new ArrayList<ShopOrderMstDto>();
				
				for(String vendorId : map.keySet()) {
					// 장바구니 담기
					datas.addAll(map.get(vendorId));
					
					// When the vendor loop ends, datas holds every vendor's orders for this address.
					// The receiver fields and result updates below use that whole list.
					for(ShopOrderMstDto data : map.get(vendorId)) {
						// 상품등록 장바구니 페이지로 이동
						String URL = String.format("http://www.tobizon.co.kr/mall/goods/goods_view.php?goodscd=%s", data.getCompayny_goods_cd());
						ChromeScript.get().get(driver, URL);

						// 상품 옵션이 있는지 확인
						if(data.getP_sku_value2()!=null && !data.getP_sku_value2().equals("")) {
							// "a:b" selects a in option[0] and b in option[1], and text after a
							// second ":" is ignored. Without a ":", the whole value goes to
							// option[0].
							if(data.getP_sku_value2().contains(":")) {
								// option 0 번이 상위 , option 1번이 하위
								driver.executeScript(selectOptionScript(0), data.getP_sku_value2().split(":")[0]);
								driver.executeScript(selectOptionScript(1), data.getP_sku_value2().split(":")[1]);
								
								// 상품 갯수 입력 
								driver.executeScript("$(\".input.xxs\").val(arguments[0]).change();", String.valueOf(data.getSale_cnt()));
							}else {
								// 단일 옵션 선택
								driver.executeScript(selectOptionScript(0), data.getP_sku_value2());
								
								// 상품 갯수 입력 
								driver.executeScript("$(\".input.xxs\").val(arguments[0]).change();", String.valueOf(data.getSale_cnt()));
							}//if end
						}else {
							// 입력값이 없으면 입력상태를 초기화한다.
							data.setP_sku_value2("");
							// 옵션 데이터가 없기 때문에 갯수만 넣어준다.
							driver.executeScript("$(\".input.xxs\").val(arguments[0]).change();", String.valueOf(data.getSale_cnt()));
						}//if end
						
						// 장바구니 담기
						driver.executeScript("$('#btnAddCart').click();", "");
						
						// A fixed two-second pause is the only wait for the add-to-cart action
						// before the next page load.
						Thread.sleep(2000);
						
					}//끝 for
				}//끝 for
				
				// 주문서 작성 이동 
				driver.executeScript("order();", "");
				// A fixed pause again, so the checkout page is loaded before its source is read.
				Thread.sleep(2000);
				
				// 주문서 작성
				String source = driver.getPageSource();
				Document doc = Jsoup.parse(source);
				// 주문서 작성 데이터 생성
				Elements carthiddens = doc.select("input[type=hidden]");
				
				Map<String, String> hidden = ChromeScript.get().getElementNameOrValue(carthiddens);
				
				// The order is posted only when the checkout page has hidden inputs. Their
				// name/value pairs form the request, and the receiver fields overwrite them: a
				// null zipcode becomes "", a null detail address becomes ".", and an empty mobile
				// or phone falls back to the other.
				if(hidden.size()>0) {
					hidden.put("receivernm", datas.get(0).getReceive_name());
					hidden.put("zipcode", datas.get(0).getReceive_zipcode()==null?"":datas.get(0).getReceive_zipcode());
					hidden.put("addr1", datas.get(0).getReceive_addr());
					hidden.put("addr2", datas.get(0).getReceive_detail()==null?".":datas.get(0).getReceive_detail());
					hidden.put("hp", datas.get(0).getReceive_cel().equals("")? datas.get(0).getReceive_tel() : datas.get(0).getReceive_cel());
					hidden.put("tel", datas.get(0).getReceive_tel().equals("")? datas.get(0).getReceive_cel() : datas.get(0).getReceive_tel());
					hidden.put("delivery_msg", datas.get(0).getDelv_msg()==null?"":datas.get(0).getDelv_msg());
					hidden.put("delivery_fee_type", "S");
					hidden.put("payments", "J");
					// useReserve is copied from the page's hid_settle field.
					hidden.put("useReserve", hidden.get("hid_settle"));
					
					// Cookies are read again so the POST carries the session as it stands after
					// the cart steps.
					cookies = ChromeScript.get().getCookies(driver);
					Connection.Response rs = Jsoup.connect("http://www.tobizon.co.kr/mall/order/indb/settle.indb.php")
							.cookies(cookies)
							.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
							.header("Host", "www.tobizon.co.kr")
							.header("Origin", "http://www.tobizon.co.kr")
							.header("X-Requested-With", "XMLHttpRequest")
							.data(hidden)
							.referrer("http://www.tobizon.co.kr/mall/order/checkout.php")
							.method(Connection.Method.POST)
							.followRedirects(true)
							.ignoreContentType(true)
							.ignoreHttpErrors(true)
							.execute();
					String body = rs.body();
					// Success means the body contains at least one digit. The whole body, not just
					// the digits, becomes the order code with "-" and the shop sequence appended.
					// For example, body "12345" with shopseq 7 gives "12345-7".
					String status = body.replaceAll("[^0-9]", "");
					
					if(!status.equals("")) {
						// 트비존 주문번호 입력
						for(ShopOrderMstDto dto : datas) {
							// Every pass saves all of datas again. The save on the last pass holds
							// every entry marked.
							dto.setDosinOrder_code(body+"-"+shopdto.getShopseq());
							dto.setOrder_status("500");
							dto.setResult_code("1");
							dto.setDs_order_status("도매신규");
							
							List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
							retList.addAll(datas);
							
							ShopOrderDao.get().SaveOrUpdate(retList);
							
							order++;
							page++;
							//주문 처리시 발생하는 로그
							String headerText = " → 처리되었습니다.\n     ";
							String comment = String.format("수취인명 : %s | 주문번호 : %s | 상품코드 : %s | 수량 : %s", dto.getReceive_name(), dto.getDosinOrder_code(), dto.getCompayny_goods_cd(), dto.getSale_cnt());
							// A null console marks the job as "ORD_DOD", and any other console
							// marks it as "ORD_DOD_SCH".
							String jobType = console == null ? "ORD_DOD" : "ORD_DOD_SCH";
							setValueOrder(console,headerText+comment, page, dto, jobType, "성공", comment);
						} //끝 for
					}else {
						
						// 주문오류 결과 로그 출력
						for(ShopOrderMstDto dto : datas) {
							page ++;
							String message = String.format("수취인명 : %s | 상품코드 : %s | 수량 : %s | 전송내용 : %s", dto.getReceive_name(),dto.getCompayny_goods_cd(),dto.getSale_cnt(),body);
							setValue(console, message, page);
							
							// 오류시 주문 결과값에 -1을 넣는다.
							dto.setResult_code("-1");
						}//끝 for
					}//끝 if
				}else{
					// 주문오류 결과 로그 출력
					for(ShopOrderMstDto dto : datas) {
						page++;
						String message = String.format("수취인명 : %s | 상품코드 : %s | 수량 : %s | 전송내용 : %s", dto.getReceive_name(),dto.getCompayny_goods_cd(),dto.getSale_cnt(),"주문전송에 실패하였습니다.");
						setValue(console, message, page);
						
						dto.setResult_code("-1");
					}//끝 for
				}//끝 if
				
			}catch(Exception e) {
				// page counts every log line, errors included; order counts only successes.
				page++;
				setValue(console, "오류가 발생하였습니다. "+e.getMessage(), page);
			}//끝 catch
		}//끝 for
		
		driver.quit();

		setValue(console,"---------------------------------------------------------------------------------------",page);
		setValue(console,String.format("[투비즈온 결과] 주문 건수 %s건 입니다.",order),page);

	}// 끝 OrderListComplate
 
	/**
	 * @methodName : OrderListComplateCallBack
	 * @description : 주문번호로 트비존 쇼핑몰의 주문상태와 송장정보를 조회해 동기화
	 * @param list
	 * @param shopdto
	 * @param console
	 * @param isAll
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public List<ShopOrderMstDto> OrderListComplateCallBack(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto, YDMAProgressBar console, boolean isAll) {
		
		int page = 0;
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		
		try {
			
			// The browser is used only to log in and take its cookies, then it is closed. Later
			// requests are plain HTTP calls carrying those cookies.
			ChromeDriver driver = IShopCommonLogin.loginTobizon(shopdto.getShoppingid(), shopdto.getPassword(), shopdto.getShopcd(), true);
			Map<String, String> cookies = ChromeScript.get().getCookies(driver);
			driver.quit();
			
			for(ShopOrderMstDto dto : list) {
				
				// A non-"DS" code throws, and the outer catch ends the whole sync. Orders already
				// processed stay in ret.
				if(!dto.getCompayny_goods_cd().substring(0, 2).equals("DS")) {
					throw new Exception("투비즈온 상품이 아닙니다. 상품코드를 확인해 주세요. "+dto.getCompayny_goods_cd());
				}//끝 if
				
				List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(dto.getShopid()); 
				String tobizonOrderNo = "";
				
				// 트비존 주문번호가 - 가 있는지 확인한다.
				if(dto.getDosinOrder_code().contains("-")) {
					// The stored code has the form "<order number>-<shop sequence>", so the part
					// before the first "-" is the order number to search.
					tobizonOrderNo = dto.getDosinOrder_code().split("-")[0] ;
				}else {
					tobizonOrderNo = dto.getDosinOrder_code();
				}
				
				Connection.Response response_Search = Jsoup.connect("http://www.tobizon.co.kr/mall/mypage/indb/order.list.indb.php")
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.header("Origin", "http://www.tobizon.co.kr")
						.data("page", "")
						.data("search_key", "ordno")
						.data("search_str", tobizonOrderNo)
						.data("datetype", "date_ord")
						.data("sdate", dto.getStartDt())
						.data("edate", dto.getEndDt())
						.data("step[]", "")
						.referrer("http://www.tobizon.co.kr/mall/mypage/order_list.php")
						.method(Connection.Method.POST)
						.ignoreHttpErrors(true)
						.ignoreContentType(true)
						.followRedirects(true)
						.execute();
				
				Document body = Jsoup.parseBodyFragment(response_Search.body());
				
				// Only the second row of each table in the result is read.
				Elements eles = body.select("table > tbody > tr:nth-child(2)");

				for (int i = 0; i < eles.size(); i++) {

					Elements datas = eles.get(i).select("td.txt-center > span");

					String invoiceno = ""; //송장번호
					String delv= "";
					ShopDeliveryDto delvname = null;

					if (datas.size()>0) {

						// These are cleared first, so an order that is not "402" leaves with a
						// blank carrier and invoice.
						dto.setDelivery_id("");
						dto.setInvoice_no("");
						// Status comes from the first span's text. Unlisted text gives "" here and
						// passes through unchanged to the ds status.
						dto.setOrder_status(getStatus(datas.get(0).text()));
						dto.setDs_order_status(getDsstatus(datas.get(0).text()));

						// 배송완료
						if (dto.getOrder_status().equals("402") && datas.size() > 1) {
							// For "402" with a second span, that span's text is the carrier name.
							// The invoice is the text between the first "(" and the last ")" of
							// its onclick, e.g. "f(123)" gives "123".
							delv = datas.get(1).text();
							delvname = MLinkDomeOrderCollectConnection.get().findDelvName(dto, delv, datasource);
							dto.setDelivery_id(delvname.getDlvID());
							invoiceno = datas.get(1).attr("onclick");
							dto.setInvoice_no(invoiceno.substring(invoiceno.indexOf("(")+1, invoiceno.lastIndexOf(")")));
						}

						// 업데이트 처리완료
						page++;
						if(dto.getInvoice_no().equals("")) {
							MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page, "", false,  console);
						}else {
							MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page, "", true, console);
						}//끝 if
						
						dto.setResult_code("1");
					}//fi end
				} //for end

				ret.add(dto);
			}//끝 for

			// The summary is printed only when isAll is false. page here counts orders that
			// matched a row.
			if(!isAll) {
				setValue(console,"---------------------------------------------------------------------------------------",page);
				setValue(console,String.format("[결과] 동기화 %s건 입니다.",page),page);
			}//끝 if
		}catch (Exception e) {
			e.printStackTrace();
			setValue(console, "투비즈온 동기화 중 에러가 발생하였습니다. ["+e+"]", page);
		}//끝 catch
		
		return ret;
	}//끝 OrderListComplateCallBack

	/**
	 * @methodName : getDsstatus
	 * @description : ds 시스템 상태값 가져오기
	 * @param dsstatus
	 * @return
	 */
	private String getDsstatus(String dsstatus) {
		String value = "";
		switch (dsstatus) {
		case "입금완료":
			value = "투비신규";
			break;
		case "배송준비":
			value = "투비준비";
			break;
		case "배송완료":
			value = "발송완료";
			break;
		default:
			value = dsstatus;
			break;
		}//끝 switch
		
		return value;
	}//끝 getDsstatus

	/**
	 * @methodName : getStatus
	 * @description : 트비존 상태값 가져오기
	 * @param status
	 * @return
	 */
	private String getStatus(String status) {

		// Return, exchange and cancel states all map to "503". Any other text gives "".
		switch (status) {
		case "배송준비":
			return "501";
		case "입금완료":
			return "500";
		// 반품
		case "반품요청":
		case "반품진행":
		case "반품완료":
		// 교환
		case "교환요청":
		case "교환진행":
		case "교환완료":
			return "503";
			// 취소
		case "취소요청":
		case "취소진행":
		case "취소완료":
			return "503";
		case "배송완료":
			return "402";
		}
		return "";
	}//끝 getStatus

	/**
	 * @methodName : setValue
	 * @description : bar 컨트롤 매서드 -> 스케줄러 전용
	 * @param console
	 * @param message
	 * @param page
	 */
	private void setValue(YDMAProgressBar console, String message,int page) {
		MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, message, page);
	}//끝 setValue

	/**
	 * @methodName : selectOptionScript
	 * @description : option[index] 에서 arguments[0] 값과 같은 option 을 선택하는 스크립트
	 * @param index
	 * @return
	 */
	private String selectOptionScript(int index) {
		// The wanted value goes in as arguments[0] rather than being spliced into the script, so
		// quotes in it cannot break the script. The option whose value attribute matches exactly
		// is selected and change fires. When nothing matches, nothing is selected and no error is
		// raised.
		return "var v = arguments[0]; $(\"select[name='option[" + index + "]'] > option\").filter(function(){ return $(this).attr('value') === v; }).prop('selected', 'selected').change();";
	}//끝 selectOptionScript

	/**
	 * @methodName : setValueOrder
	 * @description : 오더 결과 업데이트 매서드
	 * @param console
	 * @param message
	 * @param page
	 * @param shopOrderMstDto
	 * @param jobType
	 * @param jobResult
	 * @param logMsg
	 */
	private void setValueOrder(YDMAProgressBar console, String message,int page, ShopOrderMstDto shopOrderMstDto, String jobType, String jobResult, String logMsg) {
		MLinkCommon.get().setValueOrder(console, message, page, shopOrderMstDto, jobType, jobResult, logMsg,false);
	}//끝 setValueOrder

}//end class
