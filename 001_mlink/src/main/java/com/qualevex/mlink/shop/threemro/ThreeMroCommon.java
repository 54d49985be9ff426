/*
 * Connects a wholesale supplier's web shop (3MRO) to the local shop database through a single
 * shared instance. getProductMapping turns the supplier's XML product feed into ProductItemDto
 * rows, and getProductUploadMapping does the same for spreadsheet rows keyed by Korean header
 * names. OrderListComplate places orders: it drops sold-out orders, fills an .xls template,
 * uploads it through a logged-in Chrome session, then hands the session cookies to getOrderId,
 * which scrapes the site's order list and saves the matched order numbers.
 * OrderListComplateCallBack later asks the site's order API about each order and maps the reply
 * into local order and delivery status. getSearch3Mro scrapes product pages for price, options and
 * sold-out state; the dosinstatus it writes is the field OrderListComplate filters on.
 */
package com.qualevex.mlink.shop.threemro;

import com.qualevex.mlink.Yd.common.YDMAProgressBar;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.shop.mlink.MLinkDomeOrderCollectConnection;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.chrome.ChromeDriver;

public class ThreeMroCommon {

	/**
	 * Created eagerly when the class loads; get() hands out this same object, and the class keeps
	 * no other state.
	 */
	public static ThreeMroCommon instance  = new ThreeMroCommon();

	private ThreeMroCommon() { }

	public static ThreeMroCommon get() {
		return ThreeMroCommon.instance;
	}
	
