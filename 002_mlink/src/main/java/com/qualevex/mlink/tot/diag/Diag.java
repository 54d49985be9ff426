package com.qualevex.mlink.tot.diag;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class Diag {

    private static final File DIR =
            new File(System.getProperty("user.home"), ".mlink-diag");

    static {
        // mkdirs' result is ignored, so if the directory can't be created, every later write fails
        // quietly inside write's catch blocks.
        DIR.mkdirs();
    }

    private Diag() {}

    /** Append a line to diag.log and touch a marker file named <tag>.touch */
    public static void mark(String tag) {
        write(tag, null);
    }

    /** Append a line with extra text to diag.log and touch a marker file named <tag>.touch */
    public static void mark(String tag, String extra) {
        write(tag, extra);
    }

    /** Where the files live */
    public static String dir() {
        return DIR.getAbsolutePath();
    }

    /**
     * Opens and closes the log on every call, in append mode, so each line is on disk before
     * returning. I/O errors are swallowed, so callers never see an exception.
     */
    private static void write(String tag, String extra) {
        // append to diag.log
        try (FileWriter fw = new FileWriter(new File(DIR, "diag.log"), true);
             BufferedWriter bw = new BufferedWriter(fw);
             PrintWriter out = new PrintWriter(bw)) {
            String ts = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
            out.println(ts + " [" + tag + "] " + (extra == null ? "" : extra));
        } catch (IOException ignored) {}

        // touch marker file
        try {
            // createNewFile leaves an existing marker untouched, so a marker shows only that the
            // tag was reached at least once.
            new File(DIR, tag + ".touch").createNewFile();
        } catch (IOException ignored) {}
    }
}
