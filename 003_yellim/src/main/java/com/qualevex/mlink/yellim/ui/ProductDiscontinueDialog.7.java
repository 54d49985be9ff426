package com.qualevex.mlink.yellim.ui;

import com.google.gson.JsonElement;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.controls.ComboItem;
import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductDiscontinueOptionDTO;
import com.qualevex.mlink.yellim.dto.ProductFolderDTO;
import com.qualevex.mlink.yellim.dto.ResultSearchDTO;
import com.qualevex.mlink.yellim.provider.TreeProductProvider2;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.yellim.util.ProductDiscontinueUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class ProductDiscontinueDialog extends Composite {
	public static String TITLE_MST = "품단종상품관리";
	private ProductDiscontinueUtil _util;
	private Text txt_search;							//검색내용
	private Text txt_startDate;							//상품기간 from
	private Text txt_endDate;							//상품기간 to
	private Label lb_pageLastIndex;						//마지막페이지
	private Combo cb_pageIndex;							//페이지 인덱스
	private CustomCombo ccb_pageIndex;					//페이지 인덱스 콤보
	private CustomCombo ccb_searchType;					//검색구분(상품코드=COMPAYNY_GOODS_CD)
	private CustomCombo ccb_dome;						
	private Tree tree_shop;
	private Tree tree_folder;
	private Tree tree_category;
	private TreeViewer treeViewer_product;
	private TabItem tabItem_allProd;
	private TabFolder tabFolder;
	
	//현재클래스
	final ProductDiscontinueDialog parent = this;

		private Combo cb_paing_bottom;

	protected boolean flag = true;
	String cellText ="";	

	
	/**
	 * Resets to page 1 with 25 rows per page and selects the first item of each tree. Each tree
	 * must already have an item.
	 */
	private void init(){
		TreeProductProvider2.currentPageIndex = 1;					//보여지는 현재 페이징..
		TreeProductProvider2.itemsPerPage = 25;						//페이지당 항목 수..
		_commandID = "A";
		if (txt_startDate.getText().trim().length() > 0
				&& txt_endDate.getText().trim().length() > 0) {
			String prodFrom = txt_startDate.getText() + " 00:00:00";
			String prodTo = txt_endDate.getText() + " 23:59:59";
		}
		tree_folder.setSelection(tree_folder.getItem(0));
		tree_category.setSelection(tree_category.getItem(0));
		tree_shop.setSelection(tree_shop.getItem(0));
		tabFolder.setSelection(0);
	}
	
	public String jsonElementNullStr(JsonElement val){
		// A JSON null maps to "".
		if(val.isJsonNull()) return "";
		else  return val.getAsString();
	}


	private String _commandID = "A";

	//쇼핑몰 코드 공용 정보
	public static class CommonCode{
		/**
		 * Loaded once, when the singleton is created.
		 */
		final List<String> ShopList = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream().map(p -> p.getCode()).collect(Collectors.toList());
		
		private static CommonCode instance = new CommonCode();

		public Map<String, List<ShoppingMallDetailDto>> getMapShopUserList() {
			return mapShopUserList;
		}
		
		public ShoppingMallDetailDto getShoppingMallDetailDto(String shopseq) {
			// Searches only the list for the shop code currently set in shopcd, not the one for
			// shopseq. Returns null if no seq matches.
			return this.mapShopUserList.get(shopcd).stream().filter(p -> p.getShopseq().equals(shopseq)).findAny().orElse(null);
		}
		
		public List<ShoppingMallDetailDto> filterShoppingMallDetailList(String shopcd) {
			return this.mapShopUserList.get(shopcd);
		}

		public void setMapShopUserList(Map<String, List<ShoppingMallDetailDto>> mapShopUserList) {
			this.mapShopUserList = mapShopUserList;
		}
		
		public List<ShoppingMallDetailDto> getShoppingMallDetailDtos() {
			return shoppingMallDetailDtos;
		}

		public void setShoppingMallDetailDtos(List<ShoppingMallDetailDto> shoppingMallDetailDtos) {
			this.shoppingMallDetailDtos = shoppingMallDetailDtos;
		}
		
		/**
		 * Must run before the map or list getters, which return null until then. It also clears
		 * shopcd, so getShopCode then returns every shop code.
		 */
		public void init() throws Exception {
			this.shopcd = "";
			this.shoppingMallDetailDtos = ShopCommonDao.get().ShoppingMallDetailList();
			this.mapShopUserList = this.shoppingMallDetailDtos.stream().collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd));
		}

		Map<String, List<ShoppingMallDetailDto>> mapShopUserList;
		List<ShoppingMallDetailDto> shoppingMallDetailDtos;
		private String shopcd = "";
		private String shopSeq = "";
		
		
		static CommonCode get() {
			return CommonCode.instance;
		}

		public String getShopcd() {
			return shopcd;
		}


		public void setShopcd(String shopcd) {
			this.shopcd = shopcd;
		}

		public String getShopSeq() {
			return shopSeq;
		}

		public void setShopSeq(String shopSeq) {
			this.shopSeq = shopSeq;
		}
		
		public List<String> getAllShopCode(){
			return ShopList;
		}

		/**
		 * An empty shopcd means all shops.
		 */
		public List<String> getShopCode() {
			if(!shopcd.isEmpty()) return Arrays.asList(shopcd);
			else {
				return this.ShopList;
			}
		}
		
	
	}
	
	static String host;
	
	//쇼핑몰 트리 선택 시 상품 목록과 페이지 정보 조회
	private void tree_selectionEvent(TreeItem item) {
		final ProductDiscontinueOptionDTO searchOption = this.extractSearchOptionFromDialog();
		try {
			try(IShopProgress dlg = new LoadingBar(getShell())){
				// Columns 2, 3 and 4 of the selected shop item carry the command ID, the shop code
				// and the shop seq. An empty selection throws, and the exception is caught and
				// printed below.
				TreeItem[] tree = this.tree_shop.getSelection();
				String commandID=tree[0].getText(2).toString(),//명령ID
						shopCode =tree[0].getText(3).toString(),//쇼핑몰코드
						shopSeq =tree[0].getText(4).toString();//상점코드
				this.initDataBindingCount_tree_shop(searchOption);
				List<ProductDTO> items =_util.getGridItems(searchOption ,commandID , shopCode,shopSeq,false);
					this.treeViewer_product.setInput(null);
					this.treeViewer_product.setInput(items);
					
					this.ccb_pageIndex.clear();
					ResultSearchDTO searchData = this._util.getProductTotalPage(searchOption ,commandID ,  shopCode,shopSeq);
					// Fills entries 1..TOTAL_PAGE, each labeled and valued by its 1-based page
					// number.
					for(int i = 0 ; i < searchData.getTOTAL_PAGE(); i++) {
						this.ccb_pageIndex.add(String.valueOf(i + 1), String.valueOf(i + 1), i);
					}
					this.ccb_pageIndex.selectValue(String.valueOf(searchOption.getSearchPage()));
					this.lb_pageLastIndex.setText(" / " + String.valueOf(searchData.getTOTAL_PAGE()));
					this.tabItem_allProd.setText("전체상품(" + searchData.getTOTAL_CNT() + ")");				
			}
		}catch(Exception e1) {
			e1.printStackTrace();
		}
		
	}
	
	/**
	 * The page combo index is 0-based and pages are 1-based, so the next page is index + 2.
	 * Example: index 0 (page 1) goes to page 2.
	 */
	private void btn_gridNext_selectedEvent() {
		int index = this.cb_pageIndex.getSelectionIndex();
		TreeProductProvider2.currentPageIndex = index + 2;
		// -1 means the page combo is empty, which is also treated as already being on the last
		// page.
		int maxPage = this.ccb_pageIndex.getDataAll().entrySet().stream().map(p -> Integer.parseInt(((ComboItem) p.getValue()).getCode())).max((a,b) -> a.compareTo(b)).orElse(-1);
		if(maxPage == - 1 || TreeProductProvider2.currentPageIndex > maxPage) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "마지막 페이지 입니다.");
			return; 
		}

			setPageInfo(TreeProductProvider2.currentPageIndex, TreeProductProvider2.itemsPerPage);
			this.ccb_pageIndex.select(index + 1);
			
			ProductDiscontinueOptionDTO dto = this.extractSearchOptionFromDialog();
			dto.setSearchPage(dto.getSearchPage() + 1);
			// An empty shop selection throws here, outside the try below.
			TreeItem[] tree = this.tree_shop.getSelection();
			String commandID=tree[0].getText(2).toString(),//명령ID
					shopCode =tree[0].getText(3).toString(),//쇼핑몰코드
					shopSeq = tree[0].getText(4).toString();//상점코드
			try(IShopProgress loading = new LoadingBar(getShell())){
				List<ProductDTO> items = this._util.getGridItems(dto , commandID, shopCode , shopSeq, true);
				this.treeViewer_product.setInput(null);
				this.treeViewer_product.setInput(items);
			}catch(Exception e1) {
				MessageDialog.openError(getShell(), TITLE_MST, e1.getMessage());
			}
			
		
	
	}

	/**
	 * Builds a window of page numbers around the selected page: up to 20 pages from the position
	 * downward, then enough pages upward to total about 40. Example: 100 pages, position 50 gives
	 * 1, 31..69, 100; position 5 gives 1, 2..40, 100.
	 */
	public void setbindComboPageSector(CustomCombo scb_cmb , Combo cmb , int _totalpage ,  String positionex) {
		// An empty selection counts as page 0.
		int position = Integer.parseInt(scb_cmb.getSelectionValue().equals("")?"0":scb_cmb.getSelectionValue());
		
		// A non-empty positionex overrides the combo's current selection.
		if(!positionex.equals("")) position = Integer.parseInt(positionex);
		
		String val = String.valueOf(position);
		// -1 stands for the last page. val keeps the raw "-1" so that selectValue can match the
		// last entry below.
		position = position == -1? _totalpage: position;
		List<Integer> retVal = new ArrayList<>();
		//해당 포지션을 기준으로 좌측으로 이동하면서 넣을 수 있는 만큼 20개로 제한하여 넣기
		int b_position = position;
		int a_position = position;
		int cnt = 0;
		while(b_position > 1 && cnt !=  20) {
			cnt++;
			retVal.add(b_position--);
		}
		
		// Slots not used going downward are added to the upward quota. Example: cnt 4 leaves 36
		// upward.
		int break_cnt = (20 - cnt) + 20;
		cnt = 0;

		YDMAStringUtil.Print(cnt);
		while(a_position < _totalpage &&  cnt != break_cnt) {
			cnt++;
			retVal.add(a_position++);
		}

		// 1 and _totalpage are dropped here because they are added as fixed first and last entries
		// below.
		List<Integer> list = retVal.stream().filter(p -> p > 1).filter(p -> p < _totalpage).distinct().sorted().collect(Collectors.toList());
		
		cmb.removeAll();
		int scb_cnt = 0;
		scb_cmb.add("1", "1", scb_cnt);
		for(int i : list) {
			scb_cmb.add(String.valueOf(i), String.valueOf(i), ++scb_cnt);
		}

		if(_totalpage > 1) {
			// The last page is stored with the value "-1", not its number.
			scb_cmb.add(String.valueOf(_totalpage), "-1", ++scb_cnt);
		}
		
		scb_cmb.selectValue(val);
	}

	//메뉴트리에 표시할 쇼핑몰별 상품 갯수 조회
	public List<ProductDTO> getProductInCountForMenuTree() {
		List<ProductDTO> list = new ArrayList<>();
		String searchgubun = this.ccb_searchType.getSelectionValue();
		String searchtxt = this.txt_search.getText();
		if(searchgubun.equals("COMPAYNY_GOODS_CD")) {
			// Codes entered one per line are joined with commas and written back to the field.
			// Example: "A1\r\nB2" becomes "A1,B2".
			searchtxt = String.join(",", searchtxt.split("\\r\\n"));
			this.txt_search.setText(searchtxt);
		}
		String prodFrom = "";
		String prodTo = "";
		// A date range applies only when both dates are filled, and it covers whole days.
		if (txt_startDate.getText().trim().length() > 0
				&& txt_endDate.getText().trim().length() > 0) {
			prodFrom = txt_startDate.getText() + " 00:00:00";
			prodTo = txt_endDate.getText() + " 23:59:59";
		}
		try(IShopProgress loading = new LoadingBar(getShell())){
			String dome = "";
			// The dome filter is sent only for login type 2. Otherwise it is "".
			if(YDMASessonUtil.getLoginType() == 2) {
				dome = this.ccb_dome.getSelectionValue();
			}
			String folder = "";
			try {
				TreeItem[] folderItems = this.tree_folder.getSelection();
				folder = folderItems[0].getText(2);
			}catch(Exception e1) {
				//선택된 폴더가 없으면 전체
			}
			String categ = "";
			try {
				TreeItem[] categoryItems = this.tree_category.getSelection();
				categ = categoryItems[0].getText(2);
				// Trailing zeros are trimmed, then the code is padded back to an even length.
				// Example: "1230000" becomes "123", then "1230".
				categ = categ.replaceAll("0+$", "");
				if(categ.length() % 2 != 0) {
					categ = categ.concat("0");
				}
			}catch(Exception e1) {
				//선택된 카테고리가 없으면 전체
			}
			// With no filter at all, the summary count query is used instead.
			if(prodFrom.equals("") && prodTo.equals("") && searchtxt.equals("") && folder.equals("") && categ.equals("")) {
				list = ShopCommonDao.get().getProductInCountSum(dome);
			} else {
				list = ShopCommonDao.get().getProductInCount(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);
			}
		}catch(Exception e1) {
			e1.printStackTrace();
		}
		return list;
	}

	//쇼핑몰 트리에 상품 갯수 세팅
	public void setMenuTreeCnt() {
		try(IShopProgress loading = new LoadingBar(getShell())){
			List<ProductDTO> list = this.getProductInCountForMenuTree();
			// Column 5 of every shop tree level holds the product count. The root holds the grand
			// total.
			long allcnt = list.stream().mapToLong(ProductDTO::getCOUNTS).sum();
			Map<String, List<ProductDTO>> mapList = list.parallelStream().collect(Collectors.groupingBy(ProductDTO::getShopcd));
			TreeItem root = this.tree_shop.getItems()[0];
			root.setText(5, String.valueOf(allcnt));
			for(TreeItem s : root.getItems()) {
				long count = 0L;
				// Second-level items are matched by the shop code in column 2. A shop with no rows
				// shows 0.
				if(mapList.get(s.getText(2)) != null) {
					count = mapList.get(s.getText(2)).stream().mapToInt(ProductDTO::getCOUNTS).sum();
				}
				s.setText(5, String.valueOf(count));
				for(TreeItem d : s.getItems()) {
					count = 0L;
					List<ProductDTO> shopProductlist = mapList.get(d.getText(2));
					if(shopProductlist == null) {
						shopProductlist = new ArrayList<>();
					}
					// Third-level items are matched by shop code (column 2) and shop seq (column
					// 3).
					count = shopProductlist.stream().filter(p -> p.getShopseq().equals(d.getText(3))).mapToInt(ProductDTO::getCOUNTS).sum();
					d.setText(5, String.valueOf(count));
				}
			}
		}catch(Exception e1) {
			e1.printStackTrace();
		}
	}

	//폴더 트리 구성
	public void setMenuTree_1() {
		List<ProductFolderDTO> list = new ArrayList<>();
		try(IShopProgress loading = new LoadingBar(getShell())){
			list = ShopCommonDao.get().getShopProdFolders();
			long allcnt = list.stream().count();
			// Column layout: name, type (T root, F folder, P product), key, two empty columns,
			// count.
			TreeItem item_1 = new TreeItem(this.tree_folder, 0);
			item_1.setText(new String[] {"전체", "T", "", "", "", String.valueOf(allcnt)});
			Map<String, List<ProductFolderDTO>> mapList = list.parallelStream().collect(Collectors.groupingBy(ProductFolderDTO::getFOLDER));
			// Folder order follows the grouping map, not the query order.
			for(String folder : mapList.keySet()) {
				long count = mapList.get(folder).stream().count();
				TreeItem subItem_1 = new TreeItem(item_1, 0);
				subItem_1.setText(new String[] {folder, "F", folder, "", "", String.valueOf(count)});
				List<ProductFolderDTO> shopProductlist = mapList.get(folder);
				for(ProductFolderDTO prod : shopProductlist) {
					TreeItem subsubItem_1 = new TreeItem(subItem_1, 0);
					subsubItem_1.setText(new String[] {prod.getCOMPAYNY_GOODS_CD(), "P", prod.getCOMPAYNY_GOODS_CD(), "", "", ""});
				}
			}
		}catch(Exception e1) {
			e1.printStackTrace();
		}
		// This runs even if loading failed, and it expands root-level items only.
		for(TreeItem folderItem : this.tree_folder.getItems()) {
			folderItem.setExpanded(true);
		}
	}
	
}
