/*
 * Exercises ProductUpdateManagement. Products are stored through
 * DomesinShopDao.saveShopProdInfoAndLog2 or ShopProductDao, then the search icon loads them into
 * the first grid. The image tests write generated JPEG files, check text detection and removal by
 * counting dark pixels, and upload through the screen's private uploadImagetoFtp, reached by
 * reflection, against accounts added in the settings dialog. The mall test uses the base class's
 * setUp, send, onSale and atMall helpers to put three products on sale, edit two in the screen's
 * totalList and check the mall's records after resending.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.shop.ImageUpload.CloudinaryUploadService;
import com.google.gson.JsonObject;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;
import com.qualevex.mlink.tot.common.YDMAProgressBar2;
import com.qualevex.mlink.tot.common.YDMASessonUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/** 상품수정: 검색 lists the company's products with their data for editing; 저장 brings the edits to the malls. */
public class ProductUpdateManagementTest extends LotteOnTestBase {

	@Test
	void productsAreListedForEditing() throws Exception {
		List<ProductItemDto> products = new ArrayList<ProductItemDto>();
		products.add(supplierProduct("PU-" + compno() + "1", "수정 텀블러", 12000));
		YDMAProgressBar2 console = new YDMAProgressBar2();
		// The call returns the number of products saved, here 1, and the progress console is
		// closed once it returns.
		assertEquals(1, DomesinShopDao.saveShopProdInfoAndLog2("", products, console, 1, "PRD_SAV", "저장"));
		console.close();

		ProductUpdateManagement screen = openTab("상품수정", f -> new ProductUpdateManagement(f, SWT.NONE));
		// The search button is located by its icon path.
		click(iconButton(screen, "icons/N검색_64.png"));
		// one column shows 상품코드 / 상품명 / 키워드 on separate lines
		Table grid = grids(screen).get(0);
		assertEquals(1, grid.getItemCount(), shown.toString());
		// The last column whose header starts with 상품코드 is used.
		int col = -1;
		for (int c = 0; c < grid.getColumnCount(); c++) {
			if (grid.getColumn(c).getText().startsWith("상품코드")) col = c;
		}
		String text = grid.getItem(0).getText(col);
		assertTrue(text.contains("PU-" + compno() + "1") && text.contains("수정 텀블러"), text);
	}

	/** A product added by hand (상품등록, no shop categories) is listed by 검색 beside a received one. */
	@Test
	void productWithoutShopCategoriesIsListed() throws Exception {
		List<ProductItemDto> products = new ArrayList<ProductItemDto>();
		products.add(supplierProduct("PU-" + compno() + "1", "수정 텀블러", 12000));
		YDMAProgressBar2 console = new YDMAProgressBar2();
		assertEquals(1, DomesinShopDao.saveShopProdInfoAndLog2("", products, console, 1, "PRD_SAV", "저장"));
		console.close();
		// Only the code and name are set, so this product has no shop categories.
		ShopProductDto added = new ShopProductDto();
		added.setCompayny_goods_cd("PU-" + compno() + "2");
		added.setGoods_nm("수정 머그컵");
		assertEquals(1, com.qualevex.mlink.shop.dao.ShopProductDao.get().insertProductInfo(added));

		ProductUpdateManagement screen = openTab("상품수정", f -> new ProductUpdateManagement(f, SWT.NONE));
		click(iconButton(screen, "icons/N검색_64.png"));
		// Two rows: the saved supplier product and the hand-added one.
		assertEquals(2, grids(screen).get(0).getItemCount(), shown.toString());
	}

