/*
 * Builds paged product-search XML requests, posts them to the marketplace REST endpoint with the
 * shop's API key and turns each XML reply into ShopProductDto rows. Each request goes through
 * getXml, which marshals a Product11StSearch. The reply is unmarshalled into ResultProduct11Sts
 * and ResultProduct11St, then copied field by field into DTOs. excute gathers rows page by page
 * and returns them. complate also filters each page by standard-product flag, looks up each seller
 * code through ShopProductDao, and writes updates and new items through ShopProductDao and
 * DomesinShopDao.
 */
package com.qualevex.mlink.shop.data.elevenst;

import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.IShopProductSync;
import com.qualevex.mlink.shop.common.ProductSyncService;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Runs once per shop sync. The progress monitor passed to excute or complate is restarted with
 * beginTask for each page, so its count covers one page at a time, not the whole run.
 */
public class ShopProductElevenstSync extends ProductSyncService implements IShopProductSync {

	/**
	 * Hands the wrapped sync object to ProductSyncService.
	 */
	public ShopProductElevenstSync(IShopProductSync productsync) {
		super(productsync);
	}

	// xml 생성
	public String getXml(String start, String limit, ShoppingMallDetailDto dto) throws JAXBException {
		// Builds the search for excute. end keeps its default empty string, so the request carries
		// an empty end element and paging rests on start and limit only.
		Product11StSearch product11StSearch = new Product11StSearch();
		product11StSearch.start = start;
		// The search dates are the shop's dates with every hyphen removed, so "12-34-56" becomes
		// "123456". A null date throws here, before any request is sent.
		product11StSearch.schBgnDt = dto.getDatefrom().replaceAll("-", "");
		product11StSearch.schEndDt = dto.getDateto().replaceAll("-", "");
		product11StSearch.schDateType = "1";
		product11StSearch.limit = limit;

		// A new JAXB context and marshaller are built on every call. Nothing is cached between
		// pages.
		JAXBContext jaxbContext = JAXBContext.newInstance(Product11StSearch.class);
		Marshaller marshaller = jaxbContext.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		// The writer is a StringWriter, so this setting only changes the encoding named in the XML
		// declaration. The callers then encode the text as EUC-KR, so the declaration matches the
		// bytes that are sent.
		marshaller.setProperty(Marshaller.JAXB_ENCODING, "euc-kr");

		StringWriter writer = new StringWriter();

		marshaller.marshal(product11StSearch, writer);
		// Turns escaped angle brackets in field values back into literal ones, so a value holding
		// markup is sent as markup. Other entities such as "&amp;" stay escaped.
		return writer.toString().replaceAll("&lt;", "<").replaceAll("&gt;", ">");
	}

	// xml 생성
	public String getXml(String start, String end, String limit, ShoppingMallDetailDto dto) throws JAXBException {
		// Same as the three-argument form, but it also sets end. complate uses it to send a start
		// and end window as well as limit.
		Product11StSearch product11StSearch = new Product11StSearch();
		product11StSearch.start = start;
		// With start 1 and end 10 the request asks for the first ten-row window. complate moves
		// both values by 10 on each page.
		product11StSearch.end = end;
		product11StSearch.schBgnDt = dto.getDatefrom().replaceAll("-", "");
		product11StSearch.schEndDt = dto.getDateto().replaceAll("-", "");
		product11StSearch.schDateType = "1";
		product11StSearch.limit = limit;

		JAXBContext jaxbContext = JAXBContext.newInstance(Product11StSearch.class);
		Marshaller marshaller = jaxbContext.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		marshaller.setProperty(Marshaller.JAXB_ENCODING, "euc-kr");

		StringWriter writer = new StringWriter();

		marshaller.marshal(product11StSearch, writer);
		// Unescapes the angle brackets in the same way as the other overload, so both request
		// kinds treat markup in field values alike.
		return writer.toString().replaceAll("&lt;", "<").replaceAll("&gt;", ">");
	}

