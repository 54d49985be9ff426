/*
 * Eager singleton of helpers used across the product and order code. One Jackson mapper that
 * ignores unknown properties does the JSON work: parameter maps out, product API pages and shop
 * category arrays in. Excel imports come in two shapes, positional rows matched to MLINK_COLUMNS
 * and header-keyed rows, and both end in a one-page ProductResultDto. Goods-code reduction,
 * category resolution and option parsing depend only on their inputs and the settings passed in.
 * The progress and payment helpers read process-wide state: the shared progress bar and the
 * session user.
 */
package com.qualevex.mlink.shop.mlink;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.CaffeineCategoryCache;
import com.qualevex.mlink.shop.dao.NaverCateApiInfoDto;
import com.qualevex.mlink.shop.dao.ProductDomeItemDto;
import com.qualevex.mlink.shop.dao.ProductDomeResultDto;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.job.JobProductReceive;
import com.qualevex.mlink.shop.jobLog.JobLogHelper;
import com.qualevex.mlink.shop.jobLog.JobLogService;
import com.qualevex.mlink.tot.code.MallCode;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.UserDto;
import com.qualevex.mlink.tot.dto.PreferencesMallDTO;
import com.qualevex.mlink.tot.ui.MlinkFreeInfomationDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.swt.widgets.Shell;

/**
 * Helpers shared by the vendor link and the wholesale-mall classes: progress and job-log output,
 * the mapping of the vendor's wholesale product API and of the product Excel files into
 * ProductResultDto, option text parsing, copied goods codes, shop category codes and the paid-use
 * check.
 */
public class MLinkCommon {

	/**
	 * Created at class load; the private constructor makes get() the only way to reach it.
	 */
	private static MLinkCommon instance = new MLinkCommon();

	public static MLinkCommon get() {
		return instance;
	}

	private MLinkCommon() {
	}

	/** Host of the vendor's notice, FAQ and banner pages (/API/notice.php, /API/banner.php ...). */
	public String defaultShopUrl = "http://notice.vendor.example";

	/**
	 * Shared by every method. Once configured, an ObjectMapper may be used from several threads,
	 * and unknown JSON fields are skipped instead of failing the read.
	 */
	private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	/** False for null, empty and whitespace-only text. */
	public boolean isNotNullEmpty(String val) {
		return val != null && !val.trim().isEmpty();
	}

	/** The map as a JSON object, e.g. {"V_PAGE":"1","V_DOME":"shopprodinfo_ownerclan"}. */
	public String convertToJson(Map<String, String> parameters) {
		try {
			// A null map is written as "{}" through an empty LinkedHashMap. For a given map, key
			// order in the JSON follows that map's iteration order.
			return mapper.writeValueAsString(parameters == null ? new LinkedHashMap<String, String>() : parameters);
		} catch (Exception e) {
			// A serialisation failure is printed and turned into "{}", so callers always get JSON
			// object text.
			e.printStackTrace();
			return "{}";
		}
	}

	/** Product table of a wholesale mall on the vendor's product server (V_DOME); "" when the mall has none. */
	public String getTableNm(String shopcd) {
		// Null returns early, before MallCode is asked.
		return shopcd == null ? "" : MallCode.getTableName(shopcd);
	}

	/**
	 * Writes a progress line: to the given console (a scheduler run has its own) or, without one,
	 * to the shared progress window.
	 */
	public void setValueYDMAprogrssBarisScheduler(YDMAProgressBar console, String message, int page) {
		// A null console means no scheduler owns this run, so the line goes to the shared
		// singleton bar.
		if (console != null)
			console.setValue(message, page);
		else
			YDMAProgressBar.get().setValue(message, page);
	}

	/** As setValueYDMAprogrssBarisScheduler, and writes an order job-log row. */
	public void setValueOrder(YDMAProgressBar console, String message, int page, ShopOrderMstDto shopOrderMstDto,
			String jobType, String jobResult, String logMsg, boolean isDomeSync) {
		// Same null fallback; the whole call, including the log row, is handed to the chosen bar.
		YDMAProgressBar bar = console != null ? console : YDMAProgressBar.get();
		bar.setValueOrder(message, page, shopOrderMstDto, jobType, jobResult, logMsg, isDomeSync);
	}

