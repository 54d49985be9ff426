package com.qualevex.mlink.tot.data.excel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.eclipse.jface.viewers.TableViewer;

/** Reading and writing one Excel workbook as rows of text. */
public interface MyExcelManager {

	/** Reads the file into the workbook. */
	void loadData() throws IOException;

	/** Writes the workbook to the file. */
	void saveData() throws IOException;

	/** The loaded (or created) workbook; null when none could be read. */
	Workbook getWkbook();

	/** Rows of a sheet from startRowNumber on, each as the texts of its cells. */
	List<List<String>> getSheetContents(int sheetNumber, int startRowNumber);

	List<List<String>> getSheetContents(String sheetName, int startRowNo);

	/** Rows after the header row as maps from header text to cell text, keyed by row number. */
	Map<Integer, HashMap<String, String>> getSheetMapContents(int sheetNumber, int headerRowNumber);

	/** As getSheetMapContents, for the e-seller upload form. */
	Map<Integer, HashMap<String, String>> getSheetMapContents_E(int sheetNumber, int headerRowNumber);

	List<String> getHeaderRowContents();

	void setHeaderRowContents(Sheet sheet, List<String> headerRowContents);

	int setSheetContents(int sheetNo, int startRowNo, List<List<String>> sheetContent);

	int setSheetContents(String sheetName, int startRowNo, List<List<String>> sheetContent);

	/** Writes the rows with the first one as the styled header row. */
	int setSheetContentsWithHeaderRowContents(int sheetNo, List<List<String>> sheetContent);

	void setSheetContentsWithHeaderRowContents(String sheetName, List<List<String>> sheetContent);

	/** Writes the table's columns and rows into a sheet. */
	int setSheetContents(TableViewer viewer);

	/**
	 * Rows of an upload form from startRowNumber on, keeping every column up to the row's last
	 * cell (blank cells give ""), as the cells are shown; rows without any text are skipped.
	 */
	default List<List<String>> getSheetUploadContents(int sheetNumber, int startRowNumber) {
		List<List<String>> contents = new ArrayList<List<String>>();
		Workbook wb = getWkbook();
		if (wb == null || sheetNumber < 0 || sheetNumber >= wb.getNumberOfSheets()) {
			return contents;
		}
		DataFormatter formatter = new DataFormatter();
		Sheet sheet = wb.getSheetAt(sheetNumber);
		for (Row row : sheet) {
			if (row.getRowNum() < startRowNumber) {
				continue;
			}
			List<String> values = new ArrayList<String>();
			boolean any = false;
			for (int c = 0; c < Math.max(0, row.getLastCellNum()); c++) {
				Cell cell = row.getCell(c);
				String text = cell == null ? "" : formatter.formatCellValue(cell).trim();
				any |= !text.isEmpty();
				values.add(text);
			}
			if (any) {
				contents.add(values);
			}
		}
		return contents;
	}
}
