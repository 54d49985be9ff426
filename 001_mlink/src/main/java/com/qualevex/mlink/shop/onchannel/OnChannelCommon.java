/*
 * Synchronises orders and product data with a wholesale ordering site and turns a two-sheet
 * spreadsheet export into product upload records. Order status sync logs in through Chrome, copies
 * the session cookies, closes the browser, then fetches each order's page with Jsoup to read
 * receiver, delivery state, courier and invoice. Order placement keeps one logged-in browser,
 * groups orders by address and vendor, fills the site's order form for each order and saves the
 * order number read from the result URL. Product lookup uses cookies and a driver supplied by the
 * caller to read option prices and delivery cost, and sets the sale status that order placement
 * later filters on.
 */
package com.qualevex.mlink.shop.onchannel;

import com.qualevex.mlink.Yd.common.YDMAProgressBar;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.excel.MyExcelManager;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkDomeOrderCollectConnection;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.Data;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;

public class OnChannelCommon {
	/**
	 * Created eagerly; with the private constructor, get() and this field are the only ways to
	 * reach the instance.
	 */
	public static OnChannelCommon instance = new OnChannelCommon();

	public static OnChannelCommon get() {
		return instance;
	}

	private OnChannelCommon() {
	}

	@Data
	public static class Categorys {
		private String cid;
		private String categ_nm;
		private String depth;
	}

