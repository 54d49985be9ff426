package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopFunnShopDataListener;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.domesin.DomesinCommon;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class ProductFunnShopDialog extends JDialog {

	IShopFunnShopDataListener iShopFunnShopDataListener;

	Map<String,String> parameters = null;
	private String catNm;
	
	/**
	 * Builds a new map on every call, so a caller can change values without affecting later calls.
	 */
	protected Map<String,String>  getParameter() {
		Map<String,String> responseMap = new HashMap<>();
		// Each key is a whole multipart part header: boundary line, Content-Disposition and the
		// blank line. The value is then the part body. This is the only key without a leading
		// CRLF; every later key starts with CRLF to end the previous part's body. HashMap
		// iteration does not follow put order.
		responseMap.put("------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"uid\"\r\n\r\n","0");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"Mode\"\r\n\r\n","REG");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"CateValue\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"params\"\r\n\r\n","");
		// This key is identical to the previous line's, so the put only overwrites an empty value
		// with an empty value and the map holds a single "params" entry.
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"params\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"SetName\"\r\n\r\n","세트명");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"DownType\"\r\n\r\n","ESELLERS");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"SiteType\"\r\n\r\n","OPENMARKET");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"TagPrint\"\r\n\r\n","F");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"GmarketId\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"AuctionId\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"StId\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"InterparkId\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"ShopnId\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"OptionPrint\"\r\n\r\n","F");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"CoupangFWord\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"CoupangRWord\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"CategoryType\"\r\n\r\n","B");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"BCate\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"MCate\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"SCate\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"DateType\"\r\n\r\n","RegDate");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"sdate\"\r\n\r\n","2020-11-17");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"edate\"\r\n\r\n","2020-11-18");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"SALESDivision\"\r\n\r\n","UNLIMIT");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"Division\"\r\n\r\n","LIMITFREE");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"FunnOptionkind\"\r\n\r\n","A");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"STOptionkind\"\r\n\r\n","N");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"DeliveryMethod\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"sDeliveryFee\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"eDeliveryFee\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"ReturnDeliveryYN\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"CateFreePrice\"\r\n\r\n","T");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"sWholesalePrice\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"eWholesalePrice\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"CodeViewType\"\r\n\r\n","T");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"GoodsCodeValue\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"GoodsTitle\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"DealerClassA\"\r\n\r\n","T");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"DealerClassB\"\r\n\r\n","T");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"DealerClassC\"\r\n\r\n","T");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"DealerClassD\"\r\n\r\n","T");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"DealerViewType\"\r\n\r\n","T");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"DealerValue\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"SaleSectionYN\"\r\n\r\n","N");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"Margin\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"AddPrice\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"OptionMargin\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"SaleRatio\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"MarketRatio\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"SPriceData\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"EPriceData\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"MarginData\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"AddPriceData\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"OptionMarginData\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"SaleRatioData\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"MarketRatioData\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"MasterCode\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"xmlTitle\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"promotiontitle\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"ShuffleTitleYN\"\r\n\r\n","N");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"addGoodsTitle\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"addKeyWords\"\r\n\r\n","F");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"gift\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"addTitleDetail\"\r\n\r\n","T");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"ContentTop\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"ContentBottom\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"CSTELYN\"\r\n\r\n","N");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"CSTEL\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"DownCount\"\r\n\r\n","5000");
		// This key is the closing delimiter, the boundary followed by "--", paired with an empty
		// value so it adds no body.
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9--","");
		return responseMap;
	}

	
	protected String  getFirstApiProduct(int page, Map<String,String> parameters) {
		URL url = null;
		HttpURLConnection conn = null;
		String jsonData = "";
		BufferedReader br = null;
		StringBuffer sb = null;
		String returnText = "";
		// The method argument shadows the parameters field, so the field's value plays no part in
		// this request.
		String postForm = DomesinCommon.get().ConvertDictionaryToParameter(parameters);
		try {
			url = new URL(String.format("http://api.funn.co.kr/API_GoodsXML.asp?%s",postForm));
			conn = (HttpURLConnection) url.openConnection();
			conn.connect();

			br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8")); 
			sb = new StringBuffer(); 

			// readLine drops the line terminators and the loop appends without a separator. Text
			// split across two lines is therefore joined directly, with no space or newline
			// between them.
			while ((jsonData = br.readLine()) != null) {
				// replace characters that are not valid in XML
				jsonData = jsonData.replaceAll("[^\\x09\\x0A\\x0D\\x20-\\uD7FF\\uE000-\\uFFFD\\u10000-\\u10FFF]+", " ");
				sb.append(jsonData); 
			}
			// returnText is assigned only after the whole body has been read. If reading fails
			// partway, the method returns "" rather than the partial text.
			returnText =sb.toString();

		} catch (IOException e) {
			// Failures are only printed, never rethrown. Callers cannot tell a failed request from
			// an empty response, since both give "".
			e.printStackTrace();  
		}  finally {
			try{
				// br is still null when the connection or getInputStream threw, so the check
				// avoids a NullPointerException. Closing the reader also closes the wrapped input
				// stream.
				if(br != null) br.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}

		return returnText;
	}


	IShopFunnShopDataListener onCallbackData = new IShopFunnShopDataListener() {
		@Override
		public void onDataBind(Map<String, ProductResultDto> datalist, Object listener, Map<String,String> parameters, String catNm) {
			// Forwards to the listener held in the iShopFunnShopDataListener field of the instance
			// returned by get(). The received datalist, parameters and catNm pass through
			// unchanged, but null is sent in place of the listener argument.
			ProductFunnShopDialog.get().iShopFunnShopDataListener.onDataBind(datalist,null,parameters, catNm);
		}
	};

	static{ 
		// Setting this JVM-wide property turns off the SNI extension for every JSSE client
		// connection in the process, not only this dialog's. JSSE reads it when its client classes
		// initialize, so it must be set before the first TLS handshake anywhere in the
		// application. The static initializer guarantees that for code running after this class
		// loads.
		System.setProperty("jsse.enableSNIExtension", "false");
	}

	private JTextField textField;
	private JButton btnNewButton_2;
	private JTextField textField_1;
	private JLabel lblNewLabel_1;
}
