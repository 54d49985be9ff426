/*
 * Shows a saved-search condition read-only, lets the user name it and optionally widen its shop
 * scope, then inserts it through ScheduleInfoDao. createDialogArea builds absolutely positioned
 * widgets and calls init to fill them from the DTO given to the constructor. The two shop buttons
 * only rewrite the shop and ID text fields, using "전체" as a marker. okPressed reads that marker
 * back to pick the shop code and sequence it writes onto the same DTO before saving. Because the
 * DTO reference is the caller's own, the caller sees the option name, shop code and sequence set
 * here.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.ProductStatus;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.SchSearchOptionDTO;
import com.qualevex.mlink.shop.dao.ScheduleInfoDao;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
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

public class ProductSchedulerShopSearchOptionDialog extends CommandDialog {
	/**
	 * Used as the shell title and as the title of every message box this dialog opens.
	 */
	public static String TITLE = "검색조건 저장";
	private Product11stManager _opener;
	private SchSearchOptionDTO _schSearchOptionDTO;
	private Text txt_optionName;
	boolean flag = false;

	// 컬럼명, 컬럼길이
	String[][] column_name = {
			{ "쇼핑몰명", "140" }, { "ID", "140" }, { "상품상태", "90" }, { "카테고리", "300" },
			{ "도매몰", "70" }, { "폴더", "150" }, { "시작일자", "140" }, { "종료일자", "140" },
			{ "검색구분", "100" }, { "검색어", "300" }
	};

	public ProductSchedulerShopSearchOptionDialog(Shell shell, Product11stManager opener, SchSearchOptionDTO schSearchOptionDTO) {
		super(shell);
		_opener = opener;
		_schSearchOptionDTO = schSearchOptionDTO;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// Bordered outer container with a one-column grid; the fixed-size composite inside it
		// holds every control.
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Composite composite = new Composite(container, SWT.NONE);
		// With a null layout, each child must be placed with setBounds. The width and height hints
		// decide the size of the grid cell this composite receives.
		composite.setLayout(null);
		GridData gd_composite = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite.widthHint = 471;
		gd_composite.heightHint = 423;
		composite.setLayoutData(gd_composite);
		
		Group group = new Group(composite, SWT.NONE);
		group.setBounds(10, 10, 448, 396);
		group.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		group.setText("선택한 검색조건");
		
		
		GridData gd_grid = new GridData(SWT.FILL, SWT.FILL, true, true, 11, 1);
		gd_grid.heightHint = 211;
		group.setLayoutData(new GridData(SWT.NONE, SWT.NONE, true, false));
		group.setLayout(null);
		
		
		Composite composite_1 = new Composite(group, SWT.NONE);
		composite_1.setBounds(28, 23, 392, 359);
		
		Label lblNewLabel_1 = new Label(composite_1, SWT.NONE);
		lblNewLabel_1.setBounds(10, 10, 56, 15);
		lblNewLabel_1.setText("쇼핑몰 :");
		
		// Display fields are not editable and get a grey background. Only txt_optionName accepts
		// input.
		txt_shopcd = new Text(composite_1, SWT.BORDER);
		txt_shopcd.setEditable(false);
		txt_shopcd.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		txt_shopcd.setBounds(100, 7, 132, 21);
		
		Label label_1 = new Label(composite_1, SWT.NONE);
		label_1.setText("ID :");
		label_1.setBounds(10, 42, 56, 15);
		
		txt_shopseq = new Text(composite_1, SWT.BORDER);
		txt_shopseq.setEditable(false);
		txt_shopseq.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		txt_shopseq.setBounds(100, 39, 132, 21);
		
		Label label_2 = new Label(composite_1, SWT.NONE);
		label_2.setText("상품상태 :");
		label_2.setBounds(10, 74, 56, 15);
		
		txt_shopsendstatus = new Text(composite_1, SWT.BORDER);
		txt_shopsendstatus.setEditable(false);
		txt_shopsendstatus.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		txt_shopsendstatus.setBounds(100, 71, 270, 21);
		
		Label label_3 = new Label(composite_1, SWT.NONE);
		label_3.setText("카테고리 :");
		label_3.setBounds(10, 106, 56, 15);
		
		txt_category = new Text(composite_1, SWT.BORDER);
		txt_category.setEditable(false);
		txt_category.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		txt_category.setBounds(100, 103, 270, 21);
		
		Label label_4 = new Label(composite_1, SWT.NONE);
		label_4.setText("도매몰 :");
		label_4.setBounds(10, 138, 56, 15);
		
		txt_domemall = new Text(composite_1, SWT.BORDER);
		txt_domemall.setEditable(false);
		txt_domemall.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		txt_domemall.setBounds(100, 135, 270, 21);
		
		Label label_5 = new Label(composite_1, SWT.NONE);
		label_5.setText("폴더 :");
		label_5.setBounds(10, 170, 56, 15);
		
		txt_folder = new Text(composite_1, SWT.BORDER);
		txt_folder.setEditable(false);
		txt_folder.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		txt_folder.setBounds(100, 167, 270, 21);
		
		
		Label label_6 = new Label(composite_1, SWT.NONE);
		label_6.setText("시작일자 :");
		label_6.setBounds(10, 202, 56, 15);
		
		// Creation order does not matter here, since every control is placed by absolute bounds
		// rather than by a layout.
		txt_date_from = new Text(composite_1, SWT.BORDER);
		txt_date_from.setEditable(false);
		txt_date_from.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		txt_date_from.setBounds(100, 199, 270, 21);
		
		txt_date_to = new Text(composite_1, SWT.BORDER);
		txt_date_to.setEditable(false);
		txt_date_to.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		txt_date_to.setBounds(100, 231, 270, 21);
		
		Label label_7 = new Label(composite_1, SWT.NONE);
		label_7.setText("종료일자 :");
		label_7.setBounds(10, 234, 56, 15);
		
		txt_search_gubun = new Text(composite_1, SWT.BORDER);
		txt_search_gubun.setEditable(false);
		txt_search_gubun.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		txt_search_gubun.setBounds(100, 263, 270, 21);
		
		Label label_8 = new Label(composite_1, SWT.NONE);
		label_8.setText("검색구분 :");
		label_8.setBounds(10, 266, 56, 15);
		
		Label label_9 = new Label(composite_1, SWT.NONE);
		label_9.setText("검색어 :");
		label_9.setBounds(10, 298, 56, 15);
		
		txt_search_text = new Text(composite_1, SWT.BORDER);
		txt_search_text.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		txt_search_text.setEditable(false);
		txt_search_text.setBounds(100, 295, 270, 21);
		
		Label label_10 = new Label(composite_1, SWT.NONE);
		label_10.setText("검색조건이름 :");
		label_10.setBounds(10, 330, 84, 15);
		
		// The only editable field; okPressed refuses to save while it is empty.
		txt_optionName = new Text(composite_1, SWT.BORDER);
		txt_optionName.setBounds(100, 327, 270, 21);
		
		// Sets both shop fields to the "전체" marker. okPressed then stores an empty shop code and
		// sequence 0.
		Button btn_setAllShop = new Button(composite_1, SWT.NONE);
		btn_setAllShop.setBounds(238, 5, 132, 25);
		btn_setAllShop.setText("쇼핑몰 일괄 적용");
		btn_setAllShop.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));
		btn_setAllShop.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_setAllShop_selectionEvent();
			}
		});
		
		// Restores the shop name but marks the ID as "전체", which keeps the shop code and clears
		// only the sequence on save.
		Button btn_setSpecShop = new Button(composite_1, SWT.NONE);
		btn_setSpecShop.setText("현재 쇼핑몰에만 적용");
		btn_setSpecShop.setBounds(238, 37, 132, 25);
		btn_setSpecShop.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_setSpecShop_selectionEvent();
			}
		});

		// Must run after every Text field above exists, because init writes into all of them.
		init();
		return container;
	}
	
	
	/**
	 * Turns the DTO's codes into display names through ShopCommon and ProductStatus. The ID field
	 * shows getShopid, while okPressed keeps getShopseq when no marker is set.
	 */
	private void init() {
		// 멤버 초기화
		txt_shopcd.setText(ShopCommon.getShoppingMallName(_schSearchOptionDTO.getShopcd()));
		txt_shopseq.setText(_schSearchOptionDTO.getShopid());
		txt_category.setText(ShopCommon.findCateName(_schSearchOptionDTO.getCategory()));
		txt_domemall.setText(ShopCommon.getDomeMallName(_schSearchOptionDTO.getDomemall()));
		txt_date_from.setText(_schSearchOptionDTO.getDate_from());
		txt_date_to.setText(_schSearchOptionDTO.getDate_to());
		txt_folder.setText(_schSearchOptionDTO.getFolder());
		txt_search_gubun.setText(ShopCommon.findSearchGubun(_schSearchOptionDTO.getSearch_gubun()));
		txt_search_text.setText(_schSearchOptionDTO.getSearch_text());
		txt_shopsendstatus.setText(ProductStatus.getText(_schSearchOptionDTO.getShopsendstatus()));
	}
	
	/**
	 * Example: after this click, okPressed writes shopcd "" and shopseq 0 into the DTO, whatever
	 * the original values were.
	 */
	private void btn_setAllShop_selectionEvent() {
		txt_shopcd.setText("전체");
		txt_shopseq.setText("전체");
	}
	
	/**
	 * Undoes an earlier "all shops" click for the shop code only.
	 */
	private void btn_setSpecShop_selectionEvent() {
		String shopcd = "";
		try {
			// If the name lookup throws, the field becomes "". Since "" is not "전체", okPressed
			// still keeps the DTO's original shop code.
			shopcd = ShopCommon.getShoppingMallName(_schSearchOptionDTO.getShopcd());
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		txt_shopcd.setText(shopcd);
		txt_shopseq.setText("전체");
	}

	@Override
	protected void okPressed() {
		// Returning without calling super keeps the dialog open so the user can type a name.
		if(txt_optionName.getText() == null || txt_optionName.getText().isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "검색 조건 이름을 입력해 주세요.");
			txt_optionName.setFocus();
			return;
		}
		
		try {
			_schSearchOptionDTO.setOption_name(txt_optionName.getText());
			// The marker test decides scope. With a shop text of "전체", shopcd becomes "". With a
			// real name, the DTO's existing code is written back unchanged.
			_schSearchOptionDTO.setShopcd(txt_shopcd.getText().equals("전체") ? "" : _schSearchOptionDTO.getShopcd());
			// The same rule applies to the sequence: "전체" gives 0, otherwise the current shopseq
			// is kept.
			_schSearchOptionDTO.setShopseq(txt_shopseq.getText().equals("전체") ? 0 : _schSearchOptionDTO.getShopseq());
			
			// A result above zero counts as a successful insert; zero or less shows the failure
			// message.
			int result = ScheduleInfoDao.get().insertSearchOption(_schSearchOptionDTO);
			
			if (result > 0) {
				MessageDialog.openInformation(getShell(), TITLE, "검색조건 저장이 완료되었습니다.");
			}
			else {
				MessageDialog.openInformation(getShell(), TITLE, "검색조건 저장에 실패했습니다.");
			}
			// Closes with the OK return code after either message, so a failed insert still ends
			// the dialog as OK.
			super.okPressed();
		}
		
		catch (Exception ex) {
			// On an exception the dialog stays open and shows the exception message, and the DTO
			// keeps whatever fields were already set above.
			ex.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, ex.getMessage());
		}
	}

	@Override
	protected void cancelPressed() {
		// Only closes the dialog; nothing is written to the DTO or the database.
		super.cancelPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK_ID routes this button to okPressed. Passing false means neither button is the
		// default, so Enter triggers neither.
		Button btnOk = createButton(parent, IDialogConstants.OK_ID, "설정 완료", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before the superclass configures the shell.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	/**
	 * These fields are assigned in createDialogArea and stay null until it runs, so init and the
	 * button handlers rely on that call coming first.
	 */
	private Text txt_shopcd;
	private Text txt_shopseq;
	private Text txt_shopsendstatus;
	private Text txt_category;
	private Text txt_domemall;
	private Text txt_folder;
	private Text txt_date_from;
	private Text txt_date_to;
	private Text txt_search_gubun;
	private Text txt_search_text;
}
