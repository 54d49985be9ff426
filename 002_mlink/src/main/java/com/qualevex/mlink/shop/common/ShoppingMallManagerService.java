/*
 * Builds and reads the Excel workbooks used to bulk-manage account settings for two groups of
 * sites, shopping malls and wholesale malls (도매몰), through one shared instance. Export asks for
 * confirmation and a save path. It then writes a first sheet with a colored group band on row 0,
 * titles on row 1, help texts on row 2 and, in modify mode, the stored accounts from row 3, plus a
 * second sheet with the same three header rows and fixed sample rows. Upload reads a chosen file
 * and maps each row's site name to a code through the static name maps. It inserts a new account
 * when SEQ is blank or updates the account with that SEQ, then reports how many rows ended in each
 * outcome. Export and upload share column positions through the COL_ constants, so the header
 * arrays, help arrays, group ranges, width rules and clear lists must move together.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.shop.data.kakaostore.ShopKakaoShoppingDao;
import com.qualevex.mlink.shop.ownerclan.OwnerClanCommon;
import com.qualevex.mlink.tot.data.dao.ShopDetailDto;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.tot.data.excel.MyExcelManager;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Holds no per-call state: each export and upload builds its own workbook, styles and counters.
 * The only shared state is the static lookup maps and layout arrays filled at class load.
 */
public class ShoppingMallManagerService {
	/**
	 * Created when the class loads, before the static maps further down are filled. This causes no
	 * problem because the implicit constructor touches none of them.
	 */
	private static ShoppingMallManagerService instance = new ShoppingMallManagerService();

	/**
	 * Returns the instance created at class load; the same object comes back on every call.
	 */
	public static ShoppingMallManagerService get() {
		return instance;
	}

	/**
	 * Shows a confirm dialog, then a save dialog, and writes a two-sheet .xlsx to the chosen path.
	 * isModify changes only the prompt text and whether stored accounts fill the first sheet.
	 * Cancelling either dialog returns before anything is created. Any exception from building,
	 * writing or opening the file is printed to the console and goes no further, so the user sees
	 * no error dialog.
	 */
	public void exportToExcel(boolean isModify, Shell shell) {
		String message = isModify ? "쇼핑몰/ID관리에 저장된 모든 데이터를 엑셀로 저장하시겠습니까? \n(저장된 엑셀은 수정한 후 다시 업로드 할 수 있습니다.)"
				: "쇼핑몰/ID관리 업로드용 엑셀 양식을 저장하시겠습니까?";

		// openConfirm returns false when the user declines, which ends the export with nothing
		// written.
		if (!MessageDialog.openConfirm(shell, "엑셀 저장", message)) {
			return;
		}

		// Create File Save Dialog
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
		// SWT's FileDialog.open returns null when the dialog is cancelled, which the next check
		// handles.
		String fileSavePath = fileSelectionDialog.open();

		if (fileSavePath == null) {
			return;
		}

		try {
			// XSSFWorkbook produces the .xlsx format, which is why the style helpers can cast
			// their styles and fonts to the XSSF types.
			Workbook workbook = new XSSFWorkbook();

			Sheet sheet = workbook.createSheet("쇼핑몰 ID관리  업로드 양식");

			// Both styles belong to the workbook, so these same objects are reused on the sample
			// sheet instead of being built again.
			XSSFCellStyle cs_row1 = createHeaderCellStyle(workbook);
			XSSFCellStyle cs_row2 = createDataCellStyle(workbook);

			// Row 0 is created here, the title row 1 and help row 2 by the next two calls, and
			// data or sample rows from index 3. Each helper uses its own row index, so none of
			// them overwrites another.
			applyShopGroupHeaderStyles(sheet, workbook);

			createHeaderRow(sheet, cs_row1);
			createHelpRow(sheet, cs_row2);

			// Without isModify the first sheet stays an empty template below the help row, ready
			// for new accounts.
			if (isModify) {
				dataSetting(sheet);
			}

			// ── 2시트: 샘플 양식 ──
			Sheet sampleSheet = workbook.createSheet("샘플 양식");

			// The sample sheet gets the same three header rows, so its sample values line up under
			// the same titles as the first sheet.
			applyShopGroupHeaderStyles(sampleSheet, workbook);
			createHeaderRow(sampleSheet, cs_row1);
			createHelpRow(sampleSheet, cs_row2);

			// Sample rows begin at row 3 and fill only as many columns as each SAMPLE_DATA entry
			// holds.
			writeSampleSheet(sampleSheet, SAMPLE_DATA);

			// The workbook is fully written and the stream closed before the open prompt, so the
			// editor launched below opens the finished file.
			FileOutputStream fileOut = new FileOutputStream(fileSavePath);
			workbook.write(fileOut);

			fileOut.close();

			// Desktop.edit hands the path to the system's registered editor. If the platform
			// cannot do that, the exception reaches the catch below after the file is already
			// saved.
			if (MessageDialog.openQuestion(shell, "엑셀 저장 성공", "쇼핑몰 업로드 양식을 저장하였습니다. 파일을 여시겠습니까?")) {
				// Open Excel File
				Desktop.getDesktop().edit(new File(fileSavePath));
			}
		} catch (Exception e) {
			// Failures are only printed; the dialog flow simply ends.
			e.printStackTrace();
		}
	}

	/**
	 * These ranges must match HEADER_TITLES and the COL_ constants: 0–12 common, 13 11번가, 14–18
	 * 바이즐, 19–22 스마트스토어, 23–25 쿠팡, 26–28 카페24, 29–30 톡스토어, 31–32 롯데ON, 33–34 토스쇼핑, 35 지에스샵. Adding
	 * a mall column means shifting every later range together with EXT_COLS and the width rules.
	 */
	private void applyShopGroupHeaderStyles(Sheet sheet, Workbook workbook) {
		// Each call builds a fresh row 0 and a new style and font for every group, so a workbook
		// gets ten group styles per sheet. The two LIGHT_GREEN groups still use separate style
		// objects.
		Row groupRow = sheet.createRow(0);
		mergeGroup(sheet, groupRow, createHeaderCellStyle(workbook, IndexedColors.GREY_25_PERCENT), 0, 12, "공통"); // 회색
		mergeGroup(sheet, groupRow, createHeaderCellStyle(workbook, IndexedColors.ROSE), 13, 13, "11번가");
		mergeGroup(sheet, groupRow, createHeaderCellStyle(workbook, IndexedColors.LEMON_CHIFFON), 14, 18, "바이즐"); // 연 노랑
		mergeGroup(sheet, groupRow, createHeaderCellStyle(workbook, IndexedColors.LIGHT_TURQUOISE), 19, 22, "스마트스토어"); // 연 하늘
		mergeGroup(sheet, groupRow, createHeaderCellStyle(workbook, IndexedColors.PALE_BLUE), 23, 25, "쿠팡"); // 하늘
		mergeGroup(sheet, groupRow, createHeaderCellStyle(workbook, IndexedColors.LIGHT_GREEN), 26, 28, "카페24"); // 연 녹색
		mergeGroup(sheet, groupRow, createHeaderCellStyle(workbook, IndexedColors.LIGHT_ORANGE), 29, 30, "톡스토어"); // 연 오렌지
		mergeGroup(sheet, groupRow, createHeaderCellStyle(workbook, IndexedColors.CORAL), 31, 32, "롯데ON"); // 산호색
		mergeGroup(sheet, groupRow, createHeaderCellStyle(workbook, IndexedColors.LIGHT_CORNFLOWER_BLUE), 33, 34, "토스쇼핑"); // 연 콘플라워 블루
		mergeGroup(sheet, groupRow, createHeaderCellStyle(workbook, IndexedColors.LIGHT_GREEN), 35, 35, "지에스샵"); // 연 녹색
	}

	// =============================================================
	// 도매몰/ID 관리 통합 엑셀(업로드/샘플양식) 저장
	// =============================================================
	public void exportToExcelDome(boolean isModify, Shell shell) {
		// Follows the same steps as exportToExcel but with the wholesale layout: DOME_ titles,
		// help texts and sample rows, and stored wholesale accounts in modify mode. The group band
		// covers columns 0–13.
		String message = isModify
				? "도매몰/ID관리에 저장된 모든 데이터를 엑셀로 저장하시겠습니까? \n(저장된 엑셀은 수정한 후 다시 업로드 할 수 있습니다.)"
				: "도매몰/ID관리 업로드용 엑셀 양식을 저장하시겠습니까?";

		if (!MessageDialog.openConfirm(shell, "엑셀 저장", message)) {
			return;
		}

		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
		String fileSavePath = fileSelectionDialog.open();

		if (fileSavePath == null) {
			return;
		}

		try {
			Workbook workbook = new XSSFWorkbook();

			Sheet sheet = workbook.createSheet("도매몰 ID관리 업로드 양식");

			XSSFCellStyle cs_row1 = createHeaderCellStyle(workbook);
			XSSFCellStyle cs_row2 = createDataCellStyle(workbook);

			applyDomeGroupHeaderStyles(sheet, workbook);

			createDomeHeaderRow(sheet, cs_row1);
			createDomeHelpRow(sheet, cs_row2);

			if (isModify) {
				// Stored wholesale accounts start at row 3, directly under the help row, just as
				// in the shopping-mall export.
				dataDomeSetting(sheet);
			}

			Sheet sampleSheet = workbook.createSheet("샘플 양식");
			applyDomeGroupHeaderStyles(sampleSheet, workbook);
			createDomeHeaderRow(sampleSheet, cs_row1);
			createDomeHelpRow(sampleSheet, cs_row2);
			// DOME_SAMPLE_DATA rows vary in length; for example a 도매창고 entry has 5 values and so
			// fills only the shared columns 0–4.
			writeSampleSheet(sampleSheet, DOME_SAMPLE_DATA);

			FileOutputStream fileOut = new FileOutputStream(fileSavePath);
			workbook.write(fileOut);
			fileOut.close();

			// The empty catch below differs from the shop export: a failure is neither printed nor
			// shown, whether or not the file was already written.
			if (MessageDialog.openQuestion(shell, "엑셀 저장 성공", "도매몰 업로드 양식을 저장하였습니다. 파일을 여시겠습니까?")) {
				Desktop.getDesktop().edit(new File(fileSavePath));
			}
		} catch (Exception e) {
			/* nothing */
		}
	}

	/**
	 * These ranges must match DOME_HEADER_TITLES and the wholesale COL_ constants: 0–4 shared, 5–6
	 * 오너클랜, 7–9 투비즈온, 10 도매꾹, 11 허브셀러, 12 3MRO and 13 젠트레이드. Sites with no columns of their own,
	 * such as 도매창고 or 온채널, get no group band.
	 */
	private void applyDomeGroupHeaderStyles(Sheet sheet, Workbook workbook) {
		Row groupRow = sheet.createRow(0);
		mergeGroup(sheet, groupRow, createHeaderCellStyle(workbook, IndexedColors.GREY_25_PERCENT), 0, 4, "공통");
		mergeGroup(sheet, groupRow, createHeaderCellStyle(workbook, IndexedColors.LIGHT_TURQUOISE), 5, 6, "오너클랜");
		mergeGroup(sheet, groupRow, createHeaderCellStyle(workbook, IndexedColors.LIGHT_ORANGE), 7, 9, "투비즈온");
		mergeGroup(sheet, groupRow, createHeaderCellStyle(workbook, IndexedColors.LIGHT_GREEN), 10, 10, "도매꾹");
		mergeGroup(sheet, groupRow, createHeaderCellStyle(workbook, IndexedColors.PALE_BLUE), 11, 11, "허브셀러");
		mergeGroup(sheet, groupRow, createHeaderCellStyle(workbook, IndexedColors.CORAL), 12, 12, "3MRO");
		mergeGroup(sheet, groupRow, createHeaderCellStyle(workbook, IndexedColors.ROSE), 13, 13, "젠트레이드");
	}

