/*
 * Declares the quick-edit contract for changing a single product on a shop, plus a factory that
 * maps shop ids to implementations. Login methods come from IShopCommonLogin, search locates the
 * target, and excute applies one ShopProductDto using a ChromeDriver that the caller passes in.
 * The factory covers seventeen ids served by sixteen classes. Ids outside this list return null,
 * including some that IShopQuestion supports, such as shop0041 and shop0119.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.shop.coupang.ShopCoupangQuickEdit;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.data.Melchi.ShopMelchiQuickEdit;
import com.qualevex.mlink.shop.data.Tmon.ShopTmonQuickEdit;
import com.qualevex.mlink.shop.data.alwayz.ShopAlwayzQuickEdit;
import com.qualevex.mlink.shop.data.auction.ShopAuctionQuickEdit2;
import com.qualevex.mlink.shop.data.cafe24.ShopCafe24QuickEdit;
import com.qualevex.mlink.shop.data.elevenst.Shop11stQuickEdit2;
import com.qualevex.mlink.shop.data.godomall.ShopGodomallQuickEdit;
import com.qualevex.mlink.shop.data.gsshop.ShopGsShopQuickEdit;
import com.qualevex.mlink.shop.data.interpark.ShopInterQuickEdit;
import com.qualevex.mlink.shop.data.kakaostore.ShopKakaoStoreQuickEdit;
import com.qualevex.mlink.shop.data.lotteon.ShopLotteOnQuickEdit;
import com.qualevex.mlink.shop.data.naverstore.ShopNaverStoreQuickEdit;
import com.qualevex.mlink.shop.data.ssgmarket.ShopSSGQuickEdit;
import com.qualevex.mlink.shop.data.tossShopping.ShopTossShoppingQuickEdit;
import com.qualevex.mlink.shop.data.wemakeprice.ShopWemarketQuickEdit;

import org.openqa.selenium.chrome.ChromeDriver;

/** 퀵 에디터 인터페이스 
  */
public interface IShopQuickEdit extends IShopCommonLogin {
	
	/** SHOP 타켓을 찾는다 */
	public boolean search(String OpenCrawlingKey,String id,String password)throws Exception;

	/**  단일 상품수정 데이터가 있으면 수정한다 */
	public ShopProductDto excute(ShopProductDto data,ChromeDriver driver)throws Exception;
	
	/** shopid 별  로 리턴 된다 */
	public static IShopQuickEdit getSearchBean(String shopid) {
		
		// A null shopid throws NullPointerException at this switch instead of returning null.
		switch(shopid) {
		  case "shop0004": // 인터파크
		    // Every implementation here is constructed with a null argument, so objects made by
		    // this factory never receive a value through that constructor parameter.
		    return new ShopInterQuickEdit(null);
		  case "shop0075": // 쿠팡
			return  new ShopCoupangQuickEdit(null);
		   case "shop0055": // 네이버스토어
			return  new ShopNaverStoreQuickEdit(null);
		  case "shop0411": // ssg
			return  new ShopSSGQuickEdit(null);
		  case "shop0076": // 티몬
		    return new ShopTmonQuickEdit(null);
		  case "shop0287": // 위메프
			return new  ShopWemarketQuickEdit(null);
		  case "shop0372": // 롯데온
			return  new ShopLotteOnQuickEdit(null);
		  case "shop00031": // 11번가
			return  new Shop11stQuickEdit2(null);
		  // This case has no body and falls through to shop00681, so both ids build the same
		  // class.
		  case "shop00671": // 옥션
		  case "shop00681": // 지마켓
			return  new ShopAuctionQuickEdit2(null);
		  case "shop9982": // 토스쇼핑
			return new  ShopTossShoppingQuickEdit(null);
		  case "shop9984": // 올웨이즈
			return  new ShopAlwayzQuickEdit(null);
			
		  case "shop0007": // gs 샵
			return  new ShopGsShopQuickEdit(null);
		  case "shop0106": // 멜치컴퍼니
			return  new ShopMelchiQuickEdit(null);
		  case "shop0273": // 카카오스토어
			return  new ShopKakaoStoreQuickEdit(null);
		  case "shop0110": // 카페24
			return  new ShopCafe24QuickEdit(null);
		case "shop0211": // 고도몰
			return  new ShopGodomallQuickEdit(null);
		default:

		}
		
		// Unknown ids leave the switch through the empty default and return null.
		return null;
	}

	
	
}
