/*
 * Wraps a Cloudinary client, built from the active account row in the database, as a lazily
 * created process-wide singleton. On top of it sit upload, delete, cleanup, usage lookup and
 * delivery URL builders. get and getInstance share double-checked initialisation. When no
 * configuration is found or construction throws, the singleton becomes the nested disabled
 * subclass, whose isEnabled is false and whose upload and cleanup overrides refuse or do nothing.
 * An I/O failure on upload, or any failure in the usage lookup, calls setDisabled: it marks the
 * row unused and rebuilds the singleton from whatever configuration remains. A reference already
 * held by a caller is not replaced by these rebuilds.
 */
package com.qualevex.mlink.shop.ImageUpload;

import com.cloudinary.Cloudinary;
import com.cloudinary.Transformation;
import com.cloudinary.api.ApiResponse;
import com.cloudinary.utils.ObjectUtils;
import com.qualevex.mlink.shop.dao.CloudinaryApiInfoDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * CloudinaryUploadService
 *  - DB 설정 기반 업로드 · 삭제 · 사용량 조회를 수행하는 서비스
 *  - 설정 실패 시 DisabledCloudinaryUploadService로 자동 전환
 */
@SuppressWarnings("unchecked")
public class CloudinaryUploadService implements CleanImageService  {

    private static final Logger logger = LoggerFactory.getLogger(CloudinaryUploadService.class);

    // 싱글턴 인스턴스
    private static volatile CloudinaryUploadService instance;

    // Cloudinary 클라이언트와 설정 정보
    private final Cloudinary cloudinary;
    /**
     * Kept so setDisabled can identify the database row by seq, company number and cloud name. In
     * the disabled subclass this is an empty DTO.
     */
    private final CloudinaryApiInfoDto apiInfo;
    
    /**
     * Captures the digits between "/v" and the next slash. find stops at the first such segment
     * anywhere in the URL.
     */
    private static final Pattern VERSION_PATTERN = Pattern.compile("/v(\\d+)/");

    /**
     * DB에서 설정을 다시 로드하여 인스턴스 재초기화
     */
    public static void reloadConfig() {
        // Unlike initInstance, this always replaces the singleton even when one exists. It locks
        // the same class monitor, so it cannot interleave with first-time creation or setDisabled.
        synchronized (CloudinaryUploadService.class) {
            try {
                Optional<CloudinaryApiInfoDto> opt = ShopCommonDao.get().getCloudinaryApiInfo();
                CloudinaryApiInfoDto cfg = opt.orElseThrow(() ->
                    new IllegalStateException("활성화된 Cloudinary 설정을 찾을 수 없습니다.")
                );
                instance = new CloudinaryUploadService(cfg);
                logger.info("CloudinaryUploadService reloaded with new configuration.");
            } catch (Exception e) {
                logger.error("Failed to reload Cloudinary configuration, disabling service.", e);
                // 초기화 실패 시 비활성화 서비스 반환
                instance = new DisabledCloudinaryUploadService();
            }
        }
    }

    /**
     * 지정된 설정으로 CloudinaryUploadService 생성
     */
    private CloudinaryUploadService(CloudinaryApiInfoDto cfg) {
        this.apiInfo = cfg;

        // Cloudinary 생성: cloud_name, api_key, api_secret 설정, secure 옵션 활성화
        this.cloudinary = new Cloudinary(ObjectUtils.asMap(
            "cloud_name", cfg.getCloudname(),
            "api_key",    cfg.getApikey(),
            "api_secret", cfg.getApisecret(),
            "secure",     true
        ));
    }

