/*
 * A modal SWT dialog that lets the user pick registered shop accounts from a checkbox tree and
 * then collects new customer questions for them over a date range. createDialogArea builds the
 * tree with setMenuTree from ShopCommonDao rows, ordered by the PRODUCT_SHOP common code list, and
 * init pre-checks the accounts. Pressing OK runs getShoppingMallQuestion. It turns the option
 * checkboxes into a mode string and validates the day span. It reads the checked rows back into
 * QuestListDto objects through getSelectItemList and calls a ProductQuestionService for each
 * account while updating the shared YDMAProgressBar. It then strips HTML from questions and
 * answers and saves everything in one batch. Hidden tree columns carry each account's keys so the
 * rows can be read back by column index.
 */
package com.qualevex.mlink.Yd.ui;

import static java.util.stream.Collectors.groupingBy;

import com.qualevex.mlink.Yd.common.YDMAProgressBar;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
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

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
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
 * Receives the date range twice from the caller: as formatted strings for the request DTOs and as
 * DateTime widgets for the day-span check.
 */
public class QuestionShoppingMallDetail extends CommandDialog {

	String TITLE = "쇼핑몰 문의수집";

	QuestionsShoppingMallManager opener;
	/**
	 * Copied into every QuestListDto as start date; the span check reads dateTime_from instead, so
	 * both must describe the same range.
	 */
	String dateFrom;
	String dateTo;
	Button btn_allcheck;
	Button btn_quest;
	Button btn_emerg;
	Button btn_prodnm;
	DateTime dateTime_from;
	DateTime dateTime_to;
	static String host;

	public QuestionShoppingMallDetail(Shell shell, QuestionsShoppingMallManager opener, String dateFrom, String dateTo,
			DateTime dateTime_from, DateTime dateTime_to) {
		super(shell);
		this.opener = opener;

		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
		this.dateTime_from = dateTime_from;
		this.dateTime_to = dateTime_to;

	}

	// 다이얼로그 메시지 영역 설정 이벤트
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		Label lblNewLabel = new Label(container, SWT.NONE);
		lblNewLabel.setText("등록된 사이트의 신규 고객문의를 가져 옵니다.");
		
		Label lblNewLabel_1 = new Label(container, SWT.NONE);
		lblNewLabel_1.setText("상품에 대한 고객 질문 등을 수집하여 답변 할 수 있습니다.");
		new Label(container, SWT.NONE);
		
		Label lblNewLabel_3 = new Label(container, SWT.NONE);
		lblNewLabel_3.setText("작업을 원하는 사이트를 선택해 주십시요.");
		lblNewLabel_3.setFont(ResourceManager.getFont("맑은고딕", 13, SWT.BOLD));
		
		Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		// composite_1 has no layout, so the tree and the checkboxes below it are placed with
		// absolute bounds.
		tree = new Tree(composite_1, SWT.BORDER | SWT.FULL_SELECTION | SWT.CHECK | SWT.MULTI);
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
		tree.setLinesVisible(true);
		tree.setBounds(10, 10, 680, 380);
		tree.setHeaderVisible(true);
		
		TreeColumn trclmnNewColumn = new TreeColumn(tree, SWT.CENTER);
		trclmnNewColumn.setText("메뉴");
		trclmnNewColumn.setWidth(200);
		
		TreeColumn trclmnNewColumn_1 = new TreeColumn(tree, SWT.CENTER);
		trclmnNewColumn_1.setText("사이트/ID");
		trclmnNewColumn_1.setWidth(221);
		
		TreeColumn trclmnNewColumn_2 = new TreeColumn(tree, SWT.CENTER);
		trclmnNewColumn_2.setText("별칭");
		trclmnNewColumn_2.setWidth(127);
		
		TreeColumn trclmnNewColumn_3 = new TreeColumn(tree, SWT.CENTER);
		trclmnNewColumn_3.setText("상태");
		trclmnNewColumn_3.setWidth(117);
		
		// Columns from index 4 on have zero width and only hold account data read back by index: 4
		// apikey, 5 shop code, 6 password, 7 and 8 auth keys, 9 shopseq, 10 and 11 edit keys, 12
		// vendor id under the NickNm2 header.
		TreeColumn trclmnNewColumn_9 = new TreeColumn(tree, SWT.CENTER);
		trclmnNewColumn_9.setText("apikey");
		trclmnNewColumn_9.setWidth(0);
		
