/*
 * Automates a wholesale supplier's web shop for orders and products. It places orders by driving a
 * logged-in Chrome session through cart and checkout, then saves each order's result through
 * ShopOrderDao. It syncs order status and invoice numbers by reading order pages with Jsoup,
 * reusing the browser's cookies. It also turns product pages or uploaded Excel rows into DTOs.
 * getSearchDomechanggo reads price, delivery cost and options from a product page and hands
 * two-level options to second_option_set_domechanggo, which needs the caller's ChromeDriver.
 * Progress goes to the YDMAProgressBar through setValue and setValueOrder, and callers share the
 * single instance returned by get().
 */
package com.qualevex.mlink.shop.domechanggo;

import com.qualevex.mlink.shop.common.CaffeineCategoryCache;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.shop.mlink.MLinkDomeOrderCollectConnection;
import com.qualevex.mlink.tot.common.YDMAProgressBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;

public class DomechanggoCommon {

	/**
	 * Private so that the static instance below is the one object callers reach through get().
	 */
	private DomechanggoCommon() {
	}

	public static DomechanggoCommon get() {
		return instance;
	}

	/**
	 * Created when the class loads, so get() never returns a lazily built object.
	 */
	public static DomechanggoCommon instance = new DomechanggoCommon();

	/**
	 * Holds one category found by getCategorys: its id, its breadcrumb names joined with '>', and
	 * its depth as a string such as "3".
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
	 * 도매창고에 주문정보를 전송한다.
	 * 
	 * @param list, shopdto, console
	 * @throws Exception
	 */
	public void OrderListComplate(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto, YDMAProgressBar console)
			throws Exception {
		// One browser session serves every address in the loop below and is quit once after it.
		ChromeDriver driver = IShopCommonLogin.loginDomechanggo(shopdto.getShoppingid(), shopdto.getPassword(),
				shopdto.getShopcd(), true);
		String URL = "";
		int page = 0;
		int order = 0;
		// 품절 상품 제외, 배송지 및 vendorID 기준으로 묶음
		Map<String, Map<String, List<ShopOrderMstDto>>> mapList = list.stream()
				.filter(d -> d.getDosinstatus() != null && !d.getDosinstatus().equals("품절"))
				.collect(Collectors.groupingBy(ShopOrderMstDto::getReceive_addr,
						Collectors.groupingBy(ShopOrderMstDto::getVendorId)));

		// mapList.size() counts distinct receiving addresses, not orders; three orders to one
		// address count as 1.
		setValue(console, "품절 상품 및 동일배송지 제외 " + mapList.size() + "건의 주문정보 전송을 시작합니다.", 0);
		String phone;
		String surcharge;
		String addr2;
		// Collects every order of the current address across all vendors; its first entry supplies
		// the receiver fields for the checkout form.
		List<ShopOrderMstDto> datas = new ArrayList<ShopOrderMstDto>();
		for (String addr : mapList.keySet()) {
			try {
				Map<String, List<ShopOrderMstDto>> map = mapList.get(addr);
				// The cart is emptied once per address, so every supplier's items go into its order.
				URL = String.format("https://www.wholesaledepot.co.kr/shop/goods/goods_cart.php?&mode=empty");
				// Loading the cart URL in empty mode clears anything left from the previous
				// address before new items are added.
				ChromeScript.get().get(driver, URL);
				// Reset per address so the result loop below touches only this address's orders.
				datas = new ArrayList<ShopOrderMstDto>();
				for (String vendorId : map.keySet()) { // vendorID기준 주문 발송일때 장바구니로 처리가 필요함.
					datas.addAll(map.get(vendorId));
					for (ShopOrderMstDto data : map.get(vendorId)) {
						URL = String.format("https://www.wholesaledepot.co.kr/shop/goods/goods_view.php?goodsno=%s",
								data.getCompayny_goods_cd());
						ChromeScript.get().get(driver, URL);
						// With a second SKU value, that text is chosen in the opt[] select and the
						// quantity goes into _multi_ea[]. Otherwise the quantity goes into ea. A
						// missing option text throws, which skips the whole address through the
						// catch below.
						if (data.getP_sku_value2() != null && !data.getP_sku_value2().equals("")) {
							Select elm = new Select(driver.findElement(By.name("opt[]")));
							elm.selectByVisibleText(data.getP_sku_value2());
							driver.executeScript(String.format(
									"document.getElementsByName(\"_multi_ea[]\")[0].value = \"%s\"", data.getSale_cnt()));
						} else {
							data.setP_sku_value2("");
							driver.executeScript(String.format("document.getElementsByName(\"ea\")[0].value = \"%s\"",
									data.getSale_cnt()));

						}
						// Each product is added to the cart and stays there, so one checkout
						// covers all vendors of this address.
						driver.executeScript("cartAdd(frmView,'Direct');", "");
					}
				}
				// Starts checkout for the whole cart; the waits give the page time to load, and an
				// alert, if one appears, is accepted before the form is filled.
				driver.executeScript("nsGodo_CartAction.order();", "");
				Thread.sleep(2000);
				if (ExpectedConditions.alertIsPresent().apply(driver) != null) {
					driver.switchTo().alert().accept();
					Thread.sleep(1000);
				}
				// groupingBy builds only non-empty lists, so datas holds at least one order here
				// and get(0) is safe.
				driver.findElement(By.name("nameReceiver")).sendKeys(datas.get(0).getReceive_name());
				driver.findElement(By.id("zonecode")).sendKeys(datas.get(0).getReceive_zipcode());
				addr2 = datas.get(0).getReceive_detail() == null ? "" : datas.get(0).getReceive_detail();
				driver.findElement(By.id("address")).sendKeys(datas.get(0).getReceive_addr() + " " + addr2);
				// The mobile field prefers the mobile number and the phone field prefers the
				// landline, each falling back to the other. With mobile "" and landline "02-111",
				// both fields get "02-111". A null number throws and the catch skips the address.
				phone = datas.get(0).getReceive_cel().equals("") ? datas.get(0).getReceive_tel()
						: datas.get(0).getReceive_cel();
				surcharge = datas.get(0).getReceive_tel().equals("") ? datas.get(0).getReceive_cel()
						: datas.get(0).getReceive_tel();
				driver.findElement(By.name("phoneReceiver")).sendKeys(surcharge);
				driver.findElement(By.name("mobileReceiver")).sendKeys(phone);
				driver.findElement(By.name("memo"))
						.sendKeys(datas.get(0).getDelv_msg() == null ? "" : datas.get(0).getDelv_msg());
				// The marketplace order id goes into the company memo, linking the supplier order
				// back to it.
				driver.findElement(By.name("com_memo")).sendKeys(datas.get(0).getOrder_id());
				Thread.sleep(2000);
				driver.executeScript("document.frmOrder.submit()", "");
				Thread.sleep(2000);
				// Ticks the confirmation box before submitting the settlement form; without it the
				// settlement step may not go through.
				driver.findElement(By.name("doubleCheckYN")).click();
				driver.executeScript("submitSettleForm();");
				Thread.sleep(2000);
				// The first strong element on the result page is taken as the supplier's order
				// number.
				String odno = driver.findElement(By.tagName("strong")).getText();
				if (odno != null | odno.equals("") ? true : false) {
					// A non-empty number marks each order of the address as placed. The code is
					// number + '-' + shop seq, so 12345 with seq 7 gives "12345-7", the form
					// DomechanggoOrderSearch later splits.
					if (!odno.equals("")) {
						for (ShopOrderMstDto dto : datas) {
							dto.setDosinOrder_code(odno + "-" + shopdto.getShopseq());
							dto.setOrder_status("500");
							dto.setResult_code("1");
							dto.setDs_order_status("도매신규");
							List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
							retList.add(dto);
							// Each order is saved on its own in a one-element list, so orders
							// saved before a failure stay saved.
							ShopOrderDao.get().SaveOrUpdate(retList);
							order++;
							page++;

							String headerText = " → 처리되었습니다.\n     ";
							String comment = String.format(
									"수취인명 : %s | 주문번호 : %s | 상품코드 : %s | 수량 : %s | 전송내용 : %s",
									dto.getReceive_name(), dto.getDosinOrder_code(), dto.getCompayny_goods_cd(),
									dto.getSale_cnt(), "주문이 정상적으로 접수 되었습니다.");

							// No console selects job type ORD_DOD; a console selects ORD_DOD_SCH.
							String jobType = (console == null) ? "ORD_DOD" : "ORD_DOD_SCH";
							setValueOrder(console, headerText + comment, page, dto, jobType, "성공",
									comment);
						}
					} else {
						// An empty order number marks each order of the address with result -1 and
						// reports it without saving.
						for (ShopOrderMstDto dto : datas) {
							page++;
							String message = String.format("수취인명 : %s | 상품코드 : %s | 수량 : %s | 전송내용 : %s",
									dto.getReceive_name(), dto.getCompayny_goods_cd(), dto.getSale_cnt(), odno);
							setValue(console, message, page);
							dto.setResult_code("-1");
						}
					}
				} else {
					// Each order is reported as not sent and marked with result -1.
					for (ShopOrderMstDto dto : datas) {
						page++;
						String message = String.format("수취인명 : %s | 상품코드 : %s | 수량 : %s| 전송내용 : %s",
								dto.getReceive_name(), dto.getCompayny_goods_cd(), dto.getSale_cnt(), "주문전송을 하지 못하였습니다.");
						setValue(console, message, page);
						dto.setResult_code("-1");
					}
				}

			} catch (Exception e) {
				// A failure counts one progress step for the whole address and leaves its orders'
				// result codes unchanged.
				page++;
				setValue(console, "오류가 발생하였습니다. " + e.getMessage(), page);
			}
		}
		driver.quit();

		// The summary reports order, the number of orders saved, while page tracks progress steps.
		setValue(console, "---------------------------------------------------------------------------------------", page);
		setValue(console, String.format("[도매창고 결과] 주문 건수 %s건 입니다.", order), page);

	}

