/*
 * Builds a two-pane SWT screen. The left pane searches the category table by name words and keeps
 * the clicked row. The right pane lists keyword rows from one of two remote sources and can write
 * them to an Excel sheet. Selecting a category refills the shared mapping from the row's SHOPCATE
 * JSON, and applyMapping copies that map onto each keyword row, so rows always show the category
 * selected last, whether it was picked before or after the search. Both keyword searches run
 * inside BusyIndicator.showWhile and finish through showKeywords, which sets the input that the
 * double-click handler and saveAsExcel later cast back to a list of YellowLimeCategoryDto.
 */
package com.qualevex.mlink.tot.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.NaverRanks;
import com.qualevex.mlink.shop.common.NaverSearch;
import com.qualevex.mlink.shop.common.YellowLimeCategoryDto;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.tot.data.excel.MyExcelManager;

import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
import org.jsoup.Connection.Method;
import org.jsoup.Connection.Response;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * 키워드검색 (menu 키워드검색): keyword research for product registration. A standard category is
 * found by name (category table); 인기검색어 lists the category's best Naver shopping keywords
 * (DataLab), 연관검색어 the keywords related to a typed word with their monthly PC / mobile
 * searches. Every keyword row carries the chosen category's matching category of each mall (the
 * category's SHOPCATE mapping). A double-click opens the keyword on Naver shopping; 엑셀저장 saves
 * the list.
 */
public class YellowLimeCategoryMapping extends Composite {
	public static String ID = "com.qualevex.mlink.tot.command.YellowLimeCategoryMapping.ID";
	public static String TITLE = "키워드검색";

	/**
	 * Each pair is a header text and a pixel width; grid reads the width with Integer.parseInt, so
	 * it must stay a plain integer string.
	 */
	String[][] category_columns = { { "카테고리번호", "100" }, { "카테고리", "330" } };
	/**
	 * The order here must match the case numbers in KeywordLabelProvider.getColumnText, because
	 * saveAsExcel pairs header i with getColumnText(dto, i) for every index of this array.
	 */
	String[][] keyword_columns = { { "No.", "45" }, { "순위", "45" }, { "키워드", "180" }, { "PC 검색수", "80" },
			{ "모바일 검색수", "90" }, { "전체 검색수", "90" }, { "네이버", "110" }, { "쿠팡", "110" }, { "11번가", "110" },
			{ "인터파크", "110" }, { "옥션", "110" }, { "G마켓", "110" }, { "티몬", "110" }, { "카카오", "110" }, { "위메프", "110" } };
	/** Mall codes of the mapping columns 6 .. 14 (네이버: 스마트스토어). */
	static final String[] MAPPED_SHOPS = { "shop0055", "shop0075", "shop0003", "shop0004", "shop0067", "shop0068", "shop0076", "shop0273", "shop0287" };

	Text txt_category;
	Text txt_keyword;
	GridTableViewer categoryViewer;
	GridTableViewer keywordViewer;
	/** Selected category: 0 id, 1 full name, 2 SHOPCATE json. */
	List<String> category;
	/** Mall code -> "code name" of the selected category's mapping. */
	Map<String, String> mapping = new HashMap<String, String>();