	/**
	 * Returns only the orders whose scraped receiver text contains the order's receive name; the
	 * others are dropped without a message. page counts those matches and is both the progress bar
	 * position and the total in the final message.
	 */
	public List<ShopOrderMstDto> OnchannelOrderSearch(List<ShopOrderMstDto> orderList, ShoppingMallDetailDto shopDto) throws Exception {
		List<ShopOrderMstDto> ret = new ArrayList<>();
		int page = 0;
		// The browser is used only to log in; the fetches below reuse its cookies over plain HTTP.
		ChromeDriver driver = IShopCommonLogin.loginOnchannel(shopDto.getShoppingid(), shopDto.getPassword(), shopDto.getShopcd(), true);
		Map<String, String> cookies;
		try {
			cookies = ChromeScript.get().getCookies(driver);
		} finally {
			// Quitting in finally closes Chrome even when reading the cookies fails.
			driver.quit();
		}

		for (ShopOrderMstDto dto : orderList) {
			// A code shorter than two characters throws from substring; any code without the "CH"
			// prefix aborts the whole call, and orders already matched are not returned.
			if (!dto.getCompayny_goods_cd().substring(0, 2).equals("CH")) {
				throw new Exception("온채널 상품이 아닙니다. 상품코드를 확인하십시오. " + dto.getCompayny_goods_cd());
			}

			// The page is looked up by the site's order code from getDosinOrder_code, not by the
			// product code.
			String URL = "https://www.onch3.co.kr/admin_mem_prd.html?ol=prd_code&ost=" + dto.getDosinOrder_code() + "&sf=1";
			Document body = Jsoup.connect(URL).cookies(cookies).get();

			// Strips the label, then keeps only Hangul, Latin letters and a literal pipe, so "abc
			// 010-1234-5678" becomes "abc" and the contains check below compares names only.
			String receiverName = body.select("li.prd_list_name > div").text().replace("받는사람 아이디/연락처", "").replaceAll("[^가-힣|ㄱ-ㅎ|A-Z|a-z]", "");
			String devStat = body.select("li.prd_list_state > div > b").text().replace("배송상태", "").trim();

			if (receiverName.contains(dto.getReceive_name())) {
				// Cleared first so that the invoice check after the switch sees an empty string
				// unless the shipped case fills it.
				dto.setDelivery_id("");
				dto.setInvoice_no("");
				switch (devStat) {
					case "발송완료":
						List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(dto.getShopid());
						// Trace: for text "X(Y) A B", splitting on ")" gives " A B" at index 1;
						// splitting that on a space gives "", "A", "B", so the courier is "A" and
						// the invoice is "B". Text without ")" or with fewer fields throws
						// ArrayIndexOutOfBoundsException.
						String delvnum = body.select("li.prd_list_state > div").text().replace("송장조회 송장복사", "").trim();
						String[] delvinfo = delvnum.split("\\)");

						delvinfo = delvinfo[1].split(" ");
						String delv = delvinfo[1];

						// Matches the scraped courier name against the shop's courier list from
						// getExpress to get the courier ID.
						ShopDeliveryDto delvname = MLinkDomeOrderCollectConnection.get().findDelvName(dto, delv, datasource);
						dto.setDs_order_status("발송완료");
						dto.setDelivery_id(delvname.getDlvID());
						dto.setInvoice_no(delvinfo[2]);
						// Shipped orders get "402" and preparing orders get "501"; any other state
						// only copies the site's text into the status field and leaves
						// order_status as it was.
						dto.setOrder_status("402");
						break;
					case "배송준비중":
						dto.setOrder_status("501");
						dto.setDs_order_status("배송준비");
						break;
					default:
						dto.setDs_order_status(devStat);
						break;
				}

				page++;
				// The message flag is true only for the shipped case, the only branch that sets an
				// invoice.
				if (dto.getInvoice_no().equals("")) {
					MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page, "", false);
				} else {
					MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page, "", true);
				}

				// Every matched order is marked "1", whatever its delivery state.
				dto.setResult_code("1");
				ret.add(dto);
			}
		}

		YDMAProgressBar.get().setValue(String.format("[온채널 결과] 동기화 건수 %s건 입니다.", page), page);
		return ret;
	}

	/**
	 * Maps each row of sheet 0 to a ProductItemDto by fixed column positions and joins in
	 * marketplace categories from the sheet 1 row with the same value in column 0. Column 73 is
	 * read for every row, so a row shorter than 74 cells throws and ends the whole import.
	 */
	public ProductResultDto getProductUploadMapping(MyExcelManager readExcelManager) throws Exception {
		ProductResultDto productResult = new ProductResultDto();

		try {

			List<List<String>> sheetContents = readExcelManager.getSheetContents(0, 2);// 엑셀데이터를 2차원 배열로 저장.
			List<List<String>> categContents = readExcelManager.getSheetContents(1, 2);// 카태고리 데이터를 2차원 배열로 저장.

			new IShopCommonLogin() {
			};

			List<ProductItemDto> items = new ArrayList<>();

			for (int i = 0; i < sheetContents.size(); i++) {

				ProductItemDto item = new ProductItemDto();

				// Fixed value; every item gets the same one.
				item.setSearch("shop9996");
				item.setIcode(sheetContents.get(i).get(1));
				item.setCid(sheetContents.get(i).get(3));
				item.setCateg_nm("");
				item.setCate_depth("");
				item.setIname(sheetContents.get(i).get(4));// 상품명
				item.setIcountry(sheetContents.get(i).get(9)); // --원산지

				item.setMaker(sheetContents.get(i).get(11)); // -- 제조사

				// The main image comes from columns 14 to 18 first, and column 13 goes last.
				// replaceAll rewrites every "https" in a URL, not only the scheme.
				String[] image = {sheetContents.get(i).get(14).replaceAll("https", "http"),
						sheetContents.get(i).get(15).replaceAll("https", "http"),
						sheetContents.get(i).get(16).replaceAll("https", "http"),
						sheetContents.get(i).get(17).replaceAll("https", "http"),
						sheetContents.get(i).get(18).replaceAll("https", "http"),
						sheetContents.get(i).get(13).replaceAll("https", "http")};

				item.setImg(image);

				item.setContent(sheetContents.get(i).get(19)); // -- 상세설명

				// 판매가가 비어 있으면 72번째 열의 가격을 사용
				String price = sheetContents.get(i).get(37);

				// Options are built only when column 24 has text; otherwise select_option and
				// text_option are never set.
				if (sheetContents.get(i).get(24).trim().length() > 0) {
					StringBuffer sb = new StringBuffer();

					// Only the text before the first "**" decides the depth: "a*b" has two fields
					// and takes the two-level branch, "a" takes the single-level branch.
					String type = sheetContents.get(i).get(24).split("\\*\\*")[0];

					List<String> depth = Arrays.asList(type.split("\\*"));
					List<String> titleNameas = Arrays.asList(sheetContents.get(i).get(23).split("\n"));

					if (depth.size() > 1) // -- 추가 옵션이 두개이상의 뎁스일 경우
					{
						// The first newline of the titles becomes "=" and the others are removed,
						// so "Color\nSize" becomes "Color=Size"; a single title "Color" becomes
						// "Color=" followed by the fixed default value name.
						String title = sheetContents.get(i).get(23).replaceFirst("\n", "=").replace("\n", "");
						if (!title.contains("="))
							title = title.concat("=").concat("옵션값");

						sb.append("[" + title + "]\n");

						List<String> options = Arrays.asList(sheetContents.get(i).get(24).split("\n"));

						for (int k = 0; k < options.size(); k++) {
							List<String> option = Arrays.asList(options.get(k).split("\\*"));// "*"기준으로 자르기.
							// Each line "a*b*c*d*e*f" becomes "a=b=(base+d)=0=0=flag", where flag
							// is 0 for "Y" and 1 otherwise. With base price 10000,
							// "Red*L*x*500*y*Y" gives "Red=L=10500=0=0=0". Fields c and e are not
							// used.
							sb.append(option.get(0).concat("=").concat(option.get(1)).concat("=")
									.concat(String.valueOf(
													YDMAStringUtil.convertToLong(price.equals("") ? sheetContents.get(i).get(72) : price) +
													YDMAStringUtil.convertToLong(option.get(3)))
												.concat("=0=0=").concat(option.get(5).equals("Y") ? "0" : "1"))
									.concat("\n"));
						}
					} else {
						sb.append("[" + sheetContents.get(i).get(23) + "]\n");

						List<String> options = Arrays.asList(sheetContents.get(i).get(24).split("\n"));

						for (int k = 0; k < options.size(); k++) {
							List<String> option = Arrays.asList(options.get(k).split("\\*"));// "*"기준으로 자르기.
							// Each line "a*b*c*d*e" becomes "a==(base+c)=0=0=flag". With base
							// price 5000, "Red*x*1000*y*N" gives "Red==6000=0=0=1".
							sb.append(option.get(0).concat("=")
									.concat("=")
									.concat(String.valueOf(
													YDMAStringUtil.convertToLong(price.equals("") ? sheetContents.get(i).get(72) : price) +
													YDMAStringUtil.convertToLong(option.get(2)))
												.concat("=0=0=").concat(option.get(4).equals("Y") ? "0" : "1"))
									.concat("\n"));
						}
					}
					item.setSelect_option(sb.toString());
					item.setText_option("");
				}

				item.setBrand(sheetContents.get(i).get(29)); // -- 브랜드명
				// An empty cell and the taxable label both give "0"; any other text gives "1".
				item.setTax(sheetContents.get(i).get(31).equals("") ? "0" : sheetContents.get(i).get(31).equals("과세") ? "0" : "1");// -- 과면세
				item.setAdult(sheetContents.get(i).get(32).equals("18세이용가") ? "1" : "0");// -- 성인유무
				// An empty cell and the new-product label both give "0"; any other text gives "1".
				item.setItype(sheetContents.get(i).get(34).equals("") ? "0" : sheetContents.get(i).get(34).equals("신상품") ? "0" : "1"); // -- 신구상품

				// Sale price and consumer price are set to the same value, column 37 or column 72
				// when column 37 is empty.
				item.setPrice(price.equals("") ? sheetContents.get(i).get(72) : price);
				item.setPrice_consumer(price.equals("") ? sheetContents.get(i).get(72) : price);

				// Trace: column 5 at 12000 and price at 10000 give "2000", so limit_price is
				// "12000" and islimit is "1"; when the two are equal the difference is "0" and
				// both fields are "0".
				String limitprice = String.valueOf(YDMAStringUtil.convertToLong(sheetContents.get(i).get(5))
						- YDMAStringUtil.convertToLong(price.equals("") ? sheetContents.get(i).get(72) : price));

				item.setLimit_price(limitprice.equals("0") ? "0" : sheetContents.get(i).get(5));
				item.setIslimit(limitprice.equals("0") ? "0" : "1");

				item.setGosi_code(sheetContents.get(i).get(40));// --고시 분류코드
				// Columns 42 to 63 go one-to-one into gosi1 to gosi22. The loop stops at the row's
				// size, so a shorter row leaves the later gosi fields unset, and columns past 63
				// are ignored.
				if (!sheetContents.get(i).get(41).equals("Y")) { // --고시 상세설명 참조
																	// 여부(Y:설명 참조)
					for (int k = 42; k < sheetContents.get(i).size(); k++) {
						switch (k) {
							case 42:
								// 상품명
								item.setGosi1(sheetContents.get(i).get(k));
								break;
							case 43:
								// 모델명
								item.setGosi2(sheetContents.get(i).get(k));
								break;
							case 44:
								// 인증/허가 사항
								item.setGosi3(sheetContents.get(i).get(k));
								break;
							case 45:
								// 제조국(원산지)
								item.setGosi4(sheetContents.get(i).get(k));
								break;
							case 46:
								// 제조자(수입자)
								item.setGosi5(sheetContents.get(i).get(k));
								break;
							case 47:
								// A/S 책임자와 전화번호
								item.setGosi6(sheetContents.get(i).get(k));
								break;
							case 48:
								// 자세한 사양
								item.setGosi7(sheetContents.get(i).get(k));
								break;
							case 49:
								// 규격
								item.setGosi8(sheetContents.get(i).get(k));
								break;
							case 50:
								// 소비자 안전을 위한 주의사항
								item.setGosi9(sheetContents.get(i).get(k));
								break;
							case 51:
								// 재질
								item.setGosi10(sheetContents.get(i).get(k));
								break;
							case 52:
								// 색상
								item.setGosi11(sheetContents.get(i).get(k));
								break;
							case 53:
								// 구성품
								item.setGosi12(sheetContents.get(i).get(k));
								break;
							case 54:
								// 배송/설치비용
								item.setGosi13(sheetContents.get(i).get(k));
								break;
							case 55:
								// 선물하기
								item.setGosi14(sheetContents.get(i).get(k));
								break;
							case 56:
								// 해외직구
								item.setGosi15(sheetContents.get(i).get(k));
								break;
							case 57:
								// 예약판매
								item.setGosi16(sheetContents.get(i).get(k));
								break;
							case 58:
								// 보석류
								item.setGosi17(sheetContents.get(i).get(k));
								break;
							case 59:
								// 화장품
								item.setGosi18(sheetContents.get(i).get(k));
								break;
							case 60:
								// 건강기능식품
								item.setGosi19(sheetContents.get(i).get(k));
								break;
							case 61:
								// 영유아용
								item.setGosi20(sheetContents.get(i).get(k));
								break;
							case 62:
								// 한우/수입소
								item.setGosi21(sheetContents.get(i).get(k));
								break;
							case 63:
								// 돼지/수입돼지
								item.setGosi22(sheetContents.get(i).get(k));
								break;
							default:
								break;
						}
					}
				} else { // --고시 상세설명 참조
					// When column 41 is "Y", all 22 fields get the same referral text instead of
					// cell values.
					item.setGosi1("상세설명 참조");
					item.setGosi2("상세설명 참조");
					item.setGosi3("상세설명 참조");
					item.setGosi4("상세설명 참조");
					item.setGosi5("상세설명 참조");
					item.setGosi6("상세설명 참조");
					item.setGosi7("상세설명 참조");
					item.setGosi8("상세설명 참조");
					item.setGosi9("상세설명 참조");
					item.setGosi10("상세설명 참조");
					item.setGosi11("상세설명 참조");
					item.setGosi12("상세설명 참조");
					item.setGosi13("상세설명 참조");
					item.setGosi14("상세설명 참조");
					item.setGosi15("상세설명 참조");
					item.setGosi16("상세설명 참조");
					item.setGosi17("상세설명 참조");
					item.setGosi18("상세설명 참조");
					item.setGosi19("상세설명 참조");
					item.setGosi20("상세설명 참조");
					item.setGosi21("상세설명 참조");
					item.setGosi22("상세설명 참조");
				}

				// 상품코드가 같은 카테고리 행 찾기
				int num = i;
				// num is an effectively final copy of i so the lambda can use it. If several
				// category rows share the code, findAny does not promise which one is used. With
				// no match, the marketplace and keyword fields stay unset or empty.
				List<String> shopCategorys = categContents.stream()
					.filter(d -> d.get(0).equals(sheetContents.get(num).get(0)))
					.findAny()
					.orElse(null);

				item.setEs(sheetContents.get(i).get(3));

				if (shopCategorys != null) {

					// Index 0 is the shared code and is skipped. Each later column position
					// belongs to one marketplace, and most write the same value to the pa_ and es_
					// fields.
					for (int k = 0; k < shopCategorys.size(); k++) {
						switch (k) {
							case 1:// -- 옥션
								item.setPa_auction(shopCategorys.get(k));
								item.setEs_auction(shopCategorys.get(k));
								break;
							case 2:// -- G마켓

								item.setEs_gmarket(shopCategorys.get(k));

								// --지마켓 카테고리명 조회
								ShopCateDto.MallCategoryList categnm = ShopProductDao.get().getFindShopCategory("shop0068",
										item.getEs_gmarket());
								item.setPa_gmarket(categnm.getShopcatenm());
								break;
							case 3:// -- 11번가
								item.setPa_11st(shopCategorys.get(k));
								item.setEs_11st(shopCategorys.get(k));
								break;
							case 4:// -- 인터파크
								item.setPa_interpark(shopCategorys.get(k));
								item.setEs_interpark(shopCategorys.get(k));
								break;
							case 5:// -- 스토어팜
								item.setPa_storefarm(shopCategorys.get(k));
								item.setEs_storefarm(shopCategorys.get(k));
								break;
							case 6: // -- 지바G, 지바A ("*" 앞부분)
								// Keeps the text before the first "*"; a cell without "*" makes
								// indexOf return -1, and substring then throws.
								item.setEsm_gmarket(shopCategorys.get(k).substring(0, shopCategorys.get(k).indexOf("*")));
								item.setEsm_auction(shopCategorys.get(k).substring(0, shopCategorys.get(k).indexOf("*")));
								break;
							case 7: // -- 쿠팡
								item.setEs_coupang(shopCategorys.get(k));
								break;
							case 8: // -- 티몬
								item.setEs_tmon(shopCategorys.get(k));
								break;
							case 9: // -- 위메프
								item.setEs_wemarket(shopCategorys.get(k));
								break;
							default:
								break;
						}
					}
				}

				item.setPa("");
				item.setIname_del("");

				item.setDelivery_amount(sheetContents.get(i).get(73)); // -- 배송비
				item.setR_delivery_amount("0");
				item.setDelivery_type("0");
				item.setDelivery_qty("0");
				item.setNotice("");

				item.setIsreturn("1");

				// Column 17 of the category row, when present, supplies the keywords.
				item.setKeyword(shopCategorys != null && shopCategorys.size() > 17 ? shopCategorys.get(17) : ""); // --키워드
				// Column 74, when the row has it, fills both the registration time and the update
				// time; otherwise both use the current time.
				item.setReg_datetime(sheetContents.get(i).size() > 74 ? sheetContents.get(i).get(74) : YDMATimeUtil.getCurrentTimeByYDFormat());

				// --수정시간
				item.setUp_datetime(sheetContents.get(i).size() > 74 ? sheetContents.get(i).get(74) : YDMATimeUtil.getCurrentTimeByYDFormat());

				item.setStatus("0");
				item.setCert_type("0");
				item.setCert_no("");
				item.setCert("");

				items.add(item);
			}

			productResult.items = items;
			return productResult;

		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Joins entries as "key:value" separated by commas and skips values that are "" or "0". For an
	 * insertion-ordered map {a=1, b=0, c=x} the result is "a:1,c:x". The order follows the map's
	 * keySet, an empty map gives "", and a null value throws.
	 */
	public String ConvertDictionaryToParameter(Map<String, String> parameters) {
		List<String> list = new ArrayList<>();
		for (String key : parameters.keySet()) {
			String value = parameters.get(key);
			if (value.equals("") || value.equals("0"))
				continue;
			list.add(key + ":" + value);
		}

		return list.stream().collect(Collectors.joining(","));
	}

	/**
	 * Same joining as above, over rows with column 0 as the key and column 1 as the value. A row
	 * with fewer than two cells throws.
	 */
	public String ConvertDictionaryTLisyoParameter(List<List<String>> contents) {
		List<String> list = new ArrayList<>();
		for (int i = 0; i < contents.size(); i++) {
			String value = contents.get(i).get(1);
			if (value.equals("") || value.equals("0"))
				continue;
			list.add(contents.get(i).get(0) + ":" + value);
		}

		return list.stream().collect(Collectors.joining(","));
	}

	/**
	 * Places one site order per order line and saves each returned order number as it is received.
	 * The driver is created before try, so a failed login throws before the finally block exists.
	 */
	public void OrderListComplate(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto) throws Exception {
		ChromeDriver driver = IShopCommonLogin.loginOnchannel(shopdto.getShoppingid(), shopdto.getPassword(), shopdto.getShopcd(), true);
		int page = 0, order = 0;
		try {

		// Orders with a null status or the sold-out status set by getSearchOnchannel are left out.
		// groupingBy throws NullPointerException if a kept order has a null address or vendor ID.
		Map<String, Map<String, List<ShopOrderMstDto>>> mapList = list.stream()
			.filter(d -> d.getDosinstatus() != null && !d.getDosinstatus().equals("품절"))
			.collect(Collectors.groupingBy(ShopOrderMstDto::getReceive_addr, Collectors.groupingBy(ShopOrderMstDto::getVendorId)));

		// The count in this message is the number of distinct addresses, not the number of orders.
		YDMAProgressBar.get().setValue("품절상품 및 동일배송지 제외 " + mapList.size() + "건의 주문정보 전송을 시작합니다", 0);

		List<ShopOrderMstDto> datas = new ArrayList<>();
		for (String addr : mapList.keySet()) {
			try {
				Map<String, List<ShopOrderMstDto>> map = mapList.get(addr);
				for (String vendorId : map.keySet()) {
					datas = map.get(vendorId);
					// The first order in a group supplies the contact details for the whole group.
					// Mobile is preferred for the first phone and landline for the second, and
					// each falls back to the other when empty.
					String phone = datas.get(0).getReceive_cel().equals("") ? datas.get(0).getReceive_tel() : datas.get(0).getReceive_cel();
					String phone2 = datas.get(0).getReceive_tel().equals("") ? datas.get(0).getReceive_cel() : datas.get(0).getReceive_tel();
					for (ShopOrderMstDto data : datas) {
						// The num parameter takes getCompayny_goods_cd, the field that
						// getSearchOnchannel overwrites with the site's product number.
						String URL = String.format("https://www.onch3.co.kr/prd_order_pg.html?num=%s", data.getCompayny_goods_cd());
						ChromeScript.get().get(driver, URL);
						Select selectbox = new Select(driver.findElement(By.id("select_option")));
						// Chooses the option by its visible text; if none matches, the exception
						// is caught per address below and that address's remaining orders are
						// skipped.
						selectbox.selectByVisibleText(data.getP_sku_value2());

						// 상품수량
						driver.executeScript(String.format("document.getElementById(\"prd_cnt\").value=\"%s\"", data.getSale_cnt()));

						// 주문하기 클릭
						driver.findElementByXPath("/html/body/div[2]/div/table/tbody/tr[2]/td/table/tbody/tr[4]/td/table/tbody/tr[6]/td/table/tbody/tr[3]/td/a/img").click();

						// 정보입력
						driver.findElement(By.name("order_nm")).sendKeys(datas.get(0).getReceive_name());
						driver.findElement(By.name("mem_tell")).sendKeys(phone);
						driver.findElement(By.name("mem_phone")).sendKeys(phone2);
						driver.findElement(By.name("zip1")).sendKeys(datas.get(0).getReceive_zipcode());
						driver.findElement(By.name("mem_address")).sendKeys(datas.get(0).getReceive_addr());
						driver.findElement(By.name("comment")).sendKeys(datas.get(0).getDelv_msg() == null ? "" : datas.get(0).getDelv_msg());
						// The pauses give the page time to react before the next scripted step.
						Thread.sleep(1000);

						// 주문확인
						driver.executeScript("confirm_order();", "");
						Thread.sleep(1000);

						// 결제하기
						driver.findElementByClassName("ol_btn_complete").click();

						// Accepts at most one alert after payment, if one is open.
						if (ExpectedConditions.alertIsPresent().apply(driver) != null) {
							driver.switchTo().alert().accept();
							Thread.sleep(1000);
						}

						// 도매신청주문번호 추출
						URL = driver.getCurrentUrl();

						// The order number is the query text from index 5 up to the first "&": a
						// query "abcd=12345&x=1" gives "12345". A query without "&" makes
						// substring throw.
						URL aURL = new URL(URL);
						String odno = aURL.getQuery();
						int cut = odno.indexOf("&");
						odno = odno.substring(5, cut);

						if (odno != null | !odno.equals("")) {
							// An empty number marks the whole group "-1" and moves on to the
							// group's next order.
							if (odno.equals("")) {
								for (ShopOrderMstDto dto : datas) {
									YDMAProgressBar.get()
										.setValue(String
												.format("수취인명 : %s, 상품코드 : %s, 수량 : %s, 전송내용 : %s", dto.getReceive_name(), dto.getCompayny_goods_cd(),
														dto.getSale_cnt(), odno),
												page);
									dto.setResult_code("-1");
								}
								continue;
							}

							// The order placed in this pass gets this number and is saved. The
							// order and page counts rise with each save.
							for (ShopOrderMstDto dto : Arrays.asList(data)) {
								dto.setDosinOrder_code(odno);
								dto.setOrder_status("500");
								dto.setResult_code("1");
								dto.setDs_order_status("도매신규");
								List<ShopOrderMstDto> retList = new ArrayList<>();

								retList.add(dto);
								// Saves right away as a one-element list, so orders placed before
								// a later failure are already stored.
								ShopOrderDao.get().SaveOrUpdate(retList);

								order++;
								page++;
								YDMAProgressBar.get()
									.setValue(String.format("수취인명 : %s, 주문번호 : %s, 상품코드 : %s, 수량 : %s, 전송내용 : %s", dto.getReceive_name(),
											dto.getDosinOrder_code(), dto.getCompayny_goods_cd(), dto.getSale_cnt(), "주문이 정상적으로 접수 되었습니다."),
										page);
							}
						} else {
							for (ShopOrderMstDto dto : datas) {
								YDMAProgressBar.get()
									.setValue(String.format("수취인명 : %s, 상품코드 : %s, 수량 : %s, 전송내용 : %s", dto.getReceive_name(), dto.getCompayny_goods_cd(),
											dto.getSale_cnt(), "주문전송을 하지 못하였습니다."), page);
								dto.setResult_code("-1");
							}
						}
					}
				}
			} catch (Exception e) {
				// Errors are caught per address: the rest of that address's groups are skipped and
				// the loop goes on to the next address.
				YDMAProgressBar.get().setValue("오류가 발생하였습니다. " + e.getMessage(), page);
			}
		}
		YDMAProgressBar.get().setValue("---------------------------------------------------------------------------------------", page);
		// order counts only saved orders, so it can be lower than the number of orders sent in.
		YDMAProgressBar.get().setValue(String.format("[전체결과] 주문 건수 %s건 입니다. 주문건이 다를 경우 문의바랍니다.", order), page);
		} finally {
			driver.quit();
		}
	}

	/**
	 * Exceptions are printed and passed on to the caller. A non-"CH" code stops the whole batch.
	 */
	public List<ShopOrderMstDto> getSearchOnchannel(Map<String, String> cookies, List<ShopOrderMstDto> list, ChromeDriver driver) throws Exception {
		// Each result is the input dto changed in place; the list holds the same objects as the
		// input.
		List<ShopOrderMstDto> ret = new ArrayList<>();
		try {
			for (ShopOrderMstDto dto : list) {
				if (!dto.getCompayny_goods_cd().substring(0, 2).equals("CH")) {
					throw new Exception("온채널 상품이 아닙니다. 상품코드를 확인하십시오. " + dto.getCompayny_goods_cd());
				}

				// Searches the site by the product code, with the caller's login cookies attached.
				Document body = Jsoup.connect("https://www.onch3.co.kr/idx_search_main.php?sear_txt=" + dto.getCompayny_goods_cd()).cookies(cookies).get();
				// Takes the outer HTML of the first link whose href contains the code, and keeps
				// the characters from index 28 up to the first "&" as the product number. If no
				// link matches, first() returns null and this line throws.
				String prdcode = body.select("a[href*=stxt=" + dto.getCompayny_goods_cd() + "]").first().toString();
				int endpoint = prdcode.indexOf("&");
				prdcode = prdcode.substring(28, endpoint);

				// The image URL is the src of the element that follows that link.
				String img = body.select("a[href*=stxt=" + dto.getCompayny_goods_cd() + "]").next().first().attr("src").toString();

				ChromeScript.get().get(driver, String.format("https://www.onch3.co.kr/onch_view.html?num=%s", prdcode));

				// A page without the approve or order button goes on to the option list.
				if (!driver.findElements(By.className("btn_approve")).isEmpty())
					driver.findElementByClassName("btn_approve").click();

				// Up to two alerts from the approve step are accepted, each followed by a
				// one-second pause.
				if (ExpectedConditions.alertIsPresent().apply(driver) != null) {
					driver.switchTo().alert().accept();
					Thread.sleep(1000);
				}

				if (ExpectedConditions.alertIsPresent().apply(driver) != null) {
					driver.switchTo().alert().accept();
					Thread.sleep(1000);
				}

				// When the completed-approval button is shown, the order button is clicked to
				// reach the option list.
				if (!driver.findElements(By.className("btn_app_complete")).isEmpty())
					driver.findElementByClassName("btn_order").click();

				Select selectbox = new Select(driver.findElement(By.id("select_option")));
				List<WebElement> option_list = selectbox.getOptions();

				// 가격&배송비&옵션 요소 추출
				List<String> options = new ArrayList<>();
				List<String> options_cost = new ArrayList<>();

				// Keeps only options whose text contains "_" and not the sold-out label. The cost
				// is the digits after "_(", so "Blue_(12,000)" gives "12000"; text with "_" but no
				// "_(" throws.
				for (WebElement option : option_list) {
					if (option.getText().contains("_") && !option.getText().contains("품절")) {
						String[] temp = option.getText().split("_\\(");
						options.add(option.getText());
						options_cost.add(temp[1].replaceAll("[^0-9]", ""));
					} else {
						continue;
					}
				}

				// 요소내 가격추출
				String price = options_cost.isEmpty() ? "0" : options_cost.get(0);
				// Delivery cost is the digits of a fixed table cell, so a layout change breaks
				// this lookup.
				String deliv_cost = driver.findElementByXPath("/html/body/div[2]/div/table/tbody/tr[2]/td/table/tbody/tr[4]/td/table/tbody/tr[6]/td/table/tbody/tr[7]/td[2]").getText()
					.replaceAll("[^0-9]", "");
				// Needed because stripping non-digits from an option with no digits leaves an
				// empty string.
				if (price.equals("")) {
					price = "0";
				}

				// 옵션변환
				String option = "[상품선택]\n";
				for (int i = 0; i < options.size(); i++) {
					// Each option becomes "text==cost=0=0=0", under a fixed group title.
					option += options.get(i) + "==" + options_cost.get(i) + "=0=0=0\n";
				}

				// A price of "0" marks the product sold out, and OrderListComplate skips orders
				// with that status.
				if (!price.equals("0")) {
					dto.setDosinstatus("판매중");
				} else {
					dto.setDosinstatus("품절");
				}
				dto.setOrdimg(img);
				dto.setDsGoods_cost(price);
				dto.setDsdelv_type("0");
				dto.setDsdelv_cost(deliv_cost);
				dto.setDosinoption(option);
				dto.setSku_value(option);
				// Replaces the seller's product code with the site's product number, which
				// OrderListComplate then uses to open the order page.
				dto.setCompayny_goods_cd(prdcode);
				ret.add(dto);
			}

			return ret;
		} catch (Exception e) {
			// Prints the stack trace and rethrows, so the caller gets no partial list.
			e.printStackTrace();
			throw e;
		}
	}
}
