/*
 * Process-wide cache of category lookups, built on two Caffeine loading caches. One maps a shop
 * code and category code to the value of ShopCommonDao.getCategoryMatchCode; the other maps a
 * category id to its full name from ShopProductDao. Each cache holds at most 10,000 entries, and
 * each entry expires 12 hours after it is written. A single background thread clears both caches
 * every 6 hours. Callers use getInstance; a miss loads from the database, and load failures reach
 * the caller.
 */
package com.qualevex.mlink.yellim.shop.common;

import com.github.benmanes.caffeine.cache.Caffeine;
import com.github.benmanes.caffeine.cache.LoadingCache;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;

import java.util.Optional;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class CaffeineCategoryCache {

	private final LoadingCache<String, String> cache;
	/**
	 * Values are wrapped in Optional so that a missing or blank name is cached as empty instead of
	 * being reloaded on every call. Caffeine stores nothing when a loader returns null.
	 */
	private final LoadingCache<String, Optional<String>> fullNameCache;

	/**
	 * Uses a non-daemon thread, which keeps running until shutdownScheduler is called.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	/**
	 * Ensures the periodic clearing task is registered at most once.
	 */
	private final AtomicBoolean initialized = new AtomicBoolean(false);

	/**
	 * Created eagerly when the class loads, which also builds both caches and starts the
	 * scheduler.
	 */
	private static final CaffeineCategoryCache INSTANCE = new CaffeineCategoryCache();

	// 카테고리 전체명 캐시 키 접두사
	private static final String CATEGORY_PREFIX = "CATEGORY::";

	public static CaffeineCategoryCache getInstance() {
		return INSTANCE;
	}

	private CaffeineCategoryCache() {
		YDMAStringUtil.Print("\ufffd\uc41f CaffeineCategoryCache \u73e5\ub347\ub9b0\ufffd\uc195 \ufffd\ub586\ufffd\uc609");

		cache = Caffeine.newBuilder().maximumSize(10_000).expireAfterWrite(12, TimeUnit.HOURS)
				.build(this::loadFromDb);

		fullNameCache = Caffeine.newBuilder().maximumSize(10_000).expireAfterWrite(12, TimeUnit.HOURS)
				.build(this::loadFullNameFromDbOptional);

		scheduleInvalidateTask();
	}

	private String loadFromDb(String key) throws Exception {
	    try {
	        // Keys come from getCategoryName as shopcd::code. The limit of 2 keeps any further
	        // "::" inside the code part.
	        String[] parts = key.split("::", 2);
	        String shopcd = parts[0];
	        String code = parts[1];
	        YDMAStringUtil.Print("\ufffd\uc716\ufffd shopcategorys \uf9e6\uba2f\ub586 \u8a98\uba84\ub4aa \ufffd\ub102 DB \u8b70\uace0\uc276: " + key);
	        // If the DAO returns null, Caffeine stores no entry and get returns null, so the same
	        // lookup hits the database again next time.
	        return ShopCommonDao.get().getCategoryMatchCode(shopcd, code);
	    } catch (Exception e) {
	        YDMAStringUtil.Print("\ufffd\uc4ec loadFromDb \ufffd\ub58e\ufffd\ub663: " + key + " \ufffd\ub102 " + e.getMessage());
	        throw e; // 로딩 실패를 호출자에게 다시 던짐
	    }
	}


	private Optional<String> loadFullNameFromDbOptional(String key) throws Exception {
		try {
			// The prefix has no regex special characters, so replaceFirst simply strips the
			// leading CATEGORY::.
			String id = key.replaceFirst(CATEGORY_PREFIX, "");
			YDMAStringUtil.Print("\ufffd\uc716\ufffd category \uf9e6\uba2f\ub586 \u8a98\uba84\ub4aa \ufffd\ub102 DB \u8b70\uace0\uc276: " + key);
			ShopProductDao shopprodao = ShopProductDao.get();
			String fullName = shopprodao.getFullCategoryName(id);
			// A null or whitespace-only name becomes Optional.empty, which is cached like any real
			// value.
			if (fullName == null || fullName.trim().isEmpty()) {
				return Optional.empty();
			}
			return Optional.of(fullName);
		} catch (Exception e) {
			YDMAStringUtil.Print("\ufffd\uc4ec loadFullNameFromDb \ufffd\ub58e\ufffd\ub663: " + key + " \ufffd\ub102 " + e.getMessage());
			throw e;
		}
	}


	public String getCategoryName(String shopcd, String code) throws Exception {
		String key = shopcd + "::" + code;
		// The getIfPresent check serves only to log a hit. cache.get alone would also return a
		// present value, and loads and stores it on a miss.
		String cached = cache.getIfPresent(key);
		if (cached != null) {
			YDMAStringUtil.Print("\ufffd\uc70b\ucadfhopcategorys \uf9e6\uba2f\ub586 HIT: " + key);
			return cached;
		}
		return cache.get(key);
	}

	public String getFullCategoryName(String id) throws Exception {
		String key = CATEGORY_PREFIX + id;
		Optional<String> result = fullNameCache.getIfPresent(key);

		// null means no entry at all. A cached Optional.empty returns "" without any database
		// call.
		if (result != null) {
			if (result.isPresent()) {
				YDMAStringUtil.Print("\ufffd\uc70b\ucac8ategory \uf9e6\uba2f\ub586 HIT: " + key);
				return result.get();
			} else {
				YDMAStringUtil.Print("\ufffd\uc70b\ucac8ategory \uf9e6\uba2f\ub586 HIT (but empty): " + key);
				return "";
			}
		}

		// A miss loads through loadFullNameFromDbOptional, and an empty result is returned as "".
		result = fullNameCache.get(key);
		return result.orElse("");
	}

	/**
	 * Drops one shop/code entry so the next getCategoryName call reloads it from the database.
	 */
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
		YDMAStringUtil.Print("\ufffd\uc70d\ufffd \uf9e6\uba2f\ub586 \ufffd\uc7fe\uf9e3\ufffd \u73e5\ub347\ub9b0\ufffd\uc195\ufffd\ub9d6");
	}

	private void scheduleInvalidateTask() {
		// getAndSet returns the previous value, so only the first call goes on to schedule.
		if (initialized.getAndSet(true))
			return;

		// The first run comes 6 hours after construction, then one every 6 hours. Each run clears
		// all entries regardless of their own 12-hour expiry.
		scheduler.scheduleAtFixedRate(() -> {
			YDMAStringUtil.Print("\ufffd\uc70e\ufffd \uf9e6\uba2f\ub586 \ufffd\uc604\ufffd\ub8de \u73e5\ub347\ub9b0\ufffd\uc195 \ufffd\ub58e\ufffd\ubefe");
			invalidateAll();
		}, 6, 6, TimeUnit.HOURS);
	}

	public void shutdownScheduler() {
		if (scheduler != null && !scheduler.isShutdown()) {
			// shutdownNow interrupts a running task and drops pending runs. The executor cannot be
			// restarted, so periodic clearing stops for the rest of the process.
			scheduler.shutdownNow();
			YDMAStringUtil.Print(" Caffeine \ufffd\ub4aa\u8033\ufffd\u4ee5\uafa8\uc72d \u91ab\ub085\uc9ba\ufffd\ub9d6");
		}
	}
}
