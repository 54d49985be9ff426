/*
 * Connects the shop's orders and product data to a wholesale supplier site through one shared
 * instance. Order syncing logs in with Selenium and then fetches pages with Jsoup using the
 * session cookies. Product lookup uses cookies and a driver passed in by the caller. Order
 * placement drives a live ChromeDriver through the site's order form and saves each new site order
 * number through ShopOrderDao. Product import turns two Excel sheets into ProductItemDto rows by
 * fixed column positions, and progress goes to a YDMAProgressBar through MLinkCommon.
 */
package com.qualevex.mlink.shop.onchannel;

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
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.shop.mlink.MLinkDomeOrderCollectConnection;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.excel.MyExcelManager;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;

/**
 * Holds no instance fields, so every method works only on its arguments and one object serves all
 * callers.
 */
public class OnChannelCommon {
	/**
	 * The object returned by get(); the private constructor keeps other code from making more.
	 */
	public static OnChannelCommon instance = new OnChannelCommon();
	private OnChannelCommon() {}	
	public static OnChannelCommon get() {
		return instance;		
	}
	
	/**
	 * Plain holder for a category id, name and depth, all kept as strings.
	 */
	public static class Categorys{
		private String cid;
		private String categ_nm;
		private String depth;
		public String getCid() {
			return cid;
		}
		public void setCid(String cid) {
			this.cid = cid;
		}
		public String getCateg_nm() {
			return categ_nm;
		}
		public void setCateg_nm(String categ_nm) {
			this.categ_nm = categ_nm;
		}
		public String getDepth() {
			return depth;
		}
		public void setDepth(String depth) {
			this.depth = depth;
		}
		
	}
	