	// ------------------------------------------------------------------ copied goods codes

	/**
	 * Goods code of the wholesale product behind an order. With copied goods codes in use
	 * (settings: prodcpyyn "Y"), a code like "A1_W123456" (copy mark on the left) or "W123456_A1"
	 * (on the right) is reduced to the original code "W123456", which is written back to the order.
	 */
	public String setCompanyGoodsCd(ShopOrderMstDto dto, ShopPreferencesDto conf) {
		// A null dto returns "" and changes nothing.
		if (dto == null)
			return "";
		// Without settings the code is kept as it is, null included, yet still written back. With
		// settings, originalGoodsCd trims it and may strip the copy mark.
		String code = conf == null ? dto.getCompayny_goods_cd()
				: originalGoodsCd(dto.getCompayny_goods_cd(), conf.getProdcpyyn(), conf.getProdcpy_loc());
		// The order is updated in place, so later steps that read getCompayny_goods_cd see the
		// reduced code.
		dto.setCompayny_goods_cd(code);
		return code;
	}

	/** The original goods code of a (possibly copied) code, by the company's settings. */
	public String setCompanyGoodsCd(String companyGoodsCd, PreferencesMallDTO conf) {
		// Unlike the order variant, this one never returns null.
		if (conf == null)
			return companyGoodsCd == null ? "" : companyGoodsCd;
		return originalGoodsCd(companyGoodsCd, conf.getPRODCPYYN(), conf.getPRODCPY_LOC());
	}

	private String originalGoodsCd(String code, String cpyyn, String loc) {
		if (code == null)
			return "";
		code = code.trim();
		// The code is left alone unless copying is "Y" and it contains an underscore; it is
		// already trimmed by this point.
		if (!"Y".equals(cpyyn) || !code.contains("_"))
			return code;
		// Right placement cuts at the last underscore: "W12_34_A1" gives "W12_34".
		if ("right".equals(loc))
			return code.substring(0, code.lastIndexOf("_"));
		// Any other loc, null included, counts as left and cuts after the first underscore:
		// "A1_W12_34" gives "W12_34".
		return code.substring(code.indexOf("_") + 1);
	}

	// ------------------------------------------------------------------ shop categories

	/**
	 * Sets on each product its category code at its own mall (shopCid), taken from the product's
	 * shop category JSON (shop_cid_info: [{"shopcd","cid","esm_gmarket","esm_auction"}]). A
	 * product without that JSON takes it from its parent in parents (same goods code). The mall
	 * codes of G market / Auction 2.0 (shop00681, shop00671) also match the entries of shop0068 /
	 * shop0067.
	 */
	public List<ShopProductDto> getCategorysShopCidSetting(List<ShopProductDto> parents, List<ShopProductDto> items) {
		// Null items gives a new empty list. Otherwise the same list comes back, with its elements
		// changed in place.
		if (items == null)
			return new ArrayList<ShopProductDto>();
		for (ShopProductDto item : items) {
			try {
				String json = item.getShop_cid_info();
				// Only items with blank JSON look for a parent. The identity check p != item keeps
				// an item from matching itself when the two lists share elements.
				if (!isNotNullEmpty(json) && parents != null) {
					ShopProductDto parent = parents.stream()
							.filter(p -> p != item && isNotNullEmpty(p.getShop_cid_info())
									&& p.getCompayny_goods_cd() != null
									&& p.getCompayny_goods_cd().equals(item.getCompayny_goods_cd()))
							.findFirst().orElse(null);
					if (parent != null) {
						json = parent.getShop_cid_info();
						// The borrowed JSON is stored on the item, so the item keeps the parent's
						// category data after this call.
						item.setShop_cid_info(json);
					}
				}
				// Items still without JSON, or without their own mall code, keep their shopCid as
				// it was.
				if (!isNotNullEmpty(json) || item.getShopcd() == null)
					continue;
				// Malformed JSON throws here; the catch below prints it and the loop moves on to
				// the next item.
				MLinkMapperShopCateDto[] cates = mapper.readValue(json, MLinkMapperShopCateDto[].class);
				String cid = null;
				for (MLinkMapperShopCateDto cate : cates) {
					if (cate.getShopcd() == null)
						continue;
					// An exact mall match wins wherever it stands in the array and ends the
					// search.
					if (cate.getShopcd().equals(item.getShopcd())) {
						cid = cate.getCid();
						break;
					}
					// A base-code match is kept only if nothing is set yet, so the first one
					// stands unless an exact match follows. For shop00681, [shop0068:A,
					// shop00681:B] gives B, and [shop0068:A] alone gives A.
					if (cid == null && baseShopcd(cate.getShopcd()).equals(baseShopcd(item.getShopcd())))
						cid = cate.getCid();
				}
				// A blank cid leaves the item's previous shopCid in place.
				if (isNotNullEmpty(cid))
					item.setShopCid(cid);
			} catch (Exception e) {
				YDMAStringUtil.Print("[getCategorysShopCidSetting] " + item.getCompayny_goods_cd() + " : " + e.getMessage());
			}
		}
		return items;
	}

