package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopDosinModifyListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.Product11stManagerService;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductShortDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 *    11번가 상품관리 Application
 */

public class Product11stManager extends Composite {
	public static String TITLE_MST = "상품관리";
	private Tree tree;
	private ShopCombo scb_paing;
	private ShopCombo scb_searchstats;
	private Text txt_search;
	private int totalpage;
	
	String cmdID = "A";
	private ShopCombo scb_domemall;
	/**
	 * Taken once while the composite is built; every dialog and loading bar here uses it.
	 */
	final Shell shell = getShell();
	private Combo cb_paing;
	private Text txt_datafrom;
	private Text txt_datato;
	
	/**
	 *    8. 메소드명: getProductInfoCountForMenuTree
	 *    9. 업무설명: 메뉴에서 Category 별 최종단계 상품수 Return
	 */
	private List<ShopCateDto.CategoryMapLevelList> getProductInfoCountForMenuTree(boolean isProductCountVisible) {
		List<ShopCateDto.CategoryMapLevelList> listCateg = new ArrayList<ShopCateDto.CategoryMapLevelList>();
		//--------------------------------------------------
		//카테고리별 자식이 아닌 최종 카테고리의 상품수 조회
		//--------------------------------------------------
		String searchgubun = scb_searchstats.getSelectionValue();
		String searchtxt   = txt_search.getText();

		//상품번호,사업자상품번호일경우 콤마로 구분해서 넘김
		if(searchgubun.equals("COMPAYNY_GOODS_CD") || searchgubun.equals("SHOPPRODNO")) {
			// Only CRLF-separated lines are joined with commas; lines split by a bare newline stay
			// as one term. Writing the result back means later calls find no CRLF and leave it as
			// is.
			String[] searchames = searchtxt.split("\\r\\n");
			searchtxt =  String.join(",", searchames);
			txt_search.setText(searchtxt);
		}
		String prodFrom = "";
		String prodTo   = "";
		// The period filter applies only when both fields are filled; the times widen it to whole
		// days from the start of the first to the end of the last.
		if(txt_datafrom.getText().trim().length() > 0 && txt_datato.getText().trim().length() > 0) {
			prodFrom  = txt_datafrom.getText() + " 00:00:00";
			prodTo    = txt_datato.getText()   + " 23:59:59";
		}
		try (IShopProgress loading = new ShopLoadingBar(shell)) {
			String dome = "";		//도매몰 관련 값 
			// The wholesale-mall value is sent only for login type 2; otherwise it stays empty.
			if(YDMASessonUtil.getLoginType() == 2) {
				dome = scb_domemall.getSelectionValue();
			}			
			
			//--------------------------
			//상품수량 조건 관련 값 넘겨야함
			//--------------------------
			String folder = "None";
			String categ = "None";
			// On a query failure listCateg stays the empty list, the roll-up loops do nothing, and
			// an empty list is returned.
			try {
				//카테고리별 상품수량 or 대분류 전체상품수 에 따라 sql 다르게 실행
				if(isProductCountVisible) {
					listCateg = ShopCommonDao.get().getProductInfoCountWithCategTopLevel(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);
				}else {
					listCateg = ShopCommonDao.get().getProductInfoCountWithCateg(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);
				}
			}catch(Exception ex) {ex.printStackTrace();}
			
			//------------------------------------------------
			//하이라키 처리 LEVEL3 -> LEVEL2 -> LEVEL1 순으로 상위에 누적처리
			//------------------------------------------------
			for(ShopCateDto.CategoryMapLevelList dto : listCateg.stream().filter(p->p.getLevel().equals("3")).collect(Collectors.toList())) {
				Long cnt = listCateg.stream().filter(p->p.getPid().equals(dto.getId())).mapToLong(ShopCateDto.CategoryMapLevelList::getCount).sum();
				if(cnt > 0)dto.setCount(dto.getCount() + cnt.intValue()); 
			}
			// Must run after the level-3 pass, or level-2 totals miss the grandchildren.
			for(ShopCateDto.CategoryMapLevelList dto : listCateg.stream().filter(p->p.getLevel().equals("2")).collect(Collectors.toList())) {
				Long cnt = listCateg.stream().filter(p->p.getPid().equals(dto.getId())).mapToLong(ShopCateDto.CategoryMapLevelList::getCount).sum();
				if(cnt > 0)dto.setCount(dto.getCount() + cnt.intValue()); 
			}			
			for(ShopCateDto.CategoryMapLevelList dto : listCateg.stream().filter(p->p.getLevel().equals("1")).collect(Collectors.toList())) {
				Long cnt = listCateg.stream().filter(p->p.getPid().equals(dto.getId())).mapToLong(ShopCateDto.CategoryMapLevelList::getCount).sum();
				if(cnt > 0)dto.setCount(dto.getCount() + cnt.intValue()); 
			}			
		}catch(Exception e){e.printStackTrace();}
		
		return listCateg;
	}
	
