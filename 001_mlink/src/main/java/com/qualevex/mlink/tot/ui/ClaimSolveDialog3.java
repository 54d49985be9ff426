/*
 * Shows one claim record in a fixed-position SWT form and lets the user edit it, add product and
 * history rows, then save, auto-process or delete it through ClaimDao. The record is a positional
 * List<String> in claimDB, taken from the opener's table: initClaimReceive fills indexes 0–21 and
 * 37, initClaimSolve fills 22–32 and shows 35/36, and okPressed reads the widgets back into DAO
 * calls. Product rows and history rows live in two GridTableViewers whose inputs are the same
 * lists that okPressed saves. Back and Next walk the opener's table input by selectedIdx and
 * reload the form. A non-empty index 35 or 36 marks the record as processed, which disables
 * saving, auto-processing and deleting.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMACommonCode;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ClaimDao;
import com.qualevex.mlink.tot.data.dao.ClaimProcTypeDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Holds the record being edited (claimDB), its position in the opener's table (selectedIdx) and
 * the child dialogs it has opened. Saving, navigation and auto-processing all rebuild the form
 * from claimDB, so claimDB must be replaced before initClaimReceive and initClaimSolve are called.
 */
public class ClaimSolveDialog3 extends CommandDialog {
	
	public String TITLE;
	/**
	 * Header text and pixel width for each product-grid column. The array order must match the row
	 * layout built by setProdcdInfo, setProdcdInfo2 and setOrderInfo: 0 gubun, 1 code, 2 name, 3
	 * description, 4 unit price (summed by getTagPrice), 5 quantity, 6 the second price (edited by
	 * modifyPriceFromClimListDtl).
	 */
	String[][] column_name = { { "구분", "60" },
			{ "상품코드", "110" }, { "상품명", "220" }, { "상품설명", "200" },
			{ "룸엔단가", "70" }, { "수량", "80" }, { "사업자단가", "80" } };
	
	/**
	 * Columns of the history grid. Rows hold [timestamp, user name, text], built in
	 * createContentsFromClimListDtl2. Only column 2 is edited by modifyContentsFromClimListDtl2.
	 */
	String[][] column_name2 = { { "일자", "60" },
			{ "담당", "60" }, { "내용", "700" }};

