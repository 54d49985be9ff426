package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.tot.common.YDMAStringUtil;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

public class JedisPoolManager {

    private static JedisPool pool;

    static {
        // Failures are only printed and never rethrown, so the class still loads and pool stays
        // null; getPool then raises IllegalStateException.
        try {
            YDMAStringUtil.Print("JedisPool 초기화 시도...");
            JedisPoolConfig config = new JedisPoolConfig();
            // At most 50 connections can be borrowed at once, and the pool keeps between 2 and 10
            // idle connections.
            config.setMaxTotal(50);
            config.setMaxIdle(10);
            config.setMinIdle(2);

            pool = new JedisPool(config, "127.0.0.1", 6379);
            YDMAStringUtil.Print("JedisPool 초기화 성공!");
        } catch (NoClassDefFoundError e) {
            YDMAStringUtil.Print("[JedisPoolManager] 라이브러리 로딩 오류: " + e.getMessage());
        } catch (Exception e) {
            YDMAStringUtil.Print("[JedisPoolManager] 예외 발생: " + e.getMessage());
        } catch (Error e) {
            YDMAStringUtil.Print("[JedisPoolManager] 심각한 오류 발생: " + e.getMessage());
        }
    }

    public static JedisPool getPool() {
        if (pool == null) {
            throw new IllegalStateException("JedisPool이 초기화되지 않았습니다.");
        }
        return pool;
    }

    public static Jedis getResource() {
        return pool.getResource();
    }

    public static void close() {
        if (pool != null) {
            pool.close();
        }
    }
}