	/**
	 * Request body root. Each field starts as an empty string, so every element is written even
	 * when unset; only the date, date-type, limit, start and end fields get values in this code.
	 */
	@XmlRootElement(name = "SearchProduct")
	private static final class Product11StSearch {
		@XmlElement(name = "category1")
		private String category1 = "";
		@XmlElement(name = "category2")
		private String category2 = "";
		@XmlElement(name = "category3")
		private String category3 = "";
		@XmlElement(name = "category4")
		private String category4 = "";
		@XmlElement(name = "prdNo")
		private String prdNo = "";
		@XmlElement(name = "prdNm")
		private String prdNm = "";
		@XmlElement(name = "selStatCd")
		private String selStatCd = "";
		@XmlElement(name = "selMthdCd")
		private String selMthdCd = "";
		/**
		 * getXml always sets this to "1" for both request kinds.
		 */
		@XmlElement(name = "schDateType")
		private String schDateType = "";
		@XmlElement(name = "schBgnDt")
		private String schBgnDt = "";
		@XmlElement(name = "schEndDt")
		private String schEndDt = "";
		@XmlElement(name = "limit")
		private String limit = "";
		@XmlElement(name = "start")
		private String start = "";
		@XmlElement(name = "end")
		private String end = "";
	}

	// 전체 결과값을 받자...
	@XmlRootElement(name = "products", namespace = "http://skt.tmall.business.openapi.spring.service.client.domain/")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class ResultProduct11Sts {
		/**
		 * The product elements share the root's namespace. Their child elements carry no
		 * namespace, so the names on ResultProduct11St must match without a prefix.
		 */
		@XmlElement(name = "product", namespace = "http://skt.tmall.business.openapi.spring.service.client.domain/")
		private List<ResultProduct11St> items = null;

		public List<ResultProduct11St> getItems() {
			return this.items;
		}

		public void setItems(List<ResultProduct11St> items) {
			this.items = items;
		}
	}