	/**
	 * Unmarshals the whole XML string into ProductItem3MroDto and maps each product element to one
	 * ProductItemDto. If there are no products, the new ProductResultDto is returned without its
	 * items being set. Each nested element read here is dereferenced and mostly trimmed. Any
	 * exception is printed and rethrown, wrapped in a new Exception.
	 */
	public ProductResultDto getProductMapping( String response ) throws Exception {
		ProductResultDto  productResult = new ProductResultDto();		
		try {
			JAXBContext context = JAXBContext.newInstance(ProductItem3MroDto.class);
			Unmarshaller unMarshaller = context.createUnmarshaller();
			Reader  r = new StringReader(response);
			
			ProductItem3MroDto param =  (ProductItem3MroDto) unMarshaller.unmarshal(r);
			List<ProductItemDto>  items = new ArrayList<ProductItemDto>();
			
			if (  param.product != null && param.product.size() > 0 ) {
				for( ProductItem3MroDto.Product dto : param.product ) {
					ProductItemDto item = new ProductItemDto();
					// The "3MRO" prefix on icode is what OrderListComplate strips and what
					// OrderListComplateCallBack and getSearch3Mro check in the first four
					// characters.
					item.setSearch("shop9994");//수집몰코드
					item.setIcode("3MRO" + dto.code.trim()); //업체상품코드 3MRO
					item.setIcountry(dto.baseinfo.madein.trim());// 원산지
					item.setMaker(dto.baseinfo.productcom.trim()); //제조사				
					item.setBrand( dto.baseinfo.brand.trim()); //브랜드 			
					item.setGosi_code(dto.baseinfo.classcode.trim()); //상품군		
					// The notice fields get no values from the feed: each one is filled with the
					// fixed text "see the detail page description".
					item.setGosi1("상세페이지 설명 참조");
					item.setGosi1("상세페이지 설명 참조");
					item.setGosi2("상세페이지 설명 참조");
					item.setGosi3("상세페이지 설명 참조");;
					item.setGosi4("상세페이지 설명 참조");;
					item.setGosi5("상세페이지 설명 참조");;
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
					item.setIname(dto.prdtname.trim()); //상품명
					
					// cid and es both carry the feed's esellerscode, so the item's own category
					// and the self-mall category are the same code.
					item.setCid( dto.category.esellerscode ); //카테고리 코드
					item.setCateg_nm("");
					item.setCate_depth("");
					item.setIname_del("");
					
					item.setPa_auction( dto.category.auctioncode );  //옥션 카테고리 코드
					item.setEs_auction( dto.category.auctioncode );  //옥션 카테고리 코드
					
					item.setEs_gmarket( dto.category.gmarketcode ); //G마켓카테고리그룹
					// Runs one DAO lookup per product under mall code "shop0068". The pa_gmarket
					// field keeps the resolved category name, while es_gmarket keeps the raw code.
					ShopCateDto.MallCategoryList   categnm =  ShopProductDao.get().getFindShopCategory("shop0068", item.getEs_gmarket() );
					item.setPa_gmarket(  categnm.getShopcatenm() );
					item.setPa_11st ( dto.category.sk11stcode );//11번가카테고리코드
					item.setEs_11st ( dto.category.sk11stcode  );
					
					item.setPa_interpark( dto.category.interparkcode );//인터파크카테고리코드
					item.setEs_interpark( dto.category.interparkcode );//인터파크카테고리코드

					item.setPa_storefarm( dto.category.shopncode );//스토어팜카테고리코드
					item.setEs_storefarm( dto.category.shopncode );//스토어팜카테고리코드
					
					item.setPa( dto.category.ecode );
					item.setEs( dto.category.esellerscode ); //자체몰 카테고리 
					
					item.setEs_wemarket("");
					item.setEs_tmon("");
					item.setEs_coupang("");
					item.setEsm_gmarket("");
					item.setEsm_auction("");
					// Sale price and retail price are both taken from buyprice.
					item.setPrice( dto.price.buyprice.trim() ); //판매가
					item.setPrice_consumer( dto.price.buyprice.trim() ); //소매가
					// A fixed-price value is used only when buyprice is above consumerprice.
					// Example: buyprice 12000 and consumerprice 10000 give 2000, so limit_price
					// becomes "10000" and islimit "1". If consumerprice is 12000 or more, both
					// become "0". Non-numeric text throws NumberFormatException and fails the
					// whole feed.
					int price = Integer.parseInt(dto.price.buyprice.trim()) - Integer.parseInt(dto.price.consumerprice.trim());
					item.setLimit_price( price > 0 ? dto.price.consumerprice.trim() : "0" ); //도서정가
					item.setIslimit( price > 0 ? "1" : "0" );  //도서정가 사용여부
					// Only taxmode "Y" maps to "0" (taxable); any other value maps to "1"
					// (tax-free).
					item.setTax( dto.price.taxmode.trim().equals("Y") ? "0" : "1"  );// 과세 "0" 면세 "1"
					// Only the list image is kept, as a one-element array.
					String[] image = new String[1];
					image[0] = dto.listimg.url;
					item.setImg( image );// 이미지
					
					// option1 is a comma list: its first entry is the option title and the rest
					// are values. option1price holds each value's surcharge one position earlier
					// (index i-1). Example: option1 "Color,Red,Blue", option1price "0,500" and
					// price 10000 give "[Color]\nRed==10000=0=0=0\nBlue==10500=0=0=0\n". Fewer
					// prices than values throws IndexOutOfBoundsException.
					if( !dto.option1.trim().equals("") ) {
						StringBuffer sb = new StringBuffer();
						if( dto.option2.trim().equals("") ) {
							List<String> options = Arrays.asList(  dto.option1.trim().split(",")  );
							List<String> optionsprice = Arrays.asList(  dto.option1price.trim().split(",")  );
							sb.append("[" + options.get(0) + "]\n");
							for (int i = 1; i <options.size(); i++) {
								sb.append( 
									options.get(i).trim().concat("==")
									.concat( 
										String.valueOf(
											Integer.parseInt( item.getPrice() )  + 
											Integer.parseInt( optionsprice.get(i-1).trim() )
									)
									.concat("=0=0=")
									.concat("0")
								).concat("\n")
							);
							}
						}else {
							// When option2 is present, nothing is appended, so select_option is
							// set to an empty string.
							YDMAStringUtil.Print();
						}
						item.setSelect_option( sb.toString() );
						item.setText_option( "" );
					}
					
					item.setContent( dto.content.trim() ); //상세설명
					
					// Null and empty slots are dropped before joining. Example: "a", null, "",
					// "b", null gives "a,b".
					List<String > keywords = Arrays.asList( dto.keyword.keyword1, 
															dto.keyword.keyword2, 
															dto.keyword.keyword3, 
															dto.keyword.keyword4, 
															dto.keyword.keyword5);
			   		List<String> keyword = keywords.stream().filter(  p -> p != null && !p.isEmpty()  ).collect(Collectors.toList());
					item.setKeyword(  keyword.stream().collect( Collectors.joining(",")) );  //키워드(태그)
					
					// Sale status is copied from the runout text. The adult flag is "1" only when
					// minor is exactly "Y".
					item.setStatus( dto.status.runout.trim() );   //판매상태
					// Registration and update times are stamped when the item is mapped, not read
					// from the feed.
					item.setReg_datetime( YDMATimeUtil.getCurrentTimeByYDFormat()  );   //등록일자
					item.setDelivery_amount( "0" ); //배송비
					item.setDelivery_type( "0" ); //배송비 유형
					item.setR_delivery_amount( "0" );
					item.setNotice( "" );
					item.setAdult( dto.status.minor.trim().equals("Y") ? "1" : "0");
					item.setIsreturn( "1" );
					item.setUp_datetime(  YDMATimeUtil.getCurrentTimeByYDFormat() ); //수정일자
					item.setItype("0"); //상품상태
					item.setCert_type( "0");
					item.setDelivery_qty("0");
					
					items.add(item);
				}
				
				// Items are assigned only on this branch, when at least one product was mapped.
				productResult.items = items;
				return productResult;
			}
			else {
				return productResult;
			}			
			
		} catch (Exception e) {
			// The original exception becomes the cause of the wrapper, so callers can still reach
			// it.
			e.printStackTrace();
			throw new Exception(e);
		}
	}
	
	
	/**
	 * Each map entry is one spreadsheet row: an index mapped to a header-to-cell map. Key 0 is the
	 * header and is skipped. The seller-code column must exist in every other row, because
	 * length() is called on its value directly. Rows with an empty seller code are skipped. Rows
	 * are visited in the order of the caller map's keySet.
	 */
	public ProductResultDto getProductUploadMapping( Map<Integer, HashMap<String,String>> readExcelManager) throws Exception {
		ProductResultDto  productResult = new ProductResultDto();
		try {
			List<ProductItemDto>  items = new ArrayList<ProductItemDto>();
			
			for(Integer key : readExcelManager.keySet() ) {
				
				// 첫 행은 헤더
				if( key == 0 ) continue;
				HashMap<String, String> data = readExcelManager.get(key);
				String prodcd = data.get("판매자 관리코드");

				if( prodcd.length() == 0 ) continue;
				ProductItemDto  dto = new ProductItemDto();
				ShopOrderMstDto dto1 =  new ShopOrderMstDto();
				
					dto.setSearch("shop9994"); //수집몰 코드
					// icode and vender_code both take the seller code exactly as written, without
					// the "3MRO" prefix that the feed mapping adds.
					dto.setIcode(data.get("판매자 관리코드") );  
					dto.setVender_code(data.get("판매자 관리코드") );
					
	 				dto.setFolder( data.get("폴더명") );
					dto.setCid( data.get("카테고리 번호*") );
					dto.setIname( data.get("상품명*") );
					dto.setPrice( data.get("판매가*") );
					dto.setQty( data.get("수량*") );
					dto.setLimitQty( data.get("최대구매수량") );
					dto.setLowLimitQty( data.get("최소구매수량") );
					dto.setIcountry(data.get("원산지*"));	
					dto.setOrigin( data.get("G마켓,옥션 원산지 유형") );
	 				dto.setMaker( data.get("수입사") );
					
					// Six image slots in a fixed order: list image, main image, then images 2 to
					// 5. Missing columns stay null in the array.
					String	[] imgList = { data.get("목록 이미지*"),
											data.get("이미지1(대표/기본이미지)*"),
											data.get("이미지2"),
											data.get("이미지3"),
											data.get("이미지4"),
											data.get("이미지5") };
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
					dto.setTax(data.get("과세여부"));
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
					
					dto.setGosi1(data.get("값1"));
					dto.setGosi2(data.get("값2"));
					dto.setGosi3(data.get("값3"));
					dto.setGosi4(data.get("값4"));
					
					dto.setGosi5(data.get("값5"));
					dto.setGosi6(data.get("값6"));
					dto.setGosi7(data.get("값7"));
					dto.setGosi8(data.get("값8"));
					dto.setGosi9(data.get("값9"));
					
					dto.setGosi10(data.get("값10"));
					dto.setGosi11(data.get("값11"));
					dto.setGosi12(data.get("값12"));
					dto.setGosi13(data.get("값13"));
					
					dto.setGosi14(data.get("값14"));
					dto.setGosi15(data.get("값15"));
					dto.setGosi16(data.get("값16"));
					dto.setGosi17(data.get("값17"));
					
					dto.setGosi18(data.get("값18"));
					dto.setGosi19(data.get("값19"));
					dto.setGosi20(data.get("값20"));
					dto.setGosi21(data.get("값21"));
					dto.setGosi22(data.get("값22"));
					
					dto.setGosi23(data.get("값23"));
					dto.setGosi24(data.get("값24"));
					dto.setGosi25(data.get("값25"));
					dto.setGosi26(data.get("값26"));
					dto.setGosi27(data.get("값27"));
					
					dto.setGosi28(data.get("값28"));
					dto.setGosi29(data.get("값29"));
					dto.setErr_message(data.get("기본정보 오류메시지"));
					
					// Only a missing column defaults to "0"; an empty string from the sheet is
					// kept as is.
					if (  data.get("배송비") == null  )  dto.setDelivery_amount("0");
					else dto.setDelivery_amount( data.get("배송비")  );
					
					dto.setCert_type( data.get("상품 인증 종류"));
				
					// Status is forced to "0" whatever the sheet says.
					dto.setStatus("0");
							
					// Each row makes two DAO calls on the same category number: one for the
					// category info string and one for the full category name.
					String id = data.get("카테고리 번호*");
					String cate_list =  ShopProductDao.get().getCategoryInfo(id);
					dto.setCategoryInfo(cate_list);
					
					// 카테고리 대분류 ~
					dto.setCateg_nm(   ShopProductDao.get().getFullCategoryName(data.get("카테고리 번호*")) );
					dto.setSearch("shop9994");	
					items.add(dto);
			}
						
			productResult.items = items;
			return productResult;			
						
		} catch (Exception e) {
			// Rethrown unchanged, unlike getProductMapping, which wraps.
			throw e;
		}
	}
	
	
	/**
	 * JAXB binding for the order API reply: a root element named threemro with one order child.
	 * Order stays null when the reply has no order element, and OrderListComplateCallBack checks
	 * for that.
	 */
	@XmlRootElement(name="threemro") @XmlAccessorType(XmlAccessType.FIELD)
	final static class ResponseOrder {
		@XmlElement(name="order")
		private Order Order;
		
