/*
 * Builds Lotte ON product modifications and sale-status changes and sends them to the Lotte ON
 * open API over OkHttp. For a full modification, modifyProductStatusDto uploads processed images.
 * setProductReg then fills one SpdLst through a fixed chain of builders (partner, category, name,
 * price and options, description, extra info, notices, shipping), serializes it with Jackson and
 * posts it with productRegSend. Option building matches the source options against those already
 * on Lotte ON by optcompanycd and sends vanished ones with zero stock. Status codes 9, 8, 7 and 6
 * go through updateSellStatus instead, and isExistProdNo checks a product number against the
 * detail endpoint.
 */
package com.qualevex.mlink.shop.data.lotteon;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualevex.mlink.shop.ImageUpload.ImageTransformParams;
import com.qualevex.mlink.shop.ImageUpload.UnifiedUploadManager;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.data.lotteon.LotteOnProductDto.ProductRequest;
import com.qualevex.mlink.shop.data.lotteon.LotteOnProductDto.ProductRequest.SpdLst;
import com.qualevex.mlink.shop.data.lotteon.LotteOnProductDto.ProductRequest.SpdLst.CrdayDvInfo;
import com.qualevex.mlink.shop.data.lotteon.LotteOnProductDto.ProductRequest.SpdLst.DcatLst;
import com.qualevex.mlink.shop.data.lotteon.LotteOnProductDto.ProductRequest.SpdLst.EpnLst;
import com.qualevex.mlink.shop.data.lotteon.LotteOnProductDto.ProductRequest.SpdLst.ItmLst;
import com.qualevex.mlink.shop.data.lotteon.LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmImgLst;
import com.qualevex.mlink.shop.data.lotteon.LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmOptLst;
import com.qualevex.mlink.shop.data.lotteon.LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst;
import com.qualevex.mlink.shop.data.lotteon.LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst;
import com.qualevex.mlink.shop.data.lotteon.LotteOnProductDto.ProductRequest.SpdLst.PdItmsInfo;
import com.qualevex.mlink.shop.data.lotteon.LotteOnProductDto.ProductRequest.SpdLst.PdItmsInfo.PdItmsArtlLst;
import com.qualevex.mlink.shop.data.lotteon.LotteOnProductDto.ProductRequest.SpdLst.PurPsbQtyInfo;
import com.qualevex.mlink.shop.data.lotteon.LotteOnProductDto.ProductRequest.SpdLst.SndBgtDdInfo;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Each instance holds one OkHttpClient and the option list of its latest Option call, so that list
 * always reflects the most recent modification run on this instance.
 */
public class LotteOnProductModifyService extends IProductModifyStatusApi {
	/**
	 * Base address for every open-API call here; the category lookup in Category uses a different
	 * host written out in full.
	 */
	private static final String Host = "https://openapi.lotteon.com";
	/**
	 * Source options loaded by Option and read again by setAddOptlist to build the option sort
	 * list, so Option must run first in each modification; each call replaces the list.
	 */
	List<ShopOptionDto> shopOptionDtos;
	/**
	 * Built once and reused for every request this instance sends.
	 */
	private final OkHttpClient client = new OkHttpClient().newBuilder().build();
	/**
	 * Sale status codes that updateSellStatus sends as slStatCd: resume sale, sold out and end of
	 * sale.
	 */
	private static final String 판매재개 = "SALE";
	private static final String 품절 = "SOUT";
	private static final String 판매종료 = "END";

	/**
	 * Fills a single SpdLst in a fixed order and posts it to the modification endpoint. Option
	 * comes before the builders that follow because it calls salePrice, which writes goods_price
	 * onto dto. On success the spdNo returned by the API replaces dto's shopprodno and result_code
	 * becomes "1". Any failure throws before either setter runs, so dto keeps its old product
	 * number.
	 */
	private String setProductReg(ShopProductDto dto, ShopLotteOnAdditionalDto dtllist,
			ShoppingMallDetailDto shoppingMallDetailDto, List<String> strImages) throws Exception {
		String json = "";
		ObjectMapper mapper = new ObjectMapper();
		// ObjectMapper 클래스의 writeValueAsString을 이용해 List를 json 형태로 볼 수 있음
		ProductRequest prodRequest = new ProductRequest();
		// With NON_NULL, a field that no builder assigned and that is still null is left out of
		// the request instead of being sent as null.
		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL); // null 은 사용하지 않음, 즉 해당 필드는 사용하지 않음
		List<SpdLst> spdLst = new ArrayList<>();
		SpdLst spd = new SpdLst();
		// The existing product number identifies what is modified; after the call it is
		// overwritten with the spdNo the API reports.
		spd.spdNo = dto.getShopprodno();// //상품 번호
		Transact(dtllist, shoppingMallDetailDto, spd);// //거래처 정보
		Category(dto, dtllist, shoppingMallDetailDto, spd);// //표준 카테고리
		Basic(dto, dtllist, spd);// //기본 정보
		Option(dto, dtllist, spd, strImages, shoppingMallDetailDto);// //상품 옵션 정보
		DetailRemark(dto, spd, dtllist);// ///상세 설명
		ItemBasic(dtllist, spd, dto, shoppingMallDetailDto);// //기본 부가 정보
		Notice(spd, dtllist, dto);// // 고시 정보
		BasicShipping(dtllist, spd);// 기본 배송정보

