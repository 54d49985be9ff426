package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.data.dao.CategoryClassDto;
import com.qualevex.mlink.Yd.data.dao.CategoryDao;
import com.qualevex.mlink.Yd.data.dao.NoticeInfoDto;
import com.qualevex.mlink.Yd.data.dao.ProductDtlDescDto;
import com.qualevex.mlink.Yd.data.dao.ShopDetailDto;
import com.qualevex.mlink.Yd.data.dao.ShoppingMallDao;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.SCodeItem;
import com.qualevex.mlink.shop.common.SCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.Tuple;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductOptionDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.widgets.richtext.RichTextEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Dialog for editing one product's details. Description drafts are kept per shop account in
 * descSaveMap until saved.
 */
public class ShopProductAddDialog extends CommandDialog implements IShopListener {
	public String TITLE = "상품상세";
	
	List<ShopProductOptionDto> list;
	
	Map<Integer, List<CategoryClassDto>> categoryClassInfo = new HashMap<>();
	List<ShopDetailDto> shopDtlList = new ArrayList<>();	
	
	private SCombo<CategoryClassDto> scb_largeCategory;
	
	private SCombo<ShopDetailDto> scb_shopNm;
	
	private Button btn_noneOption;
	private Button btn_useOption;
	private Group group_useOption;
	private Button btn_independentType;
	
	List<String> detailDescImgList = new ArrayList<>();
	List<String> addDescImgList = new ArrayList<>();
	List<String> prmtDescImgList = new ArrayList<>(); //광고/홍보 상세설명
	List<String> engDescImgList = new ArrayList<>();
	List<String> chiDescImgList = new ArrayList<>();
	List<String> japDescImgList = new ArrayList<>();
	
	Map<String, ProductDtlDescDto> descSaveMap = new HashMap<>();
	
	private Button btn_noUseEditor;
	public Tree tree_shopTree;
	private RichTextEditor editor;
	private Text text_html;
	private Browser browser;
	private Button btn_addDesc_noUseEditor;
	private RichTextEditor addDesc_editor;
	private Browser addDesc_browser;
	private Text text_addHtml;
	private Button btn_prmtDesc_noUseEditor;
	private RichTextEditor prmtDesc_editor;
	private Browser prmtDesc_browser;
	private Text text_prmtHtml;
	private Button btn_engDesc_noUseEditor;
	private RichTextEditor engDesc_editor;
	private Text text_engHtml;
	private Browser engDesc_browser;
	private Button btn_chiDesc_noUseEditor;
	private RichTextEditor chiDesc_editor;
	private Text text_chiHtml;
	private Browser chiDesc_browser;
	private Button btn_japDesc_noUseEditor;
	private RichTextEditor japDesc_editor;
	private Browser japDesc_browser;
	private Text text_japHtml;
	private Combo cb_certTypeKinds;
	private Combo cb_exemptionType;
	private Text text_cert_model;
	private Text text_cert_company;
	private Text text_cert_date;
	private Text text_cert_exp_date;
	
	private SCombo<NoticeInfoDto> scb_ification;
	
	List<NoticeInfoDto> notiInfoDto = new ArrayList<>();
	private Composite composite_itemInfoNeceCon;
	private Text txt_cert_agency;
	private Text txt_certno;
	
	/**
	 * Only these three mall names open the model match dialog. Any other name only shows a "not
	 * found" message.
	 */
	protected void openModelMatchDialog(String shopNm) {
		switch(shopNm) {
		case "11번가" :
			ModelMatchDialog modelMatchDialog = new ModelMatchDialog(getShell(), this, shopNm);
			modelMatchDialog.open();
			
			break;
		case "인터파크" :
			ModelMatchDialog modelMatchDialog2 = new ModelMatchDialog(getShell(), this, shopNm);
			modelMatchDialog2.open();
			
			break;
		case "스마트스토어" :
			ModelMatchDialog modelMatchDialog3 = new ModelMatchDialog(getShell(), this, shopNm);
			modelMatchDialog3.open();
			
			break;
		default :
			MessageDialog.openInformation(getShell(), TITLE, "해당 쇼핑몰을 찾을 수 없습니다.");
			break;
		}
	}

