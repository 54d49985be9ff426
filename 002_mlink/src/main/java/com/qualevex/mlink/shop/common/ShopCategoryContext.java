/*
 * Maps a shop code to the category command object for that shop. getContext upper-cases the code
 * and compares it with a fixed set of codes. On a match it fetches that shop's context through
 * get(), passes the command string to setContext and returns what that call returns.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.shop.data.Melchi.MelchiCategoryContext;
import com.qualevex.mlink.shop.data.Tmon.TmonCategoryContext;
import com.qualevex.mlink.shop.data.alwayz.AlwayzCategoryContext;
import com.qualevex.mlink.shop.data.auction.AuctionCategoryContext;
import com.qualevex.mlink.shop.data.cafe24.Cafe24CategoryContext;
import com.qualevex.mlink.shop.data.domechanggo.DomechanggoCategoryContext;
import com.qualevex.mlink.shop.data.domeggook.DomeggookCategoryContext;
import com.qualevex.mlink.shop.data.godomall.GodomallCategoryContext;
import com.qualevex.mlink.shop.data.gsshop.GsShopCategoryContext;
import com.qualevex.mlink.shop.data.interpark.InterParkCategoryContext;
import com.qualevex.mlink.shop.data.kakaostore.KakaoStoreCategoryContext;
import com.qualevex.mlink.shop.data.lotteon.LotteOnCategoryContext;
import com.qualevex.mlink.shop.data.naverstore.NaverStoreCategoryContext;
import com.qualevex.mlink.shop.data.ssgmarket.SSGCategoryContext;
import com.qualevex.mlink.shop.data.tossShopping.TossShoppingCategoryContext;
import com.qualevex.mlink.shop.data.wemakeprice.WemarketCategoryContext;

public class ShopCategoryContext {

	/**
	 * The checks are separate ifs rather than else-if, but all codes differ, so at most one branch
	 * runs. Matching ignores case through toUpperCase: "shop0055" matches like "SHOP0055". A null
	 * shopid throws NullPointerException at the first check.
	 */
	public static IShopCategoryCommand getContext(String shopid, String command) throws Exception {
		IShopCategoryCommand instance = null;

		// 인터파크
		if(shopid.toUpperCase().equals("SHOP0004"))
		    instance = InterParkCategoryContext.get().setContext(command);

		// 네이버
		if (shopid.toUpperCase().equals("SHOP0055"))
		    instance = NaverStoreCategoryContext.get().setContext(command);
		
		// 옥션
		if (shopid.toUpperCase().equals("SHOP0067"))
		    instance = AuctionCategoryContext.get().setContext(command);
		
		// SHOP00671, SHOP0068 and SHOP00681 go to the same auction context as SHOP0067; only the
		// command string is passed, so the context cannot tell which of the four codes was used.
		if (shopid.toUpperCase().equals("SHOP00671"))
		    instance = AuctionCategoryContext.get().setContext(command);
		
		if (shopid.toUpperCase().equals("SHOP0068"))
		    instance = AuctionCategoryContext.get().setContext(command);
		
		if (shopid.toUpperCase().equals("SHOP00681"))
		    instance = AuctionCategoryContext.get().setContext(command);
		
		// TMON
		if (shopid.toUpperCase().equals("SHOP0076"))
		    instance = TmonCategoryContext.get().setContext(command);

		// 멜치샵
		if (shopid.toUpperCase().equals("SHOP0106"))
		    instance = MelchiCategoryContext.get().setContext(command);
		
		// 카페24
		if (shopid.toUpperCase().equals("SHOP0110"))
		    instance = Cafe24CategoryContext.get().setContext(command);
		
		// 카카오 스토어
		if(shopid.toUpperCase().equals("SHOP0273"))
		    instance = KakaoStoreCategoryContext.get().setContext(command);

		
		// WEMARKETPRICE
		if (shopid.toUpperCase().equals("SHOP0287"))
		    instance = WemarketCategoryContext.get().setContext(command);
		
		// LOTTE ON
		if (shopid.toUpperCase().equals("SHOP0372"))
		    instance = LotteOnCategoryContext.get().setContext(command);
		
		// SSG
		if (shopid.toUpperCase().equals("SHOP0411"))
		    instance = SSGCategoryContext.get().setContext(command);
		
		// DOMEGGOOK_SHOPCD
		if (shopid.toUpperCase().equals("SHOP0319"))
		    instance = DomeggookCategoryContext.get().setContext(command);
		
		// DOMECHANGGO_SHOPCD
		if (shopid.toUpperCase().equals("SHOP0316"))
		    instance = DomechanggoCategoryContext.get().setContext(command);
		
		// GODOMALL
		if (shopid.toUpperCase().equals("SHOP0211"))
		    instance = GodomallCategoryContext.get().setContext(command);

		// ALWAYZ
		if (shopid.toUpperCase().equals("SHOP9984"))
		    instance = AlwayzCategoryContext.get().setContext(command);

		// 토스쇼핑
		if (shopid.toUpperCase().equals("SHOP9982"))
		    instance = TossShoppingCategoryContext.get().setContext(command);

		// GSSHOP_SHOPCD
		if (shopid.toUpperCase().equals("SHOP0007"))
		    instance = GsShopCategoryContext.get().setContext(command);
		
		// An unmatched code leaves instance null, so callers get null back and have to handle it.
		return instance;
	}
	
}
