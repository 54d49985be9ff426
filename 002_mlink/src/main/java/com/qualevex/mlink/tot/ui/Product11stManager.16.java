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
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.domesin.DomesinLogin;
import com.qualevex.mlink.shop.domesin.DomesinSessonUtil;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Product management screen: product search, paging of results, and building of the
 * parent/child product tree.
 */
public class Product11stManager extends Composite {

	public static String TITLE_MST = "상품관리";

	private boolean setTotalcounty = true;
	/**
	 * A one-element array lets listeners flip the flag. True means the folder and category trees
	 * filter the search.
	 */
	final boolean[] isOn = { true };

	private List<ShopProductDto> parents_original = null;

	private List<ShopProductDto> childs_original = null;

	private List<ShopProductDto> parents_copy = null;

	private List<ShopProductDto> childs_copy = null;
	private int totalProdcnt = 0;
	private Tree tree;
	private TreeViewer gridTableViewer;
	private ShopCombo scb_paing;
	private ShopCombo scb_searchstats;
	private Text txt_search;
	private int allcount = 0;

	private Map<Integer, List<ShopProductDto>> totalList = null;
	private int totalpage;
	private ShopCombo scb_domemall;

	protected void search(String prodFrom, String prodTo, boolean isSearch) {
		allcount = 0;
		childs_original = new ArrayList<>();
		String searchgubun = scb_searchstats.getSelectionValue();
		String searchtxt = txt_search.getText();
		// For these two search types, lines the user entered (CRLF-separated) are joined into one
		// comma-separated list, and the joined text is written back into the field.
		if (searchgubun.equals("COMPAYNY_GOODS_CD") || searchgubun.equals("SHOPPRODNO")) {
			searchtxt = String.join(",", searchtxt.split("\\r\\n"));
			txt_search.setText(searchtxt);
		}

		try {
			IShopProgress loading = new ShopLoadingBar(shell);
			final long start;
			final long end;
			try {
				// Login type 2 needs the Domesin session loaded before querying.
				if (YDMASessonUtil.getLoginType() == 2 && DomesinSessonUtil.get().getLargeCategory() == null) {
					DomesinLogin.get().Login();
				}
				start = System.currentTimeMillis();

				int block = Integer.parseInt(cb_choicepage.getText());
				int page = 1;

				// A paging value of -1 means jump to the last page. Otherwise index 0 keeps page
				// 1.
				if (YDMAStringUtil.convertToInt(scb_paing.getSelectionValue()) == -1) {
					page = totalpage;
				} else {
					if (cb_paing.getSelectionIndex() > 0) {
						page = YDMAStringUtil.convertToInt(cb_paing.getText());
					}
				}

				int shopsendstatus = TabManagerList.get().getStatus_top(tabFolder_top);
				String dome = "";
				if (YDMASessonUtil.getLoginType() == 2) {
					dome = scb_domemall.getSelectionValue();
				}
				String folder = "";
				String categ = "";
				// When isOn[0] is false, folder and category are sent as "None" instead of the
				// tree selections.
				boolean isProductCountVisible = !isOn[0];
				if (isProductCountVisible) {
					folder = "None";
					categ = "None";
				} else {
					folder = getSelectedTreeValue(tree_1);
					categ = normalizeCategory(getSelectedTreeValue(tree_2));
				}

				ShopPreferencesDto dto = ShopCommonDao.get().getSystemConf();
				if (dto.getOutofprodinfo().equals("Y")) {
					parents_original = ShopProductDao.get().getShopProductList(dome, folder, categ, searchgubun,
							searchtxt, prodFrom, prodTo, block, page, shopsendstatus);
				} else {
					parents_original = ShopProductDao.get().getShopProductList_OutOfProdinfo(dome, folder, categ,
							searchgubun, searchtxt, prodFrom, prodTo, block, page, shopsendstatus);
				}
				childs_original = new ArrayList<>();
				// Empty result: the bar is closed, the user is told, the viewer is cleared and tab
				// counts are recomputed. The finally block still runs and closes the bar a second
				// time.
				if (parents_original.size() == 0) {
					loading.close();
					MessageDialog.openInformation(shell, TITLE_MST, "검색된 내용이 없습니다.");
					gridTableViewer.setInput(null);
					getModel();
					setCountInitTab(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);
					return;
				}

				// With this setting on, one query returns parents and children together. Rows
				// whose shop code is "0" are parents; every other row is a shop child.
				if (dto.getOutofprodinfo().equals("Y")) {
					List<ShopProductDto> child = parents_original.stream().filter(p -> !p.getShopcd().equals("0"))
							.collect(Collectors.toList());
					if (child != null && child.size() > 0) {
						childs_original.addAll(child);
					}
					parents_original = parents_original.stream().filter(p -> p.getShopcd().equals("0"))
							.collect(Collectors.toList());
					getModel();
				} else {
					getModel_OutOfProdinfo();
				}

				end = System.currentTimeMillis();

				long elapsedTimeMillis = end - start;
				// Times use the system default zone. The elapsed time is printed in seconds, for
				// example 1534 ms gives 1.534.
				DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");

				// Epoch millisecond to LocalDateTime conversion
				String startStr = LocalDateTime.ofInstant(Instant.ofEpochMilli(start), ZoneId.systemDefault())
						.format(formatter);
				String endStr = LocalDateTime.ofInstant(Instant.ofEpochMilli(end), ZoneId.systemDefault())
						.format(formatter);

				YDMAStringUtil.Print("시작 : " + startStr + ",종료 : " + endStr + ", 실행시간 : " + (elapsedTimeMillis / 1000.0) + "초");

				handleProductCountDisplay(isSearch, 1, searchgubun, searchtxt, prodFrom, prodTo,"","", dome, folder, categ, elapsedTimeMillis,true);

			} finally {
				if (loading != null) {
					loading.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void getModel_OutOfProdinfo() {
		try {

			// Only block group 1 is shown, and allcount is its size.
			totalList = ShopCommon.getBlockGroup(Integer.parseInt(cb_choicepage.getText()), parents_original.size(),
					parents_original);
			allcount = totalList.get(1).size();
			this.gridTableViewer.setInput(null);

			this.gridTableViewer.setInput(getChilds_OutOfProdinfo(totalList.get(1)));
			gridTableViewer.refresh();

		} catch (Exception e) {
			MessageDialog.openInformation(shell, TITLE_MST, e.getMessage());
		}
	}

	private void getModel() {
		try {

			// Only parents that still have at least one child after filtering are kept, and they
			// are kept as clones.
			this.childs_copy = getChildList(parents_original, childs_original);
			List<String> prod_list = this.childs_copy.stream().map(p -> p.getCompayny_goods_cd()).distinct()
					.collect(Collectors.toList());
			this.parents_copy = deepCopy(parents_original,

					d -> {

						return prod_list.contains(d.getCompayny_goods_cd());

					}

			);

			totalList = ShopCommon.getBlockGroup(Integer.parseInt(cb_choicepage.getText()), this.parents_copy.size(),
					this.parents_copy);
			allcount = totalList.get(1).size();
			this.gridTableViewer.setInput(null);
			List<ShopProductDto> parents = totalList.get(1);
			this.gridTableViewer.setInput(getChilds(parents, this.childs_copy));
			gridTableViewer.refresh();

		} catch (Exception e) {
			MessageDialog.openInformation(shell, TITLE_MST, e.getMessage());
		}
	}

	private List<ShopProductDto> getChildList(List<ShopProductDto> parents, List<ShopProductDto> childs)

			throws Exception {

		List<ShopProductDto> ret_list = null;

		// Columns 1 to 3 of the selected tree row hold type, shop code and shop seq. "C" keeps one
		// shop's children, "U" keeps one shop account's children. With no selection, or any other
		// type, the type is "A" and nothing is filtered here.
		TreeItem[] item = tree.getSelection();
		String type = "A";
		if (item.length > 0) {
			type = item[0].getText(1);

			final String shopCd = item[0].getText(2);
			final String shopSeq = item[0].getText(3);

			switch (type) {
			case "C":
				childs = childs.stream().filter(p -> p.getShopcd().equals(shopCd)).collect(Collectors.toList());

				break;
			case "U":
				childs = childs.stream().filter(p -> p.getShopcd().equals(shopCd) && p.getShopseq().equals(shopSeq))
						.collect(Collectors.toList());

				break;
			}
		}

		// The selected top tab's status value bounds the child filter: children with send status
		// in (end-1000, end] are kept. For example, end 3000 keeps 2001..3000. Status values 10000
		// and 10001 take the per-shop expansion path instead.
		int end = TabManagerList.get().getStatus_top(tabFolder_top);
		int start = end - 1000;
		if (10000 != end && 10001 != end) {
			final List<String> prod_list = childs.stream().map(p -> p.getCompayny_goods_cd()).distinct()
					.collect(Collectors.toList());
			parents = parents.stream().filter(
					d -> {

						return prod_list.contains(d.getCompayny_goods_cd());

					}

			).collect(Collectors.toList());

			childs = childs.stream().filter(p -> {

				return YDMAStringUtil.convertToInt(p.getSendstats()) > start
						&& YDMAStringUtil.convertToInt(p.getSendstats()) <= end;

			}

			).collect(Collectors.toList());
			ret_list = (List<ShopProductDto>) deepCopy(childs);
		} else {
			ret_list = selectTabAll(parents, childs, end, type);
		}
		ret_list = MLinkCommon.get().getCategorysShopCidSetting(parents, ret_list);
		return ret_list;
	}

	/**
	 * A DTO whose clone throws is skipped after printing the trace, so the result can be shorter
	 * than the input.
	 */
	private List<ShopProductDto> deepCopy(List<ShopProductDto> list) {

		List<ShopProductDto> ret_list = new ArrayList<>(list.size());

		for (ShopProductDto d : list) {
			try {
				ShopProductDto clone_dto = d.clone();
				ret_list.add(clone_dto);
			} catch (CloneNotSupportedException e) {

				e.printStackTrace();
			}

		}

		return ret_list;
	}

	/**
	 * The filter runs before cloning, so rejected items are never cloned.
	 */
	private List<ShopProductDto> deepCopy(List<ShopProductDto> list, Predicate<ShopProductDto> filter) {

		List<ShopProductDto> ret_list = new ArrayList<>(list.size());

		for (ShopProductDto d : list) {
			try {
				if (filter.test(d)) {
					ShopProductDto clone_dto = d.clone();
					ret_list.add(clone_dto);
				}

			} catch (CloneNotSupportedException e) {

				e.printStackTrace();
			}

		}

		return ret_list;
	}

	/**
	 * Flat tree: every parent hangs directly under a synthetic root, and no children are attached.
	 */
	private ShopProductDto getChilds_OutOfProdinfo(List<ShopProductDto> parents) {

		ShopProductDto root = new ShopProductDto(0, null);

		for (ShopProductDto parent : parents) {
			root.child.add(parent);

		}

		return root;
	}

	/**
	 * Attaches to each parent at most one child per (shop code, goods code, shop seq), in shop
	 * code order. The count check skips a child the parent already holds, so running this again on
	 * the same parent objects adds no duplicates.
	 */
	private ShopProductDto getChilds(List<ShopProductDto> parents, List<ShopProductDto> childs) {

		ShopProductDto root = new ShopProductDto(0, null);

		for (ShopProductDto parent : parents) {
			String prodcd = parent.getCompayny_goods_cd();
			root.child.add(parent);

			for (String shopcd : CommonCode.get().getShopCode()) {

				List<ShoppingMallDetailDto> shoppingMallDetailList = CommonCode.get()
						.filterShoppingMallDetailList(shopcd);
				if (shoppingMallDetailList == null || shoppingMallDetailList.size() == 0) {
					continue;
				}

				for (ShoppingMallDetailDto dto : shoppingMallDetailList) {

					final ShopProductDto child = childs.stream()

							.filter(p -> p.getShopcd().equals(shopcd) && p.getCompayny_goods_cd().equals(prodcd)

									&& p.getShopseq().equals(dto.getShopseq()))

							.findAny().orElse(null);

					long cnt = parent.child.stream()
							.filter(p -> p.getShopcd().equals(shopcd) && p.getCompayny_goods_cd().equals(prodcd)

									&& p.getShopseq().equals(dto.getShopseq()))

							.count();
					if (child != null && cnt == 0) {
						parent.child.add(child);
					}

				}

			}

		}

		return root;
	}

	private void setCountInitTab(String dome, String folder, String categ, String searchgubun, String searchtxt,
			String prodFrom, String prodTo) {
		int ret = TabManagerList.get().getStatus_top(tabFolder_top);

		try {
			TreeItem[] item = tree.getSelection();
			String type = "A";
			if (item.length > 0) {
				type = item[0].getText(1);
			}
			// Totals are summed only while setTotalcounty is true. It turns false after the first
			// search with a nonzero total, so totalProdcnt keeps that first value.
			if (setTotalcounty) {
				totalProdcnt = 0;
			}
			if (isAllTab()) {
				if (type.equals("A") || type.equals("C")) {
					Map<String, String> tabCounts = ShopProductDao.get().getShopProductTabAllCount(dome, folder, categ,
							searchgubun, searchtxt, prodFrom, prodTo);
					ProductStatus.get().clearMapCount();
					for (String k : tabCounts.keySet()) {
						ProductStatus.get().setCount(YDMAStringUtil.convertToInt(k),
								YDMAStringUtil.convertToInt(String.valueOf(tabCounts.get(k))));
						if (setTotalcounty) {
							// Integer.valueOf throws on a non-numeric count. The catch below only
							// prints the message, so the remaining counts and the paging update
							// are skipped.
							totalProdcnt = totalProdcnt + Integer.valueOf(tabCounts.get(k));
						}

					}
					TabManagerList.get().setTabCount_top();
				}

				// Paging follows the count of the current tab's status, not the overall total.
				allcount = ProductStatus.get().getCount(ret);

				YDMAStringUtil.Print("totalProdcnt:" + totalProdcnt);
				int blockSize = Integer.parseInt(cb_choicepage.getText());
				totalpage = calculateTotalPage(allcount, blockSize);
				setPageingTop(1, 0);
			}
			if (setTotalcounty && totalProdcnt > 0) {
				setTotalcounty = false;
			}
		} catch (Exception e) {
			YDMAStringUtil.Print(e.getMessage());
		}
	}

	/**
	 * Only a selected "U" row counts as not-all. No selection counts as all.
	 */
	private boolean isAllTab() {
		TreeItem[] item = tree.getSelection();
		boolean isAll = true;
		if (item.length > 0) {
			String type = item[0].getText(1);
			if (type.equals("U")) {
				isAll = false;
			}
		}
		return isAll;
	}

	private void setPageingTop(int start, int selIdx) {
		this.setbindComboPageSector(this.scb_paing, this.cb_paing, totalpage, "");

		lblNewLabel_12.setText("/" + totalpage);

	}

	/**
	 * Builds one row per parent for each shop code's detail entries. A missing child is built from
	 * the parent with status 9000. For "U", an existing child is kept only when its send status
	 * equals status. Otherwise, existing children are kept unless status is 9000, 6100 or 9100, in
	 * which case only the missing-child rows are added.
	 */
	private List<ShopProductDto> selectTabAll(List<ShopProductDto> parents, List<ShopProductDto> childs, int status,
			String type) {

		List<ShopProductDto> ret_list = new ArrayList<>();
		for (ShopProductDto parent : parents) {
			String prodcd = parent.getCompayny_goods_cd();
			String prodseq = parent.getProdseq();

			for (String shopcd : CommonCode.get().getShopCode()) {

				List<ShoppingMallDetailDto> shoppingMallDetailList = CommonCode.get()
						.filterShoppingMallDetailList(shopcd);
				if (shoppingMallDetailList == null || shoppingMallDetailList.size() == 0) {
					continue;
				}

				for (ShoppingMallDetailDto shoppingMallDetailDto : shoppingMallDetailList) {

					String shopseq = shoppingMallDetailDto.getShopseq();
					String shopUserID = shoppingMallDetailDto.getShoppingid();

					ShopProductDto child = childs
							.stream().filter(p -> p.getShopcd().equals(shopcd)
									&& p.getCompayny_goods_cd().equals(prodcd) && p.getShopseq().equals(shopseq))

							.findAny().orElse(new ShopProductDto());

					try {

						if (type.equals("U")) {


							if (child.getShopcd() == null || child.getShopcd().isEmpty()) {

								child = parent.clone(child, shopcd, shopseq, prodseq, shopUserID, 9000);

								ret_list.add(child);

							} else {

								if (child.getSendstats().equals(String.valueOf(status))) {

									child = child.clone();
									ret_list.add(child);
								}
							}
						} else {
							if (9000 != status && 6100 != status && 9100 != status) {
								if (child.getShopcd() != null && !child.getShopcd().isEmpty()) {
									child = child.clone();
									ret_list.add(child);
								} else {
									child = parent.clone(child, shopcd, shopseq, prodseq, shopUserID, 9000);
									ret_list.add(child);
								}
							} else {
								if (child.getShopcd() == null || child.getShopcd().isEmpty()) {
									child = parent.clone(child, shopcd, shopseq, prodseq, shopUserID, 9000);
									ret_list.add(child);
								}
							}
						}

					} catch (CloneNotSupportedException e) {

						e.printStackTrace();
					}
				}

			}

		}

		return ret_list;
	}

	/**
	 * Unknown codes give an empty string.
	 */
	private String setDelv_type(String input) {
		String delv_type = "";
		switch (input) {

		// 0:기본배송 1:무료배송 2:착불배송 3:수량별 배송

		case "0":
			delv_type = "기본배송";
			break;
		case "1":
			delv_type = "무료배송";
			break;
		case "2":
			delv_type = "착불배송";
			break;
		case "3":
			delv_type = "수량별 배송";
			break;

		}
		return delv_type;
	}

	/**
	 * Field initializers run after the Composite constructor returns, so getShell() already has a
	 * parent to resolve.
	 */
	final Shell shell = getShell();
	final Product11stManager parent = this;

	private Button btn_excel_top;
	private Button btn_totdelete;
	private Button btn_totmove;
	private Button btn_delThumbnailError;
	private Button btn_sync;
	private Composite composite_2;
	private TabFolder tabFolder_top;
	private Composite composite_4;
	private Label lblNewLabel_10;
	private Label lblNewLabel_11;
	private Combo cb_choicepage;
	private Button btn_back;
	private Label lblNewLabel_12;
	private Button btn_next;
	private Combo cb_paing;
	private ComboViewer comboViewer;
	private ScrolledComposite scrolledComposite;
	private Text txt_datafrom;
	private Text txt_datato;
	private Combo cb_dtlSearch;
	private TabFolder tabFolder_bottom;
	private ToolBar toolBar_1;
	private ToolItem tltmNewItem_5;
	private ToolBar toolBar_2;
	private ToolBar toolBar_3;

	private ToolBar toolBar_4;
	private ToolItem tltmNewItem_6;
	private ToolItem tltmNewItem_7;
	private ToolItem tltmNewItem_8;

	private Composite composite_7;

	private Combo cb_domemall;

	private Label lblNewLabel_1;
	private Composite composite_9;
	private ScrolledComposite scrolledComposite_1;
	private Tree tree_1;
	private ScrolledComposite scrolledComposite_2;

	private Tree tree_2;
	private TreeColumn column1_2;
	private TreeColumn column2_2;
	private TreeColumn column3_2;
	private TreeColumn column4_2;
	private TreeColumn column5_2;
	private TreeColumn column6_2;
	private ToolBar toolBar_14;
	private ToolItem toolItem_help;
	private Combo cmb_setDate;
	private ShopCombo scb_setDate;
	private Button btn_resetSearch;
	private Composite comp_search;
	private Composite comp_date;

}
