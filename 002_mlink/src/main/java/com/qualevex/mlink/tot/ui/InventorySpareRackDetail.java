/*
 * Shows one product's stock per warehouse rack location for the shipper selected in the opener's
 * brand combo, in a read-only dialog. The constructor only stores the keys. createDialogArea
 * builds the header label and the grid, queries PickupDao once and sets the rows as the viewer's
 * input. RackLabelProvider then turns each SummeryDto into the ten columns of column_name. Nothing
 * is reloaded after the dialog opens, and its only button closes it.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.data.dao.PickupDao;
import com.qualevex.mlink.tot.data.dao.SummeryDto;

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
 * 예비랙 of one product (from the stock history of 재고현황): the warehouse and rack locations
 * (랙 / 층 / 셀) that hold the product and the quantity in each, for the shipper chosen in the
 * opening WarehouseProductList. recvdt / recvqty are the receipt date and quantity that were
 * clicked.
 */
public class InventorySpareRackDetail extends CommandDialog {

	String TITLE = "예비랙 재고";
	/**
	 * Each entry is {header text, pixel width}. The width is parsed with Integer.parseInt when the
	 * columns are built, so it must stay a plain integer string. The entry order must match the
	 * column indexes used in RackLabelProvider.getColumnText.
	 */
	String[][] column_name = { { "No.", "50" }, { "창고코드", "80" }, { "창고명", "150" }, { "랙위치", "80" }, { "층", "60" },
			{ "셀", "60" }, { "기초재고", "80" }, { "입고", "80" }, { "판매", "80" }, { "창고재고", "80" } };

	WarehouseProductList opener;
	String prodcd;
	String recvdt;
	String recvqty;
	GridTableViewer tableViewer;
	Grid table;

	public InventorySpareRackDetail(Shell parentShell, WarehouseProductList opener, String prodcd, String recvdt, String recvqty) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.opener = opener;
		this.prodcd = prodcd;
		this.recvdt = recvdt;
		this.recvqty = recvqty;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		Label lb = new Label(container, SWT.NONE);
		lb.setText(String.format("상품코드 %s   입고일자 %s   입고수량 %s", prodcd, recvdt, recvqty));

		tableViewer = new GridTableViewer(container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE | SWT.FULL_SELECTION);
		table = tableViewer.getGrid();
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		// One renderer instance is shared by every header column.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(14);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		for (int i = 0; i < column_name.length; i++) {
			GridColumn col = new GridColumn(table, SWT.CENTER);
			col.setHeaderRenderer(myHeaderRender);
			col.setWidth(Integer.parseInt(column_name[i][1]));
			col.setText(column_name[i][0]);
		}
		tableViewer.setContentProvider(new ArrayContentProvider() {
			@Override
			public Object[] getElements(Object inputElement) {
				// Any Collection becomes an array in its iteration order; any other input, null
				// included, gives an empty grid.
				if (inputElement instanceof Collection<?>) return ((Collection<?>) inputElement).toArray();
				return new Object[0];
			}
		});
		tableViewer.setLabelProvider(new RackLabelProvider());

		try {
			// The shipper is read from the opener's combo at the moment this dialog area is built.
			int brandcd = opener.bcb_brands.getSelectionValue();
			List<SummeryDto> list = new PickupDao().getSum_warehouseqty(brandcd, prodcd);
			// A null result is replaced by an empty list, so the input is always a List, which the
			// No. column casts getInput to.
			tableViewer.setInput(list == null ? new ArrayList<SummeryDto>() : list);
			if (list == null || list.isEmpty()) {
				// This notice opens while the dialog area is still being built, so it appears
				// before the empty table does.
				MessageDialog.openInformation(getShell(), TITLE, "랙에 적재된 재고가 없습니다.");
			}
		} catch (Exception e) {
			e.printStackTrace();
			// When the query throws, setInput is never reached, so the grid stays empty and only
			// the exception's message is shown.
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
		return container;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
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
		return new Point(820, 420);
	}

	/**
	 * Turns a null field into an empty cell text.
	 */
	static String nz(String s) {
		return s == null ? "" : s;
	}

	class RackLabelProvider extends LabelProvider implements ITableLabelProvider {
		@SuppressWarnings("unchecked")
		@Override
		public String getColumnText(Object element, int columnIndex) {
			SummeryDto dto = (SummeryDto) element;
			switch (columnIndex) {
			// The row number is the 1-based position of the first input element equal to this row,
			// e.g. the third SummeryDto in the list shows 3. The list is searched again for every
			// cell of this column.
			case 0: return String.valueOf(((List<SummeryDto>) tableViewer.getInput()).indexOf(dto) + 1);
			case 1: return nz(dto.getWarecd());
			case 2: return nz(dto.getWarenm());
			// Columns 3 to 5 (랙위치, 층, 셀) come from neccd1, neccd2 and neccd3, in that order.
			case 3: return nz(dto.getNeccd1());
			case 4: return nz(dto.getNeccd2());
			case 5: return nz(dto.getNeccd3());
			case 6: return nz(dto.getBaseqty());
			case 7: return nz(dto.getReceiveqty());
			case 8: return nz(dto.getSaleqty());
			case 9: return nz(dto.getWareqty());
			default: return "";
			}
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
}
