/*
 * Defines the product synchronization contract: excute and complate both take shop details, login
 * cookies, string parameters and an Eclipse progress monitor, and both return product DTOs.
 * Because the interface extends IShopCommonLogin, implementations also get its login helpers.
 * getSearchBean maps a shop id to a new implementation instance and returns null for ids it does
 * not list, so callers must check the result before use.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.shop.coupang.ShopProductCoupangSync;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.data.Melchi.ShopProductMelchiSync;
import com.qualevex.mlink.shop.data.Tmon.ShopProductTmonSync;
import com.qualevex.mlink.shop.data.alwayz.ShopProductAlwayzSync;
import com.qualevex.mlink.shop.data.auction.ShopProductAuctionSync;
import com.qualevex.mlink.shop.data.auction.ShopProductAuctionSync2;
import com.qualevex.mlink.shop.data.cafe24.ShopProductCafe24Sync;
import com.qualevex.mlink.shop.data.elevenst.ShopProductElevenstSync;
import com.qualevex.mlink.shop.data.interpark.ShopProductInterParkSync;
import com.qualevex.mlink.shop.data.kakaostore.ShopProductKakaoStoreSync;
import com.qualevex.mlink.shop.data.lotteon.ShopProductLotteOnSync;
import com.qualevex.mlink.shop.data.naverstore.ShopProductNaverStoreSync;
import com.qualevex.mlink.shop.data.ssgmarket.ShopProductSSGSync;
import com.qualevex.mlink.shop.data.tossShopping.ShopProductTossShoppingSync;
import com.qualevex.mlink.shop.data.wemakeprice.ShopProductWemarketSync;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

/**	====================================
 * 상품 > 동기화 
 */
public interface IShopProductSync extends IShopCommonLogin{
	
	/**
	 * 조회 처리
	 */
	public List<ShopProductDto> excute(ShoppingMallDetailDto shopinfo, Map<String, String> cookieMap, List<String> param, IProgressMonitor monitor) throws Exception;
	
	/**
	 * Data 처리
	 */
	public List<ShopProductDto> complate(ShoppingMallDetailDto shopinfo, Map<String, String> cookieMap, List<String> param, IProgressMonitor monitor) throws Exception;

	static IShopProductSync getSearchBean(String shopid) {
		IShopProductSync obj = null;
		// A null shopid throws NullPointerException from the String switch. Several ids share one
		// class: shop0003 and shop00031 both use the Elevenst sync, shop0067 and shop0068 the
		// first Auction sync, and shop00671 and shop00681 the second Auction sync.
		switch(shopid) {
		// Every branch constructs a fresh object with a null constructor argument instead of
		// reusing an instance, so two calls with the same id return distinct objects.
		case "shop0075" : 	obj = new ShopProductCoupangSync(null); break;
		case "shop9982" : 	obj = new ShopProductTossShoppingSync(null); break;
		case "shop0003" :
		case "shop00031" : 	obj = new ShopProductElevenstSync(null); break;
		case "shop9984" : 	obj = new ShopProductAlwayzSync(null); break;
		case "shop0055" : 	obj = new ShopProductNaverStoreSync(null); break;
		case "shop0004" : 	obj = new ShopProductInterParkSync(null); break;
		case "shop0076" : 	obj = new ShopProductTmonSync(null); break;
		case "shop0106" : 	obj = new ShopProductMelchiSync(null); break;
		case "shop0067" : 	obj = new ShopProductAuctionSync(null); break;
		case "shop0372" : 	obj = new ShopProductLotteOnSync(null); break;
		case "shop0110" : 	obj = new ShopProductCafe24Sync(null); break;
		case "shop0411" : 	obj = new ShopProductSSGSync(null); break;
		case "shop0287" : 	obj = new ShopProductWemarketSync(null); break;
		case "shop0068" : 	obj = new ShopProductAuctionSync(null); break;
		case "shop00671" : 	obj = new ShopProductAuctionSync2(null); break;
		case "shop00681" : 	obj = new ShopProductAuctionSync2(null); break;
		case "shop0273" : 	obj = new ShopProductKakaoStoreSync(null); break;
		}
		
		return obj;
	}
}
