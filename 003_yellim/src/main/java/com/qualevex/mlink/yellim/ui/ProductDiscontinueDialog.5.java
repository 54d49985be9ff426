package com.qualevex.mlink.yellim.ui;
import com.jogamp.common.util.InterruptSource;
import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductDiscontinueOptionDTO;
import com.qualevex.mlink.yellim.dto.ResultSearchDTO;
import com.qualevex.mlink.yellim.provider.TreeProductProvider;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.util.ProductDiscontinueUtil;

import java.awt.Desktop;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Panel for managing discontinued products. Every action reads the shop from the selected shop
 * tree row, where columns 2, 3 and 4 hold the command ID, shop code and shop seq.
 */
public class ProductDiscontinueDialog extends org.eclipse.swt.widgets.Composite {
	public static String TITLE_MST = "품단종상품관리";
	
	private ProductDiscontinueUtil _util = null;
	private Label lb_pageLastIndex;
	private CustomCombo ccb_pageIndex;
	private Tree tree_shop;
	private TreeViewer treeViewer_product;
	private TabItem tabItem_allProd; 
	
	/**
	 * Starts as "A" and is overwritten only after a shop selection loads without an exception.
	 */
	private String _commandID = "A";
	
	// SHOPPING MALL TREE SELECTED EVENT
	private void tree_shop_selectionEvent(TreeItem item) {
		try {
			ProductDiscontinueOptionDTO searchOption = extractSearchOptionFromDialog();
			
			// 쇼핑몰 변경은 페이지도 0페이지로 리셋한다.
			searchOption.setSearchPage(0);
			// A shop change resets both the query page and the shared static page index, so the
			// next shop never opens on the previous shop's page.
			TreeProductProvider.currentPageIndex = 1;

			setPageInfo(TreeProductProvider.currentPageIndex, TreeProductProvider.itemsPerPage);
			

			try (IShopProgress loading = new LoadingBar(getShell());) {
				
				String commandID = item.getText(2);
				String shopCode = item.getText(3);
				String shopSeq = item.getText(4);
				
				// 상품카테고리 정보를 가져온다. 그리고 재찍는다..
				initDataBindingCount_tree_category(commandID, shopCode, shopSeq);
							
				//상품정보  가져오기
				List<ProductDTO> items = _util.getGridItems(searchOption, commandID, shopCode, shopSeq, false);
				
				// Clearing the input first discards the previous shop's rows before the new list
				// is bound.
				treeViewer_product.setInput(null);
				treeViewer_product.setInput(items);
				
				// total page 를 가져와야한다!
				ccb_pageIndex.clear();
				
				ResultSearchDTO searchData = _util.getProductTotalPage(searchOption, commandID, shopCode, shopSeq);
				// Combo entries are labelled from 1. For example, TOTAL_PAGE 3 gives entries "1",
				// "2" and "3" at indexes 0 to 2.
				for(int i=0; i<searchData.getTOTAL_PAGE(); i++) {
					ccb_pageIndex.add(String.valueOf(i+1), String.valueOf(i+1), i);
				}
				
				ccb_pageIndex.selectValue(String.valueOf(searchOption.getSearchPage()));
				lb_pageLastIndex.setText(" / " + String.valueOf(searchData.getTOTAL_PAGE()));
				
				tabItem_allProd.setText("전체상품"+"("+ searchData.getTOTAL_CNT() +")");
				
				_commandID = commandID;
				
			} catch (Exception ex) {
				ex.printStackTrace();
				MessageDialog.openError(getShell(), TITLE_MST, ex.getMessage());
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}

	}

	// EXCEL SAVE BUTTON event
	private void btn_excelSave_selectionEvent(String option) {
		switch (option) {
		case "SELECTION":
			saveSelectedItemsToExcel();
			break;
		case "CURRENT_PAGE":
			saveCurrentPageItemsToExcel();
			break;
		case "ALL":
			saveAllItemsToExcel();
			break;
		}
	    
	}
	
	private void saveSelectedItemsToExcel() {
		try {
		    TreeItem[] selected = treeViewer_product.getTree().getSelection();
		    
		    if(selected.length == 0) {
		    	MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 데이터가 존재하지 않습니다.");
		    	return;
		    }
		    
		    List<ProductDTO> list = Arrays.stream(selected)
		            .map(p -> (ProductDTO)p.getData() )
		            .collect(Collectors.toList());
		    
		    if(list.size() == 0) {
		    	MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 내역이 없습니다. 선택 후에 진행하여 주시기 바랍니다.");
		    	return;
		    }
		    
		    saveToExcel(list);
		} catch (Exception e) {
	        e.printStackTrace();
	        MessageDialog.openError(getShell(), TITLE_MST, e.getMessage());
	    }
	}
	
	private void saveCurrentPageItemsToExcel() {
		try {
			TreeItem[] treeItem = treeViewer_product.getTree().getItems();
		    if(treeItem == null || treeItem.length == 0) {
		    	MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 상품이 없습니다.");
		    	return;
		    }

		    List<ProductDTO> list = Arrays.stream(treeItem)
		            .map(p -> (ProductDTO)p.getData() )
		            .collect(Collectors.toList());
		    saveToExcel(list);
		} catch (Exception e) {
	        e.printStackTrace();
	        MessageDialog.openError(getShell(), TITLE_MST, e.getMessage());
	    }
	}
	
	private void saveAllItemsToExcel() {
		try {
			ProductDiscontinueOptionDTO dto = extractSearchOptionFromDialog();
			// The block size of 10000 must match the short-page check below, or the loop will stop
			// early or fetch one extra page.
			dto.setSearchBlock(10000);	    
	        
	        TreeItem[] tree = tree_shop.getSelection();
	        if (tree.length == 0) {
	            MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 트리 항목을 선택해주세요.");
	            return;
	        }
	        String commandID = tree[0].getText(2);
	        String shopCode = tree[0].getText(3);
	        String shopSeq = tree[0].getText(4);
	        
	        List<ProductDTO> allItems = new ArrayList<>();
	        int currentPage = 0;
	        int totalItems = 0;
	        final int maxItems = 50000;
	        
	        // Pages are fetched until one comes back empty or short, or until 50000 rows are
	        // reached. For example, pages of 10000, 10000, 10000 and 4200 give 34200 rows from
	        // four queries.
	        while (totalItems < maxItems) {
	            dto.setSearchPage(currentPage);
	            List<ProductDTO> items = _util.getGridItems(dto, commandID, shopCode, shopSeq, false);
	            
	            if (items == null || items.isEmpty()) {
	                break;
	            }
	            
	            allItems.addAll(items);
	            totalItems += items.size();
	            
	            if (totalItems >= maxItems) {
	                // This trims any overshoot so at most 50000 rows are exported. subList returns
	                // a view backed by the gathered list.
	                allItems = allItems.subList(0, maxItems);
	                break;
	            }
	            
	            if (items.size() < 10000) {
	                break;
	            }
	            
	            currentPage++;
	        }
	        
	        if (allItems.isEmpty()) {
	            MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 상품이 없습니다.");
	            return;
	        }
	        
	        saveToExcel(allItems);
		} catch (Exception e) {
	        e.printStackTrace();
	        MessageDialog.openError(getShell(), TITLE_MST, e.getMessage());
	    }

	}
	
	private void saveToExcel(List<ProductDTO> list) {
		try {
			// ask where to save the excel file
			FileDialog fileDialog = MyDataManagerFactory.createExcelFileSaveDialog();
			String savePath = fileDialog.open();
			// If the file dialog is cancelled, nothing is exported.
			if (savePath == null)
				return;
			
			_util.exportDataToExcel(savePath, list);
			
	        boolean retVal = MessageDialog.openQuestion(getShell(), TITLE_MST, "선택하신 데이터를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
	        if(retVal) {
	        	Desktop.getDesktop().edit(new File(savePath));	        		
	        }
			
		} catch (Exception e) {
	        e.printStackTrace();
	        MessageDialog.openError(getShell(), TITLE_MST, e.getMessage());
	    }
	}
	
	
	
	// product table 상품삭제 버튼 event
	private void btn_delete_selectionEvent(String option) {
		switch(option) {
        case "SELECTION":
            deleteSelectedItems();
            break;
        case "CURRENT_PAGE":
            deleteCurrentPageItems();
            break;
        case "ALL":
            deleteAllItems();
            break;
		}
	}
	
	private void deleteSelectedItems() {
	    TreeItem[] treeItem = treeViewer_product.getTree().getSelection();
		if(treeItem.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "삭제할 상품을 선택후에 다시 진행하여 주시기 바랍니다.");
			return;
		}
		
	    List<ProductDTO> products = Arrays.stream(treeItem)
	            .map(p -> (ProductDTO)p.getData())
	            .collect(Collectors.toList());
	    
		performDelete(products);
	}

	private void deleteCurrentPageItems() {
	    TreeItem[] treeItem = treeViewer_product.getTree().getItems();
	    if(treeItem == null || treeItem.length == 0) {
	    	MessageDialog.openInformation(getShell(), TITLE_MST, "삭제할 상품이 없습니다.");
	    	return;
	    }
	    
	    List<ProductDTO> products = Arrays.stream(treeItem)
	            .map(p -> (ProductDTO)p.getData())
	            .collect(Collectors.toList());
	    
		performDelete(products);
	}

	private void deleteAllItems() {
		try {
			ProductDiscontinueOptionDTO dto = extractSearchOptionFromDialog();
			// Deletion runs one page of up to 10000 rows at a time. Each batch goes through
			// performDelete, so the user is asked to confirm twice per batch.
			dto.setSearchBlock(10000);	    
	        
	        TreeItem[] tree = tree_shop.getSelection();
	        if (tree.length == 0) {
	            MessageDialog.openInformation(getShell(), TITLE_MST, "삭제할 트리 항목을 선택해주세요.");
	            return;
	        }

	        String commandID = tree[0].getText(2);
	        String shopCode = tree[0].getText(3);
	        String shopSeq = tree[0].getText(4);
	        
	        int currentPage = 0;
	        int totalItems = 0;
	        final int maxItems = 50000;
	        
	        while (totalItems < maxItems) {
	            dto.setSearchPage(currentPage);
	            List<ProductDTO> items = _util.getGridItems(dto, commandID, shopCode, shopSeq, false);
	            
	            if (items == null || items.isEmpty()) {
	                break;
	            }

	            // Delete items in chunks of 10000
	            int itemsToDelete = Math.min(items.size(), maxItems - totalItems);
	            List<ProductDTO> itemsToProcess = items.subList(0, itemsToDelete);
	            
	            // Perform deletion for this batch
	            boolean isDeleted = performDelete(itemsToProcess);
	            
	            // A false result, from a cancelled prompt or a failed delete, ends the run. Rows
	            // from earlier batches stay deleted.
	            if (!isDeleted) {
	                // User canceled deletion or error occurred so stop
	                break;
	            }
	            
	            totalItems += itemsToDelete;

	            if (totalItems >= maxItems || items.size() < 10000) {
	                break;
	            }

	            // Next page
	            currentPage++;
	        }
	        
	        // The total counts only the batches that performDelete accepted. The message is shown
	        // even when nothing was deleted.
	        MessageDialog.openInformation(getShell(), TITLE_MST, "선택된 상품 중 총 " + totalItems + "건이 삭제되었습니다.");
	        
		} catch (Exception e) {
	        e.printStackTrace();
	        MessageDialog.openError(getShell(), TITLE_MST, e.getMessage());
	    }
	}
	
	private boolean performDelete(List<ProductDTO> products) {
		if(products.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "삭제할 상품이 없습니다.");
			return false;
		}
		
		// A shop tree row must be selected, because tree[0] is read without a length check. Its
		// command ID decides which delete runs.
		TreeItem[] tree = tree_shop.getSelection();
        String commandID = tree[0].getText(2);
        
        // Both questions must be answered yes. A no on either returns false without deleting
        // anything.
        boolean flag = MessageDialog.openQuestion(getShell(), "상품 삭제", "<주의>\n엠링크와 옐림에서만 삭제되고, 실제 쇼핑몰에서 삭제되지 않습니다.\n선택하신 상품을 삭제하시겠습니까?");
		if(!flag) return false;
		
		int itemCount = products.size();
		boolean confirm = MessageDialog.openQuestion(
            getShell(),
            "삭제 확인",
            String.format("<주의>\n선택하신 상품 %d개를 엠링크와 옐림에서만 삭제하려고 합니다.\n진행하시겠습니까?", itemCount)
        );
        
        if (!confirm) return false;
		
		// start progress
		CommonProgressDialog.get().start("[품단종상품관리] 삭제", 100, 100,
				true);
		try {
			int totalCount = products.size();
			int processedCount = 0;
			
			setValue(String.format("총 %s건에 대해 삭제 작업을 진행합니다.", String.valueOf(totalCount)), 0);
			
			int cnt = 0;
			// "A" deletes by PRODSEQ, while "S" and "U" delete by SENDSEQ. Any other command ID
			// makes no delete call.
			switch (commandID) {
				case "A":
					//옐림 및 엠링크 product 테이블 내 삭제 진행.
					List<String> prodSeqs = products.stream().map(p -> p.getPRODSEQ()).collect(Collectors.toList());
					
					cnt = ProductDAO.get(). deleteProductInfo(prodSeqs);
					
					// progress 
					if(cnt > 0) {
						// Per-product success lines are written only when the DAO reports at least
						// one deleted row. Every product in the list is logged whatever that count
						// is.
						for(ProductDTO dto: products) {
							processedCount++;
							// For example, the 3rd of 8 products gives (int) 37.5, which is 37.
							int progress = (int)(processedCount * 100.0 / totalCount);
							String comment = String.format(" [%s] 상품 삭제 완료", dto.getCompayny_goods_cd());
							setValueProd(comment, progress, dto, null, "YEL_DEL", "성공", "[품단종상품관리 - 삭제] 마스터 상품이 삭제되었습니다.", false);
						}
					}

					break;
				case "S":
				case "U":
					
					List<String> sendseqs = products.stream().map(p -> p.getSENDSEQ()).collect(Collectors.toList());
					
					cnt = ProductDAO.get(). deleteProductIn(sendseqs);
					
					if(cnt > 0) {
						for(ProductDTO dto: products) {
							processedCount++;
							int progress = (int)(processedCount * 100.0 / totalCount);
							String shopInfo = String.format(" [%s - %s]", ShopCommon.getShoppingMallName(dto.getShopcd()), dto.getSHOP_USERID());
							String comment = String.format("%s [%s] 상품 삭제 완료", shopInfo, dto.getCompayny_goods_cd());
							setValueProd(comment, progress, dto, null, "YEL_DEL", "성공", "[품단종상품관리 - 삭제] 상품이 엠링크에서 삭제되었습니다.", true);
						}
					}
					break;
			}
			
			setValue("--------------------------------------------------------------------------------------", 100);
			setValue("총 " + String.valueOf(products.size()) + "건의 상품이 삭제 처리되었습니다.", 100);
			// The final lines stay on screen for 400 ms before finally closes the progress dialog.
			InterruptSource.Thread.sleep(400L);
		} catch (Exception ex) {
			ex.printStackTrace();
			// On an exception, the progress dialog is still closed, but the product list is not
			// refreshed.
			return false;
		} finally {
			CommonProgressDialog.get().end();			
		}
		
		// refresh the product info for the target shopping mall
		search_selectionEvent();
		return true;
	}

}
