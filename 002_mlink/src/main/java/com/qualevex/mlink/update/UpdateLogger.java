/*
 * Appends timestamped lines to logs/update.log under the MLink root through one static path, so
 * init must run before any log call.
 */
package com.qualevex.mlink.update;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;

public class UpdateLogger {

	private static Path logFile;

	public static void init(Path mlinkRoot) throws IOException {
		Path logDir = mlinkRoot.resolve("logs");
		Files.createDirectories(logDir);
		logFile = logDir.resolve("update.log");
	}

	/**
	 * synchronized serialises appends, so lines written from different threads do not interleave.
	 */
	public static synchronized void log(String msg) {
		try {
			String line = LocalDateTime.now() + " | " + msg + System.lineSeparator();
			// CREATE with APPEND starts the file on first use and keeps lines from earlier runs.
			Files.write(logFile, line.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		} catch (IOException ignore) {
			// 로그 실패는 업데이트 중단 사유가 되지 않음
		}
	}
}
