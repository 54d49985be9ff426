/*
 * Points a desktop launcher at the program in a new install folder, choosing by os.name. On
 * Windows a shell shortcut is made by a PowerShell child process; elsewhere a .desktop file is
 * written. Both paths log the result, and the Windows path throws IOException when the child
 * fails.
 */
package com.qualevex.mlink.update;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

/** Points the desktop shortcut of the program at a new install folder. */
public class ShortcutUtil {

	private ShortcutUtil() {
	}

	/**
	 * Makes the desktop shortcut "MLink" start the launcher of installDir: a .lnk made through
	 * PowerShell on Windows, a .desktop entry elsewhere.
	 */
	public static void updateDesktopShortcut(Path installDir) throws IOException, InterruptedException {
		Path desktop = Paths.get(System.getProperty("user.home"), "Desktop");
		// os.name is matched case-insensitively, and a missing property counts as not Windows.
		if (System.getProperty("os.name", "").toLowerCase().contains("windows")) {
			Path exe = installDir.resolve("MLink.exe");
			Path lnk = desktop.resolve("MLink.lnk");
			// Paths sit inside single-quoted PowerShell strings, so ps doubles each quote: C:\a'b
			// becomes C:\a''b.
			String script = "$s=(New-Object -ComObject WScript.Shell).CreateShortcut('" + ps(lnk) + "');"
					+ "$s.TargetPath='" + ps(exe) + "';$s.WorkingDirectory='" + ps(installDir) + "';$s.Save()";
			Process p = new ProcessBuilder("powershell", "-NoProfile", "-NonInteractive", "-Command", script)
					.redirectErrorStream(true).start();
			// The child must exit with 0 within 30 seconds; exitValue is read only after waitFor
			// returned true, and a timeout or non-zero exit destroys the process and throws.
			if (!p.waitFor(30, TimeUnit.SECONDS) || p.exitValue() != 0) {
				p.destroy();
				throw new IOException("바로가기 생성 실패: " + lnk);
			}
			UpdateLogger.log("바로가기 갱신: " + lnk + " -> " + exe);
			return;
		}
		Path launcher = installDir.resolve("MLink");
		// Exec quotes the launcher path so spaces in installDir are kept, and Path sets the
		// working folder.
		String entry = "[Desktop Entry]\nType=Application\nName=MLink\nExec=\"" + launcher + "\"\nPath=" + installDir
				+ "\nTerminal=false\n";
		// Without a Desktop folder the entry goes to ~/.local/share/applications, which is created
		// if it is missing.
		Path dir = Files.isDirectory(desktop) ? desktop
				: Paths.get(System.getProperty("user.home"), ".local", "share", "applications");
		Files.createDirectories(dir);
		Path file = dir.resolve("MLink.desktop");
		// Files.write replaces an existing entry, and the result of setExecutable is not checked.
		Files.write(file, entry.getBytes(StandardCharsets.UTF_8));
		file.toFile().setExecutable(true);
		UpdateLogger.log("바로가기 갱신: " + file + " -> " + launcher);
	}

	/**
	 * Doubles single quotes so the path fits in a single-quoted PowerShell string.
	 */
	private static String ps(Path p) {
		return p.toString().replace("'", "''");
	}
}
