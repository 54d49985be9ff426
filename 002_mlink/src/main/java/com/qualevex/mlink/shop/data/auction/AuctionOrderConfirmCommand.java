/*
 * Confirms new orders on the seller site for a batch of orders. It gets login cookies once for the
 * batch and loads the delivery page to read its hidden form values, taking the account value from
 * them. It then posts one order check per DTO and stores success or failure on that DTO.
 */
package com.qualevex.mlink.shop.data.auction;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class AuctionOrderConfirmCommand extends IShopOrderAuctionCommand {

	private AuctionOrderConfirmCommand() {};
	private static IShopOrderCommand instance = new AuctionOrderConfirmCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}


	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		final List<ShopOrderMstDto> retList = new ArrayList<>();
		try {
			final Map<String, String> cookies = getLoginCookie(param);
			/**
			 * 서버에서 hidden으로 보내주는 데이터중 가변데이터(계정 정보) 확인하기 위함
			 */
			final StringBuilder url = new StringBuilder();
            url.append("https://www.esmplus.com/Escrow/Delivery/GeneralDelivery?");
            url.append("gbn=0");
            url.append("&status=0");
            url.append("&type=");
            url.append("&searchAccount=");
            url.append("&searchDateType=");
            url.append("&searchSDT=");
            url.append("&searchEDT=");
            url.append("&searchKey=");
            url.append("&searchKeyword=");
            url.append("&searchDeliveryType=");
            url.append("&searchOrderType=");
            url.append("&searchPacking=");
            url.append("&totalAccumulate=-");
            url.append("&searchTransPolicyType=");
			// All search filters are left empty; the page is loaded only for its hidden inputs.
			final Document doc = Jsoup.connect(url.toString()).cookies(cookies).get();
			final Elements hiddens = doc.select("input[type=hidden]"); 
			Map<String,String> datas = ChromeScript.get().getElementIdOrValue(hiddens);
			/** 가변데이터 추출 끝 */

			JsonParser jsonparser = new JsonParser();
			for (ShopOrderMstDto dto : param) {
				final Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Escrow/Order/OrderCheck")
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
						.data("mID", datas.get("hddSearchAccount"))
						.data("orderInfo", dto.getLabel()+",1,"+dto.getShop_userid())
						.referrer("https://www.esmplus.com/Escrow/Order/NewOrder?type=N2&menuCode=TDM105")
						.method(Connection.Method.POST)
						.ignoreContentType(true)
						.followRedirects(true)
						.execute();
				
				// success must be present and boolean; a body that is not JSON, or a reply without
				// that field, throws and aborts the batch.
				final JsonObject jsonobject = jsonparser.parse(rs.body()).getAsJsonObject();
				boolean flag = jsonobject.get("success").getAsBoolean();
				if(flag) {
					dto.setResult_code("1");
					dto.setResult_text("정상 처리 되었습니다.");
				}
				else {
					dto.setResult_code("-1");
					dto.setResult_text("주문 확인에 실패하였습니다.");					
				}
				retList.add(dto);
			}
		}
		catch(Exception e) {
			// Rethrown unchanged; earlier DTOs keep their updated results, but no list is
			// returned.
			throw e;
		}
		return retList;
	}
}