	/** 이미지 텍스트 검색 finds the product whose image shows text; 이미지 텍스트 제거 blanks that text and leaves the plain one. */
	@Test
	void imageTextIsFoundAndRemoved() throws Exception {
		// Both values are paths of temporary JPEG files; only the first has "SALE 50%" drawn on
		// it.
		String text = image("SALE 50%"), plain = image(null);
		List<ProductItemDto> products = new ArrayList<ProductItemDto>();
		products.add(supplierProduct("PT-" + compno() + "1", "문구 이미지", 9000));
		products.add(supplierProduct("PT-" + compno() + "2", "무지 이미지", 9000));
		products.get(0).setImg(new String[] { text });
		products.get(1).setImg(new String[] { plain });
		YDMAProgressBar2 console = new YDMAProgressBar2();
		// Both products are saved with those paths as their single image.
		assertEquals(2, DomesinShopDao.saveShopProdInfoAndLog2("", products, console, 1, "PRD_SAV", "저장"));
		console.close();

		ProductUpdateManagement screen = openTab("상품수정", f -> new ProductUpdateManagement(f, SWT.NONE));
		for (Combo c : widgets(screen, Combo.class)) {
			if (c.indexOf("전체자료") >= 0) c.select(c.indexOf("전체자료"));
		}
		click(iconButton(screen, "icons/N검색_64.png"));
		click(button(screen, "이미지 텍스트 검색"));
		// Detection finishes through queued events, so the loop drains them until none are left
		// before the message is read.
		while (display.readAndDispatch()) {
		}
		assertTrue(lastShown().contains("1개의 상품에서 텍스트가 감지되었습니다"), shown.toString());
		Table grid = grids(screen).get(0);
		assertEquals(1, grid.getItemCount());
		// Each grid item's data is its ProductItemDto, and only the product with the text image
		// remains.
		assertEquals("PT-" + compno() + "1", ((ProductItemDto) grid.getItem(0).getData()).getIcode());

		// Searching again reloads both products before removal runs.
		click(iconButton(screen, "icons/N검색_64.png"));
		click(button(screen, "이미지 텍스트 제거"));
		while (display.readAndDispatch()) {
		}
		for (int r = 0; r < grid.getItemCount(); r++) {
			ProductItemDto p = (ProductItemDto) grid.getItem(r).getData();
			String img = p.getImg()[0];
			// Codes ending in 1 belong to the text image.
			if (p.getIcode().endsWith("1")) {
				assertNotEquals(text, img);
				// Removal gives the product a new path whose image has no pixel below the darkness
				// threshold.
				assertEquals(0, darkPixels(img), img); // the text is gone
			} else {
				// The plain image keeps its original path.
				assertEquals(plain, img);
			}
		}
	}