	/**
	 * 도매창고 주문조회
	 * 
	 * @param orderList
	 *            shopDto
	 * @return ret
	 */
	public List<ShopOrderMstDto> DomechanggoOrderSearch(List<ShopOrderMstDto> orderList, ShoppingMallDetailDto shopDto,
			YDMAProgressBar console, boolean isAll) throws Exception {
		// Only orders whose receiver name matched are added, so the result can be shorter than
		// orderList.
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		int page = 0;

		ChromeDriver driver = null;
		try {
			driver = IShopCommonLogin.loginDomechanggo(shopDto.getShoppingid(), shopDto.getPassword(),
					shopDto.getShopcd(), true);

			// Cookies are copied from the logged-in browser so plain Jsoup requests see the same
			// account's order pages.
			Map<String, String> cookies = ChromeScript.get().getCookies(driver);

			for (ShopOrderMstDto dto : orderList) {
				// Codes must start with "OH". A non-matching or too-short code throws, which ends
				// the whole loop through the catch below, though orders matched so far are still
				// returned.
				if (!dto.getCompayny_goods_cd().substring(0, 2).equals("OH")) {
					throw new Exception("도매창고 상품이 아닙니다. 상품코드를 확인해 주세요. " + dto.getCompayny_goods_cd());
				}
				// Removes the shop seq suffix added at order time: "12345-7" becomes "12345".
				String orderCode = dto.getDosinOrder_code().contains("-") ? dto.getDosinOrder_code().split("-")[0]
						: dto.getDosinOrder_code();
				String URL = "https://www.wholesaledepot.co.kr/shop/mypage/mypage_orderview.php?&ordno="
						+ orderCode.trim() + "&popmode=popup";

				Document body = Jsoup.connect(URL).cookies(cookies).get();
				// The receiver name is read from the cell after its label, and the status from a
				// fixed table cell; if the layout shifts, the status is empty and falls to the
				// default case.
				String receiverName = body.select("td:contains(받는자명)").next().text();
				String devStat = body
						.select("#frm > div:nth-child(4) > table > tbody > tr:nth-child(2) > td:nth-child(8)").text();
				// Guards against an order number that points at another receiver; unmatched orders
				// are skipped without a message.
				if (receiverName.contains(dto.getReceive_name().trim())) {
					// Cleared first so only delivered orders carry a carrier id and invoice
					// number.
					dto.setDelivery_id("");
					dto.setInvoice_no("");
					switch (devStat) {
					// Delivered. The carrier name is matched against the shop's express list. If
					// no match is found, the delivery id stays "" but the invoice number is still
					// stored, with status 402.
					case "배송완료":
						// 송장번호와 택배사코드
						dto.setDs_order_status("발송완료");
						List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(dto.getShopid());
						Elements els = body.select("#delivery_company");
						String delv = els.isEmpty() ? "" : els.first().text();
						els = body.select("#delivery_num");
						String invoiceNo = els.isEmpty() ? "" : els.first().text();
						ShopDeliveryDto delvname = MLinkDomeOrderCollectConnection.get().findDelvName(dto, delv, datasource);
						if (delvname != null) {
							dto.setDelivery_id(delvname.getDlvID());
						} else {
							setValue(console, "해당 주문은 배송이 완료된 상태입니다. 다만 택배사 정보는 자동으로 매칭되지 않아", page);
						}
						dto.setInvoice_no(invoiceNo);
						dto.setOrder_status("402");
						break;
					// Preparing for shipment sets status 501. The other statuses copy only the
					// page text and leave order_status unchanged.
					case "배송준비중":
						dto.setOrder_status("501");
						dto.setDs_order_status(devStat);
						break;
					case "입금확인":
						dto.setDs_order_status(devStat);
						break;
					default:
						dto.setDs_order_status(devStat);
						break;
					}
					page++;
					// The last flag of showDomeMessage is true only when an invoice number was
					// found.
					if (dto.getInvoice_no().equals(""))
						MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page, "", false, console);
					else
						MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page, "", true, console);
					 dto.setResult_code("1");	
					 ret.add(dto);
				}
			}