	/**
	 * Writes a group title into row 0 across columns startCol to endCol. The title sits in the
	 * first cell only. The remaining cells are created empty but carry the same style, so the fill
	 * color spans the whole range, for example columns 14 to 18 for 바이즐.
	 */
	private void mergeGroup(Sheet sheet, Row row, CellStyle style, int startCol, int endCol, String title) {
		// A group one column wide, such as 13 for 11번가, needs no merge, so only multi-column
		// groups add a merged region.
		if (startCol != endCol) {
			sheet.addMergedRegion(new CellRangeAddress(0, 0, startCol, endCol));
		}
		Cell cell = row.createCell(startCol);
		cell.setCellValue(title);
		cell.setCellStyle(style);
		for (int i = startCol + 1; i <= endCol; i++) {
			Cell c = row.createCell(i);
			c.setCellStyle(style);
		}
	}

	/**
	 * Writes each data array as one row from row 3 down, below the group, title and help rows,
	 * with element i going to column i. Arrays shorter than the header leave the trailing columns
	 * without cells; a 옥션 entry with 13 values fills columns 0–12 only. Null elements are written
	 * as empty strings.
	 */
	private void writeSampleSheet(Sheet sheet, String[][] data) {
		int rowIndex = 3;

		for (String[] rowData : data) {
			Row row = sheet.createRow(rowIndex++);

			for (int col = 0; col < rowData.length; col++) {
				row.createCell(col).setCellValue(rowData[col] != null ? rowData[col] : "");
			}

		}
	}

	/**
	 * Reads a chosen workbook and, row by row, inserts or updates shopping-mall accounts through
	 * ShoppingMallDao. Each row that finishes processing is counted into exactly one of six
	 * outcomes. Nothing is rolled back, because every row is saved as soon as it is processed; the
	 * confirm text therefore warns that the action cannot be undone.
	 */
	public void uploadToExcel(Shell shell) {

		String msg = "쇼핑몰 ID관리 데이터를 추가 또는 수정하시겠습니까?\nSeq 값이 비어 있으면 신규로 추가되며,\n값이 있다면 해당 쇼핑몰의 ID, Seq를 제외한 모든 항목이 수정됩니다.\n\n※ 되돌릴 수 없으므로 저장 전 반드시 확인해주세요.";

		// 사용자 확인
		if (!MessageDialog.openConfirm(shell, "엑셀 업로드", msg)) {
			return;
		}

		// 업로드할 엑셀 파일 선택
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSelectionDialog();
		// A null path means the selection dialog was cancelled, and nothing is read.
		String filePath = fileSelectionDialog.open();

		if (filePath == null) {
			return;
		}

		try {
			// Excel 엑셀 파일 읽기 & 데이터 저장
			MyExcelManager readExcelManager = MyDataManagerFactory.createExcelManager(filePath);
			readExcelManager.loadData();

			// A new DAO object serves the whole upload, while the export side reads through
			// ShoppingMallDao.get().
			ShoppingMallDao dao = new ShoppingMallDao();

			// Each inner list is one row, read by the same COL_ indexes the export writes, so a
			// file saved by exportToExcel in modify mode can be edited and uploaded back.
			List<List<String>> sheetContents = readExcelManager.getSheetContents(0, 3);

			// Each counter matches one line of the result dialog; together they add up to the
			// number of rows processed.
			int insertCount = 0;
			int insertFailCount = 0;
			int updateCount = 0;
			int updateFailCount = 0;
			int defaultFailCount = 0;
			int failKakaoCount = 0;
			int totalCount = 0;

			for (List<String> list : sheetContents) {
				// Names must equal a key registered with isShop true. A wholesale name such as
				// 오너클랜 or any other text gives "" and counts as a general failure without touching
				// the database.
				String shopNm = list.get(COL_SITE);

				// 매핑되지 않는 쇼핑몰명은 등록 제외 & 실패건수 카운트
				if (getShopCd(shopNm).equals("")) {
					defaultFailCount++;
				} else {
					String shopCd = getShopCd(shopNm);
					// SEQ is kept as text. An empty value selects the insert path below, and any
					// other value is passed to the update as it is.
					String shopseq = list.get(COL_SEQ);
					String shoppingid = list.get(COL_ID);
					String password = list.get(COL_PASSWORD);
					String nicknm = list.get(COL_NICKNAME);
					// Only the exact text 판매가 selects 1. 마켓정보사용, an empty cell or any other text
					// gives 0, which dataSetting writes back as 마켓정보사용.
					String suppstditem = "판매가".equals(list.get(COL_SETTLE_BASE)) ? "1" : "0";
					// A non-numeric fee rate throws here and leaves the loop for the catch at the
					// end. Rows before it are already saved, later rows are not processed, and an
					// error dialog tells of it.
					float suppstdrati = list.get(COL_FEE_RATE).isEmpty() ? 0 : Float.parseFloat(list.get(COL_FEE_RATE));
					// An exact match on 사용 gives Y; any other text, including an empty cell, gives
					// N.
					String excessyn = "사용".equals(list.get(COL_STOP_ON_EXCESS)) ? "Y" : "N";
					// Count cells are stored as the text given, with an empty cell replaced by 0.
					// They are not checked for being numeric at this point.
					String regcnt = list.get(COL_REG_LIMIT).isEmpty() ? "0" : list.get(COL_REG_LIMIT);
					String excesscnt = list.get(COL_EXTRA_QTY).isEmpty() ? "0" : list.get(COL_EXTRA_QTY);
					String shopgroup = list.get(COL_SHOP_GROUP).isEmpty() ? "0" : list.get(COL_SHOP_GROUP);
					// Forbidden keywords pass through unchanged, including the commas that
					// separate them.
					String forbiddenKeywords = list.get(COL_FORBIDDEN_KEYWORDS);
					// 사용 is stored as 사용중, which dataSetting reads back as 사용. Any other value
					// stores an empty status.
					String dealtread = "사용".equals(list.get(COL_USE_YN)) ? "사용중" : "";
					String apikey = "";
					String authkey1 = "";
					String authkey2 = "";
					String nicknm1 = "";
					String codeDivision = null; // 쇼핑몰은 도매몰 구분 없음
					String editapikey1 = "";
					String editapikey2 = "";
					String shopcompar = "0";
					// flag stays false for every row in this method. The DAO calls below therefore
					// always take their shopping-mall variant, and the comCode step after an
					// insert always runs.
					boolean flag = false; // false: 쇼핑몰, true: 도매몰

					// Each case reads only its own mall's columns. Malls without a case (옥션, 지마켓,
					// 티몬, 멸치쇼핑, 올웨이즈) keep the empty keys set above.
					switch (shopCd) {
					// The registration keys go into authkey2 and apikey, and the edit keys into
					// editapikey1 and editapikey2. dataSetting reads them back from the matching
					// DTO getters, so the two mappings must change together.
					case "shop0004": // 바이즐
						authkey1 = list.get(COL_BUYZLE_LOGIN_ORDER);
						authkey2 = list.get(COL_BUYZLE_REG_API_KEY);
						apikey = list.get(COL_BUYZLE_REG_SECRET_KEY);
						editapikey1 = list.get(COL_BUYZLE_EDIT_API_KEY);
						editapikey2 = list.get(COL_BUYZLE_EDIT_SECRET_KEY);
						break;
					case "shop0007": // 지에스샵
						authkey1 = list.get(COL_GSSHOP_CERTIFICATION_NUMBER);
						break;
					case "shop00031": // 11번가
						apikey = list.get(COL_11ST_API_KEY);
						break;
					case "shop0055": // 스마트스토어
						// 판매자 gives Y, and anything else, including 네이버 or an empty cell, gives N.
						// Here nicknm1 carries the order-API flag, while the display nickname
						// travels separately as nicknm.
						authkey1 = "판매자".equals(list.get(COL_SMART_LOGIN_TYPE)) ? "Y" : "N";
						nicknm1 = "사용".equals(list.get(COL_SMART_ORDER_API_USE)) ? "Y" : "N";
						editapikey1 = list.get(COL_SMART_CLIENT_SECRET);
						// The client secret goes into editapikey1 and the client ID into
						// editapikey2, the reverse of the column order on the sheet.
						editapikey2 = list.get(COL_SMART_CLIENT_ID);
						break;
					case "shop0075": // 쿠팡
						// The vendor code is stored twice, in nicknm1 and apikey; the export reads
						// it back from apikey only.
						nicknm1 = list.get(COL_COUPANG_VENDOR_CODE);
						apikey = nicknm1;
						authkey1 = list.get(COL_COUPANG_ACCESS_KEY);
						authkey2 = list.get(COL_COUPANG_SECRET_KEY);
						break;
					case "shop0110": // 카페24
						authkey1 = list.get(COL_CAFE24_CLIENT_ID);
						authkey2 = list.get(COL_CAFE24_SECRET_KEY);
						apikey = list.get(COL_CAFE24_REDIRECT_URL);
						break;
					case "shop0273": // 카카오톡스토어
						apikey = list.get(COL_TALKSTORE_API_KEY);
						authkey1 = list.get(COL_TALKSTORE_CHANNEL_NO);
						break;
					case "shop0372": // 롯데ON
						apikey = list.get(COL_LOTTEON_API_KEY);
						authkey1 = list.get(COL_LOTTEON_VENDOR_CODE);
						break;
					case "shop9982": // 토스쇼핑
						apikey = list.get(COL_TOSS_SELLER_ID);
						authkey1 = list.get(COL_TOSSSHOP_LOGIN_ORDER);
						break;
					default:
						break;
					}

					// 카카오톡스토어는 API 사용자 등록에 성공해야 처리
					if (shopCd.equals("shop0273") && !ShopKakaoShoppingDao.get().setRegisterUser(apikey)) {
						failKakaoCount++;
					} else {
						// 등록
						if ("".equals(shopseq)) {
							// The new SEQ is one more than the value getShopdelSeq returns for
							// this code and flag. For example, a return of 4 gives the new account
							// SEQ 5, which is used both in the insert and in the status update
							// after it.
							int num = dao.getShopdelSeq(shopCd, flag);
							int result = dao.ShoppingMallDetailinsert(shopCd, shoppingid, password, nicknm1, authkey1,
									authkey2, apikey, suppstditem, suppstdrati, shopcompar, dealtread, (num + 1),
									editapikey1, editapikey2, nicknm, regcnt, excessyn, excesscnt, shopgroup,
									forbiddenKeywords, codeDivision, flag);

							// A zero result counts as a failed insert and skips the two follow-up
							// calls.
							if (result != 0) {
								if (!flag) { // 쇼핑몰일 때만 comCode 등록
									// flag is false throughout this method, so every successful
									// insert also calls comCode with the code and the ID cell.
									dao.comCode(shopCd, list.get(COL_ID), "Y");
								}
								// After a successful insert, the account with the new SEQ is set
								// to 거래중. The two follow-up calls have no counter of their own,
								// and an exception from either ends the whole upload.
								dao.ShoppingMallManagerUpdate(String.valueOf(num + 1), "거래중", shopCd, true, flag);
								insertCount++;

							} else {
								insertFailCount++;
							}
						} else { // 업데이트
							// The update takes no ID argument, so the ID cell is never changed, as
							// the confirm text says. The row is addressed by the mall code and the
							// SEQ text.
							int result = dao.ShoppingMallDetailUpdateExcel(shopCd, password, nicknm1, authkey1,
									authkey2, apikey, suppstditem, suppstdrati, shopcompar, dealtread, shopseq,
									editapikey1, editapikey2, nicknm, regcnt, excessyn, excesscnt, shopgroup,
									forbiddenKeywords, codeDivision, flag);

							if (result != 0) {
								updateCount++;
							} else {
								updateFailCount++;
							}
						}
					}
				}
			}

			// Each processed row lands in exactly one counter, so the total equals the rows
			// handled. For example, 10 rows with 1 unknown site, 2 inserts, 6 updates and 1
			// rejected Kakao registration give 10.
			totalCount = insertCount + insertFailCount + updateCount + updateFailCount + defaultFailCount
					+ failKakaoCount;

			// %,d adds digit grouping, so 1234 shows as 1,234, and %n inserts the platform line
			// separator.
			String dialogMessage = String.format(
					"쇼핑몰/ID관리 엑셀 업로드 총 %,d건 처리 결과입니다.%n%n - 등록 성공   : %,d건%n - 등록 실패   : %,d건%n - 수정 성공   : %,d건%n - 수정 실패   : %,d건%n - 일반 실패(쇼핑몰 없음 등)   : %,d건%n - 카카오 API 등록 실패 : %,d건%n%n 쇼핑몰마다 등록/수정 잘 되었는지 설정검증 한번씩 확인 바랍니다. %n[스마트스토어는 스토어선택, 올웨이즈는 토큰발급받기 해야 합니다.]",
					totalCount, insertCount, insertFailCount, updateCount, updateFailCount, defaultFailCount,
					failKakaoCount);

			MessageDialog.openInformation(shell, "쇼핑몰 업로드 결과", dialogMessage);

		} catch (Exception e) {
			e.printStackTrace();
			// Processing stops at the first exception, such as a non-numeric fee rate. Rows saved
			// before it stay saved, and the dialog says so along with the exception message.
			MessageDialog.openError(shell, "엑셀 업로드",
					"엑셀 업로드 중 오류가 발생하여 중단되었습니다.\n오류 이전 행은 이미 저장되었을 수 있습니다.\n\n" + e.getMessage());
		}
	}

