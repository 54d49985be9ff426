/*
 * Registers delivery invoice numbers for orders on the shop's seller site, sending one POST per
 * order and writing each order's result onto its own DTO. Completed builds a JSON postData string
 * and form fields from each DTO's order, deal, delivery and invoice values. It then decides
 * success from the first .txt_point element of the returned page.
 */
package com.qualevex.mlink.shop.data.Tmon;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class TmonChangeOrderExpressCommand  extends IShopOrderTmonCommand {

	/**
	 * Created eagerly; the private constructor makes this the only instance, and it is reached
	 * through getInstance.
	 */
	private static TmonChangeOrderExpressCommand instance = new TmonChangeOrderExpressCommand();
	
	public static TmonChangeOrderExpressCommand getInstance() {

		return instance;
	}
	
	private TmonChangeOrderExpressCommand() {}
		
	

	/**
	 * One login, with the first row's credentials, is reused for every row, and an empty list
	 * throws. Any exception, login included, becomes one generic exception without its cause, unless
	 * rows were already sent; those rows are then returned and the rest are left out.
	 */
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<>();

		try {
			IShopCommonLogin is = new IShopCommonLogin() {	};
			Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), "shop0076", true, param.get(0).getAuthkey1());
			
			for(ShopOrderMstDto dto : param) {
				
				String orderno = dto.getOrder_id();					//상품주문번호
				String dealno = dto.getMall_product_id();			//딜번호
				String delino = dto.getCopy_idx();					//배송번호
				String delivery_corp = dto.getDelivery_id();
				String delivery_number = dto.getInvoice_no();
			
				// Values are concatenated into the JSON as they are; the booking date and extra
				// invoice numbers are always sent empty.
				StringBuilder sb = new StringBuilder();
				sb.append("{\"data\":[{");
				sb.append("\"main_buy_srl\":\""+orderno+"\",");
				sb.append("\"main_deal_srl\":\""+dealno+"\",");
				sb.append("\"delivery_group_srl\":\""+delino+"\",");
				sb.append("\"delivery_corp\":\""+delivery_corp+"\",");
				sb.append("\"delivery_number\":\""+delivery_number+"\",");
				sb.append("\"send_booking_date\":\"\",");
				sb.append("\"add_delivery_numbers\":\"\"");	
				sb.append("}]}");

				// row_checker joins the order, deal and delivery numbers with '_' and adds a fixed
				// '_D2', so 100, 200 and 300 give "100_200_300_D2". The request times out after 30
				// seconds.
				Connection.Response rs = Jsoup.connect("https://spc.tmon.co.kr/delivery/registMainInvoices")
								.cookies(cookies)
								.data("row_checker",orderno+"_"+dealno+"_"+delino+"_D2")
								.data("del_corp_select",delivery_corp)
								.data("postData",sb.toString())
								.timeout(30*1000)
								.method(Connection.Method.POST)
								.followRedirects(true)
								.ignoreContentType(true)
								.execute();
				
				Document doc = Jsoup.parseBodyFragment(rs.body());
				Elements ele = doc.select(".txt_point").eq(0);
				String result = ele.text();
				// Only this exact summary, one registered and zero failed, counts as success and
				// sets status 403 and result code 1. Any other text, empty included, is stored
				// while status and code stay unchanged.
				if(result.equals("등록 성공 1건 (딜수) / 등록실패 0건 (딜수)")) {
					dto.setOrder_status("403");
					dto.setResult_code("1");
					dto.setResult_text(result);
				}else {
					dto.setResult_text(result);
				}
			
				// Each row that got a reply is added, whether it succeeded or not.
				retList.add(dto);
				
			}
		}catch (Exception e) {
			if(!retList.isEmpty()) {
				return retList;
			}
			throw new Exception("티몬 발송처리중 에러가 발생했습니다. ");
		}
		
		
		return retList;
	}


}
