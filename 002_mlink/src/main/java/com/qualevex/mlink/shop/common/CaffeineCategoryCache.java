/*
 * Keeps a process-wide pair of memo caches in front of DAO queries. One maps a shop code and
 * category code to a category name; the other maps a category id to its full name. Both caches
 * hold up to 10,000 entries for 12 hours after write. A background task started in the constructor
 * also empties both of them every 6 hours. Each lookup first peeks with getIfPresent only to log a
 * hit, then falls back to the loading get, which runs the matching loader on a miss.
 */
package com.qualevex.mlink.shop.common;

import com.github.benmanes.caffeine.cache.Caffeine;
import com.github.benmanes.caffeine.cache.LoadingCache;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.util.Optional;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Caffeine 기반 카테고리 매핑 캐시 (getCategoryName, getFullCategoryName 통합 버전)
 * <p>
 * - shopcategorys: (shopcd::code) → name
 * - category: (id) → fullname
 */
public class CaffeineCategoryCache {

	// ✅ shopcategorys 캐시: shopcd::code → categoryname
	private final LoadingCache<String, String> cache;

	// ✅ category 캐시: CATEGORY::id → fullname
	private final LoadingCache<String, Optional<String>> fullNameCache;
	/**
	 * Runs the periodic full invalidation on one background thread.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	/**
	 * Guards scheduleInvalidateTask so the periodic task is registered at most once for this
	 * instance.
	 */
	private final AtomicBoolean initialized = new AtomicBoolean(false);

	/**
	 * Built eagerly when the class loads, so the first use of the class already starts the
	 * scheduler.
	 */
	private static final CaffeineCategoryCache INSTANCE = new CaffeineCategoryCache();
	private static final String CATEGORY_PREFIX = "CATEGORY::";

	/**
	 * 싱글톤 인스턴스
	 */
	public static CaffeineCategoryCache getInstance() {
		return INSTANCE;
	}

	/**
	 * 생성자
	 */
	private CaffeineCategoryCache() {
		YDMAStringUtil.Print("CaffeineCategoryCache 초기화 시작");

		// 1) shopcategorys 캐시
		cache = Caffeine.newBuilder()
				.maximumSize(10_000)
				.expireAfterWrite(12, TimeUnit.HOURS)
				.build(this::loadFromDb);

		// 2) category 캐시
		fullNameCache = Caffeine.newBuilder()
				.maximumSize(10_000)
				.expireAfterWrite(12, TimeUnit.HOURS)
				.build(this::loadFullNameFromDbOptional);

		scheduleInvalidateTask();
	}

	/**
	 * shopcategorys 테이블에서 카테고리명 로딩
	 */
	private String loadFromDb(String key) throws Exception {
		try {
			// Split limit 2 keeps any further "::" inside the code part. A key without "::" makes
			// parts[1] throw, which the catch logs and rethrows.
			String[] parts = key.split("::", 2);
			String shopcd = parts[0];
			String code = parts[1];

			YDMAStringUtil.Print("shopcategorys 캐시 미스 → DB 조회: " + key);
			return ShopCommonDao.get().getCategoryMatchCode(shopcd, code);

		} catch (Exception e) {
			YDMAStringUtil.Print("loadFromDb 실패: " + key + " → " + e.getMessage());
			throw e;
		}
	}

	/**
	 * category 테이블에서 fullname 로딩
	 */
	private Optional<String> loadFullNameFromDbOptional(String key) throws Exception {
		try {
			// The prefix contains no regex metacharacters, so replaceFirst strips it literally,
			// e.g. "CATEGORY::42" becomes "42".
			String id = key.replaceFirst(CATEGORY_PREFIX, "");
			YDMAStringUtil.Print("category 캐시 미스 → DB 조회: " + key);

			ShopProductDao dao = ShopProductDao.get();
			String fullName = dao.getFullCategoryName(id);

			// A null or blank full name is cached as Optional.empty. Repeated lookups of that id
			// therefore skip the database until expiry or invalidation, since Caffeine would not
			// store a null.
			if (fullName == null || fullName.trim().isEmpty()) {
				return Optional.empty();
			}
			return Optional.of(fullName);

		} catch (Exception e) {
			YDMAStringUtil.Print("loadFullNameFromDb 실패: " + key + " → " + e.getMessage());
			throw e;
		}
	}

	// ========================================================================
	// ✅ 카테고리명 (shopcategorys)
	// ========================================================================

	public String getCategoryName(String shopcd, String code) throws Exception {
		String key = shopcd + "::" + code;

		String cached = cache.getIfPresent(key);
		if (cached != null) {
			YDMAStringUtil.Print("shopcategorys캐시 HIT: " + key);
			return cached;
		}
		return cache.get(key);
	}

	// ========================================================================
	// ✅ 전체 카테고리명 (category)
	// ========================================================================

	public String getFullCategoryName(String id) throws Exception {
		String key = CATEGORY_PREFIX + id;

		Optional<String> result = fullNameCache.getIfPresent(key);
		// A null result means nothing is cached. A cached empty Optional still counts as a hit and
		// yields an empty string, the same as the loading path below.
		if (result != null) {
			if (result.isPresent()) {
				YDMAStringUtil.Print("category캐시 HIT: " + key);
				return result.get();
			}
			YDMAStringUtil.Print("category캐시 HIT (but empty): " + key);
			return "";
		}

		result = fullNameCache.get(key);
		return result.orElse("");
	}

	// ========================================================================
	// ✅ 캐시 관리
	// ========================================================================

	public void invalidate(String shopcd, String code) {
		String key = shopcd + "::" + code;
		cache.invalidate(key);
	}

	public void invalidateCategory(String id) {
		String key = CATEGORY_PREFIX + id;
		fullNameCache.invalidate(key);
	}

	public void invalidateAll() {
		cache.invalidateAll();
		fullNameCache.invalidateAll();
		YDMAStringUtil.Print("캐시 전체 초기화됨");
	}

	private void scheduleInvalidateTask() {
		if (initialized.getAndSet(true)) {
			return;
		}

		// Runs first 6 hours after construction and then every 6 hours, clearing both caches
		// whatever the age of their entries.
		scheduler.scheduleAtFixedRate(() -> {
			YDMAStringUtil.Print("캐시 자동 초기화 실행");
			invalidateAll();
		}, 6, 6, TimeUnit.HOURS);
	}
}
