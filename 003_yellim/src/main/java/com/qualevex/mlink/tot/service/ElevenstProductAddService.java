/*
 * Imports a seller's listed products from a marketplace REST API into the local product tables.
 * The first addProcess pages through a date-ranged search by POSTing XML built by getXml, and the
 * overload fetches one product per seller code with GET. Each XML reply is unmarshalled with JAXB
 * through a StAX reader that has DTD and external-entity support turned off. setDataBinding then
 * looks up all product numbers in one cookie-carrying request and builds ProductDTOs, adding
 * category and option data through getCategory and getOption unless simple mode is on. Each
 * product is saved only where a lookup finds no row: master record, shop record, then option rows,
 * with progress reported through the shared progress dialog.
 */
package com.qualevex.mlink.tot.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.code.MallCode;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.dao.CategoryDAO;
import com.qualevex.mlink.tot.dao.DomemallDAO;
import com.qualevex.mlink.tot.dao.ProductDAO;
import com.qualevex.mlink.tot.dto.CategoryDTO;
import com.qualevex.mlink.tot.dto.DomemallDTO;
import com.qualevex.mlink.tot.dto.ProductAddProcessDTO;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ProductOptionDTO;
import com.qualevex.mlink.tot.dto.ResultProcessDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;
import com.qualevex.mlink.tot.factory.IProductAddProcess;
import com.qualevex.mlink.tot.helper.DateHelper;
import com.qualevex.mlink.tot.protocol.ElevenstProductSearchRequest;
import com.qualevex.mlink.tot.protocol.ElevenstProductSearchResponse;
import com.qualevex.mlink.tot.protocol.ElevenstProductsSearchResponse;
import com.qualevex.mlink.tot.ui.CommonProgressDialog;
import com.qualevex.mlink.tot.ui.ProductAddDialog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.eclipse.core.runtime.IProgressMonitor;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 11st Product Add Process
 *
 */
public class ElevenstProductAddService implements IProductAddProcess {

	/**
	 * Shared by setDataBinding to parse the JSON text of the bulk product lookup.
	 */
	JsonParser parser = new JsonParser();
	/**
	 * Browser user-agent string sent with both Jsoup requests, the bulk product lookup and the
	 * option page fetch.
	 */
	String userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36";
	
