package com.qualevex.mlink.yellim.ui;
import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.dao.CategoryDAO;
import com.qualevex.mlink.yellim.dto.CategoryDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductDiscontinueOptionDTO;
import com.qualevex.mlink.yellim.dto.ResultSearchDTO;
import com.qualevex.mlink.yellim.provider.TreeProductProvider2;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.util.ProductDiscontinueUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class ProductDiscontinueDialog extends Composite
{
	public static String TITLE_MST = "\ud488\ub2e8\uc885\uc0c1\ud488\uad00\ub9ac";
	private String _commandID = "A";
	private ProductDiscontinueUtil _util;
	private Text txt_search;
	private Text txt_startDate;
	private Text txt_endDate;
	private Label lb_pageLastIndex;
	private Combo cb_pageIndex;
	private CustomCombo ccb_pageQty;
	private CustomCombo ccb_pageIndex;
	private CustomCombo ccb_dtlSearch;
	private CustomCombo ccb_searchType;
	private CustomCombo ccb_dome;
	private Tree tree_shop;
	private Tree tree_folder;
	private Tree tree_category;
	private TreeViewer treeViewer_product;
	private TabItem tabItem_allProd;

	public void initDataBinding_tree_category()
	{
		ProductDiscontinueOptionDTO searchOpt = extractSearchOptionFromDialog();
		
		try(IShopProgress loading = new LoadingBar(this.getShell());)
		{				
			List<CategoryDTO> categorys = CategoryDAO.get().selectCategoryWithProductInfoCount(searchOpt);
			
			// Roll child counts up the category levels, deepest first
			for(CategoryDTO dto : categorys.stream().filter(p -> p.getLEVEL() == 3).collect(Collectors.toList()))
			{
				Long cnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals(dto.getCODE())).mapToLong(CategoryDTO::getCOUNTS).sum();
				if(cnt>0)
					dto.setCOUNTS(dto.getCOUNTS() + cnt.intValue());
			}				
			
			// This pass must run after the level-3 pass and before the level-1 pass, so each
			// parent adds children that already hold their own subtree totals. For example,
			// level-4 counts 2 and 3 under a level-3 count of 1 give 6, and that 6 then feeds its
			// level-2 parent.
			for(CategoryDTO dto : categorys.stream().filter(p -> p.getLEVEL() == 2).collect(Collectors.toList()))
			{
				Long cnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals(dto.getCODE())).mapToLong(CategoryDTO::getCOUNTS).sum();
				if(cnt>0)
					dto.setCOUNTS(dto.getCOUNTS() + cnt.intValue());
			}
			
			for(CategoryDTO dto : categorys.stream().filter(p -> p.getLEVEL() == 1).collect(Collectors.toList()))
			{
				Long cnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals(dto.getCODE())).mapToLong(CategoryDTO::getCOUNTS).sum();
				if(cnt>0)
					dto.setCOUNTS(dto.getCOUNTS() + cnt.intValue());
			}
			
			// Top-level categories are rows with PARENT_CODE "0". The TreeMap orders rows by code.
			// Only the first row per code is shown, so duplicate codes show just one name and
			// count.
			Map<String, List<CategoryDTO>> cateMap = categorys.stream().filter(p -> p.getPARENT_CODE().equals("0")).collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
			long allcnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals("0")).mapToLong(CategoryDTO::getCOUNTS).sum();
			
			TreeItem item = null;
			item = new TreeItem(tree_category, 0);
			// Column layout is name, level marker, code, two blank columns, then the product
			// count. The extract method reads the code from column 2.
			item.setText(new String[] {"전체", "T", "", "", "", String.valueOf(allcnt)});
			for (String level1 : cateMap.keySet())
			{
				TreeItem subItem = new TreeItem(item, 0);
				subItem.setText(new String[] {cateMap.get(level1).get(0).getNAME(), "1", level1, "", "", String.valueOf((cateMap.get(level1).get(0).getCOUNTS()))});			

				Map<String, List<CategoryDTO>> mapList2 = categorys.stream().filter(s2 -> s2.getPARENT_CODE().equals(level1)).collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
				for (String level2 : mapList2.keySet())
				{
					TreeItem subsubItem = new TreeItem(subItem, 0);
					subsubItem.setText(new String[] {mapList2.get(level2).get(0).getNAME() , "2", level2, "", "", String.valueOf((mapList2.get(level2).get(0).getCOUNTS()))});

					Map<String, List<CategoryDTO>> mapList3 = categorys.stream().filter(s2 -> s2.getPARENT_CODE().equals(level2)).collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));										
					for (String level3: mapList3.keySet()) 
					{
						TreeItem subsubsubItem = new TreeItem(subsubItem, 0);
						subsubsubItem.setText(new String[] {mapList3.get(level3).get(0).getNAME(), "3", level3, "", "", String.valueOf(mapList3.get(level3).get(0).getCOUNTS())});																		

						Map<String, List<CategoryDTO>> mapList4 = categorys.stream().filter(s2 -> s2.getPARENT_CODE().equals(level3)).collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));										
						
						if (mapList4.size() < 1)
							continue;

						for (String level4: mapList4.keySet())
						{									
							TreeItem subsubsubsubItem = new TreeItem(subsubsubItem, 0);
							subsubsubsubItem.setText(new String[] {mapList4.get(level4).get(0).getNAME(), "4", level4, "", "", String.valueOf(mapList4.get(level4).get(0).getCOUNTS())});
						}
					}
				}
			}

			// The loop variable level1Item is the single root row. It is expanded only when some
			// category reaches level 3, because the body runs only at that depth. All deeper rows
			// are collapsed.
			for (TreeItem level1Item : tree_category.getItems()) {
				for (TreeItem level2Item : level1Item.getItems()) {
						for (TreeItem level3Item : level2Item.getItems()) {
						for (TreeItem level4Item : level3Item.getItems()) {
								level1Item.setExpanded(true);
								level2Item.setExpanded(false);			
								level3Item.setExpanded(false);
								level4Item.setExpanded(false);
						}
						}
				}
			}
		}
		catch (Exception e)
		{
			// On failure the trace is only printed, and any rows already added stay in the tree.
			e.printStackTrace();
		}
	}
	
	
	private void initDataBinding_treeViewer_product()
	{
		ProductDiscontinueOptionDTO searchOpt = extractSearchOptionFromDialog();
		// Initial loading always fetches the first page, whatever the page combo shows.
		searchOpt.setSearchPage(0);
		
		try(IShopProgress loading = new LoadingBar(this.getShell());)
		{
			List<ProductDTO> dtos = _util.getGridItems(searchOpt, _commandID, "", "", false);						
			treeViewer_product.setInput(dtos);
											
			ResultSearchDTO resultDto = _util.getProductTotalPage(searchOpt, _commandID, "", "");
			for(int nidx =0; nidx < resultDto.getTOTAL_PAGE(); nidx++)
			{
				// Each page entry has a 1-based label and value, with a 0-based index.
				ccb_pageIndex.add(String.valueOf(nidx+1), String.valueOf(nidx+1), nidx);
			}					
			ccb_pageIndex.selectValue(String.valueOf(searchOpt.getSearchPage()));
			lb_pageLastIndex.setText(" / " + String.valueOf(resultDto.getTOTAL_PAGE()));
			tabItem_allProd.setText("전체상품(" + resultDto.getTOTAL_CNT() + ")");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	private ProductDiscontinueOptionDTO extractSearchOptionFromDialog()
	{
		ProductDiscontinueOptionDTO searchOpt = new ProductDiscontinueOptionDTO();
		
		try
		{
			searchOpt.setSearchType(ccb_searchType.getSelectionValue());
			
			// For this search type, each input line is one code. Lines are joined with commas, but
			// only CRLF breaks split them.
			if(ccb_dtlSearch.getSelectionValue().equals("COMPAYNY_GOODS_CD"))
				searchOpt.setSearchText(String.join(",", txt_search.getText().split("\\r\\n")));
			else
				searchOpt.setSearchText(txt_search.getText());

			// Dates are widened to cover the whole day. An empty or blank field means no bound.
			searchOpt.setStartDate(txt_startDate.getText().trim().length() > 0 ? (txt_startDate.getText() + " 00:00:00") : "");
			searchOpt.setEndDate(txt_endDate.getText().trim().length() > 0 ? (txt_endDate.getText() + " 23:59:59") : "");
			
			// A folder filter applies only when column 1 of the selected row is "F"; any other row
			// clears it.
			if (tree_folder.getSelection().length > 0)
				searchOpt.setFolder(tree_folder.getSelection()[0].getText(1).equals("F") ? tree_folder.getSelection()[0].getText(2) : "");
			else
				searchOpt.setFolder("");
			
			if (tree_category.getSelection().length > 0)
			{
				// Trailing zeros are stripped, then one zero is restored if the length is odd, so
				// the prefix keeps whole two-character groups. "12030000" becomes "1203", and
				// "1020" becomes "102" and then "1020". The root row has an empty code, which
				// gives "".
				String temp = tree_category.getSelection()[0].getText(2).replaceAll("0+$", "");
				temp = temp.length() % 2 !=0 ? temp.concat("0"):temp;
				searchOpt.setCategory(temp);
			}
			else
			{
				searchOpt.setCategory("");
			}
			
			// Index 0 and index 1 map to fixed values. Any later index passes the selected value
			// through.
			if (ccb_dome.getSelectionValueIndex() == 0)
				searchOpt.setDomemall("전체");
			else if (ccb_dome.getSelectionValueIndex() == 1)
				searchOpt.setDomemall("");
			else 
				searchOpt.setDomemall(ccb_dome.getSelectionValue());

			searchOpt.setSearchBlock(Integer.parseInt(ccb_pageQty.getSelectionValue()));
			// With no page selected (-1), the search starts at page 0.
			if(cb_pageIndex.getSelectionIndex() == -1)
				searchOpt.setSearchPage(0);
			else
				searchOpt.setSearchPage(cb_pageIndex.getSelectionIndex());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return searchOpt;
	}
	
			
	private void search_selectionEvent()
	{
		ProductDiscontinueOptionDTO searchOpt = extractSearchOptionFromDialog();
		searchOpt.setSearchPage(0);
		
		TreeItem[] tree = tree_shop.getSelection();
		// A shop row must be selected. An empty selection throws here, outside the try block.
		String commandid = tree[0].getText(2);
		String compayid = tree[0].getText(3);
		String compayseq = tree[0].getText(4);

		try(IShopProgress loading = new LoadingBar(this.getShell());)
		{				
			// The 5000-term limit applies only to comma-separated input. Returning inside the try
			// still closes the loading bar.
			if(txt_search.getText().contains(","))
			{
				String[] txt = txt_search.getText().split(",");
				if(txt.length > 5000)
				{
					MessageDialog.openInformation(this.getShell(), TITLE_MST, "검색어를 5000개 이하로 검색 부탁드립니다.");
					return;
				}
			}
			
			// Provider paging is static, so it is reset before new input is set.
			TreeProductProvider2.currentPageIndex = 1;
			TreeProductProvider2.itemsPerPage = 25; // Set the number of items per page
			
			List<ProductDTO> dtos = _util.getGridItems(searchOpt, commandid, compayid, compayseq, false);	
			
			treeViewer_product.setInput(null);
			treeViewer_product.setInput(dtos);
			
			ccb_pageIndex.clear();	
			
			ResultSearchDTO resultDto = _util.getProductTotalPage(searchOpt, commandid, compayid, compayseq);
			for(int nidx =0; nidx < resultDto.getTOTAL_PAGE(); nidx++)
			{
				ccb_pageIndex.add(String.valueOf(nidx+1), String.valueOf(nidx+1), nidx);
			}					
			ccb_pageIndex.selectValue(String.valueOf(searchOpt.getSearchPage()));
			lb_pageLastIndex.setText(" / " + String.valueOf(resultDto.getTOTAL_PAGE()));
			tabItem_allProd.setText("전체상품(" + resultDto.getTOTAL_CNT() + ")");
			
			// The shop filter is cleared before the trees are recounted. The last lines then reset
			// each tree to its first row, so every tree must have one.
			CommonCode.get().setShopcd("");
			CommonCode.get().setShopSeq("");
			initDataBindingCount_tree_shop(searchOpt);
			initDataBindingCount_tree_folder();
			initDataBindingCount_tree_category(commandid, compayid, compayseq);

			tree_shop.setSelection(tree_shop.getItem(0));
			tree_folder.setSelection(tree_folder.getItem(0));
			tree_category.setSelection(tree_category.getItem(0));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	private void initDataBindingCount_tree_shop(ProductDiscontinueOptionDTO searchOpt) 
	{
		try(IShopProgress loading = new LoadingBar(this.getShell());)
		{
			List<ProductDTO> prouducts = _util.getShoppingMallTreeItems(searchOpt);
			
			//프로바이더 갯수 설정 
			int allcnt = prouducts.stream().mapToInt(ProductDTO::getCOUNTS).sum();
			
			// The first top-level item is the total row. The tree must not be empty.
			TreeItem root = tree_shop.getItems()[0];
			root.setText(1, String.valueOf(allcnt));
			
			// Shop rows hold the shop code in column 3 and the sequence in column 4. Counts are
			// written to column 1, and a shop with no products shows 0.
			Map<String, List<ProductDTO>> mapList = prouducts.parallelStream().collect(Collectors.groupingBy(ProductDTO::getShopcd));
			
			for (TreeItem sub : root.getItems()) 
			{
				int count = 0;
				if (mapList.get(sub.getText(3)) != null) 
					count = mapList.get(sub.getText(3)).stream().mapToInt(ProductDTO::getCOUNTS).sum();

				sub.setText(1, String.valueOf(count));
				for (TreeItem subsub : sub.getItems()) 
				{
					count = 0;
					List<ProductDTO> dtos = mapList.get(subsub.getText(3));
					if (dtos == null) dtos = new ArrayList<>();

					count = dtos.stream().filter(p -> p.getShopseq().equals(subsub.getText(4))).mapToInt(ProductDTO::getCOUNTS).sum();
					subsub.setText(1, String.valueOf(count));
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
}
