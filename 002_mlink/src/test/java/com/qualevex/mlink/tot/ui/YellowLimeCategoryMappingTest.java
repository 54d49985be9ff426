/*
 * Inserts two categories under a path made unique by compno; only 텀블러 carries a SHOPCATE mapping,
 * to two malls, and the names of those mall categories are added as well. A keyword list is set
 * straight into keywordViewer rather than fetched. Searching the category text and then selecting
 * the found row fills the keyword row's mall columns.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.shop.common.YellowLimeCategoryDto;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.junit.jupiter.api.Test;

/**
 * 키워드검색 (local part): a standard category is found by all the words typed, and choosing it
 * puts its mall categories (its SHOPCATE mapping) beside each keyword found on Naver.
 */
public class YellowLimeCategoryMappingTest extends ScreenTestBase {

	@Test
	void categoryIsFoundByAllWordsAndMappedOntoKeywords() throws Exception {
		// categories and mall categories come with the mall data (DB최신화): fixture rows
		String id = compno();
		// SHOPCATE holds a JSON list of shopcd and cid pairs. Each cid also gets a shopcategorys
		// row below, which supplies the name shown beside the keyword.
		sql("INSERT INTO category (id, name, level, full_name, shopcate) VALUES (?, '텀블러', 3, ?, ?)", id + "1", "생활 > 주방용품" + id + " > 텀블러",
				"[{\"shopcd\":\"shop0075\",\"cid\":\"C" + id + "\"},{\"shopcd\":\"shop0055\",\"cid\":\"N" + id + "\"}]");
		// This category shares the path prefix but not the word 텀블, so it proves that every typed
		// word must match.
		sql("INSERT INTO category (id, name, level, full_name, shopcate) VALUES (?, '머그컵', 3, ?, '')", id + "2", "생활 > 주방용품" + id + " > 머그컵");
		sql("INSERT INTO shopcategorys (shopcd, code, shopcatenm) VALUES ('shop0075', ?, '주방>컵>텀블러')", "C" + id);
		sql("INSERT INTO shopcategorys (shopcd, code, shopcatenm) VALUES ('shop0055', ?, '주방용품>텀블러')", "N" + id);

		YellowLimeCategoryMapping screen = openTab(YellowLimeCategoryMapping.TITLE, f -> new YellowLimeCategoryMapping(f, SWT.NONE));
		// keywords as 인기검색어 brings them from Naver
		List<YellowLimeCategoryDto> keywords = new ArrayList<YellowLimeCategoryDto>();
		YellowLimeCategoryDto k = new YellowLimeCategoryDto();
		k.setNo(1);
		k.setRank(1);
		k.setKeyword("스텐 텀블러");
		keywords.add(k);
		screen.keywordViewer.setInput(keywords);

		// Two words: 주방용품 plus compno matches both categories, while 텀블 matches only the first.
		screen.txt_category.setText("주방용품" + id + " 텀블");
		click(iconButton(screen, "icons/N검색.png"));
		List<List<String>> cats = rows(screen.categoryViewer.getGrid());
		assertEquals(1, cats.size(), shown.toString());
		assertEquals(List.of(id + "1", "생활 > 주방용품" + id + " > 텀블러"), cats.get(0));

		select(screen.categoryViewer.getGrid(), 0);
		List<String> row = rows(screen.keywordViewer.getGrid()).get(0);
		assertEquals("스텐 텀블러", row.get(2));
		// Column 6 shows code and name of the shop0055 mapping, column 7 those of shop0075, and
		// column 8 stays empty.
		assertEquals("N" + id + " 주방용품>텀블러", row.get(6));
		assertEquals("C" + id + " 주방>컵>텀블러", row.get(7));
		assertEquals("", row.get(8));

		// A single-character text is refused with the message asking for at least two characters.
		screen.txt_category.setText("컵");
		click(iconButton(screen, "icons/N검색.png"));
		assertTrue(lastShown().contains("카테고리명을 2글자이상 입력해주세요"), shown.toString());
	}
}