	/**
	 * 상품 추가 처리
	 */
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto) throws Exception {
		boolean flag = true;
		
		// start and end are the window bounds sent in each search request and advance by 10 after
		// every page that returns items; page only numbers the log lines.
		int start = 1;
		int limit = 5000;
		int end = 10;
		int page = 0;
		
		// infoRet counts master products that were inserted or already present, and inRet does the
		// same for shop products; both go into the result, and inRet is the total in the
		// completion log.
		int infoRet = 0;
		int inRet = 0;
		
		// When true, category lookup, option scraping and option rows are all skipped, so only
		// basic product fields are saved.
		boolean isSimply = dto.getIsSimply();
		
		// shopping mall info
		ShoppingmallDTO shopInfo = dto.getSHOPINFO();

		// dome mall info
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
		
		// Log prefix such as "[shop name - shop id(nickname)]", put in front of most progress
		// lines.
		String shopInfoLog = String.format("[%s - %s(%s)]", shopInfo.getSHOPNM(), shopInfo.getSHOPPINGID(),
				shopInfo.getNICKNM1());
		// Taken once, so the start, error and completion lines all carry the same timestamp.
		String date = DateHelper.getCurrentTimeString();

		setValue(String.format("%s %s 쇼핑몰 상품 데이터 추가를 진행합니다.", date, shopInfoLog), 0);
		
		try {
			// One client with 60-second connect and read timeouts serves every page request of the
			// run.
			HttpClient httpclient = new HttpClient();
			httpclient.getHttpConnectionManager().getParams().setConnectionTimeout(60000);
			httpclient.getHttpConnectionManager().getParams().setSoTimeout(60000);
			
			// The JAXB context and unmarshaller are built once and reused for every page.
			JAXBContext jaxbContext = JAXBContext.newInstance(ElevenstProductsSearchResponse.class);
	    	javax.xml.bind.Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
	    	
	    	// no DTDs or external entities in the response xml
	    	XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
	    	xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
	    	xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
	    	
			// The loop ends only when a response has no items, when the user cancels, or when an
			// exception jumps to the catch.
			while (flag) {
				page++;
				
				// A new POST is built for each page, and the shop's API key travels in the
				// openapikey header.
				PostMethod post = new PostMethod("https://api.11st.co.kr/rest/prodmarketservice/prodmarket");
				post.setRequestHeader("openapikey", shopInfo.getAPIKEY());
				
				// getXml fills the current window and the dto's date range into the request body.
				String theXml = getXml(String.valueOf(start), String.valueOf(limit), String.valueOf(end), dto);
				// Sent as EUC-KR, the same encoding getXml's marshaller declares in the XML
				// header.
				post.setRequestEntity(new StringRequestEntity(theXml, "text/xml", "EUC-KR"));
				
				int statusCode = httpclient.executeMethod(post);

				// start and end only advance after a parsed response; a non-200 ends the run as a
				// failure through the outer catch.
				if (statusCode != HttpStatus.SC_OK) {
					post.releaseConnection();
					throw new Exception("HTTP status " + statusCode);
				}
			    
			    // The body is joined back line by line with "\n" so the whole XML text is in
			    // memory before parsing.
			    BufferedReader reader = new BufferedReader(new InputStreamReader(post.getResponseBodyAsStream()));
			    StringBuffer buffer = new StringBuffer();
			    String line;
			    
			    while ((line = reader.readLine()) != null) {
			      buffer.append(line);
			      buffer.append("\n");
			    }
			    
			    // xml string response
			    reader.close();
			    
			    // Unmarshals from the buffered string through the restricted factory, so DTDs and
			    // external entities in the reply are not processed.
			    StringReader streader = new StringReader(buffer.toString());
			  	ElevenstProductsSearchResponse response = (ElevenstProductsSearchResponse) jaxbUnmarshaller.unmarshal(xmlInputFactory.createXMLStreamReader(streader)); 
	
				// A null item list is the end-of-data signal and stops paging; a non-null list
				// advances the window even if binding produced nothing.
				if (response.getItems() != null) {
					List<ProductDTO> responseProducts = new ArrayList<ProductDTO>();
					// shopping mall parsing and data binding
					setDataBinding(shopInfo, response.getItems(), dto.getCOOKIES(), domemallInfos, responseProducts, shopInfoLog, isSimply);

					// Logged only when binding produced at least one product.
					if (responseProducts.size() > 0) setValue(String.format(" %s 페이지 %s건을 DB에 저장합니다.", page, responseProducts.size()), 0);
					
					for (ProductDTO product : responseProducts) {
						// Cancellation is checked before each product save and returns status 0
						// with the counts reached so far.
						if (ProductAddDialog.getIsCanceled()) {
							return new ResultProcessDTO(0, "", infoRet, inRet);	
						}
						
						// info product 저장 여부 체크
						ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
						// A master row is inserted only when none exists for this seller code; an
						// existing row still counts toward infoRet.
						if (copyProduct == null) {
							int ret = ProductDAO.get().insertProductInfo(product);
							if (ret == 1) {
								infoRet += ret;
								String comment = String.format(" [%s] 마스터 상품 저장 완료", product.getCompayny_goods_cd());
								setValueProd(comment, 50, product, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 추가되었습니다.", false);
							}
						} else {
							infoRet++;
						}
						
						// Re-read after a possible insert so copyProduct carries the stored
						// PRODSEQ that the shop row and option rows are keyed on.
						copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
						
						// product in 저장 여부 체크
						ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
						// The shop row is looked up by shop and PRODSEQ; the master PRODSEQ is
						// copied onto the product before insert to link the two.
						if (copyProductIn == null) {
							product.setPRODSEQ(copyProduct.getPRODSEQ());
							int ret = ProductDAO.get().insertProductIn(product);
							if (ret == 1) {
								inRet += ret;
								String comment = String.format(" %s [%s] 쇼핑몰 상품 저장 완료", shopInfoLog, product.getCompayny_goods_cd());
								setValueProd(comment, 50, product, shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 엠링크에 추가되었습니다.", true);
							}
						} else {
							inRet++;
						}
						
						// option insert (skipped in simple mode)
						if (isSimply == false) {
							// Re-read so copyProductIn holds the SENDSEQ of the shop row,
							// including one inserted just above.
							copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
							if (product.getOPTIONS() != null) {
								for (ProductOptionDTO option : product.getOPTIONS()) {
									// Master option rows are keyed by PRODSEQ and SKUSEQ, the
									// 1-based position assigned in getOption; a missing row is
									// inserted with the numeric PRODSEQ and the seller code.
									ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(), option.getSKUSEQ());
									if (copyOption == null) {
										option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
										option.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
										ProductDAO.get().insertOptProductInfo(option);
									}
									
									// Shop option rows are keyed by SENDSEQ and SKUSEQ; both
									// sequence strings are parsed to int, so a non-numeric value
									// throws and fails the whole run through the catch.
									ProductOptionDTO copyOptionIn = ProductDAO.get().selectOptProductIn(copyProductIn.getSENDSEQ(), option.getSKUSEQ());
									if (copyOptionIn == null) {
										option.setSENDSEQ(Integer.parseInt(copyProductIn.getSENDSEQ()));
										option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
										ProductDAO.get().insertOptProductIn(option);
									}
								}
							}
						}
					}
					
					// The window moves by 10 whatever the item count; the first request sends
					// start 1 and end 10, the next one 11 and 20.
					start = start + 10;
					end = end + 10; 			
				} else {
					flag = false;
				}
				
				post.releaseConnection();
			}
		} catch (Exception e) {
			// A null message is replaced with fixed text; failure returns -1 with zero counts,
			// although rows saved earlier stay in the database.
			String errorMessage = e.getMessage();
			if (e.getMessage() == null) {
				errorMessage = "알 수 없는 오류 발생";
			}

			setValue(String.format("%s %s %s", date, shopInfoLog, errorMessage), 100);
			setValue("--------------------------------------------------------------------------------------", 100);

			return new ResultProcessDTO(-1, "", 0, 0);
		}
		
		// The completion line reports inRet, the shop-product count.
		setValue(String.format("%s %s 총 %s건의 상품 데이터 추가를 완료했습니다.", date, shopInfoLog, inRet), 100);
		setValue("--------------------------------------------------------------------------------------", 100);
		
		return new ResultProcessDTO(0, "", infoRet, inRet);
	}
	
	/**
	 * Same save steps as the paging version, but each seller code is fetched with its own GET, and
	 * a non-200 reply skips that code instead of failing the run.
	 */
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto, List<String> specificCodes) throws Exception {
		int infoRet = 0;
		int inRet = 0;
		
		boolean isSimply = dto.getIsSimply();
		
		// shopping mall info
		ShoppingmallDTO shopInfo = dto.getSHOPINFO();

		// dome mall info
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
		
		String shopInfoLog = String.format("[%s - %s(%s)]", shopInfo.getSHOPNM(), shopInfo.getSHOPPINGID(),
				shopInfo.getNICKNM1());
		String date = DateHelper.getCurrentTimeString();

		setValue(String.format("%s %s 쇼핑몰 상품 데이터 추가를 진행합니다.", date, shopInfoLog), 0);
		
		try {
			JAXBContext jaxbContext = JAXBContext.newInstance(ElevenstProductsSearchResponse.class);
	    	javax.xml.bind.Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
	    	
	    	// no DTDs or external entities in the response xml
	    	XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
	    	xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
	    	xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
	    	
	    	HttpClient httpclient = new HttpClient();
			httpclient.getHttpConnectionManager().getParams().setConnectionTimeout(60000);
			httpclient.getHttpConnectionManager().getParams().setSoTimeout(60000);
			
	    	for (String specificCode : specificCodes) {
	    		// Cancellation is checked once per code, before its request; there is no check
	    		// inside the product loop below.
	    		if (ProductAddDialog.getIsCanceled()) {
					return new ResultProcessDTO(0, "", infoRet, inRet);
				}
	    		
	    		// The seller code is appended to the request path exactly as given.
	    		GetMethod get = new GetMethod(
	    				"https://api.11st.co.kr/rest/prodmarketservice/sellerprodcode/" + specificCode);
	    		get.setRequestHeader("openapikey", shopInfo.getAPIKEY());

	    		int statusCode = httpclient.executeMethod(get);
	            
	            YDMAStringUtil.Print("[No] StatusCode : " + get.getStatusCode());
				// A non-200 reply moves on to the next code without logging anything beyond the
				// status line above.
				if (statusCode != HttpStatus.SC_OK) continue;
				
				InputStream in = get.getResponseBodyAsStream();
	            BufferedReader reader = new BufferedReader(new InputStreamReader( in ));
			    StringBuffer buffer = new StringBuffer();
			    String line;
			    
			    while ((line = reader.readLine()) != null) {
			      buffer.append(line);
			      buffer.append("\n");
			    }
			    
			    // xml string response
			    reader.close();
			    
			    StringReader streader = new StringReader(buffer.toString());
			  	ElevenstProductsSearchResponse response = (ElevenstProductsSearchResponse) jaxbUnmarshaller.unmarshal(xmlInputFactory.createXMLStreamReader(streader)); 
					
				// A reply with no items saves nothing for this code and the loop goes on to the
				// next one.
				if (response.getItems() != null) {
					
					List<ProductDTO> responseProducts = new ArrayList<ProductDTO>();
					setDataBinding(shopInfo, response.getItems(), dto.getCOOKIES(), domemallInfos, responseProducts, shopInfoLog, isSimply);
					
					if (responseProducts.size() > 0) setValue(String.format(" %s건을 DB에 저장합니다.", responseProducts.size()), 0);
					
					for (ProductDTO product : responseProducts) {
						// info product 저장 여부 체크
						ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
						if (copyProduct == null) {
							int ret = ProductDAO.get().insertProductInfo(product);
							if (ret == 1) {
								infoRet += ret;
								String comment = String.format(" [%s] 마스터 상품 저장 완료", product.getCompayny_goods_cd());
								setValueProd(comment, 50, product, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 추가되었습니다.", false);
							}
						} else {
							infoRet++;
						}
						
						copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
						
						// product in 저장 여부 체크
						ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
						if (copyProductIn == null) {
							product.setPRODSEQ(copyProduct.getPRODSEQ());
							int ret = ProductDAO.get().insertProductIn(product);
							if (ret == 1) {
								inRet += ret;
								String comment = String.format(" %s [%s] 쇼핑몰 상품 저장 완료", shopInfoLog, product.getCompayny_goods_cd());
								setValueProd(comment, 50, product, shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 엠링크에 추가되었습니다.", true);
							}
						} else {
							inRet++;
						}
						
						// option insert (skipped in simple mode)
						if (isSimply == false) {
							copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
							if (product.getOPTIONS() != null) {
								for (ProductOptionDTO option : product.getOPTIONS()) {
									ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(), option.getSKUSEQ());
									if (copyOption == null) {
										option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
										option.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
										ProductDAO.get().insertOptProductInfo(option);
									}
									
									ProductOptionDTO copyOptionIn = ProductDAO.get().selectOptProductIn(copyProductIn.getSENDSEQ(), option.getSKUSEQ());
									if (copyOptionIn == null) {
										option.setSENDSEQ(Integer.parseInt(copyProductIn.getSENDSEQ()));
										option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
										ProductDAO.get().insertOptProductIn(option);
									}
								}
							}
						}
					}
				}
				
				get.releaseConnection();
	    	}
		} catch (Exception e) {
			String errorMessage = e.getMessage();
			if (e.getMessage() == null) {
				errorMessage = "알 수 없는 오류 발생";
			}

			setValue(String.format("%s %s %s", date, shopInfoLog, errorMessage), 100);
			setValue("--------------------------------------------------------------------------------------", 100);

			return new ResultProcessDTO(-1, "", 0, 0);
		}
		
		setValue(String.format("%s %s 총 %s건의 상품 데이터 추가를 완료했습니다.", date, shopInfoLog, inRet), 100);
		setValue("--------------------------------------------------------------------------------------", 100);
		
		return new ResultProcessDTO(0, "", infoRet, inRet);
	}
	
	/**
	 * Builds the search request XML; dashes are removed from the dto's dates, so yyyy-MM-dd
	 * becomes yyyyMMdd, and schDateType and selStatCd are the same fixed values in every request.
	 */
	private String getXml(String startIdx, String limit, String end, ProductAddProcessDTO dto) throws JAXBException {
		ElevenstProductSearchRequest request = new ElevenstProductSearchRequest();
		request.start = startIdx;
		request.end = end;
		request.schBgnDt = dto.getSTART_DATE().replaceAll("-", "");
		request.schEndDt = dto.getEND_DATE().replaceAll("-", "");
		request.schDateType = "1";
		request.limit = limit;
		request.selStatCd = "103";
		
        JAXBContext jaxbContext = JAXBContext.newInstance(ElevenstProductSearchRequest.class);
        Marshaller marshaller = jaxbContext.createMarshaller();
        // Formatted output with euc-kr as the declared encoding, matching the charset of the
        // StringRequestEntity the caller sends.
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_ENCODING, "euc-kr");
        
        StringWriter writer = new StringWriter();
        marshaller.marshal(request, writer);
        // Escaped angle brackets are turned back into literal < and > in the final string, so
        // field values containing markup are sent unescaped.
        String theXML = writer.toString().replaceAll("&lt;", "<").replaceAll("&gt;", ">");
        
        return theXML;
	}

	/**
	 * domemall 쇼핑몰 별 product 상품 정보 생성
	 */
	public void setDataBinding(ShoppingmallDTO shopInfo, List<ElevenstProductSearchResponse> items, 
			Map<String, String> cookies, List<DomemallDTO> domemallInfos, List<ProductDTO> responseProducts, String shopInfoLog, boolean isSimply) {
		
		// Binds every item into responseProducts with one bulk lookup by product number. Any
		// failure is logged and otherwise swallowed, leaving whatever was added before it, possibly nothing.
		List<String> prdNos = new ArrayList<>();
		
		try {
			// The first pass only logs each item and collects its product number, so the lookup
			// below is one request for the whole page.
			for (ElevenstProductSearchResponse item : items) {
				setValue(String.format(" %s [%s] 불러오는 중..", shopInfoLog, item.getSellerPrdCd()), 0);
				
				prdNos.add(item.getPrdNo());
			}
			
			// One POST carries the caller's cookies and ignores HTTP error codes, so an error page
			// reaches the parsing below and fails there, inside the catch.
			Connection.Response response = Jsoup.connect(MallCode.getElevenstProductSingleSearchURL(prdNos))
					.userAgent(userAgent)
					.method(Connection.Method.POST)
					.cookies(cookies)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.followRedirects(true).execute();
			
			String body = response.body();
			// Keeps only the text between the first "(" and the last ")", so a wrapped reply like
			// cb({...}) becomes {...}.
			body = body.substring(body.indexOf("(") + 1, body.lastIndexOf(")"));
			JsonObject object = (JsonObject) parser.parse(body);
			// A reply without DATA_LIST gives null here, and the call on it throws into the catch,
			// so nothing from this page is bound.
			JsonArray dataList = (JsonArray) object.get("DATA_LIST");
			if (dataList.size() > 0) {
				String shopseq = String.valueOf(shopInfo.getSHOPSEQ());
				String userId = shopInfo.getSHOPPINGID();
				// Any exception inside this loop, such as a missing JSON field or a date in
				// another format, ends binding for every remaining item of the page.
				for (int idx = 0; idx < dataList.size(); idx++) {
					ProductDTO responseProduct = new ProductDTO();
					JsonObject data = dataList.get(idx).getAsJsonObject();
					
					// Every product bound here gets the same fixed shop code together with the
					// shop's sequence and user id.
					responseProduct.setShopcd("shop00031");
					responseProduct.setShopseq(shopseq);
					responseProduct.setSHOP_USERID(userId);
					responseProduct.setShopprodno(data.get("prdNo").getAsString());
					responseProduct.setGoods_nm(data.get("prdNm").getAsString());
					// The single selPrc value is read as an int and stored as text in all three
					// price fields.
					responseProduct.setMarket_price(String.valueOf(data.get("selPrc").getAsInt()));
					responseProduct.setGoods_price(String.valueOf(data.get("selPrc").getAsInt()));
					responseProduct.setGoods_consumer_price(String.valueOf(data.get("selPrc").getAsInt()));
					responseProduct.setCompayny_goods_cd(data.get("sellerPrdCd").getAsString());
					// Sale start and end days are converted by formatDateToStartOfDay, and the
					// converted start is also stored through setModifyid.
					responseProduct.setInsertdt(formatDateToStartOfDay(data.get("selBgnDy").getAsString()));
					responseProduct.setModifyid(responseProduct.getInsertdt());
					responseProduct.setSaleenddt(formatDateToStartOfDay(data.get("selEndDy").getAsString()));
					
					// The same sale status code is mapped twice, once to the product status and
					// once to the send status.
					responseProduct.setStatus(getStatus(data.get("selStatCd").getAsString()));
					responseProduct.setSendstats(getSendStatus(data.get("selStatCd").getAsString()));
					
					// Takes the SHOPCD of the first domemall entry whose CODE_DIVISION matches the
					// division derived from the seller code, or "" when none matches, and stores
					// it as the goods keyword.
					String codeDivision = domemallInfos
							.stream()
							.filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(data.get("sellerPrdCd").getAsString())))
							.map(p -> p.getSHOPCD())
							.findFirst()
							.orElse("");
					
					responseProduct.setGoods_keyword(codeDivision);
					
					if (isSimply == false) {
						CategoryDTO category = getCategory(data, shopInfo);
						// A product with no category is logged and left out of responseProducts,
						// so it is never saved.
						if (category == null) {
							setValue(String.format(" %s [%s] 카테고리 정보를 찾을 수 없어 건너뜁니다.", shopInfoLog, responseProduct.getCompayny_goods_cd()), 0);
							continue;
						}
						responseProduct.setClass_cd3(category.getCODE());
						responseProduct.setShop_cid_info(category.getSHOPCATE_JSON());
						responseProduct.setGmcategnm(data.get("dispCtgrPath").getAsString());
						
						boolean optionFlag = data.get("optYn").getAsString().equals("Y");
						if (optionFlag) {
							// A null result means the option page could not be read and the
							// product is skipped; an empty list is kept.
							List<ProductOptionDTO> options = getOption(responseProduct, cookies);
							if (options == null) {
								setValue(String.format(" %s [%s] 옵션 정보를 불러올 수 없어 건너뜁니다.", shopInfoLog, responseProduct.getCompayny_goods_cd()), 0);
								continue;
							}
							responseProduct.setOPTIONS(options);
							
							// The first option's name is split on "/": one part fills char_1_nm
							// and two parts fill both names, while three or more fill neither;
							// with no options the split of "" yields one empty part.
							String option = options.stream().map(p -> p.getOPTPRODNM()).findFirst().orElse("");
							String[] optionNames = option.split("/");
							
							if (optionNames.length == 1) {
								responseProduct.setChar_1_nm(optionNames[0]);
							} else if (optionNames.length == 2) {
								responseProduct.setChar_1_nm(optionNames[0]);
								responseProduct.setChar_2_nm(optionNames[1]);
							}
						} else {
							// A product without options is stored with fixed single-item option
							// names and empty values.
							responseProduct.setChar_1_nm("단품");
							responseProduct.setChar_1_val("");
							responseProduct.setChar_2_nm("");
							responseProduct.setChar_2_val("");
						}
					}
					
					responseProducts.add(responseProduct);
				}
			}
		} catch (Exception e) {
			setValue(String.format(" %s %s", shopInfoLog, e.getMessage() == null ? "알 수 없는 오류 발생" : e.getMessage()), 0);
		}
	}
	
	/**
	 * Converts a yyyy/MM/dd day into a yyyy-MM-dd HH:mm:ss string at midnight; any other input
	 * format throws DateTimeParseException.
	 */
	public String formatDateToStartOfDay(String input) {
		return LocalDate.parse(input, DateTimeFormatter.ofPattern("yyyy/MM/dd"))
				.atStartOfDay()
				.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}
	
	/**
	 * Looks up a category first by display code and the last path segment, for example "C" from "A
	 * > B > C", then by code alone, then falls back to a fixed default code; any exception returns
	 * null, and the caller skips the product.
	 */
	public CategoryDTO getCategory(JsonObject data, ShoppingmallDTO shopInfo) {
		try {
			String code = data.get("dispCtgrNo").getAsString();
			String[] names = data.get("dispCtgrPath").getAsString().split(">");
			String lastName = names[names.length - 1].trim();
			// look up by code and the last category name
			CategoryDTO category = CategoryDAO.get().selectShoppingMallCategory(code, lastName);
			if (category == null) {
				category = CategoryDAO.get().selectShoppingMallCategory(code);
				if (category == null) {
					// default category
					category = CategoryDAO.get().selectCategory("350119000");
				}
			}
			return category;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Scrapes the product's option page into one ProductOptionDTO per list item; any failure, such
	 * as a missing or non-numeric attribute, discards the partial list and returns null.
	 */
	public List<ProductOptionDTO> getOption(ProductDTO responseProduct, Map<String, String> cookies) {
		List<ProductOptionDTO> options = new ArrayList<>();
		
		try {
			Connection.Response response = Jsoup.connect(MallCode.getElevenstProductOptionSearchURL(responseProduct.getShopprodno()))
					.userAgent(userAgent)
					.method(Connection.Method.GET)
					.cookies(cookies)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.followRedirects(true).execute();
			
			Element body = Jsoup.parseBodyFragment(response.body()).body();
			// The header text of the option block becomes OPTPRODNM for every option of the
			// product.
			String optionName = body.select("#buyList > li > div > div.accordion_head.dropdown_selected > a > em").text();
			Elements optionEls = body.select("#buyList > li > div > div.accordion_body.dropdown_list > ul > li");
			
			for (int idx = 0; idx < optionEls.size(); idx++) {
				Element optionEl = optionEls.get(idx);
				ProductOptionDTO option = new ProductOptionDTO();
				// SKUSEQ is the 1-based position, and OPTPRODCD appends it to the seller code, so
				// the second item of code ABC becomes ABC-2.
				option.setSKUSEQ(idx + 1);
				option.setSHOPPRODNO(responseProduct.getShopprodno());
				option.setSHOPPRODSKU(optionEl.attr("data-stckno"));
				option.setSHOPPRODSKU_NM(responseProduct.getGoods_nm());
				option.setPRODCD(responseProduct.getCompayny_goods_cd());
				option.setOPTPRODCD(responseProduct.getCompayny_goods_cd().concat("-" + String.valueOf(idx + 1)));
				option.setOPTPRODNM(optionName);
				option.setOPTSPECDES(optionEl.attr("data-dtloptnm"));
				option.setOPTSAFESTOCK(Integer.parseInt(optionEl.attr("data-stckqty")));
				option.setOPTVERTSTOCK(Integer.parseInt(optionEl.attr("data-stckqty")));
				// The add amount is the item price without commas minus the product price; an item
				// shown as "12,000" on a 10000 product gives 2000.
				option.setOPTADDAMT(
						Integer.parseInt(optionEl.attr("data-price").replace(",", "")) - Integer.parseInt(responseProduct.getGoods_price()));
				option.setINSERTDT(responseProduct.getInsertdt());
				option.setINSERTID(YDMASessonUtil.getUserInfo().getUserId());
				// An option with stock above zero gets status "0", and one with zero or less gets
				// "1".
				option.setSTATUS(Integer.parseInt(optionEl.attr("data-stckqty")) > 0 ? "0" : "1");
				
				options.add(option);
			}
			
			return options;
		} catch (Exception e) {
			options = null;
		}
		
		return options;
	}
	
	/**
	 * Maps the marketplace sale status code to the local product status string; any code not
	 * listed returns "".
	 */
	private String getStatus(String saleStatusCd) {
		switch (saleStatusCd) {
			case "101": return "0";
			case "102": return "0";
			case "103": return "0";
			case "104": return "1";
			case "105": return "3";
			case "106": return "3";
			
			case "107": return "3";
			case "108": return "3";
			case "109": return "3";
			case "110": return "0";
			
			case "201": return "0";
			case "202": return "0";
			case "203": return "0";
			case "204": return "3";
			case "205": return "3";
			case "206": return "3";
			case "207": return "3";
			case "208": return "3";
			case "209": return "0";
		}
		
		return "";
	}
	
	/**
	 * Maps the same sale status codes to a send status number as text; any code not listed returns
	 * "".
	 */
	private String getSendStatus(String saleStatusCd) {
		switch (saleStatusCd) {
			case "101": return String.valueOf(9000);
			case "102": return String.valueOf(9000);
			case "103": return String.valueOf(8000);
			case "104": return String.valueOf(4000);
			case "105": return String.valueOf(3000);

			case "106": return String.valueOf(3000);
			case "107": return String.valueOf(3000);
			case "108": return String.valueOf(3000);
			case "109": return String.valueOf(3000);
			case "110": return String.valueOf(9000);

			case "201": return String.valueOf(9000);
			case "202": return String.valueOf(9000);
			case "203": return String.valueOf(9000);
			case "204": return String.valueOf(3000);
			case "205": return String.valueOf(3000);
			case "206": return String.valueOf(3000);
			case "207": return String.valueOf(3000);
			case "208": return String.valueOf(3000);
			case "209": return String.valueOf(9000);
		}
		
		return "";
	}

	@Override
	public ResultProcessDTO addProcess2(ProductAddProcessDTO proDto, List<String> specificCodes,
			IProgressMonitor monitor, ShoppingmallDTO dto) throws Exception {
		return null;
	}
	
	/**
	 * Forwards to the shared progress dialog; the callers pass 0 while running, 50 for each saved
	 * product and 100 at the end.
	 */
	private void setValue(String message, int value) {
		CommonProgressDialog.get().setValue(message, value);
	}
	
	/**
	 * Forwards a per-product log entry; shopInfo is null for master records, and isProdIn is true
	 * only for the shop-product entry.
	 */
	private void setValueProd(String title, int value, ProductDTO item, ShoppingmallDTO shopInfo, String jobType,
			String jobResult, String logMsg, boolean isProdIn) {
		CommonProgressDialog.get().setValueProd(title, value, item, shopInfo, jobType, jobResult, logMsg, isProdIn);
	}
}
