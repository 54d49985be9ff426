/*
 * Quartz job that, on the PC holding the schedule, pulls new products for each listed wholesale
 * account. execute gates the run through JobOrder.onSavingPc and receive checks step 1. receive
 * loads each account's saved search sets, pages through the product API for today's window, maps
 * each page with MLinkCommon.getProductMapping and saves the gathered items with DomesinShopDao.
 * saveTopCategoryInfoFromNaverByProductName is a separate static helper, also called by
 * MLinkCommon's Excel import. It asks the Naver shopping search about a product name and copies a
 * matching standard category onto the item.
 */
package com.qualevex.mlink.shop.job;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.dao.NaverCateApiInfoDto;
import com.qualevex.mlink.shop.dao.ProdReceiveSetDto;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ScheduleInfoDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.domesin.DomesinLogin;
import com.qualevex.mlink.shop.domesin.DomesinSessonUtil;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;
import com.qualevex.mlink.shop.jobLog.JobLogHelper;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.tot.common.YDMAProgressBar2;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import com.qualevex.mlink.tot.ui.ProductDomeMallAllDialog;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * 상품수신 스케쥴러 job (scheduleinfo job 4, ProductReceptionSchedulerDialog): 신규상품 수신 of the
 * scheduled wholesale accounts, through the calls of 상품수신's 상품검색 (ProductDomeMallAllDialog's
 * b2bmall find, page by page, with each search set saved for the wholesale mall) and 저장
 * (DomesinShopDao.saveProdInfo2). Also the product reception helpers: the category of a received
 * product taken from Naver shopping.
 */
public class JobProductReceive implements Job {

	/** Naver shopping search API (open API). */
	static final String NAVER_SHOP_SEARCH = "https://openapi.naver.com/v1/search/shop.json";

	/**
	 * One OkHttpClient for all category lookups, so connections and threads are pooled across
	 * calls instead of being created per request.
	 */
	private static final OkHttpClient client = new OkHttpClient();

	/** The wholesale malls whose 상품검색 is ProductDomeMallAllDialog (ProductManagementDosin.getDomeMallProduct). */
	static final List<String> DOME_MALL_ALL = Arrays.asList("shop0203", "shop0120", "shop0286", "shop9992", "shop9995", "shop9991", "shop0316",
			"shop0319", "shop0284", "shop9994", "shop5001");