	/**
	 *    8. 메소드명: PageRefresh
	 *    9. 업무설명: Page Refresh
	 */
	protected void PageRefresh() {
		// Search always restarts from the first page entry.
		cb_paing.select(0);
		
		String prodFrom = "";
		String prodTo   = "";
		if(txt_datafrom.getText().trim().length() > 0 && txt_datato.getText().trim().length() > 0) {
			prodFrom  = txt_datafrom.getText() + " 00:00:00";
			prodTo    = txt_datato.getText() + " 23:59:59";
		}
		
		// Codes A and C search without a shop filter; any other code filters by the selected tree
		// row's columns 2 and 3, or by empty strings when nothing is selected.
		if(cmdID.equals("A") || cmdID.equals("C")) { /** 최초_셋팅 */
			this.search(prodFrom, prodTo, true);
		}else {
			TreeItem item[] = tree.getSelection();
			String shopCd  = "";
			String shopSeq = "";
			if(item.length > 0) {
				shopCd   = item[0].getText(2);
				shopSeq  = item[0].getText(3);
			}
			this.searchTopUserID(prodFrom, prodTo, shopCd, shopSeq, true);
		}
	}	
	
	/**
	 *    8. 메소드명: gridListNext
	 *    9. 업무설명: 다음페이지
	 */
	protected void gridListNext() {
		// The text first means there are no pages to move through.
		if(cb_paing.getText().equals("first")) return;  //페이지 없을때
		// parseInt throws if the selected value is not numeric.
		Integer page = Integer.parseInt(scb_paing.getSelectionValue());
		// A page value of -1 is treated the same as being on the last page.
		if(totalpage <= Integer.parseInt(scb_paing.getSelectionValue()) || page == -1) {  //마지막 페이지면 이동안함
			MessageDialog.openInformation(shell, TITLE_MST, "마지막 페이지 입니다. 다음으로 가실수 없습니다.");
		}else {
			int index = cb_paing.getSelectionIndex();
			cb_paing.select(index + 1);
			this.setbindComboPageSector(scb_paing, cb_paing, totalpage, "");
			
			String prodFrom = "";
			String prodTo   = "";
			if(txt_datafrom.getText().trim().length() > 0 && txt_datato.getText().trim().length() > 0) {
				prodFrom  = txt_datafrom.getText() + " 00:00:00";
				prodTo    = txt_datato.getText() + " 23:59:59";
			}	
			
			if(cmdID.equals("A") || cmdID.equals("C")) { /** 최초_셋팅 */
				this.search(prodFrom, prodTo, false);
			}else {
				TreeItem item[] = tree.getSelection();
				String shopCd  = "";
				String shopSeq = "";
				if(item.length > 0) {
					shopCd   = item[0].getText(2);
					shopSeq  = item[0].getText(3);
				}
				this.searchTopUserID(prodFrom, prodTo, shopCd, shopSeq, false);
			}
		}
	}	
	
