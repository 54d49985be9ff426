/*
 * Updates or deletes one product on a remote shop through its HTTP goods API, choosing the action
 * from a status code. For an update, modifyProductStatusDto has setProductReg build a goods record
 * from the product and its extra settings (category, name, options, images, description, flags)
 * and marshal it to XML with JAXB. setXmlFile writes that XML to a local file and uploads it over
 * FTP, and the update endpoint is then called with the file's URL as data_url. Deletion follows
 * the same upload path with a one-field record and the delete endpoint. Each remote call reports
 * back by setting result code "1" or "-1" on the ShopProductDto, which modifyProductStatusDto
 * reads right after the call.
 */
package com.qualevex.mlink.shop.data.godomall;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.tot.common.FtpUtil;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.ShopAddProdInfoDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShopWorkDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;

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

public class GodomallProductModifyService extends IProductModifyStatusApi {
	private static final String Host = "https://openhub.godo.co.kr";

	/**
	 * Filled by Option from getProductOptions and iterated in the same call; it is an instance
	 * field, so each update overwrites the previous call's list.
	 */
	List<ShopOptionDto> shopOptionDtos;
	List<ShopAddProdInfoDto> addProdList;

	/**
	 * JAXB binding for the update endpoint's reply: root <data> holding a <header> (code, msg) and
	 * a <return> with goods_data entries, each carrying nested <data> items with goodsno and
	 * goodscd. productUpdateSend reads header.code and the first goodsno.
	 */
	@XmlRootElement(name = "data")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class GodomallProductUpdate {
		@XmlElement(name = "header")
		public Header header;


		@XmlElement(name = "return")
		public Return return1;


		/**
		 * productUpdateSend treats code 0 as success and uses msg as the failure text.
		 */
		@XmlRootElement(name = "header")
		public static class Header {
			@XmlElement(name = "code")
			int code;

			@XmlElement(name = "msg")
			String msg;

		}

		/**
		 * goods_data starts as an empty list, so a reply without goods_data makes get(0) throw
		 * IndexOutOfBoundsException rather than NullPointerException.
		 */
		@XmlRootElement(name = "return")
		public static class Return {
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


	/**
	 * JAXB binding for the delete endpoint's reply. Unlike the update reply, goods_data here holds
	 * goodsNo and goodsCd directly, with capital N and C and no nested <data>. setProductStop
	 * compares header.code and the first goodsNo.
	 */
	@XmlRootElement(name = "data")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class GodomallProductStop {
		@XmlElement(name = "header")
		public Header header;


		@XmlElement(name = "return")
		public Return return2;


		@XmlRootElement(name = "header")
		public static class Header {
			@XmlElement(name = "code")
			int code;

			@XmlElement(name = "msg")
			String msg;

		}

		@XmlRootElement(name = "return")
		public static class Return {
			@XmlElement(name = "goods_data")
			public List<Goods_data> goods_data = new ArrayList<>();


			@XmlRootElement(name = "goods_data")
			public static class Goods_data {

				@XmlElement(name = "goodsNo")
				int goodsNo;

				@XmlElement(name = "goodsCd")
				String goodsCd;

			}


		}


	}


    private final OkHttpClient client = new OkHttpClient().newBuilder()
            .build();

	@Override
	public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {

		return null;
	}

	private void setBasicInfo() {

	}

	@Override
	public boolean deleteProduct(ShopProductDto shopProductDto) throws Exception {
		return false;
	}

	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
		return null;
	}

	/**
	 * Searches the goods search endpoint with goodsCd set to shopprodno and returns true only when
	 * the reply header's total is the string "0", meaning no goods match that code. A network
	 * error, a parse error, or a reply without a total all land in the catch and return false.
	 */
	@Override
	public boolean isExistProdNo(ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto, Map<String, String> loginCookie) throws Exception {
		String params = "";
		// Credentials and the goods code are appended to the query string without URL encoding, so
		// none of them may contain characters such as &, # or spaces.
		params = "?partner_key=" + shoppingMallDetailDto.getAuthkey1() + "&key=" + shoppingMallDetailDto.getApikey() + "&goodsCd=" + dto.getShopprodno();
		new OkHttpClient().newBuilder()
				.hostnameVerifier(new HostnameVerifier() {
					@Override
					public boolean verify(String hostname, SSLSession session) {
						return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
					}
				}).build();
		MediaType mediaType = MediaType.parse("");

		RequestBody body = RequestBody.create(mediaType, params);
		URL obj;
		try {
			// POST with the parameters in the URL; nothing is written to the output stream, so the
			// request body is empty and getInputStream sends the request.
			obj = new URL("https://openhub.godo.co.kr/godomall5/goods/Goods_Search.php" + params);
			HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");

			// The reply is joined line by line with the line breaks dropped; this does not affect
			// element parsing.
			BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));

			String xml = "";
			String line;
			while ((line = br.readLine()) != null) {
				xml += line;
			}

			br.close();

			JAXBContext jaxbContext = JAXBContext.newInstance(GodomallProductDto.class);

			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			GodomallProductDto gddto = (GodomallProductDto) unmarshaller.unmarshal(new StringReader(xml));
			// total is compared as text. A missing total element makes this throw
			// NullPointerException, which the catch turns into false.
			if (gddto.header.total.equals("0"))
				return true;
			else
				return false;

		} catch (Exception e) {
			return false;
		}
	}

	private boolean iSExistsProdNo(ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		if (dto.getShopprodno() == null || dto.getShopprodno().isEmpty())
			return false;

		return false;
	}

	/**
	 * Request document for deletion: a <data> root with <goods_data><goodsNo> entries.
	 * setProductDelete puts exactly one entry in it.
	 */
	@XmlRootElement(name = "data")
	@XmlAccessorType(XmlAccessType.FIELD)
	private final static class GodomallMarshalDelete {
		@XmlElement(name = "goods_data")
		public List<Goods_data> goods_data = new ArrayList<>();

		@XmlRootElement(name = "goods_data")
		public static class Goods_data {
			@XmlElement(name = "goodsNo")
			int goodsNo;

		}

	}
	/**
	 * Dispatches on status. "0" sends a full update, and "6", "7" and "8" all send a delete. "9"
	 * and any other value send nothing and return true. Returns false when the remote call leaves
	 * a result code other than "1". It also returns false on any exception, after setting result
	 * code "-1" and the exception message as result text. After a successful call it sleeps in
	 * proportion to the thread count, which spaces out requests.
	 */
	@Override
	public boolean modifyProductStatusDto(ShopProductDto shopProductDto, ShopProductAdditionDto dtllist,
			ShoppingMallDetailDto shoppingMallDetailDto, String status, ShopProductSendDto shopProductSendDto,  Map<String, String> loginCookies) throws Exception {
		// Multiplier for the pauses below: with cnt 3 the update path sleeps 15000 ms and the
		// delete path 6000 ms, and with cnt 0 neither path pauses.
		int cnt = this.getMultithreadCount();
		try {
			int slp = 0;
			shopProductSendDto.getWorkMngDto().getWorkcd();

			int anum = 0;
			Map<String, String> cookie = new HashMap<>();

			ShopGodomallAdditionalDto godomallDtlList = null;
			List<String> strImages = new ArrayList<>();

			String xml = "";
			String templatefilename = "";

			switch (status) {
				case "0": // 정상
					Thread.sleep(1000);
					// The addition DTO must be a ShopGodomallAdditionalDto. Any other type throws
					// ClassCastException, which ends in the catch with result code "-1".
					godomallDtlList = (ShopGodomallAdditionalDto) shopProductSendDto.getProductAdditionDto();
					strImages = new ArrayList<>();
					// When changesize is "Y", images are fetched with the stored resize box. Image
					// later uses only the first entry, so the list must not be empty.
					if (godomallDtlList.getChangesize().equals("Y"))
						strImages = getProductImages(shopProductDto, godomallDtlList.getChangeSizeX(), godomallDtlList.getChangeSizeY(), godomallDtlList.getChangeSizeW(), godomallDtlList.getChangeSizeH());
					else
						strImages = getProductImages(shopProductDto);

					// setProductReg returns the XML text, and setXmlFile writes and uploads it.
					// setXmlFile's return value is the file name that productUpdateSend places in
					// data_url.
					xml = setProductReg(shopProductDto, godomallDtlList, shoppingMallDetailDto, cookie, strImages);
					anum++;
					// setXmlFile replaces its anum argument with a random int, so this counter
					// does not show up in the file name.
					templatefilename = setXmlFile(xml, anum);
					productUpdateSend(shopProductDto, shoppingMallDetailDto, templatefilename);

					// productUpdateSend sets the result code on every path that does not throw.
					// When it throws, the catch below replaces the result text with the thrown
					// message.
					if (!shopProductDto.getResult_code().equals("1"))
						return false;
					
					slp = 5000 * cnt;
					Thread.sleep(slp);
					break;

				// No request is made; control leaves the switch and the method returns true.
				case "9":
					break;

				// "7" and "8" fall through to "6" and take the same delete path.
				case "7":

				case "8":

				case "6":
					// 삭제
					godomallDtlList = (ShopGodomallAdditionalDto) shopProductSendDto.getProductAdditionDto();
					strImages = new ArrayList<>();
					if (godomallDtlList.getChangesize().equals("Y"))
						strImages = getProductImages(shopProductDto, godomallDtlList.getChangeSizeX(), godomallDtlList.getChangeSizeY(), godomallDtlList.getChangeSizeW(), godomallDtlList.getChangeSizeH());
					else
						strImages = getProductImages(shopProductDto);

					// The delete XML carries only goodsNo, parsed from shopprodno, so shopprodno
					// must be a plain integer here.
					xml = this.setProductDelete(shopProductDto);
					anum++;
					templatefilename = setXmlFile(xml, anum);
					setProductStop(status, shoppingMallDetailDto, shopProductDto, dtllist, shopProductSendDto, templatefilename);

					if (!shopProductDto.getResult_code().equals("1"))
						return false;
					// After a confirmed delete the product's remote number is cleared, so it no
					// longer points at the removed goods.
					shopProductDto.setShopprodno("");

					slp = 2000 * cnt;
					Thread.sleep(slp);
					break;
			}
		} catch (Exception e) {
			shopProductDto.setResult_code("-1");
			shopProductDto.setResult_text(e.getMessage());
			return false;
		}

		return true;
	}

	/**
	 * Sends the uploaded XML to the insert endpoint. It returns the first goods number from the
	 * reply when header code is 0, and an empty string otherwise. Any request or parse failure is
	 * replaced by one fixed exception. That throw happens before the cleanup at the end, so the
	 * remote and local XML files are removed only when the call got this far.
	 */
	private String SendGodomallProduct(ShoppingMallDetailDto shoppingMallDetailDto, String templatefilename) throws Exception {
		String goodsno = "";
		String xmlfile = "";

		// The endpoint fetches the XML from this URL, so the name returned by setXmlFile must be
		// reachable under this prefix.
		xmlfile = "http://files.example/xmldir/" + templatefilename;

		String response = "";
		String params = "";
		params = "?partner_key=" + shoppingMallDetailDto.getAuthkey1() + "&key=" + shoppingMallDetailDto.getApikey() + "&data_url=" + xmlfile;
		try {
			URL obj = new URL("https://openhub.godo.co.kr/godomall5/goods/Goods_Insert.php" + params);
			HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");

			BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));


			String line;
			while ((line = br.readLine()) != null) {
				response += line;
			}

			br.close();


			JAXBContext jaxbContext = JAXBContext.newInstance(GodomallProductRegService.GodomallProductReg.class);

			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			GodomallProductRegService.GodomallProductReg gdReg = (GodomallProductRegService.GodomallProductReg) unmarshaller.unmarshal(new StringReader(response));

			if (gdReg.header.code == 0)
				goodsno = Integer.toString(gdReg.return1.goods_data.get(0).data.get(0).goodsno);
			else
				goodsno = "";

		} catch (Exception e) {
			throw new Exception("상품번호를 가져오는 도중에 에러가 발생했습니다.");
		}

		String remoteDir = "";
		// The uploaded copy is removed from the same FTP directory that setXmlFile uploads to.
		remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
		FtpUtil.deletefile(remoteDir, templatefilename);

		// Same backslash-separated local path that setXmlFile writes to, so the local copy is
		// removed as well.
		File deleteFile = new File(YDMASessonUtil.getAppPath() + "\\YDwmsData\\" + templatefilename);
		if (deleteFile.exists())
			deleteFile.delete();

		return goodsno;
	}

	/**
	 * Parses the XML string into a DOM, which also rejects malformed XML before anything is
	 * written. It then writes the document as indented UTF-8 to a local file and uploads that file
	 * with FtpUtil.upload. The upload result is returned, and callers use it as the remote file
	 * name.
	 */
	private String setXmlFile(String xml, int anum) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// External general and parameter entities are turned off, so parsing does not pull in
		// outside resources referenced by the text.
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder builder = factory.newDocumentBuilder();

		Document doc = builder.parse(new InputSource(new StringReader(xml)));
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		Transformer transformer = transformerFactory.newTransformer();
		transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		DOMSource DOMsource = new DOMSource(doc);

		// A new Random seeded from the current time supplies the file-name suffix, which can be
		// negative.
		Random random = new Random();
		random.setSeed(System.currentTimeMillis());

		anum = random.nextInt();
		// The name is built from the company number, the user id and the random int. For example,
		// compno 10, user id "u1" and int -42 give a name ending in "10u1-42.xml" inside
		// YDwmsData.
		String localfile = YDMASessonUtil.getAppPath() + "\\YDwmsData\\SendProductGodomall" + YDMASessonUtil.getCompnoInfo().getCompno() + YDMASessonUtil.getUserInfo().getUserId() + Integer.toString(anum) + ".xml";
		StreamResult result = new StreamResult(new File(localfile));

		transformer.transform(DOMsource, result);


		String remoteDir = "";
		remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
		return FtpUtil.upload(remoteDir, localfile);
	}

	/**
	 * True whenever Double.parseDouble accepts the text: "12.5", "1e3", " 7 " (parseDouble trims
	 * whitespace) and "NaN" all pass. A null argument throws NullPointerException, which this
	 * catch does not handle.
	 */
	public static boolean isNumeric(String str) {
		try {
			Double.parseDouble(str);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	// 쇼핑몰 오류 메시지를 유형별 안내 문구로 변환
	private String setErrorMessage(String error) {
		// Groups are checked in order and the first matching substring decides the prefix; an
		// unmatched error keeps only the generic prefix. A null error throws NullPointerException.
		String errorMessage = "";
		if (error.contains("상품명에 사용 제한된 단어") || error.contains("상품명에 입력이 불가능한 문자")) {
			errorMessage = "상품등록실패 : [상품명 해당 문자 입력불가] " + error;
		} else if (error.contains("상품의 카테고리 값이 없음") || error.contains("카테고리를 모두 선택")
				|| error.contains("권한이 필요한 카테고리") || error.contains("상품의 카테고리 코드가 없음")) {
			errorMessage = "상품등록실패 : [상품 카테고리 값 불일치 및 없음] " + error;
		} else if (error.contains("금지된 키워드") || error.contains("등록 불가 키워드")) {
			errorMessage = "상품등록실패 : [해당 키워드 입력불가] " + error;
		} else {
			errorMessage = "상품등록실패 : " + error;
		}
		return errorMessage;
	}

	/**
	 * The configured thread count is capped at half the available cores unless it is exactly 1.
	 * For example, 8 on a 4-core machine becomes 2, and 1 stays 1. On a single core cores / 2 is
	 * 0, so 3 becomes 0. Any failure reading the setting gives 1.
	 */
	private int getMultithreadCount() {
		try {
			int cnt = ShopWorkDao.get().getMultiThreadCnt();
			int cores = Runtime.getRuntime().availableProcessors();
			if (cnt != 1 && cnt > cores / 2)
				cnt = cores / 2;
			return cnt;
		} catch (Exception e) {
			return 1;
		}
	}

	/**
	 * Queries the brand search endpoint with brandCd set to gd.cateCd and returns the first
	 * brand_data cateCd parsed as an int. The network read sits outside the try, so IOExceptions
	 * propagate as they are, while parse and conversion failures become the fixed brand message.
	 */
	public int setBrandSearch(ShoppingMallDetailDto shoppingMallDetailDto, ShopProductDto dto, GodomallProductDto.Return.Goods_data gd) throws Exception {
		GodomallProductDto.Header hd = new GodomallProductDto.Header();

		int brandcd = 0;

		String params = "";
		params = "?partner_key=" + shoppingMallDetailDto.getAuthkey1() + "&key=" + shoppingMallDetailDto.getApikey() + "&brandCd=" + gd.cateCd;

		new OkHttpClient().newBuilder()
				.hostnameVerifier(new HostnameVerifier() {
					@Override
					public boolean verify(String hostname, SSLSession session) {
						return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
					}
				}).build();
		MediaType mediaType = MediaType.parse("");

		RequestBody body = RequestBody.create(mediaType, params);
		URL obj = new URL("https://openhub.godo.co.kr/godomall5/goods/Brand_Search.php" + params);


		HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));

		String xml = "";
		String line;
		while ((line = br.readLine()) != null) {
			xml += line;
		}

		br.close();

		try {
			// This condition reads hd, the freshly constructed Header, not the header of the
			// parsed reply.
			if (hd.code == 0) {

				JAXBContext jaxbContext = JAXBContext.newInstance(GodomallProductDto.class);

				Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
				GodomallProductDto gddto = (GodomallProductDto) unmarshaller.unmarshal(new StringReader(xml));


				GodomallProductDto.Return return1 = gddto.return1;
				// An empty brand_data list or a non-numeric cateCd throws, which the catch
				// replaces with the fixed message.
				brandcd = Integer.parseInt(return1.brand_data.get(0).cateCd);
			}
		} catch (Exception e) {
			throw new Exception("고도몰 브랜드 정보를 가져오는 중에 에러가 발생했습니다.");
		}

		return brandcd;
	}

	/**
	 * Builds a one-entry delete document with goodsNo taken from shopprodno, marshalled as
	 * formatted UTF-8. A non-numeric shopprodno throws NumberFormatException, which is rewrapped,
	 * so the message becomes the cause's toString.
	 */
	private String setProductDelete(ShopProductDto dto) throws Exception {

		String theXML="";
		try {
			GodomallMarshalDelete godomallMarshalModify = new GodomallMarshalDelete();
			GodomallMarshalDelete.Goods_data gd = new GodomallMarshalDelete.Goods_data();

			List<GodomallMarshalDelete.Goods_data> gdList = new ArrayList<>();
			godomallMarshalModify.goods_data = gdList;

			// gd is added before goodsNo is set; the list holds the same reference, so the later
			// assignment still reaches the marshalled output.
			gdList.add(gd);


			//상품 기본 정보

			gd.goodsNo = Integer.parseInt(dto.getShopprodno());

			JAXBContext jaxbContext = JAXBContext.newInstance(GodomallMarshalDelete.class);
			Marshaller marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "utf-8");

			StringWriter writer = new StringWriter();
			marshaller.marshal(godomallMarshalModify, writer);

			// The same document is marshalled a second time, to standard output; the string
			// returned comes from writer alone.
			marshaller.marshal(godomallMarshalModify, System.out);

			theXML  = writer.toString().replaceAll("&lt;","<").replaceAll("&gt;", ">");

		} catch (Exception e) {
			throw new Exception(e);
		}
		return theXML;
	}


	/**
	 * Fills one goods record in a fixed order: category, name, options, images, description and
	 * then flags. It then sets goodsNo and marshals the record. Any step's exception is rewrapped
	 * as new Exception(e), so the message becomes the cause's toString, for example
	 * "java.lang.Exception: " followed by the step's own text.
	 */
	private String setProductReg(ShopProductDto dto, ShopGodomallAdditionalDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto, Map<String, String> cookie, List<String> strImages) throws Exception {

		String theXML="";
		try {
			GodomallMarshalModify godomallMarshalModify = new GodomallMarshalModify();
			GodomallMarshalModify.Goods_data2 gd = new GodomallMarshalModify.Goods_data2();

			List<GodomallMarshalModify.Goods_data2> gdList = new ArrayList<>();
			godomallMarshalModify.goods_data = gdList;
			// getCategory runs first and saves the category mapping through ShopProductDao. A
			// failure in a later step does not undo that save.
			getCategory(dto, dtllist, shoppingMallDetailDto, gd);

			Basic(dto, dtllist, gd);

			Option(dto, dtllist, gd);

			Image( dto,  dtllist,  gd,  strImages);

			DetailRemark( dto,  gd,  dtllist) ;

			ItemBasic(dtllist, gd, dto, shoppingMallDetailDto);

			gdList.add(gd);


			//상품 기본 정보

			gd.goodsNo = Integer.parseInt(dto.getShopprodno());

			JAXBContext jaxbContext = JAXBContext.newInstance(GodomallMarshalModify.class);
			Marshaller marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "utf-8");

			StringWriter writer = new StringWriter();
			marshaller.marshal(godomallMarshalModify, writer);

			marshaller.marshal(godomallMarshalModify, System.out);

			// Turning &lt; and &gt; back into < and > makes markup escaped inside string fields
			// such as goodsDescription part of the document. setXmlFile then parses it, so that
			// markup must be well-formed.
			theXML  = writer.toString().replaceAll("&lt;","<").replaceAll("&gt;", ">");

		} catch (Exception e) {
			throw new Exception(e);
		}
		return theXML;
	}

	/**
	 * Uses only the first image for all four image lists, each entry with idx 1. An empty
	 * strImages throws IndexOutOfBoundsException, which setProductReg rewraps.
	 */
	private void Image(ShopProductDto dto, ShopGodomallAdditionalDto dtllist, GodomallMarshalModify.Goods_data2 gd, List<String> strImages) {
		String img = strImages.get(0);

		GodomallMarshalModify.Goods_data2.MagnifyImageData magImg = new GodomallMarshalModify.Goods_data2.MagnifyImageData();
		magImg.idx = 1;
		magImg.text = img;
		gd.magnifyImageData.add(magImg);

		GodomallMarshalModify.Goods_data2.ListImageData listImg = new GodomallMarshalModify.Goods_data2.ListImageData();
		listImg.idx = 1;
		listImg.text = img;
		gd.listImageData.add(listImg);

		GodomallMarshalModify.Goods_data2.DetailImageData dtlImg = new GodomallMarshalModify.Goods_data2.DetailImageData();
		dtlImg.idx = 1;
		dtlImg.text = img;
		gd.detailImageData.add(dtlImg);

		GodomallMarshalModify.Goods_data2.MainImageData mainImg = new GodomallMarshalModify.Goods_data2.MainImageData();
		mainImg.idx = 1;
		mainImg.text = img;
		gd.mainImageData.add(mainImg);

	}


	/**
	 * Synchronized on the instance, so one instance sends one update at a time. Posts the uploaded
	 * file's URL to the update endpoint and parses the reply. The result is "1" only when header
	 * code is 0 and the first goodsno equals shopprodno; otherwise it is "-1" with the header
	 * message. On an exception it records "-1" and rethrows with the error text appended.
	 */
	private synchronized void productUpdateSend(ShopProductDto shopProductDto, ShoppingMallDetailDto shoppingMallDetailDto, String templatefilename) throws Exception {
		String xmlfile = "";
		xmlfile = "http://files.example/xmldir/" + templatefilename;

		String params = "?partner_key=" + shoppingMallDetailDto.getAuthkey1() + "&key=" + shoppingMallDetailDto.getApikey() + "&data_url=" + xmlfile;

		OkHttpClient client = new OkHttpClient().newBuilder()
				.hostnameVerifier(new HostnameVerifier() {
					@Override
					public boolean verify(String hostname, SSLSession session) {
						return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
					}
				}).build();

		GodomallProductUpdate gdModi = null;

		try {
			URL obj = new URL("https://openhub.godo.co.kr/godomall5/goods/Goods_Update.php" + params);
			HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();

			conn.setDoOutput(true);
			conn.setRequestMethod("POST");

			BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));

			String xmlResponse = "";
			String line;

			while ((line = br.readLine()) != null) {
				xmlResponse += line;
			}

			br.close();

			JAXBContext jaxbContext = JAXBContext.newInstance(GodomallProductUpdate.class);

			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			gdModi = (GodomallProductUpdate) unmarshaller.unmarshal(new StringReader(xmlResponse));

			// goodsno is read before header.code is checked. An error reply without goods_data
			// therefore throws here, and because gdModi is already set, the catch still reports
			// header.msg.
			int goodsno = gdModi.return1.goods_data.get(0).data.get(0).goodsno;
			// Compared as ints: shopprodno "01203" and reply goodsno 1203 match. A non-numeric
			// shopprodno throws NumberFormatException and takes the catch path.
			if (gdModi.header.code == 0 && Integer.parseInt(shopProductDto.getShopprodno()) == goodsno) {
				shopProductDto.setResult_code("1");
				return;
			}

			shopProductDto.setResult_code("-1");
			shopProductDto.setResult_text(gdModi.header.msg);

		} catch (Exception e) {
			// Uses the reply's own message when parsing succeeded, and the exception message
			// otherwise, for example when the connection failed.
			String errorMsg = (gdModi != null && gdModi.header != null) ? gdModi.header.msg : e.getMessage();
			shopProductDto.setResult_code("-1");
			shopProductDto.setResult_text(errorMsg);

			throw  new Exception("오류가 발생하였습니다. 에러 내용 : " + errorMsg);
		}
	}

	private void Notice(GodomallMarshal.Goods_data2 gd, ShopGodomallAdditionalDto dtllist, ShopProductDto dto, Map<String, String> cookie) throws Exception {

	}

	/**
	 * Copies display, sale, stock, delivery and naver* settings from dtllist onto gd, and pins
	 * several flags to fixed values. Assignments run in order, so a later line wins. Any
	 * exception, such as a null salesEndYmd, is replaced by one fixed message.
	 */
	private void ItemBasic(ShopGodomallAdditionalDto dtllist, GodomallMarshalModify.Goods_data2 gd, ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		try {
			gd.goodsColor = dtllist.getGoodsColor();
			gd.optionDisplayFl = dtllist.getOptionDisplayFl();
			gd.goodsDisplayFl = "y";
			gd.goodsDisplayMobileFl = dtllist.getGoodsDisplayMobileFl();
			gd.goodsSellFl = "y";
			gd.goodsSellMobileFl = dtllist.getGoodsSellMobileFl();
			gd.scmNo = dtllist.getScmNo(); // 공급사 번호
			gd.payLimitFl = dtllist.getPayLimitFl();
			gd.payLimit = dtllist.getPayLimit();
			gd.goodsState = dtllist.getGoodsState(); // 상품 상태
			gd.goodsPermission = dtllist.getGoodsPermission(); // 상품 구매가능 회원등급
			gd.taxFreeFl = "t";
			gd.onlyAdultFl = dtllist.getOnlyAdultFl(); // 성인 상품
			gd.goodsPriceString = dtllist.getGoodsPriceString(); // 대체문구
			gd.imageStorage = dtllist.getImageStorage(); // 상품이미지 저장소

			//재고 관리
			gd.stockFl = dtllist.getStockFl();
			gd.soldOutFl = "n";
			gd.relationFl = "n";
			gd.maxOrderCnt = dtllist.getMaxOrderCnt();
			gd.restockFl = dtllist.getRestockFl(); // 재입고 알림
			gd.mileageFl = "c";

			gd.goodsDiscountFl = "n";
			// Overrides the payLimitFl copied from dtllist earlier, so the value sent is always
			// "n".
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

			gd.naverAgeGroup = dtllist.getNaverAgeGroup(); // 네이버쇼핑 연령설정
			gd.naverGender = dtllist.getNaverGender(); // 네이버쇼핑 성별설정

			gd.naverTag = dtllist.getNaverTag();
			gd.naverAttribute = dtllist.getNaverAttribute();

			gd.naverCategory = dtllist.getNaverCategory();
			gd.naverProductId = dtllist.getNaverProductId();

			gd.goodsCd = dto.getCompayny_goods_cd(); // 상품코드
			gd.makerNm = dto.getMaker(); // 제조사
			gd.originNm = "상품상세 참조";

			// toString on a null salesEndYmd throws, and that failure ends in the catch's fixed
			// message.
			gd.salesEndYmd = dtllist.getSalesEndYmd().toString();

			gd.minOrderCnt = dtllist.getMinOrderCnt(); // 최소 구매 수량
			gd.maxOrderCnt = dtllist.getMaxOrderCnt(); // 최대 구매 수량

			gd.addGoodsFl = "n";
			gd.taxPercent = "10.0";

		} catch (Exception e) {
			throw new Exception("데이터 입력 실패 : 기본 부가정보를 가져오는 도중에 에러가 발생했습니다.");
		}
	}

	/**
	 * When shortDescription is empty, the description is built from up to three optional snippets,
	 * then the front decoration, the remarks and the back decoration. Each snippet is included
	 * only when its flag is "Y" and is wrapped in its own L and R text. A null piece is appended
	 * as the text "null" by string concatenation. A non-empty shortDescription replaces all of
	 * this.
	 */
	private void DetailRemark(ShopProductDto dto, GodomallMarshalModify.Goods_data2 gd, ShopGodomallAdditionalDto dtllist) throws  Exception {
		List<GodomallMarshalModify.Goods_data2> gdList =new ArrayList();

		try {
			if (dtllist.getShortDescription().equals("")) {
				String addDetailPlus = "";

				if (dtllist.getDetailkeywordb().equals("Y")) {
					addDetailPlus += dtllist.getDetailKeywordL();
					// Commas in the search words become spaces. With L "[" and R "]", the words
					// "a,b" yield "[a b]".
					addDetailPlus += dto.getGoods_search().replace(",", " ");
					addDetailPlus += dtllist.getDetailKeywordR();
				}

				if (dtllist.getDetailproductcodeb().equals("Y")) {
					addDetailPlus += dtllist.getDetailProductCodeL();
					addDetailPlus += dto.getCompayny_goods_cd();
					addDetailPlus += dtllist.getDetailProductCodeR();
				}

				if (dtllist.getDetailproductnameb().equals("Y")) {
					addDetailPlus += dtllist.getDetailProdcutNameL();
					addDetailPlus += dto.getGoods_nm();
					addDetailPlus += dtllist.getDetailProdcutNameR();
				}


				gd.goodsDescription = addDetailPlus + dtllist.getPdDtlFrtDec() +
						dto.getGoods_remarks() + dtllist.getPdDtlBackDec();

			}
			else {
				gd.goodsDescription = dtllist.getShortDescription();
			}
			gdList.add(gd);

		}catch (Exception e) {
			throw new Exception("데이터 입력 실패 : 상세 설명을 등록하는 도중에 에러가 발생했습니다.");
		}
	}





	private void textOption(ShopProductDto dto, GodomallMarshal.Goods_data2 gd) throws Exception {

	}

	/**
	 * When the product has options, sets optionFl "y" and adds at most one option row per option,
	 * with idx 1 on every row. With no options, sets optionFl "n" and uses goods_price for both
	 * prices. Exceptions from getProductOptions and salePrice occur before the try and keep their
	 * own messages. Failures inside the try become one fixed option message.
	 */
	private void Option(ShopProductDto dto, ShopGodomallAdditionalDto dtllist, GodomallMarshalModify.Goods_data2  gd) throws Exception {
		shopOptionDtos = this.getProductOptions(dto);
		List<GodomallMarshal.Goods_data2> gdList =new ArrayList();

		Long salePrice = salePrice(dto, dtllist);



		try {
			if (shopOptionDtos.size() > 0) {

				gd.optionFl = "y";
				gd.optionTextFl = "n";


				String addoptionname = "";
				if (dtllist.getAddoptionlb().equals("Y")) {
					addoptionname += dtllist.getAddOptionL();
				}
				if (dtllist.getAddoptionrb().equals("Y")) {
					addoptionname += dtllist.getAddOptionR();
				}

				for (ShopOptionDto option : shopOptionDtos) {
					int w = YDMAStringUtil.convertToInt(option.getAmt());
					// salePrice accumulates across the loop, so each option's calculation uses a
					// running total. Starting at 10000 with option amounts 1000 and 2000, it sees
					// 11000 and then 13000.
					salePrice = salePrice + YDMAStringUtil.convertToLong(option.getAmt());


					int limit_price = YDMAStringUtil.convertToInt(option.getLimit_price());
					ResultMarketPrice optionprice = ShopProductSendDto.getMarketCalcate(dtllist,  limit_price, salePrice);
					if (salePrice > YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price()))
						optionprice = ShopProductSendDto.getMarketCalcate(dtllist,  limit_price, salePrice);

					int optimprice = Integer.parseInt(optionprice.getConsumer_if_sale_price());



					// Reassigned with the same market price on every pass; fixedPrice mirrors it.
					gd.goodsPrice = dto.getMarket_price();
					gd.fixedPrice = gd.goodsPrice;

					String[] optionTypes = option.getName().split(":");
					// Option type names are rejoined with the "^|^" separator: "Color:Size"
					// becomes "Color^|^Size". Each pass overwrites optionName, so the last
					// option's name is the one sent.
					String joinOptionName = String.join("^|^", optionTypes);
					gd.optionName = joinOptionName;


					String[] optionValues = option.getOptspecdes().split(":");

					// Only names with one or two parts produce a row; a name with three or more
					// parts adds nothing.
					if(optionTypes.length == 1)
					{
						for (int j = 0; j < optionTypes.length; j++) {
							GodomallMarshalModify.Goods_data2.Optiondata op = new GodomallMarshalModify.Goods_data2.Optiondata();
							op.idx = j+1;
							op.optionViewFl = "y";
							op.optionSellFl = "y";
							// skuseq must be an integer, and optspecdes must hold at least as many
							// ":"-separated values as the name has parts. Otherwise the parse or
							// the array access throws.
							op.optionNo = Integer.parseInt(option.getSkuseq());
							op.optionValue1 = optionValues[j];
							op.optionPrice = option.getAmt();
							gd.optiondataList.add(op);
							// Set after the add, which still takes effect because the list holds
							// the same object.
							op.stockCnt = 999;
						}
					}

					if(optionTypes.length == 2)
					{
						for (int k = 0; k < 1; k++) {
							GodomallMarshalModify.Goods_data2.Optiondata op = new GodomallMarshalModify.Goods_data2.Optiondata();
							op.idx = k+1;
							op.optionViewFl = "y";
							op.optionSellFl = "y";
							op.optionNo = Integer.parseInt(option.getSkuseq());
							op.optionValue1 = optionValues[0];
							op.optionValue2 = optionValues[1];
							op.optionPrice = option.getAmt();
							gd.optiondataList.add(op);
							op.stockCnt = 999;
						}
					}




				}

				return;

			}

			gd.optionFl = "n";
			gd.optionTextFl = "n";
			gd.goodsPrice = dto.getGoods_price();
			gd.fixedPrice = gd.goodsPrice;


		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 옵션을 등록하는 중 에러가 발생하였습니다.");
		}
	}

	private void setItmLst(ShopProductDto dto, ShopGodomallAdditionalDto dtllist, List<String> strImages, List<GodomallMarshal.Goods_data2> gdList, List<String> ctName1, List<String> ctName2, ShopOptionDto shopOptionDto, int sortseq, int amt) {

	}


	/**
	 * Returns goods_cost converted to a long. The market-price calculation result does not change
	 * the returned value. Any failure is replaced by one fixed message.
	 */
	private Long salePrice(ShopProductDto dto, ShopGodomallAdditionalDto dtllist) throws Exception {
		try {

			//상품의 판매가를 구한다.
			Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());

			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
			ResultMarketPrice resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist,  limit_price, salePrice);
			// 구매 제한 가격을 넘어갔을 시 판매가 다시 계산
			if (salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price()))
				resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist,  limit_price, salePrice);

			return salePrice;

		} catch (Exception e) {
			throw new Exception("판매가를 계산하는 도중에 에러가 발생했습니다.");
		}
	}

	/**
	 * Builds goodsNm from the goods and model names according to pdPrtWay. 1 gives goods; 2 gives
	 * model; 3 gives goods(model); 4 gives model(goods); 5 gives goods model; 6 gives model goods;
	 * any other value gives goods. An empty model name falls back to the goods name. Front and
	 * back text are added next, then optional keyword insertion and
	 * ShopCommon.setWordRandomGenerator, then a cut to 100. For example, goods "Bag", model "B1",
	 * way "3" and front text "[N]" give "[N]Bag(B1)".
	 */
	private void Basic(ShopProductDto dto, ShopGodomallAdditionalDto dtllist, GodomallMarshalModify.Goods_data2 gd) throws Exception {
		gd.goodsNmFl = "d";
		gd.goodsModelNo = dto.getModel_no();

		try {
			String value = "";
			switch (dtllist.getPdPrtWay()) {
				case "1":
					value = dto.getGoods_nm();
					break;
				case "2":
					// A null model name throws NullPointerException from equals, which ends in the
					// catch's fixed message.
					value = (dto.getModel_nm().equals("") || dto.getModel_nm().equals(null)) ? dto.getGoods_nm() :dto.getModel_nm();
					break;
				case "3":
					value = (dto.getModel_nm().equals("") || dto.getModel_nm().equals(null)) ? dto.getGoods_nm() : dto.getGoods_nm().concat("(").concat(dto.getModel_nm()).concat(")");
					break;
				case "4":
					value = (dto.getModel_nm().equals("") || dto.getModel_nm().equals(null)) ? dto.getGoods_nm() : dto.getModel_nm().concat("(").concat(dto.getGoods_nm()).concat(")");
					break;
				case "5":
					value = (dto.getModel_nm().equals("") || dto.getModel_nm().equals(null)) ? dto.getGoods_nm() : dto.getGoods_nm().concat(" ").concat(dto.getModel_nm());
					break;
				case "6":
					value = (dto.getModel_nm().equals("") || dto.getModel_nm().equals(null)) ? dto.getGoods_nm() : dto.getModel_nm().concat(" ").concat(dto.getGoods_nm());
					break;
				default:
					value = dto.getGoods_nm();
					break;
			}


			if (!dtllist.getPdNmAddFrtTxt().equals("")) {
				value = dtllist.getPdNmAddFrtTxt().concat(value);
			}

			if (!dtllist.getPdNmAddBackTxt().equals("")) {
				value = value.concat(dtllist.getPdNmAddBackTxt());
			}
			if (dtllist.getProdnmafter().equals("Y")) {
				value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "B", 100);
			}

			if (dtllist.getProdnmrand().equals("Y")) {
				value = ShopCommon.setWordRandomGenerator(value);
			}

			// Both the length check and the cut are done by YDMAStringUtil, so the unit of the 100
			// limit is defined there.
			if (YDMAStringUtil.length(value) > 100) value = YDMAStringUtil.Char_substring(value, 100);


			gd.goodsNm = value;
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 상품명을 등록하는 도중에 오류가 발생하였습니다.");
		}

	}





	/**
	 * For login type 2, returns the last non-empty of class_cd1 to class_cd4; otherwise returns
	 * all four joined, with null rendered as "null". Codes "001", "002", null, null give "002" in
	 * the first case and "001002nullnull" in the second. Under type 2 with all four empty,
	 * result.get(-1) throws.
	 */
	public String getCategorySize(ShopProductDto dto) {
		List<String> ret = Arrays.asList(dto.getClass_cd1(), dto.getClass_cd2(), dto.getClass_cd3(), dto.getClass_cd4());

		String strCategs="";
		if (YDMASessonUtil.getLoginType() == 2) {
			List<String> result = ret.stream().filter(p -> p != null && !p.isEmpty()).collect(Collectors.toList());
			strCategs = result.get(result.size() - 1);
		}
		else
			strCategs = ret.stream().map(n -> String.valueOf(n)).collect(Collectors.joining());
		return strCategs;
	}

	/**
	 * Loads the stored category mapping for class_nm1 and shopcd, then walks four levels in order.
	 * At each level, a stored code that the search reports as found is kept. When the search
	 * reports otherwise, or no code is stored, ShopCategoryCreate runs from that level using the
	 * parent's code. The final code goes into gd, and the updated mapping is saved. Any failure
	 * becomes one fixed message.
	 */
	private void getCategory(ShopProductDto dto,  ShopGodomallAdditionalDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto, GodomallMarshalModify.Goods_data2  gd) throws Exception {
		try {
			String strCategs = getCategorySize(dto);


			ShopCatInfDto cateDto = ShopCommonDao.get().getShopCateInfName(dto.getClass_nm1(), dto.getShopcd());

			String sendcatno = "";
			ObjectMapper mapper = new ObjectMapper();
			// The site category path is split on ">": "Women>Bags>Tote" gives three names for
			// levels 0 to 2.
			List<String> class_nm = Arrays.asList(dto.getClass_nm1().split(">"));
			String catecd = "1";


			if (cateDto.getShoplagcatcd() != null && !cateDto.getShoplagcatcd().equals("")) {
				sendcatno = cateDto.getShoplagcatcd();
				// ShopCategSearch returns the reply header code, and 0 counts as found. It also
				// returns 0 when the request or parsing fails, so a failed search keeps the stored
				// code.
				int code = ShopCategSearch(shoppingMallDetailDto, sendcatno);
				if (code != 0) {
					catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 0);
				}

			} else

			{
				catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 0);
			}


			if (cateDto.getShopmidcatcd() != null && !cateDto.getShopmidcatcd().equals("")) {
				sendcatno = cateDto.getShopmidcatcd();
				int code = ShopCategSearch(shoppingMallDetailDto, sendcatno);
				if (code != 0) {
					// The parent code is read from cateDto after the previous step, which
					// ShopCategoryCreate may have rewritten, so these level blocks must stay in
					// order.
					catecd = cateDto.getShoplagcatcd();
					catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 1);
				}

			} else {
				catecd = cateDto.getShoplagcatcd();
				catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 1);
			}


			if (cateDto.getShopsmlcatcd() != null && !cateDto.getShopsmlcatcd().equals("")) {

				sendcatno = cateDto.getShopsmlcatcd();
				int code = ShopCategSearch(shoppingMallDetailDto, sendcatno);
				if (code != 0) {
					catecd = cateDto.getShopmidcatcd();
					catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 2);
				}

			} else {
				catecd =  cateDto.getShopmidcatcd();
				catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 2);
			}

			if (cateDto.getShopdetcatcd() != null && !cateDto.getShopdetcatcd().equals("")) {
				sendcatno = cateDto.getShopdetcatcd();
				// For the deepest level the stored code itself becomes catecd when found. With a
				// three-part path and three found codes, the detail code is empty, and the else
				// branch calls ShopCategoryCreate at level 3. Its loop does not run, so catecd
				// stays the small code.
				catecd = sendcatno;
				int code = ShopCategSearch(shoppingMallDetailDto, sendcatno);
				if (code != 0) {
					catecd = cateDto.getShopsmlcatcd();
					catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 3);
				}

			} else {
				catecd = cateDto.getShopsmlcatcd();
				catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 3);
			}

			// The mapping's name is shopcd, an underscore and the last path name: shopcd "G1" with
			// "Women>Bags" gives "G1_Bags".
			cateDto.setShopcatno(strCategs);
			cateDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
			cateDto.setShopcd(shoppingMallDetailDto.getShopcd());
			cateDto.setShopcatnm(shoppingMallDetailDto.getShopcd() + "_" + class_nm.get(class_nm.size() - 1));
			cateDto.setShopcatsitenm(dto.getClass_nm1());


			gd.cateCd = catecd;
			gd.allCateCd = catecd;
			ShopProductDao.get().Category(cateDto, dto, class_nm, dto.getGoods_keyword());
		} catch (Exception e) {
			throw new Exception("카테고리 입력 시 오류가 발생하였습니다.");
		}

	}



	/**
	 * Browser helper with one shared static instance; get() replaces the driver on that instance,
	 * so every caller shares and overwrites it. Its methods drive the page by running jQuery
	 * scripts through the driver.
	 */
	private static final class ProductStatusCategory {
		ChromeDriver driver;

		private static ProductStatusCategory instance = new ProductStatusCategory();

		public static ProductStatusCategory get(ChromeDriver driver) {
			instance.driver = driver;
			return instance;
		}

		/**
		 * Clicks the first radio button of is_display[1] and of selling_status[1]; any failure is
		 * reported as "C0011".
		 */
		public void setSalesMethod(ShopProductAdditionDto dtllist) throws Exception {
			try {
				String script = String.format("$('input[name=\"is_display[1]\"]:eq(%s)').click();", "0");
				ChromeScript.get().addScript(script).executeScripter(this.driver);

				script = String.format("$('input[name=\"selling_status[1]\"]:eq(%s)').click();", "0");
				ChromeScript.get().addScript(script).executeScripter(this.driver);
			} catch (Exception e) {
				throw new Exception("C0011");
			}
		}

		/**
		 * For each non-empty level code, clicks the list item at that index in the matching
		 * category list, waiting one second between levels. The codes are therefore used as
		 * numeric indexes, and any failure becomes "C0002".
		 */
		public void setSelectCateGory(ShopCatInfDto categoryDto) throws Exception {
			try {
				if (!categoryDto.getShoplagcatcd().isEmpty())
					driver.executeScript(String.format("$('.eExposureCategory:eq(0) li')[%s].click()", categoryDto.getShoplagcatcd()), "");
				Thread.sleep(1000);
				if (!categoryDto.getShopmidcatcd().isEmpty())
					driver.executeScript(String.format("$('.eExposureCategory:eq(1) li')[%s].click()", categoryDto.getShopmidcatcd()), "");
				Thread.sleep(1000);
				if (!categoryDto.getShopsmlcatcd().isEmpty())
					driver.executeScript(String.format("$('.eExposureCategory:eq(2) li')[%s].click()", categoryDto.getShopsmlcatcd()), "");
				Thread.sleep(1000);
				if (!categoryDto.getShopdetcatcd().isEmpty())
					driver.executeScript(String.format("$('.eExposureCategory:eq(3) li')[%s].click()", categoryDto.getShopdetcatcd()), "");

			} catch (Exception e) {
				throw new Exception("C0002");
			}
		}
	}

	/**
	 * Keeps the non-null, non-empty level codes in order: "001", "001002", "", null give a
	 * two-entry list.
	 */
	public List<String> getProductCategory(ShopCatInfDto dto) {

		List<String> ret = Arrays.asList(dto.getShoplagcatcd(), dto.getShopmidcatcd(), dto.getShopsmlcatcd(), dto.getShopdetcatcd());

		return ret.stream().filter(p -> p != null && !p.isEmpty()).collect(Collectors.toList());
	}



	/**
	 * Trims the code to its parent's prefix before searching: 3 characters become "", 6 become the
	 * first 3, and 9 become the first 6, so "001002" is searched as "001". Other lengths are sent
	 * unchanged. Returns the reply header code; on any exception it prints the message and returns
	 * 0.
	 */
	private int ShopCategSearch(ShoppingMallDetailDto shoppingMallDetailDto, String sendcatno) throws IOException {
		int code=0;

		if (sendcatno.length() == 3)
			sendcatno ="";
		else if (sendcatno.length() == 6)
			sendcatno = sendcatno.substring(0, 3);
		else if (sendcatno.length() == 9)
			sendcatno = sendcatno.substring(0, 6);


		String params = "";
		params = "?partner_key=" + shoppingMallDetailDto.getAuthkey1() + "&key=" + shoppingMallDetailDto.getApikey() + "&cateCd=" + sendcatno;

		new OkHttpClient().newBuilder()
				.hostnameVerifier(new HostnameVerifier() {
					@Override
					public boolean verify(String hostname, SSLSession session) {
						return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
					}
				}).build();
		MediaType mediaType = MediaType.parse("");

		RequestBody body = RequestBody.create(mediaType, params);
		URL obj;
		try {
			obj = new URL("https://openhub.godo.co.kr/godomall5/goods/Category_Search.php" + params);
			HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));

			String xml = "";
			String line;
			while ((line = br.readLine()) != null) {
				xml += line;
			}

			br.close();

			JAXBContext jaxbContext = JAXBContext.newInstance(GodomallProductDto.class);

			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			GodomallProductDto gddto = (GodomallProductDto) unmarshaller.unmarshal(new StringReader(xml));
			code = gddto.header.code;


		} catch (Exception e) {
			YDMAStringUtil.Print(e.getMessage());

		}

		return code;

	}

	/**
	 * Sends a category search for catecd and parses the reply. It then splits catecd into its
	 * 3-character prefixes and walks path levels from size to the last name, writing the prefix
	 * for each level into the matching cateDto field and returning the last one. For example,
	 * "001002003" with size 1 and three names sets mid "001002" and small "001002003". A level
	 * past the derived prefixes, or a length other than 3, 6, 9 or 12, gives an out-of-range index
	 * or null codes.
	 */
	private String ShopCategoryCreate(ShoppingMallDetailDto shoppingMallDetailDto, ShopCatInfDto cateDto, ObjectMapper mapper, String catecd, List<String> class_nm, int size) throws JsonProcessingException, IOException, Exception {
		GodomallProductDto.Return.Category_data cd = new GodomallProductDto.Return.Category_data();
		GodomallProductDto.Return.Goods_data gd = new GodomallProductDto.Return.Goods_data();

		String params = "";
		params = "?partner_key=" + shoppingMallDetailDto.getAuthkey1() + "&key=" + shoppingMallDetailDto.getApikey() + "&cateCd=" + catecd;

		new OkHttpClient().newBuilder()
				.hostnameVerifier(new HostnameVerifier() {
					@Override
					public boolean verify(String hostname, SSLSession session) {
						return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
					}
				}).build();
		MediaType mediaType = MediaType.parse("");

		RequestBody body = RequestBody.create(mediaType, params);

		try {
			URL obj = new URL("https://openhub.godo.co.kr/godomall5/goods/Category_Search.php" + params);
			HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));

			String xml = "";
			String line;
			while ((line = br.readLine()) != null) {
				xml += line;
			}

			br.close();

			JAXBContext jaxbContext = JAXBContext.newInstance(GodomallProductDto.class);

			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			GodomallProductDto dto = (GodomallProductDto) unmarshaller.unmarshal(new StringReader(xml.toString()));

			String[] strList = new String[3];

			if (catecd.length() == 3) {
				strList = new String[]{catecd.substring(0, 3)};
			} else if (catecd.length() == 6) {
				strList = new String[]{catecd.substring(0, 3), catecd.substring(0, 6)};
			} else if (catecd.length() == 9) {
				strList = new String[]{catecd.substring(0, 3), catecd.substring(0, 6), catecd.substring(0, 9)};
			} else if (catecd.length() == 12) {
				strList = new String[]{catecd.substring(0, 3), catecd.substring(0, 6), catecd.substring(0, 9), catecd.substring(0, 12)};
			}

			for (int i = size; i < class_nm.size(); i++) {

				cd.cateCd = catecd;
				cd.cateNm = class_nm.get(i);

				if (i == 0) {
					catecd = strList[i];
					cateDto.setShoplagcatcd(catecd);
				} else if (i == 1) {
					catecd = strList[i];
					cateDto.setShopmidcatcd(catecd);
				} else if (i == 2) {
					catecd = strList[i];
					cateDto.setShopsmlcatcd(catecd);
				} else if (i == 3) {
					catecd = strList[i];
					cateDto.setShopdetcatcd(catecd);
				}

			}

		} catch (Exception e) {
			throw new Exception("카테고리 코드를 가져오는 도중에 에러가 발생했습니다.");
		}

		return catecd;
	}

	/**
	 * Posts goodsNo and the uploaded file's URL to the delete endpoint and parses the reply. The
	 * result is "1" only when header code is 0 and the first goodsNo, as text, equals shopprodno
	 * exactly; "01203" does not match 1203 here, unlike the update path. Otherwise it is "-1". Any
	 * exception is replaced by one fixed message.
	 */
	private void setProductStop(String status, ShoppingMallDetailDto shoppingMallDetailDto, ShopProductDto shopProductDto, ShopProductAdditionDto dtllist, ShopProductSendDto shopProductSendDto, String  templatefilename) throws Exception {
		String goodsno = "";
		String xmlfile = "";
		xmlfile = "http://files.example/xmldir/" + templatefilename;


		String response = "";
		String params = "";
		params = "?partner_key=" + shoppingMallDetailDto.getAuthkey1() + "&key=" + shoppingMallDetailDto.getApikey() + "&goodsNo=" + shopProductDto.getShopprodno() + "&data_url=" + xmlfile;

		try {
			URL obj = new URL("https://openhub.godo.co.kr/godomall5/goods/Goods_Delete.php" + params);
			HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");

			BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));


			String line;
			while ((line = br.readLine()) != null) {
				response += line;
			}
			br.close();

			JAXBContext jaxbContext = JAXBContext.newInstance(GodomallProductStop.class);

			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			GodomallProductStop gdDel = (GodomallProductStop) unmarshaller.unmarshal(new StringReader(response));

			// An empty goods_data list throws here, and the catch turns that into the fixed
			// message.
			goodsno = Integer.toString(gdDel.return2.goods_data.get(0).goodsNo);
			if (gdDel.header.code == 0 && shopProductDto.getShopprodno().equals(goodsno)) {
				shopProductDto.setResult_code("1");
				return;
			}

			shopProductDto.setResult_code("-1");
			// GodomallProductStop does not override toString, so the stored text is Object's
			// default class-name-and-hash form.
			shopProductDto.setResult_text(gdDel.toString());
		} catch (Exception e) {
			throw new Exception("상품번호를 가져오는 도중에 에러가 발생했습니다.");
		}
	}




}
