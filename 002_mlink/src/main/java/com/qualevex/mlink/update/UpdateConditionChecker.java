/*
 * Returns false only when the sibling MLink2 directory exists and no MLink2.zip remains in the
 * root; otherwise an update is due.
 */
package com.qualevex.mlink.update;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class UpdateConditionChecker {

	public static boolean needUpdate() {
		try {
			Path mlinkRoot = UpdateService.findMLinkRootStatic();

			Path mlink2 = Paths.get(mlinkRoot.toString() + "2");
			Path zip = mlinkRoot.resolve("MLink2.zip");

			// MLink2 존재 + zip 미존재 → 업데이트 불필요
			if (Files.exists(mlink2) && !Files.exists(zip)) {
				return false;
			}

			// 나머지는 다 업데이트 대상
			return true;

		} catch (Exception e) {
			// A running MLink that cannot be found also ends here, so the caller sees no update.
			return false;
		}
	}
}