    /**
     * Returns only the orders whose receiver was found on the supplier's order page, each updated
     * with its status, courier and invoice; orders with no match are left out. The first failure
     * ends the loop and is logged to the console, including a goods code without the "CH" prefix.
     * The orders collected before it are still returned and the exception is not thrown on.
     */
    public List<ShopOrderMstDto> OnchannelOrderSearch(List<ShopOrderMstDto> orderList, ShoppingMallDetailDto shopDto, YDMAProgressBar console, boolean isAll) throws Exception {
        List<ShopOrderMstDto> ret   = new ArrayList<ShopOrderMstDto>();
        int page = 0;
        try {
            // The browser is used only to log in; its cookies carry the session for the Jsoup
            // requests below, and it is quit before the loop.
            ChromeDriver driver = IShopCommonLogin.loginOnchannel(shopDto.getShoppingid(), shopDto.getPassword(), shopDto.getShopcd(), true);
            Map<String, String> cookies =  ChromeScript.get().getCookies(driver);
            driver.quit();
            for (ShopOrderMstDto dto : orderList) {
                if(dto.getCompayny_goods_cd().substring(0,2).equals("CH") == false) {                    
                    throw new Exception("온채널 상품이 아닙니다. 상품코드를 확인해 주세요. " + dto.getCompayny_goods_cd());
                }
                // OrderListComplate saves codes as "<site order number>-<shopseq>", so only the
                // part before the first '-' is searched; a code without '-' is used whole.
                String orderCode =   dto.getDosinOrder_code().contains("-")   ? dto.getDosinOrder_code().split("-")[0]   : dto.getDosinOrder_code();
                String URL = "https://www.onch3.co.kr/admin_mem_prd.html?ol=prd_code&ost=" + orderCode + "&sf=1";
                Document body = Jsoup.connect(URL).cookies(cookies).get();
                // The receiver cell loses its label text, then every character outside Hangul and
                // Latin letters is removed, so digits, spaces and most punctuation vanish.
                String receiverName = body.select("li.prd_list_name > div").text()
                                     .replace("받는사람 아이디/연락처","")
                                     .replaceAll("[^가-힣|ㄱ-ㅎ|A-Z|a-z]", "");
                String devStat = body.select("li.prd_list_state > div > b").text().replace("배송상태","").trim();
                // Matching is a substring test against the cleaned name, so a stored receiver name
                // containing spaces or digits never matches and that order is skipped.
                if(receiverName.contains(dto.getReceive_name())) {
                    // Courier and invoice are cleared first so an earlier value does not survive
                    // when the site no longer shows the order as shipped.
                    dto.setDelivery_id("");
                    dto.setInvoice_no("");
                    // Only two site states set order_status: preparing gives "501" and shipped
                    // gives "402". Any other state is copied as text, and order_status keeps its
                    // old value.
                    switch (devStat) {
                        case "배송준비중":
                            dto.setOrder_status("501");
                            dto.setDs_order_status("배송준비");
                            break;
                        case "발송완료":
                            List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(dto.getShopid());
                            // The shipped cell is parsed by position. The text after the first ')'
                            // is split on spaces, and because it starts with a space, index 1 is
                            // the courier and index 2 the invoice; "X) Courier 123" gives "",
                            // "Courier", "123".
                            String delvnum =  body.select("li.prd_list_state > div").text().replace("송장조회 송장복사","").trim();
                            String[] delvinfo = delvnum.split("\\)");
                            delvinfo = delvinfo[1].split(" ");
                            String delv = delvinfo[1];
                            // The courier name is turned into the shop's courier id using the
                            // express list fetched for this order's shop id.
                            ShopDeliveryDto delvname = MLinkDomeOrderCollectConnection.get().findDelvName(dto,delv,datasource);
                            dto.setDs_order_status("발송완료");
                            dto.setDelivery_id(delvname.getDlvID());
                            dto.setInvoice_no(delvinfo[2]);
                            dto.setOrder_status("402");
                            break;
                        default:
                            dto.setDs_order_status(devStat);
                    }
                    // page counts matched orders; it numbers the console lines and is the total
                    // reported at the end.
                    page++;
                    // The console message is flagged as a success only when an invoice number was
                    // found.
                    if(dto.getInvoice_no().equals("")) {
                        MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page, "", false, console);
                    }else {
                        MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page, "", true, console);
                    }
                    dto.setResult_code("1");
                    ret.add(dto);
                }
            }
            // The separator and count lines are written only when isAll is false.
            if(!isAll) {
                setValue(console, "---------------------------------------------------------------------------------------", page);
                setValue(console, String.format("[결과] 동기화 %s건 입니다.", page), page);
            }
        }catch (Exception e) {
            e.printStackTrace();
            setValue(console, "온채널 동기화 중 에러가 발생하였습니다. ["+e+"]" , page);
        }
        return ret;
    }
	
	/**
	 * Builds one ProductItemDto per row of sheet 0 by fixed column positions, and joins each row
	 * to a sheet 1 row with the same first cell for marketplace categories. Any exception is
	 * rethrown, including an index past the end of a short row, and no partial result is returned.
	 */
	public ProductResultDto getProductUploadMapping(MyExcelManager readExcelManager) throws Exception{
		ProductResultDto productResult = new ProductResultDto();
		try {
			
			List<List<String>> sheetContents = readExcelManager.getSheetContents(0, 2);
			List<List<String>> categContents = readExcelManager.getSheetContents(1, 2);
			
			IShopCommonLogin common = new IShopCommonLogin() {};
			
			List<ProductItemDto> items = new ArrayList<>();
            for (int i = 0; i < sheetContents.size(); i++) {
				ProductItemDto item = new ProductItemDto();
				// The search code is a fixed value, not read from the sheet.
				item.setSearch("shop9996");  
				item.setIcode(sheetContents.get(i).get(1));  
				item.setCid(sheetContents.get(i).get(3));  
				item.setCateg_nm("");  
				item.setCate_depth("");
				item.setIname(sheetContents.get(i).get(4));  
				item.setIcountry(sheetContents.get(i).get(9));  
				item.setMaker(sheetContents.get(i).get(11));
				
				// Image slots 0 to 4 come from columns 14 to 18 and slot 5 from column 13; every
				// "https" in a URL is rewritten to "http".
				String[] image = new String[6];
				image[0] = sheetContents.get(i).get(14).replaceAll("https", "http");
				image[1] = sheetContents.get(i).get(15).replaceAll("https", "http");
				image[2] = sheetContents.get(i).get(16).replaceAll("https", "http");
				image[3] = sheetContents.get(i).get(17).replaceAll("https", "http");
				image[4] = sheetContents.get(i).get(18).replaceAll("https", "http");
				image[5] = sheetContents.get(i).get(13).replaceAll("https", "http");
				item.setImg(image);  				
				item.setContent(sheetContents.get(i).get(19));
				
				//온채널 옵션 및 상품 추가금액 입력
				String price = sheetContents.get(i).get(37);
				// The goods price is column 37, or column 72 when 37 is empty. The same fallback
				// is repeated for option prices, price, consumer price and limit price. Options
				// are built only when column 24 has text.
				if(sheetContents.get(i).get(24).trim().length() > 0) {
					StringBuffer sb = new StringBuffer();
					// The number of option levels comes from the text before the first "**" in
					// column 24, split on single '*'; more than one piece selects the two-level
					// layout.
					String type =  sheetContents.get(i).get(24).split("\\*\\*")[0];
					List<String>  depth = Arrays.asList(type.split("\\*"));                                                                                    
					List<String> depthName = Arrays.asList(sheetContents.get(i).get(23).split("\n")); 
					if(depth.size() > 1) {
						// In the two-level header the first line break of column 23 becomes '='
						// and the rest are removed; with no line break, "옵션값" is added as the
						// second name.
						String title = sheetContents.get(i).get(23).replaceFirst("\n", "=").replace("\n", "");
						if (!title.contains("=")) {
							title = title.concat("=").concat("옵션값");
						}
						sb.append("[" + title + "]" + "\n");
						List<String> options = Arrays.asList(sheetContents.get(i).get(24).split("\n"));
  						// Each column-24 line is split on '*'. Pieces 0 and 1 are the option
  						// values, and piece 3 is the extra cost added to the goods price. Piece 5
  						// "Y" writes 0 in the last field and anything else writes 1; with price
  						// 10000, "Red*L*a*500*b*Y" gives "Red=L=10500=0=0=0".
  						for (int k = 0; k < options.size(); k++) {
							List<String>  option = Arrays.asList(options.get(k).split("\\*"));
							sb.append(option.get(0).concat("=").concat(option.get(1)).concat("=")
									.concat(String.valueOf(YDMAStringUtil.convertToLong(((price.equals("") ? sheetContents.get(i).get(72) : price))) + YDMAStringUtil.convertToLong(option.get(3)))).concat("=0=0=")
									.concat(option.get(5).equals("Y") ? "0" : "1").concat("\n"));
                    	}
					} else {
						sb.append("[" + sheetContents.get(i).get(23) + "]" + "\n");
						List<String> options = Arrays.asList(sheetContents.get(i).get(24).split("\n"));
  						// One-level lines leave the second field empty and read the extra cost
  						// from piece 2 and the "Y" flag from piece 4, so "Red*a*500*b*Y" with
  						// price 10000 gives "Red==10500=0=0=0".
  						for (int k = 0; k < options.size(); k++) {
							List<String>  option = Arrays.asList(options.get(k).split("\\*"));
							sb.append(option.get(0).concat("=").concat("=")
									.concat(String.valueOf(YDMAStringUtil.convertToLong(((price.equals("") ? sheetContents.get(i).get(72) : price))) + YDMAStringUtil.convertToLong(option.get(2)))).concat("=0=0=")
									.concat(option.get(4).equals("Y") ? "0" : "1").concat("\n"));
                    	}
					}
					item.setSelect_option(sb.toString()); 
					item.setText_option(""); 
				}			
    			item.setBrand(sheetContents.get(i).get(29));  
				// Tax is "0" when column 31 is empty or "과세" and "1" for anything else; item type
				// in column 34 follows the same pattern with "신상품".
				item.setTax(sheetContents.get(i).get(31).equals("") ? "0" : sheetContents.get(i).get(31).equals("과세") == true ? "0" : "1" ) ;	    
				// Only the exact text "18세이용가" marks the item as adult.
				item.setAdult(sheetContents.get(i).get(32).equals("18세이용가") == true ? "1" : "0");  
				item.setItype(sheetContents.get(i).get(34).equals("") ? "0" : sheetContents.get(i).get(34).equals("신상품") == true ? "0" : "1" );  
				item.setPrice(price.equals("") ? sheetContents.get(i).get(72) : price);
				item.setPrice_consumer(price.equals("") ? sheetContents.get(i).get(72) : price);  
				
				// Column 5 minus the goods price decides the limit fields. For example, 12000
				// against price 10000 gives 2000, so limit_price is "12000" and islimit "1". Equal
				// values give "0" for both, and a negative difference also counts as a limit.
				String limitprice = String.valueOf(YDMAStringUtil.convertToLong(sheetContents.get(i).get(5)) - YDMAStringUtil.convertToLong((price.equals("") ? sheetContents.get(i).get(72) : price)));
				item.setLimit_price(limitprice.equals("0") ? "0" : sheetContents.get(i).get(5));	    
    			item.setIslimit(limitprice.equals("0") ? "0" : "1");	    
				item.setGosi_code(sheetContents.get(i).get(40));  
				
				// Unless column 41 is "Y", columns 42 to 63 fill notice fields 1 to 22 in order.
				// The loop stops at the row's length, so a short row leaves the later fields
				// unset, and cells past 63 are ignored. With "Y", all 22 fields get the same fixed
				// text.
				if(sheetContents.get(i).get(41).equals("Y") == false) {
					for (int k = 42; k < sheetContents.get(i).size() ; k++) {							
						switch (k) {
							case 42: item.setGosi1(sheetContents.get(i).get(k));break;
							case 43: item.setGosi2(sheetContents.get(i).get(k));break;
							case 44: item.setGosi3(sheetContents.get(i).get(k));break;
							case 45: item.setGosi4(sheetContents.get(i).get(k));break;
							case 46: item.setGosi5(sheetContents.get(i).get(k));break;
							case 47: item.setGosi6(sheetContents.get(i).get(k));break;
							case 48: item.setGosi7(sheetContents.get(i).get(k));break;
							case 49: item.setGosi8(sheetContents.get(i).get(k));break;
							case 50: item.setGosi9(sheetContents.get(i).get(k));break;
							case 51: item.setGosi10(sheetContents.get(i).get(k));break;
							case 52: item.setGosi11(sheetContents.get(i).get(k));break;
							case 53: item.setGosi12(sheetContents.get(i).get(k));break;
							case 54: item.setGosi13(sheetContents.get(i).get(k));break;
							case 55: item.setGosi14(sheetContents.get(i).get(k));break;
							case 56: item.setGosi15(sheetContents.get(i).get(k));break;
							case 57: item.setGosi16(sheetContents.get(i).get(k));break;
							case 58: item.setGosi17(sheetContents.get(i).get(k));break;
							case 59: item.setGosi18(sheetContents.get(i).get(k));break;
							case 60: item.setGosi19(sheetContents.get(i).get(k));break;
							case 61: item.setGosi20(sheetContents.get(i).get(k));break;
							case 62: item.setGosi21(sheetContents.get(i).get(k));break;
							case 63: item.setGosi22(sheetContents.get(i).get(k));break;
						}					
					}
				}			  
				else {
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
				
				// Copies i into an effectively final variable so the lambda below can read it.
				int num = i;
				// Any sheet-1 row whose first cell equals this row's first cell supplies the
				// categories; null when none matches.
				List<String> shopCategorys = categContents.stream().filter(d -> d.get(0).equals(sheetContents.get(num).get(0))).findAny().orElse(null);
				
				item.setEs(sheetContents.get(i).get(3));
				if(shopCategorys != null) {
					// Category columns 1 to 9 map to marketplace fields by position. Column 0 is
					// the join key, and column 17 is read separately for keywords.
					for (int k = 0; k < shopCategorys.size(); k++) {
						switch (k) {
							case 1:
								item.setPa_auction(shopCategorys.get(k));
								item.setEs_auction(shopCategorys.get(k));
								break;
							case 2:
								item.setEs_gmarket(shopCategorys.get(k));
								// For column 2 the category name is fetched from ShopProductDao by
								// code under the fixed shop code "shop0068".
								ShopCateDto.MallCategoryList categnm = ShopProductDao.get().getFindShopCategory("shop0068", item.getEs_gmarket());
								item.setPa_gmarket(categnm.getShopcatenm());
								break;
							case 3:
								item.setPa_11st(shopCategorys.get(k));
								item.setEs_11st(shopCategorys.get(k));
								break;
							case 4:
								item.setPa_interpark(shopCategorys.get(k));
								item.setEs_interpark(shopCategorys.get(k));
								break;
							case 5:
								item.setPa_storefarm(shopCategorys.get(k));
								item.setEs_storefarm(shopCategorys.get(k));
								break;
							case 6:
								// Column 6 keeps only the text before its first '*' for both ESM
								// fields; a cell without '*' makes substring throw.
								item.setEsm_gmarket(shopCategorys.get(k).substring(0, shopCategorys.get(k).indexOf("*")));
								item.setEsm_auction(shopCategorys.get(k).substring(0, shopCategorys.get(k).indexOf("*")));
								break;
							case 7:
								item.setEs_coupang(shopCategorys.get(k));
								break;
							case 8:
								item.setEs_tmon(shopCategorys.get(k));
								break;
							case 9:
								item.setEs_wemarket(shopCategorys.get(k));
								break;	
						}	
					}
				}
				item.setPa(""); 
				item.setIname_del(""); 
				// Delivery amount comes from column 73; the remaining delivery, return, status and
				// certificate fields get fixed defaults.
				item.setDelivery_amount(sheetContents.get(i).get(73));   
				item.setR_delivery_amount("0"); 
				item.setDelivery_type("0"); 
				item.setDelivery_qty("0");  
				item.setNotice(""); 
				item.setIsreturn("1");   
				// Keywords come from category column 17 only when that row has more than 17 cells.
				item.setKeyword(shopCategorys != null && shopCategorys.size() > 17 ? shopCategorys.get(17) : ""); 
				// Both timestamps use column 74 when the row has more than 74 cells, otherwise the
				// current time from YDMATimeUtil.
				item.setReg_datetime(sheetContents.get(i).size() > 74  ? sheetContents.get(i).get(74) : YDMATimeUtil.getCurrentTimeByYDFormat()); 
				item.setUp_datetime(sheetContents.get(i).size() > 74  ? sheetContents.get(i).get(74) : YDMATimeUtil.getCurrentTimeByYDFormat()); 
				item.setStatus("0");
				item.setCert_type("0"); 
				item.setCert_no(""); 
				item.setCert(""); 	
				items.add(item); 
			}
			productResult.items = items;		
		}catch(Exception e) {
			throw e;
		}
		return productResult;
	}
    
    /**
     * Joins entries as "key:value" with commas, skipping values that are empty or "0", in the
     * map's iteration order. For example, a=1, b=0, c=x gives "a:1,c:x". A null value throws,
     * since equals is called on it.
     */
    public String ConvertDictionaryToParameter(Map<String, String> parameters) {
        List<String> list = new ArrayList<String>();
        for(String key : parameters.keySet()) {
        	String value = parameters.get(key);
            if(value.equals("") == false && value.equals("0") == false)
            	list.add(key+":"+value);
        }
        return list.stream().collect(Collectors.joining (","));
    }
    
    /**
     * Same joining as ConvertDictionaryToParameter, with the key in cell 0 and the value in cell 1
     * of each row, in list order; every row needs at least two cells.
     */
    public String ConvertDictionaryTLisyoParameter(List<List<String>> contents) {
        List<String> list = new ArrayList<String>();
        for(int i = 0; i < contents.size(); i++) {
        	String value = contents.get(i).get(1);
            if(value.equals("") == false && value.equals("0") == false)
            	list.add(contents.get(i).get(0)+":"+value);
        }
        return list.stream().collect(Collectors.joining (","));
    }
    
    /**
     * Places supplier orders through one live browser session, one order form per order, and saves
     * each accepted order at once with its new site order number. Orders whose supplier status is
     * null or "품절" are left out, and the rest are grouped by receiver address, then by vendor id.
     */
    public void OrderListComplate(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto, YDMAProgressBar console) throws Exception {
    	ChromeDriver driver = IShopCommonLogin.loginOnchannel(shopdto.getShoppingid(), shopdto.getPassword(), shopdto.getShopcd(), true);
    	
        int page = 0;
        int order = 0;
        // groupingBy rejects a null key, so an order with a null address or vendor id throws here,
        // before the loop and before the browser is quit.
        Map<String, Map<String, List<ShopOrderMstDto>>> mapList = list.stream().filter(e -> e.getDosinstatus() != null && e.getDosinstatus().equals("품절") == false)
                    .collect(Collectors.groupingBy(ShopOrderMstDto::getReceive_addr, Collectors.groupingBy(ShopOrderMstDto::getVendorId)));

        
        // The count shown is the number of distinct addresses, not of orders.
        MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, "품절상품 및 동일배송지 제외 " + mapList.size() + "건의 주문정보 전송을 시작합니다", 0);	        
        List<ShopOrderMstDto> datas = new ArrayList<ShopOrderMstDto>();
        for (String addr: mapList.keySet()) {
        	// The try covers a whole address. An exception logs one error line and skips the
        	// remaining orders and vendor groups of that address, then the next address is tried.
        	try {
        		Map<String, List<ShopOrderMstDto>> map = mapList.get(addr);
        		for (String vendorId : map.keySet()) {
        			datas = map.get(vendorId);
        			// phone prefers the mobile number and phone2 the landline, each falling back
        			// to the other when empty; both come from the group's first order.
        			String phone = datas.get(0).getReceive_cel().equals("") ? datas.get(0).getReceive_tel() : datas.get(0).getReceive_cel();
        			String phone2 = datas.get(0).getReceive_tel().equals("") ? datas.get(0).getReceive_cel() : datas.get(0).getReceive_tel();			
        			for (ShopOrderMstDto data : datas) {
						// Each order opens a fresh order page for its goods code, picks the option
						// whose visible text equals p_sku_value2, and writes the quantity into the
						// field by script.
						String URL = String.format("https://www.onch3.co.kr/prd_order_pg.html?num=%s", data.getCompayny_goods_cd());
						ChromeScript.get().get(driver, URL);					
						Select selectbox = new Select(driver.findElement(By.id("select_option")));
						selectbox.selectByVisibleText(data.getP_sku_value2());
						driver.executeScript(String.format("document.getElementById(\"prd_cnt\").value=\"%s\"",data.getSale_cnt()));	
						
						driver.findElementByXPath("/html/body/div[2]/div/table/tbody/tr[2]/td/table/tbody/tr[4]/td/table/tbody/tr[6]/td/table/tbody/tr[3]/td/a/img").click();		
						// Receiver, phone, address and message fields always come from the group's
						// first order, so every order in one vendor group goes to the same
						// receiver.
						driver.findElement(By.name("order_nm")).sendKeys(datas.get(0).getReceive_name());
				        driver.findElement(By.name("mem_tell")).sendKeys(phone);
				        driver.findElement(By.name("mem_phone")).sendKeys(phone2);
				        driver.findElement(By.name("zip1")).sendKeys(datas.get(0).getReceive_zipcode());
				        driver.findElement(By.name("mem_address")).sendKeys(datas.get(0).getReceive_addr());
				        driver.findElement(By.name("comment")).sendKeys(datas.get(0).getDelv_msg() == null ? "" : datas.get(0).getDelv_msg());
				        // The pauses separate filling the form, the confirm script and the
				        // completion click; an alert raised after completion is accepted when
				        // present.
				        Thread.sleep(1000);
				        driver.executeScript("confirm_order();", "");
				        Thread.sleep(1000);
				        driver.findElementByClassName("ol_btn_complete").click();
				        if(ExpectedConditions.alertIsPresent().apply(driver) != null) { 
				        	driver.switchTo().alert().accept();
				        	Thread.sleep(1000);
				        }
					    // The site order number is read from the resulting URL's query: the first
					    // five characters are skipped and the rest up to the first '&' is kept, so
					    // "abcd=123&x=1" yields "123". A null query or one without '&' throws and
					    // lands in the per-address catch.
					    URL = driver.getCurrentUrl();		   
					    URL aURL = new URL(URL);
					    String odno = aURL.getQuery(); 
					    int cut = odno.indexOf("&");
					    odno = odno.substring(5, cut);  
					    boolean isOdno = odno != null;
				    	isOdno |= odno.equals("") ? false : true;	
				    	if(isOdno) {
				    		// An empty number sets result_code "-1" on every order of the current
				    		// vendor group, not just this one, and logs each.
				    		if(odno.equals("") == false) {
	            		       // The order placed in this pass is given the "<order
	            		       // number>-<shopseq>" code and saved.
	            		       for (ShopOrderMstDto dto : Arrays.asList(data)) {
	            		    	    // The stored code has the form "<site order
	            		    	    // number>-<shopseq>", which OnchannelOrderSearch splits back
	            		    	    // at '-'.
	            		    	    dto.setDosinOrder_code(odno + "-" + shopdto.getShopseq());
	            		            dto.setOrder_status("500");
	            		            dto.setResult_code("1");
	            		            dto.setDs_order_status("도매신규");
	            		            List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
	            		            retList.add(dto);
	            		            // Each accepted order is saved on its own right away, so
	            		            // orders placed before a later failure stay recorded.
	            		            ShopOrderDao.get().SaveOrUpdate(retList);
	            		            order++;
	            		            page++;
	            		            String headerText = " → 처리되었습니다.\n     ";
	            		            String comment = String.format("수취인명 : %s, 주문번호 : %s, 상품코드 : %s, 수량 : %s, 전송내용 : %s", dto.getReceive_name(), dto.getDosinOrder_code(), dto.getCompayny_goods_cd(), dto.getSale_cnt(), "주문이 정상적으로 접수 되었습니다.");
	            		            // With no console the job type is "ORD_DOD", otherwise
	            		            // "ORD_DOD_SCH".
	            		            String jobType = console == null ? "ORD_DOD":"ORD_DOD_SCH";
	            		            setValueOrder(console, headerText + comment, page, dto, jobType, "성공", comment);
	            		        }
	            		   }else {
				    			for (ShopOrderMstDto dto : datas) {
				            		page++;
					    			String message = String.format("수취인명 : %s, 상품코드 : %s, 수량 : %s, 전송내용 : %s",dto.getReceive_name(), dto.getCompayny_goods_cd(), dto.getSale_cnt(), odno);		   
		    		        	    MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, message, page);
		    		        	    dto.setResult_code("-1");
		        		        }
	            	       }
				    	}else {
			    			for (ShopOrderMstDto dto : datas) {
			            		page++;
				    			String message = String.format("수취인명 : %s, 상품코드 : %s, 수량 : %s, 전송내용 : %s",dto.getReceive_name(), dto.getCompayny_goods_cd(), dto.getSale_cnt(), "주문전송을 하지 못하였습니다.");		   
	    		        	    MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, message, page);
	    		        	    dto.setResult_code("-1");
	        		        }
				    	}	
			        }    		
				}
        	}catch(Exception e) {
        		page++;
                MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, "오류가 발생하였습니다. " + e.getMessage(), page);	
        	}		
        }
        // The browser is quit only after all addresses. order counts accepted orders, while page
        // counts every console line.
        driver.quit();
        MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, "---------------------------------------------------------------------------------------", page);
        MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, String.format("[온채널 결과] 주문 건수 %s건 입니다.", order), page);
    }

	/**
	 * Looks up each order's goods on the supplier site and fills in its image, price, delivery
	 * cost, option list and stock status. The caller supplies session cookies for Jsoup and a
	 * logged-in driver. Any exception is printed and rethrown, so one bad order fails the whole
	 * call.
	 */
	public List<ShopOrderMstDto> getSearchOnchannel(Map<String, String> cookies,List<ShopOrderMstDto> list, ChromeDriver driver) throws Exception {
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		try {
			for (ShopOrderMstDto dto : list) {
				if(dto.getCompayny_goods_cd().substring(0,2).equals("CH") == false) {                    
		            throw new Exception("온채널 상품이 아닙니다. 상품코드를 확인해 주세요. " + dto.getCompayny_goods_cd());
		        }
				
				// The first search-result link whose href contains "stxt=<goods code>" is taken as
				// HTML text, and the product number is cut from character 28 up to the first '&'.
				// A search with no such link throws.
				Document body = Jsoup.connect("https://www.onch3.co.kr/idx_search_main.php?sear_txt=" + dto.getCompayny_goods_cd()).cookies(cookies).get();
				String prdcode = body.select("a[href*=stxt=" + dto.getCompayny_goods_cd() +"]").first().toString();
	            int endpoint = prdcode.indexOf("&");
	            prdcode = prdcode.substring(28,endpoint);
		
	            // The image URL is the src of the element right after the matched link.
	            String img = body.select("a[href*=stxt=" + dto.getCompayny_goods_cd() +"]").next().first().attr("src").toString();
	            ChromeScript.get().get(driver, String.format("https://www.onch3.co.kr/onch_view.html?num=%s", prdcode));
	            // Approval is clicked when that button exists, and up to two alerts that follow
	            // are accepted. When the approved marker is shown, the order button is pressed
	            // before the option list is read.
	            if(driver.findElements(By.className("btn_approve")).isEmpty() == false) {
	            	driver.findElementByClassName("btn_approve").click();
	            }
	            
	            if(ExpectedConditions.alertIsPresent().apply(driver) != null) {
                	driver.switchTo().alert().accept();
                	Thread.sleep(1000);
                }
	           	            
				if(ExpectedConditions.alertIsPresent().apply(driver) != null) { 
                	driver.switchTo().alert().accept();
                	Thread.sleep(1000);
                }
				
				if(driver.findElements(By.className("btn_app_complete")).isEmpty() == false) {
	            	driver.findElementByClassName("btn_order").click();
	            }			
				Select selectbox = new Select(driver.findElement(By.id("select_option")));					
				List<WebElement> option_list = selectbox.getOptions();
				List<String> options = new ArrayList<String>();
				List<String> options_cost = new ArrayList<String>();
    	        // Only options whose text has '_' and not "품절" are kept. The cost is the digits
    	        // after "_(", so "Blue_(+1,000원)" gives "1000"; text with '_' but no "_(" throws
    	        // on temp[1].
    	        for (WebElement option : option_list) {
           		    if(option.getText().contains("_")){
           		    	if(option.getText().contains("품절") == false) {
           		    		String[] temp = option.getText().split("_\\(");
           		    		options.add(option.getText());
           		    		options_cost.add(temp[1].replaceAll("[^0-9]", ""));	           		    		
           		    	}
           		    }
    		    }

    			// The first kept option's cost becomes the goods price. With no kept option the
    			// price is "0", which marks the goods "품절" below.
    			String price = options_cost.isEmpty() ? "0" : options_cost.get(0);
    			// Delivery cost is the digits of a fixed table cell, so it is empty when the cell
    			// has none.
    			String deliv_cost = driver.findElementByXPath("/html/body/div[2]/div/table/tbody/tr[2]/td/table/tbody/tr[4]/td/table/tbody/tr[6]/td/table/tbody/tr[7]/td[2]").getText().replaceAll("[^0-9]", "");
    			// A first option with no digits after "_(" leaves price empty; it is reset to "0"
    			// so the goods count as sold out.
    			if(price.equals("")) price = "0";
    			
    			//온채널 옵션 및 상품 추가금액 입력
    			String option = "[상품선택]\n";
                // Each kept option becomes "text==cost=0=0=0", so the example above gives
                // "Blue_(+1,000원)==1000=0=0=0"; the same string is stored as both option and sku
                // value.
                for(int i = 0; i < options.size(); i++) {
                	option += options.get(i) + "==" + options_cost.get(i) + "=0=0=0" + "\n";
                }
    			if(price.equals("0") == false) {
    				dto.setDosinstatus("판매중");
    			}else{
    				dto.setDosinstatus("품절");
    			}
    			
    			dto.setOrdimg(img);
    			dto.setDsGoods_cost(price);
    			dto.setDsdelv_type("0");
    			dto.setDsdelv_cost(deliv_cost);
    			dto.setDosinoption(option);
    			dto.setSku_value(option);
    			// The goods code is overwritten with the site's product number taken from the
    			// search link.
    			dto.setCompayny_goods_cd(prdcode);
    			ret.add(dto);
			}
			return ret;            
		}catch(Exception e) {
			e.printStackTrace();
			throw e;
		}
	}
    
    /**
     * Forwards a message and its line number to MLinkCommon's progress-bar writer.
     */
    private void setValue(YDMAProgressBar console, String message, int page) {        
		MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, message, page);
    }
	
	/**
	 * Forwards an order result to MLinkCommon.setValueOrder with its last flag fixed to false.
	 */
	private void setValueOrder(YDMAProgressBar console, String message, int page, ShopOrderMstDto shopOrderMstDto,String jobType, String jobResult, String logMsg) {
        MLinkCommon.get().setValueOrder(console, message, page, shopOrderMstDto, jobType, jobResult, logMsg, false);
	}
}
