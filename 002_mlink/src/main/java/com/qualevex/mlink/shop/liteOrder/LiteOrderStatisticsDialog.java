/*
 * Summarises a list of shop orders in a read-only dialog with six tabs. The first tab shows totals
 * for the whole list in number fields and repeats them as a text memo. The other five tabs each
 * group the same orders by day, month, mall, mall account or product, and show one grid row per
 * group. The constructor stores the list and builds the shared column list. createDialogArea then
 * fills the first tab, fills the five statistics lists, and only after that binds those lists to
 * their grids. calculateTotals is the single place where order fields are parsed and summed, for
 * the whole list and for every group.
 */
package com.qualevex.mlink.shop.liteOrder;

import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;
import com.qualevex.mlink.tot.common.YDMAGridColumn;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.ui.CommandDialog;
import com.qualevex.mlink.tot.ui.MyColumnHeaderRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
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
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class LiteOrderStatisticsDialog extends CommandDialog {

	/**
	 * Order list given by the caller. The dialog only reads it; it may be null or empty, which
	 * both binding methods check before doing any work.
	 */
	List<ShopOrderMstNewDto> _list;

	public LiteOrderStatisticsDialog(Shell parentShell, List<ShopOrderMstNewDto> list) {
		super(parentShell);

		this._list = list;
		// Must run before createDialogArea, because every grid tab copies its columns from
		// col_list.
		setCommonGridColumns();
	}

	String symbolic = "com.qualevex.mlink.tot";

	private CTabFolder tabFolder;
	private CTabItem tabItem;
	private Text txtOrderCnt;
	private Text txtItems;
	private Text txtTotalQty;
	private Text txtTotal;
	private Text txtMarketFee;
	private Text txtRate;
	private Text txtSupply;
	private Text txtDiscount;
	private Text txtRealTotal;
	private Text txtRealRate;
	private Text txtExpected;
	private Text txtDelvCost;
	private Text txtRealPlusDelv;
	private Text txtExpectPlusDelv;
	private Text txtInfo;
	private CTabItem tabItem_1;
	private CTabItem tabItem_2;
	private CTabItem tabItem_3;
	private CTabItem tabItem_4;
	private CTabItem tabItem_5;

	/**
	 * Columns shared by all five grid tabs. They are added in the same order as cases 1 to 12 of
	 * getColumnText, so they line up with the grid column indexes.
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList();

	/**
	 * Plain integer sums for one set of orders, built by calculateTotals. uniqueProdCount is the
	 * number of distinct product names in that set.
	 */
	class OrderSummary {
		int totalCost;
		int expect;
		int qty;
		int delvCost;
		int discount;
		int marketFee;
		int supply;
		int realTotal;
		int realPlusD;
		int expectPlusD;
		int uniqueProdCount;
	}

	/**
	 * One grid row. Every value is already formatted as text, and the field order follows the grid
	 * columns 0 to 13.
	 */
	class OrderStatisticsDto {
		private String gubun; // 일별, 월별, 판매처, 판매처계정, 상품명
		private String orderCnt; // 주문건수
		private String items; // 고유상품수
		private String total; // 총주문금액
		private String marketFee; // 마켓수수료금액
		private String rate; // 수수료율
		private String supply; // 공급금액
		private String discount; // 할인금액
		private String realTotal; // 실주문금액
		private String expected; // 정산예정금액
		private String delvCost; // 배송비
		private String realTotalPlusDelv; // 실주문금액(배송비포함)
		private String expectPlusDelv; // 정산예정금액(배송비포함)
		private String companygoodscd; // 자체상품코드
	}

	/**
	 * Filled once by createOrderGroupings and then set as the input of the grid in the matching
	 * tab. They stay empty when there are no orders.
	 */
	List<OrderStatisticsDto> orderStatisticsByDay = new ArrayList<OrderStatisticsDto>();
	List<OrderStatisticsDto> orderStatisticsByMonth = new ArrayList<OrderStatisticsDto>();
	List<OrderStatisticsDto> orderStatisticsByShop = new ArrayList<OrderStatisticsDto>();
	List<OrderStatisticsDto> orderStatisticsByShopAndNickname = new ArrayList<OrderStatisticsDto>();
	List<OrderStatisticsDto> orderStatisticsByProduct = new ArrayList<OrderStatisticsDto>();
	private Button btn_cancel;

	private void setCommonGridColumns() {
		// Starts at 1 because grid column 0 is the group key column, which each tab adds itself
		// with its own header.
		int i = 1;

		col_list.add(i++, "orderCnt", "주문건수", 100);
		col_list.add(i++, "items", "고유상품수", 80);
		col_list.add(i++, "total", "총주문금액", 100);
		col_list.add(i++, "marketFee", "마켓수수료금액", 120);
		col_list.add(i++, "rate", "수수료율", 80);
		col_list.add(i++, "supply", "공급금액", 80);
		col_list.add(i++, "discount", "할인금액", 80);
		col_list.add(i++, "realTotal", "결제금액", 100);
		col_list.add(i++, "expected", "정산예정금액", 100);
		col_list.add(i++, "delvCost", "배송비", 80);
		col_list.add(i++, "realTotalPlusDelv", "결제금액(배송비 포함)", 130);
		col_list.add(i++, "expectPlusDelv", "정산예정금액(배송비 포함)", 130);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);

		container.setLayout(new GridLayout(1, false));

		tabFolder = new CTabFolder(container, SWT.BORDER);
		// Fills horizontally but does not grab extra vertical space, so the folder's height comes
		// from its contents.
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		tabItem = new CTabItem(tabFolder, SWT.NONE);
		tabItem.setText("정산내역");
		tabItem.setImage(ResourceManager.getPluginImage(symbolic, "icons/N가격대별통계.png"));

		tabItem_1 = new CTabItem(tabFolder, SWT.NONE);
		tabItem_1.setText("일별 통계");
		tabItem_1.setImage(ResourceManager.getPluginImage(symbolic, "icons/N일별통계.png"));

		tabItem_2 = new CTabItem(tabFolder, SWT.NONE);
		tabItem_2.setText("월별 통계");
		tabItem_2.setImage(ResourceManager.getPluginImage(symbolic, "icons/N월별통계.png"));

		tabItem_3 = new CTabItem(tabFolder, SWT.NONE);
		tabItem_3.setText("판매처별 통계");
		tabItem_3.setImage(ResourceManager.getPluginImage(symbolic, "icons/N판매처별통계.png"));

		tabItem_4 = new CTabItem(tabFolder, SWT.NONE);
		tabItem_4.setText("판매처계정별 통계");
		tabItem_4.setImage(ResourceManager.getPluginImage(symbolic, "icons/N고객별통계.png"));

		tabItem_5 = new CTabItem(tabFolder, SWT.NONE);
		tabItem_5.setText("상품별 통계");
		tabItem_5.setImage(ResourceManager.getPluginImage(symbolic, "icons/N상품별통계.png"));

		// The first tab's widgets must exist before dataBinding writes into them.
		createFirstTabItemComposite();
		dataBinding();

		// Fills the statistics lists before the grid tabs are built, so each grid gets a populated
		// list as its input.
		createOrderGroupings();

		// The argument selects the tab item, the key column header and width, and the data list.
		// Only 1 to 5 are valid, because any other value leaves the tab item null.
		createTabItemCompoiste(1);
		createTabItemCompoiste(2);
		createTabItemCompoiste(3);
		createTabItemCompoiste(4);
		createTabItemCompoiste(5);

		return container;
	}

	private void createFirstTabItemComposite() {

		Composite compsite = new Composite(tabFolder, SWT.NONE);
		tabItem.setControl(compsite);
		compsite.setLayout(new GridLayout(1, false));
		compsite.setBackground(tabFolder.getBackground());

		Group counters = new Group(compsite, SWT.NONE);
		counters.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
		counters.setText("주문 요약");
		counters.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		// 14 columns: three label, number and unit triples with spacers take 12, the stretch label
		// spans 2, and the button takes the last cell.
		counters.setLayout(new GridLayout(14, false));

		new Label(counters, SWT.NONE).setText("주문건수");
		txtOrderCnt = createNum(counters, 70);
		new Label(counters, SWT.NONE).setText("건");
		spacer(counters, 18);
		new Label(counters, SWT.NONE).setText("고유상품수");
		txtItems = createNum(counters, 70);
		new Label(counters, SWT.NONE).setText("개");
		spacer(counters, 18);
		new Label(counters, SWT.NONE).setText("총주문수량");
		txtTotalQty = createNum(counters, 70);
		new Label(counters, SWT.NONE).setText("개");
		// Takes up the free width so the button is pushed to the right edge.
		Label stretch = new Label(counters, SWT.NONE);
		GridData gdStretch = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gdStretch.horizontalSpan = 2;
		stretch.setLayoutData(gdStretch);
		Button chartBtn = new Button(counters, SWT.PUSH);
		chartBtn.setText("그래프보기");
		GridData gdBtn = new GridData(SWT.RIGHT, SWT.CENTER, false, false);
		gdBtn.widthHint = 140;
		gdBtn.heightHint = 36;
		// 버튼이 차지할 열 수
		gdBtn.horizontalSpan = 1;
		chartBtn.setLayoutData(gdBtn);
		// The chart button keeps its layout cell but is disabled and hidden.
		chartBtn.setEnabled(false);
		chartBtn.setVisible(false);

		Group group = new Group(compsite, SWT.NONE);
		group.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
		group.setText("합계 계산 내역");
		group.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		// Each row has a 20px spacer, a label, a number field, and a hint spanning 3 cells plus
		// one blank cell, which makes 7. Rows without a hint fill the same cells with span(group,
		// 4).
		group.setLayout(new GridLayout(7, false));

		// Grid Column 스펙
		// col0: 여백, col1: Label, col2: Value(number), col3: Hint Label (span=3), col6: 빈칸
		span(group, 7);

		// 1) 총주문금액
		spacer(group, 20);
		createLabel(group, "총주문금액");
		txtTotal = createNum(group, 120);
		createHint(group, "= ( 단가 × 수량 ) + 옵션추가금액", 3);
		span(group, 1);

		// 2) 마켓수수료금액
		spacer(group, 20);
		createLabel(group, "마켓수수료금액");
		txtMarketFee = createNum(group, 120);
		span(group, 4);

		// 3) 수수료율
		spacer(group, 20);
		createLabel(group, "수수료율");
		txtRate = createNum(group, 120);
		createHint(group, "= ( 마켓수수료금액 / 총주문금액 ) * 100", 3);
		span(group, 1);

		// 4) 공급금액
		spacer(group, 20);
		createLabel(group, "공급금액");
		txtSupply = createNum(group, 120);
		createHint(group, "= ( 총주문금액 - 마켓수수료금액 )", 3);
		span(group, 1);

		// 5) 할인금액
		spacer(group, 20);
		createLabel(group, "할인금액");
		txtDiscount = createNum(group, 120);
		span(group, 4);

		// 6) 결제금액
		spacer(group, 20);
		createLabel(group, "결제금액");
		txtRealTotal = createNum(group, 120);
		createHint(group, "= ( 총주문금액 - 할인금액 )", 3);
		span(group, 1);

		// 7) 실수수료율
		spacer(group, 20);
		createLabel(group, "실수수료율");
		txtRealRate = createNum(group, 120);
		createHint(group, "= ( 마켓수수료금액 / 실주문금액 ) * 100", 3);
		span(group, 1);

		// 8) 정산예정금액
		spacer(group, 20);
		createLabel(group, "정산예정금액");
		txtExpected = createNum(group, 120);
		createHint(group, "= ( 공급금액 - 할인금액 )", 3);
		span(group, 1);

		// 9) 배송비
		spacer(group, 20);
		createLabel(group, "배송비");
		txtDelvCost = createNum(group, 120);
		span(group, 4);

		// 10) 결제금액(배송비포함)
		spacer(group, 20);
		createLabel(group, "결제금액(배송비포함)");
		txtRealPlusDelv = createNum(group, 120);
		createHint(group, "= ( 결제금액 + 배송비 )", 3);
		span(group, 1);

		// 11) 정산예정금액(배송비포함)
		spacer(group, 20);
		createLabel(group, "정산예정금액(배송비포함)");
		txtExpectPlusDelv = createNum(group, 120);
		createHint(group, "= ( 정산예정금액 + 배송비 )", 3);

		// The last row has no trailing blank. Of these seven labels, one completes that row and
		// the remaining six form an empty padding row.
		span(group, 7);

		Group info = new Group(compsite, SWT.NONE);
		info.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
		info.setText("정보 내역");
		info.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		info.setLayout(new GridLayout(1, false));
		// Holds the memo built by getMemo. It is only filled when there are orders.
		txtInfo = new Text(info, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData gdInfo = new GridData(SWT.FILL, SWT.FILL, true, true);
		gdInfo.heightHint = 150;
		txtInfo.setLayoutData(gdInfo);
	}

	private void dataBinding() {
		// With no orders, calculateTotals is never called and the fields show "0".
		if (_list == null || _list.size() == 0) {
			txtOrderCnt.setText("0");
			txtItems.setText("0");
			txtTotal.setText("0");
			txtMarketFee.setText("0");
			txtRate.setText("0");
			txtSupply.setText("0");
			txtDiscount.setText("0");
			txtRealTotal.setText("0");
			txtExpected.setText("0");
			txtDelvCost.setText("0");
			txtRealPlusDelv.setText("0");
			txtExpectPlusDelv.setText("0");
			return;
		}

		// 오직 _list 만 사용
		OrderSummary summary = calculateTotals(_list);

		// The order count is the number of list entries, not the sum of quantities; quantity has
		// its own field.
		txtOrderCnt.setText(fmtInt(_list.size()));
		txtItems.setText(fmtInt(summary.uniqueProdCount));
		txtTotalQty.setText(fmtInt(summary.qty));

		txtTotal.setText(fmtInt(summary.totalCost));
		txtMarketFee.setText(fmtInt(summary.marketFee));
		txtSupply.setText(fmtInt(summary.supply));
		txtDiscount.setText(fmtInt(summary.discount));
		txtRealTotal.setText(fmtInt(summary.realTotal));

		// The two rates use different bases. For example, with a fee of 1500, a total of 20000 and
		// a payment of 18000, the results are "7.50%" and "8.33%".
		txtRate.setText(percentOf(summary.marketFee, summary.totalCost, 2));
		txtRealRate.setText(percentOf(summary.marketFee, summary.realTotal, 2));

		txtExpected.setText(fmtInt(summary.expect));
		txtDelvCost.setText(fmtInt(summary.delvCost));
		txtRealPlusDelv.setText(fmtInt(summary.realPlusD));
		txtExpectPlusDelv.setText(fmtInt(summary.expectPlusD));

		txtInfo.setText(getMemo(summary));
	}

	private void createOrderGroupings() {

		// Without orders no groups are built, so all five grids get empty lists.
		if (_list == null || _list.size() == 0) {
			return;
		}

		// The first 10 characters of order_date are the day key, so every order_date must be at
		// least 10 characters long. TreeMap keeps the days in ascending text order, so the rows
		// appear in date order.
		Map<String, List<ShopOrderMstNewDto>> byDay = _list.stream().collect(
				Collectors.groupingBy(dto -> dto.getOrder_date().substring(0, 10), // yyyy-MM-dd
						TreeMap::new,
						Collectors.toList()));
		completeOrderStatisticsList(byDay, orderStatisticsByDay, 0);

		Map<String, List<ShopOrderMstNewDto>> byMonth = _list.stream().collect(
				Collectors.groupingBy(dto -> dto.getOrder_date().substring(0, 7), // yyyy-MM
						TreeMap::new,
						Collectors.toList()));
		completeOrderStatisticsList(byMonth, orderStatisticsByMonth, 0);

		// Uses groupingBy's default map, so the row order of the mall, account and product tabs
		// follows hash order rather than key order. Grouping keys must not be null, because
		// groupingBy rejects null keys.
		Map<String, List<ShopOrderMstNewDto>> byShop = _list.stream().collect(
				Collectors.groupingBy(
						ShopOrderMstNewDto::getShopid));
		completeOrderStatisticsList(byShop, orderStatisticsByShop, 1);

		// Joining shop id and shop seq with "-" gives one group per mall account. The visible
		// label for each group is built later from the group's first order.
		Map<String, List<ShopOrderMstNewDto>> byShopAndSeq = _list.stream().collect(
				Collectors.groupingBy(
						dto -> dto.getShopid() + "-" + dto.getShopseq()));
		completeOrderStatisticsList(byShopAndSeq, orderStatisticsByShopAndNickname, 2);

		// Products are grouped by p_product_name, while the unique product count inside each group
		// counts distinct product_name values.
		Map<String, List<ShopOrderMstNewDto>> byProduct = _list.stream().collect(
				Collectors.groupingBy(
						ShopOrderMstNewDto::getP_product_name));
		completeOrderStatisticsList(byProduct, orderStatisticsByProduct, 0);

	}

	private void completeOrderStatisticsList(Map<String, List<ShopOrderMstNewDto>> map,
			List<OrderStatisticsDto> statisticsList, int stat) {
		String gubun = "";
		// Adds one row per map key, in the map's own iteration order.
		for (String key : map.keySet()) {
			List<ShopOrderMstNewDto> list = map.get(key);
			OrderSummary summary = calculateTotals(list);

			OrderStatisticsDto dto = new OrderStatisticsDto();
			gubun = key;
			// stat 0 shows the key as it is. stat 1 turns a shop id into a mall name. stat 2 shows
			// mall name, nickname and user id taken from the group's first order.
			if (stat == 1)
				gubun = ShopCommon.getShoppingMallName(key);
			else if (stat == 2)
				gubun = ShopCommon.getShoppingMallName(list.get(0).getShopid()) + "-" + list.get(0).getNickname() + "("
						+ list.get(0).getShop_userid() + ")";

			dto.gubun = gubun;
			dto.orderCnt = fmtInt(list.size());
			dto.items = fmtInt(summary.uniqueProdCount);
			dto.total = fmtInt(summary.totalCost);
			dto.marketFee = fmtInt(summary.marketFee);
			dto.rate = percentOf(summary.marketFee, summary.totalCost, 2);
			dto.supply = fmtInt(summary.supply);
			dto.discount = fmtInt(summary.discount);
			dto.realTotal = fmtInt(summary.realTotal);
			dto.expected = fmtInt(summary.expect);
			dto.delvCost = fmtInt(summary.delvCost);
			dto.realTotalPlusDelv = fmtInt(summary.realPlusD);
			dto.expectPlusDelv = fmtInt(summary.expectPlusD);
			// Taken from the group's first order. The grid only shows it on the product tab, which
			// is the only tab with a column 13.
			dto.companygoodscd = list.get(0).getCompayny_goods_cd();

			statisticsList.add(dto);

		}
	}

	private void createTabItemCompoiste(int seq) {
		String firstText = "";
		int firstSize = 0;
		CTabItem tabItem = null;
		// seq also decides which list is set as input in the second switch below. Both switches
		// must keep the same numbering.
		switch (seq) {
			case 1:
				firstText = "일별날짜";
				firstSize = 120;
				tabItem = tabItem_1;
				break;
			case 2:
				firstText = "월별날짜";
				firstSize = 100;
				tabItem = tabItem_2;
				break;
			case 3:
				firstText = "쇼핑몰";
				firstSize = 120;
				tabItem = tabItem_3;
				break;
			case 4:
				firstText = "쇼핑몰-닉네임(아이디)";
				firstSize = 300;
				tabItem = tabItem_4;
				break;
			case 5:
				firstText = "상품명";
				firstSize = 400;
				tabItem = tabItem_5;
				break;
			default:
				break;
		}

		Composite composite = new Composite(tabFolder, SWT.NONE);
		// Throws if seq is outside 1 to 5, because tabItem is then still null.
		tabItem.setControl(composite);
		composite.setLayout(new GridLayout(1, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		composite.setBackground(tabFolder.getBackground());

		Composite wrapper = new Composite(composite, SWT.NONE);
		wrapper.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		wrapper.setLayout(new GridLayout(1, false));

		GridTableViewer gridTableViewer = new GridTableViewer(wrapper,
				SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		Grid grid = gridTableViewer.getGrid();
		GridData gdGrid = new GridData(SWT.FILL, SWT.FILL, true, true);
		gdGrid.widthHint = 800;
		gdGrid.heightHint = 400;
		gdGrid.minimumWidth = 400;
		grid.setLayoutData(gdGrid);

		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);

		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);

		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);

		// Column 0 holds the group key (gubun). All columns share one header renderer instance.
		GridColumn tableViewerColumn = new GridColumn(grid, SWT.CENTER);
		tableViewerColumn.setHeaderRenderer(myHeaderRender);
		tableViewerColumn.setWidth(firstSize);
		tableViewerColumn.setText(firstText);
		tableViewerColumn.setAlignment(SWT.CENTER);
		for (YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			tableViewerColumn_x.setAlignment(SWT.CENTER);
		}

		// Only the product tab gets column 13, so getColumnText case 13 is reached only there.
		if (seq == 5) {
			GridColumn tableViewerColumn2 = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn2.setHeaderRenderer(myHeaderRender);
			tableViewerColumn2.setWidth(100);
			tableViewerColumn2.setText("자체상품코드");
			tableViewerColumn2.setAlignment(SWT.LEFT);
		}

		// Both providers must be set before setInput so the viewer can turn the list into rows and
		// cells.
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());

		switch (seq) {
			case 1:
				gridTableViewer.setInput(orderStatisticsByDay);
				break;
			case 2:
				gridTableViewer.setInput(orderStatisticsByMonth);
				break;
			case 3:
				gridTableViewer.setInput(orderStatisticsByShop);
				break;
			case 4:
				gridTableViewer.setInput(orderStatisticsByShopAndNickname);
				break;
			case 5:
				gridTableViewer.setInput(orderStatisticsByProduct);
				break;
			default:
				break;
		}

	}

	/* ===================== 유틸 ===================== */
	private void spacer(Composite parent, int px) {
		// An empty label with a fixed width hint that reserves horizontal space in a grid layout
		// cell.
		Label s = new Label(parent, SWT.NONE);
		GridData gd = new GridData();
		gd.widthHint = px;
		s.setLayoutData(gd);
	}

	private Label createLabel(Composite p, String text) {
		Label l = new Label(p, SWT.NONE);
		l.setText(" " + text);
		l.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		l.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		return l;
	}

	private Text createNum(Composite p, int width) {
		Text t = new Text(p, SWT.RIGHT | SWT.BORDER);
		GridData gd = new GridData();
		gd.widthHint = width;
		t.setLayoutData(gd);
		return t;
	}

	/**
	 * Each empty label fills one layout cell and is used to pad rows to their column count.
	 */
	private void span(Composite p, int size) {
		for (int i = 0; i < size; i++) {
			new Label(p, SWT.NONE);
		}
	}

	private void createHint(Composite p, String hint, int span) {
		Label h = new Label(p, SWT.NONE);
		h.setText("  " + hint);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.horizontalSpan = span;
		h.setLayoutData(gd);
	}

	/**
	 * Sums each order's text fields after parsing them with parseIntSafe, so a missing or
	 * unparsable value adds 0. realTotal is taken from pay_cost and expect from mall_won_cost.
	 */
	private OrderSummary calculateTotals(List<ShopOrderMstNewDto> list) {
		OrderSummary summary = new OrderSummary();
		int totalCost = 0, expect = 0, qty = 0, delvCost = 0, marketFee = 0, supply = 0, payCost = 0, discount = 0,
				expectPlusD = 0, realPlusD = 0;

		// Distinct product names. Orders that repeat a name count once, and a null name counts as
		// one entry.
		Set<String> uniqueProdSet = new HashSet<>();

		for (ShopOrderMstNewDto dto : list) {
			try {
				totalCost += parseIntSafe(dto.getTotal_cost());
			} catch (Exception e) {
				totalCost += 0;
			}

			expect += parseIntSafe(dto.getMall_won_cost());
			qty += parseIntSafe(dto.getSale_cnt());
			delvCost += parseIntSafe(dto.getDelv_cost());

			marketFee += parseIntSafe(dto.getMall_fee());
			supply += parseIntSafe(dto.getSupply_cost());
			payCost += parseIntSafe(dto.getPay_cost());
			discount += parseIntSafe(dto.getDiscount_cost());

			expectPlusD += parseIntSafe(dto.getExpected_add_delv());
			realPlusD += parseIntSafe(dto.getPay_cost_add_delv());

			uniqueProdSet.add(dto.getProduct_name());
		}

		summary.totalCost = totalCost;
		summary.expect = expect;
		summary.qty = qty;
		summary.delvCost = delvCost;
		summary.marketFee = marketFee;
		summary.supply = supply;
		// The "payment amount" column and field show pay_cost; they are not computed from the
		// total minus the discount here.
		summary.realTotal = payCost;
		summary.discount = discount;
		summary.realPlusD = realPlusD;
		summary.expectPlusD = expectPlusD;

		summary.uniqueProdCount = uniqueProdSet.size();

		return summary;
	}

	private int parseIntSafe(String s) {
		try {
			// Removes every character that is not a digit 0 to 9. For example, "12,300원" becomes
			// "12300".
			String t = onlyDigits(s);
			if (t.isEmpty() || t.equals("-"))
				return 0;
			// A digit string that is too large for an int throws NumberFormatException, which the
			// catch turns into 0.
			return Integer.parseInt(t);
		} catch (Exception e) {
			return 0;
		}
	}

	private String onlyDigits(String s) {
		if (s == null)
			return "";
		return s.replaceAll("[^0-9]", "");
	}

	private String fmtInt(int v) {
		// Adds grouping separators for the default locale; for example, 1234567 becomes
		// "1,234,567" where the separator is a comma.
		return String.format("%,d", v);
	}

	/** part/whole 비율을 문자열 % 로 (소수점 자리수 지정) */
	private String percentOf(int part, int base, int scale) {
		if (base == 0)
			return "0%";
		// Done in double to avoid integer division. For example, part 1 and base 3 at scale 2 give
		// 33.333..., shown as "33.33%".
		double p = (part * 100.0) / base;
		return String.format(Locale.KOREA, "%." + scale + "f%%", p); // % 인용 두 개 필요
	}

	/** 정보 내역 텍스트 (전체 주문 요약) */
	private String getMemo(OrderSummary summary) {
		String formatMemo = "주문건수: %s건%n고유상품수: %s개%n총주문수량: %s개%n%n총주문금액: %s원%n마켓수수료금액: %s원%n수수료율: %s%n공급금액: %s원%n할인금액: %s원%n실주문금액: %s원%n실수수료율: %s%n정산예정금액: %s원%n배송비: %s원%n실주문금액(배송비포함): %s원%n정산예정금액(배송비포함): %s원%n";
		// Uses _list.size() for the order count, so this memo always describes the whole list. The
		// fourteen %s slots are filled in the same order as the format string's lines.
		return String.format(formatMemo, fmtInt(_list.size()), fmtInt(summary.uniqueProdCount), fmtInt(summary.qty),
				fmtInt(summary.totalCost), fmtInt(summary.marketFee),
				percentOf(summary.marketFee, summary.totalCost, 2), fmtInt(summary.supply), fmtInt(summary.discount),
				fmtInt(summary.realTotal), percentOf(summary.marketFee, summary.realTotal, 2), fmtInt(summary.expect),
				fmtInt(summary.delvCost), fmtInt(summary.realPlusD), fmtInt(summary.expectPlusD));
	}

