/*
 * Keeps a Windows chromedriver in step with the installed Chrome major version. getChromePath
 * reads Chrome's install folder from the registry through findChromePath and picks the highest
 * major version among the version-named subfolders. downloadDriver takes that number and compares
 * it with the major part of the existing chromedriver.exe file version, which it reads through
 * PowerShell. When they differ, it picks a driver version from the Chrome for Testing endpoints,
 * downloads the win64 zip, extracts only chromedriver.exe into the WebDriverManager driver folder
 * and deletes the zip. Failures are logged or printed rather than thrown, so callers see 0, an
 * empty string, null or an unchanged folder.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.tot.common.YDMAStringUtil;

import io.github.bonigarcia.wdm.WebDriverManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.net.ssl.HttpsURLConnection;

import org.jsoup.Jsoup;

@SuppressWarnings("javadoc")
public class ChromePath {

	/**
	 * 최신 Chrome 버전
	 *
	 * @return
	 */
	public static int getChromePath() {

		// An empty path from a failed registry query fails the directory check below, so the
		// result stays 0.
		String chromeDirectoryPath = findChromePath();
		int maxVer = 0;

		File chromeDirectory = new File(chromeDirectoryPath);
		if (chromeDirectory.exists() && chromeDirectory.isDirectory()) {
			File[] files = chromeDirectory.listFiles();
			if (files != null) {
				for (File file : files) {
					String fileName = file.getName();
					// Names 10 to 15 characters long whose first three characters include a digit
					// count as version folders. Names of 13 or more characters give a three-digit
					// major and shorter names a two-digit one, e.g. "120.0.6099.71" (13
					// characters) gives 120.
					Boolean booleantest = (fileName.length() >= 10 && fileName.length() <= 15);
					if (containsNumbers(fileName.substring(0, 3)) && booleantest) {
						int ver = 0;
						if(fileName.length() >= 13) {
							ver = Integer.parseInt(fileName.substring(0, 3));
						} else {
							ver = Integer.parseInt(fileName.substring(0, 2));
						}

						if (ver > maxVer) {
							maxVer = ver;
						}
					}
				}
			}
		} else {
			YDMAStringUtil.Print("Chrome 디렉토리를 찾을 수 없습니다.");
		}

		return maxVer;
	}

	/**
	 * Chrome 경로 찾기
	 *
	 * @return
	 */
	public static String findChromePath() {

		String registryKey = "HKLM\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\chrome.exe";

		try {
			Process process = new ProcessBuilder("reg", "query", registryKey).redirectErrorStream(true).start();
			InputStream is = process.getInputStream();
			BufferedReader br = new BufferedReader(new InputStreamReader(is));

			StringBuilder registryOutput = new StringBuilder();
			String line;
			while ((line = br.readLine()) != null) {
				registryOutput.append(line);
			}

			String output = registryOutput.toString();
			// The output lines are joined without separators, so everything after the Path value's
			// type marker, trimmed, becomes the returned folder.
			int pathStartIndex = output.indexOf("Path    REG_SZ");
			if (pathStartIndex != -1) {
				String value = output.substring(pathStartIndex + "Path    REG_SZ".length());
				value = value.trim();

				return value;
			}
			return "";

		} catch (Exception e) {
			YDMAStringUtil.Print("Windows 운영체제 레지스트리에서만 가능합니다.");
			return "";
		}
	}

	public static void downloadDriver(int chromeVer) {

		// 드라이버 폴더(outputfolder) 안에 이미 chromedriver.exe가 있는지 확인
		String outputFolder = directoryCheck();
		// Appends the file name directly, relying on directoryCheck keeping the trailing separator
		// when the binary path ends in chromedriver.exe.
		String driverPath = outputFolder + "chromedriver.exe";
		File existingDriver = new File(driverPath);

		if (existingDriver.exists()) {
			String existingVersion = getChromeDriverExeVersion(driverPath);
			if (existingVersion != null) {
				// Only the major component is compared, e.g. "137.0.7117.0" gives 137.
				int existingMajor = Integer.parseInt(existingVersion.split("\\.")[0]);
				if (existingMajor == chromeVer) {
					// 이미 동일 버전이 존재하면 아무 작업도 하지 않고 종료
					YDMAStringUtil.Print("이미 동일 버전의 chromedriver 존재: " + existingVersion);
					return;
				} else {
					YDMAStringUtil.Print("기존 driver 버전(" + existingMajor + ")이 현재 chrome 버전(" + chromeVer + ")과 불일치 → 업데이트 필요");
				}
			}
		}

		try {

			// 최신 드라이버 다운로드
			String chromeDriverVersion = getDriverVersion(chromeVer);
			String address = "https://storage.googleapis.com/chrome-for-testing-public/" + chromeDriverVersion + "/win64/chromedriver-win64.zip";
			String downloadName = outputFolder + "\\chromedriver-win64.zip";

			// 다운로드
			IgnoreSSl(address, downloadName);
			// IgnoreSSl deletes the file when the transfer throws, so a missing zip means the
			// download did not complete.
			if (!new File(downloadName).exists()) {
				YDMAStringUtil.Print("chromedriver 다운로드 실패: " + address);
				return;
			}

			String targetFileName = "chromedriver-win64/chromedriver.exe"; // zip 파일 안의 타깃 파일 이름

			// 기존 chromedriver.exe 삭제
			File fileToDelete = new File(outputFolder + "chromedriver.exe");
			if(fileToDelete.exists()) {
				fileToDelete.delete();
			}

			// zip파일 chromedriver.exe만 압축해제
			for (int i = 0; i < 3; i++) {

				// Extraction is tried up to three times with 500 ms pauses. If every try fails,
				// the old driver is already deleted and the zip is still removed, leaving no
				// chromedriver.exe.
				try {
					unZip(downloadName, outputFolder, targetFileName);
					break;
				}catch (Exception exception) {
					Thread.sleep(500);
				}
			}

			// 다운받은 zip 삭제
			File fileToDelete2 = new File(downloadName);
			if(fileToDelete2.exists()) {
				fileToDelete2.delete();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 드라이버 버전 가져오기
	 *
	 * @return
	 * @throws IOException
	 */
	private static String getDriverVersion(int chromeVer) throws IOException {

		String userChromeDriverVersion = Jsoup.connect("https://googlechromelabs.github.io/chrome-for-testing/LATEST_RELEASE_" + chromeVer).ignoreContentType(true).execute().body();
		String stableChromeDriverVersion = Jsoup.connect("https://googlechromelabs.github.io/chrome-for-testing/LATEST_RELEASE_STABLE").ignoreContentType(true).execute().body();

		// Uses whichever release is lower by its first three characters, so a Chrome major newer
		// than stable falls back to the stable driver. For example, 140 against a stable 139 picks
		// the 139 release string.
		return (Integer.parseInt(userChromeDriverVersion.substring(0, 3)) > Integer.parseInt(stableChromeDriverVersion.substring(0, 3)))
			? stableChromeDriverVersion : userChromeDriverVersion;

	}

	/**
	 * chromedriver.exe 버전 확인
	 * 
	 * @param driverPath
	 * @return "137.0.7117.0" 형태의 버전 문자열 반환
	 */
	public static String getChromeDriverExeVersion(String driverPath) {
		try {
			@SuppressWarnings("resource")
			Process process = new ProcessBuilder("powershell", "(Get-Item '" + driverPath + "').VersionInfo.FileVersion")
					.start();
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

			// Only the first output line is read, expected to hold the FileVersion; null means
			// PowerShell printed nothing.
			String version = reader.readLine();
			process.waitFor();

			if (version == null) {
				return null;
			}

			return version.trim();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * HTTPS로 파일 다운로드
	 *
	 * @param address
	 * @param downloadName
	 */
	private static void IgnoreSSl(String address, String downloadName) {
		try {

			URL url = new URL(address);
			HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
			ReadableByteChannel rbc = Channels.newChannel(httpsConn.getInputStream());

			try (FileOutputStream fos = new FileOutputStream(downloadName)) {
				fos.getChannel().transferFrom(rbc, 0, Long.MAX_VALUE);
			}

		} catch (Exception e) {
			e.printStackTrace();
			new File(downloadName).delete();
		}
	}

	public static boolean containsNumbers(String input) {

		// Matches when the string holds at least one digit anywhere.
		Pattern pattern = Pattern.compile(".*\\d.*");
		Matcher matcher = pattern.matcher(input);
		return matcher.matches();
	}

	/**
	 * zip파일 지정된 파일 압축해제
	 *
	 * @param zipFilePath    zip 파일 경로
	 * @param outputFolder   출력 디렉토리 (chromedriver.exe가 저장될 위치)
	 * @param targetFileName 추출할 대상 파일 이름 (예: "chromedriver-win64/chromedriver.exe")
	 * @throws IOException
	 */
	public static void unZip(String zipFilePath, String outputFolder, String targetFileName) throws IOException {
		byte[] buffer = new byte[1024];

		try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFilePath))) {

			ZipEntry zipEntry = zis.getNextEntry();

			while (zipEntry != null) {

				// Needs an exact match on the entry's path inside the archive, and always writes
				// the entry as chromedriver.exe directly under outputFolder.
				if (!zipEntry.isDirectory() && zipEntry.getName().equals(targetFileName)) {

					try (FileOutputStream fos = new FileOutputStream(outputFolder + File.separator + "chromedriver.exe")) {
						int len;
						while ((len = zis.read(buffer)) > 0) {

							fos.write(buffer, 0, len);
						}
					}
					break; // 발견했으므로 더 이상 읽지 않음
				}

				zipEntry = zis.getNextEntry();
			}
		}
	}

	/**
	 * 드라이버가 저장될 폴더 확인
	 *
	 * @return
	 */
	public static String directoryCheck() {

		// setup() lets WebDriverManager resolve its own driver first; getBinaryPath then supplies
		// the location whose folder is reused for the downloaded driver.
		WebDriverManager.chromedriver().setup();
		String path = WebDriverManager.chromedriver().getBinaryPath();

		int lastIndex = path.lastIndexOf("chromedriver.exe");
		if (lastIndex != -1) {

			// Keeps the trailing separator, e.g. "C:\x\chromedriver.exe" becomes "C:\x\".
			path = path.substring(0, lastIndex);
		}

		File webdriverDirectory = new File(path);
		// Creates the folder only when the path neither exists nor is a directory.
		if (!(webdriverDirectory.exists()) && !(webdriverDirectory.isDirectory())) {

			webdriverDirectory.mkdirs();
		}
		return path;
	}
}
