/*
 * Registers products on a Godomall shop through its open API at Host. excute walks the products of
 * one work group, updating progress and cancellation state, and skips products that are already
 * done or already on the shop. For each remaining product, setProductReg fills one goods record:
 * category, name, options and price, images, description and fixed flags. That record is
 * marshalled to XML, written to a local file and uploaded by FTP. Goods_Insert is then called with
 * the file's URL, and its XML reply gives the goods number. Category codes are found with
 * Category_Search calls whose results are written into a ShopCatInfDto and saved with the product.
 */
package com.qualevex.mlink.shop.data.godomall;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDao;
import com.qualevex.mlink.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDto;
import com.qualevex.mlink.shop.dao.WorkmgrlogDao;
import com.qualevex.mlink.tot.common.FtpUtil;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ShopAddProdInfoDto;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.openqa.selenium.chrome.ChromeDriver;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Implements IProduct. Of its three methods, only excute does any work; complate and
 * deleteAfterRegister return null.
 */
public class GodomallProductRegService implements IProduct{
	
	/**
	 * Base address for every endpoint called here: Brand_Search, Category_Search and Goods_Insert.
	 */
	private static final String Host = "https://openhub.godo.co.kr";

	/**
	 * Option overwrites this field each time it runs, so it holds the options of the product built
	 * most recently on this instance.
	 */
	List<ShopOptionDto> shopOptionDtos;
	List<ShopAddProdInfoDto> addProdList;

	//상품 등록 결과
	@XmlRootElement(name = "data")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class GodomallProductReg{
		/**
		 * SendGodomallProduct reads header code 0 as success and takes the goods number from the
		 * first goods_data entry; any other code gives an empty goods number.
		 */
		@XmlElement(name = "header")
		public Header header;
		
		/**
		 * Named return1 because return is a Java keyword; it still binds to the <return> element.
		 */
		@XmlElement(name = "return")
		public Return return1;
		
		@XmlRootElement(name = "header")
		public static class Header {
				@XmlElement(name = "code")
				int code;
				
				@XmlElement(name = "msg")
				String msg;
		}
		
		@XmlRootElement(name = "return")
		public static class Return {
			/**
			 * Only the first entry, and the first data item inside it, is read after registration.
			 */
			@XmlElement(name = "goods_data")
			public List<Goods_data> goods_data = new ArrayList<>();
			
			@XmlRootElement(name = "goods_data")
			public static class Goods_data {
				@XmlElement(name = "code")
				int code;
				
				@XmlElement(name = "idx")
				String idx;
				
				@XmlElement(name = "msg")
				String msg;
				
				@XmlElement(name = "data")
				List<Data> data;
				
				public static class Data {
					@XmlElement(name = "goodsno")
					int goodsno;
					
					@XmlElement(name = "goodscd")
					String goodscd;
				}
			}
		}
	}

	private final OkHttpClient client = new OkHttpClient().newBuilder().build();

	//상품 중복 체크
	private boolean iSExistsProdNo(ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		// Returns false both when a shop product number is set and when it is not. excute does its
		// duplicate check through GodomallExitsProductCd instead.
		if(dto.getShopprodno() != null && !dto.getShopprodno().isEmpty()) return false;
		return false;
	}
	
	//고도몰 상품 등록
	private String setProductReg(ShopProductDto dto, ShopGodomallAdditionalDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto, Map<String, String> cookie, List<String> strImages ) throws Exception
	{
		
		// Stays empty only if nothing is marshalled. Any failure in the steps below is rethrown,
		// so callers either get the full XML or an exception.
		String theXML="";
		
		try
		{
			 
			GodomallMarshal godomallMarshal= new GodomallMarshal();
			GodomallMarshal.Goods_data2 gd = new GodomallMarshal.Goods_data2();
			List<GodomallMarshal.Goods_data2> gdList = new ArrayList<>();
			// Only the gd added below is marshalled.
			godomallMarshal.setGoods_data(gdList);
			 
			// 기본 파라미터
			getCategory(dto, dtllist,  shoppingMallDetailDto, gd);
			
			// Builds the goods name, then the helpers below fill the same gd in place. Option must
			// run before marshalling because it sets goodsPrice and fixedPrice, and through
			// salePrice it also rewrites the price fields of dto.
			Basic(dto, dtllist, gd);
			
			Option(dto,dtllist, gd);
			
			// Needs at least one image: strImages.get(0) throws on an empty list, and that aborts
			// this product.
			Image(dto,dtllist, gd, strImages);
			
			DetailRemark(dto, gd, dtllist);
			
			// Runs last, so its fixed values (display and sell flags, tax settings and the rest)
			// are the final ones written.
			ItemBasic(dtllist, gd, dto, shoppingMallDetailDto);

			gdList.add(gd);
			
			// A new JAXB context is built on every call, once per product.
			JAXBContext jaxbContext = JAXBContext.newInstance(GodomallMarshal.class);
			Marshaller marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true); 
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "utf-8");	
			StringWriter writer = new StringWriter();
			// Marshalled twice: to the writer for the returned XML and to standard output for the
			// console.
			marshaller.marshal(godomallMarshal, writer);
			marshaller.marshal(godomallMarshal, System.out);
	 