	/**
	 *    8. 메소드명: gridListBack
	 *    9. 업무설명: 이전페이지
	 */
	protected void gridListBack() {
		// The text last means there are no pages to move through.
		if(cb_paing.getText().equals("last")) return;  //페이지 없을때
		
		Integer page = Integer.parseInt(scb_paing.getSelectionValue());
		if(page == 1) {  //첫 페이지면 이동안함
			MessageDialog.openInformation(shell, TITLE_MST, "처음 페이지 입니다. 이전으로 가실수 없습니다.");
			return;
		}else if(page > 1){
			int index = cb_paing.getSelectionIndex();
			cb_paing.select(--index);
			this.setbindComboPageSector(scb_paing, cb_paing, totalpage, "");
		}
		
		String prodFrom = "";
		String prodTo   = "";
		if(txt_datafrom.getText().trim().length() > 0 && txt_datato.getText().trim().length() > 0) {
			prodFrom  = txt_datafrom.getText() + " 00:00:00";
			prodTo    = txt_datato.getText() + " 23:59:59";
		}	
		
		if(cmdID.equals("A") || cmdID.equals("C")) { /** 최초_셋팅 */
			this.search(prodFrom, prodTo, false);
		}else {
			TreeItem item[] = tree.getSelection();
			String shopCd  = "";
			String shopSeq = "";
			if(item.length > 0) {
				shopCd   = item[0].getText(2);
				shopSeq  = item[0].getText(3);
			}
			this.searchTopUserID(prodFrom, prodTo, shopCd, shopSeq, false);
		}
	}		