		/**
		 * Holds the order's step, the courier name and the tracking number read from the reply.
		 */
		private static class Order {
			private String step;
			private String  deliverycomp; //<deliverycomp>업체명</deliverycomp>
			private String deliverycode;  //<deliverycode>운송장번호</deliverycode>
			
			public String getStep() {
				return step;
			}
			public void setStep(String step) {
				this.step = step.trim();
			}
			public void setDeliverycomp(String deliverycomp) {
				this.deliverycomp = deliverycomp.trim();
			}
			public void setDeliverycode(String deliverycode) {
				this.deliverycode = deliverycode.trim();
			}
			public String getDeliverycomp() {
				return deliverycomp;
			}
			public String getDeliverycode() {
				return deliverycode;
			}
		}
		
	}

	/**
	 * Builds "key=value" pairs joined by "&", in the map's iteration order, with no URL encoding.
	 * Example: {a=1, b=x} gives "a=1&b=x". A null value becomes the text "null", and an empty map
	 * gives "".
	 */
	public String ConvertDictionaryToParameter(  Map<String, String> parameters ) {

		List<String > list = new ArrayList<String>();
		for (String key : parameters.keySet()) {
			String value = parameters.get(key);
			list.add(  key + "=" + value  );
		}
		return  list.stream().collect(Collectors.joining("&"));						
	}
	
