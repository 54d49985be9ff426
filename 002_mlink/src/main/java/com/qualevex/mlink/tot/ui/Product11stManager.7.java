package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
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
import java.util.List;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Product list screen. cmdID holds the current view ("A", "C" or "U"), which decides which top
 * tabs exist, how the sash is split and which search runs.
 */
public class Product11stManager extends Composite {

	private SashForm sashForm;

	private Tree tree;

	/**
	 * isOn[0] true means the folder and category trees filter the search; false means both are
	 * ignored and the search sends "None" for them.
	 */
	final boolean[] isOn = { true };
	private List<ShopProductDto> parents_original = null;

	private ShopCombo scb_searchstats;
	private Text txt_search;

	/**
	 * Starts at "A", so a first click on an "A" node takes the same-view branch and only searches,
	 * without rebuilding the tabs.
	 */
	String cmdID = "A";

	private Combo cb_paing_bottom;

	private ShopCombo scb_domemall;
	/**
	 * Reread from the system configuration on every top search.
	 */
	private int enddate;

	final Shell shell = getShell();
	private TabFolder tabFolder_top;
	private Composite composite_4;
	private Combo cb_choicepage;
	private Combo cb_paing;
	private Text txt_datafrom;
	private Text txt_datato;

	private ToolItem tltmNewItem_6;

	private Tree tree_1;
	private Tree tree_2;