	/**
	 * Lays out both panes; in each pane, Enter in the text box and the button next to it call the
	 * same search method, so both paths behave the same.
	 */
	public YellowLimeCategoryMapping(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));

		SashForm sashForm = new SashForm(this, SWT.HORIZONTAL);

		Composite left = new Composite(sashForm, SWT.NONE);
		left.setLayout(new GridLayout(3, false));
		new Label(left, SWT.NONE).setText("카테고리명");
		txt_category = new Text(left, SWT.BORDER);
		txt_category.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txt_category.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) searchCategory();
			}
		});
		// The empty text makes button skip setText, giving an icon-only search button.
		Button btn_category = button(left, "", "icons/N검색.png");
		btn_category.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				searchCategory();
			}
		});
		// Single selection, so getSelectionIndex names the one row picked; that index is used
		// against the input list, which holds rows in the order the query returned them.
		categoryViewer = grid(left, category_columns, 3, SWT.SINGLE);
		categoryViewer.getGrid().addSelectionListener(new SelectionAdapter() {
			@SuppressWarnings("unchecked")
			@Override
			public void widgetSelected(SelectionEvent e) {
				int idx = categoryViewer.getGrid().getSelectionIndex();
				// The cast holds because searchCategory is the only code that sets this viewer's
				// input, always to a List<List<String>>; idx is -1 when nothing is selected, and
				// the kept category is then left as it was.
				if (idx >= 0) selectCategory(((List<List<String>>) categoryViewer.getInput()).get(idx));
			}
		});
		categoryViewer.getGrid().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				// Uses whatever category selectCategory last kept; if none was ever kept,
				// searchBestKeywords asks the user to pick one.
				searchBestKeywords();
			}
		});

		Composite right = new Composite(sashForm, SWT.NONE);
		right.setLayout(new GridLayout(6, false));
		Button btn_best = button(right, "인기검색어", "icons/N카테고리.png");
		btn_best.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				searchBestKeywords();
			}
		});
		new Label(right, SWT.NONE).setText("   검색어");
		txt_keyword = new Text(right, SWT.BORDER);
		GridData gd_keyword = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_keyword.widthHint = 200;
		txt_keyword.setLayoutData(gd_keyword);
		txt_keyword.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) searchRelatedKeywords();
			}
		});
		Button btn_related = button(right, "연관검색어", "icons/N검색.png");
		btn_related.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				searchRelatedKeywords();
			}
		});
		Button btn_excel = button(right, "엑셀저장", "icons/N엑셀저장.png");
		btn_excel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveAsExcel();
			}
		});
		// Empty label that takes the spare width; it fills the sixth cell of the first row, so the
		// grid below starts on a row of its own.
		new Label(right, SWT.NONE).setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		keywordViewer = grid(right, keyword_columns, 6, SWT.MULTI);
		// Replaces the RowLabelProvider that grid installs, since keyword rows are DTOs and not
		// string lists.
		keywordViewer.setLabelProvider(new KeywordLabelProvider());
		keywordViewer.getGrid().addMouseListener(new MouseAdapter() {
			@SuppressWarnings("unchecked")
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				int idx = keywordViewer.getGrid().getSelectionIndex();
				if (idx < 0) return;
				try {
					String keyword = ((List<YellowLimeCategoryDto>) keywordViewer.getInput()).get(idx).getKeyword();
					// The keyword is URL-encoded as UTF-8 so spaces and Korean text survive in the
					// query string; a failure is only printed.
					YDMAHttpUtil.browser("https://search.shopping.naver.com/search/all?query=" + URLEncoder.encode(keyword, "UTF-8"));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
		// The left pane gets 30 percent of the width and the right pane 70.
		sashForm.setWeights(new int[] { 30, 70 });
	}

	Button button(Composite parent, String text, String icon) {
		Button b = new Button(parent, SWT.NONE);
		if (!text.isEmpty()) b.setText(text);
		b.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", icon));
		return b;
	}

	/**
	 * Builds a bordered, scrollable grid that spans span layout columns; all columns share one
	 * header renderer (white text on a dark blue-grey).
	 */
	GridTableViewer grid(Composite parent, String[][] columns, int span, int selection) {
		GridTableViewer viewer = new GridTableViewer(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION | selection);
		Grid grid = viewer.getGrid();
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, span, 1));
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setHeaderVisible(true);
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		for (int i = 0; i < columns.length; i++) {
			GridColumn col = new GridColumn(grid, SWT.CENTER);
			col.setHeaderRenderer(myHeaderRender);
			col.setWidth(Integer.parseInt(columns[i][1]));
			col.setText(columns[i][0]);
		}
		// Any Collection input becomes an array; null or any other input shows an empty grid
		// instead of failing.
		viewer.setContentProvider(new ArrayContentProvider() {
			@Override
			public Object[] getElements(Object inputElement) {
				if (inputElement instanceof Collection<?>) return ((Collection<?>) inputElement).toArray();
				return new Object[0];
			}
		});
		// Default provider for string-list rows; KeywordLabelProvider replaces it on the keyword
		// grid.
		viewer.setLabelProvider(new RowLabelProvider());
		return viewer;
	}

	/** Standard categories whose path contains every word typed. */
	void searchCategory() {
		// The trimmed text must have at least 2 characters. One LIKE ? placeholder is added per
		// whitespace-separated word, so two words give two conditions that FULL_NAME must both
		// meet, in any order. Results are sorted by name and capped at 500 rows.
		String word = txt_category.getText().trim();
		if (word.length() < 2) {
			MessageDialog.openInformation(getShell(), TITLE, "카테고리명을 2글자이상 입력해주세요");
			return;
		}
		// IFNULL makes every column a non-null string, which selectCategory relies on when it
		// tests row.get(2).isEmpty().
		StringBuilder sql = new StringBuilder("SELECT IFNULL(ID,''), IFNULL(FULL_NAME,''), IFNULL(SHOPCATE,'') FROM category WHERE 1 = 1");
		// Because the text was trimmed, the split yields no empty word: "a  b" gives [a, b] and
		// two placeholders.
		String[] words = word.split("\\s+");
		for (int i = 0; i < words.length; i++) sql.append(" AND FULL_NAME LIKE ?");
		sql.append(" ORDER BY FULL_NAME LIMIT 500");
		List<List<String>> rows = new ArrayList<List<String>>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = DBCPInit.getInstance().getConnection();
			pstmt = conn.prepareStatement(sql.toString());
			// Parameter indexes are 1-based and follow the order in which the placeholders were
			// appended; the % wildcards sit in the bound value, not in the SQL text.
			for (int i = 0; i < words.length; i++) pstmt.setString(i + 1, "%" + words[i] + "%");
			rs = pstmt.executeQuery();
			while (rs.next()) {
				List<String> row = new ArrayList<String>();
				row.add(rs.getString(1));
				row.add(rs.getString(2));
				row.add(rs.getString(3));
				rows.add(row);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The return skips setInput, so after a failure the grid keeps its previous rows.
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			return;
		} finally {
			// Runs on the error return as well, so the connection, statement and result set are
			// released on every path.
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		// An empty result still replaces the input, clearing the old rows before the notice.
		categoryViewer.setInput(rows);
		categoryViewer.refresh();
		if (rows.isEmpty()) MessageDialog.openInformation(getShell(), TITLE, "조건에 맞는 카테고리가 없습니다.");
	}

	/** Keeps the category and reads the mall categories its SHOPCATE mapping names. */
	void selectCategory(List<String> row) {
		// Keeps the row as the current category and rebuilds mapping. An empty SHOPCATE is read as
		// "[]". Only array elements that have both shopcd and cid are used, and each costs one
		// name query: {"shopcd":"shop0003","cid":"123"} gives shop0003 -> "123 " plus the name, or
		// just "123 " when no name is found. Bad JSON or a non-object element stops the loop where
		// it fails, keeping the entries read so far.
		category = row;
		mapping.clear();
		try {
			JsonElement json = JsonParser.parseString(row.get(2).isEmpty() ? "[]" : row.get(2));
			if (json.isJsonArray()) {
				for (JsonElement e : json.getAsJsonArray()) {
					JsonObject item = e.getAsJsonObject();
					if (item.has("shopcd") && item.has("cid")) {
						String shopcd = item.get("shopcd").getAsString();
						String cid = item.get("cid").getAsString();
						mapping.put(shopcd, cid + " " + shopCategoryName(shopcd, cid));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Rows that are already listed are re-mapped in place, so an earlier keyword list follows
		// the new category without a new search.
		@SuppressWarnings("unchecked")
		List<YellowLimeCategoryDto> keywords = (List<YellowLimeCategoryDto>) keywordViewer.getInput();
		if (keywords != null) {
			for (YellowLimeCategoryDto dto : keywords) applyMapping(dto);
			keywordViewer.refresh();
		}
	}

	/**
	 * Returns the first SHOPCATENM for the mall code and category code. It gives an empty string
	 * when there is no row or the query fails, so the mapping still keeps the code.
	 */
	String shopCategoryName(String shopcd, String cid) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = DBCPInit.getInstance().getConnection();
			pstmt = conn.prepareStatement("SELECT IFNULL(SHOPCATENM,'') FROM shopcategorys WHERE SHOPCD = ? AND CODE = ?");
			pstmt.setString(1, shopcd);
			pstmt.setString(2, cid);
			rs = pstmt.executeQuery();
			return rs.next() ? rs.getString(1) : "";
		} catch (Exception e) {
			return "";
		} finally {
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
	}

	/**
	 * Fills the nine mall fields, in the order of columns 6 to 14, from mapping; a mall missing
	 * from the mapping gets an empty string.
	 */
	void applyMapping(YellowLimeCategoryDto dto) {
		dto.setNavercate(mapped("shop0055"));
		dto.setCoupangcate(mapped("shop0075"));
		dto.setElevencate(mapped("shop0003"));
		dto.setInterparkcate(mapped("shop0004"));
		dto.setAuctioncate(mapped("shop0067"));
		dto.setGmarketcate(mapped("shop0068"));
		dto.setTmoncate(mapped("shop0076"));
		dto.setKakaocate(mapped("shop0273"));
		dto.setWemarketcate(mapped("shop0287"));
	}

	/**
	 * The containsKey test turns a missing mall into "" instead of null.
	 */
	String mapped(String shopcd) {
		return mapping.containsKey(shopcd) ? mapping.get(shopcd) : "";
	}

	/** The chosen category's best keywords on Naver shopping (DataLab, last period). */
	void searchBestKeywords() {
		// A category must be selected; its id, element 0 of the row, is passed to the ranking call
		// with an empty parameter map.
		if (category == null) {
			MessageDialog.openInformation(getShell(), TITLE, "카테고리를 선택하세요.");
			return;
		}
		// rows and error are filled inside the lambda, and error is a one-element array because a
		// lambda can only capture effectively final locals. showWhile runs the work to completion
		// on this thread before showKeywords reads both.
		final List<YellowLimeCategoryDto> rows = new ArrayList<YellowLimeCategoryDto>();
		final String[] error = new String[1];
		BusyIndicator.showWhile(getDisplay(), () -> {
			try {
				List<NaverRanks> ranks = NaverSearch.getNaverBestSearch(category.get(0), new HashMap<String, String>());
				int rank = 1;
				for (NaverRanks r : ranks) {
					YellowLimeCategoryDto dto = new YellowLimeCategoryDto();
					// No and rank both count from 1 in the order the ranking returned, and they
					// stay equal because every item adds exactly one row.
					dto.setNo(rows.size() + 1);
					dto.setRank(rank++);
					dto.setKeyword(r.getKeyword());
					applyMapping(dto);
					rows.add(dto);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// On failure the rows built so far are kept, and this message replaces the
				// empty-result notice.
				error[0] = "네이버 데이터랩에서 인기검색어를 가져오지 못하였습니다.";
			}
		});
		showKeywords(rows, error[0]);
	}

	/** Keywords related to the typed word with their monthly searches, most mobile searches first. */
	void searchRelatedKeywords() {
		String word = txt_keyword.getText().trim();
		// Empty text after trimming stops before any request is made.
		if (word.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "검색어를 입력하세요.");
			return;
		}
		final List<YellowLimeCategoryDto> rows = new ArrayList<YellowLimeCategoryDto>();
		final String[] error = new String[1];
		BusyIndicator.showWhile(getDisplay(), () -> {
			try {
				// The request sends the login cookie from surfCookie, AJAX headers and the keyword
				// as a query parameter. ignoreHttpErrors makes an error status return its body
				// instead of throwing, so a failed page ends at the no-data check below.
				Map<String, String> cookie = IShopCommonLogin.surfCookie();
				Response rs = Jsoup.connect("http://surffing.net/keywordSearch").cookies(cookie)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.102 Safari/537.36")
						.header("X-Requested-With", "XMLHttpRequest").header("AJAX_REQUEST_HEADER", "AJAX_REQUEST_HEADER")
						.data("keyword", word).referrer("http://surffing.net/").method(Method.GET).ignoreHttpErrors(true).execute();
				Document body = Jsoup.parseBodyFragment(rs.body());
				String json = null;
				// The data sits in a script as JSON.parse('...'); start + 12 skips the
				// 12-character prefix "JSON.parse('", and the text runs up to the next "');" after
				// it. Only the first script that has both markers is used.
				for (org.jsoup.nodes.Element script : body.select("script")) {
					String html = script.html();
					int start = html.indexOf("JSON.parse('");
					if (start >= 0 && html.indexOf("');", start) > start) {
						json = html.substring(start + 12, html.indexOf("');", start));
						break;
					}
				}
				// No match throws into the catch, so the user sees the retry message.
				if (json == null) throw new IllegalStateException("no keyword data");
				// The text is parsed as an object with a keywordList array; each element needs
				// relKeyword, monthlyPcQcCnt and monthlyMobileQcCnt, and a missing field throws
				// and fails the whole search.
				JsonArray list = JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("keywordList");
				for (JsonElement e : list) {
					JsonObject k = e.getAsJsonObject();
					YellowLimeCategoryDto dto = new YellowLimeCategoryDto();
					dto.setKeyword(k.get("relKeyword").getAsString());
					dto.setPcsearch(count(k.get("monthlyPcQcCnt").getAsString()));
					dto.setMbsearch(count(k.get("monthlyMobileQcCnt").getAsString()));
					// The total is the sum after count, so "< 10" and "1,200" give 9 + 1200 =
					// 1209.
					dto.setAllsearch(dto.getPcsearch() + dto.getMbsearch());
					applyMapping(dto);
					rows.add(dto);
				}
				// Sorted by mobile count, highest first; List.sort is stable, so ties keep the
				// site's order. No and rank are then both set to the 1-based position.
				rows.sort((a, b) -> Integer.compare(b.getMbsearch(), a.getMbsearch()));
				for (int i = 0; i < rows.size(); i++) {
					rows.get(i).setNo(i + 1);
					rows.get(i).setRank(i + 1);
				}
			} catch (Exception e) {
				e.printStackTrace();
				error[0] = "사이트가 불안정하여 검색을 하지 못하였습니다. 재검색하시기 바랍니다.";
			}
		});
		showKeywords(rows, error[0]);
	}

	/** "< 10" style counts are read as 9. */
	static int count(String s) {
		// Any "<" gives 9. Otherwise commas are removed, so "1,234" gives 1234, and text that is
		// still not a number gives 0, which the grid shows as an empty cell.
		if (s.contains("<")) return 9;
		try {
			return Integer.parseInt(s.replace(",", "").trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Always replaces the grid input, even with a partial list after an error; an error message
	 * takes the place of the empty-result notice, so at most one dialog appears.
	 */
	void showKeywords(List<YellowLimeCategoryDto> rows, String error) {
		keywordViewer.setInput(rows);
		keywordViewer.refresh();
		if (error != null) MessageDialog.openInformation(getShell(), TITLE, error);
		else if (rows.isEmpty()) MessageDialog.openInformation(getShell(), TITLE, "검색된 키워드가 없습니다.");
	}

	/**
	 * Writes the keyword grid as shown: a header row of column titles, then one line per row from
	 * the same KeywordLabelProvider, so counts keep their grouping commas and zero counts stay
	 * empty. A cancelled file dialog (null path) ends silently, and failures show the exception
	 * message.
	 */
	@SuppressWarnings("unchecked")
	void saveAsExcel() {
		List<YellowLimeCategoryDto> rows = (List<YellowLimeCategoryDto>) keywordViewer.getInput();
		if (rows == null || rows.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장할 키워드가 없습니다.");
			return;
		}
		FileDialog dialog = MyDataManagerFactory.createExcelFileSaveDialog();
		String path = dialog.open();
		if (path == null) return;
		try {
			List<List<String>> sheet = new ArrayList<List<String>>();
			List<String> header = new ArrayList<String>();
			for (String[] c : keyword_columns) header.add(c[0]);
			sheet.add(header);
			KeywordLabelProvider labels = new KeywordLabelProvider();
			for (YellowLimeCategoryDto dto : rows) {
				List<String> line = new ArrayList<String>();
				for (int i = 0; i < keyword_columns.length; i++) line.add(labels.getColumnText(dto, i));
				sheet.add(line);
			}
			MyExcelManager excel = MyDataManagerFactory.createExcelManager(path);
			excel.setSheetContentsWithHeaderRowContents(0, sheet);
			excel.saveData();
			MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장하였습니다.");
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Null becomes ""; any other value goes through String.valueOf, so Integer 3 gives "3".
	 */
	static String nz(Object s) {
		return s == null ? "" : String.valueOf(s);
	}

	/**
	 * Reads a string-list row by column index, and indexes past the row's end give an empty cell.
	 * The two-column category grid therefore shows id and name but never element 2, the SHOPCATE
	 * json.
	 */
	class RowLabelProvider extends LabelProvider implements ITableLabelProvider {
		@SuppressWarnings("unchecked")
		@Override
		public String getColumnText(Object element, int columnIndex) {
			List<String> row = (List<String>) element;
			return columnIndex < row.size() ? row.get(columnIndex) : "";
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}

	/**
	 * Maps a column index to a DTO field in keyword_columns order. The three count columns print 0
	 * as an empty cell and other values with grouping, so 12345 becomes "12,345". Indexes past 14
	 * give "".
	 */
	class KeywordLabelProvider extends LabelProvider implements ITableLabelProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			YellowLimeCategoryDto dto = (YellowLimeCategoryDto) element;
			switch (columnIndex) {
			case 0: return nz(dto.getNo());
			case 1: return nz(dto.getRank());
			case 2: return nz(dto.getKeyword());
			case 3: return dto.getPcsearch() == 0 ? "" : String.format("%,d", dto.getPcsearch());
			case 4: return dto.getMbsearch() == 0 ? "" : String.format("%,d", dto.getMbsearch());
			case 5: return dto.getAllsearch() == 0 ? "" : String.format("%,d", dto.getAllsearch());
			case 6: return nz(dto.getNavercate());
			case 7: return nz(dto.getCoupangcate());
			case 8: return nz(dto.getElevencate());
			case 9: return nz(dto.getInterparkcate());
			case 10: return nz(dto.getAuctioncate());
			case 11: return nz(dto.getGmarketcate());
			case 12: return nz(dto.getTmoncate());
			case 13: return nz(dto.getKakaocate());
			case 14: return nz(dto.getWemarketcate());
			default: return "";
			}
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
}