	/**
	 * Each inner list needs at least two entries: a name at index 0 and a value at index 1. Pairs
	 * whose value is "" or "0" are skipped, and the rest are joined as "name:value" with commas.
	 * Example: [["S","2"],["M","0"]] gives "S:2".
	 */
	public String ConvertDictionaryTLisyoParameter(  List<List<String>> contents ) {
		
		List<String > list = new ArrayList<String>();
		
		for (int i = 0;    i < contents.size();    i++) {				
			
			String value = contents.get(i).get(1);
			if( value.equals("") || value.equals("0") )  continue;
				list.add(  contents.get(i).get(0) + ":" + value  );
		}
		return  list.stream().collect(Collectors.joining(","));				
	}
	
	
	/**
	 * Only orders with a non-null dosinstatus other than "품절" (sold out) are sent. The stored
	 * shop9994 credentials log in through a Chrome driver. Its cookies are captured right away so
	 * that getOrderId can reuse the session with Jsoup after the upload.
	 */
	public void OrderListComplate( List<ShopOrderMstDto> list  ) throws Exception {

		// 품절 제외 주문을 엑셀 양식으로 작성해 3mro 에 일괄 주문한 뒤 주문번호를 저장
		list =  list.stream().filter( d -> d.getDosinstatus() != null && !d.getDosinstatus().equals("품절")  ).collect(Collectors.toList());
		YDMAProgressBar.get().setValue("품절상품 및 동일배송지 제외 " +   list.size() + "건의 주문정보 전송을 시작합니다"  , 0);		
		ShoppingMallDetailDto  dto  = ShopCommonDao.get().getShopDtlOneIdWithDome("shop9994");
		ChromeDriver driver = IShopCommonLogin.login3Mro(dto.getShoppingid(),  dto.getPassword(), dto.getShopcd(), true);
		Map<String, String> cookies = ChromeScript.get().getCookies(driver);		

		try {
			
			// The filled copy goes to a separate file, 3MROExcelOrder1.xls, so the template file
			// itself is never overwritten.
			InputStream in = new FileInputStream( YDMASessonUtil.getAppPath() + "\\YDwmsData\\03.SabangNet\\template\\3MROExcelOrder.xls" );
			HSSFWorkbook workbook = new HSSFWorkbook(in);
			FileOutputStream out = new FileOutputStream( new File(  YDMASessonUtil.getAppPath()  +  "\\YDwmsData\\03.SabangNet\\template\\3MROExcelOrder1.xls"  )  );
			HSSFSheet sheet = workbook.getSheetAt(0);		
			// Rows start at index 1 because row 0 holds the template header. POI's getRow and
			// getCell return only rows and cells that already exist, so the template must contain
			// a prepared row with cells 0 to 14 for every order.
			int i = 1;
			for( ShopOrderMstDto list1 : list ) {
				
				HSSFRow row = sheet.getRow(i);
				
				row.getCell(0).setCellValue(list1.getP_product_name() ); //상품명
				// Removing "3MRO" turns the local product code back into the site's own item id.
				row.getCell(1).setCellValue( list1.getCompayny_goods_cd().replaceAll("3MRO", "") );  // 3MRO cd
				row.getCell(2).setCellValue( list1.getP_sku_value2() ); // 옵션 
				row.getCell(3).setCellValue( list1.getSale_cnt() ); //수량
				row.getCell(4).setCellValue("선불"); //선불/착불
				row.getCell(5).setCellValue(""); //메모					
				row.getCell(6).setCellValue(""); //출고주문번호
				row.getCell(7).setCellValue("");  //운송장번호
				
				row.getCell(8).setCellValue(list1.getReceive_name() );//수취인명
				row.getCell(9).setCellValue(list1.getReceive_tel()  );//수취인전화번호						
				row.getCell(10).setCellValue(list1.getReceive_cel() ); //수취인핸드폰
				row.getCell(11).setCellValue(list1.getReceive_zipcode() ); // 우편번호
				row.getCell(12).setCellValue(list1.getReceive_addr() ); // 수취인주소1	
				row.getCell(13).setCellValue(list1.getDelv_msg() );//배송메세지
				row.getCell(14).setCellValue( list1.getMall_exp_cd());				
				i = i + 1;
			}
			
			// The workbook is written and the output stream closed before the browser uploads the
			// file at that path.
			workbook.write(out); 
			out.close();
			File excel_file = new File(  YDMASessonUtil.getAppPath()  +  "\\YDwmsData\\03.SabangNet\\template\\3MROExcelOrder1.xls"  );
			InputStream file = new FileInputStream( excel_file );
			file.close(); in.close();
			
			// The file is uploaded by typing its path into the page's file input and clicking
			// upload. The absolute XPaths depend on the current page layout.
			driver.get("https://3mro.co.kr/shop/excelorderform.php");				
			driver.findElement(By.xpath("/html/body/div[2]/div[3]/div/main/form/div/div/div[2]/div[1]/div[3]/input") ) //excel
			.sendKeys( excel_file.getPath() );
			driver.findElement(By.xpath("/html/body/div[2]/div[3]/div/main/form/div/div/div[2]/div[2]/input")).click(); //upload
			// After the upload, a block whose style is exactly "display:none" is taken as
			// insufficient balance. The browser is closed, the message is shown, and the method
			// throws.
			String display =  driver.findElement(By.xpath("/html/body/div[2]/div[3]/div/main/div[2]/form/div[3]/div[3]") ).getAttribute("style");					
			if (display.equals("display:none")) {
				driver.quit();			
				YDMAProgressBar.get().setValue("적립금이 부족합니다.충전 후에 다시 전송부탁드립니다.", 0);				
				throw  new Exception("적립금이 부족합니다.충전 후에 다시 전송부탁드립니다.");
			}			
			
			// The page's own form_check('buy') script runs first, then Enter is pressed on the
			// order button. The one-second sleeps give the page time before the confirm alert is
			// accepted; switchTo().alert() throws if no alert is present yet.
			driver.executeScript("form_check('buy');", "");
			Thread.sleep(1000);
			driver.findElement(By.xpath("/html/body/div[2]/div[3]/div/main/div[2]/form/div[4]/input") ) //주문
			.sendKeys(Keys.ENTER);
			Thread.sleep(1000);
		    driver.switchTo().alert().accept();  
		    
		     
		   // The temporary filled copy is deleted after ordering. Failure to delete is only
		   // printed.
		   if( excel_file.exists() ) {
			   if (  excel_file.delete()  ) YDMAStringUtil.Print("파일삭제 성공");
			   else YDMAStringUtil.Print("파일 삭제 실패");
		   }
		   
		    // Reuses the login cookies to read back the site's order numbers for the orders just
		    // placed.
		    this.getOrderId(  cookies,   list );
						
		} catch (Exception e) {
			// Failures are wrapped, and the finally block quits the browser whether ordering
			// succeeded or not.
			throw new Exception(e);
		} finally {
			driver.quit();
		}
	}
	
