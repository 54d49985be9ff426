/*
 * Reads and writes .xlsx workbooks through Apache POI, keeping one Workbook in a field that every
 * method shares. On the read path, loadData parses the file into that field, then getSheetContents
 * returns rows as lists of strings and getSheetMapContents and getSheetMapContents_E return rows
 * keyed by header text; each converts every cell to a string according to its type. On the write
 * path, the setSheetContents variants create the workbook if needed, create or reuse a named
 * sheet, and fill its rows with bordered header or content styles. saveData then sizes columns,
 * sets one-page landscape printing and writes the workbook back to the same path. The readers use
 * the field without creating it, so loadData must run before them.
 */
package com.qualevex.mlink.tot.data.excel;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.PrintSetup;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.TableItem;

public class MyXLSXExcelManagerImple extends AbstractDataManager implements MyExcelManager {
	
	/**
	 * Holds the workbook for the instance: null until loadData parses a file or a write method
	 * creates an empty one, and replaced by each successful loadData.
	 */
	private Workbook wkbook;
	/**
	 * Returns the live workbook, so the caller sees and can change what saveData will write, or
	 * null if nothing has been loaded or written yet.
	 */
	@Override
	public Workbook getWkbook() {
		return this.wkbook;
	}
	public MyXLSXExcelManagerImple(String fileURI) throws FileNotFoundException {
		super(fileURI);
	}
	/**
	 * Reads the sheet at a zero-based index and returns one string list per row from
	 * startRowNumber on, with each cell's value in the order the row's cell iterator gives it.
	 */
	@Override
	public List<List<String>> getSheetContents(int sheetNumber, int startRowNumber) {
		Sheet sheet = this.wkbook.getSheetAt(sheetNumber);
		List<List<String>> sheetContents = new ArrayList<List<String>>();
		
		if(sheet == null) return null;
		
		for(Row row : sheet) {
			// Row numbers are zero-based, so startRowNumber 1 skips only the first row; the
			// iterator yields only rows that exist, so blank rows add no empty list.
			if(row.getRowNum() < startRowNumber) continue;
			List<String> rowContent = new ArrayList<String>();
			// The cell iterator visits only cells that exist in the row, so a row whose A and C
			// are set but whose B is missing gives two strings, with C's value at position 1.
			for(Cell cell : row) {
				String cellContent = "";
				switch (cell.getCellType())
                {
                    case Cell.CELL_TYPE_STRING:
                    	cellContent = cell.getRichStringCellValue().getString();
                        break;
                    case Cell.CELL_TYPE_NUMERIC:
                        // Numeric cells with a date format become text in the fixed 24-hour
                        // pattern built on the next line, for example 2021-03-04 15:06:07.
                        if (DateUtil.isCellDateFormatted(cell)) {
                        	SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        	cellContent = sFormat.format(cell.getDateCellValue());
                        } else {
                            // Turning the cell into a string cell changes the loaded workbook
                            // itself, so a later saveData writes this value as text rather than as
                            // a number.
                            cell.setCellType(Cell.CELL_TYPE_STRING);
                            cellContent = cell.getRichStringCellValue().toString();
                        }
                        break;
                    case Cell.CELL_TYPE_BOOLEAN:
                    	cellContent = String.valueOf(cell.getBooleanCellValue());
                        break;
                    // Formula cells give the formula text, such as SUM(A1:A3), not the computed
                    // value.
                    case Cell.CELL_TYPE_FORMULA:
                    	cellContent = cell.getCellFormula();
                        break;
                }
				// Cell types with no case here, such as blank or error, leave the empty string set
				// above.
				rowContent.add(cellContent);
			}
			sheetContents.add(rowContent);
		}
		return sheetContents;
	}

