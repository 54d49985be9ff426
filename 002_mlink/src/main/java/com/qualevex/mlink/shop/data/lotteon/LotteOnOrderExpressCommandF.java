/*
 * Sends shipping-invoice registrations for a batch of orders to the marketplace's seller delivery
 * API and records a result on each order. Completed walks the input list. For each order it has
 * setRequestParams build a request object from the order's fields plus fixed codes and turn it
 * into JSON. It then logs in to get a bearer token, POSTs the JSON with Jsoup, and compares the
 * first .txt_point element of the reply with a fixed success message. Results are written back
 * onto the same DTO objects, which make up the returned list; the class is a singleton reached
 * through getInstance.
 */
package com.qualevex.mlink.shop.data.lotteon;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class LotteOnOrderExpressCommandF extends IShopLotteOnOrderCommand {
	private final OkHttpClient client = new OkHttpClient().newBuilder().build();
	/**
	 * The single shared instance is created eagerly when the class loads; the private constructor
	 * keeps callers on getInstance.
	 */
	private static LotteOnOrderExpressCommandF instance = new LotteOnOrderExpressCommandF();

	public static LotteOnOrderExpressCommandF getInstance() {
		return instance;
	}

	private LotteOnOrderExpressCommandF() {

	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		try {
			for(ShopOrderMstDto dto : param) {
				// Wraps the one serialized object in brackets, because the endpoint receives a
				// JSON array and each order is sent as a one-element array.
				String json = "[" + setRequestParams(dto) + "]";

			// An empty anonymous implementation, made only to reach loginCookie. The login runs
			// again for every order, and the credentials always come from the first element of
			// param, so the whole batch uses one shop account.
			IShopCommonLogin is = new IShopCommonLogin() { };
			Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(),
					param.get(0).getShopid(), true, param.get(0).getAuthkey1());
			// If the login cookies have no authToken entry, the header becomes "Bearer null" and
			// the failure shows up only in the response text.
			String auth = "Bearer " + cookies.get("authToken");
			Connection.Response rs = Jsoup.connect(
					"https://soapi.lotteon.com/soapi/v1/delivery/dldeliverystatemanagement/deliveryinquirylist/saveSendProcList")
					.header("Authorization", auth)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/93.0.4577.82 Safari/537.36")
					.requestBody(json).header("Origin", "https://store.lotteon.com")
					.header("Content-Type", "application/json; charset=\"UTF-8\"").header("Accept", "application/json")
					.referrer("https://store.lotteon.com/").method(Connection.Method.POST).followRedirects(true)
					.ignoreContentType(true).execute();
			// The reply is parsed as an HTML fragment, not as JSON. If no .txt_point element is
			// found, result is the empty string and the order takes the failure branch with an
			// empty result_text.
			Document doc = Jsoup.parseBodyFragment(rs.body());
			Elements ele = doc.select(".txt_point").eq(0);
			String result = ele.text();
			YDMAStringUtil.Print();
			// success only when exactly one registration succeeded and none failed
			if (result.equals("등록 성공 1건 (딜수) / 등록실패 0건 (딜수)")) {
				dto.setResult_code("1");
				dto.setOrder_status("403");
			} else {
				dto.setResult_code("-1");
				dto.setResult_text(result);
			}
			// Every DTO is added whatever the outcome; callers tell success from failure by
			// result_code.
			retList.add(dto);
			}
			return retList;
		} catch (Exception e) {
			// Any failure, including one from setRequestParams or the HTTP call, is rethrown
			// wrapped in a plain Exception.
			throw new Exception(e);
		}
	}

	private String setRequestParams(ShopOrderMstDto dto) throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		String json = "";
		try {
			LotteOnOrderDto.ReqWhOutCompleteProcess reqOrderSubjectManager;

			reqOrderSubjectManager = new LotteOnOrderDto.ReqWhOutCompleteProcess();
			reqOrderSubjectManager.cmbnPckGrpNo = 0;
			reqOrderSubjectManager.dvMnsCd = "DPCL";
			// After setDvCoCd, the carrier code and name are read back through the getters, so the
			// serialized fields hold whatever the setter stored or derived from delivery_id.
			reqOrderSubjectManager.setDvCoCd((dto.getDelivery_id()));
			reqOrderSubjectManager.dvCoCd = reqOrderSubjectManager.getDvCoCd();
			reqOrderSubjectManager.dvCoNm = reqOrderSubjectManager.getDvCoNm();
			reqOrderSubjectManager.invcNo = dto.getInvoice_no();
			reqOrderSubjectManager.no = "";
			reqOrderSubjectManager.chk = dto.getSale_cnt();
			reqOrderSubjectManager.pdPrepDttm = dto.getOrder_etc_3();
			reqOrderSubjectManager.odNo =  dto.getOrder_id();
			reqOrderSubjectManager.odSeq =  dto.getMall_exp_cd();
			reqOrderSubjectManager.dvTypCd = "DRECT";
			// Removes spaces, colons and hyphens so a formatted date-time becomes a single run of
			// digits. The same value is reused for odCmptDttm further down.
			String accpdate = dto.getOrder_date().replace(" ", "");
			accpdate = accpdate.replace(":", "");
			accpdate = accpdate.replace("-", "");
			reqOrderSubjectManager.odAccpDttm = accpdate;
			reqOrderSubjectManager.sndAgrdDttm = "";
			reqOrderSubjectManager.spdNo = dto.getMall_product_id();
			reqOrderSubjectManager.spdNm = dto.getP_product_name();
			reqOrderSubjectManager.sitmNo =	dto.getSku_id();
			reqOrderSubjectManager.sitmNm =	dto.getP_sku_value();
			// The price is turned into a string with ".00" appended, so 15000 becomes "15000.00".
			// slAmt gets the same unmultiplied value whatever odQty is.
			reqOrderSubjectManager.slPrc =	dto.getSale_cost() + ".00";
			reqOrderSubjectManager.odQty =	dto.getSale_cnt();
			reqOrderSubjectManager.slAmt =	dto.getSale_cost() + ".00";
			reqOrderSubjectManager.cmbnDvGrpNoCd =	"1";
			reqOrderSubjectManager.dvCst =	dto.getDelv_cost() + ".00";
			reqOrderSubjectManager.inrmYn =	"N";
			reqOrderSubjectManager.jejuYn =	"N";
			reqOrderSubjectManager.dvpCustNm = dto.getReceive_name();
			reqOrderSubjectManager.dvpMphnNo = dto.getReceive_cel();
			reqOrderSubjectManager.dvpZipNo = dto.getReceive_zipcode();
			reqOrderSubjectManager.dvpStnmDtlAddr = dto.getReceive_addr();
			reqOrderSubjectManager.indvCstmPclrNo = "";
			reqOrderSubjectManager.mbLinId = dto.getUser_id();
			reqOrderSubjectManager.odrNm = dto.getUser_name();
			reqOrderSubjectManager.mphnNo = dto.getUser_cel();
			reqOrderSubjectManager.purTrNm = "(주)예시상사";
			reqOrderSubjectManager.purLrtrNm = "";
			reqOrderSubjectManager.pdTypCd = "GNRL_GNRL";
			reqOrderSubjectManager.prstYn = "N";
			reqOrderSubjectManager.hpDvDttm = "";
			reqOrderSubjectManager.dvMsg =	dto.getDelv_msg();
			reqOrderSubjectManager.shopCnvMsg =	"";
			reqOrderSubjectManager.spicTypCd =	"";
			reqOrderSubjectManager.spicTypNm =	"";
			reqOrderSubjectManager.odCmptDttm =	accpdate;
			reqOrderSubjectManager.pprCrdRcvrNm =	"";
			reqOrderSubjectManager.pprCrdSndpNm =	"";
			reqOrderSubjectManager.pprCrdMsg =	"";
			reqOrderSubjectManager.cmbnDvPsbYn =	"N";
			reqOrderSubjectManager.prstMsgCrdAplyYn =	"";
			reqOrderSubjectManager.prstPckYn =	"N";
			reqOrderSubjectManager.sucsYn =	"";
			reqOrderSubjectManager.excelUploadMsg =	"";
			reqOrderSubjectManager.odPrgsStepCd =	"12";
			reqOrderSubjectManager.invSendSaveTag =	"";
			reqOrderSubjectManager.dvNo =	dto.getOrder_etc_2();
			reqOrderSubjectManager.odTypCd =	"10";
			reqOrderSubjectManager.dvMnsNm =	"일반택배";
			reqOrderSubjectManager.dvRtrvDvsCd =	"DV";
			// yyyyMMddHHmmss -> yyyy-MM-dd HH:mm:ss.0
			String ordDt = dto.getEtc_msg();
			// Needs etc_msg to hold at least 14 characters. A shorter or null value throws here
			// and surfaces as the wrapped exception below.
			ordDt = ordDt.substring(0,4) + "-" + ordDt.substring(4,6) + "-" + ordDt.substring(6,8) + " " + ordDt.substring(8,10) + ":" + ordDt.substring(10,12) + ":" + ordDt.substring(12,14)+ ".0" ;

			reqOrderSubjectManager.owhRtrvIstrnDttm =	ordDt;
			reqOrderSubjectManager.sndCustNm =	"";
			reqOrderSubjectManager.sndMphnNo =	"";
			reqOrderSubjectManager.sndZipNo =	"";
			reqOrderSubjectManager.sndStnmZipAddr =	"";
			reqOrderSubjectManager.sndStnmDtlAddr =	"";
			reqOrderSubjectManager.odTypDtlCd =	"";
			reqOrderSubjectManager.dvTrcUrl =	"";
			reqOrderSubjectManager.cmbnPckSeq = 0;
			reqOrderSubjectManager.purTrNo =	dto.getAuthkey1();
			reqOrderSubjectManager.purLrtrNo =	"";
			reqOrderSubjectManager.trDvsCd =	"SR";
			reqOrderSubjectManager.procSeq =	"1";
			reqOrderSubjectManager.invcNbr =	"1";
			reqOrderSubjectManager.ctrtTypCd =	"A";
			reqOrderSubjectManager.pprCrdMsgOk =	"N";
			reqOrderSubjectManager.pprCrdMsgYn =	"N";
			reqOrderSubjectManager.excpProcDvsCd =	"01";
			reqOrderSubjectManager.excpProcDvsNm =	"";
			reqOrderSubjectManager.slTypNm =	"일반판매상품";
			reqOrderSubjectManager.pdTypNm =	"일반판매_일반상품";
			reqOrderSubjectManager.dvPdTypNm =	"일반상품";
			reqOrderSubjectManager.dvpZipNoSeq =	"002";
			reqOrderSubjectManager.dvStrtTm =	"";
			reqOrderSubjectManager.dvEndTm =	"";
			reqOrderSubjectManager.slTypCd =	"GNRL";
			reqOrderSubjectManager.dvPdTypCd =	"GNRL";
			reqOrderSubjectManager.cmbnDvGrpNo =	"1";
			reqOrderSubjectManager.odNoCd =	dto.getOrder_id();
			reqOrderSubjectManager.pdAdtnOptJsn =	"";
			reqOrderSubjectManager.thdyPdYn =	"N";
			reqOrderSubjectManager.epdNo =	dto.getCompayny_goods_cd();
			reqOrderSubjectManager.eitmNo =	"";
			reqOrderSubjectManager.odFgLst =	"N";
			reqOrderSubjectManager.dnDvRcptOptCd =	"";
			reqOrderSubjectManager.dnDvVstMthdCd =	"";
			reqOrderSubjectManager.jntFtdrPwd =	"";
			reqOrderSubjectManager.clmNo =	"";
			reqOrderSubjectManager.orglProcSeq =	"";
			reqOrderSubjectManager.versTag =	"v2";
			reqOrderSubjectManager.rowStatus =	"R";

			// Lets Jackson serialize fields of any visibility, so the request's fields reach the
			// JSON even without accessors.
			mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
			json = mapper.writeValueAsString(reqOrderSubjectManager);
			return json;
		} catch (Exception e) {
			// The cause is joined into the message text rather than chained, so the original stack
			// trace is lost.
			throw new Exception("운송장 데이터 입력시 오류가 발생하였습니다." + e);
		}
	}
}
