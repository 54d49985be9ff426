package com.qualevex.mlink.shop.common;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import io.github.bonigarcia.wdm.WebDriverManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.stream.Stream;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeDriverService;
import org.openqa.selenium.chrome.ChromeOptions;

/**
 * The Selenium Chrome the shop commands work in. getDriver() hands out the current browser (a new
 * one when none is open or the last one was quit); getDriver(headless) and
 * getDriver(headless, newSession) open a new browser that becomes the current one. Downloads go
 * to getDownloadPath().
 * <p>
 * The chromedriver binary comes from the system property webdriver.chrome.driver, a chromedriver
 * on the PATH, or WebDriverManager, in that order; the Chrome binary may be set with the system
 * property mlink.chrome.binary.
 */
public class ChromeExtention {

	private static final ChromeExtention instance = new ChromeExtention();

	public static final String USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";

	private ChromeDriver driver;
	private boolean isFileDown = false;
	private boolean isHeadlessMode = false;
	private final Map<ChromeDriver, ChromeDriverService> services = new WeakHashMap<>();
	private final Path downloadPath;

	private ChromeExtention() {
		downloadPath = Paths.get(System.getProperty("user.home"), "Downloads", "mlink");
	}

	public static ChromeExtention getInstace() {
		return instance;
	}

	/** Lets the next new browser download files into getDownloadPath(). */
	public ChromeExtention setFileDown(boolean isFileDown) {
		this.isFileDown = isFileDown;
		return this;
	}

	/** Opens the next new browser without a window. */
	public ChromeExtention setHeadlessMode(boolean isHeadlessMode) {
		this.isHeadlessMode = isHeadlessMode;
		return this;
	}

	public boolean isFileDown() {
		return isFileDown;
	}

	public boolean isHeadlessMode() {
		return isHeadlessMode;
	}

	/** The current browser, opened with the set modes when none is open. */
	public synchronized ChromeDriver getDriver() {
		if (!isAlive(driver)) {
			driver = create(isHeadlessMode, isFileDown);
		}
		return driver;
	}

	/** A new browser (headless or with a window) that becomes the current one. */
	public synchronized ChromeDriver getDriver(boolean headless) {
		driver = create(headless, isFileDown);
		return driver;
	}

	/**
	 * With newSession a new browser that becomes the current one; otherwise the current browser,
	 * opened in the given mode when none is open.
	 */
	public synchronized ChromeDriver getDriver(boolean headless, boolean newSession) {
		if (newSession || !isAlive(driver)) {
			driver = create(headless, true);
		}
		return driver;
	}

	/** A new browser for the ESM (Auction/Gmarket) seller site, which needs a window. */
	public synchronized ChromeDriver getDriverForAuctionGmarket() {
		driver = create(false, isFileDown);
		driver.manage().window().maximize();
		return driver;
	}

	/** Folder that downloads go to (created when missing). */
	public Path getDownloadPath() {
		try {
			Files.createDirectories(downloadPath);
		} catch (IOException e) {
			YDMAStringUtil.Print(e.getMessage());
		}
		return downloadPath;
	}

	/** Absolute path of the most recently changed file in the download folder; "" when empty. */
	public String getLastFileAbsolutePath() throws IOException {
		Path dir = getDownloadPath();
		try (Stream<Path> files = Files.list(dir)) {
			Optional<Path> last = files.filter(Files::isRegularFile)
					.max(Comparator.comparingLong(p -> p.toFile().lastModified()));
			return last.map(p -> p.toAbsolutePath().toString()).orElse("");
		}
	}

	/**
	 * Allows downloads in a headless browser: headless Chrome refuses them until the DevTools
	 * command Page.setDownloadBehavior names a folder.
	 */
	public void crome_headless_filedown(ChromeDriver chromeDriver) {
		ChromeDriverService service;
		synchronized (this) {
			service = services.get(chromeDriver);
		}
		if (service == null || chromeDriver.getSessionId() == null)
			return;
		try {
			Map<String, Object> params = new HashMap<>();
			params.put("behavior", "allow");
			params.put("downloadPath", getDownloadPath().toString());
			Map<String, Object> command = new HashMap<>();
			command.put("cmd", "Page.setDownloadBehavior");
			command.put("params", params);
			String url = service.getUrl().toString() + "/session/" + chromeDriver.getSessionId() + "/chromium/send_command";
			try (CloseableHttpClient client = HttpClients.createDefault()) {
				HttpPost post = new HttpPost(url);
				post.setEntity(new StringEntity(new ObjectMapper().writeValueAsString(command), ContentType.APPLICATION_JSON));
				try (CloseableHttpResponse response = client.execute(post)) {
					YDMAStringUtil.Print("download enabled: " + response.getStatusLine().getStatusCode());
				}
			}
		} catch (Exception e) {
			YDMAStringUtil.Print(e.getMessage());
		}
	}

	private static boolean isAlive(ChromeDriver d) {
		if (d == null || d.getSessionId() == null)
			return false;
		try {
			d.getWindowHandles();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private ChromeDriver create(boolean headless, boolean fileDown) {
		setupDriverBinary();
		ChromeOptions options = new ChromeOptions();
		String binary = System.getProperty("mlink.chrome.binary");
		if (binary != null && !binary.isEmpty())
			options.setBinary(binary);
		if (headless) {
			options.addArguments("--headless=new", "--window-size=1920,1080");
		}
		options.addArguments("--no-sandbox", "--disable-dev-shm-usage", "--disable-gpu", "--lang=ko-KR",
				"--remote-allow-origins=*", "--user-agent=" + USER_AGENT);
		options.setExperimentalOption("excludeSwitches", new String[] { "enable-automation" });
		Map<String, Object> prefs = new HashMap<>();
		prefs.put("credentials_enable_service", false);
		prefs.put("profile.password_manager_enabled", false);
		if (fileDown) {
			prefs.put("download.default_directory", getDownloadPath().toString());
			prefs.put("download.prompt_for_download", false);
			prefs.put("safebrowsing.enabled", true);
		}
		options.setExperimentalOption("prefs", prefs);

		ChromeDriverService service = ChromeDriverService.createDefaultService();
		ChromeDriver created = new ChromeDriver(service, options);
		synchronized (this) {
			services.put(created, service);
		}
		if (headless && fileDown) {
			crome_headless_filedown(created);
		}
		return created;
	}

	private static volatile boolean driverResolved = false;

	private static synchronized void setupDriverBinary() {
		if (driverResolved)
			return;
		String prop = System.getProperty(ChromeDriverService.CHROME_DRIVER_EXE_PROPERTY);
		if (prop == null || prop.isEmpty() || !new File(prop).canExecute()) {
			String found = findOnPath("chromedriver");
			if (found != null) {
				System.setProperty(ChromeDriverService.CHROME_DRIVER_EXE_PROPERTY, found);
			} else {
				WebDriverManager.chromedriver().setup();
			}
		}
		driverResolved = true;
	}

	private static String findOnPath(String name) {
		String path = System.getenv("PATH");
		if (path == null)
			return null;
		for (String dir : path.split(File.pathSeparator)) {
			for (String candidate : new String[] { name, name + ".exe" }) {
				File f = new File(dir, candidate);
				if (f.isFile() && f.canExecute())
					return f.getAbsolutePath();
			}
		}
		return null;
	}
}
