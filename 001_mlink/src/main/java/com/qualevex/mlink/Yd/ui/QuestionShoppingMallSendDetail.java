/*
 * Lets the user pick shop accounts and push answered product questions for the dialog's date range
 * to those shops. setMenuTree builds a three-level check tree, with an all-shops root, one item
 * per shop code and one row per account, and keeps each account's credentials in hidden columns.
 * On OK, getSelectItemList turns the checked account rows into request objects. send11stProduct
 * loads answered questions, keeps those belonging to the chosen accounts and hands each account's
 * batch to a shop-specific service. Rows the shop accepts get their sent date written back.
 */
package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.YDMAProgressBar;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.data.dao.QuestListDto;
import com.qualevex.mlink.shop.common.IShopQuestion;
import com.qualevex.mlink.shop.common.ProductQuestionService;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopQuestionDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Dialog opened with a date range and an option string, both passed to the question query when
 * sending.
 */
public class QuestionShoppingMallSendDetail extends CommandDialog {

	String TITLE = "쇼핑몰 문의글답변보내기";
	QuestionsShoppingMallManager opener;
	String dateFrom;
	String dateTo;
	Button btn_allcheck;
	Button btn_quest;
	Button btn_emer;
	Button btn_review;
	String opt;
	static String host;

	public QuestionShoppingMallSendDetail(Shell shell, QuestionsShoppingMallManager opener,String dateFrom,String dateTo,String opt) {
		super(shell);
		this.opener=opener;
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
		this.opt = opt;
	}