	// =============================================================
	// 도매몰/ID 관리 엑셀 업로드
	// =============================================================
	public void uploadToExcelDome(Shell shell) {
		// Runs the same insert-or-update flow as uploadToExcel for wholesale accounts, with flag
		// true in every DAO call and codeDivision taken from ShopCommon.findDome. The wholesale
		// layout has no columns for fees, limits, groups or keywords, so those fields get fixed
		// defaults, and every row is stored as 사용중. A row is skipped only when its name is
		// unknown, so five counters cover every outcome.
		String msg = "도매몰 ID관리 데이터를 추가 또는 수정하시겠습니까?\nSeq 값이 비어 있으면 신규로 추가되며,\n값이 있다면 해당 도매몰의 ID, Seq를 제외한 모든 항목이 수정됩니다.\n\n※ 되돌릴 수 없으므로 저장 전 반드시 확인해주세요.";

		if (!MessageDialog.openConfirm(shell, "엑셀 업로드", msg)) {
			return;
		}

		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSelectionDialog();
		String filePath = fileSelectionDialog.open();

		if (filePath == null) {
			return;
		}

		try {
			MyExcelManager readExcelManager = MyDataManagerFactory.createExcelManager(filePath);
			readExcelManager.loadData();

			ShoppingMallDao dao = new ShoppingMallDao();

			List<List<String>> sheetContents = readExcelManager.getSheetContents(0, 3);

			int insertCount = 0;
			int insertFailCount = 0;
			int updateCount = 0;
			int updateFailCount = 0;
			int defaultFailCount = 0;
			int totalCount = 0;

			for (List<String> list : sheetContents) {
				// Columns 0–4 hold the same fields as in the shopping-mall layout, so the shared
				// COL_ constants apply here too.
				String shopNm = list.get(COL_SITE);

				// Names are looked up only among wholesale entries; a shopping-mall name such as
				// 쿠팡 counts as a general failure.
				if (getDomeShopCd(shopNm).equals("")) {
					defaultFailCount++;
					continue;
				}

				String shopCd = getDomeShopCd(shopNm);
				String shopseq = list.get(COL_SEQ);
				String shoppingid = list.get(COL_ID);
				String password = list.get(COL_PASSWORD);
				String nicknm = list.get(COL_NICKNAME);
				// Fields the wholesale sheet has no column for get fixed values: no settlement
				// basis, a zero fee rate, N for stop-on-excess, 0 for both counts and the group,
				// and no keywords.
				String suppstditem = "";
				float suppstdrati = 0;
				String excessyn = "N";
				String regcnt = "0";
				String excesscnt = "0";
				String shopgroup = "0";
				String forbiddenKeywords = "";
				String dealtread = "사용중";
				String apikey = "";
				String authkey1 = "";
				String authkey2 = "";
				String nicknm1 = "";
				// The shop upload sends null here, whereas each wholesale row sends the value
				// ShopCommon.findDome returns for its code.
				String codeDivision = ShopCommon.findDome(shopCd); // 도매몰은 codeDivision 등록
				String editapikey1 = "";
				String editapikey2 = "";
				String shopcompar = "0";
				boolean flag = true; // true: 도매몰

				switch (shopCd) {
				case "shop0120": // 오너클랜
					apikey = list.get(13);
					// The text is inverted: 사용안함 stores Y, and anything else, including an empty
					// cell, stores N. dataDomeSetting maps Y back to 사용안함, so after a round trip
					// an empty cell and 사용 both show as 사용.
					nicknm1 = "사용안함".equals(list.get(COL_OCLAN_ORDER_API_USE)) ? "Y" : "N";
					// An exact match on 사용 gives Y, and dataDomeSetting writes Y back as 사용.
					authkey1 = "사용".equals(list.get(COL_OCLAN_MYITEM_USE)) ? "Y" : "N";
					authkey2 = "P";
					break;
				// 도매창고, 도매의신, funN and 온채널 have only the shared columns, so their keys stay empty.
				case "shop0203": // 도매창고
					break;
				case "shop0283": // 도매의신
					break;
				case "shop0286": // funN
					break;
				case "shop0316": // 투비즈온
					// The three 투비즈온 columns map in order to apikey, authkey1 and authkey2, and
					// dataDomeSetting reads them back from the same three fields.
					apikey = list.get(COL_TOBIZON_APIKEY);
					authkey1 = list.get(COL_TOBIZON_SECRET_KEY);
					authkey2 = list.get(COL_TOBIZON_CLIENT_SERVER_IP);
					break;
				case "shop0319": // 도매꾹
					apikey = list.get(COL_DOMEGGOOK_APIKEY);
					break;
				case "shop5001": // 허브셀러
					authkey1 = "shopling";
					apikey = list.get(COL_HUBSELLER_APIKEY);
					break;
				case "shop9994": // 3MRO
					apikey = list.get(COL_THREEMRO_APIKEY);
					break;
				case "shop9995": // 젠트레이드
					apikey = list.get(COL_ZENTRADE_APIKEY);
					break;
				case "shop9996": // 온채널
					break;
				default:
				}

				// 오너클랜 회원정보 등록
				if (shopCd.equals("shop0120")) {
					// Called for every 오너클랜 row before saving, on both the insert and the update
					// path. Its result is not used, so the row is saved whatever the registration
					// call does.
					OwnerClanCommon.get().setRegisterUser(shoppingid, password);
				}

				// SEQ가 비어 있으면 등록, 있으면 수정
				if ("".equals(shopseq)) {
					// The new SEQ is derived as in the shop upload, one past getShopdelSeq, but no
					// comCode call follows a wholesale insert.
					int num = dao.getShopdelSeq(shopCd, flag);
					int result = dao.ShoppingMallDetailinsert(shopCd, shoppingid, password, nicknm1, authkey1,
							authkey2, apikey, suppstditem, suppstdrati, shopcompar, dealtread, (num + 1), editapikey1,
							editapikey2, nicknm, regcnt, excessyn, excesscnt, shopgroup, forbiddenKeywords, codeDivision,
							flag);

					if (result != 0) {
						dao.ShoppingMallManagerUpdate(String.valueOf(num + 1), "거래중", shopCd, true, flag);
						insertCount++;
					} else {
						insertFailCount++;
					}
				} else {
					int result = dao.ShoppingMallDetailUpdateExcel(shopCd, password, nicknm1, authkey1, authkey2,
							apikey, suppstditem, suppstdrati, shopcompar, dealtread, shopseq, editapikey1, editapikey2,
							nicknm, regcnt, excessyn, excesscnt, shopgroup, forbiddenKeywords, codeDivision, flag);

					if (result != 0) {
						updateCount++;
					} else {
						updateFailCount++;
					}
				}
			}

			// Five counters here, since wholesale rows have no Kakao registration step.
			totalCount = insertCount + insertFailCount + updateCount + updateFailCount + defaultFailCount;

			String dialogMessage = String.format(
					"도매몰/ID관리 엑셀 업로드 총 %,d건 처리 결과입니다.%n%n - 등록 성공   : %,d건%n - 등록 실패   : %,d건%n - 수정 성공   : %,d건%n - 수정 실패   : %,d건%n - 일반 실패(도매몰 없음)   : %,d건%n 도매몰마다 등록/수정 잘 되었는지 설정검증 한번씩 확인 바랍니다.",
					totalCount, insertCount, insertFailCount, updateCount, updateFailCount, defaultFailCount);

			MessageDialog.openInformation(shell, "도매몰 업로드 결과", dialogMessage);

		} catch (Exception e) {
			// A failure stops the loop and is only printed: no dialog appears, and rows saved
			// before it stay saved.
			e.printStackTrace();
		}
	}

	// ================================= CreateStyle =================================
	private XSSFCellStyle createHeaderCellStyle(Workbook workbook) {
		// Used for the title row, with a white solid fill, centered text and a bold 10-point font.
		// Each call adds one new style and one new font to the workbook.
		XSSFCellStyle style = (XSSFCellStyle) workbook.createCellStyle();

		// 배경 색깔
		style.setFillForegroundColor(IndexedColors.WHITE.getIndex());
		style.setFillPattern(FillPatternType.SOLID_FOREGROUND);

		// 가로 정렬
		style.setAlignment(HorizontalAlignment.CENTER);

		// 세로 정렬
		style.setVerticalAlignment(VerticalAlignment.CENTER);

		// 폰트 스타일
		XSSFFont font = (XSSFFont) workbook.createFont();
		font.setBold(true);
		font.setFontHeightInPoints((short) 10);
		style.setFont(font);

		return style;
	}

	/**
	 * Same settings as the white header style but with the given fill color, used once per group
	 * in the band on row 0.
	 */
	private XSSFCellStyle createHeaderCellStyle(Workbook workbook, IndexedColors color) {
		XSSFCellStyle style = (XSSFCellStyle) workbook.createCellStyle();
		style.setFillForegroundColor(color.getIndex());
		style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		style.setAlignment(HorizontalAlignment.CENTER);
		style.setVerticalAlignment(VerticalAlignment.CENTER);
		XSSFFont font = (XSSFFont) workbook.createFont();
		font.setBold(true);
		font.setFontHeightInPoints((short) 10);
		style.setFont(font);
		return style;
	}

