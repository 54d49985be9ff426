package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.ProductStatus;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.SWTResourceManager;

public class Product11stManager extends Composite {
	private static Map<Integer, Integer> map_count = new HashMap<Integer, Integer>();
	private Tree tree;
	String cmdID = "A";
	final Product11stManager parent = this;
	private TabFolder tabFolder_top;
	private Composite composite_4;
	private Text txt_datafrom;
	private Text txt_datato;
	private Tree tree_1;
	private Tree tree_2;
	private TreeItem[] previousTreeSelection = new TreeItem[] {};

	private void init() {
		String prodFrom = "";
		String prodTo = "";
		// Both dates must be filled, or no range is passed. The times make the range cover both
		// whole days.
		if(txt_datafrom.getText().trim().length() >0 && txt_datato.getText().trim().length() >0) {
			prodFrom = txt_datafrom.getText() + " 00:00:00";
			prodTo = txt_datato.getText() + " 23:59:59";
		}
		// Each tree needs at least one item, or getItem(0) throws.
		tree_1.setSelection(tree_1.getItem(0));
		tree_2.setSelection(tree_2.getItem(0));
		search(prodFrom, prodTo, true);
		tree.setSelection(tree.getItem(0));
		previousTreeSelection = tree.getSelection();
		tabFolder_top.setSelection(0);
		cmdID = "A";
	}
	
	static public class CommonCode {
		/**
		 * One shared instance. ShopList is read once, when it is created.
		 */
		static private CommonCode instance = new CommonCode();
		final List<String> ShopList = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream().map(p -> p.getCode()).collect(Collectors.toList());
		Map<String, List<ShoppingMallDetailDto>> mapShopUserList;
		List<ShoppingMallDetailDto> shoppingMallDetailDtos;
		
		static CommonCode get() {
			return instance;
		}
		public Map<String, List<ShoppingMallDetailDto>> getMapShopUserList() {
			return mapShopUserList;
		}
		
		//단일 유저정보
		public ShoppingMallDetailDto getShoppingMallDetailDto(String shopseq) {
			// Searches only the list for the currently set shopcd. init() must have run first.
			// Returns null when no seq matches.
			return mapShopUserList.get(shopcd).stream().filter(p -> p.getShopseq().equals(shopseq)).findAny().orElse(null);
		}
		
		//쇼핑몰 필터(전체)
		public List<ShoppingMallDetailDto> filterShoppingMallDetailList(String shopcd) {
			return mapShopUserList.get(shopcd);
		}
		
		//쇼핑몰 유저정보
		public void setMapShopUserList(Map<String, List<ShoppingMallDetailDto>> mapShopUserList) {
			this.mapShopUserList = mapShopUserList;
		}
		public List<ShoppingMallDetailDto> getShoppingMallDetailDtos() {
			return shoppingMallDetailDtos;
		}
		public void setShoppingMallDetailDtos(List<ShoppingMallDetailDto> shoppingMallDetailDtos) {
			this.shoppingMallDetailDtos = shoppingMallDetailDtos;
		}