	/**
	 * Columns 1 to 3 of the node hold the command id, the shop code and the shop sequence, in that
	 * order.
	 */
	private void treeCommand_shopMall(TreeItem node) {

		final TreeItem item = node;
		String treecmdID = item.getText(1); // A < C < U < D < E <

		// 쇼핑몰
		String shopCd = item.getText(2);

		// 마스터I/D
		String shopSeq = "" + item.getText(3);

		String prodFrom = "";
		String prodTo = "";

		// 날짜 필터조건 - 시작일 ~ 종료일 사이
		if (this.txt_datafrom.getText().trim().length() > 0 && this.txt_datato.getText().trim().length() > 0) {
			// Both bounds are sent only when both date fields are filled. The times widen them to
			// whole days, so the end day is included up to 23:59:59.
			prodFrom = txt_datafrom.getText() + " 00:00:00";
			prodTo = txt_datato.getText() + " 23:59:59";
		}

		// 기본값으로 설정
		this.cb_paing.select(0);

		this.cb_paing_bottom.select(0);

		// With counts visible the tree filters are unused, so tree_1 and the first tree_2 node are
		// collapsed. Otherwise they are expanded so a folder or category can be picked.
		boolean isProductCountVisible = !this.isOn[0];
		if (isProductCountVisible) {
			expandOrCollapseTree(this.tree_1, false);
			this.collapseTree(tree_2.getItems()[0]);
		} else {
			expandOrCollapseTree(this.tree_1, true);
			this.expandTree(tree_2.getItems()[0], 1);
		}

		// 동일한 탭에서서만 검색 - A > A, C > C, U > U
		if (this.cmdID == treecmdID) {

			if (this.cmdID.equals("A")) {
				// 초기화
				CommonCode.get().setShopcd("");
				CommonCode.get().setShopSeq("");
				search(prodFrom, prodTo, true);
			} else if (this.cmdID.equals("C")) {
				// 초기화
				CommonCode.get().setShopcd(item.getText(2));
				CommonCode.get().setShopSeq("");
				search(prodFrom, prodTo, true);
			} else {
				searchTopUserID(prodFrom, prodTo, shopCd, shopSeq, true);
				searchBottomUserID(prodFrom, prodTo, shopCd, shopSeq, true);
			}

		} else {
			switch (treecmdID) {
			case "A":
				// 초기화
				CommonCode.get().setShopcd("");
				CommonCode.get().setShopSeq("");
				// Coming from "C", the tab folder is kept and 10001 is only added to the
				// registered tabs. From any other view, all tabs are disposed and rebuilt with
				// 10000 and 10001.
				if (this.cmdID != "C") {
					// 커맨드 ID 저장
					this.cmdID = treecmdID;
					for (TabItem tabItem : tabFolder_top.getItems()) {
						if (!tabItem.isDisposed())
							tabItem.dispose();
					}
					// Relayout after disposing, so the rebuilt tabs do not reuse stale bounds.
					tabFolder_top.layout(true, true);
					createCompositeTopTabList();
					TabManagerList.get().setTabClear();
					TabManagerList.get().add_top(10000, tabFolder_top);
					TabManagerList.get().add_top(10001, tabFolder_top);
					TabManagerList.get().setControl_top(composite_4);

					// 전시항목 루틴
					definededDisplayItemsTopTabList(this.cmdID);
					// "A" and "C" give the whole height to the top list. "U" splits it 50/50 to
					// show the bottom list.
					this.sashForm.setWeights(new int[] { 100, 0 });
				} else {
					// 커맨드 ID 저장
					this.cmdID = treecmdID;
					TabManagerList.get().add_top(10001, tabFolder_top);
					TabManagerList.get().setControl_top(composite_4);
					// 전시항목 루틴
					definededDisplayItemsTopTabList(this.cmdID);
				}
				// 조회루틴
				search(prodFrom, prodTo, true);
				break;
			case "C":
				// 초기화
				CommonCode.get().setShopcd(item.getText(2));
				CommonCode.get().setShopSeq("");

				if (this.cmdID == "A") {
					// 커맨드 ID 저장
					this.cmdID = treecmdID;
					for (TabItem tabItem : tabFolder_top.getItems()) {
						if (!tabItem.isDisposed())
							tabItem.dispose();
					}
					tabFolder_top.layout(true, true);
					TabManagerList.get().setTabClear();
					TabManagerList.get().add_top(10000, tabFolder_top);
					TabManagerList.get().setControl_top(composite_4);

					// 전시항목 루틴
					definededDisplayItemsTopTabList(this.cmdID);
					this.sashForm.setWeights(new int[] { 100, 0 });
				} else {
					// 커맨드 ID 저장
					this.cmdID = treecmdID;
					// 전체 초기화
					for (TabItem tabItem : tabFolder_top.getItems()) {
						if (!tabItem.isDisposed())
							tabItem.dispose();
					}
					tabFolder_top.layout(true, true);
					createCompositeTopTabList();
					TabManagerList.get().setTabClear();
					TabManagerList.get().add_top(10000, tabFolder_top);
					TabManagerList.get().setControl_top(composite_4);

					// 전시항목 루틴
					definededDisplayItemsTopTabList(this.cmdID);
					this.sashForm.setWeights(new int[] { 100, 0 });
				}
				// 조회루틴
				search(prodFrom, prodTo, true);
				break;
			case "U":

				// 커맨드 ID 저장
				this.cmdID = treecmdID;

				// Reread without the "" prefix; the text is the same.
				shopSeq = item.getText(3);

				// 초기화
				CommonCode.get().setShopcd(item.getText(2));
				CommonCode.get().setShopSeq(shopSeq);

				// 초기화
				for (TabItem tabItem : tabFolder_top.getItems()) {
					tabItem.dispose();
				}

				createCompositeTopTabList();
				TabManagerList.get().setTabClear();
				// 탭인스턴스 저장
				TabManagerList.get().add_top(8000, tabFolder_top);
				TabManagerList.get().add_top(7000, tabFolder_top);
				TabManagerList.get().add_top(6000, tabFolder_top);
				TabManagerList.get().add_top(5000, tabFolder_top);
				TabManagerList.get().add_top(4100, tabFolder_top);
				TabManagerList.get().setControl_top(composite_4);

				// 전시항목 루틴
				definededDisplayItemsTopTabList(this.cmdID);

				// 조회루틴
				searchTopUserID(prodFrom, prodTo, shopCd, shopSeq, true);
				searchBottomUserID(prodFrom, prodTo, shopCd, shopSeq, true);

				this.sashForm.setWeights(new int[] { 50, 50 });
				break;
			}
		}

		// The toolbar item is usable only in the "A" and "C" views.
		buttonEnabled(this.cmdID);

		if (this.parents_original != null && this.parents_original.size() != 0) {
			return;
		}

	}

