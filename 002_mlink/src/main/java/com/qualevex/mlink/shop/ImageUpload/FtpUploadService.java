/*
 * Uploads a local image by FTP to the image server recorded in the database while enforcing a
 * monthly byte limit. Each upload runs under the instance lock: it reloads the server row and the
 * bytes used, rejects a file larger than what remains, and uploads into a directory named from the
 * session's company number and user id. It then records the uploaded size through ShopCommonDao
 * and returns an http address built from the server host and the ftp.webpath property. The limit
 * is read from ftp.user_limit once, when the class loads.
 */
package com.qualevex.mlink.shop.ImageUpload;

import com.qualevex.mlink.shop.dao.CloudinaryApiInfoDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.tot.common.FtpUtil;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FtpUploadService implements CleanImageService {
    private static final Logger logger = LoggerFactory.getLogger(FtpUploadService.class);

    /**
     * Computed once when the class loads, so a later change to ftp.user_limit is not picked up
     * while the class stays loaded.
     */
    private static final long MONTHLY_LIMIT_BYTES = loadMonthlyLimit();
    private static final double BYTE_TO_MB = 1024.0 * 1024.0;
    
    private final ShopCommonDao dao = ShopCommonDao.get();

    /**
     * Falls back to 10 GiB (10737418240 bytes) when the property is missing, empty, unreadable or
     * unparsable; for example, "1.5G" fails Long.parseLong and gives the default.
     */
    private static long loadMonthlyLimit() {
        String raw = null;
        
        try {
        	raw = YDMAProperties.getInstance().getAppProperty("ftp.user_limit");
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        if (raw == null || raw.isEmpty()) {
            logger.warn("ftp.user_limit 설정 누락 기본 10G 사용");
            raw = "10G";
        }
        try {
            return parseSizeToBytes(raw);
        } catch (NumberFormatException nfe) {
            logger.error("ftp.user_limit='{}' 파싱 실패  기본 10G 사용", raw, nfe);
            return 10L * 1024 * 1024 * 1024;
        }
    }

    /**
     * Suffixes are case-insensitive binary units: "512m" gives 512 × 1048576 = 536870912 bytes,
     * "10G" gives 10737418240, and a value with no suffix is taken as bytes. Anything else throws
     * NumberFormatException, which loadMonthlyLimit catches.
     */
    private static long parseSizeToBytes(String sizeStr) {
        String s = sizeStr.trim().toUpperCase();
        long multiplier = 1;
        if (s.endsWith("G")) {
            multiplier = 1024L * 1024 * 1024;
            s = s.substring(0, s.length() - 1);
        } else if (s.endsWith("M")) {
            multiplier = 1024L * 1024;
            s = s.substring(0, s.length() - 1);
        } else if (s.endsWith("K")) {
            multiplier = 1024L;
            s = s.substring(0, s.length() - 1);
        }
        long value = Long.parseLong(s);
        return value * multiplier;
    }

    /**
     * Static, so it is shared by all instances. Set by refreshUsage; buildFileUrl reads it, so an
     * upload must have run first.
     */
    private static CloudinaryApiInfoDto apiInfo = null;
    /**
     * These per-instance figures hold the server's used bytes and the limit minus them. They are
     * valid only after refreshUsage has run within the current upload.
     */
    private long usedBytes;
    private long remainingBytes;
    
    public FtpUploadService() throws UploadException {
    }

    @Override
    public String upload(Path localFile) throws UploadException {
        synchronized (this) {

            refreshUsage();
            long fileSize = getFileSize(localFile);
            if (fileSize > remainingBytes) {
                throw createLimitExceededException(fileSize);
            }

            String remoteDir  = buildRemoteDir();
            String remoteName = uploadFileToFtp(localFile, remoteDir);

            deductUsage(fileSize);

            return   buildFileUrl(remoteDir, remoteName);
        }
    }
    
    private void refreshUsage() throws UploadException {
        try {
            apiInfo = dao.getEasyCloudInfo();
            // the api key column carries the bytes already used this month
            usedBytes = Long.parseLong(apiInfo.getApikey());
        } catch (Exception e) {
            logger.error("사용량 가능 서버 정보 조회 실패 업로드를 중단합니다.", e);
            throw new UploadException("사용량 가능 서버 정보 조회 실패 업로드를 중단합니다.", e);
        }        
        
        // The result can go negative when recorded usage is above the limit, and then every file
        // is rejected, even an empty one.
        remainingBytes = MONTHLY_LIMIT_BYTES - usedBytes;
    }

    private long getFileSize(Path file) throws UploadException {
        try {
            return Files.size(file);
        } catch (IOException e) {
            logger.error("파일 크기 확인 실패: {}", file, e);
            throw new UploadException("파일 크기 확인 실패: " + file, e);
        }
    }

    private UploadException createLimitExceededException(long fileSize) {
        double remMb = remainingBytes / BYTE_TO_MB;
        double reqMb = fileSize / BYTE_TO_MB;
        // This is integer division, so a 1536 MiB limit appears as 1GB in the message.
        long limitGb = MONTHLY_LIMIT_BYTES / (1024 * 1024 * 1024);

        // The month comes from the system's default time zone.
        YearMonth currentMonth = YearMonth.now();
        String monthStr = currentMonth.format(DateTimeFormatter.ofPattern("yyyy-MM"));

        String msg = String.format(
            "[%s] 월 %dGB 한도 초과 (남은: %,.8f MB, 요청: %,.8f MB)",
            monthStr, limitGb, remMb, reqMb
        );
        logger.error(msg);
        return new UploadException(msg);
    }

    private String buildRemoteDir() {
        String compno = YDMASessonUtil.getCompnoInfo().getCompno();
        String userId = YDMASessonUtil.getUserInfo().getUserId();
        // The company number and user id are joined with no separator, e.g. "C01" and "user1" give
        // "C01user1", and both come from the current session.
        return compno + userId;
    }

    private String uploadFileToFtp(Path localFile, String remoteDir) throws UploadException {
        try {
        	return FtpUtil.uploadnCreateDir(remoteDir, localFile.toString(), localFile.getFileName().toString(), apiInfo.getCloudname()); 
        } catch (Exception e) { 
            logger.error("FTP 업로드 실패: {} → {}", localFile, remoteDir, e);
            throw new UploadException("FTP 업로드 실패: " + localFile, e);
        }
    }

    /**
     * Only this upload's size is sent to the DAO, not the new total, and the local fields change
     * only if that call succeeds. If the call fails, UploadException is thrown and the file
     * already transferred is not removed here.
     */
    private void deductUsage(long uploadedBytes) throws UploadException {
        long newTotal = usedBytes + uploadedBytes;

        try {
			dao.updateEasyCloudUsage(apiInfo.getSeq(), apiInfo.getCloudname(), Long.toString(uploadedBytes));
	        usedBytes = newTotal;
	        remainingBytes = MONTHLY_LIMIT_BYTES - newTotal;			
		} catch (Exception e) {
        	throw new UploadException("사용량 차감 실패", e);
		}

    }

    private String buildFileUrl(String remoteDir, String remoteName) {
        String ftpWebPath = "";
        try {
        	ftpWebPath = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
        } catch (Exception e) {
        	logger.warn("ftp.webpath 프로퍼티 로드 실패, 기본값 사용", e);
        }
        return String.format("http://%s/%s/%s/%s", apiInfo.getCloudname(), ftpWebPath, remoteDir, remoteName);
    }
    
    /**
     * Deletes on host, the image server the files were uploaded to (the host of their addresses).
     * Does nothing for a null or empty list. Otherwise it tries every file even after failures,
     * then throws once, listing the names that failed.
     */
    public void deleteFilesFromFtp(String host, String remoteDir, List<String> remoteFiles) throws UploadException {
        if (remoteFiles == null || remoteFiles.isEmpty()) {
            return;
        }

        List<String> failed = new ArrayList<>();

        for (String file : remoteFiles) {
            try {				
				FtpUtil.deleteFtp(remoteDir, file, host);	
            } catch (Exception ex) {
                logger.error("FTP 삭제 실패: {} → {} (host={})", remoteDir, file, host, ex);
                failed.add(file);
            }
        }

        if (!failed.isEmpty()) {
        	// For example, two failures give "FTP 삭제 실패 파일(2개): [a.jpg, b.jpg]".
        	String msg = String.format("FTP 삭제 실패 파일(%d개): %s", failed.size(), failed);
        	throw new UploadException(msg);
        }
    }    
}