	/** A light product image, with the given words in black when not null. */
	private static String image(String words) throws Exception {
		// The background colour sums to 240+230+200=670, far above the threshold of 300 in
		// darkPixels.
		BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(240, 230, 200));
		g.fillRect(0, 0, 400, 300);
		if (words != null) {
			g.setColor(Color.BLACK);
			g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 48));
			// Bold 48-point text drawn with its baseline at (40,170) fits inside the 400 by 300
			// canvas.
			g.drawString(words, 40, 170);
		}
		g.dispose();
		File f = File.createTempFile("product", ".jpg");
		f.deleteOnExit();
		// The file is removed when the JVM exits.
		ImageIO.write(img, "jpg", f);
		// JPEG compression must not create dark pixels on the plain image, and the text must leave
		// some.
		assertEquals(words != null, darkPixels(f.getPath()) > 0);
		return f.getPath();
	}

	/**
	 * Counts pixels whose red, green and blue add up to less than 300; black text sums to 0 and
	 * the background to 670.
	 */
	private static int darkPixels(String path) throws Exception {
		BufferedImage img = ImageIO.read(new File(path));
		int n = 0;
		for (int x = 0; x < img.getWidth(); x++) {
			for (int y = 0; y < img.getHeight(); y++) {
				Color c = new Color(img.getRGB(x, y));
				if (c.getRed() + c.getGreen() + c.getBlue() < 300) n++;
			}
		}
		return n;
	}

	/**
	 * An image cloud account added in 환경설정's 이미지 처리 API 설정 (its key known to the Cloudinary stand-in): 사용율 조회 shows the
	 * cloud's usage, 상품수정's upload of two image cells puts both there (served at the URLs it gives, and over the http the grid's
	 * thumbnail reads) and the usage grows; an account with an unknown key shows 사용불가.
	 */
	@Test
	void imagesGoToTheImageCloudOfTheAccount() throws Exception {
		String cloud = "cloud" + compno();
		// second is a byte copy of first in a new temp file, so both uploads carry the same
		// content under different paths.
		Path first = Path.of(productImage()), second = Files.write(Files.createTempFile("product", ".jpg"), Files.readAllBytes(first));
		// For example, a 10,000-byte image gives an 80,000-byte limit, and two uploads use 20,000
		// bytes, shown as 25.
		int limit = (int) Files.size(first) * 8; // two uploads use a quarter of it
		// Registers the cloud account with its key, secret and that byte limit through
		// StandIn.call.
		StandIn.call("https://api.cloudinary.com/_standin/accounts", "{\"cloud_name\":\"" + cloud + "\",\"api_key\":\"CK-" + compno() + "\",\"api_secret\":\"CS-" + compno()
				+ "\",\"limit_bytes\":" + limit + "}");
		ShoppingMallManager settings = openTab(ShoppingMallManager.TITLE, f -> new ShoppingMallManager(f, SWT.NONE));
		List<String> usage = new ArrayList<String>();
		// Inside the settings dialog, the handler adds the account through a nested dialog and
		// keeps the first usage row, the only account at that point.
		answer(d -> {
			addAccount(d, cloud, "CK-" + compno(), "CS-" + compno());
			usage.add(viewUsage(d).get(0));
		});
		click(button(settings, "이미지 처리 API 설정"));
		// No upload has happened yet, so usage reads 0.
		assertEquals("0", usage.get(0), shown.toString());

		try {
			CloudinaryUploadService.reloadConfig(); // the program restarts after the image API changes
			ProductUpdateManagement screen = openTab("상품수정", f -> new ProductUpdateManagement(f, SWT.NONE));
			// uploadImagetoFtp is private, so it is reached by reflection and given an image path,
			// a product code and the number 1.
			Method step = ProductUpdateManagement.class.getDeclaredMethod("uploadImagetoFtp", String.class, String.class, int.class);
			step.setAccessible(true);
			for (Path image : new Path[] { first, second }) {
				// Each returned URL must lie under this cloud's upload path.
				String url = (String) step.invoke(screen, image.toString(), "PU-1", 1);
				assertTrue(url.startsWith("https://res.cloudinary.com/" + cloud + "/image/upload/v"), url);
				// Both the https and the http forms of the URL must serve exactly the uploaded
				// bytes.
				for (String at : new String[] { url, url.replaceAll("https", "http") }) {
					HttpResponse<byte[]> served = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(at)).build(),
							HttpResponse.BodyHandlers.ofByteArray());
					assertTrue(java.util.Arrays.equals(Files.readAllBytes(image), served.body()), at);
				}
			}
			// The cloud's state, read through StandIn.call, must list two stored images.
			assertEquals(2, com.google.gson.JsonParser.parseString(StandIn.call("https://api.cloudinary.com/_standin/state?cloud_name=" + cloud, null)).getAsJsonObject()
					.getAsJsonArray("images").size());
			answer(d -> {
				// A second visit adds an account with an unknown key, and both usage rows are
				// appended.
				addAccount(d, cloud, "CK-UNKNOWN", "CS-" + compno());
				usage.addAll(viewUsage(d));
			});
			click(button(settings, "이미지 처리 API 설정"));
		} finally { // the accounts go, and the program's image service with them, for the tests after
			com.qualevex.mlink.shop.dao.ShopCommonDao.get().clearCloudinaryApiInfo();
			CloudinaryUploadService.reloadConfig();
		}
		// 0 comes from the first visit; 25 and 사용불가 come from the second, in the grid's row order.
		assertEquals(List.of("0", "25", "사용불가"), usage, shown.toString());
	}

	/** 이미지 API 추가 in 이미지 처리 API 설정: the account's cloud name, key and secret, 제한 사용율 80, saved. */
	private void addAccount(Shell dialog, String cloud, String key, String secret) {
		answer(d -> {
			List<org.eclipse.swt.widgets.Text> fields = textFields(d); // created from the bottom up: pw, id, limit, secret, key, cloud
			fields.get(5).setText(cloud);
			fields.get(4).setText(key);
			fields.get(3).setText(secret);
			fields.get(2).setText("80");
			click(button(d, "저장"));
		});
		click(button(dialog, "이미지 API 추가"));
	}

	/** 사용율 조회 in 이미지 처리 API 설정: the 사용율(%) column of the accounts. */
	private static List<String> viewUsage(Shell dialog) {
		click(button(dialog, "사용율 조회"));
		// The grid is found by its 사용율(%) column header.
		Table grid = gridWithHeader(dialog, "사용율(%)");
		List<String> usage = new ArrayList<String>();
		for (int r = 0; r < grid.getItemCount(); r++) usage.add(cell(grid, r, "사용율(%)"));
		return usage;
	}


	/**
	 * 저장 of two products loaded with a new name and price (전체자료): the products take the new values and their copies on
	 * sale at the LotteOn account move to 수정대기, whose 상품송신 brings the new values to the mall; the unchanged one stays.
	 */
	@Test
	void savedChangesReachTheMall() throws Exception {
		// setUp is passed "35" and three product names, and it returns the shop sequence used by
		// every mall check below.
		String shopseq = setUp("35", "롯데 텀블러", "롯데 머그컵", "롯데 접시");
		Product11stManager manager = openTab("상품관리", f -> new Product11stManager(f, SWT.NONE));
		send(manager, waiting(shopseq));
		// Waits up to 60 for all three products to be on sale.
		assertTrue(waitFor(60, onSale(shopseq, 3)), shown.toString());

		YDMASessonUtil.setLoginType("2");
		ProductUpdateManagement screen = openTab("상품수정", f -> new ProductUpdateManagement(f, SWT.NONE));
		// 검색, then the name and price of two products edited in the loaded list
		click(iconButton(screen, "icons/N검색_64.png"));
		// Page 1 of totalList holds the loaded products; every one but 롯데 접시 gets " 신형" appended
		// and a price of 15000.
		for (ProductItemDto p : screen.totalList.get(1)) {
			if (!p.getIname().equals("롯데 접시")) {
				p.setIname(p.getIname() + " 신형");
				p.setPrice("15000");
			}
		}
		for (Combo c : widgets(screen, Combo.class)) {
			if (c.indexOf("전체자료") >= 0) c.select(c.indexOf("전체자료"));
		}
		click(button(screen, "저장"));
		assertTrue(lastShown().contains("해당 상품을 수정했습니다."), shown.toString());

		// Only the two edited products come back, since the third was left unchanged.
		List<ShopProductDto> modify = atMall(shopseq, 7000);
		assertEquals(2, modify.size(), shown.toString());
		assertTrue(modify.stream().allMatch(p -> "035".equals(p.getProp1_cd())), shown.toString()); // the 고시 code kept
		// Resending the modified products carries the edits to the mall.
		send(manager, modify);
		assertTrue(waitFor(60, onSale(shopseq, 3)), shown.toString());
		for (ShopProductDto p : atMall(shopseq, 8000)) {
			JsonObject spd = mall().getAsJsonObject("products").getAsJsonObject(p.getShopprodno());
			boolean changed = !p.getGoods_nm().equals("롯데 접시");
			// Only changed products have a modDttm in the mall record, which is keyed by the shop
			// product number.
			assertEquals(changed, spd.has("modDttm"), spd.toString());
			assertTrue(spd.get("spdNm").getAsString().contains(p.getGoods_nm()), spd.toString());
			// The first item's sale price is 15000 for the edited products and stays 12000 for 롯데
			// 접시.
			assertEquals(changed ? 15000 : 12000, spd.getAsJsonArray("itmLst").get(0).getAsJsonObject().get("slPrc").getAsInt(), spd.toString());
		}
	}
}