	/**
	 * Create contents of the dialog.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(null);
		
		Composite composite = new Composite(container, SWT.NONE);
		composite.setBounds(5, 5, 710, 133);
		composite.setLayout(null);
		

		Label lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setBounds(5, 5, 293, 20);
		lblNewLabel.setText("작성하신 답변내용을 사이트에 반영 합니다.");
		
		Label lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setBounds(5, 30, 463, 20);
		lblNewLabel_2.setText("사이트에서 직접 작성하신 경우는 중복될 수 있으니 꼭 확인하십시오.");
		
		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setBounds(5, 105, 700, 23);
		lblNewLabel_1.setText("작업을 원하는 사이트를 선택해 주십시오.");
		lblNewLabel_1.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
		
		Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1.setBounds(5, 143, 710, 389);
		composite_1.setLayout(null);
		
		// Row columns by index: 0 shop name, 1 account ID, 2 nickname, 3 status, then 4 to 12 as
		// hidden data that getSelectItemList reads back by the same indexes.
		tree = new Tree(composite_1,SWT.BORDER|SWT.CHECK|SWT.FULL_SELECTION|SWT.MULTI);
		tree.setBounds(5, 5, 700, 379);
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderBackground(SWTResourceManager.getColor(68,80,94));
		tree.setLinesVisible(true);
		tree.setHeaderVisible(true);
		
 		TreeColumn column = new TreeColumn(tree, SWT.CENTER);
 		column.setText("메뉴");
 		column.setWidth(200);
 		
 		TreeColumn column_1 = new TreeColumn(tree, SWT.CENTER);
 		column_1.setText("사이트/ID");
 		column_1.setWidth(221);
 		
 		TreeColumn column_2 = new TreeColumn(tree, SWT.CENTER);
 		column_2.setText("별칭");
 		column_2.setWidth(127);
 
 		
 		TreeColumn column_5 = new TreeColumn(tree, SWT.CENTER);
 		column_5.setText("상태");
 		column_5.setWidth(117);
 
 		
 		// This and the following zero-width columns hide each account's keys, password and IDs
 		// from view while keeping them on the row.
 		TreeColumn column_6 = new TreeColumn(tree, SWT.CENTER);
 		column_6.setText("apikey");
 		column_6.setWidth(0);
 
 		
 		TreeColumn column_7 = new TreeColumn(tree, SWT.CENTER);
 		column_7.setText("shopcd");
 		column_7.setWidth(0);
 
 		
 		TreeColumn treeColumn = new TreeColumn(tree, SWT.CENTER);
 		treeColumn.setText("passwd");
 		treeColumn.setWidth(0);
 
 		
 		TreeColumn treeColumn_1 = new TreeColumn(tree, SWT.CENTER);
 		treeColumn_1.setText("authkey1");
 		treeColumn_1.setWidth(0);
 
 		
 		TreeColumn treeColumn_2 = new TreeColumn(tree, SWT.CENTER);
 		treeColumn_2.setText("authkey2");
 		treeColumn_2.setWidth(0);
 
 		
 		TreeColumn treeColumn_3 = new TreeColumn(tree, SWT.CENTER);
 		treeColumn_3.setText("VENDORID");
 		treeColumn_3.setWidth(0);
 		
 		TreeColumn treeColumn_4 = new TreeColumn(tree, SWT.CENTER);
 		treeColumn_4.setText("SHOPSEQ");
 		treeColumn_4.setWidth(0);
 		TreeColumn treeColumn_5 = new TreeColumn(tree, SWT.CENTER);
 		treeColumn_5.setText("EDITAUTHKEY1");
 		treeColumn_5.setWidth(0);
 		TreeColumn treeColumn_6 = new TreeColumn(tree, SWT.CENTER);
 		treeColumn_6.setText("EDITAPIKEY");
 		treeColumn_6.setWidth(0);
 
 		
 		Composite composite_2 = new Composite(container, SWT.NONE);
 		composite_2.setBounds(5, 537, 710, 103);
 		composite_2.setLayout(null);
 		
 		btn_allcheck = new Button(composite_2, SWT.CHECK);
 		btn_allcheck.setBounds(5, 5, 172, 23);
 		btn_allcheck.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
 		btn_allcheck.setText("보내기 작업 활성화");
 		btn_allcheck.addSelectionListener(new SelectionAdapter() {
 			

 			@Override
 			public void widgetSelected(SelectionEvent e) {
 				allChecked();
 			}
 		});
 		// Starts selected so that allChecked, called below, also selects both answer-type boxes
 		// when the dialog opens.
 		btn_allcheck.setSelection(true);
 		Label lblF = new Label(composite_2, SWT.NONE);
 		lblF.setBounds(5, 33, 5, 20);
 		
 		btn_quest = new Button(composite_2, SWT.CHECK);
 		btn_quest.setBounds(42, 33, 119, 20);
 		btn_quest.setText("상품문의 답변");
 		btn_quest.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Keeps the master box in step: it shows selected only while both answer types are
				// selected. The urgent-message listener below applies the same rule.
				if(btn_quest.getSelection() && btn_emer.getSelection()) {
					btn_allcheck.setSelection(true);
				} else {
					btn_allcheck.setSelection(false);
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
 		
 		Label label = new Label(composite_2, SWT.NONE);
 		label.setBounds(5, 58, 5, 20);
 		
 		btn_emer = new Button(composite_2, SWT.CHECK);
 		btn_emer.setBounds(42, 58, 134, 20);
 		btn_emer.setText("긴급메세지 답변");
 		btn_emer.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if(btn_quest.getSelection() && btn_emer.getSelection()) {
					btn_allcheck.setSelection(true);
				} else {
					btn_allcheck.setSelection(false);
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
 		
 		Label label_1 = new Label(composite_2, SWT.NONE);
 		label_1.setBounds(5, 83, 5, 20);
 		
 		btn_review = new Button(composite_2, SWT.CHECK);
 		// Disabled, and send11stProduct never reads it, so review answers are never sent.
 		btn_review.setEnabled(false);
 		btn_review.setBounds(42, 83, 104, 20);
 		btn_review.setText("상품평 답변");
 		// The tree must be filled before init walks it. allChecked runs last, once all three check
 		// boxes exist.
 		setMenuTree();
 		init();
		allChecked();

		
		// Only check-box clicks cascade, and only downward. Checking a shop or the root checks all
		// accounts under it, but parents are never updated from their children.
		tree.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				if(event.detail == SWT.CHECK) {
					TreeItem item = (TreeItem)event.item;
					boolean checked = item.getChecked();
					
					checkItems(item,checked);
				}
			}

		});
 		
		return container;
	}
	
	/**
	 * Copies the master box's state onto both answer-type boxes.
	 */
	protected void allChecked() {
			if(btn_allcheck.getSelection() ) {
				btn_quest.setSelection(true);
		 		btn_emer.setSelection(true);
			} else {
				btn_quest.setSelection(false);
		 		btn_emer.setSelection(false);
			}
	}
	public void init() {
		for(TreeItem s : tree.getItems()) {
			for(TreeItem d : s.getItems()) {
				// Expansion runs inside the innermost loop, so an item is expanded only when it
				// has items three levels below the top-level item.
				for(TreeItem g : d.getItems()) {
					s.setExpanded(true);
					d.setExpanded(true);
					g.setExpanded(true);
				}
			}
		}
	}
	/**
	 * Recursively applies the same check state to the item and its whole subtree, clearing the
	 * grayed mark on each.
	 */
	public  void checkItems(TreeItem item, boolean checked){
		item.setGrayed(false);
        item.setChecked(checked);
        TreeItem[] sub = item.getItems();
        for(int i=0; i < sub.length; i++){
            checkItems(sub[i], checked);
        }
}
	
	
	public void setMenuTree() {

			// The root is created before the query, so tree.getItems()[0] exists even if loading
			// fails.
			TreeItem item = new TreeItem(tree, SWT.NONE);
			item.setText(new String[] {"전체","","","","",""});
			
			try {
				List<ShoppingMallDetailDto> list = ShopCommonDao.get().ShoppingMallDetailList();
				// Groups rows first by shop code, then by account ID inside each shop.
				Map<String, Map<String,List<ShoppingMallDetailDto>>> mapList = list.stream()
																 .collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd,
																		 Collectors.groupingBy(ShoppingMallDetailDto::getShoppingid)
																		 ));
				
		
				// The PRODUCT_SHOP common codes set both the order and which shops appear. A shop
				// code missing from this list is never shown, even if it has accounts.
				List<String> items = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream()
																				.map(p->p.getCode())
																				.collect(Collectors.toList());
				Collections.sort(items);
				