    /**
     * 인스턴스 초기화 (지연 로딩)
     */
    private static CloudinaryUploadService initInstance() {
        // Double-checked locking: the unlocked read keeps the common path lock-free, and the
        // volatile field makes a fully built instance visible to other threads. The second check
        // stops two threads that both saw null from building twice.
        if (instance == null) {
            synchronized (CloudinaryUploadService.class) {
                if (instance == null) {
                    try {
                        Optional<CloudinaryApiInfoDto> opt = ShopCommonDao.get().getCloudinaryApiInfo();
                        CloudinaryApiInfoDto cfg = opt.orElseThrow(() ->
                            new IllegalStateException("No active Cloudinary configuration found")
                        );
                        instance = new CloudinaryUploadService(cfg);
                        logger.info("CloudinaryUploadService initialized successfully.");
                    } catch (Exception e) {
                        logger.error("Failed to initialize CloudinaryUploadService, disabling service.", e);
                        // Any failure, including a missing configuration, leaves a disabled
                        // instance rather than null. Later calls return it without asking the
                        // database again, until reloadConfig or setDisabled replaces it.
                        instance = new DisabledCloudinaryUploadService();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Both accessors are the same entry point.
     */
    public static CloudinaryUploadService get() { return initInstance(); }
    public static CloudinaryUploadService getInstance() { return initInstance(); }
    
    /** 초기 로드된 설정 반환 */
    public CloudinaryApiInfoDto getApiInfo() { return apiInfo; }
    
    
    /**
     * 10분 경과 이미지를 검색 후 일괄 삭제
     */
    public void runSwitchedCleanupIfEnabled() {
        if (!isEnabled()) { 
        	YDMAStringUtil.Print("Cloudinary 비활성 상태로 정리 작업 생략"); 
        	return;
    	}
        try {
            // The cheap count query runs first, so search-and-destroy happens only when at least
            // one image is older than ten minutes. Errors are printed and never reach the caller.
            int count = searchImageCountOlderThanMinutes(10);
            if (count > 0) {
            	YDMAStringUtil.Print("Cloudinary 삭제 대상: " + count + "건");
                deleteImagesOlderThanTenMinutes();
                YDMAStringUtil.Print("Cloudinary 이미지 일괄 삭제 완료");
            } else {
            	YDMAStringUtil.Print("삭제 대상 없음: Cloudinary 캐시 유지");
            }
        } catch (Exception e) {
            YDMAStringUtil.Print("Cloudinary 정리 중 오류 발생: " + e.getMessage());
        }
    }

    @Override
    public String upload(Path localFile) throws UploadException {
        // Throws before touching the client when this is the disabled instance.
        ensureEnabled();
        try {
            Map result = cloudinary.uploader().upload(
                localFile.toFile(), ObjectUtils.emptyMap()
            );
            return (String) result.get("secure_url");
        } catch (IOException e) {
        	// Only IOException disables the service. Runtime failures from the client propagate
        	// unchanged and leave it active.
        	setDisabled();
            throw new UploadException("Cloudinary upload failed.", e);
        }
    }
    
    /**
     * 서비스 비활성화 및 DB update
     */
    private static void setDisabled() {
        // Runs under the class lock so no other thread rebuilds the singleton in between. The
        // database flag is written first for the current instance's row, and a failure there is
        // only logged. Then instance is cleared and getInstance loads a fresh configuration,
        // falling back to the disabled subclass if none is active.
        synchronized (CloudinaryUploadService.class) {
            try {
                if (instance != null && instance.apiInfo != null) {
                	ShopCommonDao.get().updateCloudinaryApiInfoToDisabled(
                        instance.apiInfo.getSeq(),
                        instance.apiInfo.getCompno(),
                        instance.apiInfo.getCloudname(),
                        "N"
                    );
                }
            } catch (Exception e) {
            	logger.warn("Failed to update use_yn flag before disabling service.", e);
            }
            instance = null;
            getInstance();
        }
    }

    /**
     * Cloudinary 사용량(%) 조회 API
     * 서비스 비활성 또는 API 예외 시 -1 반환
     */
    public Optional<Double> getUsagePercentage() throws UploadException {
        // -1.0 is the sentinel for unavailable usage; the returned Optional is never empty.
        if (!isEnabled()) {
            return Optional.of(-1.0);
        }
        try {
            Map<String, Object> usage = cloudinary.api().usage(ObjectUtils.emptyMap());
            // Expects a credits map holding used_percent. A missing key or a non-numeric value
            // lands in the catch below and disables the service.
            Map<String, Object> credits = (Map<String, Object>) usage.get("credits");  
            return Optional.of(Double.parseDouble(credits.get("used_percent").toString()));
        } catch (Exception e) {
            // API 실패 시 비활성 처리
        	setDisabled();
            return Optional.of(-1.0);
        }
    }

    /**
     * 10분 경과 이미지 검색 및 삭제
     */
    public void deleteImagesOlderThanTenMinutes() {
        if (!isEnabled()) return;
        // For example, at 12:30:00Z the cutoff is 12:20:00Z in ISO instant form, and the search
        // matches images created strictly before it.
        String isoMinus10m = ZonedDateTime.now(ZoneOffset.UTC)
            .minusMinutes(10)
            .format(DateTimeFormatter.ISO_INSTANT);
        try {
            // One call removes at most 100 images; any older images beyond that wait for a later
            // run.
            ApiResponse resp = cloudinary.search()
                .expression("resource_type:image AND created_at<\"" + isoMinus10m + "\"")
                .maxResults(100)
                .execute();
            List<Map<String, Object>> found = (List<Map<String, Object>>) resp.get("resources");
            for (Map<String, Object> img : found) {
                String publicId = (String) img.get("public_id");
                // Each destroy is a separate API call. An exception ends the loop, so images after
                // the failing one remain.
                cloudinary.uploader().destroy(publicId, ObjectUtils.emptyMap());
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }

    /**
     * N분 전 이미지 개수만 조회
     */
    public int searchImageCountOlderThanMinutes(int minutes) throws Exception {
        if (!isEnabled()) return 0;
        String isoMinusN = ZonedDateTime.now(ZoneOffset.UTC)
            .minusMinutes(minutes)
            .format(DateTimeFormatter.ISO_INSTANT);
        // maxResults(1) keeps the response small while total_count still reports every match. A
        // missing or non-numeric total_count counts as zero.
        ApiResponse resp = cloudinary.search()
            .expression("resource_type:image AND created_at<\"" + isoMinusN + "\"")
            .maxResults(1)
            .execute();
        Object total = resp.get("total_count");
        return total instanceof Number ? ((Number) total).intValue() : 0;
    }
    
    // 이미지 URL에서 바이트 배열로 다운로드 후 업로드 처리
    public UploadResult uploadImageWithFallback(String srcUrl) throws UploadException {
        try {
            // This path has no isEnabled check and does not call setDisabled. Every exception,
            // including download errors, is wrapped into UploadException.
            byte[] imageBytes = ImageDownloader.downloadImage(srcUrl);
            Map<?, ?> up = cloudinary.uploader().upload(
                imageBytes,
                ObjectUtils.asMap("resource_type", "image")
            );
            String publicId = (String) up.get("public_id");
            String secureUrl = (String) up.get("secure_url");
            // The version is what the URL builders below embed to pin a delivery URL to this exact
            // upload.
            long version   = ((Number) up.get("version")).longValue();
            return new UploadResult(publicId, secureUrl, version);
        } catch (Exception e) {
        	logger.error("Cloudinary 직접 업로드 실패", e);
        	throw new UploadException("Cloudinary 직접 업로드 실패: " + srcUrl, e);
        }
    }
    
    /**
     * Copies the stream in 8 KB chunks until read returns -1. The stream is left open for the
     * caller to close.
     */
    public byte[] toByteArray(InputStream in) throws IOException {
       ByteArrayOutputStream bos = new ByteArrayOutputStream();
       byte[] buffer = new byte[8192];
       int len;
       while ((len = in.read(buffer, 0, buffer.length)) != -1)
           bos.write(buffer, 0, len);
       bos.flush();
        return bos.toByteArray();
    }
    
    /** 서비스 활성 여부 */
    public boolean isEnabled() {
        // Decided by runtime type, not by configuration; the disabled subclass also overrides this
        // to return false.
        return !(this instanceof DisabledCloudinaryUploadService);
    }
    
    /**
     * Cloudinary에 업로드된 이미지를 public_id 기준으로 삭제합니다.
     * public_id는 API가 반환한 전체 경로(예: "shop/products/1815128276")에서
     * 마지막 '/' 이후의 파일명만 추출하여 삭제합니다.
     *
     * @param extractPublicIdOrPath 전체 public_id 혹은 경로를 포함한 문자열
     */
    public void deleteImage(String extractPublicIdOrPath) throws UploadException {
        // Null or blank input is a silent no-op rather than an error.
        if (extractPublicIdOrPath == null || extractPublicIdOrPath.trim().isEmpty()) {
           return;
        }
        // 전체 경로에서 파일명만 추출
        String fileNameOnly = extractFileName(extractPublicIdOrPath);
        try {
            Map<String, Object> result = cloudinary.uploader()
                .destroy(fileNameOnly, ObjectUtils.emptyMap());
            logger.info("이미지 삭제 완료: {} → {}", fileNameOnly, result);
        } catch (Exception e) {
            logger.error("이미지 삭제 실패: {}", extractPublicIdOrPath, e);
            // The original exception is kept as the cause. CleanImageService's parallel delete
            // catches it and only logs it.
            throw new UploadException("이미지 삭제 실패: " + extractPublicIdOrPath, e);
        }
    }
    
    /**
     * 경로가 포함된 public_id에서 파일명만 추출합니다.
     *
     * @param publicIdOrPath 전체 public_id 혹은 경로
     * @return 확장자 제거된 파일명만
     */
    public String extractFileName(String publicIdOrPath) {
        if (publicIdOrPath == null || publicIdOrPath.trim().isEmpty()) {
            return "";
        }
        // 마지막 '/' 이후 부분(파일명) 추출
        String name = publicIdOrPath.substring(publicIdOrPath.lastIndexOf('/') + 1);
        // 확장자 제거
        int dotIndex = name.lastIndexOf('.');
        // For example, "a/b/pic.v2.png" gives "pic.v2". dotIndex > 0 keeps a name with only a
        // leading dot, such as ".cfg", whole. Input with no slash is taken from index 0 because
        // lastIndexOf returns -1.
        return dotIndex > 0
            ? name.substring(0, dotIndex)
            : name;
    }
    
    // ────────────────────────────────────────────────────────────────────────────
    // Utility Methods
    // ────────────────────────────────────────────────────────────────────────────

    /**
     * URL에서 버전번호만 추출합니다.
     */
    public static long extractVersion(String url) {
        if (url == null) {
            throw new IllegalArgumentException("URL이 null입니다.");
        }
        // For example, ".../image/upload/v42/abc.jpg" yields 42. A URL without a /v<digits>/
        // segment throws.
        Matcher m = VERSION_PATTERN.matcher(url);
        if (m.find()) {
            String verStr = m.group(1);
            try {
                // The regex already guarantees digits, so parsing fails only when the digit run is
                // too large for a long.
                return Long.parseLong(verStr);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("버전 문자열을 숫자로 변환할 수 없습니다: " + verStr, e);
            }
        } else {
            throw new IllegalArgumentException("URL에서 버전 패턴을 찾을 수 없습니다: " + url);
        }
    }

    /**
     * 1:1 URL 생성
     */
    public String getResize1000Url(String publicId, long version) {
        // crop fill scales and trims to exactly 1000 by 1000, and the version is placed in the URL
        // path.
        return cloudinary.url()
                .version(version)
                .transformation(new Transformation().crop("fill").width(1000).height(1000))
                .format("jpg")
                .secure(true)
                .generate(publicId);
    }

    /**
     * 좌우 반전된 URL 생성 (hflip 트랜스포메이션)
     */
    public String getFlippedUrl(String publicId, long version) {
        // The hflip mode of angle mirrors the image left to right instead of rotating it.
        Transformation t = new Transformation().angle("hflip");
        return cloudinary.url().version(version)
            .transformation(t)
            .format("jpg")
            .secure(true)
            .generate(publicId);
    }

    /**
     * 크롭+회전+축소(zoom) URL 생성
     * @param publicId Cloudinary public_id
     * @param version  이미지 버전
     * @param x        crop 시작 X
     * @param y        crop 시작 Y
     * @param w        crop 너비
     * @param h        crop 높이
     * @param angle    회전 각도 (도 단위)
     * @param scalePercent 축소 백분율
     */
    public String getCropRotateZoomUrl(String publicId,
                                       long version,
                                       int x, int y, int w, int h,
                                       double angle,
                                       double scalePercent) {
        // 각도를 정수로 반올림하여 Transformation에 전달
        int roundedAngle = (int) Math.round(angle);

        // For example, an angle of 44.6 reaches the Transformation as 45. x and y place the crop
        // region on the source, and w and h give its size.
        Transformation t = new Transformation()
                .crop("crop")            // Crop 모드
                .x(x)                    // Crop 시작 X
                .y(y)                    // Crop 시작 Y
                .width(w)                // Crop 너비
                .height(h)               // Crop 높이
                .angle(roundedAngle)     // 회전 각도 (정수)
                .zoom(scalePercent);     // 축소 백분율

        // Unlike most builders here, this one does not call secure(true) itself and relies on the
        // client's secure setting.
        return cloudinary.url().version(version)
                .transformation(t)
                .format("jpg")
                .generate(publicId);
    }

    /**
     * 가로/세로 지정 비율 Resize URL (3:4 등)
     */
    public String getResize34Url(String publicId, long version, int w, int h) {
        // w and h set the exact output box, so 750 by 1000 gives a 3:4 fill crop. This builder
        // also omits secure(true).
        return cloudinary.url()
                .version(version)
                .transformation(new Transformation().crop("fill").width(w).height(h))
                .format("jpg")
                .generate(publicId);
    }

    /**
     * 임의의 Transformation으로 URL 생성
     */
    public String generateUrlWithTransformation(String publicId,
                                                long version,
                                                Transformation transformation) {
        // Always forces jpg output; the overload below takes the format as an argument.
        return cloudinary.url()
                .version(version)
                .transformation(transformation)
                .format("jpg")
                .secure(true)
                .generate(publicId);
    }

    /**
     * 커스텀 포맷으로 URL 생성
     */
    public String generateUrlWithTransformation(String publicId,
                                                long version,
                                                Transformation transformation,
                                                String format) {
        return cloudinary.url()
                .version(version)
                .transformation(transformation)
                .format(format)
                .secure(true)
                .generate(publicId);
    }

    /**
     * URL에서 이미지를 다운로드하여 로컬 파일로 저장합니다.
     *
     * @param imageUrl        다운로드할 이미지의 URL
     * @param destinationPath 이미지를 저장할 로컬 파일 경로
     * @throws IOException     네트워크 또는 파일 I/O 오류 발생 시
     */
    public static String downloadByUrl(String imageUrl, String destinationPath) throws IOException {
        // A malformed string fails here with MalformedURLException, which is an IOException.
        // Parent folders are created before the file is opened.
        URL url = new URL(imageUrl);
        Path destination = Paths.get(destinationPath);
        Files.createDirectories(destination.getParent());

        // FileOutputStream truncates any existing file at the destination. try-with-resources
        // closes both streams even when copying fails midway.
        try (InputStream in = url.openStream();
             OutputStream out = new FileOutputStream(destination.toFile())) {
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = in.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }
        }
        return destination.toAbsolutePath().toString();
    }
    
    /** 비활성화 시 업로드 예외 처리 */
    private void ensureEnabled() throws UploadException {
        if (!isEnabled()) {
            throw new UploadException("Cloudinary service is disabled.");
        }
    }

    // 비활성화 처리를 위한 내부 클래스
    private static class DisabledCloudinaryUploadService extends CloudinaryUploadService {
        /**
         * The parent constructor still runs, so a Cloudinary client is built from an empty DTO.
         * Methods not overridden here, such as deleteImage and the URL builders, use that client
         * directly.
         */
        private DisabledCloudinaryUploadService() {
            super(new CloudinaryApiInfoDto());
        }
        @Override public String upload(Path localFile) throws UploadException {
            throw new UploadException("Cloudinary service disabled.");
        }
        @Override public Optional<Double> getUsagePercentage() {
            return Optional.of(-1.0);
        }
        /**
         * runSwitchedCleanupIfEnabled already returns early for this instance, because isEnabled
         * is false.
         */
        @Override public void deleteImagesOlderThanTenMinutes() { /* no-op */ }
        @Override public boolean isEnabled() { return false; }
    }
}
