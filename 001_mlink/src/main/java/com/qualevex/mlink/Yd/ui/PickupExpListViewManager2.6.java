package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.PickupDto;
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
 * View manager for the pickup lists: exports pickup entries to an Excel workbook,
 * adds an entry to the list of the selected tab, and searches within the results
 * of the selected tab.
 */
public class PickupExpListViewManager2 extends Composite {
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
	Grid gd_HPDeasin;
	Grid gd_HPAmt;
	Grid gd_HPLotte;
	Grid gd_HPCheonil;
	String tabMenu ="";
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


	/**
	 * Writes one sheet per entry of contents_largcate, whose element at index 1 is both the sheet
	 * title and the category key. Errors are printed, not rethrown, and 0 is returned in every
	 * case.
	 */
	private int printExpPickupAllListExcel(List<List<String>> contents_largcate, List<PickupDto> contents_List,String fileSavePath) {
		try {


			String newfile = fileSavePath;
			String[] headerColumns = new String[] {"수취인명", "주소", "수량", "배송상품", "상품코드"};
			// 워크북 생성
			XSSFWorkbook workbook = new XSSFWorkbook();
			// ---------------------------------------
			// 구분셀 색깔
			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());
			// 정렬 스타일
			XSSFCellStyle cs_left= workbook.createCellStyle();
			// Alignment codes: 1 is left, 2 is center and 3 is right. Fill pattern 1 is a solid
			// fill, so the white foreground color is actually painted.
			cs_left.setAlignment((short) 1);
			cs_left.setFillForegroundColor(color_normal);
			cs_left.setFillPattern((short) 1);
			XSSFCellStyle cs_right= workbook.createCellStyle();
			cs_right.setAlignment((short) 3);
			cs_right.setFillForegroundColor(color_normal);
			cs_right.setFillPattern((short) 1);
			XSSFCellStyle cs_center= workbook.createCellStyle();
			cs_center.setAlignment((short) 2);
			cs_center.setFillForegroundColor(color_normal);
			cs_center.setFillPattern((short) 1);
			int cnt = 0;


			Hashtable<String,List<PickupDto>> map_contents = new Hashtable<String, List<PickupDto>>();
			for (PickupDto rowContents : contents_List) {
				// Hashtable rejects null keys, so entries without a large category are grouped
				// under "전체". They are exported only if contents_largcate also holds that key.
				String key  = rowContents.getCate_large()==null? "전체" : rowContents.getCate_large();
				if(map_contents.get(key) == null) {
					List<PickupDto> tempList = new ArrayList<PickupDto>();
					map_contents.put(key, tempList);
				}
				YDMAStringUtil.Print(Integer.valueOf(cnt++));
				map_contents.get(key).add(rowContents);
			}
			Sheet sheet = null;
			// Categories present in contents_List but absent from contents_largcate get no sheet
			// and are left out of the file.
			for (List<String> list : contents_largcate) {
				String key = (String) list.get(1);
				// 시트 생성
				sheet = workbook.createSheet(key.replaceAll("/", " "));
				// 맨위 1행생성
				Row row_head = sheet.createRow(0);
				Cell cell = row_head.createCell(0);
				cell.setCellValue(YDMATimeUtil.getCurrentDateScheduler() + " " +key);
				cell.setCellStyle(cs_center);
				// 첫 행의 1~5열 셀을 합침.
				sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 4));
				XSSFCellStyle mergeRowStyle2 = workbook.createCellStyle();
				mergeRowStyle2.setBorderBottom((short) 1);//하단 보더
				mergeRowStyle2.setBorderTop((short) 1); //상단
				mergeRowStyle2.setBorderRight((short) 1);//우측
				mergeRowStyle2.setBorderLeft((short) 1);//좌측
				mergeRowStyle2.setVerticalAlignment((short) 1);
				mergeRowStyle2.setAlignment((short) 2);
				Font font = workbook.createFont();
				font.setFontHeightInPoints((short)20);
				mergeRowStyle2.setFont(font);
				mergeRowStyle2.setFont(font);
				Row row_head1 = sheet.createRow(1);
				for (int i = 0; i < headerColumns.length; i++) {
					cell = row_head1.createCell(i);
					cell.setCellValue(headerColumns[i]);
					if(i==0) {
						// Widths are in 1/256 of a character, so 3000 is about 11.7 characters and
						// 11000 about 43.
						sheet.setColumnWidth(i, 3000);
					}else if(i==2){
						sheet.setColumnWidth(i, 1500);
					}else if(i==3){
						sheet.setColumnWidth(i, 11000);
					}else {
						sheet.setColumnWidth(i, 4000);
					}
					cell.setCellStyle(cs_center);

				}
				// Row 0 holds the title and row 1 the headers, so data starts at row 2.
				int rowIdx = 2;
				if(map_contents.containsKey(key)) {
					List<PickupDto> searchcateg = map_contents.get(key);


					// Drops entries that are equal under PickupDto's equals and hashCode. The
					// HashSet loses the input order, which the sort below then sets again.
					List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(searchcateg));


