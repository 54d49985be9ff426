/*
 * Defines the contract for reading customer inquiries from a shop and posting answers back, plus
 * two factories that turn a shop id into the matching implementation. Callers use getSearchBean to
 * collect inquiries and getEnrollmentBean to submit answers through excute, which takes and
 * returns a list of QuestListDto. Each factory call builds a new object, so instances are not
 * shared between callers. Both switches list the same twenty shop ids, and shop00671 and shop00681
 * map to the same classes. Any id not listed yields null, so callers must check the result before
 * calling login, search or excute.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.shop.coupang.ShopCoupangQuestionEnrollment;
import com.qualevex.mlink.shop.coupang.ShopCoupangQuestionSearch;
import com.qualevex.mlink.shop.data.Melchi.ShopMelchiQuestionEnrollment;
import com.qualevex.mlink.shop.data.Melchi.ShopMelchiQuestionSearch;
import com.qualevex.mlink.shop.data.SeventyTwo.ShopSeventyTwoQuestionEnrollment;
import com.qualevex.mlink.shop.data.SeventyTwo.ShopSeventyTwoQuestionSearch;
import com.qualevex.mlink.shop.data.Tmon.ShopTmonQuestionEnrollment;
import com.qualevex.mlink.shop.data.Tmon.ShopTmonQuestionSearch;
import com.qualevex.mlink.shop.data.alwayz.ShopAlwayzQuestionEnrollment;
import com.qualevex.mlink.shop.data.alwayz.ShopAlwayzQuestionSearch;
import com.qualevex.mlink.shop.data.auction.ShopAuctionQuestionEnrollment;
import com.qualevex.mlink.shop.data.auction.ShopAuctionQuestionSearch;
import com.qualevex.mlink.shop.data.cafe24.ShopCafe24QuestionEnrollment;
import com.qualevex.mlink.shop.data.cafe24.ShopCafe24QuestionSearch;
import com.qualevex.mlink.shop.data.elevenst.Shop11stQuestionEnrollment;
import com.qualevex.mlink.shop.data.elevenst.Shop11stQuestionSearch;
import com.qualevex.mlink.shop.data.godomall.ShopGodomallQuestionEnrollment;
import com.qualevex.mlink.shop.data.godomall.ShopGodomallQuestionSearch;
import com.qualevex.mlink.shop.data.gsshop.ShopGsShopQuestionEnrollment;
import com.qualevex.mlink.shop.data.gsshop.ShopGsShopQuestionSearch;
import com.qualevex.mlink.shop.data.interpark.ShopInterQuestionEnrollment2;
import com.qualevex.mlink.shop.data.interpark.ShopInterQuestionSearch2;
import com.qualevex.mlink.shop.data.kakaostore.ShopKakaoStoreQuestionEnrollment;
import com.qualevex.mlink.shop.data.kakaostore.ShopKakaoStoreQuestionSearch;
import com.qualevex.mlink.shop.data.lotteon.ShopLotteOnQuestionEnrollment;
import com.qualevex.mlink.shop.data.lotteon.ShopLotteOnQuestionSearch;
import com.qualevex.mlink.shop.data.naverPay.ShopNaverPayQuestionEnrollment;
import com.qualevex.mlink.shop.data.naverPay.ShopNaverPayQuestionSearch;
import com.qualevex.mlink.shop.data.naverstore.ShopNaverStoreQuestionEnrollment;
import com.qualevex.mlink.shop.data.naverstore.ShopNaverStoreQuestionSearch;
import com.qualevex.mlink.shop.data.ownerclan.ShopOwnerclanQuestionEnrollment;
import com.qualevex.mlink.shop.data.ownerclan.ShopOwnerclanQuestionSearch;
import com.qualevex.mlink.shop.data.ssgmarket.ShopSSGQuestionEnrollment;
import com.qualevex.mlink.shop.data.ssgmarket.ShopSSGQuestionSearch;
import com.qualevex.mlink.shop.data.tossShopping.ShopTossShoppingQuestionEnrollment;
import com.qualevex.mlink.shop.data.tossShopping.ShopTossShoppingQuestionSearch;
import com.qualevex.mlink.shop.data.wemakeprice.ShopWemarketQuestionEnrollment;
import com.qualevex.mlink.shop.data.wemakeprice.ShopWemarketQuestionSearch;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.util.List;

/** 
 * [설  명] 문의글 조회, 등록 
 * */
public interface IShopQuestion {
	
	/** 문의글 조회 로그인 및 크롤링 초기화 */
	public void login(String id, String password,String proxy,String userAgent)throws Exception;
	
	/** 문의글 조회 */
	public boolean search(String id, String password,String proxy)throws Exception;
	
	/** 문의글 답변 등록*/
	public List<QuestListDto> excute(List<QuestListDto> data)throws Exception;
	