	/**
	 * Ignores node and works on the tree's first selected item, so at least one item must be
	 * selected. Unlike treeCommand_shopMall, it leaves tree_1 and tree_2 expansion unchanged.
	 */
	private void treeCommand_folder(TreeItem node) {

		setMenuTree_shop(false);
		
		TreeItem[] item = tree.getSelection();
		String treecmdID = item[0].getText(1); // A < C < U < D < E <

		// 쇼핑몰
		String shopCd = item[0].getText(2);

		// 마스터I/D
		String shopSeq = "" + item[0].getText(3);

		String prodFrom = "";
		String prodTo = "";

		// 날짜 필터조건 - 시작일 ~ 종료일 사이
		if (this.txt_datafrom.getText().trim().length() > 0 && this.txt_datato.getText().trim().length() > 0) {
			prodFrom = txt_datafrom.getText() + " 00:00:00";
			prodTo = txt_datato.getText() + " 23:59:59";
		}

		// 기본값으로 설정
		this.cb_paing.select(0);

		this.cb_paing_bottom.select(0);

		// 동일한 탭에서서만 검색 - A > A, C > C, U > U
		if (this.cmdID == treecmdID) {

			if (this.cmdID.equals("A")) {
				// 초기화
				CommonCode.get().setShopcd("");
				CommonCode.get().setShopSeq("");
				search(prodFrom, prodTo, true);
			} else if (this.cmdID.equals("C")) {
				// 초기화
				CommonCode.get().setShopcd(item[0].getText(2));
				CommonCode.get().setShopSeq("");
				search(prodFrom, prodTo, true);
			} else {
				searchTopUserID(prodFrom, prodTo, shopCd, shopSeq, true);
				searchBottomUserID(prodFrom, prodTo, shopCd, shopSeq, true);
			}

		} else {
			switch (treecmdID) {
			case "A":
				// 초기화
				CommonCode.get().setShopcd("");
				CommonCode.get().setShopSeq("");
				// Coming from "C", only cmdID changes and the current tabs and sash stay.
				if (this.cmdID != "C") {

					// 커맨드 ID 저장
					this.cmdID = treecmdID;
					for (TabItem tabItem : tabFolder_top.getItems()) {
						tabItem.dispose();
					}
					createCompositeTopTabList();
					TabManagerList.get().setTabClear();
					TabManagerList.get().add_top(10000, tabFolder_top);
					TabManagerList.get().add_top(10001, tabFolder_top);
					TabManagerList.get().setControl_top(composite_4);

					// 전시항목 루틴
					definededDisplayItemsTopTabList(this.cmdID);
					this.sashForm.setWeights(new int[] { 100, 0 });
				} else {
					// 커맨드 ID 저장
					this.cmdID = treecmdID;
				}
				// 조회루틴
				search(prodFrom, prodTo, true);
				break;
			case "C":
				// 초기화
				CommonCode.get().setShopcd(item[0].getText(2));
				CommonCode.get().setShopSeq("");

				// Coming from "A", only cmdID changes. From any other view, the tabs are rebuilt
				// with 10000 alone.
				if (this.cmdID != "A") {
					// 커맨드 ID 저장
					this.cmdID = treecmdID;
					for (TabItem tabItem : tabFolder_top.getItems()) {
						tabItem.dispose();
					}
					createCompositeTopTabList();
					TabManagerList.get().setTabClear();
					TabManagerList.get().add_top(10000, tabFolder_top);
					TabManagerList.get().setControl_top(composite_4);

					// 전시항목 루틴
					definededDisplayItemsTopTabList(this.cmdID);
					this.sashForm.setWeights(new int[] { 100, 0 });
				} else {
					// 커맨드 ID 저장
					this.cmdID = treecmdID;
				}
				// 조회루틴
				search(prodFrom, prodTo, true);
				break;
			case "U":

				// 커맨드 ID 저장
				this.cmdID = treecmdID;

				shopSeq = item[0].getText(3);

				// 초기화
				CommonCode.get().setShopcd(item[0].getText(2));
				CommonCode.get().setShopSeq(shopSeq);

				// 초기화
				for (TabItem tabItem : tabFolder_top.getItems()) {
					tabItem.dispose();
				}

				createCompositeTopTabList();
				TabManagerList.get().setTabClear();
				// 탭인스턴스 저장
				TabManagerList.get().add_top(8000, tabFolder_top);
				TabManagerList.get().add_top(7000, tabFolder_top);
				TabManagerList.get().add_top(6000, tabFolder_top);
				TabManagerList.get().add_top(5000, tabFolder_top);
				TabManagerList.get().add_top(4100, tabFolder_top);
				TabManagerList.get().setControl_top(composite_4);

				// 전시항목 루틴
				definededDisplayItemsTopTabList(this.cmdID);

				// 조회루틴
				searchTopUserID(prodFrom, prodTo, shopCd, shopSeq, true);
				searchBottomUserID(prodFrom, prodTo, shopCd, shopSeq, true);

				this.sashForm.setWeights(new int[] { 50, 50 });
				break;
			}
		}

		buttonEnabled(this.cmdID);

		if (this.parents_original != null && this.parents_original.size() != 0) {
			return;
		}

	}