	/**
	 * Used for the help row. Wrapping plus top alignment shows the help texts, which are built
	 * with line breaks, as stacked lines starting at the top of each cell.
	 */
	private XSSFCellStyle createDataCellStyle(Workbook workbook) {
		XSSFCellStyle style = (XSSFCellStyle) workbook.createCellStyle();

		XSSFFont font = (XSSFFont) workbook.createFont();
		font.setFontHeightInPoints((short) 10);
		style.setFont(font);

		style.setWrapText(true);

		style.setVerticalAlignment(VerticalAlignment.TOP);

		return style;
	}

	// ================================= Create Cell =================================
	private void createHeaderRow(Sheet sheet, XSSFCellStyle headerStyle) {
		// Header 타이틀 제작 row
		Row row = sheet.createRow(1);

		// Header 타이틀 출력 위치 col(0~)
		for (int i = 0; i < HEADER_TITLES.length; i++) {
			// Column i takes HEADER_TITLES[i], so the title order must equal the COL_ indexes used
			// by upload and export.
			Cell cell = row.createCell(i);
			cell.setCellValue(HEADER_TITLES[i]);
			cell.setCellStyle(headerStyle);

			// Widths use the unit of Sheet.setColumnWidth, 1/256 of a character, so 4500 is about
			// 17.6 characters. The first matching branch wins: column 4 gets 6750, column 15 gets
			// 9000, column 7 falls through to 6000 and column 23 to 7000. These are raw positions,
			// not COL_ constants, so they must be moved by hand when columns shift.
			int width;
			if (i == 4) {
				width = 6750;
			} else if (i == 2 || i == 3 || i == 13 || (i >= 15 && i <= 18)) {
				width = 9000;
			} else if (i == 5) {
				width = 8100;
			} else if (i == 0 || i == 1 || i == 6 || i == 12) {
				width = 4500;
			} else if (i == 14 || i == 33 || i == 19) {
				width = 5950;
			} else {
				width = i <= 12 ? 6000 : 7000;
			}

			sheet.setColumnWidth(i, width);
		}
	}

	private void createDomeHeaderRow(Sheet sheet, XSSFCellStyle headerStyle) {
		// Titles go on row 1, under the group band and above the help row, as in the shop layout.
		Row row = sheet.createRow(1);

		for (int i = 0; i < DOME_HEADER_TITLES.length; i++) {
			Cell cell = row.createCell(i);
			cell.setCellValue(DOME_HEADER_TITLES[i]);
			cell.setCellStyle(headerStyle);

			// The first match wins: 7, 8 and 10–13 get 9000, 4 gets 6750, 2 and 3 get 9000, 0 and
			// 1 get 4500, and 5, 6 and 9 fall to 6000.
			int width;
			if (i == 10 || i == 8 || i == 7 || i == 11 || i == 12 || i == 13) {
				width = 9000;
			} else if (i == 4) {
				width = 6750;
			} else if (i == 2 || i == 3) {
				width = 9000;
			} else if (i >= 0 && i <= 4) {
				width = 4500;
			} else if (i >= 5 && i <= 12) {
				width = 6000;
			} else {
				width = 2220;
			}
			sheet.setColumnWidth(i, width);
		}
	}

	private void createHelpRow(Sheet sheet, XSSFCellStyle helpStyle) {
		Row row = sheet.createRow(2);

		// Taking the smaller length keeps an array of different size from throwing. Both arrays
		// now hold 36 entries, one per column 0–35, so every column gets its help text.
		int colCount = Math.min(HEADER_TITLES.length, HELP_TEXTS.length);

		for (int i = 0; i < colCount; i++) {
			Cell cell = row.createCell(i);
			cell.setCellValue(HELP_TEXTS[i]);
			cell.setCellStyle(helpStyle);
		}
	}

	private void createDomeHelpRow(Sheet sheet, XSSFCellStyle helpStyle) {
		Row row = sheet.createRow(2);

		// DOME_HEADER_TITLES and DOME_HELP_TEXT both hold 14 entries, so all columns 0–13 get
		// help.
		int colCount = Math.min(DOME_HEADER_TITLES.length, DOME_HELP_TEXT.length);

		for (int i = 0; i < colCount; i++) {
			Cell cell = row.createCell(i);
			cell.setCellValue(DOME_HELP_TEXT[i]);
			cell.setCellStyle(helpStyle);
		}
	}

	// ================================= DATA =================================
	// 기존 쇼핑몰 정보 가져와 엑셀 저장용 첫번째 sheet에 입력
	private void dataSetting(Sheet sheet) {
		// Fills the first sheet from row 3 with every stored shopping-mall account whose code is
		// in the shop map. Stored codes are turned into the words the upload accepts, so the
		// exported file can be edited and uploaded back as updates. Any exception stops filling
		// without a message and leaves the rows written so far; exportToExcel still saves the
		// file.
		try {
			// 쇼핑몰 정보 리스트로 저장
			List<ShopDetailDto> result = ShoppingMallDao.get().getShopDtlInfoList();
			// Sorting by code, then SEQ, keeps each mall's accounts together. Codes compare as
			// strings, so shop00031 sorts before shop0004.
			result.sort(Comparator.comparing(ShopDetailDto::getShopcd).thenComparing(ShopDetailDto::getShopseq));

			int i = 3;
			for (ShopDetailDto shopDetailVo : result) {
				String shopCd = shopDetailVo.getShopcd();
				String shopNm = getShopNm(shopCd);
				// Codes with no shop name, such as wholesale codes, are skipped without using up a
				// row index, so the data rows stay contiguous.
				if (shopNm.equals("")) { // 매핑되지 않은 쇼핑몰은 제외
					continue;
				}
				Row row = sheet.createRow(i++);
				setCell(row, COL_SITE, shopNm);
				// Writing SEQ makes a re-upload of this row take the update path instead of
				// inserting a second account.
				setCell(row, COL_SEQ, String.valueOf(shopDetailVo.getShopseq()));
				setCell(row, COL_ID, shopDetailVo.getShoppingid());
				setCell(row, COL_PASSWORD, shopDetailVo.getPassword());
				// From here on, stored codes become sheet words: suppstditem 0 becomes 마켓정보사용 and
				// any other value 판매가, excessyn Y becomes 사용, and dealtread 사용중 becomes 사용. Each
				// is the reverse of the mapping in uploadToExcel. The mall columns 13–35 are then
				// blanked before the switch fills the current mall's own columns.
				setCell(row, COL_NICKNAME, shopDetailVo.getNicknm1());

				// 정산 예정가 기준
				setCell(row, COL_SETTLE_BASE,
						"0".equals(shopDetailVo.getSuppstditem()) ? "마켓정보사용" : "판매가");

				// 수수료율
				setCell(row, COL_FEE_RATE, String.valueOf(shopDetailVo.getSuppstdrati()));

				// 등록가능개수
				setCell(row, COL_REG_LIMIT, String.valueOf(shopDetailVo.getRegcnt()));

				// 초과 시 중단여부
				setCell(row, COL_STOP_ON_EXCESS, "Y".equals(shopDetailVo.getExcessyn()) ? "사용" : "사용안함");

				// 여유수량
				setCell(row, COL_EXTRA_QTY, String.valueOf(shopDetailVo.getExcesscnt()));

				// 사업자 별 그룹
				setCell(row, COL_SHOP_GROUP, String.valueOf(shopDetailVo.getShopgrp()));

				// 금지키워드
				setCell(row, COL_FORBIDDEN_KEYWORDS, shopDetailVo.getForbiddenkeywords());

				// 사용여부
				setCell(row, COL_USE_YN, "사용중".equals(shopDetailVo.getDealtread()) ? "사용" : "사용안함");

				// 개별 column 초기화 (API KEY, secret 구분 등)
				clearMallSpecificColumns(row);

				// 쇼핑몰 속성별 처리
				switch (shopCd) {
				// Each case writes only its own group's columns, from the same DTO fields the
				// upload fills. Malls without a case, such as 옥션 or 올웨이즈, keep the blank cells set
				// just before.
				case "shop00031": // 11번가
					setCell(row, COL_11ST_API_KEY, shopDetailVo.getApikey());
					break;

				// The login order comes from authkey1, the registration keys from authkey2 and
				// apikey, and the edit keys from editauthkey1 and editapikey.
				case "shop0004": // 바이즐
					setCell(row, COL_BUYZLE_LOGIN_ORDER, shopDetailVo.getAuthkey1());
					setCell(row, COL_BUYZLE_REG_API_KEY, shopDetailVo.getAuthkey2());
					setCell(row, COL_BUYZLE_REG_SECRET_KEY, shopDetailVo.getApikey());
					setCell(row, COL_BUYZLE_EDIT_API_KEY, shopDetailVo.getEditauthkey1());
					setCell(row, COL_BUYZLE_EDIT_SECRET_KEY, shopDetailVo.getEditapikey());
					break;

				case "shop0055": // 스마트스토어
					// Y is written as 판매자 and anything else as 네이버, so an empty stored value
					// exports as 네이버 and uploads back as N.
					setCell(row, COL_SMART_LOGIN_TYPE, "Y".equals(shopDetailVo.getAuthkey1()) ? "판매자" : "네이버");
					setCell(row, COL_SMART_ORDER_API_USE, "Y".equals(shopDetailVo.getNicknm2()) ? "사용" : "사용안함");

					// 상품수정 ClientID, ClientSecret
					setCell(row, COL_SMART_CLIENT_ID, shopDetailVo.getEditapikey());
					setCell(row, COL_SMART_CLIENT_SECRET, shopDetailVo.getEditauthkey1());
					break;

				case "shop0075": // 쿠팡
					// The vendor code is read from apikey, one of the two fields the upload writes
					// it into.
					setCell(row, COL_COUPANG_VENDOR_CODE, shopDetailVo.getApikey());
					setCell(row, COL_COUPANG_ACCESS_KEY, shopDetailVo.getAuthkey1());
					setCell(row, COL_COUPANG_SECRET_KEY, shopDetailVo.getAuthkey2());
					break;

				case "shop0110": // 카페24
					setCell(row, COL_CAFE24_CLIENT_ID, shopDetailVo.getAuthkey1());
					setCell(row, COL_CAFE24_SECRET_KEY, shopDetailVo.getAuthkey2());
					setCell(row, COL_CAFE24_REDIRECT_URL, shopDetailVo.getApikey());
					break;

				case "shop0273": // 톡스토어
					setCell(row, COL_TALKSTORE_API_KEY, shopDetailVo.getApikey());
					setCell(row, COL_TALKSTORE_CHANNEL_NO, shopDetailVo.getAuthkey1());
					break;

				case "shop0372": // 롯데ON
					setCell(row, COL_LOTTEON_API_KEY, shopDetailVo.getApikey());
					setCell(row, COL_LOTTEON_VENDOR_CODE, shopDetailVo.getAuthkey1());
					break;

				case "shop9982": // 토스쇼핑
					setCell(row, COL_TOSSSHOP_LOGIN_ORDER, shopDetailVo.getAuthkey1());
					setCell(row, COL_TOSS_SELLER_ID, shopDetailVo.getApikey());
					break;

				case "shop0007": // 지에스샵
					setCell(row, COL_GSSHOP_CERTIFICATION_NUMBER, shopDetailVo.getAuthkey1());
					break;
				}
			}
		} catch (Exception e) {
			/* nothing */
		}
	}

	/**
	 * Creates each column in EXT_COLS with an empty string, so every exported row has cells across
	 * 13–35 even when its mall fills none. setCell then reuses these cells in the per-mall switch.
	 */
	private void clearMallSpecificColumns(Row row) {
		for (int col : EXT_COLS) {
			setCell(row, col, ""); // 적용 안되는 항목은 초기화
		}
	}

