package com.qualevex.mlink.shop.common;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;

import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;

public class AutoCleanupDriver extends ChromeDriver {

    private final Path profilePath;

    public AutoCleanupDriver(ChromeOptions options, String profileDir) {
        super(options);
        this.profilePath = Paths.get(profileDir);
    }

    @Override
    public void quit() {
        super.quit(); // 기존 종료 로직 실행
        Path deleteTarget = profilePath;
        // The profile is deleted on a separate thread so quit() returns at once; the 200 ms pause
        // gives Chrome time to let go of the profile files.
        new Thread(() -> {
            try {
                Thread.sleep(200); // 세션 해제 대기
                deleteDirectoryWithRetry(deleteTarget);
            } catch (Exception ignored) {}
        }).start();
    }

    /**
     * Chrome 프로필 디렉토리를 안정적으로 삭제
     * - 세션 완전 해제를 고려해 20회/50ms 대기 후 재시도
     */
    private void deleteDirectoryWithRetry(Path path) {
        int maxRetry = 20;
        int delay = 50; // 50ms 간격으로 재시도
        for (int i = 0; i < maxRetry; i++) {
            try {
                deleteDirectory(path); // 성공하면 즉시 종료
                return;
            } catch (Exception e) {
                try { Thread.sleep(delay); } catch (InterruptedException ignored) {}
            }
        }
    }

    /**
     * 디렉토리 완전 삭제 (하위 파일 및 폴더 포함)
     */
    private void deleteDirectory(Path path) throws Exception {
        if (!Files.exists(path)) return;
        // Reverse path order puts children before their parents, so each folder is already empty
        // when it is deleted (a/b/c.txt, then a/b, then a).
        Files.walk(path)
                .sorted(Comparator.reverseOrder())
                .forEach(p -> {
                    try { Files.deleteIfExists(p); } catch (Exception e) { throw new RuntimeException(e); }
                });
    }
}
