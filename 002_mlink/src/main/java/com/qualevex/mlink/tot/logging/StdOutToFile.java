/*
 * Redirects System.out and System.err to stdout.log and stderr.log in the bundle's state location.
 * Both files are appended to across runs and flushed on each println. After hook runs, anything
 * printed to stdout, including AppLog's console copy, goes to the file.
 */
package com.qualevex.mlink.tot.logging;

import com.qualevex.mlink.tot.Activator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;

public final class StdOutToFile {
    private StdOutToFile() {}

    public static void hook() {
        try {
            IPath dir = Platform.getStateLocation(Activator.getDefault().getBundle());
            File out = dir.append("stdout.log").toFile();
            File err = dir.append("stderr.log").toFile();
            // Both files share one directory, so creating one parent is enough.
            out.getParentFile().mkdirs();

            PrintStream psOut = new PrintStream(new FileOutputStream(out, true), true, "UTF-8");
            PrintStream psErr = new PrintStream(new FileOutputStream(err, true), true, "UTF-8");

            System.setOut(psOut);
            System.setErr(psErr);

            System.out.println(ts() + " [BOOT] System.out redirected to: " + out.getAbsolutePath());
            System.err.println(ts() + " [BOOT] System.err redirected to: " + err.getAbsolutePath());
        } catch (Exception e) {
            // Both streams are built before either is swapped, so a failure to open the files
            // leaves output on the original streams.
            e.printStackTrace();
        }
    }

    private static String ts() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
    }
}
