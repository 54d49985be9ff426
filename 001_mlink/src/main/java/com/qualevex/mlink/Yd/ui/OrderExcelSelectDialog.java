/*
 * Lets the user pick a target sales-channel layout and saves the given orders to a spreadsheet in
 * that layout, using Apache POI. createDialogArea builds a column of notice labels. Only for login
 * type 2 it also adds a combo, listing the channel codes that checkExcel accepts. The save
 * button's listener switches on the selected code and calls one print method per layout, or
 * printQuestionsList when there is no combo or the code is unknown. Each print method asks for a
 * path through getFileSavePath, builds a workbook (a header row, sometimes template rows, then one
 * row per order), writes it and offers to open it. Several of these methods split each order's
 * option string with secondOptionCheck and rejoin it with returnSecondOption. That edits the
 * caller's DTOs in place, so the two calls must stay paired.
 */
package com.qualevex.mlink.Yd.ui;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.Yd.common.YDMAGridColumn;
import com.qualevex.mlink.Yd.common.YDMAGridColumnList;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.data.dao.ShoppingMallDao;
import com.qualevex.mlink.Yd.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.ExcelMapper;
import com.qualevex.mlink.shop.common.IShopFunnShopDataListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;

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
import org.apache.poi.hssf.util.CellRangeAddress;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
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
 * Holds the orders handed in by the caller and writes them out in the layout chosen in the combo.
 */
public class OrderExcelSelectDialog extends CommandDialog{
	/**
	 * The orders to export. Every print method reads this same list, and the ones that split
	 * options change these objects while a row is being written.
	 */
	List<ShopOrderMstDto> list;
	/**
	 * Filled by getShopnm with rows from the mall DAO. printQuestionsList treats index 1 of each
	 * row as a shop id and index 2 as the name to print for it. Starts empty, so a failed load
	 * leaves the site column blank.
	 */
	List<List<String>> shopcheck = new ArrayList<>();
	/**
	 * Column definitions for the generic layout. setGridColumns fills it just before
	 * printQuestionsList uses it.
	 */
	YDMAGridColumnList col_list;
	
	public OrderExcelSelectDialog(Shell parentShell,List<ShopOrderMstDto> list) {
		super(parentShell);
		col_list = new YDMAGridColumnList();
		this.list = list;
	}
	
	/**
	 * Used both as the window text and as the title of every message box this dialog opens.
	 */
	public static String TITLE="도매몰별 엑셀저장";

	Button btnOk;
	Button btnCancel;
	private Composite composite;
	