	/**
	 * Same flow as treeCommand_folder, also driven by the tree's first selected item.
	 */
	private void treeCommand_categ(TreeItem node) {

		setMenuTree_shop(false);
		
		TreeItem[] item = tree.getSelection();
		String treecmdID = item[0].getText(1); // A < C < U < D < E <
		// 쇼핑몰
		String shopCd = item[0].getText(2);

		// 마스터I/D
		String shopSeq = "" + item[0].getText(3);

		String prodFrom = "";
		String prodTo = "";

		// 날짜 필터조건 - 시작일 ~ 종료일 사이
		if (this.txt_datafrom.getText().trim().length() > 0 && this.txt_datato.getText().trim().length() > 0) {
			prodFrom = txt_datafrom.getText() + " 00:00:00";
			prodTo = txt_datato.getText() + " 23:59:59";
		}

		// 기본값으로 설정
		this.cb_paing.select(0);

		this.cb_paing_bottom.select(0);

		// 동일한 탭에서서만 검색 - A > A, C > C, U > U
		if (this.cmdID == treecmdID) {

			if (this.cmdID.equals("A")) {
				// 초기화
				CommonCode.get().setShopcd("");
				CommonCode.get().setShopSeq("");
				search(prodFrom, prodTo, true);
			} else if (this.cmdID.equals("C")) {
				// 초기화
				CommonCode.get().setShopcd(item[0].getText(2));
				CommonCode.get().setShopSeq("");
				search(prodFrom, prodTo, true);
			} else {
				searchTopUserID(prodFrom, prodTo, shopCd, shopSeq, true);
				searchBottomUserID(prodFrom, prodTo, shopCd, shopSeq, true);
			}

		} else {
			switch (treecmdID) {
			case "A":
				// 초기화
				CommonCode.get().setShopcd("");
				CommonCode.get().setShopSeq("");
				if (this.cmdID != "C") {

					// 커맨드 ID 저장
					this.cmdID = treecmdID;
					for (TabItem tabItem : tabFolder_top.getItems()) {
						tabItem.dispose();
					}
					createCompositeTopTabList();
					TabManagerList.get().setTabClear();
					TabManagerList.get().add_top(10000, tabFolder_top);
					TabManagerList.get().add_top(10001, tabFolder_top);
					TabManagerList.get().setControl_top(composite_4);

					// 전시항목 루틴
					definededDisplayItemsTopTabList(this.cmdID);
					this.sashForm.setWeights(new int[] { 100, 0 });
				} else {
					// 커맨드 ID 저장
					this.cmdID = treecmdID;
				}
				// 조회루틴
				search(prodFrom, prodTo, true);
				break;
			case "C":
				// 초기화
				CommonCode.get().setShopcd(item[0].getText(2));
				CommonCode.get().setShopSeq("");

				if (this.cmdID != "A") {
					// 커맨드 ID 저장
					this.cmdID = treecmdID;
					for (TabItem tabItem : tabFolder_top.getItems()) {
						tabItem.dispose();
					}
					createCompositeTopTabList();
					TabManagerList.get().setTabClear();
					TabManagerList.get().add_top(10000, tabFolder_top);
					TabManagerList.get().setControl_top(composite_4);

					// 전시항목 루틴
					definededDisplayItemsTopTabList(this.cmdID);
					this.sashForm.setWeights(new int[] { 100, 0 });
				} else {
					// 커맨드 ID 저장
					this.cmdID = treecmdID;
				}
				// 조회루틴
				search(prodFrom, prodTo, true);
				break;
			case "U":

				// 커맨드 ID 저장
				this.cmdID = treecmdID;

				shopSeq = item[0].getText(3);

				// 초기화
				CommonCode.get().setShopcd(item[0].getText(2));
				CommonCode.get().setShopSeq(shopSeq);

				// 초기화
				for (TabItem tabItem : tabFolder_top.getItems()) {
					tabItem.dispose();
				}

				createCompositeTopTabList();
				TabManagerList.get().setTabClear();
				// 탭인스턴스 저장
				TabManagerList.get().add_top(8000, tabFolder_top);
				TabManagerList.get().add_top(7000, tabFolder_top);
				TabManagerList.get().add_top(6000, tabFolder_top);
				TabManagerList.get().add_top(5000, tabFolder_top);
				TabManagerList.get().add_top(4100, tabFolder_top);
				TabManagerList.get().setControl_top(composite_4);

				// 전시항목 루틴
				definededDisplayItemsTopTabList(this.cmdID);

				// 조회루틴
				searchTopUserID(prodFrom, prodTo, shopCd, shopSeq, true);
				searchBottomUserID(prodFrom, prodTo, shopCd, shopSeq, true);

				this.sashForm.setWeights(new int[] { 50, 50 });
				break;
			}
		}
		buttonEnabled(this.cmdID);

		if (this.parents_original != null && this.parents_original.size() != 0) {
			return;
		}

	}

