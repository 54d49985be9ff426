/*
 * Provides a shared default routine that deletes a product's images in parallel, next to the
 * upload contract that implementers fill in. deleteThumbnailServer first sorts the trimmed input
 * strings into work lists per backend: Cloudinary, local glob patterns, and FTP folders keyed by
 * host and folder. It then submits one task per entry to a fixed thread pool. Each task logs and
 * swallows its own failure, so the method throws only for problems outside the tasks, such as an
 * interrupted wait. The caller blocks for up to one minute while the tasks run.
 */
package com.qualevex.mlink.shop.ImageUpload;

import com.qualevex.mlink.shop.common.ShopCommon;

import java.io.File;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public interface CleanImageService {
    /**
     * Interface fields are implicitly public static final, so this logger is shared by the default
     * method. CloudinaryUploadService declares its own private logger that hides it.
     */
    Logger logger = LoggerFactory.getLogger(CleanImageService.class);	
	String upload(Path localFile) throws UploadException;
	
	default void deleteThumbnailServer(List<String> imageDelete, String prodcd,String shopcd) throws Exception {
        List<String> cloudinaryImageList = new ArrayList<>();
        List<String> localImageList = new ArrayList<>();
        Map<List<String>, List<String>> ftpImageMap = new HashMap<>(); // [image server, folder] -> file names
        String path1 = ShopCommon.getImgPath();
        String path2 = ShopCommon.getImgPathLocalThumnail();
        // imageDelete 리스트에서 prodcd와 부분 일치하는 값만 삭제 대상에 추가
        for (String img : imageDelete) {
        	String image = img.trim();
            // Cloudinary 삭제
        	if (!ShopCommon.deleteimagesolderthantenminutes(shopcd)) {
        		if (image.contains("cloudinary")) {
        			cloudinaryImageList.add(image);
        		}
        	}
            if (image.contains(prodcd)) {
                // This builds a glob pattern, not a file name. For prodcd "A100" the pattern part
                // is "A100{.jpg,_*.jpg}", which matches A100.jpg and A100_2.jpg in that directory.
                String filePath = path1 + File.separator + prodcd + "{.jpg,_*.jpg}";
                localImageList.add(filePath);

                String filePath3 = path2 + File.separator + prodcd + "{.jpg,_*.jpg}";
                localImageList.add(filePath3);
                
                // The loop stops at the first string containing prodcd, so later strings are never
                // examined, not even for Cloudinary. Exactly two local patterns are queued however
                // many inputs match.
                break;
            }
        }
     // 개별 아이템을 각각 독립적인 작업으로 분리하고 병렬 처리
        int totalTasks = cloudinaryImageList.size() + localImageList.size() + ftpImageMap.size();
        if (totalTasks == 0) return; // 처리할 것이 없으면 바로 종료
        
        // CPU 코어 수에 따라 유연하게 스레드 풀 크기 결정 (최소 1개, 최대 전체 작업 수)
        int poolSize = Math.max(1, Math.min(totalTasks, Runtime.getRuntime().availableProcessors()));
        ExecutorService executor = Executors.newFixedThreadPool(poolSize);
        
        List<Future<?>> futures = new ArrayList<>(totalTasks);

        // Cloudinary 이미지 개별 삭제 작업 제출
        for (String imageUrl : cloudinaryImageList) {
            futures.add(executor.submit(() -> {
                try {
                    CloudinaryUploadService.get().deleteImage(imageUrl);
                    logger.info("Cloudinary 삭제 완료: {}", imageUrl);
                } catch (Exception e) {
                    logger.error("Cloudinary 삭제 실패: {}", imageUrl, e);
                }
            }));
        }

        // 로컬 이미지 개별 삭제 작업 제출
        for (String globPattern : localImageList) {
            futures.add(executor.submit(() -> {
                try {
                    // "디렉토리경로*.확장자" 형태로 들어오므로, 마지막 경로 구분자 기준으로 분리
                    int lastSeparatorIndex = globPattern.lastIndexOf(File.separatorChar);
                    if (lastSeparatorIndex < 0) {
                        logger.warn("유효하지 않은 경로 패턴: {}", globPattern);
                        return;
                    }
                    String directoryPath = globPattern.substring(0, lastSeparatorIndex);
                    String fileName = globPattern.substring(lastSeparatorIndex + 1);
                    Path dir = Paths.get(directoryPath);
                    if (!Files.isDirectory(dir)) {
                        logger.warn("디렉토리가 존재하지 않음: {}", dir);
                        return;
                    }
                    try (DirectoryStream<Path> stream = Files.newDirectoryStream(dir, fileName)) {
                        boolean anyMatch = false;
                        for (Path file : stream) {
                            anyMatch = true;
                            try {
                                // deleteIfExists returns false if the file vanished between
                                // listing and deletion. A failure on one file is logged and the
                                // loop moves on to the rest.
                                boolean deleted = Files.deleteIfExists(file);
                                if (deleted) {
                                    logger.info("로컬 파일 삭제 성공: {}", file);
                                } else {
                                    logger.warn("로컬 파일 없음(이미 삭제됨): {}", file);
                                }
                            } catch (IOException he) {
                                logger.error("로컬 파일 삭제 실패: {}", file, he);
                            }
                        }
                        if (!anyMatch) {
                            logger.warn("패턴에 매칭되는 파일 없음: {}/{}", dir, fileName);
                        }
                    }
                } catch (Exception e) {
                    logger.error("로컬 파일 삭제 처리 중 예외 발생: 패턴={}", globPattern, e);
                }
            }));
        }

        // FTP 이미지 디렉토리 단위 삭제 작업 제출
        for (Map.Entry<List<String>, List<String>> entry : ftpImageMap.entrySet()) {
            String host = entry.getKey().get(0);
            String remoteDir = entry.getKey().get(1);
            List<String> fileNames = entry.getValue();
            // Host, folder and names are read before submission, so each task captures its own
            // references and opens its own FtpUploadService.
            futures.add(executor.submit(() -> {
                try {
                    FtpUploadService ftpService = new FtpUploadService();
                    ftpService.deleteFilesFromFtp(host, remoteDir, fileNames);
                    logger.info("FTP 디렉토리 '{}' 에서 {}개 파일 삭제 완료", remoteDir, fileNames.size());
                } catch (Exception e) {
                    logger.error("FTP 삭제 실패: {} -> {}", remoteDir, fileNames, e);
                }
            }));
        }
        // shutdown refuses new tasks but lets submitted ones finish; awaitTermination then blocks
        // the caller for up to one minute.
        executor.shutdown();
        boolean finished = executor.awaitTermination(1, TimeUnit.MINUTES);
        if (!finished) {
            logger.warn("삭제 작업 타임아웃, 강제 종료합니다.");
            // shutdownNow interrupts running tasks and drops queued ones. The method still returns
            // normally, so the caller is not told that some deletions never ran.
            executor.shutdownNow();
        }
    }
	

}