		TreeColumn trclmnNewColumn_10 = new TreeColumn(tree, SWT.CENTER);
		trclmnNewColumn_10.setText("shopcd");
		trclmnNewColumn_10.setWidth(0);
		
		TreeColumn trclmnNewColumn_11 = new TreeColumn(tree, SWT.CENTER);
		trclmnNewColumn_11.setText("passwd");
		trclmnNewColumn_11.setWidth(0);
		
		TreeColumn trclmnNewColumn_12 = new TreeColumn(tree, SWT.CENTER);
		trclmnNewColumn_12.setText("authkey1");
		trclmnNewColumn_12.setWidth(0);
		
		TreeColumn trclmnNewColumn_13 = new TreeColumn(tree, SWT.CENTER);
		trclmnNewColumn_13.setText("authkey2");
		trclmnNewColumn_13.setWidth(0);
		
		TreeColumn trclmnNewColumn_14 = new TreeColumn(tree, SWT.CENTER);
		trclmnNewColumn_14.setText("shopseq");
		trclmnNewColumn_14.setWidth(0);
		
		TreeColumn trclmnNewColumn_15 = new TreeColumn(tree, SWT.CENTER);
		trclmnNewColumn_15.setText("EDITAUTHKEY1");
		trclmnNewColumn_15.setWidth(0);
		
		TreeColumn trclmnNewColumn_16 = new TreeColumn(tree, SWT.CENTER);
		trclmnNewColumn_16.setText("EDITAPIKEY");
		trclmnNewColumn_16.setWidth(0);
		
		TreeColumn trclmnNewColumn_17 = new TreeColumn(tree, SWT.CENTER);
		trclmnNewColumn_17.setText("NickNm2");
		trclmnNewColumn_17.setWidth(0);
		
