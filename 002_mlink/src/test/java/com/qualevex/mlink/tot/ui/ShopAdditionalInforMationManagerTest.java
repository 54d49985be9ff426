/*
 * Sets up a 쿠팡 account and its shipping places, then drives ShopAdditionalInforMationManager and
 * the detail dialog it opens. 신규등록 opens an empty dialog that is filled and saved. 검색 followed by
 * a double-click on the first grid row opens the saved set again. Fields are found by the label in
 * front of them with after, and lists by an item they offer with choose. Values read inside the
 * answer callbacks are collected into lists and asserted only after the dialog has closed.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * 부가정보 for 쿠팡: the outbound and return places come from the mall's API (the Coupang stand-in,
 * stubs/servers/coupang.py), and a set saved with them opens again with the same places.
 */
public class ShopAdditionalInforMationManagerTest extends ScreenTestBase {

	/** The control placed right after the label with this text (the field of that row). */
	private static Control after(Composite c, String label) {
		for (Label l : widgets(c, Label.class)) {
			if (label.equals(l.getText())) {
				// Relies on each field directly following its label among the parent's children; a
				// label that is the last child makes the index run past the array.
				Control[] siblings = l.getParent().getChildren();
				return siblings[Arrays.asList(siblings).indexOf(l) + 1];
			}
		}
		throw new AssertionError("no label " + label);
	}

	/** The combo of the dialog that offers this item, with that item chosen. */
	private static void choose(Composite c, String item) {
		// The first combo offering the item anywhere in its list wins; select fires no Selection
		// event, so only the chosen index changes.
		for (Combo combo : widgets(c, Combo.class)) {
			int i = Arrays.asList(combo.getItems()).indexOf(item);
			if (i >= 0) {
				combo.select(i);
				return;
			}
		}
		throw new AssertionError("no combo with " + item);
	}

	private static Text addressOf(Composite c, String label) {
		// The address text is the first Text inside the composite that follows the label.
		return widgets((Composite) after(c, label), Text.class).get(0);
	}

