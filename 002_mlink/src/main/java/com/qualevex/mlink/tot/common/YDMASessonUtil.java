package com.qualevex.mlink.tot.common;

import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.UserDto;
import com.qualevex.mlink.tot.data.dao.WarehouseDto;

import java.io.File;
import java.net.InetAddress;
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
	private static int loginType = -1;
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
		userpwd = dto == null ? null : dto.getUserpwd();
	}

	/** Address of this machine at the moment the user connected. */
	public static String getConnectip() {
		return connectip;
	}

	public static void setConnectip(UserDto dto) {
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

	/** The folder the program keeps its data in (setting app.path), without a trailing separator. */
	public static String getAppPath() {
		String path = YDMAProperties.getInstance().getAppProperty("app.path");
		if (path == null || path.isEmpty()) {
			path = System.getProperty("user.dir");
		}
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
		if (path == null) {
			path = "";
		}
		if (!path.isEmpty() && new File(path).isAbsolute()) {
			return path;
		}
		String rel = path.replace('\\', File.separatorChar).replace('/', File.separatorChar);
		while (rel.startsWith(File.separator)) {
			rel = rel.substring(1);
		}
		return getAppPath() + File.separator + rel;
	}
}
