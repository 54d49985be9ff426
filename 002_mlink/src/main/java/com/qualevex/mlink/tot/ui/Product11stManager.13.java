package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopProdFolderDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class Product11stManager extends Composite {

    final boolean[] isOn = new boolean[] { true };

    private Map<String, TreeItem> treeItemMap = new HashMap<>();

    private Tree tree;

    private ShopCombo scb_searchstats;
    private Text txt_search;
    private ShopCombo scb_domemall;


    final Shell shell = getShell();

    private Text txt_datafrom;
    private Text txt_datato;

    private Tree tree_1;
    private Tree tree_2;

	/**
	 * 쇼핑몰별 / 쇼핑몰 계정별 상품 개수 트리
	 * @param isDataTree -- 트리를 새로 구성할지 여부
	 */
	public void setMenuTree_shop(boolean isDataTree) {

        try (IShopProgress loading = new ShopLoadingBar(shell)) {

			List<ShopProductDto> list = getProductInCountForMenuTree();
			
			// The root total counts every returned row, including shops absent from the
			// PRODUCT_SHOP code list or without account details. Because of that, it can exceed
			// the sum of the shop nodes.
			long allcnt = list.stream().mapToLong(ShopProductDto::getCounts).sum();

			Map<String, List<ShopProductDto>> mapList = list.parallelStream()
					.collect(Collectors.groupingBy(ShopProductDto::getShopcd));

			if (isDataTree) {
				tree.removeAll();

				TreeItem item = new TreeItem(tree, 0);
				item.setText(new String[] { "전체", "A", "", "", "", String.valueOf(allcnt) });
				
				List<String> items = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream().map(p->p.getCode()).collect(Collectors.toList());
				
				for (String shopid : items) {

					List<ShoppingMallDetailDto> shoppingMallDetailList = CommonCode.get().filterShoppingMallDetailList(shopid);
					
					if(shoppingMallDetailList== null || shoppingMallDetailList.isEmpty()) continue;
					
					shoppingMallDetailList = shoppingMallDetailList.stream().sorted(Comparator.comparing(ShoppingMallDetailDto::getShoppingid)).collect(Collectors.toList());
					
					TreeItem subItem = new TreeItem(item, 0);
					
					long count = mapList.getOrDefault(shopid, new ArrayList<>()).stream().mapToInt(ShopProductDto::getCounts).sum();
					
					// The list is non-empty here because of the skip above. After sorting by
					// shoppingid, the first account supplies the shop name and code shown on the
					// shop node.
					subItem.setText(new String[] { shoppingMallDetailList.get(0).getShopnm(), "C", shoppingMallDetailList.get(0).getShopcd(), "", "", String.valueOf(count) });
					
					
					for (ShoppingMallDetailDto dto : shoppingMallDetailList) {
						TreeItem subsubItem = new TreeItem(subItem, 0);
						
						int num = mapList.getOrDefault(shopid, new ArrayList<>()).stream().filter(p->p.getShopseq().equals(dto.getShopseq())).mapToInt(ShopProductDto::getCounts).sum();
						
						
						// A non-blank nickname is prefixed, e.g. "main" and "abc" give "main-abc".
						String shoppingid = (dto.getNicknm1()==null || dto.getNicknm1().trim().isEmpty()) ? dto.getShoppingid() : dto.getNicknm1().concat("-").concat(dto.getShoppingid());
						subsubItem.setText(new String[] { shoppingid, "U", dto.getShopcd(), dto.getShopseq(), "",String.valueOf(num)});
					}
				}
				// Expansion runs only inside the innermost loop, so the root expands only when at
				// least one shop node with an account exists.
				for (TreeItem item2 : tree.getItems()) {
					for(TreeItem item3 : item2.getItems()) {
						for(TreeItem item4 : item3.getItems()) {
							item2.setExpanded(true);
							item3.setExpanded(false);
							item4.setExpanded(false);
						}
					}
				}

			} else {
				// This assumes a previous rebuild created the root. On an empty tree the index
				// throws, and the catch below only prints the error.
				TreeItem item = tree.getItems()[0];
				item.setText(5, String.valueOf(allcnt));
				for (TreeItem s : item.getItems()) {
					// The update path reads the shop code back from column 2 and the shopseq from
					// column 3, so the column layout must match the rebuild path. Shops or
					// accounts added since the last rebuild are not shown until the next rebuild.
					long count = mapList.getOrDefault(s.getText(2), new ArrayList<>()).stream().mapToInt(ShopProductDto::getCounts).sum();
					s.setText(5, String.valueOf(count));
					
					for(TreeItem d : s.getItems()) {
						int num = mapList.getOrDefault(s.getText(2), new ArrayList<>()).stream().filter(p->p.getShopseq().equals(d.getText(3))).mapToInt(ShopProductDto::getCounts).sum();
						d.setText(5, String.valueOf(num));
					}
				}
			}

        }catch(Exception e) {
        	e.printStackTrace();
        }

	}

	
	public List<ShopProductDto> getProductInCountForMenuTree() {

		List<ShopProductDto> list = new ArrayList<>();

		String searchgubun = scb_searchstats.getSelectionValue();
		String searchtxt = txt_search.getText();
		
		if (searchgubun.equals("COMPAYNY_GOODS_CD") || searchgubun.equals("SHOPPRODNO")) {
			// This splits on CRLF only, e.g. "A1\r\nB2" becomes "A1,B2". Writing the result back
			// leaves no CRLF, so repeated calls are stable.
			searchtxt = String.join(",", searchtxt.split("\\r\\n"));
			txt_search.setText(searchtxt);
		}

		String prodFrom = "";
		String prodTo = "";

		// The date range applies only when both fields are non-blank. The appended times widen it
		// to whole days.
		if (!(txt_datafrom.getText().trim().length() <= 0) && !(txt_datato.getText().trim().length() <= 0)) {
			prodFrom = txt_datafrom.getText() + " 00:00:00";
			prodTo = txt_datato.getText() + " 23:59:59";
		}

        try (IShopProgress loading = new ShopLoadingBar(shell)) {
			
			String dome = "";

			// A mall is chosen only for login type 2; otherwise an empty string is sent.
			if(YDMASessonUtil.getLoginType()==2)
				dome = scb_domemall.getSelectionValue();


			String folder = "";
			String categ = "";
			// When isOn[0] is false, folder and category become "None", so the unfiltered sum
			// query below is never chosen.
			boolean isProductCountVisible = !isOn[0];

			if (isProductCountVisible) {
				folder = "None";
				categ = "None";
			} else {
				folder = getSelectedTreeValue(tree_1);
				categ = normalizeCategory(getSelectedTreeValue(tree_2));
			}

			
			// The sum query is used only when every filter is empty. Otherwise all filters go to
			// getProductInCount.
			if(prodFrom.equals("") && prodTo.equals("") && searchtxt.equals("") 
					&& folder.equals("") && categ.equals(""))
				list = ShopCommonDao.get().getProductInCountSum(dome);
			else
				list = ShopCommonDao.get().getProductInCount(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		// On any exception this returns the empty list created above.
		return list;
	}

	/**
	 * 쇼핑 -- 폴더별
	 * @param isDataTree -- 트리를 새로 구성할지 여부
	 */
	public void setMenuTree_folder(boolean isDataTree) {

		String searchgubun = scb_searchstats.getSelectionValue();
		String searchtxt = txt_search.getText();

		if (searchgubun.equals("COMPAYNY_GOODS_CD") || searchgubun.equals("SHOPPRODNO")) {
			searchtxt = String.join(",", searchtxt.split("\\r\\n"));
			txt_search.setText(searchtxt);
		}

		boolean isProductCountVisible = !isOn[0];

		List<ShopProdFolderDto> list = new ArrayList<>();
		
        try (IShopProgress loading = new ShopLoadingBar(shell)) {

			list = ShopCommonDao.get().getShopProdFolders();
			
			// Each folder row counts as one product, so totals are row counts, not summed counts.
			long allcnt = list.size();

			Map<String, List<ShopProdFolderDto>> mapList = list.parallelStream()
					.collect(Collectors.groupingBy(ShopProdFolderDto::getFolder, TreeMap::new, Collectors.toList()));
			
			if (isDataTree) {
				tree_1.removeAll();
				
				TreeItem item = new TreeItem(tree_1, 0);
				item.setText(new String[] { "전체", "T", "", "", "", String.valueOf(allcnt) });
				
				for (String folder : mapList.keySet()) {
					
					long count = mapList.get(folder).size();
					
					TreeItem subItem_1 = new TreeItem(item, 0);
					subItem_1.setText(new String[] { folder, "F", folder, "", "",  String.valueOf(count)});
				}
				
				// 처음 생성 시점에 실행
				expandOrCollapseTree(tree_1, isProductCountVisible);
				if(isProductCountVisible) {
					expandOrCollapseTree(tree_1, false);
				}
				
			} else {
				TreeItem item = tree_1.getItems()[0];
				
				// Counts are refreshed only while isOn[0] is true. Otherwise the stale counts
				// remain and the tree is collapsed.
				if(!isProductCountVisible) {
					item.setText(5, String.valueOf(allcnt));
					
					for(TreeItem s : item.getItems()) {
						long count = mapList.getOrDefault(s.getText(2), new ArrayList<>()).size(); // 폴더에 할당된 상품 개수
						s.setText(5, String.valueOf(count));
					}
					// 두 번째 이후 생성 시점에 실행
					expandOrCollapseTree(tree_1, true);
					
				}else {
					// 두 번째 이후 생성 시점에 실행
					expandOrCollapseTree(tree_1, false);
				}
			}
			
        }catch(Exception e) {
        	e.printStackTrace();
        }

	}
	
	/**
	 * 트리 항목 펼치기/접기 공통 처리 (2단계까지)
	 * @param tree
	 * @param isCountNone -- 펼칠지 여부
	 */
	private void expandOrCollapseTree(Tree tree, boolean isCountNone) {
	    // This guards calls made after the widget is disposed.
	    if (tree == null || tree.isDisposed()) return;

	    for (TreeItem item : tree.getItems()) {
	        item.setExpanded(isCountNone);
	        for (TreeItem child : item.getItems()) {
	            child.setExpanded(isCountNone);
	        }
	    }
	}
	
	/**
	 * 전시카테고리 별
	 * @param isDataTree -- 트리를 새로 구성할지 여부
	 */
	public void setMenuTree_categ(boolean isDataTree) {

		String searchgubun = scb_searchstats.getSelectionValue();
		String searchtxt = txt_search.getText();

		if (searchgubun.equals("COMPAYNY_GOODS_CD") || searchgubun.equals("SHOPPRODNO")) {
			searchtxt = String.join(",", searchtxt.split("\\r\\n"));
			txt_search.setText(searchtxt);
		}

		boolean isProductCountVisible = !isOn[0];
		
        try (IShopProgress loading = new ShopLoadingBar(shell)) {

			// A rebuild always passes false. An update passes the visibility flag.
			boolean treeSet = isDataTree ? false : isProductCountVisible;
			List<ShopCateDto.CategoryMapLevelList> listCateg = getProductInfoCountForMenuTree(treeSet);
			
			// The root total sums only top-level categories (pid "0"). Deeper counts are not added
			// to it.
			long allcnt = listCateg.stream().filter(s-> s.getPid().equals("0")).mapToLong(ShopCateDto.CategoryMapLevelList::getCount).sum();
			
			if (isDataTree) {
				tree_2.removeAll();
				
				TreeItem item = new TreeItem(tree_2, 0);
				item.setText(new String[] { "전체", "T", "", "", "", String.valueOf(allcnt) });
				
				treeItemMap.put("ROOT", item); // 최상위 트리 저장

			} else {
				TreeItem item = tree_2.getItems()[0];
				item.setText(5, String.valueOf(allcnt));
			}
			
			// 트리 데이터 구성
			buildTreeLevels(tree_2.getItems()[0], listCateg, isDataTree);

			if (!isDataTree) {
				if (isProductCountVisible) {
					collapseTree(tree_2.getItems()[0]);
				} else {
					expandTree(tree_2.getItems()[0],1); // 기본적으로 1단계까지만 확장
				}
			}else {
				expandTree(tree_2.getItems()[0],1); // 기본적으로 1단계까지만 확장
				
				if(isProductCountVisible) {
					// The one-level expansion above still runs first, so the level-1 children stay
					// collapsed beneath the closed root.
					tree_2.getItems()[0].setExpanded(false); // 최상위 접기
				}
			}
			
			
        }catch(Exception e) {
        	e.printStackTrace();
        }

	}

	/**
	 * 카테고리 단계별 트리 데이터 구성
	 * @param root
	 * @param listCateg
	 * @param isDataTree 
	 */
	private void buildTreeLevels(TreeItem root, List<ShopCateDto.CategoryMapLevelList> listCateg, boolean isDataTree) {
		Map<String, List<ShopCateDto.CategoryMapLevelList>> mapListL1;
		Map<String, List<ShopCateDto.CategoryMapLevelList>> mapListL2;
		Map<String, List<ShopCateDto.CategoryMapLevelList>> mapListL3;
		Map<String, List<ShopCateDto.CategoryMapLevelList>> mapListL4;
		
	    // 1단계: 최상위 카테고리
		mapListL1 = listCateg.stream().filter(s-> s.getPid().equals("0"))
				.collect(Collectors.groupingBy(ShopCateDto.CategoryMapLevelList::getId, TreeMap::new, Collectors.toList()));
	    
		for (String aL1 : mapListL1.keySet()) {
	    	// When several rows share an id, only the first supplies the name and count.
	    	ShopCateDto.CategoryMapLevelList dto1 = mapListL1.get(aL1).get(0);
	        TreeItem itemL1 = getOrCreateTreeItem(root, aL1, dto1.getName(), "1", dto1.getCount(), isDataTree);
	        
	        // 2단계: 2차 카테고리
	        mapListL2 = listCateg.stream().filter(s-> s.getPid().equals(aL1))
					.collect(Collectors.groupingBy(ShopCateDto.CategoryMapLevelList::getId, TreeMap::new, Collectors.toList()));
				
			for (String aL2 : mapListL2.keySet()) {
				ShopCateDto.CategoryMapLevelList dto2 = mapListL2.get(aL2).get(0);
		        TreeItem itemL2 = getOrCreateTreeItem(itemL1, aL2, dto2.getName(), "2", dto2.getCount(), isDataTree);

		        // 3단계: 3차 카테고리
		        mapListL3 = listCateg.stream().filter(s-> s.getPid().equals(aL2))
						.collect(Collectors.groupingBy(ShopCateDto.CategoryMapLevelList::getId, TreeMap::new, Collectors.toList()));
					
				for (String aL3 : mapListL3.keySet()) {
				
					ShopCateDto.CategoryMapLevelList dto3 = mapListL3.get(aL3).get(0);
			        TreeItem itemL3 = getOrCreateTreeItem(itemL2, aL3, dto3.getName(), "3", dto3.getCount(), isDataTree);
			        
			        // 4단계: 4차 카테고리
			        mapListL4 = listCateg.stream().filter(s-> s.getPid().equals(aL3))
							.collect(Collectors.groupingBy(ShopCateDto.CategoryMapLevelList::getId, TreeMap::new, Collectors.toList()));
						
					for (String aL4 : mapListL4.keySet()) {
					
						ShopCateDto.CategoryMapLevelList dto4 = mapListL4.get(aL4).get(0);
				        getOrCreateTreeItem(itemL3, aL4, dto4.getName(), "4", dto4.getCount(), isDataTree);
					}
					
				}
			}
		}
	}

	/**
	 * tree 하위 아이템까지 모두 접기
	 * @param item
	 */
	public void collapseTree(TreeItem item) {
	    item.setExpanded(false);
	    for (TreeItem child : item.getItems()) {
	        collapseTree(child);
	    }
	}

	/**
	 * 지정한 레벨까지 tree 펼치기
	 */
	public void expandTree(TreeItem root, int maxLevel) {
		expandTreeRecursive(root, 0, maxLevel);
	}

	/**
	 * Treeitem들 펼치기 SWT -- expand
	 * @param item
	 * @param currentLevel
	 * @param maxLevel
	 */
	private void expandTreeRecursive(TreeItem item, int currentLevel, int maxLevel) {
	    if (currentLevel < maxLevel) {
	        item.setExpanded(true);
	        for (TreeItem child : item.getItems()) {
	            expandTreeRecursive(child, currentLevel + 1, maxLevel);
	        }
	    } else {
	        // expandTree(root, 1) leaves the root open and its direct children closed.
	        item.setExpanded(false); // max 레벨 초과한 경우 확실히 접기
	    }
	}
	
	/**
	 * Columns: 0 name, 1 level "1" to "4", 2 category id, 5 count. Column 2 is what the update
	 * paths read back.
	 */
	private TreeItem getOrCreateTreeItem(TreeItem parent, String id, String name, String level, long count, boolean isDataTree) {
	    TreeItem item;
	    // In update mode an item is looked up by category id alone and only its count column
	    // changes, so ids must be unique across all four levels. Ids not yet in the map are
	    // appended under the given parent.
	    if (!isDataTree && treeItemMap.containsKey(id)) {
	    	item = treeItemMap.get(id);
	    	item.setText(5, String.valueOf(count));
	    	
		}else {
		    item = new TreeItem(parent, 0);
		   
		    item.setText(new String[] {
		        name,   // 트리에 보여질 명칭
		        level,  // 레벨값
		        id,     // 카테고리 ID
		        "","",  // 추가 컬럼
		        String.valueOf(count)
		    });
		    treeItemMap.put(id, item);
		    
		}
	    return item;
	}


}