		public void init() throws Exception {
			// An empty shopcd makes getShopCode return every shop.
			shopcd = "";
			shoppingMallDetailDtos = ShopCommonDao.get().ShoppingMallDetailList();
			// Groups the details by shop code so each shop's list is found directly.
			mapShopUserList = shoppingMallDetailDtos.stream().collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd));
		}
		
		private String shopcd = "";
		private String shopSeq = "";
		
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
		
		public List<String> getShopCode() {
			if(shopcd.isEmpty() == false) {
				return Arrays.asList(shopcd);
			}
			
			return ShopList;
		}
	}
	
	static private class TabManagerList {
		static TabManagerList instance = new TabManagerList();
		Map<Integer, TabManager> managerList_top = new HashMap<Integer, TabManager>();
		Map<Integer, TabManager> managerList_bottom = new HashMap<Integer, TabManager>();
		
		public static TabManagerList get() {
			return instance;
		}
		
		public void add_top(int statusValue, TabFolder parent) {
			managerList_top.put(statusValue, new TabManager(ProductStatus.getText(statusValue), statusValue, parent));
		}
		
		public void add_bottom(int statusValue, TabFolder parent) {
			managerList_bottom.put(statusValue, new TabManager(ProductStatus.getText(statusValue), statusValue, parent));
		}
		
		public int getStatus_top(TabFolder tabFolder) {
			String tabText = tabFolder.getSelection()[0].getText();
			// Matches on the tab's current text, so the count suffix does not matter. Returns
			// 10000 when no tab matches, and needs a selected tab.
			int ret = managerList_top.entrySet().stream().filter(p -> tabText.equals(p.getValue().getTabItem().getText())).map(p->p.getValue().statusValue).findAny().orElse(10000);
			return ret;
		}
		
		public int getStatus_bottom(TabFolder tabFolder) {
			String tabText = tabFolder.getSelection()[0].getText();
			int ret = managerList_bottom.entrySet().stream().filter(p -> tabText.equals(p.getValue().getTabItem().getText())).map(p->p.getValue().statusValue).findAny().orElse(10000);
			return ret;
		}
		
		public void setTabCount_top() {
			for(Integer key : managerList_top.keySet()) {
				
				TabItem tabItem = managerList_top.get(key).getTabItem();
				
				Integer count = ProductStatus.get().getCount(key);
				String text = String.format("%s(%s)", ProductStatus.getText(key), count);
				// map_count is static, so all instances share these counts.
				map_count.put(key, count);
				tabItem.setText(text);
			}
		}
		
		public void setTabCount_bottom() {
			for(Integer key : managerList_bottom.keySet()) {
				
				TabItem tabItem = managerList_bottom.get(key).getTabItem();
				
				Integer count = ProductStatus.get().getCount(key);
				// A missing count is shown and stored as 0.
				count = count == null ? 0 : count;
				String text = String.format("%s(%s)", ProductStatus.getText(key), count);
				map_count.put(key, count);
				tabItem.setText(text);
			}
		}
		
		public void setControl_top(Composite control) {
			for(Integer key: managerList_top.keySet()) {
				TabItem tabItem = managerList_top.get(key).getTabItem();				
				tabItem.setControl(control);
			}
		}
		public void setControl_bottom(Composite control) {
			for(Integer key: managerList_bottom.keySet()) {
				TabItem tabItem = managerList_bottom.get(key).getTabItem();				
				tabItem.setControl(control);
			}
		}
		
		/**
		 * Only the top tabs are disposed and forgotten. The bottom managers stay.
		 */
		public void setTabClear() {
			for(TabManager tm : managerList_top.values() ) {
				tm.dispose();
			}
			
			managerList_top.clear();
		}

		public void setDefault(Integer input) {
			for(Integer key : managerList_bottom.keySet()) {
				TabItem tabItem = managerList_bottom.get(key).getTabItem();
				
				String text = String.format("%s(%s)", ProductStatus.getText(key), input);
				map_count.put(key, input);
				tabItem.setText(text);
			}
			
		}
	}
	
	static private class TabManager {
		TabItem tabItem;
		int statusValue;
		
		public TabManager(String text, int statusValue, TabFolder parent) {
			tabItem = new TabItem(parent, SWT.NONE);
			// Each tab shows a zero count until a setTabCount method runs.
			tabItem.setText(text.concat("(0)"));
			this.statusValue = statusValue;
		}
		
		public TabItem getTabItem() {
			return tabItem;
		}
		
		public void dispose() {
			if(tabItem != null && tabItem.isDisposed() == false) {
				tabItem.dispose();
			}
		}
	}
	
	/**
	 * Rebuilds the page combo as a window around the current page: page 1 first, then up to 20
	 * pages below the current page and the remainder of 40 above it, then the last page with the
	 * value "-1".
	 */
	public void setbindComboPageSector(ShopCombo scb_cmb, Combo cmb, int _totalpage, String positionex) {
		// An empty selection counts as page 0. A non-numeric value throws NumberFormatException.
		int position = Integer.parseInt(scb_cmb.getSelectionValue().equals("") ? "0" : scb_cmb.getSelectionValue());
		
		// A non-empty positionex overrides the combo's selection.
		if(positionex.equals("") == false) {
			position = Integer.parseInt(positionex);
		}
		// Taken before -1 is mapped to the last page, so a last-page selection is reselected by
		// its "-1" value.
		String val = String.valueOf(position);		
		
		position = position == -1 ? _totalpage : position;
		List<Integer> retVal = new ArrayList<Integer>();
		int b_position = position;
		int a_position = position;
		int cnt = 0;
		while(b_position > 1 && cnt != 20) {
			cnt += 1;
			retVal.add(b_position--);			
		}
		
		// Unused backward slots carry over to the forward side. Example: position 5 of 100 adds 5
		// down to 2 (cnt 4), then 36 pages from 5 to 40, giving 2..40.
		int break_cnt = (20-cnt) + 20;
	
		cnt = 0;
		YDMAStringUtil.Print(cnt);
		while(a_position < _totalpage && cnt != break_cnt) {
			cnt += 1;
			retVal.add(a_position++);
		}
		
		// Pages 1 and _totalpage are added separately, so they are dropped here. The current page,
		// added by both loops, is kept once.
		List<Integer> list = retVal.stream()
				.filter(p -> p > 1)
				.filter(p -> p < _totalpage)
				.distinct()
				.sorted()
				.collect(Collectors.toList());
		
		
		cmb.removeAll();
		int scb_cnt = 0;
		scb_cmb.add("1", "1", scb_cnt);
		for(int i : list) {
			
			scb_cmb.add(String.valueOf(i), String.valueOf(i), ++scb_cnt);
		}
		
		// With a single page only "1" is listed.
		if(_totalpage > 1) {
			scb_cmb.add(String.valueOf(_totalpage), "-1", ++scb_cnt);
		}
		//이동한 페이지 번호 기록
		scb_cmb.selectValue(val);
		
	}

	
	public void createCompositeTopTabList() {
		// Disposes the previous composite so repeated calls do not stack composites.
		if(composite_4 != null && composite_4.isDisposed() == false) {
			composite_4.dispose();
		}
		
		
		Composite parent = tabFolder_top;
		composite_4 = new Composite(tabFolder_top, SWT.NONE);
		composite_4.setLayout(new GridLayout(13, false));
		composite_4.setBackground(SWTResourceManager.getColor(240, 240, 240));
		// Lays out all descendants so the new composite gets sized.
		parent.layout(true, true);
	}
}
