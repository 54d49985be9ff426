/*
 * Writes an empty .install_complete marker, deleting any old one first so createFile cannot fail
 * on it.
 */
package com.qualevex.mlink.update;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class InstallMarker {

	public static void createInstallComplete(Path programDir) throws IOException {
		Path marker = programDir.resolve(".install_complete");

		Files.deleteIfExists(marker);
		Files.createFile(marker);
	}
}
