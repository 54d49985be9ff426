package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ProductStatus;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class Product11stManager extends Composite {

	public static String TITLE_MST = "상품관리";
	private static Map<Integer, Integer> map_count = new HashMap<Integer, Integer>();
	private boolean askProductCountDisplay = true;
	/**
	 * Element 0 is the count switch: true means counts are queried and shown, false clears them
	 * and pages by the default.
	 */
	final boolean[] isOn = {true};
	
	private List<ShopProductDto> parents_original = null;
	private List<ShopProductDto> childs_original = null;
	private Map<String, String> tabCountsTop = null;
	private GridTableViewer gridTableViewer_bottom; 
	private GridTableViewer gridTableViewer_top; 

	private ShopCombo scb_searchstats;
	private Text txt_search;

	private int allcount = 0;
	private Map<Integer, List<ShopProductDto>> totalList = null;
	private Map<Integer, List<ShopProductDto>> totalList_bottom = null;
	private int totalpage;
	private int totalpage_bottom;
	String cmdID = "A";

	private Canvas toggleSwitch;
	private Combo cb_choicepage_bottom;
	private Combo cb_paing_bottom;
	private ShopCombo scb_paing_bottom;
	private Label lblNewLabel_121;
	private ShopCombo scb_domemall;

	private int enddate;
	private TabFolder tabFolder_top;
	private Combo cb_choicepage;
	private TabFolder tabFolder_bottom;
	private Tree tree_1;
	private Tree tree_2;
	private void getModelTop() {

		// The count is reset on every rebuild and is set again by the count handling that follows.
		allcount = 0;
		List<ShopProductDto> list = new ArrayList<ShopProductDto>();
		if (parents_original == null || parents_original.size() == 0) {
			gridTableViewer_top.setInput(list);
			gridTableViewer_top.refresh();
		}
		else
		{
			// Rows are grouped into blocks of the chosen page size and only block 1 is bound to
			// the grid.
			totalList = ShopCommon.getBlockGroup(Integer.parseInt(cb_choicepage.getText()),parents_original.size(), parents_original);

			// The grid input is cleared first so the viewer drops the previous rows before the new
			// block is bound.
			gridTableViewer_top.setInput(null);
			gridTableViewer_top.setInput(totalList.get(1));
			gridTableViewer_top.refresh();
		}

	}

	private void handleProductCountDisplay(boolean isSearch,int tabType, String searchgubun, String searchtxt, String prodFrom, String prodTo, String shopCd, String shopSeq, String dome, String folder, String categ, long elapsedTimeMillis, boolean isTop) {
		if (isSearch) {
			// 조회 버튼 클릭 시
			if (!isOn[0]) {
				clearCount(tabType);
				return;
			}
			// The prompt is shown at most once per instance, because this flag is cleared whatever
			// the user answers.
			if (askProductCountDisplay && shouldAskProductCount(prodFrom, prodTo, searchgubun, searchtxt, dome, folder, categ, elapsedTimeMillis)) {
				boolean disable = MessageDialog.openQuestion(shell, "상품관리", "상품 수 표시 기능이 켜져 있어 조회 속도가 느려질 수 있습니다.\n속도를 빠르게 하기 위해 상품 수 표시 기능을 끄시겠습니까?");
				askProductCountDisplay = false;
				if (disable) {
					isOn[0] = false;
					toggleSwitch.redraw();
					clearCount(tabType);
					return;
				}
			}
			setCount(tabType, dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo, shopCd, shopSeq);
		} else {
			// With counts off, paging is built from the 3000000-row default instead of real
			// counts.
			if (!isOn[0]) {
				int blockSize = getBlockSize(tabType);
				setDefaultPaging(tabType, blockSize, isTop);
				return;
			}
			int ret = 0;
			if (isTop) {
				ret = TabManagerList.get().getStatus_top(getTabFolder(tabType));
			} else {
				ret = TabManagerList.get().getStatus_bottom(getTabFolder(tabType));
			}
			// The current tab's status is the key into the static count map shared by all
			// instances.
			allcount = map_count.get(ret);
			YDMAStringUtil.Print("ret:" + ret);
			YDMAStringUtil.Print("allcount:" + allcount);
			int blockSize = getBlockSize(tabType);
			setPaging(tabType, allcount, blockSize, isTop);
		}
	}

	private void clearCount(int tabType) {
		switch (tabType) {
		case 1:
			setCountInitTabClear();
			break;
		case 2:
			setCountTopTabClear();
			break;
		case 3:
			setCountBottomTabClear();
			break;
		default:
			break;
		}
	}

	private void setCount(int tabType, String dome, String folder, String categ, String searchgubun, String searchtxt, String prodFrom, String prodTo, String shopCd, String shopSeq) {
		switch (tabType) {
		case 1:
			setCountInitTab(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);
			break;
		case 2:
			setCountTopTab(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo, shopCd, shopSeq);
			break;
		case 3:
			setCountBottomTab(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo, shopCd, shopSeq,true);
			break;
		default:
			break;
		}
	}

	private int getBlockSize(int tabType) {
		switch (tabType) {
		case 1:
            return Integer.parseInt(cb_choicepage.getText());
        case 2:
            return Integer.parseInt(cb_choicepage.getText());
        case 3:
            return Integer.parseInt(cb_choicepage_bottom.getText());
		default:
			// When counts are off, paging falls back to 3000000 rows, e.g. a block of 100 gives
			// 30000 pages.
			return 3000000;
		}
	}

	private void setDefaultPaging(int tabType, int blockSize, boolean isTop) {
		if (isTop) {
			// Same ceiling as calculateTotalPage, e.g. (3000000 + 500 - 1) / 500 = 6000 pages.
			totalpage = (3000000 + blockSize - 1) / blockSize;
		} else {
			totalpage_bottom = (3000000 + blockSize - 1) / blockSize;
		}
		switch (tabType) {
		case 1:
            setPageingTop(1, 0);
            break;
        case 2:
            setPageingTop(1, 0);
            break;
        case 3:
            setPageingBottom(1, 0);
            break;
		default:
			break;
		}
	}

	private void setPaging(int tabType,int allcount, int blockSize, boolean isTop) {
		if (isTop) {
			totalpage = calculateTotalPage(allcount, blockSize);
		} else {
			totalpage_bottom = calculateTotalPage(allcount, blockSize);
		}
		switch (tabType) {
		case 1:
			setPageingTop(1, 0);
			break;
		case 2:
			setPageingTop(1, 0);
			break;
		case 3:
			setPageingBottom(1, 0);
			break;
		default:
			break;
		}
	}

	private TabFolder getTabFolder(int tabType) {
		switch (tabType) {
		case 1:
			return tabFolder_top;
		case 2:
			return tabFolder_top;
		case 3:
			return tabFolder_bottom;
		default:
			return null;
		}
	}

	private void setCountInitTabClear() {
		try {
			ProductStatus.get().clearMapCount();
            TabManagerList.get().setTabCount_top();
            TabManagerList.get().setDefault(0);
            Integer count = 3000000;
            int blockSize = Integer.parseInt(cb_choicepage.getText());
            totalpage = calculateTotalPage(count, blockSize);
            setPageingTop(1, 0);
		} catch (Exception e) {
            YDMAStringUtil.Print(e.getMessage());
        }
	}

	private void setCountTopTabClear() {
		try {
			ProductStatus.get().clearMapCount();
            TabManagerList.get().setTabCount_top();
            TabManagerList.get().setDefault(0);
            Integer count = 3000000;
            int blockSize = Integer.parseInt(cb_choicepage.getText());
            totalpage = calculateTotalPage(count, blockSize);
            setPageingTop(1, 0);
		} catch (Exception e) {
            YDMAStringUtil.Print(e.getMessage());
        }
	}

	/**
	 * Ceiling division with a floor of one page, e.g. 250 rows with block 100 gives 2 + 1 = 3
	 * pages, and 0 rows gives 1 page; a block of 0 throws ArithmeticException.
	 */
	private int calculateTotalPage(int allcount, int blockSize) {
		int block = allcount / blockSize;
		int mod = allcount % blockSize;
		int totalPage = block + (mod > 0 ? 1 : 0);
		return totalPage == 0 ? 1 : totalPage;
	}
	public void setCountTopTab(String dome,String folder,String categ,String searchgubun, String searchtxt,String prodFrom,String prodTo, String shopCd,String shopSeq) {

		if (searchgubun.equals("COMPAYNY_GOODS_CD") || searchgubun.equals("SHOPPRODNO")) 
		{
			// Only CRLF line breaks are turned into commas, e.g. "A\r\nB" becomes "A,B"; the
			// joined text is written back so the box shows what was searched.
			searchtxt = String.join(",", searchtxt.split("\\r\\n"));
			txt_search.setText(searchtxt);
		}

		int ret = TabManagerList.get().getStatus_top(tabFolder_top);
		try 
		{	
			ShopPreferencesDto dto1 = ShopCommonDao.get().getSystemConf();
			enddate = Integer.parseInt(dto1.getEnddate());
			
			Map<String, String> tabCounts = ShopProductDao.get().getShopProductInTabShopUserCount(dome,folder,categ,searchgubun,searchtxt,prodFrom,prodTo,shopCd,shopSeq);
			tabCountsTop = null;
			tabCountsTop = tabCounts;

			Map<String, String> tabCounts2 = ShopProductDao.get().getShopProductInEndTabShopUserCount(dome,folder,searchgubun,searchtxt,prodFrom,prodTo,shopCd,shopSeq,enddate);			
			// The 5000 entry comes from the separate end-date query and replaces any 5000 value
			// from the first map; if the second map has no 5000 key, null is stored.
			tabCounts.put(String.valueOf(5000), tabCounts2.get(String.valueOf(5000)));
			
			// Map 초기화
			ProductStatus.get().clearMapCount();
			// 각 키(value)에 대해 처리
			for (String key : tabCounts.keySet()) {

				// Counts are cleared and refilled from the query result before the tab labels are
				// redrawn from them.
				ProductStatus.get().setCount(YDMAStringUtil.convertToInt(key), YDMAStringUtil.convertToInt(String.valueOf(tabCounts.get(key))));

			}

			TabManagerList.get().setTabCount_top();

			// The total rows for paging are the count of the top tab currently selected.
			allcount = ProductStatus.get().getCount(ret);

			int blockSize = Integer.parseInt(cb_choicepage.getText());
			totalpage = calculateTotalPage(allcount, blockSize);
			setPageingTop(1,0);

		} catch (Exception e) {
            YDMAStringUtil.Print(e.getMessage());
        }
	}
	protected void searchBottomUserID(
			String prodFrom  ,String prodTo, String shopCd, String shopSeq, boolean isDetailSearchClick
			) {
		try {

			String searchgubun = scb_searchstats.getSelectionValue();
			String searchtxt = txt_search.getText();

			if (searchgubun.equals("COMPAYNY_GOODS_CD") || searchgubun.equals("SHOPPRODNO")) 
			{
				searchtxt = String.join(",", searchtxt.split("\\r\\n"));
				txt_search.setText(searchtxt);
			}

			// try-with-resources closes the loading bar even when the query throws.
			try (IShopProgress dialog = new ShopLoadingBar(shell)) {

				// -------------------------------------------------------------------------------------------------------
				// 상품리스트
				// -------------------------------------------------------------------------------------------------------
				long start = System.currentTimeMillis();

				int block = Integer.parseInt(cb_choicepage_bottom.getText());
				int page = 1;
				// A selection value of -1 means the last page, taken from totalpage_bottom as left
				// by the previous paging; index 0 of the page combo keeps page 1.
				if (YDMAStringUtil.convertToInt(scb_paing_bottom.getSelectionValue()) == -1) { // 마지막
					// 페이지
					page = totalpage_bottom;
				} else {
					if (cb_paing_bottom.getSelectionIndex() > 0)
						page = YDMAStringUtil.convertToInt(cb_paing_bottom.getText());
				}

				int shopsendstatus = TabManagerList.get().getStatus_bottom(tabFolder_bottom);

				String dome = "";
				// The dome mall filter is only applied for login type 2; otherwise it stays empty.
				if(YDMASessonUtil.getLoginType()==2)
				{
					dome = scb_domemall.getSelectionValue();
				}

				String folder = "";
				String categ = "";

				// When the count switch is off, folder and category are sent as "None" rather than
				// the tree selections.
				boolean isProductCountVisible = !isOn[0];
				if (isProductCountVisible) {
					folder = "None";
					categ = "None";
				}
				else
				{
					folder = getSelectedTreeValue(tree_1);
					categ = normalizeCategory(getSelectedTreeValue(tree_2));
				}
				
				
				// Statuses 9000, 6100 and 9100 are read through getShopProductInfoList; every
				// other status uses getShopProductInList.
				if ((shopsendstatus == 9000 || shopsendstatus == 6100)
						|| shopsendstatus == 9100) {
					childs_original = ShopProductDao.get().getShopProductInfoList(dome,folder, categ, searchgubun, searchtxt, prodFrom, prodTo, block, page, cmdID, shopCd, shopSeq,
							shopsendstatus, false,""); // List<ShopProductDto>
				} else
					childs_original = ShopProductDao.get().getShopProductInList(dome,folder, categ, searchgubun, searchtxt,  prodFrom , prodTo, block, page, cmdID, shopCd, shopSeq, shopsendstatus); // List<ShopProductDto>

				getModelBottom();

				long end = System.currentTimeMillis();
				// Elapsed time covers both the list query and the grid rebuild, and feeds the 3000
				// ms threshold in shouldAskProductCount.
				long elapsedTimeMillis = end - start;
				
				DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");
				String startStr = LocalDateTime.ofInstant(Instant.ofEpochMilli(start), ZoneId.systemDefault()).format(formatter);
				String endStr = LocalDateTime.ofInstant(Instant.ofEpochMilli(end), ZoneId.systemDefault()).format(formatter);

				YDMAStringUtil.Print("시작 : " + startStr + ",종료 : " + endStr + ", 실행시간 : " + (elapsedTimeMillis / 1000.0) + "초");

				// A detail search click recomputes the counts; otherwise paging is rebuilt from
				// the counts already stored.
				handleProductCountDisplay(isDetailSearchClick, 3, searchgubun, searchtxt, prodFrom, prodTo, shopCd, shopSeq,dome,folder, categ, elapsedTimeMillis, false);

			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	private String getSelectedTreeValue(Tree tree) {
		try {
			// Column 2 of the first selected item; with no selection the index error is caught and
			// "" is returned.
			return tree.getSelection()[0].getText(2);
		} catch (Exception e) {
			return "";
		}
	}

	private String normalizeCategory(String categ) {
		if (categ == null || categ.isEmpty()) return "";
		// Trailing zeros are stripped, then one zero is added back if the length is odd, e.g.
		// "120000" gives "12" and "1000" gives "1" then "10"; an all-zero code ends up as "".
		categ = categ.replaceAll("0+$", "");
		if (categ.length() % 2 != 0) categ += "0";
		return categ;
	}
	private void getModelBottom() {

		allcount = 0;
		List<ShopProductDto> list = new ArrayList<ShopProductDto>();
		if (childs_original == null || childs_original.size() == 0) {
			gridTableViewer_bottom.setInput(list);
			gridTableViewer_bottom.refresh();
		}
		else 
		{	totalList_bottom = ShopCommon.getBlockGroup(Integer.parseInt(cb_choicepage_bottom.getText()), childs_original.size(), childs_original);

			gridTableViewer_bottom.setInput(null);
			gridTableViewer_bottom.setInput(totalList_bottom.get(1));
			gridTableViewer_bottom.refresh();

		}
	}

	/**
	 * Asks only if counts are on, the bottom tab is not 3000 or 4000, it is not a company goods
	 * code search with text, at least one condition is set, and the query took 3000 ms or more.
	 */
	private boolean shouldAskProductCount(String prodFrom, String prodTo, String searchgubun, String searchtxt, String dome, String folder, String categ, long elapsedTimeMillis) {
		if (!isOn[0]) return false;
		int tabStatus = TabManagerList.get().getStatus_bottom(tabFolder_bottom);
		if (tabStatus == 3000 || tabStatus == 4000) return false;
		if ("COMPAYNY_GOODS_CD".equals(searchgubun) && !searchtxt.isEmpty()) return false;
		boolean hasAnyCondition = !prodFrom.isEmpty() || !prodTo.isEmpty() || !searchtxt.isEmpty() || !dome.isEmpty() || !folder.isEmpty() || !categ.isEmpty();
		if (!hasAnyCondition) return false;
		boolean slowProcessing = elapsedTimeMillis >= 3000;
		return slowProcessing;
	}

	private void setCountBottomTabClear() {

		ProductStatus.get().clearMapCount();
		TabManagerList.get().setTabCount_top();
		TabManagerList.get().setDefault(0);

		try {
			Integer count = 3000000;
			int blockSize = Integer.parseInt(cb_choicepage_bottom.getText());
			totalpage_bottom = calculateTotalPage(count, blockSize);
			setPageingBottom(1, 0);
		} catch (Exception e) {
			YDMAStringUtil.Print(e.getMessage());
		}

	}
	private void setCountBottomTab(String dome,String folder,String categ,String searchgubun, String searchtxt,String prodFrom,String prodTo, String shopCd,String shopSeq ,
			boolean isDetailSearchClick
			) {

		int ret = TabManagerList.get().getStatus_bottom(tabFolder_bottom);
		try 
		{
			if(isDetailSearchClick) {
				
				Map<String, String> tabCounts = ShopProductDao.get().getShopProductTabCount(dome,folder,categ,searchgubun,searchtxt,prodFrom,prodTo,shopCd,shopSeq);
				
				// Counts for statuses 2000, 3000 and 4000 are copied from the last top count map,
				// so they reflect that search rather than this bottom query.
				for (String key : tabCountsTop.keySet()) {
					// key를 정수로 변환
					int sendstatus = YDMAStringUtil.convertToInt(key);
					// 특정한 sendstatus 값만 처리 (2000, 3000, 4000)
					if (sendstatus == 4000 
							|| sendstatus == 3000 
							|| sendstatus == 2000) {
						tabCounts.put(String.valueOf(sendstatus), String.valueOf(tabCountsTop.get(key)));
					}
				}

				// Map 초기화
				ProductStatus.get().clearMapCount();
				// 각 키(value)에 대해 처리
				for (String key : tabCounts.keySet()) {
					ProductStatus.get().setCount(YDMAStringUtil.convertToInt(key), YDMAStringUtil.convertToInt(String.valueOf(tabCounts.get(key))));
				}

				TabManagerList.get().setTabCount_bottom();
			}

			// Without a detail search click, the count comes from whatever ProductStatus already
			// holds for the current tab.
			allcount = ProductStatus.get().getCount(ret);

			int blockSize = Integer.parseInt(cb_choicepage_bottom.getText());
			totalpage_bottom = calculateTotalPage(allcount, blockSize);

			setPageingBottom(1,0);

		} 
		catch (Exception e) {
            YDMAStringUtil.Print(e.getMessage());
        }
	}
	private void setPageingBottom(int start, int selIdx)
	{
		setbindComboPageSector(scb_paing_bottom, cb_paing_bottom, totalpage_bottom,"");
		lblNewLabel_121.setText("/ "+totalpage_bottom);

	}
	protected void createContextMenuFolder(Tree tree) {
		MenuManager contextMenu = new MenuManager("#Main");
		// The menu is emptied on each show and rebuilt by the listener, so entries never pile up.
		contextMenu.setRemoveAllWhenShown(true);
		contextMenu.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager mgr) {
				try {
					fillContextMenuFolder(mgr);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		Menu menu = contextMenu.createContextMenu(tree);
		tree.setMenu(menu);

	}
	protected void fillContextMenuFolder(IMenuManager contextMenu) throws Exception {
		// Other plug-ins can contribute there actions here

		contextMenu.add(new GroupMarker("additions"));

		contextMenu.add(new Action("폴더삭제") {
			public void run() {

				List<String> list = new ArrayList<String>();

				TreeItem[] item = tree_1.getSelection();

				for(int i=0;i<item.length;i++)
				{
					list.add(item[i].getText(2));

				}
				try {
					MessageDialog.openInformation(shell,TITLE_MST, "폴더삭제 합니다.");
					// Deletion runs once the information dialog is closed, for every selected
					// folder's column 2 value.
					directDeleteFolder(list);
				} catch (Exception e) {

					e.printStackTrace();
				}
			}

		});

	}
	protected void createContextMenu(Viewer viewer) {
		MenuManager contextMenu = new MenuManager("#Main");
		contextMenu.setRemoveAllWhenShown(true);
		contextMenu.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager mgr) {
				try {
					fillContextMenu(mgr);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		Menu menu = contextMenu.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);

	}


	/**
	 * Field initializers run after the Composite super constructor, so getShell() here sees the
	 * created widget.
	 */
	final Shell shell = getShell();
	final Product11stManager parent = this;

}
