/*
 * An SWT/JFace dialog that edits one site schedule setting and saves it through ScheduleInfoDao.
 * The flag picks the path: "ADD" comes from the shop-select constructor with a site code item and
 * shop ID list, and "MODIFY" comes from the scheduler constructor with an existing
 * ScheduleInfoDto. createDialogArea builds every widget and then calls init(null, null) to fill
 * them for that flag. The search-option button copies the form into _scheduleInfoDto and opens
 * ProductSchedulerShopSearchOptionSetDialog with this dialog. init is public and takes a search
 * option, so it can be called again to show a chosen option. okPressed turns the form into a
 * SchedusiteDTO and inserts it, either for one ID or for every ID of the site when the ID combo
 * reads "전체".
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.SchSearchOptionDTO;
import com.qualevex.mlink.shop.dao.ScheduleInfoDao;
import com.qualevex.mlink.shop.dao.ScheduleInfoDto;
import com.qualevex.mlink.shop.dao.SchedusiteDTO;
import com.qualevex.mlink.shop.dao.ShopAddrMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;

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
	 * Used both as the shell title and as the heading of every message box this dialog opens.
	 */
	public static String TITLE = "사이트 설정";
	
	/**
	 * Each constructor sets exactly one of these two openers, so the other stays null.
	 */
	ProductSchedulerShopSelectDialog _shopSelectDialog_opener;
	ProductSchedulerDialog _schedulerDialogOpener;
	
	/**
	 * Only the ADD constructor sets this list; with the MODIFY constructor it stays null.
	 */
	private List<ShoppingMallDetailDto> _shopInfos;
	private List<ShopAddrMstDto> _shopAddrMstDtoList;
	/**
	 * The MODIFY constructor sets this; in ADD mode it is created on the first search-option
	 * click. It is handed to the search-option dialog, and okPressed reads its set_seq.
	 */
	private ScheduleInfoDto _scheduleInfoDto;
	/**
	 * Holds the site code and name in ADD mode; it is null after the MODIFY constructor, so only
	 * ADD branches read it.
	 */
	private CodeItem _codeItem;
	/**
	 * Compared with "ADD" and "MODIFY" through equals, so a null flag throws inside init, where
	 * the catch prints it.
	 */
	private String _flag;
	
	private Text txt_nickName;
	private Text txt_delQty;
	private Text txt_regQty;
	private Text txt_workseq;
	private Button btn_searchOption;
	
	/**
	 * The raw combos are kept next to their ShopCombo wrappers because enabling and the "전체" text
	 * check use the Combo directly.
	 */
	private Combo cb_id;
	private Combo cb_excludDay;
	private Combo cb_addition;
		
	private ShopCombo scb_site;
	private ShopCombo scb_id;
	private ShopCombo scb_excludDay;	
	private ShopCombo scb_addition;

	/**
	 * Shows the chosen search option's name; search_option_seq holds its number, and okPressed
	 * copies that number only when it is non-zero.
	 */
	private Text txt_seletedSearchOption;
	private Label lbl_searchOptionSeq;
	int search_option_seq = 0;
	
	private Button btn_prodnmNkeyword;
	private Button btn_prodnmNRandom;
	private Button btn_remarkNprodnm;
	
	/**
	 * These two radios act as the job type. jobCd1 leaves the registration fields editable, and
	 * jobCd6 disables them and makes okPressed send modi_type "MODIFY".
	 */
	Button btn_jobCd1;
	Button btn_jobCd6;
	
	/**
	 * [상품등록 수집 -> 쇼핑몰 선택] 다이얼로그에서 등록시 생성자
	 * @param shell
	 * @param shopSelectDialogOpener
	 * @param flag
	 * @param shopInfos
	 * @param codeItem
	 * @param shopAddrMstDtoList
	 */
	public ProductSchedulerShopDetailDialog(Shell shell, ProductSchedulerShopSelectDialog shopSelectDialogOpener, 
			String flag, List<ShoppingMallDetailDto> shopInfos, CodeItem codeItem, List<ShopAddrMstDto> shopAddrMstDtoList) {
		super(shell);
		// _scheduleInfoDto is left null here and is built by btn_searchOption_selectionEvent when
		// the user first picks a search option.
		this._shopSelectDialog_opener = shopSelectDialogOpener;
		this._flag = flag;
		this._shopInfos = shopInfos;
		this._codeItem = codeItem;
		this._shopAddrMstDtoList = shopAddrMstDtoList;
	}	
	
	/**
	 * [상품등록 수집 -> 쇼핑몰 선정] 다이얼로그에서 수정시 생성자
	 * @param shell
	 * @param schedulerDialogOpener
	 * @param flag
	 * @param scheduleInfoDto
	 * @param additionInfos
	 */
	public ProductSchedulerShopDetailDialog(Shell shell, ProductSchedulerDialog schedulerDialogOpener, String flag, 
			ScheduleInfoDto scheduleInfoDto, List<ShopAddrMstDto> additionInfos) {
		super(shell);
		// _shopInfos and _codeItem stay null on this path, so init takes its MODIFY branch and
		// fills the combos from the DTO instead.
		this._schedulerDialogOpener = schedulerDialogOpener;
		this._flag = flag;
		this._scheduleInfoDto = scheduleInfoDto;
		this._shopAddrMstDtoList = additionInfos;
	}
	
			
	@Override
	protected Control createDialogArea(Composite parent) {
		// One-column grid: the header, then the content groups stacked vertically.
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Composite composite_header = new Composite(container, SWT.NONE);
		composite_header.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		composite_header.setLayout(new GridLayout(1, false));
		
		Label lb1 = new Label(composite_header, SWT.NONE);
		lb1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lb1.setText("사이트 정보 설정");
		
		Composite composite_content = new Composite(container, SWT.NONE);
		composite_content.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		composite_content.setLayout(new GridLayout(1, false));
		
		Group group = new Group(composite_content, SWT.NONE);
		group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		group.setText("작업 선택");
		group.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		// Two columns, so the two radio buttons sit on one row.
		group.setLayout(new GridLayout(2, false));
		
		btn_jobCd1 = new Button(group, SWT.RADIO);
		GridData gd_btn_jobCd1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_jobCd1.horizontalIndent = 10;
		btn_jobCd1.setLayoutData(gd_btn_jobCd1);
		btn_jobCd1.setText("등록/삭제");
		// Starts on "등록/삭제", which matches the enabled state that every registration field has
		// when it is created.
		btn_jobCd1.setSelection(true);
		btn_jobCd1.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
            	btn_jobCd1_selectionEvent();
            }
        });
		
		btn_jobCd6 = new Button(group, SWT.RADIO);
		GridData gd_btn_jobCd6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_jobCd6.horizontalIndent = 10;
		btn_jobCd6.setLayoutData(gd_btn_jobCd6);
		btn_jobCd6.setText("수정");
		btn_jobCd6.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
            	btn_jobCd6_selectionEvent();
            }
        });
		
		Group grp_basic = new Group(composite_content, SWT.NONE);
		grp_basic.setLayout(new GridLayout(2, false));
		grp_basic.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grp_basic.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		grp_basic.setText("기본정보");
		
		Label lb2 = new Label(grp_basic, SWT.NONE);
		lb2.setText("   사이트  ");
		
		GridData gd_cb_site = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cb_site.widthHint = 150;
		// Read-only with no listener; init fills it with a single site item and selects it.
		Combo cb_site = new Combo(grp_basic, SWT.READ_ONLY);
		cb_site.setLayoutData(gd_cb_site);		
		scb_site = new ShopCombo(cb_site);
			
		Label lb3 = new Label(grp_basic, SWT.NONE);
		lb3.setText("   아이디  ");
		
		GridData gd_cb_id = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cb_id.widthHint = 150;
		cb_id = new Combo(grp_basic, SWT.READ_ONLY);
		cb_id.setLayoutData(gd_cb_id);
		// Changing the ID refreshes the nickname (ADD mode) and the addition-info choices for that
		// site and ID.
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
		// Display only; it is filled from the selected shop ID's nickname.
		txt_nickName.setEnabled(false);
		
		Label lb5 = new Label(grp_basic, SWT.NONE);
		lb5.setText("   제외기간 ");
		
		GridData gd_cb_excludDay = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cb_excludDay.widthHint = 150;
		cb_excludDay = new Combo(grp_basic, SWT.READ_ONLY);
		cb_excludDay.setLayoutData(gd_cb_excludDay);
		scb_excludDay = new ShopCombo(cb_excludDay);
		// Each entry pairs a label with the code that okPressed stores as exclude_date, e.g. "30일
		// 이내" gives "30"; the first entry is the default.
		scb_excludDay.add("07일 이내", "07", 0);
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
		// Parsed with Integer.parseInt on save; empty text counts as 0, and non-numeric text
		// throws into okPressed's catch, which shows an error.
		txt_delQty.setText("0");
		
		Label lb11 = new Label(grp_basic, SWT.NONE);
		lb11.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb11.setText("   작업순서  ");
		
		GridData gd_txt_workseq = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_workseq.widthHint = 167;
		txt_workseq = new Text(grp_basic, SWT.BORDER);
		txt_workseq.setLayoutData(gd_txt_workseq);
		// Defaults to 1, and okPressed also turns empty text into 1.
		txt_workseq.setText("1");
		
		
		Group grp_prodReg = new Group(composite_content, SWT.NONE);
		// Five cells per row: label, search text spanning two, button, hidden label; the later
		// rows are label + field spanning two + two filler labels.
		grp_prodReg.setLayout(new GridLayout(5, false));
		grp_prodReg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grp_prodReg.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		grp_prodReg.setText("상품등록 정보");
		
		Label lb8 = new Label(grp_prodReg, SWT.NONE);
		lb8.setText("   등록대상  ");
		
		txt_seletedSearchOption = new Text(grp_prodReg, SWT.BORDER);
		GridData gd_txt_seletedSearchOption = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_txt_seletedSearchOption.widthHint = 166;
		txt_seletedSearchOption.setLayoutData(gd_txt_seletedSearchOption);
		// Only the search-option flow fills this; okPressed refuses to save in 등록/삭제 mode while it
		// is empty.
		txt_seletedSearchOption.setEnabled(false);
		
		btn_searchOption = new Button(grp_prodReg, SWT.NONE);
		GridData gd_btn_searchOption = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_searchOption.widthHint = 127;
		gd_btn_searchOption.heightHint = 25;
		btn_searchOption.setLayoutData(gd_btn_searchOption);
		btn_searchOption.setText("검색조건 선택");
		btn_searchOption.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_searchOption.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
            	btn_searchOption_selectionEvent();
            }
        });
		
		lbl_searchOptionSeq = new Label(grp_prodReg, SWT.NONE);
		GridData gd_lbl_searchOptionSeq = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lbl_searchOptionSeq.widthHint = 23;
		lbl_searchOptionSeq.setLayoutData(gd_lbl_searchOptionSeq);
		lbl_searchOptionSeq.setText("");
		lbl_searchOptionSeq.setVisible(false);
		
		Label lb9 = new Label(grp_prodReg, SWT.NONE);
		lb9.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb9.setText("   부가정보  ");
		
		GridData gd_cb_addition = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gd_cb_addition.widthHint = 150;
		cb_addition = new Combo(grp_prodReg, SWT.READ_ONLY);
		cb_addition.setLayoutData(gd_cb_addition);
		scb_addition = new ShopCombo(cb_addition);
		
		// Two fillers complete the five-cell row after the label and the two-cell addition combo.
		new Label(grp_prodReg, SWT.NONE);
		new Label(grp_prodReg, SWT.NONE);
		
		Label lb10 = new Label(grp_prodReg, SWT.NONE);
		lb10.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb10.setText("   등록개수  ");
		
		GridData gd_txt_regQty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_regQty.widthHint = 167;
		txt_regQty = new Text(grp_prodReg, SWT.BORDER);
		txt_regQty.setLayoutData(gd_txt_regQty);
		txt_regQty.setText("0");
		
		new Label(grp_prodReg, SWT.NONE);
		new Label(grp_prodReg, SWT.NONE);
		

		
		Group grp_addon = new Group(composite_content, SWT.NONE);
		grp_addon.setLayout(new GridLayout(1, false));
		grp_addon.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grp_addon.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		grp_addon.setText("추가기능");
		
		// These three check boxes are saved as reg_target in this order (keyword, random, remark),
		// and init decodes them in the same order.
		btn_prodnmNkeyword = new Button(grp_addon, SWT.CHECK);
		GridData gd_btn1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_btn1.horizontalIndent = 10;
		btn_prodnmNkeyword.setLayoutData(gd_btn1);
		btn_prodnmNkeyword.setText("상품명 뒤에 키워드 추가");
		btn_prodnmNkeyword.setToolTipText("체크 시 상품명 뒤에 키워드가 추가되어 등록됩니다");
		
		btn_prodnmNRandom = new Button(grp_addon, SWT.CHECK);
		GridData gd_btn2 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_btn2.horizontalIndent = 10;
		btn_prodnmNRandom.setLayoutData(gd_btn2);
		btn_prodnmNRandom.setText("상품명 랜덤으로 단어 섞기");
		btn_prodnmNRandom.setToolTipText("체크 시 상품명이 랜덤으로 섞이며 등록됩니다.");
		
		btn_remarkNprodnm = new Button(grp_addon, SWT.CHECK);
		GridData gd_btn3 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_btn3.horizontalIndent = 10;
		btn_remarkNprodnm.setLayoutData(gd_btn3);
		btn_remarkNprodnm.setText("상세설명에 상품명 추가");
		btn_remarkNprodnm.setToolTipText("체크 시 상품명 : OOOO으로 상세페이지에 출력됩니다.");
		
		// Must run after every widget above exists, because each init branch writes to them; with
		// a null option ADD takes the first branch and MODIFY the third.
		init(null, null);
		
		return container;
	}
	
	public void init(SchSearchOptionDTO searchOptionDTO, ScheduleInfoDto scheduleInfoDto) {
		try {
			// ADD without an option: one site item from _codeItem, the ID list for that site, and
			// the addition info for the selected ID if there is one.
			if(_flag.equals("ADD") && searchOptionDTO == null) {
				scb_site.add(_codeItem.getName(), _codeItem.getCode(), 0);
				scb_site.select(0);
				
				scb_id.setDataSourceTotal(getShoppingIdComboItems());
				if(!scb_id.getSelectionValue().equals("")) {
					// collect returns a list even when nothing matches, so no match still enables
					// the addition combo, but with no items.
					List<ShopAddrMstDto> additionInfos = _shopAddrMstDtoList.stream()
							.filter(p -> p.getShopcd().equals(scb_site.getSelectionValue()) && p.getShopseq().equals(scb_id.getSelectionValue()))
							.collect(Collectors.toList());
					if(additionInfos != null) {
						cb_addition.setEnabled(true);
						scb_addition.setDataSource(getAdditionComboItems(additionInfos));
					}
				}else {
					cb_addition.setEnabled(false);
				}
				
			}else if(_flag.equals("ADD") && searchOptionDTO != null) {
				scb_site.add(_codeItem.getName(), _codeItem.getCode(), 0);
				scb_site.select(0);
				
				scb_id.setDataSourceTotal(getShoppingIdComboItems());
				scb_id.selectValue(scheduleInfoDto.getShopseq());
				txt_workseq.setText((String.valueOf(scheduleInfoDto.getWorkseq()).equals("") ? "1" : String.valueOf(scheduleInfoDto.getWorkseq())));
				scb_addition.selectValue((String.valueOf(scheduleInfoDto.getAddition_seq())));
				
				// Programmatic setSelection on SWT buttons sends no selection event, so the radio
				// state is read here and the dependent fields are set by hand.
				if(btn_jobCd1.getSelection()) {					
					scb_excludDay.selectValue(scheduleInfoDto.getExcludeDate());
					txt_delQty.setText(String.valueOf(scheduleInfoDto.getProdQty()));
					
					search_option_seq = searchOptionDTO.getSearch_option_seq();
					txt_seletedSearchOption.setText(searchOptionDTO.getOption_name());
					txt_regQty.setText(String.valueOf(scheduleInfoDto.getRegqty()));
				}				
				if(btn_jobCd6.getSelection()) {
					cb_excludDay.setEnabled(false);
					txt_delQty.setEnabled(false);
					txt_seletedSearchOption.setEnabled(false);
					btn_searchOption.setEnabled(false);
					txt_regQty.setEnabled(false);
				}
								
			}else if(_flag.equals("MODIFY")) {
				// MODIFY: the site and ID combos each get only the stored value, so the user
				// cannot switch to another site or ID.
				scb_site.add(ShopCommon.getShoppingMallName(_scheduleInfoDto.getShopcd()), _scheduleInfoDto.getShopcd(), 0);
				scb_site.select(0);
				
				scb_id.setDataSourceItem(new CodeItem(_scheduleInfoDto.getShopseq(), _scheduleInfoDto.getShoppingID()));
				scb_id.select(0);
				
				txt_nickName.setText(_scheduleInfoDto.getNickName());
				txt_workseq.setText((String.valueOf(_scheduleInfoDto.getWorkseq()).equals("") ? "1" : String.valueOf(_scheduleInfoDto.getWorkseq())));
				
				List<ShopAddrMstDto> additionInfos = _shopAddrMstDtoList.stream()
						.filter(p -> p.getShopcd().equals(scb_site.getSelectionValue()) && p.getShopseq().equals(scb_id.getSelectionValue()))
						.collect(Collectors.toList());
				if(additionInfos != null) {
					cb_addition.setEnabled(true);
					scb_addition.setDataSource(getAdditionComboItems(additionInfos));
				}
				scb_addition.selectValue((String.valueOf(_scheduleInfoDto.getAddition_seq())));				
				
				// Expects the "Y,N,Y" form that okPressed writes, with three comma-separated
				// flags; a value without a comma leaves all three boxes unchecked.
				String addInfo = _scheduleInfoDto.getReg_target();
				if(!addInfo.isEmpty() && addInfo.contains(",")) {
					String[] addInfoArray = addInfo.split(",");
					btn_prodnmNkeyword.setSelection((addInfoArray[0].equals("Y") ? true : false));
					btn_prodnmNRandom.setSelection((addInfoArray[1].equals("Y") ? true : false));
					btn_remarkNprodnm.setSelection((addInfoArray[2].equals("Y") ? true : false));
				}
								
				// Only for job code 1 are the registration fields restored; an option passed in
				// takes priority over the one stored in the DTO.
				if(_scheduleInfoDto.getJobcd() == 1) {
					scb_excludDay.selectValue(_scheduleInfoDto.getExcludeDate());
					txt_delQty.setText(String.valueOf(_scheduleInfoDto.getProdQty()));
					
					if(searchOptionDTO != null){
						search_option_seq = searchOptionDTO.getSearch_option_seq();
						txt_seletedSearchOption.setText(searchOptionDTO.getOption_name());
					}else {
						search_option_seq = _scheduleInfoDto.getSearch_option_seq();
						txt_seletedSearchOption.setText(_scheduleInfoDto.getOption_name());
						
					}
					
					txt_regQty.setText(String.valueOf(_scheduleInfoDto.getRegqty()));
				}				
				
				// A stored modi_type of "MODIFY" switches the radios and disables the same five
				// controls as btn_jobCd6_selectionEvent, because setSelection fires no listener.
				if("MODIFY".equals(_scheduleInfoDto.getModi_type())) {
					btn_jobCd1.setSelection(false);
					btn_jobCd6.setSelection(true);
					
					cb_excludDay.setEnabled(false);
					txt_delQty.setEnabled(false);
					txt_seletedSearchOption.setEnabled(false);
					btn_searchOption.setEnabled(false);
					txt_regQty.setEnabled(false);
				}			
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	// 쇼핑아이디 콤보 아이템 (세팅)
	private List<CodeItem> getShoppingIdComboItems() {
		// Stays null if the stream throws, for example when _shopInfos is null; otherwise it holds
		// one CodeItem (shopseq, shoppingid) per shop entry of the current site.
		List<CodeItem> datas = null;
		try {
			List<ShoppingMallDetailDto> shopInfos = _shopInfos.stream()
					.filter(p -> p.getShopcd().equals(_codeItem.getCode()))
					.collect(Collectors.toList());
			if(shopInfos != null) {
				datas = shopInfos.stream().map(p -> new CodeItem(p.getShopseq(), p.getShoppingid())).collect(Collectors.toList());
			}
		} catch (Exception e1) {}
		return datas;
	}
	
	// 부가정보 콤보 아이템 (세팅)
	private List<CodeItem> getAdditionComboItems(List<ShopAddrMstDto> additionInfos) {
		// Each item's code is the addition seq, which later code parses with Integer.parseInt as
		// addition_seq.
		return additionInfos.stream().map(p -> new CodeItem(p.getSeq(), p.getTitle())).collect(Collectors.toList());
	}
	
	private void cb_id_selectionEvent() {
		try {
			if(_flag.equals("ADD")) {
				// Takes nicknm1 of the first shop entry matching the site and the selected shop
				// seq, or "" when none matches.
				String nickname = _shopInfos.stream().filter(p -> p.getShopcd().equals(_codeItem.getCode()) && p.getShopseq().equals(scb_id.getSelectionItem().getCode()))
						.map(p -> p.getNicknm1()).findFirst().orElse("");
				txt_nickName.setText(nickname);
			}
			
			// An empty selection value disables the addition combo but leaves its old items in
			// place.
			if(!scb_id.getSelectionValue().equals("")) {
				List<ShopAddrMstDto> additionInfos = _shopAddrMstDtoList.stream()
						.filter(p -> p.getShopcd().equals(scb_site.getSelectionValue()) && p.getShopseq().equals(scb_id.getSelectionValue()))
						.collect(Collectors.toList());
				if(additionInfos != null) {
					cb_addition.setEnabled(true);
					scb_addition.setDataSource(getAdditionComboItems(additionInfos));
				}
			}else {
				cb_addition.setEnabled(false);
			}
						
		} catch (Exception e1) {}
		
	}

	// 수정 라디오버튼 선택 이벤트
	private void btn_jobCd6_selectionEvent() {
		// Locks exclude period, delete count, search option and register count, which a
		// modify-only job does not use.
		cb_excludDay.setEnabled(false);
		txt_delQty.setEnabled(false);
		txt_seletedSearchOption.setEnabled(false);
		btn_searchOption.setEnabled(false);
		txt_regQty.setEnabled(false);
	}	
	
	// 등록/삭제 라디오 버튼 선택 이벤트
	private void btn_jobCd1_selectionEvent() {
		// Re-enables the five controls that the modify radio locks, including the search-option
		// text that starts disabled.
		cb_excludDay.setEnabled(true);
		txt_delQty.setEnabled(true);
		txt_seletedSearchOption.setEnabled(true);
		btn_searchOption.setEnabled(true);
		txt_regQty.setEnabled(true);	
	}
	
	// 등록대상 (검색조건 선택)
	private void btn_searchOption_selectionEvent() {
		// The ADD path, or MODIFY with no DTO: the form is copied into a DTO, which is created if
		// missing, with empty fields defaulted to "0" or 0.
		if(_flag.equals("ADD") || (_flag.equals("MODIFY") && _scheduleInfoDto == null)) {  // [상품등록 수집 -> 쇼핑몰 선택]
			if(_scheduleInfoDto == null) {
				_scheduleInfoDto = new ScheduleInfoDto();
			}		
			
			_scheduleInfoDto.setShopcd(scb_site.getSelectionValue());
			_scheduleInfoDto.setShopseq((scb_id.getSelectionValue().equals("") ? "0" : scb_id.getSelectionValue()));
			_scheduleInfoDto.setExcludeDate(scb_excludDay.getSelectionValue().equals("") ? "0" : scb_excludDay.getSelectionValue());
			// Non-numeric text throws NumberFormatException here, and this handler has no catch.
			_scheduleInfoDto.setProdQty((txt_delQty.getText().equals("") ? 0 : Integer.parseInt(txt_delQty.getText())));
			_scheduleInfoDto.setWorkseq((txt_workseq.getText().equals("") ? 0	: Integer.parseInt(txt_workseq.getText())));
			_scheduleInfoDto.setRegqty((txt_regQty.getText().equals("") ? 0	: Integer.parseInt(txt_regQty.getText())));
			
            // addition_seq is copied only when both an ID and an addition item are selected;
            // otherwise the DTO keeps its earlier value.
            if(!scb_id.getSelectionValue().equals("") && !scb_addition.getSelectionValue().equals("")) {
        		_scheduleInfoDto.setAddition_seq(Integer.parseInt(scb_addition.getSelectionValue()));        		
            }
						
			// The child dialog gets this dialog and the shared DTO, so both work on the same
			// object.
			ProductSchedulerShopSearchOptionSetDialog dialog = new ProductSchedulerShopSearchOptionSetDialog(getShell(), this, _scheduleInfoDto);
			dialog.open();
			
		}else{ // [상품등록 수집 -> 쇼핑몰 선정]
			// Each ternary yields the form value in both cases. For example, stored seq "3" with
			// form "5" gives "5", and "3" with "3" gives "3", so this equals a plain copy; empty
			// quantity text is not defaulted here.
			_scheduleInfoDto.setShopseq((_scheduleInfoDto.getShopseq().equals(scb_id.getSelectionValue()) ? _scheduleInfoDto.getShopseq() : scb_id.getSelectionValue()));
			_scheduleInfoDto.setExcludeDate(_scheduleInfoDto.getExcludeDate().equals(scb_excludDay.getSelectionValue()) ? _scheduleInfoDto.getExcludeDate() : scb_excludDay.getSelectionValue());
			_scheduleInfoDto.setProdQty((_scheduleInfoDto.getProdQty() == Integer.parseInt(txt_delQty.getText()) ? _scheduleInfoDto.getProdQty() : Integer.parseInt(txt_delQty.getText())));
			_scheduleInfoDto.setWorkseq((_scheduleInfoDto.getWorkseq() == Integer.parseInt(txt_workseq.getText()) ? _scheduleInfoDto.getWorkseq() : Integer.parseInt(txt_workseq.getText())));
			_scheduleInfoDto.setRegqty((_scheduleInfoDto.getRegqty() == Integer.parseInt(txt_regQty.getText()) ? _scheduleInfoDto.getRegqty() : Integer.parseInt(txt_regQty.getText())));			
						
            // Same rule as the ADD branch: addition_seq changes only when both an ID and an
            // addition item are selected.
            if(!scb_id.getSelectionValue().equals("") && !scb_addition.getSelectionValue().equals("")) {
        		_scheduleInfoDto.setAddition_seq(Integer.parseInt(scb_addition.getSelectionValue()));        		
            }
            
			ProductSchedulerShopSearchOptionSetDialog dialog = new ProductSchedulerShopSearchOptionSetDialog(getShell(), this, _scheduleInfoDto);
			dialog.open();
		}	
	}
	
	@Override
    protected void okPressed() {
		SchedusiteDTO dto = new SchedusiteDTO();

		try {
			// 등록/삭제 needs a chosen search option; returning here keeps the dialog open so the user
			// can pick one.
			if(btn_jobCd1.getSelection()){			
                if(txt_seletedSearchOption.getText() == null || txt_seletedSearchOption.getText().isEmpty()) {
                	MessageDialog.openInformation(this.getShell(), TITLE, "등록대상 검색조건을 선택해 주세요.");
                    return;
                }
                
                dto.setProdqty(Integer.parseInt(txt_delQty.getText().equals("") ? "0" : txt_delQty.getText()));
                dto.setExclude_date(scb_excludDay.getSelectionItem().getCode());			
                dto.setRegqty(Integer.parseInt(txt_regQty.getText().equals("") ? "0" : txt_regQty.getText()));
                // Zero means no option was chosen in this session, so the field is left unset.
                if(search_option_seq != 0) {
                	dto.setSearch_option_seq(search_option_seq);
                }
			
            }
			
			// Modify mode marks the row with modi_type "MODIFY" and clears any search option.
			if(btn_jobCd6.getSelection()) {
				dto.setModi_type("MODIFY");
				dto.setSearch_option_seq(null);
			}
			
			dto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno()); // 사용자 정보 
			// jobcd is always 1; the difference between the two radios is carried only by
			// modi_type and the fields set above.
			dto.setJobcd(1); 
			// ADD takes the site from the opener's code item, and MODIFY from the single site item
			// that init put in the combo.
			dto.setShopcd((_flag.equals("ADD") ? _codeItem.getCode() : scb_site.getSelectionItem().getCode()));
			dto.setWorkseq(txt_workseq.getText().equals("") ? 1 : Integer.parseInt(txt_workseq.getText()));
			
			// For example, keyword checked, random unchecked and remark checked give "Y,N,Y",
			// which init splits back into the three boxes.
			StringBuilder sb = new StringBuilder();
			sb.append((btn_prodnmNkeyword.getSelection() ? "Y," : "N,"));
			sb.append((btn_prodnmNRandom.getSelection() ? "Y," : "N,"));
			sb.append((btn_remarkNprodnm.getSelection() ? "Y" : "N"));
			dto.setReg_target(sb.toString());

			// Parsed once for updateSet_schedusite; a non-numeric company number throws into the
			// catch, so nothing is saved.
			int compno = Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno());
	
			// "전체" makes one insert per shop entry of the site. The same dto is reused each time,
			// changing only shopseq and addition_seq, and addition_seq is -1 because one addition
			// item cannot fit every ID.
			if(cb_id.getText().equals("전체")) { // 아이디 콤보 == 전체 경우
				// 해당 사이트코드를 갖는 모든 정보 조회
				List<ShoppingMallDetailDto> shopInfos = _shopInfos.stream().filter(p -> p.getShopcd().equals(dto.getShopcd())).collect(Collectors.toList());
	            if(shopInfos.size() > 0) {
	            	int result = 0;
	            	for(ShoppingMallDetailDto shopInfo : shopInfos) {
	    				dto.setShopseq(shopInfo.getShopseq());					
	    				dto.setAddition_seq(-1);
	    				
	    				// Results are summed, so three IDs that each return 1 report "총 3개"; if no
	    				// shop entry matches the site, no message is shown but the dialog still
	    				// closes.
	    				result += ScheduleInfoDao.get().scheduleSetInsertByShopSeq(dto, cb_id.getText());
	            	}
	            	if(result>0) {
						MessageDialog.openInformation(this.getShell(), TITLE, "총 "+result+"개의 정보가 정상적으로 저장되었습니다.");
					}else {
						MessageDialog.openInformation(this.getShell(), TITLE, "저장에 실패했습니다.");
					}
	            }						
			}else { // 개별 작업
				dto.setShopseq(scb_id.getSelectionItem().getCode());
				// -1 stands for no addition item, the same value the "전체" path uses.
				dto.setAddition_seq(scb_addition.getSelectionValue().equals("") ? -1 : Integer.parseInt(scb_addition.getSelectionValue()));

				int result = ScheduleInfoDao.get().scheduleSetInsertByShopSeq(dto, cb_id.getText());
				
				if(result > 0) {
					boolean isSuccess = true;
					// After a successful insert, an existing row with a non-zero set_seq is also
					// updated through updateSet_schedusite, and the message reflects that second
					// call.
					if(_scheduleInfoDto != null) {
						if(_scheduleInfoDto.getSet_seq() != 0) {
							int result2 = ScheduleInfoDao.get().updateSet_schedusite(_scheduleInfoDto.getSet_seq(), compno, 1);
							isSuccess = result2 > 0 ? true : false;
						}
					}
									
					String message = (isSuccess ? "정상적으로 저장이 완료되었습니다." : "저장에 실패했습니다.");
					MessageDialog.openInformation(this.getShell(), TITLE, message);
				}else {
					MessageDialog.openInformation(this.getShell(), TITLE, "저장에 실패했습니다.");
				}
			}
			
            // Reached after both success and failure messages, so the dialog closes either way;
            // only the early return and an exception keep it open.
            super.okPressed();
            
		} catch (Exception e) {
			// Any exception, including bad number text, is shown as an error box and the dialog
			// stays open for correction.
			MessageDialog.openError(this.getShell(), TITLE, e.getMessage());
		}
	}	

	@Override
    protected void createButtonsForButtonBar(Composite parent) {
        // The OK button is labelled "저장" and the cancel button "닫기"; neither is the default
        // button, so Enter does not save.
        Button btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
        btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
        Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
        btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));        
    }
	
	@Override
    protected void configureShell(Shell newShell) {
        // Sets the shell title from the shared TITLE before the base setup runs.
        newShell.setText(TITLE);
        super.configureShell(newShell);
    }
}
