/*
 * Shows a dialog for registering or editing one site entry of a product schedule. The ADD
 * constructor receives the site picked in the opener and that site's shop account rows; the MODIFY
 * constructor receives an existing ScheduleInfoDto. createDialogArea builds the widgets and then
 * calls init, which fills them according to _flag. Choosing an id in cb_id refreshes the nickname
 * (ADD only) and the addition combo, filtered by site code and shop seq. okPressed builds a
 * SchedusiteDTO from the widgets and saves it through ScheduleInfoDao, once per account when the
 * id text is "전체".
 */
package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ScheduleInfoDao;
import com.qualevex.mlink.shop.dao.ScheduleInfoDto;
import com.qualevex.mlink.shop.dao.SchedusiteDTO;
import com.qualevex.mlink.shop.dao.ShopAddrMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;

import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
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

public class ProductSchedulerShopDetailDialog extends CommandDialog {
	
	/**
	 * Used as the shell text in configureShell and as the title of every message box opened by
	 * okPressed.
	 */
	public static String TITLE = "사이트 설정";
	private ProductSchedulerShopSelectDialog _opener1;
	private ProductSchedulerDialog _opener2;
	
	/**
	 * Shop account rows, set only by the ADD constructor; filtered by site code to build the id
	 * list, by code and seq to find a nickname, and by code alone for the "전체" save.
	 */
	private List<ShoppingMallDetailDto> _shopInfos;
	/**
	 * Addition rows shared by both modes; they are filtered by site code and shop seq whenever the
	 * addition combo is refilled.
	 */
	private List<ShopAddrMstDto> _additionInfos;
	/**
	 * Existing schedule row in MODIFY mode; init reads every prefilled value from it.
	 */
	private ScheduleInfoDto _modifySelectItem;
	/**
	 * Site chosen in the opener for ADD; its code filters _shopInfos and becomes the saved shopcd.
	 */
	private CodeItem _selectItem;
	/**
	 * Expected to be "ADD" or "MODIFY"; it picks the branch in init, cb_id_selectionEvent and
	 * okPressed, and any other value leaves the combos unfilled.
	 */
	private String _flag;
	
	private Text txt_nickName;
	private Text txt_delQty;
	private Text txt_regQty;
	private Text txt_workseq;
	private Button btn_wait;
	private Button btn_selfChange;
	private Button btn_search;
	private Button btn_searchOption;
	private Combo cb_id;
	private Combo cb_excludDay;
	private Combo cb_addition;
	private ShopCombo scb_site;
	private ShopCombo scb_id;
	private ShopCombo scb_excludDay;
	private ShopCombo scb_addition;
	
	
	// ADD flag
	public ProductSchedulerShopDetailDialog(Shell shell, ProductSchedulerShopSelectDialog opener, 
			String flag, List<ShoppingMallDetailDto> shopInfos, CodeItem item, List<ShopAddrMstDto> additionInfos) {
		super(shell);
		// Only this path sets _shopInfos and _selectItem; _opener2 and _modifySelectItem stay
		// null.
		_opener1 = opener;
		_flag = flag;
		_shopInfos = shopInfos;
		_selectItem = item;
		_additionInfos = additionInfos;
	}
	