	/**
	 * Writes stored wholesale accounts from row 3 the same way dataSetting does, but only the five
	 * shared columns plus the wholesale columns 5–13. Sites with no case, such as 도매창고, keep those
	 * columns blank. An exception ends filling without a message.
	 */
	private void dataDomeSetting(Sheet sheet) {
		try {
			// 도매몰 정보 리스트로 저장 (shop0120 오너클랜, shop0316 투비즈온, shop0319 도매꾹, shop5001 허브셀러, shop9994 3MRO,
			// shop9995 젠트레이드)
			List<ShopDetailDto> result = ShoppingMallDao.get().getShopDtlDomeInfoList();
			// Same ordering as dataSetting: by code as a string, then by SEQ.
			result.sort(Comparator.comparing(ShopDetailDto::getShopcd).thenComparing(ShopDetailDto::getShopseq));

			int i = 3;
			for (ShopDetailDto shopDetailVo : result) {
				String shopCd = shopDetailVo.getShopcd();
				String shopNm = getDomeShopNm(shopCd);
				// Shopping-mall codes are not in the wholesale map, so they are skipped here
				// without using up a row.
				if (shopNm.equals("")) { // 매핑되지 않은 도매몰은 제외
					continue;
				}
				Row row = sheet.createRow(i++);
				setCell(row, COL_SITE, shopNm);
				setCell(row, COL_SEQ, String.valueOf(shopDetailVo.getShopseq()));
				setCell(row, COL_ID, shopDetailVo.getShoppingid());
				setCell(row, COL_PASSWORD, shopDetailVo.getPassword());
				setCell(row, COL_NICKNAME, shopDetailVo.getNicknm1());

				// 개별 column 초기화 (API KEY 구분 등)
				clearDomeSpecificColumns(row);

				// 도매몰 속성별 처리
				switch (shopCd) {
				case "shop0120": // 오너클랜
					// Reverses the inverted upload mapping: stored Y becomes 사용안함 and anything
					// else 사용, which uploads back as N.
					setCell(row, COL_OCLAN_ORDER_API_USE, "Y".equals(shopDetailVo.getNicknm2()) ? "사용안함" : "사용");
					setCell(row, COL_OCLAN_MYITEM_USE, "Y".equals(shopDetailVo.getAuthkey1()) ? "사용" : "사용안함");
					break;
				case "shop0316": // 투비즈온
					// Reads back the three fields the upload filled from columns 7–9.
					setCell(row, COL_TOBIZON_APIKEY, shopDetailVo.getApikey());
					setCell(row, COL_TOBIZON_SECRET_KEY, shopDetailVo.getAuthkey1());
					setCell(row, COL_TOBIZON_CLIENT_SERVER_IP, shopDetailVo.getAuthkey2());
					break;
				case "shop0319": // 도매꾹
					setCell(row, COL_DOMEGGOOK_APIKEY, shopDetailVo.getApikey());
					break;
				case "shop5001": // 허브셀러
					setCell(row, COL_HUBSELLER_APIKEY, shopDetailVo.getApikey());
					break;
				case "shop9994": // 3MRO
					setCell(row, COL_THREEMRO_APIKEY, shopDetailVo.getApikey());
					break;
				case "shop9995": // 젠트레이드
					setCell(row, COL_ZENTRADE_APIKEY, shopDetailVo.getApikey());
					break;
				}
			}
		} catch (Exception e) {
			/* nothing */
		}
	}

	/**
	 * Blanks columns 5–13 before the switch. Like EXT_COLS, DOME_EXT_COLS must list every
	 * site-specific column of its layout.
	 */
	private void clearDomeSpecificColumns(Row row) {
		for (int col : DOME_EXT_COLS) {
			setCell(row, col, ""); // 적용 안되는 항목은 초기화
		}
	}

	/**
	 * Reuses the cell if it already exists, so the blanking pass and the later per-mall write land
	 * on the same cell. A null value is written as an empty string rather than leaving the cell
	 * without a value.
	 */
	private void setCell(Row row, int colIndex, String value) {
		Cell cell = row.getCell(colIndex);
		if (cell == null) {
			cell = row.createCell(colIndex);
		}
		cell.setCellValue(value != null ? value : "");
	}

	// -------------------------------------------------------------
	// 쇼핑몰
	// -------------------------------------------------------------
	// 쇼핑몰명(엑셀 업로드용) ↔ 코드값 매핑
	private static final Map<String, String> SHOPCD_TO_NAME = new HashMap<>();
	/**
	 * Each name map is the inverse of its code map. Names must be unique within a group; otherwise
	 * a later register call replaces the earlier entry in the name map while both codes stay in
	 * the code map.
	 */
	private static final Map<String, String> NAME_TO_SHOPCD = new HashMap<>();
	// 도매몰명 ↔ 코드값 매핑
	private static final Map<String, String> DOME_SHOPCD_TO_NAME = new HashMap<>();
	/**
	 * Kept apart from the shop maps, so a name is found only by the lookup for its own group.
	 */
	private static final Map<String, String> NAME_TO_DOME_SHOPCD = new HashMap<>();
	static {
		// Runs at class load in textual order, after the four maps above are created. If the map
		// declarations moved below this block, they would still be null when register runs.
		register("shop00031", "11번가", true);
		register("shop0004", "바이즐", true);
		register("shop0055", "스마트스토어", true);
		register("shop00671", "옥션", true);
		register("shop00681", "지마켓", true);
		register("shop0075", "쿠팡", true);
		register("shop0076", "티몬", true);
		register("shop0106", "멸치쇼핑", true);
		register("shop0110", "카페24", true);
		register("shop0273", "카카오톡스토어", true);
		register("shop0372", "롯데ON", true);
		register("shop9982", "토스쇼핑", true);
		register("shop9984", "올웨이즈", true);
		register("shop0007", "지에스샵", true);

		// 운영하는 도매몰별 매핑 (isShop=false → 도매몰)
		register("shop0120", "오너클랜", false);
		// Wholesale codes include sites with no columns of their own, such as 도매창고; the upload
		// accepts them with only the shared fields.
		register("shop0203", "도매창고", false);
		register("shop0283", "도매의신", false);
		register("shop0286", "funN", false);
		register("shop0316", "투비즈온", false);
		register("shop0319", "도매꾹", false);
		register("shop5001", "허브셀러", false);
		register("shop9994", "3MRO", false);
		register("shop9995", "젠트레이드", false);
		register("shop9996", "온채널", false);
	}

	/**
	 * Puts the pair into both maps of one group, chosen by isShop, so a lookup by code or by name
	 * can find it.
	 */
	private static void register(String shopCd, String shopNm, boolean isShop) {
		if (isShop) {
			SHOPCD_TO_NAME.put(shopCd, shopNm);
			NAME_TO_SHOPCD.put(shopNm, shopCd);
		} else {
			DOME_SHOPCD_TO_NAME.put(shopCd, shopNm);
			NAME_TO_DOME_SHOPCD.put(shopNm, shopCd);
		}
	}

	/**
	 * Returns "" for an unknown code, which dataSetting treats as a signal to skip the account.
	 */
	public String getShopNm(String shopCd) {
		return SHOPCD_TO_NAME.getOrDefault(shopCd, "");
	}

	/**
	 * Lookup is by the exact name string; "" for an unknown name makes uploadToExcel count the row
	 * as a general failure.
	 */
	public String getShopCd(String shopNm) {
		return NAME_TO_SHOPCD.getOrDefault(shopNm, "");
	}

	// -------------------------------------------------------------
	// 도매몰
	// -------------------------------------------------------------
	public String getDomeShopNm(String shopCd) {
		// Returns "" for codes outside the wholesale group, which dataDomeSetting skips.
		return DOME_SHOPCD_TO_NAME.getOrDefault(shopCd, "");
	}

	public String getDomeShopCd(String shopNm) {
		// Exact-name lookup among wholesale sites only; "" marks the row as a general failure in
		// uploadToExcelDome.
		return NAME_TO_DOME_SHOPCD.getOrDefault(shopNm, "");
	}

	// -------------------------------------------------------------
	// DATA : 엑셀 양식의 헤더명 HEADER_TITLES, 도움말 HELP_TEXTS, 도매몰 헤더명 DOME_HEADER_TITLES, 도매몰 도움말 DOME_HELP_TEXT, 기본 데이터 SAMPLE_DATA/DOME_SAMPLE_DATA
	// -------------------------------------------------------------
	private static final String[] HEADER_TITLES = {
			"사이트*",
			"SEQ [입력/수정 금지]",
			"아이디*",
			"비밀번호*",
			"닉네임*",
			"정산예정가결정기준*",
			"수수료율*",
			"초과 시 중단여부*",
			"상품등록가능개수*",
			"여유수량*",
			"사업자 별 그룹*",
			"금지 키워드*",
			"사용여부*",
			"11번가_APIKEY",
			"바이즐_로그인 순서",
			"바이즐_상품등록 인증키",
			"바이즐_상품등록 비밀키",
			"바이즐_상품수정 인증키",
			"바이즐_상품수정 비밀키",
			"스마트스토어_로그인 방식",
			"스마트스토어_주문 API 사용여부",
			"스마트스토어_CLIENT ID",
			"스마트스토어_CLIENT SECRET",
			"쿠팡_업체코드",
			"쿠팡_Access Key",
			"쿠팡_Secret Key",
			"카페24_클라이언트 ID",
			"카페24_Secret Key",
			"카페24_Redirect Url",
			"톡스토어_APIKEY",
			"톡스토어_채널번호",
			"롯데ON_APIKEY",
			"롯데ON_업체코드",
			"토스쇼핑_사업자 로그인 순서",
			"토스쇼핑_셀러ID",
			"지에스샵 인증 전화번호 순번 선택"
	};

