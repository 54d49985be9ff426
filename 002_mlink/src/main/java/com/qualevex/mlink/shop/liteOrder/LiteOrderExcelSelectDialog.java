/*
 * Lets the user pick one of the saved Excel layouts that are in use and writes the given order
 * rows to a new .xlsx file in that layout. When the dialog area is built, init loads the in-use
 * layouts into the combo and into a name-keyed map. Pressing save passes the chosen name to
 * saveExcel. saveExcel asks for a target path, writes a header row from the layout's detail rows,
 * then writes one row per order, with match turning each layout column into a cell value. Column
 * letters in the layout are turned into sheet indexes by columnLetterToIndex.
 */
package com.qualevex.mlink.shop.liteOrder;

import com.qualevex.mlink.shop.common.OrderStatus;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;
import com.qualevex.mlink.shop.dao.UserExcelFormDao;
import com.qualevex.mlink.shop.dao.UserExcelFormDetailDto;
import com.qualevex.mlink.shop.dao.UserExcelFormMasterDto;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.tot.ui.CommandDialog;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.WorkbookUtil;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;

public class LiteOrderExcelSelectDialog extends CommandDialog {

	List<ShopOrderMstNewDto> list;

	List<List<String>> shopcheck = new ArrayList<List<String>>();

	YDMAGridColumnList col_list = new YDMAGridColumnList();
	
	/**
	 * The order list is kept as given and read only when saving, so each order becomes one sheet
	 * row in the list's order.
	 */
	public LiteOrderExcelSelectDialog(Shell parentShell, List<ShopOrderMstNewDto> list) {
		super(parentShell);
		this.list = list;
	}

	static public String TITLE = "엑셀저장 양식 선택";
	
	Button btnOk;
	Button btnCancel;

	private Combo cb_sendDome;
	private Button btn_cancel;
	private Button btn_excel;

	/**
	 * Holds the in-use layouts exactly as the DAO returned them; init fills it and nothing else
	 * changes it.
	 */
	private List<UserExcelFormMasterDto> excelFormMasterList;
	/**
	 * Maps a layout name to its master row so the combo text can find its layout again. If two
	 * layouts share a name, the later one wins, so both combo entries resolve to it. It stays null
	 * when no layout is in use.
	 */
	private Map<String, UserExcelFormMasterDto> detailMap;

	/**
	 * init runs last because it fills cb_sendDome, which has to exist first.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginWidth = 15;
		gridLayout.marginHeight = 15;
		gridLayout.verticalSpacing = 12;
		container.setLayout(gridLayout);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		container.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));

		// 안내 박스
		Composite infoBox = new Composite(container, SWT.BORDER);
		infoBox.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		GridLayout infoLayout = new GridLayout(1, false);
		infoLayout.marginWidth = 10;
		infoLayout.marginHeight = 8;
		infoBox.setLayout(infoLayout);
		infoBox.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_INFO_BACKGROUND));

		Label guideLabel1 = new Label(infoBox, SWT.WRAP);
		guideLabel1.setText("화면에 엑셀 양식 설정으로 양식을 추가할 수 있습니다.");
		guideLabel1.setBackground(infoBox.getBackground());

		Label guideLabel2 = new Label(infoBox, SWT.WRAP);
		guideLabel2.setText("아래의 엑셀 양식은 엑셀 양식 설정에 사용중인 양식만 나옵니다.");
		guideLabel2.setBackground(infoBox.getBackground());

		Label guideLabel3 = new Label(infoBox, SWT.WRAP);
		guideLabel3.setText("선택한 양식에 맞추어 엑셀이 저장됩니다.");
		guideLabel3.setBackground(infoBox.getBackground());

		// 콤보박스 영역
		Composite comboArea = new Composite(container, SWT.NONE);
		comboArea.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		GridLayout comboLayout = new GridLayout(2, false);
		comboLayout.horizontalSpacing = 10;
		comboArea.setLayout(comboLayout);
		comboArea.setBackground(container.getBackground());

		Label comboLabel = new Label(comboArea, SWT.NONE);
		comboLabel.setText("엑셀 양식 선택:");
		comboLabel.setBackground(container.getBackground());

		// Because the combo is READ_ONLY, its text is always one of the entries init added, either
		// a layout name or the placeholder message.
		cb_sendDome = new Combo(comboArea, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN);
		cb_sendDome.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		// 초기화
		init();

		return container;
	}

	/**
	 * Either fills the combo with one entry per in-use layout or adds a single placeholder entry.
	 * Both paths then select index 0, so the combo never starts empty.
	 */
	private void init() {
		try {
			excelFormMasterList = UserExcelFormDao.get().getUserExcelFormMasterUsed();

			if (excelFormMasterList.size() > 0) {
				detailMap = new HashMap<>();

				for (UserExcelFormMasterDto dto : excelFormMasterList) {
					detailMap.put(dto.getExcelFormName(), dto);
					cb_sendDome.add(dto.getExcelFormName());
				}
			} else {
				cb_sendDome.add("사용중인 엑셀양식이 없습니다.");
			}

			cb_sendDome.select(0);

		} catch (Exception ex) {
		}
	}