	IShopFunnShopDataListener IDataFunnBind;
	private Composite composite_1;
	private Combo cb_sendDome;
	/**
	 * Wraps cb_sendDome. It stays null unless the login type is 2, and the save listener relies on
	 * that null to choose the generic layout.
	 */
	ShopCombo scb_sendDome;
	private Button btn_cancel;
	private Button btn_excel;
	private Label label;
	private Label lblNewLabel_1;
	private Label label_3;
	private Label label_4;
	private Label lblNewLabel;
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new FormLayout());
		
		
		// Inner panel placed at fixed pixel offsets, left/top 5 and right/bottom 439/169, which is
		// why getInitialSize returns a matching fixed size.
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
		// Each notice label's bottom edge is attached 6 pixels above the next control created
		// after it, so the labels stack upward from composite_1.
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
		// composite_1 starts 85 pixels down, below the notice labels, and ends 47 pixels above the
		// panel's bottom edge.
		fd_composite_1.top = new FormAttachment(0, 85);
		composite_1.setLayoutData(fd_composite_1);
		// The channel combo exists only for login type 2; any other type saves straight to the
		// generic layout.
		if(YDMASessonUtil.getLoginType()==2) {
			cb_sendDome = new Combo(composite_1, SWT.NONE);
			FormData fd_cb_sendDome = new FormData();
			fd_cb_sendDome.right = new FormAttachment(0, 389);
			fd_cb_sendDome.top = new FormAttachment(0, 5);
			fd_cb_sendDome.left = new FormAttachment(0);
			cb_sendDome.setLayoutData(fd_cb_sendDome);
			scb_sendDome = new ShopCombo(cb_sendDome);
		}
		
		
		if(YDMASessonUtil.getLoginType()==2) {
			try {
				List<CodeItem> dome = ShopProductDao.get().getDomeNameExcel("ORDERCOLLECT");
				
				// 엑셀 양식이 지원되는 도매몰만 남긴다
				for(int i=0;i<dome.size();i++) {
					// remove(i--) steps the index back after a removal, so the element that shifts
					// into slot i is checked too. For example, with codes [a, b, c] where a is
					// rejected, removing at 0 and reaching i=0 again tests b instead of skipping
					// it.
					if(!checkExcel(dome.get(i).getCode())) {
						dome.remove(i--);
					}
				}
				
				// The filtered list becomes the combo's entries. If the DAO call throws, this line
				// is skipped and the combo stays empty.
				scb_sendDome.setDataSourceHome(dome);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return container;
	}
	@Override
	protected void okPressed() {
		
	}

	@Override
	protected void cancelPressed() {
		// Only hides the shell, so the dialog's widgets and its order list remain in place after
		// cancel.
		this.getShell().setVisible(false);
	}
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		
		// Button id 0. The real work is in the listener added below, which dispatches on the
		// combo's selected code.
		btn_excel = createButton(parent, 0, "저장", false);
		btn_excel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// With no combo, the key "mlink000" picks the generic order-list layout. A
				// selected code that matches no case goes to the default branch, which does the
				// same.
				switch(scb_sendDome == null ? "mlink000" : scb_sendDome.getSelectionValue()) {
				case "mlink000" :
					printQuestionsList(list);
					break;
				// "9999" selects a per-shop custom layout stored by the DAO rather than one coded
				// in this class.
				case "9999" :
					
					try {
						
						// The selected item's shop sequence picks the stored template: a map from
						// header text to field name. The item's code then becomes the sheet name.
						String seq = scb_sendDome.getSelectionItem().getShopseq();
						
						Map<String, String> templete = ShopProductDao.get().getExcelTemplete(seq);
						
						printCustomTemplate(scb_sendDome.getSelectionItem().getCode(), templete, list);
					} catch (Exception e2) {
						e2.printStackTrace();
					}
					break;
				case "shop0120" :
					try {
						printOwnerclan(list);
					} catch (Exception e1) {
						e1.printStackTrace();
						// Only this branch shows its error to the user; the other layout branches
						// only print the stack trace.
						MessageDialog.openInformation(getShell(), TITLE,
								"오류가 발생하였습니다.\n" + e1.getMessage());
					}
					break;
				case "shop0283" :
					try {
						printDomesin(list);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					break;
				case "shop0316" :
					try {
						printTobizOn(list);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					break;
				case "shop0319" :
					try {
						printDomeggook(list);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					break;
				case "shop9995" :
					try {
						printZentrade(list);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					break;
				case "shop0203" :
					try {
						printDomechanggo(list);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					break;
				case "shop0286" :
					try {
						printFunnshopping(list);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					break;
				case "shop5001" :
					try {
						printHubseller(list);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					break;
				case "shop9994" :
					try {
						printThreemro(list);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					break;
				default :
					printQuestionsList(list);
				}
			}
		});
		
		
		
		// Button id 1. Its own listener is empty, so whatever cancel does comes from the dialog's
		// handling of that id.
		btn_cancel = createButton(parent, 1, "닫기", false);
		btn_cancel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
			}
		});
		
		// Both button icons are loaded by path from the com.qualevex.mlink.Yd plugin's icons
		// folder.
		btn_excel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N엑셀저장.png"));
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		
		// The minimum size is set before the superclass configures the shell.
		newShell.setMinimumSize(new Point(20, 20));
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		
		// Fixed size that fits the inner panel's 439 by 169 pixel bounds plus the button bar.
		return new Point(468, 216);
	}
	
	/**
	 * Looks up one value by its spreadsheet column name, not by field name. It scans the object's
	 * fields for an ExcelMapper annotation whose columnName matches and returns that field's value
	 * as text, or "" when the value is null. "BLANK" always yields "", and a name with no matching
	 * field yields the marker "NOTFOUND", which printCustomTemplate checks for.
	 */
	public String getColumnValuesByColumnName(Object obj,String columnName) {
		if(columnName.equals("BLANK"))
			return "";
		
		Class<?> clazz=obj.getClass();
		
		// getDeclaredFields covers only fields declared on the runtime class itself; fields
		// inherited from a superclass are not searched.
		Field[] fields = clazz.getDeclaredFields();
		for(Field field : fields) {
			Annotation[] annotations = field.getDeclaredAnnotations();
			for(Annotation annotation:annotations) {
				if(annotation instanceof ExcelMapper) {
					ExcelMapper excelMapper = (ExcelMapper)annotation;
					if(excelMapper.columnName().equals(columnName)) {
						
						try {
							// Needed to read private fields through reflection.
							field.setAccessible(true);
							Object value = field.get(obj);
							return value!=null?value.toString():"";
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		// Sentinel string that callers compare against; it is not a real field value.
		return "NOTFOUND";
	}
	
	/**
	 * Writes the generic order-list workbook. The columns come from col_list, with shop names
	 * resolved through shopcheck. Returns -1 when the save dialog is cancelled and 0 otherwise,
	 * including after a write error has been shown to the user.
	 */
	private int printQuestionsList(List<ShopOrderMstDto> item) {
		// 주문수집내역 양식으로
		getShopnm();
		setGridColumns();
		
		String fileSavePath = getFileSavePath();
		// The identity check works because getFileSavePath returns the "" literal itself on
		// cancel, and equal string literals are a single interned object.
		if(fileSavePath=="")
			return -1;
		
		List<ShopOrderMstDto> sheetContents = item;
		
		try {
			// XSSF produces the .xlsx format.
			XSSFWorkbook workbook = new XSSFWorkbook();
			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());
			
			XSSFCellStyle cs_left = workbook.createCellStyle();
			// Legacy POI short constants: alignment 1, 2 and 3 are left, center and right, and
			// fill pattern 1 is a solid foreground fill.
			cs_left.setAlignment((short) 1);
			cs_left.setFillForegroundColor(color_normal);
			cs_left.setFillPattern((short) 1);
			
			XSSFCellStyle cs_right= workbook.createCellStyle();
			cs_right.setAlignment((short) 3);
			cs_right.setFillForegroundColor(color_normal);
			cs_right.setFillPattern((short) 1);

			XSSFCellStyle cs_center=workbook.createCellStyle();
			cs_center.setAlignment((short) 2);
			cs_center.setFillForegroundColor(color_normal);
			cs_center.setFillPattern((short) 1);

			
			Sheet sheet = workbook.createSheet("주문수집내역");
			if (sheet == null)
				return -1;
			
			Row row_head = sheet.createRow(0);
			for (int i = 0; i < col_list.getColumns().size(); i++) {
				Cell cell = row_head.createCell(i);
				cell.setCellValue(col_list.getColumns().get(i).getText());
				// Converts the grid width to sheet units of 1/256 of a character. For example,
				// width 100 becomes 100*10*3 = 3000, about 11.7 characters. Columns 10 and 11 are
				// defined with width 0, so they get a fixed 4500 instead of disappearing. Other
				// width-0 columns, such as the key in column 0, end up zero-width.
				if(i!=10&&i!=11)
					sheet.setColumnWidth(i, ((YDMAGridColumn) col_list.getColumns().get(i)).getWidth()*10*3);
				else
					sheet.setColumnWidth(i,4500);
				
				cell.setCellStyle(cs_center);
			}
			// contents
			int rowIdx = 1;
			for (ShopOrderMstDto dto : sheetContents) {
				Row row = sheet.createRow(rowIdx);
				for (int i = 0; i < col_list.getColumns().size(); i++) {
					Cell cell = row.createCell(i);
					String value="";
					// Column 5 shows a shop name instead of the raw id. Every shopcheck row is
					// scanned, so if several rows share the id the last one wins, and no match
					// leaves the cell empty.
					if(i==5) {
						String shopnm="";
						
						
						for(List<String> list : shopcheck) {
							if(dto.getShopid().equals(list.get(1))) {
								shopnm=list.get(2);
							}
						}
						value=shopnm;
					}
					else if(i==7) {
						value=dto.getVendorId();	
					}
					else
						value = col_list.getFieldValue(dto, col_list.getFieldName(i));
					
					cell.setCellValue(value);
					cell.setCellStyle(cs_left);
				}
				
				
				// For orders that carry an own product code, two extra cells are added past the
				// last grid column: a class code and a category name. With the 28 columns from
				// setGridColumns they land at indexes 28 and 29. These cells have no header, and a
				// failed lookup leaves them out without stopping the row.
				if(!dto.getCompayny_goods_cd().equals("")) {
					try {
						ShopProductDto infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD",
								dto.getCompayny_goods_cd());
						
						// Prefers class_cd4 and falls back to class_cd3 when class_cd4 is empty.
						String value = !infoDto.getClass_cd4().isEmpty()?infoDto.getClass_cd4():infoDto.getClass_cd3();
						Cell cell = row.createCell(col_list.getColumns().size());
						cell.setCellValue(value);
						cell.setCellStyle(cs_left);
						
						value = infoDto.getGmcategnm();
						cell = row.createCell(col_list.getColumns().size()+1);
						cell.setCellValue(value);
						cell.setCellStyle(cs_left);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				rowIdx++;
			}

			// The stream is closed only on the success path; an IOException thrown here goes to
			// the catch below.
			FileOutputStream fileOut = new FileOutputStream(fileSavePath);
			workbook.write(fileOut);
			fileOut.close();
			YDMAStringUtil.Print(fileSavePath+" 주문내역 생성 종료");
			// Desktop.edit opens the file in the system's associated editor only when the user
			// answers yes.
			boolean retVal = MessageDialog.openQuestion(this.getShell(), TITLE,
					"주문내역을 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
			if (retVal) {
				Desktop.getDesktop().edit(new File(fileSavePath));
			}
		} catch (IOException e) {
			MessageDialog.openInformation(this.getShell(), TITLE,
					"오류가 발생하였습니다.\n" + e.getMessage());
		}
		// Reached after both a successful save and a reported IOException.
		return 0;
	}
	
	/**
	 * Reloads shopcheck from the DAO. If the load throws, the previous contents stay in place.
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
	 * Registers the 28 generic columns, each with an index, a field name, a header and a width.
	 * printQuestionsList treats indexes 5, 7, 10 and 11 specially, so those positions must not
	 * move.
	 */
	private void setGridColumns() {
		col_list.add(0, "ORDSEQ","KEY",0);
		col_list.add(1, "REG_DATE","수집일",100);
		col_list.add(2, "ORDER_DATE","주문일시",100);
		col_list.add(3, "ORDER_STATUS","상태",61);
		// Login type 2 shows the wholesale-mall status column at width 70. Other types get a
		// differently labelled column at width 0, which becomes zero-width in the sheet.
		if(YDMASessonUtil.getLoginType()==2) {
			col_list.add(4, "DS_ORDER_STATUS","도매몰상태",70);
				}
				else {
			col_list.add(4, "DS_ORDER_STATUS","엠링크상태",0);
		}
		col_list.add(5, "SHOPID", "사이트", 55);
		col_list.add(6, "SHOP_USERID", "ID",73);
		if(YDMASessonUtil.getLoginType()==2) {
			col_list.add(7, "SHOPID", "도매몰", 70);
		}
		else {
			col_list.add(7, "SHOPID", "자체몰", 0);
		}
		col_list.add(8, "RECEIVE_NAME", "수령자", 50);
		col_list.add(9, "USER_CEL", "주문자 전화번호", 108);
		// Indexes 10 and 11 have width 0 here; printQuestionsList gives them a fixed sheet width
		// of 4500 instead.
		col_list.add(10, "RECEIVE_CEL", "수령자 전화번호", 0);
		col_list.add(11, "RECEIVE_ADDR", "주소", 0);
		col_list.add(12, "MALL_PRODUCT_ID", "상품코드", 87);
		col_list.add(13, "COMPAYNY_GOODS_CD", "자체상품코드", 86);
		col_list.add(14, "P_PRODUCT_NAME", "상품명", 300);
		col_list.add(15, "P_SKU_VALUE", "옵션", 205);
		col_list.add(16, "SALE_CNT", "수량",40);
		col_list.add(17, "WON_COST", "원가", 65);
		col_list.add(18, "MALL_WON_COST", "정산예정가", 80);
		col_list.add(19, "TOTAL_COST", "주문금액", 80);
		col_list.add(20, "DELV_COST", "배송비", 51);
		col_list.add(21, "DELIVERY_METHOD_STR2","배송방법",61);
		col_list.add(22, "DELV_MSG", "배송메세지", 140);
		col_list.add(23, "DELIVERY_ID","배송사",80);
		col_list.add(24, "INVOICE_NO","송장번호",120);
		col_list.add(25, "LABEL","라벨출력여부",120);
		col_list.add(26, "ORDER_ID","주문번호",120);
		col_list.add(27, "RECEIVE_ZIPCODE","우편번호",120);
	}
	
	/**
	 * Opens the shared save dialog from MyDataManagerFactory and turns a cancel (null) into "",
	 * which every print method checks for.
	 */
	private String getFileSavePath() {
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
        String fileSavePath = fileSelectionDialog.open();
        if (fileSavePath == null) {
            return "";
        }
        return fileSavePath;
	}


	/**
	 * Writes a layout taken from a stored template. Each map entry's key becomes a header cell and
	 * its value names the column that getColumnValuesByColumnName reads from the order. The header
	 * and the data rows walk the same map in the same order, so each cell stays under its own
	 * header.
	 */
	private int printCustomTemplate(String sheetName,Map<String, String> templete, List<ShopOrderMstDto> list2) throws Exception {
		
		String fileSavePath = getFileSavePath();
		if(fileSavePath=="")
			return -1;
		
		String[] prod11stmst ={
				"compayny_goods_cd",
				"sale_cnt",
				"p_sku_value",
				"p_sku_value2",
				"delivery_method_str2", 
				"receive_name", 
				"receive_tel", 
				"receive_cel", 
				"receive_zipcode", 
				"receive_addr", 
				"delv_msg",
				"ETC1",
				"ETC2",
				"ETC3"
			};
		
		String[] prod11stmst_name = {
				"상품번호",
				"구매수량",
				"옵션1",
				"옵션2",
				"배송타입",
				"수취인명", 
				"수취인전화번호", 
				"수취인핸드폰", 
				"우편번호", 
				"주소", 
				"배송메세지",
				"주문관리메모",
				"기타메모",
				"마켓주문번호"
		};
		
		XSSFWorkbook workbook = new XSSFWorkbook();
		
		
		XSSFCellStyle cs_center = createCenterStyle(workbook);
		
		CellStyle style = createRedCellStyle(workbook);
	
		XSSFCellStyle cs_wrap;
		
		cs_wrap = workbook.createCellStyle();
		cs_wrap.setWrapText(true);
		
		 
		
		// The sheet is named after the selected item's code, passed in by the save listener.
		Sheet prodmanager = workbook.createSheet(sheetName);
		if (prodmanager == null)
			return -1;
		
	    Row row_head2= prodmanager.createRow(0);
	    row_head2.setHeightInPoints(20);
	    row_head2.setRowStyle(cs_center);
	    
	    
	    int headerCount=0;
	    // Header cells follow the map's iteration order, whatever that is for the map type the DAO
	    // returns.
	    for(Map.Entry<String, String> entry : templete.entrySet()){
	    	Cell cell = row_head2.createCell(headerCount);
	    	cell.setCellValue(entry.getKey());
	    	headerCount++;
	    }
		 
		int rowIdx = 1;
		for (ShopOrderMstDto dto : list2) {
			Row row = prodmanager.createRow(rowIdx);
			Cell cell = null;
			
			// Options are split before reading, so option fields read the part before and the part
			// after '|'.
			secondOptionCheck(dto);
			
			int idx=0;
			
			for(Map.Entry<String, String> entry : templete.entrySet()){
				// The template value is a column name, which is not the same thing as a field
				// name.
				String excel_value = getColumnValuesByColumnName(dto,entry.getValue());
				
				// Status and shop id are turned into display text. An unknown code, including
				// "NOTFOUND", becomes "" here, so the cell is still created empty rather than
				// skipped.
				if(entry.getValue().equals("ORDER_STATUS")) {
					excel_value=findOrderCode(excel_value);
				}else if(entry.getValue().equals("SHOPID")) {
					excel_value=findOrderId(excel_value);
				}
				
				// idx also advances for skipped columns, so a skipped cell is left empty and the
				// rest of the row stays under its headers.
				if(excel_value.equals("NOTFOUND")) {
					idx++;
					continue;
				}
				
				cell=row.createCell(idx++);
				cell.setCellValue(excel_value);
			}
			
			rowIdx++;
			// Rejoins the option string on the caller's DTO. If the row above throws, this call is
			// skipped.
			returnSecondOption(dto);
		}

		FileOutputStream fileOut = new FileOutputStream(fileSavePath);
		workbook.write(fileOut);
		fileOut.close();
		boolean retVal = MessageDialog.openQuestion(this.getShell(), TITLE, "상품 수신 정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
		if (retVal) {
			Desktop.getDesktop().edit(new File(fileSavePath));
		}
		return 0;
	}
	
	/**
	 * Maps order status codes to Korean status labels. For example, "100" gives the new-order
	 * label and "C01" the cancel-request label; any unlisted code gives "".
	 */
	private String findOrderCode(String excel_value) {
		switch(excel_value) {
		case "100" :
			return "신규주문";
		case "201" :
			return "주문확인";
		case "202" :
			return "보류";
		case "C01" :
			return "취소요청";
		case "C02" :
			return "취소마감";
		case "E01" :
			return "교환요청";
		case "E02" :
			return "교환마감";
		case "R01" :
			return "반품요청";
		case "R02" :
			return "반품마감";
		
		case "301" :
			return "송장출력";
		case "401" :
			return "송장입력";
		case "402" :
			return "출고";
		case "403" :
			return "배송중";
		case "410" :
			return "수취확인";
		case "900" :
			return "정산완료";
		default :
			return "";
		}
	}

	/**
	 * Maps shop ids to their display names for custom templates; an unlisted id gives "".
	 */
	private String findOrderId(String excel_value) {
		
		switch(excel_value) {
		case "shop0000" : 
			return "자체쇼핑몰";
		case "shop0003" : 
			return "11번가";
		case "shop00031" : 
			return "11번가 2.0";
		case "shop0004" : 
			return "인터파크";
		case "shop0007" : 
			return "GS shop";
		case "shop0010" : 
			return "롯데닷컴";
		case "shop0026" : 
			return "cafe24";
		case "shop0055" : 
			return "스마트스토어";
		case "shop0057" : 
			return "네이버페이";
		case "shop0067" : 
			return "ESM옥션";
		case "shop0068" : 
			return "ESM지마켓";
		case "shop00671" : 
			return "ESM옥션 2.0";
		case "shop00681" : 
			return "ESM지마켓 2.0";
		case "shop0073" : 
			return "위메프";
		case "shop0075" : 
			return "쿠팡";
		case "shop0076" : 
			return "티몬";
		case "shop0106" : 
			return "멸치쇼핑";
		case "shop0110" : 
			return "카페24";
		case "shop0120" : 
			return "오너클랜";
		case "shop0203" : 
			return "도매창고";
		case "shop0211" : 
			return "고도몰";
		case "shop0233" : 
			return "72타임";
		case "shop0273" : 
			return "카카오톡스토어";
		case "shop0283" : 
			return "도매의신";
		case "shop0284" : 
			return "도매의신2";
		case "shop0286" : 
			return "펀앤쇼핑";
		case "shop0287" : 
			return "위메프(신)";
		case "shop0309" : 
			return "스마트스토어";
		case "shop0316" : 
			return "투비즈온";
		case "shop0319" : 
			return "도매꾹";
		case "shop0372" : 
			return "롯데ON";
		case "shop0411" : 
			return "SSG닷컴";
		case "shop5001" : 
			return "허브셀러";
		case "shop7777" : 
			return "셀몰";
		case "shop9992" : 
			return "더블유트레이딩 ";
		case "shop9994" : 
			return "쓰리엠알오";
		case "shop9995" : 
			return "젠트레이드";
		case "shop9996" : 
			return "온채널";
		case "shop9997" : 
			return "이셀러스";
		default :
			return "";
		}
	}

	/**
	 * Writes a fixed 14-column .xlsx layout. The field names in prod11stmst and the headers in
	 * prod11stmst_name pair up by index, and the options are split into two columns for each row.
	 */
	private int printDomechanggo(List<ShopOrderMstDto> params) throws Exception {
		String fileSavePath = getFileSavePath();
		if(fileSavePath=="")
			return -1;
		
		String[] prod11stmst ={
				"compayny_goods_cd",
				"sale_cnt",
				"p_sku_value",
				"p_sku_value2",
				"delivery_method_str2", 
				"receive_name", 
				"receive_tel", 
				"receive_cel", 
				"receive_zipcode", 
				"receive_addr", 
				"delv_msg",
				"ETC1",
				"ETC2",
				"ETC3"
			};
		
		String[] prod11stmst_name = {
				"상품번호",
				"구매수량",
				"옵션1",
				"옵션2",
				"배송타입",
				"수취인명", 
				"수취인전화번호", 
				"수취인핸드폰", 
				"우편번호", 
				"주소", 
				"배송메세지",
				"주문관리메모",
				"기타메모",
				"마켓주문번호"
		};
		
		XSSFWorkbook workbook = new XSSFWorkbook();
		// Overload resolution picks the XSSFWorkbook versions of both helpers here, because the
		// argument's static type is the more specific XSSFWorkbook.
		XSSFCellStyle cs_center = createCenterStyle(workbook);
		CellStyle style = createRedCellStyle(workbook);
		XSSFCellStyle cs_wrap;
		cs_wrap = workbook.createCellStyle();
		cs_wrap.setWrapText(true);
		Sheet prodmanager = workbook.createSheet("도매창고");
		if (prodmanager == null)
			return -1;
	    Row row_head2= prodmanager.createRow(0);
	    row_head2.setHeightInPoints(20);
	    row_head2.setRowStyle(cs_center);
	    
	    for(int i=0;i<prod11stmst_name.length;i++) {
			Cell cell = row_head2.createCell(i);
			cell.setCellValue(prod11stmst_name[i]);
			// Sheet width units are 1/256 of a character: 8000 is about 31 characters and 3000
			// about 11.7.
			if(i==0||i==2||i==3||i==6||i==7||i==9||i==10||i==11||i==12||i==13)
				prodmanager.setColumnWidth(i, 8000);
			else
				prodmanager.setColumnWidth(i, 3000);
		}
		
		int rowIdx = 1;
		
		for (ShopOrderMstDto dto : params) {
			Row row = prodmanager.createRow(rowIdx);
			Cell cell = null;
			
			secondOptionCheck(dto);
			
			// Jackson turns the DTO into a map keyed by its property names. The names in
			// prod11stmst must match those keys exactly, and a name with no entry reads null and
			// leaves the cell empty.
			ObjectMapper oMapper = new ObjectMapper();
			 
			@SuppressWarnings("unchecked")
			Map<String, Object> map = oMapper.convertValue(dto, Map.class);
			 
			int idx=0;
			String value = "";
			for(String colName : prod11stmst) {
				
				cell=row.createCell(idx++);
				// Null and empty values are handled together, so a missing key and an empty string
				// both produce an empty cell unless a fallback applies.
				if(map.get(colName)==null||map.get(colName).equals("")) {
					value="";
					// An empty receiver phone is filled with the receiver's mobile number.
					if(colName.equals("receive_tel"))
						value = map.get("receive_cel").toString();
					
				}else {
					value = map.get(colName).toString();
					
					// Three payment wordings, paid, prepaid and pay-in-advance, are all written as
					// the single prepaid label. Any other value passes through unchanged.
					if(colName.equals("delivery_method_str2")) {
						if(value.equals("유료") || value.equals("선불") || value.equals("선결제"))
							value = "선불";
					}
				}
				cell.setCellValue(value);
			}
			rowIdx++;
			// Restores the combined option string before the next order.
			returnSecondOption(dto);
		}

		FileOutputStream fileOut = new FileOutputStream(fileSavePath);
		workbook.write(fileOut);
		fileOut.close();
		boolean retVal = MessageDialog.openQuestion(this.getShell(), TITLE, "상품 수신 정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
		if (retVal) {
			Desktop.getDesktop().edit(new File(fileSavePath));
		}
		return 0;
		
	}
	
	/**
	 * Writes a 13-column .xls layout with three template rows before the data: headers in row 0, a
	 * sample order in row 1, input hints in row 2 and a merged notice across row 3. Order rows
	 * start at row 4.
	 */
	private int printTobizOn(List<ShopOrderMstDto> params) throws Exception {
		String fileSavePath = getFileSavePath();
		if(fileSavePath=="")
			return -1;
		
		String[] prod11stmst = {
				"compayny_goods_cd",
				"p_sku_value",
				"p_sku_value2",
				"sale_cnt", 
				"delivery_method_str2", 
				"receive_name", 
				"receive_cel", 
				"receive_tel", 
				"receive_zipcode", 
				"receive_addr", 	
				"delv_msg",
				"ETC1",
				"ETC2"
			};
		
		String[] prod11stmst_name = {
				"상품코드",
				"옵션1",
				"옵션2",
				"주문수량",
				"배송비결제", 
				"수취인명", 
				"수취인 휴대전화번호", 
				"수취인 전화번호", 
				"우편번호", 
				"수취주소",
				"배송메세지",
				"주문서별 관리메모",
				"상품별주문관리메모"
		};
		
		String[] prod11stmst_name2 = {
				"DS00000001",
				"빨강",
				"155mm",
				"1",
				"선불",
				"홍길동", 
				"010-000-0000", 
				"032-000-0000", 				
				"21582", 
				"서울시 예시구 예시로 1 101호 (예시빌딩 A동) ", 
				"부재시 연락주세요.",
				"옥션 주문번호:12112034",
				"상품주문번호:2349871"
		};
		
		
		String[] prod11stmst_name3 = {
				"투비즈온 상품코드",
				"옵션은 투비즈온과\r\n일치해야 합니다.",
				"",
				"상품주문수량",
				"선불 또는 착불\r\n로 입력해 \r\n주세요.",
				"받으시는분 이름을 \r\n입력해 주세요.",
				"받으시는분 연락처를 입력해\r\n주세요.",
				"받으시는분 기타 연락처를\r\n입력해 주세요.",
				"",
				"[묶음배송]\r\n수취인 정보가 일치할 경우 묶음 배송처리 됩니다.",	
				"구매 고객이 주문시 요청한 내용을\r\n입력해 주세요. 택배송장에 출력 및\r\n기사님께 전달됩니다.",
				"회원님 전용 관리메모로\r\n투비즈온 운영자에게 전달\r\n되지 않습니다.",
				"회원님 전용 관리메모로\r\n투비즈온 운영자에게 전달\r\n되지 않습니다."
		};
		
		String[] prod11stmst_name4 = {
				"해당라인 포함, 위라인을 그대로 남겨둔채 아래에 순서대로 기입해 주세요. 삭제시 오류가 발생할 수 있습니다."
		};
		
		// HSSF produces the older .xls format; the dialog's notice tells the user to choose that
		// extension for these layouts.
		HSSFWorkbook workbook = new HSSFWorkbook();
		// With an HSSFWorkbook the Workbook overloads run. That version of createCenterStyle has
		// no fill and casts its result to HSSFCellStyle, and createRedCellStyle's result is cast
		// here.
		HSSFCellStyle cs_center = createCenterStyle(workbook);
		HSSFCellStyle style = (HSSFCellStyle) createRedCellStyle(workbook);
		HSSFCellStyle cs_wrap;
		cs_wrap = workbook.createCellStyle();
		cs_wrap.setWrapText(true);
		HSSFSheet prodmanager = workbook.createSheet("투비즈온");
		if (prodmanager == null)
			return -1;
	    HSSFRow row_head2= prodmanager.createRow(0);
	    row_head2.setHeightInPoints(20);
	    row_head2.setRowStyle(cs_center);
	    
	    for(int i=0;i<prod11stmst_name.length;i++) {
			HSSFCell cell = row_head2.createCell(i);
			cell.setCellValue(prod11stmst_name[i]);
			if(i==1||i==2||i==6||i==7||i==9||i==10||i==11||i==12) 
				prodmanager.setColumnWidth(i, 8000);
			else
				prodmanager.setColumnWidth(i, 3000);
			
			
		}
	    
	    // These loops run over prod11stmst.length, which is 13, the same length as the sample and
	    // hint arrays.
	    HSSFRow secondRow = prodmanager.createRow(1);
	    for(int i=0;i<prod11stmst.length;i++) {
	    	HSSFCell cell = secondRow.createCell(i);
			cell.setCellValue(prod11stmst_name2[i]);
			if(i==1||i==2||i==6||i==7||i==9||i==10||i==11||i==12) 
				prodmanager.setColumnWidth(i, 8000);
			else
				prodmanager.setColumnWidth(i, 3000);
			
	    }
	    
	    HSSFRow thirdRow = prodmanager.createRow(2);
		for(int i=0;i<prod11stmst.length;i++) {
			HSSFCell cell = thirdRow.createCell(i);
			cell.setCellValue(prod11stmst_name3[i]);
			if(i==1||i==2||i==6||i==7||i==9||i==10||i==11||i==12) 
				prodmanager.setColumnWidth(i, 8000);
			else
				prodmanager.setColumnWidth(i, 3000);
			
			
		}
	    
	    HSSFRow fourthRow = prodmanager.createRow(3);
	    HSSFCell cellFourthRow = fourthRow.createCell(0);
	    cellFourthRow.setCellValue(prod11stmst_name4[0]);
	    // Merges columns 0 through 12 of row 3 so the single notice cell spans the whole template
	    // width.
	    prodmanager.addMergedRegion(new CellRangeAddress(3, 3, 0, prod11stmst_name.length-1));
	    // Empty cells fill out the rest of the merged row.
	    for(int i=1;i<prod11stmst.length;i++)
	    	fourthRow.createCell(i);
	    
	    
	    
		
		// Data begins below the four template rows.
		int rowIdx = 4;
		for (ShopOrderMstDto dto : params) {
			HSSFRow row = prodmanager.createRow(rowIdx);
			HSSFCell cell = null;
			
			secondOptionCheck(dto);
			
			ObjectMapper oMapper = new ObjectMapper();
			 
			@SuppressWarnings("unchecked")
			Map<String, Object> map = oMapper.convertValue(dto, Map.class);
			 
			int idx=0;
			String value = "";
			for(String colName : prod11stmst) {
				
				cell=row.createCell(idx++);
				if(map.get(colName)==null||map.get(colName).equals("")) {
					value="";
					if(colName.equals("receive_tel"))
						value = map.get("receive_cel").toString();
					
				}else {
					value = map.get(colName).toString();
					
					if(colName.equals("delivery_method_str2")) {
						if(value.equals("유료") || value.equals("선불") || value.equals("선결제"))
							value = "선불";
					}
				}
				cell.setCellValue(value);
			}
			rowIdx++;
			returnSecondOption(dto);
		}
		
		FileOutputStream fileOut = new FileOutputStream(fileSavePath);
		workbook.write(fileOut);
		fileOut.close();
		boolean retVal = MessageDialog.openQuestion(this.getShell(), TITLE, "상품 수신 정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
		if (retVal) {
			Desktop.getDesktop().edit(new File(fileSavePath));
		}
		return 0;
	}
	
	/**
	 * Writes a 14-column .xls layout with a merged notice in row 0, display headers in row 1,
	 * field labels in row 2 and a sample row in row 3. Orders start at row 4.
	 */
	private int printDomesin(List<ShopOrderMstDto> params) throws Exception {
		String fileSavePath = getFileSavePath();
		if(fileSavePath=="")
			return -1;
		
		String[] prod11stmst = {
				"compayny_goods_cd",
				"sale_cnt",
				"p_sku_value",
				"p_sku_value2",
				"receive_name", 
				"receive_cel", 
				"receive_tel", 
				"receive_zipcode", 
				"receive_addr", 	
				"delv_msg",
				"ETC1",
				"ETC2",
				"ETC3",
				"ETC4"
			};
		
		String[] prod11stmst_name = {
				"도매의신 상품코드",
				"구매수량",
				"옵션선택1",
				"옵션선택2",
				"받으실분",
				"휴대폰번호", 
				"전화번호", 
				"우편번호",
				"주소 및 상세주소",
				"배송요청사항",
				"주문관리메모",
				"기타메모",
				"상품주문옵션(메모용)",
				"입력옵션의값"
		};
		
		String[] prod11stmst_name2 = {
				"상품번호(*)",
				"수량(*)",
				"선택옵션1",
				"선택옵션2", 
				"수취인명(*)",
				"수취인휴대폰(*)", 
				"수취인전화", 			
				"우편번호(*)",
				"수취 주소(*)", 
				"배송요청사항",
				"주문관리메모",
				"솔루션 주문번호",
				"옵션내용",
				"입력옵션값"
		};
		
		
		String[] prod11stmst_name3 = {
				"* 예제입니다 아래라인부터 입력하세요\r\nTS10000001",
				"1",
				"빨강색",
				"250mm",
				"홍길동",
				"010-2345-6789", 
				"02-0000-0000", 				
				"10352", 
				"서울특별시 예시구 예시로 1길 예시빌딩 101호",
				"부재시 경비실에 부탁합니다.",
				"옥션주문",
				"A_000001",
				"색상/화이트",
				"1월10일 이후 설치"
		};
		
		String[] prod11stmst_name4 = {
				"배송구분 및 배송비는 상품에 설정된 값으로 자동 설정됩니다."
		};
		
		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFCellStyle cs_center = createCenterStyle(workbook);
		HSSFCellStyle style = (HSSFCellStyle) createRedCellStyle(workbook);
		HSSFCellStyle cs_wrap;
		cs_wrap = workbook.createCellStyle();
		cs_wrap.setWrapText(true);
		
		HSSFSheet prodmanager = workbook.createSheet("도매의신");
		if (prodmanager == null)
			return -1;
	    // Headers go in row 1 because row 0 is kept for the merged notice created further down.
	    HSSFRow row_head2= prodmanager.createRow(1);
	    row_head2.setHeightInPoints(20);
	    row_head2.setRowStyle(cs_center);
	    
	    for(int i=0;i<prod11stmst_name.length;i++) {
			HSSFCell cell = row_head2.createCell(i);
			cell.setCellValue(prod11stmst_name[i]);
			if(i==0||i==2||i==3||i==5||i==6||i==8||i==9||i==12||i==13)
				prodmanager.setColumnWidth(i, 8000);
			else
				prodmanager.setColumnWidth(i, 3000);
			
		}
	    
	    HSSFRow secondRow = prodmanager.createRow(2);
	    for(int i=0;i<prod11stmst.length;i++) {
	    	HSSFCell cell = secondRow.createCell(i);
			cell.setCellValue(prod11stmst_name2[i]);
			if(i==0||i==2||i==3||i==5||i==6||i==8||i==9||i==12||i==13)
				prodmanager.setColumnWidth(i, 8000);
			else
				prodmanager.setColumnWidth(i, 3000);
			
	    }
	    
	    HSSFRow thirdRow = prodmanager.createRow(3);
		for(int i=0;i<prod11stmst.length;i++) {
			HSSFCell cell = thirdRow.createCell(i);
			cell.setCellValue(prod11stmst_name3[i]);
			if(i==0||i==2||i==3||i==5||i==6||i==8||i==9||i==12||i==13)
				prodmanager.setColumnWidth(i, 8000);
			else
				prodmanager.setColumnWidth(i, 3000);
			
			
		}
	    
	    // Row 0 is created last. POI allows rows to be created in any order, so the notice still
	    // sits on top.
	    HSSFRow fourthRow = prodmanager.createRow(0);
	    HSSFCell cellFourthRow = fourthRow.createCell(0);
	    cellFourthRow.setCellValue(prod11stmst_name4[0]);
	    prodmanager.addMergedRegion(new CellRangeAddress(0, 0, 0, prod11stmst_name.length-1));
	    for(int i=1;i<prod11stmst.length;i++)
	    	fourthRow.createCell(i);
	    
	    
	    
		
		int rowIdx = 4;
		for (ShopOrderMstDto dto : params) {
			HSSFRow row = prodmanager.createRow(rowIdx);
			HSSFCell cell = null;
			
			secondOptionCheck(dto);
			
			ObjectMapper oMapper = new ObjectMapper();
			 
			@SuppressWarnings("unchecked")
			Map<String, Object> map = oMapper.convertValue(dto, Map.class);
			 
			int idx=0;
			String value = "";
			for(String colName : prod11stmst) {
				
				cell=row.createCell(idx++);
				// This layout has no phone fallback and no payment rewrite; values are copied as
				// they are.
				if(map.get(colName)==null||map.get(colName).equals("")) {
					value="";
					
				}else {
					value = map.get(colName).toString();
				}
				cell.setCellValue(value);
			}
			rowIdx++;
			returnSecondOption(dto);
		}
		
		FileOutputStream fileOut = new FileOutputStream(fileSavePath);
		workbook.write(fileOut);
		fileOut.close();
		boolean retVal = MessageDialog.openQuestion(this.getShell(), TITLE, "상품 수신 정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
		if (retVal) {
			Desktop.getDesktop().edit(new File(fileSavePath));
		}
		return 0;
	}
	
	
	/**
	 * Writes a 15-column .xls layout with one header row. Options are not split here, so the
	 * single option column receives the full string, '|' included.
	 */
	private int printZentrade(List<ShopOrderMstDto> params) throws Exception {
		String fileSavePath = getFileSavePath();
		if(fileSavePath=="")
			return -1;
		
		String[] prod11stmst = {
				"order_id",
				"compayny_goods_cd",
				"p_product_name",
				"p_sku_value",
				"sale_cnt", 
				"delivery_method_str2", 
				"user_name", 
				"user_tel", 
				"user_cel", 
				"receive_name",
				"receive_tel", 
				"receive_cel",
				"receive_zipcode", 
				"receive_addr", 
				"delv_msg"
			};
		
		String[] prod11stmst_name = {
				"개인주문고유번호 *",
				"젠트레이드 상품번호 *",
				"상품명 *",
				"옵션",
				"수량 *",
				"배송방법 *", 
				"주문자이름 *",
				"주문자전화번호",
				"주문자핸드폰번호",
				"받는사람이름 *",
				"받는사람전화번호 *", 
				"받는사람핸드폰번호 *",
				"우편번호",
				"받는사람주소 *",
				"배송메세지",
		};
		
		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFCellStyle cs_center = createCenterStyle(workbook);
		HSSFCellStyle style = (HSSFCellStyle) createRedCellStyle(workbook);
		HSSFCellStyle cs_wrap;
		cs_wrap = workbook.createCellStyle();
		cs_wrap.setWrapText(true);
		HSSFSheet prodmanager = workbook.createSheet("젠트레이드");
		if (prodmanager == null)
			return -1;
	    HSSFRow row_head2= prodmanager.createRow(0);
	    row_head2.setHeightInPoints(20);
	    row_head2.setRowStyle(cs_center);
	    
	    for(int i=0;i<prod11stmst_name.length;i++) {
			HSSFCell cell = row_head2.createCell(i);
			cell.setCellValue(prod11stmst_name[i]);
			if(i==0||i==1||i==2||i==3||i==7||i==8||i==10||i==11||i==13||i==14)
				prodmanager.setColumnWidth(i, 8000);
			else
				prodmanager.setColumnWidth(i, 3000);
			
		}
		
		int rowIdx = 1;
		for (ShopOrderMstDto dto : params) {
			HSSFRow row = prodmanager.createRow(rowIdx);
			HSSFCell cell = null;
			
			// No secondOptionCheck in this method, so the order objects are never changed.
			ObjectMapper oMapper = new ObjectMapper();
			 
			@SuppressWarnings("unchecked")
			Map<String, Object> map = oMapper.convertValue(dto, Map.class);
			 
			int idx=0;
			String value = "";
			for(String colName : prod11stmst) {
				
				cell=row.createCell(idx++);
				if(map.get(colName)==null||map.get(colName).equals("")) {
					value="";
					if(colName.equals("receive_tel"))
						value = map.get("receive_cel").toString();
					
				}else {
					value = map.get(colName).toString();
					
					if(colName.equals("delivery_method_str2")) {
						if(value.equals("유료") || value.equals("선불") || value.equals("선결제"))
							value = "선불";
					}
					
					// When the code contains "ZEN", the first three characters are dropped. For
					// example, "ZEN12345" becomes "12345".
					if(colName.equals("compayny_goods_cd")) {
						if(value.contains("ZEN")) {
							value = value.substring(3);
						}
					}
					
					// Keeps only the text after the first ']'. For example, "[A]Shoe" becomes
					// "Shoe".
					if(colName.equals("p_product_name")&&value.contains("]")) {
						value=value.substring(value.indexOf("]")+1);
					}
				}
				cell.setCellValue(value);
			}
			rowIdx++;
		}

		FileOutputStream fileOut = new FileOutputStream(fileSavePath);
		workbook.write(fileOut);
		fileOut.close();
		boolean retVal = MessageDialog.openQuestion(this.getShell(), TITLE, "상품 수신 정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
		if (retVal) {
			Desktop.getDesktop().edit(new File(fileSavePath));
		}
		return 0;
	}
	
	/**
	 * Writes a 15-column .xls layout that starts with a market column. Options are not split, so
	 * p_sku_value2 is whatever the DTO already holds.
	 */
	private int printDomeggook(List<ShopOrderMstDto> params) throws Exception {
		String fileSavePath = getFileSavePath();
		if(fileSavePath=="")
			return -1;
		
		// "MARKET" and "ADDRDETAIL" are read from the map like other names; any name with no entry
		// falls into the empty-value branch below.
		String[] prod11stmst = {
			    "MARKET",  //MARKET
				"compayny_goods_cd",	//상품번호
				"p_sku_value2",	//옵션코드
				"p_sku_value",	//옵션명
				"sale_cnt",	//수량
				"receive_name",	//수령자명
				"receive_zipcode",	//우편번호
				"receive_addr", 	//배송주소
				"ADDRDETAIL",	//배송 상세주소(선택입력)
				"receive_cel", 	//휴대전화
				"receive_tel", 	//추가연락처(선택입력)
				"ETC1",			//쇼핑몰명(도매매전용)
				"ETC2",			//전달사항
				"delv_msg",		//배송요청사항(도매매 전용)
				"ETC3"			//통관고유번호(해외직배송 전용)
			};
		
		String[] prod11stmst_name = {
				"마켓",				//MARKET
				"상품번호",				//상품번호
				"옵션코드",				//옵션코드
				"옵션명",					//옵션명
				"수량",					//수량
				"수령자명",				//수령자명
				"우편번호",				//우편번호
				"배송주소",				//배송주소
				"배송 상세주소(선택입력)",   //배송 상세주소(선택입력)
				"휴대전화",				//휴대전화
				"추가연락처(선택입력)",		//추가연락처(선택입력)
				"쇼핑몰명(도매매전용)",	//쇼핑몰명(도매매전용)
				"전달사항",				//전달사항
				"배송요청사항(도매매 전용)",	   //배송요청사항(도매매 전용)
				"통관고유번호(해외직배송 전용)"   //통관고유번호(해외직배송 전용)
		};
		

		
		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFCellStyle cs_center = createCenterStyle(workbook);
		HSSFCellStyle style = (HSSFCellStyle) createRedCellStyle(workbook);
		HSSFCellStyle cs_wrap;
		cs_wrap = workbook.createCellStyle();
		cs_wrap.setWrapText(true);
		HSSFSheet prodmanager = workbook.createSheet("도매꾹");
		if (prodmanager == null)
			return -1;
	    HSSFRow row_head2= prodmanager.createRow(0);
	    row_head2.setHeightInPoints(20);
	    row_head2.setRowStyle(cs_center);
	    
	    for(int i=0;i<prod11stmst_name.length;i++) {
			HSSFCell cell = row_head2.createCell(i);
			cell.setCellValue(prod11stmst_name[i]);
			// Three width tiers: 8000 for the contact and memo columns, 12000 for the option,
			// address and special-purpose columns, and 3000 for the rest.
			if(i==9||i==10||i==11||i==12)
				prodmanager.setColumnWidth(i, 8000);
			else if(i==3||i==7||i==8||i==13||i==14) 
				prodmanager.setColumnWidth(i, 12000);
			else
				prodmanager.setColumnWidth(i, 3000);
			
		}
	    int rowIdx = 1;
		for (ShopOrderMstDto dto : params) {
			HSSFRow row = prodmanager.createRow(rowIdx);
			HSSFCell cell = null;
			
			ObjectMapper oMapper = new ObjectMapper();
			 
			@SuppressWarnings("unchecked")
			Map<String, Object> map = oMapper.convertValue(dto, Map.class);
			 
			int idx=0;
			String value = "";
			for(String colName : prod11stmst) {
				
				cell=row.createCell(idx++);
				if(map.get(colName)==null||map.get(colName).equals("")) {
					value="";
					// An empty market value is replaced with a fixed market label.
					if(colName.equals("MARKET"))
					{
						value="도매꾹";
						if(value.equals("도매꾹")) {
							// Clearing delv_msg in the map works only because MARKET is column 0
							// and delv_msg is column 13, read later in the same row; its cell then
							// comes out empty.
							map.put("delv_msg", null);
						}
					}
					else if(colName.equals("p_sku_value")) {
						value="본품";
					}
				}else {
					value = map.get(colName).toString();
					// When the code contains "DMM", the first three characters are dropped. For
					// example, "DMM777" becomes "777".
					if(colName.equals("compayny_goods_cd")) {
						if(value.contains("DMM")) {
							value = value.substring(3);
						}
					}
				}
				cell.setCellValue(value);
			}
			rowIdx++;
		}
		FileOutputStream fileOut = new FileOutputStream(fileSavePath);
		workbook.write(fileOut);
		fileOut.close();
		boolean retVal = MessageDialog.openQuestion(this.getShell(), TITLE, "상품 수신 정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
		if (retVal) {
			Desktop.getDesktop().edit(new File(fileSavePath));
		}
		return 0;
	}
	
	/**
	 * Writes a 15-column .xls layout with display headers in row 0 and the channel's field codes
	 * in row 1, so orders start at row 2.
	 */
	private int printHubseller(List<ShopOrderMstDto> params) throws Exception {
		String fileSavePath = getFileSavePath();
		if(fileSavePath=="")
			return -1;
		
		String[] prod11stmst = {
				"compayny_goods_cd",
				"sale_cnt",
				"p_sku_value",
				"p_sku_value2",
				"delivery_method_str2", 
				"receive_name", 
				"receive_tel", 
				"receive_cel", 
				"receive_zipcode", 
				"receive_addr", 
				"delv_msg",
				"ETC1",
				"ETC2",
				"ETC3",
				"ETC4"
			};
		
		String[] prod11stmst_name = {
				"상품번호(필수)",
				"상품구매수량(필수)",
				"옵션1",
				"옵션2",
				"배송타입(필수)", 
				"수취인명(필수)", 
				"수취인전화번호(필수)", 
				"수취인핸드폰(필수)", 
				"우편번호(필수)",
				"수취인 주소(필수)",
				"배송메시지",
				"개인통관고유번호",
				"주문관리메모1",
				"주문관리메모2",
				"주문관리메모3"
		};
		
		// Field codes for row 1, one for each entry in prod11stmst at the same index.
		String[] prod11stmst_name2 = {
				"P_CODE",
				"PB_QTY",
				"OC_OPT_ATTR1",
				"OC_OPT_ATTR2",
				"OCT_DLV_TYPE", 
				"O_B_NAME", 
				"O_B_PHONE", 
				"O_B_HP", 
				"O_B_ZIP", 	
				"O_B_ADDR",
				"O_B_MEMO",
				"O_SHIPPING_NO",
				"OC_SELLER_MEMO1",
				"OC_SELLER_MEMO2",
				"OC_SELLER_MEMO3"
		};
		
		
		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFCellStyle cs_center = createCenterStyle(workbook);
		HSSFCellStyle style = (HSSFCellStyle) createRedCellStyle(workbook);
		HSSFCellStyle cs_wrap;
		cs_wrap = workbook.createCellStyle();
		cs_wrap.setWrapText(true);
		HSSFSheet prodmanager = workbook.createSheet("허브셀러");
		if (prodmanager == null)
			return -1;
	    HSSFRow row_head2= prodmanager.createRow(0);
	    row_head2.setHeightInPoints(20);
	    row_head2.setRowStyle(cs_center);
	    
	    for(int i=0;i<prod11stmst_name.length;i++) {
			HSSFCell cell = row_head2.createCell(i);
			cell.setCellValue(prod11stmst_name[i]);
			if(i==0||i==1||i==2||i==3||i==4||i==5||i==8)
				prodmanager.setColumnWidth(i, 5000);
			else if (i==6||i==7)
				prodmanager.setColumnWidth(i, 6400);
			else if (i==9||i==10)	
				prodmanager.setColumnWidth(i, 17000);
			else
				prodmanager.setColumnWidth(i, 4000);
			
		}
	    
	    HSSFRow secondRow = prodmanager.createRow(1);
	    for(int i=0;i<prod11stmst.length;i++) {
	    	HSSFCell cell = secondRow.createCell(i);
			cell.setCellValue(prod11stmst_name2[i]);
			if(i==0||i==1||i==2||i==3||i==4||i==5||i==8)
				prodmanager.setColumnWidth(i, 5000);
			else if (i==6||i==7)
				prodmanager.setColumnWidth(i, 6400);
			else if (i==9||i==10)	
				prodmanager.setColumnWidth(i, 17000);
			else
				prodmanager.setColumnWidth(i, 4000);
			
	    }
		
		// Data starts below the two header rows.
		int rowIdx = 2;
		for (ShopOrderMstDto dto : params) {
			HSSFRow row = prodmanager.createRow(rowIdx);
			HSSFCell cell = null;
			
			secondOptionCheck(dto);
			
			ObjectMapper oMapper = new ObjectMapper();
			 
			@SuppressWarnings("unchecked")
			Map<String, Object> map = oMapper.convertValue(dto, Map.class);
			 
			int idx=0;
			String value = "";
			for(String colName : prod11stmst) {
				
				cell=row.createCell(idx++);
				if(map.get(colName)==null||map.get(colName).equals("")) {
					value="";
					if(colName.equals("receive_tel"))
						value = map.get("receive_cel").toString();
					
				}else {
					value = map.get(colName).toString();
					
					if(colName.equals("delivery_method_str2")) {
						if(value.equals("유료") || value.equals("선불") || value.equals("선결제"))
							value = "선불";
					}
				}
				cell.setCellValue(value);
			}
			rowIdx++;
			returnSecondOption(dto);
		}
		
		FileOutputStream fileOut = new FileOutputStream(fileSavePath);
		workbook.write(fileOut);
		fileOut.close();
		boolean retVal = MessageDialog.openQuestion(this.getShell(), TITLE, "상품 수신 정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
		if (retVal) {
			Desktop.getDesktop().edit(new File(fileSavePath));
		}
		return 0;
	}

	/**
	 * Writes a 13-column .xls layout on a sheet named "ORDER". It adds an option-type column
	 * derived from the option text. Options are not split; instead '|' is rewritten.
	 */
	private int printFunnshopping(List<ShopOrderMstDto> params) throws Exception {
		String fileSavePath = getFileSavePath();
		if(fileSavePath=="")
			return -1;
		
		// "OPTION1" is not expected to have a value of its own; its cell is filled by the fallback
		// in the empty branch.
		String[] prod11stmst = {
			    "compayny_goods_cd",  //상품번호
				"OPTION1",	//옵션 타입(선택형/서술형) 
				"p_sku_value",	//옵션
				"sale_cnt",	//수량
				"delivery_method_str2",	//배송구분
				"delv_msg",	//배송시요청사항
				"receive_zipcode",	//배송우편번호
				"receive_addr", 	//배송주소
				"receive_name", 	//수령인
				"receive_tel", 	//수령인전화번호
				"receive_cel",			//수령인휴대폰
				"order_id",				//마켓주문번호
				"ETC2"					//통관번호
			};
		
		String[] prod11stmst_name = {
				"상품코드",				//상품코드
				"옵션타입",				//옵션타입(선택형/서술형)
				"옵션",					//옵션
				"수량",					//수량
				"배송구분",				//배송구분
				"배송시요청사항",			//배송시요청사항
				"배송우편번호",			//배송우편번호
				"배송주소",				//배송주소
				"수령인",				//수령인
				"수령인전화번호",			//수령인전화번호
				"수령인휴대폰",			//수령인휴대폰
				"마켓주문번호",			//마켓주문번호
				"통관번호"				//통관번호
		};
		
		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFCellStyle cs_center = createCenterStyle(workbook);
		HSSFCellStyle style = (HSSFCellStyle) createRedCellStyle(workbook);
		HSSFCellStyle cs_wrap;
		cs_wrap = workbook.createCellStyle();
		cs_wrap.setWrapText(true);
		HSSFSheet prodmanager = workbook.createSheet("ORDER");
		if (prodmanager == null)
			return -1;
	    HSSFRow row_head2= prodmanager.createRow(0);
	    row_head2.setHeightInPoints(20);
	    row_head2.setRowStyle(cs_center);
	    
	    for(int i=0;i<prod11stmst_name.length;i++) {
			HSSFCell cell = row_head2.createCell(i);
			cell.setCellValue(prod11stmst_name[i]);
			if(i==2||i==5||i==7||i==9||i==10||i==11)
				prodmanager.setColumnWidth(i, 8000);
			else
				prodmanager.setColumnWidth(i, 3000);
		}
	    int rowIdx = 1;
		for (ShopOrderMstDto dto : params) {
			HSSFRow row = prodmanager.createRow(rowIdx);
			HSSFCell cell = null;
			
			ObjectMapper oMapper = new ObjectMapper();
			 
			@SuppressWarnings("unchecked")
			Map<String, Object> map = oMapper.convertValue(dto, Map.class);
			 
			int idx=0;
			String value = "";
			for(String colName : prod11stmst) {
				
				cell=row.createCell(idx++);
				if(map.get(colName)==null||map.get(colName).equals("")) {
					value="";
					if(colName.equals("receive_tel"))
						value = map.get("receive_cel").toString();
					else if(colName.equals("OPTION1")) {
						if(!map.get("p_sku_value").equals("")) {
							if(map.get("p_sku_value").toString().contains("선택"))
								value="선택형";
							else
								value = "서술형";
						}
					}
				}else {
					value = map.get(colName).toString();
					
					if(colName.equals("delivery_method_str2")) {
						if(value.equals("유료") || value.equals("선불") || value.equals("선결제"))
							value = "선불";
					}
					
					// Every '|' separator becomes a comma. For example, "Color|Red" becomes
					// "Color,Red".
					if(colName.equals("p_sku_value")) {
						if(value.contains("|"))
							value = value.replace("|", ",");
					}
					
				}
				cell.setCellValue(value);
			}
			rowIdx++;
		}
		FileOutputStream fileOut = new FileOutputStream(fileSavePath);
		workbook.write(fileOut);
		fileOut.close();
		boolean retVal = MessageDialog.openQuestion(this.getShell(), TITLE, "상품 수신 정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
		if (retVal) {
			Desktop.getDesktop().edit(new File(fileSavePath));
		}
		return 0;
	}
	
	
	/**
	 * Writes a 15-column .xlsx layout with one header row. This is the only layout the dialog's
	 * notice exempts from the .xls extension.
	 */
	private int printOwnerclan(List<ShopOrderMstDto> params) throws Exception {
		String fileSavePath = getFileSavePath();
		if(fileSavePath=="")
			return -1;
		
		String[] prod11stmst ={
				"compayny_goods_cd",
				"sale_cnt", 
				"delivery_method_str2", 
				"receive_name", 
				"receive_tel", 
				"receive_cel", 
				"receive_zipcode", 
				"receive_addr", 
				"p_sku_value",
				"p_sku_value2",
				"delv_msg",
				"ETC1",
				"ETC2",
				"ETC3",
				"ETC4"
			};
		
		String[] prod11stmst_name = {
				"오너클랜 상품코드",
				"수량",
				"배송방식",
				"받는사람 이름",
				"받는사람 전화번호",
				"받는사람 휴대폰",
				"우편번호",
				"받는사람 주소",
				"옵션1",
				"옵션2",
				"배송시 요청사항",
				"판매사 주문관리 메모",
				"원장주문코드",
				"개인통관부호",
				"구매자 생년월일"
		};
			
		// XSSF, so this file is .xlsx, unlike the other fixed layouts.
		XSSFWorkbook workbook = new XSSFWorkbook();
		
		
		XSSFCellStyle cs_center = createCenterStyle(workbook);
		
		CellStyle style = createRedCellStyle(workbook);
	
		XSSFCellStyle cs_wrap;
		
		cs_wrap = workbook.createCellStyle();
		cs_wrap.setWrapText(true);
		
		 
		
		Sheet prodmanager = workbook.createSheet("오너클랜");
		if (prodmanager == null)
			return -1;
		
	    Row row_head2= prodmanager.createRow(0);
	    row_head2.setHeightInPoints(20);
	    row_head2.setRowStyle(cs_center);
	    
	    for(int i=0;i<prod11stmst_name.length;i++) {
			Cell cell = row_head2.createCell(i);
			cell.setCellValue(prod11stmst_name[i]);
			if(i==0||i==4||i==5||i==7||i==8||i==9||i==10||i==11||i==12||i==13||i==14)
				prodmanager.setColumnWidth(i, 8000);
			else
				prodmanager.setColumnWidth(i, 3000);
		}
	    
	    
		 
		int rowIdx = 1;
		for (ShopOrderMstDto dto : params) {
			Row row = prodmanager.createRow(rowIdx);
			Cell cell = null;
			
			secondOptionCheck(dto);
			// The finally block rejoins the options even if building the row throws, so the
			// caller's DTO is not left split.
			try {
			
			ObjectMapper oMapper = new ObjectMapper();
			 
			@SuppressWarnings("unchecked")
			Map<String, Object> map = oMapper.convertValue(dto, Map.class);
			 
			int idx=0;
			String value = "";
			for(String colName : prod11stmst) {
				
				cell=row.createCell(idx++);
				if(map.get(colName)==null||map.get(colName).equals("")) {
					value="";
					if(colName.equals("receive_tel"))
						value = map.get("receive_cel").toString();
					
				}else {
					value = map.get(colName).toString();
					
					if(colName.equals("delivery_method_str2")) {
						if(value.equals("유료") || value.equals("선불") || value.equals("선결제"))
							value = "선불";
					}
				}
				cell.setCellValue(value);
			}
			rowIdx++;
			} finally {
				returnSecondOption(dto);
			}
		}

		FileOutputStream fileOut = new FileOutputStream(fileSavePath);
		workbook.write(fileOut);
		fileOut.close();
		boolean retVal = MessageDialog.openQuestion(this.getShell(), TITLE, "상품 수신 정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
		if (retVal) {
			Desktop.getDesktop().edit(new File(fileSavePath));
		}
		return 0;
	}
	
	/**
	 * Writes a 15-column .xls layout with the product name first and one header row. Options are
	 * not split.
	 */
	private int printThreemro(List<ShopOrderMstDto> params) throws Exception {
		String fileSavePath = getFileSavePath();
		if(fileSavePath=="")
			return -1;
		
		String[] prod11stmst = {
				"p_product_name",	//판매 상품명
				"compayny_goods_cd",//3MRO 상품번호
				"p_sku_value",		//옵션
				"sale_cnt",			//수량
				"delivery_method_str2",//배송방법
				"user_name",	 	//주문자
				"user_tel", 		//주문자전화번호
				"user_cel", 		//주문자 핸드폰번호
				"receive_name", 	//받는사람
				"receive_tel", 		//받는사람 전화번호
				"receive_cel",		//받는사람 핸드폰번호
				"receive_zipcode",	//우편번호
				"receive_addr", 	//받는사람 주소
				"delv_msg",			//배송메세지
				"ETC"				//내 주문번호
			};
		
		String[] prod11stmst_name = {
				"판매 상품명",			//판매 상품명
				"3MRO 상품번호",		//3MRO 상품번호
				"옵션",					//옵션
				"수량",					//수량
				"배송방법",				//배송방법
				"주문자",			 	//주문자
				"주문자전화번호",		//주문자전화번호
				"주문자 핸드폰번호", 	//주문자 핸드폰번호
				"받는사람",				//받는사람
				"받는사람 전화번호",		//받는사람 전화번호
				"받는사람 핸드폰번호",	//받는사람 핸드폰번호
				"우편번호",				//우편번호
				"받는사람 주소", 		//받는사람 주소
				"배송메세지",			//배송메세지
				"내 주문번호"			//내 주문번호
				
		};
		
		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFCellStyle cs_center = createCenterStyle(workbook);
		HSSFCellStyle style = (HSSFCellStyle) createRedCellStyle(workbook);
		HSSFCellStyle cs_wrap;
		cs_wrap = workbook.createCellStyle();
		cs_wrap.setWrapText(true);
		HSSFSheet prodmanager = workbook.createSheet("3MRO");
		if (prodmanager == null)
			return -1;
	    HSSFRow row_head2= prodmanager.createRow(0);
	    row_head2.setHeightInPoints(20);
	    row_head2.setRowStyle(cs_center);
	    
	    for(int i=0;i<prod11stmst_name.length;i++) {
			HSSFCell cell = row_head2.createCell(i);
			cell.setCellValue(prod11stmst_name[i]);
			if(i==0||i==2||i==6||i==7||i==9||i==10||i==12||i==13)
				prodmanager.setColumnWidth(i, 8000);
			else
				prodmanager.setColumnWidth(i, 3500);
		}
	    int rowIdx = 1;
		for (ShopOrderMstDto dto : params) {
			HSSFRow row = prodmanager.createRow(rowIdx);
			HSSFCell cell = null;
			
			ObjectMapper oMapper = new ObjectMapper();
			 
			@SuppressWarnings("unchecked")
			Map<String, Object> map = oMapper.convertValue(dto, Map.class);
			 
			int idx=0;
			String value = "";
			for(String colName : prod11stmst) {
				
				cell=row.createCell(idx++);
				if(map.get(colName)==null||map.get(colName).equals("")) {
					value="";
					if(colName.equals("receive_tel"))
						value = map.get("receive_cel").toString();
					
				}else {
					value = map.get(colName).toString();
					
					if(colName.equals("delivery_method_str2")) {
						if(value.equals("유료") || value.equals("선불") || value.equals("선결제"))
							value = "선불";
					}
					
					// Removes every "3MRO" occurrence from the code, wherever it appears. For
					// example, "3MRO123" becomes "123".
					if(colName.equals("compayny_goods_cd")) {
						if(value.contains("3MRO")) {
							value = value.replace("3MRO", "");
						}
					}
					
					// Keeps only the text after the first ']', as the Zentrade layout does.
					if(colName.equals("p_product_name")&&value.contains("]")) {
						value=value.substring(value.indexOf("]")+1);
					}
				}
				cell.setCellValue(value);
			}
			rowIdx++;
		}

		FileOutputStream fileOut = new FileOutputStream(fileSavePath);
		workbook.write(fileOut);
		fileOut.close();
		boolean retVal = MessageDialog.openQuestion(this.getShell(), TITLE, "상품 수신 정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
		if (retVal) {
			Desktop.getDesktop().edit(new File(fileSavePath));
		}
		return 0;
	}

	// 옵션 값을 '|' 기준으로 옵션1/옵션2로 나눈다
	private void secondOptionCheck(ShopOrderMstDto dto) {
		// Splits at the first '|' only. For example, "A|B|C" gives option 1 "A" and option 2
		// "B|C". p_sku_value2 is reset to "" when there is no '|', which returnSecondOption reads
		// as nothing to rejoin.
		if(dto.getP_sku_value().contains("|")) {
			dto.setP_sku_value2(dto.getP_sku_value().substring(dto.getP_sku_value().indexOf("|")+1));
			dto.setP_sku_value(dto.getP_sku_value().substring(0,dto.getP_sku_value().indexOf("|")));
		}
		else
			dto.setP_sku_value2("");
	}
	
	// 나눈 옵션 값을 원래대로 합친다
	private void returnSecondOption(ShopOrderMstDto dto) {
		// Rejoins the two parts with '|'. For example, "A" and "B|C" give back "A|B|C". An empty
		// second part means there was nothing to join.
		if(!dto.getP_sku_value2().equals("")) {
			dto.setP_sku_value(dto.getP_sku_value()+"|"+dto.getP_sku_value2());
			dto.setP_sku_value2("");
		}
	}
	
	/**
	 * Red-font style with vertical centering, using a Korean system font by name. The XSSF
	 * overload is chosen when the argument's static type is XSSFWorkbook.
	 */
	private XSSFCellStyle createRedCellStyle(XSSFWorkbook  workbook) {
	    // Create a new font and alter it.
	    XSSFCellStyle redTextStyle = workbook.createCellStyle();
	    Font redFont = workbook.createFont();
	    redFont.setColor(IndexedColors.RED.getIndex());
	    redFont.setFontName("맑은 고딕");
	    
	    redTextStyle.setFont(redFont);
	    redTextStyle.setVerticalAlignment(VerticalAlignment.CENTER);
	    

	    return redTextStyle;
	}
	
	/**
	 * Header style for .xlsx sheets: centered, wrapped and filled solid with 40% grey.
	 */
	private XSSFCellStyle createCenterStyle(XSSFWorkbook  workbook) {
		
		XSSFColor color_pass = new XSSFColor();
		color_pass.setIndexed(IndexedColors.GREY_40_PERCENT.getIndex());
		
		XSSFCellStyle cs_center=workbook.createCellStyle();
		cs_center.setAlignment((short) 2);
		cs_center.setFillForegroundColor(color_pass);
		cs_center.setFillPattern((short) 1);
		cs_center.setWrapText(true);

	    return cs_center;
	}
	
	/**
	 * Red-font style for any workbook type; the short value 1 is POI's legacy constant for
	 * vertical centering.
	 */
	private CellStyle createRedCellStyle(Workbook workbook) {
	    // Create a new font and alter it.
	    CellStyle redTextStyle = workbook.createCellStyle();
	    Font redFont = workbook.createFont();
	    redFont.setColor(IndexedColors.RED.getIndex());
	    redFont.setFontName("맑은 고딕");
	    
	    redTextStyle.setFont(redFont);
	    redTextStyle.setVerticalAlignment((short) 1);
	    

	    return redTextStyle;
	}
	
	/**
	 * Header style for .xls sheets: centered both ways and wrapped, with no fill. The cast
	 * succeeds only for HSSF workbooks, which is the only case in which callers reach this
	 * overload.
	 */
	private HSSFCellStyle createCenterStyle(Workbook workbook) {
		

		CellStyle cs_center = workbook.createCellStyle();
		cs_center.setAlignment((short) 2);
		cs_center.setVerticalAlignment((short) 1);
		cs_center.setWrapText(true);

	    return (HSSFCellStyle) cs_center;
	}

	/**
	 * Decides which channel codes stay in the combo. It returns true only for the nine listed
	 * codes and false for any other, so a code absent here never appears in the combo.
	 */
	private boolean checkExcel(String code) {
		switch(code) {
		case "shop0283":
			return true;
		case "shop0286":
			return true;
		case "shop0316":
			return true;
		case "shop9994":
			return true;
		case "shop9995":
			return true;
		case "shop5001":
			return true;
		case "9999":
			return true;
		case "shop0120":
			return true;
		case "shop0319":
			return true;
		default:
			return false;
		}
	}
}