	/**
	 * One help text per column, in HEADER_TITLES order. Entries are positional: inserting or
	 * removing one shifts the help of every later column.
	 */
	private static final String[] HELP_TEXTS = {
			// 사이트*
			"＊필수 입력 항목\n\n등록할 쇼핑몰(사이트)명을 입력해주세요.\n아래 예시 쇼핑몰 이름 중 하나를 입력합니다.\n\n입력예시:\n11번가\n바이즐\n스마트스토어\n옥션\n지마켓\n쿠팡\n티몬\n멸치쇼핑\n카페24\n카카오톡스토어\n롯데ON\n토스쇼핑\n올웨이즈\n지에스샵",
			// SEQ [입력/수정 금지]
			"＊입력/수정금지\n\nSEQ 값이 비어 있으면 신규 추가됩니다.\nSEQ 값이 존재하는 경우에는 해당 쇼핑몰의\n쇼핑몰명/아이디/SEQ를 제외한 모든 정보가 수정되므로\n절대로 SEQ를 수정하지 마세요.",
			// 아이디*
			"＊필수 입력 항목\n\n해당 쇼핑몰 로그인 ID/이메일을 입력해주세요.\n\n입력예시:\ntest\ntest@naver.com\ntest@kakao.com\ntest@gmail.com",
			// 비밀번호*
			"＊필수 입력 항목\n\n해당 쇼핑몰 로그인 비밀번호를 입력해주세요.\n\n입력예시:\ntest1234\ntest9876",
			// 닉네임*
			"＊필수 입력 항목\n\n엠링크에서 표시 될 구분용 쇼핑몰 닉네임을 입력해주세요.\n구분하기 쉬운 닉네임으로 설정하는 것을 권장합니다.\n\n입력예시:\n쿠팡 하늘의\n스스 사업자1\n옥션1\n토스1",
			// 정산예정가결정기준*
			"＊필수 입력 항목\n\n정산 예정가 기준을 입력합니다.\n'마켓정보사용' 입력 시 마켓에서 수집한 정산 예정가를 사용합니다.,\n'판매가' 입력 시 수수료율을 적용하여 정산 예정가를 계산합니다.\n미입력 시 '마켓정보사용'으로 적용됩니다.\n\n입력예시:\n마켓정보사용\n판매가",
			// 수수료율*
			"＊필수 입력 항목\n\n정산 기준을 '판매가'로 선택 시 적용되는 수수료율을 입력합니다.\n숫자만 입력하며 단위는 %입니다.\n미입력 시 '0'으로 적용됩니다.\n\n입력예시:\n0\n13\n20",
			// 초과 시 중단여부*
			"＊필수 입력 항목\n\n'상품등록가능개수'를 초과했을 때 등록을 중단할지 설정합니다.\n쇼핑몰 기준이 아닌 엠링크 상품개수로 비교합니다.\n미입력 시 '사용안함'으로 적용됩니다.\n\n입력예시:\n사용안함\n사용",
			// 상품등록가능개수*
			"＊필수 입력 항목\n\n쇼핑몰에 등록 가능한 최대 상품 개수를 입력합니다.\n초과 시 중단여부 사용 시 비교되는 개수입니다..\n미입력 시 '0'으로 적용 됩니다.\n\n입력예시:\n0\n5000",
			// 여유수량*
			"＊필수 입력 항목\n\n등록 가능 수량에 여유를 둘 경우 입력합니다.\n'상품등록가능개수 + 여유수량'으로 계산하여\n엠링크 해당 쇼핑몰 등록개수와 비교하여 상품이 등록됩니다.\n미입력 시 '0'으로 적용 됩니다.\n\n입력예시:\n0\n500",
			// 사업자 별 그룹*
			"＊필수 입력 항목\n\n쇼핑몰 내 사업자별 상품 구분을 위한 그룹 코드를 입력합니다.\n중복 등록을 피하고 싶다면 동일한 그룹 코드를 사용하세요.\n환경설정 > 일반 > 상품연동에서 중복등록 부분도 수정해야 합니다.미입력 시 '0'으로 적용 됩니다.\n\n입력예시:\n0\n1\n2",
			// 금지 키워드
			"＊선택 입력 항목\n\n상품명 또는 키워드에 포함되면 등록되지 않을 단어를 입력합니다.\n여러 단어는 콤마(,)로 구분합니다.\n너무 많이 입력하면 안됩니다. \n\n입력예시:\n위협\n위협,몰카",
			// 사용여부*
			"＊필수 입력 항목\n\n해당 쇼핑몰을 사용할지 여부를 입력합니다.\n'사용' 입력 시 정상적으로 활성화 됩니다.\n'사용안함' 입력 시 비활성화 됩니다.\n엠링크를 한번 재시작 해야 홈화면이나 사이트 설정에 나옵니다.\n미입력 시 '사용'으로 적용 됩니다.\n\n입력예시:\n사용\n사용안함",

			// 11번가
			"＊필수 입력 항목\n\n11번가 로그인 > Open API > 서비스 등록·확인 > API KEY를 발급받아 입력해주세요.\n\n입력예시:\nxasxsaxax",

			// 바이즐
			"＊필수 입력 항목\n\n동일 아이디에 여러 업체가 연결된 경우,\n로그인 후 표시되는 업체 순서를 숫자로 입력합니다.\n아이디 하나에 업체가 한개일경우에는 '0'을 입력해주세요.\n미입력 시 '0'으로 적용 됩니다.\n\n입력예시:\n-업체 한개일 경우\n0\n-여러 업체 있을 경우 순서대로\n1,2,3,…",
			"＊필수 입력 항목\n\n바이즐에서 발급받은 상품 등록 인증키를 입력해주세요.\n\n입력예시:\nxxxxxxx",
			"＊필수 입력 항목\n\n바이즐에서 발급받은 상품 등록 비밀키를 입력해주세요.\n\n입력예시:\nxxxxxxx",
			"＊필수 입력 항목\n\n바이즐에서 발급받은 상품 수정 인증키를 입력해주세요.\n\n입력예시:\nxxxxxxx",
			"＊필수 입력 항목\n\n바이즐에서 발급받은 상품 수정 비밀키를 입력해주세요.\n\n입력예시:\nxxxxxxx",

			// 스마트스토어
			"＊필수 입력 항목\n\n스마트스토어 로그인 방식을 \n선택해서 입력해주세요.\n'네이버' 입력 시 \n네이버 아이디 로그인\n'판매자' 입력 시 \n이메일/판매자 아이디 로그인\n\n미입력 시 \n'네이버'로 적용 됩니다.\n\n입력예시:\n네이버\n판매자",
			"＊필수 입력 항목\n\n스마트스토어 주문,문의를 API로 처리할지 사용 여부입니다.\n현재는 '사용안함' 설정을 적극 권장합니다.\n\n미입력 시 '사용안함' 으로 적용 됩니다.\n\n입력예시:\n사용안함",
			"＊선택 입력 항목\n\n네이버 커머스 API에서 발급된 CLIENT ID를 입력해주세요.\n상품 등록 시 이미지 업로드에 사용됩니다.\n입력 안해도 상품 등록은 되나 여러 프로세스로 올릴경우 입력 안하면 오류가 자주 발생합니다.\n스마트스토어 api로 처리 사용 시 주문/문의 api 수집에도 사용 됩니다.\n\n입력예시:\nxxxxxx",
			"＊선택 입력 항목\n\n네이버 커머스 API에서 발급된 CLIENT SECRET를 입력해주세요.\n\n상품 등록 시 이미지 업로드에 사용됩니다.\n입력 안해도 상품 등록은 되나 여러 프로세스로 올릴경우 입력 안하면 오류가 자주 발생합니다.\n스마트스토어 api로 처리 사용 시 주문/문의 API 수집에도 사용 됩니다.\n\n입력예시:\nxxxxxx",

			// 쿠팡
			"＊필수 입력 항목\n\n쿠팡 판매자센터 로그인 후 표시되는 업체번호(A????????)를 입력해주세요.\n\n입력예시:\nA12345678",
			"＊필수 입력 항목\n\n쿠팡 파트너 API에서 발급된 Access Key를 입력해주세요.\n\n입력예시:\nxxxxxx",
			"＊필수 입력 항목\n\n쿠팡 파트너 API에서 발급된 Secret Key를 입력해주세요.\n\n입력예시:\nxxxxxxx",

			// 카페24
			"＊필수 입력 항목\n\nCafe24 Developer에서 발급된 Client ID를 입력해주세요.\n\n입력예시:\nxxxxxx",
			"＊필수 입력 항목\n\nCafe24 Developer에서 발급된 Client Secret Key를 입력해주세요.\n\n입력예시:\nxxxxxx",
			"＊필수 입력 항목\n\nCafe24 Redirect URL을 입력해주세요.\n\n입력예시:\nhttps://sample-mall.example",

			// 톡스토어
			"＊필수 입력 항목\n\n카카오톡스토어 API KEY를 입력해주세요.\n\n입력예시:\nxxxxxxxxx",
			"＊선택 입력 항목\n\n스토어 주소(store.kakao.com/스토어명)의 마지막 숫자 값을 입력하세요.\n\n입력예시:\n12345",

			// 롯데ON
			"＊필수 입력 항목\n\n롯데ON API KEY를 입력해주세요.\n\n입력예시:\nxxxxxxxxxx",
			"＊필수 입력 항목\n\n롯데ON에서 부여된 업체코드(LO????????) 값을 입력해주세요.\n\n입력예시:\nLO12345678",

			// 토스쇼핑
			"＊필수 입력 항목\n\n동일 아이디에 여러 업체가 연결된 경우,\n로그인 후 표시되는 순서를 숫자로 입력합니다.\n아이디 하나에 업체가 한개일경우에는 '0'을 입력해주세요.\n미입력 시 '0'으로 적용 됩니다.\n\n입력예시:\n-업체 한개일 경우\n0\n-여러 업체 있을 경우 순서대로\n1,2,3,…",
			"＊필수 입력 항목\n\n토스쇼핑 > 계정 정보에서 표시되는 셀러 ID를 입력해주세요.\n\n입력예시:\n11111",

			// 지에스샵
			"*필수 입력 항목 \n\n지에스샵 로그인 시 인증에 사용할 전화번호의 순번을 입력해 주세요.\n순번은 위에서부터 순서대로 1,2,3~ 입력해주시면 되고 사용자마다 다를 수 있습니다.\n\n입력예시:\n-회사 대표 번호로 인증할 경우: 1\n-영업담당자 번호로 인증할 경우: 2\n-출고담당자 번호로 인증할 경우: 3\n-CS/AS 담당자 번호로 인증할 경우: 4\n-세무/정산 담당자 번호로 인증할 경우: 5\n-SMS 수신 담당자 번호로 인증할 경우: 6"
	};

	// -------------------------------------------------------------
	// Cell Index 상수 (HEADER_TITLES/HELP_TEXTS 블록과 함께 관리)
	// -------------------------------------------------------------
	private static final int COL_SITE = 0;                    // 사이트*
	/**
	 * Renumbering here needs matching changes in the group ranges and in the width rules.
	 */
	private static final int COL_SEQ = 1;                     // [입력/수정 금지]
	/**
	 * Columns 0–4 are shared by both layouts, and both uploads and both exports reach them through
	 * these same constants.
	 */
	private static final int COL_ID = 2;                      // 아이디*
	private static final int COL_PASSWORD = 3;                // 비밀번호*
	private static final int COL_NICKNAME = 4;                // 닉네임*
	/**
	 * Columns 5–12 exist only in the shopping-mall layout; in the wholesale layout the same
	 * indexes belong to the wholesale constants further down.
	 */
	private static final int COL_SETTLE_BASE = 5;             // 정산예정가결정기준
	private static final int COL_FEE_RATE = 6;                // 수수료율
	private static final int COL_STOP_ON_EXCESS = 7;          // 초과 시 중단여부
	private static final int COL_REG_LIMIT = 8;               // 상품등록가능개수
	private static final int COL_EXTRA_QTY = 9;               // 여유수량
	private static final int COL_SHOP_GROUP = 10;             // 사업자 별 그룹
	private static final int COL_FORBIDDEN_KEYWORDS = 11;     // 금지 키워드
	private static final int COL_USE_YN = 12;                 // 사용여부

