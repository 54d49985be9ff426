/*
 * Automates a wholesale shop website for three jobs: placing orders, syncing order status, and
 * turning spreadsheet rows into product records. Order placement drives a logged-in Chrome session
 * through cart and checkout. Status and product lookups pass that session's cookies to Jsoup
 * requests and parse the returned HTML. getSearchDomechanggo fills each order with price, option
 * text and a selling or sold-out status, and OrderListComplate uses that status string to skip
 * sold-out orders. Results are written back onto the caller's order DTOs and reported through the
 * shared YDMAProgressBar singleton.
 */
package com.qualevex.mlink.shop.domechanggo;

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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;

public class DomechanggoCommon {
	
	/**
	 * Eagerly built singleton; the constructor is private, so get() and this field are the only
	 * ways to reach the instance.
	 */
	public static DomechanggoCommon instance = new DomechanggoCommon();

	private DomechanggoCommon() {

	}

	public static DomechanggoCommon get() {
		return instance;
	}

	/**
	 * Breadcrumb category read from a product page by getCategorys: cid is the last link's code,
	 * categ_nm joins the link texts with ">", and depth is the link count kept as a string.
	 */
	public static class Categorys {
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
	 * Places real orders on the site through the browser, one checkout per receiver address, and
	 * stamps every order in that checkout with the site order number. Orders whose dosinstatus is
	 * null or "품절" are never sent.
	 */
	public void OrderListComplate(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto) throws Exception {
		// The login returns the driver that every later step reuses. Its cookies are read here,
		// but the returned map is not kept.
		ChromeDriver driver = IShopCommonLogin.loginDomechanggo(shopdto.getShoppingid(), shopdto.getPassword(), shopdto.getShopcd(), true);
		ChromeScript.get().getCookies(driver);
		// page advances only for orders confirmed with an order number, so it is both the progress
		// value and the success count shown by the progress bar.
		int page = 0;
		int order = 0;
		// 묶음기본단위로 MAP(배송지, 공급사MAP)

		Map<String, Map<String, List<ShopOrderMstDto>>> mapList = list.stream()
				.filter(f -> f.getDosinstatus() != null && !f.getDosinstatus().equals("품절"))
				.collect(Collectors.groupingBy(ShopOrderMstDto::getReceive_addr, Collectors.groupingBy(ShopOrderMstDto::getVendorId)));
		// The map above is keyed by receiver address first, so mapList.size() counts checkouts,
		// not orders. Example: two orders to address A from vendors v1 and v2, plus one order to
		// B, give 2 checkouts, and both A orders end up sharing one site order number.
		YDMAProgressBar.get().setValue("품절상품 및 동일배송지 제외 " + mapList.size() + "건의 주문정보 전송을 시작합니다", 0);
		List<ShopOrderMstDto> datas = new ArrayList<ShopOrderMstDto>();
		for (String addr : mapList.keySet()) {
			// The try sits inside the loop, so a failure for one address is logged and the
			// remaining addresses still run.
			try {
				Map<String, List<ShopOrderMstDto>> map = mapList.get(addr);
				String URL = String.format("https://www.wholesaledepot.co.kr/shop/goods/goods_cart.php?&mode=empty");
				// Emptying the cart first keeps items from an earlier address or session out of
				// this checkout.
				ChromeScript.get().get(driver, URL);
				// datas collects every order added to this cart across all vendors; the receiver
				// form and the result loop both read it.
				datas = new ArrayList<ShopOrderMstDto>();
				for (String vendorId : map.keySet()) {
					datas.addAll(map.get(vendorId));
					for (ShopOrderMstDto data : map.get(vendorId)) {
						URL = String.format("https://www.wholesaledepot.co.kr/shop/goods/goods_view.php?goodsno=%s", data.getCompayny_goods_cd());
						ChromeScript.get().get(driver, URL);
						// 옵션이 있나 없나
						if (data.getP_sku_value2() != null && !data.getP_sku_value2().equals("")) {
							Select elm = new Select(driver.findElement(By.name("opt[]")));
							elm.selectByVisibleText(data.getP_sku_value2());

							driver.executeScript(String.format("document.getElementsByName(\"_multi_ea[]\")[0].value = \"%s\"", data.getSale_cnt()));
						} else {
							// A null second SKU value is normalised to "", so later reads of it do
							// not hit null.
							data.setP_sku_value2("");
							driver.executeScript(String.format("document.getElementsByName(\"ea\")[0].value = \"%s\"", data.getSale_cnt()));
						}
						// Each product is added to the cart with quantity set before the call, so
						// the order of these two script calls matters.
						driver.executeScript("cartAdd(frmView,'Direct');", "");
					}
				}
				// 장바구니에 등록하고 결제하기
				driver.executeScript("nsGodo_CartAction.order();", "");
				// The fixed waits give the site time to load pages; an alert raised by the order
				// step is accepted so it cannot block the form fields below.
				Thread.sleep(2000);
				if(ExpectedConditions.alertIsPresent().apply(driver) != null) {
					 driver.switchTo().alert().accept();
					 Thread.sleep(1000);
				}
				// 받는사람
				driver.findElement(By.name("nameReceiver")).sendKeys(datas.get(0).getReceive_name());
				// The receiver details come only from the first order in the group. This is sound
				// because every order in the group shares the same receive_addr key.
				driver.findElement(By.id("zonecode")).sendKeys(datas.get(0).getReceive_zipcode());
				String addr2 = datas.get(0).getReceive_detail()==null?"":datas.get(0).getReceive_detail();
				driver.findElement(By.id("address")).sendKeys(datas.get(0).getReceive_addr() + " " + addr2);
				// The two numbers fall back on each other. With cel "010-1" and tel "", both phone
				// fields get "010-1". With both set, mobile gets cel and phone gets tel. A null
				// cel or tel throws here, and the catch for this address handles it.
				String phone = datas.get(0).getReceive_cel().equals("") ? datas.get(0).getReceive_tel() : datas.get(0).getReceive_cel();
				String phone2 = datas.get(0).getReceive_tel().equals("") ? datas.get(0).getReceive_cel() : datas.get(0).getReceive_tel();
				driver.findElement(By.name("phoneReceiver")).sendKeys(phone2);
				driver.findElement(By.name("mobileReceiver")).sendKeys(phone);
				driver.findElement(By.name("memo")).sendKeys(datas.get(0).getDelv_msg()==null?"":datas.get(0).getDelv_msg());
				// The order id is written into the company memo so the site order can be matched
				// back to the source order.
				driver.findElement(By.name("com_memo")).sendKeys(datas.get(0).getOrder_id());
				Thread.sleep(2000);
				driver.executeScript("document.frmOrder.submit()", "");
				Thread.sleep(2000);
				//결제하기!
				// 체크박스 클릭 names="doubleCheckYN" 
				driver.findElement(By.name("doubleCheckYN")).click();
				// The confirmation checkbox must be clicked before the settle form is submitted.
				driver.executeScript("submitSettleForm();");
				Thread.sleep(2000);
				// The order number is taken as the text of the first strong element on the result
				// page.
				String odno = driver.findElement(By.tagName("strong")).getText();
				if(!odno.equals("") | odno != null) {
					// An empty order number marks every order in this checkout with result code
					// -1. Their order status is left unchanged.
					if(!odno.equals("")) {
						// Each order is saved on its own with SaveOrUpdate as soon as it is
						// stamped, so orders already stamped stay saved if a later step in this
						// loop throws.
						for (ShopOrderMstDto dto : datas) {
							dto.setDosinOrder_code(odno);
							// Status "500" plus result "1" is what a successful send looks like to
							// callers.
							dto.setOrder_status("500");//발주완료
							dto.setResult_code("1");//성공
							dto.setDs_order_status("도매신규");
							YDMAStringUtil.convertToInt(dto.getDsGoods_cost());
							YDMAStringUtil.convertToInt(dto.getDsdelv_cost());
							YDMAStringUtil.convertToInt(dto.getSale_cnt());
							List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
							retList.add(dto);
							ShopOrderDao.get().SaveOrUpdate(retList);
							order++;
							page++;
							YDMAProgressBar.get().setValue(String.format("수취인명 : %s, 주문번호 : %s, 상품코드 : %s, 수량 : %s, 전송내용 : %s",
									dto.getReceive_name(), dto.getDosinOrder_code(), dto.getCompayny_goods_cd(), dto.getSale_cnt(),"주문이 정상적으로 접수 되었습니다."), page);
						}
					} else {
						for (ShopOrderMstDto dto : datas) {
							YDMAProgressBar.get().setValue(String.format("수취인명 : %s, 상품코드 : %s, 수량 : %s, 전송내용 : %s",
									dto.getReceive_name(), dto.getCompayny_goods_cd(), dto.getSale_cnt(), odno), page);
							dto.setResult_code("-1");//실패							
						}
					}
				} else {
					for(ShopOrderMstDto dto : datas) {
						YDMAProgressBar.get().setValue(String.format("수취인명 : %s, 상품코드 : %s, 수량 : %s, 전송내용 : %s",
								dto.getReceive_name(), dto.getCompayny_goods_cd(), dto.getSale_cnt(),"주문전송을 하지 못하였습니다."), page);
						dto.setResult_code("-1");
					}
				}
			} catch (Exception e) {
				YDMAProgressBar.get().setValue("오류가 발생하였습니다. " + e.getMessage(), page);
			}
		}
		// The closing summary reports order, the number of orders stamped with a site order
		// number.
		YDMAProgressBar.get().setValue("---------------------------------------------------------------------------------------", page);
		YDMAProgressBar.get().setValue(String.format("[전체결과] 주문 건수 %s건 입니다. 주문건이 다를 경우 문의바랍니다.", order), page);
	}

