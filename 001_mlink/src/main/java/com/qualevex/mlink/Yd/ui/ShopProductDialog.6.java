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
 * Dialog for a shop product. This part builds the required-option tab, its option type controls,
 * the option name inputs and the option grid.
 */
public class ShopProductDialog extends CommandDialog implements IShopListener{

	private Button btn_noneOption;
	public  Button btn_useOption;
	private Group group_useOption;

	private Button btn_selectType;				// 선택형
	private Button btn_combinationType;			// 조합형
	private Button btn_independentType;			// 독립형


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
	private Button btn_add,btn_delete;

	public  GridTableViewer gridTableViewer_option;
	public  Grid grid_option;
	private GridColumn gridColumn_select;
	public  GridColumn gridColumn_type1;
	public  GridColumn gridColumn_type2;
	public  GridColumn gridColumn_type3;
	private GridColumn gridColumn_addAmt;
	private GridColumn gridColumn_saleQty;
	private GridColumn gridColumn_extraWgt;
	private GridColumn gridColumn_soldout;
	private GridColumn gridColumn_barcode;
	private GridColumn gridColumn_userCode;
	private TabFolder tabFolder;
	private Button btnOptionSave;


	/**
	 * Builds the required-option tab inside tabFolder, so tabFolder must already exist when this
	 * runs, because SWT rejects a null parent. Widgets are kept in fields so other methods can
	 * read them later.
	 */
	private void createOptionDialogArea(){
		/******************************************************************************
		 * 필수옵션 탭
		 ******************************************************************************/	
		TabItem tabItem_option = new TabItem(tabFolder, SWT.NONE);
		tabItem_option.setText("필수옵션");

		// The page composite takes tabFolder as its parent because TabItem.setControl accepts only
		// a control whose parent is that same folder.
		Composite composite_option = new Composite(tabFolder, SWT.NONE);
		tabItem_option.setControl(composite_option);
		composite_option.setLayout(new GridLayout(1, false));

		btnOptionSave = new Button(composite_option, SWT.NONE);
		btnOptionSave.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		btnOptionSave.setText("필수옵션저장");
		btnOptionSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));	
		btnOptionSave.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				setOptionSave();
			}
			public void widgetDefaultSelected(SelectionEvent e) {}
		});
		Label label_noti = new Label(composite_option, SWT.NONE);
		label_noti.setText("＊국내 마켓 필수옵션 설정과 글로벌 마켓 필수옵션 등록 방식이 달라 국내/해외 구분하여 tab별로 설정해 주셔야 합니다.");
		Label label_noti1 = new Label(composite_option, SWT.NONE);
		label_noti1.setText("＊나라별 설정되는 기본언어, 판매 금액 통화가 다르오니 꼭 확인해 주시기 바랍니다.");

		TabFolder tabFolder_basicOption;
		TabItem tabItem_basicOption;
		Composite composite_basicOption; 
		GridLayout gridLayout;
		// The inner folder fills and grabs in both directions, so the basic-option page and the
		// grid inside it get the space left below the notices.
		tabFolder_basicOption = new TabFolder(composite_option, SWT.NONE);
		tabFolder_basicOption.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));	

		tabItem_basicOption = new TabItem(tabFolder_basicOption, SWT.NONE);
		tabItem_basicOption.setText("기본옵션");

		/*--------------------------------------------------------
		 *  기본옵션 탭 
		 *--------------------------------------------------------*/
		composite_basicOption = new Composite(tabFolder_basicOption, SWT.NONE);	
		tabItem_basicOption.setControl(composite_basicOption);
		// Five columns. The blank labels created below are spacer cells that put the two radios in
		// columns 3 and 5. Removing one shifts the radios out of place. The group after them spans
		// all five columns, so it starts on its own row.
		composite_basicOption.setLayout(new GridLayout(5, false));
		Label label_optionType = new Label(composite_basicOption, SWT.NONE);
		label_optionType.setText("옵션타입");

		new Label(composite_basicOption, SWT.NONE);
		btn_noneOption = new Button(composite_basicOption, SWT.RADIO);	
		btn_noneOption.setText("없음");

		new Label(composite_basicOption, SWT.NONE);

		btn_noneOption.setEnabled(true);
		// asyncExec defers optiondisplay until the current selection event has finished, so it
		// reads the final state of both radios. SWT also sends a selection event to the radio
		// being deselected, so one toggle can queue optiondisplay twice. It must give the same
		// result when repeated.
		btn_noneOption.addSelectionListener(new SelectionAdapter(){            	

			public void widgetSelected(SelectionEvent e) {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {     
						optiondisplay();
					}
				});
			}
		});
		btn_useOption = new Button(composite_basicOption, SWT.RADIO);
		btn_useOption.setText("있음");
		btn_useOption.addSelectionListener(new SelectionAdapter(){            	
			public void widgetSelected(SelectionEvent e) {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {            
						optiondisplay();
					}
				});
			}
		});

		// The group is a separate parent, so its radios form their own exclusive set and never
		// clear the none/use pair above.
		group_useOption = new Group(composite_basicOption, SWT.NONE);
		gridLayout = new GridLayout(3, false);
		group_useOption.setLayout(gridLayout);
		group_useOption.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 5, 1));

		// This is a check box, not a radio, so the select type can be ticked together with either
		// the combination or the independent type. Those two radios still exclude each other.
		btn_selectType = new Button(group_useOption, SWT.CHECK);
		btn_selectType.setText("선택형");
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
		label_noti4.setText("＊일부 쇼핑몰의 경우 옵션타입이 구분2 까지만 등록 가능하오니, 옵션 설정시 주의하여 주시기 바랍니다.");		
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
		gd_label_contour.widthHint = 732;
		label_contour.setLayoutData(gd_label_contour);

		// Two columns hold the header labels, then one type/name row per option level 1 to 3, then
		// the two action buttons side by side.
		Composite composite_textOption = new Composite(group_useOption, SWT.NONE);
		composite_textOption.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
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
		btn_combinationReg.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				regCombinationOption(true,null);
			}
			public void widgetDefaultSelected(SelectionEvent e) {}		
		});

		btn_optExtract = new Button(composite_textOption, SWT.NONE);
		btn_optExtract.setText("현재 옵션 추출");
		btn_optExtract.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N화살표상.png"));
		btn_optExtract.addSelectionListener(new SelectionAdapter(){            	

			public void widgetSelected(SelectionEvent e) {
				extractOption();
			}
		});

		// Three columns put select-all, add and delete on the first row, and the grid below spans
		// all three.
		Composite composite_optionInfo = new Composite(composite_textOption, SWT.NONE);
		GridData gd_composite_optionInfo = new GridData(SWT.LEFT, SWT.FILL, true, true, 6, 1);
		gd_composite_optionInfo.widthHint = 1182;
		composite_optionInfo.setLayoutData(gd_composite_optionInfo);
		composite_optionInfo.setLayout(new GridLayout(3, false));

		btn_allSelect = new Button(composite_optionInfo, SWT.NONE);
		btn_allSelect.setText("전체선택");
		btn_allSelect.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N전체선택.png"));	
		btn_allSelect.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setAllSelect();         	
			}
		});	

		btn_add = new Button(composite_optionInfo, SWT.NONE);
		btn_add.setText("추가");
		btn_add.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N등록.png"));
		btn_add.addSelectionListener(new SelectionAdapter(){            	

			public void widgetSelected(SelectionEvent e) {
				setAddOptionRow("필수옵션");
			}
		});
		btn_delete = new Button(composite_optionInfo, SWT.NONE);
		btn_delete.setText("삭제");
		btn_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N삭제.png"));
		btn_delete.addSelectionListener(new SelectionAdapter(){            	

			public void widgetSelected(SelectionEvent e) {
				setDeleteOptionRow();
			}
		});

		// MULTI together with cell selection lets several cells across rows be selected at once.
		gridTableViewer_option = new GridTableViewer(composite_optionInfo,SWT.BORDER|SWT.V_SCROLL|SWT.H_SCROLL|SWT.MULTI);
		grid_option = gridTableViewer_option.getGrid();

		GridData gd_grid_option = new GridData(SWT.LEFT, SWT.CENTER, false, true, 3, 1);
		gd_grid_option.heightHint = 500;
		// This width hint matches the sum of the column widths set below: 50 + 3×160 + 3×80 + 60 +
		// 130 + 200 = 1160. When a column width changes, this hint should change with it.
		gd_grid_option.widthHint = 1160;
		grid_option.setLayoutData(gd_grid_option);
		grid_option.setHeaderVisible(true);
		grid_option.setRowHeaderVisible(true);
		grid_option.setTouchEnabled(true);
		grid_option.setVisibleLinesColumnPack(true);
		grid_option.setCellSelectionEnabled(true);

		// Column creation order fixes the cell indices: select 0, types 1 to 3, added amount 4,
		// sale quantity 5, extra weight 6, sold out 7, barcode 8, user code 9. Code that reads or
		// writes cells by index depends on this order. Select is a check column, so its value is a
		// checked state rather than text.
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

		// Sold out is also a check column, so its value is a checked state and not cell text.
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