	@Test
	void coupangSetKeepsItsShippingPlaces() throws Exception {
		// Both values are derived from compno, so the account saved here and the places posted
		// below share the same vendor id and access key.
		String vendor = "A" + compno(), access = "ak-" + compno();
		// the account as 쇼핑몰/ID관리 saves a 쿠팡 one: 업체코드 (vendor id), Access Key, Secret Key
		ShoppingMallDao dao = new ShoppingMallDao();
		// vendor is passed in two positions and access as the Access Key, matching the vendorId
		// and accessKey in the places body posted below.
		dao.ShoppingMallDetailinsert("shop0075", "cp" + compno(), "pw", vendor, access, "secret", vendor, "", 0f, "", "사용중", 1, "", "",
				"본점", "", "N", "", "", "", "", false);
		dao.comCode("shop0075", "쿠팡", "Y");
		dao.ShoppingMallManagerUpdate("1", "거래중", "shop0075", true, false);
		// Filled twice by String.format with a number and a detail, giving 세종대로 1 with 1층 and 세종대로
		// 2 with 2층.
		String address = "{\"companyContactNumber\":\"02-123-4567\",\"phoneNumber2\":\"\",\"returnZipCode\":\"04524\","
				+ "\"returnAddress\":\"서울시 중구 세종대로 %d\",\"returnAddressDetail\":\"%s\"}";
		String places = "{\"accessKey\":\"" + access + "\",\"vendorId\":\"" + vendor + "\","
				+ "\"outbound\":[{\"shippingPlaceName\":\"본사 출고지\",\"placeAddresses\":[" + String.format(address, 1, "1층") + "]}],"
				+ "\"returnCenters\":[{\"shippingPlaceName\":\"반품센터\",\"deliverCode\":\"CJGLS\",\"placeAddresses\":["
				+ String.format(address, 2, "2층") + "]}]}";
		HttpResponse<String> put = HttpClient.newHttpClient().send(
				HttpRequest.newBuilder(URI.create("https://api-gateway.coupang.com/_standin/places")).POST(HttpRequest.BodyPublishers.ofString(places))
						.build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, put.statusCode(), put.body());

		ShopAdditionalInforMationManager screen = openTab(ShopAdditionalInforMationManager.TITLE,
				f -> new ShopAdditionalInforMationManager(f, SWT.NONE));
		choose(screen, "쿠팡");
		final List<String> places1 = new ArrayList<String>();
		answer(d -> {
			((Text) after(d, "※ 제 목")).setText("쿠팡 기본");
			choose(d, "cp" + compno());
			// The first button inside each place's composite loads that place from the mall into
			// the fields.
			click(widgets((Composite) after(d, "※ 출고지"), Button.class).get(0));
			click(widgets((Composite) after(d, "※ 반품지"), Button.class).get(0));
			// Read before 저장, so these values show what the lookup filled in.
			places1.add(addressOf(d, "※ 출고지").getText());
			places1.add(addressOf(d, "※ 반품지").getText());
			choose(d, "M-Link상품명");
			choose(d, "일반배송");
			choose(d, "CJ대한통운");
			choose(d, "무료배송");
			choose(d, "개별배송");
			choose(d, "사용중");
			click(widgets((Composite) after(d, "※ 도서산간 배송"), Button.class).get(0));
			click(button(d, "선불"));
			((Text) after(d, "반품배송비(편도) ")).setText("3000");
			((Text) after(d, "A/S 안내")).setText("고객센터");
			((Text) after(d, "A/S 전화번호")).setText("02-123-4567");
			click(button(d, "저장"));
		});
		click(button(screen, "신규등록"));
		// Right after the lookup, address and detail are joined with a space, as in 세종대로 1 1층.
		assertEquals(List.of("서울시 중구 세종대로 1 1층", "서울시 중구 세종대로 2 2층"), places1);
		assertTrue(lastShown().contains("부가정보를 저장하였습니다"), shown.toString());

		click(button(screen, "검색"));
		final List<String> places2 = new ArrayList<String>();
		answer(d -> {
			places2.add(addressOf(d, "※ 출고지").getText());
			places2.add(addressOf(d, "※ 반품지").getText());
		});
		doubleClick(grids(screen).get(0), 0);
		// Reopened from the saved row, the same parts come back joined without a space, as in 세종대로
		// 11층, so the two lists differ on purpose.
		assertEquals(List.of("서울시 중구 세종대로 11층", "서울시 중구 세종대로 22층"), places2);
	}

	@Test
	void coupangSetOpensWithItsAdultOnlyAnswer() throws Exception {
		// a 쿠팡 set saved as 19세 이상 (ADULT_ONLY): the detail's 저장 values in their order (0 제목,
		// 11 adultonly, 55 useyn), then the seq
		Object[] values = new Object[62];
		// Every position the test does not check holds "0", and values follows the order in which
		// the detail dialog's 저장 passes them.
		Arrays.fill(values, "0");
		values[0] = "쿠팡 성인";
		values[11] = "ADULT_ONLY";
		values[55] = "Y";
		// The last entry is an Integer, unlike the strings before it.
		values[61] = 1;
		new ShoppingMallDao().ShopAddrDtlCoupangInsert("shop0075", values);

		ShopAdditionalInforMationManager screen = openTab(ShopAdditionalInforMationManager.TITLE,
				f -> new ShopAdditionalInforMationManager(f, SWT.NONE));
		click(button(screen, "검색"));
		final List<String> chosen = new ArrayList<String>();
		answer(d -> {
			// Collects the texts of the selected buttons in that row, and exactly 예 must be among
			// them; the label is matched with its three leading spaces.
			for (Button b : widgets((Composite) after(d, "   19세 이상 여부"), Button.class)) {
				if (b.getSelection()) chosen.add(b.getText());
			}
		});
		doubleClick(grids(screen).get(0), 0);
		assertEquals(List.of("예"), chosen);
	}
}
