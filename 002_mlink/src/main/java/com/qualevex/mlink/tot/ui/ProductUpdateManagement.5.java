package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;

public class ProductUpdateManagement extends Composite {

	public static String TITLE = "상품수정";

	GridTableViewer gridTableViewer;
	
	int allcount = 0;
	private ShopCombo scb_listall;
	private Combo cb_paing;
	Map<Integer, List<ProductItemDto>> totalList = null;

	private void BindData() {
		// The paging combo's text is a page number used as a key into totalList, so it must parse
		// as an int and be present in the map.
		gridTableViewer.setInput(totalList.get(Integer.parseInt(cb_paing.getText())));
		gridTableViewer.refresh();
		// allcount holds the size of the page being shown, not the total over all pages.
		allcount = totalList.get(Integer.parseInt(cb_paing.getText())).size();
		countReset();
	}
	
	protected void saveAsExcel() {
		
		List<ProductItemDto> params = new ArrayList<>();
		// "S" exports checked rows from every page, and only when none are checked does it fall
		// back to the rows highlighted in the grid.
		if(scb_listall.getSelectionValue().equals("S")) {
			List<ProductItemDto> checkedItems = new ArrayList<>();
			for(int key : totalList.keySet()) {
				totalList.get(key).stream().filter(ProductItemDto::isSelect_checkBox).forEach(checkedItems::add);
			}
			if(checkedItems.isEmpty()) {
				List<String> idList = getGridIdSelectionList();
				//선택한 상품코드로 데이터 가져오기
				for(String prodSeq: idList) {
					// Highlighted codes are matched against the current page only, and when a code
					// repeats, only its first row is taken.
					totalList.get(Integer.parseInt(cb_paing.getText())).stream()
					.filter(p -> p.getIcode().equals(prodSeq))
					.findFirst()
					.ifPresent(item -> params.add(item));
				}
			}else {
				params.addAll(checkedItems);
			}
			fileSave(params);
			return;
		}else if(scb_listall.getSelectionValue().equals("A")) {
			for(int key : totalList.keySet()) {
				params.addAll(totalList.get(key));
			}
			boolean flag = MessageDialog.openQuestion(getShell(), "엑셀저장", "전체 " + params.size() + "건의 데이터를 엑셀저장 하시겠습니까?"
					+ " \n (20,000건씩 파일로 나누어 저장됩니다.)");

			if(!flag) {
				return;
			}
			fileSave(params);
			
		}else if(scb_listall.getSelectionValue().equals("P")) {
			int currentPage = Integer.parseInt(cb_paing.getText());
			params.addAll(totalList.get(currentPage));
			fileSave(params);
		}
	}

