/*
 * Writes timestamped messages to three places: runtime.log in the bundle's state location, the
 * Eclipse error log and standard output. It initializes itself on first use. Initialization and
 * every write hold the class lock, so lines from different threads never interleave in the file.
 */
package com.qualevex.mlink.tot.logging;

import com.qualevex.mlink.tot.Activator;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

public final class AppLog {
    private AppLog() {}

    private static File file;
    private static volatile boolean initialized = false;

    /**
     * Read once when the class loads. Starting with -Dmlink.debug=true turns on debug output,
     * which is logged with OK severity.
     */
    private static final boolean DEBUG = Boolean.getBoolean("mlink.debug");

    // ---- Initialization ----
    public static synchronized void init() {
        if (initialized) return;

        IPath dir = Platform.getStateLocation(Activator.getDefault().getBundle());
        file = dir.append("runtime.log").toFile();
        file.getParentFile().mkdirs();

        // Set before the boot message is logged, so the nested log call made from init sees the
        // flag and does not call init again.
        initialized = true;
        info("[BOOT] AppLog initialized. File: " + file.getAbsolutePath());
    }

    // ---- Logging methods ----
    public static void info(String msg) {
        log(IStatus.INFO, msg, null);
    }

    public static void warn(String msg) {
        log(IStatus.WARNING, msg, null);
    }

    public static void error(String msg, Throwable t) {
        log(IStatus.ERROR, msg, t);
    }

    public static void debug(String msg) {
        if (DEBUG) {
            log(IStatus.OK, "[DEBUG] " + msg, null);
        }
    }

    // ---- Internal core method ----
    private static synchronized void log(int severity, String msg, Throwable t) {
        // The class lock is reentrant, so calling init while already holding it is fine.
        if (!initialized) init();

        // A throwable adds its toString after " :: ", and its stack trace follows on the next
        // lines of both the file and stdout. A failed file write is swallowed, but the message
        // still reaches the error log and stdout.
        String line = ts() + " " + msg + (t != null ? " :: " + t : "");

        // Write to log file
        try (FileWriter fw = new FileWriter(file, true);
             BufferedWriter bw = new BufferedWriter(fw);
             PrintWriter pw = new PrintWriter(bw)) {
            pw.println(line);
            if (t != null) t.printStackTrace(pw);
        } catch (IOException ignored) {}

        // Eclipse error log
        Activator.getDefault().getLog().log(
                new Status(severity, "com.qualevex.mlink.tot", msg, t)
        );

        // Also to stdout (can be hooked)
        System.out.println(line);
        if (t != null) t.printStackTrace(System.out);
    }

    // ---- Log file location ----
    public static File getLogFile() {
        // Needs the Activator's default instance, because init resolves the state location from
        // its bundle.
        if (!initialized) init();
        return file;
    }

    // ---- Timestamp helper ----
    private static String ts() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
    }
}
