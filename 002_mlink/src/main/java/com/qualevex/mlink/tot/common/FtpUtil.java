package com.qualevex.mlink.tot.common;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

/**
 * Transfers to and from the program's FTP server (settings ftp.host, ftp.port, ftp.user,
 * ftp.password). Remote directories are relative to the login directory, e.g. ftp.webpath.
 * Every failure throws, so callers see it.
 */
public class FtpUtil {

	private static final int TIMEOUT_MS = 20000;

	private FtpUtil() {
	}

	// ------------------------------------------------------------------ connection

	private static String setting(String key, String def) {
		String v = YDMAProperties.getInstance().getAppProperty(key);
		return (v == null || v.isEmpty()) ? def : v;
	}

	private static FTPClient connect(String host) throws IOException {
		String h = (host == null || host.isEmpty()) ? setting("ftp.host", "127.0.0.1") : host;
		int port = Integer.parseInt(setting("ftp.port", "21"));
		FTPClient ftp = new FTPClient();
		ftp.setControlEncoding("UTF-8");
		ftp.setConnectTimeout(TIMEOUT_MS);
		ftp.setDefaultTimeout(TIMEOUT_MS);
		ftp.connect(h, port);
		if (!FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
			close(ftp);
			throw new IOException("FTP server " + h + ":" + port + " refused the connection");
		}
		if (!ftp.login(setting("ftp.user", "anonymous"), setting("ftp.password", ""))) {
			close(ftp);
			throw new IOException("FTP login to " + h + " failed: " + ftp.getReplyString());
		}
		ftp.enterLocalPassiveMode();
		ftp.setFileType(FTP.BINARY_FILE_TYPE);
		return ftp;
	}

	private static void close(FTPClient ftp) {
		try {
			if (ftp.isConnected()) {
				try {
					ftp.logout();
				} catch (IOException ignore) {
				}
				ftp.disconnect();
			}
		} catch (IOException ignore) {
		}
	}

	/** remoteDir joined with name by exactly one "/". */
	private static String remotePath(String remoteDir, String name) {
		String dir = remoteDir == null ? "" : remoteDir.replace('\\', '/');
		if (dir.isEmpty()) {
			return name;
		}
		return dir.endsWith("/") ? dir + name : dir + "/" + name;
	}

	/** Creates remoteDir segment by segment (existing segments are fine) and returns to the start directory. */
	private static void makeDirs(FTPClient ftp, String remoteDir) throws IOException {
		if (remoteDir == null || remoteDir.isEmpty()) {
			return;
		}
		String start = ftp.printWorkingDirectory();
		String dir = remoteDir.replace('\\', '/');
		if (dir.startsWith("/")) {
			ftp.changeWorkingDirectory("/");
		}
		for (String seg : dir.split("/")) {
			if (seg.isEmpty()) {
				continue;
			}
			if (!ftp.changeWorkingDirectory(seg)) {
				if (!ftp.makeDirectory(seg) || !ftp.changeWorkingDirectory(seg)) {
					throw new IOException("cannot create remote directory " + remoteDir + ": " + ftp.getReplyString());
				}
			}
		}
		if (start != null) {
			ftp.changeWorkingDirectory(start);
		}
	}

	private static void store(FTPClient ftp, String remoteDir, String localPath, String targetName) throws IOException {
		File local = new File(localPath);
		try (InputStream in = new FileInputStream(local)) {
			if (!ftp.storeFile(remotePath(remoteDir, targetName), in)) {
				throw new IOException("upload of " + localPath + " failed: " + ftp.getReplyString());
			}
		}
	}

	/** File name of a local path written with either separator. */
	private static String baseName(String path) {
		String p = path.replace('\\', '/');
		return p.substring(p.lastIndexOf('/') + 1);
	}

	// ------------------------------------------------------------------ uploads

	/** Uploads localFile into remoteDir under its own name and returns that name. */
	public static String upload(String remoteDir, String localFile) throws Exception {
		FTPClient ftp = connect(null);
		try {
			String name = baseName(localFile);
			makeDirs(ftp, remoteDir);
			store(ftp, remoteDir, localFile, name);
			return name;
		} finally {
			close(ftp);
		}
	}

	/** Uploads localFile as remoteDir/targetName, creating remoteDir first; returns targetName. */
	public static String uploadnCreateDir(String remoteDir, String localFile, String targetName) throws Exception {
		return uploadnCreateDir(remoteDir, localFile, targetName, null);
	}

	/** As uploadnCreateDir(remoteDir, localFile, targetName) on the given host instead of ftp.host. */
	public static String uploadnCreateDir(String remoteDir, String localFile, String targetName, String host)
			throws Exception {
		FTPClient ftp = connect(host);
		try {
			makeDirs(ftp, remoteDir);
			store(ftp, remoteDir, localFile, targetName);
			return targetName;
		} finally {
			close(ftp);
		}
	}

