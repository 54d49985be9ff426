/*
 * Builds a dialog that lists the configured shop accounts as a checkable tree and sends stored
 * answers to customer questions back to the selected accounts. setMenuTree fills the tree from the
 * shop detail list, and hidden columns on each account row carry its shop code, keys and sequence.
 * On OK, getSelectItemList turns the checked account rows into request objects, and
 * send11stProduct loads the answers for the date range and the opt value, keeps those that match a
 * selected account, and passes each account's answers to a per-shop service. Each result is
 * reported through the shared progress bar, sent rows are marked, and the opener's question list
 * is reloaded.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopQuestion;
import com.qualevex.mlink.shop.common.ProductQuestionService;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopQuestionDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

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

public class QuestionShoppingMallSendDetail extends CommandDialog {
	
	String TITLE = "문의 내보내기";
	/**
	 * Owner window whose question list is reloaded once sending finishes.
	 */
	QuestionsShoppingMallManager opener;
    /**
     * Day strings copied into every request built by getSelectItemList; send11stProduct pads them
     * into a timestamp range.
     */
    String dateFrom, dateTo;
    Button btn_allcheck;
    Button btn_quest;
    Button btn_emer;
    Button btn_review;
    /**
     * Passed unchanged to the answer query in send11stProduct.
     */
    String opt;
	
	public QuestionShoppingMallSendDetail(Shell parentShell, QuestionsShoppingMallManager opener, String dateFrom, String dateTo, String opt) {
		super(parentShell);
		this.opener = opener;
		this.dateFrom=dateFrom;
	    this.dateTo=dateTo;
	    this.opt = opt;
	}
	
	
	/**
	 * Every composite uses a null layout with absolute bounds, so the fixed size from
	 * getInitialSize has to fit them. After the widgets exist, the tree is filled and expanded,
	 * and allChecked runs once so the two child boxes start out matching the master box.
	 */
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(null);
		
		Composite composite_2 = new Composite(container, SWT.NONE);
		composite_2.setBounds(5, 5, 710, 72);
		composite_2.setLayout(null);
		
		Label lblNewLabel = new Label(composite_2, SWT.NONE);
		lblNewLabel.setBounds(20, 17, 293, 20);
		lblNewLabel.setText("- 작성하신 답변내용을 사이트에 반영합니다.");
		
		Label lblNewLabel_2 = new Label(composite_2, SWT.NONE);
		lblNewLabel_2.setBounds(20, 40, 463, 20);
		lblNewLabel_2.setText("- 사이트에서 직접 답변을 작성한 경우 중복 처리될 수 있으니 반드시 확인해 주세요.");
		
		Composite composite_3 = new Composite(container, SWT.NONE);
		composite_3.setBounds(5, 83, 710, 449);
		composite_3.setLayout(null);
		
		// SWT.CHECK puts a checkbox on every row; the Selection listener added at the end of this
		// method makes a check cascade down to the row's descendants.
		tree = new Tree(composite_3, SWT.BORDER | SWT.FULL_SELECTION | SWT.CHECK | SWT.MULTI);
		tree.setBounds(20, 24, 665, 415);
        tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
        tree.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
        tree.setLinesVisible(true);
        tree.setHeaderVisible(true);
	
        TreeColumn tc1 = new TreeColumn(tree, SWT.CENTER);
        tc1.setText("메뉴");
        tc1.setWidth(200);
        TreeColumn tc2 = new TreeColumn(tree, SWT.CENTER);
        tc2.setText("사이트/ID");
        tc2.setWidth(221);
        TreeColumn tc3 = new TreeColumn(tree, SWT.CENTER);
        tc3.setText("별칭");
        tc3.setWidth(127);
        TreeColumn tc4 = new TreeColumn(tree, SWT.CENTER);
        tc4.setText("상태");
        tc4.setWidth(117);
        // Columns 4 to 12 have zero width, so they are hidden from the user but still hold
        // per-account values. getSelectItemList reads them back by index, so this column order
        // must stay in step with the text array in setMenuTree.
        TreeColumn tc5 = new TreeColumn(tree, SWT.CENTER);
        tc5.setText("apikey");
        tc5.setWidth(0);
        TreeColumn tc6 = new TreeColumn(tree, SWT.CENTER);
        tc6.setText("shopcd");
        tc6.setWidth(0);
        TreeColumn tc7 = new TreeColumn(tree, SWT.CENTER);
        tc7.setText("passwd");
        tc7.setWidth(0);
        TreeColumn tc8 = new TreeColumn(tree, SWT.CENTER);
        tc8.setText("authkey1");
        tc8.setWidth(0);
        TreeColumn tc9 = new TreeColumn(tree, SWT.CENTER);
        tc9.setText("authkey2");
        tc9.setWidth(0);
        TreeColumn tc10 = new TreeColumn(tree, SWT.CENTER);
        tc10.setText("VENDORID");
        tc10.setWidth(0);
        TreeColumn tc11 = new TreeColumn(tree, SWT.CENTER);
        tc11.setText("SHOPSEQ");
        tc11.setWidth(0);
        TreeColumn tc12 = new TreeColumn(tree, SWT.CENTER);
        tc12.setText("EDITAUTHKEY1");
        tc12.setWidth(0);
        TreeColumn tc13 = new TreeColumn(tree, SWT.CENTER);
        tc13.setText("EDITAPIKEY");
        tc13.setWidth(0);
        
        Label lblNewLabel_1 = new Label(composite_3, SWT.NONE);
        lblNewLabel_1.setBounds(20, 3, 87, 17);
        lblNewLabel_1.setText("쇼핑몰 선택");
        lblNewLabel_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
        
		Composite komp = new Composite(container, SWT.NONE);
		komp.setBounds(5, 537, 710, 111);
		komp.setLayout(null);
		
        btn_allcheck = new Button(komp, SWT.CHECK);
    	btn_allcheck.setBounds(25, 4, 172, 23);
		btn_allcheck.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		btn_allcheck.setText(" 보내기 작업 활성화");
		// The master box sets both child boxes to its own state; it does not look at what they
		// were before.
		btn_allcheck.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				allChecked();
			}
		});
		btn_allcheck.setSelection(true);

        
        Label lblF = new Label(komp, SWT.NONE);
        lblF.setBounds(5, 33, 5, 20);
        
        btn_quest = new Button(komp, SWT.CHECK);
        btn_quest.setBounds(35, 29, 119, 20);       
        btn_quest.setText("상품문의 답변");
        // A child box turns the master box on only when both children are checked and off
        // otherwise. For example, unchecking the emergency box while the question box is checked
        // leaves the master box off, and send11stProduct then sends questions only.
        btn_quest.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(btn_quest.getSelection() == true && btn_emer.getSelection() == true) {
					btn_allcheck.setSelection(true);
				} else {
					btn_allcheck.setSelection(false);
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
        	
        });
       
        Label lblc = new Label(komp, SWT.NONE);
        lblc.setBounds(5, 58, 5, 20);
 
        btn_emer = new Button(komp, SWT.CHECK);
        btn_emer.setBounds(35, 50, 134, 20);
        btn_emer.setText("긴급메세지 답변");
        btn_emer.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(btn_quest.getSelection() == true && btn_emer.getSelection() == true) {
					btn_allcheck.setSelection(true);
				} else {
					btn_allcheck.setSelection(false);
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
        	
        });
        
        Label lblb = new Label(komp, SWT.NONE);
        lblb.setBounds(5, 83, 5, 20);
		
        btn_review = new Button(komp, SWT.CHECK);
        // Disabled and never read by send11stProduct, so it has no effect on what is sent.
        btn_review.setEnabled(false);
        btn_review.setBounds(35, 71, 104, 20);
        btn_review.setText("상품평 답변");

        setMenuTree();
        init();
        allChecked();
	    // event.detail is SWT.CHECK only when the checkbox itself is toggled; a plain row
	    // selection does not change any checks.
	    tree.addListener(SWT.Selection, new Listener() {
	        public void handleEvent(Event event) {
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
	 * Called by the master box's listener and once at the end of createDialogArea.
	 */
	protected void allChecked() {
		if( btn_allcheck.getSelection() == true ) {
			btn_quest.setSelection(true);
			btn_emer.setSelection(true);
		} else {
			btn_quest.setSelection(false);
			btn_emer.setSelection(false);
		}
	}

	/**
	 * The tree has three levels: the root, one node per shop code, and one node per account. The
	 * expand calls sit inside the account loop, so a shop node, and the root through it, is
	 * expanded only when it has at least one account.
	 */
	public void init() {
        for (TreeItem m : tree.getItems()) {
            for (TreeItem s : m.getItems()) {
                for (TreeItem i : s.getItems()) {
                    m.setExpanded(true);
                    s.setExpanded(true);
                    i.setExpanded(true);
                }
            }
        }
    }
	
    /**
     * Recursive, so checking a shop node checks all of its accounts. Grayed is cleared on each
     * node it visits; parent nodes are not updated.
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
     * Builds one root row, then one child per shop code in the common code list, and under each
     * one row per account record.
     */
    public void setMenuTree() {
        TreeItem item = new TreeItem(tree, SWT.NONE);
        item.setText(new String[] {"전체", "", "", "", "", "" });

        try {
            List<ShoppingMallDetailDto> list = ShopCommonDao.get().ShoppingMallDetailList();
            
            // Groups the records by shop code and then by shopping ID, which gives one list per
            // account within each shop.
            Map<String, Map<String, List<ShoppingMallDetailDto>>> mapList = list.stream()
            		.collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd,
                 Collectors.groupingBy(ShoppingMallDetailDto::getShoppingid)));
            
            List<String> items = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream().map(m -> m.getCode()).collect(Collectors.toList());
            // Sorting the codes fixes the order of the shop nodes; codes with no records are
            // skipped.
            Collections.sort(items);
            for(String shopid : items) {
            	 Map<String, List<ShoppingMallDetailDto>> map = new LinkedHashMap<String, List<ShoppingMallDetailDto>>();
            	 if(mapList.get(shopid) == null) continue ;
            	
            	 // Copies the accounts into a LinkedHashMap in ID order so the rows below appear
            	 // sorted by shopping ID.
            	 mapList.get(shopid).entrySet().stream()
		         .sorted(Map.Entry.comparingByKey())
		         .forEachOrdered(x -> map.put(x.getKey(), x.getValue()));
            	 
            	 TreeItem subItem = new TreeItem(item, SWT.NONE);
                 for (String shopUserID : map.keySet()) {
                	 List<ShoppingMallDetailDto> listdto = map.get(shopUserID);
                	 // The shop node's label is rewritten for each account group from the group's
                	 // first record, so the last group's value is the one that stays.
                	 subItem.setText(new String[] { listdto.get(0).getShopnm(), "", "", "", "", "" });
                	 for (ShoppingMallDetailDto dto : listdto) {
                            TreeItem subsubItem = new TreeItem(subItem, SWT.NONE);
                            // Index 3 (status) is left blank. Indexes 4 to 12 fill the hidden
                            // columns: API key, shop code, password, two auth keys, vendor ID,
                            // shop sequence, and the two edit keys.
                            subsubItem.setText(new String[] { dto.getShopnm(), dto.getShoppingid(), dto.getNicknm1(), "", dto.getApikey(), dto.getShopcd(), dto.getPassword(), dto.getAuthkey1(),dto.getAuthkey2(), dto.getVendorId(), dto.getShopseq(), dto.getEditauthkey1(), dto.getEditapikey()});
                         }
	                 }
                 }
        } catch (Exception e) {
        }
    }
	
    @Override
    protected void okPressed() {
    		// super.okPressed runs after both the success path and the error path, so the dialog
    		// closes either way.
    		try {
        		
    			send11stProduct();
    		} catch(Exception e) {
    			MessageDialog.openError(getShell() ,TITLE, e.getMessage());
    		}
    		super.okPressed();
    }
    
    /**
     * Only third-level (account) rows are read, and only when checked. Checking a shop or the root
     * has an effect only through the cascade in checkItems.
     */
    public List<QuestListDto> getSelectItemList() throws Exception {
        List<QuestListDto> params = new ArrayList<QuestListDto>();

        TreeItem root = tree.getItems()[0];
        for (TreeItem group : root.getItems()) {
            for (TreeItem d : group.getItems()) {
                if  (d.getChecked() == true) {
                	// Stops the whole selection with an error naming the shopping ID when both the
                	// API key and the password columns are blank; one of them is enough to
                	// continue.
                	if((d.getText(4).trim().length() == 0) && (d.getText(6).trim().length() == 0) ) {
                    	throw new Exception(d.getText(1)+"API KEY 또는 패스워드 가 없습니다. ");
                    }
                	QuestListDto dto = new QuestListDto();
                	// The shop code column is stored as the shop name and the vendor ID column as
                	// the second nickname. send11stProduct matches answers by this shop name and
                	// sequence, and also picks the service from it.
                	dto.setShopnm(d.getText(5));
                	dto.setShopid(d.getText(1));
                	dto.setShopPw(d.getText(6));
                	dto.setApikey(d.getText(4));
                	dto.setAuthkey1(d.getText(7));
                	dto.setAuthkey2(d.getText(8));
                	dto.setShopname(d.getText());
                	dto.setNickname(d.getText(2));
                	dto.setShopseq(d.getText(10));
                	dto.setNickNm2(d.getText(9));
                	dto.setEditAuthkey1(d.getText(11));
                	dto.setEditApikey(d.getText(12));
                	dto.setStartDt(dateFrom);
                	dto.setEndDt(dateTo);
                	params.add(dto);
                }
            }
        }
        // An empty selection is an error, which send11stProduct shows in an information dialog.
        if(params.size() == 0) {
        	throw new Exception("선택한 데이타가 없습니다.");
        }
        return params;
    }
    
    private void send11stProduct() {
    	 try {
    		List<QuestListDto> list = getSelectItemList();
    		int count=0;
    		// Every request carries the same dialog dates, so the first one is used. Six zeros are
    		// appended to the start and six nines to the end, so any timestamp that begins with a
    		// day string from the start day through the end day falls inside the range.
    		String startdt = list.get(0).getStartDt() + "000000";
    	    String enddt = list.get(0).getEndDt() + "999999";
    	    
    	    List<QuestListDto> mapList = ShopQuestionDao.get().QuestionAnswer(startdt, enddt, opt);
    	    
    	    // 선택한 대로 문의 연동을 한다.
    	    mapList = mapList.stream()
    	     .filter(d -> list.stream().anyMatch(p -> d.getShopnm().equals(p.getShopnm()) && d.getShopseq().equals(p.getShopseq()))).collect(Collectors.toList());
    	    
    	    if(mapList == null || mapList.size() == 0) {
	    		MessageDialog.openInformation(getShell(), TITLE, "답변완료된 검색내용이 없습니다. 일자, 수집일, 등록일을 확인하여 주시기 바랍니다.");
	    		return ;
	    	}
    	    
    	    String btnstats = "";
    	    
    	    // Sending both kinds gives the value for all kinds, one kind gives the value for that
    	    // kind alone, and neither gives an empty value that stops here with a prompt.
    	    boolean isAll = btn_allcheck.getSelection();
    	    boolean isQuest = btn_quest.getSelection();
    	    boolean isEmer = btn_emer.getSelection();
    	    
    	    if(isAll || (isQuest && isEmer) ) {
    	    	btnstats = "전체" ;
    	    } else if(isQuest) {
    	    	btnstats = "문의";
    	    } else if(isEmer) {
    	    	btnstats = "긴급";
    	    } else {
    	    	btnstats = "";
    	    }
    	    
    	    if( btnstats.equals("")) {
    	    	MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰로 전송할 내용이 없습니다. [보내기 작업 활성화]를 체크해 주시기 바랍니다.");
    	    	return ;
    	    }
    	    
    	    List<QuestListDto> quest =  new ArrayList<QuestListDto>();
    	   
    	    // The progress total is the number of matched answers, and count advances once per
    	    // returned result.
    	    YDMAProgressBar.get().start("문의답변전송", mapList.size(), 100, true);
    	    YDMAProgressBar.get().setValue("조건에 맞는 "+ mapList.size() +"건 문의답변 전송을 시작합니다.", count);
    	    
    	    for(QuestListDto dto : list) {
    	    	// Collects this account's answers by shop name and sequence; accounts with no
    	    	// answers are skipped.
    	    	List<QuestListDto> param = mapList.stream().filter(p -> p.getShopnm().equals(dto.getShopnm())).filter(p -> p.getShopseq().equals(dto.getShopseq())).collect(Collectors.toList());
    	    	if(param.size()>0) {
    	    		for(QuestListDto que : param) { 
	    	    		que.setBtnstats(btnstats);
	    	    	}
    	    		YDMAStringUtil.Print();
	    	    	// Only the first answer in the batch receives this account's dates, keys and
	    	    	// nicknames; the other answers in the batch keep their stored values.
	    	    	param.get(0).setStartDt(dto.getStartDt());
	    	    	param.get(0).setEndDt(dto.getEndDt());
	    	    	param.get(0).setApikey(dto.getApikey());
	    	    	param.get(0).setAuthkey1(dto.getAuthkey1());
	    	    	param.get(0).setAuthkey2(dto.getAuthkey2());
	    	    	param.get(0).setNickname(dto.getNickname());
	    	    	param.get(0).setNickNm2(dto.getNickNm2());
	    	    	param.get(0).setEditAuthkey1(dto.getEditAuthkey1());
	    	    	param.get(0).setEditApikey(dto.getEditApikey());
	    	    	
	    	    	// The service is picked from the shop name, which holds the shop code. Its
	    	    	// results from all accounts are collected into quest before anything is
	    	    	// reported.
	    	    	final ProductQuestionService service = new ProductQuestionService( IShopQuestion.getEnrollmentBean(dto.getShopnm()));
	    	        quest.addAll(service.excute(param));
    	    	}
    	    }

    		if(quest.size()>=1) {
	    		for (int i=0; i<quest.size(); i++) {
	    			QuestListDto dto = quest.get(i);
	    			String shopinfo = String.format("%s", dto.getShopid());
	    			// Only a result code of "200" counts as success and has its send date saved.
	    			// count goes up on both branches, so it follows the number of results handled,
	    			// not the number that succeeded.
	    			if(dto.getCode().equals("200")) {
	    				ShopQuestionDao.get().SenddtUpdate(Arrays.asList(dto));
	    				count++;
	    				String message = "";
	    				if(dto.getInsnm()!=null) {
		    				// When the result has an insnm value, the progress message includes
		    				// it; otherwise only the shopping ID and position are shown.
		    				message = String.format("[%s] [%s]님의 문의 답변 전송 완료 (%d/%d)", shopinfo, dto.getInsnm(), i+1,quest.size());
	    				} else {
		    				message = String.format("[%s] 문의 답변 전송 완료 (%d/%d)", shopinfo, i+1, quest.size());	    					
	    				}
	    				setValueQna(message, count, dto, "QNA_SND", "성공", "[문의연동 - 내보내기] 답변이 전송되었습니다.");
	    			} else {
		       			count++;
		       			String message = "";
	    				if(dto.getInsnm()!=null) {
		    				message = String.format("[%s] [%s]님의 문의 답변 전송 실패 (%d/%d)", shopinfo, dto.getInsnm(), i+1, quest.size());
	    				} else {
		    				message = String.format("[%s] 문의 답변 전송 실패 (%d/%d)", shopinfo, i+1, quest.size());	    					
	    				}
	    				setValueQna(message, count, dto, "QNA_SND", "실패", "답변전송 처리가 실패하였습니다.");
	    			}
	    		}
    		} else {
    			// Shown only when the services returned no results at all.
    			YDMAProgressBar.get().setValue("모든 답변전송이 실패하였습니다. 잠시 후 다시 시도해 주세요.", 1);
    		}
    		YDMAProgressBar.get().setValue("--------------------------------------------------------------------------------------", count);
    		YDMAProgressBar.get().setValue(String.format("문의 %s건이 정상적으로 전송되었습니다.", quest.size()), count);
    	    // Reloads the opener's list so the saved send dates show up there.
    	    opener.getShopQuestionsList();
    	 } catch(Exception e) {
    		 // Errors from the selection, the query or the services all end up here as an
    		 // information dialog, so okPressed still closes the window afterwards.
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
	
	protected void createButtonsForButtonBar(Composite parent) {
		// Using the OK and CANCEL ids routes the export button to okPressed and the close button
		// to cancelPressed.
		btn_ok = createButton(parent, OK, "내보내기", false);
		btn_cancel = createButton(parent, CANCEL, "닫기", false);

		btn_ok.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N내보내기.png"));
		btn_cancel.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	/**
	 * Fixed size: the lowest composite ends at 648 pixels, and the rest of the height holds the
	 * button bar and the window frame.
	 */
	protected Point getInitialSize() {
		return new Point(730, 760);
	}

	/**
	 * Forwards to the progress bar along with the result object, a job type, a result label and a
	 * log message.
	 */
	private void setValueQna(String message, int value ,QuestListDto questListDto ,String jobType, String jobResult, String logMsg) {
		YDMAProgressBar.get().setValueQna(message, value, questListDto, jobType, jobResult, logMsg);
	}
}
