/*
 * Runs a batch of shop orders through a per-shop command and shows success or failure for each
 * order. The constructor indexes the orders twice: as display rows (resultList, plus resultMap
 * keyed by order id) and as an insertion-ordered map of shopid to shopseq to orders. Once the
 * window is sized, initializeBounds starts a worker thread that runs each group through
 * ShopOrderContext, using a context chosen from shopid and type. The worker posts each result back
 * to the UI thread. The OK button stays disabled until every group has finished, and pressing it
 * calls bindData on whichever manager opened the dialog.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopOrderContext;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAGridColumn;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.IDialogConstants;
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

public class LiteOrderResultDialog extends CommandDialog {
	String TITLE = "주문 처리 결과";

	LiteNewOrderManager opener;
	LiteCancelOrderManager cancelOpener;
	String dateFrom, dateTo;
	String dateFrom2, dateTo2;
	Button btn_noauto;

	YDMAGridColumnList col_list = new YDMAGridColumnList();
	GridTableViewer gridTableViewer;
	protected String copyValue;
	final Shell shell = getShell();
	private Grid grid;

	boolean canViewUsage = false;

	/**
	 * Mutable row model. result and resultMessage start empty and are filled in by updateResult
	 * once the order's group has been processed.
	 */
	class LiteOrderResultDto {
		private int no;
		private String shopid;
		private String shop_userid;
		private String order_id;
		private String result;
		private String resultMessage;
		private String mall_product_id;
		private String p_product_name;
	}

	/**
	 * If two orders share an order id, the later one replaces the earlier in resultMap. resultList
	 * keeps every row, which is why updateResult scans resultList to update all rows with that id.
	 */
	Map<String, LiteOrderResultDto> resultMap = new HashMap<>();
	List<LiteOrderResultDto> resultList = new ArrayList<>();
	List<ShopOrderMstDto> _list = new ArrayList<>();
	Map<String, Map<String, List<ShopOrderMstDto>>> mapList = null;
	/**
	 * Holds "201" or "C02", set by the constructor that was used. It picks the command context in
	 * the worker and the opener that okPressed calls.
	 */
	String type = "";

	public LiteOrderResultDialog(Shell parentShell, LiteNewOrderManager opener, List<ShopOrderMstDto> list) {
		super(parentShell);
		this.opener = opener;
		this._list = list;
		converMapList(list);
		convertShopOrderToResultList(list);
		// type is assigned after the lists are built; it is read only once the dialog opens.
		type = "201";
	}

	public LiteOrderResultDialog(Shell parentShell, LiteCancelOrderManager opener, List<ShopOrderMstDto> list) {
		super(parentShell);
		this.cancelOpener = opener;

		this._list = list;
		converMapList(list);
		convertShopOrderToResultList(list);
		type = "C02";
	}

	private void converMapList(List<ShopOrderMstDto> list) {
		// Groups orders first by shopid and then by shopseq, using LinkedHashMaps at both levels
		// so groups keep first-seen order. For example, orders (A,1), (B,1), (A,2) become A→{1,2}
		// and B→{1}, and the worker processes them in that order.
		mapList = list.stream().collect(Collectors.groupingBy(ShopOrderMstDto::getShopid, () -> new LinkedHashMap<>(),
				Collectors.groupingBy(ShopOrderMstDto::getShopseq, () -> new LinkedHashMap<>(), Collectors.toList())));
	}

	private void convertShopOrderToResultList(List<ShopOrderMstDto> list) {
		// Row numbers start at 1 and follow list order. Orders the worker later filters out as
		// copies are still numbered.
		int i = 1;
		for (ShopOrderMstDto order : list) {
			LiteOrderResultDto dto = new LiteOrderResultDto();
			dto.no = i++; // 순번
			dto.shopid = order.getShopid(); // 쇼핑몰
			dto.shop_userid = order.getShop_userid(); // 쇼핑몰ID
			dto.order_id = order.getOrder_id(); // 주문번호
			dto.result = ""; // 처리결과
			dto.resultMessage = ""; // 결과메세지
			dto.p_product_name = order.getP_product_name();
			dto.mall_product_id = order.getMall_product_id();
			resultList.add(dto);
			resultMap.put(order.getOrder_id(), dto);
		}
	}

	/**
	 * Each column's sequence number equals the index that getColumnText and the alignment check in
	 * createDialogArea use for that column.
	 */
	public void setGridColumns() {
		col_list.add(0, "No", "No.", 35);
		col_list.add(1, "SHOPID", "쇼핑몰", 100);
		col_list.add(2, "SHOP_USERID", "쇼핑몰ID", 100);
		col_list.add(3, "ORDER_ID", "주문번호", 140);
		col_list.add(4, "P_PRODUCT_NAME", "상품명", 150);
		col_list.add(5, "MALL_PRODUCT_ID", "상품번호", 100);
		col_list.add(6, "RESULT", "결과", 50);
		col_list.add(7, "RESULTMESSAGE", "결과메세지", 200);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		setGridColumns();
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(null);

		SashForm sashForm = new SashForm(container, SWT.NONE);
		sashForm.setBounds(10, 10, 870, 387);

		gridTableViewer = new GridTableViewer(sashForm, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		grid = gridTableViewer.getGrid();
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);

		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(1);

		for (YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			tableViewerColumn_x.setAlignment(SWT.LEFT);

			MyCellRenderer myCellRenderer = new MyCellRenderer();
			// Columns 0 (row number) and 4 (product name) are centred; all other columns are
			// left-aligned.
			if (col.getSeq() == 0 || col.getSeq() == 4) {
				myCellRenderer.setColumnAlign(SWT.CENTER);
			} else {
				myCellRenderer.setColumnAlign(SWT.LEFT);
			}
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}

		// The sash has a single child, so it takes a single weight.
		sashForm.setWeights(new int[] { 1 });
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());
		gridTableViewer.setInput(resultList);
		return container;
	}

	@Override
	protected void initializeBounds() {

		super.initializeBounds();
		// 화면이 뜬 뒤 주문 처리를 별도 스레드에서 시작
		Display.getDefault().asyncExec(() -> {
			startBackgroundWork();
		});
	}

	private void startBackgroundWork() {
		new Thread(() -> {
			for (String shopid : mapList.keySet()) {
				Map<String, List<ShopOrderMstDto>> map = mapList.get(shopid);
				for (String key2 : map.keySet()) {
					List<ShopOrderMstDto> listdto = map.get(key2);
					// copy 를 필터링하고 ...
					listdto = listdto.stream().filter(d -> !d.getCopyYN().equals("Y")).collect(Collectors.toList());
					try {
						// The command returns the processed orders. A result code of "1" counts as
						// success and any other code as failure, and a result only appears if the
						// returned order id matches a row.
						listdto = ShopOrderContext.get().setContext(IShopOrderCommand.getContext(shopid, type))
								.excute(listdto);
						for (ShopOrderMstDto sodto : listdto) {
							String result = sodto.getResult_code().equals("1") ? "성공" : "실패";
							Display.getDefault().asyncExec(() -> {
								updateResult(sodto.getOrder_id(), result);
							});

							if (sodto.getResult_code().equals("1")) {

							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						// If the command or the result loop throws, every order in the current
						// group is marked as failed.
						for (ShopOrderMstDto sodto : listdto) {
							updateResult(sodto.getOrder_id(), "실패");
						}
					}
				}
			}
			// Runs once every shop and sequence group has been processed. It is posted to the UI
			// thread and checks disposal first, because the dialog may already have been closed.
			Display.getDefault().asyncExec(() -> {
				if (btn_ok == null || btn_ok.isDisposed()) {
					return;
				}
				btn_ok.setEnabled(true);
			});
		}).start();
	}

	/**
	 * Chooses the message from the result text, then on the UI thread updates and refreshes every
	 * row whose order id matches. The UI work is posted through asyncExec, so callers may be on
	 * any thread. Nothing is done if the grid has been disposed.
	 */
	public void updateResult(String orderId, String result) {
		LiteOrderResultDto dto = resultMap.get(orderId);
		String message;
		if (result.equals("성공")) {
			message = "정상적으로 처리되었습니다.";
		} else {
			message = "작업 중 실패했습니다.";
		}
		Display.getDefault().asyncExec(() -> {
			if (gridTableViewer.getControl().isDisposed()) {
				return;
			}
			for (LiteOrderResultDto row : resultList) {
				if (Objects.equals(row.order_id, orderId)) {
					row.result = result;
					row.resultMessage = message;
					gridTableViewer.update(row, null);
				}
			}
		});
	}

	public void finalBtnOkEnable() {
		Display.getDefault().asyncExec(() -> {
			btn_ok.setEnabled(true);
		});
	}

	@Override
	protected void okPressed() {
		// Calls bindData on the manager that matches type before the normal OK handling closes the
		// dialog. Each constructor sets type together with its opener field, so the manager called
		// here is the one that opened the dialog.
		switch (this.type) {
		case "C02": {
			cancelOpener.bindData();
		}
			break;
		case "201": {
			opener.bindData();
		}
			break;
		}
		super.okPressed();
	}

	Button btn_ok = null;
	Button btn_cancel = null;

	/**
	 * Creates only the OK button, disabled at first; the worker enables it when all orders have
	 * been handled.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		btn_ok = createButton(parent, IDialogConstants.OK_ID, "확인", false);
		btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N처리완료.png"));
		btn_ok.setEnabled(false);
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(900, 500);
	}

	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			}
			if (inputElement instanceof Collection<?>) {
				return ((Collection<?>) inputElement).toArray();
			}
			return new Object[] {};
		}
	}

	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			// Maps the column index to a row field. Column 1 shows the shop name looked up from
			// shopid through ShopCommon instead of the raw id, and any unmatched index returns an
			// empty string.
			LiteOrderResultDto dto = (LiteOrderResultDto) element;
			String value = "";

			switch (columnIndex) {
			case 0:
				value = String.valueOf(dto.no);
				break;
			case 1:
				value = ShopCommon.getShoppingMallName(dto.shopid);
				break;
			case 2:
				value = dto.shop_userid;
				break;
			case 3:
				value = dto.order_id;
				break;
			case 4:
				value = dto.p_product_name;
				break;
			case 5:
				value = dto.mall_product_id;
				break;
			case 6:
				value = dto.result;
				break;
			case 7:
				value = dto.resultMessage;
				break;
			}
			return value;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			Color color = null;
			// The result and message columns are always drawn in red, whether the order succeeded
			// or failed.
			if (columnIndex == 6 || columnIndex == 7) {
				color = Display.getCurrent().getSystemColor(SWT.COLOR_RED);
			}
			return color;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

	}
}
