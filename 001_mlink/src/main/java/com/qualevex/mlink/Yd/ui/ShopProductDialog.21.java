package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.data.dao.ProductDtlDescDto;
import com.qualevex.mlink.Yd.data.dao.ShoppingMallDao;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.richtext.RichTextEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Product detail dialog. Each shop account's description is kept in descSaveMap under the key
 * shopcd + shopseq + shoppingid. The root "shopB" entry is stored under "shopB" alone.
 */
public class ShopProductDialog extends CommandDialog implements IShopListener {
	public String TITLE = "상품상세";
	ShopProductDto dto;
	
	public Text txt_sellerProductCd;
	public Grid grid_option;
	public Grid grid_addOption;
	
	private static class OptionValue {
		private String first;
		private String second;
		private String third;
		
		public OptionValue(String first, String second, String third) {
			this.first = first;
			this.second = second;
			this.third = third;
		}
		
		@Override
		public String toString() {
			return first.concat(":").concat(second).concat(":").concat(third);
		}
	}
	
	List<String> detailDescImgList = new ArrayList<String>();
	List<String> addDescImgList = new ArrayList<String>();
	List<String> prmtDescImgList = new ArrayList<String>();
	List<String> engDescImgList = new ArrayList<String>();
	List<String> chiDescImgList = new ArrayList<String>();
	List<String> japDescImgList = new ArrayList<String>();
	Map<String,ProductDtlDescDto> descSaveMap = new HashMap<String,ProductDtlDescDto>();
	
	public Tree tree_shopTree;
	private Button btn_noUseEditor;
	private RichTextEditor editor;
	private Text text_html;
	private Browser browser;
	private Button btn_addDesc_noUseEditor;
	private RichTextEditor addDesc_editor;
	private Text text_addHtml;
	private Browser addDesc_browser;
	private Button btn_prmtDesc_noUseEditor;
	private RichTextEditor prmtDesc_editor;
	private Text text_prmtHtml;
	private Browser prmtDesc_browser;
	private Button btn_engDesc_noUseEditor;
	private RichTextEditor engDesc_editor;
	private Text text_engHtml;
	private Browser engDesc_browser;
	private Button btn_chiDesc_noUseEditor;
	private RichTextEditor chiDesc_editor;
	private Browser chiDesc_browser;
	private Text text_chiHtml;
	private Button btn_japDesc_noUseEditor;
	private RichTextEditor japDesc_editor;
	private Text text_japHtml;
	private Browser japDesc_browser;

	/**
	 * Builds the cartesian product of the option lists. An empty later list adds blank parts
	 * instead of dropping the row, so [R,B] x [S] x [] gives R:S: and B:S:. An empty first list
	 * gives nothing.
	 */
	private List<OptionValue> getOptionValList(List<String> firstOptions, List<String> secondOptions, List<String> thirdOptions){
		List<OptionValue> result = new ArrayList<>();
		for(String first : firstOptions){
			if(secondOptions.size()==0){
				result.add(new OptionValue(first, "", ""));
			}
			for(String second : secondOptions){
				if(thirdOptions.size()==0){
					result.add(new OptionValue(first, second, ""));
				}
				for(String third : thirdOptions) {
					result.add(new OptionValue(first, second, third));
				}
			}
		}
		return result;
	}

	/**
	 * Every optspecdes must have a non-empty part at index. split drops trailing empty parts, so
	 * "R::" yields only one element and index 1 throws. Values keep first-seen order, for example
	 * "R,B".
	 */
	private String getStringOptValue(int index, List<ShopOptionDto> shopOptionDtos) {
		return shopOptionDtos.stream().map(p -> Arrays.asList(p.getOptspecdes().split(":")).get(index)).distinct().collect(Collectors.joining(","));
	}

