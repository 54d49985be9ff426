/*
 * Keeps the logged-in session in static fields shared by every caller in the JVM. It is written
 * through the setters and read through the getters, and a null list is replaced by an empty one so
 * readers never see null lists. It also resolves the program's data folder from app.path, or the
 * working directory when that is blank. Each getAppPath call first creates the configured data
 * folders and copies the bundled Excel templates into any folder that lacks them, so screens can
 * rely on those files being there.
 */
package com.qualevex.mlink.tot.common;

import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.UserDto;
import com.qualevex.mlink.tot.data.dao.WarehouseDto;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * What the logged-in session holds: the user, the company, the password, the login type, the
 * code lists and the image folder. tot.ui.Login fills it after its licence check; tests set it
 * directly.
 */
public class YDMASessonUtil {

	private static UserDto userInfo;
	private static UserDto compnoInfo;
	private static String userpwd;
	private static String connectip;
	/**
	 * -1 stands for "no login yet" and is also what an unreadable login type turns into.
	 */
	private static int loginType = -1;
	/**
	 * Starts as "" and is never null, because the setter maps null to "".
	 */
	private static String imageFolderName = "";
	private static List<?> commoncodelist = new ArrayList<>();
	private static List<BrandsDto> brandcodelist = new ArrayList<>();
	private static List<WarehouseDto> warecodelist = new ArrayList<>();

	private YDMASessonUtil() {
	}

	/** The logged-in user, or null before a login. */
	public static UserDto getUserInfo() {
		return userInfo;
	}

	public static void setUserInfo(UserDto dto) {
		userInfo = dto;
	}

	/** The user row that carries the company number (getCompno) of the session. */
	public static UserDto getCompnoInfo() {
		return compnoInfo;
	}

	public static void setCompnoInfo(UserDto dto) {
		compnoInfo = dto;
	}

	public static String getUserpwd() {
		return userpwd;
	}

	public static void setUserpwd(UserDto dto) {
		// Only the password string is kept, not the row; a null row clears it.
		userpwd = dto == null ? null : dto.getUserpwd();
	}

	/** Address of this machine at the moment the user connected. */
	public static String getConnectip() {
		return connectip;
	}

	public static void setConnectip(UserDto dto) {
		// The dto argument is not read; the address comes from resolving the local host name. When
		// resolving fails the loopback address is stored instead, so the field is set after every
		// call.
		try {
			connectip = InetAddress.getLocalHost().getHostAddress();
		} catch (Exception e) {
			connectip = InetAddress.getLoopbackAddress().getHostAddress();
		}
	}

	/** Login type of the user row (ltype): 0 warehouse/ERP, 1 wholesale, 2 licensed; -1 before a login. */
	public static int getLoginType() {
		return loginType;
	}

	public static void setLoginType(String ltype) {
		try {
			// " 1 " gives 1. A null ltype throws NullPointerException, which is caught here like a
			// parse error and gives -1.
			loginType = Integer.parseInt(ltype.trim());
		} catch (Exception e) {
			loginType = -1;
		}
	}

	public static String getImageFolderName() {
		return imageFolderName;
	}

	public static void setImageFolderName(String name) {
		imageFolderName = name == null ? "" : name;
	}

	public static List<?> getCommoncodelist() {
		return commoncodelist;
	}

	public static void setCommoncodelist(List<?> list) {
		// Replacing null with a fresh empty list lets callers iterate the result without a null
		// check.
		commoncodelist = list == null ? new ArrayList<>() : list;
	}

	public static List<BrandsDto> getBrandcodelist() {
		return brandcodelist;
	}

	public static void setBrandcodelist(List<BrandsDto> list) {
		brandcodelist = list == null ? new ArrayList<>() : list;
	}

	public static List<WarehouseDto> getWarecodelist() {
		return warecodelist;
	}

