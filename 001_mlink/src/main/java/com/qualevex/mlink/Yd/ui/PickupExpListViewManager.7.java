package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Text;

/**
 * Composite holding one grid and viewer per tab. tabMenu holds the selected tab's label, and the
 * methods below use it to pick which viewer and grid to act on.
 */
public class PickupExpListViewManager extends Composite {
	public static String TITLE = "할당관리";
	public DateTime dt_orddt;
	public Combo cb_ordseq;
	
	GridTableViewer tableViewer_HapCheonil;
	GridTableViewer tableViewer_Lot;
	GridTableViewer tableViewer_Gong;
	GridTableViewer tableViewer_HapAmt;
	GridTableViewer tableViewer_HapLotte;
	GridTableViewer tableViewer_HapDeasin;
	GridTableViewer tableViewer_hanjin;
	GridTableViewer tableViewer_kyungdong;
	GridTableViewer tableViewer_cj;
	GridTableViewer tableViewer_post;
	GridTableViewer tableViewer_logen;
	GridTableViewer tableViewer_cargo;
	GridTableViewer tableViewer_addShpfee;
	Grid gd_HPDeasin;
	Grid gd_HPAmt;
	Grid gd_HPLotte;
	Grid gd_HPCheonil;
	
	String tabMenu = "";
	Grid gd_Lotte;
	Grid gd_Gongyong;
	BrandCombo bcb_brands;
	private Text txt_search;
	private Combo cb_result;
	
	private Grid gd_hanjin;
	private Grid gd_kyungdong;
	private Grid gd_cj;
	private Grid gd_post;
	private Grid gd_logen;
	private Grid gd_cargo;
	private Grid gd_addShpfee;
	
	/**
	 * Writes one sheet per category row to fileSavePath. It always returns 0, even when writing
	 * fails, because any exception is only printed.
	 */
	private int printExpPickupAllListExcel(List<List<String>> contents_largcate, List<List<String>> contents_List, String fileSavePath) {
		try {
			String newfile = fileSavePath;
			String[] headerColumns = { "수취인명", "주소", "수량", "배송상품", "상품코드" };	
			
			XSSFWorkbook workbook = new XSSFWorkbook();
			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());

			XSSFCellStyle cs_left = workbook.createCellStyle();
			cs_left.setAlignment(XSSFCellStyle.ALIGN_LEFT);
			cs_left.setFillForegroundColor(color_normal);
			cs_left.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);