	// [11번가] 상품 조회 결과 항목
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class ResultProduct11St {
		/**
		 * Each element becomes a plain String with no conversion, so prices, dates and codes stay
		 * as text. The paging loops pass them on unchanged, apart from the start date.
		 */
		@XmlElement(name = "cuponcheck")
		private String cuponcheck;
		@XmlElement(name = "dispCtgrNo")
		private String dispCtgrNo;
		@XmlElement(name = "exchDlvCst")
		private String exchDlvCst;
		@XmlElement(name = "imageKindChk")
		private String imageKindChk;
		@XmlElement(name = "prdNm")
		private String prdNm;
		@XmlElement(name = "prdNo")
		private String prdNo;
		@XmlElement(name = "proxyYn")
		private String proxyYn;
		@XmlElement(name = "rootCtgrNo")
		private String rootCtgrNo;
		@XmlElement(name = "rtngdDlvCst")
		private String rtngdDlvCst;
		@XmlElement(name = "selPrc")
		private String selPrc;
		@XmlElement(name = "selStatCd")
		private String selStatCd;
		@XmlElement(name = "selStatNm")
		private String selStatNm;
		@XmlElement(name = "sellerPrdCd")
		private String sellerPrdCd;
		@XmlElement(name = "validateMsg")
		private String validateMsg;
		@XmlElement(name = "prdWght")
		private String prdWght;
		@XmlElement(name = "gblDlvYn")
		private String gblDlvYn;
		@XmlElement(name = "gblHsCode")
		private String gblHsCode;
		@XmlElement(name = "aplBgnDy")
		private String aplBgnDy;
		@XmlElement(name = "aplEndDy")
		private String aplEndDy;
		@XmlElement(name = "stdPrdYn")
		private String stdPrdYn;
		/**
		 * The only capitalised element name. It binds to the field of the same spelling, and its
		 * setter assigns that field directly.
		 */
		@XmlElement(name = "ProductTag")
		private String ProductTag;

		public String getCuponcheck() {
			return this.cuponcheck;
		}

		public void setCuponcheck(String cuponcheck) {
			this.cuponcheck = cuponcheck;
		}

		public String getDispCtgrNo() {
			return this.dispCtgrNo;
		}

		public void setDispCtgrNo(String dispCtgrNo) {
			this.dispCtgrNo = dispCtgrNo;
		}

		public String getExchDlvCst() {
			return this.exchDlvCst;
		}

		public void setExchDlvCst(String exchDlvCst) {
			this.exchDlvCst = exchDlvCst;
		}

		public String getImageKindChk() {
			return this.imageKindChk;
		}

		public void setImageKindChk(String imageKindChk) {
			this.imageKindChk = imageKindChk;
		}

		public String getPrdNm() {
			return this.prdNm;
		}

		public void setPrdNm(String prdNm) {
			this.prdNm = prdNm;
		}

		public String getPrdNo() {
			return this.prdNo;
		}

		public void setPrdNo(String prdNo) {
			this.prdNo = prdNo;
		}

		public String getProxyYn() {
			return this.proxyYn;
		}

		public void setProxyYn(String proxyYn) {
			this.proxyYn = proxyYn;
		}

		public String getRootCtgrNo() {
			return this.rootCtgrNo;
		}

		public void setRootCtgrNo(String rootCtgrNo) {
			this.rootCtgrNo = rootCtgrNo;
		}

		public String getRtngdDlvCst() {
			return this.rtngdDlvCst;
		}

		public void setRtngdDlvCst(String rtngdDlvCst) {
			this.rtngdDlvCst = rtngdDlvCst;
		}

		public String getSelPrc() {
			return this.selPrc;
		}

		public void setSelPrc(String selPrc) {
			this.selPrc = selPrc;
		}

		public String getSelStatCd() {
			return this.selStatCd;
		}

		public void setSelStatCd(String selStatCd) {
			this.selStatCd = selStatCd;
		}

		public String getSelStatNm() {
			return this.selStatNm;
		}

		public void setSelStatNm(String selStatNm) {
			this.selStatNm = selStatNm;
		}

		public String getSellerPrdCd() {
			return this.sellerPrdCd;
		}

		public void setSellerPrdCd(String sellerPrdCd) {
			this.sellerPrdCd = sellerPrdCd;
		}

		public String getValidateMsg() {
			return this.validateMsg;
		}

		public void setValidateMsg(String validateMsg) {
			this.validateMsg = validateMsg;
		}

		public String getPrdWght() {
			return prdWght;
		}

		public void setPrdWght(String prdWght) {
			this.prdWght = prdWght;
		}

		public String getGblDlvYn() {
			return gblDlvYn;
		}

		public void setGblDlvYn(String gblDlvYn) {
			this.gblDlvYn = gblDlvYn;
		}

		public String getGblHsCode() {
			return gblHsCode;
		}

		public void setGblHsCode(String gblHsCode) {
			this.gblHsCode = gblHsCode;
		}

		public String getAplBgnDy() {
			return aplBgnDy;
		}

		public void setAplBgnDy(String aplBgnDy) {
			this.aplBgnDy = aplBgnDy;
		}

		public String getAplEndDy() {
			return aplEndDy;
		}

		public void setAplEndDy(String aplEndDy) {
			this.aplEndDy = aplEndDy;
		}

		public String getStdPrdYn() {
			return stdPrdYn;
		}

		public void setStdPrdYn(String stdPrdYn) {
			this.stdPrdYn = stdPrdYn;
		}

		public String getProductTag() {
			return ProductTag;
		}

		public void setProductTag(String productTag) {
			ProductTag = productTag;
		}

	};