	/**
	 * Refreshes the delivery status of already-placed orders by reading each order's detail popup
	 * with the login cookies. Only orders whose page shows their receiver name are returned.
	 */
	public List<ShopOrderMstDto> DomechanggoOrderSearch(List<ShopOrderMstDto> orderList, ShoppingMallDetailDto shopDto) throws Exception {
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		int page = 0;
		ChromeDriver driver = null;
		// 초기화
		driver = IShopCommonLogin.loginDomechanggo(shopDto.getShoppingid(), shopDto.getPassword(), shopDto.getShopcd(), true);
		// These cookies carry the browser login into the Jsoup requests below, so the login must
		// come first.
		Map<String, String> cookies = ChromeScript.get().getCookies(driver);
		for (ShopOrderMstDto dto : orderList) {

			// Every product code must start with "OH". The first one that does not throws and ends
			// the whole call, and orders already updated in this loop are not returned. A code
			// shorter than two characters makes substring throw instead.
			if (dto.getCompayny_goods_cd().substring(0, 2).equals("OH")) {
				String URL = "https://www.wholesaledepot.co.kr/shop/mypage/mypage_orderview.php?&ordno=" + dto.getDosinOrder_code().trim() + "&popmode=popup";
				Document body = Jsoup.connect(URL).cookies(cookies).get();

				// The receiver name is the text of the cell after the label cell. The status is
				// read from a fixed table position, so a layout change on the page yields "" and
				// falls to the default case.
				String receiverName = body.select("td:contains(받는자명)").next().text();

				String devStat = body.select("#frm > div:nth-child(4) > table > tbody > tr:nth-child(2) > td:nth-child(8)").text();
				// The containment check guards against a stored site order number that belongs to
				// another receiver. A mismatched order is skipped, is not counted in page and is
				// not added to ret.
				if (receiverName.contains(dto.getReceive_name())) {
					// Delivery id and invoice are cleared before the switch, so only the
					// completed-delivery case can leave an invoice behind. The showDomeMessage
					// flag below relies on that.
					dto.setDelivery_id("");
					dto.setInvoice_no("");
					switch (devStat) {
					// Both pre-shipping states map to order status "501" and keep the site's own
					// text.
					case "배송준비중":
						dto.setOrder_status("501");
						dto.setDs_order_status(devStat);
						break;
					case "입금확인":
						dto.setOrder_status("501");
						dto.setDs_order_status(devStat);
						break;
					case "배송완료":
						// For a finished delivery, the carrier name from the page is matched
						// against the shop's carrier list to get its id, and the order moves to
						// status "402" with the invoice number from the page.
						List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(dto.getShopid());
						String delv = body.select("#delivery_company").text();
						ShopDeliveryDto delvname = MLinkDomeOrderCollectConnection.get().findDelvName(dto, delv, datasource);
						dto.setDs_order_status("발송완료");
						dto.setDelivery_id(delvname.getDlvID());
						dto.setInvoice_no(body.select("#delivery_num").text());
						dto.setOrder_status("402");
						break;
					default:
						dto.setDs_order_status(devStat);
						break;
					}
					page++;
					// The last argument of showDomeMessage is true only when an invoice number was
					// found.
					if (dto.getInvoice_no().equals("")) {
						MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page, "", false);
					} else {
						MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page, "", true);
					}
					dto.setResult_code("1");
					ret.add(dto);
				}
			} else {
				throw new Exception("도매창고 상품이 아닙니다. 상품코드를 확인하십시오. " + dto.getCompayny_goods_cd());
			}

		}
		YDMAProgressBar.get().setValue(String.format("[도매창고 결과] 동기화 건수 %s건 입니다.", page), page);
		return ret;
	}

	/**
	 * Returns null without reading the path.
	 */
	public ProductResultDto getProductMapping(Path path) throws Exception {
		return null;
	}

	/**
	 * Builds ProductItemDto records from fixed column positions on the product sheet, enriched by
	 * a second sheet of marketplace categories. The sheet is read with getSheetContents(0, 2) and
	 * the category sheet with getSheetContents(1, 2). Any exception propagates unchanged.
	 */
	public ProductResultDto getProductUploadMapping(MyExcelManager readExcelManager) throws Exception {
		ProductResultDto productResult = new ProductResultDto();
		try { 
			List<List<String>> sheetContents = readExcelManager.getSheetContents(0, 2);
			List<List<String>> categContents = readExcelManager.getSheetContents(1, 2);
			// An empty anonymous subclass is enough to call loginCookie. The result is not kept,
			// and none of the code below reads it.
			IShopCommonLogin login = new IShopCommonLogin() {
			};
			ShoppingMallDetailDto shopdto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop0203");
			login.loginCookie(shopdto.getShoppingid(), shopdto.getPassword(), shopdto.getShopcd(), true, shopdto.getAuthkey1());
			List<ProductItemDto> items = new ArrayList<ProductItemDto>();
			for (int  i = 0; i < sheetContents.size(); i++) {
				ProductItemDto item = new ProductItemDto();
				item.setSearch("shop0203");
				item.setIcode(sheetContents.get(i).get(1));
				item.setCid(sheetContents.get(i).get(3));
				item.setCateg_nm("");
				item.setCate_depth("");
				item.setIname(sheetContents.get(i).get(4));
				item.setIcountry(sheetContents.get(i).get(9));
				// Columns 14 to 18 become image slots 0 to 4, and column 13 goes last into slot 5.
				// replaceAll changes every "https" in the cell, not only the scheme.
				item.setMaker(sheetContents.get(i).get(11));
				String[] image = new String[6];
				image[0] = sheetContents.get(i).get(14).replaceAll("https", "http");
				image[1] = sheetContents.get(i).get(15).replaceAll("https", "http");
				image[2] = sheetContents.get(i).get(16).replaceAll("https", "http");
				image[3] = sheetContents.get(i).get(17).replaceAll("https", "http");
				image[4] = sheetContents.get(i).get(18).replaceAll("https", "http");
				image[5] = sheetContents.get(i).get(13).replaceAll("https", "http");
				item.setImg(image);
				item.setContent(sheetContents.get(i).get(19));
				// Options are built only when column 24 is not blank; otherwise select_option and
				// text_option are never set. The two-level layout is chosen when the text before
				// the first "**" in column 24 splits on "*" into more than one part.
				if(sheetContents.get(i).get(24).trim().length()> 0 ) {
					StringBuffer sb = new StringBuffer();
					String type = sheetContents.get(i).get(24).split("\\*\\*")[0];
					List<String> depth = Arrays.asList(type.split("\\*"));
					Arrays.asList(sheetContents.get(i).get(23).split("\n"));
					if(depth.size() > 1) {
						// The title joins the first two lines of column 23 with "=" and drops any
						// other line breaks. A title still without "=" gets "=옵션값" appended, so it
						// always has two names.
						String title = sheetContents.get(i).get(23).replaceFirst("\n", "=").replace("\n", "");
						if(!(title.contains("="))) {
							title = title.concat("=").concat("옵션값");
						}						
						sb.append("[" + title + "]" +"\n");
						List<String> options = Arrays.asList(sheetContents.get(i).get(24).split("\n"));
						for(int k = 0; k < options.size(); k++) {
							List<String> option = Arrays.asList(options.get(k).split("\\*"));
							// Each line of column 24 is split on "*". Field 0 is the first name,
							// field 1 the second, field 3 the added price and field 5 the flag.
							// Example: base price 10000 in column 37 and line "Red*L*x*500*x*Y"
							// give "Red=L=10500=0=0=0"; a flag other than "Y" ends the line with
							// 1. A line with fewer than six fields throws.
							sb.append(option.get(0).concat("=").concat(option.get(1)).concat("=").concat(String.valueOf(YDMAStringUtil.convertToLong(sheetContents.get(i).get(37))+YDMAStringUtil.convertToLong(option.get(3)))).concat("=0=0=").concat(option.get(5).equals("Y") ? "0" : "1").concat("\n"));
						}
					} else {
						// 1뎁스 일때 
						sb.append("[" + sheetContents.get(i).get(23) + "]" +"\n");
						List<String> options = Arrays.asList(sheetContents.get(i).get(24).split("\n"));
						for(int k = 0; k < options.size(); k++) {
							List<String> option = Arrays.asList(options.get(k).split("\\*"));
							// In the one-level layout the fields shift down by one. Example: base
							// 10000 and "Red*x*500*x*N" give "Red==10500=0=0=1".
							sb.append(option.get(0).concat("==").concat(String.valueOf(YDMAStringUtil.convertToLong(sheetContents.get(i).get(37))+YDMAStringUtil.convertToLong(option.get(2)))).concat("=0=0=").concat(option.get(4).equals("Y") ? "0" : "1").concat("\n"));
						}
					}
					item.setSelect_option(sb.toString());
					item.setText_option("");
				}
				item.setBrand(sheetContents.get(i).get(29));
				// A blank tax cell or "과세" gives "0", and any other text gives "1". The
				// new-product type column follows the same pattern.
				item.setTax(sheetContents.get(i).get(31).equals("") ? "0" : sheetContents.get(i).get(31).equals("과세") ? "0" : "1");
				item.setAdult(sheetContents.get(i).get(32).equals("18세이용가") ? "1" : "0");
				item.setItype(sheetContents.get(i).get(34).equals("") ? "0" : sheetContents.get(i).get(34).equals("신상품") ? "0" : "1");
				item.setPrice(sheetContents.get(i).get(37));
				item.setPrice_consumer(sheetContents.get(i).get(37));
				// limitprice is column 5 minus column 37. Example: 12000 and 10000 give 2000, so
				// limit_price is "12000" and islimit "1". Equal values give "0" and "0".
				String limitprice = String.valueOf(YDMAStringUtil.convertToLong(sheetContents.get(i).get(5)) - YDMAStringUtil.convertToLong(sheetContents.get(i).get(37)));
				item.setLimit_price(limitprice.equals("0") ? "0" : sheetContents.get(i).get(5));
				item.setIslimit(limitprice.equals("0") ? "0" : "1");
				item.setGosi_code(sheetContents.get(i).get(40));
				// Unless column 41 is "Y", columns 42 to 63 fill gosi1 to gosi22 in order. A
				// shorter row leaves the trailing gosi fields unset.
				if(!sheetContents.get(i).get(41).equals("Y")) {
					for (int k = 42; k < sheetContents.get(i).size(); k++) {
						switch (k) {
						case 42: item.setGosi1(sheetContents.get(i).get(k)); break;
						case 43: item.setGosi2(sheetContents.get(i).get(k)); break;
						case 44: item.setGosi3(sheetContents.get(i).get(k)); break;
						case 45: item.setGosi4(sheetContents.get(i).get(k)); break;
						case 46: item.setGosi5(sheetContents.get(i).get(k)); break;
						case 47: item.setGosi6(sheetContents.get(i).get(k)); break;
						case 48: item.setGosi7(sheetContents.get(i).get(k)); break;
						case 49: item.setGosi8(sheetContents.get(i).get(k)); break;
						case 50: item.setGosi9(sheetContents.get(i).get(k)); break;
						case 51: item.setGosi10(sheetContents.get(i).get(k)); break;
						case 52: item.setGosi11(sheetContents.get(i).get(k)); break;
						case 53: item.setGosi12(sheetContents.get(i).get(k)); break;
						case 54: item.setGosi13(sheetContents.get(i).get(k)); break;
						case 55: item.setGosi14(sheetContents.get(i).get(k)); break;
						case 56: item.setGosi15(sheetContents.get(i).get(k)); break;
						case 57: item.setGosi16(sheetContents.get(i).get(k)); break;
						case 58: item.setGosi17(sheetContents.get(i).get(k)); break;
						case 59: item.setGosi18(sheetContents.get(i).get(k)); break;
						case 60: item.setGosi19(sheetContents.get(i).get(k)); break;
						case 61: item.setGosi20(sheetContents.get(i).get(k)); break;
						case 62: item.setGosi21(sheetContents.get(i).get(k)); break;
						case 63: item.setGosi22(sheetContents.get(i).get(k)); break;
						}
					}
				} else {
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
				// i is copied into num because the lambda can only capture an effectively final
				// local.
				int num = i;
				// The category row is the first one whose column 0 equals the product row's column
				// 0. When none matches, all marketplace categories stay unset and keyword becomes
				// "".
				List<String> shopCategorys = (List<String>)categContents.stream().filter(d-> d.get(0).equals(sheetContents.get(num).get(0))).findAny().orElse(null);
				item.setEs(sheetContents.get(i).get(3));
				if(shopCategorys != null) {
					for(int k = 0; k < shopCategorys.size(); k++) {
						switch (k) {
						case 1: item.setPa_auction(shopCategorys.get(k)); item.setEs_auction(shopCategorys.get(k)); break; //옥션 카테고리
						case 2: item.setEs_gmarket(shopCategorys.get(k)); 
						// For column 2 the category name is looked up by code, and the lookup
						// result is used without a null check.
						ShopCateDto.MallCategoryList categnm = ShopProductDao.get().getFindShopCategory("shop0068", item.getEs_gmarket());
						item.setPa_gmarket(categnm.getShopcatenm()); break; //지마켓 카테고리
						case 3: item.setPa_11st(shopCategorys.get(k)); item.setEs_11st(shopCategorys.get(k)); break; //11번가 카테고리
						case 4: item.setPa_interpark(shopCategorys.get(k)); item.setEs_interpark(shopCategorys.get(k)); break; //인터파크 카테고리
						case 5: item.setPa_storefarm(shopCategorys.get(k)); item.setEs_storefarm(shopCategorys.get(k)); break; //스토어팜 카테고리
						// Column 6 keeps only the text before the first "*". A cell without "*"
						// makes substring throw.
						case 6: item.setEsm_gmarket(shopCategorys.get(k).substring(0, shopCategorys.get(k).indexOf("*")));item.setEsm_auction(shopCategorys.get(k).substring(0, shopCategorys.get(k).indexOf("*"))); break; //ESM 지마켓 카테고리
						case 7: item.setEs_coupang(shopCategorys.get(k)); break; //쿠팡 카테고리
						case 8: item.setEs_tmon(shopCategorys.get(k));  break; //티몬 카테고리
						case 9: item.setEs_wemarket(shopCategorys.get(k));  break; //위메프 카테고리
						}
					}
				}
				item.setPa("");
				item.setIname_del("");
				// Columns 72 to 74 are optional. Missing delivery amounts default to "0" and
				// missing timestamps to the current time.
				item.setDelivery_amount(sheetContents.get(i).size() > 72 ? sheetContents.get(i).get(72) : "0");
				item.setR_delivery_amount(sheetContents.get(i).size() > 73 ? sheetContents.get(i).get(73) : "0");
				item.setDelivery_type("0");
				item.setDelivery_qty("0");
				item.setNotice("");
				item.setIsreturn("1");
				// The keyword is column 17 of the category row, so a matched category row needs at
				// least 18 cells.
				item.setKeyword(shopCategorys != null ? shopCategorys.get(17) : "");
				item.setReg_datetime(sheetContents.get(i).size() > 74 ? sheetContents.get(i).get(74) : YDMATimeUtil.getCurrentTimeByYDFormat());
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
	 * Fetches the product page for row i (column 0 is the goods number) and reads its breadcrumb
	 * links. HTTP errors are ignored, so an error page simply yields fewer links.
	 */
	private Categorys getCategorys(List<List<String>> sheetContents, Map<String, String> cookies, int i) throws IOException {
		Connection.Response rs = Jsoup.connect(String.format("http://www.wholesaledepot.co.kr/shop/goods/goods_view.php?goodsno=%s", sheetContents.get(i).get(0)))
				.cookies(cookies).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.90 Safari/537.36") 
				.referrer("http://www.wholesaledepot.co.kr/?").method(Connection.Method.GET)
				.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).timeout(30000).execute();
		Document body = Jsoup.parseBodyFragment(rs.body());
		Elements eles = body.select("div.indiv > div > a");
		Categorys dto = new Categorys();
		// Depth is the link count. For 1 to 4 links, cid is the text after the last "=" in the
		// deepest link's href; for example, an href ending "=012003" gives "012003". With 0 or
		// more than 4 links, cid and categ_nm stay null.
		dto.setDepth(String.valueOf(eles.size()));
		List<String> name = new ArrayList<String>();
		switch (dto.getDepth()) {
		case "1":
			String code = eles.get(0).getElementsByTag("a").attr("href");
			code = code.substring(code.lastIndexOf("=") + 1, code.length());
			dto.setCid(code);
			name.add(eles.get(0).getElementsByTag("a").text());
			dto.setCateg_nm(name.stream().collect(Collectors.joining(">")));
			break;
		case "2":
			String code2 = eles.get(1).getElementsByTag("a").attr("href");
			code2 = code2.substring(code2.lastIndexOf("=") + 1, code2.length());
			dto.setCid(code2);
			name.add(eles.get(0).getElementsByTag("a").text());
			name.add(eles.get(1).getElementsByTag("a").text());
			dto.setCateg_nm(name.stream().collect(Collectors.joining(">")));
			break;
		case "3":
			String code3 = eles.get(2).getElementsByTag("a").attr("href");
			code3 = code3.substring(code3.lastIndexOf("=") + 1, code3.length());
			dto.setCid(code3);
			name.add(eles.get(0).getElementsByTag("a").text());
			name.add(eles.get(1).getElementsByTag("a").text());
			name.add(eles.get(2).getElementsByTag("a").text());
			dto.setCateg_nm(name.stream().collect(Collectors.joining(">")));
			break;
		case "4":
			String code4 = eles.get(3).getElementsByTag("a").attr("href");
			code4 = code4.substring(code4.lastIndexOf("=") + 1, code4.length());
			dto.setCid(code4);
			name.add(eles.get(0).getElementsByTag("a").text());
			name.add(eles.get(1).getElementsByTag("a").text());
			name.add(eles.get(2).getElementsByTag("a").text());
			name.add(eles.get(3).getElementsByTag("a").text());
			dto.setCateg_nm(name.stream().collect(Collectors.joining(">")));
			break;
		}
		return dto;
	}

	/**
	 * Parses an XML string into DomechanggoProductDto with JAXB. Any parse failure is rethrown
	 * wrapped in a plain Exception.
	 */
	private DomechanggoProductDto getProductMapping(String result) throws Exception {
		DomechanggoProductDto domeggookProductDto = null;
		try {
			JAXBContext jaxbContext = JAXBContext.newInstance(DomechanggoProductDto.class);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			domeggookProductDto = (DomechanggoProductDto) unmarshaller.unmarshal(new StringReader(result));
			return domeggookProductDto;
		} catch (Exception e) {
			throw new Exception(e);
		}
	}

	/**
	 * Calls the product API with the shop's API key and returns the raw response text. Only the
	 * digits of icode are sent, so "OH00123" becomes "00123".
	 */
	private String getProduct(String icode, ShoppingMallDetailDto shopdto) throws Exception {
		URL url = null;
		HttpURLConnection conn = null;
		String jsonData = "";
		BufferedReader br = null;
		StringBuffer sb = null;

		String returnText = "";

		try {
			url = new URL(String.format("https://domeggook.com/ssl/api?ver=4.3&mode=getItemView&aid=%s&no=%s", shopdto.getApikey(), icode.replaceAll("[^0-9]", "")));
			conn = (HttpURLConnection) url.openConnection();
			conn.connect();
			br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			sb = new StringBuffer();

			// Lines are appended without separators, so line breaks in the response are lost.
			while ((jsonData = br.readLine()) != null) {
				sb.append(jsonData);
			}
			returnText = sb.toString();
			// Any response containing "errors" is treated as a failure. Because the catch below
			// wraps every exception again, callers receive this message as the cause of an outer
			// Exception.
			if (returnText.contains("errors")) {
				throw new Exception("[" + icode + "]해당 상품을 삭제후에 등록하여 주시기 바랍니다.\n" + returnText);
			}
			return returnText;
		} catch (Exception e) {
			throw new Exception(e);
		} finally {
			try {
				if (br != null) {
					br.close();
				}
			} catch (IOException e) {
				e.printStackTrace();

			}
		}
	}

	/**
	 * Joins entries as "key:value" separated by commas, skipping values that are "" or "0". The
	 * order follows the map's own iteration order. Example: color=red, size=0, qty=2 gives
	 * "color:red,qty:2" when iterated in that order. A null value throws.
	 */
	public String ConvertDictionaryToParameter(Map<String, String> parameters) {
		List<String> list = new ArrayList<String>();
		for (String key : parameters.keySet()) {
			String value = parameters.get(key);
			if (value.equals("") || value.equals("0")) {
				continue;
			}
			list.add(key + ":" + value);
		}
		return list.stream().collect(Collectors.joining(","));
	}
	
	/**
	 * Same rule for rows: column 0 is the key and column 1 the value.
	 */
	public String ConvertDictionaryTLisyoParameter(List<List<String>> contents) {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < contents.size(); i++) {
			String value = contents.get(i).get(1);
			if (value.equals("") || value.equals("0")) {
				continue;
			}
			list.add(contents.get(i).get(0) + ":" + value);
		}
		return list.stream().collect(Collectors.joining(","));
	}

	/**
	 * Reads each order's product page and writes price, delivery cost, first image, option text
	 * and selling status onto that order. The orders given are modified in place. Any exception is
	 * printed, and the orders finished before it are returned.
	 */
	public List<ShopOrderMstDto> getSearchDomechanggo(Map<String, String> cookies, List<ShopOrderMstDto> list, ChromeDriver driver) {
		//리스트로 리턴할 경우 필요한 속성값 재고, 가격, 옵션재고
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		try {
			//상품코드 앞에 OH 잘라내기
			for(ShopOrderMstDto dto : list) {
				if(!dto.getCompayny_goods_cd().substring(0, 2).equals("OH")) {
					throw new Exception("도매창고 상품이 아닙니다. 상품코드를 확인하십시오. " + dto.getCompayny_goods_cd());
				}
				// Every "OH" is removed, then leading zeros; "OH000123" becomes "123". This
				// stripped code replaces the order's product code, and OrderListComplate later
				// uses that field as the goods number.
				String prdcode = dto.getCompayny_goods_cd().replace("OH", "").replaceFirst("^0+", "");
				dto.setCompayny_goods_cd(prdcode);

				// 상세페이지 가져오기
				Document body = Jsoup.connect("https://www.wholesaledepot.co.kr/shop/goods/goods_view.php?goodsno="+prdcode).cookies(cookies).get();
				//이미지 상세링크
				Elements images_spec = body.select("body > div.container-fluid > div.container > table > tbody > tr > td.outline_side > div.clear > div > div.thumbnailWrapper > ul > li > a > img");
				
				//판매가 배송비 등
				Elements goods_spec = body.select("#goods_spec");
				// Price and delivery cost are the digits of the item after each label. An empty
				// price becomes "0", and that "0" later marks the order as sold out.
				String price = goods_spec.get(0).select("li:contains(판매가)").next().text().replaceAll("[^0-9]", "");//주문가격
				String deliv_cost = goods_spec.get(0).select("li:contains(배송비)").next().text().replaceAll("[^0-9]", "");//배송비
				if(price.equals("")) {
					price = "0";
				}
				
				// The first option name is read from two lists after the one containing "성인전용". A
				// second name is read from the next list only when the select's text contains
				// "==선택==".
				String option1 = goods_spec.get(0).select("ul:contains(성인전용)").next().next().select("li:nth-child(1)").text();//옵션명1
				String option2 = "";
				//옵션부분
				
				Elements options = goods_spec.get(0).select("select[name=\"opt[]\"] > option");
				
				if(options.text().contains("==선택==")) {
					option2 = goods_spec.get(0).select("ul:contains(성인전용)").next().next().next().select("li:nth-child(1)").text();
				}
				String option = "";
				String sku_value = "";
				// A page with no thumbnail makes get(0) throw, which ends the whole batch through
				// the catch below.
				String img = images_spec.get(0).attr("src");

				//옵션정보 가져오기, 첫번째 "==선택==" 항목은 제외
				if(options.size() != 0) {
					//옵션 부분을 [옵션1]\n또는 [옵션1=옵션2]\n형태의 String형태로 만들어야 한다.
					String[] optionValue = new String[options.size() - 1];
					// Entry 0 of the select is the placeholder, so the arrays hold one fewer value
					// than there are options. The added cost is the digits after the first "(":
					// "Blue (+1,000원)" gives "1000", and no digits give "0".
					String[] optionCost = new String[options.size() - 1];
					for(int i = 1; i < options.size(); i ++) {
						optionValue[i - 1] = options.get(i).attr("value");
						optionCost[i - 1] = "0";
						if(options.get(i).text().contains("(")) {
							String[] add = options.get(i).text().split("\\(");
							optionCost[i - 1] = add.length > 1 ? add[1].replaceAll("[^0-9]", "") : "";
							if(optionCost[i - 1].equals("")) {
								optionCost[i - 1] = "0";
							}
						}
					}
					if(option2.length() <= 0) {//옵션1개만 있을 경우
						option = "[" + option1 + "]\n";
						for(int i = 0; i < optionValue.length; i++) {
							// One option level: each line is value, an empty second name, and
							// price plus added cost. Price 10000 with extra 1000 gives
							// "Blue==11000=0=0=0". Integer.parseInt throws on a price beyond int
							// range.
							int cost = Integer.parseInt(price) + Integer.parseInt(optionCost[i]);
							option = option + optionValue[i] + "==" + String.valueOf(cost) + "=0=0=0" + "\n";
						}
					} else {
						option = "[" + option1 + "=" + option2 + "]\n";
						// Two option levels need each first value selected in the live browser, so
						// that step is handed to the driver.
						option = second_option_set_domechanggo(option, optionValue, driver, prdcode, price);
					}
					sku_value = option;
				} else {//옵션이 없으니 그냥 단품으로 처리
					// Without options, sku_value is "단품" and dosinoption stays "".
					sku_value = "단품";
				}
				
				// The status strings set here are the ones OrderListComplate filters on. A "0"
				// price becomes "품절".
				if(!price.equals("0")) {
					dto.setDosinstatus("판매중");
				} else {
					dto.setDosinstatus("품절");
				}
				dto.setOrdimg(img);
				dto.setDsGoods_cost(price);
				dto.setDsdelv_type("0");//기본정책으로
				dto.setDsdelv_cost(deliv_cost);
				dto.setDosinoption(option);
				dto.setSku_value(sku_value);
				ret.add(dto);
			}
			return ret;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Builds the two-level option text by selecting each first-level value in the browser and
	 * reading the second select's text. The second select is the second element named "opt[]". Its
	 * first line is skipped, and each later line's cost is price plus the digits after "(".
	 */
	private String second_option_set_domechanggo(String option, String[] optionValue, ChromeDriver driver, String prdcode, String price) {
		ChromeScript.get().get(driver, String.format("https://www.wholesaledepot.co.kr/shop/goods/goods_view.php?goodsno=%s", prdcode));
		Select opt1 = new Select(driver.findElement(By.name("opt[]")));
		for(int i = 0; i < optionValue.length; i++) {
			opt1.selectByVisibleText(optionValue[i]);
			List<WebElement> opt2 = driver.findElements(By.name("opt[]"));
			
			String[] options = opt2.get(1).getText().split("\n");
			int[] optionCost = new int[options.length];
			//두번째 옵션 처음은 선택값이라 제거하고 추가금액 확인하고 option 변수에 저장
			for(int j = 1; j < options.length; j++) {
				if(options[j].contains("(")) {
					String[] add = options[j].split("\\(");
					String extra = add.length > 1 ? add[1].replaceAll("[^0-9]", "") : "";
					optionCost[j] = extra.equals("") ? 0 : Integer.parseInt(extra);
					
				}
				// optionCost[j] stays 0 when the line has no "(" or the text after it has no
				// digits.
				int cost = Integer.parseInt(price) + optionCost[j];
				// The two names are joined with '='. Example: "Red" and "L" at 10500 give
				// "Red=L=10500=0=0=0".
				option += optionValue[i] + "=" + options[j] + "=" + String.valueOf(cost) +  "=0=0=0" + "\n";
			}
		}
		return option;
	}

}
