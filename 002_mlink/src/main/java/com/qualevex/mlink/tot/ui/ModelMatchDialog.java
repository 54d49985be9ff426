/*
 * Builds a popup for searching model names: createDialogArea lays out a keyword field and search
 * button above a notice line and a separator, and configureShell sets the window title.
 * createButtonsForButtonBar adds save and close buttons with plugin icons. The constructor keeps
 * the ShopProductAddDialog opener and a shop name in fields. buttonPressed sends the two button
 * ids to okPressed and cancelPressed.
 */
package com.qualevex.mlink.tot.ui;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 모델명 검색 조회 팝업 창
 * 
 */
public class ModelMatchDialog extends CommandDialog {

	/**
	 * Window title applied in configureShell; it is public and static, so every instance shares
	 * one value.
	 */
	public static String TITLE = "모델명 검색";
	ShopProductAddDialog opener;
	String shopNm;

	// 텍스트 Field
	private Text text_keywordNm;

	// 버튼
	private Button btnOk;
	private Button btnCancel;

	/**
	 * Stores the opener and shop name exactly as given; nothing here checks either for null.
	 */
	public ModelMatchDialog(final Shell parentShell, ShopProductAddDialog opener, String shopNm) {
		super(parentShell);
		this.opener = opener;
		this.shopNm = shopNm;
	}

	/**
	 * 모델명 검색 다이얼로그 만들기
	 */
	@Override
	protected Control createDialogArea(final Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		// Fills and grabs space in both directions so the container takes up the whole dialog
		// area.
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		container.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		/***********************************************************************************************
		 * 검색 기준 그룹
		 ***********************************************************************************************/

		Composite composit_search = new Composite(container, SWT.NONE);
		// Three columns hold the label, the keyword field and the search button, in the order they
		// are created.
		composit_search.setLayout(new GridLayout(3, false));

		GridData gd_composit_search = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		// A height hint of 35 pixels fixes the search band's height, while its width still
		// stretches across the container.
		gd_composit_search.heightHint = 35;
		composit_search.setLayoutData(gd_composit_search);
		composit_search.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_BACKGROUND));

		// 키워드 검색
		Label label_keywordSearch = new Label(composit_search, SWT.NONE);
		label_keywordSearch.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_keywordSearch.setText("키워드 검색");
		label_keywordSearch.setFont(ResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		label_keywordSearch.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_BACKGROUND));

		// 키워드 검색 텍스트
		text_keywordNm = new Text(composit_search, SWT.BORDER);
		GridData gd_text_keywordNm = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		// A width hint of 256 gives the keyword field its preferred width, and grab-horizontal
		// lets it grow beyond that.
		gd_text_keywordNm.widthHint = 256;
		text_keywordNm.setLayoutData(gd_text_keywordNm);

		// 검색 버튼
		Button btn_search = new Button(composit_search, SWT.NONE);
		btn_search.setText("검색");

		// This and the next two empty labels fill the grid's second row, one per column, leaving a
		// blank strip under the search controls.
		new Label(composit_search, SWT.NONE);

		new Label(composit_search, SWT.NONE);

		new Label(composit_search, SWT.NONE);

		// 안내 문구 영역
		Composite composite = new Composite(container, SWT.NONE);
		// No layout is set on this composite, so its children are placed only by the absolute
		// locations and sizes given below.
		composite.setBackground(SWTResourceManager.getColor(SWT.COLOR_LIST_BACKGROUND));

		// 텍스트
		Label lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setLocation(0, 0);
		// The label covers 434 by 21 pixels from the origin, so the separator placed at y 29
		// leaves an 8-pixel gap (29 - 21).
		lblNewLabel.setSize(434, 21);
		lblNewLabel.setBackground(SWTResourceManager.getColor(255, 248, 220));
		lblNewLabel.setFont(ResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		lblNewLabel.setText("모델명을 선택하시면 해당 정보로 카테고리/제조사/브랜드/속성 정보가 변경됩니다.");

		// 구분선
		Label label_1 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_LIST_BACKGROUND));
		label_1.setLocation(0, 29);
		label_1.setSize(434, 2);

		return container;
	}

	@Override
	protected void configureShell(final Shell newShell) {
		newShell.setText(TITLE);
		// The title is set before the base configuration runs.
		super.configureShell(newShell);
	}

	protected void createButtonsForButtonBar(final Composite parent) {

		/**
		 * 저장 및 닫기 버튼
		 */
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		// Both buttons pass false as the default flag, so neither becomes the shell's default
		// button.
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);

		// Icons are loaded from the plugin bundle by its id and a path relative to it.
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));

	}

	protected void buttonPressed(final int buttonId) {
		// Any id other than OK or CANCEL falls through and nothing happens.
		if (buttonId == IDialogConstants.OK_ID) {
			okPressed();
		} else if (buttonId == IDialogConstants.CANCEL_ID) {
			cancelPressed();
		}
	}

	@Override
	protected void cancelPressed() {
		// Delegates unchanged to the base cancel handling.
		super.cancelPressed();
	}

}
