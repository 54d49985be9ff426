/*
 * Shows a dialog that runs one batch order command over a list of order lines and fills in each
 * line's result as it arrives. Each constructor stores the manager that opened it, sets a type
 * code and title, and builds the grid rows (resultList, resultMap) and the shopid-then-shopseq
 * grouping (mapList). After the bounds are set, a background thread runs each group through
 * ShopOrderContext with a context picked by shopid and type, logs each line, and posts the results
 * to the UI thread. The thread enables OK after its loop ends, and pressing OK calls bindData on
 * the opener that matches the type.
 */
package com.qualevex.mlink.shop.liteOrder;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopOrderContext;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.mlink.MLinkOrderConnection;
import com.qualevex.mlink.tot.common.YDMAGridColumn;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.ui.CommandDialog;
import com.qualevex.mlink.tot.ui.MyCellRenderer;
import com.qualevex.mlink.tot.ui.MyColumnHeaderRenderer;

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
	/**
	 * Each constructor sets only one of these four opener fields, and okPressed picks the one to
	 * use from type.
	 */
	LiteNewOrderManager opener;
	LiteCancelOrderManager cancelOpener;
	LiteConfirmedOrderManager confirmedOpener;
	LiteShippingOrderManager shippingOpener;
	String dateFrom;
	String dateTo;
	String dateFrom2;
	String dateTo2;
	Button btn_noauto;
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	GridTableViewer gridTableViewer;
	protected String copyValue;
	final Shell shell = getShell();
	private Grid grid;	// 그리드

	boolean canViewUsage = false;

	/**
	 * One grid row per order line. result and resultMessage start empty, and an empty result is
	 * how updateResult tells that a row is still pending.
	 */
	class LiteOrderResultDto {
		private int no;
		private String shopid;
		private String shop_userid;
		private String order_id;
		private String result;
		private String resultMessage;
		private String mall_product_id;		// 상품번호
		private String p_product_name;		// 상품명
	}
	/**
	 * Keyed by order_id. If two orders share an order_id, only the later row is kept here;
	 * updateResult finds rows in resultList instead.
	 */
	Map<String, LiteOrderResultDto> resultMap = new HashMap<>();
	List<LiteOrderResultDto> resultList = new ArrayList<>();
	List<ShopOrderMstDto> _list = new ArrayList<>();
	/**
	 * Maps shopid to shopseq to order lines. Both levels are LinkedHashMaps, so the groups run in
	 * the order they first appear in the input list.
	 */
	Map<String, Map<String, List<ShopOrderMstDto>>> mapList = null;

	/**
	 * The type code picks the command context in startBackgroundWork, the job type for the log,
	 * and the opener called in okPressed.
	 */
	String type = "";
	public LiteOrderResultDialog(Shell parentShell, LiteNewOrderManager opener, List<ShopOrderMstDto> list) {
		super(parentShell);
		this.opener = opener;
		_list = list;
		converMapList(list);
		convertShopOrderToResultList(list);
		this.type = "201";
		TITLE = "주문 확인 결과";
	}

	public LiteOrderResultDialog(Shell parentShell, LiteConfirmedOrderManager opener, List<ShopOrderMstDto> list) {
		super(parentShell);
		this.confirmedOpener = opener;
		_list = list;
		converMapList(list);
		convertShopOrderToResultList(list);
		this.type = "403";
		TITLE = "발송 처리 결과";
	}

	public LiteOrderResultDialog(Shell parentShell, LiteShippingOrderManager opener, List<ShopOrderMstDto> list) {
		super(parentShell);
		this.shippingOpener = opener;
		_list = list;
		converMapList(list);
		convertShopOrderToResultList(list);
		this.type = "303";
		TITLE = "송장 수정 결과";
	}

	public LiteOrderResultDialog(Shell parentShell, LiteCancelOrderManager opener, List<ShopOrderMstDto> list) {
		super(parentShell);
		this.cancelOpener = opener;
		_list = list;
		converMapList(list);
		convertShopOrderToResultList(list);
		this.type = "C02";
		TITLE = "취소 승인 결과";
	}

	/**
	 * Example: lines A(shop1,seq1), B(shop2,seq1), C(shop1,seq2) give {shop1:{seq1:[A], seq2:[C]},
	 * shop2:{seq1:[B]}}. Collectors.groupingBy throws NullPointerException if a line has a null
	 * shopid or shopseq.
	 */
	private void converMapList(List<ShopOrderMstDto> list) {
		mapList = list.stream().collect(
				Collectors.groupingBy(
						ShopOrderMstDto::getShopid,
						LinkedHashMap::new,
						Collectors.groupingBy(
								ShopOrderMstDto::getShopseq,
								LinkedHashMap::new,
								Collectors.toList())
						)	
				);
	}
	/**
	 * Rows are numbered from 1 in list order, so the third line gets no 3. The row objects are
	 * shared by resultList and resultMap.
	 */
	private void convertShopOrderToResultList(List<ShopOrderMstDto> list) {
		int i = 1;
		for(ShopOrderMstDto order : list) {
			LiteOrderResultDto dto = new LiteOrderResultDto();
			dto.no = i++;
			dto.shopid = order.getShopid();
			dto.shop_userid = order.getShop_userid();
			dto.order_id = order.getOrder_id();
			dto.result = "";
			dto.resultMessage = "";
			dto.p_product_name = order.getP_product_name();
			dto.mall_product_id = order.getMall_product_id();
			resultList.add(dto);
			resultMap.put(order.getOrder_id(), dto);
		}
	}
	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {

		setGridColumns();
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// With no layout manager, the sash gets fixed bounds sized to fit inside the 1000x500
		// initial dialog size.
		container.setLayout(null);

		SashForm sashForm = new SashForm(container, SWT.NONE);
		sashForm.setBounds(10, 10, 970, 387);

		gridTableViewer = new GridTableViewer(sashForm, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
		grid = gridTableViewer.getGrid();
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));

		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);

		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(1);
		// Columns are created in col_list order, so each column's index matches the case numbers
		// in MyLableProvider.getColumnText.
		for(YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			tableViewerColumn_x.setAlignment(SWT.LEFT);

			MyCellRenderer myCellRenderer = new MyCellRenderer();
			// Seq 0 (No.) and seq 4 (product name) are centered, and every other column is
			// left-aligned.
			if(col.getSeq() == 0 || col.getSeq() == 4) {
				myCellRenderer.setColumnAlign(SWT.CENTER);
			} else {
				myCellRenderer.setColumnAlign(SWT.LEFT);
			}
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}		
		sashForm.setWeights(new int[] {1});

		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());
		// The viewer holds resultList itself, so updateResult can change a row object and call
		// update without setting the input again.
		gridTableViewer.setInput(resultList);
		return container;
	}

	@Override
	protected void initializeBounds() {
		super.initializeBounds();
		// asyncExec defers the start until the UI event loop runs this task, after the shell has
		// been created.
		Display.getDefault().asyncExec(()->{
			startBackgroundWork();	
		});
	}

	private void startBackgroundWork() {
		// The work runs off the UI thread so the dialog stays responsive. Every widget change from
		// this thread goes through asyncExec.
		new Thread(() -> {
			for(String shopid : mapList.keySet()) {
				Map<String, List<ShopOrderMstDto>> map = mapList.get(shopid);
				for(String key2 : map.keySet()) {
					List<ShopOrderMstDto> listdto = map.get(key2);
					// A failure is caught per shopseq group. Rows of that group still without a
					// result are marked failed, and the loop moves on to the next group.
					try {
						// The list that excute returns replaces listdto. Its result_code and
						// result_text are read below, and it is the list the catch block marks if
						// a later step throws.
						listdto = ShopOrderContext.get().setContext(IShopOrderCommand.getContext(shopid, type)).excute(listdto);
						for(ShopOrderMstDto sodto : listdto) {
							// Only result_code "1" counts as success. A null result_code throws
							// here, and the rest of the group is marked failed.
							String result = sodto.getResult_code().equals("1") ? "성공" : "실패";

							// Logs each line with the job type from getJobType. An exception here
							// also sends the rest of the group to the catch block.
							MLinkOrderConnection.get().logOrderDetails(null, sodto, getJobType(type), result);

							Display.getDefault().asyncExec(()->{
								this.updateResult(sodto.getOrder_id(), result, sodto.getResult_text());
							});	
						}
					} catch (Exception e) {	e.printStackTrace();
						// Every line in the group gets a failure update. updateResult skips rows
						// that already have a result, and the earlier success updates were posted
						// first, so those rows keep their result.
						for(ShopOrderMstDto sodto : listdto) {
							Display.getDefault().asyncExec(()->{
								this.updateResult(sodto.getOrder_id(), "실패", "작업 중 실패했습니다.");
							});
						}
					}
				}
			}
			// Runs after all groups. The check covers the dialog being closed before the thread
			// finishes.
			Display.getDefault().asyncExec(()->{
				if(btn_ok == null || btn_ok.isDisposed()) return;
				btn_ok.setEnabled(true);
			});	
		}).start();
	}
	/**
	 * Maps the type code to the job type string passed to logOrderDetails. An unknown code gives
	 * an empty string.
	 */
	private String getJobType(String type) {
		switch(type) {
		case "403": return "OLT_SND";
		case "C02": return "OLT_CAP";
		case "303": return "OLT_IED";
		case "201": return "OLT_CON";
		}
		return "";
	}
	/**
	 * Safe to call from any thread because the update is posted to the UI thread. The first row
	 * with the given orderId and no result yet is updated, so the lines of one order take their
	 * results in turn; an orderId with no such row changes nothing.
	 */
	public void updateResult(String orderId, String result, String message) {
		Display.getDefault().asyncExec(()->{
			if(grid == null || grid.isDisposed()) return;
			for(LiteOrderResultDto dto : resultList) {
				if(!Objects.equals(dto.order_id, orderId) || !dto.result.isEmpty()) continue;
				dto.result = result;
				dto.resultMessage = message;
				gridTableViewer.update(dto, null);
				break;
			}
		});
	}
	/**
	 * Can be called from any thread because it posts to the UI thread. It needs btn_ok, which is
	 * set only in createButtonsForButtonBar.
	 */
	public void finalBtnOkEnable() {
		Display.getDefault().asyncExec(()->{
			btn_ok.setEnabled(true);
		});
	}
	/**
	 * The first argument is the seq that createDialogArea reads for alignment. The widths add up
	 * to 35+100+100+140+150+100+50+500 = 1175 pixels, which is wider than the 970-pixel sash, so
	 * the grid scrolls horizontally.
	 */
	private void setGridColumns() {
		col_list.add(0, "No", "No.", 35);
		col_list.add(1, "SHOPID", "쇼핑몰", 100);
		col_list.add(2, "SHOP_USERID", "쇼핑몰ID", 100);
		col_list.add(3, "ORDER_ID", "주문번호", 140);
		col_list.add(4, "P_PRODUCT_NAME", "상품명", 150);
		col_list.add(5, "MALL_PRODUCT_ID", "상품번호", 100);
		col_list.add(6, "RESULT", "결과", 50);
		col_list.add(7, "RESULTMESSAGE", "결과메세지", 500);
	}

	@Override
	protected void okPressed() {
		// bindData on the matching opener runs before super.okPressed closes the dialog.
		switch(type) {
		case "403":
			confirmedOpener.bindData();
			break;
		case "303":
			shippingOpener.bindData();
			break;
		case "201":
			opener.bindData();
			break;
		case "C02":
			cancelOpener.bindData();
			break;
		}
		super.okPressed();
	}

	Button btn_ok = null;
	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is the only button created, so no Cancel button is shown.
		btn_ok = createButton(parent, IDialogConstants.OK_ID, "확인",
				false);
		btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N처리완료.png"));
		// Starts disabled. startBackgroundWork or finalBtnOkEnable enables it later.
		btn_ok.setEnabled(false);

	}

	@Override
	protected void configureShell(Shell newShell) {
		// Uses the TITLE chosen by the constructor, which has already run by the time the shell is
		// configured.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	/**
	 * Return the initial size of the dialog.
	 */
	protected Point getInitialSize() {
		return new Point(1000, 500);
	}
	/**
	 * Arrays are returned as they are, collections are turned into arrays, and any other input
	 * gives no rows.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider  {
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection)
				return ((Collection<?>) inputElement).toArray();
			else
				return new Object[0];
		}
	}

	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			// Column indexes follow setGridColumns. The shopid column shows the mall name from
			// ShopCommon instead of the raw id.
			LiteOrderResultDto dto = (LiteOrderResultDto)element;
			String value = "";
			switch(columnIndex) {
			case 0: //컬럼1 반환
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
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			Color color = null;
			LiteOrderResultDto dto = (LiteOrderResultDto)element;
			// Only the result and message columns are colored: blue for "성공", and red for
			// everything else, pending rows with an empty result included. Display.getCurrent
			// works here because the viewer calls this method on the UI thread.
			if( columnIndex == 6 || columnIndex == 7 ) {
				color = dto.result.equals("성공") ? Display.getCurrent().getSystemColor(SWT.COLOR_BLUE): 
					Display.getCurrent().getSystemColor(SWT.COLOR_RED) ;
			}
			return color;
		}
		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}
	}
}