	private void fileSave(List<ProductItemDto> params) {
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
		String fileSavePath = fileSelectionDialog.open();
		// A null path means the dialog was cancelled.
		if(fileSavePath==null) {
			return;
		}
		try {
			printExpPickupList(fileSavePath, params);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure while writing is reported to the user rather than propagated.
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	private int printExpPickupList(String fileSavePath,final List<ProductItemDto> params) throws Exception{
		try {
		
		int totalSize = params.size();
		// One file per 20,000 rows, rounded up: 45,001 rows give 3 files holding rows 0-19,999,
		// 20,000-39,999 and 40,000-45,000.
		int repeatCount = (int) Math.ceil(totalSize / 20000.0);
		String[] prod11stmst = { "NO.","상품코드", "상품명", "키워드", "이미지1", "이미지2", "이미지3", "이미지4", "이미지5", "상세페이지", "옵션", "엠링크카테고리", 
				"카테고리-옥션1", "카테고리-옥션2", "카테고리-지마켓1", "카테고리-지마켓2", "카테고리-11번가", "카테고리-바이즐"
				, "카테고리-스토아팜", "카테고리-쿠팡", "카테고리-위메프", "카테고리-카카오스토어", "카테고리-티몬", "카테고리-SSG닷컴"
				, "카테고리-롯데온", "카테고리-멸치쇼핑", "카테고리-토스쇼핑", "카테고리-올웨이즈", "카테고리-지에스샵", "배송비", "반품배송비"};
		// 20,000건씩 나누어 파일별로 저장
		for(int j = 0; j < repeatCount; j++) {
			List<ProductItemDto> chunk = params.subList(j * 20000, Math.min((j + 1) * 20000, totalSize));
			// The first chunk keeps the chosen path and later chunks insert "_1", "_2" before
			// ".xlsx", so "list.xlsx" yields "list.xlsx", "list_1.xlsx" and "list_2.xlsx".
			String newfile = j == 0 ? fileSavePath : fileSavePath.replace(".xlsx", "_" + j + ".xlsx");
			try (XSSFWorkbook workbook = new XSSFWorkbook()){
				FileOutputStream fileOut = null;
				try {
				 
				Sheet prodmanager = workbook.createSheet("상품관리");
				
				XSSFColor color_fail = new XSSFColor();
				color_fail.setIndexed(IndexedColors.RED.getIndex());
				
				XSSFColor color_pass = new XSSFColor();
				color_pass.setIndexed(IndexedColors.BLUE.getIndex());
				
				XSSFColor color_normal = new XSSFColor();
				color_normal.setIndexed(IndexedColors.WHITE.getIndex());
				
				XSSFCellStyle cs_left = workbook.createCellStyle();
				cs_left.setAlignment(HorizontalAlignment.LEFT);
				cs_left.setFillForegroundColor(color_normal);
				cs_left.setFillPattern(FillPatternType.SOLID_FOREGROUND);
				XSSFCellStyle cs_right = workbook.createCellStyle();
				cs_right.setAlignment(HorizontalAlignment.RIGHT);
				cs_right.setFillForegroundColor(color_normal);
				cs_right.setFillPattern(FillPatternType.SOLID_FOREGROUND);
				XSSFCellStyle cs_center = workbook.createCellStyle();
				cs_center.setAlignment(HorizontalAlignment.CENTER);
				cs_center.setFillForegroundColor(color_normal);
				cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);

				Row row_head = prodmanager.createRow(0);
				for (int i = 0; i < prod11stmst.length; i++) {
					Cell cell = row_head.createCell(i);
					cell.setCellValue(prod11stmst[i]);
					if(i==0) {
						// Widths are in 1/256ths of a character; NO. is narrow and name, keyword,
						// first image and detail page are wide.
						prodmanager.setColumnWidth(i, 1000);
					}else if(i==2||i==3||i==4||i==9) {
						prodmanager.setColumnWidth(i, 8000);
					}else {
						prodmanager.setColumnWidth(i, 3000);
					}
				}

				int rowIdx = 1;
				// The NO. column restarts at 1 in every chunk file, while rowIdx only skips the
				// header row.
				int rowq = 1;
				for (ProductItemDto dto : chunk) {
					Row row = prodmanager.createRow(rowIdx++);
					Cell cell = null;

					// The index ladder below must follow the header array order; adding or moving
					// a header means changing both.
					for (int i=0; i<prod11stmst.length; i++) {
						if(i ==0) {
							cell = row.createCell(0);
							cell.setCellValue(String.valueOf(rowq++));
						}else if (i == 1) {
							cell = row.createCell(i);
							String value = dto.getIcode();
							cell.setCellValue(value);
						} else if (i == 2) {
							cell = row.createCell(i);
							String value = dto.getIname();
							cell.setCellValue(value);
						} else if (i == 3) {
							cell = row.createCell(i);
							String value = dto.getKeyword();
							cell.setCellValue(value);
						} else if (i == 4) {
							cell = row.createCell(i);
							// Reads five image slots, so each DTO's getImg() must hold at least
							// five entries.
							String value = dto.getImg()[0];
							cell.setCellValue(value);
						} else if (i == 5) {
							cell = row.createCell(i);
							String value = dto.getImg()[1];
							cell.setCellValue(value);
						} else if (i == 6) {
							cell = row.createCell(i);
							String value = dto.getImg()[2];
							cell.setCellValue(value);
						} else if (i == 7) {
							cell = row.createCell(i);
							String value = dto.getImg()[3];
							cell.setCellValue(value);
						} else if (i == 8) {
							cell = row.createCell(i);
							String value = dto.getImg()[4];
							cell.setCellValue(value);
						} else if (i == 9) {
							cell = row.createCell(i);
							String value = dto.getContent();
							cell.setCellValue(value);
						} else if (i == 10) {
							cell = row.createCell(i);
							String value = dto.getSelect_option();
							cell.setCellValue(value);
						} else if (i == 11) {
							cell = row.createCell(i);
							String value = dto.getCid();
							cell.setCellValue(value);
						} else if (i == 12) {
							cell = row.createCell(i);
							String value = dto.getEs_auction();
							cell.setCellValue(value);
						} else if (i == 13) {
							cell = row.createCell(i);
							String value = dto.getEsm_auction();
							cell.setCellValue(value);
						} else if (i == 14) {
							cell = row.createCell(i);
							String value = dto.getEs_gmarket();
							cell.setCellValue(value);
						} else if (i == 15) {
							cell = row.createCell(i);
							String value = dto.getEsm_gmarket();
							cell.setCellValue(value);
						} else if (i == 16) {
							cell = row.createCell(i);
							String value = dto.getEs_11st();
							cell.setCellValue(value);
						} else if (i == 17) {
							cell = row.createCell(i);
							String value = dto.getEs_interpark();
							cell.setCellValue(value);
						} else if (i == 18) {
							cell = row.createCell(i);
							String value = dto.getEs_storefarm();
							cell.setCellValue(value);
						} else if (i == 19) {
							cell = row.createCell(i);
							String value = dto.getEs_coupang();
							cell.setCellValue(value);
						} else if (i == 20) {
							cell = row.createCell(i);
							String value = dto.getEs_wemarket();
							cell.setCellValue(value);
						} else if (i == 21) {
							cell = row.createCell(i);
							String value = dto.getEs_kakao();
							cell.setCellValue(value);
						} else if (i == 22) {
							cell = row.createCell(i);
							String value = dto.getEs_tmon();
							cell.setCellValue(value);
						} else if (i == 23) {
							cell = row.createCell(i);
							String value = dto.getEs_ssg();
							cell.setCellValue(value);
						} else if (i == 24) {
							cell = row.createCell(i);
							String value = dto.getEs_lotteon();
							cell.setCellValue(value);
						} else if (i == 25) {
							cell = row.createCell(i);
							String value = dto.getEs_melchi();
							cell.setCellValue(value);
						} else if (i == 26) {
							cell = row.createCell(i);
							String value = dto.getEs_tossShopping();
							cell.setCellValue(value);
						} else if (i == 27) {
							cell = row.createCell(i);
							String value = dto.getEs_alwayz();
							cell.setCellValue(value);
						} else if (i == 28) {
							cell = row.createCell(i);
							String value = dto.getEs_gsshop();
							cell.setCellValue(value);
						} else if (i == 29) {
							cell = row.createCell(i);
							String value = dto.getDelivery_amount();
							cell.setCellValue(value);
						} else if (i == 30) {
							cell = row.createCell(i);
							String value = dto.getR_delivery_amount();
							cell.setCellValue(value);
						}
					}
				}
				
				fileOut = new FileOutputStream(newfile);
				workbook.write(fileOut);
				
				} finally {
					// The stream is closed here, before try-with-resources closes the workbook.
					if (fileOut != null) {
						fileOut.close();
					}
				}
			}

		}

		boolean retVal = MessageDialog.openQuestion(getShell(), TITLE, "상품정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");

		// Only the first chunk's file is offered for opening.
		if (retVal == true) {
			//		 기존 파일 열기
			Desktop.getDesktop().edit(new File(fileSavePath));
		}

		return 0;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}
		
	private List<String> getGridIdSelectionList() {
		GridItem[] gridItem = gridTableViewer.getGrid().getSelection();
		List<String> items = Arrays.stream(gridItem)
				.map(d -> (ProductItemDto) d.getData())
				.map(d -> d.getIcode())
				.collect(Collectors.toList());
		return items;
	}
	
	/**
	 * Returns the product codes of every row in the grid, i.e. the page being shown, in display
	 * order.
	 */
	private List<String> getCurrentPageGridIdList() {
		GridItem[] gridItem = gridTableViewer.getGrid().getItems();
		List<String> items = Arrays.stream(gridItem)
				.map(d -> (ProductItemDto) d.getData())
				.map(d -> d.getIcode())
				.collect(Collectors.toList());
		return items;
	}


}
