/*
 * Fetches the top level of the seller site's category tree and turns each entry into a
 * ShopCategoryDto. Completed logs in with the first element's user id, password and shop code,
 * keeps the cookies in the inherited loginCookie field, posts a category request with an empty
 * parent code and parent level H, and maps the JSON reply with Jackson.
 */
package com.qualevex.mlink.shop.data.auction;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class AuctionESMCategoryLevel1Command extends IShopCategoryAuctionCommand implements IShopListener {
	IShopListener listener = null;
	/**
	 * Single instance built at class load; since it holds loginCookie, each call's login replaces
	 * the cookies left by an earlier call.
	 */
	private static AuctionESMCategoryLevel1Command instance = new AuctionESMCategoryLevel1Command();

	public static IShopCategoryCommand getInstance() {
		return instance;
	}

	private AuctionESMCategoryLevel1Command() {
		super();
	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
		try {

			IShopCommonLogin i = new IShopCommonLogin() {
			};

			loginCookie = i.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopcd(),
					true, "");
			Connection.Response response = Jsoup.connect("https://www.esmplus.com/Sell/SingleGoods/GetSDCategoryList").data("parentCode", "")
					.data("parentLevel", "H").cookies(loginCookie).userAgent(
							"User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
					.referrer("http://www.esmplus.com/Sell/SingleGoods?menuCode=TDM395").followRedirects(true)
					.ignoreContentType(true).method(Connection.Method.POST).execute();

			String body = response.body();

			ObjectMapper mapper = new ObjectMapper();
			// Fields in the reply that AuctionCates does not declare are skipped instead of
			// failing the parse.
			mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
			AuctionCates auctionCates = mapper.readValue(body, AuctionCates.class);
			// Each DTO carries only the shop code and the level-1 code and name; the code passes
			// through String.valueOf, so a numeric 100 becomes "100". An empty reply yields an
			// empty list, with no fallback lookup.
			for (AuctionCate level_1_dto : auctionCates.getAuctionCates()) {
				ShopCategoryDto shopCateDto = new ShopCategoryDto();
				shopCateDto.setShopcd(param.get(0).getShopcd());
				shopCateDto.setCat_esm_level1_cd(String.valueOf(level_1_dto.getSDCategoryCode()));
				shopCateDto.setCat_esm_level1_nm(level_1_dto.getSDCategoryName());
				dtolist.add(shopCateDto);
			}

			return dtolist;
		} catch (

		Exception e) {
			throw e;
		}
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> ShopDto) throws Exception {
		return null;
	}

	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
	}

	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}

	@Override
	public void onEvent(String val) {
		listener.onEvent(val);
	}

}