	private void setAllSelect() {
		try {
			// An empty grid only shows a notice. Already checked rows are left as they are.
			if(grid_option.getItems().length > 0){
				for(int i = 0; i < grid_option.getItems().length; i++) {
					boolean status = grid_option.getItem(i).getChecked();
					if(!status) {
						grid_option.getItem(i).setChecked(true);
					}
				}
			}else{
				MessageDialog.openInformation(getShell(), TITLE, "선택할 데이터가 없습니다. 옵션을 추가 하신 후 다시 시도해주세요.");
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Additional-purchase options need a saved product code first. Flags other than the two
	 * handled here do nothing.
	 */
	private void setAddOptionRow(String flag) {
		if(flag.equals("추가구매옵션") && txt_sellerProductCd.getText().trim().equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "관리상품코드를 임시저장 하신 후 다시 시도해주세요.");
			return; 
		}
		if(flag.equals("추가구매옵션")){
			GridAddOptionDialog2 gridAddOptionDialog2 = new GridAddOptionDialog2(getShell(), this, flag);
			gridAddOptionDialog2.open();
		} else if(flag.equals("필수옵션")){
			GridAddOptionDialog gridAddOptionDialog = new GridAddOptionDialog(getShell(), this, flag);
			gridAddOptionDialog.open();
		}
	}
	
	private void setDeleteAddOptionRow() {
		List<Integer> indexList = new ArrayList<>();
		try {
			// Unlike the option grid, having no checked rows here removes nothing and shows no
			// message.
			if(grid_addOption.getItems().length > 0){
				for(int i = 0; i < grid_addOption.getItems().length; i++) {
					boolean status = grid_addOption.getItem(i).getChecked();
					if(status) {
						indexList.add(i);
					}
				}
				
				// each removal shifts the later rows up by one
				for(int i = 0; i < indexList.size(); i++) {
					grid_addOption.remove(indexList.get(i));
					if(i+1 != indexList.size()) {
						// Only the next entry is adjusted, from its original value, by the number
						// of rows already removed. For checked rows 2, 5 and 7, the removals are
						// 2, then 4, then 5.
						indexList.set(i+1, indexList.get(i+1) - (i+1) );
					}
				}
			}else{
				MessageDialog.openInformation(getShell(), TITLE, "삭제할 데이터가 없습니다.");
			}
			
		}catch(Exception e) {
			e.printStackTrace();
		}
		
	}
	
	private void setDeleteOptionRow() {
		List<Integer> indexList = new ArrayList<>();
		try {
			if(grid_option.getItems().length > 0){
				for(int i = 0; i < grid_option.getItems().length; i++) {
					boolean status = grid_option.getItem(i).getChecked();
					if(status) {
						indexList.add(i);
					}
				}
				
				if(indexList.size() == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "삭제할 데이터를 선택 후 삭제를 진행해주세요.");
					return;
				}
				
				// each removal shifts the later rows up by one
				for(int i = 0; i < indexList.size(); i++) {
					grid_option.remove(indexList.get(i));
					if(i+1 != indexList.size()) {
						indexList.set(i+1, indexList.get(i+1) - (i+1) );
					}
				}
			}else{
				MessageDialog.openInformation(getShell(), TITLE, "삭제할 데이터가 없습니다.");
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	
	}
	

	public void setMenuTree(ShopProductDto prodInfo) {
		TreeItem item = new TreeItem (tree_shopTree, SWT.NONE);
        item.setText (new String[] {"기본(공통상세설명)", "A", "shopB", "", "", "", "", ""});

        try {
        	List<ProductDtlDescDto> list = new ArrayList<ProductDtlDescDto>();
     
        	List<ProductDtlDescDto> descList = ShopProductDao.get().getDetailDesc(prodInfo.getProdseq());
        	List<String> items = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream().map(p -> p.getCode()).collect(Collectors.toList());
        	// Type 2 is the common default, type 1 a temporary per-account entry, and type 0 the
        	// sale entry.
        	ProductDtlDescDto defaultDto = descList.stream().filter(p -> p.getShopcd().equals("shopB")).filter(p -> p.getType() == 2).findAny().orElseGet(() -> null);
			descSaveMap.put("shopB", defaultDto);
        	list.add(defaultDto);
        	List<ProductDtlDescDto> shopList = ShoppingMallDao.get().getShopUserInfoList();
        	for(ProductDtlDescDto shop : shopList){
				// The type 0 lookup matches on shopcd only. The type 1 lookup below also matches
				// on shoppingid.
				ProductDtlDescDto saleDto = descList.stream().filter(p -> p.getShopcd().equals(shop.getShopcd())).filter(p -> p.getType() == 0).findAny().orElseGet(() -> null);
				if(saleDto != null){
					String code = String.format("%s%s%s", saleDto.getShopcd(),saleDto.getShopseq(),saleDto.getShoppingid());
					descSaveMap.put(code, saleDto);
					list.add(saleDto);
				}else{
					ProductDtlDescDto tempDto = descList.stream().filter(p -> p.getShopcd().equals(shop.getShopcd())).filter(p -> p.getShoppingid().equals(shop.getShoppingid())).filter(p -> p.getType() == 1).findAny().orElseGet(() -> null);
					if(tempDto != null){
						String code = String.format("%s%s%s", tempDto.getShopcd(),tempDto.getShopseq(),tempDto.getShoppingid());
						descSaveMap.put(code, tempDto);
						list.add(tempDto);
					}else{
						String code = String.format("%s%s%s", shop.getShopcd(),shop.getShopseq(),shop.getShoppingid());
						// An account with neither entry gets a copy of the default description,
						// retagged with that account's keys.
						ProductDtlDescDto initDto = getInitDescDto(defaultDto, shop);
						descSaveMap.put(code, initDto);
						list.add(initDto);
					}
				}
			}
        	// This shop is left out of the tree but keeps its entry in descSaveMap.
        	list = list.stream().filter(p -> !p.getShopcd().equals("shop00031")).collect(Collectors.toList());
			
        	Map<String, Map<String, List<ProductDtlDescDto>>> mapList = list.stream().collect(Collectors.groupingBy(ProductDtlDescDto::getShopcd, Collectors.groupingBy(ProductDtlDescDto::getShoppingid)));
			Collections.sort(items);
			
			// Only shop codes in the PRODUCT_SHOP code list appear, in sorted order. Accounts
			// within a shop are ordered by shoppingid.
			for(String shopid : items) {
				Map<String, List<ProductDtlDescDto>> map = new LinkedHashMap<>();
				
				if(mapList.get(shopid) == null){
					continue;
				}
				mapList.get(shopid).entrySet().stream()
							.sorted(Map.Entry.comparingByKey())
							.forEachOrdered(x -> map.put(x.getKey(), x.getValue()));
				TreeItem subItem = new TreeItem(item, SWT.NONE);
				for(String shopUserID : map.keySet()) {
					List<ProductDtlDescDto> listdto  = map.get(shopUserID);
					subItem.setText(new String[]{listdto.get(0).getShopnm(), "C", listdto.get(0).getShopcd(), "", "", "", "", ""});
					for(ProductDtlDescDto dto : listdto) {
						TreeItem subsubItem = new TreeItem(subItem, SWT.NONE);
						
						String shoppingid = dto.getNicknm1() != null && dto.getNicknm1().trim().length() != 0 ? dto.getNicknm1().concat("-").concat(dto.getShoppingid()) : dto.getShoppingid();
						
						subsubItem.setText(new String[]{shoppingid, "U", dto.getShopcd(), dto.getShopnm(), Integer.toString(dto.getShopseq()), dto.getShoppingid()});
					}
				}
			}
			
			// Only top items that have grandchildren get expanded.
			for(TreeItem topItem : tree_shopTree.getItems()) {
				for(TreeItem midItem : topItem.getItems()) {
					for(TreeItem leafItem : midItem.getItems()) {
						topItem.setExpanded(true);
						midItem.setExpanded(false);
						leafItem.setExpanded(false);
					}
				}
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private ProductDtlDescDto getInitDescDto(ProductDtlDescDto defaultDto, ProductDtlDescDto shopDescDto) throws CloneNotSupportedException {
		ProductDtlDescDto initDto = defaultDto.clone();
		
		initDto.setShopcd(shopDescDto.getShopcd());
		initDto.setShopseq(shopDescDto.getShopseq());
		initDto.setShoppingid(shopDescDto.getShoppingid());
		initDto.setShopnm(shopDescDto.getShopnm());
		initDto.setNicknm1(shopDescDto.getNicknm1());
		
		return initDto;
	}
	
	private void processCommand(boolean isTempSave, TreeItem item, Button saveBtn) {
		String cmdID = item.getText(1);
		// "C" rows (shop groups) carry no description and are ignored.
		if(cmdID.equals("A") || cmdID.equals("U")) {
			// Tree columns are 0 label, 1 command, 2 shopcd, 3 shopnm, 4 shopseq, 5 shoppingid.
			// The root row leaves 4 and 5 empty, so its key is just "shopB", which matches the key
			// used in setMenuTree.
			String code = String.format("%s%s%s", item.getText(2), item.getText(4), item.getText(5));
			if(isTempSave) {
				ProductDtlDescDto dto = descSaveMap.get(code);
				// This mutates the object already held in the map, so the put below only restates
				// it.
				dto = setKeyDescDto(dto, cmdID);
				dto = setDescDto(dto, saveBtn);
				descSaveMap.put(code, dto);
				if(descSaveMap.get(code) != null) {
					MessageDialog.openInformation(getShell(), TITLE, "상세설명 임서저장이 완료되었습니다.");		
				}else {
					MessageDialog.openInformation(getShell(), TITLE, "상세설명을 임시저장하는 도중에 오류가 발생했습니다.");
				}
			}else {
				
				// All panes are cleared first, so a code with no entry shows blank panes instead
				// of the previous account's text.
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
					// Only the browsers and HTML text fields are reloaded. The rich text editors
					// stay empty.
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
	
	private ProductDtlDescDto setKeyDescDto(ProductDtlDescDto dto, String cmdID) {
		// "U" marks a per-account description (type 1). Anything else, meaning "A", marks the
		// default (type 2).
		dto.setType(cmdID.equals("U") ? 1 : 2);
		// Integer.parseInt throws NumberFormatException if the session company number is not
		// numeric.
		dto.setCompno(Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno()));
	
		return dto;
	}
	
	private ProductDtlDescDto setDescDto(ProductDtlDescDto dto, Button saveBtn) {
	
		// The pane is chosen by the exact button label. Any other label leaves the dto unchanged.
		if(saveBtn.getText().equals("상세설명(필수) 임시저장")) {
			dto.setHtml_desc(btn_noUseEditor.getSelection() ? text_html.getText() : getUseEditorHtml(editor, detailDescImgList));
		}else if(saveBtn.getText().equals("추가 상세설명 임시저장")) {
			dto.setAdd_desc(btn_addDesc_noUseEditor.getSelection() ? text_addHtml.getText() : getUseEditorHtml(addDesc_editor, addDescImgList));
		}else if(saveBtn.getText().equals("광고/홍보 상세설명 임시저장")) {
			dto.setPrmt_desc(btn_prmtDesc_noUseEditor.getSelection() ? text_prmtHtml.getText() : getUseEditorHtml(prmtDesc_editor, prmtDescImgList));
		}else if(saveBtn.getText().equals("영어 상세설명 임시저장")) {
			dto.setEng_desc(btn_engDesc_noUseEditor.getSelection() ? text_engHtml.getText() : getUseEditorHtml(engDesc_editor, engDescImgList));
		}else if(saveBtn.getText().equals("중국어 상세설명 임시저장")) {
			dto.setChi_desc(btn_chiDesc_noUseEditor.getSelection() ? text_chiHtml.getText() : getUseEditorHtml(chiDesc_editor, chiDescImgList));
		}else if(saveBtn.getText().equals("일본어 상세설명 임시저장")) {
			dto.setJap_desc(btn_japDesc_noUseEditor.getSelection() ? text_japHtml.getText() : getUseEditorHtml(japDesc_editor, japDescImgList));
		}
	
		return dto;
	}
	
	/**
	 * Wraps the editor text and each image entry in a centered div, each followed by <br/>. Text
	 * "Hi" with images [a,b] gives <div style='text-align:center;'>Hi<br/>a<br/>b<br/></div>.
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
