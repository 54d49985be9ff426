package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;
import com.qualevex.mlink.tot.common.YDMAProgressBar2;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/** J2 상품수정 (local part): 검색 lists the company's products with their data for editing. */
public class ProductUpdateManagementTest extends ScreenTestBase {

	@Test
	void productsAreListedForEditing() throws Exception {
		List<ProductItemDto> products = new ArrayList<ProductItemDto>();
		products.add(supplierProduct("PU-" + compno() + "1", "수정 텀블러", 12000));
		YDMAProgressBar2 console = new YDMAProgressBar2();
		assertEquals(1, DomesinShopDao.saveShopProdInfoAndLog2("", products, console, 1, "PRD_SAV", "저장"));
		console.close();

		ProductUpdateManagement screen = openTab("상품수정", f -> new ProductUpdateManagement(f, SWT.NONE));
		click(iconButton(screen, "icons/N검색_64.png"));
		// one column shows 상품코드 / 상품명 / 키워드 on separate lines
		Table grid = grids(screen).get(0);
		assertEquals(1, grid.getItemCount(), shown.toString());
		int col = -1;
		for (int c = 0; c < grid.getColumnCount(); c++) {
			if (grid.getColumn(c).getText().startsWith("상품코드")) col = c;
		}
		String text = grid.getItem(0).getText(col);
		assertTrue(text.contains("PU-" + compno() + "1") && text.contains("수정 텀블러"), text);
	}

	/** 이미지 텍스트 검색 finds the product whose image shows text; 이미지 텍스트 제거 blanks that text and leaves the plain one. */
	@Test
	void imageTextIsFoundAndRemoved() throws Exception {
		String text = image("SALE 50%"), plain = image(null);
		List<ProductItemDto> products = new ArrayList<ProductItemDto>();
		products.add(supplierProduct("PT-" + compno() + "1", "문구 이미지", 9000));
		products.add(supplierProduct("PT-" + compno() + "2", "무지 이미지", 9000));
		products.get(0).setImg(new String[] { text });
		products.get(1).setImg(new String[] { plain });
		YDMAProgressBar2 console = new YDMAProgressBar2();
		assertEquals(2, DomesinShopDao.saveShopProdInfoAndLog2("", products, console, 1, "PRD_SAV", "저장"));
		console.close();

		ProductUpdateManagement screen = openTab("상품수정", f -> new ProductUpdateManagement(f, SWT.NONE));
		for (Combo c : widgets(screen, Combo.class)) {
			if (c.indexOf("전체자료") >= 0) c.select(c.indexOf("전체자료"));
		}
		click(iconButton(screen, "icons/N검색_64.png"));
		click(button(screen, "이미지 텍스트 검색"));
		while (display.readAndDispatch()) {
		}
		assertTrue(lastShown().contains("1개의 상품에서 텍스트가 감지되었습니다"), shown.toString());
		Table grid = grids(screen).get(0);
		assertEquals(1, grid.getItemCount());
		assertEquals("PT-" + compno() + "1", ((ProductItemDto) grid.getItem(0).getData()).getIcode());

		click(iconButton(screen, "icons/N검색_64.png"));
		click(button(screen, "이미지 텍스트 제거"));
		while (display.readAndDispatch()) {
		}
		for (int r = 0; r < grid.getItemCount(); r++) {
			ProductItemDto p = (ProductItemDto) grid.getItem(r).getData();
			String img = p.getImg()[0];
			if (p.getIcode().endsWith("1")) {
				assertNotEquals(text, img);
				assertEquals(0, darkPixels(img), img); // the text is gone
			} else {
				assertEquals(plain, img);
			}
		}
	}

	/** A light product image, with the given words in black when not null. */
	private static String image(String words) throws Exception {
		BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(240, 230, 200));
		g.fillRect(0, 0, 400, 300);
		if (words != null) {
			g.setColor(Color.BLACK);
			g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 48));
			g.drawString(words, 40, 170);
		}
		g.dispose();
		File f = File.createTempFile("product", ".jpg");
		f.deleteOnExit();
		ImageIO.write(img, "jpg", f);
		assertEquals(words != null, darkPixels(f.getPath()) > 0);
		return f.getPath();
	}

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
}
