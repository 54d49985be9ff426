package com.qualevex.mlink.tot.ui;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.ShopRadioButton;
import com.qualevex.mlink.shop.dao.ProdReceiveSetDto;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.mlink.MLinkCateDao;
import com.qualevex.mlink.shop.mlink.MLinkMallCateDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.stream.Collectors;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import org.jdatepicker.impl.JDatePickerImpl;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ProductFunnShopDialog extends JDialog {

	static ProductFunnShopDialog instance = null;
	Map<String, String> loginCookies;
	
	Map<String, String> parameters = null;

	String query ;
	int totalpage = 0;
	int progress_count = 1;
	private JTextField txtSearchKeyword;
	private String seq;

	/**
	 * Produces the same output as the JavaScript encodeURIComponent. URLEncoder does form
	 * encoding, so the replacements turn "+" into "%20" and restore ! ' ( ) ~ as literal
	 * characters. For example, "a b(1)" becomes "a%20b(1)". A literal "+" in the input is already
	 * "%2B" at this point, so the first replacement never touches it.
	 */
	public static String encodeURIComponent(String s) {
        String result = null;

        try {
            result = URLEncoder.encode(s, "UTF-8")
                .replaceAll("\\+", "%20")
                .replaceAll("\\%21", "!")
                .replaceAll("\\%27", "'")
                .replaceAll("\\%28", "(")
                .replaceAll("\\%29", ")")
                .replaceAll("\\%7E", "~");
        } 

        // This exception should never occur.
        catch (UnsupportedEncodingException e) {
            // UTF-8 is a standard charset on every Java platform, so this fallback to the
            // unencoded input is not reached in practice.
            result = s;
        }

        return result;
    }

	JTextArea txtProdCodeList;
	JTextArea txtCompanyCodeList;

	ShopRadioButton rdoProdList;
	ShopRadioButton rdoVendorList;
	ShopRadioButton rdoOverseas;
	ShopRadioButton rdopriceObey;

	ShopRadioButton rdoReturnPossible;
	ShopRadioButton rdoOption;
	ShopRadioButton chkDeleveryAll;

	JComboBox cbo_cid1;
	JComboBox cbo_cid2;
	JComboBox cbo_cid3;
	JButton btnSearch;
	JPanel pnl_contentCat;
	JDatePickerImpl datePickerFrom;
	JDatePickerImpl datePickerTo;

	private Vector<String> cat_column = new Vector<String>();
	DefaultTableModel cat_model;
	Vector<String> cat_row;
	private JTable cat_table;
	private JTextField txtPriceMin;
	private JTextField txtPriceMax;
	private JTextField textField;
	private JTextField textField_1;

	
	public abstract class Query {
		abstract Object category(String url);
	}
	
	/**
	 * The shell is read through the static instance, so instance must be assigned before this
	 * runs. "shop0286" is the shop code used throughout this dialog.
	 */
	protected void setRoad() {
		ProductReceiveSetDialog d = new ProductReceiveSetDialog(instance.shell, this, "shop0286");				
		d.open();
	}
	
	/**
	 * Restores the form from a saved setting whose param is a JSON object of strings. If parsing
	 * fails, the error is logged and the form is left as it was, including the existing category
	 * rows.
	 */
	public void init(ProdReceiveSetDto dto) {
		
		textField.setText(dto.getTitle());
		textField_1.setText(dto.getTitle());
		
		ObjectMapper mapper = new ObjectMapper();
		Map<String, String> params = null;
		
		try {
			params = mapper.readValue(dto.getParam(), Map.class);
		}catch(Exception e) {
			YDMAStringUtil.Print(e.getMessage());
			return;
		}

		if (params == null)
			return;
		
		// Rows are removed from the last one down so the remaining indices stay valid while
		// deleting.
		for(int i = cat_model.getRowCount() - 1; i >= 0 ; i--) {
			cat_model.removeRow(i);
		}
		
		if (params.get("cate_nm") != null) {
		
			// Each comma-separated entry is a ">" path whose last segment is the CID. For example,
			// "A>B>123" becomes the row A, B, "", 123. Entries with one segment or more than four
			// are skipped.
			String[] cate = params.get("cate_nm").split(",");
			for(String cid : cate) {
				
				String[] cateName = cid.split(">");
				switch (cateName.length) {
				case 2:
					cat_row = new Vector<String>();
					cat_row.add(cateName[0]);
					cat_row.add("");
					cat_row.add("");
					cat_row.add(cateName[1]);
					cat_model.addRow(cat_row);
					break;
				case 3 :
					cat_row = new Vector<String>();
					cat_row.add(cateName[0]);
					cat_row.add(cateName[1]);
					cat_row.add("");
					cat_row.add(cateName[2]);
					cat_model.addRow(cat_row);
					break;
				case 4:
					cat_row = new Vector<String>();
					cat_row.add(cateName[0]);
					cat_row.add(cateName[1]);
					cat_row.add(cateName[2]);
					cat_row.add(cateName[3]);
					cat_model.addRow(cat_row);
					break;

				default:
					break;
				}
			}
		}
		
		rdopriceObey.setSelectValue( params.get("sale_type"));
        txtPriceMin.setText(params.get("sWholesalePrice") == null ? "":params.get("sWholesalePrice"));
		txtPriceMax.setText(params.get("eWholesalePrice") == null ? "":params.get("eWholesalePrice"));
		txtSearchKeyword.setText(params.get("GoodsTitle"));
		rdoProdList.setSelectValue(params.get("CodeViewType"));
		// Stored as a comma-joined list but shown one code per line, the reverse of the joining in
		// getProductQueryParameters.
		txtProdCodeList.setText(params.get("GoodsCodeValue") == null ? "" : params.get("GoodsCodeValue").replace(",", "\n"));
		rdoVendorList.setSelectValue(params.get("DealerViewType"));
		
		txtCompanyCodeList.setText(params.get("DealerValue") == null ? "" : params.get("DealerValue").replace(",", "\n"));  // DealerValue
		rdoOverseas.setSelectValue(params.get("Division")); // Division
		rdoReturnPossible.setSelectValue(params.get("ReturnDeliveryYN"));  // ReturnDeliveryYN
		chkDeleveryAll.setSelectValue(params.get("DeliveryMethod"));
		rdoOption.setSelectValue(params.get("FunnOptionkind")); // FunnOptionkind
		rdopriceObey.setSelectValue(params.get("CateFreePrice")); // CateFreePrice
		// The saved setting's sequence is kept so the same setting can be identified later.
		seq = dto.getSeq();
		
	}
		
    /**
     * Each combo box starts with a "-1" placeholder entry. If loading the top-level categories
     * fails, the error is printed and the first combo keeps only its placeholder.
     */
    private void initialize_bind() {
    	
    	cbo_cid1.addItem(new MLinkMallCateDto("-1", "대분류"));
    	cbo_cid2.addItem(new MLinkMallCateDto("-1", "중분류"));
    	cbo_cid3.addItem(new MLinkMallCateDto("-1", "소분류"));
            	
	    	try {
	        	
				List<ShopCateDto> lagcateg = MLinkCateDao.get().getDomeCategory("shop0286", "1","");
				lagcateg.forEach(d->{
		    		cbo_cid1.addItem(new MLinkMallCateDto(d.getCode(), d.getName()));
		        });
	    				
			} catch (Exception e) {
				e.printStackTrace();
			}

			cat_column.add("대분류");
			cat_column.add("중분류");
			cat_column.add("소분류");
			cat_column.add("CID");
	    	
	    	
	    	// Cells cannot be edited, so rows change only through code.
	    	cat_model = new DefaultTableModel(cat_column, 0) {
				@Override
				public boolean isCellEditable(int row, int column) {
					return false;//This causes all cells to be not editable
				}
			};

			cat_table = new JTable(cat_model);
			cat_table.setFillsViewportHeight(true);
			cat_table.getTableHeader().setReorderingAllowed(false);
			// Zero width hides the CID column while its value stays in the model, where the search
			// reads it by column index 3.
			cat_table.getColumnModel().getColumn(3).setMinWidth(0);  
			cat_table.getColumnModel().getColumn(3).setMaxWidth(0);
			
			JPanel panel = new JPanel();
			panel.setBounds(10, 86, 524, 129);
			pnl_contentCat.add(panel);
			panel.setLayout(new BorderLayout(0, 0));
			JScrollPane tableScrollPane = new JScrollPane(cat_table);
			panel.add(tableScrollPane, BorderLayout.CENTER);
    }
    
    /**
     * Registers listeners for dates, categories, the search button and price validation, in that
     * order.
     */
    private void initialize_event() {
    	
    	initialize_event_date();
    	initialize_event_category();    
    	
    	initalize_event_default();
    	initialize_event_validate();
    	
    }
    
    private void initalize_event_default() {
    	
    	btnSearch.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// Paging state is reset before every search so each run starts from page 1. The UI
				// work is queued on the event dispatch thread.
				query = null;
				totalpage = 0;
				progress_count = 1;
				EventQueue.invokeLater(new Runnable() {
					@Override
					public void run() {
						initialize_progress();
						win_change(1);
					}
				});
				
			}
		});
    	
    }
    
    /**
     * Builds the form fields for a product search. When every filter is at its default (no
     * category rows, blank prices, keyword and code lists, Division "LIMITFREE", CateFreePrice
     * "T"), only the date range is sent, with DateType "R". Otherwise the full field set is sent,
     * with DateType "RegDate".
     */
    private Map<String, String> getProductQueryParameters() {
    	
    	Map<String, String> parameters = new LinkedHashMap<String, String>();
    	
	    //상품검색
		if (cat_model.getRowCount() <= 0 && txtPriceMin.getText().equals("") && txtPriceMax.getText().equals("") // 텍스트 
				&& txtSearchKeyword.getText().equals("") && txtProdCodeList.getText().trim().equals("") // 텍스트
				&& txtCompanyCodeList.getText().trim().equals("") && rdoOverseas.getSelectCode().equals("LIMITFREE") // 라디오양산/비양산
				&& rdoReturnPossible.getSelectCode().equals("") && chkDeleveryAll.getSelectCode().equals("") // 라디오 
				&& rdoOption.getSelectCode().equals("") && rdopriceObey.getSelectCode().equals("T")) { // 라디오 가격테이블선택시옵션미사용
    		
			parameters.put("DateType", "R");
			parameters.put("sdate", datePickerFrom.getJFormattedTextField().getText());
			parameters.put("edate", datePickerTo.getJFormattedTextField().getText());
    		
			return parameters;
		} 
			
			List<String> category = new ArrayList<String>();				
			List<String> categnm= new ArrayList<String>();
			for (int i = 0; i < cat_model.getRowCount(); i++) {
				
				String lage = (String) cat_model.getValueAt(i, 0);
				String mid = (String) cat_model.getValueAt(i, 1);
				String sml = (String) cat_model.getValueAt(i, 2);
				String cid = (String) cat_model.getValueAt(i, 3);	
				// The name path stops at the deepest non-empty level: a row of A, B, "" gives
				// "A>B", and an all-empty row gives "". Cells must be non-null Strings, which is
				// why init stores "" for missing levels.
				categnm.add(!sml.equals("") ? lage + ">" + mid + ">" + sml : !mid.equals("") ? lage + ">" + mid : !lage.equals("") ? lage : "");
				category.add(cid);
			}
						
			
			parameters.put("sdate", datePickerFrom.getJFormattedTextField().getText());
			parameters.put("edate", datePickerTo.getJFormattedTextField().getText());
			parameters.put("DateType", "RegDate");
			parameters.put("DownType","ESELLERS");
			parameters.put("SiteType","OPENMARKET");
			parameters.put("SetName","FunnShop");
			
			if (category.size() > 0) {
				parameters.put("CategoryType","D");
				parameters.put("CateValue", category.stream().collect(Collectors.joining(",")));	
				// BCate, MCate and SCate come only from the last category row's CID, as its first
				// 2, 4 and 6 characters. For example, CID "01020304" gives "01", "0102" and
				// "010203". A shorter CID leaves the deeper keys as "".
				parameters.put("BCate",(category.get(category.size() - 1).length() >= 2 ? category.get(category.size() - 1).substring(0, 2) : ""));
				parameters.put("MCate",(category.get(category.size() - 1).length() >= 4 ? category.get(category.size() - 1).substring(0, 4) : ""));
				parameters.put("SCate",(category.get(category.size() - 1).length() >= 6 ? category.get(category.size() - 1).substring(0, 6) : ""));
				for(int i = 0; i <category.size(); i++) {
					parameters.put("CateCodeData",category.get(i));					
					parameters.put("CateNameData",categnm.get(i));
				}
				
			} 
			else {
				parameters.put("CategoryType", "B");
			}
			
			
		parameters.put("sWholesalePrice", txtPriceMin.getText() );
		parameters.put("eWholesalePrice", txtPriceMax.getText() );
		parameters.put("GoodsTitle", txtSearchKeyword.getText());
		parameters.put("CodeViewType", rdoProdList.getSelectCode()); //상품검색
			List<String> search_selfcode = new ArrayList<String>(); //상품검색 리스트
			if (txtProdCodeList.getText().length() > 0) {
				
				// Newlines count as commas and empty entries are dropped, so "A1\n\nB2,C3" is sent
				// as "A1,B2,C3". Entries are not trimmed.
				for (String vendor : txtProdCodeList.getText().replace("\n", ",").split(",")) {
					if (!vendor.isEmpty())
						search_selfcode.add(vendor);
				}
			}
		parameters.put("GoodsCodeValue", search_selfcode.size() > 0 ? search_selfcode.stream().collect(Collectors.joining(",")) : "");
		parameters.put("DealerViewType", rdoVendorList.getSelectCode()); // 협력사
		parameters.put("DealerClassA", "T");
		parameters.put("DealerClassB", "T");
		parameters.put("DealerClassC", "T");
		parameters.put("DealerClassD", "T");
			List<String> vender_m_code = new ArrayList<String>(); // 협력사코드
			if (txtCompanyCodeList.getText().length() > 0) {
				
				for (String vendor : txtCompanyCodeList.getText().replace("\n", ",").split(",")) {
					if (!vendor.isEmpty())
						vender_m_code.add(vendor);
				}
			}
        parameters.put("DealerValue", vender_m_code.size() > 0 ? vender_m_code.stream().collect(Collectors.joining(",")) : "");
        parameters.put("SALESDivision", "UNLIMIT"); //해외/양산
        parameters.put("Division", rdoOverseas.getSelectCode());
        parameters.put("ReturnDeliveryYN",rdoReturnPossible.getSelectCode());
        parameters.put("DeliveryMethod", chkDeleveryAll.getSelectCode());
        parameters.put("sDeliveryFee", "");
        parameters.put("eDeliveryFee", "");
        parameters.put("FunnOptionkind",rdoOption.getSelectCode());  //옵션
        parameters.put("CateFreePrice",rdopriceObey.getSelectCode());   //가격테이블선택시옵션미사용
        
        //펀앤쇼핑
        parameters.put("uid","0");
        parameters.put("Mode","REG");
        parameters.put("params","");
        parameters.put("TagPrint","T");
        parameters.put("GmarketId","");
        parameters.put("AuctionId","");
        parameters.put("StId","");
        parameters.put("InterparkId","");
        parameters.put("ShopnId","");
        parameters.put("OptionPrint","F");
        parameters.put("CoupangFWord","");
        parameters.put("CoupangRWord","");
        
        parameters.put("STOptionkind", "N");
        parameters.put("SaleSectionYN", "N");
        
        parameters.put("Margin", "");
        parameters.put("AddPrice", "");
        parameters.put("OptionMargin", "");
        parameters.put("SaleRatio", "");
        parameters.put("MarketRatio", "");
        parameters.put("SPriceData", "");
        parameters.put("EPriceData", "");
        parameters.put("MarginData", "");
        parameters.put("AddPriceData", "");
        parameters.put("OptionMarginData", "");
        parameters.put("SaleRatioData", "");
        parameters.put("MarketRatioData", "");
        parameters.put("MasterCode", "");
        parameters.put("xmlTitle", "");
        parameters.put("promotiontitle", "");
        parameters.put("ShuffleTitleYN", "N");
        parameters.put("addGoodsTitle", "");
        parameters.put("addKeyWords", "F");
        parameters.put("gift", "");
        parameters.put("addTitleDetail","T");
        parameters.put("ContentTop", "");
        parameters.put("ContentBottom", "");
        parameters.put("CSTELYN", "");
        parameters.put("CSTEL", "");
      
        //다운수
        parameters.put("DownCount", "5000");
       
		return parameters;
		
    }
    
	/**
	 * Posts the search to the download-count endpoint. The parameters go first, then up to three
	 * delivery-type maps in list order; maps after the third are not sent, and an empty list sends
	 * only the parameters. The rs argument is always replaced by the new response. Because HTTP
	 * errors are ignored, a non-2xx status comes back as a normal response and the caller must
	 * check it; only network failures throw IOException. loginCookies must be set before this is
	 * called.
	 */
	private Connection.Response getRequestBody(Map<String, String> parameters, List<Map<String, String>> list_deliveryType,
			Connection.Response rs) throws IOException {
		System.setProperty("jsse.enableSNIExtension", "false");
		if (list_deliveryType.size() > 0) {
			if (list_deliveryType.size() == 1) {
				rs = Jsoup.connect("https://www.ownerclan.com/V2/_ajax/getDBDownloadCount.php")
						.cookies(loginCookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.data(parameters).data(list_deliveryType.get(0)).referrer("https://www.ownerclan.com/V2/service/productDownload.php")
						.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
						.execute();
			} else if (list_deliveryType.size() == 2) {
				rs = Jsoup.connect("https://www.ownerclan.com/V2/_ajax/getDBDownloadCount.php")
						.cookies(loginCookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.data(parameters)
						.data(list_deliveryType.get(0))
						.data(list_deliveryType.get(1))
						.referrer("https://www.ownerclan.com/V2/service/productDownload.php")
						.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
						.execute();
			} else {
				rs = Jsoup.connect("https://www.ownerclan.com/V2/_ajax/getDBDownloadCount.php")
						.cookies(loginCookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.data(parameters)
						.data(list_deliveryType.get(0))
						.data(list_deliveryType.get(1))
						.data(list_deliveryType.get(2))
						.referrer("https://www.ownerclan.com/V2/service/productDownload.php")
						.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
						.execute();
			}
		} else {
			rs = Jsoup.connect("https://www.ownerclan.com/V2/_ajax/getDBDownloadCount.php")
					.cookies(loginCookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.data(parameters).referrer("https://www.ownerclan.com/V2/service/productDownload.php")
					.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
					.execute();
		}
		return rs;
	}
    
	/**
	 * Same request shape as getRequestBody, but posts to the save-download endpoint instead of the
	 * count endpoint.
	 */
	private Connection.Response getRequestBody1(Map<String, String> parameters, List<Map<String, String>> list_deliveryType,
			Connection.Response rs) throws IOException {
		System.setProperty("jsse.enableSNIExtension", "false");
		if (list_deliveryType.size() > 0) {
			if (list_deliveryType.size() == 1) {
				rs = Jsoup.connect("https://www.ownerclan.com/V2/_ajax/saveProductDownload.php")
						.cookies(loginCookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.data(parameters).data(list_deliveryType.get(0)).referrer("https://www.ownerclan.com/V2/service/productDownload.php")
						.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
						.execute();
			} else if (list_deliveryType.size() == 2) {
				rs = Jsoup.connect("https://www.ownerclan.com/V2/_ajax/saveProductDownload.php")
						.cookies(loginCookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.data(parameters)
						.data(list_deliveryType.get(0))
						.data(list_deliveryType.get(1))
						.referrer("https://www.ownerclan.com/V2/service/productDownload.php")
						.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
						.execute();
			} else {
				rs = Jsoup.connect("https://www.ownerclan.com/V2/_ajax/saveProductDownload.php")
						.cookies(loginCookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.data(parameters)
						.data(list_deliveryType.get(0))
						.data(list_deliveryType.get(1))
						.data(list_deliveryType.get(2))
						.referrer("https://www.ownerclan.com/V2/service/productDownload.php")
						.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
						.execute();
			}
		} else {
			rs = Jsoup.connect("https://www.ownerclan.com/V2/_ajax/saveProductDownload.php")
					.cookies(loginCookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.data(parameters).referrer("https://www.ownerclan.com/V2/service/productDownload.php")
					.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
					.execute();
		}
		return rs;
	}
    
    private void initialize_event_validate() {
    	
    	// KeyEvent.VK_0 to VK_9 share their codes with the characters '0' to '9', so only digit
    	// keys leave the field editable. Any other key, including Backspace and Delete, makes the
    	// field read-only for that press, and the next digit key makes it editable again.
    	txtPriceMax.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent ke) {
				String value = txtPriceMax.getText();
				int length = value.length();  
	            if (ke.getKeyChar() >= KeyEvent.VK_0 && ke.getKeyChar() <= KeyEvent.VK_9) {
	                txtPriceMax.setEditable(true);
	            } else {
	                txtPriceMax.setEditable(false);
	            }
			}
		});
    	
    	txtPriceMin.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent ke) {
				String value = txtPriceMin.getText();
				int length = value.length();
	            if (ke.getKeyChar() >= KeyEvent.VK_0 && ke.getKeyChar() <= KeyEvent.VK_9) {
	                txtPriceMin.setEditable(true);
	            } else {
	                txtPriceMin.setEditable(false);
	            }
			}
		});
    	
    }

}