	/**
	 * Mall-specific columns 13–35 follow HEADER_TITLES order and must stay in line with EXT_COLS
	 * and the group ranges in applyShopGroupHeaderStyles.
	 */
	private static final int COL_11ST_API_KEY = 13;                 // 11번가_APIKEY
	private static final int COL_BUYZLE_LOGIN_ORDER = 14;           // 바이즐_로그인 순서
	private static final int COL_BUYZLE_REG_API_KEY = 15;           // 바이즐_상품등록 인증키
	private static final int COL_BUYZLE_REG_SECRET_KEY = 16;        // 바이즐_상품등록 비밀키
	private static final int COL_BUYZLE_EDIT_API_KEY = 17;          // 바이즐_상품수정 인증키
	private static final int COL_BUYZLE_EDIT_SECRET_KEY = 18;       // 바이즐_상품수정 비밀키
	private static final int COL_SMART_LOGIN_TYPE = 19;             // 스마트스토어_로그인 방식
	private static final int COL_SMART_ORDER_API_USE = 20;          // 스마트스토어_주문 API 사용여부
	private static final int COL_SMART_CLIENT_ID = 21;              // 스마트스토어_CLIENT ID
	private static final int COL_SMART_CLIENT_SECRET = 22;          // 스마트스토어_CLIENT SECRET
	private static final int COL_COUPANG_VENDOR_CODE = 23;          // 쿠팡_업체코드
	private static final int COL_COUPANG_ACCESS_KEY = 24;           // 쿠팡_Access Key
	private static final int COL_COUPANG_SECRET_KEY = 25;           // 쿠팡_Secret Key
	private static final int COL_CAFE24_CLIENT_ID = 26;             // 카페24_클라이언트 ID
	private static final int COL_CAFE24_SECRET_KEY = 27;            // 카페24_Secret Key
	private static final int COL_CAFE24_REDIRECT_URL = 28;          // 카페24_Redirect Url
	private static final int COL_TALKSTORE_API_KEY = 29;            // 톡스토어_APIKEY
	private static final int COL_TALKSTORE_CHANNEL_NO = 30;         // 톡스토어_채널번호
	private static final int COL_LOTTEON_API_KEY = 31;              // 롯데ON_APIKEY
	private static final int COL_LOTTEON_VENDOR_CODE = 32;          // 롯데ON_업체코드
	private static final int COL_TOSSSHOP_LOGIN_ORDER = 33;         // 토스쇼핑_사업자 로그인 순서
	private static final int COL_TOSS_SELLER_ID = 34;               // 토스쇼핑_셀러ID
	private static final int COL_GSSHOP_CERTIFICATION_NUMBER = 35;  // 지에스샵 인증 전화번호 순번

	// 도매몰 전용 Cell Index
	private static final int COL_OCLAN_ORDER_API_USE = 5;   // 오너클랜_주문 API 사용여부
	/**
	 * The wholesale indexes 5–13 overlap the shopping-mall ones, for example 13 is also the 11번가
	 * API key column. They are read only on wholesale sheets and must stay in line with
	 * DOME_EXT_COLS and applyDomeGroupHeaderStyles.
	 */
	private static final int COL_OCLAN_MYITEM_USE = 6;      // 오너클랜_나만의 상품 사용여부
	private static final int COL_TOBIZON_APIKEY = 7;        // 투비즈온_APIKEY
	private static final int COL_TOBIZON_SECRET_KEY = 8;    // 투비즈온_Secret Key
	private static final int COL_TOBIZON_CLIENT_SERVER_IP = 9; // 투비즈온_고객사 서버IP
	private static final int COL_DOMEGGOOK_APIKEY = 10;     // 도매꾹_APIKEY
	private static final int COL_HUBSELLER_APIKEY = 11;     // 허브셀러_APIKEY
	private static final int COL_THREEMRO_APIKEY = 12;      // 3MRO_APIKEY
	private static final int COL_ZENTRADE_APIKEY = 13;      // 젠트레이드_APIKEY

	// clearMallSpecificColumns 대상 Column (API KEY, secret 구분 등)
	private static final int[] EXT_COLS = { 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35 };
	// clearDomeSpecificColumns 대상 Column (API KEY, secret 구분 등)
	private static final int[] DOME_EXT_COLS = { 5, 6, 7, 8, 9, 10, 11, 12, 13 };

	// -------------------------------------------------------------
	// 도매몰 엑셀 양식 (DOME_HEADER_TITLES + DOME_HELP_TEXT, DOME_SAMPLE_DATA)
	// -------------------------------------------------------------
	private static final String[] DOME_HEADER_TITLES = {
			"사이트*",
			"SEQ [입력/수정 금지]",
			"아이디*",
			"비밀번호*",
			"닉네임*",
			// 도매몰별 API/설정 값 컬럼 (DOME_EXT_COLS: 5~13)
			"오너클랜_주문 API 사용여부",
			"오너클랜_나만의 상품 사용여부",
			"투비즈온_APIKEY",
			"투비즈온_Secret Key",
			"투비즈온_고객사 서버IP",
			"도매꾹_APIKEY",
			"허브셀러_APIKEY",
			"3MRO_APIKEY",
			"젠트레이드_APIKEY"
	};

	/**
	 * One entry per DOME_HEADER_TITLES column, 14 in all. As with HELP_TEXTS, the order is
	 * positional, so adding a wholesale column means adding its help text at the same position.
	 */
	private static final String[] DOME_HELP_TEXT = {
			// 사이트*
			"＊필수 입력 항목\n\n등록할 도매몰(사이트)명을 입력해주세요.\n아래 예시 도매몰 이름 중 하나를 입력합니다.\n\n입력예시:\n오너클랜\n도매창고\n도매의신\nfunN\n투비즈온\n도매꾹\n허브셀러\n3MRO\n젠트레이드\n온채널",
			// SEQ [입력/수정 금지]
			"＊입력/수정금지\n\nSEQ 값이 비어 있으면 신규 추가됩니다.\nSEQ 값이 존재하는 경우에는 해당 도매몰의\n도매몰명/아이디/SEQ를 제외한 모든 정보가 수정되므로\n절대로 SEQ를 수정하지 마세요.",
			// 아이디*
			"＊필수 입력 항목\n\n해당 도매몰 로그인 ID를 입력해주세요.\n\n입력예시:\ntest\nmlink\nsampleid",
			// 비밀번호*
			"＊필수 입력 항목\n\n해당 도매몰 로그인 비밀번호를 입력해주세요.\n\n입력예시:\ntest1234\ntest9876",
			// 닉네임*
			"＊필수 입력 항목\n\n엠링크에서 표시될 도매몰 구분용 닉네임을 입력해주세요.\n도매몰을 쉽게 구분할 수 있는 이름을 권장합니다.\n\n입력예시:\n오너클랜사업자1번\n도매꾹의류계정\n3MRO-2",
			// 오너클랜_주문 API 사용여부
			"＊필수 입력 항목\n\n오너클랜 주문 및 수집을 API 방식으로 처리할지 선택합니다.\n\n미입력 시: API 방식\n'사용' 입력 시: API 방식\n'사용안함' 입력 시: 파싱 방식\n\nAPI 방식을 사용하는 것을 권장합니다.\n\n입력예시:\n사용\n사용안함",
			// 오너클랜_나만의 상품 사용여부
			"＊필수 입력 항목\n\n오너클랜 아이디가 여러 개일 때,\n아이템위너 상품이 존재하는 경우 '사용' 입력 시\n각 아이디별로 아이템위너 상품 코드를 조회하여\n주문을 자동 분배합니다.\n업로드 후 추가 설정이 필요할 수 있습니다.\n\n값이 비어 있을 때: 사용안함\n'사용안함' 입력 시: 사용안함\n'사용' 입력 시: 사용",
			// 투비즈온_APIKEY
			"＊필수 입력 항목\n\n투비즈온 사이트 로그인 > 마이페이지 > 회원정보 수정 >\nAPI KEY에 표시된 값을 입력해주세요.",
			// 투비즈온_Secret Key
			"＊필수 입력 항목\n\n투비즈온 사이트 로그인 > 마이페이지 >\n회원정보 수정 > SECRET KEY 값을 입력해주세요.",
			// 투비즈온_고객사 서버IP
			"＊필수 입력 항목\n\n투비즈온 사이트 로그인 > 마이페이지 >\n회원정보 수정 > 고객사 서버 IP를 설정한 뒤 입력해주세요.",
			// 도매꾹_APIKEY
			"＊필수 입력 항목\n\n도매꾹 로그인 > OpenAPI > API키 관리 >\n발급받은 API KEY를 입력해주세요.",
			// 허브셀러_APIKEY
			"＊필수 입력 항목\n\n허브셀러 로그인 > 회원정보 수정 >\n개별인증키 생성 후 발급된 API KEY를 입력해주세요.",
			// 3MRO_APIKEY
			"＊필수 입력 항목\n\n3MRO 로그인 > 주문연동 API >\n요청값에 표시된 회원번호(숫자 4자리)를 입력해주세요.",
			// 젠트레이드_APIKEY
			"＊필수 입력 항목\n\n젠트레이드 로그인 > OpenAPI 가이드 >\nnm_skey 값을 확인하여 입력해주세요."
	};

	// 도매몰 샘플 데이터 (사이트*, SEQ, 아이디*, 비밀번호*, 닉네임* + 도매몰별 연동 값, 값 없는 항목은 빈 문자열(""))
	private static final String[][] DOME_SAMPLE_DATA = {
			// ── 오너클랜 ──
			{"오너클랜", "", "mlink1", "mlink1234", "오너클랜 사업자1", "사용",     "사용안함"},
			{"오너클랜", "", "mlink2", "mlink9876", "오너클랜 사업자2", "사용",     "사용안함"},
			// ── 도매창고 / 도매의신 / funN ──
			{"도매창고", "", "mlink1", "mlink1234", "도매창고 사업자1"},
			{"도매창고", "", "mlink2", "mlink9876", "도매창고 사업자2"},
			{"도매의신", "", "mlink1", "mlink1234", "도매의신 사업자1"},
			{"도매의신", "", "mlink2", "mlink9876", "도매의신 사업자2"},
			{"funN", "", "mlink1", "mlink1234", "펀앤 사업자1"},
			{"funN", "", "mlink2", "mlink9876", "펀앤 사업자2"},
			// ── 투비즈온 ──
			{"투비즈온", "", "mlink1", "mlink1234", "투비즈온 사업자1", "", "", "asdsadsadsadsadsajdlsakdasad", "dsadlaskdsmadksamdsmalmdsa", "123.456.789.10"},
			{"투비즈온", "", "mlink2", "mlink9876", "투비즈온 사업자2", "", "", "dsajladsasdladsmlamdssamdsakd", "dasmldsaldsamldsamsadkladladssa", "123.456.789.10"},
			// ── 도매꾹 ──
			{"도매꾹", "", "mlink1", "mlink1234", "도매꾹 사업자1", "", "", "", "", "", "dsadadsadsadsadasdsaadqwdasdsas"},
			{"도매꾹", "", "mlink2", "mlink9876", "도매꾹 사업자2", "", "", "", "", "", "dsadsadsadqwdwqwqdqdqwdqdasd"},
			// ── 허브셀러 ──
			{"허브셀러", "", "mlink1", "mlink1234", "허브셀러 사업자1", "", "", "", "", "", "", "xaxassxaxaxqwwqedasdsasdsa"},
			{"허브셀러", "", "mlink2", "mlink9876", "허브셀러 사업자2", "", "", "", "", "", "", "xaxaxsaxsaxdsawqddasdadssad"},
			// ── 3MRO ──
			{"3MRO", "", "mlink1", "mlink1234", "3MRO 사업자1", "", "", "", "", "", "", "", "1234"},
			{"3MRO", "", "mlink2", "mlink9876", "3MRO 사업자2", "", "", "", "", "", "", "", "5678"},
			// ── 젠트레이드 ──
			{"젠트레이드", "", "mlink1", "mlink1234", "젠트레이드 사업자1", "", "", "", "", "", "", "", "", "dsdsdsadsadsadadsadsqwdas"},
			{"젠트레이드", "", "mlink2", "mlink9876", "젠트레이드 사업자2", "", "", "", "", "", "", "", "", "xczzxcqwdfqresaddadsdsadsa"},
			// ── 온채널 ──
			{"온채널", "", "mlink1", "mlink1234", "온채널 사업자1"},
			{"온채널", "", "mlink2", "mlink9876", "온채널 사업자2"},
	};

