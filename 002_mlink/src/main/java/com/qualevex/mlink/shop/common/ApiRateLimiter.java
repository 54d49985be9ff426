/*
 * Serializes callers through a static lock so that consecutive permits are spaced at least 600 ms
 * apart.
 */
package com.qualevex.mlink.shop.common;

public class ApiRateLimiter {
    private static final long MIN_INTERVAL = 600L;
    private static long lastCall = 0;

    public synchronized static void waitForPermit() {
        long now = System.currentTimeMillis();
        long elapsed = now - lastCall;
        if(elapsed < MIN_INTERVAL) {
            try {
                Thread.sleep(MIN_INTERVAL - elapsed);
            } catch(Exception e) {}
        }
        // Re-reads the clock after sleeping, so the next gap starts from when this permit was
        // actually granted.
        lastCall = System.currentTimeMillis();
    }
}
