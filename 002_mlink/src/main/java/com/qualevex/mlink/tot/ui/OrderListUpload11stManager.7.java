package com.qualevex.mlink.tot.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ScheduleInfoDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopOptionProductInfoDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductOptionDto;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class OrderListUpload11stManager extends Composite {

	public static String TITLE = "주문연동";

	private GridTableViewer gridTableViewer;
	public List<ShopOrderMstDto> datasource = null;

	/**
	 * Field initializers run after the Composite constructor, so the parent's shell is already
	 * available here.
	 */
	final Shell shell = getShell();

	private List<ShopDeliveryDto> list;

	private int propertynum;

	private void modifyProduct(ShopProductDto dto) {
		ShopOptionProductInfoDao dao = new ShopOptionProductInfoDao();

		try {
			List<ShopProductOptionDto> list = dao.getShopOptProdInfoListByProdseq(dto.getProdseq());
			
			List<ShopOptionDto> shopOptionDtos = getProductOptions(dto);
			
			// A non-numeric prop1_cd becomes 0.
			this.propertynum =  parseIntSafe( dto.getProp1_cd());
				
				// Any exception while loading means the dialog is never opened.
				ShopProductDialog d = new ShopProductDialog(shell, this, dto, list, "shopprodinfo", this.propertynum, false, shopOptionDtos);
				d.open();

		} catch (Exception e) {

		}

	}
	
	public List<ShopOptionDto> getProductOptions(ShopProductDto dto) {
		List<ShopOptionDto> options = new ArrayList<>();
		ShopOptionProductInfoDao dao = new ShopOptionProductInfoDao();
		try {
			List<ShopProductOptionDto> list = dao.getShopOptProdInfoListByProdseq(dto.getProdseq());
			ShopOptionDto opt = null;
			for (ShopProductOptionDto optdto : list) {
				opt = new ShopOptionDto();
				// This keeps only the text after the first colon. "Color:Red" gives "Red", "a:b:c"
				// gives "b", and text without a colon gives "".
				String optspec = optdto.getOptspecdes().contains(":") ? optdto.getOptspecdes().split(":")[1] : "";
				opt.setOptspecdes(optspec);
				opt.setName(optdto.getOptprodnm());
				opt.setCnt(optdto.getOptvertstock());
				opt.setAmt(Integer.toString(optdto.getOptaddamt()));
				opt.setOptcompanycd(optdto.getOptprodcd());
				options.add(opt);
			}
			return options;
		} catch (Exception e) {
		}
		// If an exception occurs, the options built so far are returned, so the list may be
		// partial.
		return options;
	}
	

	// 쇼핑몰 링크 연결하기
	private void shoppingmallView() {
		String url = "";
		GridItem item[] = gridTableViewer.getGrid().getSelection();
		if (item.length == 0)
			return;
		ShopOrderMstDto dtoItem = (ShopOrderMstDto) item[0].getData();

		// 선택된 상품들 중 한개만 가져옴
		ShopOrderMstDto dto = datasource.stream().filter(p -> p.getOrdseq() == dtoItem.getOrdseq()).findAny().get();
		if (dto.getShopid().equals("shop0055")) {
			url = this.getNaverUrl(dto);
		} else if (dto.getShopid().equals("shop0273")) {
			url = ShopCommon.getProductUrl(dto.getShopid(), dto.getMall_product_id(), dto.getNickname(), dto.getShop_userid());

		} else {
			url = ShopCommon.getProductUrl(dto.getShopid(), dto.getMall_product_id(), dto.getSku_id(), dto.getShop_userid());
		}

		// An empty url means the lookup failed or no store has been chosen.
		if (!url.equals(""))
			YDMAHttpUtil.browser(url);
		else
			MessageDialog.openError(shell, TITLE, "ID 관리에서 스토어 선택을 진행 후에 다시 진행해주세요.");
	}

	protected String getNaverUrl(ShopOrderMstDto dto) {
		ScheduleInfoDao dao = new ScheduleInfoDao();
		String url = "";

		// The loading bar is closed on every exit path, including failure.
		try (IShopProgress progress = new ShopLoadingBar(shell);){
			ShopOrderMstDto shopdtlDto = dao.getShopDetailOne(dto.getShopseq(), dto.getShopid());

			// With two or more comma-separated values, the first two go to the login. Otherwise
			// the shorter overload is used.
			List<String> list = Arrays.asList(shopdtlDto.getApikey().split(","));
			IShopCommonLogin i = new IShopCommonLogin() {
			};
			Map<String, String> cookies = null;
			if (list != null && list.size() > 1) {
				cookies = i.loginCookie(shopdtlDto.getShop_userid(), shopdtlDto.getShopPw(), shopdtlDto.getShopid(),
						true, shopdtlDto.getAuthkey1(), list.get(0), list.get(1));
			} else {
				cookies = i.loginCookie(shopdtlDto.getShop_userid(), shopdtlDto.getShopPw(), shopdtlDto.getShopid(),
						true, shopdtlDto.getAuthkey1());
			}

			// 검색어는 JSON 문자열 안에 들어가므로 역슬래시와 따옴표를 이스케이프
			String searchKeyword = String.valueOf(dto.getCompayny_goods_cd()).replace("\\", "\\\\").replace("\"", "\\\"");
			// The search covers sale products from 90 days ago to the end of today, in the +09:00
			// offset.
			String json = "{\"searchKeywordType\":\"SELLER_CODE\",\"searchKeyword\":\"" + searchKeyword
					+ "\",\"productName\":\"\",\"modelName\":\"\",\"manufacturerName\":\"\",\"brandName\":\"\",\"searchPaymentType\":\"ALL\",\"searchPeriodType\":\"PROD_REG_DAY\",\"deliveryAttributeType\":\"\",\"productKindType\":\"\",\"etcCondition\":\"\",\"fromDate\":\""
					+ YDMATimeUtil.getSaleEndDt("-90")
					+ "T00:00:00.000+09:00\",\"toDate\":\""
					+ YDMATimeUtil.getCurrentDateScheduler()
					+ "T23:59:59.999+09:00\",\"viewData\":{\"productStatusTypes\":[\"SALE\"],\"channelServiceTypes\":[\"STOREFARM\",\"WINDOW\",\"AFFILIATE\",\"\"],\"pageSize\":100},\"searchOrderType\":\"REG_DATE\",\"productStatusTypes\":[\"SALE\"],\"channelServiceTypes\":[\"STOREFARM\",\"WINDOW\",\"AFFILIATE\"],\"page\":0,\"size\":100,\"sort\":[]}";

			// Error statuses are not thrown, so an error body that is not JSON fails at parsing
			// instead. Any failure up to the return, including the 20 second timeout, leaves url
			// as "".
			org.jsoup.Connection.Response rs = Jsoup
					.connect("https://sell.smartstore.naver.com/api/products/list/search").cookies(cookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.header("Connection", "keep-alive")
					.header("x-to-stateName", "main.product.origin-list")
					.header("Content-Type", "application/json;charset=UTF-8")
					.header("Origin", "https://sell.smartstore.naver.com").header("Pragma", "no-cache")
					.header("Cache-Control", "no-cache")
					.header("x-current-stateName", "main.product.origin-list")
					.header("x-current-state",
							"https://sell.smartstore.naver.com/#/products/origin-list")
					.header("Sec-Fetch-Site", "same-origin").header("Sec-Fetch-Mode", "cors")
					.header("Sec-Fetch-Dest", "empty").requestBody(json)
					.referrer("https://sell.smartstore.naver.com/").method(Connection.Method.POST).timeout(20000)
					.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(rs.body());
			JsonArray jsonArray = (JsonArray) jsonobject.get("content");
			// If no product matches, content is empty and this throws, so the caller gets "".
			JsonObject obj = (JsonObject) jsonArray.get(0);
			url = obj.get("channelProductDisplayStatusTypes").getAsJsonArray().get(0).getAsJsonObject()
					.get("productDirectUrl").getAsString();

		} catch (Exception e) {
		}
		return url;
	}

	// 헤더 클릭시 정렬 기능 구현
	private boolean flag = true;

	/**
	 * One flag is shared by every column, so each click flips the direction even when the column
	 * changes. Clicking one header and then another sorts the second one descending.
	 */
	@SuppressWarnings("unchecked")
	private void headerClickSort(String headerName, GridTableViewer viewer) {
    
		// The sort changes the viewer's input list in place, so that input must be a mutable list.
		// An unknown header leaves the order as it is but still resets the input and refreshes.
		List<ShopOrderMstDto> toplist = (List<ShopOrderMstDto>) viewer.getInput();
		switch (headerName) {
		case "주문금액": {
			// Amounts that cannot be parsed count as 0, so they gather at the low end.
			Comparator<ShopOrderMstDto> cmp = Comparator.comparingInt((h) -> this.parseIntSafe(h.getTotal_cost()));
			toplist.sort(flag ? cmp : cmp.reversed());
			flag = !flag;
			break;
		}
		case "ID": {
			// Nulls go last when ascending. The reversed comparator puts them first.
			Comparator<ShopOrderMstDto> cmp = Comparator.comparing(ShopOrderMstDto::getShop_userid, Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			flag = !flag;
			break;
		}
		case "사이트": {
			Comparator<ShopOrderMstDto> cmp = Comparator.comparing(ShopOrderMstDto::getShopid, Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			flag = !flag;
			break;
		}
		case "배송비": {
			Comparator<ShopOrderMstDto> cmp = Comparator.comparingInt((h) -> this.parseIntSafe(h.getDelv_cost()));
			toplist.sort(flag ? cmp : cmp.reversed());
			flag = !flag;
			break;
		}
		case "정산예정가": {
			Comparator<ShopOrderMstDto> cmp = Comparator.comparingInt((h) -> this.parseIntSafe(h.getMall_won_cost()));
			toplist.sort(flag ? cmp : cmp.reversed());
			flag = !flag;
			break;
		}
		case "원가": {
			Comparator<ShopOrderMstDto> cmp = Comparator.comparingInt((h) -> this.parseIntSafe(h.getWon_cost()));
			toplist.sort(flag ? cmp : cmp.reversed());
			flag = !flag;
			break;
		}
		case "자체상품코드": {
			Comparator<ShopOrderMstDto> cmp = Comparator.comparing(ShopOrderMstDto::getCompayny_goods_cd, Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			flag = !flag;
			break;
		}
		case "상품명": {
			Comparator<ShopOrderMstDto> cmp = Comparator.comparing(ShopOrderMstDto::getP_product_name, Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			flag = !flag;
			break;
		}
		case "수량": {
			Comparator<ShopOrderMstDto> cmp = Comparator.comparingInt((h) -> this.parseIntSafe(h.getSale_cnt()));
			toplist.sort(flag ? cmp : cmp.reversed());
			flag = !flag;
			break;
		}
		case "수령자": {
			Comparator<ShopOrderMstDto> cmp = Comparator.comparing(ShopOrderMstDto::getReceive_name, Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			flag = !flag;
			break;
		}
		case "도매몰": {
			Comparator<ShopOrderMstDto> cmp = Comparator.comparing(ShopOrderMstDto::getDomemall, Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			flag = !flag;
			break;
		}
		}
		viewer.setInput(toplist);
		viewer.refresh();
	}

	
	private void setValue(String message, int count) {
		YDMAProgressBar.get().setValue(message, count);
	}

	private void setValue(String message, int count, ShopOrderMstDto shopOrderMstDto, String jobType, String jobResult,
			String logMsg, boolean isDomeSync) {
		YDMAProgressBar.get().setValueOrder(message, count, shopOrderMstDto, jobType, jobResult, logMsg, isDomeSync);
	}

	
	// 숫자만 남겨 정수로 변환하고, 빈 값이나 변환할 수 없는 값은 0으로 처리
	private int parseIntSafe(String s) {
		// Every non-digit is removed, signs and decimal points included. So "-1,500원" gives 1500
		// and "12.50" gives 1250.
		String t = onlyDigits(s);
		if (t.isEmpty() || t.equals("-"))
			return 0;
		try {
			// A digit run beyond int range, such as "3000000000", throws here and ends up as 0.
			return Integer.parseInt(t);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private String onlyDigits(String s) {
		if (s == null)
			return "";
		// 숫자만 추출
		return s.replaceAll("[^0-9]", "");
	}
}