			// The summary is skipped when isAll is set, so a caller running several shops can
			// print its own.
			if (!isAll) {
				setValue(console, "---------------------------------------------------------------------------------------", page);
				setValue(console, String.format("[결과] 동기화 %s건 입니다.", page), page);
			}
		} catch (Exception e) {
			// Any error ends the loop, but the orders collected so far are still returned, and
			// finally quits the browser.
			e.printStackTrace();
			setValue(console, "도매창고 동기화 중 에러가 발생하였습니다. [" + e + "]", page);
		} finally {
			if (driver != null)
				driver.quit();
		}
		return ret;
	}

	/**
	 * 구현되지 않았으며 항상 null을 반환한다.
	 * 
	 * @param path
	 * @return null
	 * @throws Exception
	 */
	public ProductResultDto getProductMapping(Path path) throws Exception {
		return null;
	}

	/**
	 * 제출양식 상품 엑셀 조회해서 데이터 셋팅후 업로드 준비한다
	 * 
	 * @param readExcelManager
	 * @return ProductResultDto
	 * @throws Exception
	 */
	public ProductResultDto getProductUploadMapping(Map<Integer, HashMap<String, String>> readExcelManager)
			throws Exception {
		ProductResultDto productResult = new ProductResultDto();
		List<ProductItemDto> items = null;
		try {
			items = new ArrayList<ProductItemDto>();
			// Key 0 is skipped, so row 0 never becomes a product.
			for (Integer key : readExcelManager.keySet()) {
				HashMap<String, String> data = null;
				if (key == 0)
					continue;
				data = readExcelManager.get(key);
				if (data.get("작성형 선택사항") != null && !data.get("작성형 선택사항").isEmpty()) { // 작성형/추가구성 옵션이 있는 행은 제외
					continue;
				}
				if (data.get("추가구성 옵션명") != null && !data.get("추가구성 옵션명").isEmpty()) {
					continue;
				}
				if (data.get("추가구성 상세정보") != null && !data.get("추가구성 상세정보").isEmpty()) {
					continue;
				}
				// Rows with an empty seller code or an empty category number are skipped. A
				// missing column gives null and throws instead.
				String prodcd = data.get("판매자 관리코드");
				if (prodcd.length() == 0)
					continue;
				ProductItemDto dto = new ProductItemDto();
				// The seller code serves as both the item code and the vendor code.
				dto.setIcode(data.get("판매자 관리코드"));// 도매창고
				dto.setVender_code(data.get("판매자 관리코드"));
				dto.setFolder(data.get("폴더명")); // 폴더명
				String cateCd = data.get("카테고리 번호*"); // 카테고리
				dto.setCid(cateCd);
				if (cateCd.equals(""))
					continue;

				dto.setIname(data.get("상품명*")); // 상품명
				dto.setPrice(data.get("판매가*")); // 판매가
				dto.setQty(data.get("수량*")); // 수량
				dto.setLimitQty(data.get("최대구매수량")); // 최대구매수량
				dto.setLowLimitQty(data.get("최소구매수량")); // 최소구매수량
				dto.setIcountry(data.get("원산지*"));// 원산지
				dto.setOrigin(data.get("G마켓,옥션 원산지 유형"));
				dto.setMaker(data.get("수입사")); // 수입사
				// Order is list image, main image, then images 2 to 5; missing columns leave null
				// entries.
				String[] imgList = { // 이미지
						data.get("목록 이미지*"),
						data.get("이미지1(대표/기본이미지)*"),
						data.get("이미지2"),
						data.get("이미지3"),
						data.get("이미지4"),
						data.get("이미지5") };

				dto.setImg(imgList);
				dto.setContent(data.get("상세설명*"));
				dto.setEsm_auction(data.get("ESM 추가구성 상세설명")); // ESM 추가구성 상세설명
				dto.setEsm_auction(data.get("ESM 광고홍보 상세설명")); // ESM 광고홍보 상세설명
				dto.setSelect_option(data.get("선택사항 타입")); // 선택사항
				dto.setSelect_option_name(data.get("선택사항 옵션명"));
				dto.setSelect_option_config(data.get("선택사항 상세정보"));
				dto.setSelect_option_use(data.get("선택사항 재고 사용여부"));
				dto.setText_option(data.get("작성형 선택사항"));
				dto.setText_option_name(data.get("추가구성 옵션명"));
				dto.setText_option_config(data.get("추가구성 상세정보"));
				dto.setBrand(data.get("브랜드"));
				dto.setModel(data.get("모델명"));
				dto.setMaker(data.get("제조사"));
				// Only the exact text "과세" maps to "0" (taxable); any other value maps to "1", and
				// a missing column throws.
				dto.setTax(data.get("과세여부").equals("과세") ? "0" : "1"); // 0:과세상품, 1:면세상품
				dto.setAdult(data.get("나이제한")); // 나이제한
				dto.setMake_datetime(data.get("제조일자")); // 제조일자
				dto.setUse_datetime(data.get("유효일자")); // 유효일자
				dto.setHongbo(data.get("홍보문구"));
				dto.setItype(data.get("상품상태"));
				dto.setCost(data.get("원가"));
				dto.setPrice_consumer(data.get("공급가"));
				dto.setLimit_price(data.get("도서정가"));
				dto.setIsbn(data.get("ISBN"));
				dto.setMoonhwa(data.get("문화비 소득공제"));
				dto.setKeyword(data.get("검색어(태그)")); // 검색어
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
				dto.setDelivery_amount(data.get("배송비"));
				dto.setStatus("0");
				// Category info comes from the database and the full name from the cache, both
				// keyed by the same category number.
				String cate_list = ShopProductDao.get().getCategoryInfo(cateCd);
				dto.setCategoryInfo(cate_list);
				dto.setCateg_nm(CaffeineCategoryCache.getInstance().getFullCategoryName(cateCd));
				dto.seteSellersExcelYN("Y");
				dto.setSearch("shop0203");
				items.add(dto);
			}
			productResult.items = items;
		} catch (Exception e) {
			// Rethrows unchanged, so a single bad row fails the whole upload and returns no
			// partial list.
			throw e;
		}
		return productResult;
	}

	/**
	 * 해당 상품의 카테고리 정보를 조회 해서 가져온다
	 * 
	 * @param sheetContents,
	 *            cookies, i
	 * @return Categorys
	 * @throws IOException
	 */
	private Categorys getCategorys(List<List<String>> sheetContents, Map<String, String> cookies, int i)
			throws IOException {
		// The goods number is column 0 of row i. HTTP errors are ignored, so an error page is
		// still parsed and gives depth 0.
		Connection.Response rs = Jsoup.connect(
				String.format("http://www.wholesaledepot.co.kr/shop/goods/goods_view.php?goodsno=%s",
						sheetContents.get(i).get(0)))
				.cookies(cookies)
				.userAgent(
						"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.90 Safari/537.36")
				.referrer("http://www.wholesaledepot.co.kr/?").method(Connection.Method.GET).ignoreContentType(true)
				.followRedirects(true).ignoreHttpErrors(true).timeout(30000).execute();

		Document body = Jsoup.parseBodyFragment(rs.body());
		// Each breadcrumb anchor is one category level, so their count is the depth.
		Elements eles = body.select("div.indiv > div > a");
		Categorys dto = new Categorys();
		dto.setDepth(String.valueOf(eles.size()));
		List<String> name = new ArrayList<String>();

		// The id is taken from the deepest anchor's href after the last '=', so
		// "...?category=012003" gives "012003". A depth of 0 or over 4 leaves the id and name
		// null.
		switch (dto.getDepth()) {
		case "1":
			String code = eles.get(0).getElementsByTag("a").attr("href");
			code = code.substring(code.lastIndexOf("=") + 1, code.length());
			dto.setCid(code);
			name.add(eles.get(0).getElementsByTag("a").text());
			dto.setCateg_nm(name.stream().collect(Collectors.joining(">")));
			break;
		case "2":
			code = eles.get(1).getElementsByTag("a").attr("href");
			code = code.substring(code.lastIndexOf("=") + 1, code.length());
			dto.setCid(code);
			name.add(eles.get(0).getElementsByTag("a").text());
			name.add(eles.get(1).getElementsByTag("a").text());
			dto.setCateg_nm(name.stream().collect(Collectors.joining(">")));
			break;
		case "3":
			code = eles.get(2).getElementsByTag("a").attr("href");
			code = code.substring(code.lastIndexOf("=") + 1, code.length());
			dto.setCid(code);
			name.add(eles.get(0).getElementsByTag("a").text());
			name.add(eles.get(1).getElementsByTag("a").text());
			name.add(eles.get(2).getElementsByTag("a").text());
			dto.setCateg_nm(name.stream().collect(Collectors.joining(">")));
			break;
		case "4":
			code = eles.get(3).getElementsByTag("a").attr("href");
			code = code.substring(code.lastIndexOf("=") + 1, code.length());
			dto.setCid(code);
			name.add(eles.get(0).getElementsByTag("a").text());
			name.add(eles.get(1).getElementsByTag("a").text());
			name.add(eles.get(2).getElementsByTag("a").text());
			name.add(eles.get(3).getElementsByTag("a").text());
			dto.setCateg_nm(name.stream().collect(Collectors.joining(">")));
			break;
		default:
			break;
		}

		return dto;
	}

	/**
	 * result로 받은 XML 문자열을 DomechanggoProductDto로 변환한다.
	 * 
	 * @param result
	 * @return DomechanggoProductDto
	 * @throws Exception
	 */
	private DomechanggoProductDto getProductMapping(String result) throws Exception {
		DomechanggoProductDto domeggookProductDto = null;
		try {

			// Unmarshals the XML text with JAXB; any parse failure is wrapped in a plain
			// Exception.
			JAXBContext jaxbContext = JAXBContext.newInstance(DomechanggoProductDto.class);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			domeggookProductDto = (DomechanggoProductDto) unmarshaller.unmarshal(new StringReader(result));
		} catch (Exception e) {
			throw new Exception(e);
		}
		return domeggookProductDto;
	}

	/**
	 * url Download를 통해서 jsonData를 가져온다.
	 * 
	 * @param icode
	 * @param shopdto
	 * @return returnText (jsonData)
	 * @throws Exception
	 */
	private String getProduct(String icode, ShoppingMallDetailDto shopdto) throws Exception {
		URL url = null;
		HttpURLConnection conn = null;
		String jsonData = "";
		BufferedReader br = null;
		StringBuffer sb = null;
		String returnText = "";
		try {
			// Non-digits are stripped from the item code, so "OH0123" is sent as "0123".
			url = new URL(String.format("https://domeggook.com/ssl/api?ver=4.3&mode=getItemView&aid=%s&no=%s",
					shopdto.getApikey(), icode.replaceAll("[^0-9]", "")));
			conn = (HttpURLConnection) url.openConnection();
			conn.connect();
			br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			sb = new StringBuffer();
			while ((jsonData = br.readLine()) != null) {
				sb.append(jsonData);
			}
			returnText = sb.toString();
			// Any response containing "errors" counts as a failure. The catch below wraps that
			// exception again, so its message arrives nested.
			if (returnText.contains("errors")) {
				throw new Exception("[" + icode + "]" + "해당 상품을 삭제후에 등록하여 주시기 바랍니다.\n" + returnText);
			} else {
				return returnText;
			}
		} catch (Exception e) {
			throw new Exception(e);
		} finally {
			try {
				if (br != null)
					br.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Dictionary 파라메터 타입을 파라메터 타입으로 변경
	 * 
	 * @param parameters
	 * @return parameter
	 */
	public String ConvertDictionaryToParameter(Map<String, String> parameters) {
		List<String> list = new ArrayList<String>();
		for (String key : parameters.keySet()) {
			String value = parameters.get(key);
			// Empty and "0" values are dropped, and a null value throws. {a=1, b=0, c=x} gives
			// "a:1,c:x", in the map's iteration order.
			if (value.equals("") || value.equals("0"))
				continue;
			list.add(key + ":" + value);
		}

		return list.stream().collect(Collectors.joining(","));
	}

	/**
	 * 리스트 타입을 파라메터 타입 으로 변경
	 * @param contents
	 * @return parameter
	 */
	public String ConvertDictionaryTLisyoParameter(List<List<String>> contents) {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < contents.size(); i++) {
			// Each inner list needs at least two entries: the key at index 0 and the value at
			// index 1, filtered like the map version above.
			String value = contents.get(i).get(1);
			if (value.equals("") || value.equals("0"))
				continue;
			list.add(contents.get(i).get(0) + ":" + value);
		}

		return list.stream().collect(Collectors.joining(","));
	}

	/**
	 * 도매창고 상품 정보(가격, 옵션, 배송비)를 조회하여 주문정보에 셋팅한다
	 * 
	 * @param cookies, list, driver
	 * @return ret
	 */
	public List<ShopOrderMstDto> getSearchDomechanggo(Map<String, String> cookies, List<ShopOrderMstDto> list,
			ChromeDriver driver) {
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		for (ShopOrderMstDto dto : list) {
			try {

				if (!dto.getCompayny_goods_cd().substring(0, 2).equals("OH")) {
					throw new Exception("도매창고 상품이 아닙니다. 상품코드를 확인해 주세요. " + dto.getCompayny_goods_cd());
				}

				// Removes every "OH" and then leading zeros, so "OH000123" becomes "123". The
				// caller's DTO keeps this shortened code.
				String prdcode = dto.getCompayny_goods_cd().replace("OH", "").replaceFirst("^0+", "");
				dto.setCompayny_goods_cd(prdcode);

				Document body = Jsoup
						.connect("https://www.wholesaledepot.co.kr/shop/goods/goods_view.php?goodsno=" + prdcode)
						.cookies(cookies).get();
				Elements images_spec = body.select(
						"body > div.container-fluid > div.container > table > tbody > tr > td.outline_side > div.clear > div > div.thumbnailWrapper > ul > li > a > img");
				Elements goods_spec = body.select("#goods_spec");
				// Price and delivery cost keep digits only. An empty price becomes "0", while an
				// empty delivery cost stays "".
				String price = goods_spec.get(0).select("li:contains(판매가)").next().text().replaceAll("[^0-9]", "");
				String deliv_cost = goods_spec.get(0).select("li:contains(배송비)").next().text().replaceAll("[^0-9]", "");
				if (price.equals(""))
					price = "0";
				// The first option name is read two siblings past the list that contains the
				// adult-only label. A second name is read only when the select shows the "==선택=="
				// placeholder.
				String option1 = goods_spec.get(0).select("ul:contains(성인전용)").next().next().select("li:nth-child(1)")
						.text();
				String option2 = "";
				Elements options = goods_spec.get(0).select("select[name=\"opt[]\"] > option");
				if (options.text().contains("==선택==")) {
					option2 = goods_spec.get(0).select("ul:contains(성인전용)").next().next().next()
							.select("li:nth-child(1)").text();
				}
				String option = "";
				String sku_value = "";
				// A page without a thumbnail throws here, and the item is left out of the result.
				String img = images_spec.get(0).attr("src");
				if (options.size() != 0) {
					// Entry 0 of the select is treated as the placeholder, so the arrays hold size
					// minus one values.
					String[] optionValue = new String[options.size() - 1];
					String[] optionCost = new String[options.size() - 1];
					for (int i = 1; i < options.size(); i++) {
						optionValue[i - 1] = options.get(i).attr("value");
						optionCost[i - 1] = "0";
						// The extra cost is the digits after the first '(': "Blue (+2,000)" gives
						// "2000"; text with no digits gives "0".
						if (options.get(i).text().contains("(")) {
							String[] add = options.get(i).text().split("\\(");
							optionCost[i - 1] = add.length > 1 ? add[1].replaceAll("[^0-9]", "") : "";
							if (optionCost[i - 1].equals("")) {
								optionCost[i - 1] = "0";
							}
						}
					}
					// One option list gives "[name]" followed by one "value==cost=0=0=0" line per
					// value; with price 15000 and extra 2000, that is "Blue==17000=0=0=0".
					if (option2.length() <= 0) {
						option = "[" + option1 + "]\n";

						for (int i = 0; i < optionValue.length; i++) {
							int cost = Integer.parseInt(price) + Integer.parseInt(optionCost[i]);
							option += optionValue[i] + "==" + String.valueOf(cost) + "=0=0=0\n";
						}
					} else {
						// Two option lists use the header "[first=second]", and each combination
						// is read from the live page by the browser.
						option = "[" + option1 + "=" + option2 + "]\n";
						option = second_option_set_domechanggo(option, optionValue, driver, prdcode, price);
					}
					sku_value = option;
				} else {
					sku_value = "단품";
				}
				// A zero price marks the item as sold out, which OrderListComplate then leaves
				// out.
				if (!price.equals("0")) {
					dto.setDosinstatus("판매중");
				} else {
					dto.setDosinstatus("품절");
				}
				dto.setOrdimg(img);
				dto.setDsGoods_cost(price);
				dto.setDsdelv_type("0");
				dto.setDsdelv_cost(deliv_cost);
				// Products without options keep option "" while sku_value becomes "단품".
				dto.setDosinoption(option);
				dto.setSku_value(sku_value);
				ret.add(dto);
			} catch (Exception e) {
				// A failure skips only that item. The other items are still processed and
				// returned, and the error is only printed.
				e.printStackTrace();
			}
		}
		return ret;

	}

	/**
	 * 도매창고 옵션이 두번 존재할때 대비
	 * 
	 * @param option, optionValue, driver, prdcode, price
	 * @return option
	 */
	private String second_option_set_domechanggo(String option, String[] optionValue, ChromeDriver driver,
			String prdcode, String price) {
		// Reloads the product page so that the first select starts from a known state.
		ChromeScript.get().get(driver,
				String.format("https://www.wholesaledepot.co.kr/shop/goods/goods_view.php?goodsno=%s", prdcode));
		Select opt1 = new Select(driver.findElement(By.name("opt[]")));
		for (int i = 0; i < optionValue.length; i++) {
			// Choosing a first option makes the page fill the second opt[] select, which is read
			// as index 1 below.
			opt1.selectByVisibleText(optionValue[i]);
			List<WebElement> opt2 = driver.findElements(By.name("opt[]"));
			String[] options = opt2.get(1).getText().split("\n");
			int[] optionCost = new int[options.length];
			// Entry 0 of the second list is skipped. The key joins both texts with '=', e.g. "Red"
			// and "L" give "Red=L=15000=0=0=0" when L costs nothing extra.
			for (int j = 1; j < options.length; j++) {
				// Entries without '(' keep the array's default extra cost of 0.
				if (options[j].contains("(")) {
					String[] add = options[j].split("\\(");
					String extra = add.length > 1 ? add[1].replaceAll("[^0-9]", "") : "";
					optionCost[j] = extra.equals("") ? 0 : Integer.parseInt(extra);
				}
				int cost = Integer.parseInt(price) + optionCost[j];
				option += optionValue[i] + "=" + options[j] + "=" + String.valueOf(cost) + "=0=0=0\n";
			}
		}

		return option;

	}

	/**
	 * Show String
	 * 
	 * @param message, console, page
	 */
	private void setValue(YDMAProgressBar console, String message, int page) {
		// Delegates to MLinkCommon, which handles both a console and a null console during
		// scheduled runs.
		MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, message, page);
	}

	/**
	 * Show Order
	 * 
	 * @param String message, console, page, shopOrderMstDto, jobType, jobResult,
	 *               logMsg
	 */
	private void setValueOrder(YDMAProgressBar console, String message, int page, ShopOrderMstDto shopOrderMstDto,
			String jobType, String jobResult, String logMsg) { // 주문
		// Passes false as the last flag on every call from this class.
		MLinkCommon.get().setValueOrder(console, message, page, shopOrderMstDto, jobType, jobResult, logMsg, false);
	}

}
