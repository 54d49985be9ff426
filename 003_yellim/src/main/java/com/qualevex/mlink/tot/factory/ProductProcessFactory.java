/*
 * Maps a shop code string to a new service object for one of three product operations: modify
 * (IProductModifyProcess), add (IProductAddProcess) or existence check (IProductExistsProcess).
 * Callers take the shared factory from get() and ask it for the operation they need. Each call
 * constructs a fresh service, and the factory itself keeps no state between calls. The three
 * switches list the same eighteen shop codes, so a code supported for one operation is supported
 * for all three. An empty or unlisted code yields null from every method.
 */
package com.qualevex.mlink.tot.factory;

import com.qualevex.mlink.tot.service.AcutionGmarketProductExistsService;
import com.qualevex.mlink.tot.service.AlwayzProductAddService;
import com.qualevex.mlink.tot.service.AlwayzProductExistsService;
import com.qualevex.mlink.tot.service.AlwayzProductModifyService;
import com.qualevex.mlink.tot.service.AuctionGmarket2ProductAddService;
import com.qualevex.mlink.tot.service.AuctionGmarket2ProductExistsService;
import com.qualevex.mlink.tot.service.AuctionGmarket2ProductModifyService;
import com.qualevex.mlink.tot.service.AuctionProductAddService;
import com.qualevex.mlink.tot.service.AuctionProductModifyService;
import com.qualevex.mlink.tot.service.Cafe24ProductAddService;
import com.qualevex.mlink.tot.service.Cafe24ProductExistsService;
import com.qualevex.mlink.tot.service.Cafe24ProductModifyService;
import com.qualevex.mlink.tot.service.CoupangProductAddService;
import com.qualevex.mlink.tot.service.CoupangProductExistsService;
import com.qualevex.mlink.tot.service.CoupangProductModifyService;
import com.qualevex.mlink.tot.service.ElevenstProductAddService;
import com.qualevex.mlink.tot.service.ElevenstProductExistsService;
import com.qualevex.mlink.tot.service.ElevenstProductModifyService;
import com.qualevex.mlink.tot.service.GsShopProductAddService;
import com.qualevex.mlink.tot.service.GsShopProductExistsService;
import com.qualevex.mlink.tot.service.GsShopProductModifyService;
import com.qualevex.mlink.tot.service.InterParkProductAddService;
import com.qualevex.mlink.tot.service.InterParkProductExistsService;
import com.qualevex.mlink.tot.service.InterParkProductModifyService;
import com.qualevex.mlink.tot.service.KakaoStoreProductAddService;
import com.qualevex.mlink.tot.service.KakaoStoreProductExistsService;
import com.qualevex.mlink.tot.service.KakaoStoreProductModifyService;
import com.qualevex.mlink.tot.service.LotteOnProductAddService;
import com.qualevex.mlink.tot.service.LotteOnProductExistsService;
import com.qualevex.mlink.tot.service.LotteOnProductModifyService;
import com.qualevex.mlink.tot.service.MelchiProductAddService;
import com.qualevex.mlink.tot.service.MelchiProductExistsService;
import com.qualevex.mlink.tot.service.MelchiProductModifyService;
import com.qualevex.mlink.tot.service.NaverStoreProductAddService;
import com.qualevex.mlink.tot.service.NaverStoreProductExistsService;
import com.qualevex.mlink.tot.service.NaverStoreProductModifyService;
import com.qualevex.mlink.tot.service.TmonProductAddService;
import com.qualevex.mlink.tot.service.TmonProductExistsService;
import com.qualevex.mlink.tot.service.TmonProductModifyService;
import com.qualevex.mlink.tot.service.TossShoppingProductAddService;
import com.qualevex.mlink.tot.service.TossShoppingProductExistsService;
import com.qualevex.mlink.tot.service.TossShoppingProductModifyService;
import com.qualevex.mlink.tot.service.WemarketProductAddService;
import com.qualevex.mlink.tot.service.WemarketProductExistsService;
import com.qualevex.mlink.tot.service.WemarketProductModifyService;

/*
 * 상품관련 업무 처리 객체 팩토리 클래스
 */
public class ProductProcessFactory {

	/**
	 * Created eagerly during class initialization, so get() needs no lazy check and every caller
	 * shares this one object. The class has no instance fields, so the shared object carries no
	 * state between callers.
	 */
	private static ProductProcessFactory instance = new ProductProcessFactory();
	
	/**
	 * Returns the single eagerly built instance; repeated calls return the same object.
	 */
	public static ProductProcessFactory get() {
		return instance;
	}
	