	/**
	 * Uploads a product image as ftp.webpath + comlist.get(1) + "/" + prodcd + NN + ".jpg" (NN the
	 * two-digit num). Returns 1 on success and 0 on failure.
	 */
	public static int uploadImage(String prodcd, String localImage, int num, List<String> comlist) {
		try {
			String remoteDir = setting("ftp.webpath", "") + (comlist != null && comlist.size() > 1 ? comlist.get(1) : "");
			uploadnCreateDir(remoteDir, localImage, prodcd + String.format("%02d", num) + ".jpg");
			return 1;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Uploads a generated XML file to the web folder (ftp.webpath). 'T' is the 11st product-list
	 * template written under YDwmsData/03.SabangNet/template, stored under the name of setting
	 * 11st.productListTempateFile.
	 */
	public static void uploadXmlFileToWeb(char type) throws Exception {
		if (type != 'T') {
			throw new IllegalArgumentException("unknown XML file type " + type);
		}
		String local = YDMASessonUtil.getAppPath("YDwmsData/03.SabangNet/template/SendProductList11st.xml");
		String target = setting("11st.productListTempateFile", "SendProductList11st.xml");
		uploadnCreateDir(setting("ftp.webpath", ""), local, target);
	}

	// ------------------------------------------------------------------ deletes

	/** Deletes remoteDir/name on ftp.host. */
	public static void deletefile(String remoteDir, String name) throws Exception {
		deleteFtp(remoteDir, name, null);
	}

	/** Deletes remoteDir/name on host (ftp.host when null). A missing file throws. */
	public static void deleteFtp(String remoteDir, String name, String host) throws Exception {
		FTPClient ftp = connect(host);
		try {
			if (!ftp.deleteFile(remotePath(remoteDir, name))) {
				throw new IOException("delete of " + remotePath(remoteDir, name) + " failed: " + ftp.getReplyString());
			}
		} finally {
			close(ftp);
		}
	}

	// ------------------------------------------------------------------ downloads

	private static String downloadText(String remoteDir, String filename) throws Exception {
		FTPClient ftp = connect(null);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			if (!ftp.retrieveFile(remotePath(remoteDir, filename), out)) {
				throw new IOException("download of " + remotePath(remoteDir, filename) + " failed: " + ftp.getReplyString());
			}
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			close(ftp);
		}
	}

	/** The remote text file split into statements at ";" (blank pieces dropped). */
	public static String[] downSFtpFileWithSplit(String remoteDir, String filename) throws Exception {
		return split(downloadText(remoteDir, filename), ";");
	}

	/** The remote text file split at ";;" (procedure bodies keep their own ";"). */
	public static String[] downSFtpFileWithSplitPlus(String remoteDir, String filename) throws Exception {
		return split(downloadText(remoteDir, filename), ";;");
	}

	private static String[] split(String text, String sep) {
		List<String> parts = new ArrayList<>();
		for (String p : text.split(java.util.regex.Pattern.quote(sep))) {
			if (!p.trim().isEmpty()) {
				parts.add(p);
			}
		}
		return parts.toArray(new String[0]);
	}

	/** Downloads every file of remoteDir that is missing locally or differs in size; returns the count. */
	public static int compareFtptoLocalFile(String remoteDir, String localDir) throws Exception {
		return compareFtptoLocalFile(remoteDir, localDir, null);
	}

	/**
	 * Downloads the named files of remoteDir (all files when names is null) that are missing in
	 * localDir or differ in size. Returns the number downloaded.
	 */
	public static int compareFtptoLocalFile(String remoteDir, String localDir, List<String> names) throws Exception {
		FTPClient ftp = connect(null);
		int count = 0;
		try {
			File dir = new File(localDir.replace('\\', File.separatorChar));
			if (!dir.isDirectory() && !dir.mkdirs()) {
				throw new IOException("cannot create " + dir);
			}
			FTPFile[] files = ftp.listFiles(remoteDir == null ? "" : remoteDir.replace('\\', '/'));
			for (FTPFile f : files) {
				if (!f.isFile() || (names != null && !names.contains(f.getName()))) {
					continue;
				}
				File local = new File(dir, f.getName());
				if (local.isFile() && local.length() == f.getSize()) {
					continue;
				}
				File part = new File(dir, f.getName() + ".part");
				try (OutputStream out = new FileOutputStream(part)) {
					if (!ftp.retrieveFile(remotePath(remoteDir, f.getName()), out)) {
						throw new IOException("download of " + f.getName() + " failed: " + ftp.getReplyString());
					}
				}
				if (local.exists() && !local.delete()) {
					throw new IOException("cannot replace " + local);
				}
				if (!part.renameTo(local)) {
					throw new IOException("cannot write " + local);
				}
				count++;
			}
			return count;
		} finally {
			close(ftp);
		}
	}
}