	/**
	 *    수정 다이얼로그를 닫고 받은 기간으로 재조회
	 */
	private IShopDosinModifyListener IDataBind = new IShopDosinModifyListener() {
		@Override
		public void onDataBind(Map<String, String> datalist, Object listener) {
			try {
				// The dialog is closed first; the search is queued with asyncExec to run on the UI
				// thread once the current event finishes.
				ProductDomesinModifyDialog.close();
			} catch (InvocationTargetException ex) {
				ex.printStackTrace();
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					// Uses the start_date and end_date keys of the map as the new period.
					search(datalist.get("start_date"), datalist.get("end_date"), true);
				}
			});
		}
	};	
	
	/**
	 *    8. 메소드명: searchAsSync
	 *    9. 업무설명: 동기화 조회
	 */
	protected List<ShopProductShortDto> searchAsSync() {
		List<ShopProductShortDto> child = new ArrayList<ShopProductShortDto>();
		String prodFrom = "";
		String prodTo   = "";
		if(txt_datafrom.getText().trim().length() > 0 && txt_datato.getText().trim().length() > 0) { //등록기간
			prodFrom  = txt_datafrom.getText() + " 00:00:00";
			prodTo    = txt_datato.getText() + " 23:59:59";
		}
		
		String searchgubun = scb_searchstats.getSelectionValue(); //검색조건
		String searchtxt = txt_search.getText();                  //조건상세내용
		//상품번호,사업자 상품번호인경우 모든 내용을 , 구분으로 바꾼다.(멀티검색용)
		if(searchgubun.equals("COMPAYNY_GOODS_CD") || searchgubun.equals("SHOPPRODNO")) {
			String[] searchames = searchtxt.split("\\r\\n");
			searchtxt =  String.join(",", searchames);
			txt_search.setText(searchtxt);
		}		
		TreeItem item[] = tree.getSelection();
		// With no shop selected the result is empty without a dialog, so the caller reports
		// nothing to sync.
		if(item.length == 0) return child;                 //선택된 판매처 없음
		String shopCd  = item[0].getText(2);             //mlik_comp_cd...
		try {
			String dome = "";		//도매몰 관련 값 
			if(YDMASessonUtil.getLoginType() == 2) {
				dome = scb_domemall.getSelectionValue();
			}			
			List<ShopProductShortDto> parents = ShopProductDao.get().getShopProdShortList(dome, searchgubun, searchtxt, prodFrom, prodTo, shopCd);
			if(parents.size() == 0) {
				MessageDialog.openInformation(shell, TITLE_MST, "검색된 내용이 없습니다.");
			}else {
				// Rows whose shop code is 0 are left out.
				child = parents.stream().filter(p->!p.getShopcd().equals("0")).collect(Collectors.toList());
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		return child;
	}
	
	/**
	 *    8. 메소드명: saveAsSyncWithShopcd
	 *    9. 업무설명: 판매처 동기화
	 */
	protected void saveAsSyncWithShopcd(){
		List<ShopProductShortDto> grdlist = searchAsSync();
		if(grdlist.size() == 0) {
			MessageDialog.openInformation(shell, TITLE_MST, "동기화할 상품이 없습니다..");
			return;
		}
		// Only the first row's shop code is checked against the shops not yet supported.
		String shopCd = grdlist.get(0).getShopcd();
		/** 준비중인 쇼핑몰은 처리안함 */
		if (shopCd.equals("shop0110") || shopCd.equals("shop9982")) {
			MessageDialog.openInformation(shell, TITLE_MST, "준비중인 쇼핑몰입니다.");
			return;
		}
		try (IShopProgress loading = new ShopLoadingBar(shell)) {
			Integer[] result = Product11stManagerService.get().saveAsSyncWithShopcd(grdlist);
			// A first value of -99 means the shop could not be reached; this return also skips
			// PageRefresh, while a caught exception still refreshes.
			if(result[0]==-99) {
				MessageDialog.openInformation(shell, TITLE_MST, "해당 쇼핑몰 접속 불가.\n 쇼핑몰 접속 확인 필요");
				return;				
			}
			int tot_result = result[0];
			int err_result = result[1];
			// Both counts zero or below means nothing was synced.
			if (tot_result <= 0 && err_result <= 0) {
				MessageDialog.openInformation(shell, "동기화", "동기화할 상품명세가 없습니다.");
			} else {
				MessageDialog.openInformation(shell, "동기화", String.format("총  [%s]건의 상품내역이 동기화되었습니다. / 오류건수 [%s]건이 발생하였습니다.", tot_result, err_result));
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		PageRefresh();
	}	
	
	/**
	 *    8. 메소드명: saveAsSync
	 *    9. 업무설명: 판매처 동기화
	 */
	protected void saveAsSync(){
		List<ShopProductDto> grdlist = new ArrayList<ShopProductDto>();
		try {
			grdlist = getSelectionList(); //상품체크필드있는값 조회
		} catch (Exception e) {
			MessageDialog.openInformation(shell, "동기화", "상품조회시 오류가 발생하였습니다."+e);
			return;
		}
		if(grdlist.size() == 0) {
			MessageDialog.openInformation(shell, TITLE_MST, "동기화할 상품을 선택하세요.");
			return;
		}
		// Without a tree selection the empty shop code and sequence are passed to the service.
		TreeItem item[] = tree.getSelection();
		String shopCd  = "";
		String shopSeq = "";
		if(item.length > 0) {
			shopCd   = item[0].getText(2);
			shopSeq  = item[0].getText(3);
		}
		/** 준비중인 쇼핑몰은 처리안함 */
		if (shopCd.equals("shop0110") || shopCd.equals("shop9982")) {
			MessageDialog.openInformation(shell, TITLE_MST, "준비중인 쇼핑몰입니다.");
			return;			
		}
		// The loading bar stays open while the result dialogs show and closes on every exit from
		// this block.
		try (IShopProgress loading = new ShopLoadingBar(shell)) {
			Integer[] result = Product11stManagerService.get().saveAsSync(grdlist, shopCd, shopSeq);
			if(result[0]==-99) {
				MessageDialog.openInformation(shell, TITLE_MST, "해당 쇼핑몰 접속 불가.\n 쇼핑몰 접속 확인 필요");
				return;				
			}
			int tot_result = result[0];
			int err_result = result[1];
			if (tot_result <= 0 && err_result <= 0) {
				MessageDialog.openInformation(shell, "동기화", "동기화할 상품명세가 없습니다.");
			} else {
				MessageDialog.openInformation(shell, "동기화", String.format("총  [%s]건의 상품내역이 동기화되었습니다. / 오류건수 [%s]건이 발생하였습니다.", tot_result, err_result));
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		PageRefresh();
	}
}