////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {

			// Accepts an array or any Collection as input. Any other input gives no rows.
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			}

			if (inputElement instanceof Collection) {
				return ((Collection<?>) inputElement).toArray();
			}

			return new Object[0];
		}

	}

	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		@Override
		public Color getForeground(Object element, int columnIndex) {

			return null;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			// Every row element must be an OrderStatisticsDto; this is true because all five
			// inputs are lists of them.
			OrderStatisticsDto dto = (OrderStatisticsDto) element;

			String value = "";
			switch (columnIndex) {
				case 0:
					value = dto.gubun;
					break;
				case 1:
					value = dto.orderCnt;
					break;
				case 2:
					value = dto.items;
					break;
				case 3:
					value = dto.total;
					break;
				case 4:
					value = dto.marketFee;
					break;
				case 5:
					value = dto.rate;
					break;
				case 6:
					value = dto.supply;
					break;
				case 7:
					value = dto.discount;
					break;
				case 8:
					value = dto.realTotal;
					break;
				case 9:
					value = dto.expected;
					break;
				case 10:
					value = dto.delvCost;
					break;
				case 11:
					value = dto.realTotalPlusDelv;
					break;
				case 12:
					value = dto.expectPlusDelv;
					break;
				case 13:
					value = dto.companygoodscd;
					break;
			}
			// A column index with no case returns an empty string.
			return value;
		}
	}

	/////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		// Only a close button is created, with the cancel id, so the dialog has no OK action and
		// always closes with the cancel code.
		btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		// The window title is set before the parent class configures the shell.
		newShell.setText("통계");
		super.configureShell(newShell);
	}

}