	// -------------------------------------------------------------
	// 쇼핑몰 엑셀 양식 (우측 연동 값은 사이트별 예시, 값 없는 항목은 빈 문자열("")로 채움)
	// 행 순서: 11번가→바이즐→스마트→옥션→지마켓→쿠팡→티몬→멸치→카페24→카카오→롯데ON→토스→올웨이즈→지에스샵
	// -------------------------------------------------------------
	private static final String[][] SAMPLE_DATA = {
			// 사이트, SEQ, 아이디, 비밀번호, 닉네임, 정산, 수수료율, 중단, 개수, 여유, 그룹, 금지 키워드, 사용 [11번가_APIKEY]
			{
					"11번가", "",
					"test", "test1234",
					"11번가 사업자1",
					"마켓정보사용",
					"0",
					"사용",
					"5000", "500", "0",
					"11번가 금지, 금지",
					"사용", "dasdasndsadnsaldssadlds"
			},
			{
					"11번가", "",
					"mlink", "mlink1234!@",
					"11번가 닉네임",
					"마켓정보사용",
					"0",
					"사용안함",
					"0", "0", "1",
					"망치,칼,너클",
					"사용", "daslsdalasdnlsadkaskld"
			},
			{
					"11번가", "",
					"sampleid", "sampleid1234!@",
					"11번가 사업자3",
					"판매가",
					"11",
					"사용안함",
					"0", "0", "2",
					"마약,위협",
					"사용", "qwqwldsqwkdsqwml"
			},
			// [바이즐_로그인 순서, 바이즐_상품등록 인증키, 바이즐_상품등록 비밀키, 바이즐_상품수정 인증키, 바이즐_상품수정 비밀키]
			{
					"바이즐", "",
					"mlink", "mlink1234!@",
					"바이즐 1번",
					"마켓정보사용",
					"0",
					"사용",
					"4000", "0", "0",
					"바이즐 같은 아이디 1일 때",
					"사용", "",
					"1",
					"qxwxqwxqxqxqwxqw", "dasldas;dslkad;d",
					"dsadsadsadsaddsal", "aqwdlqwdmlqwdm"
			},
			{
					"바이즐", "",
					"mlink", "mlink1234!@",
					"바이즐 2번",
					"판매가",
					"0",
					"사용",
					"5000", "1000", "0",
					"바이즐 같은 아이디 2일 때",
					"사용", "",
					"2",
					"qwsqwsqwdefdxsadsa", "dsaldsadsajdaldsa",
					"dsrgfdsfdqdsdadadl", "wdsqdasdasdmladma"
			},
			{
					"바이즐", "",
					"sampleid", "sampleid1234!@",
					"바이즐 업체 1개",
					"마켓정보사용",
					"0",
					"사용안함",
					"0", "0", "0",
					"바이즐 아이디 업체 한 개",
					"사용안함", "",
					"0",
					"asdadsdsasdasdasdads", "qwslqwwqkedmldam",
					"qwddwqjkdnqwndq", "cdscclsdcplscpdslscd"
			},
			// [스마트스토어_로그인 방식, 스마트스토어_주문 API 사용여부, 스마트스토어_CLIENT ID, 스마트스토어_CLIENT SECRET]
			{
					"스마트스토어", "",
					"mlink", "mlink1234!@",
					"네이버 아이디 1",
					"마켓정보사용",
					"0",
					"사용안함",
					"0", "0", "0",
					"네이버 아이디 로그인",
					"사용",
					"", "", "", "", "", "",
					"네이버", "사용안함", "xasxaaxsaxaxaxs", "dsadsaka$axqwsax"
			},
			{
					"스마트스토어", "",
					"sampleid", "sampleid1234!@",
					"네이버 아이디 2",
					"마켓정보사용",
					"0",
					"사용안함",
					"0", "0", "0",
					"네이버 아이디 로그인",
					"사용",
					"", "", "", "", "", "",
					"네이버", "사용안함", "dsakdsasldsam", "axs$axax#axs"
			},
			{
					"스마트스토어", "",
					"seller1@mail.example", "mlink1234!@",
					"이메일/판매자",
					"마켓정보사용",
					"0",
					"사용안함",
					"0", "0", "1",
					"이메일/판매자 로그인",
					"사용",
					"", "", "", "", "", "",
					"판매자", "사용안함", "sadasdldamsaddsa", "xasxaaxs$axaxaxs"
			},
			{
					"옥션", "",
					"mlink", "mlink1234!@",
					"옥션 1",
					"마켓정보사용",
					"0",
					"사용안함",
					"0", "0", "0",
					"옥션은 공통부분만 작성",
					"사용"
			},
			{
					"옥션", "",
					"sampleid", "sampleid1234!@",
					"옥션 2",
					"마켓정보사용",
					"0",
					"사용함",
					"2000", "500", "0",
					"옥션은 공통부분만 작성",
					"사용"
			},
			{
					"지마켓", "",
					"mlink", "mlink1234!@",
					"지마켓 1",
					"마켓정보사용",
					"0",
					"사용함",
					"2000", "0", "0",
					"지마켓은 공통부분만 작성",
					"사용"
			},
			{
					"지마켓", "",
					"sampleid", "sampleid1234!@",
					"지마켓 2",
					"마켓정보사용",
					"0",
					"사용안함",
					"0", "0", "1",
					"지마켓은 공통부분만 작성",
					"사용"
			},
			// [쿠팡_업체코드, 쿠팡_Access Key, 쿠팡_Secret Key]
			{
					"쿠팡", "",
					"mlink", "mlink1234!@",
					"쿠팡 1",
					"마켓정보사용",
					"0",
					"사용안함",
					"0", "0", "0",
					"보호, 필름",
					"사용",
					"", "", "", "", "", "", "", "", "", "",
					"A12345678", "asdadsada-1324-5678-aaaa-dsadadssad", "sdasdadsaadsdsadsads"
			},
			{
					"쿠팡", "",
					"sampleid", "sampleid1234!@",
					"쿠팡 2",
					"마켓정보사용",
					"0",
					"사용안함",
					"0", "0", "0",
					"대마,호신,호신용품,마약",
					"사용",
					"", "", "", "", "", "", "", "", "", "",
					"A87654321", "swqeeqqa-1324-5678-basda-dsadadssad", "sqwsqsqsadadasdasdas"
			},
			{
					"티몬", "",
					"mlink", "mlink1234!@",
					"티몬", "마켓정보사용",
					"0",
					"사용안함",
					"0", "0", "0",
					"티몬은 공통부분만 작성",
					"사용안함"
			},
			{
					"멸치쇼핑", "",
					"sampleid", "sampleid1234!@",
					"멸치쇼핑", "마켓정보사용",
					"0",
					"사용안함",
					"0", "0", "0",
					"멸치는 공통부분만 작성",
					"사용"
			},
			// [카페24_클라이언트 ID, 카페24_Secret Key, 카페24_Redirect Url]
			{
					"카페24", "",
					"mlink", "mlink1234!@",
					"카페24", "마켓정보사용",
					"0",
					"사용안함",
					"0", "0", "0",
					"대마,호신,호신용품,마약",
					"사용",
					"", "", "", "", "", "", "", "", "", "",
					"", "", "",
					"dsaasdsdadsadasdsad", "sdaqwdqdwadsdasds", "https://sample-mall.example"
			},
			// [톡스토어_APIKEY, 톡스토어_채널번호]
			{
					"카카오톡스토어", "",
					"seller2@mail.example", "mlink1234!@",
					"톡스토어 1",
					"마켓정보사용",
					"0",
					"사용안함",
					"0",
					"0", "0",
					"대마,호신,호신용품,마약",
					"사용",
					"", "", "", "", "", "", "", "", "", "",
					"", "", "", "", "", "",
					"sadsadsadsadsadasdasdsa"
			},
			{
					"카카오톡스토어", "",
					"sampleid@talk.example", "sampleid1234!@",
					"톡스토어 2",
					"마켓정보사용",
					"0",
					"사용안함",
					"0",
					"0", "0",
					"대마,호신,호신용품,마약",
					"사용",
					"", "", "", "", "", "", "", "", "", "",
					"", "", "", "", "", "",
					"dasadsasdadsadassadsadasd", "12345"
			},
			// [롯데ON_APIKEY, 롯데ON_업체코드]
			{
					"롯데ON", "",
					"mlink", "mlink1234!@",
					"롯데온 1",
					"마켓정보사용",
					"0",
					"사용안함",
					"0",
					"0", "0",
					"대마,호신,호신용품,마약",
					"사용",
					"", "", "", "", "", "", "", "", "", "",
					"", "", "", "", "", "", "", "",
					"dsadasdadadssadasd", "LO12345678"
			},
			{
					"롯데ON", "",
					"sampleid", "sampleid1234!@",
					"롯데온 2",
					"마켓정보사용",
					"0",
					"사용안함",
					"0",
					"0", "0",
					"대마,호신,호신용품,마약",
					"사용",
					"", "", "", "", "", "", "", "", "", "",
					"", "", "", "", "", "", "", "",
					"qwsqwsqwsqswsqqssa", "LO87654321"
			},
			// [토스쇼핑_사업자 로그인 순서, 토스쇼핑_셀러ID]
			{
					"토스쇼핑", "",
					"seller1@mail.example", "mlink1234!@",
					"토스쇼핑 1번",
					"마켓정보사용",
					"0",
					"사용안함",
					"0", "0", "0",
					"토스 같은 아이디 업체1",
					"사용",
					"", "", "", "", "", "", "", "", "", "",
					"", "", "", "", "", "", "", "", "", "",
					"1", "12345"
			},
			{
					"토스쇼핑", "",
					"seller1@mail.example", "mlink1234!@",
					"토스쇼핑 2번",
					"마켓정보사용",
					"0",
					"사용안함",
					"0", "0", "0",
					"토스 같은 아이디 업체2",
					"사용",
					"", "", "", "", "", "", "", "", "", "",
					"", "", "", "", "", "", "", "", "", "",
					"2", "10202"
			},
			{
					"토스쇼핑", "",
					"sampleid@mail.example", "sampleid1234!@",
					"토스 업체 1개",
					"판매가",
					"11",
					"사용안함",
					"0", "0", "1",
					"토스 아이디 한 개",
					"사용",
					"", "", "", "", "", "", "", "", "", "",
					"", "", "", "", "", "", "", "", "", "",
					"0", "19999"
			},
			// [올웨이즈는 공통 항목만 작성]
			{
					"올웨이즈", "",
					"mlink", "mlink1234!@",
					"올웨이즈 1",
					"마켓정보사용",
					"0",
					"사용안함",
					"0", "0", "0",
					"올웨이즈는 공통부분만 작성",
					"사용"
			},
			{
					"올웨이즈", "",
					"sampleid", "sampleid1234!@",
					"올웨이즈 2",
					"마켓정보사용",
					"0",
					"사용안함",
					"0", "0", "0",
					"업로드 후 토큰발급 받기",
					"사용"
			},
			// [지에스샵 인증 전화번호 순번(선택)]
			{
					"지에스샵", "",
					"12345678", "sampleid1234!@",
					"지에스샵 1",
					"마켓정보사용",
					"0",
					"사용안함",
					"0", "0", "0",
					"지에스샵 인증번호 전화번호 대표일 땐 우측 1",
					"사용",
					"", "", "", "", "", "", "", "", "", "",
					"", "", "", "", "", "", "", "", "", "",
					"", "",
					"1"
			},
			{
					"지에스샵", "",
					"12345679", "sampleid1234!@",
					"지에스샵 2",
					"마켓정보사용",
					"0",
					"사용안함",
					"0", "0", "0",
					"지에스샵 인증번호 전화번호 위에서 4번째꺼로 인증 시 4",
					"사용",
					"", "", "", "", "", "", "", "", "", "",
					"", "", "", "", "", "", "", "", "", "",
					"", "",
					"4"
			},
	};

}
