/*
 * Copies a folder tree into another folder during the update, logging and doing nothing when the
 * source folder is absent.
 */
package com.qualevex.mlink.update;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;

/** File operations of the version migration. */
public class FileUtil {

	/**
	 * No instances; only the static method is used.
	 */
	private FileUtil() {
	}

	/**
	 * Copies the folder src with everything in it into dst, replacing files that exist there. A
	 * missing src copies nothing.
	 */
	public static void copyDir(final Path src, final Path dst) throws IOException {
		if (!Files.isDirectory(src)) {
			UpdateLogger.log("복사할 폴더 없음: " + src);
			return;
		}
		Files.walkFileTree(src, new SimpleFileVisitor<Path>() {
			@Override
			public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
				// walkFileTree visits a directory before its files, so each one is recreated under
				// dst at the same relative path first; src relativizes to an empty path, so dst
				// itself is created too.
				Files.createDirectories(dst.resolve(src.relativize(dir).toString()));
				return FileVisitResult.CONTINUE;
			}

			@Override
			public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
				// The relative path goes through toString so src and dst may be on different file
				// systems; existing files are overwritten and their attributes copied.
				Files.copy(file, dst.resolve(src.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING,
						StandardCopyOption.COPY_ATTRIBUTES);
				return FileVisitResult.CONTINUE;
			}
		});
	}
}