	/**
	 * Only the two date fields are cleared. The other certification fields keep their text while
	 * disabled.
	 */
	protected void setCertInfoEnableF() {
		cb_certTypeKinds.setEnabled(false);
		cb_exemptionType.setEnabled(false);
		txt_cert_agency.setEnabled(false);
		txt_certno.setEnabled(false);
		text_cert_model.setEnabled(false);
		text_cert_company.setEnabled(false);
		text_cert_date.setText("");
		text_cert_exp_date.setText("");
		text_cert_date.setEnabled(false);
		text_cert_exp_date.setEnabled(false);
	}
	protected void setCertInfoEnableT() {
		cb_certTypeKinds.setEnabled(true);
		cb_exemptionType.setEnabled(true);
		txt_cert_agency.setEnabled(true);
		txt_certno.setEnabled(true);
		text_cert_model.setEnabled(true);
		text_cert_company.setEnabled(true);
		text_cert_date.setEnabled(true);
		text_cert_exp_date.setEnabled(true);
	}
	
	/**
	 * Old children are disposed first so that repeated calls replace the rows instead of stacking
	 * them. Each position 1..n gets a label and an empty text box. A position with no matching
	 * DEFAULTSEQ is labelled "기타사항".
	 */
	protected void setNotice() {
		for (Control c : composite_itemInfoNeceCon.getChildren()) {
			c.dispose();
		}
		List<NoticeInfoDto> mappingList = getNoticeMappingList();
		if(mappingList.size() > 0) {
			for(int i = 0; i < mappingList.size(); i++) {
				final int idx = i + 1;
				// Integer.parseInt throws if a DEFAULTSEQ value is not a plain number.
				NoticeInfoDto notice = mappingList.stream().filter(p -> Integer.parseInt(p.getDefaultseq()) == idx).findAny().orElseGet(() -> null);
				Label lblIficationNm = new Label(composite_itemInfoNeceCon, SWT.NONE);
				lblIficationNm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				lblIficationNm.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
				lblIficationNm.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				lblIficationNm.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				lblIficationNm.setText(notice != null ? notice.getAttrnm() : "기타사항");
				
				Text text_fnc = new Text(composite_itemInfoNeceCon, SWT.BORDER);
				text_fnc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				text_fnc.setText("");
			}
			composite_itemInfoNeceCon.layout(true, true);
		}
	}
	
