/*
 * Static helpers that build an Excel manager for a path and SWT file dialogs for opening or saving
 * Excel files. Every dialog is parented on the shell from YDMAPluginUtils, or on a new shell of
 * the default display when that call returns null. Callers open the dialog and read the chosen
 * path themselves.
 */
package com.qualevex.mlink.tot.data.excel;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;

import java.io.FileNotFoundException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

/** Makes Excel managers and the file dialogs that pick Excel files. */
public class MyDataManagerFactory {

	/**
	 * EXCEL_FILTERS and EXCEL_NAMES are paired by index, so reordering or adding an entry in one
	 * array needs the same change in the other.
	 */
	private static final String[] EXCEL_FILTERS = { "*.xlsx", "*.xls", "*.*" };
	private static final String[] EXCEL_NAMES = { "Excel 통합 문서 (*.xlsx)", "Excel 97-2003 통합 문서 (*.xls)", "모든 파일 (*.*)" };

	private MyDataManagerFactory() {
	}

	/** The manager of the Excel file at path (read with loadData, written with saveData). */
	public static MyExcelManager createExcelManager(String path) {
		try {
			// The constructor's checked FileNotFoundException is rethrown as an unchecked
			// IllegalArgumentException that keeps the message and cause, so callers need no throws
			// clause.
			return new MyXLSXExcelManagerImple(path);
		} catch (FileNotFoundException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}

	private static Shell shell() {
		Shell shell = YDMAPluginUtils.getShell();
		return shell != null ? shell : new Shell(Display.getDefault());
	}

	/** A save dialog for an .xlsx file that asks before overwriting. */
	public static FileDialog createExcelFileSaveDialog() {
		FileDialog dialog = new FileDialog(shell(), SWT.SAVE);
		dialog.setText("엑셀 파일 저장");
		dialog.setFilterExtensions(new String[] { "*.xlsx" });
		dialog.setFilterNames(new String[] { EXCEL_NAMES[0] });
		dialog.setOverwrite(true);
		return dialog;
	}

	/** An open dialog for one Excel file. */
	public static FileDialog createExcelFileSelectionDialog() {
		FileDialog dialog = new FileDialog(shell(), SWT.OPEN);
		dialog.setText("엑셀 파일 선택");
		dialog.setFilterExtensions(EXCEL_FILTERS);
		dialog.setFilterNames(EXCEL_NAMES);
		return dialog;
	}

	/** An open dialog for several Excel files (getFileNames gives them all). */
	public static FileDialog createMultiExcelFileSelectionDialog() {
		FileDialog dialog = new FileDialog(shell(), SWT.OPEN | SWT.MULTI);
		dialog.setText("엑셀 파일 선택");
		dialog.setFilterExtensions(EXCEL_FILTERS);
		dialog.setFilterNames(EXCEL_NAMES);
		return dialog;
	}
}
