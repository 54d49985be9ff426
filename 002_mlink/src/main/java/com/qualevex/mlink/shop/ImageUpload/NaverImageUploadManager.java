/*
 * Uploads a batch of image paths in parallel on a fixed pool of three threads, one UploadTask per
 * path, all sharing the login cookies given at construction. uploadAll waits for every task and
 * returns the results in submission order. Call shutdown when finished: until then the pool
 * threads stay alive, and afterwards the manager rejects new work.
 */
package com.qualevex.mlink.shop.ImageUpload;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class NaverImageUploadManager {
    private final ExecutorService executor;
    private final Map<String, String> loginCookie;

    public NaverImageUploadManager(Map<String, String> loginCookie) {
        this.loginCookie = loginCookie;
        this.executor = Executors.newFixedThreadPool(3);
    }

    public List<NaverUploadImageDto> uploadAll(List<String> imagePaths) {
        List<Future<NaverUploadImageDto>> futures = new ArrayList<>();

        for (String path : imagePaths) {
            futures.add(executor.submit(new UploadTask(path, this.loginCookie)));
        }

        List<NaverUploadImageDto> results = new ArrayList<>();
        for (Future<NaverUploadImageDto> future : futures) {
            try {
                // A failed task is only printed to stderr and skipped, so the returned list can be
                // shorter than imagePaths and its positions may no longer match the input.
                results.add(future.get());
            } catch (Exception e) {
                System.err.println("이미지 업로드 실패: " + e.getMessage());
            }
        }

        return results;
    }

    public void shutdown() {
        executor.shutdown();
    }
}
