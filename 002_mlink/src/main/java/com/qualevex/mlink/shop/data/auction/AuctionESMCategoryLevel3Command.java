/*
 * Fetches the children of one level-2 category and turns each into a ShopCategoryDto with the shop
 * code and the level-3 code and name. It reads only the first element of param, for its shop code
 * and level-2 code, and posts with parent level M using the inherited loginCookie, which this
 * class never sets itself.
 */
package com.qualevex.mlink.shop.data.auction;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class AuctionESMCategoryLevel3Command extends IShopCategoryAuctionCommand implements IShopListener {

	IShopListener listener = null;
	/**
	 * Single shared instance created when the class loads.
	 */
	private static AuctionESMCategoryLevel3Command instance = new AuctionESMCategoryLevel3Command();

	public static IShopCategoryCommand getInstance() {
		return instance;
	}

	private AuctionESMCategoryLevel3Command() {
		super();
	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();

		try {

			String shopcd = param.get(0).getShopcd();

			String parentcd = param.get(0).getCat_esm_level2_cd();
			Connection.Response response = Jsoup.connect("https://www.esmplus.com/Sell/SingleGoods/GetSDCategoryList").data("parentCode", parentcd)
					.data("parentLevel", "M").cookies(loginCookie).userAgent(
							"User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
					.referrer("http://www.esmplus.com/Sell/SingleGoods?menuCode=TDM395").followRedirects(true)
					.ignoreContentType(true).method(Connection.Method.POST).execute();

			String body = response.body();

			ObjectMapper mapper = new ObjectMapper();
			// JSON fields that AuctionCates does not declare are ignored rather than failing the
			// parse.
			mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
			AuctionCates auctionCates = mapper.readValue(body, AuctionCates.class);

			for (AuctionCate level_dto : auctionCates.getAuctionCates()) {
				ShopCategoryDto shopCateDto = new ShopCategoryDto();
				shopCateDto.setShopcd(shopcd);
				shopCateDto.setCat_esm_level3_cd(String.valueOf(level_dto.getSDCategoryCode()));
				shopCateDto.setCat_esm_level3_nm(level_dto.getSDCategoryName());
				dtolist.add(shopCateDto);
			}

			// An empty reply switches to getSDCategoryMatchingList for the level-2 parent and shop
			// code, discarding the empty list; a non-empty reply gives one DTO per child in reply
			// order.
			if (auctionCates.getAuctionCates().size() == 0) {
				return getSDCategoryMatchingList(parentcd, shopcd);
			}

			return dtolist;
		} catch (Exception e) {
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
