package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ShopProductAddDialog extends CommandDialog implements IShopListener {
	private TabFolder tabFolder;
	private Button btn_allSelect1;
	private Button btn_add1;
	public Grid grid_addOption;
	private GridColumn gridColumn1_select;
	public GridColumn gridColumn1_type1;
	public GridColumn gridColumn1_type2;
	private GridColumn gridColumn1_addAmt;

	/*
	 * Builds the additional purchase option tab: notices, the select/add/delete
	 * buttons and the option grid. Empty labels fill the 33-column layout.
	 */
	private void createAddOptionDialogArea(){
		// tabFolder must already exist before this method runs, because both the tab item and its
		// composite are created as its children.
		TabItem tabItem_addBuyOption = new TabItem(tabFolder, SWT.NONE);
		tabItem_addBuyOption.setText("추가구매옵션");

		Composite composite_addBuyOption = new Composite(tabFolder, SWT.NONE);
		tabItem_addBuyOption.setControl(composite_addBuyOption);
		composite_addBuyOption.setLayout(new GridLayout(1, false));

		TabFolder tabFolder_addBuyOption = new TabFolder(composite_addBuyOption, SWT.NONE);
		GridData gd_tabFolder_addBuyOption = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Fixed size hints with no grab, so the inner folder keeps this size instead of growing
		// with the dialog.
		gd_tabFolder_addBuyOption.widthHint = 1214;
		gd_tabFolder_addBuyOption.heightHint = 849;
		tabFolder_addBuyOption.setLayoutData(gd_tabFolder_addBuyOption);

		TabItem tabItem_korMarket = new TabItem(tabFolder_addBuyOption, SWT.NONE);
		tabItem_korMarket.setText("국내마켓");

		Composite composite_korMarket = new Composite(tabFolder_addBuyOption, SWT.NONE);
		tabItem_korMarket.setControl(composite_korMarket);
		// Every row must fill all 33 cells. Each spanned label is followed by enough empty labels
		// to reach 33; for example, the heading spans 24 and is padded by 9. Adding or removing
		// one filler shifts every later control into the wrong row and column.
		composite_korMarket.setLayout(new GridLayout(33, false));

		Label label_addBuyOption = new Label(composite_korMarket, SWT.NONE);
		label_addBuyOption.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_addBuyOption.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 24, 1));
		label_addBuyOption.setText("추가구매 옵션");
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);

		// 32 + 1 filler = 33: a blank spacer row under the heading.
		Label label_space = new Label(composite_korMarket, SWT.NONE);
		label_space.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 32, 1));
		label_space.setText("  ");
		new Label(composite_korMarket, SWT.NONE);

		Label label_notice1 = new Label(composite_korMarket, SWT.NONE);
		label_notice1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 28, 1));
		label_notice1.setText("＊ 구매자가 본 상품 구매 시 추가로 구매할 수 있는 옵션이 있다면 작성하십시오.");
		// 28 + 5 fillers = 33.
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);

		Label label_notice2 = new Label(composite_korMarket, SWT.NONE);
		label_notice2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 31, 1));
		label_notice2.setText("＊ 옵션구분 : 최대 15개/ 옵션당 상세물품: 최대 300개로 제한 됩니다.");
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);

		Label label_notice3 = new Label(composite_korMarket, SWT.NONE);
		// Spans all 33 columns, so no filler follows.
		label_notice3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 33, 1));
		label_notice3.setText("＊ 판매된 옵션 금액은 본 상품과 동일하게 낙찰 수수료 차감 됩니다.");

		Label label_space1 = new Label(composite_korMarket, SWT.NONE);
		label_space1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 32, 1));
		label_space1.setText("    ");
		new Label(composite_korMarket, SWT.NONE);

		Label label_notice4 = new Label(composite_korMarket, SWT.NONE);
		label_notice4.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_notice4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 32, 1));
		label_notice4.setText("＊ 옵션 별로 품절을 원하실 경우 수량을 0 으로 넣어주시면 인터파크를 제외한 쇼핑몰은 품절 표시가 되며 인터파크는 해당 옵션이 노출되지 않습니다.");
		new Label(composite_korMarket, SWT.NONE);

		Label label_notice5 = new Label(composite_korMarket, SWT.NONE);
		label_notice5.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_notice5.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 32, 1));
		label_notice5.setText("＊ 다음의 기호는 입력이 불가능합니다. (=,엔터)");
		new Label(composite_korMarket, SWT.NONE);

		Label label_notcie6 = new Label(composite_korMarket, SWT.NONE);
		label_notcie6.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 31, 1));
		label_notcie6.setText("\t※ 추가무게(g)는 11번가 전세계배송 상품의 경우에만 등록해 주시면 됩니다.");
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);

		Label label_notice7 = new Label(composite_korMarket, SWT.NONE);
		label_notice7.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 25, 1));
		label_notice7.setText("\t※ 유저관리코드 ~현재재고 항목은 재고관리 부가서비스를 사용하시는 판매자 분들만 등록해 주시면 됩니다.");
		// 25 + 8 fillers = 33; this completes the last notice row before the option area.
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);

		Composite composite_optionGrid = new Composite(composite_korMarket, SWT.NONE);
		// Spans one column but two rows, so each of the next two rows has only 32 free cells. The
		// 64 empty labels created after the grid columns fill them (32 + 32).
		GridData gd_composite_optionGrid = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
		gd_composite_optionGrid.heightHint = 633;
		composite_optionGrid.setLayoutData(gd_composite_optionGrid);
		// Six columns. The three buttons, the padding label and two empty labels form the first
		// row, and the grid below spans all six.
		composite_optionGrid.setLayout(new GridLayout(6, false));
		btn_allSelect1 = new Button(composite_optionGrid, SWT.NONE);
		btn_allSelect1.setText("전체선택");
		btn_allSelect1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N전체선택.png"));
		btn_allSelect1.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			public void widgetSelected(SelectionEvent e) {
				setAddOptAllSelect();
			}
		});

		btn_add1 = new Button(composite_optionGrid, SWT.NONE);
		btn_add1.setText("추가");
		btn_add1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N등록.png"));
		btn_add1.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			public void widgetSelected(SelectionEvent e) {
				// Passes the same text used as this tab's title.
				setAddOptionRow("추가구매옵션");
			}
		});

		btn_delete1 = new Button(composite_optionGrid, SWT.NONE);
		btn_delete1.setText("삭제");
		btn_delete1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N삭제.png"));
		btn_delete1.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			public void widgetSelected(SelectionEvent e) {
				setDeleteAddOptionRow();
			}
		});

		label_space2 = new Label(composite_optionGrid, SWT.NONE);
		// The tab and space text only widens this cell; it carries no content.
		label_space2.setText(" \t\t\t\t\t\t\t\t\t   \t\t\t\t      ");
		new Label(composite_optionGrid, SWT.NONE);
		new Label(composite_optionGrid, SWT.NONE);
		grid_addOption = new Grid(composite_optionGrid, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		// 592 high inside the 633-high option composite leaves room for the button row above it.
		GridData gd_grid_addOption = new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1);
		gd_grid_addOption.widthHint = 1181;
		gd_grid_addOption.heightHint = 592;
		grid_addOption.setLayoutData(gd_grid_addOption);
		grid_addOption.setRowHeaderVisible(true);
		grid_addOption.setTouchEnabled(true);
		grid_addOption.setHeaderVisible(true);
		grid_addOption.setVisibleLinesColumnPack(true);
		// Cells can be selected one at a time rather than only as whole rows.
		grid_addOption.setCellSelectionEnabled(true);

		// Creation order fixes the column indexes: 0 select, 1 product name, 2 type, 3 amount, 4
		// quantity, 5 weight, 6 sold out, 7 barcode, 8 user code. Any code that reads or writes
		// cells by index depends on this order. This is a check column, so its cells hold a
		// checked state rather than text.
		gridColumn1_select = new GridColumn(grid_addOption, SWT.CHECK);
		gridColumn1_select.setAlignment(SWT.CENTER);
		gridColumn1_select.setWordWrap(true);
		gridColumn1_select.setHeaderWordWrap(true);
		gridColumn1_select.setText("선택");
		gridColumn1_select.setWidth(50);

		gridColumn1_type1 = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_type1.setAlignment(SWT.CENTER);
		gridColumn1_type1.setText("추가상품명");
		gridColumn1_type1.setWidth(200);

		gridColumn1_type2 = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_type2.setAlignment(SWT.CENTER);
		gridColumn1_type2.setText("타입");
		gridColumn1_type2.setWidth(200);

		gridColumn1_addAmt = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_addAmt.setAlignment(SWT.CENTER);
		gridColumn1_addAmt.setText("추가금액");
		gridColumn1_addAmt.setWidth(120);

		gridColumn1_saleQty = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_saleQty.setAlignment(SWT.CENTER);
		gridColumn1_saleQty.setText("판매수량");
		gridColumn1_saleQty.setWidth(100);

		gridColumn1_extraWgt = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_extraWgt.setAlignment(SWT.CENTER);
		gridColumn1_extraWgt.setText("추가무게(g)");
		gridColumn1_extraWgt.setWidth(100);

		// The second check column, at index 6.
		gridColumn1_soldout = new GridColumn(grid_addOption, SWT.CHECK);
		gridColumn1_soldout.setAlignment(SWT.CENTER);
		gridColumn1_soldout.setText("품절");
		gridColumn1_soldout.setWidth(45);

		gridColumn1_barcode = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_barcode.setAlignment(SWT.CENTER);
		gridColumn1_barcode.setText("바코드");
		gridColumn1_barcode.setWidth(150);

		gridColumn1_userCode = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_userCode.setAlignment(SWT.CENTER);
		gridColumn1_userCode.setText("유저관리코드");
		gridColumn1_userCode.setWidth(200);
		// These fillers belong to composite_korMarket, not to the option composite. They land
		// after composite_optionGrid because SWT lays out children in creation order, so they must
		// stay after it.
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
	}

	private GridColumn gridColumn1_saleQty;
	private GridColumn gridColumn1_extraWgt;
	private GridColumn gridColumn1_soldout;
	private GridColumn gridColumn1_barcode;
	private GridColumn gridColumn1_userCode;
	private Button btn_delete1;
	private Label label_space2;

}
