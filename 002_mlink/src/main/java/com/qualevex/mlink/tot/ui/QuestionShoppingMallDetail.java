/*
 * Lets the user pick shopping-mall accounts and pull their new customer questions into local
 * storage. createDialogArea builds a three-level checkbox tree: an all-node, one node per shop
 * code, and one leaf per account row. Zero-width columns on each leaf carry that account's keys,
 * and option boxes choose question and urgent-message retrieval. Pressing OK runs
 * getShoppingMallQuestion, which reads the checked leaves through getSelectShopList, checks the
 * date span, fetches per account through ProductQuestionService while reporting to
 * YDMAProgressBar, strips markup, saves all results in one batch and asks the opener to reload its
 * list.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopQuestion;
import com.qualevex.mlink.shop.common.ProductQuestionService;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopQuestionDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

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
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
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

public class QuestionShoppingMallDetail extends CommandDialog {
	
	String TITLE = "문의 가져오기";
	QuestionsShoppingMallManager opener;
	/**
	 * dateFrom and dateTo are copied unchanged into every request built in getSelectShopList as
	 * its start and end dates.
	 */
	String dateFrom;
	String dateTo;
	Button btn_allcheck;
	Button btn_quest;
	Button btn_emerg;
	Button btn_prodnm;
	
	/**
	 * These DateTime widgets are read only to compute the day span checked before fetching; the
	 * request dates come from dateFrom and dateTo instead.
	 */
	DateTime dateTime_from;
	DateTime dateTime_to;

	public QuestionShoppingMallDetail(Shell parentShell, QuestionsShoppingMallManager opener,  String dateFrom, String dateTo,  DateTime dateTime_from, DateTime dateTime_to) {
		super(parentShell);
		
		this.opener   = opener;
		this.dateFrom = dateFrom;
		this.dateTo   = dateTo;
		this.dateTime_from = dateTime_from;
		this.dateTime_to   = dateTime_to;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(null);
		
		Label lblNewLabel_2 = new Label(container, SWT.NONE);
		lblNewLabel_2.setBounds(5, 45, 0, 15);
		
		Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1.setBounds(5, 83, 710, 449);
		
		// SWT.CHECK gives each item a box; the selection listener added later cascades a toggle
		// down to all descendants.
		tree = new Tree(composite_1, SWT.BORDER | SWT.FULL_SELECTION | SWT.CHECK | SWT.MULTI);
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
		tree.setLinesVisible(true);
		tree.setBounds(20, 24, 665, 415);
		tree.setHeaderVisible(true);
				
		TreeColumn column1 = new TreeColumn(tree, SWT.CENTER);
		column1.setText("메뉴");
		column1.setWidth(200);
		
		TreeColumn column2 = new TreeColumn(tree, SWT.CENTER);
		column2.setText("사이트/ID");
		column2.setWidth(221);
	
		TreeColumn column3 = new TreeColumn(tree, SWT.CENTER);
		column3.setText("별칭");
		column3.setWidth(127);
		
		TreeColumn column4 = new TreeColumn(tree, SWT.CENTER);
		column4.setText("상태");
		column4.setWidth(117);
		
		// From this column on the width is 0, so the columns are invisible; they only hold
		// per-account values that getSelectShopList reads back by index 4 to 12.
		TreeColumn column5 = new TreeColumn(tree, SWT.CENTER);
		column5.setText("apikey");
		column5.setWidth(0);
		
		TreeColumn column6 = new TreeColumn(tree, SWT.CENTER);
		column6.setText("shopcd");
		column6.setWidth(0);
		
		TreeColumn column7 = new TreeColumn(tree, SWT.CENTER);
		column7.setText("passwd");
		column7.setWidth(0);
		
		TreeColumn column8 = new TreeColumn(tree, SWT.CENTER);
		column8.setText("authkey1");
		column8.setWidth(0);
		
		TreeColumn column9 = new TreeColumn(tree, SWT.CENTER);
		column9.setText("authkey2");
		column9.setWidth(0);
		
		TreeColumn column10 = new TreeColumn(tree, SWT.CENTER);
		column10.setText("shopseq");
		column10.setWidth(0);
		
		TreeColumn column11 = new TreeColumn(tree, SWT.CENTER);
		column11.setText("EDITAUTHKEY1");
		column11.setWidth(0);
		
		TreeColumn column12 = new TreeColumn(tree, SWT.CENTER);
		column12.setText("EDITAPIKEY");
		column12.setWidth(0);
		
		TreeColumn column13 = new TreeColumn(tree, SWT.CENTER);
		column13.setText("NickNm2");
		column13.setWidth(0);
	
		Label lblNewLabel_3 = new Label(composite_1, SWT.NONE);
		lblNewLabel_3.setBounds(20, 3, 87, 17);
		lblNewLabel_3.setText("쇼핑몰 선택");
		lblNewLabel_3.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));
		
		
		Composite composite = new Composite(container, SWT.NONE);
		composite.setBounds(5, 5, 710, 72);
		
		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setBounds(20, 40, 463, 20);
		lblNewLabel_1.setText("- 상품에 대한 고객문의 등을 수집하여 답변할 수 있습니다.");
		
		Label lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setBounds(20, 17, 293, 20);
		lblNewLabel.setText("- 선택한 쇼핑몰의 신규문의를 가져옵니다.");
		
		Composite composite_2 = new Composite(container, SWT.NONE);
		composite_2.setBounds(5, 537, 710, 111);
		
		// The master box sets both option boxes to its own state, and the option listeners below
		// keep it checked exactly when both btn_quest and btn_emerg are checked.
		btn_allcheck = new Button(composite_2, SWT.CHECK);
		btn_allcheck.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		btn_allcheck.setBounds(25, 4, 172, 23);
		btn_allcheck.setText("가져오기 작업 활성화");
		btn_allcheck.setSelection(true);
		
		btn_allcheck.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				
				Button btn = (Button) event.getSource();
				
				if (btn.getSelection()) {
					btn_quest.setSelection(true);
					btn_emerg.setSelection(true);
				} else {
					btn_quest.setSelection(false);
					btn_emerg.setSelection(false);
				}
				
			}
		});
		
		btn_quest = new Button(composite_2, SWT.CHECK);
		btn_quest.setBounds(35, 29, 162, 20);
		btn_quest.setText("신규 상품문의 가져오기");
		btn_quest.setSelection(true);
		
		btn_quest.addSelectionListener(new SelectionAdapter() { 
			    public void widgetSelected(SelectionEvent e) { 
			    	
			    	if(btn_quest.getSelection() && btn_emerg.getSelection()) {
			    		btn_allcheck.setSelection(true);
			    	} else {
			    		btn_allcheck.setSelection(false);
			    	}
			    } 
		});
		
		btn_emerg = new Button(composite_2, SWT.CHECK);
		btn_emerg.setBounds(35, 50, 182, 20);
		btn_emerg.setText("신규 긴급메세지 가져오기");
		btn_emerg.setSelection(true);

		btn_emerg.addSelectionListener(new SelectionAdapter() { 
		    public void widgetSelected(SelectionEvent e) { 
		    	if(btn_quest.getSelection() && btn_emerg.getSelection()) {
		    		btn_allcheck.setSelection(true);
		    	} else {
		    		btn_allcheck.setSelection(false);
		    	}
		    } 
		});
		
		
		btn_prodnm = new Button(composite_2, SWT.CHECK);
		btn_prodnm.setBounds(35, 71, 137, 20);
		btn_prodnm.setText("신규 상품평 가져오기");
		btn_prodnm.setSelection(true);
		btn_prodnm.setEnabled(false);
		
		
		// setMenuTree must fill the tree before init walks its items to expand and check them.
		setMenuTree();
		
		init();

		tree.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				// Only clicks on a checkbox (detail == SWT.CHECK) are handled, and parents are not
				// updated, so unchecking one leaf leaves its shop node checked.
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
	 * Walks the root, shop and account levels to expand the root and each shop node and to check
	 * shop and account items, so every loaded account starts selected. The root itself stays
	 * unchecked.
	 */
	public void init() {
		
		TreeItem[] rootItems = this.tree.getItems();
		for (TreeItem shopItem : rootItems) {
			
			TreeItem[] nodeItems = shopItem.getItems();
			for (TreeItem s : nodeItems) {
				
				TreeItem[] leafItems = s.getItems();
				for (TreeItem g : leafItems) {
					
					shopItem.setExpanded(true);
					s.setExpanded(true);
					s.setChecked(true);
					g.setExpanded(true);
					g.setChecked(true);
					
				}
				
			}
		}
	}

	/**
	 * Recursively applies the state to the item and all its descendants, so unchecking a shop node
	 * unchecks each of its accounts; clearing gray drops any partial-state mark.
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
	 * The root is created before the try, so tree item 0, which getSelectShopList relies on,
	 * exists even when loading fails; a failure leaves only the items added so far.
	 */
	public void setMenuTree() {
		
		final TreeItem item = new TreeItem(tree, SWT.NONE);
		item.setText(new String[]{"전체", "", "", "", "", ""});	
		
		try {
			
			List<ShoppingMallDetailDto> list = ShopCommonDao.get().ShoppingMallDetailList();
			// Account rows are grouped first by shop code, then by shopping id.
			Map<String, Map<String, List<ShoppingMallDetailDto>>> mapList = list.stream().collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd, Collectors.groupingBy(ShoppingMallDetailDto::getShoppingid)));
			// Shop nodes follow the sorted PRODUCT_SHOP codes; codes without account rows are
			// skipped, and rows whose code is not in that list never appear.
			List<String> shopCodes = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream().map(p->p.getCode()).collect(Collectors.toList());
			Collections.sort(shopCodes);
			
			for(String shopid : shopCodes) {
				
				Map<String, List<ShoppingMallDetailDto>> map = new LinkedHashMap<String, List<ShoppingMallDetailDto>>();
				if(mapList.get(shopid) == null) continue;
				// The groups are copied into a LinkedHashMap in ascending id order, so the leaves
				// under one shop node appear sorted by id.
				mapList.get(shopid).entrySet().stream().sorted(Map.Entry.<String, List<ShoppingMallDetailDto>>comparingByKey()).forEachOrdered(x -> map.put(x.getKey(), x.getValue()));
				
				TreeItem subItem = new TreeItem(item, SWT.NONE);
				for (String shopUserID : map.keySet()) {
					
					List<ShoppingMallDetailDto> listdto = map.get(shopUserID);
					// The label is set once per id group, so it ends up as the shop name of the
					// last id group under this code.
					subItem.setText(new String[]{listdto.get(0).getShopnm(), "", "", "", "", ""});
					
					for(ShoppingMallDetailDto dto : listdto) {
						
						TreeItem subsubItem = new TreeItem(subItem, SWT.NONE);
						// Index layout read by getSelectShopList: 0 shop name, 1 id, 2 nickname, 3
						// blank status, 4 api key, 5 shop code, 6 password, 7 and 8 auth keys, 9
						// shopseq, 10 edit auth key, 11 edit api key, 12 vendor id.
						subsubItem.setText(new String[]{dto.getShopnm(), dto.getShoppingid(), dto.getNicknm1(), "", dto.getApikey(), dto.getShopcd(), dto.getPassword(), dto.getAuthkey1(), dto.getAuthkey2(), dto.getShopseq(), dto.getEditauthkey1(), dto.getEditapikey(),  dto.getVendorId()});

					}
					
				}
				
			}
			
		} catch (Exception e) {

		}
	}
	
	@Override
	protected void okPressed() {
		
		try {
			
			// super.okPressed runs after this call in every case, so the dialog closes even when
			// the fetch returned early after showing a message.
			getShoppingMallQuestion();	
			
		} catch (Exception e) {
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}

		super.okPressed();
	}
	
	/**
	 * Builds one request per checked account leaf, taking its fields from the hidden columns by
	 * index. The check state of shop nodes is ignored. Throws when a checked leaf has neither an
	 * api key (4) nor a password (6), or when no leaf is checked.
	 */
	public List<QuestListDto> getSelectShopList() throws Exception {
		
		List<QuestListDto> params = new ArrayList<QuestListDto>();
		
		TreeItem root = tree.getItems()[0];
		
		for (TreeItem s : root.getItems()) {
			for (TreeItem d : s.getItems()) {
				if (d.getChecked()) {

					if(d.getText(4).trim().length() == 0 && d.getText(6).trim().length() == 0) {
						throw new Exception(d.getText(1) + "API KEY 또는 패스워드 가 없습니다. ");
					}
					
					QuestListDto dto = new QuestListDto();

					// shopnm receives the shop code from column 5, not the display name; both the
					// date-limit filter and IShopQuestion.getSearchBean key on it.
					dto.setShopnm(d.getText(5));
					dto.setShopid(d.getText(1)); // shopid
					dto.setShopPw(d.getText(6));
					dto.setApikey(d.getText(4));
					dto.setAuthkey1(d.getText(7)); // auth1
					dto.setAuthkey2(d.getText(8)); // auth2
					dto.setShopname(d.getText());
					dto.setStartDt(dateFrom);
					dto.setEndDt(dateTo);
					dto.setShopseq(d.getText(9));
					dto.setNickname(d.getText(2));
					dto.setEditAuthkey1(d.getText(10));
					dto.setEditApikey(d.getText(11));
					// Column 12 holds the vendor id stored by setMenuTree.
					dto.setNickNm2(d.getText(12));
					
					params.add(dto);
				}
			}
		}
		
		if (params.size() == 0) {
			throw new Exception("선택한 데이터가 없습니다.");
		}

		return params;
	}
	
	private void getShoppingMallQuestion() {

		try {
			
			// Maps the options to the mode stored in each request. The mode is all when the master
			// box is on or both options are on, and question-only or urgent-only for a single
			// option. With neither on it is empty, and the run stops with a message.
			String btnstats = "";
			if(btn_allcheck.getSelection()) {
				btnstats = "전체";
			} else if(btn_quest.getSelection() && !btn_emerg.getSelection()) {
				btnstats = "문의";
			} else if(!btn_quest.getSelection() && btn_emerg.getSelection()) {
				btnstats = "긴급";
			} else if(!btn_quest.getSelection() && !btn_emerg.getSelection()) {
				btnstats = "";
			} else {
				btnstats = "전체";
			}
			
			if(btnstats.equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "[가져오기 작업 활성화]를 체크해 주시기 바랍니다.");
				return;
			}
			
			long dayOffset = YDMATimeUtil.getDayOffset(YDMATimeUtil.getRoRddtDate(this.dateTime_from), YDMATimeUtil.getRoRddtDate(this.dateTime_to));
		
			List<QuestListDto> shopList = this.getSelectShopList();
			// If even one selected account has one of these three shop codes, the stricter day
			// limit applies to the whole run.
			List<QuestListDto> filteredShopList = shopList.stream().filter(p->p.getShopnm().equals("shop00671") 
																			|| p.getShopnm().equals("shop00681") || p.getShopnm().equals("shop0075")).collect(Collectors.toList());
			
			// 쿠팡, 옥션, 지마켓은 최대 7일, 그 외는 최대 3개월까지 수집
			if(filteredShopList.size() > 0) {
				
				// Accepts offsets 0 through 6 here and 0 through 91 below; a negative offset, with
				// the end before the start, is rejected. An offset of 10, for example, stops the
				// run here but passes for other shops.
				if(dayOffset > 6 || dayOffset < 0) {
					MessageDialog.openInformation(getShell(), TITLE, "날짜 입력이 올바르지 않습니다. " + dayOffset + "일 \n 쿠팡, 옥션, 지마켓은 최대 7일간의 문의 내역만 가져올 수 있습니다.");
					return;
				}

			} else {
				
				if(dayOffset > 91 || dayOffset < 0) {
					MessageDialog.openInformation(getShell(), TITLE, "날짜 입력이 올바르지 않습니다. " + dayOffset + "일 \n 최대 3개월간의 문의 내역만 가져올 수 있습니다.");
					return;
				}
				
			}
			
			// count advances once per account before its fetch, so with three accounts the steps
			// are 1, 2 and 3, and the summary lines reuse the final value.
			int count = 1;
			
			List<QuestListDto> content = new ArrayList<>();
			
			// The progress maximum is the number of selected accounts.
			YDMAProgressBar.get().start("문의수집", shopList.size(), 100, true);
			
			for (QuestListDto dto : shopList) {
				
				 List<QuestListDto> list = new ArrayList<>();
				 String shopinfo = String.format("%s - %s(%s)", dto.getShopname(), dto.getShopid(), dto.getNickname());
				 
				 try {
					 
					dto.setBtnstats(btnstats);
					
					List<QuestListDto> args = Arrays.asList(dto);
					YDMAProgressBar.get().setValue("[" + shopinfo + "] 문의 수집을 시작합니다.", count ++);
					
					// The fetcher is chosen by the shop code held in shopnm, and each call gets a
					// one-element list.
					ProductQuestionService service = new ProductQuestionService(IShopQuestion.getSearchBean(dto.getShopnm()));
					list = service.excute(args);
					
					if (list.size() > 0) {
						
						for (int i=0;i<list.size(); i++) {
							
							// Each fetched item takes the account's shopseq and is logged on its
							// own as a successful QNA_COL job.
							list.get(i).setShopseq(dto.getShopseq());
							final String subject = list.get(i).getSubject() != null && !list.get(i).getSubject().isEmpty() ? " | " + list.get(i).getSubject() : "";
							final String insnm = list.get(i).getInsnm() != null && !list.get(i).getInsnm().isEmpty() ? " | " + list.get(i).getInsnm() : "";
							final String messsage = String.format("[%s] 문의 수집 완료 (%d/%d)%s%s", shopinfo, (i + 1), list.size(), subject, insnm);
							this.setValueQna(messsage, count, dto, "QNA_COL", "성공", "[문의연동 - 가져오기] 문의가 수집되었습니다.");
						}
						
					} else {
						
						final String messsage = String.format("[" + shopinfo + "] 문의가 없습니다.", list.size());
						YDMAProgressBar.get().setValue(messsage, count);
					}
					
					content.addAll(list);
				
				} catch (Exception e) {
					// A failure is reported for this account only; the loop goes on, and none of
					// this account's items reach content.
					YDMAProgressBar.get().setValue(String.format("[" + shopinfo + "] 문의 수집 시 오류가 발생하였습니다.(실패내용 : %s)", e.getMessage()), count);
				}
			}
			
			if (content.size() > 0) {
				
				for (QuestListDto dto : content) {
					// HTML 문자 제거
					
					if (dto.getQuests() != null) {
						// replaceAll treats each target as a regex; these targets contain no
						// special characters, so they match literally, while the numeric entities
						// below use plain replace.
						dto.setQuests(dto.getQuests().replaceAll("<br>", "\n"));
						dto.setQuests(dto.getQuests().replaceAll("<BR>", "\n"));
						dto.setQuests(dto.getQuests().replaceAll("&lt;", "<"));
						dto.setQuests(dto.getQuests().replaceAll("&gt;", ">"));
						// &nbsp; is removed rather than turned into a space, so words joined by it
						// run together.
						dto.setQuests(dto.getQuests().replaceAll("&nbsp;", ""));
						dto.setQuests(dto.getQuests().replaceAll("&amp;nbsp;", ""));
						
						dto.setQuests(dto.getQuests().replaceAll("<BR/>", "\n"));
						dto.setQuests(dto.getQuests().replaceAll("/br", "\n"));
						// <br> variants are turned into newlines before this tag pattern runs, so
						// those line breaks survive. &lt; and &gt; are decoded earlier, so escaped
						// markup in the text is stripped as well.
						dto.setQuests(dto.getQuests().replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", ""));
						dto.setQuests(dto.getQuests().replace("&#40;", "("));
						dto.setQuests(dto.getQuests().replace("&#41;", ")"));
					}
					
					if (dto.getAnsws() != null) {
						// The answer text goes through the same cleanup chain, in the same order,
						// as the question text.
						dto.setAnsws(dto.getAnsws().replaceAll("<br>", "\n"));
						dto.setAnsws(dto.getAnsws().replaceAll("<BR>", "\n"));
						dto.setAnsws(dto.getAnsws().replaceAll("&lt;", "<"));
						dto.setAnsws(dto.getAnsws().replaceAll("&gt;", ">"));
						dto.setAnsws(dto.getAnsws().replaceAll("&nbsp;", ""));
						dto.setAnsws(dto.getAnsws().replaceAll("&amp;nbsp;", ""));

						dto.setAnsws(dto.getAnsws().replaceAll("<BR/>", "\n"));
						dto.setAnsws(dto.getAnsws().replaceAll("/br", "\n"));
						dto.setAnsws(dto.getAnsws().replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", ""));
						dto.setAnsws(dto.getAnsws().replace("&#40;", "("));
						dto.setAnsws(dto.getAnsws().replace("&#41;", ")"));
					}
				}
				
				// Items from every account are saved in one batch, and the opener's list reloads
				// only when something was collected.
				ShopQuestionDao.get().SaveOrUpdate(content);
				YDMAProgressBar.get().setValue("--------------------------------------------------------------------------------------", count);
				YDMAProgressBar.get().setValue(String.format("문의 %s건이 정상적으로 수집되었습니다.", content.size()), count);
				
				this.opener.getShopQuestionsList();
				
			} else {
				YDMAProgressBar.get().setValue("--------------------------------------------------------------------------------------", count);
				YDMAProgressBar.get().setValue("수집한 문의가 없습니다.", count);
			}
			
			
		} catch (Exception e) {
			// Exceptions from getSelectShopList, such as the missing-key or no-selection messages,
			// end up here and are shown as information.
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	Button btn_ok = null;
	Button btn_cancel = null;

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK_ID routes this button to okPressed, which starts the fetch.
		btn_ok = createButton(parent, IDialogConstants.OK_ID, "가져오기", false);

		btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N가져오기.png"));
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(730, 764);
	}
	/**
	 * Assigned in createDialogArea; setMenuTree, init and getSelectShopList all assume it already
	 * exists.
	 */
	private Tree tree;
	
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
		
	}
	
	/**
	 * Forwards to the progress bar's per-item logging with the job type, result and log text.
	 */
	private void setValueQna(String message, int value, QuestListDto questListDto, String jobType, String jobResult, String logMsg) {
		YDMAProgressBar.get().setValueQna(message, value, questListDto, jobType, jobResult, logMsg);
	}
	
}
