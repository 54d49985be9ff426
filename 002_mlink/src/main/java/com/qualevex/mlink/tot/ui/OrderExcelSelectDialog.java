/*
 * Exports a list of collected orders (ShopOrderMstDto) to an Excel file whose sheet layout depends
 * on the chosen target. createDialogArea fills a combo with the allowed target codes, but only for
 * login type 2. The save button's listener switches on the selected code to one print method, and
 * falls back to the standard MLink layout in printQuestionsList. Each print method first asks for
 * a path, then builds an HSSF (.xls) or XSSF (.xlsx) workbook in memory with header rows and one
 * row per order, writes the file and offers to open it. Several of them split each order's option
 * text into two fields while its row is written, then rejoin it, because the DTOs are the dialog's
 * own list and later saves reuse them.
 */
package com.qualevex.mlink.tot.ui;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.ExcelMapper;
import com.qualevex.mlink.shop.common.IShopFunnShopDataListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Keeps the dialog open across saves. okPressed does nothing, so each press of the save button
 * exports the same order list again, possibly in another layout.
 */
public class OrderExcelSelectDialog extends CommandDialog{
	/**
	 * Orders to export, shared by every print method. secondOptionCheck edits these objects in
	 * place while a row is being written, and returnSecondOption puts the option text back
	 * afterwards.
	 */
	List<ShopOrderMstDto> list;
	/**
	 * Rows from getAllDealTradeList, refilled by getShopnm before each MLink export.
	 * printQuestionsList reads index 1 of a row as the shop id and index 2 as its display name.
	 */
	List<List<String>> shopcheck = new ArrayList<List<String>>();
	/**
	 * Column definitions for the MLink layout, filled by setGridColumns. Their order sets the
	 * header text, the sheet width and the DTO field that each column reads.
	 */
	YDMAGridColumnList col_list 				= new YDMAGridColumnList();
	/**
	 * Stores the caller's list reference as it is, so the exports read and temporarily change the
	 * caller's own DTO objects.
	 */
	public OrderExcelSelectDialog(Shell parentShell, List<ShopOrderMstDto> list) {
		super(parentShell);
		this.list = list;
	}
	
	/**
	 * Serves as both the shell title and the title of every message box that the exports open.
	 */
	public static String TITLE = "도매몰별 엑셀저장";
	Button btnOk;
	Button btnCancel;
	private Composite composite;