	/** 문의글 조회 shopid 별 search 로 리턴 된다 */
	public static IShopQuestion getSearchBean(String shopid) {
		
		// A switch on a String calls shopid.hashCode() first, so a null id throws
		// NullPointerException here instead of reaching the default branch and returning null.
		switch(shopid) {
		  // Matching is exact and case-sensitive; for example "SHOP0004" or "shop0004 " with a
		  // trailing space matches no case and ends in null.
		  case "shop0004": // 인터파크
		    return new ShopInterQuestionSearch2();
		  case "shop00031": // 11번가
		    return new Shop11stQuestionSearch();
		  case "shop0007": // gs 샵
		    return new ShopGsShopQuestionSearch();
		  case "shop0106": // 멜치컴퍼니
			return new ShopMelchiQuestionSearch();
		  case "shop0233":
			return new ShopSeventyTwoQuestionSearch();
		  case "shop0110": // 카페24
			return new ShopCafe24QuestionSearch();
		  case "shop0411": // 신세계 몰
			return new ShopSSGQuestionSearch();
		  case "shop0211": // 고도몰
			return new ShopGodomallQuestionSearch();
		  case "shop0076": // 티몬
		    return new ShopTmonQuestionSearch();
		  case "shop0075": // 쿠팡
			return new ShopCoupangQuestionSearch();
		  case "shop0273": // 카카오스토어
			return new ShopKakaoStoreQuestionSearch();
		  case "shop0055": // 네이버 스토어
			return new ShopNaverStoreQuestionSearch();
		  case "shop0287": // 위메프
			return new ShopWemarketQuestionSearch();
		  case "shop0372": // 롯데온
			return new ShopLotteOnQuestionSearch();
		  case "shop00671": // 옥션
			return new ShopAuctionQuestionSearch();
		  // This is the same search class as shop00671, and the constructor receives no shop id,
		  // so nothing here tells the two ids apart.
		  case "shop00681": // 지마켓
			return new ShopAuctionQuestionSearch();
		  case "shop0041": // 네이버 페이
			return new ShopNaverPayQuestionSearch();
		  case "shop0119": // 오너클랜
			return new ShopOwnerclanQuestionSearch();
		  case "shop9982": // 토스쇼핑
			return new ShopTossShoppingQuestionSearch();
		  case "shop9984": // 올웨이즈
			return new ShopAlwayzQuestionSearch();
		  // The empty default lets unknown ids drop out of the switch to the null return below.
		  default:
		}
		
		// For example getSearchBean("shop9999") returns null, and calling search on that result
		// throws NullPointerException.
		return null;
	}
	
	/** 문의글 등록 shopid 별  로 리턴 된다 */
	public static IShopQuestion getEnrollmentBean(String shopid) {
	
		// This switch holds the same ids as getSearchBean; a new shop must be added to both
		// switches, or one of the two features returns null for it.
		switch(shopid) {
			  case "shop0004": // 인터파크
			    return new ShopInterQuestionEnrollment2();
			  case "shop00031": // 11번가
			    return new Shop11stQuestionEnrollment();
			  case "shop0007": // gs 샵
			    return new ShopGsShopQuestionEnrollment();
			  case "shop0106": // 멜치컴퍼니
				return new ShopMelchiQuestionEnrollment();
			  case "shop0233":
				return new ShopSeventyTwoQuestionEnrollment();
			  case "shop0110": // 카페24
				return new ShopCafe24QuestionEnrollment();
			  case "shop0411": // 신세계 몰
				return new ShopSSGQuestionEnrollment();
			  case "shop0211": // 고도몰
				return new ShopGodomallQuestionEnrollment();
			  case "shop0076": // 티몬
				return new ShopTmonQuestionEnrollment();
			  case "shop0075": // 쿠팡
				return new ShopCoupangQuestionEnrollment();
			  case "shop0273": // 카카오스토어
				return new ShopKakaoStoreQuestionEnrollment();
			  case "shop0055": // 네이버 스토어
				return new ShopNaverStoreQuestionEnrollment();
			  case "shop0287": // 위메프
				return new ShopWemarketQuestionEnrollment();
			  case "shop0372": // 롯데온
				return new ShopLotteOnQuestionEnrollment();
			  case "shop00671": // 옥션
				return new ShopAuctionQuestionEnrollment();
			  case "shop00681": // 지마켓
				// As in getSearchBean, shop00671 and shop00681 both build the same enrollment
				// class.
				return new ShopAuctionQuestionEnrollment();
			  case "shop0041": // 네이버 페이
				return new ShopNaverPayQuestionEnrollment();
			  case "shop0119": // 오너클랜
				return new ShopOwnerclanQuestionEnrollment();
			  case "shop9982": // 토스쇼핑
				return new ShopTossShoppingQuestionEnrollment();
			  case "shop9984": // 올웨이즈
				return new ShopAlwayzQuestionEnrollment();
			  default:
			}
			
			// Any id not listed above returns null.
			return null;
	}
}