		spdLst.add(spd);
		prodRequest.spdLst = spdLst;
		// Field visibility ANY lets Jackson serialize the DTO's fields directly, with no getters
		// needed.
		mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
		json = mapper.writeValueAsString(prodRequest);
		String imsiitemId = productRegSend(json, shoppingMallDetailDto, "/v1/openapi/product/v1/product/modification/request");
		dto.setResult_code("1");
		dto.setShopprodno(imsiitemId);
		return json;
	}
	/**
	 * Sets the partner group, the partner number from authkey1 and contract type "A". Any
	 * exception inside, for example a null getCtrtTypCd(), is replaced by one generic message, so
	 * the original cause is not reported.
	 */
	private void Transact(ShopLotteOnAdditionalDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto, SpdLst spd) throws Exception	{
		try {
			spd.trGrpCd = "SR";//기본값 거래처그룹코드
			spd.trNo = shoppingMallDetailDto.getAuthkey1();
			spd.lrtrNo = "";//여신거래처번호
			spd.ctrtTypCd = "A";//계약유형코드
			// The return pickup type is assigned only when the settings' contract type is "A";
			// otherwise this method does not touch it.
			if(dtllist.getCtrtTypCd().equals("A")) {
				spd.rtrvTypCd = "ENTP_RTRV";////거래처반품회수유형
			}
		}catch(Exception e) {
			throw new Exception("거래처, 계약유형을 입력하는 도중에 에러가 발생하였습니다.");
		}		
	}
	/**
	 * Picks the standard category, looks it up on the onpick category service, and sends the first
	 * display category listed there under mall code LTON. When isCategory is "1" the mall-specific
	 * shopcatno is used; otherwise the product's own ShopCid is used. An empty itemList records a
	 * message and throws. A missing data or disp_list entry throws from the casts or from get(0).
	 * The method returns the data object of the first hit.
	 */
	private JsonObject Category(ShopProductDto dto, ShopLotteOnAdditionalDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto, SpdLst spd) throws Exception {
		spd.scatNo = dtllist.getIsCategory().equals("1")?dtllist.getShopcatno():dto.getShopCid();//표준카테고리번호
		Request request = new Request.Builder()
				  .url("https://onpick-api.lotteon.com/cheetah/econCheetah.ecn?job=cheetahStandardCategory&filter_1="+spd.scatNo)
				  .method("GET", null)
				  .addHeader("Content-Type", "application/json; charset=\"UTF-8\"")
				  .addHeader("Referer", "https://store.lotteon.com/")
				  .addHeader("accept", "application/json")
				  .addHeader("X-Timezone", "GMT+09:00")
				  .addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
				  .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/93.0.4577.82 Safari/537.36")
				  .addHeader("Authorization", "Bearer "+shoppingMallDetailDto.getApikey())
				  .build();
		  Response response = client.newCall(request).execute(); 
		  JsonObject result =  (JsonObject) jsonParser.parse(response.body().string().toString());
		  JsonArray data =  (JsonArray) result.get("itemList");
		  // The message is written onto dto as well as thrown; modifyProductStatusDto later
		  // overwrites result_text with the same text from the exception.
		  if(data.size()==0) {
			  dto.setResult_text("해당 상품의 카테고리 값이 없습니다.");
			  throw new Exception("해당 상품의 카테고리 값이 없습니다.");
		  }
		  // Only the first category hit and its first display category are used, so a category
		  // mapped to several display categories sends just one.
		  JsonObject item =  (JsonObject) data.get(0);
		  JsonObject item1 =  (JsonObject) item.get("data");
		  JsonArray item2 =  (JsonArray) item1.get("disp_list");
		  JsonObject item3 =  (JsonObject) item2.get(0);
		  List<DcatLst> dcatLst = new ArrayList<>(); // 전시 카테고리 목록
		  DcatLst dcat = new DcatLst();
		  dcat.mallCd = "LTON";//몰 코드
		  dcat.lfDcatNo = item3.get("disp_cat_id").getAsString();//전시 카테고리 번호
		  dcatLst.add(dcat);
		  spd.dcatLst = dcatLst;
		  return item1;
	}
	/**
	 * Builds the name in steps. It formats by pdPrtWay, optionally appends search keywords with a
	 * limit of 148, optionally shuffles words, adds front and back text, optionally cuts with
	 * setTextStrtok to 148, and finally caps by bytes. Each step reads a flag from dtllist, so a
	 * null flag surfaces only as the generic name error.
	 */
	private void Basic(ShopProductDto dto, ShopLotteOnAdditionalDto dtllist, SpdLst spd) throws Exception {
		String value ="";
		try {
			value = IProduct.formatProductNameByCode(dtllist.getPdPrtWay(),dto);
			if(dtllist.getProdnmafter().equals("Y")) value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "B", 148);
			if(dtllist.getProdnmrand().equals("Y")) value = ShopCommon.setWordRandomGenerator(value);
			if(!dtllist.getPdNmAddFrtTxt().equals("")) value = dtllist.getPdNmAddFrtTxt().concat(value);
			if(!dtllist.getPdNmAddBackTxt().equals("")) value = value.concat(dtllist.getPdNmAddBackTxt());
			String sellerProductName = "";
			if(dto.getProdnmlenyn().equals("Y")) {
				sellerProductName = YDMAStringUtil.setTextStrtok(value, 148);	
			}else {
				sellerProductName = value;
			}
			// The cap counts bytes in the platform default charset, not characters. A name of 160
			// bytes keeps its first 148 bytes and gets ".." appended, 150 bytes in total. Names of
			// 148 bytes or fewer pass unchanged.
			byte[] sellerProductNameByte= sellerProductName.getBytes();
			if(sellerProductNameByte.length>148) {
				String resultSellerProductName = new String(sellerProductNameByte,0,148);
				spd.spdNm = resultSellerProductName + "..";
			}else {
				spd.spdNm = sellerProductName;
			}
		}catch(Exception e) {
			throw new Exception("상품명을 등록하는 도중에 오류가 발생하였습니다.");
		}
	}
	/**
	 * Matches source options with those already on Lotte ON by optcompanycd. Options on Lotte ON
	 * that the source no longer has are sent first with stock "0". Then, if any source option has
	 * no match, only the new ones are sent via setAddOptlist; only when none are new are the
	 * matched ones sent via setModifyOptlist. With no source options at all, a single item is sent
	 * under the existing item number. strImages must hold at least one entry, because index 0 is
	 * read up front.
	 */
	private void Option(ShopProductDto dto, ShopLotteOnAdditionalDto dtllist, SpdLst spd, List<String> strImages, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		shopOptionDtos = getProductOptions(dto);                                     //1.외부 사이트의 옵션을 읽는다.
		List<ItmLst> itmLst = new ArrayList<>();
		// Computed before any item is built because it also sets dto's goods_price, which the
		// single-item branch below sends as slPrc. The returned value is cost plus delivery fee,
		// the base every option price starts from.
		Long salePrice = salePrice(dto, dtllist);
		String img = strImages.get(0);
		List<ShopOptionDto> option_s_in = getProductInOptions(dto);                 // 2.롯데 on의 옵션부터 읽어온다.
		List<ShopOptionDto> deleteOptions = new ArrayList<>();
		for(ShopOptionDto optDto : option_s_in) {
			// With existing codes A and B and source codes B and C, this loop puts only A into
			// deleteOptions.
			ShopOptionDto shopOption  = shopOptionDtos.stream().filter(p -> p.getOptcompanycd().equals(optDto.getOptcompanycd())).findAny().orElse(null);
			if(shopOption == null) {
				// Marks the vanished option as out of stock; setDeleteOptlist sends this cnt as
				// stkQty.
				optDto.setCnt("0");
				deleteOptions.add(optDto);
			}
		}
		// Delete items are added to itmLst before any add or modify items, so they come first in
		// the request.
		if(deleteOptions.size() > 0) {
			setDeleteOptlist(deleteOptions, salePrice, dto, strImages, itmLst, dtllist);
		}
		if(shopOptionDtos.size() > 0) {
			// Stock management is sent as "Y" only when the setting equals "Y" exactly; any other
			// value sends "N".
			if(dtllist.getStkMgtYn().equals("Y")) {
				spd.stkMgtYn = dtllist.getStkMgtYn();// 재고관리여부
			}else {
				spd.stkMgtYn = "N";
			}

			// 4.정상 상품  및 수정된 옵션 구분
			List<ShopOptionDto> addOptions = new ArrayList<>();
			List<ShopOptionDto> modifyOptions = new ArrayList<>();
			for(ShopOptionDto optDto : shopOptionDtos) {
				// A matched option takes the Lotte ON item id so that setModifyOptlist can build
				// the sitmNo of the existing item. With source codes B and C against existing B,
				// only B gets an id and C goes to addOptions.
				ShopOptionDto shopOption  = option_s_in.stream().filter(p -> p.getOptcompanycd().equals(optDto.getOptcompanycd())).findAny().orElse(null);
				if(shopOption != null) {         // // 수정
					optDto.setSellerProductItemId(shopOption.getSellerProductItemId());
					modifyOptions.add(optDto);
				}else {
					addOptions.add(optDto);      // 정상 등록 상품
				}
			}
			// The two lists are exclusive here: when addOptions holds anything, the matched
			// options in modifyOptions are not sent in this request.
			if(addOptions.size() > 0) {
				setAddOptlist(addOptions, salePrice, dto, dtllist, spd, img, itmLst);
			}else if(modifyOptions.size() > 0) {
				setModifyOptlist(modifyOptions, salePrice, dto, itmLst, dtllist, spd, img);
			}
		}else {
			//1-1. 외부에서 옵션 오류, 롭데 on에선 기존 옵션 상태
			getProductShowNum(dto, shoppingMallDetailDto, itmLst);
			// Builds one non-option item under the number getProductShowNum just fetched. If that
			// lookup did not return 0000, the shopShowProdNo that dto already held is sent.
			SpdLst.ItmLst itm = new SpdLst.ItmLst(); // 단품 목록
			// "N" marks the product as having no single-item options, matching the one item built
			// here.
			spd.sitmYn = "N";
			itm.sitmNo = dto.getShopShowProdNo(); // //단품 번호
			itm.sortSeq = "1"; // //정렬 순서
			itm.dpYn = "Y"; // 전시 여부
			itm.slPrc = dto.getGoods_price(); // //판매가
			// A null quantity is sent as "999".
			itm.stkQty = (dto.getQty() == null)? "999" : dto.getQty();  //재고수량
			List<ItmImgLst> itmImgLst = new ArrayList<>(); // 단품 이미지 목록
			ItmImgLst itmImg = new ItmImgLst();
			itmImg.epsrTypCd = "IMG"; // //이미지유형코드
			itmImg.epsrTypDtlCd = "IMG_SQRE"; // //이미지유형상세코드 (IMG_SQRE:정사각형)
			itmImg.origImgFileNm = img; // //원본이미지파일명
			itmImg.rprtImgYn = "Y"; // // 대표이미지여부
			itmImgLst.add(itmImg);
			itm.itmImgLst = itmImgLst;
			itmLst.add(itm);
		}
		// The list now holds any zero-stock delete items, followed by either the add, modify or
		// single item.
		spd.itmLst = itmLst;
	}
	/**
	 * Posts a product detail request for shopprodno and, when returnCode is 0000, stores the first
	 * item's sitmNo on dto. String.valueOf on the JsonElement yields its JSON form with quotes,
	 * which the replace strips, e.g. "\"LO1_1\"" becomes LO1_1. Any other returnCode leaves dto
	 * unchanged without an error, and an empty itmLst throws from get(0). The itmLst argument is
	 * not written to.
	 */
	private void getProductShowNum(ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto, List<ItmLst> itmLst) throws IOException {
		String URL = "/v1/openapi/product/v1/product/detail";
		String cusNo = shoppingMallDetailDto.getAuthkey1();
		
		String Json =  "{\"" +
					"trGrpCd"	 + "\":\"" + "SR"	 + "\",\""	+ // 거래처 그룹 코드
					"trNo"		 + "\":\"" + cusNo	 + "\",\"" +   // 거래처 번호
					"spdNo"		 + "\":\"" + dto.getShopprodno() + "\"" +   // 상품번호
				    "}";
		
		MediaType mediaType = MediaType.parse("application/json");
		RequestBody body = RequestBody.create(mediaType, Json);
		Request request = new Request.Builder()
				  .url(Host.concat(URL))
				  .method("POST", body)
				  .addHeader("Content-Type", "application/json;")
				  .addHeader("Accept", "application/json")
				  .addHeader("X-Timezone", "GMT+09:00")
				  .addHeader("Accept-Language", "ko")
				  .addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
				  .addHeader("Authorization", "Bearer " + shoppingMallDetailDto.getApikey())
				  .build();
		try (Response response = client.newCall(request).execute()) {
			JsonObject result =  jsonParser.parse(response.body().string()).getAsJsonObject();
			if(result.get("returnCode").getAsString().equals("0000")) {
				JsonObject data =  (JsonObject) result.get("data");
				JsonArray itemLst = (JsonArray) data.get("itmLst");
				JsonObject item = (JsonObject) itemLst.get(0);
				String sitmNos = String.valueOf(item.get("sitmNo"));
				dto.setShopShowProdNo(sitmNos.replace("\"", ""));
			}
		}
	}
	/**
	 * Returns goods_cost plus an optional delivery fee and stores the marked-up price on dto as
	 * goods, market and consumer price. When freedelivery is "T", expprc 9999 means a per-product
	 * fee: delv_cost unless it is "0", in which case the system default deliverycost is used. Any
	 * other expprc is the fee itself. Example: cost 10000, freedelivery "T", expprc 3000 returns
	 * 13000, and the result of getMarketCalcate(dtllist, limit_price, 13000) goes onto dto. Any
	 * parse failure is reported as one generic price error.
	 */
	private Long salePrice(ShopProductDto dto, ShopLotteOnAdditionalDto dtllist) throws Exception {
		try {
			Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());
			int deliveryFee =0;
			if(dtllist.getFreedelivery().equals("T")) {//배송비를 추가할 경우
				if(dtllist.getExpprc() == 9999) { //개별설정일 경우
					if(!dto.getDelv_cost().equals("0")) { //개별설정인데 배송비가 0이 아닐 경우

						deliveryFee = Integer.parseInt(dto.getDelv_cost());
					}else { 
						ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();  
						deliveryFee = Integer.parseInt(systemconf.getDeliverycost());
					}
				}else {
					deliveryFee = dtllist.getExpprc();
				}
				salePrice = salePrice + deliveryFee; //판매가 + 배송비설정값
			}
			ResultMarketPrice resultMarketPrice;
			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
			resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price,salePrice);
			if(salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
				resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price,salePrice);
			}			
			dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());
			// The unmarked base is returned rather than the calculated price, so optSalePrice can
			// add an option amount to it and apply the markup once more.
			return salePrice;
		}catch(Exception e) {
			throw new Exception("판매가를 계산하는 도중에 에러가 발생했습니다.");
		}
	}
	/**
	 * Prices one option item by adding its amt to the base and running getMarketCalcate with the
	 * option's own limit_price. With base 13000 and amt "2000", 15000 goes into the calculation,
	 * and the result's consumer_if_sale_price is parsed as int and returned. Reassigning salePrice
	 * changes only this method's copy, so each option starts from the same base.
	 */
	private int optSalePrice(Long salePrice, ShopLotteOnAdditionalDto dtllist, ShopOptionDto shopOptionDto) {
		int amt = YDMAStringUtil.convertToInt(shopOptionDto.getAmt());
		salePrice = salePrice + YDMAStringUtil.convertToLong(shopOptionDto.getAmt());

		ResultMarketPrice optionprice;
		int limit_price = YDMAStringUtil.convertToInt(shopOptionDto.getLimit_price()); //옵션 제한가격
		optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
		if(salePrice > YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price())) {
			optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price,salePrice);
		}	
		// Integer.parseInt throws on a non-numeric or out-of-int price; the callers have no catch,
		// so the error reaches modifyProductStatusDto.
		amt = Integer.parseInt(optionprice.getConsumer_if_sale_price());
		return amt;
	}
	/**
	 * Sends each vanished option as an existing item with the stock held in cnt, which Option set
	 * to "0", plus the recalculated price and the first image. sortSeq counts from 0 in list
	 * order.
	 */
	private void setDeleteOptlist(List<ShopOptionDto> deleteOptions, Long salePrice, ShopProductDto dto, List<String> strImages, List<ItmLst> itmLst, ShopLotteOnAdditionalDto dtllist) {
		int i = 0; // 정렬 순서
		for(ShopOptionDto shopOptionDto : deleteOptions) {
			ItmLst itm = new ItmLst();
			int sortseq = i++; //정렬 순서
			int amt = optSalePrice(salePrice, dtllist, shopOptionDto);
			itm.sortSeq = String.valueOf(sortseq);
			// Existing item numbers are shopprodno, "_" and the item id, so "LO100" and "3" give
			// "LO100_3". A null id sends an empty sitmNo.
			itm.sitmNo = (shopOptionDto.getSellerProductItemId() == null)? "" : dto.getShopprodno().concat("_").concat(shopOptionDto.getSellerProductItemId());
			itm.slPrc = String.valueOf(amt); //판매가
			itm.stkQty = shopOptionDto.getCnt(); //재고수량
			List<ItmImgLst> itmImgLst = new ArrayList<>(); // 단품 이미지 목록
			ItmImgLst itmImg = new ItmImgLst();
			String img = strImages.get(0);
			itmImg.epsrTypCd = "IMG";                         // //이미지유형코드
			itmImg.epsrTypDtlCd = "IMG_SQRE";                 // //이미지유형상세코드 (IMG_SQRE:정사각형)
			itmImg.origImgFileNm = img;                       //원본이미지파일명
			itmImg.rprtImgYn = "Y";                           // 대표이미지여부
			itmImgLst.add(itmImg);
			itm.itmImgLst = itmImgLst;
			itmLst.add(itm);		
		}
	}
	
	/**
	 * Builds new items with option name and value pairs taken from optspecdes, then builds the
	 * option sort list. optspecdes is split on ":", so "Red:L" gives Red and L. When char_2_val is
	 * non-empty, each item gets two pairs named char_1_nm and char_2_nm; otherwise it gets one
	 * pair named char_1_nm. A two-value product whose optspecdes lacks ":" throws at names.get(1).
	 * These items carry no sitmNo because they do not exist on Lotte ON yet.
	 */
	private void setAddOptlist(List<ShopOptionDto> addOptions, Long salePrice, ShopProductDto dto, ShopLotteOnAdditionalDto dtllist, SpdLst spd, String imgPath, List<ItmLst> itmLst) {
		int i = 0; // 정렬 순서
		for(ShopOptionDto shopOptionDto : addOptions) {
			ItmLst itm = new ItmLst();
			int sortseq = i++; //정렬 순서
			int amt = optSalePrice(salePrice, dtllist, shopOptionDto);
			List<String> names = Arrays.asList(shopOptionDto.getOptspecdes().split(":"));
			itm.sortSeq = String.valueOf(sortseq); 
			itm.dpYn = "Y"; // 전시 여부
			itm.slPrc = String.valueOf(amt); //판매가
			itm.stkQty = shopOptionDto.getCnt(); //재고수량
			List<ItmOptLst> itmOptLst = new ArrayList<>();// 단품 옵션 목록
			if(!dto.getChar_2_val().isEmpty()) {
				ItmOptLst itmOpt = new ItmOptLst(); 
				itmOpt.optNm = dto.getChar_1_nm(); //옵션 명
				// The left and right decorations apply only on these exact Y/N flag pairs. With
				// AddOptionL "[" and AddOptionR "]" and both flags "Y", Red becomes [Red]; any
				// other pair leaves the value bare. The sort list below repeats the same rule, so
				// item values and sort values stay identical.
				if(dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("Y")) {
					itmOpt.optVal = dtllist.getAddOptionL()+names.get(0)+dtllist.getAddOptionR(); //옵션 값
				}else if(dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("N")) {
					itmOpt.optVal = dtllist.getAddOptionL()+names.get(0);
				}else if(dtllist.getAddoptionlb().equals("N") && dtllist.getAddoptionrb().equals("Y")) {
					itmOpt.optVal = names.get(0) + dtllist.getAddOptionR();
				}else {
					itmOpt.optVal = names.get(0);
				}
				itmOptLst.add(itmOpt);
			}
			if(!dto.getChar_2_val().isEmpty()) {
			ItmOptLst itmOpt = new ItmOptLst();
				itmOpt.optNm = dto.getChar_2_nm(); //옵션 명
				if(dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("Y")) {
					itmOpt.optVal = dtllist.getAddOptionL()+names.get(1)+dtllist.getAddOptionR(); //옵션 값
				}else if(dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("N")) {
					itmOpt.optVal = dtllist.getAddOptionL()+names.get(1);
				}else if(dtllist.getAddoptionlb().equals("N") && dtllist.getAddoptionrb().equals("Y")) {
					itmOpt.optVal = names.get(1) + dtllist.getAddOptionR();
				}else {
					itmOpt.optVal = names.get(1);
				}				
				itmOptLst.add(itmOpt);
			}else {
				ItmOptLst itmOpt = new ItmOptLst();
				itmOpt.optNm = dto.getChar_1_nm();
				if(dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("Y")) {
					itmOpt.optVal = dtllist.getAddOptionL()+names.get(0)+dtllist.getAddOptionR();
				}else if(dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("N")) {
					itmOpt.optVal = dtllist.getAddOptionL()+names.get(0);
				}else if(dtllist.getAddoptionlb().equals("N") && dtllist.getAddoptionrb().equals("Y")) {
					itmOpt.optVal = names.get(0) + dtllist.getAddOptionR();
				}else {
					itmOpt.optVal = names.get(0);
				}
				itmOptLst.add(itmOpt);
			}
			itm.itmOptLst = itmOptLst;
			List<ItmImgLst> itmImgLst = new ArrayList<>(); // 단품 이미지 목록
			ItmImgLst itmImg = new ItmImgLst();
			itmImg.epsrTypCd = "IMG"; // //이미지유형코드
			itmImg.epsrTypDtlCd = "IMG_SQRE"; // //이미지유형상세코드 (IMG_SQRE:정사각형)
			itmImg.origImgFileNm = imgPath; // //원본이미지파일명
			itmImg.rprtImgYn = "Y"; // 대표이미지여부
			itmImgLst.add(itmImg);
			itm.itmImgLst = itmImgLst;
			itmLst.add(itm);
		}

		// The sort list reads the whole shopOptionDtos field, not only addOptions, so it also
		// lists values of options that are not new.
		List<OptSrtLst> optSrtLst = new ArrayList<>(); //// 옵션 정렬 목록
		List<String> ctName = new ArrayList<>(); // 옵션1 
		List<String> ctName2 = new ArrayList<>(); // 옵션2
		for(ShopOptionDto shopOptionDto : shopOptionDtos) {
			List<String> names = Arrays.asList(shopOptionDto.getOptspecdes().split(":"));
			ctName.add(names.get(0));
			if(names.size() > 1) {
				ctName2.add(names.get(1));
			}
		}
		// distinct keeps first-seen order. "Red:L", "Red:M" and "Blue:L" give Red, Blue and L, M,
		// and those positions become optValSeq 0 and 1.
		List<String> ctNames = ctName.stream().distinct().collect(Collectors.toList());
		List<String> ctNames2 = ctName2.stream().distinct().collect(Collectors.toList());
        // With second values present, option one is sent as optSeq 1 and option two as optSeq 2.
        // Without them, the else branch below sends the single option as optSeq 0.
        if(!ctNames2.isEmpty()) {
        	List<OptValSrtLst> optValSrtLst = new ArrayList<>();
        	OptSrtLst optSrt = new OptSrtLst();
        	optSrt.optSeq = 1; // 옵션 순서
        	optSrt.optNm = dto.getChar_1_nm(); // 옵션 명
        	for(int j=0 ; j<ctNames.size() ;j++) {
        		OptValSrtLst optValSrt = new OptValSrtLst();
        		optValSrt.optValSeq = j; // 옵션 값 순서
        		if(dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("Y")) {
        			optValSrt.optVal = dtllist.getAddOptionL()+ctNames.get(j)+dtllist.getAddOptionR();
 				}else if(dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("N")) {
 					optValSrt.optVal = dtllist.getAddOptionL()+ctNames.get(j);
 				}else if(dtllist.getAddoptionlb().equals("N") && dtllist.getAddoptionrb().equals("Y")) {
 					optValSrt.optVal = ctNames.get(j) + dtllist.getAddOptionR();
 				}else {
 					optValSrt.optVal = ctNames.get(j);
 				}
        		optValSrtLst.add(optValSrt);
        	}
        	optSrt.optValSrtLst = optValSrtLst;
        	optSrtLst.add(optSrt);
        }
        if(!ctNames2.isEmpty()) {
        	List<OptValSrtLst> optValSrtLst = new ArrayList<>();
        	OptSrtLst optSrt = new OptSrtLst();
        	optSrt.optSeq = 2; // 옵션 순서
        	optSrt.optNm = dto.getChar_2_nm(); // 옵션 명
        	for(int z=0 ; z<ctNames2.size() ;z++) {
        		OptValSrtLst optValSrt = new OptValSrtLst();
        		optValSrt.optValSeq = z;
        		if(dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("Y")) {
        			optValSrt.optVal = dtllist.getAddOptionL()+ctNames2.get(z)+dtllist.getAddOptionR();
				}else if(dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("N")) {
 					optValSrt.optVal = dtllist.getAddOptionL()+ctNames2.get(z);
 				}else if(dtllist.getAddoptionlb().equals("N") && dtllist.getAddoptionrb().equals("Y")) {
 					optValSrt.optVal = ctNames2.get(z) + dtllist.getAddOptionR();
 				}else {
 					optValSrt.optVal = ctNames2.get(z);
 				}
        		optValSrtLst.add(optValSrt);
        	}
        	optSrt.optValSrtLst = optValSrtLst;
        	optSrtLst.add(optSrt);
        }else {
        	List<OptValSrtLst> optValSrtLst = new ArrayList<>();
    		OptSrtLst optSrt = new OptSrtLst();
    		optSrt.optSeq = 0; // 옵션 순서
    		optSrt.optNm = dto.getChar_1_nm(); // 옵션 명
    		for(int y=0 ; y<ctNames.size() ;y++) {
        		OptValSrtLst optValSrt = new OptValSrtLst();
        		optValSrt.optValSeq = y;
        		if(dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("Y")) {
        			optValSrt.optVal = dtllist.getAddOptionL()+ctNames.get(y)+dtllist.getAddOptionR();
					}else if(dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("N")) {
	 					optValSrt.optVal = dtllist.getAddOptionL()+ctNames.get(y);
	 				}else if(dtllist.getAddoptionlb().equals("N") && dtllist.getAddoptionrb().equals("Y")) {
	 					optValSrt.optVal = ctNames.get(y) + dtllist.getAddOptionR();
	 				}else {
	 					optValSrt.optVal = ctNames.get(y);
	 				}
        		optValSrtLst.add(optValSrt);
        	}
    		optSrt.optValSrtLst = optValSrtLst;
    		optSrtLst.add(optSrt);
        }
		spd.optSrtLst = optSrtLst;	
	}
	/**
	 * Sends matched options as existing items identified by shopprodno_itemId, with the
	 * recalculated price and current stock; the ids were copied in Option from the Lotte ON
	 * options. Unlike setAddOptlist, it sends no option pairs and no sort list.
	 */
	private void setModifyOptlist(List<ShopOptionDto> modifyOptions, Long salePrice, ShopProductDto dto, List<ItmLst> itmLst, ShopLotteOnAdditionalDto dtllist, SpdLst spd, String imgPath) {
		int i = 0; // 정렬 순서
		for(ShopOptionDto shopOptionDto : modifyOptions) {
			ItmLst itm = new ItmLst();
			int sortseq = i++; //정렬 순서
			int amt = optSalePrice(salePrice, dtllist, shopOptionDto);
			itm.sortSeq = String.valueOf(sortseq); // 정렬 순서
			itm.sitmNo = (shopOptionDto.getSellerProductItemId() == null)? "" : dto.getShopprodno().concat("_").concat(shopOptionDto.getSellerProductItemId());
			itm.slPrc = String.valueOf(amt); //판매가
			itm.stkQty = shopOptionDto.getCnt(); //재고수량
			List<ItmImgLst> itmImgLst = new ArrayList<>(); // 단품 이미지 목록
			ItmImgLst itmImg = new ItmImgLst();
			itmImg.epsrTypCd = "IMG"; // //이미지유형코드
			itmImg.epsrTypDtlCd = "IMG_SQRE"; // //이미지유형상세코드 (IMG_SQRE:정사각형)
			itmImg.origImgFileNm = imgPath; // //원본이미지파일명
			itmImg.rprtImgYn = "Y"; // 대표이미지여부
			itmImgLst.add(itmImg);
			itm.itmImgLst = itmImgLst;
			itmLst.add(itm);
		}
	}
	/**
	 * Sends two description entries: DSCRP with the HTML body, and AS_CNTS with the A/S guide
	 * text. The body is PdDtlFrtDec, then goods_remarks after removeBrokenImgTag, then
	 * PdDtlBackDec.
	 */
	private void DetailRemark(ShopProductDto dto, SpdLst spd, ShopLotteOnAdditionalDto dtllist) throws Exception {
		List<EpnLst> epnLst = new ArrayList<>(); // 상품 설명 정보 목록
		EpnLst dscrp = new EpnLst(); // 상품 설명
		EpnLst ascnts = new EpnLst(); //A/S 가이드
		try {
			dscrp.pdEpnTypCd = "DSCRP"; // //상품 설명 유형 코드 (DSCRP: HTML, IMG_HTML: 이미지 html, SVC_HTML: ES html, SALE_GUIDE:판매자설명, RPSBL_BRF: 담당자 간단 소개)
			String addDetailPlus ="";
			if(dtllist.getDetailkeywordb().equals("Y")) {
				addDetailPlus = dtllist.getDetailKeywordL()+dto.getGoods_search().replace(",", " ")+dtllist.getDetailKeywordR(); 
			}                                                
			if(dtllist.getDetailproductcodeb().equals("Y")) {
				addDetailPlus = addDetailPlus+dtllist.getDetailProductCodeL()+dto.getCompayny_goods_cd()+dtllist.getDetailProductCodeR(); 
			}
			if(dtllist.getDetailproductnameb().equals("Y")) {
				addDetailPlus = addDetailPlus+dtllist.getDetailProdcutNameL()+dto.getGoods_nm()+dtllist.getDetailProdcutNameR(); 
			}
			dscrp.cnts = dtllist.getPdDtlFrtDec()+IProduct.removeBrokenImgTag(dto.getGoods_remarks())+dtllist.getPdDtlBackDec();
			epnLst.add(dscrp);
			ascnts.pdEpnTypCd = "AS_CNTS";
			ascnts.cnts = dtllist.getAsGuide();
			epnLst.add(ascnts);
			spd.epnLst = epnLst;
		}catch(Exception e) {
			throw new Exception("상세설명을 등록하는 도중에 에러가 발생했습니다.");
		}
	}
	/**
	 * Copies the extra, sale, misc, keyword and purchase-limit settings onto spd, each group in
	 * its own try so the thrown message names the failing group. The origin is fixed text and cash
	 * convertibility is fixed to "N". The partner product code and the model number both take
	 * compayny_goods_cd.
	 */
	private void ItemBasic(ShopLotteOnAdditionalDto dtllist, SpdLst spd, ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto ) throws Exception {
		try {
			spd.cshbltyPdYn = "N"; //현급화 가능 상품여부
			spd.ageLmtCd = dtllist.getAgeLmtCd();//연령 제한 코드
			spd.bookCultCstDdctYn = dtllist.getBookCultCstDdctYn(); //도서문화비 소득공제 여부
			spd.epdNo = dto.getCompayny_goods_cd(); //업체 상품 코드
			spd.slTypCd = dtllist.getSlTypCd();
			spd.pdTypCd = dtllist.getPdTypCd();//상품유형코드
			spd.tdfDvsCd = dtllist.getTdfDvsCd();//면세구분코드 
			spd.oplcCd =  "상품상세 참조"; //원산지코드
			spd.mfcrNm = dto.getMaker();//제조사명
			spd.impCoNm = dtllist.getImpCoNm();//수입사명
			spd.impDvsCd = dtllist.getImpDvsCd();//수입구분코드
			spd.pdStatCd = dtllist.getPdStatCd(); //상품상태코드
			spd.cnclPsbYn = dtllist.getCnclPsbYn(); //주문 취소 가능 여부
			spd.immdCnclPsbYn = dtllist.getImmdCnclPsbYn(); //즉시취소가능여부
			spd.brkHmapPkcpPsbYn = dtllist.getBrkHmapPkcpPsbYn(); //파손행복 수거 가능 여부
			spd.asGuide = dtllist.getAsGuide(); 
			spd.pdOptmodifyYn = dtllist.getPdOptmodifyYn(); //상품옵션변경여부
			spd.selSaleOptSetYn = dtllist.getSelSaleOptSetYn(); //판매사판매최적화설정여부
		}catch(Exception e) {
			throw new Exception("기본 부가정보를 가져오는 도중에 에러가 발생했습니다.");
		}
		//판매 정보
		try {
			// Sale start is the date string from YDMATimeUtil with "000000" appended. The end
			// comes from the settings and is also copied to dto's saleenddt.
			spd.slStrtDttm = YDMATimeUtil.getCurrentDateHanjin() + "000000";
			spd.slEndDttm = dtllist.getSlEndDttm();
			dto.setSaleenddt(spd.slEndDttm);
			spd.dpYn = "Y";
			spd.prcCmprEpsrYn = dtllist.getPrcCmprEpsrYn();
			}catch(Exception e) {
	            throw new Exception("판매정보를 등록하는 도중에 에러가 발생했습니다.");
            } 
		//기타정보
		try {
			spd.mdlNo = dto.getCompayny_goods_cd(); //모델 번호
			spd.prstPsbYn = dtllist.getPrstPsbYn(); //선물 가능 여부
			}catch(Exception e) {
	            throw new Exception("기타정보를 등록하는 도중에 에러가 발생했습니다.");
            }
		try {
			//검색어
			spd.scKwdLst = new ArrayList<>(); // 검색 키워드 목록
			// At most five keywords are sent, so "a,b,c,d,e,f" sends a to e. Parts are not
			// trimmed, so "a, b" sends " b". A null goods_search raises the keyword error.
			String search = dto.getGoods_search();
				String[] splitSearch = search.split(",");
				if(splitSearch.length>5) {
					for(int i=0 ; i<5 ;i++) {
						spd.scKwdLst.add(splitSearch[i]);
					}					
				}else {
					for(int i=0 ; i<splitSearch.length ;i++) {
						spd.scKwdLst.add(splitSearch[i]);
					}					
				}
		}catch(Exception e) {
			throw new Exception("키워드를 등록하는 도중에 에러가 발생했습니다.");
		}
		//구매가능 수량
		PurPsbQtyInfo purpsbQtyInfo = new PurPsbQtyInfo();  //구매 가능 정보
		try {
		   purpsbQtyInfo.itmByMinPurYn = dtllist.getItmByMinPurYn();//단품별 최소구매수량여부
		   // Each quantity is sent only when its flag is exactly "Y"; otherwise only the flag goes
		   // out.
		   if(dtllist.getItmByMinPurYn().equals("Y")) purpsbQtyInfo.itmByMinPurQty = dtllist.getItmByMinPurQty();//단품별 최소구매수량
		   purpsbQtyInfo.itmByMaxPurPsbQtyYn = dtllist.getItmByMaxPurPsbQtyYn();//단품별 최대구매가능수량여부
		   if(dtllist.getItmByMaxPurPsbQtyYn().equals("Y")) purpsbQtyInfo.maxPurQty = dtllist.getMaxPurQty();//단품별 최대구매가능수량
		}catch(Exception e) {
			throw new Exception("구매가능 수량정보를 입력하는 도중에 에러가 발생했습니다.");
		}
		spd.purPsbQtyInfo = purpsbQtyInfo;
		//브랜드
		if(dtllist.getBrdRegYn().equals("Y")){ 
			spd.brdNo = "";         //브랜드 번호
		}else {
			spd.brdNo = "";
		}
	}
	/**
	 * Builds the legal notice block. It first passes dto and its attributes to
	 * ShopProductDao.setNotice, then loads the Lotte ON notice items for prop1_cd under code
	 * shop0372. The first row supplies pdItmsCd, so an empty list fails with the generic notice
	 * error. For each item, a product attribute whose attrnm contains the item's attrvl supplies
	 * the value.
	 */
	private void Notice(SpdLst spd, ShopLotteOnAdditionalDto dtllist, ShopProductDto dto) throws Exception {
		try {
		spd.sbjPstTitUseYn = dtllist.getSbjPstTitUseYn();   //말머리제목사용여부
		spd.btcAppSetYn = dtllist.getBtcAppSetYn(); 		//일괄적용설정여부
		ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());
		PdItmsInfo pdItmsInfo = new PdItmsInfo();
		List<PdItmsArtlLst> pdItmsArtlLst = new ArrayList<>();
		List<ShopProdAttrnmDto> lotteonProductAttrList = ShopProductDao.get().getProductLotteOnNotice(dto.getProp1_cd(), "shop0372");
		pdItmsInfo.pdItmsRegWay = "NEW";   								//상품항목등록방법 new: 기본값 new, old: 기존 상품 고시 중 복수의 dispcategory 간 공통으로 사용하는 고시가 있는 경우 기존에 모아둔 templetCode 기입)
		pdItmsInfo.pdItmsCd = lotteonProductAttrList.get(0).getAttrcd();  					//상품항목코드
		pdItmsInfo.pdTempletCd = ""; 						//상품템플릿코드
			for(ShopProdAttrnmDto lotteonProduct : lotteonProductAttrList) {
				PdItmsArtlLst pdItmsArtl = new PdItmsArtlLst();
				ShopProdAttrnmDto shopProdAttrnmDtos = dto.getShopProdAttrnmDtos().stream().filter(p -> p.getAttrnm().contains(lotteonProduct.getAttrvl())).findAny().orElse(null);
				pdItmsArtl.pdItmsCd = lotteonProduct.getAttrcd(); 		//상품항목코드
				pdItmsArtl.pdArtlCd = lotteonProduct.getColseq(); 				//상품항목속성코드
				// Value precedence: btcAppSetYn "Y" forces the fixed reference text for every
				// item. Otherwise a matched attribute's prop_val is used, and an empty value is
				// replaced on that attribute object itself. With no match, the fixed reference
				// text is used.
				if(dtllist.getBtcAppSetYn().equals("Y")) {
					pdItmsArtl.pdArtlCnts = "상품상세참조"; 				// 일괄적용설정여부가 Y일때
				}else if(shopProdAttrnmDtos != null){
					if(shopProdAttrnmDtos.getProp_val().equals("")) shopProdAttrnmDtos.setProp_val("상품상세참조");
					pdItmsArtl.pdArtlCnts = shopProdAttrnmDtos.getProp_val();
				}else {
					pdItmsArtl.pdArtlCnts = "상품상세참조";
				}
				pdItmsArtlLst.add(pdItmsArtl);
			}
	    pdItmsInfo.pdItmsArtlLst = pdItmsArtlLst;
		spd.pdItmsInfo = pdItmsInfo;
		}catch(Exception e) {
			throw new Exception("고시정보를 가져오는 도중에 에러가 발생했습니다.");
		}
	}
	/**
	 * Copies the shipping and return settings onto spd. dvPdTypCd is stored as type and dispatch
	 * days joined by "%%", so "N%%3" sends type N with sndBgtNday 3. A value without "%%" or with
	 * a non-numeric second part raises the shipping error. Saturday close time and same-day order
	 * close time are set only when their flag is "Y".
	 */
	private void BasicShipping(ShopLotteOnAdditionalDto dtllist, SpdLst spd) throws Exception {
		try {
			spd.dmstOvsDvDvsCd = dtllist.getDmstOvsDvDvsCd(); //국내외배송
			spd.pstkYn = "N"; //사전재고여부
			spd.dvProcTypCd = dtllist.getDvProcTypCd(); //배송처리유형코드
			String[] spl = dtllist.getDvPdTypCd().split("%%"); // 배송상품타입 1번째는 배송상품타입(N:일반상품 OW:설치배송 P:해외구매대행 Y:해외직구특송) 2번째는 발송예상일지정
			spd.dvPdTypCd = spl[0]; // 배송상품타입코드
			spd.sndBgtNday = Integer.parseInt(spl[1]);; // 발송예정일 3일이면 3으로 
			SndBgtDdInfo BgtDdInfo = new SndBgtDdInfo(); //발송예정일 정보
			BgtDdInfo.nldySndCloseTm = dtllist.getNldySndCloseTm();
			BgtDdInfo.satSndPsbYn = dtllist.getSatSndPsbYn();
			if(dtllist.getSatSndPsbYn().equals("Y")) BgtDdInfo.satSndCloseTm = dtllist.getSatSndCloseTm();//토요발송마감시간
			spd.sndBgtDdInfo = BgtDdInfo;
			spd.cmbnDvPsbYn = dtllist.getCmbnDvPsbYn(); //합배송 가능여부
			spd.dvRgsprGrpCd = dtllist.getDvRgsprGrpCd();
			spd.dvMnsCd = dtllist.getDvMnsCd();
			spd.owhpNo = dtllist.getOwhpNo();
			spd.hdcCd = dtllist.getHdcCd();
			spd.dvCstPolNo = dtllist.getDvCstPolNo();  //비용결정
			spd.adtnDvCstPolNo = dtllist.getAdtnDvCstPolNo();   //추가 배송비 결정
			spd.cmbnDvPsbYn = dtllist.getCmbnDvPsbYn();
			spd.dvCstStdQty = dtllist.getDvCstStdQty();
			spd.qckDvUseYn = dtllist.getQckDvUseYn();
			spd.crdayDvPsbYn = dtllist.getCrdayDvPsbYn();
			if(dtllist.getCrdayDvPsbYn().equals("Y")) {
				spd.crdayDvInfo = new CrdayDvInfo();
				spd.crdayDvInfo.odCloseTm = dtllist.getOdCloseTm();
			}
			spd.hpDdDvPsbYn = dtllist.getHpDdDvPsbYn();
			spd.saveTypCd = dtllist.getSaveTypCd();
			spd.rtngPsbYn = dtllist.getRtngPsbYn();
			spd.xchgPsbYn = dtllist.getXchgPsbYn();
			spd.echgPsbYn = dtllist.getEchgPsbYn();
			spd.cmbnRtngPsbYn = dtllist.getCmbnRtngPsbYn();
			spd.rtngHdcCd = dtllist.getRtngHdcCd();
			spd.rtngRtrvPsbYn = dtllist.getRtngRtrvPsbYn(); 
			spd.rtrpNo = dtllist.getRtrpNo(); 
		}catch(Exception e) {
			throw new Exception("배송정보를 가져오는 도중에 에러가 발생했습니다.");
		}
	}
	/**
	 * Posts json to Host plus url and returns the spdNo of the first result. Success needs
	 * returnCode "0000" at the top and resultCode "0000" on data[0]; otherwise the API's message
	 * is thrown. Every exception, including network and parse errors, is rethrown as a fixed
	 * Korean prefix followed by its own message.
	 */
	private String productRegSend(String json, ShoppingMallDetailDto shoppingMallDetailDto, String url) throws Exception {
		String code = "";
		MediaType mediaType = MediaType.parse("application/json");
		RequestBody body = RequestBody.create(mediaType, json);
		Request request = new Request.Builder()
				  .url(Host.concat(url))
				  .method("POST", body)
				  .addHeader("Content-Type", "application/json;")
				  .addHeader("Accept", "application/json")
				  .addHeader("X-Timezone", "GMT+09:00")
				  .addHeader("Accept-Language", "ko")
				  .addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
				  .addHeader("Authorization", "Bearer "+shoppingMallDetailDto.getApikey())
				  .build();
		try (Response response = client.newCall(request).execute()) {
            JsonObject result =  (JsonObject) jsonParser.parse(response.body().string());
			if(!result.get("returnCode").getAsString().equals("0000")) {
				String erMessage2 = result.get("message").getAsString();
				throw new Exception(erMessage2);
			}
   	        JsonArray data =  (JsonArray) result.get("data");
   	        JsonObject returnData =  (JsonObject) data.get(0);
			if(!returnData.get("resultCode").getAsString().equals("0000")) {
	       	 throw new Exception(returnData.get("resultMessage").getAsString());
			}else {
	            if(data.size()>0) {
	                JsonObject data1 =  (JsonObject) data.get(0);
	                code = data1.get("spdNo").getAsString();
	            }else {
	           	 throw new Exception(returnData.get("resultMessage").getAsString());
	            }
	         }
		}catch(Exception e) {
			throw new Exception("롯데온 상품등록 중에 에러가 발생 했습니다."+e.getMessage());
		}
		return code;
	}
	/**
	 * Posts one slStatCd change for spdNo and returns true only when returnCode and
	 * data[0].resultCode are both "0000". Any exception, from the network to a missing field,
	 * becomes false, so the caller receives no reason for a failure.
	 */
	private boolean updateSellStatus (ShoppingMallDetailDto dto, String spdNo, String status){
		String json = "{\r\n"
    			+ "  \"spdLst\": [\r\n"
    			+ "    {\r\n"
    			+ "       \"trGrpCd\": \"SR\",\r\n"
    			+ "       \"trNo\": \""+dto.getAuthkey1()+"\", \r\n"
    			+ "       \"lrtrNo\": \"\",\r\n"
    			+ "       \"spdNo\": \""+ spdNo +"\",\r\n"
    			+ "       \"slStatCd\":\""+ status +"\"\r\n"
    			+ "    }\r\n"
    			+ "  ]\r\n"
    			+ "}";
		Request request = new Request.Builder()
		   .url(Host.concat("/v1/openapi/product/v1/product/status/change"))
		   .method("POST", RequestBody.create(MediaType.parse("application/json"), json))
		   .addHeader("Content-Type", "application/json;")
		   .addHeader("Accept", "application/json")
		   .addHeader("X-Timezone", "GMT+09:00")
		   .addHeader("Accept-Language", "ko")
		   .addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
		   .addHeader("Authorization", "Bearer "+dto.getApikey())
   			.build();
		try (Response response = client.newCall(request).execute()) {
			JsonObject result = jsonParser.parse(response.body().string()).getAsJsonObject();
			if(result.get("returnCode").getAsString().equals("0000")){
				JsonArray data = result.get("data").getAsJsonArray();
				JsonObject returnData = data.get(0).getAsJsonObject();
				if(returnData.get("resultCode").getAsString().equals("0000")){
					return true;
				}else {
					return false;
				}
			}else {
				return false;
			}
		}catch(Exception e) {
			return false;
		}	
	}
	/**
	 * Dispatches on status: "0" runs a full modification, "9" resumes sale, "8" marks the product
	 * sold out, "7" and "6" end the sale, and any other code does nothing and returns true. Any
	 * exception, including the forbidden keyword check, sets result_code "-1" and result_text to
	 * its message and returns false instead of propagating. The status-change cases return
	 * updateSellStatus's result without setting result_text.
	 */
	@Override
	public boolean modifyProductStatusDto(ShopProductDto shopProductDto, ShopProductAdditionDto dtllist,
			ShoppingMallDetailDto shoppingMallDetailDto, String status, ShopProductSendDto shopProductSendDto, Map<String, String> loginCookies) throws Exception {
		boolean flag = true;
		try {
			// The cast runs before the switch, so a send DTO that does not hold a
			// ShopLotteOnAdditionalDto fails every status, not only "0".
			ShopLotteOnAdditionalDto lotteondtllist = (ShopLotteOnAdditionalDto)shopProductSendDto.getProductAdditionDto();
			String shopprodno = shopProductDto.getShopprodno();
			switch (status) {
			case "0" : 
				// The keyword check runs before any image is processed, so a blocked product never
				// reaches the upload.
				String matched = IProduct.findFirstForbiddenKeyword(shopProductDto, shoppingMallDetailDto.getForbiddenKeywords());
	            if (matched != null) {
	                throw new IllegalArgumentException(
	                        String.format("금지 키워드 '%s'가 감지되었습니다. 상품명=\"%s\", 검색 키워드=\"%s\"",
	                                matched,
	                                shopProductDto.getGoods_nm(),
	                                shopProductDto.getGoods_search()));
	            }
				// Transform settings come from the Lotte ON additional settings; text removal and
				// both resize values are passed as empty strings.
				List<String> strImages = new ArrayList<>();
				ImageTransformParams params = new ImageTransformParams();
				params.setShopProductDto(shopProductDto);
				params.setChangesize(lotteondtllist.getChangesize());
				params.setChangeSizeX(lotteondtllist.getChangeSizeX());
				params.setChangeSizeY(lotteondtllist.getChangeSizeY());
				params.setChangeSizeW(lotteondtllist.getChangeSizeW());
				params.setChangeSizeH(lotteondtllist.getChangeSizeH());
				params.setAngle(lotteondtllist.getAngle());
				params.setScalePercent(lotteondtllist.getScalePercent());
				params.setImgThreeOnFour(lotteondtllist.getImgThreeOnFour());
				params.setRemoveImgTextYN("");
				params.setMirrorImgYN(lotteondtllist.getMirrorImgYN());
				params.setImageresize("");
				params.setImageresize1("");
				UnifiedUploadManager manager = new UnifiedUploadManager();
				// The first returned image is the main image of every item, so an empty list makes
				// Option throw at get(0).
				strImages = manager.processAndUploadImages(params);
				// The uploaded list is also kept in the inherited imageDelete field.
				imageDelete = strImages;
				//연결 하는 부분
				setProductReg(shopProductDto, lotteondtllist, shoppingMallDetailDto, strImages);
				break;
			case "9" : //판매재개
				flag = updateSellStatus(shoppingMallDetailDto, shopprodno, 판매재개);
				break;
			case "8" : //품절
				flag = updateSellStatus(shoppingMallDetailDto, shopprodno, 품절);
				break;
			// A stop request (7) is sent the same way as an end of sale (6). On success shopprodno
			// is cleared, so dto no longer holds the ended product's number.
			case "7" : // 판매중지는 판매종료로 처리
			case "6" :
				flag = updateSellStatus(shoppingMallDetailDto, shopprodno, 판매종료);
				if(flag) {
					shopProductDto.setShopprodno("");
				}
				break;
			default :
				break;
		
		}
	}catch(Exception e) {
		shopProductDto.setResult_code("-1");
		shopProductDto.setResult_text(e.getMessage());
		return false;
	}
		return flag;
	}
	/**
	 * Asks the detail endpoint whether shopprodno exists. A null or empty number returns false
	 * without a request. A returnCode other than "0000" or an empty spdNo throws, and nothing here
	 * catches it. An empty data object returns false.
	 */
	@Override
	public boolean isExistProdNo(ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto,
			Map<String, String> cookies) throws Exception {
		if(dto.getShopprodno()==null || dto.getShopprodno().isEmpty()){
			return false;
		}else{
            String json = "{\"trGrpCd\": \"SR\",\r\n"
                    + "\"trNo\": \""+shoppingMallDetailDto.getAuthkey1()+"\",\r\n"
                    + "\"lrtrNo\" : \"\",\r\n"
                    + "\"spdNo\" : \"" + dto.getShopprodno()+"\"\r\n"
                    + "}";
            String url = "/v1/openapi/product/v1/product/detail";
            MediaType mediaType = MediaType.parse("application/json");
            RequestBody body = RequestBody.create(mediaType, json);
            Request request = new Request.Builder()
                    .url(Host.concat(url))
                    .method("POST", body)
                    .addHeader("Content-Type", "application/json;")
                    .addHeader("Accept", "application/json")
                    .addHeader("X-Timezone", "GMT+09:00")
                    .addHeader("Accept-Language", "ko")
                    .addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
                    .addHeader("Authorization", "Bearer "+shoppingMallDetailDto.getApikey())
                    .build();
            try (Response response = client.newCall(request).execute()) {
                JsonObject result =  (JsonObject) jsonParser.parse(response.body().string());
                if(!result.get("returnCode").getAsString().equals("0000")) {
                    String erMessage2 = result.get("message").getAsString();
                    throw new Exception(erMessage2);
                }
                JsonObject data =  (JsonObject) result.get("data");
                if(data.size()>0) {
                    String code = data.get("spdNo").getAsString();
                    if(code ==null || code.equals("")) throw new Exception("상품이 없습니다.");
                    return true;
                }else {
                    return false; 
                }
    	    }
		}		
	}
	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
		// Returns null without sending any request.
		return null;
	}
	@Override
	public boolean deleteProduct(ShopProductDto shopProductDto) throws Exception {
		// Returns false without sending any request.
		return false;
	}
}