	IShopFunnShopDataListener IDataFunnBind;
	private Composite composite_1;
	/**
	 * Created only for login type 2. Otherwise it and scb_sendDome stay null, and the save handler
	 * treats a null scb_sendDome as the MLink layout.
	 */
	private Combo cb_sendDome;
	ShopCombo scb_sendDome;
	private Button btn_cancel;
	private Button btn_excel;
	private Label label;
	private Label lblNewLabel_1;
	private Label lblNewLabel;
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new FormLayout());
		
		composite = new Composite(container, SWT.NONE);
		FormData fd_composite = new FormData();
		fd_composite.bottom = new FormAttachment(0, 169);
		fd_composite.right = new FormAttachment(0, 439);
		fd_composite.top = new FormAttachment(0, 5);
		fd_composite.left = new FormAttachment(0, 5);
		composite.setLayoutData(fd_composite);
		composite.setLayout(new FormLayout());
		
		lblNewLabel_1 = new Label(composite, SWT.NONE);
		FormData fd_lblNewLabel_1 = new FormData();
		fd_lblNewLabel_1.right = new FormAttachment(100);
		fd_lblNewLabel_1.left = new FormAttachment(0, 25);
		lblNewLabel_1.setLayoutData(fd_lblNewLabel_1);
		lblNewLabel_1.setText("- 도매몰 선택 후 엑셀 저장 시 해당 도매몰 양식으로 엑셀이 저장됩니다.");
		
		label = new Label(composite, SWT.NONE);
		// Each label's bottom edge is attached 6 pixels above the next control, so the three
		// labels stack upward from composite_1 rather than down from the top edge.
		fd_lblNewLabel_1.bottom = new FormAttachment(label, -6);
		FormData fd_label = new FormData();
		fd_label.right = new FormAttachment(100, -89);
		fd_label.left = new FormAttachment(0, 25);
		label.setLayoutData(fd_label);
		label.setText("- MLink 선택 시 기존 MLink 양식으로 엑셀이 저장됩니다.");
		
		lblNewLabel = new Label(composite, SWT.NONE);
		fd_label.bottom = new FormAttachment(lblNewLabel, -6);
		FormData fd_lblNewLabel = new FormData();
		fd_lblNewLabel.left = new FormAttachment(0, 25);
		lblNewLabel.setLayoutData(fd_lblNewLabel);
		lblNewLabel.setText("- 오너클랜을 제외한 엑셀 저장은 확장자를 .xls로 설정해 주세요.");
		
		composite_1 = new Composite(composite, SWT.NONE);
		fd_lblNewLabel.right = new FormAttachment(composite_1, 0, SWT.RIGHT);
		fd_lblNewLabel.bottom = new FormAttachment(composite_1, -6);
		composite_1.setLayout(new FormLayout());
		FormData fd_composite_1 = new FormData();
		fd_composite_1.left = new FormAttachment(0, 25);
		fd_composite_1.right = new FormAttachment(100, -10);
		fd_composite_1.bottom = new FormAttachment(100, -47);
		// composite_1 runs from 85 pixels below the top of its parent to 47 pixels above the
		// bottom, which leaves the labels the band above it.
		fd_composite_1.top = new FormAttachment(0, 85);
		composite_1.setLayoutData(fd_composite_1);
		
		// Only login type 2 gets a choice of target layouts. Every other login type has no combo
		// and always saves the MLink layout.
		if(YDMASessonUtil.getLoginType() ==2) {
			cb_sendDome = new Combo(composite_1, SWT.NONE);
			FormData fd_cb_sendDome = new FormData();
			fd_cb_sendDome.right = new FormAttachment(0, 389);
			fd_cb_sendDome.top = new FormAttachment(0, 5);
			fd_cb_sendDome.left = new FormAttachment(0);
			cb_sendDome.setLayoutData(fd_cb_sendDome);
			
			scb_sendDome = new ShopCombo(cb_sendDome); 
			try {
				// ORDERCOLLECT selects the order-collection targets. The loop below then keeps
				// only the codes that checkExcel accepts.
				List<CodeItem> dome= ShopProductDao.get().getDomeNameExcel("ORDERCOLLECT");
				
				for(int i=0; i<dome.size(); i++) {
					// Removing an item shifts the next one into slot i, so i is stepped back to
					// test that slot again. For codes [A, shop0120] with A rejected: A is removed
					// at i=0, i drops to -1, the loop raises it to 0, and shop0120 is checked in
					// slot 0.
					if(!checkExcel(dome.get(i).getCode())) {
						dome.remove(i--);
					}
				}
				scb_sendDome.setDataSourceHome(dome);
			} catch (Exception e1) {
				// A loading failure is only printed. The dialog still opens, with an empty combo.
				e1.printStackTrace();
			}
		}
		return container;
	}
	
	/**
	 * Looks for a field declared directly on obj's class whose ExcelMapper annotation has the
	 * given columnName, and returns that field's value as text. Inherited fields are not searched.
	 * It returns "" for the BLANK column or for a null value, and "NOTFOUND" when no annotated
	 * field matches. printCustomTemplate relies on that marker to leave a cell empty.
	 */
	public String getColumnValuesByColumnName(Object obj, String columnName) {
		if(columnName.equals("BLANK")) {
			return "";
		}
	    Class<?> clazz = obj.getClass();
	    Field[] fields = clazz.getDeclaredFields();

	    for (Field field : fields) {
	        // Field에 어노테이션이 있는지 체크
	        Annotation[] annotations = field.getDeclaredAnnotations();
	        for (Annotation annotation : annotations) {
	            // The pattern-matching instanceof tests the type and binds excelMapper in one
	            // step. Other annotations on the same field are skipped one by one.
	            if (annotation instanceof ExcelMapper excelMapper) {
	                if (excelMapper.columnName().equals(columnName)) {
	                    try {
	                        // Private 필드 접근 허용
	                        field.setAccessible(true);
	                        Object value = field.get(obj);
	                        return value != null ? value.toString() : "";
	                    } catch (IllegalAccessException e) {
	                        // An access failure is printed and the scan continues. If no later
	                        // field matches, the result is "NOTFOUND".
	                        e.printStackTrace();
	                    }
	                }
	            }
	        }
	    }

	    return "NOTFOUND";
	}
	
	/**
	 * Exports through a stored template map: each key is a header text and each value is an
	 * ExcelMapper column name read from the order. It returns -1 when the save dialog is cancelled
	 * and 0 after writing. Failures while writing or opening the file propagate to the save
	 * handler.
	 */
	private int printCustomTemplate(String sheetName, Map<String, String> templete, List<ShopOrderMstDto> params) throws Exception{

		String fileSavePath = getFileSavePath();
		// The path getters return the literal "" on cancel, and this == test matches that literal,
		// so a cancelled dialog returns -1 before any workbook is built.
		if(fileSavePath == "") 
			return -1;
		
		// The workbook is XSSF (.xlsx), but the path comes from getFileSavePath, not from the
		// .xls-filtered dialog.
		XSSFWorkbook workbook = new XSSFWorkbook();

		XSSFCellStyle cs_center 			= createCenterStyle(workbook);
		XSSFCellStyle cs_wrap					= workbook.createCellStyle();
		cs_wrap.setWrapText(true);
		
		XSSFSheet prodmanager = workbook.createSheet(sheetName);

		if(prodmanager == null) {
			return -1;
		}

		// Row 0 holds the headers, and data rows start at index 1.
		XSSFRow row_head2 = prodmanager.createRow((short)0);
		row_head2.setHeightInPoints((short)20);
		row_head2.setRowStyle(cs_center);

		int headerCount = 0;
		// The header loop and the per-row loop below walk the same entry set, so cell i of every
		// data row sits under header i.
		for(Map.Entry<String, String> entry : templete.entrySet()) {
			XSSFCell cell =  row_head2.createCell(headerCount);
			cell.setCellValue(entry.getKey());
			headerCount++;
		}
		int rowIdx = 1;
		for(ShopOrderMstDto dto : params) {

			XSSFRow row = prodmanager.createRow(rowIdx);
			XSSFCell cell 		= null;
			// Splits a two-part option so that template columns bound to the second option field
			// can be read. returnSecondOption rejoins it once the row is done.
			secondOptionCheck(dto);

			int idx = 0;
			for(Map.Entry<String, String> entry : templete.entrySet()) {
				String excel_value = getColumnValuesByColumnName(dto, entry.getValue());
				// Status and shop-id columns are turned from codes into display labels. For
				// example, status "100" becomes 신규주문 through findOrderCode, and an unknown code
				// becomes "".
				if(entry.getValue().equals("ORDER_STATUS")) {
					excel_value = findOrderCode(excel_value);
				}else if(entry.getValue().equals("SHOPID")) {
					excel_value = findOrderId(excel_value);
				}
				// A "NOTFOUND" value creates no cell but idx still advances, so the cell stays empty
				// and the values after it stay under their headers. ORDER_STATUS and SHOPID never
				// reach this check as "NOTFOUND", because the two lookups return "" for any unknown
				// input.
				if(excel_value.equals("NOTFOUND")) {
					idx++;
					continue;
				}
				cell = row.createCell(idx++);
				cell.setCellValue(excel_value);
			}
			rowIdx++;
			returnSecondOption(dto);
		}
		// Write the output to a file
		FileOutputStream fileOut = new FileOutputStream(fileSavePath);
		// The file is opened and written only after every row exists, so a failure while filling
		// rows leaves no file. FileOutputStream replaces any file already at the path.
		workbook.write(fileOut);
		fileOut.close();

		// Opening uses the desktop's edit action. If the platform does not support that action,
		// Desktop throws and the save handler reports it.
		boolean retVal = MessageDialog.openQuestion(getShell(), TITLE, "상품 수신 정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
		if (retVal){
			Desktop.getDesktop().edit(new File(fileSavePath));
		}
		
		return 0;
	}

	/**
	 * Maps an order status code to its label. Any other input gives "", so the column is blank
	 * rather than showing the raw code.
	 */
	private String findOrderCode(String excel_value) {
		switch(excel_value) {
		case "100" :return "신규주문";
		case "C01" :return "취소요청";
		case "C02" :return "취소마감";
		case "E01" :return "교환요청";
		case "E02" :return "교환마감";
		case "R01" :return "반품요청";
		case "R02" :return "반품마감";
		case "201" :return "주문확인";
		case "301" :return "송장출력";
		case "401" :return "송장입력";
		case "402" :return "출고";
		case "403" :return "배송중";
		case "410" :return "수취확인";
		case "202" :return "보류";
		case "900" :return "정산완료";
		}
		return "";
	}

	

	/**
	 * Maps a shop id to its display name, and any unknown id gives "". Note that shop0055 and
	 * shop0309 map to the same label.
	 */
	private String findOrderId(String excel_value) {
		switch(excel_value) {
		case "shop0000" :return "자체쇼핑몰";
		case "shop0003" :return "11번가";
		case "shop0004" :return "인터파크";
		case "shop0007" :return "GS shop";
		case "shop0010" :return "롯데닷컴";
		case "shop0026" :return "cafe24";
		case "shop0055" :return "스마트스토어";
		case "shop0057" :return "네이버페이";
		case "shop0067" :return "ESM옥션";
		case "shop0068" :return "ESM지마켓";
		case "shop0073" :return "위메프";
		case "shop0075" :return "쿠팡";
		case "shop0076" :return "티몬";
		case "shop0106" :return "멸치쇼핑";
		case "shop0110" :return "카페24";
		case "shop0120" :return "오너클랜";
		case "shop0203" :return "도매창고";
		case "shop0211" :return "고도몰";
		case "shop0233" :return "72타임";
		case "shop0273" :return "카카오톡스토어";
		case "shop0283" :return "도매의신";
		case "shop0284" :return "도매의신2";
		case "shop0286" :return "펀앤쇼핑";
		case "shop0287" :return "위메프(신)";
		case "shop0309" :return "스마트스토어";
		case "shop0316" :return "투비즈온";
		case "shop0319" :return "도매꾹";
		case "shop0372" :return "롯데ON";
		case "shop0411" :return "SSG닷컴";
		case "shop5001" :return "허브셀러";
		case "shop7777" :return "셀몰";
		case "shop9992" :return "더블유트레이딩 ";
		case "shop9994" :return "쓰리엠알오";
		case "shop9995" :return "젠트레이드";
		case "shop9996" :return "온채널";
		case "shop9997" :return "이셀러스";
		case "shop00031" :return "11번가 2.0";
		case "shop00671" :return "ESM옥션 2.0";
		case "shop00681" :return "ESM지마켓 2.0";
		}
		return "";
	}
	
	/**
	 * Writes an .xlsx sheet with one header row and one row per order, reading each column from
	 * the order converted to a map. prod11stmst lists the map keys and prod11stmst_name the
	 * headers at the same positions, so the two arrays must keep the same length and order.
	 */
	private int printDomechanggo(List<ShopOrderMstDto> params) throws Exception{

		String fileSavePath = getFileSavePath();
		if(fileSavePath == "") 
			return -1;

		String[] prod11stmst = new String[] {
				"compayny_goods_cd"
				,"sale_cnt"
				,"p_sku_value"
				,"p_sku_value2"
				,"delivery_method_str2"
				,"receive_name"
				,"receive_tel"
				,"receive_cel"
				,"receive_zipcode"
				,"receive_addr"
				,"delv_msg"
				,"ETC1"
				,"ETC2"
				,"order_id"
		};

		String[] prod11stmst_name = new String[] {
				"상품번호"
				,"구매수량"
				,"옵션1"
				,"옵션2"
				,"배송타입"
				,"수취인명"
				,"수취인전화번호"
				,"수취인핸드폰"
				,"우편번호"
				,"주소"
				,"배송메세지"
				,"주문관리메모"
				,"기타메모"
				,"마켓주문번호" 
		};

		XSSFWorkbook workbook = new XSSFWorkbook();

		XSSFCellStyle cs_center 			= createCenterStyle(workbook);
		XSSFCellStyle cs_wrap					= workbook.createCellStyle();
		cs_wrap.setWrapText(true);
		XSSFSheet prodmanager = workbook.createSheet("도매창고");

		if(prodmanager == null) 
		{
			return -1;
		}

		XSSFRow row_head2 = prodmanager.createRow((short)0);
		row_head2.setHeightInPoints((short)20);
		row_head2.setRowStyle(cs_center);

		for (int i = 0; i < prod11stmst_name.length; i++) {
			XSSFCell cell =  row_head2.createCell(i);

			cell.setCellValue(prod11stmst_name[i]);
			
			// Ten of the fourteen columns get 8000 units and the rest 3000. POI widths are in
			// 1/256 of a character, so 8000 is about 31 characters and 3000 about 11.
			if(i == 0 || i == 2 || i == 3 || i == 6 || i == 7 || i == 9 || i == 10 || i == 11 || i == 12 || i == 13) {
				prodmanager.setColumnWidth(i, 8000);
			}else {
				prodmanager.setColumnWidth(i, 3000);
			}
		}

		int rowIdx = 1;
		for(ShopOrderMstDto dto : params) {

			XSSFRow row = prodmanager.createRow(rowIdx);
			XSSFCell cell 		= null;
			// The option is split before the map is built, so p_sku_value and p_sku_value2 in the
			// map already hold the two separate parts.
			secondOptionCheck(dto);
			// convertValue turns the DTO into a map keyed by its Jackson property names. A key
			// listed in prod11stmst that the map lacks yields null, and so an empty cell.
			ObjectMapper oMapper = new ObjectMapper();
			Map<String, Object> map = oMapper.convertValue(dto, Map.class);

			int idx = 0;
			String value = "";
			for (String colName : prod11stmst) {
				cell = row.createCell(idx++);
				// A missing or empty value becomes "". The one exception is receive_tel, which
				// falls back to receive_cel. A null receive_cel leaves the cell "".
				if(map.get(colName) != null && !map.get(colName).equals("")) {
					value = map.get(colName).toString();
					// The delivery values 유료, 선불 and 선결제 are all written as 선불. Any other value
					// passes through unchanged.
					if(colName.equals("delivery_method_str2")) {
						if(value.equals("유료") || value.equals("선불") || value.equals("선결제")) {
							value = "선불";
						}
					}
				}else {
					value = "";
					if(colName.equals("receive_tel")) {
						value = map.get("receive_cel") != null ? map.get("receive_cel").toString() : "";
					}
				}
				cell.setCellValue(value);
			}
			rowIdx++;
			// Rejoins the option only after the whole row is written, so the next order starts
			// from its own unsplit value.
			returnSecondOption(dto);
		}
		// Write the output to a file
		FileOutputStream fileOut = new FileOutputStream(fileSavePath);
		workbook.write(fileOut);
		fileOut.close();

		boolean retVal = MessageDialog.openQuestion(getShell(), TITLE, "상품 수신 정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
		if (retVal){
			Desktop.getDesktop().edit(new File(fileSavePath));
		}
		
		return 0;
	}
	
	/**
	 * Writes an .xls file that starts with a fixed preamble: headers in row 0, an example order in
	 * row 1, filling hints in row 2 and a merged note in row 3. Orders start at row 4. The
	 * preamble arrays are indexed by the same column position as prod11stmst, so each needs 13
	 * entries.
	 */
	private int printTobizOn(List<ShopOrderMstDto> params) throws Exception{

		String fileSavePath = getFileSavePathXls();
		if(fileSavePath == "") 
			return -1;

		String[] prod11stmst = new String[] {
				"compayny_goods_cd"
				,"p_sku_value"
				,"p_sku_value2"
				,"sale_cnt"
				,"delivery_method_str2"
				,"receive_name"
				,"receive_cel"
				,"receive_tel"
				,"receive_zipcode"
				,"receive_addr"
				,"delv_msg"
				,"order_id"
				,"ETC2"
		};

		String[] prod11stmst_name = new String[] {
				"상품코드"
				,"옵션1"
				,"옵션2"
				,"주문수량"
				,"배송비결제"
				,"수취인명"
				,"수취인 휴대전화번호"
		        ,"수취인 전화번호"
		        ,"우편번호"
		        ,"수취주소"
		        ,"배송메세지"
		        ,"주문서별 관리메모"
		        ,"상품별주문관리메모"
		};
		String[] prod11stmst_name2 = new String[] {
				"DS00000001"
				,"빨강"
				,"155mm"
				,"1"
				,"선불"
				,"홍길동"
				,"010-000-0000"
				,"032-000-0000"
				,"21582"
				,"예시시 예시구 예시로 1 101호 "
				,"부재시 연락주세요."
				,"옥션 주문번호:12112034"
				,"상품주문번호:2349871"
		};
		String[] prod11stmst_name3 = new String[] {
				"투비즈온 상품코드"
				,"옵션은 투비즈온과\r\n일치해야 합니다."
				,""
				,"상품주문수량"
			    ,"선불 또는 착불\r\n로 입력해 \r\n주세요."
			    ,"받으시는분 이름을 \r\n입력해 주세요."
			    ,"받으시는분 연락처를 입력해\r\n주세요."
			    ,"받으시는분 기타 연락처를\r\n입력해 주세요."
			    ,""
			    ,"[묶음배송]\r\n수취인 정보가 일치할 경우 묶음 배송처리 됩니다."
			    ,"구매 고객이 주문시 요청한 내용을\r\n입력해 주세요. 택배송장에 출력 및\r\n기사님께 전달됩니다."
		        ,"회원님 전용 관리메모로\r\n투비즈온 운영자에게 전달\r\n되지 않습니다."
		        ,"회원님 전용 관리메모로\r\n투비즈온 운영자에게 전달\r\n되지 않습니다."
		};
		String[] prod11stmst_name4 = new String[] {
				"해당라인 포함, 위라인을 그대로 남겨둔채 아래에 순서대로 기입해 주세요. 삭제시 오류가 발생할 수 있습니다."
		};
		
		// HSSFWorkbook writes the binary .xls format, which matches the *.xls filter of
		// getFileSavePathXls.
		org.apache.poi.hssf.usermodel.HSSFWorkbook workbook = new org.apache.poi.hssf.usermodel.HSSFWorkbook();

		// With an HSSFWorkbook argument this binds to the Workbook overload, which centres and
		// wraps text without a fill. The XSSF overload is only chosen for a statically typed
		// XSSFWorkbook.
		HSSFCellStyle cs_center 			= createCenterStyle(workbook);
		HSSFCellStyle cs_wrap					= workbook.createCellStyle();
		cs_wrap.setWrapText(true);
		HSSFSheet prodmanager = workbook.createSheet("투비즈온");

		if(prodmanager == null) 
		{
			return -1;
		}

		HSSFRow row_head2 = prodmanager.createRow((short)0);
		row_head2.setHeightInPoints((short)20);
		row_head2.setRowStyle(cs_center);

		for (int i = 0; i < prod11stmst_name.length; i++) {
			HSSFCell cell =  row_head2.createCell(i);

			cell.setCellValue(prod11stmst_name[i]);
			
			if(i == 1 || i == 2 || i == 6 || i == 7 || i == 9 || i == 10 || i == 11 || i == 12) {
				prodmanager.setColumnWidth(i, 8000);
			}else {
				prodmanager.setColumnWidth(i, 3000);
			}
		}
		
		HSSFRow secondRow = prodmanager.createRow((short)1);  // 두 번째 행
        for (int i = 0; i < prod11stmst.length; i++) {
            HSSFCell secondRowCell = secondRow.createCell(i);
            secondRowCell.setCellValue(prod11stmst_name2[i]);
            // Sets the same widths again as the header loop did. The last call for a column wins,
            // so the result does not change.
            if(i == 1 || i == 2 || i == 6 || i == 7 || i == 9 || i == 10 || i == 11 || i == 12) {
				prodmanager.setColumnWidth(i, 8000);
			}else {
				prodmanager.setColumnWidth(i, 3000);
			}
        }
        
        HSSFRow thirdRow = prodmanager.createRow((short)2);  // 세 번째 행
        for (int i = 0; i < prod11stmst.length; i++) {
            HSSFCell thirdRowCell = thirdRow.createCell(i);
            thirdRowCell.setCellValue(prod11stmst_name3[i]);
            if(i == 1 || i == 2 || i == 6 || i == 7 || i == 9 || i == 10 || i == 11 || i == 12) {
				prodmanager.setColumnWidth(i, 8000);
			}else {
				prodmanager.setColumnWidth(i, 3000);
			}
        }
        // Row 3 carries one note merged across columns 0 to 12 (the header count minus one). Cells
        // 1 to 12 are then created empty inside the merged range.
        HSSFRow fourthRow = prodmanager.createRow(3);

       
        HSSFCell cellFourthRow = fourthRow.createCell(0);  // 첫 번째 셀
        cellFourthRow.setCellValue(prod11stmst_name4[0]);  // 첫 번째 셀에 값 설정

        // 첫 번째 셀을 병합하기 위해 addMergedRegion() 메소드 사용
        prodmanager.addMergedRegion(new CellRangeAddress(3, 3, 0, prod11stmst_name.length - 1));
        for (int i = 1; i < prod11stmst.length; i++) {
            HSSFCell fourthRowCell = fourthRow.createCell(i);
        }	
        

		// Data starts at row 4, the first row after the four preamble rows. Starting at 3 would
		// write the first order over the merged note.
		int rowIdx = 4;
		for(ShopOrderMstDto dto : params) {

			HSSFRow row = prodmanager.createRow(rowIdx);
			HSSFCell cell 		= null;
			secondOptionCheck(dto);
			ObjectMapper oMapper = new ObjectMapper();
			Map<String, Object> map = oMapper.convertValue(dto, Map.class);

			int idx = 0;
			String value = "";
			for (String colName : prod11stmst) {
				cell = row.createCell(idx++);
				// The mapping rules match printDomechanggo: prepaid-like values become 선불, and an
				// empty receive_tel takes receive_cel.
				if(map.get(colName) != null && !map.get(colName).equals("")) {
					value = map.get(colName).toString();
					if(colName.equals("delivery_method_str2")) {
						if(value.equals("유료") || value.equals("선불") || value.equals("선결제")) {
							value = "선불";
						}
					}
				}else {
					value = "";
					if(colName.equals("receive_tel")) {
						value = map.get("receive_cel") != null ? map.get("receive_cel").toString() : "";
					}
				}
				cell.setCellValue(value);
			}
			rowIdx++;
			returnSecondOption(dto);
		}
		// Write the output to a file
		FileOutputStream fileOut = new FileOutputStream(fileSavePath);
		workbook.write(fileOut);
		fileOut.close();

		boolean retVal = MessageDialog.openQuestion(getShell(), TITLE, "상품 수신 정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
		if (retVal){
			Desktop.getDesktop().edit(new File(fileSavePath));
		}
		
		return 0;
	}



	/**
	 * Writes an .xls file with a merged note in row 0, headers in row 1, field labels in row 2, an
	 * example in row 3, and orders from row 4. Unlike most of the exporters, it copies values as
	 * they are, with no delivery-method rewrite or phone fallback.
	 */
	private int printDomesin(List<ShopOrderMstDto> params) throws Exception{

		String fileSavePath = getFileSavePathXls();
		if(fileSavePath == "") 
			return -1;

		String[] prod11stmst = new String[] {
				"compayny_goods_cd"
				,"sale_cnt"
				,"p_sku_value"
				,"p_sku_value2"
				,"receive_name"
				,"receive_cel"
				,"receive_tel"
				,"receive_zipcode"
				,"receive_addr"
				,"delv_msg"
				,"ETC1"
				,"order_id"
				,"ETC3"
				,"ETC4"
		};

		String[] prod11stmst_name = new String[] {
				"도매의신 상품코드"
				,"구매수량"
				,"옵션선택1"
				,"옵션선택2"
				,"받으실분"
				,"휴대폰번호"
		        ,"전화번호"
		        ,"우편번호"
		        ,"주소 및 상세주소"
		        ,"배송요청사항"
		        ,"주문관리메모"
		        ,"기타메모"
		        ,"상품주문옵션(메모용)"
		        ,"입력옵션의값"
		};
		String[] prod11stmst_name2 = new String[] {
				"상품번호(*)"
				,"수량(*)"
				,"선택옵션1"
				,"선택옵션2"
				,"수취인명(*)"
				,"수취인휴대폰(*)"
				,"수취인전화"
				,"우편번호(*)"
				,"수취 주소(*)"
				,"배송요청사항"
				,"주문관리메모"
				,"솔루션 주문번호"
				,"옵션내용"
				,"입력옵션값"
		};
		String[] prod11stmst_name3 = new String[] {
			    "* 예제입니다 아래라인부터 입력하세요\r\nTS10000001"
			    ,"1"
			    ,"빨강색"
			    ,"250mm"
			    ,"홍길동"
			    ,"010-2345-6789"
			    ,"02-0000-0000"
			    ,"10352"
			    ,"예시시 예시구 샘플로 2 202호"
			    ,"부재시 경비실에 부탁합니다."
			    ,"옥션주문"
			    ,"A_000001"
			    ,"색상/화이트"
			    ,"1월10일 이후 설치"
		};
		String[] prod11stmst_name4 = new String[] {
				"배송구분 및 배송비는 상품에 설정된 값으로 자동 설정됩니다."
		};
		
		HSSFWorkbook workbook = new HSSFWorkbook();

		HSSFCellStyle cs_center 			= createCenterStyle(workbook);
		HSSFCellStyle cs_wrap					= workbook.createCellStyle();
		cs_wrap.setWrapText(true);
		HSSFSheet prodmanager = workbook.createSheet("도매의신");

		if(prodmanager == null) 
		{
			return -1;
		}

		HSSFRow row_head2 = prodmanager.createRow((short)1);
		row_head2.setHeightInPoints((short)20);
		row_head2.setRowStyle(cs_center);

		for (int i = 0; i < prod11stmst_name.length; i++) {
			HSSFCell cell =  row_head2.createCell(i);

			cell.setCellValue(prod11stmst_name[i]);
			
			// Nine of the fourteen columns get 8000 units and the other five 3000. The two loops
			// below repeat the same widths.
			if(i == 0 || i == 2 || i == 3 || i == 5 || i == 6 || i == 8 || i == 9 || i == 12 || i == 13) {
				prodmanager.setColumnWidth(i, 8000);
			}else {
				prodmanager.setColumnWidth(i, 3000);
			}
		}
		
		HSSFRow secondRow = prodmanager.createRow((short)2);  // 두 번째 행
        for (int i = 0; i < prod11stmst.length; i++) {
            HSSFCell secondRowCell = secondRow.createCell(i);
            secondRowCell.setCellValue(prod11stmst_name2[i]);
            if(i == 0 || i == 2 || i == 3 || i == 5 || i == 6 || i == 8 || i == 9 || i == 12 || i == 13) {
				prodmanager.setColumnWidth(i, 8000);
			}else {
				prodmanager.setColumnWidth(i, 3000);
			}
        }
        
        HSSFRow thirdRow = prodmanager.createRow((short)3);  // 세 번째 행
        for (int i = 0; i < prod11stmst.length; i++) {
            HSSFCell thirdRowCell = thirdRow.createCell(i);
            thirdRowCell.setCellValue(prod11stmst_name3[i]);
            if(i == 0 || i == 2 || i == 3 || i == 5 || i == 6 || i == 8 || i == 9 || i == 12 || i == 13) {
				prodmanager.setColumnWidth(i, 8000);
			}else {
				prodmanager.setColumnWidth(i, 3000);
			}
        }

        // Row 0 is created after rows 1 to 3. POI keeps rows by their index, so creation order
        // does not change where they appear.
        HSSFRow fourthRow = prodmanager.createRow(0);  

        HSSFCell cellFourthRow = fourthRow.createCell(0);  // 첫 번째 셀
        cellFourthRow.setCellValue(prod11stmst_name4[0]);  // 첫 번째 셀에 값 설정

        // 첫 번째 셀을 병합하기 위해 addMergedRegion() 메소드 사용
        prodmanager.addMergedRegion(new CellRangeAddress(0, 0, 0, prod11stmst_name.length - 1));
        // The note in row 0 spans columns 0 to 13. Cells 1 to 13 are then created empty inside
        // that merged range.
        for (int i = 1; i < prod11stmst.length; i++) {
            HSSFCell fourthRowCell = fourthRow.createCell(i);
        }	
        

		// Row 4 is the first free row after the note, headers, labels and example.
		int rowIdx = 4;
		for(ShopOrderMstDto dto : params) {

			HSSFRow row = prodmanager.createRow(rowIdx);
			HSSFCell cell 		= null;
			secondOptionCheck(dto);
			ObjectMapper oMapper = new ObjectMapper();
			Map<String, Object> map = oMapper.convertValue(dto, Map.class);

			int idx = 0;
			String value = "";
			for (String colName : prod11stmst) {
				cell = row.createCell(idx++);
				// A missing or empty value becomes "" with no substitute. receive_tel stays blank
				// here even when receive_cel has a number.
				if(map.get(colName) != null && !map.get(colName).equals("")) {
					value = map.get(colName).toString();
				}else {
					value = "";
				}
				cell.setCellValue(value);
			}
			rowIdx++;
			returnSecondOption(dto);
		}
		// Write the output to a file
		FileOutputStream fileOut = new FileOutputStream(fileSavePath);
		workbook.write(fileOut);
		fileOut.close();

		boolean retVal = MessageDialog.openQuestion(getShell(), TITLE, "상품 수신 정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
		if (retVal){
			Desktop.getDesktop().edit(new File(fileSavePath));
		}
		
		return 0;
	}


	/**
	 * Writes an .xls file with one header row and orders from row 1. It never splits options, so
	 * p_sku_value2 (under 옵션코드) and p_sku_value (under 옵션명) are written as the DTO holds them.
	 */
	private int printDomeggook(List<ShopOrderMstDto> params) throws Exception{

		String fileSavePath = getFileSavePathXls();
		if(fileSavePath == "") 
			return -1;

		String[] prod11stmst = new String[] {
				"MARKET"
				,"compayny_goods_cd"
				,"p_sku_value2"
				,"p_sku_value"
				,"sale_cnt"
				,"receive_name"
				,"receive_zipcode"
				,"receive_addr"
				,"ADDRDETAIL"
				,"receive_cel"
				,"receive_tel"
				,"ETC1"
				,"order_id"
				,"delv_msg"
				,"ETC3"
		};

		String[] prod11stmst_name = new String[] {
				"마켓"
				,"상품번호"
				,"옵션코드"
				,"옵션명"
		        ,"수량"
		        ,"수령자명"
		        ,"우편번호"
		        ,"배송주소"
		        ,"배송 상세주소(선택입력)"
		        ,"휴대전화"
		        ,"추가연락처(선택입력)"
		        ,"쇼핑몰명(도매매전용)"
		        ,"전달사항"
		        ,"배송요청사항(도매매 전용)"
		        ,"통관고유번호(해외직배송 전용)"
		};
		
		
		HSSFWorkbook workbook = new HSSFWorkbook();

		HSSFCellStyle cs_center 			= createCenterStyle(workbook);
		HSSFCellStyle cs_wrap					= workbook.createCellStyle();
		cs_wrap.setWrapText(true);
		HSSFSheet prodmanager = workbook.createSheet("도매꾹");

		if(prodmanager == null) 
		{
			return -1;
		}

		HSSFRow row_head2 = prodmanager.createRow((short)0);
		row_head2.setHeightInPoints((short)20);
		row_head2.setRowStyle(cs_center);

		for (int i = 0; i < prod11stmst_name.length; i++) {
			HSSFCell cell =  row_head2.createCell(i);

			cell.setCellValue(prod11stmst_name[i]);
			
			// Widths fall into three bands: 8000 units for columns 9 to 12, 12000 for columns 3,
			// 7, 8, 13 and 14, and 3000 for the rest.
			if(i == 9 || i == 10 || i == 11 || i == 12) {
				prodmanager.setColumnWidth(i, 8000);
			}else if(i == 3 || i == 7 || i == 8 || i == 13 || i== 14) {
				prodmanager.setColumnWidth(i, 12000);
			}else {
				prodmanager.setColumnWidth(i, 3000);
			}
		}


		int rowIdx = 1;
		for(ShopOrderMstDto dto : params) {

			HSSFRow row = prodmanager.createRow(rowIdx);
			HSSFCell cell 		= null;
			ObjectMapper oMapper = new ObjectMapper();
			Map<String, Object> map = oMapper.convertValue(dto, Map.class);

			int idx = 0;
			String value = "";
			for (String colName : prod11stmst) {
				cell = row.createCell(idx++);
				if(map.get(colName) != null && !map.get(colName).equals("")) {
					value = map.get(colName).toString();
					// When the code contains DMM, the first three characters are dropped wherever
					// DMM occurs. For example, DMM12345 becomes 12345.
					if(colName.equals("compayny_goods_cd") && value.contains("DMM")) {
						value = value.substring(3);
					}
				}else {
					value = "";
					// An empty MARKET cell is filled with the fixed market name, and delv_msg is
					// cleared in this order's map. delv_msg is written later in the same row
					// (column 13), so its cell comes out empty. The map is rebuilt for each order,
					// so other rows are not affected.
					if(colName.equals("MARKET")) {
						value = "도매꾹";
						if(value.equals("도매꾹")){
							map.put("delv_msg", null);
						}
					}else if(colName.equals("p_sku_value")) {
						value = "본품";
					}
				}
				cell.setCellValue(value);
			}
			rowIdx++;
		}
		// Write the output to a file
		FileOutputStream fileOut = new FileOutputStream(fileSavePath);
		workbook.write(fileOut);
		fileOut.close();

		boolean retVal = MessageDialog.openQuestion(getShell(), TITLE, "상품 수신 정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
		if (retVal){
			Desktop.getDesktop().edit(new File(fileSavePath));
		}
		
		return 0;
	}

	/**
	 * Writes an .xls file with one header row and orders from row 1, including the orderer's name
	 * and phones. It trims a prefix from the goods code and from the product name, and does not
	 * split options.
	 */
	private int printZentrade(List<ShopOrderMstDto> params) throws Exception{

		String fileSavePath = getFileSavePathXls();
		if(fileSavePath == "") 
			return -1;

		String[] prod11stmst = new String[] {
				"order_id"
				,"compayny_goods_cd"
				,"p_product_name"
				,"p_sku_value"
				,"sale_cnt"
				,"delivery_method_str2"
				,"user_name"
				,"user_tel"
				,"user_cel"
				,"receive_name"
				,"receive_tel"
				,"receive_cel"
				,"receive_zipcode"
				,"receive_addr"
				,"delv_msg"
		};

		String[] prod11stmst_name = new String[] {
				"개인주문고유번호 *"
				,"젠트레이드 상품번호 *"
				,"상품명 *"
				,"옵션"
				,"수량 *"
				,"배송방법 *"
				,"주문자이름 *"
				,"주문자전화번호"
		        ,"주문자핸드폰번호"
		        ,"받는사람이름 *"
		        ,"받는사람전화번호 *"
		        ,"받는사람핸드폰번호 *"
		        ,"우편번호"
		        ,"받는사람주소 *"
		        ,"배송메세지"
		};
		
		
		HSSFWorkbook workbook = new HSSFWorkbook();

		HSSFCellStyle cs_center 			= createCenterStyle(workbook);
		HSSFCellStyle cs_wrap					= workbook.createCellStyle();
		cs_wrap.setWrapText(true);
		HSSFSheet prodmanager = workbook.createSheet("젠트레이드");

		if(prodmanager == null) 
		{
			return -1;
		}

		HSSFRow row_head2 = prodmanager.createRow((short)0);
		row_head2.setHeightInPoints((short)20);
		row_head2.setRowStyle(cs_center);

		for (int i = 0; i < prod11stmst_name.length; i++) {
			HSSFCell cell =  row_head2.createCell(i);

			cell.setCellValue(prod11stmst_name[i]);
			
			// Columns 0 to 3, 7, 8, 10, 11, 13 and 14 get 8000 units, and the remaining five get
			// 3000.
			if(i == 0 || i == 1 || i == 2 || i == 3 || i == 7 || i == 8 || i == 10 || i == 11 || i == 13 || i== 14) {
				prodmanager.setColumnWidth(i, 8000);
			}else {
				prodmanager.setColumnWidth(i, 3000);
			}
		}


		int rowIdx = 1;
		for(ShopOrderMstDto dto : params) {

			HSSFRow row = prodmanager.createRow(rowIdx);
			HSSFCell cell 		= null;
			ObjectMapper oMapper = new ObjectMapper();
			Map<String, Object> map = oMapper.convertValue(dto, Map.class);

			int idx = 0;
			String value = "";
			for (String colName : prod11stmst) {
				cell = row.createCell(idx++);
				if(map.get(colName) != null && !map.get(colName).equals("")) {
					value = map.get(colName).toString();
					if(colName.equals("delivery_method_str2")) {
						if(value.equals("유료") || value.equals("선불") || value.equals("선결제")) {
							value = "선불";
						}
					}
					// A code containing ZEN loses its first three characters. For example, ZEN1234
					// becomes 1234.
					if(colName.equals("compayny_goods_cd") && value.contains("ZEN")) {
						value = value.substring(3);
					}
					// Everything up to and including the first ] is removed. For example,
					// [event]Shirt becomes Shirt.
					if(colName.equals("p_product_name") && value.contains("]")) {
						value = value.substring(value.indexOf("]")+1);
					}
				}else {
					value = "";
					if(colName.equals("receive_tel")) {
						value = map.get("receive_cel") != null ? map.get("receive_cel").toString() : "";
					}
				}
				cell.setCellValue(value);
			}
			rowIdx++;
		}
		// Write the output to a file
		FileOutputStream fileOut = new FileOutputStream(fileSavePath);
		workbook.write(fileOut);
		fileOut.close();

		boolean retVal = MessageDialog.openQuestion(getShell(), TITLE, "상품 수신 정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
		if (retVal){
			Desktop.getDesktop().edit(new File(fileSavePath));
		}
		
		return 0;
	}
	
	/**
	 * Writes an .xls file on a sheet named ORDER, with orders from row 1. Options are kept whole
	 * with bars turned into commas, and an option-type column is derived from the option text.
	 */
	private int printFunnshopping(List<ShopOrderMstDto> params) throws Exception{

		String fileSavePath = getFileSavePathXls();
		if(fileSavePath == "") 
			return -1;

		String[] prod11stmst = new String[] {
				"compayny_goods_cd"
				,"OPTION1"
				,"p_sku_value"
				,"sale_cnt"
				,"delivery_method_str2"
				,"delv_msg"
				,"receive_zipcode"
				,"receive_addr"
				,"receive_name"
				,"receive_tel"
				,"receive_cel"
				,"order_id"
				,"ETC2"
		};

		String[] prod11stmst_name = new String[] {
				"상품코드"
				,"옵션타입"
				,"옵션"
				,"수량"
		        ,"배송구분"
		        ,"배송시요청사항"
		        ,"배송우편번호"
		        ,"배송주소"
		        ,"수령인"
		        ,"수령인전화번호"
		        ,"수령인휴대폰"
		        ,"마켓주문번호"
		        ,"통관번호"
		};
		
		
		HSSFWorkbook workbook = new HSSFWorkbook();

		HSSFCellStyle cs_center 			= createCenterStyle(workbook);
		HSSFCellStyle cs_wrap					= workbook.createCellStyle();
		cs_wrap.setWrapText(true);
		HSSFSheet prodmanager = workbook.createSheet("ORDER");

		if(prodmanager == null) 
		{
			return -1;
		}

		HSSFRow row_head2 = prodmanager.createRow((short)0);
		row_head2.setHeightInPoints((short)20);
		row_head2.setRowStyle(cs_center);

		for (int i = 0; i < prod11stmst_name.length; i++) {
			HSSFCell cell =  row_head2.createCell(i);

			cell.setCellValue(prod11stmst_name[i]);
			
			if(i == 2 || i == 5 || i == 7 || i == 9 || i == 10 || i == 11) {
				prodmanager.setColumnWidth(i, 8000);
			}else {
				prodmanager.setColumnWidth(i, 3000);
			}
		}


		int rowIdx = 1;
		for(ShopOrderMstDto dto : params) {

			HSSFRow row = prodmanager.createRow(rowIdx);
			HSSFCell cell 		= null;
			ObjectMapper oMapper = new ObjectMapper();
			Map<String, Object> map = oMapper.convertValue(dto, Map.class);

			int idx = 0;
			String value = "";
			for (String colName : prod11stmst) {
				cell = row.createCell(idx++);
				if(map.get(colName) != null && !map.get(colName).equals("")) {
					value = map.get(colName).toString();
					if(colName.equals("delivery_method_str2")) {
						if(value.equals("유료") || value.equals("선불") || value.equals("선결제")) {
							value = "선불";
						}
					}
					// Every bar becomes a comma. For example, red|250 is written as red,250.
					if(colName.equals("p_sku_value") && value.contains("|")) {
						value = value.replace("|", ",");
					}
				}else {
					value = "";
					if(colName.equals("receive_tel")) {
						value = map.get("receive_cel") != null ? map.get("receive_cel").toString() : "";
					}
					// OPTION1 is derived only when the map gives it no value. Option text
					// containing 선택 yields 선택형, any other non-empty option yields 서술형, and an
					// empty option leaves the cell blank.
					if(colName.equals("OPTION1") && !map.get("p_sku_value").equals("")) {
						if(map.get("p_sku_value").toString().contains("선택")) {
							value = "선택형";
						}else {
							value = "서술형";
						}
					}
				}
				cell.setCellValue(value);
			}
			rowIdx++;
		}
		// Write the output to a file
		FileOutputStream fileOut = new FileOutputStream(fileSavePath);
		workbook.write(fileOut);
		fileOut.close();

		boolean retVal = MessageDialog.openQuestion(getShell(), TITLE, "상품 수신 정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
		if (retVal){
			Desktop.getDesktop().edit(new File(fileSavePath));
		}
		
		return 0;
	}
	
	/**
	 * Writes an .xlsx file, the target the instruction label exempts from the .xls rule. It has
	 * one header row, orders from row 1, and two-part options split into option 1 and option 2
	 * columns.
	 */
	private int printOwnerclan(List<ShopOrderMstDto> params) throws Exception{

		String fileSavePath = getFileSavePath();
		if(fileSavePath == "") 
			return -1;

		String[] prod11stmst = new String[] {
				"compayny_goods_cd"
				,"sale_cnt"
				,"delivery_method_str2"
				,"receive_name"
				,"receive_tel"
				,"receive_cel"
				,"receive_zipcode"
				,"receive_addr"
				,"p_sku_value"
				,"p_sku_value2"
				,"delv_msg"
				,"ETC1"
				,"order_id"
				,"ETC3"
				,"ETC4"
		};

		String[] prod11stmst_name = new String[] {
				"오너클랜 상품코드"
				,"수량"
				,"배송방식"
				,"받는사람 이름"
				,"받는사람 전화번호"
				,"받는사람 휴대폰"
		        ,"우편번호"
		        ,"받는사람 주소"
		        ,"옵션1"
		        ,"옵션2"
		        ,"배송시 요청사항"
		        ,"판매사 주문관리 메모"
		        ,"원장주문코드"
		        ,"개인통관부호"
		        ,"구매자 생년월일"
		};
		

		XSSFWorkbook workbook = new XSSFWorkbook();

		XSSFCellStyle cs_center 			= createCenterStyle(workbook);
		XSSFCellStyle cs_wrap					= workbook.createCellStyle();
		cs_wrap.setWrapText(true);
		XSSFSheet prodmanager = workbook.createSheet("오너클랜");

		if(prodmanager == null) 
		{
			return -1;
		}

		XSSFRow row_head2 = prodmanager.createRow((short)0);
		row_head2.setHeightInPoints((short)20);
		row_head2.setRowStyle(cs_center);

		for (int i = 0; i < prod11stmst_name.length; i++) {
			XSSFCell cell =  row_head2.createCell(i);

			cell.setCellValue(prod11stmst_name[i]);
			
			// Eleven of the fifteen columns get 8000 units. Columns 1, 2, 3 and 6 get 3000.
			if(i == 0 || i == 4 || i == 5 || i == 7 || i == 8 || i == 9 || i == 10 || i == 11 || i == 12  || i == 13  || i == 14) {
				prodmanager.setColumnWidth(i, 8000);
			}else {
				prodmanager.setColumnWidth(i, 3000);
			}
		}

		int rowIdx = 1;
		for(ShopOrderMstDto dto : params) {

			XSSFRow row = prodmanager.createRow(rowIdx);
			XSSFCell cell 		= null;
			secondOptionCheck(dto);
			// The finally block rejoins the split option even when a cell write throws, so this
			// DTO is restored before the exception leaves the method.
			try {
			ObjectMapper oMapper = new ObjectMapper();
			Map<String, Object> map = oMapper.convertValue(dto, Map.class);

			int idx = 0;
			String value = "";
			for (String colName : prod11stmst) {
				cell = row.createCell(idx++);
				if(map.get(colName) != null && !map.get(colName).equals("")) {
					value = map.get(colName).toString();
					if(colName.equals("delivery_method_str2")) {
						if(value.equals("유료") || value.equals("선불") || value.equals("선결제")) {
							value = "선불";
						}
					}
				}else {
					value = "";
					if(colName.equals("receive_tel")) {
						value = map.get("receive_cel") != null ? map.get("receive_cel").toString() : "";
					}
				}
				cell.setCellValue(value);
			}
			rowIdx++;
			} finally {
				returnSecondOption(dto);
			}
		}
		// Write the output to a file
		FileOutputStream fileOut = new FileOutputStream(fileSavePath);
		workbook.write(fileOut);
		fileOut.close();

		boolean retVal = MessageDialog.openQuestion(getShell(), TITLE, "상품 수신 정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
		if (retVal){
			Desktop.getDesktop().edit(new File(fileSavePath));
		}
		
		return 0;
	}

	/**
	 * Writes an .xls file with display headers in row 0, the matching field codes in row 1, and
	 * orders from row 2. It splits two-part options into the option 1 and option 2 columns.
	 */
	private int printHubseller(List<ShopOrderMstDto> params) throws Exception{

		String fileSavePath = getFileSavePathXls();
		if(fileSavePath == "") 
			return -1;

		String[] prod11stmst = new String[] {
				"compayny_goods_cd"
				,"sale_cnt"
				,"p_sku_value"
				,"p_sku_value2"
				,"delivery_method_str2"
				,"receive_name"
				,"receive_tel"
				,"receive_cel"
				,"receive_zipcode"
				,"receive_addr"
				,"delv_msg"
				,"ETC1"
				,"order_id"
				,"ETC3"
				,"ETC4"
		};

		String[] prod11stmst_name = new String[] {
				"상품번호(필수)"
				,"상품구매수량(필수)"
				,"옵션1"
				,"옵션2"
				,"배송타입(필수)"
				,"수취인명(필수)"
				,"수취인전화번호(필수)"
				,"수취인핸드폰(필수)"
				,"우편번호(필수)"
				,"수취인 주소(필수)"
				,"배송메시지"
				,"개인통관고유번호"
				,"주문관리메모1"
				,"주문관리메모2"
				,"주문관리메모3"
		};
		String[] prod11stmst_name2 = new String[] {
				"P_CODE"
				,"PB_QTY"
				,"OC_OPT_ATTR1"
				,"OC_OPT_ATTR2"
				,"OCT_DLV_TYPE"
				,"O_B_NAME"
				,"O_B_PHONE"
				,"O_B_HP"
				,"O_B_ZIP"
				,"O_B_ADDR"
				,"O_B_MEMO"
				,"O_SHIPPING_NO"
				,"OC_SELLER_MEMO1"
				,"OC_SELLER_MEMO2"
				,"OC_SELLER_MEMO3"
		};
		
		HSSFWorkbook workbook = new HSSFWorkbook();

		HSSFCellStyle cs_center 			= createCenterStyle(workbook);
		HSSFCellStyle cs_wrap					= workbook.createCellStyle();
		cs_wrap.setWrapText(true);
		HSSFSheet prodmanager = workbook.createSheet("허브셀러");

		if(prodmanager == null) 
		{
			return -1;
		}

		HSSFRow row_head2 = prodmanager.createRow((short)0);
		row_head2.setHeightInPoints((short)20);
		row_head2.setRowStyle(cs_center);

		for (int i = 0; i < prod11stmst_name.length; i++) {
			HSSFCell cell =  row_head2.createCell(i);

			cell.setCellValue(prod11stmst_name[i]);
			
			// Width bands: 5000 units for columns 0 to 5 and 8, 6400 for the two phone columns (6
			// and 7), 17000 for address and message (9 and 10), and 4000 for the rest.
			if(i == 0 || i == 1 || i == 2 || i == 3 || i == 4|| i == 5|| i == 8 ) {
				prodmanager.setColumnWidth(i, 5000);
			}else if(i == 6 || i == 7) {
				prodmanager.setColumnWidth(i, 6400);
			}else if(i == 9 || i == 10) {
				prodmanager.setColumnWidth(i, 17000);
			}else {
				prodmanager.setColumnWidth(i, 4000);
			}
		}
		
		// Row 1 repeats each column as a field code, indexed in step with prod11stmst, so
		// prod11stmst_name2 also needs 15 entries.
		HSSFRow secondRow = prodmanager.createRow((short)1);  // 두 번째 행
        for (int i = 0; i < prod11stmst.length; i++) {
            HSSFCell secondRowCell = secondRow.createCell(i);
            secondRowCell.setCellValue(prod11stmst_name2[i]);
            if(i == 0 || i == 1 || i == 2 || i == 3 || i == 4|| i == 5|| i == 8 ) {
				prodmanager.setColumnWidth(i, 5000);
			}else if(i == 6 || i == 7) {
				prodmanager.setColumnWidth(i, 6400);
			}else if(i == 9 || i == 10) {
				prodmanager.setColumnWidth(i, 17000);
			}else {
				prodmanager.setColumnWidth(i, 4000);
			}
        }
        
		// Row 2 is the first row after the two header rows.
		int rowIdx = 2;
		for(ShopOrderMstDto dto : params) {

			HSSFRow row = prodmanager.createRow(rowIdx);
			HSSFCell cell 		= null;
			secondOptionCheck(dto);
			ObjectMapper oMapper = new ObjectMapper();
			Map<String, Object> map = oMapper.convertValue(dto, Map.class);

			int idx = 0;
			String value = "";
			for (String colName : prod11stmst) {
				cell = row.createCell(idx++);
				if(map.get(colName) != null && !map.get(colName).equals("")) {
					value = map.get(colName).toString();
					if(colName.equals("delivery_method_str2")) {
						if(value.equals("유료") || value.equals("선불") || value.equals("선결제")) {
							value = "선불";
						}
					}
				}else {
					value = "";
					if(colName.equals("receive_tel")) {
						value = map.get("receive_cel") != null ? map.get("receive_cel").toString() : "";
					}
				}
				cell.setCellValue(value);
			}
			rowIdx++;
			returnSecondOption(dto);
		}
		// Write the output to a file
		FileOutputStream fileOut = new FileOutputStream(fileSavePath);
		workbook.write(fileOut);
		fileOut.close();

		boolean retVal = MessageDialog.openQuestion(getShell(), TITLE, "상품 수신 정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
		if (retVal){
			Desktop.getDesktop().edit(new File(fileSavePath));
		}
		
		return 0;
	}

	/**
	 * Writes an .xls file with the product name first and orders from row 1. It strips a 3MRO
	 * marker from goods codes and a bracketed prefix from product names, and does not split
	 * options.
	 */
	private int printThreemro(List<ShopOrderMstDto> params) throws Exception{

		String fileSavePath = getFileSavePathXls();
		if(fileSavePath == "") 
			return -1;

		String[] prod11stmst = new String[] {
				"p_product_name"
				,"compayny_goods_cd"
				,"p_sku_value"
				,"sale_cnt"
				,"delivery_method_str2"
				,"user_name"
				,"user_tel"
				,"user_cel"
				,"receive_name"
				,"receive_tel"
				,"receive_cel"
				,"receive_zipcode"
				,"receive_addr"
				,"delv_msg"
				,"order_id"
		};

		String[] prod11stmst_name = new String[] {
				"판매 상품명"
				,"3MRO 상품번호"
				,"옵션"
				,"수량"
				,"배송방법"
				,"주문자"
				,"주문자전화번호"
				,"주문자 핸드폰번호"
				,"받는사람"
				,"받는사람 전화번호"
				,"받는사람 핸드폰번호"
				,"우편번호"
				,"받는사람 주소"
				,"배송메세지"
				,"내 주문번호"
		};
		
		
		HSSFWorkbook workbook = new HSSFWorkbook();

		HSSFCellStyle cs_center 			= createCenterStyle(workbook);
		HSSFCellStyle cs_wrap					= workbook.createCellStyle();
		cs_wrap.setWrapText(true);
		HSSFSheet prodmanager = workbook.createSheet("3MRO");

		if(prodmanager == null) 
		{
			return -1;
		}

		HSSFRow row_head2 = prodmanager.createRow((short)0);
		row_head2.setHeightInPoints((short)20);
		row_head2.setRowStyle(cs_center);

		for (int i = 0; i < prod11stmst_name.length; i++) {
			HSSFCell cell =  row_head2.createCell(i);

			cell.setCellValue(prod11stmst_name[i]);
			
			if(i == 0 || i == 2 || i == 6 || i == 7 || i == 9 || i == 10 || i == 12 || i == 13) {
				prodmanager.setColumnWidth(i, 8000);
			}else {
				prodmanager.setColumnWidth(i, 3500);
			}
		}


		int rowIdx = 1;
		for(ShopOrderMstDto dto : params) {

			HSSFRow row = prodmanager.createRow(rowIdx);
			HSSFCell cell 		= null;
			ObjectMapper oMapper = new ObjectMapper();
			Map<String, Object> map = oMapper.convertValue(dto, Map.class);

			int idx = 0;
			String value = "";
			for (String colName : prod11stmst) {
				cell = row.createCell(idx++);
				if(map.get(colName) != null && !map.get(colName).equals("")) {
					value = map.get(colName).toString();
					if(colName.equals("delivery_method_str2")) {
						if(value.equals("유료") || value.equals("선불") || value.equals("선결제")) {
							value = "선불";
						}
					}
					// replace removes every occurrence, not only a leading one. For example,
					// 3MRO5678 becomes 5678.
					if(colName.equals("compayny_goods_cd") && value.contains("3MRO")) {
						value = value.replace("3MRO", "");
					}
					if(colName.equals("p_product_name") && value.contains("]")) {
						value = value.substring(value.indexOf("]")+1);
					}
				}else {
					value = "";
					if(colName.equals("receive_tel")) {
						value = map.get("receive_cel") != null ? map.get("receive_cel").toString() : "";
					}
				}
				cell.setCellValue(value);
			}
			rowIdx++;
		}
		// Write the output to a file
		FileOutputStream fileOut = new FileOutputStream(fileSavePath);
		workbook.write(fileOut);
		fileOut.close();

		boolean retVal = MessageDialog.openQuestion(getShell(), TITLE, "상품 수신 정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
		if (retVal){
			Desktop.getDesktop().edit(new File(fileSavePath));
		}
		
		return 0;
	}
	
	/**
	 * Writes the MLink standard layout as .xlsx: headers from col_list, one row per order, and two
	 * extra category columns looked up per product. Shop names and column definitions are reloaded
	 * before the path is asked for. Only an IOException is handled here; other failures propagate
	 * to the save handler.
	 */
	private int printQuestionsList(List<ShopOrderMstDto> item){
		getShopnm();
		setGridColumns();

		String fileSavePath = getFileSavePath();
		if(fileSavePath == "") return -1;

		List<ShopOrderMstDto> sheetContents = item;
		try {
			XSSFWorkbook workbook = new XSSFWorkbook();

			// create cell color
			XSSFColor color_fail					= new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			XSSFColor color_pass					= new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			XSSFColor		color_normal			= new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());

			// create cell style
			XSSFCellStyle cs_left 				= workbook.createCellStyle();
			cs_left.setAlignment(HorizontalAlignment.LEFT);
			cs_left.setFillForegroundColor(color_normal);
			cs_left.setFillPattern(FillPatternType.SOLID_FOREGROUND);

			XSSFCellStyle cs_right 				= workbook.createCellStyle();
			cs_right.setAlignment(HorizontalAlignment.RIGHT);
			cs_right.setFillForegroundColor(color_normal);
			cs_right.setFillPattern(FillPatternType.SOLID_FOREGROUND);

			XSSFCellStyle cs_center 			= workbook.createCellStyle();
			cs_center.setAlignment(HorizontalAlignment.CENTER);
			cs_center.setFillForegroundColor(color_normal);
			cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);

			Sheet sheet = workbook.createSheet("주문수집내역");

			if(sheet == null) return -1;

			Row row_head = sheet.createRow(0);

			// Header cells take the grid header text and the centred style, in col_list order.
			for (int i = 0; i < col_list.getColumns().size(); i++) {
				Cell cell = row_head.createCell(i);
				cell.setCellValue(col_list.getColumns().get(i).getText());
				// Columns 10 and 11 have grid width 0, so they get a fixed 4500. Every other
				// column uses grid width times 30, so 수집일 at 100 becomes 3000 units, and
				// zero-width grid columns such as 0 stay at width 0.
				if(i == 10 || i == 11) {
					sheet.setColumnWidth(i, 4500);
				}else {
					sheet.setColumnWidth(i, col_list.getColumns().get(i).getWidth() * 10 * 3);
				}
				cell.setCellStyle(cs_center);
			}

			int rowIdx = 1;
			for(ShopOrderMstDto dto : sheetContents) {
				Row row = sheet.createRow(rowIdx);
				for (int i = 0; i < col_list.getColumns().size(); i++) {
					Cell cell = row.createCell(i);
					String value = "";
					// Column 5 shows the shop's display name from shopcheck instead of its id. If
					// several rows match, the last one wins, and if none matches the cell is
					// empty.
					if(i == 5) {
						String shopnm = "";
						for(List<String> list : shopcheck) { if(dto.getShopid().equals(list.get(1))) { shopnm = list.get(2);}}
						value = shopnm;
					}else if(i == 7) {
						value = dto.getVendorId();
					}else {
						// All other columns are read by the field name that col_list holds for
						// that index, so headers and values come from the same definitions.
						value = col_list.getFieldValue(dto,col_list.getFieldName(i));
					}
					cell.setCellValue(value);
					cell.setCellStyle(cs_left);

				}
				// For an order with a goods code, two columns after the grid hold the product's
				// class_cd4 (class_cd3 when class_cd4 is empty) and its gmcategnm. A failed lookup
				// is printed, and the row keeps only the cells written before it failed.
				if(!dto.getCompayny_goods_cd().equals("")) {
					try {
						ShopProductDto Dto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD",dto.getCompayny_goods_cd());
						String value = !Dto.getClass_cd4().isEmpty() ? Dto.getClass_cd4() : Dto.getClass_cd3();
						Cell cell = row.createCell(col_list.getColumns().size());
						cell.setCellValue(value);
						cell.setCellStyle(cs_left);
						value = Dto.getGmcategnm();
						cell = row.createCell(col_list.getColumns().size()+1);
						cell.setCellValue(value);
						cell.setCellStyle(cs_left);
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
				rowIdx++;
			}

			// Write the output to a file
			FileOutputStream fileOut = new FileOutputStream(fileSavePath);
			workbook.write(fileOut);
			fileOut.close();

			YDMAStringUtil.Print(fileSavePath + " 주문내역 생성 종료");
			boolean retVal = MessageDialog.openQuestion(getShell(), TITLE, "주문내역을 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
			if (retVal){
				Desktop.getDesktop().edit(new File(fileSavePath));
			}

		} catch (IOException e) {
			MessageDialog.openInformation(getShell(), TITLE, "오류가 발생하였습니다.\n" + e.getMessage());
		}
		return 0;
	}

	/**
	 * Replaces shopcheck with the DAO's rows. On failure the old contents stay, which on the first
	 * export is the empty list, so the site column comes out blank.
	 */
	private void getShopnm() {
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			shopcheck = dao.getAllDealTradeList();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Defines the MLink columns at indices 0 to 27, each with a key, header text and grid width.
	 * For login type 2, columns 4 and 7 get width 70. Other login types give them 0, which
	 * printQuestionsList turns into zero-width sheet columns.
	 */
	private void setGridColumns() {
		col_list.add(0,  "ORDSEQ"						, "KEY"				, 0);
		col_list.add(1,  "REG_DATE"        		, "수집일"			, 100);
		col_list.add(2,  "ORDER_DATE"          , "주문일시"        		,100);
		col_list.add(3,  "ORDER_STATUS"        , "상태"              	,61);
		if(YDMASessonUtil.getLoginType() == 2) {
			col_list.add(4,  "DS_ORDER_STATUS"   	, "도매몰상태"             ,70);
		}else {
			col_list.add(4,  "DS_ORDER_STATUS"   	, "엠링크상태"             ,0);
		}
		col_list.add(5,  "SHOPID"					, "사이트"				, 55);
		col_list.add(6,  "SHOP_USERID"				, "ID"						, 73);
		if(YDMASessonUtil.getLoginType() == 2) {
			col_list.add(7,  "SHOPID"						, "도매몰"				, 70);
		}else {
			col_list.add(7,  "SHOPID"						, "자체몰"				, 0);
		}
		col_list.add(8,  "RECEIVE_NAME"      , "수령자"         			,50);
		col_list.add(9,  "USER_CEL"     		, "주문자 전화번호"      	,108);
		col_list.add(10,  "RECEIVE_CEL"     , "수령자 전화번호"        	,0);
		col_list.add(11,  "RECEIVE_ADDR"         , "주소"                ,0);
		col_list.add(12,  "MALL_PRODUCT_ID"    , "상품코드"          		,87);
		col_list.add(13,  "COMPAYNY_GOODS_CD"   , "자체상품코드"        	,86);
		col_list.add(14,  "P_PRODUCT_NAME"     , "상품명"                 	,300);
		col_list.add(15,  "P_SKU_VALUE"          , "옵션"             		,205);
		col_list.add(16,  "SALE_CNT"           , "수량"               		,40);
		col_list.add(17,  "WON_COST"      		, "원가"              		,65);
		col_list.add(18,  "MALL_WON_COST" 		, "정산예정가"        			,80);
		col_list.add(19,  "TOTAL_COST"      	, "주문금액"         		,80);
		col_list.add(20,  "DELV_COST"				, 	"배송비"					,51);
		col_list.add(21,  "DELIVERY_METHOD_STR2"	,	"배송방법"			,61);
		col_list.add(22,  "DELV_MSG"        	,	"배송메세지"               ,140);
		col_list.add(23,  "DELIVERY_ID"        	, 	"배송사"                ,80);
		col_list.add(24,  "INVOICE_NO"         	,	"송장번호"               	,120);
		col_list.add(25,  "LABEL"         	,	"라벨출력여부"               	,120);
		col_list.add(26,  "ORDER_ID"         	,	"주문번호"               	,120);
		col_list.add(27,  "RECEIVE_ZIPCODE"         	,	"우편번호"               	,120);

	}

	/**
	 * Opens the save dialog built by MyDataManagerFactory. A cancelled dialog gives null, which is
	 * mapped to "" so callers test for a single value.
	 */
	private String getFileSavePath(){
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
		String fileSavePath = fileSelectionDialog.open();

		if (fileSavePath == null) {
			return "";
		}
		return fileSavePath;
	}

	/**
	 * Opens a plain SWT save dialog on the plugin shell, filtered to *.xls. Cancelling maps to "",
	 * just as in getFileSavePath.
	 */
	private String getFileSavePathXls(){
		FileDialog fileSelectionDialog = new FileDialog(YDMAPluginUtils.getShell(), SWT.SAVE);
		String[] filters = new String[1];
		filters[0] = "*.xls";
		fileSelectionDialog.setFilterExtensions(filters);
		String fileSavePath = fileSelectionDialog.open();

		if (fileSavePath == null) {
			return "";
		}
		return fileSavePath;
	}
	
	/**
	 * Splits p_sku_value at its first bar: the part before stays in p_sku_value and the rest moves
	 * to p_sku_value2. For example, red|250|L gives red and 250|L. Without a bar, p_sku_value2 is
	 * set to "". Each call must be followed by returnSecondOption once the row is written.
	 */
	private void secondOptionCheck(ShopOrderMstDto dto) {
		if(dto.getP_sku_value().contains("|")) {
			dto.setP_sku_value2(dto.getP_sku_value().substring(dto.getP_sku_value().indexOf("|")+1));
			dto.setP_sku_value(dto.getP_sku_value().substring(0, dto.getP_sku_value().indexOf("|")));
		}else {
			dto.setP_sku_value2("");
		}
	}
	/**
	 * Undoes the split by rejoining the parts with a bar and clearing p_sku_value2. For example,
	 * red and 250|L become red|250|L again. When p_sku_value2 is empty, nothing changes.
	 */
	private void returnSecondOption(ShopOrderMstDto dto) {
		if(!dto.getP_sku_value2().equals("")) {
			dto.setP_sku_value(dto.getP_sku_value()+"|"+dto.getP_sku_value2());
			dto.setP_sku_value2("");
		}
	}

	/**
	 * Header style for .xlsx sheets: centred and wrapped, with a solid 40 percent grey fill taken
	 * from the indexed palette.
	 */
	private XSSFCellStyle createCenterStyle(XSSFWorkbook workbook) {
		// create cell color
		XSSFColor color_pass				= new XSSFColor();
		color_pass.setIndexed(IndexedColors.GREY_40_PERCENT.getIndex());

		XSSFCellStyle cs_center 			= workbook.createCellStyle();
		cs_center.setAlignment(HorizontalAlignment.CENTER);
		cs_center.setFillForegroundColor(color_pass);
		cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		cs_center.setWrapText(true);

		return cs_center;
	}
	
	/**
	 * Header style for .xls sheets: centred both ways and wrapped, with no fill. The cast holds
	 * because only HSSF workbooks reach this overload; an XSSFWorkbook binds to the overload above
	 * at compile time.
	 */
	private HSSFCellStyle createCenterStyle(Workbook workbook) {

		CellStyle cs_center 			= workbook.createCellStyle();
		cs_center.setAlignment(HorizontalAlignment.CENTER);
		cs_center.setVerticalAlignment(VerticalAlignment.CENTER);
		cs_center.setWrapText(true);

		return (HSSFCellStyle) cs_center;
	}

	/**
	 * Lists the target codes that the combo keeps. Each has a branch in the save handler, and 9999
	 * selects the stored-template export.
	 */
	private boolean checkExcel(String code) {
		switch(code) {
		case "shop0286" :
		case "shop9995" :
		case "shop5001" :
		case "shop0316" :
		case "shop0283" :
		case "shop0319" :
		case "shop9994" :
		case "shop0120" :
		case "9999" :
			return true;
		default : return false;
		}
	}
	
	
	/**
	 * Left empty so that the save button, which carries OK_ID, does not close the dialog. The
	 * export runs from the listener added in createButtonsForButtonBar.
	 */
	@Override
	protected void okPressed() {
	}

	/**
	 * Hides the shell instead of closing the dialog. Nothing is disposed here, so the widgets and
	 * the order list remain.
	 */
	@Override
	protected void cancelPressed() {
		getShell().setVisible(false);
	}
	
	/**
	 * Creates save and close buttons with OK_ID and CANCEL_ID, so JFace still routes their presses
	 * to okPressed and cancelPressed. Each carries a plugin icon.
	 */
	@Override
    protected void createButtonsForButtonBar(Composite parent) {
		// create OK and Cancel buttons by default
		btn_excel =  createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btn_excel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					// The print methods' return codes are ignored, so a cancelled file dialog ends
					// silently. Without the target combo (login type other than 2) the MLink export
					// runs.
					switch(scb_sendDome == null ? "mlink000" : scb_sendDome.getSelectionValue()) {
					case "shop0203":printDomechanggo(list);break;
					case "shop0316":printTobizOn(list);break;
					case "shop0283":printDomesin(list);break;
					case "shop0286":printFunnshopping(list);break;
					case "shop9994":printThreemro(list);break;
					case "shop9995":printZentrade(list);break;
					case "shop5001":printHubseller(list);break;
					case "shop0120":printOwnerclan(list);break;
					case "shop0319":printDomeggook(list);break;
					// Template export: the selected item's shopseq picks the stored template, and
					// its code becomes the sheet name.
					case "9999":
						String seq = scb_sendDome.getSelectionItem().getShopseq();
						Map<String,String> templete = ShopProductDao.get().getExcelTemplete(seq);
						printCustomTemplate(scb_sendDome.getSelectionItem().getCode(), templete, list);break;
					case "mlink000": default : printQuestionsList(list);
					}
				} catch (Exception e1) {
					// Any exception from an export, including a failed write or open, is printed
					// and shown in a message box, and the dialog stays open for another try.
					e1.printStackTrace();
					MessageDialog.openInformation(getShell(), TITLE,
							"오류가 발생하였습니다.\n" + e1.getMessage());
				}
			}
		});
		btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기",
				false);
		// Closing works through cancelPressed via CANCEL_ID; this listener adds no behaviour of
		// its own.
		btn_cancel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

			}
		});
		btn_excel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	/**
	 * Sets a 20x20 minimum size and the title before the superclass configures the shell.
	 */
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setMinimumSize(new Point(20,20));

		newShell.setText(TITLE);
		super.configureShell(newShell);

	}
	/**
	 * Sets the dialog's fixed starting size in pixels. The content composite itself is placed at
	 * fixed offsets within it.
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(468, 216);
	}
}