		btn_allcheck = new Button(composite_1, SWT.CHECK);
		btn_allcheck.setText("가져오기 작업 활성화");
		btn_allcheck.setSelection(true);
		btn_allcheck.setBounds(10, 409, 200, 20);
		// Master checkbox: toggling it sets both the question and urgent-message options to its
		// own state.
		btn_allcheck.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				Button btn = ((Button) event.getSource());
				if (btn.getSelection()) {
					btn_quest.setSelection(true);
					btn_emerg.setSelection(true);
				} else {
					btn_quest.setSelection(false);
					btn_emerg.setSelection(false);
				}
			}
		});

		btn_quest = new Button(composite_1, SWT.CHECK);
		btn_quest.setText("신규 상품문의 가져오기");
		btn_quest.setSelection(true);
		btn_quest.setBounds(30, 435, 250, 20);
		// The master box is ticked again only when both options are ticked, keeping the three
		// boxes consistent for getShoppingMallQuestion.
		btn_quest.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btn_quest.getSelection() && btn_emerg.getSelection()) {
					btn_allcheck.setSelection(true);
				} else {
					btn_allcheck.setSelection(false);
				}

			};

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});

		btn_emerg = new Button(composite_1, SWT.CHECK);
		btn_emerg.setText("신규 긴급메세지 가져오기");
		btn_emerg.setSelection(true);
		btn_emerg.setBounds(30, 459, 250, 20);
		btn_emerg.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btn_quest.getSelection() && btn_emerg.getSelection()) {
					btn_allcheck.setSelection(true);
				} else {
					btn_allcheck.setSelection(false);
				}

			};

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});
		// Shown ticked but disabled; getShoppingMallQuestion never reads this box.
		btn_prodnm = new Button(composite_1, SWT.CHECK);
		btn_prodnm.setText("신규 상품평 가져오기");
		btn_prodnm.setSelection(true);
		btn_prodnm.setBounds(30, 484, 250, 20);
		btn_prodnm.setEnabled(false);
		// setMenuTree must run before init, because init only walks items that already exist.
		setMenuTree();
		init();
		this.tree.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// detail is SWT.CHECK only for checkbox clicks, not plain row selection; the click
				// is pushed down to every descendant.
				if (event.detail == SWT.CHECK) {
					TreeItem item = (TreeItem) event.item;
					boolean checked = item.getChecked();
					checkItems(item, checked);
				}
			}
		});

		return container;
	}

	/**
	 * Expands and checks the shop and account levels; a shop node is touched only if it has at
	 * least one account. The root item is expanded but left unchecked.
	 */
	public void init() {
		for (TreeItem t : tree.getItems()) {
			for (TreeItem t1 : t.getItems()) {
				for (TreeItem t2 : t1.getItems()) {
					t.setExpanded(true);
					t1.setExpanded(true);
					t1.setChecked(true);
					t2.setExpanded(true);
					t2.setChecked(true);
				}
			}
		}
	}


	/**
	 * Recursive and depth-first; it never updates parents, so unchecking one account leaves its
	 * shop and root checked. That is harmless because getSelectItemList reads only account-level
	 * checks.
	 */
	public void checkItems(TreeItem item, boolean checked) {
		item.setGrayed(false);
		item.setChecked(checked);
		TreeItem[] items = item.getItems();
		for (int i = 0; i < items.length; i++) {
			checkItems(items[i], checked);
		}
	}

	/**
	 * Builds three levels: a root, one node per shop code in sorted common-code order, and one
	 * leaf per row. Leaves are grouped by shopping ID in key order. Codes with no rows are
	 * skipped, and rows whose code is not in the list never appear.
	 */
	public void setMenuTree() {

		TreeItem all = new TreeItem(this.tree, SWT.NONE);
		all.setText(new String[] { "전체", "", "", "", "", "" });

		try {

			List<ShoppingMallDetailDto> list = ShopCommonDao.get().ShoppingMallDetailList();
			// groupingBy throws NullPointerException on a null shop code or shopping ID; the catch
			// below then leaves only the root item.
			Map<String, Map< String, List<ShoppingMallDetailDto>>> mapList = list.stream()
	         .collect(groupingBy(ShoppingMallDetailDto::getShopcd,groupingBy(ShoppingMallDetailDto::getShoppingid)));
			
			List<String> items = (ShopCommon.getCommonCodeList("PRODUCT_SHOP")).stream().map(p->p.getCode()).collect(Collectors.toList());
			Collections.sort(items);
			for(String shopid:items) {
				Map< String, List<ShoppingMallDetailDto>> map = new LinkedHashMap<String, List<ShoppingMallDetailDto>>();
				if(mapList.get(shopid)==null) continue;
				mapList.get(shopid).entrySet().stream()
                .sorted(Map.Entry.comparingByKey())
                .forEachOrdered(x -> map.put(x.getKey(), x.getValue()));
				
				TreeItem ho = new TreeItem(all, SWT.NONE);
				
				for(String shopUserID : map.keySet()) {
					List<ShoppingMallDetailDto>  listdto = map.get(shopUserID);
					// The shop node's label is rewritten from the first row of each shopping-ID
					// group.
					ho.setText(new String[] { listdto.get(0).getShopnm(), "", "", "", "", "" });
					for (ShoppingMallDetailDto dto : listdto) {
						TreeItem ho_sub = new TreeItem(ho, SWT.NONE);
						// The order of these values must match the indexes getSelectItemList
						// reads; the status column stays blank.
						ho_sub.setText(new String[] { dto.getShopnm(), dto.getShoppingid(), dto.getNicknm1(), "",
								dto.getApikey(), dto.getShopcd(), dto.getPassword(), dto.getAuthkey1(),
								dto.getAuthkey2(), dto.getShopseq(), dto.getEditauthkey1(), dto.getEditapikey(),
								dto.getVendorId() });
					}
				}

			}

			
		} catch (Exception e) {
			// Failures are only logged, so the dialog still opens with whatever part of the tree
			// was built.
			e.printStackTrace();
		}

	}

	int sendFailCnt = 0;
	String errortext = "";

	@Override
	protected void okPressed() {
		try {
			getShoppingMallQuestion();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
		super.okPressed();
	}

	int orderConfCnt = 0;
	int ordernewProgressMax = 100;
	int orderconfProgressMax = 100;
	int ordersyncProgressMax = 100;

	/**
	 * Treats the first top-level item as the root and reads only its grandchildren. One checked
	 * account with both API key and password blank or whitespace aborts the whole selection.
	 */
	public List<QuestListDto> getSelectItemList() throws Exception {
		List<QuestListDto> params = new ArrayList<QuestListDto>();
		TreeItem all = tree.getItems()[0];
		for (TreeItem ho : all.getItems()) {
			for (TreeItem ho_sub : ho.getItems()) {
				if (ho_sub.getChecked()) {
					if( ho_sub.getText(4).trim().length()==0 &&  ho_sub.getText(6).trim().length()==0) {
					  throw new Exception(ho_sub.getText(1) + "API KEY 또는 패스워드 가 없습니다. ");
					}
					QuestListDto dto = new  QuestListDto();
					// The shop code from column 5 goes into shopnm, which later picks the service
					// bean; the visible shop name goes into shopname.
					dto.setShopnm(ho_sub.getText(5));
					dto.setShopid(ho_sub.getText(1));
					dto.setShopPw(ho_sub.getText(6));
					dto.setApikey(ho_sub.getText(4));
					dto.setAuthkey1(ho_sub.getText(7));
					dto.setAuthkey2(ho_sub.getText(8));
					dto.setShopname(ho_sub.getText());
					dto.setStartDt(dateFrom);
					dto.setEndDt(dateTo);
					dto.setShopseq(ho_sub.getText(9));
					dto.setNickname(ho_sub.getText(2));
					dto.setEditAuthkey1(ho_sub.getText(10));
					dto.setEditApikey(ho_sub.getText(11));
					dto.setNickNm2(ho_sub.getText(12));
					params.add(dto);
				}
			}
		}

		if (params.size() == 0)
			throw new Exception("선택한 데이타가 없습니다.");
		return params;
	}

	private void getShoppingMallQuestion() {
		try {
			String btnstats = "";

			// Both options ticked gives 전체, through the first branch or, if the master box is
			// unticked, the final else; exactly one ticked gives 문의 or 긴급; neither gives an empty
			// string.
			if (btn_allcheck.getSelection()) {
				btnstats = "전체";
			} else if (btn_quest.getSelection() && !btn_emerg.getSelection()) {
				btnstats = "문의";
			} else if (!btn_quest.getSelection() && btn_emerg.getSelection()) {
				btnstats = "긴급";
			} else if (!btn_quest.getSelection() && !btn_emerg.getSelection()) {
				btnstats = "";
			} else {
				btnstats = "전체";
			}

			if (btnstats.equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "가지고 올 내용이 없습니다. 가져오기 활성화 버튼을 클릭 하시기 바랍니다.");
				return;
			}

			// A negative offset means the end date is before the start date and is rejected by
			// both checks below.
			long dayOffset = YDMATimeUtil.getDayOffset(YDMATimeUtil.getRoRddtDate(dateTime_from),
					YDMATimeUtil.getRoRddtDate(dateTime_to));
			
			
			// Used only to see whether any selected account has one of three shop codes; if so,
			// the tighter 0–6 limit applies to the whole run instead of 0–91. An empty or invalid
			// selection throws here and reaches the final catch.
			List<QuestListDto>  size = getSelectItemList().stream().
					filter(p-> p.getShopnm().equals("shop0067") 
							|| p.getShopnm().equals("shop0068")||p.getShopnm().equals("shop0075"))
					.collect(Collectors.toList());
			
			if(size.size()> 0) {
				if (dayOffset > 6 || dayOffset < 0 ) {
					MessageDialog.openInformation(getShell(), TITLE, "날짜입력이 올바르지 않습니다.  "  +dayOffset +  "\n쿠팡,옥션,지마켓은 최대 7일간의 문의내역만 가져올 수 있습니다.");
					return;
				}
			}else {
				if (dayOffset > 91 || dayOffset < 0 ) {
					MessageDialog.openInformation(getShell(), TITLE, "날짜입력이 올바르지 않습니다.  "  +dayOffset +  "\n최대 3개월간의 문의내역만 가져올 수 있습니다.");
					return;
				}												
			
			}

			
			// Read again from the same tree state, so this matches the list validated above.
			List<QuestListDto> list1 = getSelectItemList();
			int count =1 ;
			List<QuestListDto> content = new ArrayList<QuestListDto> ();
			
			
			// The maximum is the number of accounts. count starts at 1 and advances once per
			// account, so with two accounts the messages use 1, 2, then 2, 3.
			YDMAProgressBar.get().start("문의수집", list1.size(), 100, true);
			
			
			for (QuestListDto dto : list1) {
				List<QuestListDto> list = new ArrayList<QuestListDto> ();
				String shopinfo = String.format("(%s-%s) %s", dto.getShopname(), dto.getNickname(), dto.getShopid());

				// The try is per account, so a failing shop is reported in the progress bar and
				// the rest still run; nothing from the failed account is kept.
				try {

					dto.setBtnstats(btnstats);
					List<QuestListDto>  args = Arrays.asList(dto);					
					
					
					
					YDMAProgressBar.get().setValue(shopinfo + " ID 문의 수집을 시작합니다.", count++);
					 
					// The service is chosen by the shop code through IShopQuestion.getSearchBean
					// and gets a one-element list.
					ProductQuestionService  service = new ProductQuestionService(IShopQuestion.getSearchBean(dto.getShopnm()));
					list = service.excute(args);
					if(list.size()>0) {
						for(int i=0; i<list.size(); i++) {
							// Returned rows are stamped with the account's shopseq.
							list.get(i).setShopseq(dto.getShopseq());
						}
					}
				
					YDMAProgressBar.get().setValue(String.format(shopinfo + " ID 문의 수집[%s]건을 수집 완료하였습니다.", list.size()),
							count);
					
					content.addAll(list);
				} catch (Exception e) {
					YDMAProgressBar.get().setValue(String.format(shopinfo + " ID 문의 수집시 오류가 발생하였습니다.[%s]", e.getMessage()),
							count);
				}
			}

			
			// The <br> variants become newlines before the tag-stripping pattern runs, or the
			// pattern would delete them. &lt; and &gt; are decoded first, so decoded text shaped
			// like a tag is stripped too.
			if (content.size() > 0) {
				for(QuestListDto dto : content) {
					if(dto.getQuests()!=null) {
	     				dto.setQuests(dto.getQuests().replaceAll("<br>", "\n"));
	     				dto.setQuests(dto.getQuests().replaceAll("<BR>", "\n"));
						dto.setQuests(dto.getQuests().replaceAll("&lt;", "<"));
						dto.setQuests(dto.getQuests().replaceAll("&gt;", ">"));
						// &nbsp; is removed outright, not turned into a space.
						dto.setQuests(dto.getQuests().replaceAll("&nbsp;", ""));
						dto.setQuests(dto.getQuests().replaceAll("<BR/>", "\n"));
						dto.setQuests(dto.getQuests().replaceAll("/br", "\n"));
						// Removes letter-named tags with optional attributes, for example "<p
						// class=x>Hi</p>" becomes "Hi"; the numeric parenthesis entities are
						// decoded afterwards, so they are not touched by this pattern.
						dto.setQuests(dto.getQuests().replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", ""));
						dto.setQuests(dto.getQuests().replace("&#40;", "("));
						dto.setQuests(dto.getQuests().replace("&#41;", ")"));
					}
					// Answers go through the same cleanup sequence as questions.
					if(dto.getAnsws()!=null) {
	     				dto.setAnsws(dto.getAnsws().replaceAll("<br>", "\n"));
	     				dto.setAnsws(dto.getAnsws().replaceAll("<BR>", "\n"));
	     				dto.setAnsws(dto.getAnsws().replaceAll("&lt;", "<"));
	     				dto.setAnsws(dto.getAnsws().replaceAll("&gt;", ">"));
	     				dto.setAnsws(dto.getAnsws().replaceAll("&nbsp;", ""));
	     				dto.setAnsws(dto.getAnsws().replaceAll("<BR/>", "\n"));
	     				dto.setAnsws(dto.getAnsws().replaceAll("/br", "\n"));
	     				dto.setAnsws(dto.getAnsws().replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", ""));
	     				dto.setAnsws(dto.getAnsws().replace("&#40;", "("));
	     				dto.setAnsws(dto.getAnsws().replace("&#41;", ")"));
					}
				}
				// Saved in a single call, and only when at least one row was collected.
				ShopQuestionDao.get().SaveOrUpdate(content);
				YDMAProgressBar.get().setValue(String.format("문의 수집[%s]건이 정상적으로 수집 되었습니다.",content.size()), count);
			}else {
					YDMAProgressBar.get().setValue("문의 수집한 내용이 없습니다.", count);
			}
		

		
		} catch (Exception e) {
			// Reports failures here, such as an empty selection, a missing key or a failed save,
			// as an information dialog before okPressed closes the dialog.
			e.printStackTrace();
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

	/**
	 * JFace sends OK_ID presses to okPressed, so the empty listener adds nothing to collection.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		btn_ok = createButton(parent, IDialogConstants.OK_ID, "문의수집   ", false);
		btn_ok.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N검색.png"));
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}


	/**
	 * The fixed size leaves room for the absolutely placed tree and the checkboxes, whose lowest
	 * top edge is at y 484.
	 */
	protected Point getInitialSize() {
		return new Point(730, 770);
	}

}
