/*
 * Checks the static helpers without a database or a display. The areas covered are property lookup
 * with user-home expansion and system-property override, path resolution relative to the
 * application folder, lenient number parsing and padding, SQL fragment builders, date-format
 * conversions, and reflective lookup of grid column values. The only test that sets a system
 * property clears it in finally, so later lookups see the file value again.
 */
package com.qualevex.mlink.tot.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

/** Settings, paths, numbers and dates of the application utilities (no database, no display). */
public class YDMAUtilTest {

	@Test
	void settingsResolveUserHomeAndSystemPropertiesOverride() {
		String home = System.getProperty("user.home");
		assertEquals(home + "/mlink/YDwmsData/01.랙별픽업리스트", YDMAProperties.getInstance().getAppProperty("pickup.rackPath"));
		// While it is set, a system property with the same key wins over the file value.
		System.setProperty("ftp.webpath", "other");
		try {
			assertEquals("other", YDMAProperties.getInstance().getAppProperty("ftp.webpath"));
		} finally {
			System.clearProperty("ftp.webpath");
		}
		// After the property is cleared the file value returns, which shows the override is read
		// on each lookup rather than kept.
		assertEquals("xmldir", YDMAProperties.getInstance().getAppProperty("ftp.webpath"));
	}

	@Test
	void appPathKeepsAbsolutePathsAndResolvesRelativeOnes() {
		String app = YDMASessonUtil.getAppPath();
		assertEquals(app + File.separator, YDMASessonUtil.getAppPath(""));
		// Backslashes in the relative part become the platform separator before it is joined to
		// the application path.
		assertEquals(app + File.separator + "YDwmsData" + File.separator + "x", YDMASessonUtil.getAppPath("YDwmsData\\x"));
		assertEquals("/tmp/abs", YDMASessonUtil.getAppPath("/tmp/abs"));
	}

	@Test
	void numbersAndTexts() {
		assertEquals(12000, YDMAStringUtil.convertToInt("12,000"));
		// Text that cannot be parsed yields 0 instead of an exception, and a thousands comma is
		// stripped before parsing, as "12,000" shows.
		assertEquals(0, YDMAStringUtil.convertToInt("abc"));
		assertEquals(0L, YDMAStringUtil.convertToLong(""));
		assertEquals("05", YDMAStringUtil.leftPad("5", 2, "0"));
		assertEquals("aaa bbb", YDMAStringUtil.setTextStrtok("aaa bbb ccc", 8));
		assertEquals("가나", YDMAStringUtil.subStringBytes("가나다abc", 7, 3));
		assertTrue(YDMAStringUtil.buildNumericCondition("GOODS_COST", "100~200").contains("BETWEEN 100 AND 200"));
		// The single quote in the value is doubled, so the value stays inside one SQL string
		// literal.
		assertTrue(YDMAStringUtil.buildLikeClause("GOODS_NM", "it's").contains("'%it''s%'"));
	}

	@Test
	void dateConversions() {
		assertEquals("2024-01-05", YDMATimeUtil.convertSabangNetClaimDateToClmdt("202401051322", false));
		assertEquals("2024-01-05 13:22:11", YDMATimeUtil.convertSabangNetClaimDateToClmdt("20240105132211", true));
		assertEquals("2024-01-05 13:22", YDMATimeUtil.convertSabangNetOrderDateToOrddt("20240105132200", false));
		assertEquals("2020-01-05 13:22:11", YDMATimeUtil.getDate("2020-01-05T13:22:11.0+09:00"));
		assertEquals("2020-01-05 00:00:00", YDMATimeUtil.getLondtoDate1("2020-01-05"));
		assertEquals(5L, YDMATimeUtil.getDayOffset("2024-01-01", "2024-01-06"));
		assertEquals(2, YDMATimeUtil.getMonthsDifference("2024-01-31", "2024-03-01"));
		// The February case checks that the month end honours a leap year.
		assertEquals("2024-02-29", YDMATimeUtil.getEndofMonth("2024-02-10"));
		assertEquals("20240301", YDMATimeUtil.getNextMonthStartDay("20240115", 2));
		// Adding one working day to a Friday lands on the next Monday, so weekend days are
		// skipped.
		assertEquals("20240108", YDMATimeUtil.getNetworkDay("20240105", 1));
		assertEquals("20240103", YDMATimeUtil.getNetworkDayToSubtract("20240108", -3));
		assertEquals(" 13:22", YDMATimeUtil.getClaimOrddtMinutes1("2024-01-05 13:22:11"));
	}

	@Test
	void gridColumnValuesComeFromGetters() {
		YDMAGridColumnList list = new YDMAGridColumnList();
		list.add(0, "SHOP_USER_ID", "판매자ID", 100);
		Object dto = new Object() {
			@SuppressWarnings("unused")
			public String getShop_user_id() {
				return "seller1";
			}
		};
		// The column's field name leads to the public getter getShop_user_id on any object; an
		// anonymous class is enough. A name with no getter gives an empty string, not an
		// exception.
		assertEquals("seller1", list.getFieldValue(dto, list.getFieldName(0)));
		assertEquals("", list.getFieldValue(dto, "NO_SUCH_FIELD"));
	}
}
