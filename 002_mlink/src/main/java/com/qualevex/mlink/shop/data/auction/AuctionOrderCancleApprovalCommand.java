/*
 * Approves buyer cancel requests on the seller site for a batch of orders and records each result
 * on the order's own DTO. The batch logs in once with the first DTO's credentials, then sends one
 * GET per order and reads the outcome from the returned HTML table.
 */
package com.qualevex.mlink.shop.data.auction;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class AuctionOrderCancleApprovalCommand extends IShopOrderAuctionCommand {

	private AuctionOrderCancleApprovalCommand() {};
	private static IShopOrderCommand instance = new AuctionOrderCancleApprovalCommand();


	public static IShopOrderCommand getInstance() {
		return instance;
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<>();
		IShopCommonLogin is = new IShopCommonLogin(){};
		try {
			ShopOrderMstDto ordDto = param.get(0);
			String shopcd = ordDto.getShopid();
			// Shop id "shop00671" gives site "1"; any other shop id gives "2".
			String site = shopcd.equals("shop00671")?"1":"2";
			String id 	= ordDto.getShop_userid();
			String pw 	= ordDto.getShopPw();
			String shopid = ordDto.getShopid();
			String authKey = ordDto.getAuthkey1();
			final Map<String, String> cookies =is.loginCookie(id, pw, shopid, true, authKey);
			for (ShopOrderMstDto dto : param) {
				// orderInfos joins the order label, the site, the login id and the fixed code C6
				// with commas.
				final Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Escrow/Popup/CancelRequestConfirmCancel?orderInfos=" + dto.getLabel() + "," + site + "," + id + ",C6")
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
						.referrer("https://www.esmplus.com/Escrow/Claim/CancelRequestManagement?menuCode=TDM115")
						.method(Connection.Method.GET)
						.ignoreContentType(true)
						.followRedirects(true)
						.ignoreHttpErrors(true)
						.execute();
				final Document doc = rs.parse();
				YDMAStringUtil.Print(doc.toString());
				Elements ele = doc.select("tbody");
				String status = ele.select("td[class=fir]").text();

				// Success is read from the text of the fir cell. On failure, the txt_left cell
				// text becomes the result text. The DTO is added to the result either way.
				if(status.equals("성공")) {
					dto.setOrder_status("C02");
					dto.setResult_code("1");
					dto.setResult_text("정상 처리 되었습니다.");
				}
				else {
					dto.setResult_code("-1");
					dto.setResult_text(ele.select("td[class=txt_left]").text());
				}
				retList.add(dto);
			}
		}
		catch(Exception e) {
			// Rethrown unchanged; DTOs already updated keep their new values, but the partial list
			// is not returned.
			throw e;
		}
		return retList;
	}



}