	/**
	 * Returns true if switching to an alert succeeds, and false on any exception.
	 */
	private boolean alertPresent(ChromeDriver driver)
	{
	    try
	    {
	        driver.switchTo().alert();
	        return true;
	    }
	    catch (Exception e)
	    {
	        return false;
	    }
	}
	
	/**
	 * One scraped row of the site's order list. The name and receive_cel fields start empty and
	 * are filled in afterwards from separately scraped lists.
	 */
	private static class ThreeMroOrderTemp {
		private String orderNo;
		private String mallExpCd;
		private String name;
		private String receive_cel;
		public ThreeMroOrderTemp( String orderNo, String mallExpCd, String name,  String receive_cel){
			this.orderNo = orderNo;
			this.mallExpCd = mallExpCd;
			this.name = name;
			this.receive_cel =  receive_cel;
		}
		public String getOrderNo() {
			return orderNo;
		}
		public String getMallExpCd() {
			return mallExpCd;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getReceive_cel() {
			return receive_cel;
		}
		public void setReceive_cel(String receive_cel) {
			this.receive_cel = receive_cel;
		}
		@Override
		public String toString() {
			return "ThreeMroOrderTemp [orderNo=" + orderNo + ", mallExpCd=" + mallExpCd + ", name=" + name + "]";
		}
	}
	