	/**
	 * Fetches every page and returns all mapped rows without saving anything. A failure from HTTP,
	 * parsing or a DTO step is rethrown to the caller.
	 */
	@Override
	public List<ShopProductDto> excute(ShoppingMallDetailDto dto, Map<String, String> cookies, List<String> prodlist, IProgressMonitor monitor) throws Exception {
		List<ShopProductDto> syncList = new ArrayList<ShopProductDto>();
		boolean flag = true;
		int start = 0;
		// start grows by limit after each page, so the windows asked for are 0, 10, 20 and so on.
		int limit = 10;
		try {
			while (flag) {
				// A new POST object and HttpClient are made per page. Each page's connection is
				// released either before the loop breaks or after the page is processed.
				PostMethod post = new PostMethod("https://api.11st.co.kr/rest/prodmarketservice/prodmarket");

				// The key comes from the shop detail. The header is set again for every page
				// because the POST object is new each time.
				post.setRequestHeader("openapikey", dto.getApikey());
				// XML 생성
				String theXml = this.getXml(Integer.toString(start), Integer.toString(limit), dto).toString();
				YDMAStringUtil.Print(theXml);

				HttpClient httpclient = new HttpClient();
				// The text is encoded as EUC-KR, which matches the declaration that getXml writes.
				RequestEntity entity = new StringRequestEntity(theXml, "text/xml", "EUC-KR");
				post.setRequestEntity(entity);
				httpclient.executeMethod(post);

				YDMAStringUtil.Print("[MSG] StatusCode : " + post.getStatusCode());
				YDMAStringUtil.Print("[MSG] Result -Xml : " + post.getResponseBodyAsString());

				// The body is read as a string a second time here; the copy printed above is only
				// for the log.
				String response = post.getResponseBodyAsString();
				// The body is parsed as received, with its namespace prefixes, as complate does.

				JAXBContext jaxbContext = JAXBContext.newInstance(ResultProduct11Sts.class);
				Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
				StringReader reader = new StringReader(response.toString());

				// A body that is not the expected XML throws here. The catch below rethrows it,
				// and the rows gathered so far are lost.
				ResultProduct11Sts result = (ResultProduct11Sts) jaxbUnmarshaller.unmarshal(reader);
				// An empty page ends paging. It is also the only way out of the loop other than
				// cancelling or an exception.
				if (result.items == null) {
					post.releaseConnection();
					break;
				}
				int i = 0;
				// Restarts the progress total at this page's item count, so progress is shown per
				// page.
				monitor.beginTask("데이터 가지고 오는중입니다.", result.items.size());

				for (ResultProduct11St prod11st : result.items) {
					ShopProductDto syncDto = new ShopProductDto();
					syncDto.setGoods_nm(prod11st.getPrdNm());
					syncDto.setShopprodno(prod11st.getPrdNo()); // 11번가상품코드
					// An empty start day falls back to the current scheduler date before
					// conversion. A null start day would throw on equals.
					syncDto.setInsertdt(YDMATimeUtil.getLondtoDate1(prod11st.getAplBgnDy().equals("") ? YDMATimeUtil.getCurrentDateScheduler() : prod11st.getAplBgnDy())); // 시작일
					syncDto.setSaleenddt(prod11st.getAplEndDy()); // 종료일
					// The selling price is copied into market, goods and consumer price alike.
					syncDto.setMarket_price(prod11st.getSelPrc()); // 판매가
					syncDto.setGoods_price(prod11st.getSelPrc());
					syncDto.setGoods_consumer_price(prod11st.getSelPrc());
					syncDto.setCompayny_goods_cd(prod11st.getSellerPrdCd()); // 판매자상품코드

					syncList.add(syncDto);

					// Always true inside the loop, since the loop runs over the same non-empty
					// list.
					if (result.items.size() > 0) {
						try {
							++i;
							monitor.subTask("[상품정보 가져오는중...] " + syncDto.getCompayny_goods_cd() + " " + i + " of " + result.items.size() + "...");
							monitor.worked(1);
							// A cancel stops this page's loop after the current row has been
							// added. The check after the loop then returns the rows gathered so
							// far.
							if (monitor.isCanceled()) {
								monitor.done();
								break;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

				// Catches a cancel set either during the row loop or after it, and returns every
				// row gathered before that point.
				if (monitor.isCanceled()) {
					monitor.done();
					return syncList;
				}
				
				// Moves to the next window only after a full page, so rows are never skipped when
				// paging continues.
				start += limit;
				post.releaseConnection();
			}
		} catch (Exception e) {
			throw e;
		}

		return syncList;
	}

	/**
	 * Walks the pages with a timeout and saves each page straight away: existing products are
	 * updated and new ones are inserted. Errors are printed and not rethrown, so pages saved
	 * before an error stay saved.
	 */
	@Override
	public List<ShopProductDto> complate(ShoppingMallDetailDto dto, Map<String, String> cookies, List<String> prodlist, IProgressMonitor monitor) throws Exception {
		// 10건씩 조회
		List<ShopProductDto> syncList = new ArrayList<ShopProductDto>();
		List<ShopProductDto> totlaSyncList = new ArrayList<ShopProductDto>();
		boolean flag = true;
		// start and end form a ten-wide window. Both move by 10 per page, so the pages are 1–10,
		// 11–20 and so on, while limit stays at 5000.
		int start = 1;
		int limit = 5000;
		int end = 10;
		try {

			while (flag) {
				PostMethod post = new PostMethod("https://api.11st.co.kr/rest/prodmarketservice/prodmarket");

				post.setRequestHeader("openapikey", dto.getApikey());

				JAXBContext jaxbContext = JAXBContext.newInstance(ResultProduct11Sts.class);
				Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
				HttpClient httpclient = new HttpClient();
				// 연결 및 읽기 제한시간 60초
				httpclient.getHttpConnectionManager().getParams().setConnectionTimeout(60000);
				// Limits the socket read as well as the connect to 60 seconds, so a stalled reply
				// raises an exception that the outer catch prints.
				httpclient.getHttpConnectionManager().getParams().setSoTimeout(60000);

				// XML 생성
				String theXml = this.getXml(Integer.toString(start), Integer.toString(end), Integer.toString(limit), dto).toString();
				// The XML text is encoded as EUC-KR, which matches the declaration getXml writes.
				RequestEntity entity = new StringRequestEntity(theXml, "text/xml", "EUC-KR");

				post.setRequestEntity(entity);
				int statusCode = httpclient.executeMethod(post);
				YDMAStringUtil.Print("[No] StatusCode : [" + start + "] " + post.getStatusCode());

				// Any status other than 200 ends paging quietly, with no error reported to the
				// caller.
				if (statusCode == HttpStatus.SC_OK) {
					InputStream in = post.getResponseBodyAsStream();
					// The reader uses the platform default charset. Lines are joined again with
					// "\n" before parsing, so line breaks are kept.
					BufferedReader reader = new BufferedReader(new InputStreamReader(in));
					StringBuffer buffer = new StringBuffer();
					String line = "";
					while ((line = reader.readLine()) != null) {
						buffer.append(line);
						buffer.append("\n");
					}
					reader.close();

					StringReader streader = new StringReader(buffer.toString());
					// Reuses the unmarshaller made earlier in this page's pass.
					ResultProduct11Sts result = (ResultProduct11Sts) jaxbUnmarshaller.unmarshal(streader);
					
					// A missing product list sets flag false, and the loop ends after the
					// connection is released.
					if(result.items != null) {
						// Starts a fresh list per page, so the filtering and saving below only see
						// this page's rows.
						syncList = new ArrayList<ShopProductDto>();
						int i = 0;
						// Sets the progress total to this page's item count. The "saving" step
						// below adds one more worked unit on top of it.
						monitor.beginTask("데이터 가지고 오는중입니다.", result.items.size());
						
						for (ResultProduct11St prod11st : result.items) {
							ShopProductDto syncDto = new ShopProductDto();
							syncDto.setGoods_nm(prod11st.getPrdNm());
							syncDto.setShopprodno(prod11st.getPrdNo()); // 11번가상품코드
							syncDto.setInsertdt(YDMATimeUtil.getLondtoDate1(prod11st.getAplBgnDy().equals("") ? YDMATimeUtil.getCurrentDateScheduler() : prod11st.getAplBgnDy())); // 시작일
							syncDto.setSaleenddt(prod11st.getAplEndDy()); // 종료일
							syncDto.setMarket_price(prod11st.getSelPrc()); // 판매가
							syncDto.setGoods_price(prod11st.getSelPrc());
							syncDto.setGoods_consumer_price(prod11st.getSelPrc());
							syncDto.setCompayny_goods_cd(prod11st.getSellerPrdCd()); // 판매자상품코드
							// complate also copies the sale status and standard-product flag. The
							// filter and the status mapping below depend on both.
							syncDto.setSaleStatusCd(prod11st.getSelStatCd()); // 판매상태코드
							syncDto.setStdPrdYn(prod11st.stdPrdYn); // 표준상품 여부
	
							syncList.add(syncDto);
	
							if (result.items.size() > 0) {
								try {
	
									++i;
									monitor.subTask("[상품정보 가져오는중...] " + syncDto.getCompayny_goods_cd() + " " + i + " of " + result.items.size() + "...");
									monitor.worked(1);
									if (monitor.isCanceled()) {
										monitor.done();
										// Leaves only the row loop. The cancel check below then
										// breaks the paging loop before anything is saved.
										break;
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
	
						// 상품정보 리스트 및 상품코드 추가후 정보 저장
						try {
							monitor.subTask("[상품정보 저장중입니다...]");
							monitor.worked(1);
	
							// This break leaves the paging loop itself. This page's rows are then
							// not saved.
							if (monitor.isCanceled()) {
								monitor.done();
								break;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						// total holds existing rows to update. infoTotal and inTotal are parallel
						// lists for new products: item records for DomesinShopDao and shop rows
						// for ShopProductDao.
						List<ShopProductDto> total = new ArrayList<ShopProductDto>();
						List<ProductItemDto> infoTotal = new ArrayList<ProductItemDto>();
						List<ShopProductDto> inTotal = new ArrayList<ShopProductDto>();
	
						// 쇼핑몰별 표준상품 여부 필터
						if(dto.getShopcd().equals("shop0003")) {
							// shop0003 keeps only rows flagged "N" and every other shop keeps only
							// "Y". For example, a page of three rows flagged Y, N, Y keeps one row
							// for shop0003 and two for any other shop.
							syncList = syncList.stream().filter(d -> d.getStdPrdYn().equals("N")).collect(Collectors.toList());
						}else {
							syncList = syncList.stream().filter(d -> d.getStdPrdYn().equals("Y")).collect(Collectors.toList());
						}
						
						// totalCnt is set here and is not read again in this method.
						long totalCnt = syncList.size();
						for (ShopProductDto sync : syncList) {
							
							// Each row is matched to a stored product by seller code. The result
							// decides whether the row is inserted or updated.
							ShopProductDto infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD", sync.getCompayny_goods_cd());
								// No stored product means a new one. For shop0003 it is inserted
								// only when its sale status maps to "8000"; for other shops it is
								// always inserted.
								if(infoDto == null ) {
									if(dto.getShopcd().equals("shop0003")) {
										// getStatusCd throws on a null status and returns "" for
										// an unlisted code, and "" never equals "8000". For
										// example, status "103" maps to "8000" and is inserted,
										// while "104" maps to "4000" and is skipped.
										if (this.getStatusCd(sync.getSaleStatusCd()).equals(Integer.toString(8000))) {
												ShopProductDto inDto = new ShopProductDto();
												inDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno()); // 업체번호
												inDto.setCompayny_goods_cd(sync.getCompayny_goods_cd());
												inDto.setGoods_nm(sync.getGoods_nm());
												inDto.setGoods_price(sync.getGoods_price()); // 판매가 price
												inDto.setGoods_cost(sync.getGoods_price()); // 판매가 cost
												inDto.setMarket_price(sync.getGoods_price());
												inDto.setShopprodno(sync.getShopprodno());
												inDto.setInsertdt(sync.getInsertdt()); // 시작일
												inDto.setSaleenddt(sync.getSaleenddt()); // 종료일
												inDto.setShopcd(dto.getShopcd()); // [쇼핑몰정보] 쇼핑몰코드
												inDto.setShopseq(dto.getShopseq()); // [쇼핑몰정보] 쇼핑몰 순번
												inDto.setShopuserid(dto.getShoppingid()); // [쇼핑몰정보] 쇼핑몰 아이디
												inDto.setSendstats(Integer.toString(8000)); // 상품발주가능
												inDto.setStatus("0");
												// Only the shop0003 branch sets the default category
												// on both the shop row and the item record. The
												// other branch leaves it unset.
												inDto.setClass_cd3("999999999"); // 기본 카테고리 3번값 생성
				
												ProductItemDto newInfoDto = new ProductItemDto();
												newInfoDto.setIcode(sync.getCompayny_goods_cd()); // 상품코드
												newInfoDto.setIname(sync.getGoods_nm());
												newInfoDto.setPrice(sync.getGoods_price());
												newInfoDto.setPrice_consumer(sync.getGoods_price());
												newInfoDto.setStatus("0");
												newInfoDto.setClass_cd3("999999999"); // 기본 카테고리 3번값 생성
												newInfoDto.setDelivery_qty("0");
												newInfoDto.setIslimit("0");
												newInfoDto.setCate_depth("3");
												newInfoDto.setCert_type("0");
												newInfoDto.setSearch("shop0000");
												// The item record gets 24 empty image slots instead
												// of nulls.
												String img[] = new String[24];
												for(int j=0; j<img.length; j++) {
													img[j] = "";
												}
												newInfoDto.setImg(img);
												newInfoDto.setDelivery_amount("0");
				
												infoTotal.add(newInfoDto);
												inTotal.add(inDto);
										}
									}else {
											// Same record building as the shop0003 branch, but
											// without the status gate and without the default
											// category.
											ShopProductDto inDto = new ShopProductDto();
											inDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno()); // 업체번호
											inDto.setCompayny_goods_cd(sync.getCompayny_goods_cd());
											inDto.setGoods_nm(sync.getGoods_nm());
											inDto.setGoods_price(sync.getGoods_price()); // 판매가 price
											inDto.setGoods_cost(sync.getGoods_price()); // 판매가 cost
											inDto.setMarket_price(sync.getGoods_price());
											inDto.setShopprodno(sync.getShopprodno());
											inDto.setInsertdt(sync.getInsertdt()); // 시작일
											inDto.setSaleenddt(sync.getSaleenddt()); // 종료일
											inDto.setShopcd(dto.getShopcd()); // [쇼핑몰정보] 쇼핑몰코드
											inDto.setShopseq(dto.getShopseq()); // [쇼핑몰정보] 쇼핑몰 순번
											inDto.setShopuserid(dto.getShoppingid()); // [쇼핑몰정보] 쇼핑몰 아이디
											inDto.setSendstats(Integer.toString(8000)); // 상품발주가능
											inDto.setStatus("0");
			
											ProductItemDto newInfoDto = new ProductItemDto();
											newInfoDto.setIcode(sync.getCompayny_goods_cd()); // 상품코드
											newInfoDto.setIname(sync.getGoods_nm());
											newInfoDto.setPrice(sync.getGoods_price());
											newInfoDto.setPrice_consumer(sync.getGoods_price());
											newInfoDto.setStatus("0");
											newInfoDto.setDelivery_qty("0");
											newInfoDto.setIslimit("0");
											newInfoDto.setCate_depth("3");
											newInfoDto.setCert_type("0");
											newInfoDto.setSearch("shop0000");
											String img[] = new String[24];
											for(int j=0; j<img.length; j++) {
												img[j] = "";
											}
											newInfoDto.setImg(img);
											newInfoDto.setDelivery_amount("0");
			
											infoTotal.add(newInfoDto);
											inTotal.add(inDto);
									}
								} else {
									// 중복 제거 
									ShopProductDto find = total.stream().filter(d -> d.getCompayny_goods_cd().equals(infoDto.getCompayny_goods_cd())).findAny().orElse(null);
									// Only the first match per seller code within this page is
									// updated. A later duplicate row with the same code is dropped
									// from total.
									if(find == null) {
										infoDto.setGoods_nm(sync.getGoods_nm());
										infoDto.setGoods_price(sync.getGoods_price()); // 판매가 price
										infoDto.setMarket_price(sync.getGoods_price());
										infoDto.setGoods_consumer_price(sync.getGoods_price());
										infoDto.setShopprodno(sync.getShopprodno());
										infoDto.setInsertdt(sync.getInsertdt()); // 시작일
										infoDto.setSaleenddt(sync.getSaleenddt()); // 종료일
										infoDto.setShopcd(dto.getShopcd()); // [쇼핑몰정보] 쇼핑몰코드
										infoDto.setShopseq(dto.getShopseq()); // [쇼핑몰정보] 쇼핑몰 순번
										infoDto.setShopuserid(dto.getShoppingid()); // [쇼핑몰정보] 쇼핑몰 아이디
										// Unlike new products, which are always set to "8000", an
										// existing product gets the code mapped from its current
										// sale status.
										infoDto.setSendstats(this.getStatusCd(sync.getSaleStatusCd())); // 판매상태코드 변환값
										total.add(infoDto);
										// Leaves only the row loop. The check below then breaks
										// paging, so this page's updates are never written.
										if (monitor.isCanceled()) {
											monitor.done();
											break;
										}
									}
								}
						}
						
						// Catches a cancel made during the lookup loop and stops before any writes
						// for this page.
						if (monitor.isCanceled()) {
							monitor.done();
							break;
						}
						
						// Existing products are written before new item records are saved.
						if(total.size() > 0) {
							// :: 1. 전송상태 변경
							ShopProductDao.get().setProductInfoInsertNUpdate(total);
						}
						
						// The new item records are saved first. Only then is each new product's
						// shop row read back by seller code.
						if(infoTotal != null && infoTotal.size() > 0) {
							// :: 상품 정보 추가
							DomesinShopDao.get().saveInfoReverse(infoTotal, monitor);
							
							List<ShopProductDto> ItemList = new ArrayList<ShopProductDto>();
							for(ShopProductDto inList : inTotal) {
								// Reads the row by seller code after saveInfoReverse has run. It
								// is then filled from the matching inTotal entry, so the update
								// applies to whatever row that save left.
								ShopProductDto infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD", inList.getCompayny_goods_cd());
				
								infoDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno()); // 업체번호
								infoDto.setCompayny_goods_cd(inList.getCompayny_goods_cd());
								infoDto.setGoods_nm(inList.getGoods_nm());
								infoDto.setGoods_price(inList.getGoods_price()); // 판매가 price
								infoDto.setGoods_cost(inList.getGoods_price()); // 판매가 cost
								infoDto.setMarket_price(inList.getGoods_price());
								infoDto.setShopprodno(inList.getShopprodno());
								infoDto.setInsertdt(inList.getInsertdt()); // 시작일
								infoDto.setSaleenddt(inList.getSaleenddt()); // 종료일
								infoDto.setShopcd(dto.getShopcd()); // [쇼핑몰정보] 쇼핑몰코드
								infoDto.setShopseq(dto.getShopseq()); // [쇼핑몰정보] 쇼핑몰 순번
								infoDto.setShopuserid(dto.getShoppingid()); // [쇼핑몰정보] 쇼핑몰 아이디
								infoDto.setSendstats(Integer.toString(8000)); // 상품발주가능
								infoDto.setStatus("0");
								ItemList.add(infoDto);	
							}
							
							// The second write applies the shop details and the "8000" status to
							// the rows that were just read back.
							ShopProductDao.get().setProductInfoInsertNUpdate(ItemList);
						}
	
						// The window moves only after a page with products has been processed, so
						// a page is never fetched twice.
						start = start + 10;
						end = end + 10;
					}else {
						flag = false;
					}

					post.releaseConnection();

				} else {
					post.releaseConnection();
					// A non-200 reply releases the connection and ends paging. Pages saved before
					// it stay saved.
					flag = false;
				}
			}
		} catch (Exception e) {
			// Exceptions are only printed, so the caller gets the list back normally even when a
			// page failed partway.
			e.printStackTrace();
		}
		return totlaSyncList;
	}
	
	// 11번가 판매상태코드를 전송상태 코드로 변환
	private String getStatusCd(String saleStatusCd) {
		// Holds the result; codes not listed in the switch leave it as "".
		String value = "";
		// Switching on a null string throws NullPointerException. Each listed code maps to one of
		// "9000", "8000", "4000" or "3000".
		switch (saleStatusCd) {
			case "101":
				value = String.valueOf(9000);
				break;
			case "102":
				value = String.valueOf(9000);
				break;
			case "103":
				value = String.valueOf(8000);
				break;
			case "104":
				value  = String.valueOf(4000);
				break;
			case "105":
				value = String.valueOf(3000);
				break;
			case "106":
				value = String.valueOf(3000);
				break;
			case "107":
				value = String.valueOf(3000);
				break;
			case "108":
				value = String.valueOf(3000);
				break;
			case "109":
				value = String.valueOf(3000);
				break;
			case "201":
				value = String.valueOf(9000);
				break;
			case "202":
				value = String.valueOf(9000);
				break;
			case "203":
				value = String.valueOf(9000);
				break;
			case "204":
				value  = String.valueOf(3000);
				break;
			case "205":
				value = String.valueOf(3000);
				break;
			case "206":
				value = String.valueOf(3000);
				break;
			case "207":
				value = String.valueOf(3000);
				break;
			case "208":
				value = String.valueOf(3000);
				break;
			case "209":
				value = String.valueOf(9000);
				break;
			case "110":
				value = String.valueOf(9000);
				break;
		}

		// For example, "105" through "109" and "204" through "208" all return "3000", and "103" is
		// the only code that returns "8000".
		return value;
	}
}