	/*
	 * 전체(A), 쇼핑몰(C) 목록에서만 버튼 활성화
	 */
	private void buttonEnabled(String commandId) {
		if (commandId.equals("A") || commandId.equals("C")) {
			this.tltmNewItem_6.setEnabled(true);
		} else {
			this.tltmNewItem_6.setEnabled(false);
		}

	}

	/*
	 * 상단 상품목록 조회
	 */
	protected void searchTopUserID(String prodFrom, String prodTo, String shopCd, String shopSeq, boolean isSearch) {
		try {
			String searchgubun = scb_searchstats.getSelectionValue();
			String searchtxt = txt_search.getText();
			// 여러 줄로 입력된 코드는 쉼표로 연결해 조회
			if (searchgubun.equals("COMPAYNY_GOODS_CD") || searchgubun.equals("SHOPPRODNO")) {
				// Splits only on CRLF pairs, so lines ended by a lone LF stay in one token. For
				// example, "A1\r\nB2" becomes "A1,B2". The joined text is written back so the
				// field shows what was sent.
				searchtxt = String.join(",", searchtxt.split("\\r\\n"));
				txt_search.setText(searchtxt);
			}
			try (IShopProgress loading = new ShopLoadingBar(shell)) {
				long start = System.currentTimeMillis();
				// Empty or non-numeric combo text throws here. The catch below ends the search
				// without a query.
				int block = Integer.parseInt(cb_choicepage.getText());
				int page = YDMAStringUtil.convertToInt(cb_paing.getText());
				int shopsendstatus = TabManagerList.get().getStatus_top(tabFolder_top);
				ShopPreferencesDto dto1 = ShopCommonDao.get().getSystemConf();
				// A non-numeric configured value ends the search the same way.
				enddate = Integer.parseInt(dto1.getEnddate());
				String dome = "";
				// The dome filter is read only for login type 2. Other logins send an empty
				// string.
				if (YDMASessonUtil.getLoginType() == 2) {
					dome = scb_domemall.getSelectionValue();
				}
				String folder = "";
				String categ = "";
				boolean isProductCountVisible = !isOn[0];
				// Ties to the tree collapse in treeCommand_shopMall: with counts visible, tree
				// selections never reach the query.
				if (isProductCountVisible) {
					folder = "None";
					categ = "None";
				} else {
					folder = getSelectedTreeValue(tree_1);
					categ = normalizeCategory(getSelectedTreeValue(tree_2));
				}
				// Only tab status 5000, one of the "U" tabs, uses the end-list query, which alone
				// takes enddate.
				if (shopsendstatus == 5000) {
					parents_original = ShopProductDao.get()
							.getShopProductInEndList(dome, folder, categ, searchgubun, searchtxt, prodFrom,
									prodTo, block, page, cmdID, shopCd, shopSeq, shopsendstatus, enddate);
				} else {
					parents_original = ShopProductDao.get()
							.getShopProductInList(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo,
									block, page, cmdID, shopCd, shopSeq, shopsendstatus);
				}
				// Must run after parents_original is assigned, because it builds the top model
				// from that list.
				getModelTop();
				long end = System.currentTimeMillis();
				// Divided by 1000.0 for fractional seconds, for example 1234 ms is logged as
				// 1.234.
				long elapsedTimeMillis = end - start;
				DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");
				String startStr = LocalDateTime.ofInstant(Instant.ofEpochMilli(start), ZoneId.systemDefault())
						.format(formatter);
				String endStr = LocalDateTime.ofInstant(Instant.ofEpochMilli(end), ZoneId.systemDefault())
						.format(formatter);
				YDMAStringUtil.Print("\uc2dc\uc791 : " + startStr + ", \uc885\ub8cc : " + endStr
						+ ", \uc2e4\ud589\uc2dc\uac04 : " + elapsedTimeMillis / 1000.0 + "\ucd08");
				handleProductCountDisplay(isSearch, 2, searchgubun, searchtxt, prodFrom, prodTo, shopCd,
						shopSeq, dome, folder, categ, elapsedTimeMillis, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

}
