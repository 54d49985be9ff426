/*
 * Checks the settings row that getSystemConf returns for a company that has just logged in. The
 * row must carry that company's number and N in both start-menu fields, which means no start tab
 * will open.
 */
package com.qualevex.mlink.shop.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualevex.mlink.tot.ui.ScreenTestBase;

import org.junit.jupiter.api.Test;

/**
 * ShopCommonDao on the schema, read the way its callers read it. Each test runs behind the login
 * of a new company (ScreenTestBase).
 */
public class ShopCommonDaoRulesTest extends ScreenTestBase {

	/**
	 * The settings row getSystemConf creates for a new company names no start screen: MainView opens
	 * a start tab for any startMenu but "N" (환경설정's 없음), an empty one for an unknown value.
	 */
	@Test
	void newCompanySettingsOpenNoStartTab() throws Exception {
		// Nothing saves settings beforehand, so this read sees the row as it is first created.
		ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();
		assertEquals(compno(), conf.getCompno());
		assertEquals("N", conf.getStartMenu());
		assertEquals("N", conf.getY_startMenu());
	}
}
