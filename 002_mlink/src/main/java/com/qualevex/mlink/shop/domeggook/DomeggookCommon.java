/*
 * Connects the shop module to the Domeggook wholesale API through one shared OkHttpClient and one
 * eagerly created singleton. It turns spreadsheet rows into upload items, fetches item details as
 * XML and converts option JSON, tiered prices and delivery tables into ProductItemDto values,
 * places orders grouped by recipient, and polls order status to fill courier and invoice fields.
 * Both order sending and order search call getSId first, and every later request in that run
 * carries the session id it returns. All progress text goes to a YDMAProgressBar through
 * MLinkCommon.
 */
package com.qualevex.mlink.shop.domeggook;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.CaffeineCategoryCache;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.shop.mlink.MLinkDomeOrderCollectConnection;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.io.StringReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DomeggookCommon {

	/**
	 * Created when the class loads; with the private constructor, get() always returns this same
	 * object.
	 */
	public static DomeggookCommon instance = new DomeggookCommon();
	
	private DomeggookCommon() {
		
	}
	
	public static DomeggookCommon get() {
		return instance;
	}
	
	/**
	 * One client serves every call; getSId and DomemeSingleOrder receive it as a parameter instead
	 * of building their own.
	 */
	OkHttpClient client = new OkHttpClient().newBuilder().build();
	
    /**
     * JAXB shape of the login reply; getSId reads only sld, which is bound to the sId element.
     */
    @XmlRootElement(name = "domeggook")
    public static class Domeggook {
        @XmlElement(name = "sId")
        String sld;
        @XmlElement(name = "result")
        String reault;
        @XmlElement(name = "id")
        String id;
        @XmlElement(name = "affid")
        int affid;
        @XmlElement(name = "loginKeepTime")
        String loginKeepTime;
        @XmlElement(name = "grade")
        String grade;
        @XmlElement(name = "sIdRenewDate")
        String sldRenewDate;
    }
	
    /**
     * JAXB shape of a getOrderList detail reply; items holds one order with its item, delivery,
     * consumer, seller and buyer parts, all read by DomeggokOrderSearch.
     */
    @XmlRootElement(name = "domeggook")
    private static class DomeggookOrderSearch {
        @XmlElement(name = "items")
        private Items items;

        private static class Items {
            @XmlElement(name = "orderNo")
            private String orderNo;
            @XmlElement(name = "status")
            private String status;
            @XmlElement(name = "item")
            private Item item;
            @XmlElement(name = "delivery")
            private Delivery delivery;
            @XmlElement(name = "consumer")
            private Consumer consumer;
            @XmlElement(name = "sellerInfo")
            private SellerInfo sellerInfo;
            @XmlElement(name = "buyerInfo")
            private BuyerInfo buyerInfo;

            private static class SellerInfo {
                @XmlElement(name = "sellerName")
                private String sellerName;
            }

            private static class Consumer {

                @XmlElement(name = "name")
                private String name;
            }

            private static class Item {
                @XmlElement(name = "no")
                private String no;
                @XmlElement(name = "market")
                private String market;
            }

            private static class Delivery {
                @XmlElement(name = "method")
                private String method;
                @XmlElement(name = "company")
                private String company;
                @XmlElement(name = "companyName")
                private String companyName;
                @XmlElement(name = "code")
                private String code;
            }

            private static class BuyerInfo {
                @XmlElement(name = "buyerName")
                private String buyerName;
            }
        }
    }

	
	/**
	 * Turns spreadsheet rows, keyed by row index with column-title maps, into a ProductResultDto.
	 * Each kept row becomes one ProductItemDto with status "0" and the excel flag "Y". Any
	 * exception, including a missing column on a kept row, is rethrown, so no partial result is
	 * returned.
	 */
	public ProductResultDto getProductUploadMapping (Map<Integer, HashMap<String, String>> readExcelManager) throws Exception {
		ProductResultDto productResult = new ProductResultDto();
		try {
			List<ProductItemDto> items = new ArrayList<>();
			for (Integer key : readExcelManager.keySet()) {
				// Row key 0 is never mapped.
				if (key == 0)
					continue;
				HashMap<String, String> data = readExcelManager.get(key);
				// A row with anything in the write-in option, add-on option name or add-on detail
				// column is dropped whole, so only rows without those options are uploaded.
				if ((data.get("작성형 선택사항") != null && !data.get("작성형 선택사항").isEmpty())
						|| (data.get("추가구성 옵션명") != null && !data.get("추가구성 옵션명").isEmpty())
						|| (data.get("추가구성 상세정보") != null && !data.get("추가구성 상세정보").isEmpty())) {
					continue;
				}

				// An empty seller management code skips the row; a missing column gives null here
				// and the length call throws, aborting the whole upload.
				String prodcd = data.get("판매자 관리코드");
				if (prodcd.length() == 0) {
					continue;
				}
				ProductItemDto dto = new ProductItemDto();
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
				// Always six entries, in this order: list image, main image, then images 2 to 5; a
				// missing column leaves a null slot rather than shortening the array.
				String [] imgList = Arrays.asList( data.get("목록 이미지*")
						, data.get("이미지1(대표/기본이미지)*")
						, data.get("이미지2")
						, data.get("이미지3")
						, data.get("이미지4")
						, data.get("이미지5")
						).toArray(new String[] {});
				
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
				// Only the exact text "과세" (taxable) maps to "0"; every other value maps to "1",
				// and a missing column throws.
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
				dto.setGosi1(data.get("갑1"));
				dto.setGosi2(data.get("갑2"));
				dto.setGosi3(data.get("갑3"));
				dto.setGosi4(data.get("갑4"));
				dto.setGosi5(data.get("갑5"));
				dto.setGosi6(data.get("갑6"));
				dto.setGosi7(data.get("갑7"));
				dto.setGosi8(data.get("갑8"));
				dto.setGosi9(data.get("갑9"));
				dto.setGosi10(data.get("갑10"));
				dto.setGosi11(data.get("갑11"));
				dto.setGosi12(data.get("갑12"));
				dto.setGosi13(data.get("갑13"));
				dto.setGosi14(data.get("갑14"));
				dto.setGosi15(data.get("갑15"));
				dto.setGosi16(data.get("갑16"));
				dto.setGosi17(data.get("갑17"));
				dto.setGosi18(data.get("갑18"));
				dto.setGosi19(data.get("갑19"));
				dto.setGosi20(data.get("갑20"));
				dto.setGosi21(data.get("갑21"));
				dto.setGosi22(data.get("갑22"));
				dto.setGosi23(data.get("갑23"));
				dto.setGosi24(data.get("갑24"));
				dto.setGosi25(data.get("갑25"));
				dto.setGosi26(data.get("갑26"));
				dto.setGosi27(data.get("갑27"));
				dto.setGosi28(data.get("갑28"));
				dto.setGosi29(data.get("갑29"));
				dto.setErr_message(data.get("기본정보 오류메시지"));
				dto.setDelivery_amount(data.get("배송비"));
				dto.setStatus("0"); //판매 상태 변경
				// The category number feeds both the DAO category lookup and the cached full
				// category name.
				String id = data.get("카테고리 번호*");
				String cate_list = ShopProductDao.get().getCategoryInfo(id) ;
				dto.setCategoryInfo(cate_list);
				dto.setCateg_nm(CaffeineCategoryCache.getInstance().getFullCategoryName(data.get("카테고리 번호*")));
				dto.seteSellersExcelYN("Y");
				dto.setSearch("shop0319");
				items.add(dto);
			}

			productResult.items = items;
		} catch (Exception e) {
			throw e;
		}

		return productResult;
	}

	
	// 기업 상품정보
	public List<ProductItemDto> getProductInfo(List<ShopOrderMstDto> list, ShoppingMallDetailDto dto) throws Exception {
		// Holds one item per order whose fetch and mapping succeed; orders that fail inside the
		// request block are printed and left out.
		List<ProductItemDto> datasource = new ArrayList<>();
		ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();  
		for (ShopOrderMstDto shopOrderMstDto : list) {
			// Must run before the prefix check, because it fills the company goods code from the
			// system settings.
			MLinkCommon.get().setCompanyGoodsCd(shopOrderMstDto, conf);
			// Every code must start with "DMM"; one foreign code throws and discards all items
			// gathered so far, and a code shorter than three characters throws as well.
			if (!shopOrderMstDto.getCompayny_goods_cd().substring(0, 3).equals("DMM")) {
				throw new Exception("도매매 상품이 아닙니다. 상품코드를 확인해 주세요. " + shopOrderMstDto.getCompayny_goods_cd());
			}
			// The item number sent is the code with every "DMM" removed, e.g. "DMM12345" gives
			// no=12345.
			StringBuilder urlBuilder = new StringBuilder("https://domeggook.com/ssl/api/");
			urlBuilder.append("?ver=4.4").append("&mode=getItemView").append("&aid=").append(dto.getApikey())
					.append("&no=").append(shopOrderMstDto.getCompayny_goods_cd().replaceAll("DMM", ""));
			Request request = new Request.Builder().url(urlBuilder.toString()).get()
					.addHeader("Content-Type", "application/x-www-form-urlencoded").build();

			try (Response response = client.newCall(request).execute()) {
				// The item view reply is XML, unmarshalled into DomeggookProductDto and mapped by
				// getOrderMapping.
				JAXBContext jaxbContext = JAXBContext.newInstance(DomeggookProductDto.class);
				Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
				StringReader reader = new StringReader(response.body().string());

				DomeggookProductDto result = (DomeggookProductDto) jaxbUnmarshaller.unmarshal(reader);
				// 응답한 값을 Dto에 넣어준다.

				if (result != null) {
					ProductItemDto productItemDto = getOrderMapping(result);
					// 도매매 가격정책 적용
					if (productItemDto.getPrice().contains("|")) {
						// Tiers are "qty+price" joined by "|". Each tier whose quantity is at most
						// the sale count overwrites the price, so the last such tier in string
						// order wins: "1+5000|10+4500|50+4000" with sale count 12 ends at 4500. An
						// untiered price stays as getOrderMapping set it.
						String[] prices = productItemDto.getPrice().split("\\|");
						for (int i = 0; i < prices.length; i++) {
							String[] price_by_cnt = prices[i].split("\\+");
							int cnt = Integer.parseInt(price_by_cnt[0]);
							int sale_cnt = Integer.parseInt(shopOrderMstDto.getSale_cnt());
							if (cnt <= sale_cnt)
								productItemDto.setPrice(price_by_cnt[1]);
						}
					}

					// 도매매 배송비정책 적용
					int sale_cnt = Integer.parseInt(shopOrderMstDto.getSale_cnt());
					// 배송비를 수량별배송비 or 수량별차등으로 설정하였는가
					if (productItemDto.getDelivery_amount().contains("|")) {
						// Same last-qualifying rule for tiered delivery: "1+3000|5+0" with sale
						// count 6 ends as "0", with 3 as "3000".
						String[] amount_by_cnt = productItemDto.getDelivery_amount().split("\\|");
						for (String amount : amount_by_cnt) {
							String[] amounts = amount.split("\\+");
							int cnt = Integer.parseInt(amounts[0]);
							if (sale_cnt >= cnt) {
								productItemDto.setDelivery_amount(amounts[1]);
							}
						}
						// 배송비가 수량별+일 경우
					} else if (productItemDto.getDelivery_amount().contains("+")) {
						// "qty+cost" charges the cost once per started block of qty units:
						// "10+3000" with 25 units is 2 full blocks plus a remainder, so 3 × 3000 =
						// 9000; with 20 units it is 6000. A qty of 0 throws and the outer catch
						// drops the item.
						String[] amount_by_cnt = productItemDto.getDelivery_amount().split("\\+");
						int cnt = Integer.parseInt(amount_by_cnt[0]);
						int deliv_cost = Integer.parseInt(amount_by_cnt[1]);
						
						if ( (sale_cnt % cnt) == 0) {
							deliv_cost *= sale_cnt / cnt;
						} else {
							deliv_cost *= (sale_cnt / cnt) + 1;
						}
						productItemDto.setDelivery_amount(String.valueOf(deliv_cost));
					}

					// 날자오류 넣어주기
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					// Now, start and end are parsed with one pattern; the item is marked "1"
					// unless start is strictly before now and end strictly after it, so a window
					// starting exactly now counts as closed.
					Date sysDate = sdf.parse(YDMATimeUtil.getCurrentTimeByYDFormat());
					Date startDate = sdf.parse(result.getBasis().getDateStart()); //기업에서 보내준 전시중 여부
					Date endDate = sdf.parse(result.getBasis().getDateEnd()); //기업에서 보내준 전시완료 여부
					if (!startDate.before(sysDate) || !endDate.after(sysDate)
							) {
						productItemDto.setStatus("1");
					}

					
					datasource.add(productItemDto);
				}
			} catch (Exception e) {
				// Any failure in the request, parsing or mapping for this order is only printed;
				// the loop moves on to the next order.
				e.printStackTrace();
			}
		}

		return datasource;
	}

	/**
	 * Maps a DomeggookProductDto to a ProductItemDto. Any exception is printed and the partly
	 * filled item is still returned, so callers may get missing fields instead of an error.
	 */
	public ProductItemDto getOrderMapping(DomeggookProductDto response) {
		
		ProductItemDto item = new ProductItemDto();
		StringBuffer sb = new StringBuffer();
		JsonParser parser = new JsonParser();
		
		try {
			item.setSearch("shop0319");
			
			// The "DMM" prefix added here is what getProductInfo and setOption strip off again.
			item.setIcode("DMM"+response.getBasis().getNo());
			item.setIname(response.getBasis().getTitle());
			
			// selectOpt is JSON with "set" (option groups, each with a name and opts) and "data"
			// (combinations keyed by zero-padded indexes). Only one or two groups produce rows;
			// any other count stores an empty option string.
			if (response.getSelectOpt() != null && !response.getSelectOpt().equals("")) {
				// selectOpt에 해당값이 있을때 2개 분기로 나눠 넣어준다
				
				// 우선 최상단 item과 그리고 item 밑의 속성으로 들어있는 data를 빼낸다.
				JsonObject optionJson1 = (JsonObject) parser.parse(response.getSelectOpt());
				JsonObject optionJson2 = (JsonObject) optionJson1.get("data");
				
				JsonArray optionSet = (JsonArray) optionJson1.get("set");
				if ( optionJson2 != null && optionSet.size() == 2 ) {
					JsonObject option1 = (JsonObject) optionSet.get(0);
					JsonObject option2 = (JsonObject) optionSet.get(1);
					JsonArray opts1 = (JsonArray) option1.get("opts");
					JsonArray opts2 = (JsonArray) option2.get("opts");
					
					// Header line "[group1=group2]", followed by one line per existing combination
					// of the two groups.
					sb.append("[").append(option1.get("name").getAsString()).append("=").append(option2.get("name").getAsString()).append("]\n");
					
					for (int i = 0; i < opts1.size(); i++) {
	
						for(int j = 0; j < opts2.size(); j++) {
							// Key for indexes i=1, j=3 is "01_03"; combinations absent from data
							// are skipped.
							String key = String.format("%02d_%02d",i,j);
							JsonObject optValue = optionJson2.getAsJsonObject(key);
							if ( optValue != null ) {
								// A data name such as "Red/L" with key "00_01" gives label "Red"
								// and code "L^00_01". setOption later splits the stored SKU value
								// on "^" and sends its second part, which for this form is the
								// data key.
								String[] nameParts = optValue.get("name").getAsString().split("/");
								String code = nameParts[1] + "^" + key;
								// 여기서 price가 있을경우와 없을경우로 또 분기를 나눠야되네...
								int supPrice = optValue.get("supPrice").getAsString().isEmpty() ? 0 : optValue.get("supPrice").getAsInt() ;
								
								// Base supply price is the first "|" tier; if it has the form
								// "qty+price", the price part is used, otherwise the whole value.
								// "1+5000|10+4500" and "5000" both give 5000, which is added to
								// the option's supPrice (empty counts as 0).
								String [] supplyArr = Arrays.stream(response.getPrice().getSupply().split("\\|")).findFirst().orElse("").split("\\+");
								int supplyAmt = supplyArr.length > 1 ? Integer.parseInt(supplyArr[1]) : Integer.parseInt(supplyArr[0]);
								int totalPrice = supPrice + supplyAmt;
								
								// Sold out is "1" exactly when the combination's qty is "0".
								String soldOutFlag = optValue.get("qty").getAsString().equals("0") ? "1" : "0";
								// Row layout is label=code=price=0=0=soldOut.
								sb.append(nameParts[0]).append("=")
			                    .append(code).append("=")
			                    .append(totalPrice).append("=")
			                    .append("0").append("=")
			                    .append("0").append("=")
			                    .append(soldOutFlag).append("\n");
							}
						}
					}
				} else if ( optionJson2 != null && optionSet.size() == 1 ) {
					
					// With one group, a data entry may be keyed "03" or "00_03". The plain key
					// uses the whole name in the code; the prefixed key uses the part after "/".
					// An index with neither key is skipped.
					JsonObject option = optionSet.get(0).getAsJsonObject();
					JsonArray opts = option.getAsJsonArray("opts");
					sb.append("[").append(option.get("name").getAsString()).append("]\n");
					for (int i = 0; i < opts.size(); i++) {
						JsonObject optValue = null;
						String code = "";
						String key1 = String.format("%02d",i);
						String key2 = "00_"+key1;
						if(optionJson2.has(key1)) {
							optValue = optionJson2.getAsJsonObject(key1);
							String name = optValue.get("name").getAsString();
							
							code = name + "^" + key1;
						}else if (optionJson2.has(key2)) {
							optValue = optionJson2.getAsJsonObject(key2);
							String[] nameParts = optValue.get("name").getAsString().split("/");
							
							code = nameParts[1] + "^" + key2;
						}
						if(optValue != null) {
							int supPrice = optValue.get("supPrice").getAsString().isEmpty() ? 0 : optValue.get("supPrice").getAsInt() ;
							
							String [] supplyArr = Arrays.stream(response.getPrice().getSupply().split("\\|")).findFirst().orElse("").split("\\+");
							int supplyAmt = supplyArr.length > 1 ? Integer.parseInt(supplyArr[1]) : Integer.parseInt(supplyArr[0]);
							int totalPrice = supPrice + supplyAmt;
							// For type "independent", availability comes from hid ("0" means not
							// sold out); for other types, qty "0" means sold out.
							String soldOutFlag = (optionJson1.get("type").getAsString().equals("independent")) ? optValue.get("hid").getAsString().equals("0") ? "0" : "1"
									: (optValue.get("qty").getAsString().equals("0") ? "1" : "0");
			                    // Single-group rows leave the label empty, so each line starts
			                    // code==price.
			                    sb.append(code).append("=")
			                        .append("=")
			                        .append(totalPrice).append("=")
			                        .append("0").append("=")
			                        .append("0").append("=")
			                        .append(soldOutFlag)
			                        .append("\n");
						}
					}
				
				}
				item.setSelect_option(sb.toString());
				item.setText_option(""); // 작성형이라는데 없음....

			} 
			// Stores the raw supply string, tiers included; getProductInfo resolves it against the
			// sale quantity.
			item.setPrice(response.getPrice().getSupply()); // 가격 기업에서 받은데로 넣어줌..
			item.setVender_code("");
			// A null fee gives "0", but the type check below replaces it when the type is null or
			// one of the two per-quantity types.
			item.setDelivery_amount(response.getDeli().getSupply().getFee() == null ? "0" : response.getDeli().getSupply().getFee()); 
			item.setStatus(response.getChannel().getSupply().equals("true") ? "0" : "1");
			String delivery_type = response.getDeli().getSupply().getPay() == null ? "" : response.getDeli().getSupply().getPay();
			// "무료배송" (free shipping) maps to "1", "착불" (cash on delivery) to "2", and any other
			// value, including null, to "0".
			item.setDelivery_type(delivery_type.equals("무료배송") ? "1" : 
				delivery_type.equals("착불") ? "2" : "0");
			// 배송비를 수량별배송비 or 수량별차등으로 설정하였는가
			// 배송비 매핑부분
			if(response.getDeli().getSupply().getType() == null) {
				item.setDelivery_amount("0");
			} else if(response.getDeli().getSupply().getType().equals("수량별비례")) {
				// Proportional type keeps only the first "qty+cost" segment, which getProductInfo
				// multiplies per block; the tiered type keeps the whole table for its "|" branch;
				// any other type leaves the fee from above.
				String[] amount_by_cnt = response.getDeli().getSupply().getTbl().split("\\|");
				item.setDelivery_amount(amount_by_cnt[0]);
			   
			} else if(response.getDeli().getSupply().getType().equals("수량별차등")) {
				item.setDelivery_amount(response.getDeli().getSupply().getTbl());
			}
				
			item.setDelivery_qty("");
			item.setIsreturn("");
			
			// Ten slots, with only the first holding the small thumbnail.
			String [] img = new String[10];
			img[0] = response.getThumb().getSmall();
			item.setImg(img);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return item;
	}

	/**
	 * Logs in once, skips orders with no status or status "품절" (sold out), groups the rest by
	 * recipient name, mobile, phone and address, and sends one order request per group. Because
	 * keys and mapList use the same filter and grouping text, every key finds its group. page
	 * counts groups sent, failed ones included.
	 */
	public void DomemeSendOrder(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto, YDMAProgressBar console) throws Exception {
		int page = 0;
		
		String sId = "";
		
		// getSId returns "" when login fails, and the orders are still sent with that empty
		// session id.
		sId = this.getSId(shopdto, sId, client);
		
		List<String> keys = list.stream()
				.filter(d -> d.getDosinstatus() != null && !d.getDosinstatus().equals("품절"))
				.map(p -> String.valueOf(p.getReceive_name() + p.getReceive_cel() 
						+ p.getReceive_tel() + p.getReceive_addr()))
				.distinct()
				.collect(Collectors.toList());
		
		setValue(console, "품절 상품 및 동일배송지 제외 " + keys.size() + "건의 주문정보 전송을 시작합니다.", 0);
		
		Map<String, List<ShopOrderMstDto>> mapList = list.stream()
				.filter(d -> d.getDosinstatus() != null && !d.getDosinstatus().equals("품절"))
				.collect(Collectors.groupingBy(p -> String.valueOf(p.getReceive_name() + p.getReceive_cel() 
				+ p.getReceive_tel() + p.getReceive_addr())));
		for (String key : keys) {
			DomemeSingleOrder(mapList.get(key), shopdto, sId, client, console, page);
			page++;
		}
		// The summary count is the number of groups attempted, not the number of orders saved.
		setValue(console, "---------------------------------------------------------------------------------------", page);
		setValue(console,
				String.format("[도매꾹 결과] 주문 건수 %s건 입니다.",
						page),
				page);
		
	}

	/**
	 * Sends one setOrder request for a group that shares a recipient. The first order decides the
	 * delivery type and delivery info for the whole group.
	 */
	private void DomemeSingleOrder(List<ShopOrderMstDto> product, ShoppingMallDetailDto shopdto, String sId,
			OkHttpClient client, YDMAProgressBar console, int page) throws Exception {

		String delvType = "";
		ShopOrderMstDto dtoOne = product.get(0);
		// "유료" (paid) selects "P"; anything else selects "S". A null order_etc_3 throws.
		if (dtoOne.getOrder_etc_3().equals("유료")) {
			delvType = "P";
		} else {
			delvType = "S";
		}

		// 주문시 동일주문이면 합배송판단하여 동일배송에 옵션값이 수량 나오도록 해준다.
		List<String> options = new ArrayList<>();
		setOption(options, product, delvType);

		String shopnm = "";

		ShoppingMallDao dao = new ShoppingMallDao();
		// 주문자 외 배송정보
		shopnm = this.getShopName(dtoOne, dao, shopnm);
		// Layout is name||zip|address||mobile|phone|shop name|delivery method, with a null method
		// sent as empty text.
		String deliinfo = dtoOne.getReceive_name() + "||" + dtoOne.getReceive_zipcode() + "|" + dtoOne.getReceive_addr()
				+ "||" + dtoOne.getReceive_cel() + "|" + dtoOne.getReceive_tel() + "|" + shopnm + "|"
				+ (dtoOne.getDelivery_method_str() == null ? "" : dtoOne.getDelivery_method_str());

		// Request Param 작성
		FormBody.Builder builder = new FormBody.Builder();
		// Each entry from setOption is "item[no]%%value", split into form field name and value.
		for (String option : options) {
			// %% 는 임의로 우리가 정한 구분자이다.
			String[] option1 = option.split("%%");
			builder.add(option1[0], option1[1]);
		}

		
		
		// Fixed fields go after the item fields; om=json makes the reply JSON, which is parsed
		// below.
		RequestBody formBody = builder
				.add("ver", "4.3")
				.add("mode", "setOrder")
				.add("id", shopdto.getShoppingid())
				.add("aid", shopdto.getApikey())
				.add("sId", sId)
				.add("receipt", "1")
				.add("deliinfo", deliinfo)
				.add("notify", "false")
				.add("ie", "")
				.add("om", "json")
				.add("alliance", "")
				.build();
		
		Request request = new Request.Builder().url("https://domeggook.com/ssl/api/").method("POST", formBody).build();
		try (Response response = client.newCall(request).execute()) {
			JsonParser jsonParser = new JsonParser();
			// A reply without "errors" goes to save with this group's index as page; otherwise
			// only the server's dmessage is shown.
			JsonObject orderResponse = (JsonObject) jsonParser.parse(response.body().string());
			
			if(!orderResponse.has("errors")) {
				// 성공부분
				// 응답한 값을 Dto에 넣어준다.
				save(orderResponse, product, page, console, shopdto.getShopseq());
			} else {
				// 오류 및 실패부분
				JsonObject errors = (JsonObject) orderResponse.get("errors");
				setValue(console, errors.get("dmessage").getAsString(), page);
			}
		}
	}

	/**
	 * Scans every deal-trade row and returns column 2 of the last row whose column 1 equals the
	 * order's shop id. If the lookup fails or nothing matches, it returns shopnm as passed in.
	 */
	private String getShopName(ShopOrderMstDto dtoOne, ShoppingMallDao dao, String shopnm) {
		try {
			List<List<String>> shopcheck = dao.getAllDealTradeList();
			for (List<String> shoplist : shopcheck) {
				if (dtoOne.getShopid().equals(shoplist.get(1))) {
					shopnm = shoplist.get(2);
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return shopnm;
	}

	/**
	 * Posts a setLogin with the stored credentials and this host's address, and returns the sId
	 * element of the XML reply. Request or parse failures are printed and the passed-in sId is
	 * returned; an UnknownHostException from the local address lookup is thrown to the caller
	 * because it happens before the try.
	 */
	private String getSId(ShoppingMallDetailDto shopdto, String sId, OkHttpClient client) throws UnknownHostException {
		
		// 도매꾹 로그인 요청
		RequestBody body = new FormBody.Builder().add("ver", "1.1").add("mode", "setLogin").add("aid", shopdto.getApikey())
		.add("id", shopdto.getShoppingid()).add("pw", shopdto.getPassword()).add("loginKeep", "on")
		.add("ip", InetAddress.getLocalHost().getHostAddress()).add("device", "Thrid Party").build();
		
		Request request = new Request.Builder().url("https://domeggook.com/ssl/api/").method("POST", body)
		.addHeader("Content-Type", "application/x-www-form-urlencoded").build();
		
		try (Response response = client.newCall(request).execute()) {
			JAXBContext jaxbContext = JAXBContext.newInstance(Domeggook.class);
			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
			StringReader reader = new StringReader(response.body().string());
			
			Domeggook result = (Domeggook) jaxbUnmarshaller.unmarshal(reader);
			sId = result.sld;
		}catch (Exception e) {
			e.printStackTrace();
		}
		return sId;
	}

	/**
	 * Builds one "item[no]%%value" entry per distinct company goods code. Value is
	 * "supply||type||code|qty|code|qty...||expCd||message", with expCd and message from the first
	 * order. Two "DMM123" orders with SKUs "L^00_01" ×2 and "M^00_02" ×1 and type S give
	 * "item[123]%%supply||S||00_01|2|00_02|1||…||…".
	 */
	private void setOption(List<String> options, List<ShopOrderMstDto> product, String delvType) {

	
		Map<String, List<ShopOrderMstDto>> optionList = product.stream()
				.collect(Collectors.groupingBy(p -> String.valueOf(p.getCompayny_goods_cd())));

		for (String prodNo : optionList.keySet()) {
			String item = "item[" + prodNo.replaceAll("DMM", "") + "]";
			List<ShopOrderMstDto> dto1 = optionList.get(prodNo);
			StringBuilder itemValue = new StringBuilder();
			// Only the first order's SKU value decides the form; without it the option code "00"
			// is sent with the first order's quantity alone.
			if (dto1.get(0).getP_sku_value2() != null) {
				itemValue.append("supply||"+delvType+"||");
				for (int k = 0; k < dto1.size(); k++) {
					ShopOrderMstDto dto = dto1.get(k);
					String[] optionCodes = dto.getP_sku_value2().split("\\^");

					if (k == 0) {
						itemValue.append(optionCodes[1]).append("|").append(dto.getSale_cnt());
					} else {
						itemValue.append("|").append(optionCodes[1]).append("|").append(dto.getSale_cnt());
					}

				}

				itemValue.append("||").append(dto1.get(0).getMall_exp_cd()).append("||")
				.append(dto1.get(0).getDelv_msg());
			} else {

				itemValue.append("supply||"+delvType+"||00|").append(dto1.get(0).getSale_cnt()).append("||")
				.append(dto1.get(0).getMall_exp_cd()).append("||").append(dto1.get(0).getDelv_msg());
			}
			options.add(item + "%%" + itemValue);

		}
	}

	/**
	 * Matches each order of the group to a returned order entry by item number and trimmed
	 * recipient name. A match gets status 500, code "orderNo-seq", result "1", and is saved at
	 * once. page is a local copy, so its increments affect only the messages shown here.
	 */
	private void save(JsonObject orderResponse, List<ShopOrderMstDto> list, int page, YDMAProgressBar console,
			String seq) throws Exception {
		for (ShopOrderMstDto dto : list) {
			if (orderResponse.has("domeggook")) {
				JsonObject domeggook = (JsonObject) orderResponse.get("domeggook");
				// 성공부분
				if (domeggook.get("result").getAsString().equals("SUCCESS")) {
					JsonArray order = (JsonArray) domeggook.get("order");
					boolean matched = false;
					for (int i = 0; i < order.size(); i++) {
						JsonObject orderDetail = (JsonObject) order.get(i);
						
						String orderNum = orderDetail.get("orderNo").getAsString();
						String productId = orderDetail.get("itemNo").getAsString();
						// The recipient name is read from the "getName" field of each returned
						// order.
						String name = orderDetail.get("getName").getAsString();
						
						if (dto.getCompayny_goods_cd().replaceAll("DMM", "").equals(productId)
							&& dto.getReceive_name().trim().equals(name)) {
							matched = true;
							page++;
							// 주문번호 생성되었다는것
							dto.setDs_order_status("도매꾹신규");
							dto.setOrder_status("500");
							dto.setDosinOrder_code(orderNum + "-" + seq);
							dto.setResult_code("1");
							List<ShopOrderMstDto> retList = new ArrayList<>();
							retList.add(dto);
							ShopOrderDao.get().SaveOrUpdate(retList);
							
							String headerText = " → 처리되었습니다.\n     ";
							String comment = String.format("수취인명 : %s | 주문번호 : %s | 상품코드 : %s | 수량 : %s",dto.getReceive_name(), dto.getDosinOrder_code(), dto.getCompayny_goods_cd(), dto.getSale_cnt());
							// A null console marks the job as the interactive type "ORD_DOD";
							// otherwise it is the scheduled type "ORD_DOD_SCH".
							String jobType = console == null ? "ORD_DOD" : "ORD_DOD_SCH";
							setValueOrder(console, headerText + comment, page, dto, jobType, "성공", comment);
									
						}
						
					}
					// No entry matched this order: only its in-memory result code becomes "-1",
					// and it is not saved.
					if (!matched) {
						// 상품코드나 수령자가 일치하지 않는 경우
						String message = String.format("수취인명 : %s | 상품코드 : %s | 수량 : %s | 전송내용 : %s",
								dto.getReceive_name(),
								dto.getCompayny_goods_cd(),
								dto.getSale_cnt(),
								"주문은 성공했으나 자체상품코드, 수령자가 일치하지 않아 주문번호 가져오는데 실패하였습니다. 해당건은 도매매 사이트에서 확인 바랍니다.");
						setValue(console, message, page);
						dto.setResult_code("-1");
					}
					
				} else {
					
					// A result other than SUCCESS marks every order of the group "-1" with the
					// same generic message.
					String message = String.format("수취인명 : %s | 상품코드 : %s | 수량 : %s | 전송내용 : %s",
							dto.getReceive_name(),
							dto.getCompayny_goods_cd(),
							dto.getSale_cnt(),
							"적립금이 부족하거나 예상치 못한 오류가 발생했습니다. 도매매 사이트에서 확인 부탁드립니다.");
					setValue(console, message, page);
					dto.setResult_code("-1");
					
				}
			} else if (orderResponse.has("errors")) {
				// 실패부분
				JsonObject result = (JsonObject) orderResponse.get("errors");
				// The server's dmessage is appended to each order's message.
				String errorMessage = result.get("dmessage").getAsString();
					String message = String.format("수취인명 : %s | 상품코드 : %s | 수량 : %s | 전송내용 : %s",
							dto.getReceive_name(),
							dto.getCompayny_goods_cd(),
							dto.getSale_cnt(),
							"적립금이 부족하거나 예상치 못한 오류가 발생했습니다. ("+errorMessage+")");
					setValue(console, message, page);
					dto.setResult_code("-1");
			}
		}
	}

	/**
	 * Logs in, then for each order requests getOrderList detail by its Domeggook number and
	 * updates status, courier and invoice when recipient, item number and order number all match.
	 * Only matched orders are returned. Any exception, including a non-"DMM" code, ends the loop;
	 * it is printed and shown, and the orders gathered so far are returned.
	 */
	public List<ShopOrderMstDto> DomeggokOrderSearch(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopDto,
			YDMAProgressBar console, boolean isAll) throws Exception {
		List<ShopOrderMstDto> ret = new ArrayList<>();
		int page = 0;
		String sId = "";
		String domeggookOrderNo = "";
		sId = getSId(shopDto, sId, client);

		try {
			for (ShopOrderMstDto dto : list) {
				// 원상품부터 가지고와서 현재 매칭 비교해서 넣어준다.
				if (!dto.getCompayny_goods_cd().substring(0, 3).equals("DMM")) {
					throw new Exception("도매매 상품이 아닙니다. 상품코드를 확인해 주세요. " + dto.getCompayny_goods_cd());
				}
				// Every "OR" is removed and anything after the first "-" is dropped, since save
				// appends "-seq": "OR123-7" gives "123".
				if (dto.getDosinOrder_code().contains("-")) { // 주문 저장 시 붙인 "-" 뒤의 값은 제외한다
					domeggookOrderNo = dto.getDosinOrder_code().replace("OR", "").split("-")[0]; 
				} else {
					domeggookOrderNo = dto.getDosinOrder_code().replace("OR", "");
				}
				
				String apiUrl = "https://domeggook.com/ssl/api/?ver=2.0&mode=getOrderList&aid=" + shopDto.getApikey()
						+ "&id=" + shopDto.getShoppingid() + "&sId=" + sId + "&for=buy&view=detail&no="
						+ domeggookOrderNo;

				Request request = new Request.Builder().url(apiUrl).method("GET", null)
						.addHeader("Content-Type", "application/x-www-form-urlencoded").build();
				Response response = client.newCall(request).execute();

				JAXBContext jaxbContext = JAXBContext.newInstance(DomeggookOrderSearch.class);
				Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();

				StringReader reader = new StringReader(response.body().string());

				DomeggookOrderSearch result = (DomeggookOrderSearch) jaxbUnmarshaller.unmarshal(reader);

				// result.items.buyerInfo.buyerName -> 수취인 이름 
				// result.items.delivery.code 운송장번호
				// result.items.delivery.companyName 배송사
				// result.items.item.market 이면 마켓사용자 supply 는 공급사 
				// result.items.item.no -> 상품번호
				// result.items.status -> 주문상태
				// result.items.sellerInfo.sellerName -> 공급사명
				// result.items.orderNo -> 접수된 번호
				// result.items.item.market -> 마켓 or 공급사
				// result.items.consumer.name -> 수취인명
				String consumerName = "";
				// For market "supply" the recipient name is the consumer name; otherwise it is the
				// buyer name.
				if (result.items.item.market.equals("supply"))
					consumerName = result.items.consumer.name;
				else
					consumerName = result.items.buyerInfo.buyerName;
				// 정상적인 주문을 가지고왔는지 체크해야하니푼
				if (dto.getReceive_name().trim().equals(consumerName)
						&& dto.getCompayny_goods_cd().trim().contains("DMM" + result.items.item.no)
						&& domeggookOrderNo.trim().equals(result.items.orderNo.replaceAll("OR", ""))
					) {
					// 배송정보 및 상태값을 변경해준다.
					// 주문번호랑 운송장번호 , 배송사명
					dto.setDelivery_id("");
					// Both fields are cleared first, so only the shipping states below fill them
					// again.
					dto.setInvoice_no("");
					// "배송준비중" (preparing) gives 501; "배송중" (in transit) and "배송완료" (delivered)
					// give 402 with courier and invoice; any other status only updates the status
					// text.
					switch (result.items.status) {
					case "배송준비중":
						dto.setOrder_status("501");
						dto.setDs_order_status(result.items.status);
						break;
					case "배송중":
					case "배송완료":
						List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(dto.getShopid());
						// The "(화물)" (freight) tag is removed before the courier name is matched
						// against the shop's courier list.
						String delv = result.items.delivery.companyName.replaceAll("\\(화물\\)", "");
						ShopDeliveryDto delvname = MLinkDomeOrderCollectConnection.get().findDelvName(dto, delv, datasource);
						dto.setDs_order_status(result.items.status);
						dto.setDelivery_id(delvname.getDlvID());
						dto.setInvoice_no(result.items.delivery.code == null ? "" : result.items.delivery.code);
						dto.setOrder_status("402");
						break;
					default:
						dto.setDs_order_status(result.items.status);
						break;
					}
					page++;
					dto.setResult_code("1");
					ret.add(dto);
					// The flag tells showDomeMessage whether an invoice number was found.
					if(dto.getInvoice_no().equals(""))
						MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page, "", false, console);
					else
						MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page, "", true, console);
				}
			}
			// The summary is written only when isAll is false.
			if(isAll == false) {
				setValue(console, "---------------------------------------------------------------------------------------", page);
				setValue(console,
						String.format("[결과] 동기화 %s건 입니다.", page), page);
			}
		} catch(Exception e) {
			e.printStackTrace();
			// The exception text is appended to the sync error message.
			setValue(console, "도매매 동기화 중 에러가 발생하였습니다. ["+e+"]", page);
		}

		return ret;
	}

	// 도매매 처리부분

	private void setValue(YDMAProgressBar console, String message, int page) {
		// Every plain progress message goes through MLinkCommon's scheduler-aware progress setter.
		MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, message, page);
	}
	
	private void setValueOrder(YDMAProgressBar console, String message, int page, ShopOrderMstDto shopOrderMstDto, String jobType, String jobResult, String logMsg) { 
		// Sends the message together with the order, job type, job result and log text, so order
		// outcomes are recorded along with the progress text.
		MLinkCommon.get().setValueOrder(console, message, page, shopOrderMstDto, jobType, jobResult, logMsg, false);
	}

}