			// Turns escaped markup in text fields back into raw markup, for example "&lt;p&gt;"
			// becomes "<p>" in goodsDescription. setXmlFile later parses this string as XML, so
			// the restored markup must be well-formed or that parse fails.
			theXML = writer.toString().replaceAll("&lt;", "<").replaceAll("&gt;", ">");
		}catch(Exception e)
		{
			// Wraps the failure; the original exception stays as the cause.
			throw new Exception(e);
		}
		return theXML;
	}
	
	/**
	 * Puts the first image into all four image slots (magnify, list, detail, main), each with idx
	 * 1. Any other images in strImages are not used.
	 */
	private void Image(ShopProductDto dto, ShopGodomallAdditionalDto dtllist, GodomallMarshal.Goods_data2 gd,
			List<String> strImages) {
		String img = strImages.get(0);
		GodomallMarshal.Goods_data2.MagnifyImageData magImg = new GodomallMarshal.Goods_data2.MagnifyImageData();
		magImg.idx = 1;
		magImg.text = img;
		gd.magnifyImageData.add(magImg);
		GodomallMarshal.Goods_data2.ListImageData listImg = new GodomallMarshal.Goods_data2.ListImageData();
		listImg.idx = 1;
		listImg.text = img;
		gd.listImageData.add(listImg);
		GodomallMarshal.Goods_data2.DetailImageData dtlImg = new GodomallMarshal.Goods_data2.DetailImageData();
		dtlImg.idx = 1;
		dtlImg.text = img;
		gd.detailImageData.add(dtlImg);
		GodomallMarshal.Goods_data2.MainImageData mainImg = new GodomallMarshal.Goods_data2.MainImageData();
		mainImg.idx = 1;
		mainImg.text = img;
		gd.mainImageData.add(mainImg);
	}
	
	private void Notice(GodomallMarshal.Goods_data2 gd, ShopGodomallAdditionalDto dtllist, ShopProductDto dto, Map<String, String> cookie) throws Exception
	{
	}
	
	/**
	 * Copies per-shop settings from dtllist and sets fixed values. Any exception, such as a null
	 * sales end date, becomes one generic input-failure message and the original cause is lost.
	 */
	private void ItemBasic(ShopGodomallAdditionalDto dtllist, GodomallMarshal.Goods_data2 gd, ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception
	{
		try 
		{
			
			gd.goodsColor = dtllist.getGoodsColor();
			gd.optionDisplayFl = dtllist.getOptionDisplayFl();
			// Display and selling on PC are always "y", whatever dtllist holds; the mobile flags
			// still come from dtllist.
			gd.goodsDisplayFl = "y";
			gd.goodsDisplayMobileFl = dtllist.getGoodsDisplayMobileFl();
			gd.goodsSellFl = "y";
			gd.goodsSellMobileFl = dtllist.getGoodsSellMobileFl();
			gd.scmNo = dtllist.getScmNo();
			gd.payLimitFl = dtllist.getPayLimitFl();
			gd.payLimit = dtllist.getPayLimit();
			gd.goodsState = dtllist.getGoodsState();
			gd.goodsPermission = dtllist.getGoodsPermission();
			// taxFreeFl is always "t", and taxPercent is set to "10.0" further down.
			gd.taxFreeFl = "t";
			gd.onlyAdultFl = dtllist.getOnlyAdultFl();
			
			gd.goodsPriceString = dtllist.getGoodsPriceString();
			gd.imageStorage = dtllist.getImageStorage();
			gd.stockFl = dtllist.getStockFl();
			gd.soldOutFl = "n";
			gd.relationFl = "n";

			gd.maxOrderCnt = dtllist.getMaxOrderCnt();
			gd.restockFl = dtllist.getRestockFl();
			// Mileage flag is fixed to "c" for every product.
			gd.mileageFl = "c";
			
			gd.goodsDiscountFl = "n";
			// This assignment replaces the payLimitFl value copied from dtllist above, so "n" is
			// what gets marshalled.
			gd.payLimitFl = "n";
			gd.imgDetailViewFl = dtllist.getImgDetailViewFl();
			gd.externalVideoFl = "n";
			
			
			gd.deliverySno = dtllist.getDeliverySno();
			gd.detailInfoDelivery = dtllist.getDetailInfoDelivery();
			
			gd.detailInfoAS = dtllist.getDetailInfoAS();
			gd.detailInfoRefund = dtllist.getDetailInfoRefund();
			gd.detailInfoExchange = dtllist.getDetailInfoExchange();
			
			gd.naverFl = dtllist.getNaverFl();
			gd.naverImportFlag = dtllist.getNaverImportFlag();
			gd.naverProductFlag = dtllist.getNaverProductFlag();
			gd.naverAgeGroup = dtllist.getNaverAgeGroup();
			gd.naverGender = dtllist.getNaverGender();
			gd.naverTag = dtllist.getNaverTag();
			gd.naverAttribute = dtllist.getNaverAttribute();
			gd.naverCategory = dtllist.getNaverCategory();
			gd.naverProductId = dtllist.getNaverProductId();
			// Goods code is the company goods code, the same code that Basic appends in brackets
			// to the name.
			gd.goodsCd = dto.getCompayny_goods_cd();
			gd.makerNm = dto.getMaker();
			
			gd.originNm = "상품상세 참조";
			// Calls toString on the sales end date, so a null date throws and ends up as the
			// generic message below.
			gd.salesEndYmd = dtllist.getSalesEndYmd().toString();
			gd.minOrderCnt = dtllist.getMinOrderCnt();
			// Sets maxOrderCnt again to the same dtllist value it got earlier.
			gd.maxOrderCnt = dtllist.getMaxOrderCnt();
			gd.addGoodsFl = "n";
			gd.taxPercent = "10.0";
		}
		catch(Exception e)
		{
			throw new Exception("데이터 입력 실패 : 기본 부가정보를 가져오는 도중에 에러가 발생했습니다.");
		}
	}

	
	//브랜드 정보 가져오기
	public int setBrandSearch(ShoppingMallDetailDto shoppingMallDetailDto, ShopProductDto dto, GodomallProductDto.Return.Goods_data gd) throws Exception
	{
		GodomallProductDto.Header hd = new GodomallProductDto.Header();
		int brandcd = 0;
		String url = Host + "/godomall5/goods/Brand_Search.php";
		String params = "?partner_key=" + shoppingMallDetailDto.getAuthkey1() +
				"&key=" + shoppingMallDetailDto.getApikey()
				+"&brandCd=" + gd.cateCd;
		final OkHttpClient client = new OkHttpClient().newBuilder()
				 .hostnameVerifier(new HostnameVerifier(){
				     @Override
				     public boolean verify(String hostname, SSLSession session) {
				         return true;
				     }
				 }).build();
		MediaType mediaType = MediaType.parse("");
		RequestBody body = RequestBody.create(mediaType, params);
		
		// Parameters travel in the query string; the connection uses POST, but nothing is written
		// to a request body.
		URL obj = new URL(url + params);
		HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		BufferedReader br = null;
		br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
		String line;
		String xml = "";
		  while ((line = br.readLine()) != null) {
		     xml+=line;
		  }
		  br.close();
		  try {
			  if(hd.code != 0) return brandcd;
			  	JAXBContext jaxbContext = JAXBContext.newInstance(GodomallProductDto.class);
			  	Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			  	GodomallProductDto gddto = (GodomallProductDto) unmarshaller.unmarshal(new StringReader(xml));
			  	GodomallProductDto.Return return1 = gddto.return1;
				brandcd = Integer.parseInt(GodomallProductDto.Return.brand_data.get(0).cateCd);
			} catch (Exception e) {
				throw new Exception("고도몰 브랜드 정보를 가져오는 중에 에러가 발생했습니다.");				 
			}
		return brandcd;
	}
	
	/**
	 * A non-empty shortDescription is used as is. Otherwise the description is built from optional
	 * keyword, code and name blocks, then the front text, the product remarks and the back text.
	 * Example: keyword flag "Y", left "[", search "a,b", right "]", other flags off gives "[a b]"
	 * + front + remarks + back.
	 */
	private void DetailRemark(ShopProductDto dto, GodomallMarshal.Goods_data2 gd, ShopGodomallAdditionalDto dtllist) throws Exception
	{
		List<GodomallMarshal.Goods_data2> gdList = new ArrayList<>();
		try 
		{
			// A null from any of these getters throws here and is reported as the generic
			// description error.
			if(dtllist.getShortDescription().equals(""))
			{
				String addDetailPlus = "";
				if(dtllist.getDetailkeywordb().equals("Y"))
				{
					// Commas in the search keywords become spaces, so "a,b" turns into "a b".
					addDetailPlus = dtllist.getDetailKeywordL() + dto.getGoods_search().replace(",", " ") + dtllist.getDetailKeywordR();
				}

				if(dtllist.getDetailproductcodeb().equals("Y"))
				{
					addDetailPlus += dtllist.getDetailProductCodeL() + dto.getCompayny_goods_cd() + dtllist.getDetailProductCodeR();
				}

				if(dtllist.getDetailproductnameb().equals("Y"))
				{
					addDetailPlus += dtllist.getDetailProdcutNameL() + dto.getGoods_nm() + dtllist.getDetailProdcutNameR();
				}

				gd.goodsDescription  =  addDetailPlus + dtllist.getPdDtlFrtDec() + dto.getGoods_remarks() + dtllist.getPdDtlBackDec();
					
			}
			else
			{
				gd.goodsDescription = dtllist.getShortDescription();
			}

			gdList.add(gd);
		}catch(Exception e)
		{
			throw new Exception("데이터 입력 실패 : 상세 설명을 등록하는 도중에 에러가 발생했습니다.");
		}
	}
	
	private void textOption(ShopProductDto dto, GodomallMarshal.Goods_data2 gd) throws Exception
	{}
	
	/**
	 * With options, it adds one option row per option and marks the goods as optioned. Without
	 * options, it uses the price that salePrice stored in dto. Any failure, such as a non-numeric
	 * skuseq, becomes one generic option error.
	 */
	private void Option(ShopProductDto dto, ShopGodomallAdditionalDto dtllist, GodomallMarshal.Goods_data2 gd) throws Exception
	{
		// Stored on the instance as well, replacing the previous product's options.
		shopOptionDtos = getProductOptions(dto);
		List<ShopOptionDto> option_List = new ArrayList<>();
		// 기본상품가격
		Long basePrice = salePrice(dto,dtllist);
		Long salePrice = basePrice;
		
		try {
			 
			if(shopOptionDtos.size() > 0) //옵션상품일때
			{
				 
				gd.optionFl = "y"; //옵션여부
				gd.optionTextFl = "n"; //텍스트 옵션여부
				String addoptionL = "";
				if(dtllist.getAddoptionlb().equals("Y"))
					addoptionL = dtllist.getAddOptionL();
				if(dtllist.getAddoptionrb().equals("Y"))
					dtllist.getAddOptionR();
				
				
				for (ShopOptionDto option : shopOptionDtos) {
					int amt = YDMAStringUtil.convertToInt(option.getAmt());
					// Each option's price is the base cost plus that option's own amount. With a
					// cost of 10000 and option amounts 1000 and 2000, the totals are 11000 and
					// then 12000.
					salePrice = basePrice + YDMAStringUtil.convertToLong(option.getAmt());
					int limit_price = YDMAStringUtil.convertToInt(option.getLimit_price());
					ResultMarketPrice optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
					if(salePrice > YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price())) 
							optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);					
					// The computed consumer price is parsed as an int, then written as a float
					// string, so 12000 becomes "12000.0". The loop overwrites goodsPrice on every
					// option, so the last option's price is the one kept.
					amt = Integer.parseInt(optionprice.getConsumer_if_sale_price());
					gd.goodsPrice = Float.toString(amt);
					gd.fixedPrice = gd.goodsPrice;
					// Names split on ':' and are joined with "^|^". For example "Color:Size" gives
					// optionName "Color^|^Size", and optspecdes "Red:L" gives the values Red and
					// L.
					String[] optionTypes = option.getName().split(":");
					String joinOptionName = String.join("^|^", optionTypes);					
					gd.optionName = joinOptionName;
					String[] optionValues = option.getOptspecdes().split(":");
					// 상품옵션이 1개일때
					if (optionTypes.length == 1) {
						for (int j = 0; j < optionTypes.length; j++) {
							GodomallMarshal.Goods_data2.Optiondata op = new GodomallMarshal.Goods_data2.Optiondata();
							// The row index and the option number both come from skuseq; a
							// non-numeric skuseq throws NumberFormatException.
							op.idx = Integer.parseInt(option.getSkuseq());
							op.optionViewFl = "y";
							op.optionSellFl = "y";
							op.optionNo = Integer.parseInt(option.getSkuseq());
							op.optionValue1 = optionValues[j];
							// 재고가 있는 경우 가격 그대로 대입
							op.optionPrice = option.getAmt();
							
							// Stock is fixed at 999 for every option row.
							op.stockCnt = 999;
							gd.optiondataList.add(op);
						}
					}
					
					// Two option types yield one row with two values. Names with three or more
					// parts add no row at all.
					if (optionTypes.length == 2) {
						for (int k = 0; k < 1; k++) {
							GodomallMarshal.Goods_data2.Optiondata op = new GodomallMarshal.Goods_data2.Optiondata();
							op.idx = Integer.parseInt(option.getSkuseq());
							op.optionViewFl = "y";
							op.optionSellFl = "y";
							op.optionNo = Integer.parseInt(option.getSkuseq());
							op.optionValue1 = optionValues[0];
							op.optionValue2 = optionValues[1];
							// 재고가 있는 경우 가격 그대로 대입
							op.optionPrice = option.getAmt();
							op.stockCnt = 999;
							gd.optiondataList.add(op);
						}
					}
				}
			}
			else
			{
				// 옵션이 없는 경우
				// 기본 셋팅
				gd.optionFl = "n";
				gd.optionTextFl = "n";
				// Uses the consumer price that salePrice just stored in dto, so the price is the
				// computed one and not the original goods price.
				gd.goodsPrice = dto.getGoods_price();
				gd.fixedPrice = gd.goodsPrice;
				
			}
		}catch(Exception e)
		{
			throw new Exception("데이터입력실패 : 옵션을 등록하는 중 에러가 발생하였습니다.");
		}
	}
	//판매가 계산 고도몰
	private Long salePrice(ShopProductDto dto, ShopGodomallAdditionalDto dtllist) throws Exception {			
		try {
				
			Long salePrice =  YDMAStringUtil.convertToLong(dto.getGoods_cost()); //공급가			
			
			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());							
			ResultMarketPrice resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);						
			if(salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) 			
				resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
			dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());	
			dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());
			return salePrice;
		} catch (Exception e) {
			throw new Exception("판매가를 계산하는 도중에 에러가 발생했습니다.");								
		}
			
	}
	
	
	
	private void setItmLst(ShopProductDto dto, ShopGodomallAdditionalDto dtllist, List<String> strImages, List<GodomallMarshal.Goods_data2> gdList, List<String> ctName1, List<String> ctName2, ShopOptionDto shopOptionDto, int sortseq, int amt) {
		
		
	
	}
	
	/**
	 * Builds goodsNm from the goods and model names according to pdPrtWay. It then adds the prefix
	 * and suffix texts and optional keywords and word shuffling, cuts the result to 100, and
	 * appends the company goods code in brackets.
	 */
	private void Basic(ShopProductDto dto, ShopGodomallAdditionalDto dtllist,  GodomallMarshal.Goods_data2 gd) throws Exception
	{
		gd.goodsNmFl = "d"; //상품명장식 N, D
		
		gd.goodsModelNo = dto.getModel_no();
		
		try 
		{
			
			
			String value = "";
			
			// Example with goods "Shoe" and model "X1": way 2 gives "X1", 3 gives "Shoe(X1)", 4
			// gives "X1(Shoe)", 5 gives "Shoe X1", and 6 gives "X1 Shoe". An empty model name
			// falls back to "Shoe". A null model name throws and becomes the generic name error.
			switch(dtllist.getPdPrtWay())
			{
			case "1" :
				value = dto.getGoods_nm();
				break;
			case "2" :
				value = dto.getModel_nm().equals("") || dto.getModel_nm().equals(null) ? dto.getGoods_nm() : dto.getModel_nm();
				break;
			case "3" :
				value = dto.getModel_nm().equals("") || dto.getModel_nm().equals(null) ? dto.getGoods_nm() : dto.getGoods_nm().concat("(").concat(dto.getModel_nm()).concat(")");
				break;
			case "4" :
				value = dto.getModel_nm().equals("") || dto.getModel_nm().equals(null) ? dto.getGoods_nm() : dto.getModel_nm().concat("(").concat(dto.getGoods_nm()).concat(")");
				break;
			case "5" :
				value = dto.getModel_nm().equals("") || dto.getModel_nm().equals(null) ? dto.getGoods_nm() : dto.getGoods_nm().concat(" ").concat(dto.getModel_nm());
				break;
			case "6" :
				value = dto.getModel_nm().equals("") || dto.getModel_nm().equals(null) ? dto.getGoods_nm() : dto.getModel_nm().concat(" ").concat(dto.getGoods_nm());
				break;
			default :
				value = dto.getGoods_nm();
				break;
			}

			// Prefix and suffix are added only when non-empty; they are added before the keyword
			// step, so they count toward the 100 limit.
			if(!dtllist.getPdNmAddFrtTxt().equals("")) value = dtllist.getPdNmAddFrtTxt().concat(value);

			if(!dtllist.getPdNmAddBackTxt().equals("")) value = value.concat(dtllist.getPdNmAddBackTxt());
			
			if(dtllist.getProdnmafter().equals("Y"))
			{
				//상품명뒤에
				value =  ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "B", 100); 
			}

			if(dtllist.getProdnmrand().equals("Y") )
			{
				value = ShopCommon.setWordRandomGenerator(value); 
			}
			
				
			
			// The cut happens before the code is appended, so the final name can exceed 100 by the
			// bracket part. Example: "Shoe" with code "A12" becomes "Shoe[A12]".
			if(YDMAStringUtil.length(value) > 100 )
				gd.goodsNm = YDMAStringUtil.Char_substring(value, 100) + "[" + dto.getCompayny_goods_cd() + "]";
			else
				gd.goodsNm = value + "[" + dto.getCompayny_goods_cd() + "]";
			
		}catch(Exception e)
		{
			throw new Exception("데이터입력실패 : 상품명을 등록하는 도중에 오류가 발생하였습니다.");
		}
	}
	
	/**
	 * For login type 2, it returns the last non-empty of the four class codes; an all-empty set
	 * makes get(-1) throw. Otherwise it joins all four with String.valueOf, so codes "001", "002",
	 * null, null give "001002nullnull".
	 */
	public String getCategorySize(ShopProductDto dto) {
		
		final List<String> ret = Arrays.asList(dto.getClass_cd1(), dto.getClass_cd2(), dto.getClass_cd3(), dto.getClass_cd4());
		
		String strCategs = "";
		
		if(YDMASessonUtil.getLoginType()==2) {
			final List<String> result = ret.stream().filter(p -> p != null && !p.isEmpty()).collect(Collectors.toList());											
			strCategs  = result.get(result.size()-1);
			
		}
		else
			strCategs = ret.stream().map(n -> String.valueOf(n)).collect(Collectors.joining());
		
		return strCategs;
	}
	//카테고리 정보 입력
	private void getCategory(ShopProductDto dto, ShopGodomallAdditionalDto dtllist,  ShoppingMallDetailDto shoppingMallDetailDto, GodomallMarshal.Goods_data2 gd) throws Exception
	{
		try
		{
				
			
			String strCategs = getCategorySize(dto);			
			// Loads the saved mapping for this site category name and shop code; the four level
			// codes read below come from it.
			ShopCatInfDto cateDto = ShopCommonDao.get().getShopCateInfName(dto.getClass_nm1(), dto.getShopcd());
			String sendcatno = "";
			ObjectMapper mapper = new ObjectMapper();
			// The site category path is split on '>', for example "Fashion>Shoes>Sneakers" gives
			// three names matched level by level in ShopCategoryCreate.
			List<String> class_nm = Arrays.asList(dto.getClass_nm1().split(">"));						
			// Starting value sent as cateCd for the first-level lookup.
			String catecd = "1";
			// Godomall Api 로 1차 카테고리 코드 비교
			if((cateDto.getShoplagcatcd() != null)&&(!cateDto.getShoplagcatcd().equals(""))) {
				sendcatno = cateDto.getShoplagcatcd();								
				// Reply code 0 means the stored code is kept and no lookup is done for this level.
				int code = ShopCategSearch(shoppingMallDetailDto, sendcatno);
				if(code!=0) {
					catecd =ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 0);
				}
				
			}
			else
				catecd =ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 0);
			
			
			if((cateDto.getShopmidcatcd() != null)&&(!cateDto.getShopmidcatcd().equals(""))) {
				sendcatno = cateDto.getShopmidcatcd();
				int code = ShopCategSearch(shoppingMallDetailDto, sendcatno);			
				if(code!=0) {
					// The parent level's code, read from cateDto after the previous lookup may
					// have filled it, is the cateCd for this query.
					catecd = cateDto.getShoplagcatcd();
					catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 1);
				}
			}
			else {
				catecd = cateDto.getShoplagcatcd();				
				catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 1);
			}
			
			if((cateDto.getShopsmlcatcd() != null)&&(!cateDto.getShopsmlcatcd().equals("")) ) {
				sendcatno = cateDto.getShopsmlcatcd();
				int code = ShopCategSearch(shoppingMallDetailDto, sendcatno);			
				if(code!=0) {
					catecd = cateDto.getShopmidcatcd();
					catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 2);
				}
			}
			else {
				catecd = cateDto.getShopmidcatcd();
				catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 2);
				
			}
			
			if((cateDto.getShopdetcatcd() != null)&&(!cateDto.getShopdetcatcd().equals("")) ) {
				sendcatno = cateDto.getShopdetcatcd();
				int code = ShopCategSearch(shoppingMallDetailDto, sendcatno);	
				if(code!=0) {
					catecd = cateDto.getShopsmlcatcd();
					catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 3);
				}
			}
			else {
				catecd = cateDto.getShopsmlcatcd();				
				catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 3);
			}
			
			
			// Fields are set after all lookups, then the DTO is saved along with the product
			// below.
			cateDto.setShopcatno(strCategs);
			cateDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
			cateDto.setShopcd(shoppingMallDetailDto.getShopcd());
			// Example: shop code "S01" and path ending "Sneakers" give "S01_Sneakers".
			cateDto.setShopcatnm(shoppingMallDetailDto.getShopcd() +"_"+ class_nm.get(class_nm.size()-1));
			cateDto.setShopcatsitenm(dto.getClass_nm1());
			// catecd is the deepest category code stored into cateDto.
			List<String> resolvedCodes = getProductCategory(cateDto);
			// If no level code is filled, catecd keeps the last value set above.
			if (!resolvedCodes.isEmpty())
				catecd = resolvedCodes.get(resolvedCodes.size() - 1);
			gd.cateCd = catecd;
			gd.allCateCd = catecd;
			ShopProductDao.get().Category(cateDto, dto, class_nm, dto.getGoods_keyword());
		}
		catch(Exception e)
		{
			// The original exception is replaced by this fixed message.
			throw new Exception("카테고리 입력 시 오류가 발생하였습니다.");
		}
	}
	
	
	/**
	 * Single shared instance. get replaces its ChromeDriver on each call, so every caller drives
	 * whichever browser was passed last. The methods click page elements by running jQuery through
	 * the driver.
	 */
	private static final class ProductStatusCategory {

		ChromeDriver driver;
		private static ProductStatusCategory instance = new ProductStatusCategory();

		public static ProductStatusCategory get(ChromeDriver driver) {
			instance.driver = driver;
			return instance;
		}

		// 판매방식
		public void setSalesMethod( ShopProductAdditionDto dtllist) throws Exception {
			try {
				// Clicks the first radio button of the is_display[1] group, then of
				// selling_status[1]; any failure is reported as code C0011.
				String strFormat = "$('input[name=\"is_display[1]\"]:eq(%s)').click();";
				String script = String.format(strFormat, "0");
				ChromeScript.get().addScript(script).executeScripter(driver);

				strFormat = "$('input[name=\"selling_status[1]\"]:eq(%s)').click();";
				script = String.format(strFormat, "0");
				ChromeScript.get().addScript(script).executeScripter(driver);
			} catch (Exception e) {
				throw new Exception("C0011");
			}
		}

		// 카테고리 셋팅
		public void setSelectCateGory(ShopCatInfDto categoryDto) throws Exception {
			try {

				// Each stored level code is used as an index into that level's list items. There
				// is a one-second pause between levels, and a null code throws, which is reported
				// as C0002.
				if (!categoryDto.getShoplagcatcd().isEmpty()) {
					driver.executeScript(String.format("$('.eExposureCategory:eq(0) li')[%s].click()", categoryDto.getShoplagcatcd()), "");
				}
				Thread.sleep(1000);

				if (!categoryDto.getShopmidcatcd().isEmpty()) {
					driver.executeScript(String.format("$('.eExposureCategory:eq(1) li')[%s].click()", categoryDto.getShopmidcatcd()), "");
				}
				Thread.sleep(1000);

				if (!categoryDto.getShopsmlcatcd().isEmpty()) {
					driver.executeScript(String.format("$('.eExposureCategory:eq(2) li')[%s].click()", categoryDto.getShopsmlcatcd()), "");
				}
				Thread.sleep(1000);

				if (!categoryDto.getShopdetcatcd().isEmpty()) {
					driver.executeScript(String.format("$('.eExposureCategory:eq(3) li')[%s].click()", categoryDto.getShopdetcatcd()), "");
				}
			} catch (Exception e) {
				throw new Exception("C0002");
			}
		}
	}
	
	/**
	 * JAXB mapping of the Category_Search reply: a header code and a list of categories, each with
	 * code, name and display flags.
	 */
	@XmlRootElement(name = "data")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class GodomallProductCategory{
		@XmlRootElement(name = "header")
		public static class Header {
				@XmlElement(name = "code")
				int code;
				
				@XmlElement(name = "msg")
				String msg;
		}				
		
		@XmlElement(name = "header")
		public Header header;
		
		@XmlRootElement(name = "return")
		public static class Return {			
			 
			@XmlRootElement(name = "category_data")
			public static class Category_data {
				
				@XmlElement(name = "cateCd")
				String cateCd;
				
				@XmlElement(name = "cateNm")
				String cateNm;
				
				@XmlElement(name = "cateDisplayFl")
				String cateDisplayFl;
				
				@XmlElement(name = "cateDisplayMobileFl")
				String cateDisplayMobileFl;
				
			}
			@XmlElement(name = "category_data")
			public List<Category_data> category_data = new ArrayList<>();
			 
		}
		@XmlElement(name = "return")
		public Return return1;
		
	}
	//입력된 카테고리 코드 목록
	public List<String> getProductCategory(ShopCatInfDto dto) {		
		final List<String> ret =
						Arrays.asList(dto.getShoplagcatcd(), dto.getShopmidcatcd(), dto.getShopsmlcatcd(), dto.getShopdetcatcd());
		
		return ret.stream().filter(p -> p != null && !p.isEmpty()).collect(Collectors.toList());			 				
	}
	 
	/**
	 * Sends the parent of the given code as cateCd and returns the reply's header code. Codes have
	 * 3 digits per level, so 3 digits send "", 6 send the first 3, and 9 send the first 6; for
	 * example "001002003" sends "001002". Any other length, 12 included, is sent unchanged.
	 */
	private int ShopCategSearch(ShoppingMallDetailDto shoppingMallDetailDto, String sendcatno )
			throws IOException {
		int code=0;
		if(sendcatno.length()==3) sendcatno ="";
		else if(sendcatno.length()==6) sendcatno = sendcatno.substring(0,3);
		else if(sendcatno.length()==9) sendcatno = sendcatno.substring(0,6);
		
		//3자리 1차코드 6자리 2차코드 9자리 3차코드 12자리 4차코드 
		String url = Host + "/godomall5/goods/Category_Search.php";
		String params = "?partner_key=" + shoppingMallDetailDto.getAuthkey1() +
				"&key=" + shoppingMallDetailDto.getApikey()
				+"&cateCd=" + sendcatno;
		final OkHttpClient client = new OkHttpClient().newBuilder()
				 .hostnameVerifier(new HostnameVerifier(){
				     @Override
				     public boolean verify(String hostname, SSLSession session) {
				         return true;
				     }
				 }).build();
		MediaType mediaType = MediaType.parse("");
		RequestBody body = RequestBody.create(mediaType, params);
		
		
		try {
			URL obj = new URL(url + params);
			HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			BufferedReader br = null;
			br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			String line;
			String xml = "";
			while ((line = br.readLine()) != null) {
				xml+=line;
			}
			br.close();
			  
			JAXBContext jaxbContext = JAXBContext.newInstance(GodomallProductCategory.class);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			GodomallProductCategory gdct = (GodomallProductCategory) unmarshaller.unmarshal(new StringReader(xml));
			code	= gdct.header.code;			
			

		} catch (Exception e) {
			// On any failure the message is printed and the initial 0 is returned, which is the
			// same value callers take as a found category.
			YDMAStringUtil.Print(e.getMessage());
			return code;
		}
		
		return code;
		
	}

	/**
	 * Queries Category_Search with catecd and copies into cateDto each returned code whose length
	 * and name match the same level of class_nm. It returns catecd unchanged; its result is the
	 * cateDto fields it sets.
	 */
	private String ShopCategoryCreate(ShoppingMallDetailDto shoppingMallDetailDto, ShopCatInfDto cateDto, ObjectMapper mapper, String catecd, List<String> class_nm, int size)
			throws JsonProcessingException, IOException, Exception {
		GodomallProductDto.Return.Category_data cateData = new GodomallProductDto.Return.Category_data();
		GodomallProductDto.Return.Goods_data godata = new GodomallProductDto.Return.Goods_data();
		String url = Host + "/godomall5/goods/Category_Search.php";		
		String params = "?partner_key=" + shoppingMallDetailDto.getAuthkey1() +
				"&key=" + shoppingMallDetailDto.getApikey()
				+"&cateCd=" + catecd;
		final OkHttpClient client = new OkHttpClient().newBuilder()
				 .hostnameVerifier(new HostnameVerifier(){
				     @Override
				     public boolean verify(String hostname, SSLSession session) {
				         return true;
				     }
				 }).build();
		MediaType mediaType = MediaType.parse("");
		RequestBody body = RequestBody.create(mediaType, params);
		
		
		try {
			URL obj = new URL(url + params);
			HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			BufferedReader br = null;
			br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			String line;
			String xml = "";
			while ((line = br.readLine()) != null) {
				xml+=line;
			}
			br.close();
			  
			JAXBContext jaxbContext = JAXBContext.newInstance(GodomallProductCategory.class);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			GodomallProductCategory gdct = (GodomallProductCategory) unmarshaller.unmarshal(new StringReader(xml.toString()));
			// 조회된 카테고리명과 일치하는 코드를 차수별로 저장
			if(gdct.header.code == 0) {
				List<GodomallProductCategory.Return.Category_data> cateCdList = gdct.return1.category_data;
				for (int i=0; i<gdct.return1.category_data.size(); i++) {
					
					// Matching rule: a 3-digit code pairs with class_nm[0], 6 with [1], 9 with [2]
					// and 12 with [3], and a later match overwrites an earlier one. If the reply
					// holds a deeper code than class_nm has names, the get call throws and the
					// fixed error below is raised.
					if( (cateCdList.get(i).cateCd.length() == 3) &&  (cateCdList.get(i).cateNm.equals(class_nm.get(0)))) 
					cateDto.setShoplagcatcd(cateCdList.get(i).cateCd);
					else if(cateCdList.get(i).cateCd.length() == 6 && cateCdList.get(i).cateNm.equals(class_nm.get(1))) 
					cateDto.setShopmidcatcd(cateCdList.get(i).cateCd); 
					else if (cateCdList.get(i).cateCd.length() == 9 && cateCdList.get(i).cateNm.equals(class_nm.get(2)) ) 
					cateDto.setShopsmlcatcd(cateCdList.get(i).cateCd);
					else if(cateCdList.get(i).cateCd.length() == 12 && cateCdList.get(i).cateNm.equals(class_nm.get(3)) ) 
					cateDto.setShopdetcatcd(cateCdList.get(i).cateCd);
				}
			}	
			else
				return catecd;
			
		} catch (Exception e) {

			throw new Exception("카테고리 코드를 가져오는 도중에 에러가 발생했습니다.");
		}
		return catecd;
	}
	

	/**
	 * Registers every product of one work group and records per-product status and messages.
	 * Progress, status and end time are saved on the work master. A failure outside the
	 * per-product handling marks the whole work "-1".
	 */
	@Override
	public ShopProductSendDto excute(ShopProductSendDto sendProdList) throws Exception {

		ShopGodomallAdditionalDto dtllist = null;
		ShoppingMallDetailDto shoppingMallDetailDto = sendProdList.getShoppingMallDetailDto();
		Map<String, String> cookie = new HashMap<String,String>();
		List<ShopProductDto> prodList = sendProdList.getShopProductDto();
		WorkMngDto workMngDto = sendProdList.getWorkMngDto();
		workMngDto.setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());
		String uuid = sendProdList.getWorkgrp();
		
		
		// If the group is no longer queued, the work is saved with status W02 and no product is
		// touched.
		if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
			workMngDto.setWork_status("W02");
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
			return sendProdList;
		}
		double mod = 0.0;
		double rate = 0.0;
		
		dtllist = (ShopGodomallAdditionalDto) sendProdList.getProductAdditionDto();
		
		try {
		
			ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();
		
			// Progress added per product: the configured count in manual mode, otherwise 100,
			// spread over the products. Example: 100 over 3 products gives about 33.33 each. The
			// whole part is added and the remainder dropped, so three products add 99.
			if(sendProdList.isManual())
				mod = (conf.getProccnt() / (double) prodList.size());
			else
				mod = (100 / (double) prodList.size());
			
			int anum=0;
			int progress = workMngDto.getProgress_rate();
			List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();
			workMngDto.setWork_status("W06");
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
			for (ShopProductDto dto : prodList) {
	
	
				rate += mod;
				if (((int) rate) > 0) {
					progress += (int) rate;
					rate = 0.0;
				}
	
				workMngDto.setProgress_rate(progress);				 
				// Once a failure has set "-1", that status stays for the rest of the run.
				if (!"-1".equals(workMngDto.getWork_status()))
					workMngDto.setWork_status("W08");
				ShopWorkDataQueue.get().notifyObservers();
				
				// The detail row is matched by company goods code. If none matches, the null makes
				// a later call throw, and the outer catch ends the whole run with "-1".
				WorkMngDetailDto workMngDetailDto = workMngDetailDtos.stream().filter(p -> p.getProdseq().equals(dto.getCompayny_goods_cd())).findAny().orElse(null); 
				// Cancellation is checked before each product, so a group removed mid-run marks
				// the remaining products W02 one by one.
				if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
					workMngDetailDto.setStatus("W02");
					workMngDetailDto.setMessage("취소 처리 되었습니다.");					
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}
				
				// Products whose detail is already W06 are skipped, so a rerun does not register
				// them again.
				if (workMngDetailDto.getStatus().equals("W06"))
					continue;
					
				if (workMngDto.getWork_status().equals("W02"))					
					return sendProdList;
				
				List<String> strImages = new ArrayList<>();
				String prodNo = "";
				try  								   
				{		
					// A non-empty product number from the shop means the product already exists;
					// it is recorded as a failure and not sent.
					prodNo = GodomallExitsProductCd.get().getisExistsProdNo(dto.getCompayny_goods_cd(), dto, shoppingMallDetailDto);
					if (!prodNo.equals("")) {
						workMngDto.setWork_status("-1");
						workMngDetailDto.setStatus("-1");					
						workMngDetailDto.setMessage("상품등록실패 : 마켓에 같은 상품이 존재하고 있습니다. 삭제 후에 재등록하여 주시기 바랍니다.");
					dto.setResult_code("-1");
					dto.setResult_text("상품등록실패 : 마켓에 같은 상품이 존재하고 있습니다. 삭제 후에 재등록하여 주시기 바랍니다.");
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}					
					
					// With changesize "Y" the images are fetched using the stored X, Y, W and H
					// values.
					if(dtllist.getChangesize().equals("Y"))
						 strImages = getProductImages(dto, dtllist.getChangeSizeX(), dtllist.getChangeSizeY(), dtllist.getChangeSizeW(), dtllist.getChangeSizeH());
					else
						strImages = getProductImages(dto);
					
					String xml = setProductReg(dto, dtllist, shoppingMallDetailDto, cookie, strImages);
					// setXmlFile replaces this counter with a random number, so it does not shape
					// the file name.
					anum++;
					String templatefilename = setXmlFile(xml, anum);
					String goodsno =  SendGodomallProduct(shoppingMallDetailDto, templatefilename);
						
						// Goods_Insert success is judged by whether the returned goods number
						// parses as a number; an empty string fails.
						if(isNumeric(goodsno)) {				
							dto.setResult_code("1");
							workMngDetailDto.setStatus("W06");
							dto.setShopprodno(goodsno);
							workMngDetailDto.setMessage(shoppingMallDetailDto.getShopnm() +"에 상품이 정상적으로 등록되었습니다. [상품번호 : " + dto.getShopprodno()  + "]");
							dto.setResult_text(shoppingMallDetailDto.getShopnm() +"에 상품이 정상적으로 등록되었습니다. [상품번호 : " + dto.getShopprodno() + "]");
							// The product list is replaced by this single product before
							// saveProductIn. After the loop, sendProdList therefore holds only the
							// last registered product, while the loop itself keeps iterating over
							// the local prodList.
							sendProdList.setShopProductDto(Arrays.asList(dto));
							WorkMngDao.get().saveProductIn(sendProdList);
							
							WorkMngDao.get().saveProdLog(dto, xml);
						}
						else {
							// On failure the detail message is dto's existing result text, which
							// nothing in this branch sets from the reply.
							String stringerror = setErrorMessage(dto.getResult_text());
							workMngDto.setWork_status("-1");
							workMngDetailDto.setStatus("-1"); 
							workMngDetailDto.setMessage(dto.getResult_text());					
							dto.setResult_code("-1");
							dto.setResult_text(dto.getResult_text());
						}
						WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					
				}catch(Exception e)
				{
					String stringerror = "";
					// An empty result text leaves the exception message as the recorded error; a
					// null result text throws here and reaches the outer catch.
					if(!dto.getResult_text().equals("")) 
						stringerror = setErrorMessage(dto.getResult_text());
					workMngDto.setWork_status("-1");
					workMngDetailDto.setStatus("-1"); 
					workMngDetailDto.setMessage(stringerror.equals("") ? e.getMessage() : stringerror);					
					dto.setResult_code("-1");
					dto.setResult_text(stringerror.equals("") ? e.getMessage() : stringerror);
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}
				
				// When product logging is on, one row is written per product. Values are added in
				// a fixed order, so insertWorkLog relies on each position.
				if(conf.getSaveproductlogyn().equals("Y")) {
					List<String> sendList = new ArrayList<>();
					sendList.add(uuid);
					sendList.add(dto.getShopcd());
					sendList.add(shoppingMallDetailDto.getShopnm());
					sendList.add(dto.getShopseq());
					sendList.add(shoppingMallDetailDto.getShoppingid());
					sendList.add(shoppingMallDetailDto.getNicknm1());
					sendList.add(workMngDetailDto.getSeq());
					sendList.add(dto.getCompayny_goods_cd());
					sendList.add(workMngDetailDto.getStatus());
					sendList.add(workMngDetailDto.getMessage());					
					sendList.add(dtllist.getSeq());
					sendList.add(dtllist.getTitle());
					sendList.add(dtllist.getImgOneOnOne());
					sendList.add(String.valueOf(dtllist.getSellerDc()));
					sendList.add(String.valueOf(dtllist.getMargin()));
					sendList.add(String.valueOf(dtllist.getCommission()));				
					sendList.add(dtllist.getChangeSizeX());
					sendList.add(dtllist.getChangeSizeY());
					sendList.add(dtllist.getChangeSizeW());
					sendList.add(dtllist.getChangeSizeH());
					sendList.add(String.valueOf(dtllist.getAngle()));
					sendList.add(String.valueOf(dtllist.getScalePercent()));
					sendList.add("N");
					sendList.add(dto.getGoods_keyword());
					sendList.add(dto.getClass_cd3());
					sendList.add(dto.getClass_nm1());
					sendList.add(YDMATimeUtil.getCurrentTimeByYDFormat());
					sendList.add(dto.getGoods_cost());
					sendList.add(dto.getDelv_cost());
					sendList.add(dto.getGoods_search());
					sendList.add("0");
					WorkmgrlogDao.get().insertWorkLog(sendList);
				}
			}
			// W08 becomes W06 only if no product set "-1".
			if (workMngDto.getWork_status().equals("W08")) {
				workMngDto.setWork_status("W06");
			}
			return sendProdList;
			
		}catch(Exception e) {
			workMngDto.setWork_status("-1");
			return sendProdList;
		}
		finally {
			
			// Runs on normal return, on early return and on failure, so the end time and master
			// status are always saved once the main try is entered.
			workMngDto.setWork_enddate(YDMATimeUtil.getCurrentTimeByYDFormat());
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());	
		}
		
	}

	
	/**
	 * Passes the uploaded file's address to Goods_Insert as data_url, then returns the first goods
	 * number for header code 0, or an empty string otherwise. The file must already be reachable
	 * at the files host, which is why setXmlFile uploads it first.
	 */
	private String SendGodomallProduct(ShoppingMallDetailDto shoppingMallDetailDto, String templatefilename) throws Exception {
		
		String goodsno = "";
		String xmlfile = "";
		xmlfile = "http://files.example/xmldir/" + templatefilename;
		String response = "";
		String url = Host + "/godomall5/goods/Goods_Insert.php";
		String params = "?partner_key=" + shoppingMallDetailDto.getAuthkey1() +
				"&key=" + shoppingMallDetailDto.getApikey()
				+"&data_url=" +xmlfile;

		try {
			  URL obj = new URL(url + params);
			  HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
			  conn.setDoOutput(true);
			  conn.setRequestMethod("POST");
			  // 입력스트림 설정
			  BufferedReader br = null;
			   br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			  String line;
			  while ((line = br.readLine()) != null) {
			     response+=line;
			  }
			  br.close();
			  
			  JAXBContext jaxbContext = JAXBContext.newInstance(GodomallProductReg.class);
			  Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			  GodomallProductReg gdReg = (GodomallProductReg) unmarshaller.unmarshal(new StringReader(response));
			  // Expects at least one goods_data entry with one data item when the code is 0; an
			  // empty list throws and becomes the fixed error.
			  if(gdReg.header.code == 0) 
				  goodsno = Integer.toString(gdReg.return1.goods_data.get(0).data.get(0).goodsno);
			  else
				  goodsno = "";

			} catch (Exception e) {

				throw new Exception("상품번호를 가져오는 도중에 에러가 발생했습니다.");
			}
		// 업로드한 xml 파일 삭제
		String remoteDir = "";
		remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
			// The uploaded file and the local copy under YDwmsData are removed after a reply is
			// read. When the call throws above, this cleanup is skipped.
			FtpUtil.deletefile(remoteDir, templatefilename);
			File deleteFile = new File(YDMASessonUtil.getAppPath() +"\\YDwmsData\\" + templatefilename);
			if(deleteFile.exists())
				deleteFile.delete();
			return goodsno;	
		
	}

	/**
	 * Reparses the marshalled string, so bad markup fails here. DOCTYPE declarations are
	 * disallowed, so any XML containing one is rejected. The document is written as indented UTF-8
	 * to a local file, uploaded to the ftp.webpath directory, and FtpUtil.upload's result is
	 * returned.
	 */
	private String setXmlFile(String xml, int anum) throws Exception  {
		//string을 xml 파일로 저장
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		
	    DocumentBuilder builder = factory.newDocumentBuilder();						    
	    Document doc = builder.parse(  new InputSource(new StringReader(xml)) );
		 
	    TransformerFactory transformerFactory = TransformerFactory.newInstance();
	    Transformer transformer = transformerFactory.newTransformer();	
	    transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
	    transformer.setOutputProperty(OutputKeys.INDENT, "yes");
	    
	    DOMSource DOMsource = new DOMSource(doc);
	    
	    Random random = new Random();
		random.setSeed(System.currentTimeMillis());
	    // The anum argument is replaced by a random int, which may be negative, so file names can
	    // contain a minus sign.
	    anum = random.nextInt();
	    
	    // Example name: SendProductGodomall + company number + user id + random int + ".xml",
	    // under YDwmsData in the app path.
	    String localfile = YDMASessonUtil.getAppPath() +
				"\\YDwmsData\\SendProductGodomall"+YDMASessonUtil.getCompnoInfo().getCompno()+
				YDMASessonUtil.getUserInfo().getUserId()+
				Integer.toString(anum)+
				".xml";
	    StreamResult result = new StreamResult(new File(localfile));		    
	    transformer.transform(DOMsource, result); 
	    
	    String remoteDir = "";
		remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
		return FtpUtil.upload(remoteDir, localfile);
	}

	/**
	 * Accepts anything Double.parseDouble accepts, such as "12", "12.5" or "1e3". A null argument
	 * throws NullPointerException, which the catch does not handle.
	 */
	public static boolean isNumeric(String str) { 
	  try {  
	    Double.parseDouble(str);  
	    return true;
	  } catch(NumberFormatException e){  
	    return false;  
	  }  
	}
	
	/**
	 * Checks the message against three sets of known phrases (product name characters, category,
	 * keywords), and the first set that matches picks the bracketed label. Anything else gets only
	 * the general failure prefix.
	 */
	private String setErrorMessage(String error) {
		String errorMessage = "";
		if(error.contains("상품명에 사용 제한된 단어") || error.contains("상품명에 입력이 불가능한 문자"))
			errorMessage = "상품등록실패 : [상품명 해당 문자 입력불가] " + error;
		else if(error.contains("상품의 카테고리 값이 없음") || error.contains("카테고리를 모두 선택") || error.contains("권한이 필요한 카테고리") || error.contains("상품의 카테고리 코드가 없음"))
			errorMessage = "상품등록실패 : [상품 카테고리 값 불일치 및 없음] " + error;
		else if(error.contains("금지된 키워드") || error.contains("등록 불가 키워드"))
			errorMessage = "상품등록실패 : [해당 키워드 입력불가] " + error;
		else
			errorMessage = "상품등록실패 : " + error;
		return errorMessage;
	}
	
	@Override
	public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
		// Returns null; no completion step is done for this shop.
		return null;
	}
	
	private void setBasicInfo() {
	}
	
	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
		// Returns null; no delete-and-register flow is done for this shop.
		return null;
	}

}