	/*
	 * 상품 수정 처리 객체 생성
	 */
	public IProductModifyProcess getProductModifyObject(String shopCode) {
		// 일부 판매처 목록만 추가되었음. ****************************************
		if(shopCode.isEmpty()) {
			// shopCode must be non-null, because isEmpty() is called on it and would throw
			// NullPointerException. An empty code returns null here, which is the same result an
			// unlisted code gets at the end of the method.
			return null;
		}
		// Matching is on the exact, case-sensitive string. Two codes can share one service class:
		// "shop0067" and "shop0068" each yield a new AuctionProductModifyService.
		switch(shopCode) {
	    case "shop0067":		return new AuctionProductModifyService();
	    case "shop0068":		return new AuctionProductModifyService();
	    case "shop0055":		return new NaverStoreProductModifyService();	
	    
	    case "shop0003":		return new ElevenstProductModifyService();
	    case "shop00031":		return new ElevenstProductModifyService();
	    case "shop0076":		return new TmonProductModifyService();
	    case "shop0273":		return new KakaoStoreProductModifyService();
	    case "shop0287":		return new WemarketProductModifyService();
	    case "shop0372":		return new LotteOnProductModifyService();
	    
	    case "shop0075":		return new CoupangProductModifyService();
	    
	    case "shop0004":		return new InterParkProductModifyService();
	    case "shop0007":		return new GsShopProductModifyService();
	    
	    case "shop9984":		return new AlwayzProductModifyService();
	    case "shop9982":		return new TossShoppingProductModifyService();
	    case "shop0106":		return new MelchiProductModifyService();
	    case "shop0110":		return new Cafe24ProductModifyService();
	    // "shop00671" is a different string from "shop0067" and never matches that case, so each
	    // code needs its own entry. Here both "shop00671" and "shop00681" get
	    // AuctionGmarket2ProductModifyService.
	    case "shop00671":		return new AuctionGmarket2ProductModifyService();
	    case "shop00681":		return new AuctionGmarket2ProductModifyService();
		}
		// Unlisted codes fall through to null, so callers must null-check the result before
		// invoking the service.
		return null;
	}

	/*
	 * 상품 추가 처리 객체 생성
	 */
	public IProductAddProcess getProductAddObject(String shopCode) {
		// 일부 판매처 목록만 추가되었음. ****************************************
		if(shopCode.isEmpty()) {
			return null;
		}
		// Uses the same code set and order as getProductModifyObject. When adding a shop, put its
		// case here, in the modify switch and in the exists switch, so that all three operations
		// stay available for it.
		switch(shopCode) {
	    case "shop0067":		return new AuctionProductAddService();
	    case "shop0068":		return new AuctionProductAddService();
	    case "shop0055":		return new NaverStoreProductAddService();	
	    
	    case "shop0003":		return new ElevenstProductAddService();
	    case "shop00031":		return new ElevenstProductAddService();
	    case "shop0076":		return new TmonProductAddService();
	    case "shop0273":		return new KakaoStoreProductAddService();
	    case "shop0287":		return new WemarketProductAddService();
	    case "shop0372":		return new LotteOnProductAddService();
	    
	    case "shop0075":		return new CoupangProductAddService();
	    
	    case "shop0004":		return new InterParkProductAddService();
	    case "shop0007":		return new GsShopProductAddService();
	    
	    case "shop9984":		return new AlwayzProductAddService();
	    case "shop9982":		return new TossShoppingProductAddService();
	    case "shop0106":		return new MelchiProductAddService();
	    case "shop0110":		return new Cafe24ProductAddService();
	    case "shop00671":		return new AuctionGmarket2ProductAddService();
	    case "shop00681":		return new AuctionGmarket2ProductAddService();
		}
		// Unlisted codes give null, exactly as in the modify lookup.
		return null;
	}

	/*
	 * 상품 존재 여부 처리 객체 생성
	 */
	public IProductExistsProcess getProductExistsService(String shopCode) {
		// 일부 판매처 목록만 추가되었음. ****************************************
		if(shopCode.isEmpty()) {
			return null;
		}
		// Unlike add and modify, "shop0067" and "shop0068" map here to
		// AcutionGmarketProductExistsService instead of an Auction-only class. "shop00671" and
		// "shop00681" still map to AuctionGmarket2ProductExistsService.
		switch(shopCode) {
	    case "shop0067":		return new AcutionGmarketProductExistsService();
	    case "shop0068":		return new AcutionGmarketProductExistsService();
	    case "shop0055":		return new NaverStoreProductExistsService();	
	    
	    case "shop0003":		return new ElevenstProductExistsService();
	    case "shop00031":		return new ElevenstProductExistsService();
	    case "shop0076":		return new TmonProductExistsService();
	    case "shop0273":		return new KakaoStoreProductExistsService();
	    case "shop0287":		return new WemarketProductExistsService();
	    case "shop0372":		return new LotteOnProductExistsService();
	    
	    case "shop0075":		return new CoupangProductExistsService();
	    
	    case "shop0004":		return new InterParkProductExistsService();
	    case "shop0007":		return new GsShopProductExistsService();
	    
	    case "shop9984":		return new AlwayzProductExistsService();
	    case "shop9982":		return new TossShoppingProductExistsService();
	    case "shop0106":		return new MelchiProductExistsService();
	    case "shop0110":		return new Cafe24ProductExistsService();
	    case "shop00671":		return new AuctionGmarket2ProductExistsService();
	    case "shop00681":		return new AuctionGmarket2ProductExistsService();
		}
		// Unlisted codes give null, so callers must check before running the existence check.
		return null;
	}
}
