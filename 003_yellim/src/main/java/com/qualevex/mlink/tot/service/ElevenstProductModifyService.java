/*
 * Changes a product's sale state on an online mall through two channels: a REST API authorized by
 * an `openapikey` header, and a seller-office web endpoint driven by session cookies.
 * modifyProcess picks the action from the process status. It calls setStartOrStopApi to stop or
 * restart display, and for a full removal it follows a successful stop with setDelete. Each
 * completed step is logged to the progress dialog through logProductInDetail. optionModifyProcess
 * separately compares stored options with the current ones and posts an EUC-KR XML option update.
 * ResultClientMessage is the JAXB shape of the status-change reply, and AdaptorCDATA is a JAXB
 * adapter that wraps strings in CDATA.
 */
package com.qualevex.mlink.tot.service;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.code.MallCode;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.dao.ProductDAO;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.tot.dto.ProductOptionDTO;
import com.qualevex.mlink.tot.dto.ResultProcessDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;
import com.qualevex.mlink.tot.factory.IProductModifyProcess;
import com.qualevex.mlink.tot.protocol.ElevenstProductOption;
import com.qualevex.mlink.tot.protocol.ElevenstProductOptionExt;
import com.qualevex.mlink.tot.protocol.ElevenstProductOptionResponse;
import com.qualevex.mlink.tot.protocol.ElevenstUpdateOptionRequest;
import com.qualevex.mlink.tot.ui.CommonProgressDialog;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ElevenstProductModifyService implements IProductModifyProcess {

	/**
	 * The error and removal paths return the product's SENDSEQ with code 0 or -1. Every other path
	 * falls through to a default ResultProcessDTO.
	 */
	@Override
	public ResultProcessDTO modifyProcess(ProductModifyProcessDTO dto, String jobType, String logMsg) throws Exception {
		
		ResultClientMessage result = null;
		boolean deleteFlag = false;

		// Produces text like "[name - id(nick)]", which is used only as the prefix of
		// progress-dialog log lines.
		String shopInfoLog = String.format("[%s - %s(%s)]"
				, dto.getSHOPINFO().getSHOPNM()
				, dto.getSHOPINFO().getSHOPPINGID()
				, dto.getSHOPINFO().getNICKNM1());

		// These aliases are read only by the 4100 branch; the other branches call the getters
		// directly.
		ProductDTO prodInfo = dto.getPRODUCT();
		ShoppingmallDTO shopInfo = dto.getSHOPINFO();

		try {
			switch (dto.getPROCESS_STATUS()) {
			// Statuses 3000 and 4000 share one path: stop display, then hide the product through
			// the seller office. A 0 result needs both calls to succeed.
			case 3000:
			case 4000:
				// "8" selects the stop-display URL inside setStartOrStopApi.
				result = setStartOrStopApi("8", dto.getPRODUCT(), dto.getSHOPINFO());

				// Both 200 and 201 count as success here.
				if (result.resultCode.equals("200") || result.resultCode.equals("201")) {
					logProductInDetail(shopInfoLog, dto.getPRODUCT()
							, "판매중지", dto.getSHOPINFO()
							, "성공", jobType, "상품을 쇼핑몰에서 판매중지 처리했습니다.");

					// setDelete authenticates with the cookie map rather than the API key. It
					// writes its own outcome text into the product's result text, so a false
					// return skips the removal log line.
					deleteFlag = setDelete(dto.getCOOKIES(), dto.getPRODUCT().getShopprodno(), dto.getPRODUCT());

					if (!deleteFlag) {
						// On a hide failure this returns the stop call's message; the hide
						// failure's text is only in the product's result text.
						return new ResultProcessDTO(-1, result.message, dto.getPRODUCT().getSENDSEQ());
					}

					logProductInDetail(shopInfoLog, dto.getPRODUCT()
							, "삭제", dto.getSHOPINFO()
							, "성공", jobType, logMsg);

					return new ResultProcessDTO(0, result.message, dto.getPRODUCT().getSENDSEQ());
				}
				else {
					return new ResultProcessDTO(-1, result.message, dto.getPRODUCT().getSENDSEQ());
				}
			// Status 4100 stops display without hiding the product. It logs under the fixed job
			// type "YEL_DIS_AUT" rather than the jobType argument, and its failure result carries
			// an empty message.
			case 4100:
				result = setStartOrStopApi("8", dto.getPRODUCT(), dto.getSHOPINFO());
				if (result.resultCode.equals("200") || result.resultCode.equals("201")) {
					logProductInDetail(shopInfoLog, prodInfo
							, "판매중단", shopInfo
							, "성공", "YEL_DIS_AUT"
							, "상품을 쇼핑몰에서 판매중단 처리했습니다.");
				}
				else {
					return new ResultProcessDTO(-1, "", dto.getPRODUCT().getSENDSEQ());
				}
				break;
			case 4200:
				// "9" selects the restart-display URL; a successful restart writes no log line.
				result = setStartOrStopApi("9", dto.getPRODUCT(), dto.getSHOPINFO());
				if (!result.resultCode.equals("200") && !result.resultCode.equals("201")) {
					return new ResultProcessDTO(-1, result.message, dto.getPRODUCT().getSENDSEQ());
				}
				break;
			// Any other status makes no remote call.
			default:
				
				break;
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			// Exceptions from either call, including response parsing failures, become a -1 result
			// carrying the exception message.
			return new ResultProcessDTO(-1, ex.getMessage(), dto.getPRODUCT().getSENDSEQ());
		}

		// Reached after a successful 4100, after a successful 4200, and for unhandled
		// statuses.
		return new ResultProcessDTO();
	}

	
	// 판매중지 처리하는 용도의 응답전문
	@XmlRootElement(name = "ClientMessage")
	@XmlAccessorType(XmlAccessType.FIELD)
	static final class ResultClientMessage {
		/**
		 * Each field binds by name to a child element of the ClientMessage root. The fields are
		 * package-private so modifyProcess reads resultCode and message directly.
		 */
		@XmlElement(name = "message")
		String message;

		@XmlElement(name = "preSelPrc")
		String preSelPrc;

		@XmlElement(name = "productNo")
		String productNo;

		@XmlElement(name = "resultCode")
		String resultCode;
	}

	
	/**
	 * 주어진 신호(status)에 따라 상품 판매 상태를 변경하는 API를 호출
	 * 
	 * @param status 상태코드(예: 판매시작/판매중단 등)
	 * @param shopProductDto 대상 상품 정보
	 * @param shoppingMallDetailDto API 접속 정보(인증 정보 포함)
	 * @return 판매 상태 변경 결과
	 * @throws Exception HTTP 통신 오류가 발생할 경우
	 */
	private ResultClientMessage setStartOrStopApi(String status, ProductDTO shopProductDto, ShoppingmallDTO shoppingMallDetailDto) throws Exception {
		
		// Both URLs end in the mall product number. A status other than "8" or "9" leaves url
		// null.
		Map<String, String> map = new HashMap<String, String>();
		map.put("8", String.format("http://api.11st.co.kr/rest/prodstatservice/stat/stopdisplay/%s", shopProductDto.getShopprodno()));
		map.put("9", String.format("http://api.11st.co.kr/rest/prodstatservice/stat/restartdisplay/%s", shopProductDto.getShopprodno()));

		ResultClientMessage result = new ResultClientMessage();

		try {
			String url = map.get(status);

			Hashtable<String, String> htRequestProperty = new Hashtable<String, String>();
			htRequestProperty.put("Content-Type", "text/xml");
			// The API key goes in a request header; there are no cookies on this channel.
			htRequestProperty.put("openapikey", shoppingMallDetailDto.getAPIKEY());

			// The status change is a PUT with an empty body; the whole outcome comes back in the
			// XML reply.
			String response = YDMAHttpUtil.put(url, "", htRequestProperty);

			// JAXBContext 생성
			JAXBContext jaxbContext = JAXBContext.newInstance(ResultClientMessage.class);

			// Unmarshaller 생성
			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();

			StringReader reader = new StringReader(response.toString());
			// The reply is parsed into ResultClientMessage; the caller then inspects resultCode.
			result = (ResultClientMessage) jaxbUnmarshaller.unmarshal(reader);
		}
		catch (Exception e) {
			// Any HTTP or JAXB failure is rethrown with the original kept as its cause.
			throw new Exception(e);
		}
		
		return result;
	}
	
	
	/* (non-Javadoc)
	 * @see com.qualevex.mlink.tot.factory.IProductModifyProcess#optionModifyProcess(com.qualevex.mlink.tot.dto.ProductModifyProcessDTO)
	 */
	@Override
	public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception {

		// 11번가 일 경우 (연동상품 코드를 통해서 XML 연동)

		PostMethod post = new PostMethod(MallCode.getElevenstOptionModifyURL(dto.getPRODUCT().getShopprodno()));
		// The option update uses the same API-key header as the status calls.
		post.setRequestHeader("openapikey", dto.getSHOPINFO().getAPIKEY());
		try {

			// 이전 옵션과 비교

			List<ElevenstProductOption> requestOptions = new ArrayList<ElevenstProductOption>();

			// 현재 옵션
			List<ProductOptionDTO> options = dto.getPRODUCT().getOPTIONS();
			
			// 이전 옵션
			List<ProductOptionDTO> oldOptions = ProductDAO.get().selectOptProductIn(dto.getPRODUCT().getSENDSEQ());

			// Only previously stored options produce request entries. A current option with no
			// stored counterpart adds nothing to the request.
			for (ProductOptionDTO oldOption : oldOptions) {

				// A stored option matches a current one only when both SENDSEQ and SKUSEQ are
				// equal.
				ProductOptionDTO filter = options.stream().filter(p -> p.getSENDSEQ() == oldOption.getSENDSEQ() && p.getSKUSEQ() == oldOption.getSKUSEQ()).findFirst().orElse(null);

				ElevenstProductOption requestOption = new ElevenstProductOption();

				// An unmatched stored option keeps its old additional price and stock with useYn
				// "Y".
				if (filter == null) {
					// 삭제할 옵션

					requestOption.useYn = "Y";
					requestOption.colOptPrice = String.valueOf(oldOption.getOPTADDAMT());
					requestOption.colCount = String.valueOf(oldOption.getOPTVERTSTOCK());
					requestOption.colSellerStockCd = oldOption.getOPTPRODCD();
					// The mapping key joins option name and spec with a colon; for example, name
					// "Color" and spec "Red" give "Color:Red".
					requestOption.optionMappingKey = oldOption.getOPTPRODNM() + ":" + oldOption.getOPTSPECDES();

				} else {
					// 기존 옵션

					requestOption.useYn = "N";
					// A matched option is sent with useYn "N" and both price and count forced to
					// "0".
					requestOption.colOptPrice = "0";
					requestOption.colCount = "0";
					requestOption.colSellerStockCd = oldOption.getOPTPRODCD();
					requestOption.optionMappingKey = oldOption.getOPTPRODNM() + ":" + oldOption.getOPTSPECDES();
				}
				requestOptions.add(requestOption);
			}

			ElevenstProductOptionExt requestOptionExt = new ElevenstProductOptionExt();
			requestOptionExt.productOption = requestOptions;

			ElevenstUpdateOptionRequest request = new ElevenstUpdateOptionRequest();
			// These option-mode flags are sent unchanged on every request.
			request.optSelectYn = "Y";
			request.txtColCnt = "1";
			request.optMixYn = "N";
			request.productOptionExt = requestOptionExt;

			JAXBContext jaxbReqContext = JAXBContext.newInstance(ElevenstUpdateOptionRequest.class);
			Marshaller marshaller = jaxbReqContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			// The declared XML encoding must agree with the EUC-KR charset given to the request
			// entity below.
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "euc-kr");

			StringWriter writer = new StringWriter();
			marshaller.marshal(request, writer);

			// 이스케이프된 CDATA 표시만 원래 문자로 되돌림
			String Xml = YDMAStringUtil.restoreCdata(writer.toString());

			RequestEntity entity = new StringRequestEntity(Xml, "text/xml", "EUC-KR");
			post.setRequestEntity(entity);

			// The HTTP status code is not checked; success is judged only from resultCode in the
			// response body.
			new HttpClient().executeMethod(post);

			YDMAStringUtil.Print("[MSG] Result -Xml : " + post.getResponseBodyAsString());

			{
				JAXBContext jaxbRespContext = JAXBContext.newInstance(ElevenstProductOptionResponse.class);
				Unmarshaller jaxbUnmarshaller = jaxbRespContext.createUnmarshaller();
				StringReader reader = new StringReader(post.getResponseBodyAsString());
				ElevenstProductOptionResponse result = (ElevenstProductOptionResponse) jaxbUnmarshaller.unmarshal(reader);

				// Only "200" counts as success here, unlike the 200/201 check in modifyProcess.
				if (result.resultCode.equals("200")) {
					// Results from this method carry the company goods code, whereas modifyProcess
					// results carry SENDSEQ.
					return new ResultProcessDTO(0, result.message, dto.getPRODUCT().getCompayny_goods_cd());
				} else {
					return new ResultProcessDTO(-1, result.message, dto.getPRODUCT().getCompayny_goods_cd());
				}
			}

		} catch (Exception e) {
			// Marshalling, network, DAO and parse errors all become -1 with the exception message
			// instead of propagating.
			return new ResultProcessDTO(-1, e.getMessage(), dto.getPRODUCT().getCompayny_goods_cd());
		} finally {
			// The connection is released on every exit, including the early returns inside the try
			// block.
			post.releaseConnection();
		}
	}

	
	/**
	 * 11번가 쇼핑몰에서 상품을 삭제하는 API를 호출
	 * 
	 * @param cookie 인증을 위한 Cookie 맵
	 * @param shopProdNo 11번가에 등록된 상품번호
	 * @param productDto 삭제할 상품의 내부 DTO
	 * @return 성공 여부
	 * @throws Exception HTTP 통신 오류가 발생할 경우
	 */
	private boolean setDelete(Map<String, String> cookie, String shopProdNo, ProductDTO productDto) throws Exception {
		boolean flag = false;

		// The hideYN=Y query parameter asks the seller office to hide the listed products.
		String url = "https://soffice.11st.co.kr/product/SellProductAjaxAction.tmall?method=updateProductHideListJSON&hideYN=Y";

		try {
			// Sends a form POST for exactly one product number, using the caller's session cookies
			// and a browser-style user agent and referrer.
			Connection.Response response = Jsoup.connect(url).cookies(cookie)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
					.referrer("http://soffice.11st.co.kr/product/SellProductAction.tmall?method=getSellProductList").data("chkPrdNoList", shopProdNo).data("chkPrdNoCount", "1")
					.ignoreContentType(true) // JSON 등 비-HTML 응답 허용
					.method(Connection.Method.POST).execute();

			// JSON 추출
			JsonParser parser = new JsonParser();
			JsonObject object = (JsonObject) parser.parse(response.body());

			// A reply without a boolean "success" field throws and is reported through the wrapped
			// exception below.
			flag = object.get("success").getAsBoolean();

			if (flag) {
				productDto.setResult_text("정상적으로 완료되었습니다.");
			}
			else {
				// On failure, the text at data.responseMsg becomes the product's result text.
				productDto.setResult_text(object.get("data").getAsJsonObject().get("responseMsg").getAsString());
			}

			return flag;
		}
		catch (Exception e) {

			// Any failure is rethrown with a fixed prefix; the cause's message is appended
			// directly after it, without a separator.
			throw new Exception("상품을 영구삭제하는 도중에 에러가 발생했습니다." + e.getMessage());
		}
	}
	
	
	/**
	 * 로그 출력 메서드, 지정된 형식으로 로그(작업, 결과 등)를 기록
	 * 
	 * @param shopInfoLog 쇼핑몰 정보 로그
	 * @param prodInfo 상품 정보
	 * @param action 수행한 작업명
	 * @param shoppingmallDTO 쇼핑몰 DTO
	 * @param jobResult 작업 결과
	 * @param jobType 작업 유형
	 * @param logMsg 로그 메시지
	 */
	private void logProductInDetail(String shopInfoLog, ProductDTO prodInfo, String action, ShoppingmallDTO shoppingmallDTO, String jobResult, String jobType, String logMsg) {
		// Builds the dialog text, for example the shop prefix, then "[goods code]", then a line
		// saying the product was handled with the given action such as "삭제".
		String comment = String.format(" %s [%s]\n → 상품을 쇼핑몰에서 %s 처리했습니다."
									, shopInfoLog
									, prodInfo.getCompayny_goods_cd()
									, action);
		
		// Each log entry passes the fixed value 50 and true along with the product, shop, job
		// type, result and message.
		CommonProgressDialog.get().setValueBackProd(comment, 50, prodInfo, shoppingmallDTO, jobType, jobResult, logMsg, true);
	}
	

	
	/**
	 * Converts between a string property and its XML text, adding CDATA markers on output only.
	 */
	static final class AdaptorCDATA extends XmlAdapter<String, String> {
		// String to CDATA block
		@Override
		public String marshal(String v) throws Exception {
			// The value is wrapped unchanged, so a value that already contains "]]>" would end the
			// block early.
			return("<![CDATA[" + v + "]]>");
		}

		@Override
		public String unmarshal(String v) throws Exception {
			// Reading returns the text unchanged.
			return(v);
		}
	}
}