	/**
	 * Reached through the save button, which is created with OK_ID. super.okPressed is not called,
	 * so the dialog stays open after a save, an error or the notice. The user closes it with the
	 * close button.
	 */
	@Override
	protected void okPressed() {

		// The placeholder text is the only sign that no layout is in use, and detailMap is null in
		// that case, so this check must come before saveExcel.
		if (!cb_sendDome.getText().equals("사용중인 엑셀양식이 없습니다.")) {
			try {
				saveExcel(cb_sendDome.getText());

			} catch (Exception ex) {
				MessageDialog.openError(getShell(), TITLE, "엑셀 저장 중 오류가 발생했습니다.\n" + ex.getMessage());
			}
		} else {

			MessageDialog.openInformation(getShell(), TITLE, "엑셀 양식 설정으로 추가하거나, 사용중으로 만들고 저장해주세요.");

		}
	}

	/**
	 * The order of steps matters. The path is asked for before the workbook is built, so
	 * cancelling costs nothing. The header goes in row 0. Data rows then begin at the layout's top
	 * insert row. Columns are sized only after every row is written, so autoSize measures the real
	 * content. A return of -1 means no file was written and 0 means it was written. The caller
	 * ignores the return value.
	 */
	private int saveExcel(String sheetName) throws Exception {

		// This looks the layout up again from the combo text and ignores sheetName, though both
		// hold the same value when called from okPressed.
		UserExcelFormMasterDto selectDto = detailMap.get(cb_sendDome.getText());
		List<UserExcelFormDetailDto> dtlList = UserExcelFormDao.get().getUserExcelFormDetailByMasterSeq(selectDto.getSeq());

		String fileSavePath = getFileSavePath();
		// getFileSavePath returns its own "" literal when the file dialog is cancelled. This
		// comparison catches that case and stops before a workbook is created.
		if(fileSavePath=="") { return -1; }
		
		// 워크북 생성
		XSSFWorkbook workbook = new XSSFWorkbook();
		XSSFCellStyle cs_center = createCenterStyle(workbook);
		
		XSSFCellStyle cs_wrap = workbook.createCellStyle();
		cs_wrap.setWrapText(true);
		
		// 시트 생성
		Sheet prodmanager = workbook.createSheet(WorkbookUtil.createSafeSheetName(sheetName));

		// WorkbookUtil.createSafeSheetName swaps out characters Excel does not allow and trims the
		// name to Excel's 31-character limit, so a layout name can be used as the sheet name.
		if (prodmanager == null)
			return -1;
		
		// The header row's style paints the row grey and centred. Each header cell sits at the
		// column the layout gives as a letter, so the layout can leave gaps, for example columns A
		// and D only.
		Row row_head2 = prodmanager.createRow(0);
		row_head2.setHeightInPoints((float) 20);
		row_head2.setRowStyle(cs_center);

		for (UserExcelFormDetailDto dto : dtlList) {
			Cell cell = row_head2.createCell(columnLetterToIndex(dto.getColIndex()));
			cell.setCellValue(dto.getExcelColumnName());
		}

		// 주문 목록으로 엑셀 값 만들기
		int rowIdx = selectDto.getTop_insert_row();

		// rowIdx starts at the layout's top insert row and goes up by one per order, so the third
		// order lands at top insert row + 2.
		for (ShopOrderMstNewDto dto : list) {

			Row row = prodmanager.createRow(rowIdx);
			Cell cell = null;
			for (UserExcelFormDetailDto detaliDto : dtlList) {

				cell = row.createCell(columnLetterToIndex(detaliDto.getColIndex()));
				try {

					// match works out the text for this order and layout column. Any exception it
					// throws, such as from a missing value, is caught below and leaves the cell
					// empty.
					String excel_value = match(dto, detaliDto, selectDto);

					// A column counts as a formula only when its label maps to the FORMULA code.
					// Order data that happens to start with "=" in any other column is still
					// written as plain text.
					boolean isFormulaColumn = "FORMULA".equals(ExcelValueOption.getCodeByLabel(detaliDto.getExcelColumnValue()));

					// POI expects the formula without its leading "=". If POI rejects the text,
					// the full string is stored as plain text instead, so the row is still
					// written.
					if (isFormulaColumn && excel_value != null && excel_value.startsWith("=")) {
						try {
							cell.setCellFormula(excel_value.substring(1)); // "=" 제거
						} catch (Exception ex) {
							cell.setCellValue(excel_value);
						}
					} else {
						cell.setCellValue(excel_value);
					}
				} catch (Exception ex) {
					// Any failure for a single cell blanks only that cell. The other columns and
					// the other orders are still written.
					cell.setCellValue("");
				}

			}

			rowIdx++;

		}
		
		// Every column is auto-sized first. The next loop then raises narrow columns to a minimum
		// width.
		for (UserExcelFormDetailDto dto : dtlList) {    
			prodmanager.autoSizeColumn(columnLetterToIndex(dto.getColIndex())); //현재 열에 대해서 넓이 Auto 지정 
		}   
		
		// Widths are in 1/256ths of a character, so 3000 sets a floor of roughly eleven to twelve
		// characters. Wider auto-sized columns keep their width.
		for (UserExcelFormDetailDto dto : dtlList) {   
			int currentWidth = prodmanager.getColumnWidth(columnLetterToIndex(dto.getColIndex()));
			if (currentWidth < 3000) { 
				prodmanager.setColumnWidth(columnLetterToIndex(dto.getColIndex()), 3000); 
			}    
		}
		
		// try-with-resources closes the output stream even if the write fails. The exception then
		// goes up to okPressed, which shows it in an error box.
		try (FileOutputStream fileOut = new FileOutputStream(fileSavePath)) {    
			workbook.write(fileOut);
		}

		boolean retVal = MessageDialog.openQuestion(getShell(), TITLE, "주문정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
		
		// Desktop.edit opens the saved file in the system's default editor for .xlsx files.
		if(retVal) 
			Desktop.getDesktop().edit(new File(fileSavePath) );
		
		return 0;
	}
	
	 // 열 문자열을 0-based 인덱스로 변환하는 메서드
	
    private int columnLetterToIndex(String col) {
        // Reads the letters as base-26 digits where A=1 … Z=26, then subtracts one. For example,
        // "A" gives 1-1=0, and "AB" gives (1*26+2)-1=27. Only uppercase A–Z give sensible indexes.
        int result = 0;
        for (int i = 0; i < col.length(); i++) {
            // 'A' = 65 (ASCII), 'Z' = 90
            result = result * 26 + (col.charAt(i) - 'A' + 1);
        }
        return result - 1; // 0-based 인덱스
    }
	
	/**
	 * Turns the layout column's label into a code with ExcelValueOption and builds that column's
	 * text from the order, the detail row or the master row. An unknown code gives "". A null
	 * code, or a missing value for a case that calls a method on it, throws, and saveExcel then
	 * writes an empty cell.
	 */
	private String match(ShopOrderMstNewDto dto, UserExcelFormDetailDto detaliDto, UserExcelFormMasterDto mstDto) {
		String ret = "";
	
		switch (ExcelValueOption.getCodeByLabel(detaliDto.getExcelColumnValue())) {
		case "MALLWONCOST":
			ret = dto.getMall_won_cost();
			break;
		case "MALL_EXP_CD":
			ret = dto.getMall_exp_cd();
			break;
		case "QTY":
			ret = dto.getSale_cnt();
			break;
		case "NICKNM":
			ret = dto.getNickname();
			break;
		case "ORDERDATE_NUM":
			ret = dto.getOrder_date_num();
			break;
		case "RECEIVETEL_NUM":
			// The _NUM variants take out every hyphen, so "12-34-56" becomes "123456". The plain
			// RECEIVETEL and RECEIVECEL cases keep the hyphens.
			ret = dto.getReceive_tel().replaceAll("-", "");
			break;
		case "RECEIVECEL_NUM":
			ret = dto.getReceive_cel().replaceAll("-", "");
			break;
		case "SKUVALUE":
			ret = dto.getSku_value();
			break;
		case "PSKUVALUE1":
			ret = dto.getP_sku_value();
			break;
		case "PSKUVALUE2":
			ret = dto.getP_sku_value2();
			break;
		case "ORDERID":
			ret = dto.getOrder_id();
			break;
		case "INVOICENO":
			ret = dto.getInvoice_no();

			break;
		case "DELIVERYID":
			// Uses the stored delivery name if there is one. Otherwise it looks up the company
			// name from the shop id and delivery id. If both are empty, the cell is "".
			if (dto.getDeliveryName() != null && !dto.getDeliveryName().equals("")) {
				ret = dto.getDeliveryName();
			} else if (dto.getDelivery_id() != null && !dto.getDelivery_id().equals("")) {
				ret = LiteOrderManagerHelper.getDeliveryCompanynameBydlvId(dto.getShopid(), dto.getDelivery_id());
			} else {
				ret = "";
			}
			break;
		case "PRODUCTNAME":
			ret = dto.getP_product_name();
			break;
		case "SHOPID":
			ret = ShopCommon.getShoppingMallName(dto.getShopid());
			break;
		case "SHOPUSERID":
			ret = dto.getShop_userid();
			break;
		case "COMPANYGOODSCD":

			// replace removes every "DMM" in the code, not only the first one. For example,
			// "DMM123" becomes "123".
			if (dto.getCompayny_goods_cd().contains("DMM"))
				ret = dto.getCompayny_goods_cd().replace("DMM", "");
			else
				ret = dto.getCompayny_goods_cd();

			break;
		case "USERTEL":
			ret = dto.getUser_tel();
			break;
		case "USERCEL":
			ret = dto.getUser_cel();
			break;
		case "RECEIVETEL":
			ret = dto.getReceive_tel();
			break;
		case "RECEIVECEL":
			ret = dto.getReceive_cel();
			break;
		case "USERID":
			ret = dto.getUser_id();
			break;
		case "USERNM":
			ret = dto.getUser_name();
			break;
		case "RECEIVERNM":
			ret = dto.getReceive_name();
			break;
		case "ORDERSTATUS":
			// Shows the status name from OrderStatus. If the lookup returns "", the raw status
			// code is written instead.
			String value = OrderStatus.getInstance().findCode(dto.getOrder_status());

			if (value.equals(""))
				ret = dto.getOrder_status();
			else
				ret = value;

			break;
		case "MALLWONCOST_ADD_DELVCOST":
			ret = dto.getExpected_add_delv();
			break;
		case "SUPPLYCOST":
			ret = dto.getSupply_cost();
			break;
		case "SALECOST":
			ret = dto.getSale_cost();
			break;
		case "TOTALCOST":
			ret = dto.getTotal_cost();
			break;
		case "PAYCOST_ADD_DELVCOST":
			ret = dto.getPay_cost_add_delv();
			break;
		case "ZIPCODE":
			ret = dto.getReceive_zipcode();
			break;
		case "RECEIVEADDR":
			ret = dto.getReceive_addr();
			break;
		case "NAVERORDERID":
			ret = dto.getNaver_order_id();
			break;
		case "NAVERPRODUCTORDERID":
			ret = dto.getNaver_product_order_id();
			break;
		case "REG_DATE":
			ret = dto.getReg_date();
			break;
		case "PAYDATE":
			ret = dto.getPay_date();
			break;
		case "PAYMETHOD":
			ret = dto.getPay_method();
			break;
		case "PAYCOST":
			ret = dto.getPay_cost();
			break;
		case "PAYDATE_NUM":
			ret = dto.getPay_date_num();
			break;
		case "MALL_FEE":
			ret = dto.getMall_fee();
			break;
		case "REALRATE":
			ret = dto.getReal_rate();
			break;
		case "RATE":
			ret = dto.getRate();
			break;
		case "DELIVERYMETHOD":
			ret = dto.getDelivery_method();
			break;
		case "DELIVERYMETHODSTR2":
			ret = dto.getDelivery_method_str2();
			break;
		case "USERTEL_NUM":
			ret = dto.getUser_tel().replaceAll("-", "");
			break;
		case "USERCEL_NUM":
			ret = dto.getUser_cel().replaceAll("-", "");
			break;
		case "DELVMSG":
			ret = dto.getDelv_msg();
			break;
		case "IS_MOUNTAIN_ISLAND":
			ret = dto.getIs_mountain_island();
			break;
		case "DISCOUNT_COST":
			ret = dto.getDiscount_cost();
			break;
		case "LAST_REFERRAL_PATH":
			ret = dto.getLast_referral_path();
			break;
		case "DELIVERY_COMP_DATE": // 상품 배송완료일
			ret = dto.getDelivery_comp_date();
			break;
		case "PERS_TAX":
			ret = dto.getPersonal_customs_code();
			break;
		case "CLAIMREASON": 
			ret = dto.getClaim_reason();
			break;
		case "CLAIMREGDATE":
			ret = dto.getClaim_reg_date();
			break;
		case "CLAIMCOMPDATE": 
			ret = dto.getClaim_comp_date();
			break;
		case "SCHEDULED_SHIPPING_DATE": // 발송예정일
			ret = dto.getScheduled_shipping_date();
			break;
		case "NAVER_DELIVERY_ATTRIBUTE" :
			ret = dto.getNaver_delivery_attribute();
			break;
		case "PURCHASE_CONFIRMED_DATE" :
			ret = dto.getPurchase_confirm_date();
			break;
		case "EXPRESS_DATE" : 
			ret = dto.getExpress_date();
			break;
		case "EXPRESS_DATE_SIMPLY" : 
			ret = dto.getExpress_date_simply();
			break;
		case "EXPRESS_DATE_NUM" :
			ret = dto.getExpress_date_num();
			break;
		case "EXPRESS_DEADLINE" : 
			ret = dto.getExpress_deadline();
			break;
		case "ORDERDATE" : 
			// Keeps the first ten characters of the order date. A shorter string throws and the
			// cell is left empty.
			ret = dto.getOrder_date().substring(0, 10);
			break;
		case "PAYDATE_SIMPLY" : 
			ret = dto.getPay_date_simply();
			break;
		case "ORDERDATE_SIMPLY" : 
			ret = dto.getOrder_date_simply();
			break;
		case "ESM_PAYMENT_ID" : 
			ret = dto.getEsm_payment_id();
			break;
		case "OPT_ADD_COST" : 
			ret = dto.getOpt_add_cost();
			break;
		case "EXTEND_ADDINFO" :
			ret = dto.getExtend_addInfo();
			break;
		case "COUPANGOPTIONID" :
			ret = dto.getCoupang_option_id();
			break;
		case "COUPANGMODELNO" :
			ret = dto.getCoupang_model_no();
			break;
		case "REG_COUPANG_PSKUVALUE" :
			ret = dto.getCoupang_reg_option();
			break;
		case "EXPOSURE_COUPANG_PSKUVALUE" :
			ret = dto.getCoupang_exposure_option();
			break;
		case "REG_COUPANG_PRODUCTNAME" :
			ret = dto.getCoupang_reg_name();
			break;
		case "EXPOSURE_COUPANG_PRODUCTNAME" :
			ret = dto.getCoupang_exposure_name();
			break;
		case "PRODUCTID" :
			ret = dto.getMall_product_id();
			break;
		case "PRODUCT_URL":
			ret = dto.getProduct_url();
			break;
		case "COPY_IDX":
			ret = dto.getCopy_idx();
			break;
		case "COLUMN_MEMO":
			ret = detaliDto.getExcelColumnMemo();
			break;
		case "BLANK":
			ret = "";
			break;
		case "FORMULA":
			// The leading "=" added here is what saveExcel checks for and strips before calling
			// setCellFormula.
			ret = "=" + detaliDto.getExcelColumnMemo();
			break;
		case "COMPOSITE_GUBUN_NICKNAME_PRODUCT_OPTION_QTY":
			// The gubun fields of the chosen layout act as separators. For example, nickname "K",
			// product "P", gubun1 "/", option "Red", gubun2 " x", quantity "2" and gubun3 "" give
			// "K:P/Red x2".
			ret = dto.getNickname() + ":" + dto.getP_product_name() + mstDto.getGubun1() + dto.getP_sku_value() + mstDto.getGubun2() + dto.getSale_cnt() + mstDto.getGubun3();
			break;
		case "COMPOSITE_GUBUN_PRODUCT_OPTION_QTY_ADDON":
			ret = dto.getP_product_name() + mstDto.getGubun1() + dto.getP_sku_value() + mstDto.getGubun2() + dto.getSale_cnt() + mstDto.getGubun3() + mstDto.getGubun4();
			break;
		case "COMPOSITE_GUBUN_PRODUCT_SELECTION_ADDON":
			ret = dto.getP_product_name() + mstDto.getGubun1() + dto.getP_sku_value() + mstDto.getGubun4();
			break;
		case "COMPOSITE_OPTION_ADDON":
			ret = dto.getP_sku_value() +" " + dto.getP_sku_value2();
			break; 
		case "COMPOISTE_SHOP_USERID_MALLWONCOST_DELVCOST_OPTION_ADDON":
			// Joins shop name, shop user id, mall cost, delivery cost and SKU value with "/"
			// between each.
			ret = ShopCommon.getShoppingMallName(dto.getShopid()) + "/" + dto.getShop_userid()+"/"+dto.getMall_won_cost()+"/"+dto.getDelv_cost()+"/"+dto.getSku_value();
			break;
		case "COMPOSITE_SHOP_USERID":
			ret = ShopCommon.getShoppingMallName(dto.getShopid()) + "(" + dto.getShop_userid()+")";
			break;
		case "COMPOSITE_GUBUN_SHOP_PRODUCT_SELECTION_QTY_ADDON":
			// This case and the next build the same string: shop name, then product, option and
			// quantity with the layout separators, then gubun4.
			ret = ShopCommon.getShoppingMallName(dto.getShopid()) + dto.getP_product_name() + mstDto.getGubun1() + dto.getP_sku_value() + mstDto.getGubun2() + dto.getSale_cnt() + mstDto.getGubun3() + mstDto.getGubun4();
			break;
		case "COMPOSITE_GUBUN_SHOP_PRODUCT_SELECTION_QTY_ADDON2":
			ret = ShopCommon.getShoppingMallName(dto.getShopid()) + dto.getP_product_name() + mstDto.getGubun1() + dto.getP_sku_value() + mstDto.getGubun2() + dto.getSale_cnt() + mstDto.getGubun3() + mstDto.getGubun4();
			break;
			
		case "DELVCOST":
			ret = dto.getDelv_cost();
			break;
		default:
			ret = "";
			break;
		}

		return ret;
	}

	/**
	 * Shows the Excel save dialog from MyDataManagerFactory. A cancel, which returns null, is
	 * turned into "" so saveExcel can check for it.
	 */
	private String getFileSavePath() {
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
		String fileSavePath = fileSelectionDialog.open();
		
		if(fileSavePath == null) {
			return "";
		}
		
		return fileSavePath;
	}
	
	/**
	 * Builds the header style: centred, text wrapped, with a solid fill in the indexed 40% grey.
	 */
	private XSSFCellStyle createCenterStyle(XSSFWorkbook workbook) {

		XSSFColor color_pass = new XSSFColor();
		color_pass.setIndexed(IndexedColors.GREY_40_PERCENT.getIndex());

		XSSFCellStyle cs_center = workbook.createCellStyle();
		cs_center.setAlignment(HorizontalAlignment.CENTER);
		cs_center.setFillForegroundColor(color_pass);
		cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		cs_center.setWrapText(true);

		return cs_center;
	}

	/**
	 * OK_ID sends the save button to okPressed, and CANCEL_ID lets the close button use the
	 * dialog's default cancel handling.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		btn_excel = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btn_excel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));

		btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));

	}

	@Override
	protected void configureShell(Shell newShell) {
		// Sets the title before calling super, and keeps only a very small minimum size.
		newShell.setMinimumSize(new Point(20, 20));
		newShell.setText(TITLE);
		super.configureShell(newShell);

	}

	/**
	 * The dialog opens at a fixed 468×240 size, whatever the content asks for.
	 */
	protected Point getInitialSize() {
		return new Point(468, 240);
	}

}