	public static void setWarecodelist(List<WarehouseDto> list) {
		warecodelist = list == null ? new ArrayList<>() : list;
	}

	/** Folders of the data folder (YDwmsData) the screens read and write, by their settings. */
	private static final String[] DATA_FOLDERS = { "pickup.expPath", "pickup.rackPath", "pickup.rackTempatePath", "claim.listTempatePath",
			"wareh.salePath", "wareh.insuTempatePath", "order.productOrderTempatePath", "Product.imageChangePath" };
	/** Excel templates the screens fill, shipped on the class path under templates/: {folder setting, file}. */
	private static final String[][] TEMPLATES = { { "pickup.rackTempatePath", "창고관리.xlsx" }, { "pickup.rackTempatePath", "SW_RACK_MAP.xlsx" },
			{ "wareh.insuTempatePath", "InsuList.xlsx" }, { "wareh.insuTempatePath", "IpgoList.xlsx" },
			{ "order.productOrderTempatePath", "(샘플)ProductOrder.xlsx" }, { "claim.listTempatePath", "ClaimList.xlsx" } };

	/**
	 * Makes the data folders and copies in the shipped templates that are not there yet: on first use,
	 * and again on a later use when they were removed.
	 */
	private static synchronized void makeData() {
		for (String key : DATA_FOLDERS) {
			// The private appPath is used instead of getAppPath so that makeData does not call
			// itself. A setting missing from the file gives null, which appPath turns into the app
			// folder itself. mkdirs leaves existing folders alone.
			new File(appPath(YDMAProperties.getInstance().getAppProperty(key))).mkdirs();
		}
		for (String[] t : TEMPLATES) {
			File file = new File(appPath(YDMAProperties.getInstance().getAppProperty(t[0])), t[1]);
			// An existing file is never overwritten, so a template the user edited survives.
			if (file.exists()) continue;
			// The leading slash makes the resource name absolute from the class-path root rather
			// than relative to this class's package.
			try (InputStream in = YDMASessonUtil.class.getResourceAsStream("/templates/" + t[1])) {
				// A template missing from the class path is skipped silently.
				if (in != null) Files.copy(in, file.toPath());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** The folder the program keeps its data in (setting app.path), without a trailing separator. */
	public static String getAppPath() {
		// makeData runs on every call, so folders or templates deleted while the program runs are
		// made again on the next lookup.
		makeData();
		return appPath();
	}

	private static String appPath() {
		String path = YDMAProperties.getInstance().getAppProperty("app.path");
		if (path == null || path.isEmpty()) {
			path = System.getProperty("user.dir");
		}
		// Trailing separators are stripped but a one-character path such as "/" is kept:
		// "C:\data\" gives "C:\data", so callers can always append File.separator.
		while (path.length() > 1 && (path.endsWith("/") || path.endsWith("\\"))) {
			path = path.substring(0, path.length() - 1);
		}
		return path;
	}

	/**
	 * An absolute path is returned as it is. Any other path is taken relative to getAppPath(), with
	 * backslashes turned into the platform separator; "" gives the app path with a trailing
	 * separator.
	 */
	public static String getAppPath(String path) {
		makeData();
		return appPath(path);
	}

	private static String appPath(String path) {
		if (path == null) {
			path = "";
		}
		// The isEmpty check comes first so that "" takes the relative branch and gives the app
		// folder with a separator.
		if (!path.isEmpty() && new File(path).isAbsolute()) {
			return path;
		}
		// Both slash kinds are mapped to the platform separator, so settings written with
		// backslashes also work on Unix.
		String rel = path.replace('\\', File.separatorChar).replace('/', File.separatorChar);
		// Leading separators are dropped so "\img" joins as app/img and not app//img.
		while (rel.startsWith(File.separator)) {
			rel = rel.substring(1);
		}
		// With app path "/opt/app" on Unix, "data\img" gives "/opt/app/data/img".
		return appPath() + File.separator + rel;
	}
}
