package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.Product11stManagerService;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.jobLog.JobLogDetail;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.SWTResourceManager;

public class Product11stManager extends Composite {
	private Tree tree;
	
	final Shell shell = super.getShell();
	private TabFolder tabFolder_top;
	private TabFolder tabFolder_bottom;
	
	private Composite composite_bottom;
	protected void openJobLogDetail(String cont) {
		JobLogDetail dig = new JobLogDetail(getShell(), this, cont);
		dig.open();
	}
	
	/**
	 * Only the first and last characters after trimming are checked; the content is not parsed, so
	 * any text wrapped in matching brackets counts as JSON.
	 */
	private boolean isJsonFormat(String msg) {
	    if (msg == null) {
	        return false;
	    }
	    
	    msg = msg.trim();  // 좌우 공백 제거
	    
	    // JSON 배열인 경우
	    if (msg.startsWith("[") && msg.endsWith("]")) {
	        return true;
	    }
	    // JSON 객체인 경우
	    if (msg.startsWith("{") && msg.endsWith("}")) {
	        return true;
	    }
	    
	    return false;
	}
	
	private void resetTabFolderListeners()
	{
		// 상단 탭의 MouseDown 리스너 모두 제거
		for(Listener lis : tabFolder_top.getListeners(SWT.MouseDown)){
			tabFolder_top.removeListener(SWT.MouseDown,lis );
        }
	}
	private void setEditer()
	{
		try {
		List<ShopProductDto> grdlist = new ArrayList<ShopProductDto>();
		try {
			grdlist = getSelectionList();
		} catch (Exception e) {
			MessageDialog.openInformation(shell, "동기화", "상품조회 시 오류가 발생하였습니다." + e);
			return;
		}
		if (grdlist.size() == 0) {
			MessageDialog.openInformation(shell, TITLE_MST, "상품을 선택하시기 바랍니다.");
			return;
		}

		TreeItem item[] = tree.getSelection();
		String shopCd = "";
		if (item.length > 0) {
			// The shop code comes from column 2 of the first selected row; with no selection it
			// stays empty and fails the check below.
			shopCd = item[0].getText(2);
		}

		// Only these two shop codes may change the editor.
		if ((!shopCd.equals("shop0075")) && (!shopCd.equals("shop0055"))) {
			MessageDialog.openInformation(shell, TITLE_MST, "에디터변경은 쿠팡과 스마트스토어만 지원됩니다.");
			return;
		}
		
		// The loading bar closes even if the call throws; the exception is only printed, and the
		// page still refreshes afterwards.
		try (IShopProgress loading = new ShopLoadingBar(shell)) {
			Integer[] result = Product11stManagerService.get().setEditer(grdlist,shopCd);

			// -99 in the first slot means the shop could not be reached; otherwise it holds the
			// total and the second slot holds the failed count.
			if(result[0] == -99) {
				MessageDialog.openInformation(shell, TITLE_MST, "해당 쇼핑몰 접속 불가.\n 쇼핑몰 접속 확인 필요");
				return;
			}
			
			int totalSize = result[0];
			int count = result[1];

			if (count > 0) {
				MessageDialog.openInformation(shell, "에디터변경",
						String.format("총  [%s]건의 상품 중 [%s]건의 상품은 에디터변경을 하지 못하였습니다. 홈페이지에서 확인하여 주시기 바랍니다.", totalSize, count));
			} else {
				MessageDialog.openInformation(shell, "에디터변경", String.format("총  [%s]건의 상품의 에디터변경이 완료 되었습니다.", totalSize));
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		this.PageRefresh();
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	public void createCompositeBottomTabList()
	{
		composite_bottom = new Composite(tabFolder_bottom, SWT.NONE);
		composite_bottom.setLayout(new GridLayout(15, false));
		composite_bottom.setBackground(SWTResourceManager.getColor(240, 240, 240));		
	}
	public static String TITLE_MST = "상품관리";
}