			XSSFCellStyle cs_right = workbook.createCellStyle();
			cs_right.setAlignment(XSSFCellStyle.ALIGN_RIGHT);
			cs_right.setFillForegroundColor(color_normal);
			cs_right.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);

			XSSFCellStyle cs_center = workbook.createCellStyle();
			cs_center.setAlignment(XSSFCellStyle.ALIGN_CENTER);
			cs_center.setFillForegroundColor(color_normal);
			cs_center.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
			
			
			// 첫 번째 값을 Key로 맵핑
			Hashtable<String, List<List<String>>> map_contents = new Hashtable<>();
			// Groups detail rows by element 0 so each sheet can look up its own rows by the
			// category name.
			for (List<String> rowContents : contents_List) {
				String key = rowContents.get(0);
				if (map_contents.get(key) == null) {
					List<List<String>> tempList = new ArrayList<>();
					map_contents.put(key, tempList);
				}
				map_contents.get(key).add(rowContents);
			}

			//시트생성
			for(List<String> list : contents_largcate){
				// Element 1 of a category row is both the sheet name and the lookup key into
				// map_contents, so the two lists must use the same spelling.
				String key = list.get(1);
				// Slashes are replaced because sheet names may not contain "/". If two categories
				// end up with the same name, createSheet throws, and the catch skips writing the
				// file.
				Sheet sheet = workbook.createSheet(key.replaceAll("/", " "));
				int rowIdx = 0;
				Row row_head = sheet.createRow(rowIdx++);
				Cell cell = row_head.createCell(0);
				cell.setCellValue(YDMATimeUtil.getCurrentDateScheduler()+" "+key);
				cell.setCellStyle(cs_center);
				
				// The title in row 0 is merged across columns 0 to 4, the width of the five header
				// columns.
				sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 4));
				
				XSSFCellStyle mergeRowStyle2 = workbook.createCellStyle();
				mergeRowStyle2.setBorderBottom(XSSFCellStyle.BORDER_THIN);
				mergeRowStyle2.setBorderTop(XSSFCellStyle.BORDER_THIN);
				mergeRowStyle2.setBorderRight(XSSFCellStyle.BORDER_THIN);
				mergeRowStyle2.setBorderLeft(XSSFCellStyle.BORDER_THIN);
				mergeRowStyle2.setVerticalAlignment(XSSFCellStyle.VERTICAL_CENTER);
				mergeRowStyle2.setAlignment(XSSFCellStyle.ALIGN_CENTER);
				Font font = workbook.createFont();
				font.setFontHeightInPoints((short) 20);
				mergeRowStyle2.setFont(font);
				mergeRowStyle2.setFont(font);
				
				Row row_head1 = sheet.createRow(1);//로우 2
				for (int i = 0; i < headerColumns.length; i++) {
					cell = row_head1.createCell(i);						
					cell.setCellValue(headerColumns[i]);
					if(i == 0) {
						// Widths are in 1/256 of a character, so 3000 is about 11.7 characters and
						// 11000 about 43.
						sheet.setColumnWidth(i, 3000);
					}else if(i == 2) {
						sheet.setColumnWidth(i, 1500);						
					}else if(i == 3) {
						sheet.setColumnWidth(i, 11000);						
					}else {						
						sheet.setColumnWidth(i, 4000);						
					}
					cell.setCellStyle(cs_center);
				}
				
				// A category with no detail rows still gets a sheet with only the title and header
				// rows.
				if(map_contents.containsKey(key)) {
					List<List<String>> searchcateg = map_contents.get(key);
					//중복제거
					List<List<String>> uniqueItems = new ArrayList<>(new HashSet<>(searchcateg));
		            // Rows must have at least 33 elements, and element 32 must not be null, or the
		            // sort throws. The comparison is by string, so "10" sorts before "9".
		            Comparator<List<String>> comparator = Comparator.comparing(item -> item.get(32));
			        uniqueItems = uniqueItems.stream().sorted(comparator).collect(Collectors.toList());
			        
			        // Data starts at row 2, below the title in row 0 and the header in row 1.
			        rowIdx =2;
					for (List<String> rowContents : uniqueItems) {
						Row row = sheet.createRow(rowIdx);
						
						for (int i = 0; i < headerColumns.length; i++) {
							cell = row.createCell(i);							
							String value = "";
							if (i == 0) {
								value = rowContents.get(5);// 수취인명
							} else if (i == 1) {
								value = rowContents.get(7);// 주소
							} else if (i == 2) {
								value = rowContents.get(10);// 수량
							} else if (i == 3) {
								value = rowContents.get(13);// 배송상품
							}else {
								value = rowContents.get(23);// 상품코드
							}
							cell.setCellValue(value);		
							
							XSSFCellStyle temp = workbook.createCellStyle();
							if(i == 2){
								temp.setAlignment(XSSFCellStyle.ALIGN_CENTER);
							}
							cell.setCellStyle(temp);
						}
						rowIdx++;
					}
				}
			}

			// 파일로 생성
			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Opens the add dialog for the row selected in the current tab. The 화물 and 배송비추가지역 tabs are
	 * not matched here, so list stays empty and the "no selection" message is shown.
	 */
	protected void addPickupList() {
		String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);
		String seq = cb_ordseq.getText();
		List<List<String>> contents_target = new ArrayList<>();
		List<String> list = new ArrayList<>();
		

		// -1 means no brand has been chosen.
		if(bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE,
					"화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		bcb_brands.getSelectionValue();

		// An empty label or the 합동택배 tab itself is rejected; a specific sub-tab must be chosen.
		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE,
					"밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else {
			if (tabMenu.equals("대신택배")) {
				contents_target = (List<List<String>>) tableViewer_HapDeasin.getInput();
				// This assumes a row is selected. With no selection, getSelectionIndex gives -1
				// and get throws.
				list = contents_target.get(gd_HPDeasin.getSelectionIndex());
			}
			else if (tabMenu.equals("택배비초과")) {
				contents_target = (List<List<String>>) tableViewer_HapAmt.getInput();
				list = contents_target.get(gd_HPAmt.getSelectionIndex());
			}
			else if (tabMenu.equals("롯데(3500원미만)")) {
				contents_target = (List<List<String>>) tableViewer_HapLotte.getInput();
				list = contents_target.get(gd_HPLotte.getSelectionIndex());
			} else if (tabMenu.equals("천일택배")) {
				contents_target = (List<List<String>>) tableViewer_HapCheonil.getInput();
				list = contents_target.get(gd_HPCheonil.getSelectionIndex());
			} else if (tabMenu.equals("롯데택배")) {
				contents_target = (List<List<String>>) tableViewer_Lot.getInput();
				list = contents_target.get(gd_Lotte.getSelectionIndex());
			} else if (tabMenu.equals("공용")) {
				contents_target = (List<List<String>>) tableViewer_Gong.getInput();
				list = contents_target.get(gd_Gongyong.getSelectionIndex());
			} else if (tabMenu.equals("한진택배")) {
				contents_target = (List<List<String>>) tableViewer_hanjin.getInput();
				list = contents_target.get(gd_hanjin.getSelectionIndex());
			} else if (tabMenu.equals("경동택배")) {
				contents_target = (List<List<String>>) tableViewer_kyungdong.getInput();
				list = contents_target.get(gd_kyungdong.getSelectionIndex());
			} else if (tabMenu.equals("대한통운")) {
				contents_target = (List<List<String>>) tableViewer_cj.getInput();
				list = contents_target.get(gd_cj.getSelectionIndex());
			} else if (tabMenu.equals("우체국택배")) {
				contents_target = (List<List<String>>) tableViewer_post.getInput();
				list = contents_target.get(gd_post.getSelectionIndex());
			} else if (tabMenu.equals("로젠택배")) {
				contents_target = (List<List<String>>) tableViewer_logen.getInput();
				list = contents_target.get(gd_logen.getSelectionIndex());
			}
			
			if (list == null || list.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE,
						"선택된 파일이 없습니다.");
			} else {
				// The dialog receives the row object taken from the viewer's input list.
				PickupExpAddListDialog d = new PickupExpAddListDialog(getShell(), this, orddt, seq, list);
				d.open();
			}
		}
	}
	
	/**
	 * Appends view to the current tab's input list in place and refreshes the viewer, so that
	 * input must be a mutable list. The 화물 and 배송비추가지역 tabs are not matched, so for them nothing
	 * happens.
	 */
	public void setListView(List<String> view) {
		List<List<String>> contents_target = new ArrayList<>();
		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE,
					"밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else {
			if (tabMenu.equals("대신택배")) {
				contents_target = (List<List<String>>) tableViewer_HapDeasin.getInput();
				contents_target.add(view);
				tableViewer_HapDeasin.refresh();
			}
			else if (tabMenu.equals("택배비초과")) {
				contents_target = (List<List<String>>) tableViewer_HapAmt.getInput();
				contents_target.add(view);
				tableViewer_HapAmt.refresh();
			}
			else if (tabMenu.equals("롯데(3500원미만)")) {
				contents_target = (List<List<String>>) tableViewer_HapLotte.getInput();
				contents_target.add(view);
				tableViewer_HapLotte.refresh();
			} else if (tabMenu.equals("천일택배")) {
				contents_target = (List<List<String>>) tableViewer_HapCheonil.getInput();
				contents_target.add(view);
				tableViewer_HapCheonil.refresh();
			} else if (tabMenu.equals("롯데택배")) {
				contents_target = (List<List<String>>) tableViewer_Lot.getInput();
				contents_target.add(view);
				tableViewer_Lot.refresh();
			} else if (tabMenu.equals("공용")) {
				contents_target = (List<List<String>>) tableViewer_Gong.getInput();
				contents_target.add(view);
				tableViewer_Gong.refresh();
			} else if (tabMenu.equals("한진택배")) {
				contents_target = (List<List<String>>) tableViewer_hanjin.getInput();
				contents_target.add(view);
				tableViewer_hanjin.refresh();
			} else if (tabMenu.equals("경동택배")) {
				contents_target = (List<List<String>>) tableViewer_kyungdong.getInput();
				contents_target.add(view);
				tableViewer_kyungdong.refresh();
			} else if (tabMenu.equals("대한통운")) {
				contents_target = (List<List<String>>) tableViewer_cj.getInput();
				contents_target.add(view);
				tableViewer_cj.refresh();
			} else if (tabMenu.equals("우체국택배")) {
				contents_target = (List<List<String>>) tableViewer_post.getInput();
				contents_target.add(view);
				tableViewer_post.refresh();
			} else if (tabMenu.equals("로젠택배")) {
				contents_target = (List<List<String>>) tableViewer_logen.getInput();
				contents_target.add(view);
				tableViewer_logen.refresh();
			}
		}
	}

	/**
	 * Moves rows matching txt_search to the top of the current tab and selects them. Unlike the
	 * methods above, this also covers 화물 and 배송비추가지역.
	 */
	protected void SearchWithinResults() {
		List<List<String>> contents_target = new ArrayList<>();
		String search = txt_search.getText();
		if (tabMenu.equals("합동택배")|| tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE,
					"밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else {
			if (tabMenu.equals("대신택배")) {
				contents_target = (List<List<String>>) tableViewer_HapDeasin.getInput();
			}
			else if (tabMenu.equals("택배비초과")) {
				contents_target = (List<List<String>>) tableViewer_HapAmt.getInput();
			}
			else if (tabMenu.equals("롯데(3500원미만)")) {
				contents_target = (List<List<String>>) tableViewer_HapLotte.getInput();
			} else if (tabMenu.equals("천일택배")) {
				contents_target = (List<List<String>>) tableViewer_HapCheonil.getInput();
			} else if (tabMenu.equals("롯데택배")) {
				contents_target = (List<List<String>>) tableViewer_Lot.getInput();
			} else if (tabMenu.equals("공용")) {
				contents_target = (List<List<String>>) tableViewer_Gong.getInput();
			} else if (tabMenu.equals("한진택배")) {
				contents_target = (List<List<String>>) tableViewer_hanjin.getInput();
			} else if (tabMenu.equals("경동택배")) {
				contents_target = (List<List<String>>) tableViewer_kyungdong.getInput();
			} else if (tabMenu.equals("대한통운")) {
				contents_target = (List<List<String>>) tableViewer_cj.getInput();
			} else if (tabMenu.equals("우체국택배")) {
				contents_target = (List<List<String>>) tableViewer_post.getInput();
			} else if (tabMenu.equals("로젠택배")) {
				contents_target = (List<List<String>>) tableViewer_logen.getInput();			
			} else if (tabMenu.equals("화물")) {
				contents_target = (List<List<String>>) tableViewer_cargo.getInput();			
			} else if (tabMenu.equals("배송비추가지역")) {
				contents_target = (List<List<String>>) tableViewer_addShpfee.getInput();			
			}
			
			
			// getInput may be null, and a tab label matched by no branch leaves the empty list, so
			// both end with this message.
			if (contents_target == null || contents_target.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE,
						"검색할 내역이 없습니다.");
				return;
			}
			int post6cnt = 0;
			List<List<String>> topContents = new ArrayList<List<String>>();
			for(List<String> list : contents_target) {
				// Combo index 0, 1 and 2 search elements 4, 6 and 12 as substrings. Any other
				// index needs an exact match on element 2. With an empty search text, contains is
				// true for every row in modes 0 to 2.
				if(cb_result.getSelectionIndex() == 0) {
					if(list.get(4).contains(search)) {
						// Matches are inserted at the front one by one, so they end up in reverse
						// order, while non-matches keep theirs. For rows A, B, C where A and C
						// match, the result is C, A, B.
						topContents.add(0,list);
						post6cnt++;
					}else {
						topContents.add(list);
					}
				}else if(cb_result.getSelectionIndex() == 1) {
					if(list.get(6).contains(search)) {
						topContents.add(0,list);
						post6cnt++;
					}else {
						topContents.add(list);
					}
				}else if(cb_result.getSelectionIndex() == 2) {
					if(list.get(12).contains(search)) {
						topContents.add(0,list);
						post6cnt++;
					}else {
						topContents.add(list);
					}
				}else {
					if(list.get(2).equals(search)) {
						topContents.add(0,list);
						post6cnt++;
					}else {
						topContents.add(list);
					}
				}
			}
			
			if (tabMenu.equals("대신택배")) {
				// The viewer now holds the new topContents list, so later setListView calls append
				// to it.
				tableViewer_HapDeasin.setInput(topContents);
				// The first post6cnt rows are exactly the matches, so selecting rows 0 through
				// post6cnt-1 highlights all of them.
				if(post6cnt != 0)
					gd_HPDeasin.setSelection(0, post6cnt-1);
			} 
			else if (tabMenu.equals("택배비초과")) {
				tableViewer_HapAmt.setInput(topContents);
				if(post6cnt != 0)
					gd_HPAmt.setSelection(0, post6cnt-1);
			} 
			else if (tabMenu.equals("롯데(3500원미만)")) {
				tableViewer_HapLotte.setInput(topContents);
				if(post6cnt != 0)
					gd_HPLotte.setSelection(0, post6cnt-1);
				
			} else if (tabMenu.equals("천일택배")) {
				tableViewer_HapCheonil.setInput(topContents);
				if(post6cnt != 0)
					gd_HPCheonil.setSelection(0, post6cnt-1);
				
			} else if (tabMenu.equals("롯데택배")) {
				tableViewer_Lot.setInput(topContents);
				if(post6cnt != 0)
					gd_Lotte.setSelection(0, post6cnt-1);
				
			} else if (tabMenu.equals("공용")) {
				tableViewer_Gong.setInput(topContents);
				if(post6cnt != 0)
					gd_Gongyong.setSelection(0, post6cnt-1);
				
			} else if (tabMenu.equals("한진택배")) {
				tableViewer_hanjin.setInput(topContents);
				if(post6cnt != 0)
					gd_hanjin.setSelection(0, post6cnt-1);
				
			} else if (tabMenu.equals("경동택배")) {
				tableViewer_kyungdong.setInput(topContents);
				if(post6cnt != 0)
					gd_kyungdong.setSelection(0, post6cnt-1);
				
			} else if (tabMenu.equals("대한통운")) {
				tableViewer_cj.setInput(topContents);
				if(post6cnt != 0)
					gd_cj.setSelection(0, post6cnt-1);
				
			} else if (tabMenu.equals("우체국택배")) {
				tableViewer_post.setInput(topContents);
				if(post6cnt != 0)
					gd_post.setSelection(0, post6cnt-1);
				
			} else if (tabMenu.equals("로젠택배")) {
				tableViewer_logen.setInput(topContents);
				if(post6cnt != 0)
					gd_logen.setSelection(0, post6cnt-1);
				
			}  else if (tabMenu.equals("화물")) {
				tableViewer_cargo.setInput(topContents);
				if(post6cnt != 0)
					gd_cargo.setSelection(0, post6cnt-1);
				
			} else if (tabMenu.equals("배송비추가지역")) {
				tableViewer_addShpfee.setInput(topContents);
				if(post6cnt != 0)
					gd_addShpfee.setSelection(0, post6cnt-1);
				
			}
			MessageDialog.openInformation(getShell(), TITLE,
					"찾으신 검색내용 "+post6cnt+"건을 앞쪽으로 이동 하였습니다.");
		}
		
	}
}