	private List<NoticeInfoDto> getNoticeMappingList() {
		List<NoticeInfoDto> noticeMappingList = new ArrayList<>();
		
		NoticeInfoDto noticeInfo = scb_ification.getSelectionValue();
		
		try {
			noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "DEFAULTSEQ");
			
			// Entries whose DEFAULTSEQ holds several comma-separated positions.
			List<NoticeInfoDto> defaultList 
			= noticeMappingList.stream().filter(p -> p.getDefaultseq().contains(",")).collect(Collectors.toList());
			
			if(defaultList.size() > 0) {
				for(NoticeInfoDto defaults : defaultList) {
					String[] seqArr = defaults.getDefaultseq().split(",");
					for(String seq : seqArr) {
						defaults.setDefaultseq(seq);
						noticeMappingList.add(defaults);
					}
				}
				return noticeMappingList;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return noticeMappingList;
	}

	private void setDefaultNoticeVal() {
		// Matching on the simple class name keeps the labels out, so only the value boxes get the
		// default text.
		List<Control> textList 
		= Arrays.asList(composite_itemInfoNeceCon.getChildren()).stream().filter(p -> p.getClass().getSimpleName().equals("Text")).collect(Collectors.toList());
		
		if(textList.size() >0) {
			for(int i = 0; i < textList.size(); i++) {
				Text text = (Text) textList.get(i);
				text.setText("상세설명참조");
			}
			return;
		}
	}
	
	/**
	 * Turning options off also selects the "no option" radio, so exactly one choice stays
	 * selected.
	 */
	protected void optionDisplay() {
		if(this.btn_useOption.getSelection()) {
			this.group_useOption.setVisible(true);
			this.btn_independentType.setSelection(true);
			this.group_useOption.setEnabled(true);
		} else {
			this.group_useOption.setVisible(false);
			this.btn_independentType.setSelection(false);
			this.btn_noneOption.setSelection(true);
		}
	}
	
	private void init() {
		try {
			getByteFromGoodsName();
			getByteFromGoodsName2();
			getByteFromGoodsName3();
			getByteFromGoodsName4();
			
			categoryClassInfo = CategoryDao.get().getCategoryClass();
			// Key 1 of the class map feeds the large-category combo.
			List<CategoryClassDto> categoryDtoList = categoryClassInfo.get(1);
			scb_largeCategory.setDataSource(getSCodeItemList(categoryDtoList), "대분류 선택");
			
			shopDtlList = ShoppingMallDao.get().getShopInfo();
			// Each shop code/name pair becomes one combo item, with the name as the label and the
			// code as the value.
			List<SCodeItem> shopNmList = shopDtlList.stream().map(p -> Tuple.of(p.getShopcd(), p.getShopnm(), ""))
														.collect(Collectors.toList()).stream().distinct()
														.map(p -> new SCodeItem(p.getB(), p.getA()))
														.collect(Collectors.toList());
			scb_shopNm.setDataSource(shopNmList, "쇼핑몰 이름");
			
			this.setMenuTree();
			
			
			notiInfoDto = ShopProductDao.get().getNoticeInfo();
			List<SCodeItem> items = notiInfoDto.stream().map(p -> new SCodeItem(p.getAttrnm(), p)).collect(Collectors.toList());
			scb_ification.setDataSource(items, "분류 선택");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Tree columns: 0 label, 1 node type (A root, C shop, U account), 2 shop code, 3 shop name, 4
	 * shop seq, 5 shopping id. Every A and U node gets an empty draft in descSaveMap under the
	 * same key that processCommand builds.
	 */
	public void setMenuTree(){
		TreeItem item = new TreeItem(tree_shopTree,SWT.NONE);
		// Columns 4 and 5 are empty, so processCommand rebuilds the key as "shopB" + "" + "",
		// which matches the map entry below.
		item.setText(new String[] {"기본(공통상세설명)", "A", "shopB", "", "", "", "", ""});
		descSaveMap.put("shopB", new ProductDtlDescDto());
		try {
			List<ShoppingMallDetailDto> list = ShopCommonDao.get().ShoppingMallDetailList();
			
			// This shop code is never listed in the tree.
			list = list.stream().filter(p -> !p.getShopcd().equals("shop00031")).collect(Collectors.toList());
			
			Map<String, Map<String, 
			List<ShoppingMallDetailDto>>> mapList = list.stream()
			.collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd, 
					Collectors.groupingBy(ShoppingMallDetailDto::getShoppingid)));
			
			List<String> items = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream().map(p -> p.getCode()).collect(Collectors.toList());
			
			Collections.sort(items);
			
			// Shops follow the sorted PRODUCT_SHOP code order. Codes with no registered account
			// are skipped.
			for (String shopid : items) {
				Map<String, List<ShoppingMallDetailDto>> map = new LinkedHashMap<>();
				if(mapList.get(shopid) == null) continue;
				// The LinkedHashMap keeps the accounts sorted by shopping id.
				mapList.get(shopid)
				.entrySet().stream()
				.sorted(Map.Entry.comparingByKey())
				.forEachOrdered(x -> map.put(x.getKey(), x.getValue()));
				
				TreeItem subItem=new TreeItem(item,SWT.NONE);
				for(String shopUserID : map.keySet()) {
					List<ShoppingMallDetailDto> listdto = map.get(shopUserID);
					subItem.setText(new String[] {listdto.get(0).getShopnm(), "C", listdto.get(0).getShopcd(), "", "", "","", ""});
					for(ShoppingMallDetailDto dto : listdto) {
						TreeItem subsubItem=new TreeItem(subItem,SWT.NONE);
						// A blank nickname falls back to the bare id. Otherwise the label reads
						// "nick-id".
						String shoppingid =  dto.getNicknm1()==null || dto.getNicknm1().trim().length()==0 ? dto.getShoppingid() : dto.getNicknm1().concat("-").concat(dto.getShoppingid());
						subsubItem.setText(new String[] {shoppingid, "U", dto.getShopcd(), dto.getShopnm(), dto.getShopseq(), dto.getShoppingid()});
						
						// Example: shop "shop001", seq "2", id "abc" gives the key "shop0012abc".
						String code = String.format("%s%s%s", dto.getShopcd(), dto.getShopseq(), dto.getShoppingid());
						descSaveMap.put(code, new ProductDtlDescDto());
					}
				}
			}
			
			// The root is expanded only when some shop below it has an account.
			for (TreeItem i : tree_shopTree.getItems()) {
				for (TreeItem s : i.getItems()) {
					for (TreeItem g : s.getItems()) {
						i.setExpanded(true);
						s.setExpanded(false);
						g.setExpanded(false);
					}
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * isTempSave stores the open tab's text for the selected node. Otherwise it loads the node's
	 * drafts. C (shop) nodes are ignored. The key must already exist in descSaveMap, or
	 * setKeyDescDto fails on a null dto.
	 */
	private void processCommand(boolean isTempSave, TreeItem item, Button saveBtn) {
		String cmdID = item.getText(1);
		if(cmdID.equals("A")||cmdID.equals("U")){
			String code = String.format("%s%s%s", item.getText(2), item.getText(4), item.getText(5));
			if(isTempSave) { //임시저장
				ProductDtlDescDto dto = descSaveMap.get(code);
				dto = setKeyDescDto(dto, item, cmdID);
				dto = setDescDto(dto, saveBtn);

				descSaveMap.put(code, dto);		
				if(descSaveMap.get(code) != null) {
					MessageDialog.openInformation(getShell(), TITLE, "상세설명 임시저장이 완료되었습니다.");
				} else {
					MessageDialog.openInformation(getShell(), TITLE, "상세설명을 임시저장하는 도중에 오류가 발생했습니다.");
				}
			} else { //값 세팅
				// Every tab is cleared first so that a node without drafts doesn't show the
				// previous node's text. Afterwards only the browsers and HTML boxes are refilled,
				// not the editors.
				browser.setText("");
				editor.setText("");
				text_html.setText("");
				
				addDesc_browser.setText("");
				addDesc_editor.setText("");
				text_addHtml.setText("");
				
				prmtDesc_browser.setText("");
				prmtDesc_editor.setText("");
				text_prmtHtml.setText("");
				
				engDesc_browser.setText("");
				engDesc_editor.setText("");
				text_engHtml.setText("");
				
				chiDesc_browser.setText("");
				chiDesc_editor.setText("");
				text_chiHtml.setText("");
				
				japDesc_browser.setText("");
				japDesc_editor.setText("");
				text_japHtml.setText("");
				
				ProductDtlDescDto descDto = descSaveMap.get(code);
				
				if(descDto != null) {
					browser.setText(descDto.getHtml_desc() == null ? "" : descDto.getHtml_desc());
					text_html.setText(descDto.getHtml_desc() == null ? "" : descDto.getHtml_desc());
					
					addDesc_browser.setText(descDto.getAdd_desc() == null ? "" : descDto.getAdd_desc());
					text_addHtml.setText(descDto.getAdd_desc() == null ? "" : descDto.getAdd_desc());
					
					prmtDesc_browser.setText(descDto.getPrmt_desc() == null ? "" : descDto.getPrmt_desc());
					text_prmtHtml.setText(descDto.getPrmt_desc() == null ? "" : descDto.getPrmt_desc());
					
					engDesc_browser.setText(descDto.getEng_desc() == null ? "" : descDto.getEng_desc());
					text_engHtml.setText(descDto.getEng_desc() == null ? "" : descDto.getEng_desc());
					
					chiDesc_browser.setText(descDto.getChi_desc() == null ? "" : descDto.getChi_desc());
					text_chiHtml.setText(descDto.getChi_desc() == null ? "" : descDto.getChi_desc());
					
					japDesc_browser.setText(descDto.getJap_desc() == null ? "" : descDto.getJap_desc());
					text_japHtml.setText(descDto.getJap_desc() == null ? "" : descDto.getJap_desc());
				}
			}
		}
	}
	
	private ProductDtlDescDto setKeyDescDto(ProductDtlDescDto dto, TreeItem item, String cmdID) {
		// U (account) nodes get type 1 and the A root gets type 2. The root has no seq, so it
		// saves with seq 1.
		dto.setType(cmdID.equals("U") ? 1 : 2);
		dto.setCompno(Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno()));
		dto.setShopcd(item.getText(2));
		dto.setShopseq(item.getText(4).equals("") ? 1 : Integer.parseInt(item.getText(4)));
		return dto;
	}
	
	private ProductDtlDescDto setDescDto(ProductDtlDescDto dto, Button saveBtn) {
		// The field to update is chosen by the button's caption, so these strings must match the
		// button labels exactly. One save sets one field and leaves the other languages as they
		// were.
		if(saveBtn.getText().equals("상세설명(필수) 임시저장")) {
			dto.setHtml_desc(btn_noUseEditor.getSelection() ? 
					(text_html.getText()) : (getUseEditorHtml(editor, detailDescImgList)) );
		} else if(saveBtn.getText().equals("추가 상세설명 임시저장")) {
			dto.setAdd_desc(btn_addDesc_noUseEditor.getSelection() ? 
					(text_addHtml.getText()) : (getUseEditorHtml(addDesc_editor, addDescImgList)) );
		} else if(saveBtn.getText().equals("광고/홍보 상세설명 임시저장")) {
			dto.setPrmt_desc(btn_prmtDesc_noUseEditor.getSelection() ? 
					(text_prmtHtml.getText()) : (getUseEditorHtml(prmtDesc_editor, prmtDescImgList)) );
		} else if(saveBtn.getText().equals("영어 상세설명 임시저장")) {
			dto.setEng_desc(btn_engDesc_noUseEditor.getSelection() ? 
					(text_engHtml.getText()) : (getUseEditorHtml(engDesc_editor, engDescImgList)) );
		} else if(saveBtn.getText().equals("중국어 상세설명 임시저장")) {
			dto.setChi_desc(btn_chiDesc_noUseEditor.getSelection() ? 
					(text_chiHtml.getText()) : (getUseEditorHtml(chiDesc_editor, chiDescImgList)) );
		} else if(saveBtn.getText().equals("일본어 상세설명 임시저장")) {
			dto.setJap_desc(btn_japDesc_noUseEditor.getSelection() ? 
					(text_japHtml.getText()) : (getUseEditorHtml(japDesc_editor, japDescImgList)) );
		}
		return dto;
	}
	
	/**
	 * Example: editor text "abc" and images ["<img a>"] give "<div
	 * style='text-align:center;'>abc<br/><img a><br/></div>".
	 */
	private String getUseEditorHtml(RichTextEditor editor, List<String> imgList) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("<div style='text-align:center;'>");
		stringBuilder.append(editor.getText());
		stringBuilder.append("<br/>");
		for(int i = 0; i < imgList.size(); i++) {
			stringBuilder.append(imgList.get(i));
			stringBuilder.append("<br/>");
		}
		stringBuilder.append("</div>");
		return stringBuilder.toString();
	}
	
}