	/**
	 * Fetches the order list page filtered to step 1 with the session cookies. HTTP errors are
	 * ignored, so an error page simply parses to no rows. Rows whose first cell splits on "/" into
	 * exactly three parts give the receiver name (part 0) and the phone (part 2). Rows with more
	 * than seven child nodes give the order number (token 0) and mallExpCd (token 4) from the
	 * first cell split on spaces. Jsoup's childNodeSize counts text nodes too.
	 */
	private void getOrderId( Map<String,String> cookies  , List<ShopOrderMstDto>  list    ) throws Exception {
		try {
			int page  = 0;
			Connection.Response rs = Jsoup.connect( "https://3mro.co.kr/shop/mypage.php?step%5B%5D=1")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0.0.0  Safari/537.36")
					.ignoreHttpErrors(true)
					.ignoreContentType(true)						
					.followRedirects(true).execute();
			Document doc = Jsoup.parseBodyFragment(rs.body());
			Elements  rows  = doc.select("div[class=table-responsive] > table > tbody > tr");
			List<String> names = rows.stream()
						.filter(  p  -> p.childNodeSize() == 5 )
						.map(  p -> Arrays.asList( p.child(0).text().split("/") ))
						.filter(   p -> p.size() == 3 )
						.map(   p ->  p.get(0) )
						.collect( Collectors.toList());

			List<String> receiveCel = rows.stream()
						.filter(  p  -> p.childNodeSize() == 5 )
						.map(  p -> Arrays.asList( p.child(0).text().split("/") ))
						.filter(   p -> p.size() == 3 )
						.map(   p ->  p.get(2) )
						.collect( Collectors.toList());
			
			List<ThreeMroOrderTemp> orderlist = rows.stream()
					.filter(  p  -> p.childNodeSize() > 7   )
					.map(  p -> Arrays.asList( p.child(0).text().split(" ") ))
					.filter(   p ->  p.size() > 3 )
					.map(   p -> new ThreeMroOrderTemp( p.get(0), p.get(4), "", "" ) )					
					.collect(  Collectors.toList() );
			
			// The three lists are paired by position, so the i-th order row must match the i-th
			// receiver row. Only the first 15 characters of the phone are kept, then trimmed;
			// shorter text throws StringIndexOutOfBoundsException.
			for (int i = 0; i < orderlist.size(); i++) {  orderlist.get(i).setName( names.get(i).trim() );  }
			for (int i = 0; i < orderlist.size(); i++) {  orderlist.get(i).setReceive_cel(  receiveCel.get(i).substring( 0, 15 ).trim() ); }
			
			// Every local order is compared with every scraped order by receiver name and
			// cellphone. On each match the order gets status "3MRO신규"/"500" and the site order
			// number, and it is saved at once as a one-element list. If one receiver has two
			// scraped orders, the local order is saved twice, the last order number is kept, and
			// page counts both matches.
			for (ShopOrderMstDto dto  : list) {
				for (int i = 0; i < orderlist.size(); i++) {
					ThreeMroOrderTemp  order =  orderlist.get(i);					
					if( dto.getReceive_name().equals( order.getName() )  &&
						dto.getReceive_cel().equals( order.getReceive_cel() ) ) {
							dto.setDs_order_status("3MRO신규");
							dto.setOrder_status("500");
							dto.setDosinOrder_code( order.getOrderNo() );
							dto.setResult_code("1");							
							List<ShopOrderMstDto> result = new ArrayList<ShopOrderMstDto>();
							result.add(dto);
							ShopOrderDao.get().SaveOrUpdate(result);  
							++page;
							String msg = "수취인명 : %s, 주문번호 : %s, 상품코드 : %s, 수량 : %s 주문이 성공했습니다.";
							YDMAProgressBar.get().setValue(
									String.format(msg, 
											dto.getReceive_name(), 
											dto.getDosinOrder_code() ,  
											dto.getCompayny_goods_cd(), 
											dto.getSale_cnt() ), page);
					}
				}				
			}  YDMAProgressBar.get().setValue("---------------------------------------------------------------------------------------",  page );
			// The total reported is the number of matches, which can differ from the number of
			// orders sent.
			YDMAProgressBar.get().setValue(  String.format("[전체결과] 주문 건수 %s건 입니다. 주문건이 다를 경우 문의바랍니다." , page) ,  page  );
			
		} catch (Exception e) {

			throw new Exception(e);
		}
	}
	
