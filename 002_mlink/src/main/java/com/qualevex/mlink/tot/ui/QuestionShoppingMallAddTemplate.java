/*
 * Shows a dialog that creates or edits one answer template: title, answer text, a Y/N mapping
 * switch, a mapping keyword and the shops the keyword applies to. The constructor's flag picks the
 * mode: true inserts through ShopQuestionDao.qnaTemplateSave, and false updates through
 * qnaTemplateUpdate, which also receives the content list. init fills the widgets from the first
 * element of content when one is given. Twelve shop check boxes match a list of shop codes by
 * position; init turns a stored code string into check marks, and okPressed turns them back.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.dao.ShopQuestionDao;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.awt.TextArea;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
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

public class QuestionShoppingMallAddTemplate extends CommandDialog{
	
	String TITLE = "";
	QuestionShoppingMallTemplate opener;
	public int selectedIdx = -1;
	String orderListFullPath;
	
	Composite composite_table;
	public Grid table;
	
	GridTableViewer tableViewer;
	public String prodcd;
	public String prodnm;
	public String maxDate;
	private Text txt_answs;
	
	GridTableViewer tableViewer2;
	Grid table2;
	GridColumn tableViewerColumn_sumbasicStock;
	GridColumn tableViewerColumn_sumwearing;
	GridColumn tableViewerColumn_sumsale;
	GridColumn tableViewerColumn_sumwarehouseStock;
	
	TextArea textArea;
	
	String qnastat = "";
	String quests = "";
	List<QuestListDto> content;
	
	Button btnOk;
	Button btnCancel;
	boolean flag;  // 'false = 수정, true = 저장'

	private Label lblNewLabel;
	private Text txt_title;
	private Label lblNewLabel_1;

	private Button btn_mappingUse;
	private Button btn_mappingNotUse;
	private Text txt_mappingKeyword;
	private Button btn_eleven;
	private Button btn_buyzle;
	private Button btn_smartStore;
	private Button btn_esm_auction;
	private Button btn_esm_gmarket;
	private Button btn_coupang;
	private Button btn_smelchi;
	private Button btn_cafe24;
	private Button btn_kakaotalkStore;
	private Button btn_lotteon;
	private Button btn_toss;
	private Button btn_alwayz;
	/**
	 * buttonList and shocdList are paired by index: the check box at position i stands for the
	 * code at position i. init replaces both with fixed-size lists of twelve, so any shop added
	 * must go into both at the same position.
	 */
	List<Button> buttonList = new ArrayList<Button>();
	List<String> shocdList = new ArrayList<String>();
	private Composite composite_1;

	/**
	 * content may be null for a new template. When editing, its first element supplies the initial
	 * values, and the whole list is passed to the update call. title becomes the window text in
	 * configureShell.
	 */
	public QuestionShoppingMallAddTemplate(Shell shell, QuestionShoppingMallTemplate opener , List<QuestListDto> content , boolean flag , String title) {
		super(shell);		
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.opener = opener;
		this.content = content;
		this.flag = flag;// flag가 false는 수정 true는 저장
		this.TITLE = title;
		
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Children use FormAttachment with numerator 0, so each offset is an absolute pixel
		// distance from the parent's top or left edge, not a percentage.
		container.setLayout(new FormLayout());
		
		Label label = new Label(container, SWT.NONE);
		FormData fd_label = new FormData();
		fd_label.right = new FormAttachment(0, 678);
		fd_label.top = new FormAttachment(0, 17);
		fd_label.left = new FormAttachment(0, 20);
		label.setLayoutData(fd_label);
		label.setText(" - 고객 문의에 사용할 답변 템플릿과 문의 스케줄러에서 답변 작성 시 사용할 키워드 및 쇼핑몰 정보를 편집합니다.");
		
		Label lbl_blank = new Label(container, SWT.NONE);
		FormData fd_lbl_blank = new FormData();
		fd_lbl_blank.top = new FormAttachment(0, 447);
		fd_lbl_blank.left = new FormAttachment(0, 718);
		lbl_blank.setLayoutData(fd_lbl_blank);
		lbl_blank.setText("");	
		
		composite_1 = new Composite(container, SWT.NONE);
		FormData fd_composite_1 = new FormData();
		fd_composite_1.bottom = new FormAttachment(0, 367);
		fd_composite_1.right = new FormAttachment(0, 668);
		fd_composite_1.top = new FormAttachment(0, 48);
		fd_composite_1.left = new FormAttachment(0, 20);
		composite_1.setLayoutData(fd_composite_1);
		composite_1.setLayout(new FormLayout());
		
		lblNewLabel = new Label(composite_1, SWT.NONE);
		FormData fd_lblNewLabel = new FormData();
		fd_lblNewLabel.top = new FormAttachment(0, 8);
		fd_lblNewLabel.left = new FormAttachment(0, 5);
		lblNewLabel.setLayoutData(fd_lblNewLabel);
		lblNewLabel.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel.setText("답변 제목 : ");
		
		txt_title = new Text(composite_1, SWT.BORDER);
		FormData fd_txt_title = new FormData();
		fd_txt_title.right = new FormAttachment(0, 641);
		fd_txt_title.top = new FormAttachment(0, 5);
		fd_txt_title.left = new FormAttachment(0, 109);
		txt_title.setLayoutData(fd_txt_title);
		
		lblNewLabel_1 = new Label(composite_1, SWT.NONE);
		FormData fd_lblNewLabel_1 = new FormData();
		fd_lblNewLabel_1.top = new FormAttachment(0, 31);
		fd_lblNewLabel_1.left = new FormAttachment(0, 5);
		lblNewLabel_1.setLayoutData(fd_lblNewLabel_1);
		lblNewLabel_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_1.setText("답변 내용 : ");
		
		txt_answs = new Text(composite_1, SWT.MULTI | SWT.V_SCROLL | SWT.BORDER);
		FormData fd_txt_answs = new FormData();
		fd_txt_answs.bottom = new FormAttachment(0, 165);
		fd_txt_answs.right = new FormAttachment(0, 642);
		fd_txt_answs.top = new FormAttachment(0, 31);
		fd_txt_answs.left = new FormAttachment(0, 109);
		txt_answs.setLayoutData(fd_txt_answs);
		txt_answs.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// quests is an empty string here; in edit mode init overwrites this text from content.
		txt_answs.setText(quests);
		
		Label lbl_mappingUse = new Label(composite_1, SWT.NONE);
		FormData fd_lbl_mappingUse = new FormData();
		fd_lbl_mappingUse.top = new FormAttachment(0, 175);
		fd_lbl_mappingUse.left = new FormAttachment(0, 5);
		lbl_mappingUse.setLayoutData(fd_lbl_mappingUse);
		lbl_mappingUse.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lbl_mappingUse.setText("매핑 사용 여부 :   ");
		
		Composite mappingUseComposite = new Composite(composite_1, SWT.NONE);
		FormData fd_mappingUseComposite = new FormData();
		fd_mappingUseComposite.right = new FormAttachment(0, 279);
		fd_mappingUseComposite.top = new FormAttachment(0, 170);
		fd_mappingUseComposite.left = new FormAttachment(0, 109);
		mappingUseComposite.setLayoutData(fd_mappingUseComposite);
		// Three columns hold the two radio buttons and an empty label on one row.
		mappingUseComposite.setLayout(new GridLayout(3, false));
			
		btn_mappingUse = new Button(mappingUseComposite, SWT.RADIO);
		btn_mappingUse.setText("사용함");
		// "Use" is preselected, so a new template defaults to mapping Y unless the user switches
		// it.
		btn_mappingUse.setSelection(true);
		btn_mappingNotUse = new Button(mappingUseComposite, SWT.RADIO);
		btn_mappingNotUse.setText("사용안함");
		
		Label label_1 = new Label(mappingUseComposite, SWT.NONE);
		
		Label lbl_mappingKeyword = new Label(composite_1, SWT.NONE);
		FormData fd_lbl_mappingKeyword = new FormData();
		fd_lbl_mappingKeyword.top = new FormAttachment(0, 204);
		fd_lbl_mappingKeyword.left = new FormAttachment(0, 5);
		lbl_mappingKeyword.setLayoutData(fd_lbl_mappingKeyword);
		lbl_mappingKeyword.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lbl_mappingKeyword.setText("매핑 키워드 : ");
		
		txt_mappingKeyword = new Text(composite_1, SWT.BORDER);
		FormData fd_txt_mappingKeyword = new FormData();
		fd_txt_mappingKeyword.right = new FormAttachment(0, 641);
		fd_txt_mappingKeyword.top = new FormAttachment(0, 201);
		fd_txt_mappingKeyword.left = new FormAttachment(0, 109);
		txt_mappingKeyword.setLayoutData(fd_txt_mappingKeyword);
		
		Label label_1_1 = new Label(composite_1, SWT.NONE);
		FormData fd_label_1_1 = new FormData();
		fd_label_1_1.top = new FormAttachment(0, 227);
		fd_label_1_1.left = new FormAttachment(0, 5);
		label_1_1.setLayoutData(fd_label_1_1);
		label_1_1.setText(" - 문의 스케줄러 동작 시 신규 문의 내용에 설정한 키워드나 문구가 포함되어 있으면 자동으로 답변을 작성합니다.");
		label_1_1.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		Label lbl_matchingShop = new Label(composite_1, SWT.NONE);
		FormData fd_lbl_matchingShop = new FormData();
		fd_lbl_matchingShop.top = new FormAttachment(0, 247);
		fd_lbl_matchingShop.left = new FormAttachment(0, 5);
		lbl_matchingShop.setLayoutData(fd_lbl_matchingShop);
		lbl_matchingShop.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lbl_matchingShop.setText("매핑 쇼핑몰 :");
		
		Composite matchingShopComposite = new Composite(composite_1, SWT.NONE);
		FormData fd_matchingShopComposite = new FormData();
		fd_matchingShopComposite.top = new FormAttachment(0, 247);
		fd_matchingShopComposite.left = new FormAttachment(0, 109);
		matchingShopComposite.setLayoutData(fd_matchingShopComposite);
		// Six columns lay the twelve shop check boxes out in two rows of six, in the same order as
		// buttonList.
		matchingShopComposite.setLayout(new GridLayout(6, false));
		
		
		btn_eleven = new Button(matchingShopComposite, SWT.CHECK);
		btn_eleven.setText("11번가");
		
		btn_buyzle = new Button(matchingShopComposite, SWT.CHECK);
		btn_buyzle.setText("바이즐");
		
		btn_smartStore = new Button(matchingShopComposite, SWT.CHECK);
		btn_smartStore.setText("스마트스토어");
		
		btn_esm_auction = new Button(matchingShopComposite, SWT.CHECK);
		btn_esm_auction.setText("ESM옥션");
		
		btn_esm_gmarket = new Button(matchingShopComposite, SWT.CHECK);
		btn_esm_gmarket.setText("ESM지마켓");
		
		btn_coupang = new Button(matchingShopComposite, SWT.CHECK);
		btn_coupang.setText("쿠팡");
		
		btn_smelchi = new Button(matchingShopComposite, SWT.CHECK);
		btn_smelchi.setText("멸치쇼핑");
		
		btn_cafe24 = new Button(matchingShopComposite, SWT.CHECK);
		btn_cafe24.setText("카페24");
		
		btn_kakaotalkStore = new Button(matchingShopComposite, SWT.CHECK);
		btn_kakaotalkStore.setText("카카오톡스토어");
		
		btn_lotteon = new Button(matchingShopComposite, SWT.CHECK);
		btn_lotteon.setText("롯데ON");
		
		btn_toss = new Button(matchingShopComposite, SWT.CHECK);
		btn_toss.setText("토스쇼핑");
		
		btn_alwayz = new Button(matchingShopComposite, SWT.CHECK);
		btn_alwayz.setText("올웨이즈");
		
		Label label_1_1_1 = new Label(composite_1, SWT.NONE);
		FormData fd_label_1_1_1 = new FormData();
		fd_label_1_1_1.top = new FormAttachment(0, 299);
		fd_label_1_1_1.left = new FormAttachment(0, 5);
		label_1_1_1.setLayoutData(fd_label_1_1_1);
		label_1_1_1.setText(" - 문의 스케쥴러 답변작성 작업 동작 시 키워드를 적용할 쇼핑몰을 체크해주세요.");
		label_1_1_1.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

		// 텍스트박스에 컨텐츠 넣는 곳
		init();
		
		return container;
	}
	
	// 텍스트박스에 컨텐츠 넣는 곳
	private void init() {
		// This must match the code list on the next line entry for entry; reordering only one of
		// them makes the wrong box stand for a code.
		buttonList = Arrays.asList(btn_eleven, btn_buyzle, btn_smartStore, btn_esm_auction, btn_esm_gmarket, btn_coupang, btn_smelchi, btn_cafe24, btn_kakaotalkStore, btn_lotteon, btn_toss, btn_alwayz);
		shocdList = Arrays.asList("shop00031", "shop0004", "shop0055", "shop00671", "shop00681", "shop0075", "shop0106", "shop0110", "shop0273", "shop0372", "shop9982", "shop9984");
		
		// With null content (new template), the fields stay empty, mapping stays on "use" and no
		// shop is checked.
		if(content!=null) {
			txt_title.setText(content.get(0).getTemptitle());
			txt_answs.setText(content.get(0).getTempansws());
			// Only the exact string "Y" selects "use"; any other stored value selects "not use".
			if(content.get(0).getMappinguse().equals("Y")) {
				btn_mappingUse.setSelection(true);
				btn_mappingNotUse.setSelection(false);
			}else {
				btn_mappingUse.setSelection(false);
				btn_mappingNotUse.setSelection(true);
			}
			txt_mappingKeyword.setText(content.get(0).getMappingkeyword());
			
			// The stored string is split on commas and each part is trimmed, so both "a,b" and "a,
			// b" yield [a, b]. This also reads back the ", " separator that okPressed writes.
			List<String> codeList = Arrays.stream(content.get(0).getMappingshop().split(","))
										  .map(String::trim)
										  .collect(Collectors.toList());
			
			// Each box is set explicitly, checked or cleared, so none keeps an earlier state.
			// Codes in the stored string that are not in shocdList are ignored.
			for (int i = 0; i < shocdList.size(); i++) {
                if (codeList.contains(shocdList.get(i))) {
                	buttonList.get(i).setSelection(true);
                } else {
                	buttonList.get(i).setSelection(false);
                }
            }

		}
	}

	@Override
	protected void okPressed() { // 저장버튼
		String temptitle = txt_title.getText(); // 답변제목
		String tempansws = txt_answs.getText(); // 답변내용
		String mappingUse = btn_mappingUse.getSelection() ? "Y" : "N";// 매핑사용여부.
		String mappingKeyword = txt_mappingKeyword.getText();// 매핑키워드
		
		// Builds the codes of the checked boxes in list order, each followed by ", ". For example,
		// checking the first and sixth boxes gives "shop00031, shop0075, " before the trailing
		// separator is cut off.
		StringBuilder selectedShops = new StringBuilder();
		for (int i = 0; i < buttonList.size(); i++) {
		    if (buttonList.get(i).getSelection()) {  
		        selectedShops.append(shocdList.get(i)).append(", ");  
		    }
		}

		String mappingshop = selectedShops.toString(); //쇼핑몰코드.
		// Removes only the final ", ". With no box checked the builder is empty, so an empty
		// string is saved.
		if (mappingshop.endsWith(", ")) {
		    mappingshop = mappingshop.substring(0, mappingshop.length() - 2); 
		}		
		
		try {
			// flag true inserts a new row; false updates using the content passed to the
			// constructor.
			if(flag) {
				ShopQuestionDao.get().qnaTemplateSave(temptitle, tempansws, mappingUse, mappingKeyword , mappingshop);				
			}else {
				ShopQuestionDao.get().qnaTemplateUpdate(temptitle, tempansws, mappingUse, mappingKeyword , mappingshop , content);
			}
			// Reached only when the DAO call returns normally. On an exception the stack trace is
			// printed and the dialog stays open with the user's input intact.
			super.okPressed();
		} catch (Exception e) {
			
			e.printStackTrace();			
		}
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed(); //닫기버튼
	}
	
	/* 저장버튼, 닫기 버튼 생성 */
	protected void createButtonsForButtonBar(Composite parent) {
		// The same word is the button text and part of the icon file name, so "icons/N등록.png" or
		// "icons/N수정.png" is loaded.
		String oklabel = (flag ? "등록" : "수정");
		
		btnOk = createButton(parent, IDialogConstants.OK_ID,  oklabel,false );
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		

		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N" + oklabel +".png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	/* 창 제목 */
	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before the superclass configures the shell; TITLE holds whatever the
		// caller passed to the constructor.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	
	@Override
	protected Point getInitialSize() {
		// The fixed pixel layout above needs a content area of about 688 by 437; the additions
		// give 704 by 474 for the whole shell.
		return new Point(688 + 16, 437 + 37);
	}
}