	/** The mall code without the 2.0 suffix: shop00681 → shop0068. */
	private static String baseShopcd(String shopcd) {
		// Codes of eight characters or fewer come back as they are; shop0068 stays shop0068.
		return shopcd.length() > 8 ? shopcd.substring(0, 8) : shopcd;
	}

	// ------------------------------------------------------------------ options

	/**
	 * Parses a wholesale option text: a "[title]" or "[title1=title2]" line, then one line per
	 * option "name1=name2=price=compliance=retail=soldout" (name2 empty for one level). Blank
	 * lines are skipped; missing numbers count as 0.
	 */
	public MLinkOptionList getOptionList(String option) {
		MLinkOptionList optionList = new MLinkOptionList();
		List<MLinkOption> ret_options = new ArrayList<MLinkOption>();
		// Null or blank text gives dan 0 and an empty option list, with no char names set.
		if (option == null || option.trim().isEmpty()) {
			optionList.setDan(0);
			optionList.setOptions(ret_options);
			return optionList;
		}
		// Splits on CRLF, LF or CR, so line endings from any platform give the same lines. Blank
		// lines are dropped before the title is taken.
		List<String> lines = Arrays.stream(option.split("\\r?\\n|\\r")).filter(l -> !l.trim().isEmpty())
				.collect(Collectors.toList());
		// The first remaining line is the title and is removed from the list; every bracket in it
		// is stripped, not only the outer pair.
		String title = lines.isEmpty() ? "" : lines.remove(0).replace("[", "").replace("]", "");
		// An "=" counts only after the first character: "[색상=사이즈]" gives 2 levels, while "[=x]"
		// and "[색상]" give 1.
		int dan = (title.indexOf("=") > 0) ? 2 : 1;
		optionList.setDan(dan);
		if (dan == 1) {
			optionList.setChar_1_nm(title);
		} else {
			// With a title like "[a=b=c]" only a and b are used.
			String[] charnms = title.split("=");
			optionList.setChar_1_nm(charnms[0]);
			optionList.setChar_2_nm(charnms.length > 1 ? charnms[1] : "");
		}
		for (String line : lines) {
			// The -1 limit keeps empty trailing fields, so "빨강=S=" still yields three fields;
			// positions beyond the array are read as "" by field.
			String[] f = line.split("=", -1);
			MLinkOption dto = new MLinkOption();
			dto.setOptionName1(field(f, 0));
			// Positions are fixed even for one level. "빨강==1000" puts 1000 in price, whereas
			// "빨강=1000" leaves price empty and the 1000 unused.
			dto.setOptionName2(dan == 1 ? "" : field(f, 1));
			dto.setOptionPrice(YDMAStringUtil.convertToInt(field(f, 2)));
			dto.setCompliancePrice(YDMAStringUtil.convertToInt(field(f, 3)));
			dto.setRetailPrice(YDMAStringUtil.convertToInt(field(f, 4)));
			dto.setSoldOut(YDMAStringUtil.convertToInt(field(f, 5)));
			ret_options.add(dto);
		}
		if (dan == 2 && ret_options.size() > 0)
			optionList.setChar_2_val(ret_options.stream().map(p -> p.getOptionName2()).collect(Collectors.joining(",")));
		optionList.setOptions(ret_options);
		return optionList;
	}

