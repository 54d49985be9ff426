package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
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
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Product registration dialog. This part builds the required-option tab: option type radios,
 * type/name inputs, and the grid of option rows.
 */
public class ShopProductAddDialog extends CommandDialog implements IShopListener {

	private TabFolder tabFolder;

	private Button btn_noneOption;
	private Button btn_useOption;
	private Group group_useOption;
	private Button btn_selectType;
	private Button btn_combinationType;
	private Button btn_independentType;

	private Label label_optType;
	private Label label_optName;

	private Text txt_optType1;
	private Text txt_optName1;
	private Text txt_optType2;
	private Text txt_optName2;
	private Text txt_optType3;
	private Text txt_optName3;

	private Button btn_combinationReg;
	private Button btn_optExtract;
	private Button btn_allSelect;
	private Button btn_add;
	private Button btn_delete;

	public GridTableViewer gridTableViewer_option;
	public Grid grid_option;
	private GridColumn gridColumn_select;
	public GridColumn gridColumn_type1;
	public GridColumn gridColumn_type2;
	public GridColumn gridColumn_type3;
	private GridColumn gridColumn_addAmt;
	private GridColumn gridColumn_saleQty;
	private GridColumn gridColumn_extraWgt;
	private GridColumn gridColumn_soldout;
	private GridColumn gridColumn_barcode;
	private GridColumn gridColumn_userCode;

	
	
