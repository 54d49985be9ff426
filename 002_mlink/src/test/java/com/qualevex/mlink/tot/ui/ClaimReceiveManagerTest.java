/*
 * Drives the 상담접수 screen against claims saved with ClaimDao.processClaimInfoFromUser3, the call
 * 신규상담 uses. claim() stores one claim with a single product line for a given code and quantity.
 * The tests list the day's claims, open one by double-click into a dialog that a handler passed to
 * answer() works through, save and auto-process it, search by purchase date, export the list to a
 * workbook, and query the external claim service. Properties pointed at temporary folders are
 * cleared in finally.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ClaimDao;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * 상담접수: claims taken today (신규상담 saves them) are listed by 상담일자별조회 with their product; a
 * claim opened from the list is saved again, auto-processed once (its receipt and order keys shown)
 * and then kept from a second processing or deletion.
 */
public class ClaimReceiveManagerTest extends ScreenTestBase {

	static void claim(String proctype, String receiver, String prodcd, int qty, String contents) throws Exception {
		List<List<String>> products = new ArrayList<List<String>>();
		// product lines: 0 kind (출고 / 반품), 1 code, 2 -, 3 name, 4 price, 5 quantity, 6 business price
		products.add(List.of("2", prodcd, "", "", "1000", String.valueOf(qty), "0"));
		// The order id is "ORD-" plus the receiver, so each claim made by this helper in one test
		// gets its own order number.
		new ClaimDao().processClaimInfoFromUser3(BRAND, proctype, "ORD-" + receiver, "CJ", "스마트스토어", receiver, "010-1111-2222", "", "",
				"", "", "tester", "서울시 중구 1", contents, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", products, null, "04500");
	}

	@Test
	void claimsOfTheDayAreListed() throws Exception {
		product("CL-1", "상담상품", 1000, 500, 0);
		claim("반품회수", "김반품", "CL-1", 2, "사이즈 교환 원함");
		claim("교환발송", "이교환", "CL-1", 1, "불량");

		ClaimReceiveManager screen = openTab(ClaimReceiveManager.TITLE, f -> new ClaimReceiveManager(f, SWT.NONE));
		click(button(screen, "상담일자별조회"));
		Table grid = gridWithHeader(screen, "접수내용");
		assertEquals(2, grid.getItemCount(), shown.toString());
		// The row is found by receiver, so the checks hold whichever claim the grid shows first.
		int n = cell(grid, 0, "수취인").equals("김반품") ? 0 : 1;
		assertEquals("반품회수", cell(grid, n, "처리유형"));
		assertEquals("CL-1", cell(grid, n, "상품코드"));
		assertEquals("2", cell(grid, n, "수량"));
		assertEquals("사이즈 교환 원함", cell(grid, n, "접수내용"));
	}

	@Test
	void anOpenedClaimIsSavedAgainAutoProcessedOnceAndThenKept() throws Exception {
		product("CL-2", "교환상품", 1000, 500, 0);
		ClaimProcTypeManager types = openTab(ClaimProcTypeManager.TITLE, f -> new ClaimProcTypeManager(f, SWT.NONE));
		// The claim below uses type 교환, so that type is registered through the screen first, with
		// in/out type 회수_발송.
		answer(d -> {
			ClaimProcTypeDetail dlg = (ClaimProcTypeDetail) d.getData();
			dlg.txt_proctype.setText("교환");
			dlg.cb_inouttype.select(dlg.cb_inouttype.indexOf("회수_발송"));
			dlg.cb_delvtype.setText("택배");
			click(button(d, "저장"));
		});
		click(button(types, "유형등록"));
		List<List<String>> products = new ArrayList<List<String>>();
		products.add(List.of("1", "CL-2", "", "", "1000", "1", "0"));
		products.add(List.of("3", "CL-2", "", "", "1000", "1", "0"));
		// The order id here is a yyyyMMddHHmmss text. The list later shows it reformatted as the
		// 구매일 value.
		new ClaimDao().processClaimInfoFromUser3(BRAND, "교환", "20240405093000", "CJ", "스마트스토어", "박교환", "010-1111-2222", "박주문", "", "",
				"홍출고", "tester", "서울시 중구 2", "교환 요청", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", products, null, "04500");

		ClaimReceiveManager screen = openTab(ClaimReceiveManager.TITLE, f -> new ClaimReceiveManager(f, SWT.NONE));
		click(button(screen, "상담일자별조회"));
		Table grid = gridWithHeader(screen, "접수내용");
		List<String> keys = new ArrayList<String>();
		// The handler records, in order: the messages of the save and the first auto-process, the
		// texts of the *자동화처리현황 group, and the refusals of a second auto-process and of a delete.
		answer(d -> {
			click(button(d, "저장"));
			keys.add(lastShown());
			click(button(d, "자동화처리"));
			keys.add(lastShown());
			Group auto = widgets(d, Group.class).stream().filter(g -> g.getText().equals("*자동화처리현황")).findFirst().get();
			for (Text t : widgets(auto, Text.class)) keys.add(t.getText());
			click(button(d, "자동화처리"));
			keys.add(lastShown());
			click(button(d, "삭제"));
			keys.add(lastShown());
		});
		doubleClick(grid, 0);
		String today = YDMATimeUtil.getCurrentTimeByFreeFormat("yyyyMMdd");
		// Both keys start from today's yyyyMMdd: the receipt number is today plus "-1", and the
		// outgoing order number is today plus "-9-1". Each key follows its label in the group's
		// text boxes.
		assertEquals(List.of("상담내용을 수정하였습니다.", "현재 입력한 값으로 상담내용애 자동처리를 수행하였습니다.", "입고번호", today + "-1", "주문번호(출고)",
				today + "-9-1", "현재의 상담내용은 이미 처리 되었습니다.", "현재의 상담내용은 이미 처리완료 되었습니다."), keys.stream().map(String::trim).toList(),
				shown.toString());
		// the purchase date and the shipper entered are what the list shows, after the save as before
		assertEquals(List.of("2024-04-05 09:30:00", "홍출고"), List.of(cell(grid, 0, "구매일"), cell(grid, 0, "출고자")));
		// Deleting from the list is refused as well once the claim has been processed, so the grid
		// keeps its one row.
		select(grid, 0);
		click(button(screen, "삭제"));
		assertTrue(lastShown().contains("상담내용이 이미 처리 되었습니다.") && grid.getItemCount() == 1, shown.toString());
	}

	/** 찾기 by 구매일 finds a claim saved through 신규상담 by the purchase date the list shows, entered in the pickers 구매일 shows. */
	@Test
	void claimsAreFoundByPurchaseDate() throws Exception {
		product("CL-3", "구매상품", 1000, 500, 0);
		List<List<String>> products = new ArrayList<List<String>>();
		products.add(List.of("2", "CL-3", "", "", "1000", "1", "0"));
		new ClaimDao().processClaimInfoFromUser3(BRAND, "반품회수", "20240405093000", "CJ", "스마트스토어", "최구매", "010-1111-2222", "", "", "",
				"", "tester", "서울시 중구 3", "반품", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", products, null, "04500");
		ClaimReceiveManager screen = openTab(ClaimReceiveManager.TITLE, f -> new ClaimReceiveManager(f, SWT.NONE));
		screen.cb_option.select(0); // 수취인: the text box
		// Calling select alone raises no selection event, so the click is what makes the screen
		// swap between the text box and the pickers.
		click(screen.cb_option);
		assertTrue(screen.txt_search_condition.isVisible() && !screen.dateTime_from.isVisible());
		screen.cb_option.select(1); // 구매일: the two pickers
		click(screen.cb_option);
		assertTrue(screen.dateTime_from.isVisible() && screen.dateTime_to.isVisible() && !screen.txt_search_condition.isVisible());
		// SWT DateTime months start at 0, so month 3 is the fourth month, the one the purchase
		// date stored from the order id falls in.
		screen.dateTime_from.setDate(2024, 3, 5);
		screen.dateTime_to.setDate(2024, 3, 5);
		click(button(screen, "찾기"));
		Table grid = gridWithHeader(screen, "접수내용");
		assertEquals(1, grid.getItemCount(), shown.toString());
		assertEquals("2024-04-05 09:30:00", cell(grid, 0, "구매일"));
	}

	/** 엑셀저장 fills the claim list template shipped with the program (put into the data folder on use). */
	@Test
	void listIsSavedAsExcel() throws Exception {
		java.io.File dir = java.nio.file.Files.createTempDirectory("claim").toFile();
		// The template path names a file that does not exist yet, in line with the template being
		// put in place on first use.
		System.setProperty("claim.listTempatePath", new java.io.File(dir, "template").getPath());
		try {
			product("CL-4", "엑셀상품", 1000, 500, 0);
			claim("반품회수", "김엑셀", "CL-4", 2, "엑셀 저장");
			ClaimReceiveManager screen = openTab(ClaimReceiveManager.TITLE, f -> new ClaimReceiveManager(f, SWT.NONE));
			click(button(screen, "상담일자별조회"));
			// what 엑셀저장 runs with the file chosen in its save dialog
			String today = YDMATimeUtil.getCurrentTimeByFreeFormat("yyyyMMdd");
			// printExpPickupList is private, so it is called by reflection with today as both ends
			// of the period and a chosen target file, which skips the save dialog.
			java.lang.reflect.Method save = ClaimReceiveManager.class.getDeclaredMethod("printExpPickupList", String.class, String.class, String.class);
			save.setAccessible(true);
			save.invoke(screen, today, today, new java.io.File(dir, "claims.xlsx").getPath());
			assertTrue(lastShown().contains("상담접수내역을 엑셀파일로 저장하였습니다"), shown.toString());
			try (org.apache.poi.xssf.usermodel.XSSFWorkbook book = new org.apache.poi.xssf.usermodel.XSSFWorkbook(new java.io.File(dir, "claims.xlsx"))) {
				// Rows 0 and 1 hold the template's headings. The first claim lands in row 2, with
				// the receiver in column 5.
				assertEquals("김엑셀", book.getSheetAt(0).getRow(2).getCell(5).getStringCellValue());
			}
		} finally {
			System.clearProperty("claim.listTempatePath");
		}
	}

	/** 사방넷크레임 with an account Sabangnet does not know shows the service's refusal. */
	@Test
	void sabangNetRefusalIsShown() throws Exception {
		// Adds an API entry whose key the service rejects. The user id is made unique per company.
		sql("INSERT INTO expapi (compno, expnm, userid, apikey) VALUES (?, 'SABANGNET', ?, ?)", compno(), "sb" + compno(), "SB-UNKNOWN");
		ClaimReceiveManager screen = openTab(ClaimReceiveManager.TITLE, f -> new ClaimReceiveManager(f, SWT.NONE));
		click(button(screen, "사방넷크레임"));
		assertTrue(lastShown().contains("인증키가 올바르지 않습니다"), shown.toString());
	}

	/** A claim opened from the list and saved with new contents shows them in the list at once. */
	@Test
	void aSavedClaimShowsItsNewContentsInTheList() throws Exception {
		product("CL-5", "수정상품", 1000, 500, 0);
		claim("반품회수", "정수정", "CL-5", 1, "처음 내용");
		ClaimReceiveManager screen = openTab(ClaimReceiveManager.TITLE, f -> new ClaimReceiveManager(f, SWT.NONE));
		click(button(screen, "상담일자별조회"));
		Table grid = gridWithHeader(screen, "접수내용");
		answer(d -> {
			// The contents field is found by its current text and then overwritten before saving.
			widgets(d, Text.class).stream().filter(t -> t.getText().equals("처음 내용")).findFirst().get().setText("바뀐 내용");
			click(button(d, "저장"));
		});
		doubleClick(grid, 0);
		// The grid already shows the edited contents without a new search, so closing the dialog
		// refreshes the list.
		assertEquals("바뀐 내용", cell(grid, 0, "접수내용"), shown.toString());
	}

	/** A claim whose 택배사 is CJ대한 keeps it when opened from the list and saved again. */
	@Test
	void aClaimKeepsItsCourierWhenSavedAgain() throws Exception {
		product("CL-6", "택배상품", 1000, 500, 0);
		List<List<String>> products = new ArrayList<List<String>>();
		products.add(List.of("2", "CL-6", "", "", "1000", "1", "0"));
		new ClaimDao().processClaimInfoFromUser3(BRAND, "반품회수", "ORD-CJ", "CJ대한", "스마트스토어", "한택배", "010-1111-2222", "", "", "",
				"", "tester", "서울시 중구 6", "반품", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", products, null, "04500");
		ClaimReceiveManager screen = openTab(ClaimReceiveManager.TITLE, f -> new ClaimReceiveManager(f, SWT.NONE));
		click(button(screen, "상담일자별조회"));
		Table grid = gridWithHeader(screen, "접수내용");
		answer(d -> click(button(d, "저장")));
		doubleClick(grid, 0);
		// Only 저장 is clicked in the dialog, and the courier name the claim was stored with must
		// still appear in the list afterwards.
		assertEquals("CJ대한", cell(grid, 0, "택배사"), shown.toString());
	}
}
