package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;
import com.qualevex.mlink.tot.common.YDMAProgressBar2;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/** J3 상품관리 (local part): the company's products (received with 상품수신) are listed when the screen opens. */
public class Product11stManagerTest extends ScreenTestBase {

	@Test
	void receivedProductsAreListed() throws Exception {
		List<ProductItemDto> products = new ArrayList<ProductItemDto>();
		products.add(supplierProduct("PM-" + compno() + "1", "관리 텀블러", 12000));
		products.add(supplierProduct("PM-" + compno() + "2", "관리 머그컵", 8000));
		// 상품수신's 저장 (the database part of DomesinShopDao.saveProdInfo2)
		YDMAProgressBar2 console = new YDMAProgressBar2();
		assertEquals(2, DomesinShopDao.saveShopProdInfoAndLog2("", products, console, 2, "PRD_SAV", "저장"));
		console.close();

		Product11stManager screen = openTab("상품관리", f -> new Product11stManager(f, SWT.NONE));
		// the product tree (one top row per product)
		Tree tree = null;
		for (Tree t : widgets(screen, Tree.class)) {
			if (t.getItemCount() == 2) tree = t;
		}
		assertTrue(tree != null, shown.toString());
		StringBuilder texts = new StringBuilder();
		for (TreeItem item : tree.getItems()) {
			for (int c = 0; c < tree.getColumnCount(); c++) texts.append(item.getText(c)).append('|');
		}
		assertTrue(texts.toString().contains("관리 텀블러") && texts.toString().contains("관리 머그컵"), texts.toString());
	}

	/** 마켓수정 of two GS SHOP (shop0007) products: each opens signed in at the product's edit page, where the seller saves a new price. */
	@Test
	void quickEditSavesNewPricesAtTheMall() throws Exception {
		String id = "gs" + compno();
		Table grid = gsProducts(id);
		gs("accounts", "{\"id\":\"%s\",\"password\":\"pw\"}", id);
		for (int row = 0; row < 2; row++) {
			select(grid, row);
			quickEdit();
			ChromeDriver chrome = ChromeExtention.getInstace().getDriver();
			try {
				chrome.findElement(By.id("salePrc")).clear();
				chrome.findElement(By.id("salePrc")).sendKeys(String.valueOf(15000 + row));
				chrome.findElement(By.id("btnSave")).click();
				new WebDriverWait(chrome, 10).until(ExpectedConditions.presenceOfElementLocated(By.id("msg")));
			} finally {
				chrome.quit();
			}
		}
		String kept = gs("products?id=" + id, null, id);
		assertTrue(kept.contains("\"price\": 15000") && kept.contains("\"price\": 15001"), kept + shown);
	}

	/** A sign-in the mall refuses is shown to the user. */
	@Test
	void quickEditTellsOfARefusedSignIn() throws Exception {
		Table grid = gsProducts("gsno" + compno());
		select(grid, 0);
		quickEdit();
		assertTrue(lastShown().contains("로그인이 실패했습니다"), shown.toString());
	}

	private Product11stManager screen;

	/** 상품관리 on a GS SHOP account holding two products, listed in its top grid. */
	private Table gsProducts(String id) throws Exception {
		mallAccount("shop0007", "GS SHOP", id, "지에스");
		List<ProductItemDto> products = new ArrayList<ProductItemDto>();
		StringBuilder atMall = new StringBuilder();
		for (int i = 1; i <= 2; i++) {
			products.add(supplierProduct("GS-" + compno() + i, "지에스 상품" + i, 12000));
			atMall.append(i == 1 ? "" : ",").append(String.format("{\"prdCd\":\"GP%s%d\",\"name\":\"지에스 상품%d\",\"price\":12000}", compno(), i, i));
		}
		YDMAProgressBar2 console = new YDMAProgressBar2();
		DomesinShopDao.saveShopProdInfoAndLog2("", products, console, 2, "PRD_SAV", "저장");
		console.close();
		for (int i = 1; i <= 2; i++) {
			ShopProductDto d = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD", "GS-" + compno() + i);
			d.setShopcd("shop0007");
			d.setShopseq("1");
			d.setShopuserid(id);
			d.setShopprodno("GP" + compno() + i);
			d.setSendstats("8000");
			ShopProductDao.get().setProductInfoInsertNUpdate(Arrays.asList(d));
		}
		gs("products", "{\"id\":\"%s\",\"products\":[" + atMall + "]}", id);
		screen = openTab("상품관리", f -> new Product11stManager(f, SWT.NONE));
		// the account's node of the mall tree
		TreeItem account = null;
		for (Tree t : widgets(screen, Tree.class)) {
			for (TreeItem all : t.getItems()) {
				for (TreeItem mall : all.getItems()) {
					for (TreeItem a : mall.getItems()) {
						if ("U".equals(a.getText(1)) && "shop0007".equals(a.getText(2))) account = a;
					}
				}
			}
		}
		account.getParent().setSelection(account);
		Event e = new Event();
		e.item = account;
		account.getParent().notifyListeners(SWT.Selection, e);
		for (Table g : grids(screen)) {
			if (g.getItemCount() == 2 && g.getItem(0).getData() instanceof ShopProductDto) return g;
		}
		throw new AssertionError("the account's products are not listed " + shown);
	}

	/** The grid's context menu action 마켓수정 on its selected row. */
	private void quickEdit() throws Exception {
		MenuManager menu = new MenuManager();
		screen.fillContextMenu(menu);
		for (IContributionItem item : menu.getItems()) {
			if (item instanceof ActionContributionItem && "마켓수정".equals(((ActionContributionItem) item).getAction().getText())) {
				((ActionContributionItem) item).getAction().run();
				return;
			}
		}
		throw new AssertionError("no 마켓수정");
	}

	/** A stand-in-only call of the GS SHOP seller site: POSTs the json, or without one GETs the call. */
	private static String gs(String call, String json, String id) throws Exception {
		HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("https://withgs.gsshop.com/_standin/" + call));
		if (json != null) b.POST(HttpRequest.BodyPublishers.ofString(String.format(json, id)));
		HttpResponse<String> r = HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, r.statusCode(), r.body());
		return r.body();
	}
}
