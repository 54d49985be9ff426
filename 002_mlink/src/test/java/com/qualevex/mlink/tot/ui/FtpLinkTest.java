package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.shop.common.ProductFactory;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.data.dao.DBCPInit;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import org.apache.commons.net.ftp.FTPClient;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.junit.jupiter.api.Test;

/**
 * 작업관리's DB 최적화 (ShopDBOptimizationDetail) against the FTP stand-in (stubs/servers/ftp_server.py):
 * the script the vendor put in ftp.webpath is downloaded and run on the database. 상품수정's image upload
 * goes to the image server of the company's imgapiinfo row, which the stand-in also serves.
 */
public class FtpLinkTest extends ScreenTestBase {

	private static String setting(String key) throws Exception {
		return YDMAProperties.getInstance().getAppProperty(key);
	}

	/** The first column of the first row of a query on this test's company (one parameter: compno). */
	private String sqlValue(String query) throws Exception {
		Connection c = DBCPInit.getInstance().getConnection();
		PreparedStatement p = c.prepareStatement(query);
		try {
			p.setString(1, compno());
			ResultSet r = p.executeQuery();
			return r.next() ? r.getString(1) : "";
		} finally {
			DBCPInit.getInstance().freeConnection(c, p);
		}
	}

	private String homepage() throws Exception {
		return sqlValue("SELECT IFNULL(homepage,'') FROM compinfo WHERE compno = ?");
	}

	@Test
	void theOptimizationScriptIsDownloadedAndRun() throws Exception {
		// the vendor puts the script on the FTP server (an ordinary FTP upload)
		String script = "UPDATE compinfo SET homepage = 'optimized' WHERE compno = '" + compno() + "';;\n";
		FTPClient ftp = new FTPClient();
		ftp.connect(setting("ftp.host"), Integer.parseInt(setting("ftp.port")));
		assertTrue(ftp.login(setting("ftp.user"), setting("ftp.password")));
		ftp.enterLocalPassiveMode();
		ftp.makeDirectory(setting("ftp.webpath"));
		assertTrue(ftp.storeFile(setting("ftp.webpath") + "/dump_procedure_test_02.sql", new ByteArrayInputStream(script.getBytes(StandardCharsets.UTF_8))));
		ftp.logout();
		ftp.disconnect();

		ShopTaskManager screen = openTab("작업관리", f -> new ShopTaskManager(f, SWT.NONE));
		ShopDBOptimizationDetail d = new ShopDBOptimizationDetail(shell, screen);
		d.create();
		List<Button> checks = widgets(d.getShell(), Button.class).stream().filter(b -> (b.getStyle() & SWT.CHECK) != 0).toList();
		for (Button b : checks.subList(1, checks.size())) {
			click(b);
		}
		click(button(d.getShell(), "DB 최적화"));
		assertEquals("optimized", homepage(), shown.toString());
	}

	@Test
	void productImageGoesToTheCompanysImageServer() throws Exception {
		// the company's image server (no screen writes imgapiinfo): 100 bytes used this month
		sql("INSERT INTO imgapiinfo (compno, apitype, cloudname, apikey, use_yn) VALUES (?, 'EASYCLOUD', 'main-server.example', '100', 'Y')",
				compno());
		ProductUpdateManagement screen = openTab("상품수정", f -> new ProductUpdateManagement(f, SWT.NONE));
		// the step 업로드 takes for an image cell of the chosen file that names a local file
		Method step = ProductUpdateManagement.class.getDeclaredMethod("uploadImagetoFtp", String.class, String.class, int.class);
		step.setAccessible(true);
		File image = new File(productImage());
		String url = (String) step.invoke(screen, image.getPath(), "PU-1", 1);
		assertEquals("http://main-server.example/" + setting("ftp.webpath") + "/" + compno() + "tester/" + image.getName(), url);

		FTPClient ftp = new FTPClient();
		ftp.connect("main-server.example", Integer.parseInt(setting("ftp.port")));
		assertTrue(ftp.login(setting("ftp.user"), setting("ftp.password")));
		ftp.enterLocalPassiveMode();
		ftp.setFileType(FTPClient.BINARY_FILE_TYPE);
		ByteArrayOutputStream stored = new ByteArrayOutputStream();
		assertTrue(ftp.retrieveFile(compno() + "tester/" + image.getName(), stored));
		ftp.logout();
		ftp.disconnect();
		assertArrayEquals(Files.readAllBytes(image.toPath()), stored.toByteArray());
		assertEquals(String.valueOf(100 + image.length()),
				sqlValue("SELECT apikey FROM imgapiinfo WHERE compno = ? AND apitype = 'EASYCLOUD'"));
	}

	@Test
	void productImageIsDeletedOnTheServerItWentTo() throws Exception {
		sql("INSERT INTO imgapiinfo (compno, apitype, cloudname, apikey, use_yn) VALUES (?, 'EASYCLOUD', 'main-server.example', '100', 'Y')",
				compno());
		ProductUpdateManagement screen = openTab("상품수정", f -> new ProductUpdateManagement(f, SWT.NONE));
		Method step = ProductUpdateManagement.class.getDeclaredMethod("uploadImagetoFtp", String.class, String.class, int.class);
		step.setAccessible(true);
		File image = new File(productImage());
		String url = (String) step.invoke(screen, image.getPath(), "PU-1", 1);
		assertTrue(url.startsWith("http://main-server.example/"), url);
		// the first server is full and switched off; the next upload picks the company's second one (not served here)
		sql("UPDATE imgapiinfo SET use_yn = 'N' WHERE compno = ?", compno());
		sql("INSERT INTO imgapiinfo (compno, apitype, cloudname, apikey, use_yn) VALUES (?, 'EASYCLOUD', 'second-server.example', '0', 'Y')",
				compno());
		step.invoke(screen, image.getPath(), "PU-2", 1);

		// 11st 상품수정 removes the images it sent once the product is done
		ProductFactory.getModifyBean("shop0003").deleteFTPServer(List.of(url));
		FTPClient ftp = new FTPClient();
		ftp.connect("main-server.example", Integer.parseInt(setting("ftp.port")));
		assertTrue(ftp.login(setting("ftp.user"), setting("ftp.password")));
		ftp.enterLocalPassiveMode();
		String[] left = ftp.listNames(compno() + "tester");
		ftp.logout();
		ftp.disconnect();
		assertEquals(0, left == null ? 0 : left.length, url);
	}
}