	// MODIFY flag
	public ProductSchedulerShopDetailDialog(Shell shell, ProductSchedulerDialog opener, 
			String flag, ScheduleInfoDto item, List<ShopAddrMstDto> additionInfos) {
		super(shell);
		// _shopInfos and _selectItem stay null here; init and cb_id_selectionEvent read them only
		// under the ADD branch.
		_opener2 = opener;
		_flag = flag;
		_modifySelectItem = item;
		_additionInfos = additionInfos;
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		// composite Header
		Composite composite_header = new Composite(container, SWT.NONE);
		composite_header.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		composite_header.setLayout(new GridLayout(1, false));
		
		Label lb1 = new Label(composite_header, SWT.NONE);
		lb1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lb1.setText("사이트 정보 수정/등록");
		
		// composite content
		Composite composite_content = new Composite(container, SWT.NONE);
		composite_content.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		composite_content.setLayout(new GridLayout(1, false));
		
		// group basic
		Group grp_basic = new Group(composite_content, SWT.NONE);
		grp_basic.setLayout(new GridLayout(2, false));
		grp_basic.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grp_basic.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		grp_basic.setText("기본정보");
		
		Label lb2 = new Label(grp_basic, SWT.NONE);
		lb2.setText("   사이트  ");
		GridData gd_cb_site = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cb_site.widthHint = 150;
		Combo cb_site = new Combo(grp_basic, SWT.READ_ONLY);
		cb_site.setLayoutData(gd_cb_site);
		// init adds exactly one entry to this read-only combo, so the site cannot be changed in
		// the dialog.
		scb_site = new ShopCombo(cb_site);
		
		Label lb3 = new Label(grp_basic, SWT.NONE);
		lb3.setText("   아이디  ");
		GridData gd_cb_id = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cb_id.widthHint = 150;
		cb_id = new Combo(grp_basic, SWT.READ_ONLY);
		cb_id.setLayoutData(gd_cb_id);
		// Each new id selection recomputes the nickname and the addition list for that account.
		cb_id.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				cb_id_selectionEvent();
			}
		});
		scb_id = new ShopCombo(cb_id);
		
		Label lb4 = new Label(grp_basic, SWT.NONE);
		lb4.setText("   닉네임  ");
		GridData gd_txt_nickName = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_nickName.widthHint = 167;
		txt_nickName = new Text(grp_basic, SWT.BORDER);		
		txt_nickName.setLayoutData(gd_txt_nickName);
		// Display only; it is filled from the matching shop row on id selection in ADD mode, or
		// from the schedule row in MODIFY mode.
		txt_nickName.setEnabled(false);

		Label lb5 = new Label(grp_basic, SWT.NONE);
		lb5.setText("   제외기간 ");
		GridData gd_cb_excludDay = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cb_excludDay.widthHint = 150;
		cb_excludDay = new Combo(grp_basic, SWT.READ_ONLY);
		cb_excludDay.setLayoutData(gd_cb_excludDay);
		scb_excludDay = new ShopCombo(cb_excludDay);
		// Each entry's code is a day count as a string; okPressed stores the selected code as
		// exclude_date, and MODIFY reselects it with selectValue. Index 0, "구분없음" (code "0"), is
		// the default.
		scb_excludDay.add("구분없음", "0", 0);
		scb_excludDay.add("30일 이내", "30", 1);
		scb_excludDay.add("45일 이내", "45", 2);
		scb_excludDay.add("60일 이내", "60", 3);
		scb_excludDay.add("90일 이내", "90", 4);
		
		scb_excludDay.select(0);
		
		Label lb7 = new Label(grp_basic, SWT.NONE);
		lb7.setText("   삭제수량  ");
		GridData gd_txt_delQty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_delQty.widthHint = 167;
		txt_delQty = new Text(grp_basic, SWT.BORDER);		
		txt_delQty.setLayoutData(gd_txt_delQty);
		// okPressed reads an empty field as 0; non-numeric text makes parseInt throw, which is
		// caught there and shown in an error box while the dialog stays open.
		txt_delQty.setText("0");

		Label lb11 = new Label(grp_basic, SWT.NONE);
		lb11.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));	
		lb11.setText("   작업순서  ");
		GridData gd_txt_workseq = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_workseq.widthHint = 167;
		txt_workseq = new Text(grp_basic, SWT.BORDER);		
		txt_workseq.setLayoutData(gd_txt_workseq);
		// okPressed reads an empty field as 1, the same fallback init uses.
		txt_workseq.setText("1");
		
		Group grp_prodReg = new Group(composite_content, SWT.NONE);
		grp_prodReg.setLayout(new GridLayout(3, false));
		grp_prodReg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grp_prodReg.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		grp_prodReg.setText("상품등록 정보");
		
		Label lb8 = new Label(grp_prodReg, SWT.NONE);
		lb8.setText("   등록대상  ");
		// okPressed maps btn_wait to "WAIT", btn_selfChange to "SELF", and any other state,
		// including btn_search, to "".
		btn_wait = new Button(grp_prodReg, SWT.RADIO);
		btn_wait.setText("전송대기 상품을 대상으로");
		btn_wait.setSelection(true);
		
		btn_selfChange = new Button(grp_prodReg, SWT.RADIO);
		btn_selfChange.setText("자체변경 상품을 대상으로");
		btn_selfChange.setSelection(false);
		
		new Label(grp_prodReg, SWT.NONE);
		btn_search = new Button(grp_prodReg, SWT.RADIO);
		btn_search.setText("검색대상 상품을 대상으로");
		btn_selfChange.setSelection(false);
		
		
		btn_searchOption = new Button(grp_prodReg, SWT.NONE);
		btn_searchOption.setText("검색대상 설정");
		btn_searchOption.setEnabled(false);
		btn_searchOption.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N검색.png"));
		btn_searchOption.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_searchOption_selectionEvent();
			}
		});

		Label lb9 = new Label(grp_prodReg, SWT.NONE);
		lb9.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));	
		lb9.setText("   부가정보  ");
		// Spans two of the group's three columns, so the label and combo fill a full row.
		GridData gd_cb_addition = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gd_cb_addition.widthHint = 150;
		cb_addition = new Combo(grp_prodReg, SWT.READ_ONLY);
		cb_addition.setLayoutData(gd_cb_addition);
		// Filled by init or by an id selection; its selected value is saved as addition_seq, or -1
		// when nothing is selected.
		scb_addition = new ShopCombo(cb_addition);
		
		Label lb10 = new Label(grp_prodReg, SWT.NONE);
		lb10.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));	
		lb10.setText("   등록개수  ");
		GridData gd_txt_regQty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_regQty.widthHint = 167;
		txt_regQty = new Text(grp_prodReg, SWT.BORDER);		
		txt_regQty.setLayoutData(gd_txt_regQty);
		txt_regQty.setText("0");
				
		// Must run after every widget above exists, because it writes into them.
		init();
		
		return container;
	}
	
	private void init() {
		try {
			if(_flag.equals("ADD")) {
				// In ADD mode the site combo holds only the site passed in from the opener.
				scb_site.add(_selectItem.getName(), _selectItem.getCode(), 0);
				scb_site.select(0);	
				// The id list is built from the shop rows of that site; see
				// getShoppingIdComboItems.
				scb_id.setDataSourceTotal(getShoppingIdComboItems());
				// With no id value the addition combo is disabled; otherwise it lists the addition
				// rows whose shopcd and shopseq match the selected site and id.
				if(scb_id.getSelectionValue().equals("")) {
					cb_addition.setEnabled(false);
				} else {
					List<ShopAddrMstDto> additionInfos = _additionInfos.stream().filter(p -> p.getShopcd().equals(scb_site.getSelectionValue())
							 																   && p.getShopseq().equals(scb_id.getSelectionValue())).collect(Collectors.toList());
					if(additionInfos != null) {
						cb_addition.setEnabled(true);
						scb_addition.setDataSource(getAdditionComboItems(additionInfos));
					}
				}
			} else if(_flag.equals("MODIFY")) {
				// The display name is looked up from the stored site code through ShopCommon.
				scb_site.add(ShopCommon.getShoppingMallName(_modifySelectItem.getShopcd()), _modifySelectItem.getShopcd(), 0);
				scb_site.select(0);
				
				// The id combo holds only the stored account, so the account is fixed when
				// editing.
				scb_id.setDataSourceItem(new CodeItem(_modifySelectItem.getShopseq(),_modifySelectItem.getShoppingID()));
				scb_id.select(0);
				txt_nickName.setText(_modifySelectItem.getNickName());
				
				scb_excludDay.selectValue(_modifySelectItem.getExcludeDate());
				txt_delQty.setText(String.valueOf(_modifySelectItem.getProdQty()));
				txt_workseq.setText(String.valueOf(_modifySelectItem.getWorkseq()).equals("") ? "1" : String.valueOf(_modifySelectItem.getWorkseq()));			
				// A stored target other than WAIT or SELF keeps the default set in
				// createDialogArea, with btn_wait selected.
				if(_modifySelectItem.getReg_target().equals("WAIT")) {
					btn_wait.setSelection(true);
					btn_selfChange.setSelection(false);
				} else if(_modifySelectItem.getReg_target().equals("SELF")) {
					btn_wait.setSelection(false);
					btn_selfChange.setSelection(true);
				}
				
				List<ShopAddrMstDto> additionInfos = _additionInfos.stream().filter(p -> p.getShopcd().equals(scb_site.getSelectionValue())
						                                                       && p.getShopseq().equals(scb_id.getSelectionValue())).collect(Collectors.toList());
				if(additionInfos != null) {
					cb_addition.setEnabled(true);
					scb_addition.setDataSource(getAdditionComboItems(additionInfos));
				}			
				
				// The stored seq is turned into a string because addition items are keyed by
				// ShopAddrMstDto.getSeq.
				scb_addition.selectValue(String.valueOf(_modifySelectItem.getAddition_seq()));
				
				txt_regQty.setText(String.valueOf(_modifySelectItem.getRegqty()));

			}
		} catch(Exception e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * @Method Name : getShoppingIdComboItems
	 * @Method 설명 : 쇼핑몰사이트의 아이디리스트 가져오기
	 */
	private List<CodeItem> getShoppingIdComboItems(){
		// Stays null if filtering throws. Otherwise it yields one CodeItem(shopseq, shoppingid)
		// per shop row whose shopcd equals the selected site code; for example, two accounts on
		// the site give two items.
		List<CodeItem> datas = null;
		try {
			List<ShoppingMallDetailDto> shopInfos = _shopInfos.stream()
																							   .filter(p -> p.getShopcd().equals(_selectItem.getCode()))
																							   .collect(Collectors.toList());
			if(shopInfos != null) {
				datas = shopInfos.stream().map(p -> new CodeItem(p.getShopseq(),p.getShoppingid())).collect(Collectors.toList());
			}				
			
		} catch(Exception e) {
			e.printStackTrace();
		}	
		
		return datas;
	}	
	
	/**
	 * @Method Name : getAdditionComboItems
	 * @Method 설명 : 쇼핑몰사이트의 부가정보 가져오기
	 */
	private List<CodeItem> getAdditionComboItems(List<ShopAddrMstDto> additionInfos){
		// Maps each row to CodeItem(seq, title); an empty input gives an empty list.
		return additionInfos.stream().map(p -> new CodeItem(p.getSeq(),p.getTitle())).collect(Collectors.toList());
	}	
	
	// 아이디 리스트 선택시 이벤트
	private void cb_id_selectionEvent() {
		try {
			if(_flag.equals("ADD")) {
				// Takes nicknm1 from the first shop row matching the site code and the selected
				// seq, or "" when none matches.
				String nickname = _shopInfos.stream()
										    .filter(p -> p.getShopcd().equals(_selectItem.getCode())
										    		 	 && p.getShopseq().equals(scb_id.getSelectionItem().getCode()))
										    .map(p -> p.getNicknm1()).findFirst().orElse("");
				
				txt_nickName.setText(nickname);
			}
			
			// Repeats init's refresh so the addition list always follows the chosen id.
			if(scb_id.getSelectionValue().equals("")) {
				cb_addition.setEnabled(false);
			} else {
				List<ShopAddrMstDto> additionInfos = _additionInfos.stream().filter(p -> p.getShopcd().equals(scb_site.getSelectionValue())
														 						&& p.getShopseq().equals(scb_id.getSelectionValue())).collect(Collectors.toList());
				if(additionInfos != null) {
					cb_addition.setEnabled(true);
					scb_addition.setDataSource(getAdditionComboItems(additionInfos));
				}
			} 
			
		} catch(Exception e) {
			e.printStackTrace();
		}	
	}	
	
	// 검색대상 설정 버튼 선택 시
	private void btn_searchOption_selectionEvent() {
		
	}
	
	
	@Override
	protected void okPressed() {
		SchedusiteDTO dto = new SchedusiteDTO();
		try {
			// The company number comes from the session, not from the dialog.
			dto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
			dto.setJobcd(1);
			// In ADD mode the code comes from the opener's item; in MODIFY mode it comes from the
			// single site combo entry, which holds the stored shopcd.
			dto.setShopcd(_flag.equals("ADD") ? _selectItem.getCode() : scb_site.getSelectionItem().getCode());
			// For example, "" is saved as 0 and "5" is saved as 5.
			dto.setProdqty(Integer.parseInt(txt_delQty.getText().equals("") ? "0" : txt_delQty.getText()));			
			dto.setWorkseq(txt_workseq.getText().equals("") ? 1 : Integer.parseInt(txt_workseq.getText()));
			dto.setExclude_date(scb_excludDay.getSelectionItem().getCode());
			dto.setReg_target((btn_wait.getSelection() == true) ? "WAIT" : (btn_selfChange.getSelection() == true) ? "SELF" : "");
			// For example, no selection is saved as -1 and value "3" is saved as 3.
			dto.setAddition_seq(scb_addition.getSelectionValue().equals("") ? -1 : Integer.parseInt(scb_addition.getSelectionValue()));
			dto.setRegqty(Integer.parseInt(txt_regQty.getText().equals("") ? "0" : txt_regQty.getText()));	
			
			// For "전체", the same dto is reused and only shopseq changes per row. result sums the
			// DAO return values, so three rows each returning 1 show "총 3개". When no row matches,
			// nothing is saved and no message appears, but the dialog still closes.
			if(cb_id.getText().equals("전체")) {
				// 모든 아이디에 대해 사이트등록
				List<ShoppingMallDetailDto> shopInfos = _shopInfos.stream()
																								.filter(p -> p.getShopcd().equals(dto.getShopcd()))
																								.collect(Collectors.toList());
				if(shopInfos.size() > 0) {
					int result = 0;
					for(ShoppingMallDetailDto shopInfo : shopInfos) {
						dto.setShopseq(shopInfo.getShopseq());					
						result += ScheduleInfoDao.get().scheduleSetInsertByShopSeq(dto, cb_id.getText());
					}
					MessageDialog.openInformation(getShell(), TITLE, "총 " + result + "개의 정보가 정상적으로 저장되었습니다.");
				}
			} else {
				// A single account uses the code of the selected id item as its shopseq.
				dto.setShopseq(scb_id.getSelectionItem().getCode());
				
				int result = ScheduleInfoDao.get().scheduleSetInsertByShopSeq(dto, cb_id.getText());
				// Success or failure only changes the message; the dialog closes either way.
				if(result > 0) {
					MessageDialog.openInformation(getShell(), TITLE, "정상적으로 저장이 완료되었습니다.");
				} else {
					MessageDialog.openInformation(getShell(), TITLE, "저장에 실패했습니다.");
				}
			}
			
			// Reached only when no exception was thrown. On an exception the error box is shown
			// and the dialog stays open for correction.
			super.okPressed();
		} catch(Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}	
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The standard OK and Cancel ids route the clicks to okPressed and cancelPressed; neither
		// button is the default button.
		Button btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
		Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before the base configuration runs.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
}