	/**
	 * Handles each order in turn. A code that does not start with "3MRO" throws and aborts the
	 * whole batch; substring(0, 4) also needs at least four characters. The method loads the
	 * courier list for the order's shop, posts m_no (the API key) and ordno (the stored site order
	 * number) as multipart form data, reads the body as UTF-8 and unmarshals it into
	 * ResponseOrder. Orders whose reply has no order element are returned unchanged.
	 */
	public List<ShopOrderMstDto> OrderListComplateCallBack( List<ShopOrderMstDto> list ,  ShoppingMallDetailDto  shopdto  ) throws Exception {
		
		List<ShopOrderMstDto> ret  = new ArrayList<ShopOrderMstDto>();
		int page =  0;
		try {			
			for (ShopOrderMstDto dto : list) {
				if( !dto.getCompayny_goods_cd().substring(0, 4).equals("3MRO") ) {
					throw new Exception("3MRO 상품이 아닙니다. 상품코드를 확인하십시오. " + dto.getCompayny_goods_cd() );
				}	
				List<ShopDeliveryDto>  datasource = ShopCommonDao.get().getExpress(dto.getShopid());
				
				// A new OkHttpClient is built for every order.
				OkHttpClient client = new OkHttpClient().newBuilder()
						  .build();
					
				RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
									.addFormDataPart("m_no", shopdto.getApikey() )
									.addFormDataPart("ordno", dto.getDosinOrder_code() )									
									.build();
				Request request = new Request.Builder()
						  .url("https://3mro.co.kr/shop/api_order.php")
						  .method("POST", body)
						  .build();
				
				Response response = client.newCall(request).execute();											
				InputStream data =  response.body().byteStream();
				BufferedReader in = new BufferedReader(new InputStreamReader(data, "utf-8" ));
				String inputLine  = null;
				StringBuffer response1 = new StringBuffer();
				while ( (inputLine = in.readLine()) != null) {
					response1.append(inputLine);
				}
				in.close();
				JAXBContext context = JAXBContext.newInstance(ResponseOrder.class);
				Unmarshaller unMarshaller = context.createUnmarshaller();
				ResponseOrder responseOrder =  (ResponseOrder) unMarshaller.unmarshal(   new StringReader(  response1.toString() ));
								
				if(  responseOrder.Order != null ) {  
					// Courier and invoice are cleared first, so only the in-transit step leaves
					// them filled. That in turn decides the last argument to showDomeMessage.
					dto.setDelivery_id("");   //택배사
					dto.setInvoice_no("");   //송장
					// Step mapping: "입금확인" (payment confirmed) gives 500/"3MRO신규", "배송준비중"
					// (preparing) gives 501/"3MRO준비", and "배송중" (in transit) gives 402/"발송완료" plus
					// a courier lookup. Any other step text is copied into ds_order_status, and
					// order_status is left as it was.
					switch ( responseOrder.Order.getStep().trim() )  {
						 case "입금확인"  :
							 dto.setOrder_status("500");
							 dto.setDs_order_status("3MRO신규");
						break;
						case "배송준비중"  :
							  dto.setOrder_status("501");
							  dto.setDs_order_status("3MRO준비");
						break;
						case "배송중" : 
							dto.setOrder_status("402");
							dto.setDs_order_status("발송완료");
							String delv = responseOrder.Order.getDeliverycomp();
							// The courier name from the site is resolved against this shop's
							// courier list, and its dlvID becomes the delivery id.
							ShopDeliveryDto  delvname  = MLinkDomeOrderCollectConnection.get().findDelvName( dto ,  delv ,   datasource );
							dto.setDelivery_id( delvname.getDlvID() );   //택배사
							dto.setInvoice_no(  responseOrder.Order.getDeliverycode().trim() );   //송장 
						break;
						default :
							dto.setDs_order_status(  responseOrder.Order.getStep().trim() );
						break;  
					}
					++page;
					dto.setResult_code("1");
					// showDomeMessage gets true only when an invoice number was filled, that is,
					// in the in-transit case with a non-empty tracking code.
					if (  dto.getInvoice_no().equals("")  ) {
						MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page, "", false );
					}					
					else {
						MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page, "" ,true );
					}					
				}				
				ret.add(dto);
			}			
			YDMAProgressBar.get().setValue(  String.format("[3MRO 결과] 동기화 건수 %s건 입니다." , page) ,  page );	
		}catch (Exception  e) {
			throw new Exception (  e );
		}
		return  ret;
	}
	
	
	/**
	 * Loads system preferences once. For each order, MLinkCommon sets the company goods code from
	 * them, the "3MRO" prefix is checked, and the product page is fetched with the cookies and
	 * scraped. Any exception, including the prefix check, is printed and ends the loop, so only
	 * the orders already handled are returned.
	 */
	public  List<ShopOrderMstDto> getSearch3Mro( Map<String, String> cookies, List<ShopOrderMstDto> list  ) {
		List<ShopOrderMstDto> ret  = new ArrayList<ShopOrderMstDto>();
		try {
			ShopPreferencesDto shopPreferencesDto = ShopCommonDao.get().getSystemConf();
			for (ShopOrderMstDto dto : list ) {

				MLinkCommon.get().setCompanyGoodsCd( dto , shopPreferencesDto );
				if( !dto.getCompayny_goods_cd().substring(0, 4).equals("3MRO") ) {
					throw new Exception("3MRO 상품이 아닙니다. 상품코드를 확인하십시오. " + dto.getCompayny_goods_cd() );
				}	
				Connection.Response response = Jsoup.connect( "https://3mro.co.kr/shop/item.php?it_id=" + dto.getCompayny_goods_cd().replaceAll("3MRO", "")   )
						.cookies( cookies  )
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0.0.0  Safari/537.36")
						.header("Host", "3mro.co.kr")
						.method( Connection.Method.GET )
						.ignoreHttpErrors(true)
						.ignoreContentType(true)					
						.followRedirects(true).execute();								
				Document body = Jsoup.parseBodyFragment( response.body() );
				Elements images_spec = body.select(".product-img-big img");   //이미지			
				Elements goods_spec = body.select(".shop-description-box");
				// The price comes from the value attribute of #it_price. An empty value becomes
				// "0", which later marks the order sold out.
				String price =  goods_spec.select("#it_price").attr("value");  //가격
				if (price.equals("")) price = "0";
				final String option1 =  body.select("label[for=it_option_1]").text();
				Elements options = body.select("select[id=it_option_1] > option"); //옵션 조회
				String option = "";
				String sku_value = "";
				// Takes the first large product image. A page without one throws and ends the
				// batch as described above.
				String img = images_spec.get(0).attr("src");
				final Elements isSoldOut = body.select("#sit_ov_soldout");  //품절여부			

				// The first option element is skipped. Every other option value is
				// "name,surcharge", and the option text uses the same format as getProductMapping.
				// Example: price 10000, label "Color" and values "Red,0" and "Blue,500" give
				// "[Color]\nRed==10000=0=0=0\nBlue==10500=0=0=0\n" with sku_value "Color". With no
				// options, sku_value is "단품" (single item) and the option text is empty.
				if (options.size() !=  0) {
					String[] optionValue = new String[ options.size() -1];
				    int[] optionCost = new int[options.size() -1];
				    					    
					for (int i = 1; i < options.size(); i++) {
						
				        String[] optionInfo = (       options.get(i).attr("value").split(",")       );
				        optionValue[ i - 1 ] = optionInfo[0];
				        optionCost[ i - 1 ] = Integer.parseInt(  optionInfo[1] );
				    }				    				   

				    option = "[" + option1 + "]"  + "\n";					    

				    for (int i=0;  i < optionValue.length; i++) {
				        int cost = Integer.parseInt( price ) + optionCost[i];
				        String str = optionValue[i];
				        option += str + "==" + String.valueOf(cost) + "=0=0=0\n";
				    }				    
					sku_value = option1;  //skuValue
				}else{
					sku_value = "단품";
				}
				// An item is "판매중" (on sale) only when the price is non-zero and no
				// #sit_ov_soldout element exists. Otherwise it is "품절" (sold out), which makes
				// OrderListComplate leave the order out.
				if ( !price.equals("0") &&  	isSoldOut.size() <= 0   ) {
					dto.setDosinstatus("판매중");
				}
				else dto.setDosinstatus("품절");				
				dto.setOrdimg(  img );
				dto.setDsGoods_cost( price );
				// Delivery type "0" and delivery cost "3000" are fixed and not read from the page.
				dto.setDsdelv_type("0");
				dto.setDsdelv_cost("3000");
				dto.setDosinoption(option);
				dto.setSku_value( sku_value );
				
				ret.add(dto);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	

	
}
