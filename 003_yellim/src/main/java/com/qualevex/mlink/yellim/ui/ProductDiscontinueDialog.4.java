package com.qualevex.mlink.yellim.ui;

import com.jogamp.common.util.InterruptSource;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.dao.CategoryDAO;
import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.dto.CategoryDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductDiscontinueOptionDTO;
import com.qualevex.mlink.yellim.dto.ProductFolderDTO;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.util.ProductDiscontinueUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class ProductDiscontinueDialog extends Composite {
	public static String TITLE_MST = "품단종상품관리";

	private ProductDiscontinueUtil _util;

	private Tree tree_shop;
	private Tree tree_folder;
	private TreeViewer treeViewer_product;

	private Tree tree_category;

	public void initDataBindingCount_tree_folder() {
		// try-with-resources closes the loading bar on both success and exception.
		try (IShopProgress progress = new LoadingBar(this.getShell())) {
			// folder
			List<ProductFolderDTO> cateList = _util.getProductFolders();

			// Counts every folder row, and the root shows this total.
			long allcnt = cateList.stream().count();
			Map<String, List<ProductFolderDTO>> mapList = cateList.parallelStream()
					.collect(Collectors.groupingBy(ProductFolderDTO::getFOLDER));
			TreeItem root = tree_folder.getItems()[0];
			root.setText(5, String.valueOf(allcnt));// 트리건수

			for (TreeItem s : root.getItems()) {
				long count = 0;
				// Column 2 of each folder row is matched against getFOLDER.
				count = mapList.get(s.getText(2)).stream().count();
				s.setText(5, String.valueOf(count));// 트리건수
			} // for

		} catch (Exception e1) {
			e1.printStackTrace();
		} // try

	} // initDataBindingCount_tree_folder

	private void initDataBindingCount_tree_category(String commandID, String shopcd, String shopseq) {
		// Search options are read from the dialog before the loading bar opens.
		ProductDiscontinueOptionDTO productOptionObj = this.extractSearchOptionFromDialog();
		try (IShopProgress progress = new LoadingBar(this.getShell())) {

			// category
			List<CategoryDTO> cateList = new ArrayList<>();

			// Any other commandID leaves the list empty.
			if (commandID.equals("A"))// 월드등록상품
			{
				cateList = CategoryDAO.get().selectCategoryWithProductInfoCount(productOptionObj);// 월드등록상품
			} else if (commandID.equals("S")) {
				cateList = CategoryDAO.get().selectCategoryWithProductInCount(productOptionObj, commandID, shopcd, "");// 등록된상품
			} else if (commandID.equals("U")) {
				cateList = CategoryDAO.get().selectCategoryWithProductInCount(productOptionObj, commandID, shopcd,
						shopseq);// 업로드 대기.
			} // if

			// 하위 카테고리 건수를 상위 카테고리에 합산
			// Level3
			for (CategoryDTO p : cateList.stream().filter(p -> p.getLEVEL() == 3).collect(Collectors.toList())) {
				// Levels are rolled up from 3 to 1 in that order, so each parent sums children
				// that already include their own subtrees. Example: level-4 rows of 2 and 3 under
				// a level-3 row of 1 make it 6, and that 6 then reaches its level-2 parent.
				Long cnt = 0l;
				cnt = cateList.stream().filter(sp -> sp.getPARENT_CODE().equals(p.getCODE()))
						.mapToLong(CategoryDTO::getCOUNTS).sum();
				if (cnt > 0) {
					// The long sum is narrowed to int before it is added.
					p.setCOUNTS(p.getCOUNTS() + cnt.intValue());
				} // if
			} //for
			// Level2
			for (CategoryDTO p : cateList.stream().filter(p -> p.getLEVEL() == 2).collect(Collectors.toList())) {
				Long cnt = 0l;
				cnt = cateList.stream().filter(sp -> sp.getPARENT_CODE().equals(p.getCODE()))
						.mapToLong(CategoryDTO::getCOUNTS).sum();
				if (cnt > 0) {
					p.setCOUNTS(p.getCOUNTS() + cnt.intValue());
				} // if
			} //for
			// Level1
			for (CategoryDTO p : cateList.stream().filter(p -> p.getLEVEL() == 1).collect(Collectors.toList())) {
				Long cnt = 0l;
				cnt = cateList.stream().filter(sp -> sp.getPARENT_CODE().equals(p.getCODE()))
						.mapToLong(CategoryDTO::getCOUNTS).sum();
				if (cnt > 0) {
					p.setCOUNTS(p.getCOUNTS() + cnt.intValue());
				} // if
			} //for

			Map<String, List<CategoryDTO>> cateMap1 = cateList.stream()
					.filter(p -> p.getPARENT_CODE().equals("0")).collect(Collectors.groupingBy(CategoryDTO::getCODE,
							TreeMap::new, // 코드 순서대로 정렬
							Collectors.toList()));

			// Only level-1 rows (parent "0") are summed, and after the rollup they already hold
			// every descendant, so this is the whole-tree total.
			long allcnt = cateList.stream().filter(p -> p.getPARENT_CODE().equals("0"))// 레벨1
					.mapToLong(CategoryDTO::getCOUNTS).sum();// 트리건수
			TreeItem root = tree_category.getItems()[0];
			root.setText(5, String.valueOf(allcnt));// 트리건수

			for (TreeItem s1 : root.getItems()) {
				// Column 2 of each tree row holds the category code used as the map key. Column 5
				// shows the count.
				s1.setText(5, String.valueOf(cateMap1.get(s1.getText(2)).get(0).getCOUNTS()));

				Map<String, List<CategoryDTO>> cateMap2 = cateList.stream()
						.filter(p -> p.getPARENT_CODE().equals(s1.getText(2)))
						.collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, // 코드 순서대로 정렬
								Collectors.toList()));
				for (TreeItem s2 : s1.getItems()) {

					s2.setText(5, String.valueOf(cateMap2.get(s2.getText(2)).get(0).getCOUNTS()));

					Map<String, List<CategoryDTO>> cateMap3 = cateList.stream()
							.filter(p -> p.getPARENT_CODE().equals(s2.getText(2)))
							.collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, // 코드 순서대로 정렬
									Collectors.toList()));

					for (TreeItem s3 : s2.getItems()) {
						s3.setText(5, String.valueOf(cateMap3.get(s3.getText(2)).get(0).getCOUNTS()));

						Map<String, List<CategoryDTO>> cateMap4 = cateList.stream()
								.filter(p -> p.getPARENT_CODE().equals(s3.getText(2)))// 레벨4
								.collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, // 코드 순서대로 정렬
										Collectors.toList()));
						// The level-4 loop is skipped when no row has this level-3 code as its
						// parent.
						if (cateMap4.size() >= 1) {

							for (TreeItem s4 : s3.getItems()) {
								s4.setText(5, String.valueOf(cateMap4.get(s4.getText(2)).get(0).getCOUNTS()));
							} // for
						} // if
					} //for
				} // for

			} // for

		} catch (Exception e1) {
			e1.printStackTrace();
		} // try
	} // initDataBindingCount_tree_category

	private void toolItem_restore_selectionEvent() {
		TreeItem[] treeItem = treeViewer_product.getTree().getSelection();
		TreeItem[] tree = tree_shop.getSelection();
		// Column 2 of the selected shop row holds the command: "A", "S" or "U".
		String commandID = tree[0].getText(2);
		int totalCount = 0;
		if (treeItem.length == 0) {
			MessageDialog.openInformation(this.getShell(), TITLE_MST,
					"정상 대상 상품 선택 후에 다시 진행하여 주시기 바랍니다.");
			return;
		} // if

		int cnt = 0;
		// Started before try so the finally block always ends it.
		CommonProgressDialog.get().start("[품단종상품관리] 정상 대상으로 변경", 100, 100, true);
		try {

			// 선택된 상품의 product_code 목록
			List<ProductDTO> products = Arrays.stream(treeItem).map(p -> (ProductDTO) p.getData()).collect(Collectors.toList());
			List<String> productCodes = products.stream().map(p -> p.getCompayny_goods_cd()).collect(Collectors.toList());
			totalCount = products.size();
			setValue(String.format("총 %s건에 대해 '정상 대상으로 변경' 작업을 진행합니다.", String.valueOf(totalCount)), 0);
			switch (commandID) {
			case "A":// 월드등록상품
				cnt = ProductDAO.get().updateProductInfoStatus(productCodes, "0");
				logProdDetail(products, cnt, commandID, "YEL_MDY"
						, "[품단종상품관리 - 정상대상변경] 마스터 상품이 정상 대상으로 수정되었습니다.", false);				
				break;
			case "S":// 등록된상품
			case "U":// 업로드 대기
				cnt = ProductDAO.get().updateProductInfoStatus(productCodes, "0");
				logProdDetail(products, cnt, commandID, "YEL_MDY"
						, "[품단종상품관리 - 정상대상변경] 마스터 상품이 정상 대상으로 수정되었습니다.", false);
				
				// "S" and "U" also reset the In table status, while "A" changes only the master
				// status.
				cnt = ProductDAO.get().updateProductInStatus(products, "0");// 등록된상품인 경우 , In table status 0 sign
				logProdDetail(products, cnt, commandID, "YEL_MDY"
						, "[품단종상품관리 - 정상대상변경] 상품이 엠링크에서 정상 대상으로 수정되었습니다.", true);
				
				break;
			default:
				break;
			} // switch
			setValue("--------------------------------------------------------------------------------------",100);
			setValue(String.format("총 %s건의 상품이 정상 대상으로 변경 처리되었습니다.",String.valueOf(totalCount)),100);
			// Pauses 400 ms so the final messages stay in the progress dialog before finally
			// closes it.
			InterruptSource.Thread.sleep(400L);
		} catch (Exception e2) {
			e2.printStackTrace();
			MessageDialog.openInformation(this.getShell(), ProductDiscontinueDialog.TITLE_MST, e2.getMessage());
		} finally {
			CommonProgressDialog.get().end();
		} // try
		// Runs after finally, so the list is searched again even when the update failed.
		search_selectionEvent();
	} // toolItem_restore_selectionEvent

	/**
	 * 단종/품절상품관리에 대한 로그 저장 
	 */
	private void logProdDetail(List<ProductDTO> products, int cnt, String commandID, String jobType, String logMsg, boolean isProdIn) {
		// Nothing is logged when no rows were updated. Each product is logged with the same total
		// count, not its own result.
		if (cnt > 0) {
			for(ProductDTO product : products) {
				String shopInfo = "";
				String comment = "";
				if(isProdIn) { //등록상품
					shopInfo = String.format(" [%s - %s]", 
							ShopCommon.getShoppingMallName(product.getShopcd())
							, product.getSHOP_USERID());
					comment = String.format("%s [%s] 상품이 엠링크에서 수정되었습니다."
							, shopInfo
							, product.getCompayny_goods_cd());
				} else {
					// shopInfo stays empty here, so master entries start with just the product
					// code.
					comment = String.format("%s [%s] 마스터 상품이 수정되었습니다."
							, shopInfo
							, product.getCompayny_goods_cd());
				}				
				CommonProgressDialog.get().setValueProd(comment, cnt, product, null
						, jobType, "성공"
						, logMsg, isProdIn);
			}
			
		}
	}

	/**
	 * 옵션 단종 처리
	 */
	private void toolItem_optSoldOut_selectionEvent() {
		try {
			ProductOptionDiscontinueSelectDialog dialog = new ProductOptionDiscontinueSelectDialog(this.getShell());
			dialog.open();
		} catch(Exception e) {
			e.printStackTrace();
		}
	} // toolItem_optSoldOut_selectionEvent
	
	/**
	 * 품단종 처리
	 * 목록의 상품으로 품단종 처리 다이얼로그를 연다.
	 */
	private void toolItem_prcDiscontinue_selectionEvent() {
		// All rows in the list are passed, whether or not they are selected.
		TreeItem[] treeItem = treeViewer_product.getTree().getItems();// 목록의 전체 상품

		if (treeItem.length == 0) {
			MessageDialog.openInformation(this.getShell()
					, TITLE_MST, "품단종 처리할 상품을 선택 후에 다시 진행하여 주시기 바랍니다."
			);
			return;
		} // if

		try {
			List<ProductDTO> selectedProducts = Arrays.asList(treeItem).stream()
					.map(p -> (ProductDTO) p.getData())
					.collect(Collectors.toList());
			
			ProductDiscontinueSelectDialog dialog = new ProductDiscontinueSelectDialog(this.getShell(), selectedProducts);		
			dialog.open();
			// Re-searches once open() returns, so the list reflects the dialog's changes.
			search_selectionEvent();//조회 동작

		} catch (Exception e2) {
			e2.printStackTrace();
		}
		
	} //toolItem_prcDiscontinue_selectionEvent

} // class
