package com.qualevex.mlink.yellim.ui;
import com.jogamp.common.util.InterruptSource;
import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.common.YDMAHttpUtil;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.dao.ShoppingmallDAO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductDiscontinueOptionDTO;
import com.qualevex.mlink.yellim.dto.ProductFolderDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.util.ProductDiscontinueUtil;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class ProductDiscontinueDialog  extends Composite {
	
	public static String TITLE_MST = "품단종상품관리";
	private Tree tree_shop;
	private Tree tree_folder;
	private TreeViewer treeViewer_product;
	


	private String _commandID = "A";	//A: 전체, S: 쇼핑몰별, U: 판매자별
	
	private ProductDiscontinueUtil _util;
	

	//contextMenu
	private void fillContextMenu(IMenuManager contextMenu, Viewer viewer) throws Exception {
		contextMenu.add(new GroupMarker("additions"));
		
		// Preview is offered only for mall or seller views, since the URL depends on the row's
		// shop code.
		if( _commandID.equals("S") || _commandID.equals("U") ) {
			contextMenu.add(new Action("보기") { 
				@Override
				public void run() {
					contextMenuShow_clickEvent();
				}
			});
		}

		MenuManager subMenu = new MenuManager( "상태변경", null );
		
		subMenu.add(new Action("품절") { @Override public void run() { contextMenu_clickEvent(4000); } });
		contextMenu.add(subMenu);
		
	}

	private void contextMenuShow_clickEvent() {
		
		TreeItem[] treeItem = treeViewer_product.getTree().getSelection();
		
		// An empty selection returns silently; several rows are refused with a message.
		if( treeItem.length == 0 ) {
			return;
		}
		
		if( treeItem.length > 1 ) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "상품 한개씩 선택하여 진행하여 주십시오.");
			return;
		}
		
		ProductDTO dto = Arrays.stream(treeItem).map(p->(ProductDTO)p.getData()).findFirst().orElse(null);
		
		if( dto.getShopprodno().isEmpty() ) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "쇼핑몰 상품코드(Shopprodno)를 찾을수 없습니다.");
			return;
		}
		
		String shopprodno = dto.getShopprodno();
		String vendorItemId = "";
		String url = "";
		

		try {
			
			//쇼핑몰에 따라 상품미리보기 URL을 만든다.
			switch ( dto.getShopcd() ) {
			case "shop0075" :{
				// The list must hold at least two entries: index 0 replaces shopprodno and index 1
				// is the vendorItemId used in the preview URL.
				List<String> codes = _util.getCoupangProductCodes( dto );
				shopprodno = codes.get(0);
				vendorItemId = codes.get(1);
				
				url = MallCode.getProductPreviewURL1(dto.getShopcd(), shopprodno, vendorItemId);
				
				break; 
				
			}
			case "shop0055" : {
				url = _util.getNaverURL( dto );
				break; 
			}
			case "shop0273" : {
				String domain = _util.getKakaoDomain( dto );
				url = ShopCommon.ProductUrl1(dto.getShopcd(), shopprodno, domain);
				break; 
			}
			
			case "shop0110" :
			case "shop0211" : {
				// These two malls need the seller's user ID in the preview URL.
				url = MallCode.getProductPreviewURL2(dto.getShopcd(), shopprodno, dto.getSHOP_USERID());
				break; 
			}
						
			default			              : {
				url = MallCode.getProductPreviewURL(dto.getShopcd(), shopprodno);
				break;
			}
			}
			
			if( ! url.isEmpty() ) {
				YDMAHttpUtil.browser(url);
			}else {
				MessageDialog.openInformation(getShell(), "쇼핑몰 보기", "쇼핑몰 URL이 없습니다.");
			}
		}catch ( Exception ex ) {
			// Failures here are only printed; the user sees no message.
			ex.printStackTrace();
		}
	}

	private void contextMenu_clickEvent(int processCode) {
		
		// Only 4000 ("1") is wired to a menu item; 9000 maps to "0", 3000 and 2000 to "3", and any
		// other code leaves "9999".
		String processStatus = "9999";
		
		if( processCode == 9000 ) {
			processStatus = "0";
			
		}else if( processCode == 4000 ) {
			processStatus = "1";
			
		}else if( processCode == 3000 || processCode == 2000  ) {
			processStatus = "3";
			
		}		
		
		TreeItem[] treeItem = treeViewer_product.getTree().getSelection();
		

		// The command ID comes from column 2 of the selected shop tree row, not from _commandID,
		// so a shop row must be selected or this index fails.
		TreeItem[] tree = tree_shop.getSelection();
		String commandID = tree[0].getText(2);
		

		int totalCount = 0;

		CommonProgressDialog.get().start("[품단종상품관리] 상태 변경", 100, 100, true);
		try {
			
			List<ProductDTO> products = Arrays.stream(treeItem).map(p->(ProductDTO)p.getData()).collect(Collectors.toList());
			
			// The master update takes only the company goods codes, while the per-mall update
			// takes the full DTOs.
			List<String> productCodes = products.stream().map(p->p.getCompayny_goods_cd()).collect(Collectors.toList());
			
			
			totalCount = products.size();
			setValue(
					String.format("총 %s건에 대해 상태 변경 작업을 진행합니다.", String.valueOf(totalCount)), 
					0
				);
			
			int cnt = 0;
			// "A" updates only the master status; "U" and "S" also update the per-mall status and
			// log it with the flag set. Any other ID updates nothing.
			switch ( commandID ) {
			case "A": {
				//마스터
				cnt = ProductDAO.get().updateProductInfoStatus(productCodes, processStatus);
				logProdDetail(products, cnt, commandID, "YEL_MDY_RCL", "[품단종상품관리 - 상태변경] 마스터 상품 상태가 수정되었습니다.", false);
				
				break;
			}
			case "U": 
			case "S": {
				//마스터
				cnt = ProductDAO.get().updateProductInfoStatus(productCodes, processStatus);
				logProdDetail(products, cnt, commandID, "YEL_MDY_RCL", "[품단종상품관리 - 상태변경] 마스터 상품 상태가 수정되었습니다.", false);
				
				//쇼핑몰.
				cnt = ProductDAO.get().updateProductInStatus(products, processStatus);

				logProdDetail(products, cnt, commandID, "YEL_MDY_RCL", "[품단종상품관리 - 상태변경] 상품 상태가 엠링크에서 수정되었습니다.", true);
				break;
			}
			}
			
			setValue("--------------------------------------------------------------------------------------", 100);
			// This reports totalCount, the number of selected rows, not the count returned by the
			// updates.
			setValue( String.format("총 %s건의 상품이 상태 변경 처리되었습니다.", String.valueOf(totalCount)), 100);
			
			// Keeps the final progress lines visible for 400 ms before the dialog closes.
			InterruptSource.Thread.sleep(400);
			
		} catch (Exception ex) {
			//Error
			ex.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE_MST, ex.getMessage());
		}
		finally {
			// Closing in finally keeps the progress dialog from staying open after a failure.
			CommonProgressDialog.get().end();
		}
		
		
		
		// The refresh runs even when the update failed.
		search_selectionEvent();
	}
	

	
	private void initDataBinding_tree_shop() {
		try {
			TreeItem item = new TreeItem( tree_shop, SWT.NONE );

			ProductDiscontinueOptionDTO searchOption = extractSearchOptionFromDialog();

			try ( IShopProgress loading = new LoadingBar( getShell() ); ) {
				
				List<ShoppingmallDTO> shopDetails = ShoppingmallDAO.get().selectTradingShoppingMallAllData();
				
				// 판매자별 상품 건수를 가져온다.
				List<ProductDTO> prouducts = _util.getShoppingMallTreeItems(searchOption);
				
				//전체를 집계한다.
				long allcnt = prouducts.stream().mapToLong(ProductDTO::getCOUNTS).sum();
				// Columns are name, count, command ID ("A", "S" or "U"), shop code and shop
				// sequence; contextMenu_clickEvent reads the command ID from column 2.
				item.setText(new String[] { "전체", String.valueOf(allcnt), "A", "", "" } );
				
				//쇼핑몰을 로딩한다.
				String commandID = "S";
				for ( String shopCode : MallCode.getTradeShopList() ) {
					
					//SHOPPINGID로 정렬한다.
					List<ShoppingmallDTO> shopInfos = shopDetails.stream().filter(p->p.getSHOPCD().equals(shopCode)).sorted(Comparator.comparing(ShoppingmallDTO::getSHOPPINGID)).collect(Collectors.toList());
					// Malls with no trading account get no row.
					if ( shopInfos == null  || shopInfos.size() == 0 ) {
						continue;
					}
					
					//sub 트리 한개 AddItem한다.
					TreeItem subItem = new TreeItem(item, SWT.NONE);
					
					int count = prouducts.stream().filter(p->p.getShopcd().equals(shopCode)).mapToInt(ProductDTO::getCOUNTS).sum();
					subItem.setText( new String[] { shopInfos.get(0).getSHOPNM(), String.valueOf(count), commandID, shopInfos.get(0).getSHOPCD(), ""} );
					subItem.setData( shopInfos );
					
					//-- 쇼핑몰의 판매자별로 한개씩 AddItem한다.
					for ( ShoppingmallDTO info : shopInfos ) {
						TreeItem subsubItem = new TreeItem(subItem, SWT.NONE);
						
						// Takes the first matching row's count, or 0 when the seller has none.
						// SHOPSEQ is compared as a string against getShopseq().
						int num = (int) prouducts.stream()
													.filter(p->p.getShopcd().equals(shopCode) 
																&& p.getShopseq().equals(String.valueOf(info.getSHOPSEQ()))
															)
													.map(p->p.getCOUNTS())
													.findFirst()
													.orElse(0);
						
						//nicknm1에 별칭이 있는 경우 앞에 달아준다.
						String shoppingid = info.getNICKNM1() != null && info.getNICKNM1().trim().length() != 0
								? info.getNICKNM1().concat("-").concat(info.getSHOPPINGID())
								: info.getSHOPPINGID();
						
						subsubItem.setText( new String[] { 
								shoppingid, 
								String.valueOf(num),
								"U", 
								info.getSHOPCD(), 
								String.valueOf(info.getSHOPSEQ())
						});
						
						//판매자 정보를 데이터로 둔다.
						subsubItem.setData( info );
					}
				}
				
				//펼침 상태를 정한다.
				for ( TreeItem top : tree_shop.getItems() ) {
					for ( TreeItem item1 : top.getItems() ) {
						for ( TreeItem item2 : item1.getItems() ) {
							// Only the root stays open. This runs only when a seller row exists,
							// but every added mall row has at least one, so the root opens
							// whenever any mall is listed.
							top.setExpanded(true);
							item1.setExpanded(false);
							item2.setExpanded(false);
						}
					}
				}
				
			}catch ( Exception ex2) {
				ex2.printStackTrace();
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}

	}

	private void initDataBinding_tree_folder() {
		try {
			try ( IShopProgress p = new LoadingBar( getShell() ); ) {
				List<ProductFolderDTO> folders = _util.getProductFolders();
				// This counts folder rows, not distinct folders; a product in two folders counts
				// twice.
				long totalCount = folders.stream().count();
				
				TreeItem item_folder = new TreeItem( tree_folder, SWT.NONE );
				// Folder rows use a different layout: name, type (T, F or P), key, two blanks,
				// count.
				item_folder.setText(new String[] {"전체",  "T", "", "", "", String.valueOf(totalCount)});

					
				// groupingBy builds a hash map, so folder rows come out in no guaranteed order.
				Map<String, List<ProductFolderDTO>> folderMap = folders.parallelStream().collect(Collectors.groupingBy(ProductFolderDTO::getFOLDER));
							

				for ( String folder : folderMap.keySet() ) {
					long count = folderMap.get(folder).stream().count();
					TreeItem subItem_folder = new TreeItem( item_folder, SWT.NONE );
					subItem_folder.setText(new String[] {folder,  "F", folder, "", "", String.valueOf(count)});
					
					List<ProductFolderDTO> productFolders = folderMap.get(folder);
					for ( ProductFolderDTO productFolder : productFolders ) {
						TreeItem subsubItem_folder = new TreeItem( subItem_folder, SWT.NONE );
						subsubItem_folder.setText(new String[] { productFolder.getCOMPAYNY_GOODS_CD(),  "P", productFolder.getCOMPAYNY_GOODS_CD(), "", "", ""});
					}
				}
				
				for ( TreeItem folderItem : tree_folder.getItems() ) {
					folderItem.setExpanded(true);
				}
			}catch ( Exception ex2) {
				ex2.printStackTrace();
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}

	}

}
