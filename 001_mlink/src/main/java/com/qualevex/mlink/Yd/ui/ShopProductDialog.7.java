package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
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

/**
 * Product dialog built on CommandDialog. The fields here hold the widgets of the add-on purchase
 * option tab and are assigned in createAddOptionDialogArea, so they stay null until that method
 * has run. The grid and its two name columns are public so code outside this file can reach them.
 */
public class ShopProductDialog extends CommandDialog implements IShopListener{
	private Button btn_allSelect1;
	private Button btn_add1;
	private Button btn_delete1;
	private Label label_space2;
	public Grid grid_addOption;
	private GridColumn gridColumn1_select;
	public GridColumn gridColumn1_type1;
	public GridColumn gridColumn1_type2;
	private GridColumn gridColumn1_addAmt;
	private GridColumn gridColumn1_saleQty;
	private GridColumn gridColumn1_extraWgt;
	private GridColumn gridColumn1_soldout;
	private GridColumn gridColumn1_barcode;
	private GridColumn gridColumn1_userCode;
	private TabFolder tabFolder;
	private Button btnkorMarketSave;

	/**
	 * Builds the add-on purchase option tab, with its toolbar buttons, option grid and column definitions.
	 */
	private void createAddOptionDialogArea() {
		TabItem tabItem_addBuyOption = new TabItem(tabFolder, SWT.NONE);
		tabItem_addBuyOption.setText("추가구매옵션");

		Composite composite_addBuyOption = new Composite(tabFolder, SWT.NONE);
		tabItem_addBuyOption.setControl(composite_addBuyOption);
		composite_addBuyOption.setLayout(new GridLayout(1, false));

		TabFolder tabFolder_addBuyOption = new TabFolder(composite_addBuyOption, SWT.NONE);
		GridData gd_tabFolder_addBuyOption = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_tabFolder_addBuyOption.widthHint = 1214;
		gd_tabFolder_addBuyOption.heightHint = 849;
		tabFolder_addBuyOption.setLayoutData(gd_tabFolder_addBuyOption);

		TabItem tabItem_korMarket = new TabItem(tabFolder_addBuyOption, SWT.NONE);
		tabItem_korMarket.setText("국내마켓");
		
		Composite composite_korMarket = new Composite(tabFolder_addBuyOption, SWT.NONE);
		tabItem_korMarket.setControl(composite_korMarket);
		// This panel is a 33-column GridLayout filled strictly in creation order, so every row
		// must add up to 33 cells. The bare Labels below are filler cells that push the next real
		// widget onto the right row. Adding, removing or re-spanning any widget without changing
		// the filler count shifts everything after it.
		composite_korMarket.setLayout(new GridLayout(33, false));
		
		btnkorMarketSave = new Button(composite_korMarket, SWT.NONE);
		btnkorMarketSave.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		btnkorMarketSave.setText("추가구매옵션저장");
		btnkorMarketSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
		// Only widgetSelected saves. widgetDefaultSelected is left empty, so a default selection
		// on the button does nothing.
		btnkorMarketSave.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				setbtnkorMarketSave();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
		// 32 fillers complete row one: the save button takes 1 cell, and 1 + 32 = 33.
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
		
		Label label_addBuyOption = new Label(composite_korMarket, SWT.NONE);
		label_addBuyOption.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_addBuyOption.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 24, 1));
		label_addBuyOption.setText("추가구매 옵션");
		
		// Nine fillers close the title row: 24 + 9 = 33.
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		
		Label label_space = new Label(composite_korMarket, SWT.NONE);
		label_space.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 32, 1));
		label_space.setText("  ");

		// The spacer spans 32 cells, and this single filler makes 33.
		new Label(composite_korMarket, SWT.NONE);

		Label label_notice1 = new Label(composite_korMarket, SWT.NONE);
		label_notice1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 28, 1));
		label_notice1.setText("＊ 구매자가 본 상품 구매 시 추가로 구매할 수 있는 옵션이 있다면 작성하십시오.");
		
		// Five fillers follow the 28-cell notice: 28 + 5 = 33.
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);

		Label label_notice2 = new Label(composite_korMarket, SWT.NONE);
		label_notice2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 31, 1));
		label_notice2.setText("＊ 옵션구분 : 최대 15개/ 옵션당 상세물품: 최대 300개로 제한 됩니다.");		
		// Thirty-five fillers follow a 31-cell notice. Two finish its row (31 + 2), and the other
		// 33 make one whole empty row before the next notice.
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
			
		// This notice spans all 33 columns, so it needs no filler.
		Label label_notice3 = new Label(composite_korMarket, SWT.NONE);
		label_notice3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 33, 1));
		label_notice3.setText("＊ 판매된 옵션 금액은 본 상품과 동일하게 낙찰 수수료 차감 됩니다.");
		
		Label label_space1 = new Label(composite_korMarket, SWT.NONE);
		label_space1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 32, 1));
		label_space1.setText("    ");
		
		// Each 32-span line from here on is closed by one filler (32 + 1 = 33).
		new Label(composite_korMarket, SWT.NONE);
		
		Label label_notice4 = new Label(composite_korMarket, SWT.NONE);
		label_notice4.setForeground(SWTResourceManager.getColor(3));
		label_notice4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 32, 1));
		// This notice tells users that a quantity of 0 marks an option as sold out, or hides it,
		// depending on the shop. Whatever handles the sale-quantity column has to keep that
		// meaning.
		label_notice4.setText("＊ 옵션 별로 품절을 원하실 경우 수량을 0 으로 넣어주시면 인터파크를 제외한 쇼핑몰은 품절 표시가 되며 인터파크는 해당 옵션이 노출되지 않습니다.");		
		
		new Label(composite_korMarket, SWT.NONE);
		
		Label label_notice5 = new Label(composite_korMarket, SWT.NONE);
		label_notice5.setForeground(SWTResourceManager.getColor(3));
		label_notice5.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 32, 1));
		// The listed characters are stated as not allowed. Any input check on the grid is expected
		// to enforce this text.
		label_notice5.setText("＊ 다음의 기호는 입력이 불가능합니다. (=,엔터)");
		
		new Label(composite_korMarket, SWT.NONE);
		
		Label label_notcie6 = new Label(composite_korMarket, SWT.NONE);
		label_notcie6.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 31, 1));
		label_notcie6.setText("\t※ 추가무게(g)는 11번가 전세계배송 상품의 경우에만 등록해 주시면 됩니다.");
		
		// Two fillers close the 31-cell notice: 31 + 2 = 33.
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		
		Label label_notice7 = new Label(composite_korMarket, SWT.NONE);
		label_notice7.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 25, 1));
		label_notice7.setText("\t※ 유저관리코드 ~현재재고 항목은 재고관리 부가서비스를 사용하시는 판매자 분들만 등록해 주시면 됩니다.");		
		// Eight fillers close the 25-cell notice: 25 + 8 = 33.
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		
		Composite composite_optionGrid = new Composite(composite_korMarket, SWT.NONE);
		// The option panel takes 1 column and spans 2 rows, which changes the filler count at the
		// end of the method.
		GridData gd_composite_optionGrid = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
		gd_composite_optionGrid.heightHint = 633;
		composite_optionGrid.setLayoutData(gd_composite_optionGrid);
		// The inner panel has six columns: the three buttons, the spacer label and two fillers
		// make row one, and the grid spans all six below them.
		composite_optionGrid.setLayout(new GridLayout(6, false));
		
		btn_allSelect1 = new Button(composite_optionGrid, SWT.NONE);
		btn_allSelect1.setText("전체선택");
		btn_allSelect1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N전체선택.png"));
		btn_allSelect1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setAddOptAllSelect();
			}
		});

		btn_add1 = new Button(composite_optionGrid, SWT.NONE);
		btn_add1.setText("추가");
		btn_add1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N등록.png"));
		btn_add1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The string passed here matches the text of this tab, which is set at the top of
				// this method.
				setAddOptionRow("추가구매옵션");
			}
		});

		btn_delete1 = new Button(composite_optionGrid, SWT.NONE);
		btn_delete1.setText("삭제");
		btn_delete1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N삭제.png"));
		btn_delete1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDeleteAddOptionRow();
			}
		});

		label_space2 = new Label(composite_optionGrid, SWT.NONE);
		// The spacer's text width, not a layout hint, pushes any later cell in this row to the
		// right. Shortening the string changes the toolbar spacing.
		label_space2.setText(" \t\t\t\t\t\t\t\t\t   \t\t\t\t      ");
		
		new Label(composite_optionGrid, SWT.NONE);

		new Label(composite_optionGrid, SWT.NONE);

		// Column order follows creation order below. The index of each column is its position in
		// that sequence: select 0, type1 1, type2 2, amount 3, quantity 4, weight 5, sold out 6,
		// barcode 7, user code 8. Inserting a column shifts every index after it.
		grid_addOption = new Grid(composite_optionGrid, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData gd_grid_addOption = new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1);
		gd_grid_addOption.widthHint = 1181;
		gd_grid_addOption.heightHint = 592;
		grid_addOption.setLayoutData(gd_grid_addOption);
		grid_addOption.setRowHeaderVisible(true);
		grid_addOption.setTouchEnabled(true);
		grid_addOption.setHeaderVisible(true);
		// With cell selection enabled, selection works per cell rather than per row.
		grid_addOption.setVisibleLinesColumnPack(true);
		grid_addOption.setCellSelectionEnabled(true);

		// SWT.CHECK makes this a checkbox column. The "sold out" column is built the same way.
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
		// This column is created with an empty header.
		gridColumn1_type2.setText("");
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
		
		// The 64 trailing fillers complete the two rows the option panel spans. The first row has
		// 33 - 1 = 32 free cells, and the second also has 32 because the panel's vertical span
		// holds column one: 32 + 32 = 64.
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
}