				for(String shopid : items) {
					// 쇼핑몰 ID 순으로 정렬한다.
					Map<String, List<ShoppingMallDetailDto>> map = new LinkedHashMap<>();
					// Codes with no accounts get no tree item.
					if(mapList.get(shopid) == null) {
						continue;
					} else {
						// Re-sorts the account IDs into a LinkedHashMap so their rows come out in
						// ID order.
						mapList.get(shopid)
						.entrySet().stream()
						.sorted(Map.Entry.comparingByKey())
						.forEachOrdered(x -> map.put(x.getKey(), x.getValue()));

						TreeItem subItem = new TreeItem(item, SWT.NONE);
						for(String shopUserID : map.keySet()) {
							List<ShoppingMallDetailDto> listdto = map.get(shopUserID);
							// Runs once per account ID, so the shop item ends up with the shop
							// name of the last ID in sort order.
							subItem.setText(new String[] {listdto.get(0).getShopnm(),"","","","",""});
							for (ShoppingMallDetailDto dto : listdto) {
								TreeItem subsubItem = new TreeItem(subItem, SWT.NONE);
								// Thirteen values fill all columns. The fourth, status, stays
								// empty.
								subsubItem.setText(new String[] {dto.getShopnm(),dto.getShoppingid(),dto.getNicknm1(),"",dto.getApikey(),dto.getShopcd(),dto.getPassword(),dto.getAuthkey1(),dto.getAuthkey2(),dto.getVendorId(),dto.getShopseq(),dto.getEditauthkey1(),dto.getEditapikey()});
							}
						}
					}
				}
			} catch (Exception e) {
				// On failure the tree keeps whatever items were built before the exception.
				e.printStackTrace();
			}
	}
	int sendFailCnt=0;
	String errortext="";
	@Override
	protected void okPressed() {
		// send11stProduct catches its own exceptions and reports them, so super.okPressed() runs
		// whether sending succeeded or not.
		try {
			send11stProduct();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE,e.getMessage());
		}
		super.okPressed();
	}
	int orderConfCnt = 0;
	int ordernewProgressMax = 100;
	int orderconfProgressMax = 100;
	int ordersyncProgressMax = 100;
	/**
	 * Walks only account rows, two levels below the root; checks on the root and shop items count
	 * only through their cascade.
	 */
	public List<QuestListDto> getSelectItemList() throws Exception {
		List<QuestListDto> params = new ArrayList<>();
		TreeItem root = tree.getItems()[0] ;
		for(TreeItem s : root.getItems()) {
			for(TreeItem d : s.getItems()) {
				if(d.getChecked()) {
					// A row is rejected only when both the API key and the password are empty. One
					// of the two is enough.
					if(d.getText(4).trim().length()==0&&d.getText(6).trim().length()==0) {
						throw new Exception(d.getText(1)+"API KEY 또는 패스워드 가 없습니다. ");
					} else {
						QuestListDto dto = new QuestListDto();
						// shopnm gets the shop code column and shopname gets the shop name column.
						// The send filters and the service lookup match on shopnm, that is, on the
						// code.
						dto.setShopnm(d.getText(5));
						dto.setShopid(d.getText(1));
						dto.setShopPw(d.getText(6));
						dto.setApikey(d.getText(4));
						dto.setAuthkey1(d.getText(7));
						dto.setAuthkey2(d.getText(8));
						dto.setShopname(d.getText());
						dto.setNickname(d.getText(2));
						dto.setShopseq(d.getText(10));
						// nickNm2 receives the VENDORID column.
						dto.setNickNm2(d.getText(9));
						dto.setEditAuthkey1(d.getText(11));
						dto.setEditApikey(d.getText(12));
						dto.setStartDt(dateFrom);
						dto.setEndDt(dateTo);
						
						
						params.add(dto);
					}
				}
			}
		}
		// No checked account rows means an error here, which send11stProduct shows as a message.
		if(params.size()==0) {
			throw new Exception("선택한 데이타가 없습니다.");
		}
		return params;
	}

	
	private void send11stProduct() {
		try {
			List<QuestListDto> quest = new ArrayList<>();
			List<QuestListDto> list = getSelectItemList();
			int count=0;
			// Both bounds come from the first selected row. Every row carries the same dialog
			// dates, so any row would do. Six digits are appended: 000000 to the start and 999999
			// to the end.
			String startdt = list.get(0).getStartDt()+"000000";
			String enddt = list.get(0).getEndDt()+"999999";
			// The query returns answered questions for every shop. The next statement keeps only
			// those whose shop code and shop sequence match a selected account.
			List<QuestListDto> mapList = ShopQuestionDao.get().QuestionAnswer(startdt, enddt,opt);
			//조건에 맞지 않는 상점 제외 
			mapList = mapList.stream()
										  .filter(d->list.stream()
										  .anyMatch(p->d.getShopnm().equals(p.getShopnm()) && d.getShopseq().equals(p.getShopseq())))
										  .collect(Collectors.toList());
			if(mapList == null || mapList.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "답변완료된 검색내용이 없습니다. 일자와 수집일,등록일을 확인하여 주시기 바랍니다.");
				return;
			}
			
			// Answer type sent: master box gives 전체, question box alone gives 문의, urgent box alone
			// gives 긴급. Both boxes with the master box clear also give 전체, and neither gives an
			// empty string, which stops the send.
			String btnstats ="" ;
			if(btn_allcheck.getSelection()) {
				btnstats = "전체";
			} else if(btn_quest.getSelection() && !btn_emer.getSelection()) {
				btnstats = "문의";
			} else if(!btn_quest.getSelection() && btn_emer.getSelection()) {
				btnstats = "긴급";
			} else if(!btn_quest.getSelection() && !btn_emer.getSelection()) {
				btnstats = "";
			} else {
				btnstats = "전체";
			}
			if(btnstats.equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰로 전송할 내용이 없습니다. 보내기 작업 활성화 버튼을 클릭하여 주시기 바랍니다.");
				return;
			}
			
			// The progress maximum is the number of matching questions. count advances once per
			// service result below.
			YDMAProgressBar.get().start("문의답변전송", mapList.size(), 100, true);
			YDMAProgressBar.get().setValue(String.format("문의답변 전송중입니다...", ""), count);
			
			for(QuestListDto dto : list) {
				// For each selected account, collects its questions by the same shop code and
				// sequence pair used in the filter above.
				List<QuestListDto> param = mapList.stream()
						  .filter(p->p.getShopnm().equals(dto.getShopnm()))
						  .filter(p->p.getShopseq().equals(dto.getShopseq()))
						  .collect(Collectors.toList());
						  if(param.size()>0) {
							  for(QuestListDto que: param) {
								  // Every question in the batch carries the chosen answer type.
								  que.setBtnstats(btnstats);
							  }
							  YDMAStringUtil.Print();
							  // The account's dates and credentials are copied onto the first
							  // question of the batch only.
							  param.get(0).setStartDt(dto.getStartDt());
							  param.get(0).setEndDt(dto.getEndDt());
							  param.get(0).setApikey(dto.getApikey());
							  param.get(0).setAuthkey1(dto.getAuthkey1());
							  param.get(0).setAuthkey2(dto.getAuthkey2());
							  param.get(0).setNickname(dto.getNickname());
							  param.get(0).setNickNm2(dto.getNickNm2());
							  param.get(0).setEditAuthkey1(dto.getEditAuthkey1());
							  param.get(0).setEditApikey(dto.getEditApikey());
							  // The service is chosen by the account's shop code. Its results for
							  // every account are gathered into quest.
							  ProductQuestionService service = new ProductQuestionService(IShopQuestion.getEnrollmentBean(dto.getShopnm()));
							  quest.addAll(service.excute(param));
						  }
			}
			// No results from any service ends the send with a failure line on the progress bar.
			if(quest.size()<1) {
				YDMAProgressBar.get().setValue(" 답변전송이 실패하였습니다. => 실패내용 : ",1);
				return;
			}
			for(QuestListDto dto : quest) {
				// Code 200 counts as accepted, and only accepted rows get their sent date updated,
				// one row per DAO call.
				if(dto.getCode().equals("200")) {
					//보내기 성공
					ShopQuestionDao.get().SenddtUpdate(Arrays.asList(dto));
					count++;
					YDMAProgressBar.get().setValue(String.format("%s","["+dto.getInsnm()+"]님의 답변전송이 성공하였습니다."), count);
				} else {
					// Failures advance the progress count as well, so the bar reaches its end
					// whichever way each row went.
					count++;
					YDMAProgressBar.get().setValue(String.format("%s","["+dto.getInsnm()+"]님의 답변전송이 실패하였습니다. => 실패내용 : "+dto.getMessage()), count);
				}
			}
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	Button btn_ok = null;
	Button btn_cancel = null;
	private Tree tree;
	@Override 
	protected void createButtonsForButtonBar(Composite parent) {
		// Ids 0 and 1 are the JFace OK and Cancel ids, so the start button triggers okPressed and
		// the close button triggers cancelPressed.
		btn_ok = createButton(parent, 0,"시작하기", false);
		btn_cancel = createButton(parent, 1, "닫기", false);
		btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N처리완료.png"));
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));
	}
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	
	@Override
	protected Point getInitialSize() {
		// Fixed size matching the absolute bounds above: three panels within 5 to 715 horizontally
		// and down to 640 vertically, plus room for the button bar.
		return new Point(730, 770);
	}
}
