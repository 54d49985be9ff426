/*
 * Two static switches map a shop code to a fresh IProduct service, and a caller gets a
 * NoSendProduct instead of null when no service exists. Codes are compared in lower case, so
 * SHOP0003 and shop0003 pick the same service. Several codes share one service class.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.shop.coupang.CoupangProductModifyService;
import com.qualevex.mlink.shop.coupang.CoupangProductRegService;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.data.Melchi.MelchiProductModifyService;
import com.qualevex.mlink.shop.data.Melchi.MelchiProductRegService;
import com.qualevex.mlink.shop.data.SeventyTwo.SeventyTwoProductModifyService;
import com.qualevex.mlink.shop.data.SeventyTwo.SeventyTwoProductRegService;
import com.qualevex.mlink.shop.data.Tmon.TmonProductRegService;
import com.qualevex.mlink.shop.data.alwayz.AlwayzProductModifyService;
import com.qualevex.mlink.shop.data.alwayz.AlwayzProductRegService;
import com.qualevex.mlink.shop.data.auction.AuctionProductModify2Service;
import com.qualevex.mlink.shop.data.auction.AuctionProductReg2Service;
import com.qualevex.mlink.shop.data.cafe24.Cafe24ProductRegService;
import com.qualevex.mlink.shop.data.elevenst.ElevenstProductModifyService;
import com.qualevex.mlink.shop.data.elevenst.ElevenstProductRegService;
import com.qualevex.mlink.shop.data.godomall.GodomallProductRegService;
import com.qualevex.mlink.shop.data.gsshop.GsShopProductModifyService;
import com.qualevex.mlink.shop.data.gsshop.GsShopProductRegService;
import com.qualevex.mlink.shop.data.interpark.InterParkProductModifyService;
import com.qualevex.mlink.shop.data.interpark.InterParkProductRegService;
import com.qualevex.mlink.shop.data.kakaostore.KakaoStoreProductRegService;
import com.qualevex.mlink.shop.data.lotteon.LotteOnProductModifyService;
import com.qualevex.mlink.shop.data.lotteon.LotteOnProductRegService;
import com.qualevex.mlink.shop.data.naverstore.NaverStoreProductRegService;
import com.qualevex.mlink.shop.data.tossShopping.TossShoppingProductModifyService;
import com.qualevex.mlink.shop.data.tossShopping.TossShoppingProductRegService;

/**
 * Picks the product service of a market: getRegisterBean the one that registers new products,
 * getModifyBean the one that sends changes (price, stock, state, deletion). Every call builds a
 * new service. A market the program has no such service for gets a service that can still log
 * in (toolbar log-in) but refuses to send, with a message naming the market.
 */
public class ProductFactory {

	/**
	 * Private constructor: the class exposes only static factories.
	 */
	private ProductFactory() {
	}

	/**
	 * Each call constructs a new service, so no state carries over between sends of different
	 * products or shops.
	 */
	public static IProduct getRegisterBean(String shopcd) {
		// A null code is switched on as "", which matches no case and falls to the NoSendProduct
		// default; switching on null directly would throw.
		switch (shopcd == null ? "" : shopcd.toLowerCase()) {
		case "shop0003":
		case "shop00031":
			return new ElevenstProductRegService();
		case "shop0004":
			return new InterParkProductRegService();
		case "shop0007":
			return new GsShopProductRegService();
		// shop0055, shop0076, shop0110, shop0211 and shop0273 appear only in this switch, so they
		// can register products but getModifyBean gives them the refusing service.
		case "shop0055":
			return new NaverStoreProductRegService();
		case "shop0067":
		case "shop0068":
		case "shop00671":
		case "shop00681":
			return new AuctionProductReg2Service();
		case "shop0075":
			return new CoupangProductRegService();
		case "shop0076":
			return new TmonProductRegService();
		case "shop0106":
			return new MelchiProductRegService();
		case "shop0110":
			return new Cafe24ProductRegService();
		case "shop0211":
			return new GodomallProductRegService();
		case "shop0233":
			return new SeventyTwoProductRegService();
		case "shop0273":
			return new KakaoStoreProductRegService();
		case "shop0372":
			return new LotteOnProductRegService();
		case "shop9982":
			return new TossShoppingProductRegService();
		case "shop9984":
			return new AlwayzProductRegService();
		default:
			// The job label passed here names registration in the refusal message, so a user sees
			// which of the two operations is unsupported.
			return new NoSendProduct(shopcd, "상품 등록");
		}
	}

	/**
	 * Same null and case handling as getRegisterBean; the lists differ, so adding a market means
	 * updating both switches separately.
	 */
	public static IProduct getModifyBean(String shopcd) {
		switch (shopcd == null ? "" : shopcd.toLowerCase()) {
		case "shop0003":
		case "shop00031":
			return new ElevenstProductModifyService();
		case "shop0004":
			return new InterParkProductModifyService();
		case "shop0007":
			return new GsShopProductModifyService();
		case "shop0067":
		case "shop0068":
		case "shop00671":
		case "shop00681":
			return new AuctionProductModify2Service();
		case "shop0075":
			return new CoupangProductModifyService();
		case "shop0106":
			return new MelchiProductModifyService();
		case "shop0233":
			return new SeventyTwoProductModifyService();
		case "shop0372":
			return new LotteOnProductModifyService();
		case "shop9982":
			return new TossShoppingProductModifyService();
		case "shop9984":
			return new AlwayzProductModifyService();
		default:
			return new NoSendProduct(shopcd, "상품 수정");
		}
	}

	/** Service of a market without a register/modify service: log-in only. */
	private static final class NoSendProduct implements IProduct {
		/**
		 * Kept only to build the refusal message; shopcd may be null when the factory got a null
		 * code.
		 */
		private final String shopcd;
		private final String job;

		NoSendProduct(String shopcd, String job) {
			this.shopcd = shopcd;
			this.job = job;
		}

		/**
		 * Builds a new Exception per call carrying the market name looked up from ShopCommon, the
		 * raw code and the job label; the message is formatted at throw time, not at construction.
		 */
		private Exception unsupported() {
			return new Exception(String.format("%s(%s)은(는) %s을(를) 지원하지 않습니다.", ShopCommon.getShoppingMallName(shopcd), shopcd, job));
		}

		@Override
		public ShopProductSendDto excute(ShopProductSendDto sendInfo) throws Exception {
			// Every send path fails the same way, so a caller's exception handling reports the
			// message instead of sending.
			throw unsupported();
		}

		@Override
		public ShopProductSendDto complate(ShopProductSendDto sendInfo) throws Exception {
			throw unsupported();
		}

		@Override
		public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
			throw unsupported();
		}
	}
}