	/**
	 * 상품등록 옵션설정탭
	 */
	private void createOptionDialogArea() {

		// tabFolder must already be created before this runs, because the option tab is added to
		// it.
		TabItem tabItem_option = new TabItem(tabFolder, SWT.NONE);
		tabItem_option.setText("필수옵션");

		// Must be a child of tabFolder, because TabItem.setControl only accepts a control whose
		// parent is the item's folder.
		Composite composite_option = new Composite(tabFolder, SWT.NONE);
		tabItem_option.setControl(composite_option);
		composite_option.setLayout(new GridLayout(1, false));

		Label label_noti = new Label(composite_option, SWT.NONE);
		label_noti.setText("＊국내 마켓 필수옵션 설정과 글로벌 마켓 필수옵션 등록 방식이 달라 국내/해외 구분하여 tab별로 설정해 주셔야 합니다.");

		Label label_noti1 = new Label(composite_option, SWT.NONE);
		label_noti1.setText("＊나라별 설정되는 기본언어, 판매 금액 통화가 다르오니 꼭 확인해 주시기 바랍니다.");

		TabFolder tabFolder_basicOption = new TabFolder(composite_option, SWT.NONE);
		tabFolder_basicOption.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		TabItem tabItem_basicOption = new TabItem(tabFolder_basicOption, SWT.NONE);
		tabItem_basicOption.setText("기본옵션");

		Composite composite_basicOption = new Composite(tabFolder_basicOption, SWT.NONE);
		tabItem_basicOption.setControl(composite_basicOption);
		// Five cells per row: label, spacer, "없음", spacer, "있음". That fills the first row, so the
		// 5-wide option group starts on a new row. Removing a spacer shifts the row and wraps the
		// group.
		composite_basicOption.setLayout(new GridLayout(5, false));

		Label label_optionType = new Label(composite_basicOption, SWT.NONE);
		label_optionType.setText("옵션타입");
		new Label(composite_basicOption, SWT.NONE);

		// "없음" and "있음" share composite_basicOption, which makes them one exclusive radio pair.
		btn_noneOption = new Button(composite_basicOption, SWT.RADIO);
		btn_noneOption.setText("없음");
		// Cell position comes from the order widgets are created, not from the property calls that
		// follow. This spacer takes the cell after "없음" even though it is created before the radio
		// is configured.
		new Label(composite_basicOption, SWT.NONE);
		btn_noneOption.setEnabled(true);
		btn_noneOption.setSelection(true);
		btn_noneOption.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The refresh runs after this selection event returns, so optionDisplay reads both
				// radios once the click has settled. A click also notifies the radio being
				// deselected, so optionDisplay can run twice for one change.
				Display.getDefault().asyncExec(new Runnable() {
					@Override
					public void run() {
						optionDisplay();
					}
				});
			}
		});

		btn_useOption = new Button(composite_basicOption, SWT.RADIO);
		btn_useOption.setText("있음");
		btn_useOption.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Deferred for the same reason as the "없음" handler, so either radio can trigger
				// the refresh and it reads the settled selection.
				Display.getDefault().asyncExec(new Runnable() {
					@Override
					public void run() {
						optionDisplay();
					}
				});
			}
		});

		group_useOption = new Group(composite_basicOption, SWT.NONE);
		group_useOption.setLayout(new GridLayout(3, false));
		group_useOption.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 5, 1));
		// Starts hidden because "없음" is preselected above. Without GridData.exclude the hidden
		// group still keeps its space in the parent layout.
		group_useOption.setVisible(false);

		btn_selectType = new Button(group_useOption, SWT.CHECK);
		btn_selectType.setText("선택형");

		// This radio and the next one share group_useOption, so they exclude only each other, not
		// the "없음"/"있음" pair. Neither is selected at start, and the "선택형" check box is not part of
		// this group.
		btn_combinationType = new Button(group_useOption, SWT.RADIO);
		btn_combinationType.setText("조합형");

		btn_independentType = new Button(group_useOption, SWT.RADIO);
		btn_independentType.setText("독립형");

		Label label_noti2 = new Label(group_useOption, SWT.NONE);
		label_noti2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		label_noti2.setText("하단의 옵션 기준에 맞지 않는 경우는 <구매자 입력형> 옵션으로 사용하시기 바랍니다.");

		Label label_noti3 = new Label(group_useOption, SWT.NONE);
		label_noti3.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		label_noti3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		label_noti3.setText("다음의 기호는 입력이 불가능합니다 (=,엔터)");

		Label label_noti4 = new Label(group_useOption, SWT.NONE);
		label_noti4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		label_noti4.setText("＊일부 쇼핑몰의 경우 옵션타입이 타입2 까지만 등록 가능하오니, 옵션 설정시 주의하여 주시기 바랍니다.");

		Label label_noti5 = new Label(group_useOption, SWT.NONE);
		label_noti5.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_noti5.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		label_noti5.setText("＊상품등록 시, 옵션의 재고 수량이 0이하 이거나 [품절] 인 경우는 제외등록 되며,");

		Label label_noti6 = new Label(group_useOption, SWT.NONE);
		label_noti6.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_noti6.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		label_noti6.setText("＊상품수정 시에는 판매중인 옵션이 품절 처리 됩니다. (단, 옵션별 재고관리 기능이 제공되지 않는 쇼핑몰은 반영되지 않습니다.)");

		Label label_noti7 = new Label(group_useOption, SWT.NONE);
		label_noti7.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_noti7.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		label_noti7.setText("＊상기 내용은 사이트의 특성에 따라 적용되지 않을 수 있으니 이용에 참고해 주시기 바랍니다.");

		Label label_noti8 = new Label(group_useOption, SWT.NONE);
		label_noti8.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		label_noti8.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		label_noti8.setText("＊일부 쇼핑몰의 경우 해당 쇼핑몰 상품등록 정책에 따라 옵션 가격이 반영되지 않을 수 있습니다.");

		Label label_noti9 = new Label(group_useOption, SWT.NONE);
		label_noti9.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		label_noti9.setText("＊ESM+(옥션,G마켓)는 세트정보의 옵션 재고수량 관리에 따라 '재고관리 사용함' 으로 설정하셔야만 옵션 별 품절이 가능합니다.");

		Label label_contour = new Label(group_useOption, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_contour = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		// The separator does not fill horizontally, so this hint alone sets the length of the
		// line.
		gd_label_contour.widthHint = 732;
		label_contour.setLayoutData(gd_label_contour);

		Composite composite_textOption = new Composite(group_useOption, SWT.NONE);
		composite_textOption.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		// Two columns: option types on the left and option names on the right. The header labels
		// are followed by three type/name rows and then the register/extract buttons, in that
		// order.
		composite_textOption.setLayout(new GridLayout(2, false));

		label_optType = new Label(composite_textOption, SWT.NONE);
		label_optType.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		label_optType.setText("옵션타입");

		label_optName = new Label(composite_textOption, SWT.NONE);
		label_optName.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		label_optName.setText("옵션명");

		txt_optType1 = new Text(composite_textOption, SWT.BORDER);
		txt_optType1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_optName1 = new Text(composite_textOption, SWT.BORDER);
		txt_optName1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_optType2 = new Text(composite_textOption, SWT.BORDER);
		txt_optType2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_optName2 = new Text(composite_textOption, SWT.BORDER);
		txt_optName2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_optType3 = new Text(composite_textOption, SWT.BORDER);
		txt_optType3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_optName3 = new Text(composite_textOption, SWT.BORDER);
		txt_optName3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		btn_combinationReg = new Button(composite_textOption, SWT.NONE);
		btn_combinationReg.setText("옵션 조합 등록");
		btn_combinationReg.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N화살표하.png"));
		btn_combinationReg.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				regCombinationOption();
			}
		});

		btn_optExtract = new Button(composite_textOption, SWT.NONE);
		btn_optExtract.setText("현재 옵션 추출");
		btn_optExtract.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N화살표상.png"));
		btn_optExtract.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				extractOption();
			}
		});
		
		Composite composite_optionInfo = new Composite(composite_textOption, SWT.NONE);
		composite_optionInfo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		composite_optionInfo.setLayout(new GridLayout(3, false));

		btn_allSelect = new Button(composite_optionInfo, SWT.NONE);
		btn_allSelect.setText("전체선택");
		btn_allSelect.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N전체선택.png"));
		btn_allSelect.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setAllSelect();
			}
		});

		btn_add = new Button(composite_optionInfo, SWT.NONE);
		btn_add.setText("추가");
		btn_add.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N등록.png"));
		btn_add.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				// The label passed here has the same text as this tab's title.
				setAddOptionRow("필수옵션");
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		btn_delete = new Button(composite_optionInfo, SWT.NONE);
		btn_delete.setText("삭제");
		btn_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N삭제.png"));
		btn_delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDeleteOptionRow();
			}
		});

		// SWT.MULTI lets several rows be selected at once.
		gridTableViewer_option = new GridTableViewer(composite_optionInfo, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		grid_option = gridTableViewer_option.getGrid();
		// Fixed size hints keep the grid at 1160x500 whatever rows it holds. The CENTER vertical
		// alignment means grabbed extra height is not filled.
		GridData gd_grid_option = new GridData(SWT.LEFT, SWT.CENTER, false, true, 3, 1);
		gd_grid_option.heightHint = 500;
		gd_grid_option.widthHint = 1160;
		grid_option.setLayoutData(gd_grid_option);
		grid_option.setHeaderVisible(true);
		grid_option.setRowHeaderVisible(true);
		grid_option.setTouchEnabled(true);
		grid_option.setVisibleLinesColumnPack(true);
		// With cell selection on, selection is tracked per cell rather than per whole row.
		grid_option.setCellSelectionEnabled(true);

		// Creation order fixes each column's index: select 0, type1 to type3 are 1 to 3, addAmt 4,
		// saleQty 5, extraWgt 6, soldout 7, barcode 8, userCode 9. Inserting or reordering a
		// column shifts every later index.
		gridColumn_select = new GridColumn(grid_option, SWT.CHECK);
		gridColumn_select.setAlignment(SWT.CENTER);
		gridColumn_select.setWordWrap(true);
		gridColumn_select.setHeaderWordWrap(true);
		gridColumn_select.setText("선택");
		gridColumn_select.setWidth(50);
		gridColumn_select.setCheckable(true);

		gridColumn_type1 = new GridColumn(grid_option, SWT.NONE);
		gridColumn_type1.setAlignment(SWT.CENTER);
		gridColumn_type1.setWordWrap(true);
		gridColumn_type1.setHeaderWordWrap(true);
		gridColumn_type1.setText("타입1");
		gridColumn_type1.setWidth(160);

		gridColumn_type2 = new GridColumn(grid_option, SWT.NONE);
		gridColumn_type2.setAlignment(SWT.CENTER);
		gridColumn_type2.setWordWrap(true);
		gridColumn_type2.setHeaderWordWrap(true);
		gridColumn_type2.setText("타입2");
		gridColumn_type2.setWidth(160);

		gridColumn_type3 = new GridColumn(grid_option, SWT.NONE);
		gridColumn_type3.setAlignment(SWT.CENTER);
		gridColumn_type3.setWordWrap(true);
		gridColumn_type3.setHeaderWordWrap(true);
		gridColumn_type3.setText("타입3");
		gridColumn_type3.setWidth(160);

		gridColumn_addAmt = new GridColumn(grid_option, SWT.NONE);
		gridColumn_addAmt.setAlignment(SWT.CENTER);
		gridColumn_addAmt.setWordWrap(true);
		gridColumn_addAmt.setHeaderWordWrap(true);
		gridColumn_addAmt.setText("추가금액");
		gridColumn_addAmt.setWidth(80);

		gridColumn_saleQty = new GridColumn(grid_option, SWT.NONE);
		gridColumn_saleQty.setAlignment(SWT.CENTER);
		gridColumn_saleQty.setWordWrap(true);
		gridColumn_saleQty.setHeaderWordWrap(true);
		gridColumn_saleQty.setText("판매수량");
		gridColumn_saleQty.setWidth(80);

		gridColumn_extraWgt = new GridColumn(grid_option, SWT.NONE);
		gridColumn_extraWgt.setAlignment(SWT.CENTER);
		gridColumn_extraWgt.setWordWrap(true);
		gridColumn_extraWgt.setHeaderWordWrap(true);
		gridColumn_extraWgt.setText("추가무게(g)");
		gridColumn_extraWgt.setWidth(80);

		gridColumn_soldout = new GridColumn(grid_option, SWT.CHECK);
		gridColumn_soldout.setAlignment(SWT.CENTER);
		gridColumn_soldout.setWordWrap(true);
		gridColumn_soldout.setHeaderWordWrap(true);
		gridColumn_soldout.setText("품절");
		gridColumn_soldout.setWidth(60);

		gridColumn_barcode = new GridColumn(grid_option, SWT.NONE);
		gridColumn_barcode.setAlignment(SWT.CENTER);
		gridColumn_barcode.setWordWrap(true);
		gridColumn_barcode.setHeaderWordWrap(true);
		gridColumn_barcode.setText("바코드");
		gridColumn_barcode.setWidth(130);
		
		gridColumn_userCode = new GridColumn(grid_option, SWT.NONE);
		gridColumn_userCode.setAlignment(SWT.CENTER);
		gridColumn_userCode.setWordWrap(true);
		gridColumn_userCode.setHeaderWordWrap(true);
		gridColumn_userCode.setText("유저관리코드");
		gridColumn_userCode.setWidth(200);

	}

	
}
