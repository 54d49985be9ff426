/*
 * Wraps a Cloudinary client and offers two independent calls on it. The client is built from the
 * cloud name, key and secret given to the constructor, with secure URLs turned on.
 * getUsagePercentage reads the account's credit usage from the admin usage endpoint and turns
 * every failure into -1.0, so the returned Optional is never empty.
 * deleteImagesOlderThanTenMinutes searches for images created before a cutoff and destroys them
 * one at a time.
 */
package com.qualevex.mlink.shop.ImageUpload;

import com.cloudinary.Cloudinary;
import com.cloudinary.api.ApiResponse;
import com.cloudinary.api.exceptions.ApiException;
import com.cloudinary.utils.ObjectUtils;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CloudinaryUsageService {

    private static final Logger LOGGER = LoggerFactory.getLogger(CloudinaryUsageService.class);

    private static final String KEY_CLOUD_NAME = "cloud_name";
    private static final String KEY_API_KEY    = "api_key";
    private static final String KEY_API_SECRET = "api_secret";
    private static final String KEY_SECURE     = "secure";

    private static final String USAGE_KEY_CREDITS      = "credits";
    private static final String CREDITS_KEY_PERCENT    = "used_percent";

    private final Cloudinary cloudinary;

    public CloudinaryUsageService(String cloudName, String apiKey, String apiSecret) {
        this.cloudinary = new Cloudinary(ObjectUtils.asMap(
            KEY_CLOUD_NAME, cloudName,
            KEY_API_KEY,    apiKey,
            KEY_API_SECRET, apiSecret,
            KEY_SECURE,     true
        ));
    }

    /**
     * The usage reply is nested maps: the top map's "credits" entry holds a map whose
     * "used_percent" value is parsed through toString, so an Integer 42 or a String "42.5" both
     * work. A missing key, an API error or bad configuration all return -1.0 instead of throwing,
     * so callers must check for a negative value, not for an empty Optional.
     */
    public Optional<Double> getUsagePercentage() {
        try {
            Map<String, Object> usage = cloudinary.api().usage(ObjectUtils.emptyMap());
            Map<String, Object> creditsMap = (Map<String, Object>) usage.get(USAGE_KEY_CREDITS);
            if (creditsMap == null) {
                LOGGER.warn("Cloudinary 사용량 응답에 '{}' 키가 없습니다: {}", USAGE_KEY_CREDITS, usage);
                return Optional.of(-1.0);
            }

            Object percentObj = creditsMap.get(CREDITS_KEY_PERCENT);
            if (percentObj == null) {
                LOGGER.warn("'{}' 키가 credits 맵에 없습니다: {}", CREDITS_KEY_PERCENT, creditsMap);
                return Optional.of(-1.0);
            }

            double percent = Double.parseDouble(percentObj.toString());
            return Optional.of(percent);

        } catch (ApiException apiEx) {
            LOGGER.error("Cloudinary API 호출 실패", apiEx);
            return Optional.of(-1.0);
        } catch (IllegalArgumentException iae) {
            LOGGER.error("Cloudinary 설정 파라미터 오류", iae);
            return Optional.of(-1.0);
        } catch (Exception ex) {
            LOGGER.error("Cloudinary 사용량 조회 중 예기치 않은 오류 발생", ex);
            return Optional.of(-1.0);
        }
    }
    
    /**
     * The cutoff is ten minutes before now in UTC, written as an ISO instant and quoted as
     * created_at<"…", so only images strictly older match. One search returns at most 500
     * resources, and any further images wait for a later call. The first exception ends the loop
     * and is only printed, so images after a failed destroy remain until the next run.
     */
    public void deleteImagesOlderThanTenMinutes() {
        String cutoffIso = ZonedDateTime.now(ZoneOffset.UTC)
            .minusMinutes(10)
            .format(DateTimeFormatter.ISO_INSTANT);

        try {
            @SuppressWarnings("unchecked")
            ApiResponse result = cloudinary.search()
                .expression("resource_type:image AND created_at<\"" + cutoffIso + "\"")
                .maxResults(500)
                .execute();

            List<Map<String, Object>> resources =
                (List<Map<String, Object>>) result.get("resources");

            for (Map<String, Object> res : resources) {
                String publicId = (String) res.get("public_id");
        		cloudinary.uploader().destroy(publicId, ObjectUtils.emptyMap());
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }    
}
