/*
 * Collects product changes for one ComboItem mall from a remote B2B API and applies them locally,
 * reporting progress through CommonProgressDialog. DomeMallProductInfoRecieve first checks the
 * session user's subscription end date and price type. It then builds a date-window parameter map,
 * fetches page 1, and fetches any later pages with the same map, overwriting V_PAGE each time.
 * Each page is mapped to a ProductResultDto, stored in a page-keyed map, and passed to
 * finshDataUpdate, which builds a CTE query from the page's items and asks DomesinProductGetDao
 * which products were modified. The class is a singleton reached through get(), and the static
 * LOGIN_HOST is reread from system configuration before every request.
 */
package com.qualevex.mlink.tot.ui;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.code.MallCode;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.controls.ComboItem;
import com.qualevex.mlink.tot.dao.PreferencesDAO;
import com.qualevex.mlink.tot.dto.PreferencesMallDTO;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.domesin.DomesinProductGetDao;
import com.qualevex.mlink.shop.mlink.MLinkCommon;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class DomeMallStatusUpdate {
	private Shell shell;
	/**
	 * Eagerly created single instance; all callers share it, including the formatter and the shell
	 * stored by setShell.
	 */
	static DomeMallStatusUpdate instance = new DomeMallStatusUpdate();
	DateTimeFormatter myFormatObj = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	/**
	 * Overwritten with the configured product-receive URL at the start of each request, so a
	 * configuration change takes effect on the next page fetch.
	 */
	static String LOGIN_HOST = "";
	
	public static DomeMallStatusUpdate get() {
		return instance;
	}
	
	public void setShell(Shell shell) {
		this.shell= shell;
	}
	
	/**
	 * Runs one full collection pass for the mall in dto and returns after every page has been
	 * fetched and applied; exceptions from the HTTP calls propagate to the caller, while DAO
	 * failures are caught per page.
	 */
	public void DomeMallProductInfoRecieve(ComboItem dto) throws Exception {
		
		LocalDateTime myDateObj = LocalDateTime.now();
		// Captured before any work, so the closing message reports when the pass started rather
		// than when it ended.
		String formattedDate = myDateObj.format(myFormatObj);
		
		// enduse  
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date enduse=null;
		// A parse failure is only printed; enduse then stays null and the subscription check below
		// rejects the run.
		try {
			String yEnduseStr = YDMASessonUtil.getUserInfo().getY_enduse();
			String enduseStr = YDMASessonUtil.getUserInfo().getEnduse();
			
			if (yEnduseStr != null)
				formatter.parse(yEnduseStr);
			if (enduseStr != null)
				enduse = formatter.parse(enduseStr);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		
		Date today  = new Date();
		String y_pricetype = YDMASessonUtil.getUserInfo().getY_priceType();
		String pricetype = YDMASessonUtil.getUserInfo().getPricetype();
		
		// Order matters: the null checks short-circuit before isPriceType, which would throw on a
		// null string. The run is rejected when the end date is missing, already reached (today
		// equal to or after it), or the price type is outside "1" to "6".
		if (enduse == null || pricetype == null || !today.before(enduse) || !isPriceType(pricetype)) {
			setValueBack("구독 기간이 만료되었습니다.", 0);
			showYellimFreeInformationDialog();
			return;
		}

		setValueBack(new StringBuilder().append("[").append(dto.getDOMEINFO().getSHOPNM()).append("] ").append("상품정보 수정사항 수집 처리 시작합니다.").toString(), 0);
		
		// An empty table name for this code ends the pass here without a further message.
		if (MallCode.getTableName(dto.getCode()).equals(""))
			return;
		setValueBack(new StringBuilder().append("[").append(dto.getDOMEINFO().getSHOPNM()).append("] 수정사항 수집 중..").toString(), 0);
		
		Map<String, String> parameters = getProductQueryParameters(dto);
		
		// Page 1 is fetched on its own because its result supplies total_page and total_count for
		// the progress message and the loop bound.
		String response = getFirstApiProduct(1, parameters);
		ProductResultDto productDome = MLinkCommon.get().getProductMapping(response, dto.getCode(), "0", "0");
		Map<String, ProductResultDto> resultProdList = new HashMap<String, ProductResultDto>();
		// Page 1 is keyed literally as "1"; later pages are keyed by the current_page their
		// responses report.
		resultProdList.put("1", productDome);
		
		String title = String.format("[%s] 전체 %s 페이지, 총 %s건을 도매몰에서 불러오는 중입니다.", dto.getDOMEINFO().getSHOPNM(), productDome.total_page, productDome.total_count);
		setValueBack(title, 0);
		setValueBack(String.format("[%s] (%s) 페이지 수신 완료 ", dto.getDOMEINFO().getSHOPNM(), productDome.current_page), 0);
		
		finshDataUpdate(dto.getDOMEINFO().getSHOPNM(), resultProdList);

		// A total of "0" or "1" means page 1 was everything. Otherwise pages 2 through totalpage
		// are fetched in order; for example, a total of "3" fetches pages 2 and 3, each applied
		// right after it arrives.
		if (productDome.total_page.equals("1") || productDome.total_page.equals("0"))
			;
		else {
			int totalpage = YDMAStringUtil.convertToInt(productDome.total_page);
			
			for (int k = 2; k <= totalpage; k++ ) {
				response = getApiProduct(k, parameters);
				productDome = MLinkCommon.get().getProductMapping(response, dto.getCode(), "0", "0");
				resultProdList.put(productDome.current_page,productDome);
				
				setValueBack(String.format("[%s] (%s) 페이지 수신 완료 ", dto.getDOMEINFO().getSHOPNM(), productDome.current_page), 0);
				
				finshDataUpdate(dto.getDOMEINFO().getSHOPNM(), resultProdList);
			}
		}
				
		setValueBack(new StringBuilder().append("[").append(dto.getDOMEINFO().getSHOPNM()).append("] 6시간 후 다시 실행합니다. (").append(formattedDate).append(")").toString(), 0);
	}
	/**
	 * Builds the request fields and, as a side effect, stores the window's dates on dome. The
	 * window runs from yesterday at 00:00:00 to today at 23:59:59, so a run on day D covers all of
	 * D-1 and D.
	 */
	private Map<String, String> getProductQueryParameters(ComboItem dome){
		Map<String, String> parameters = new HashMap<String, String>();		
		
		Date today  = new Date();
		
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
		
		Calendar cal = Calendar.getInstance();
		
		cal = Calendar.getInstance();
		
		// Steps back one day from now for the start date; the calendar is then reset to today for
		// the end date.
		cal.add(Calendar.DATE, -1);
		dome.setSTART_DATE(format1.format(cal.getTime())); // 날짜 형식을 지정해 설정한다.
		cal.setTime(today);		
		dome.setEND_DATE(format1.format(cal.getTime()));
		// === parameter ===
		parameters.put("V_DOME",MallCode.getTableName(dome.getCode()));
		parameters.put("V_SDATE",new StringBuilder().append(dome.getSTART_DATE()).append(" 00:00:00").toString());
		parameters.put("V_EDATE",new StringBuilder().append(dome.getEND_DATE()).append(" 23:59:59").toString());
        
        return parameters;
	}
	/**
	 * POSTs the parameters as UTF-8 JSON to the configured host plus the update-find path and
	 * returns the body re-serialized from a Gson JsonObject; any status other than 200 yields
	 * null. V_PAGE is written into the caller's map, so the map's page value changes with each
	 * call.
	 */
	private String getFirstApiProduct(int page, Map<String,String> parameters) throws Exception {
		String path = "/api/v1/b2bmall/updatefind";
		
		PreferencesMallDTO sysConf = PreferencesDAO.get().selectSystemConfig();
		
		LOGIN_HOST = sysConf.getURL_PRODRECV();
		
		parameters.put("V_PAGE", String.valueOf(page));
		String postForm = MLinkCommon.get().convertToJson(parameters);	
		String result = null;
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;				
		try {
			URIBuilder uriBuilder = new URIBuilder().setPath(LOGIN_HOST.concat(path));
	        // Create the http post request
	        StringEntity params = new StringEntity(postForm, "UTF-8");
	        client = HttpClients.createDefault();
	        HttpPost requestPatch = new HttpPost(uriBuilder.build().toString());
	        
	        requestPatch.addHeader("content-type", "application/json");
	        requestPatch.setEntity(params);

	        response = client.execute(requestPatch);
	        
	        int status = response.getStatusLine().getStatusCode();
	        String desc = response.getStatusLine().getReasonPhrase();
	        if(status == 200){
	        	InputStream is = response.getEntity().getContent();
	        	BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
	        	JsonParser parser = new JsonParser();
	        	// The cast requires the body to be a JSON object; an array or primitive throws
	        	// ClassCastException, which the catch rethrows.
	        	JsonObject resObject = (JsonObject)parser.parse(br);
	        	result = resObject.toString();
	        }	        
		}catch (Exception e) {				
			throw e;
		}
		finally {			
			if (response != null) {
				try {
					response.close();
				} catch (IOException e) {					
					throw e;
				}
			}
			
			if (client != null) {
				try {
					client.close();	
				} catch (IOException e) {
					throw e;
				}
			}			
		}
		return result;
	}
	/**
	 * Performs the same request and parsing steps as getFirstApiProduct and is used for pages 2
	 * onward.
	 */
	private String getApiProduct(int page, Map<String,String> parameters) throws Exception {
		String path = "/api/v1/b2bmall/updatefind";
		
		PreferencesMallDTO sysConf = PreferencesDAO.get().selectSystemConfig();
		
		LOGIN_HOST = sysConf.getURL_PRODRECV();
		
		parameters.put("V_PAGE", String.valueOf(page));
		String postForm = MLinkCommon.get().convertToJson(parameters);	
		String result = null;
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;				
		try {
			URIBuilder uriBuilder = new URIBuilder().setPath(LOGIN_HOST.concat(path));
	        // Create the http post request
	        StringEntity params = new StringEntity(postForm, "UTF-8");
	        client = HttpClients.createDefault();
	        HttpPost requestPatch = new HttpPost(uriBuilder.build().toString());
	        
	        requestPatch.addHeader("content-type", "application/json");
	        requestPatch.setEntity(params);

	        response = client.execute(requestPatch);
	        
	        int status = response.getStatusLine().getStatusCode();
	        String desc = response.getStatusLine().getReasonPhrase();
	        if(status == 200){
	        	InputStream is = response.getEntity().getContent();
	        	BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
	        	JsonParser parser = new JsonParser();
	        	JsonObject resObject = (JsonObject)parser.parse(br);
	        	result = resObject.toString();
	        }	        
		}catch (Exception e) {				
			throw e;
		}
		finally {			
			if (response != null) {
				try {
					response.close();
				} catch (IOException e) {					
					throw e;
				}
			}
			
			if (client != null) {
				try {
					client.close();	
				} catch (IOException e) {
					throw e;
				}
			}			
		}
		return result;
	}
	/**
	 * Applies each page entry in resultProdList. For a page with items, it joins one SELECT per
	 * item with UNION ALL inside a WITH CTE_PRODLIST clause and passes it with the items to
	 * getModifyProduct; each product returned is reported as modified.
	 */
	private void finshDataUpdate(String dome1, Map<String, ProductResultDto> resultProdList) {
			
		for(String key : resultProdList.keySet()) {
			LocalDateTime myDateObj = LocalDateTime.now();
			myDateObj.format(myFormatObj);
			List<ProductItemDto> items = resultProdList.get(key).items;
			// A page with no items is reported and skipped without being removed, so it is visited
			// again on later calls with the same map.
			if (items.size() == 0){
				setValueBack(String.format("[%s] (%s) 상품정보 수정사항이 없습니다.", dome1, key), 0);
				continue;
			}
			else {
				setValueBack(String.format("[%s] (%s) 상품정보 반영 중..", dome1, key),0);
				// For two items the text reads WITH CTE_PRODLIST AS( SELECT 'a' AS ICODE,'t1' AS
				// MODIFYID UNION ALL SELECT 'b' AS ICODE,'t2' AS MODIFYID ), each value first
				// passed through toSqlLiteral.
				String query = items.stream()
						.map(p -> String.format("SELECT '%s' AS ICODE,'%s' AS MODIFYID  \r\n", toSqlLiteral(p.getIcode()), toSqlLiteral(p.getUp_datetime())))
						.collect(Collectors.joining(" UNION ALL ", "WITH CTE_PRODLIST AS( ", ")"));
				
				try {
					List<ProductItemDto> list  = DomesinProductGetDao.get().getModifyProduct(items, query, 0);
					// A null list from the DAO is reported as nothing to update for this page.
					if (list == null) {
						setValueBack(String.format("[%s] (%s) 상품정보가 엠링크에 이미 수정되었거나 존재하지 않습니다.", dome1, key), 0);
						continue;
					}
					for (ProductItemDto item : list) {
						String text_modify = String.format(" [%s] [%s] %s\n → 상품정보가 수정되었습니다.", dome1, item.getIcode(), item.getIname());
						setValueBack(text_modify,50);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Runs whether the update succeeded or failed, so a page with items is not
					// retried by a later call.
					resultProdList.remove(key);
				}
				
			}
		}
	}
	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal, e.g. it's
	 * becomes it''s. Null stays null, and String.format then writes it as null inside the quotes.
	 */
	private static String toSqlLiteral(String value) {
		if (value == null)
			return null;
		return value.replace("'", "''");
	}
	private boolean isPriceType(String priceType) {
		if (!(priceType.equals("1") || priceType.equals("2") || priceType.equals("3") || priceType.equals("4") || priceType.equals("5") || priceType.equals("6")))
			return false;
		
		return true;
	}
	/**
	 * Reuses the current SWT Display or creates one, and parents the dialog on the shell given to
	 * setShell while it is undisposed, otherwise on a new shell.
	 */
	public void showYellimFreeInformationDialog() {
		Display display = Display.getCurrent() ;
        if ( display == null ) display = new Display() ;

        Shell dialogShell = shell != null && !shell.isDisposed() ? shell : new Shell(display);
        YellimFreeInfomationDialog dialog = new YellimFreeInfomationDialog(dialogShell);
        dialog.open();
	}
	/**
	 * Every progress message goes through the shared CommonProgressDialog instance, with the
	 * second argument passed through unchanged.
	 */
	private void setValueBack(String message, int value) {
		CommonProgressDialog.get().setValueBack(message, value);
	}
}