	public JobProductReceive() {
	}

	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		JobDataMap data = context.getJobDetail().getJobDataMap();
		// The schedule comes from "ProductReceive" and the accounts from "SHOP"; unlike JobOrder,
		// the list holds ShoppingMallDetailDto.
		ScheduleInfoDto scheduler = (ScheduleInfoDto) data.get("ProductReceive");
		List<ShoppingMallDetailDto> shoplist = (List<ShoppingMallDetailDto>) data.get("SHOP");
		if (JobOrder.onSavingPc(data)) {
			receive(scheduler, shoplist);
		}
	}

	/**
	 * 신규상품 수신: for each account's wholesale mall, each saved search set (상품검색's 세트 저장) is
	 * searched as the dialog searches a loaded set, over the dialog's default period (today), and the
	 * products found are saved as 상품수신's 저장 (전체) saves them.
	 */
	private void receive(ScheduleInfoDto scheduler, List<ShoppingMallDetailDto> list) {
		if (!JobOrder.runs(scheduler, 1)) {
			return;
		}

		int count = 0;
		String today = YDMATimeUtil.getCurrentDateScheduler();
		YDMAProgressBar2 console = new YDMAProgressBar2();
		console.startToBack("상품수신", list.size(), 100, true);
		for (ShoppingMallDetailDto dto : list) {
			String shopcd = dto.getShopcd();
			String shopinfo = String.format("[%s - %s]", dto.getShopnm(), dto.getShoppingid());
			// count is raised before the try, so every account, whether failed, skipped or done,
			// moves the bar by one.
			count++;
			try {
				// Accounts whose mall is not in DOME_MALL_ALL get an empty set list and end at the
				// skip message below.
				List<ProdReceiveSetDto> sets = DOME_MALL_ALL.contains(shopcd) ? ShopProductDao.get().getProductReceiveSet(shopcd)
						: new ArrayList<ProdReceiveSetDto>();
				if (sets.isEmpty()) {
					console.setValueBack(shopinfo + " 저장된 상품검색 세트가 없어 상품을 수신하지 않습니다.", count);
					continue;
				}
				for (ProdReceiveSetDto set : sets) {
					// Each set's stored JSON becomes the request parameters. The two date keys are
					// then overwritten, so a saved set always searches today only, whatever period
					// it was saved with.
					Map<String, String> parameters = new ObjectMapper().readValue(set.getParam(), Map.class);
					parameters.put("V_SDATE", today + " 00:00:00");
					parameters.put("V_EDATE", today + " 23:59:59");
					console.setValueBack(shopinfo + " [" + set.getTitle() + "] 상품 가져오기를 시작합니다.", count);

					List<ProductItemDto> items = new ArrayList<ProductItemDto>();
					// totalpage starts at 1 so the first page is always fetched; after that the
					// API's total_page decides. A total of "3" fetches pages 1 to 3, while 0 or 1
					// stops after page 1.
					int totalpage = 1;
					for (int page = 1; page <= totalpage; page++) {
						String response = ProductDomeMallAllDialog.getFirstApiProduct(page, parameters);
						ProductResultDto productDome = MLinkCommon.get().getProductMapping(response, shopcd, JobLogHelper.상품_수신_도매검색_스케쥴러,
								"[상품수신 - 상품검색] 도매몰을 조회하였습니다.(스케쥴러)");
						if (page == 1) {
							totalpage = YDMAStringUtil.convertToInt(productDome.total_page);
							console.setValueBack(String.format("총 페이지 : %s페이지, 총 데이터 수 : %s건 입니다.", productDome.total_page,
									productDome.total_count), count);
						}
						// Items of every page are gathered first, so one set is saved in a single
						// saveProdInfo2 call.
						items.addAll(productDome.items);
					}
					if (items.isEmpty()) {
						console.setValueBack(shopinfo + " [" + set.getTitle() + "] 수신된 상품이 없습니다.", count);
						continue;
					}

					// For login type 2, a missing large-category value in DomesinSessonUtil
					// triggers a fresh login before saving.
					if (YDMASessonUtil.getLoginType() == 2) {
						if (DomesinSessonUtil.get().getLargeCategory() == null) {
							DomesinLogin.get().Login();
						}
					}
					// One-element array used as an out parameter: saveProdInfo2 writes the number
					// of saved products into resultCount[0].
					int[] resultCount = new int[1];
					boolean success = DomesinShopDao.get().saveProdInfo2(console, "", items, resultCount, null, JobLogHelper.상품_수신_스케쥴러,
							"[상품수신 - 저장] 상품을 저장하였습니다.(스케쥴러)");
					// Reports saved against found, e.g. 38 of 40, and adds the error mark when
					// saveProdInfo2 returned false.
					console.setValueBack(String.format("%s [%s] %s개의 상품 중 %s개의 상품을 등록했습니다.%s", shopinfo, set.getTitle(), items.size(),
							resultCount[0], success ? "" : " (오류 발생)"), count);
				}
			} catch (Exception e) {
				// An exception ends only the current account and skips its remaining sets; the
				// loop goes on with the next account.
				console.setValueBack(shopinfo + String.format(" 상품 수신 시 오류가 발생하였습니다.(실패내용 : %s)", e.getMessage()), count);
			}
		}
		console.setValueBack("상품 수신 작업이 마무리 되었습니다.", count);
		console.end();
	}

	/**
	 * Searches Naver shopping for the product's name and gives the product the standard category
	 * whose smart store (shop0055) category is the one of the first result (category1 > ... >
	 * category4): es, cid and class_cd3 get its id and categ_nm the Naver category path. The API
	 * keys are tried in turn until one answers. Returns a short note for the log, e.g.
	 * "[네이버 카테고리: 생활/건강>주방용품>냄비] ", or "" when nothing was found.
	 */
	public static String saveTopCategoryInfoFromNaverByProductName(ProductItemDto item, List<NaverCateApiInfoDto> cateInfos)
			throws Exception {
		// A blank name, or no keys, returns "" before any request is made.
		String name = item.getIname() == null ? "" : item.getIname().trim();
		if (name.isEmpty() || cateInfos == null || cateInfos.isEmpty())
			return "";
		JsonNode first = null;
		// Keys are tried in list order. The loop stops at the first successful response even if it
		// holds no items, so a later key is used only after a failed status, a missing body or an
		// exception.
		for (NaverCateApiInfoDto key : cateInfos) {
			Request request = new Request.Builder()
					.url(NAVER_SHOP_SEARCH + "?display=1&query=" + URLEncoder.encode(name, StandardCharsets.UTF_8.name()))
					.addHeader("X-Naver-Client-Id", key.getClientID() == null ? "" : key.getClientID())
					.addHeader("X-Naver-Client-Secret", key.getClientSecret() == null ? "" : key.getClientSecret()).get().build();
			try (Response response = client.newCall(request).execute()) {
				if (!response.isSuccessful() || response.body() == null)
					continue; // quota used up or key refused: next key
				JsonNode items = new ObjectMapper().readTree(response.body().string()).path("items");
				// With zero items, first stays null and the method returns "" below.
				first = items.size() > 0 ? items.get(0) : null;
				break;
			} catch (Exception e) {
				YDMAStringUtil.Print("[Naver 카테고리] " + e.getMessage());
			}
		}
		if (first == null)
			return "";
		List<String> names = new ArrayList<String>();
		// Empty levels are dropped, so a result with three levels gives "a>b>c" with no trailing
		// separator.
		for (String field : new String[] { "category1", "category2", "category3", "category4" }) {
			String value = first.path(field).asText("").trim();
			if (!value.isEmpty())
				names.add(value);
		}
		if (names.isEmpty())
			return "";
		String catFullName = String.join(">", names);

		// The joined path is first matched exactly for shop0055. Only when that finds nothing does
		// a keyword search run, and its first row's first column is taken.
		String naverCode = ShopCommonDao.get().getCategoryMatch(catFullName, "shop0055");
		if (naverCode == null || naverCode.isEmpty()) {
			List<List<String>> found = ShoppingMallDao.get().ShopSearchToCategoryKeyword("shop0055", catFullName);
			naverCode = found.isEmpty() ? "" : found.get(0).get(0);
		}
		if (naverCode.isEmpty())
			return "";
		// The lookup result is split on "|". Fewer than two parts, or an empty first part, leaves
		// the item unchanged and returns "".
		String[] tokens = ShopCommonDao.get().getEsCodeNaver(naverCode).split("[|]");
		if (tokens.length < 2 || tokens[0].isEmpty())
			return "";
		// es, cid and class_cd3 all receive the same id, overwriting what the item held before.
		item.setEs(tokens[0]);
		item.setCid(tokens[0]);
		item.setClass_cd3(tokens[0]);
		item.setCateg_nm(catFullName);
		return "[네이버 카테고리: " + catFullName + "] ";
	}
}
