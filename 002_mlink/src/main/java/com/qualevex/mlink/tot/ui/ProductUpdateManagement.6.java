package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ProductUpdateManagement extends Composite {
	
	/**
	 * Used as the title of every message box in this view.
	 */
	public static String TITLE = "상품수정";
	/**
	 * Captured at construction and used as the parent of the loading bars in delete().
	 */
	final Shell shell = this.getShell();
	
	private Combo cb_paing, cb_choicepage;
    GridTableViewer gridTableViewer;
    Grid grid;
    private ShopCombo scb_listall;
    
    int allcount=0;
	
	private int totalpage;
	/**
	 * Keys are page numbers looked up by the text of cb_paing, so they must match its labels ("1",
	 * "2", ...).
	 */
	Map<Integer, List<ProductItemDto>> totalList = null;
	
    protected void save() {
		try {
			
			List<ProductItemDto> params = new ArrayList<ProductItemDto>();
			
			YDMAStringUtil.Print();
			// Items ticked by checkbox on any page take priority. Grid row selection is used only
			// when nothing is ticked, and only for the current page.
			if(scb_listall.getSelectionValue().equals("S")) { //선택
				
				List<ProductItemDto> checkedItems = new ArrayList<>();
				for (int key : totalList.keySet()) {
					totalList.get(key).stream().filter(ProductItemDto::isSelect_checkBox)
					.forEach(checkedItems::add);
				}
				
				if(!checkedItems.isEmpty()) {
					params.addAll(checkedItems);
				}else {
					int selectedRowNoMst[] = grid.getSelectionIndices();
					
					
					if (selectedRowNoMst.length == 0) {
						MessageDialog.openInformation(this.getShell(), TITLE, "선택된 상품이 없습니다. 다시 확인 부탁드립니다.");
						return;
					}
					
					List<String> idList = getGridIdSelectionList();
					
					for(String prodSeq : idList) {
						// Only the first item on the current page with a matching icode is added
						// for each selected id.
						totalList.get(Integer.parseInt(cb_paing.getText()))
						.stream()
						.filter(p->p.getIcode().equals(prodSeq))
						.findFirst()
						.ifPresent(item->params.add(item));
					}
				}
			}else if(scb_listall.getSelectionValue().equals("A")) { //전체
				for (int key : totalList.keySet()) {
					params.addAll(totalList.get(key));
					// Selecting every row means the grid.remove after a successful update clears
					// all rows.
					grid.selectAll();
				}
			}else if(scb_listall.getSelectionValue().equals("P")) { //페이지
				
				int currentPage = Integer.parseInt(cb_paing.getText());
				params.addAll(totalList.get(currentPage));
			}
			
			// Read after the branches, so the select-all done for "A" is included.
			int selectedRowNoMst[] = grid.getSelectionIndices();
			
			// The update is sent only for login type 2. For any other type, nothing is sent and no
			// message is shown.
			if(YDMASessonUtil.getLoginType() == 2) {
				if(DomesinShopDao.get().excelUpdateOrdInfo(params)){
		    		MessageDialog.openInformation(this.getShell(), TITLE, "해당 상품을 수정했습니다.");
		    		grid.remove(selectedRowNoMst);
		    		grid.refreshData();
		    	}else {
		    		MessageDialog.openInformation(this.getShell(), TITLE, "오류가 발생하여 해당 상품을 수정하지 못했습니다.");
		    	}
			}
			
			
		} catch (Exception e) {
			MessageDialog.openInformation(this.getShell(), TITLE, "오류가 발생하여 해당 상품을 수정하지 못했습니다." + e);
		}
	}
	
    protected void delete() {
    	try {
    	try {
    		
    		List<ProductItemDto> params = new ArrayList<ProductItemDto>();
			
    		boolean retVal = false;
    		// Stays empty for "A" and "P"; only "S" fills it.
    		int selectedRowNoMst[] = {};
    		
    		if(scb_listall.getSelectionValue().equals("S")) { //선택
    			
    			// 화면의 행선택값 취득
				selectedRowNoMst = grid.getSelectionIndices();
				
				if (selectedRowNoMst.length == 0) {
					MessageDialog.openInformation(this.getShell(), TITLE, "선택된 상품이 없습니다. 다시 확인 부탁드립니다.");
					return;
				}
				List<String> idList = getGridIdSelectionList();
				
				retVal = MessageDialog.openQuestion(getShell(), TITLE, idList.size() + "개의 상품을 삭제하시겠습니까?");
				
				if(retVal) {
					
					// Rows are removed from the grid first. The matching items are then removed
					// from the current page list by icode, and removeIf drops every item sharing
					// that icode.
					grid.remove(selectedRowNoMst);
					
					for(String prodSeq : idList) {
						totalList.get(Integer.parseInt(cb_paing.getText()))
						.removeIf(p->p.getIcode().equals(prodSeq));
					}
					
					MessageDialog.openInformation(this.getShell(), TITLE, "해당 상품을 삭제했습니다.");
					grid.refreshData();
					
					// The loading bar is closed by try-with-resources even if PageRefresh throws.
					try (IShopProgress loading = new ShopLoadingBar(shell);){
	        			PageRefresh();
	        		}
				}
			}else if(scb_listall.getSelectionValue().equals("A")) { //전체
				
				for (int key : totalList.keySet()) {
					params.addAll(totalList.get(key));
				}
				
				retVal = MessageDialog.openQuestion(getShell(), TITLE, "전체 자료 " + params.size() + "개의 상품을 삭제하시겠습니까?");
				if(retVal) {
					
					// From here totalList is null until the list is loaded again.
					totalList = null;
					gridTableViewer.setInput(null);
					
					MessageDialog.openInformation(this.getShell(), TITLE, "전체 상품을 삭제했습니다.");
					
					allcount=0;
					totalpage=0;
					
					// allcount and totalpage are zeroed first so countReset shows zero counts and
					// pages.
					countReset(); // 전체 삭제하면 카운트(건수) 및 페이지숫자 초기화
				}
			}else if(scb_listall.getSelectionValue().equals("P")) { //페이지
				
				List<String> idList = getCurrentPageGridIdList();
				
				retVal = MessageDialog.openQuestion(getShell(), TITLE, 
						 "현재 페이지 " + idList.size() + "개의 상품을 삭제하시겠습니까?");
				if(retVal) {
					
					for(String prodSeq : idList) {
						totalList.get(Integer.parseInt(cb_paing.getText()))
						.removeIf(p->p.getIcode().equals(prodSeq));
					}
					
					MessageDialog.openInformation(this.getShell(), TITLE, "현재 페이지 상품을 삭제했습니다.");
					grid.refreshData();

					try (IShopProgress loading = new ShopLoadingBar(shell);){
	        			PageRefresh();
	        		}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(this.getShell(), TITLE, "오류가 발생하여 해당 상품을 등록하지 못했습니다.\n" + e.getMessage());
		}
    	} catch (Throwable undeclared$) {
    		throw rethrow$(undeclared$);
    	}
	}
    
    protected void imageTextSearch() {
    	try {
    		String selectedValue = scb_listall.getSelectionValue();
    		List<ProductItemDto> itemsToProcess = new ArrayList<>();
    		
    		// 선택된 범위의 상품 가져오기
			if(selectedValue.equals("S")) { // 선택
				for (int key : totalList.keySet()) {
					totalList.get(key).stream()
					.filter(ProductItemDto::isSelect_checkBox)
					.forEach(itemsToProcess::add);
				}
			}else if(selectedValue.equals("A")) { // 전체
				for (int key : totalList.keySet()) {
					itemsToProcess.addAll(totalList.get(key));
				}
			}else if(selectedValue.equals("P")) { // 페이지
				int currentPage = Integer.parseInt(cb_paing.getText());
				itemsToProcess.addAll(totalList.get(currentPage));
			}
			
			// Checked before asking for confirmation, so an empty scope never opens the progress
			// dialog.
			if(itemsToProcess.isEmpty()) {
				MessageDialog.openInformation(getShell(), TITLE, "선택된 상품이 없습니다.");
				return;
			}
			
			boolean confirm = MessageDialog.openQuestion(getShell(), "이미지 텍스트 검색", 
				String.format("%d개의 상품에서 텍스트를 검색하시겠습니까?", itemsToProcess.size()));
				
			if(confirm) {
				ProgressMonitorDialog dialog = new ProgressMonitorDialog(getShell());
				
				// Runs in a forked, cancelable thread. UI widgets must not be touched here, so
				// results are posted to the display thread with asyncExec.
				dialog.run(true, true, monitor -> {
					// 이미지에서 텍스트 감지
					List<ProductItemDto> filteredList = detectTextInImage(itemsToProcess, monitor);
					
					Display.getDefault().asyncExec(() -> {
						if(!filteredList.isEmpty()) {
							
							// On a non-empty result the filtered items replace the whole list,
							// regrouped by the page size in cb_choicepage. An empty result leaves
							// the current list and grid unchanged.
							gridTableViewer.setInput(filteredList);
							
							totalList = ShopCommon.getBlockGroup(Integer.parseInt(cb_choicepage.getText()), filteredList.size(), filteredList);
							totalpage = totalList.size(); // 구한 페이지 전역변수 저장
							
							cb_paing.removeAll(); // 기존 콤보아이템을 모두 제거처리
									
							for(int i = 0; i < totalpage; i++) { // 페이지 수 만큼 콤보아이템에 추가
								// Index i shows label i+1, so index 0 shows "1". This keeps the
								// labels usable as totalList keys.
								cb_paing.add(String.valueOf(i+1), i);
							}
							
							cb_paing.select(0); // 콤보목록 0번째 선택처리
							
							countReset(); // 건수 및 페이지건수 일괄리셋
							
							MessageDialog.openInformation(getShell(), "이미지 텍스트 검색 결과", 
								String.format("%d개의 상품에서 텍스트가 감지되었습니다.", filteredList.size()));
						}else {
							MessageDialog.openInformation(getShell(), "이미지 텍스트 검색 결과", 
							"텍스트가 감지된 상품이 없습니다.");
						}
					});
				});
			}
    	}catch(Exception e) {
    		e.printStackTrace();
    		MessageDialog.openError(getShell(), TITLE, "작업 중 오류가 발생했습니다: " + e.getMessage());
    	}
	}
    
    protected void imageTextRemove() {
    	try {
    		String selectedValue = scb_listall.getSelectionValue();
    		List<ProductItemDto> itemsToProcess = new ArrayList<>();
    		
    		// 선택된 범위의 상품 가져오기
			if(selectedValue.equals("S")) { // 선택
				for (int key : totalList.keySet()) {
					totalList.get(key).stream()
					.filter(ProductItemDto::isSelect_checkBox)
					.forEach(itemsToProcess::add);
				}
			}else if(selectedValue.equals("P")) { // 페이지
				int currentPage = Integer.parseInt(cb_paing.getText());
				itemsToProcess.addAll(totalList.get(currentPage));
			}else if(selectedValue.equals("A")) { // 전체
				for (int key : totalList.keySet()) {
					itemsToProcess.addAll(totalList.get(key));
				}
			}
			
			if(itemsToProcess.isEmpty()) {
				MessageDialog.openInformation(getShell(), TITLE, "선택된 상품이 없습니다.");
				return;
			}
			
			boolean confirm = MessageDialog.openQuestion(getShell(), "이미지 텍스트 제거", 
				String.format("%d개의 상품의 이미지에서 텍스트를 제거하시겠습니까?", itemsToProcess.size()));
				
			if(confirm) {
				ProgressMonitorDialog dialog = new ProgressMonitorDialog(getShell());
				
				dialog.run(true, true, monitor -> {
					// 이미지에서 텍스트 제거
					List<ProductItemDto> processedList = removeImageText(itemsToProcess, monitor);
					
					Display.getDefault().asyncExec(() -> {
						// The grid is left as it is here; only the number of processed items is
						// reported.
						if(!processedList.isEmpty()) {
							// 그리드뷰 새로고침하지 않음
							MessageDialog.openInformation(getShell(), "이미지 텍스트 제거 완료", 
								String.format("%d개의 상품의 이미지에서 텍스트가 성공적으로 제거되었습니다.", processedList.size()));
						}else {
							MessageDialog.openInformation(getShell(), "이미지 텍스트 제거 결과", 
							"텍스트가 제거된 상품이 없습니다.");
						}
					});
				});
			}
    	}catch(Exception e) {
    		e.printStackTrace();
    		MessageDialog.openError(getShell(), TITLE, "작업 중 오류가 발생했습니다: " + e.getMessage());
    	}
	}

	int sendFailCnt=0;
	
	private Text text;
	private Button btn_help;
	private Button btn_delete;
	private Button btn_search_img_text;
	private Button btn_remove_img_text;
	private Label lblNewLabel_2;
}
