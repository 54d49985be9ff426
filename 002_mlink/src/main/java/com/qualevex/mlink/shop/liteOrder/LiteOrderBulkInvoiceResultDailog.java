/*
 * Shows the outcome of a bulk invoice run, one grid row per order. The constructor converts each
 * ShopOrderMstNewDto into an inner row object with a running number, the joined invoice fields,
 * shop and order ids, a status and a message. createDialogArea then defines seven columns and
 * builds a Nebula grid. The rows reach it through a content provider that returns the list as an
 * array and a label provider that maps each column index to one field. The dialog offers just a
 * confirm button.
 */
package com.qualevex.mlink.shop.liteOrder;

import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;
import com.qualevex.mlink.tot.common.YDMAGridColumn;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.ui.CommandDialog;
import com.qualevex.mlink.tot.ui.MyCellRenderer;
import com.qualevex.mlink.tot.ui.MyColumnHeaderRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class LiteOrderBulkInvoiceResultDailog extends CommandDialog {
	String title = "송장 업로드 결과";
	/**
	 * Filled by setGridColumns each time createDialogArea runs; its order must match the column
	 * indexes used in MyLableProvider.
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList();

	/**
	 * Plain holder for one grid row; convertShopOrderToResultList sets its fields directly and
	 * MyLableProvider reads them.
	 */
	class LiteOrderBulkInvoiceResultDto {
		private int no;
		private String invoiceInfo;
		private String shopid;
		private String shop_userid;
		private String order_id;
		private String result;
		private String resultMessage;
	}
	private List<LiteOrderBulkInvoiceResultDto> resultList = new ArrayList<LiteOrderBulkInvoiceResultDto>();
	private GridTableViewer gridTableViewer;
	private Grid grid;

	public LiteOrderBulkInvoiceResultDailog(Shell parentShell,List<ShopOrderMstNewDto> retList) {
		super(parentShell);
		
		// Rows are built in the constructor, before createDialogArea hands resultList to the
		// viewer.
		convertShopOrderToResultList(retList);
	}

	/**
	 * Numbers rows from 1 in list order. A status equal to "성공" gets the success message, and any
	 * other status gets the failure text with the first invoice field. For example, invoice info
	 * ["A100", "CJ", "555"] is shown as "A100,CJ,555" with the message "[A100] 에 해당하는 주문번호를 찾지
	 * 못했습니다.". A null status throws, and so does an empty invoice list on the failure path.
	 */
	private void convertShopOrderToResultList(List<ShopOrderMstNewDto> list) {
		
		// 대상 데이터가 적용이 되지 않았을 경우, 사용할 메세지 포멧
		final String failedMessageFormat = "[%s] 에 해당하는 주문번호를 찾지 못했습니다.";
		
		// 일련번호
		int i = 1;
		String result;
		
		for(ShopOrderMstNewDto order : list) {
			
			// 처리 결과 확인
			result = order.getSpecificStatus();
			
			// 중간에 Data를 저장할 객체를 생성 한다.
			LiteOrderBulkInvoiceResultDto dto = new LiteOrderBulkInvoiceResultDto();
			
			// 일련번호 설정
			dto.no = i++;
			
			// 송장정보
			dto.invoiceInfo = String.join(",", order.getInvoiceInfo());
			
			dto.shopid = order.getShopid();
			dto.shop_userid = order.getShop_userid();
			dto.order_id = order.getOrder_id();
			dto.result = result;
	
			dto.resultMessage = result.equals("성공") ? "정상적으로 적용되었습니다."
					: String.format(failedMessageFormat, order.getInvoiceInfo().get(0));

			resultList.add(dto);
		}
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		setGridColumns();

		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// With no layout the SashForm is placed by absolute bounds, 870 by 387 pixels, inside the
		// 900 by 500 shell from getInitialSize.
		container.setLayout(null);

		SashForm sashForm = new SashForm(container, SWT.NONE);
		sashForm.setBounds(10, 10, 870, 387);

		gridTableViewer = new GridTableViewer(sashForm, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		grid = gridTableViewer.getGrid();
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NONE));

		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);

		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(255 - 187, 255 - 175, 255 - 161);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);

		for (YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			tableViewerColumn_x.setAlignment(SWT.LEFT);

			MyCellRenderer myCellRenderer = new MyCellRenderer();

			// Cells of columns whose seq is 0 or 4 are centered and all others left-aligned; every
			// header shares the same renderer.
			if (col.getSeq() == 0 || col.getSeq() == 4) {
				myCellRenderer.setColumnAlign(SWT.CENTER);
			} else {
				myCellRenderer.setColumnAlign(SWT.LEFT);
			}

			tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}

		// One weight for the single child, the grid, so it takes the whole sash.
		sashForm.setWeights(new int[] { 1 });

		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());
		gridTableViewer.setInput(resultList);
		

		return container;
	}

	/**
	 * The first argument counts up from 0; adding, removing or reordering an entry here needs the
	 * same change in getColumnText's switch.
	 */
	private void setGridColumns() {
		int i = 0;

		col_list.add(i++, "No", "No.", 35);
		col_list.add(i++, "test", "적용하려는내용", 150);
		col_list.add(i++, "SHOPID", "쇼핑몰", 100);
		col_list.add(i++, "SHOP_USERID", "쇼핑몰ID", 100);
		col_list.add(i++, "ORDER_ID", "주문번호", 140);
		col_list.add(i++, "RESULT", "결과", 50);
		col_list.add(i++, "RESULTMESSAGE", "결과메세지", 300);

	}

	/**
	 * Accepts an array or any Collection as input; any other input gives an empty grid.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection<?>) {
				return ((Collection<?>) inputElement).toArray();
			} else {
				return new Object[0];
			}
		}

	}

	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {

			LiteOrderBulkInvoiceResultDto dto = (LiteOrderBulkInvoiceResultDto) element;
			String value = "";

			switch (columnIndex) {
			
			case 0:
				value = String.valueOf(dto.no);
				break;
			case 1:
				value = dto.invoiceInfo;
				break;
			case 2:
				value = dto.shopid;
				break;
			case 3:
				value = dto.shop_userid;
				break;
			case 4:
				value = dto.order_id;
				break;
			case 5:
				value = dto.result;
				break;
			case 6:
				value = dto.resultMessage;
				break;
			default:
				break;
			}

			return value;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {

			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			Color color = null;

			// Column 6, the result message, is red for every row, whether the order succeeded or
			// failed; returning null keeps the default color.
			if (columnIndex == 6 || columnIndex == 7) {
				color = Display.getCurrent().getSystemColor(SWT.COLOR_RED);
			}

			return color;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {

			return null;
		}

	}

	Button btn_ok = null;

	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		// Only an OK button is created, so the dialog is dismissed by it or by closing the window.
		btn_ok = createButton(parent, OK, "확인", false);
		btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N처리완료.png"));

	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText("송장 결과");
		super.configureShell(newShell);

	}

	@Override
	protected Point getInitialSize() {
		return new Point(900, 500);
	}
	
}
