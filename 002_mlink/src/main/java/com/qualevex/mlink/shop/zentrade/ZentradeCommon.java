/*
 * Pulls order and product data from one wholesale supplier and copies it into the shop's own DTOs.
 * Order sync fetches one XML reply per order with getXml, unmarshals it with JAXB, checks it
 * against the stored order, then sets status and invoice fields and reports progress to a
 * YDMAProgressBar. Product mapping turns a product XML feed into ProductItemDto rows and rebuilds
 * the option text line by line. Upload mapping copies spreadsheet rows, keyed by column header,
 * into the same DTO. Two helpers join key/value pairs into parameter strings, and the class holds
 * no state besides its single instance.
 */
package com.qualevex.mlink.shop.zentrade;

import com.qualevex.mlink.shop.common.CaffeineCategoryCache;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.shop.mlink.MLinkDomeOrderCollectConnection;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

public class ZentradeCommon {
	public static ZentradeCommon instance = new ZentradeCommon();

	private ZentradeCommon() {
	}


	public static ZentradeCommon get() {
		return instance;
	}

	/**
	 * Reads the whole body at the URI, decoding it as EUC-KR one character at a time. On an
	 * IOException it prints the trace and returns whatever was read so far, possibly nothing, so
	 * callers only see the failure when parsing the result.
	 */
	public static String getXml(String uri) {
		InputStream is = null;
		InputStreamReader isr = null;
		int c = 0;
		StringBuffer sb = new StringBuffer();
		try{

			is = new URL(uri).openStream();
			isr = new InputStreamReader(is, "euc-kr");

			while((c = isr.read()) != -1){ //한글자씩 읽어오기 
				sb.append((char) c);
			}
		}catch(IOException e){
			e.printStackTrace();
		}finally{
			try {
				if(isr != null) isr.close();
				if(is != null) is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	/**
	 * Returns only the orders whose receiver name and base order number match the supplier's
	 * reply, with their status, courier and invoice fields set. A product code without the "ZEN"
	 * prefix, or shorter than three characters, throws out of the whole call. A parse or lookup
	 * failure on one order is only logged to the console, and the loop goes on.
	 */
	public List<ShopOrderMstDto> ZentradeOrderSearch(List<ShopOrderMstDto> orderList, ShoppingMallDetailDto shopDto, YDMAProgressBar console, boolean isAll) throws Exception {
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		int page = 0;
		for(ShopOrderMstDto dto: orderList) {
			if(!dto.getCompayny_goods_cd().substring(0, 3).equals("ZEN")) {
				throw new Exception("젠트레이드 상품이 아닙니다. 상품코드를 확인하십시오. " + dto.getCompayny_goods_cd());
			}

			// Only the part before the first hyphen is sent, e.g. "12345-2" is looked up as
			// "12345"; a code without a hyphen is used whole.
			String orderCode = dto.getDosinOrder_code().contains("-") ? dto.getDosinOrder_code().split("-")[0] : dto.getDosinOrder_code();

			String url = "https://www.zentrade.co.kr/shop/proc/order_api.php?&id="+shopDto.getShoppingid()+"&m_skey="+shopDto.getApikey()+"&ordno="+orderCode;

			StringBuffer sb = new StringBuffer(getXml(url));// get xml
			// from url

			try { 
				JAXBContext jaxbContext = JAXBContext.newInstance(ZentradeOrderDto.ResponseOrderSearch.class);

				Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();

				StringReader sr = new StringReader(sb.toString()); //data
				// If the reply's root element does not match ResponseOrderSearch, unmarshal throws
				// and the catch below skips this order.
				ZentradeOrderDto.ResponseOrderSearch result = (ZentradeOrderDto.ResponseOrderSearch) jaxbUnmarshaller.unmarshal(sr);

				String domeShopOrderNum = result.ord_info.ordno;
				String receiverName = result.ord_info.nameReceiver.trim();
				String devStat = "";
				// Counts as not yet shipped only when both courier and invoice number are empty;
				// either one present gives the in-transit label.
				if(result.ord_info.deli_info.delicom.equals("") && result.ord_info.deli_info.delinum.equals("")) {

					devStat = "배송준비중";
				}else {
					devStat = "배송중";
				}
				// An order that fails either comparison is left out of ret with no console
				// message.
				if(dto.getReceive_name().equals(receiverName) && orderCode.equals(domeShopOrderNum)) {
					// Cleared first so an unshipped order ends with empty courier and invoice
					// values.
					dto.setDelivery_id("");
					dto.setInvoice_no("");
					switch(devStat) {
					case "배송준비중" : 
						dto.setOrder_status("501");
						dto.setDs_order_status("젠트준비");
						break;
					case "배송중"   : 
						// The courier name from the reply is resolved against this shop's express
						// list by findDelvName, and its DlvID becomes delivery_id.
						List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(dto.getShopid());
						String delv = result.ord_info.deli_info.delicom;
						ShopDeliveryDto delvname = MLinkDomeOrderCollectConnection.get().findDelvName(dto, delv, datasource);
						dto.setDs_order_status("발송완료");
						dto.setDelivery_id(delvname.getDlvID());
						dto.setInvoice_no(result.ord_info.deli_info.delinum.equals("") ? "" : result.ord_info.deli_info.delinum);
						dto.setOrder_status("402");
						// Replaces the label set a few lines up, so the stored status ends as the
						// in-transit text.
						dto.setDs_order_status(devStat);
						break;
					default :
						dto.setDs_order_status(devStat);
					}
					// page counts matched orders; it numbers each console message and becomes the
					// total in the summary.
					page++;
					// showDomeMessage gets true only when an invoice number was filled in above.
					if(dto.getInvoice_no().equals("")) {
						MLinkDomeOrderCollectConnection.get().showDomeMessage(dto,page,"",false,console);
					}else {
						MLinkDomeOrderCollectConnection.get().showDomeMessage(dto,page,"",true,console);
					}
					dto.setResult_code("1");
					ret.add(dto);
				}
			} catch(Exception e) {
				e.printStackTrace();
				// The failed order is not added to ret, and page is not advanced.
				setValue(console, "투비즈온 동기화 중에 에러가 발생하였습니다. [" + e + "]",page);
			}
		}
		// Summary lines are written only when isAll is false.
		if(!isAll) {
			setValue(console, "---------------------------------------------------------------------------------------", page);
			setValue(console, String.format("[결과] 동기화 %s건 입니다.", page), page);
		}
		return ret;
	}







	/**
	 * Unmarshals a product XML feed into ProductItemDto rows, all in one page whose total_count is
	 * the number of products. A missing or empty product list returns a ProductResultDto with no
	 * items set. Any failure, including a missing child element that makes trim throw, is printed
	 * and rethrown wrapped in a new Exception.
	 */
	public ProductResultDto getProductMapping(String response) throws Exception {
		ProductResultDto productResult = new ProductResultDto();

		try {
			JAXBContext context = JAXBContext.newInstance(ProductItemZentradeDto.class);
			Unmarshaller unMarshaller = context.createUnmarshaller();

			StringReader objSReader = new StringReader(response);
			ProductItemZentradeDto param = (ProductItemZentradeDto) unMarshaller.unmarshal(objSReader);
			List<ProductItemDto> items = new ArrayList<ProductItemDto>();

			if(param.product != null && param.product.size() > 0) {
				for(ProductItemZentradeDto.Product dto : param.product) {
					ProductItemDto item = new ProductItemDto();
					// Fixed search key "shop9995". The icode is "ZEN" plus the trimmed supplier
					// code, the same prefix ZentradeOrderSearch requires.
					item.setSearch("shop9995");
					item.setIcode("ZEN" + dto.code.trim());
					// The category id and es both come from esellers_catecode, while pa comes from
					// emp_catecode.
					item.setCid(dto.scategory.esellers_catecode.trim());
					item.setCateg_nm(dto.dome_category.dome_catename.trim());
					item.setCate_depth("");
					item.setIname_del(""); // 아무것도 안들어감
					item.setPa_auction("");
					item.setEs_auction("");
					item.setPa_gmarket("");
					item.setEs_gmarket("");
					item.setPa_11st("");
					item.setEs_11st("");
					item.setPa_interpark("");
					item.setEs_interpark("");
					item.setPa_storefarm("");
					item.setEs_storefarm("");
					item.setPa(dto.scategory.emp_catecode.trim());
					item.setEs(dto.scategory.esellers_catecode.trim());
					item.setEs_wemarket("");
					item.setEs_tmon("");
					item.setEs_coupang("");
					item.setEsm_gmarket("");
					item.setEsm_auction("");
					item.setGosi_code(dto.scategory.classcode.trim());
					// Every gosi field from 1 to 22 gets the same fixed text, which reads "see the
					// detail page description".
					item.setGosi1("상세페이지 설명 참조");
					item.setGosi1("상세페이지 설명 참조");
					item.setGosi2("상세페이지 설명 참조");
					item.setGosi3("상세페이지 설명 참조");
					item.setGosi4("상세페이지 설명 참조");
					item.setGosi5("상세페이지 설명 참조");
					item.setGosi6("상세페이지 설명 참조");
					item.setGosi7("상세페이지 설명 참조");
					item.setGosi8("상세페이지 설명 참조");
					item.setGosi9("상세페이지 설명 참조");
					item.setGosi10("상세페이지 설명 참조");
					item.setGosi11("상세페이지 설명 참조");
					item.setGosi12("상세페이지 설명 참조");
					item.setGosi13("상세페이지 설명 참조");
					item.setGosi14("상세페이지 설명 참조");
					item.setGosi15("상세페이지 설명 참조");
					item.setGosi16("상세페이지 설명 참조");
					item.setGosi17("상세페이지 설명 참조");
					item.setGosi18("상세페이지 설명 참조");
					item.setGosi19("상세페이지 설명 참조");
					item.setGosi20("상세페이지 설명 참조");
					item.setGosi21("상세페이지 설명 참조");
					item.setGosi22("상세페이지 설명 참조");
					item.setIname(dto.prdtname.trim());
					item.setIcountry(dto.baseinfo.madein.trim());
					item.setMaker(dto.baseinfo.productcom.trim());
					item.setBrand(dto.baseinfo.brand.trim());
					// price and price_consumer both take buyprice, and limit_price takes
					// consumerprice. islimit is "0" only when consumerprice is exactly "0".
					item.setPrice(dto.price.buyprice.trim());
					item.setPrice_consumer(dto.price.buyprice.trim());
					item.setLimit_price(dto.price.consumerprice.trim());
					item.setIslimit(dto.price.consumerprice.trim().equals("0") ? "0" : "1"); 
					// taxmode "Y" gives tax "0"; anything else gives "1".
					item.setTax(dto.price.taxmode.trim().equals("Y") ? "0" : "1"); 
					// Exactly five image slots; each listimg url must be present or trim throws.
					String[] image = new String[5];
					image[0] = dto.listimg.url1.trim(); 
					image[1] = dto.listimg.url2.trim(); 
					image[2] = dto.listimg.url3.trim(); 
					image[3] = dto.listimg.url4.trim(); 
					image[4] = dto.listimg.url5.trim();
					item.setImg(image); 
					// Options are built only when an option block exists and opt1nm is not empty;
					// otherwise select_option and text_option stay unset.
					if(dto.option != null && !dto.option.opt1nm.equals("")) {
						StringBuffer sb = new StringBuffer();
						// Two-level options: a header "[opt1=opt2]" followed by one line per
						// value.
						if(!dto.option.opt2nm.trim().equals("")) {
							sb.append("["+ dto.option.opt1nm.trim().concat("=").concat(dto.option.opt2nm.trim())+ "]" + "\n");
							// optvalue holds entries separated by the ↑=↑ marker, and each entry
							// splits on ^|^ into fields.
							String[] values = dto.option.optvalue.trim().split("\\↑=\\↑");
							for(int i=0;i<values.length;i++) {
								String value[] = values[i].split("\\^\\|\\^");
								// Line format is name1=name2=price=0=0=flag, where flag is "1"
								// when the fourth field is "0". For example "Red^|^L^|^1000^|^0"
								// gives "Red=L=1000=0=0=1". parseInt strips leading zeros and
								// throws on non-numeric prices.
								sb.append(
										value[0].concat("=").concat(value[1]).concat("=")
										.concat(String.valueOf(Integer.parseInt(value[2])).concat("=0=0=")
												.concat(value[3].equals("0") ? "1" : "0"))
										.concat("\n"));
							}
	
						}else {
							// Single-level options: a header "[opt1]" and one line per entry.
							sb.append("["+dto.option.opt1nm.trim()+"]" + "\n");
							String[] values = dto.option.optvalue.trim().split("\\↑=\\↑");
							for(int i=0;i<values.length;i++) {
								
								String[] value =  values[i].trim().split("\\^\\|\\^");
								// Format is name==price=third field=0=flag. Here flag depends on
								// the whole option's optcnt, not on the entry. For example
								// "S^|^500^|^10" with optcnt "0" gives "S==500=10=0=1".
								sb.append(
										value[0].trim().concat("==")
										.concat(String.valueOf(Integer.parseInt(value[1].trim())).concat("=") 
										.concat(value[2].trim()).concat("=0=")
										.concat(
												dto.option.optcnt.trim().equals("0") ? "1" : "0"
										)).concat("\n")
								);
							}
						}
						item.setSelect_option(sb.toString());
						item.setText_option("");
						
					}
					item.setContent(dto.content.trim());
					item.setKeyword(dto.keyword.trim());
					// status takes the runout value, and reg_datetime takes opendate without
					// trimming.
					item.setStatus(dto.status.runout.trim());
					item.setReg_datetime(dto.status.opendate);
					// Delivery, adult, return, type and cert fields get fixed defaults;
					// up_datetime is the time this mapping ran.
					item.setDelivery_amount("0");
					item.setDelivery_type("0");
					item.setR_delivery_amount("0");
					item.setNotice("");
					item.setAdult("0");
					item.setIsreturn("1");
					item.setUp_datetime(YDMATimeUtil.getCurrentTimeByYDFormat());
					item.setItype("0");
					item.setCert_type("0");
					item.setDelivery_qty("0");

					items.add(item);
				}
			}else {
				return productResult;
			}
			productResult.items = items;
			productResult.total_count = Integer.toString(items.size());
			// All products arrive in one list, hence a single page.
			productResult.total_page = "1";

			return productResult;
		} catch(Exception e) {
			e.printStackTrace();
			throw new Exception(e);
		}

	}

	/**
	 * Turns spreadsheet rows, keyed by row index and then by column header, into ProductItemDto
	 * entries. Row key 0 is skipped, and so is any row with text-option or add-on data or an empty
	 * seller code. A missing header gives a null field, except where a method is called on it: a
	 * missing seller code or tax column throws. Each kept row also triggers two category lookups.
	 */
	public ProductResultDto getProductUploadMapping(Map<Integer, HashMap<String, String>> readExcelManager) throws Exception {
		ProductResultDto productResult = new ProductResultDto();


		try {
			List<ProductItemDto> items = new ArrayList<ProductItemDto>();
			for(Integer key: readExcelManager.keySet()) {
				if(key == 0) continue;
				HashMap<String,String> data = readExcelManager.get(key);

				// Because such rows are dropped, the text-option setters below only ever receive
				// null or empty values.
				if(( data.get("작성형 선택사항") != null && !data.get("작성형 선택사항").isEmpty() ) ||
						( data.get("추가구성 옵션명") != null && !data.get("추가구성 옵션명").isEmpty() ) || 
						( data.get("추가구성 상세정보") != null && !data.get("추가구성 상세정보").isEmpty()) ) continue;

				String prodcd = data.get("판매자 관리코드");
				if(prodcd.length() == 0) continue;

				ProductItemDto dto = new ProductItemDto();
				ShopOrderMstDto orderDto = new ShopOrderMstDto();

				// The seller code serves as both icode and vender_code.
				dto.setIcode(data.get("판매자 관리코드")); 
				dto.setVender_code(data.get("판매자 관리코드"));
				dto.setFolder(data.get("폴더명"));
				dto.setCid(data.get("카테고리 번호*"));
				dto.setIname(data.get("상품명*"));
				dto.setPrice(data.get("판매가*"));
				dto.setQty(data.get("수량*"));
				dto.setLimitQty(data.get("최대구매수량"));
				dto.setLowLimitQty(data.get("최소구매수량"));
				dto.setIcountry(data.get("원산지*"));
				dto.setOrigin(data.get("G마켓,옥션 원산지 유형"));

				dto.setMaker(data.get("수입사"));
				// Always six slots, in the order list image and then images one to five; absent
				// columns leave null entries.
				String[] imgList = Arrays.asList(new String[]{data.get("목록 이미지*"), data.get("이미지1(대표/기본이미지)*"),
						data.get("이미지2"), data.get("이미지3"), data.get("이미지4"), data.get("이미지5")}
						).toArray(new String[0]);
				dto.setImg(imgList);


				dto.setContent(data.get("상세설명*"));
				dto.setEsm_auction(data.get("ESM 추가구성 상세설명"));
				dto.setEsm_auction(data.get("ESM 광고홍보 상세설명"));
				dto.setSelect_option(data.get("선택사항 타입"));
				dto.setSelect_option_name(data.get("선택사항 옵션명"));
				dto.setSelect_option_config(data.get("선택사항 상세정보"));
				dto.setSelect_option_use(data.get("선택사항 재고 사용여부"));
				dto.setText_option(data.get("작성형 선택사항"));
				dto.setText_option_name(data.get("추가구성 옵션명"));
				dto.setText_option_config(data.get("추가구성 상세정보"));
				dto.setBrand(data.get("브랜드"));
				dto.setModel(data.get("모델명"));
				dto.setMaker(data.get("제조사"));

				// Tax is "0" only when the column reads exactly "과세" (taxable); any other text
				// gives "1", the same codes as getProductMapping.
				dto.setTax(data.get("과세여부").equals("과세") ? "0" : "1");
				dto.setAdult(data.get("나이제한"));
				dto.setMake_datetime(data.get("제조일자"));
				dto.setUse_datetime(data.get("유효일자"));
				dto.setHongbo(data.get("홍보문구"));

				dto.setItype(data.get("상품상태"));
				dto.setCost(data.get("원가"));
				dto.setPrice_consumer(data.get("공급가"));
				dto.setLimit_price(data.get("도서정가"));
				dto.setIsbn(data.get("ISBN"));
				dto.setMoonhwa(data.get("문화비 소득공제"));
				dto.setKeyword(data.get("검색어(태그)"));
				dto.setCert(data.get("인증정보"));


				dto.setGosi_code(data.get("요약정보 상품군 코드*"));
				dto.setGosi1(data.get("갱1"));
				dto.setGosi2(data.get("갱2"));
				dto.setGosi3(data.get("갱3"));
				dto.setGosi4(data.get("갱4"));
				dto.setGosi5(data.get("갱5"));
				dto.setGosi6(data.get("갱6"));
				dto.setGosi7(data.get("갱7"));
				dto.setGosi8(data.get("갱8"));
				dto.setGosi9(data.get("갱9"));
				dto.setGosi10(data.get("갱10"));

				dto.setGosi11(data.get("갱11"));
				dto.setGosi12(data.get("갱12"));
				dto.setGosi13(data.get("갱13"));
				dto.setGosi14(data.get("갱14"));
				dto.setGosi15(data.get("갱15"));
				dto.setGosi16(data.get("갱16"));
				dto.setGosi17(data.get("갱17"));
				dto.setGosi18(data.get("갱18"));
				dto.setGosi19(data.get("갱19"));
				dto.setGosi20(data.get("갱20"));
				dto.setGosi21(data.get("갱21"));
				dto.setGosi22(data.get("갱22"));
				dto.setGosi23(data.get("갱23"));
				dto.setGosi24(data.get("갱24"));
				dto.setGosi25(data.get("갱25"));
				dto.setGosi26(data.get("갱26"));
				dto.setGosi27(data.get("갱27"));
				dto.setGosi28(data.get("갱28"));
				dto.setGosi29(data.get("갱29"));
				dto.setErr_message(data.get("기본정보 오류메시지"));
				dto.setDelivery_amount(data.get("배송비"));
				// Uploaded rows always start with status "0".
				dto.setStatus("0");
				String id = data.get("카테고리 번호*");
				// The same category number feeds both ShopProductDao, for the category info
				// string, and the cache, for the full category name.
				String cate_list = ShopProductDao.get().getCategoryInfo(id);
				dto.setCategoryInfo(cate_list);
				dto.setCateg_nm(CaffeineCategoryCache.getInstance().getFullCategoryName(data.get("카테고리 번호*")));
				dto.seteSellersExcelYN("Y");
				// Same search key that getProductMapping sets on feed items.
				dto.setSearch("shop9995");

				items.add(dto);
			}
			// Unlike getProductMapping, total_count and total_page are left unset here.
			productResult.items = items;

			return productResult;
		} catch(Exception e) {
			throw e;
		}

	}
	/**
	 * Joins entries as key=value with "&" in the map's iteration order. Values are not
	 * URL-encoded, and a null value becomes "null". For example, an ordered map {a=1, b=2} gives
	 * "a=1&b=2", and an empty map gives "".
	 */
	public String ConvertDictionaryToParameter(Map<String, String> parameters) {
		List<String> list = new ArrayList<>();

		for (String key: parameters.keySet()) {
			String value = parameters.get(key);
			list.add(key + "=" + value);
		}
		return list.stream().collect(Collectors.joining("&"));
	}

	/**
	 * Each inner list is read as [name, value] and needs at least two elements. Pairs whose value
	 * is "" or "0" are dropped, and the rest join as name:value with commas, e.g. [[color, red],
	 * [size, 0]] gives "color:red".
	 */
	public String ConvertDictionaryTLisyoParameter(List<List<String>> contents) {
		List<String> list = new ArrayList<>();

		for (int i = 0; i < contents.size(); i++) {
			String value = contents.get(i).get(1);
			if(value.equals("") ||  value.equals("0")) continue;
			list.add(contents.get(i).get(0) + ":" + value);
		}
		return list.stream().collect(Collectors.joining(","));
	}

	/**
	 * Passes the message and the current count on to MLinkCommon's progress-bar method.
	 */
	private void setValue(YDMAProgressBar console, String message, int page) {
		MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, message, page);
	}
}