	@Override
	public void loadData() throws IOException {
		// A missing file throws FileNotFoundException here, before the try, so it reaches the
		// caller without the stack trace being printed.
		InputStream inStream = new FileInputStream(this.uriStr);
		// If parsing fails the exception goes to the caller, and wkbook keeps its previous value.
		try {
			this.wkbook = new XSSFWorkbook(inStream);
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Columns are sized and print settings applied before writing so that both are saved in the
	 * file; the file at the same path is overwritten.
	 */
	@Override
	public void saveData() throws IOException {
		this.fitColumnToContent();
		this.fitSheetToOnePage();
		FileOutputStream fileOut = new FileOutputStream(this.uriStr);
		wkbook.write(fileOut);
		fileOut.close();
	}

	/**
	 * Always returns null; the header row is read through the map readers instead.
	 */
	@Override
	public List<String> getHeaderRowContents() {
		return null;
	}

	/**
	 * Writes the given strings into row 0 of the caller's sheet, one per column from A, each with
	 * a new header style.
	 */
	@Override
	public void setHeaderRowContents(Sheet sheet, List<String> headerRowContents) {
		// Creating the workbook here gives getHeaderCellStyle a workbook to create its style in.
		if (wkbook == null) {
			createWorkbook();
		}
		Row headerRow = sheet.createRow(0);
		CellStyle headerCellStyle = this.getHeaderCellStyle();
		int cellNo = 0;
		for (String cellContent : headerRowContents) {
			Cell cell = headerRow.createCell(cellNo);
			cell.setCellValue(cellContent);
			cell.setCellStyle(headerCellStyle);
			cellNo++;
		}
	}

	/**
	 * Names the sheet from its number, so sheetNo 1 targets sheet-1, the same sheet that
	 * setSheetContents(TableViewer) fills.
	 */
	@Override
	public int setSheetContents(int sheetNo, int startRowNo, List<List<String>> sheetContent) {
		Sheet sheet = createSheet("sheet-" + sheetNo);
		
		return setSheetContents(sheet, startRowNo, sheetContent);
	}
	/**
	 * Writes each inner list as one row from startRowNo down, with values from column A; every
	 * call adds two new styles to the workbook.
	 */
	private int setSheetContents(Sheet sheet, int startRowNo, List<List<String>> sheetContent) {
		CellStyle headerCellStyle = this.getHeaderCellStyle();
		CellStyle contentCellStyle = this.getContentCellStyle();
		
		int rowNo = startRowNo;
		for (List<String> rowContents : sheetContent) {
			Row row = sheet.createRow(rowNo);
			int cellNo = 0;
			for (String cellContents : rowContents) {
				Cell cell = row.createCell(cellNo);
				cell.setCellValue(cellContents);
				// Only a row written at number 0 gets the header style, so data written from
				// startRowNo 1 upward is all styled as content.
				if(rowNo == 0) {
					cell.setCellStyle(headerCellStyle);
				} else {
					cell.setCellStyle(contentCellStyle);
				}
				cellNo++;
			}
			rowNo++;
		}
		// Returns the next unused row number: starting at 2 with 3 rows writes rows 2, 3 and 4 and
		// returns 5.
		return rowNo;
	}
	/**
	 * Creates the workbook if needed and returns a sheet with the given name, reusing an existing
	 * one so that repeated writes go into the same sheet.
	 */
	private Sheet createSheet(String sheetName) {
		if (wkbook == null) {
			createWorkbook();
		}
		Sheet sheet = null;
		try {
			sheet = wkbook.createSheet(sheetName);
		} catch (IllegalArgumentException e) {
			sheet = wkbook.getSheet(sheetName);
		}
		return sheet;
	}
	private void createWorkbook() {
		this.wkbook = new XSSFWorkbook();
	}

	@Override
	public int setSheetContents(String sheetName, int startRowNo, List<List<String>> sheetContent) {
		Sheet sheet = createSheet(sheetName);
		return setSheetContents(sheet, startRowNo, sheetContent);
	}

	/**
	 * Starts at row 0, so the first inner list is written as the header with the header style.
	 */
	@Override
	public int setSheetContentsWithHeaderRowContents(int sheetNo, List<List<String>> sheetContent) {
		return setSheetContents(sheetNo, 0, sheetContent);
	}

	/**
	 * Returns the text of each cell in the header row, up to the row's last cell, converted by
	 * type as in the body readers.
	 */
	private List<String> getHeader(Sheet sheet, int headerIndex) {
		List<String> headers = new ArrayList<String>();
		Row row = sheet.getRow(headerIndex);

		// getLastCellNum is one past the last cell's index, and missing cells inside that range
		// come back as blank cells, so gaps give empty strings and keep column positions. A
		// missing header row makes getRow return null, and this line then throws.
		for (int cellNumber = 0; cellNumber < row.getLastCellNum(); cellNumber++) {
			Cell cell = row.getCell(cellNumber, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
            String cellValue = "";
            switch (cell.getCellType()) {
                case Cell.CELL_TYPE_STRING:
                    cellValue = cell.getRichStringCellValue().getString();
                    break;
                case Cell.CELL_TYPE_NUMERIC:
                     if (DateUtil.isCellDateFormatted(cell)) {
                        	// Unlike the body readers, this pattern uses hh, the 12-hour clock
                        	// with no AM or PM marker, so 14:05 appears as 02:05.
                        	SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                        	cellValue = sFormat.format(cell.getDateCellValue());
                        } else {
                            cell.setCellType(Cell.CELL_TYPE_STRING);
                            cellValue = cell.getRichStringCellValue().toString();
                        }
                    
                    break;
                case Cell.CELL_TYPE_BOOLEAN:
                    cellValue = String.valueOf(cell.getBooleanCellValue());
                    break;
                case Cell.CELL_TYPE_FORMULA:
                    cellValue = cell.getCellFormula();
                    break;
            }
            headers.add(cellValue);
		}
		return headers;
	}
	
	/**
	 * Reads exactly 77 header cells from the header row, whatever the row's length; missing cells
	 * are created as blanks.
	 */
	private List<String> getHeader_E(Sheet sheet, int headerIndex) {
		List<String> headers = new ArrayList<String>();
		Row row = sheet.getRow(headerIndex);
		int esellersExcelHeaderCnt = 77;
		
		try {
			for (int cellNumber = 0; cellNumber < esellersExcelHeaderCnt; cellNumber++) {
				Cell cell = row.getCell(cellNumber, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
	            String cellValue = "";
	            switch (cell.getCellType()) {
	                case Cell.CELL_TYPE_STRING:
	                    cellValue = cell.getRichStringCellValue().getString();
	                    break;
	                case Cell.CELL_TYPE_NUMERIC:
	                     if (DateUtil.isCellDateFormatted(cell)) {
	                        	SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
	                        	cellValue = sFormat.format(cell.getDateCellValue());
	                        } else {
	                            cell.setCellType(Cell.CELL_TYPE_STRING);
	                            cellValue = cell.getRichStringCellValue().toString();
	                        }
	                    
	                    break;
	                case Cell.CELL_TYPE_BOOLEAN:
	                    cellValue = String.valueOf(cell.getBooleanCellValue());
	                    break;
	                case Cell.CELL_TYPE_FORMULA:
	                    cellValue = cell.getCellFormula();
	                    break;
	                // Blank or missing header cells all take one fixed label, so several such
	                // columns share one map key in getSheetMapContents_E.
	                case Cell.CELL_TYPE_BLANK:
	                	cellValue = "배송비";
	                	break;
	                	
	            }
	            headers.add(cellValue);
				
			}
			return headers;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		
		return headers;
	}

	/**
	 * Returns the rows below the header row as maps from header text to cell text, keyed 0, 1, 2
	 * and so on in row order.
	 */
	@Override
	public Map<Integer, HashMap<String, String>> getSheetMapContents(int sheetNumber, int headerRowNumber) {
		Sheet sheet = this.wkbook.getSheetAt(sheetNumber);
		Map<Integer, HashMap< String, String>> sheetContents = new HashMap<Integer, HashMap<String,String>>();
		if(sheet == null) return null;
		
		List<String> headers = this.getHeader(sheet, headerRowNumber);
		Integer cnt = 0;
		for(Row row : sheet) {
			// Skips the header row itself and every row above it.
			if (row.getRowNum() <= headerRowNumber)
				continue;
			Map<String, String> rowContent = new HashMap<String, String>();
			for (int cellNumber = 0; cellNumber < row.getLastCellNum(); cellNumber++) {
				Cell cell = row.getCell(cellNumber, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
	            String cellValue = "";
				switch (cell.getCellType())
                {
                    case Cell.CELL_TYPE_STRING:
                    	cellValue = cell.getRichStringCellValue().getString();
                        break;
                    case Cell.CELL_TYPE_NUMERIC:
                        if (DateUtil.isCellDateFormatted(cell)) {
                        	SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        	cellValue = sFormat.format(cell.getDateCellValue());
                        } else {
                            cell.setCellType(Cell.CELL_TYPE_STRING);
                            cellValue = cell.getRichStringCellValue().toString();
                        }
                        break;
                    case Cell.CELL_TYPE_BOOLEAN:
                    	cellValue = String.valueOf(cell.getBooleanCellValue());
                        break;
                    case Cell.CELL_TYPE_FORMULA:
                    	cellValue = cell.getCellFormula();
                        break;
                }
				// A data cell past the last header column makes headers.get throw
				// IndexOutOfBoundsException; two columns with the same header text share one key,
				// and the later column's value is kept.
				rowContent.put(headers.get(cellNumber), cellValue);
			}
			// The key counts only rows that exist, so rows 1, 2 and 5 below a header at row 0 get
			// keys 0, 1 and 2.
			sheetContents.put(cnt, (HashMap<String, String>) rowContent);
			cnt++;
		}
		return sheetContents;
	}

	/**
	 * Same as getSheetMapContents, but it takes headers from getHeader_E and reads exactly 77
	 * cells from every data row, so every row map has the same keys whatever its length.
	 */
	@Override
	public Map<Integer, HashMap<String, String>> getSheetMapContents_E(int sheetNumber, int headerRowNumber) {

		Sheet sheet = this.wkbook.getSheetAt(sheetNumber);
		Map<Integer, HashMap< String, String>> sheetContents = new HashMap<Integer, HashMap<String,String>>();
		if(sheet == null) return null;
		try {
			List<String> headers = this.getHeader_E(sheet, headerRowNumber);
			Integer cnt = 0;
			for(Row row : sheet) {
				if (row.getRowNum() <= headerRowNumber)
					continue;
				Map<String, String> rowContent = new HashMap<String, String>();
				for (int cellNumber = 0; cellNumber < 77; cellNumber++) {
					Cell cell = row.getCell(cellNumber, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
		            String cellValue = "";
		            
					switch (cell.getCellType())
	                {
	                    case Cell.CELL_TYPE_STRING:
	                    	cellValue = cell.getRichStringCellValue().getString();
	                        break;
	                    case Cell.CELL_TYPE_NUMERIC:
	                        if (DateUtil.isCellDateFormatted(cell)) {
	                        	SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	                        	cellValue = sFormat.format(cell.getDateCellValue());
	                        } else {
	                            cell.setCellType(Cell.CELL_TYPE_STRING);
	                            cellValue = cell.getRichStringCellValue().toString();
	                        }
	                        break;
	                    case Cell.CELL_TYPE_BOOLEAN:
	                    	cellValue = String.valueOf(cell.getBooleanCellValue());
	                        break;
	                    case Cell.CELL_TYPE_FORMULA:
	                    	cellValue = cell.getCellFormula();
	                        break;
	                }
					rowContent.put(headers.get(cellNumber), cellValue);
				}
				sheetContents.put(cnt, (HashMap<String, String>) rowContent);
				cnt++;
			}
			return sheetContents;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Copies a viewer's table into the sheet named sheet-1: column titles go into row 0 with the
	 * header style, and each table item goes into the next row as the text of every column.
	 */
	@Override
	public int setSheetContents(TableViewer viewer) {
		if(this.wkbook == null) {
			this.createWorkbook();
		}
		Sheet sheet;
		// A sheet-1 left by an earlier call is reused, so rows written here replace the rows with
		// the same numbers in it.
		try {
			sheet = wkbook.createSheet("sheet-1");
		} catch(IllegalArgumentException iae) {
			sheet = wkbook.getSheet("sheet-1");
		}
		TableItem[] items = viewer.getTable().getItems();

		int col = viewer.getTable().getColumnCount();
		List<String> columnHeaderNames = new ArrayList<String>();

		for (int i = 0; i < col; i++) {
			columnHeaderNames.add(viewer.getTable().getColumn(i).getText());
		}
		this.setHeaderRowContents(sheet, columnHeaderNames);
		
		CellStyle contentsCellStyle = this.getContentCellStyle();
		
		for (int i = 0; i < items.length; i++) {
			TableItem item = items[i];
				// Row i + 1 leaves row 0 for the column titles.
				Row row = sheet.createRow((short) i + 1);
				for (int j = 0; j < col; j++) {
					
					String cellText = item.getText(j);
					Cell cell = row.createCell((short) j);
					cell.setCellValue(cellText);
					cell.setCellStyle(contentsCellStyle);
			}
		}

		// Returns the number of rows written, header included: 3 items fill rows 0 to 3 and give
		// 4.
		return items.length + 1;
	}
	/**
	 * Builds a new centred style with thin black borders, a solid light grey fill and a bold font
	 * with a fixed font name; each call adds a new style and font to the workbook, which must
	 * already exist.
	 */
	private CellStyle getHeaderCellStyle() {
		CellStyle cellStyle = this.wkbook.createCellStyle();
		
		cellStyle.setAlignment(HorizontalAlignment.CENTER);
		cellStyle.setVerticalAlignment(VerticalAlignment.CENTER);

		cellStyle.setBorderBottom(BorderStyle.THIN);
		cellStyle.setBottomBorderColor(IndexedColors.BLACK.getIndex());
		cellStyle.setBorderLeft(BorderStyle.THIN);
		cellStyle.setLeftBorderColor(IndexedColors.BLACK.getIndex());
		cellStyle.setBorderRight(BorderStyle.THIN);
		cellStyle.setRightBorderColor(IndexedColors.BLACK.getIndex());
		cellStyle.setBorderTop(BorderStyle.THIN);
		cellStyle.setTopBorderColor(IndexedColors.BLACK.getIndex());

		cellStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
		cellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);

		Font font = this.wkbook.createFont();
		font.setBold(true);
		font.setFontName("맑은 고딕");
		
		cellStyle.setFont(font);
		
		
		return cellStyle;
	}
	/**
	 * Builds a new style with left alignment, thin black borders, a solid white fill and text
	 * wrapping, so long values wrap inside the cell.
	 */
	private CellStyle getContentCellStyle() {
		CellStyle cellStyle = this.wkbook.createCellStyle();
		
		cellStyle.setAlignment(HorizontalAlignment.LEFT);
		cellStyle.setVerticalAlignment(VerticalAlignment.CENTER);

		cellStyle.setBorderBottom(BorderStyle.THIN);
		cellStyle.setBottomBorderColor(IndexedColors.BLACK.getIndex());
		cellStyle.setBorderLeft(BorderStyle.THIN);
		cellStyle.setLeftBorderColor(IndexedColors.BLACK.getIndex());
		cellStyle.setBorderRight(BorderStyle.THIN);
		cellStyle.setRightBorderColor(IndexedColors.BLACK.getIndex());
		cellStyle.setBorderTop(BorderStyle.THIN);
		cellStyle.setTopBorderColor(IndexedColors.BLACK.getIndex());

		cellStyle.setFillForegroundColor(IndexedColors.WHITE.getIndex());
		cellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		
		cellStyle.setWrapText(true);
		
		return cellStyle;
	}
	/**
	 * Writes the sheet from row 0 so the first list becomes the header, and discards the row count
	 * that the overload returns.
	 */
	@Override
	public void setSheetContentsWithHeaderRowContents(String sheetName, List<List<String>> sheetContent) {
		this.setSheetContents(sheetName, 0, sheetContent);
	}
	@Override
	public List<List<String>> getSheetContents(String sheetName, int startRowNo) {
		// getSheetIndex gives -1 when no sheet has this name, and that index is passed on
		// unchanged.
		return this.getSheetContents(this.wkbook.getSheetIndex(sheetName), startRowNo);
	}
	
	/**
	 * Auto-sizes only those columns of each sheet that have a cell in row 0; sheets with no row 0
	 * are left alone.
	 */
	private void fitColumnToContent() {
		for(int i = 0 ; i < this.wkbook.getNumberOfSheets(); i++) {
			Sheet sheet = this.wkbook.getSheetAt(i);
			if(sheet != null && sheet.getRow(0) != null) {
				Row firstRow = sheet.getRow(0);
				Iterator iterator = firstRow.iterator();
				while(iterator.hasNext()) {
					Cell cell = (Cell)iterator.next();
					sheet.autoSizeColumn(cell.getColumnIndex());
				}
			}
		}
		
	}
	/**
	 * Sets each sheet to print landscape, scaled to one page wide and one page tall, with
	 * automatic page breaks.
	 */
	private void fitSheetToOnePage() {
		for(int i = 0 ; i < this.wkbook.getNumberOfSheets(); i++) {
			Sheet sheet = this.wkbook.getSheetAt(i);
			PrintSetup ps = sheet.getPrintSetup();
			sheet.setAutobreaks(true);
			ps.setFitHeight((short)1);
			ps.setFitWidth((short)1);
			ps.setLandscape(true);
		}
	}
	
}
