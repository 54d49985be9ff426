package com.qualevex.mlink.yellim.ui;

import com.jogamp.common.util.InterruptSource;
import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.dao.ShoppingmallDAO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductDiscontinueOptionDTO;
import com.qualevex.mlink.yellim.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.dto.ResultSearchDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.factory.ProductProcessFactory;
import com.qualevex.mlink.yellim.helper.DateHelper;
import com.qualevex.mlink.yellim.helper.LoginHelper;
import com.qualevex.mlink.yellim.provider.TreeProductProvider2;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.util.ProductDiscontinueUtil;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class ProductDiscontinueDialog extends Composite {
	public static String TITLE_MST = "품단종상품관리";
	
	private ProductDiscontinueUtil _util;
	
	private TreeViewer treeViewer_product;
	private Tree tree_shop;
	
	private Label lb_pageLastIndex;

	private Combo cb_pageIndex;
	private CustomCombo ccb_pageIndex;
	private CustomCombo ccb_pageQty;
	
	/**
	 * Only products with options have child rows, so only those are expanded. The loading bar is
	 * closed by try-with-resources.
	 */
	private void btn_gridUnfold_selectionEvent() {
		try {
			List<ProductDTO> input = (List<ProductDTO>)treeViewer_product.getInput();
			List<ProductDTO> treeProducts = input.stream().filter(p -> p.getOPTIONS().size() > 0).collect(Collectors.toList());
			try (IShopProgress dlg = new LoadingBar(getShell())){
				if(treeProducts.size() > 0) {
					treeViewer_product.setExpandedElements(treeProducts.toArray());
				}
			}catch(Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Setting the input to null and back rebuilds the tree, which leaves every row collapsed.
	 */
	private void btn_gridFold_selectionEvent() {
		List<ProductDTO> input = (List<ProductDTO>)treeViewer_product.getInput();
		treeViewer_product.setInput(null);
		treeViewer_product.setInput(input);
	}

	
	private void btn_selectDiscontinue_selectionEvent() {
		TreeItem[] items = treeViewer_product.getTree().getSelection();
		if(items.length == 0) {
			MessageDialog.openInformation(getShell(), "알림", "품단종 처리할 상품을 선택해 주세요.");
			return;
		}
		
		// This status number goes both to the shop process and to the local status update.
		int shoppingmallTductNo = 4000; //삭제면 4000
		String removeYn = "1";
		
		try {
			CommonProgressDialog.get().start("[품단종상품관리] 선택 상품 품단종", 100, 100, true);
			
			List<ProductDTO> products = Arrays.stream(items)
											  .map(x -> (ProductDTO)x.getData())
											  .collect(Collectors.toList());
			
			// Products are grouped by shop code and then by shopseq, so the shop info and the
			// modify processor are looked up once per account. groupingBy throws
			// NullPointerException on a null key, and the outer catch then shows the message.
			Map<String, List<ProductDTO>> shopGrouping = products.stream().collect(Collectors.groupingBy(ProductDTO::getShopcd));
			
			for(String shopcd : shopGrouping.keySet()) {
				List<ProductDTO> shopProducts = shopGrouping.get(shopcd);
				
				Map<String, List<ProductDTO>> shopIdGrouping = shopProducts.stream().collect(Collectors.groupingBy(ProductDTO::getShopseq));
				for(String shopseq : shopIdGrouping.keySet()) {
					List<ProductDTO> products2 = shopIdGrouping.get(shopseq);
					
					ShoppingmallDTO shoppingmall = ShoppingmallDAO.get().selectShoppingmallInfo(shopcd, shopseq);
					IProductModifyProcess shopProduct = ProductProcessFactory.get().getProductModifyObject(shopcd);
					
					int index = 0;
					int processPageIndex = 0;
					int totalPageIndex = 0;
					int shopProductsTotalCount = products2.size();
					
					int firstLoadQty = 25;
					
					// Integer division plus a remainder page gives the page count: 60 products
					// make 2 full pages and 1 partial page.
					int cnt = products2.size()/firstLoadQty;
					int surplus = products2.size()%firstLoadQty;
					totalPageIndex = cnt + (surplus > 0 ? 1:0);
					
					// This keeps the page count at least 1. groupingBy never builds an empty
					// group, so products2 always holds at least one product here.
					if(totalPageIndex == 0) {
						totalPageIndex = 1;
					}
					
					String shopinfo = String.format("[%s - %s(%s)]", shoppingmall.getSHOPNM(), shoppingmall.getSHOPPINGID(), shoppingmall.getNICKNM1());
					if(shopProductsTotalCount > 0) {
						setValueBack(shopinfo + " 전체 " + String.valueOf(shopProductsTotalCount) + "개 " + String.valueOf(totalPageIndex) + " 페이지의 품단종 처리를 시작합니다.", 0);
						
						for (ProductDTO product : products2) {
							index++;
							
							ProductModifyProcessDTO process = new ProductModifyProcessDTO();
							process.setPRODUCT(product);
							process.setSHOPINFO(shoppingmall);
							process.setPROCESS_STATUS(shoppingmallTductNo);

							// 쿠키로그인
							if(shopcd.equals("shop0004") || shopcd.equals("shop0106") || shopcd.equals("shop0055") || shopcd.equals("shop0067") || shopcd.equals("shop00671") || shopcd.equals("shop0068") ||
							   shopcd.equals("shop00681") || shopcd.equals("shop0003") || shopcd.equals("shop00031") || shopcd.equals("shop0076") || shopcd.equals("shop0110") || shopcd.equals("shop0075") || shopcd.equals("shop0007")) {
								process.setCOOKIES(LoginHelper.loginCookie(shoppingmall));
							}
							
							// Each product has its own try block, so one failure is logged to the
							// progress dialog and the loop moves on to the next product.
							try {
								ResultProcessDTO result = shopProduct.modifyProcess(process, "YEL_DEL_MNL", "[품단종상품관리 - 선택상품품단종] 상품을 쇼핑몰에서 삭제 처리했습니다.");
								// A result code of 0 is the only case that changes local rows.
								// Shops outside both lists below keep their local rows even on
								// success.
								if(result.getRESULT_CODE() == 0) {
									String msg = String.format(" %s [%s]\n → 쇼핑몰 품단종 작업이 모두 완료되었습니다. %s", shopinfo, product.getCompayny_goods_cd(), DateHelper.getCurrentTimeString());
									
									// 이 쇼핑몰들은 삭제 대신 품단종 상태로 변경
									if(shopcd.equals("shop0004") || shopcd.equals("shop0076") || shopcd.equals("shop0287") || shopcd.equals("shop0372")|| shopcd.equals("shop0273")) {
										int resultProduct = ProductDAO.get().updateProductInStatus(Arrays.asList(product.getSENDSEQ()), removeYn, shoppingmallTductNo);
										// Options are marked sold out only when exactly one
										// product row was updated.
										if(resultProduct == 1) {
											ProductDAO.get().updateOptProductInSoldout(Arrays.asList(product.getSENDSEQ()));
											String convertNewLinkMsg = String.format(" %s [%s] %s\n → 품단종 처리되었습니다.", shopinfo, product.getCompayny_goods_cd(), product.getGoods_nm());
											setValueBackProd(convertNewLinkMsg, 50, product, null, "YEL_DEL_MNL", "성공", "[품단종상품관리 - 선택상품품단종] 상품이 엠링크에서 품단종 상태로 변경되었습니다.", true);
										}
									}else if(shopcd.equals("shop0003") || shopcd.equals("shop00031") || shopcd.equals("shop0055") || shopcd.equals("shop00671") || shopcd.equals("shop00681") || shopcd.equals("shop0075") || shopcd.equals("shop9984") || shopcd.equals("shop0106") || shopcd.equals("shop9982") || shopcd.equals("shop0110")) {
										int resultProduct = ProductDAO.get().deleteProductIn(Arrays.asList(product.getSENDSEQ()));
										// Options are deleted only when exactly one product row
										// was deleted.
										if(resultProduct == 1) {
											ProductDAO.get().deleteOptProductIn(Arrays.asList(product.getSENDSEQ()));
											String convertNewLinkMsg = String.format(" %s [%s] %s\n → 정상 삭제 처리되었습니다.", shopinfo, product.getCompayny_goods_cd(), product.getGoods_nm());
											setValueBackProd(convertNewLinkMsg, 50, product, null, "YEL_DEL_MNL", "성공", "[품단종상품관리 - 선택상품품단종] 상품이 엠링크에서 삭제되었습니다.", true);
										}
									}
								} else {
									String msg = String.format(" %s [%s]\n → 품단종 작업에 실패했습니다.", shopinfo, product.getCompayny_goods_cd());
									setValueBackProd(msg, 50, product, null, "YEL_DEL_MNL", "실패", "실패 처리되었습니다.", true);									
								}
								
								// These shops get an extra 2 second pause after every product, on
								// top of the page pause.
								if(shopcd.equals("shop0067") || shopcd.equals("shop00671") || shopcd.equals("shop0068") || shopcd.equals("shop00681")) {
									InterruptSource.Thread.sleep(2000);
								}
								
								// Page reports fire every 25 products and at the last one. With 60
								// products, totalPageIndex is 2 + 1 = 3 and reports come at index
								// 25, 50 and 60, each followed by a 2 second pause.
								if(index == shopProductsTotalCount || index % firstLoadQty == 0) {
									processPageIndex++;
									setValueBack(shopinfo + " 전체 페이지 " + totalPageIndex + " 중 " + String.valueOf(processPageIndex) + " 페이지 상품이 처리되었습니다.", 0);
									
									InterruptSource.Thread.sleep(2000);
								}
							}catch(Exception e2) {
								e2.printStackTrace();
								CommonProgressDialog.get().setValue("[" + product.getCompayny_goods_cd() + "] 품단종 처리 중 에러 발생 : " + e2.getMessage(), 50);
							}
						}
						setValueBack(shopinfo + " 품단종 종료", 100);
						setValueBack("--------------------------------------------------------------------------------------", 100);
					} else {
						setValueBack("[" + shoppingmall.getSHOPNM() + "-" + shoppingmall.getSHOPPINGID() + "] 품단종 대상 상품이 없습니다.", 0);
					}
				}
			}
			InterruptSource.Thread.sleep(400);
		}catch(Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE_MST, e.getMessage());
		}finally {
			CommonProgressDialog.get().end();
		}
	
		search_selectionEvent();
	}
	
	/**
	 * Changing the page size starts again from the first page. The page combo is rebuilt from the
	 * new total page count and set to "1".
	 */
	private void cb_pageQty_selectionEvent() {
		try {
			TreeProductProvider2.itemsPerPage = Integer.parseInt(ccb_pageQty.getSelectionValue());
			setPageInfo(TreeProductProvider2.currentPageIndex, TreeProductProvider2.itemsPerPage);
			ProductDiscontinueOptionDTO option = extractSearchOptionFromDialog();
			option.setSearchPage(0);
			
			// A shop row must be selected. Columns 2, 3 and 4 of the first selected row hold the
			// command ID, shop code and shop seq.
			TreeItem[] items = tree_shop.getSelection();
			String commandID = items[0].getText(2);
			String shopCode = items[0].getText(3);
			String shopSeq = items[0].getText(4);
			
			try (IShopProgress dlg = new LoadingBar(getShell())){
				List<ProductDTO> list = _util.getGridItems(option, commandID, shopCode, shopSeq, false);
				
				treeViewer_product.setInput(null);
				treeViewer_product.setInput(list);
				
				ccb_pageIndex.clear();
				ResultSearchDTO searchTotalInfo = _util.getProductTotalPage(option, commandID, shopCode, shopSeq); 
				for(int i=0; i<searchTotalInfo.getTOTAL_PAGE(); i++) {
					ccb_pageIndex.add(String.valueOf(i+1), String.valueOf(i+1), i);
				}
				ccb_pageIndex.selectValue("1");
				
				lb_pageLastIndex.setText(" / " + String.valueOf(searchTotalInfo.getTOTAL_PAGE()));
			}catch(Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	private void btn_gridBack_selectionEvent() {
		try {
			// The combo index is zero-based and currentPageIndex is one-based. The previous page's
			// one-based number therefore equals currIndex: index 2 (page 3) gives page 2.
			int currIndex = cb_pageIndex.getSelectionIndex();
			int prevIndex = currIndex - 1;
			// Index 0 is the first page, so there is nothing to go back to.
			if(prevIndex == -1) {
				MessageDialog.openInformation(getShell(), TITLE_MST, "처음 페이지 입니다.");
				return;
			}
			
			if(currIndex == 0) {
				TreeProductProvider2.currentPageIndex = 1;
			}else {
				TreeProductProvider2.currentPageIndex = currIndex;
			}
			
			setPageInfo(TreeProductProvider2.currentPageIndex, TreeProductProvider2.itemsPerPage);
			ccb_pageIndex.select(prevIndex);
			
			ProductDiscontinueOptionDTO dto = extractSearchOptionFromDialog();
			
			TreeItem[] items = tree_shop.getSelection();
			String commandID = items[0].getText(2);
			String shopCode = items[0].getText(3);
			String shopSeq = items[0].getText(4);
			
			try (IShopProgress dlg = new LoadingBar(getShell())){
				List<ProductDTO> list = _util.getGridItems(dto, commandID, shopCode, shopSeq, false);
				treeViewer_product.setInput(null);
				treeViewer_product.setInput(list);
			}catch(Exception e) {
				e.printStackTrace();
				MessageDialog.openError(getShell(), TITLE_MST, e.getMessage());
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	

	private void cb_pageIndex_selectionEvent() {
		try {
			// Combo values are one-based page numbers.
			TreeProductProvider2.currentPageIndex = Integer.parseInt(ccb_pageIndex.getSelectionValue());
			setPageInfo(TreeProductProvider2.currentPageIndex, TreeProductProvider2.itemsPerPage);
			
			ProductDiscontinueOptionDTO dto = extractSearchOptionFromDialog();
			// The search page is zero-based, so a selected value of 3 searches page 2.
			dto.setSearchPage(TreeProductProvider2.currentPageIndex - 1);
			
			TreeItem[] items = tree_shop.getSelection();
			String commandID = items[0].getText(2);
			String shopCode = items[0].getText(3);
			String shopSeq = items[0].getText(4);
			
			try (IShopProgress dlg = new LoadingBar(getShell())){
				List<ProductDTO> list = _util.getGridItems(dto, commandID, shopCode, shopSeq, false);
				
				treeViewer_product.setInput(null);
				treeViewer_product.setInput(list);
			}catch(Exception e) {
				e.printStackTrace();
				MessageDialog.openError(getShell(), TITLE_MST, e.getMessage());
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
}