	private static String field(String[] f, int i) {
		return i < f.length ? f[i].trim() : "";
	}

	// ------------------------------------------------------------------ vendor product API

	/**
	 * Maps one page of the vendor's wholesale product API (POST /api/v1/b2bmall/find ...; JSON
	 * {code, message, current_page, total_count, total_page, hasNext, items:[...]}) into a
	 * ProductResultDto. Items without a wholesale mall code get shopcd. A jobType other than ""
	 * or "0" writes a job-log row with logMsg.
	 */
	public ProductResultDto getProductMapping(String response, String shopcd, String jobType, String logMsg) throws Exception {
		ProductResultDto result = new ProductResultDto();
		// Empty text returns an error result without parsing and without writing a job-log row.
		if (response == null || response.trim().isEmpty()) {
			result.code = "-1";
			result.message = "응답이 없습니다.";
			result.total_count = "0";
			result.total_page = "0";
			result.current_page = "0";
			return result;
		}
		// Invalid JSON throws out of the method; the read failure is not caught here.
		ProductDomeResultDto dome = mapper.readValue(response, ProductDomeResultDto.class);
		result.code = dome.code;
		result.message = dome.message;
		// Missing counts default to "0", but a missing current page defaults to "1".
		result.total_count = dome.total_count == null ? "0" : dome.total_count;
		result.total_page = dome.total_page == null ? "0" : dome.total_page;
		result.current_page = dome.current_page == null ? "1" : dome.current_page;
		result.hasNext = dome.hasNext;
		List<ProductItemDto> items = new ArrayList<ProductItemDto>();
		if (dome.items != null) {
			for (ProductDomeItemDto domeItem : dome.items) {
				// Each API item is converted by the ProductItemDto constructor; only search is
				// adjusted afterwards.
				ProductItemDto item = new ProductItemDto(domeItem);
				if (!isNotNullEmpty(domeItem.getSearch()) && shopcd != null)
					item.setSearch(shopcd);
				items.add(item);
			}
		}
		result.items = items;
		// The log row is written only after a successful parse. A logging failure is printed,
		// never thrown, so the mapped page is still returned.
		if (jobType != null && !jobType.isEmpty() && !jobType.equals("0")) {
			try {
				JobLogService.get().addLog(JobLogHelper.createJobLogDome(null, jobType, "성공", logMsg == null ? "" : logMsg));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	// ------------------------------------------------------------------ Excel uploads

	/** Column order of the product Excel that 상품수신 saves (엑셀저장) and reads back (엠링크 양식). */
	private static final String[] MLINK_COLUMNS = { "search", "vender_code", "icode", "iname", "keyword", "img", "content",
			"select_option", "price", "islimit", "limit_price", "delivery_type", "delivery_amount", "r_delivery_amount",
			"delivery_qty", "isreturn", "itype", "tax", "icountry", "cate_depth", "cid", "categ_nm", "es", "gosi_code", "gosi1",
			"gosi2", "gosi3", "gosi4", "gosi5", "gosi6", "gosi7", "gosi8", "gosi9", "gosi10", "gosi11", "gosi12", "gosi13",
			"gosi14", "gosi15", "gosi16", "gosi17", "gosi18", "gosi19", "gosi20", "gosi21", "gosi22", "status", "maker", "brand",
			"reg_datetime", "up_datetime", "adult", "cert_type", "cert", "cert_no", "notice", "price_consumer", "text_option",
			"is_overseas", "reg_datetime", "es_coupang", "es_auction", "esm_auction", "es_gmarket", "esm_gmarket", "es_11st",
			"es_interpark", "es_storefarm", "es_wemarket", "es_kakao", "es_tmon", "es_ssg", "es_lotteon", "es_melchi",
			"es_tossShopping", "es_alwayz", "es_gsshop" };

	/**
	 * Maps the rows of a product Excel in the program's own layout (the columns that 엑셀저장 writes,
	 * data from the third sheet row) into products. Rows without a goods code or name are skipped.
	 */
	public ProductResultDto getProductUploadMapping(List<List<String>> contents) throws Exception {
		ProductResultDto productResult = new ProductResultDto();
		List<ProductItemDto> items = new ArrayList<ProductItemDto>();
		if (contents != null) {
			for (List<String> row : contents) {
				// A fresh map for each row; after the inner loop every column name is present as a
				// key.
				Map<String, String> data = new HashMap<String, String>();
				for (int i = 0; i < MLINK_COLUMNS.length; i++) {
					// Short rows and null cells read as "", so the fixed column positions still
					// line up.
					String value = i < row.size() && row.get(i) != null ? row.get(i).trim() : "";
					// reg_datetime appears twice in MLINK_COLUMNS. The first occurrence is always
					// stored, and the later one replaces it only when not empty.
					if (!data.containsKey(MLINK_COLUMNS[i]) || !value.isEmpty())
						data.put(MLINK_COLUMNS[i], value);
				}
				// get cannot return null here, because the inner loop put every column; rows
				// missing either value are dropped without a message.
				if (data.get("icode").isEmpty() || data.get("iname").isEmpty())
					continue;
				items.add(toItem(data));
			}
		}
		productResult.items = items;
		// The whole file is one page: total_page and current_page are both "1", and total_count is
		// the number of rows kept.
		productResult.total_count = String.valueOf(items.size());
		productResult.total_page = "1";
		productResult.current_page = "1";
		return productResult;
	}

	private ProductItemDto toItem(Map<String, String> d) {
		ProductItemDto dto = new ProductItemDto();
		dto.setSearch(d.get("search"));
		dto.setVender_code(d.get("vender_code"));
		dto.setIcode(d.get("icode"));
		dto.setIname(d.get("iname"));
		dto.setKeyword(d.get("keyword"));
		dto.setImg(splitImages(d.get("img")));
		dto.setContent(d.get("content"));
		dto.setSelect_option(d.get("select_option"));
		dto.setPrice(d.get("price"));
		dto.setIslimit(d.get("islimit"));
		dto.setLimit_price(d.get("limit_price"));
		dto.setDelivery_type(d.get("delivery_type"));
		dto.setDelivery_amount(d.get("delivery_amount"));
		dto.setR_delivery_amount(d.get("r_delivery_amount"));
		dto.setDelivery_qty(d.get("delivery_qty"));
		dto.setIsreturn(d.get("isreturn"));
		dto.setItype(d.get("itype"));
		dto.setTax(d.get("tax"));
		dto.setIcountry(d.get("icountry"));
		dto.setCate_depth(d.get("cate_depth"));
		dto.setCid(d.get("cid"));
		dto.setCateg_nm(d.get("categ_nm"));
		dto.setEs(d.get("es"));
		// class_cd3 is filled from the es column, since the layout has no column of its own for
		// it.
		dto.setClass_cd3(d.get("es"));
		dto.setGosi_code(d.get("gosi_code"));
		dto.setGosi1(d.get("gosi1"));
		dto.setGosi2(d.get("gosi2"));
		dto.setGosi3(d.get("gosi3"));
		dto.setGosi4(d.get("gosi4"));
		dto.setGosi5(d.get("gosi5"));
		dto.setGosi6(d.get("gosi6"));
		dto.setGosi7(d.get("gosi7"));
		dto.setGosi8(d.get("gosi8"));
		dto.setGosi9(d.get("gosi9"));
		dto.setGosi10(d.get("gosi10"));
		dto.setGosi11(d.get("gosi11"));
		dto.setGosi12(d.get("gosi12"));
		dto.setGosi13(d.get("gosi13"));
		dto.setGosi14(d.get("gosi14"));
		dto.setGosi15(d.get("gosi15"));
		dto.setGosi16(d.get("gosi16"));
		dto.setGosi17(d.get("gosi17"));
		dto.setGosi18(d.get("gosi18"));
		dto.setGosi19(d.get("gosi19"));
		dto.setGosi20(d.get("gosi20"));
		dto.setGosi21(d.get("gosi21"));
		dto.setGosi22(d.get("gosi22"));
		// An empty status becomes "0"; other empty cells pass through as "", not null.
		dto.setStatus(d.get("status").isEmpty() ? "0" : d.get("status"));
		dto.setMaker(d.get("maker"));
		dto.setBrand(d.get("brand"));
		// Empty timestamps are filled with the current time at import.
		dto.setReg_datetime(d.get("reg_datetime").isEmpty() ? YDMATimeUtil.getCurrentTimeByYDFormat() : d.get("reg_datetime"));
		dto.setUp_datetime(d.get("up_datetime").isEmpty() ? YDMATimeUtil.getCurrentTimeByYDFormat() : d.get("up_datetime"));
		dto.setAdult(d.get("adult"));
		dto.setCert_type(d.get("cert_type"));
		dto.setCert(d.get("cert"));
		dto.setCert_no(d.get("cert_no"));
		dto.setNotice(d.get("notice"));
		dto.setPrice_consumer(d.get("price_consumer"));
		dto.setText_option(d.get("text_option"));
		dto.setIs_overseas(d.get("is_overseas"));
		dto.setEs_coupang(d.get("es_coupang"));
		dto.setEs_auction(d.get("es_auction"));
		// Each pa_ field copies the matching es_ column; auction, 11st, interpark and storefarm
		// get both.
		dto.setPa_auction(d.get("es_auction"));
		dto.setEsm_auction(d.get("esm_auction"));
		dto.setEs_gmarket(d.get("es_gmarket"));
		dto.setEsm_gmarket(d.get("esm_gmarket"));
		dto.setEs_11st(d.get("es_11st"));
		dto.setPa_11st(d.get("es_11st"));
		dto.setEs_interpark(d.get("es_interpark"));
		dto.setPa_interpark(d.get("es_interpark"));
		dto.setEs_storefarm(d.get("es_storefarm"));
		dto.setPa_storefarm(d.get("es_storefarm"));
		dto.setEs_wemarket(d.get("es_wemarket"));
		dto.setEs_kakao(d.get("es_kakao"));
		dto.setEs_tmon(d.get("es_tmon"));
		dto.setEs_ssg(d.get("es_ssg"));
		dto.setEs_lotteon(d.get("es_lotteon"));
		dto.setEs_melchi(d.get("es_melchi"));
		dto.setEs_tossShopping(d.get("es_tossShopping"));
		dto.setEs_alwayz(d.get("es_alwayz"));
		dto.setEs_gsshop(d.get("es_gsshop"));
		return dto;
	}

	/** Images as saved by 엑셀저장 ("[a, b]") or separated by commas or line breaks. */
	private static String[] splitImages(String text) {
		// Empty input returns a one-element array holding "", not an empty array.
		if (text == null || text.trim().isEmpty())
			return new String[] { "" };
		String t = text.trim();
		// Only a surrounding pair of brackets is removed: "[a.jpg, b.jpg]" gives {"a.jpg",
		// "b.jpg"}.
		if (t.startsWith("[") && t.endsWith("]"))
			t = t.substring(1, t.length() - 1);
		// Commas and line feeds, with any spaces around them, separate entries; empty pieces are
		// dropped.
		return Arrays.stream(t.split("\\s*[,\\n]\\s*")).map(String::trim).filter(s -> !s.isEmpty()).toArray(String[]::new);
	}

	/**
	 * Maps the rows of an eSellers (이셀러스) product Excel, keyed by header text, into products of
	 * the wholesale mall shopcd. With useNaverCate each product takes the category of the first
	 * Naver shopping result for its name (JobProductReceive), using the stored Naver API keys.
	 */
	public ProductResultDto getProductUploadMappingByEsellsers(Map<Integer, HashMap<String, String>> readExcelManager,
			String shopcd, boolean useNaverCate) throws Exception {
		ProductResultDto productResult = new ProductResultDto();
		List<ProductItemDto> items = new ArrayList<ProductItemDto>();
		List<NaverCateApiInfoDto> cateInfos = new ArrayList<NaverCateApiInfoDto>();
		// Keys are loaded once per import. If loading fails the list stays empty, and the Naver
		// lookup is skipped for every row.
		if (useNaverCate) {
			try {
				cateInfos = ShopCommonDao.get().getNaverCateApiInfos();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		for (Integer key : readExcelManager.keySet()) {
			// Entry 0 of the map is always skipped; rows are read from key 1 on.
			if (key == 0)
				continue;
			HashMap<String, String> data = readExcelManager.get(key);
			String prodcd = val(data, "판매자 관리코드");
			// Rows without a seller code are dropped; the code becomes both icode and vender_code.
			if (prodcd.isEmpty())
				continue;
			ProductItemDto dto = new ProductItemDto();
			dto.setIcode(prodcd);
			dto.setVender_code(prodcd);
			dto.setFolder(val(data, "폴더명"));
			// The category number feeds cid and es alike, and later getCategoryInfo and the cached
			// full name.
			dto.setCid(val(data, "카테고리 번호*"));
			dto.setEs(val(data, "카테고리 번호*"));
			dto.setIname(val(data, "상품명*"));
			dto.setPrice(val(data, "판매가*"));
			dto.setQty(val(data, "수량*"));
			dto.setLimitQty(val(data, "최대구매수량"));
			dto.setLowLimitQty(val(data, "최소구매수량"));
			dto.setIcountry(val(data, "원산지*"));
			dto.setOrigin(val(data, "G마켓,옥션 원산지 유형"));
			// Always six image entries in a fixed order, with blank cells kept as "".
			dto.setImg(Arrays.asList(val(data, "목록 이미지*"), val(data, "이미지1(대표/기본이미지)*"), val(data, "이미지2"),
					val(data, "이미지3"), val(data, "이미지4"), val(data, "이미지5")).toArray(new String[] {}));
			dto.setContent(val(data, "상세설명*"));
			dto.setSelect_option(val(data, "선택사항 타입"));
			dto.setSelect_option_name(val(data, "선택사항 옵션명"));
			dto.setSelect_option_config(val(data, "선택사항 상세정보"));
			dto.setSelect_option_use(val(data, "선택사항 재고 사용여부"));
			dto.setText_option(val(data, "작성형 선택사항"));
			dto.setText_option_name(val(data, "추가구성 옵션명"));
			dto.setText_option_config(val(data, "추가구성 상세정보"));
			dto.setBrand(val(data, "브랜드"));
			dto.setModel(val(data, "모델명"));
			// The maker falls back to the importer column when the maker cell is blank.
			dto.setMaker(val(data, "제조사").isEmpty() ? val(data, "수입사") : val(data, "제조사"));
			// Only the exact text "과세" gives "0"; any other value, blank included, gives "1".
			dto.setTax(val(data, "과세여부").equals("과세") ? "0" : "1");
			dto.setAdult(val(data, "나이제한"));
			dto.setMake_datetime(val(data, "제조일자"));
			dto.setUse_datetime(val(data, "유효일자"));
			dto.setHongbo(val(data, "홍보문구"));
			dto.setItype(val(data, "상품상태"));
			dto.setCost(val(data, "원가"));
			dto.setPrice_consumer(val(data, "공급가"));
			dto.setLimit_price(val(data, "도서정가"));
			dto.setIsbn(val(data, "ISBN"));
			dto.setMoonhwa(val(data, "문화비 소득공제"));
			dto.setKeyword(val(data, "검색어(태그)"));
			dto.setCert(val(data, "인증정보"));
			dto.setGosi_code(val(data, "요약정보 상품군 코드*"));
			dto.setGosi1(val(data, "갑1"));
			dto.setGosi2(val(data, "갑2"));
			dto.setGosi3(val(data, "갑3"));
			dto.setGosi4(val(data, "갑4"));
			dto.setGosi5(val(data, "갑5"));
			dto.setGosi6(val(data, "갑6"));
			dto.setGosi7(val(data, "갑7"));
			dto.setGosi8(val(data, "갑8"));
			dto.setGosi9(val(data, "갑9"));
			dto.setGosi10(val(data, "갑10"));
			dto.setGosi11(val(data, "갑11"));
			dto.setGosi12(val(data, "갑12"));
			dto.setGosi13(val(data, "갑13"));
			dto.setGosi14(val(data, "갑14"));
			dto.setGosi15(val(data, "갑15"));
			dto.setGosi16(val(data, "갑16"));
			dto.setGosi17(val(data, "갑17"));
			dto.setGosi18(val(data, "갑18"));
			dto.setGosi19(val(data, "갑19"));
			dto.setGosi20(val(data, "갑20"));
			dto.setGosi21(val(data, "갑21"));
			dto.setGosi22(val(data, "갑22"));
			dto.setErr_message(val(data, "기본정보 오류메시지"));
			dto.setDelivery_amount(val(data, "배송비"));
			dto.setStatus("0");
			dto.setReg_datetime(YDMATimeUtil.getCurrentTimeByYDFormat());
			dto.setUp_datetime(YDMATimeUtil.getCurrentTimeByYDFormat());
			String id = val(data, "카테고리 번호*");
			if (!id.isEmpty()) {
				dto.setCategoryInfo(ShopProductDao.get().getCategoryInfo(id));
				dto.setCateg_nm(CaffeineCategoryCache.getInstance().getFullCategoryName(id));
			}
			dto.seteSellersExcelYN("Y");
			dto.setSearch(shopcd);
			// A Naver hit overwrites the cid, es, class_cd3 and categ_nm taken from the sheet. A
			// miss or failure leaves them as they are, and the row is added either way.
			if (useNaverCate && cateInfos.size() > 0) {
				try {
					JobProductReceive.saveTopCategoryInfoFromNaverByProductName(dto, cateInfos);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			items.add(dto);
		}
		productResult.items = items;
		productResult.total_count = String.valueOf(items.size());
		productResult.total_page = "1";
		productResult.current_page = "1";
		return productResult;
	}

	private static String val(Map<String, String> data, String key) {
		String v = data.get(key);
		return v == null ? "" : v.trim();
	}

	// ------------------------------------------------------------------ paid use

	/**
	 * Whether the logged-in company's paid period is running: the session's end of use (enduse,
	 * "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") lies in the future. A missing or unreadable date
	 * counts as not paid.
	 */
	public boolean isPaymentCompleted() {
		// No session user, or no enduse, counts as unpaid.
		UserDto user = YDMASessonUtil.getUserInfo();
		if (user == null || user.getEnduse() == null)
			return false;
		String enduse = user.getEnduse().trim();
		Date end = null;
		// Order matters here. SimpleDateFormat.parse(String) ignores text after the matched
		// pattern, so trying the date-only pattern first would accept a full timestamp and drop
		// its time.
		for (String pattern : new String[] { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" }) {
			try {
				SimpleDateFormat format = new SimpleDateFormat(pattern);
				// Non-lenient parsing rejects impossible values such as month 13 instead of
				// rolling them over.
				format.setLenient(false);
				end = format.parse(enduse);
				// The 10-character date-only pattern moves the end to the last millisecond of that
				// day, so the whole day still counts as paid.
				if (pattern.length() == 10)
					end = new Date(end.getTime() + 24L * 60 * 60 * 1000 - 1);
				break;
			} catch (Exception e) {
				end = null;
			}
		}
		// The comparison is strict: at the exact end instant the period is over.
		return end != null && new Date().before(end);
	}

	/** Shows the notice that the function belongs to the paid version. */
	public void mlinkFreeInfo(Shell shell) {
		// Opens the dialog with the given shell as parent.
		new MlinkFreeInfomationDialog(shell).open();
	}
}
