/*
 * Approves cancellations on the Tmon seller site with one POST per order, after a single login
 * using the first entry's credentials. Each entry's result_code is set from the response text, and
 * the same list is returned.
 */
package com.qualevex.mlink.shop.data.Tmon;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class TmonOrderCancelApprovalCommand extends IShopOrderTmonCommand{
	
	private static TmonOrderCancelApprovalCommand instance = new TmonOrderCancelApprovalCommand();
	
	public static TmonOrderCancelApprovalCommand getInstance() {
		return instance;
	}
	
	private TmonOrderCancelApprovalCommand(){
	}
	
	/**
	 * Jackson serializes this through its getters, so the body carries claim_type "C",
	 * claim_depth2 "cancel" and select_srl_list holding one order id.
	 */
	class TmonOrderCancelApprovalRequest{
		private String claim_type;

		public String getClaim_type() {
			return claim_type;
		}

		public void setClaim_type(String claim_type) {
			this.claim_type = claim_type;
		}

		public String getClaim_depth2() {
			return claim_depth2;
		}

		public void setClaim_depth2(String claim_depth2) {
			this.claim_depth2 = claim_depth2;
		}

		public List<String> getSelect_srl_list() {
			return select_srl_list;
		}

		public void setSelect_srl_list(List<String> select_srl_list) {
			this.select_srl_list = select_srl_list;
		}

		private String claim_depth2;
		
		private List<String>select_srl_list;
	}
	
	ObjectMapper mapper = new ObjectMapper();
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		try {
				
			// An empty list fails at get(0) and surfaces as the generic exception below; every
			// order shares the cookies of this one login made with the fixed value "shop0076".
			IShopCommonLogin is = new IShopCommonLogin() {};
			Map<String,String> cookies = is.loginCookie(
					param.get(0).getShop_userid(), 
					param.get(0).getShopPw(),
					"shop0076",
					true,
					param.get(0).getAuthkey1()
					);
						
			for(ShopOrderMstDto dto : param) {
				
				TmonOrderCancelApprovalRequest req = new TmonOrderCancelApprovalRequest();
				req.setClaim_type("C");
				req.setClaim_depth2("cancel");
				req.setSelect_srl_list(Arrays.asList(dto.getOrder_id()));
								
				String json = mapper.writeValueAsString(req);
				
				Connection.Response rs = Jsoup.connect("https://spc.tmon.co.kr/claim/ClaimProcItem")
			    		.cookies(cookies)
			    		.requestBody(json)
			    		.header("Content-Type", "application/json; charset=UTF-8")
			    		.method(Connection.Method.POST)
			    		.timeout(30000)
			    		.ignoreContentType(true)
			    		.followRedirects(true)
			    		.ignoreHttpErrors(true)
			    		.execute();			
			    String body = rs.body();
			    // Any body containing "message" counts as success (1), and anything else as -1;
			    // error statuses are not thrown because ignoreHttpErrors is set, so they are
			    // judged here as well.
			    if(body.contains("message")) {
			    	dto.setResult_code("1");
			    }
			    else {
			    	dto.setResult_code("-1");
			    }
			}
			
			return param;
			
		}catch(Exception e) {
			// A failure on any order ends the loop; entries already processed keep their codes,
			// but the list is not returned.
			throw new Exception("티몬 취소승인 중에 에러가 발생하였습니다..");
		}
	}
	
	
		

}