	ClaimReceiveManager opener;
	ProductListForClaimReceiveDialog3 prodListDialog;
	OrderListForClaimManagerDialog3 orderListDialog;
	/**
	 * Index of claimDB inside the opener's tableViewer input. The Back and Next buttons move it by
	 * one, and createButtonsForButtonBar uses it to disable them at the first and last rows.
	 */
	int selectedIdx = -1;
	/**
	 * Positional claim record, or null for a new claim. Indexes 33 and 34 are the keys passed to
	 * claimAutoProcessing. Indexes 35 and 36 are the processed markers, and index 37 is the postal
	 * code.
	 */
	List<String> claimDB;
	List<List<String>> content;
	List<List<String>> content2;

	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public ClaimSolveDialog3(Shell parentShell, List<String> claim, ClaimReceiveManager opener, int idx, List<List<String>> content, List<List<String>> content2, List<String> claimTemp, String copy, int brandcd) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE);
		TITLE = ClaimReceiveManager.TITLE;
		// This value is overwritten by the brandcd argument further down, so the argument is the
		// brand used by every later DAO call and child dialog.
		this.brandcd = opener.bcb_brands.getSelectionValue();
		this.opener = opener;
		this.claimDB = claim;
		this.selectedIdx = idx;
		this.content = content;
		this.content2 = content2;
		this.claimTemp = claimTemp;
		this.copy = copy;
		this.brandcd = brandcd;
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	Combo cb_expcd;
	Text txt_ordid;
	Button btn_search_order;
	@Override
	protected Control createDialogArea(Composite parent) {
		// The outer composite fills the dialog area. The inner composite at gd_composite is given
		// an 808-pixel height hint to hold the whole absolute layout.
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Composite composite = new Composite(container, SWT.NONE);
		GridData gd_composite = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_composite.heightHint = 808;
		composite.setLayoutData(gd_composite);
		// With a null layout, every child is placed by its own setBounds call. Moving or resizing
		// a field means editing its coordinates by hand, and any field that overlaps another must
		// be moved to match.
		composite.setLayout(null);
		
		Text text_4 = new Text(composite, SWT.BORDER | SWT.CENTER | SWT.READ_ONLY);
		text_4.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		text_4.setForeground(SWTResourceManager.getColor(0, 0, 0));
		text_4.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		text_4.setBounds(83, 667, 363, 32);
		text_4.setText("처리 택배 업체");
		
		Label lblNewLabel_4 = new Label(composite, SWT.NONE);
		lblNewLabel_4.setAlignment(SWT.RIGHT);
		lblNewLabel_4.setBounds(9, 12, 68, 23);
		lblNewLabel_4.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblNewLabel_4.setText("처리유형");
		
		combo_proctype = new Combo(composite, SWT.READ_ONLY);
		combo_proctype.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		combo_proctype.setBounds(83, 5, 243, 25);
		combo_proctype.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		// The combo has no items yet, because initProctypeCombo only runs later from
		// initClaimReceive, so this select does nothing.
		combo_proctype.select(0);
		
		Label lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setAlignment(SWT.RIGHT);
		lblNewLabel_2.setBounds(359, 12, 51, 23);
		lblNewLabel_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblNewLabel_2.setText("구매일");
		
		Label lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setAlignment(SWT.RIGHT);
		lblNewLabel_3.setBounds(26, 48, 51, 23);
		lblNewLabel_3.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblNewLabel_3.setText("택배사");
		
		cb_expcd = new Combo(composite, SWT.NONE);
		cb_expcd.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		cb_expcd.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW));
		cb_expcd.setBounds(83, 43, 140, 25);
		cb_expcd.select(0);
		
		Label lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setAlignment(SWT.RIGHT);
		lblNewLabel.setBounds(359, 48, 51, 23);
		lblNewLabel.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblNewLabel.setText("쇼핑몰");
		
		combo_mallcd = new Combo(composite,SWT.NONE);
		combo_mallcd.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		combo_mallcd.setBounds(415, 45, 174, 25);
		combo_mallcd.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		
		txt_mallnm = new Text(composite, SWT.NONE | SWT.READ_ONLY);
		txt_mallnm.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		txt_mallnm.setBounds(593, 45, 313, 29);
		
		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setAlignment(SWT.RIGHT);
		lblNewLabel_1.setBounds(9, 85, 68, 23);
		lblNewLabel_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblNewLabel_1.setText("수취인명");
		
		txt_rcvnam = new Text(composite, SWT.BORDER);
		txt_rcvnam.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		txt_rcvnam.setBounds(83, 78, 200, 29);
		txt_rcvnam.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		
		txt_clpno = new Text(composite, SWT.BORDER);
		txt_clpno.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		txt_clpno.setBounds(415, 82, 174, 29);
		txt_clpno.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		
		Label lblNewLabel_18 = new Label(composite, SWT.NONE);
		lblNewLabel_18.setAlignment(SWT.RIGHT);
		lblNewLabel_18.setBounds(3, 122, 74, 23);
		lblNewLabel_18.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblNewLabel_18.setText("주문자(리셀)");
		
		Button btncust_search = new Button(composite, SWT.NONE);
		btncust_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openCustomerListDialog();
			}
		});
		btncust_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btncust_search.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		btncust_search.setBounds(285, 116, 28, 29);
		
		Label lblNewLabel_7 = new Label(composite, SWT.NONE);
		lblNewLabel_7.setAlignment(SWT.RIGHT);
		lblNewLabel_7.setBounds(9, 160, 68, 23);
		lblNewLabel_7.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblNewLabel_7.setText("출고자명");
		
		text_procdesc = new Text(composite, SWT.BORDER);
		text_procdesc.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		text_procdesc.setBounds(83, 155, 200, 29);
		text_procdesc.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		// Caps the field at 200 characters. The same cap is set on text_pstno and text_clmuser.
		text_procdesc.setTextLimit(200);
		
		label_2 = new Label(composite, SWT.NONE);
		label_2.setAlignment(SWT.RIGHT);
		label_2.setBounds(9, 198, 68, 23);
		label_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		label_2.setText("우편번호");
		text_pstno = new Text(composite, SWT.BORDER);
		text_pstno.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		text_pstno.setBounds(83, 194, 200, 29);
		text_pstno.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		text_pstno.setTextLimit(200);
		Button btnpost_search = new Button(composite, SWT.NONE);
		btnpost_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openZipcodeListDialog();
			}
		});
		btnpost_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btnpost_search.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		btnpost_search.setBounds(285, 194, 28, 29);
		
		label_1 = new Label(composite, SWT.NONE);
		label_1.setAlignment(SWT.RIGHT);
		label_1.setText("상담접수자");
		label_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		label_1.setBounds(342, 158, 68, 23);
		
		text_clmuser = new Text(composite, SWT.BORDER);
		text_clmuser.setTextLimit(200);
		text_clmuser.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		text_clmuser.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		text_clmuser.setBounds(415, 155, 200, 29);
		
		Label lblNewLabel_9 = new Label(composite, SWT.NONE);
		lblNewLabel_9.setAlignment(SWT.RIGHT);
		lblNewLabel_9.setBounds(26, 236, 51, 23);
		lblNewLabel_9.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblNewLabel_9.setText("주소");
		
		text_addr = new Text(composite, SWT.BORDER);
		text_addr.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		text_addr.setBounds(83, 230, 827, 29);
		text_addr.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		
		Label lblNewLabel_11 = new Label(composite, SWT.NONE | SWT.RIGHT);
		lblNewLabel_11.setBounds(5, 401, 68, 23);
		lblNewLabel_11.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		lblNewLabel_11.setText("접수내용");
		
		txt_clmcontents = new Text(composite, SWT.BORDER | SWT.WRAP | SWT.H_SCROLL | SWT.V_SCROLL);
		txt_clmcontents.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// The height is only 7 pixels, so this field is nearly hidden under the history grid
		// placed at y=411. It still carries the text that okPressed saves as clmcontents, which
		// createContentsFromClimListDtl2 and modifyContentsFromClimListDtl2 fill from the newest
		// history row.
		txt_clmcontents.setBounds(83, 401, 827, 7);
		txt_clmcontents.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		
		Label lblNewLabel_12 = new Label(composite, SWT.NONE | SWT.RIGHT);
		lblNewLabel_12.setBounds(28, 522, 45, 20);
		lblNewLabel_12.setText("은행명");
		
		txt_dirbnk = new Text(composite, SWT.BORDER);
		txt_dirbnk.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		txt_dirbnk.setBounds(83, 518, 200, 29);
		
		Label lblNewLabel_13 = new Label(composite, SWT.NONE);
		lblNewLabel_13.setAlignment(SWT.RIGHT);
		lblNewLabel_13.setBounds(300, 522, 60, 20);
		lblNewLabel_13.setText("계좌번호");
		
		text_diracno = new Text(composite, SWT.BORDER);
		text_diracno.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		text_diracno.setBounds(365, 518, 236, 29);
		
		Label lblNewLabel_14 = new Label(composite, SWT.NONE | SWT.RIGHT);
		lblNewLabel_14.setBounds(13, 553, 60, 20);
		lblNewLabel_14.setText("입금자명");
		
		txt_dirnam = new Text(composite, SWT.BORDER);
		txt_dirnam.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		txt_dirnam.setBounds(83, 550, 200, 29);
		
		Label lblNewLabel_15 = new Label(composite, SWT.NONE);
		lblNewLabel_15.setAlignment(SWT.RIGHT);
		lblNewLabel_15.setBounds(330, 553, 30, 20);
		lblNewLabel_15.setText("금액");
		
		txt_diramt = new Text(composite, SWT.BORDER | SWT.RIGHT);
		txt_diramt.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		txt_diramt.setBounds(365, 550, 116, 29);
		// The amount fields start at "0". okPressed trims them and sends blank values as "0" as
		// well.
		txt_diramt.setText("0");
		
		txt_suppaknm = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_suppaknm.setText("");
		txt_suppaknm.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		txt_suppaknm.setBounds(449, 602, 60, 30);
		
		text_suppnam = new Text(composite, SWT.BORDER | SWT.CENTER);
		text_suppnam.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		text_suppnam.setBounds(504, 602, 102, 30);
		
		txt_suppamt = new Text(composite, SWT.BORDER | SWT.RIGHT);
		txt_suppamt.setText("0");
		txt_suppamt.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		txt_suppamt.setBounds(608, 602, 103, 30);
		
		txt_retpaknm = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_retpaknm.setText("");
		txt_retpaknm.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		txt_retpaknm.setBounds(449, 632, 60, 30);
		
		txt_retnam = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_retnam.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		txt_retnam.setBounds(504, 632, 102, 30);
		
		txt_retamt = new Text(composite, SWT.BORDER | SWT.RIGHT);
		txt_retamt.setText("0");
		txt_retamt.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		txt_retamt.setBounds(608, 632, 103, 30);
		
		txt_expprocnm = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_expprocnm.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		txt_expprocnm.setBounds(449, 667, 100, 32);
		
		ComboViewer comboViewer = new ComboViewer(composite, SWT.NONE);
		cb_rewdnam = comboViewer.getCombo();
		cb_rewdnam.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW));
		cb_rewdnam.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		cb_rewdnam.setBounds(185, 706, 98, 32);
		
		txt_rewdamt = new Text(composite, SWT.BORDER | SWT.RIGHT);
		txt_rewdamt.setText("0");
		txt_rewdamt.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		txt_rewdamt.setBounds(449, 703, 100, 32);
		
		txt_rewdfare = new Text(composite, SWT.BORDER | SWT.RIGHT);
		txt_rewdfare.setText("0");
		txt_rewdfare.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		txt_rewdfare.setBounds(449, 736, 100, 32);
		
		txt_rewdpakamt = new Text(composite, SWT.BORDER | SWT.RIGHT);
		txt_rewdpakamt.setText("0");
		txt_rewdpakamt.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		txt_rewdpakamt.setBounds(449, 769, 100, 32);
		
		text_2 = new Text(composite, SWT.BORDER | SWT.CENTER | SWT.READ_ONLY);
		text_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		text_2.setForeground(SWTResourceManager.getColor(0, 0, 0));
		text_2.setText("택배비");
		text_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		text_2.setBounds(286, 736, 161, 32);
		
		text_3 = new Text(composite, SWT.BORDER | SWT.CENTER | SWT.READ_ONLY);
		text_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		text_3.setForeground(SWTResourceManager.getColor(0, 0, 0));
		text_3.setText("포장비");
		text_3.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		text_3.setBounds(286, 769, 161, 32);
		
		text_space = new Text(composite, SWT.BORDER | SWT.MULTI | SWT.CENTER | SWT.READ_ONLY);
		text_space.setFont(SWTResourceManager.getFont("맑은 고딕", 11, SWT.NORMAL));
		text_space.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		text_space.setBounds(83, 769, 200, 32);
		
		Text text = new Text(composite, SWT.BORDER | SWT.MULTI | SWT.CENTER | SWT.READ_ONLY);
		text.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		text.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		text.setBounds(83, 602, 200, 60);
		text.setText("운임및 파손\n 계산");
		
		Text text_1 = new Text(composite, SWT.BORDER | SWT.CENTER | SWT.READ_ONLY);
		text_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		text_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		text_1.setBounds(286, 602, 161, 30);
		text_1.setText("출 고");
		
		Text text_2 = new Text(composite, SWT.BORDER | SWT.CENTER | SWT.READ_ONLY);
		text_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		text_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		text_2.setBounds(286, 632, 161, 30);
		text_2.setText("반품수거입고");
		
		text_5 = new Text(composite, SWT.BORDER | SWT.MULTI | SWT.CENTER | SWT.READ_ONLY);
		text_5.setFont(SWTResourceManager.getFont("맑은 고딕", 11, SWT.NORMAL));
		text_5.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		text_5.setBounds(83, 736, 200, 32);
		
		text_6 = new Text(composite, SWT.BORDER | SWT.MULTI | SWT.CENTER | SWT.READ_ONLY);
		text_6.setText("택배업체");
		text_6.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		text_6.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		text_6.setBounds(83, 703, 100, 32);
		
		txt_resalnam = new Text(composite, SWT.BORDER);
		txt_resalnam.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		txt_resalnam.setBounds(83, 116, 200, 29);
		txt_resalnam.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		
		Label lblNewLabel_8 = new Label(composite, SWT.NONE);
		lblNewLabel_8.setAlignment(SWT.RIGHT);
		lblNewLabel_8.setBounds(314, 122, 95, 23);
		lblNewLabel_8.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblNewLabel_8.setText("주문자 Tel");
		
		txt_resaltel = new Text(composite, SWT.BORDER);
		txt_resaltel.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		txt_resaltel.setBounds(415, 116, 174, 29);
		txt_resaltel.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		
		Label lblNewLabel_16 = new Label(composite, SWT.NONE | SWT.RIGHT);
		lblNewLabel_16.setBounds(622, 120, 80, 23);
		lblNewLabel_16.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblNewLabel_16.setText("송장번호");
		
		txt_resalinv = new Text(composite, SWT.BORDER);
		txt_resalinv.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		txt_resalinv.setBounds(707, 117, 200, 29);
		
		txt_ordid = new Text(composite, SWT.BORDER);
		txt_ordid.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		txt_ordid.setBounds(415, 9, 174, 29);
		txt_ordid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		
		btn_search_order = new Button(composite, SWT.BORDER);
		btn_search_order.setBounds(593, 9, 149, 29);
		btn_search_order.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openOrderListDialog(brandcd);
			}
		});
		btn_search_order.setToolTipText("주문찾기");
		btn_search_order.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		btn_search_order.setText("주문내역찾기");
		btn_search_order.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		
		label = new Label(composite, SWT.NONE);
		label.setAlignment(SWT.RIGHT);
		label.setText("수취인 Tel");
		label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		label.setBounds(313, 85, 95, 23);
		
		// These three zero-sized, read-only fields are invisible and only hold the linked order
		// keys that setOrderInfo fills. clearForm replaces the "<dynamic>" text with "" before any
		// save can read it. okPressed calls updateOrderClaim only when oworddt is non-empty.
		text_oworddt = new Text(composite, SWT.BORDER);
		text_oworddt.setEditable(false);
		text_oworddt.setText("<dynamic>");
		text_oworddt.setBounds(570, 48, 0, 0);
		
		text_owordseq = new Text(composite, SWT.BORDER);
		text_owordseq.setEditable(false);
		text_owordseq.setText("<dynamic>");
		text_owordseq.setBounds(570, 48, 0, 0);
		
		text_owseq = new Text(composite, SWT.BORDER);
		text_owseq.setEditable(false);
		text_owseq.setText("<dynamic>");
		text_owseq.setBounds(570, 48, 0, 0);
		
		Group composite_1 = new Group(composite,  SWT.NONE);
		composite_1.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		composite_1.setText("*자동화처리현황");
		composite_1.setBounds(658, 687, 252, 114);
		composite_1.setLayout(null);
		
		text_7 = new Text(composite_1, SWT.BORDER | SWT.CENTER | SWT.READ_ONLY);
		text_7.setBounds(10, 30, 96, 31);
		text_7.setText("입고번호");
		text_7.setForeground(SWTResourceManager.getColor(0, 0, 0));
		text_7.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		text_7.setBackground(SWTResourceManager.getColor(211, 211, 211));
		
		text_recvdt = new Text(composite_1, SWT.BORDER);
		text_recvdt.setBounds(112, 30, 132, 31);
		text_recvdt.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		
		text_9 = new Text(composite_1, SWT.BORDER | SWT.MULTI | SWT.CENTER | SWT.READ_ONLY);
		text_9.setBounds(10, 70, 96, 31);
		text_9.setText("주문번호(출고)");
		text_9.setForeground(SWTResourceManager.getColor(0, 0, 0));
		text_9.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		text_9.setBackground(SWTResourceManager.getColor(211, 211, 211));
		
		text_orddt = new Text(composite_1, SWT.BORDER);
		text_orddt.setBounds(112, 69, 132, 31);
		text_orddt.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		
		// Sums the unit-price column of the product rows into txt_rewdamt through getTagPrice.
		Button btn_tagPrice = new Button(composite, SWT.NONE);
		btn_tagPrice.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_BACKGROUND));
		btn_tagPrice.setToolTipText("상품값 버튼을 클릭하면 상품가격이 표시됩니다.");
		btn_tagPrice.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getTagPrice();
			}
		});
		btn_tagPrice.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_FOREGROUND));
		btn_tagPrice.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		btn_tagPrice.setBounds(286, 703, 161, 32);
		btn_tagPrice.setText("상품값");
		
		tableViewer_orderProduct = new GridTableViewer(composite, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		Grid table = tableViewer_orderProduct.getGrid();
		table.setBounds(83, 268, 827, 127);
		// A double-click only checks that a product row is selected. getProdcd does nothing
		// further when one is.
		tableViewer_orderProduct.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				getProdcd();
			}
		});
		
		table = tableViewer_orderProduct.getGrid();
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table.setHeaderVisible(true);
		
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(14);
		myHeaderRender.setFGC(1);
		
		// Each header row gives the text and width. Integer.parseInt on column[1] throws if a
		// width string is not a whole number. The column index is also stored as widget data.
		for(int i = 0; i < column_name.length; i++){
			String[] column = column_name[i];
			GridColumn tableViewer_x = new GridColumn(table, SWT.CENTER);
			tableViewer_x.setData(i);
			tableViewer_x.setHeaderRenderer(myHeaderRender);
			tableViewer_x.setWidth(Integer.parseInt(column[1]));
			tableViewer_x.setText(column[0]);
			
			// The name and description columns (2 and 3) are drawn left-aligned. The other columns
			// keep the centered style given to the GridColumn.
			if( i == 2 || i == 3){
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewer_x.setCellRenderer(myCellRenderer);
			}
		}
		
		tableViewer_clmContents = new GridTableViewer(composite, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		Grid table_1 = tableViewer_clmContents.getGrid();
		table_1.setBounds(83, 411, 827, 99);
		
		table_1 = tableViewer_clmContents.getGrid();		
		table_1.setLinesVisible(true);
		table_1.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table_1.setHeaderVisible(true);
		table_1.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 10, SWT.NORMAL));
		
		for (int i = 0; i < column_name2.length; i++) 
		{
			String[] column = column_name2[i];
			GridColumn tableViewer_x = new GridColumn(table_1, SWT.CENTER);
			tableViewer_x.setData(i);
			tableViewer_x.setHeaderRenderer(myHeaderRender);
			tableViewer_x.setWidth(Integer.parseInt(column[1]));
			tableViewer_x.setText(column[0]);
			if( i == 2 ){
			  MyCellRenderer myCellRenderer = new MyCellRenderer();
			  myCellRenderer.setColumnAlign(SWT.LEFT);
			  tableViewer_x.setCellRenderer(myCellRenderer);
			}
		}
		
		// Both grids take a List of row lists as input. The label providers read cells by column
		// index, so every row must have at least as many entries as its grid has columns.
		tableViewer_orderProduct.setContentProvider(new MyContentProvider());
		tableViewer_orderProduct.setLabelProvider(new MyLableProvider());
		tableViewer_clmContents.setContentProvider(new MyContentProvider());
		tableViewer_clmContents.setLabelProvider(new MyLableProvider2());
		
		Button btn_prodreg = new Button(composite, SWT.NONE);
		btn_prodreg.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openProductListDialog(brandcd);
			}
		});
		btn_prodreg.setBounds(5, 277, 75, 23);
		btn_prodreg.setText("상품등록");
		
		bt_proddel = new Button(composite, SWT.NONE);
		bt_proddel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				deleteProdFromClimListDtl();
			}
		});
		bt_proddel.setText("상품삭제");
		bt_proddel.setBounds(5, 302, 75, 23);
		
		bt_prodmod = new Button(composite, SWT.NONE);
		bt_prodmod.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				modifyProdFromClimListDtl();
			}
		});
		bt_prodmod.setText("수정");
		bt_prodmod.setBounds(5, 327, 75, 22);
		
		bt_price = new Button(composite, SWT.NONE);
		bt_price.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				modifyPriceFromClimListDtl();
			}
		});
		bt_price.setText("단가수정");
		bt_price.setBounds(5, 351, 75, 22);
		
		bt_contents = new Button(composite, SWT.NONE);
		bt_contents.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				createContentsFromClimListDtl2();
			}
		});
		bt_contents.setText("등록");
		bt_contents.setBounds(3, 425, 75, 22);
		
		bt_modcontents = new Button(composite, SWT.NONE);
		bt_modcontents.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				modifyContentsFromClimListDtl2();
			}
		});
		bt_modcontents.setText("수정");
		bt_modcontents.setBounds(3, 451, 75, 22);
		
		Button btnsms_search = new Button(composite, SWT.NONE);
		btnsms_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openSMSDialog(claimTemp);
			}
		});
		btnsms_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N문자.png"));
		btnsms_search.setToolTipText("SMS");
		
		 btnsms_search.setFont(SWTResourceManager.getFont("맑은 고딕", 10, 
		 SWT.NORMAL)); 
		 btnsms_search.setBounds(593, 116, 28, 29);
		 
		 Button btnsms_recver = new Button(composite, SWT.NONE);
		 btnsms_recver.addSelectionListener(new SelectionAdapter() {
		 	@Override
		 	public void widgetSelected(SelectionEvent e) {
		 		openSMSDialogRecver(claimTemp);
		 	}
		 });
		 btnsms_recver.setToolTipText("SMS");
		 btnsms_recver.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N문자.png"));
		 
		 
		 btnsms_recver.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL)); 
		 btnsms_recver.setBounds(591, 82, 28, 29);
		// The order matters. init clears the processed markers of a copy. clearForm blanks every
		// widget. initClaimReceive loads the combos and receive fields. initClaimSolve loads the
		// solve fields, but only for a non-copy, so a copy keeps clearForm's values there,
		// including a reward combo with no items.
		init();
		clearForm();
		initClaimReceive();
		if( copy == null ){
			initClaimSolve();
		}
		return container;
	}
	
	/**
	 * For a copy, this blanks indexes 35 and 36 in the list passed in as claim. The copied record
	 * then counts as unprocessed in createButtonsForButtonBar and in okPressed's guard.
	 */
	private void init() {
		if( copy != null ){
			claimDB.set(35, "");
			claimDB.set(36, "");
		}
	}

	Button button_save;
	Button button_auto;
	Button button_next;
	Button button_back;
	Button button_delete;
	Button button_cancel;
	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		button_back = createButton(parent, IDialogConstants.BACK_ID, "이전", false);
		button_back.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표좌.png"));
		button_back.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				back();
			}
		});
		button_next = createButton(parent, IDialogConstants.NEXT_ID, "다음", false);
		button_next.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표우.png"));
		button_next.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				next();
			}
		});
		// The listener body is empty. The save itself is done in okPressed, which is reached
		// through the OK_ID button.
		button_save = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		button_save.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		button_save.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		button_delete = createButton(parent, IDialogConstants.ABORT_ID, "삭제", false);
		button_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
		button_delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				delete();
			}
		});
		button_auto = createButton(parent, IDialogConstants.SKIP_ID, "자동화처리", false);
		button_auto.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));
		button_auto.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				autoProcessing();
			}
		});
		button_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		button_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
		
		// A record counts as processed when index 35 or 36 is non-empty. A processed record loses
		// Save, Auto and Delete, but Close and navigation stay enabled. A new claim (null claimDB)
		// keeps Auto enabled.
		if( claimDB != null ){
			if( claimDB.get(35).length() == 0 && claimDB.get(36).length() == 0 ){
			  button_auto.setEnabled(true);
			}else{
			  button_save.setEnabled(false);
		  button_auto.setEnabled(false);
		  button_delete.setEnabled(false);
			}
		}else{
			button_auto.setEnabled(true);
		}
		
		@SuppressWarnings("unchecked")
		List<List<String>> contents = (List<List<String>>)opener.tableViewer.getInput();
		
		// This requires the opener's tableViewer to have a non-null input. At selectedIdx 0 Back
		// is disabled, and at the last row Next is disabled. With idx -1 both are disabled unless
		// the list is empty, in which case only Back is.
		if( (selectedIdx - 1) < 0 ){
			button_back.setEnabled(false);
		}
		if( (selectedIdx + 1) >= contents.size() ){
			button_next.setEnabled(false);
		}
		 
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		// The size is fixed to fit the absolute bounds used in createDialogArea.
		return new Point(966, 934);
	}



	/**
	 * This only warns when no product row is selected. A valid selection returns without further
	 * action.
	 */
	private void getProdcd() {
		int selecedIdx = tableViewer_orderProduct.getGrid().getSelectionIndex(); 
		if( selecedIdx < 0 ){
			MessageDialog.openInformation(getShell(), TITLE, "상품을 선택하세요");
			return;
		}
	}
	
		
	/**
	 * List.removeAll deletes every element equal to a selected row. Any other row with identical
	 * values is removed as well, even if it was not selected. The viewer keeps the same list, so
	 * refresh shows the shortened input.
	 */
	void deleteProdFromClimListDtl() {
		int[] selecedIdx = tableViewer_orderProduct.getGrid().getSelectionIndices();
				
		if( selecedIdx.length == 0 ) 
			return;
		
		@SuppressWarnings("unchecked")
		List<List<String>> content = (List<List<String>>)tableViewer_orderProduct.getInput();
		List<List<String>> delList = new ArrayList<List<String>>();
		
		for( int i = 0; i < selecedIdx.length; i++ ) {
			List<String> list = content.get(selecedIdx[i]);
			delList.add(list);
		}
		
		content.removeAll(delList);
		YDMAStringUtil.Print("content.size()===== " + content.size());
		if( content.size() == 0 )
			content = null;
		
		tableViewer_orderProduct.refresh();
	}
	
	/**
	 * Each selected row is edited in place through three prompts in turn: gubun, description and
	 * quantity. The row object is the same instance held by the viewer's input, so the set calls
	 * already change the list.
	 */
	void modifyProdFromClimListDtl() {
		int[] selecedIdx = tableViewer_orderProduct.getGrid().getSelectionIndices();
				
		if( selecedIdx.length == 0 ) 
			return;
		
		String gubunStr = "";
		
		@SuppressWarnings("unchecked")
		List<List<String>> content = (List<List<String>>)tableViewer_orderProduct.getInput();
		
		for( int i = 0; i < selecedIdx.length; i++ ) {
			List<String> list = content.get(selecedIdx[i]);
			
			gubunStr = list.get(0);
			InputDialog dlgGubun = new InputDialog(getShell(), "구분", "구분을 입력하세요. ex) 1=반품, 2=맞교환, 3=출고",
					list.get(0), null);
			// The gubun prompt reopens until 1, 2 or 3 is entered. Pressing Cancel leaves gubunStr
			// at the last value read, which starts as the row's current value.
			while(dlgGubun.open() == Window.OK) {
				gubunStr = dlgGubun.getValue();
				if( "1".equals(gubunStr) || "2".equals(gubunStr) || "3".equals(gubunStr) )
					break;
			}
			
			String strProdDesc = list.get(3);
			InputDialog dlgProdDesc = new InputDialog(getShell(), "상품설명", "상품설명을 입력하세요.", 
					list.get(3), null);
			if( dlgProdDesc.open() == Window.OK )
				strProdDesc = dlgProdDesc.getValue();
			
			String qtyStr = list.get(5);
			InputDialog dlgQty = new InputDialog(getShell(), "수량", "숫자 수량을 입력하세요",
					list.get(5), null);
			// The quantity prompt reopens until isNumber accepts the value. Values such as "1.5",
			// "-2" and " 3 " pass, because Double.parseDouble trims the value and allows signs and
			// decimals.
			while(dlgQty.open() == Window.OK) {
				qtyStr = dlgQty.getValue();
				if( isNumber(qtyStr) ) {
					break;
				}
			}
			
			list.set(0, gubunStr);
			list.set(3, strProdDesc);
			list.set(5, qtyStr);
			
			content.set(selecedIdx[i], list);
		}
				
		tableViewer_orderProduct.refresh();
	}
	
	/**
	 * Edits column 6 of each selected row. The prompt reopens while the entry is exactly "0". Any
	 * other text, including an empty string or "0.0", is accepted. Cancel keeps the last value
	 * read.
	 */
	void modifyPriceFromClimListDtl() {
		int[] selecedIdx = tableViewer_orderProduct.getGrid().getSelectionIndices();
				
		if( selecedIdx.length == 0 ) 
			return;
		
		String price = "";
		
		@SuppressWarnings("unchecked")
		List<List<String>> content = (List<List<String>>)tableViewer_orderProduct.getInput();
		
		for( int i = 0; i < selecedIdx.length; i++ ) {
			List<String> list = content.get(selecedIdx[i]);
			
			price = list.get(6);
			InputDialog dlgPrice = new InputDialog(getShell(), "사업자단가", "사업자용 단가를 입력하세요. ", 
					list.get(6), null);
			while(dlgPrice.open() == Window.OK) {
				price = dlgPrice.getValue();
				if( !"0".equals(price) ) {
					break;
				}
			}
			
			list.set(6, price);
			content.set(selecedIdx[i], list);
		}
		
		tableViewer_orderProduct.refresh();
	}
	
	/**
	 * Adds a new history row at the top of the grid. Cancelling, or confirming only blank text,
	 * adds nothing. The row is [timestamp in "yyyy-MM-dd HH:mm:ss", session user name, text].
	 */
	void createContentsFromClimListDtl2() {
		String clmCont = "";
		
		InputDialog dlgCont = new InputDialog(getShell(), "접수내역", "접수내역을 입력하세요. ", null, null);
		while(dlgCont.open() == Window.OK) {
			clmCont = dlgCont.getValue();
			if( clmCont.trim().length() != 0 ) {
				break;
			}
		}
		
		if( clmCont.trim().length() != 0 ) {
			List<String> list = new ArrayList<String>();
			list.add(YDMATimeUtil.getCurrentTimeByFreeFormat("yyyy-MM-dd HH:mm:ss"));
			list.add(YDMASessonUtil.getUserInfo().getUsernam());
			list.add(clmCont);

			// Mirrors the newest entry into txt_clmcontents, which okPressed saves as clmcontents.
			txt_clmcontents.setText(clmCont);
			
			@SuppressWarnings("unchecked")
			List<List<String>> content2 = (List<List<String>>)tableViewer_clmContents.getInput();
			
			if( content2 == null )
				content2 = new ArrayList<List<String>>();
			
			content2.add(0, list);
			
			// Setting null first forces the viewer to rebuild. It does this even when content2 is
			// the same list instance it already holds, which happens whenever the grid was already
			// loaded.
			tableViewer_clmContents.setInput(null);
			tableViewer_clmContents.setInput(content2);
			tableViewer_clmContents.getGrid().select(0);
			tableViewer_clmContents.refresh();
		}
	}
	
	/**
	 * Rewrites column 2 of each selected history row. Afterwards txt_clmcontents is reset to row
	 * 0's text, the position where createContentsFromClimListDtl2 inserts new entries.
	 */
	void modifyContentsFromClimListDtl2() {
		int[] selecedIdx = tableViewer_clmContents.getGrid().getSelectionIndices();
		
		if( selecedIdx.length == 0 ) 
			return;
		
		String clmCont = "";
		@SuppressWarnings("unchecked")
		List<List<String>> content2 = (List<List<String>>)tableViewer_clmContents.getInput();
		
		for( int i = 0; i < selecedIdx.length; i++ ) {
			List<String> list = content2.get(selecedIdx[i]);
			
			clmCont = list.get(2);
			InputDialog dlgCont = new InputDialog(getShell(), "상담내역", "수정할 상담내역을 입력하세요. ", 
					list.get(2), null);
			// The prompt reopens until non-blank text is entered. Cancel keeps the last value
			// read, starting from the row's current text.
			while(dlgCont.open() == Window.OK) {
				clmCont = dlgCont.getValue();
				if( clmCont.trim().length() != 0 ) {
					break;
				}
			}
			
			list.set(2, clmCont);
			content2.set(selecedIdx[i], list);
		}
		
		List<String> listupdate = content2.get(0);
		txt_clmcontents.setText(listupdate.get(2));
		tableViewer_clmContents.refresh();
	}
	
	void openProductOrderList() {

	}

	/**
	 * Closes any product dialog this form opened earlier before opening a new one, so only one is
	 * open at a time. The argument 1 matches the codeIdx that setProdcdInfo accepts.
	 */
	void openProductListDialog(int brandcd) {
		if( prodListDialog != null ){
			prodListDialog.close();
			prodListDialog = null;
		}
		prodListDialog = new ProductListForClaimReceiveDialog3(getShell(), this, null, 1, brandcd);
		prodListDialog.open();		
	}
	
	/**
	 * Only codeIdx 1 builds a row. A new product row is made from the chosen product plus three
	 * prompts, and it is put at the top of the grid. cusprice becomes column 6, and prodesc
	 * becomes column 4, the column that getTagPrice sums.
	 */
	public void setProdcdInfo(String prodcd, String prodnm, String prodesc, String cusprice, int codeIdx) {
		
		if( codeIdx == 1 ) {
			String gubunStr = "";
			InputDialog dlgGubun = new InputDialog(getShell(), "출고", "구분을 입력하세요. ex) 1=반품, 2=맞교환, 3=출고",
					null, null);
			
			while(dlgGubun.open() == Window.OK) {
				gubunStr = dlgGubun.getValue();
				if( "1".equals(gubunStr) || "2".equals(gubunStr) || "3".equals(gubunStr) )
					break;
			}
			
			String strProdDesc = "";
			InputDialog dlgProdDesc = new InputDialog(getShell(), "상품 설명", "상품 설명을 입력하세요.", 
					null, null);
			if( dlgProdDesc.open() == Window.OK )
				strProdDesc = dlgProdDesc.getValue();
			
			String qtyStr = "";
			InputDialog dlgQty = new InputDialog(getShell(), "", "0보다 큰수량을 입력하세요",
					null, null);
			// The quantity must parse as a number and must not be exactly "0". For example, "0"
			// reopens the prompt, but "0.0" or "-1" is accepted.
			while(dlgQty.open() == Window.OK) {
				qtyStr = dlgQty.getValue();
				if( isNumber(qtyStr) && !"0".equals(qtyStr) ) {
					break;
				}
			}
			
			// The row is added only if a quantity was read. Cancelling the first quantity prompt
			// leaves qtyStr at "", so the product is dropped, whatever gubun or description was
			// entered.
			if( qtyStr.trim().length() != 0 ) {
				List<String> prodlist = new ArrayList<String>();
				prodlist.add(gubunStr);
				prodlist.add(prodcd);
				prodlist.add(prodnm);
				prodlist.add(strProdDesc);
				prodlist.add(prodesc);
				prodlist.add(qtyStr);
				prodlist.add(cusprice);
				
				@SuppressWarnings("unchecked")
				List<List<String>> content = (List<List<String>>)tableViewer_orderProduct.getInput();
				
				if( content == null )
					content = new ArrayList<List<String>>();
				
				content.add(0, prodlist);
				
				tableViewer_orderProduct.setInput(null);
				tableViewer_orderProduct.setInput(content);
				tableViewer_orderProduct.getGrid().select(0);
				tableViewer_orderProduct.refresh();
			}
		} else {
			return;
		}
	}
	
	/**
	 * Opens the postcode search seeded with the current postcode and address. The results come
	 * back through setZipcodeInfo.
	 */
	void openZipcodeListDialog(){
		String postno = this.text_pstno.getText();
		String addr = this.text_addr.getText();
		
		ZipcodeListForOrderDialog hd = new ZipcodeListForOrderDialog(getShell(), this, null, postno, addr, true);
		hd.open();
	}
	
	public void setZipcodeInfo( String zipcode, String addr ) {
		this.text_pstno.setText(zipcode);
		this.text_addr.setText(addr);
	}

	@SuppressWarnings("rawtypes")
	public void setProdcdInfo2(List<List<String>> contents_target, int codeIdx) {
		// Only codeIdx 1 acts. Each source row maps [0] to code, [1] to name, [2] to column 4 and
		// [3] to column 6, with gubun fixed at "3", quantity "1" and an empty description. Unlike
		// setProdcdInfo, the rows are appended at the end, yet row 0 is still the one selected.
		if( codeIdx == 1 ) {
			String gubunStr = "3";
			String strProdDesc = "";
			String qtyStr = "1";
			
			@SuppressWarnings("unchecked")
			List<List<String>> content = (List<List<String>>)tableViewer_orderProduct.getInput();
			
			if( content == null ) {
				content = new ArrayList<List<String>>();
			}
			
			Iterator iterator = contents_target.iterator();
			
			while ( iterator.hasNext() ) {
				@SuppressWarnings("unchecked")
				List<String> list = (List<String>)iterator.next();
				
				List<String> prodlist = new ArrayList<String>();
				prodlist.add(gubunStr);
				prodlist.add(list.get(0));
				prodlist.add(list.get(1));
				prodlist.add(strProdDesc);
				prodlist.add(list.get(2));
				prodlist.add(qtyStr);
				prodlist.add(list.get(3));
				
				content.add(prodlist);
			}
			tableViewer_orderProduct.setInput(null);
			tableViewer_orderProduct.setInput(content);
			tableViewer_orderProduct.getGrid().select(0);
			tableViewer_orderProduct.refresh();
		} else {
			return;
		}
	}
	
	/**
	 * A null or unparsable string gives false, because any exception is caught. Whitespace,
	 * decimals, exponents and "NaN" all count as numbers.
	 */
	public static boolean isNumber(String str) {
		boolean result = false;
		
		try {
			Double.parseDouble(str);
			result = true;
		}catch (Exception e) {
			result = false;
		}
		return result;
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	void getTagPrice() {
		// Adds column 4 of every product row with Integer.parseInt. For example, rows with "1000"
		// and "2500" put "3500" into txt_rewdamt. A decimal, an empty cell or a null input throws,
		// and the exception message is shown as an error.
		try {
			String tagPrice = "";
			int tagPriceAll = 0;
			
			List<List<String>> content = (List<List<String>>)tableViewer_orderProduct.getInput();
			
			Iterator iterator = content.iterator();
			while(iterator.hasNext()) {
				List<String> list = (List<String>)iterator.next();
				tagPriceAll = tagPriceAll + Integer.parseInt(list.get(4));
			}
			tagPrice = String.valueOf(tagPriceAll);
			
			txt_rewdamt.setText(tagPrice);
		}catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	
	
	/**
	 * Calls the server-side auto-processing for the saved claim, then reloads the record and the
	 * opener. The product rows on screen are only checked to be present; this method does not
	 * write them, so unsaved edits are not sent.
	 */
	void autoProcessing() {
		try {
			if( claimDB != null ){
				if( claimDB.get(35).trim().length() > 0 ){
				    MessageDialog.openInformation(getShell(), TITLE, "현재의 상담내용은 이미 처리 되었습니다.");
				    return;
				}
				if( claimDB.get(36).trim().length() > 0 ){
				    MessageDialog.openInformation(getShell(), TITLE, "현재의 상담내용은 이미 처리 되었습니다.");
				    return;
				}
			}
			
			String strProctype = combo_proctype.getText().trim();
			ClaimProcTypeDao clmProcTypeDao = new ClaimProcTypeDao();
			// getInOutType maps the selected process type to an in/out kind. An empty result means
			// the type is not eligible for auto-processing.
			String strInOutType = clmProcTypeDao.getInOutType(brandcd, strProctype);
			if(strInOutType.length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "해당 처리유형은 자동화 처리 대상이 아닙니다.");
				return;
			}
			
			@SuppressWarnings("unchecked")
			List<List<String>> content = (List<List<String>>)tableViewer_orderProduct.getInput();
			
			if( content == null || content.isEmpty() ) {
				MessageDialog.openInformation(getShell(), TITLE,"상품 등록 후 처리를 누르세요.");
				return;
			}
			
			boolean flag = MessageDialog.openQuestion(getShell(), TITLE,
						"현재 입력한 값으로 상담내용을  자동처리하시겠습니까?");
            if( !flag ){
                return;
            }
            
            ClaimDao cDao = new ClaimDao();
			// Uses indexes 33 and 34 of claimDB as keys. With a null claimDB this throws, and the
			// catch shows the error.
			cDao.claimAutoProcessing(brandcd,claimDB.get(33),
					claimDB.get(34),YDMASessonUtil.getUserInfo().getUserId());
			
			 //refresh
		    this.claimDB = cDao.getClaimInfo(brandcd, 
					 this.claimDB.get(ClaimReceiveManager.IDX_CLMDT), 
					 this.claimDB.get(ClaimReceiveManager.IDX_CLMSEQ));
		    
		    // A marker of 9 or more characters gets a dash after the eighth character. For
		    // example, "1234567890" is shown as "12345678-90".
		    String recvdt = claimDB.get(35);
			if( recvdt.length() >= 9 ){
			    recvdt = recvdt.substring(0,8) + "-" + recvdt.substring(8, recvdt.length());
			}
			// Any non-empty value gets dashes after characters 8 and 9, so "1234567890" becomes
			// "12345678-9-0". A non-empty value shorter than 9 characters makes substring throw.
			String orddt = claimDB.get(36);
			if( orddt.length() != 0){
			    orddt = orddt.substring(0,8) + "-" + orddt.substring(8,9) + "-" + orddt.substring(9);
			}
						
			text_recvdt.setText(recvdt);
			text_orddt.setText(orddt);
			button_save.setEnabled(false);
			button_auto.setEnabled(false);
			
			// This local shadows the field. It takes the opener's current selection, reloads the
			// opener at that index and reads claimDB back from the opener's list, so the form
			// shows the row the opener has selected.
			int selectedIdx = opener.tableViewer.getGrid().getSelectionIndex();
	    	opener.refreshClaim(selectedIdx);
	    	@SuppressWarnings("unchecked")
		    List<List<String>> contents = (List<List<String>>)opener.tableViewer.getInput();
		    this.claimDB = contents.get(selectedIdx);
	    	initClaimReceive();
			initClaimSolve();
			opener.tableViewer.getGrid().deselectAll();
	    	opener.tableViewer.refresh();
	    	opener.tableViewer.getGrid().select(selectedIdx);
	    	
	    	MessageDialog.openInformation(getShell(), TITLE, "현재 입력한 값으로 상담내용애 자동처리를 수행하였습니다.");
		}catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	
	Combo cb_rewdnam;
	private Text text_2;
	private Text text_3;
	/**
	 * initrewdnamCombo runs before the null check, so a new claim still gets the reward items.
	 * Indexes 22–32 fill the solve fields, and a stored "0" is shown as blank for the count and
	 * amount fields. okPressed turns blanks back into "0".
	 */
	void initClaimSolve() {
		initrewdnamCombo();
        if( claimDB == null ) return;
        
        txt_suppaknm.setText(claimDB.get(22).equals("0") ? "" : claimDB.get(22));
        text_suppnam.setText(claimDB.get(23));
        txt_suppamt.setText(claimDB.get(24).equals("0") ? "" : claimDB.get(24));
		
        txt_retpaknm.setText(claimDB.get(25).equals("0") ? "" : claimDB.get(25));
        txt_retnam.setText(claimDB.get(26).equals("0") ? "" : claimDB.get(26));
        txt_retamt.setText(claimDB.get(27).equals("0") ? "" : claimDB.get(27));
    	
    	// Index 28 is shown as it is, with no "0" to blank conversion, like index 23
    	// (text_suppnam).
    	txt_expprocnm.setText(claimDB.get(28));
    	
    	String rewdnam = claimDB.get(29) ;
    	setRewdNam(rewdnam);
    	
    	txt_rewdamt.setText(claimDB.get(30).equals("0") ? "" : claimDB.get(30));
    	txt_rewdfare.setText(claimDB.get(31).equals("0") ? "" : claimDB.get(31));
    	txt_rewdpakamt.setText(claimDB.get(32).equals("0") ? "" : claimDB.get(32));
    	// 자동화 처리 정보
    	String recvdt = claimDB.get(35);
		if( recvdt.length() >= 9 ){
		    recvdt = recvdt.substring(0,8) + "-" + recvdt.substring(8, recvdt.length());
		}
		String orddt = claimDB.get(36);
		if( orddt.length() != 0){
		    orddt = orddt.substring(0,8) + "-" + orddt.substring(8,9) + "-" + orddt.substring(9);
		}
					
		text_recvdt.setText(recvdt);
		text_orddt.setText(orddt);
	}

	void  initrewdnamCombo() {
		// Item order matters to setRewdNam, where the last of equally long matching items wins.
		String[] codenams = { "","CJ대한","KGB","YD","건영","경동","고객","대신","대한","롯데","사무실","수입처","업체직송","천일","합동","현장","한진"}; 
		cb_rewdnam.setItems(codenams);
	}
	
	/**
	 * Selects by substring: every item contained in the value matches, the longest match wins,
	 * and among equally long matches the last wins. The empty first item matches any value, so it
	 * only acts as a fallback.
	 */
	void setRewdNam(String rewdNam){
		String matched = "";
		for( int i = 0; i < cb_rewdnam.getItems().length; i++ ) {
			String type = cb_rewdnam.getItems()[i];
			
			// Example: a value containing "CJ대한" matches "", "대한" and "CJ대한". "CJ대한" is the
			// longest, so it is shown.
			if( rewdNam.contains(type) && type.length() >= matched.length() ) {
				matched = type;
				cb_rewdnam.setText(type);
			}
		}
	}
	
	//자동화처리 현황
	private Text text_7;
	private Text text_recvdt;
	private Text text_9;
	private Text text_orddt;
	Combo combo_proctype;
	
	List<String> claimTemp;
	/**
	 * Reloads all three combos every time, then fills the receive fields from indexes 0–21 and 37
	 * in that fixed order. A new claim gets the current time in txt_ordid and the session user as
	 * the claim user, then returns. The bank fields, contents text and both grids are loaded only
	 * when the record is not a copy.
	 */
	void initClaimReceive() {
		initAllMallnmCombo();
		initProctypeCombo();
		initexpcdCombo();
			
		if( claimDB == null ){
			this.txt_ordid.setText( YDMATimeUtil.getCurrentTimeByFreeFormat("yyyy-MM-dd HH:mm"));
			this.text_clmuser.setText( YDMASessonUtil.getUserInfo().getUsernam() );
			
			this.combo_proctype.setFocus();
			
			return;
		}
		
		// idx advances once per read, so the local names bind to indexes 0 to 21 in sequence.
		// Inserting or removing a read shifts every later field.
		int idx = 0;
		int pstnoidx = 37;
		String s = claimDB.get(idx++);
		String s1 = claimDB.get(idx++);
		String ordid  = claimDB.get(idx++);
		String expcd  = claimDB.get(idx++);
		String mallcd = claimDB.get(idx++);
		String rcvnam = claimDB.get(idx++);
		String clpno  = claimDB.get(idx++);
		String resalnam = claimDB.get(idx++); 
		String resaltel = claimDB.get(idx++);
		String resalinv = claimDB.get(idx++);
		String proctype = claimDB.get(idx++);
		String procdesc = claimDB.get(idx++);
		String clmuser = claimDB.get(idx++);
		String addr = claimDB.get(idx++);
		String s2 = claimDB.get(idx++);
		String s3 = claimDB.get(idx++);
		String s4 = claimDB.get(idx++);
		String clmconts = claimDB.get(idx++);
    	String dirbnk   = claimDB.get(idx++);
    	String diracno  = claimDB.get(idx++);
    	String dirnam   = claimDB.get(idx++);
    	String diramt   = claimDB.get(idx++);
    	// The postal code is read from its own fixed index, 37, not from the running idx.
    	String pstno    = claimDB.get(pstnoidx);
    	
    	setMallCd(mallcd);
		setProctype(proctype);
		setExpcd(expcd);
    	
		// txt_ordid holds the order time converted from index 2, not a raw id. okPressed later
		// strips its separators and adds "00".
		this.txt_ordid.setText(YDMATimeUtil.convertSabangNetOrderDateToOrddt(ordid, false));
	 	this.txt_mallnm.setText(mallcd); 
	 	this.txt_rcvnam.setText(rcvnam);
	 	this.txt_clpno.setText(clpno); 
	 	this.txt_resalnam.setText(resalnam);
	 	this.txt_resaltel.setText(resaltel);
	 	this.txt_resalinv.setText(resalinv);
	 	this.text_procdesc.setText(procdesc);
	 	this.text_clmuser.setText(clmuser);
	 	this.text_addr.setText(addr);
	 	this.text_pstno.setText(pstno);
	 	// A copy always starts on the first process-type item. The setProctype result above is
	 	// overwritten when the list has any items.
	 	if( this.copy != null )
	 	    combo_proctype.select(0);
	 	if( this.copy == null )
	 	{
	 		this.txt_clmcontents.setText(clmconts);
	 		this.txt_dirbnk.setText(dirbnk); 
	 		this.text_diracno.setText(diracno); 
	 		this.txt_dirnam.setText(dirnam); 
	 		this.txt_diramt.setText(diramt);
	 		
	 		//출고품목정보 	
	 		try {
				ClaimDao cDao = new ClaimDao();
				
				List<List<String>> content = cDao.getClaimListDtlInfo(brandcd, 
						claimDB.get(ClaimReceiveManager.IDX_CLMDT), 
						claimDB.get(ClaimReceiveManager.IDX_CLMSEQ));
				
				// A null result leaves whatever input the grid already had. An exception is shown
				// but does not stop the history load below.
				if( content != null ) {
					tableViewer_orderProduct.setInput(content);
					tableViewer_orderProduct.refresh();
				}
			} catch (Exception e) {
				MessageDialog.openError(getShell(), TITLE, e.getMessage());
			}
			
			// 상담내용 정보
  	        try {
  		    ClaimDao cDao = new ClaimDao();
  			
  			List<List<String>> content2 = cDao.getClaimListDtl2Info(brandcd, 
  			    	claimDB.get(ClaimReceiveManager.IDX_CLMDT), 
  			    	claimDB.get(ClaimReceiveManager.IDX_CLMSEQ));
  		        	
  			if( content2 != null ) {
		    	tableViewer_clmContents.setInput(content2);
		    	tableViewer_clmContents.refresh();
  			}
  		    }catch (Exception e) {
  		    	MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	 	}
	 	
	}
	
	String copy;
	GridTableViewer tableViewer_orderProduct;
	private Text txt_rcvnam;
	private Text txt_mallnm;
	private Text txt_resalnam;
	private Text txt_resaltel;
	private Text text_procdesc;
	private Text text_clmuser;
	private Text text_addr;
	private Text txt_clmcontents;
	private Text txt_dirbnk;
	private Text text_diracno;
	private Text txt_dirnam;
	private Text txt_diramt;
	private Text txt_resalinv;
	private Text txt_suppaknm;
	private Text txt_retpaknm;
	private Text text_suppnam;
	private Text txt_retnam;
	private Text txt_retamt;
	private Text txt_suppamt;
	private Text txt_rewdpakamt;
	private Text txt_rewdfare;
	private Text txt_expprocnm;
	private Text txt_rewdamt;
	private Text text_space;
	private Text text_5;
	private Text text_6;
	private Text text_oworddt;
	private Text text_owordseq;
	private Text text_owseq;
	Combo combo_mallcd;
	private Label label;
	private Text txt_clpno;
	private Label label_1;
	private Text text_pstno;
	private Label label_2;

	/**
	 * Same items as the reward combo. setExpcd follows the same longest-match rule.
	 */
	void initexpcdCombo() {
		String[] codenams = { "","CJ대한","KGB","YD","건영","경동","고객","대신","대한","롯데","사무실","수입처","업체직송","천일","합동","현장","한진"}; 
		cb_expcd.setItems(codenams);
	}
	
	public int brandcd;
	/**
	 * Sorts the array returned by getMallnm in place, then puts "직거래" in front. It is always item
	 * 0, whatever the sort order.
	 */
	void initAllMallnmCombo(){
		String[] mallnms = YDMACommonCode.getMallnm();
		Arrays.sort(mallnms);
		combo_mallcd.setItems(mallnms);
		combo_mallcd.add("직거래", 0);
	}
	
	/**
	 * On a DAO failure the stack trace is printed and the combo is left with no items. okPressed
	 * then sees an empty process type, and new claims and copies are refused until one is chosen.
	 */
	void initProctypeCombo(){
		ClaimProcTypeDao cDao = new ClaimProcTypeDao();
		try {
			List<String> strProcList = cDao.getProcTypeCode(brandcd);
			String[] strArray = strProcList.toArray(new String[strProcList.size()]);
			
			combo_proctype.setItems(strArray);
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	
	/**
	 * The combo is read-only, so setText with the full stored value only changes the selection
	 * when that value exactly equals an item. A stored value that merely contains an item leaves
	 * the selection unchanged.
	 */
	void setProctype(String proctype){
		for( int i = 0; i < combo_proctype.getItems().length; i++ ) {
			String type = combo_proctype.getItems()[i];
			
			if( proctype.contains(type) ) {
				combo_proctype.setText(proctype);
			}
		}
	}
	
	/**
	 * Every item contained in the order's mall text is set in turn, so the last matching item in
	 * sort order wins. There is no longest-match rule here, unlike setExpcd.
	 */
	void setMallCd(String orderMall){
		for( int i = 0; i < combo_mallcd.getItems().length; i++ ) {
			String mall = combo_mallcd.getItems()[i];
			
			if( orderMall.contains(mall) ) {
				combo_mallcd.setText(mall);
			}
		}
	}
	
	/**
	 * Example: "경동" matches the empty item first and then "경동", which is longer and becomes the
	 * text. A value matching nothing but "" leaves the empty item shown.
	 */
	void setExpcd(String expcd){
		String matched = "";
		for( int i = 0; i < cb_expcd.getItems().length; i++ ) {
			String type = cb_expcd.getItems()[i];
			
			if( expcd.contains(type) && type.length() >= matched.length() ) {
				matched = type;
				cb_expcd.setText(type);
			}
		}
	}
	private Button bt_proddel;
	private Button bt_prodmod;
	private Button bt_price;
	private Button bt_contents;
	private Button bt_modcontents;
	private Combo combo;
	private Text text_8;
	private Button button;
	private Text text_10;
	private Button button_1;
	private Button button_2;
	private Grid table_1;
	private GridTableViewer tableViewer_clmContents;
	private Button button_3;
	private Button button_4;
	private Button button_5;
	private Button button_6;
	private Text text_11;
	private Text text_12;
	private Button button_7;
	private Button button_8;
	
	/**
	 * Replaces any order-search dialog opened earlier. The chosen order comes back through
	 * setOrderInfo.
	 */
	void openOrderListDialog(int brandcd) {
		if( orderListDialog != null ){
			orderListDialog.close();
			orderListDialog = null;
		}
		orderListDialog = new OrderListForClaimManagerDialog3(getShell(), this, brandcd);
		orderListDialog.open();		
	}

	/**
	 * Fills the receive fields from a positional order row (0 time, 1–3 recipient, 5–8 product, 9
	 * mall, 10 carrier, 11–14 orderer and stock quantity, 15–17 order keys). It also puts a gubun
	 * "1" product row at the top of the grid. A null order does nothing.
	 */
	public void setOrderInfo(List<String> order) {
		if( order != null ){
			String orderMall = order.get(9);
			setMallCd(orderMall); //쇼핑몰코드 
			
			String expcd = order.get(10);
			setExpcd(expcd); //택배사
			
			
			String ordid = order.get(0);
			 // Separators are removed and "00" is appended before conversion. For example,
			 // "AAAA-BB-CC DD:EE" becomes "AAAABBCCDDEE00". okPressed normalizes txt_ordid the
			 // same way.
			 ordid = ordid.replaceAll("-", ""); ordid = ordid.replaceAll(":", ""); ordid = ordid.replaceAll(" ", "");
			 ordid = ordid + "00"; ordid = YDMATimeUtil.convertSabangNetOrderDateToOrddt(ordid, false);
			this.txt_ordid.setText(ordid);
			this.txt_mallnm.setText(orderMall); 
			this.txt_rcvnam.setText(order.get(1));
			this.text_addr.setText((order.get(2))); 
			this.txt_clpno.setText(order.get(3)); //수취인 전화번호
			this.text_clmuser.setText(YDMASessonUtil.getUserInfo().getUsernam()); 
			
			this.txt_resalnam.setText(order.get(11)); //주문자 이름 
			this.txt_resalinv.setText(order.get(12)); //송장번호
			this.txt_resaltel.setText(order.get(13)); //주문자 전화번호
			
			// These keys go into the hidden fields. Their non-empty oworddt is what makes
			// okPressed link the claim to the order.
			this.text_oworddt.setText(order.get(15));
			this.text_owordseq.setText(order.get(16));
			this.text_owseq.setText(order.get(17));
			
			List<String> prodlist = new ArrayList<String>();
			prodlist.add("1"); //구분
			prodlist.add(order.get(6));
			prodlist.add(order.get(7));
			prodlist.add(order.get(8)); //상품 상세명 
			prodlist.add(order.get(5));//단가  
			prodlist.add(order.get(14));//주문재고수량
			prodlist.add(""); //사업자단가
			
			@SuppressWarnings("unchecked")
			List<List<String>> content = (List<List<String>>)tableViewer_orderProduct.getInput();
			
			if( content == null )
				content = new ArrayList<List<String>>();
			
			content.add(0, prodlist);
			
			tableViewer_orderProduct.setInput(null);
			tableViewer_orderProduct.setInput(content);
			tableViewer_orderProduct.getGrid().select(0);
			tableViewer_orderProduct.refresh();
		}
	}
	
	void openCustomerListDialog() {
		CustomerListForClaimDialog hd = new CustomerListForClaimDialog(getShell(), this, null);
		hd.open();
	}
	
	/**
	 * The full custno goes into txt_resalnam. The recipient name is the text after the first ")".
	 * For example, "(X1)Name" gives "Name". With no ")", indexOf returns -1 and the whole string
	 * is used.
	 */
	public void setCustomerInfo(String custno, String telNo, String aDdress) {
		txt_resalnam.setText(custno); //주문자 이름
		int commaPoint = custno.indexOf(")");
		String custName = custno.substring(commaPoint+1);
		txt_rcvnam.setText(custName);
		txt_clpno.setText(telNo);
		txt_resaltel.setText(telNo);
		text_addr.setText(aDdress);
	}
	
	/**
	 * Sends to the orderer's phone (txt_resaltel). openSMSDialogRecver below uses the recipient's
	 * phone (txt_clpno). Both pass the invoice number and the claimTemp field.
	 */
	void openSMSDialog(List<String> claimTemp2) {
		String receiveNum = txt_resaltel.getText().trim();
		String resalinv = txt_resalinv.getText().trim();
		
		SendKakaoDialog  sms = new SendKakaoDialog (getShell(), receiveNum, resalinv, this.claimTemp, true);
		sms.open();
	}
	
	void openSMSDialogRecver(List<String> claimTemp2) {
		String receiveNum = txt_clpno.getText().trim();
		String resalinv = txt_resalinv.getText().trim();
		
		SendKakaoDialog  sms = new SendKakaoDialog (getShell(), receiveNum, resalinv, this.claimTemp, true);
		sms.open();
	}
	
	/**
	 * Action performed when the OK button is pressed.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected void okPressed() {
		// The dialog is never closed here, because super.okPressed is not called, so after saving
		// the form stays open on the reloaded record. Processed records are refused first, using
		// the same 35/36 test as the button state.
		try {
			if( claimDB != null ){
				if( claimDB.get(35).trim().length() > 0 ){
				    MessageDialog.openInformation(getShell(), TITLE, "현재의 상담내용은 이미 처리 되었습니다.");
				    return;
				}
				if( claimDB.get(36).trim().length() > 0 ){
				    MessageDialog.openInformation(getShell(), TITLE, "현재의 상담내용은 이미 처리 되었습니다.");
				    return;
				}
			}
			 // For example, a new claim's "yyyy-MM-dd HH:mm" becomes a 14-character string of the
			 // form yyyyMMddHHmm followed by "00".
			 String ordid = this.txt_ordid.getText().trim();
			 ordid = ordid.replaceAll("-", ""); ordid = ordid.replaceAll(":", ""); ordid = ordid.replaceAll(" ", "");
			 ordid = ordid + "00"; YDMAStringUtil.Print("ordid == " + ordid);
		     String proctype = this.combo_proctype.getText().trim();
		     String expcd = this.cb_expcd.getText().trim();
		     String mallcd = this.combo_mallcd.getText(); 
		     String rcvnam = this.txt_rcvnam.getText().trim(); 
		     String clpno = this.txt_clpno.getText().trim();
		     String resalnam = this.txt_resalnam.getText().trim(); 
		     String resaltel = this.txt_resaltel.getText().trim();
		     String resalinv  = this.txt_resalinv.getText().trim();
		     String procdesc = this.text_procdesc.getText().trim();
		     String clmuser = this.text_clmuser.getText().trim(); 
		     String addr = this.text_addr.getText().trim(); 
		     String pstno = this.text_pstno.getText().trim();
		     
		     List<List<String>> content = (List<List<String>>)tableViewer_orderProduct.getInput();
		     List<List<String>> content2 = (List<List<String>>)tableViewer_clmContents.getInput();
		     
		     //상품정보
		     String prodcd_1 = "";
		     String qty_1 = "0";
		     if( content != null ){
			     Iterator iterator = content.iterator();
					if ( iterator.hasNext() ){
					     List<String> list = (List<String>)iterator.next();
					     prodcd_1 = list.get(1);
					     qty_1 = list.get(5);
					}
		     }
		     String clmcontents = this.txt_clmcontents.getText().trim();
		     String dirbnk = this.txt_dirbnk.getText().trim();
		     String diracno = this.text_diracno.getText().trim();
		     String dirnam = this.txt_dirnam.getText().trim();
		     String diramt = this.txt_diramt.getText().trim();
		     
		     //반품및 파손 계산
		     String suppaknm = txt_suppaknm.getText().trim().length() == 0 ? "0" : txt_suppaknm.getText().trim(); 
		     String suppnam = text_suppnam.getText().trim();
		     
		     String suppamt = txt_suppamt.getText().trim().length() == 0 ? "0" : txt_suppamt.getText().trim();
		     
		     String retpaknm = txt_retpaknm.getText().trim().length() == 0 ? "0" : txt_retpaknm.getText().trim();
		     String retnam = txt_retnam.getText().trim();
		     
		     String retamt = txt_retamt.getText().trim().length() == 0 ? "0" : txt_retamt.getText().trim(); 
		     
		     String expprocnm = txt_expprocnm.getText().trim();
		     String rewdnam = this.cb_rewdnam.getText();
		     String rewdamt = txt_rewdamt.getText().trim().length() == 0 ? "0" : txt_rewdamt.getText().trim();
		     String rewdfare = txt_rewdfare.getText().trim().length() == 0 ? "0" : txt_rewdfare.getText().trim();
		     String rewdpakamt = this.txt_rewdpakamt.getText().trim().length() == 0 ? "0" : txt_rewdpakamt.getText().trim();
		     
		     String oworddt = this.text_oworddt.getText().trim();
		     String owordseq = this.text_owordseq.getText().trim();
		     String owseq = this.text_owseq.getText().trim();
		     
		     // The required-field checks apply only to new claims and copies. An edit of an
		     // existing record can save blanks. Each failed check focuses its field and returns
		     // without saving.
		     if( claimDB == null || copy != null ){
		    	if(proctype.length() == 0) {
		    		MessageDialog.openInformation(getShell(), TITLE, "처리유형 입력하세요");
		    		this.combo_proctype.setFocus();
		    		return;
		    	}	    	
		    	if(rcvnam.length()  == 0) {
		    		MessageDialog.openInformation(getShell(), TITLE, "수취인명을 입력하세요");
		    		this.txt_rcvnam.setFocus();
		    		return;
		    	}	    	
		    	if(resalnam.length()  == 0) {
		    		MessageDialog.openInformation(getShell(), TITLE, "주문자명을 입력하세요");
		    		this.txt_resalnam.setFocus();
		    		return;
		    	}	    	
		    	
		    	if(clpno.length()  == 0) {
		    		MessageDialog.openInformation(getShell(), TITLE, "연락처를 입력하세요");
		    		this.txt_clpno.setFocus();
		    		return;
		    	}
		    	
		    	if(addr.length()  == 0) {
		    		MessageDialog.openInformation(getShell(), TITLE, "주소를 입력하세요");
		    		this.text_addr.setFocus();
		    		return;
		    	}	    	
		    	if(pstno.length()  == 0) {
		    		MessageDialog.openInformation(getShell(), TITLE, "우편번호를 입력하세요");
		    		this.text_pstno.setFocus();
		    		return;
		    	}	    	
		     }
		     
		     // Every product row's gubun must agree with the process type's in/out kind: "발송"
		     // needs "3", "회수" needs "1", and any other kind is not checked. The first mismatch
		     // stops the save.
		     if( proctype.length() != 0 ){
				//처리 유형에 대해여 체크하자
				ClaimProcTypeDao cDao = new ClaimProcTypeDao();
				String strInOutType = cDao.getInOutType(brandcd, proctype);
				
				if( content != null ) {
					Iterator iterator = content.iterator();
					while( iterator.hasNext() ) {
						List<String> list = (List<String>)iterator.next();
						String strGubun = list.get(0);
						switch (strInOutType) {
						case "발송":
							if( !strGubun.equals("3") ) {
								MessageDialog.openInformation(getShell(), TITLE,"처리유형과 입출고 구분이 맞지 않습니다.");
								return;
							}
							break;
						case "회수":
							if( !strGubun.equals("1") ){
								MessageDialog.openInformation(getShell(), TITLE, "처리유형과 입출고 구분이 맞지 않습니다.");
								return;
							}
							break;
						case "회수_발송":
							break;
						default:
							break;
						}
					}
				}
		     }
		     if( claimDB != null ){
		    	// A copy is inserted as a new claim. The opener is then refreshed with -1, and the
		    	// form switches to the opener's row 0, which this code takes to be the inserted
		    	// record.
		    	if( copy != null ){
		    		ClaimDao cDao = new ClaimDao();
					cDao.processClaimInfoFromUser(this.brandcd,proctype,ordid,expcd,mallcd,rcvnam,clpno,resalnam,resaltel,
							resalinv,procdesc,clmuser,addr,clmcontents,dirbnk,diracno,dirnam,diramt,
							suppaknm,suppnam,suppamt,retpaknm,retnam,retamt,expprocnm,rewdnam,rewdamt,
							rewdfare,rewdpakamt,content,content2,oworddt,owordseq,owseq, pstno);
		        	
					//이거는 카피이니까
					opener.refreshClaim(-1);
							
					opener.tableViewer.getGrid().getSelectionIndex();
						
					List<List<String>> contents = (List<List<String>>) opener.tableViewer.getInput();
					    	
					this.claimDB = contents.get(0);
					initClaimReceive();
					initClaimSolve();
					opener.tableViewer.getGrid().deselectAll();
				    opener.tableViewer.refresh();
				    opener.tableViewer.getGrid().select(0);
				    MessageDialog.openInformation(getShell(), TITLE, "상담내용을 저장하였습니다.");
				    
		    	}else{
		    		// An edit updates the header and solve columns by the record's keys. Each
		    		// detail list is deleted and reinserted whole, but only if its grid has an
		    		// input. A grid that was never loaded leaves the stored rows untouched.
		    		ClaimDao cDao = new ClaimDao();
			    
				    cDao.updateClaimFromReceive(this.brandcd,
						 							this.claimDB.get(ClaimReceiveManager.IDX_CLMDT),
						 							this.claimDB.get(ClaimReceiveManager.IDX_CLMSEQ),
						 							proctype,ordid,expcd,mallcd,rcvnam,clpno,resalnam,resaltel,
						 							resalinv, procdesc, clmuser, addr, prodcd_1, qty_1, clmcontents,
						 							dirbnk, diracno, dirnam, diramt, pstno);
				    
				    cDao.updateClaimFromSolve(this.brandcd,
													this.claimDB.get(ClaimReceiveManager.IDX_CLMDT),
													this.claimDB.get(ClaimReceiveManager.IDX_CLMSEQ),
													suppaknm,suppnam,suppamt,retpaknm,retnam,
													retamt,expprocnm,rewdnam,rewdamt,rewdfare,rewdpakamt);
				    
				    if( content != null ) {
						cDao.deleteProdFromClimListDtl(this.brandcd, 
								this.claimDB.get(ClaimReceiveManager.IDX_CLMDT), 
								this.claimDB.get(ClaimReceiveManager.IDX_CLMSEQ));
						cDao.insertClmlistDtlFromUser(this.brandcd, 
								this.claimDB.get(ClaimReceiveManager.IDX_CLMDT), 
								this.claimDB.get(ClaimReceiveManager.IDX_CLMSEQ),content);
				    }
			 
				    if( content2 != null ) {
				      	cDao.deleteProdFromClimListDtl2(this.brandcd, 
					    		this.claimDB.get(ClaimReceiveManager.IDX_CLMDT), 
					    		this.claimDB.get(ClaimReceiveManager.IDX_CLMSEQ));
				      	cDao.insertClmlistDtl22FromUser(this.brandcd, 
					    		this.claimDB.get(ClaimReceiveManager.IDX_CLMDT), 
					    		this.claimDB.get(ClaimReceiveManager.IDX_CLMSEQ),content2);
				    }
			 
				    if( oworddt.length() > 0 ) {
						cDao.updateOrderClaim(this.brandcd, 
								this.claimDB.get(ClaimReceiveManager.IDX_CLMDT), 
								this.claimDB.get(ClaimReceiveManager.IDX_CLMSEQ),oworddt,owordseq,owseq);
					}
				    
				    // Only the opener is refreshed here. claimDB and the form keep the values just
				    // saved.
				    opener.refreshClaim(selectedIdx);
				    MessageDialog.openInformation(getShell(), TITLE, "상담내용을 수정하였습니다.");
		    	}
		     }else{
		        // A new claim takes the same insert-and-reload path as a copy: the opener's row 0
		        // becomes claimDB.
		        ClaimDao cDao = new ClaimDao();
			    cDao.processClaimInfoFromUser(this.brandcd,proctype,ordid,expcd,mallcd,rcvnam,clpno,resalnam,resaltel,
			    		resalinv,procdesc,clmuser,addr,clmcontents,dirbnk,diracno,dirnam,diramt,
			    		suppaknm,suppnam,suppamt,retpaknm,retnam,retamt,expprocnm,rewdnam,rewdamt,
			    		rewdfare,rewdpakamt,content,content2,oworddt,owordseq,owseq, pstno);
				//상담신규는 -1로 하면 됨        	
			   opener.refreshClaim(-1);
						
			   opener.tableViewer.getGrid().getSelectionIndex();
					
			   List<List<String>> contents = (List<List<String>>) opener.tableViewer.getInput();
					    	
			   this.claimDB = contents.get(0);
			   initClaimReceive();
			   initClaimSolve();
			   opener.tableViewer.getGrid().deselectAll();
		       opener.tableViewer.refresh();
		       opener.tableViewer.getGrid().select(0);
		       MessageDialog.openInformation(getShell(), TITLE, "상담내용을 저장하였습니다.");
		    }	    
		}catch (Exception e) {
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	
	
	/**
	 * Action performed when the Cancel button is pressed.
	 */
	@Override
	protected void cancelPressed() {
		// Close only hides the shell. The dialog and its widgets stay alive, unlike delete, which
		// closes the dialog.
		getShell().setVisible(false);
	}
	
	/**
	 * Moves to the next row of the opener's table and mirrors the selection there. With no record
	 * loaded, Next only clears the form. Save, Auto and Delete are then re-enabled only if the
	 * shown record has empty markers at 35 and 36.
	 */
	@SuppressWarnings("unchecked")
	void next(){
		if( claimDB == null ){
			clearForm();
	    }else{
	    	List<List<String>> contents = (List<List<String>>)opener.tableViewer.getInput();
	    	
	    	// The index is incremented before the bounds check. Past the end, claimDB is not
	    	// reloaded, but selectedIdx stays advanced.
	    	selectedIdx++;
	    	if( selectedIdx < contents.size() ){
	        	claimDB = contents.get(selectedIdx);
	        	initClaimReceive();
				initClaimSolve();
				opener.tableViewer.getGrid().deselectAll();
		    	opener.tableViewer.refresh();
		    	opener.tableViewer.getGrid().select(selectedIdx);
		    	button_back.setEnabled(true); 
	    	}
	    	
	    	if( (selectedIdx + 1) >= contents.size() ){
	    		button_next.setEnabled(false);
	    	}
	    	
	    	String recvdt = claimDB.get(35);
	    	String orddt = claimDB.get(36);
	    	if( recvdt.length() == 0 && orddt.length() == 0 ){
	    		button_save.setEnabled(true);
	    		button_auto.setEnabled(true);
	    		button_delete.setEnabled(true);
	    	}else{
	    		button_save.setEnabled(false);
	    		button_auto.setEnabled(false);
	    		button_delete.setEnabled(false);
	    	}    	
	    }    
	}

	
	/**
	 * Mirror of next: it steps back one row, disables Back at row 0 and re-enables Next after a
	 * successful move.
	 */
	@SuppressWarnings("unchecked")
	void back(){
		if( claimDB == null ){
			clearForm();
	    }else{
	    	List<List<String>> contents = (List<List<String>>)opener.tableViewer.getInput();
	    	
	    	selectedIdx--;
	    	if( selectedIdx >= 0 ){
	        	claimDB = contents.get(selectedIdx);
	        	initClaimReceive();
				initClaimSolve();
				opener.tableViewer.getGrid().deselectAll();
		    	opener.tableViewer.refresh();
		    	opener.tableViewer.getGrid().select(selectedIdx);
		    	button_next.setEnabled(true);
	    	}
	    	
	    	if( (selectedIdx - 1) < 0 ){
	    		button_back.setEnabled(false);
	    	}
	    	
	    	String recvdt = claimDB.get(35);
	    	String orddt = claimDB.get(36);
	    	if( recvdt.length() == 0 && orddt.length() == 0 ){
	    		button_save.setEnabled(true);
	    		button_auto.setEnabled(true);
	    		button_delete.setEnabled(true);
	    	}else{
	    		button_save.setEnabled(false);
	    		button_auto.setEnabled(false);
	    		button_delete.setEnabled(false);
	    	}    	
	    }    
	}

	/**
	 * Resets every field to its blank or "0" default, the claim user to the session user, and both
	 * grids to no input. On the first call, from createDialogArea, the three select(0) calls find
	 * empty combos and do nothing.
	 */
	void clearForm(){
		this.combo_proctype.select(0);
	    this.cb_expcd.select(0);
	    this.combo_mallcd.setText("");
	    this.txt_mallnm.setText("");
	    this.txt_rcvnam.setText(""); 
	    this.txt_clpno.setText(""); 
	    this.txt_resalnam.setText(""); 
	    this.txt_resaltel.setText(""); 
	    this.txt_resalinv.setText("");
	    this.text_procdesc.setText(""); 
	    this.text_clmuser.setText(YDMASessonUtil.getUserInfo().getUsernam()); 
	    this.text_addr.setText(""); 
	    this.txt_clmcontents.setText("");
	    this.txt_dirbnk.setText("");
	    this.text_diracno.setText(""); 
	    this.txt_dirnam.setText("");
	    this.txt_diramt.setText("0"); 
	    this.txt_suppaknm.setText("0"); 
	    this.text_suppnam.setText(""); 
	    this.txt_suppamt.setText("0");
	    this.txt_retpaknm.setText("0"); 
	    this.txt_retnam.setText(""); 
	    this.txt_retamt.setText("0"); 
	    this.txt_expprocnm.setText("");
	    this.cb_rewdnam.select(0);
	    this.txt_rewdamt.setText("0");
	    this.txt_rewdfare.setText("0");
	    this.txt_rewdpakamt.setText("0");
	    
	    this.text_oworddt.setText("");
	    this.text_owordseq.setText("");
	    this.text_owseq.setText("");
	    this.tableViewer_orderProduct.setInput(null);
	    this.tableViewer_orderProduct.refresh();
	    this.tableViewer_clmContents.setInput(null);
	    this.tableViewer_clmContents.refresh();
	}

	/**
	 * A new claim or a processed record cannot be deleted. After confirmation, the claim and its
	 * product, history and order links are removed by key arrays of length one. clmseq must parse
	 * as an int.
	 */
	void delete(){
		if( claimDB == null ){
			return;
		}else{
			if(claimDB.get(35).trim().length() > 0 ){
			    MessageDialog.openInformation(getShell(), TITLE, "현재의 상담내용은 이미 처리완료 되었습니다.");
			    return;
			}
			if(claimDB.get(36).trim().length() > 0 ){
			    MessageDialog.openInformation(getShell(), TITLE, "현재의 상담내용은 이미 처리완료 되었습니다.");
			    return;
			}
			
			try {
				boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "현재의 상담내용을 삭제하시겠습니까?");
				if( flag ){
			        String[] clmdts = { claimDB.get(ClaimReceiveManager.IDX_CLMDT) };
		            int[] clmseqs = { Integer.parseInt(claimDB.get(ClaimReceiveManager.IDX_CLMSEQ)) };
		            ClaimDao cDao = new ClaimDao();
		            cDao.deleteClmlist(brandcd, clmdts, clmseqs);
		            cDao.deleteProdFromClimListDtl(brandcd, clmdts, clmseqs);
		            cDao.deleteProdFromClimListDtl2(brandcd, clmdts, clmseqs);
		            cDao.deleteOrderClimList(brandcd, clmdts, clmseqs);
		            @SuppressWarnings("unchecked")
		            List<List<String>> contents = (List<List<String>>)opener.tableViewer.getInput();
		            // List.remove(Object) drops the first element equal to claimDB from the
		            // opener's list. The closing dialog leaves selectedIdx unused.
		            contents.remove(this.claimDB );
		            opener.tableViewer.refresh();
		            super.close();
				}
			}catch(Exception e){
				e.printStackTrace();
				MessageDialog.openError(getShell(), TITLE, e.getMessage());
			}
		}
	}
	
	/**
	 * Configure the shell.
	 * @param newShell
	 */
	@Override
	protected void configureShell(Shell newShell) {
		// TITLE is copied from ClaimReceiveManager in the constructor, which runs before JFace
		// configures the shell, so it is already set here.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	
	// Table View Classes
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider
	{
		/**
		 * Arrays and Collections become element arrays. A null input, or any other type, shows an
		 * empty grid.
		 */
		public Object[] getElements(Object inputElement) 
		{
			if ( inputElement instanceof Object[] )
			    return (Object[])inputElement;
			else if ( inputElement instanceof Collection<?> )
			    return ((Collection<?>)inputElement).toArray();
			else
			    return new Object[0];
		}
	}

	class MyLableProvider extends LabelProvider implements ITableLabelProvider,ITableColorProvider {
		
		public String getColumnText(Object element, int columnIndex) 
		{
			String value = "";
			@SuppressWarnings("unchecked")
			List<String> rowContent = (List<String>)element;
			value = rowContent.get(columnIndex);
				
			// Column 0 stores a code. "1" and "2" get their own labels, and every other value,
			// including "3" or "", is shown with the third label.
			if( columnIndex == 0 ){
				if( "1".equals(value) ){
				    value = "반품";
				}else if( "2".equals(value) ){
					value = "맞교환";
				}else{
					value = "출고";
				}
			}
			
			return value;
		}

		public Color getBackground(Object element, int columnIndex) 
		{
			return null;
		}
		
		public Color getForeground(Object element, int columnIndex) 
		{
			return null;
		}
	    
	    public Image getColumnImage(Object element, int columnIndex) 
		{
	    	return null;
	    }
	}

	class MyLableProvider2 extends LabelProvider implements ITableLabelProvider,ITableColorProvider{
		public String getColumnText(Object element, int columnIndex) 
		{
			String value = "";
			@SuppressWarnings("unchecked")
			List<String> rowContent = (List<String>)element;
			value = rowContent.get(columnIndex);
			
			if( columnIndex == 0 ){
			    // The stored timestamp in column 0 is passed through the claim-date formatter for
			    // display. The row itself keeps the original string.
			    value = YDMATimeUtil.convertClaimContentsDateToClmdate(value, true);
			}
			
			return value;
		}
		public Color getBackground(Object element, int columnIndex) 
		{
			return null;
		}
		
		public Color getForeground(Object element, int columnIndex) 
		{
			return null;
		}
	    
	    public Image getColumnImage(Object element, int columnIndex) 
		{
	    	return null;
	    }
	}
}
