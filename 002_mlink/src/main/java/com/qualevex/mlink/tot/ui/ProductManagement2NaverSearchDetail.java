/*
 * Lists the keyword rows that ShopProductDialog hands in, in a multi-select grid, and sends the
 * rows the user picks back through setSearchNM. Nothing is fetched here. The list arrives fully
 * built through the constructor, along with a progress indicator that this dialog closes once the
 * grid has its input. Grid row positions equal positions in contents, and okPressed relies on this
 * to turn selection indices back into NaverRanks objects.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.NaverRanks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Naver keyword ranks found for a product name (ShopProductDialog 검색어): keyword, monthly PC and
 * mobile searches, sorted by the opener. The selected rows go back through the opener's
 * setSearchNM together with flag.
 */
public class ProductManagement2NaverSearchDetail extends CommandDialog {

	/**
	 * Shell text and title for the message box.
	 */
	String TITLE = "네이버 연관검색어";
	/**
	 * Header and width pairs. Their order must match the column indexes in RankLabelProvider.
	 */
	String[][] column_name = { { "No.", "50" }, { "키워드", "300" }, { "PC 검색수", "110" }, { "모바일 검색수", "110" } };

	ShopProductDialog opener;
	List<NaverRanks> contents;
	/**
	 * Passed back to setSearchNM unchanged. This dialog does not read it.
	 */
	boolean flag;
	/**
	 * May be null. It is closed at the end of createDialogArea.
	 */
	IShopProgress loading;
	GridTableViewer tableViewer;
	Grid table;

	public ProductManagement2NaverSearchDetail(Shell parentShell, ShopProductDialog opener, List<NaverRanks> contents,
			boolean flag, IShopProgress loading) {
		super(parentShell);
		// RESIZE lets the user enlarge the window, and the grid grows with it because it fills the
		// area.
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.opener = opener;
		// A null list becomes an empty one, so the count label, the viewer and okPressed can use
		// contents without checks.
		this.contents = contents == null ? new ArrayList<NaverRanks>() : contents;
		this.flag = flag;
		this.loading = loading;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		Label lb = new Label(container, SWT.NONE);
		// The total shown is the size of the list handed in, fixed when the area is built.
		lb.setText("검색어로 사용할 키워드를 선택하세요. (Ctrl/Shift 로 여러 개 선택)  총 " + contents.size() + "건");

		// SWT.MULTI is what allows the Ctrl/Shift multiple selection that the label describes.
		tableViewer = new GridTableViewer(container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI | SWT.FULL_SELECTION);
		table = tableViewer.getGrid();
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(14);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		for (int i = 0; i < column_name.length; i++) {
			GridColumn col = new GridColumn(table, SWT.CENTER);
			col.setHeaderRenderer(myHeaderRender);
			col.setWidth(Integer.parseInt(column_name[i][1]));
			col.setText(column_name[i][0]);
			if (i == 1) {
				MyCellRenderer cell = new MyCellRenderer();
				cell.setColumnAlign(SWT.LEFT);
				col.setCellRenderer(cell);
			}
		}
		tableViewer.setContentProvider(new ArrayContentProvider() {
			@Override
			public Object[] getElements(Object inputElement) {
				if (inputElement instanceof Collection<?>) return ((Collection<?>) inputElement).toArray();
				return new Object[0];
			}
		});
		tableViewer.setLabelProvider(new RankLabelProvider());
		tableViewer.setInput(contents);

		// The indicator is closed only after the grid has its rows, so it stays up until the list
		// is shown. Any exception from close is swallowed, so the dialog still opens.
		if (loading != null) {
			try {
				loading.close();
			} catch (Exception e) {
			}
		}
		return container;
	}

	@Override
	protected void okPressed() {
		// The indices point straight into contents, because the viewer shows contents in list
		// order and no sorter or filter is set.
		int[] indices = table.getSelectionIndices();
		if (indices.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "키워드를 선택하세요.");
			return;
		}
		List<NaverRanks> selected = new ArrayList<NaverRanks>();
		for (int idx : indices) selected.add(contents.get(idx));
		// The opener receives the selected objects before the dialog closes. With no selection the
		// dialog stays open.
		opener.setSearchNM(selected, flag);
		super.okPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, "적용", false)
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false)
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// 640 pixels leaves space around the 570 pixels of column widths.
		return new Point(640, 600);
	}

	class RankLabelProvider extends LabelProvider implements ITableLabelProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			NaverRanks dto = (NaverRanks) element;
			switch (columnIndex) {
			// Row number is the 1-based position found with indexOf, so the third element shows 3.
			// This scans the list for every cell drawn.
			case 0: return String.valueOf(contents.indexOf(dto) + 1);
			case 1: return dto.getKeyword() == null ? "" : dto.getKeyword();
			case 2: return dto.getPcsearch() == null ? "" : dto.getPcsearch();
			// Printed with grouping separators, so 12345 shows as 12,345.
			case 3: return String.format("%,d", dto.getMbsearch());
			default: return "";
			}
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			// No column uses an image.
			return null;
		}
	}
}
