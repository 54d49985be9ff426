package com.qualevex.mlink.yellim.shop.common;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;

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

public class ChromePath {

	/**
	 * 최신 Chrome 버전 번호를 반환합니다.
	 * @return int
	 */
	public static int getChromePath() {
		// The folder of chrome.exe's App Paths entry is scanned. When it is missing or nothing
		// matches, 0 is returned.
		String chromeDirectoryPath = findChromePath();
		int maxVer = 0;
		File chromeDirectory = new java.io.File(chromeDirectoryPath);

		// 디렉토리가 존재하는지 확인
		if (chromeDirectory.exists() && chromeDirectory.isDirectory()) {

			// 디렉토리 내의 모든 파일 및 폴더 가져오기
			File[] files = chromeDirectory.listFiles();

			if (files != null) {
				for (File file : files) {
					String fileName = file.getName();
					Boolean booleantest = fileName.length() >= 10 && fileName.length() <= 15;

	                // Names of 13 to 15 characters yield a three-digit major and 10 to 12 a
	                // two-digit one. For example, "120.0.6099.110" (14 characters) gives 120. The
	                // highest major found wins.
	                if (containsNumbers(fileName.substring(0, 3)) && booleantest) {
	                	int ver;
		                // 파일이 10자에서 15자 사이인 경우에만 처리 (예시 조건)
		                if (fileName.length() >= 13) {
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
	 * 레지스트리에서 Chrome 설치 경로를 조회합니다. (windows만 가능)
	 * @return String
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
			// Output lines are joined without separators, so everything after the "Path    REG_SZ"
			// label up to the end, trimmed, becomes the value. Any failure of reg gives "".
			String output = registryOutput.toString();

			// 조회 결과에서 Path 값 추출
			int pathStartIndex = output.indexOf("Path    REG_SZ");
			if (pathStartIndex != -1) {
				return output.substring(pathStartIndex + "Path    REG_SZ".length()).trim();
			}
			return "";
		} catch (Exception e) {
			YDMAStringUtil.Print("Windows 운영체제 레지스트리에서만 가능합니다.");
			return "";
		}
	}


	/**
	 * 최신 버전 Chrome Driver 다운로드 ( 주의: windows만 가능)
	 * @param chromeVer
	 */
	public static void downloadDriver(int chromeVer) {

		String outputFolder = directoryCheck();
		String driverPath = outputFolder + "chromedriver.exe";

		
		// 1. 이미 드라이버가 존재하는 경우, 현재 크롬 버전과 비교
	    File existingDriver = new File(driverPath);
	    if (existingDriver.exists()) {
	        // Only the part before the first dot is compared, e.g. "131.0.6778.85" gives 131. A
	        // null version skips this check and the driver is downloaded again.
	        String existingVersion = getChromeDriverExeVersion(driverPath);
	        if (existingVersion != null) {
	            int existingMajor = Integer.parseInt(existingVersion.split("\\.")[0]);
	            if (existingMajor == chromeVer) {
	                YDMAStringUtil.Print("이미 동일 버전의 chromedriver 존재: " + existingVersion);
	                return; // 이미 설치되어 있으면 종료
	            } else {
	                YDMAStringUtil.Print("기존 driver 버전(" + existingMajor + ")이 현재 chrome 버전(" + chromeVer + ")과 불일치 → 업데이트 필요");
	            }
	        }
	    }

		try {


			String chromeDriverVersion = getDriverVersion(chromeVer);

			String uString ="https://storage.googleapis.com/chrome-for-testing-public/"+chromeDriverVersion+"/win64/chromedriver-win64.zip";
			String downloadName = outputFolder + "\\chromedriver-win64.zip";
			// 대상 파일 및 ZIP 파일 설정
			String targetFileName = "chromedriver-win64/chromedriver.exe"; // ZIP 내 파일 경로

			// 다운로드 진행
			IgnoreSSl(uString, downloadName);

			File fileToDelete = new File(outputFolder+"chromedriver.exe");

			
			// 파일이 존재하는 경우 삭제 시도
			if (fileToDelete.exists()) {
				// The old driver is removed first, so after a failed extraction the previous
				// driver is not left in its place.
				fileToDelete.delete();
			}

			// 파일 압축 해제 시도 (3번까지 재시도)
			for (int i = 0; i < 3; i++) {
				// Up to three attempts 500 ms apart. After the third failure the method moves on
				// without reporting it, and the zip is deleted either way.
				try {
					unZip(downloadName, outputFolder, targetFileName);
					break; // 성공 시 루프 탈출
				} catch (Exception e) {
					Thread.sleep(500);							
				}
			}

			// 원본 ZIP 파일을 삭제
			File fileToDelete2 = new File(downloadName);
			if (fileToDelete2.exists()) {
				fileToDelete2.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * <pre> 웹 드라이버 조회 </pre>
	 * @param chromeVer
	 * @return
	 * @throws IOException
	 */
	private static String getDriverVersion(int chromeVer) throws IOException {
		String userChromeDriverVersion = Jsoup
				.connect("https://googlechromelabs.github.io/chrome-for-testing/LATEST_RELEASE_" + chromeVer)
				.ignoreContentType(true).execute().body();

		String stableChromeDriverVersion = Jsoup
				.connect("https://googlechromelabs.github.io/chrome-for-testing/LATEST_RELEASE_STABLE")
				.ignoreContentType(true).execute().body();

		// Only the first three characters are compared as the major. When the requested major is
		// newer than stable, the stable string is used, e.g. 132 against stable 131 gives the
		// stable version.
		return Integer.parseInt(userChromeDriverVersion.substring(0, 3)) > Integer
				.parseInt(stableChromeDriverVersion.substring(0, 3)) ? stableChromeDriverVersion
						: userChromeDriverVersion;
	}


    public static String getChromeDriverExeVersion(String driverPath) {
        try {
            // Only the first output line, the file's FileVersion, is read. The result is null when
            // PowerShell prints nothing or fails.
            Process process = new ProcessBuilder("powershell", "(Get-Item '" + driverPath + "').VersionInfo.FileVersion").start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String version = reader.readLine();
            process.waitFor();
            if (version == null) return null;
            return version.trim();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


	/**
	 * <pre> 파일 다운로드 </pre>
	 * @param address
	 * @param downloadName
	 */
	private static void IgnoreSSl(String address, String downloadName) {
		try {
			 // 다운로드할 파일의 URL 설정
            URL url = new URL(address);
            HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
            ReadableByteChannel rbc = Channels.newChannel(httpsConn.getInputStream());
            FileOutputStream fos = new FileOutputStream(downloadName);
            // The whole response body is copied to the file. Errors are passed on to the
            // caller, which then stops before touching the existing driver.
            fos.getChannel().transferFrom(rbc, 0, Long.MAX_VALUE);
            fos.close();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
	}

	/**
	 * 입력된 문자열에 숫자가 포함되어 있는지 확인합니다.
	 * @param input
	 * @return boolean
	 */
	public static boolean containsNumbers(String input) {
        // 숫자가 하나라도 포함되어 있는지 확인하는 정규표현식 패턴
        Pattern pattern = Pattern.compile(".*\\d.*");
        Matcher matcher = pattern.matcher(input);
        // matches() with .*\d.* is true when any digit appears, e.g. "1ab" is true; it does not
        // require all digits.
        return matcher.matches();
    }

	/**
	 * <pre> 압축해제 </pre>
	 * @param zipFilePath
	 * @param outputFolder
	 * @param targetFileName
	 * @throws IOException
	 */
	public static void unZip(String zipFilePath, String outputFolder, String targetFileName) throws IOException {

		byte[] buffer = new byte[1024];

		try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFilePath))) {
			ZipEntry zipEntry = zipInputStream.getNextEntry();

			while (zipEntry != null) {
				// Only the entry whose full path equals targetFileName is extracted, always saved
				// as chromedriver.exe. If no entry matches, nothing is written and no error is
				// raised.
				if (!zipEntry.isDirectory() && zipEntry.getName().equals(targetFileName)) {
					try (FileOutputStream fos = new FileOutputStream(outputFolder + File.separator + "chromedriver.exe")) {
						int len;
						while ((len = zipInputStream.read(buffer)) > 0) {
							fos.write(buffer, 0, len);
						}
					}
					break; // 대상 파일을 찾았으므로 루프 중단
				}
				zipEntry = zipInputStream.getNextEntry();
			}
		}
	}

	/**
	 * 자동 드라이버 설치 폴더 생성
	 * @return
	 */
	public static String directoryCheck() {
		WebDriverManager.chromedriver().setup();
		String path = WebDriverManager.chromedriver().getBinaryPath();
		// Cutting at the file name keeps the trailing separator, which downloadDriver relies on
		// when it concatenates file names. If the name is absent, the full path is kept unchanged.
		int lastIndex = path.lastIndexOf("chromedriver.exe");
		if (lastIndex != -1) {
			path = path.substring(0, lastIndex);
		}
		// 폴더 생성을 위한 File 객체 생성

		File webdriverDirectory = new File(path);

		if (!webdriverDirectory.exists()) {
			// 폴더가 존재하지 않으면 새로 생성
			if (webdriverDirectory.isDirectory() == false) {
				webdriverDirectory.mkdirs();
			}
		}

		return path;
	}

}