					// Sorted by product name. A null name makes the comparator throw, which ends
					// the whole export through the catch.
					uniqueItems = (List<PickupDto>) uniqueItems.stream().sorted(Comparator.comparing(PickupDto::getProdnm)).collect(Collectors.toList());
					for (PickupDto rowContents : uniqueItems) {
						Row row = sheet.createRow(rowIdx);


						// The column order must match headerColumns: name, address, quantity,
						// delivered product, product code.
						for (int i = 0; i < headerColumns.length; i++) {
							cell = row.createCell(i);
							String value = "";
							if (i == 0) {
								value = rowContents.getRcvnam();
							} else if (i == 1) {
								value = rowContents.getAddr();
							} else if (i == 2) {
								value = rowContents.getQty();
							} else if (i == 3) {
								value = rowContents.getExpprodnm();
							} else {
								value = rowContents.getProdcd();
							}
							cell.setCellValue(value);
							XSSFCellStyle temp = workbook.createCellStyle();
							if(i==2) {
								// Only the quantity column is centered; the other data cells keep
								// the default alignment.
								temp.setAlignment((short) 2);
							}
							cell.setCellStyle(temp);
						}
						rowIdx++;
					}
				}

			}
			// The file is only written after every sheet is built, so a failure part way through
			// leaves no file at the path.
			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();
			return 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;

	}


	/**
	 * Opens the add dialog for the row selected in the current tab, using the order date and
	 * sequence from the header controls. A shipper must be chosen first (-1 means none), and the
	 * "합동택배" tab or no tab is rejected.
	 */
	protected void addPickupList() {
		String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);
		String seq = cb_ordseq.getText();
		List<PickupDto> contents_target = new ArrayList<PickupDto>();
		PickupDto list = new PickupDto();

		//화주사 선택 검사.
		if(bcb_brands.getSelectionValue()==-1) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");

			return;
		}else {
			bcb_brands.getSelectionValue();
			if(tabMenu.equals("합동택배") || tabMenu.equals("")){
				MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
				return;
			}else {

				if(tabMenu.equals("대신택배")) {
					contents_target = (List<PickupDto>)tableViewer_HapDeasin.getInput();
					list = (PickupDto) contents_target.get(gd_HPDeasin.getSelectionIndex());


				}else if(tabMenu.equals("택배비초과")) {
					contents_target = (List<PickupDto>)tableViewer_HapAmt.getInput();
					list = (PickupDto) contents_target.get(gd_HPAmt.getSelectionIndex());


				}else if(tabMenu.equals("롯데(3500원미만)")) {
					contents_target = (List<PickupDto>)tableViewer_HapLotte.getInput();
					list = (PickupDto) contents_target.get(gd_HPLotte.getSelectionIndex());


				}else if(tabMenu.equals("천일택배")) {
					contents_target = (List<PickupDto>)tableViewer_HapCheonil.getInput();
					list = (PickupDto) contents_target.get(gd_HPCheonil.getSelectionIndex());

				}else if(tabMenu.equals("롯데택배")) {
					contents_target = (List<PickupDto>)tableViewer_Lot.getInput();
					list = (PickupDto) contents_target.get(gd_Lotte.getSelectionIndex());


				}else if(tabMenu.equals("공용")) {
					contents_target = (List<PickupDto>)tableViewer_Gong.getInput();
					list = (PickupDto) contents_target.get(gd_Gongyong.getSelectionIndex());


				}else if(tabMenu.equals("한진택배")) {
					contents_target = (List<PickupDto>)tableViewer_hanjin.getInput();
					list = (PickupDto) contents_target.get(gd_hanjin.getSelectionIndex());
				}else if(tabMenu.equals("경동택배")) {
					contents_target = (List<PickupDto>)tableViewer_kyungdong.getInput();
					list = (PickupDto) contents_target.get(gd_kyungdong.getSelectionIndex());
				}else if(tabMenu.equals("대한통운")) {
					contents_target = (List<PickupDto>)tableViewer_cj.getInput();
					list = (PickupDto) contents_target.get(gd_cj.getSelectionIndex());
				}else if(tabMenu.equals("우체국택배")) {
					contents_target = (List<PickupDto>)tableViewer_post.getInput();
					list = (PickupDto) contents_target.get(gd_post.getSelectionIndex());
				}else if(tabMenu.equals("로젠택배")) {
					contents_target = (List<PickupDto>)tableViewer_logen.getInput();
					list = (PickupDto) contents_target.get(gd_logen.getSelectionIndex());
				}

				if(list==null) {
					MessageDialog.openInformation(getShell(), TITLE, "선택된 파일이 없습니다.");
					return;
				}
				PickupExpAddListDialog2 d = new PickupExpAddListDialog2(getShell(),this,orddt,seq,list);
				d.open();

			}
		}

	}

	/**
	 * Appends an entry to the selected tab's list in place and refreshes that viewer. It relies on
	 * the viewer input being a modifiable List<PickupDto>.
	 */
	public void setListView(PickupDto view) {
		List<PickupDto> contents_target = new ArrayList<PickupDto>();


		if(tabMenu.equals("합동택배") || tabMenu.equals("")){
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}else {
			if(tabMenu.equals("대신택배")) {
				contents_target = (List<PickupDto>)tableViewer_HapDeasin.getInput();
				contents_target.add(view);
				tableViewer_HapDeasin.refresh();
			}else if(tabMenu.equals("택배비초과")) {
				contents_target = (List<PickupDto>)tableViewer_HapAmt.getInput();
				contents_target.add(view);
				tableViewer_HapAmt.refresh();
			}else if(tabMenu.equals("롯데(3500원미만)")) {
				contents_target = (List<PickupDto>)tableViewer_HapLotte.getInput();
				contents_target.add(view);
				tableViewer_HapLotte.refresh();
			}else if(tabMenu.equals("천일택배")) {
				contents_target = (List<PickupDto>)tableViewer_HapCheonil.getInput();
				contents_target.add(view);
				tableViewer_HapCheonil.refresh();
			}else if(tabMenu.equals("롯데택배")) {
				contents_target = (List<PickupDto>)tableViewer_Lot.getInput();
				contents_target.add(view);
				tableViewer_Lot.refresh();
			}else if(tabMenu.equals("공용")) {
				contents_target = (List<PickupDto>)tableViewer_Gong.getInput();
				contents_target.add(view);
				tableViewer_Gong.refresh();
			}else if(tabMenu.equals("한진택배")) {
				contents_target = (List<PickupDto>)tableViewer_hanjin.getInput();
				contents_target.add(view);
				tableViewer_hanjin.refresh();
			}else if(tabMenu.equals("경동")) {
				contents_target = (List<PickupDto>)tableViewer_kyungdong.getInput();
				contents_target.add(view);
				tableViewer_kyungdong.refresh();
			}else if(tabMenu.equals("대한통운")) {
				contents_target = (List<PickupDto>)tableViewer_cj.getInput();
				contents_target.add(view);
				tableViewer_cj.refresh();
			}else if(tabMenu.equals("우체국택배")) {
				contents_target = (List<PickupDto>)tableViewer_post.getInput();
				contents_target.add(view);
				tableViewer_post.refresh();
			}else if(tabMenu.equals("로젠택배")) {
				contents_target = (List<PickupDto>)tableViewer_logen.getInput();
				contents_target.add(view);
				tableViewer_logen.refresh();
			}
		}


	}


	/**
	 * Reorders the selected tab's list so that rows matching the search text come first, then
	 * selects them and reports how many matched. The tab is checked before the list, and an empty
	 * or null list stops with a message.
	 */
	protected void SearchWithinResults() {
		List<PickupDto> contents_target = new ArrayList<PickupDto>();
		String search = txt_search.getText();
		//탭 검사 .
		if(tabMenu.equals("합동택배") || tabMenu.equals("")){
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}else {
			// 테이블에서 각 데이터를 가져오고
			if(tabMenu.equals("대신택배")) {
				contents_target = (List<PickupDto>)tableViewer_HapDeasin.getInput();
			}else if(tabMenu.equals("택배비초과")) {
				contents_target = (List<PickupDto>)tableViewer_HapAmt.getInput();
			}else if(tabMenu.equals("롯데(3500원미만)")) {
				contents_target = (List<PickupDto>)tableViewer_HapLotte.getInput();
			}else if(tabMenu.equals("천일택배")) {
				contents_target = (List<PickupDto>)tableViewer_HapCheonil.getInput();
			}else if(tabMenu.equals("롯데택배")) {
				contents_target = (List<PickupDto>)tableViewer_Lot.getInput();
			}else if(tabMenu.equals("공용")) {
				contents_target = (List<PickupDto>)tableViewer_Gong.getInput();
			}else if(tabMenu.equals("한진택배")) {
				contents_target = (List<PickupDto>)tableViewer_hanjin.getInput();
			}else if(tabMenu.equals("경동택배")) {
				contents_target = (List<PickupDto>)tableViewer_kyungdong.getInput();
			}else if(tabMenu.equals("대한통운")) {
				contents_target = (List<PickupDto>)tableViewer_cj.getInput();
			}else if(tabMenu.equals("우체국택배")) {
				contents_target = (List<PickupDto>)tableViewer_post.getInput();
			}else if(tabMenu.equals("로젠택배")) {
				contents_target = (List<PickupDto>)tableViewer_logen.getInput();
			}
			if(contents_target == null || contents_target.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "검색할 내역이 없습니다.");
				return;
			}
			// Matches are inserted at index 0 and the rest appended, so matches end up on top in
			// reverse of their original order while non-matches keep theirs. For example, rows
			// [A,B,C,D] with B and D matching become [D,B,A,C] with post6cnt = 2.
			int post6cnt = 0;
			List<PickupDto> topContents = new ArrayList<PickupDto>();
			// 검색 조건에 맞는 항목을 앞쪽으로 모은다
			for (PickupDto list : contents_target) {
				// Combo index 0 searches the receiver name, 1 the address and 2 the delivered
				// product name, all by substring. Any other index, including -1 for no selection,
				// compares seq for exact equality.
				if(cb_result.getSelectionIndex()==0) {
					if(list.getRcvnam().contains(search)) {
						topContents.add(0, list);
						post6cnt++;
					}else {
						topContents.add(list);
					}
				}else if(cb_result.getSelectionIndex()==1) {
					if(list.getAddr().contains(search)) {
						topContents.add(0, list);
						post6cnt++;
					}else {
						topContents.add(list);
					}
				}else if(cb_result.getSelectionIndex()==2) {
					if(list.getExpprodnm().contains(search)) {
						topContents.add(0, list);
						post6cnt++;
					}else {
						topContents.add(list);
					}
				}else{
					if(list.getSeq().equals(search)) {
						topContents.add(0, list);
						post6cnt++;
					}else {
						topContents.add(list);
					}
				}
			}

			// The reordered list replaces the viewer input, so the original row order is not kept
			// after a search.
			if(tabMenu.equals("대신택배")) {
				tableViewer_HapDeasin.setInput(topContents);
				if(post6cnt !=0 ) {
					// Selects the moved block of matches, rows 0 to post6cnt-1; with two matches
					// that is rows 0 and 1.
					gd_HPDeasin.setSelection(0, (post6cnt)-1);
				}
			}else if(tabMenu.equals("택배비초과")) {
				tableViewer_HapAmt.setInput(topContents);
				if(post6cnt !=0 ) {
					gd_HPAmt.setSelection(0, (post6cnt)-1);
				}
			}else if(tabMenu.equals("롯데(3500원미만)")) {
				tableViewer_HapLotte.setInput(topContents);
				if(post6cnt !=0 ) {
					gd_HPLotte.setSelection(0, (post6cnt)-1);
				}
			}else if(tabMenu.equals("천일택배")) {
				tableViewer_HapCheonil.setInput(topContents);
				if(post6cnt !=0 ) {
					gd_HPCheonil.setSelection(0, (post6cnt)-1);
				}
			}else if(tabMenu.equals("롯데택배")) {
				tableViewer_Lot.setInput(topContents);
				if(post6cnt !=0 ) {
					gd_Lotte.setSelection(0, (post6cnt)-1);
				}
			}else if(tabMenu.equals("공용")) {
				tableViewer_Gong.setInput(topContents);
				if(post6cnt !=0 ) {
					gd_Gongyong.setSelection(0, (post6cnt)-1);
				}
			}else if(tabMenu.equals("한진택배")) {
				tableViewer_hanjin.setInput(topContents);
				if(post6cnt !=0 ) {
					gd_hanjin.setSelection(0, (post6cnt)-1);
				}
			}else if(tabMenu.equals("경동택배")) {
				tableViewer_kyungdong.setInput(topContents);
				if(post6cnt !=0 ) {
					gd_kyungdong.setSelection(0, (post6cnt)-1);
				}
			}else if(tabMenu.equals("대한통운")) {
				tableViewer_cj.setInput(topContents);
				if(post6cnt !=0 ) {
					gd_cj.setSelection(0, (post6cnt)-1);
				}
			}else if(tabMenu.equals("우체국택배")) {
				tableViewer_post.setInput(topContents);
				if(post6cnt !=0 ) {
					gd_post.setSelection(0, (post6cnt)-1);
				}
			}else if(tabMenu.equals("로젠택배")) {
				tableViewer_logen.setInput(topContents);
				if(post6cnt !=0 ) {
					gd_logen.setSelection(0, (post6cnt)-1);
				}
			}
			MessageDialog.openInformation(getShell(), TITLE, "찾으신 검색내용 "+post6cnt+"건을 앞쪽으로 이동 하였습니다.");
		}

	}

}
