/*
 * Holds an IShopQuestion given at construction and forwards the question list to its excute.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.util.List;

public class ProductQuestionService {
	IShopQuestion question= null;
	
	public ProductQuestionService(IShopQuestion question) {
		this.question = question;
	}
	
	/**
	 * Reads shop and login fields from the first element before forwarding, so args must hold at
	 * least one item; an empty list throws IndexOutOfBoundsException.
	 */
	public List<QuestListDto> excute(List<QuestListDto> args) throws Exception{
		String shopid = args.get(0).getShopid();
		String loginId = args.get(0).getShopPw();
		String shopnm = args.get(0).getShopnm();
		String authkey1 = null;
		if(args.get(0).getAuthkey1() != null) {
			authkey1 = args.get(0).getAuthkey1();
		}
		
		String nickNm = args.get(0).getNickname();
	   
		return question.excute(args);
	}
}
